/*
 * Fills a horizontal strip with one round avatar per theatre role. Adapter_Find_ToPlay creates a
 * new instance on each row bind and passes in the already sorted roles. Each avatar loads the
 * role's getPersonModelOneOne URL through Glide, and it falls back to the default role head icon
 * when the role is missing, has no valid id, or has a blank URL.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  desc:在演列表
 */
public class Adapter_Find_ToPlay_RoleList extends RecyclerView.Adapter<Adapter_Find_ToPlay_RoleList.ViewHolder> {

    /**
     * Stays null until setData is called. Until then getItemCount returns 0, so no rows are
     * created.
     */
    private List<Entity_TheatreRole> entityTheatre_roles;
    private final Context mCtx;

    /**
     * 构造
     */
    public Adapter_Find_ToPlay_RoleList(Context ctx) {
        this.mCtx = ctx;
    }

    /**
     * 设置数据
     */
    public void setData(List<Entity_TheatreRole> theatreRoles) {
        // The roles are copied into the adapter's own list. theatreRoles must not be null, because
        // addAll would throw.
        if (this.entityTheatre_roles == null) {
            this.entityTheatre_roles = new ArrayList<>();
        } else {
            this.entityTheatre_roles.clear();
        }
        this.entityTheatre_roles.addAll(theatreRoles);
        this.notifyDataSetChanged();
    }

    /**
     * 绑定View
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_find_toplay_rolelist_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each bind also logs the role's avatar URL at info level.
        if (entityTheatre_roles != null && entityTheatre_roles.size() > 0) {
            Entity_TheatreRole theatreRole = entityTheatre_roles.get(position);
            dealWithViewHolder(holder, position, theatreRole);

            LogManager.i("对戏人名单" + entityTheatre_roles.get(position).getPersonModelOneOne());
        }
    }

    @Override
    public int getItemCount() {
        if (entityTheatre_roles != null && entityTheatre_roles.size() > 0) {
            return entityTheatre_roles.size();
        } else {
            return 0;
        }
    }

    /**
     * 绑定View
     */
    private void dealWithViewHolder(final ViewHolder viewHolder, final int position, final Entity_TheatreRole theatreRole) {
        if (viewHolder == null) {
            return;
        }
        try {
            // Any of the three conditions sets the icon directly without Glide. This covers a role
            // id of 0 or less as well as a blank URL.
            if (theatreRole == null || theatreRole.getTheatreRoleId() <= 0 || !StringUtil.isNotBlank(theatreRole.getPersonModelOneOne())) {
                viewHolder.adaItem_clubList_performerItem.setImageResource(R.drawable.icon_clublist_roleheadicon);
            } else {
                Glide.with(mCtx).load(theatreRole.getPersonModelOneOne())
                        .placeholder(R.drawable.icon_clublist_roleheadicon)
                        .error(R.drawable.icon_clublist_roleheadicon)
                        .into(viewHolder.adaItem_clubList_performerItem);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failed bind leaves the avatar as it was.
            e.printStackTrace();
        }
    }

    /**
     * 以位置作为视图类型
     */
    @Override
    public int getItemViewType(int position) {
        // Because RecyclerView matches a holder to its view type, an avatar holder is rebound only
        // at the position it was created for.
        return position;
    }

    /**
     * View缓存
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View_CustomRoundHeadView adaItem_clubList_performerItem;

        /**
         * 绑定控件
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_clubList_performerItem = (View_CustomRoundHeadView) itemView.findViewById(R.id.adaItem_clubList_performerItem);
        }
    }
}
