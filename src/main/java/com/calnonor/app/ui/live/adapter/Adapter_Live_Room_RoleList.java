/*
 * Turns a list of role slots in a live room into RecyclerView rows. setData copies the supplied
 * PlayerListBean list into the adapter's own list and redraws it, onCreateViewHolder inflates one
 * row layout, and onBindViewHolder passes each row and its bean to dealWithViewHolder. A bean that
 * holds a LiveRoomUser is drawn as an occupied slot, with microphone state, a highlight for the
 * current user, an owner tag, an avatar, a nickname and a status badge. A bean without one is
 * drawn as an empty slot that is either locked or open. Row taps go to the listener set through
 * setSelectedListener; the listener is read when the tap happens, so it can be set before or after
 * binding.
 */
package com.calnonor.app.ui.live.adapter;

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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 角色列表
 **/
public class Adapter_Live_Room_RoleList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate rows and as the context for every Glide request made in this adapter.
     */
    private final Context mCtx;
    /**
     * Stays null until setSelectedListener is called; while it is null, taps do nothing.
     */
    private OnItemFocusListener listener;

    public Adapter_Live_Room_RoleList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * The adapter keeps its own list. setData clears it and refills it, so later changes to the
     * caller's list are not shown until setData is called again.
     */
    private List<PlayerListBean> piaDramaRoleListBeanArrayList = new ArrayList<>();

    /**
     * Replaces every row. A null or empty argument leaves the list empty, and getItemCount then
     * returns 0. notifyDataSetChanged redraws all rows because no finer change set is worked out.
     */
    public void setData(List<PlayerListBean> piaDramaRoleListBeans) {

        if (null == piaDramaRoleListBeanArrayList) {
            piaDramaRoleListBeanArrayList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanArrayList.clear();
        }
        if (piaDramaRoleListBeans != null && piaDramaRoleListBeans.size() > 0)
            piaDramaRoleListBeanArrayList.addAll(piaDramaRoleListBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params of the XML root are applied.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_room_rolelist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without binding when the adapter holds no rows.
        if (piaDramaRoleListBeanArrayList == null || piaDramaRoleListBeanArrayList.size() <= 0) return;
        dealWithViewHolder((ViewHolder) holder, position, piaDramaRoleListBeanArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns the size of the held list, or 0 when the list is null or empty.
        return (piaDramaRoleListBeanArrayList != null && piaDramaRoleListBeanArrayList.size() > 0) ? piaDramaRoleListBeanArrayList.size() : 0;
    }

    /**
     * Holders are reused, so several views (text color, empty-slot background, mic icon, owner
     * tag) are set in both branches. This stops a row that last showed an occupied slot from
     * keeping that look when it is reused for an empty slot.
     */
    private void dealWithViewHolder(ViewHolder mHolder, int position, PlayerListBean person) {
        // A null bean returns before any view or click listener is touched.
        if (person == null) return;
        if (person.getLiveRoomUser() != null) {
            // 游戏中 角色名颜色
            mHolder.item_script_role_name.setTextColor(Color.parseColor("#ffffff"));
            // 游戏中 隐藏空位背景
            mHolder.rl_item_bg.setVisibility(View.GONE);
            // 游戏中 麦克风状态图标
            mHolder.item_tv_mic.setVisibility(View.VISIBLE);

            // Microphone 0 shows the quiet icon. Microphone 1 with banMicrophone 1 shows the
            // banned icon. Microphone 1 without a ban shows the speaking icon only while isTalking
            // is true and hides the icon otherwise.
            if (person.getLiveRoomUser().getMicrophone() == 0) {// 不说
                mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_quiet);
            } else if (person.getLiveRoomUser().getMicrophone() == 1) {
                if (person.getLiveRoomUser().getBanMicrophone() == 1) {
                    mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_jinyan);
                } else {
                    if (person.getLiveRoomUser().isTalking()) {//说话
                        mHolder.item_tv_mic.setVisibility(View.VISIBLE);
                        mHolder.item_tv_mic.setImageResource(R.drawable.icon_status_speak);
                    } else {
                        mHolder.item_tv_mic.setVisibility(View.GONE);
                    }
                }
            }
            Entity_User myuserEntity = VCApplication.getInstance().getUserEntity();
            //自己的游戏中背景
            if (myuserEntity != null) {
                // The logged-in user's own slot gets a different background, found by comparing
                // user ids. When no user entity is available, this background is not set here.
                if (person.getLiveRoomUser().getUserId() == myuserEntity.getUserId()) {
                    mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_ffe81_12dp);
                } else {
                    mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
                }
            }

            // 房主
            if (person.getOrderNum() == 1) {
                mHolder.item_roleList_Homeowner.setVisibility(View.VISIBLE);
            } else {
                mHolder.item_roleList_Homeowner.setVisibility(View.GONE);
            }

            // 角色头像
            if (StringUtil.isNotBlank(person.getModelImgUrl())) {
                // A non-blank URL loads with the default head icon as both placeholder and error
                // image. A blank URL sets that icon directly and makes no Glide request.
                Glide.with(mCtx).load(person.getModelImgUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.adaItem_pia_script_IpCover);
            } else {
                mHolder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
            }

            // 无角色模型时显示用户头像
            if (person.getPiaLiveRoomUserId() == person.getLiveRoomUser().getPiaLiveRoomUserId() && person.getPersonModelId() == 0L) {
                // This runs after the model image request. When the bean and its user share
                // piaLiveRoomUserId and personModelId is 0, this second Glide request into the
                // same view replaces the first, so the user's head image is shown.
                Glide.with(mCtx).load(person.getLiveRoomUser().getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(mHolder.adaItem_pia_script_IpCover);
            }

            // 游戏中 昵称+（饰）
            mHolder.item_script_role_name.setText(person.getLiveRoomUser().getNickName() + "饰");

            //角色列表
            mHolder.rl_item_game_roleList.setVisibility(View.GONE);
            //角色列表和合牌图标
            if (person.getLiveRoomUser().getUserStatus() == 21) {
                // Status 21 and status 22 both show the badge and the overlay, which is drawn at
                // alpha 178 of 255 (about 70% opaque); the two cases differ only in the icon. Any
                // other status hides both.
                mHolder.tv_item_game_role_harmony.setVisibility(View.VISIBLE);
                mHolder.tv_item_game_role_harmony.setImageResource(R.drawable.icon_status_room_hepai);
                mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
            } else if (person.getLiveRoomUser().getUserStatus() == 22) {
                mHolder.tv_item_game_role_harmony.setVisibility(View.VISIBLE);
                mHolder.tv_item_game_role_harmony.setImageResource(R.drawable.icon_status_room_hepai_b);
                mHolder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                mHolder.rl_item_game_roleList.getBackground().setAlpha(178);
            } else {
                mHolder.tv_item_game_role_harmony.setVisibility(View.GONE);
                mHolder.rl_item_game_roleList.setVisibility(View.GONE);
            }
        } else {
            // An empty slot uses the muted text color and the plain background, whoever the
            // current user is.
            mHolder.item_script_role_name.setTextColor(Color.parseColor("#AFB7C5"));
            mHolder.rl_item_role_bg.setBackgroundResource(R.drawable.bg_script_272e36_12dp);
            // 空位背景显示
            mHolder.rl_item_bg.setVisibility(View.VISIBLE);
            // 麦克风状态图标隐藏
            mHolder.item_tv_mic.setVisibility(View.GONE);
            mHolder.item_roleList_Homeowner.setVisibility(View.GONE);
            // 锁定状态
            if (person.getIsLock() == 10) {
                // isLock 10 shows the lock icon with "待开放". Any other value shows the add icon
                // with "待扮演".
                mHolder.img_item_IsLockStatus.setImageResource(R.drawable.room_role_lock);
                mHolder.item_script_role_name.setText("待开放");
            } else {
                mHolder.img_item_IsLockStatus.setImageResource(R.drawable.room_role_add);
                mHolder.item_script_role_name.setText("待扮演");
            }
        }
        // A new listener is set on each bind, so a reused row reports the position and bean from
        // its latest binding. personModelId is passed as the id, isFocus is always true, and the
        // listener's boolean result is not used.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemSelected(position, person.getPersonModelId(), person, true);
            }
        });
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not call
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_item_role_bg;
        private final AppCompatTextView item_script_role_name;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatImageView item_tv_mic;

        //        合牌角色列表
        private final RelativeLayout rl_item_game_roleList;
        private final AppCompatImageView tv_item_game_role_harmony;

        // 房主
        private final AppCompatTextView item_roleList_Homeowner;
        private final Layout_CustomRoundRelativeLayout rl_item_bg;
        private final AppCompatImageView img_item_IsLockStatus;

        /**
         * Each id must exist in adapter_item_live_room_rolelist; a missing id leaves that field
         * null, and binding it would throw.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item_role_bg = itemView.findViewById(R.id.rl_item_role_bg);
            item_script_role_name = itemView.findViewById(R.id.item_script_role_name);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);
            item_tv_mic = itemView.findViewById(R.id.item_tv_mic);

            //角色列表和合牌图标
            rl_item_game_roleList = itemView.findViewById(R.id.rl_item_game_roleList);
            tv_item_game_role_harmony = itemView.findViewById(R.id.tv_item_game_role_harmony);

            //房主
            item_roleList_Homeowner = itemView.findViewById(R.id.item_roleList_Homeowner);

            rl_item_bg = itemView.findViewById(R.id.rl_item_bg);
            img_item_IsLockStatus = itemView.findViewById(R.id.img_item_IsLockStatus);
        }
    }

    /**
     * Called on a row tap with the adapter position, the bean's personModelId, the PlayerListBean
     * itself and a focus flag.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final long id, final Object entity, boolean isFocus);
    }

    /**
     * Replaces any earlier listener; passing null turns off tap handling.
     */
    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
