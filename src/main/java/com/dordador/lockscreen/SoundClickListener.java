/*
 * Copies the sound checkbox state into "sound_enable" in the packageName preferences each time the
 * item is tapped.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class SoundClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    SoundClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
    
	@Override
	public boolean onPreferenceClick(Preference preference) {
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		// The checkbox has already toggled when this runs, so isChecked() is the new choice and is
		// stored as is.
		if(pref.isChecked()==true){
			
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit =  mypref.edit();
			edit.putBoolean("sound_enable", true);
			edit.commit();
		}else{
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = mypref.edit();
			edit.putBoolean("sound_enable", false);
			edit.commit();
		}	
				
		// Returning true marks the click as handled.
		return true;
	}
}
