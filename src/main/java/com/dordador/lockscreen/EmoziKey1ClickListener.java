/*
 * Keypad button handler that passes digit 1 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey1ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey1ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(1);
	}
}
