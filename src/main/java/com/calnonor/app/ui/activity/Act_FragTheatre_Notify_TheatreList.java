package com.calnonor.app.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreListByRoleTypeWithMsgCount_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_TheatreFragment_Item;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_FragTheatre_Notify_TheatreList extends Base_Activity {
    private View_TitleBar vtb_fragClubList_clubList_titleBar;
    private RecyclerView rv_fragClubList_clubList_List;
    private Adapter_TheatreFragment_Item adapterClubListListItem;  //荧幕列表
    private List<Entity_Theatre> clubEntities = null;
    private int pageNum = 0;

    private SmartRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.act_fragtheatrelist_theatrelist;
    }

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected void initView() {
        vtb_fragClubList_clubList_titleBar = (View_TitleBar) findViewById(R.id.vtb_fragTheatreList_theatreList_titleBar);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        rv_fragClubList_clubList_List = (RecyclerView) findViewById(R.id.home_room_recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragClubList_clubList_List.setLayoutManager(layoutManager);
        rv_fragClubList_clubList_List.setItemViewCacheSize(50);
        adapterClubListListItem = new Adapter_TheatreFragment_Item(getContext());
        rv_fragClubList_clubList_List.setAdapter(adapterClubListListItem);
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        requestTheatreListWithMsgCount();
    }

    @Override
    protected void initListener() {
        vtb_fragClubList_clubList_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });

        adapterClubListListItem.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pos, int type, Object obj) {
                Entity_Theatre data = (Entity_Theatre) obj;
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (data != null && VCApplication.getInstance().isHasLogin() && userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {  //登录
                    BaseIntent_CarryData intent_model = new BaseIntent_CarryData();
                    intent_model.setTempEntityTheatre(data);
                    intent_model.setEntityUser(userEntity);
                    IntentData.startNewActivityForResult(getContext(), Act_Group_DetailPage.class, intent_model, 2001);
                } else {  //去登录
                    BaseIntent_CarryData intent_model = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_model, 1010);
                }
                return false;
            }
        });
    }

    private void initJoinData() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestTheatreListWithMsgCount();
                refreshlayout.finishRefresh(2000);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestTheatreListWithMsgCount();
                refreshlayout.finishLoadMore(2000);
            }
        });

        requestTheatreListWithMsgCount();
    }

    private void requestTheatreListWithMsgCount() {
        pageNum = pageNum + 1;
        Network_TheatreListByRoleTypeWithMsgCount_Request request = new Network_TheatreListByRoleTypeWithMsgCount_Request();
        request.setPageNum(pageNum);
        request.setRoleType(30);
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {  //开始拉取电影列表
                    @Override
                    public void onSuccess(Response_JsonModel resultModel, Object response, String requestUrl) {
                        if (resultModel != null && resultModel.getData() != null) {
                            List<Entity_Theatre> tempList = JSON.parseArray(JSON.toJSONString(resultModel.getData()), Entity_Theatre.class);
                            if (tempList != null && tempList.size() > 0) {
                                if (clubEntities == null) {
                                    clubEntities = new ArrayList<>();
                                }
                                if (pageNum <= 1) {
                                    clubEntities.clear();
                                }

                                //去掉列表中没有消息的
                                for (int i = 0; i < tempList.size(); i++) {
                                    Entity_Theatre data = tempList.get(i);
                                    if (data == null || data.getOffLineMessageCount() <= 0) {
                                        tempList.remove(i);
                                        i--;
                                    }
                                }
                                clubEntities.addAll(tempList);
                            }
                        }
                        adapterClubListListItem.setData(true, clubEntities);
                    }

                    @Override
                    public void onFailure(Response_JsonModel resultModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }
}
