/*
 * Shows a row of treasure boxes, each labelled with the draw count it needs. setData fills the
 * list and stores an Entity_BoxList. At bind time each box's count is compared with that entity's
 * draw count, which chooses between the box's two cover URLs and decides whether tapping the row
 * reports it to the listener. Both fields are read during every bind, so rows only change after
 * setData is called again.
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
import com.calnonor.app.apptwo.Entity_BoxList;
import com.calnonor.app.apptwo.entitys.BoxBean;
import com.calnonor.app.system.LogManager;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Box_List extends RecyclerView.Adapter {
    private final Context mCtx;
    private Entity_BoxList boxList;
    /**
     * Starts empty, so getItemCount is 0 until setData runs; setData clears and refills this same
     * list.
     */
    private List<BoxBean> list = new ArrayList<>();
    /**
     * Only onItemSelected is called from this class, and only from boxes whose count has not been
     * reached.
     */
    private OnItemFocusListener listener;

    public Adapter_Box_List(Context context) {
        mCtx = context;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list show
     * only after another setData. A null or empty bean leaves the list empty, and boxList is
     * stored even when it is null.
     */
    public void setData(List<BoxBean> bean,Entity_BoxList boxList) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        this.boxList = boxList;
        // The whole content was replaced, so every visible row must be rebound.
        notifyDataSetChanged();
    }


    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_box_cover;
        private final AppCompatTextView item_tv_drawTimes;
        public ContentHolder(View itemView) {
            super(itemView);
            item_img_box_cover = (AppCompatImageView) itemView.findViewById(R.id.item_img_box_cover);
            item_tv_drawTimes = (AppCompatTextView) itemView.findViewById(R.id.item_tv_drawTimes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_box_list, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards get(position) against an empty list; with an empty list getItemCount is 0 anyway.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final BoxBean person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            LogManager.i("数量== " + person.getDrawTimes());
            // Appending "" turns the draw count into a String before it reaches setText.
            mHolder.item_tv_drawTimes.setText(person.getDrawTimes() + "");
        }
        // With a null boxList neither the cover nor the click handler is set, so the row keeps
        // whatever the view already holds.
        if(boxList != null){
            // A box is reached when the current draw count is at least its own count. For example,
            // with a current count of 5, a box needing 3 takes getUrl2 and is not clickable, while
            // a box needing 10 takes getUrl1 and is clickable.
            if(boxList.getDrawTimes()>=person.getDrawTimes()){
                Glide.with(mCtx)
                        .load(person.getUrl2())
                        .placeholder(R.drawable.limit_treasure_chest)
                        .error(R.drawable.limit_treasure_chest)
                        .into(mHolder.item_img_box_cover);
                // Holders are recycled, so a holder that last showed an unreached box would keep
                // its click handler unless it is cleared here.
                mHolder.itemView.setOnClickListener(null);
            }else{
                Glide.with(mCtx)
                        .load(person.getUrl1())
                        .placeholder(R.drawable.limit_treasure_chest)
                        .error(R.drawable.limit_treasure_chest)
                        .into(mHolder.item_img_box_cover);
                // The click reports the position and box that were bound here.
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemSelected(position, person, true);
                    }
                });

            }

        }



    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * onAddItemSelected is part of the contract, but this adapter never calls it.
     */
    public interface OnItemFocusListener {
        boolean onAddItemSelected(int position, Object dwMarketID, boolean isSelected);
        boolean onItemSelected(int position, Object dwMarketID, boolean isSelected);
    }





}
