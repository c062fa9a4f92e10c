package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 4 into the service's PIN entry.
 */
class PscdButton4Listener implements View.OnClickListener {
    final PscdService service;

    PscdButton4Listener(PscdService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.appendPinDigit(4);
    }
}
