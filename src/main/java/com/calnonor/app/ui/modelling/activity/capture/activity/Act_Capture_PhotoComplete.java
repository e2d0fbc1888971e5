/*
 * Shows a picture taken earlier from the local path carried in the launch intent, and lets the
 * user download it, beautify it, share it or finish with it. Every action first needs a remote
 * copy, and the shared field fileOSSUrl records whether one exists. While it is blank, the click
 * starts an upload with a type code (1 download, 0 beautify, 2 share). When the upload finishes,
 * it stores the remote url and continues the action the user picked. initData builds a File from
 * url, so getCurrentIntent must have set url before then. initData also fetches upload credentials
 * and stores them on the application object.
 */
package com.calnonor.app.ui.modelling.activity.capture.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mob.MobSDK;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarSelfieResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.dialog.GeneralFileDownloader_Dialog;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.modelling.activity.Act_Role_Video_Share;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick method handles all five buttons that
 * initListener wires up.
 */
public class Act_Capture_PhotoComplete extends Base_Activity implements View.OnClickListener {
    /**
     * Built in initView before setKwaiConfig and registerListener use it. It sends the
     * picture-edit request in onShareKuaiShou, and its event listener is removed in onDestroy.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    private AppCompatImageView tv_dialog_switch_confirm;
    private AppCompatImageView img_captureCover;
    private AppCompatImageView img_back;
    private AppCompatImageView img_share_icon;
    private AppCompatImageView img_capture_download;
    private AppCompatImageView img_capture_beautify;

    /**
     * A new loading dialog is created for each upload and dismissed by both the success and the
     * failure callbacks of that upload.
     */
    private Dialog_Loading baseLoadingDialog = null;
    private VideoDownloadManager videoDownloadManager = null;
    private Entity_User user;
    /**
     * The local picture built from url in initData. It is the file handed to every upload.
     */
    private File resultFile;
    /**
     * url is the local path from the intent and is also what share targets receive. fileOSSUrl is
     * the remote address, set after a successful upload or by a result from the editor. While
     * fileOSSUrl is blank, each button uploads first.
     */
    private String url,fileOSSUrl;
    private Share_Video_Dialog shareVideoDialog;
    /**
     * Replaced on every share to QQ zone or Littleredbook, so it always belongs to the most recent
     * share.
     */
    private MyPlatformActionListener myPlatformActionListener;
    private Entity_AddRole addRole;
    /**
     * Optional selfie data from the intent. Every use is guarded by a null check, and when present
     * it adds a hashtag, an avatar id, or the server notice after a Kwai share.
     */
    private AvatarSelfieResponse avatarSelfieResponse;

