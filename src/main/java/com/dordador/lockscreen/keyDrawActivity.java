/*
 * Screen for drawing an unlock pattern and then drawing it again to confirm it, shown over a
 * background image with a banner ad. onCreate reads the display size, loads the background onto
 * the keypad layout, and attaches PatternDrawListener to the first CallFromScreen and
 * PatternConfirmListener to the second. It then requests an ad whose listener reacts once the ad
 * loads. onDestroy releases the AdView.
 */
package com.dordador.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class keyDrawActivity extends Activity {
	TextView messageView;
	private RelativeLayout keypad;
	
	FrameLayout firstFrame, confirmFrame;
	private CallFromScreen firstView, reFirstView;
	String pinValue;
	AdView adView;
	
	//Dimension = 크기
	private int screenWidth = 480, screenHeight = 800;
	/**
	 * Decodes profile/backimage.JPEG from the app-private directory when that file exists,
	 * otherwise the bundled k0 drawable. Both are sampled by BitmapDecoder toward screenWidth by
	 * screenHeight, so onCreate sets those first.
	 */
	private Bitmap loadBackground() {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File profileDir = cw.getDir("profile", Context.MODE_PRIVATE);
		
		if (!profileDir.exists())	profileDir.mkdir();
		File backImage = new File(profileDir, "backimage.JPEG");
		if (backImage.exists())	{
			// Decode a file to a bitmap
			return BitmapDecoder.decodeSampledFile(backImage, screenWidth, screenHeight);
		}		
		else
			return BitmapDecoder.decodeSampledResource(keyDrawActivity.this, R.drawable.k0, screenWidth, screenHeight);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setdraw);

		// Get the device's size
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		// Replaces the 480x800 defaults with the real display size before loadBackground uses
		// them.
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		// Set the backgroudn of keyboard as drawable
		keypad					= (RelativeLayout)findViewById(R.id.pin_keypad);
		keypad.setBackgroundDrawable(new BitmapDrawable(loadBackground()));

		// Prepare main content view
		messageView				= (TextView)findViewById(R.id.drawmsg);
		firstFrame				= (FrameLayout)findViewById(R.id.drawfirst);
		confirmFrame			= (FrameLayout)findViewById(R.id.drawfirstconfirm);
		firstView				= (CallFromScreen)findViewById(R.id.pviewfirst);
		reFirstView				= (CallFromScreen)findViewById(R.id.pviewrefirst);
		firstView.setCBack(new PatternDrawListener(this));
		reFirstView.setCBack(new PatternConfirmListener(this));
		// Admob
		adView					= (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest	= new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new KeyDrawAdListener(this));
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Releases the AdView's resources once the activity is destroyed.
		adView.destroy();
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();		
	}
}
