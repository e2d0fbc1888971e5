/*
 * Shows theatre or play labels as text rows in a RecyclerView. setData copies a non-empty list in
 * and refreshes, and each bind logs the label and then shows its getLabelRealContent() in the
 * row's text view.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Object_Label;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  主要使用于 标签展示
 */
public class Adapter_LabelList_TheatreOrPlay extends RecyclerView.Adapter<Adapter_LabelList_TheatreOrPlay.ViewHolder> {
    private final Context mCtx;
    private List<Object_Label> play_labels = null;

    public Adapter_LabelList_TheatreOrPlay(Context ctx){
        this.mCtx = ctx;
    }

    public void setData(List<Object_Label> playLabelList){
        // A null or empty list returns early without clearing or notifying, so it cannot empty a
        // list that was already filled.
        if (playLabelList == null || playLabelList.size() <= 0) {
            return;
        }
        if (play_labels == null) {
            play_labels = new ArrayList<>();
        } else {
            play_labels.clear();
        }
        play_labels.addAll(playLabelList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_labellist_theatreorplay,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This guard keeps get(position) from running before any data has been set.
        if(play_labels != null && play_labels.size() > 0){
            dealWithViewHolder(holder, position, play_labels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int realItemCount = 0;
        realItemCount = (play_labels != null && play_labels.size() > 0) ?  play_labels.size() : realItemCount;
        return realItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Object_Label entity){
        if (viewHolder == null) {
            return;
        }
        if (entity != null) {
            try {
                // Writes one log entry per bind, so rows scrolled back into view are logged again.
                LogManager.i("viewHolder.adaItem_label_top_content is " + entity.getLabelRealContent());
                viewHolder.adaItem_label_top_content.setText(entity.getLabelRealContent());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView adaItem_label_top_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The generic findViewById infers the view type here, so no cast is needed.
            adaItem_label_top_content = itemView.findViewById(R.id.adaItem_label_top_content);
        }
    }


}
