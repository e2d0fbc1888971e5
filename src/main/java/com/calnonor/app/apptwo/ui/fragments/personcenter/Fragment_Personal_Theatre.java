/*
 * Shows, in a vertical pull-to-refresh list, the rooms of one user, fetched ten per page through
 * the presenter, whose answer comes back in viewDataSuccess. initView creates the presenter and
 * finds the views. initData then sets up the adapter, its tap handler and the refresh and
 * load-more listeners, and asks for page 1. The page counter videoPageNum is shared between the
 * listeners and viewDataSuccess: page 1 replaces the held rows, later pages append to them, and
 * redrawFragment switches between the list and an empty image. Tapping a room fetches its roles,
 * builds an Entity_Theatre from them, and opens the detail page for a user with an authentication
 * id, or the login screen otherwise.
 */
package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Theatre;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Theatre_ListShow;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindTheatreRoleListByTheatreId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心房间列表
 */
public class Fragment_Personal_Theatre extends Base_Fragment implements IView {

    private  AppCompatImageView img_fragWorks_empty;
    private  RecyclerView rv_fragWorks_worksList;

    private Adapter_Theatre_ListShow adapter_theatreList;
    /**
     * Last requested page, counted from 1. Refresh resets it to 1 and load-more raises it before
     * asking. viewDataSuccess reads it to choose between replacing and appending.
     */
    private int videoPageNum = 1;
    /**
     * Every row loaded so far, across pages. It stays null until the first response or redraw
     * creates it, and is then reused.
     */
    private List<Entity_Search_Theatre.DataBean> entityTheatres = null;
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Id of the user whose rooms are listed, sent as userId on every page request.
     */
    private  final long  userID;
    public Fragment_Personal_Theatre(long userId){
        this.userID = userId;
    }

    @Override
    protected View initCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without a parent, so the root view's layout_* attributes have no parent to
        // apply against.
        return layoutInflater.inflate(R.layout.frag_personal_workslist,null);
    }

    @Override
    protected void initView(View view) {
        // The presenter reports back to this fragment through viewDataSuccess and viewDataFailure,
        // and onDestroy detaches it.
        this.iPresenter = new IPresenterImpl(this);
        this.swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        this.rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        this.img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayoutManager);
        adapter_theatreList =  new Adapter_Theatre_ListShow(getActivity());
        rv_fragWorks_worksList.setAdapter( adapter_theatreList);
        adapter_theatreList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataModelId, Object data) {
                LogManager.i("个人中心房间列表点击事件");
                Entity_Theatre tempTheatre = new Entity_Theatre();
                // The cast holds because redrawFragment gives the adapter a list of
                // Entity_Search_Theatre.DataBean rows.
                Entity_Search_Theatre.DataBean dataBean = (Entity_Search_Theatre.DataBean) data;
                Network_FindTheatreRoleListByTheatreId_Request  request= new Network_FindTheatreRoleListByTheatreId_Request();
                request.setTheatreId(dataBean.getTheatreId());
                // The room's roles are fetched by GET before anything opens. The three trailing
                // boolean flags are passed to RequestManager as they stand.
                RequestManager.getInstance().requestListDataByGet(getActivity(), request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseSupport, Object empty, String loadanimation) {
                    // A null response or null data ends the tap here, and no screen opens.
                    if (responseSupport != null && responseSupport.getData() != null) {
                        // The untyped payload goes through a JSON string so fastjson can rebuild
                        // it as Entity_TheatreRole objects.
                        List  tempRoleList = JSON.parseArray(JSON.toJSONString(responseSupport.getData()), Entity_TheatreRole.class);
                        tempTheatre.setTheatreId(dataBean.getTheatreId());
                        tempTheatre.setTheatreName(dataBean.getTheatreName());
                        tempTheatre.setUserId(dataBean.getTheatreUserId());
                        tempTheatre.setTheatreStatus(dataBean.getTheatreStatus());
                        tempTheatre.setTheatreIsPublic(dataBean.getTheatreIsPublic());
                        tempTheatre.setRoles(tempRoleList);
                        tempTheatre.setIpName(dataBean.getTheatreIpName());
                        Entity_User tempUser =  VCApplication.getInstance().getUserEntity();
                        // The detail page opens only for a current user with a non-blank
                        // authentication id. A missing user or a blank id leads to the login
                        // screen instead.
                        if (tempTheatre!=null&&tempUser!=null&& StringUtil.isNotBlank(tempUser.getAuthenticationId())  ){
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setEntityUser(tempUser);
                            baseIntentCarryData.setTempEntityTheatre(tempTheatre);
                            // Started for a result with request code 2001, carrying both the user
                            // and the room built above.
                            IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, baseIntentCarryData, 2001);
                        }else{
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, new BaseIntent_CarryData());
                        }
                    }

                    }
                    // Failure and timeout do nothing, so a failed tap has no visible effect.
                    @Override
                    public void onFailure(Response_JsonModel responseSupport, Object empty, String loadanimation) {

                    }
                    @Override
                    public void onTimeOut() {

                    }
                },false,true,true);;
                // Returns false as soon as the request is sent, whatever its later outcome,
                // because the request finishes asynchronously.
                return false;
            }
        });
        initJoinData();
    }

    /**
     * 初始化加入戏数据
     */
    private void initJoinData(){
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes viewDataSuccess clear the old rows before adding the
                // new ones.
                videoPageNum = 1;
                initPlayList(videoPageNum);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so viewDataSuccess sees a page above 1
                // and appends.
                videoPageNum++;
                initPlayList(videoPageNum);
            }
        });
       // The first load uses the counter's starting value of 1.
       initPlayList(videoPageNum);
    }

    /**
     * 查询个人所有房间
     * @param pageNum
     */
    private void initPlayList(int pageNum){
        Map<String, Object> map = new HashMap<>();
        // Example: after two load-mores the request sends pageNum 3 and pageSize 10, so it asks
        // for rows 21 to 30. joinPlay 20 is sent as given.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("userId", userID);
        map.put("joinPlay", 20);
        JSONObject jsonObject = new JSONObject(map);
        // The response is parsed as Entity_Search_Theatre and handed to viewDataSuccess.
        iPresenter.postPresenterData(getActivity(),  "/open/v4/searchEs/searchTheatreList", jsonObject, Entity_Search_Theatre.class);
    }

    /**
     * 绘制UI视图
     */
    private void redrawFragment() {
        // The null guard lets the size check below run before any data has arrived.
        if (entityTheatres == null) {
            entityTheatres = new ArrayList<>();
        }
        if (entityTheatres != null && entityTheatres.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // The adapter gets the whole accumulated list each time, not only the newest page.
            adapter_theatreList.setDatas(entityTheatres);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void viewDataSuccess(Object data) {
        // Responses of any other type are ignored.
        if (data instanceof Entity_Search_Theatre) {
            Entity_Search_Theatre requireEntity = (Entity_Search_Theatre) data;
            if (entityTheatres == null) {
                entityTheatres = new ArrayList();
            } else if (videoPageNum <= 1 && entityTheatres.size() > 0) {
                entityTheatres.clear();
            }
            // Both branches stop both indicators. An empty page adds nothing, but the redraw below
            // still runs.
            if (requireEntity.getData() != null && requireEntity.getData().size() > 0) {
                entityTheatres.addAll(requireEntity.getData());
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            }
            // Redrawing even when nothing was added lets an empty first page show the empty image.
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failure only stops the indicators. The rows and the page counter are left as they are.
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        this.iPresenter.onDetach();
    }
}
