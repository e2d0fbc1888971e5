/*
 * Shows a bottom-anchored share sheet for a video and routes each button either to WeChat directly
 * or to a caller-supplied SharingListener. Callers construct it with an Activity and a listener,
 * call setShareContent to fill the static share fields, then call initiateSharing to show it. For
 * WeChat friends or Moments, onClick creates the WeChat API, shareToWeiXin builds a video message,
 * and getBitmapImage fetches the cover as a 100x100 thumbnail off the main thread before sending
 * the request and closing the dialog. The QQ, QQ Zone, in-app, GIF, download and Kuaishou buttons
 * call the matching listener method and dismiss at once, and every platform tap logs a "Share"
 * analytics event tagged with that platform.
 */
package com.calnonor.app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.WXUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class Share_Video_My_Dialog extends Base_Dialog implements View.OnClickListener {

    //拥有的场景
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD= 0;
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS = 1;
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY = 2;
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP = 3;

    private LinearLayout share_gameFriends,share_wechatFriends,share_wechatMoments,share_qqFriends,ll_generate_gif,ll_sharekuaishou;
    private TextView share_cancel;
    private LinearLayout share_qqSquace,ll_sharedowlod;
    private ImageView img_share_download;
    private TextView tv_share_download;

    private final Activity mCtx;
    private SharingListener mSharingListener;
    /**
     * These share fields are static, so they belong to the class rather than to one dialog: each
     * constructor call and each setShareContent call overwrites them for every instance, and the
     * last writer wins.
     */
    private static Bitmap app_logo;
    private static String app_name;
    private static String title;
    private static String content;
    private static String coverUrl;
    private static String pageUrl,weChaturl;
    private static int scene;
    /**
     * Stays null until the first click; onPostExecute in getBitmapImage reads it, so a WeChat send
     * must only be started after onClick has assigned it.
     */
    private IWXAPI wxapi;
    private boolean isVisible;


    /**
     * Caches the app name and the decoded logo bitmap into the static fields, so a blank title can
     * later fall back to the app name.
     */
    public Share_Video_My_Dialog(Activity ctx, SharingListener sharingListener) {
        super(ctx, R.style.dialog_Transparent);
        this.mCtx = ctx;
        app_name = ctx.getString(R.string.app_name);
        this.mSharingListener = sharingListener;
        app_logo = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.vcoser_logo);
    }

    /**
     * Stores every argument and returns this so the call can be chained straight into
     * initiateSharing, for example new Share_Video_My_Dialog(act,
     * l).setShareContent(...).initiateSharing().
     */
    public Share_Video_My_Dialog setShareContent(int shareFunctionSceneCode, boolean isVisible, String shareTitle, String shareContent, String shareCoverUrl, String shareAppUrl,String PageUrl) {
        scene=shareFunctionSceneCode;
        title=shareTitle;
        content=shareContent;
        coverUrl=shareCoverUrl;
        weChaturl=shareAppUrl;
        pageUrl=PageUrl;
        this.isVisible = isVisible;
        return this;
    }

    public void initiateSharing() {
        // A null, empty or blank title is replaced by the app name, so the WeChat message never
        // goes out with an empty title from this path.
        if (StringUtil.isBlank(title))
            title = app_name;
        StringUtil.isBlank(content);
        this.show();
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so the sizing is applied afterwards through the window
        // attributes rather than through layout params from a parent.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_my_video, null));
        Window window = getWindow();
        // Anchoring to the bottom and setting the width to the full display width in pixels makes
        // the sheet span the screen edge to edge along the bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(wl);
        // Lets the back key close the sheet without choosing a platform.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Every view looked up here gets a listener in initListener, so an id missing from the
        // layout would give null here and a NullPointerException when the listener is attached.
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_wechatFriends = findViewById(R.id.share_WechatFriends);
        share_wechatMoments = findViewById(R.id.share_WechatMoments);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_qqSquace = findViewById(R.id.share_qqSquace);
        ll_generate_gif = findViewById(R.id.ll_generate_gif);
        share_cancel = findViewById(R.id.share_cancel);
        ll_sharedowlod = findViewById(R.id.ll_sharedowlod);
        ll_sharekuaishou = findViewById(R.id.ll_sharekuaishou);
        img_share_download = findViewById(R.id.img_share_download);
        tv_share_download = findViewById(R.id.tv_share_download);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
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
    public void onClick(View view) {
        // The API object is created and registered on every click and kept in wxapi, because the
        // WeChat send finishes later in getBitmapImage's onPostExecute and reads it from there.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (view.getId()) {
            case R.id.share_WechatFriends://微信好友
                LogManager.i("Share Data:\n" +
                        "title:::" + title + "\n" +
                        "content:::" + content + "\n" +
                        "coverUrl:::" + coverUrl + "\n" +
                        "pageUrl:::" + pageUrl);
                // No dismiss here: for both WeChat buttons the dialog closes only after the
                // request is sent, once the cover thumbnail has been fetched.
                shareToWeiXin(title, content, coverUrl, pageUrl,"weChat");
                // Each platform case builds a one-entry map whose "platform" value names the
                // button, so analytics can tell the targets apart under the single "Share" event.
                Map<String, Object> map = new HashMap<>();
                map.put("platform", "wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                break;
            case R.id.share_WechatMoments://微信朋友圈
                LogManager.i("Share Data:\n" +
                        "title:::" + title + "\n" +
                        "content:::" + content + "\n" +
                        "coverUrl:::" + coverUrl + "\n" +
                        "pageUrl:::" + weChaturl);
                shareToWeiXin(title, content, coverUrl, pageUrl,"friends");
                map = new HashMap<>();
                map.put("platform", "wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                break;
            case R.id.share_qqFriends://QQ好友
                LogManager.i("Share Data:\n" +
                        "title:::" + title + "\n" +
                        "content:::" + content + "\n" +
                        "coverUrl:::" + coverUrl + "\n" +
                        "pageUrl:::" + pageUrl);
                // With no listener set, the QQ buttons still log the event and close the sheet,
                // but nothing is shared.
                if (mSharingListener != null) mSharingListener.onShareToQQ();
                map = new HashMap<>();
                map.put("platform", "qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                // The listener runs before dismiss, so its work starts while the dialog is still
                // showing.
                dismiss();
                break;
            case R.id.share_qqSquace://QQ空间
                LogManager.i("Share Data:\n" +
                        "title:::" + title + "\n" +
                        "content:::" + content + "\n" +
                        "coverUrl:::" + coverUrl + "\n" +
                        "pageUrl:::" + weChaturl);
                if (mSharingListener != null) mSharingListener.onShareToQQZone();
                map = new HashMap<>();
                map.put("platform", "qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                dismiss();
                break;
            case R.id.share_gameFriends://SNS好友
                if (mSharingListener != null) mSharingListener.onShareInApplication();
                map = new HashMap<>();
                map.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                dismiss();
                break;
            case R.id.ll_generate_gif://生成动态表情
                if (mSharingListener != null) mSharingListener.onShareInGif();
                map = new HashMap<>();
                map.put("platform", "gif");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                dismiss();
                break;
            case R.id.share_cancel://取消
                // Cancel only closes the sheet and sends no analytics event.
                this.dismiss();
                break;
            case R.id.ll_sharedowlod://下载视频
                if (mSharingListener != null) mSharingListener.onShareDowlod();
                map = new HashMap<>();
                map.put("platform", "download");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                dismiss();
                break;
            case R.id.ll_sharekuaishou://分享快手
                if (mSharingListener != null) mSharingListener.onShareKuaiShou();
                map = new HashMap<>();
                map.put("platform", "kuaishou");
                new UmengStatisticsTools(getContext()).sendEvents("Share", map);
                dismiss();
                break;
        }
    }

    /**
     * Builds the message with the bundled logo as its thumbnail first, so the message already has
     * thumbnail bytes if the later cover conversion throws.
     */
    private void shareToWeiXin(String title, String content, String coverUrl, String mTargetUrl,String flag) {
        //初始化一个WXVideoObject
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = coverUrl;

        //用WXVideoObject对象初始化WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.vcoser_logo);
        //设置缩略图
        msg.thumbData = CommonUtil.bmpToByteArray(thumb, true);

       // The flag passes through unchanged and picks the WeChat scene in onPostExecute: "weChat"
       // for a chat and "friends" for Moments.
       getBitmapImage(coverUrl,flag,msg);

    }


    /**
     * 朋友圈分享信息
     *
     * @param title
     * @param content
     * @param coverUrl
     * @param mTargetUrl
     */

    private void shareToWXMoments(String title, String content, String coverUrl, String mTargetUrl) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //网址
        webpage.webpageUrl = weChaturl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //标题
        msg.title = content;
        //描述
        msg.description = content;

        getBitmapImage(coverUrl,"friends",msg);
    }

    /**
     * 下载分享图片
     * @param imgUrl
     * @param msg
     */

    public void getBitmapImage(final String imgUrl,final String Flag, final WXMediaMessage msg) {
        // The cover is fetched on a background thread, and the request is built and sent in
        // onPostExecute on the main thread, so the sheet stays open until the fetch either
        // finishes or fails.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    // get() blocks this background thread until Glide returns a bitmap sized to
                    // fit 100x100, which keeps the thumbnail small.
                    Bitmap bitmap= Glide.with(getContext()).asBitmap().load(imgUrl).submit(100,100).get();
                    return bitmap;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reached when the load fails or is interrupted, so onPostExecute then receives a
                // null bitmap.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If the host activity is closing, the method returns early: nothing is sent and
                // the dialog is not dismissed from here.
                if (mCtx.isFinishing()) {
                    return;
                }
                try {
                    // When the conversion throws IllegalStateException, the assignment never
                    // happens and the logo thumbnail set in shareToWeiXin is kept.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                }catch (IllegalStateException e){
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Any flag other than these two strings leaves the scene field unassigned by this
                // code.
                if(Flag.equals("weChat")){
                    req.scene = SendMessageToWX.Req.WXSceneSession;//分享到微信好友
                }else if(Flag.equals("friends")){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到微信朋友圈
                }
                wxapi.sendReq(req);
                // Dismissing right after sendReq closes the sheet while WeChat takes over the
                // share.
                dismiss();
            }
        }.execute();
    }

    private String buildTransaction(final String type) {
        // Prefixes the type to the current epoch milliseconds, for example type "webpage" at
        // millis 12345 gives "webpage12345" and a null type gives "12345". Two requests built in
        // the same millisecond get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * QQ好友分享信息
     *
     * @param title
     * @param content
     * @param coverUrl
     * @param mTargetUrl
     */
    private void shareToQQ(String title, String content, String coverUrl, String mTargetUrl) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());//创建实例
        Tencent.setIsPermissionGranted(true);//授权qq分享
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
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
                LogManager.i("分享失败" + " " + uiError.errorMessage + "错误码 " + uiError.errorCode + "详细信息 " + uiError.errorDetail);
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
     * QQ空间分享信息
     *
     * @param title
     * @param content
     * @param coverUrl
     * @param mTargetUrl
     */
    private void shareToQQZone(String title, String content, String coverUrl, String mTargetUrl) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());//创建实例
        Tencent.setIsPermissionGranted(true);//授权qq分享
        final Bundle params = new Bundle();
        params.putString("req_type", String.valueOf(3));
        params.putString("summary", "摘要");
        params.putString("videoPath", "本地视频地址");
        Bundle bundle = new Bundle();

        bundle.putString("hulian_extra_scene", "分享场景");
        bundle.putString("hulian_call_back", "回调信息");
        params.putBundle("extMap", bundle);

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
     * 分享接口
     *
     * @param sharingListener
     * @return
     */
    public Share_Video_My_Dialog setSharingListener(SharingListener sharingListener) {
        // Replaces the listener given to the constructor; passing null leaves the listener-driven
        // buttons logging their event and dismissing without sharing.
        mSharingListener = sharingListener;
        return this;
    }

    /**
     * Each method answers one sheet button: onClick calls it with no arguments and then dismisses,
     * so the implementer must read any share data it needs from its own state.
     */
    public interface SharingListener {
        void onShareToQQ();

        void onShareToQQZone();

        void onShareDowlod();

        void onShareInApplication();

        void onShareInGif();

        void onShareKuaiShou();

    }
}
