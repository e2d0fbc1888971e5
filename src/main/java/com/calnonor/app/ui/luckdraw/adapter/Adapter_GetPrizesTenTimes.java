/*
 * Shows the results of a multi-draw, one cell per Entity_LuckyDraw, using the first prize prop of
 * each result. A bind sets the background margin from the cell's position, loads the prize cover,
 * and picks the label and background art from the prize level. For prizeType 2 without coin-back,
 * it also shows a "new" label and gender icons. When a result has coin-back, the cover is hidden,
 * and one second later startObjectAnimator flips it away and flips the coin-back image in. setData
 * must run before any cells appear.
 */
package com.calnonor.app.ui.luckdraw.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_LuckyDraw;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.List;

public class Adapter_GetPrizesTenTimes extends RecyclerView.Adapter {
    private final Context mCtx;
    /**
     * Starts empty; setData clears and refills it in place.
     */
    private List<Entity_LuckyDraw> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_GetPrizesTenTimes(Context context) {
        mCtx = context;
    }

    /**
     * Copies the elements of a non-null, non-empty list; otherwise the grid becomes empty. All
     * rows are then rebound.
     */
    public void setData(List<Entity_LuckyDraw> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    /**
     * Looks up every child view once per inflated cell. The ll_item_sex and gender image ids must
     * exist in adapter_item_get_prizes_ten_times.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_draw_bg;
        private final AppCompatImageView img_item_prizes_cover;
        private final AppCompatImageView img_label;
        private final LinearLayout ll_item_sex;
        private final AppCompatImageView draw_img_man;
        private final AppCompatImageView draw_img_women;
        private final AppCompatImageView dialog_img_new_get_lable;


        public ContentHolder(View itemView) {
            super(itemView);
            img_draw_bg = itemView.findViewById(R.id.img_draw_bg);
            img_item_prizes_cover = itemView.findViewById(R.id.img_item_prizes_cover);
            img_label = itemView.findViewById(R.id.img_label);
            draw_img_man = itemView.findViewById(R.id.draw_img_man);
            draw_img_women = itemView.findViewById(R.id.draw_img_women);
            ll_item_sex = itemView.findViewById(R.id.ll_item_sex);
            dialog_img_new_get_lable = (AppCompatImageView) itemView.findViewById(R.id.dialog_img_new_get_lable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_get_prizes_ten_times, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only binds when the list has entries, keeping get(position) in range.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Fills one cell. A result with no prize or an empty prize prop list skips every step, so that
     * cell keeps its previous state.
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_LuckyDraw person) {
        if (mHolder == null) {
            return;
        }
        // The emptiness test matters because get(0) is used below. getPrizePropList itself must
        // not be null.
        if (person != null && person.getLuckyDrawPrize() != null && person.getLuckyDrawPrize().getPrizePropList().size() > 0) {

            //修改间距
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_draw_bg.getLayoutParams();
            // setMargins takes left, top, right, bottom. Positions 0 and 8 get a 40 dp left
            // margin, positions 1 and 9 get a 40 dp right margin, and every other position gets a
            // 20 dp right margin.
            if (position == 0 || position == 1 || position == 8 || position == 9) {
                if (position == 0 || position == 8) {
                    layoutParams.setMargins(DensityUtils.dip2px(mCtx, 40), 0, 0, 0);
                } else if (position == 1 || position == 9) {
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(mCtx, 40), 0);
                }
            } else {
                layoutParams.setMargins(0, 0, DensityUtils.dip2px(mCtx, 20), 0);
            }

            // Editing the params object alone does not relayout the view; setLayoutParams applies
            // the new margins.
            mHolder.img_draw_bg.setLayoutParams(layoutParams);

            // Only the first prize prop's cover is shown, even when the list holds more.
            Glide.with(VCApplication.getInstance()).load(person.getLuckyDrawPrize().getPrizePropList().get(0).getCover()).into(mHolder.img_item_prizes_cover);

            // Rotating to -90° turns the cover edge-on, so it is hidden for the one-second delay.
            if (person != null && person.getCoinBack() == 1) {
                //显示金币
                mHolder.img_item_prizes_cover.setRotationY(-90f);
                //delay 1000ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The animator starts at 0°, so the cover snaps flat, turns away to 90°,
                        // and then the coin-back image turns in.
                        startObjectAnimator(mHolder.img_item_prizes_cover, person.getCoinBackUrl());
                    }
                }, 1000);
            }
            // The "new" label and gender icons apply only to prize type 2 without coin-back; every
            // other case hides the label.
            if (person.getLuckyDrawPrize().getPrizePropList().get(0).getPrizeType() == 2
                    && person.getCoinBack() == 0) {
                // An isRepeat of 0 shows the "new" label, and any other value hides it.
                if (person.getLuckyDrawPrize().getIsRepeat() == 0) {
                    //是新抽到
                    mHolder.dialog_img_new_get_lable.setVisibility(View.VISIBLE);
                } else {
                    mHolder.dialog_img_new_get_lable.setVisibility(View.GONE);
                }
                int sex = person.getLuckyDrawPrize().getPrizePropList().get(0).getSex();
                // Codes 0 and 30 hide both icons, 10 shows only the man icon, and 20 shows only
                // the woman icon. Any other code leaves both icons as the recycled cell had them.
                switch (sex) {
                    case 0:
                        mHolder.draw_img_man.setVisibility(View.GONE);
                        mHolder.draw_img_women.setVisibility(View.GONE);
                        break;
                    case 10:
                        mHolder.draw_img_man.setVisibility(View.VISIBLE);
                        mHolder.draw_img_women.setVisibility(View.GONE);
                        break;
                    case 20:
                        mHolder.draw_img_man.setVisibility(View.GONE);
                        mHolder.draw_img_women.setVisibility(View.VISIBLE);
                        break;
                    case 30:
                        mHolder.draw_img_man.setVisibility(View.GONE);
                        mHolder.draw_img_women.setVisibility(View.GONE);
                        break;
                }
            } else {
                mHolder.dialog_img_new_get_lable.setVisibility(View.GONE);
            }


            // The cast requires img_label's parent to be a RelativeLayout; otherwise it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mHolder.img_label.getLayoutParams();
            //根据等级显示标签
            if (person.getLuckyDrawPrize().getPrizeLevel() == 1) {
                layoutParams1.setMargins(0, DensityUtils.dip2px(mCtx, 2), 0, 0);
                mHolder.img_label.setImageResource(R.drawable.luck_draw_label_ordinary);
                mHolder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_limit);
            } else if (person.getLuckyDrawPrize().getPrizeLevel() == 2) {
                layoutParams1.setMargins(DensityUtils.dip2px(mCtx, -2), DensityUtils.dip2px(mCtx, -1), 0, 0);
                mHolder.img_label.setImageResource(R.drawable.luck_draw_label_rare);
                mHolder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_rare);
            } else if (person.getLuckyDrawPrize().getPrizeLevel() == 3) {
                layoutParams1.setMargins(0, 0, 0, 0);
                mHolder.img_label.setImageResource(R.drawable.luck_draw_label_limit);
                mHolder.img_draw_bg.setImageResource(R.drawable.luck_draw_bg_ordinary);
            }
            // Applies the label margin, which was changed only on the params object.
            mHolder.img_label.setLayoutParams(layoutParams1);


        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Runs a two-step flip of 500 ms each. The first step turns the view from 0° to 90° with
     * acceleration. When it ends, the second step turns the view from -90° back to 0° with
     * deceleration, and the new image is loaded. The full flip takes about 1000 ms after the
     * start.
     */
    private void startObjectAnimator(AppCompatImageView view, String url) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0.0f, 90f);
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(view, "rotationY", -90f, 0.0f);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //显示结束开始显示新View
                invisToVis.start();
                // The image is swapped while the view is edge-on at -90°, so the change is not
                // seen during the flip.
                Glide.with(VCApplication.getInstance()).load(url).into(view);
            }
        });
        animator.start();
    }




    /**
     * Set through setSelectedListener; no cell in this adapter calls it.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object dwMarketID, boolean isSelected);
    }


}
