/*
 * Lists AvatarRoleSimplifyResponse roles in the adapter_item_map_select_my_friends row layout.
 * Each row shows an avatar, the role's name, an optional gender icon and a check mark when the
 * role's focus flag is set. Data flows from setData into a private copy, then notifyDataSetChanged
 * makes RecyclerView create rows in onCreateViewHolder and fill them in dealWithViewHolder. The
 * focus flag is only read here. A tap on the row background hands the position, that flag and the
 * role to the listener set through setSelectedListener. The caller must change the flag and call
 * setData again for the row to redraw.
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
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Map_Select_Vc extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context mCtx;
    /**
     * Private copy of the roles; it is empty until the first setData call, so the list starts with
     * no rows.
     */
    private List<AvatarRoleSimplifyResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private String imageUrl;

    public Adapter_Dialog_Map_Select_Vc(Context context) {
        mCtx = context;
    }

    /**
     * Clears and refills the existing list object instead of storing the argument. A null argument
     * therefore empties the adapter: two roles followed by setData(null) leave getItemCount at 0.
     */
    public void setData(List<AvatarRoleSimplifyResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        // Redraws all rows, since this adapter tracks no per-item changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView attaches it after the holder is returned.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_map_select_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // When the list is empty nothing is bound; positions passed in are expected to lie below
        // getItemCount.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ?
                piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * 处理viewHolder
     */
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final AvatarRoleSimplifyResponse person) {

        ViewHolder holder = (ViewHolder) mHolder;
        // Visibility is written on every bind because holders are reused and would otherwise keep
        // the previous role's check mark or icon.
        holder.item_img_FriendsSelectBg.setVisibility(View.VISIBLE);
        if(person.isOnFocus()){
            holder.item_img_FriendsSelect.setVisibility(View.VISIBLE);
        }else {
            holder.item_img_FriendsSelect.setVisibility(View.GONE);
        }

        // Uses the default head icon both as the loading image and as the image shown on failure.
        Glide.with(mCtx)
                .load(person.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.dialog_User_MyFriendsImg);

        // The row shows getName, and the nickname and value texts stay hidden.
        holder.item_tv_FriendsName.setText(person.getName());
        holder.item_tv_FriendNickName.setVisibility(View.GONE);
        holder.item_tv_DifValue.setVisibility(View.GONE);
        // 10 = male, 20 = female, otherwise the gender icon is hidden
        if(person.getSex() == 10){
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_man);
        }else if(person.getSex() == 20){
            holder.img_item_map_gender.setVisibility(View.VISIBLE);
            holder.img_item_map_gender.setImageResource(R.drawable.map_women);
        }else {
            holder.img_item_map_gender.setVisibility(View.GONE);
        }

        // Replaces any click listener from an earlier bind of this holder. The focus flag passed
        // on is the one the role holds at tap time, and the returned boolean is not used.
        holder.item_img_FriendsSelectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
            }
        });
    }

    /**
     * Caches the row's child views found by id, so each bind only updates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View_CustomRoundHeadView dialog_User_MyFriendsImg;
        private final AppCompatTextView item_tv_FriendsName;
        private AppCompatTextView item_tv_DifValue;
        private final AppCompatTextView item_tv_FriendNickName;
        private final AppCompatImageView item_img_FriendsSelect;
        private final AppCompatImageView item_img_FriendsSelectBg;
        private final AppCompatImageView img_item_map_gender;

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

    public interface OnItemFocusListener<T> {
        boolean onItemSelected(final int position, final boolean isFocused, final T item);
    }

    /**
     * Stored as a raw type, so the listener gets the role without a type check; with no listener
     * set, taps are ignored.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
}
