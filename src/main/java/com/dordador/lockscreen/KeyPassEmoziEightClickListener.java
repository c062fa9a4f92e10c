/*
 * Adds digit 8 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziEightClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziEightClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(8);
    }
}
