package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 6 into the service's PIN entry.
 */
class PsmziButton6Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton6Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(6);
    }
}
