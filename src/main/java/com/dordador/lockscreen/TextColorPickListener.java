/*
 * Stores the text color chosen in the picker under "tcolor_Text" in the packageName preferences;
 * cancelling changes nothing.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextColorClickListener parent;
    
    TextColorPickListener( TextColorClickListener parent )
    {
    	this.parent = parent;
    }
	
			@Override
			public void onCancel(AmbilWarnaDialog dialog) {	}
			@Override
			public void onOk(AmbilWarnaDialog dlg, int color) {
				
				//tcolor_Text
				
				SharedPreferences mypref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit =  mypref.edit();
				edit.putInt("tcolor_Text", color);
				// commit() writes synchronously and returns only once the value is saved.
				edit.commit();
				
			}
		}
