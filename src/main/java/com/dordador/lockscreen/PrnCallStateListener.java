package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

/**
 * Call-state listener that tears down the pattern lock overlay as soon as the phone starts ringing.
 */
class PrnCallStateListener extends PhoneStateListener {
    final PrnService service;

    PrnCallStateListener(PrnService service) {
        this.service = service;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // Only the ringing state acts; idle and off-hook changes are ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                Log.i("Incoming call", "Incoming call");
                android.support.v4.content.LocalBroadcastManager.getInstance(this.service).sendBroadcast(
                        new Intent("FinishLockScreenBlackAct"));
                this.service.stopForeground(true);
                this.service.stopSelf();
                // Killing the process ends the service and its overlay window. The removal steps
                // below only run if this call returns.
                Process.killProcess(Process.myPid());
                try {

                    this.service.windowManager.removeView(PrnService.lockView);
                } catch (Exception e) {
                    Log.i("Stop mOverlay", "cant stop mOverlay");
                }
                if (PrnService.lockView != null) {
                    ((WindowManager) this.service
                            .getSystemService(Context.WINDOW_SERVICE))
                            .removeView(PrnService.lockView);
                    // Cleared so later code sees no overlay.
                    PrnService.lockView = null;
                }
                break;

            default:
                break;

        }
    }
}
