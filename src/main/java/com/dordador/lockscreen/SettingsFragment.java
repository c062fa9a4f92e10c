/*
 * Builds the settings screen on the shared preferences file named StartActivity.packageName. On
 * creation it loads the preference XML, sets each checkbox from its stored value, starts the lock
 * service when enabled, prepares an interstitial ad and attaches a click listener to each item.
 * The listeners read back context, lockType, ptrnStyleType and adInterstitial from this fragment
 * and write their choices to the same preferences file. InterstitialCloseListener calls loadAd
 * after each ad closes, so a new ad is ready.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Set from getActivity() in onCreate. The listeners use it for dialogs, preferences and
	 * intents, so it is null before onCreate runs.
	 */
	Context context;
	private CheckBoxPreference lockEnablePref;
	private CheckBoxPreference soundPref;
	private CheckBoxPreference vibrationPref;
	private PreferenceScreen passcodePref;
	/**
	 * Created and first loaded in onCreate; MoreAppsClickListener shows it only once it has
	 * loaded.
	 */
	InterstitialAd adInterstitial;
	/**
	 * Last chosen lock type code, 0 to 3, written by LockTypeCheckedListener.
	 */
	int lockType = 0;
	/**
	 * Last chosen pattern style, 0 or 1, written by PatternStyleCheckedListener.
	 */
	int ptrnStyleType = 0;
	/**
	 * Joined in onCreate with the app's path and page name to form the service URL.
	 */
	private String baseUrl = "http://gateway.example/";
	private String urlSuffix = "aspx";
	AppCstVar appState;



	/**
	 * Starts loading the interstitial with a default request; onCreate calls it once, and
	 * InterstitialCloseListener calls it after each close.
	 */
	final void loadAd()
	{


		AdRequest adRequest = new AdRequest.Builder().build();
		adInterstitial.loadAd(adRequest);


	}



	//Start lock Service if
	// enabled 
	public void startServiceIfEnabled(){
		// Reads the checkbox state, not the stored flag; onCreate calls this once the checkbox is
		// set from the stored "lock_enable" value.
		CheckBoxPreference pref = (CheckBoxPreference) findPreference("lock_enable");
		if(pref.isChecked()==true){
			context.startService(new Intent(context, LockscreenService.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The preferences are inflated first, so the findPreference calls below can find each key.
		addPreferencesFromResource(R.xml.setpref);
		context=this.getActivity();
		// Points the preference manager at the packageName file that the listeners write to.
		getPreferenceManager().setSharedPreferencesName(StartActivity.packageName);
		getPreferenceManager()
		.getSharedPreferences()
		.registerOnSharedPreferenceChangeListener(this);

		appState=((AppCstVar)context.getApplicationContext());
		// The four parts are joined with no separators added, e.g. path "p/" and page "q" give the
		// base followed by "p/qaspx".
		appState.setServiceUrl(baseUrl+appState.getUrlPath()+appState.getUrlPageName()+urlSuffix);
		//shared pref
		SharedPreferences passpref = context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);



		// The ad unit id is set before loadAd, because an interstitial request needs it.
		adInterstitial = new InterstitialAd(context);
		adInterstitial.setAdUnitId(""+getString(R.string.admob_intertitial_id));
		loadAd();
	    // The close listener reloads the ad after each show.
	    adInterstitial.setAdListener(new InterstitialCloseListener(this));
		Preference pref = findPreference("lwp_flowers");
		pref.setOnPreferenceClickListener(new FlowersClickListener(this));
		// _/_/_/ more free apps _/_/_/_/_/_/_/_/
		Preference pref_morefreeapps = findPreference("morefreeapps");
		pref_morefreeapps.setOnPreferenceClickListener(new MoreAppsClickListener(this));
		//lock enable
		lockEnablePref= (CheckBoxPreference)findPreference("lock_enable");
		// A missing "lock_enable" counts as enabled, so on a first run the box is checked and the
		// service is started.
		if(passpref.getBoolean("lock_enable", true)==true)
		{
			lockEnablePref.setChecked(true);
		}
		else
		{
			lockEnablePref.setChecked(false);
		}
		//Start lock Service if
		// enabled 
		startServiceIfEnabled();
		lockEnablePref.setOnPreferenceClickListener(new LockEnableClickListener(this));
		//lock type
		Preference pref_locktype = findPreference("lockscreen_type");
		pref_locktype.setOnPreferenceClickListener(new LockTypeClickListener(this));
		

		//Pattern style
		Preference pref_ptrntype = findPreference("patterntype");
		pref_ptrntype.setOnPreferenceClickListener(new PatternTypeClickListener(this));
				
				
				

		//Open passcode setup for the current lock type
		passcodePref = (PreferenceScreen) findPreference("passcodepattern");
		passcodePref.setOnPreferenceClickListener(new PasscodeClickListener(this));
		
		
		
		
		
		//system screenlock
		Preference pref_screenlock = findPreference("sysscrnlock");
		pref_screenlock.setOnPreferenceClickListener(new ScreenLockClickListener(this));
		
		
		
		
		//wallpaper
		Preference pref_wallpaper = findPreference("choose_wallpaper");
		pref_wallpaper.setOnPreferenceClickListener(new WallpaperClickListener(this));
		//sound
		soundPref= (CheckBoxPreference)findPreference("sound_enable");
		if(passpref.getBoolean("sound_enable", true)==true)
		{
			soundPref.setChecked(true);
		}
		else
		{
			soundPref.setChecked(false);
		}
		soundPref.setOnPreferenceClickListener(new SoundClickListener(this));
		//vibrate 
		vibrationPref = (CheckBoxPreference) findPreference("vibration_enable");
		// Vibration also defaults to on, and its value is stored under "vbtn", not
		// "vibration_enable".
		if (passpref.getBoolean("vbtn", true))
		{
			vibrationPref.setChecked(true);
		}
		else
		{
			vibrationPref.setChecked(false);
		}
		vibrationPref.setOnPreferenceClickListener(new VibrationClickListener(this));
		
		// slide color
				Preference pref_slidecolor = findPreference("slidecolor");
				pref_slidecolor.setOnPreferenceClickListener(new SlideColorClickListener(this));
				//textcolor
				Preference pref_tcolor = findPreference("tcolor");
				pref_tcolor.setOnPreferenceClickListener(new TextColorClickListener(this));
				//date color
				Preference pref_datecolor = findPreference("dcolor");
				pref_datecolor.setOnPreferenceClickListener(new DateColorClickListener(this));
				
				//rate
				Preference pref_rate = findPreference("rate");
				pref_rate.setOnPreferenceClickListener(new RateAppClickListener(this));
				//share
				Preference pref_share = findPreference("share");
				pref_share.setOnPreferenceClickListener(new ShareAppClickListener(this));
				
	}

	

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

	}

	@Override
	public void onDestroy() {
		// Undoes the listener registration made in onCreate.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

}
