/*
 * Shows a full-screen guide overlay that closes when its background is tapped, and records that
 * the flip-card guide has been seen. dismiss is overridden so that every close, from the tap, a
 * cancel or code, first notifies the optional callback's onDismiss. It then stores true under
 * turnBrandPlanGuideCompleted in shared preferences.
 */
package com.calnonor.app.ui.planbfetters.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.SharedPreferenceUtil;

/**
 * 翻牌子引导弹框
 */
public class Dialog_Turn_Brand_Guide extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    /**
     * Null unless setSelectedCallback is called, since the constructor takes no callback.
     */
    private OnSelectCompletedCallback callback;
    private AppCompatImageView img_role;
    private RelativeLayout rl_dialog_bg;
    private  AppCompatTextView tv_user_name;

    public Dialog_Turn_Brand_Guide(Context context) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_turn_brand_guide, null));
        Window win = this.getWindow();//获取窗口
        win.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口宽度为充满全屏
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();//长,宽
        //窗口高度为充满全屏
        params.height = dm.heightPixels;
        params.width = dm.widthPixels;
        // The back key cancels the dialog, which ends in dismiss and so also sets the completion
        // flag.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rl_dialog_bg = (RelativeLayout) findViewById(R.id.rl_dialog_bg);
        img_role = (AppCompatImageView) findViewById(R.id.img_role);
        tv_user_name = (AppCompatTextView) findViewById(R.id.tv_user_name);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        rl_dialog_bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_dialog_bg) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Order matters: the parent close runs first, then the callback, then the flag write.
        // Calling dismiss twice writes true again.
        super.dismiss();
        if (callback!=null){
            callback.onDismiss();
        }
        // 标记翻牌子引导已完成
        SharedPreferenceUtil.putBoolean("turnBrandPlanGuideCompleted", true);
    }

    /**
     * Returns the dialog so the call can chain after the constructor.
     */
    public Dialog_Turn_Brand_Guide setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(Object motionEvent,long uid);
        void onDismiss();
    }

}
