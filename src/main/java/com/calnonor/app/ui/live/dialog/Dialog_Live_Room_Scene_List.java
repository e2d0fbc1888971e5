/*
 * Shows a bottom-anchored dialog, full width and 70% of screen height, with a two-column grid of
 * scene models inside a pull-to-refresh and load-more layout. Pages of 20 are posted with the
 * model types "3D" and "2.5D"; a page-1 response replaces the list and later pages are appended,
 * with entries matching the constructor's id marked focused. The pageNum field holds the last
 * requested page: refresh resets it to 1, load more increments it, and a failed or timed-out later
 * page rolls it back. Tapping an item hands the entity and its id to the callback, if set, and
 * closes the dialog.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unityscript.Entity_EnvModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AbleScene_Request;
import com.calnonor.app.ui.base.Base_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间场景选择弹框
 */
public class Dialog_Live_Room_Scene_List extends Base_Dialog implements
        View.OnClickListener{

    private final Context mCtx;

    //data
    private List<Entity_EnvModel> envModelEntities = new ArrayList<>();
    /**
     * Page of the most recent request; starts at 1 and is shared by the refresh and load-more
     * listeners and the failure handlers.
     */
    private int pageNum = 1;
    /**
     * Id to preselect; a value of 0 or less skips the focus loop, so nothing is highlighted.
     */
    private final long envModelId;
    private Adapter_Dialog_LiveRoom_SceneList_Room adapterDialogLiveRoomSceneListRoom;
    private OnSelectCompletedCallback callback;

    //View
    private RecyclerView rv_posts_IPList;
    private AppCompatTextView dialog_tv_back_grey;
    private SmartRefreshLayout smart_posts_scene;

    /**
     * envModelId identifies the scene to show as selected when the list loads.
     */
    public Dialog_Live_Room_Scene_List(Context mCtx, long envModelId) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.envModelId = envModelId;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_scene, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        rv_posts_IPList = findViewById(R.id.rv_posts_IPList);
        dialog_tv_back_grey = findViewById(R.id.dialog_tv_back_grey);
        smart_posts_scene = findViewById(R.id.smart_posts_scene);
        // Sets the colours used by the refresh layout's header.
        smart_posts_scene.setPrimaryColorsId(R.color.color_470783, R.color.white);

        //配置列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_posts_IPList.setLayoutManager(gridLayoutManager);
        adapterDialogLiveRoomSceneListRoom = new Adapter_Dialog_LiveRoom_SceneList_Room(mCtx);
        rv_posts_IPList.setAdapter(adapterDialogLiveRoomSceneListRoom);
    }

    @Override
    protected void initData() {
        //配置刷新控件
        requestIPList();
    }

    @Override
    protected void initListener() {
        dialog_tv_back_grey.setOnClickListener(this);
        // Relies on initView having created the adapter before this listener is registered.
        adapterDialogLiveRoomSceneListRoom.setSelectedListener(new Adapter_Dialog_LiveRoom_SceneList_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object itemData, boolean selected) {
                // Items are Entity_EnvModel because only those lists are passed to setData; the
                // callback is null-checked since it may not be set.
                Entity_EnvModel enty = (Entity_EnvModel) itemData;
                if(callback != null){
                    callback.onCompleted(enty, enty.getEnvModelId());
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_tv_back_grey: {
                dismiss();
                break;
            }
        }
    }

    public Dialog_Live_Room_Scene_List setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * 配置刷新控件并请求场景列表
     */
    private void requestIPList() {
        //刷新控件
        smart_posts_scene.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, and that response clears the accumulated list.
            pageNum = 1;
            requestAvailableScene(pageNum);
        });
        smart_posts_scene.setOnLoadMoreListener(refreshLayout -> {
            // After page 2 has loaded, load more raises the field to 3 and requests page 3.
            pageNum++;
            requestAvailableScene(pageNum);
        });
        // The first load uses the field's current value, which is 1 for a newly built dialog.
        requestAvailableScene(pageNum);
    }


    /**
     * 请求可用场景列表
     *
     */
    private void requestAvailableScene(int pageNum) {
        // These type strings are sent as the modelTypes filter with every page request.
        List<String>  list = new ArrayList<>();
        list.add("3D");
        list.add("2.5D");

        Network_AbleScene_Request network_request = new Network_AbleScene_Request();
        network_request.setPageNum(pageNum);
        // Fixed page size; page n asks for items 20(n-1)+1 through 20n.
        network_request.setPageSize(20);
        network_request.setModelTypes(list);
        RequestManager.getInstance().requestListDataByPost(mCtx, network_request, Entity_EnvModel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataClass, String rawResponse) {
                        // Round-trips the untyped payload through JSON text to obtain typed
                        // Entity_EnvModel objects.
                        List<Entity_EnvModel> netWorkEnvModelEntity = JSON.parseArray(JSON.toJSONString(response.getData()),
                                Entity_EnvModel.class);
                        if(envModelEntities == null){
                            envModelEntities = new ArrayList<>();
                        }
                        // pageNum here is the parameter, the page this request asked for, not the
                        // field; so page 1 replaces the list while pages 2 and later append, e.g.
                        // 20 items from page 1 plus 20 from page 2 leave 40.
                        if(pageNum <= 1 && envModelEntities.size() > 0){
                            envModelEntities.clear();
                        }
                        if(netWorkEnvModelEntity != null){
                            envModelEntities.addAll(netWorkEnvModelEntity);
                        }
                        //设置选中状态
                        if(envModelId > 0){
                            for (int i = 0; i < envModelEntities.size(); i++) {
                                if(envModelEntities.get(i).getEnvModelId() == envModelId){
                                    envModelEntities.get(i).setOnFocus(true);
                                }
                            }
                        }
                        // The adapter always receives the whole accumulated list, not just the new
                        // page.
                        adapterDialogLiveRoomSceneListRoom.setData(envModelEntities);
                        // Ends both the refresh and load-more indicators, since either listener
                        // may have started the request.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel errorResponse, Object dataRequest, String rawRequest) {
                        // Rolls the field back only while it still equals the failed page, so a
                        // newer refresh or load more that changed it is kept; e.g. the field is 3,
                        // page 3 fails, the field becomes 2, and the next load more asks for page
                        // 3 again. A failure on page 1 leaves it at 1.
                        if (pageNum > 1 && Dialog_Live_Room_Scene_List.this.pageNum == pageNum) Dialog_Live_Room_Scene_List.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Same rollback for a timeout, so the timed-out page is requested again on
                        // the next load more.
                        if (pageNum > 1 && Dialog_Live_Room_Scene_List.this.pageNum == pageNum) Dialog_Live_Room_Scene_List.this.pageNum = pageNum - 1;
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }


    /**
     * 清除刷新和LoadMore状态
     */
    private void clearLoadingStatus() {
        // Guards against the refresh layout not having been found in the inflated layout.
        if(smart_posts_scene != null){
            smart_posts_scene.finishRefresh();
            smart_posts_scene.finishLoadMore();
        }
    }


    /**
     * Implemented by the caller and registered through setSelectedCallback; enty is an
     * Entity_EnvModel and id its envModelId.
     */
    public interface OnSelectCompletedCallback{
        /**
         * 选择结果回调
         *
         * @param enty 选中的实体
         * @param id 选中实体的ID
         */
        void onCompleted(Object enty, long id);
    }
}
