/*
 * Keypad button handler that passes digit 4 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey4ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey4ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(4);
	}
}
