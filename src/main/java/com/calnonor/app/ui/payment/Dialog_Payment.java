/*
 * Bottom dialog that shows one Entity_Payment's diamond count and price and lets the user pick one
 * of two payment channels before submitting. The constructor records whether each channel is open,
 * with 1 meaning open. initView shows only the rows of open channels, and initData dismisses the
 * dialog at once when neither is open. Tapping a channel row sets paymentType and swaps the check
 * icons; submit passes that type and the entity to the listener from setListener, then dismisses.
 */
package com.calnonor.app.ui.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Payment;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Dialog_Payment extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final Entity_Payment entity_payment;
    /**
     * Open flags for the two channels as passed in; only the value 1 counts as open.
     */
    private final int channelOpenType_VX, channelOpenType_ZFB;

    private AppCompatImageView dialog_payment_close;
    private RelativeLayout dialog_payment_submit;
    private AppCompatTextView dialog_payment_diamondsCount, dialog_payment_money;
    private RelativeLayout dialog_payment_zhiFuBao, dialog_payment_weiXin;
    private AppCompatImageView dialog_payment_zhiFuBaoSign, dialog_payment_weiXinSign;
    private OnFunctionListener listener = null;
    /**
     * -99 marks that no channel is chosen yet; 0 is the zhiFuBao row and 1 the weiXin row.
     */
    private int paymentType = -99;

    public Dialog_Payment(@NonNull final Context mCtx, final Entity_Payment payment, int openStatus_VX, int openStatus_ZFB) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.entity_payment = payment;
        this.channelOpenType_VX = openStatus_VX;
        this.channelOpenType_ZFB = openStatus_ZFB;
        LogManager.i("VX channelOpenType = "+openStatus_VX+"\n"+"ZFB channelOpenType = "+openStatus_ZFB);
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so the window attributes set below decide the dialog's
        // width.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_payment, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the full screen width in pixels; the factor 1.00 leaves it unchanged.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.00);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // These lookups need the content view from setContentLayout to be in place already.
        dialog_payment_close = findViewById(R.id.dialog_payment_close);
        dialog_payment_submit = findViewById(R.id.dialog_payment_submit);

        dialog_payment_diamondsCount = findViewById(R.id.dialog_payment_diamondsCount);
        dialog_payment_money = findViewById(R.id.dialog_payment_money);

        dialog_payment_zhiFuBao = findViewById(R.id.dialog_payment_zhiFuBao);
        dialog_payment_zhiFuBaoSign = findViewById(R.id.dialog_payment_zhiFuBaoSign);

        dialog_payment_weiXin = findViewById(R.id.dialog_payment_weiXin);
        dialog_payment_weiXinSign = findViewById(R.id.dialog_payment_weiXinSign);

        if (channelOpenType_VX == 1) {
            dialog_payment_weiXin.setVisibility(View.VISIBLE);
        } else {
            dialog_payment_weiXin.setVisibility(View.GONE);
        }

        if (channelOpenType_ZFB == 1) {
            dialog_payment_zhiFuBao.setVisibility(View.VISIBLE);
        } else {
            dialog_payment_zhiFuBao.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // With neither channel open there is nothing to pay with, so the dialog closes and the
        // amount text is never filled.
        if (1!=channelOpenType_VX&&1!=channelOpenType_ZFB){
            this.dismiss();
            LogManager.e("this.dismiss()");
            return;
        }
        if (entity_payment != null) {
            dialog_payment_diamondsCount.setText(entity_payment.getDiamondNum() + "钻石");
            // Unlike Adapter_Payment_Item, this keeps two decimals: a sale price of 1999 shows as
            // ￥ 19.99.
            dialog_payment_money.setText("￥ " + new BigDecimal(entity_payment.getSalePrice()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toString());
        }
    }

    @Override
    protected void initListener() {
        dialog_payment_close.setOnClickListener(this);
        dialog_payment_submit.setOnClickListener(this);
        dialog_payment_zhiFuBao.setOnClickListener(this);
        dialog_payment_weiXin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == dialog_payment_close) {
            this.dismiss();
        } else if (v == dialog_payment_submit) {
            // Submit only proceeds after a channel row was tapped; the listener gets 0 or 1 with
            // the entity, and the dialog closes even when no listener is set. Otherwise a toast
            // asks the user to choose a payment method.
            if (paymentType==0||paymentType==1) {
                if (listener != null) {
                    listener.onTrigger(paymentType, entity_payment);
                }
                this.dismiss();
            } else {
                ToastUtil.toastLongMessage("请选择支付方式~");
            }
        } else if (v == dialog_payment_zhiFuBao) {
            // Selecting a row marks its sign icon checked and resets the other one, so only one
            // channel looks selected.
            paymentType=0;
            dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
            dialog_payment_weiXinSign.setImageResource(R.drawable.icon_inreview);
        } else if (v == dialog_payment_weiXin) {
            paymentType=1;
            dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_inreview);
            dialog_payment_weiXinSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Dialog_Payment setListener(OnFunctionListener onFunctionListener) {
        this.listener = onFunctionListener;
        return this;
    }
}
