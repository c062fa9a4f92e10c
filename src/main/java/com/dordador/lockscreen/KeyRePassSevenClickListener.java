/*
 * Click handler for the 7 key, which hands the digit 7 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassSevenClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassSevenClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(7);
	}
}
