/*
 * Second screen of the card-binding flow: it collects a bank card number and a phone number, then
 * asks the server to send an SMS code to that phone. Only after that request succeeds does it open
 * Act_CardBindingVerification. The ID number, real name and integrateNum that arrive in the intent
 * data from the previous screen travel forward unchanged, together with the space-free phone and
 * card numbers. Failure and timeout do nothing, so the user stays here with the entered values.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Login_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SmsCode;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.cardbinding.view.ContentWithSpaceEditText;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;

public class Act_CardBindingRealName extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_bankRealName_back;
    private ContentWithSpaceEditText edit_input_CardRealName;
    private ContentWithSpaceEditText edit_input_RealName_phone;
    private AppCompatTextView tv_Complete_card_bindingRealName;
    /**
     * Filled from the incoming intent data and only forwarded, never shown or edited on this
     * screen.
     */
    private String iDNumber;
    private String realName;
    private int integrateNum;

    @Override
    protected void getCurrentIntent() {
        // If the INTENT_MODEL extra is missing, these fields stay null and 0 and are forwarded
        // that way.
        BaseIntent_CarryData mIntentModelData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mIntentModelData != null) {
            iDNumber = mIntentModelData.getiDNumber();
            realName = mIntentModelData.getRealName();
            integrateNum = mIntentModelData.getNcreaseFeelValue();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_binding_realname;
    }

    @Override
    protected void initView() {
        // Registers this screen with the ActivityControl singleton, which the back button here and
        // closeAll in the verification step also go through.
        ActivityControl.getInstance().add(this);
        img_bankRealName_back = findViewById(R.id.img_bankRealName_back);
        edit_input_CardRealName = findViewById(R.id.edit_input_CardRealName);
        edit_input_RealName_phone = findViewById(R.id.edit_input_RealName_phone);
        tv_Complete_card_bindingRealName = findViewById(R.id.tv_Complete_card_bindingRealName);
        // 1: bank card number, 0: phone number
        edit_input_CardRealName.setContentType(1);
        edit_input_RealName_phone.setContentType(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_bankRealName_back.setOnClickListener(this);
        tv_Complete_card_bindingRealName.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_bankRealName_back:
                // Back both removes the screen through ActivityControl and finishes it directly.
                ActivityControl.getInstance().close(this);
                this.finish();
                break;
            case R.id.tv_Complete_card_bindingRealName:
                // These length checks use the raw text, spaces included, so the minimums (12 for
                // the card, 11 for the phone) count any spaces; for example, a phone typed as "138
                // 0000 0000" is 13 characters and passes.
                if (edit_input_CardRealName.getText().toString().length() < 12) {
                    ToastUtil.toastLongMessage("请输入正确的银行卡号");
                    return;
                }
                if (edit_input_RealName_phone.getText().toString().length() < 11) {
                    ToastUtil.toastLongMessage("请输入正确的手机号");
                    return;
                }
                LogManager.i("手机号== " + edit_input_RealName_phone.getText().toString().replace(" ", ""));
                // Spaces are stripped before sending, so "138 0000 0000" goes out as
                // "13800000000"; the card number is stripped the same way.
                network_smsCode(edit_input_RealName_phone.getText().toString().replace(" ", ""), edit_input_CardRealName.getText().toString().replace(" ", ""));
                break;
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNum  手机号
     * @param bankcard  银行卡号
     */
    private void network_smsCode(String phoneNum, String bankcard) {
        // Only the phone number goes into the request, passed through EncryptDecryptUtils.encode;
        // the card number is not sent here and is only carried to the next screen.
        Network_SmsCode network_smsCode = new Network_SmsCode();
        network_smsCode.setMobile(EncryptDecryptUtils.encode(phoneNum));
        RequestManager.getInstance().requestComDataByPost(getContext(), network_smsCode, Network_Login_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseData, String responseJson) {
                LogManager.d("SMS responseJson ::: " + responseJson);
                BaseIntent_CarryData mIntentModelData = new BaseIntent_CarryData();
                // The phone number is stored unencoded in the intent data; the verification screen
                // encodes it again for each of its own requests.
                mIntentModelData.setPhoneNum(phoneNum);
                mIntentModelData.setiDNumber(iDNumber);
                mIntentModelData.setRealName(realName);
                mIntentModelData.setBankcard(bankcard);
                mIntentModelData.setNcreaseFeelValue(integrateNum);
                // The verification screen opens only from this success callback, so it never
                // starts without an SMS request having gone out.
                IntentData.startNewActivityForResult(getContext(), Act_CardBindingVerification.class, mIntentModelData);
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
