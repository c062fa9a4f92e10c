/*
 * Handles battery broadcasts for the lock screen: it turns the reported level into a percentage,
 * shows it in the battery text of the lock layout and passes the raw values to SlideService to
 * pick the icon.
 */
package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

class BatteryReceiver extends BroadcastReceiver {

	final SlideService service;
	
	BatteryReceiver( SlideService service )
	{
		this.service = service;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);

		// Level is scaled against EXTRA_SCALE with integer division, e.g. level 45 of scale 50
		// gives 45*100/50 = 90.
		service.batteryLevel = level*100 / scale;
		// The view is looked up again on each broadcast, so SlideService.lockLayout must already
		// be inflated.
		service.batteryText = (TextView) SlideService.lockLayout.findViewById(R.id.txtbattery);
		service.batteryText.setText(service.batteryLevel+"%");

		//set battery icon
		View batteryView = SlideService.lockLayout.findViewById(R.id.imgbattery);
		service.setBatteryIcon(batteryView, level, plugged, scale);

	}


}
