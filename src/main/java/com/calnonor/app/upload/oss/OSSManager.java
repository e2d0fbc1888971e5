/*
 * Moves files to and from the OSS bucket named by the application's access bucket, using temporary
 * STS credentials fetched from the app's server. uploadLocalFile and downloadOssFile first call
 * getOSSUploadKey, and only its success callback builds an OSSClient from the returned key id,
 * secret and token. uploadLocalFileList skips that step and takes the three strings from the
 * caller. Upload keys join a dated per-scene folder from getOSSUploadObjectKeyPathByScene with the
 * file name and extension, and upload results go back through OssUploadCallback. A download turns
 * its URL into an object key by removing OSS_Start_Str and writes the body to a path checked by
 * resolveLocalFile. When a key request fails, a confirm dialog lets the user start the request
 * again.
 */
package com.calnonor.app.upload.oss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnonor.app.datamodel.OSS_AccessKey;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_OSS_GetUploadAccessKeyForMobile_Request;
import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * OSS的通用接口管理类
 */
public class OSSManager  implements OssParamWarehouse, FileParamWarehouse {

    /**
     * 上传文件的回调
     * */
    public interface OssUploadCallback{
        /**
         * Receives the updated entry and the OSS request id; the list upload passes null as the
         * entry and only the id of the request that finished last.
         */
        void onCompleted(OSS_Local_FileBeUpload fileBeUpload , String requestId);
        /**
         * Receives the entries that failed; the single-file upload always passes a new one-element
         * list.
         */
        void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList);
    }

    //下载文件的回调
    public interface OssDownloadCallback{
        void onCompleted(OSS_Local_FileBeDownload fileBeDownload);
        void onFailed(List<OSS_Local_FileBeDownload> fileBeDownloadList);
    }

    /***
     * 当前使用的bucket名称，由应用配置提供
     */
    private static final String Real_BucketName = VCApplication.getInstance().getAccessBucket().getBucketName();
    //上传后文件访问地址的前缀
    private static final String OUTPUT_URL_HEAD = VCApplication.getInstance().getAccessBucket().getSiteName() + "/";
    /**
     * The prefix ends with a slash, so appending an object key gives the URL that a successful
     * upload stores through setFileOSSUrl.
     */
    public static String getOutputUrlHead() {
        return OUTPUT_URL_HEAD;
    }

    /**
     * Loading dialog created on first use by showNetworkDialog and then reused.
     */
    private Dialog_Loading dialog_loading;
    /**
     * The same context builds every OSSClient here and shows both the retry and loading dialogs.
     */
    private Context mCtx;

    public OSSManager(Context context) {
        mCtx = context;
    }

    /**
     *  提供上传到OSS的功能
     *  先申请上传用的临时密钥，再进行上传
     *  在调用前确保传入的参数不是空。
     *
     * @param fileBeUpload 上传到OSS的文件，包含文件地址
     * @param sceneCode 上传会用到的场景参数
     * @param callback 结果回调
     * */
    public void uploadLocalFile(final OSS_Local_FileBeUpload fileBeUpload,
                                final int sceneCode,
                                final OssUploadCallback callback){
        // A missing or zero-length file returns here before any network work, and no callback
        // fires, so the caller gets neither onCompleted nor onFailed.
        if (fileBeUpload == null || fileBeUpload.getFile() == null ||
                fileBeUpload.getFile().length() < 1){
            return;
        }

        LogManager.oss("start to get OSS uploadKey");
        // The key request is asynchronous; the upload continues only inside this callback, after
        // credentials have arrived.
        getOSSUploadKey(new ApplyOssKeyCallback() {
            @Override
            public void onSuccess(OSS_AccessKey accessKey) {
                if (accessKey != null) {
                    // The STS triple becomes a credential provider, and a new provider and client
                    // configuration are built for every upload.
                    OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKey.getAccessKeyId(), accessKey.getAccessKeySecret(), accessKey.getSecurityToken());
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
                    //拿到初始化文件需要的各个值后进入上传方法
                    uploadLocalFile(fileBeUpload, sceneCode, provider , conf, callback);
                }
            }
        });

    }

    /**
     * 使用已申请的凭证上传单个文件
     * @param fileBeUpload 需要上传到OSS的文件
     * @param sceneCode 上传会用到的场景参数
     * @param ossCredentialProvider 上传凭证
     * @param clientConfiguration 客户端配置
     * @param callback 结果回调
     * */
    private void uploadLocalFile(final OSS_Local_FileBeUpload fileBeUpload,
                                 final int sceneCode,
                                 final OSSCredentialProvider ossCredentialProvider,
                                 final ClientConfiguration clientConfiguration,
                                 final OssUploadCallback callback){
        // This overload repeats the guard because it is the one that reads the file name and URI
        // to build the request.
        if (fileBeUpload == null || fileBeUpload.getFile() == null ||
                fileBeUpload.getFile().length() < 1){
            return;
        }

        LogManager.oss("OSS upLoad begin" + "\n" + JSON.toJSONString(fileBeUpload));

        // The object key is the scene folder, then the file name, then the extension, and a blank
        // stored extension falls back to the one derived from the file type. Example: scene 100,
        // name a1, blank extension and type 202 give images/user/<date>/a1.jpg.
        final String objectKey = getOSSUploadObjectKeyPathByScene(sceneCode) + fileBeUpload.getFileName()
                + ((StringUtil.isBlank(fileBeUpload.getFileExtension()))?(getFileStringExtension(fileBeUpload.getFileType())):fileBeUpload.getFileExtension());
        LogManager.oss("OSS objectKey ::: " + objectKey );

        // The upload reads from getLocalFileUri(), while the size check above used getFile(), so
        // both must refer to the same file.
        PutObjectRequest put = new PutObjectRequest(Real_BucketName, objectKey ,
                fileBeUpload.getLocalFileUri());

        //7[a].初始化OSS客户端
        OSS oss = new OSSClient(mCtx, OSS_ENDPOINT, ossCredentialProvider, clientConfiguration);

        // Only exceptions thrown while submitting the request reach the catch below; errors during
        // the transfer arrive later through onFailure.
        try {
            //7[b].上传文件是调用异步请求方法
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogManager.oss("OSS upLoad onSuccess ::: " +
                            JSON.toJSONString(request) + "\n" +
                            "result ::: " + JSON.toJSONString(result));

                    // Without a callback the entry is left untouched, even when the upload
                    // succeeded.
                    if (callback != null){
                        LogManager.oss("OSS uploadLocalFile on success " + "\n" + "callback is " + callback);
                        // The entry is updated before onCompleted so the callback already sees the
                        // final URL, both flags and the request id, which is also passed as a
                        // separate argument.
                        fileBeUpload.setFileOSSUrl(OUTPUT_URL_HEAD + objectKey);
                        fileBeUpload.setUploaded(true);
                        fileBeUpload.setSuccess(true);
                        fileBeUpload.setOssRequestId(result.getRequestId());
                        callback.onCompleted(fileBeUpload , result.getRequestId());
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {

                    LogManager.d("OSS upLoad onFailure ::: " + "\n" +
                            "clientException = " + JSON.toJSONString(clientException) + "\n" +
                            "serviceException = " + JSON.toJSONString(serviceException));

                    // A new list wraps the single entry so it fits the list-based onFailed.
                    if (callback != null){
                        List<OSS_Local_FileBeUpload> fileBeUploads = new ArrayList<>();
                        fileBeUploads.add(fileBeUpload);
                        callback.onFailed(fileBeUploads);
                    }

                }
            });
        } catch (Exception e) {
            // A submission error is reported to the caller in the same way as a transfer failure.
            e.printStackTrace();
            if (callback != null){
                List<OSS_Local_FileBeUpload> fileBeUploads = new ArrayList<>();
                fileBeUploads.add(fileBeUpload);
                callback.onFailed(fileBeUploads);
            }
        }
    }

    /**
     * 开始下载OSS文件
     * */
    public void downloadOssFile(final String fileBeDownloadUrl , final OssDownloadCallback callback){

        // Only non-blank URLs that begin with OSS_Start_Str are accepted, because the object key
        // is the URL with that prefix removed; other input returns without any callback.
        if (StringUtil.isBlank(fileBeDownloadUrl) ||
                !fileBeDownloadUrl.startsWith(OSS_Start_Str)){
            return;
        }

        LogManager.oss("start to get OSS uploadKey by download");

        getOSSUploadKey(new ApplyOssKeyCallback() {
            // getOSSUploadKey calls onSuccess only with a non-null key whose three fields are
            // non-blank, so the fields are read here without checks.
            @Override
            public void onSuccess(OSS_AccessKey accessKey) {
                //下面是采用字符流和字节数组的办法完成的下载
                downloadOssFileWithIO(fileBeDownloadUrl , accessKey.getAccessKeyId() , accessKey.getAccessKeySecret() , accessKey.getSecurityToken() , callback);
            }
        });

    }

    /**
     * 异步下载OSS文件，并以objectKey为路径写入本地
     * */
    private void downloadOssFile(final String fileBeDownloadUrl ,
                                 final String accessKeyId ,
                                 final String secretKeyId ,
                                 final String securityToken ,
                                 final OssDownloadCallback callback){

        // This variant buffers the whole object in memory and then writes the buffer to the
        // resolved local path.
        LogManager.oss("OSS download begin" + "\n" + fileBeDownloadUrl );
        // String.replace removes every occurrence of OSS_Start_Str, not only the leading one.
        final String objectKey = fileBeDownloadUrl.replace(OSS_Start_Str, "");
        LogManager.oss("OSS objectKey ::: " + objectKey );

        GetObjectRequest get = new GetObjectRequest(Real_BucketName, objectKey);
        OSS oss = new OSSClient(mCtx, OSS_ENDPOINT,
                new OSSStsTokenCredentialProvider(accessKeyId,secretKeyId,securityToken));
        try {
            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    LogManager.oss("OSS download onSuccess ::: " + JSON.toJSONString(request) + "result ::: " + JSON.toJSONString(result));

                    // 获取Object的输入流
                    InputStream inputStream = result.getObjectContent();
                    int size = (int)result.getContentLength();
                    // 创建读取流
                    byte[] buffer = new byte[size];
                    int currentSize = 0;
                    // Reads repeat until the buffer holds the reported content length, because a
                    // single read may return fewer bytes.
                    while (currentSize < result.getContentLength()) {
                        try {
                            currentSize += inputStream.read(buffer, currentSize, size - currentSize);
                        }catch (Exception e){
                            LogManager.oss(e.toString());
                        }
                    }
                    //创建文件写入流

                    try {
                        // resolveLocalFile rejects keys that leave the working directory, and that
                        // IOException is caught and logged like any write error.
                        FileOutputStream output = new FileOutputStream(resolveLocalFile(objectKey));
                        output.write(buffer);
                        output.close();
                    }catch (Exception e){
                        LogManager.oss(e.toString());
                    }

                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.oss(e.toString());
        }

    }

    /**
     * 这里直接使用字符流下载的方式进行文件下载
     * */
    private void downloadOssFileWithIO(final String fileBeDownloadUrl ,
                                       final String accessKeyId ,
                                       final String secretKeyId ,
                                       final String securityToken ,
                                       final OssDownloadCallback callback){

        // This variant calls the blocking getObject on the current thread and streams the body to
        // disk in 2048-byte chunks instead of holding it all in memory.
        LogManager.oss("OSS downloadWithIO begin" + "\n" + fileBeDownloadUrl );
        final String objectKey = fileBeDownloadUrl.replace(OSS_Start_Str, "");
        LogManager.oss("OSS objectKey ::: " + objectKey );

        GetObjectRequest get = new GetObjectRequest(Real_BucketName, objectKey);

        // 设置读取进度回调。
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            // Progress is only written to the log.
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                LogManager.oss("getobj_progress: " + currentSize +"  total_size: " + totalSize);
            }
        });

        OSS oss = new OSSClient(mCtx, OSS_ENDPOINT,
                new OSSStsTokenCredentialProvider(accessKeyId,secretKeyId,securityToken));

        try {
            GetObjectResult result = oss.getObject(get);

            // 获取对象大小
            LogManager.oss("Content-Length" + result.getContentLength());
            // 获取Object的输入流
            InputStream inputStream = result.getObjectContent();
            // Declared outside the try so that finally can close it, but only if the
            // FileOutputStream was opened.
            FileOutputStream output = null;
            try {
                // 创建读取流
                byte[] buffer = new byte[2048];

                //创建文件写入流，一边读一边写入
                output = new FileOutputStream(resolveLocalFile(objectKey));
                int len;
                // read returns -1 at the end of the stream, and each pass writes only the len
                // bytes actually read.
                while ((len = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
            } finally {
                // Both streams are closed even when a read or write throws, and the exception
                // still reaches the outer catch clauses.
                inputStream.close();
                if (output != null) {
                    output.close();
                }
            }
            LogManager.oss("Output Stream successed");

            // 获取对象的内容类型
            LogManager.oss("ContentType" + result.getMetadata().getContentType());
        } catch (ClientException | IOException e) {
            // 捕获异常，例如：网络异常等
            e.printStackTrace();
        } catch (ServiceException e) {
            // 捕获异常，例如：不存在

            //下面是用来打印报错信息，可以根据实际情况设定
            LogManager.oss("RequestId" + e.getRequestId());
            // ServiceException carries the server's request id, error code, host id and raw
            // message, and each is logged separately.
            LogManager.oss("ErrorCode" + e.getErrorCode());
            LogManager.oss("HostId" + e.getHostId());
            LogManager.oss("RawMessage" + e.getRawMessage());

        } catch (Exception e) {
            // Any other exception only prints a stack trace, and no callback is told.
            e.printStackTrace();
        }

    }

    /**
     * 将objectKey解析为当前工作目录下的本地文件
     * */
    private static File resolveLocalFile(final String objectKey) throws IOException {
        // The base is the canonical current working directory, and canonical forms remove . and ..
        // segments so the prefix test compares real paths.
        File base = new File("").getCanonicalFile();
        File target = new File(base, objectKey).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as /data/app2 from passing a prefix test
        // against /data/app.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // A key whose canonical target lies outside the base, for example ../x, is rejected with
        // an IOException.
        if (!target.getPath().startsWith(basePath)) {
            throw new IOException("Invalid object key path: " + objectKey);
        }
        return target;
    }

    /**
     * 根据待上传的文件列表生成上传请求
     * @param fileBeUploadList OSS待上传的参数列表
     * */
    private List<PutObjectRequest> initUpLoadObject(final List<OSS_Local_FileBeUpload> fileBeUploadList
            , final int sceneCode){
        // Returns null for a null or empty input but an empty list when every entry is skipped,
        // and uploadLocalFileList checks for both.
        if (fileBeUploadList == null || fileBeUploadList.size() < 1){
            return null;
        }

        // Skipped entries make this list shorter than the input, so indexes do not line up, and
        // results are matched back to entries by object key.
        List<PutObjectRequest> uploadRequest = new ArrayList<>();
        for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList){
            // Entries without a file or with zero length are skipped, and each entry must be
            // non-null because getFile is called on it.
            if (fileBeUpload.getFile() == null ||
                    fileBeUpload.getFile().length() < 1){
                continue;
            }

            // Unlike the single upload, the extension here comes only from getFileExtension, with
            // no fallback based on the file type.
            final String objectKey = getOSSUploadObjectKeyPathByScene(sceneCode) + fileBeUpload.getFileName()
                    + fileBeUpload.getFileExtension();
            PutObjectRequest put = new PutObjectRequest(Real_BucketName, objectKey ,
                    fileBeUpload.getLocalFileUri());

            uploadRequest.add(put);

        }

        return uploadRequest;
    }

    /**
     * 使用传入的uploadAccessKey上传文件列表
     *
     * @param fileBeUploadList  需要上传到OSS的文件列表
     * */
    public void uploadLocalFileList(final List<OSS_Local_FileBeUpload> fileBeUploadList ,
                                    final int sceneCode,
                                    String accessKeyId ,
                                    String secretKeyId ,
                                    String securityToken ,
                                    final OssUploadCallback callback){

        // One list is shared by every request callback of this call and collects each entry whose
        // request failed or could not be submitted.
        final List<OSS_Local_FileBeUpload> failedFileList = new ArrayList<>();
        List<PutObjectRequest> putObjectRequestList = null;
        if (fileBeUploadList != null && fileBeUploadList.size() > 0){
            putObjectRequestList = initUpLoadObject(fileBeUploadList, sceneCode);
        }

        // If no request can be built, the method returns without any callback.
        if (putObjectRequestList == null || putObjectRequestList.size() < 1){
            return;
        }

        //7[a].初始化OSS客户端
        OSS oss = new OSSClient(mCtx, OSS_ENDPOINT,
                new OSSStsTokenCredentialProvider(accessKeyId,secretKeyId,securityToken));

        final List<PutObjectRequest> finalPutObjectRequestList = putObjectRequestList;
        // One client serves every request, and each request is submitted asynchronously, so the
        // order in which callbacks complete is not fixed.
        for (int i = 0 ;  i < finalPutObjectRequestList.size() ; i++){
            PutObjectRequest put = finalPutObjectRequestList.get(i);
            if (put == null){
                continue;
            }

            try {
                //7[b].上传文件是调用异步请求方法
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (callback != null){
                            // A success marks as uploaded and successful only the entries whose
                            // file name occurs in this request's object key.
                            for (int i = 0 ; i < fileBeUploadList.size() ; i++){
                                OSS_Local_FileBeUpload fileBeUpload = fileBeUploadList.get(i);
                                // Matching is by substring, so a name contained in another file's
                                // key also matches.
                                if (request.getObjectKey().contains(fileBeUpload.getFileName())){
                                    fileBeUpload.setUploaded(true);
                                    fileBeUpload.setSuccess(true);
                                }
                                fileBeUploadList.set(i , fileBeUpload);
                            }


                            // A success does nothing more until every entry in the input list is
                            // flagged uploaded, so the success that arrives last decides the
                            // outcome.
                            boolean isUploaded = true;
                            for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList){
                                if (!fileBeUpload.isUploaded()){
                                    isUploaded = false;
                                    break;
                                }
                            }

                            if (!isUploaded){
                                return;
                            }

                            boolean isSuccess = true;
                            for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList){
                                if (!fileBeUpload.isSuccess()){
                                    isSuccess = false;
                                    break;
                                }
                            }

                            // onCompleted receives a null entry and only the id of the last
                            // request, while the entries themselves carry the flags.
                            if (isSuccess){
                                callback.onCompleted(null , result.getRequestId());
                            }else {
                                callback.onFailed(failedFileList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        if (callback != null){

                            for (int i = 0 ; i < fileBeUploadList.size() ; i++){
                                OSS_Local_FileBeUpload fileBeUpload = fileBeUploadList.get(i);
                                // A failed request is matched to entries by the same substring
                                // test on its object key.
                                if (request.getObjectKey().contains(fileBeUpload.getFileName())){
                                    failedFileList.add(fileBeUpload);
                                }
                            }

                            // A failure reports at once, with everything collected so far,
                            // whenever some entry is still not flagged uploaded; a failed request
                            // never sets that flag.
                            boolean isUploaded = true;
                            for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList){
                                if (!fileBeUpload.isUploaded()){
                                    isUploaded = false;
                                    break;
                                }
                            }

                            if (!isUploaded){
                                callback.onFailed(failedFileList);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // A submission error adds the matching entries and reports the collected list
                // immediately, even while other requests are still pending.
                e.printStackTrace();
                if (callback != null){
                    for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList){
                        if (put.getObjectKey().contains(fileBeUpload.getFileName())){
                            failedFileList.add(fileBeUpload);
                        }
                    }
                    callback.onFailed(failedFileList);
                }
            }

        }

    }

    /**
     * 接口申请回调
     * */
    private interface ApplyOssKeyCallback{
        /**
         * Only success is delivered, and every failure goes to retryDialog, so a caller waits
         * until the user chooses retry or cancel.
         */
        void onSuccess(OSS_AccessKey accessKey);
    }

    /**
     * 申请OSS上传用的临时AccessKey，失败时弹窗提示重试
     * */
    public void getOSSUploadKey(final ApplyOssKeyCallback callback){
        Network_OSS_GetUploadAccessKeyForMobile_Request request = new Network_OSS_GetUploadAccessKeyForMobile_Request();

        RequestManager.getInstance().requestComDataByPost(mCtx, request, OSS_AccessKey.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                OSS_AccessKey accessKey = (OSS_AccessKey) o;
                // A key is usable only when its id, secret and token are all non-blank; any other
                // response is handled like a network failure.
                if (accessKey == null ||
                        StringUtil.isBlank(accessKey.getAccessKeyId()) ||
                        StringUtil.isBlank(accessKey.getAccessKeySecret()) ||
                        StringUtil.isBlank(accessKey.getSecurityToken())){

                    //申请AccessKey参数失败，重试
                    retryDialog(callback);
                }else {
                    //成功回调
                    if (callback != null){
                        callback.onSuccess(accessKey);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                // Failure and timeout both lead to the same retry prompt.
                retryDialog(callback);
            }

            @Override
            public void onTimeOut() {
                retryDialog(callback);
            }
        } , false , true);
    }

    private void retryDialog(final ApplyOssKeyCallback callback){

        new General_ConfirmDialog(mCtx, General_ConfirmDialog.DIALOG_CONFIRM, "网络开小差了", "程序猿小弟表示很慌张，网络开小差了，要不要再试一次呢？", "取消", "重试", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doRightJob() {
                // Retry starts the whole key request again with the same callback, so another
                // failure shows a new dialog.
                getOSSUploadKey(callback);
            }
            // Cancel leaves the callback uncalled, so the waiting upload or download never starts.
            @Override
            public void doLeftJob() {
            }
        }).show();

    }

    /**
     * 根据场景来获取objectKey的路径
     * */
    public String getOSSUploadObjectKeyPathByScene(final int sceneCode){
        // The date is taken from the current time on every call, so uploads made on different days
        // go into different folders.
        String date = TimeProcessingUtils.getStrTimeByAppointedDateFormat(new Date(), null, TimeProcessingUtils.DF_YMD);
        // Maps scene codes to top-level folders; for example, 100 gives images/user/<date>/ and
        // 200 gives videos/<date>/, while any unlisted code returns null.
        switch (sceneCode){
            case 800:
                return "avatar_role/action/" + date + "/";
            case 700:
                return  "avatar_role/standUrl/" + date + "/";
            case 500:
                return   "images/script/" + date + "/";
            case 400:
                return  "images/theatre/" + date + "/";
            case 200:
                return   "videos/" + date + "/";
            case 300:
                return   "images/video/" + date + "/";
            case 100:
                return  "images/user/" + date + "/";
            case 600:
                return  "voices/theatre/" + date + "/";
            default:
                return  null;
        }
    }

    /**
     * The dialog is created once, and later calls dismiss the same instance and show it again.
     */
    private void showNetworkDialog() {
        if (dialog_loading == null) {
            dialog_loading = new Dialog_Loading(mCtx, "正在使用脑电波传递数据...");
        } else {
            dialog_loading.dismiss();
        }
        dialog_loading.show();
    }

    /**
     * 通过文件类型获取文件后缀
     * */
    private String getFileStringExtension(final int fileExtension){
        // Maps file-type codes to suffixes with a leading dot, for example 202 to .jpg; unmatched
        // codes give an empty suffix, and OSS_Local_FileBeDownload.getFileExtension uses the same
        // table.
        switch (fileExtension) {
            case 401: return ".mp4";
            case 202: return ".jpg";
            case 302: return ".mp3";
            case 201: return ".png";
            case 203: return ".gif";
            case 301: return ".wav";
            default: return "";
        }
    }

}
