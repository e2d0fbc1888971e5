/*
 * Shows a flat list of label texts, one text view per row. setData replaces the adapter's own copy
 * of the labels and redraws; a null argument is ignored and the current rows stay in place. Each
 * bind passes the holder and its label to dealWithViewHolder, which sets the text and catches any
 * exception thrown while reading the label content.
 */
package com.calnonor.app.apptwo.ui.adapters;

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

public class Adapter_LabelList_HomePage extends RecyclerView.Adapter<Adapter_LabelList_HomePage.ViewHolder>{

    /**
     * Null until the first non-null setData call; getItemCount treats null and empty alike as zero
     * rows.
     */
    private List<Object_Label> labels = null;
    private final Context mCtx;

    public Adapter_LabelList_HomePage(Context ctx){
        mCtx = ctx;
    }

    public void setData(List<Object_Label> user_labelList){
        // Returning early keeps the previous labels and skips the redraw.
        if (user_labelList == null)return;

        if (labels == null){
            labels = new ArrayList<>();
        }else {
            labels.clear();
        }
        labels.addAll(user_labelList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_pc_label_homepage_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against binding while the list is unset or empty.
        if ( labels == null || labels.size() <= 0)return;


        dealWithViewHolder(holder,position, labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels != null && labels.size() > 0 ? labels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default single view type, so all holders share one pool.
        return super.getItemViewType(position);
    }

    private void dealWithViewHolder(@NonNull final ViewHolder viewHolder, final int position, final Object_Label label){
        if (viewHolder == null)return;

        if (label != null){
            // An exception from getLabelRealContent or setText is printed and the row keeps its
            // previous text.
            try {
                viewHolder.tv_labelContent.setText(label.getLabelRealContent());
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private final AppCompatTextView tv_labelContent;

        public ViewHolder(View itemView){
            super(itemView);
            tv_labelContent = itemView.findViewById(R.id.adaItem_pc_label_content);


        }
    }



    @Override
    public long getItemId(int position) {
        // The item id is the position, so it follows the slot rather than the label.
        return position;
    }

}
