/*
 * Click handler for the 3 key, which hands the digit 3 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassThreeClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassThreeClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(3);
	}
}
