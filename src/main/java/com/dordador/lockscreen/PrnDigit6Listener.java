package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 6 to the service's enterDigit.
 */
class PrnDigit6Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit6Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(6);
    }
}
