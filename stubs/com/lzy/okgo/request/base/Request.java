// Stand-in for OkGo (com.lzy.net:okgo, not served): runs a request on OkHttp and reports to a callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Runs the built call on OkGo's shared client and posts onStart, then onSuccess or onError, then
 * onFinish, on the main thread; unlike OkGo, no cache mode or retry is applied.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(final Callback<T> callback) {
        MAIN.post(() -> callback.onStart(this));
        final okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            deliverError(callback, e);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try (okhttp3.Response r = raw) {
                    if (!r.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + r.code() + " for " + url));
                        return;
                    }
                    final T body = callback.convertResponse(r);
                    MAIN.post(() -> {
                        callback.onSuccess(Response.success(body));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    deliverError(callback, t);
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Throwable t) {
        MAIN.post(() -> {
            callback.onError(Response.<T>error(t));
            callback.onFinish();
        });
    }
}
