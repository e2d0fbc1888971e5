/*
 * Shows a two-column grid of hot videos loaded ten per page, with pull-to-refresh, load-more and a
 * search entry that opens Act_Find_Hot_Search_Work. Every trigger calls requestHomepageWorksData
 * with the shared page counter. The presenter answers through viewDataSuccess, which converts the
 * payload into Entity_Video items, merges them into videoInfoEntities without duplicate ids and
 * pushes the list to the adapter via redrawHomepage. On failure it calls viewDataFailure, which
 * rolls the counter back. onCreate runs initView before initData and initJoinData because both use
 * the adapter and refresh layout that initView creates.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_HomePage_HotWorks;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Find_Hot_Work_More extends AppCompatActivity implements IView{

    //属性
    //界面级属性
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    //控件属性
    private RecyclerView rv_homePageFrag_videoList = null;
    private Adapter_HomePage_HotWorks adapterHomepageWorks = null;
    //数据属性
    private List<Entity_Video> videoInfoEntities = null;
    private final RelativeLayout rl_homePageFrag_titleLayout = null;
    /**
     * 1-based page of the most recent request, shared by refresh, load-more, onResume and the
     * failure rollback.
     */
    private int cur_HomePage_PageNum = 1;

    //监听器属性
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object itemObj) {
            Entity_Video selectedVideo = (Entity_Video) itemObj;
            if (selectedVideo != null && selectedVideo.getVideoId() > 0){
                //携带Video信息的Intent数据对象构建
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setVideoID(selectedVideo.getVideoId());
                carryData.setToTargetAct("toMyAccount");
                //跳转到Video操作详情页
                IntentData.startNewActivity(Act_Find_Hot_Work_More.this, Act_Video_DetailAndSocial.class, carryData);
            }
        }

        @Override
        public void onDoubleClick(Object itemObj) {

        }

        @Override
        public void onLongClick(Object itemObj) {

        }
    };


    //重写方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_work_more);
        this.initView();
        this.initData();
        this.initJoinData();
        findViewById(R.id.goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        iPresenter = new IPresenterImpl(this);
        // Two columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setOrientation(RecyclerView.VERTICAL);
        swipeRefreshLayout =  findViewById(R.id.refreshLayout);
        //热门视频列表
        rv_homePageFrag_videoList = findViewById(R.id.home_room_recycleView);
        rv_homePageFrag_videoList.setLayoutManager(manager);
        rv_homePageFrag_videoList.setItemViewCacheSize(50);

        adapterHomepageWorks = new Adapter_HomePage_HotWorks(this);
        rv_homePageFrag_videoList.setAdapter(adapterHomepageWorks);

        // Startup requests page 1 here, again in initJoinData, and once more in onResume while the
        // list is empty. These do not stack: a page-1 response clears the list before adding, and
        // videos already in the list are skipped when appending.
        requestHomepageWorksData(1);

        findViewById(R.id.textInputLayoutName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act_Find_Hot_Work_More.this, Act_Find_Hot_Search_Work.class);
                startActivity(intent);
            }
        });
    }


    private void initData() {
        adapterHomepageWorks.setSelectedListener(homepageSelectedListener);

    }

    /**
     * 重新返回当前界面时的生命周期具体操作
     */
    @Override
    public void onResume() {
        super.onResume();
        //重加载当前界面的数据信息
        if (videoInfoEntities == null || videoInfoEntities.size() <= 0) {
            cur_HomePage_PageNum = 1;
            requestHomepageWorksData(cur_HomePage_PageNum);
        }
    }
    //Join型:数据初始化
    private void initJoinData() {

        cur_HomePage_PageNum = 1;       //[Pull to Load More]-初始化时默认设置为第一页
        //设置下拉刷新组件
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        //初始化允许下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重置页码
                cur_HomePage_PageNum = 1;
                requestHomepageWorksData(cur_HomePage_PageNum);
                // The indicator closes after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //页码加一
                cur_HomePage_PageNum = cur_HomePage_PageNum + 1;
                requestHomepageWorksData(cur_HomePage_PageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        //首次加载数据
        requestHomepageWorksData(cur_HomePage_PageNum);
    }

    /**
     * 绘制热门视频列表的相关信息
     */
    private void redrawHomepage() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        // An empty list is pushed too, so the adapter drops its previous rows. This screen has no
        // empty-state view.
        adapterHomepageWorks.setData(videoInfoEntities);
    }

    /**
     * 请求服务端数据
     */
    private void requestHomepageWorksData(final int goalPageNum) {
        //构建参数Json对象
        Map<String, Object> iPresenterData = new HashMap<>();
        // Only paging is sent, with the page size fixed at 10. postPresenterData replies through
        // viewDataSuccess with a Response_JsonModel or through viewDataFailure.
        iPresenterData.put("pageNum", goalPageNum);
        iPresenterData.put("pageSize", 10);

        //调用P层请求数据
        iPresenter.postPresenterData(this, "/open/v1.0.0/video/hotList", new JSONObject(iPresenterData), Response_JsonModel.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Response_JsonModel) {
            Response_JsonModel dataResponse = (Response_JsonModel) data;
            if (dataResponse != null && dataResponse.getData() != null) {
                // getData() is serialized back to JSON text and parsed as an array, turning the
                // untyped payload into Entity_Video objects.
                List<Entity_Video> itemList = JSON.parseArray(JSON.toJSONString(dataResponse.getData()), Entity_Video.class);
                // Page 1 clears the list even when it has no items, so a refresh that returns
                // nothing drops the old rows.
                if (cur_HomePage_PageNum <= 1 && videoInfoEntities != null) {
                    //当前操作为首次加载数据 或 下拉刷新操作 <需要对缓存数据进行清空和重加载>
                    videoInfoEntities.clear();
                }
                // While the list is still null, the clear above is skipped, and the list is
                // created only once a page brings items.
                if (itemList != null && itemList.size() > 0) {
                    if (videoInfoEntities == null) {
                        videoInfoEntities = new ArrayList<>();
                    }
                    if (itemList != null && itemList.size() > 0) {
                        for (Entity_Video item : itemList) {
                            // Example: with ids 5 and 7 already listed, a page holding 7 and 9
                            // appends only 9.
                            if (!containsVideo(item)) {
                                videoInfoEntities.add(item);
                            }
                        }
                    }
                }
            }

            redrawHomepage();
        }
    }

    /**
     * Linear scan by videoId over the current list. Null items and ids of 0 or less never count as
     * present, so they are always appended.
     */
    private boolean containsVideo(Entity_Video item) {
        if (item == null || item.getVideoId() <= 0) {
            return false;
        }
        for (Entity_Video video : videoInfoEntities) {
            if (video != null && video.getVideoId() == item.getVideoId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void viewDataFailure(String data) {
        // Lowers the counter so the next load-more retries the failed page, while page 1 stays at
        // 1. For example, if page 4 fails the counter returns to 3, and the next load-more
        // requests 4 again.
        if (cur_HomePage_PageNum > 1) {
            cur_HomePage_PageNum--;
        }
    }
}
