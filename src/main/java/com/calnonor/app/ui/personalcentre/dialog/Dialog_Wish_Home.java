/*
 * A centred dialog, 90% of the screen wide over a light dim, that shows one finished wish's text
 * and product image. It is filled from the WishFinish passed to the constructor when initData
 * runs. One button closes the dialog and the other hands the same WishFinish to the caller's
 * listener without closing, so the caller decides what follows.
 */
package com.calnonor.app.ui.personalcentre.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.WishFinish;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * 主页显示心愿弹框
 */
public class Dialog_Wish_Home extends Base_Dialog implements ParamWarehouse, View.OnClickListener {
    private final Context mCtx;
    private AppCompatTextView dialg_tv_content;
    private AppCompatTextView img_dialog_define;
    private AppCompatTextView dialog_home_left;
    private AppCompatImageView dialog_item_wish_clothingCover;

    private Entity_User loginUser;
    private WishFinish entityWishBean;
    private long userId;
    /**
     * May be null, in which case the action button does nothing.
     */
    private final OnItemSelectedListener selectedListener;

    /**
     * 构造
     */
    public Dialog_Wish_Home(Context context, WishFinish entityWishBean, OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.entityWishBean = entityWishBean;
        this.userId = userId;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_wish_home, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();

        // Only the width is set, e.g. 1080 pixels becomes 972; height keeps the window's existing
        // value.
        lp.width = (int) (d.widthPixels * 0.9);
        lp.dimAmount = 0.3f;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        dialog_home_left = findViewById(R.id.dialog_home_left);
        dialog_item_wish_clothingCover = findViewById(R.id.dialog_item_wish_clothingCover);
    }

    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // A null wish leaves the text and image at their layout defaults.
        if (entityWishBean != null) {
            dialg_tv_content.setText(entityWishBean.getContent());
            Glide.with(mCtx).load(entityWishBean.getProductUrl())
                    .placeholder(R.drawable.bg_radio_e6e6e6_6dp)
                    .error(R.drawable.bg_radio_e6e6e6_6dp)
                    .into(dialog_item_wish_clothingCover);
        }
    }

    @Override
    protected void initListener() {
        img_dialog_define.setOnClickListener(this);
        dialog_home_left.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_define:
                dismiss();
                break;
            case R.id.dialog_home_left:
                // The dialog stays open after notifying, and the listener's return value is
                // ignored.
                if (entityWishBean != null && selectedListener != null) selectedListener.onItemSelected(entityWishBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 点击心愿的回调
     */
    public interface OnItemSelectedListener {
        boolean onItemSelected(WishFinish wishFinish);
    }
}
