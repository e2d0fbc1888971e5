/*
 * A phone-number login screen. The user types an 11-digit number and ticks the agreement box, then
 * requests an SMS code, which starts a 60-second countdown on the request button. Logging in with
 * the code clears the cached user, then saves the returned user to VCApplication and to shared
 * preferences under "cc_sp_model_user". It also starts the IM signature fetch and TUIKit login,
 * then fetches the full profile to choose between the binding page, the name setup page, or
 * returning a result. The fields carryData, timer, countCount, loginClick and isGiveUpLogin are
 * shared between the click handlers and these network callbacks.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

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
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginCarrier;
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
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatEvent;

import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.im.thirdpush.utils.UserInfo;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录
 */
public class Act_Login_New_PhoneNum extends Base_Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_login;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the "INTENT_MODEL" parcelable into carryData. Its login type is read later in
        // getMmsCode and getUserInfoByID, and carryData stays null when the extra is absent.
        if (getIntent() != null) {
            carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        }
    }

    // back key pressed once; a second press within 2s gives up the login
    private boolean isGiveUpLogin = false;
    /**
     * Turns the double-back window off again: onKeyDown posts a delayed empty message 2000 ms
     * after the first back press, and this callback clears isGiveUpLogin when it arrives.
     * Returning false tells the Handler the callback did not consume the message.
     */
    private final Handler mHandler = new Handler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    isGiveUpLogin = false;
                    return false;
                }
            });


    // bottom statement, it must be checked before an SMS code can be requested
    private CheckBox login_check_box;
    private AppCompatTextView tv_Strolling;
    /**
     * Holds the stored user model loaded in initData. Only its login name is used, to prefill the
     * phone box.
     */
    private SP_UserModel localUserModel;
    private EditText edit_login_phoneNum, edit_login_phoneSMSCode;
    private AppCompatImageView img_loginBg_goBack, img_login_phoneClear, img_loginClick;
    private AppCompatTextView tv_login_requestSMS, tv_login_statement, tv_login_agreement, tv_login_version;

    /**
     * Binds every view used by the click handlers, creates the countdown timer and asks for the
     * soft keyboard on the phone box. Runs before initListener, which assumes these fields are
     * already set.
     */
    @Override
    protected void initView() {
        // statistics
        new UmengStatisticsTools(Act_Login_New_PhoneNum.this).sendEvents("Enter_Phone_Page", null);
        img_loginBg_goBack = findViewById(R.id.img_loginBg_goBack);
        edit_login_phoneNum = findViewById(R.id.edit_login_phoneNum);
        img_login_phoneClear = findViewById(R.id.img_login_phoneClear);
        tv_login_requestSMS = findViewById(R.id.tv_login_requestSMS);
        // privacy statement and service agreement links
        tv_login_agreement = findViewById(R.id.tv_login_serviceAgreement);
        tv_login_statement = findViewById(R.id.tv_login_statement);
        tv_login_version = findViewById(R.id.tv_login_version);
        // agreement check state
        login_check_box = findViewById(R.id.login_check_box);
        // login
        img_loginClick = findViewById(R.id.img_loginClick);
        // SMS verification code input
        edit_login_phoneSMSCode = findViewById(R.id.edit_login_phoneSMSCode);
        // take a walk
        tv_Strolling = findViewById(R.id.tv_Strolling);
        // Starts disabled; only the text watcher or onResumeData turns it on, once the phone box
        // holds exactly 11 characters.
        tv_login_requestSMS.setEnabled(false);

        // this timer drives the countdown after a verification code is requested
        timer = new Timer();

        // The keyboard request is posted with a 100 ms delay instead of being made directly while
        // views are still being bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtils.showSoftInputFromWindow(Act_Login_New_PhoneNum.this, edit_login_phoneNum);
            }
        }, 100);
    }

    /**
     * Routes all clickable views to onClick and the agreement box to onCheckedChanged. The text
     * watcher keeps the SMS button's enabled state and color in step with the phone box.
     */
    @Override
    protected void initListener() {
        img_loginBg_goBack.setOnClickListener(this);
        img_loginClick.setOnClickListener(this);
        login_check_box.setOnCheckedChangeListener(this);
        // monitor changes in the phone number and update the UI
        edit_login_phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // controls the UI according to the change of content
                String userPhoneNum = edit_login_phoneNum.getText().toString();
                // Only the length is checked here. For example, "1380013800" (10 characters) keeps
                // the button disabled, while any 11 characters enable it. The stricter
                // StringUtil.isLegalPhoneNum check happens only when the button is tapped.
                if (StringUtil.isBlank(userPhoneNum)) {
                    // the text color
                    tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                    tv_login_requestSMS.setEnabled(false);
                } else {
                    if (userPhoneNum.length() != 11) {
                        // the text color
                        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                        tv_login_requestSMS.setEnabled(false);
                    } else {
                        // the text color
                        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                        tv_login_requestSMS.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // clears the phone number box
        img_login_phoneClear.setOnClickListener(this);
        // request an SMS verification code
        tv_login_requestSMS.setOnClickListener(this);
        // service agreement
        tv_login_agreement.setOnClickListener(this);
        // privacy statement
        tv_login_statement.setOnClickListener(this);
        // 随便走走
        tv_Strolling.setOnClickListener(this);
    }

    /**
     * Reapplies the same blank and 11-character rule used by the text watcher, so the button state
     * matches the box whenever the page resumes.
     */
    @Override
    protected void onResumeData() {
        // initializes the ui state
        String userPhoneNum = edit_login_phoneNum.getText().toString();
        if (StringUtil.isBlank(userPhoneNum)) {
            // the text color
            tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
            tv_login_requestSMS.setEnabled(false);
        } else {
            if (userPhoneNum.length() != 11) {
                // the text color
                tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.default_color_white));
                tv_login_requestSMS.setEnabled(false);
            } else {
                // the text color
                tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                tv_login_requestSMS.setEnabled(true);
            }
        }
    }

    @Override
    protected void initData() {
        // 1. read the data inside the current sp
        localUserModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
        if (localUserModel != null) {
            // the login name is the user's phone number
            String loginName = localUserModel.getLoginName();
            // set the user account in the box directly ~
            edit_login_phoneNum.setText(loginName);
        } else {
            LogManager.d("未能查询到本地存储的用户数据");
        }
        // show the version number
        String appVersionName = new SystemUtils(this).getAppVersionName();
        // Shows the installed app version name from SystemUtils next to a fixed label.
        tv_login_version.setText("当前版本：" + appVersionName);
        edit_login_phoneNum.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Cancelling the timer here stops countdown ticks from posting UI updates after the activity
     * is gone.
     */
    @Override
    protected void onDestroy() {
        // stop the countdown timer and its thread
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * carryData comes from the launching intent. modelIntentData is rebuilt after each successful
     * SMS request with the copied login type and the phone number.
     */
    private BaseIntent_CarryData carryData;
    private BaseIntent_CarryData modelIntentData;

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Ids not listed are ignored.
        switch (v.getId()) {
            // return current page
            case R.id.img_loginBg_goBack:
                // The back arrow returns INTENT_ResultCode_GiveUp to the caller, the same code the
                // second back-key press sends.
                setResult(ParamWarehouse.INTENT_ResultCode_GiveUp);
                finish();
                break;

            case R.id.img_loginClick:
                // A blank code box makes the login tap do nothing. The phone number itself is not
                // revalidated here; verifyVFCode reads the box as it stands.
                if (StringUtil.isNotBlank(edit_login_phoneSMSCode.getText().toString())) {
                    // check the verification code and log in
                    verifyVFCode(edit_login_phoneSMSCode.getText().toString());
                }
                break;
            // clear the box
            case R.id.img_login_phoneClear:
                edit_login_phoneNum.setText("");
                break;

            case R.id.tv_Strolling:
                // Closes without calling setResult, so the caller receives the default canceled
                // result rather than a give-up or success code.
                finish();
                break;

            // get the SMS verification code
            case R.id.tv_login_requestSMS:
                // the agreement has to be checked first
                if (loginClick) {
                    // phone number rule verification
                    String textPhoneNum = edit_login_phoneNum.getText().toString();
                    if (StringUtil.isBlank(textPhoneNum)) {
                        ToastUtils.toastLongMsg(getContext(), "请输入您的手机号码~");
                        // Clearing the box fires the text watcher, which disables the SMS button
                        // again.
                        edit_login_phoneNum.setText("");
                    } else {
                        // check if it's a legal phone number
                        boolean legalPhoneNum = StringUtil.isLegalPhoneNum(textPhoneNum);
                        if (legalPhoneNum) {
                            // send the request; on success the control shows the countdown state
                            getMmsCode(textPhoneNum);
                            new UmengStatisticsTools(getContext()).sendEvents("Send_SMS", null);
                        } else {
                            ToastUtils.toastLongMsg(getContext(), "请输入正确的手机号后再次尝试~");
                            edit_login_phoneNum.setText("");
                        }
                    }
                } else {
                    ToastUtil.toastLongMessage("您需要勾选同意才可以登录哦");
                }
                break;
            // visit the service agreement
            case R.id.tv_login_serviceAgreement:
                // Opens the agreement page in the shared web view helper with its title. The
                // privacy case below does the same with its own page.
                new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.app.example/no1.html");
                break;

            case R.id.tv_login_statement:
                new Unified_WebView_Util(getContext()).loadWapUrl("《隐私声明》", "http://info.app.example/newfile525.html");
                break;
        }
    }

    /**
     * Back is not passed to super, so its default handling is replaced by a two-press rule. The
     * first press sets isGiveUpLogin, shows a toast and schedules the reset 2000 ms later. A
     * second press inside that window returns INTENT_ResultCode_GiveUp and finishes. Other keys go
     * to super as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // guard against an accidental back press
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isGiveUpLogin) {
                // a second press within 2s gives up the login
                isGiveUpLogin = true;
                Toast.makeText(getApplicationContext(), "再次点击放弃此次登陆", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                setResult(ParamWarehouse.INTENT_ResultCode_GiveUp);
                finish();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Replaced on every successful SMS request and cancelled in onDestroy. It is null only after
     * onDestroy.
     */
    private Timer timer;

    /**
     * Get the SMS verification code
     *
     * @param textPhoneNum mobile number
     */
    private void getMmsCode(final String textPhoneNum) {
        // The number is encoded with EncryptDecryptUtils.encode before sending, and the response
        // is parsed as Network_Login_Response. Only onSuccess acts: failure and timeout leave the
        // button enabled and no countdown starts, so the user can tap again.
        Network_SMSCode_Request smsCodeRequest = new Network_SMSCode_Request();
        smsCodeRequest.setMobile(EncryptDecryptUtils.encode(textPhoneNum));
        RequestManager.getInstance().requestComDataByPost(getContext(), smsCodeRequest, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.d("SMS responseJson ::: " + responseJson);
                modelIntentData = new BaseIntent_CarryData();
                // Both branches copy carryData's login type unchanged; the else branch only logs
                // it first. When carryData is null, modelIntentData keeps BaseIntent_CarryData's
                // default login type.
                if (carryData != null) {
                    if (carryData.getLoginType() == 10) {
                        modelIntentData.setLoginType(10);
                    } else {
                        LogManager.i("登录状态码  " + carryData.getLoginType());
                        modelIntentData.setLoginType(carryData.getLoginType());
                    }
                }
                modelIntentData.setPhoneNum(textPhoneNum);
                // Starts the countdown only after the server accepted the request.
                dealWithTheGetVfCodeStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    // countdown in seconds shown on tv_login_requestSMS
    private int countCount = 60;

    /**
     * Locks the button, labels it as sent and restarts the countdown on a fresh Timer. Any earlier
     * timer is cancelled and purged first, so only one task updates the button. The task runs
     * every 1000 ms starting at once, and hops to the UI thread because Timer tasks run on the
     * timer's own thread.
     */
    private void dealWithTheGetVfCodeStatus() {
        // the code was sent, now update the UI status
        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.radio_AFB7C5));
        tv_login_requestSMS.setEnabled(false);
        tv_login_requestSMS.setText("已发送");
        // stop a previous countdown
        if (timer != null) {
            timer.cancel();// stop the counter task
            timer.purge();// remove cancelled tasks
            timer = null;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Trace: the tick at 0 s moves 60 to 59, and the tick at 59 s moves 1 to 0 and
                    // shows 0. The tick at 60 s finds 0, re-enables the button with the resend
                    // text and resets the count to 60.
                    if (countCount <= 0) {
                        tv_login_requestSMS.setText("重新发送");
                        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(), R.color.alivc_common_font_gray_333333));
                        tv_login_requestSMS.setEnabled(true);
                        countCount = 60;
                        // Inside the lambda, this is the enclosing TimerTask, so only this task is
                        // cancelled. The Timer object stays alive until the next request or
                        // onDestroy.
                        this.cancel();
                    } else {
                        countCount--;
                        tv_login_requestSMS.setText("" + countCount + "" + "s后重新发送");
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only INTENT_ResultCode_LoginSuccess from a page started for result is handled; any other
        // result leaves this page open. On success it runs the LoginCarrier passed in this page's
        // own intent, forwards the same code to the caller, posts a WechatEvent with value 1 and
        // finishes.
        if (resultCode == ParamWarehouse.INTENT_ResultCode_LoginSuccess) {
            // passed on when other pages return
            LoginCarrier loginCarrier = getIntent().getParcelableExtra("API.loginInterceptorInvoker");
            if (loginCarrier != null) {
                loginCarrier.invoke(this);
            }
            // finish
            setResult(resultCode);
            WechatEvent event = new WechatEvent();
            event.setWeChat(1);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    /**
     * False until the checkbox is toggled, so a fresh page refuses SMS requests until the
     * agreement is ticked.
     */
    private boolean loginClick;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the agreement checkbox is registered, so only its id needs handling.
        switch (buttonView.getId()) {
            case R.id.login_check_box:
                loginClick = buttonView.isChecked();
                break;
        }
    }

    /**
     * Log in with the SMS verification code
     *
     * @param strSMSCode SMS verification code
     */
    private void verifyVFCode(String strSMSCode) {
        // Sends the encoded phone box text and encoded SMS code with an empty password. The cached
        // user is cleared on every outcome: at the start of success, on failure and on timeout. So
        // a failed attempt leaves no previous session behind.
        Network_Login_Request loginRequest = new Network_Login_Request();
        loginRequest.setMobile(EncryptDecryptUtils.encode(edit_login_phoneNum.getText().toString()));
        loginRequest.setPassword("");
        loginRequest.setSmsCode(EncryptDecryptUtils.encode(strSMSCode));
        RequestManager.getInstance().requestComDataByPost(getContext(), loginRequest, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // ⚠️⚠️⚠️ clear all local user caches, SharedPreferences and user entity classes
                SharedPreferenceUtil.clearUserCache();
                Network_Login_Response model = (Network_Login_Response) responseSupport;
                // A response counts as a login only with a userId above 0 and a non-blank token;
                // anything else, including a null model, just shows a toast.
                if (model != null && model.getUserId() > 0 && StringUtil.isNotBlank(model.getToken())) {
                    LogManager.auth("login success ! ||| userId " + model.getUserId());
                    // The IM signature fetch runs asynchronously alongside the rest of this
                    // method; its outcome does not affect the app login below.
                    getSig(model);
                    // ⚠️⚠️⚠️ after logging in, save the user data to the entity class
                    Entity_User user = new Entity_User();
                    user.setAuthenticationId(model.getToken());
                    user.setUserId(model.getUserId());
                    user.setVipRemainDays(model.getVipRemainDays());
                    user.setPhone(edit_login_phoneNum.getText().toString());
                    user.setNickName(model.getNickName());
                    user.setSex(model.getSex());
                    user.setHeadImg(model.getHeadImg());
                    // The in-memory entity is saved before getUserInfoByID runs, because that
                    // method reads its authentication id back from it.
                    VCApplication.getInstance().saveUserEntity(user);
                    MobclickAgent.onProfileSignIn("" + model.getUserId());
                    new UmengStatisticsTools(getContext()).sendEvents("Sign_In", null);
                    // check whether it was saved
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                        LogManager.auth("login success ! " + " VCApplication 保存成功");
                    }
                    // ⚠️⚠️⚠️ then store it through the SP tool class for the next launch
                    SP_UserModel spUserModel = new SP_UserModel();
                    spUserModel.setAuthenticationId(model.getToken());
                    spUserModel.setUserId(model.getUserId());
                    spUserModel.setVipRemainDays(model.getVipRemainDays());
                    spUserModel.setLoginName(edit_login_phoneNum.getText().toString());
                    spUserModel.setNickName(model.getNickName());
                    spUserModel.setHeadImg(model.getHeadImg());
                    spUserModel.setGender(model.getSex());
                    // The login name stored here is the phone box text that initData uses to
                    // prefill the box on the next visit.
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", spUserModel);
                    // check whether it was saved
                    SP_UserModel checkSPModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    if (checkSPModel != null && StringUtil.isNotBlank(checkSPModel.getAuthenticationId())) {
                        LogManager.auth("login success ! " + " SP_UserModel 保存成功");
                    }
                    // ⚠️⚠️⚠️ Then fetch the user information and cache it
                    getUserInfoByID(model.isNewUser(), model.getUserId());
                } else {
                    ToastUtils.toastLongMsg(getContext(), "登录结果异常，请联系客服!");
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // ⚠️⚠️⚠️ clear all local user caches, SharedPreferences and user entity classes
                SharedPreferenceUtil.clearUserCache();
            }

            @Override
            public void onTimeOut() {
                // ⚠️⚠️⚠️ clear all local user caches, SharedPreferences and user entity classes
                SharedPreferenceUtil.clearUserCache();
            }
        }, true, true);
    }


    /**
     * Fetches the IM signature for the logged-in user with a GET request. On success the userId
     * and the stringified response data are stored in UserInfo and passed to TUIKit.login. When
     * the IM login succeeds, auto-login is enabled and the profile is pushed with the login
     * response's head image and nickname. Sig request failure and timeout are silent.
     */
    private void getSig(Network_Login_Response response) {
        Network_IM_getSig_Request sigRequest = new Network_IM_getSig_Request();
        sigRequest.setUserId(response.getUserId());
        Log.e("TAG", "userid " + response.getUserId());
        RequestManager.getInstance().requestComDataByGet(this, sigRequest, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Log.e("TAG", "签名  received");

                UserInfo.getInstance().setUserId(String.valueOf(response.getUserId()));//用户名
                String userSig = String.valueOf(responseJsonModel.getData());
                UserInfo.getInstance().setUserSig(userSig);
                TUIKit.login(String.valueOf(response.getUserId()), String.valueOf(responseJsonModel.getData()), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        UserInfo.getInstance().setAutoLogin(true);

                        String headImg = response.getHeadImg();
                        updateProfile(headImg, response.getNickName());
                    }

                    @Override
                    public void onError(String module, final int code, final String desc) {
                        Log.i("TAG", "登录失败错误码== " + code + "错误信息== " + desc);
                        // Code 6206 gets a toast; every other IM login error is only logged.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(Act_Login_New_PhoneNum.this, "登录期，请重新登录");
                        }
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

    /**
     * Pushes the avatar and nickname to the IM profile. The face URL is set on the request and in
     * UserInfo only when non-empty, while the nickname is always set. On success the UIKit general
     * config takes mIconUrl and the base call listener, if one is registered, refreshes user info;
     * errors are ignored.
     */
    private void updateProfile(String mIconUrl,String nickName) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(mIconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(mIconUrl);
            UserInfo.getInstance().setAvatar(mIconUrl);
        }
        v2TIMUserFullInfo.setNickname(nickName);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(mIconUrl);
                IBaseLiveListener baseCallListener =  TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (baseCallListener!=null){
                    baseCallListener.refreshUserInfo();
                }

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Fetches the full user and resaves it, then picks the next screen from its name list.
     * finish() runs after success of any kind, failure and timeout, so this page always closes
     * here. A result code is set only on some paths.
     */
    private void getUserInfoByID(boolean isNewUser, long userId) {
        Network_FindUserByUserId_Request findUserByUserIdRequest = new Network_FindUserByUserId_Request();
        findUserByUserIdRequest.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), findUserByUserIdRequest, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_User newUserModel = (Entity_User) responseSupport;
                if (newUserModel != null) {
                    LogManager.d("成功获取到用户信息:::" + newUserModel.getUserId());
                    // the fetched user has no authentication id, take it from the saved entity
                    newUserModel.setAuthenticationId(VCApplication.getInstance().getUserEntity().getAuthenticationId());
                    // resave the user entity
                    VCApplication.getInstance().saveUserEntity(newUserModel);
                    // resave the SP model
                    SP_UserModel sp_userModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                    // When a stored model exists, only its userId is refreshed and the fields
                    // written by verifyVFCode are kept. Otherwise a new model is built from the
                    // response, including the password from getLoginPwd.
                    if (sp_userModel != null) {
                        // just need to store a userId
                        sp_userModel.setUserId(newUserModel.getUserId());
                    } else {
                        sp_userModel = new SP_UserModel();
                        sp_userModel.setAuthenticationId(newUserModel.getAuthenticationId());
                        sp_userModel.setUserId(newUserModel.getUserId());
                        sp_userModel.setNickName(newUserModel.getNickName());
                        sp_userModel.setGender(newUserModel.getSex());
                        sp_userModel.setPassword(newUserModel.getLoginPwd());
                        sp_userModel.setHeadImg(newUserModel.getHeadImg());
                    }
                    SharedPreferenceUtil.saveSpModel("cc_sp_model_user", sp_userModel);
                    // check the user's names of type 30 and 40 to decide where to go next
                    List<Entity_UserName_DB> user_nameInf = newUserModel.getUserNameResponseList();
                    if (user_nameInf != null && user_nameInf.size() > 0) {
                        String nike = null;
                        String unionId = null;
                        // Scans every entry; a later entry of the same type overwrites an earlier
                        // one. Example: [{30,"a"},{40,""}] gives nike "a" and a blank unionId,
                        // which does not send the user to the binding page.
                        for (int i = 0; i < user_nameInf.size(); i++) {
                            Entity_UserName_DB user_name = user_nameInf.get(i);
                            int nameType = user_name.getNameType();
                            switch (nameType) {
                                case 30:
                                    nike = user_name.getUserName();
                                    break;
                                case 40:
                                    unionId = user_name.getUserName();
                                    break;
                            }
                        }
                        // neither name is bound, show the binding page
                        if (StringUtil.isBlank(unionId) && StringUtil.isBlank(nike)) {
                            // This local carryData shadows the field only inside this branch. The
                            // later login-type check reads the field from the launching intent.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Guide_UnionBinding.class, carryData);
                        } else {
                            // A new user gets isNewUserGuideCompleted set to true, is sent to the
                            // name setup page, and is reported as a success.
                            if (isNewUser) {
                                SharedPreferenceUtil.putBoolean("isNewUserGuideCompleted", true);
                                // Enter the user information edit page
                                IntentData.startNewActivityForResult(getContext(), Act_Settings_LogUserName.class, null);
                                setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                            } else {
                                if (carryData != null) {
                                    // For an existing user, login type 11 posts a LoginEvent with
                                    // value 11 and sets no result. Type 10, any other type, or a
                                    // null carryData reports INTENT_ResultCode_LoginSuccess.
                                    if (carryData.getLoginType() == 10) {
                                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                    } else if (carryData.getLoginType() == 11) {
                                        LoginEvent event11 = new LoginEvent();
                                        event11.setLogin(11);
                                        EventBus.getDefault().post(event11);
                                    } else {
                                        setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                    }
                                } else {
                                    setResult(ParamWarehouse.INTENT_ResultCode_LoginSuccess);
                                }
                            }
                        }
                    } else {// no names bound, show the binding page
                        // An empty or null name list opens the binding page with an empty carry
                        // object, the same as when neither name type is present.
                        IntentData.startNewActivityForResult(getContext(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                    }
                }
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // the request failed, close the page
                finish();
            }

            @Override
            public void onTimeOut() {
                // the request timed out, close the page
                finish();
            }
        }, true, true);
    }

}
