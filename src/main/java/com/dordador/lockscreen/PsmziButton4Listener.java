package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that feeds the digit 4 into the service's PIN entry.
 */
class PsmziButton4Listener implements View.OnClickListener {
    final PsmziService service;

    PsmziButton4Listener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        this.service.addDigit(4);
    }
}
