/*
 * Click handler for the 2 key, which hands the digit 2 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassTwoClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassTwoClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(2);
	}
}
