/*
 * Shows the performer head images for one search result card. setData copies the given HeadImgBean
 * list into the adapter's own list and redraws. Each bind loads one head image with Glide, or
 * falls back to a default head icon. Adapter_Search_toPlay creates a new one of these on each card
 * bind, on a horizontal LinearLayoutManager.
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
import com.calnonor.app.apptwo.entitys.search.HeadImgBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Search_ToPlay_RoleList extends RecyclerView.Adapter<Adapter_Search_ToPlay_RoleList.ViewHolder> {

    private final Context mCtx;
    /**
     * Adapter's own copy of the rows. It stays null until the first setData, and the count and
     * bind methods treat null as no rows.
     */
    private List<HeadImgBean> entityTheatre_roles;

    public Adapter_Search_ToPlay_RoleList(Context context) {
        mCtx = context;
    }


    /**
     * Clears and refills this list rather than keeping the caller's list, so later changes to the
     * passed list don't show until the next setData. A null argument leaves zero rows.
     */
    public void setData(List<HeadImgBean> headImgBean) {
        if (entityTheatre_roles != null) {
            entityTheatre_roles.clear();
        } else {
            entityTheatre_roles = new ArrayList<>();
        }

        if (headImgBean != null) {
            entityTheatre_roles.addAll(headImgBean);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_find_toplay_rolelist_item, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (entityTheatre_roles == null
                || entityTheatre_roles.size() <= 0
        )
            return;

        dealWithViewHolder(holder, position, entityTheatre_roles.get(position));
    }


    /**
     * A null bean returns early and leaves the view unchanged. A link rejected by
     * StringUtil.isLegalLink gets the default icon set directly, without Glide. Any exception is
     * printed, and the row keeps whatever it showed before.
     */
    private void dealWithViewHolder(ViewHolder viewHolder, int position, HeadImgBean roleBean) {
        try {
            if (roleBean == null) return;

            if (roleBean != null && StringUtil.isLegalLink(roleBean.getHeadImg())) {
                Glide.with(mCtx)
                        .load(roleBean.getHeadImg())
                        .placeholder(R.drawable.icon_clublist_roleheadicon)
                        .error(R.drawable.icon_clublist_roleheadicon)
                        .into(viewHolder.adaItem_clubList_performerItem);
            } else {
                viewHolder.adaItem_clubList_performerItem.setImageResource(R.drawable.icon_clublist_roleheadicon);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        if (entityTheatre_roles == null
                || entityTheatre_roles.size() <= 0
        )
            return 0;

        return entityTheatre_roles.size();
    }


    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        View_CustomRoundHeadView adaItem_clubList_performerItem;

        public ViewHolder(View itemView) {
            super(itemView);

            adaItem_clubList_performerItem = itemView.findViewById(R.id.adaItem_clubList_performerItem);
        }
    }
}
