/*
 * Adds digit 5 to keyPassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassFiveClickListener implements View.OnClickListener {
    final keyPassActivity activity;

    KeyPassFiveClickListener(keyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(5);
    }
}
