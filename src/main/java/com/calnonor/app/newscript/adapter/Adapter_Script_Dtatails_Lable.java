/*
 * Shows a script's labels as a row of text chips, the first chip styled in pink and the rest in
 * grey. setData copies the given labels into an owned list, clearing earlier ones, and redraws.
 * Each position has its own view type.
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
import com.calnonor.app.datamodel.base.Object_Label;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Dtatails_Lable extends RecyclerView.Adapter<Adapter_Script_Dtatails_Lable.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView adaItem_theatreFrag_theatreLabel_content;

        public ViewHolder(View itemView) {
            super(itemView);
            this.adaItem_theatreFrag_theatreLabel_content = itemView.findViewById(R.id.adaItem_theatreFrag_theatreLabel_content);
        }
    }

    private final Context mCtx;


    public Adapter_Script_Dtatails_Lable(Context mCtx) {
        this.mCtx = mCtx;
    }

    private List<Object_Label> roleBeans;
    private String ipName;

    /**
     * A null label list leaves the list empty, so no chips are shown.
     */
    public void setData(List<Object_Label> playLabelList, String ipName) {
        if (roleBeans == null) {
            roleBeans = new ArrayList<>();
        } else {
            roleBeans.clear();
        }

        if (null != playLabelList) {
            roleBeans.addAll(playLabelList);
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
        // Position 0 gets the pink background with #F1B3CE text, every later position the grey
        // background with #AFB7C5; both branches set both values, so a reused holder never keeps
        // the other style.
        if(position==0){
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#F1B3CE"));
        }else {
            holder.adaItem_theatreFrag_theatreLabel_content.setBackgroundResource(R.drawable.bg_item_radio_f4f8fb_11dp);
            holder.adaItem_theatreFrag_theatreLabel_content.setTextColor(Color.parseColor("#AFB7C5"));
        }
        // get(position) is safe because getItemCount is 0 while the list is null, so no bind
        // happens then.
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
