package com.dordador.lockscreen;

import android.view.View;

class Key4ClickListener implements View.OnClickListener {
	final keyRePassActivity activity;
	
	Key4ClickListener(keyRePassActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addDigit(4);
	}
}
