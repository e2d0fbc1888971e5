// Stand-in for Alibaba NUI speech (nuisdk-release.aar, vendor download, not served; the engine is not rebuilt): the model folder; there is no model to copy.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String getModelPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "nui";
    }

    /** The engine's model assets are absent, so nothing is copied. */
    public static boolean copyAssetsData(Context context) {
        return false;
    }
}
