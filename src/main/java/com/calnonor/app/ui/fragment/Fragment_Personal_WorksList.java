/*
 * Shows one user's video works in a two-column grid inside a pull-to-refresh layout, and opens a
 * video's detail screen when an item is tapped. The user id travels in the fragment arguments and
 * is read back in initView. initData builds the adapter that initListener then wires to the tap
 * listener, so initData must run before initListener. The refresh and load-more handlers only move
 * the page counter and close their indicator. redrawWorksList switches between the grid and an
 * empty-state image depending on whether the held video list has items.
 */
package com.calnonor.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_Personal_WorksList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Personal_WorksList extends Base_Fragment {

    /**
     * Set in initView from the "userId" argument; stays 0 until then.
     */
    private long userID;
    private int curWorksType;                              //当前作品类型

    /**
     * Each instance of this fragment keeps its own page counter; it starts at 1 and is
     * reset to 1 on refresh.
     */
    private int videoPageNum = 1;                    //页码

    private SmartRefreshLayout swipeRefreshLayout;          //刷新控件器
    private RecyclerView rv_fragWorks_worksList;            //作品列表控件
    private AppCompatImageView img_fragWorks_empty;

    /**
     * May be null; redrawWorksList replaces null with an empty list before deciding what to show.
     */
    private List<Entity_Video> videoInfoEntities;           //视频实体
    private Adapter_Personal_WorksList adapterParticipationWorks;


    public Fragment_Personal_WorksList() {
        // Required empty public constructor: the system rebuilds the fragment with it
    }

    /**
     * The user's id is kept in the arguments, which a rebuilt fragment gets back, and initView
     * reads it from there.
     */
    public Fragment_Personal_WorksList(long userID){
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userID);
        setArguments(arguments);
    }


    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout's own root layout_* attributes are not
        // applied against the container.
        return inflater.inflate(R.layout.frag_personal_workslist, null);
    }

    @Override
    protected void initView(View rootView) {
        setFragmentCache(true);
        // Needs arguments: with the empty constructor and no setArguments call, getArguments() is
        // null and this throws; a bundle without "userId" yields 0.
        userID = getArguments().getLong("userId");
        swipeRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rv_fragWorks_worksList = (RecyclerView) rootView.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = (AppCompatImageView) rootView.findViewById(R.id.img_fragWorks_empty);
    }

    @Override
    protected void initData(View rootView) {
        // Two items per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(gridLayoutManager);
        // Created here and referenced in initListener, so that method depends on this one having
        // run first.
        adapterParticipationWorks = new Adapter_Personal_WorksList(getContext());
        rv_fragWorks_worksList.setAdapter(adapterParticipationWorks);

        initJoinData();
    }

    @Override
    protected void initListener(View rootView) {
        adapterParticipationWorks.setSelectedListener(homepageSelectedListener);
    }

    @Override
    protected void lazyLoad() {

    }

    private void initJoinData() {
        // Header and footer use the theme color as primary and white as accent.
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only resets this fragment's page to 1, then closes the header after
                // 2000 ms whatever the outcome.
                videoPageNum = 1;
                refreshLayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more advances this fragment's page by one, e.g. 1 to 2, then closes the
                // footer after 2000 ms.
                videoPageNum += 1;
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Null becomes an empty list, so no data shows the empty image and hides the grid; for
     * example, three videos hide the image, show the grid and pass all three to the adapter.
     */
    private void redrawWorksList() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }

        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            adapterParticipationWorks.setData(videoInfoEntities);
            LogManager.i("我的对戏作品" + videoInfoEntities.size());
        }
        else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * Shared tap handler given to the adapter; it reacts only to single taps.
     */
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener() {
        @Override
        public void onSelected(Object entity) {
            // The adapter must pass Entity_Video objects; any other type makes this cast throw
            // ClassCastException.
            Entity_Video entity_Video = (Entity_Video) entity;
            // A null entity or a video id of 0 or below is ignored, so no detail screen opens.
            if (entity_Video != null && entity_Video.getVideoId() > 0) {

                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                intentData.setVideoID(entity_Video.getVideoId());
                // Tells the detail activity which target to use; the string must match what that
                // activity expects.
                intentData.setToTargetAct("toMyAccount");

                // Starts the detail screen from this fragment's activity, carrying the video id
                // and target.
                IntentData.startNewActivity(getActivity(), Act_Video_DetailAndSocial.class,  intentData);
            }
        }

        @Override
        public void onDoubleClick(Object entity) {

        }

        @Override
        public void onLongClick(Object entity) {

        }
    };
}
