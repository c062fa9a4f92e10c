/*
 * Adds digit 0 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziZeroClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziZeroClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(0);
    }
}
