/*
 * Shows the user's scripts in a RecyclerView inside a SmartRefreshLayout, loaded ten per page by
 * GET. Pulling to refresh reloads page 1, and load-more asks for the next page. Each resume sets
 * the listeners again and reloads page 1. The list callback replaces addDramaList when page 1
 * comes back and appends to it for later pages; redrawDrama then toggles the empty view, gives the
 * list to the adapter and ends the refresh or load-more animation. Item actions arrive from the
 * adapter as type codes and either open Act_Establish_Script or send delete, publish or edit
 * requests keyed by the script id.
 */
package com.calnonor.app.ui.unity.room.editround.activity;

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
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_DelDrama;
import com.calnonor.app.networkutils.networkmodel.Network_EditDrama;
import com.calnonor.app.networkutils.networkmodel.Network_PublishDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.room.editround.adapter.Adapter_ScriptDrama;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 组队剧本
 */
public class Act_ScriptOrganizeTeamList extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_team_listBack;
    private SmartRefreshLayout smart_fragHomepage;/* 拖动控件 */
    private LinearLayout ll_script_drama_empty;/* 布局容器 */
    private AppCompatTextView tv_addRound;/* 添加剧本 */
    private RecyclerView rec_script_dramaList;
    private Adapter_ScriptDrama adapter_scriptDrama;/* 剧本列表 */
    /**
     * Rows shown by the adapter, built up across pages: a page-1 response clears it, and later
     * pages append to it.
     */
    private List<Entity_AddDrama> addDramaList = new ArrayList<>();/* 数据源*/
    /**
     * The page the next request asks for. Load-more raises it before the response arrives, and a
     * failure or timeout lowers it again.
     */
    private int pageNum = 1;/* 页码 */

    @Override
    protected int getLayoutId() {
        return R.layout.act_script_organize_team_list;
    }

    @Override
    protected void getCurrentIntent() {

    }

    @Override
    protected void initView() {
        smart_fragHomepage = findViewById(R.id.smart_fragHomepage);
        /* 设置下拉刷新主题色 */
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        /* 加载完成时不滚动内容 */
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        img_team_listBack = findViewById(R.id.img_team_listBack);
        ll_script_drama_empty = findViewById(R.id.ll_script_drama_empty);
        tv_addRound = findViewById(R.id.tv_addRound);
        rec_script_dramaList = findViewById(R.id.rec_script_dramaList);
        // Bound to the RecyclerView once here; its item actions are wired up in initListener.
        adapter_scriptDrama = new Adapter_ScriptDrama(this);
        rec_script_dramaList.setAdapter(adapter_scriptDrama);
    }

    @Override
    protected void initData() {
    }

    /**
     * Called from onResumeData, so the listeners are set again and a request for page 1
     * is sent on every resume.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1; /* 重置页码 */
                network_selectDramaList(pageNum, 0);
            }
        });
        /**
         * 加载更多
         */
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request is sent, and rolled back if the request fails. For
                // example, at page 2 load-more sends page 3; if that times out, pageNum returns to
                // 2 and the next load-more asks for page 3 again.
                pageNum += 1; /* 页码++ */
                network_selectDramaList(pageNum, 0);
            }
        });
        pageNum = 1;
        this.network_selectDramaList(pageNum, 0);
    }

    @Override
    protected void initListener() {
        img_team_listBack.setOnClickListener(this);
        tv_addRound.setOnClickListener(this);
        adapter_scriptDrama.setSelectedListener(new Adapter_ScriptDrama.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object model, boolean status) {
                // The model is cast without a type check, so the adapter has to pass an
                // Entity_AddDrama or null. Null does nothing.
                Entity_AddDrama entityAddDrama = (Entity_AddDrama) model;
                if(entityAddDrama!=null){
                    // Type codes: 0 opens the establish page with this entity, 2 sends the edit
                    // request, 4 publishes and 5 deletes. Codes 1 and 3 only show a toast, and any
                    // other code does nothing.
                    switch (type) {
                        case 0:
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setEntityAddDrama(entityAddDrama);
                            // Only the entity is set here. The add button instead sets posting
                            // type 1.
                            IntentData.startNewActivity(Act_ScriptOrganizeTeamList.this, Act_Establish_Script.class, baseIntent_carryData);
                        break;
                        case 1:
                            ToastUtil.toastLongMessage("编辑");
                        break;
                        case 2:
                            ToastUtil.toastLongMessage("撤回");
                            network_editDrama(entityAddDrama, position);
                        break;
                        case 3:
                            ToastUtil.toastLongMessage("下架");
                        break;
                        case 4:
                            network_publishDrama(entityAddDrama, position);
                            break;
                        case 5:
                            network_delDrama(entityAddDrama, position);
                        break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onResumeData() {
        initJoinData();
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (R.id.img_team_listBack == resId) {/* 返回 */
            finish();
        } else if (R.id.tv_addRound == resId) {/* 创作 */
            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
            // Opens the establish page with posting type 1 and no script entity set.
            baseIntent_carryData.setPostsType(1);
            IntentData.startNewActivity(this, Act_Establish_Script.class, baseIntent_carryData);
        }
    }

    /**
     * 剧本管理接口：删除剧本
     */
    private void network_delDrama(Entity_AddDrama entityAddDrama, int position) {
        Network_DelDrama delDrama = new Network_DelDrama();
        // The request identifies the script only by its avatarDramaId.
        delDrama.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        RequestManager.getInstance().requestComDataByPost(this, delDrama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object model, String msg) {
                // Only success changes the list: the row at the position captured at click time is
                // removed. Failure and timeout leave the list unchanged.
                adapter_scriptDrama.deleteData(position);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object model, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 上架 【发布】
     */
    private void network_publishDrama(Entity_AddDrama entityAddDrama, int position) {
        Network_PublishDrama publishDrama = new Network_PublishDrama();
        publishDrama.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        // All three callbacks are empty, so the list on screen is not changed by this request.
        RequestManager.getInstance().requestComDataByPost(this, publishDrama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object model, String msg) {

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object model, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 编辑接口
     */
    private void network_editDrama(Entity_AddDrama entityAddDrama, int position) {
        Network_EditDrama editDrama = new Network_EditDrama();
        editDrama.setAvatarDramaId(entityAddDrama.getAvatarDramaId());
        // As with publishing, the list stays as it is whatever the result.
        RequestManager.getInstance().requestComDataByPost(this, editDrama, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object model, String msg) {

            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object model, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 剧本管理接口【获取剧本列表】
     */
    private void network_selectDramaList(Integer pageNum, int bizStatus) {
        Network_SelectDramaList dramaList = new Network_SelectDramaList();
        // A status filter is added only for a positive bizStatus. Every call in this class passes
        // 0, so no filter is sent.
        if (bizStatus > 0) {
            dramaList.setBizStatus(bizStatus);
        }
        dramaList.setPageNum(pageNum);
        // Ten items per page.
        dramaList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(this, dramaList, Entity_AddDrama.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object model, String msg) {
                // Turns the data payload into typed rows by serializing it to JSON and parsing it
                // back as a list of Entity_AddDrama.
                List<Entity_AddDrama> list = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AddDrama.class);
                if (addDramaList == null) {
                    addDramaList = new ArrayList<>();
                } else {
                    // This pageNum is the parameter, the page this request asked for, not the
                    // field. So a page-1 response resets the list even if load-more has since
                    // moved the field on.
                    if (pageNum <= 1) {
                        if (addDramaList.size() > 0) {
                            addDramaList.clear();
                        }
                    }
                }
                // An empty page appends nothing, but redrawDrama still runs, which ends the
                // loading animation.
                if (list != null && list.size() > 0) {
                    addDramaList.addAll(list);
                }
                redrawDrama();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object model, String msg) {
                if (pageNum > 1) {
                    // Sets the field from the parameter. A failed page 3 leaves the field at 2,
                    // and a failed page 1 leaves it unchanged.
                    Act_ScriptOrganizeTeamList.this.pageNum = pageNum - 1;
                }
                // Ends the animation without touching the list, so rows already loaded stay on
                // screen.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1) {
                    Act_ScriptOrganizeTeamList.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    /**
     * 清除刷新状态
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            //刷新完成
            smart_fragHomepage.finishRefresh();
            // Both the refresh and the load-more states are finished here, because this method
            // serves both gestures and does not know which one started the request.
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 数据渲染
     */
    private void redrawDrama() {
        /* 数据塞入 */
        if (addDramaList != null && addDramaList.size() > 0) {
            // The empty-state container is hidden whenever at least one row exists.
            ll_script_drama_empty.setVisibility(View.GONE);
        } else {
            ll_script_drama_empty.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list in both cases. When it is empty the empty view is shown as
        // well.
        adapter_scriptDrama.setData(addDramaList);
        clearLoadingStatus();
    }
}
