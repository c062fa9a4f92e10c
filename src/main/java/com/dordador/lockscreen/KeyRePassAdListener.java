/*
 * Ad callback for keyRePassActivity that makes the activity's adView visible only once an ad has
 * loaded, and then defers to the base callback.
 */
package com.dordador.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class KeyRePassAdListener extends AdListener {
	final keyRePassActivity activity;
	
	KeyRePassAdListener(keyRePassActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onAdLoaded() {
    	activity.adView.setVisibility(View.VISIBLE);
    	super.onAdLoaded();
    }
}
