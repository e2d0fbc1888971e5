/*
 * Collects a phone number, requests an SMS verification code for it, and hands off to the SMS code
 * screen. The request button is enabled only when the field holds exactly 11 characters. A click
 * sends the request only when the agreement checkbox is ticked and the number passes validation.
 * The number is encoded before sending. On success, a carry-data object holding the login type and
 * the raw number is passed to Act_Login_SMSCode. A login-success result, or a double back press,
 * sets this screen's result and closes it.
 */
package com.calnonor.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginCarrier;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SMSCode_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatEvent;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click and checkbox listener, so each widget's behaviour is chosen by view id in
 * onClick and onCheckedChanged.
 */
public class Act_Login_PhoneNum extends Base_Activity
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private AppCompatImageView img_loginBg_goBack, img_login_phoneClear;
    private AppCompatTextView tv_login_requestSMS, tv_login_version;
    private AppCompatTextView tv_login_agreement, tv_login_statement;
    private EditText edit_login_phoneNum;

    private SP_UserModel localUserModel;
    /**
     * carryData holds the login type from the launching intent and may be null; modelIntentData is
     * rebuilt on every successful SMS request and sent to the next screen.
     */
    private BaseIntent_CarryData carryData, modelIntentData;
    private long weChatId;

    /**
     * The agreement checkbox feeds loginClick, and loginClick is the only thing that lets a
     * request go out.
     */
    private CheckBox login_check_box;
    // 默认不支持登录
    private boolean loginClick = false;

    /**
     * Reads the parcelable under "INTENT_MODEL" only when an intent exists; when it is absent,
     * carryData stays null, and getMmsCode then leaves the login type unset.
     */
    @Override
    protected void getCurrentIntent() {
        // 获取传递过来的登录类型
        if (getIntent() != null)
            carryData = getIntent().getParcelableExtra("INTENT_MODEL");
    }

    /**
     * Starts with the clear icon hidden and the request button disabled, so nothing can be sent
     * before a valid-length number is typed.
     */
    @Override
    protected void initView() {
        new UmengStatisticsTools(Act_Login_PhoneNum.this)
                .sendEvents("Enter_Phone_Page", null);
        img_loginBg_goBack = findViewById(R.id.img_loginBg_goBack);
        edit_login_phoneNum = findViewById(R.id.edit_login_phoneNum);
        img_login_phoneClear = findViewById(R.id.img_login_phoneClear);

        tv_login_requestSMS = findViewById(R.id.tv_login_requestSMS);

        tv_login_agreement = findViewById(R.id.tv_login_serviceAgreement);
        tv_login_statement = findViewById(R.id.tv_login_statement);

        tv_login_version = findViewById(R.id.tv_login_version);

        login_check_box = findViewById(R.id.login_check_box);

        img_login_phoneClear.setVisibility(View.INVISIBLE);
        tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
        tv_login_requestSMS.setEnabled(false);

        // 延迟弹起键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 弹起键盘
                SystemUtils.showSoftInputFromWindow(Act_Login_PhoneNum.this, edit_login_phoneNum);
            }
        }, 100);
    }

    @Override
    protected void initListener() {
        img_loginBg_goBack.setOnClickListener(this);
        login_check_box.setOnCheckedChangeListener(this);
        edit_login_phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the clear icon and the request button from the full field text on every
            // change, not from the changed range.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phoneCount = edit_login_phoneNum.getText().toString();
                if (StringUtil.isBlank(phoneCount)) {
                    img_login_phoneClear.setVisibility(View.INVISIBLE);
                    tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.default_color_white));
                    tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
                    tv_login_requestSMS.setEnabled(false);
                } else {
                    // Length is the only check here: "12345678901" (11 chars) enables the button,
                    // "1234567890" (10 chars) leaves it disabled but shows the clear icon, and an
                    // empty field hides both.
                    if (phoneCount.length() != 11) {
                        img_login_phoneClear.setVisibility(View.VISIBLE);
                        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.default_color_white));
                        tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
                        tv_login_requestSMS.setEnabled(false);
                    } else {
                        img_login_phoneClear.setVisibility(View.VISIBLE);
                        tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                                R.color.word_color_272E36));
                        tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_enable);
                        tv_login_requestSMS.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_login_phoneClear.setOnClickListener(this);

        tv_login_requestSMS.setOnClickListener(this);

        tv_login_agreement.setOnClickListener(this);
        tv_login_statement.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        String phoneCount = edit_login_phoneNum.getText().toString();
        if (StringUtil.isBlank(phoneCount)) {
            img_login_phoneClear.setVisibility(View.INVISIBLE);
            tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.default_color_white));
            tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
            tv_login_requestSMS.setEnabled(false);
        } else {
            if (phoneCount.length() != 11) {
                img_login_phoneClear.setVisibility(View.VISIBLE);
                tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.default_color_white));
                tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_unable);
                tv_login_requestSMS.setEnabled(false);
            } else {
                img_login_phoneClear.setVisibility(View.VISIBLE);
                tv_login_requestSMS.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.word_color_272E36));
                tv_login_requestSMS.setBackgroundResource(R.drawable.res_themebtn_enable);
                tv_login_requestSMS.setEnabled(true);
            }
        }
    }

    /**
     * Prefills the field with the login name stored under "cc_sp_model_user"; if nothing is
     * stored, the field stays empty and a debug line is logged.
     */
    @Override
    protected void initData() {
        // 获取本地存储的用户数据，回填登录手机号
        localUserModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);

        if (localUserModel != null) {
            edit_login_phoneNum.setText(localUserModel.getLoginName());
        } else {
            LogManager.d("未能查询到本地存储的用户数据");
        }

        // 当前版本
        String appVersionName = new SystemUtils(this).getAppVersionName();
        // Shows the installed version name in the footer label.
        tv_login_version.setText(String.format("当前版本：%s", appVersionName));

        edit_login_phoneNum.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Going back through the header icon sets the same give-up result code that a second back
     * press sets.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_loginBg_goBack:
                setResult(ParamWarehouse.INTENT_ResultCode_GiveUp);
                finish();
                break;
            case R.id.img_login_phoneClear:
                // Clearing the text fires the watcher, which hides this icon and disables the
                // request button again.
                edit_login_phoneNum.setText("");
                break;

            case R.id.tv_login_requestSMS:
                // A request needs two gates: the button must be enabled (11 characters), and the
                // agreement box must be ticked. Otherwise only a hint toast is shown.
                if (loginClick) {
                    String phoneCount = edit_login_phoneNum.getText().toString();
                    if (StringUtil.isBlank(phoneCount)) {
                        ToastUtils.toastLongMsg(getContext(), "请输入您的手机号码~");
                        edit_login_phoneNum.setText("");
                    } else {
                        // Passing the length check is not enough; isLegalPhoneNum must also accept
                        // the number. A rejected or blank number empties the field, which disables
                        // the button again.
                        if (StringUtil.isLegalPhoneNum(phoneCount)) {
                            getMmsCode(phoneCount);
                            // The statistics event is sent right after getMmsCode starts the
                            // request, so it does not wait for the server's answer.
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

            case R.id.tv_login_serviceAgreement:
                // Opens the service agreement in the in-app web view, with its title text.
                new Unified_WebView_Util(getContext()).loadWapUrl("《用户服务协议》", "http://info.app.example/no1.html");
                break;

            case R.id.tv_login_statement:
                // Opens the privacy statement in the same way.
                new Unified_WebView_Util(getContext()).loadWapUrl("《隐私声明》", "http://info.app.example/newfile525.html");
                break;
        }
    }

    /**
     * Marks that one back press happened less than two seconds ago; mHandler clears it.
     */
    private boolean isGiveUpLogin = false;
    /**
     * Any message clears the pending give-up flag; returning false lets normal handling go on.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isGiveUpLogin = false;
            return false;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isGiveUpLogin) {
                isGiveUpLogin = true;
                Toast.makeText(getApplicationContext(), "再次点击放弃此次登陆", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 2000);
            } else {
                setResult(ParamWarehouse.INTENT_ResultCode_GiveUp);
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 请求短信验证码
     */
    private void getMmsCode(final String phoneNum) {
        // Only the encoded number is sent. The raw phoneNum is kept by the callback for the next
        // screen.
        Network_SMSCode_Request request = new Network_SMSCode_Request();
        String mobile = EncryptDecryptUtils.encode(phoneNum);
        request.setMobile(mobile);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                request, Network_Login_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport,
                                          String responseJson) {
                        LogManager.d("SMS" + " responseJson ::: " + responseJson);
                        // A new carry object is built per success, so nothing from an earlier
                        // attempt carries over.
                        modelIntentData = new BaseIntent_CarryData();
                        if (carryData != null) {
                            // Both branches copy the incoming login type; type 10 is set
                            // explicitly, and any other value is also logged.
                            if (carryData.getLoginType() == 10) {
                                // 设置登录类型
                                modelIntentData.setLoginType(10);
                            } else {
                                LogManager.i("登录状态码  " + carryData.getLoginType());
                                modelIntentData.setLoginType(carryData.getLoginType());
                            }
                        }
                        modelIntentData.setPhoneNum(phoneNum);
                        // Opens the SMS code screen for a result with the type and number, then
                        // finishes this screen.
                        IntentData.startNewActivityForResult(getContext(),
                                Act_Login_SMSCode.class, modelIntentData);

                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport,
                                          String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ParamWarehouse.INTENT_ResultCode_LoginSuccess) {//api层存在拦截，此处为获取carrier类后，执行所携带的invoke方法
            // The carrier comes from this activity's own launch intent under
            // "API.loginInterceptorInvoker"; when it is absent, the invoke step is skipped but the
            // result is still passed on.
            LoginCarrier loginCarrier = getIntent().getParcelableExtra("API.loginInterceptorInvoker");
            if (loginCarrier != null) loginCarrier.invoke(this);
            setResult(resultCode);
            // Posts a WechatEvent with value 1 on the default EventBus after the success result is
            // set and before finishing.
            WechatEvent event = new WechatEvent();
            event.setWeChat(1);
            EventBus.getDefault().post(event);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.login_check_box:
                loginClick = buttonView.isChecked();
                break;
        }
    }
}
