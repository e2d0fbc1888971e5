/*
 * Shows a bottom share sheet for a GIF, sharing one image path to WeChat chats as an emoji or to
 * QQ as a local image, or a titled link to QQ Zone. setShareContent stores the content in instance
 * fields and initiateSharing shows the dialog, with the app name used for a blank title. The
 * weChaturl field carries the image path for WeChat and QQ and the link for QQ Zone. The dialog
 * cannot be cancelled with the back key, and nothing in this class dismisses it. The cancel and
 * in-app rows only notify the SharingListener, so closing the sheet is up to that listener.
 */
package com.calnonor.app.ui.dialog;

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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

/**
 * 普通分享 分享到微信、微信朋友圈、QQ好友、QQ空间、游戏好友
 *
 */
public class ShareModuleGif extends Base_Dialog implements View.OnClickListener {

    private final Activity mCtx;
    private LinearLayout share_gameFriends;// 游戏好友
    private LinearLayout share_wechatFriends;// 微信好友
    private LinearLayout share_wechatMoments;// 微信朋友圈
    private LinearLayout share_qqFriends;// QQ好友
    private LinearLayout share_qqSquace;// QQ空间

    private TextView share_cancel;// 取消
    /**
     * Final and per instance, read only by initiateSharing's blank-title fallback.
     */
    private final String app_name;

    /**
     * Values for the functionSceneCode argument of setShareContent.
     */
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD  = 0; //下载页面
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS     = 1; //作品详情
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY      = 2;
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP     = 3;

    private int scene = SHARE_FUNCTION_SCENE_CODE_DOWNLOAD;//标识
    private String title;
    private String content;
    private String coverUrl;
    /**
     * Receives share_pageUrl. onClick uses it as the image path for WeChat and QQ and as the link
     * for QQ Zone.
     */
    private String weChaturl;
    private String pageUrl;
    private final int screenType;

    private SharingListener mSharingListener;

    private IWXAPI wxapi;

