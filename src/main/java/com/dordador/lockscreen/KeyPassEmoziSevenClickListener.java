/*
 * Adds digit 7 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziSevenClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziSevenClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(7);
    }
}
