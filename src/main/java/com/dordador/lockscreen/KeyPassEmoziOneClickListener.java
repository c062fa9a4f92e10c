/*
 * Adds digit 1 to keyPassEmoziActivity's PIN through addDigit when this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziOneClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziOneClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(1);
    }
}
