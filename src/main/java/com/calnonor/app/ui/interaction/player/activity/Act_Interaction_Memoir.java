/*
 * Shows a paged list of the user's interaction event records and opens the video behind a tapped
 * record. getCurrentIntent reads the user from the launching intent, and initView wires the
 * refresh layout and adapter. initData then asks for page 1, and each load-more asks for the next
 * page through requestRecordList, whose callback merges the result into recordList and hands that
 * list to the adapter. pageNum is shared between the load-more listener and the request callbacks,
 * which move it back when a later page fails. Tapping a record calls requestIPListDelete, which
 * fetches the matching video and starts Act_Interaction_Video_Play with that video and the user.
 */
package com.calnonor.app.ui.interaction.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Event_RecordList;
import com.calnonor.app.datamodel.Entity_RecommendVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Event_RecordList;
import com.calnonor.app.networkutils.networkmodel.Network_QueryReleaseVideoByBxId;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Interaction_Memoir;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 回忆页面
 */
public class Act_Interaction_Memoir extends Base_Activity implements View.OnClickListener {
    private RelativeLayout rl_go_back;
    private SmartRefreshLayout smart_PlanAB_Memoir;
    private RecyclerView rc_planab_memoir;
    private LinearLayout ll_errorpage_null;
    /**
     * Holds every page loaded so far; page 1 replaces its contents, later pages append, and the
     * adapter is always given this same list.
     */
    private List<Entity_Event_RecordList> recordList = new ArrayList<>();
    private Adapter_Interaction_Memoir adapterPlanABMemoir;
    /**
     * Stays null when the intent carried no model; then record requests go out without a user ID
     * and the player screen is handed a null user.
     */
    private Entity_User planaB_EntityUser = null;//记录用户数据
    /**
     * Next page to request, counting from 1; load-more advances it and the request callbacks move
     * it back by one when a later page fails.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UmengStatisticsTools(getContext()).sendEvents("Interaction_Memory", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_memoir;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentModel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            planaB_EntityUser = intentModel.getEntityUser();
        }
    }

    @Override
    protected void initView() {
        rl_go_back = findViewById(R.id.rl_go_back);
        smart_PlanAB_Memoir = findViewById(R.id.smart_PlanAB_Memoir);
        smart_PlanAB_Memoir.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // With pull-to-refresh off, the OnRefreshListener set in initListener is not reached by a
        // pull gesture, so paging only moves forward through load-more.
        smart_PlanAB_Memoir.setEnableRefresh(false);//禁用下拉刷新功能
        rc_planab_memoir = findViewById(R.id.rc_planab_memoir);
        ll_errorpage_null = findViewById(R.id.ll_errorpage_null);
        adapterPlanABMemoir = new Adapter_Interaction_Memoir(this);
        rc_planab_memoir.setAdapter(adapterPlanABMemoir);
    }

    @Override
    protected void initData() {
        requestRecordList(pageNum);
    }

    @Override
    protected void initListener() {
        rl_go_back.setOnClickListener(this);
        smart_PlanAB_Memoir.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Going back to page 1 makes the success callback clear recordList instead of
                // appending to it.
                pageNum = 1;
                requestRecordList(pageNum);
            }
        });
        smart_PlanAB_Memoir.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                // The page number is raised before the request is sent and set back if that
                // request fails or times out.
                pageNum += 1;
                // Example: with pages 1 and 2 shown, pageNum goes from 2 to 3 and page 3 is
                // requested; if it fails the field returns to 2, so the next load-more asks for
                // page 3 again.
                requestRecordList(pageNum);
            }
        });
        adapterPlanABMemoir.setListener(new Adapter_Interaction_Memoir.itemClickListener() {
            @Override
            public void setListener(Object data, int position) {
                Entity_Event_RecordList entity = (Entity_Event_RecordList) data;
                // A null item is ignored; otherwise the record's video is looked up and opened.
                if (entity != null)
                    requestIPListDelete(entity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_go_back) {
            finish();
        }
    }

    /**
     * Ends both the refresh and load-more spinners; each of the three request callbacks calls it,
     * so the layout does not stay in a loading state after any outcome.
     */
    private void clearLoadingStatus() {
        if (smart_PlanAB_Memoir != null) {
            smart_PlanAB_Memoir.finishRefresh();
            smart_PlanAB_Memoir.finishLoadMore();
        }
    }

    /**
     * 查询用户记录表数据
     */
    private void requestRecordList(int pageNum) {
        // The parameter hides the field, so the callbacks below see the page this request was sent
        // for, not whatever the field holds when the response arrives.
        Network_Event_RecordList recordRequest = new Network_Event_RecordList();
        if (planaB_EntityUser != null) {
            recordRequest.setUserId(planaB_EntityUser.getUserId());//用户ID
        }
        recordRequest.setPageNum(pageNum);
        // Ten records per page.
        recordRequest.setPageSize(10);
        RequestManager.getInstance().requestListDataByPost(this, recordRequest, Entity_Event_RecordList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Turns the response data back into JSON text and parses it as a list of
                // Entity_Event_RecordList, so a null result is skipped by the check below.
                List<Entity_Event_RecordList> dataList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Event_RecordList.class);
                ll_errorpage_null.setVisibility(View.GONE);
                if (recordList == null) {
                    recordList = new ArrayList<>();
                } else if (pageNum <= 1) {
                    recordList.clear();
                }
                if (dataList != null) recordList.addAll(dataList);

                // The empty page appears only when the merged list is empty, so an empty later
                // page still leaves earlier records visible.
                if (recordList != null && recordList.size() > 0) {
                    ll_errorpage_null.setVisibility(View.GONE);
                } else {
                    ll_errorpage_null.setVisibility(View.VISIBLE);
                }

                adapterPlanABMemoir.setData(recordList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only pages after the first are moved back, so a failed page 1 leaves pageNum at
                // 1; the qualified name is needed because the parameter hides the field.
                if (pageNum > 1) Act_Interaction_Memoir.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, for a request that timed out.
                if (pageNum > 1) Act_Interaction_Memoir.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 根据互动事件类型记录表ID查询视频
     */
    private void requestIPListDelete(Entity_Event_RecordList entity) {
        // Looks up the released video for the tapped record by its interaction event record ID
        // and, when one comes back, opens the player with that video and the current user.
        Network_QueryReleaseVideoByBxId queryVideo = new Network_QueryReleaseVideoByBxId();
        queryVideo.setInteractionEventRecordId(entity.getInteractionEventRecordId());//互动事件记录表ID
        RequestManager.getInstance().requestComDataByGet(this, queryVideo, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_RecommendVideo videoDetails = (Entity_RecommendVideo) responseSupport;
                // A null result opens nothing; failures and timeouts are likewise ignored, leaving
                // the list on screen.
                if (videoDetails != null) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setRecommendVideo(videoDetails);
                    intentData.setEntityUser(planaB_EntityUser);
                    IntentData.startNewActivity(Act_Interaction_Memoir.this, Act_Interaction_Video_Play.class, intentData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


}
