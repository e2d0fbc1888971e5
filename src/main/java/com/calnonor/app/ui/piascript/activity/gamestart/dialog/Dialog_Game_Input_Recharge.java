/*
 * Collects a recharge amount in a bottom dialog that opens the keyboard on start. As the user
 * types, it shows the diamonds the amount yields at ten per unit, and on send it hands the text
 * and that count to the nested OnFunctionListener. afterTextChanged keeps goldNumber in step with
 * the input and onClick reads both, so the amount sent and the diamond count come from the same
 * text. The dialog also closes whenever the soft keyboard closes, which SoftKeyboardStateHelper
 * detects on the layout view passed to the constructor.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.TIMMentionEditText;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.piascript.view.SoftKeyboardStateHelper;
import com.calnonor.app.utils.StringUtil;

/**
 * 购买虚拟币-输入金额
 */
public class Dialog_Game_Input_Recharge extends Base_Dialog implements View.OnClickListener, TextWatcher {
    private final Context mCtx;
    /**
     * Root view watched for keyboard open and close; it is supplied by the caller, not taken from
     * this dialog's own content.
     */
    private final View layout;
    private OnFunctionListener Listener;
    private LinearLayout ll_send_im_message;
    private TIMMentionEditText chat_message_input;

    /**
     * Holds the parsed amount times ten, kept within int range; it keeps its last value when the
     * field is emptied.
     */
    private int goldNumber;//充值后获得的钻石数量

    private AppCompatTextView dialog_tv_Recharge_amount;//充值金额
    private AppCompatImageView dialog_recharge_img;
    private AppCompatTextView send_btn;

    public void setVideoListener(OnFunctionListener videoListener) {
        this.Listener = videoListener;
    }

    public Dialog_Game_Input_Recharge(@NonNull Context context, View layout, OnFunctionListener onItemSelectedListener) {
        super(context, R.style.input_game_Dialog);
        this.layout = layout;
        this.mCtx = context;
        Listener=onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        View view = LayoutInflater.from(mCtx).inflate(R.layout.game_input_recharge_layout, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM); //dialog显示在底部
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm=mCtx.getResources().getDisplayMetrics();
        // Only the width is set, to the full display width; the height is left to the style and
        // layout.
        lp.width =(int)(dm.widthPixels*1.0);
        win.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        ll_send_im_message = findViewById(R.id.ll_send_im_message);
        chat_message_input = findViewById(R.id.chat_message_input);
        send_btn = findViewById(R.id.send_btn);
        dialog_recharge_img = findViewById(R.id.dialog_recharge_img);
        dialog_tv_Recharge_amount =findViewById(R.id.dialog_tv_Recharge_amount);

        chat_message_input.setGravity(Gravity.RIGHT);//设置文本向右对齐

        //监听软件盘的打开与收起
        new SoftKeyboardStateHelper(layout).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                LogManager.i("软键盘弹出");
            }

            @Override
            public void onSoftKeyboardClosed() {
                LogManager.i("软键盘收起");
                // Hiding the keyboard ends the input session, so the dialog closes with it,
                // including after a send.
                dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // Runs on start so the field has focus and the keyboard is up without a tap.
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
                    // Blank or whitespace-only input shows a toast and keeps the dialog open; with
                    // no listener set, the tap does nothing.
                    if (StringUtil.isNotBlank(chat_message_input.getText().toString().trim())){
                        Listener.onTrigger(chat_message_input.getText().toString().trim(),goldNumber);
                        hintKbTwo();
                        dismiss();
                    }else {
                        ToastUtil.toastLongMessage("请输入金额");
                    }
                }
                break;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }



    //    弹出键盘
    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus moves to the field first because showSoftInput targets the focused view.
            v.requestFocus();
            imm.showSoftInput(v, 0);
        }

    }

    private void hintKbTwo() {

        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        //imm是 InputMethodManager系统管理软键盘就用这个，
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {  }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {   }

    @Override
    public void afterTextChanged(Editable s) {
        // Keeps the cursor at the end after the text is rewritten below.
        chat_message_input.setSelection(s.length());
        String trim = s.toString().trim();
        // Each setText re-enters this watcher, so leading zeros drop one per pass: 007 becomes 07,
        // then 7, giving goldNumber 70.
        if (trim.length() >= 1 && trim.charAt(0) == '0') {
            // 截取部分txt
            chat_message_input.setText(trim.substring(1));
        } else if (trim.length() > 0) {
            dialog_recharge_img.setVisibility(View.VISIBLE);
            dialog_tv_Recharge_amount.setTextColor(Color.parseColor("#272E36"));
            try {
                long amount = Long.parseLong(trim);
                // Integer.MAX_VALUE / 10 is 214748364, the largest amount whose tenfold still fits
                // in an int; 214748365, or any text Long.parseLong rejects, goes to the catch.
                if (amount > Integer.MAX_VALUE / 10) {
                    throw new NumberFormatException();
                }
                goldNumber = (int) (amount * 10);
            } catch (NumberFormatException e) {
                // 金额过大时撤销最后输入的字符
                chat_message_input.setText(trim.substring(0, trim.length() - 1));
                // Returning skips the label update, and the re-entered watcher call with the
                // shortened text recomputes it.
                return;
            }
            dialog_tv_Recharge_amount.setText("可获得"+goldNumber+"金钻");
        }else {
            // Empty text hides the icon and shows the minimum-amount hint in grey, but goldNumber
            // is not reset here.
            dialog_recharge_img.setVisibility(View.GONE);
            dialog_tv_Recharge_amount.setTextColor(Color.parseColor("#AFB7C5"));
            dialog_tv_Recharge_amount.setText("充值金额最少1元");
        }

    }

    /**
     * Receives the trimmed amount text and its matching diamond count.
     */
    public  interface OnFunctionListener {
        void onTrigger(String str, int goldNumber);
    }
}
