/*
 * Binds Entity_Home_Vc items to cards in one of two modes, depending on isAddClick. An add card is
 * 100dp tall, hides the role views and shows a fixed "make my story" image. A role card is 230dp
 * tall and shows the poster, a half-length image, the role name, the backstory, an optional
 * recommend badge and a nested list of event names handled by Adapter_Home_Vc_EventName. The click
 * handler set in each mode reports the tapped item to the listener with type 1 for the add card
 * and type 0 for a role card. Both modes change the same layout params object, which is applied
 * once after the branch.
 */
package com.calnonor.app.ui.live.adapter;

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
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Home_Vc;
import com.calnonor.app.ui.modelling.view.StrokeSubWorldTextView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Home_Vc_Role extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Entity_Home_Vc> piaDramaListArrayList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Home_Vc_Role(Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_Home_Vc> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_home_vc, parent, false);
        return new Adapter_Home_Vc_Role.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return piaDramaListArrayList != null && piaDramaListArrayList.size() > 0 ? piaDramaListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_Home_Vc person) {
        if (mHolder instanceof ViewHolder) {

            ViewHolder holder = (ViewHolder) mHolder;
            // Fetched once and changed in whichever branch runs. It is written back at the end of
            // the method, because a height change has no effect until setLayoutParams is called.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.crl_item_img_bg.getLayoutParams();

            // The item is used here without a null check, so the list must not hold null entries.
            if (person.isAddClick()) {
                //显示 创作背景
                holder.cv_item_recommendLabel.setVisibility(View.GONE);
                params.height = DensityUtils.dip2px(mCtx, 100);
                holder.cl_item_name_bg.setVisibility(View.GONE);
                holder.img_item_vc_RoleCover.setVisibility(View.GONE);
                holder.rec_item_eventName.setVisibility(View.GONE);
                // Cancels any Glide load left over from a role bind of this recycled holder, so a
                // late poster cannot replace the static image set next.
                Glide.with(mCtx).clear(holder.item_img_cover);
                holder.item_img_cover.setImageResource(R.drawable.home_make_my_story);
                //点击创作
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 1, person, true);
                        }
                    }
                });
            } else {
                // The badge shows only when the tag is exactly "推荐". A blank tag or any other tag
                // hides it, which also resets a badge left over from the previous item in this
                // holder.
                if (StringUtil.isNotBlank(person.getTag())) {
                    if ("推荐".equals(person.getTag())) {
                        holder.cv_item_recommendLabel.setVisibility(View.VISIBLE);
                    } else {
                        holder.cv_item_recommendLabel.setVisibility(View.GONE);
                    }
                } else {
                    holder.cv_item_recommendLabel.setVisibility(View.GONE);
                }

                params.height = DensityUtils.dip2px(mCtx, 230);
                //头像
                holder.img_item_vc_RoleCover.setVisibility(View.VISIBLE);
                // A height of 0 in a ConstraintLayout means the image is sized by its constraints
                // rather than a fixed value.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.item_img_cover.getLayoutParams();
                layoutParams.height = DensityUtils.dip2px(mCtx, 0);
                holder.item_img_cover.setLayoutParams(layoutParams);

                holder.cl_item_name_bg.setVisibility(View.VISIBLE);
                // 200 out of 255 makes the name panel background about 78% opaque.
                holder.cl_item_name_bg.getBackground().setAlpha(200);
                holder.tv_item_CharacterSet.setText(person.getBackstory());
                holder.tv_item_roleName.setText(person.getRoleName());

                Glide.with(mCtx).load(person.getPosterUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                        .into(holder.item_img_cover);
                // Without a half-length URL, the pending request for this view is cleared before
                // the default image is set, so an older load cannot replace it.
                if (StringUtil.isNotBlank(person.getHalfUrl())) {
                    Glide.with(mCtx).load(person.getHalfUrl()).placeholder(R.drawable.femal_stand_half).error(R.drawable.femal_stand_half)
                            .into(holder.img_item_vc_RoleCover);
                } else {
                    Glide.with(mCtx).clear(holder.img_item_vc_RoleCover);
                    holder.img_item_vc_RoleCover.setImageResource(R.drawable.femal_stand_half);
                }

                // A fresh nested adapter is created on every bind. Its setData treats a null event
                // list as empty.
                Adapter_Home_Vc_EventName adapter_home_vc_eventName = new Adapter_Home_Vc_EventName(mCtx);

                holder.rec_item_eventName.setAdapter(adapter_home_vc_eventName);

                // The nested list is only made visible here, when the item has at least one
                // recommended event.
                if (person.getRecommendEventList() != null && person.getRecommendEventList().size() > 0) {
                    holder.rec_item_eventName.setVisibility(View.VISIBLE);
                }
                adapter_home_vc_eventName.setData(person.getRecommendEventList());

                // Type 0 marks a role card click, in contrast to type 1 for the add card.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });


            }
            // Applies the 100dp or 230dp height chosen in the branch above.
            holder.crl_item_img_bg.setLayoutParams(params);


        }
    }


    /**
     * Caches the card's views, including the nested event list and the rounded container whose
     * height changes per mode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_item_vc_RoleCover, item_img_cover;
        private final AppCompatTextView tv_item_CharacterSet;
        private final StrokeSubWorldTextView tv_item_roleName;
        private final ConstraintLayout cl_item_name_bg;
        private final RecyclerView rec_item_eventName;
        private final Layout_CustomRoundRelativeLayout crl_item_img_bg;
        private final AppCompatImageView cv_item_recommendLabel;


        public ViewHolder(View itemView) {
            super(itemView);
            img_item_vc_RoleCover = itemView.findViewById(R.id.img_item_vc_RoleCover);
            item_img_cover = itemView.findViewById(R.id.item_img_cover);
            tv_item_CharacterSet = itemView.findViewById(R.id.tv_item_CharacterSet);
            tv_item_roleName = itemView.findViewById(R.id.tv_item_roleName);
            cl_item_name_bg = itemView.findViewById(R.id.cl_item_name_bg);
            rec_item_eventName = itemView.findViewById(R.id.rec_item_eventName);
            crl_item_img_bg = itemView.findViewById(R.id.crl_item_img_bg);
            cv_item_recommendLabel = itemView.findViewById(R.id.cv_item_recommendLabel);


        }
    }


    /**
     * This adapter ignores the boolean that onItemSelected returns.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object data, boolean isSelected);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
