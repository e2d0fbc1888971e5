/*
 * Shows a list of rooms as cards in a RecyclerView, each with a cover image, a name, an open or
 * not-open label and an opening time. setData replaces the adapter's own list and redraws
 * everything, and onBindViewHolder hands each row's item to dealWithViewHolder, which fills the
 * ContentHolder views. Taps go to the listener set through setSelectedListener. The click handler
 * reads that field at tap time, so the listener can be set before or after data is loaded.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_Word_Room extends RecyclerView.Adapter {
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list, so later changes to that list only show after setData runs again.
     */
    private List<MyPlaceListBean> list = new ArrayList<>();
    private final Context mCtx;

    public Adapter_Modelling_Word_Room(Context context) {
        mCtx = context;
    }

    public void setData(List<MyPlaceListBean> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // A null or empty argument leaves the list empty, so getItemCount returns 0.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_word_room, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty; with a count of 0, RecyclerView asks for no rows
        // anyway.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final MyPlaceListBean person) {
        if (mHolder == null) return;
        if (person != null) {
            // A blank cover skips the Glide load and shows the empty drawable.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(mHolder.img_adaItem_Wardrobe_Cover);
            } else {
                Glide.with(mCtx).clear(mHolder.img_adaItem_Wardrobe_Cover);
                mHolder.img_adaItem_Wardrobe_Cover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            mHolder.item_tv_room_Name.setText(person.getPlaceName());
            // Status 10 shows the not-open label, reveals the overlay and fills its opening-time
            // text. Status 20 shows the open label and hides the overlay. For any other value
            // neither branch runs, so a recycled holder keeps the label and overlay state of the
            // row it last showed.
            if (person.getPlaceStatus() == 10) {
                mHolder.tv_item_word_placeStatus.setText("未开放");
                mHolder.ll_word_room_bg.setVisibility(View.VISIBLE);
                mHolder.tv_item_word_room_openTime.setText("开放时间:" + person.getOpenTime());
            } else if (person.getPlaceStatus() == 20) {
                mHolder.tv_item_word_placeStatus.setText("开放中");
                mHolder.ll_word_room_bg.setVisibility(View.GONE);
            }
            // This view gets the same opening-time text as the overlay, whatever the status.
            mHolder.tv_item_word_onlineNum.setText("开放时间:" + person.getOpenTime());
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The first argument is the item's place status, not its adapter position,
                        // and the listener's boolean result is not read.
                        listener.onItemSelected(person.getPlaceStatus(), person);
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView img_adaItem_Wardrobe_Cover;
        private final AppCompatTextView item_tv_room_Name, tv_item_word_placeStatus, tv_item_word_onlineNum;
        private final RelativeLayout ll_word_room_bg;
        private final AppCompatTextView tv_item_word_room_openTime;

        public ContentHolder(View itemView) {
            super(itemView);
            img_adaItem_Wardrobe_Cover = (AppCompatImageView) itemView.findViewById(R.id.img_adaItem_Wardrobe_Cover);
            item_tv_room_Name = (AppCompatTextView) itemView.findViewById(R.id.item_tv_room_Name);
            tv_item_word_placeStatus = (AppCompatTextView) itemView.findViewById(R.id.tv_item_word_placeStatus);
            tv_item_word_onlineNum = (AppCompatTextView) itemView.findViewById(R.id.tv_item_word_onlineNum);
            ll_word_room_bg = (RelativeLayout) itemView.findViewById(R.id.ll_word_room_bg);
            tv_item_word_room_openTime = (AppCompatTextView) itemView.findViewById(R.id.tv_item_word_room_openTime);

        }
    }

    /**
     * Stays null until setSelectedListener is called, and taps are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * This adapter calls only onItemSelected.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item);

        boolean onAddItemSelected(int position, Object item);
    }
}
