/*
 * Shows Network_PiaDramaDetail entries as rows with a cover image and the drama name, and passes
 * row clicks to a listener. setData copies the given list into the adapter's own list and
 * refreshes every row. onBindViewHolder then hands each item to dealWithViewHolder, which fills
 * the two views and sets the click handler.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.adapter;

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
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Game_Teammate_State extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * The adapter's own list, refilled by setData. If setData gets null, it stays empty and no
     * rows show.
     */
    private List<Network_PiaDramaDetail> piaDramaRoleListBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_Game_Teammate_State(Context mCtx) {
        this.mCtx = mCtx;
    }

    /**
     * Clears before adding, so each call replaces the contents instead of appending.
     * notifyDataSetChanged then rebinds all rows. Example: two calls with three items each show
     * three rows, not six.
     */
    public void setData(List<Network_PiaDramaDetail> datas) {
        if (piaDramaRoleListBeanArrayList == null) {
            piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanArrayList.clear();
        }
        if (datas != null) {
            this.piaDramaRoleListBeanArrayList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_game_teammate_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Matches getItemCount, so positions RecyclerView asks for are always within the list.
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) ? piaDramaRoleListBeanArrayList.size() : 0;
    }

    /**
     * Looks up the same view IDs that the task-list adapter uses, but in the teammate-state row
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView adaItem_pia_game_TaskCover;
        private final AppCompatTextView item_tv_game_task;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_game_TaskCover = itemView.findViewById(R.id.adaItem_pia_game_TaskCover);
            item_tv_game_task = itemView.findViewById(R.id.item_tv_game_task);
        }
    }

    /**
     * Null items and other holder types are skipped and the views are left unchanged, so a
     * recycled row may keep its previous cover and name.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Network_PiaDramaDetail person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // A blank cover URL skips Glide and sets the default head icon directly. Glide
                // shows the same icon while loading and if the load fails.
                if (StringUtil.isNotBlank(person.getCover())) {
                    Glide.with(mCtx).load(person.getCover()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.adaItem_pia_game_TaskCover);
                } else {
                    holder.adaItem_pia_game_TaskCover.setImageResource(R.drawable.icon_default_headicon);
                }
                holder.item_tv_game_task.setText(person.getPiaDramaName());
                // The handler is set again on every bind, so it always captures the current
                // position and item. It passes 0 as from and true as isClick, and ignores the
                // returned boolean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });
            }
        }
    }

    /**
     * The click handler reads the field when a row is tapped, so replacing the listener affects
     * rows that are already bound. A null listener makes clicks do nothing.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Row-click callback. Here object is the bound Network_PiaDramaDetail.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int from, final Object object, boolean isClick);
    }
}
