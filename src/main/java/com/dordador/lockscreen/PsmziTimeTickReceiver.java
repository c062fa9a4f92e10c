package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the PsmziService overlay's date, time and operator name on each minute tick.
 */
class PsmziTimeTickReceiver extends BroadcastReceiver {
	final PsmziService service;

	PsmziTimeTickReceiver(PsmziService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.updateDateTime();
		service.updateOperatorName();
	}
}
