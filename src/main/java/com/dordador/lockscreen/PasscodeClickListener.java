/*
 * Opens the setup screen for the stored lock type: keyPassActivity for type 1, keyDrawActivity for
 * 2 and keyPassEmoziActivity for 3.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

class PasscodeClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;
    
    PasscodeClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		//Get Lock Type variable
		int type = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt("lock_type", 0);
		
		//Open Pass/Keypad Screen 
		if(type==1)
		{
				    	Intent i = new Intent(settings.context, keyPassActivity.class);
				                settings.startActivity(i);
						
		}
		//Open Type Drawing Screen
		else if(type==2)
		{
			Intent i = new Intent(settings.context, keyDrawActivity.class);
            settings.startActivity(i);
		}
		 
		else if (type==3)
		{
			Intent i = new Intent(settings.context, keyPassEmoziActivity.class);
            settings.startActivity(i);
		}
		// Type 0, the slide lock, and any value above 3 open no screen; false leaves the click to
		// default handling.
		return false;
	}
}
