/*
 * Offers a bottom share sheet from the same layout as the role dialog, but sends the shares
 * itself. It hides the in-app friends row and shows WeChat chat and timeline plus QQ friend and
 * Qzone options; each tap builds the platform request from the fields stored by setShareContent
 * and logs a "Share" analytics event with a platform tag. WeChat sends are asynchronous:
 * getBitmapImage fetches the cover thumbnail in the background, then posts the request through the
 * wxapi client that onClick creates first. QQ results come back through IUiListener callbacks.
 * initListener relies on the views initView looks up, so it must run after it.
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

public class Share_Script_Dialog extends Base_Dialog implements View.OnClickListener {
    /**
     * Static, so every instance sees the last value any instance wrote through setShareContent.
     */
    private static int scene;
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    private IWXAPI wxapi;
    private final Activity mCtx;
    private AppCompatTextView share_cancel;
    private LinearLayout ll_share_vc;
    private LinearLayout share_gameFriends;
    private LinearLayout share_WechatFriends, share_WechatMoments;
    private LinearLayout share_qqFriends, share_qqSquace;
    private String wx_Chaturl;
    private SharingListener mSharingListener;
    /**
     * Read once in initView: a value of 1 shows the ll_share_vc row, and anything else hides it.
     */
    private final int type;
    private String qq_Chaturl;

    /**
     * Implemented by the host screen. onClick still calls onShareFind and onShareInApplication
     * directly, while the QQ callbacks and getBitmapImage call onShareToQQ after sending.
     */
    public interface SharingListener {

        void onShareInApplication();

        void onShareToWeiXin();

        void onShareToQQ();

        void onShareFind();
    }

    /**
     * Stores the share data and returns this for chaining. It has to be called before a share
     * option is tapped, or the helpers read null title, text, cover and links.
     */
    public Share_Script_Dialog setShareContent(final int function_scene, String title, String content, String coverUrl, String wx_Chaturl, String qq_Chaturl) {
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
     * mCtx must be an Activity because the QQ share calls start from it. It is also used for
     * inflation, screen width and the WeChat client.
     */
    public Share_Script_Dialog(Activity context, int type, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.type = type;
        mSharingListener = sharingListener;
    }

    @Override
    protected void setContentLayout() {
        // Same layout file as the role dialog; initView later changes which options are visible.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_vc, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full display width in pixels, e.g. 720 on a 720-pixel-wide screen, applied through
        // setAttributes so the sheet spans the bottom edge.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        // Lets the back key close the sheet.
        setCancelable(true);
    }


    @Override
    protected void initView() {
        share_cancel = findViewById(R.id.share_cancel);
        ll_share_vc = findViewById(R.id.ll_share_vc);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_WechatFriends = findViewById(R.id.share_WechatFriends);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_WechatMoments = findViewById(R.id.share_WechatMoments);
        share_qqSquace = findViewById(R.id.share_qqSquace);

        // The shared layout is reshaped here: the in-app friends row is hidden and the timeline
        // and Qzone options are forced visible.
        share_gameFriends.setVisibility(View.GONE);
        share_WechatMoments.setVisibility(View.VISIBLE);
        share_qqSquace.setVisibility(View.VISIBLE);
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

        // Registers all seven views; a hidden view cannot be tapped, so its case in onClick is not
        // reached while it stays gone.
        share_cancel.setOnClickListener(this);
        ll_share_vc.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);

        share_qqFriends.setOnClickListener(this);
        share_WechatMoments.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Created before the switch on every tap, so wxapi is set before getBitmapImage's
        // onPostExecute calls sendReq on it.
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

                Map<String, Object> features2 = new HashMap<>();
                features2.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features2);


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


            // Starts the asynchronous WeChat chat send; the fetch keeps running after the dismiss
            // below.
            case R.id.share_WechatFriends:
                shareToWeiXin(title, content, coverUrl);

                Map<String, Object> features4 = new HashMap<>();
                features4.put("platform", "wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features4);


                // Closing here does not stop the pending send; onPostExecute sends and calls
                // dismiss again afterwards.
                dismiss();
                break;
            case R.id.share_WechatMoments:

                // The cover URL is the thumbnail source and wx_Chaturl is the page link.
                shareToWXMoments(title, content, coverUrl, wx_Chaturl, 0);


                Map<String, Object> features5 = new HashMap<>();
                features5.put("platform", "wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features5);


                // No dismiss in this branch; getBitmapImage closes the dialog once the timeline
                // request is sent.
                break;

            // The QQ friend share gets qq_Chaturl as its target link, while the cover URL goes in
            // as the image link.
            case R.id.share_qqFriends:
                shareToQQ(title, content, coverUrl, qq_Chaturl);

                Map<String, Object> features6 = new HashMap<>();
                features6.put("platform", "qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features6);
                dismiss();
                break;

            case R.id.share_qqSquace:
                shareToQQZone(title, content, coverUrl, qq_Chaturl, 0);

                Map<String, Object> features7 = new HashMap<>();
                features7.put("platform", "qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share", features7);
                // The dialog stays open after a Qzone share, because neither this branch nor the
                // Qzone callbacks dismiss it.
                break;

            default:
                break;
        }

    }


    /**
     * Reads the link from the wx_Chaturl field rather than a parameter and hands the message to
     * getBitmapImage with flag "weChat" for the chat scene.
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
     * Unlike the chat helper, it takes the link as shareUrl. The scene argument is not read; the
     * flag "friends" is what selects the timeline.
     */
    private void shareToWXMoments(final String title, final String content, final String coverUrl, String shareUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        getBitmapImage(coverUrl, "friends", msg);
    }


    /**
     * Transaction id is the type plus the current milliseconds, e.g. "webpage" and 67890 give
     * "webpage67890"; null gives only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds the QQ share Bundle with the target link and a single image link and starts the share
     * from mCtx. Only a completed share calls back into the listener.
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

                // Only success notifies the listener; errors and cancels below are just logged.
                if
                (mSharingListener != null) {
                    mSharingListener.onShareToQQ();
                }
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

        // The Tencent client is created fresh for each share from the application context.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);

        //设置分享qq空间的参数Bundle
        Bundle bundle1 = new Bundle();
        bundle1.putInt("req_type", 1);//分享的类型
        bundle1.putString("title", title);//分享的主题
        bundle1.putString("summary", content);//分享的消息摘要
        // onClick passes qq_Chaturl here as the page opened from the post.
        bundle1.putString("targetUrl", shareUrl);//点击后进入的页面
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(coverUrl);
        bundle1.putStringArrayList("imageUrl", imageUrls);
        // Same callback pattern as the QQ friend share: completion notifies the listener, and
        // other outcomes only log.
        mTencent.shareToQzone(mCtx, bundle1, new IUiListener() {

            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
                if
                (mSharingListener != null) {
                    mSharingListener.onShareToQQ();
                }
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
     * Replaces the listener given to the constructor. With null, each listener call in this class
     * is skipped.
     */
    public Share_Script_Dialog setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }


    /**
     * Loads imgUrl as a bitmap requested at 100 by 100 off the main thread, then builds and sends
     * the WeChat request on the main thread with the scene chosen by flag.
     */
    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {

                try {
                    // The blocking get() is allowed only because it runs on the background thread.
                    // Execution or interruption failures are printed and the method returns null.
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
                    // An IllegalStateException is swallowed so the request is still sent, just
                    // without thumbData.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;


                // "weChat" maps to the chat scene and "friends" to the timeline. Other flags keep
                // the request's default scene.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;

                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // Sent whatever the thumbnail outcome, and the dialog is closed right after.
                wxapi.sendReq(req);
                dismiss();

                if (mSharingListener != null) {
                    mSharingListener.onShareToQQ();
                }
            }
        }.execute();
    }

}
