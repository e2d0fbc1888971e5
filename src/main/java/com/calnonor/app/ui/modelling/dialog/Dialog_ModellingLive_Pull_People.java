/*
 * Shows a bottom dialog that lists a live room's onlookers page by page, so that one of them can
 * be picked. Pull-to-refresh reloads page 1 and load-more asks for the next page. Both go through
 * network_selectOnlookerUserList, which adds each result page to fonsInfoEntities and hands that
 * list to the adapter. Tapping a list entry passes it to the callback and closes the dialog. The
 * shared counter lookPageNum is moved back when a load-more request fails, so the same page is
 * asked for again next time.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import com.calnonor.app.networkutils.Network_SelectOnlookerRoleList;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Watch_List;

import java.util.ArrayList;
import java.util.List;

//直播-拉人
public class Dialog_ModellingLive_Pull_People extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;

    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView dialog_rec_pia_game_watch_list;
    private AppCompatTextView dialog_tv_cancel;
    private AppCompatTextView tv_dialog_Onlookers;

    private Adapter_Modelling_Live_Watch_List adapterLiveOnlookerList;

    /**
     * One-based page counter shared by the refresh and load-more listeners and the request
     * callbacks. Refresh sets it to 1, load-more raises it before sending, and a failed or
     * timed-out request may lower it again.
     */
    private int lookPageNum = 1;         // 页码
    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Rows shown so far, across all loaded pages. A successful page-1 response replaces them and
     * later pages are added to the end.
     */
    private List<Entity_Modelling_Live_Watch> fonsInfoEntities = new ArrayList<>();

    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private OnSelectCompletedCallback callback;

    @FunctionalInterface
    public interface OnSelectCompletedCallback {
        void onCompleted(int position, Object object);
    }

    /**
     * createModellingLiveRoom may be null, and the request then goes out without a room id.
     * callback may also be null, and picking an entry then only closes the dialog.
     */
    public Dialog_ModellingLive_Pull_People(@NonNull Context context, Entity_CreateModellingLiveRoom createModellingLiveRoom, Dialog_ModellingLive_Pull_People.OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent);
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.callback = callback;
        this.mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_pia_game_watch, null);
        setContentView(view);

        Window win = getWindow();
        // 底部显示
        win.setGravity(Gravity.BOTTOM);
        // 获取 Window.LayoutParams
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        // 宽高是屏幕比例之积
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Uses the full screen width and 80% of the height, so a 1920 px tall screen gives a 1536
        // px dialog.
        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * .80);
        win.setAttributes(layoutParams);

        // The back key does not close the dialog. Only the cancel text or picking an entry closes
        // it.
        this.setCancelable(false);

    }

    @Override
    protected void initView() {
        swipeRefreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refreshLayout);
        dialog_tv_cancel = this.findViewById(R.id.dialog_tv_cancel);
        dialog_rec_pia_game_watch_list = this.findViewById(R.id.dialog_rec_pia_game_watch_list);
        tv_dialog_Onlookers = this.findViewById(R.id.tv_dialog_Onlookers);
        tv_dialog_Onlookers.setText("拉人");

        adapterLiveOnlookerList = new Adapter_Modelling_Live_Watch_List(mCtx);
        dialog_rec_pia_game_watch_list.setAdapter(adapterLiveOnlookerList);
    }

    @Override
    protected void initData() {
        initJoinData();
    }

    public void initJoinData() {
        // Needs initView to have run first, because it uses swipeRefreshLayout.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always starts again from the first page.
                lookPageNum = 1;
                network_selectOnlookerUserList(lookPageNum);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request goes out. If the request fails,
                // onFailure or onTimeOut lowers it again.
                lookPageNum++;
                network_selectOnlookerUserList(lookPageNum);
            }
        });

        // The first page loads by itself only when logged in. Otherwise the list stays empty until
        // the user pulls to refresh.
        if (VCApplication.getInstance().isHasLogin()) {
            network_selectOnlookerUserList(lookPageNum);
        }
    }

    @Override
    protected void initListener() {
        dialog_tv_cancel.setOnClickListener(this);

        adapterLiveOnlookerList.setFriendsLookListener(new Adapter_Modelling_Live_Watch_List.FriendsLookListener() {
            @Override
            public void onLookClick(int position, int dataType, Object dataObj) {
                // Only a non-null entry is reported and closes the dialog. A null item leaves the
                // dialog open.
                Entity_Modelling_Live_Watch fonsInfo = (Entity_Modelling_Live_Watch) dataObj;
                if (null != fonsInfo) {
                    if (callback != null) {
                        callback.onCompleted(position, fonsInfo);
                    }
                    dismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.dialog_tv_cancel:
                dismiss();
                break;

        }
    }

    /**
     * Replaces the callback given to the constructor and returns this, so it can be chained.
     */
    public Dialog_ModellingLive_Pull_People setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The parameter hides the field of the same name. The callbacks compare this captured page
     * with the field's current value.
     */
    private void network_selectOnlookerUserList(int lookPageNum) {
        Network_SelectOnlookerRoleList mNetwork_SelectOnlookerRoleList = new Network_SelectOnlookerRoleList();
        if (null != this.createModellingLiveRoom) {
            // When a room is given, its getLiveRoom() result is read without a null check.
            mNetwork_SelectOnlookerRoleList.setAvatarLiveRoomId(this.createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        mNetwork_SelectOnlookerRoleList.setPageNum(lookPageNum);
        // Asks for 10 rows per page.
        mNetwork_SelectOnlookerRoleList.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(mCtx, mNetwork_SelectOnlookerRoleList, Entity_Modelling_Live_Watch.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String url) {
                // The response data is turned back into JSON and parsed again as a typed list of
                // Entity_Modelling_Live_Watch.
                List<Entity_Modelling_Live_Watch> newFonsInfoEntities = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Modelling_Live_Watch.class);
                if (fonsInfoEntities == null) {
                    fonsInfoEntities = new ArrayList<>();
                } else if (lookPageNum <= 1 && fonsInfoEntities.size() > 0) {
                    fonsInfoEntities.clear();
                }

                if (null != newFonsInfoEntities && newFonsInfoEntities.size() > 0) {
                    fonsInfoEntities.addAll(newFonsInfoEntities);
                }
                // The adapter gets the same list object on every response.
                adapterLiveOnlookerList.setDatas(fonsInfoEntities);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object obj, String url) {
                // Lowers the counter only if it still equals the failed page, so a refresh that
                // set it to 1 in the meantime is not undone. For example, if load-more for page 3
                // fails, the counter goes back to 2 and the next load-more asks for page 3 again.
                if (lookPageNum > 1 && Dialog_ModellingLive_Pull_People.this.lookPageNum == lookPageNum) Dialog_ModellingLive_Pull_People.this.lookPageNum = lookPageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (lookPageNum > 1 && Dialog_ModellingLive_Pull_People.this.lookPageNum == lookPageNum) Dialog_ModellingLive_Pull_People.this.lookPageNum = lookPageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * Ends both the refresh and the load-more indicators, whichever of them started the request.
     */
    private void clearLoadingStatus() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

}
