/*
 * Dialog button handler that cancels the dialog and finishes the keyRePassEmoziActivity passed in,
 * so that the whole screen closes along with it.
 */
package com.dordador.lockscreen;

import android.content.DialogInterface;

class EmoziCancelAndFinishListener implements android.content.DialogInterface.OnClickListener {	
	final keyRePassEmoziActivity activity;
	
	EmoziCancelAndFinishListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
