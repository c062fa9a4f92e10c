/*
 * Shows a full-screen PIN keypad overlay on top of the keyguard from a started service and unlocks
 * when four typed digits match the PIN stored under "PinValue". The first start command builds the
 * overlay, reads colour, sound and time-format settings, and registers battery, time-tick,
 * signal-strength and call-state listeners that call back into the public update methods. Typed
 * digits collect in the pin field through appendPinDigit and removePinChar, which keep the four
 * star views in step with its length. A match plays the slide sound and vibrates when enabled,
 * broadcasts "FinishLockScreenBlackAct", then stops the service and its process.
 */
package com.dordador.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PscdService extends Service {
	private BroadcastReceiver timeTickReceiver;
	private PscdSignalStrengthListener signalListener;
	TelephonyManager telephonyManager;
	private AppCstVar appState;
	private MediaPlayer slidePlayer;
	private TextView dateText;
	private TextView timeText;
	private TextView providerText;
	private ImageView backgroundView;
    /**
     * Not read or written anywhere in this class.
     */
    boolean lockscreenActive = true;

    boolean serviceRunning = true;
	private PhoneStateListener phoneListener;


    int batteryLevel = 0;
	/**
	 * Defaults until initLockScreen overwrites both with the real display metrics;
	 * loadBackgroundBitmap decodes the background to these bounds.
	 */
	public static int screenHeight = 800;
	public static int screenWidth = 480;
	WindowManager windowManager;

	private AudioManager audioManager;
	private boolean muted;
	private boolean soundEnabled;
	private ImageView wifiIcon;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	/**
	 * Static so listener classes can reach the overlay; it is set once per service start and added
	 * to the window manager at the end of initLockScreen.
	 */
	public static RelativeLayout overlayView;

	/**
	 * Holds this service once initLockScreen runs; most system-service and preference lookups
	 * below go through it rather than this.
	 */
	public static Context context;
	public static PscdService instance;
	/**
	 * Digits typed so far; appendPinDigit clears it on a mismatch at four digits, so its length
	 * stays between 0 and 4.
	 */
	String pin = "";
	private Button button0;
	private Button buttonClear;
	private Button buttonDelete;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private TextView pinStar1;
	private TextView pinStar2;
	private TextView pinStar3;
	private TextView pinStar4;
	TextView batteryText;
	private SharedPreferences defaultPrefs;

	/**
	 * Built at construction, so it is non-null before initLockScreen registers it and when
	 * onDestroy unregisters it.
	 */
	private final BroadcastReceiver batteryReceiver = new PscdBatteryReceiver(this);

	// Function do remove numbers
	final void removePinChar(int length) {
		// The argument is treated as the current pin length; 2 to 4 drop the last digit, while 1
		// clears the pin and all stars directly, so the star block below then matches no branch.
		if (length == 4) {
			pin = pin.substring(0, length - 1);
		} else if (length == 3) {
			pin = pin.substring(0, length - 1);
		} else if (length == 2) {
			pin = pin.substring(0, length - 1);
		} else if (length == 1) {
			pin = "";
			pinStar1.setText("");
			pinStar2.setText("");
			pinStar3.setText("");
			pinStar4.setText("");
		}
		// Redraws the stars for the new length, for example from "123" removal leaves "12" and
		// shows two stars; a length of 0 or above 4 changes nothing at all.
		if (pin.length() == 1) {
			pinStar1.setText("*");
			pinStar2.setText("");
			pinStar3.setText("");
			pinStar4.setText("");
		} else if (pin.length() == 2) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("");
			pinStar4.setText("");
		} else if (pin.length() == 3) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("*");
			pinStar4.setText("");
		} else if (pin.length() == 4) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("*");
			pinStar4.setText("*");
		}
	}

	// Function to set battery icon
	final void setBatteryIcon(View v, int level, int status, int scale) {
		// Splits the scale into quarters, so with scale 100 q is 25 and level 30 falls in the
		// second band and shows battery50; levels above three quarters show battery100.
		int q = scale / 4;
		// Any non-zero status shows the charging icon whatever the level.
		if (status == 0) {
			if (level <= q) {
				v.setBackgroundResource(R.drawable.battery20);
			} else if (level <= q * 2 && level > q) {
				v.setBackgroundResource(R.drawable.battery50);
			} else if (level <= q * 3 && level > q * 2) {
				v.setBackgroundResource(R.drawable.battery75);
			} else
				v.setBackgroundResource(R.drawable.battery100);
		} else {
			v.setBackgroundResource(R.drawable.battery_charging);
		}
	}

	// Function to check PIN
	final void appendPinDigit(int x) {
		// Appends the digit's decimal text, so pressing 7 then 3 builds "73".
		pin += x;
		if (pin.length() == 1) {
			pinStar1.setText("*");
			pinStar2.setText("");
			pinStar3.setText("");
			pinStar4.setText("");
		} else if (pin.length() == 2) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("");
			pinStar4.setText("");
		} else if (pin.length() == 3) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("*");
			pinStar4.setText("");
		} else if (pin.length() == 4) {
			pinStar1.setText("*");
			pinStar2.setText("*");
			pinStar3.setText("*");
			pinStar4.setText("*");
			// The stored PIN is read fresh on every fourth digit, so a PIN changed in settings
			// applies without restarting the service.
			SharedPreferences settings = PscdService.context.getSharedPreferences(
					StartActivity.packageName, Context.MODE_PRIVATE);
			String storedPin = settings.getString("PinValue", "");
			// An empty stored PIN never matches, and the comparison is exact for digit-only
			// strings.
			if (storedPin.length() > 0 && pin.equalsIgnoreCase(storedPin)) {
				// Sound needs both the user setting and a ringer mode that loadSoundSettings did
				// not mark as silent or vibrate.
				if (soundEnabled == true && muted == false) {
					// Releases the player created in initLockScreen before making a fresh one so
					// only one MediaPlayer is held.
					if (slidePlayer != null)
						slidePlayer.release();
					slidePlayer = MediaPlayer.create(PscdService.context, R.raw.slidesound);
					slidePlayer.start();
				}
				// Unlock vibration is controlled by "vbtn", which defaults to on.
				if (settings.getBoolean("vbtn", true)) {
					Vibrator vibrator = (Vibrator) PscdService.context
							.getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(200);
				}
				// Tells the companion activity listening for this action to finish before the
				// service stops itself.
				LocalBroadcastManager.getInstance(this)
						.sendBroadcast(new Intent("FinishLockScreenBlackAct"));
				stopForeground(true);
				stopSelf();
		        android.os.Process.killProcess(android.os.Process.myPid());
                try {
                    windowManager.removeView(overlayView);
                }catch (Exception e2){
                    Log.i("Stop mOverlay", "cant stop mOverlay");

                }
				if (overlayView != null) {
					WindowManager wm = (WindowManager) this
							.getSystemService(WINDOW_SERVICE);
					wm.removeView(overlayView);
					overlayView = null;
				}
			} else {
				// Wrong PIN: shakes the dot row, clears the pin and stars so the next digit starts
				// a new attempt, and vibrates regardless of the "vbtn" setting.
				Animation shake = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.errorpasscode);
				View ll = overlayView.findViewById(R.id.pin_step_group);
				ll.startAnimation(shake);
				pin = "";
				pinStar1.setText("");
				pinStar2.setText("");
				pinStar3.setText("");
				pinStar4.setText("");

				final Vibrator vibrator = (Vibrator) PscdService.context
						.getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(200);
			}
		}
	}

	/**
	 * Runs on the first start command. Builds the full-screen PIN overlay and hooks up the battery,
	 * signal, time and call listeners.
	 */
	private void initLockScreen(){
		// Both statics must be set first; everything after that resolves system services through
		// context.
		context = this;
		instance = this;
		

        // MATCH_PARENT in both dimensions and the system-error window type, together with flags to
        // show over and dismiss the keyguard.
        final WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.RGBA_8888);
        // Keeps the overlay in portrait, anchored at the top centre.
        localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;


		if (context == null) {
			Log.i("ctx is null", "ctx is null");

		} else {
			LayoutInflater inflater = null;
			try {
				inflater = (LayoutInflater) context
						.getSystemService(LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
				// Leaves windowManager null, so the next start command retries initialisation.
				return;
			}

			overlayView = (RelativeLayout) inflater.inflate(R.layout.lockscreen, null);
			appState = ((AppCstVar) getApplicationContext());
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Stored in the static fields before loadBackgroundBitmap runs, so the decode targets
			// the actual screen size.
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;

			prefs = getSharedPreferences(StartActivity.packageName,
					Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();
			// Marks the lock screen as running in the app's private preferences; commit writes
			// synchronously.
			prefsEditor.putBoolean("lockscreenisrunning", true);
			prefsEditor.commit();

			providerText = (TextView) overlayView.findViewById(R.id.textprovider);

			wifiIcon = (ImageView) overlayView.findViewById(R.id.imgwifi);
			dateText = (TextView) overlayView.findViewById(R.id.date);
			timeText = (TextView) overlayView.findViewById(R.id.timeDisplay);
			// Date and time colours come from saved ints and default to white.
			dateText.setTextColor(prefs.getInt("dcolor_Text", Color.WHITE));
			timeText.setTextColor(prefs.getInt("tcolor_Text", Color.WHITE));
			PscdService.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			defaultPrefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			// Registering for the sticky battery broadcast delivers the current state right away,
			// so the battery view fills without waiting for a change.
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			signalListener = new PscdSignalStrengthListener(this);
			telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Wi-Fi state is read once here; the icon is not updated later by this class.
			if (mWifi.isConnected()) {

				wifiIcon.setVisibility(View.VISIBLE);
				wifiIcon.setBackgroundResource(R.drawable.wifi);
			} else {
				wifiIcon.setVisibility(View.GONE);
			}
			timeTickReceiver = new PscdTimeTickReceiver(this);
			// The system sends ACTION_TIME_TICK once a minute, which lets the receiver refresh the
			// clock; updateDateTime fills it immediately so the first minute is not blank.
			registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
			updateDateTime();
			updateOperatorName();
			slidePlayer = MediaPlayer.create(this, R.raw.slidesound);
			audioManager = (AudioManager) PscdService.context
					.getSystemService(Context.AUDIO_SERVICE);
			// Reset before loadSoundSettings, which can only set muted to true.
			muted = false;
			backgroundView = (ImageView) overlayView.findViewById(R.id.surfaceview);
			backgroundView  .setImageBitmap(loadBackgroundBitmap());
			button0 = (Button) overlayView.findViewById(R.id.pbtn0);
			buttonClear = (Button) overlayView.findViewById(R.id.pbtnC);
			buttonDelete = (Button) overlayView.findViewById(R.id.pbtnD);
			button1 = (Button) overlayView.findViewById(R.id.pbtn1);
			button2 = (Button) overlayView.findViewById(R.id.pbtn2);
			button3 = (Button) overlayView.findViewById(R.id.pbtn3);
			button4 = (Button) overlayView.findViewById(R.id.pbtn4);
			button5 = (Button) overlayView.findViewById(R.id.pbtn5);
			button6 = (Button) overlayView.findViewById(R.id.pbtn6);
			button7 = (Button) overlayView.findViewById(R.id.pbtn7);
			button8 = (Button) overlayView.findViewById(R.id.pbtn8);
			button9 = (Button) overlayView.findViewById(R.id.pbtn9);

			// Every keypad button, clear and delete included, takes the same "Number_Color"
			// setting.
			button0.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			buttonClear.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			buttonDelete.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button1.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button2.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button3.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button4.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button5.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button6.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button7.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button8.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button9.setTextColor(prefs.getInt("Number_Color", Color.WHITE));

			pinStar1 = (TextView) overlayView.findViewById(R.id.pspbtn1);
            pinStar2 = (TextView) overlayView.findViewById(R.id.pspbtn2);
            pinStar3 = (TextView) overlayView.findViewById(R.id.pspbtn3);
            pinStar4 = (TextView) overlayView.findViewById(R.id.pspbtn4);
            // Each digit button has its own listener class, while delete and clear use separate
            // ones; all receive this service so they can edit the pin state.
            button0.setOnClickListener(new PscdButton0Listener(this));
            button1.setOnClickListener(new PscdButton1Listener(this));
            button2.setOnClickListener(new PscdButton2Listener(this));
            button3.setOnClickListener(new PscdButton3Listener(this));
            button4.setOnClickListener(new PscdButton4Listener(this));
            button5.setOnClickListener(new PscdButton5Listener(this));
            button6.setOnClickListener(new PscdButton6Listener(this));
            button7.setOnClickListener(new PscdButton7Listener(this));
            button8.setOnClickListener(new PscdButton8Listener(this));
            button9.setOnClickListener(new PscdButton9Listener(this));
            buttonDelete.setOnClickListener(new PscdBackspaceListener(this));
            buttonClear.setOnClickListener(new PscdEmptyClickListener(this));

			// Must run after audioManager is assigned above, since it reads the ringer mode.
			loadSoundSettings();
			windowManager = (WindowManager) PscdService.context
					.getSystemService(Context.WINDOW_SERVICE);
			// Assigning windowManager and adding the view last means onStartCommand sees a
			// non-null windowManager only after the overlay has been shown.
			windowManager.addView(overlayView , localLayoutParams);
			phoneListener = new PscdCallStateListener(this);
			TelephonyManager telephonyManager = (TelephonyManager) this
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A local TelephonyManager is used here; onDestroy removes this listener through the
			// field, which points at the same system service.
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}
	private void loadSoundSettings() {
		SharedPreferences settings = PscdService.context.getSharedPreferences(
				StartActivity.packageName, Context.MODE_PRIVATE);
		// Sound defaults to on when the setting was never saved.
		soundEnabled = settings.getBoolean("sound_enable", true);
		int ringvalue = audioManager.getRingerMode();
		if (ringvalue == AudioManager.RINGER_MODE_SILENT || ringvalue == AudioManager.RINGER_MODE_VIBRATE ) {
			muted = true;
		}

	}

	/**
	 * Prefers a user image saved as backimage.JPEG in the app-private "profile" directory and
	 * falls back to the bundled k0 drawable, each decoded to fit the current screen bounds.
	 */
	private Bitmap loadBackgroundBitmap() {
		Bitmap bitmap;
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File dir = cw.getDir("profile", Context.MODE_PRIVATE);
		if (!dir.exists()) {
			dir.mkdir();
		}
		File f = new File(dir, "backimage.JPEG");
		if (f.exists()) {
			bitmap = BitmapDecoder.decodeSampledFile(f, screenWidth, screenHeight);
		} else {
			bitmap = BitmapDecoder.decodeSampledResource(this, R.drawable.k0, screenWidth,
					screenHeight);
		}
		return bitmap;
	}

	public void updateDateTime() {
		// The time-format preference is stored as a string; "0" or a missing value means 12-hour,
		// any other number 24-hour, and non-numeric text makes parseInt throw.
		int choice = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getString(getString(R.string.preferences_timeformat_key),"0"));
		// Full weekday name, full month name and two-digit day, with a trailing space, in the
		// default locale.
		String showdate = new SimpleDateFormat("EEEE, MMMM dd ").format(new Date());
		dateText.setText(showdate);
		// At 14:05, choice 0 shows "02:05" with no AM/PM marker, while any other choice shows
		// "14:05".
		if (choice == 0) {
			SimpleDateFormat s = new SimpleDateFormat("hh:mm");
			Calendar c = Calendar.getInstance();
			timeText.setText("" + s.format(c.getTime()));
		} else {
			SimpleDateFormat s = new SimpleDateFormat("HH:mm");
			Calendar c = Calendar.getInstance();
			timeText.setText("" + s.format(c.getTime()));
		}
	}
	// Functions changes according to signal strength
	public void setSignalIcon(View v, int level) {
		// A missing SIM shows the no-SIM icon whatever level is passed.
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			v.setBackgroundResource(R.drawable.nosim);
		} else {
			// Maps the level to five bands: 15 and above five bars, 10 to 14 four, 7 to 9 three, 5
			// and 6 two, anything lower one; for example level 8 shows signalbar3.
			if (level >= 15) {
				v.setBackgroundResource(R.drawable.signalbar5);
			} else if (level >= 10 && level < 15) {
				v.setBackgroundResource(R.drawable.signalbar4);
			} else if (level >= 7 && level < 10) {
				v.setBackgroundResource(R.drawable.signalbar3);
			} else if (level >= 5 && level < 7) {
				v.setBackgroundResource(R.drawable.signalbar2);
			} else {
				v.setBackgroundResource(R.drawable.signalbar1);
			}
		}
	}
	public void updateOperatorName() {
		String operatorName = ((TelephonyManager) context.getSystemService(TELEPHONY_SERVICE))
				.getNetworkOperatorName();
		// Shows the network operator name, or clears the label when the name is empty.
		if (operatorName.length() > 0) {
			providerText.setText("" + operatorName);
		} else {
			providerText.setText("");
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		// The service is only started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Also unregisters the time-tick receiver and stops both telephony listeners; the
		// timeTickReceiver and telephonyManager fields stay null when initialisation never reached
		// them, which those two checks cover.
		if(batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
		}
		if(timeTickReceiver != null) {
			unregisterReceiver(timeTickReceiver);
		}
		if(telephonyManager != null) {
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A later start, such as another screen-off while the overlay is shown, keeps it.
		if (windowManager == null)
			initLockScreen();
		// Uses Service's default start result.
		return super.onStartCommand(intent, flags, startId);
	}
}
