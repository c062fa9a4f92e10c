package com.dordador.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class PsmziSignalStrengthListener extends PhoneStateListener {
    final PsmziService service;

    PsmziSignalStrengthListener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // The signal bar is looked up on the static lockScreenView, so it must be non-null
        // whenever updates arrive.
        this.service.updateSignalIcon(PsmziService.lockScreenView.findViewById(R.id.imgsignalbar), signalStrength.getGsmSignalStrength());
    }
}
