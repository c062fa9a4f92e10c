package com.dordador.lockscreen;

import android.view.View;

/**
 * Saves the previewed wallpaper as the lock background.
 */
class SetWallpaperClickListener implements View.OnClickListener {
    final FgWallpaperPhoto activity;

    SetWallpaperClickListener(FgWallpaperPhoto activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveWallpaper();
    }
}
