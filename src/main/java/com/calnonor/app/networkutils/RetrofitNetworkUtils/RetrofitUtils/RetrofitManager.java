/*
 * Sends HTTP requests through one lazily created, process-wide Retrofit client and hands the raw
 * response text back to a listener. Each public verb method replaces a null body with an empty
 * one, builds the shared headers afresh through assembleHeader, calls the matching
 * BaseApiRequestMode method and subscribes with getObserver. Work runs on the RxJava IO scheduler
 * and results arrive on the Android main thread, cut off after 15 seconds by both OkHttp and an Rx
 * timeout. Nothing is returned to the caller, so success or failure reaches it only through
 * HttpListener.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.RetrofitUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.gson.Gson;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.Apis;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitManager {
    /**
     * Seconds; used for the OkHttp connect, read and write timeouts and again as the Rx timeout on
     * each request, which reports expiry to onError.
     */
    private static final int TIMEOUT_DURATION_HTTP = 15;
    /**
     * Media type given to the JSON bodies built in post, patch and delete.
     */
    private final MediaType MEDIA_TYPE_UTF8 = MediaType.parse("application/json; charset=utf-8");
    private final BaseApiRequestMode baseApiRequestMode;

    /**
     * Reads the application instance for the cache directory, so it must run after VCApplication
     * exists. Logging is at body level with the token header redacted.
     */
    private RetrofitManager() {
        HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
        httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the auth token out of the request log
        httpInterceptor.redactHeader(HEADER_KEY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The cache size 1024 * 1024 * 1024 is 1,073,741,824 bytes, one GiB. Connection failures
        // are retried.
        builder.connectTimeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .cache(new Cache(VCApplication.getInstance().getCacheDir().getAbsoluteFile(), 1024 * 1024 * 1024))
                .retryOnConnectionFailure(true)
                .addInterceptor(httpInterceptor);
        OkHttpClient okHttpClient = builder.build();
        baseApiRequestMode = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Apis.BASE_URL)
                .client(okHttpClient)
                .build()
                .create(BaseApiRequestMode.class);
    }

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile RetrofitManager retrofitManager = null;

    /**
     * First null check avoids locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each building a manager.
     */
    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }


    /**
     * Header name that carries the authentication id on every request. As a compile-time constant
     * it is inlined where the constructor reads it.
     */
    private static final String HEADER_KEY = "xq-token";

    /**
     * 组装公共头部
     */
    private Map<String, Object> assembleHeader() {
        // Serializing a fresh entity with fastjson, writing null strings as "" and null numbers as
        // 0 and keeping null entries, then parsing it back into a Map turns each base field into a
        // header entry.
        BaseHttpRequestEntity baseHttpRequestEntity = new BaseHttpRequestEntity();
        Map map = JSON.parseObject(JSON.toJSONString(baseHttpRequestEntity, SerializerFeature.WriteNullStringAsEmpty,
                SerializerFeature.WriteNullNumberAsZero, SerializerFeature.WriteMapNullValue), Map.class);
        // The token comes first from the in-memory user entity; only if it is blank is the user
        // model saved in shared preferences under "cc_sp_model_user" consulted.
        String authenticationId = ((null != VCApplication.getInstance().getUserEntity()) ? VCApplication.getInstance().getUserEntity().getAuthenticationId() : "");
        if (StringUtil.isBlank(authenticationId)) {
            SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
            if (null != userModel) {
                authenticationId = userModel.getAuthenticationId();
            }
        }
        // When neither source yields an id, for example no user entity and no stored model, the
        // header is sent as an empty string rather than null.
        map.put(HEADER_KEY, null == authenticationId ? "" : authenticationId);
        return map;
    }

    /**
     * The map goes out as query parameters; a null map becomes empty, so the request still carries
     * the headers.
     */
    public void get(String url, Map<String, Object> body, HttpListener httpListener) {
        if (null == body) {
            body = new HashMap<>();
        }
        LogManager.d("get be called , url ::: " + url + "\n" + JSON.toJSONString(body));

        // Headers are assembled per call, so a token change applies from the next request on.
        // Callbacks run on the main thread.
        baseApiRequestMode.get(url, assembleHeader(), body)
                .timeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(httpListener));
    }

    /**
     * A null body becomes an empty JSON object, so the request sends "{}" as its body.
     */
    public void post(String url, JSONObject body, HttpListener httpListener) {
        if (null == body) {
            body = new JSONObject();
        }
        LogManager.d("post be called , url ::: " + url + "\n" + JSON.toJSONString(body));
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_UTF8, body.toJSONString());
        baseApiRequestMode.post(url, assembleHeader(), requestBody)
                .timeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(httpListener));
    }

    /**
     * The interface's patch has no Headers annotation, so the content type comes only from
     * MEDIA_TYPE_UTF8 on the body.
     */
    public void patch(String url, JSONObject body, HttpListener httpListener) {
        if (null == body) {
            body = new JSONObject();
        }
        LogManager.d("patch be called , url ::: " + url + "\n" + JSON.toJSONString(body));
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_UTF8, body.toJSONString());
        baseApiRequestMode.patch(url, assembleHeader(), requestBody)
                .timeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(httpListener));
    }

    /**
     * The String map is sent as query parameters, not as a body.
     */
    public void put(String url, Map<String, String> body, HttpListener httpListener) {
        if (null == body) {
            body = new HashMap<>();
        }
        LogManager.d("put be called , url ::: " + url + "\n" + JSON.toJSONString(body));
        baseApiRequestMode.put(url, assembleHeader(), body)
                .timeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(httpListener));
    }

    /**
     * Same path as post, except the JSON body travels with an HTTP DELETE and no debug log line is
     * written.
     */
    public void delete(String url, JSONObject body, HttpListener httpListener) {
        if (null == body) {
            body = new JSONObject();
        }
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_UTF8, body.toJSONString());
        baseApiRequestMode.delete(url, assembleHeader(), requestBody)
                .timeout(TIMEOUT_DURATION_HTTP, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(httpListener));
    }

    /**
     * Adapts the RxJava callbacks to HttpListener; onCompleted does nothing, so each request ends
     * in exactly one onSuccess or onFail.
     */
    private Observer<ResponseBody> getObserver(final HttpListener httpListener) {
        return new rx.Observer<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null. If onFail itself throws, the listener receives a
                // second onFail with an empty message.
                try {
                    if (httpListener != null && e != null) {
                        httpListener.onFail(e.getMessage());
                    }
                } catch (Exception e1) {
                    if (httpListener != null) {
                        httpListener.onFail("");
                    }
                }
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // string() reads the whole body into memory and closes it, so the body cannot
                    // be read again.
                    String res = body.string();
                    if (httpListener != null) {
                        httpListener.onSuccess(res);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (httpListener != null) {
                        httpListener.onFail(e.getMessage());
                    }
                }
            }
        };
    }

    private HttpListener mListener;

    /**
     * Callback for one request, invoked on the main thread: onSuccess receives the unparsed
     * response text, onFail a message that may be null or empty.
     */
    public interface HttpListener {

        void onSuccess(String msg);

        void onFail(String msg);
    }

    public void result(HttpListener httpListener) {
        mListener = httpListener;
    }
}
