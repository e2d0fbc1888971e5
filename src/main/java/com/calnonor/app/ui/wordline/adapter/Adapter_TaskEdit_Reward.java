/*
 * Shows the prize requests attached to a task as rows. Each row has an optional relation id, a
 * label from the prize type, and tap targets that report select, modify or delete to a single
 * listener. setData swaps in a copy of the items and rebinds all rows. Each bind goes through
 * onBindViewHolder into dealWithViewHolder, which captures the item and its position in click
 * handlers. The listener is looked up at tap time, so setSelectedListener may be called in any
 * order relative to setData.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskPrizeRequest;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TaskEdit_Reward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept only to build the LayoutInflater in onCreateViewHolder.
     */
    private final Context mCtx;
    /**
     * Owned copy of the items: setData clears and refills it, so callers can reuse their own list
     * without affecting what is shown.
     */
    private List<AvatarAiWorldTaskPrizeRequest> list = new ArrayList<>();

    public Adapter_TaskEdit_Reward(Context context) {
        mCtx = context;
    }

    /**
     * Null input yields an empty list. Duplicates are kept as separate rows. notifyDataSetChanged
     * rebinds every row so the positions captured in handlers match the new order.
     */
    public void setData(List<AvatarAiWorldTaskPrizeRequest> bean) {
        if (list == null) {
            list = new ArrayList<AvatarAiWorldTaskPrizeRequest>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params while leaving
        // attachment to RecyclerView.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against an empty list; a position is only read when at least one item exists.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns list.size() when there are items, else 0, so an empty or null list shows no
        // rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Null until set; each handler tests it, so taps before setSelectedListener are silently
     * dropped.
     */
    private Adapter_TaskEdit_Reward.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_TaskEdit_Reward.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Only this adapter's own holder type is filled in. The item and bind-time position are final
     * for capture by the four handlers below.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldTaskPrizeRequest person) {
        if (mHolder instanceof Adapter_TaskEdit_Reward.ViewHolder) {
            Adapter_TaskEdit_Reward.ViewHolder holder = (Adapter_TaskEdit_Reward.ViewHolder) mHolder;

            // The id view shows when the task prize id is set, but it displays the relation id; ""
            // + turns a null relation id into "null".
            if (person.getAvatarAiWorldTaskPrizeId() != null) {
                holder.tv_item_WorldLineId.setVisibility(View.VISIBLE);
                holder.tv_item_WorldLineId.setText("" + person.getRelationId());
            } else {
                holder.tv_item_WorldLineId.setVisibility(View.GONE);
            }
            // Example: type 2 sets the second label and type 4 the fourth. A type of 5 sets
            // nothing and the recycled row keeps its old label. A null type throws
            // NullPointerException.
            if (person.getPrizeType().intValue() == 1) {
                holder.tv_item_WorldLineName.setText("金币");
            } else if (person.getPrizeType().intValue() == 2) {
                holder.tv_item_WorldLineName.setText("实体道具");
            } else if (person.getPrizeType().intValue() == 3) {
                holder.tv_item_WorldLineName.setText("剧情道具");
            } else if (person.getPrizeType().intValue() == 4) {
                holder.tv_item_WorldLineName.setText("电量");
            }

            // Same action 2 as a whole-row tap, so the status view acts as a second select target.
            holder.tv_item_WorldLineBizStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
            // Action 1 is modify per the interface comment; the listener decides what editing
            // means.
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            // Action 0 is reported but the item stays in the list until the caller passes a new
            // list to setData.
            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
            // Tapping the row outside the other views also reports action 2.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    // action: 0 = delete, 1 = modify, 2 = select
    public interface OnItemFocusListener {
        /**
         * Every call from this adapter passes true as the last argument, and the returned boolean
         * is ignored.
         */
        boolean onItemSelected(final int position, final int action, final Object item, boolean isSearchedResult);
    }

    /**
     * Inner class tied to the adapter instance. Its five text views and head view are found once
     * per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_WorldLineModify, tv_item_WorldLineId, tv_item_WorldLineName
                , tv_item_WorldLineBizStatus, tv_item_WorldLineDelete;
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_WorldLineId = itemView.findViewById(R.id.tv_item_WorldLineId);
            tv_item_WorldLineName = itemView.findViewById(R.id.tv_item_WorldLineName);
            tv_item_WorldLineModify = itemView.findViewById(R.id.tv_item_WorldLineModify);
            tv_item_WorldLineBizStatus = itemView.findViewById(R.id.tv_item_WorldLineBizStatus);
            tv_item_WorldLineDelete = itemView.findViewById(R.id.tv_item_WorldLineDelete);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
        }
    }
}
