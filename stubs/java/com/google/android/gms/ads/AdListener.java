/*
 * Stand-in for Google Mobile Ads' AdListener: callbacks that the ad stand-ins never call.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
