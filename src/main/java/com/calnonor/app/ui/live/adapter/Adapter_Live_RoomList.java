/*
 * Shows live rooms from a list of untyped objects. Each object is either a single room, held as a
 * fastjson JSONObject, or a value whose text is a JSON array of rooms. Binding converts the item
 * to Gson entities through its toString text. A single room fills the room card: background, host
 * avatar, level badge, nickname, themes, IP name and room name. An array fills a nested
 * three-column grid driven by Adapter_Home_Live_AllRoom. Taps reach the listener with type 0 and
 * the room for the card, or type 1 and the grid's data for a grid cell. Because isArray is final
 * and false, every bind goes through dealWithViewHolder.
 */
package com.calnonor.app.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PiaLiveRoomList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Live_RoomList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first setData. getItemCount and onBindViewHolder treat null the same as
     * empty.
     */
    private List<Object> piaLiveRoomSignListList = null;
    private final Context mCtx;
    /**
     * A constant that selects the bind path in onBindViewHolder.
     */
    private final boolean isArray = false;
    private OnItemFocusListener listener;


    public Adapter_Live_RoomList(Context context) {
        mCtx = context;
    }

    public void setData(List<Object> piaLiveRoomSignLists) {
        if (piaLiveRoomSignListList == null) {
            // 房间列表 列表
            piaLiveRoomSignListList = new ArrayList<>();
        } else {
            piaLiveRoomSignListList.clear();
        }
        // Null or empty input leaves the list empty, so the adapter shows no rows after the
        // refresh.
        if (piaLiveRoomSignLists != null && piaLiveRoomSignLists.size() > 0) {
            piaLiveRoomSignListList.addAll(piaLiveRoomSignLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_live_all_room, parent, false);
        return new Adapter_Live_RoomList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (piaLiveRoomSignListList != null && piaLiveRoomSignListList.size() > 0) {
            if (isArray) {
                dealWithViewHolderAayy(holder, position, piaLiveRoomSignListList.get(position));
            } else {
                dealWithViewHolder(holder, position, piaLiveRoomSignListList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return piaLiveRoomSignListList != null && piaLiveRoomSignListList.size() > 0 ? piaLiveRoomSignListList.size() : 0;
    }

    /**
     * Decides per item whether it is one room or a list of rooms, then shows exactly one of the
     * two sections and hides the other.
     */
    private void dealWithViewHolder(RecyclerView.ViewHolder mHolder, final int position, final Object person) {
        if (mHolder == null) {
            return;
        }
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                // After parsing, either piaLiveRoomList is set and liveRooms stays an empty list
                // (JSONObject case), or piaLiveRoomList stays null and liveRooms holds the parsed
                // array.
                Entity_PiaLiveRoomList piaLiveRoomList = null;

                List<Entity_PiaLiveRoomList> liveRooms = new ArrayList<>();
                if (person instanceof JSONObject) {
                    Gson gson = new Gson();
                    // The JSONObject is serialized to text and parsed again by Gson to turn it
                    // into the entity class.
                    piaLiveRoomList = gson.fromJson(person.toString(), Entity_PiaLiveRoomList.class);
                } else {
                    // The TypeToken subclass keeps the generic element type that erasure would
                    // otherwise drop, so Gson builds Entity_PiaLiveRoomList objects rather than
                    // maps. Text that is not a JSON array makes Gson throw, and nothing here
                    // catches it.
                    java.lang.reflect.Type type = new TypeToken<ArrayList<Entity_PiaLiveRoomList>>() {
                    }.getType();
                    liveRooms = new Gson().fromJson(person.toString(), type);
                }
                // Gson can return null, for example for the text "null", so null is handled the
                // same as an empty list.
                if (liveRooms != null && liveRooms.size() > 0) {
                    holder.item_rl_rec_live_room_list.setVisibility(View.VISIBLE);
                    // A new nested adapter and a new vertical three-column GridLayoutManager are
                    // attached on every bind of an array item.
                    Adapter_Home_Live_AllRoom adapter_home_live_allRoom = new Adapter_Home_Live_AllRoom(mCtx);

                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

                    holder.live_item_rec_live_room.setLayoutManager(gridLayoutManager);
                    holder.live_item_rec_live_room.setAdapter(adapter_home_live_allRoom);
                    adapter_home_live_allRoom.setData(liveRooms);

                    // Forwards grid taps as type 1. The position is the cell's index inside the
                    // grid, not the outer row. The nested dataType and focus flag are dropped, and
                    // the nested adapter always receives false.
                    adapter_home_live_allRoom.setSelectedListener(new Adapter_Home_Live_AllRoom.OnItemFocusListener() {
                        @Override
                        public boolean onItemSelected(int position, int dataType, Object data, boolean isOnFocus) {
                            if (listener != null) {
                                listener.onItemSelected(position, 1, data);
                            }
                            return false;
                        }
                    });

                } else {
                    holder.item_rl_rec_live_room_list.setVisibility(View.GONE);
                }


                if (piaLiveRoomList != null) {

                    holder.item_rl_all_room.setVisibility(View.VISIBLE);
                    // Plays the animated "playing" indicator from a bundled GIF resource.
                    Glide.with(mCtx).asGif().load(R.drawable.vlog_play).into(holder.item_img_playing);

                    //房间背景图
                    if (StringUtil.isNotBlank(piaLiveRoomList.getBackgroundUrl())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getBackgroundUrl()).placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else if (StringUtil.isNotBlank(piaLiveRoomList.getIpBackgroundImg())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getIpBackgroundImg()).placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                .into(holder.adaItem_pia_script_personCover);
                    } else {
                        holder.adaItem_pia_script_personCover.setImageResource(R.drawable.zhiboroom_list_bg_default_b);
                    }

                    // A blank head image URL falls back to the default avatar, loaded through
                    // Glide so it replaces any earlier request on this view.
                    if (StringUtil.isNotBlank(piaLiveRoomList.getHeadImg())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getHeadImg()).placeholder(R.drawable.icon_default_headicon)
                                .error(R.drawable.icon_default_headicon)
                                .into(holder.item_live_User_headImg);
                    } else {
                        Glide.with(mCtx).load(R.drawable.icon_default_headicon).into(holder.item_live_User_headImg);
                    }

                    //判断 是否 显示 V id
                    if (piaLiveRoomList.getLevel() > 0) {
                        holder.item_img_v.setVisibility(View.VISIBLE);
                    } else {
                        holder.item_img_v.setVisibility(View.GONE);
                    }

                    holder.item_tv_nickName.setText(piaLiveRoomList.getNickName());

                    // Each theme line hides itself when its text is blank, so no empty gap is left
                    // in the card.
                    if (StringUtil.isNotBlank(piaLiveRoomList.getSubjectName())) {
                        holder.item_tv_theme.setVisibility(View.VISIBLE);
                        holder.item_tv_theme.setText(piaLiveRoomList.getSubjectName());
                    } else {
                        holder.item_tv_theme.setVisibility(View.GONE);
                    }
                    //直播间 扩展名称
                    if (StringUtil.isNotBlank(piaLiveRoomList.getSubjectNameEx())) {
                        holder.item_tv_themeEx.setVisibility(View.VISIBLE);
                        holder.item_tv_themeEx.setText(piaLiveRoomList.getSubjectNameEx());
                    } else {
                        holder.item_tv_themeEx.setVisibility(View.GONE);
                    }
                    // A blank IP name shows the fixed text "跨作品" instead.
                    if (StringUtil.isNotBlank(piaLiveRoomList.getIpName())) {
                        holder.item_tv_ipName.setText(piaLiveRoomList.getIpName());
                    } else {
                        holder.item_tv_ipName.setText("跨作品");
                    }

                    holder.item_tv_roomName.setText(piaLiveRoomList.getRoomName());

                    // piaLiveRoomList is assigned more than once, so it is not effectively final.
                    // The anonymous listener needs a final copy to capture.
                    final Entity_PiaLiveRoomList finalPiaLiveRoomList = piaLiveRoomList;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Reports the parsed room entity with type 0 and the outer row
                                // position captured at bind.
                                listener.onItemSelected(position, 0, finalPiaLiveRoomList);
                            }
                        }
                    });

                } else {
                    // Clears the click listener so a recycled holder does not keep opening the
                    // room of a previous item.
                    holder.item_rl_all_room.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                }
            }
        }
    }


    /**
     * Logs the item's text and binds no views.
     */
    private void dealWithViewHolderAayy(RecyclerView.ViewHolder mHolder, final int position, final Object person) {
        if (mHolder == null) {
            return;
        }
        if (mHolder instanceof Adapter_Live_RoomList.ViewHolder) {
            Adapter_Live_RoomList.ViewHolder holder = (Adapter_Live_RoomList.ViewHolder) mHolder;
            if (person != null) {
                LogManager.i("数据数组" + person);
            }


        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {  //FootHolder 即底部的布局

        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches the views of both sections: the single-room card (item_rl_all_room) and the nested
     * grid container (item_rl_rec_live_room_list).
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView adaItem_pia_script_personCover, item_img_playing, item_img_v;
        private final View_CustomRoundHeadView item_live_User_headImg;
        private final AppCompatTextView item_tv_nickName, item_tv_theme, item_tv_themeEx, item_tv_ipName, item_tv_roomName;
        private final RecyclerView live_item_rec_live_room;
        private final RelativeLayout item_rl_all_room, item_rl_rec_live_room_list;

        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            item_live_User_headImg = itemView.findViewById(R.id.item_live_User_headImg);
            item_tv_nickName = itemView.findViewById(R.id.item_tv_nickName);
            item_tv_theme = itemView.findViewById(R.id.item_tv_theme);
            item_tv_themeEx = itemView.findViewById(R.id.item_tv_themeEx);
            item_tv_ipName = itemView.findViewById(R.id.item_tv_ipName);
            item_tv_roomName = itemView.findViewById(R.id.item_tv_roomName);
            live_item_rec_live_room = itemView.findViewById(R.id.live_item_rec_live_room);
            item_rl_all_room = itemView.findViewById(R.id.item_rl_all_room);
            item_rl_rec_live_room_list = itemView.findViewById(R.id.item_rl_rec_live_room_list);
            item_img_playing = itemView.findViewById(R.id.item_img_playing);
            item_img_v = itemView.findViewById(R.id.item_img_v);
        }
    }


    /**
     * This adapter calls only onItemSelected, with type 0 for a card tap and type 1 for a grid
     * tap, and it ignores the returned boolean.
     */
    public interface OnItemFocusListener {
        boolean onAddItemSelected(boolean isAddClick);

        boolean onItemSelected(final int position, final int type, final Object data);
    }

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        listener = selectedListener;
    }

}
