/*
 * Lists rooms as friend cards in a RecyclerView: avatar, gender icon, nickname, script title and a
 * room status badge. setData copies the caller's list into the adapter's list and rebinds all
 * rows. dealWithViewHolder fills a row from one Entity_PiaFriendRoomList and forwards taps to the
 * OnItemFocusListener, if one was set through setSelectedListener. Each check writes its views in
 * both branches, so a recycled row does not keep text, colors or images from an earlier room.
 */
package com.calnonor.app.ui.piascript.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间适配器
 */
public class Adapter_Dialog_Script_Random_Friend extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    /**
     * Null until setSelectedListener is called; taps are ignored while it is null.
     */
    private OnItemFocusListener listener;

    public Adapter_Dialog_Script_Random_Friend(Context context) {
        mCtx = context;

    }

    /**
     * Adapter-owned list, cleared and refilled by setData. It starts empty, so getItemCount
     * returns 0 before the first call.
     */
    private List<Entity_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();

    /**
     * Null input leaves the list empty; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<Entity_PiaFriendRoomList> piaFriendRoomLists) {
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
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_random_friend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaFriendRoomListList != null && piaFriendRoomListList.size() > 0) {
            dealWithViewHolder(holder, position, piaFriendRoomListList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return piaFriendRoomListList != null && piaFriendRoomListList.size() > 0 ? piaFriendRoomListList.size() : 0;

    }

    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaFriendRoomList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                VCApplication.getInstance().getUserEntity();
                // A blank URL clears the pending Glide request before the default icon is set, so
                // a load begun for a previous room cannot replace it.
                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx).load(person.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(holder.dialog_script_headImg);
                } else {
                    Glide.with(mCtx).clear(holder.dialog_script_headImg);
                    holder.dialog_script_headImg.setImageResource(R.drawable.icon_default_headicon);
                }
                // Status 30 shows the blue playing GIF with #555CFF text on the f4f8fb background.
                // Any other status shows the static team-up icon with white text on the 555cff
                // background, and the GIF request is cleared first so that it cannot override the
                // icon.
                if (person.getRoomStatus() == 30) {
                    Glide.with(mCtx).asGif().load(R.drawable.gif_img_list_onplay_blue).into(holder.item_img_pia);
                    holder.item_tv_room_status.setText("正在Pia");
                    holder.item_tv_room_status.setTextColor(Color.parseColor("#555CFF"));
                    holder.ll_helper_bg.setBackgroundResource(R.drawable.bg_radio_im_f4f8fb_6dp);
                } else {

                    holder.item_tv_room_status.setText("组队中...");
                    holder.item_tv_room_status.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.ll_helper_bg.setBackgroundResource(R.drawable.item_555cff_radius_6dp);
                    Glide.with(mCtx).clear(holder.item_img_pia);
                    holder.item_img_pia.setImageResource(R.drawable.icon_room_status_zudui_w);

                }
                // Sex 10 shows icon_sex_man and 20 shows icon_sex_woman; any other value hides the
                // icon. The first two branches make it visible again after a recycled row was
                // hidden.
                if (person.getSex() == 10) {
                    holder.dialog_script_img_gender.setVisibility(View.VISIBLE);
                    holder.dialog_script_img_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (person.getSex() == 20) {
                    holder.dialog_script_img_gender.setVisibility(View.VISIBLE);
                    holder.dialog_script_img_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    holder.dialog_script_img_gender.setVisibility(View.GONE);
                }

                // The script title is wrapped in 《》 title marks; a blank name clears the text.
                if (StringUtil.isNotBlank(person.getPiaDramaName())) {
                    holder.tv_item_pia_script_name.setText("《" + person.getPiaDramaName() + "》");
                } else {
                    holder.tv_item_pia_script_name.setText("");
                }
                if (StringUtil.isNotBlank(person.getNickName())) {
                    holder.item_tv_NickName.setText(person.getNickName());
                } else {
                    holder.item_tv_NickName.setText("");
                }

                // The listener is set on every bind and captures this bind's position and room.
                // moduleID is always 0 and isAnimEnlarge is always true.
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
     * Looks up the row's views once, at creation, so binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView tv_item_pia_script_name;
        private final View_CustomRoundHeadView dialog_script_headImg;
        private final AppCompatImageView dialog_script_img_gender;
        private final AppCompatTextView item_tv_NickName;
        private final AppCompatImageView item_img_pia;
        private final AppCompatTextView item_tv_room_status;
        private final LinearLayout ll_helper_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_pia_script_name = itemView.findViewById(R.id.tv_item_pia_script_name);
            dialog_script_headImg = itemView.findViewById(R.id.dialog_script_headImg);
            dialog_script_img_gender = itemView.findViewById(R.id.dialog_script_img_gender);
            item_tv_NickName = itemView.findViewById(R.id.item_tv_NickName);
            item_img_pia = itemView.findViewById(R.id.item_img_pia);
            item_tv_room_status = itemView.findViewById(R.id.item_tv_room_status);
            ll_helper_bg = itemView.findViewById(R.id.ll_helper_bg);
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
