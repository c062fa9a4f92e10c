package com.dordador.lockscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Grid of the wallpapers bundled with the app. The pick is stored on the AppCstVar.
 */
public class BundledWallpaperFragment extends android.support.v4.app.Fragment {
    static final int[] images = {R.drawable.k0, R.drawable.k1, R.drawable.k2, R.drawable.k3};
    AppCstVar selection;

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        View rl = i.inflate(R.layout.swallpaper, null);
        this.selection = (AppCstVar) getActivity().getApplicationContext();
        rl.findViewById(R.id.pb).setVisibility(View.GONE);
        GridView gridView = (GridView) rl.findViewById(R.id.ogridView);
        gridView.setAdapter(new BundledWallpaperAdapter(this, getActivity()));
        gridView.setOnItemClickListener(new BundledWallpaperItemClickListener(this));
        return rl;
    }
}
