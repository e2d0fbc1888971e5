/*
 * Shows a cancelable, full-width sheet anchored at the bottom with a comment row, a cancel row and
 * an optional failure row. Each tap goes to that row's own callback and then closes the sheet. The
 * constructor flag visble is fixed at construction and decides in initView whether the failure row
 * is shown. setContentLayout must run before initView, and initView before initListener, because
 * each step needs the views the previous one produced.
 */
package com.calnonor.app.ui.conversation.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_MyPlay_List extends Base_Dialog implements View.OnClickListener {

    private RelativeLayout rl_comment,rl_dialog_cancel,rl_failure;
    private final Context mCtx;
    private AllSo mAllsohClick;
    private FailureClick failureClick;
    private final boolean visble;
    private CancelClick mCancelClick;
    private AppCompatTextView tv_content;

    public Dialog_MyPlay_List(Context context, boolean visble) {
        super(context, R.style.dialog_Transparent);
        this.mCtx = context;
        this.visble = visble;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(mCtx);
        View view = layoutInflater.inflate(R.layout.dialog_myplay_list, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mCtx.getResources().getDisplayMetrics().widthPixels;
        dialogWindow.setAttributes(lp);
        // Back press can close the sheet without any callback, unlike the cancel row, which calls
        // CancelClick.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rl_failure = findViewById(R.id.rl_failure);
        rl_comment = findViewById(R.id.rl_comment);
        rl_dialog_cancel = findViewById(R.id.rl_dialog_cancel);
        tv_content = findViewById(R.id.tv_content);
        // A false flag sets GONE rather than INVISIBLE, so the failure row takes no space and
        // cannot be tapped.
        if (visble){
            rl_failure.setVisibility(View.VISIBLE);
        } else {
            rl_failure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_comment.setOnClickListener(this);
        rl_dialog_cancel.setOnClickListener(this);
        // The listener is attached even when the row is hidden; a GONE view receives no touches,
        // so the rl_failure case runs only when visble was true.
        rl_failure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case calls its callback if one is set, then dismisses, so an unset callback still
        // closes the sheet.
        switch (v.getId()) {
            case R.id.rl_failure:
                if (failureClick != null) {
                    failureClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_comment:
                if (mAllsohClick != null) {
                    mAllsohClick.onClick();
                }
                dismiss();
                break;
            case R.id.rl_dialog_cancel:
                if (mCancelClick != null) {
                    mCancelClick.onClick();
                }
                dismiss();
                break;
        }
    }

    public void setAllSoClick(AllSo photographClick) {
        this.mAllsohClick = photographClick;
    }

    /**
     * The failure row reports only through this callback; without it, a tap on that row just
     * dismisses.
     */
    public void setFailureClick(FailureClick failureClick) {
        this.failureClick = failureClick;
    }

    public void setCancelClick(CancelClick cancelClick) {
        this.mCancelClick = cancelClick;
    }

    public interface AllSo {
        void onClick();
    }

    public interface FailureClick {
        void onClick();
    }

    public interface CancelClick {
        void onClick();
    }
}
