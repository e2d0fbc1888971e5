/*
 * Turns a list of room entries into RecyclerView cards showing the owner's avatar, name, gender
 * and friend badge, a randomly colored backdrop, the room status and a strip of role avatars. An
 * entry whose nickname equals 创建房间 is drawn as a create-room card with its status, name and role
 * parts hidden. setData replaces the held rows and redraws everything; onBindViewHolder passes
 * each entry to dealWithViewHolder, which also wires row clicks to the OnItemFocusListener. The
 * color table and the roleUrl list are shared by all row binds.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Game_Role_RoomList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Adapter_Script_Room extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used to inflate rows and to start every Glide load.
     */
    private final Context mCtx;
    /**
     * Single click callback; clicks do nothing while it is null.
     */
    private OnItemFocusListener listener;
    private boolean isShowCover;
    /**
     * Adapter-owned list of rows filled by setData, so the caller's list is not held directly.
     */
    private List<Entity_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();


    public Adapter_Script_Room(Context Ctx) {
        this.mCtx = Ctx;
    }

    /**
     * Stores the flag, then replaces all rows: the held list is cleared (or recreated if null),
     * the new entries are copied in and every row is redrawn. Passing null empties the adapter.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is ignored; RecyclerView attaches the inflated
        // view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_piascript_room_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there are no rows, which keeps get(position) off an empty list.
        if (piaFriendRoomListList != null && piaFriendRoomListList.size() > 0) {
            dealWithViewHolder(holder, position, piaFriendRoomListList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, otherwise its size.
        return piaFriendRoomListList != null && piaFriendRoomListList.size() > 0 ? piaFriendRoomListList.size() : 0;
    }

    /**
     * Six rounded-border backgrounds; every card picks one at random on each bind.
     */
    private final int[] color = {
            R.drawable.bg_script_555cff_12dp_width_2dp,
            R.drawable.bg_script_ff971a_12dp_width_2dp,
            R.drawable.bg_script_ff5570_12dp_width_2dp,
            R.drawable.bg_script_558eff_12dp_width_2dp,
            R.drawable.bg_script_ff6548_12dp_width_2dp,
            R.drawable.bg_script_10d888_12dp_width_2dp
    };

    /**
     * Reused by the binds of all rows: it is refilled from the room being bound only when that
     * room has role URLs.
     */
    private List<String> roleUrl = new ArrayList<>();


    /**
     * Fills one row when the holder is this adapter's type and the entry is non-null; otherwise
     * the row keeps its previous content. Every visible part is set on each bind so recycled rows
     * do not show another room's data.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaFriendRoomList piaFriendRoomList) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (piaFriendRoomList != null) {
                // The color is drawn again on every bind, so a row can change color when it is
                // rebound while scrolling.
                Random random = new Random();
                //生成 0 - color的长度-1
                int num = random.nextInt(color.length);
                int colorR = color[num];
                holder.rl_item_bg_cover.setBackgroundResource(colorR);
                // Alpha 230 out of 255 leaves the backdrop about 90 percent opaque.
                holder.rl_item_bg_cover.getBackground().setAlpha(230);

                // A blank head image URL loads the default avatar directly, skipping the network
                // request.
                if (StringUtil.isNotBlank(piaFriendRoomList.getHeadImg())) {
                    Glide.with(mCtx)
                            .load(piaFriendRoomList.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_headImg);
                } else {
                    Glide.with(mCtx)
                            .load(R.drawable.icon_default_headicon)
                            .into(holder.adaItem_pia_script_headImg);
                }
                if (StringUtil.isNotBlank(piaFriendRoomList.getNickName())) {
                    holder.item_tv_userName.setText(piaFriendRoomList.getNickName());
                } else {
                    holder.item_tv_userName.setText("");
                }
                // Sex 10 and 20 select the man and woman icons; any other value hides the icon.
                if (piaFriendRoomList.getSex() == 10) {
                    holder.item_img_gender.setVisibility(View.VISIBLE);
                    holder.item_img_gender.setImageResource(R.drawable.icon_sex_man);
                } else if (piaFriendRoomList.getSex() == 20) {
                    holder.item_img_gender.setVisibility(View.VISIBLE);
                    holder.item_img_gender.setImageResource(R.drawable.icon_sex_woman);
                } else {
                    holder.item_img_gender.setVisibility(View.GONE);
                }

                // The friend badge shows only when isFriend equals 1.
                if (piaFriendRoomList.getIsFriend() == 1) {
                    holder.item_tv_Friend.setVisibility(View.VISIBLE);
                } else {
                    holder.item_tv_Friend.setVisibility(View.GONE);
                }


                // The nickname doubles as a marker: an entry named 创建房间 shows the create button
                // and hides the role strip and count, and INVISIBLE keeps the status area's space
                // so the card layout does not shift.
                if ("创建房间".equals(piaFriendRoomList.getNickName())) {
                    holder.tv_dialog_create.setVisibility(View.VISIBLE);
                    holder.rl_rec_bg.setVisibility(View.GONE);
                    holder.item_tv_script_name.setVisibility(View.GONE);
                    holder.ll_pia_Status_bg.setVisibility(View.INVISIBLE);
                } else {
                    holder.tv_dialog_create.setVisibility(View.GONE);
                    holder.rl_rec_bg.setVisibility(View.VISIBLE);
                    holder.item_tv_script_name.setVisibility(View.VISIBLE);
                    holder.ll_pia_Status_bg.setVisibility(View.VISIBLE);
                    // Status 30 plays an animated icon with the in-game text; any other status
                    // shows the team-forming text and a static icon.
                    if (piaFriendRoomList.getRoomStatus() == 30) {
                        Glide.with(mCtx)
                                .asGif()
                                .load(R.drawable.play_h_b)
                                .into(holder.item_pia_img_Status);
                        holder.item_tv_content.setText("Pia戏中...");
                    } else {//组队中
                        holder.item_tv_content.setText("组队中...");
                        // Clearing the view's Glide request first stops a GIF load started by an
                        // earlier bind of this recycled row from later replacing the static icon.
                        Glide.with(mCtx).clear(holder.item_pia_img_Status);
                        holder.item_pia_img_Status.setImageResource(R.drawable.icon_room_status_zudui_b);
                    }
                }

                //刷新列表数据
                if (piaFriendRoomList.getRoleUrlList() != null && piaFriendRoomList.getRoleUrlList().size() > 0) {
                    // The shared list is emptied and refilled from this room before a new role
                    // adapter is attached to the nested list.
                    if (roleUrl == null) {
                        roleUrl = new ArrayList<>();
                    } else {
                        roleUrl.clear();
                    }
                    roleUrl.addAll(piaFriendRoomList.getRoleUrlList());

                    Adapter_Game_Role_RoomList adapter = new Adapter_Game_Role_RoomList(mCtx);
                    holder.rec_game_role_list.setAdapter(adapter);
                    // Added once per nested list because RecyclerView sums the offsets of all
                    // decorations; rebinding without this check would add a further 20 pixel shift
                    // each time.
                    if (holder.rec_game_role_list.getItemDecorationCount() == 0) {
                        holder.rec_game_role_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Every avatar after the first is pulled 20 pixels left so the
                                // avatars overlap.
                                if (parent.getChildPosition(view) != 0) {
                                    outRect.left = -20;
                                }
                            }
                        });
                    }
                    // This text shows the role count, e.g. four role URLs give 4个角色位.
                    holder.item_tv_script_name.setText(roleUrl.size() + "个角色位");
                    adapter.setData(roleUrl);
                } else {
                    // Without roles the nested adapter is removed and the text cleared, so a
                    // recycled row shows no avatars or count from the room it displayed before.
                    holder.rec_game_role_list.setAdapter(null);
                    holder.item_tv_script_name.setText("");
                }
                //监听器
                holder.itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        // Reports the position captured at bind time together with the entry, a
                        // place position of 0 and isData true; the returned boolean is not read.
                        listener.onItemSelected(position, 0, piaFriendRoomList, true);
                    }
                });

            }
        }
    }

    /*
     * =================================================================================================================
     * 暴露接口
     * =================================================================================================================
     * */

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        // Row lambdas read this field when clicked, so setting a new listener affects all rows
        // without rebinding.
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int itemPosition, final int mPlacePosition, final Object mObjData, boolean isData);
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated and reused by every
     * later bind of that row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView item_tv_script_name;
        private final LinearLayout rl_item_bg_cover;
        private final RecyclerView rec_game_role_list;
        private final View_CustomRoundHeadView adaItem_pia_script_headImg;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatTextView item_tv_Friend;
        private final AppCompatImageView item_img_gender;
        private final AppCompatTextView tv_dialog_create;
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
