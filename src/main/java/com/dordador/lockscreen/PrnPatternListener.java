package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Process;
import android.os.Vibrator;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Compares a completed pattern with the "Pattern" string saved in preferences and unlocks on a
 * match.
 */
class PrnPatternListener implements PatternCallback {
    private final SharedPreferences prefs;
    final PrnService service;

    PrnPatternListener(PrnService service, SharedPreferences prefs) {
        this.service = service;
        this.prefs = prefs;
    }

    @Override
    public void onPatternComplete(String drawnPattern) {
        // An unset pattern reads as an empty string.
        String pattern = prefs.getString("Pattern", "");

        if (drawnPattern.equals(pattern)) {

            // The sound plays only when enabled in settings and the ringer is neither silent nor
            // vibrate.
            if (service.soundEnabled && !service.silentMode) {
                if (service.slideSound != null)
                    service.slideSound.release();
                service.slideSound = MediaPlayer.create(PrnService.appContext,
                        R.raw.slidesound);
                service.slideSound.start();
            }

            // "vbtn" defaults to true, so a 200 ms vibration happens unless it is turned off.
            if (prefs.getBoolean("vbtn", true)) {
                Vibrator v = (Vibrator) PrnService.appContext
                        .getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);
            }

            android.support.v4.content.LocalBroadcastManager.getInstance(this.service).sendBroadcast(
                    new Intent("FinishLockScreenBlackAct"));
            this.service.stopForeground(true);
            this.service.stopSelf();
            // Killing the process ends the service, and its overlay window goes with it. The
            // removal steps below only matter if this call returns.
            Process.killProcess(Process.myPid());
            try {

                this.service.windowManager.removeView(PrnService.lockView);
            } catch (Exception e) {
                Log.i("Stop mOverlay", "cant stop mOverlay");
            }
            if (PrnService.lockView != null) {
                ((WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE))
                        .removeView(PrnService.lockView);
                // Cleared so later code sees no overlay.
                PrnService.lockView = null;
            }
        } else {
            // On a wrong pattern only a short toast appears and the overlay stays.
            Toast.makeText(
                    this.service,
                    "" + this.service.getString(R.string.pattern_incorrect),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
