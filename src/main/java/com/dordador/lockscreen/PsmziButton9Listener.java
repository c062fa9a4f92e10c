package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 9 into the service's PIN entry.
 */
class PsmziButton9Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton9Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(9);
    }
}
