/*
 * Dialog button handler that cancels the dialog and then finishes the keyRePassActivity it was
 * built with, closing that screen.
 */
package com.dordador.lockscreen;

import android.content.DialogInterface;

class CancelAndFinishListener implements android.content.DialogInterface.OnClickListener {
	final keyRePassActivity activity;
	
	CancelAndFinishListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
