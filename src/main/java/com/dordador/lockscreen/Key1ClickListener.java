package com.dordador.lockscreen;

import android.view.View;

class Key1ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key1ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(1);
	}
}
