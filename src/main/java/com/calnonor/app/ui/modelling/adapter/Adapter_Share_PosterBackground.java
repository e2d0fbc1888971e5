/*
 * Feeds a RecyclerView with poster background entries, one inflated cell per entry. Each cell
 * shows a cover image loaded by Glide, a VIP badge and a name label that is kept hidden. setData
 * replaces the adapter's own list and redraws every cell. onBindViewHolder hands each position's
 * entry to dealWithViewHolder, which fills the cached views. A click on a cell reports its
 * position and entry to the listener set through setSelectedListener, if one is set.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Share_PosterBackground extends RecyclerView.Adapter {

    /**
     * The adapter's own list of entries. setData copies the caller's items into it with addAll, so
     * later adds or removes on the caller's list do not show until setData is called again.
     */
    private List<Entity_HouseBackgroundList> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Share_PosterBackground(@NonNull Context context) {
        mCtx = context;
    }

    /**
     * Null or empty input leaves the list empty, so getItemCount returns 0. notifyDataSetChanged
     * then redraws all cells, since no finer change is reported.
     */
    public void setData(List<Entity_HouseBackgroundList> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_share_poster_background, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This guard returns early when the list is empty, so list.get is never called on an empty
        // list.
        if (list == null || list.size() <= 0) {
            return;
        }
        dealWithViewHolder((ContentHolder) holder, position, list.get(position));
    }


    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }


    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_HouseBackgroundList person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // A recycled holder may still have a pending or finished Glide load from an earlier
            // entry. Both branches therefore set the image view, either to a new load or to a
            // cleared placeholder.
            if (StringUtil.isNotBlank(person.getCover())) {
                Glide.with(mCtx).load(person.getCover())
                        .placeholder(R.drawable.item_empty_ffffff)
                        .error(R.drawable.item_empty_ffffff)
                        .into(mHolder.item_img_scene_cover);
            } else {
                // The request is cleared before the placeholder is set, so a load started for an
                // earlier entry cannot finish later and overwrite it.
                Glide.with(mCtx).clear(mHolder.item_img_scene_cover);
                mHolder.item_img_scene_cover.setImageResource(R.drawable.item_empty_ffffff);
            }

            // Any isVip above 0 shows the badge, while 0 or a negative value hides it. Both
            // branches set visibility because a recycled cell keeps whatever it had before.
            if (person.getIsVip() > 0) {
                mHolder.img_item_vip_label.setVisibility(View.VISIBLE);
            } else {
                mHolder.img_item_vip_label.setVisibility(View.GONE);
            }

            // The name label is hidden on every bind in this list.
            mHolder.item_tv_roomSetting_SceneName.setVisibility(View.GONE);

            // Each bind installs a new click listener that captures this bind's position and
            // entry, replacing the one set for the holder's previous entry.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only onAddItemSelected is called by this adapter, and its return value
                        // is ignored.
                        listener.onAddItemSelected(position, person);
                    }
                }
            });

        }

    }


    /**
     * Looks up the three child views once per inflated cell, so binding does not repeat
     * findViewById.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView item_img_scene_cover;
        private final AppCompatImageView img_item_vip_label;
        private final AppCompatTextView item_tv_roomSetting_SceneName;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            item_img_scene_cover = itemView.findViewById(R.id.item_img_scene_cover);
            img_item_vip_label = itemView.findViewById(R.id.img_item_vip_label);
            item_tv_roomSetting_SceneName = itemView.findViewById(R.id.item_tv_roomSetting_SceneName);
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * onItemSelected is part of the contract but is not called anywhere in this class.
     */
    public interface OnItemFocusListener {

        boolean onAddItemSelected(int positionItem, Object obj);

        boolean onItemSelected(int positionItem, Object obj);

    }


}
