package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;

/**
 * Launcher screen with the settings entry, a banner ad, four promo images, a share menu and a
 * rating prompt shown on back.
 */
public class StartActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Used as the SharedPreferences file name throughout the app, which reads it through this
     * static field.
     */
    public static String packageName = "com.dordador.lockscreen";

    AppImageLoader appImageLoader;
    private AppCstVar appState;

    private Dialog rateDialog;
    private AdView adView;
    String appsResponse, appUrl1, appUrl2, appUrl3, appUrl4,imageUrl1,imageUrl2,imageUrl3,imageUrl4;
    ImageView appImage1, appImage2, appImage3, appImage4;

    /**
     * A null active network means no connectivity at all.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showRateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rateview);
        dialog.setCancelable(true);

        TextView tv_ratenow = (TextView) dialog.findViewById(R.id.tv_ratenow);
        tv_ratenow.setOnClickListener(new RateDialogYesListener(this, dialog));

        TextView tv_rateno = (TextView) dialog.findViewById(R.id.tv_rateno);
        tv_rateno.setOnClickListener(new RateDialogNoListener(this, dialog));

        dialog.show();

    }

    /**
     * Offline, back always exits. Online, the rating dialog shows when "isFirstt" is false (its
     * default) or the launch count is above 40; otherwise the count goes up by one and the
     * activity finishes. Starting from the default 1, forty presses finish normally and the 41st
     * shows the dialog. The dialog path does not call finish.
     */
    @Override
    public void onBackPressed() {

        if (isNetworkAvailable()) {

            SharedPreferences sharedPreferences = getSharedPreferences(
                    packageName, MODE_PRIVATE);
            int launchCount = sharedPreferences.getInt("APP_LAUNCH_TIMES", 1);
            boolean isFirstt = sharedPreferences.getBoolean("isFirstt", false);
            if (isFirstt) {

                // If launch count is at most 40 increment launch count else
                // ask for rating

                if (launchCount > 40) {

                    showRateDialog();

                } else {

                    launchCount += 1;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("APP_LAUNCH_TIMES", launchCount);
                    // commit is synchronous, so the new count is stored before finish.
                    editor.commit();
                    finish();
                }

            } else {
                showRateDialog();
            }

        } else {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The Facebook SDK is initialised before app events are activated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        appState = ((AppCstVar) getApplicationContext());
        appState.init();
        appState.putString("pname", packageName);

        findViewById(R.id.start).setOnClickListener(
                new SettingsClickListener(this));

        // The ad view must exist by the end of onCreate because onDestroy calls destroy on it
        // unconditionally.
        adView = new AdView(this, getString(R.string.banner_placement_id), AdSize.RECTANGLE_HEIGHT_250);
        RelativeLayout rl_adView = (RelativeLayout) findViewById(R.id.rl_adView);
        rl_adView.addView(adView);

        // Request an ad
        adView.loadAd();

        appImage1 = (ImageView) findViewById(R.id.app_image1);
        appImage2 = (ImageView) findViewById(R.id.app_image2);
        appImage3 = (ImageView) findViewById(R.id.app_image3);
        appImage4 = (ImageView) findViewById(R.id.app_image4);

        appImageLoader = new AppImageLoader(this);
        // Without a network the promo images get no click listeners, so tapping them does nothing.
        // The loader task runs on the thread pool executor.
        if (isNetworkAvailable()) {
            new AdsLoaderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            appImage1.setOnClickListener(new AppImage1ClickListener(this));
            appImage2.setOnClickListener(new AppImage2ClickListener(this));
            appImage3.setOnClickListener(new AppImage3ClickListener(this));
            appImage4.setOnClickListener(new AppImage4ClickListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adView.destroy();
        
        if (rateDialog != null) {
            rateDialog = null;
        }
    }

    /**
     * Failures to start the target activity, such as no app handling a market: link, are caught.
     * The item is still reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean handled = true;

        if (id == R.id.action_share) {
            try {
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(Intent.EXTRA_SUBJECT, "" + getResources().getString(R.string.app_name));

                myIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "" + "\n" + "Let me recommend you this application, Check out this app" + "\n"
                                + "\n" + "https://play.google.com/store/apps/details?id="
                                + getPackageName());
                startActivity(Intent.createChooser(myIntent, "choose one"));
            } catch (Exception e) {
                e.getMessage();
            }

        } else if (id == R.id.action_rt) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

            } catch (Exception e) {
                e.getMessage();
            }

        } else if (id == R.id.action_fls) {

            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.example.flowers.livewallpaper")));

            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
