/*
 * Delete key for the emoji PIN confirmation screen. When confirmPin holds one to three entries, it
 * passes that current length to the activity's removeDigits. An empty or longer value only reads
 * the length and changes nothing.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziDeleteClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziDeleteClickListener(keyRePassEmoziActivity activity) {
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
