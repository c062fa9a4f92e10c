package com.dordador.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PasscodeSetupTest {
    private static final int[] KEYS = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4,
            R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};
    private SharedPreferences prefs;
    private Settings settings;

    @Before
    public void openSettings() throws Exception {
        TestSupport.online(false);
        settings = TestSupport.openSettings();
        prefs = settings.getSharedPreferences(StartActivity.packageName, 0);
    }

    /** Settings' passcode entry for the given lock type. */
    private <T extends Activity> T openSetup(int lockType, Class<T> screen) {
        prefs.edit().putInt("lock_type", lockType).commit();
        TestSupport.click(settings, "passcodepattern");
        return TestSupport.follow(settings, screen);
    }

    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void keypadStoresAConfirmedPinAndOffersItsBackup() {
        keyPassActivity first = openSetup(1, keyPassActivity.class);
        type(first, "12");
        first.findViewById(R.id.pbtnD).performClick();
        assertEquals("1", first.pin);
        assertEquals("", text(first, R.id.pspbtn2));
        type(first, "234");
        assertTrue(first.isFinishing());
        keyRePassActivity confirm = TestSupport.follow(first, keyRePassActivity.class);

        type(confirm, "1235");
        assertEquals(confirm.getString(R.string.txt_passcode_tryagain), text(confirm, R.id.enter_passcode));
        assertEquals("", text(confirm, R.id.pspbtn1));
        assertFalse(prefs.contains("PinValue"));
        type(confirm, "1234");
        assertEquals("1234", prefs.getString("PinValue", ""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(confirm).getNextStartedActivity();
        assertTrue(mail.getDataString().startsWith("mailto:") && mail.getDataString().contains("1234"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void emoziKeypadStoresAConfirmedPinWithImageMarkers() {
        keyPassEmoziActivity first = openSetup(3, keyPassEmoziActivity.class);
        type(first, "9");
        ImageView marker = (ImageView) first.findViewById(R.id.pspbtn1);
        assertEquals(first.getDrawable(R.drawable.es).getConstantState(), marker.getDrawable().getConstantState());
        type(first, "870");
        keyRePassEmoziActivity confirm = TestSupport.follow(first, keyRePassEmoziActivity.class);
        type(confirm, "98");
        confirm.findViewById(R.id.pbtnD).performClick();
        assertEquals("9", confirm.confirmPin);
        ImageView second = (ImageView) confirm.findViewById(R.id.pspbtn2);
        assertEquals(confirm.getDrawable(R.drawable.esb).getConstantState(), second.getDrawable().getConstantState());
        type(confirm, "111");
        assertEquals(confirm.getString(R.string.txt_passcode_tryagain), text(confirm, R.id.enter_passcode));
        type(confirm, "9870");
        assertEquals("9870", prefs.getString("PinValue", ""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirm.isFinishing());
    }

    static void draw(CallFromScreen view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            NumberedCellView cell = (NumberedCellView) view.getChildAt(cells[i] - 1);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    cell.getCenterX(), cell.getCenterY(), 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void patternIsStoredOnlyWhenDrawnTheSameTwice() {
        prefs.edit().putInt("ptrn_style_type", 1).commit();
        keyDrawActivity screen = openSetup(2, keyDrawActivity.class);
        CallFromScreen first = (CallFromScreen) screen.findViewById(R.id.pviewfirst);
        assertEquals(screen.getDrawable(R.drawable.ptrn_square).getConstantState(), first.cellDrawable.getConstantState());
        draw(first, 1, 2, 3, 6);
        assertFalse(first.getChildAt(0).getBackground().getConstantState() == first.highlightedCellDrawable.getConstantState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.drawfirstconfirm).getVisibility());
        assertEquals(screen.getString(R.string.redraw_pattern_msg), text(screen, R.id.drawmsg));
        shadowOf(Looper.getMainLooper()).idle();
        CallFromScreen confirm = (CallFromScreen) screen.findViewById(R.id.pviewrefirst);
        draw(confirm, 1, 2, 3);
        assertEquals(screen.getString(R.string.pattern_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        draw(confirm, 1, 2, 3, 6);
        assertEquals("1236", prefs.getString("Pattern", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keypadTakesNumberColorAndTheSavedBackground() throws Exception {
        prefs.edit().putInt("Number_Color", Color.RED).commit();
        Bitmap saved = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(settings.getDir("profile", 0), "backimage.JPEG"))) {
            saved.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        keyPassActivity screen = openSetup(1, keyPassActivity.class);
        assertEquals(Color.RED, ((Button) screen.findViewById(R.id.pbtn5)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.pspbtn1)).getCurrentTextColor());
        assertEquals(30, ((BitmapDrawable) screen.findViewById(R.id.pin_keypad).getBackground()).getBitmap().getWidth());
    }
}
