package com.calnonor.app.ui.activity.firstsetting.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Share-platform helpers.
 */
public class PlatformUtil {

    /**
     * True when a package with this name is installed. On Android 11 and later the package must
     * be declared in the manifest's queries to be visible.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
