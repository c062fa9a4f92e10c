/*
 * Saves the lock type picked in the dialog that LockTypeClickListener opens. It maps the checked
 * radio button to a code (0 slide, 1 pass, 2 pattern, 3 emozi), sets it on
 * SettingsFragment.lockType and stores it under "lock_type". For codes 1 and 2 it opens
 * keyPassActivity when no "PinValue" is stored yet, then closes the dialog.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class LockTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
    final LockTypeClickListener parent;
    private final RadioButton radioslide;
    private final RadioButton radiopass;
    private final RadioButton radioptrn;
    private final RadioButton radioemozi;
    private final Dialog dialog;
    
    LockTypeCheckedListener( LockTypeClickListener parent, RadioButton radioslide  , RadioButton radiopass ,
    		RadioButton radioptrn,RadioButton radioemozi
    		, Dialog dialog   ) 
     {
    	this.parent = parent;
    	this.radioslide = radioslide;
    	this.radiopass = radiopass;
    	this.radioptrn = radioptrn;
    	this.radioemozi = radioemozi;
    	this.dialog = dialog;
    }
    
    
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		
		
		
		 // Buttons are tested in order; if none is checked, the type falls back to 0, the slide
		 // lock.
		 if(radioslide.isChecked()){
			 parent.settings.lockType = 0;
		 }else if(radiopass.isChecked()){
			 parent.settings.lockType = 1;
		 }else if(radioptrn.isChecked()){
			 parent.settings.lockType = 2;
		 }
		 else if(radioemozi.isChecked()){
			 parent.settings.lockType = 3;
		 }
		 else{
			 parent.settings.lockType = 0;
		 }
		 //Store pref
		 SharedPreferences mypref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor edit = mypref.edit();
		 edit.putInt("lock_type", parent.settings.lockType);
		 edit.commit();
		 
		 
		//ask for a passcode if none is set yet
			if (parent.settings.lockType==1||parent.settings.lockType==2)
			{
			SharedPreferences passpref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
			
			// The empty default makes a missing PinValue count the same as an empty one, e.g.
			// choosing type 2 with nothing stored opens keyPassActivity.
			String passwr=passpref.getString("PinValue", "");
			if(passwr.length()==0)
			{
				  Intent myIntent = new Intent(parent.settings.context,keyPassActivity.class);
				   parent.settings.startActivity(myIntent);
			}
			}

		 // The dialog is cancelled after every change, so one pick ends the choice.
		 dialog.cancel();
	}
}
