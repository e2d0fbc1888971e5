/*
 * Lists rooms as cards, each with the host's head image, name, gender and friend mark, the room
 * state and a strip of role images, and reports taps to a listener. setData stores the rows and a
 * flag and redraws, and onBindViewHolder hands each entry to dealWithViewHolder, which fills the
 * card. An entry whose nickname equals a fixed literal is drawn as a create card, with the status,
 * role strip and role count hidden. The role strip is a nested RecyclerView that gets a fresh
 * Adapter_Game_Role_RoomList on each bind, fed through the shared roleUrl list.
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
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Adapter_Dialog_Script_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mCtx;
    private List<Entity_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();
    private OnItemFocusListener listener;
    private boolean isShowCover;
    /**
     * Frame drawables for the card background. One is picked at random on each bind.
     */
    private final int[] color = new int[]{
            R.drawable.bg_script_555cff_12dp_width_2dp,
            R.drawable.bg_script_ff971a_12dp_width_2dp,
            R.drawable.bg_script_ff5570_12dp_width_2dp,
            R.drawable.bg_script_558eff_12dp_width_2dp,
            R.drawable.bg_script_ff6548_12dp_width_2dp,
            R.drawable.bg_script_10d888_12dp_width_2dp,
    };
    /**
     * Scratch list shared by all rows. It is refilled for each bound entry and then copied by the
     * child adapter's setData, so clearing it on the next bind doesn't alter cards already drawn.
     */
    private List<String> roleUrl = new ArrayList<>();

    public Adapter_Dialog_Script_Room(Context context) {
        mCtx = context;
    }

    /**
     * isShowCover is stored before the rows, so it is already set when the redraw runs. Null mData
     * leaves the list empty.
     */
    public void setData(List<Entity_PiaFriendRoomList> mData, boolean isShowCover) {
        this.isShowCover = isShowCover;
        if (piaFriendRoomListList == null) {
            piaFriendRoomListList = new ArrayList<>();
        } else {
            piaFriendRoomListList.clear();
        }
        if (mData != null) {
            piaFriendRoomListList.addAll(mData);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_room_list, parent, false);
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

        // Returns 0 when empty, so binds only ever see positions inside the list.
        return (piaFriendRoomListList != null && piaFriendRoomListList.size() > 0) ? piaFriendRoomListList.size() : 0;
    }

    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaFriendRoomList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // A new Random on each bind means the colour is not tied to the entry. Scrolling a
                // card away and back can give it a different frame.
                Random rand = new Random();
                int index = rand.nextInt(color.length);
                final int randomColor = color[index];
                holder.rl_item_bg_cover.setBackgroundResource(randomColor);
                // An alpha of 230 out of 255 leaves the frame about 90 percent opaque.
                holder.rl_item_bg_cover.getBackground().setAlpha(230);

                if (StringUtil.isNotBlank(person.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(person.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_headImg);
                } else {
                    // Loading the default icon through Glide, rather than setting it directly,
                    // replaces any request still running for this recycled view.
                    Glide.with(mCtx)
                            .load(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_headImg);
                }
                if (StringUtil.isNotBlank(person.getNickName())) {
                    holder.item_tv_userName.setText(person.getNickName());
                } else {
                    // The name is set to empty explicitly, so a recycled card doesn't keep the
                    // previous room's name.
                    holder.item_tv_userName.setText("");
                }
                // 10 shows the man icon and 20 the woman icon. Any other value hides the icon.
                if (person.getSex() == 10) {
                    holder.item_img_gender.setVisibility(View.VISIBLE);
                    holder.item_img_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (person.getSex() == 20) {
                    holder.item_img_gender.setVisibility(View.VISIBLE);
                    holder.item_img_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    holder.item_img_gender.setVisibility(View.GONE);
                }
                // Only the value 1 shows the friend label.
                if (person.getIsFriend() == 1) {
                    holder.item_tv_Friend.setVisibility(View.VISIBLE);
                } else {
                    holder.item_tv_Friend.setVisibility(View.GONE);
                }
                // The literal is on the left, so a null nickname simply falls to the else branch.
                // INVISIBLE, unlike GONE, keeps the status area's space on the create card.
                if ("创建房间".equals(person.getNickName())) {
                    holder.tv_dialog_create.setVisibility(View.VISIBLE);
                    holder.rl_rec_bg.setVisibility(View.GONE);
                    holder.item_tv_script_name.setVisibility(View.GONE);
                    holder.ll_pia_Status_bg.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_dialog_create.setVisibility(View.GONE);
                    holder.rl_rec_bg.setVisibility(View.VISIBLE);
                    holder.item_tv_script_name.setVisibility(View.VISIBLE);
                    holder.ll_pia_Status_bg.setVisibility(View.VISIBLE);
                    // Status 30 plays the animated GIF with the first text. Any other status shows
                    // the static icon with the second text.
                    if (person.getRoomStatus() == 30) {
                        Glide.with(mCtx)
                                .asGif()
                                .load(R.drawable.play_h_b)
                                .into(holder.item_pia_img_Status);
                        holder.item_tv_content.setText("Pia戏中...");
                    } else {
                        holder.item_tv_content.setText("组队中...");
                        // Clearing stops a GIF load from a previous bind, so it can't replace the
                        // static icon.
                        Glide.with(mCtx).clear(holder.item_pia_img_Status);
                        holder.item_pia_img_Status.setImageResource(R.drawable.icon_room_status_zudui_b);
                    }
                }

                if (person.getRoleUrlList() != null && person.getRoleUrlList().size() > 0) {
                    if (roleUrl == null) {
                        roleUrl = new ArrayList<>();
                    } else {
                        roleUrl.clear();
                    }
                    roleUrl.addAll(person.getRoleUrlList());
                    // A new child adapter on each bind, so the strip never shows role images left
                    // over from the room that last used this card.
                    Adapter_Game_Role_RoomList adapterGameRoleRoomList = new Adapter_Game_Role_RoomList(mCtx);
                    holder.rec_game_role_list.setAdapter(adapterGameRoleRoomList);
                    // A recycled strip keeps its decorations. Adding one only when none exist
                    // stops the negative offsets from stacking on each bind.
                    if (holder.rec_game_role_list.getItemDecorationCount() == 0) {
                        holder.rec_game_role_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                //第一个Item距左边不需要偏移距离
                                if (parent.getChildPosition(view) != 0) {
                                    // Every role image after the first is pulled 20 pixels left,
                                    // so it overlaps the one before it.
                                    outRect.left = -20;
                                }
                            }
                        });
                    }
                    // The count includes blank URLs, which the child adapter collapses. For
                    // example, three URLs give a label that starts with 3.
                    holder.item_tv_script_name.setText(roleUrl.size() + "个角色位");
                    adapterGameRoleRoomList.setData(roleUrl);

                } else {
                    // Removing the adapter empties the strip, so a recycled card shows no roles
                    // from an earlier room.
                    holder.rec_game_role_list.setAdapter(null);
                    holder.item_tv_script_name.setText("");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Same callback form as the role list dialog: the position fixed at
                            // bind time, id 0 and true. The result is ignored.
                            listener.onItemSelected(position, 0, person, true);

                        }
                    }
                });
            }
        }
    }


    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int position, final int id, final Object item, boolean isInitVOD);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View_CustomRoundHeadView adaItem_pia_script_headImg;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatTextView item_tv_Friend;
        private final AppCompatImageView item_img_gender;
        private final AppCompatTextView item_tv_script_name;
        private final RecyclerView rec_game_role_list;
        private final AppCompatTextView tv_dialog_create;
        private final LinearLayout rl_item_bg_cover;
        private final RelativeLayout rl_rec_bg;
        private final AppCompatImageView item_pia_img_Status;
        private final AppCompatTextView item_tv_content;
        private final LinearLayout ll_pia_Status_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_script_name = itemView.findViewById(R.id.item_tv_script_name);
            rl_item_bg_cover = itemView.findViewById(R.id.rl_item_bg_cover);
            rec_game_role_list = itemView.findViewById(R.id.rec_game_role_list);

            adaItem_pia_script_headImg = itemView.findViewById(R.id.adaItem_pia_script_headImg);
            item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            item_tv_Friend = itemView.findViewById(R.id.item_tv_Friend);
            item_img_gender = itemView.findViewById(R.id.item_img_gender);
            tv_dialog_create = itemView.findViewById(R.id.tv_dialog_create);
            rl_rec_bg = itemView.findViewById(R.id.rl_rec_bg);
            item_pia_img_Status = itemView.findViewById(R.id.item_pia_img_Status);
            item_tv_content = itemView.findViewById(R.id.item_tv_content);
            ll_pia_Status_bg = itemView.findViewById(R.id.ll_pia_Status_bg);

        }
    }
}
