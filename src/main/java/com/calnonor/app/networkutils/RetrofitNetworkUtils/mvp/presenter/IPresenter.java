/*
 * Declares presenter request methods that mirror IModel's five verbs. Results are pushed to a view
 * rather than returned, so no method takes a callback.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface IPresenter {
    void getPresenterData(Context context, String actionUrl, JSONObject json, Class clazz);

    void postPresenterData(Context context, String actionUrl, JSONObject jsonObject, Class clazz);

    void putPresenterData(String actionUrl, Map<String, String> files, Class clazz);

    /**
     * 删除远程数据
     */
    void deletePresenterData(String actionUrl, JSONObject json, Class clazz);


    void patchPresenterData(String actionUrl, JSONObject jsonObject, Class clazz);
}
