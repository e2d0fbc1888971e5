/*
 * Shows why a withdrawal failed, using the text carried in the incoming intent model, and offers
 * two ways out: the back icon closes only this screen through ActivityControl, and the retry
 * button calls ActivityControl.closeAll.
 */
package com.calnonor.app.ui.modelling.cardbinding.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.utils.ActivityControl;

/**
 * @Automatic( 绑定卡信息-提现失败页面 )
 */
public class Act_Withdrawal_Fail extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_Withdrawal_fail_back;
    private AppCompatTextView tv_fail_processing_back, tv_card_binding_failReason;
    /**
     * Failure reason taken from the model's group message field. It is shown as is, and stays null
     * if the intent carries no model.
     */
    private String message;

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdrawal_fail;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData mIntentIncoming = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != mIntentIncoming) {
            message = mIntentIncoming.getGroupMessageList();
        }
    }


    @Override
    protected void initView() {
        // Registered with ActivityControl so that both close paths in onClick can act on this
        // screen.
        ActivityControl.getInstance().add(this);
        img_Withdrawal_fail_back = findViewById(R.id.img_Withdrawal_fail_back);
        tv_fail_processing_back = findViewById(R.id.tv_fail_processing_back);
        tv_card_binding_failReason = findViewById(R.id.tv_card_binding_failReason);
    }

    @Override
    protected void initData() {
        tv_card_binding_failReason.setText(message);
    }

    @Override
    protected void initListener() {
        img_Withdrawal_fail_back.setOnClickListener(this);
        tv_fail_processing_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        // The switch handles only the two button ids; any other id does nothing.
        switch (v.getId()) {
            case R.id.img_Withdrawal_fail_back:
                //退出
                ActivityControl.getInstance().close(this);
                break;
            case R.id.tv_fail_processing_back:
                //重新处理
                ActivityControl.getInstance().closeAll();
                break;
        }
    }
}
