/*
 * Adds digit 1 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassOneClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassOneClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(1);
    }
}
