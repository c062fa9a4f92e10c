/*
 * Opens the system's set-new-password screen from the settings item, using the standard
 * DevicePolicyManager action.
 */
package com.dordador.lockscreen;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class ScreenLockClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    ScreenLockClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		try
		{
	        Intent mIntent = new Intent();
	        mIntent.setAction(DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
	        settings.startActivity(mIntent);
	    }
		catch(ActivityNotFoundException e){
	        // On a device with no activity for that action, the stack trace is only printed and
	        // the settings screen stays open.
	        e.printStackTrace();
	    }
		return false;
	}

}
