/*
 * Shows a paged list of AI hosts in a RecyclerView inside a SmartRefreshLayout, and opens an AI
 * scene screen when a row is tapped. Refresh and onResume load page 1, and load-more asks for the
 * next page. All of them go through network_selectAiHotList. Its success callback clears
 * aiHostList for page 1 and then appends the rows it got. Its failure and timeout callbacks may
 * step pageNum back. A tap first runs a permission guide. It then opens Act_Unity_AI with the
 * host's role id when the user is logged in, or the login screen otherwise.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiRookieList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ranking_ChattingAi;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//主界面-AI
public class Fragment_Ai_Ranking_New extends Base_Fragment implements View.OnClickListener {
    private View mBaseView;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView rec_Ai_hostList;

    /**
     * Rows on screen. A page-1 response clears it before appending and later pages append, so it
     * holds every page loaded since the last reset.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    /**
     * Page last requested, starting at 1. Refresh, resume and redrawRoleList reset it, load-more
     * increments it before asking, and restorePageNum can step it back by one after a failed
     * request.
     */
    private int pageNum = 1;
    /**
     * Rows asked for per request. It stays 10 unless the int constructor replaces it.
     */
    private int pageSize = 10;
    private Adapter_Ranking_ChattingAi adapter_home_ai;

    public Fragment_Ai_Ranking_New() {
        super();
    }

    /**
     * The int becomes the page size for refresh, load-more and resume requests; for example, 20
     * makes each of them ask for 20 rows.
     */
    public Fragment_Ai_Ranking_New(int addRole) {
        super();
        this.pageSize = addRole;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            LogManager.i("Fragment_Home_Free_Room");
    }

    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // A root view from an earlier inflation that is still attached is removed from its parent
        // before a fresh layout replaces it in mBaseView.
        if (this.mBaseView != null) {
            ViewGroup viewGroup = (ViewGroup) this.mBaseView.getParent();
            if (viewGroup != null)
                viewGroup.removeView(this.mBaseView);
        }
        this.mBaseView = inflater.inflate(R.layout.home_main_home_vc_new, null);
        return this.mBaseView;
    }

    protected void initView(View view) {
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        rec_Ai_hostList = view.findViewById(R.id.rec_Ai_hostList);
        // The adapter is created here, so initListener, which installs the tap listener on it,
        // relies on initView having run first.
        adapter_home_ai = new Adapter_Ranking_ChattingAi(getActivity());
        rec_Ai_hostList.setAdapter(adapter_home_ai);
    }

    protected void initData(View view) {
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the old rows before adding the
                // new ones.
                pageNum = 1;
                network_selectAiHotList(pageNum, pageSize);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The increment happens before the request, so after pages 1 and 2 have loaded,
                // the next pull asks for page 3.
                pageNum++;
                network_selectAiHotList(pageNum, pageSize);
            }
        });
    }

    //当页面 onResume
    public void onResume() {
        super.onResume();
        // Restarts from page 1 on every resume with the current size. initData only installs
        // listeners, so this is also the first load.
        pageNum = 1;
        network_selectAiHotList(pageNum, pageSize);
    }


    /**
     * 更新资源下载
     */
    private void broadcastUnityResCheck() {
        // Only the task type is set on the entity. It is serialized with fastjson and sent as the
        // "ExtraParameter" string extra of a broadcast with action "download.action".
        DownloadEntity_Broadcast entity_broadcast = new DownloadEntity_Broadcast();
        entity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entity_broadcast));
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment has no activity, in which case no
        // broadcast is sent.
        Objects.requireNonNull(activity);
        activity.sendBroadcast(intent);
    }


    protected void initListener(View view) {
        // A tap hands over the row's Entity_AiHost. A null item skips everything, and the callback
        // returns false on every path.
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object itemObject, boolean is_MouseDown_Pressed) {
                Entity_AiHost aiHost = (Entity_AiHost) itemObject;
                if (aiHost != null) {

                    //使用引导用户进行动态申请一些权限，如sd卡，摄像头等权限
                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            // onSuccess and onEmpty both set this flag and then branch on login in
                            // the same way. Only onSuccess also logs and sends the resource
                            // broadcast, and onFail does nothing.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            //更新资源列表
                            broadcastUnityResCheck();
                            // When logged in, Act_Unity_AI opens for a result with three things:
                            // the user if one is present, a role holding only the tapped host's
                            // avatarRoleId, and the "unity_Ai_tips" preference as the piaNovice
                            // value.
                            if (VCApplication.getInstance().isHasLogin()) {//已登陆
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);//用户信息
                                }
                                boolean unity_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                                Entity_AddRole addRole = new Entity_AddRole();
                                addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                                carryData.setAddRole(addRole);//角色对象
                                carryData.setPiaNovice(unity_Ai_tips);
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                            } else {//未登录
                                // When not logged in, the login screen opens with login type 11
                                // and carries no role, so the tapped host is not passed along.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }
                        @Override
                        public void onFail() { }
                        @Override
                        public void onEmpty() {
                            // Same steps as onSuccess, without the log line or the resource
                            // broadcast.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            if (VCApplication.getInstance().isHasLogin()) {//已登陆
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                if (entityUser != null) {
                                    carryData.setEntityUser(entityUser);//用户信息
                                }
                                boolean unity_Ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== "+unity_Ai_tips);
                                Entity_AddRole addRole = new Entity_AddRole();
                                addRole.setAvatarRoleId(aiHost.getAvatarRoleId());
                                carryData.setAddRole(addRole);//角色对象
                                carryData.setPiaNovice(unity_Ai_tips);
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                            } else {//未登录
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }
                    });
                }
                return false;
            }
        });
    }


    public void onDestroy() {
        super.onDestroy();
    }


    //清除下拉加载状态
    private void clearLoadingStatus() {
        // Skips when the layout is not bound. Otherwise it ends both the refresh and the load-more
        // indicator, so one call fits every callback whichever gesture started the request.
        if (null != smart_fragHomepage) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    public void onClick(View view) {
        // There are no case labels, so clicks routed here do nothing.
        switch (view.getId()) {
        }
    }


    /**
     * 从第一页重新加载列表
     */
    public void redrawRoleList(int pageSize) {
        // The pageSize parameter hides the field, so the size applies to this request only. For
        // example, redrawRoleList(30) asks for 30 rows on page 1, but the next load-more asks for
        // page 2 with the field's size.
        pageNum = 1;
        network_selectAiHotList(pageNum, pageSize);
    }

    protected void lazyLoad() {
    }

    private void restorePageNum(int failedPage) {
        // Steps back only for pages above 1, and only if no later refresh or load-more has moved
        // the counter. If page 3 fails while the counter is 3, it becomes 2 and the next load-more
        // asks for 3 again. A failed page 1 leaves the counter at 1.
        if (failedPage > 1 && this.pageNum == failedPage) {
            this.pageNum = failedPage - 1;
        }
    }


    /**
     * 查询列表数据
     */
    private void network_selectAiHotList(int pageNum, int pageSize) {
        // Inside the callbacks, pageNum names this parameter, not the field, so each callback sees
        // the page it asked for even if the field has since changed.
        Network_SelectAiRookieList selectAiRookieList = new Network_SelectAiRookieList();
        selectAiRookieList.setPageNum(pageNum);
        selectAiRookieList.setPageSize(pageSize);

        RequestManager.getInstance().requestListDataByGet(getActivity(), selectAiRookieList, Entity_AiHost.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel mJsonResponse, Object result, final String msg) {
                        // The response data is written back to JSON and parsed as a list of
                        // Entity_AiHost to get typed rows.
                        List<Entity_AiHost> addList = JSON.parseArray(JSON.toJSONString(mJsonResponse.getData()), Entity_AiHost.class);
                        if (aiHostList == null) {
                            aiHostList = new ArrayList<>();
                        } else {
                            // Only a page-1 response clears the list, and it pushes the empty list
                            // to the adapter. A refresh that returns no rows therefore shows an
                            // empty list rather than the old rows.
                            if (pageNum <= 1) {
                                if (aiHostList.size() > 0) {
                                    aiHostList.clear();
                                    adapter_home_ai.setData(aiHostList);
                                }
                            }
                        }
                        // Rows of a non-empty page are added and handed to the adapter.
                        if (addList.size() > 0) {
                            aiHostList.addAll(addList);
                            adapter_home_ai.setData(aiHostList);
                        }
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel mJsonResponse, Object result, String msg) {
                        // The requested page is passed so that restorePageNum can compare it with
                        // the current counter.
                        restorePageNum(pageNum);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        restorePageNum(pageNum);
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }

}
