package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 5 into the service's PIN entry.
 */
class PsmziButton5Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton5Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(5);
    }
}
