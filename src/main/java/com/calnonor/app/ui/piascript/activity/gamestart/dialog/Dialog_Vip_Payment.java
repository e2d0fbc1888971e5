/*
 * Shows a bottom payment sheet for a VIP purchase with the coin amount and the price, lets the
 * user pick one of two payment methods, and reports the choice. The constructor stores the
 * amounts, initView finds the views and fixes the product icon, and initData writes the amounts
 * into the text views. onClick keeps paymentType and the two check marks in step. The pay button
 * sends paymentType to the listener only after a method has been picked; before that it shows a
 * toast and the sheet stays open.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

public class Dialog_Vip_Payment extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;     // 上下文
    private OnFunctionListener listener;     // 回调函数，用于返回支付类型
    /**
     * The amount is shown as given after a yuan sign; no parsing or formatting is done here, so
     * the caller supplies the display text.
     */
    private final String number;    // 支付数额
    private final String goldNumber;    // 获得金币数额
    private int paymentType = 0;    // 支付类型 1：支付宝，2：微信

    public Dialog_Vip_Payment(final Context mCtx, String number, String goldNumber, OnFunctionListener listener) {
        super(mCtx, R.style.dialogNormalDark);

        this.number = number;
        this.goldNumber = goldNumber;
        this.listener = listener;
        this.mCtx = mCtx;
    }

    @Override
    protected void setContentLayout() {

        View v = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_payment, null);
        setContentView(v);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // 底部弹出，宽度铺满屏幕，高度为屏幕的70%
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        params.width = (int) (dm.widthPixels * 1.0);
        params.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(params);
        // Tapping outside the sheet or pressing back closes it without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private AppCompatImageView dialog_payment_close;
    private AppCompatTextView dialog_tv_goldNumber;
    private AppCompatTextView dialog_tv_money;
    private AppCompatTextView dialog_tv_game_payment;
    private RelativeLayout dialog_payment_zhiFuBao;
    private AppCompatImageView dialog_payment_zhiFuBaoSign;
    private RelativeLayout dialog_payment_weiXin;
    private AppCompatImageView dialog_payment_weiXinSign;
    private AppCompatImageView img_commodity_icon;

    @Override
    protected void initView() {

        dialog_payment_close = findViewById(R.id.dialog_payment_close);
        dialog_tv_goldNumber = findViewById(R.id.dialog_tv_goldNumber);
        dialog_tv_money = findViewById(R.id.dialog_tv_money);
        dialog_tv_game_payment = findViewById(R.id.dialog_tv_game_payment);
        dialog_payment_zhiFuBao = findViewById(R.id.dialog_payment_zhiFuBao);
        dialog_payment_zhiFuBaoSign = findViewById(R.id.dialog_payment_zhiFuBaoSign);
        dialog_payment_weiXin = findViewById(R.id.dialog_payment_weiXin);
        dialog_payment_weiXinSign = findViewById(R.id.dialog_payment_weiXinSign);
        img_commodity_icon = findViewById(R.id.img_commodity_icon);
        // The product icon is always the VIP sign, whatever amounts are passed in.
        img_commodity_icon.setImageResource(R.drawable.home_vip_sign);
    }

    @Override
    protected void initData() {
        dialog_tv_goldNumber.setText(goldNumber);
        // For example, a number of "30" shows as "￥30".
        dialog_tv_money.setText("￥" + number);
    }

    @Override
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
                // Each method tap sets paymentType and swaps both check images, so only one method
                // appears selected; tapping the selected method again changes nothing.
                paymentType = 1;
                dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
                dialog_payment_weiXinSign.setImageResource(R.drawable.icon_inreview);
                break;
            case R.id.dialog_payment_weiXin:
                paymentType = 2;
                dialog_payment_zhiFuBaoSign.setImageResource(R.drawable.icon_inreview);
                dialog_payment_weiXinSign.setImageResource(R.drawable.icon_checkedstate_onfocus);
                break;
            case R.id.dialog_tv_game_payment:
                // paymentType stays 0 until a method row is tapped, so this check blocks payment
                // with no method chosen.
                if (paymentType > 0) {
                    // Only the type code is sent, since the second argument is always null; the
                    // sheet then closes even when no listener is set.
                    if (listener != null) listener.onTrigger(paymentType, null);
                    dismiss();
                } else {
                    // The toast asks the user to choose a payment method, and the sheet stays
                    // open.
                    ToastUtil.toastLongMessage("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Replaces the listener and returns this, so the call can be chained after the constructor.
     */
    public Dialog_Vip_Payment setListener(OnFunctionListener onFunctionListener) {
        this.listener = onFunctionListener;
        return this;
    }
}
