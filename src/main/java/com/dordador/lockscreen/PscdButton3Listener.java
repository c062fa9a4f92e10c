package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 3 into the service's PIN entry.
 */
class PscdButton3Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton3Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(3);
    }
}
