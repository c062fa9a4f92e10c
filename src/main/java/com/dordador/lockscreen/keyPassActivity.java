/*
 * Collects the first four-digit passcode on a numeric keypad and passes it to keyRePassActivity
 * for confirmation. onCreate sizes the background to the display, colours the keys and mask fields
 * from the "Number_Color" preference, and gives each key its own listener built with this
 * activity. addDigit and removeDigits share the pin field and mirror its length in four mask
 * TextViews. When pin reaches four characters, addDigit starts the confirmation screen with the
 * pin in the "PinV" extra and finishes this one.
 */
package com.dordador.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class keyPassActivity extends Activity
{

	private AppCstVar appContext;
	/**
	 * These are static, so every instance shares one size. The 800x480 defaults hold only until
	 * onCreate writes in the display's pixel size, and loadBackground uses them as the target
	 * decode size.
	 */
	public static int screenHeight = 800;
	public static int screenWidth = 480;
	AdView adView;
	
	private RelativeLayout keypadLayout;

	/*
	 * Number buttons
	 */
	private Button digitButton1, digitButton2,digitButton3,digitButton4,digitButton5,digitButton6,digitButton7,digitButton8,digitButton9,
			digitButton0, deleteButton, clearButton;
	/**
	 * Mask fields: the first pin.length() of them show "*" and the rest are blank.
	 */
	private TextView star1,star2,star3,star4;
	/**
	 * Digits entered so far, one character per key. addDigit leaves the screen once it holds four.
	 */
	String pin = "";

	private TextView promptText;
	/**
	 * Decodes a background sized for screenWidth x screenHeight. It prefers backimage.JPEG in the
	 * app-private "profile" directory and otherwise uses the bundled k0 drawable.
	 */
	private Bitmap loadBackground() {
		Bitmap bitmap = null;
		
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("profile", Context.MODE_PRIVATE);
		// Create the profile directory if it is missing
		if(!directory.exists()){
			directory.mkdir();
		}
		
		File fileUri = null;
		
		fileUri = new File(directory , "backimage.JPEG");
		
        // check if user has any custom background file saved
        if(fileUri.exists())
        {
    		bitmap = (BitmapDecoder.decodeSampledFile(fileUri, screenWidth, screenHeight));
        }
        else
        {
            // fall back to the bundled default background
            bitmap = BitmapDecoder.decodeSampledResource(this,R.drawable.k0,screenWidth,screenHeight);
        }
		
		return bitmap;
	}
	
	/**
	 * Shortens pin by toRemove and redraws the masks. 3 keeps the first two characters, 2 keeps
	 * the first, 1 clears pin and every mask, and any other value only redraws. For 3 and 2, pin
	 * must already hold toRemove - 1 characters or substring throws.
	 */
	final void removeDigits(int toRemove)
	{

		String temp;
		temp = pin;
		temp.substring(pin.length() - 1);
	
			if (toRemove == 3) {
				// Example: pin "593" with toRemove 3 gives substring(0, 2), which is "59", so the
				// redraw below lights two masks.
				pin = pin.substring(0, toRemove - 1);
			}else if (toRemove == 2) {
				pin = pin.substring(0, toRemove - 1);
			}else if (toRemove == 1) {
				pin = "";
				star1.setText("");
				star2.setText("");
				star3.setText("");
				star4.setText("");
			}
	
			// A length of 0 matches no branch here, which is why the toRemove == 1 case blanks the
			// masks itself.
			if (pin.length() == 1) {
				star1.setText("*");
				star2.setText("");
				star3.setText("");
				star4.setText("");
			} else if (pin.length() == 2) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("");
				star4.setText("");
			} else if (pin.length() == 3) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("*");
				star4.setText("");
			} else if (pin.length() == 4) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("*");
				star4.setText("*");
			}
		
	}

	/**
	 * Appends one key value to pin, restores the normal prompt and redraws the masks. toAdd is
	 * joined as decimal text, so a value from 0 to 9 adds exactly one character.
	 */
	final void addDigit(int toAdd)
	{
		
		promptText.setText("" + getString(R.string.txt_enter_passcode));
		// Example: pin "12" with toAdd 7 becomes "127", and the length-3 branch lights three
		// masks.
		pin = pin + toAdd;
		if (pin.length() == 1) {
			star1.setText("*");
			star2.setText("");
			star3.setText("");
			star4.setText("");
		} else if (pin.length() == 2) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("");
			star4.setText("");
		} else if (pin.length() == 3) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("*");
			star4.setText("");
		} else if (pin.length() == 4) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("*");
			star4.setText("*");
			
			// The intent describes the next activity to be started.
			Intent intent = new Intent();

			// set the target class for the intent. i.e. from where to where to navigate
			intent.setClass(keyPassActivity.this, keyRePassActivity.class);

			// set data to be passed to the next activity. its a key,value pair 
			intent.putExtra("PinV", pin);

			// switch to the new activity (page)
			startActivity(intent);
			// Closes this entry screen once the confirmation screen has been started, so it does
			// not stay underneath it.
			finish();
		}
	}
	
	/**
	 * The screen size must be stored before loadBackground runs. Otherwise the background is
	 * decoded for the static defaults.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setpascode);
		appContext = ((AppCstVar) getApplicationContext());
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		keyPassActivity.screenHeight = metrics.heightPixels;
		keyPassActivity.screenWidth = metrics.widthPixels;

		deleteButton = (Button) findViewById(R.id.pbtnD);
		clearButton = (Button) findViewById(R.id.pbtnC);
		digitButton0 = (Button) findViewById(R.id.pbtn0);
		digitButton1 = (Button) findViewById(R.id.pbtn1);
		digitButton2 = (Button) findViewById(R.id.pbtn2);
		digitButton3 = (Button) findViewById(R.id.pbtn3);
		digitButton4 = (Button) findViewById(R.id.pbtn4);
		digitButton5 = (Button) findViewById(R.id.pbtn5);
		digitButton6 = (Button) findViewById(R.id.pbtn6);
		digitButton7 = (Button) findViewById(R.id.pbtn7);
		digitButton8 = (Button) findViewById(R.id.pbtn8);
		digitButton9 = (Button) findViewById(R.id.pbtn9);
		
		String packagename = StartActivity.packageName;
		
		// The preferences file is named after StartActivity.packageName. "Number_Color" falls back
		// to white when no colour is saved.
		SharedPreferences pref = this.getSharedPreferences(packagename,MODE_PRIVATE);
		
		digitButton0.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		deleteButton.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		clearButton.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		
		digitButton1.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton2.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton3.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton4.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton5.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton6.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton7.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton8.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		digitButton9.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		
		/*
		 * For the * variable
		 * 
		 */
		star1 = (TextView) findViewById(R.id.pspbtn1);
		star2 = (TextView) findViewById(R.id.pspbtn2);
		star3 = (TextView) findViewById(R.id.pspbtn3);
		star4 = (TextView) findViewById(R.id.pspbtn4);
		
		star1.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		star2.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		star3.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		star4.setTextColor(pref.getInt("Number_Color", Color.WHITE));
			
		keypadLayout = (RelativeLayout) this.findViewById(R.id.pin_keypad);
		
		final Bitmap bitmapback = loadBackground();
		keypadLayout.setBackgroundDrawable(new BitmapDrawable(bitmapback));
		
		/*
		 * Add listener to the keypad
		 */
		digitButton0.setOnClickListener(new KeyPassZeroClickListener(this));
		// Each key gets its own listener class, constructed with this activity.
		digitButton1.setOnClickListener(new KeyPassOneClickListener(this));
		digitButton2.setOnClickListener(new KeyPassTwoClickListener(this));
		digitButton3.setOnClickListener(new KeyPassThreeClickListener(this));
		digitButton4.setOnClickListener(new KeyPassFourClickListener(this));
		digitButton5.setOnClickListener(new KeyPassFiveClickListener(this));
		digitButton6.setOnClickListener(new KeyPassSixClickListener(this));
		digitButton7.setOnClickListener(new KeyPassSevenClickListener(this));
		digitButton8.setOnClickListener(new KeyPassEightClickListener(this));
		digitButton9.setOnClickListener(new KeyPassNineClickListener(this));
		// Looked up after the listeners are attached. No press can be handled before onCreate
		// returns, and addDigit writes to this view.
		promptText = (TextView) findViewById(R.id.enter_passcode);
		deleteButton.setOnClickListener(new KeyPassDeleteClickListener(this));
		
		/******************** ADS *************************/	

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(
			new KeyPassAdListener(this));
		
	}
	
	@Override
	protected void onDestroy()
	{
	    super.onDestroy(); 
	    // Releases the AdView along with the activity. adView is only assigned in onCreate.
	    adView.destroy();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume(){
		super.onResume();
	}
	
}
