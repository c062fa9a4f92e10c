package com.dordador.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class PrnSignalListener extends PhoneStateListener {
    final PrnService service;

    PrnSignalListener(PrnService service) {
        this.service = service;
    }

    /**
     * Forwards the GSM ASU value (0–31, or 99 when unknown) to updateSignalIcon. lockView must
     * already be inflated.
     */
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        service.updateSignalIcon(
                PrnService.lockView.findViewById(R.id.imgsignalbar),
                signalStrength.getGsmSignalStrength());
    }
}
