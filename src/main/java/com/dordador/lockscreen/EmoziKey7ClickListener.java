/*
 * Keypad button handler that passes digit 7 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey7ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey7ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(7);
	}
}
