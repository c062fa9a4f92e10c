package com.dordador.lockscreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;

/**
 * Settings screen with a toolbar back button, a settings fragment and a native ad.
 */
public class Settings extends android.support.v7.a.e {
	NativeExpressAdView adView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		a(toolbar);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
		toolbar.setNavigationOnClickListener(new SettingsCloseListener(this));
		// Using replace leaves exactly one settings fragment in content_frame.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();

		adView = (NativeExpressAdView) findViewById(R.id.adView);
		final d_2 adRequest = new f_2().a();
		adView.a(adRequest);
		adView.setAdListener(new SettingsAdListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.c();
	}

	@Override
	public void onPause() {
		// The ad view is called before super.onPause here, and after super.onDestroy in onDestroy.
		adView.b();
		super.onPause();
	}

}
