/*
 * Runs the sign-in screen, offering QQ, WeChat or phone-number login, and lets none of them start
 * until the consent checkbox is ticked. On the QQ path, the SDK login result reaches
 * QQLoginListener. That listener fetches the QQ profile and calls loginByQQOpenId, which posts the
 * openid to the backend. On the WeChat path, sendAuth starts authorization and the returned code
 * is parked in the static WX_CODE. onResumeData consumes it, and requestUserInfoForVX then
 * getWXUserInfo turn it into an openid and profile for loginByWeiXinOpenId. Both paths then run
 * getSig for IM login in parallel with modifyUserMainInfoByUnionLogin. That method stores the
 * user, records the last login method for the badge in initView, and picks where to go from
 * carryData's login type.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_LoginByTencent_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LoginByWeiXin_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_UserModifyUserOpenId_request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.AppKeyParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserName;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_PrivacyNotify;
import com.calnonor.app.ui.unity.im.thirdpush.ThirdPushTokenMgr;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.helper.GenerateTestUserSig;
import com.calnonor.app.ui.unity.im.thirdpush.utils.BrandUtil;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.vivo.push.PushClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the click listener for every login entry and the checkbox listener for consent, so
 * onClick and onCheckedChanged share the loginClick flag.
 */
public class Act_Union_Login extends Base_Activity implements AppKeyParamWarehouse, View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {

    private AppCompatImageView img_unionLogin_goBack, rl_unionLogin_QQ, rl_unionLogin_WX;
    private AppCompatTextView tx_unionLoginLast_QQ, tx_unionLoginLast_WX,
            tv_unionLogin_phone, tv_unionLogin_serviceAgreement, tv_unionLogin_statement, tv_unionLogin_version, tv_login_Strolling;
    private RelativeLayout login_rl_tips;
    /**
     * Mirrors the consent checkbox. Each of the QQ, WeChat and phone entries checks it first and,
     * while it is false, only reveals login_rl_tips.
     */
    private boolean loginClick = false;
    private CheckBox login_check_box;
    private Tencent mTencent;
    /**
     * Written by QQLoginListener once the openid is known and read later by the nested profile
     * callback, which runs after onComplete has returned.
     */
    private String tencent_Open_Id;
    private IWXAPI WX_api;
    /**
     * Holds a pending WeChat authorization code between the auth request and the next resume.
     * Because it is static and public, it outlives this instance and can be set from outside the
     * activity.
     */
    public static String WX_CODE = "";

    /**
     * Comes from the "INTENT_MODEL" extra. Its login type (10, 11, 13 or anything else) decides
     * how a returning user leaves this screen after login.
     */
    private BaseIntent_CarryData carryData;

    @Override
    protected int getLayoutId() {
        return R.layout.act_union_new_login;
    }

