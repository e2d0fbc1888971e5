/*
 * Reads device and app information through the context given to the constructor, and brings up the
 * soft keyboard for an input view. The two keyboard helpers are static and take their context from
 * the activity or view they are given.
 */
package com.calnonor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统信息与软键盘工具
 */
public class SystemUtils {

    private final Context mCtx;

    public SystemUtils(Context context) {
        this.mCtx = context;
    }

    public String getAndroidID() {
        String id = Settings.Secure.getString(mCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes an empty string, so callers never receive
        // null.
        return id == null ? "" : id;
    }

    public String getAppVersionName() {
        try {
            return mCtx.getPackageManager().getPackageInfo(mCtx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package manager cannot find the app's own package.
            return "";
        }
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data
     */
    public String getMeta_data(String key) {
        try {
            ApplicationInfo info = mCtx.getPackageManager().getApplicationInfo(mCtx.getPackageName(), PackageManager.GET_META_DATA);
            // The value is looked up twice, once for the null check and once for the text, and it
            // may be any bundle type.
            if (info.metaData != null && info.metaData.get(key) != null) {
                // Non-string values are turned into text, so a numeric meta-data value comes back
                // as its decimal digits.
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing key, a missing meta-data bundle and a lookup failure all end here with an
        // empty string.
        return "";
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, View editText) {
        // The view is made focusable both ways before requestFocus, since requestFocus does
        // nothing on a view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // This only asks the window to show the keyboard when it gains input focus; it does not
        // call the input method manager directly as showKeyboard does.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public static void showKeyboard(View editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The input method manager comes from the view's own context, and a missing service just
        // skips showing the keyboard.
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is a soft request that the system may decline, for example when a
            // hardware keyboard is attached.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
