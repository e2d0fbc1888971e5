/*
 * Shows the result of a withdrawal request from the Entity_WithdrawList carried in the intent
 * model: the bank name with the card's last four digits, the fee, the actual amount, the requested
 * amount and the creation time. The back icon closes only this screen, and the process-again
 * button calls ActivityControl.closeAll. The cancel button opens a confirmation dialog, and
 * confirming it posts a cancellation for this withdrawal's id. A successful cancellation also
 * calls closeAll, while failure and timeout leave the screen open.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_WithdrawList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_WithDrawCanncel;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.utils.ActivityControl;
import com.calnonor.app.utils.TimeProcessingUtils;

/**
 * @Automatic( 绑定卡信息 )
 */
public class Act_Withdrawal_Success extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_Withdrawal_Success_back;
    private AppCompatTextView tv_success_processing_back, tv_success_processing_cancel, tv_withdrawal_successBank_card,
            tv_withdrawal_successMoney, tv_withdrawal_successActualMoney, tv_withdrawal_successService_charge, tv_withdrawal_success_Date;
    /**
     * Set from the incoming model in getCurrentIntent, and read by both initData and the
     * cancellation request.
     */
    private Entity_WithdrawList withdrawList;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdrawal_success;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData mIntentIncoming = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != mIntentIncoming) {
            withdrawList = mIntentIncoming.getWithdrawList();
        }
    }


    @Override
    protected void initView() {
        // Registering with ActivityControl lets close and closeAll, called from onClick and from
        // the cancel callback, act on this screen.
        ActivityControl.getInstance().add(this);

        img_Withdrawal_Success_back = findViewById(R.id.img_Withdrawal_Success_back);
        tv_success_processing_back = findViewById(R.id.tv_success_processing_back);
        tv_withdrawal_successMoney = findViewById(R.id.tv_withdrawal_successMoney);
        tv_withdrawal_success_Date = findViewById(R.id.tv_withdrawal_success_Date);
        tv_withdrawal_successBank_card = findViewById(R.id.tv_withdrawal_successBank_card);
        tv_withdrawal_successService_charge = findViewById(R.id.tv_withdrawal_successService_charge);
        tv_withdrawal_successActualMoney = findViewById(R.id.tv_withdrawal_successActualMoney);
        tv_success_processing_cancel = findViewById(R.id.tv_success_processing_cancel);
    }

    @Override
    protected void initData() {
        if (null != withdrawList) {
            // The card line is set only when the number has at least four characters, so the
            // substring stays in range: 6222021234 gives the suffix 1234.
            if (!TextUtils.isEmpty(withdrawList.getBankcard()) && withdrawList.getBankcard().length() >= 4) {
                tv_withdrawal_successBank_card.setText(withdrawList.getBankName() + "  尾号" + withdrawList.getBankcard().substring(withdrawList.getBankcard().length() - 4));
            }
            tv_withdrawal_successService_charge.setText("¥" + withdrawList.getFeeAmount());
            tv_withdrawal_successActualMoney.setText("¥" + withdrawList.getActualAmount());
        }
        // The amount label keeps its layout text unless the amount is positive.
        if (withdrawList.getAmount() > 0) {
            tv_withdrawal_successMoney.setText("¥ " + withdrawList.getAmount());
        }
        // The creation time is formatted with the 24-hour pattern given here.
        tv_withdrawal_success_Date.setText(TimeProcessingUtils.getDateToString(withdrawList.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void initListener() {
        img_Withdrawal_Success_back.setOnClickListener(this);
        tv_success_processing_back.setOnClickListener(this);
        tv_success_processing_cancel.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Withdrawal_Success_back:
                //退出
                ActivityControl.getInstance().close(this);
                break;
            case R.id.tv_success_processing_back:
                //重新处理
                ActivityControl.getInstance().closeAll();
                break;
            case R.id.tv_success_processing_cancel:
                //是否要取消提现？取消后V积分将退回
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "是否要取消提现？取消后V积分将退回", "取消提现", "仍然提现", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                        //取消提现
                        network_withDrawCanncel();
                    }

                    @Override
                    public void doRightJob() {

                    }
                }).show();
                break;
        }
    }


    /**
     * 提现取消
     */
    private void network_withDrawCanncel() {
        Network_WithDrawCanncel model = new Network_WithDrawCanncel();
        // Without a withdrawal model the request is still posted, with no id set.
        if (withdrawList != null) {
            model.setUserWithdrawId(withdrawList.getUserWithdrawId());
        }
        // The response is parsed as Entity_WithdrawList but never read; a successful call on its
        // own triggers closeAll.
        RequestManager.getInstance().requestComDataByPost(getContext(), model, Entity_WithdrawList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String resultJson) {
                ActivityControl.getInstance().closeAll();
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
