/*
 * Searches theatres by name one page at a time and shows the hits in a vertical list with
 * pull-to-refresh and load-more. A query comes from the "findName" intent extra, the send icon or
 * the keyboard search action. Each of these stores the text in searchName and calls
 * requestHomepageWorksData, whose reply arrives in viewDataSuccess. That callback merges the page
 * into videoInfoEntities, redraws the list, then asks for the role list of every stored theatre,
 * and each role reply redraws again. cur_HomePage_PageNum is shared by all these paths: searches
 * and refresh set it to 1, load-more raises it, and a failed request lowers it back.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.linear.CursorEditText;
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
import com.calnonor.app.ui.adapter.Adapter_TheatreFragment_Item;
import com.calnonor.app.ui.dialog.Dialog_UnityInitLoading;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so that the IPresenterImpl built in initView can deliver search replies to
 * viewDataSuccess and errors to viewDataFailure.
 */
public class Act_Find_Hot_Search_ToPlay extends AppCompatActivity implements IView{

    private ImageView home_search_send;
    private CursorEditText input_text;
    private RelativeLayout search_default;
    private IPresenterImpl iPresenter;

    private Adapter_TheatreFragment_Item mAdapter_search_play;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Query text used by search, refresh and load-more alike. It stays null until the extra is
     * read or a search is made.
     */
    private String searchName;

    /**
     * Value of the "findName" extra, read in onCreate before initView runs. Whether it is null
     * decides if initView or initJoinData sends the first request.
     */
    private String findName;
    private RecyclerView rv_homePageFrag_videoList = null;//搜索结果列表

    /**
     * Holds every loaded page in order. It is created on the first successful reply or the first
     * redraw.
     */
    private List<Entity_Theatre> videoInfoEntities = null;//搜索结果列表数据
    private int cur_HomePage_PageNum = 1;//请求的当前页码

    /**
     * Created on each item click that opens the detail page, and dismissed in onPause and
     * onDestroy.
     */
    private Dialog_UnityInitLoading unityInitLoading = null;//加载对话框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_search_toplay);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findName = getIntent().getStringExtra("findName");

        // The order of these three calls matters: initView creates the presenter, adapter and
        // refresh layout that initData and initJoinData then attach listeners to.
        initView();

        initData();

