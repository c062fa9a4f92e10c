package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 0 into the service's PIN entry.
 */
class PsmziButton0Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton0Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(0);
    }
}
