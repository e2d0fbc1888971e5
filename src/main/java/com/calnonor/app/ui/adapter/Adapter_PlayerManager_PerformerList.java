/*
 * Lists performers with an avatar, a name and the role they play, and each row toggles a selected
 * mark. setData stores the caller's lists and redraws. Each bind goes through dealWithViewHolder,
 * which attaches click and long-click handlers and shows the selected state. A tap flips the
 * entity's selected flag, redraws, then reports to the callback registered through
 * OnItemCheckListener(...), and a long press turns edit mode on through setEditMode.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.PerformerEntity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class Adapter_PlayerManager_PerformerList extends RecyclerView.Adapter<Adapter_PlayerManager_PerformerList.ViewHolder> {

    private final Context mCtx;
    private List<PerformerEntity> performerEntities = null;
    private boolean isEditMode = false;                 // 是不是处于可编辑状态

    private OnItemSelectedListener listener;            // 列表回调
    private OnItemCheckListener chechlistener;          // 点击条目
    private List<Entity_TheatreRole> rolesList;         // 戏的角色


    public Adapter_PlayerManager_PerformerList(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show on the next redraw,
     * and clicks write back into it.
     */
    public void setData(boolean isEditMode, List<PerformerEntity> entityList, List<Entity_TheatreRole> rolesList) {
        this.isEditMode = isEditMode;
        performerEntities = entityList;
        this.rolesList = rolesList;
        notifyDataSetChanged();
    }
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * 用户列表点击
     */
    public void setSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 用户列表选择
     */
    public void setCheckListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_playmanager_performerlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (performerEntities != null && performerEntities.size() > 0) {
            dealWithViewHolder(holder, position, performerEntities.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return performerEntities != null && performerEntities.size() > 0 ? performerEntities.size() : 0;
    }

    /**
     * A null entity binds nothing, so the row keeps whatever a recycled holder last showed.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, final int position, final PerformerEntity entity) {
        if (viewHolder == null) {
            return;
        }
        if (entity != null) {
            try{

                // Flips selection on the entity object itself, redraws all rows so the check icon
                // updates, and only then notifies chechlistener with the position captured at bind
                // time.
                viewHolder.item_rl_playerManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entity.setSelected(!entity.isSelected());
                        performerEntities.set(position, entity);
                        notifyDataSetChanged();
                        if (chechlistener != null) {
                            chechlistener.onItemClick(position, entity);
                        }
                    }
                });

                viewHolder.item_rl_playerManager.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long press unconsumed, so releasing the
                        // finger can also fire the click handler and toggle the row.
                        setEditMode(true);
                        return false;
                    }
                });

                if (entity.isSelected()) {
                    viewHolder.item_img_playerManager_selected.setImageResource(R.drawable.icon_checkedstate_onfocus);
                } else {
                    viewHolder.item_img_playerManager_selected.setImageResource(R.drawable.icon_checkedstate_default);
                }

                if (StringUtil.isNotBlank(entity.getPerformerCoverUrl())){
                    Glide.with(mCtx)
                            .load(entity.getPerformerCoverUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(viewHolder.item_CRHV_playerManager_HeadIcon);
                }else{
                    viewHolder.item_CRHV_playerManager_HeadIcon.setImageResource(R.drawable.icon_default_headicon);
                }

                // String concatenation turns a null username into the text "null"; the role line
                // does the same, with "饰 " in front of the role name.
                viewHolder.item_tv_playerManager_NickName.setText("" + entity.getUsername());
                viewHolder.item_tv_playerManager_userName.setText("饰 " + entity.getRoleName());

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is the only place in the class that sets chechlistener.
     */
    public void OnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.chechlistener = onItemCheckListener;
    }

    /**
     * Called after the tap has already toggled the entity's flag, so isSelected returns the new
     * state.
     */
    public interface OnItemCheckListener {
        void onItemClick(int position, PerformerEntity entity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout item_rl_playerManager;
        AppCompatImageView item_img_playerManager_selected;        // 是否被选中
        View_CustomRoundHeadView item_CRHV_playerManager_HeadIcon;
        AppCompatTextView item_tv_playerManager_NickName;
        AppCompatTextView item_tv_playerManager_userName;

        public ViewHolder(View view) {
            super(view);
            item_rl_playerManager = view.findViewById(R.id.item_rl_playerManager);
            item_img_playerManager_selected = view.findViewById(R.id.item_img_playerManager_selected);
            item_CRHV_playerManager_HeadIcon = view.findViewById(R.id.item_CRHV_playerManager_HeadIcon);
            item_tv_playerManager_NickName = view.findViewById(R.id.item_tv_playerManager_NickName);
            item_tv_playerManager_userName = view.findViewById(R.id.item_tv_playerManager_userName);
        }
    }
}
