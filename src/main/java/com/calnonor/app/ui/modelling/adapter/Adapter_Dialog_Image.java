/*
 * Shows a list of AvatarRoleSimplifyResponse entries as selectable rows, each with an avatar, a
 * name and a selection icon. setData replaces the whole list, and RecyclerView then asks for rows
 * through onCreateViewHolder and onBindViewHolder. onBindViewHolder passes each row's data to
 * dealWithViewHolder. The selection icon only mirrors each item's isOnFocus value. A tap on it
 * passes the position, the current focus state and the item to the listener from
 * setSelectedListener, and the adapter never changes the focus itself.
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
import com.calnonor.app.datamodel.AvatarRoleSimplifyResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Image extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * The adapter owns this list; setData copies the caller's elements into it, so later changes
     * to the caller's list are not seen until setData runs again.
     */
    private List<AvatarRoleSimplifyResponse> piaDramaRoleListBeanList=new ArrayList<>();
    private String imageUrl;

    public Adapter_Dialog_Image(Context context) {
        mCtx = context;
    }

    /**
     * Clears the held list and then adds all given items, keeping duplicates. A null argument
     * leaves the list empty, and notifyDataSetChanged always redraws every row.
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

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_participate_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only a non-empty list reaches dealWithViewHolder; getItemCount already reports 0 for an
        // empty list.
        if (piaDramaRoleListBeanList != null) {
            if (piaDramaRoleListBeanList.size() > 0) {
                dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null or empty.
        return piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0 ? piaDramaRoleListBeanList.size() : 0;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView item_img_FriendsSelect;
        private final AppCompatImageView dialog_User_MyFriendsImg;
        private final AppCompatTextView item_tv_FriendsName;
        private final AppCompatTextView item_tv_FriendNickName;
        private final AppCompatTextView tv_item_feelValue;

        public ViewHolder(View itemView) {
            super(itemView);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = itemView.findViewById(R.id.item_img_FriendsSelect);

            item_tv_FriendsName = itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = itemView.findViewById(R.id.item_tv_FriendNickName);
            tv_item_feelValue = itemView.findViewById(R.id.tv_item_feelValue);
        }
    }


    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarRoleSimplifyResponse person) {
        // The cast holds because every holder comes from onCreateViewHolder.
        ViewHolder holder = (ViewHolder) mHolder;

        // The icon reflects isOnFocus as it was at bind time. After the focus changes, the row
        // only redraws when the adapter is notified again.
        if (person.isOnFocus()) {
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_release);
        } else {
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_no_release);
        }

        // The placeholder replaces the recycled row's previous avatar while loading, and the same
        // default head icon stays if the load fails.
        Glide.with(mCtx)
                .load(person.getHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.dialog_User_MyFriendsImg);

        holder.item_tv_FriendsName.setText(person.getName());
        // The shared layout also has a nickname and a value field, but this list hides both on
        // every bind.
        holder.item_tv_FriendNickName.setVisibility(View.GONE);

        holder.tv_item_feelValue.setVisibility(View.GONE);

        // The click reads isOnFocus when the tap happens, and the listener's boolean result is not
        // used.
        holder.item_img_FriendsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
            }
        });

    }

    /** listener 切换监听 */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // A later call replaces the earlier listener, and null turns the click callback off.
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * @param position 条目位置
         * @param isSelect 当前是否选中
         * @param obj 条目数据
         */
        boolean onItemSelected(final int position, final boolean isSelect, final Object obj);
    }

}
