/*
 * Adds digit 4 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassFourClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassFourClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(4);
    }
}