    @Override
    protected void getCurrentIntent() {
        // If the extra named INTENT_MODEL is missing, avatarSelfieResponse, url and addRole all
        // stay null.
        BaseIntent_CarryData baseIntentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != baseIntentCarryData) {
            avatarSelfieResponse = baseIntentCarryData.getAvatarSelfieResponse();
            url = baseIntentCarryData.getUrl();
            // The role comes from stored preferences, not from the intent, but it is only read
            // when the intent extra exists.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected void initView() {
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());
        img_back = findViewById(R.id.img_back);
        img_share_icon = findViewById(R.id.img_share_icon);
        img_captureCover = findViewById(R.id.img_captureCover);
        img_capture_download = findViewById(R.id.img_capture_download);
        img_capture_beautify = findViewById(R.id.img_capture_beautify);
        tv_dialog_switch_confirm = findViewById(R.id.tv_dialog_switch_confirm);
        setKwaiConfig();
        registerListener();
    }

    @Override
    protected void initData() {
        // An asynchronous request; the picture is shown below without waiting for it.
        network_uploadOssConfig();
        user = VCApplication.getInstance().getUserEntity();
        // Requires url from getCurrentIntent: new File(null) throws a NullPointerException.
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and that leaves the
        // cover empty.
        resultFile = new File(url);
        Bitmap bm = BitmapFactory.decodeFile(url);
        img_captureCover.setImageBitmap(bm);
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        img_share_icon.setOnClickListener(this);
        img_capture_download.setOnClickListener(this);
        img_capture_beautify.setOnClickListener(this);
        tv_dialog_switch_confirm.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_capture_photo_complete;
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    public void onClick(View v) {
        // Each branch except back checks fileOSSUrl: it acts directly when the remote copy exists,
        // or else uploads with the type code that resumes the same action.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_capture_download:
                // 下载
                if (StringUtil.isNotBlank(fileOSSUrl)) {
                    // The downloader takes a list, so the single remote url is wrapped in a
                    // one-element list.
                    List<String> strings = new ArrayList<>();
                    strings.clear();
                    strings.add(fileOSSUrl);
                    startVideoDownload(strings);
                }else{
                    // user is set in initData and must be non-null. After the upload, type 1 hands
                    // fileOSSUrl to the downloader.
                    uploadVideoWithEdited(resultFile, Long.valueOf(user.getUserId()), 1);
                }
                break;
            case R.id.img_capture_beautify:
                // 美化
                if (StringUtil.isNotBlank(fileOSSUrl)) {
                    // Opens the editor with reedit mode 6 and the remote url, and attaches the
                    // selfie data when it is present.
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setReedit(6);
                    baseIntentCarryData.setUrl(fileOSSUrl);
                    if(avatarSelfieResponse!=null){
                        baseIntentCarryData.setAvatarSelfieResponse(avatarSelfieResponse);
                    }
                    IntentData.startNewActivity(this, Act_CaptureCreatePicture.class, baseIntentCarryData);
                }else{
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    // Type 0 makes the upload callback open the editor once the remote url is
                    // known.
                    uploadVideoWithEdited(resultFile, user.getUserId(), 0);
                }
                break;
            case R.id.tv_dialog_switch_confirm:
                // 完成
                if (StringUtil.isNotBlank(fileOSSUrl)) {
                    Intent intent = new Intent();
                    intent.putExtra("fileOSSUrl", fileOSSUrl);
                    setResult(10, intent);
                }
                finish();
                break;
            case R.id.img_share_icon:
                // 分享
                if (StringUtil.isNotBlank(fileOSSUrl)) {
                    // The remote url becomes the cover in the share dialog, and the local path url
                    // is what the platform apps receive.
                    shareUrlCover(fileOSSUrl,url);
                }else{
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    // Type 2 sends the remote url through handler, which then calls shareUrlCover
                    // with it.
                    uploadVideoWithEdited(resultFile, user.getUserId(), 2);
                }
                break;
        }
    }

    /**
     * 视频分享
     *
     * @param videoCover
     * @param videoPath
     */
    private void shareUrlCover(String videoCover,String videoPath) {
        VCApplication.getInstance().getUserEntity();
        // Each platform entry point is a separate listener method. Douyin, Littleredbook and Kwai
        // first go through InitializationUtils.guideEmpower, while QQ and QQ zone go straight to
        // their helpers.
        shareVideoDialog = new Share_Video_Dialog(this, new Share_Video_Dialog.SharingListener() {
            @Override
            public void onShareInApplication() {
                // This entry reads addRole without a check, so it must be set. addRole is only
                // loaded when the intent carried INTENT_MODEL.
                Intent intent = new Intent(Act_Capture_PhotoComplete.this, Act_Role_Video_Share.class);
                intent.putExtra("videoCover", videoCover);
                // The text passed under piaRoomName is the role name followed by a fixed phrase;
                // type 5 and the role name go along as well.
                intent.putExtra("piaRoomName", addRole.getName()+"发布了作品，不来看一下吗~");
                intent.putExtra("type", 5);
                intent.putExtra("roleName", addRole.getName());
                if(avatarSelfieResponse!=null){
                    intent.putExtra("avatarRoleId",avatarSelfieResponse.getAvatarSelfieId());
                }
                startActivity(intent);
            }

            @Override
            public void onShareInGif() {
                // onSuccess and onEmpty both set the VCOSER_FIRSTSTARTUP flag and then do the same
                // Douyin share; only onSuccess also logs. onFail does nothing, so the share is
                // dropped.
                InitializationUtils.guideEmpower(Act_Capture_PhotoComplete.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        LogManager.i("授权成功");

                        //初始化 DouYinOpenApi
                        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_Capture_PhotoComplete.this);
                        //检测是否支持FileProvider分享
                        boolean isSupportFileProvider = douYinOpenApi.isShareSupportFileProvider();
                        //Android版本
                        int currentapiVersion = Build.VERSION.SDK_INT;
                        //只有在api >= 24时才进行文件分享
                        if (isSupportFileProvider && currentapiVersion >= Build.VERSION_CODES.N) {
                            //初始化参数
                            ArrayList<String> shareHashTagList = new ArrayList<>();
                            // The hashtag list always starts with the fixed tag. If the selfie
                            // description is non-blank it is added second, so a description "cat"
                            // gives two tags: the fixed tag, then "cat".
                            shareHashTagList.add("VC社");
                            ArrayList<String> shareImageList = new ArrayList<>();
                            // The local file path, not the remote url, goes in as the only image.
                            shareImageList.add(videoPath);
                            Share.Request shareRequest = new Share.Request();
                            if(avatarSelfieResponse!=null&& StringUtil.isNotBlank(avatarSelfieResponse.getDescription())){
                                shareHashTagList.add(avatarSelfieResponse.getDescription());
                            }
                            shareRequest.mHashTagList = shareHashTagList;
                            ImageObject imageObject = new ImageObject();
                            imageObject.mImagePaths = shareImageList;
                            MediaContent mediaContent = new MediaContent();
                            mediaContent.mMediaObject = imageObject;
                            shareRequest.mMediaContent = mediaContent;
                            //API调起抖音分享
                            douYinOpenApi.share(shareRequest);
                        } else {
                            ToastUtil.toastLongMessage("版本不符合");
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // Same Douyin request as onSuccess above, reached when guideEmpower calls
                        // onEmpty.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        //初始化 DouYinOpenApi
                        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_Capture_PhotoComplete.this);
                        //检测是否支持FileProvider分享
                        boolean isSupportFileProvider = douYinOpenApi.isShareSupportFileProvider();
                        //Android版本
                        int currentapiVersion = Build.VERSION.SDK_INT;
                        //只有在api >= 24时才进行文件分享
                        if (isSupportFileProvider && currentapiVersion >= Build.VERSION_CODES.N) {
                            //初始化参数
                            ArrayList<String> shareHashTagList = new ArrayList<>();
                            shareHashTagList.add("VC社");
                            ArrayList<String> shareImageList = new ArrayList<>();
                            shareImageList.add(videoPath);
                            Share.Request shareRequest = new Share.Request();
                            if(avatarSelfieResponse!=null&& StringUtil.isNotBlank(avatarSelfieResponse.getDescription())){
                                shareHashTagList.add(avatarSelfieResponse.getDescription());
                            }
                            shareRequest.mHashTagList = shareHashTagList;
                            ImageObject imageObject = new ImageObject();
                            imageObject.mImagePaths = shareImageList;
                            MediaContent mediaContent = new MediaContent();
                            mediaContent.mMediaObject = imageObject;
                            shareRequest.mMediaContent = mediaContent;
                            //API调起抖音分享
                            douYinOpenApi.share(shareRequest);
                        } else {
                            ToastUtil.toastLongMessage("版本不符合");
                        }
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onShareDowlod() {
                InitializationUtils.guideEmpower(Act_Capture_PhotoComplete.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        LogManager.i("授权成功");
                        // isClientValid answers asynchronously. Only a true result calls
                        // xiaohongshuShareImage; false shows a toast saying the app is not
                        // installed.
                        Platform xhs = ShareSDK.getPlatform(Littleredbook.NAME);
                        xhs.isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean aBoolean) {
                                LogManager.i("是否安装小红书 " + aBoolean);
                                if (aBoolean) {
                                    xiaohongshuShareImage(videoPath);
                                } else {
                                    ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                }
                            }
                        });
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        // Same install check and share as onSuccess, without the log line.
                        Platform xhs = ShareSDK.getPlatform(Littleredbook.NAME);
                        xhs.isClientValid(new ShareSDKCallback<Boolean>() {
                            @Override
                            public void onCallback(Boolean aBoolean) {
                                LogManager.i("是否安装小红书 " + aBoolean);
                                if (aBoolean) {
                                    xiaohongshuShareImage(videoPath);
                                } else {
                                    ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onShareKuaiShou() {
                // 快手
                InitializationUtils.guideEmpower(Act_Capture_PhotoComplete.this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        LogManager.i("授权成功");
                        // A single-picture edit request with this API's session id and a
                        // transaction label; the label is echoed back in the response that
                        // registerListener logs.
                        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
                        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
                        req.transaction = "SinglePictureEdit";
                        req.mediaInfo = new PostShareMediaInfo();
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(videoPath);
                        // The local path is the only asset, and the tag is set once on the media
                        // info.
                        req.mediaInfo.mMultiMediaAssets = photoList;
                        req.mediaInfo.mTag = "VC社";
                        mKwaiOpenAPI.sendReq(req, Act_Capture_PhotoComplete.this);
                    }

                    @Override
                    public void onEmpty() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        // Same Kwai request as onSuccess, reached through onEmpty.
                        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
                        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
                        req.transaction = "SinglePictureEdit";
                        req.mediaInfo = new PostShareMediaInfo();
                        ArrayList<String> photoList = new ArrayList<>();
                        photoList.add(videoPath);
                        req.mediaInfo.mMultiMediaAssets = photoList;
                        req.mediaInfo.mTag = "VC社";
                        mKwaiOpenAPI.sendReq(req, Act_Capture_PhotoComplete.this);
                    }

                    @Override
                    public void onFail() {
                    }
                });
            }

            @Override
            public void onShareToQQ() {
                // 跳转到QQ
                onClickShareToQQ(videoPath);
            }

            @Override
            public void onShareToQQZone() {
                // 跳转到QQ空间
                QzoneShareVideo(videoPath);
            }
        }).setShareContent(1,true, "VC", "的AI调教完毕，不来撩一下吗~", videoCover, "www.baidu.com", videoCover, 1);
        // Shows the dialog that setShareContent configured on the line above.
        shareVideoDialog.initiateSharing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addKwaiAPIEventListerer in registerListener, so Kwai responses stop reaching
        // this screen once it is destroyed.
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result with request code 10 and data. A non-blank fileOSSUrl extra replaces
        // the stored remote url, so later clicks skip the upload. The cover is then reloaded from
        // that url through Glide, with the default head icon as placeholder and error image.
        if (requestCode == 10 && data != null) {
            String fileOSSUrl = data.getStringExtra("fileOSSUrl");
            if (StringUtil.isNotBlank(fileOSSUrl)) {
                this.fileOSSUrl = fileOSSUrl;
                Glide.with(this)
                        .load(this.fileOSSUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_captureCover);
            }
        }
    }

    /**
     * 开始下载文件
     *
     * @param items
     */
    private void startVideoDownload(List<String> items) {
        // A null or empty list does nothing; otherwise one downloader dialog is shown for all the
        // urls.
        if (items != null && items.size() > 0) {
            GeneralFileDownloader_Dialog downloader_dialog = new GeneralFileDownloader_Dialog(getContext());
            // Every listener callback is empty, so the dialog alone handles progress, errors and
            // completion.
            downloader_dialog.setDownloadPathList(400,
                    items).setListener(new GeneralFileDownloader_Dialog.FileDownloadListener() {
                @Override
                public void onStart(long downloadId) {

                }

                @Override
                public void onCancel() {
                    // 当Dialog被取消下载时的回调
                }

                @Override
                public void onProgress(float progress) {
                }

                @Override
                public void onError() {
                    // 当出现错误时的回调
                }

                @Override
                public void onCompleted() {
                    // 当下载完成时的回调
                }
            }).show();
        }
    }

    /**
     * 上传编辑好的文件，完成后按 type 继续：1 下载，0 美化，2 分享
     */
    private void uploadVideoWithEdited(File file, long userId, int type) {
        // Shown before the upload starts and dismissed in onCompleted or onFailed.
        baseLoadingDialog = new Dialog_Loading(this, "正在同步文件~");
        if (baseLoadingDialog != null) {
            baseLoadingDialog.show();
        }
        OSSManager ossManager = new OSSManager(this);

        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(file);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        // The remote file name is the user id, an underscore, then CommonUtil.getFourRandomCode().
        // For user 42 it starts with "42_".
        fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(file.getAbsolutePath());
        fileBeUpload.setFileType(202);

        // onCompleted with a null upload object shows a failure dialog and leaves fileOSSUrl
        // unchanged. With an object, it stores its remote url and continues by type. Any other
        // type value only stores the url.
        ossManager.uploadLocalFile(fileBeUpload, 800, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                if (null != baseLoadingDialog && baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
                if (fileBeUpload == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(Act_Capture_PhotoComplete.this, ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，图片上传失败，请再次尝试~", "", "确定", null);
                    confirmDialog.show();
                } else {
                    // 测试OSS返回地址
                    LogManager.i("getFileOSSUrl1== " + fileBeUpload.getFileOSSUrl());
                    // Stored before the type branch, so repeated clicks later use the remote copy
                    // directly instead of uploading again.
                    fileOSSUrl = fileBeUpload.getFileOSSUrl();
                    if(type==1){
                        List<String> strings = new ArrayList<>();
                        strings.clear();
                        strings.add(fileOSSUrl);
                        startVideoDownload(strings);
                    }else if(type==0){
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setReedit(6);
                        baseIntentCarryData.setUrl(fileOSSUrl);
                        // After an upload the editor gets reedit mode 6 and the url, without the
                        // selfie data that the direct path in onClick attaches.
                        IntentData.startNewActivity(Act_Capture_PhotoComplete.this, Act_CaptureCreatePicture.class, baseIntentCarryData);
                    }else if(type==2){
                        // The share dialog is opened through handler, which is bound to the looper
                        // of the thread that built the activity, so shareUrlCover runs there.
                        Message message = new Message();
                        message.obj = fileOSSUrl;
                        handler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {
                // A failed upload only closes the loading dialog. fileOSSUrl stays blank, so the
                // next click tries the upload again.
                if (null != baseLoadingDialog) {
                    if (baseLoadingDialog.isShowing()) {
                        baseLoadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 分享到QQ
     *
     * @param filePath
     */
    private void onClickShareToQQ(String filePath) {
        Uri imageUri = Uri.fromFile(new File(filePath));
        Intent shareIntent = new Intent();
        ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(componentName);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        finish();
    }

    /**
     * QQ空间分享
     *
     * @param videoPath
     */
    public void QzoneShareVideo(String videoPath) {
        // ShareSDK reports the QQ zone share result to this listener.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare(myPlatformActionListener);
        qqZoneShare.shareVideo(videoPath);
    }

    /**
     * 小红书分享
     *
     * @param videoPath
     */
    private void xiaohongshuShareImage(String videoPath) {
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        // Takes this activity and the local path; the result comes back through
        // MyPlatformActionListener.
        littleredbookShare.shareImagePath(this, videoPath);
    }

    /**
     * Receives ShareSDK platform results, used by both the QQ zone and Littleredbook shares. Each
     * callback moves its work onto the UI thread with runOnUiThread, because toasts are shown
     * there. Completion only logs, an error shows a toast with the throwable text, and cancel
     * shows a short toast.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享成功");
                    } catch (Throwable throwable) {
                        Log.e("QQQ", " onComplete " + throwable);
                    }
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, final Throwable throwable) {
            // The stack trace is printed on the calling thread. The text is copied into a final
            // local so the Runnable can use it.
            throwable.printStackTrace();
            final String string = throwable.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                    Toast.makeText(MobSDK.getContext(), "Share Failure" + string, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                        Toast.makeText(MobSDK.getContext(), "Cancel Share", Toast.LENGTH_LONG).show();
                    } catch (Throwable throwable) {
                        Log.e("QQQ", " onCancel " + throwable);
                    }
                }
            });
        }
    }

    private void registerListener() {
        //注册快手返回回调
        mKwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg +
                        ", cmd=" + resp.getCommand() + ", transaction=" + resp.transaction +
                        ", platform=" + resp.platform);
                if(resp.errorCode == 100){
                    if(avatarSelfieResponse!=null){
                        network_shareAiChatVideo(avatarSelfieResponse.getAvatarSelfieId());
                    }
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    private void setKwaiConfig() {
        // The flags set how the Kwai SDK behaves when the app is missing or outdated, and which
        // task flags it adds when it starts activities.
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder().
                setGoToMargetAppNotInstall(true).//如果没有安装快手，去商店下载
                        setGoToMargetAppVersionNotSupport(true).//已经安装但是版本太低，去商店升级
                        setSetNewTaskFlag(true).//调用startActivity时是否设置Intent.FLAG_ACTIVITY_NEW_TASK.
                        setSetClearTaskFlag(false).//调用startActivity时是否设置Intent.FLAG_ACTIVITY_CLEAR_TASK
                        setShowDefaultLoading(true).
                        //显示sdk默认等待框
                        build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
    }

    /**
     * 分享完毕之后通知服务端
     *
     * @param avatarAiChatVideoId
     */
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        // Posts the selfie id to the server. All three callbacks are empty, so success, failure
        // and timeout leave this screen unchanged.
        Network_ShareAiChatVideo network = new Network_ShareAiChatVideo();
        network.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, network, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Receives the remote url from a type 2 upload and opens the share dialog with it and the
     * local path.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null != msg) {
                fileOSSUrl = (String) msg.obj;
                shareUrlCover(fileOSSUrl,url);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * 获取OSS 上传的秘钥
     */
    private void network_uploadOssConfig() {
        // The response is cast to OSS_AccessBucket, and a non-null bucket is saved on the
        // application object. Failure and timeout are ignored, so any bucket saved before stays in
        // place.
        Network_UploadOssConfig network = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), network, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {
                OSS_AccessBucket bucket = (OSS_AccessBucket) responseSupport;
                if (bucket != null) {
                    VCApplication.getInstance().saveAccessBucket(bucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }
}
