/*
 * Feeds a RecyclerView with cards for an invite-to-dub dialog, one per Entity_InteractionVideo in
 * a list the adapter keeps for itself. setData fills that list and refreshes the view, and each
 * bound row shows the item's cover through Glide above a fixed invitation text. The checked flags
 * stored on the entities are the shared selection state: checkedTotal sets all of them and tells
 * the listener, and getCheckedList reads them back. Until setData has run, the list is null and
 * the adapter reports no rows.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_InviteDubbing extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Stays null until the first setData; after that the same list object is cleared and refilled,
     * so later changes to the caller's list show up only after another setData.
     */
    private List<Entity_InteractionVideo> interactionVideoList = null;
    private OnItemSelectedListener listener = null;
    private int item_width = 0;

    public Adapter_Dialog_InviteDubbing(Context context) {
        this.mCtx = context;
    }

    public void setData(List<Entity_InteractionVideo> entity_ipList) {
        // Half the screen width left after 44dp is taken off; if dip2px turns 44dp into 132px on a
        // 1080px-wide screen, this gives (1080 - 132) / 2 = 474.
        item_width = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 44)) / 2;
        if (interactionVideoList == null) {
            interactionVideoList = new ArrayList<>();
        } else {
            interactionVideoList.clear();
        }
        if (entity_ipList != null) {
            interactionVideoList.addAll(entity_ipList);
        }
        // A full refresh rebinds every visible row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    /**
     * Sets every entry's checked flag without rebinding rows, then calls the listener with (0, 0,
     * null); the listener is called even when the list is null or empty.
     */
    public void checkedTotal() {
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            for (int i = 0; i < interactionVideoList.size(); i++) {
                Entity_InteractionVideo entity_ip = interactionVideoList.get(i);
                entity_ip.setOnChecked(true);
                interactionVideoList.set(i, entity_ip);
            }
        }
        if (listener != null) {
            listener.onItemSelected(0, 0, null);
        }
    }

    /**
     * Returns a new list, empty rather than null when nothing is checked, holding the same entity
     * objects in adapter order.
     */
    public List<Entity_InteractionVideo> getCheckedList() {
        List<Entity_InteractionVideo> list = new ArrayList<>();
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            for (int i = 0; i < interactionVideoList.size(); i++) {
                if (interactionVideoList.get(i).isOnChecked()) {
                    list.add(interactionVideoList.get(i));
                }
            }
        }
        return list;
    }

    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_dialog_invitedubbing, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards the get(position) call; getItemCount already reports 0 for a null or empty list,
        // so this only matters if a bind comes through anyway.
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            dealWithNormalViewHolder((ViewHolder) holder, position, interactionVideoList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (interactionVideoList != null && interactionVideoList.size() > 0) ? interactionVideoList.size() : 0;
    }

    private void dealWithNormalViewHolder(ViewHolder viewHolder, final int position, final Entity_InteractionVideo entity_ip) {
        if (viewHolder == null || entity_ip == null) {
            return;
        }
        try {
            // The cover is only requested when StringUtil.isLegalLink accepts it. Otherwise any
            // pending load is cleared and the placeholder is shown.
            if (StringUtil.isLegalLink(entity_ip.getCover())) {
                Glide.with(mCtx).load(entity_ip.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.img_dialog_inviteDubbing_cover);
            } else {
                // Holders are reused, so without the clear a load still running for the row's
                // previous item could land on the view after the placeholder.
                Glide.with(mCtx).clear(viewHolder.img_dialog_inviteDubbing_cover);
                viewHolder.img_dialog_inviteDubbing_cover.setImageResource(R.drawable.item_empty_afb7c5);
            }
            // The text is the same literal for every row and does not depend on the entity.
            viewHolder.img_dialog_inviteDubbing_content.setText("[链接]大神！我有一条动画，请你来配音~");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_SimpleRoundImageView img_dialog_inviteDubbing_cover;
        private final AppCompatTextView img_dialog_inviteDubbing_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // The casts throw ClassCastException if the inflated layout declares other view types
            // for these ids.
            img_dialog_inviteDubbing_cover = (View_SimpleRoundImageView) itemView.findViewById(R.id.img_dialog_inviteDubbing_cover);
            img_dialog_inviteDubbing_content = (AppCompatTextView) itemView.findViewById(R.id.img_dialog_inviteDubbing_content);
        }
    }
}
