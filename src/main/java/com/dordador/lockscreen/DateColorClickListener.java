package com.dordador.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The picker starts at white. DateColorPickListener saves the chosen color; nothing is saved
 * here.
 */
class DateColorClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    DateColorClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
		
		 AmbilWarnaDialog dlg = new AmbilWarnaDialog(settings.context, Color.WHITE, new DateColorPickListener(this));
		  dlg.show();
		return false;
	}
}
