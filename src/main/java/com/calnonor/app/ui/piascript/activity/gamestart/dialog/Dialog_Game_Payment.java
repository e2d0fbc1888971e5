/*
 * Bottom dialog for buying an amount of 金钻. It shows the amount and the price, lets the user pick
 * one of two payment rows, and on confirm reports the choice through OnFunctionListener.
 * paymentType keeps the choice between clicks, and confirm proceeds only once a row has been
 * picked. initView must have found the views before initData and initListener use them.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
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
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

/**
 * @Description: 金钻支付的dia=Payment
 */
public class Dialog_Game_Payment extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final String number;
    private final int goldNumber;
    private OnFunctionListener listener;
    private AppCompatImageView dialog_payment_close, dialog_payment_zhiFuBaoSign, dialog_payment_weiXinSign;
    private AppCompatTextView dialog_tv_goldNumber, dialog_tv_money, dialog_tv_game_payment;
    private RelativeLayout dialog_payment_weiXin, dialog_payment_zhiFuBao;
    /**
     * 0 means no choice yet. Clicking the dialog_payment_zhiFuBao row sets 1 and clicking the
     * dialog_payment_weiXin row sets 2. The user can switch any number of times before confirming.
     */
    private int paymentType = 0;

    public Dialog_Game_Payment(@NonNull Context mContext, String number, int goldNumber, OnFunctionListener listener) {
        super(mContext, R.style.dialogNormalDark);
        this.number = number;
        this.goldNumber = goldNumber;
        this.listener = listener;
        this.mCtx = mContext;
    }

    @Override
    protected void setContentLayout() {
        @SuppressLint("InlinedApi")
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_payment, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // Full width and 70% of screen height, at the bottom. Tapping outside the dialog or
        // pressing back cancels it.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.7);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);//外部点击取消
        setCancelable(true); //屏幕返回键
    }

    protected void initView() {
        dialog_payment_close = findViewById(R.id.dialog_payment_close);
        dialog_tv_goldNumber = findViewById(R.id.dialog_tv_goldNumber);
        dialog_tv_money = findViewById(R.id.dialog_tv_money);
        dialog_tv_game_payment = findViewById(R.id.dialog_tv_game_payment);

        dialog_payment_zhiFuBao = findViewById(R.id.dialog_payment_zhiFuBao);
        dialog_payment_zhiFuBaoSign = findViewById(R.id.dialog_payment_zhiFuBaoSign);

        dialog_payment_weiXin = findViewById(R.id.dialog_payment_weiXin);
        dialog_payment_weiXinSign = findViewById(R.id.dialog_payment_weiXinSign);
    }

    protected void initData() {
        // With goldNumber 60 and number "6", the dialog shows '60金钻' and '￥6'. number is shown
        // exactly as given, with no formatting.
        dialog_tv_goldNumber.setText(goldNumber + "金钻");
        dialog_tv_money.setText("￥" + number);
    }

    protected void initListener() {
        dialog_payment_close.setOnClickListener(this);
        dialog_payment_zhiFuBao.setOnClickListener(this);
        dialog_payment_weiXin.setOnClickListener(this);
        dialog_tv_game_payment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_payment_close:
                dismiss();
                break;
            case R.id.dialog_payment_zhiFuBao:
                paymentType = 1;
                // The clicked row gets the focused check icon and the other row gets the other
                // icon. After any row click, exactly one row looks selected and matches
                // paymentType.
                dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
                dialog_payment_weiXinSign.setImageResource(R.drawable.icon_inreview);
                break;
            case R.id.dialog_payment_weiXin:
                paymentType = 2;
                dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_inreview);
                dialog_payment_weiXinSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
                break;
            case R.id.dialog_tv_game_payment:
                // With no choice yet, a toast asks the user to pick a payment method and the
                // dialog stays open. With a choice, the listener receives paymentType (1 or 2) and
                // null, and then the dialog closes.
                if (paymentType > 0) {
                    if (listener != null) {
                        listener.onTrigger(paymentType,null);
                    }
                    dismiss();
                } else {
                    ToastUtil.toastLongMessage("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Replaces the constructor's listener and returns this, so calls can be chained after
     * construction.
     */
    public Dialog_Game_Payment setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }
}
