/*
 * Shows a list of legions as rows, each with a head image, a name, an optional IP label and a
 * member count. The caller passes new data through setData, which replaces the held list and
 * redraws every row. RecyclerView then asks for rows, binding each one from the list entry at its
 * position. A click on a row goes to the listener, if one is set, with the row's position and
 * entity.
 */
package com.calnonor.app.imrevision.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Friends_LegionItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Stays null until the first setData call, so every reader checks for null.
     */
    private List<Entity_Legion> legions;

    public Adapter_Friends_LegionItem(Context context) {
        this.mCtx = context;
    }

    /**
     * Keeps the same list object and copies the given entries into it, so later changes to the
     * caller's list do not alter the rows. A full redraw is requested because no per-item change
     * is tracked.
     */
    public void setData(List<Entity_Legion> entity_legionList) {
        if (legions == null) {
            legions = new ArrayList<>();
        }else {
            legions.clear();
        }
        legions.addAll(entity_legionList);
        notifyDataSetChanged();
    }

    private OnItemSelectedListener listener;
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows both before any data is set and for an empty list.
        if (null != legions && legions.size() > 0) {
            return legions.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_friends_legionitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (null == legions || legions.size() <= 0) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        dealWithViewHolder((ViewHolder) holder, position, legions.get(position));
    }

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_Legion entity) {
        // Entries with a negative ipId are bound like entries without an IP.
        if(null == viewHolder || null == entity) return;

        // Any exception here is only logged. A null legion name is shown as an empty name.
        try{
            // Glide shows the default head icon while loading and keeps it if the load fails.
            Glide.with(mCtx).load(entity.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.adaItem_fragFriendLegion_headImg);

            String legionName = entity.getLegionName();
            // Trims first, then drops inner newlines, so " A\nB " becomes "AB".
            viewHolder.adaItem_fragFriendLegion_nickName.setText(legionName == null ? "" : legionName.trim().replace("\n", ""));

            // Needs both a positive id and a non-blank name, so an id of 5 with a blank name still
            // hides the label.
            if (entity.getIpId() > 0 && StringUtil.isNotBlank(entity.getIpName())) {
                viewHolder.adaItem_fragFriendLegion_ipName.setVisibility(View.VISIBLE);
                viewHolder.adaItem_fragFriendLegion_ipName.setText(entity.getIpName());
            } else {
                viewHolder.adaItem_fragFriendLegion_ipName.setVisibility(View.GONE);
                // The text is set even though the label is hidden.
                viewHolder.adaItem_fragFriendLegion_ipName.setText("不限IP");
            }
            // A user number of 12 displays as "12人".
            viewHolder.adaItem_fragFriendLegion_legionCount.setText(entity.getUserNumber() + "人");

            // The listener field is read at click time, so a listener set after binding still gets
            // the click. The position is the one captured at bind time.
            viewHolder.adaItem_fragFriendLegion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onItemSelected(position,0,entity);
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, so the same entity at another position gets a different id.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout adaItem_fragFriendLegion;
        // 头像
        private final View_CustomRoundHeadView adaItem_fragFriendLegion_headImg;
        // 战团名称
        private final AppCompatTextView adaItem_fragFriendLegion_nickName;
        // ip名称
        private final AppCompatTextView adaItem_fragFriendLegion_ipName;
        // 战团成员
        private final AppCompatTextView adaItem_fragFriendLegion_legionCount;

        /**
         * Finds each child view once per inflated row, so binding does no lookups.
         */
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
