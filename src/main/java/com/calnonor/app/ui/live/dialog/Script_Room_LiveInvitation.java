/*
 * Bottom dialog for sharing a live room to in-app friends, WeChat chat or QQ, logging each choice
 * as a "Share" analytics event tagged with a platform. Callers build it with an Activity and a
 * listener, then call setShareContent to fill the title, text, cover image and link that the share
 * methods read. Taps go through onClick. The WeChat path loads the cover as a thumbnail on a
 * background task, and only sends the request and dismisses once that step ends. The QQ path
 * passes the image URL straight to the QQ SDK. The GridView of contribution entries is filled
 * later, through redrawContribution or recommendRandom.
 */
package com.calnonor.app.ui.live.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Adapter_Pia_Room_Share_Invitation;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * 直播间邀请分享
 */

public class Script_Room_LiveInvitation extends Base_Dialog implements View.OnClickListener {

    /**
     * 功能跳转：首页下载
     */
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    /**
     * Static, so it is shared by every instance: a setShareContent call on any dialog overwrites
     * it for all of them. It starts as 0.
     */
    private static int scene = SHARE_FUNCTION_SCENE_CODE_DOWNLOAD;
    private AppCompatTextView share_cancel;
    private LinearLayout share_gameFriends;
    private LinearLayout share_WechatFriends;
    private LinearLayout share_qqFriends;
    private GridView gridView;
    private String title;
    private String content;
    private String coverUrl;

    private ProgressBar pb_loading;

    private Adapter_Pia_Room_Share_Invitation adapter;
    private List<Entity_Contribution> mData = new ArrayList<>();
    private List<Entity_Contribution> mDataRandom = new ArrayList<>();
    /**
     * Created in onClick before the switch, and read by getBitmapImage's callback, so a WeChat
     * send depends on a click having set it first.
     */
    private IWXAPI wxapi;
    private String weChaturl;
    private int randomInt;
    private final Activity mCtx;
    /**
     * May be null; onClick checks before calling it.
     */
    private SharingListener mSharingListener;

    public static interface SharingListener {
        void onShareInApplication();
    }

    public Script_Room_LiveInvitation(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.mSharingListener = sharingListener;
    }

