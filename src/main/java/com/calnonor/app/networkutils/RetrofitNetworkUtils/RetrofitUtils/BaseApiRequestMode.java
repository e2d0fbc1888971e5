/*
 * Retrofit service interface with one method per HTTP verb, each taking its target address through
 * @Url, resolved against the Retrofit base URL, and a header map. Every method returns the raw
 * ResponseBody as an RxJava Observable, so no converter turns responses into objects.
 */
package com.calnonor.app.networkutils.RetrofitNetworkUtils.RetrofitUtils;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseApiRequestMode {
    @GET
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<ResponseBody> get(@Url String url, @HeaderMap Map<String, Object> header, @QueryMap Map<String, Object> queryMap);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<ResponseBody> post(@Url String url, @HeaderMap Map<String, Object> header, @Body RequestBody body);

    @PATCH
    Observable<ResponseBody> patch(@Url String url, @HeaderMap Map<String, Object> header, @Body RequestBody body);

    /**
     * Unlike post, patch and delete, put sends its map as query parameters rather than a body, and
     * the map takes String values only.
     */
    @PUT
    Observable<ResponseBody> put(@Url String url, @HeaderMap Map<String, Object> header, @QueryMap Map<String, String> queryMap);

    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> delete(@Url String url, @HeaderMap Map<String, Object> header, @Body RequestBody body);
}
