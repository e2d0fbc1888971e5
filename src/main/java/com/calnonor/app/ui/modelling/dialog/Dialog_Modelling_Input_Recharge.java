/*
 * Collects a recharge amount in a bottom-anchored, full-width input dialog and reports it with the
 * gold count it yields. The soft keyboard is requested when data is initialised, and a
 * SoftKeyboardStateHelper on the caller's layout dismisses the dialog once the keyboard closes.
 * While the user types, afterTextChanged strips a leading zero and recomputes goldNumber; the send
 * button passes the trimmed text and goldNumber to OnFunctionListener, then hides the keyboard and
 * closes.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.StringUtil;

/**
 * 充值金额输入对话框
 */
public class Dialog_Modelling_Input_Recharge extends Base_Dialog implements View.OnClickListener, TextWatcher {

    private final Context mCtx;
    /**
     * Caller's layout, watched by SoftKeyboardStateHelper to detect the keyboard closing; it is
     * separate from the layout this dialog inflates.
     */
    private final ConstraintLayout layout;
    private AppCompatTextView dialog_tv_Recharge_amount;
    private TIMMentionEditText chat_message_input;
    private LinearLayout ll_send_im_message;
    private AppCompatImageView dialog_recharge_img;
    private AppCompatTextView send_btn;
    private OnFunctionListener Listener;
    /**
     * Set only when the input holds digits without a leading zero; since sending needs non-blank
     * text, it matches the text being sent.
     */
    private int goldNumber;


    public Dialog_Modelling_Input_Recharge(Context context, ConstraintLayout view, OnFunctionListener onItemSelectedListener) {
        super(context, R.style.input_game_Dialog);
        this.layout=view;
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.game_input_recharge_layout, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // Screen width in pixels times 1.0, i.e. the full display width; with BOTTOM gravity the
        // input sits at the lower edge.
        wl.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setAttributes(wl);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        ll_send_im_message = findViewById(R.id.ll_send_im_message);
        chat_message_input = findViewById(R.id.chat_message_input);
        send_btn = findViewById(R.id.send_btn);
        dialog_recharge_img = findViewById(R.id.dialog_recharge_img);
        dialog_tv_Recharge_amount = findViewById(R.id.dialog_tv_Recharge_amount);
        chat_message_input.setGravity(Gravity.RIGHT);
        DeviceUtils.setEditTextInhibitInputSpeChat(chat_message_input);
        // 监听输入法的呼出隐藏，关闭窗口
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(layout);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                Dialog_Modelling_Input_Recharge.this.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Focuses the input and requests the keyboard right away so typing can start at once.
        showKeyboard(chat_message_input);
    }

    @Override
    protected void initListener() {
        send_btn.setOnClickListener(this);
        chat_message_input.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_btn:
                if (Listener!=null){
                    // Trimmed text must be non-blank; with a null Listener the button does
                    // nothing, not even the toast.
                    if (StringUtil.isNotBlank(chat_message_input.getText().toString().trim())){
                        Listener.onTrigger(chat_message_input.getText().toString().trim(),goldNumber);
                        hintKbTwo();
                        this.dismiss();
                    }else {
                        ToastUtil.toastLongMessage("请输入金额");
                    }
                }
                break;
        }
    }

    /**
     * Replaces the listener given to the constructor; it then receives the onTrigger calls.
     */
    public void setVideoListener(OnFunctionListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // 显示软键盘
    private void showKeyboard(View vIn) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            vIn.requestFocus();
            imm.showSoftInput(vIn, 0);
        }
    }

    // 隐藏软键盘-关闭当前页面
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; the dialog is dismissed in every case.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }


    public interface OnFunctionListener {
        /**
         * 按钮点击回调
         * s 输入的充值金额
         * gold: 可获得的金钻数
         */
        void onTrigger(String s, int gold);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end after each change, including the change made by setText
        // below.
        chat_message_input.setSelection(s.length());
        String result = s.toString().trim();
        // setText re-enters this method with the shortened text, so leading zeros go one per call:
        // pasting 007 becomes 07, then 7, giving goldNumber 70; a lone 0 becomes empty and shows
        // the hint.
        if (result.length() >= 1 && result.charAt(0) == '0') {
            //输入第一个字符是0的时候删除
            result = result.substring(1);
            chat_message_input.setText(result);
        } else if (result.length() > 0) {
            dialog_recharge_img.setVisibility(View.VISIBLE);
            dialog_tv_Recharge_amount.setTextColor(Color.parseColor("#272E36"));
            // Ten gold per unit entered: 25 gives goldNumber 250 and the label shows 250.
            goldNumber = Integer.parseInt(result.trim())*10;
            dialog_tv_Recharge_amount.setText("可获得"+goldNumber+"金钻");
        } else {
            dialog_recharge_img.setVisibility(View.GONE);
            dialog_tv_Recharge_amount.setTextColor(Color.parseColor("#AFB7C5"));
            dialog_tv_Recharge_amount.setText("充值金额最少1元");
        }
    }
}