        initJoinData();
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
    }

    /**
     * 获取View
     */
    private void initView() {


        home_search_send = (ImageView) findViewById(R.id.home_search_send);

        input_text = (CursorEditText) findViewById(R.id.input_text);

        iPresenter = new IPresenterImpl(this);

        search_default = (RelativeLayout) findViewById(R.id.search_default);

        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_homePageFrag_videoList = (RecyclerView) findViewById(R.id.home_room_recycleView);
        // Keeps up to 50 off-screen item views ready for reuse instead of rebinding them.
        rv_homePageFrag_videoList.setItemViewCacheSize(50);
        rv_homePageFrag_videoList.setLayoutManager(manager);
        mAdapter_search_play = new Adapter_TheatreFragment_Item(this);
        rv_homePageFrag_videoList.setAdapter(mAdapter_search_play);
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
                // Text that is empty after trimming only shows a toast. Otherwise the untrimmed
                // text is stored and sent.
                if (input_text.getText().toString().trim().length() == 0) {
                    Toast.makeText(Act_Find_Hot_Search_ToPlay.this, "您没有输入任何东西", Toast.LENGTH_SHORT).show();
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
                // Only the search action is consumed; any other action returns false so the
                // default handling still runs. Unlike the send icon, this path does not check for
                // empty text, so an empty query can be sent.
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


        VCApplication.getInstance().isHasLogin();


        //Item点击的回调设置
        mAdapter_search_play.setSelectedListener((action, index, obj) -> {
            Entity_Theatre entityTheatre = (Entity_Theatre) obj;

            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
            //已登录则进入群组详情页
            if (entityTheatre !=null && entityUser !=null && StringUtil.isNotBlank(entityUser.getAuthenticationId())) {
                // The loading dialog is shown before the detail page starts for result with
                // request code 2001. onPause dismisses it once this activity leaves the
                // foreground.
                unityInitLoading = new Dialog_UnityInitLoading(this, null);
                unityInitLoading.show();
                BaseIntent_CarryData intentData1 = new BaseIntent_CarryData();
                intentData1.setEntityUser(entityUser);
                intentData1.setTempEntityTheatre(entityTheatre);
                IntentData.startNewActivityForResult(this, Act_Group_DetailPage.class, intentData1, 2001);
            } else {//未登录，跳转到登录页面
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                IntentData.startNewActivity(this, Act_Union_Login.class, intentData);
            }
            return true;
        });

    }

    /**
     * 设置下拉刷新和加载更多，并请求数据
     */
    private void initJoinData() {
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur_HomePage_PageNum = 1;
                requestHomepageWorksData(cur_HomePage_PageNum,searchName);
                // Ends the refresh animation after a fixed 2000 ms delay, whether or not the reply
                // has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        //加载更多
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request is sent. It is reduced again when
                // the request fails, not when the reply is empty.
                cur_HomePage_PageNum++;
                requestHomepageWorksData(cur_HomePage_PageNum ,searchName);
                refreshlayout.finishLoadMore(2000);

            }
        });

        // searchName is set by the search button, the keyboard search action or the "findName" extra, whose
        // page 1 is asked above. Without the extra it is still null here, so findName is sent as null.
        if (findName == null) {
            requestHomepageWorksData(cur_HomePage_PageNum,searchName);
        }
    }


    /**
     * 根据返回的戏剧列表刷新页面
     */
    private void redrawHomepage() {
        //如果data数组列表等于空，那么创建它
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }

        // The list is shown only when it holds items; otherwise the empty layout replaces the
        // refresh layout. While that layout is GONE, pull-to-refresh and load-more cannot be
        // started, so only a new search from the box or the keyboard brings results back.
        if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
            //有数据时显示列表，隐藏空布局
            mAdapter_search_play.setData(false, videoInfoEntities);
            search_default.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            //无数据时显示空布局
            search_default.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 按名称分页搜索戏剧
     *
     * @param goalPageNum 页码
     */
    private void requestHomepageWorksData(int goalPageNum,String findName) {
        // The JSON body carries the name (which may be null), the 1-based page number and a fixed
        // page size of 10. The reply class passed is Response_JsonModel, which is the type
        // viewDataSuccess checks for.
        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("findName", findName);
        jsonParams.put("pageNum", goalPageNum);
        jsonParams.put("pageSize", 10);

        iPresenter.getPresenterData(this, "/open/v1.1.0/queryMoreTheatreEsList", new JSONObject(jsonParams), Response_JsonModel.class);

    }

    /**
     * 请求戏剧的角色列表，并刷新页面
     */
    private void requestTheatreRoleList(final long theatreId) {

        // Asks for the roles of one theatre by GET. With n stored theatres, viewDataSuccess sends
        // n of these requests, and each successful reply causes one more redraw.
        Network_FindTheatreRoleListByTheatreId_Request request = new Network_FindTheatreRoleListByTheatreId_Request();
        request.setTheatreId(theatreId);

        RequestManager.getInstance().requestListDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String responseModel) {
                        if (response_jsonModel != null && response_jsonModel.getData() != null) {
                            List<Entity_TheatreRole> theatreRoles = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_TheatreRole.class);
                            if (theatreRoles != null && theatreRoles.size() > 0) {
                                // Matching is by theatreId over the whole loaded list. A theatre
                                // that appears on two pages therefore gets the roles in both
                                // places.
                                for (int i = 0; i < videoInfoEntities.size(); i++) {
                                    Entity_Theatre obj = videoInfoEntities.get(i);
                                    if (theatreId == obj.getTheatreId()) {
                                        obj.setRoles(theatreRoles);
                                        videoInfoEntities.set(i, obj);
                                    }
                                }

                            }
                        }
                        redrawHomepage();
                    }

                    // A failure or timeout leaves that theatre without roles and causes no redraw.
                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String responseModel) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    //--------------------------------------网络回调----------------------------
    @Override
    public void viewDataSuccess(Object model) {
        // A reply of any other type changes nothing and is not redrawn.
        if (model instanceof Response_JsonModel) {
            Response_JsonModel response_jsonModel = (Response_JsonModel) model;
            LogManager.i("房间搜索" + response_jsonModel.getMessage());
            if (response_jsonModel != null && response_jsonModel.getData() != null) {
                // getData() is re-serialized to a JSON string and parsed as a list of
                // Entity_Theatre. A reply with no items empties the list for page 1 and leaves it
                // as it was for later pages; the page is still redrawn below.
                List<Entity_Theatre> entity_theatres = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Theatre.class);
                if (entity_theatres != null && entity_theatres.size() > 0) {
                    //第一页则将原有的数据清空
                    if (videoInfoEntities == null) {
                        videoInfoEntities = new ArrayList<>();
                    } else if (cur_HomePage_PageNum <= 1 && videoInfoEntities.size() > 0) {
                        videoInfoEntities.clear();
                    }

                    // Example: a 10-item page 2 that follows a 10-item page 1 is appended, giving
                    // 20 entries.
                    videoInfoEntities.addAll(entity_theatres);

                    if (videoInfoEntities != null && videoInfoEntities.size() > 0) {
                        //获取各房间角色
                        for (int j = 0; j < videoInfoEntities.size(); j++) {
                            final Entity_Theatre entityTheatre = videoInfoEntities.get(j);
                            requestTheatreRoleList(entityTheatre.getTheatreId());
                        }
                    }
                } else if (cur_HomePage_PageNum <= 1 && videoInfoEntities != null) {
                    videoInfoEntities.clear();
                }
            }
            redrawHomepage();
        }
    }

    @Override
    public void viewDataFailure(String error) {
        // Only a load-more page is undone. If the request for page 3 fails, the counter goes back
        // to 2 so the next load-more asks for page 3 again; a failed page 1 stays at 1. Nothing is
        // redrawn or shown to the user here.
        if (cur_HomePage_PageNum > 1) {
            cur_HomePage_PageNum--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unityInitLoading != null) {
            unityInitLoading.dismiss();
        }
        // Releases the presenter created in initView, after the dialog is closed.
        iPresenter.onDetach();
    }

}
