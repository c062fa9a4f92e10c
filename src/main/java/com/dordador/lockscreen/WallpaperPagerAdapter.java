package com.dordador.lockscreen;

import java.util.ArrayList;
import java.util.List;

class WallpaperPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * Kept in step with titles: addFragment appends to both, so index i matches in each list.
     */
    private final List fragments = new ArrayList<>();

    private final List titles = new ArrayList<>();

    final ActivityWallpaper wallpaper;

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return (android.support.v4.app.Fragment) this.fragments.get(position);
    }

    public void addFragment(android.support.v4.app.Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        // Page count comes from fragments alone; titles always has the same size.
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    public WallpaperPagerAdapter(ActivityWallpaper wallpaper, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.wallpaper = wallpaper;
    }
}
