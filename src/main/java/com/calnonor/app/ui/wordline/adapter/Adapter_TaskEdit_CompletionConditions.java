/*
 * Shows the completion conditions of a task as rows. Each row has an optional relation id, a label
 * chosen by condition type, and modify, delete and whole-row taps that are reported to one
 * listener. setData copies the items in and triggers a full rebind. onBindViewHolder passes each
 * position's item to dealWithViewHolder, which fills the row and installs handlers that read the
 * listener when tapped.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldTaskComplateRequest;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TaskEdit_CompletionConditions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only used to inflate new row views; the same layout as the reward editors is reused.
     */
    private final Context mCtx;
    /**
     * Starts empty and is refilled in place by setData, so getItemCount is 0 until data is set.
     */
    private List<AvatarAiWorldTaskComplateRequest> list = new ArrayList<>();

    public Adapter_TaskEdit_CompletionConditions(Context context) {
        mCtx = context;
    }

    /**
     * A null argument empties the list rather than failing. The notifyDataSetChanged call is what
     * makes RecyclerView rebind every row, which refreshes the positions held by earlier click
     * handlers.
     */
    public void setData(List<AvatarAiWorldTaskComplateRequest> bean) {
        if (list == null) {
            list = new ArrayList<AvatarAiWorldTaskComplateRequest>();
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
        // The row is not attached here; RecyclerView attaches it after this returns.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when empty; otherwise list.get(position) relies on RecyclerView passing a
        // position below getItemCount.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Read inside each click handler at tap time, not at bind time, so replacing it affects rows
     * that are already bound.
     */
    private Adapter_TaskEdit_CompletionConditions.OnItemFocusListener listener;

    public void setSelectedListener(Adapter_TaskEdit_CompletionConditions.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Non-matching holder types are ignored. The captured position is the one at bind time and
     * stays correct because setData always rebinds everything.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldTaskComplateRequest person) {
        if (mHolder instanceof Adapter_TaskEdit_CompletionConditions.ViewHolder) {
            Adapter_TaskEdit_CompletionConditions.ViewHolder holder = (Adapter_TaskEdit_CompletionConditions.ViewHolder) mHolder;

            // Shown only when the task id is set, yet the text is the relation id; a null relation
            // id would read "null".
            if (person.getAvatarAiWorldTaskId() != null) {
                holder.tv_item_WorldLineId.setVisibility(View.VISIBLE);
                holder.tv_item_WorldLineId.setText("" + person.getRelationId());
            } else {
                holder.tv_item_WorldLineId.setVisibility(View.GONE);
            }

            // Condition types 1, 2 and 3 each set a fixed label. Any other value leaves the text a
            // recycled row already had, and a null type throws NullPointerException on intValue().
            if (person.getComplateType().intValue() == 1) {
                holder.tv_item_WorldLineName.setText("指定剧情");
            } else if (person.getComplateType().intValue() == 2) {
                holder.tv_item_WorldLineName.setText("指定pve副本");
            } else if (person.getComplateType().intValue() == 3) {
                holder.tv_item_WorldLineName.setText("得到道具");
            }

            // Reports action 1 so the listener can open an editor for this condition.
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });
            // Reports action 0; the list here stays unchanged until the caller calls setData with
            // the item removed.
            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });
            // Tapping anywhere else on the row reports action 2, the same code the interface lists
            // for select.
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
         * The result is not used by this adapter, and the last argument is always true from here.
         */
        boolean onItemSelected(final int position, final int action, final Object item, boolean isSearchedResult);
    }

    /**
     * Holds the looked-up views so each bind only sets text, visibility and listeners.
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
