/*
 * Keypad button handler that passes digit 5 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey5ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey5ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(5);
	}
}
