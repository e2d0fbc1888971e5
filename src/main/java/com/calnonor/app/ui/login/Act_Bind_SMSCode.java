/*
 * Runs the SMS-code screen that confirms a phone number, mainly for binding it to an account. The
 * phone number comes in through the launching intent, and a one-second countdown keeps the resend
 * button disabled until it runs out. When four digits are typed, the code is checked on the
 * server. A correct code starts two requests at once: an IM signature fetch that leads to IM login
 * and a profile update, and a request that binds the phone to the user and closes the screen with
 * a success result. The fields `timer`, `countCount` and `phoneNum` are shared by the countdown,
 * the resend request and the verification request.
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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CheckSmsCode_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_modifyUserMainIfo_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.helper.GenerateTestUserSig;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.ui.view.View_SMSCode;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号短信验证码
 */
public class Act_Bind_SMSCode extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_sms_goBack;  //返回键
    private AppCompatTextView tv_sms_phoneNumTips, tv_sms_refreshCode; //手机号提示、重新发送
    /**
     * Custom code-entry view; its change listener reports the whole typed string after each edit.
     */
    private View_SMSCode SMSCode_sms_inputCode;
    private BaseIntent_CarryData carryData;
    private Timer timer;  //定时器
    /**
     * Seconds left before resend is allowed; the countdown task lowers it once per tick and puts
     * it back to 60 when it reaches zero.
     */
    private int countCount = 60;  //默认60s按钮变灰色
    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.act_smscode;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        // Every later step depends on this model. When it is missing the screen shows a toast and
        // finishes, and `initData` and `onActivityResult` check for null so they do not throw
        // while the activity closes.
        carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData == null) {
            ToastUtils.toastLongMsg(getContext(), "非法唤起，已停止操作！");
            finish();
        }
    }

    @Override
    protected void initView() {
        //友盟埋点：进入-短信验证码页面
        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
        // Analytics event sent once each time the screen is created.
        umengStatisticsTools.sendEvents("Enter_SMS_Page", null);

        img_sms_goBack = findViewById(R.id.img_sms_goBack);
        tv_sms_phoneNumTips = findViewById(R.id.tv_sms_phoneNumTips);
        SMSCode_sms_inputCode = findViewById(R.id.SMSCode_sms_inputCode);
        tv_sms_refreshCode = findViewById(R.id.tv_sms_refreshCode);

        // Stays hidden until a full four-digit code has been entered for the first time, at which
        // point the change listener shows it.
        tv_sms_refreshCode.setVisibility(View.GONE);
        // A 100 ms delay gives the view time to lay out before the keyboard is opened on the first
        // input box.
        new Handler().postDelayed(() -> {  //显示键盘
            SystemUtils.showSoftInputFromWindow(this, SMSCode_sms_inputCode.getFirstEditText());
        }, 100);
    }

    @Override
    protected void initData() {
        if (carryData != null) {
            phoneNum = carryData.getPhoneNum();
            tv_sms_phoneNumTips.setText("短信验证码已发送至手机号：" + phoneNum);
        }
        timer = new Timer();
        dealWithTheGetVfCodeStatus();  //开始倒计时
    }

    @Override
    protected void initListener() {
        img_sms_goBack.setOnClickListener(this);
        SMSCode_sms_inputCode.setOnChangeListener((String content) -> {
            // The listener fires on every edit, so a request goes out each time the length becomes
            // exactly 4 again. A fifth digit, if the view allows one, does not trigger a check.
            if (content.length() == 4) {
                verifyVFCode(content);
                tv_sms_refreshCode.setVisibility(View.VISIBLE);
            }
        });
        tv_sms_refreshCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.img_sms_goBack) {
            // The top-left back arrow reports a failed login to the caller, matching the hardware
            // back key.
            setResult(ParamWarehouse.INTENT_ResultCode_LoginFail);
            finish();

        } else if (i == R.id.tv_sms_refreshCode) {
            getMmsCode(phoneNum);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key is handled here, not auto-repeats, and `super`
        // still runs afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {  //返回键处理
            setResult(ParamWarehouse.INTENT_ResultCode_LoginFail);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Greys out and disables the resend button, then starts a new countdown. Any earlier `Timer`
     * is cancelled first so that two tasks never lower `countCount` at the same time.
     */
    private void dealWithTheGetVfCodeStatus() {  //处理获取短信验证码按钮状态
        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.radio_AFB7C5));
        tv_sms_refreshCode.setEnabled(false);
        //关闭之前的
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        // Uses a delay of 0 and a period of 1000 ms. Trace: the first tick turns 60 into 59 and
        // shows "59s后重新发送". The 60th tick reaches 0. The 61st tick enables the button, resets the
        // counter to 60 and cancels this `TimerTask`, while the `Timer` itself stays open.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //倒计时，更改按钮状态，主线程
                runOnUiThread(() -> {
                    if (countCount <= 0) {
                        tv_sms_refreshCode.setText("重新发送");
                        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_blue));
                        tv_sms_refreshCode.setEnabled(true);
                        countCount = 60;
                        cancel();
                    } else {
                        countCount--;
                        tv_sms_refreshCode.setText(countCount + "s后重新发送");
                    }
                });
            }
        }, 0, 1000);
    }


    @Override
    protected void onDestroy() {
        // Stops further ticks so that no UI update is posted after the activity has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //绑定手机号返回结果
        if (carryData != null && carryData.getLoginType() == 10) {  //绑定手机号
            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);  //设置返回码，通知登录结果
        } else if(carryData != null && carryData.getLoginType() == 11){
            //第三方账号->登录成功
            LoginEvent loginEvent=new LoginEvent();
            // For type 11 no result code is set. Success is announced through an EventBus
            // `LoginEvent` instead.
            loginEvent.setLogin(11);
            EventBus.getDefault().post(loginEvent);
        }else {  //验证码登录
            setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
        }
        finish();

    }

    //校验验证码是否正确接口
    private void verifyVFCode(final String strSMSCode) {
        Network_CheckSmsCode_Request request = new Network_CheckSmsCode_Request();
        // Both the phone number and the code are encoded with `EncryptDecryptUtils` before they
        // are sent.
        request.setMobile(EncryptDecryptUtils.encode(phoneNum));
        request.setSmsCode(EncryptDecryptUtils.encode(strSMSCode));

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Object.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mJsonModel, Object mResponseSupport, String responseJson) {
                        // The user cache is cleared in every callback, both success and failure,
                        // before the response is looked at.
                        SharedPreferenceUtil.clearUserCache();
                        // The response data must be an integer string. 1 means the code is
                        // correct, and any other number shows a retry toast.
                        int type = Integer.parseInt(mJsonModel.getData().toString());
                        LogManager.auth("login success ! ||| " + type);
                        if (type == 1) { //正确
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            // The two calls start independent requests with no order between them.
                            // Only the phone-binding request closes the screen.
                            getSig(userEntity);
                            modifyUserMainInfoByUnionLogin(userEntity.getUserId(),phoneNum);

                        } else {
                            ToastUtil.toastLongMessage("短信验证码不正确，请重新尝试~");
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel failModel, Object mResponseSupport, String responseJson) {
                        //登录失败后清空登录token
                        SharedPreferenceUtil.clearUserCache();
                    }

                    @Override
                    public void onTimeOut() {
                        //登录失败后清空登录token
                        SharedPreferenceUtil.clearUserCache();
                    }
                }, true, true);
    }

    private void getMmsCode(final String phoneNum) {
        Network_SMSCode_Request request = new Network_SMSCode_Request();
        // Resends the code for the number from the intent. The countdown restarts only on a
        // successful response; on failure or timeout the button stays enabled.
        request.setMobile(EncryptDecryptUtils.encode(phoneNum));
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Network_Login_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mJsonModel, Object mResponseSupport, String responseJson) {
                        LogManager.d("SMS responseJson ::: " + responseJson);
                        dealWithTheGetVfCodeStatus();  //重置按钮状态
                    }

                    @Override
                    public void onFailure(Response_JsonModel failModel, Object mResponseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    //获取登录签名
    private void getSig(Entity_User theUser) {
        // Fetches the IM signature for this user through a GET request, then logs in to TUIKit
        // with it.
        Network_IM_getSig_Request mine_sGetSig_request = new Network_IM_getSig_Request();
        mine_sGetSig_request.setUserId(theUser.getUserId());
        Log.e("TAG", "userid " + theUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, mine_sGetSig_request,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object responseSupport, String responseJson) {
                        Log.e("TAG", "签名  ");
                        UserInfo.getInstance().setUserId(String.valueOf(theUser.getUserId()));
                        // The signature produced by `GenerateTestUserSig` is stored in `UserInfo`.
                        // `TUIKit.login` is given the raw response data and the user's short id,
                        // not the stored value.
                        String sig = GenerateTestUserSig.genTestUserSig(String.valueOf(model.getData()));
                        UserInfo.getInstance().setUserSig(sig);
                        TUIKit.login(String.valueOf(theUser.getUserShortId()), String.valueOf(model.getData()), new IUIKitCallBack() {
                            @Override
                            public void onError(String module, final int errCode, final String errMsg) {
                                Log.i("TAG", "登录失败错误码== " + errCode + "错误信息== " + errMsg);
                                // Only this error code leads to a toast. Every other IM login
                                // error is just logged.
                                if (errCode == 6206) {
                                    ToastUtils.toastLongMsg(Act_Bind_SMSCode.this, "登录期，请重新登录");
                                }
                            }

                            @Override
                            public void onSuccess(Object data) {
                                // Once the IM login succeeds, auto-login is turned on and the
                                // account's avatar and nickname are pushed to the IM profile.
                                UserInfo.getInstance().setAutoLogin(true);
                                String mIconUrl = theUser.getHeadImg();
                                String mNickName = theUser.getNickName();
                                updateProfile(mIconUrl, mNickName);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel failModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 更新昵称和头像
     */
    private void updateProfile(String mIconUrl, String mNickName) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // The avatar is set only when it is non-empty. The nickname is always set, even when it is
        // null.
        if (!TextUtils.isEmpty(mIconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(mIconUrl);
            UserInfo.getInstance().setAvatar(mIconUrl);
        }
        v2TIMUserFullInfo.setNickname(mNickName);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                //IM 设置头像 昵称
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mIconUrl);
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

    /**
     * Binds the phone number to the given user id on the server; this request's success callback
     * is the one that finishes the screen.
     */
    private void modifyUserMainInfoByUnionLogin(final long userId, final String phone) {
        Network_modifyUserMainIfo_Request request = new Network_modifyUserMainIfo_Request();
        request.setUserId(userId);
        request.setPhone(EncryptDecryptUtils.encode(phone));
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_User.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object mResponseSupport, String responseJson) {
                        //保存用户信息
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        // Updates the in-memory user with the encoded phone, the same form that
                        // was sent to the server.
                        userEntity.setPhone(EncryptDecryptUtils.encode(phone));
                        SP_UserModel userSpModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                        ToastUtil.toastShortMessage("手机号绑定成功");
                        // Success reports a login success to the caller and closes the screen.
                        // Failure and timeout do nothing, so the user stays on this page.
                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object mResponseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }
}