    @Override
    protected void getCurrentIntent() {
        // A missing extra shows a toast and calls finish(). Because there is no return, the
        // first-start check and SDK setup below still run in that case.
        carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData == null) {
            ToastUtils.toastLongMsg(getContext(), "非法唤起，已停止操作！");
            finish();
        }
        // Asks the application whether this launch is the first one, and runs initializeCheckSelf
        // only then.
        boolean firstStart = VCApplication.getInstance().isFirstStartup();
        LogManager.w("本次是否检查到为首次开机 : " + firstStart);
        if (firstStart) initializeCheckSelf();
        initUnionLogin();
    }

    private void initUnionLogin() {
        // Sets the QQ SDK's permission-granted flag before createInstance, since the QQ SDK
        // expects this flag before the instance is built.
        Tencent.setIsPermissionGranted(true);
        // Builds the QQ and WeChat SDK handles. onResumeData calls this method again, so the
        // handles are rebuilt on each resume.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        WX_api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        // 将应用的appId注册到微信
        WX_api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    protected void initView() {
        img_unionLogin_goBack = findViewById(R.id.img_unionLogin_goBack);
        rl_unionLogin_QQ = findViewById(R.id.rl_unionLogin_QQ);
        tx_unionLoginLast_QQ = findViewById(R.id.tx_unionLoginLast_QQ);
        rl_unionLogin_WX = findViewById(R.id.rl_unionLogin_WX);
        tx_unionLoginLast_WX = findViewById(R.id.tx_unionLoginLast_WX);
        tv_unionLogin_phone = findViewById(R.id.tv_unionLogin_phone);
        tv_unionLogin_serviceAgreement = findViewById(R.id.tv_unionLogin_serviceAgreement);
        tv_unionLogin_statement = findViewById(R.id.tv_unionLogin_statement);
        tv_unionLogin_version = findViewById(R.id.tv_unionLogin_version);
        login_rl_tips = findViewById(R.id.login_rl_tips);
        login_check_box = findViewById(R.id.login_check_box);
        tv_login_Strolling = findViewById(R.id.tv_login_Strolling);
        // Reads the saved user model to mark the last-used login. A lastLoginMethod of 1 shows the
        // QQ badge, 2 shows the WeChat badge, and any other value hides both. When nothing is
        // saved, the badges keep their layout defaults.
        SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (userModel != null) {    // 1 QQ登录、2 微信登录
            switch (userModel.getLastLoginMethod()) {
                case 1 -> {
                    tx_unionLoginLast_QQ.setVisibility(View.VISIBLE);
                    tx_unionLoginLast_WX.setVisibility(View.GONE);
                }
                case 2 -> {
                    tx_unionLoginLast_QQ.setVisibility(View.GONE);
                    tx_unionLoginLast_WX.setVisibility(View.VISIBLE);
                }
                default -> {
                    tx_unionLoginLast_QQ.setVisibility(View.GONE);
                    tx_unionLoginLast_WX.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initData() {
        SystemUtils systemUtils = new SystemUtils(getContext());
        // Shows the app version name from SystemUtils under the login buttons.
        tv_unionLogin_version.setText("当前版本：" + systemUtils.getAppVersionName());
    }

    @Override
    protected void initListener() {
        img_unionLogin_goBack.setOnClickListener(v -> finish());
        rl_unionLogin_QQ.setOnClickListener(this);
        rl_unionLogin_WX.setOnClickListener(this);
        tv_unionLogin_phone.setOnClickListener(this);
        tv_unionLogin_serviceAgreement.setOnClickListener(this);
        tv_unionLogin_statement.setOnClickListener(this);
        login_check_box.setOnCheckedChangeListener(this);
        tv_login_Strolling.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // The code is copied and WX_CODE is cleared before the request starts. This stops a later
        // resume, such as one caused by the toast or a dialog, from sending the same code a second
        // time.
        initUnionLogin();
        if (StringUtil.isNotBlank(WX_CODE)) {
            String code = WX_CODE;
            WX_CODE = "";
            requestUserInfoForVX(code);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == rl_unionLogin_QQ) {
            if (loginClick) {
                LogManager.e("rl_unionLogin_QQ");
                // Rebuilds the QQ instance if it was lost, so the login call below never runs on a
                // null reference.
                if (mTencent == null) {
                    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getContext());
                    LogManager.e("mTencent");

                }
                // Ends any live QQ session first, so each click asks for a fresh authorization
                // rather than reusing an old one.
                if (mTencent.isSessionValid()) {
                    mTencent.logout(getContext());
                }
                LogManager.e("rl_unionLogin_QQ mTencent.login");
                // Requests the "all" scope. The result comes back through onActivityResult, which
                // hands it to QQLoginListener.
                mTencent.login(this, "all", QQLoginListener);
            }else {
                login_rl_tips.setVisibility(View.VISIBLE);
            }
        } else if (v == rl_unionLogin_WX) {
            if (loginClick) {
                // When WeChat is not installed the click does nothing, and no message is shown.
                if (isWXAppInstalledAndSupported()) {
                    sendAuth();
                }
            }else {
                login_rl_tips.setVisibility(View.VISIBLE);
            }
        } else if (v == tv_unionLogin_phone) {
            if (loginClick) {
                // Login type 11 is passed to the phone-number screen with request code 1010. This
                // activity then finishes, so it never receives that request's result.
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setLoginType(11);
                IntentData.startNewActivityForResult(getContext(), Act_Login_New_PhoneNum.class, data, 1010);
                finish();
            }else {
                login_rl_tips.setVisibility(View.VISIBLE);
            }
        } else if (v == tv_unionLogin_serviceAgreement) {
            // The two agreement links open in the app's shared web-view helper, each with a fixed
            // page title.
            new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.example/no1.html");
        } else if (v == tv_unionLogin_statement) {
            new Unified_WebView_Util(getContext()).loadWapUrl("《隐私声明》", "http://info.example/newfile525.html");
        } else if (v == tv_login_Strolling){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the QQ SDK so that it can deliver the login outcome to
        // QQLoginListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, QQLoginListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, QQLoginListener);
            }
        }

    }

    /**
     * Handles the QQ login outcome. On success it applies the openid and access token to the SDK
     * session, then asks for the QQ profile. Error, cancel and warning are ignored, so the screen
     * simply stays open.
     */
    private final IUiListener QQLoginListener = new IUiListener() {
        @Override
        public void onComplete(Object obj) {
            LogManager.i("QQLoginListener main onComplete");
            try {
                JSONObject jsonObject = (JSONObject) obj;
                // A null result or a blank openid ends the flow silently, and no backend login is
                // attempted.
                if (jsonObject == null) {
                    return;
                }
                tencent_Open_Id = jsonObject.getString("openid");
                if (StringUtil.isBlank(tencent_Open_Id)) {
                    return;
                }
                String access_token = jsonObject.getString("access_token");
                String expires = jsonObject.getString("expires_in");
                QQToken mQQToken = mTencent.getQQToken();
                // Setting the openid and token lets the UserInfo call below be authorized as this
                // QQ user.
                mTencent.setOpenId(tencent_Open_Id);
                mTencent.setAccessToken(access_token, expires);
                UserInfo mInfo = new UserInfo(getApplicationContext(), mQQToken);
                mInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object obj) {
                        JSONObject jsonObject = (JSONObject) obj;
                        LogManager.i("QQLoginListener complete Obj = \n" + jsonObject.toString());
                        String qqNickName = null;
                        String qqHead = null;
                        // Sex codes are 10 for male, 20 for female and 30 otherwise, the same
                        // scale that mapWXSex produces for WeChat.
                        int sex = 30;
                        try {
                            qqNickName = jsonObject.getString("nickname");
                            String gender = jsonObject.getString("gender");
                            qqHead = jsonObject.getString("figureurl_qq_2");
                            switch (gender) {
                                case "男" -> sex = 10;
                                case "女" -> sex = 20;
                                default -> sex = 30;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block makes the backend login run even if parsing
                            // throws, using whatever was read before the failure. For example, a
                            // profile without "gender" keeps the nickname, sex 30 and a null
                            // avatar.
                            loginByQQOpenId(tencent_Open_Id, qqNickName, sex, qqHead);
                        }
                    }

                    // If the profile request fails or is cancelled, loginByQQOpenId is never
                    // reached, so no backend login happens.
                    @Override
                    public void onError(UiError e) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int code) {
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int code) {

        }

    };


    /**
     * Posts the QQ openid to the backend. Success needs a positive userId and a non-blank token;
     * any other response does nothing. Failure and timeout log out the QQ session so the next
     * click starts over.
     */
    private void loginByQQOpenId(String tencentOpenId, String qqNickName, int sex, String qqHead) {
        Network_LoginByTencent_Request loginByTencent_request = new Network_LoginByTencent_Request();
        loginByTencent_request.setQqOpenId(tencentOpenId);
        RequestManager.getInstance().requestComDataByPost(getContext(), loginByTencent_request, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel original, Object dataModel, String errorMessage) {
                LogManager.i("loginByQQOpenId responseJson ::: " + errorMessage);
                Network_Login_Response param = (Network_Login_Response) dataModel;
                if (param != null && param.getUserId() > 0 && StringUtil.isNotBlank(param.getToken())) {
                    LogManager.auth("login success ! ||| " + errorMessage);
                    // Starts IM sign-in without waiting for it, so the profile update and
                    // navigation below do not depend on IM success.
                    getSig(param);

                    Entity_User mainUserEntity = new Entity_User();
                    mainUserEntity.setAuthenticationId(param.getToken());
                    mainUserEntity.setUserId(param.getUserId());
                    mainUserEntity.setVipRemainDays(param.getVipRemainDays());
                    mainUserEntity.setNickName(param.getNickName());
                    mainUserEntity.setSex(param.getSex());
                    mainUserEntity.setHeadImg(param.getHeadImg());
                    // The entity is saved to the application here and saved again, with
                    // lastLoginMethod 1, in saveUserInfoInCache.
                    VCApplication.getInstance().saveUserEntity(mainUserEntity);
                    MobclickAgent.onProfileSignIn(param.getUserId() + "");
                    new UmengStatisticsTools(getContext()).sendEvents("Sign_In", null);

                    Entity_User tempModel = VCApplication.getInstance().getUserEntity();
                    if (tempModel != null && StringUtil.isNotBlank(tempModel.getAuthenticationId())) {
                        LogManager.auth("login success !  VCApplication 保存成功");
                    }

                    if (param != null && param.getUserId() > 0) {
                        saveUserInfoInCache(1, mainUserEntity);
                        // The backend nickname and avatar win whenever they are non-blank. Sex
                        // comes from the backend only when the backend nickname is non-blank.
                        // Example: backend nickname "" and avatar "a.png" give the QQ nickname,
                        // "a.png", the QQ sex, and the toast naming the chosen QQ account.
                        String nickName = qqNickName;
                        String avatar = qqHead;
                        int mSex = sex;
                        if (StringUtil.isNotBlank(param.getNickName())) {
                            nickName = param.getNickName();
                        }
                        if (StringUtil.isNotBlank(param.getHeadImg())) {
                            avatar = param.getHeadImg();
                        }
                        if (StringUtil.isBlank(param.getNickName())) {
                            ToastUtil.toastShortMessage("您所选择的QQ账号：" + qqNickName);
                        } else mSex = param.getSex();

                        // Passes login type 1 and the QQ openid, with the WeChat openid null, so
                        // only the QQ openid field is set on the request.
                        modifyUserMainInfoByUnionLogin(1
                                , param.getUserId(), nickName, avatar, mSex, tencentOpenId, null
                                , param.isNewUser());
                    } else {
                        if (mTencent != null) {
                            mTencent.logout(getContext());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel original, Object dataModel, String errorMessage) {
                if (mTencent != null) {
                    mTencent.logout(getContext());
                }
            }

            @Override
            public void onTimeOut() {
                if (mTencent != null) {
                    mTencent.logout(getContext());
                }
            }
        }, true, true);
    }

    /**
     * Creates and registers the WeChat API lazily if initUnionLogin has not yet run. The result is
     * true only when the WeChat app is installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        if (WX_api == null) {
            WX_api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
            WX_api.registerApp("YOUR_WX_APP_ID");
        }
        return WX_api != null && WX_api.isWXAppInstalled();
    }

    /**
     * Converts WeChat's sex value to the app's codes: 1 gives 10, 2 gives 20, and anything else,
     * including 0, gives 30.
     */
    static int mapWXSex(int wxSex) {
        switch (wxSex) {
            case 1: return 10;
            case 2: return 20;
            default: return 30;
        }
    }

    /**
     * Asks the WeChat app for an authorization code with the userinfo scope. The state value is
     * fixed, and this class does not check it when the code returns.
     */
    private void sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // 应用的作用域，获取个人信息
        req.scope = "snsapi_userinfo";
        // 用于保持请求和回调的状态，授权请求后原样带回给第三方
        req.state = "none";
        WX_api.sendReq(req);
    }

    /**
     * Exchanges the authorization code for an access token and openid through WeChat's OAuth
     * endpoint. OkHttp calls back on a worker thread, so toasts and the next step are posted with
     * runOnUiThread.
     */
    private void requestUserInfoForVX(String code) {
        String getTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + code +
                "&grant_type=authorization_code";
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(getTokenUrl)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.toastShortMsg(getContext(), "微信授权失败，请稍后再试~"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Reads the body on the worker thread before switching threads. string()
                    // consumes the body and closes it.
                    String res = Objects.requireNonNull(response.body()).string();
                    runOnUiThread(() -> {
                        try {
                            if (StringUtil.isNotBlank(res)) {
                                // A reply without access_token or openid makes getString return
                                // null and trim throw. The catch block turns that into the
                                // authorization-failure toast.
                                String access_token = JSON.parseObject(res).getString("access_token").trim();
                                String openid = JSON.parseObject(res).getString("openid").trim();
                                getWXUserInfo(access_token, openid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toastShortMsg(getContext(), "微信授权失败，请稍后再试~");
                        }

                    });
                } else {
                    // A non-200 reply only closes the response, so the user sees no message.
                    response.close();
                }
            }
        });
    }

    /**
     * Fetches the WeChat profile with the token and openid, then passes the openid, nickname,
     * mapped sex and avatar to loginByWeiXinOpenId on the UI thread.
     */
    private void getWXUserInfo(String access_token, String openid) {
        String getUserInfo = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(getUserInfo)
                .get()
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> ToastUtils.toastShortMsg(getContext(), "微信获取个人失败，请稍后再试~"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    String res = Objects.requireNonNull(response.body()).string();
                    LogManager.i(res);
                    runOnUiThread(() -> {
                        try {
                            if (StringUtil.isNotBlank(res)) {
                                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(res);
                                // getIntValue returns 0 when "sex" is absent, and mapWXSex turns
                                // that into 30.
                                loginByWeiXinOpenId(jsonObject.getString("openid")
                                        , jsonObject.getString("nickname")
                                        , mapWXSex(jsonObject.getIntValue("sex"))
                                        , jsonObject.getString("headimgurl"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else {
                    response.close();
                }
            }
        });
    }


    /**
     * Mirrors loginByQQOpenId for WeChat. It records login method 2, passes only the WeChat openid
     * onward, and does nothing on failure or timeout.
     */
    private void loginByWeiXinOpenId(String vxOpenId, String vxNickName, int sex, String vxHead) {
        Network_LoginByWeiXin_Request loginByWeiXin_request = new Network_LoginByWeiXin_Request();
        loginByWeiXin_request.setWxOpenId(vxOpenId);
        RequestManager.getInstance().requestComDataByPost(getContext(), loginByWeiXin_request, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel original, Object dataModel, String errorMessage) {
                LogManager.d("loginByWeiXinOpenId responseJson ::: " + errorMessage);
                Network_Login_Response param = (Network_Login_Response) dataModel;
                if (param != null && param.getUserId() > 0 && StringUtil.isNotBlank(param.getToken())) {
                    LogManager.auth("login success ! ||| " + errorMessage);
                    getSig(param);
                    Entity_User mainUserEntity = new Entity_User();
                    mainUserEntity.setAuthenticationId(param.getToken());
                    mainUserEntity.setUserId(param.getUserId());
                    mainUserEntity.setVipRemainDays(param.getVipRemainDays());
                    mainUserEntity.setNickName(param.getNickName());
                    mainUserEntity.setSex(param.getSex());
                    mainUserEntity.setHeadImg(param.getHeadImg());
                    VCApplication.getInstance().saveUserEntity(mainUserEntity);
                    MobclickAgent.onProfileSignIn(param.getUserId() + "");
                    new UmengStatisticsTools(getContext()).sendEvents("Sign_In", null);

                    Entity_User tempModel = VCApplication.getInstance().getUserEntity();
                    if (tempModel != null && StringUtil.isNotBlank(tempModel.getAuthenticationId())) {
                        LogManager.auth("login success !  VCApplication 保存成功");
                    }

                    saveUserInfoInCache(2, mainUserEntity);
                    String nickName = vxNickName;
                    String avatar = vxHead;
                    int mSex = sex;
                    if (StringUtil.isNotBlank(param.getNickName())) {
                        nickName = param.getNickName();
                    }
                    if (StringUtil.isNotBlank(param.getHeadImg())) {
                        avatar = param.getHeadImg();
                    }
                    if (StringUtil.isBlank(param.getNickName())) {
                        ToastUtil.toastShortMessage("您所选择的微信账号：" + vxNickName);
                    } else mSex = param.getSex();

                    modifyUserMainInfoByUnionLogin(2
                            , param.getUserId(), nickName, avatar, mSex, null, vxOpenId
                            , param.isNewUser());
                }
            }

            @Override
            public void onFailure(Response_JsonModel original, Object dataModel, String errorMessage) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }


    /**
     * Sends the chosen nickname, avatar, sex and any non-blank openid to the backend. It then
     * merges the reply into the stored user and leaves the screen along a route chosen by
     * isNewUser and carryData's login type. Failure or timeout logs out the QQ session. Because
     * initUnionLogin always creates mTencent, this also happens on the WeChat path.
     */
    private void modifyUserMainInfoByUnionLogin(int loginType, long userId, String userNickName, String userHeadImg, Integer gender, String tencentOpenId, String vxOpenId, boolean isNewUser) {
        Network_UserModifyUserOpenId_request modify_userOpenId_request = new Network_UserModifyUserOpenId_request();
        modify_userOpenId_request.setUserId(userId);
        modify_userOpenId_request.setNickName(userNickName);
        modify_userOpenId_request.setHeadImg(userHeadImg);
        modify_userOpenId_request.setSex(gender);
        if (StringUtil.isNotBlank(tencentOpenId)) {
            modify_userOpenId_request.setQqOpenId(tencentOpenId);
        }
        if (StringUtil.isNotBlank(vxOpenId)) {
            modify_userOpenId_request.setWxOpenId(vxOpenId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), modify_userOpenId_request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel original, Object dataModel, String errorMessage) {
                LogManager.auth("modifyUserMainInfoByUnionLogin onSuccess");
                Entity_User userModel = (Entity_User) dataModel;
                LogManager.auth("onSuccess\n" + JSON.toJSONString(userModel));
                // The reply is merged only when it has a positive userId and the application
                // already holds a user with an authentication id. The merge refreshes nickname,
                // sex, avatar and the user-name list, then saves again.
                if (userModel != null && userModel.getUserId() > 0) {
                    Entity_User oldUserEntity = VCApplication.getInstance().getUserEntity();
                    if (oldUserEntity != null && StringUtil.isNotBlank(oldUserEntity.getAuthenticationId())) {

                        oldUserEntity.setNickName(userModel.getNickName());
                        oldUserEntity.setSex(userModel.getSex());
                        oldUserEntity.setHeadImg(userModel.getHeadImg());
                        oldUserEntity.setUserNameResponseList(userModel.getUserNameResponseList());

                        saveUserInfoInCache(loginType, oldUserEntity);
                    }
                }

                // New users are sent to Act_Settings_LogUserName, with the guide flag stored,
                // whatever carryData holds.
                if (isNewUser) {
                    SharedPreferenceUtil.putBoolean("isNewUserGuideCompleted", true);
                    IntentData.startNewActivityForResult(getContext(), Act_Settings_LogUserName.class, null);
                    setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                    finish();
                } else {
                    // Returning users go by login type. Types 10 and unknown set the success
                    // result and finish. Type 11 posts a LoginEvent and finishes without a result.
                    // Type 13 finishes only after network_joinLiveRoom succeeds.
                    if (carryData != null && carryData.getLoginType() == 10) {
                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                        finish();
                    } else if (carryData != null && carryData.getLoginType() == 11) {
                        LoginEvent loginEvent = new LoginEvent();
                        loginEvent.setLogin(11);
                        EventBus.getDefault().post(loginEvent);
                        finish();
                    } else if (carryData != null && carryData.getLoginType() == 13) {
                        network_joinLiveRoom(carryData.getPiaLiveRoomId());
                    } else {
                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                        finish();
                    }
                }

                LogManager.auth("union login success, modify user info success too...\nready to finish Act_Union_Login.class return last page");
            }

            @Override
            public void onFailure(Response_JsonModel original, Object dataModel, String errorMessage) {
                if (mTencent != null) {
                    mTencent.logout(getContext());
                }
            }

            @Override
            public void onTimeOut() {
                if (mTencent != null) {
                    mTencent.logout(getContext());
                }
            }
        }, true, true);
    }

    /**
     * Saves the user to the application and to the "cc_sp_model_user" preference. The loginMethod
     * (1 for QQ, 2 for WeChat) is what initView reads back to choose the last-login badge. Both
     * read-backs only log.
     */
    private void saveUserInfoInCache(int loginMethod, Entity_User param) {
        VCApplication.getInstance().saveUserEntity(param);

        Entity_User tempModel = VCApplication.getInstance().getUserEntity();
        if (tempModel != null && StringUtil.isNotBlank(tempModel.getAuthenticationId())) {
            LogManager.auth("login success !  VCApplication 保存成功");
        }

        SP_UserModel userModel = new SP_UserModel();
        userModel.setLastLoginMethod(loginMethod);
        userModel.setAuthenticationId(param.getAuthenticationId());
        userModel.setUserId(param.getUserId());
        userModel.setVipRemainDays(param.getVipRemainDays());
        userModel.setNickName(param.getNickName());
        userModel.setHeadImg(param.getHeadImg());
        userModel.setGender(param.getSex());
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userModel);

        SP_UserModel tempSP_model = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (tempSP_model != null && StringUtil.isNotBlank(tempSP_model.getAuthenticationId())) {
            LogManager.auth("login success !  SP_UserModel 保存成功");
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.login_check_box) {
            // Ticking the box hides the tip and unlocks the login entries. Unticking only locks
            // them, and the tip stays hidden until a login entry is tapped.
            if (buttonView.isChecked()) {
                loginClick = true;
                login_rl_tips.setVisibility(View.GONE);
            } else {
                loginClick = false;
            }
        }

    }

    /**
     * Fetches an IM signature from the backend for this user and logs into TUIKit with it. The raw
     * response data is what TUIKit.login receives. The value from GenerateTestUserSig is stored
     * only in the shared UserInfo. Backend failure or timeout skips IM login silently.
     */
    private void getSig(Network_Login_Response param){
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(param.getUserId());
        Log.e("TAG", "userid "+param.getUserId() );
        RequestManager.getInstance().requestComDataByGet(Act_Union_Login.this, request
                , Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel original, Object dataModel, String errorMessage) {
                Log.e("TAG", "签名  " + original.getData());
                com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo.getInstance().setUserId(String.valueOf(param.getUserId()));
                final String mUserSign = GenerateTestUserSig.genTestUserSig(String.valueOf(original.getData()));
                com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo.getInstance().setUserSig(mUserSign);
                TUIKit.login(String.valueOf(param.getUserId()), String.valueOf(original.getData()), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int errCode, final String errMsg) {
                        Log.i("TAG", "登录失败错误码== " + errCode + "错误信息== " + errMsg);
                        // Only error code 6206 shows a toast; every other IM login error is only
                        // logged.
                        if (errCode == 6206){
                            ToastUtils.toastLongMsg(Act_Union_Login.this,"登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Marks IM auto-login and pushes the backend avatar and nickname to the IM
                        // profile.
                        com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo.getInstance().setAutoLogin(true);
                        String faceUrl = param.getHeadImg();
                        updateProfile(faceUrl,param.getNickName());
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel original, Object dataModel, String errorMessage) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true,true);
    }

    /**
     * Updates the IM self-profile. The face URL is set only when non-empty, while the nickname is
     * always set, even when null. On success the TUIKit config takes mIconUrl as given, and any
     * registered live listener is told to refresh.
     */
    private void updateProfile(final String mIconUrl,String NickName) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(mIconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(mIconUrl);
            com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo.getInstance().setAvatar(mIconUrl);
        }
        v2TIMUserFullInfo.setNickname(NickName);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mIconUrl);
                IBaseLiveListener iBaseLiveListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (iBaseLiveListener != null) {
                    iBaseLiveListener.refreshUserInfo();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Joins a live room after a type-13 login. The room id is sent only when positive, together
     * with the app's uuid. Success stores the reply's wsVersion, posts a type-13 LoginEvent
     * carrying the room and finishes. A null reply, a failure or a timeout leaves this screen
     * open.
     */
    private void network_joinLiveRoom(long piaLiveRoomId) {
        Network_JoinLiveRoom request = new Network_JoinLiveRoom();
        if (piaLiveRoomId > 0) {
            request.setPiaLiveRoomId(piaLiveRoomId);
        }
        request.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel original, Object dataModel, String errorMessage) {
                Entity_CreateLiveRoom param = (Entity_CreateLiveRoom) dataModel;
                if (param != null) {
                    SharedPreferenceUtil.putInt("piaLiveVersion", param.getWsVersion());
                    LoginEvent loginEvent = new LoginEvent();
                    loginEvent.setLogin(13);
                    loginEvent.setCreateLiveRoom(param);
                    EventBus.getDefault().post(loginEvent);
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel original, Object dataModel, String errorMessage) {
            }

            @Override
            public void onTimeOut() {
            }

        }, true, true);
    }

    /**
     * Shows the privacy dialog unless "PrivacyNotify" is already true. Accepting (which > 0)
     * creates the application, rebuilds the SDKs, sets up push tokens and registers for push.
     * Declining finishes the activity. When the dialog was already accepted, the same push setup
     * runs without it.
     */
    private void initGuideFragmentList() {
        boolean isShowPrivacyNotify = SharedPreferenceUtil.getBoolean("PrivacyNotify");
        if (!isShowPrivacyNotify) {
            new Dialog_PrivacyNotify(this, "不同意", (dialog, which, text) -> {
                if (which > 0) {

                    VCApplication.getInstance().create();
                    initUnionLogin();
                    initPushConfigAfterToken();
                    XGPushManager.registerPush(this, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            LogManager.i("TPushMainActivity注册成功，设备token为：" + data);
                            // Keeps the push device token on the application so that other code
                            // can read it after registration.
                            VCApplication.TNPS_TOKEN = "" + data;
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
                        }
                    });

                    initializeCheckSelf();
                } else {
                    finish();
                }
                return false;
            }).show();
        
        } else {
            initPushConfigAfterToken();
            XGPushManager.registerPush(this, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    LogManager.i("TPushMainActivity注册成功，设备token为：" + data);
                    VCApplication.TNPS_TOKEN = "" + data;
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    LogManager.i("TPush注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
            initializeCheckSelf();
        }
    }

    @SuppressWarnings("all")
    private void broadcastUnityResCheck() {
        // Sends the download broadcast with a JSON-encoded entity whose task type is 6499.
        DownloadEntity_Broadcast entity_broadcast = new DownloadEntity_Broadcast();
        entity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entity_broadcast));
        sendBroadcast(intent);
    }

    /**
     * Hands the vendor push token to IM. It pushes whatever token is already held, then, on Huawei
     * and vivo devices, fetches a fresh token and pushes again. Other brands only run the
     * Google-services check, and its result is dropped.
     */
    private void initPushConfigAfterToken() {
        //rom通知渠道->配置
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        if (BrandUtil.isBrandHuawei()) {
            // 华为在后台线程中获取token
            new Thread() {
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(Act_Union_Login.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(Act_Union_Login.this).getToken(appId, "HCM");
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            PushClient.getInstance(getApplicationContext()).turnOnPush(state -> {
                // The vivo registration id is read and forwarded only when turnOnPush reports
                // state 0.
                if (state == 0) {
                    String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                    ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                    ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                }
            });
        } else {
            BrandUtil.isGoogleServiceSupport();
        }
    }

    private void initializeCheckSelf() {
    }

}
