/*
 * Adds digit 3 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziThreeClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziThreeClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(3);
    }
}
