/*
 * Shows a full-screen card with a transparent background for flipping a role's card, with only the
 * role image and a flip action and no prop statistics. The constructor stores the role and the
 * listener. initView finds the three views, initData loads the role image, and initListener wires
 * the clicks. Tapping the flip text calls onTrigger(0) and leaves the dialog open for the caller
 * to close; tapping the background dismisses it.
 */
package com.calnonor.app.ui.planbfetters.dialog;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;

/**
 * 翻牌子弹框
 */
public class Dialog_Turn_Brand_Free extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private OnFunctionListener functionListener = null;
    private final Entity_MaxRolesolderValue role;
    private LinearLayout ll_dialog_bg;
    private AppCompatImageView img_turn_cover;
    private AppCompatTextView tv_dialog_turn_brand;

    public Dialog_Turn_Brand_Free(Context context,Entity_MaxRolesolderValue role, OnFunctionListener functionListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        this.role = role;
        this.functionListener= functionListener;
    }

    @Override
    protected void setContentLayout() {
        // Must come before setContentView, because Android rejects feature requests once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_turn_rand_free, null));
        // Clears the default window background so only the layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window win = this.getWindow();//获取窗口
        win.setGravity(Gravity.CENTER);//居中显示
        WindowManager.LayoutParams params = win.getAttributes();
        //设置窗口宽度为充满全屏
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();//长,宽
        //窗口高度为充满全屏
        params.height = dm.heightPixels;
        // The window matches the display in both directions, e.g. a 1080 by 2340 screen gives a
        // 1080 by 2340 window.
        params.width = dm.widthPixels;
        win.setAttributes(params);
        setCancelable(true);
        // Both the back key and touches outside the window cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        tv_dialog_turn_brand = (AppCompatTextView) findViewById(R.id.tv_dialog_turn_brand);
        ll_dialog_bg = (LinearLayout) findViewById(R.id.ll_dialog_bg);
        img_turn_cover = (AppCompatImageView) findViewById(R.id.img_turn_cover);
    }

    @Override
    protected void initData() {
        // A null role or blank URL skips loading and leaves the layout's image; placeholder and
        // error drawables cover loading and a failed load.
        if (role!=null&& StringUtil.isNotBlank(role.getImageUrl())){
            Glide.with(mCtx)
                    .load(role.getImageUrl())
                    .placeholder(R.drawable.img_planb_jiban_role_blank)
                    .error(R.drawable.img_planb_jiban_role_blank)
                    .into(img_turn_cover);
        }
    }

    @Override
    protected void initListener() {
        // Uses views found in initView, so that hook must have run first.
        tv_dialog_turn_brand.setOnClickListener(this);
        ll_dialog_bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dialog_turn_brand:
                // The position passed is the literal 0. A null listener makes the tap do nothing,
                // and the dialog stays open either way.
                if (functionListener!=null)functionListener.onTrigger(0);
                break;
            case R.id.ll_dialog_bg:
                dismiss();
                break;
            default:
                break;
        }
    }
    // 自定义的点击事件回调函数
    public interface OnFunctionListener {
        // 翻牌
        void onTrigger(int position);

    }




}
