package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 2 into the service's PIN entry.
 */
class PsmziButton2Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton2Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(2);
    }
}
