/*
 * Adds digit 5 to keyPassEmoziActivity's PIN through addDigit whenever this key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziFiveClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziFiveClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(5);
    }
}
