/*
 * Bottom-anchored dialog for a vlog post that offers to record a follow-up, share the post to QQ,
 * Qzone, WeChat chat or moments, invite in-app friends, or invite recommended users one by one.
 * initView reads the current user and the post to build the share text and image, and initData
 * fetches recommended users into mData and the grid adapter, which "change batch" later swaps for
 * a random subset held in mDataRandom. Picking a recommended user opens an invite dialog whose
 * code 0 runs a server check and then sends a custom IM message, logging in to IM with a fetched
 * signature first when needed. The QQ and Qzone shares dismiss as soon as they are handed off,
 * while the WeChat share dismisses only after its thumbnail has loaded. initView must run before
 * initListener because the adapter it creates gets the item listener there.
 */
package com.calnonor.app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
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
import com.calnonor.app.networkutils.networkmodel.Network_RecommendList;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.rankinglist.adapter.Adapter_Vlog_Details_Share_Invitation;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Invited_Harmony;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.WXUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * Serves as the click and touch listener for all its own views, so every button is routed through
 * the single onClick switch by view id.
 */
public class Dialog_Release_Posts extends Base_Dialog implements View.OnTouchListener, View.OnClickListener {

    private Activity mCtx;
    private Entity_Vlog posts;
    private TextView tv_bg_button;
    private LinearLayout share_qqFriends;
    private LinearLayout share_qqSquace;
    private LinearLayout share_WechatFriends;
    private LinearLayout share_WechatMoments;
    private LinearLayout share_gameFriends;
    private LinearLayout ll_share_dialog;
    private RelativeLayout rl_dialog;
    private GridView gridView;
    /**
     * Scratch slot for the last index drawn in recommendRandom; nothing else reads it.
     */
    private int randomInt;

    /**
     * Full recommended list from the server; refilled in place on each successful request rather
     * than replaced.
     */
    private List<Entity_Contribution> mData = new ArrayList<>();
    /**
     * Random batch shown after "change batch"; holds at most five entries, each taken from mData.
     */
    private List<Entity_Contribution> mDataRandom = new ArrayList<>();
    private Adapter_Vlog_Details_Share_Invitation adapter;
    private LinearLayout ll_click_change;
    /**
     * Created anew on each WeChat tap in onClick and read later in onPostExecute, so it must be
     * set before shareToWeiXin starts its task.
     */
    private IWXAPI wxapi;
    /**
     * Base share page; each share appends the post's question id to it.
     */
    private  final String share_PageUrl = "http://www.share-site.example/htm/questionShare.htm?questionId=";
    /**
     * Both share fields stay null when the dialog was built without a post.
     */
    private  String shareContent;
    private  String shareImage;
    private Entity_User entityUser;
    private ImageView img_release_close;

    /**
     * posts may be null; initView, initData and several click paths check for that before use.
     */
    public Dialog_Release_Posts(Activity mCtx, Entity_Vlog posts) {
        super(mCtx, R.style.dialog_Translucent_NoBackground);
        this.mCtx = mCtx;
        this.posts = posts;
    }

    @Override
    protected void setContentLayout() {
        // Inflated without a parent, so the window size comes only from the layout params set
        // below.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_release_posts,null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Full screen width and 80% of the height, e.g. a 1080x2340 screen gives a 1080x1872
        // dialog pinned to the bottom.
        lp.width = (int) (d.widthPixels * 1.0); // dialog宽度为屏幕宽度
        lp.height = (int) (d.heightPixels * 0.8); // dialog高度为屏幕高度的80%
        dialogWindow.setAttributes(lp);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        // Read once here; a null user skips the recommendation request and the IM login fallback
        // in sendInvitation.
        entityUser = VCApplication.getInstance().getUserEntity();
        tv_bg_button = this.findViewById(R.id.tv_bg_button);
        img_release_close = this.findViewById(R.id.img_release_close);
        rl_dialog = findViewById(R.id.rl_dialog);
        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_qqSquace = findViewById(R.id.share_qqSquace);
        share_WechatFriends = findViewById(R.id.share_WechatFriends);
        share_WechatMoments = findViewById(R.id.share_WechatMoments);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        ll_share_dialog = findViewById(R.id.ll_share_dialog);
        gridView = findViewById(R.id.gridView);
        ll_click_change = findViewById(R.id.ll_click_change);
        if (posts != null){
                    shareContent = "我用" + posts.getRoleName() + "发了一条vlog,来接我的梗吧";
            shareImage = posts.getRoleImg();
        }

        // Created here so that initListener can attach the item listener and initData's response
        // can fill it.
        adapter = new Adapter_Vlog_Details_Share_Invitation(mCtx);
        gridView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // The empty check keeps a repeated initData from refetching once the list is filled.
        if (entityUser != null && posts != null && mData.size() <= 0){
            requestRecommendList(posts.getIpId(),posts.getQuestionId());
        }
    }

