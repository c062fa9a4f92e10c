package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 5 into the service's PIN entry.
 */
class PscdButton5Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton5Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(5);
    }
}
