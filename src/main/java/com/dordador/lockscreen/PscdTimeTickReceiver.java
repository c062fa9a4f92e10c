package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the PscdService overlay's date, time and operator name on each minute tick.
 */
class PscdTimeTickReceiver extends BroadcastReceiver {
	final PscdService service;

	PscdTimeTickReceiver(PscdService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.updateDateTime();
		service.updateOperatorName();
	}
}
