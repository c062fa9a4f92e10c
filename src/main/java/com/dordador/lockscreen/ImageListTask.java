package com.dordador.lockscreen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of the load: fetches the image list and hands it to the fragment.
 */
class ImageListTask extends AsyncTask {
    final WallpaperFragment fragment;

    ImageListTask(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    protected String fetchUrl(String... params) {
        return WallpaperFragment.fetchResponse(this.fragment, params[0]);
    }

    /**
     * Expects a two-element array: error first, then images as a JSON string. Any other shape, or
     * an error other than false, shows a toast and hides progress.
     */
    protected void handleResponse(String result) {
        super.onPostExecute(result);
        try {
            JSONArray jsonArray = new JSONArray(result);
            JSONObject status = jsonArray.getJSONObject(0);
            JSONObject data = jsonArray.getJSONObject(1);

            if (status.getString("error").equalsIgnoreCase("false")) {
                JSONArray images = new JSONArray(data.getString("images"));
                WallpaperFragment.showImages(this.fragment, images);
                return;
            }
            Toast.makeText(AppCstVar.getAppContext(), "" + this.fragment.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
            this.fragment.progressBar.setVisibility(View.GONE);

        } catch (JSONException e2) {
            e2.printStackTrace();
            Toast.makeText(AppCstVar.getAppContext(), "" + this.fragment.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
            this.fragment.progressBar.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResponse((String) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] is the URL suffix that AuthTask takes from its result field.
        return fetchUrl((String[]) params);
    }
}
