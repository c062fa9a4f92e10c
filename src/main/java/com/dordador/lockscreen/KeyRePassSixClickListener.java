/*
 * Click handler for the 6 key, which hands the digit 6 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassSixClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassSixClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(6);
	}
}
