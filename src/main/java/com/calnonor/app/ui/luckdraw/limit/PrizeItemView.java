/*
 * Shows one prize cell in the draw ring. The constructor inflates the cell layout and keeps its
 * child views, and setUi fills them from one prize. setUi picks the label, background and image
 * sizes from the prize level. It shows a badge when the prize has more than one prop, shows gender
 * icons from a code, and loads the image with Glide. Tapping the image opens a preview dialog.
 * setFocus and setAnimation work in reverse: passing true hides the overlay or the effect, and
 * passing false shows it.
 */
package com.calnonor.app.ui.luckdraw.limit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_LuckDraw;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.luckdraw.dialog.Dialog_Draw_Prize_Preview;
import com.calnonor.app.utils.DisplayUtil;

public class PrizeItemView extends FrameLayout implements PrizeItemApi {

    private final Context mContext;
    private final View mOverlay;
    private final ImageView ivPrize;
    private final LottieAnimationView animation_item_special_effects;
    private final AppCompatImageView img_label;
    private final AppCompatImageView img_draw_bg;
    private FrameLayout fl_luckBg;
    private final AppCompatImageView draw_img_women;
    private final AppCompatImageView draw_img_man;
    private AppCompatTextView draw_img_random;

    public PrizeItemView(Context context) {
        this(context, null);
    }

    public PrizeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrizeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_panel_item, this);
        fl_luckBg = (FrameLayout) findViewById(R.id.fl_luckBg);
        mOverlay = findViewById(R.id.overlay);
        ivPrize = (ImageView) findViewById(R.id.iv_prize);
        img_label = (AppCompatImageView) findViewById(R.id.img_label);
        img_draw_bg = (AppCompatImageView) findViewById(R.id.img_draw_bg);
        draw_img_man = (AppCompatImageView) findViewById(R.id.draw_img_man);
        draw_img_women = (AppCompatImageView) findViewById(R.id.draw_img_women);
        draw_img_random = (AppCompatTextView) findViewById(R.id.draw_img_random);
        animation_item_special_effects = (LottieAnimationView) findViewById(R.id.animation_item_special_effects);
        mContext = context;
    }

    @Override
    public void setFocus(boolean isFocus) {
        if(mOverlay != null) {
            // Focused means the dark overlay is hidden, so the cell looks lit.
            mOverlay.setVisibility(isFocus ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setUi(final Entity_LuckDraw bean) {
        // The casts must match the parent type of each view in the inflated layout, or a
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams params_img_label = (RelativeLayout.LayoutParams) img_label.getLayoutParams();
        FrameLayout.LayoutParams params_fl_luckBg = (FrameLayout.LayoutParams) fl_luckBg.getLayoutParams();
        ConstraintLayout.LayoutParams params_ivPrize = (ConstraintLayout.LayoutParams) ivPrize.getLayoutParams();
        // Level 3 gets sizes 1 dp larger than levels 1 and 2. For any other level the parameters
        // are not touched, but they are still applied again below.
        if (bean.getPrizeLevel() == 1) {
            params_img_label.setMargins(0, 0, 0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_ordinary);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_limit);
            params_ivPrize.height = DisplayUtil.dip2px(mContext, 58f);
            params_ivPrize.width = DisplayUtil.dip2px(mContext, 58f);
            params_fl_luckBg.height = DisplayUtil.dip2px(mContext, 59f);
            params_fl_luckBg.width = DisplayUtil.dip2px(mContext, 59f);
        }else if (bean.getPrizeLevel() == 2) {
            params_img_label.setMargins(DensityUtils.dip2px(mContext,-2f),DensityUtils.dip2px(mContext,-2f),0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_rare);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_rare);
            params_ivPrize.height = DisplayUtil.dip2px(mContext, 58f);
            params_ivPrize.width = DisplayUtil.dip2px(mContext, 58f);
            params_fl_luckBg.height = DisplayUtil.dip2px(mContext, 59f);
            params_fl_luckBg.width = DisplayUtil.dip2px(mContext, 59f);
        }else if (bean.getPrizeLevel() == 3) {
            params_img_label.setMargins(DensityUtils.dip2px(mContext,-1f),DensityUtils.dip2px(mContext,-2f),0, 0);
            img_label.setImageResource(R.drawable.luck_draw_label_limit);
            img_draw_bg.setImageResource(R.drawable.luck_draw_bg_ordinary);
            params_ivPrize.height = DisplayUtil.dip2px(mContext, 59f);
            params_ivPrize.width = DisplayUtil.dip2px(mContext, 59f);
            params_fl_luckBg.height = DisplayUtil.dip2px(mContext, 60f);
            params_fl_luckBg.width = DisplayUtil.dip2px(mContext, 60f);
        }
        // The edited parameters only take effect once they are set back on the views.
        img_label.setLayoutParams(params_img_label);
        fl_luckBg.setLayoutParams(params_fl_luckBg);
        ivPrize.setLayoutParams(params_ivPrize);
        // The badge appears only when the list has two or more props. A null list or a list with
        // one prop hides it.
        if (bean.getPrizePropList()!=null&&bean.getPrizePropList().size()>1){
            draw_img_random.setVisibility(VISIBLE);
        }else {
            draw_img_random.setVisibility(GONE);
        }
        // Codes 0, 10, 20 and 30 give none, male, female and both icons. Any other code leaves the
        // icons as they were last set.
        switch (bean.getPrizeSex()){
            case 0:
                //通用
                draw_img_man.setVisibility(GONE);
                draw_img_women.setVisibility(GONE);
                break;
            case 10:
                //男
                draw_img_man.setVisibility(VISIBLE);
                draw_img_women.setVisibility(GONE);
                break;
            case 20:
                //女
                draw_img_man.setVisibility(GONE);
                draw_img_women.setVisibility(VISIBLE);
                break;
            case 30:
                //男女
                draw_img_man.setVisibility(VISIBLE);
                draw_img_women.setVisibility(VISIBLE);
                break;
        }
        // The load uses the application context, so it is not tied to the lifecycle of the current
        // screen. The same placeholder image is shown while loading and when loading fails.
        Glide.with(VCApplication.getInstance()).load(bean.getUrl()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(ivPrize);
        ivPrize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap from the prize that was bound when setUi last
                // ran.
                new Dialog_Draw_Prize_Preview(mContext,bean).setListener(new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionCode, Object attachObject) {

                    }
                }).show();
            }
        });
    }

    @Override
    public void setAnimation(boolean isAnimation) {
        if(animation_item_special_effects != null) {
            // Passing true hides the Lottie effect and passing false shows it, the reverse of what
            // the flag's name suggests.
            animation_item_special_effects.setVisibility(isAnimation ? INVISIBLE : VISIBLE);
        }

    }
}
