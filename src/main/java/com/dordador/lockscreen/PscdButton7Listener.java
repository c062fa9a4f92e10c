package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 7 to the service's appendPinDigit.
 */
class PscdButton7Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton7Listener(PscdService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.appendPinDigit(7);
    }
}
