package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 7 to the service's appendPinDigit.
 */
class PscdDigit7Listener implements View.OnClickListener {
    final PscdService service;

    PscdDigit7Listener(PscdService PscdService) {
        this.service = PscdService;
    }

    public void onClick(View v) {
        service.appendPinDigit(7);
    }
}
