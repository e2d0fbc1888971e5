package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreOfflineMessageAllCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreOfflineMessageAllCount_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_FragTheatre_Notify_TheatreList;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Theatre_CreateTheatre;
import com.calnonor.app.ui.adapter.Adapter_TheatreFragment_Item;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_TheatreList extends Base_Fragment implements View.OnClickListener,  OnRefreshListener, OnLoadMoreListener {
    private static int pageNum = 1;

    private AppCompatImageView img_frag_clubList_msgRemind;
    private AppCompatTextView tv_frag_clubList_msgRemindNum;
    private SlideLoadLayout sll_CCL_slideLoadLayout;
    private RecyclerView rv_frag_clubList_List;
    private Adapter_TheatreFragment_Item theatreFragment_item;
    private AppCompatImageView img_frag_clubList_createClub;
    private List<Entity_Theatre> entityTheatres = null;

    public Fragment_TheatreList() {
    }

    @Override
    public void onResume() {
        super.onResume();
        requestTheatreListData(1);

        if (VCApplication.getInstance().isHasLogin())
            requestTheatreMsgData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        setFragmentCache(true);
        return inflater.inflate(R.layout.frag_theatrelist, null);
    }

    @Override
    protected void initView(View rootView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        setFragmentCache(true);

        img_frag_clubList_msgRemind = rootView.findViewById(R.id.img_frag_clubList_msgRemind);
        tv_frag_clubList_msgRemindNum = rootView.findViewById(R.id.tv_frag_clubList_msgRemindNum);
        sll_CCL_slideLoadLayout = rootView.findViewById(R.id.sll_CCL_slideLoadLayout);

        rv_frag_clubList_List = rootView.findViewById(R.id.rv_frag_clubList_List);
        rv_frag_clubList_List.setLayoutManager(linearLayoutManager);
        rv_frag_clubList_List.setItemViewCacheSize(50);
        theatreFragment_item = new Adapter_TheatreFragment_Item(getActivity());

        img_frag_clubList_createClub = rootView.findViewById(R.id.img_frag_clubList_createClub);
    }

    @Override
    protected void initData(View rootView) {
        rv_frag_clubList_List.setAdapter(theatreFragment_item);

        requestTheatreListData(1);

        if (VCApplication.getInstance().isHasLogin())
            requestTheatreMsgData();

    }

    @Override
    protected void initListener(View rootView) {
        img_frag_clubList_msgRemind.setOnClickListener(this);

        //进入Popular TheatreDetail Page
        theatreFragment_item.setSelectedListener((int type, int position, Object itemEntity)->{
            Entity_Theatre entityTheatre = (Entity_Theatre)itemEntity;
            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
            if(entityTheatre != null && entityUser != null && StringUtil.isNotBlank(entityUser.getAuthenticationId())){
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntityUser(entityUser);
                carryData.setTempEntityTheatre(entityTheatre);
                IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class,carryData,2001);
            }else{
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
            }
            return true;
        });

        img_frag_clubList_createClub.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_frag_clubList_createClub:
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Theatre_CreateTheatre.class, carryData,2000);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
            case R.id.img_frag_clubList_msgRemind:
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivity(getActivity(), Act_FragTheatre_Notify_TheatreList.class, carryData);
                } else{
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        requestTheatreListData(1);
        if (VCApplication.getInstance().isHasLogin())
            requestTheatreMsgData();
    }

    @Override
    public void onLoadMore() {
        requestTheatreListData(pageNum);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.mainTab("Fragment_TheatreList onActivityResult");
    }

    private void redrawFragment(){
        stopRefreshing(sll_CCL_slideLoadLayout);
        theatreFragment_item.setData(false, entityTheatres);
    }

    private void requestTheatreListData(final int goalPageNum){
        Network_TheatreList_Request theatreListRequest = new Network_TheatreList_Request();
        theatreListRequest.setPageNum(goalPageNum);
        theatreListRequest.setPageSize(10);

        RequestManager.getInstance().requestListDataByPost(getActivity(), theatreListRequest, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                pageNum = goalPageNum + 1;

                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Theatre> requestObjects = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);

                    if (requestObjects != null && requestObjects.size() > 0){
                        if (entityTheatres == null)
                            entityTheatres = new ArrayList<Entity_Theatre>();
                        else
                            if (goalPageNum <= 1 && entityTheatres.size() > 0)
                                entityTheatres.clear();

                        entityTheatres.addAll(requestObjects);

                        if (entityTheatres != null && entityTheatres.size() > 0) {
                            for (int i = 0; i < entityTheatres.size(); i++) {
                                requestTheatreRoleList(entityTheatres.get(i).getTheatreId());
                            }
                        }
                    }
                }
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                stopRefreshing(sll_CCL_slideLoadLayout);
            }

            @Override
            public void onTimeOut() {
                stopRefreshing(sll_CCL_slideLoadLayout);
            }
        }, (goalPageNum <= 1), true, true);
    }

    private void requestTheatreRoleList(final long theatreId){
        Network_FindTheatreRoleListByTheatreId_Request findRoleListRequest = new Network_FindTheatreRoleListByTheatreId_Request();
        findRoleListRequest.setTheatreId(theatreId);

        RequestManager.getInstance().requestListDataByGet(getActivity(), findRoleListRequest, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                if(responseJsonModel != null && responseJsonModel.getData() != null){
                    List<Entity_TheatreRole> roleList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_TheatreRole.class);
                    if(roleList != null && roleList.size() > 0){
                        for(int i=0; i < entityTheatres.size(); i++){
                            Entity_Theatre entityTheatre = entityTheatres.get(i);
                            if(theatreId == entityTheatre.getTheatreId()){
                                entityTheatre.setRoles(roleList);
                                entityTheatres.set(i, entityTheatre);
                            }
                        }
                    }
                }
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void requestTheatreMsgData() {
        Network_TheatreOfflineMessageAllCount_Request theatreMsgCountRequest = new Network_TheatreOfflineMessageAllCount_Request();

        RequestManager.getInstance().requestComDataByGet(getActivity(), theatreMsgCountRequest, Network_TheatreOfflineMessageAllCount_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {
                final Network_TheatreOfflineMessageAllCount_Response theatreMsgCountResponse = (Network_TheatreOfflineMessageAllCount_Response) responseSupport;

                if (theatreMsgCountResponse != null && theatreMsgCountResponse.getCount() > 0) {
                    tv_frag_clubList_msgRemindNum.setVisibility(View.VISIBLE);
                    tv_frag_clubList_msgRemindNum.setText("" + theatreMsgCountResponse.getCount());
                } else
                    tv_frag_clubList_msgRemindNum.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String requestKey) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    private void stopRefreshing(final SlideLoadLayout slsRefresh) {
        if (slsRefresh != null && slsRefresh.isRefreshing())
            slsRefresh.setRefreshing(false);

        if (slsRefresh != null && slsRefresh.isLoadingMore())
            slsRefresh.setLoadingMore(false);
    }

    @Override
    protected void lazyLoad() {

    }
}
