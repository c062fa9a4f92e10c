/*
 * Keypad button handler that passes digit 2 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey2ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey2ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(2);
	}
}
