package com.dordador.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Settings settings;
    private SettingsFragment fragment;
    private SharedPreferences prefs;
    private ShadowApplication app;

    /** The user's path: the launcher's start screen, then its start button. */
    @Before
    public void openSettings() throws Exception {
        TestSupport.online(false);
        settings = TestSupport.openSettings();
        fragment = (SettingsFragment) settings.getFragmentManager().findFragmentById(R.id.content_frame);
        prefs = settings.getSharedPreferences(StartActivity.packageName, 0);
        app = shadowOf(settings.getApplication());
    }

    private void click(String key) {
        TestSupport.click(settings, key);
    }

    private String next() {
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void backIconClosesSettings() {
        ViewGroup toolbar = (ViewGroup) settings.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void checkboxesStartAndStopTheLockAndStoreTheirState() throws Exception {
        assertTrue(((CheckBoxPreference) fragment.findPreference("lock_enable")).isChecked());
        assertEquals(LockscreenService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        click("lock_enable");
        assertEquals(LockscreenService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("lock_enable", true));
        click("lock_enable");
        assertEquals(LockscreenService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("lock_enable", false));
        click("sound_enable");
        click("vibration_enable");
        assertFalse(prefs.getBoolean("sound_enable", true));
        assertFalse(prefs.getBoolean("vbtn", true));

        prefs.edit().putBoolean("lock_enable", false).commit();
        openSettings();
        assertFalse(((CheckBoxPreference) fragment.findPreference("lock_enable")).isChecked());
        assertFalse(((CheckBoxPreference) fragment.findPreference("sound_enable")).isChecked());
        assertFalse(((CheckBoxPreference) fragment.findPreference("vibration_enable")).isChecked());
        assertNull(app.getNextStartedService());
    }

    @Test
    public void lockTypeDialogPreselectsStoresThePickAndAsksForAMissingPin() {
        click("lockscreen_type");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.prefs_lock_type_title), ((TextView) dialog.findViewById(android.R.id.title)).getText().toString());
        assertTrue(dialog.findViewById(android.R.id.title).isShown());
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_slide)).isChecked());
        dialog.findViewById(R.id.rb_ptrn).performClick();
        assertEquals(2, prefs.getInt("lock_type", -1));
        assertFalse(dialog.isShowing());
        assertEquals(".keyPassActivity", next());

        prefs.edit().putString("PinValue", "1234").commit();
        click("lockscreen_type");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_ptrn)).isChecked());
        dialog.findViewById(R.id.rb_emozi).performClick();
        assertEquals(3, prefs.getInt("lock_type", -1));
        assertNull(next());
    }

    @Test
    public void patternStyleDialogPreselectsAndStoresTheStyle() {
        click("patterntype");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_style1)).isChecked());
        dialog.findViewById(R.id.rb_style2).performClick();
        assertEquals(1, prefs.getInt("ptrn_style_type", -1));
        assertFalse(dialog.isShowing());
        click("patterntype");
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_style2)).isChecked());
    }

    @Test
    public void passcodeOpensTheSetupScreenOfTheLockType() {
        String[] screens = {null, ".keyPassActivity", ".keyDrawActivity", ".keyPassEmoziActivity"};
        for (int type = 0; type < 4; type++) {
            prefs.edit().putInt("lock_type", type).commit();
            click("passcodepattern");
            assertEquals(screens[type], next());
        }
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        click("sysscrnlock");
        assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD + " null", next());
        click("choose_wallpaper");
        assertEquals(".ActivityWallpaper", next());
        click("rate");
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.dordador.lockscreen", next());
        click("lwp_flowers");
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.flowers.livewallpaper", next());
        click("share");
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        click("morefreeapps");
        assertNull(next());
    }

    @Test
    public void colourPickersStoreOnOkAndNothingOnCancel() {
        String[][] cases = {{"slidecolor", "Number_Color"}, {"tcolor", "tcolor_Text"}, {"dcolor", "dcolor_Text"}};
        for (String[] c : cases) {
            click(c[0]);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(prefs.contains(c[1]));
            click(c[0]);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Color.WHITE, prefs.getInt(c[1], 0));
        }
    }
}
