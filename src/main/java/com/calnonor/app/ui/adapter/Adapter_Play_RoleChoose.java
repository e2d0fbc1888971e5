/*
 * Shows a play's roles as cards in a horizontal-style list and lets the user mark roles as chosen
 * or clear that mark. setPlayRolesData fills the adapter's own list and sets the mode, and each
 * bind runs dealWithViewHolder, which sets margins, avatar, name, a color fade and two click
 * handlers. Selection lives in each role's onFocus flag. The choose button asks listener and, if
 * it returns true, sets the flags and redraws. The chosen mark asks cancelListener and clears one
 * flag, and clearFocus resets every flag.
 */
package com.calnonor.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.networkutils.networkmodel.Network_FindPlayRoleModelListByPlayId_Response;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Play_RoleChoose extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;

    /**
     * Static, so all instances share these two values; each constructor overwrites them from its
     * own context with 16 dp and 8 dp converted to pixels.
     */
    private static int basicMargin = 0;
    private static int halfMargin = 0;
    private OnItemSelectedListener listener;            // 默认回调
    private OnItemSelectedListener cancelListener;      // 取消选择时回调
    /**
     * Any value other than 20 lets a tap mark a role without clearing the roles already marked.
     */
    private int curTheatreModel = 20;            // 当前戏的模式 ===>  角色单选   20
    private List<Network_FindPlayRoleModelListByPlayId_Response> play_roles = null;  // 数据源

    private final Adapter_LabelList_Personal.ViewHolder viewHolder = null;

    public Adapter_Play_RoleChoose(Context ctx) {
        this.mCtx = ctx;
        basicMargin = DisplayUtil.dip2px(ctx,16);
        halfMargin = DisplayUtil.dip2px(ctx,8);
    }

    /**
     * Refills one internal list rather than keeping the caller's, so later edits to play_roleList
     * do not change what is shown; a null or empty argument leaves zero items. The role objects
     * are the caller's own, so focus changes made here are visible in them too.
     */
    public void setPlayRolesData(final List<Network_FindPlayRoleModelListByPlayId_Response> play_roleList, final int theatreModel) {
        curTheatreModel = theatreModel;
        if (play_roles == null) {
            play_roles = new ArrayList<>();
        } else {
            play_roles.clear();
        }
        if (play_roleList != null && play_roleList.size() > 0) {
            play_roles.addAll(play_roleList);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置回调
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnItemCancelListener(OnItemSelectedListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Clears the flag on the same objects in place, since set writes back the same reference; it
     * redraws even when the list is null or empty.
     */
    public void clearFocus() {
        if (play_roles != null && play_roles.size() > 0) {
            for (int i = 0; i < play_roles.size(); i++) {
                Network_FindPlayRoleModelListByPlayId_Response role = play_roles.get(i);
                role.setOnFocus(false);
                play_roles.set(i, role);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.adapter_clubcreate_performerlist_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // With an empty list getItemCount returns 0 and no bind happens, so this guard only
        // matters if a bind arrives before data is set.
        if (play_roles != null && play_roles.size() > 0) {
            dealWithViewHolder((DetailViewHolder) viewHolder, position, play_roles.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return play_roles != null && play_roles.size() > 0 ? play_roles.size() : 0;
    }

    private void dealWithViewHolder(final DetailViewHolder detailViewHolder, final int position,
                                    final Network_FindPlayRoleModelListByPlayId_Response playRole){

        if (detailViewHolder == null || playRole == null) {
            return;
        }

        // Copies the current params so each bind starts fresh instead of keeping margins from a
        // recycled row. The first card gets 16 left and 8 right, the last 8 left and 16 right, and
        // middle cards 8 on both sides, so neighbours sit 16 dp apart and the ends sit 16 dp from
        // the edges. With a single card, the position 0 branch wins and its right margin is only
        // 8.
        RelativeLayout.LayoutParams lp_RolesChoose_performerItem_contain =
                new RelativeLayout.LayoutParams(detailViewHolder.rl_RolesChoose_performerItem_contain.getLayoutParams());
        if (position == 0) {
            lp_RolesChoose_performerItem_contain.setMargins(basicMargin,basicMargin,halfMargin,basicMargin);
            detailViewHolder.rl_RolesChoose_performerItem_contain.setLayoutParams(lp_RolesChoose_performerItem_contain);
        } else if (position == play_roles.size() - 1) {
            lp_RolesChoose_performerItem_contain.setMargins(halfMargin,basicMargin,basicMargin,basicMargin);
            detailViewHolder.rl_RolesChoose_performerItem_contain.setLayoutParams(lp_RolesChoose_performerItem_contain);
        } else {
            lp_RolesChoose_performerItem_contain.setMargins(halfMargin,basicMargin,halfMargin,basicMargin);
            detailViewHolder.rl_RolesChoose_performerItem_contain.setLayoutParams(lp_RolesChoose_performerItem_contain);
        }

        // Cleared before the try so that if binding throws, a recycled holder does not keep
        // handlers for the role it showed before.
        detailViewHolder.adaItem_RolesChoose_performerItem_chooseBtn.setOnClickListener(null);
        detailViewHolder.adaItem_RolesChoose_RoleItem_played.setOnClickListener(null);
        try{
            List<Entity_Image> images = playRole.getImagesList();
            // Starts empty so that when no image has type 20, isLegalLink rejects it and the
            // placeholder is shown; when several match, the loop keeps the last one.
            String avatarUrl = "";
            if (images != null && images.size() > 0){
                for (Entity_Image image: images){
                    if (image.getImageType() == 20){
                        avatarUrl = (image.getImageUrl());
                    }
                }
            }
            if (StringUtil.isLegalLink(avatarUrl)) {
                Glide.with(mCtx).load(avatarUrl)
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(detailViewHolder.adaItem_RolesChoose_performerItem_roleCover);
            } else {
                detailViewHolder.adaItem_RolesChoose_performerItem_roleCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            detailViewHolder.adaItem_RolesChoose_performerItem_roleCover.setScaleType(ImageView.ScaleType.FIT_XY);

            detailViewHolder.adaItem_RolesChoose_performerItem_roleName.setText(playRole.getPlayRole().getNickName());
            // A focused role shows the chosen mark instead of the choose button, so only one of
            // the two handlers below can be tapped at a time.
            if (playRole.isOnFocus()) {
                detailViewHolder.adaItem_RolesChoose_performerItem_chooseBtn.setVisibility(View.GONE);
                detailViewHolder.adaItem_RolesChoose_RoleItem_played.setVisibility(View.VISIBLE);
            } else {
                detailViewHolder.adaItem_RolesChoose_performerItem_chooseBtn.setVisibility(View.VISIBLE);
                detailViewHolder.adaItem_RolesChoose_RoleItem_played.setVisibility(View.GONE);
            }

            detailViewHolder.adaItem_RolesChoose_performerItem_chooseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and playRole are captured at bind time; notifyDataSetChanged
                    // rebinds every row, so they stay current after each change. Flags change only
                    // if listener returns true. For example, with three roles in mode 20, tapping
                    // index 1 gives false, true, false; in another mode, roles already marked keep
                    // true.
                    if (listener != null) {
                        if (listener.onItemSelected(position, curTheatreModel, playRole)) {
                            for (int j = 0; j < play_roles.size(); j++) {
                                Network_FindPlayRoleModelListByPlayId_Response role = play_roles.get(j);
                                if (position == j) {
                                    role.setOnFocus(true);
                                } else if (curTheatreModel == 20) {         // 如果是单选模式，则其他元素都需要取消已选标志
                                    role.setOnFocus(false);
                                }
                                play_roles.set(j, role);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            detailViewHolder.adaItem_RolesChoose_RoleItem_played.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        // cancelListener receives the inner play role, not the list item. Only the
                        // tapped row's flag is cleared, and every other entry is written back
                        // unchanged.
                        if (cancelListener.onItemSelected(position, curTheatreModel, playRole.getPlayRole())) {
                            for (int j = 0; j < play_roles.size(); j++) {
                                Network_FindPlayRoleModelListByPlayId_Response role = play_roles.get(j);
                                if (position == j) {
                                    role.setOnFocus(false);
                                }
                                play_roles.set(j, role);
                            }
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // Accepts only "#" plus 6 or 8 characters, the RRGGBB and AARRGGBB forms
            // Color.parseColor reads. A non-hex digit still makes parseColor throw; the catch
            // below then leaves the overlay as it was from the previous bind.
            if (StringUtil.isNotBlank(playRole.getPlayRole().getBackgroundColor()) &&
                    playRole.getPlayRole().getBackgroundColor().startsWith("#") &&
                    (playRole.getPlayRole().getBackgroundColor().length() == 7 ||
                            playRole.getPlayRole().getBackgroundColor().length() == 9)) {
                int[] colors = new int[2];
                colors[0] = ContextCompat.getColor(mCtx, R.color.default_color_transparent);
                colors[1] = Color.parseColor(playRole.getPlayRole().getBackgroundColor());
                // The fade runs from transparent at the top to the role's color at the bottom.
                GradientDrawable backgroundDrawble = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                detailViewHolder.adaItem_RolesChoose_Overspread.setImageDrawable(backgroundDrawble);
            } else {
                detailViewHolder.adaItem_RolesChoose_Overspread.setImageResource(R.color.default_color_transparent);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot, not the role held there.
        return position;
    }

    /**
     * Looks up the card's views once per inflated row, so each bind only sets their content.
     */
    public class DetailViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_RolesChoose_performerItem_contain;
        private final AppCompatImageView adaItem_RolesChoose_performerItem_roleCover;
        private final AppCompatImageView adaItem_RolesChoose_Overspread;
        private final AppCompatTextView adaItem_RolesChoose_performerItem_roleName;
        private final AppCompatTextView adaItem_RolesChoose_performerItem_chooseBtn;
        private final AppCompatImageView adaItem_RolesChoose_RoleItem_played;               // 已经被选中



        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rl_RolesChoose_performerItem_contain = itemView.findViewById(R.id.rl_RolesChoose_RoleItem_contain);
            this.adaItem_RolesChoose_performerItem_roleCover = itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleCover);
            this.adaItem_RolesChoose_Overspread = itemView.findViewById(R.id.adaItem_RolesChoose_Overspread);
            this.adaItem_RolesChoose_performerItem_chooseBtn = itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_chooseBtn);
            this.adaItem_RolesChoose_RoleItem_played = itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_played);
            this.adaItem_RolesChoose_performerItem_roleName = itemView.findViewById(R.id.adaItem_RolesChoose_RoleItem_roleName);
        }
    }
}
