/*
 * Shows keyDrawActivity's banner adView once an ad has loaded, then passes the callback on to
 * AdListener.
 */
package com.dordador.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class KeyDrawAdListener extends AdListener {
    final keyDrawActivity activity;

    KeyDrawAdListener(keyDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
