/*
 * Stores the slide color chosen in the picker under "Number_Color" in the packageName preferences;
 * cancelling the picker leaves the stored color unchanged.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SlideColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final SlideColorClickListener parent;
    
    SlideColorPickListener( SlideColorClickListener parent )
    {
    	this.parent = parent;
    }
    
			@Override
			public void onCancel(AmbilWarnaDialog dialog) {	}
			@Override
			public void onOk(AmbilWarnaDialog dlg, int color) {
				
				SharedPreferences mypref = parent.settings.context.getSharedPreferences(StartActivity.packageName, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit =  mypref.edit();
				edit.putInt("Number_Color", color);
				// commit() writes synchronously, so the color is saved before the dialog callback
				// returns.
				edit.commit();
				
			}
		}
