package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the SlideService overlay's date, time and operator name on each minute tick.
 */
class SlideTimeTickReceiver extends BroadcastReceiver {
	final SlideService service;

	SlideTimeTickReceiver(SlideService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.updateDateTime();
		service.updateOperatorName();
	}
}
