/*
 * Shows a list of label strings, one text view per label, filled through setData;
 * Adapter_Search_Write builds one per card from the comma-split play labels.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_Write_Lable extends RecyclerView.Adapter<Adapter_Search_Write_Lable.ViewHolder> {
    private final Context mCtx;
    private List<String> roleBeans;


    public Adapter_Search_Write_Lable(Context ctx){mCtx = ctx;}


    /**
     * Keeps its own list: the first call creates it and later calls clear it. A null argument
     * leaves zero labels, and every row is redrawn.
     */
    public void setData(List<String> playLabels){
        if (roleBeans == null){
            roleBeans = new ArrayList<>();
        }else{
            roleBeans.clear();
        }
        if (playLabels!=null){
            roleBeans.addAll(playLabels);
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_theatreitem_theatrelabel,parent,false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // No null check is needed here, because RecyclerView only binds positions below
        // getItemCount, which is zero while roleBeans is null.
        viewHolder.adaItem_theatreFrag_theatreLabel_content.setText(roleBeans.get(position));
    }


    @Override
    public int getItemCount() {
        if (roleBeans == null|| roleBeans.size()<=0)return 0;
        return roleBeans.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so an id names a slot in the list, not a particular label.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }
}
