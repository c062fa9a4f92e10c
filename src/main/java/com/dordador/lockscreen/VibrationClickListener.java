/*
 * Copies the vibration checkbox state into "vbtn", the key ServiceShutdownHandler reads on unlock,
 * each time the item is tapped.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class VibrationClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    VibrationClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		CheckBoxPreference pref = (CheckBoxPreference) preference;
		// The box has already toggled, so isChecked() is the user's new choice.
		if(pref.isChecked()==true){
			
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit =  mypref.edit();
			edit.putBoolean("vbtn", true);
			edit.commit();
		}else{
			SharedPreferences mypref = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = mypref.edit();
			edit.putBoolean("vbtn", false);
			edit.commit();
		}
		// Returning true marks the click as handled.
		return true;
	}

}
