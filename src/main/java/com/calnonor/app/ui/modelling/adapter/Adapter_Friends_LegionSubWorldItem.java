/*
 * Adapts a list of legion sub-world entries for a RecyclerView. setData and clearData replace or
 * empty the adapter's own list and refresh all rows; the list is created lazily by the first of
 * either call, so getItemCount reports zero until then. Each row shows a head image, a cleaned-up
 * name, an optional label styled by the entry's type, and a member count. Taps go to one
 * OnItemSelectedListener, with 0 as the second argument for the head image and 1 for the rest of
 * the row.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:公会子世界adapter
 */
public class Adapter_Friends_LegionSubWorldItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Null until setData or clearData first runs, which is why every reader checks for null.
     */
    private List<Entity_Legion_SubWorld> legions;
    private OnItemSelectedListener listener;

    public Adapter_Friends_LegionSubWorldItem(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setData(List<Entity_Legion_SubWorld> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        } else {
            legions.clear();
        }
        // Copies the elements, so the adapter keeps its own list rather than holding the caller's.
        legions.addAll(entity_legionList);
        notifyDataSetChanged();
    }


    /**
     * Empties the rows but keeps the list object, e.g. after setData with five entries, clearData
     * leaves getItemCount() at 0 and no rows are shown.
     */
    public void clearData() {
        if (legions == null) {
            legions = new ArrayList<>();
        }
        if (legions.size() > 0) {
            legions.clear();
        }
        notifyDataSetChanged();
    }


    public void setListener(OnItemSelectedListener mOnItemSelectedListener) {
        this.listener = mOnItemSelectedListener;
    }

    @Override
    public int getItemCount() {
        return legions != null && legions.size() > 0 ? legions.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates through the adapter's Context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_friends_legionitem, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (legions != null && legions.size() > 0) {
            // The cast holds because onCreateViewHolder only ever creates this adapter's
            // ViewHolder.
            dealWithViewHolder((ViewHolder) viewHolder, position, legions.get(position));
        }
    }

    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion_SubWorld entity) {
        // Rows with a negative id are bound like any other row, so a recycled holder never keeps
        // the previous row's head image, texts and click listeners.
        if (viewHolder == null || entity == null)
            return;
        // Any exception is printed and the rest of this row's binding is skipped, so the later
        // views keep their last-bound state.
        try {
            Glide.with(mCtx).load(entity.getHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(viewHolder.adaItem_fragFriendLegion_headImg);


            // Surrounding whitespace is trimmed first, then inner newlines are removed, e.g. "
            // A\nB " becomes "AB". A null name shows as empty text.
            viewHolder.adaItem_fragFriendLegion_nickName.setText(entity.getName() == null ? "" : entity.getName().trim().replace("\n", ""));
            // The label shows only when the id is positive and the label has non-blank text; e.g.
            // id 0 with label "X" hides it.
            if (entity.getId() > 0 && StringUtil.isNotBlank(entity.getLabel())) {
                viewHolder.adaItem_fragFriendLegion_ipName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_fragFriendLegion_ipName.setText(entity.getLabel());
            } else {
                viewHolder.adaItem_fragFriendLegion_ipName.setVisibility(View.GONE);
            }

            // Styling is applied even when the label is hidden, so a recycled row always matches
            // its current entry. Type 1 gets the pink background and text pair, and any other type
            // gets the dark pair.
            if (entity.getType() == 1) {
                viewHolder.adaItem_fragFriendLegion_ipName.setBackgroundResource(R.drawable.bg_item_radio_fff3f8_4dp);
                viewHolder.adaItem_fragFriendLegion_ipName.setTextColor(Color.parseColor("#FF3D91"));
            } else {
                viewHolder.adaItem_fragFriendLegion_ipName.setBackgroundResource(R.drawable.bg_item_radio_4c4672_4dp);
                viewHolder.adaItem_fragFriendLegion_ipName.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Appends the count unit to the raw number, e.g. 12 shows as "12人".
            viewHolder.adaItem_fragFriendLegion_legionCount.setText(entity.getUserNum() + "人");

            // A tap on the head image reports 0. The image consumes the click, so the row listener
            // below does not also fire.
            viewHolder.adaItem_fragFriendLegion_headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, entity);
                    }
                }
            });

            // A tap anywhere else on the row reports 1. Both listeners capture the position and
            // entry as they were at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, entity);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    /**
     * Holds the row's views, found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView adaItem_fragFriendLegion_headImg;
        private final AppCompatTextView adaItem_fragFriendLegion_nickName, adaItem_fragFriendLegion_ipName, adaItem_fragFriendLegion_legionCount;
        private final RelativeLayout adaItem_fragFriendLegion;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_fragFriendLegion = itemView.findViewById(R.id.adaItem_fragFriendLegion);
            adaItem_fragFriendLegion_headImg = itemView.findViewById(R.id.adaItem_fragFriendLegion_headImg);
            adaItem_fragFriendLegion_nickName = itemView.findViewById(R.id.adaItem_fragFriendLegion_nickName);
            adaItem_fragFriendLegion_ipName = itemView.findViewById(R.id.adaItem_fragFriendLegion_ipName);
            adaItem_fragFriendLegion_legionCount = itemView.findViewById(R.id.adaItem_fragFriendLegion_legionCount);
        }
    }
}
