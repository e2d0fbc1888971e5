/*
 * Lets the user withdraw V points as cash to the bound bank card. The incoming intent model
 * supplies the bound card and the remaining point balance. initData shows the card, the bank name
 * and the balance divided by ten as its cash equivalent. The amount typed into the input field is
 * tracked through afterTextChanged. The complete button checks that amount against the balance and
 * a minimum of 50, then posts a withdrawal request for the amount times ten points, and a non-null
 * response is handed to Act_Withdrawal_Success through the intent model.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_BindCardList;
import com.calnonor.app.datamodel.Entity_WithdrawList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_WithdrawApply;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.cardbinding.view.CashierInputFilter;
import com.calnonor.app.ui.modelling.cardbinding.view.ContentWithSpaceEditText;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.IntentData;

/**
 * @Automatic( 绑定卡信息-提现页面 )
 */
public class Act_Withdrawal extends Base_Activity implements TextWatcher, View.OnClickListener {
    /**
     * Latest contents of the amount field, set by afterTextChanged and by the withdraw-all button;
     * it stays null until either runs, and the complete button treats null as no input.
     */
    private String text;
    private ConstraintLayout cl_act_Withdrawal;
    private AppCompatImageView img_withdrawal_back;
    private AppCompatEditText edit_Withdrawal_input;
    private AppCompatTextView tv_Complete_Withdrawal, tv_BankName, tv_surplus_Integral, tv_all_Withdrawal, tv_sure_withdrawal_money;

