/*
 * Adds digit 4 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziFourClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziFourClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(4);
    }
}
