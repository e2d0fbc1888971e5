/*
 * Shows a list of items, each with an image from getIpLogo and a name from getIpName. A tap on a
 * whole row is reported through this class's own OnItemFocusListener. setData swaps in the
 * caller's list and redraws, and every bind goes through dealWithViewHolder.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.IpListBean;

import java.util.ArrayList;
import java.util.List;

public class Adapter_New_Pia_IpList extends RecyclerView.Adapter<Adapter_New_Pia_IpList.ViewHolder> {
    /**
     * Starts as an empty list rather than null, so getItemCount returns 0 before setData is
     * called.
     */
    private List<IpListBean> personModels = new ArrayList<>();

    private final Context mCtx;

    public Adapter_New_Pia_IpList(Context context) {
        this.mCtx = context;
    }

    /**
     * Keeps a reference to the caller's list instead of copying it. A null argument keeps the
     * current list but still triggers a full redraw.
     */
    public void setData(List<IpListBean> entity_personModelList){
        if (entity_personModelList != null) {
            personModels = entity_personModelList;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Adapter_New_Pia_IpList.ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_home_ip_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding when the list is empty, so get is never called out of range on an empty
        // list.
        if ((personModels != null) && (personModels.size() > 0))
            dealWithViewHolder(holder, position, personModels.get(position));
    }

    @Override
    public int getItemCount() {
        return ((personModels!= null) && (personModels.size() > 0)) ? personModels.size() : 0;
    }

    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final IpListBean person) {
        try {
            // The logo value goes to Glide with no link check. The same rounded drawable is shown
            // while loading and after an error.
            Glide
                    .with(mCtx)
                    .load(person.getIpLogo())
                    .placeholder(R.drawable.item_empty_radius_6dp)
                    .error(R.drawable.item_empty_radius_6dp)
                    .into(viewHolder.adaItem_Pia_ip_img);

            viewHolder.adaItem_Pia_ip_Name.setText(person.getIpName());


            // Every row tap sends dataType 0 and is_vip true, using the position captured at bind
            // time. The listener's boolean result is ignored.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemFocusSelected(position,0,person,true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until setSelectedListener is called, and row taps before then do nothing.
     */
    private OnItemFocusListener listener;

    /**
     * Callback for row taps. Here dataType is always 0 and is_vip is always true.
     */
    public interface OnItemFocusListener{
        boolean onItemFocusSelected(final int position, final int dataType, final Object object,boolean is_vip);
    }
    public void setSelectedListener(Adapter_New_Pia_IpList.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_Pia_ip_img;
        private final AppCompatTextView adaItem_Pia_ip_Name;
        private final LinearLayout ll_model;

        public ViewHolder(View itemView) {
            super(itemView);

            adaItem_Pia_ip_img = itemView.findViewById(R.id.adaItem_Pia_ip_img);
            ll_model = itemView.findViewById(R.id.ll_model);
            adaItem_Pia_ip_Name = itemView.findViewById(R.id.adaItem_Pia_ip_Name);
        }
    }
}
