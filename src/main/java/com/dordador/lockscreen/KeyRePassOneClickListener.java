/*
 * Click handler for the 1 key, which hands the digit 1 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassOneClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassOneClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(1);
	}
}
