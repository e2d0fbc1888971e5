/*
 * Exposes methods that JavaScript in a WebView calls through @JavascriptInterface to open native
 * activities, start login, or close the hosting page. Every navigation, toast and page close goes
 * through the Context given to the constructor, which is cast to Activity wherever the page must
 * close. loginByQQUnionId starts a chain of calls: a POST login with the access token, then a GET
 * for the IM signature alongside saving the user in memory and shared preferences, then an IM
 * login, and finally an IM profile update with avatar and nickname.
 */
package com.calnonor.app.ui.activity.web;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LoginByQQUnionIdAccessToken;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_Logout_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.helper.GenerateTestUserSig;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

// 自定义 JS调用 Native 函数， 被调用到的反射对象类

public class JSReflexManager implements ParamWarehouse {

    /**
     * Used to start activities, show toasts and make requests, and cast to Activity to close the
     * page, so a Context that is not an Activity fails with ClassCastException wherever finish is
     * called.
     */
    private final Context mCtx;

    public JSReflexManager(Context ctx) {
        mCtx = ctx;
    }


    /**
     * J2N Interface(Js call function in java code)
     *
     * @param goal 要跳转到的activity
     * @param paramenter 参数
     */
    @JavascriptInterface
    public void J2NInterface(String goal, String paramenter) {

        // Every exception in the body is caught and printed, including the NullPointerException
        // that a null goal raises at goal.trim(), so JavaScript never sees a failure.
        try {
            LogManager.d("J2N function be call, function goal: " + goal + " /// param: " + paramenter);
            // A goal made only of whitespace is rejected here; the trimmed value is used only for
            // this check.
            if (StringUtil.isBlank(goal.trim())) {
                LogManager.e("J2N be call, goal error!");
                return;
            }

            // Every space is removed, not just the ends, so " Act Foo " becomes "ActFoo";
            // replaceAll with a single space matches only space characters, not tabs.
            String newActName = goal;
            if (newActName.contains(" ")) {
                newActName = newActName.replaceAll(" ", "");
            }

            Class goalClass = null;
            try {
                // Act_Union_Login is mapped directly because it lives in another package; any
                // other name is resolved under com.calnonor.app.ui.activity, so "MyPage" loads
                // com.calnonor.app.ui.activity.MyPage, and an unknown name logs and returns.
                goalClass = "Act_Union_Login".equals(newActName) ? Act_Union_Login.class : Class.forName("com.calnonor.app.ui.activity." + newActName);
            } catch (ClassNotFoundException e) {
                LogManager.e("J2N be call, goal error!" + "\n" + e.getMessage());
                return;
            }

            if (goalClass == null) {
                return;
            }

            // Only a result of 1 from judgeJsonFormat leads to parsing, and only that parse
            // decides below whether the web page closes.
            int judgeResult = StringUtil.judgeJsonFormat(paramenter);

            Object_GoalWeb goalWeb = null;
            if (judgeResult == 1) {
                goalWeb = JSON.parseObject(paramenter, Object_GoalWeb.class);
            }

            LogManager.i(goalClass.toString());
            // A login goal opens the login screen only for a user who is not logged in; a
            // logged-in user gets nothing started and no message.
            if (Act_Union_Login.class.equals(goalClass)) {
                //判断是否登录
                if (!VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setNeedCompleteData(true);
                    // Login is started for a result here, while every other goal below is started
                    // without one.
                    IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, carryData);
                }
            } else {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setNeedCompleteData(true);
                // Any resolved class other than login is started with needCompleteData set to
                // true.
                IntentData.startNewActivity(mCtx, goalClass, carryData);
            }


            // The hosting page closes only when the parameter parsed into a goal object; this
            // happens even if the login branch started nothing because the user was already logged
            // in.
            if (goalWeb != null) {
                ((Activity) mCtx).finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens login for a result when logged out; otherwise only shows a short "already logged in"
     * toast, and the page stays open in both cases.
     */
    @JavascriptInterface
    public void toLogin() {
        //判断是否登录
        if (!VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setNeedCompleteData(true);
            IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, carryData);
        } else {
            ToastUtils.toastShortMsg(mCtx, "您已登录！");
        }
    }

    /**
     * Closes the hosting page; the cast requires the constructor's Context to be an Activity.
     */
    @JavascriptInterface
    public void finishCurWebView() {
        ((Activity) mCtx).finish();
    }

    /**
     * Unlike toLogin, login is started without a result and the page closes in both branches,
     * right after the login screen opens or the toast is shown.
     */
    @JavascriptInterface
    public void closeAndToLogin() {
        if (!VCApplication.getInstance().isHasLogin()) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setNeedCompleteData(true);
            IntentData.startNewActivity(mCtx, Act_Union_Login.class, carryData);
        } else {
            ToastUtils.toastShortMsg(mCtx, "您已登录！");
        }
        ((Activity) mCtx).finish();
    }

