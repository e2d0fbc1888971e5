/*
 * Copies the script's roles into its own list and draws each one in the friend-picker row layout,
 * hiding that layout's nickname, value and gender views. The selection tick only mirrors each
 * role's isOnFocus(). The adapter never changes that flag, so the listener must update the role
 * and redraw, with setData or a notify call. Taps are taken on the selection background, not on
 * the whole row.
 */
package com.calnonor.app.ui.homedrama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarScriptRoleResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧本系统形象列表（同 Adapter_Dialog_Map_Select_Vc 的行布局）：头像、角色名和跟随 isOnFocus() 的选中标记，
 * 点击一行回传 (位置, 是否已选中, 该角色)。
 */
public class Adapter_Dialog_SystemImage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Starts empty and setData only clears and refills it, so it is never null here.
     */
    private List<AvatarScriptRoleResponse> list = new ArrayList<>();
    private OnItemFocusListener listener;

    public Adapter_Dialog_SystemImage(Context context) {
        mCtx = context;
    }

    public void setData(List<AvatarScriptRoleResponse> roles) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            // Clearing and copying means the caller's list is not held. A null argument leaves no
            // rows.
            list.clear();
        }
        if (roles != null) {
            list.addAll(roles);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_select_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position) {
        // Nothing is bound while the list is empty, which matches a getItemCount of 0.
        if (list == null || list.isEmpty()) {
            return;
        }
        final AvatarScriptRoleResponse role = list.get(position);
        ViewHolder holder = (ViewHolder) mHolder;
        // The round background is always shown because it is the tap target for the row.
        holder.item_img_FriendsSelectBg.setVisibility(View.VISIBLE);
        // The tick shows only for roles whose isOnFocus() is true; for example, two focused roles
        // out of three give two ticks.
        holder.item_img_FriendsSelect.setVisibility(role.isOnFocus() ? View.VISIBLE : View.GONE);
        // The default head icon shows while the half-length image loads and also if that image
        // fails to load.
        Glide.with(mCtx)
                .load(role.getHalfUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.dialog_User_MyFriendsImg);
        holder.item_tv_FriendsName.setText(role.getRoleName());
        // These three views belong to the friend rows that share this layout and have nothing to
        // show for a role.
        holder.item_tv_FriendNickName.setVisibility(View.GONE);
        holder.item_tv_DifValue.setVisibility(View.GONE);
        holder.img_item_map_gender.setVisibility(View.GONE);
        holder.item_img_FriendsSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // isOnFocus() is read at tap time, so the listener gets the role's current
                    // state, for example false for a role it is about to select.
                    listener.onItemSelected(position, role.isOnFocus(), role);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        private final AppCompatTextView item_tv_FriendsName, item_tv_FriendNickName, item_tv_DifValue;
        private final AppCompatImageView item_img_FriendsSelect, item_img_FriendsSelectBg, img_item_map_gender;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = itemView.findViewById(R.id.item_img_FriendsSelect);
            item_img_FriendsSelectBg = itemView.findViewById(R.id.item_img_FriendsSelectBg);
            item_tv_FriendsName = itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = itemView.findViewById(R.id.item_tv_FriendNickName);
            img_item_map_gender = itemView.findViewById(R.id.img_item_map_gender);
            item_tv_DifValue = itemView.findViewById(R.id.item_tv_DifValue);
        }
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final boolean isFocused, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
