/*
 * Fetches a JSON list of promoted apps in the background and fills the four ad slots on
 * StartActivity with image and link pairs. onPreExecute hides the ads container, doInBackground
 * posts through HttpTextFetcher and stores the raw text in activity.appsResponse, and
 * onPostExecute parses that text on the UI thread. The activity is the shared state: this task
 * writes appsResponse, imageUrl1 to imageUrl4 and appUrl1 to appUrl4, and the AppImage click
 * listeners later read the appUrl fields. The container becomes visible only when parsing succeeds
 * and the first element reports no error.
 */
package com.dordador.lockscreen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsLoaderTask extends AsyncTask<Void, Void, Void> {
    /**
     * Built in the constructor from the same activity, so the fetcher is ready before execute
     * starts the background step.
     */
    HttpTextFetcher httpFetcher;
    final StartActivity activity;

    public AdsLoaderTask(StartActivity activity) {
        this.activity = activity;
        httpFetcher = new HttpTextFetcher(activity);
    }

    /**
     * Runs on the background thread; it leaves the body in activity.appsResponse rather than
     * returning it, and AsyncTask calls showAds only after this finishes, so the field is set by
     * then.
     */
    protected Void fetchAds (Void...voids) {
        activity.appsResponse = httpFetcher.post("http://appserver.example/getapp.aspx");
        return null;
    }

    protected void showAds (Void result) {
        // An empty body is treated as no network; the container stays hidden from onPreExecute.
        if (activity.appsResponse.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The array must hold at least six objects: index 0 carries the status and indexes
                // 1 to 5 each carry keys suffixed with their own index, such as appurl3 and
                // imgurl3. A shorter array or a missing key throws JSONException, handled below.
                JSONArray array = new JSONArray(activity.appsResponse);
                JSONObject childObj0 = array.getJSONObject(0);
                JSONObject childObj1 = array.getJSONObject(1);
                JSONObject childObj2 = array.getJSONObject(2);
                JSONObject childObj3 = array.getJSONObject(3);
                JSONObject childObj4 = array.getJSONObject(4);
                JSONObject childObj5 = array.getJSONObject(5);
                // Only an error value equal to false, ignoring case, counts as success; any other
                // string takes the error branch.
                if (childObj0.getString("error").equalsIgnoreCase("false")) {
                    // Removing this store prefix leaves just the package id, so it can be compared
                    // with StartActivity.packageName.
                    String packageUrl = "https://play.google.com/store/apps/details?id=";

                    // Only entries 1 to 4 are compared; entry 5 is a reserve that fills slot 4
                    // when one of the first four is this app. If several match, the first in order
                    // 1 to 4 wins.
                    String url1 = childObj1.getString("appurl1").replace(packageUrl, "");
                    String url2 = childObj2.getString("appurl2").replace(packageUrl, "");
                    String url3 = childObj3.getString("appurl3").replace(packageUrl, "");
                    String url4 = childObj4.getString("appurl4").replace(packageUrl, "");

                    // Skip the entry that points to this app itself
                    if(url1.equalsIgnoreCase(StartActivity.packageName)) {
                        // Entry 1 is this app, so entries 2 to 5 move up into slots 1 to 4.
                        activity.imageUrl1 = childObj2.getString("imgurl2");
                        activity.appUrl1 = childObj2.getString("appurl2");
                        activity.imageUrl2 = childObj3.getString("imgurl3");
                        activity.appUrl2 = childObj3.getString("appurl3");
                        activity.imageUrl3  = childObj4.getString("imgurl4");
                        activity.appUrl3 = childObj4.getString("appurl4");
                        activity.imageUrl4  = childObj5.getString("imgurl5");
                        activity.appUrl4 = childObj5.getString("appurl5");
                    } else if(url2.equalsIgnoreCase(StartActivity.packageName)) {
                        // Entry 2 is this app: slots get entries 1, 3, 4 and 5.
                        activity.imageUrl1 = childObj1.getString("imgurl1");
                        activity.appUrl1 = childObj1.getString("appurl1");
                        activity.imageUrl2 = childObj3.getString("imgurl3");
                        activity.appUrl2 = childObj3.getString("appurl3");
                        activity.imageUrl3  = childObj4.getString("imgurl4");
                        activity.appUrl3 = childObj4.getString("appurl4");
                        activity.imageUrl4  = childObj5.getString("imgurl5");
                        activity.appUrl4 = childObj5.getString("appurl5");
                    } else if(url3.equalsIgnoreCase(StartActivity.packageName)) {
                        // Entry 3 is this app: slots get entries 1, 2, 4 and 5, so slot 3 shows
                        // entry 4.
                        activity.imageUrl1 = childObj1.getString("imgurl1");
                        activity.appUrl1 = childObj1.getString("appurl1");
                        activity.imageUrl2 = childObj2.getString("imgurl2");
                        activity.appUrl2 = childObj2.getString("appurl2");
                        activity.imageUrl3  = childObj4.getString("imgurl4");
                        activity.appUrl3 = childObj4.getString("appurl4");
                        activity.imageUrl4  = childObj5.getString("imgurl5");
                        activity.appUrl4 = childObj5.getString("appurl5");
                    } else if(url4.equalsIgnoreCase(StartActivity.packageName)) {
                        // Entry 4 is this app: only slot 4 changes, taking entry 5.
                        activity.imageUrl1 = childObj1.getString("imgurl1");
                        activity.appUrl1 = childObj1.getString("appurl1");
                        activity.imageUrl2 = childObj2.getString("imgurl2");
                        activity.appUrl2 = childObj2.getString("appurl2");
                        activity.imageUrl3  = childObj3.getString("imgurl3");
                        activity.appUrl3 = childObj3.getString("appurl3");
                        activity.imageUrl4  = childObj5.getString("imgurl5");
                        activity.appUrl4 = childObj5.getString("appurl5");
                    } else {
                        // With no self entry, entries 1 to 4 fill the slots in order. Slots map to
                        // appUrl1, appUrl2, appUrl3 and appUrl4.
                        activity.imageUrl1 = childObj1.getString("imgurl1");
                        // Entry 5 is never shown in this case.
                        activity.appUrl1 = childObj1.getString("appurl1");
                        activity.imageUrl2 = childObj2.getString("imgurl2");
                        activity.appUrl2 = childObj2.getString("appurl2");
                        activity.imageUrl3  = childObj3.getString("imgurl3");
                        activity.appUrl3 = childObj3.getString("appurl3");
                        activity.imageUrl4  = childObj4.getString("imgurl4");
                        activity.appUrl4 = childObj4.getString("appurl4");
                    }
                    // Runs only after one branch above has set all four image URLs, so each view
                    // gets the entry chosen for its slot.
                    activity.appImageLoader.displayImage(activity.imageUrl1, activity.appImage1);
                    activity.appImageLoader.displayImage(activity.imageUrl2, activity.appImage2);
                    activity.appImageLoader.displayImage(activity.imageUrl3, activity.appImage3);
                    activity.appImageLoader.displayImage(activity.imageUrl4, activity.appImage4);
                    // The only place the container is made visible.
                    activity.findViewById(R.id.ads_ll).setVisibility(View.VISIBLE);
                } else {
                    // The server reported an error, so the slots are left as they were and the
                    // container is hidden.
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                    activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Fields assigned before the failing getString keep their new values, so a later
                // click can still see a partly filled set of links.
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        // Hides the slots while loading so old or empty entries are not shown during the request.
        activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Delegates so the network call stays off the UI thread.
        return fetchAds(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        // Delegates so parsing and view updates run on the UI thread.
        showAds(result);
    }
}
