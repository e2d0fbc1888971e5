/*
 * Shows one entry per Entity_SelectFriendDialogUe: its event name, a selected or unselected
 * background image, and a dimmed lock overlay when the item's lock flag is 1. setData copies the
 * given list and rebinds every row. A tap on any row, locked or not, reports that row's position
 * and item to the listener. The adapter never changes which item is focused, so the caller must
 * update the data and call setData before the background changes.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;

import java.util.ArrayList;
import java.util.List;

/**
 * 说话节奏
 */
public class Adapter_Ai_DialogUe extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, refilled in place by setData; it is only assigned a new ArrayList,
     * so it is never null.
     */
    private List<Entity_SelectFriendDialogUe> piaDramaListArrayList = new ArrayList<>();

    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_Ai_DialogUe(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Passing null leaves the adapter empty instead of throwing.
     */
    public void setData(List<Entity_SelectFriendDialogUe> piaDramaLists) {
        if (piaDramaListArrayList == null) {
            piaDramaListArrayList = new ArrayList<>();
        } else {
            piaDramaListArrayList.clear();
        }
        if (piaDramaLists != null) {
            piaDramaListArrayList.addAll(piaDramaLists);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_ai_dialog_ue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0)
            dealWithViewHolder(holder, position, piaDramaListArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return (piaDramaListArrayList != null && piaDramaListArrayList.size() > 0) ?
                piaDramaListArrayList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_SelectFriendDialogUe person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {

                holder.tv_item_dialog_ue_content.setText(person.getEventName());

                // Only a lock flag of exactly 1 shows the overlay; any other value hides it, which
                // also resets a recycled row that was locked. The overlay background's alpha is
                // set on the 0 to 255 Drawable scale before the overlay is made visible.
                if (person.getLockFlag() == 1) {
                    holder.cl_item_lock_bg.getBackground().setAlpha(178);
                    holder.cl_item_lock_bg.setVisibility(View.VISIBLE);
                } else {
                    holder.cl_item_lock_bg.setVisibility(View.GONE);
                }

                // Both branches set an image, so a recycled row always shows the focus state of
                // the item now bound to it.
                if (person.isOnFocus()) {
                    holder.img_item_dialog_ue_bg.setImageResource(R.drawable.ai_select_dialog_ue_bg);
                } else {
                    holder.img_item_dialog_ue_bg.setImageResource(R.drawable.ai_select_dialog_ue_un_bg);
                }

                // The third argument is always true, whatever the item's focus state, while
                // Adapter_ActionDetail passes the flag itself. The listener's boolean result is
                // ignored.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, person, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback for a tapped row: position is the row index captured at bind time, and item is the
     * Entity_SelectFriendDialogUe bound there.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final Object item, boolean isOnFocus);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Finds the text, the background image and the lock overlay once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_dialog_ue_content;
        private final AppCompatImageView img_item_dialog_ue_bg;

        private final ConstraintLayout cl_item_lock_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_dialog_ue_content = itemView.findViewById(R.id.tv_item_dialog_ue_content);
            img_item_dialog_ue_bg = itemView.findViewById(R.id.img_item_dialog_ue_bg);

            // 上锁
            cl_item_lock_bg = itemView.findViewById(R.id.cl_item_lock_bg);
        }
    }

}
