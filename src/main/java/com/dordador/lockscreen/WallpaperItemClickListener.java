package com.dordador.lockscreen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final WallpaperFragment fragment;

    WallpaperItemClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position and online flag are stored on the application before the viewer starts; the
        // full image URL travels as the lru extra.
        Intent mIntent = new Intent(fragment.getActivity(), FgWallpaperPhoto.class);
        fragment.app.setSelectedPosition(position);
        fragment.app.setOnlineSelected(true);
        mIntent.putExtra("lru", "" + ((WallpaperPhoto) fragment.photos.get(position)).imageUrl);
        fragment.startActivity(mIntent);
    }
}
