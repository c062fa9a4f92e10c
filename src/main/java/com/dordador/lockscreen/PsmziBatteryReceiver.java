package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

/**
 * Updates the battery text and icon from each battery broadcast it receives.
 */
class PsmziBatteryReceiver extends BroadcastReceiver {
    final PsmziService service;

    PsmziBatteryReceiver(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
        // Integer percent of the scale. For example, level 45 at scale 50 gives 4500 / 50 = 90.
        this.service.batteryLevel = (level * 100) / scale;
        this.service.batteryText = (TextView) PsmziService.lockScreenView.findViewById(R.id.txtbattery);
        this.service.batteryText.setText(this.service.batteryLevel + "%");
        // The raw level and scale are passed on, not the percent, along with the plugged state.
        this.service.updateBatteryIcon(PsmziService.lockScreenView.findViewById(R.id.imgbattery), level, plugged, scale);
    }
}
