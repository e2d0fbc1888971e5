/*
 * Shows a centered dialog that cannot be cancelled, whose single confirm button notifies the
 * caller and then closes it. setContentLayout builds the window, initView then looks up the
 * button, and initListener attaches the click handler, so those three must run in that order.
 * onClick forwards to the optional callback before calling dismiss.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Friends_Public extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private       AppCompatTextView dialog_tv_affirm;

    public Dialog_Friends_Public(Context context, OnSelectCompletedCallback onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    /**
     * Declared after the constructor but still assigned there. It may be null, which onClick
     * tolerates by just dismissing.
     */
    private final OnSelectCompletedCallback Listener;

    @Override
    protected void initData() {

    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_friends_public, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Width is 80% of the screen, truncated by the cast: a 1080 px wide display gives 864 px.
        wl.width = (int) (dm.widthPixels * 0.8);
        wl.dimAmount = 0.8f;
        window.setAttributes(wl);
        // A back press cannot close it, so the confirm button is the only way out.
        setCancelable(false);

    }

    @Override
    protected void initView() {
        dialog_tv_affirm = findViewById(R.id.dialog_tv_affirm);
    }

    @Override
    protected void initListener() {
        dialog_tv_affirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_tv_affirm) {
            if (Listener != null) {
                Listener.onCenterNext();
            }
            dismiss();
        }
    }

    public interface OnSelectCompletedCallback {
        void onCenterNext();
    }
}
