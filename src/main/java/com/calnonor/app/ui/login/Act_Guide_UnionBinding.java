/*
 * Lets a user who is already signed in link a WeChat or QQ account to that user and copy the
 * linked account's nickname, avatar and sex into the local profile. For WeChat, a tap sends an
 * authorization request. When the page resumes with a non-blank WX_CODE, the code is exchanged for
 * an access token and openid, the WeChat profile is fetched, and modifyUserMainInfoByUnionLogin
 * posts it with the current user id. For QQ, SDK results that arrive in onActivityResult go to
 * QQLoginCallback, which sets the token, fetches the QQ profile and posts through the same method.
 * A successful reply is merged into the application's user entity and shared preferences and
 * closes the page.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_LoginByTencent_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UserModifyUserOpenId_request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.AppKeyParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One onClick serves all three views. It tells them apart by comparing the clicked view with the
 * stored fields.
 */
public class Act_Guide_UnionBinding extends Base_Activity implements AppKeyParamWarehouse, View.OnClickListener {
    private LinearLayout ll_unionBinding_VX;
    private LinearLayout ll_unionBinding_QQ;
    private AppCompatTextView tv_login_goToHome;

    /**  当前登录的用户信息 */
    private Entity_User loginUser;
    @Override
    protected void getCurrentIntent() {
        //初始化第三方登录
        initUnionLogin();
        loginUser = VCApplication.getInstance().getUserEntity();
        // Without a signed-in user there is no user id to bind to, so the page closes. The later
        // callbacks all read loginUser.getUserId().
        if (loginUser == null){
            finish();
        }
    }

    /** 腾讯第三方登录的OpenId */
    private String tencent_Open_Id;
    /** 腾讯第三方登录 授权对象 */
    private Tencent mTencent;

    /** 微信登录api */
    private IWXAPI WX_api;

    /**
     * This field is static, so it is shared by every instance. onResumeData treats a non-blank
     * value as a pending WeChat authorization code, starts the token exchange once, then resets it
     * to empty so a later resume does not repeat it.
     */
    public static String WX_CODE = "";

