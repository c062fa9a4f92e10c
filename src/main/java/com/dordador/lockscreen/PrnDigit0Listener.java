package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 0 to the service's enterDigit.
 */
class PrnDigit0Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit0Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(0);
    }
}
