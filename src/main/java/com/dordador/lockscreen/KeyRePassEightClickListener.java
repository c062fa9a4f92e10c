/*
 * Click handler for the 8 key, which hands the digit 8 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassEightClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassEightClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(8);
	}
}
