/*
 * Runs the SMS-code step of phone login. It reads the phone number and a login type from the
 * launching intent, shows a 60-second countdown that gates resending, and submits the code once
 * four characters are typed. A valid login response is saved to the application singleton and to
 * shared preferences. Two further requests follow: one gets an IM signature, logs into TUIKit and
 * pushes the avatar and nickname, and the other fetches the profile to choose between a guide
 * screen and returning a result. The timer, countCount and carryData are shared across the timer
 * thread, the UI thread and the network callbacks.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserName;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.helper.GenerateTestUserSig;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.View_SMSCode;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so that the back icon and the resend text share one onClick, which
 * switches on the view id.
 */
public class Act_Login_SMSCode extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_sms_goBack;
    private AppCompatTextView tv_sms_phoneNumTips;
    private AppCompatTextView tv_sms_refreshCode;
    private View_SMSCode SMSCode_sms_inputCode;

    /***
     * “重新发送”文字，旁边有个倒计时，60s后重新计时
     */
    private Timer timer;
    /**
     * Seconds left in the resend countdown. It is decremented once per timer tick and set back to
     * 60 when it reaches zero, so the next countdown starts full.
     */
    private int countCount = 60;
    /***
     * 手机号码
     */
    private String phoneNum;

    /**
     * Parcel read from the "INTENT_MODEL" extra. It supplies the phone number and the login type
     * (10, 11 or anything else) that decides how a successful login is reported back.
     */
    private BaseIntent_CarryData carryData;

    @Override
    protected void getCurrentIntent() {

        Intent mIntent = getIntent();
        carryData = mIntent.getParcelableExtra("INTENT_MODEL");
        // finish() only schedules the activity to close, so the current lifecycle still continues.
        // That is why initData, onActivityResult and the profile callback each check carryData for
        // null again.
        if (carryData == null || carryData == null) {
            ToastUtils.toastLongMsg(getContext(), "非法唤起，已停止操作！");
            finish();
        }

    }

    @Override
    protected void initView() {

        new UmengStatisticsTools(this).sendEvents("Enter_SMS_Page", null);
        img_sms_goBack = (AppCompatImageView) findViewById(R.id.img_sms_goBack);
        tv_sms_phoneNumTips = (AppCompatTextView) findViewById(R.id.tv_sms_phoneNumTips);
        SMSCode_sms_inputCode = (View_SMSCode) findViewById(R.id.SMSCode_sms_inputCode);
        tv_sms_refreshCode = (AppCompatTextView) findViewById(R.id.tv_sms_refreshCode);
        // The resend control stays hidden until the first full four-character code is entered,
        // although the countdown already updates its text in the background.
        tv_sms_refreshCode.setVisibility(View.GONE);

        // The keyboard request is posted 100 ms later rather than made directly, so it runs after
        // initView has returned; it targets the first edit box of the code view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.showSoftInputFromWindow(Act_Login_SMSCode.this, SMSCode_sms_inputCode.getFirstEditText());
            }
        }, 100);

    }

    @Override
    protected void initData() {

        // phoneNum is assigned only here, so it stays null when the intent carried no data.
        if (carryData != null) {
            phoneNum = carryData.getPhoneNum();
            tv_sms_phoneNumTips.setText("短信验证码已发送至手机号：" + phoneNum);
        }

        // This Timer is replaced at once, because dealWithTheGetVfCodeStatus cancels any existing
        // timer before creating and scheduling its own.
        timer = new Timer();
        dealWithTheGetVfCodeStatus();

    }

    @Override
    protected void initListener() {

        img_sms_goBack.setOnClickListener(this);
        SMSCode_sms_inputCode.setOnChangeListener(s -> {
            // The listener fires on every change, and only a length of exactly four starts
            // verification. Each edit that brings the code back to four characters sends a new
            // login request.
            if (s.length() == 4) {
                verifyVFCode(s); // 检验验证码
                tv_sms_refreshCode.setVisibility(View.VISIBLE);
            }
        });
        tv_sms_refreshCode.setOnClickListener(this);

    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no further tick posts view updates after destruction. timer
        // may already be null after earlier cleanup, hence the check.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_smscode;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sms_goBack:
                // LoginFail tells the launching screen that the user left without logging in.
                setResult(ParamWarehouse.INTENT_ResultCode_LoginFail);
                finish();
                break;
            case R.id.tv_sms_refreshCode: // 重新发送验证码
                getMmsCode(phoneNum);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The repeat-count check means a held back key sets the result and finishes only once. The
        // event is still passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            setResult(ParamWarehouse.INTENT_ResultCode_LoginFail);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /***
     * 处理发送验证码按钮的事情----------------------------------
     */
    private void dealWithTheGetVfCodeStatus() {

        // While the countdown runs, the control is greyed out and disabled, so onClick cannot
        // trigger a resend.
        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.radio_AFB7C5));
        tv_sms_refreshCode.setEnabled(false);

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        timer = new Timer();
        // The delay is 0 and the period is 1000 ms, so the first tick runs at once. Starting from
        // 60, the first tick shows "59s后重新发送", and the 60th tick reaches 0. The 61st tick, about
        // 60 s in, re-enables the control, resets the count and cancels the task.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so every view change is moved to the
                // UI thread. The cancel() inside the lambda refers to this TimerTask, not to the
                // Timer.
                runOnUiThread(() -> {
                    if (countCount <= 0) {
                        tv_sms_refreshCode.setText("重新发送");
                        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_blue));
                        tv_sms_refreshCode.setEnabled(true);
                        countCount = 60;
                        // Cancels only this task. The Timer object stays alive until the next
                        // countdown replaces it or onDestroy cancels it.
                        cancel();
                    } else {
                        countCount--;
                        tv_sms_refreshCode.setText("" + countCount + "s后重新发送");
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Any return from a launched screen ends this activity, whatever the request and result codes.
     * Login type 11 posts a LoginEvent with login 11 and sets no result; type 10 and every other
     * type set LoginSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (carryData != null && carryData.getLoginType() == 10) {
            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
        } else if (carryData != null && carryData.getLoginType() == 11) {
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setLogin(11);
            EventBus.getDefault().post(loginEvent);
        } else {
            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
        }

        finish();
    }

    /**验证短信验证码
     */
    private void verifyVFCode(String strSMSCode) {

        // Both the phone number and the code go through EncryptDecryptUtils.encode, and the
        // password is sent empty for this code-based login.
        Network_Login_Request request = new Network_Login_Request();
        request.setMobile(EncryptDecryptUtils.encode(this.phoneNum));
        request.setPassword("");
        request.setSmsCode(EncryptDecryptUtils.encode(strSMSCode));

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseJson) {

                // User cache is cleared at the start of the success, failure and timeout callbacks
                // alike, before the response is looked at.
                SharedPreferenceUtil.clearUserCache();// 清理用户缓存中的数据

                Network_Login_Response user = (Network_Login_Response) object;
                // The response counts as a login only with a positive userId and a non-blank
                // token. Otherwise a toast is shown and nothing is saved.
                if (user != null && user.getUserId() > 0 && StringUtil.isNotBlank(user.getToken())) {

                    LogManager.auth("login success !");

                    // Starts the IM sign-in before local saving. Its callbacks read only fields of
                    // this response object.
                    getSig(user);

                    // 保存到单例中-------------------------------------------
                    Entity_User userInfo = new Entity_User();
                    // The token is stored as the authentication id on the singleton's user.
                    // getUserInfoByID later copies it from there, so this save has to come before
                    // that call.
                    userInfo.setAuthenticationId(user.getToken());
                    userInfo.setUserId(user.getUserId());
                    userInfo.setVipRemainDays(user.getVipRemainDays());
                    userInfo.setPhone(phoneNum);
                    userInfo.setNickName(user.getNickName());
                    userInfo.setSex(user.getSex());
                    userInfo.setHeadImg(user.getHeadImg());
                    VCApplication.getInstance().saveUserEntity(userInfo);

                    // Reports the sign-in to Umeng analytics under the numeric user id as a
                    // string.
                    MobclickAgent.onProfileSignIn("" + user.getUserId());
                    new UmengStatisticsTools(getContext()).sendEvents("Sign_In", null);

                    // The read-back only produces a log line, and its outcome does not affect the
                    // flow.
                    Entity_User entityTest = VCApplication.getInstance().getUserEntity();
                    if (entityTest != null && StringUtil.isNotBlank(entityTest.getAuthenticationId())) {
                        LogManager.auth("login success !  VCApplication 保存成功");
                    }
                    //--------------------------------------------------------------------

                    SP_UserModel userSpModel = new SP_UserModel();
                    userSpModel.setAuthenticationId(user.getToken());
                    userSpModel.setUserId(user.getUserId());
                    userSpModel.setVipRemainDays(user.getVipRemainDays());
                    userSpModel.setLoginName(phoneNum);
                    userSpModel.setNickName(user.getNickName());
                    userSpModel.setHeadImg(user.getHeadImg());
                    userSpModel.setGender(user.getSex());
                    // Persists under the key "cc_sp_model_user", the same key read back just below
                    // and again in getUserInfoByID.
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userSpModel);

                    SP_UserModel tempSpMode = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (tempSpMode != null && StringUtil.isNotBlank(tempSpMode.getAuthenticationId())) {
                        LogManager.auth("login success !  SP_UserModel 保存成功");
                    }

                    // Passes the server's new-user flag, which decides whether the username setup
                    // screen opens after the profile loads.
                    getUserInfoByID(user.isNewUser(), user.getUserId());

                } else {
                    ToastUtils.toastLongMsg(getContext(), "登录结果异常，请联系客服!");
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                // Failure and timeout only clear the cache and leave the screen open, so the user
                // can change the code and try again.
                SharedPreferenceUtil.clearUserCache();// 清理用户缓存中的数据
            }

            @Override
            public void onTimeOut() {
                SharedPreferenceUtil.clearUserCache();// 清理用户缓存中的数据
            }
        }, true, true);
    }

    private void getMmsCode(final String phoneNum) {
        Network_SMSCode_Request request = new Network_SMSCode_Request();
        request.setMobile(EncryptDecryptUtils.encode(phoneNum));
        // On success the response is only logged, and the countdown restarts, disabling the
        // control again. Failure and timeout change nothing, so the control stays enabled for
        // another tap.
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                LogManager.d("SMS responseJson ::: " + responseJson);
                dealWithTheGetVfCodeStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);

    }

    private void getSig(Network_Login_Response user) {

        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(user.getUserId());
        Log.e("TAG", "userid " + user.getUserId());
        // A GET request whose response data field carries the value used for the IM sign-in. The
        // three trailing flags are passed to RequestManager unchanged.
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                Log.e("TAG", "签名  ");
                UserInfo.getInstance().setUserId(String.valueOf(user.getUserId()));
                // UserInfo keeps a signature that GenerateTestUserSig derives from the returned
                // data. The TUIKit.login call below receives the returned data as a string.
                String mUserSig = GenerateTestUserSig.genTestUserSig(String.valueOf(responseJsonModel.getData()));
                UserInfo.getInstance().setUserSig(mUserSig);

                TUIKit.login(String.valueOf(user.getUserId()), String.valueOf(responseJsonModel.getData()), new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int code, String desc) {
                        Log.i("TAG", "登录失败错误码== " + code + "错误信息== " + desc);
                        // Only error code 6206 shows a toast. Every other IM login error is only
                        // logged.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(Act_Login_SMSCode.this, "登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // After IM login succeeds, auto-login is flagged and the login response's
                        // avatar and nickname are pushed to the IM profile.
                        UserInfo.getInstance().setAutoLogin(true);
                        String mIconUrl = user.getHeadImg();
                        updateProfile(mIconUrl, user.getNickName());
                    }
                });


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    private void updateProfile(String mIconUrl, String nickName) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // The face URL is set on the IM profile and in UserInfo only when it is non-empty. The
        // nickname is set whatever its value.
        if (!TextUtils.isEmpty(mIconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(mIconUrl);
            UserInfo.getInstance().setAvatar(mIconUrl);
        }
        v2TIMUserFullInfo.setNickname(nickName);

        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Runs after the IM server accepts the profile. The TUIKit general config receives
                // the URL even when it was empty.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mIconUrl);


                // A live listener may not be registered, so it is told to refresh user info only
                // when one exists.
                IBaseLiveListener listener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (listener != null) {
                    listener.refreshUserInfo();
                }

            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * 请求网络，获取用户信息
     */
    private void getUserInfoByID(boolean newUser, long userId) {
        Network_FindUserByUserId_Request request = new Network_FindUserByUserId_Request();
        request.setUserId(userId);
        // Requests the full profile by user id. Every callback below ends the activity, so this
        // request decides when the screen closes.
        RequestManager.getInstance().requestComDataByPost(getContext(),
                request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                        Entity_User responseUser = (Entity_User) object;
                        if (responseUser != null) {
                            LogManager.d("成功获取到用户信息:::" + responseUser.getUserId());
                            // 保存登录信息 ---------------------------------------------------------------------------
                            responseUser.setAuthenticationId(VCApplication.getInstance().getUserEntity().getAuthenticationId());
                            // The authentication id saved in verifyVFCode is copied onto the
                            // response before the response replaces that user. This depends on the
                            // earlier saveUserEntity having stored a user.
                            VCApplication.getInstance().saveUserEntity(responseUser);// 保存登录信息

                            SP_UserModel userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);

                            // An existing stored model gets only its userId updated, keeping the
                            // token and login name from verifyVFCode. A model is built from the
                            // response only when none was stored.
                            if (userModel != null) {
                                userModel.setUserId(responseUser.getUserId());
                            } else {
                                userModel = new SP_UserModel();
                                userModel.setAuthenticationId(responseUser.getAuthenticationId());
                                userModel.setUserId(responseUser.getUserId());
                                userModel.setNickName(responseUser.getNickName());
                                userModel.setGender(responseUser.getSex());
                                userModel.setPassword(responseUser.getLoginPwd());
                                userModel.setHeadImg(responseUser.getHeadImg());

                            }

                            SharedPreferenceUtil.saveSpModel("cc_sp_model_user", userModel);

                            // 解析姓名------------------

                            List<Entity_UserName_DB> userNameResponseList = responseUser.getUserNameResponseList();

                            if (userNameResponseList != null && userNameResponseList.size() > 0) {

                                String firstName = null;
                                String lastName = null;

                                // Scans every name entry. Type 30 fills firstName, type 40 fills
                                // lastName, and other types are ignored. A later entry of the same
                                // type overwrites an earlier one; for example, [(30,"A"),(40,"")]
                                // gives firstName "A" and lastName "".
                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                    Entity_UserName_DB model = userNameResponseList.get(i);
                                    int nameType = model.getNameType();

                                    switch (nameType) {
                                        case 30:
                                            firstName = model.getUserName();
                                            break;
                                        case 40:
                                            lastName = model.getUserName();
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                // When both names are blank, the binding guide starts with an
                                // empty carry-data parcel. The finish() below still runs
                                // afterwards.
                                if (StringUtil.isBlank(firstName) && StringUtil.isBlank(lastName)) {// 姓名还未录入
                                    BaseIntent_CarryData carryDataInfo = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getContext(), Act_Guide_UnionBinding.class, carryDataInfo);
                                } else {
                                    // This branch needs at least one name. A new user gets the
                                    // guide-completed flag saved, the username setup screen
                                    // started and LoginSuccess set as the result.
                                    if (newUser) {
                                        //引导未填写用户名用户，填写用户名
                                        SharedPreferenceUtil.putBoolean("isNewUserGuideCompleted", true);
                                        IntentData.startNewActivityForResult(getContext(), Act_Settings_LogUserName.class, null);
                                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                    } else {
                                        // Same dispatch as in onActivityResult: type 11 posts a
                                        // LoginEvent with no result set, and type 10 and every
                                        // other type set LoginSuccess.
                                        if (carryData != null && carryData.getLoginType() == 10) {
                                            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                        } else if (carryData != null && carryData.getLoginType() == 11) {
                                            LoginEvent loginEvent = new LoginEvent();
                                            loginEvent.setLogin(11);
                                            EventBus.getDefault().post(loginEvent);
                                        } else {
                                            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                        }
                                    }
                                }

                            } else {
                                // A missing or empty name list is handled like blank names and
                                // opens the binding guide.
                                BaseIntent_CarryData carryDataInfo = new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getContext(), Act_Guide_UnionBinding.class, carryDataInfo);
                            }

                        }

                        // Reached whether or not the profile came back non-null, so a null profile
                        // ends the screen with no result set here.
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseJson) {
                        // Failure and timeout close the screen without setting any result on this
                        // path, even though login data was already saved in verifyVFCode.
                        finish();
                    }

                    @Override
                    public void onTimeOut() {
                        finish();
                    }
                }, true, true);
    }
}
