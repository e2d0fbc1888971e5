/*
 * getFingerprint joins ANDROID_ID and five Build fields with "|", hashes the UTF-8 bytes of that
 * string, and returns the digest as lowercase hex. Any exception along the way returns an empty
 * string instead.
 */
package com.calnonor.app.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 设备指纹：ANDROID_ID 与机型信息的 SHA-256 摘要（请求头 dev-fingerprint）
 */
public class DeviceFingerprintUtil {

    public static String getFingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // If ANDROID_ID is null, string concatenation inserts the text "null" in its place.
        String source = androidId + "|" + Build.MANUFACTURER + "|" + Build.BRAND + "|" + Build.MODEL
                + "|" + Build.DEVICE + "|" + Build.HARDWARE;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes("UTF-8"));
            // The sign argument 1 keeps the value non-negative. The %064x format zero-pads to 64
            // hex digits, so leading zero bytes of the 32-byte digest are kept.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }
}
