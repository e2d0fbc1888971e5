/*
 * Shows a full-screen, non-cancelable dialog for picking a scene in a guide flow. Only the campus
 * entry has a listener. Tapping it reports mode 0 to an optional callback, set through the
 * chainable setSelectedCallback, and then dismisses. The window is sized to the display's pixel
 * dimensions instead of MATCH_PARENT.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Modelling_Guide_Scene extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private LinearLayout ll_scene_campus;
    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Guide_Scene(Context context) {
        super(context);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        // 去掉默认的头
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 获取界面布局
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Must come after requestWindowFeature, which Android only accepts before content is set.
        View contentView = inflater.inflate(R.layout.adapter_item_modelling_guide_scene, null);
        setContentView(contentView);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getWindow();
        window.setGravity(Gravity.FILL);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Window size equals the display metrics: a 1080 x 2340 px display gives a 1080 x 2340 px
        // window.
        lp.height = dm.heightPixels;
        lp.width = dm.widthPixels;
        window.setAttributes(lp);

        // Back presses and outside touches are ignored, so the campus entry is the only way to
        // close the dialog.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        ll_scene_campus = findViewById(R.id.ll_scene_campus);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ll_scene_campus.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scene_campus:
                // 如果是第一种模式
                if (null != callback)
                    callback.onCompleted(0);
                dismiss();
                break;
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int mode);
    }

    /**
     * Returns this for chaining; without a callback, a tap only dismisses.
     */
    public Dialog_Modelling_Guide_Scene setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

}
