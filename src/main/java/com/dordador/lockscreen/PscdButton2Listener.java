package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 2 into the service's PIN entry.
 */
class PscdButton2Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton2Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(2);
    }
}
