/*
 * Reveals keyPassEmoziActivity's adView once an ad has loaded, then lets the base AdListener
 * handle the event.
 */
package com.dordador.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class KeyPassEmoziAdListener extends AdListener {
    final keyPassEmoziActivity activity;

    KeyPassEmoziAdListener(keyPassEmoziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
