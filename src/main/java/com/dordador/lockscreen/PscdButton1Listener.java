package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 1 into the service's PIN entry.
 */
class PscdButton1Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton1Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(1);
    }
}
