// Stand-in for glide-bitmap-pool (com.amitshekhar.android:glide-bitmap-pool, not served): decodes files with BitmapFactory, reusing a pooled bitmap when one fits.
package com.glidebitmappool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class GlideBitmapFactory {

    private GlideBitmapFactory() {
    }

    public static Bitmap decodeFile(String pathName) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap reusable = GlideBitmapPool.takeReusable(bounds.outWidth * bounds.outHeight * 4);
        if (reusable != null) {
            options.inBitmap = reusable;
            try {
                return BitmapFactory.decodeFile(pathName, options);
            } catch (IllegalArgumentException e) {
                // The pooled bitmap did not fit this image; decode into a new one.
                options.inBitmap = null;
                GlideBitmapPool.putBitmap(reusable);
            }
        }
        return BitmapFactory.decodeFile(pathName, options);
    }
}
