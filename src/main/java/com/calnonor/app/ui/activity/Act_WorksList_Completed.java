/*
 * Shows a list of a user's completed works, titled as directed or acted works depending on the
 * worksType carried in the intent. initView binds the adapter and its selection listener. initData
 * sets the title and registers the pull-to-refresh and load-more handlers, which rerun the title
 * setup and close their indicators after 2000 ms. Tapping a work with a positive id opens its
 * video detail screen. redrawVideoListPart switches between the list and an empty image depending
 * on completed_VideoList.
 */
package com.calnonor.app.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.adapter.Adapter_Personal_WorksList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.view.View_TitleBar;
import com.calnonor.app.utils.IntentData;

import java.util.List;

/**
 * 参演的作品 导演的作品 公用一个样式
 */
public class Act_WorksList_Completed extends Base_Activity {

    private View_TitleBar act_worksList_titleBar;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_actWorksList_worksList;
    private AppCompatImageView img_actWorksList_empty;

    /**
     * Null when the intent has no INTENT_MODEL extra; the title then keeps its layout default.
     */
    private BaseIntent_CarryData carryData;

    private Adapter_Personal_WorksList adapterPersonalWorksList;
    /**
     * Null until assigned, and redrawVideoListPart treats null and empty the same way.
     */
    private List<Entity_Video> completed_VideoList = null;
    /**
     * Reset to 1 on pull-to-refresh; load-more leaves it as it is.
     */
    private int videoPageNum = 1;// 默认从第一页开始请求数据

    @Override
    protected int getLayoutId() {
        return R.layout.act_workslist_completed;
    }

    @Override
    protected void getCurrentIntent() {
        carryData = getIntent().getParcelableExtra("INTENT_MODEL");
    }
    @Override
    protected void initView() {
        act_worksList_titleBar = (View_TitleBar) findViewById(R.id.act_worksList_titleBar);
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_actWorksList_worksList = (RecyclerView) findViewById(R.id.home_room_recycleView);
        img_actWorksList_empty = (AppCompatImageView) findViewById(R.id.img_actWorksList_empty);

        adapterPersonalWorksList = new Adapter_Personal_WorksList(getContext());
        rv_actWorksList_worksList.setAdapter(adapterPersonalWorksList);

        // The listener field is set by its initializer while the activity is constructed, so it is
        // already non-null when initView runs.
        adapterPersonalWorksList.setSelectedListener(this.worksSelectedListener);  //作品选中的回调
    }

    @Override
    protected void initData() {
        dealWithPageByWorksType();
        initJoinData();
    }
    private void dealWithPageByWorksType() {
        if (carryData != null) {
            int worksType = carryData.getWorksType();
            // Only 1 (directed) and 2 (acted) change the title; any other value leaves it as it
            // is.
            switch (worksType) {
                case 1:
                    act_worksList_titleBar.setTitleText("导演的作品");
                    break;
                case 2:
                    act_worksList_titleBar.setTitleText("参演的作品");
                    break;
            }
        }
    }

    /**
     * 对作品列表部分重绘
     */
    private void redrawVideoListPart() {
        // For example, a list of 3 videos shows the list and hands it to the adapter, while a null
        // or empty list hides the list and shows the empty image without touching the adapter.
        if (completed_VideoList != null && completed_VideoList.size() > 0) {
            rv_actWorksList_worksList.setVisibility(View.VISIBLE);
            img_actWorksList_empty.setVisibility(View.GONE);

            adapterPersonalWorksList.setData(completed_VideoList);
        } else {
            rv_actWorksList_worksList.setVisibility(View.GONE);
            img_actWorksList_empty.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        act_worksList_titleBar.setGoBackBtnListener(new View_TitleBar.TitleBar_GoBackListener() {
            @Override
            public void clickedClose() {
                finish();
            }
        });
    }

    /********************************    以下是 作品选中跳转 ********************************/
    private final OnSelectedListener worksSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object data) {
            // The cast throws ClassCastException if the adapter passes anything other than an
            // Entity_Video.
            Entity_Video entityVideo = (Entity_Video) data;
            if (entityVideo != null && entityVideo.getVideoId() > 0) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setVideoID(entityVideo.getVideoId());
                // Tells Act_Video_DetailAndSocial which target to use, along with the video id.
                carryData.setToTargetAct("toMyAccount");
                IntentData.startNewActivity(getContext(), Act_Video_DetailAndSocial.class, carryData);
            }
        }

        @Override
        public void onDoubleClick(Object data) {

        }

        @Override
        public void onLongClick(Object data) {

        }
    };

    /********************************    以下是请求页面数据 ********************************/
    private void initJoinData() {

        // Registered from initData through initJoinData, so these handlers exist only after
        // initData has run.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                videoPageNum = 1;
                dealWithPageByWorksType();
                // finishRefresh(2000) ends the refresh animation after a 2000 ms delay rather than
                // when data arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs the same title setup as refresh without resetting videoPageNum.
                dealWithPageByWorksType();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void stopRefreshing() {

    }
}
