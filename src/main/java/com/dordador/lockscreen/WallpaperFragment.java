package com.dordador.lockscreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallpaperFragment extends android.support.v4.app.Fragment {
    private WallpaperAdapter adapter;
    AppImageLoader imageLoader;
    private GridView gridView;
    String json = "";
    AppCstVar app;
    ProgressBar progressBar;
    ArrayList photos;

    // Lets the background tasks reach the private request method
    static String fetchResponse(WallpaperFragment fragment, String suffixUrl) {
        return fragment.requestString(suffixUrl);
    }

    /**
     * Returns the response body, or an empty string when offline; request errors are swallowed and
     * whatever the poster holds is returned.
     */
    private String requestString(String suffixUrl) {
        if (isNetworkAvailable()) {
            HttpPoster poster = new HttpPoster();
            try {
                poster.request(suffixUrl, 1);
            } catch (Exception er) {
                String errorMsg = er.getMessage();
            }

            return poster.getResponse();
        } else {
            Toast.makeText(AppCstVar.getAppContext(), "" + getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
            return "";
        }


    }

    /**
     * Stores the reply from the app API URL in json, or an empty string when offline, for AuthTask
     * to parse.
     */
    final void fetchJson() {
        if (isNetworkAvailable()) {
            HttpPoster poster = new HttpPoster();
            try {
                poster.request(this.app.getApiUrl(), 2);
            } catch (Exception er) {
                String errorMsg = er.getMessage();
            }

            this.json = poster.getResponse();
            return;
        }
        Toast.makeText(AppCstVar.getAppContext(), "" + getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        this.json = "";
    }

    private void initViews(View rl) {
        this.photos = new ArrayList();
        this.photos.clear();
        this.imageLoader = new AppImageLoader(getActivity());
        this.app = (AppCstVar) getActivity().getApplicationContext();
        this.progressBar = (ProgressBar) rl.findViewById(R.id.pb);
        this.progressBar.setVisibility(View.GONE);
        this.gridView = (GridView) rl.findViewById(R.id.ogridView);
        this.adapter = new WallpaperAdapter(this, getActivity());
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
        if (isNetworkAvailable()) {
            // A null or empty cached photo list triggers a fresh fetch; otherwise the list cached
            // on the application is reused without a request.
            if (this.app.getPhotos() != null && this.app.getPhotos().size() == 0) {
                new AuthTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            } else if (this.app.getPhotos() == null || this.app.getPhotos().size() <= 0) {
                new AuthTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            } else {
                this.photos = new ArrayList();
                this.photos.clear();
                this.photos = this.app.getPhotos();
                // A new adapter is set so the grid reads the replaced photos list.
                this.gridView.setAdapter(new WallpaperAdapter(this, getActivity()));
                return;
            }
        }
        // Offline, only a toast is shown, even when photos are cached on the application.
        Toast.makeText(AppCstVar.getAppContext(), "" + getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
    }

    // Lets the background tasks reach the private parsing method
    static void showImages(WallpaperFragment fragment, JSONArray imgs) {
        fragment.parseImages(imgs);
    }

    /**
     * Rebuilds photos from the array, skipping entries without icon_url or img_url, then caches
     * the list on the application and refreshes the grid.
     */
    private void parseImages(JSONArray imgs) {
        this.photos = new ArrayList();
        this.photos.clear();
        for (int i = 0; i < imgs.length(); i++) {
            try {
                WallpaperPhoto photo = new WallpaperPhoto();
                JSONObject item = imgs.getJSONObject(i);
                photo.iconUrl = item.getString("icon_url");
                photo.imageUrl = item.getString("img_url");
                this.photos.add(photo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.app.setPhotos(this.photos);
        this.adapter.notifyDataSetChanged();
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * True if any network reports CONNECTED; false when the service or its info list is
     * unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) AppCstVar.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        // initViews needs the inflated layout, since it looks up the progress bar and grid in it.
        View rl = i.inflate(R.layout.swallpaper, null);
        initViews(rl);
        return rl;
    }
}
