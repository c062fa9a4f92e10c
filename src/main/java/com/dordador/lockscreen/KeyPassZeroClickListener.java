/*
 * Adds digit 0 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassZeroClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassZeroClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(0);
    }
}
