/*
 * Opens ActivityWallpaper from the settings screen.
 */
package com.dordador.lockscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.preference.Preference;

class WallpaperClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    WallpaperClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		try
		{
	        Intent mIntent = new Intent(settings.context, ActivityWallpaper.class);
	       
	        settings.startActivity(mIntent);
	    }
		catch(ActivityNotFoundException e){
	        // If the activity cannot be started, the exception is only printed and the settings
	        // screen stays as it was.
	        e.printStackTrace();
	    }
		// False leaves the click to default handling.
		return false;
	}

}
