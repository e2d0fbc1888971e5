/*
 * Lists either the theatre rooms joined by the user or the draft videos, chosen by the theatre
 * type in the launch intent: 1 for rooms and 2 for drafts, with 1 as the default. For type 1,
 * pages of rooms are loaded from the server into theatreList, with cur_PageNum driving
 * pull-to-refresh and load-more, and the list is bound to the shared adapter. For type 2, only an
 * empty video list is bound. Tapping a room opens its detail page behind a loading dialog, and
 * tapping a draft opens the video release page; both are started for a result with request code
 * 2001.
 */
package com.calnonor.app.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_JoinRecord_TheatreAndVideo;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 演绎记录和草稿箱
 */
public class Act_Personal_ShowRecord extends Base_Activity {

    //工具栏
    private View_TitleBar tb_joinRecord_titleBar;

    private SmartRefreshLayout swipeRefreshLayout;//下拉刷新，上拉加载
    //适配器1,显示加入的剧本列表，带分页加载
    private RecyclerView rv_actPerformRecord_worksList;
    private Adapter_JoinRecord_TheatreAndVideo adapterPerformRecord;

    /**
     * Bound to the adapter by refreshPerformPage; it is created empty on first bind, then filled
     * and cleared by getJoinTheatreList.
     */
    private List<Entity_Theatre> theatreList  = null;
    private List<Entity_Video> entityVideoList  = null;
    private BaseIntent_CarryData carryData  = null;
    /**
     * 1 selects joined rooms and 2 selects drafts; any other value sets no title and binds no
     * list, and taps then open nothing.
     */
    private int loadScriptType = 1;//加载剧本类型,默认为1
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page
     * arrives.
     */
    private int cur_PageNum = 1;//剧场列表当前页码

    /**
     * Kept so that onPause and onDestroy can close it once the opened page covers this one; each
     * room tap replaces it with a new dialog.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;

    @Override
    protected void onPause() {
        super.onPause();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    @Override
    protected void getCurrentIntent() {
        //获取意图信息
        carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            // Without the extra, the type stays 1.
            loadScriptType = carryData.getTheatreType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_showrecord;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initView() {
        //工具栏
        tb_joinRecord_titleBar = findViewById(R.id.tb_joinRecord_titleBar);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        rv_actPerformRecord_worksList = findViewById(R.id.home_room_recycleView);
        adapterPerformRecord = new Adapter_JoinRecord_TheatreAndVideo(getContext());
        rv_actPerformRecord_worksList.setAdapter(adapterPerformRecord);
        switch (loadScriptType) {
            case 1:
                tb_joinRecord_titleBar.setTitleText("我的Pia戏房间");
                break;
            case 2:
                tb_joinRecord_titleBar.setTitleText("草稿箱");
                break;
        }
    }

    @Override
    protected void initData() {
        // Binds an empty list for the chosen type before any data arrives, so the adapter never
        // gets null; only type 1 then fetches its first page.
        switch (loadScriptType) {
            case 1:
                refreshPerformPage();
                getJoinTheatreList();
                break;
            case 2:
                refreshPerformPage();
                break;
        }
        // Registers refresh and load-more for every type, but only type 1 does more than close the
        // indicator.
        initJoinData();
    }

    @Override
    protected void initListener() {
        tb_joinRecord_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });

        adapterPerformRecord.setSelectedListener(new OnItemSelectedListener() {
            /**
             * 根据加载类型打开剧场详情页或视频发布页
             */
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                // A null item is reported as not handled; every other tap returns true, even when
                // nothing opens, for example when no user is logged in.
                if (obj == null) {
                    return false;
                }
                switch (loadScriptType) {
                    case 1:
                        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                        Entity_Theatre entity_theatre = (Entity_Theatre)obj;
                        if (entity_theatre != null) {
                            if (entity_user != null) {
                                //传递剧场信息、标签和用户信息
                                unityInitLoading = new Dialog_UnityInitLoading(Act_Personal_ShowRecord.this.getContext(),null);
                                unityInitLoading.show();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setTempEntityTheatre(entity_theatre);
                                carryData.setCarryLabelObjects(entity_theatre.getPlayLabelList());
                                carryData.setEntityUser(entity_user);
                                IntentData.startNewActivityForResult(Act_Personal_ShowRecord.this.getContext(), Act_Group_DetailPage.class, carryData, 2001);
                            }
                        }
                        break;
                    case 2:
                        Entity_Video entity_video = (Entity_Video) obj;
                        if (entity_video != null) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setTempEntityVideo(entity_video);
                            IntentData.startNewActivityForResult(Act_Personal_ShowRecord.this.getContext(), Act_Video_Release.class, carryData, 2001);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void refreshPerformPage() {
        switch (loadScriptType) {
            case 1:
                if (theatreList == null) {
                    theatreList  = new ArrayList<>();
                }
                adapterPerformRecord.setTheatreData(theatreList);
                break;
            case 2:
                if (entityVideoList == null) {
                    entityVideoList = new ArrayList<>();
                }
                adapterPerformRecord.setVideoData(entityVideoList);
                break;
        }
    }

    private void initJoinData() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新列表
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the next non-empty result replace the list instead of
                // appending to it.
                cur_PageNum = 1;
                switch (loadScriptType) {
                    case 1:
                        getJoinTheatreList();
                        break;
                }
                // Closes the refresh indicator after 2000 ms, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //分页加载列表
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                switch (loadScriptType) {
                    case 1:
                        getJoinTheatreList();
                        break;
                }
                // As with refresh, the indicator closes after 2000 ms regardless of the request.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * 拉取我加入的剧场房间列表
     */
    private void getJoinTheatreList() {
        Network_ScriptTotalRecordForMe_Request request = new Network_ScriptTotalRecordForMe_Request();
        request.setPageNum(cur_PageNum);
        request.setRoleType(30);
        RequestManager.getInstance().requestListDataByGet(getContext(),
                request,
                Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {
                        // Converts the generic data into typed Entity_Theatre objects through a
                        // JSON string round-trip.
                        List<Entity_Theatre> theatre_list = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Theatre.class);
                        // An empty or missing page leaves both the list and the page number
                        // unchanged, so a refresh that returns nothing keeps the old rooms.
                        if (theatre_list != null && theatre_list.size() > 0) {
                            if (theatreList == null) {
                                theatreList = new ArrayList<>();
                            } else if (cur_PageNum <= 1) {
                                //每刷新时清理掉当前列表，加载时保留
                                theatreList.clear();
                            }
                            // For example, a refresh loads page 1, clears the list, adds the new
                            // rooms and moves to 2; load-more then fetches page 2, appends it and
                            // moves to 3.
                            cur_PageNum ++;
                            theatreList.addAll(theatre_list);
                        }
                        // Rebinds the list to the adapter after every success, including an empty
                        // one.
                        refreshPerformPage();
                    }

                    // Failure and timeout leave the list and the page number as they were.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }
}
