package com.dordador.lockscreen;

import android.view.View;

/**
 * Click listener with no action. Attaching it still makes the view clickable.
 */
class PscdEmptyClickListener implements View.OnClickListener {
    final PscdService service;

    PscdEmptyClickListener(PscdService service) {
        this.service = service;
    }

    public void onClick(View v) {
    }
}
