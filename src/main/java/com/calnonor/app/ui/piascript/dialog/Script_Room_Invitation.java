/*
 * Bottom-anchored, full-width sheet that shares a room invitation inside the app, to WeChat
 * friends or to QQ, and shows contributor entries in a grid. The caller supplies the title, text,
 * cover and page URL through setShareContent before any tap. Each tap first recreates and
 * registers the WeChat API object, then dispatches by view id to a share helper and sends a Umeng
 * "Share" event tagged with the platform. WeChat sharing downloads a 100x100 cover thumbnail on a
 * background task and sends the request when that finishes, while QQ sharing passes the cover URL
 * directly. Grid data arrives through redrawContribution.
 */
package com.calnonor.app.ui.piascript.dialog;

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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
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
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * 描    述：邀请页弹窗
 * Script_Room_Invitation
 */
public class Script_Room_Invitation extends Base_Dialog implements View.OnClickListener {

    private final Activity mCtx;
    //类型
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    private AppCompatTextView share_cancel;
    private LinearLayout share_gameFriends;
    private LinearLayout share_WechatFriends;
    private LinearLayout share_qqFriends;
    private String title;
    private String content;
    private String coverUrl;
    private String weChaturl;
    /**
     * Told when the user picks in-app sharing; it may be null.
     */
    private SharingListener mSharingListener;
    /**
     * Created in onClick before any share helper runs. The completion step in getBitmapImage uses
     * it, so a WeChat send depends on a tap having set it.
     */
    private IWXAPI wxapi;

    private GridView gridView;
    private Adapter_Pia_Room_Share_Invitation adapter;
    private ProgressBar pb_loading;
    private List<Entity_Contribution> mData=new ArrayList<>();
    private List<Entity_Contribution> mDataRandom=new ArrayList<>();//随机选取的列表
    /**
     * Holds the last index drawn by recommendRandom. Because it is a field, its value stays set
     * between calls.
     */
    private int randomInt;
    /**
     * Static, so the value from the most recent setShareContent on any instance is seen by every
     * instance.
     */
    private static int scene;


    public Script_Room_Invitation(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.mSharingListener = sharingListener;
    }

