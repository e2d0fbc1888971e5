/*
 * Shows a bottom sheet that shares a vlog or page to in-app friends, WeChat chats, WeChat Moments,
 * QQ and QQ Zone, and lets the user invite suggested contributors to co-shoot. Callers set content
 * through setShareContent and then call initiateSharing to show the sheet. The share text, URLs
 * and cover live in static fields, so the most recent setShareContent call on any instance is what
 * every instance sends. WeChat paths load a 100x100 cover thumbnail on a background task before
 * sending, while QQ paths hand the cover URL to the SDK. Contributor lists arrive via
 * redrawContribution; picking one runs a server check, then sends a custom IM message, logging in
 * to IM first when needed.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_InviteQuestionCheck;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Vlog_Details_Share_Invitation;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Invited_Harmony;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * The dialog callbacks setContentLayout, initView and initListener build the sheet. The in-app,
 * GIF and download actions are handed to SharingListener rather than done here.
 */
public class ShareInvitation extends Base_Dialog implements View.OnClickListener {

    private LinearLayout share_gameFriends;
    private LinearLayout share_wechatFriends;
    private LinearLayout share_wechatMoments;
    private LinearLayout share_qqFriends;
    private LinearLayout share_qqSquace;
    private LinearLayout ll_generate_gif, ll_sharedowlod, ll_gif, ll_click_change;
    private TextView share_cancel;
    private GridView gridView;
    private Adapter_Vlog_Details_Share_Invitation adapter;
    /**
     * Full list of suggested contributors as last passed to redrawContribution; the change-batch
     * button samples from it.
     */
    private List<Entity_Contribution> mData = new ArrayList<>();
    /**
     * Holds the sampled batch. It is cleared and refilled in place once non-empty, so the adapter
     * keeps getting the same list object.
     */
    private List<Entity_Contribution> mDataRandom = new ArrayList<>();
    private ProgressBar pb_loading;
    private ImageView img_share_download;
    private TextView tv_share_download;
    /**
     * Last drawn index, kept as a field; a new draw is made only while mData is non-empty.
     */
    private int randomInt;
    /**
     * Whether the download entry is enabled; read in initView.
     */
    private boolean isVisible;

    public static final int SHARE_FUNCTION_SCENE_CODE_DOWNLOAD = 0;
    public static final int SHARE_FUNCTION_SCENE_CODE_WORKS = 1;
    public static final int SHARE_FUNCTION_SCENE_CODE_PLAY = 2;
    public static final int SHARE_FUNCTION_SCENE_CODE_GROUP = 3;

    /**
     * Static share fields written by setShareContent and read by every share path, so all
     * instances of this dialog share them.
     */
    private static String content;  //内容描述
    private static Bitmap app_logo;
    private static String weChaturl;
    private static String title;
    private static String app_name;
    /**
     * Created in onClick before any WeChat share starts. getBitmapImage uses it later in
     * onPostExecute, so WeChat sending relies on that click having run first.
     */
    private IWXAPI wxapi;

    private SharingListener mSharingListener;

    private static String pageUrl;
    private static String coverUrl;  //分享封面地址
    private static int scene;
    /**
     * Host activity, used to inflate the layout, start activities, call the sharing SDKs and build
     * chat layouts.
     */
    private final Activity mCtx;
    /**
     * Current user captured in setShareContent. If that method never ran this stays null, and the
     * IM login fallback in sendInvitation is skipped.
     */
    private Entity_User entityUser;
    /**
     * Vlog offered in the co-shoot invite; the invite dialog opens only when it has a non-blank
     * cover.
     */
    private final Entity_Vlog posts;

