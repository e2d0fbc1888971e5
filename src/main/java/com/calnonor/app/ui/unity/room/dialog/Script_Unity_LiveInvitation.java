/*
 * Shows a full-width bottom dialog for inviting viewers by sharing inside the app, to a WeChat
 * friend or to a QQ friend. Callers supply the title, description, cover image and page URLs
 * through setShareContent; onClick then sends each button to its share path and records a "Share"
 * statistics event tagged with the platform. The WeChat path builds a webpage message and loads
 * the cover as a 100 by 100 thumbnail on a background task. It then sends the request through the
 * wxapi that onClick created. The QQ path passes a Bundle to the Tencent class and only logs how
 * the share ended.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * 邀请观众 Dialog
 */
public class Script_Unity_LiveInvitation extends Base_Dialog implements View.OnClickListener {

    private final Activity mCtx;
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;

    /**
     * scene is static, so a value set through setShareContent on one instance is seen by every
     * instance.
     */
    private static int scene;
    private static final String WXAPPID = "YOUR_WX_APP_ID";
    private static final String QQAPPID = "YOUR_QQ_APP_ID";
    private AppCompatTextView share_cancel;
    private LinearLayout share_gameFriends, share_WechatFriends, share_qqFriends;
    /**
     * Share content from setShareContent; these stay null until it is called, and onClick reads
     * whatever they hold at click time.
     */
    private String wx_Chaturl, qq_Chaturl, title, content, coverUrl;
    /**
     * Notified only by the in-app share button; may be null.
     */
    private SharingListener mSharingListener;
    /**
     * Created on every click in onClick and read later, when getBitmapImage sends the WeChat
     * request.
     */
    private IWXAPI wxapi;

    public Script_Unity_LiveInvitation(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.mSharingListener = sharingListener;
    }

    /**
     * Stores the share data and returns this for chaining; share_WxPageUrl becomes the WeChat link
     * and share_QQPageUrl the QQ target URL.
     */
    public Script_Unity_LiveInvitation setShareContent(int functionScene, String share_title, String share_content, String share_coverUrl, String share_WxPageUrl, String share_QQPageUrl) {
        this.scene = functionScene;
        this.title = share_title;
        this.content = share_content;
        this.coverUrl = share_coverUrl;
        this.wx_Chaturl = share_WxPageUrl;
        this.qq_Chaturl = share_QQPageUrl;
        return this;
    }


    @Override
    protected void setContentLayout() {
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_unity_invitation, null);
        setContentView(inflate);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = mCtx.getResources().getDisplayMetrics();
        // Only the width is changed, to the full screen width; the height stays as the layout and
        // theme give it.
        layoutParams.width = displayMetrics.widthPixels;
        window.setAttributes(layoutParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        share_cancel = findViewById(R.id.share_cancel);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_WechatFriends = findViewById(R.id.share_WechatFriends);
        share_qqFriends = findViewById(R.id.share_qqFriends);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        share_cancel.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_qqFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The WeChat API object is created and registered before the switch, on every click,
        // because the thumbnail task started by the WeChat share reads wxapi when it finishes.
        wxapi = WXAPIFactory.createWXAPI(mCtx, WXAPPID);
        wxapi.registerApp(WXAPPID);
        switch (v.getId()) {
            case R.id.share_cancel:
                this.dismiss();
                break;
            // In-app sharing is handed to SharingListener; the event is still recorded and the
            // dialog closed when no listener is set.
            case R.id.share_gameFriends:
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                //分享游戏内统计
                Map<String, Object> shareIn = new HashMap<>();
                shareIn.put("platform", "inside");
                UmengStatisticsTools shareInStatistics = new UmengStatisticsTools(getContext());
                shareInStatistics.sendEvents("Share", shareIn);
                dismiss();
                break;
            // The WeChat share is asynchronous, so the dismiss below runs before the message is
            // sent; getBitmapImage calls dismiss again after sending.
            case R.id.share_WechatFriends:
                shareToWeiXin(title, content, coverUrl);
                //分享微信好友统计
                Map<String, Object> shareWxFriend = new HashMap<>();
                shareWxFriend.put("platform", "wxFriend");
                UmengStatisticsTools shareWxFriendStatistics = new UmengStatisticsTools(getContext());
                shareWxFriendStatistics.sendEvents("Share", shareWxFriend);
                this.dismiss();
                break;
            case R.id.share_WechatMoments:
                //分享微信朋友圈统计
                Map<String, Object> shareWxCircle = new HashMap<>();
                shareWxCircle.put("platform", "wxCircle");
                UmengStatisticsTools shareWxCircleStatistics = new UmengStatisticsTools(getContext());
                shareWxCircleStatistics.sendEvents("Share", shareWxCircle);
                break;
            // Unlike the in-app and WeChat branches, the QQ share does not close the dialog.
            case R.id.share_qqFriends:
                shareToQQ(title, content, coverUrl, qq_Chaturl);
                //分享QQ好友统计
                Map<String, Object> shareQqFriend = new HashMap<>();
                shareQqFriend.put("platform", "qqFriend");
                UmengStatisticsTools shareQqFriendStatistics = new UmengStatisticsTools(getContext());
                shareQqFriendStatistics.sendEvents("Share", shareQqFriend);
                break;
            case R.id.share_qqSquace:
                //分享QQ空间统计
                Map<String, Object> shareQqSpace = new HashMap<>();
                shareQqSpace.put("platform", "qqZone");
                UmengStatisticsTools shareQqSpaceStatistics = new UmengStatisticsTools(getContext());
                shareQqSpaceStatistics.sendEvents("Share", shareQqSpace);
                break;
        }
    }

