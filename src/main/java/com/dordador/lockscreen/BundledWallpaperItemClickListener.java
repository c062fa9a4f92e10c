/*
 * Handles a tap on a bundled wallpaper by opening FgWallpaperPhoto. Before starting it, the tapped
 * position is stored in the fragment's shared selection and the pick is flagged as not online.
 */
package com.dordador.lockscreen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BundledWallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final BundledWallpaperFragment fragment;

	BundledWallpaperItemClickListener(BundledWallpaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(fragment.getActivity(),
				FgWallpaperPhoto.class);
		fragment.selection.setSelectedPosition(position);
		fragment.selection.setOnlineSelected(false);
		fragment.startActivity(intent);
	}
}
