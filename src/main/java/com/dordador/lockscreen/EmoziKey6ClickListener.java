/*
 * Keypad button handler that passes digit 6 to keyRePassEmoziActivity.addDigit on every click.
 */
package com.dordador.lockscreen;

import android.view.View;

class EmoziKey6ClickListener implements View.OnClickListener {
	final keyRePassEmoziActivity activity;
	
	EmoziKey6ClickListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(6);
	}
}
