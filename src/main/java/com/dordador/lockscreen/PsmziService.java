/*
 * Runs a PIN lock screen as a full-screen system overlay owned by a started service. The first
 * onStartCommand inflates the layout, reads preferences, registers battery, time-tick,
 * signal-strength and call-state listeners, and adds the view to the window manager. addDigit and
 * removeDigit keep pinEntered and the four dot images in step. When the fourth digit arrives, the
 * entry is compared with the stored PinValue. A match plays a sound, vibrates, sends
 * FinishLockScreenBlackAct, stops the service and kills the process. A mismatch shakes the dots
 * and clears the entry. The public static fields hold the overlay view and the service for other
 * classes, and the update methods redraw the clock, carrier name and status icons.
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

public class PsmziService extends Service {
	
	/**
	 * Inflated in setupLockScreen and set back to null in addDigit once the view has been removed
	 * after a correct PIN.
	 */
	public static RelativeLayout lockScreenView;
	/**
	 * Set to this service at the start of setupLockScreen, so it is null until the first start;
	 * addDigit reads preferences and system services through it.
	 */
	public static Context appContext;
	public static PsmziService instance;
	private ImageView backgroundImage;
	/**
	 * Created with the service itself, so it exists before setup and onDestroy can always
	 * unregister it.
	 */
	private BroadcastReceiver batteryReceiver = new PsmziBatteryReceiver(this);
	private ImageView wifiIcon;
	private TextView providerText;
	TextView batteryText;
	private Button pinButtonDelete;
	private ImageView pinButtonCancel;
	private ImageView pinButton1;
	private ImageView pinButton2;
	private ImageView pinButton3;
	private ImageView pinButton4;
	private ImageView pinButton5;
	private ImageView pinButton6;
	private ImageView pinButton7;
	private ImageView pinButton8;
	private ImageView pinButton9;
	private ImageView pinButton0;
	private ImageView pinStep1;
	private ImageView pinStep2;
	private ImageView pinStep3;
	private ImageView pinStep4;
	
	boolean isActive = true;
	
	boolean lockEnabled = true;
	
	/**
	 * These defaults are replaced by the real display size during setup, before the background
	 * bitmap is sampled to them.
	 */
	public static int screenHeight = 800;
	public static int screenWidth = 480;
	
	int batteryLevel = 0;
	/**
	 * Holds the digits typed so far, from zero to four characters; it is emptied on a wrong PIN.
	 */
	String pinEntered = "";
	
	PsmziSignalStrengthListener signalListener;
	TelephonyManager telephonyManager;
	/**
	 * Assigned only just before the overlay is added. onStartCommand treats null as "not set up
	 * yet", so a setup that returns early is tried again on the next start.
	 */
	WindowManager windowManager;
	
	private AppCstVar appState;
	private SharedPreferences lockPrefs;
	private SharedPreferences.Editor prefsEditor;
	private SharedPreferences defaultPrefs;
	
	private AudioManager audioManager;
	/**
	 * Read from the "sound_enable" preference, true by default; it controls the unlock sound
	 * together with silentMode.
	 */
	private boolean soundEnabled;
	/**
	 * True when the ringer was silent or vibrate when setup ran. The ringer mode is sampled only
	 * once, not rechecked later.
	 */
	private boolean silentMode;
	
	/**
	 * Created during setup, then released and recreated for each correct PIN entry before it is
	 * played.
	 */
	private MediaPlayer slideSound;
	
	private TextView dateText;
	private TextView timeText;
	private BroadcastReceiver timeTickReceiver;
	
	private PhoneStateListener callStateListener;
	
	/**
	 * Drops the last digit, where length is the current PIN length. For length 4, 3 or 2 it keeps
	 * the first length-1 digits, and length 1 clears the PIN and blanks all four dots. Any other
	 * length leaves the PIN unchanged. The dots are then redrawn to match what remains, so "123"
	 * with length 3 becomes "12" with two filled dots.
	 */
	final void removeDigit(int length) {
		
		// substring(0, length - 1) needs pinEntered to hold at least length - 1 characters, so
		// callers pass the current PIN length.
		if (length == 4)
			pinEntered = pinEntered.substring(0, length - 1);
		else if (length == 3)
			pinEntered = pinEntered.substring(0, length - 1);
		else if (length == 2)
			pinEntered = pinEntered.substring(0, length - 1);
		else if (length == 1) {
			pinEntered = "";
			pinStep1.setImageResource(R.drawable.esb);
			pinStep2.setImageResource(R.drawable.esb);
			pinStep3.setImageResource(R.drawable.esb);
			pinStep4.setImageResource(R.drawable.esb);
		}
		// An empty PIN matches none of these branches, so the blanking done above for length 1 is
		// what clears the dots.
		if (pinEntered.length() == 1) {
			
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.esb);
			pinStep3.setImageResource(R.drawable.esb);
			pinStep4.setImageResource(R.drawable.esb);
			
		} else if (pinEntered.length() == 2) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.esb);
			pinStep4.setImageResource(R.drawable.esb);
		} else if (pinEntered.length() == 3) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.es);
			pinStep4.setImageResource(R.drawable.esb);
		} else if (pinEntered.length() == 4) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.es);
			pinStep4.setImageResource(R.drawable.es);
		}
	}
	
	/**
	 * Picks the battery drawable from the level and the scale. The thresholds are quarters of the
	 * scale, using integer division. With a scale of 100 they are 25, 50 and 75, so level 30 shows
	 * battery50 and level 80 shows battery100. Any non-zero isPlugged shows the charging icon
	 * whatever the level.
	 */
	final void updateBatteryIcon(View batteryIcon, int currentLevel, int isPlugged, int scale) {
		int icon = -1;
		
		int battery20 = scale / 4;
		int battery50 = battery20 * 2;
		int battery75 = battery20 * 3;

		if (isPlugged == 0) {
			
			if (currentLevel <= battery20)
				icon = R.drawable.battery20;

			else if (currentLevel <= battery50 & currentLevel > battery20)
				icon = R.drawable.battery50;

			else if (currentLevel <= battery75 & currentLevel > battery50)
				icon = R.drawable.battery75;

			else
				icon = R.drawable.battery100;

		} else
			icon = R.drawable.battery_charging;

		// Sets the view's background, not an image source, so the same view type as in
		// updateSignalIcon works here.
		batteryIcon.setBackgroundResource(icon);
	}
	
	/**
	 * Appends one digit as decimal text and redraws the dots. pinEntered never reaches five
	 * characters, because at four it is either accepted, ending the process, or reset to empty.
	 */
	final void addDigit(int digit) {
		
		pinEntered = pinEntered + digit;
		if (pinEntered.length() == 1) {
			
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.esb);
			pinStep3.setImageResource(R.drawable.esb);
			pinStep4.setImageResource(R.drawable.esb);
			
		} else if (pinEntered.length() == 2) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.esb);
			pinStep4.setImageResource(R.drawable.esb);
		} else if (pinEntered.length() == 3) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.es);
			pinStep4.setImageResource(R.drawable.esb);
		} else if (pinEntered.length() == 4) {
			pinStep1.setImageResource(R.drawable.es);
			pinStep2.setImageResource(R.drawable.es);
			pinStep3.setImageResource(R.drawable.es);
			pinStep4.setImageResource(R.drawable.es);
			// The PIN is read fresh on each four-digit attempt from the private preferences named
			// after StartActivity.packageName, under "PinValue" with an empty default.
			SharedPreferences pinPref = appContext.getSharedPreferences(StartActivity.packageName,
					Context.MODE_PRIVATE);
			String pinValue = pinPref.getString("PinValue", "");
			
			// An empty stored PIN never matches, so with no PIN saved every entry is rejected. For
			// digit strings equalsIgnoreCase compares the same as equals.
			if (pinValue.length() > 0 && pinEntered.equalsIgnoreCase(pinValue)) {
				// The sound plays only if it is enabled and the ringer was neither silent nor
				// vibrate when the settings were loaded.
				if (soundEnabled && !silentMode) {
					if (slideSound != null)
						slideSound.release();
					slideSound = MediaPlayer.create(appContext, R.raw.slidesound);
					slideSound.start();
				}
				// Vibration on success depends on the "vbtn" preference, true by default. The
				// failure vibration below ignores that preference.
				if (pinPref.getBoolean("vbtn", true)) {
					final Vibrator vibrator = (Vibrator) appContext.getSystemService(
							Context.VIBRATOR_SERVICE);
					vibrator.vibrate(200);
				}
				// Sent through the local broadcast manager, so only receivers registered with it
				// in this app's process receive the action.
				android.support.v4.content.LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("FinishLockScreenBlackAct"));
				stopForeground(true);
				this.stopSelf();
				android.os.Process.killProcess(android.os.Process.myPid());
				// A failure to remove the overlay is only logged, so the rest of the unlock path
				// still runs.
				try {
					windowManager.removeView(lockScreenView);
				} catch (Exception e) {
					Log.i("Stop mOverlay", "cant stop mOverlay");
				}
				if (lockScreenView != null) {
					WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
					windowManager.removeView(lockScreenView);
					lockScreenView = null;
				}
			} else {
				// On a wrong PIN the dot group plays the errorpasscode animation, the entry and
				// all four dots are reset, and the device vibrates for 200 ms.
				final Animation vibrate = AnimationUtils.loadAnimation(this.getApplicationContext(),
						R.anim.errorpasscode);
				lockScreenView.findViewById(R.id.pin_step_group).startAnimation(vibrate);
				pinEntered = "";
				pinStep1.setImageResource(R.drawable.esb);
				pinStep2.setImageResource(R.drawable.esb);
				pinStep3.setImageResource(R.drawable.esb);
				pinStep4.setImageResource(R.drawable.esb);
				final Vibrator vibrator = (Vibrator) appContext.getSystemService(
						Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200);
			}
		}
	}
	
	/**
	 * Builds the full-screen overlay and binds its views and listeners. It also registers the
	 * battery and time-tick receivers and the phone listeners, then adds the view to the window.
	 * This runs on the first onStartCommand. addDigit and removeDigit depend on the pinStep views
	 * assigned here.
	 */
	private void setupLockScreen() {
		appContext = this;
		instance = this;
		// A full-screen system-error window with flags to show over the keyguard, dismiss it and
		// lay out over the whole screen. RGBA_8888 keeps the alpha channel.
		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_FULLSCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.RGBA_8888);
		localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		LayoutInflater localLayoutInflater;
		if (appContext == null)
			Log.i("ctx is null", "ctx is null");
		else {
			// If the inflater cannot be obtained, nothing has been built and windowManager stays
			// null, so the next start retries the whole setup.
			try {
				localLayoutInflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			} catch (Exception e) {
				return;
			}
			lockScreenView = (RelativeLayout) localLayoutInflater.inflate(R.layout.mziscreen, null);
			
			// The cast needs the application class to be AppCstVar; any other class throws
			// ClassCastException here.
			appState = (AppCstVar) getApplicationContext();

			// Get Screen Dimensions
			DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
			// Read before loadBackgroundBitmap, which samples the background to these sizes.
			screenHeight = displayMetrics.heightPixels;
			screenWidth = displayMetrics.widthPixels;
			
			// Prefs
			lockPrefs = getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			// The "lockscreenisrunning" flag is written with commit, so it is on disk before setup
			// continues.
			prefsEditor = lockPrefs.edit();
			prefsEditor.putBoolean("lockscreenisrunning", true);
			prefsEditor.commit();
			
			// Setup Wireless Carrier
			providerText = (TextView) lockScreenView.findViewById(R.id.textprovider);
			
			// Wi-Fi indicator
			wifiIcon = (ImageView) lockScreenView.findViewById(R.id.imgwifi);
			
			dateText = (TextView) lockScreenView.findViewById(R.id.date);

			timeText = (TextView) lockScreenView.findViewById(R.id.timeDisplay);
			// Colours come from "dcolor_Text" and "tcolor_Text" in the lock preferences, white
			// when they are unset.
			dateText.setTextColor(lockPrefs.getInt("dcolor_Text", Color.WHITE));
			timeText.setTextColor(lockPrefs.getInt("tcolor_Text", Color.WHITE));
			
			appContext.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);

			defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			// Battery receiver
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			// Signal receiver
			signalListener = new PsmziSignalStrengthListener(this);
			telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			// Signal-strength updates go to signalListener until onDestroy switches it to
			// LISTEN_NONE.
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			
			ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			
			// The Wi-Fi state is read once here; this class does not refresh the icon afterwards.
			if (mWifi.isConnected()) {
				wifiIcon.setVisibility(View.VISIBLE);
				wifiIcon.setBackgroundResource(R.drawable.wifi);
			} else {
				wifiIcon.setVisibility(View.GONE);
			}
			
			// ACTION_TIME_TICK arrives once a minute and must be registered at runtime. The clock
			// is also drawn right after registration, so it is not blank until the first tick.
			timeTickReceiver = new PsmziTimeTickReceiver(this);
			registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
			
			// Draw clock
			updateDateTime();
			
			// Set Carrier text
			updateOperatorName();
			
			slideSound = MediaPlayer.create(this, R.raw.slidesound);
			
			audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
			// Reset before loadSoundSettings, which can only set it to true.
			silentMode = false;
			
			backgroundImage = (ImageView) lockScreenView.findViewById(R.id.surfaceview);

			// The bitmap is chosen after the screen size is known so that it is sampled for this
			// display.
			backgroundImage.setImageBitmap(loadBackgroundBitmap());

			pinButton0 = (ImageView) lockScreenView.findViewById(R.id.pbtn0);
			pinButtonCancel = (ImageView) lockScreenView.findViewById(R.id.pbtnC);
			pinButtonDelete = (Button) lockScreenView.findViewById(R.id.pbtnD);
			pinButton1 = (ImageView) lockScreenView.findViewById(R.id.pbtn1);
			pinButton2 = (ImageView) lockScreenView.findViewById(R.id.pbtn2);
			pinButton3 = (ImageView) lockScreenView.findViewById(R.id.pbtn3);
			pinButton4 = (ImageView) lockScreenView.findViewById(R.id.pbtn4);
			pinButton5 = (ImageView) lockScreenView.findViewById(R.id.pbtn5);
			pinButton6 = (ImageView) lockScreenView.findViewById(R.id.pbtn6);
			pinButton7 = (ImageView) lockScreenView.findViewById(R.id.pbtn7);
			pinButton8 = (ImageView) lockScreenView.findViewById(R.id.pbtn8);
			pinButton9 = (ImageView) lockScreenView.findViewById(R.id.pbtn9);
			pinStep1 = (ImageView) lockScreenView.findViewById(R.id.pspbtn1);
			pinStep2 = (ImageView) lockScreenView.findViewById(R.id.pspbtn2);
			pinStep3 = (ImageView) lockScreenView.findViewById(R.id.pspbtn3);
			pinStep4 = (ImageView) lockScreenView.findViewById(R.id.pspbtn4);
			
			pinButton0.setOnClickListener(new PsmziButton0Listener(this));
			pinButton1.setOnClickListener(new PsmziButton1Listener(this));
			pinButton2.setOnClickListener(new PsmziButton2Listener(this));
			pinButton3.setOnClickListener(new PsmziButton3Listener(this));
			pinButton4.setOnClickListener(new PsmziButton4Listener(this));
			pinButton5.setOnClickListener(new PsmziButton5Listener(this));
			pinButton6.setOnClickListener(new PsmziButton6Listener(this));
			pinButton7.setOnClickListener(new PsmziButton7Listener(this));
			pinButton8.setOnClickListener(new PsmziButton8Listener(this));
			pinButton9.setOnClickListener(new PsmziButton9Listener(this));
			pinButtonDelete.setOnClickListener(new PsmziBackspaceListener(this));
			pinButtonCancel.setOnClickListener(new PsmziNoOpListener(this));
			
			// This must run after audioManager is assigned above, because it reads the ringer mode
			// through it.
			loadSoundSettings();

			// Attach the view to the window
			windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
			// Once this succeeds the overlay is visible, and a non-null windowManager makes
			// onStartCommand skip setup from then on.
			windowManager.addView(lockScreenView, localLayoutParams);

			// Call-state updates go to this listener. onDestroy unregisters it through the
			// telephonyManager field, which is the same system service.
			callStateListener = new PsmziCallStateListener(this);
			final TelephonyManager telephony = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}

	/**
	 * Both soundEnabled and silentMode are read once during setup, so changes made later reach
	 * this service only through a new setup.
	 */
	private void loadSoundSettings() {
		SharedPreferences preferences = null;
		
		preferences = getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
		
		soundEnabled = preferences.getBoolean("sound_enable", true);
		
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
				|| audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
			this.silentMode = true;
		}
	}
	
	/**
	 * Uses a user-chosen image from the app-private "profile" directory when it exists. Otherwise
	 * the bundled k0 drawable is used, and both are decoded with the screen size as the target.
	 */
	private Bitmap loadBackgroundBitmap() {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		
		File directory = cw.getDir("profile", Context.MODE_PRIVATE);
		
		if (!directory.exists()) {
			directory.mkdir();
		}
		File filePath = new File(directory, "backimage.JPEG");
		if (filePath.exists()) {
			return BitmapDecoder.decodeSampledFile(filePath, screenWidth, screenHeight);
			
		} else {
			return BitmapDecoder.decodeSampledResource(this, R.drawable.k0, screenWidth, screenHeight);
		}
	}
	
	/**
	 * The time format comes from the default preferences: "0", also the default, selects 12-hour
	 * text without AM/PM, and any other number selects 24-hour text. At 15:05 the time reads
	 * "03:05" and "15:05". A non-numeric value makes parseInt throw.
	 */
	public void updateDateTime() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String timeformat = sharedPreferences.getString(getString(R.string.preferences_timeformat_key), "0");
		int hFormat = Integer.parseInt(timeformat);
		
		// The pattern uses the default locale and keeps a trailing space, giving text such as
		// "Monday, March 04 ".
		SimpleDateFormat dfDate = new SimpleDateFormat("EEEE, MMMM dd ");
		Date date = new Date();
		String todayDate = dfDate.format(date);

		dateText.setText(todayDate);
		
		if (hFormat == 0) {
			SimpleDateFormat df = new SimpleDateFormat("hh:mm");
			Calendar cal = Calendar.getInstance();
			timeText.setText("" + df.format(cal.getTime()));
		} else {
			SimpleDateFormat df = new SimpleDateFormat("HH:mm");
			Calendar cal = Calendar.getInstance();
			timeText.setText("" + df.format(cal.getTime()));
		}
		
	}
	
	/**
	 * No SIM shows the nosim icon. Otherwise the strength maps to bars: 15 and up gives 5, 10–14
	 * gives 4, 7–9 gives 3, 5–6 gives 2, and anything lower gives 1, so 12 shows signalbar4.
	 */
	public void updateSignalIcon(View signalView, int signalStrength) {
		if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			signalView.setBackgroundResource(R.drawable.nosim);
		} else
			signalView.setBackgroundResource(signalStrength >= 15 ? R.drawable.signalbar5
					: (signalStrength >= 10 && signalStrength < 15) ? R.drawable.signalbar4
							: (signalStrength >= 7 && signalStrength < 10) ? R.drawable.signalbar3
									: (signalStrength >= 5 && signalStrength < 7) ? R.drawable.signalbar2
											: R.drawable.signalbar1);
	}
	
	/**
	 * Shows the current network operator name; an empty name leaves the carrier text blank.
	 */
	public void updateOperatorName() {
		final TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm.getNetworkOperatorName();
		if (operator.length() > 0) {
			providerText.setText("" + operator);
		} else {
			providerText.setText("");
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so no binder is offered.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	/**
	 * timeTickReceiver is null when setup stopped before registering it, and telephonyManager when
	 * it stopped before the phone listeners. batteryReceiver is never null.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (batteryReceiver != null) {
			unregisterReceiver(batteryReceiver);
		}
		
		if (timeTickReceiver != null) {
			unregisterReceiver(timeTickReceiver);
		}
		if (telephonyManager != null) {
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
			telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		}
	}
	
	/**
	 * The first start builds the overlay. A later start, such as another screen-off while it is
	 * shown, keeps it. The base class's default restart policy is returned.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (windowManager == null)
			setupLockScreen();
		return super.onStartCommand(intent, flags, startId);
	}
}
