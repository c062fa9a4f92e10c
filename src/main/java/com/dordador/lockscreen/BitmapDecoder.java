package com.dordador.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapDecoder {
    public static Bitmap decodeSampledResource(Context context, int resourceId, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            mOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resourceId, mOptions);
            // Fresh options make the second pass decode pixels, scaled down by the sample size.
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = calculateInSampleSize(mOptions, reqWidth, reqHeight);
            return BitmapFactory.decodeResource(context.getResources(), resourceId, sampleOptions);
        } catch (Exception e) {
            // Any decode failure, including running out of memory, yields null instead of
            // throwing.
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    public static Bitmap decodeSampledFile(File inFile, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options mOptions = new BitmapFactory.Options();
            mOptions.inJustDecodeBounds = true;
            // The file is opened twice because the first pass consumes its stream.
            BitmapFactory.decodeStream(new FileInputStream(inFile), null, mOptions);
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = calculateInSampleSize(mOptions, reqWidth, reqHeight);
            return BitmapFactory.decodeStream(new FileInputStream(inFile), null, sampleOptions);
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e2) {
            return null;
        }
    }

    /**
     * Takes the smaller of the rounded height and width ratios. For example, 4000x3000 for
     * 1000x1000 gives min(4, 3) = 3; the result stays 1 when the image fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            inSampleSize = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        return inSampleSize;
    }
}
