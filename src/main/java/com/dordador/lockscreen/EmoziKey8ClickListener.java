/*
 * Keypad button handler that passes digit 8 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey8ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey8ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(8);
	}
}
