package com.dordador.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {
    final Settings settings;

    SettingsAdListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad view becomes visible once an ad has actually loaded.
        this.settings.adView.setVisibility(View.VISIBLE);
    }
}
