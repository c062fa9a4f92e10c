/*
 * Keypad button handler that passes digit 9 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey9ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey9ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(9);
	}
}
