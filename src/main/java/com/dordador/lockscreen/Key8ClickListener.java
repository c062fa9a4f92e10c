package com.dordador.lockscreen;

import android.view.View;

class Key8ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key8ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(8);
	}
}
