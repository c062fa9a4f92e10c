package com.dordador.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page, as StartActivity's action_rt does.
 */
class RateAppClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    RateAppClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.context.getPackageName())));
		} catch (Exception e) {
			e.getMessage();
		}
		return false;
	}
}
