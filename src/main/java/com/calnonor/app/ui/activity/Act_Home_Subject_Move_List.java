/*
 * Lists subjects in a vertical RecyclerView inside a pull-to-refresh layout, and opens the details
 * screen of a subject when it is tapped. initData sets up the refresh listener and loads page 1,
 * and each pull resets the page to 1 and requests again. A successful reply is parsed into
 * subjectList, which is cleared when the page is 1 or less and appended to otherwise, and then
 * handed to the adapter. Every reply, whether success, failure or timeout, ends the refresh
 * indicator.
 */
package com.calnonor.app.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Subject_List_Request;
import com.calnonor.app.ui.adapter.Adapter_Home_Subject_All_List;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Home_Subject_Move_List extends Base_Activity {

    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView rec_subject_list;
    private Adapter_Home_Subject_All_List adapter_subject_all_list;
    /**
     * Null until the first successful reply; after that the same list is reused and refilled.
     */
    private List<Entity_Bind_Subject> subjectList;
    /**
     * Only ever set to 1 here, so each request loads the first page.
     */
    private int lookPageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_subject_move_list;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.img_subjectDetail_fixed_goBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout = findViewById(R.id.refreshLayout);
        rec_subject_list = findViewById(R.id.rec_subject_list);
        //RecylcerView 采用线性布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rec_subject_list.setLayoutManager(manager);

        adapter_subject_all_list = new Adapter_Home_Subject_All_List(Act_Home_Subject_Move_List.this);
        rec_subject_list.setAdapter(adapter_subject_all_list);

    }

    @Override
    protected void initData() {
        initJoinData();
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void initListener() {
        // Builds a subject carrying only the tapped item's id and sends it to the details screen;
        // the listener always returns false.
        adapter_subject_all_list.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int postType, Object object) {
                Entity_Bind_Subject subject_data = (Entity_Bind_Subject) object;
                if (subject_data != null) {
                    Entity_Subject entity_subject = new Entity_Subject();
                    entity_subject.setSubjectId(subject_data.getSubjectId());
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setEntity_subject(entity_subject);
                    IntentData.startNewActivity(Act_Home_Subject_Move_List.this, Act_Subject_Details.class, intent_carryData);
                }
                return false;
            }
        });
    }

    private void initJoinData() {
        // Sets the refresh header's colours and must run before the first request so the listener
        // is in place for later pulls.
        swipeRefreshLayout.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull resets the page so the success handler clears the old rows instead of
                // appending to them.
                lookPageNum = 1;
                requestSubjectList(lookPageNum);
            }
        });
        requestSubjectList(lookPageNum);
    }


    private void redrawSubject() {
        // An empty result is also passed to setData, so old rows are cleared; the
        // refresh indicator is still finished.
        if (subjectList != null) {
            adapter_subject_all_list.setData(subjectList);
        }
        clearLoadingStatus();
    }

    /**
     * 清除下拉、加载状态
     */
    private void clearLoadingStatus() {
        if (swipeRefreshLayout != null) {
            // Finishes both refresh and load-more so whichever indicator is running stops.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 话题列表请求
     */
    private void requestSubjectList(final int lookPageNum) {
        Network_Home_Subject_List_Request network_home_subject_list_request = new Network_Home_Subject_List_Request();
        network_home_subject_list_request.setPageNum(lookPageNum);
        // Asks for up to 100 items of type 20 per page.
        network_home_subject_list_request.setPageSize(100);
        network_home_subject_list_request.setType(20);
        RequestManager.getInstance().requestListDataByPost(Act_Home_Subject_Move_List.this,
                network_home_subject_list_request, Entity_Bind_Subject.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                        // Serialising the generic data back to JSON and parsing it again turns it
                        // into a typed list of Entity_Bind_Subject.
                        List<Entity_Bind_Subject> thisSubjectList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Bind_Subject.class);
                        if (subjectList == null) {
                            subjectList = new ArrayList<>();
                        }else{
                            // This reads the parameter, not the field, so the page that was
                            // requested decides whether to clear.
                            if (lookPageNum <= 1) {
                                subjectList.clear();
                            }
                        }
                        // A null or empty page adds nothing, so after a page-1 clear the adapter
                        // gets an empty list.
                        if (thisSubjectList != null && thisSubjectList.size() > 0) {
                            subjectList.addAll(thisSubjectList);
                        }
                        redrawSubject();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                        // Failure and timeout keep the current rows and only stop the indicators.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

}
