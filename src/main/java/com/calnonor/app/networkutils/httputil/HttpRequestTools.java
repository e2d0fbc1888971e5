/*
 * Builds and sends OkHttp requests to the app's server and hands the raw response text to an
 * IHandleResponse. requestDataInfo turns the request entity into a JSON body or a GET query
 * string. initRequest then appends the entity's message code to the base URL and adds token and
 * device-fingerprint headers. initBuilder sets the timeouts, and the call is enqueued with the
 * application's cookie jar. Results reach the handler on an Activity's UI thread, and failures
 * arrive as the literal text "onError".
 */
package com.calnonor.app.networkutils.httputil;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.NetworkConfigManager;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
 *
 * 网络请求工具管理类
 * 封装okHttp
 *
 */
public class HttpRequestTools implements CookieStore {
    /**
     * Created on the first getInstance call and then reused; it holds no per-request state.
     */
    private static HttpRequestTools instance;
    //App的配置为15秒超时
    public static final int REQUEST_TIMEOUT_SECONDS = 15;
    //header的key
    private static final String HEADER_KEY = "xq-token";
    /**
     * Header that carries VCApplication.fingerprint, sent alongside the token header on every
     * request initRequest builds.
     */
    private static final String HEADER_DEV_FINGERPRINT = "dev-fingerprint";

    private HttpRequestTools() {
    }

    public static HttpRequestTools getInstance() {
        if (instance == null) {
            instance = new HttpRequestTools();
        }
        return instance;
    }

    /*************************【原生的okhttp处理】****************************/

