/*
 * Adds digit 6 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassSixClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassSixClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(6);
    }
}
