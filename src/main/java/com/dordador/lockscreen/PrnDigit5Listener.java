package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 5 to the service's enterDigit.
 */
class PrnDigit5Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit5Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(5);
    }
}
