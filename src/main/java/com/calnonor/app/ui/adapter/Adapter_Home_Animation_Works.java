/*
 * Lists animation works as cards showing a cover, the video name, the ipName text, a duration and
 * a view count, with a semi-transparent bottom text area. setData installs the list, and
 * onBindViewHolder passes each entry to dealWithViewHolder. Each card has two tap targets that
 * report to the OnItemFocusListener: the whole card calls onItemFocusSelected and the more button
 * calls onItemSelected.
 */
package com.calnonor.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Home_Animation;
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页作品列表，适用于有多少个item展示多少个*
 */
public class Adapter_Home_Animation_Works extends RecyclerView.Adapter<Adapter_Home_Animation_Works.ViewHolder> {
    private final Context mCtx;
    //作品展示集合
    private List<Entity_Home_Animation> pia_playList = new ArrayList<>();
    /**
     * Set through setSelectedListener; while it is null, taps on the card and on the more button
     * do nothing.
     */
    private OnItemFocusListener listener;

    public Adapter_Home_Animation_Works(Context context) {
        mCtx = context;
    }

    /**
     * 设置显示的数据
     */
    public void setData(List<Entity_Home_Animation> datas) {
        // Keeps the caller's list object itself rather than a copy, so the caller's later edits
        // change what this adapter reads. A null argument keeps the current list but still
        // refreshes.
        if (datas != null) {
            pia_playList = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_animation_works, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (pia_playList != null && pia_playList.size() > 0) {
            dealWithViewHolder(holder, position, pia_playList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return pia_playList != null && pia_playList.size() > 0 ? pia_playList.size() : 0;
    }

    /**
     * 绑定数据
     */
    private void dealWithViewHolder(ViewHolder holder, int position, Entity_Home_Animation person) {
        // Every step below runs inside one try block, so an exception partway through stops the
        // remaining steps for this row, including the click wiring. That includes rl_bottom_title
        // having no background when its alpha of 80 out of 255 (about 31% opaque) is applied.
        try {
            Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.item_empty_radius_6dp).error(R.drawable.item_empty_radius_6dp).into(holder.adaItem_pia_theatre_img);
            // Appending "" shows a null name or ipName as the text "null" instead of throwing.
            holder.tv_play_name.setText(person.getVideoName() + "");
            holder.adaItem_theatreFrag_theatreLabel_content.setText(person.getIpName() + "");
            // Duration is multiplied by 1000 before formatting, so 90 becomes 90000 when passed to
            // durationConversionTool.
            holder.tv_role_number.setText(TimeProcessingUtils.durationConversionTool(person.getDuration() * 1000L));
            // The view count gets the 次观看 suffix, so 12 shows as "12次观看".
            holder.tv_plot_number.setText(person.getShowTimes() + "次观看");
            //底部文字区背景半透明
            holder.rl_bottom_title.getBackground().setAlpha(80);
            // A tap on the whole card reports the bound position and entry, with parent 0 and
            // isSelected true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position, 0, person, true);
                    }
                }
            });
            // The more button calls onItemSelected with the same arguments, so the listener tells
            // the two taps apart by which method is called.
            holder.adaItem_fragHomepageWorks_moreBtn.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemSelected(position, 0, person, true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Both methods get the position, a parent index (always 0 from this adapter), the entry and a
     * selected flag; this adapter ignores their boolean results.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int parent, final Object data, final boolean isSelected);

        boolean onItemFocusSelected(final int position, final int parent, final Object data, final boolean isSelected);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 封面
         */
        private final AppCompatImageView adaItem_pia_theatre_img;
        /**
         * 标签
         */
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;
        private final TextView tv_play_name;
        /**
         * 时长
         */
        private final TextView tv_role_number;
        /**
         * 观看次数
         */
        private final TextView tv_plot_number;
        private final AppCompatImageView adaItem_fragHomepageWorks_moreBtn;
        private final RelativeLayout rl_bottom_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_pia_theatre_img = itemView.findViewById(R.id.adaItem_pia_theatre_img);
            tv_play_name = itemView.findViewById(R.id.tv_play_name);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
            tv_role_number = itemView.findViewById(R.id.tv_role_number);
            tv_plot_number = itemView.findViewById(R.id.tv_plot_number);
            rl_bottom_title = itemView.findViewById(R.id.rl_bottom_title);
            adaItem_fragHomepageWorks_moreBtn = itemView.findViewById(R.id.adaItem_fragHomepageWorks_moreBtn);
        }
    }
}
