// Stand-in for OkGo (com.lzy.net:okgo, not served): request life-cycle callbacks, delivered on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Runs on the network thread and turns the raw response into the result. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