    /**
     * Stores the share data and returns this for chaining. Call it before the user taps, since the
     * click handlers read these fields.
     */
    public Script_Room_Invitation setShareContent(final int functionScene, String share_title, String share_content, String share_coverUrl, String share_pageUrl) {
        scene = functionScene;
        title = share_title;
        content = share_content;
        coverUrl = share_coverUrl;
        weChaturl = share_pageUrl;
        return this;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_room_invitation, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();

        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Setting the width to the screen width in pixels makes the bottom sheet span the whole
        // display.
        params.width = dm.widthPixels;

        window.setAttributes(params);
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
        // The adapter starts empty; redrawContribution fills it once data arrives.
        adapter = new Adapter_Pia_Room_Share_Invitation(mCtx);
        gridView.setAdapter(adapter);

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
        // The API object is rebuilt and registered on every tap, before the switch, so it exists
        // by the time a WeChat share completes in getBitmapImage.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        //register to wx
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (v.getId()) {
            case R.id.share_cancel:
                // dialog消失
                dismiss();
                break;
            // 分享到游戏内好友
            case R.id.share_gameFriends:
                // In-app sharing is handed to the listener; this dialog sends nothing for it
                // itself.
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> gameFriendMap = new HashMap<>();
                gameFriendMap.put("platform", "inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share", gameFriendMap);
                dismiss();
                break;
            // 分享到微信好友
            case R.id.share_WechatFriends:
                // The dialog closes right away while the thumbnail loads in the background. The
                // send happens later in getBitmapImage, which calls dismiss again.
                shareToWeiXin(title, content,coverUrl);
                Map<String, Object> wechatFriend = new HashMap<>();
                wechatFriend.put("platform", "wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", wechatFriend);
                dismiss();
                break;
            // 分享到微信朋友圈
            case R.id.share_WechatMoments:
                // This case and the QQ zone case only record the event. They neither share nor
                // close the dialog.
                Map<String, Object> wechatMoment = new HashMap<>();
                wechatMoment.put("platform", "wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share", wechatMoment);
                break;
            // 分享到qq好友
            case R.id.share_qqFriends:
                // QQ sharing leaves the dialog open, and the QQ callbacks only log the outcome.
                shareToQQ(title, content,coverUrl,weChaturl);
                Map<String, Object> qqFriend = new HashMap<>();
                qqFriend.put("platform", "qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share", qqFriend);
                break;
            // 分享到qq空间
            case R.id.share_qqSquace:
                Map<String, Object> qqZone = new HashMap<>();
                qqZone.put("platform", "qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share", qqZone);
                break;
        }
    }
    /**
     * Keeps the list by reference and fills the grid only when it has entries, hiding the spinner
     * at that point. Null or empty input leaves the spinner showing. It needs initView to have
     * run, since it uses pb_loading and adapter.
     */
    public void redrawContribution(List<Entity_Contribution> data) {
        this.mData = data;
        if(mData!=null&&mData.size()>0){
            LogManager.i("数据加载出来了");
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mData);
        }
    }

    /**
     * 分享到微信
     */
    private void shareToWeiXin(final String share_title, final String share_content, final String share_coverUrl) {
        // The page URL comes from the field set by setShareContent, not from a parameter. The
        // message is finished and sent by getBitmapImage under the chat scene chosen by the
        // "weChat" flag.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = weChaturl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = share_title;
        msg.description = share_content;
        getBitmapImage(share_coverUrl, "weChat", msg);
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWXMoments(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl, int shareType) {
        // Uses the content text as both title and description and passes the "friends" flag, so
        // getBitmapImage sends it to the timeline scene.
        WXWebpageObject webPage = new WXWebpageObject();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = share_content;
        msg.description = share_content;
        getBitmapImage(share_coverUrl, "friends", msg);
    }

    private String buildTransaction(final String type) {
        // Builds a request id from the type plus the current milliseconds, e.g. type "webpage" at
        // 12345 ms gives "webpage12345". A null type gives just the milliseconds.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享到qq
     */
    private void shareToQQ(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl) {
        String appId = "YOUR_QQ_APP_ID";
        // A new Tencent instance is created for each share, from the application context.
        Tencent mTencent = Tencent.createInstance(appId, mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        //必选
        params.putInt("req_type", 1);
        //大部分分享参数都是可选的
        params.putString("title", share_title);
        params.putString("summary", share_content);
        params.putString("targetUrl", share_pageUrl);
        // The cover goes to QQ as a URL, unlike the WeChat path, which downloads the image first.
        params.putString("imageUrl", share_coverUrl);
        params.putString("cflag", "");

        // Each outcome is only logged. Nothing is reported to the caller and the dialog is not
        // dismissed.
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

    /**
     * 分享到qq空间
     */
    private void shareToQQZone(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl, int shareType) {
        String appId = "YOUR_QQ_APP_ID";
        Tencent mTencent = Tencent.createInstance(appId, mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", share_title);
        params.putString("summary", share_content);
        // QQ zone takes its image URLs as a list, here holding only the cover.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(share_coverUrl);
        params.putStringArrayList("imageUrl", imageUrls);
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

    public Script_Room_Invitation setSharingListener(SharingListener mSharingListener) {
        this.mSharingListener = mSharingListener;
        return this;
    }

    public interface SharingListener {
        void onShareInApplication();
    }

    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Blocks this background thread until Glide delivers a 100x100 bitmap. A
                    // failed or interrupted load is printed and the method returns null.
                    FutureTarget<Bitmap> futureTarget =
                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(imgUrl)   // 图片地址
                                    .submit(100, 100);
                    Bitmap bitmap = futureTarget.get();
                    return bitmap;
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
                    // If the conversion throws IllegalStateException, the exception is dropped and
                    // the message is still sent with thumbData left unset.
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {

                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // The flag "weChat" selects the friend chat scene and "friends" the timeline. Any
                // other flag leaves the request's default scene.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // Relies on the wxapi set in onClick. The dialog is dismissed after sending.
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();
    }

    /**
     * 刷新后更新数据的方法
     */
    private void recommendRandom(List<Entity_Contribution> listDetail) {
        // A null or empty list does nothing and keeps the previous selection.
        if (listDetail != null && listDetail.size() > 0) {
            if (mDataRandom != null && mDataRandom.size() > 0) {
                mDataRandom.clear();
            } else {
                mDataRandom = new ArrayList<>();
            }
            Set<Integer> integerSet = new HashSet<>();
            Random random = new Random();
            // Five draws are made and duplicates dropped, so the result holds one to five entries
            // and never more than the list size. For a 3-item list, draws 2, 0, 2, 1, 0 keep
            // indices 2, 0, 1 in that order.
            for (int i = 0; i < 5; i++) { //循环随机取5个数据，并去除重复的数据
                if (listDetail != null && listDetail.size() > 0) {
                    randomInt = random.nextInt(listDetail.size());
                }
                LogManager.i("生成的randomInt=" + randomInt);
                if (!integerSet.contains(randomInt)) {
                    integerSet.add(randomInt);
                    mDataRandom.add(listDetail.get(randomInt));
                }
            }
            // The index set is local and cleared after use. The spinner is then hidden and the
            // grid shows the picked entries.
            integerSet.clear();
            LogManager.i("换一批的数据 " + mDataRandom.size());
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mDataRandom);
        }
    }
}
