/*
 * Bottom-anchored share dialog that sends one set of share data to WeChat chat, WeChat Moments, QQ
 * or QQ Zone, or passes in-app, GIF and download actions back to the caller through
 * SharingListener. The caller stores the data with setShareContent and then calls initiateSharing,
 * which fills a blank title with the app name and shows the dialog; initView then reads shareType
 * and isVisible to decide which rows appear or are enabled. Each click creates and registers the
 * WeChat API object, runs the chosen share, notifies the listener and records a "Share" statistics
 * event tagged with the platform. WeChat shares load the cover image on a background thread and
 * send the request once the thumbnail is ready.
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
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ShareUnityModule extends Base_Dialog implements View.OnClickListener{

    /**
     * Activity hosting the dialog; used to inflate the layout, read resources and string values,
     * and as the context the QQ share calls start from.
     */
    private final Activity mCtx;
    private static int scene;
    private LinearLayout share_gameFriends,
            share_wechatFriends,
            share_wechatMoments,
            share_qqFriends,
            share_qqSquace,
            ll_generate_gif,
            ll_sharedowlod,ll_gif;
    private TextView share_cancel;
    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS = 1;
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY = 2;
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP = 3;
    /**
     * title, content, coverUrl, weChaturl and pageUrl are static, so every instance shares them
     * and the latest setShareContent call overwrites them for all.
     */
    private static String title;//分享标题
    private static String content;//分享内容
    private static String coverUrl;//分享图片url
    private static String weChaturl;//微信/QQ空间分享链接
    private static String pageUrl;//分享url
    /**
     * Only the value 30 makes initView show the GIF rows; any other value hides them.
     */
    private int shareType;
    private static String app_name;
    /**
     * Replaced on every click in onClick; the post-execute step in getBitmapImage sends through
     * whichever instance the latest click created.
     */
    private IWXAPI wxapi;
    private SharingListener mSharingListener;
    /**
     * Static, so each new dialog replaces the bitmap shared by all instances.
     */
    private static Bitmap app_logo;
    private ImageView img_share_download;
    private TextView tv_share_download,tv_shareTitle;
    /**
     * Decides in initView whether the download row is enabled and drawn normally or greyed out.
     */
    private boolean isVisible;

    /**
     * Caches the app name, which initiateSharing uses when the title is blank, and keeps the
     * listener for the click callbacks.
     */
    public ShareUnityModule(Activity context, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        app_name = mCtx.getString(R.string.app_name);
        mSharingListener = sharingListener;
        app_logo = BitmapFactory.decodeResource(mCtx.getResources(),R.drawable.vcoser_logo);
    }

    /**
     * Stores all share data and returns this for chaining. It must run before the dialog builds
     * its views, because initView reads shareType and isVisible. The link sent to every platform
     * comes from weChaturl, while pageUrl is only written to the log.
     */
    public ShareUnityModule setShareContent(int functionScene, boolean isVisible, final String share_title, final String share_content, final String share_coverUrl,final String WeChaturl, int share_shareType, final String share_pageUrl) {
        scene = functionScene;
        this.title = share_title;
        this.content = share_content;
        this.coverUrl = share_coverUrl;
        this.weChaturl = WeChaturl;
        shareType = share_shareType;
        pageUrl = share_pageUrl;
        this.isVisible = isVisible;
        return this;
    }

    /**
     * Substitutes the app name when StringUtil.isBlank reports the title blank, then shows the
     * dialog.
     */
    public void initiateSharing() {
        if (StringUtil.isBlank(title)) {
            title = app_name;
        }
        StringUtil.isBlank(content);
        this.show();
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_view, null);
        setContentView(view);
        // Docks the window to the bottom edge and sets its width to the full screen width in
        // pixels; setCancelable lets the back button close it.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        share_gameFriends = (LinearLayout) findViewById(R.id.share_gameFriends);
        // The in-app share row is always hidden, although initListener still wires its click.
        share_gameFriends.setVisibility(View.GONE);
        share_wechatFriends = (LinearLayout) findViewById(R.id.share_WechatFriends);
        share_wechatMoments = (LinearLayout) findViewById(R.id.share_WechatMoments);
        share_qqFriends = (LinearLayout) findViewById(R.id.share_qqFriends);
        share_qqSquace = (LinearLayout) findViewById(R.id.share_qqSquace);
        ll_generate_gif = (LinearLayout) findViewById(R.id.ll_generate_gif);
        share_cancel = (TextView) findViewById(R.id.share_cancel);
        ll_sharedowlod = findViewById(R.id.ll_sharedowlod);
        ll_gif = findViewById(R.id.ll_gif);
        tv_shareTitle = findViewById(R.id.tv_shareTitle);
        tv_shareTitle.setText("首次分享赠送20点电量");
        img_share_download = findViewById(R.id.img_share_download);
        tv_share_download = findViewById(R.id.tv_share_download);
        // Both the GIF label and the GIF button follow shareType; 30 shows them and any other
        // value hides them.
        if(shareType==30){
            ll_gif.setVisibility(View.VISIBLE);
            ll_generate_gif.setVisibility(View.VISIBLE);
        }else {
            ll_gif.setVisibility(View.GONE);
            ll_generate_gif.setVisibility(View.GONE);
        }
        // When isVisible is false the download row gets the greyed icon and text colour and is
        // disabled, so its clicks never reach onClick.
        if(isVisible){
            img_share_download.setImageResource(R.drawable.sharedowlod);
            tv_share_download.setTextColor(Color.parseColor("#262626"));
            ll_sharedowlod.setEnabled(true);
        }else {
            img_share_download.setImageResource(R.drawable.sharedowlod_h);
            tv_share_download.setTextColor(Color.parseColor("#E2E7EE"));
            ll_sharedowlod.setEnabled(false);
        }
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
        share_cancel.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // A new WeChat API object is created and registered on every click, before the switch, so
        // it already exists when the async send in getBitmapImage uses it.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        switch (v.getId()) {
            // In-app share: notifies the listener, records an "inside" event and closes the dialog
            // straight away.
            case R.id.share_gameFriends:
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> inside_params = new HashMap<>();
                inside_params.put("platform","inside");
                UmengStatisticsTools tools11 = new UmengStatisticsTools(getContext());
                tools11.sendEvents("Share",inside_params);
                dismiss();
                break;
            // WeChat chat share; this branch does not dismiss, because getBitmapImage closes the
            // dialog after the request is sent.
            case R.id.share_WechatFriends:
                LogManager.i("Share Data:" + "\ntitle:::" + title +"\n" + "content:::" + content + "\ncoverUrl:::" + coverUrl+"\npageUrl:::"+pageUrl);
                shareToWeiXin(title, content, coverUrl,pageUrl, shareType);
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> wechat_friends_params = new HashMap<>();
                wechat_friends_params.put("platform","wxFriend");
                UmengStatisticsTools tools = new UmengStatisticsTools(getContext());
                tools.sendEvents("Share",wechat_friends_params);
                break;
            case R.id.share_WechatMoments:
                LogManager.i("Share Data:" + "\ntitle:::" + title +"\n" + "content:::" + content + "\ncoverUrl:::" + coverUrl+"\npageUrl:::"+weChaturl);
                shareToWXMoments(title, content, coverUrl, weChaturl, shareType);
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> wechat_circle_params = new HashMap<>();
                wechat_circle_params.put("platform","wxCircle");
                UmengStatisticsTools appCidTools = new UmengStatisticsTools(getContext());
                appCidTools.sendEvents("Share",wechat_circle_params);
                break;
            // The QQ and QQ Zone branches never call dismiss, so the dialog stays open after those
            // shares.
            case R.id.share_qqFriends:
                LogManager.i("Share Data:" + "\ntitle:::" + title +"\n" + "content:::" + content + "\ncoverUrl:::" + coverUrl+"\npageUrl:::"+pageUrl);
                shareToQQ(title,content,coverUrl, weChaturl,shareType);
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> qq_friends_params = new HashMap<>();
                qq_friends_params.put("platform","qqFriend");
                UmengStatisticsTools tools1 = new UmengStatisticsTools(getContext());
                tools1.sendEvents("Share",qq_friends_params);
                break;
            case R.id.share_qqSquace:
                LogManager.i("Share Data:" + "\ntitle:::" + title +"\n" + "content:::" + content + "\ncoverUrl:::" + coverUrl+"\npageUrl:::"+weChaturl);
                shareToQQZone(title, content, coverUrl, weChaturl, shareType);
                if (mSharingListener != null) {
                    mSharingListener.onShareInApplication();
                }
                Map<String, Object> qq_circle_params = new HashMap<>();
                qq_circle_params.put("platform","qqZone");
                UmengStatisticsTools tools2 = new UmengStatisticsTools(getContext());
                tools2.sendEvents("Share",qq_circle_params);
                break;
            // GIF option: only the listener acts on it; the dialog records a "gif" event and
            // closes.
            case R.id.ll_generate_gif:
                if (mSharingListener != null) {
                    mSharingListener.onShareInGif();
                }
                Map<String, Object> params = new HashMap<>();
                params.put("platform","gif");
                UmengStatisticsTools gifTools = new UmengStatisticsTools(getContext());
                gifTools.sendEvents("Share",params);
                dismiss();
                break;
            case R.id.share_cancel:
                dismiss();
                break;
            // Reached only when the row is enabled, that is when isVisible was true at initView.
            case R.id.ll_sharedowlod:
                if (mSharingListener != null) {
                    mSharingListener.onShareDowlod();
                }
                Map<String, Object> downlodparams = new HashMap<>();
                downlodparams.put("platform","download");
                UmengStatisticsTools downlodtools = new UmengStatisticsTools(getContext());
                downlodtools.sendEvents("Share",downlodparams);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a web-page message whose link is the weChaturl field and whose title and description
     * come from the arguments. It then hands the message to getBitmapImage tagged "weChat", which
     * sends it to a chat. The pageUrl and shareType parameters are not read.
     */
    private void shareToWeiXin(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {
        {
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = weChaturl;
            final WXMediaMessage msg = new WXMediaMessage(web);
            msg.title = title;
            msg.description = content;
            getBitmapImage(coverUrl,"weChat",msg);
        }
    }
    /**
     * Same message as shareToWeiXin, but tagged "friends", which getBitmapImage maps to the
     * Moments timeline.
     */
    private void shareToWXMoments(final String title, final String content,final String coverUrl , final String pageUrl, int shareType) {
        {
            WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = weChaturl;
            final WXMediaMessage msg = new WXMediaMessage(web);
            msg.title = title;
            msg.description = content;
            getBitmapImage(coverUrl,"friends",msg);
        }
    }

    /**
     * Unique transaction id made from the type plus the current milliseconds, e.g. type "webpage"
     * at 123 ms gives "webpage123"; a null type yields only the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToQQ(final String title, final String content,final String coverUrl, final String pageUrl, int shareType) {
        // A Tencent instance is created for each call from the application context. The request
        // uses req_type 1 with a title, a summary, the target link (weChaturl, passed in by
        // onClick) and a single image URL string.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//分享标题
        params.putString("summary", content);//总结
        params.putString("targetUrl", pageUrl);//详情地址
        params.putString("imageUrl", coverUrl);//图片
        params.putString("cflag", "");
        // The listener only logs the outcome; onWarning does nothing.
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
     * Unlike shareToQQ, QQ Zone takes images as a string list, here holding only the cover URL,
     * and reads the link from the weChaturl field rather than from the pageUrl parameter.
     */
    private void shareToQQZone(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//标题
        params.putString("summary", content);//总结
        params.putString("targetUrl", weChaturl);//内容地址
        ArrayList<String> imgList = new ArrayList<String>();
        imgList.add(coverUrl);
        params.putStringArrayList("imageUrl", imgList);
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
     * Callbacks for actions the dialog does not carry out itself. onShareInApplication fires after
     * the in-app row and after each of the four platform shares; onShareInGif and onShareDowlod
     * fire for the GIF and download rows.
     */
    public interface SharingListener {
        void onShareInApplication();
        void onShareInGif();
        void onShareDowlod();

    }

    /**
     * Replaces the listener given to the constructor; with null, every listener call in onClick is
     * skipped.
     */
    public ShareUnityModule setSharingListener(SharingListener sharingListener) {
        this.mSharingListener = sharingListener;
        return this;
    }

    /**
     * Loads the cover on a background thread, then on the main thread attaches it as the thumbnail
     * and sends the request to WeChat. The flag "weChat" selects the chat scene and "friends"
     * selects the Moments timeline.
     */
    public void getBitmapImage(String imgUrl,String flag,WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Glide loads the image at 100×100, and get() blocks this background thread until
                // it arrives; a failed or interrupted load leaves the bitmap null.
                FutureTarget<Bitmap> mainFutureTarget = Glide.with(getContext())
                        .asBitmap()
                        .load(imgUrl)
                        .submit(100, 100);
                Bitmap mainBitmap = null;
                try {
                    mainBitmap = mainFutureTarget.get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return mainBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If the conversion throws IllegalStateException, the thumbnail is left unset and
                // the message is still sent without one.
                try {
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {

                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Any other flag leaves the request's scene at its default.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // The dialog closes only after the request has been handed to WeChat.
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();

    }
}
