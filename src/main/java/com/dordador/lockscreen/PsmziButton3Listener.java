package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 3 into the service's PIN entry.
 */
class PsmziButton3Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton3Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(3);
    }
}
