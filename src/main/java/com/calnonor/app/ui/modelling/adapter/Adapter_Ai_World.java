/*
 * Shows world settings as cards whose background opacity and status icon reflect each item's focus
 * flag, and forwards taps to a listener. setData fills the owned list. getItemCount exposes either
 * the whole list or, once setItemCount has been called, at most the first six entries.
 * dealWithViewHolder styles each card from Ai_WorldList.isOnFocus. Focus is only read here, so
 * callers change it on the item and refresh the adapter to update the cards.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Ai_WorldList;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : AI世界观
 */
public class Adapter_Ai_World extends RecyclerView.Adapter {
    private final Context mCtx;
    private OnItemFocusListener listener;
    /**
     * Owned copy of the items, bound by position.
     */
    private List<Ai_WorldList> list = new ArrayList<>();
    // 默认全部显示
    private boolean allData;

    public Adapter_Ai_World(Context context) {
        super();
        this.mCtx = context;
    }

    /**
     * A null or empty argument leaves the list empty and clears every card from the screen.
     */
    public void setData(List<Ai_WorldList> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (null != bean && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside the list; the removal
     * notice is followed by a full refresh.
     */
    public void removeData(int pos) {
        list.remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_ai_world, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (null != list && list.size() > 0) {
            Ai_WorldList bean = list.get(position);
            // The cast holds because only ContentHolder is created.
            ContentHolder contentHolder = (ContentHolder) holder;
            dealWithViewHolder(contentHolder, position, bean);
        }
    }

    // 不设置则显示全部，设置后最多显示 6 条
    public void setItemCount() {
        // Once set, the flag stays true for the adapter's lifetime; no method lifts the limit
        // again.
        this.allData = true;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (allData) {
            // Example: with the limit on, 10 items give 6 cards (items 0 to 5) and 4 items give 4;
            // with the limit off, all 10 show.
            if (null != list && list.size() > 5) {
                count = 6;
            } else if (null != list && list.size() > 0) {
                count = list.size();
            }
        } else {
            if (null != list && list.size() > 0) {
                count = list.size();
            }
        }
        return count;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Ai_WorldList person) {
        if (mHolder == null) {
            return;
        }
        if (null != person) {
            // Name, opacity and icon are set in both focus branches, so a recycled card shows only
            // the current item's state.
            mHolder.tv_item_worldName.setText(person.getWorldName());
            if (person.isOnFocus()) {
                // Alpha uses the drawable 0 to 255 scale, so 180 makes a focused card about 70
                // percent opaque and 80 makes other cards about 31 percent.
                mHolder.cl_item_aiWorldBg.getBackground().setAlpha(180);
                mHolder.img_item_selected_status.setImageResource(R.drawable.ai_selected_world);
            } else {
                mHolder.cl_item_aiWorldBg.getBackground().setAlpha(80);
                mHolder.img_item_selected_status.setImageResource(R.drawable.ai_no_selected_world);
            }
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the item's focus flag, read at tap time, in the isList slot; the
                        // listener's result is ignored.
                        listener.onItemCheckSelected(position, person, person.isOnFocus());
                    }
                }
            });
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_worldName;
        private final ConstraintLayout cl_item_aiWorldBg;
        private final AppCompatImageView img_item_selected_status;

        public ContentHolder(View itemView) {
            super(itemView);
            cl_item_aiWorldBg = itemView.findViewById(R.id.cl_item_aiWorldBg);
            tv_item_worldName = itemView.findViewById(R.id.tv_item_worldName);
            img_item_selected_status = itemView.findViewById(R.id.img_item_selected_status);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemCheckSelected(final int position, final Object item, boolean isList);
    }
}
