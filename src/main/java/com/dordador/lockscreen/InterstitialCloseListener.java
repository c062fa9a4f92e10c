/*
 * Asks SettingsFragment for a fresh interstitial each time the shown one is closed, so a loaded ad
 * is ready for the next show.
 */
package com.dordador.lockscreen;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener
{
	
	final SettingsFragment settings;
	
	InterstitialCloseListener(SettingsFragment settings)
	{
		this.settings = settings;
	
	}
	
	@Override
	public void onAdClosed() 
	{
		
		
		
				
		settings.loadAd();
		
	}

}
