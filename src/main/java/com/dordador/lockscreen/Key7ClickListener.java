package com.dordador.lockscreen;

import android.view.View;

class Key7ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key7ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(7);
	}
}
