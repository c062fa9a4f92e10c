/*
 * Opens the Settings activity from StartActivity when the view this listener is attached to is
 * tapped; nothing else is changed.
 */
package com.dordador.lockscreen;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final StartActivity activity;
    
    SettingsClickListener( StartActivity activity )
    {
    	this.activity = activity;
    }
    
	@Override
    public void onClick(View v)
    {   	  
    	Intent myIntent = new Intent(activity, Settings.class);
		activity.startActivity(myIntent);
    }

}
