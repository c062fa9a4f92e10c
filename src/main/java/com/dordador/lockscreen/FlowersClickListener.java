package com.dordador.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the flowers live wallpaper's store page, as StartActivity's action_fls does.
 */
class FlowersClickListener implements Preference.OnPreferenceClickListener {

    final SettingsFragment settings;

    FlowersClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }

	@Override
	public boolean onPreferenceClick(Preference preference) {
		try {
			settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.flowers.livewallpaper")));
		} catch (Exception e) {
			e.getMessage();
		}
		return false;
	}
}
