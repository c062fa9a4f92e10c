package com.dordador.lockscreen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AuthTask extends AsyncTask {
    final WallpaperFragment fragment;

    AuthTask(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    protected Void delayAndFetch(Void... voids) {
        try {
            // One-second pause before the request; an interrupt only cuts it short.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        this.fragment.fetchJson();
        return null;
    }

    /**
     * Parses fragment.json after the fetch. An auth of 1 starts ImageListTask with result;
     * anything else, including empty or unparsable json, shows an error.
     */
    protected void handleAuth(Void result) {
        super.onPostExecute(result);
        try {

            JSONArray jsonArray = new JSONArray(this.fragment.json);

            JSONObject status = jsonArray.getJSONObject(0);
            if (status.getString("auth").equalsIgnoreCase("1")) {
                new ImageListTask(this.fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{status.getString("result")});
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
        // The progress bar is shown here and hidden by the error paths or by parseImages.
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleAuth((Void) result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return delayAndFetch((Void[]) params);
    }
}
