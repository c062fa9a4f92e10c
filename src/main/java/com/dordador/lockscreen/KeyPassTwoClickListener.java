/*
 * Adds digit 2 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassTwoClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassTwoClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(2);
    }
}
