/*
 * Shows a centered confirmation after a wish purchase, 90% of the screen width over a 0.3 dim,
 * with the product's cover image and a message. initData compares the logged-in user's id with the
 * userId passed in. When they are equal it shows a purchase-success text; otherwise it shows a
 * text saying the wish was sent as a gift. dismiss is overridden so the listener is notified after
 * the dialog closes, on every path that goes through it.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

public class Dialog_Wish_Purchase_Successful extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * Compared with the logged-in user's id to choose which message is shown.
     */
    private long userId;
    private AppCompatTextView dialg_tv_content;
    private AppCompatImageView img_dialog_define, dialog_item_wish_clothingCover;
    private WishBeanTitle entityWishBean;
    private Entity_User loginUser;
    private final OnItemSelectedListener selectedListener;


    public Dialog_Wish_Purchase_Successful(Context mCtx, WishBeanTitle entityWishBean, long userId, OnItemSelectedListener onItemSelectedListener) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        this.entityWishBean = entityWishBean;
        this.userId = userId;
        this.selectedListener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_wish_purchase_successful, null));
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams mLayoutDra = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // For example, on a 1080-pixel-wide screen, the factor 0.9 gives a 972-pixel-wide window.
        // Its height is left as the window already has it.
        mLayoutDra.width = (int) (dm.widthPixels * 0.9);
        mLayoutDra.dimAmount = 0.3f;
        win.setAttributes(mLayoutDra);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialg_tv_content = findViewById(R.id.dialg_tv_content);
        img_dialog_define = findViewById(R.id.img_dialog_define);
        dialog_item_wish_clothingCover = findViewById(R.id.dialog_item_wish_clothingCover);

    }

    @Override
    protected void initData() {
        // A logged-in user must exist here, because getUserId is called on it without a null check
        // whenever a wish bean is present.
        loginUser = VCApplication.getInstance().getUserEntity();
        // Without a wish bean, neither the message nor the cover is set, and the layout's own
        // content shows.
        if (entityWishBean != null) {

            if (loginUser.getUserId() == userId) {
                dialg_tv_content.setText("购买成功");
            } else {
                dialg_tv_content.setText("心愿已经送出去啦，好期待她收到礼物的表情！");
            }


            //商品封面图
            Glide.with(mCtx)
                    .load(entityWishBean.getProduct().getCustomProductUrl())
                    .placeholder(R.drawable.bg_radio_e6e6e6_6dp)
                    .error(R.drawable.bg_radio_e6e6e6_6dp)
                    .into(dialog_item_wish_clothingCover);
        }
    }

    @Override
    protected void initListener() {
        img_dialog_define.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_dialog_define) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first and the listener runs afterwards, so the listener sees the
        // dialog already gone.
        super.dismiss();
        if (selectedListener != null) {
            selectedListener.onItemSelected();
        }
    }

    public interface OnItemSelectedListener {
        /**
         * The dialog ignores the returned boolean.
         */
        boolean onItemSelected();
    }
}
