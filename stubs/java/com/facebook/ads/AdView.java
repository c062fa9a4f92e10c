/*
 * Stand-in for Facebook Audience Network's banner AdView. Ads are not rebuilt: the view stays
 * empty and never fills an ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
