/*
 * Keeps the lock screen service and the stored "lock_enable" flag in step with the settings
 * checkbox. Checking it starts LockscreenService and stores true; unchecking it stops the service
 * and stores false.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class LockEnableClickListener implements Preference.OnPreferenceClickListener {
	 final SettingsFragment settings;
	 LockEnableClickListener( SettingsFragment settings )
	 {
	    	this.settings = settings;
	 }


	@Override
	public boolean onPreferenceClick(Preference preference) {
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		// The checkbox has already toggled when this listener runs, so isChecked() is the state
		// the user just chose.
		if(pref.isChecked()==true){
			//Start Lock Screen Service
			Intent i = new Intent(settings.context, LockscreenService.class);
			settings.context.startService(i);
			//Store pref
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit =  mypref.edit();
			edit.putBoolean("lock_enable", true);
			edit.commit();
		}else{
			//Stop Lock Screen Service
			Intent i = new Intent(settings.context, LockscreenService.class);
			settings.context.stopService(i);
			//Store pref
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = mypref.edit();
			edit.putBoolean("lock_enable", false);
			edit.commit();
		}
		// Returning true marks the click as handled.
		return true;
	}
}
