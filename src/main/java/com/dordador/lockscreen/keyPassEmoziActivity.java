/*
 * Collects the first four-digit passcode on an image keypad from the setemozi layout and passes it
 * to keyRePassEmoziActivity. It works the same way as the text keypad, but its masks are
 * ImageViews: entered positions show the es drawable and empty ones show esb. onCreate sizes the
 * background to the display and attaches a listener, built with this activity, to each digit image
 * and the delete button. addDigit and removeDigits share pin. At four characters, addDigit starts
 * the next screen with the pin in the "PinV" extra and finishes.
 */
package com.dordador.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class keyPassEmoziActivity extends Activity
{

	private AppCstVar appContext;
	/**
	 * Static size shared by every instance. The defaults apply until onCreate stores the display's
	 * pixels, and loadBackground decodes to this size.
	 */
	public static int screenHeight = 800;
	public static int screenWidth = 480;

	AdView adView;
	
	private RelativeLayout keypadLayout;

	/*
	 * Number buttons
	 */
	private ImageView digitImage1, digitImage2,digitImage3,digitImage4,digitImage5,digitImage6,digitImage7,digitImage8,digitImage9,digitImage0;
	private Button deleteButton;
	private ImageView clearButton;
	
	/**
	 * Image masks: positions below pin.length() show es and the others show esb.
	 */
	private ImageView star1,star2,star3,star4;
	/**
	 * Digits entered so far, one character per key.
	 */
	String pin = "";
	
	private TextView promptText;
	/**
	 * Uses the saved backimage.JPEG from the app-private "profile" directory when it exists, and
	 * otherwise the k0 drawable. Both are decoded to the current static screen size.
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
	 * Cuts pin down by toRemove and redraws the image masks. 3 keeps two characters, 2 keeps one,
	 * 1 empties pin, and other values only redraw. For 3 and 2, pin needs at least toRemove - 1
	 * characters or substring throws.
	 */
	final void removeDigits(int toRemove)
	{

		String temp;
		temp = pin;
		temp.substring(pin.length() - 1);
	
			if (toRemove == 3) {
				pin = pin.substring(0, toRemove - 1);
			}else if (toRemove == 2) {
				pin = pin.substring(0, toRemove - 1);
			}else if (toRemove == 1) {
				pin = "";
				// The empty pin matches none of the length branches below, so this branch resets
				// every mask to esb itself.
				star1.setImageResource(R.drawable.esb);
				star2.setImageResource(R.drawable.esb);
				star3.setImageResource(R.drawable.esb);
				star4.setImageResource(R.drawable.esb);
				 
			}
	
			// Example: pin "48" shortened by toRemove 2 becomes "4", so only star1 shows es.
			if (pin.length() == 1) {
				star1.setImageResource(R.drawable.es);
				star2.setImageResource(R.drawable.esb);
				star3.setImageResource(R.drawable.esb);
				star4.setImageResource(R.drawable.esb);
				
			} else if (pin.length() == 2) {
				star1.setImageResource(R.drawable.es);
				star2.setImageResource(R.drawable.es);
				star3.setImageResource(R.drawable.esb);
				star4.setImageResource(R.drawable.esb);
				
			} else if (pin.length() == 3) {
				star1.setImageResource(R.drawable.es);
				star2.setImageResource(R.drawable.es);
				star3.setImageResource(R.drawable.es);
				star4.setImageResource(R.drawable.esb);
				
			} else if (pin.length() == 4) {
				star1.setImageResource(R.drawable.es);
				star2.setImageResource(R.drawable.es);
				star3.setImageResource(R.drawable.es);
				star4.setImageResource(R.drawable.es);
				
			}
		
	}

	/**
	 * Appends toAdd's decimal text to pin, resets the prompt and redraws the image masks. One key
	 * adds one character for values from 0 to 9.
	 */
	final void addDigit(int toAdd)
	{
		
		promptText.setText("" + getString(R.string.txt_enter_passcode));
		pin = pin + toAdd;
		if (pin.length() == 1) {
			star1.setImageResource(R.drawable.es);
			star2.setImageResource(R.drawable.esb);
			star3.setImageResource(R.drawable.esb);
			star4.setImageResource(R.drawable.esb);
		} else if (pin.length() == 2) {
	        star1.setImageResource(R.drawable.es);
			star2.setImageResource(R.drawable.es);
			star3.setImageResource(R.drawable.esb);
			star4.setImageResource(R.drawable.esb);
		} else if (pin.length() == 3) {
			star1.setImageResource(R.drawable.es);
			star2.setImageResource(R.drawable.es);
			star3.setImageResource(R.drawable.es);
			star4.setImageResource(R.drawable.esb);
		} else if (pin.length() == 4) {
			star1.setImageResource(R.drawable.es);
			star2.setImageResource(R.drawable.es);
			star3.setImageResource(R.drawable.es);
			star4.setImageResource(R.drawable.es);
			
			// The intent describes the next activity to be started.
			Intent intent = new Intent();

			// set the target class for the intent. i.e. from where to where to navigate
			intent.setClass(keyPassEmoziActivity.this, keyRePassEmoziActivity.class);

			// set data to be passed to the next activity. its a key,value pair 
			intent.putExtra("PinV", pin);

			// switch to the new activity (page)
			startActivity(intent);
			// Leaves this screen once the next screen has been started.
			finish();
		}
	}
	
	/**
	 * Screen metrics are stored before loadBackground so the background is decoded at display
	 * size. clearButton is looked up here but gets no listener.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.setemozi);
		appContext = ((AppCstVar) getApplicationContext());
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Overwrites the shared static size with the display's real pixel size.
		keyPassEmoziActivity.screenHeight = metrics.heightPixels;
		keyPassEmoziActivity.screenWidth = metrics.widthPixels;

		deleteButton = (Button) findViewById(R.id.pbtnD);
		clearButton = (ImageView) findViewById(R.id.pbtnC);
		digitImage0 = (ImageView) findViewById(R.id.pbtn0);
		digitImage1 = (ImageView) findViewById(R.id.pbtn1);
		digitImage2 = (ImageView) findViewById(R.id.pbtn2);
		digitImage3 = (ImageView) findViewById(R.id.pbtn3);
		digitImage4 = (ImageView) findViewById(R.id.pbtn4);
		digitImage5 = (ImageView) findViewById(R.id.pbtn5);
		digitImage6 = (ImageView) findViewById(R.id.pbtn6);
		digitImage7 = (ImageView) findViewById(R.id.pbtn7);
		digitImage8 = (ImageView) findViewById(R.id.pbtn8);
		digitImage9 = (ImageView) findViewById(R.id.pbtn9);
		
		String packagename = StartActivity.packageName;
		
		this.getSharedPreferences(packagename,MODE_PRIVATE);
		
		

		/*
		 * For the * variable
		 * 
		 */
		star1 = (ImageView) findViewById(R.id.pspbtn1);
		star2 = (ImageView) findViewById(R.id.pspbtn2);
		star3 = (ImageView) findViewById(R.id.pspbtn3);
		star4 = (ImageView) findViewById(R.id.pspbtn4);
		
	
		keypadLayout = (RelativeLayout) this.findViewById(R.id.pin_keypad);
		
		final Bitmap bitmapback = loadBackground();
		keypadLayout.setBackgroundDrawable(new BitmapDrawable(bitmapback));
		
		/*
		 * Add listener to the keypad
		 */
		digitImage0.setOnClickListener(new KeyPassEmoziZeroClickListener(this));
		// Each digit image gets its own listener class, constructed with this activity.
		digitImage1.setOnClickListener(new KeyPassEmoziOneClickListener(this));
		digitImage2.setOnClickListener(new KeyPassEmoziTwoClickListener(this));
		digitImage3.setOnClickListener(new KeyPassEmoziThreeClickListener(this));
		digitImage4.setOnClickListener(new KeyPassEmoziFourClickListener(this));
		digitImage5.setOnClickListener(new KeyPassEmoziFiveClickListener(this));
		digitImage6.setOnClickListener(new KeyPassEmoziSixClickListener(this));
		digitImage7.setOnClickListener(new KeyPassEmoziSevenClickListener(this));
		digitImage8.setOnClickListener(new KeyPassEmoziEightClickListener(this));
		digitImage9.setOnClickListener(new KeyPassEmoziNineClickListener(this));
		// Assigned after the listeners, which is safe because presses are handled only after
		// onCreate returns.
		promptText = (TextView) findViewById(R.id.enter_passcode);
		deleteButton.setOnClickListener(new KeyPassEmoziDeleteClickListener(this));
		
		
		/******************** ADS *************************/	
		
		adView = (AdView) this.findViewById(R.id.adView);
		// The AdView from the layout loads a default request, and onDestroy releases it.
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(
			new KeyPassEmoziAdListener(this));
		
	}
	
	@Override
	protected void onDestroy()
	{
	    super.onDestroy(); 
	    // Frees the AdView created in onCreate when the activity goes away.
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
