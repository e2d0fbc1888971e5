/*
 * Shows a centred, full-width dialog announcing a purchased product. It loads the product image
 * with Glide and shows the product name with its buy count. It then scales the content in and,
 * once that entrance ends, starts a rotation from a resource on the light image. A null product
 * makes initData dismiss instead. The button, back or an outside tap closes it, and dismiss stops
 * the animations on both animated views.
 */
package com.calnonor.app.ui.shop;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;

/**
 * description：购买成功弹窗
 */
public class Dialog_Shop_Success extends Base_Dialog implements View.OnClickListener{
    private OnFunctionListener listener;
    private AppCompatImageView dialog_shopSuccess_light,dialog_shopSuccess_itemImg;
    private AppCompatTextView dialog_shopSuccess_content,dialog_shopSuccess_btn;
    private RelativeLayout dialog_shopSuccess_container;
    /**
     * Created in initData only for a non-null product, which is why dismiss checks it for null.
     */
    private AnimationSet animationSet;
    private RotateAnimation rotate;
    private Entity_ShopProduct shopProduct = null;
    private final Context mCtx;

    /**
     * The product passed as array is the one announced. Nothing is touched here until initView and
     * initData run.
     */
    public Dialog_Shop_Success(@NonNull Context context, Entity_ShopProduct array) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.shopProduct = array;
    }

    public Dialog_Shop_Success setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View contentView = inflater.inflate(R.layout.dialog_shop_success, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER); //显示位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        layoutParams.width = screenWidth * 1;  //比例
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_shopSuccess_container = findViewById(R.id.dialog_shopSuccess_container);
        dialog_shopSuccess_light = findViewById(R.id.dialog_shopSuccess_light);
        dialog_shopSuccess_itemImg = findViewById(R.id.dialog_shopSuccess_itemImg);
        dialog_shopSuccess_content = findViewById(R.id.dialog_shopSuccess_content);
        dialog_shopSuccess_btn = findViewById(R.id.dialog_shopSuccess_btn);
    }

    @Override
    protected void initData() {
        if (shopProduct!=null){
            Glide.with(mCtx).load(shopProduct.getCustomProductUrl()).into(dialog_shopSuccess_itemImg);
            // The text is the name, a space, an x and the buy count; a buy count of 1 gives "Name
            // x1".
            dialog_shopSuccess_content.setText(shopProduct.getCustomProductName()+" x"+shopProduct.getBuyNum() );

            // The true argument makes the children share one interpolator, and fill-after keeps
            // the last frame so the content stays at full size after the 500 ms run.
            animationSet = new AnimationSet(true);
            animationSet.setFillAfter(true);
            // 第一个动画效果：缩放
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setFillAfter(true);
            animationSet.addAnimation(scaleAnimation);
            // 第二个动画效果：透明度
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setFillAfter(true);
            animationSet.addAnimation(alphaAnimation);
            // 设置动画结束监听器，在结束时启动旋转动画
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    Animation rotateAnimation = AnimationUtils.loadAnimation(mCtx, R.anim.rotate_anim);
                    dialog_shopSuccess_light.startAnimation(rotateAnimation);
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            dialog_shopSuccess_container.startAnimation(animationSet);
        }else{
            dismiss();
        }
    }

    @Override
    protected void initListener() {
        dialog_shopSuccess_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       if(v== dialog_shopSuccess_btn){
           dismiss();
       }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animationSet!=null){
            animationSet.cancel();
        }
        if (rotate!=null){
            rotate.cancel();
        }
        dialog_shopSuccess_container.clearAnimation();
        dialog_shopSuccess_light.clearAnimation();
    }

}
