/*
 * Shows the details of one interaction video as a single cover card in a RecyclerView. setData
 * wraps the entity in a private list, so the adapter has 0 or 1 rows, and it sizes the card from
 * the screen width before asking for a rebind. Binding sets the cover to that width with a 4:3
 * height-to-width ratio and loads the image with Glide when the link passes
 * StringUtil.isLegalLink.
 */
package com.calnonor.app.ui.interaction.dubbing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Interaction_Dubbing_Details extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Holds no entry or exactly one, since setData adds at most one.
     */
    private List<Entity_InteractionVideo> interactionVideoList = null;
    private OnItemSelectedListener listener = null;
    private int item_width = 0;

    public Adapter_Interaction_Dubbing_Details(Context context) {
        this.mCtx = context;
    }

    /**
     * item_width is worked out again on each call, before notifyDataSetChanged, so the next bind
     * uses the current screen width.
     */
    public void setData(Entity_InteractionVideo entityDubbingVideoDetails) {
        item_width = (DisplayUtil.getWidthPixels(mCtx) - DisplayUtil.dip2px(mCtx, 44)) / 2;
        if (interactionVideoList == null) {
            interactionVideoList = new ArrayList<>();
        } else {
            interactionVideoList.clear();
        }
        // A null argument leaves the list empty, so the view shows no rows at all.
        if (entityDubbingVideoDetails != null) {
            interactionVideoList.add(entityDubbingVideoDetails);
        }
        notifyDataSetChanged();
        // The list can no longer be null at this point, so the count logged is always 0 or 1.
        LogManager.i("setData() get data count = " + (interactionVideoList != null ? interactionVideoList.size() : "null"));
    }


    public void setSelectedListener(OnItemSelectedListener selectedListener) {
        this.listener = selectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LogManager.i("onCreateViewHolder");
        View v = LayoutInflater.from(mCtx).inflate(R.layout.adapter_interaction_dubbing_details, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LogManager.i("onBindViewHolder " + position);
        // With an empty list getItemCount is 0; the guard only matters for a bind that arrives
        // anyway.
        if (interactionVideoList != null && interactionVideoList.size() > 0) {
            dealWithNormalViewHolder((ViewHolder) holder, position, interactionVideoList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (interactionVideoList != null && interactionVideoList.size() > 0) ? interactionVideoList.size() : 0;
    }

    private void dealWithNormalViewHolder(ViewHolder viewHolder, final int position, final Entity_InteractionVideo entity_invitedDubbing) {
        LogManager.i("dealWithNormalViewHolder + " + position);
        if (viewHolder == null || entity_invitedDubbing == null) {
            return;
        }
        LogManager.i("dealWithNormalViewHolder + " + position + "continue");
        RelativeLayout.LayoutParams covParam = (RelativeLayout.LayoutParams) viewHolder.img_invitedDubbing_item_cover.getLayoutParams();
        covParam.width = item_width;
        // The division comes first, so the width is rounded down to a multiple of 3: 474 gives 158
        // * 4 = 632, and 475 also gives 632.
        covParam.height = (item_width / 3) * 4;
        viewHolder.img_invitedDubbing_item_cover.setLayoutParams(covParam);

        // When the link fails the check, the image view is not touched and keeps whatever it
        // showed before.
        if (StringUtil.isLegalLink(entity_invitedDubbing.getCover())) {
            Glide.with(mCtx).load(entity_invitedDubbing.getCover()).placeholder(R.drawable.item_empty_afb7c5).error(R.drawable.item_empty_afb7c5).into(viewHolder.img_invitedDubbing_item_cover);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView img_invitedDubbing_item_cover;

        public ViewHolder(View itemView) {
            super(itemView);
            img_invitedDubbing_item_cover = (AppCompatImageView) itemView.findViewById(R.id.img_invitedDubbing_item_cover);
        }
    }
}
