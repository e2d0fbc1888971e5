/*
 * Centred, untitled dialog that shows a tip text and one button, both labelled by the caller. The
 * constructor stores the two strings, and initData puts them into the views found by initView. A
 * button tap dismisses the dialog before notifying the optional listener.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

public class Dialog_SuccessfulGuidance extends Base_Dialog {

    // -----------------------------------------------------------------------------------
    // 外部引用
    // -----------------------------------------------------------------------------------
    private final Context mCtx;
    private AppCompatTextView tv_sucGuide_tipsContent; // 提示语
    private AppCompatTextView tv_sucGuide_button; // 底部按钮
    private OnItemSelectedListener listener;
    private final String tips;
    private final String btn;
    // -----------------------------------------------------------------------------------

    public Dialog_SuccessfulGuidance(Context context, String tipsContent, String btnContent) {
        super(context);
        this.mCtx = context;
        this.tips = tipsContent;
        this.btn = btnContent;
    }

    @Override
    protected void setContentLayout() {
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_successful_guidance, null));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A transparent window background lets only the inflated layout's own shape show around
        // the content.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_sucGuide_tipsContent = findViewById(R.id.tv_sucGuide_tipsContent);
        tv_sucGuide_button = findViewById(R.id.tv_sucGuide_button);
    }

    @Override
    protected void initData() {
        tv_sucGuide_tipsContent.setText(tips);
        tv_sucGuide_button.setText(btn);
    }

    @Override
    protected void initListener() {
        tv_sucGuide_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs. The listener always
                // receives position 0, type 0 and null data.
                Dialog_SuccessfulGuidance.this.dismiss();
                if (listener != null) {
                    listener.onItemSelected(0, 0, null);
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it may be set after the dialog is shown.
     */
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
