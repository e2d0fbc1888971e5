/*
 * Binds a RecyclerView of role slots for a live room, one row per AvatarLiveRoomPlayerResponse.
 * setData replaces the adapter's own list and rebinds every row. onBindViewHolder hands each entry
 * to dealWithViewHolder, which chooses an occupied layout (avatar, role name, microphone icon,
 * owner badge, status overlay) or an empty layout (lock or add icon with placeholder text).
 * Tapping a row forwards its position and entry to the listener set through setSelectedListener.
 * The signed-in user is read from VCApplication at bind time to highlight that user's own slot.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间角色列表
 */
public class Adapter_Modelling_Live_Room_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for inflating rows and for Glide.with, which ties image loads to this context's
     * lifecycle.
     */
    private final Context mCtx;

    /**
     * The adapter owns this copy: setData clears and refills it rather than keeping the caller's
     * list, so later changes to that list do not show until setData is called again.
     */
    private List<AvatarLiveRoomPlayerResponse> piaDramaRoleListBeanArrayList = new ArrayList<>();


    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the last holder created
     * and not to any particular row.
     */
    private ViewHolder myHolder;

    public Adapter_Modelling_Live_Room_RoleList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Null or empty input leaves the list empty, so getItemCount returns 0. notifyDataSetChanged
     * rebinds every row, which also refreshes the position captured by each click listener.
     */
    public void setData(List<AvatarLiveRoomPlayerResponse> list) {
        if (this.piaDramaRoleListBeanArrayList == null) {
            this.piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanArrayList.clear();
        }
        if (list != null && list.size() > 0) {
            piaDramaRoleListBeanArrayList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_live_room_rolelist, parent, false);
        myHolder = new ViewHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder. The
        // size check skips binding when the list is empty.
        ViewHolder mHolder = (ViewHolder) holder;
        if (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) {
            dealWithViewHolder(mHolder, position, piaDramaRoleListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; otherwise there is one row per entry.
        return piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0 ? piaDramaRoleListBeanArrayList.size() : 0;
    }

    /**
     * 绑定单个角色位：有人时显示角色信息与麦克风状态，空位时显示锁定或待扮演
     */
    private void dealWithViewHolder(ViewHolder mHolder, int position, AvatarLiveRoomPlayerResponse person) {
        // A null entry returns without touching the views or the click listener, so a recycled row
        // keeps what its previous binding set.
        if (person != null) {
            if (person.getLiveRoomUser() != null) {
                // Occupied slot: white name, the empty-slot overlay rl_item_bg hidden and the mic
                // icon shown; the microphone checks below may hide the icon again.
                mHolder.item_script_role_name.setTextColor(Color.parseColor("#ffffff"));
                mHolder.rl_item_bg.setVisibility(View.GONE);
                mHolder.item_tv_mic.setVisibility(View.VISIBLE);
                //todo LiveRoomUser 用户对象 来判断当前是否 在线发言 在线 禁言等角色状态
                if (person.getLiveRoomUser().getMicrophone() == 0) {
                    // Microphone 0 takes precedence over the ban flag: a muted user shows the
                    // quiet icon even when banned.
                    mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_quiet);
                } else if (person.getLiveRoomUser().getMicrophone() == 1) {
                    //todo 麦克风状态  1 正常 0 静音
                    //todo 判断禁言状态
                    if (person.getLiveRoomUser().getBanMicrophone() == 1) {
                        // Checked only when microphone is 1. A ban shows the ban icon; otherwise
                        // talking shows the speaking icon, and silence hides the icon. Any other
                        // microphone value leaves the image from the previous binding.
                        mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_jinyan);
                    } else if (person.getLiveRoomUser().isTalking()) {
                        mHolder.item_tv_mic.setVisibility(View.VISIBLE);
                        mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_speak);
                    } else {
                        mHolder.item_tv_mic.setVisibility(View.GONE);
                    }
                }
                // The slot whose user id matches the signed-in user gets the bg_script_ffe81
                // background, and every other slot gets bg_script_272e36. With no user entity,
                // neither background is set.
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                if (entity_user != null) {
                    if (person.getLiveRoomUser().getUserId() == entity_user.getUserId()) {
                        mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_ffe81_12dp);
                    } else {
                        mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                    }
                }
                //todo 序号为1时显示房主标识
                if (person.getOrderNum() == 1) {
                    //todo 显示
                    mHolder.item_roleList_Homeowner.setVisibility(View.VISIBLE);
                } else {
                    mHolder.item_roleList_Homeowner.setVisibility(View.GONE);
                }

                // Placeholder and error both use the default head icon, so a failing role head URL
                // still replaces the image a recycled row showed before.
                Glide.with(mCtx)
                        .load(person.getLiveRoomUser().getRoleHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(mHolder.adaItem_pia_script_IpCover);

                person.getLiveRoomUser().getAvatarLiveRoomUserId();
                person.getLiveRoomUser().getAvatarLiveRoomUserId();
                mHolder.item_script_role_name.setText(person.getLiveRoomUser().getRoleName());
                // The overlay is hidden first and shown again only for user status 21 or 22, which
                // both get the same overlay and label.
                mHolder.rl_item_game_roleList.setVisibility(View.GONE);
                if (person.getLiveRoomUser().getUserStatus() == 21) {
                    //todo 等待和谐
                    mHolder.tv_item_game_role_harmony.setVisibility(View.VISIBLE);
                    mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                    // setAlpha takes 0 to 255, so 178 makes the overlay background about 70%
                    // opaque.
                    mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
                } else if (person.getLiveRoomUser().getUserStatus() == 22) {
                    mHolder.tv_item_game_role_harmony.setVisibility(View.VISIBLE);
                    mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                    mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
                } else {
                    mHolder.tv_item_game_role_harmony.setVisibility(View.GONE);
                    mHolder.rl_item_game_roleList.setVisibility(View.GONE);
                }
            } else {
                // Empty slot: each view the occupied branch may show is reset here, so a recycled
                // occupied row keeps no badge, mic icon or overlay.
                mHolder.tv_item_game_role_harmony.setVisibility(View.GONE);
                mHolder.rl_item_game_roleList.setVisibility(View.GONE);
                mHolder.item_script_role_name.setTextColor(Color.parseColor("#AFB7C5"));
                mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                mHolder.rl_item_bg.setVisibility(View.VISIBLE);
                mHolder.item_tv_mic.setVisibility(View.GONE);
                mHolder.item_roleList_Homeowner.setVisibility(View.GONE);
                // isLock 10 shows the lock icon with 待开放; any other value shows the add icon with
                // 待扮演.
                if (person.getIsLock() == 10) {
                    mHolder.img_item_IsLockStatus.setImageResource(R.drawable.room_role_lock);
                    mHolder.item_script_role_name.setText("待开放");
                } else {
                    mHolder.img_item_IsLockStatus.setImageResource(R.drawable.room_role_add);
                    mHolder.item_script_role_name.setText("待扮演");
                }
            }

            // A new listener is set on every bind. It captures this binding's position and entry
            // and always passes true as fromTv; the boolean returned by onItemSelected is ignored.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemSelected(position, person, true);
                    }
                }
            });
        }

    }

    /**
     * Null until setSelectedListener is called; taps are dropped while it is null.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every row view once when the holder is created, so binding never calls
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // todo 背景
        private final RelativeLayout rl_item_role_bg;
        private final AppCompatTextView item_script_role_name;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        public AppCompatImageView item_tv_mic;
        private final RelativeLayout rl_item_game_roleList;
        private final AppCompatTextView tv_item_game_role_harmony;
        private final AppCompatTextView item_roleList_Homeowner;
        private final Layout_CustomRoundRelativeLayout rl_item_bg;
        private final AppCompatImageView img_item_IsLockStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_role_bg = itemView.findViewById(R.id.rl_item_role_bg);
            item_script_role_name = itemView.findViewById(R.id.item_script_role_name);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            item_tv_mic = itemView.findViewById(R.id.item_tv_mic);
            rl_item_game_roleList = itemView.findViewById(R.id.rl_item_game_roleList);
            tv_item_game_role_harmony = itemView.findViewById(R.id.tv_item_game_role_harmony);
            item_roleList_Homeowner = itemView.findViewById(R.id.item_roleList_Homeowner);
            rl_item_bg = itemView.findViewById(R.id.rl_item_bg);
            img_item_IsLockStatus = itemView.findViewById(R.id.img_item_IsLockStatus);
        }

    }
    // TODO: 角色选择焦点回调
    public interface OnItemFocusListener {
        /**
         * Receives the tapped position and its AvatarLiveRoomPlayerResponse typed as Object, so an
         * implementation must cast it.
         */
        boolean onItemSelected(final int position, final Object obj, boolean fromTv);
    }
}
