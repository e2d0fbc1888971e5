/*
 * Lists the users in a script room who have no role, showing each one's avatar and frame,
 * microphone state and a badge on the room owner. setData stores the owner's id together with a
 * copy of the user list and rebinds everything. Each bind then either lays the row out normally or
 * shrinks it to zero size, so users with a role stay in the adapter's count but take no space on
 * screen. Taps on visible rows go to the registered listener.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Script_Room_UserList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mCtx;
    private List<PiaRoomUserListBean> piaRoomUserListBeanArrayList = new ArrayList<>();
    private OnItemFocusListener listener;
    /**
     * Owner's user id from the last setData call; a value of 0 or less means no row shows the
     * owner badge.
     */
    private long HomeownerId;

    public Adapter_Script_Room_UserList(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Stores the owner id and a copy of the users, then rebinds every row so both take effect
     * together; a null list leaves zero rows.
     */
    public void setData(List<PiaRoomUserListBean> menuIndexs, long userId) {
        HomeownerId = userId;
        if (piaRoomUserListBeanArrayList == null)
            piaRoomUserListBeanArrayList = new ArrayList<PiaRoomUserListBean>();
        else
            piaRoomUserListBeanArrayList.clear();

        if (menuIndexs != null)
            piaRoomUserListBeanArrayList.addAll(menuIndexs);

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_room_userlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (piaRoomUserListBeanArrayList != null && piaRoomUserListBeanArrayList.size() > 0) {
            dealWithViewHolder(holder, position, piaRoomUserListBeanArrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Counts every user, including those whose rows are collapsed, so adapter positions match
        // list indices.
        if (piaRoomUserListBeanArrayList != null && piaRoomUserListBeanArrayList.size() > 0) {
            return piaRoomUserListBeanArrayList.size();
        }
        return 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final PiaRoomUserListBean person) {
        if (!(mHolder instanceof ViewHolder)) return;
        ViewHolder holder = (ViewHolder) mHolder;

        // The layout params are edited in place and reapplied at the end of the bind, so each
        // branch has to set both width and height itself.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // Only users without a role are shown; the rest collapse to zero size
        if (person != null && person.getPiaDramaRoleId() == 0) {
            // Visible rows go back to WRAP_CONTENT in both dimensions because a recycled holder
            // may still carry the 0×0 size left by a collapsed row.
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            // The owner badge shows only for a positive owner id equal to this user's id;
            // INVISIBLE keeps the badge's space in the row.
            if (HomeownerId > 0 && HomeownerId == person.getUserId()) {
                holder.item_script_Homeowner.setVisibility(View.VISIBLE);
            } else {
                holder.item_script_Homeowner.setVisibility(View.INVISIBLE);
            }

            if (StringUtil.isNotBlank(person.getHeadImg())) {
                Glide.with(mCtx)
                        .load(person.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_script_headImg);
            } else {
                // Clearing the Glide target cancels any load still pending for this holder's
                // previous user, so it cannot replace the default icon set on the next line.
                Glide.with(mCtx).clear(holder.item_script_headImg);
                holder.item_script_headImg.setImageResource(R.drawable.icon_default_headicon);
            }

            // The frame image shows only when the user has an ornament with a non-blank URL;
            // otherwise the view is GONE and takes no space.
            if (person.getOrnament() != null && StringUtil.isNotBlank(person.getOrnament().getUrl())) {
                holder.item_script_head.setVisibility(View.VISIBLE);
                Glide.with(mCtx)
                        .load(person.getOrnament().getUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(holder.item_script_head);
            } else {
                holder.item_script_head.setVisibility(View.GONE);
            }

            if (person.getMicrophone() == 0) {
                holder.item_tv_mic.setImageResource(R.drawable.icon_status_quiet);
            } else {
                holder.item_tv_mic.setImageResource(R.drawable.icon_status_speak);
            }
            // Status 70 swaps the mic icon for the overlay drawn at alpha 178 of 255; any other
            // status hides the overlay and shows the mic icon again.
            if (person.getUserStatus() == 70) {
                holder.rl_item_game_roleList.setVisibility(View.VISIBLE);
                holder.rl_item_game_roleList.getBackground().setAlpha(178);
                holder.item_tv_mic.setVisibility(View.GONE);
            } else {
                holder.rl_item_game_roleList.setVisibility(View.GONE);
                holder.item_tv_mic.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bind-time position with userId 0 and isRole true, and passes the
                    // user bean as obj.
                    if (listener != null) listener.onItemSelected(position, 0, person, true);
                }
            });
        } else {
            // A user holding a role, or a null entry, gets a hidden 0×0 row, which keeps its slot
            // in the count but takes no space.
            holder.itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setVisibility(View.GONE);
        }
        // Setting the edited params back on the view makes it lay out again at its new size.
        holder.itemView.setLayoutParams(layoutParams);

    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

    public interface OnItemFocusListener {
        /**
         * This adapter ignores the boolean the listener returns.
         */
        boolean onItemSelected(final int pos, final int userId, final Object obj, boolean isRole);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView item_script_headImg;
        private final AppCompatTextView item_script_Homeowner;
        private final AppCompatImageView item_tv_mic;
        private final RelativeLayout rl_item_game_roleList;
        private final AppCompatImageView item_script_head;

        public ViewHolder(View view) {
            super(view);
            item_script_headImg = (View_CustomRoundHeadView) view.findViewById(R.id.item_script_headImg);
            item_script_head = (AppCompatImageView) view.findViewById(R.id.item_script_head);
            item_script_Homeowner = (AppCompatTextView) view.findViewById(R.id.item_script_Homeowner);
            item_tv_mic = (AppCompatImageView) view.findViewById(R.id.item_tv_mic);
            rl_item_game_roleList = (RelativeLayout) view.findViewById(R.id.rl_item_game_roleList);
        }
    }
}
