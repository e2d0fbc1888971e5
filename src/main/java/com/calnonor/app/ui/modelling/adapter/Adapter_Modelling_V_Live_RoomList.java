/*
 * Shows a vertical list in which each item, held as a plain Object, is either one live room or a
 * group of recommended rooms. setData copies the caller's items into the adapter's own list and
 * redraws. onBindViewHolder hands each item to dealWithViewHolder, which uses Gson to turn the
 * item's text into Entity_SelectRoomShowList data. It then shows either the single-room block or a
 * nested three-column grid of recommended rooms. Taps from both go to the one OnItemFocusListener
 * given to setSelectedListener, tagged 0 for a room and 1 for a recommended room.
 */
package com.calnonor.app.ui.modelling.adapter;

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
import com.calnonor.app.datamodel.Entity_SelectRoomShowList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Adapter_Modelling_V_Live_RoomList extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {


    private final Context mCtx;
    /**
     * The adapter's own copy of the items. It is null until the first setData call, and after that
     * the same list is cleared and refilled on each call.
     */
    private List<Object> piaLiveRoomSignListList = null;

    /**
     * The constructor always sets this to false, and getItemCount chooses its formula from it.
     */
    private final boolean isArray;
    public Adapter_Modelling_V_Live_RoomList(Context mCtx) {
        isArray = false;
        this.mCtx = mCtx;
    }

    /**
     * Copies the elements instead of keeping bean, so adding to or removing from the caller's list
     * later does not change what is shown. A null or empty bean leaves zero items.
     * notifyDataSetChanged rebinds every visible row, with no per-item animation.
     */
    public void setData(List<Object> bean) {
        if (piaLiveRoomSignListList == null) {
            piaLiveRoomSignListList = new ArrayList<>();
        } else {
            piaLiveRoomSignListList.clear();
        }
        if (bean != null && bean.size() > 0)
            piaLiveRoomSignListList.addAll(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row RecyclerView layout params without attaching it,
        // since RecyclerView attaches it itself. viewType is ignored, so every row uses this
        // layout and holder.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.adapter_item_modelling_live_all_room, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard skips binding while there is no data, although getItemCount already reports 0
        // in that case.
        if (piaLiveRoomSignListList != null && piaLiveRoomSignListList.size() > 0)
            dealWithViewHolder(holder, position, piaLiveRoomSignListList.get(position));
    }

    @Override
    public int getItemCount() {
        // Because isArray is false, this returns the list size, or 0 when the list is null or
        // empty; for example, three items give 3.
        return !isArray ? (piaLiveRoomSignListList != null && piaLiveRoomSignListList.size() > 0) ? piaLiveRoomSignListList.size() : 0 : (piaLiveRoomSignListList != null && piaLiveRoomSignListList.size() > 0) ? (piaLiveRoomSignListList.size() + 1) : 0;
    }


    /**
     * Looks up every child view once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView  adaItem_pia_script_personCover,item_img_playing,
                item_img_v;
        private final View_CustomRoundHeadView item_live_User_headImg;
        private final RecyclerView live_item_rec_live_room;
        private final AppCompatTextView item_tv_nickName,item_tv_roomName;

        private final RelativeLayout item_rl_all_room,item_rl_rec_live_room_list;
        public ViewHolder(View itemView) {
            super(itemView);
            adaItem_pia_script_personCover = itemView.findViewById(R.id.adaItem_pia_script_personCover);
            item_live_User_headImg = itemView.findViewById(R.id.item_live_User_headImg);
            item_tv_nickName = itemView.findViewById(R.id.item_tv_nickName);
            item_tv_roomName = itemView.findViewById(R.id.item_tv_roomName);
            live_item_rec_live_room = itemView.findViewById(R.id.live_item_rec_live_room);

            item_rl_all_room = itemView.findViewById(R.id.item_rl_all_room);
            item_rl_rec_live_room_list = itemView.findViewById(R.id.item_rl_rec_live_room_list);

            item_img_playing = itemView.findViewById(R.id.item_img_playing);
            item_img_v = itemView.findViewById(R.id.item_img_v);

        }
    }



    private class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View itemView) {
            super(itemView);
        }
    }
    private void dealWithViewHolder(final RecyclerView.ViewHolder mHolder, final int position, final Object person) {
        if (mHolder == null) return;
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {

                // An item whose runtime type is the fastjson JSONObject is read as one room, and
                // any other item's toString text is read by Gson as a JSON array of rooms. Exactly
                // one of recList and piaLiveRoomList gets data, which decides which block is
                // shown.
                List<Entity_SelectRoomShowList> recList = new ArrayList<>();
                Entity_SelectRoomShowList piaLiveRoomList = null;
                if (person instanceof JSONObject){
                    piaLiveRoomList = new Gson().fromJson(person.toString(), Entity_SelectRoomShowList.class);
                }else{
                    // The TypeToken subclass keeps the generic
                    // ArrayList<Entity_SelectRoomShowList> type, which Gson needs to build typed
                    // elements instead of generic maps.
                    Type type = new TypeToken<ArrayList<Entity_SelectRoomShowList>>() {}.getType();
                    recList = new Gson().fromJson(person.toString(), type);
                }

                //推荐
                if (recList != null && recList.size() > 0){
                    // Visibility is set in both branches because rows are recycled, and a row that
                    // showed a grid before could otherwise keep it.
                    holder.item_rl_rec_live_room_list.setVisibility(View.VISIBLE);
                    // Each bind builds a new nested adapter and grid layout manager, so the inner
                    // grid always shows this item's list only.
                    Adapter_Modelling_Live_Room live_room = new Adapter_Modelling_Live_Room(mCtx);
                    GridLayoutManager manageg = new GridLayoutManager(mCtx, 3);
                    manageg.setOrientation(RecyclerView.VERTICAL);
                    holder.live_item_rec_live_room.setLayoutManager(manageg);
                    holder.live_item_rec_live_room.setAdapter(live_room);
                    live_room.setData(recList);

                    // Forwards a tap in the inner grid to this adapter's listener with type 1.
                    // position1 is the index inside the inner grid, not this row's position, and
                    // the inner adapter always receives false.
                    live_room.setSelectedListener((position1, dataType, data, isOnFocus) -> {
                        if (listener != null) listener.onItemSelected(position1,1,data);
                        return false;
                    });
                }else{
                    holder.item_rl_rec_live_room_list.setVisibility(View.GONE);
                }

                //直播间列表
                if (piaLiveRoomList != null){
                    holder.item_rl_all_room.setVisibility(View.VISIBLE);
                    // Plays the animated playing marker as a GIF from a local resource on every
                    // bound room.
                    Glide.with(mCtx).asGif().load(R.drawable.vlog_play).into(holder.item_img_playing);
                    // The room cover is used first, then the place cover, then a local default.
                    // For example, a blank room cover with a set place cover loads the place
                    // cover.
                    if (StringUtil.isNotBlank(piaLiveRoomList.getRoomCover())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getRoomCover()).placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp).error(R.drawable.bg_home_live_555cff_12dp_000000_1dp).into(holder.adaItem_pia_script_personCover);
                    } else if (StringUtil.isNotBlank(piaLiveRoomList.getPlaceCover())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getPlaceCover()).placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp).error(R.drawable.bg_home_live_555cff_12dp_000000_1dp).into(holder.adaItem_pia_script_personCover);
                    } else {
                        // Clearing first cancels any Glide load still running for this recycled
                        // view, so it cannot overwrite the default image afterwards.
                        Glide.with(mCtx).clear(holder.adaItem_pia_script_personCover);
                        holder.adaItem_pia_script_personCover.setImageResource(R.drawable.zhiboroom_list_bg_default_b);
                    }

                    if (StringUtil.isNotBlank(piaLiveRoomList.getHeadUrl())) {
                        Glide.with(mCtx).load(piaLiveRoomList.getHeadUrl()).placeholder(R.drawable.male_stand).error(R.drawable.male_stand).into(holder.item_live_User_headImg);
                    } else {
                        Glide.with(mCtx).load(R.drawable.male_stand).into(holder.item_live_User_headImg);
                    }

                    // Only a level above 0 shows the badge, so 0 and negative levels hide it.
                    if (piaLiveRoomList.getLevel() > 0){
                        holder.item_img_v.setVisibility(View.VISIBLE);
                    }else{
                        holder.item_img_v.setVisibility(View.GONE);
                    }

                    holder.item_tv_nickName.setText(piaLiveRoomList.getUserNickName());
                    holder.item_tv_roomName.setText(piaLiveRoomList.getRoomName());

                    // A final copy is needed because the anonymous listener can only capture
                    // effectively final locals. position is also captured at bind time.
                    Entity_SelectRoomShowList finalPiaLiveRoomList = piaLiveRoomList;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) listener.onItemSelected(position,0, finalPiaLiveRoomList);
                        }
                    });
                }else{
                    holder.item_rl_all_room.setVisibility(View.GONE);
                    // Removing the listener keeps a recycled row from reporting the room it showed
                    // earlier.
                    holder.itemView.setOnClickListener(null);
                }

            }

        }
    }

    private void dealWithViewHolderAayy(final RecyclerView.ViewHolder mHolder, final int position, final Object person) {
        if (mHolder == null) return;
        if (mHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) mHolder;
            if (person != null) {
                LogManager.i("数据数组"+person);
            }

        }
    }


    /**
     * While this is null, taps in both the room block and the inner grid do nothing.
     */
    private OnItemFocusListener listener;

    public void setSelectedListener(OnItemFocusListener selectedListener) {
        this.listener = selectedListener;
    }

    /**
     * This adapter calls only onItemSelected and ignores the boolean it returns.
     */
    public interface OnItemFocusListener {
        /**
         * 某个item被选中时触发
         *
         * @param position item对应的下标
         * @param type     item对应的类别  0 :直播间列表     1：直播间推荐
         */
        boolean onItemSelected(int position,int type, Object data);

        boolean onAddItemSelected(boolean isSelected);
    }

}
