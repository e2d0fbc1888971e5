/*
 * Shows a fans ranking list from Entity_FansRanking items, each row with a rank number, a favor
 * value, a nickname and a head image. setData replaces the adapter's own copy of the items and
 * redraws all rows. dealWithViewHolder collapses the rows at positions 0 to 2 to zero size and
 * hides them, so only entries from the fourth on are visible, each numbered by its position. Taps
 * on a row's head image or name go to the listener set with setSelectedListener.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FansRanking;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_FansRanking extends RecyclerView.Adapter {
    private List<Entity_FansRanking> list = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;

    public Adapter_FansRanking(Context context) {
        mCtx = context;
    }

    public void setData(List<Entity_FansRanking> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        // Null or empty input leaves the list empty, and getItemCount then returns 0.
        if (bean != null && bean.size() > 0) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_fans_ranking, parent, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            // The cast holds because onCreateViewHolder only creates ContentHolder.
            dealWithViewHolder((ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (list != null && list.size() > 0) ? (list.size()) : 0;
    }

    private void dealWithViewHolder(ContentHolder mHolder, final int position, final Entity_FansRanking person) {
        if (mHolder == null) {
            return;
        }
        if (person != null) {
            // Children of a RecyclerView carry RecyclerView.LayoutParams, so the cast holds. The
            // same object is edited below and then set back on the view.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mHolder.itemView.getLayoutParams();
            // Holders are recycled between positions, so both branches set size and visibility.
            // For example, a holder collapsed at position 1 and reused at position 5 must get
            // WRAP_CONTENT and MATCH_PARENT back.
            if (position > 2) {
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                mHolder.itemView.setVisibility(View.VISIBLE);
                // The shown rank is position + 1, evaluated as an integer before the string is
                // joined. For example, position 3 shows 4.
                mHolder.tv_item_number.setText(position + 1 + "");
                mHolder.item_tv_Favor_ability.setText(person.getFeelValue() + "");
                mHolder.tv_item_Name.setText(person.getUserNickName());
                // A blank head URL shows the default head image instead of loading one.
                if (StringUtil.isNotBlank(person.getUserHeadUrl())) {
                    Glide.with(mCtx)
                            .load(person.getUserHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(mHolder.item_crv_modelling_friends);
                } else {
                    // Loading the default drawable through Glide replaces any head image request
                    // still pending on the recycled view.
                    Glide.with(mCtx)
                            .load(R.drawable.icon_default_headicon)
                            .into(mHolder.item_crv_modelling_friends);
                }
            } else {
                // Zero width and height together with GONE keep the first three entries from
                // taking any space in the list.
                layoutParams.height = DisplayUtil.dip2px(mCtx, 0);
                layoutParams.width = DisplayUtil.dip2px(mCtx, 0);
                mHolder.itemView.setVisibility(View.GONE);
            }

            mHolder.itemView.setLayoutParams(layoutParams);
            // Only the head image and the name react to taps, not the whole row. Listeners are
            // also set on hidden rows, but GONE views receive no touches.
            mHolder.item_crv_modelling_friends.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemSelected(position, person);
                            }
                        }
                    });
            mHolder.tv_item_Name.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemSelected(position, person);
                            }
                        }
                    });
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * The item is the tapped Entity_FansRanking. The adapter does not use the return value.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(int position, Object item);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_number;
        private final View_CustomRoundHeadView item_crv_modelling_friends;
        private final AppCompatTextView item_tv_Favor_ability;
        private final AppCompatTextView tv_item_Name;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_number = itemView.findViewById(R.id.tv_item_number);
            item_crv_modelling_friends = itemView.findViewById(R.id.item_crv_modelling_friends);
            item_tv_Favor_ability = itemView.findViewById(R.id.item_tv_Favor_ability);
            tv_item_Name = itemView.findViewById(R.id.tv_item_Name);
        }
    }

}
