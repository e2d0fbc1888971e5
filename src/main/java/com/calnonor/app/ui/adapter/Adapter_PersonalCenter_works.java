/*
 * Shows a user's works as a list of cells, each with a cover image and a title. setData copies the
 * given videos into the adapter's own list and refreshes. onBindViewHolder passes each video to
 * dealWithViewHolder, which either fills the cell or resets it to a blank state. A tap on a filled
 * cell's container reports its video to the OnSelectedListener.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PersonalCenter_works extends RecyclerView.Adapter<Adapter_PersonalCenter_works.ViewHolder>
{
    private final Context mCtx;
    /**
     * Created on the first setData call and then cleared and refilled, so the caller's list is
     * never held directly.
     */
    private List<Entity_Video> videoInfoEntities = null;
    private OnSelectedListener listener = null;

    public Adapter_PersonalCenter_works(Context mCtx)
    {
        this.mCtx = mCtx;
    }

    /**
     * Null input empties the list, and the RecyclerView then shows no cells.
     */
    public void setData(List<Entity_Video> entity_VideoList) {
        if(videoInfoEntities == null)
            videoInfoEntities = new ArrayList<>();
        else
            videoInfoEntities.clear();
        if(entity_VideoList != null) {
            videoInfoEntities.addAll(entity_VideoList);
        }
        notifyDataSetChanged();
    }
    /**
     * 设置用户操作监听回调
     * @param selectedListener 用户操作监听回调
     */
    public void setSelectedListener(OnSelectedListener selectedListener)
    {
        // Read when a click happens, so a listener set after binding still receives taps on cells
        // already shown.
        listener = selectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, and every cell inflates the same layout.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_pc_works_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always in range, because getItemCount equals the list size.
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            Entity_Video entity_video = videoInfoEntities.get(position);
            dealWithViewHolder(holder,position, entity_video);
        }
    }

    @Override
    public int getItemCount() {
        return videoInfoEntities != null && videoInfoEntities.size() > 0 ? videoInfoEntities.size() : 0;
    }

    /**
     * 处理作品列表数据显示
     * @param holder 显示容器
     * @param entity_video 显示需要用到的数据
     */
    private void dealWithViewHolder(ViewHolder holder,final int listPosition, final Entity_Video entity_video)
    {
        try {
            // Only videos with a positive id are bound. For any other video the recycled holder is
            // cleared, including its click listener.
            if (holder != null && entity_video != null && entity_video != null && entity_video.getVideoId() > 0) {
                //处理视频封面显示
                if (entity_video.getCover() != null) {
                    Glide.with(mCtx).load(entity_video.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(holder.adaItem_pc_works_coverImg);
                } else {
                    // The pending Glide request is cleared first so that a load started for this
                    // holder's earlier video cannot finish later and replace the placeholder.
                    Glide.with(mCtx).clear(holder.adaItem_pc_works_coverImg);
                    holder.adaItem_pc_works_coverImg.setImageResource(R.drawable.item_empty_afb7c5);
                }
                holder.adaItem_pc_works_title.setText(entity_video.getVideoName());
                //设置用户操作监听
                holder.adaItem_pc_works_contain.setOnClickListener(new View.OnClickListener()
                {
                    // The listener is replaced on each bind and captures this bind's video, so a
                    // tap reports the video the cell currently shows.
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onSelected(entity_video);
                    }
                });
            } else if (holder != null) {
                Glide.with(mCtx).clear(holder.adaItem_pc_works_coverImg);
                holder.adaItem_pc_works_coverImg.setImageResource(R.drawable.item_empty_afb7c5);
                holder.adaItem_pc_works_title.setText("");
                holder.adaItem_pc_works_contain.setOnClickListener(null);
            }
        }catch (Exception e){
            // Exceptions are only printed, which leaves the cell as far as it was bound.
            e.printStackTrace();
        }
    }


    /**
     * Looks up the cell's views once per holder and reuses them across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final RelativeLayout adaItem_pc_works_contain;
        private final View_SimpleRoundImageView adaItem_pc_works_coverImg;
        private final AppCompatTextView adaItem_pc_works_title;
        private final AppCompatImageView adaItem_pc_works_playBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pc_works_contain =  itemView.findViewById(R.id.adaItem_pc_works_contain);
            adaItem_pc_works_coverImg = itemView.findViewById(R.id.adaItem_pc_works_coverImg);
            adaItem_pc_works_title = itemView.findViewById(R.id.adaItem_pc_works_title);
            adaItem_pc_works_playBtn = itemView.findViewById(R.id.adaItem_pc_works_playBtn);
        }
    }
}
