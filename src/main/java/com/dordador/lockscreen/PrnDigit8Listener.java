package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 8 to the service's enterDigit.
 */
class PrnDigit8Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit8Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(8);
    }
}
