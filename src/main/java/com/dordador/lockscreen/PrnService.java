/*
 * Runs a lock screen as a system-level overlay window. On the first start it inflates the layout,
 * sets the user's colours and background image, and wires receivers and listeners that keep the
 * battery, signal, clock and carrier readouts current. Helper classes are handed this instance and
 * call back into enterDigit, deleteDigit and the update methods. Unlocking by PIN plays feedback,
 * broadcasts a finish request, stops the service and ends the process. onDestroy undoes the
 * registrations that showLockScreen made.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Service that adds the pattern lock view as a full-screen WindowManager overlay and unlocks when
 * the stored pattern is drawn or the stored 4-digit PIN is entered. The static instance, lockView
 * and appContext are set in showLockScreen and read elsewhere through PrnService.
 */
public class PrnService extends Service {
	public static PrnService instance = null;
	public static RelativeLayout lockView = null;
	public static Context appContext = null;
	boolean isLocked = true, isRunning = true;
	/**
	 * Fallback size in pixels, used only until showLockScreen replaces it with the real display
	 * metrics; loadBackgroundImage reads these values as its sampling target.
	 */
	public static int screenHeight = 800, screenWidth = 480;
	TextView batteryText;
	private TextView operatorText;
	private ImageView wifiIcon;
	private TextView dateText, timeText;
	private PhoneStateListener serviceStateListener;
	WindowManager windowManager;
	private CallFromScreen patternView;
	private Button button1, button2, button3, button4, button5, button6,
			button7, button8, button9, button0, clearButton, deleteButton;
	private ImageView backgroundView;
	boolean silentMode, soundEnabled;
	private AudioManager audioManager;
	PrnSignalListener signalListener;
	TelephonyManager telephonyManager;
	MediaPlayer slideSound;
	int batteryLevel = 0;
	/**
	 * Digits typed so far. enterDigit resets it to empty or ends the process once it reaches four
	 * characters, so between calls it holds zero to three digits.
	 */
	String enteredPin = "";
	private AppCstVar appState;
	/**
	 * prefs is the private file named by StartActivity.packageName, which holds colours, the PIN
	 * and the sound flags; defaultPrefs is the app's default preference file.
	 */
	private SharedPreferences prefs, defaultPrefs;
	private SharedPreferences.Editor prefsEditor;
	private BroadcastReceiver timeTickReceiver;
	/**
	 * Created with the instance, so it is never null, but it receives nothing until showLockScreen
	 * registers it for battery broadcasts.
	 */
	private BroadcastReceiver batteryReceiver = new PrnBatteryReceiver(this);

	/**
	 * The caller passes the current PIN length: for 2 to 4 the last character is cut, so "472"
	 * with 3 becomes "47", and 1 empties the string. Any other count, including 0, leaves the PIN
	 * as it is.
	 */
	final void deleteDigit(int pressCount) {
		if (pressCount == 4)
			enteredPin = enteredPin.substring(0, pressCount - 1);
		else if (pressCount == 3)
			enteredPin = enteredPin.substring(0, pressCount - 1);
		else if (pressCount == 2)
			enteredPin = enteredPin.substring(0, pressCount - 1);
		else if (pressCount == 1)
			enteredPin = "";
	}

	/**
	 * Picks a quarter-based icon from level relative to maxLevel, using integer division. With
	 * maxLevel 100 the divider is 25: level 20 gives battery20, 40 gives battery50, 70 gives
	 * battery75 and 80 gives battery100.
	 */
	final void updateBatteryIcon(View battView, int level,
			int chargePlug, int maxLevel) {

		int divider = maxLevel / 4;

		// A chargePlug of zero means not plugged in; any other value shows the charging icon
		// whatever the level.
		if (chargePlug == 0) {

			if (level <= divider) {
				battView.setBackgroundResource(R.drawable.battery20);
			} else if (level <= divider * 2 && level > divider) {
				battView.setBackgroundResource(R.drawable.battery50);
			} else if (level <= divider * 3
					&& level > divider * 2) {
				battView.setBackgroundResource(R.drawable.battery75);
			} else {
				battView.setBackgroundResource(R.drawable.battery100);
			}

		} else {
			battView.setBackgroundResource(R.drawable.battery_charging);
		}
	}

