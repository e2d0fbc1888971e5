/*
 * Shows a bottom-anchored share sheet for a video or image and sends each button to its share
 * path. Callers configure it with setShareContent, whose values land in static fields shared by
 * every instance, then call initiateSharing to show it. The two WeChat buttons build a WeChat
 * media message in shareToWeiXin, downloading the file first when type is 1. getBitmapImage then
 * loads a thumbnail off the main thread and sends the request through the wxapi that onClick
 * creates. Most other buttons hand off to the SharingListener and record a Umeng "Share" event,
 * and a server flag fetched at setup decides whether four promotional views are shown.
 */
package com.calnonor.app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindShareGivePower;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.VideoDownloadManager;
import com.calnonor.app.utils.WXUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class Share_Video_Dialog extends Base_Dialog implements View.OnClickListener {
    /**
     * These fields are static, so the values from the most recent setShareContent call are seen by
     * every instance of this dialog, not only the one that was configured.
     */
    private static String weChaturl;
    private static String pageUrl;
    private static String app_name;
    private static Bitmap app_logo;
    private final Activity mCtx;
    //title
    private static String title;
    private static String content;
    //图片or视频
    private static String coverUrl;
    /**
     * When 1, the WeChat buttons download the file at pageUrl and share it as a local image. Any
     * other value shares coverUrl as a WeChat video object.
     */
    private int type;
    private LinearLayout share_gameFriends;
    private LinearLayout share_wechatFriends;
    private LinearLayout share_wechatMoments;
    private LinearLayout share_qqFriends;
    private LinearLayout share_qqSquace;
    private LinearLayout ll_generate_gif;
    private TextView share_cancel;
    private LinearLayout ll_sharedowlod;
    private LinearLayout ll_sharekuaishou;
    private ImageView img_share_download;
    private TextView tv_share_download;
    private AppCompatImageView img_share_power;
    private AppCompatImageView img_share_power_douyin;
    private AppCompatImageView img_share_xiaohongshu;
    private AppCompatTextView tv_shareTips;
    /**
     * Replaced on every click in onClick and read later in getBitmapImage's onPostExecute, so a
     * WeChat request can only be sent after a click has set it.
     */
    private IWXAPI wxapi;
    //工作室分享
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS = 1;
    //广场分享
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY = 2;
    //模特大赛分享
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP = 3;
    //像册
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD= 0;
    private static int scene;
    private boolean isVisible;
    //分享监听
    private SharingListener mSharingListener;
    /**
     * Stays null until initView creates it; downloadVideo depends on initView having run.
     */
    private VideoDownloadManager videoDownloadManager = null;

    /**
     * The activity is kept for resources, the loading dialog, the WeChat and QQ API contexts and
     * the isFinishing check. app_name and app_logo are static, so each new dialog overwrites them
     * for all instances.
     */
    public Share_Video_Dialog(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        app_name = mCtx.getString(R.string.app_name);
        this.mSharingListener = sharingListener;
        //微信分享app logo
        app_logo =  BitmapFactory.decodeResource(context.getResources(),R.drawable.vcoser_logo);
    }

    /**
     * Stores every share value and returns this so the call can be chained into initiateSharing.
     * Passing null for share_title is allowed because initiateSharing falls back to the app name.
     */
    public Share_Video_Dialog setShareContent(final int functionScene ,boolean isVisible, final String share_title, final String share_content, final String share_coverUrl,final String weChaturl,final String share_pageUrl,int type) {

        scene = functionScene;
        title = share_title;
        content = share_content;
        coverUrl = share_coverUrl;
        Share_Video_Dialog.weChaturl = weChaturl;
        pageUrl = share_pageUrl;
        this.type = type;
        this.isVisible = isVisible;
        return this;
    }

    /**
     * Applies the title fallback just before showing. Because title is static, the fallback stays
     * in place for later dialogs until setShareContent sets a new title.
     */
    public void initiateSharing() {
        if (StringUtil.isBlank(title)) {
            title = app_name;
        }
        StringUtil.isBlank(content);
        show();
    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated with no parent, so the window attributes below set the final
        // placement instead of the root's layout params.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_video, null));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the dialog to the full screen width in pixels, and the bottom gravity above
        // anchors it like a bottom sheet.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Assigns every view that initListener and the network callback use, so it has to run
        // before either of them.
        videoDownloadManager = new VideoDownloadManager(mCtx);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_wechatFriends = findViewById(R.id.share_WechatFriends);
        share_wechatMoments = findViewById(R.id.share_WechatMoments);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_qqSquace = findViewById(R.id.share_qqSquace);
        ll_generate_gif = findViewById(R.id.ll_generate_gif);
        share_cancel = findViewById(R.id.share_cancel);
        ll_sharedowlod = findViewById(R.id.ll_sharedowlod);
        ll_sharekuaishou = findViewById(R.id.ll_sharekuaishou);
        img_share_download=findViewById(R.id.img_share_download);
        tv_share_download=findViewById(R.id.tv_share_download);
        img_share_power_douyin=findViewById(R.id.img_share_power_douyin);
        img_share_power=findViewById(R.id.img_share_power);
        img_share_xiaohongshu=findViewById(R.id.img_share_xiaohongshu);
        tv_shareTips=findViewById(R.id.tv_shareTips);
    }

    @Override
    protected void initData() {
        // Starts the request that toggles the promotional views. The views it touches must already
        // be assigned by initView, or the success callback would hit null fields.
        network_findShareGivePower();

    }

    @Override
    protected void initListener() {
        // Every button shares this dialog as its listener, and onClick tells them apart by view
        // id.
        share_gameFriends.setOnClickListener(this);
        share_wechatFriends.setOnClickListener(this);
        share_wechatMoments.setOnClickListener(this);
        share_qqFriends.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
        ll_generate_gif.setOnClickListener(this);
        ll_sharedowlod.setOnClickListener(this);
        ll_sharekuaishou.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        // A WeChat API handle is created and registered on every click, even for buttons that
        // never use it. getBitmapImage relies on this having happened before the WeChat send.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");


        switch (v.getId()) {
            // Buttons handled through the listener check it for null, so a dialog without a
            // listener still logs the event and closes.
            case R.id.share_gameFriends: {
                if (mSharingListener!=null){
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "inside");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;

            // The WeChat cases do not dismiss here. The dialog closes only after getBitmapImage
            // sends the request, so if a type 1 download fails the sheet stays open.
            case R.id.share_WechatFriends: {
                LogManager.i("Share Data:\n"
                        + "title:::" + title + "\n"
                        + "content:::" + content + "\n"
                        + "coverUrl:::" + coverUrl + "\n"
                        + "pageUrl:::" + pageUrl);
                shareToWeiXin(title, content, coverUrl, pageUrl,"weChat");
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "wxFriend");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
            }
            break;

            // Same path as the friends button, but the "friends" flag later selects
            // WXSceneTimeline instead of WXSceneSession.
            case R.id.share_WechatMoments: {
                LogManager.i("Share Data:\n"
                        + "title:::" + title + "\n"
                        + "content:::" + content + "\n"
                        + "coverUrl:::" + coverUrl + "\n"
                        + "pageUrl:::" + weChaturl);
                shareToWeiXin(title, content, coverUrl, pageUrl,"friends");
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "wxCircle");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
            }
            break;

            // The QQ and QQ Zone buttons only notify the listener. The listener is expected to do
            // the actual share, and the dialog closes right away.
            case R.id.share_qqFriends: {
                LogManager.i("Share Data:\n"
                        + "title:::" + title + "\n"
                        + "content:::" + content + "\n"
                        + "coverUrl:::" + coverUrl + "\n"
                        + "pageUrl:::" + pageUrl);
                if (mSharingListener!=null){
                    mSharingListener.onShareToQQ();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "qqFriend");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;
            case R.id.share_qqSquace: {
                LogManager.i("Share Data:\n"
                        + "title:::" + title + "\n"
                        + "content:::" + content + "\n"
                        + "coverUrl:::" + coverUrl + "\n"
                        + "pageUrl:::" + weChaturl);
                if (mSharingListener!=null){
                    mSharingListener.onShareToQQZone();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "qqZone");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;
            case R.id.ll_generate_gif: {
                if (mSharingListener!=null){
                    mSharingListener.onShareInGif();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "gif");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;
            case R.id.ll_sharedowlod: {
                if (mSharingListener!=null){
                    mSharingListener.onShareDowlod();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "download");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;
            case R.id.ll_sharekuaishou: {
                if (mSharingListener!=null){
                    mSharingListener.onShareKuaiShou();
                }
                Map<String, Object> platformMap = new HashMap<>();
                platformMap.put("platform", "kuaishou");
                UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());
                umengStatisticsTools.sendEvents("Share", platformMap);
                dismiss();
            }
            break;
            // Cancel only dismisses and records no statistics event.
            case R.id.share_cancel: {
                dismiss();
            }
            break;
        }
    }


    /**
     * A null or empty URL returns before the loading dialog appears, so no spinner is left on
     * screen.
     */
    private void downloadVideo(String videoUrl, String videoName) {
        if (videoUrl == null || TextUtils.isEmpty(videoUrl)) {
            return;
        }
        ModelingDialogUtil.getDialogUtil().showLoadingDialog(mCtx, "准备资源中...");
        // videoName is the WeChat flag ("weChat" or "friends"). It is used as the download name
        // and is passed on as the scene flag after completion.
        videoDownloadManager.downloadSingleFile(videoName, videoUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String category) {
                LogManager.i("下载 以保存到本地");
                ModelingDialogUtil.getDialogUtil().dismissDialog();
                String localFilePath = file.getAbsolutePath();
                WXImageObject imageObject = new WXImageObject();
                // The downloaded file is shared by local path as an image object. The path comes
                // from the file the download manager returned.
                imageObject.imagePath = localFilePath;

                WXMediaMessage message = new WXMediaMessage(imageObject);
                message.title = "";
                message.description = content;

                // The logo is set as a fallback thumbnail. getBitmapImage overwrites it unless the
                // conversion of the loaded bitmap throws IllegalStateException.
                message.thumbData = CommonUtil.bmpToByteArray(BitmapFactory.decodeResource(mCtx.getResources(),
                        R.drawable.vcoser_logo), true);
                // Example: pressing WeChat Friends with type 1 gives downloadVideo(pageUrl,
                // "weChat"), then getBitmapImage(localPath, "weChat", msg), which sends to
                // WXSceneSession.
                getBitmapImage(localFilePath, videoName, message);
            }

            @Override
            public void onError(String category) {
                LogManager.i("下载 失败，请重试");
                ModelingDialogUtil.getDialogUtil().dismissDialog();
            }
        });
    }

    /**
     * The share_title and share_content arguments are only used on the video branch. The download
     * branch takes the description from the static content field and leaves the title empty.
     */
    private void shareToWeiXin(final String share_title, final String share_content, final String share_coverUrl,final String share_pageUrl,String flag) {
        if (type==1){
            downloadVideo(share_pageUrl,flag);
        }else {
            WXVideoObject videoObject = new WXVideoObject();
            // The cover URL is set as the video URL and is also used below as the thumbnail
            // source.
            videoObject.videoUrl = share_coverUrl;

            WXMediaMessage message = new WXMediaMessage(videoObject);
            message.title = share_title;
            message.description = share_content;

            message.thumbData = CommonUtil.bmpToByteArray(BitmapFactory.decodeResource(mCtx.getResources(),
                    R.drawable.vcoser_logo), true);
            getBitmapImage(share_coverUrl,flag,message);
        }
    }


    /**
     * Builds a webpage message that points to the static weChaturl. The content string is used for
     * both title and description, and the message goes to the timeline scene through
     * getBitmapImage.
     */
    private void shareToWXMoments(final String share_title, final String share_content, final String share_coverUrl,final String share_pageUrl) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = weChaturl;

        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = share_content;
        message.description = share_content;
        getBitmapImage(share_coverUrl,"friends",message);
    }

    /**
     * Appends the current time in milliseconds to the prefix so each request gets a distinct
     * transaction id. For example, "webpage" at millis 12345 gives "webpage12345", and a null
     * prefix gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }


    /**
     * Builds a QQ share bundle with req_type 1 and starts the share from the activity. The
     * listener below only logs the outcome.
     */
    private void shareToQQ(final String share_title, final String share_content, final String share_coverUrl,final String share_pageUrl) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", share_title);
        params.putString("summary", share_content);
        // targetUrl is read from the static pageUrl field, not from the share_pageUrl parameter.
        params.putString("targetUrl", pageUrl);
        params.putString("imageUrl", "");
        params.putString("cflag", "");
        mTencent.shareToQQ(mCtx, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogManager.i("分享失败 " + uiError.errorMessage + "错误码 " + uiError.errorCode + "详细信息 " + uiError.errorDetail);
            }

            @Override
            public void onCancel() {
                LogManager.i("分享取消");
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    /**
     * Builds a Qzone publish bundle with req_type "3" as a string and a nested "extMap" bundle.
     * The listener logs success, failure or cancel.
     */
    private void shareToQQZone(final String share_title, final String share_content, final String share_coverUrl,final String share_pageUrl) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putString("req_type", String.valueOf(3));
        // 摘要
        params.putString("summary", "摘要");
        // 视频本地地址
        params.putString("videoPath", "本地视频地址");
        // 回调信息
        Bundle hulian = new Bundle();
        hulian.putString("hulian_extra_scene", "分享场景");
        hulian.putString("hulian_call_back", "回调信息");
        params.putBundle("extMap", hulian);

        mTencent.publishToQzone(mCtx, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogManager.i("分享失败");
            }

            @Override
            public void onCancel() {
                LogManager.i("分享取消");
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    /**
     * Replaces the listener given to the constructor. Passing null is tolerated because each
     * onClick use checks for it.
     */
    public Share_Video_Dialog setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }

    /**
     * Each method matches one button. The dialog only signals the choice, and the implementer
     * performs that share or export.
     */
    public interface SharingListener {

        void onShareInApplication();

        void onShareToQQ();

        void onShareToQQZone();

        void onShareInGif();

        void onShareDowlod();

        void onShareKuaiShou();
    }

    /*获取源文件后调用*/
    public void getBitmapImage(final String imgUrl,String flag, WXMediaMessage msg)  {
        // Loads the image at imgUrl in the background, then on the main thread sets it as the
        // thumbnail, picks the WeChat scene from the flag, sends the request and closes the
        // dialog. wxapi must already be set by onClick.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {

                try {
                    // submit(...).get() blocks until Glide finishes, which is acceptable only
                    // because doInBackground runs off the main thread. The 100x100 size keeps the
                    // thumbnail small.
                    return Glide.with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If loading fails or is interrupted, null is passed to onPostExecute and the
                // thumbnail conversion runs on it.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If the activity is closing, nothing is sent and the dialog is not dismissed
                // here.
                if (mCtx.isFinishing()) {
                    return;
                }
                // When the conversion throws IllegalStateException, the exception is swallowed and
                // msg keeps whatever thumbData it already had, such as the logo set by the caller.
                try {
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException exception){

                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Only "weChat" and "friends" set a scene. Any other flag sends the request
                // without assigning req.scene.
                if (flag.equals("weChat")){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else if (flag.equals("friends")){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;

                }

                // Dismissing after sendReq keeps the dialog open during the background load, and
                // closes it once the request has been handed to WeChat.
                wxapi.sendReq(req);
                dismiss();
            }
        };
        task.execute();
    }

    /**
     * Asks the server whether the promotional views should be hidden. The answer only changes
     * visibility and never affects the share buttons.
     */
    private void network_findShareGivePower() {

        Network_FindShareGivePower network_findShareGivePower = new Network_FindShareGivePower();

        RequestManager.getInstance().requestComDataByGet(mCtx,network_findShareGivePower, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSuport, String reqTag) {

                // getData() is cast to int, so the response data must be an Integer. A value of 1
                // hides all four views and any other value shows them.
                if ((int)responseObj.getData()==1){
                    img_share_power_douyin.setVisibility(View.GONE);
                    img_share_power.setVisibility(View.GONE);
                    img_share_xiaohongshu.setVisibility(View.GONE);
                    tv_shareTips.setVisibility(View.GONE);

                }else {
                    img_share_power_douyin.setVisibility(View.VISIBLE);
                    img_share_power.setVisibility(View.VISIBLE);
                    img_share_xiaohongshu.setVisibility(View.VISIBLE);
                    tv_shareTips.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSuport, String reqTag) {

            }
        }, true, true,true);
    }

}
