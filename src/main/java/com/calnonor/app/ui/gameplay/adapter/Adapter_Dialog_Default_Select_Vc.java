/*
 * Shows selectable roles as rows with a head image, the role's default name, a gender icon and a
 * selection mark. setData copies the roles and redraws all rows. Binding reads each role's focus
 * flag and sex code, and it wires a click on the row background to the listener. The adapter never
 * changes a role's focus itself. The listener's owner must update the data and call setData again
 * to move the mark.
 */
package com.calnonor.app.ui.gameplay.adapter;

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
import com.calnonor.app.datamodel.AvatarAiWorldRoleGameResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Default_Select_Vc extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemFocusListener listener;
    private List<AvatarAiWorldRoleGameResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private final Context mCtx;
    private String imageUrl;
    public Adapter_Dialog_Default_Select_Vc(Context context) {
        mCtx = context;
    }

    /**
     * A null list empties the adapter. The copy keeps the caller's list separate from what is
     * shown.
     */
    public void setData(List<AvatarAiWorldRoleGameResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        }else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_select_my_friends, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every element must be non-null, since dealWithViewHolder reads the role without
        // checking.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            final AvatarAiWorldRoleGameResponse person = piaDramaRoleListBeanList.get(position);
            dealWithViewHolder(holder, position, person);
        }
    }

    @Override
    public int getItemCount() {
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0  ? piaDramaRoleListBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        private final AppCompatImageView item_img_FriendsSelect,item_img_FriendsSelectBg,img_item_map_gender;
        private final AppCompatTextView item_tv_FriendsName,item_tv_FriendNickName;
        private AppCompatTextView item_tv_DifValue;


        public ViewHolder(View itemView) {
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

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarAiWorldRoleGameResponse person) {
        // The cast cannot fail, because onCreateViewHolder always returns this ViewHolder.
        final ViewHolder holder = (ViewHolder) mHolder;

        // The background view must be visible because it is the only view that receives the row's
        // click.
        holder.item_img_FriendsSelectBg.setVisibility(View.VISIBLE);
        //选中状态
        if (person.isOnFocus()) {
            holder.item_img_FriendsSelect.setVisibility(View.VISIBLE);
        } else {
            holder.item_img_FriendsSelect.setVisibility(View.GONE);
        }
        // Glide shows the default head icon while the image loads, and again if it fails or the
        // URL is missing.
        Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);

        holder.item_tv_FriendsName.setText(person.getDefaultRoleName());
        // Nickname and value fields in the shared friend-row layout are hidden, because a role has
        // neither.
        holder.item_tv_FriendNickName.setVisibility(View.GONE);
        holder.item_tv_DifValue.setVisibility(View.GONE);
        //10男,20女
        if(person.getSex() == 10){
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_man);
        }else if(person.getSex() == 20){
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_women);
        }else{
            // Any sex code other than 10 or 20 hides the icon, so a recycled row never keeps a
            // stale gender.
            holder.img_item_map_gender.setVisibility(View.GONE);
        }

        holder.item_img_FriendsSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position and focus flag are captured when the row is bound. For example,
                    // a row bound at position 2 while unselected reports 2 and false until it is
                    // bound again. The second argument is the role's current focus flag, not a
                    // refresh request.
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
            }
        });

    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * The interface is generic, but the adapter stores it as a raw type and always passes an
     * AvatarAiWorldRoleGameResponse as data.
     */
    public interface OnItemFocusListener<T> {
        boolean onItemSelected(final int position, final boolean need_refresh, final T data);
    }
}
