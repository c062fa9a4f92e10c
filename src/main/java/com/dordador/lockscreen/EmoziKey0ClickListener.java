/*
 * Keypad button handler that passes digit 0 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey0ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey0ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(0);
	}
}
