package com.dordador.lockscreen;

import android.view.View;

class Key3ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key3ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(3);
	}
}