    /**  初始化第三方登录 */
    private void initUnionLogin(){
        /** QQ 第三方登录授权 */
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        /**微信登录相关注册*/
        WX_api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        WX_api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Unregisters and drops the WeChat handle. Any exception is swallowed so a failed release
     * never stops the re-initialisation that follows in onResumeData.
     */
    private void releaseUnionResource(){
        try {
            if (WX_api != null){
                WX_api.unregisterApp();
                WX_api = null;
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ll_unionBinding_VX = (LinearLayout) findViewById(R.id.ll_unionBinding_VX);
        ll_unionBinding_QQ = (LinearLayout) findViewById(R.id.ll_unionBinding_QQ);

        tv_login_goToHome = (AppCompatTextView) findViewById(R.id.tv_login_goToHome);
    }

    @Override
    protected void initListener() {
        ll_unionBinding_VX.setOnClickListener(this);
        ll_unionBinding_QQ.setOnClickListener(this);

        tv_login_goToHome.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // Both SDK handles are released and re-created on every resume, so the WeChat API is
        // freshly registered each time the page returns to the foreground.
        releaseUnionResource();
        initUnionLogin();
        //微信的第三方已经回调了
        loginUser = VCApplication.getInstance().getUserEntity();
        // The user is re-read first because the exchange started here ends in a bind request that
        // uses loginUser's id. The code is cleared right after the asynchronous exchange starts,
        // so it is sent only once.
        if (StringUtil.isNotBlank(WX_CODE)){
            requestUserInfoForVX(WX_CODE);
            WX_CODE = "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_guide_unionbinding;
    }

    /**
     * The QQ option does not call the QQ SDK login. It opens a web page, and QQ results reach this
     * activity only through onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v == ll_unionBinding_VX){
            //微信登陆
            if (isWXAppInstalledAndSupported()){
                sendAuth();
            }
        }else if (v == ll_unionBinding_QQ){
            //QQ登陆
            //跳转到一个H5

            new Unified_WebView_Util(getContext()).loadWapUrlNoTitle("QQ登录","http://web.app.example/qq");

        }else if (v == tv_login_goToHome){
            finish();
        }
    }

    /**
     * Clears the shared-preference user cache whenever this activity is destroyed, whatever path
     * led there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /** 退出的时候清除缓存  */
        SharedPreferenceUtil.clearUserCache();
    }



    /** QQ登录回调*/
    private final IUiListener QQLoginCallback = new IUiListener() {
        @Override
        public void onComplete(Object obj) {
            LogManager.i("QQLoginCallback main complete");
            try {
                // The object must carry openid, access_token and expires_in. A missing key throws
                // JSONException, which the outer catch prints, and a blank openid stops the flow
                // before any request is made.
                JSONObject jsonObject = (JSONObject) obj;
                if (jsonObject ==null){
                    return;
                }
                tencent_Open_Id = jsonObject.getString("openid");
                if (StringUtil.isBlank(tencent_Open_Id)){
                    return;
                }

                String accessToken = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");

                QQToken qqToken = mTencent.getQQToken();

                // The openid and token are stored on the Tencent instance before UserInfo is built
                // from its QQToken for the profile request.
                mTencent.setOpenId(tencent_Open_Id);
                mTencent.setAccessToken(accessToken, expires);

                UserInfo userInfo = new UserInfo(getApplicationContext(), qqToken);

                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        LogManager.i( "QQLoginCallback complete Obj = \n" + jsonObject.toString());
                        // The defaults survive a partial parse. For example, if figureurl_qq_2 is
                        // missing, nickname is already read, headImg stays null and the switch is
                        // skipped so sex stays 30, yet the finally block still sends the bind
                        // request.
                        String nickName = null;
                        // 性别：10 男，20 女，30 未知
                        int sex = 30;
                        String headImg = null;
                        try {
                            nickName = jsonObject.getString("nickname");
                            String originalSex = jsonObject.getString("gender");
                            headImg = jsonObject.getString("figureurl_qq_2");
                            // Worked mapping: a gender of 男 gives 10 and 女 gives 20. Any other
                            // string, including an empty one, leaves 30.
                            switch (originalSex) {
                                case "男":
                                    sex = 10;
                                    break;
                                case "女":
                                    sex = 20;
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }finally {
                            //修改用户信息
                            modifyUserMainInfoByUnionLogin(1,loginUser.getUserId(),nickName,headImg,sex,tencent_Open_Id,null);
                        }
                    }

                    // Profile errors, cancellation and warnings are ignored, so no bind request is
                    // sent and no message appears.
                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Authorization error, cancel and warning all leave the page unchanged with no feedback.
        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the QQ SDK with the shared callback. For request code
        // 10100 with one of three listed result codes, the data is also handed over through
        // handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQLoginCallback);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, QQLoginCallback);
            }
        }
    }

    /**
     * 根据QQ登录后获取到的OpenId 返回到服务器，告诉服务器如果有该openID已经和用户绑定过，则说明变相是登录成功
     */
    private void loginByQQOpenId(final String openId,final String nickName,final int sex,final String headImg){
        // Only the openid goes into the request, and the nickname appears only in the toast. A
        // non-null user in the reply is cached with login method 1. Failure and timeout are
        // ignored.
        ToastUtil.toastShortMessage("获取到的QQ账号昵称：" + nickName);
        Network_LoginByTencent_Request request_by_qq = new Network_LoginByTencent_Request();
        request_by_qq.setQqOpenId(openId);

        RequestManager.getInstance().requestComDataByPost(getContext(), request_by_qq, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,Object responseModel,String responseJson) {
                LogManager.i("loginByQQOpenId responseJson ::: " + responseJson);
                Entity_User entity_user = (Entity_User) responseModel;
                if (entity_user != null){
                    //与该QQ号绑定成功的
                    saveUserInfoInCache(1,entity_user);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseModel,String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true);
    }
    // IWXAPI 是第三方app和微信通信的openapi接口
    /**
     * 判断 微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        // Creates and registers the handle lazily if it was released, so the check still works
        // between release and re-initialisation.
        if (this.WX_api == null) {
            this.WX_api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
            this.WX_api.registerApp("YOUR_WX_APP_ID");
        }
        // Only installation is checked, through isWXAppInstalled.
        boolean sIsWXAppInstalledAndSupported = this.WX_api != null
                && this.WX_api.isWXAppInstalled();

        return sIsWXAppInstalledAndSupported;
    }

    private void sendAuth() {
        // Requests the snsapi_userinfo scope so the resulting token can be used for the
        // sns/userinfo call in getWXUserInfo. The returned code is later picked up from WX_CODE by
        // onResumeData.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        this.WX_api.sendReq(req);
    }

    /**
     * 用微信登录成功的Code向微信服务器获取access_token和openid
     * @param code 经过网页授权获取成功的code
     */
    private void requestUserInfoForVX(String code){
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID"+
                "&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";

        // A new OkHttpClient is built for each call. The GET goes to WeChat's OAuth token
        // endpoint.
        OkHttpClient okHttpClient = new OkHttpClient();

        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        final Call call = okHttpClient.newCall(request);
        // OkHttp delivers these callbacks off the main thread, so every toast and the follow-up
        // call are posted back with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Act_Guide_UnionBinding.this.runOnUiThread(() -> {
                    ToastUtils.toastShortMsg(getContext(),"微信授权失败，请稍后再试~");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is handled. Any other code closes the response without a toast.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // string() reads and closes the body here on the network thread, before the UI
                    // work is posted.
                    String restr = Objects.requireNonNull(response.body()).string();
                    Act_Guide_UnionBinding.this.runOnUiThread(() -> {
                        try {
                            if (StringUtil.isNotBlank(restr)) {
                                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(restr);
                                // An error reply lacks access_token, so getString returns null and
                                // trim throws. The catch turns that into the failure toast.
                                String accessToken = jsonObject.getString("access_token").trim();
                                String openid = jsonObject.getString("openid").trim();

                                getWXUserInfo(accessToken,openid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toastShortMsg(getContext(),"微信授权失败，请稍后再试~");
                        }
                    });

                } else {
                    response.close();
                }
            }
        });
    }


    /**
     * 获取微信用户信息
     */
    private void getWXUserInfo(String accessToken,String openid){
        // The token and openid come from the exchange step. The openid in this profile reply is
        // the one that gets bound.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+ accessToken+ "&openid="+ openid;

        OkHttpClient client = new OkHttpClient();

        final Request request = new Request.Builder()
                .url(url)
                .get()//默认就是GET请求，可以不写
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Act_Guide_UnionBinding.this.runOnUiThread(() -> {
                    ToastUtils.toastShortMsg(getContext(),"微信获取个人失败，请稍后再试~");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in the token step, a non-200 reply is closed with no message.
                if (response.code() == HttpURLConnection.HTTP_OK) {

                    final String restr = Objects.requireNonNull(response.body()).string();

                    LogManager.i(restr);
                    Act_Guide_UnionBinding.this.runOnUiThread(() -> {
                        try {
                            if (StringUtil.isNotBlank(restr)) {
                                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(restr);
                                //修改用户信息
                                String nickname = jsonObject.getString("nickname");
                                String headimgurl = jsonObject.getString("headimgurl");
                                // The numeric WeChat sex value is mapped by
                                // Act_Union_Login.mapWXSex before it is sent.
                                int sex = Act_Union_Login.mapWXSex(jsonObject.getIntValue("sex"));
                                String openid = jsonObject.getString("openid");

                                // WeChat passes login type 2 with its openid as the last argument
                                // and null for QQ. The QQ path passes 1 with its openid in the
                                // sixth argument.
                                modifyUserMainInfoByUnionLogin(2,loginUser.getUserId(),nickname,headimgurl,sex,null,openid);
                            }
                        } catch (Exception e) {
                            // Parse errors here are only printed. Unlike the token step, no toast
                            // is shown.
                            e.printStackTrace();
                        }
                    });

                } else {
                    response.close();
                }
            }
        });
    }

    private void modifyUserMainInfoByUnionLogin(int loginType,long userId, String userNickName, String userHeadImg, Integer gender, String qqOpenId, String wxOpenid){
        // Builds the bind request. A blank openid is left unset, so only the account being bound
        // is sent.
        Network_UserModifyUserOpenId_request userModifyNetworkModel = new Network_UserModifyUserOpenId_request();

        userModifyNetworkModel.setUserId(userId);
        userModifyNetworkModel.setNickName(userNickName);


        userModifyNetworkModel.setHeadImg(userHeadImg);
        userModifyNetworkModel.setSex(gender);

        if(StringUtil.isNotBlank(qqOpenId)){
            userModifyNetworkModel.setQqOpenId(qqOpenId);
        }

        if(StringUtil.isNotBlank(wxOpenid)){
            userModifyNetworkModel.setWxOpenId(wxOpenid);
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), userModifyNetworkModel, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,Object responseModel,String responseJson) {
                Entity_User entity_user = (Entity_User) responseModel;
                // Success requires a reply user with a positive id. For example, an id of 0 falls
                // into the else branch. On success the profile is cached before the page closes.
                if (entity_user != null && entity_user.getUserId() > 0){
                    saveUserInfoInCache(loginType,entity_user);
                    //关闭当前页面
                    finish();
                }else{
                    //登陆不成功，重新登录退出
                    if (mTencent != null){
                        // Every unsuccessful outcome, including onFailure and onTimeOut, logs out
                        // the QQ session, whichever account was being bound.
                        mTencent.logout(getContext());
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseModel,String responseJson) {
                //登陆不成功，重新登录退出
                if (mTencent != null){
                    mTencent.logout(getContext());
                }
            }

            @Override
            public void onTimeOut() {
                //登陆不成功，重新登录退出
                if (mTencent != null){
                    mTencent.logout(getContext());
                }
            }
        },true,true);
    }

