/*
 * Lists friends for selection. Each row shows an avatar, two names, an intimacy line and a
 * selection icon whose image follows the entry's focus flag. setData copies the entries into the
 * adapter's own list and rebinds every row, and dealWithViewHolder fills each row. Only the
 * selection icon responds to taps. It reports the position, the current focus flag and the entry
 * to the listener. The adapter leaves the flag unchanged, so the icon only switches once the
 * caller updates the entry and the rows are rebound.
 */
package com.calnonor.app.ui.modelling.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarSelfieFriendRoleResponse;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_MyFriends extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list, refilled by setData and read by getItemCount and onBindViewHolder.
     */
    private List<AvatarSelfieFriendRoleResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private final Context mCtx;//上下文
    /**
     * Null until setSelectedListener is called; icon taps are ignored while it is null.
     */
    private OnItemFocusListener listener;
    private String imageUrl;

    /******************************************************************************************************************
     * 构造函数
     **************************************************************************************************************** */

    public Adapter_Dialog_MyFriends(Context mCtx) {
        this.mCtx = mCtx;
    }

    /******************************************************************************************************************
     * 获取数据，notify option
     **************************************************************************************************************** */
    public void setData(List<AvatarSelfieFriendRoleResponse> piaDramaRoleList) {
        if (null == piaDramaRoleListBeanList)
            piaDramaRoleListBeanList = new ArrayList<>();
        else
            piaDramaRoleListBeanList.clear();

        // A null argument leaves the list empty, so no rows show.
        if (null != piaDramaRoleList)
            piaDramaRoleListBeanList.addAll(piaDramaRoleList);
        // Full rebind, so every row's icon image and click handler are refreshed from the current
        // entries.
        notifyDataSetChanged();
    }
    /******************************************************************************************************************
     * 获取item
     **************************************************************************************************************** */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_my_friends, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the call when the list is empty, which getItemCount already makes the case with
        // zero rows.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for an empty list and for a null one.
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ? piaDramaRoleListBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView dialog_User_MyFriendsImg;
        private final AppCompatImageView item_img_FriendsSelect;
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

    /***************************************************************************************************
     * 处理item数据 show data
     ***************************************************************************************************/

    @SuppressLint("SetTextI18n")
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarSelfieFriendRoleResponse person) {

        // Precondition: the list holds no null entries, because person is used without a check.
        // The cast holds because onCreateViewHolder only builds this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) mHolder;
        // Both branches set the icon, so a recycled row always shows the state of the entry now
        // bound to it.
        if (person.isOnFocus())
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_release);
        else
            holder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_no_release);

        // getHeadUrl goes to Glide without a check, and a failed load shows the default head icon.
        Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(holder.dialog_User_MyFriendsImg);

        holder.item_tv_FriendsName.setText(person.getVcName());
        holder.item_tv_FriendNickName.setText(person.getUserName());
        // The feel value is joined to the fixed label by string concatenation, so it appears in
        // its string form.
        holder.tv_item_feelValue.setText("亲密度："+person.getFeelValue());

        // The handler sits on the icon, not on itemView, so taps elsewhere on the row do nothing
        // here. It keeps the position and entry from this bind.
        holder.item_img_FriendsSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The focus flag is read at click time. The listener's boolean result is
                    // ignored.
                    listener.onItemSelected(position, person.isOnFocus(), person);
                }
            }
        });
    }

    /*******************************************************************************************************************
     * 监听器
     **************************************************************************************************************** */
    public interface OnItemFocusListener {
        /**
         * yesorno receives the entry's focus flag as it stood at the moment of the tap.
         */
        boolean onItemSelected(final int position, final boolean yesorno, final Object model);
    }

    public void setSelectedListener(OnItemFocusListener listener) {
        this.listener = listener;
    }
}
