/*
 * Adds digit 0 to keyRePassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassZeroClickListener implements View.OnClickListener {
    final keyRePassActivity activity;

    KeyRePassZeroClickListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(0);
    }
}
