/*
 * Lists personal labels as text rows in a RecyclerView. setData copies the given list in and
 * refreshes everything, and each row's single text view shows the label's getLabelRealContent().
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

public class Adapter_LabelList_Personal extends RecyclerView.Adapter<Adapter_LabelList_Personal.ViewHolder> {
    private final Context mCtx;
    private List<Object_Label> labels = null;

    public Adapter_LabelList_Personal(Context ctx){
        mCtx = ctx;
    }

    /**
     * The list must be non-null. Its items replace any previous ones in the adapter's own list, so
     * an empty list clears the display.
     */
    public void setData(List<Object_Label> user_labelList){
        if(labels == null){labels = new ArrayList<>();} else {labels.clear();}
        labels.addAll(user_labelList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_pc_labeltype_item,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(labels != null && labels.size() > 0){
            dealWithViewHolder(holder, position, labels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int realItemCount = 0;
        // Returns 0 before the first setData call or after an empty one.
        realItemCount = (labels != null && labels.size() > 0) ?  labels.size() : realItemCount;
        return realItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The base implementation returns 0, so every row uses the same layout.
        return super.getItemViewType(position);
    }

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Object_Label entity){
        if(viewHolder == null){
            return;
        }
        // A null label leaves the text view unchanged; an exception from the getter or setText is
        // only printed.
        if(entity != null){
            try {
                viewHolder.tv_labelContent.setText(entity.getLabelRealContent());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final AppCompatTextView tv_labelContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_labelContent = (AppCompatTextView)itemView.findViewById(R.id.adaItem_pc_label_content);
        }
    }

    /**
     * The id equals the position, so ids move with their rows when labels are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
