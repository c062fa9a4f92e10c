package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves the date color picked in the dialog under "dcolor_Text". Cancelling stores nothing, so the
 * previous color stays.
 */
class DateColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final DateColorClickListener parent;
    
    DateColorPickListener( DateColorClickListener parent )
    {
    	this.parent = parent;
    }
	
		@Override
			public void onCancel(AmbilWarnaDialog dialog) {	}
			@Override
			public void onOk(AmbilWarnaDialog dlg, int color) {
				
				SharedPreferences mypref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit =  mypref.edit();
				edit.putInt("dcolor_Text", color);
				edit.commit();
				
			}
		}
