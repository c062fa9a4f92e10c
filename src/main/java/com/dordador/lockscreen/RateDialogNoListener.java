/*
 * Handles the rating dialog's decline button: resets APP_LAUNCH_TIMES to 1, sets isFirstt to
 * false, then closes the dialog and finishes StartActivity.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RateDialogNoListener implements View.OnClickListener {

    final StartActivity activity;
    private final Dialog dialog;

    RateDialogNoListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).edit();
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", false);
        // commit runs synchronously, so both values are saved before the activity finishes.
        editor.commit();
        dialog.cancel();
        activity.finish();
    }
}
