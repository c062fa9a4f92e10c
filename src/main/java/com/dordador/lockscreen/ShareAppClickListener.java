package com.dordador.lockscreen;

import android.content.Intent;
import android.preference.Preference;

/**
 * Shares the app's store link through a chooser, as StartActivity's action_share does.
 */
class ShareAppClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    ShareAppClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			Intent myIntent = new Intent(Intent.ACTION_SEND);
			myIntent.setType("text/plain");
			myIntent.putExtra(Intent.EXTRA_SUBJECT, "" + settings.getString(R.string.app_name));
			myIntent.putExtra(
					Intent.EXTRA_TEXT,
					"" + "\n" + "Let me recommend you this application, Check out this app" + "\n"
							+ "\n" + "https://play.google.com/store/apps/details?id="
							+ settings.context.getPackageName());
			settings.startActivity(Intent.createChooser(myIntent, "choose one"));
		} catch (Exception e) {
			e.getMessage();
		}
		return false;
	}
}
