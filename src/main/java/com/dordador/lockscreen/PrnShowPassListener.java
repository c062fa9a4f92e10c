package com.dordador.lockscreen;

import android.view.View;

class PrnShowPassListener implements View.OnClickListener {
    final PrnService service;

    PrnShowPassListener(PrnService service) {
        this.service = service;
    }

    /**
     * Hides key_layout and shows pass_layout inside the lock overlay.
     */
    public void onClick(View v) {
        PrnService.lockView.findViewById(R.id.key_layout)
                .setVisibility(View.GONE);
        PrnService.lockView.findViewById(R.id.pass_layout).setVisibility(
                View.VISIBLE);
    }
}
