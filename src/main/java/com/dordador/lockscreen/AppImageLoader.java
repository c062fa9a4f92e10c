package com.dordador.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Loads images from URLs into ImageViews. Each image is downloaded once off the UI thread into the
 * cache directory, decoded at no more than the screen size and set on the UI thread.
 */
public class AppImageLoader {
    private final File cacheDir;
    private final int maxWidth, maxHeight;

    public AppImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxWidth = metrics.widthPixels;
        maxHeight = metrics.heightPixels;
    }

    /**
     * The view's tag remembers the last URL asked for, so a recycled grid cell shows only its own
     * image.
     */
    public void displayImage(String url, ImageView imageView) {
        imageView.setTag(url);
        new ImageLoadTask(this, url, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on a background thread. Returns null when the image cannot be fetched or decoded; a
     * cache file that does not decode is dropped so the next call fetches it again.
     */
    final Bitmap loadBitmap(String url) {
        File file = new File(cacheDir, String.valueOf(url.hashCode()));
        try {
            if (!file.exists()) {
                InputStream is = new URL(url).openStream();
                OutputStream os = new FileOutputStream(file);
                StreamUtils.copyStream(is, os);
                os.close();
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapDecoder.decodeSampledFile(file, maxWidth, maxHeight);
        if (bitmap == null) {
            file.delete();
        }
        return bitmap;
    }
}
