/*
 * Shows a fixed notice about the user's room still being prepared, with one fragment of the
 * sentence acting as a link and a single right button. Tapping the link calls
 * DismissCallback.onNext and then closes the dialog. The button calls onDismiss and closes it.
 * Views are bound in init and filled in initData, which onCreate runs in that order.
 */
package com.calnonor.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;

public class Detail_Room_Dialog extends Dialog implements View.OnClickListener {

    private Context mContext = null;

    private AppCompatTextView tv_dialog_content;

    private Button customDialog_button_right;
    /**
     * May be null. Every call site checks it first.
     */
    private DismissCallback dismissCallback = null;

    public interface ClickListener {
        void doLeftJob();

        void doRightJob();
    }

    /**
     * onNext is reached only from the tappable text span. onDismiss is reached from the button and
     * from every call to the overridden dismiss.
     */
    public interface DismissCallback {
        /**
         * 对话框在消失的时候
         */
        void onDismiss();

        void onNext();

    }

    /**
     * @param context
     */
    public Detail_Room_Dialog(Context context, DismissCallback dismiss) {
        super(context, R.style.dialog_Transparent);
        this.mContext = context;
        this.dismissCallback = dismiss;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the width comes from the window attributes set in init.
        View view = LayoutInflater.from(mContext).inflate(R.layout.detail_pia_room, null);
        this.setContentView(view);
        init(view);
        initData();
        initListener();
    }

    public void init(View view) {
        tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        customDialog_button_right = view.findViewById(R.id.customDialog_button_right);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80 percent of the screen width in pixels, truncated. For example, 1440 px gives 1152.
        layoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }

    private void initData() {
        String str = "您的房间还在准备中，请回到自己房间点击右上角退出键后才能进入其他房间。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // highlight "回到自己房间" and make it clickable
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#457AE6"));
        // The end index is exclusive, so the span covers the six characters at positions 11 to 16.
        // Editing str means these offsets must move with it.
        spannableStringBuilder.setSpan(colorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (dismissCallback != null) {
                    dismissCallback.onNext();
                }
                // This calls the overridden dismiss, so a link tap fires onNext followed by
                // onDismiss.
                dismiss();

            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the text view would not pass taps to the ClickableSpan.
        tv_dialog_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_dialog_content.setText(spannableStringBuilder);

    }

    private void initListener() {
        customDialog_button_right.setOnClickListener(this);
    }

    /**
     * @see android.view.View.OnClickListener#onClick(View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customDialog_button_right:
                if (null != dismissCallback) {
                    dismissCallback.onDismiss();
                }
                // super.dismiss skips the override, so a button tap fires onDismiss once instead
                // of twice.
                super.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

}
