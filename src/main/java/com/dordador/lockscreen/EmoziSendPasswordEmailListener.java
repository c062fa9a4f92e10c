/*
 * Dialog button handler that closes the dialog and keyRePassEmoziActivity, then opens an email
 * client with a draft that holds the saved PIN. The PIN comes from the private SharedPreferences
 * file named by StartActivity.packageName. The recipient is left empty, and a toast asks the user
 * to type an address.
 */
package com.dordador.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

class EmoziSendPasswordEmailListener implements DialogInterface.OnClickListener {

	final keyRePassEmoziActivity activity;
	
	EmoziSendPasswordEmailListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
		SharedPreferences settings = activity.getSharedPreferences(
				StartActivity.packageName, Context.MODE_PRIVATE);
		// If PinValue was never stored, the empty default is used, so the draft is still built,
		// just without a PIN.
		String savedPin = settings.getString("PinValue", "");
		
		Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW);
		emailIntent.setData(Uri.parse("mailto:?subject="
				+ activity.getString(R.string.app_name) + " app password"
				+ "&body=Password of "
				+ activity.getString(R.string.app_name) + " app is\n "
				+ savedPin + "&to="));
		Toast.makeText(activity, "Please enter your email id", Toast.LENGTH_SHORT).show();
		try {
			// When no app handles the mailto view intent, ActivityNotFoundException is caught and
			// shown as a toast instead of crashing.
			activity.startActivity(emailIntent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(activity, "There is no email client installed.",
							Toast.LENGTH_SHORT).show();
		}
	}
}
