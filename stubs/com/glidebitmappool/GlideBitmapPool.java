// Stand-in for glide-bitmap-pool (com.amitshekhar.android:glide-bitmap-pool, not served): keeps released mutable bitmaps for reuse in decoding.
package com.glidebitmappool;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GlideBitmapPool {

    private static final long MAX_BYTES = 16L * 1024 * 1024;
    private static final List<Bitmap> POOL = new ArrayList<>();
    private static long pooledBytes;

    private GlideBitmapPool() {
    }

    /** Hands a bitmap back for reuse; the caller must not draw it afterwards. Immutable or recycled bitmaps are recycled instead. */
    public static synchronized void putBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (!bitmap.isMutable() || bitmap.getAllocationByteCount() > MAX_BYTES) {
            bitmap.recycle();
            return;
        }
        POOL.add(bitmap);
        pooledBytes += bitmap.getAllocationByteCount();
        while (pooledBytes > MAX_BYTES && !POOL.isEmpty()) {
            Bitmap oldest = POOL.remove(0);
            pooledBytes -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }

    /** Takes out a pooled bitmap with at least the given allocation size, or null. */
    static synchronized Bitmap takeReusable(int neededBytes) {
        for (Iterator<Bitmap> it = POOL.iterator(); it.hasNext(); ) {
            Bitmap b = it.next();
            if (!b.isRecycled() && b.getAllocationByteCount() >= neededBytes) {
                it.remove();
                pooledBytes -= b.getAllocationByteCount();
                return b;
            }
        }
        return null;
    }
}
