/*
 * Shows the logged-in user's fans as a paged, searchable list from which contacts can be selected
 * for a legion invitation. initView creates the presenter and finds the views. initData attaches
 * the adapter and calls initJoinData, which wires pull-to-refresh and load-more and fetches the
 * first page. Every fetch goes through initFriendsLookList to the getFans endpoint, and the
 * presenter answers on viewDataSuccess or viewDataFailure. Those two callbacks keep the
 * accumulated rows and the page counter lookPageNum, which the listeners also change. Selected
 * contacts live in the adapter and are read or cleared through the public selection methods.
 */
package com.calnonor.app.ui.legion.invitation;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_User_Look;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:通讯录 --> 粉丝
 */
@SuppressLint("ValidFragment")
public class Fragment_Legion_Invitation_Friends_Fons extends Base_Fragment implements IView {
   /**
    * Page last requested, counted from 1. Load-more raises it before the request and a failed
    * request lowers it again, so a retry asks for the same page.
    */
   private int lookPageNum =1; //页码
   private AppCompatImageView img_fragWorks_empty;
   private RecyclerView rv_fragWorks_worksList;//粉丝列表
   private SmartRefreshLayout swipeRefreshLayout;//下拉刷新、上拉加载
   private IPresenterImpl iPresenter;
   private Entity_User userEntity;
   private String searchUserName = null;
   /**
    * Rows of every page loaded since the last page-1 request. It stays null until the first
    * successful response arrives.
    */
   private List<Entity_User_Look.DataBean> fonsInfoEntities = null;//粉丝展示的列表

   private Entity_Legion curLegion;

   private Adapter_Legion_Invitation_Friends_Fons mAdapter_user_fons;

   public  void Invitation_Friends_FonsId(Entity_Legion curLegion){
        this.curLegion = curLegion;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.fragment_friends_look, null);
        return view;
    }

    @Override
    protected void initView(View view) {
        //请求网络工具
        iPresenter = new IPresenterImpl(this);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);

       // The request body reads this user's id, so it must be set before initData triggers the
       // first fetch.
       userEntity = VCApplication.getInstance().getUserEntity();

    }

    @Override
    protected void initListener(View view) {
    }

    @Override
    protected void initData(View view) {
      /*数据配置*/
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(linearLayout);
        // The adapter must exist before the first response, because fons_redrawWorksList hands the
        // rows to it; the RecyclerView used here is found in initView, so initView must run first.
        mAdapter_user_fons = new Adapter_Legion_Invitation_Friends_Fons(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_user_fons);
        initJoinData();
    }

    private void initJoinData() {
        /*下拉及上拉刷新监听*/
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);//主题陈色&白色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() { //数据重新刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, which makes viewDataSuccess clear the old rows
                // instead of appending to them.
                lookPageNum = 1;
                initFriendsLookList(lookPageNum, searchUserName);
                // Closes the refresh indicator after a fixed 2000 ms, independent of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //上拉加载更多配置
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//分页加载数据
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before requesting: from page 2 the next call asks for page 3, and
                // viewDataFailure steps back to 2 if that call fails.
                lookPageNum++;
                initFriendsLookList(lookPageNum, searchUserName);
                refreshlayout.finishLoadMore(2000);
            }
        });

        // The first load uses page 1 and searchUserName, which is null unless a search has already
        // run, so every fan is listed.
        initFriendsLookList(lookPageNum, searchUserName);
    }


    @Override
    protected void lazyLoad() {

    }

    /*按条件搜索用户*/
    private void initFriendsLookList(int pageNum, String searchNickname){
        // Body for getFans: followUserId is the logged-in user and 10 rows come per page.
        // searchContent is sent only when StringUtil.isNotBlank accepts the name, so a null or
        // blank search lists all fans.
        Map<String, Object> params = new HashMap<>();
        params.put("followUserId", userEntity.getUserId());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        if(StringUtil.isNotBlank(searchNickname))
            params.put("searchContent", searchNickname);

        JSONObject jsonObject = new JSONObject(params);
        // The response is parsed into Entity_User_Look and delivered to viewDataSuccess or
        // viewDataFailure on this fragment.
        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/getFans", jsonObject, Entity_User_Look.class);
    }
    /*刷新粉丝列表的显示*/
    private void fons_redrawWorksList(){
        if(fonsInfoEntities == null)
            fonsInfoEntities = new ArrayList<>();
        // With zero rows the empty image replaces the list, and the adapter keeps whatever it last
        // received.
        if(fonsInfoEntities != null && fonsInfoEntities.size()>0){
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // Passes the whole accumulated list each time, not only the new page.
            mAdapter_user_fons.setData(fonsInfoEntities);
        }else{
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /*通过昵称搜索用户列表*/
    public void searchUserByNickname(String userNickname){
        // A new search resets paging to 1 so its results replace the current rows. The stored name
        // is reused by later refresh and load-more calls.
        searchUserName = userNickname;
        lookPageNum = 1;
        initFriendsLookList(lookPageNum, searchUserName);
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_User_Look) {
            Entity_User_Look mEntityLook = (Entity_User_Look)data;
            LogManager.i("我的粉丝："+mEntityLook.getMessage()+"/"+(mEntityLook.getData() == null ? 0 : mEntityLook.getData().size()));
            if(fonsInfoEntities == null)
                fonsInfoEntities = new ArrayList<>();
            else{
                // A page-1 response replaces the rows instead of appending. Example: after pages 1
                // to 3 hold 30 rows, a refresh returning 10 rows leaves 10.
                if(lookPageNum <= 1 && fonsInfoEntities.size() > 0)//搜索用户的一页缓存只要有value就需要清空
                    fonsInfoEntities.clear();
            }

            // An empty page is taken as the end and turns load-more off; a later non-empty page,
            // for example after a refresh, turns it back on.
            if(mEntityLook.getData() !=null && mEntityLook.getData().size() > 0){
                fonsInfoEntities.addAll(mEntityLook.getData());
                swipeRefreshLayout.setEnableLoadMore(true);
            }else{
                swipeRefreshLayout.setEnableLoadMore(false);
            }
            fons_redrawWorksList();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // Undoes the load-more increment so the same page is requested next; page 1 is never
        // lowered.
        if(lookPageNum > 1)
            lookPageNum--;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView created the presenter.
        if(iPresenter != null)
            iPresenter.onDetach();
    }

    /**
     * @return
     * 获取已选中的联系人的用户ID列表
     */
    public List<Long> getSelectedUserIdList(){
        // Returns null until initData has created the adapter, so callers must handle that case.
        if(mAdapter_user_fons!=null){
            return mAdapter_user_fons.getCheckedUserList();
        }else {
            return null;
        }
    }

    /**
     * @return
     * 获取已选中的联系人的用户ID列表
     */
    public List<String> getSelectedUserIdListSdk(){
        if(mAdapter_user_fons!=null){
            return mAdapter_user_fons.getCheckedUserListSdk();
        }else {
            return null;
        }
    }

    /**
     * 清空已选的联系人
     */
    public void clearSelectedUser(){
        // Does nothing before the adapter exists.
        if(mAdapter_user_fons!=null){
            mAdapter_user_fons.clearCheckedType();
        }
    }
}
