/*
 * Centered confirm dialog with a cancel text and an agree text, each reporting to the listener
 * passed at construction and then closing itself. The window is sized in setContentLayout, the two
 * texts are found in initView and wired in initListener, and onClick picks the listener method by
 * view id.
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

public class Dialog_Live_User_Apply_Join extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private AppCompatTextView
            tv_dialog_cancel,
            tv_dialogPriNotify_agree;

    private final Context mCtx;

    /**
     * Fixed at construction and may be null, in which case both texts only close the dialog.
     */
    private final OnItemSelectedListener selectedListener;

    /**
     * Both methods return a boolean that onClick ignores; only the call itself matters here.
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected();

        boolean onDismiss();
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Live_User_Apply_Join(Context context, OnItemSelectedListener listener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_user_apply_join, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80 percent of the screen width, truncated to int, e.g. 1080 pixels gives 864;
        // the behind-dim level is set to 0.3 on its 0 to 1 scale.
        params.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        // The back key cannot close it, so the user must choose one of the two texts.
        setCancelable(false);
    }

    @Override
    protected void initView() {

        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialogPriNotify_agree = findViewById(R.id.tv_dialogPriNotify_agree);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

        tv_dialog_cancel.setOnClickListener(this);
        tv_dialogPriNotify_agree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel maps to onDismiss and agree to onItemSelected; in both cases the listener runs
        // before dismiss.
        switch (v.getId()) {
            case R.id.tv_dialog_cancel: {
                if (this.selectedListener != null) {
                    this.selectedListener.onDismiss();
                }
                dismiss();
            }
            break;
            case R.id.tv_dialogPriNotify_agree: {
                if (this.selectedListener != null) {
                    this.selectedListener.onItemSelected();
                }
                dismiss();
            }
            break;
        }
    }

}
