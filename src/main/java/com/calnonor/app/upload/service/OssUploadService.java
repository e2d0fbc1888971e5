/*
 * Uploads local files to an Alibaba Cloud OSS bucket and downloads OSS objects to local files,
 * from inside an Android Service that clients reach through onBind. Each public transfer first
 * asks the app server for temporary STS credentials through getOSSUploadKey. That method hands
 * only a complete key to its callback and otherwise shows a dialog that can repeat the request.
 * The single-file upload builds an object key from a scene path, the file name and an extension,
 * sends it with an asynchronous put on a fresh OSSClient, and records the resulting URL and
 * request id on the file object before calling the OssUploadCallback. The public download path
 * strips the site prefix from a URL, uses the remainder both as object key and as a local path
 * that must resolve inside the process working directory, and streams the object into that file.
 * Endpoint, site name and bucket are static values read from VCApplication when the class loads.
 */
package com.calnonor.app.upload.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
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
import com.calnonor.app.system.DevelopmentTools;
import com.calnonor.app.system.FileParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.upload.listener.UploadServiceControllerListener;
import com.calnonor.app.upload.oss.OSS_Local_FileBeDownload;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.upload.receiver.UploadControllerReceiver;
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
 * The static fields below are resolved once, at class load, so VCApplication.getInstance() must
 * already return an instance with an access bucket the first time this class is touched; values
 * changed later are not seen here. Both bucket candidates come from getBucketName(), so
 * Real_BucketName chooses between two reads of the same accessor.
 */
public class OssUploadService extends Service implements OssParamWarehouse, FileParamWarehouse {
    /**
     * 阿里云域名
     */
    private static final String OSS_ENDPOINT = VCApplication.getInstance().getAccessBucket().getEndpoint();
    /**
     * 阿里云网站域名
     */
    private static final String OSS_Start_Str = VCApplication.getInstance().getAccessBucket().getSiteName();

    /**
     * dev阿里云空间
     */
    private static final String BUCKET_TEST_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();

    /**
     * 阿里云空间
     */
    private static final String BUCKET_NAME = VCApplication.getInstance().getAccessBucket().getBucketName();

    /**
     * 使用的空间名  true:测试环境 false:正式环境
     */
    private static final String Real_BucketName = DevelopmentTools.isInDevelopment() ? BUCKET_TEST_NAME : BUCKET_NAME;

    /**
     * 输出Url头
     */
    private static final String OUTPUT_URL_HEAD = VCApplication.getInstance().getAccessBucket().getEndpoint();

    /**
     * binder
     */
    private final UploadServiceBinder serviceBinder = new UploadServiceBinder();
    /**
     * 上传控制器广播接收者
     */
    private UploadControllerReceiver controllerReceiver;
    /**
     * 加载dialog
     */
    private Dialog_Loading dialog_loading;
    /**
     * 自定义Binder
     */
    public class UploadServiceBinder extends Binder {
        /**
         * Returns this same binder instance, the one onBind hands out, not the enclosing service.
         */
        public UploadServiceBinder getService() {
            return UploadServiceBinder.this;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the single serviceBinder created along with the service.
        return serviceBinder;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        LogManager.d(getClass().getSimpleName() + " onCreate()");
        super.onCreate();
    }

