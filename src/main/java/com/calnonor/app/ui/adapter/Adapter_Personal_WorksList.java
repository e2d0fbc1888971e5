/*
 * Lists video works as rows with a title, play count, like count and cover image, and reports a
 * tap on a row to an OnSelectedListener. setData replaces the stored list with the caller's items
 * and triggers a full redraw. During binding, each row is either filled from its video or reset to
 * an empty state, so a recycled row never keeps data from an earlier position.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Personal_WorksList extends RecyclerView.Adapter<Adapter_Personal_WorksList.ViewHolder> {

    private final Context mCtx;
    /**
     * Created on the first setData call and refilled in place on later calls.
     */
    private List<Entity_Video> videoInfoEntities = null;
    private OnSelectedListener selectedListener = null;

    public Adapter_Personal_WorksList(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the stored list and adds all given videos, then redraws every row.
     */
    public void setData(List<Entity_Video> videoInfoEntities) {
        if (this.videoInfoEntities != null) {
            this.videoInfoEntities.clear();
        } else {
            this.videoInfoEntities = new ArrayList<>();
        }
        this.videoInfoEntities.addAll(videoInfoEntities);
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_personal_works_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Skips binding entirely while there is no data, which leaves any recycled row as it is.
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            dealWithViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return (videoInfoEntities != null && videoInfoEntities.size() > 0) ? videoInfoEntities.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position) {

        if (viewHolder == null) {
            return;
        }

        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            // Any exception raised while binding this row is printed, and the row is left in
            // whatever state it had reached.
            try {
                final Entity_Video entity = videoInfoEntities.get(position);
                // Only entries with a positive video id are bound. For others, the row's text and
                // cover are cleared and its click handler is removed.
                if (entity != null && entity.getVideoId() > 0L) {
                    viewHolder.adaItem_personal_works_title.setText(entity.getVideoName());
                    viewHolder.item_tv_homepageWorks_videoPlayCount.setText("播放 " + entity.getShowTimes());
                    viewHolder.item_tv_homepageWorks_videoPickupCount.setText("赞 " + entity.getLikes());
                    // A null cover clears any pending Glide request for this view before setting
                    // the placeholder. Without that, a load started for an earlier position could
                    // finish later and overwrite the placeholder.
                    if (entity.getCover() != null) {
                        Glide.with(mCtx).load(entity.getCover()).
                                placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.adaItem_personal_works_coverImg);
                    } else {
                        Glide.with(mCtx).clear(viewHolder.adaItem_personal_works_coverImg);
                        viewHolder.adaItem_personal_works_coverImg.setImageResource(R.drawable.item_empty_afb7c5);
                    }

                    // The listener captures this row's entity, and selectedListener is read at
                    // click time, so a listener set after binding still receives the tap.
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (selectedListener != null) {
                                selectedListener.onSelected(entity);
                            }
                        }
                    });
                } else {
                    viewHolder.adaItem_personal_works_title.setText("");
                    viewHolder.item_tv_homepageWorks_videoPlayCount.setText("");
                    viewHolder.item_tv_homepageWorks_videoPickupCount.setText("");
                    Glide.with(mCtx).clear(viewHolder.adaItem_personal_works_coverImg);
                    viewHolder.adaItem_personal_works_coverImg.setImageResource(R.drawable.item_empty_afb7c5);
                    // Removing the click handler stops a recycled row from reporting the entity
                    // that was previously bound to it.
                    viewHolder.itemView.setOnClickListener(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_SimpleRoundImageView adaItem_personal_works_coverImg;
        private final AppCompatTextView adaItem_personal_works_title;
        private final AppCompatTextView item_tv_homepageWorks_videoPlayCount;
        private final AppCompatTextView item_tv_homepageWorks_videoPickupCount;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_personal_works_coverImg = itemView.findViewById(R.id.adaItem_personal_works_coverImg);
            this.adaItem_personal_works_title = itemView.findViewById(R.id.adaItem_personal_works_title);
            this.item_tv_homepageWorks_videoPlayCount = itemView.findViewById(R.id.item_tv_homepageWorks_videoPlayCount);
            this.item_tv_homepageWorks_videoPickupCount = itemView.findViewById(R.id.item_tv_homepageWorks_videoPickupCount);
        }
    }
}
