package com.dordador.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class WallpaperAdapter extends BaseAdapter {
    final WallpaperFragment fragment;
    private Context context;
    private LayoutInflater inflater;

    WallpaperAdapter(WallpaperFragment fragment, Context applicationContext) {
        this.fragment = fragment;

        this.context = applicationContext;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Reads the fragment's current photos list on every call, so a replaced list needs only
        // notifyDataSetChanged.
        return this.fragment.photos.size();
    }

    @Override
    public Object getItem(int i) {
        return this.fragment.photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {
        // Recycled views are reused; only a null convertView inflates a new item layout.
        if (v == null) {
            v = this.inflater.inflate(R.layout.item_layout, null);
        }
        SquareImageView imageView = (SquareImageView) v.findViewById(R.id.image);
        // Thumbnails load from iconUrl; the full imageUrl is left for the viewer.
        this.fragment.imageLoader.displayImage(((WallpaperPhoto) this.fragment.photos.get(i)).iconUrl, imageView);
        return v;
    }
}
