/*
 * Adds digit 8 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEightClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassEightClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(8);
    }
}
