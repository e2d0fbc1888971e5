/*
 * Turns a list of room entries into RecyclerView cards, drawing each one either as a running game
 * or as a team still forming, depending on the room status. setData replaces the held rows and
 * asks for a full redraw. onBindViewHolder then hands each row's entry to dealWithViewHolder,
 * which loads the cover, fills texts and icons, feeds role avatar URLs into a nested
 * Adapter_Game_Role_RoomList and wires the row click to the registered OnItemFocusListener. The
 * color table and the roleUrl list belong to the adapter and are reused by every row bind rather
 * than kept per row.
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

public class Adapter_Script_AllRoom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used both to inflate rows and to start every Glide load.
     */
    private final Context mCtx;
    /**
     * Single click callback; it stays null until setSelectedListener is called, and clicks are
     * ignored while it is null.
     */
    private OnItemFocusListener listener;
    /**
     * Adapter-owned list of rows: setData copies entries into it rather than keeping the caller's
     * list, so later structural changes to that list do not reach the adapter until setData runs
     * again.
     */
    private List<Entity_PiaFriendRoomList> piaFriendRoomListList = new ArrayList<>();


    public Adapter_Script_AllRoom(Context Ctx) {
        this.mCtx = Ctx;
    }

    /**
     * Replaces all rows by clearing the held list (recreating it if null), copying in the new
     * entries and redrawing everything. A null argument leaves the adapter empty, e.g. calling
     * setData(null) after five rows makes getItemCount return 0.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_script_all_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty, so get(position) never runs on an empty
        // list.
        if (piaFriendRoomListList != null && piaFriendRoomListList.size() > 0) {
            dealWithViewHolder(holder, position, piaFriendRoomListList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null or empty list, otherwise the list size.
        return piaFriendRoomListList != null && piaFriendRoomListList.size() > 0 ? piaFriendRoomListList.size() : 0;
    }

    /**
     * Six rounded-border backgrounds; team-forming cards pick one of them at random on each bind.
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
     * One list reused by the binds of all rows. It is cleared on every team-forming bind and
     * refilled from the room being bound when that room has roles.
     */
    private List<String> roleUrl = new ArrayList<>();


    /**
     * Fills one row. Only this adapter's ViewHolder type and non-null entries are bound; otherwise
     * the row keeps whatever its previous bind left. The cover is loaded for both layouts, then
     * the status picks which of the two sections is visible and filled.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Entity_PiaFriendRoomList person) {
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // The default cover shows while loading and stays when the load fails.
                Glide.with(mCtx)
                        .load(person.getPiaDramaCover())
                        .placeholder(R.drawable.room_jvben_default)
                        .error(R.drawable.room_jvben_default)
                        .into(holder.item_img_script_cover);

                // Status 30 shows the in-game section with an animated play icon, the drama name,
                // the subject and the go-watch button text, and hides the colored background.
                if (person.getRoomStatus() == 30) {//在游戏中
                    holder.ll_item_Conduct.setVisibility(View.VISIBLE);
                    holder.item_ll_in_team.setVisibility(View.GONE);

                    Glide.with(mCtx)
                            .asGif()
                            .load(R.drawable.vlog_play)
                            .into(holder.item_pia_img_Status);

                    // Concatenating with an empty string turns a null drama name into the text
                    // null instead of throwing.
                    holder.item_tv_content.setText("" + person.getPiaDramaName());
                    holder.item_tv_theme.setText(person.getSubjectName());
                    holder.tv_dialog_create.setText("去围观");
                    holder.item_script_bg.setVisibility(View.GONE);
                } else {//组队中
                    // Any status other than 30 shows the team-forming section and the go-team-up
                    // button text.
                    holder.ll_item_Conduct.setVisibility(View.GONE);
                    holder.item_ll_in_team.setVisibility(View.VISIBLE);

                    holder.item_script_bg.setVisibility(View.VISIBLE);
                    holder.tv_dialog_create.setText("去组队");
                    // A new color is drawn on every bind, so the same room can get a different
                    // border each time its row is rebound while scrolling.
                    Random random = new Random();
                    //生成 0 - color的长度-1
                    int num = random.nextInt(color.length);
                    int colorR = color[num];
                    holder.item_script_bg.setBackgroundResource(colorR);
                    // Alpha 170 out of 255 leaves the background about two thirds opaque.
                    holder.item_script_bg.getBackground().setAlpha(170);

                    // The shared list is emptied first so the previous row's avatars never carry
                    // into this one; a room with no roles therefore binds an empty list.
                    if (roleUrl == null) {
                        roleUrl = new ArrayList<>();
                    } else {
                        roleUrl.clear();
                    }
                    if (person.getRoleUrlList() != null && person.getRoleUrlList().size() > 0) {
                        roleUrl.addAll(person.getRoleUrlList());
                    }

                    // A blank drama name hides the role count and its backdrop and shows the
                    // choosing-script text instead.
                    if (StringUtil.isNotBlank(person.getPiaDramaName())) {
                        holder.rl_rec_bg.setVisibility(View.VISIBLE);
                        holder.item_tv_script_number.setVisibility(View.VISIBLE);
                        // The count comes from the URLs just copied, e.g. three role URLs give the
                        // text 3个角色位.
                        holder.item_tv_script_number.setText(roleUrl.size() + "个角色位");
                        holder.item_tv_script_name.setText("《" + person.getPiaDramaName() + "》");
                    } else {
                        holder.rl_rec_bg.setVisibility(View.GONE);
                        holder.item_tv_script_number.setVisibility(View.GONE);
                        holder.item_tv_script_name.setText("选剧本中...");
                    }


                    // A blank head image URL loads the default avatar directly instead of starting
                    // a network request.
                    if (StringUtil.isNotBlank(person.getHeadImg())) {
                        Glide.with(mCtx)
                                .load(person.getHeadImg())
                                .placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.adaItem_pia_script_headImg);
                    } else {
                        Glide.with(mCtx)
                                .load(R.drawable.icon_default_headicon)
                                .into(holder.adaItem_pia_script_headImg);
                    }
                    // Blank nicknames are cleared explicitly so a recycled row never keeps the
                    // previous room's name.
                    if (StringUtil.isNotBlank(person.getNickName())) {
                        holder.item_tv_userName.setText(person.getNickName());
                    } else {
                        holder.item_tv_userName.setText("");
                    }
                    // Sex 10 and 20 pick the man and woman icons; any other value hides the icon.
                    if (person.getSex() == 10) {
                        holder.item_img_gender.setVisibility(View.VISIBLE);
                        holder.item_img_gender.setImageResource(R.drawable.icon_sex_man);
                    } else if (person.getSex() == 20) {
                        holder.item_img_gender.setVisibility(View.VISIBLE);
                        holder.item_img_gender.setImageResource(R.drawable.icon_sex_woman);
                    } else {
                        holder.item_img_gender.setVisibility(View.GONE);
                    }

                    // A fresh role adapter is attached on every team-forming bind, replacing
                    // whatever the recycled row held.
                    Adapter_Game_Role_RoomList adapter = new Adapter_Game_Role_RoomList(mCtx);
                    holder.rec_game_role_list.setAdapter(adapter);
                    // The decoration is added only once per nested list because RecyclerView sums
                    // the offsets of all its decorations; without this check three rebinds of the
                    // same row would shift each avatar 60 instead of 20 pixels left.
                    if (holder.rec_game_role_list.getItemDecorationCount() == 0) {
                        holder.rec_game_role_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Every avatar after the first is pulled 20 pixels left so
                                // neighbouring avatars overlap.
                                if (parent.getChildPosition(view) != 0) {
                                    outRect.left = -20;
                                }
                            }
                        });
                    }
                    adapter.setData(roleUrl);
                }

                //监听器
                holder.itemView.setOnClickListener(v -> {
                    // Reports the position captured when this row was bound together with the
                    // entry, a place position of 0 and isData true; the returned boolean is not
                    // read.
                    if (listener != null) {
                        listener.onItemSelected(position, 0, person, true);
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
        // The row click lambdas read this field at click time, so a replaced listener takes effect
        // on the next click without rebinding.
        this.listener = selectedListener;
    }

    public interface OnItemFocusListener {
        boolean onItemSelected(final int itemPosition, final int mPlacePosition, final Object mObjData, boolean isData);
    }

    /**
     * Looks up each child view once per inflated row so later binds reuse the references instead
     * of searching the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatTextView item_tv_script_name;
        private final RecyclerView rec_game_role_list;
        private final View_CustomRoundHeadView adaItem_pia_script_headImg;
        private final AppCompatTextView item_tv_userName;
        private final AppCompatImageView item_img_gender;
        private final AppCompatTextView tv_dialog_create;
        private final RelativeLayout rl_rec_bg;
        private final AppCompatImageView item_pia_img_Status;
        private final AppCompatTextView item_tv_content;
        private final LinearLayout ll_pia_Status_bg;
        private final LinearLayout ll_item_Conduct;
        private final LinearLayout item_ll_in_team;
        private final AppCompatTextView item_tv_theme;
        private final AppCompatTextView item_tv_script_number;
        private final RelativeLayout item_script_bg;
        private final AppCompatImageView item_img_script_cover;

        public ViewHolder(View itemView) {
            super(itemView);
            item_tv_script_name = itemView.findViewById(R.id.item_tv_script_name);
            rec_game_role_list = itemView.findViewById(R.id.rec_game_role_list);
            adaItem_pia_script_headImg = itemView.findViewById(R.id.adaItem_pia_script_headImg);
            item_tv_userName = itemView.findViewById(R.id.item_tv_userName);
            item_img_gender = itemView.findViewById(R.id.item_img_gender);
            tv_dialog_create = itemView.findViewById(R.id.tv_dialog_create);
            rl_rec_bg = itemView.findViewById(R.id.rl_rec_bg);
            item_pia_img_Status = itemView.findViewById(R.id.item_pia_img_Status);
            item_tv_content = itemView.findViewById(R.id.item_tv_content);
            ll_pia_Status_bg = itemView.findViewById(R.id.ll_pia_Status_bg);
            ll_item_Conduct = itemView.findViewById(R.id.ll_item_Conduct);
            item_ll_in_team = itemView.findViewById(R.id.item_ll_in_team);
            item_tv_theme = itemView.findViewById(R.id.item_tv_theme);
            item_tv_script_number = itemView.findViewById(R.id.item_tv_script_number);
            item_script_bg = itemView.findViewById(R.id.item_script_bg);
            item_img_script_cover = itemView.findViewById(R.id.item_img_script_cover);
        }
    }
}
