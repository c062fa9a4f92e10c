/*
 * Tears the lock screen down when the phone starts ringing, so it does not cover an incoming call.
 * It tells BlackActivity to finish, stops the foreground SlideService and ends the app's process,
 * the same steps ServiceShutdownHandler takes on unlock. Other call states are ignored.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

class CallStateListener extends PhoneStateListener 
{
	final SlideService service;
    
	CallStateListener( SlideService service )
    {
    	this.service = service;
    }
    
	@Override
	public void onCallStateChanged(int state, String incomingNumber) 
	{
		super.onCallStateChanged(state, incomingNumber);
		switch(state){
        case TelephonyManager.CALL_STATE_RINGING:
        	Log.i("Incoming call", "Incoming call");
            // called when someone is ringing to this phone

        	Intent intent = new Intent("FinishLockScreenBlackAct");
    		// Sent before the service stops, so the local broadcast reaches BlackActivityReceiver
    		// while the process is still alive.
    		LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

    		service.stopForeground(true);
    		service.stopSelf();
    		// Ends this app's own process.
    		android.os.Process.killProcess(android.os.Process.myPid());

    		//exit lock window
    		try{
    			service.windowManager.removeView(SlideService.lockLayout);
    		}catch(Exception e){
    			Log.i("Stop mOverlay", "cant stop mOverlay");
    		}
    		if(SlideService.lockLayout!=null){
    			((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).removeView(SlideService.lockLayout);
    			SlideService.lockLayout = null;
    		}
            break;
        }
	}
}
