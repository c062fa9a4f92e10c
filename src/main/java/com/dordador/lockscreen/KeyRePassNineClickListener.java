/*
 * Adds digit 9 to keyRePassActivity's PIN through addDigit each time its key is tapped.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyRePassNineClickListener implements View.OnClickListener {
    final keyRePassActivity activity;

    KeyRePassNineClickListener(keyRePassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addDigit(9);
    }
}
