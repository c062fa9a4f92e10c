package com.dordador.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppImage1ClickListener implements View.OnClickListener {
	
	final StartActivity activity;

	AppImage1ClickListener( StartActivity first )
    {
    	this.activity = first;
    }
    
    
	@Override
    public void onClick(View v) {   	  
    	if(activity.shareText.length()>0){
    		String marketurl = activity.shareText.replace("https://play.google.com/store/apps/", "market://");
    		activity.startActivity(new Intent(
    		  "android.intent.action.VIEW", Uri.parse(""+marketurl)));
    	}
    }

}