    /**
     * Acts only when logged out, showing a toast and opening login; when logged in nothing
     * happens, and the page stays open in either case.
     */
    @JavascriptInterface
    public void closeAndToLogManager(String wxiconurl, String wxurl, String wxtitle, String wxtransaction) {
        if (!VCApplication.getInstance().isHasLogin()) {
            ToastUtils.toastShortMsg(mCtx, "您未登录，请登录！");
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setNeedCompleteData(true);
            IntentData.startNewActivity(mCtx, Act_Union_Login.class, carryData);
        }
    }

    /**
     * Hands the token straight to loginByQQOpenId, which does the network login and all later
     * steps.
     */
    @JavascriptInterface
    public void loginByQQUnionId(String accessToken) {
        LogManager.i("loginByQQUnionId called");
        loginByQQOpenId(accessToken);
    }

    /**
     * Opens the home activity on tab index 0, then closes this page.
     */
    @JavascriptInterface
    public void closeAndToNewHomepage() {
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setMainTab_Goal(0);
        IntentData.startNewActivity(mCtx, Main_Home_Activity.class, carryData);
        ((Activity) mCtx).finish();
    }

    @JavascriptInterface
    public void logoutCurAccount() {
    }

    @JavascriptInterface
    public void logoutClearLoginInfo() {
        LogManager.i("Logout current ID and clear local info");
    }

    /**
     * The status is only logged; the page closes whatever the payment result.
     */
    @JavascriptInterface
    public void paymentCompleted(int status) {
        LogManager.i("支付结果：" + status);
        ((Activity) mCtx).finish();
    }

