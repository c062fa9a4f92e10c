package com.dordador.lockscreen;

import android.view.View;

class PscdBackspaceListener implements View.OnClickListener {
    final PscdService service;

    PscdBackspaceListener(PscdService service) {
        this.service = service;
    }

    /**
     * Removes a character only when the pin holds one to three, passing the current length. Empty,
     * or four or more characters, is ignored.
     */
    public void onClick(View v) {
        if (service.pin.length() == 3) {
            service.removePinChar(service.pin.length());
        } else if (service.pin.length() == 2) {
            service.removePinChar(service.pin.length());
        } else if (service.pin.length() == 1) {
            service.removePinChar(service.pin.length());
        } else if (service.pin.length() == 0) {
        }
    }
}
