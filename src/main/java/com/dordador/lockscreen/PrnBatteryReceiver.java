package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/**
 * Battery receiver for PrnService. It writes the percentage into pressCount and labelView and
 * updates the battery icon.
 */
class PrnBatteryReceiver extends BroadcastReceiver {
    final PrnService service;

    PrnBatteryReceiver(PrnService PrnService) {
        this.service = PrnService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int int_level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int int_plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int int_scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // E.g. level 45 of scale 100 gives 45, truncated by integer division. lockView must
        // already be inflated when a broadcast arrives.
        service.pressCount = (int) ((int_level * 100) / int_scale);
        service.labelView = (TextView) PrnService.lockView
                .findViewById(R.id.txtbattery);
        service.labelView.setText("" + service.pressCount + "%");
        service.updateBatteryIcon(
                PrnService.lockView.findViewById(R.id.imgbattery), int_level,
                int_plugged, int_scale);
    }
}
