/*
 * Lists drama roles as checkable user rows, each with a check mark, head image, nickname, role
 * name and optional gender icon. setData copies the roles into the adapter's own list and rebinds
 * every row. onBindViewHolder hands each role to dealWithViewHolder, which draws it from the
 * role's fields. The check mark follows isOnFocus, which this adapter never changes, so the caller
 * flips the flag and calls setData to update it. Tapping a row reports its position and role with
 * action 0.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Gift_User_Check_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private Adapter_Dialog_Gift_User_Check_List.OnItemFocusListener listener;
    private String imageUrl;
    /**
     * The adapter owns this list and refills it on each setData call. It is never handed out.
     */
    private List<PiaDramaRoleListBean> piaDramaRoleListBeanList = new ArrayList<>();

    public Adapter_Dialog_Gift_User_Check_List(Context context) {
        this.mCtx = context;
    }

    /**
     * Clears the old entries first, so repeated calls replace the list rather than append to it. A
     * null argument yields an empty list and zero rows.
     */
    public void setData(List<PiaDramaRoleListBean> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_user_check_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stops get(position) on an empty list. getItemCount returns 0 then, so normally no bind
        // reaches this point.
        if (piaDramaRoleListBeanList == null || piaDramaRoleListBeanList.size() <= 0) return;
        dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            return piaDramaRoleListBeanList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaDramaRoleListBean person) {
        // onCreateViewHolder only ever returns this adapter's ViewHolder, so every holder bound
        // here has that type.
        final Adapter_Dialog_Gift_User_Check_List.ViewHolder holder = (Adapter_Dialog_Gift_User_Check_List.ViewHolder) mHolder;
        if (person != null) {
            // Both branches set an image, so a recycled row never keeps the previous role's check
            // state.
            if (person.isOnFocus()) {
                holder.dialog_userList_check_box.setImageResource(R.drawable.check_select);
            } else {
                holder.dialog_userList_check_box.setImageResource(R.drawable.check_unchecked);
            }
            // Glide loads into the holder's head view and falls back to the default head icon
            // while loading or on error.
            Glide.with(mCtx)
                    .load(person.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_game_Gift_User_headImg);

            holder.item_tv_userName.setText(person.getNikeName());
            // The role name is shown after a fixed one-character prefix.
            holder.item_roleName.setText("饰" + person.getRoleName());
            // Gender value 10 shows the man icon and 20 shows the woman icon. Any other value sets
            // the icon to GONE, so it takes no space in the row.
            if (person.getSex() == 10) {
                holder.dialog_userList_gender.setVisibility(View.VISIBLE);
                holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (person.getSex() == 20) {
                holder.dialog_userList_gender.setVisibility(View.VISIBLE);
                holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_woman);
            } else {
                holder.dialog_userList_gender.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // This adapter only ever reports action 0.
                        listener.onItemSelected(position, 0, person);
                    }
                }
            });
        }
    }

    /**
     * 设置选中监听
     */
    public void setSelectedListener(Adapter_Dialog_Gift_User_Check_List.OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * item is the PiaDramaRoleListBean of the tapped row. This adapter ignores the returned
     * boolean.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    /**
     * Resolves the child views once per holder so that binding only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView dialog_userList_check_box;
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        private final AppCompatImageView dialog_userList_gender;
        private final AppCompatImageView dialog_item_img_hand;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatTextView item_roleName;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_userList_check_box = itemView.findViewById(R.id.dialog_userList_check_box);
            item_game_Gift_User_headImg = itemView.findViewById(R.id.item_game_Gift_User_headImg);
            dialog_userList_gender = itemView.findViewById(R.id.dialog_userList_gender);
            dialog_item_img_hand = itemView.findViewById(R.id.dialog_item_img_hand);
            item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            item_roleName = itemView.findViewById(R.id.item_roleName);
        }
    }
}
