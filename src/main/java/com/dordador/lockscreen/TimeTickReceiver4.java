package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the SlideService overlay's date, time and operator name on each minute tick.
 */
class TimeTickReceiver4 extends BroadcastReceiver {
	final SlideService service;

	TimeTickReceiver4(SlideService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.updateDateTime();
		service.updateOperatorName();
	}
}