    @Override
    protected void initListener() {
        img_release_close.setOnClickListener(this);
        tv_bg_button.setOnClickListener(this);
        rl_dialog.setOnClickListener(this);
        rl_dialog.setOnTouchListener(this);
        share_qqFriends.setOnClickListener(this);
        share_qqSquace.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_WechatMoments.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        ll_click_change.setOnClickListener(this);
        adapter.setOnItemClickListener(new Adapter_Vlog_Details_Share_Invitation.MoreListener(){
            @Override
            public void MoreTogether(Entity_Contribution userBean) {
                if (userBean != null && posts != null) {
                    // The invite dialog reports back through onTrigger with a function code plus
                    // the user and the post as plain Objects.
                    Dialog_Invited_Harmony harmony = new Dialog_Invited_Harmony(mCtx, userBean,posts, new Dialog_Invited_Harmony.OnFunctionListener() {
                        @Override
                        public void onTrigger(int functionCode, Object obj, Object object) {
                            // The casts assume the invite dialog passes an Entity_Contribution and
                            // an Entity_Vlog in that order.
                            Entity_Contribution sendUserBean = (Entity_Contribution) obj;
                            Entity_Vlog posts = (Entity_Vlog) object;
                            switch (functionCode) {
                                // Code 0 sends an invitation, but only after the server check in
                                // inviteQuestionCheck succeeds.
                                case 0:
                                    if (sendUserBean != null && posts != null) {
                                        inviteQuestionCheck(sendUserBean,posts);
                                    }
                                    break;
                                case 1:
                                    // Code 1 opens the chosen user's homepage, or the login screen
                                    // when nobody is logged in; its result returns to the hosting
                                    // activity, not to this dialog.
                                    if (VCApplication.getInstance().isHasLogin()) {
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setUserID(sendUserBean.getUserId());
                                        IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class,baseIntent_carryData);
                                    }else{
                                        //跳转登录页面
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class,baseIntent_carryData,1010);
                                    }

                                    break;
                            }
                        }
                    });
                    harmony.show();
                }
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Returning false leaves the touch unconsumed, so the click listener on rl_dialog still
        // fires and dismisses.
        if (v.getId() == R.id.rl_dialog){
            event.getAction();
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_bg_button:
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // The release flag and the post travel to the person picker; the post is omitted
                // when it is null.
                carryData.setRelease(true);
                if (posts != null) {
                    LogManager.i(this.getClass().getSimpleName() + " | posts\n" + JSON.toJSONString(posts));
                    carryData.setEntity_vlog(posts);
                }
                carryData.setQuicklyPerformInPosts(false);
                // With release set, the picker hands the recording on to Act_Subject_CreatePosts,
                // as the 发帖 route does. The dialog is dismissed right away.
                IntentData.startNewActivityForResult(mCtx, Act_Posts_ChoicePersonModel.class,carryData,3333);
                dismiss();
                break;
            case R.id.img_release_close:
            // The close icon and a tap on the outer layout both just dismiss.
            case R.id.rl_dialog:
                dismiss();
                break;
            case R.id.share_qqFriends://1邀请qq好友
                // Share link is the base URL plus the question id, e.g. question 42 ends in
                // "questionId=42".
                shareToQQ(shareContent, shareImage, share_PageUrl+ posts.getQuestionId());
                break;
            case R.id.share_qqSquace://2邀请qq空间
                shareToQQZone(shareContent, shareImage, share_PageUrl + posts.getQuestionId());
                break;
            case R.id.share_WechatFriends:// 3分享微信好友
                // The WeChat handle is created and registered on each tap, right before the
                // message is built.
                wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // The flag is kept as a string and only turned into a WeChat scene in
                // onPostExecute.
                shareToWeiXin(shareContent, shareImage, share_PageUrl+ posts.getQuestionId(), "weChat");
                break;
            case R.id.share_WechatMoments://4分享微信朋友圈
                wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                shareToWeiXin(shareContent, shareImage, share_PageUrl + posts.getQuestionId(), "friends");
                break;
            case R.id.share_gameFriends://5邀请站内好友
                if (posts != null) {
                    // The question id travels under "theatreId", and the post's nickname and role
                    // name under the other keys, for the friend-invite screen.
                    Intent gameIntent = new Intent(mCtx, Act_Invitation_Friends.class);
                    gameIntent.putExtra("theatreId", posts.getQuestionId());
                    gameIntent.putExtra("theatreName", posts.getNickName());
                    gameIntent.putExtra("userName", posts.getRoleName());
                    gameIntent.putExtra("videoCover", posts.getRoleImg());
                    gameIntent.putExtra("shareType", "questionComment");
                    mCtx.startActivity(gameIntent);
                    dismiss();
                }else{
                    ToastUtil.toastShortMessage("参数不全");
                }
                break;

            case R.id.ll_click_change:
                // Reshuffles the grid from the data already loaded; no new request is made.
                recommendRandom();
                break;
            default:
                break;
        }

    }


    //分享到qq
    private void shareToQQ(String share_content, String share_coverUrl, String share_pageUrl ) {

        // A fresh SDK instance per share, bound to the application context rather than the
        // activity.
        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());

        Tencent.setIsPermissionGranted(true);
        // 分享类型
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // 标题
        params.putString("title", "VlogApp");
        // 内容
        params.putString("summary", share_content);
        // 目标Url
        params.putString("targetUrl", share_pageUrl);
        // 图片
        params.putString("imageUrl", share_coverUrl);
        params.putString("cflag", "");
        // The callbacks only log; the outcome of the share never reaches the rest of the dialog.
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
        // Dismisses as soon as the share is handed off, without waiting for any callback.
        dismiss();
    }

