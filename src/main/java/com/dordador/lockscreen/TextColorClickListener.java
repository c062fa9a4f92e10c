/*
 * Opens a color picker starting at white for the text color. TextColorPickListener stores the
 * result, and returning false leaves the click to default handling.
 */
package com.dordador.lockscreen;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    TextColorClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) {
		
	
		 AmbilWarnaDialog dlg = new AmbilWarnaDialog(settings.context, Color.WHITE, new TextColorPickListener(this));
		  dlg.show();
		return false;
	}
}
