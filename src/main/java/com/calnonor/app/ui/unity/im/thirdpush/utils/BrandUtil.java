package com.calnonor.app.ui.unity.im.thirdpush.utils;

import android.os.Build;

import com.calnonor.app.system.VCApplication;

/**
 * Tells the phone's maker, which picks the vendor push channel.
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * True when Google Play services are installed, so FCM can deliver pushes.
     */
    public static boolean isGoogleServiceSupport() {
        try {
            VCApplication.getInstance().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
