/*
 * Lists players as rows with a check mark taken from each entry's isOnFocus flag, plus an avatar,
 * nickname, played role and gender icon. setData replaces the list, and a tap anywhere on a row
 * sends action 0 and the entry to the registered listener. The adapter never changes the check
 * state itself. To move the mark, the caller must update isOnFocus and notify the adapter so the
 * row is bound again.
 */
package com.calnonor.app.ui.live.adapter;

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
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Live_Gift_User_Check_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemFocusListener listener;
    private final Context mCtx;

    public Adapter_Dialog_Live_Gift_User_Check_List(Context context) {
        mCtx = context;
    }

    /**
     * Adapter-owned copy of the players; setData is the only writer.
     */
    private List<PlayerListBean> piaDramaRoleListBeanList = new ArrayList<>();
    private String imageUrl;

    /**
     * Copies the entries in rather than keeping the caller's list; null gives an empty list and
     * zero rows.
     */
    public void setData(List<PlayerListBean> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null)
            piaDramaRoleListBeanList = new ArrayList<>();
        else
            piaDramaRoleListBeanList.clear();
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_gift_user_check_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0)
            return piaDramaRoleListBeanList.size();
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PlayerListBean person) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) mHolder;
        // An entry that is null, or has no live-room user, is not bound and gets no click listener
        // here.
        if (person != null && person.getLiveRoomUser() != null) {

            // The mark reflects isOnFocus only, so it changes only when the entry is rebound.
            if (person.isOnFocus()) {
                holder.dialog_userList_check_box.setImageResource(R.drawable.check_select);
            } else {
                holder.dialog_userList_check_box.setImageResource(R.drawable.check_unchecked);
            }

            Glide.with(mCtx)
                    .load(person.getLiveRoomUser().getHeadImg())
                    //占位图
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(holder.item_game_Gift_User_headImg);

            //用户名称
            holder.item_tv_userName.setText(person.getLiveRoomUser().getNickName());

            //饰演人物
            holder.item_roleName.setText("饰" + person.getPersonModelName());

            //个人用户性别
            if (person.getLiveRoomUser().getSex() == 10) {
                holder.dialog_userList_gender.setVisibility(View.VISIBLE);
                holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (person.getLiveRoomUser().getSex() == 20) {
                holder.dialog_userList_gender.setVisibility(View.VISIBLE);
                holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_woman);
            } else {
                holder.dialog_userList_gender.setVisibility(View.GONE);
            }

            //item点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The whole row is the tap target; the entry passed is the bound
                        // PlayerListBean.
                        listener.onItemSelected(position, 0, person);
                    }
                }
            });
        }
    }


    public interface OnItemFocusListener {
        /**
         * The item is the row's PlayerListBean, and the returned boolean is ignored by this
         * adapter.
         */
        boolean onItemSelected(final int position, final int action, final Object item);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //player 头像
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        //player性别
        private final AppCompatImageView dialog_userList_gender;
        //CheckBox
        private final AppCompatImageView dialog_userList_check_box;
        private final AppCompatImageView dialog_item_img_hand;
        //饰演名称
        private final AppCompatTextView item_roleName;
        //用户名称
        private final AppCompatTextView item_tv_userName;

        /**
         * Each id must exist in adapter_item_gift_user_check_list, because binding uses the views
         * without null checks.
         */
        public ViewHolder(@NonNull View itemView) {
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
