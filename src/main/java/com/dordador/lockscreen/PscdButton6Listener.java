package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 6 into the service's PIN entry.
 */
class PscdButton6Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton6Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(6);
    }
}
