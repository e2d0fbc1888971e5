/*
 * Shows a paged, pull-to-refresh list of recommended legions, optionally filtered by an IP taken
 * from the launch intent or picked in a Dialog_Conversation. getCurrentIntent reads selectedIP,
 * then initData loads page 1 and sets whether the filter label is visible. The refresh, load-more
 * and filter callbacks all set pageNum first and then call selectRecommendLegionList. That method
 * tags each request with requestGeneration so a reply to an older page-1 query is dropped, appends
 * accepted pages to the shared legions list and advances pageNum. Tapping a row opens
 * Act_Legion_Detail, and the header offers back, search and creating a legion.
 */
package com.calnonor.app.ui.legion;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectLegionByName_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRecommendLegionList_Request;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.legion.create.Act_Legion_LegionSetting;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Legion_Recommend extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_legionRecommend_goBack;
    private AppCompatTextView tv_legionRecommend_ipName;
    private AppCompatTextView tv_legionRecommend_create;
    private SmartRefreshLayout smart_legionRecommend;
    private RecyclerView rv_legionRecommend_legion;
    private Adapter_Legion_Recommend adapter_legion_recommend;
    private LinearLayout ll_legionRecommend_search;

    //Define
    private Entity_IP selectedIP;
    /**
     * Next page to request. It is reset to 1 before a fresh query and incremented only after a
     * reply that brought at least one legion, so after an empty page the next load-more asks for
     * the same page again.
     */
    private int pageNum = 1;
    // Bumped whenever a page-1 query starts, so replies to older queries are ignored.
    private int requestGeneration;
    /**
     * Rows handed to the adapter. The list is created on the first successful reply, cleared when
     * a page-1 reply arrives and appended to by later pages.
     */
    private List<Entity_Legion> legions;

    //Get Current_Intent
    @Override
    protected void getCurrentIntent() {
        // A missing extra leaves selectedIP null, which every caller here treats as no IP filter.
        BaseIntent_CarryData model = getIntent().getParcelableExtra("INTENT_MODEL");
        if (model != null) {
            selectedIP = model.getTempIP();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_legion_recommend;
    }

    @Override
    protected void initView() {
        img_legionRecommend_goBack = findViewById(R.id.img_legionRecommend_goBack);
        ll_legionRecommend_search = findViewById(R.id.ll_legionRecommend_search);
        tv_legionRecommend_create = findViewById(R.id.tv_legionRecommend_create);
        tv_legionRecommend_ipName = findViewById(R.id.tv_legionRecommend_ipName);
        smart_legionRecommend = findViewById(R.id.smart_legionRecommend);
        smart_legionRecommend.setPrimaryColorsId(R.color.theme_color, android.R.color.white);
        rv_legionRecommend_legion = findViewById(R.id.rv_legionRecommend_legion);
        adapter_legion_recommend = new Adapter_Legion_Recommend(getContext());
        rv_legionRecommend_legion.setAdapter(adapter_legion_recommend);
    }

    @Override
    protected void initData() {
        pageNum = 1;
        // An IP id of 0 or less counts as no filter, so null is passed and the request carries no
        // ip id.
        selectRecommendLegionList(selectedIP != null && selectedIP.getIpId() > 0 ? selectedIP.getIpId() : null);
        // When the intent already fixed an IP, the filter label is hidden, so its click handler
        // (the picker dialog) cannot be reached; otherwise the label stays visible for choosing
        // one.
        if (selectedIP != null && selectedIP.getIpId() > 0) {
            tv_legionRecommend_ipName.setVisibility(View.GONE);
        } else {
            tv_legionRecommend_ipName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_legionRecommend_goBack.setOnClickListener(this);
        ll_legionRecommend_search.setOnClickListener(this);
        tv_legionRecommend_create.setOnClickListener(this);
        tv_legionRecommend_ipName.setOnClickListener(this);

        adapter_legion_recommend.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int operatType, Object object) {
                // The adapter hands over the tapped legion as object; rows without a positive id
                // are ignored.
                Entity_Legion modifyLegion = (Entity_Legion) object;
                if (modifyLegion != null && modifyLegion.getLegionId() > 0) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTemp_Legion(modifyLegion);
                    IntentData.startNewActivity(getContext(), Act_Legion_Detail.class, carryData);
                }
                return false;
            }
        });

        smart_legionRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 first makes the call start a new requestGeneration and makes its
                // reply replace the list rather than append to it.
                pageNum = 1;
                if(selectedIP != null && selectedIP.getIpId() > 0 ){
                    selectRecommendLegionList(selectedIP.getIpId());
                }else{
                    selectRecommendLegionList(null);
                }
            }
        });

        smart_legionRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum is left as the previous reply advanced it, so this fetches the next page
                // and does not start a new generation.
                if(selectedIP != null && selectedIP.getIpId() > 0 ){
                    selectRecommendLegionList(selectedIP.getIpId());
                }else{
                    selectRecommendLegionList(null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == img_legionRecommend_goBack) {
            finish();
        } else if (v == ll_legionRecommend_search) {
            IntentData.startNewActivity(getContext(), Act_Legion_Search.class, new BaseIntent_CarryData());
        } else if (v == tv_legionRecommend_create) {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            IntentData.startNewActivity(getContext(), Act_Legion_LegionSetting.class, carryData);
            // This screen closes after launching the settings screen, so going back from there
            // does not return here.
            finish();
        } else if (v == tv_legionRecommend_ipName) {
            //Select IP
            new Dialog_Conversation(Act_Legion_Recommend.this, selectedIP != null ? selectedIP.getIpId() : 0).setSelectedCallback(new Dialog_Conversation.OnSelectCompletedCallback() {
                @Override
                public void onCompleted(Object object, long typeId) {
                    // The dialog result replaces selectedIP. A null result or a non-positive id
                    // restores the placeholder text and colour and reloads the unfiltered list
                    // from page 1.
                    selectedIP = (Entity_IP) object;
                    if (selectedIP != null && selectedIP.getIpId() > 0) {
                        tv_legionRecommend_ipName.setText(selectedIP.getIpName());
                        tv_legionRecommend_ipName.setTextColor(Color.parseColor("#272E36"));
                        pageNum = 1;
                        selectRecommendLegionList(selectedIP.getIpId());
                    } else {
                        tv_legionRecommend_ipName.setText("筛选圈子");
                        tv_legionRecommend_ipName.setTextColor(Color.parseColor("#AFB7C5"));
                        pageNum = 1;
                        selectRecommendLegionList(null);
                    }
                }
            }).show();
        }
    }

    /**
     * 获取指定IP圈子
     */
    private void selectRecommendLegionList(Long ipId) {
        Network_SelectRecommendLegionList_Request network_request = new Network_SelectRecommendLegionList_Request();
        if (ipId != null) {
            network_request.setIpId(ipId);
        }
        network_request.setPageNum(pageNum);
        // Only page-1 queries open a new generation. For example, if a refresh takes generation 3
        // and a filter change takes generation 4 before the first reply lands, the generation-3
        // reply is discarded on arrival.
        if (pageNum <= 1) {
            requestGeneration++;
        }
        final int generation = requestGeneration;
        RequestManager.getInstance().requestListDataByGet(getContext(), network_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                // A stale reply returns before clearLoadingType, so the indicators are finished by
                // whichever callback of the current generation arrives.
                if (generation != requestGeneration) {
                    return;
                }
                clearLoadingType();
                if (responseBean != null && responseBean.getData() != null) {
                    // The payload is serialized back to JSON with fastjson and parsed into
                    // Entity_Legion objects.
                    List<Entity_Legion> tempLegions = JSON.parseArray(JSON.toJSONString(responseBean.getData()), Entity_Legion.class);
                    if (legions == null) {
                        legions = new ArrayList<>();
                    }
                    // pageNum is read when the reply arrives, so a page-1 reply clears the old
                    // rows before adding its own.
                    if (pageNum <= 1) {
                        legions.clear();
                    }
                    if (tempLegions != null && tempLegions.size() > 0) {
                        // Example: page 1 returns 10 legions, so pageNum becomes 2 and the list
                        // holds 10. A load-more that returns 10 more makes it 3, with 20 rows.
                        pageNum++;
                        legions.addAll(tempLegions);
                    }
                    // setData runs even when the page was empty, so a page-1 reply with no rows
                    // shows an empty list.
                    adapter_legion_recommend.setData(legions);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                clearLoadingType();
            }

            @Override
            public void onTimeOut() {
                clearLoadingType();
            }
        }, true, true, true);
    }

    //Search legions by IP id
    private void searchListByIpId(long ipId) {
        // Fetches up to 50 legions of one IP in a single request and appends them to legions
        // without clearing it, leaving pageNum and requestGeneration unchanged.
        Network_SelectLegionByName_Request network_request = new Network_SelectLegionByName_Request();
        network_request.setIpId(ipId);
        network_request.setLegionNameLike(null);
        network_request.setPageSize(50);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                clearLoadingType();
                if (responseBean != null && responseBean.getData() != null) {
                    List<Entity_Legion> tempLegions = JSON.parseArray(JSON.toJSONString(responseBean.getData()), Entity_Legion.class);
                    if (legions == null) {
                        legions = new ArrayList<>();
                    }
                    if (tempLegions != null && tempLegions.size() > 0) {
                        // The adapter is refreshed only when rows came back; an empty reply leaves
                        // the list as it was.
                        legions.addAll(tempLegions);
                        adapter_legion_recommend.setData(legions);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseBean, Object requestTag, String requestKey) {
                clearLoadingType();
            }

            @Override
            public void onTimeOut() {
                clearLoadingType();
            }
        }, true, true, true);
    }


    //Clear Loading Type
    private void clearLoadingType() {
        // Both indicators are finished whichever gesture started the request; the null check
        // covers the refresh layout not being bound.
        if (smart_legionRecommend != null) {
            smart_legionRecommend.finishRefresh();
            smart_legionRecommend.finishLoadMore();
        }
    }
}
