/*
 * Swaps the lock layout from its key view to its passcode view when tapped and hides the imgbackup
 * view. It acts on the static SlideService.lockLayout, which must already be inflated.
 */
package com.dordador.lockscreen;

import android.view.View;

class PasscodeShowClickListener implements View.OnClickListener {
	final SlideService service;
    
    PasscodeShowClickListener( SlideService service )
    {
    	this.service = service;
    }

	@Override
	public void onClick(View v) {
		//hide key
		SlideService.lockLayout.findViewById(R.id.key_layout).setVisibility(View.GONE);
		//show pass
		SlideService.lockLayout.findViewById(R.id.pass_layout).setVisibility(View.VISIBLE);
		SlideService.lockLayout.findViewById(R.id.imgbackup).setVisibility(View.GONE);
	}

}
