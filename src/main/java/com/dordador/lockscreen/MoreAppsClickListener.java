/*
 * Shows the SettingsFragment interstitial when the more-apps item is tapped, but only if one has
 * finished loading; otherwise the tap does nothing.
 */
package com.dordador.lockscreen;

import android.preference.Preference;

class MoreAppsClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    MoreAppsClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (settings.adInterstitial.isLoaded()) 
		{
			settings.adInterstitial.show();
		}
		
		return false;
	}

};
