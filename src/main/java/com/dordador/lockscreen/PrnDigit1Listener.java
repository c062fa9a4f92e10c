package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 1 to the service's enterDigit.
 */
class PrnDigit1Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit1Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(1);
    }
}
