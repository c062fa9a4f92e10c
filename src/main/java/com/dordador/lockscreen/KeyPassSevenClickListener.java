/*
 * Adds digit 7 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassSevenClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassSevenClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(7);
    }
}
