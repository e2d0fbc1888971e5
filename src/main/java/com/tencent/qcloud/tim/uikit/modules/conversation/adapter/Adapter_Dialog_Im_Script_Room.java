/*
 * Lists rooms as cards. Each row gets a randomly chosen coloured background, a cover image, the
 * host's head image, nickname and gender icon, and a nested RecyclerView of role images run by a
 * new Adapter_Game_Role_Im_RoomList. setData replaces the held list, and onBindViewHolder hands
 * each entry to dealWithViewHolder, which fills the card. A click anywhere on the card reports the
 * entry to the OnItemFocusListener given by setSelectedListener. Each branch in the bind sets its
 * views explicitly, so recycled cards do not keep data from an earlier room.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.entities.Entity_Im_PiaFriendRoomList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Adapter_Dialog_Im_Script_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final Context mCtx;
    private       OnItemFocusListener listener;
    private List<Entity_Im_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();
    /**
     * Background drawables; one is picked at random on every bind, so a card's colour can change
     * each time it is rebound or scrolled back into view.
     */
    private final int[] color = {R.drawable.bg_script_555cff_12dp_width_2dp, R.drawable.bg_script_ff971a_12dp_width_2dp,
                                 R.drawable.bg_script_ff5570_12dp_width_2dp, R.drawable.bg_script_558eff_12dp_width_2dp,
                                 R.drawable.bg_script_ff6548_12dp_width_2dp,
                                 R.drawable.bg_script_10d888_12dp_width_2dp};
    
    public Adapter_Dialog_Im_Script_Room(Context context) {
        mCtx = context;
    }
    
    /**
     * Clears the held list and copies the new entries in; a null argument leaves zero cards.
     */
    public void setData(List<Entity_Im_PiaFriendRoomList> piaFriendRoomLists) {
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
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_im_room_list, parent, false);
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
        return (piaFriendRoomListList != null && piaFriendRoomListList.size() > 0) ? piaFriendRoomListList.size() : 0;
    }
    
    private void dealWithViewHolder(@NonNull RecyclerView.ViewHolder mHolder, final int position, final Entity_Im_PiaFriendRoomList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person == null) {
                return;
            }
            // A new Random is made per bind, and nextInt(color.length) returns an index from 0 to
            // 5 for the six drawables.
            int randomIndex = new Random().nextInt(color.length);
            int integer = color[randomIndex];
            holder.rl_item_bg_cover.setBackgroundResource(integer);
            // Alpha 230 of 255 makes the background about 90% opaque.
            holder.rl_item_bg_cover.getBackground().setAlpha(230);
            // An empty cover URL shows the default cover directly instead of starting a load.
            if (!TextUtils.isEmpty(person.getPiaDramaCover())) {
                Glide.with(mCtx).load(person.getPiaDramaCover())
                     .placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default)
                     .into(holder.item_img_script_cover);
            } else {
                holder.item_img_script_cover.setImageResource(R.drawable.room_jvben_default);
            }
            // Sex 10 shows the man icon and 20 the woman icon; any other value hides the icon.
            // Setting visibility in every branch keeps a recycled card from showing an old icon.
            if (person.getSex() == 10){
                holder.item_img_im_gender.setVisibility(View.VISIBLE);
                holder.item_img_im_gender.setImageResource(R.drawable.icon_sex_man);
            }else if (person.getSex() == 20){
                holder.item_img_im_gender.setVisibility(View.VISIBLE);
                holder.item_img_im_gender.setImageResource(R.drawable.icon_sex_woman);
            }else {
                holder.item_img_im_gender.setVisibility(View.GONE);
            }
            // An empty head URL shows the default head image and an empty nickname clears the name.
            if (!TextUtils.isEmpty(person.getHeadImg())) {
                Glide.with(mCtx).load(person.getHeadImg())
                     .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon)
                     .into(holder.adaItem_pia_im_script_headImg);
            } else {
                // clear cancels any Glide load still aimed at this recycled view, so a late image
                // from an earlier room cannot replace the default head image.
                Glide.with(mCtx).clear(holder.adaItem_pia_im_script_headImg);
                holder.adaItem_pia_im_script_headImg.setImageResource(R.drawable.icon_default_headicon);
            }
            if (!TextUtils.isEmpty(person.getNickName())) {
                holder.item_tv_userName.setText(person.getNickName());
            } else {
                holder.item_tv_userName.setText("");
            }
            // A new inner adapter is built and attached on every bind, so the role list never
            // shares state with the room previously bound to this holder.
            if (person.getRoleUrlList() != null && person.getRoleUrlList().size() > 0) {
                Adapter_Game_Role_Im_RoomList game_role_im_roomList = new Adapter_Game_Role_Im_RoomList(mCtx);
                holder.rec_game_role_list.setAdapter(game_role_im_roomList);
                // Holders are reused, so the decoration is added only when none exists; each extra
                // addItemDecoration call would add another offset to every role image.
                if (holder.rec_game_role_list.getItemDecorationCount() == 0) {
                    holder.rec_game_role_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // getChildPosition returns the child's adapter position. Every role
                            // image except the first is shifted 20 pixels left, so the images
                            // overlap.
                            int childPosition = parent.getChildPosition(view);
                            if (childPosition != 0) {
                                outRect.left = -20;
                            }
                        }
                    });
                }
                game_role_im_roomList.setData(person.getRoleUrlList());
                // Shows the role count with the suffix 个角色位; for example, three URLs give "3个角色位".
                holder.item_tv_script_name.setText(person.getRoleUrlList().size() + "个角色位");
            } else {
                // With no role URLs, the placeholder text is shown and the inner adapter is
                // removed, so a recycled card shows no roles from an earlier room.
                holder.item_tv_script_name.setText("选剧本中...");
                holder.rec_game_role_list.setAdapter(null);
            }
            // Reports operateButtonType 0 and isSelected true with the bound entry, using the
            // position captured at bind time.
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
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        private final AppCompatTextView  item_tv_script_name;
        private final AppCompatImageView item_img_script_cover;
        private final LinearLayout       rl_item_bg_cover;
        private final RecyclerView       rec_game_role_list;
        private final AppCompatTextView  item_tv_userName;
        private final AppCompatImageView item_img_im_gender;
        private final View_CustomRoundHeadView adaItem_pia_im_script_headImg;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_tv_script_name = itemView.findViewById(R.id.item_tv_script_name);
            rl_item_bg_cover = itemView.findViewById(R.id.rl_item_bg_cover);
            rec_game_role_list = itemView.findViewById(R.id.rec_game_role_list);
            adaItem_pia_im_script_headImg = itemView.findViewById(R.id.adaItem_pia_im_script_headImg);
            item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            item_img_script_cover = itemView.findViewById(R.id.item_img_script_cover);
            item_img_im_gender = itemView.findViewById(R.id.item_img_im_gender);
        }
        
    }
    
    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }
    
    public interface OnItemFocusListener {
        
        /**
         * Implementations receive the card position, the button type, the room entry and the
         * selected flag; the result is not read by this adapter.
         */
        boolean onItemSelected(final int itemPosition, final int operateButtonType, final Object obj, boolean isSelected);
        
    }
    
}
