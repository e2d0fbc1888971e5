/*
 * Shows NPC role entries as rows of the shared adapter_world_line_role_setting layout and forwards
 * taps to one registered listener. setData replaces the adapter's own list with a copy of the
 * caller's entries and redraws every row. Binding fills each row with the role name and hides the
 * ID field. Each tap calls onItemSelected with the row position, an action code (0 delete, 1 edit,
 * 2 whole row) and the bound entry. Register the listener with setSelectedListener; taps made
 * while none is set do nothing.
 */
package com.calnonor.app.ui.wordline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldBlockNpcResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapSubOn_HookNpc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter holds its own list, so later changes to the caller's list do not alter the rows
     * until setData is called again.
     */
    private List<AvatarAiWorldBlockNpcResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_MapSubOn_HookNpc(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the current entries before copying, so a null argument leaves the adapter empty. The
     * full refresh is needed because the row count may change to any value.
     */
    public void setData(List<AvatarAiWorldBlockNpcResponse> bean) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (bean != null) {
            list.addAll(bean);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_world_line_role_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemCount reports zero for an empty list, so this guard only matters if binding is
        // requested with no data.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Equals list.size() whenever the list is non-null, and zero otherwise.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * The position and entry are captured in each click handler at bind time, so a tap reports the
     * values from the latest bind of that row.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldBlockNpcResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // Role rows show no ID, unlike the sub-map rows that use the same layout.
            holder.tv_item_WorldLineId.setVisibility(View.GONE);
            holder.tv_item_WorldLineName.setText(person.getRoleName());
            holder.tv_item_WorldLineModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 编辑
                    if (listener != null) {
                        listener.onItemSelected(position, 1, person, true);
                    }
                }
            });

            holder.tv_item_WorldLineDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) { // 删除
                        listener.onItemSelected(position, 0, person, true);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 点击条目
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });
        }
    }

    /**
     * NPC 角色条目
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_WorldLineId;//ID
        private final AppCompatTextView tv_item_WorldLineName;//角色名称
        private final AppCompatTextView tv_item_WorldLineModify;//编辑
        private final AppCompatTextView tv_item_WorldLineBizStatus;//商用状态
        private final AppCompatTextView tv_item_WorldLineDelete;//删除


        private final View_CustomRoundHeadView dialog_User_MyFriendsImg; //角色头像

        public ViewHolder(View itemView) {
            super(itemView);
            this.tv_item_WorldLineId = itemView.findViewById(R.id.tv_item_WorldLineId);
            this.tv_item_WorldLineName = itemView.findViewById(R.id.tv_item_WorldLineName);
            this.tv_item_WorldLineModify = itemView.findViewById(R.id.tv_item_WorldLineModify);
            this.tv_item_WorldLineBizStatus = itemView.findViewById(R.id.tv_item_WorldLineBizStatus);
            this.tv_item_WorldLineDelete = itemView.findViewById(R.id.tv_item_WorldLineDelete);

            this.dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);

        }
    }

    /**
     * 传递Item的position、操作类型与数据源
     */
    public interface OnItemFocusListener {
        /**
         * The second int carries the action code rather than a position; the returned boolean is
         * not read by this adapter.
         */
        boolean onItemSelected(final int positionDealWith, final int position, final Object person, boolean selected);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
