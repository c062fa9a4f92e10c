package com.dordador.lockscreen;

import android.view.View;

/**
 * Click listener with no action. Attaching it still makes the view clickable.
 */
class PrnEmptyClickListener implements View.OnClickListener {
    final PrnService service;

    PrnEmptyClickListener(PrnService service) {
        this.service = service;
    }

    public void onClick(View v) {
    }
}
