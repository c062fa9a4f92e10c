package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the lock screen when the screen turns off.
 */
class ScreenOffReceiver extends BroadcastReceiver {
	final LockscreenService service;

	ScreenOffReceiver(LockscreenService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.showLockScreen();
	}
}
