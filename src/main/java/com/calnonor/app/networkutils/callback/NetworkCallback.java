/*
 * Callback pair that reports a request's result value and message, or its failure text.
 */
package com.calnonor.app.networkutils.callback;

public interface NetworkCallback {

    void onSuccess(Object value,String msg); //请求成功的回调

    void onFail(String errorMessage);     //请求失败的回调
}
