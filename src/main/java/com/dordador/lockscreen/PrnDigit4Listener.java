package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 4 to the service's enterDigit.
 */
class PrnDigit4Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit4Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(4);
    }
}
