/*
 * Lists hot models in pages of 10 in a vertical RecyclerView, where pull-to-refresh reloads page 1
 * and load-more asks for the next page. List replies reach viewDataSuccess: a reply while pageNum
 * is 1 or less replaces the accumulated rows, a later page appends, and the whole list goes to the
 * adapter. The refresh listener, load-more listener and both presenter callbacks share pageNum and
 * isRefreshing, and a failed load-more steps pageNum back so the next attempt repeats the same
 * page. A row tap opens the details screen with that model's id, and the search bar opens the
 * search screen.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel;
import com.calnonor.app.apptwo.entitys.Entity_Find_IModel_Empower;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Find_Hot_IModel_More;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  推荐页面：  最热模型更多
 */
public class Act_Find_Hot_IModel_More extends AppCompatActivity implements IView {
    private RecyclerView home_room_recycleView;
    private Adapter_Find_Hot_IModel_More mAdapter_IModel_More;
    /**
     * pageNum names the page last requested, or the last loaded page after a failed load-more.
     * viewDataSuccess reads it to decide whether to clear.
     */
    private int pageNum = 1; //当前页为初始页
    /**
     * Set when a refresh starts and cleared by the next list reply or failure; while set,
     * load-more returns at once so a page number cannot race the reload of page 1.
     */
    private boolean isRefreshing = false;
    /**
     * Rows gathered across all loaded pages, created on the first reply or redraw.
     */
    private List<Entity_Find_IModel.DataBean> videoInfoEntities = null;
    private SmartRefreshLayout swipeRefreshLayout;
    private IPresenterImpl iPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_imodel_more);
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initData();
        initJoinData();
    }

    private void initView() {
        iPresenter = new IPresenterImpl(this);
        home_room_recycleView = (RecyclerView) findViewById(R.id.home_room_recycleView);
        swipeRefreshLayout =  findViewById(R.id.refreshLayout);
        findViewById(R.id.textInputLayoutName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Find_Hot_IModel_More.this, Act_Find_Hot_Search_IModel.class);
                startActivity(intent);
            }
        });
        //设置列表布局信息
        LinearLayoutManager gm = new LinearLayoutManager(this);
        gm.setOrientation(RecyclerView.VERTICAL);
        home_room_recycleView.setLayoutManager(gm);
        // Keeps up to 50 off-screen item views attached and caps the recycled pool for view type 0
        // at 10.
        home_room_recycleView.setItemViewCacheSize(50);
        if (home_room_recycleView.getRecycledViewPool() != null) {
            home_room_recycleView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }
        mAdapter_IModel_More = new Adapter_Find_Hot_IModel_More(this);
        home_room_recycleView.setAdapter(mAdapter_IModel_More);
        mAdapter_IModel_More.setContext(this);
    }

    private void initData() {
        VCApplication.getInstance().isHasLogin();
        // The details intent carries only personModelId, so the details screen reads flagIModel as
        // 0 and shows its normal bottom view.
        mAdapter_IModel_More.setFindHotIModelsListener(new Adapter_Find_Hot_IModel_More.FindHotIModelsListener() {
            @Override
            public void onHotIModelClick(long personModelId) {
                Intent intent = new Intent(Act_Find_Hot_IModel_More.this , Act_Find_Hot_IModel_Details.class);
                intent.putExtra("personModelId" , personModelId);
                startActivity(intent);
            }
        });
    }
    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        //绑定刷新事件
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the reply clear the old rows before adding the new
                // ones.
                pageNum = 1;
                isRefreshing = true;
                requestTheatreListData(pageNum);
                // The header closes after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // While a refresh is pending, load-more closes right away and leaves pageNum
                // unchanged.
                if (isRefreshing) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Incremented before the request, e.g. 1 becomes 2; if that request fails,
                // viewDataFailure steps it back to 1.
                pageNum++;
                requestTheatreListData(pageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        // First load, with pageNum still 1.
        requestTheatreListData(pageNum);
    }
    /**
     *  查询模型库
     */
    private void requestTheatreListData(int pageNums) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum" ,pageNums);// 页码
        map.put("pageSize",10);// 页大小
        iPresenter.postPresenterData(Act_Find_Hot_IModel_More.this, "/open/v1.1.0/person/hotList", new JSONObject(map), Entity_Find_IModel.class);
    }

    /**
     * 重绘内容
     */
    private void redrawFragment() {
        // An empty list is pushed too, so the adapter drops its previous rows.
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        mAdapter_IModel_More.setData(videoInfoEntities);
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Find_IModel) {
            Entity_Find_IModel letterEntity = (Entity_Find_IModel) data;
            // Any list reply ends the refresh state, so load-more works again.
            isRefreshing = false;
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else {
                // Clears only when pageNum is 1 or less, i.e. the first load or a refresh; e.g.
                // after pages 1 to 3 (30 rows), a refresh reply drops all 30 and adds the 10 new
                // rows.
                if (pageNum <= 1 && videoInfoEntities.size() > 0) {
                    videoInfoEntities.clear();
                }
            }
            // A null or empty page appends nothing, but the adapter is still given the list.
            if (letterEntity.getData() != null && letterEntity.getData().size() > 0) {
                videoInfoEntities.addAll(letterEntity.getData());
            }
            redrawFragment();
        }else if (data instanceof Entity_Find_IModel_Empower) {
            Entity_Find_IModel_Empower modelEmpower = (Entity_Find_IModel_Empower) data;
            // Re-requests the page that pageNum currently names.
            requestTheatreListData(pageNum);
        }
    }

    @Override
    public void viewDataFailure(String data) {
        // A failed refresh only clears the flag and keeps page 1; a failed load-more goes back one
        // page; a failed first load at page 1 changes nothing.
        if (isRefreshing) {
            isRefreshing = false;
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
    }
}
