/*
 * Shows a list of prize requests as rows. Each row has an optional relation id, a label picked
 * from the prize type, and tap targets that report select, modify or delete to one listener.
 * setData replaces the adapter's own copy of the items and rebinds every row. RecyclerView then
 * calls onCreateViewHolder for new rows and onBindViewHolder for each position, which passes the
 * row to dealWithViewHolder. Click handlers read the listener field at click time, so
 * setSelectedListener works whether it is called before or after the data arrives.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldPrizeRequest;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_StoryEdit_Reward extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get a LayoutInflater when RecyclerView asks for a new row.
     */
    private final Context mCtx;
    /**
     * The adapter's own list: setData copies elements into it, so later changes to the caller's
     * list are not shown until setData runs again.
     */
    private List<AvatarAiWorldPrizeRequest> list = new ArrayList<>();

    public Adapter_StoryEdit_Reward(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills the existing list rather than keeping the caller's reference. A null
     * argument leaves it empty. notifyDataSetChanged then rebinds every visible row, so the
     * positions captured by click handlers match the new contents after each call.
     */
    public void setData(List<AvatarAiWorldPrizeRequest> bean) {
        if (list == null) {
            list = new ArrayList<AvatarAiWorldPrizeRequest>();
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
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets proper layout params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list getItemCount is 0 and RecyclerView binds nothing, so this guard only
        // matters if list were emptied without a notify call.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to list.size(), with 0 returned for an empty or null list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Stays null until setSelectedListener is called; every handler checks it, so taps do nothing
     * while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * position and person are final so the anonymous click handlers can capture them. Each handler
     * passes this item, its bind-time position, an action code and true.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldPrizeRequest person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;

            // Visibility depends on the prize id being set, but the text shown is the relation id.
            // A null relation id becomes the text "null" through the string concatenation.
            if (person.getAvatarAiWorldPrizeId() != null) {
                holder.tv_item_WorldLineId.setVisibility(View.VISIBLE);
                holder.tv_item_WorldLineId.setText("" + person.getRelationId());
            } else {
                holder.tv_item_WorldLineId.setVisibility(View.GONE);
            }
            // Prize types 1 to 4 each set a fixed label. Any other value sets no text, so a
            // recycled row keeps the label it showed before. A null type throws
            // NullPointerException on intValue().
            if (person.getPrizeType().intValue() == 1) {
                holder.tv_item_WorldLineName.setText("金币");
            } else if (person.getPrizeType().intValue() == 2) {
                holder.tv_item_WorldLineName.setText("实体道具");
            } else if (person.getPrizeType().intValue() == 3) {
                holder.tv_item_WorldLineName.setText("剧情道具");
            } else if (person.getPrizeType().intValue() == 4) {
                holder.tv_item_WorldLineName.setText("电量");
            }

            // The status view and the whole row both report action 2, so tapping either one has
            // the same effect.
            holder.tv_item_WorldLineBizStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            // Action 0 only notifies the listener; the adapter never removes the item itself, so
            // the caller has to pass a new list to setData to drop the row.
            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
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
         * This adapter ignores the returned boolean and always passes true for isSearchedResult.
         */
        boolean onItemSelected(final int position, final int action, final Object item, boolean isSearchedResult);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. Views are looked
     * up once here and reused on every bind instead of being searched again.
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
