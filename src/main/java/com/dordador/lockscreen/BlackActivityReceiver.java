/*
 * Finishes the given BlackActivity when a "FinishLockScreenBlackAct" broadcast arrives;
 * ServiceShutdownHandler and CallStateListener send that action through LocalBroadcastManager.
 */
package com.dordador.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BlackActivityReceiver extends BroadcastReceiver
{
	final BlackActivity activity;
    
    BlackActivityReceiver( BlackActivity activity )
    {
    	this.activity = activity;
    }
    
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if(action.equals("FinishLockScreenBlackAct")){
			activity.finish();
		}
	}
}
