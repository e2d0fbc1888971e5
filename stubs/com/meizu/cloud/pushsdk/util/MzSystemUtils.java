// Stand-in for Meizu push (com.meizu.flyme.internet:push-internal, not served): tells a Meizu device by its brand.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public final class MzSystemUtils {

    private MzSystemUtils() {
    }

    public static boolean isBrandMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND) || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
