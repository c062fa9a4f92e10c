package com.dordador.lockscreen;

import android.view.View;

/**
 * Click listener whose onClick does nothing; it only holds the service.
 */
class PsmziNoOpListener implements View.OnClickListener {
    final PsmziService service;

    PsmziNoOpListener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
    }
}