    /**
     * Uses the GIF dialog style and keeps the listener used for the in-app and cancel rows.
     */
    public ShareModuleGif(Activity context, int screenType, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparentgif);
        mCtx = context;
        app_name = mCtx.getString(R.string.app_name);
        this.screenType=screenType;
        mSharingListener = sharingListener;
    }

    /**
     * 创建分享内容
     *
     * @param functionSceneCode 页面标识
     */
    public ShareModuleGif setShareContent(final int functionSceneCode, final String share_title, final String share_content,
                                       final String share_coverUrl, final String share_pageUrl , final String share_url) {

        // share_pageUrl goes to weChaturl and share_url to pageUrl. The method returns this so
        // that it can be chained with initiateSharing.
        scene = functionSceneCode;
        title = share_title;
        content = share_content;
        coverUrl = share_coverUrl;
        weChaturl = share_pageUrl;
        pageUrl = share_url;

        return this;
    }

    /**
     * 分享调用
     */
    public void initiateSharing() {
        // For example, a null or blank title becomes the app name before the sheet is shown.
        if (StringUtil.isBlank(title)) {
            title = app_name;
        }
        StringUtil.isBlank(content);
        show();
    }

    @Override
    protected void setContentLayout() {
        // Inflates the GIF layout, which must contain the six row ids that initView looks up.
        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_view_gif, null);
        setContentView(v);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        // The back key does not close this sheet; only code outside this class can dismiss it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        share_gameFriends = (LinearLayout) findViewById(R.id.share_gameFriends);
        share_wechatFriends = (LinearLayout) findViewById(R.id.share_WechatFriends);
        share_wechatMoments = (LinearLayout) findViewById(R.id.share_WechatMoments);
        share_qqFriends = (LinearLayout) findViewById(R.id.share_qqFriends);
        share_qqSquace = (LinearLayout) findViewById(R.id.share_qqSquace);
        share_cancel = (TextView) findViewById(R.id.share_cancel);

    }

    @Override
    protected void initListener() {
        // Routes all six rows to the single onClick below.
        share_gameFriends.setOnClickListener(this);
        share_wechatFriends.setOnClickListener(this);
        share_wechatMoments.setOnClickListener(this);
        share_qqFriends.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }




    @Override
    public void onClick(View v) {
        // Created and registered on every click; getBitmapImage sends through this field after its
        // background load.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (v.getId()) {
            case R.id.share_WechatFriends:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+pageUrl);
                // weChaturl is passed in the content slot, so shareToWeiXin treats it as the image
                // path.
                shareToWeiXin(title,weChaturl,coverUrl,pageUrl);//分享的网络地址
                break;
            case R.id.share_WechatMoments:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+weChaturl);
                shareToWXMoments(title,content,coverUrl,weChaturl);//分享的网络地址
                break;
            case R.id.share_qqFriends:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+pageUrl);
                // weChaturl is passed in the cover slot, so onClickShare sends it as the local
                // image path, while content becomes the appName value.
                onClickShare(title,content,weChaturl,pageUrl);//分享的网络地址
                break;
            case R.id.share_qqSquace:
                LogManager.i("Share Data:\ntitle:::"+title+"\ncontent:::"+content+"\ncoverUrl:::"+coverUrl+"\npageUrl:::"+weChaturl);
                shareToQQZone(title,content,coverUrl,weChaturl);//分享的网络地址
                break;
            // Only notifies the listener; the sheet stays open.
            case R.id.share_gameFriends://邀请游戏好友
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                break;
            // Cancel only calls onShareDismiss; without a listener, the tap does nothing.
            case R.id.share_cancel:
                if (mSharingListener != null) {
                    mSharingListener.onShareDismiss();
                }
                break;
        }
    }



    /**
     * The emoji object is filled later in getBitmapImage's onPostExecute, with share_content as
     * its image path.
     */
    private void shareToWeiXin(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl) {
        WXEmojiObject emoji = new WXEmojiObject();
        getBitmapImage(share_content,emoji);
    }


    private void shareToWXMoments(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl) {
    }


    /**
     * The id is the type followed by the current milliseconds, for example "emoji" plus the clock
     * value; a null type gives the digits alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }



    /**
     * Shares a local image to QQ. The QQ SDK instance is created for each call, and the permission
     * flag is set to true first.
     */
    private void onClickShare(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl){

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        LogManager.i("本地路径  "+ share_coverUrl);
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", share_coverUrl);  //要分享的本地图片
        bundle.putString("appName", share_content);
        // The request type is 5, paired with the imageLocalUrl key rather than the title, summary
        // and link used elsewhere.
        bundle.putInt("req_type", 5);

        mTencent.shareToQQ(mCtx, bundle, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogManager.i("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                // On failure, a short toast shows the error text as well as logging it.
                ToastUtil.toastShortMessage("分享失败"+uiError.toString());
                LogManager.i("分享失败"+uiError);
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
     * Image-and-text share to QQ Zone. The link comes from the weChaturl field, and the image is a
     * one-element list holding share_coverUrl.
     */
    private void shareToQQZone(final String share_title, final String share_content, final String share_coverUrl, final String share_pageUrl){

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
         * Called for the in-app friends row, which does not close the sheet itself.
         */
        void onShareInApplication();
        /**
         * Called for the cancel row, the only shown way to react to cancelling.
         */
        void onShareDismiss();
    }

    /**
     * Replaces the listener; onClick reads it at click time.
     */
    public ShareModuleGif setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }



    /**
     * The same path serves as both the thumbnail source and the emoji path. The thumbnail is
     * loaded at 100x100 on the AsyncTask worker thread, and the message is built and sent to a
     * WeChat chat in onPostExecute on the main thread.
     */
    public void getBitmapImage(final String  imgUrl, WXEmojiObject emoji){
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Stays null when loading fails or is interrupted.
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
                // The emoji points at the original path, and the loaded bitmap is used only as the
                // thumbnail.
                emoji.emojiPath = imgUrl;
                WXMediaMessage msg = new WXMediaMessage(emoji);
                msg.title = "Emoji Title";
                msg.description = "Emoji Description";
                msg.thumbData = WXUtil.bmpToByteArray(loadedImage, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("emoji");
                req.message = msg;
                // The scene is always a chat; this method never posts to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;//SendMessageToWX.Req.WXSceneSession  分享到微信好友  WXSceneTimeline  分享到朋友圈
                // Uses the wxapi assigned by the latest onClick, and the sheet stays open after
                // sending.
                wxapi.sendReq(req);
            }
        }.execute();
    }
}
