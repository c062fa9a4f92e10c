/*
 * Adds digit 9 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziNineClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziNineClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(9);
    }
}