    /**
     * On success it clears the application's login state, the user cache and the theatre/video
     * cache, then closes the page; failure and timeout change nothing.
     */
    private void startHttpSignOut() {
        Network_Logout_Request request = new Network_Logout_Request();

        RequestManager.getInstance().requestComDataByPost(mCtx, request, BaseHttpResponseEntity.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                        VCApplication.getInstance().signOutCurID();
                        SharedPreferenceUtil.clearUserCache();
                        SharedPreferenceUtil.clearTheatreAndVideoCacheData();

                        ((Activity) mCtx).finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }


    /**
     * The request is made with CrashReport.getContext() rather than mCtx; failure and timeout
     * callbacks are empty, so a failed login gives no feedback.
     */
    private void loginByQQOpenId(final String accessToken) {
        Network_LoginByQQUnionIdAccessToken request = new Network_LoginByQQUnionIdAccessToken();

        request.setAccessToken(accessToken);

        RequestManager.getInstance().requestComDataByPost(CrashReport.getContext(), request, Network_Login_Response.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                        LogManager.i("loginByQQOpenId response received");

                        Network_Login_Response tempData = (Network_Login_Response) baseResponse;

                        // A login counts as successful only with a non-null response, a user id
                        // above zero and a non-blank token; anything else ends silently.
                        if (tempData != null && tempData.getUserId() > 0 && StringUtil.isNotBlank(tempData.getToken())) {
                            LogManager.auth("login success ! ||| userId " + tempData.getUserId());
                            // The signature request is asynchronous and only reads tempData, so it
                            // runs while the user is being saved below.
                            getSig(tempData);

                            // The server token becomes the authenticationId, which the save checks
                            // below test to confirm storage.
                            Entity_User tempUser = new Entity_User();
                            tempUser.setAuthenticationId(tempData.getToken());
                            tempUser.setUserId(tempData.getUserId());
                            tempUser.setVipRemainDays(tempData.getVipRemainDays());
                            tempUser.setNickName(tempData.getNickName());
                            tempUser.setSex(tempData.getSex());
                            tempUser.setHeadImg(tempData.getHeadImg());

                            // 保存数据
                            VCApplication.getInstance().saveUserEntity(tempUser);

                            //测试  记录看是否存入
                            Entity_User tempTestUser = VCApplication.getInstance().getUserEntity();
                            if (tempTestUser != null && StringUtil.isNotBlank(tempTestUser.getAuthenticationId())) {
                                LogManager.auth("login success !  VCApplication 保存成功");
                            }

                            if (tempData != null && tempData.getUserId() > 0) {

                                // Passes 1 as the login type, which is stored as the last login
                                // method in the preference model.
                                saveUserInfoInCache(1, tempUser);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * Saves the user in memory, registers the user id with Umeng profile sign-in and a "Sign_In"
     * event, then persists an SP_UserModel to shared preferences and reads it back only to log
     * whether the save worked.
     */
    private void saveUserInfoInCache(int loginType, Entity_User tempUser) {
        // 保存数据到内存
        VCApplication.getInstance().saveUserEntity(tempUser);

        // Appending an empty string turns the numeric user id into the String the analytics call
        // takes.
        MobclickAgent.onProfileSignIn(tempUser.getUserId() + "");

        UmengStatisticsTools myUmengStatisticsTools = new UmengStatisticsTools(CrashReport.getContext());
        myUmengStatisticsTools.sendEvents("Sign_In", null);

        Entity_User tempTestUser = VCApplication.getInstance().getUserEntity();
        if (tempTestUser != null && StringUtil.isNotBlank(tempTestUser.getAuthenticationId())) {
            LogManager.auth("login success !  VCApplication 保存成功");
        }

        // 保存用户数据到本地

        SP_UserModel userModel = new SP_UserModel();

        userModel.setLastLoginMethod(loginType);
        userModel.setAuthenticationId(tempUser.getAuthenticationId());
        userModel.setUserId(tempUser.getUserId());
        userModel.setVipRemainDays(tempUser.getVipRemainDays());
        userModel.setNickName(tempUser.getNickName());
        userModel.setHeadImg(tempUser.getHeadImg());
        // The entity's sex field is stored under the model's gender field.
        userModel.setGender(tempUser.getSex());

        // Stored under this key; the read-back just below uses the same key and class.
        SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userModel);

        //测试  记录看是否存入
        SP_UserModel tempTestSPModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (tempTestSPModel != null && StringUtil.isNotBlank(tempTestSPModel.getAuthenticationId())) {
            LogManager.auth("login success !  SP_UserModel 保存成功");
        }

    }

    /**
     * Fetches the IM signature for the user id; the response's data field is then used as the
     * signature string.
     */
    private void getSig(Network_Login_Response tempData) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();

        request.setUserId(tempData.getUserId());
        Log.e("TAG", "userid " + tempData.getUserId());
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                        Log.e("TAG", "签名  received");
                        UserInfo.getInstance().setUserId(String.valueOf(tempData.getUserId()));
                        // UserInfo keeps the value derived by genTestUserSig from the data string,
                        // while TUIKit.login below is given the raw data string itself.
                        String sign = GenerateTestUserSig.genTestUserSig(String.valueOf(jsonObject.getData()));
                        UserInfo.getInstance().setUserSig(sign);
                        TUIKit.login(String.valueOf(tempData.getUserId()), String.valueOf(jsonObject.getData()), new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int code, final String desc) {
                                Log.i("TAG", "登录失败错误码== " + code + "错误信息== " + desc);
                                // Error code 6206 is the only one that shows a long toast asking
                                // the user to log in again; other errors are only logged.
                                if (code == 6206) {
                                    ToastUtils.toastLongMsg(mCtx, "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // Auto login is enabled only once the IM login has succeeded, and
                                // the profile update starts only after it.
                                UserInfo.getInstance().setAutoLogin(true);
                                String iconUrl = tempData.getHeadImg();
                                updateProfile(iconUrl, tempData.getNickName());

                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonObject, Object baseResponse, String jsonString) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * The avatar is set on the IM profile and in UserInfo only when the URL is non-empty, while
     * the nickname is always set, even when null.
     */
    private void updateProfile(final String mIconUrl, String nickName) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(mIconUrl)) {
            info.setFaceUrl(mIconUrl);
            UserInfo.getInstance().setAvatar(mIconUrl);
        }
        info.setNickname(nickName);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

                // Runs only after the server accepts the profile, and stores mIconUrl in the
                // TUIKit config even when it was empty and not sent.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mIconUrl);
                // A listener may not be registered, so the refresh is skipped when none is
                // present; errors from setSelfInfo are ignored.
                IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (baseCallListener != null) {
                    baseCallListener.refreshUserInfo();
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


}
