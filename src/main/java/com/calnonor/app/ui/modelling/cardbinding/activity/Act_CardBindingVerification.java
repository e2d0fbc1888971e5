/*
 * Last screen of the card-binding flow: the user types an SMS code, and once it has six characters
 * the code is checked on the server. If the response data is 1, the card is bound using the phone,
 * card number, ID number and name carried in the intent data. A Timer ticking every second drives
 * a 60-second countdown on the resend label, and each successful resend restarts it. A bind result
 * of "1" opens Act_Withdrawal and then calls ActivityControl.closeAll. Any other result opens
 * Act_Withdrawal_Fail with the server's description. The timer is cancelled in onDestroy.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_BindCardList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_BankCheckSmsCode;
import com.calnonor.app.networkutils.networkmodel.Network_BindCard;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SmsCode;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.cardbinding.view.MobileVerifyView;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;

import java.util.Timer;
import java.util.TimerTask;

public class Act_CardBindingVerification extends Base_Activity implements View.OnClickListener {
    private MobileVerifyView mv_input_code;

    private AppCompatImageView img_code_close;
    private AppCompatTextView tv_sms_refreshCode;
    private AppCompatTextView code_Title;
    /**
     * Only one countdown timer is kept; dealWithTheGetVfCodeStatus replaces it on each start, and
     * onDestroy cancels it.
     */
    private Timer timer;
    /**
     * Seconds left before resend is allowed. It drops by one per tick on the UI thread and goes
     * back to 60 when it reaches zero.
     */
    private int countCount = 60;
    private String phoneNum;

    private String iDNumber;
    private String realName;
    private String bankcard;
    private int integrateNum;

    @Override
    protected void getCurrentIntent() {
        // Carried over from Act_CardBindingRealName; phoneNum arrives unencoded and is encoded
        // separately in each request below.
        BaseIntent_CarryData mIntentModelData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mIntentModelData != null) {
            phoneNum = mIntentModelData.getPhoneNum();
            iDNumber = mIntentModelData.getiDNumber();
            realName = mIntentModelData.getRealName();
            bankcard = mIntentModelData.getBankcard();
            integrateNum = mIntentModelData.getNcreaseFeelValue();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_binding_verification;
    }

    @Override
    protected void initView() {
        ActivityControl.getInstance().add(this);
        mv_input_code = findViewById(R.id.mv_input_code);
        img_code_close = findViewById(R.id.img_code_close);
        tv_sms_refreshCode = findViewById(R.id.tv_sms_refreshCode);
        code_Title = findViewById(R.id.code_Title);
        // Opens the keyboard right away so the code can be typed without tapping the field first.
        mv_input_code.showSoftKeyBoard(this);
    }

    @Override
    protected void initData() {
        // The previous screen has already requested a code, so the resend countdown starts at
        // once; it relies on tv_sms_refreshCode being bound in initView.
        timer = new Timer();
        dealWithTheGetVfCodeStatus();
    }

    @Override
    protected void initListener() {
        mv_input_code.setOnClickListener(this);
        tv_sms_refreshCode.setOnClickListener(this);
        img_code_close.setOnClickListener(this);
        mv_input_code.setTextWatcher(new MobileVerifyView.MobileTextWatcher() {
            @Override
            public void onTextChanged(String text) {
                // The check runs only when exactly six characters are present, and it runs again
                // each time an edit brings the length back to six, for example deleting and
                // retyping the last digit.
                if (text.length() == 6) {
                    LogManager.i("输入完成");
                    network_bankCheckSmsCode(text);
                }
            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_code_close:
                // Close goes through ActivityControl only, with no direct finish call here.
                ActivityControl.getInstance().close(this);
                break;
            case R.id.tv_sms_refreshCode:
                // The resend label is disabled during the countdown, so this click only reaches
                // here after the countdown ends.
                network_smsCode(phoneNum);
                break;
        }
    }

    /**
     * 检查短信验证码
     *
     * @param strSMSCode 验证码
     */
    private void network_bankCheckSmsCode(String strSMSCode) {
        Network_BankCheckSmsCode network_loginFromPhone = new Network_BankCheckSmsCode();
        // Both the mobile number and the code are passed through encode; the password field is
        // sent as an empty string.
        network_loginFromPhone.setMobile(EncryptDecryptUtils.encode(phoneNum));
        network_loginFromPhone.setPassword("");
        network_loginFromPhone.setSmsCode(EncryptDecryptUtils.encode(strSMSCode));
        RequestManager.getInstance().requestComDataByPost(getContext(), network_loginFromPhone, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseData, String responseJson) {
                // The response data is read as an int. 1 means the code matched and binding
                // starts; any other value turns the title red with a re-enter message and keeps
                // the user here.
                int result = (int) jsonModel.getData();
                if (result == 1) {
                       network_bindCard();
                } else {
                    code_Title.setTextColor(Color.parseColor("#F0484F"));
                    code_Title.setText("验证码输入错误请重新输入");
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseData, String responseJson) {
                // A failed or timed-out code check keeps the user here to retry.
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further tick posts work to this activity's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void dealWithTheGetVfCodeStatus() {
        // Greys out and disables the resend label for the length of the countdown.
        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.radio_AFB7C5));
        tv_sms_refreshCode.setEnabled(false);
        // Any running timer is cancelled first, so a restart never leaves two tasks counting down
        // the shared countCount.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer();
        // Runs at once and then every 1000 ms. The first tick already shows 59s, the 60th shows
        // 0s, and the 61st, about 60 s in, re-enables resend.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so each tick's view updates are posted
                // to the UI thread.
                runOnUiThread(() -> {
                    if (countCount <= 0) {
                        tv_sms_refreshCode.setText("重新发送");
                        tv_sms_refreshCode.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_blue));
                        tv_sms_refreshCode.setEnabled(true);
                        // Reset to 60 so the next countdown starts full; cancel() here stops this
                        // TimerTask, while the Timer object stays until it is replaced or
                        // destroyed.
                        countCount = 60;
                        cancel();
                    } else {
                        countCount = countCount - 1;
                        tv_sms_refreshCode.setText(countCount + "s后重新发送");
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNum 手机号
     */
    private void network_smsCode(String phoneNum) {
        Network_SmsCode network_smsCode = new Network_SmsCode();
        network_smsCode.setMobile(EncryptDecryptUtils.encode(phoneNum));
        RequestManager.getInstance().requestComDataByPost(getContext(), network_smsCode, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseData, String responseJson) {
                LogManager.d("SMS responseJson ::: " + responseJson);
                // A new code was sent, so the countdown restarts and resend is disabled again.
                dealWithTheGetVfCodeStatus();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseData, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * 绑定银行卡
     */
    private void network_bindCard() {
        Network_BindCard network_bindCard = new Network_BindCard();
        // Only the phone number is passed through encode; the card number, ID number and name are
        // set exactly as carried in the intent data.
        network_bindCard.setMobile(EncryptDecryptUtils.encode(phoneNum));
        network_bindCard.setBankcard(bankcard);
        network_bindCard.setIdcard(iDNumber);
        network_bindCard.setName(realName);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_bindCard, Entity_BindCardList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseData, String responseJson) {
                Entity_BindCardList bankCard = (Entity_BindCardList) responseData;
                // A null body does nothing. Otherwise a result of "1" means the card is bound, and
                // any other result counts as a failed bind.
                if (bankCard != null) {
                    BaseIntent_CarryData mIntentModelData = new BaseIntent_CarryData();
                    if ("1".equals(bankCard.getResult())) {
                        //银行卡绑定成功
                        mIntentModelData.setBindCardList(bankCard);
                        mIntentModelData.setNcreaseFeelValue(integrateNum);
                        // The withdrawal screen is started before closeAll and receives the bound
                        // card and integrateNum.
                        IntentData.startNewActivityForResult(getContext(), Act_Withdrawal.class, mIntentModelData);
                        ActivityControl.getInstance().closeAll();
                        ToastUtil.toastLongMessage("绑定成功");
                    } else {
                        // The server's description travels to Act_Withdrawal_Fail in the
                        // group-message slot of the intent data; this screen itself stays open.
                        mIntentModelData.setGroupMessageList(bankCard.getDescription());
                        IntentData.startNewActivityForResult(getContext(), Act_Withdrawal_Fail.class, mIntentModelData);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
