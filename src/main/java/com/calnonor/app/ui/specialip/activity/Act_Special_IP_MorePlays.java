/*
 * Lists the scripts that belong to one IP in pages of ten, with pull-to-refresh, load-more,
 * tap-to-open and a like toggle. requestNewSortList posts a page request through RequestManager,
 * merges the result into moreScriptEntities and hands that list to the adapter; a failed load-more
 * steps pageNum back. Likes go through IPresenterImpl, whose reply arrives in viewDataSuccess and
 * updates the script remembered in checkedScript. Users who are not logged in are sent to the
 * login screen instead.
 */
package com.calnonor.app.ui.specialip.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Write_Like;
import com.calnonor.app.datamodel.Entity_Script;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NewSortList_Request;
import com.calnonor.app.newscript.activity.Act_Script_Details;
import com.calnonor.app.newscript.adapter.Adapter_ScriptList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Special_IP_MorePlays extends Base_Activity implements IView {


    /**
     * 数据请求
     */
    private IPresenterImpl iPresenter;

    /**
     * 头部标题栏
     */
    private AppCompatImageView img_SpecialIp_morePlays_goBack;

    /**
     * 剧本列表
     */
    private SmartRefreshLayout smart_SpecialIp_morePlays;
    private RecyclerView rv_SpecialIp_morePlays_plays;
    /**
     * Pages gathered so far. It stays null until the first non-empty page arrives, and the adapter
     * is given this same list.
     */
    private List<Entity_Script> moreScriptEntities = null;
    private Adapter_ScriptList adapter_Script;

    /**
     * Stays 0 when the intent has no model, and requests are then sent without an IP filter.
     */
    private static long IP_Id;
    /**
     * Last page requested. Refresh sets it to 1, load-more raises it by one, and rollBackPage
     * lowers it again after a failed load-more.
     */
    private int pageNum = 1;

    /**
     * Script whose like button was tapped last; it is stored before the request so viewDataSuccess
     * knows which item to change.
     */
    private Entity_Script checkedScript = null;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_ip_moreplays;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData base_carryData = getIntent().getParcelableExtra("INTENT_MODEL");

        if (base_carryData != null) {
            IP_Id = base_carryData.getIpId();
        }
    }

    @Override
    protected void initView() {
        iPresenter = new IPresenterImpl(this);
        img_SpecialIp_morePlays_goBack = findViewById(R.id.img_SpecialIp_morePlays_goBack);

        smart_SpecialIp_morePlays = findViewById(R.id.smart_SpecialIp_morePlays);
        // 下拉刷新+加载更多
        smart_SpecialIp_morePlays.setPrimaryColorsId(R.color.white, R.color.theme_color);
        rv_SpecialIp_morePlays_plays = findViewById(R.id.rv_SpecialIp_morePlays_plays);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_SpecialIp_morePlays_plays.setLayoutManager(linearLayoutManager);
        adapter_Script = new Adapter_ScriptList(getContext());
        rv_SpecialIp_morePlays_plays.setAdapter(adapter_Script);


    }

    @Override
    protected void initData() {
        // The first screen always loads page 1.
        requestNewSortList(pageNum, IP_Id);
    }

    @Override
    protected void initListener() {
        img_SpecialIp_morePlays_goBack.setOnClickListener(view -> finish());

        smart_SpecialIp_morePlays.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                requestNewSortList(pageNum, IP_Id);
            }
        });
        smart_SpecialIp_morePlays.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent, so a failure has to undo it
                // through rollBackPage.
                pageNum++;
                requestNewSortList(pageNum, IP_Id);
            }
        });


        adapter_Script.setItemListener(new Adapter_ScriptList.OnItemListener() {
            @Override
            public boolean onItemView(int position, int dataType, Object listData) {
                // The adapter passes the row's object; a null object shows a data-error toast
                // instead of opening the details screen.
                Entity_Script script = (Entity_Script) listData;
                if (script != null) {

                    LogManager.i("点赞状态传递 " + script.getPlayLiked());

                    Intent playDetailsIntent = new Intent(getContext(), Act_Script_Details.class);
                    Bundle bundle = new Bundle();
                    // Act_Script_Details receives the ids, the row position, the current like flag
                    // and the whole script as a Serializable.
                    bundle.putLong("playId", script.getPlayId());
                    bundle.putLong("userId", script.getUserId());
                    bundle.putInt("position", position);
                    bundle.putInt("playLiked", script.getPlayLiked());
                    bundle.putSerializable("script", script);
                    playDetailsIntent.putExtras(bundle);
                    startActivity(playDetailsIntent);
                } else {
                    ToastUtil.toastShortMessage("数据异常");
                }

                return false;
            }
        });

        adapter_Script.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object listData) {
                // Liking needs a login. Otherwise the login screen is started for a result with
                // login type 10 and request code 1010.
                if (VCApplication.getInstance().isHasLogin()) {
                    checkedScript = (Entity_Script) listData;
                    if (checkedScript != null) {
                        addIModelLike(checkedScript.getPlayId());
                    }
                } else {
                    BaseIntent_CarryData base_carryData = new BaseIntent_CarryData();
                    base_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, base_carryData, 1010);
                }
                return false;
            }
        });
    }


    /**
     * 剧本信息重绘注入
     */
    private void redrawWorksList() {
        // Skips the adapter until a non-empty page has arrived, so the adapter keeps its initial
        // data.
        if (moreScriptEntities != null)
            adapter_Script.setData(moreScriptEntities);
    }

    /**
     * 剧本信息
     */
    private void requestNewSortList(int pageNum, final long IP_Id) {
        //最新剧本列表
        Network_NewSortList_Request request = new Network_NewSortList_Request();
        request.setPageNum(pageNum);
        // Ten items per page.
        request.setPageSize(10);
        // The IP filter is sent only for a positive id, so an id of 0 requests the list with no
        // filter.
        if (IP_Id > 0) {
            request.setIpId(IP_Id);
        }

        LogManager.i("请求剧本列表  ");

        // Inside these callbacks pageNum means the parameter, that is the page this request asked
        // for, not the field that may have changed since.
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Script.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String strResultJson) {
                clearLoadingStatus();
                // Converts the data by serializing it to JSON and parsing it as a list of
                // Entity_Script; a null result becomes an empty list.
                List<Entity_Script> responseScripts = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Script.class);
                if (responseScripts == null)
                    responseScripts = new ArrayList<>();
                LogManager.i("剧本列表  " + responseScripts.size());
                // An empty page leaves the list unchanged, and the adapter is redrawn with what it
                // already held.
                if (responseScripts.size() > 0) {
                    if (moreScriptEntities == null) {
                        moreScriptEntities = new ArrayList<>();
                    }
                    // Page 1 replaces the list and later pages append: a refresh returning 10
                    // scripts gives 10 rows, then page 2 returning 4 gives 14.
                    if (pageNum == 1) {
                        moreScriptEntities.clear();
                    }
                    if (responseScripts != null) {
                        moreScriptEntities.addAll(responseScripts);
                    }
                }

                redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String strResultJson) {
                // Both failure paths undo the page step and stop the refresh or load-more spinner.
                rollBackPage(pageNum);
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                rollBackPage(pageNum);
                clearLoadingStatus();
            }
        }, true, true, true);

    }

    private void rollBackPage(int failedPage) {
        // Example: a load-more moves the field to 3 and page 3 fails, so the field goes back to 2.
        // If a refresh has meanwhile reset the field to 1, then 3 differs from 1 and nothing
        // changes; page 1 is never rolled back.
        if (failedPage > 1 && pageNum == failedPage) {
            pageNum = failedPage - 1;
        }
    }

    /**
     * 关闭加载状态
     */
    private void clearLoadingStatus() {
        // Finishes both gestures, because the caller does not track which one started the request.
        if (smart_SpecialIp_morePlays != null) {
            smart_SpecialIp_morePlays.finishRefresh();
            smart_SpecialIp_morePlays.finishLoadMore();
        }
    }


    @Override
    protected void onResumeData() {

    }


    /**
     * 点赞请求
     */
    private void addIModelLike(long id) {

        Map<String, Object> map = new HashMap<>();
        // The request body is {"playId": id}, posted to the play-like path; the reply is parsed as
        // Entity_Find_Write_Like.
        map.put("playId", id);
        JSONObject jsonObject = new JSONObject(map);
        iPresenter.postPresenterData(getContext(), "/auth/v1.1.0/playLike/modifyPlayLike", jsonObject, Entity_Find_Write_Like.class);
    }

    @Override
    public void viewDataSuccess(Object model) {
        if (model instanceof Entity_Find_Write_Like) {
            Entity_Find_Write_Like write_modelLikeJson = (Entity_Find_Write_Like) model;

            //修改被点赞的文章点赞值
            if (checkedScript != null) {
                // A like status of 10 marks the script as liked (1); any other status marks it as
                // not liked (0).
                if (write_modelLikeJson.getData().getLikeStatus() == 10) {
                    checkedScript.setPlayLiked(1);
                } else {
                    checkedScript.setPlayLiked(0);
                }
            }
            // Redraws the whole list, because the changed script's position is not kept.
            adapter_Script.notifyDataSetChanged();
        }
    }

    @Override
    public void viewDataFailure(String errorMessage) {

    }


}
