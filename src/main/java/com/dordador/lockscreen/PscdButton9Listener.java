package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 9 to the service's appendPinDigit.
 */
class PscdButton9Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton9Listener(PscdService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.appendPinDigit(9);
    }
}
