/*
 * Static device queries: MAC address, network type, a device identifier with a stored UUID
 * fallback, model, OS version and screen size. It also holds an EditText filter that blocks listed
 * punctuation. The only state is the UUID kept through SharedPreferenceUtil, which getMyUUID
 * creates once and reuses.
 */
package com.calnonor.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.widget.EditText;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    private static final String SP_KEY_UUID = "VCOSER_DEVICE_UUID";

    /**
     * 本机 MAC 地址（取不到时为空串）
     */
    public static String getLocalMacAddress(Context context) {
        try {
            // Only the interface named wlan0 is used. A missing hardware address or any exception
            // moves on to the WifiManager fallback. Each byte is written as two uppercase hex
            // digits joined by colons, so bytes 0x0A and 0x1B become 0A:1B.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // The application context is used for the system service. The result is an empty string
        // when neither source yields an address.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    /**
     * 网络类型：WIFI / MOBILE / NONE
     */
    public static String getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not connected, reports NONE.
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, Ethernet included, reports MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * 设备标识：ANDROID_ID，取不到时用本地保存的 UUID
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtil.isNotBlank(androidId) ? androidId : getMyUUID(context);
    }

    /**
     * 首次生成后保存在本地的 UUID
     */
    public static String getMyUUID(Context context) {
        String uuid = SharedPreferenceUtil.getString(SP_KEY_UUID);
        // Generated on first use and saved, so later calls return the same value until the
        // preference is cleared.
        if (StringUtil.isBlank(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferenceUtil.putString(SP_KEY_UUID, uuid);
        }
        return uuid;
    }

    public static String getPhoneType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getPhoneSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels in the current orientation, formatted like 1080*2340.
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 禁止输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        final Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\]<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");
        // If any character in the inserted chunk matches, the whole chunk is rejected, so pasting
        // abc! inserts nothing. Returning null accepts the input unchanged. setFilters replaces
        // any filters already on the EditText.
        InputFilter filter = (source, start, end, dest, dstart, dend) ->
                pattern.matcher(source.toString()).find() ? "" : null;
        editText.setFilters(new InputFilter[]{filter});
    }
}
