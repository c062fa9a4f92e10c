package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/**
 * Battery receiver for PscdService. It writes the percentage into batteryLevel and batteryText and
 * updates the battery icon.
 */
class PscdBatteryReceiver extends BroadcastReceiver {
    final PscdService service;

    PscdBatteryReceiver(PscdService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // E.g. level 45 of scale 100 gives 45, truncated by integer division. overlayView must
        // already be inflated when a broadcast arrives.
        service.batteryLevel = (level * 100) / scale;
        service.batteryText = (TextView) PscdService.overlayView
                .findViewById(R.id.txtbattery);
        service.batteryText.setText("" + service.batteryLevel + "%");
        service.setBatteryIcon(
                PscdService.overlayView.findViewById(R.id.imgbattery), level,
                plugged, scale);
    }
}
