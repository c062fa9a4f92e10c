/*
 * Ad callback for keyRePassEmoziActivity that makes the activity's adView visible only after an ad
 * has loaded, then runs the base callback.
 */
package com.dordador.lockscreen;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class EmoziAdListener extends AdListener {
	final keyRePassEmoziActivity activity;
	
	EmoziAdListener(keyRePassEmoziActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onAdLoaded() {
    	activity.adView.setVisibility(View.VISIBLE);
    	super.onAdLoaded();
    }
}
