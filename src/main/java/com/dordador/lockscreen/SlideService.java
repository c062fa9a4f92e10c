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
import android.os.BatteryManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows the slide-to-unlock screen as a full-screen system overlay. Keeps its battery, clock,
 * operator and Wi-Fi indicators current while it is shown.
 */
public class SlideService extends Service {
	private SharedPreferences prefs, defaultPrefs;
    int batteryLevel = 0;
    private BroadcastReceiver batteryReceiver, timeTickReceiver;
    boolean soundEnabled;
    private SharedPreferences.Editor editor;
    private TextView operatorText, dateText, timeText;
    TextView batteryText;
    private ImageView wifiIcon;
    private AudioManager audioManager;
    boolean silentMode;
    private AppCstVar appState;
    /**
     * Static so listeners and other classes can reach the inflated overlay. Each showOverlay call
     * replaces it with a newly inflated layout.
     */
    public static RelativeLayout lockLayout;
    WindowManager windowManager;
    public static Context context;
    public static SlideService instance = null;
    private String pin = "";
    public static int screenHeight = 800,screenWidth = 480;
    SignalStrengthListener signalListener;
    TelephonyManager telephonyManager;
    MediaPlayer player;
    boolean mShow = true, isLock = true;
    private ImageView background;
  
    
    private PhoneStateListener serviceStateListener;  

