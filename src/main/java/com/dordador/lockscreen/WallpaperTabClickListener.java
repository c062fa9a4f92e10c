package com.dordador.lockscreen;

import android.view.View;

/**
 * Page title button: shows its page of the wallpaper chooser.
 */
class WallpaperTabClickListener implements View.OnClickListener {
    final ActivityWallpaper activity;
    private final int page;

    WallpaperTabClickListener(ActivityWallpaper activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(page);
    }
}
