/*
 * Backs the bundled wallpaper grid with the fragment's images array of drawable resource ids. The
 * count, each item and the picture in each cell are all read from that one array on every call,
 * and a cell's position doubles as its row id.
 */
package com.dordador.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BundledWallpaperAdapter extends BaseAdapter {
	final BundledWallpaperFragment fragment;

	private LayoutInflater inflater;
	private Context context;

	BundledWallpaperAdapter(BundledWallpaperFragment fragment, Context c) {
		this.fragment = fragment;

		context = c;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return fragment.images.length;
	}

	@Override
	public Object getItem(int position) {
		return fragment.images[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {

			// A new cell is inflated only when there is no recycled view to reuse. A reused view
			// keeps its layout and only has its image replaced below.
			convertView = inflater.inflate(R.layout.item_layout, null);

		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
		imageView.setImageResource(fragment.images[position]);

		return convertView;
	}
}
