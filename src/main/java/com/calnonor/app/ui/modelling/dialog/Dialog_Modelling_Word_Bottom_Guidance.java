/*
 * Full-screen, transparent guidance overlay that closes only when its one image is tapped; that
 * tap hands the scene number given to the constructor to an optional callback, then dismisses. The
 * layout is set in setContentLayout, the image is found in initView and wired in initListener, so
 * initView must run before initListener or the listener call would hit a null field.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 底部引导 Dialog Guidance
 */
public class Dialog_Modelling_Word_Bottom_Guidance extends Base_Dialog implements View.OnClickListener {

    private AppCompatImageView img_residence;
    /**
     * Passed back unchanged through onCompleted; the dialog never reads or alters it otherwise.
     */
    private int GUIDE_SCENE = 0;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;

    public interface OnSelectCompletedCallback {
        void onCompleted(int guide_scene);
    }

    public Dialog_Modelling_Word_Bottom_Guidance(Context mCtx, int guide_scene) {
        super(mCtx);
        this.mCtx = mCtx;
        this.GUIDE_SCENE = guide_scene;
    }

    @Override
    protected void setContentLayout() {
        // Must precede setContentView, since Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_word_bottom_guide, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and height, FILL gravity and a transparent background let the inflated layout
        // cover the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back press and outside taps do not close it, so the image tap is the only exit.
        setCancelable(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        img_residence = (AppCompatImageView) findViewById(R.id.img_residence);
    }

    @Override

    protected void initListener() {
        img_residence.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_residence:
                // The callback is optional; without one the tap still dismisses.
                if (callback != null) {
                    callback.onCompleted(GUIDE_SCENE);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor before show().
     */
    public Dialog_Modelling_Word_Bottom_Guidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }
}
