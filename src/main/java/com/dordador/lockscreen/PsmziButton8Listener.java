package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 8 into the service's PIN entry.
 */
class PsmziButton8Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton8Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(8);
    }
}
