/*
 * Runs a paged search over plays and shows the results in a vertical list, opening a details
 * screen when a result is tapped. A search can start from a preset term passed in the intent, the
 * send button, the keyboard search action, pull-to-refresh or load-more. Each of these calls
 * requestHomepageWorksData with the shared page counter and searchName, which also shows a loading
 * dialog. The presenter answers through viewDataSuccess, which merges the page into
 * videoInfoEntities and redraws, or through viewDataFailure, which rolls the page counter back.
 * onCreate must read findName before initView, because initView uses it to fill the box and issue
 * the first request.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.CursorEditText;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Write;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_Write;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Find_Hot_Search_Write extends AppCompatActivity implements IView {


    private RecyclerView rv_homePageFrag_videoList = null;
    /**
     * Accumulated results of every page loaded since the last page-1 response. It is created on
     * the first response.
     */
    private List<Entity_Search_Write.DataBean> videoInfoEntities = null;
    private Adapter_Search_Write mAdapter_search_write;
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    private RelativeLayout search_default;
    /**
     * 1-based page number of the last request. Load-more raises it before requesting, page-1
     * triggers reset it, and a failure lowers it again.
     */
    private int cur_HomePage_PageNum = 1;
    private CursorEditText input_text;
    private ImageView home_search_send;
    /**
     * Term used by refresh and load-more, so paging keeps following the last submitted search even
     * if the box text has changed since.
     */
    private String searchName;
    /**
     * Preset term from the "findName" intent extra, or null when the screen was opened without
     * one.
     */
    private String findName;

    private Dialog_UnityInitLoading unityInitLoading = null;      //页面加载时的Loading框的动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_search_write);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findName = getIntent().getStringExtra("findName");
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //销毁数据加载动画
        if (unityInitLoading != null) {
            if (unityInitLoading.isShowing()) {
                unityInitLoading.dismiss();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses without the isShowing check used elsewhere, so any dialog still up is closed
        // when the screen leaves the foreground.
        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    private void initView() {
        home_search_send = findViewById(R.id.home_search_send);
        input_text = findViewById(R.id.input_text);
        iPresenter = new IPresenterImpl(this);
        search_default = findViewById(R.id.search_default);
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_homePageFrag_videoList = findViewById(R.id.home_room_recycleView);
        rv_homePageFrag_videoList.setItemViewCacheSize(50);
        rv_homePageFrag_videoList.setLayoutManager(manager);
        mAdapter_search_write = new Adapter_Search_Write(this);
        rv_homePageFrag_videoList.setAdapter(mAdapter_search_write);
        // With a preset term the box shows it and page 1 is requested right away, and initJoinData
        // then skips its own first request.
        if (findName != null) {
            input_text.setText(findName);
            searchName = findName;
            requestHomepageWorksData(1,findName);
        }

        mAdapter_search_write.setFindHotWriteListener(new Adapter_Search_Write.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long id) {
                Intent intent = new Intent(Act_Find_Hot_Search_Write.this, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", id);
                startActivity(intent);
            }
        });
    }

    private void initData() {

        home_search_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a toast. No request is sent and the
                // page counter keeps its value.
                if (input_text.getText().toString().trim().length()==0){
                    Toast.makeText(Act_Find_Hot_Search_Write.this,"您没有输入任何东西", Toast.LENGTH_SHORT).show();
                }else {
                    // Moves the cursor to the end of the text, stores the untrimmed text as the
                    // new term, and restarts at page 1 so the next response replaces the list.
                    input_text.setSelection(input_text.getText().toString().length());
                    searchName = input_text.getText().toString();
                    cur_HomePage_PageNum = 1;
                    requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                }
            }
        });
        input_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) input_text.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    input_text.setSelection(input_text.getText().toString().length());
                    searchName = input_text.getText().toString();
                    cur_HomePage_PageNum = 1;
                    requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                    return true;
                }
                return false;
            }
        });
        initJoinData();
    }

    private void initJoinData() {
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur_HomePage_PageNum = 1;
                requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                // The refresh indicator closes after a fixed 2000 ms delay, independent of when
                // the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 has loaded, the counter becomes 3 and page 3 is requested.
                // viewDataSuccess appends it because the counter is above 1.
                cur_HomePage_PageNum = cur_HomePage_PageNum + 1;
                requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                refreshlayout.finishLoadMore(2000);
            }
        });
        // searchName holds the preset term or the last submitted text. Without a preset it stays null until
        // the user submits a search, so this first request sends a null findName.
        if (findName == null) {
            requestHomepageWorksData(cur_HomePage_PageNum,searchName);
        }
    }


    private void redrawHomepage() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        // A non-empty list goes to the adapter and the list is shown. An empty one shows the
        // search_default view and hides the refresh layout, leaving the adapter's previous rows
        // untouched.
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            mAdapter_search_write.setDatas(videoInfoEntities);
            search_default.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }else {
            search_default.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query from name, goalPageNum and a fixed page size of 10, then hands it to the
     * presenter, which replies through viewDataSuccess or viewDataFailure.
     */
    private void requestHomepageWorksData(int goalPageNum,String name) {
        //构建参数Json对象
        Map<String, Object> iPresenterData = new HashMap<>();
        iPresenterData.put("findName", name);
        iPresenterData.put("pageNum", goalPageNum);
        iPresenterData.put("pageSize", 10);
        //调用P层请求数据
        iPresenter.getPresenterData(this, "/open/v1.1.0/queryMorePlayEsList", new JSONObject(iPresenterData), Entity_Search_Write.class);

        //关闭上一次请求仍在显示的Loading框
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }
        // Each request opens a new loading dialog, and any one still showing is dismissed first so
        // only one is on screen. It is closed on success or failure and in onResume, onPause and onDestroy.
        unityInitLoading = new Dialog_UnityInitLoading(this, null);
        unityInitLoading.show();                        //显示页面加载的Loading框
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Search_Write) {
            Entity_Search_Write playEsInfo = (Entity_Search_Write) data;

            //销毁数据加载的Loading动画
            if (unityInitLoading != null) {
                if (unityInitLoading.isShowing()) {
                    unityInitLoading.dismiss();
                }
            }

            // The page counter at response time decides the merge. At 1 the old rows are replaced;
            // above 1 the new rows are appended with no duplicate check.
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else if (cur_HomePage_PageNum <= 1 && videoInfoEntities.size() > 0) {
                //当前操作为首次加载数据 或 下拉刷新操作 <需要对缓存数据进行清空和重加载>
                videoInfoEntities.clear();
            }
            // An empty or null page adds nothing. For page 1 this leaves the cleared list, so
            // redrawHomepage shows the empty view.
            if (playEsInfo.getData() != null && playEsInfo.getData().size() > 0) {
                videoInfoEntities.addAll(playEsInfo.getData());
            }


            redrawHomepage();
        }

    }

    @Override
    public void viewDataFailure(String data) {
        if (unityInitLoading != null && unityInitLoading.isShowing()) {
            unityInitLoading.dismiss();
        }
        // Lowers the counter so the next load-more asks for the failed page again. For example, if
        // page 3 fails the counter goes back to 2, and the next load-more requests 3. Page 1 stays
        // at 1.
        if (cur_HomePage_PageNum > 1) {
            cur_HomePage_PageNum = cur_HomePage_PageNum - 1;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
        //销毁数据加载的Loading动画
        if (unityInitLoading != null) {
            if (unityInitLoading.isShowing()) {
                unityInitLoading.dismiss();
            }
        }
    }
}
