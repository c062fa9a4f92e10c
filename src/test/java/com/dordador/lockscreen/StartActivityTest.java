package com.dordador.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity launch(boolean online) throws Exception {
        TestSupport.online(online);
        StartActivity activity = (StartActivity) TestSupport.launch();
        if (online) {
            TestSupport.waitForPromotions(activity);
        }
        return activity;
    }

    private String nextUri(StartActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void onlineLaunchShowsFourPromotionsSkippingThisAppAndEachOpensItsLink() throws Exception {
        StartActivity activity = launch(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_ll).getVisibility());
        int[] images = {R.id.app_image1, R.id.app_image2, R.id.app_image3, R.id.app_image4};
        String[] apps = {"notes", "weather", "puzzle", "music"};
        for (int i = 0; i < 4; i++) {
            assertNotNull(((ImageView) activity.findViewById(images[i])).getDrawable());
            activity.findViewById(images[i]).performClick();
            assertEquals("market://details?id=com.example." + apps[i], nextUri(activity));
        }
    }

    @Test
    public void errorAnswersAndShortListsHidePromotionsWithTheErrorText() throws Exception {
        StartActivity activity = launch(false);
        AdsLoaderTask task = new AdsLoaderTask(activity);
        String error = activity.getString(R.string.txt_error);
        for (String answer : new String[]{"[{\"error\":\"true\"},{},{},{},{},{}]", "[{\"error\":\"false\"},{}]"}) {
            activity.findViewById(R.id.ads_ll).setVisibility(View.VISIBLE);
            activity.appsResponse = answer;
            task.showAds(null);
            assertEquals(View.GONE, activity.findViewById(R.id.ads_ll).getVisibility());
            assertEquals(error, ShadowToast.getTextOfLatestToast());
        }
        activity.appsResponse = "";
        task.showAds(null);
        assertEquals(activity.getString(R.string.txt_nonetwork), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineLaunchMakesNoRequestAndBackFinishes() throws Exception {
        StartActivity activity = launch(false);
        assertEquals(View.GONE, activity.findViewById(R.id.ads_ll).getVisibility());
        assertNull(activity.appsResponse);
        assertFalse(activity.findViewById(R.id.app_image1).hasOnClickListeners());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startButtonOpensSettings() throws Exception {
        StartActivity activity = launch(false);
        activity.findViewById(R.id.start).performClick();
        assertEquals(Settings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuSharesRatesAndOpensTheFlowersPage() throws Exception {
        StartActivity activity = launch(false);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dordador.lockscreen"));
        shadowOf(activity).clickMenuItem(R.id.action_rt);
        assertEquals("market://details?id=com.dordador.lockscreen", nextUri(activity));
        shadowOf(activity).clickMenuItem(R.id.action_fls);
        assertEquals("market://details?id=com.example.flowers.livewallpaper", nextUri(activity));
    }

    @Test
    public void onlineBackCountsLaunchesUntilFortyThenAsksForARating() throws Exception {
        StartActivity activity = launch(true);
        SharedPreferences prefs = activity.getSharedPreferences(StartActivity.packageName, 0);
        activity.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        prefs.edit().putBoolean("isFirstt", true).putInt("APP_LAUNCH_TIMES", 40).commit();
        activity.onBackPressed();
        assertEquals(41, prefs.getInt("APP_LAUNCH_TIMES", 0));
        assertTrue(activity.isFinishing());

        StartActivity again = launch(true);
        Dialog before = ShadowDialog.getLatestDialog();
        again.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate != before && rate.isShowing());
        rate.findViewById(R.id.tv_rateno).performClick();
        assertEquals(1, prefs.getInt("APP_LAUNCH_TIMES", 0));
        assertFalse(prefs.getBoolean("isFirstt", true));
        assertTrue(again.isFinishing());
    }

    @Test
    public void rateNowOpensTheStorePageAndStoresTheRating() throws Exception {
        StartActivity activity = launch(true);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ratenow).performClick();
        assertEquals("market://details?id=com.dordador.lockscreen", nextUri(activity));
        SharedPreferences prefs = activity.getSharedPreferences(StartActivity.packageName, 0);
        assertTrue(prefs.getBoolean("isFirstt", false));
        assertEquals(1, prefs.getInt("APP_LAUNCH_TIMES", 0));
        assertTrue(activity.isFinishing());
    }
}
