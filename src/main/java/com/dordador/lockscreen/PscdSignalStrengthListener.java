package com.dordador.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class PscdSignalStrengthListener extends PhoneStateListener {
    final PscdService service;

    PscdSignalStrengthListener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The signal bar is looked up on the static overlay, so overlayView must be non-null
        // whenever updates arrive.
        this.service.setSignalIcon(PscdService.overlayView.findViewById(R.id.imgsignalbar), signalStrength.getGsmSignalStrength());
    }
}
