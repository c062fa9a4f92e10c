/*
 * Keypad button handler that passes digit 3 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey3ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey3ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(3);
	}
}
