/*
 * Saves the pattern style picked in the dialog that PatternTypeClickListener opens. It maps the
 * two radio buttons to 0 or 1, sets SettingsFragment.ptrnStyleType, stores the code under
 * "ptrn_style_type" and closes the dialog.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PatternStyleCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
    final PatternTypeClickListener parent;
    private final RadioButton radioStyleOne;
    private final RadioButton radioStyleTwo;
    private final Dialog dialog;
    
    PatternStyleCheckedListener( PatternTypeClickListener parent, RadioButton radioStyleOne, RadioButton radioStyleTwo, Dialog dialog)
     {
    	this.parent = parent;
    	this.radioStyleOne = radioStyleOne;
    	this.radioStyleTwo = radioStyleTwo;
    	this.dialog = dialog;
    }
    
    
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		
		
		
		// If neither button is checked, the style falls back to 0.
		if(radioStyleOne.isChecked())
		{
			parent.settings.ptrnStyleType = 0;
		}else if(radioStyleTwo.isChecked())
		{
			parent.settings.ptrnStyleType = 1;
		}
		else
		{
			parent.settings.ptrnStyleType = 0;
		}
		
		//Store pref
		 SharedPreferences mypref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
		 SharedPreferences.Editor edit = mypref.edit();
		 edit.putInt("ptrn_style_type", parent.settings.ptrnStyleType);
		 edit.commit();
		 

		 // The dialog closes after each change, so one pick ends the choice.
		 dialog.cancel();
	}
}
