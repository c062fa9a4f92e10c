/*
 * Handles the rating dialog's accept button: opens this app's store page through a market URI,
 * then resets APP_LAUNCH_TIMES to 1, sets isFirstt to true, and closes both the dialog and
 * StartActivity.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class RateDialogYesListener implements View.OnClickListener {
    final StartActivity activity;
    private final Dialog dialog;

    RateDialogYesListener(StartActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException and the preference writes below never run.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));

        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).edit();
        editor.putInt("APP_LAUNCH_TIMES", 1);
        editor.putBoolean("isFirstt", true);
        editor.commit();

        dialog.cancel();
        activity.finish();
    }
}