	/**
	 * Appends one digit and checks only when exactly four are held, so a PIN is judged every
	 * fourth press. An empty stored PinValue can never match, so PIN unlocking stays off until a
	 * PIN is saved.
	 */
	final void enterDigit(int digit) {
		enteredPin = enteredPin + digit;

		if (enteredPin.length() == 4) {

			String passCode;
			SharedPreferences sharedPreferences = PrnService.appContext
					.getSharedPreferences(StartActivity.packageName,
							Context.MODE_PRIVATE);
			passCode = sharedPreferences.getString("PinValue", "");
			if (passCode.length() > 0 && enteredPin.equalsIgnoreCase(passCode)) {
				// Sound plays only when enabled in settings and the ringer is not silent or
				// vibrate. The old player is released before a new one is made, so only one is
				// held at a time.
				if (soundEnabled && !silentMode) {
					if (slideSound != null)
						slideSound.release();
					slideSound = MediaPlayer.create(PrnService.appContext,
							R.raw.slidesound);
					slideSound.start();
				}
				// Vibration on success can be switched off with "vbtn" and is on by default; the
				// failure vibration below ignores that setting.
				boolean vbtn = sharedPreferences.getBoolean("vbtn", true);
				if (vbtn) {
					((Vibrator) PrnService.appContext
							.getSystemService(Context.VIBRATOR_SERVICE))
							.vibrate(200);
				}
				// Asks any local receiver listening for this action to finish before the service
				// stops itself and its process.
				LocalBroadcastManager.getInstance(this).sendBroadcast(
						new Intent("FinishLockScreenBlackAct"));
				stopForeground(true);
				stopSelf();
				android.os.Process.killProcess(android.os.Process.myPid());
				try {

					windowManager.removeView(PrnService.lockView);
				} catch (Exception e) {
					Log.i("Stop mOverlay", "cant stop mOverlay");
				}

				if (PrnService.lockView != null) {
					((WindowManager) getSystemService(WINDOW_SERVICE))
							.removeView(PrnService.lockView);

					// Clearing the shared reference keeps other code from touching a view that is
					// no longer attached.
					PrnService.lockView = null;
				}
			} else {
				// A wrong PIN hides the digit entry panel, shows the key layout again and clears
				// the digits, so the next attempt starts from an empty PIN.
				PrnService.lockView.findViewById(R.id.key_layout)
						.setVisibility(View.VISIBLE);
				PrnService.lockView.findViewById(R.id.pass_layout)
						.setVisibility(View.GONE);
				enteredPin = "";
				((Vibrator) PrnService.appContext
						.getSystemService(Context.VIBRATOR_SERVICE))
						.vibrate(200);
			}

		}
	}

	private void showLockScreen() {
		PrnService.appContext = this;
		instance = this;
		// Full-screen system overlay that stays over the keyguard and dismisses it. Portrait
		// orientation and top-centre gravity are set on it before it is added.
		final WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.RGBA_8888);

		localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

