/*
 * Handles the first drawing of a pattern: it stores the pattern in pinValue for
 * PatternConfirmListener to compare, hides the first frame and shows the confirm frame with a
 * redraw prompt.
 */
package com.dordador.lockscreen;

import android.view.View;

class PatternDrawListener implements PatternCallback {
    final keyDrawActivity activity;

    PatternDrawListener(keyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        activity.pinValue = pattern;
        activity.firstFrame.setVisibility(View.GONE);
        activity.messageView.setText(activity.getResources().getString(R.string.redraw_pattern_msg));
        activity.confirmFrame.setVisibility(View.VISIBLE);
    }
}
