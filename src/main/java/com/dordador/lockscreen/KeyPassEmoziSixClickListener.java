/*
 * Adds digit 6 to keyPassEmoziActivity's PIN through addDigit when this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziSixClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziSixClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(6);
    }
}