    //微信好友分享文字和图片
    private void shareToWeiXin(String title, String way_latitude, String way_longitude) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject textObj = new WXWebpageObject();
        textObj.webpageUrl = wx_Chaturl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.title = title;
        msg.description = way_latitude;
        getBitmapImage(way_longitude, "weChat", msg);
    }

    //微信朋友圈文字和图片URL分享
    private void shareToWXMoments(String title, String way_latitude, String way_longitude, String code, int type) {
        WXWebpageObject textObj = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(textObj);
        msg.title = way_latitude;
        msg.description = way_latitude;
        getBitmapImage(way_longitude, "friends", msg);
    }

    //生成一个用于标识分享内容的字串
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //qq好友分享文字和图片
    private void shareToQQ(String title, String way_latitude, String way_longitude, String success_Url) {
        Tencent mTencent = Tencent.createInstance(QQAPPID, mCtx.getApplicationContext());
        mTencent.setIsPermissionGranted(true);
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        // 标题
        bundle.putString("title", title);
        // 摘要
        bundle.putString("summary", way_latitude);
        // 点击后的跳转URL
        bundle.putString("targetUrl", success_Url);
        // 分享图片的URL
        bundle.putString("imageUrl", way_longitude);

        bundle.putString("cflag", "");

        mTencent.shareToQQ(mCtx, bundle, new IUiListener() {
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
            public void onWarning(final int i) {

            }
        });
    }

    //qq空间分享文字和图片
    private void shareToQQZone(String title, String way_latitude, String way_longitude, String success_Url, int type) {
        // Follows the same steps as shareToQQ but sends through shareToQzone, with the single
        // image URL wrapped in a list.
        final Tencent mTencent = Tencent.createInstance(QQAPPID, mCtx.getApplicationContext());
        mTencent.setIsPermissionGranted(true);
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        //摘要
        bundle.putString("summary", way_latitude);
        // 分享的图片, 以ArrayList<String>的类型传入
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(way_longitude);
        bundle.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(mCtx, bundle, new IUiListener() {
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
            public void onWarning(final int i) {

            }
        });
    }

    /**
     * Replaces the listener given to the constructor and returns this for chaining.
     */
    public Script_Unity_LiveInvitation setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }

    public interface SharingListener {

        /**
         * 软件内分享
         */
        void onShareInApplication();

    }

    /**
     * 获取网络的图片到微信分享图片
     */
    public void getBitmapImage(final String url, String flag, WXMediaMessage msg) {
        // Loads url through Glide off the main thread. Then, on the main thread, it attaches the
        // image as the thumbnail, picks the WeChat scene from flag and sends msg with wxapi.
        // "weChat" targets a chat session and "friends" the timeline; any other flag leaves the
        // scene as the request was built.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // get() blocks this background thread until the image is decoded at 100 by
                    // 100; an execution failure or interruption makes the task return null.
                    return Glide.with(getContext()).asBitmap().load(url).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                try {

                    // An IllegalStateException from the conversion is swallowed, so the request is
                    // still built and sent.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {

                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with "webpage" plus the current milliseconds, so each send gets
                // its own transaction string.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                //命令微信api发起请求
                wxapi.sendReq(req);
                // Runs after the send; for the WeChat button, onClick has already called dismiss
                // before this task finishes.
                dismiss();
            }
        }.execute();
    }


}
