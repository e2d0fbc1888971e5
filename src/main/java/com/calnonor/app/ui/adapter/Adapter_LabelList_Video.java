/*
 * Shows a video's labels as text rows in a RecyclerView. setData copies the list in and refreshes;
 * the binder fetches each label by position itself and shows its getContent() text.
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

import java.util.ArrayList;
import java.util.List;

/**
 *  主要使用于 标签展示
 */
public class Adapter_LabelList_Video extends RecyclerView.Adapter<Adapter_LabelList_Video.ViewHolder> {
    private final Context mCtx;
    private List<Object_Label> entityVideo_labels = null;

    public Adapter_LabelList_Video(Context ctx){
        mCtx = ctx;
    }

    /**
     * The list must be non-null; its items replace earlier ones, and an empty list clears the
     * rows.
     */
    public void setData(List<Object_Label> entityVideo_labelList){
        if(entityVideo_labels == null){entityVideo_labels = new ArrayList<>();} else {entityVideo_labels.clear();}
        entityVideo_labels.addAll(entityVideo_labelList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_labellist_video,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(entityVideo_labels != null && entityVideo_labels.size() > 0){
            // Only the position is passed; the binder looks up the label itself.
            dealWithViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int realItemCount = 0;
        realItemCount = (entityVideo_labels != null && entityVideo_labels.size() > 0) ?  entityVideo_labels.size() : realItemCount;
        return realItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position){
        if(viewHolder == null){
            return;
        }
        // The list check is repeated here. A failing lookup or setText inside the try is only
        // printed.
        if(entityVideo_labels != null && entityVideo_labels.size() > 0){
            try {
                Object_Label label = entityVideo_labels.get(position);
                // A null label leaves the row's text view unchanged.
                if(label != null){
                    viewHolder.adaItem_video_labelContent.setText(label.getContent());
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView adaItem_video_labelContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adaItem_video_labelContent = (AppCompatTextView)itemView.findViewById(R.id.adaItem_video_labelContent);
        }
    }

    /**
     * The id equals the position, as in the other label adapters.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
