/*
 * Shows a list of Entity_Modelling_Live_Watch entries as RecyclerView rows, each with a head
 * image, a name and a select icon whose drawable follows the entry's isOnFocus flag. setData
 * replaces the backing list and redraws. onBindViewHolder hands each row's entry to
 * dealWithViewHolder, which fills the ContentHolder views and wires the select icon's click to the
 * registered OnItemFocusListener. The adapter never changes the focus flag itself, so a listener
 * that toggles it must call setData or a notify method before the icon changes.
 */
package com.calnonor.app.ui.modelling.activity.capture.dialog;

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
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Capture_Dialogue_Npc extends RecyclerView.Adapter {

    private final Context mCtx;

    /**
     * Backing list owned by the adapter; setData copies entries into it instead of keeping the
     * caller's list, so later changes to the caller's list don't show until setData runs again.
     */
    private List<Entity_Modelling_Live_Watch> list = new ArrayList<>();

    /**
     * Stays null until setSelectedListener is called; icon clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;


    public Adapter_Capture_Dialogue_Npc(Context ctx) {
        this.mCtx = ctx;
    }


    public void setData(List<Entity_Modelling_Live_Watch> bean) {
        // Clearing rather than replacing keeps the same list instance; a null or empty argument
        // leaves the list empty, so setData(null) clears every row.
        if (this.list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list.clear();
        }
        if (bean != null && bean.size() > 0) {
            this.list.addAll(bean);
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_participate_my_friends, parent, false);
        return new Adapter_Capture_Dialogue_Npc.ContentHolder(inflate);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against an empty list; a position within getItemCount is always a valid index
        // here.
        if (list != null && list.size() > 0) {
            dealWithViewHolder((Adapter_Capture_Dialogue_Npc.ContentHolder) holder, position, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row needs no
     * findViewById calls.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView dialog_User_MyFriendsImg;
        private final AppCompatImageView item_img_FriendsSelect;
        private final AppCompatTextView item_tv_FriendsName;
        private final AppCompatTextView item_tv_FriendNickName;
        private final AppCompatTextView tv_item_feelValue;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            dialog_User_MyFriendsImg = itemView.findViewById(R.id.dialog_User_MyFriendsImg);
            item_img_FriendsSelect = itemView.findViewById(R.id.item_img_FriendsSelect);
            item_tv_FriendsName = itemView.findViewById(R.id.item_tv_FriendsName);
            item_tv_FriendNickName = itemView.findViewById(R.id.item_tv_FriendNickName);
            tv_item_feelValue = itemView.findViewById(R.id.tv_item_feelValue);
        }
    }

    /**
     * 单项内容
     *
     * @param viewHolder ViewHolder
     * @param position   选中的下标
     */
    private void dealWithViewHolder(final Adapter_Capture_Dialogue_Npc.ContentHolder viewHolder, final int position, final Entity_Modelling_Live_Watch person) {
        if (viewHolder == null) {
            return;
        }
        if (person != null) {

            // The selected and unselected drawables are chosen from the entry's focus flag at bind
            // time.
            if (person.isOnFocus()) {
                viewHolder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_release);
            } else {
                viewHolder.item_img_FriendsSelect.setImageResource(R.drawable.unity_ai_video_no_release);
            }
            // Glide shows the default head icon while the URL loads and keeps it if loading fails.
            Glide.with(mCtx).load(person.getHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(viewHolder.dialog_User_MyFriendsImg);
            viewHolder.item_tv_FriendsName.setText(person.getName());
            // The nickname and feel-value views of the shared layout are hidden for this list.
            viewHolder.item_tv_FriendNickName.setVisibility(View.GONE);
            viewHolder.tv_item_feelValue.setVisibility(View.GONE);

            // The flag is read when the click happens, not when the row is bound, so the listener
            // gets the entry's current state; the boolean the listener returns is ignored.
            viewHolder.item_img_FriendsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelected(position, person.isOnFocus(), person);
                    }
                }
            });


        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Replaces any earlier listener; passing null turns off click forwarding.
        this.listener = selectedListener;
    }


    /**
     * @Method功 能：设置条目的点击事件
     */
    public interface OnItemFocusListener {
        /**
         * The adapter passes the row's Entity_Modelling_Live_Watch as the third argument.
         */
        boolean onItemSelected(int position, boolean isOnFocus, Object viewHolder);
    }


}
