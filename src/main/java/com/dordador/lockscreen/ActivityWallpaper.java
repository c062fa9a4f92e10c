package com.dordador.lockscreen;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Wallpaper chooser: the online wallpapers and the bundled ones, one page at a time, with a
 * button per page title to switch between them.
 */
public class ActivityWallpaper extends android.support.v7.app.AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(new WallpaperFragment(), getString(R.string.txt_online_wallpapers));
        adapter.addFragment(new BundledWallpaperFragment(), getString(R.string.txt_app_wallpapers));
        viewPager.setAdapter(adapter);
        LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
        for (int i = 0; i < adapter.getCount(); i++) {
            Button tab = new Button(this);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new WallpaperTabClickListener(this, i));
            tabs.addView(tab);
        }
    }
}
