// Stand-in for HMS base (com.huawei.hms:base, not served): standard Base64 text without line breaks.
package com.huawei.hms.support.log.common;

public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
