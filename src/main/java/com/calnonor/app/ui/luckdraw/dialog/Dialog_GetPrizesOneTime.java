/*
 * Shows the result of a single lucky draw in a dark, centred dialog. initView binds the views.
 * initData then reads the first prize prop of the draw result to set the "new" label and the
 * gender badges, picks the label and background drawables by prize level, and loads the cover with
 * Glide. When the coin-back flag is 1, the cover is first turned edge-on and then, a second later,
 * flipped to the coin-back image. initView must run before initData and initListener, because both
 * use the fields it fills; every call to dismiss, including the one from a background tap, is
 * passed on to the listener.
 */
package com.calnonor.app.ui.luckdraw.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.PrizeProp;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

/**
 * Takes its draw data once through the constructor and never changes it afterwards; the nested
 * listener is the only channel back to the caller.
 */
public class Dialog_GetPrizesOneTime extends Base_Dialog implements ParamWarehouse, View.OnClickListener {

    private final Context mCtx;
    /**
     * Never null-checked: initData reads get(0) of its prize prop list directly, so a null result,
     * null prize or empty prop list throws there.
     */
    private final Entity_LuckyDraw priceListList;
    private ConstraintLayout cl_dialog_bg;
    private AppCompatImageView img_dialog_prizes_cover;
    private AppCompatImageView img_label;
    private AppCompatImageView img_draw_bg;
    private LinearLayout ll_sex;
    private AppCompatImageView draw_img_man,draw_img_women,dialog_img_new_get_lable;
    /**
     * May be null; this dialog only ever calls its onDismiss.
     */
    private final OnItemSelectedListener selectedListener;

    public Dialog_GetPrizesOneTime(Context ctx, Entity_LuckyDraw priceListList,
                                   OnItemSelectedListener listener) {
        super(ctx, R.style.dialogNormalDark);
        this.priceListList = priceListList;
        this.mCtx = ctx;
        this.selectedListener = listener;
    }

    @Override
    protected void setContentLayout() {
        // Inflated without a parent, so the dialog window, not the root's layout params, decides
        // the final size below.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_get_prizes_one_time, null);
        setContentView(view);

        Window win = getWindow();

        win.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        // Width is 90% of the screen width and height the full screen height, e.g. a 1080x2340
        // display gives a 972x2340 window.
        lp.width = (int) (dm.widthPixels * 0.90);
        lp.height = dm.heightPixels * 1;
        // Dims whatever is behind the window to 80% black.
        lp.dimAmount = 0.8f;
        win.setBackgroundDrawableResource(R.color.black);
        win.setAttributes(lp);
        // Lets the back key close the dialog, which reaches the dismiss override below.
        setCancelable(true);
    }

    @Override
    protected void initView() {
        cl_dialog_bg = findViewById(R.id.cl_dialog_bg);
        img_dialog_prizes_cover = findViewById(R.id.img_dialog_prizes_cover);
        img_label =  findViewById(R.id.img_label);
        img_draw_bg =  findViewById(R.id.img_draw_bg);
        draw_img_man =  findViewById(R.id.draw_img_man);
        draw_img_women =  findViewById(R.id.draw_img_women);
        dialog_img_new_get_lable = findViewById(R.id.dialog_img_new_get_lable);
        ll_sex = findViewById(R.id.ll_sex);
    }

