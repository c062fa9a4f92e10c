package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 1 into the service's PIN entry.
 */
class PsmziButton1Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton1Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(1);
    }
}
