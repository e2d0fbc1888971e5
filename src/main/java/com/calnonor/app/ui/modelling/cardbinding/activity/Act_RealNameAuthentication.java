/*
 * First screen of the card-binding flow: it collects the user's name and ID number and checks
 * their lengths after removing spaces. It then opens Act_CardBindingRealName, passing both values
 * with spaces stripped, together with the integrateNum it received. Nothing is sent to the server
 * from this screen.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.cardbinding.view.ContentWithSpaceEditText;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.IntentData;

public class Act_RealNameAuthentication extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_bankRealName_Authentication_back;
    private AppCompatEditText edit_input_CardRealName_Authentication;
    private ContentWithSpaceEditText edit_input_RealName_Authentication_IDNumber;
    private AppCompatTextView tv_Complete_card_bindingRealName_Authentication;

    private String  phoneNum;
    /**
     * Read from the incoming intent data and passed forward unchanged to the card-entry screen.
     */
    private int integrateNum;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData mIntentModelData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (mIntentModelData != null) {
            phoneNum = mIntentModelData.getPhoneNum();
            integrateNum = mIntentModelData.getNcreaseFeelValue();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_real_name_authentication;
    }

    @Override
    protected void initView() {

        // Registers this screen with the ActivityControl singleton, which the back button here and
        // the verification step's closeAll also use.
        ActivityControl.getInstance().add(this);
        img_bankRealName_Authentication_back = findViewById(R.id.img_bankRealName_Authentication_back);
        edit_input_CardRealName_Authentication = findViewById(R.id.edit_input_CardRealName_Authentication);
        edit_input_RealName_Authentication_IDNumber = findViewById(R.id.edit_input_RealName_Authentication_IDNumber);
        tv_Complete_card_bindingRealName_Authentication = findViewById(R.id.tv_Complete_card_bindingRealName_Authentication);
        // 2: ID card number
        edit_input_RealName_Authentication_IDNumber.setContentType(2);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_bankRealName_Authentication_back.setOnClickListener(this);
        tv_Complete_card_bindingRealName_Authentication.setOnClickListener(this);
        edit_input_CardRealName_Authentication.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_bankRealName_Authentication_back:
                // Back only closes through ActivityControl, with no direct finish call here.
                ActivityControl.getInstance().close(this);
                break;
            case R.id.tv_Complete_card_bindingRealName_Authentication:
                // Both checks strip spaces first, so a name made only of spaces is rejected, and
                // the ID needs at least 18 non-space characters; for example, "1101 0119 9001 0112
                // 34" is 18 after stripping and passes.
                if (edit_input_CardRealName_Authentication.getText().toString().replace(" ","").length() < 1) {
                    ToastUtil.toastLongMessage("请输入您的姓名");
                    return;
                }
                if (edit_input_RealName_Authentication_IDNumber.getText().toString().replace(" ","").length() < 18) {
                    ToastUtil.toastLongMessage("请输入正确的身份证号");
                    return;
                }
                BaseIntent_CarryData mIntentModelData = new BaseIntent_CarryData();
                mIntentModelData.setNcreaseFeelValue(integrateNum);
                // Values are forwarded with every space removed, including spaces inside the name,
                // so "Li Ming" is passed on as "LiMing".
                mIntentModelData.setiDNumber(edit_input_RealName_Authentication_IDNumber.getText().toString().replace(" ",""));
                mIntentModelData.setRealName(edit_input_CardRealName_Authentication.getText().toString().replace(" ",""));
                IntentData.startNewActivityForResult(getContext(), Act_CardBindingRealName.class, mIntentModelData);
                break;
        }
    }

}
