/*
 * Lists, with pull-to-refresh and load-more, the plays of one user, ten per page, requested with
 * playStatus 40, and opens a detail screen for a tapped play. The user id is kept in the fragment
 * arguments so a fragment the system rebuilds still has it. initView reads the id and creates the
 * presenter, initData sets up the adapter and asks for page 1, and the presenter answers in
 * viewDataSuccess or viewDataFailure. videoPageNum is shared by these steps: page 1 replaces
 * writeInfoEntities, later pages append to it, and a failed later page steps the counter back.
 */
package com.calnonor.app.apptwo.ui.fragments.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Writing;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_Hot_Write_Details;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_Write_More;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心写戏列表
 */
public class Fragment_Personal_Write extends Base_Fragment implements IView {

    private  AppCompatImageView img_fragWorks_empty;
    private  RecyclerView rv_fragWorks_worksList;
    private Adapter_Find_Hot_Write_More mAdapter_write_more;
    /**
     * Last requested page, counted from 1. viewDataSuccess reads it to decide whether to clear the
     * list, and viewDataFailure lowers it.
     */
    private int videoPageNum = 1;
    /**
     * Rows loaded so far across pages. It stays null until the first non-empty page or redraw.
     */
    private List<Entity_Find_Writing.DataEntity> writeInfoEntities = null;
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Filled from the arguments in initView and sent as userId on every page request.
     */
    private  long  userID;

    public Fragment_Personal_Write() {
        // Required empty public constructor: the system rebuilds the fragment with it
    }

    /**
     * userId fixes whose plays this fragment lists. It is kept in the arguments, which a rebuilt
     * fragment gets back, and initView reads it from there.
     */
    public Fragment_Personal_Write(long userId){
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userId);
        setArguments(arguments);
    }

    @Override
    protected View initCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.frag_personal_workslist,null);
    }

    @Override
    protected void initView(View view) {
        this.setFragmentCache(true);
        // Requires the fragment to have been made with the userId constructor or restored with its
        // arguments. The no-argument constructor alone sets none, and getArguments() then returns
        // null.
        this.userID = getArguments().getLong("userId");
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
        mAdapter_write_more = new Adapter_Find_Hot_Write_More(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_write_more);
        initJoinData();
    }

    /**
     * 初始化写戏列表数据
     */
    private void initJoinData(){
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                videoPageNum = 1;
                initWritingList(videoPageNum);
                // Stops the spinner after 2000 ms whatever the response, since viewDataSuccess
                // never finishes it.
                refreshLayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request, so the response counts as a later page
                // and is appended.
                videoPageNum++;
                initWritingList(videoPageNum);
                // Like refresh, the footer is stopped after a fixed 2000 ms rather than when data
                // arrives.
                refreshLayout.finishLoadMore(2000);
            }
        });
        initWritingList(videoPageNum);
    }

    /**
     * 获取写戏列表
     */
    private void initWritingList(int pageNum){
        VCApplication.getInstance().getUserEntity();
        Map<String, Object> map = new HashMap<>();
        // Example: the first load-more sends pageNum 2 and pageSize 10, asking for plays 11 to 20
        // of this user.
        map.put("userId", userID);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("playStatus", 40);
        JSONObject jsonObject = new JSONObject(map);
        // The response is parsed as Entity_Find_Writing and handed to viewDataSuccess.
        iPresenter.postPresenterData(getActivity(), "/open/v1.1.0/play/findPlayList", jsonObject, Entity_Find_Writing.class);

       // The tap listener is set with each page request, so it is in place once the first page has
       // been asked for.
       mAdapter_write_more.setFindHotWriteListener(new Adapter_Find_Hot_Write_More.FindHotWriteListener() {
           @Override
           public void onHotWriteClick(long playId) {
               Intent intent = new Intent(getActivity(), Act_Find_Hot_Write_Details.class);
               // The detail screen receives the play under the key "playId" as a long.
               intent.putExtra("playId",playId);
               startActivity(intent);
           }
       });
    }

    /**
     * 绘制UI视图
     */
    private void write_redrawWorksList() {
        if (writeInfoEntities == null) {
            writeInfoEntities = new ArrayList<>();
        }
        if (writeInfoEntities != null && writeInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            // The adapter gets the full accumulated list each time, not only the newest page.
            mAdapter_write_more.setData(writeInfoEntities, false);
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
        if (data instanceof Entity_Find_Writing) {
            Entity_Find_Writing requireEntity = (Entity_Find_Writing) data;
            // Page 1 replaces the list, even when it is empty. Later pages append, and an empty
            // later page leaves the list as it is.
            if (videoPageNum <= 1 && writeInfoEntities != null)
                writeInfoEntities.clear();
            if (requireEntity.getData() != null && requireEntity.getData().size() > 0) {
                // The list is created only on the first non-empty page. Until then the redraw's
                // own null guard supplies an empty list.
                if (writeInfoEntities == null)
                    writeInfoEntities = new ArrayList<>();
                writeInfoEntities.addAll(requireEntity.getData());
            }
            // Runs even when nothing was added, so a cleared or still-empty first page shows the
            // empty image.
            write_redrawWorksList();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // Stepping back makes the next load-more ask for the failed page again. For example, a
        // failed page 3 leaves the counter at 2 and the next load-more asks for 3. A failed page 1
        // stays at 1.
        if (videoPageNum > 1) {
            videoPageNum--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed fragment.
        this.iPresenter.onDetach();
    }
}
