package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/**
 * Battery receiver for PscdService. It writes the percentage into counter and statusLabel and
 * updates the battery icon.
 */
class PscdBatteryReceiver extends BroadcastReceiver {
    final PscdService service;

    PscdBatteryReceiver(PscdService PscdService) {
        this.service = PscdService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int int_level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int int_plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int int_scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // E.g. level 45 of scale 100 gives 45, truncated by integer division. overlayView must
        // already be inflated when a broadcast arrives.
        service.counter = (int) ((int_level * 100) / int_scale);
        service.statusLabel = (TextView) PscdService.overlayView
                .findViewById(R.id.txtbattery);
        service.statusLabel.setText("" + service.counter + "%");
        service.setBatteryIcon(
                PscdService.overlayView.findViewById(R.id.imgbattery), int_level,
                int_plugged, int_scale);
    }
}
