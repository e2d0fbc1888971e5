/*
 * Centered notice telling the user that another person has passed room ownership to them, with one
 * close text. The nickname given at construction is written into the message in initView, and the
 * close tap calls the listener's onDismiss before dismissing.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Live_User_Success extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private AppCompatTextView
            dialog_assignment_Name,
            tv_dialog_cancel;

    /**
     * Name placed in front of the message; it does not change after construction.
     */
    private final String nickName;
    private final Context mCtx;
    private final OnItemSelectedListener selectedListener;

    public interface OnItemSelectedListener {
        boolean onItemSelected();

        boolean onDismiss();
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Live_User_Success(Context context, String nickName, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);
        this.nickName = nickName;
        this.mCtx = context;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_user_success, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // 80 percent of the screen width, truncated to int, e.g. 720 pixels gives 576.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        // Not cancelable with the back key, so only the close text dismisses it.
        setCancelable(false);
    }

    @Override
    protected void initView() {

        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        dialog_assignment_Name = findViewById(R.id.dialog_assignment_Name);
        // When StringUtil reports the name as not blank it is prefixed to the fixed transfer
        // message; otherwise the layout's own text stays.
        if (StringUtil.isNotBlank(nickName)) {
            dialog_assignment_Name.setText(nickName + "已将房主转让给你");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

        tv_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close text is handled, and the listener may be null, in which case the dialog
        // just closes.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel: {
                if (this.selectedListener != null) {
                    this.selectedListener.onDismiss();
                }
                dismiss();
            }
            break;

        }
    }

}
