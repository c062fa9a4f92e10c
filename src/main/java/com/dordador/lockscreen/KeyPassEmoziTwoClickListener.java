/*
 * Adds digit 2 to keyPassEmoziActivity's PIN through addDigit when this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziTwoClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziTwoClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(2);
    }
}
