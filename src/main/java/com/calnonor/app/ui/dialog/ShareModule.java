/*
 * Shows a bottom share sheet that posts a titled link to WeChat chats, WeChat Moments, QQ or QQ
 * Zone, or hands the in-app, GIF and download rows to a SharingListener. Callers fill the content
 * with setShareContent and then call initiateSharing, which uses the app name when the title is
 * blank and shows the dialog. initView reads shareType and isVisible, so setShareContent must run
 * before the views are built. Title, content, cover and URLs sit in static fields, so every
 * instance sees whatever the latest setShareContent call stored. WeChat shares first load a
 * 100x100 cover thumbnail off the main thread, then send the request and dismiss; QQ shares pass
 * the cover URL straight to the QQ SDK.
 */
package com.calnonor.app.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * 普通分享 分享到微信、微信朋友圈、QQ好友、QQ空间、游戏好友
 */
public class ShareModule extends Base_Dialog implements View.OnClickListener {

    private LinearLayout share_gameFriends;// 游戏好友
    private LinearLayout share_wechatFriends;// 微信好友
    private LinearLayout share_wechatMoments;// 微信朋友圈
    private LinearLayout share_qqFriends;// QQ好友
    private LinearLayout share_qqSquace;// QQ空间
    private LinearLayout ll_generate_gif;// 生成Gif
    private TextView share_cancel;// 取消
    /**
     * Icon, label and row of the download entry; initView greys them out and disables the row when
     * isVisible is false.
     */
    private TextView tv_share_download;
    private ImageView img_share_download;
    private LinearLayout ll_sharedowlod;
    private LinearLayout ll_gif;
    /**
     * Static, so it is refreshed from resources by each constructor call and shared by all
     * instances.
     */
    private static String app_name;

    /**
     * Values for the functionSceneCode argument of setShareContent.
     */
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD  = 0; //下载页面
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS     = 1; //作品详情
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY      = 2;
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP     = 3;

    private static int scene = SHARE_FUNCTION_SCENE_CODE_DOWNLOAD;//标识

    /**
     * Static share content: it outlives any one dialog, and the next setShareContent call on any
     * instance overwrites it.
     */
    private static String title;
    private static String content;
    private static String coverUrl;
    /**
     * Receives setShareContent's share_pageUrl and is the link that the WeChat, Moments, QQ and QQ
     * Zone shares open; pageUrl receives share_url instead.
     */
    private static String weChaturl;//weChaturl
    private static String pageUrl;
    /**
     * Only the value 30 makes initView show the GIF row.
     */
    private int shareType; //分享类型
    private boolean isVisible;

    private SharingListener mSharingListener;

    private static Bitmap app_logo ;
    private final Activity mCtx;
    /**
     * Created again on each click in onClick and read later in getBitmapImage's onPostExecute.
     */
    private IWXAPI wxapi;


