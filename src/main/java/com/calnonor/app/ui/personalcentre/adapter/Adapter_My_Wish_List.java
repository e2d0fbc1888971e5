/*
 * Binds wish-list entries to item cards that show each product's cover, gold-diamond price and
 * name, and reports taps on an item's selection icon to a registered listener. setData replaces
 * the held entries, stores userId and redraws every row. onBindViewHolder hands each position's
 * entry to dealWithViewHolder, which loads the cover with Glide, fills the texts and wires the
 * click. Taps report nothing until setSelectedListener has been called.
 */
package com.calnonor.app.ui.personalcentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.WishBeanTitle;

import java.util.ArrayList;
import java.util.List;

public class Adapter_My_Wish_List extends RecyclerView.Adapter {
    /**
     * Starts empty; setData copies the caller's entries into this list instead of keeping the
     * caller's list, so later changes to that list show only after the next setData.
     */
    private List<WishBeanTitle> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private long userId;

    public Adapter_My_Wish_List(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * A null or empty argument leaves the adapter with no rows and still triggers a full redraw.
     */
    public void setData(List<WishBeanTitle> bean, long userId) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.userId = userId;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_my_wish_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there is no data; getItemCount is 0 then, so this branch should not
        // be reached with an empty list.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    /**
     * 处理Holder
     */
    private void dealWithViewHolder(ContentHolder mHolder, final int position, final WishBeanTitle person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // The placeholder and the error image use the same drawable, so a failed load looks
            // the same as one still in progress.
            Glide.with(mCtx).load(person.getProduct().getCustomProductUrl())
                    .placeholder(R.drawable.bg_radio_e6e6e6_6dp)
                    .error(R.drawable.bg_radio_e6e6e6_6dp)
                    .into(mHolder.dialog_item_wish_clothingCover);
            // Concatenating with an empty string turns the price into a String before it reaches
            // setText.
            mHolder.dialog_item_current_price.setText(person.getProduct().getGoldDiamondSalePrice()+"");
            mHolder.dialog_item_clothingName.setText(person.getProduct().getCustomProductName());


            // The listener is read at click time, so one set after binding still gets taps;
            // position and entry are fixed when the row is bound.
            mHolder.dialog_item_wish_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Passes the entry's current isOnFocus value; the adapter never changes
                        // that flag itself.
                        listener.onItemSelected(position,person,person.isOnFocus());
                    }
                }
            });
        }
    }



    /**
     * Caches the four child views once per inflated row so binding does not look them up again.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView dialog_item_wish_clothingCover;
        private AppCompatImageView dialog_item_wish_selected;
        private AppCompatTextView dialog_item_clothingName;
        private AppCompatTextView dialog_item_current_price;

        public ContentHolder(View itemView) {
            super(itemView);
            dialog_item_wish_clothingCover = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_wish_clothingCover);
            dialog_item_wish_selected = (AppCompatImageView) itemView.findViewById(R.id.dialog_item_wish_selected);
            dialog_item_clothingName = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_clothingName);
            dialog_item_current_price = (AppCompatTextView) itemView.findViewById(R.id.dialog_item_current_price);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object obj, boolean isTo);
    }

}
