/*
 * Shows a paged, two-column grid of scenes fetched from the env list endpoint and returns the
 * tapped scene to the calling screen. onCreate builds the views, wires the pick, back, refresh and
 * load-more listeners, and requests page 1. The presenter reports back through viewDataSuccess or
 * viewDataFailure, which merge results into one shared list and hand it to the adapter. The
 * pageNum field, changed by the listeners before each request, decides whether a response replaces
 * the list or is appended to it.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Menu_Add_Scene;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Menu_Add_Scene;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Menu_Add_Acene extends AppCompatActivity implements IView {

    /**
     * Created in initView before any request, because every request goes through it, and detached
     * in onDestroy.
     */
    private IPresenterImpl iPresenter;
    private RecyclerView add_scene_rView;
    /**
     * Accumulates all pages shown so far and is created lazily on the first response.
     */
    private List<Entity_Menu_Add_Scene.DataBean> videoInfoEntities = null;
    private Adapter_Menu_Add_Scene mAdapter_add_scene;
    private SmartRefreshLayout swipeRefreshLayout;
    private int pageNum = 1;
    private long envId_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_menu_add_acene);
        initView();
        initData();
        initJoinData();
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default is 0 when the caller passes no extra; the value is forwarded to the adapter
        // on every redraw.
        envId_key = getIntent().getLongExtra("envId_Key", 0);
    }

    private void initView() {
        iPresenter = new IPresenterImpl(this);
        add_scene_rView = findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        add_scene_rView.setLayoutManager(manager);
        mAdapter_add_scene = new Adapter_Menu_Add_Scene(this);
        add_scene_rView.setAdapter(mAdapter_add_scene);
        // initJoinData requests page 1 again. While pageNum is 1, each response clears the list
        // before adding, so repeated page-1 responses replace the list rather than duplicating it.
        requestTheatreListData(1);
    }

    private void initData() {
        VCApplication.getInstance().isHasLogin();
        mAdapter_add_scene.setMenuAddSceneListener(new Adapter_Menu_Add_Scene.MenuAddSceneListener() {
            @Override
            public void onAddSceneClick(long envModelId, String envName) {
                Intent intent = new Intent();
                intent.putExtra("envId", envModelId);
                intent.putExtra("envName",envName);
                // The caller receives the picked id and name under result code 222; finishing
                // right away closes the picker after one choice.
                setResult(222, intent);
                finish();
            }
        });
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);//设置主题颜色
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes viewDataSuccess clear the old items instead of appending to
                // them.
                pageNum = 1;
                requestTheatreListData(pageNum);
                // The argument is a delay in milliseconds; viewDataSuccess and viewDataFailure
                // also finish the refresh when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; rolled back only when the request fails, not
                // when the page is empty.
                pageNum++;
                requestTheatreListData(pageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        requestTheatreListData(pageNum);
    }

    private void requestTheatreListData(int go_pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", go_pageNum);
        // With a fixed size of 10, page 3 asks for items 21 to 30.
        map.put("pageSize", 10);
        iPresenter.postPresenterData(this, "/open/v1.1.0/env/list", new JSONObject(map), Entity_Menu_Add_Scene.class);
    }

    private void redrawFragment() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        // The adapter always receives the current list, so an empty result clears its previous
        // items.
        mAdapter_add_scene.setData(videoInfoEntities, envId_key);
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Menu_Add_Scene) {
            Entity_Menu_Add_Scene dataInfoEntityList = (Entity_Menu_Add_Scene) data;
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            }
            // A load-more response keeps earlier pages. Only a response at page 1 or below clears
            // them.
            if (pageNum <= 1 && videoInfoEntities.size() > 0) {
                videoInfoEntities.clear();
            }
            if (dataInfoEntityList.getData() != null && dataInfoEntityList.getData().size() > 0) {//存在数据
                videoInfoEntities.addAll(dataInfoEntityList.getData());
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
            } else {
                // An empty page adds nothing but still ends the load-more spinner.
                swipeRefreshLayout.finishLoadMore();//结束加载
            }
            redrawFragment();
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // For example, if pages 1 and 2 are loaded and load-more fails at page 3, pageNum returns
        // to 2, so the next load-more asks for page 3 again. A failure at page 1 leaves pageNum at
        // 1.
        if (pageNum > 1) {
            pageNum--;
        }
        swipeRefreshLayout.finishRefresh();
        swipeRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter from this view when the screen is destroyed.
        iPresenter.onDetach();
    }
}
