/*
 * Stand-in for Google Mobile Ads' banner AdView. Ads are not rebuilt: the view stays empty and
 * never fills an ad, so its listener never hears of one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