    public final void requestDataInfo(final Context context, final BaseHttpRequestEntity baseRequest, final int REQUEST_TIMEOUT_SECONDS, final IHandleResponse iHandleResponse, int requestWay) {
        //数据上送处理（9001:POST 9002:GET 9003:PATCH，其他类型不处理）
        String data = "";
        // Request codes: 9001 POST and 9003 PATCH send the entity's JSON as the body, and 9002 GET
        // turns it into a query string. Any other code, including 9004 which initRequest
        // understands, returns here without sending anything or calling the handler.
        if (9001 == requestWay) {
            data = machiningUploadData(baseRequest);
        } else if (9002 == requestWay) {
            // Example: an entity serialized as {"page":"2","size":"10"} becomes page=2&size=10
            // after quotes and braces are stripped, ':' becomes '=' and ',' becomes '&'. The same
            // characters inside values are replaced too.
            JSONObject jsonObject = JSONObject.parseObject(machiningUploadData(baseRequest));
            //将"  :  , 拼接成links样式  (y=x7&h= )
            data = jsonObject.toJSONString().replaceAll("\"", "").replace("{", "").replace("}", "").replace(":", "=").replace(",", "&");
        } else if (9003 == requestWay) {
            data = machiningUploadData(baseRequest);
        } else {
            return;
        }

        // Only codes 9001 to 9003 reach this point, so initRequest gets a code it builds a request
        // for.
        final Request request = initRequest(context, baseRequest, data, requestWay);
        LogManager.i("okHttp上送json:" + data);

        // The parameter REQUEST_TIMEOUT_SECONDS shadows the class constant, so the caller's value
        // sets the read, connect and write timeouts.
        OkHttpClient.Builder builder = initBuilder(REQUEST_TIMEOUT_SECONDS);
        //数据返回
        builder.cookieJar(VCApplication.getInstance().cookiesManager).build().newCall(request).enqueue(new Callback() {

            // Runs on an OkHttp background thread. Any HTTP status, including error codes, lands
            // here, and the whole body is read as text before switching threads.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String str_encryptionOrNo = response.body().string();
                // The handler runs only when context is an Activity, posted to its UI thread; for
                // other contexts the response is dropped.
                if (response != null && context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iHandleResponse.handleResponse(str_encryptionOrNo);
                            }
                        });
                    } else if (context instanceof AppCompatActivity) {
                        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iHandleResponse.handleResponse(str_encryptionOrNo);
                            }
                        });
                    }
                }
            }

            // Called for connection failures, timeouts or cancellation. The handler receives the
            // string "onError", so callers must tell it apart from a real body by comparing text.
            @Override
            public void onFailure(Call call, IOException e) {
                if (context != null) {
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iHandleResponse.handleResponse("onError");
                            }
                        });
                    } else if (context instanceof AppCompatActivity) {
                        ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iHandleResponse.handleResponse("onError");
                            }
                        });
                    }
                }
            }
        });
    }

    /*上送数据的处理*/
    private String machiningUploadData(BaseHttpRequestEntity baseRequest) {
        // A null entity yields an empty string, so POST and PATCH then send an empty body.
        if (null != baseRequest) {
            return JSON.toJSONString(baseRequest);
        } else {
            return "";
        }
    }

    /*初始化请求头*/
    private Request initRequest(Context context, BaseHttpRequestEntity requestTempEntity, String dataContent, int requestWay) {
        // The entity's message code is appended directly to the base URL from
        // NetworkConfigManager, with no separator added.
        Request request;
        //以json的方式上送
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        //解析url，获取真实连接
        String url = NetworkConfigManager.getNetworkConnectUrl();
        if (requestTempEntity != null) {
            url = url + requestTempEntity.getMsgCode(); //加上扩展名
        }
        String authenticationId = "";

        // Token lookup order: first the user model saved in shared preferences, then the in-memory
        // user entity. Each source counts only with userId > 0 and a non-blank authenticationId;
        // otherwise the header is sent as an empty string.
        SP_UserModel tempSPUser = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (tempSPUser != null && tempSPUser.getUserId() > 0 && StringUtil.isNotBlank(tempSPUser.getAuthenticationId())) {
            LogManager.auth("tempSPUser:::\n" + tempSPUser.getUserId());
            authenticationId = tempSPUser.getAuthenticationId(); //有值用SP的authenticationId
        } else {
            //SP没存就判断实体bean是否有authenticationId
            Entity_User localEntityUser = VCApplication.getInstance().getUserEntity();
            if (localEntityUser != null && localEntityUser.getUserId() > 0 && StringUtil.isNotBlank(localEntityUser.getAuthenticationId())) {
                LogManager.auth("localEntityUser:::\n" + localEntityUser.getUserId());
                authenticationId = localEntityUser.getAuthenticationId(); //有值用实体的authenticationId
            }
        }
        String fingerPrint = VCApplication.fingerprint;//指纹数据
        // The token is logged as "***" when present, so only the fingerprint appears in plain
        // text.
        LogManager.e("local authId ::: " + (StringUtil.isNotBlank(authenticationId) ? "***" : "") + "\nfingerPrint ::: " + fingerPrint);

        // Every method branch sends the same two headers; only the URL and body handling differ.
        if (requestWay == 9001) {
            //POST
            LogManager.d("POST请求链接为：" + url);
            request = new Request.Builder()
                    .url(url)
                    .addHeader(HEADER_KEY, authenticationId)
                    .addHeader(HEADER_DEV_FINGERPRINT, fingerPrint)
                    .post(RequestBody.create(mediaType, dataContent))
                    .build();

        } else if (requestWay == 9002) {
            //GET
            String newGetUrl = url + "?" + dataContent;
            // The URL is built as url + "?" + query even when the query is empty, which leaves a
            // trailing '?'.
            LogManager.d("GET请求链接为：" + newGetUrl);
            request = new Request.Builder()
                    .url(newGetUrl)
                    .addHeader(HEADER_KEY, authenticationId)
                    .addHeader(HEADER_DEV_FINGERPRINT, fingerPrint)
                    .get()
                    .build();

        } else if (requestWay == 9003) {
            //PATCH
            LogManager.d("PATCH请求链接为：" + url);
            request = new Request.Builder()
                    .url(url)
                    .addHeader(HEADER_KEY, authenticationId)
                    .addHeader(HEADER_DEV_FINGERPRINT, fingerPrint)
                    .patch(RequestBody.create(mediaType, dataContent))
                    .build();
        } else if (requestWay == 9004) {
            //PUT
            LogManager.d("PUT请求链接为：" + url);
            // For PUT, dataContent is treated as a file path, and that file is uploaded as the
            // body with an image/jpeg type.
            MediaType MEDIA_TYPE = MediaType.parse("image/jpeg; charset=utf-8"); //image/*
            request = new Request.Builder()
                    .url(url)
                    .addHeader(HEADER_KEY, authenticationId)
                    .addHeader(HEADER_DEV_FINGERPRINT, fingerPrint)
                    .put(RequestBody.create(new File(dataContent), MEDIA_TYPE))
                    .build();
        } else {
            // Unknown codes produce a null request.
            request = null;
        }
        return request;
    }

    /*封装okHttpclient的requestWay访问*/
    private OkHttpClient.Builder initBuilder(final int REQUEST_TIMEOUT_SECONDS) {
        // A fresh builder is made on each call, so each request gets its own client with these
        // three timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);//设置读取超时时间
        builder.connectTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);//设置连接超时时间
        builder.writeTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);//设置写的超时时间
        return builder;
    }

    /*处理返回的value*/
    private void dealWithTheSuccessResponse(Response response, Context context, final IHandleResponse iHandler) {
        // Reads the body and posts it to the UI thread. The cast requires an AppCompatActivity and
        // throws ClassCastException for other contexts. On an IOException the trace is only
        // printed and the handler is never called.
        if (response != null && context != null) {
            try {
                final String str_encryptionOrNo = response.body().string();
                LogManager.i("成功返回数据:::" + str_encryptionOrNo);
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iHandler.handleResponse(str_encryptionOrNo);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理请求失败的数据
     */
    private void dealWithTheFailResponse(Context context, final IHandleResponse iHandler) {
        // Uses the same AppCompatActivity cast and delivers "onError" to the handler on the UI
        // thread.
        if (context != null) {
            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("requestOkHttpBase:onError");
                    iHandler.handleResponse("onError");
                }
            });
        }
    }

    /*CookieStore 实现的接口*/
    @Override
    public void add(URI uri, HttpCookie cookie) {

    }

    /**
     * These CookieStore methods keep nothing: the getters return null and the removals return
     * false. Requests take their cookies from VCApplication's cookiesManager through the cookie
     * jar instead.
     */
    @Override
    public List<HttpCookie> get(URI uri) {
        return null;
    }

    @Override
    public List<HttpCookie> getCookies() {
        return null;
    }

    @Override
    public List<URI> getURIs() {
        return null;
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return false;
    }

    @Override
    public boolean removeAll() {
        return false;
    }

    /*回调结果处理*/
    public interface IHandleResponse {
        /**
         * Receives either the raw response body text or "onError". It is invoked on the UI thread.
         */
        void handleResponse(String str_context);
    }
}
