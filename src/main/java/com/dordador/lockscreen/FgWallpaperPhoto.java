package com.dordador.lockscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Preview of the picked wallpaper: the "lru" extra's image when the pick is online, the bundled
 * image at the picked position otherwise. Its button saves it as the lock background.
 */
public class FgWallpaperPhoto extends Activity {
    ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fgwallpaper);
        photoView = (ImageView) findViewById(R.id.photo);
        AppCstVar app = (AppCstVar) getApplicationContext();
        if (app.isOnlineSelected()) {
            new AppImageLoader(this).displayImage(getIntent().getStringExtra("lru"), photoView);
        } else {
            photoView.setImageResource(BundledWallpaperFragment.images[app.getSelectedPosition()]);
        }
        findViewById(R.id.set_wallpaper).setOnClickListener(new SetWallpaperClickListener(this));
    }

    /**
     * Writes the shown image to profile/backimage.JPEG, the background that every keypad and lock
     * screen reads, then finishes. Nothing happens while an online image is still loading.
     */
    final void saveWallpaper() {
        if (photoView.getDrawable() == null) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        File file = new File(getDir("profile", MODE_PRIVATE), "backimage.JPEG");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
