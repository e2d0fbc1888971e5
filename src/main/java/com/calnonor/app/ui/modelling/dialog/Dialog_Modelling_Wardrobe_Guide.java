/*
 * Shows a full-window guide overlay that cannot be cancelled and whose only interactive view is a
 * wardrobe icon. Tapping the icon calls the optional callback with 0, stores true under the
 * preference key modelling_Wardrobe, and dismisses. Views come from initView and are wired in
 * initListener, and initData does nothing.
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

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 功能：衣柜模块的引导。
 */
public class Dialog_Modelling_Wardrobe_Guide extends Base_Dialog implements View.OnClickListener {

    public interface OnSelectCompletedCallback {
        public void onCompleted(int index);
    }

    private final Context mCtx;

    private AppCompatImageView img_item_wardrobe_icon;

    private OnSelectCompletedCallback callback;


    public Dialog_Modelling_Wardrobe_Guide(Context context,int sex) {
        super(context);
        this.mCtx = context;

    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_wardrobe_guide, null);

        setContentView(contentView);
        //设置对话框背景色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // MATCH_PARENT in both directions makes the overlay cover the whole window, so the center
        // gravity has no visible effect.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);
        // setCancelable(false) alone stops both the back key and outside taps from closing it.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        img_item_wardrobe_icon = (AppCompatImageView) findViewById(R.id.img_item_wardrobe_icon);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_item_wardrobe_icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_item_wardrobe_icon) {
            if (callback != null) {
                callback.onCompleted(0);
            }
            // The flag is written after the callback and before dismiss, so code that reads it
            // inside onCompleted still sees the old value.
            SharedPreferenceUtil.putBoolean("modelling_Wardrobe",true);
            dismiss();
        }
    }


    /**
     * Returns this for chaining; without a callback a tap still writes the flag and dismisses.
     */
    public Dialog_Modelling_Wardrobe_Guide setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only forwards to the superclass and adds no behaviour of its own.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
