package com.dordador.lockscreen;

import android.view.View;

class Key2ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key2ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(2);
	}
}
