/*
 * Confirms a passcode by asking for it a second time and saves it when both entries match.
 * onCreate reads the first entry from the "PinV" extra into firstPin, decodes the background at
 * display size, colours the keypad from "Number_Color" and attaches a listener to each key.
 * addDigit and removeDigits edit confirmPin and show its length in four masks. At four characters
 * addDigit compares the two entries. A match writes "PinValue" to the package-named preferences
 * and shows a backup dialog that cannot be cancelled. A mismatch clears the entry and shows the
 * try-again prompt.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class keyRePassActivity extends Activity
{

	private AppCstVar appContext;

	private RelativeLayout keypadLayout;

	/*
	 * Number buttons
	 */
	private Button digitButton1, digitButton2,digitButton3,digitButton4,digitButton5,digitButton6,digitButton7,digitButton8,digitButton9,
			digitButton0, deleteButton, clearButton;
	private TextView star1,star2,star3,star4;
	/**
	 * First entry, taken from the "PinV" extra. It stays empty if the activity starts with no
	 * extras.
	 */
	private String firstPin = "";
	/**
	 * Second entry, built one key at a time and compared with firstPin at four characters.
	 */
	String confirmPin = "";

	private TextView promptText;
	
	/**
	 * Instance fields here, not static. onCreate replaces them with the display size before
	 * loadBackground uses them.
	 */
	private int screenHeight = 800;
	private int screenWidth = 480;
	
	AdView adView;
	
	/**
	 * Decodes the saved backimage.JPEG from the "profile" directory, or the k0 drawable when none
	 * is saved, at the current screen size.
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
	 * Shortens confirmPin by toRemove and redraws the masks. 3 keeps two characters, 2 keeps one,
	 * 1 clears confirmPin and every mask, and other values only redraw. For 3 and 2, confirmPin
	 * must hold toRemove - 1 characters or substring throws.
	 */
	final void removeDigits(int toRemove)
	{

		String temp;
		temp = confirmPin;
		temp.substring(confirmPin.length() - 1);
	
			if (toRemove == 3) {
				confirmPin = confirmPin.substring(0, toRemove - 1);
			}else if (toRemove == 2) {
				confirmPin = confirmPin.substring(0, toRemove - 1);
			}else if (toRemove == 1) {
				confirmPin = "";
				star1.setText("");
				star2.setText("");
				star3.setText("");
				star4.setText("");
			}
	
			// Example: confirmPin "906" with toRemove 3 becomes "90", so this redraw shows two
			// stars. Length 0 matches nothing, which is why branch 1 clears the masks above.
			if (confirmPin.length() == 1) {
				star1.setText("*");
				star2.setText("");
				star3.setText("");
				star4.setText("");
			} else if (confirmPin.length() == 2) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("");
				star4.setText("");
			} else if (confirmPin.length() == 3) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("*");
				star4.setText("");
			} else if (confirmPin.length() == 4) {
				star1.setText("*");
				star2.setText("*");
				star3.setText("*");
				star4.setText("*");
			}
		
	}

	/**
	 * Appends one key to confirmPin, sets the re-enter prompt, which replaces any try-again text,
	 * and redraws the masks. At four characters it compares the entries.
	 */
	final void addDigit(int toAdd)
	{

		promptText.setText("" + getString(R.string.txt_reenter_passcode));
		confirmPin = confirmPin + toAdd;
		if (confirmPin.length() == 1) {
			star1.setText("*");
			star2.setText("");
			star3.setText("");
			star4.setText("");
		} else if (confirmPin.length() == 2) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("");
			star4.setText("");
		} else if (confirmPin.length() == 3) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("*");
			star4.setText("");
		} else if (confirmPin.length() == 4) {
			star1.setText("*");
			star2.setText("*");
			star3.setText("*");
			star4.setText("*");

			/* Final check of the 2 pin. */
			if (confirmPin.equalsIgnoreCase(firstPin)) {

				// Reached only when the entries match. equalsIgnoreCase acts as equals on digit
				// strings, and a null firstPin (extras without "PinV") never matches, so that case
				// takes the retry branch.
				String packagename = StartActivity.packageName;

				SharedPreferences pref = this.getSharedPreferences(packagename,
						MODE_PRIVATE);

				SharedPreferences.Editor editor = pref.edit();
				editor.putString("PinValue", "" + firstPin);

				// commit writes synchronously, so the stored passcode is saved before the dialog
				// appears.
				editor.commit();

				// The dialog is non-cancelable on both the builder and the dialog, so Back and
				// outside taps do not close it and the user must pick one of its two buttons. Each
				// button's listener is constructed with this activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Backup your password");
				builder.setMessage(getString(R.string.txt_backupPin_summ))
						.setCancelable(false)
						.setNegativeButton("Cancel",
							new CancelAndFinishListener(this))
						.setPositiveButton("OK",
							new SendPasswordEmailListener(this));
				AlertDialog alert = builder.create();
				alert.setCancelable(false);
				alert.show();
				// getButton returns the buttons only after show() has built the dialog, so these
				// lookups must stay after alert.show(). The null checks cover a missing button.
				Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
				Button c = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
				if (b != null) {
					
					b.setTextColor(Color.RED);
				
				}
				if (c != null) {
					
					c.setTextColor(Color.RED);
				
				}

			} else {
				// Mismatch: the masks are blanked and the retry prompt is shown. firstPin is kept,
				// so the next four presses are compared with the same first entry.
				star1.setText("");
				star2.setText("");
				star3.setText("");
				star4.setText("");
				promptText.setText(""
						+ getString(R.string.txt_passcode_tryagain));
				// Emptying confirmPin restarts counting, so the next press lands in the length-1
				// branch.
				confirmPin = "";
			}

		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.repascode);
		appContext = ((AppCstVar) getApplicationContext());
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		// Extras are null only when the starting intent carried none. In that case firstPin stays
		// "" and no four-digit entry can match it.
		Bundle extras = getIntent().getExtras();
		/*
		 * If extras are not null, it means that the user has already entered
		 * his pin.
		 */
		if (extras != null) {
			// Bundle.getString returns null when "PinV" is absent, which leaves firstPin null.
			firstPin = extras.getString("PinV");
		}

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

		SharedPreferences pref = this.getSharedPreferences(packagename,
				MODE_PRIVATE);

		digitButton0.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		clearButton.setTextColor(pref.getInt("Number_Color", Color.WHITE));
		deleteButton.setTextColor(pref.getInt("Number_Color", Color.WHITE));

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
		 * For the * variables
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
		digitButton0.setOnClickListener(new KeyRePassZeroClickListener(this));
		digitButton1.setOnClickListener(new KeyRePassOneClickListener(this));
		digitButton2.setOnClickListener(new KeyRePassTwoClickListener(this));
		digitButton3.setOnClickListener(new KeyRePassThreeClickListener(this));
		digitButton4.setOnClickListener(new KeyRePassFourClickListener(this));
		digitButton5.setOnClickListener(new KeyRePassFiveClickListener(this));
		digitButton6.setOnClickListener(new KeyRePassSixClickListener(this));
		digitButton7.setOnClickListener(new KeyRePassSevenClickListener(this));
		digitButton8.setOnClickListener(new KeyRePassEightClickListener(this));
		digitButton9.setOnClickListener(new KeyRePassNineClickListener(this));
		promptText = (TextView) findViewById(R.id.enter_passcode);
		// Sets the initial prompt. addDigit sets this same text again on every press.
		promptText
				.setText("" + getString(R.string.txt_reenter_passcode));
		deleteButton.setOnClickListener(new KeyRePassDeleteClickListener(this));

		/******************** ADS *************************/	

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(
			new KeyRePassAdListener(this));
	}
	@Override
	protected void onDestroy()
	{
	    super.onDestroy(); 
	    // Releases the AdView created in onCreate when the activity is destroyed.
	    adView.destroy();
	}
}
