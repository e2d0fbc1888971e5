/*
 * Shows a bottom sheet that lists the onlookers of one live room, ten at a time, with
 * pull-to-refresh and load-more. initData sets the title and calls initJoinData, which wires the
 * refresh listeners and loads the first page. Each load goes through
 * network_selectPiaLiveRoomOnlookerList, which merges pages into fonsInfoEntities and hands the
 * list to the adapter. lookPageNum is the shared page counter: refresh resets it, load-more raises
 * it and a failed request steps it back. Tapping a row's look action passes its position and
 * entity to the callback; back presses and outside taps do not close the sheet, but the cancel
 * view does.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectOnlookerUserList;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Watch_List;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众用户列表
 */
public class Dialog_Modelling_Live_Watch_List extends Base_Dialog implements View.OnClickListener {

    /**
     * May be null; in that case the request is sent without a room id.
     */
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private AppCompatTextView tv_dialog_Onlookers;
    private AppCompatTextView dialog_tv_cancel;
    private RecyclerView dialog_rec_pia_game_watch_list;
    private Adapter_Modelling_Live_Watch_List adapterGameWatchList;
    private List<Network_PiaDramaDetail> mData;
    private final int pageNum = 1;
    private final Context mCtx;
    private SmartRefreshLayout swipeRefreshLayout;
    private List<Entity_Modelling_Live_Watch> fonsInfoEntities = new ArrayList<>();
    /**
     * The page last requested; refresh sets it to 1 and load-more raises it before requesting.
     */
    private int lookPageNum = 1;
    /**
     * Set by the constructor and replaceable through setSelectedCallback; when it is null, row
     * taps do nothing.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Modelling_Live_Watch_List(Context context, Entity_CreateModellingLiveRoom live_room, OnSelectCompletedCallback callbacks) {
        super(context, R.style.dialog_Translucent);
        this.mData = new ArrayList<>();
        this.createModellingLiveRoom = live_room;
        this.callback = callbacks;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_watch, null);
        this.setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();
        // Full width and 80% of the screen height, at the bottom; for example, a 720x1600 display
        // gives a 720x1280 window.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 0.8);

        dialogWindow.setAttributes(lp);
        // With this set, neither the back key nor a touch outside closes the dialog.
        this.setCancelable(false);
    }

    @Override
    protected void initView() {
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_rec_pia_game_watch_list = findViewById(R.id.dialog_rec_pia_game_watch_list);
        tv_dialog_Onlookers = findViewById(R.id.tv_dialog_Onlookers);
        adapterGameWatchList = new Adapter_Modelling_Live_Watch_List(mCtx);
        dialog_rec_pia_game_watch_list.setAdapter(adapterGameWatchList);
    }

    @Override
    protected void initData() {
        tv_dialog_Onlookers.setText("围观用户");
        initJoinData();
    }

    /**
     * 观众列表
     */
    public void initJoinData() {
        // Calling this public method again registers the listeners anew and requests the page in
        // lookPageNum, without resetting it to 1.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                lookPageNum = 1;
                network_selectPiaLiveRoomOnlookerList(lookPageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; onFailure or onTimeOut steps it back if the load
                // fails.
                lookPageNum++;
                network_selectPiaLiveRoomOnlookerList(lookPageNum);
            }
        });
        network_selectPiaLiveRoomOnlookerList(lookPageNum);
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);
        adapterGameWatchList.setFriendsLookListener(new Adapter_Modelling_Live_Watch_List.FriendsLookListener() {
            @Override
            public void onLookClick(int position, int type, Object data) {
                // Rows arrive as Object; a null entity is ignored.
                Entity_Modelling_Live_Watch fonsInfoEntity = (Entity_Modelling_Live_Watch) data;
                if (fonsInfoEntity != null) {
                    if (callback != null) {
                        callback.onCompleted(position, fonsInfoEntity);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                // The cancel view is the only click handled here.
                this.dismiss();
                break;
        }
    }

    public Dialog_Modelling_Live_Watch_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        /**
         * position is passed through as the adapter listener supplied it, and data is the tapped
         * Entity_Modelling_Live_Watch.
         */
        void onCompleted(int position, Object data);
    }

    /**
     * The callbacks capture pageNums, so each response is handled against the page it asked for.
     */
    private void network_selectPiaLiveRoomOnlookerList(int pageNums) {
        Network_ModellingSelectOnlookerUserList _net = new Network_ModellingSelectOnlookerUserList();
        if (createModellingLiveRoom != null){
            _net.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        _net.setPageNum(pageNums);
        _net.setPageSize(10);
        // Sent as a GET through requestComDataByGet.
        RequestManager.getInstance().requestComDataByGet(mCtx, _net, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel modelResponse, Object obj, String errMsg) {
                // Turns the untyped data into typed rows by writing it out as JSON text and
                // parsing it back.
                List<Entity_Modelling_Live_Watch> recentContactLists = JSON.parseArray(JSON.toJSONString(modelResponse.getData()), Entity_Modelling_Live_Watch.class);
                // A null list is simply recreated. Otherwise page 1 clears the old rows before
                // appending, so two pages of 10 give 20 rows and a refresh brings it back to the
                // first 10.
                if (fonsInfoEntities == null) {
                    fonsInfoEntities = new ArrayList<>();
                } else {
                    if (pageNums <= 1) {
                        if (fonsInfoEntities.size() > 0) {
                            fonsInfoEntities.clear();
                        }
                    }
                }
                // An empty or null page leaves the list as it is, but the adapter is still given
                // the list again.
                if (recentContactLists != null && recentContactLists.size() > 0) {
                    fonsInfoEntities.addAll(recentContactLists);
                }
                adapterGameWatchList.setDatas(fonsInfoEntities);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel modelResponse, Object obj, String errMsg) {
                // Steps back only if no newer request has moved lookPageNum; for example, if page
                // 2 fails while lookPageNum is still 2, it returns to 1.
                if (pageNums > 1 && lookPageNum == pageNums) lookPageNum = pageNums - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout gets the same page rollback as a failure.
                if (pageNums > 1 && lookPageNum == pageNums) lookPageNum = pageNums - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Both finish calls are made because nothing records whether a refresh or a load-more is
     * pending.
     */
    private void clearLoadingStatus() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }
}