    /**
     * 登录成功后把信息缓存到本地，账户唯一ID、登录的TOKEN、对象用户名、对象用户的头像、对象用户的ID
     */
    private void saveUserInfoInCache(int loginMethod,Entity_User entity_user){
        // Records a sign-in statistics event before saving anything.
        new UmengStatisticsTools(getContext()).sendEvents("Sign_In",null);
        // The application's current user entity is changed in place and saved again. Nickname,
        // sex, avatar and user-name list come from the server reply. The user id is kept from
        // loginUser, and the token is not taken from the reply.
        Entity_User entity = VCApplication.getInstance().getUserEntity();
        entity.setNickName(entity_user.getNickName());
        entity.setSex(entity_user.getSex());
        entity.setHeadImg(entity_user.getHeadImg());
        entity.setUserId(loginUser.getUserId());
        entity.setUserNameResponseList(entity_user.getUserNameResponseList());
        VCApplication.getInstance().saveUserEntity(entity);

        SP_UserModel sp_userModel = new SP_UserModel();
        // loginMethod is 1 on the QQ paths and 2 on the WeChat path.
        sp_userModel.setLastLoginMethod(loginMethod);
        sp_userModel.setAuthenticationId(entity.getToken());
        sp_userModel.setUserId(entity.getUserId());
        sp_userModel.setNickName(entity.getNickName());
        sp_userModel.setHeadImg(entity.getHeadImg());
        sp_userModel.setGender(entity.getSex());
        // Saved under a fixed key. It is read back at once only to log whether a non-blank token
        // was persisted, and a failed save is not reported to the user.
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user",sp_userModel);

        SP_UserModel spModel_again = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (spModel_again != null && StringUtil.isNotBlank(spModel_again.getAuthenticationId())){
            LogManager.auth("login success !  SP_UserModel 保存成功");
        }
    }

}
