package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 7 into the service's PIN entry.
 */
class PsmziButton7Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton7Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(7);
    }
}
