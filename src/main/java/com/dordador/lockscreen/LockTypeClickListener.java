/*
 * Shows the lock type dialog from the settings screen. It reads the stored "lock_type", checks the
 * matching one of four radio buttons, and only then attaches LockTypeCheckedListener, which saves
 * the next change and closes the dialog.
 */
package com.dordador.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.preference.Preference;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class LockTypeClickListener implements Preference.OnPreferenceClickListener {
	
    final SettingsFragment settings;
    
    LockTypeClickListener( SettingsFragment settings )
    {
    	this.settings = settings;
    }
    
    
	@Override
	public boolean onPreferenceClick(Preference preference) {

		final Dialog dialog = new Dialog(settings.context);
		dialog.setContentView(R.layout.locktype);
		
		dialog.setTitle(""+settings.getString(R.string.prefs_lock_type_title));
		int type = settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE).getInt("lock_type", 0);
		 RadioGroup group = (RadioGroup) dialog.findViewById(R.id.rg_type);
		 RadioButton radioslide = (RadioButton) dialog.findViewById(R.id.rb_slide);
		 RadioButton radiopass = (RadioButton) dialog.findViewById(R.id.rb_pass);
		 RadioButton radioptrn = (RadioButton) dialog.findViewById(R.id.rb_ptrn);
		 RadioButton radioemozi = (RadioButton) dialog.findViewById(R.id.rb_emozi);
		 // Codes 0 to 3 map to slide, pass, pattern and emozi; any other stored value leaves every
		 // button unchecked.
		 if(type==0)
		 {
			 radioslide.setChecked(true);
			 radiopass.setChecked(false);
			 radioptrn.setChecked(false);
			 radioemozi.setChecked(false);
		 }
		 else if(type==1)
		 {
			 radioslide.setChecked(false);
			 radiopass.setChecked(true);
			 radioptrn.setChecked(false);
			 radioemozi.setChecked(false);
		 }
		 
		 else if (type==2)
		   
		   {
			   radioslide.setChecked(false);
				 radiopass.setChecked(false);
				 radioptrn.setChecked(true);
				 radioemozi.setChecked(false);
		   }
		 else if (type==3)
		 {
			 radioslide.setChecked(false);
			 radiopass.setChecked(false);
			 radioptrn.setChecked(false);
			 radioemozi.setChecked(true);
		 }
		 
		 // The listener is attached after the buttons are set, so restoring the stored type does
		 // not trigger a save and close the dialog.
		 group.setOnCheckedChangeListener(new LockTypeCheckedListener(this, radioslide, radiopass, radioptrn, radioemozi, dialog));
		
		 dialog.show();
	        // False lets the preference's default click handling run as well.
	        return false;
	       
	}
}
