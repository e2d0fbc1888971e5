/*
 * Shows a full-screen, transparent, title-less guide overlay with a single action text. Tapping
 * that text passes the scene number given at construction to the callback, if one is set, and then
 * closes the overlay.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Modelling_Adjust_Guidance extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatTextView tv_adjust_action;
    /**
     * The scene number is given to the constructor and returned unchanged through the callback.
     */
    private int GUIDE_SCENE = 0;
    private OnSelectCompletedCallback callback;

    @FunctionalInterface
    public interface OnSelectCompletedCallback {
        void onCompleted(int GUIDE_SCENE);
    }

    public Dialog_Modelling_Adjust_Guidance(@NonNull Context context, int GUIDE_SCENE) {
        super(context);
        this.mCtx = context;
        this.GUIDE_SCENE = GUIDE_SCENE;
    }

    @Override
    protected void setContentLayout() {
        // This call has to come before setContentView. Android throws an exception if a window
        // feature is requested after content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_adjust_guide, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stretches the window over the whole screen, so the transparent background leaves the
        // screen below visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The back key does not close the guide. Only the action text does.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        tv_adjust_action = (AppCompatTextView) this.findViewById(R.id.tv_adjust_action);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tv_adjust_action.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_adjust_action) {
            if (callback != null) {
                callback.onCompleted(GUIDE_SCENE);
            }
            this.dismiss();
        }
    }

    /**
     * If this is never called, tapping the action only closes the guide. It returns this so the
     * call can be chained.
     */
    public Dialog_Modelling_Adjust_Guidance setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

}
