/*
 * Click handler for the 5 key, which hands the digit 5 to the PIN re-entry activity's addDigit.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassFiveClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	KeyRePassFiveClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(5);
	}
}
