/*
 * Feeds the tag row inside each Adapter_ScriptList card. setData copies the script's labels into
 * an owned list and, when a list is given, puts a label holding ipName at the front. That IP label
 * therefore always sits at position 0 and gets the pink chip style, while every label after it is
 * grey. With a null list no IP label is added and the row stays empty.
 */
package com.calnonor.app.newscript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Script;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Lable extends RecyclerView.Adapter<Adapter_Script_Lable.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }

    private final Context mCtx;


    public Adapter_Script_Lable(Context mCtx) {
        this.mCtx = mCtx;
    }

    private List<Entity_Script.PlayLabelListBean> roleBeans;
    private String ipName;

    public void setData(List<Entity_Script.PlayLabelListBean> playLabelList, String ipName) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }
        // Stored even when the label list is null, though then no chip shows it.
        this.ipName = ipName;


        if (null != playLabelList) {
            roleBeans.addAll(playLabelList);
            //把IP做为第一个标签 放如标签列表
            Entity_Script.PlayLabelListBean bean = new Entity_Script.PlayLabelListBean();
            bean.setContent(ipName);
            // Inserted after addAll so the IP lands at index 0: labels [A, B] with ipName X become
            // [X, A, B], shown as three chips with X styled first.
            roleBeans.add(0, bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(
                this.mCtx).inflate(R.layout.adapter_item_script_lable, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is the IP label added in setData, so it gets the pink background with #F1B3CE
        // text; every real label gets the grey background with #AFB7C5, and both values are set on
        // each bind so reused holders stay correct.
        if(position==0){
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#F1B3CE"));
        }else {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#AFB7C5"));
        }
        holder.adaItem_theatreFrag_theatreLabel_content
                .setText(roleBeans.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return (null != roleBeans && roleBeans.size() > 0 ? roleBeans.size() : 0);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every chip its own view type.
        return position;
    }


}
