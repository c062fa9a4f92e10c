package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 0 into the service's PIN entry.
 */
class PscdButton0Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton0Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(0);
    }
}
