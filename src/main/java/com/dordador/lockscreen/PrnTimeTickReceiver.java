package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the PrnService overlay's date, time and operator name on each minute tick.
 */
class PrnTimeTickReceiver extends BroadcastReceiver {
	final PrnService service;

	PrnTimeTickReceiver(PrnService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.updateDateTime();
		service.updateOperatorName();
	}
}