    /**
     * Stores the activity and listener, and reloads the static app name and logo bitmap from
     * resources each time an instance is constructed.
     */
    public ShareModule(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        app_name = mCtx.getString(R.string.app_name);
        mSharingListener = sharingListener;
        app_logo=BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.vcoser_logo);
    }

    /**
     * 创建分享内容
     *
     * @param functionSceneCode 页面标识
     */
    public ShareModule setShareContent(final int functionSceneCode,boolean isVisible, final String share_title, final String share_content,
                                    final String share_coverUrl, final String share_pageUrl,int shareType,final String share_url) {
        // The arguments are mapped out of order. For example, setShareContent(1, true, t, c,
        // cover, "a", 30, "b") makes every platform link "a", while "b" lands in pageUrl. The
        // method returns this so that it can be chained with initiateSharing.
        scene = functionSceneCode;
        title = share_title;
        content = share_content;
        coverUrl = share_coverUrl;
        weChaturl = share_pageUrl;
        this.shareType=shareType;
        pageUrl=share_url;
        this.isVisible=isVisible;
        return this;
    }

    /**
     * 分享调用
     */
    public void initiateSharing() {
        // For example, a title of "" becomes the app name. Because the field is static, this
        // fallback stays in place for later shares until setShareContent sets a new title.
        if (StringUtil.isBlank(title)) {
            title = app_name;
        }
        StringUtil.isBlank(content);
        show();
    }

    @Override
    protected void setContentLayout() {
        // Inflating with a null parent drops the root's layout params, so the width is set by hand
        // on the window below.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_view, null);
        setContentView(v);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Stretches the sheet to the full screen width in pixels, and gravity pins it to the
        // bottom edge.
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        share_gameFriends = findViewById(R.id.share_gameFriends);
        share_wechatFriends = findViewById(R.id.share_WechatFriends);
        share_wechatMoments = findViewById(R.id.share_WechatMoments);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_qqSquace = findViewById(R.id.share_qqSquace);
        ll_generate_gif = findViewById(R.id.ll_generate_gif);
        share_cancel = findViewById(R.id.share_cancel);
        ll_sharedowlod= findViewById(R.id.ll_sharedowlod);
        ll_gif= findViewById(R.id.ll_gif);
        img_share_download = findViewById(R.id.img_share_download);
        tv_share_download = findViewById(R.id.tv_share_download);

        // Both GIF views are set together. GONE rather than INVISIBLE, so the hidden row takes no
        // space.
        if(shareType==30){
            ll_gif.setVisibility(View.VISIBLE);
            ll_generate_gif.setVisibility(View.VISIBLE);
        }else{
            ll_gif.setVisibility(View.GONE);
            ll_generate_gif.setVisibility(View.GONE);
        }
        // When isVisible is false, the download row is disabled, so it no longer delivers clicks
        // and onShareDowlod cannot fire from this dialog.
        if(isVisible==true){
            img_share_download.setImageResource(R.drawable.sharedowlod);
            tv_share_download.setTextColor(Color.parseColor("#262626"));
            ll_sharedowlod.setEnabled(true);
        }else{
            img_share_download.setImageResource(R.drawable.sharedowlod_h);
            tv_share_download.setTextColor(Color.parseColor("#E2E7EE"));
            ll_sharedowlod.setEnabled(false);
        }
    }

    @Override
    protected void initListener() {
        // Every row, cancel included, is routed to the single onClick below.
        share_gameFriends.setOnClickListener(this);
        share_wechatFriends.setOnClickListener(this);
        share_wechatMoments.setOnClickListener(this);
        share_qqFriends.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
        ll_generate_gif.setOnClickListener(this);
        ll_sharedowlod.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }
    @Override
    public void onClick(View v) {
        // The WeChat API is created and registered on every click before the switch, cancel
        // included. getBitmapImage sends through this field, so it must be assigned before any
        // WeChat share runs.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (v.getId()) {
            case R.id.share_gameFriends://邀请游戏好友
                // The listener is optional, and the dialog is dismissed whether or not one is set.
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                // Each platform branch records a "Share" analytics event whose "platform" key
                // names the row that was tapped.
                Map<String, Object> gamePars  = new HashMap<>();
                gamePars.put("platform","inside");
                new UmengStatisticsTools(getContext()).sendEvents("Share",gamePars);
                dismiss();
                break;
            case R.id.share_WechatFriends:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+pageUrl);
                // This branch does not dismiss; getBitmapImage closes the dialog once the
                // thumbnail load and the send have finished.
                shareToWeiXin(title,content,coverUrl,pageUrl,shareType);
                Map<String, Object> wxFriendpars  = new HashMap<>();
                wxFriendpars.put("platform","wxFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share",wxFriendpars);
                break;
            case R.id.share_WechatMoments:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+weChaturl);
                // The link comes from weChaturl, and the message goes to the Moments scene through
                // the "friends" flag.
                shareToWXMoments(title,content,coverUrl,weChaturl,shareType);//分享的网络地址
                Map<String, Object> wxCirclepars  = new HashMap<>();
                wxCirclepars.put("platform","wxCircle");
                new UmengStatisticsTools(getContext()).sendEvents("Share",wxCirclepars);
                break;
            case R.id.share_qqFriends:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+pageUrl);
                // The QQ branches leave the dialog open after handing the share to the QQ SDK.
                shareToQQ(title,content,coverUrl,weChaturl,shareType);//分享的网络地址
                Map<String, Object> qqFriendpars  = new HashMap<>();
                qqFriendpars.put("platform","qqFriend");
                new UmengStatisticsTools(getContext()).sendEvents("Share",qqFriendpars);
                break;
            case R.id.share_qqSquace:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+weChaturl);
                shareToQQZone(title,content,coverUrl,weChaturl,shareType);//分享的网络地址
                Map<String, Object> qqZonepars  = new HashMap<>();
                qqZonepars.put("platform","qqZone");
                new UmengStatisticsTools(getContext()).sendEvents("Share",qqZonepars);
                break;
            case R.id.ll_generate_gif:
                if (mSharingListener != null) {
                    mSharingListener.onShareInGif();
                }
                Map<String, Object> gifpars  = new HashMap<>();
                gifpars.put("platform","gif");
                new UmengStatisticsTools(getContext()).sendEvents("Share",gifpars);
                dismiss();
                break;
            case R.id.ll_sharedowlod:
                if (mSharingListener != null) {
                    mSharingListener.onShareDowlod();
                }
                Map<String, Object> downpars  = new HashMap<>();
                downpars.put("platform","download");
                new UmengStatisticsTools(getContext()).sendEvents("Share",downpars);
                dismiss();
                break;
            // Cancel only dismisses and records no analytics event.
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Builds a webpage message whose link is the static weChaturl, then passes it to
     * getBitmapImage with the "weChat" flag, which attaches the thumbnail and sends it to a chat.
     */
    private void shareToWeiXin(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl,int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weChaturl;//分享网页的url
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = share_title;
        msg.description = share_content;
        getBitmapImage(share_coverUrl,"weChat",msg);
    }
    private void shareToWXMoments(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl,int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weChaturl;//分享网页的url
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Moments uses the content text as both the title and the description.
        msg.title = share_content;
        msg.description = share_content;
        getBitmapImage(share_coverUrl,"friends",msg);
    }
    /**
     * The id is the type followed by the current milliseconds, for example "webpage" plus the
     * clock value; a null type gives the digits alone. Two calls in the same millisecond produce
     * the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    /**
     * A QQ SDK instance is created for each share with the application context. The QQ SDK
     * permission flag is set to true before sharing. The bundle carries the title, summary, link
     * and remote image URL.
     */
    private void shareToQQ(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl,int shareType){
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mCtx.getApplicationContext());

        Tencent.setIsPermissionGranted(true);
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);
        bundle.putString("title", share_title);//分享的标题
        bundle.putString("summary", share_content);//分享的消息摘要
        bundle.putString("targetUrl", share_pageUrl);//这条分享消息被好友点击后的跳转URL。
        bundle.putString("imageUrl", share_coverUrl);//分享图片的URL或者本地路径
        bundle.putString("cflag", "");
        // The callbacks only log the outcome; nothing is reported back to the SharingListener.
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
            public void onWarning(int i) {

            }
        });

    }
    /**
     * QQ Zone takes its image as a one-element URL list, and its link comes from the static
     * weChaturl field rather than the share_pageUrl parameter.
     */
    private void shareToQQZone(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl,int shareType){
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);//分享的类型: 图文分享
        bundle.putString("title", share_title);//分享的标题
        bundle.putString("summary", share_content);//分享的消息摘要
        bundle.putString("targetUrl", weChaturl);//点击分享消息时的跳转URL
        ArrayList<String> imageUrls= new ArrayList<String>();
        imageUrls.add(share_coverUrl);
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
            public void onWarning(int i) {

            }
        });

    }

    /**
     * 具体监听函数请自行去看需求接入
     */
    public interface SharingListener {
        /**
         * Called when the in-app friends row is tapped, just before the dialog dismisses.
         */
        void onShareInApplication();
        /**
         * Called for the GIF row, which is shown only when shareType is 30.
         */
        void onShareInGif();
        /**
         * Called for the download row, which can fire only when isVisible was true.
         */
        void onShareDowlod();
    }

    /**
     * Replaces the listener; onClick reads it at click time, so a change applies to the next tap.
     */
    public ShareModule setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }

    /**
     * Glide's blocking get runs on the AsyncTask worker thread, and the result is handled on the
     * main thread in onPostExecute. There, the bitmap becomes the message thumbnail, the flag
     * picks the chat or Moments scene, the request is sent, and the dialog is dismissed.
     */
    public void getBitmapImage(final String  imgUrl, String flag, WXMediaMessage msg){
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Stays null if the load fails or is interrupted, so the send still goes ahead.
                Bitmap loadedImage = null ;
                try {
                    loadedImage = Glide.with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return loadedImage;
            }
            @Override
            protected void onPostExecute(Bitmap loadedImage) {
                try {
                    // An IllegalStateException from the conversion is swallowed, so the message is
                    // still sent without a thumbnail.
                    msg.thumbData = WXUtil.bmpToByteArray(loadedImage, true);
                } catch (IllegalStateException error) {

                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Only the flags "weChat" and "friends" set a scene; any other flag leaves the
                // request's default scene.
                if(flag.equals("weChat")){
                    req.scene = SendMessageToWX.Req.WXSceneSession;//SendMessageToWX.Req.WXSceneSession  分享到微信好友  WXSceneTimeline  分享到朋友圈
                }else if(flag.equals("friends")){
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;//SendMessageToWX.Req.WXSceneSession  分享到微信好友  WXSceneTimeline  分享到朋友圈
                }
                // Uses the wxapi assigned by the most recent onClick.
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();
    }



}
