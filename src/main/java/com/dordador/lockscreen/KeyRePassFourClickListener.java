/*
 * Click handler for the 4 key, which hands the digit 4 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassFourClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassFourClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(4);
	}
}
