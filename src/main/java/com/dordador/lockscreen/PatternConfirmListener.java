/*
 * Checks the redrawn pattern against keyDrawActivity.pinValue, which PatternDrawListener set on
 * the first drawing. On an exact, case-sensitive match it saves the pattern under key Pattern in
 * the preferences file named after StartActivity.packageName and closes the activity. Otherwise it
 * shows a wrong-pattern message and leaves the screen open for another attempt.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

class PatternConfirmListener implements PatternCallback {
    final keyDrawActivity activity;

    PatternConfirmListener(keyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPatternComplete(String pattern) {
        if (pattern.equals(activity.pinValue)) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).edit();
            Toast.makeText(activity.getApplicationContext(), "" + activity.getString(R.string.pattern_created), Toast.LENGTH_SHORT).show();
            editor.putString("Pattern", pattern);
            // commit writes synchronously, so the pattern is stored before finish closes the
            // screen.
            editor.commit();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "" + activity.getString(R.string.pattern_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