    @Override
    protected void initData() {

        // The new label and gender badges are only set for prize type 2 without coin back; in
        // every other case the label is hidden and both badges keep their layout defaults.
        if (priceListList.getLuckyDrawPrize().getPrizePropList().get(0).getPrizeType() == 2 && priceListList.getCoinBack() == 0){
            // An isRepeat of 0 marks a first-time win and shows the new label; any other value
            // hides it.
            if (priceListList.getLuckyDrawPrize().getIsRepeat()==0){
                dialog_img_new_get_lable.setVisibility(View.VISIBLE);
            }else {
                dialog_img_new_get_lable.setVisibility(View.GONE);
            }

            // Sex 10 shows only the man badge, 20 only the woman badge, and 0 or 30 hide both; any
            // other value leaves the layout defaults.
            switch (priceListList.getLuckyDrawPrize().getPrizePropList().get(0).getSex()){
                case 0:
                    draw_img_man.setVisibility(View.GONE);
                    draw_img_women.setVisibility(View.GONE);
                    break;
                case 10:
                    draw_img_man.setVisibility(View.VISIBLE);
                    draw_img_women.setVisibility(View.GONE);
                    break;
                case 20:
                    draw_img_man.setVisibility(View.GONE);
                    draw_img_women.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    draw_img_man.setVisibility(View.GONE);
                    draw_img_women.setVisibility(View.GONE);
                    break;
            }

        }else {
            dialog_img_new_get_lable.setVisibility(View.GONE);
        }


        // Assumes img_label sits directly in a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_label.getLayoutParams();

        // Level 1 clears the margins, level 2 shifts the label 2dp left and up, and level 3 shifts
        // it 1dp left and 2dp up; any other level leaves margins and drawables unchanged.
        if (priceListList.getLuckyDrawPrize().getPrizeLevel() == 1){
            layoutParams.setMargins(0, 0, 0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_ordinary);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_limit);
        } else if (priceListList.getLuckyDrawPrize().getPrizeLevel() == 2){
            layoutParams.setMargins(DensityUtils.dip2px(mCtx,-2), DensityUtils.dip2px(mCtx,-2), 0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_rare);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_rare);
        }else if (priceListList.getLuckyDrawPrize().getPrizeLevel() == 3){
            layoutParams.setMargins(DensityUtils.dip2px(mCtx,-1), DensityUtils.dip2px(mCtx, -2), 0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_limit);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_ordinary);
        }

        // Setting the params again makes the view request a new layout, so the changed margins
        // take effect.
        img_label.setLayoutParams(layoutParams);

        // Loaded through the application instance, so the request follows the application's
        // lifecycle rather than the dialog's context.
        Glide.with(VCApplication.getInstance())
                .load(priceListList.getLuckyDrawPrize().getPrizePropList().get(0).getCover())
                // 图片加载出来前，显示的图片
                .placeholder(R.drawable.item_empty_afb7c5)
                // 错误后显示的图片
                .error(R.drawable.item_empty_afb7c5)
                .into(img_dialog_prizes_cover);


        // Rotating to -90 shows the cover edge-on and so hides it for the first second; at 1000 ms
        // the animator snaps it back to 0, turns it away, and the coin-back image turns in, so the
        // flip ends at about 2000 ms.
        if (priceListList.getCoinBack() == 1){
            img_dialog_prizes_cover.setRotationY(-90.0f);
            // The Handler binds to the looper of the thread running initData.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    startObjectAnimator(img_dialog_prizes_cover,priceListList.getCoinBackUrl());
                }
            }, 1000);
        }
    }

    @Override
    public void dismiss() {
        // The window is closed before the listener is told; the boolean onDismiss returns is
        // ignored.
        super.dismiss();

        if (selectedListener != null) {

            selectedListener.onDismiss();
        }
    }

    @Override
    protected void initListener() {
        // A tap anywhere on the background closes the dialog.
        cl_dialog_bg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_dialog_bg) {
            dismiss();
        }
    }

    /**
     * Runs a two-half card flip, each half lasting 500 ms. The first half accelerates from 0 to 90
     * degrees; at its end the second half decelerates from -90 back to 0, so the image swap falls
     * while the view is edge-on.
     */
    private void startObjectAnimator(AppCompatImageView view,String url) {
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(view,
                "rotationY", 0.0f, 90.0f);
        visToInvis.setDuration(500);
        visToInvis.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(view,
                "rotationY", -90.0f, 0.0f);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(new DecelerateInterpolator());
        visToInvis.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                invisToVis.start();
                // The Glide load is asynchronous, so the new image may appear after the second
                // half has started.
                Glide.with(VCApplication.getInstance()).load(url).into(view);
            }
        });
        visToInvis.start();
    }

    /**
     * 点击的列表点击事件
     */
    public interface OnItemSelectedListener {
        /**
         * 点击事件
         *
         * @param position
         * @return
         */
        boolean onItemSelected(int position);

        /**
         * 检测控件消失
         *
         * @return
         */
        boolean onDismiss();
    }
}
