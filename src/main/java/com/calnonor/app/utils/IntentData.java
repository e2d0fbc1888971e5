/*
 * Single entry point for starting activities. buildIntent attaches optional carry data under
 * INTENT_MODEL and adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Both start
 * methods do nothing for a null context.
 */
package com.calnonor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.calnonor.app.datamodel.base.BaseIntent_CarryData;

/**
 * 页面跳转统一入口：携带数据以 Parcelable 形式放在 "INTENT_MODEL" 中
 */
public class IntentData {

    public static final String INTENT_MODEL = "INTENT_MODEL";

    private static Intent buildIntent(Context context, Class<?> toClass, BaseIntent_CarryData carryData) {
        Intent intent = new Intent(context, toClass);
        if (carryData != null) {
            intent.putExtra(INTENT_MODEL, carryData);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // at runtime.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void startNewActivity(Context context, Class<?> toClass, BaseIntent_CarryData carryData) {
        if (context == null) {
            return;
        }
        context.startActivity(buildIntent(context, toClass, carryData));
    }

    /**
     * 不带请求码时使用 0
     */
    public static void startNewActivityForResult(Context context, Class<?> toClass, BaseIntent_CarryData carryData) {
        // Uses request code 0, so callers distinguish results only by the target page.
        startNewActivityForResult(context, toClass, carryData, 0);
    }

    public static void startNewActivityForResult(Context context, Class<?> toClass, BaseIntent_CarryData carryData, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = buildIntent(context, toClass, carryData);
        // Only an Activity can receive a result. Other contexts fall back to a plain start, and no
        // onActivityResult follows.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