    private ContentWithSpaceEditText et_Withdrawal_Bank_card;
    /**
     * Stays 0 if the intent carries no model, so any positive amount then fails the balance check.
     */
    private int integrateNum;//当前剩余积分数值
    /**
     * Null when the intent carries no model, and initData then leaves the card and bank name
     * fields unset.
     */
    private Entity_BindCardList bindCard;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdrawal;
    }

    @Override
    protected void getCurrentIntent() {
        // The card and the balance both come from the one parcelable under the key INTENT_MODEL;
        // without it both fields keep their defaults.
        BaseIntent_CarryData mIntentIncoming = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != mIntentIncoming) {
            bindCard = mIntentIncoming.getBindCardList();
            integrateNum = mIntentIncoming.getNcreaseFeelValue();
        }
    }


    @Override
    protected void initView() {
        // Registers this screen with ActivityControl, which the back button later uses to close
        // it.
        ActivityControl.getInstance().add(this);

        cl_act_Withdrawal = findViewById(R.id.cl_act_Withdrawal);
        img_withdrawal_back = findViewById(R.id.img_withdrawal_back);
        edit_Withdrawal_input = findViewById(R.id.edit_Withdrawal_input);
        tv_Complete_Withdrawal = findViewById(R.id.tv_Complete_Withdrawal);
        tv_surplus_Integral = findViewById(R.id.tv_surplus_Integral);
        tv_all_Withdrawal = findViewById(R.id.tv_all_Withdrawal);
        tv_BankName = findViewById(R.id.tv_BankName);
        tv_sure_withdrawal_money = findViewById(R.id.tv_sure_withdrawal_money);
        et_Withdrawal_Bank_card = findViewById(R.id.et_Withdrawal_Bank_card);
        et_Withdrawal_Bank_card.setContentType(1);
        // Clearing the key listener leaves the card field for display only; initData fills it from
        // bindCard.
        et_Withdrawal_Bank_card.setKeyListener(null);
        // setFilters replaces the field's whole filter array, so CashierInputFilter becomes the
        // amount field's only filter.
        InputFilter[] filters = {new CashierInputFilter()};
        edit_Withdrawal_input.setFilters(filters);
    }

    @Override
    protected void initData() {
        //自动弹出软键盘
        showKeyboard(edit_Withdrawal_input);

        // The balance label is set even without a card, and shows 0 when the intent had no model.
        tv_surplus_Integral.setText("剩余V积分" + integrateNum);
        if (null != bindCard) {
            et_Withdrawal_Bank_card.setText(bindCard.getBankcard());
            // The int balance is turned into a double so the division keeps its decimals: 505
            // points shows 50.5, where integer division would give 50.
            double incomeNum = Double.parseDouble(String.valueOf(integrateNum));
            tv_sure_withdrawal_money.setText(incomeNum / 10 + "");
            tv_BankName.setText(bindCard.getBankName() + "卡");
        }
    }

    /**
     * 自动弹出软键盘
     */
    private void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            view.requestFocus();
            inputManager.showSoftInput(view, 0);
        }
    }


    @Override
    protected void initListener() {
        // The activity is itself the text watcher and the click listener, so every edit goes
        // through afterTextChanged and every tap through onClick.
        edit_Withdrawal_input.addTextChangedListener(this);
        tv_Complete_Withdrawal.setOnClickListener(this);
        img_withdrawal_back.setOnClickListener(this);
        tv_all_Withdrawal.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end, including after the withdraw-all button replaces the text.
        edit_Withdrawal_input.setSelection(s.length());
        // Because of the trim, input made only of spaces is stored as empty, and the complete
        // button then ignores it.
        text = s.toString().trim();

    }

    @Override
    public void onClick(View v) {
        double sureWithdrawal;//提现所需积分
        switch (v.getId()) {
            case R.id.img_withdrawal_back:
                //退出
                ActivityControl.getInstance().close(this);
                break;
            case R.id.tv_Complete_Withdrawal:
                LogManager.i("提现金额== " + text);

                // Empty input returns at once and shows no message.
                if (!(text != null && text.length() > 0)) {
                    return;
                }

                double withdrawalAmount = Double.parseDouble(text);
                // The cash amount times ten gives the points needed: an input of 60 needs 600
                // points, and that must not exceed integrateNum.
                sureWithdrawal = withdrawalAmount * 10;
                // The balance check runs before the minimum check, so an input of 40 against a
                // balance of 300 reports too few points rather than the minimum.
                if (sureWithdrawal > integrateNum) {
                    ToastUtil.toastLongMessage("积分不足哦！");
                    return;
                }
                if (withdrawalAmount < 50) {
                    ToastUtil.toastLongMessage("最低提现金额为50哦~");
                    return;
                }

                //提现申请
                LogManager.i("最终金额== " + sureWithdrawal);
                // Sends the point count, not the cash amount, together with the id of the bound
                // card.
                network_withdrawApply(sureWithdrawal, bindCard.getUserBankcardId());
                break;
            case R.id.tv_all_Withdrawal:
                //全部提现(规则：将所有剩余积分转RMB全部提现，转入绑定银行卡)
                double turnRMB = Double.parseDouble(String.valueOf(integrateNum));
                // The field is filled with the balance divided by ten: a balance of 1234 shows
                // 123.4, and the complete button multiplies it back by ten before the balance
                // check.
                turnRMB /= 10;
                LogManager.i("全部提现== " + turnRMB);
                edit_Withdrawal_input.setText(turnRMB + "");
                text = edit_Withdrawal_input.getText().toString();
                break;
            default:
                break;
        }
    }


    /**
     * 提现申请
     */
    private void network_withdrawApply(final double integralNum, long userBankcardId) {
        Network_WithdrawApply model = new Network_WithdrawApply();
        // The cast drops any fraction of the point count, so 601.5 points is sent as 601.
        int integrate = (int) integralNum;
        LogManager.i("请求积分== " + integrate);
        model.setIntegralNum(integrate);
        model.setUserBankcardId(userBankcardId);
        RequestManager.getInstance().requestComDataByPost(getContext(), model, Entity_WithdrawList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String resultJson) {
                // Only a non-null result opens the success screen, and the result travels in the
                // intent model; the failure and timeout callbacks do nothing here.
                Entity_WithdrawList result = (Entity_WithdrawList) response;
                if (result != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setWithdrawList(result);
                    IntentData.startNewActivityForResult(Act_Withdrawal.this.getContext(), Act_Withdrawal_Success.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String resultJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }
}
