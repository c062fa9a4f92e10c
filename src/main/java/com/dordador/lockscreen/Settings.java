/*
 * Settings screen: an AppCompat activity with a toolbar whose back icon is handled by
 * SettingsCloseListener, SettingsFragment placed into content_frame, and a native express ad. The
 * ad is loaded in onCreate, paused in onPause and destroyed in onDestroy.
 */
package com.dordador.lockscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class Settings extends android.support.v7.app.AppCompatActivity {
	NativeExpressAdView adView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
		toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
		// Uses the framework fragment manager, so SettingsFragment must be an
		// android.app.Fragment, not a support fragment.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();

		adView = (NativeExpressAdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The listener is attached after loadAd has already been called on the ad view.
		adView.setAdListener(new SettingsAdListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ad view is released when the activity is destroyed, after the base class has run its
		// own teardown.
		adView.destroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

}
