/*
 * Declares the data-layer contract for five HTTP verbs. Each method takes an endpoint path, a
 * request body (a JSONObject, or a string map for put) and a target class, and reports its result
 * through a RetrofitHttpCallBack. Only get and post also take a Context.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.callback.RetrofitHttpCallBack;

import java.util.Map;

public interface IModel {

    /**
     * 获取远程数据
     */
    void getModelData(Context context, String actionUrl, JSONObject jsonObject, Class clazz, RetrofitHttpCallBack listener);

    void postModelData(Context context, String actionUrl, JSONObject jsonObject, Class clazz, RetrofitHttpCallBack listener);

    void putModelData(String actionUrl, Map<String, String> map, Class clazz, RetrofitHttpCallBack listener);

    /**
     * 删除远程数据
     */
    void deleteModelData(String actionUrl, JSONObject json, Class clazz, RetrofitHttpCallBack listener);

    void patchModelData(String actionUrl, JSONObject jsonObject, Class clazz, RetrofitHttpCallBack listener);


}
