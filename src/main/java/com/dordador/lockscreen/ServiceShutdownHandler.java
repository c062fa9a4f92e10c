/*
 * Runs when the lock screen is unlocked. It may play the slide sound and vibrate, then tells
 * BlackActivity to finish, stops SlideService and ends the app's process. Sound plays only when
 * SlideService.soundEnabled is set and silentMode is not; vibration reads "vbtn" from the given
 * preferences and defaults to on.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.WindowManager;

class ServiceShutdownHandler implements OnUnlockListener {
    private final SharedPreferences preferences;
	final SlideService service;
    
    ServiceShutdownHandler( SlideService service, SharedPreferences preferences )
    {
    	this.service = service;
    	this.preferences = preferences;
    }
    
	@Override
	public void onUnlock() 
	{
		//Play sound before unlock
		if(service.soundEnabled==true && service.silentMode==false){
			// Any earlier player is released first, so repeated unlocks do not hold more than one
			// MediaPlayer.
			if (service.player != null)
				service.player.release();
			service.player = MediaPlayer.create(SlideService.context, R.raw.slidesound);
			service.player.start();
		}
		
		//check Vibration enabled
		if(preferences.getBoolean("vbtn", true)){
			Vibrator vibrate = (Vibrator) SlideService.context.getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 200 milliseconds.
			vibrate.vibrate(200);
		}
		

		Intent intent = new Intent("FinishLockScreenBlackAct");
		// Sent before the process ends, so BlackActivityReceiver can still finish its activity.
		LocalBroadcastManager.getInstance(service).sendBroadcast(intent);

		service.stopForeground(true);
		service.stopSelf();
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
	}

}
