package com.dordador.lockscreen;

import android.view.View;

class Key5ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key5ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(5);
	}
}
