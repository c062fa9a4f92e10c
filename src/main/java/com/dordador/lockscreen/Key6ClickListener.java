package com.dordador.lockscreen;

import android.view.View;

class Key6ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key6ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(6);
	}
}
