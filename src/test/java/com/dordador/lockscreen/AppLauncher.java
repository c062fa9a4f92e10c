package com.dordador.lockscreen;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README), not a test: as a phone's launcher does, it resolves the manifest's
 * MAIN/LAUNCHER activity and lets Robolectric create the application and that activity, online
 * with the server stand-in. It prints the texts on the screen and saves it as
 * target/start-screen.png, drawn by Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        TestSupport.online(true);
        Activity activity = TestSupport.launch();
        TestSupport.waitForPromotions(activity);

        View screen = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        TestSupport.texts(screen, texts);
        System.out.println("Screen of " + activity.getClass().getName() + ":\n" + texts);
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
