package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 3 to the service's enterDigit.
 */
class PrnDigit3Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit3Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(3);
    }
}
