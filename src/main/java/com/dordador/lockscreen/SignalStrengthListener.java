/*
 * Updates the signal bar icon on the lock layout whenever signal strength changes, passing the GSM
 * strength to SlideService.setSignalIcon. SlideService.lockLayout must already be inflated.
 */
package com.dordador.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.view.View;

class SignalStrengthListener extends PhoneStateListener {
	
	final SlideService service; 
    
	SignalStrengthListener( SlideService service )
    {
    	this.service = service;
    }
	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		//set signal icon
		View signalView = SlideService.lockLayout.findViewById(R.id.imgsignalbar);
		service.setSignalIcon(signalView, signalStrength.getGsmSignalStrength());
	}

}
