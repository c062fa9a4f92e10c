/*
 * Opens the pattern style dialog. It reads the stored "ptrn_style_type", checks the matching radio
 * button, then attaches PatternStyleCheckedListener to save the next change and close the dialog.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PatternTypeClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    PatternTypeClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
	@Override
	public boolean onPreferenceClick(Preference preference) {

		final Dialog dialog = new Dialog(settings.context);
		dialog.setContentView(R.layout.ptrntype);
		
		dialog.setTitle(""+settings.getString(R.string.txt_type_ptrn_title));
		
		// Pattern style radio group
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.rg_ptrntype);
		
		RadioButton radioStyleOne = (RadioButton) dialog.findViewById(R.id.rb_style1);
		RadioButton radioStyleTwo = (RadioButton) dialog.findViewById(R.id.rb_style2);
		
		int type = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt("ptrn_style_type", 0);
		
		// Only 0 and 1 are known; any other stored value leaves both buttons unchecked.
		if(type==0)
		{
			radioStyleOne.setChecked(true);
			radioStyleTwo.setChecked(false);
		}
		else if(type==1){
			radioStyleOne.setChecked(false);
			radioStyleTwo.setChecked(true);
		}
		
		// The listener is attached after the buttons are set, so restoring the stored style does
		// not count as a user change.
		group.setOnCheckedChangeListener(new PatternStyleCheckedListener(this, radioStyleOne, radioStyleTwo, dialog));
    
        
        
        
		 
		
		 dialog.show();
	        // Returning false leaves the click to the preference's default handling.
	        return false;
	       
	}
}
