package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 8 to the service's appendPinDigit.
 */
class PscdButton8Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton8Listener(PscdService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.appendPinDigit(8);
    }
}
