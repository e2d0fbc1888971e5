/*
 * Binds script roles to rows that show the role's cover and name and, when a user holds the role,
 * that user's avatar, microphone state and ready badge. setData copies the role list and forces a
 * full rebind, and onBindViewHolder hands each role to dealWithViewHolder. That method chooses
 * between an occupied layout and an empty-seat layout, and in the occupied case tints the row
 * differently for the signed-in user, read from the application's global user entity. A tap on any
 * row is forwarded to the registered listener with the role's user id.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Room_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Scratch value shared by all binds; it is reset to null at the start of each bind so one
     * row's cover URL never carries over into the next row.
     */
    private String imageUrl;

    public Adapter_Script_Room_RoleList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Replaces the adapter's own copy of the roles and rebinds everything; a null argument leaves
     * it empty and the list shows zero rows.
     */
    public void setData(List<PiaDramaRoleListBean> menuIndexs) {
        if (piaDramaRoleListBeanArrayList == null)
            piaDramaRoleListBeanArrayList = new ArrayList<PiaDramaRoleListBean>();
        else
            piaDramaRoleListBeanArrayList.clear();

        if (menuIndexs != null)
            piaDramaRoleListBeanArrayList.addAll(menuIndexs);

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_room_rolelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there is nothing to show; otherwise the position comes from the range
        // getItemCount reported, so get(position) stays within the list.
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Amounts to the list size, with a null or empty list counting as 0.
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            return piaDramaRoleListBeanArrayList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaDramaRoleListBean person) {
        // Only holders made by onCreateViewHolder are bound; any other holder type is skipped
        // untouched.
        if (!(mHolder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) mHolder;

        if (person != null) {
            imageUrl = null;
            // Image type 30 is the role cover
            if (person.getImageModList() != null && person.getImageModList().size() > 0) {
                // The loop does not stop at the first match, so when several images have type 30
                // the last one's URL is kept.
                for (int i = 0; i < person.getImageModList().size(); i++) {
                    if (person.getImageModList().get(i).getImageType() == 30) {
                        imageUrl = person.getImageModList().get(i).getImageUrl();
                    }
                }
            }

            // Uses the default head icon when no typed image was found or its URL is blank; the
            // Glide branch also shows that icon while loading and when loading fails.
            if (person.getImageModList() != null && StringUtil.isNotBlank(imageUrl)) {
                Glide.with(mCtx)
                        .load(imageUrl)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.adaItem_pia_script_IpCover);
            } else {
                holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
            }

            holder.item_script_role_name.setText(person.getRoleName());
            // A role counts as occupied only when its user id is positive and equal to its role id
            // field: user id 12 with role id 12 takes this branch, while user id 0 or mismatched
            // ids take the empty-seat branch.
            if (person.getPiaDramaUserId() > 0 && person.getPiaDramaRoleId() == person.getPiaDramaUserId()) {

                // The signed-in user's own seat gets the highlighted background; when no user
                // entity is available the background is left as the recycled holder last had it.
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                if (entity_user != null) {
                    if (person.getUserId() == entity_user.getUserId()) {
                        holder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_ffe81_12dp);
                    } else {
                        holder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                    }
                }

                Glide.with(mCtx)
                        .load(person.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_script_roleList_user);

                // The mic icon is made visible first and is hidden again below when the user
                // status is 70.
                holder.item_tv_mic.setVisibility(View.VISIBLE);
                // Status 30 shows the ready badge; INVISIBLE rather than GONE keeps the badge's
                // space so the row layout does not shift.
                if (person.getUserStatus() == 30) {
                    holder.item_tv_role_Ready.setVisibility(View.VISIBLE);
                } else {
                    holder.item_tv_role_Ready.setVisibility(View.INVISIBLE);
                }

                if (person.getMicrophone() == 0) {
                    holder.item_tv_mic.setImageResource(R.drawable.icon_status_quiet);
                } else {
                    holder.item_tv_mic.setImageResource(R.drawable.icon_status_speak);
                }

                // Status 70 shows the overlay at alpha 178 of 255, roughly 70% opaque, and hides
                // the mic icon in its place.
                if (person.getUserStatus() == 70) {
                    holder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                    holder.rl_item_game_roleList.getBackground().setAlpha(178);
                    holder.item_tv_mic.setVisibility(View.GONE);
                } else {
                    holder.rl_item_game_roleList.setVisibility(View.GONE);
                    holder.item_tv_mic.setVisibility(View.VISIBLE);
                }

            } else {
                // Empty seat: each view the occupied branch changes is reset here, because holders
                // are reused and would otherwise keep the previous user's avatar, overlay, mic
                // icon or ready badge.
                holder.item_script_roleList_user.setImageResource(R.drawable.status_juese_blank);
                holder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                holder.rl_item_game_roleList.setVisibility(View.GONE);
                holder.item_tv_mic.setVisibility(View.GONE);
                holder.item_tv_role_Ready.setVisibility(View.INVISIBLE);
            }
            // The click sends the role's user id as the second argument and always passes isRole
            // true, for empty seats as well as occupied ones.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemSelected(position, person.getPiaDramaUserId(), person, true);
                }
            });
        }
    }

    public void setSelectedListener(Adapter_Script_Room_RoleList.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int pos, final long userId, final Object obj, boolean isRole);
    }

    /**
     * Public holder that finds every row view dealWithViewHolder sets, once per inflated view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView item_script_roleList_user;
        private final AppCompatTextView item_script_role_name;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatImageView item_tv_mic;
        private final AppCompatTextView item_tv_role_Ready;
        private final RelativeLayout rl_item_role_bg, rl_item_game_roleList;

        public ViewHolder(View view) {
            super(view);

            rl_item_role_bg = (RelativeLayout) view.findViewById(R.id.rl_item_role_bg);
            item_script_role_name = (AppCompatTextView) view.findViewById(R.id.item_script_role_name);
            adaItem_pia_script_IpCover = (AppCompatImageView) view.findViewById(R.id.adaItem_pia_script_IpCover);
            item_tv_mic = (AppCompatImageView) view.findViewById(R.id.item_tv_mic);
            item_tv_role_Ready = (AppCompatTextView) view.findViewById(R.id.item_tv_role_Ready);
            item_script_roleList_user = (View_CustomRoundHeadView) view.findViewById(R.id.item_script_roleList_user);
            rl_item_game_roleList = (RelativeLayout) view.findViewById(R.id.rl_item_game_roleList);
        }
    }
}
