/*
 * Opens the store page held in the activity's appUrl1 when tapped, rewriting a Play web address
 * into a market: address so the store app opens it.
 */
package com.dordador.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppImage1ClickListener implements View.OnClickListener {
	
	final StartActivity activity;

	AppImage1ClickListener( StartActivity activity )
    {
    	this.activity = activity;
    }
    
    
	@Override
    public void onClick(View v) {   	  
    	// An empty appUrl1 makes the tap do nothing.
    	if(activity.appUrl1.length()>0){
    		String marketurl = activity.appUrl1.replace("https://play.google.com/store/apps/", "market://");
    		activity.startActivity(new Intent(
    		  Intent.ACTION_VIEW, Uri.parse(""+marketurl)));
    	}
    }

}
