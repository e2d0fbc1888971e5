/*
 * Lists dialog roles as rows with an avatar, a name and a select button, reusing the friend-row
 * layout and hiding its nickname and feel-value texts. The dialog type of each entry decides the
 * avatar and name: types 0 and 3 use fixed drawables and fixed names, and type 1 loads the role's
 * head image from its URL with Glide and shows the role's name. setData copies the entries and
 * redraws. Only the select button handles taps, reporting the row position, the current focus flag
 * and the entry to the listener.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.AvatarEventRoleDataResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Event_Image extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    /**
     * Own copy of the role entries, refilled by setData; the entry objects themselves are shared
     * with the caller.
     */
    private List<AvatarEventRoleDataResponse>  piaDramaRoleListBeanList = new ArrayList<>();
    private String imageUrl;

    public Adapter_Dialog_Event_Image(Context context) {
        mCtx = context;
    }

    /**
     * Clears the list, refills it from piaDramaRoleList and redraws every row; a null argument
     * leaves the adapter empty.
     */
    public void setData(final List<AvatarEventRoleDataResponse> piaDramaRoleList) {
        if (piaDramaRoleListBeanList == null) {
            piaDramaRoleListBeanList = new ArrayList<>();
        } else {
            piaDramaRoleListBeanList.clear();
        }
        if (piaDramaRoleList != null) {
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Avoids get on an empty list; with a count of 0 no bind is requested.
        if (null != piaDramaRoleListBeanList && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return null != piaDramaRoleListBeanList && piaDramaRoleListBeanList.size() > 0 ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * Holds the views of the shared friend-row layout; only the avatar, the select button and the
     * name are filled here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /*头像*/
        private final AppCompatImageView dialog_User_MyFriendsImg;
        /*选择好友按钮*/
        private final AppCompatImageView item_img_FriendsSelect;
        private final AppCompatTextView item_tv_FriendsName, item_tv_FriendNickName, tv_item_feelValue;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = itemView.findViewById(R.id.item_img_FriendsSelect);
            item_tv_FriendsName = itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = itemView.findViewById(R.id.item_tv_FriendNickName);
            tv_item_feelValue = itemView.findViewById(R.id.tv_item_feelValue);
        }
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarEventRoleDataResponse person) {
        ViewHolder holder = (ViewHolder) mHolder;
        // The focus flag picks between the two select-button drawables, and both branches set it,
        // so a recycled row shows the right state.
        if (person.isOnFocus()) {
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_release);
        } else {
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_no_release);
        }
        if (person.getDialogType() == 0){
            // Clearing Glide first cancels any load still pending for this reused view, so a late
            // image from an earlier row cannot cover the fixed drawable set next.
            Glide.with(mCtx).clear(holder.dialog_User_MyFriendsImg);
            holder.dialog_User_MyFriendsImg.setImageResource(R.drawable.modelling_add_event_type_tourist);
            holder.item_tv_FriendsName.setText("对方角色");
        } else if (person.getDialogType() == 1){
            // The default head icon is shown while the image loads and again if loading fails.
            Glide.with(mCtx).load(person.getVcHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);
            holder.item_tv_FriendsName.setText(person.getVcName());
        } else if (person.getDialogType() == 3){
            Glide.with(mCtx).clear(holder.dialog_User_MyFriendsImg);
            holder.dialog_User_MyFriendsImg.setImageResource(R.drawable.icon_default_npc);
            holder.item_tv_FriendsName.setText("NPC");
        }

        // The nickname and feel-value texts of the shared layout are hidden on each bind, so they
        // take no space in these rows.
        holder.item_tv_FriendNickName.setVisibility(View.GONE);
        holder.tv_item_feelValue.setVisibility(View.GONE);

        // Only the select button reacts to taps; the rest of the row has no handler here.
        holder.item_img_FriendsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time, and the focus flag is read at
                    // tap time, before the listener changes anything.
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
            }
        });

    }

    public void setSelectedListener(Adapter_Dialog_Event_Image.OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * Stays null until setSelectedListener is called; taps on the select button do nothing until
     * then.
     */
    private OnItemFocusListener listener;

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final boolean isOnFocus, final Object data);
    }
}
