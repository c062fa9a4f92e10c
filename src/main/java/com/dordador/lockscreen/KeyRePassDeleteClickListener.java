/*
 * Delete key for the PIN re-entry screen. For a confirmPin of length 1, 2 or 3 it calls
 * removeDigits with that length, so three entries give removeDigits(3). Length 0 or above 3 leaves
 * the activity untouched.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassDeleteClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassDeleteClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.confirmPin.length() == 3) {
			activity.removeDigits(activity.confirmPin.length());
		} else if (activity.confirmPin.length() == 2) {
			activity.removeDigits(activity.confirmPin.length());
		} else if (activity.confirmPin.length() == 1) {
			activity.removeDigits(activity.confirmPin.length());
		} else {
			activity.confirmPin.length();
		}		
	}
}
