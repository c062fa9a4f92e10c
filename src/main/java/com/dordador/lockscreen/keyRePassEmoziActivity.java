package com.dordador.lockscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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

/**
 * Confirmation step of the emozi flow. Only an exact match with the "PinV" extra is saved as
 * "PinValue", as keyRePassActivity does for the keypad flow.
 */
public class keyRePassEmoziActivity extends Activity
{

	private RelativeLayout keypadLayout;

	private ImageView digitImage1, digitImage2,digitImage3,digitImage4,digitImage5,digitImage6,digitImage7,digitImage8,digitImage9,digitImage0;
	private Button deleteButton;
	private ImageView star1,star2,star3,star4;
	private String firstPin = "";
	String confirmPin = "";

	private TextView promptText;

	private int screenHeight = 800;
	private int screenWidth = 480;

	AdView adView;

	private Bitmap loadBackground() {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("profile", Context.MODE_PRIVATE);
		if(!directory.exists()){
			directory.mkdir();
		}
		File fileUri = new File(directory , "backimage.JPEG");
        if(fileUri.exists())
        {
    		return BitmapDecoder.decodeSampledFile(fileUri, screenWidth, screenHeight);
        }
        return BitmapDecoder.decodeSampledResource(this,R.drawable.k0,screenWidth,screenHeight);
	}

	/**
	 * Shows es for each entered position and esb for the open ones.
	 */
	private void showMarkers() {
		int length = confirmPin.length();
		star1.setImageResource(length >= 1 ? R.drawable.es : R.drawable.esb);
		star2.setImageResource(length >= 2 ? R.drawable.es : R.drawable.esb);
		star3.setImageResource(length >= 3 ? R.drawable.es : R.drawable.esb);
		star4.setImageResource(length >= 4 ? R.drawable.es : R.drawable.esb);
	}

	/**
	 * Same trimming rule as keyRePassActivity: toRemove 3 keeps two characters, toRemove 2 keeps
	 * one, toRemove 1 clears.
	 */
	final void removeDigits(int toRemove)
	{
		if (toRemove == 3 || toRemove == 2) {
			confirmPin = confirmPin.substring(0, toRemove - 1);
		} else if (toRemove == 1) {
			confirmPin = "";
		}
		showMarkers();
	}

	final void addDigit(int toAdd)
	{
		promptText.setText("" + getString(R.string.txt_reenter_passcode));
		confirmPin = confirmPin + toAdd;
		showMarkers();
		if (confirmPin.length() == 4) {
			if (confirmPin.equalsIgnoreCase(firstPin)) {
				SharedPreferences pref = this.getSharedPreferences(StartActivity.packageName,
						MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("PinValue", "" + firstPin);
				editor.commit();

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Backup your password");
				builder.setMessage(getString(R.string.txt_backupPin_summ))
						.setCancelable(false)
						.setNegativeButton("Cancel",
							new EmoziCancelAndFinishListener(this))
						.setPositiveButton("OK",
							new EmoziSendPasswordEmailListener(this));
				AlertDialog alert = builder.create();
				alert.setCancelable(false);
				alert.show();
				Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				Button c = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
				if (b != null) {
					b.setTextColor(Color.RED);
				}
				if (c != null) {
					c.setTextColor(Color.RED);
				}
			} else {
				// On a mismatch only the confirmation is reset; firstPin is kept.
				confirmPin = "";
				showMarkers();
				promptText.setText(""
						+ getString(R.string.txt_passcode_tryagain));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setemozi);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			firstPin = extras.getString("PinV");
		}

		deleteButton = (Button) findViewById(R.id.pbtnD);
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

		star1 = (ImageView) findViewById(R.id.pspbtn1);
		star2 = (ImageView) findViewById(R.id.pspbtn2);
		star3 = (ImageView) findViewById(R.id.pspbtn3);
		star4 = (ImageView) findViewById(R.id.pspbtn4);

		keypadLayout = (RelativeLayout) this.findViewById(R.id.pin_keypad);
		keypadLayout.setBackgroundDrawable(new BitmapDrawable(loadBackground()));

		digitImage0.setOnClickListener(new EmoziKey0ClickListener(this));
		digitImage1.setOnClickListener(new EmoziKey1ClickListener(this));
		digitImage2.setOnClickListener(new EmoziKey2ClickListener(this));
		digitImage3.setOnClickListener(new EmoziKey3ClickListener(this));
		digitImage4.setOnClickListener(new EmoziKey4ClickListener(this));
		digitImage5.setOnClickListener(new EmoziKey5ClickListener(this));
		digitImage6.setOnClickListener(new EmoziKey6ClickListener(this));
		digitImage7.setOnClickListener(new EmoziKey7ClickListener(this));
		digitImage8.setOnClickListener(new EmoziKey8ClickListener(this));
		digitImage9.setOnClickListener(new EmoziKey9ClickListener(this));
		promptText = (TextView) findViewById(R.id.enter_passcode);
		promptText.setText("" + getString(R.string.txt_reenter_passcode));
		deleteButton.setOnClickListener(new EmoziDeleteClickListener(this));

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new EmoziAdListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}
}
