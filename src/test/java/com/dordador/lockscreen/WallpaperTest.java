package com.dordador.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private Settings settings;
    private AppCstVar app;

    @Before
    public void openSettings() throws Exception {
        TestSupport.online(true);
        settings = TestSupport.openSettings();
        app = (AppCstVar) settings.getApplication();
    }

    /** Settings' choose-wallpaper entry. */
    private ActivityWallpaper openChooser() {
        TestSupport.click(settings, "choose_wallpaper");
        return TestSupport.follow(settings, ActivityWallpaper.class);
    }

    private static GridView grid(ActivityWallpaper chooser) {
        return (GridView) chooser.findViewById(R.id.ogridView);
    }

    private static int savedWidth(FgWallpaperPhoto preview) throws Exception {
        preview.findViewById(R.id.set_wallpaper).performClick();
        assertTrue(preview.isFinishing());
        assertTrue(new File(preview.getDir("profile", 0), "backimage.JPEG").exists());
        keyPassActivity keypad = Robolectric.buildActivity(keyPassActivity.class).setup().get();
        return ((BitmapDrawable) keypad.findViewById(R.id.pin_keypad).getBackground()).getBitmap().getWidth();
    }

    @Test
    public void onlinePageShowsTheServiceWallpapersAndSavesThePickedOne() throws Exception {
        ActivityWallpaper chooser = openChooser();
        WallpaperFragment page = (WallpaperFragment) chooser.getFragmentManager().findFragmentById(R.id.viewpager);
        TestSupport.waitFor(() -> grid(chooser).getChildCount() == 3
                && ((ImageView) grid(chooser).getChildAt(2).findViewById(R.id.image)).getDrawable() != null);
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(3, app.getPhotos().size());
        grid(chooser).performItemClick(grid(chooser).getChildAt(1), 1, 1);
        FgWallpaperPhoto preview = TestSupport.follow(chooser, FgWallpaperPhoto.class);
        assertTrue(preview.getIntent().getStringExtra("lru").endsWith("/wallpapers/forest.png"));
        TestSupport.waitFor(() -> preview.photoView.getDrawable() != null);
        assertEquals(120, savedWidth(preview));

        ActivityWallpaper again = openChooser();
        WallpaperFragment cached = (WallpaperFragment) again.getFragmentManager().findFragmentById(R.id.viewpager);
        assertTrue(cached.photos == app.getPhotos());
    }

    @Test
    public void refusedAuthAndErrorAnswersShowTheErrorText() throws Exception {
        app.putString("pname", "com.example.unknown");
        ActivityWallpaper chooser = openChooser();
        WallpaperFragment page = (WallpaperFragment) chooser.getFragmentManager().findFragmentById(R.id.viewpager);
        String error = chooser.getString(R.string.txt_error);
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.progressBar.getVisibility());

        page.progressBar.setVisibility(View.VISIBLE);
        ShadowToast.reset();
        new ImageListTask(page).handleResponse("[{\"error\":\"true\"},{\"images\":\"[]\"}]");
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }

    @Test
    public void bundledPageShowsItsImagesAndSavesThePickedOne() throws Exception {
        ActivityWallpaper chooser = openChooser();
        ((ViewGroup) chooser.findViewById(R.id.tabs)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.getFragmentManager().findFragmentById(R.id.viewpager) instanceof BundledWallpaperFragment);
        assertEquals(4, grid(chooser).getAdapter().getCount());
        assertNotNull(((ImageView) grid(chooser).getChildAt(3).findViewById(R.id.image)).getDrawable());
        grid(chooser).performItemClick(grid(chooser).getChildAt(2), 2, 2);
        FgWallpaperPhoto preview = TestSupport.follow(chooser, FgWallpaperPhoto.class);
        BitmapDrawable shown = (BitmapDrawable) preview.photoView.getDrawable();
        assertEquals(preview.getDrawable(R.drawable.k2).getConstantState(), shown.getConstantState());
        assertEquals(shown.getBitmap().getWidth(), savedWidth(preview));
    }
}
