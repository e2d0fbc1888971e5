/*
 * Shows theatre entries as rows with a cover image, the play name, a status badge and a nested
 * horizontal strip of role avatars. setData replaces the owned list and the display mode, then
 * rebinds every row; onBindViewHolder passes each entry to redrawViewHolder, which fills the row.
 * Roles are sorted in place by getTheatreRoleList and handed to a fresh
 * Adapter_Find_ToPlay_RoleList on each bind. In message mode the status badges and the role strip
 * are hidden. A row tap goes to the ToPlayListener with type 0 and the entry.
 */
package com.calnonor.app.apptwo.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 *  desc:剧组列表适配器
 */
public class Adapter_Find_ToPlay extends RecyclerView.Adapter<Adapter_Find_ToPlay.ClubViewHolder> {

    /**
     * Stays null until the first setData, and getItemCount reports 0 while it is null or empty.
     */
    private List<Entity_Theatre> clubEntities = null;

    /**
     * Applies to every row at once. It is only changed through setData, whose full rebind makes
     * visible rows pick up the new mode.
     */
    private boolean isMsgMode = false;

    private final Context mCtx;
    /**
     * 构造
     */
    public Adapter_Find_ToPlay(Context context) {
        this.mCtx = context;
    }

    /**
     * 设置数据
     */
    public void setData(boolean isMsgMode, List<Entity_Theatre> clubEntityList) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen until the next setData. clubEntityList must not be null, because
        // addAll would throw.
        this.isMsgMode = isMsgMode;
        if (clubEntities == null) {
            clubEntities = new ArrayList<>();
        } else {
            clubEntities.clear();
        }
        clubEntities.addAll(clubEntityList);
        notifyDataSetChanged();
    }

    /**
     * 绑定View
     */
    @Override
    public ClubViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mCtx).inflate(R.layout.adapter_toplay_fragment_item, parent, false);
        return new ClubViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClubViewHolder holder, final int position) {
        if (clubEntities != null && clubEntities.size() > 0) {
            final Entity_Theatre clubEntity = clubEntities.get(position);
            redrawViewHolder(holder, position, clubEntity);
        }
    }

    /**
     * 绘制数量
     */
    @Override
    public int getItemCount() {
        if (clubEntities != null && clubEntities.size() > 0) {
            return clubEntities.size();
        } else {
            return 0;
        }
    }

    /**
     * 绘制界面视图
     */
    private void redrawViewHolder(final ClubViewHolder viewHolder, final int position, final Entity_Theatre entity) {
        // A null holder or entity returns early and leaves the row showing whatever it was last
        // bound with.
        if (viewHolder == null || entity == null) {
            return;
        }
        try {
            // The click reads clubEntities at the position captured during this bind, so it
            // reports the entry that was current at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mToPlayListener != null) {
                        mToPlayListener.onToPlayClick(position, 0, clubEntities.get(position));
                    }
                }
            });

            /* 剧组封面logo */
            if (entity.getTheatreId() > 0) {
                // The cover is taken from the last image whose type is 10, because the loop does
                // not stop at the first match; if there is none, the first image is used. For
                // example, images of type 5, 10 and 10 pick the third, while a single type 5 image
                // is used as it is. A theatre id of 0 or less skips this block and leaves the
                // cover view untouched.
                String theatreCover = "";
                List<Entity_Image> theatreImagesList = entity.getImagesList();
                if (theatreImagesList != null && theatreImagesList.size() > 0) {
                    for (Entity_Image imagesEntity : theatreImagesList) {
                        if (imagesEntity.getImageType() == 10) {
                            theatreCover = imagesEntity.getImageUrl();
                        }
                    }
                    /* 若是没有则取第一张图 */
                    if (StringUtil.isBlank(theatreCover)) {
                        theatreCover = theatreImagesList.get(0).getImageUrl();
                    }
                }
                // Glide loads the URL only if StringUtil.isLegalLink accepts it. Otherwise the
                // whole entity is logged as JSON and the placeholder is set directly.
                if (StringUtil.isLegalLink(theatreCover)) {
                    Glide.with(mCtx).load(theatreCover)
                            .placeholder(R.drawable.item_empty_afb7c5)
                            .error(R.drawable.item_empty_afb7c5)
                            .into(viewHolder.adaItem_clubList_leadCover);
                } else {
                    LogManager.e("剧组图片链接异常 theatreCover onError ! " + theatreCover + "\n" + JSON.toJSONString(entity));
                    viewHolder.adaItem_clubList_leadCover.setImageResource(R.drawable.item_empty_afb7c5);
                }
            }

            /* 剧组名称 */
            viewHolder.adaItem_clubList_clubName.setText(entity.getPlay().getPlayName());

            /* 当前状态 筹备中、开拍中 */
            if (!isMsgMode) {
                // Status 10 shows the ready badge and 20 shows the in-progress badge. Any other
                // value matches no case and leaves both badges as they were.
                int theatreStatus = entity.getTheatreStatus();
                switch (theatreStatus) {
                    case 10: { // 筹备中
                        viewHolder.adaItem_clubList_ready.setVisibility(View.VISIBLE);
                        viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
                    }
                    break;
                    case 20: { // 开拍中
                        viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                        viewHolder.adaItem_clubList_inProgress.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            } else {
                viewHolder.adaItem_clubList_ready.setVisibility(View.GONE);
                viewHolder.adaItem_clubList_inProgress.setVisibility(View.GONE);
            }

            /* 演员列表 */
            if (!isMsgMode) {
                viewHolder.adaItem_clubList_performerList.setVisibility(View.VISIBLE);
                // A new role adapter is built on every bind. The holder's horizontal layout
                // manager is created once in the ClubViewHolder constructor and reused.
                Adapter_Find_ToPlay_RoleList roleListAdapter = new Adapter_Find_ToPlay_RoleList(mCtx);
                viewHolder.adaItem_clubList_performerList.setAdapter(roleListAdapter);

                // getRoles is sorted in place. If it is null, the sort throws, the catch below
                // logs it, and the strip keeps the new empty adapter.
                List<Entity_TheatreRole> theatreRoleList = getTheatreRoleList(entity.getRoles());
                // When there are no roles, setData is never called, so the new adapter's count
                // stays 0 and the strip is empty.
                if (theatreRoleList != null && theatreRoleList.size() > 0) {
                    roleListAdapter.setData(theatreRoleList);
                }
            } else {
                viewHolder.adaItem_clubList_performerList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // An exception at any step ends this bind, and the fields after that step keep their
            // previous values for this row.
            e.printStackTrace();
            LogManager.e("Adapter_TheatreFragment_Item " + "\n" + e.getMessage());
        }
    }

    /**
     * 按用户ID降序排列
     */
    public List<Entity_TheatreRole> getTheatreRoleList(List<Entity_TheatreRole> theatreRoles) {
        // Sorts the given list in place, so the entity's own role list is reordered, and returns
        // that same list. Comparing with < and == gives descending order: user ids 3, 7 and 5
        // become 7, 5 and 3.
        Collections.sort(theatreRoles, new Comparator<Entity_TheatreRole>() {
            @Override
            public int compare(Entity_TheatreRole o1, Entity_TheatreRole o2) {
                if (o1.getUserId() < o2.getUserId()) {
                    return 1;
                } else if (o1.getUserId() == o2.getUserId()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return theatreRoles;
    }

    /**
     * View缓存
     */
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adaItem_clubList_items;
        AppCompatImageView adaItem_clubList_leadCover;
        AppCompatTextView adaItem_clubList_clubName;
        RelativeLayout adaItem_clubList_ready;
        RelativeLayout adaItem_clubList_inProgress;
        RecyclerView adaItem_clubList_performerList;

        /**
         * 布局管理器
         */
        public ClubViewHolder(View itemView) {
            super(itemView);

            adaItem_clubList_items = (LinearLayout) itemView.findViewById(R.id.adaItem_clubList_items);
            adaItem_clubList_leadCover = (AppCompatImageView) itemView.findViewById(R.id.adaItem_clubList_leadCover);
            adaItem_clubList_clubName = (AppCompatTextView) itemView.findViewById(R.id.adaItem_clubList_clubName);
            adaItem_clubList_ready = (RelativeLayout) itemView.findViewById(R.id.adaItem_clubList_ready);
            adaItem_clubList_inProgress = (RelativeLayout) itemView.findViewById(R.id.adaItem_clubList_inProgress);
            adaItem_clubList_performerList = (RecyclerView) itemView.findViewById(R.id.adaItem_clubList_performerList);

            /* 剧组人员 */
            LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            adaItem_clubList_performerList.setLayoutManager(layoutManager);
        }
    }

    /**
     * Every position is its own view type, and RecyclerView reuses a holder only for a matching
     * type. So each row gets holders of its own, and cached views are never moved to a different
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    // 单击回调
    private ToPlayListener mToPlayListener;
    /**
     * The listener may stay null, and row taps are then ignored.
     */
    public void setToPlayListener(ToPlayListener listener) {
        this.mToPlayListener = listener;
    }
    public interface ToPlayListener {
        /**
         * From this adapter, type is always 0 and object is the Entity_Theatre of the tapped row.
         */
        void onToPlayClick(int position, int type, Object object);
    }
}
