/*
 * Shows a centred, non-cancelable notice, 70% of the screen width, saying the user has joined no
 * sub-world and so can't create a story. Type 1 names a branch story and every other type a main
 * story. Confirm only calls the listener's onConfirm and leaves closing to it, while cancel calls
 * disMiss and then closes. The listener comes from the constructor and can be swapped with
 * setVideoListener.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Modelling_No_SubWorld extends Base_Dialog implements View.OnClickListener {

    private final int type;
    private final Context mCtx;
    private OnItemCloseListener Listener;
    private AppCompatTextView dialog_tv_cancel;
    private AppCompatTextView dialog_tv_confirm;
    private AppCompatTextView dialog_tv_content;

    public Dialog_Modelling_No_SubWorld(Context context, int type, OnItemCloseListener onItemSelectedListener) {
        super(context, R.style.dialog_Transparent);
        this.type = type;
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // Must precede setContentView, because Android rejects feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_no_sub_world,null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 70% of the display width, truncated to an int, so 1080 px gives 756 px. The
        // height is left as the window already has it.
        lp.width = (int) (mCtx.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(lp);
        setCancelable(false);

    }

    @Override
    protected void initView() {
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_tv_confirm = findViewById(R.id.dialog_tv_confirm);
        dialog_tv_content = findViewById(R.id.dialog_tv_content);
        // Only type 1 selects the branch-story wording. 0, 2 or any other value get the main-story
        // wording.
        if (type == 1) {
            dialog_tv_content.setText("您尚未加入任何次世界，无法创作支线故事");
        } else {
            dialog_tv_content.setText("您尚未加入任何次世界，无法创作主线故事");
        }

    }

    @Override
    protected void initData() {

    }

    public void setWorldName(String subWorldName) {

    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        dialog_tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_confirm:
            {
                // Confirm doesn't dismiss; the listener must close the dialog if it should go
                // away.
                if (Listener != null) {
                    Listener.onConfirm();
                }
            }
            break;
            case R.id.dialog_tv_cancel:
            {
                if (Listener != null) {
                    Listener.disMiss();
                }
                dismiss();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Replaces the constructor's listener. With null, both buttons skip the callback, though
     * cancel still closes the dialog.
     */
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }




    /**
     * onConfirm fires for the confirm button while the dialog stays open. disMiss fires for cancel
     * just before the dialog closes.
     */
    public interface OnItemCloseListener {
        /**
         * 按钮被点击了
         */
        void onConfirm();
        void disMiss();
    }

}
