package com.dordador.lockscreen;

import android.view.View;

class PsmziBackspaceListener implements View.OnClickListener {
    final PsmziService service;

    PsmziBackspaceListener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        // Removes one digit when 1 to 3 are entered, passing the current length; with none or more
        // than 3 it does nothing.
        if (this.service.pinEntered.length() == 3) {
            this.service.removeDigit(this.service.pinEntered.length());
        } else if (this.service.pinEntered.length() == 2) {
            this.service.removeDigit(this.service.pinEntered.length());
        } else if (this.service.pinEntered.length() == 1) {
            this.service.removeDigit(this.service.pinEntered.length());
        } else {
            this.service.pinEntered.length();
        }
    }
}
