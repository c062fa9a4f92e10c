package com.dordador.lockscreen;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

/**
 * Plain black screen behind the lock overlay. Every unlock and incoming-call path finishes it with
 * the "FinishLockScreenBlackAct" broadcast.
 */
public class BlackActivity extends Activity {
	private BlackActivityReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View black = new View(this);
		black.setBackgroundColor(Color.BLACK);
		setContentView(black);
		finishReceiver = new BlackActivityReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
				new IntentFilter("FinishLockScreenBlackAct"));
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		super.onDestroy();
	}
}
