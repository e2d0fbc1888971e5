/*
 * Bottom sheet that loads and lists the onlookers of a live room and reports a tapped row to the
 * caller. initView attaches the adapter, and initData picks a member request or a guest request
 * depending on login state. Either request's success handler replaces the shared list, updates the
 * count title and hands the list to the adapter. initListener forwards row taps from the adapter
 * to the callback, which can also be set later through setSelectedCallback. Failures and timeouts
 * are ignored, so the list keeps whatever it last held.
 */
package com.calnonor.app.ui.live.dialog;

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
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.Network_SelectPiaLiveRoomOnlookerListByVisitor;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaLiveRoomOnlookerList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间围观用户列表
 */
public class Dialog_Live_Watch_List extends Base_Dialog implements View.OnClickListener {
    /**
     * Used for inflating, for screen metrics, for the adapter and for the network requests.
     */
    private final Context mCtx;

    private final int pageNum = 1;

    private RecyclerView dialog_rec_pia_game_watch_list;
    private AppCompatTextView dialog_tv_cancel, tv_dialog_Onlookers;

    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Shared by both request paths; it is cleared and refilled only when a response holds at least
     * one entry.
     */
    private final List<Entity_Live_Follow> fonsInfoEntities = new ArrayList<>();
    private Adapter_Live_Watch_List adapterGameWatchList;

    /**
     * May be set in the constructor or replaced later; while null, row taps are dropped.
     */
    private OnSelectCompletedCallback callback;

    /**
     * Room whose onlookers are loaded; if null, the requests go out without a room id being set.
     */
    private final Entity_CreateLiveRoom createLiveRoom;

    public interface OnSelectCompletedCallback {
        void onCompleted(int type, Object obj);
    }

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Dialog_Live_Watch_List(Context context, Entity_CreateLiveRoom createLiveRoom, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent);
        this.createLiveRoom = createLiveRoom;
        this.callback = callback;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_watch, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();

        // Full width and 80 percent of the screen height, e.g. 1080 by 2340 gives 1080 by 1872
        // pixels.
        params.width = (int) (metrics.widthPixels * 1.0);
        params.height = (int) (metrics.heightPixels * 0.8);

        window.setAttributes(params);
        // The back key does not close it; the cancel text is the way out.
        setCancelable(false);
    }

    @Override
    protected void initView() {

        dialog_tv_cancel = findViewById(R.id.dialog_tv_cancel);
        dialog_rec_pia_game_watch_list = findViewById(R.id.dialog_rec_pia_game_watch_list);
        tv_dialog_Onlookers = findViewById(R.id.tv_dialog_Onlookers);

        // The adapter must exist before initListener runs, because that step registers the row
        // listener on it.
        adapterGameWatchList = new Adapter_Live_Watch_List(mCtx);
        dialog_rec_pia_game_watch_list.setAdapter(adapterGameWatchList);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    /**
     * Public so the caller can reload the list; login state is checked on every call, so a login
     * in between switches to the member request.
     */
    public void initJoinData() {
        if (VCApplication.getInstance().isHasLogin()) {
            network_selectPiaLiveRoomOnlookerList();
        } else {
            network_selectPiaLiveRoomOnlookerListByVisitor();
        }
    }

    @Override
    protected void initListener() {

        dialog_tv_cancel.setOnClickListener(this);

        // The adapter hands back the row position, a data type and the row object; only rows with
        // a non-null object reach the callback, and the position is passed as the callback's type
        // argument.
        adapterGameWatchList.setFriendsLookListener(new Adapter_Live_Watch_List.FriendsLookListener() {
            @Override
            public void onLookClick(int position, int dataType, Object picGroupData) {
                Entity_Live_Follow data = (Entity_Live_Follow) picGroupData;
                if (data != null) {
                    if (callback != null) {
                        callback.onCompleted(position, data);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text closes the dialog, and no callback is told about it.
        switch (v.getId()) {
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Returns this dialog so the call can be chained before show.
     */
    public Dialog_Live_Watch_List setSelectedCallback(OnSelectCompletedCallback listener) {
        callback = listener;
        return Dialog_Live_Watch_List.this;
    }


    /**
     * 获取直播间观众列表
     */
    private void network_selectPiaLiveRoomOnlookerList() {
        Network_SelectPiaLiveRoomOnlookerList request = new Network_SelectPiaLiveRoomOnlookerList();

        if (createLiveRoom != null) {
            request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        }

        RequestManager.getInstance().requestComDataByGet(
                mCtx,
                request,
                Entity_Live_Follow.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                        // Round-trips the response data through a JSON string with fastjson so the
                        // untyped data becomes a typed list.
                        List<Entity_Live_Follow> list = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Live_Follow.class);
                        // A null or empty result leaves the previous entries and title untouched,
                        // e.g. a reload that returns zero onlookers still shows the old count.
                        if (list != null && list.size() > 0) {
                            fonsInfoEntities.clear();
                            fonsInfoEntities.addAll(list);
                            tv_dialog_Onlookers.setText("围观用户(" + fonsInfoEntities.size() + ")");
                        }
                        // Runs even when nothing changed, always passing the same shared list
                        // object to the adapter.
                        adapterGameWatchList.setDatas(fonsInfoEntities);
                    }

                    // Failures leave the list and the title as they were.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true
        );

    }

    /**
     * 获取直播间观众列表（游客）
     */
    private void network_selectPiaLiveRoomOnlookerListByVisitor() {
        Network_SelectPiaLiveRoomOnlookerListByVisitor request = new Network_SelectPiaLiveRoomOnlookerListByVisitor();
        // Guest requests send the application-wide uuid along with the room id.
        request.setUuid(VCApplication.uuid);

        if (createLiveRoom != null) {
            request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        }

        RequestManager.getInstance().requestComDataByGet(
                mCtx,
                request,
                Entity_Live_Follow.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                        // Same handling as the member request: a non-empty result replaces the
                        // list and the count, then the adapter is refreshed.
                        List<Entity_Live_Follow> list = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_Live_Follow.class);
                        if (list != null && list.size() > 0) {
                            fonsInfoEntities.clear();
                            fonsInfoEntities.addAll(list);
                            tv_dialog_Onlookers.setText("围观用户(" + fonsInfoEntities.size() + ")");
                        }
                        adapterGameWatchList.setDatas(fonsInfoEntities);
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true
        );

    }
}