    //分享到qq空间
    private void shareToQQZone(String share_content, String share_coverUrl, String share_pageUrl) {

        final Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mCtx.getApplicationContext());
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "VlogApp");
        params.putString("summary", share_content);
        params.putString("targetUrl", share_pageUrl);
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add(share_coverUrl);
        // Qzone takes a list of image URLs, so the single cover is wrapped in a one-element list.
        params.putStringArrayList("imageUrl",imgUrls);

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
        dismiss();

    }

    //分享到微信
    private void shareToWeiXin(String share_content, String share_coverUrl, String share_pageUrl, String flag) {

        // Builds only the web-page message here; the thumbnail is attached in getBitmapImage
        // before sending.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = share_pageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "VlogApp"; // 标题
        msg.description = share_content; // 描述内容

        getBitmapImage(share_coverUrl, flag, msg);

    }

    private String buildTransaction(final String type) {
        // Transaction id is the type followed by the current milliseconds, e.g. "webpage" plus the
        // clock value, or the bare milliseconds when type is null.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //使用Glide异步加载图片
    public void getBitmapImage(final String imgUrl, String flag, WXMediaMessage msg) {

        // Glide's get() blocks until the image loads, so the load runs in doInBackground and the
        // send happens on the main thread in onPostExecute.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Requests a 100x100 bitmap to serve as the WeChat thumbnail.
                    Bitmap bitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                    return bitmap;
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                // A failed or interrupted load returns null, and onPostExecute still runs with
                // that null bitmap.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                msg.thumbData = WXUtil.bmpToByteArray(bitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // "weChat" sends to a chat and "friends" to moments; any other flag leaves the
                // request's default scene.
                if (flag.equals("weChat")) {
                    req.scene = SendMessageToWX.Req.WXSceneSession; //目标场景：表示发送消息到会话

                } else if (flag.equals("friends")) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline; //目标场景：表示发到朋友圈

                }
                // Uses the wxapi field set in onClick, then dismisses after the request is sent.
                wxapi.sendReq(req);
                dismiss();
            }
        }.execute();
    }

    //登录
    private void getSig(long UserId, String name, Entity_Contribution userBean, Entity_Vlog posts) {
        // Fetches an IM signature for the user, logs in with it, then sends the same invitation
        // message as sendInvitation.
        Network_IM_getSig_Request networkImGetSigRequest = new Network_IM_getSig_Request();
        networkImGetSigRequest.setUserId(UserId);

        RequestManager.getInstance().requestComDataByGet(mCtx, networkImGetSigRequest, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // 使用接口返回的签名登录IM
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogManager.i("登录失败" + i);
                        // Error 6206 is the only code that shows a toast asking the user to log in
                        // again; every other error is only logged.
                        if (6206 == i){
                            ToastUtils.toastLongMsg(mCtx,"登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                        customHelloMessage.manager = userBean.getNickName();
                        customHelloMessage.text = "这条vlog很精彩，快来加入一起合拍吧～";
                        customHelloMessage.type = "101";
                        customHelloMessage.managerHeadImg = userBean.getHeadImg();
                        customHelloMessage.serviceId = posts.getQuestionId();
                        customHelloMessage.url = posts.getCover();
                        customHelloMessage.textContent = "这条vlog很精彩，快来加入一起合拍吧～";
                        customHelloMessage.videoVerticalType = posts.getScreenType();
                        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(customHelloMessage));
                        // A ChatLayout is built off-screen only as a channel for sending the
                        // custom message to the invited user's one-to-one chat.
                        ChatLayout mLayout = new ChatLayout(mCtx);
                        mLayout.initDefault();
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                        chatInfo.setId(String.valueOf(userBean.getUserId()));
                        chatInfo.setChatName(userBean.getNickName());
                        mLayout.setChatInfo(chatInfo);
                        mLayout.sendMessage(messageInfo, false);
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //获取可邀请用户的推荐列表
    private void requestRecommendList(long ipId, long questionId) {
        Network_RecommendList networkRecommendList = new Network_RecommendList();
        networkRecommendList.setIpId(ipId);
        networkRecommendList.setQuestionId(questionId);
        RequestManager.getInstance().requestListDataByGet(mCtx, networkRecommendList, Entity_Contribution.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                // The data is serialized back to JSON and parsed as a list of contributions; a
                // null parse adds nothing.
                List<Entity_Contribution> thisMData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Contribution.class);
                if (mData == null){
                    mData = new ArrayList<>();
                }else {
                    // Clearing instead of reassigning keeps the same list object that
                    // recommendRandom reads from.
                    mData.clear();
                }
                if (thisMData != null){
                    mData.addAll(thisMData);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
    //刷新数据
    private void redrawContribution() {
        //用户列表填充
        if (mData != null && mData.size() > 0) {
            // An empty result leaves the grid with whatever it showed before.
            adapter.setData(mData);
        }
    }

    //单人发送
    private void sendInvitation(Entity_Contribution userBean, Entity_Vlog posts) {
        /* 检测当前im用户的登录态 */
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            //发送一条自定义消息
            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
            customHelloMessage.manager = userBean.getNickName();
            customHelloMessage.text = "这条vlog很精彩，快来加入一起合拍吧～";
            customHelloMessage.type = "101";
            customHelloMessage.managerHeadImg = userBean.getHeadImg();
            customHelloMessage.serviceId = posts.getQuestionId();
            customHelloMessage.url = posts.getCover();
            customHelloMessage.textContent = "这条vlog很精彩，快来加入一起合拍吧～";
            customHelloMessage.videoVerticalType = posts.getScreenType();
            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(customHelloMessage));
            ChatLayout mLayout = new ChatLayout(mCtx);
            mLayout.initDefault();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
            chatInfo.setId(String.valueOf(userBean.getUserId()));
            chatInfo.setChatName(userBean.getNickName());
            mLayout.setChatInfo(chatInfo);
            mLayout.sendMessage(messageInfo, false);
        } else {
            if (entityUser != null){
                getSig(entityUser.getUserId(),entityUser.getNickName(),userBean,posts);
            }
        }
    }

    //接口校验
    private void inviteQuestionCheck(Entity_Contribution sendUserBean, Entity_Vlog posts) {
        // Only the invited user's id goes to the check; success leads to sendInvitation, while
        // failure or timeout sends nothing and shows nothing.
        Network_InviteQuestionCheck networkInviteInvitedUserCheck = new Network_InviteQuestionCheck();
        networkInviteInvitedUserCheck.setInvitedUserId(sendUserBean.getUserId());
        RequestManager.getInstance().requestListDataByGet(mCtx, networkInviteInvitedUserCheck, Entity_Contribution.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                sendInvitation(sendUserBean,posts);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //换一批  每次生成不同的set
    private void recommendRandom() {
        // 点击一次将原来的数据干掉
        if (mDataRandom != null && mDataRandom.size() > 0){
            // Emptied in place when filled, otherwise replaced with a new list.
            mDataRandom.clear();
        }else{
            mDataRandom = new ArrayList<>();
        }
        HashSet<Integer> set = new HashSet<>();
        Random random = new Random();
        //生成随机内容
        for(int i = 0; i < 5; i++){
            if (mData != null && mData.size() > 0) {
                randomInt = random.nextInt(mData.size());
            } else {
                // With no data loaded the loop stops, and the grid is set to an empty batch.
                break;
            }
            LogManager.i("生成的randomInt=" + randomInt);
            if(!set.contains(randomInt)){
                set.add(randomInt);
                mDataRandom.add(mData.get(randomInt));
            }
        }
        set.clear();
        LogManager.i("换一批的数据 " + mDataRandom.size());
        // The grid now shows the batch; the full mData stays untouched for the next shuffle.
        adapter.setData(mDataRandom);
    }


}
