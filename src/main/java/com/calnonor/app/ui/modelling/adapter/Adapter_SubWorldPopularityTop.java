/*
 * Shows one round role head image per Entity_Sub_WorldList_PopularityTop entry in a RecyclerView.
 * Glide loads each image with the default head icon as both placeholder and error image. setData
 * copies the entries into the adapter's own list and redraws every cell. onBindViewHolder passes
 * each entry to dealWithViewHolder to load its head image. Cells have no click handling, and the
 * stored listener is not called anywhere in this class.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Sub_WorldList_PopularityTop;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_SubWorldPopularityTop extends RecyclerView.Adapter {

    /**
     * The adapter's own copy of the entries, cleared and refilled by setData. Null or empty input
     * leaves it empty, so getItemCount returns 0.
     */
    private List<Entity_Sub_WorldList_PopularityTop> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_SubWorldPopularityTop(@NonNull Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_Sub_WorldList_PopularityTop> bean) {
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_sub_world_popularity_top, parent, false);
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


    private void dealWithViewHolder(final ContentHolder mHolder, final int position, final Entity_Sub_WorldList_PopularityTop person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Glide's into() cancels any earlier request on the same view, so a recycled cell does
            // not end up showing the previous entry's head. A failed load, or a null URL with no
            // fallback set, ends in the default icon.
            Glide.with(mCtx).load(person.getRoleHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(mHolder.img_item_subWorld_user_head);
        }

    }


    private class ContentHolder extends RecyclerView.ViewHolder {

        /**
         * This is the only view the cell binds.
         */
        private final View_CustomRoundHeadView img_item_subWorld_user_head;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            img_item_subWorld_user_head = itemView.findViewById(R.id.img_item_subWorld_user_head);
        }
    }


    /**
     * The listener is stored but never called by this adapter.
     */
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Nothing in this class calls onItemSelected, so its position and object arguments are defined
     * only by callers elsewhere.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int positionItem, Object obj);
    }

}
