/*
 * Searches works by name one page at a time and shows the hits in a two-column grid with
 * pull-to-refresh and load-more. Tapping a hit with a positive video id opens its detail page. The
 * "findName" extra, the send icon, the keyboard search action, refresh and load-more all go
 * through requestHomepageWorksData, which posts the query and shows a loading dialog. The reply
 * reaches viewDataSuccess or viewDataFailure, and both dismiss that dialog and redraw.
 * cur_HomePage_PageNum is shared by these paths: searches and refresh set it to 1, load-more
 * raises it, and a failure lowers it back.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.CursorEditText;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Work;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_HotWorks;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.callback.OnSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so the presenter built in initView can return Entity_Search_Work replies to
 * viewDataSuccess and errors to viewDataFailure.
 */
public class Act_Find_Hot_Search_Work extends AppCompatActivity implements IView{

    private ImageView home_search_send;
    private CursorEditText input_text;
    private RelativeLayout search_default;
    private IPresenterImpl iPresenter;

    private Adapter_Search_HotWorks adapterHomepageWorks;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Query text reused by refresh and load-more. It stays null until the extra is read or a
     * search is made.
     */
    private String searchName;
    /**
     * Value of the "findName" extra. When it is non-null, initView sends the first request and
     * initJoinData skips its own.
     */
    private String findName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_search_work);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findName = getIntent().getStringExtra("findName");

        // initView must run first: it creates the presenter and adapter that initData's listeners
        // and initJoinData's first request depend on.
        initView();

        initData();
    }

    private final AppCompatImageView img_homePageFrag_bannerContain = null;

    private RecyclerView rv_homePageFrag_videoList = null;//搜索结果列表

    /**
     * Holds all loaded pages in order. It is created on the first reply or the first redraw.
     */
    private List<Entity_Search_Work.DataBean> videoInfoEntities = null;//搜索结果列表数据
    private int cur_HomePage_PageNum = 1;//请求的当前页码

    /**
     * Replaced on every request. It is dismissed in onResume, onPause, onDestroy and in both
     * network callbacks.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;//加载对话框


    @Override
    protected void onResume() {
        super.onResume();
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    /**
     * 获取View
     */
    private void initView() {
        iPresenter = new IPresenterImpl(this);
        home_search_send = (ImageView) findViewById(R.id.home_search_send);

        input_text = (CursorEditText) findViewById(R.id.input_text);

        search_default = (RelativeLayout) findViewById(R.id.search_default);

        //两列网格
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rv_homePageFrag_videoList = (RecyclerView) findViewById(R.id.home_room_recycleView);
        rv_homePageFrag_videoList.setLayoutManager(manager);
        rv_homePageFrag_videoList.setItemViewCacheSize(50);
        adapterHomepageWorks = new Adapter_Search_HotWorks(this);
        rv_homePageFrag_videoList.setAdapter(adapterHomepageWorks);
        // When the "findName" extra is present, the box is prefilled and page 1 is requested with
        // it. searchName is set to it too, so refresh and load-more send the same name.
        if (findName!=null){
            searchName = findName;
            input_text.setText(findName);
            requestHomepageWorksData(1,findName);
        }
    }

    private void initData() {

        home_search_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty after trimming only shows a toast; otherwise the untrimmed
                // text is sent.
                if (input_text.getText().toString().trim().length() == 0) {
                    Toast.makeText(Act_Find_Hot_Search_Work.this, "您没有输入任何东西", Toast.LENGTH_SHORT).show();
                } else {
                    input_text.setSelection(input_text.getText().toString().length());
                    searchName = input_text.getText().toString();
                    // A new search starts again from page 1.
                    cur_HomePage_PageNum = 1;
                    requestHomepageWorksData(cur_HomePage_PageNum, searchName);
                }

            }

        });

        //软键盘搜索按钮
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; any other action returns false. This path
                // does not check for empty text, so an empty query can be sent.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    InputMethodManager imm = (InputMethodManager) input_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    input_text.setSelection(input_text.getText().toString().length());
                    searchName = input_text.getText().toString();
                    cur_HomePage_PageNum = 1;
                    requestHomepageWorksData(cur_HomePage_PageNum, searchName);
                    return true;
                }

                return false;
            }

        });

        //初始化加载
        initJoinData();
        // homepageSelectedListener is a field initialiser, so it is already set when onCreate
        // reaches this line, even though it is declared lower in the class.
        adapterHomepageWorks.setSelectedListener(homepageSelectedListener);
    }

    /**
     * 设置下拉刷新和加载更多，并请求数据
     */
    private void initJoinData() {
        //下拉刷新
        cur_HomePage_PageNum = 1;
        // The counter was just reset to 1, so the first request below asks for page 1.
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur_HomePage_PageNum = 1;
                requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                // Ends the refresh animation after a fixed 2000 ms delay, independent of when the
                // reply arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request. It is reduced again when the request
                // fails, not on an empty reply.
                cur_HomePage_PageNum++;
                requestHomepageWorksData(cur_HomePage_PageNum, searchName);
                refreshlayout.finishLoadMore(2000);
            }
        });
        // With the "findName" extra, page 1 was asked above.
        if (findName == null) {
            requestHomepageWorksData(cur_HomePage_PageNum,searchName);
        }
    }

    /**
     * 根据返回的作品列表刷新页面
     */
    private void redrawHomepage() {
        //如果data数组列表等于空，那么创建它
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }

        // With no items, the empty layout replaces the refresh layout. While that layout is GONE,
        // pull-to-refresh and load-more cannot be started, so only a new search brings results
        // back.
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            //有数据时显示列表，隐藏空布局
            adapterHomepageWorks.setData(videoInfoEntities);
            search_default.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            //无数据时显示空布局
            search_default.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 按名称分页搜索作品，并显示加载对话框
     */
    private void requestHomepageWorksData(final int goalPageNum,String findName) {
        // Posts the name (which may be null), the 1-based page number and a fixed page size of 10.
        // The reply class is Entity_Search_Work, which is the type viewDataSuccess checks for.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("findName", findName);
        jsonParams.put("pageNum", goalPageNum);
        jsonParams.put("pageSize", 10);

        iPresenter.getPresenterData(this, "/open/v1.1.0/queryMoreVideoEsList", new JSONObject(jsonParams), Entity_Search_Work.class);

        // Each request closes the previous dialog, then creates and shows a new one in the field.
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }
        unityInitLoading = new Dialog_UnityInitLoading(Act_Find_Hot_Search_Work.this, null);
        unityInitLoading.show();

    }


    //--------------------------------------网络回调----------------------------


    @Override
    public void viewDataSuccess(Object model) {

        // A reply of any other type changes nothing here.
        if (model instanceof Entity_Search_Work) {
            Entity_Search_Work response_jsonModel = (Entity_Search_Work) model;
            // Dismissed when a reply arrives; viewDataFailure also dismisses it.
            if (unityInitLoading != null && unityInitLoading.isShowing()) {
                unityInitLoading.dismiss();
            }
            //第一页则将原有的数据清空
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else if (cur_HomePage_PageNum <= 1 && videoInfoEntities.size() > 0) {
                videoInfoEntities.clear();
            }

            // The list is cleared for page 1 before the reply is checked, so an empty page-1 reply
            // shows the empty layout. A 10-item page 2 that follows a 10-item page 1 gives 20
            // entries.
            if (response_jsonModel.getData() != null && response_jsonModel.getData().size() > 0) {
                videoInfoEntities.addAll(response_jsonModel.getData());
            }
            redrawHomepage();
        }
    }

    @Override
    public void viewDataFailure(String error) {
        LogManager.i("热门作品搜索Error" + error);
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }
        // Example: if the request for page 3 fails, the counter goes back to 2 so the next
        // load-more retries page 3; page 1 stays 1. The redraw that follows keeps the items
        // already loaded.
        if (cur_HomePage_PageNum > 1) {
            cur_HomePage_PageNum--;
        }
        Toast.makeText(Act_Find_Hot_Search_Work.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
        redrawHomepage();
    }


    //点击的 回调设置
    private final OnSelectedListener homepageSelectedListener = new OnSelectedListener(){
        @Override
        public void onSelected(Object obj) {
            // A null entry or a video id of 0 or less is ignored. Otherwise the detail page opens
            // with the video id and the target "toMyAccount".
            Entity_Search_Work.DataBean videoInfoEntity = (Entity_Search_Work.DataBean) obj;
            if (videoInfoEntity != null && videoInfoEntity.getVideoId() > 0) {
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                intentData.setVideoID(videoInfoEntity.getVideoId());
                intentData.setToTargetAct("toMyAccount");
                IntentData.startNewActivity(Act_Find_Hot_Search_Work.this, Act_Video_DetailAndSocial.class, intentData);
            }
        }

        @Override
        public void onDoubleClick(Object obj) {
        }

        @Override
        public void onLongClick(Object obj) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }

    }
}