    /**
     * Stores the host activity and listener; the app name and the decoded logo bitmap go into
     * static fields.
     */
    public ShareInvitation(Activity context, Entity_Vlog posts, SharingListener sharingListener) {
        super(context, R.style.dialog_Transparent);
        mCtx = context;
        app_name = context.getString(R.string.app_name);
        this.posts = posts;
        mSharingListener = sharingListener;

        app_logo = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.vcoser_logo);
    }


    /**
     * Returns this for chaining. The url argument becomes weChaturl, which is the link carried by
     * the WeChat, Moments, QQ and QQ Zone shares.
     */
    public ShareInvitation setShareContent(int function_scene_code, boolean isVisible, String title, String content, String coverUrl, String url, int shareType, String pageUrl) {
        scene = function_scene_code;
        // The logged-in user is read here, not at construction, so the invite fallback uses
        // whoever is current when content is set.
        entityUser = VCApplication.getInstance().getUserEntity();
        ShareInvitation.title = title;
        ShareInvitation.content = content;
        ShareInvitation.coverUrl = coverUrl;
        ShareInvitation.weChaturl = url;
        // shareType and isVisible are read by initView, so they must be set before the views are
        // initialised to have any effect.
        this.shareType = shareType;
        ShareInvitation.pageUrl = pageUrl;
        this.isVisible = isVisible;
        return this;
    }

    /**
     * Read by initView for GIF visibility and passed through to each share method.
     */
    private int shareType;

    public void initiateSharing() {
        // A blank title falls back to the app name before the sheet is shown.
        if (StringUtil.isBlank(title)) title = app_name;
        if (StringUtil.isBlank(content)) ;
        show();
    }


    @Override
    protected void setContentLayout() {
        // The layout is inflated without a parent, so its width is forced on the window: bottom
        // gravity plus the screen's pixel width gives a full-width bottom sheet.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_share_invitation, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {

        share_gameFriends = (LinearLayout) findViewById(R.id.share_gameFriends);      //好友
        share_wechatFriends = (LinearLayout) findViewById(R.id.share_WechatFriends);
        share_wechatMoments = (LinearLayout) findViewById(R.id.share_WechatMoments);
        share_qqFriends = (LinearLayout) findViewById(R.id.share_qqFriends);
        share_qqSquace = (LinearLayout) findViewById(R.id.share_qqSquace);
        ll_generate_gif = (LinearLayout) findViewById(R.id.ll_generate_gif);
        share_cancel = (TextView) findViewById(R.id.share_cancel);
        ll_sharedowlod = (LinearLayout) findViewById(R.id.ll_sharedowlod);
        ll_gif = findViewById(R.id.ll_gif);
        gridView = findViewById(R.id.gridView);
        ll_click_change = findViewById(R.id.ll_click_change);
        img_share_download = findViewById(R.id.img_share_download);
        tv_share_download = findViewById(R.id.tv_share_download);
        pb_loading = findViewById(R.id.pb_loading);

        // The GIF entries are shown only when shareType is 30; any other value hides both.
        if (shareType == 30) {
            ll_gif.setVisibility(View.VISIBLE);
            ll_generate_gif.setVisibility(View.VISIBLE);
        } else {
            ll_gif.setVisibility(View.GONE);
            ll_generate_gif.setVisibility(View.GONE);
        }
        // When isVisible is false the download entry is greyed out and disabled, so it does not
        // deliver clicks to onClick.
        if (isVisible) {
            img_share_download.setImageResource(R.drawable.sharedowlod);
            tv_share_download.setTextColor(Color.parseColor("#262626"));
            ll_sharedowlod.setEnabled(true);
        } else {
            img_share_download.setImageResource(R.drawable.sharedowlod_h);
            tv_share_download.setTextColor(Color.parseColor("#E2E7EE"));
            ll_sharedowlod.setEnabled(false);
        }
        // The adapter starts empty and is filled later by redrawContribution or recommendRandom.
        adapter = new Adapter_Vlog_Details_Share_Invitation(mCtx);
        gridView.setAdapter(adapter);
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
        ll_click_change.setOnClickListener(this);
        // Choosing a contributor opens the invite dialog only when that user is non-null and the
        // vlog has a cover. Trigger code 0 runs the join check and then the invite. Code 1 opens
        // the contributor's home page, or the login screen for result when logged out.
        adapter.setOnItemClickListener(new Adapter_Vlog_Details_Share_Invitation.MoreListener() {
                    @Override
                    public void MoreTogether(Entity_Contribution userBean) {
                        if (userBean != null) {
                            if (posts != null && StringUtil.isNotBlank(posts.getCover())) {
                                Dialog_Invited_Harmony dialog_invited_harmony = new Dialog_Invited_Harmony(mCtx,
                                        userBean, posts, new Dialog_Invited_Harmony.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object obj1, Object obj2) {
                                        // The invite dialog passes the contributor back as obj1
                                        // and the vlog as obj2.
                                        Entity_Contribution sendUserBean = (Entity_Contribution) obj1;
                                        Entity_Vlog vlog = (Entity_Vlog) obj2;
                                        switch (functionCode) {
                                            case 0:
                                                // The join check runs only when both values came
                                                // back non-null.
                                                if (sendUserBean != null && vlog != null) {
                                                    inviteQuestionCheck(sendUserBean, vlog);
                                                }
                                                break;
                                            case 1:
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    BaseIntent_CarryData fData = new BaseIntent_CarryData();
                                                    fData.setUserID(sendUserBean.getUserId());
                                                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, fData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(mCtx,
                                                            Act_Union_Login.class, carryData, 1010);
                                                }
                                                break;
                                        }
                                    }
                                });
                                dialog_invited_harmony.show();
                            }

                        }
                    }
                }
        );
    }

    /**
     * Nothing is loaded here; contributor data is pushed in through redrawContribution.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {


        // A WeChat API handle is created and registered on every click, whichever entry was
        // tapped, before the switch runs.
        wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        switch (v.getId()) {
            //好友
            case R.id.share_gameFriends:
                // In-app sharing is left to the listener. The dialog only records a statistics
                // event with platform inside and then closes.
                if (mSharingListener != null) mSharingListener.onShareInApplication();
                Map<String, Object> apearParams4 = new HashMap<>();
                apearParams4.put("platform", "inside");//分享内部好友
                UmengStatisticsTools tools4 = new UmengStatisticsTools(getContext());
                tools4.sendEvents("Share", apearParams4);
                dismiss();
                break;
            // The WeChat chat path does not dismiss here; getBitmapImage closes the dialog after
            // the request is sent.
            case R.id.share_WechatFriends:
                LogManager.i("Share Data:" + "\n" +
                        "title:" + "::" + title + "\n" +
                        "content:" + "::" + content + "\n" +
                        "coverUrl:" + "::" + coverUrl + "\n" +
                        "pageUrl:" + "::" + pageUrl);
                //跳转点击微信好友分享页面、微信朋友圈分享方法
                shareToWeiXin(title, content, coverUrl, pageUrl, shareType);
                Map<String, Object> apearParams = new HashMap<>();
                apearParams.put("platform", "wxFriend");//点击微信聊天
                UmengStatisticsTools Tools = new UmengStatisticsTools(getContext());
                Tools.sendEvents("Share", apearParams);
                break;
            // The log shows weChaturl as the page URL because that is the link the Moments message
            // carries.
            case R.id.share_WechatMoments:
                LogManager.i("Share Data:" + "\n" +
                        "title:" + "::" + title + "\n" +
                        "content:" + "::" + content + "\n" +
                        "coverUrl:" + "::" + coverUrl + "\n" +
                        "pageUrl:" + "::" + weChaturl);
                //跳转点击微信好友分享页面、微信朋友圈分享方法
                shareToWXMoments(title, content, coverUrl, weChaturl, shareType);
                Map<String, Object> apearParams2 = new HashMap<>();
                apearParams2.put("platform", "wxCircle");//点击微信朋友圈
                UmengStatisticsTools tools2 = new UmengStatisticsTools(getContext());
                tools2.sendEvents("Share", apearParams2);
                break;
            // weChaturl is passed in the pageUrl slot, so it becomes the QQ targetUrl. Neither QQ
            // path dismisses the dialog.
            case R.id.share_qqFriends:
                LogManager.i("Share Data:" + "\n" +
                        "title:" + "::" + title + "\n" +
                        "content:" + "::" + content + "\n" +
                        "coverUrl:" + "::" + coverUrl + "\n" +
                        "pageUrl:" + "::" + pageUrl);
                //跳转QQ群、好友分享方法
                shareToQQ(title, content, coverUrl, weChaturl, shareType);
                Map<String, Object> apearParams3 = new HashMap<>();
                apearParams3.put("platform", "qqFriend");//点击QQ聊天
                UmengStatisticsTools tools3 = new UmengStatisticsTools(getContext());
                tools3.sendEvents("Share", apearParams3);
                break;
            case R.id.share_qqSquace:
                LogManager.i("Share Data:" + "\n" +
                        "title:" + "::" + title + "\n" +
                        "content:" + "::" + content + "\n" +
                        "coverUrl:" + "::" + coverUrl + "\n" +
                        "pageUrl:" + "::" + weChaturl);
                shareToQQZone(title, content, coverUrl, weChaturl, shareType);
                Map<String, Object> apearParams11 = new HashMap<>();
                apearParams11.put("platform", "qqZone");//点击QQ空间
                UmengStatisticsTools tools11 = new UmengStatisticsTools(getContext());
                tools11.sendEvents("Share", apearParams11);
                break;
            //生成条漫图/gif
            case R.id.ll_generate_gif:
                // GIF generation is delegated to the listener before the event is recorded and the
                // dialog closes.
                if (mSharingListener != null) mSharingListener.onShareInGif();
                Map<String, Object> apearParams5 = new HashMap<>();
                apearParams5.put("platform", "gif");//分享gif
                UmengStatisticsTools tools5 = new UmengStatisticsTools(getContext());
                tools5.sendEvents("Share", apearParams5);
                dismiss();
                break;
            //下载视频
            case R.id.ll_sharedowlod:
                // Reachable only when isVisible enabled the entry in initView.
                if (mSharingListener != null) {
                    mSharingListener.onShareDowlod();
                }
                Map<String, Object> apearParams6 = new HashMap<>();
                apearParams6.put("platform", "download");//下载(保存本地)
                UmengStatisticsTools tools6 = new UmengStatisticsTools(getContext());
                tools6.sendEvents("Share", apearParams6);
                dismiss();
                break;
            //取消
            case R.id.share_cancel:
                dismiss();
                break;
            // Shows another random batch of up to five contributors from the last list received;
            // the dialog stays open.
            case R.id.ll_click_change:
                recommendRandom(mData);
                break;

        }
    }

    /**
     * Builds a webpage message linking to the weChaturl field, using this title and content.
     * Sending waits until the cover thumbnail has loaded.
     */
    private void shareToWeiXin(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weChaturl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        //先获取封面缩略图，再发送
        getBitmapImage(coverUrl, "weChat", msg);
    }

    /**
     * Same as the chat share, except the message title is also set from content and the request
     * targets Moments.
     */
    private void shareToWXMoments(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = weChaturl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = content;
        msg.description = content;
        //先获取封面缩略图，再发送
        getBitmapImage(coverUrl, "friends", msg);


    }


    /**
     * With type webpage at millisecond count 12345 the result is webpage12345; a null type gives
     * just 12345. Two sends of the same type within one millisecond get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The QQ SDK fetches the cover itself from imageUrl, so no thumbnail is loaded here. Success,
     * error and cancel are only logged.
     */
    private void shareToQQ(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//要分享的标题
        params.putString("summary", content);//要分享的摘要
        params.putString("targetUrl", pageUrl);//分享的跳转响应链接
        params.putString("imageUrl", coverUrl);//要分享的封面图片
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

    /**
     * QQ Zone takes the cover as a list of image URLs, here holding one element, and links to the
     * weChaturl field.
     */
    private void shareToQQZone(final String title, final String content, final String coverUrl, final String pageUrl, int shareType) {

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//要分享的标题
        params.putString("summary", content);//要分享的摘要
        params.putString("targetUrl", weChaturl);//分享的跳转相应链接
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(coverUrl);
        params.putStringArrayList("imageUrl", imageUrls);//要分享的封面图片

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
    public ShareInvitation setSharingListener(SharingListener sharingListener) {
        mSharingListener = sharingListener;
        return this;
    }

    /**
     * Hooks for the actions the dialog does not perform itself: download, in-app share and GIF
     * generation. Each is called just before the dialog dismisses.
     */
    public interface SharingListener {
        void onShareDowlod();

        void onShareInApplication();

        void onShareInGif();
    }

    /**
     * Glide's get() blocks, so the 100x100 cover is loaded on the AsyncTask background thread. It
     * is then attached as thumbData on the main thread before sending. flag weChat targets a chat
     * session and friends targets Moments; any other flag leaves scene at the request's default.
     */
    public void getBitmapImage(String imgUrl, String flag, WXMediaMessage msg) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                // A failed or interrupted load leaves bitmap null, and the share still goes out.
                try {
                    bitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // If the conversion throws IllegalStateException, the message is sent without
                // thumbData.
                try {
                    msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);
                } catch (IllegalStateException e) {

                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Each request is tagged as webpage plus the current millisecond count.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                // Sends even when the thumbnail is missing, then closes the dialog.
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();
    }

    /**
     * 邀请
     */
    private void sendInvitation(Entity_Contribution participationUserBean, Entity_Vlog vlog) {
        // When the IM SDK is already logged in, the message is sent at once. Otherwise getSig logs
        // in first and sends the same message from its success callback.
        int status = V2TIMManager.getInstance().getLoginStatus();
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // The card payload is this object serialised to JSON with fastjson, with type 101, the
            // contributor's name and avatar, and the vlog's question id, cover and screen type.
            CustomHelloMessage myMessage = new CustomHelloMessage();
            myMessage.manager = participationUserBean.getNickName();
            myMessage.text = "这条vlog很精彩，快来加入一起合拍吧～";
            myMessage.type = "101";
            myMessage.managerHeadImg = participationUserBean.getHeadImg();
            myMessage.serviceId = vlog.getQuestionId();
            myMessage.url = vlog.getCover();
            myMessage.textContent = "这条vlog很精彩，快来加入一起合拍吧～";
            myMessage.videoVerticalType = vlog.getScreenType();
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(myMessage));
            // A ChatLayout is built off-screen just to send. Its ChatInfo targets a one-to-one
            // conversation keyed by the contributor's user id as a string.
            ChatLayout chatLayout = new ChatLayout(mCtx);
            chatLayout.initDefault();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(String.valueOf(participationUserBean.getUserId()));
            chatInfo.setChatName(participationUserBean.getNickName());
            chatLayout.setChatInfo(chatInfo);
            chatLayout.sendMessage(messageInfo, false);
        } else {
            // With no user captured by setShareContent the fallback is skipped and nothing is
            // sent.
            if (entityUser != null) {
                getSig(entityUser.getUserId(), entityUser.getNickName(), participationUserBean, vlog);
            }
        }
    }

    /**
     * Requests the IM signature for the current user, then logs in to IM with the user id as a
     * string. The invite is sent only after that login succeeds; request failures and timeouts
     * produce no feedback.
     */
    private void getSig(long UserId, String NickName, Entity_Contribution participationUserBean, Entity_Vlog vlog) {

        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);

        RequestManager.getInstance().requestComDataByGet(
                mCtx,
                request,
                Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object o, String jsonStr) {
                        // String.valueOf turns a null data field into the text null, and that
                        // string is what gets passed to login.
                        String data = String.valueOf(response.getData());
                        V2TIMManager.getInstance().login(String.valueOf(UserId), data, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogManager.i("登录失败" + code);
                                // Only error code 6206 shows a toast; every other login error is
                                // just logged.
                                if (code == 6206) {
                                    ToastUtils.toastLongMsg(mCtx, "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess() {
                                LogManager.i("登录成功");
                                // Builds and sends the same card as the logged-in branch of
                                // sendInvitation, so a change to the payload must be made in both
                                // places.
                                CustomHelloMessage myMessage = new CustomHelloMessage();
                                myMessage.manager = participationUserBean.getNickName();
                                myMessage.text = "这条vlog很精彩，快来加入一起合拍吧～";
                                myMessage.type = "101";
                                myMessage.managerHeadImg = participationUserBean.getHeadImg();
                                myMessage.serviceId = vlog.getQuestionId();
                                myMessage.url = vlog.getCover();
                                myMessage.textContent = "这条vlog很精彩，快来加入一起合拍吧～";
                                myMessage.videoVerticalType = vlog.getScreenType();
                                MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(myMessage));
                                ChatLayout chatLayout = new ChatLayout(mCtx);
                                chatLayout.initDefault();
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                chatInfo.setId(String.valueOf(participationUserBean.getUserId()));
                                chatInfo.setChatName(participationUserBean.getNickName());
                                chatLayout.setChatInfo(chatInfo);
                                chatLayout.sendMessage(messageInfo, false);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object o, String jsonStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false, true, true);

    }


    /**
     * 检查是否能加入
     */
    private void inviteQuestionCheck(Entity_Contribution sendUserBean, Entity_Vlog vlog) {
        // Only the server's success callback leads to sendInvitation; failure and timeout do
        // nothing visible.
        Network_InviteQuestionCheck request = new Network_InviteQuestionCheck();
        request.setInvitedUserId(sendUserBean.getUserId());
        RequestManager.getInstance().requestListDataByGet(
                mCtx,
                request,
                Entity_Contribution.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object o, String jsonStr) {
                        sendInvitation(sendUserBean, vlog);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object o, String jsonStr) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );

    }

    /**
     * The list is stored even when null or empty, leaving the change-batch button nothing to
     * sample. Only a non-empty list hides the spinner and fills the grid. pb_loading and adapter
     * must exist already, so call this after initView.
     */
    public void redrawContribution(List<Entity_Contribution> mData) {
        this.mData = mData;
        if (mData != null && mData.size() > 0) {
            LogManager.i("数据加载出来了");
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mData);
        }
    }

    /**
     * 随机加载邀请好友的数据
     */

    private void recommendRandom(List<Entity_Contribution> mData) {
        if (mData != null && mData.size() > 0) {
            // A non-empty batch list is cleared rather than replaced, so the adapter keeps the
            // same object.
            if (mDataRandom != null && mDataRandom.size() > 0) {
                mDataRandom.clear();
            } else {
                mDataRandom = new ArrayList<>();
            }
            HashSet<Integer> hashSet = new HashSet<>();
            Random random = new Random();
            for (int i = 0; i < 5; i++) {
                if (mData != null && mData.size() > 0) {
                    randomInt = random.nextInt(mData.size());
                }
                LogManager.i("生成的randomInt=" + randomInt);
                // A repeated index is skipped rather than redrawn, which is why a batch can hold
                // fewer than five items.
                if (!hashSet.contains(randomInt)) {
                    hashSet.add(randomInt);
                    mDataRandom.add(mData.get(randomInt));
                }
            }
            hashSet.clear();
            LogManager.i("换一批的数据 " + mDataRandom.size());
            // Hides the spinner in case this runs before any redrawContribution call did.
            pb_loading.setVisibility(View.GONE);
            adapter.setData(mDataRandom);
        }
    }

}
