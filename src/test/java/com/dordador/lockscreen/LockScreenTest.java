package com.dordador.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private ShadowApplication app;
    private SharedPreferences prefs;
    private Settings settings;
    private ServiceController<LockscreenService> lock;
    private BlackActivity black;

    /** The user's path: start screen, then Settings, which starts the lock (on by default). */
    @Before
    public void enableLock() throws Exception {
        TestSupport.online(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        shadowOf((TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Carrier");
        settings = TestSupport.openSettings();
        prefs = settings.getSharedPreferences(StartActivity.packageName, 0);
        prefs.edit().putString("PinValue", "2468").putString("Pattern", "14789").commit();
        app = shadowOf(settings.getApplication());
        lock = Robolectric.buildService(LockscreenService.class, app.getNextStartedService()).create().startCommand(0, 1);
    }

    private void click(String key) {
        TestSupport.click(settings, key);
    }

    private void chooseType(int radio) {
        click("lockscreen_type");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_slide).performClick();
        dialog.findViewById(radio).performClick();
    }

    private <T extends Service> T screenOff(Class<T> overlay) {
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        black = Robolectric.buildActivity(BlackActivity.class, app.getNextStartedActivity()).setup().get();
        Intent start = app.getNextStartedService();
        assertEquals(overlay.getName(), start.getComponent().getClassName());
        T service = Robolectric.buildService(overlay, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static void battery(int level, int plugged) {
        TestSupport.app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("plugged", plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void signal(int simState) {
        TelephonyManager tm = (TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(simState);
        shadowOf(tm).setSignalStrength(Shadow.newInstanceOf(SignalStrength.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertShows(View view, int drawable) {
        assertEquals(view.getContext().getDrawable(drawable).getConstantState(), view.getBackground().getConstantState());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Date, time, battery, signal, Wi-Fi, operator and background, as every overlay shows them. */
    private static void assertStatus(View overlay) {
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), text(overlay, R.id.date));
        assertEquals(new SimpleDateFormat("hh:mm").format(new Date()), text(overlay, R.id.timeDisplay));
        assertEquals("Carrier", text(overlay, R.id.textprovider));
        TelephonyManager tm = (TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkOperatorName("Roaming");
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Roaming", text(overlay, R.id.textprovider));
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.imgwifi).getVisibility());
        assertNotNull(((ImageView) overlay.findViewById(R.id.surfaceview)).getDrawable());
        battery(45, 0);
        assertEquals("45%", text(overlay, R.id.txtbattery));
        assertShows(overlay.findViewById(R.id.imgbattery), R.drawable.battery50);
        battery(90, 2);
        assertShows(overlay.findViewById(R.id.imgbattery), R.drawable.battery_charging);
        signal(TelephonyManager.SIM_STATE_ABSENT);
        assertShows(overlay.findViewById(R.id.imgsignalbar), R.drawable.nosim);
    }

    private void assertUnlocked(Service service, boolean vibrated) {
        assertTrue(black.isFinishing());
        assertTrue(shadowOf(service).isStoppedBySelf());
        Vibrator vibrator = (Vibrator) TestSupport.app().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(vibrated, shadowOf(vibrator).isVibrating());
    }

    private static void drag(RecieveCall bar, float toX) {
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slideOverlayShowsTheStatusAndUnlocksAtTheRightEnd() {
        prefs.edit().putInt("tcolor_Text", Color.YELLOW).commit();
        chooseType(R.id.rb_slide);
        SlideService service = screenOff(SlideService.class);
        RelativeLayout overlay = SlideService.lockLayout;
        assertStatus(overlay);
        assertEquals(Color.YELLOW, ((TextView) overlay.findViewById(R.id.timeDisplay)).getCurrentTextColor());

        overlay.findViewById(R.id.imgbackup).performClick();
        assertEquals(View.GONE, overlay.findViewById(R.id.key_layout).getVisibility());
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.pass_layout).getVisibility());

        RecieveCall bar = (RecieveCall) overlay.findViewById(R.id.slideanswer);
        drag(bar, bar.getWidth() / 2f);
        assertEquals(0, ((RelativeLayout.LayoutParams) bar.thumbView.getLayoutParams()).leftMargin);
        assertFalse(black.isFinishing());
        drag(bar, bar.getWidth());
        assertTrue(service.player.isPlaying());
        assertUnlocked(service, true);
        assertNull(SlideService.lockLayout);
    }

    @Test
    public void silentRingerAndVibrationOffUnlockQuietly() {
        click("vibration_enable");
        ((AudioManager) TestSupport.app().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        SlideService service = screenOff(SlideService.class);
        Object player = service.player;
        new ServiceShutdownHandler(service, prefs).onUnlock();
        assertTrue(player == service.player);
        assertUnlocked(service, false);
    }

    @Test
    public void ringingCallTearsEachOverlayDownWithoutVibrating() {
        int[] types = {R.id.rb_slide, R.id.rb_pass, R.id.rb_ptrn, R.id.rb_emozi};
        Class[] overlays = {SlideService.class, PscdService.class, PrnService.class, PsmziService.class};
        TelephonyManager tm = (TelephonyManager) TestSupport.app().getSystemService(Context.TELEPHONY_SERVICE);
        for (int i = 0; i < 4; i++) {
            chooseType(types[i]);
            Service service = screenOff(overlays[i]);
            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
            shadowOf(Looper.getMainLooper()).idle();
            assertUnlocked(service, false);
            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        }
    }

    @Test
    public void turningTheLockOffStopsTheLockService() {
        click("lock_enable");
        assertEquals(LockscreenService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        lock.destroy();
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getNextStartedActivity());
        assertNull(app.getNextStartedService());
    }

    private static void press(View overlay, String keys) {
        for (char c : keys.toCharArray()) {
            int[] ids = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4, R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};
            overlay.findViewById(c == 'D' ? R.id.pbtnD : ids[c - '0']).performClick();
        }
    }

    @Test
    public void pinOverlayUnlocksWithTheStoredPinAndShakesOnAWrongOne() {
        prefs.edit().putInt("Number_Color", Color.GREEN).commit();
        chooseType(R.id.rb_pass);
        PscdService service = screenOff(PscdService.class);
        View overlay = PscdService.overlayView;
        assertStatus(overlay);
        assertEquals(Color.GREEN, ((TextView) overlay.findViewById(R.id.pbtn7)).getCurrentTextColor());
        press(overlay, "24D");
        assertEquals("2", service.pin);
        assertEquals("", text(overlay, R.id.pspbtn2));
        press(overlay, "111");
        assertNotNull(overlay.findViewById(R.id.pin_step_group).getAnimation());
        assertEquals("", service.pin);
        assertEquals("", text(overlay, R.id.pspbtn1));
        assertFalse(black.isFinishing());
        press(overlay, "2468");
        assertUnlocked(service, true);
    }

    @Test
    public void emoziOverlayUnlocksWithTheStoredPinAndShakesOnAWrongOne() {
        chooseType(R.id.rb_emozi);
        PsmziService service = screenOff(PsmziService.class);
        View earlier = PsmziService.lockScreenView;
        service.onStartCommand(null, 0, 2); // the screen turns off again while it is shown
        shadowOf(Looper.getMainLooper()).idle();
        View overlay = PsmziService.lockScreenView;
        assertStatus(overlay);
        press(overlay, "24D");
        assertEquals("2", service.pinEntered);
        press(overlay, "999");
        assertNotNull(overlay.findViewById(R.id.pin_step_group).getAnimation());
        ImageView first = (ImageView) overlay.findViewById(R.id.pspbtn1);
        assertEquals(service.getDrawable(R.drawable.esb).getConstantState(), first.getDrawable().getConstantState());
        press(overlay, "2468");
        assertUnlocked(service, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(earlier.isAttachedToWindow());
    }

    @Test
    public void patternOverlayUnlocksWithThePatternOrTheBackupPin() {
        chooseType(R.id.rb_ptrn);
        PrnService service = screenOff(PrnService.class);
        View overlay = PrnService.lockView;
        assertStatus(overlay);
        CallFromScreen pattern = (CallFromScreen) overlay.findViewById(R.id.pview);
        PasscodeSetupTest.draw(pattern, 1, 2, 3);
        assertEquals(service.getString(R.string.pattern_incorrect), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        overlay.findViewById(R.id.imgbackup).performClick();
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.pass_layout).getVisibility());
        press(overlay, "1111");
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.key_layout).getVisibility());
        assertEquals(View.GONE, overlay.findViewById(R.id.pass_layout).getVisibility());
        assertFalse(black.isFinishing());
        PasscodeSetupTest.draw(pattern, 1, 4, 7, 8, 9);
        assertUnlocked(service, true);

        PrnService again = screenOff(PrnService.class);
        PrnService.lockView.findViewById(R.id.imgbackup).performClick();
        press(PrnService.lockView, "2468");
        assertUnlocked(again, true);
    }
}
