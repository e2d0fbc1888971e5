/*
 * Stores and reads lists of integers as JSON text under a key in one private SharedPreferences
 * file, using fastjson in both directions.
 */
package com.calnonor.app.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 以 JSON 形式在 SharedPreferences 中保存整数列表
 */
public class SpUtil {

    private static final String SP_NAME = "SpUtilList";

    public static void putList(Context context, String key, List<Integer> list) {
        // apply writes asynchronously; a getList on the same key right after still sees the new
        // value through the in-memory preferences.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, JSON.toJSONString(list)).apply();
    }

    public static List<Integer> getList(Context context, String key) {
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
        if (StringUtil.isBlank(json)) {
            // A key that was never written, or holds blank text, gives null rather than an empty
            // list, so callers must check for null.
            return null;
        }
        return JSON.parseArray(json, Integer.class);
    }
}
