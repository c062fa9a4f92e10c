package com.dordador.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock is enabled. Each time the screen turns off it starts BlackActivity and the
 * overlay service for the stored "lock_type": 0 slide, 1 PIN, 2 pattern, 3 emozi.
 */
public class LockscreenService extends Service {
	private BroadcastReceiver screenOffReceiver;

	final void showLockScreen() {
		int type = getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt("lock_type", 0);
		Intent black = new Intent(this, BlackActivity.class);
		black.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(black);
		if (type == 1) {
			startService(new Intent(this, PscdService.class));
		} else if (type == 2) {
			startService(new Intent(this, PrnService.class));
		} else if (type == 3) {
			startService(new Intent(this, PsmziService.class));
		} else {
			startService(new Intent(this, SlideService.class));
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Screen-off is only delivered to receivers registered in code.
		screenOffReceiver = new ScreenOffReceiver(this);
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenOffReceiver);
	}
}
