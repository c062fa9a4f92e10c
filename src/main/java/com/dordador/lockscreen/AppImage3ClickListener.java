/*
 * Opens the third ad slot's link from appUrl3 on tap. The store web prefix becomes the market
 * scheme so the link keeps its details?id= part, and only market, http or https URIs start an
 * activity.
 */
package com.dordador.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the third promoted app's link held in StartActivity.appUrl3.
 */
class AppImage3ClickListener implements View.OnClickListener {
    final StartActivity activity;

    AppImage3ClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until AdsLoaderTask has stored a non-empty link for slot 3.
        if (activity.appUrl3.length() > 0) {
            String url =  activity.appUrl3.replace("https://play.google.com/store/apps/", "market://");
            Uri uri = Uri.parse("" + url);
            if (isStoreOrWebUri(uri)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * A missing scheme yields null and fails all three comparisons.
     */
    private static boolean isStoreOrWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "market".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }
}
