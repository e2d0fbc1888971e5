/*
 * Shows channel scenes as cards and reports taps to an OnItemFocusListener. Each
 * Entity_Channel_Scene supplies a sceneType code and a focus flag. dealWithViewHolder maps the
 * code to a built-in picture, title, description and label image, sizes the picture, and shows a
 * selection marker when the item is focused. setData replaces the adapter's list and rebinds all
 * cards, and setSelectedListener attaches the tap handler.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.DensityUtils;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Channel_Scene;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Channel_Scene extends RecyclerView.Adapter {

    /**
     * Owned list filled by setData. It starts empty, so getItemCount is 0 until data arrives.
     */
    private List<Entity_Channel_Scene> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_Channel_Scene(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<Entity_Channel_Scene> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Null and empty input both leave the list cleared, and notifyDataSetChanged still runs so
        // the old cards disappear.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_channel_scene, viewGroup, false);
        return new ContentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only creates ContentHolder instances.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) viewHolder, i, list.get(i));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_Channel_Scene person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The picture's layout params are edited in place by the branch below and reapplied
            // after it. This lets each bound card set its own size even when a recycled view last
            // had the other size.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mHolder.img_pair_study_partner.getLayoutParams();
           // Codes 1 to 4 share one sizing: a width converted from 0 dp, which ConstraintLayout
           // treats as match-constraints, and a wrap-content height. Each of these codes also
           // hides the tv_beach_Mantle overlay.
           if (person.getSceneType() == 1) {
//               学习伙伴
               layoutParams.width = DensityUtils.dip2px(mCtx, 0);
               layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

               mHolder.img_pair_study_partner.setImageResource(R.drawable.modelling_channel_study_partner);
               mHolder.tv_title_study.setText("学习伙伴");
               mHolder.tv_item_content.setText("找一位同桌一起完成作业吧");
               mHolder.img_item_left_label.setImageResource(R.drawable.follow_channel_student_partner_label);
               mHolder.tv_beach_Mantle.setVisibility(View.GONE);
           } else if (person.getSceneType() == 2) {
//               惬意时光
               layoutParams.width = DensityUtils.dip2px(mCtx, 0);
               layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

               mHolder.img_pair_study_partner.setImageResource(R.drawable.modelling_channel_cozy_time);
               mHolder.tv_title_study.setText("惬意时光");
               mHolder.tv_item_content.setText("约一杯咖啡随心所欲畅聊吧");
               mHolder.img_item_left_label.setImageResource(R.drawable.follow_channel_sinterest_label);
               mHolder.tv_beach_Mantle.setVisibility(View.GONE);
           } else if (person.getSceneType() == 3) {
//               浪漫时刻
               layoutParams.width = DensityUtils.dip2px(mCtx, 0);
               layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

               mHolder.img_pair_study_partner.setImageResource(R.drawable.modelling_channel_romantic_moments);
               mHolder.tv_title_study.setText("浪漫时刻");
               mHolder.tv_item_content.setText("有些话在酒吧里才能吐露哦");
               mHolder.img_item_left_label.setImageResource(R.drawable.follow_channel_make_friends_label);
               mHolder.tv_beach_Mantle.setVisibility(View.GONE);
           } else if (person.getSceneType() == 5) {
//               海滩风光
               layoutParams.width = DensityUtils.dip2px(mCtx, 180f);
               layoutParams.height = DensityUtils.dip2px(mCtx, 90f);

               mHolder.tv_title_study.setText("海滩风光");
               mHolder.tv_item_content.setText("忘掉尘世喧嚣尽情享受自然");
               mHolder.img_pair_study_partner.setImageResource(R.drawable.modelling_channel_beach_scenery);
               mHolder.img_item_left_label.setImageResource(R.drawable.follow_channel_vip_label);
               mHolder.tv_beach_Mantle.setVisibility(View.VISIBLE);
               // An alpha of 153 out of 255 makes the overlay background about 60 percent opaque.
               mHolder.tv_beach_Mantle.getBackground().setAlpha(153);
           } else if (person.getSceneType() == 4) {
//               天台偶遇
               layoutParams.width = DensityUtils.dip2px(mCtx, 0);
               layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

               mHolder.img_pair_study_partner.setImageResource(R.drawable.modelling_channel_rooftop_across);
               mHolder.tv_title_study.setText("天台偶遇");
               mHolder.tv_item_content.setText("天空下倾听你吐露心声");
               mHolder.img_item_left_label.setImageResource(R.drawable.follow_beach_scenery_tree_hole_label);
               mHolder.tv_beach_Mantle.setVisibility(View.GONE);
           }

            // For a sceneType outside 1 to 5 no branch runs. The card then keeps the texts and
            // images of whatever item the recycled view last showed, and its current layout params
            // are reapplied unchanged.
            mHolder.img_pair_study_partner.setLayoutParams(layoutParams);

            // The marker only reflects isOnFocus. The adapter never flips that flag, so a tap
            // shows no change until the caller updates the item and calls setData.
            if (person.isOnFocus()) {
                mHolder.item_img_scene_selected.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_img_scene_selected.setVisibility(View.GONE);
            }

            // The handler captures the bind-time position and item. The listener's boolean result
            // is ignored, and taps do nothing while no listener is set.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    /**
     * Child views are looked up once per holder so that later binds reuse them.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_pair_study_partner;
        private final AppCompatTextView tv_title_study;
        private final AppCompatTextView tv_item_content;
        private final AppCompatImageView img_item_left_label;
        private final AppCompatImageView item_img_scene_selected;
        private final AppCompatTextView tv_beach_Mantle;

        public ContentHolder(View itemView) {
            super(itemView);

            img_pair_study_partner = itemView.findViewById(R.id.img_pair_study_partner);

            item_img_scene_selected = itemView.findViewById(R.id.item_img_scene_selected);

            tv_title_study = itemView.findViewById(R.id.tv_title_study);

            tv_item_content = itemView.findViewById(R.id.tv_item_content);

            img_item_left_label = itemView.findViewById(R.id.img_item_left_label);

            tv_beach_Mantle = itemView.findViewById(R.id.tv_beach_Mantle);
        }
    }

    /**
     * pos is the bind-time adapter position, bean is the Entity_Channel_Scene at that position,
     * and onFocus is its flag before the listener acts.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int pos, final Object bean, boolean onFocus);
    }

    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