    /**
     * Stores the content that the click handlers read later, so call it before the user taps a
     * share button, or nulls reach the SDKs. It returns this so calls can be chained after the
     * constructor.
     */
    public Script_Room_LiveInvitation setShareContent(int functionCode, String title, String content, String coverImg, String url) {
        scene = functionCode;
        this.title = title;
        this.content = content;
        this.coverUrl = coverImg;
        this.weChaturl = url;
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentLayout() {
        // The layout is inflated without a parent, so its width is set through the window
        // attributes below.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_invitation, null));

        Window window = getWindow();
        // Anchors the dialog to the bottom and stretches it to the full screen width in pixels.
        // For example, on a 1080-pixel-wide screen the dialog is 1080 pixels wide.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        setCancelable(true);
    }

    @Override
    protected void initView() {
        share_cancel = (AppCompatTextView) findViewById(R.id.share_cancel);
        share_gameFriends = (LinearLayout) findViewById(R.id.share_gameFriends);
        share_WechatFriends = (LinearLayout) findViewById(R.id.share_WechatFriends);
        share_qqFriends = (LinearLayout) findViewById(R.id.share_qqFriends);
        gridView = (GridView) findViewById(R.id.gridView);

        pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

        // The adapter starts empty, and the progress bar stays visible until a non-empty list
        // arrives.
        adapter = new Adapter_Pia_Room_Share_Invitation(mCtx);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // These four views route their taps to onClick.
        share_cancel.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_qqFriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The WeChat API is recreated and registered on every tap, cancel included, so it exists
        // by the time getBitmapImage's callback sends.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (v.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
            // In-app branch: notify the listener if one is set, log platform "inside", and close
            // at once.
            case R.id.share_gameFriends:
                //站内好友
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }

                Map<String, Object> gameFriendsEvent = new HashMap<>();
                gameFriendsEvent.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", gameFriendsEvent);
                dismiss();
                break;
            case R.id.share_WechatFriends:
                //微信好友
                shareToWeiXin(title, content, coverUrl);
                Map<String, Object> wxFriendEvent = new HashMap<>();
                wxFriendEvent.put("platform", "wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", wxFriendEvent);
                dismiss();
                break;
            case R.id.share_WechatMoments:
                //微信朋友圈
                Map<String, Object> wxCircleEvent = new HashMap<>();
                wxCircleEvent.put("platform", "wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share", wxCircleEvent);
                break;
            case R.id.share_qqFriends:
                // Unlike the other branches, this one leaves the dialog open while the QQ share
                // screen opens.
                shareToQQ(title, content, coverUrl, weChaturl);
                Map<String, Object> qqFriendsEvent = new HashMap<>();
                qqFriendsEvent.put("platform", "qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", qqFriendsEvent);
                break;
            case R.id.share_qqSquace:
                //QQ空间
                Map<String, Object> qqZoneEvent = new HashMap<>();
                qqZoneEvent.put("platform", "qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share", qqZoneEvent);
                break;
            default:
                break;
        }
    }


    /**
     * Keeps the caller's list reference. On null or an empty list, the loader stays visible and
     * the adapter is left unchanged; otherwise the loader is hidden and the list is shown.
     */
    public void redrawContribution(List<Entity_Contribution> logList) {
        this.mData = logList;
        if (mData == null || mData.size() <= 0) {

        } else {
            LogManager.i("数据加载出来了");
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mData);
        }

    }

    /**
     * 微信分享
     *
     * @param title    标题
     * @param content  内容
     * @param coverUrl 图标
     */
    private void shareToWeiXin(final String title, final String content, final String coverUrl) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The link comes from the weChaturl field set by setShareContent, not from a parameter.
        webpage.webpageUrl = weChaturl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // The flag "weChat" makes onPostExecute target a chat session.
        getBitmapImage(coverUrl, "weChat", msg);
    }

    /**
     * 微信朋友圈
     *
     * @param title     标题
     * @param content   内容
     * @param coverUrl  图标
     * @param weChaturl url
     * @param shareType 类型
     */
    private void shareToWXMoments(final String title, final String content, final String coverUrl, final String weChaturl, int shareType) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Both title and description take the content text; the flag "friends" makes onPostExecute
        // target the timeline.
        msg.title = content;
        msg.description = content;


        getBitmapImage(coverUrl, "friends", msg);

    }

    /**
     * 生成一个微信请求唯一ID
     */
    private String buildTransaction(final String type) {
        // Produces the type followed by the current time in milliseconds, for example "webpage" at
        // 12345 ms gives "webpage12345". A null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToQQ(final String title, final String content, final String coverUrl, final String weChaturl) {
        // Builds an image-and-text share with title, summary, target link and image URL. The
        // outcome is only logged through the listener.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", weChaturl);
        params.putString("imageUrl", coverUrl);
        params.putString("cflag", "");
        mTencent.shareToQQ(mCtx, params, new IUiListener() {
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

    private void shareToQQZone(final String title, final String content, final String coverUrl, final String weChaturl, int shareType) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        /**分享的消息类型是图文*/
        params.putInt("req_type", 1);
        /** 分享的标题, 最多200个字符 */
        params.putString("title", title);
        /** 分享的摘要, 最多600字符 */
        params.putString("summary", content);
        // Qzone takes image URLs as a list, so the single cover is wrapped in a one-element list.
        ArrayList<String> imgArray = new ArrayList<String>();
        imgArray.add(coverUrl);
        params.putStringArrayList("imageUrl", imgArray);
        mTencent.shareToQzone(mCtx, params, new IUiListener() {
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
     * Replaces the listener given to the constructor; returns this for chaining.
     */
    public Script_Room_LiveInvitation setSharingListener(SharingListener sharingListener) {
        this.mSharingListener = sharingListener;
        return this;
    }


    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Glide blocks on get() here, which works because doInBackground runs off the
                    // UI thread. The 100x100 size keeps the thumbnail small. If loading fails, the
                    // exception is printed and null is returned.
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
                return null;
            }


            @Override
            protected void onPostExecute(final Bitmap bitmap) {
                try {
                    // An IllegalStateException from the conversion is swallowed, so the request is
                    // still built and sent without a thumbnail.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // The flag picks the scene; any other flag leaves req.scene at its default.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // Runs on the UI thread after the background load, so the send and the dismiss
                // happen only after the image step.
                wxapi.sendReq(req);
                dismiss();
            }
        };
        //执行异步任务
        task.execute();
    }

    /**
     * 随机生成不重复的人的数据 替换GridView显示
     *
     * @param mData
     */
    private void recommendRandom(List<Entity_Contribution> mData) {
        // Makes five draws and skips any index already drawn without drawing again, so the result
        // has between one and five entries. Example: with 3 entries and draws 0, 2, 0, 1, 2, it
        // keeps entries 0, 2 and 1.
        if (mData != null && mData.size() > 0) {
            // Reuses the existing list when it has items, and makes a new one otherwise.
            if (mDataRandom != null && mDataRandom.size() > 0) {
                mDataRandom.clear();
            } else {
                mDataRandom = new ArrayList<>();
            }

            HashSet hashSet = new HashSet();
            Random random = new Random();
            //要生成的数量
            int addnum = 5;
            for (int i = 0; i < addnum; i++) {
                if (mData != null && mData.size() > 0) {
                    // Stored in a field rather than a local, so its last value survives between
                    // calls.
                    randomInt = random.nextInt(mData.size());
                }
                LogManager.i("生成的randomInt=" + randomInt);
                if (!hashSet.contains(randomInt)) {
                    hashSet.add(randomInt);
                    mDataRandom.add(mData.get(randomInt));
                }
            }

            hashSet.clear();
            LogManager.i("换一批的数据 " + mDataRandom.size());
            // Hides the loader and shows the random selection in place of the full list.
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mDataRandom);
        }
    }


}
