/*
 * Binds a list of Entity_PiaFriendRoomList rooms into cards for a RecyclerView, each showing an IP
 * logo, a script cover, a room status and an overlapping strip of role avatars. setData copies the
 * caller's list into the adapter's own list and refreshes every row. onBindViewHolder hands each
 * row to dealWithViewHolder, which picks a random bordered background and then fills the views
 * according to whether the room has chosen a script. Clicks go to the OnItemFocusListener set
 * through setSelectedListener. Each branch resets the views it hides or loads into, because
 * holders are reused across rooms.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * IP房间适配器
 */
public class Adapter_Dialog_Script_Ip_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates the rows and scopes every Glide request made by this adapter.
     */
    private final Context mCtx;
    /**
     * Null until setSelectedListener is called; clicks are dropped while it is null.
     */
    private OnItemFocusListener listener;
    private boolean isShowCover;

    public Adapter_Dialog_Script_Ip_Room(Context context) {
        mCtx = context;
    }

    /**
     * Adapter-owned copy. setData clears and refills it rather than keeping the caller's list, so
     * later changes to that list reach the adapter only through another setData call.
     */
    private List<Entity_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();

    /**
     * A null list leaves the adapter empty. notifyDataSetChanged rebinds every row, since no finer
     * change information is kept.
     */
    public void setData(List<Entity_PiaFriendRoomList> piaFriendRoomLists, boolean isShowCover) {
        this.isShowCover = isShowCover;
        if (piaFriendRoomListList == null) {
            piaFriendRoomListList = new ArrayList<>();
        } else {
            piaFriendRoomListList.clear();
        }
        if (piaFriendRoomLists != null) {
            piaFriendRoomListList.addAll(piaFriendRoomLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params are resolved.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_ip_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are bound only when the list has items; getItemCount reports 0 otherwise, so no row
        // should be requested in that case.
        if (piaFriendRoomListList != null&& piaFriendRoomListList.size()>0) {

            dealWithViewHolder(holder, position, piaFriendRoomListList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return piaFriendRoomListList != null && piaFriendRoomListList.size() > 0 ? piaFriendRoomListList.size() : 0;

    }

    /**
     * Six bordered background drawables; dealWithViewHolder picks one of them on each bind.
     */
    private final int[] color = new int[]{R.drawable.bg_script_555cff_12dp_width_2dp, R.drawable.bg_script_ff971a_12dp_width_2dp, R.drawable.bg_script_ff5570_12dp_width_2dp, R.drawable.bg_script_558eff_12dp_width_2dp,    R.drawable.bg_script_ff6548_12dp_width_2dp,        R.drawable.bg_script_10d888_12dp_width_2dp};

    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaFriendRoomList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // A new Random on each bind means the border is not tied to the room, so rebinding
                // the same row, for example after setData, can give it a different one of the six
                // backgrounds.
                final Random random = new Random();
                final int index = random.nextInt(color.length);

                int p = color[index];
                holder.rl_item_bg_cover.setBackgroundResource(p);
                // An alpha of 230 out of 255 leaves the background about 90% opaque.
                holder.rl_item_bg_cover.getBackground().setAlpha(230);

                // A drama id of 0 shows the choosing-script state: the script name and role strip
                // are hidden and both image views get the default cover.
                if (person.getPiaDramaId() == 0) {
                    holder.item_tv_script_name.setVisibility(View.GONE);
                    holder.item_rl_role_list.setVisibility(View.GONE);

                    holder.item_tv_userName.setText("选剧本中...");
                    holder.item_img_script_cover.setImageResource(R.drawable.room_jvben_default);
                    holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.room_jvben_default);
                } else {
                    // recycled holders may still have these hidden
                    holder.item_tv_script_name.setVisibility(View.VISIBLE);
                    holder.item_rl_role_list.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(person.getIpLogo())) {
                        Glide.with(mCtx).load(person.getIpLogo())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon).into(holder.adaItem_pia_script_IpCover);
                    } else {
                        // Clearing first cancels any pending load started for the holder's
                        // previous room, which could otherwise land after the default icon is set.
                        Glide.with(mCtx).clear(holder.adaItem_pia_script_IpCover);
                        holder.adaItem_pia_script_IpCover.setImageResource(R.drawable.icon_default_headicon);
                    }
                    // Only status 30 takes the animated GIF and the playing label; every other
                    // value shows the team-up icon. The clear in the else branch stops a GIF from
                    // an earlier room from replacing the static icon.
                    if (person.getRoomStatus() == 30) {
                        Glide.with(mCtx).asGif().load(R.drawable.play_h_b).into(holder.item_pia_img_Status);
                        holder.item_tv_content.setText("Pia戏中...");
                    } else {
                        holder.item_tv_content.setText("组队中...");
                        Glide.with(mCtx).clear(holder.item_pia_img_Status);
                        holder.item_pia_img_Status.setImageResource(R.drawable.icon_room_status_zudui_b);
                    }

                    if (StringUtil.isNotBlank(person.getCover())) {
                        Glide.with(mCtx).load(person.getCover())
                                .placeholder(R.drawable.room_jvben_default)
                                .error(R.drawable.room_jvben_default).into(holder.item_img_script_cover);
                    } else {
                        Glide.with(mCtx).clear(holder.item_img_script_cover);
                        holder.item_img_script_cover.setImageResource(R.drawable.room_jvben_default);
                    }
                    if (StringUtil.isNotBlank(person.getIpName())) {
                        holder.item_tv_userName.setText(person.getIpName());
                    } else {
                        holder.item_tv_userName.setText("");
                    }

                    // A new role-avatar adapter is created and attached to the nested RecyclerView
                    // on each bind.
                    if (person.getRoleUrlList() != null && person.getRoleUrlList().size() > 0) {
                        Adapter_Game_RoleList adapter_game_roleList = new Adapter_Game_RoleList(mCtx);
                        holder.rec_game_role_list.setAdapter(adapter_game_roleList);
                        // The decoration is added once per holder; without this check every rebind
                        // would stack another decoration and the offsets would add up.
                        if (holder.rec_game_role_list.getItemDecorationCount() == 0) {
                            holder.rec_game_role_list.addItemDecoration(new RecyclerView.ItemDecoration() {

                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    super.getItemOffsets(outRect, view, parent, state);
                                    // Every avatar after the first gets a left offset of -20 px,
                                    // so the avatars overlap. For example, three avatars give two
                                    // overlaps of 20 px each.
                                    if (parent.getChildPosition(view) != 0) {
                                        outRect.left = -20;
                                    }
                                }
                            });
                        }

                        // The script name is filled in only when the room has role avatars; the
                        // else branch blanks it.
                        holder.item_tv_script_name.setText("" + person.getPiaDramaName());
                        adapter_game_roleList.setData(person.getRoleUrlList());

                    } else {
                        // Detaching the adapter clears avatars that a recycled holder may still
                        // show from a previous room.
                        holder.rec_game_role_list.setAdapter(null);
                        holder.item_tv_script_name.setText("");
                    }
                }

                // The click listener is replaced on each bind and captures this bind's position
                // and room. moduleID is always 0 and isAnimEnlarge is always true here.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSelected(position, 0, person, true);
                        }
                    }
                });
            }
        }

    }

    /**
     * Looks up the row's views once, when the holder is created, so binds need no findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_script_name;
        private final LinearLayout rl_item_bg_cover;
        private final RecyclerView rec_game_role_list;
        private final AppCompatImageView adaItem_pia_script_IpCover;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatImageView item_img_script_cover;
        private final AppCompatImageView item_pia_img_Status;
        private final AppCompatTextView item_tv_content;
        private final RelativeLayout item_rl_role_list;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_script_name = itemView.findViewById(R.id.item_tv_script_name);
            rl_item_bg_cover = itemView.findViewById(R.id.rl_item_bg_cover);
            rec_game_role_list = itemView.findViewById(R.id.rec_game_role_list);
            adaItem_pia_script_IpCover = itemView.findViewById(R.id.adaItem_pia_script_IpCover);


            item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            item_img_script_cover = itemView.findViewById(R.id.item_img_script_cover);
            item_pia_img_Status = itemView.findViewById(R.id.item_pia_img_Status);
            item_tv_content = itemView.findViewById(R.id.item_tv_content);
            item_rl_role_list = itemView.findViewById(R.id.item_rl_role_list);
        }
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * The boolean this returns is not used by this adapter.
     */
    public interface OnItemFocusListener {
        public abstract boolean onItemSelected(final int position, final int moduleID, final Object person, boolean isAnimEnlarge);
    }
}
