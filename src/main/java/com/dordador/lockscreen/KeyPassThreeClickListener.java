/*
 * Adds digit 3 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassThreeClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassThreeClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(3);
    }
}
