/*
 * Shows a full-screen guide overlay that cannot be cancelled; tapping the guide image is the only
 * way to leave it. That tap stores true under VCOSER_FIRSTSTARTUP in shared preferences, reports
 * position 0 to the optional callback, and then dismisses the dialog.
 */
package com.calnonor.app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 新手引导弹窗
 */
public class Dialog_NoviceDialog extends Base_Dialog {
    private OnSelectCompletedCallback callback;
    private final Context mCtx;
    private AppCompatImageView dialog_img_guide_novice;

    public Dialog_NoviceDialog(Context mContext) {
        // Uses the base dialog's default theme; the window is made transparent and full-screen in
        // setContentLayout.
        super(mContext);
        this.mCtx = mContext;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.frag_home_novice_guide, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Gravity FILL together with the transparent background stretches the guide across the
        // window.
        getWindow().setGravity(Gravity.FILL);
        // The back key is ignored, so the guide image tap is the only exit.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_img_guide_novice = (AppCompatImageView) findViewById(R.id.dialog_img_guide_novice);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        dialog_img_guide_novice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the callback runs, so the callback already sees it
                // set to true.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (callback != null) {
                    callback.onCompleted(0);
                }
                dismiss();
            }
        });
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int position);
    }

    /**
     * Returns this, so the callback can be chained onto the constructor before show.
     */
    public Dialog_NoviceDialog setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
