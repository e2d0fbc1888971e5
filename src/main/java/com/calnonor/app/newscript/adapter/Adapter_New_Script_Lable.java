/*
 * Shows a list of label chips whose first chip is the ip text handed to setData, followed by the
 * given labels. setData rebuilds the backing list and refreshes the whole list. onBindViewHolder
 * styles the chip at position 0 differently from the rest and sets each chip's text from its
 * entry's content.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Script_Lable extends RecyclerView.Adapter<Adapter_New_Script_Lable.ViewHolder> {

    private String ipName;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }

    }

    /**
     * Null until the first setData call, then kept and cleared in place; getItemCount treats null
     * as zero items.
     */
    private List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> roleBeans;

    private final Context mCtx;

    public Adapter_New_Script_Lable(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * With labels [A, B] and ip "X" the list becomes X, A, B. With null labels the list ends
     * empty, so the ip chip is not shown either.
     */
    public void setData(List<Entity_Find_Writing.DataEntity.PlayLabelListEntity> lable,String ip) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }
        ipName = ip;
        if(lable != null){
            roleBeans.addAll(lable);
            // The ip is wrapped in a fresh label entity so it binds through the same getContent
            // path as real labels.
            Entity_Find_Writing.DataEntity.PlayLabelListEntity lableEntity = new Entity_Find_Writing.DataEntity.PlayLabelListEntity();
            lableEntity.setContent(ip);
            // Inserted at index 0 after addAll so the ip chip always leads, which is the position
            // onBindViewHolder styles apart.
            roleBeans.add(0,lableEntity);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Adapter_New_Script_Lable.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_lable, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set background and color, so a chip never keeps the other style from an
        // earlier bind.
        if(position==0){
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#F1B3CE"));
        }else {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#AFB7C5"));
        }
        holder.adaItem_theatreFrag_theatreLabel_content.setText(roleBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any setData, and also when the list is empty.
        return roleBeans != null && roleBeans.size() > 0 ? roleBeans.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only hands a recycled holder back to the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
