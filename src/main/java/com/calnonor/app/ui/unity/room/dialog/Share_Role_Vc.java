/*
 * Shows a full-width share sheet at the bottom of the screen. Each tapped option becomes a call on
 * the SharingListener given to the constructor plus one "Share" analytics event tagged with a
 * platform name, and most options then close the dialog. setShareContent stores the title, text,
 * cover image and the WeChat and QQ links on the instance for the share helpers. Those helpers
 * build either a WeChat web-page message, which goes through getBitmapImage and is sent with the
 * wxapi client that onClick creates, or a QQ Bundle. initListener uses the views found in
 * initView, so it has to run after it.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class Share_Role_Vc extends Base_Dialog implements View.OnClickListener {
    /**
     * Static, so the value written by setShareContent is shared by every instance of this class
     * rather than kept per dialog.
     */
    private static int scene;
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    private IWXAPI wxapi;
    private final Activity mCtx;
    private AppCompatTextView share_cancel;
    private LinearLayout ll_share_vc;
    private LinearLayout share_gameFriends;

    private LinearLayout share_WechatFriends;

    private LinearLayout share_qqFriends;
    private String wx_Chaturl;
    private SharingListener mSharingListener;
    /**
     * Fixed at construction; initView shows the ll_share_vc row only when it equals 1 and hides it
     * for any other value.
     */
    private final int type;
    private String qq_Chaturl;

    /**
     * Lets the host screen do the actual share work: onClick calls one method per option, and each
     * call sits behind a null check, so a missing listener is skipped.
     */
    public interface SharingListener {

        void onShareInApplication();

        void onShareToWeiXin();

        void onShareToQQ();

        void onShareFind();
    }

    /**
     * Fluent setter that returns this so it can be chained after the constructor. Values are only
     * stored and nothing is sent until an option is tapped; the static scene is overwritten for
     * all instances.
     */
    public Share_Role_Vc setShareContent(final int function_scene, String title, String content, String coverUrl, String wx_Chaturl, String qq_Chaturl) {
        scene = function_scene;
        this.title = title;
        this.content = content;
        this.coverUrl = coverUrl;
        this.wx_Chaturl = wx_Chaturl;
        this.qq_Chaturl = qq_Chaturl;
        return this;
    }

    private String coverUrl, title, content;

    /**
     * The Activity is kept as mCtx for inflating the layout, reading the screen width and creating
     * the WeChat and QQ clients. The listener may be null here or be replaced later with
     * setSharingListener.
     */
    public Share_Role_Vc(Activity context, int type, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.type = type;
        mSharingListener = sharingListener;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so the window parameters set below, not the layout root,
        // decide width and position.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_vc, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width in pixels, e.g. 1080 on a 1080-pixel-wide display, so the sheet spans
        // edge to edge. The attributes have to be written back with setAttributes for the change
        // to apply.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        // Back presses dismiss the dialog as well as the cancel button.
        setCancelable(true);
    }


    @Override
    protected void initView() {
        share_cancel = findViewById(R.id.share_cancel);
        ll_share_vc = findViewById(R.id.ll_share_vc);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_WechatFriends = findViewById(R.id.share_WechatFriends);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        if (type == 1) {
            ll_share_vc.setVisibility(View.VISIBLE);
        } else {
            ll_share_vc.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initListener() {

        // Only these five views get this class as their click listener; onClick tells them apart
        // by view id.
        share_cancel.setOnClickListener(this);
        ll_share_vc.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);

        share_qqFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The WeChat client is rebuilt and registered on every click, before the switch, so wxapi
        // is already set when getBitmapImage sends its request from onPostExecute.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");

        switch (v.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
            case R.id.ll_share_vc:
                if (mSharingListener != null) {
                    mSharingListener.onShareFind();
                }

                // Each option logs the same "Share" event and differs only in the platform value:
                // "inside" here and for in-app friends, "wxFriend" for WeChat chat, "qqFriend" for
                // QQ.
                Map<String, Object> features2 = new HashMap<>();
                features2.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features2);


                // Dismissed straight after the listener call, so the listener should not rely on
                // the dialog still being shown.
                dismiss();
                break;

            case R.id.share_gameFriends:
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> features3 = new HashMap<>();
                features3.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features3);


                dismiss();

                break;


            case R.id.share_WechatFriends:
                if (mSharingListener != null) {
                    mSharingListener.onShareToWeiXin();
                }

                Map<String, Object> features4 = new HashMap<>();
                features4.put("platform", "wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features4);


                dismiss();
                break;
            // This branch makes no listener call and no dismiss, so only the analytics event is
            // sent and the dialog stays open.
            case R.id.share_WechatMoments:
                Map<String, Object> features5 = new HashMap<>();
                features5.put("platform", "wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features5);


                break;

            case R.id.share_qqFriends:
                if (mSharingListener != null) {
                    mSharingListener.onShareToQQ();
                }

                Map<String, Object> features6 = new HashMap<>();
                features6.put("platform", "qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features6);
                dismiss();
                break;

            case R.id.share_qqSquace:
                Map<String, Object> features7 = new HashMap<>();
                features7.put("platform", "qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features7);
                break;

            default:
                break;
        }

    }


    /**
     * Builds a WeChat web-page message pointing at the wx_Chaturl field rather than a parameter.
     * It then hands the message to getBitmapImage with flag "weChat", which picks the chat scene
     * and sends once the thumbnail load ends.
     */
    private void shareToWeiXin(final String title, final String content, final String coverUrl) {


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = wx_Chaturl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        getBitmapImage(coverUrl, "weChat", msg);

    }

    /**
     * Passes the message to getBitmapImage with flag "friends", which selects the timeline scene.
     */
    private void shareToWXMoments(final String title, final String content, final String coverUrl, String shareUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content;
        msg.description = content;
        getBitmapImage(coverUrl, "friends", msg);
    }


    /**
     * Makes a per-request transaction id by appending the current time in milliseconds, e.g.
     * "webpage" and 12345 give "webpage12345". A null type yields the digits alone, and two
     * requests in the same millisecond get the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Creates a Tencent client from the application context, fills the share Bundle with title,
     * summary, target link and image link, and starts the QQ share from mCtx. The outcome reaches
     * only the log, through the IUiListener below.
     */
    private void shareToQQ(final String title, final String content, String coverUrl, String shareUrl) {

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("req_type", 1);
        bundle2.putString("title", title);
        bundle2.putString("summary", content);
        bundle2.putString("targetUrl", shareUrl);
        bundle2.putString("imageUrl", coverUrl);
        bundle2.putString("cflag", "");
        mTencent.shareToQQ(mCtx, bundle2, new IUiListener() {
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

    //分享到QQ空间
    private void shareToQQZone(final String title, final String content, String coverUrl, String shareUrl, int scene) {

        // Client setup matches shareToQQ. The Qzone call differs in taking the cover as a
        // one-element list under imageUrl instead of a single string.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        //设置分享qq空间的参数Bundle
        Bundle bundle1 = new Bundle();
        bundle1.putInt("req_type", 1);//分享的类型
        bundle1.putString("title", title);//分享的主题
        bundle1.putString("summary", content);//分享的消息摘要
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(coverUrl);
        bundle1.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(mCtx, bundle1, new IUiListener() {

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
     * Replaces the listener given to the constructor. With null, every listener call in onClick is
     * skipped while the analytics events are still sent.
     */
    public Share_Role_Vc setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }


    /**
     * Loads the image at imgUrl as a bitmap requested at 100 by 100 on a background thread. Then,
     * on the main thread, it attaches the image as thumbData and sends msg to WeChat through
     * wxapi.
     */
    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {

                try {
                    // get() blocks until Glide finishes, which is why it runs in doInBackground. A
                    // failed or interrupted load is printed and null is returned instead.
                    return Glide
                            .with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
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
                    // An IllegalStateException from the conversion is swallowed, and the message
                    // then goes out without a thumbnail.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;


                // flag chooses the scene: "weChat" sends to a chat and "friends" to the timeline.
                // Any other value leaves the request's default scene.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                wxapi.sendReq(req);
                // The dialog closes only after the request has been handed to WeChat, whether or
                // not the thumbnail loaded.
                dismiss();
            }
        }.execute();
    }

}
