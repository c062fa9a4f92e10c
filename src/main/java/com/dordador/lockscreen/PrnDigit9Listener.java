package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 9 to the service's enterDigit.
 */
class PrnDigit9Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit9Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(9);
    }
}
