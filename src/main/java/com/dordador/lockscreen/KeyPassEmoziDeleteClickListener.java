/*
 * Handles the delete key on keyPassEmoziActivity by calling removeDigits with the PIN's current
 * length. Lengths 1 to 3 lead to the call; an empty PIN or any longer one is ignored.
 */
package com.dordador.lockscreen;

import android.view.View;

class KeyPassEmoziDeleteClickListener implements View.OnClickListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziDeleteClickListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The branches differ only in the length tested; each passes that same length on to
        // removeDigits.
        if (activity.pin.length() == 3) {
            activity.removeDigits(activity.pin.length());
        } else if (activity.pin.length() == 2) {
            activity.removeDigits(activity.pin.length());
        } else if (activity.pin.length() == 1) {
            activity.removeDigits(activity.pin.length());
        } else if (activity.pin.length() == 0) {
            // nothing to delete
        }
    }
}
