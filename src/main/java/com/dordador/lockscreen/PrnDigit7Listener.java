package com.dordador.lockscreen;

import android.view.View;

/**
 * Keypad button that passes digit 7 to the service's enterDigit.
 */
class PrnDigit7Listener implements View.OnClickListener {
    final PrnService service;

    PrnDigit7Listener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
        service.enterDigit(7);
    }
}