		if (PrnService.appContext == null) {
			Log.i("ctx is null", "ctx is null");

		} else {
			LayoutInflater layoutInflater;
			try {
				layoutInflater = (LayoutInflater) PrnService.appContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
				return;
			}
			lockView = (RelativeLayout) layoutInflater.inflate(
					R.layout.gfdlocker, null);
			appState = ((AppCstVar) getApplicationContext());
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Must run before loadBackgroundImage, which decodes the image down to this size.
			screenHeight = metrics.heightPixels;
			screenWidth = metrics.widthPixels;
			patternView = (CallFromScreen) lockView.findViewById(R.id.pview);
			prefs = getSharedPreferences(StartActivity.packageName,
					Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();
			// commit writes synchronously, so the running flag is stored before the overlay
			// appears.
			prefsEditor.putBoolean("lockscreenisrunning", true);
			prefsEditor.commit();
			operatorText = (TextView) lockView.findViewById(R.id.textprovider);
			wifiIcon = (ImageView) lockView.findViewById(R.id.imgwifi);
			dateText = (TextView) lockView.findViewById(R.id.date);
			timeText = (TextView) lockView.findViewById(R.id.timeDisplay);
			dateText.setTextColor(prefs.getInt("dcolor_Text", Color.WHITE));
			timeText.setTextColor(prefs.getInt("tcolor_Text", Color.WHITE));
			final SharedPreferences sharedPreferences = PrnService.appContext
					.getSharedPreferences(StartActivity.packageName,
							Context.MODE_PRIVATE);
			defaultPrefs = PreferenceManager
					.getDefaultSharedPreferences(getBaseContext());
			// Starts battery-change callbacks; Android sends the current battery state to a
			// receiver as soon as it registers for this sticky broadcast, so the icon fills in at
			// once.
			registerReceiver(this.batteryReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
			signalListener = new PrnSignalListener(this);
			telephonyManager = (TelephonyManager) this
					.getSystemService(TELEPHONY_SERVICE);
			this.telephonyManager.listen(this.signalListener,
					PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Wi-Fi state is read once here to set the icon.
			if (info.isConnected()) {
				wifiIcon.setVisibility(View.VISIBLE);
				wifiIcon.setBackgroundResource(R.drawable.wifi);
			} else {
				wifiIcon.setVisibility(View.GONE);
			}
			timeTickReceiver = new PrnTimeTickReceiver(this);
			registerReceiver(this.timeTickReceiver, new IntentFilter(
					Intent.ACTION_TIME_TICK));
			// ACTION_TIME_TICK fires only when the minute changes, so the clock and carrier are
			// filled in at once rather than waiting for the first tick.
			updateDateTime();
			updateOperatorName();
			slideSound = MediaPlayer.create(this, R.raw.slidesound);
			audioManager = ((AudioManager) PrnService.appContext
					.getSystemService(Context.AUDIO_SERVICE));
			// Reset before readSoundSettings, which can only set the flag to true; audioManager
			// has to be assigned first because that method reads the ringer mode from it.
			silentMode = false;
			backgroundView = (ImageView) lockView.findViewById(R.id.surfaceview);
			backgroundView.setImageBitmap(this.loadBackgroundImage());
			patternView.setCBack(new PrnPatternListener(this, sharedPreferences));

			button0 = (Button) lockView.findViewById(R.id.pbtn0);
			clearButton = (Button) lockView.findViewById(R.id.pbtnC);
			deleteButton = (Button) lockView.findViewById(R.id.pbtnD);
			button1 = (Button) lockView.findViewById(R.id.pbtn1);
			button2 = (Button) lockView.findViewById(R.id.pbtn2);
			button3 = (Button) lockView.findViewById(R.id.pbtn3);
			button4 = (Button) lockView.findViewById(R.id.pbtn4);
			button5 = (Button) lockView.findViewById(R.id.pbtn5);
			button6 = (Button) lockView.findViewById(R.id.pbtn6);
			button7 = (Button) lockView.findViewById(R.id.pbtn7);
			button8 = (Button) lockView.findViewById(R.id.pbtn8);
			button9 = (Button) lockView.findViewById(R.id.pbtn9);
			// Every digit, clear and delete button takes the same stored "Number_Color", with
			// white as the default.
			button0.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			clearButton.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			deleteButton.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button1.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button2.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button3.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button4.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button5.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button6.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button7.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button8.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button9.setTextColor(prefs.getInt("Number_Color", Color.WHITE));
			button0.setOnClickListener(new PrnDigit0Listener(this));
			button1.setOnClickListener(new PrnDigit1Listener(this));
			button2.setOnClickListener(new PrnDigit2Listener(this));
			button3.setOnClickListener(new PrnDigit3Listener(this));
			button4.setOnClickListener(new PrnDigit4Listener(this));
			button5.setOnClickListener(new PrnDigit5Listener(this));
			button6.setOnClickListener(new PrnDigit6Listener(this));
			button7.setOnClickListener(new PrnDigit7Listener(this));
			button8.setOnClickListener(new PrnDigit8Listener(this));
			button9.setOnClickListener(new PrnDigit9Listener(this));
			deleteButton.setOnClickListener(new PrnBackspaceListener(this));
			clearButton.setOnClickListener(new PrnEmptyClickListener(this));
			this.readSoundSettings();

			lockView.findViewById(R.id.imgbackup).setOnClickListener(
					new PrnShowPassListener(this));
			windowManager = (WindowManager) PrnService.appContext
					.getSystemService(WINDOW_SERVICE);
			// The view is added only after every child is set up and every listener is attached,
			// so the overlay is complete when it first appears.
			windowManager.addView(lockView, localLayoutParams);
			// Call-state callbacks begin only after the overlay is in the window.
			serviceStateListener = new PrnCallStateListener(this);
			((TelephonyManager) this.getSystemService(TELEPHONY_SERVICE))
					.listen(serviceStateListener,
							PhoneStateListener.LISTEN_CALL_STATE);

		}

	}

	/**
	 * The sound setting defaults to on. Either the silent or the vibrate ringer mode counts as
	 * silent, and the flag is never cleared here.
	 */
	private void readSoundSettings() {
		soundEnabled = getSharedPreferences(StartActivity.packageName,
				Context.MODE_PRIVATE).getBoolean("sound_enable", true);
		if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			this.silentMode = true;
		}
	}

	/**
	 * A saved "backimage.JPEG" in the app's private "profile" directory takes priority; otherwise
	 * the bundled k0 drawable is used. Both are sampled to the current screen size.
	 */
	private Bitmap loadBackgroundImage() {
		final ContextWrapper contextWrapper = new ContextWrapper(
				getApplicationContext());
		final File directory = contextWrapper.getDir("profile", Context.MODE_PRIVATE);
		if (!directory.exists()) {
			directory.mkdir();
		}
		final File file = new File(directory, "backimage.JPEG");
		if (file.exists()) {
			return BitmapDecoder.decodeSampledFile(file, screenWidth,
					screenHeight);
		}
		return BitmapDecoder.decodeSampledResource(this,
				R.drawable.k0, screenWidth, screenHeight);
	}

	

	/**
	 * Called once from showLockScreen and on each time-tick broadcast. The date line keeps a
	 * trailing space from its pattern.
	 */
	public void updateDateTime() {

		// set time format (12 or 24 hours)
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// A stored "0", or no value at all, selects 12-hour time; any other number selects
		// 24-hour. A value that is not a number makes parseInt throw.
		int timePref = Integer.parseInt(prefs.getString(
				getString(R.string.preferences_timeformat_key), "0"));

		SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");
		Date resultdate = new Date(System.currentTimeMillis());
		dateText.setText(sdf.format(resultdate));

		if (timePref == 0) {
			// 12-hour format with no AM/PM marker, so 14:05 shows as "02:05"; the other branch
			// shows "14:05".
			SimpleDateFormat sdf_time = new SimpleDateFormat("hh:mm");
			Calendar c = Calendar.getInstance();

			timeText.setText("" + sdf_time.format(c.getTime()));
		} else {
			SimpleDateFormat sdf_time = new SimpleDateFormat("HH:mm");
			Calendar c = Calendar.getInstance();
			timeText.setText("" + sdf_time.format(c.getTime()));
		}

	}

	/**
	 * An absent SIM shows the no-SIM icon before strength is considered. Thresholds: 15 and above
	 * gives five bars, 10-14 four, 7-9 three, 5-6 two, and anything lower one.
	 */
	public void updateSignalIcon(View signalView, int signalStrength) {

		// The SIM check comes first, so an absent card shows the no-SIM icon even when strength is
		// high.
		int simState = telephonyManager.getSimState();
		if (simState == TelephonyManager.SIM_STATE_ABSENT) {
			signalView.setBackgroundResource(R.drawable.nosim);
		} else if (signalStrength >= 15) {
			signalView.setBackgroundResource(R.drawable.signalbar5);
		} else if (signalStrength >= 10 && signalStrength < 15) {
			signalView.setBackgroundResource(R.drawable.signalbar4);
		} else if (signalStrength >= 7 && signalStrength < 10) {
			signalView.setBackgroundResource(R.drawable.signalbar3);
		} else if (signalStrength >= 5 && signalStrength < 7) {
			signalView.setBackgroundResource(R.drawable.signalbar2);
		} else {
			signalView.setBackgroundResource(R.drawable.signalbar1);// smallest
																	// signal
		}
	}

	public void updateOperatorName() {
		TelephonyManager telManager = (TelephonyManager) PrnService.appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		String provider = telManager.getNetworkOperatorName();
		// Both branches set the text, so an empty operator name clears any earlier label.
		if (provider.length() > 0) {
			operatorText.setText("" + provider);
		} else {
			operatorText.setText("");
		}

	}

	/**
	 * Returning null means the service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receivers and sets LISTEN_NONE so the telephony service stops calling
		// the signal and call-state listeners after the service is gone.
		if (batteryReceiver != null)
			unregisterReceiver(batteryReceiver);
		if (timeTickReceiver != null)
			unregisterReceiver(timeTickReceiver);
		if (telephonyManager != null) {
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
			telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// windowManager is assigned only near the end of showLockScreen, so if that method returns
		// early here the next start tries again.
		if (windowManager == null)
			showLockScreen();

		// Only the first start builds the overlay; a later one, such as another screen-off while
		// it is shown, keeps it. The default restart mode is returned.
		return super.onStartCommand(intent, flags, startId);
	}
}
