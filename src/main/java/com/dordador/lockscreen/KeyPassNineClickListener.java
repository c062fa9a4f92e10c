/*
 * Adds digit 9 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassNineClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassNineClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(9);
    }
}
