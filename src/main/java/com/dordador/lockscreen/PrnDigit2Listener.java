package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 2 to the service's enterDigit.
 */
class PrnDigit2Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit2Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(2);
    }
}
