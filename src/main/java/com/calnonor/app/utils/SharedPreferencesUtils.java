/*
 * Stores lists of strings or integers as Gson JSON text in a SharedPreferences instance supplied
 * through setPreferences. setPreferences must be called before any other method, or the others
 * fail on a null preferences field. Each list is saved under the given key with a synchronous
 * commit and read back with a TypeToken, so Gson restores the element type.
 */
package com.calnonor.app.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 序列化，将要保存的对象转成json，将json 保存到sp 中
 */

public class SharedPreferencesUtils {


    private static SharedPreferences.Editor editor;
    private static SharedPreferences preferences;
    public static void setPreferences(SharedPreferences preferences){
        SharedPreferencesUtils.preferences = preferences;
    }

    public static void setDataList(String className, List<String> datalist) {
        // A null list is ignored and leaves any stored value in place, while an empty list is
        // saved as [].
        if(null == datalist) {
            return ;
        }
        //使用Gson 将对象转换为json
        Gson gson = new Gson();
        editor = preferences.edit();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(className, strJson);
        editor.commit();

    }


    public static List<String> getDataList(String className) {
        List<String> datalist=null;
        String strJson = preferences.getString(className, null);
        // Returns null when the key was never written, so callers must check before iterating.
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        datalist = gson.fromJson(strJson, new TypeToken<List<String>>() {
        }.getType());
        return datalist;

    }


    public static void setChanelDataList(String className, List<Integer> datalist) {
        if(null == datalist) {
            return ;
        }
        //使用Gson 将对象转换为json
        Gson gson = new Gson();
        editor = preferences.edit();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        editor.putString(className, strJson);
        editor.commit();

    }

    public static List<Integer> getChanelDataList(String className) {
        List<Integer> datalist=null;
        String strJson = preferences.getString(className, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // With the Integer TypeToken, Gson parses each element as an Integer, so [1,2] comes back
        // as Integers rather than Doubles.
        datalist = gson.fromJson(strJson, new TypeToken<List<Integer>>() {
        }.getType());
        return datalist;

    }
}
