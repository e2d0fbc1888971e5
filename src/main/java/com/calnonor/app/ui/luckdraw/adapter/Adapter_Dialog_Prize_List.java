/*
 * Lists prizes inside a dialog, one row per PrizeProp, showing a Glide-loaded cover, the prop name
 * and a gender icon. setData replaces the contents and rebinds everything. Binding reads the list
 * by position and fills each holder in dealWithViewHolder, where all view work runs inside a try
 * so that an exception is printed instead of being thrown out of the bind.
 */
package com.calnonor.app.ui.luckdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.PrizeProp;
import com.calnonor.app.ui.callback.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Prize_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Starts empty so the dialog shows no rows before setData.
     */
    private List<PrizeProp> shopProductPropModelList = new ArrayList<>();
    private OnItemSelectedListener listener = null;

    public Adapter_Dialog_Prize_List(Context context) {
        mCtx = context;
    }

    //更新数据
    public void setData(List<PrizeProp> entity_shopProductPropModels) {
        if (shopProductPropModelList == null) {
            shopProductPropModelList = new ArrayList<>();
        } else {
            shopProductPropModelList.clear();
        }
        if (entity_shopProductPropModels != null)
            shopProductPropModelList.addAll(entity_shopProductPropModels);
        // Rebinds every row, since any element may have changed.
        notifyDataSetChanged();
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View itemView = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_dialog_prize_list, parent, false);

        return new NormalViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Avoids get(position) on an empty list.
        if (shopProductPropModelList != null && shopProductPropModelList.size() > 0) {
            dealWithViewHolder((NormalViewHolder) holder, position, shopProductPropModelList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return (shopProductPropModelList != null && shopProductPropModelList.size() > 0) ? shopProductPropModelList.size() : 0;
    }

    /**
     * Caches the three child views once per inflated row, so binding does no lookups.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView item_img_box_prize;
        private AppCompatTextView dialog_tv_prizeName;
        private AppCompatImageView img_gender;

        public NormalViewHolder(View itemView) {
            super(itemView);
            dialog_tv_prizeName = itemView.findViewById(R.id.dialog_tv_prizeName);
            item_img_box_prize = itemView.findViewById(R.id.item_img_box_prize);
            img_gender = itemView.findViewById(R.id.img_gender);

        }


    }


    /**
     * Returns early on a null holder or entity, leaving the row as it was. An exception partway
     * through stops the remaining steps and leaves the row partly filled.
     */
    private void dealWithViewHolder(NormalViewHolder view, final int position, final PrizeProp entity) {
        try {
            if (view == null || entity == null)
                return;
            // No placeholder is set, so the image stays empty until Glide delivers.
            Glide.with(mCtx)
                    .load(entity.getCover())
                    .into(view.item_img_box_prize);

            // The sex code picks the icon: 10 shows the man icon, 20 shows the woman icon, and any
            // other value hides it. Every branch sets visibility because a recycled holder may
            // still show the previous row's icon.
            if(entity.getSex()==10){
                view.img_gender.setVisibility(View.VISIBLE);
                view.img_gender.setImageResource(R.drawable.icon_sex_man);
            }else if(entity.getSex()==20){
                view.img_gender.setVisibility(View.VISIBLE);
                view.img_gender.setImageResource(R.drawable.icon_sex_woman);
            }else {
                view.img_gender.setVisibility(View.GONE);
            }

            // The name is set last, so an exception in the image steps leaves it unset.
            view.dialog_tv_prizeName.setText(entity.getPropName());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
