package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

class PsmziCallStateListener extends PhoneStateListener {
    final PsmziService service;

    PsmziCallStateListener(PsmziService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        switch (state) {
            // The phone is ringing: tear the lock screen down
            case TelephonyManager.CALL_STATE_RINGING:
                Log.i("Incoming call", "Incoming call");
                // Broadcast locally so any screen listening for this action can close itself.
                Intent localIntent = new Intent("FinishLockScreenBlackAct");
                android.support.v4.content.LocalBroadcastManager.getInstance(this.service).sendBroadcast(localIntent);
                // Passing true also removes the foreground notification.
                this.service.stopForeground(true);
                this.service.stopSelf();
                Process.killProcess(Process.myPid());
                try {
                    this.service.windowManager.removeView(PsmziService.lockScreenView);
                } catch (Exception ignored) {
                    Log.i("Stop mOverlay", "cant stop mOverlay");
                }
                // The static reference is cleared after removal, so later callbacks see null
                // instead of a detached view.
                if (PsmziService.lockScreenView != null) {
                    ((WindowManager) this.service.getSystemService(Context.WINDOW_SERVICE)).removeView(PsmziService.lockScreenView);
                    PsmziService.lockScreenView = null;
                    return;
                }
                break;
        }
    }
}
