/*
 * Shows a checkable list of live room players in a dialog, one row per
 * AvatarLiveRoomPlayerResponse. setData copies the given players into the adapter's own list and
 * redraws every row. onBindViewHolder then hands each row's player to dealWithViewHolder, which
 * sets the check image from isOnFocus and fills in the head image, user name, role name and gender
 * icon. A row tap goes to the listener set through setSelectedListener. The adapter never changes
 * isOnFocus itself, so the check image changes only after the data is updated and bound again.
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
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dialog_Unity_Live_Gift_User_Check_List extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setData clears and refills this same instance instead of keeping
     * the caller's list, so later edits to the caller's list are not shown until setData is called
     * again.
     */
    private List<AvatarLiveRoomPlayerResponse> piaDramaRoleListBeanList = new ArrayList<>();
    private final Context mCtx;
    private OnItemFocusListener listener;
    private String imageUrl;

    public Adapter_Dialog_Unity_Live_Gift_User_Check_List(Context context) {
        mCtx = context;
    }

    /**
     * A null argument leaves the list empty, so getItemCount returns 0. notifyDataSetChanged
     * rebinds every visible row, which also refreshes the positions captured by the click
     * listeners.
     */
    public void setData(List<AvatarLiveRoomPlayerResponse> piaDramaRoleList) {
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
        View view = LayoutInflater.from(mCtx)
                .inflate(R.layout.adapter_item_gift_user_check_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so get(position) stays in range.
        if (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) {
            dealWithViewHolder(holder, position, piaDramaRoleListBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return (piaDramaRoleListBeanList != null && piaDramaRoleListBeanList.size() > 0) ?
                (piaDramaRoleListBeanList.size()) : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final AvatarLiveRoomPlayerResponse person) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) mHolder;
        if (person == null || person.getLiveRoomUser() == null) {
            return;
        }

        if (person.isOnFocus()) {
            holder.dialog_userList_check_box.setImageResource(R.drawable.check_select);
        } else {
            holder.dialog_userList_check_box.setImageResource(R.drawable.check_unchecked);
        }

        Glide.with(mCtx)
                .load(person.getLiveRoomUser().getUserHeadUrl())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(holder.item_game_Gift_User_headImg);
        holder.item_tv_userName.setText(person.getLiveRoomUser().getUserName());
        // The role name is shown after a fixed prefix character.
        holder.item_roleName.setText("饰" + person.getLiveRoomUser().getRoleName());

        // Sex code 10 shows the man icon and 20 shows the woman icon. Any other value hides the
        // icon, which also clears an icon left on a recycled row.
        if (person.getLiveRoomUser().getRoleSex() == 10) {
            holder.dialog_userList_gender.setVisibility(View.VISIBLE);
            holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_man);
        } else if (person.getLiveRoomUser().getRoleSex() == 20) {
            holder.dialog_userList_gender.setVisibility(View.VISIBLE);
            holder.dialog_userList_gender.setImageResource(R.drawable.icon_sex_woman);
        } else {
            holder.dialog_userList_gender.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position passed here is the one from bind time, and the type
                            // argument is always 0. The adapter ignores the listener's boolean
                            // result.
                            listener.onItemSelected(position, 0, person);
                        }
                    }
                });
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    /**
     * Callback for row taps. The item is the AvatarLiveRoomPlayerResponse of the tapped row.
     */
    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int type, final Object item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView dialog_userList_check_box;
        private final View_CustomRoundHeadView item_game_Gift_User_headImg;
        private final AppCompatImageView dialog_userList_gender;
        private final AppCompatImageView dialog_item_img_hand;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatTextView item_roleName;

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
