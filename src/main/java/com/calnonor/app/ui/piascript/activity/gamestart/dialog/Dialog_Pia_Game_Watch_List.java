/*
 * Shows, as a bottom sheet spanning the full screen width and 60% of its height, the users
 * watching a room. initData sends a GET for the room's onlooker list. On success, the response
 * data is re-parsed into Entity_My_Follow items, replaces mData, updates the count in the title
 * and refreshes WatchAdapter. Tapping a row passes the row position and its item to the callback
 * given at construction, and the close text dismisses the sheet. A failure or timeout leaves the
 * list and the title as they were.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaRoomOnlookerList;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间的观战列表（底部弹窗）：加载房间的观战用户，点击一行回调 (位置, Entity_My_Follow)。
 */
public class Dialog_Pia_Game_Watch_List extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private final Entity_JoinRoomBean joinRoomBean;
    private final OnSelectCompletedCallback callback;
    /**
     * Backing list for WatchAdapter, changed only in the success callback. That callback clears it
     * before adding, so a repeated load does not duplicate rows.
     */
    private final List<Entity_My_Follow> mData = new ArrayList<>();
    /**
     * tv_watch_title shows the onlooker count after each successful load.
     */
    private AppCompatTextView tv_watch_title, tv_watch_close;
    private RecyclerView rec_watch_list;
    private WatchAdapter adapter;

    public Dialog_Pia_Game_Watch_List(@NonNull Context context, Entity_JoinRoomBean joinRoomBean, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.joinRoomBean = joinRoomBean;
        this.callback = callback;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_watch_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet is sized from the display metrics, not from the parent. On a 2400-pixel-high
        // screen it is 1440 pixels high.
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        // The int cast truncates, so 0.6 of 1001 pixels gives 600.
        lp.height = (int) (dm.heightPixels * 0.6);
        window.setAttributes(lp);
        // Unlike the voting dialogs, this sheet closes when the user touches outside it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        tv_watch_title = findViewById(R.id.tv_watch_title);
        tv_watch_close = findViewById(R.id.tv_watch_close);
        rec_watch_list = findViewById(R.id.rec_watch_list);
        rec_watch_list.setLayoutManager(new LinearLayoutManager(mCtx));
        adapter = new WatchAdapter();
        rec_watch_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The list stays empty until the asynchronous response arrives.
        network_selectPiaRoomOnlookerList();
    }

    @Override
    protected void initListener() {
        tv_watch_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_watch_close) {
            dismiss();
        }
    }

    public interface OnSelectCompletedCallback {
        void onCompleted(int position, Object obj);
    }

    private void network_selectPiaRoomOnlookerList() {
        Network_SelectPiaRoomOnlookerList request = new Network_SelectPiaRoomOnlookerList();
        // Without a room bean, the request is sent with no room id set.
        if (joinRoomBean != null) {
            request.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        RequestManager.getInstance().requestListDataByGet(mCtx, request, Entity_My_Follow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object o, String json) {
                // The data is written back to JSON and parsed again as a list of Entity_My_Follow.
                // This turns whatever generic structure getData returns into typed items. A null
                // result from parseArray is handled below.
                List<Entity_My_Follow> data = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_My_Follow.class);
                mData.clear();
                if (data != null) {
                    mData.addAll(data);
                }
                // The count uses full-width brackets: with 5 onlookers it reads 观战（5）.
                tv_watch_title.setText("观战（" + mData.size() + "）");
                // The whole list is replaced, so a full refresh is used.
                adapter.notifyDataSetChanged();
            }

            // A failed request changes nothing: the rows and title stay as they were.
            @Override
            public void onFailure(Response_JsonModel response, Object o, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    private class WatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mCtx).inflate(R.layout.item_dialog_pia_game_watch_list, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Entity_My_Follow follow = mData.get(position);
            AppCompatImageView img_item_watch_head = holder.itemView.findViewById(R.id.img_item_watch_head);
            AppCompatTextView tv_item_watch_name = holder.itemView.findViewById(R.id.tv_item_watch_name);
            // Each bind loads the head image into the row's image view, replacing any image a
            // recycled row still showed.
            Glide.with(mCtx).load(follow.getHeadImg()).into(img_item_watch_head);
            tv_item_watch_name.setText(follow.getNickName());
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) {
                    // The position is read at tap time through getAdapterPosition, so it follows
                    // later moves, and it is -1 (NO_POSITION) if the row is no longer laid out.
                    // follow is the item captured at bind time.
                    callback.onCompleted(holder.getAdapterPosition(), follow);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
