/*
 * Lists scripts page by page from a search endpoint, with pull-to-refresh and load-more, and opens
 * a script's detail screen when a row is tapped. Requests go through IPresenterImpl, and each
 * answer returns to viewDataSuccess. viewDataSuccess replaces or extends videoInfoEntities
 * according to the pageNum field, then redrawFragment hands the list to the adapter. The
 * createHome extra changes the title and makes the back button return to the theatre-creation
 * screen with the playId it was given. The add button opens script creation, or the login
 * interceptor when the user is not logged in.
 */
package com.calnonor.app.apptwo.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.actionloginarr.LoginInterceptor;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Write;
import com.calnonor.app.apptwo.ui.adapters.Adapter_Search_Write;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Theatre_CreateTheatre;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Find_Hot_Write_More extends AppCompatActivity implements IView {

    private RecyclerView home_room_recycleView;
    private IPresenterImpl iPresenter;
    private SmartRefreshLayout swipeRefreshLayout;
    /**
     * Defaults to 1; only the value 5 changes the title and back behavior.
     */
    private int createHome;
    private List<Entity_Search_Write.DataBean> videoInfoEntities;
    /**
     * Rows from the most recent answer only; videoInfoEntities holds everything shown.
     */
    private List<Entity_Search_Write.DataBean> writingData;
    private Adapter_Search_Write mAdapter_Write_More;
    private long playId_top;
    /**
     * Field that viewDataSuccess and viewDataFailure read to decide replace-or-append and
     * rollback.
     */
    private int pageNum = 1;
    /**
     * Read with a default of 0 and boxed into a Long, so it is never null after onCreate.
     */
    private Long playId_createTheatre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_find_hot_write_more);
        videoInfoEntities = null;
        //创作-剧本
        findViewById(R.id.add_insert).setOnClickListener((View mine) -> {
            SP_UserModel spUserModel = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
            if ((VCApplication.getInstance().isHasLogin() && spUserModel != null && StringUtil.isNotBlank(spUserModel.getAuthenticationId()))) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // A logged-in user with a non-blank authentication id opens script creation with
                // request code 2000.
                IntentData.startNewActivityForResult(Act_Find_Hot_Write_More.this, Act_Menu_Create_Script.class, carryData, 2000);
            } else {
                Bundle bundle = new Bundle();
                // The interceptor is given the script-creation class name as a string, together
                // with an empty bundle.
                LoginInterceptor.interceptor(Act_Find_Hot_Write_More.this, "com.calnonor.app.apptwo.ui.activitys.Act_Menu_Create_Script", bundle);
            }
        });

        createHome = getIntent().getIntExtra("createHome", 1);
        playId_createTheatre = getIntent().getLongExtra("playId_CreateTheatre", 0);
        TextView title = (TextView) findViewById(R.id.title_Name);
        if (createHome == 5) {
            title.setText("选择剧本");
        } else {
            title.setText("剧本");
        }
        //返回键
        findViewById(R.id.goBack).setOnClickListener((View view) -> {
            if (createHome == 5) {
                // In script-picking mode, back reopens theatre creation with the stored playId and
                // then closes this list.
                Intent intent = new Intent(Act_Find_Hot_Write_More.this, Act_Theatre_CreateTheatre.class);
                intent.putExtra("playId", playId_createTheatre);
                startActivity(intent);
                finish();
            } else {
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        home_room_recycleView.setLayoutManager(linearLayoutManager);
        home_room_recycleView.setItemViewCacheSize(50);
        mAdapter_Write_More = new Adapter_Search_Write(this);
        home_room_recycleView.setAdapter(mAdapter_Write_More);
        // Requests page 1 as soon as the adapter is attached; initJoinData later requests pageNum,
        // which is also 1 at startup.
        requestTheatreListData(1);
        findViewById(R.id.textInputLayoutName).setOnClickListener((View mine) -> {
            Intent intent = new Intent(Act_Find_Hot_Write_More.this, Act_Find_All_Search_View.class);
            startActivity(intent);
        });

    }

    private void initData() {
        // A tapped row opens its detail screen, and this list is closed.
        mAdapter_Write_More.setFindHotWriteListener(new Adapter_Search_Write.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(long playId) {
                Intent intent = new Intent(Act_Find_Hot_Write_More.this, Act_Find_Hot_Write_Details.class);
                intent.putExtra("playId", playId);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initJoinData() {
        swipeRefreshLayout.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets pageNum first, so viewDataSuccess clears the list instead of
                // appending.
                pageNum = 1;
                requestTheatreListData(pageNum);
                // Ends the refresh indicator after 2000 ms, whether or not the answer has arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each load-more response is appended to the list. pageNum is rolled back if
                // the request fails.
                pageNum++;
                requestTheatreListData(pageNum);
                refreshlayout.finishLoadMore(2000);
            }
        });
        requestTheatreListData(pageNum);
    }

    /**
     * The parameter shadows the field; only the request uses it, while viewDataSuccess reads the
     * field.
     */
    private void requestTheatreListData(int pageNum) {
        VCApplication.getInstance().getUserEntity();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Pages hold 10 rows; with each page appended, page 3 brings the list to at most 30.
        params.put("pageSize", 10);
        iPresenter.postPresenterData(this, "/open/v4/searchEs/searchPlayList", new JSONObject(params), Entity_Search_Write.class);
    }

    private void redrawFragment() {
        if (videoInfoEntities == null) {
            videoInfoEntities = new ArrayList<>();
        }
        // The adapter always receives the current list, so an empty result clears its previous
        // rows.
        mAdapter_Write_More.setDatas(videoInfoEntities);
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Search_Write) {
            Entity_Search_Write result = (Entity_Search_Write) data;
            writingData = result.getData();
            if (videoInfoEntities == null) {
                videoInfoEntities = new ArrayList<>();
            } else if (pageNum <= 1) {
                if (videoInfoEntities.size() > 0) {
                    videoInfoEntities.clear();
                }
            }
            // A null or empty page adds nothing; on page 1 this leaves the list empty.
            if (writingData != null && writingData.size() > 0) {
                videoInfoEntities.addAll(writingData);
            }
            redrawFragment();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iPresenter.onDetach();
    }

    @Override
    public void viewDataFailure(String data) {
        // Never lowers pageNum below 1, so a failed first page keeps pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

}
