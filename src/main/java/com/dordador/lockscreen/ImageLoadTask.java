package com.dordador.lockscreen;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Fetches one image for AppImageLoader off the UI thread and sets it on the UI thread.
 */
class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final AppImageLoader loader;
    private final String url;
    private final ImageView imageView;

    ImageLoadTask(AppImageLoader loader, String url, ImageView imageView) {
        this.loader = loader;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return loader.loadBitmap(url);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && url.equals(imageView.getTag())) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