    private void initBroadcastReceiver() {
        // Creates the receiver and wires its listener to this service's upload method.
        controllerReceiver = new UploadControllerReceiver();
        controllerReceiver.setControllerListener(new UploadServiceControllerListener() {
            @Override
            public void start(OSS_Local_FileBeUpload fileBeUpload) {
                // A null file from the broadcast is ignored; any other file is uploaded with scene
                // code 200, so its object key falls under the videos path, and both outcomes are
                // ignored.
                if (fileBeUpload != null) {
                    uploadLocalFile(fileBeUpload, 200, new OssUploadCallback() {
                        @Override
                        public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {

                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {

                        }
                    });
                }
            }

            // Cancel and destroy requests from the receiver are accepted and do nothing.
            @Override
            public void cancel(OSS_Local_FileBeUpload fileBeUpload) {

            }

            @Override
            public void destroy() {

            }
        });
        IntentFilter filter = new IntentFilter();
        // Only broadcasts carrying exactly this action reach the receiver.
        filter.addAction("upload.action");
        // NOT_EXPORTED limits it to broadcasts from this app; below Android 13 ContextCompat does
        // the same with a signature permission that only this app holds.
        ContextCompat.registerReceiver(this, controllerReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        LogManager.d(getClass().getSimpleName() + " receiver registered...");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static String getOutputUrlHead() {
        // The same endpoint string is used by the single-file upload as the prefix of the URL it
        // stores on the file.
        return OUTPUT_URL_HEAD;
    }

    /**
     * 上传本地文件
     */
    public void uploadLocalFile(final OSS_Local_FileBeUpload fileBeUpload, final int scenePathCode, final OssUploadCallback callback) {
        // Returns without any callback when the file is null or has length 0. Otherwise
        // credentials are fetched asynchronously, so this method returns before the upload starts.
        if (fileBeUpload != null && fileBeUpload.getFile() != null && fileBeUpload.getFile().length() > 0) {
            LogManager.oss("start to get OSS uploadKey");
            getOSSUploadKey(new ApplyOssKeyCallback() {
                @Override
                public void onSuccess(OSS_AccessKey oss_accessKey) {
                    // getOSSUploadKey only calls onSuccess with a non-null key whose id, secret
                    // and token are all non-blank.
                    if (oss_accessKey != null) {
                        OSSCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(
                                oss_accessKey.getAccessKeyId(),
                                oss_accessKey.getAccessKeySecret(),
                                oss_accessKey.getSecurityToken()
                        );

                        // These limits apply only to this upload path; the download and list
                        // methods build OSSClient without a configuration, so they use the SDK
                        // defaults.
                        ClientConfiguration clientConfiguration = new ClientConfiguration();
                        clientConfiguration.setConnectionTimeout(15000); // 连接超时15秒
                        clientConfiguration.setSocketTimeout(15000); // socket超时15秒
                        clientConfiguration.setMaxConcurrentRequest(5); // 最大并发请求数5个
                        clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数2次


                        // Hands over to the private overload, which repeats the null and length
                        // check on the file.
                        uploadLocalFile(fileBeUpload, scenePathCode, ossCredentialProvider, clientConfiguration, callback);
                    }

                }
            });
        }
    }

    /**
     * 上传本地文件
     *
     * @param uploadFile          本地文件
     * @param scenePathCode       上传场景Code
     * @param ossCredentialProvider 阿里云服务认证
     * @param clientConfiguration 阿里云服务配置
     * @param callback            回调
     */
    private void uploadLocalFile(final OSS_Local_FileBeUpload uploadFile, final int scenePathCode,
                                 final OSSCredentialProvider ossCredentialProvider,
                                 final ClientConfiguration clientConfiguration,
                                 final OssUploadCallback callback) {
        if (uploadFile != null && uploadFile.getFile() != null && uploadFile.getFile().length() > 0) {
            LogManager.oss("OSS upLoad begin\n" + JSON.toJSONString(uploadFile));
            // The key is scene path plus file name plus extension, and a blank getFileExtension is
            // replaced from the file type code. Example: scene 200, name clip, blank extension and
            // type 401 give videos/<date>/clip.mp4, where <date> is today's date in the DF_YMD
            // format.
            final String objectKey = getOSSUploadObjectKeyPathByScene(scenePathCode) +
                    uploadFile.getFileName() +
                    (StringUtil.isBlank(uploadFile.getFileExtension()) ?
                            getFileStringExtension(uploadFile.getFileType()) :
                            uploadFile.getFileExtension());
            LogManager.oss("OSS objectKey ::: " + objectKey);

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(Real_BucketName, objectKey, uploadFile.getLocalFileUri());

            // A new client is created for each upload, bound to the credentials just fetched.
            OSS oss = new OSSClient(this, OSS_ENDPOINT, ossCredentialProvider, clientConfiguration);


            // Only exceptions thrown while submitting the request reach the catch below; transfer
            // errors arrive through onFailure.
            try {
                // 异步
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogManager.oss("OSS upLoad onSuccess ::: "
                                + JSON.toJSONString(request)
                                + "\nresult ::: " + JSON.toJSONString(result));
                        // All updates to the file object sit inside this check, so without a
                        // callback a successful upload leaves the file unmarked.
                        if (callback != null) {
                            LogManager.oss("OSS uploadLocalFile on success \n" +
                                    "callback is " + callback);
                            // The URL is OUTPUT_URL_HEAD followed directly by the key, with no
                            // separator inserted; head E and key videos/d/clip.mp4 give
                            // Evideos/d/clip.mp4.
                            uploadFile.setFileOSSUrl(OUTPUT_URL_HEAD + objectKey);
                            uploadFile.setUploaded(true);
                            uploadFile.setSuccess(true);
                            uploadFile.setOssRequestId(result.getRequestId());
                            // The callback receives the same object it passed in, now carrying
                            // URL, both flags and the request id.
                            callback.onCompleted(uploadFile, result.getRequestId());
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        LogManager.d("OSS upLoad onFailure ::: "
                                + "\nclientException = " + JSON.toJSONString(clientException)
                                + "\nserviceException = " + JSON.toJSONString(serviceException));
                        // Failure reports a one-element list holding the file and leaves its
                        // uploaded and success flags unchanged.
                        if (callback != null) {
                            List<OSS_Local_FileBeUpload> failedList = new ArrayList<>();
                            failedList.add(uploadFile);
                            callback.onFailed(failedList);
                        }
                    }
                });
            } catch (Exception clientExcepion) {
                // 本地异常如网络异常等
                clientExcepion.printStackTrace();
                // Same one-element report as onFailure, for errors raised while submitting the
                // request.
                if (callback != null) {
                    List<OSS_Local_FileBeUpload> failedList = new ArrayList<>();
                    failedList.add(uploadFile);
                    callback.onFailed(failedList);
                }
            }
        }
    }

    /**
     * 下载OSS文件
     *
     * @param fileBeDownloadUrl 待下载文件的url
     * @param callback          下载结果回调
     */
    public void downloadOssFile(final String fileBeDownloadUrl, final OssDownloadCallback callback) {
        // Only URLs that start with the configured site name are handled, and any other URL,
        // including a blank or null one, is dropped without calling the callback. URLs produced by
        // upload begin with the endpoint, so they pass this check only when the endpoint string
        // starts with the site name.
        if (!StringUtil.isBlank(fileBeDownloadUrl) && fileBeDownloadUrl.startsWith(OSS_Start_Str)) {
            LogManager.oss("start to get OSS uploadKey by download");
            getOSSUploadKey(new ApplyOssKeyCallback() {
                // The key is dereferenced without a null check, relying on getOSSUploadKey
                // delivering only a complete key.
                @Override
                public void onSuccess(OSS_AccessKey oss_accessKey) {
                    // download
                    downloadOssFileWithIO(
                            fileBeDownloadUrl,
                            oss_accessKey.getAccessKeyId(),
                            oss_accessKey.getAccessKeySecret(),
                            oss_accessKey.getSecurityToken(),
                            callback);
                }
            });
        }
    }

    /**
     * Asynchronous download that reads the whole object into one array sized from its content
     * length and writes it to the key path in one step, with the same prefix strip and directory
     * check as downloadOssFileWithIO.
     */
    private void downloadOssFile(final String fileBeDownloadUrl, final String ossAccessKeyId,  final String ossAccessKey
    , final String ossSecurityToken, final OssDownloadCallback callback) {

        LogManager.oss("OSS download begin\n" + fileBeDownloadUrl);
        String objectKey = fileBeDownloadUrl.replace(OSS_Start_Str, "");
        LogManager.oss("OSS objectKey ::: " +  objectKey);
        // Keys whose canonical path leaves the working directory, such as ../x, end the call here
        // without any callback.
        if (!isInsideWorkingDirectory(objectKey)) {
            LogManager.oss("OSS objectKey out of local directory ::: " + objectKey);
            return;
        }

        // 构造下载请求
        GetObjectRequest get = new GetObjectRequest(Real_BucketName, objectKey);
        OSS oss = new OSSClient(this, OSS_ENDPOINT,
                new OSSStsTokenCredentialProvider(
                        ossAccessKeyId,
                        ossAccessKey,
                        ossSecurityToken));

        try {
            // 异步下载文件
            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // 请求成功
                    LogManager.oss("OSS download onSuccess ::: "
                            + JSON.toJSONString(request)
                            + "result ::: " + JSON.toJSONString(result));
                    // The buffer is exactly the reported content length, and the loop keeps
                    // reading until offset reaches it; a read that throws is logged and retried at
                    // the same offset.
                    long contentLength = result.getContentLength();
                    byte[] buffer = new byte[(int) contentLength];
                    int offset = 0;
                    while (offset < contentLength) {
                        try {
                            int cnt = result.getObjectContent().read(buffer, offset, (int) contentLength - offset);
                            offset += cnt;
                        } catch (Exception e) {
                            LogManager.oss(e.toString());
                        }
                    }

                    try {
                        // Opening without append truncates any existing file at that path before
                        // the whole buffer is written.
                        FileOutputStream fileOutPutStream = new FileOutputStream(objectKey);
                        fileOutPutStream.write(buffer);
                        fileOutPutStream.close();
                    } catch (Exception e) {
                        LogManager.oss(e.toString());
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                }
            });
        } catch (Exception clientExcepion) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
            LogManager.oss(clientExcepion.toString());
        }
    }

    /**
     * Blocking download: waits on oss.getObject, then copies the stream to the local path named by
     * the object key, logging progress through the request's listener.
     */
    private void downloadOssFileWithIO(final String fileBeDownloadUrl,
                                       final String ossAccessKeyId,
                                       final String ossAccessKey,
                                       final String ossSecurityToken,
                                       final OssDownloadCallback callback) {
        LogManager.oss("OSS downloadWithIO begin\n" +  fileBeDownloadUrl);
        // String.replace removes every occurrence of the site name, not just the leading one;
        // <site>img/a.png becomes img/a.png, a path relative to the working directory.
        String objectKey = fileBeDownloadUrl.replace(OSS_Start_Str, "");
        LogManager.oss("OSS objectKey ::: " +  objectKey);
        // A key that resolves outside the working directory stops the download before any request
        // is sent.
        if (!isInsideWorkingDirectory(objectKey)) {
            LogManager.oss("OSS objectKey out of local directory ::: " + objectKey);
            return;
        }

// 创建GetObjectRequest对象
        GetObjectRequest get = new GetObjectRequest(Real_BucketName, objectKey);

// 已经下载大小，总大小。
        get.setProgressListener((request, bytesProgress, totalSize) -> LogManager.oss("getobj_progress: " + bytesProgress + "  total_size: " + totalSize));

// 同步执行下载请求，返回结果
        OSS oss = new OSSClient(this, OSS_ENDPOINT,
                new OSSStsTokenCredentialProvider(
                        ossAccessKeyId,
                        ossAccessKey,
                        ossSecurityToken));
        try {
            // Blocks the calling thread until the SDK returns the result; the body is then read
            // from getObjectContent.
            GetObjectResult getResult = oss.getObject(get);

            LogManager.oss("Content-Length" + getResult.getContentLength());

            InputStream inputStream = getResult.getObjectContent();
            try {
                // A fixed 2048-byte buffer keeps memory use independent of object size, unlike the
                // asynchronous variant that allocates the full content length.
                byte[] buffer = new byte[2048];
                int len;
                // 首块覆盖旧文件，之后的数据追加写入
                boolean append = false;
                // read returns -1 at end of stream; each positive len is written as is, so a short
                // final read writes only its own bytes.
                while ((len = inputStream.read(buffer)) != -1) {
                    // 处理下载的数据，比如图片展示或者写入文件等
                    try {
                        // The file is reopened for each 2048-byte chunk. An empty object writes no
                        // chunk, so an existing local file is left untouched. If a chunk fails to
                        // write, the download stops with that error.
                        FileOutputStream fileOutPutStream = new FileOutputStream(objectKey, append);
                        try {
                            fileOutPutStream.write(buffer, 0, len);
                        } finally {
                            fileOutPutStream.close();
                        }
                        // Set only after the first write succeeds, so the first chunk truncates an
                        // older file and later chunks append; reads of 2048, 2048 and 904 bytes
                        // leave a 5000-byte file.
                        append = true;

                        LogManager.oss("Output Stream successed");
                    } catch (Exception e) {
                        LogManager.oss(e.toString());
                        // Rethrowing ends the loop; the finally block closes the input stream and
                        // the outer catch clauses log the error.
                        throw e;
                    }
                }
            } finally {
                // Closes the object stream on every exit from the loop, including the rethrow.
                inputStream.close();
            }

            // 下载后可以查看文件元信息
            LogManager.oss("ContentType" + getResult.getMetadata().getContentType());
        } catch (ClientException |

                IOException e) {
            // Client and I/O errors, including a rethrown write error, only print the stack trace.
            e.printStackTrace();
        } catch (
                ServiceException e) {
            // 服务异常
            LogManager.oss("RequestId" + e.getRequestId());
            // Service errors are logged field by field: request id, error code, host id and raw
            // message.
            LogManager.oss("ErrorCode" + e.getErrorCode());
            LogManager.oss("HostId" + e.getHostId());
            LogManager.oss("RawMessage" + e.getRawMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断本地文件路径是否位于当前工作目录内
     *
     * @param path 本地文件路径
     * @return 是否位于工作目录内
     */
    private static boolean isInsideWorkingDirectory(final String path) {
        try {
            // Compares canonical paths, so .. segments and symbolic links are resolved before the
            // prefix test.
            String base = new File(".").getCanonicalPath();
            // Appending the separator keeps a sibling such as /data/appx from matching base
            // /data/app; a base that already ends in the separator, such as the root /, is used as
            // is.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            String target = new File(path).getCanonicalPath();
            // With base /data/app, img/a.png gives /data/app/img/a.png and passes, ../b gives
            // /data/b and fails, and the base itself fails because it lacks the trailing
            // separator.
            return target.startsWith(prefix);
        } catch (IOException e) {
            // Failing to resolve either path counts as outside.
            return false;
        }
    }

    /**
     * file上传object  即 文件上传前的准备
     *
     * @param fileBeUploadList 上传文件集合
     * @param scenePathCode    上传场景Code
     * @return 上传文件集合转成的ossObject 集合
     */
    private List<PutObjectRequest> initUpLoadObject(final List<OSS_Local_FileBeUpload> fileBeUploadList, final int scenePathCode) {
        // Returns null for a null or empty input list; otherwise a list that is empty when every
        // file is missing or has length 0.
        List<PutObjectRequest> putObjectRequests = null;
        if (fileBeUploadList != null && fileBeUploadList.size() > 0) {
            putObjectRequests = new ArrayList<>();
            for (OSS_Local_FileBeUpload fileBeUpload : fileBeUploadList
            ) {
                // Files without content are skipped, so the output can be shorter than the input
                // and indexes do not line up.
                if (fileBeUpload.getFile() != null && fileBeUpload.getFile().length() > 0) {
                    // Unlike the single-file upload, a blank extension is not filled in from the
                    // file type here.
                    String objKey = getOSSUploadObjectKeyPathByScene(scenePathCode) +
                            fileBeUpload.getFileName() +
                            fileBeUpload.getFileExtension();

                    PutObjectRequest put = new PutObjectRequest(Real_BucketName, objKey, fileBeUpload.getLocalFileUri());
                    putObjectRequests.add(put);
                }
            }
        }
        return putObjectRequests;
    }

    /**
     * 上传本地文件集合
     * @param fileListBeUpload      上传文件集合
     * @param scenePathCode         上传场景Code
     * @param ossAccessKeyId        阿里云service authentication Id
     * @param ossAccessKey          阿里云service authentication key
     * @param ossSecurityToken      阿里云service security token
     * @param callback              阿里云获取结果回调
     */
    private void uploadLocalFileList(final List<OSS_Local_FileBeUpload> fileListBeUpload,
                                     final int scenePathCode,
                                     String ossAccessKeyId,
                                     String ossAccessKey,
                                     String ossSecurityToken,
                                     final OssUploadCallback callback) {
        // Submits one asynchronous put per prepared request on a single client, and each
        // completion inspects the flags of the whole input list to decide whether to report.
        List<PutObjectRequest> putList = null;
        if (fileListBeUpload != null && fileListBeUpload.size() > 0) {
            putList = initUpLoadObject(fileListBeUpload, scenePathCode);
        }
        if (putList != null && putList.size() > 0) {
            //使用sts获取oss并上传multiFile
            OSS oss = new OSSClient(this, OSS_ENDPOINT,
                    new OSSStsTokenCredentialProvider(
                            ossAccessKeyId,
                            ossAccessKey,
                            ossSecurityToken));

            // Shared by every request's callbacks, so each onFailed call reports every failure
            // collected so far, not only the latest.
            final List<OSS_Local_FileBeUpload> failedFileList = new ArrayList<>();
            for (int i = 0; i < putList.size(); i++) {
                final PutObjectRequest putObjectRequest = putList.get(i);
                if (putObjectRequest != null) {
                    try {
                        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                if (callback != null) {
                                    boolean isAllUploaded = true;
                                    boolean isAllSuccess = true;
                                    for (int i = 0; i < fileListBeUpload.size(); i++) {
                                        OSS_Local_FileBeUpload localFileBeUpload = fileListBeUpload.get(i);
                                        // A request is matched to a file when its object key
                                        // contains the file name. A name that is a substring of
                                        // another name matches both files.
                                        if (request.getObjectKey().contains(localFileBeUpload.getFileName())) {
                                            localFileBeUpload.setUploaded(true);
                                            localFileBeUpload.setSuccess(true);
                                        }
                                        fileListBeUpload.set(i, localFileBeUpload);
                                    }
                                    // Finds the first file not yet uploaded; completion is
                                    // reported only by a callback that finds every file uploaded.
                                    for (OSS_Local_FileBeUpload file : fileListBeUpload
                                    ) {
                                        isAllUploaded = file.isUploaded();
                                        if (!isAllUploaded) {
                                            break;
                                        }
                                    }

                                    // A file with no content gets no request, so it becomes
                                    // uploaded only if its name also occurs in another request's
                                    // key.
                                    if (isAllUploaded) {
                                        for (OSS_Local_FileBeUpload file : fileListBeUpload
                                        ) {
                                            isAllSuccess = file.isSuccess();
                                            if (!isAllSuccess) {
                                                break;
                                            }
                                        }

                                        if (isAllSuccess) {
                                            // Reports null as the file, together with the request
                                            // id of whichever upload finished last.
                                            callback.onCompleted(null, result.getRequestId());
                                        } else {
                                            // Reached when every file is uploaded but one is not
                                            // marked successful; nothing in this method sets
                                            // success to false, so that needs a flag already false
                                            // when the list was passed in.
                                            callback.onFailed(failedFileList);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // Failure sets no flags; matching files are only appended to the
                                // shared list.
                                if (callback != null) {
                                    boolean isAllUploaded = true;
                                    for (int i = 0; i < fileListBeUpload.size(); i++) {
                                        OSS_Local_FileBeUpload localFileBeUpload = fileListBeUpload.get(i);
                                        if (request.getObjectKey().contains(localFileBeUpload.getFileName())) {
                                            failedFileList.add(localFileBeUpload);
                                        }
                                    }
                                    for (OSS_Local_FileBeUpload file : fileListBeUpload
                                    ) {
                                        isAllUploaded = file.isUploaded();
                                        if (!isAllUploaded) {
                                            break;
                                        }
                                    }
                                    // onFailed fires for each failure while any file is still not
                                    // uploaded, and a failed file that was not already marked
                                    // uploaded also stops later successes from reporting
                                    // onCompleted.
                                    if (!isAllUploaded) {
                                        callback.onFailed(failedFileList);
                                    }
                                }
                            }

                        });
                    } catch (Exception e) {
                        // A submission error reports at once with the accumulated list, then the
                        // loop moves on to the next request.
                        e.printStackTrace();
                        if (callback != null) {
                            for (OSS_Local_FileBeUpload localFileBeUpload : fileListBeUpload) {
                                if (putObjectRequest.getObjectKey().contains(localFileBeUpload.getFileName())) {
                                    failedFileList.add(localFileBeUpload);
                                }
                            }
                            callback.onFailed(failedFileList);
                        }
                    }


                }
            }
        }
    }

    /**
     * 从服务器获取AccessKey信息
     *
     */
    public void getOSSUploadKey(final ApplyOssKeyCallback callback) {
        // Posts a request for upload credentials and passes the parsed OSS_AccessKey on only when
        // id, secret and token are all non-blank; every other outcome goes to retryDialog.
        Network_OSS_GetUploadAccessKeyForMobile_Request getUploadAccessKeyForMobileRequest = new Network_OSS_GetUploadAccessKeyForMobile_Request();
        RequestManager requestManager = RequestManager.getInstance();
        requestManager.requestComDataByPost(this,
                getUploadAccessKeyForMobileRequest,
                OSS_AccessKey.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseResult, Object responseObj, String configMsg) {
                        OSS_AccessKey ossAccessKey = (OSS_AccessKey) responseObj;
                        // A null key, or a blank value in any of the three fields, is handled the
                        // same way as a network failure.
                        if (ossAccessKey == null || !StringUtil.isNotBlank(ossAccessKey.getAccessKeyId()) ||
                                !StringUtil.isNotBlank(ossAccessKey.getAccessKeySecret()) ||
                                !StringUtil.isNotBlank(ossAccessKey.getSecurityToken())) {
                            retryDialog(callback);
                        } else {
                            // A null callback drops a valid key without any signal.
                            if (callback != null) {
                                callback.onSuccess(ossAccessKey);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseObj, String errMsg) {
                        // Failure and timeout both offer a retry instead of reporting to the
                        // callback, so the caller hears back only if a later attempt succeeds.
                        retryDialog(callback);
                    }

                    @Override
                    public void onTimeOut() {
                        retryDialog(callback);
                    }
                }, false, true);
    }

    /**
     * 重试Dialog
     * @param callback callback
     */
    private void retryDialog(final ApplyOssKeyCallback callback) {
        // The right button reruns getOSSUploadKey with the same callback, so retries can chain for
        // as long as the user keeps choosing it; the left button does nothing, which ends the
        // request without calling the callback.
        General_ConfirmDialog confirmGetGpsDataDialog = new General_ConfirmDialog(
                this,
                General_ConfirmDialog.DIALOG_CONFIRM,
                "网络开小差了",
                "程序猿小弟表示很慌张，网络开小差了，要不要再试一次呢？",
                "取消", "重试",
                new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doRightJob() {
                        getOSSUploadKey(callback);
                    }

                    @Override
                    public void doLeftJob() {
                    }
                });
        confirmGetGpsDataDialog.show();
    }

    /**
     * 获取objectKey
     *
     * @param scenePathCode 上传场景Code
     * @return Scene - Path
     */
    public String getOSSUploadObjectKeyPathByScene(final int scenePathCode) {
        String objPath;
        // The date segment is the current date formatted with DF_YMD, so keys from the same scene
        // are grouped by day.
        String datePath = TimeProcessingUtils.getStrTimeByAppointedDateFormat(new Date(), null, TimeProcessingUtils.DF_YMD);

        // Each code maps to a fixed folder plus the date and a trailing slash; 100 gives
        // images/user/<date>/.
        switch (scenePathCode) {
            case 100:
                objPath = "images/user/" +
                        datePath + "/";
                break;
            case 200:
                objPath = "videos/" +
                        datePath + "/";
                break;
            case 300:
                objPath = "images/video/" +
                        datePath + "/";
                break;
            case 400:
                objPath = "images/theatre/" +
                        datePath + "/";
                break;
            case 500:
                objPath = "images/script/" +
                        datePath + "/";
                break;
            case 600:
                objPath = "voices/theatre/" +
                        datePath + "/";
                break;
            case 700:
                objPath = "avatar_role/standUrl/" +
                        datePath + "/";
                break;
            case 800:
                objPath = "avatar_role/action/" +
                        datePath + "/";
                break;
            default:
                // Any other code yields null.
                objPath = null;
        }

        return objPath;
    }

    /**
     * 显示Dialog
     */
    private void showNetworkDialog() {
        // The loading dialog is created once and reused; an existing one is dismissed before it is
        // shown again.
        if (dialog_loading == null) {
            dialog_loading = new Dialog_Loading(this, "正在使用脑电波传递数据...");
        } else {
            dialog_loading.dismiss();
        }
        dialog_loading.show();

    }

    /**
     * 获取文件string后缀名
     * @param fileCode 文件类型Code
     * @return 后缀名
     */
    private String getFileStringExtension(final int fileCode) {
        String fileExtension;
        // Maps a file type code to a dot-prefixed extension: 201 to 203 are image types, 301 and
        // 302 audio, 401 video.
        switch (fileCode) {
            case 302:
                fileExtension = ".mp3";
                break;
            case 301:
                fileExtension = ".wav";
                break;
            case 201:
                fileExtension = ".png";
                break;
            case 202:
                fileExtension = ".jpg";
                break;
            case 203:
                fileExtension = ".gif";
                break;
            case 401:
                fileExtension = ".mp4";
                break;
            default:
                // Unknown codes give an empty extension, so the object key then ends with the bare
                // file name.
                fileExtension = "";
        }
        return fileExtension;
    }

    /**
     * OSS(upload)上传回调
     */
    public interface OssUploadCallback {
        /**
         * The single-file upload passes the updated file and its request id; the list upload
         * passes null as the file.
         */
        void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id);// 返回当前上传的文件object

        /**
         * Single-file failures send a one-element list; list uploads send the shared, growing
         * failure list.
         */
        void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList);// 返回失败的fileUpload
    }

    /**
     * OSS(download)下载回调
     */
    public interface OssDownloadCallback {
        void onCompleted(OSS_Local_FileBeDownload fileBeDownload);// 返回当前下载的文件object

        void onFailed(List<OSS_Local_FileBeDownload> fileBeDownloadList);// 返回失败的fileDownload
    }

    /**
     * 请求阿里云 上传/下载 AccessKey 回调
     */
    private interface ApplyOssKeyCallback {
        /**
         * Invoked only with a key whose id, secret and token are all non-blank.
         */
        void onSuccess(OSS_AccessKey oss_accessKey);
    }
}
