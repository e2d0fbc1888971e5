/*
 * Uploads a local file to a URL supplied by the server. uploadSingleImageFile first posts the file
 * name through RequestManager. Only inside that call's success callback does it PUT the file's
 * bytes to the returned URL. The PUT goes through OkHttp and sends the current user's
 * authentication id, or an empty string, in an xq-token header. A single shared instance comes
 * from a lazily loaded holder class, and the class keeps no other state.
 */
package com.calnonor.app.networkutils.httputil;

import android.content.Context;

import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.networkmodel.Network_OSSAuthForUpload_Request;
import com.calnonor.app.networkutils.networkmodel.Network_OSSAuthForUpload_Response;
import com.calnonor.app.networkutils.progresscallback.ProgressRequestListener;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.StringUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传管理类
 */
public class UploadManager {

    //静态内部类方式实现单例
    private static class BaseRequestManagerHolder {
        /**
         * The JVM initialises this holder class only when getInstance first touches it, so the
         * instance is created once and on first use, without explicit locking.
         */
        private static final UploadManager uploadManager = new UploadManager();
    }

    //返回单例对象
    public static UploadManager getInstance(){
        return BaseRequestManagerHolder.uploadManager;
    }


    /**
     * Sends the whole file synchronously as an HTTP PUT body and blocks the calling thread until
     * the server answers. Returns the HTTP status code, or 0 when source is null. Network errors
     * propagate as IOException.
     */
    private int put(MediaType mediaType, String url, File source, ProgressRequestListener requestListener) throws IOException {
        if(source == null){
            return 0;
        }
        RequestBody body = RequestBody.create(source, mediaType);

        // Starts empty so the header is still added when no user is signed in or the stored id is
        // blank.
        String authId = "";
        Entity_User currentUser =  VCApplication.getInstance().getUserEntity();
        if(null != currentUser && StringUtil.isNotBlank(currentUser.getAuthenticationId())){
            authId = currentUser.getAuthenticationId();
        }

        // Logs only whether an id was found, never the id itself.
        LogManager.d("local authId present ::: " + StringUtil.isNotBlank(authId));
        //把requestBody作为put方法的参数传入
        Request request = new Request.Builder()
                .url(url)
                .addHeader("xq-token", authId) //添加普通token认证
                .put(body)
                .build();

        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        Response response = null;

        // execute() runs the call on the current thread; a failed connection, or a file that
        // cannot be read, throws here before any status code exists.
        response = httpClient.newCall(request).execute();

        if(null != response){
            LogManager.i("response data put complete, code is ::: " + response.code());
            // Closing releases the connection; the status code stays readable afterwards, which
            // the return statement relies on.
            response.close();
        }

        return response != null ? response.code() : 0;
    }

    /**
     * 上传目标文件至OSS
     * @param localPath 本地文件地址
     */
    public void uploadSingleImageFile(Context mCtx, String localPath) throws IOException {
        // A blank path stops here with only a log entry, and no request is made.
        if(StringUtil.isBlank(localPath)){
            LogManager.e("上传目标文件路径为空!");
            return;
        }

        // The File is built before the server call and captured by the callback; its existence is
        // not checked, so a missing file only shows up as an exception inside put.
        final File goalFile = new File(localPath);
        //获取文件的名称
        String fileName = FileUtils.getFileNameWithSuffix(localPath);
        Network_OSSAuthForUpload_Request tempRequest = new Network_OSSAuthForUpload_Request();
        tempRequest.setFileName(fileName);
        RequestManager.getInstance().requestComDataByPost(mCtx, tempRequest, Network_OSSAuthForUpload_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {
                Network_OSSAuthForUpload_Response ossResponse = (Network_OSSAuthForUpload_Response) responseSupport;
                // A null response object or a blank URL leaves nowhere to upload to, so only an
                // error is logged.
                if(null == ossResponse || StringUtil.isBlank(ossResponse.getUrl())){
                    LogManager.e("上传目标链接异常!链接内容:" + (null != ossResponse ? ossResponse.getUrl() : "NULL"));
                }else{
                    MediaType mediaType = null;
                    // Any exception from put, including network IOException, is caught and printed
                    // so it does not escape the callback; the returned status code is not used.
                    try {
                        mediaType = MediaType.parse("image/jpeg; charset=utf-8");
                        put(mediaType, ossResponse.getUrl(), goalFile, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // On failure or timeout the file is not uploaded and nothing is reported back to the
            // caller of uploadSingleImageFile.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true,true);
    }
}
