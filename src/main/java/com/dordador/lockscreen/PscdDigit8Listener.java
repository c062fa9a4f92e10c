package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 8 to the service's appendPinDigit.
 */
class PscdDigit8Listener implements View.OnClickListener {
    final PscdService service;

    PscdDigit8Listener(PscdService PscdService) {
        this.service = PscdService;
    }

    public void onClick(View v) {
        service.appendPinDigit(8);
    }
}
