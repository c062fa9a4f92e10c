/*
 * Opens a color picker starting at white when the slide color item is tapped.
 * SlideColorPickListener stores the chosen color, and returning false leaves the click to default
 * handling.
 */
package com.dordador.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class SlideColorClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    SlideColorClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) {
	
		
		  AmbilWarnaDialog dlg = new AmbilWarnaDialog(settings.context, Color.WHITE, new SlideColorPickListener(this));
		  dlg.show();
		return false;
	}
}
