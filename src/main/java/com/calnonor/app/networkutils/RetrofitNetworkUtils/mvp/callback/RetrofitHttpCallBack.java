/*
 * Receives one request outcome: a parsed result object or a failure message.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.callback;

public interface RetrofitHttpCallBack {

    void onSuccess(Object data);

    void onFail(String errorMessage);
}
