package com.dordador.lockscreen;

import android.view.View;

class PrnBackspaceListener implements View.OnClickListener {
    final PrnService service;

    PrnBackspaceListener(PrnService service) {
        this.service = service;
    }

    /**
     * Removes a digit only when one to three are entered, passing the current length. An empty
     * entry, or four or more digits, is ignored.
     */
    public void onClick(View v) {
        if (service.enteredPin.length() == 3) {
            service.deleteDigit(service.enteredPin.length());
        } else if (service.enteredPin.length() == 2) {
            service.deleteDigit(service.enteredPin.length());
        } else if (service.enteredPin.length() == 1) {
            service.deleteDigit(service.enteredPin.length());
        } else if (service.enteredPin.length() == 0) {
        }
    }
}