    /**
     * The battery receiver is only created here. It is registered in showOverlay after lockLayout
     * exists, because onReceive reads views from lockLayout.
     */
    public SlideService() {
        super();
        batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                // Percentage from the battery broadcast, e.g. level 45 on scale 100 gives 45.
                // Integer division truncates, so 199 of 200 shows 99.
                batteryLevel = (level * 100) / scale;
                batteryText = (TextView) lockLayout.findViewById(R.id.txtbattery);
                batteryText.setText("" + batteryLevel + "%");
                setBatteryIcon(lockLayout.findViewById(R.id.imgbattery), level, plugged, scale);
            }};

    }

    /**
     * Non-zero plugged always shows the charging icon, whatever the level. Otherwise the icon is
     * picked by quarter of scale: with scale 100, p is 25, so 0–25 is battery20, 26–50 battery50,
     * 51–75 battery75 and above 75 battery100.
     */
    final void setBatteryIcon(View view, int level, int plugged, int scale) {
       int p = scale / 4;

        if (plugged == 0) {
            if (level <= p) {
                view.setBackgroundResource(R.drawable.battery20);
            } else if (level <= p * 2 && level > p) {
                view.setBackgroundResource(R.drawable.battery50);
            } else if (level <= p * 3 && level > p * 2) {
                view.setBackgroundResource(R.drawable.battery75);
            } else {
                view.setBackgroundResource(R.drawable.battery100);
            }
        } else {
            view.setBackgroundResource(R.drawable.battery_charging);
        }
    }

    /**
     * Builds the overlay and adds it as a window. This runs on the first start command only, so
     * a later one does not add another window.
     */
    private void showOverlay() {
        instance = this;
        context = this;
        // The system-error window type with the keyguard and show-when-locked flags lets the view
        // sit above the lock screen across the whole display.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.RGBA_8888);
        params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        LayoutInflater inflater = null;

        if (context == null) {
            Log.i("ctx is null", "ctx is null");
        } else {
            // If the inflater cannot be obtained, the method returns before any receiver or
            // listener is registered.
            try {
                inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
                return;
            }

            lockLayout = (RelativeLayout) inflater.inflate(R.layout.slidetounlock, null);

            appState = ((AppCstVar) getApplicationContext());

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;

            // Marks the lock screen as running in the package-named preferences. commit writes
            // synchronously, so the flag is stored before the window is added.
            prefs = getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.putBoolean("lockscreenisrunning", true);
            editor.commit();
            

            operatorText = (TextView) lockLayout.findViewById(R.id.textprovider);
           
            wifiIcon = (ImageView) lockLayout.findViewById(R.id.imgwifi);
           
            dateText = (TextView) lockLayout.findViewById(R.id.date);
            timeText = (TextView) lockLayout.findViewById(R.id.timeDisplay);

            dateText.setTextColor(prefs.getInt("dcolor_Text", Color.WHITE));
            timeText.setTextColor(prefs.getInt("tcolor_Text", Color.WHITE));
            SharedPreferences sharedPrefs = context
                    .getSharedPreferences(
                            StartActivity.packageName,
                            Context.MODE_PRIVATE);
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this
                    .getBaseContext());
               
                // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at
                // once and the battery text is filled without waiting for a change.
                registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            
            
            signalListener = new SignalStrengthListener(this);

            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

            ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo nfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (nfo.isConnected()) {
                wifiIcon.setVisibility(View.VISIBLE);
                wifiIcon.setBackgroundResource(R.drawable.wifi);
            } else {
                wifiIcon.setVisibility(View.GONE);
                
            }
            
            // ACTION_TIME_TICK arrives once a minute and is only delivered to receivers registered
            // in code.
            timeTickReceiver = new SlideTimeTickReceiver(this);
           
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK)); 

            // Fill the date, time and operator now, because the first tick can be up to a minute
            // away.
            updateDateTime();
            this.updateOperatorName();

            player = MediaPlayer.create(this, R.raw.slidesound);
            audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
            silentMode = false;
            background = (ImageView) lockLayout.findViewById(R.id.surfaceview);
            // The background is decoded at the screen size read above, so screenWidth and
            // screenHeight must be set before this call.
            background.setImageBitmap(loadBackground());
            this.readSoundSettings();
           
          
            RecieveCall unlockBar = (RecieveCall) lockLayout.findViewById(R.id.slideanswer);
            unlockBar.setOnUnlockListener(new ServiceShutdownHandler(this,
                    sharedPrefs));
            
            lockLayout.findViewById(R.id.imgbackup).setOnClickListener(
                    new PasscodeShowClickListener(this));
            windowManager =  (WindowManager) context
                    .getSystemService(WINDOW_SERVICE);
            
            // The window is added only after every child view is configured. The call-state
            // listener is attached after that.
            windowManager.addView(lockLayout, params);
            serviceStateListener = new CallStateListener(this);
            TelephonyManager telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);                                  
            telephonyManager.listen(serviceStateListener,  PhoneStateListener.LISTEN_CALL_STATE);
          
        }

    }

    /**
     * silentMode is only ever set to true here, for both silent and vibrate ringer modes. Normal
     * mode keeps the false set in showOverlay. soundEnabled defaults to true when it was never
     * saved.
     */
    private void readSoundSettings() {

        SharedPreferences soundSettingsPrefs = getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
        soundEnabled = soundSettingsPrefs.getBoolean("sound_enable", true);

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            silentMode = true;
        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            silentMode = true;
        }
    }

    /**
     * Uses the saved image in the private "profile" directory if one exists, otherwise the bundled
     * default. Both are downsampled to the screen size.
     */
    private Bitmap loadBackground() {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("profile", Context.MODE_PRIVATE);

        if (!directory.exists()) {
            directory.mkdir();
        }

        File background = new File(directory, "backimage" + ".JPEG");

        return background.exists() ? BitmapDecoder.decodeSampledFile(background, screenWidth, screenHeight) : BitmapDecoder.decodeSampledResource(this, R.drawable.k0, screenWidth, screenHeight);
    }

    public void updateDateTime() {

        // The time-format preference is stored as a string. "0", also the default, selects 12-hour
        // hh:mm and any other number selects 24-hour HH:mm. A non-numeric value throws
        // NumberFormatException.
        int value = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this.getBaseContext()).getString(getString(R.string.preferences_timeformat_key), "0"));
        // Full weekday, full month name and two-digit day with a trailing space, in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd ");

        String strDate = sdf.format(new Date());

        dateText.setText(strDate);

        switch (value) {
            case 0:
                // 12-hour clock with no AM/PM marker, e.g. 13:05 shows as 01:05.
                SimpleDateFormat sdf0 = new SimpleDateFormat("hh:mm");
                Calendar calendar0 = Calendar.getInstance();
                timeText.setText("" + sdf0.format(calendar0.getTime()));
                break;
            default:
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                Calendar calendar1 = Calendar.getInstance();
                timeText.setText("" + sdf1.format(calendar1.getTime()));
                break;
        }
    }

    /**
     * Takes the GSM ASU value. 15 and up shows five bars, 10–14 four, 7–9 three, 5–6 two and
     * anything lower one. A missing SIM overrides all of these.
     */
    public void setSignalIcon(View view, int signalStrength) {
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            view.setBackgroundResource(R.drawable.nosim);
        } else {
            view.setBackgroundResource(signalStrength >= 15 ? R.drawable.signalbar5 : (signalStrength >= 10 && signalStrength < 15) ? R.drawable.signalbar4 : (signalStrength >= 7 && signalStrength < 10) ? R.drawable.signalbar3 : (signalStrength >= 5 && signalStrength < 7) ? R.drawable.signalbar2 : R.drawable.signalbar1);
        }
    }

    /**
     * An empty operator name clears the label instead of leaving an earlier name in place.
     */
    public void updateOperatorName() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
        String operatorName = manager.getNetworkOperatorName();

        if (operatorName.length() > 0) {
            operatorText.setText("" + operatorName);
        } else {
            operatorText.setText("");
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Started service only; binding is not supported.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        

    }

    /**
     * Assumes showOverlay has run. unregisterReceiver throws for a receiver that was never
     * registered, and batteryReceiver is never null.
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
            telephonyManager.listen(serviceStateListener, PhoneStateListener.LISTEN_NONE);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The overlay is built on the first start command, not in onCreate, and a later start
        // keeps it. The default return from Service asks the system to restart the service if its
        // process is killed.
        if (windowManager == null)
            showOverlay();
        return super.onStartCommand(intent, flags, startId);
    }
}
