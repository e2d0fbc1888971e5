/*
 * Lists sub-map entries in the same role-setting row layout and reports taps on each row to one
 * registered listener. setData copies the given entries into the adapter's own list and redraws
 * all rows. Binding shows the sub-map ID when present, together with the sub-map name. Taps on the
 * business-status view and on the whole row both report action code 2, the edit view reports 1 and
 * the delete view reports 0, each with the row position and the bound entry. Nothing is reported
 * until setSelectedListener supplies a listener.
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
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MapSubResponse extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter keeps a private copy of the entries; getItemCount and binding read only this
     * list.
     */
    private List<AvatarAiWorldMapSubResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_MapSubResponse(Context context) {
        this.mCtx = context;
    }

    /**
     * Existing entries are cleared first, so passing null empties the view. notifyDataSetChanged
     * redraws everything because the count may change.
     */
    public void setData(List<AvatarAiWorldMapSubResponse> bean) {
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
        // Guards against binding when the list is empty, which getItemCount already prevents by
        // returning zero.
        if (list != null && list.size() > 0) {
            dealWithViewHolder(holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * The handlers capture the position from this bind. Each rebind replaces all four handlers, so
     * none accumulate on a recycled row.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldMapSubResponse person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            // A recycled row may still have the ID view hidden from an earlier bind, so it is made
            // visible explicitly here and hidden in the else branch.
            if (person.getAvatarAiWorldMapSubId() != null) {
                holder.tv_item_WorldLineId.setVisibility(View.VISIBLE);
                // String concatenation turns the ID into text, so setText receives a string
                // whatever the ID's type.
                holder.tv_item_WorldLineId.setText(person.getAvatarAiWorldMapSubId() + "");
            } else {
                holder.tv_item_WorldLineId.setVisibility(View.GONE);
            }
            // Concatenation likewise hands setText a String.
            holder.tv_item_WorldLineName.setText(person.getSubName() + "");
            // Taps on the status view behave exactly like taps on the whole row.
            holder.tv_item_WorldLineBizStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 与点击条目相同
                    if (listener != null) {
                        listener.onItemSelected(position, 2, person, true);
                    }
                }
            });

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
     * 子地图 地图名称
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_WorldLineId;//ID
        private final AppCompatTextView tv_item_WorldLineName;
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
         * The second int is the action code; the returned boolean is ignored by this adapter.
         */
        boolean onItemSelected(final int positionDealWith, final int position, final Object person, boolean selected);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }
}
