// Stand-in for the Aliyun short-video SDK and its UI modules (com.aliyun.video.android:svideopro, vendor repository, not served; the editor is not rebuilt): dp to pixel conversion.
package com.aliyun.svideo.common.utils;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
