/*
 * Shows AI hosts from Network_SelectAiHotList in a paged pull-to-refresh list, and opens the Unity
 * AI screen for the host the user taps. initView creates the refresh layout and adapter, which
 * initData, initListener and every request callback depend on. Resume, pull-to-refresh, load-more
 * and redrawRoleList all feed into network_selectAiHotList, which rebuilds or extends aiHostList
 * and hands it to the adapter. The pageNum field is the shared cursor: it is reset to 1 for fresh
 * loads and advanced for load-more, and rollbackPage undoes the advance when a request fails or
 * times out.
 */
package com.calnonor.app.ui.live.fragment.scriptroom;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiHotList;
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

public class Fragment_Ai_Ranking_Host extends Base_Fragment implements View.OnClickListener {

    /**
     * Kept so that a root from an earlier initCreateView call can be detached from its parent
     * before it is replaced.
     */
    private View mBaseView;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView rec_Ai_hostList;

    private int pageNum = 1;   // 当前页
    private int pageSize = 10;   // 每页数量
    /**
     * Holds all loaded pages; emptied when page 1 succeeds, otherwise grown by each later page.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    /**
     * Built in initView; callers in initListener and the response callbacks assume it already
     * exists.
     */
    private Adapter_Ranking_ChattingAi adapter_home_ai;

    public Fragment_Ai_Ranking_Host() {
    }

    /**
     * Sets the rows per request used by refresh, load-more and resume; redrawRoleList uses its own
     * argument instead.
     */
    public Fragment_Ai_Ranking_Host(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 在此监听页面显示与否
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible is logged.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }


    /********************************************** initCreateView Lifecycle function start **********************************************/
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Removes any earlier root from its parent first, then a new view is inflated in its
        // place.
        if (mBaseView != null) {
            ViewGroup viewParent = (ViewGroup) mBaseView.getParent();
            if (viewParent != null)
                viewParent.removeView(mBaseView);
        }
        // No parent is given, so the returned view is left unattached here.
        mBaseView = inflater.inflate(R.layout.home_main_home_vc_host, null);
        return mBaseView;
    }

    /********************************************** initCreateView Lifecycle function end **********************************************/


    /********************************************** initView Lifecycle function start **********************************************/
    @Override
    protected void initView(View view) {
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        rec_Ai_hostList = (RecyclerView) view.findViewById(R.id.rec_Ai_hostList);
        // Empty until the first successful response calls setData.
        adapter_home_ai = new Adapter_Ranking_ChattingAi(getActivity());
        rec_Ai_hostList.setAdapter(adapter_home_ai);

    }

    /********************************************** initView Lifecycle function End**********************************************/


    /********************************************** initData Lifecycle function start **********************************************/
    @Override
    protected void initData(View view) {
        initJoinData();
    }

    private void initJoinData() {
        // A refresh restarts at page 1, which makes the success handler clear old rows.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectAiHotList(pageNum, pageSize);
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request is sent; rollbackPage undoes this if the request
                // fails or times out, so the same page is tried next time.
                pageNum++;
                network_selectAiHotList(pageNum, pageSize);
            }
        });

    }

    /********************************************** initData Lifecycle function End**********************************************/


    /********************************************** initListener Lifecycle function start **********************************************/
    @Override
    protected void initListener(View view) {
        adapter_home_ai.setSelectedListener(new Adapter_Ranking_ChattingAi.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object itemEntity, boolean b) {
                // Rows come through as Object; a null row is skipped and nothing else happens.
                Entity_AiHost entity_aiHost = (Entity_AiHost) itemEntity;
                if (entity_aiHost != null) {
                    // Nothing happens until guideEmpower calls back: success and empty lead to the
                    // same navigation, while failure leaves the list in view.
                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                        @Override
                        public void onSuccess() {
                            // Saved first in both the success and the empty branch.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            // The resource-check broadcast is only sent on success.
                            broadcastUnityResCheck();

                            // Without a login, the user goes to the login screen with login type
                            // 11 instead of the AI screen.
                            if (VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    carryData.setEntityUser(entity_user);
                                }

                                // Passed on as the novice flag of the Unity AI screen.
                                boolean UnityAiTips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== " + UnityAiTips);

                                // 携带角色配置，跳转 Unity AI 页面
                                Entity_AddRole addRole = new Entity_AddRole();
                                // The launched screen gets only the host's avatar role id, wrapped
                                // in a new Entity_AddRole.
                                addRole.setAvatarRoleId(entity_aiHost.getAvatarRoleId());
                                carryData.setAddRole(addRole);
                                carryData.setPiaNovice(UnityAiTips);
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onEmpty() {
                            // Mirrors onSuccess, minus the log line and the broadcast.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);

                            if (VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    carryData.setEntityUser(entity_user);
                                }

                                boolean UnityAiTips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== " + UnityAiTips);

                                // 携带角色配置，跳转 Unity AI 页面
                                Entity_AddRole addRole = new Entity_AddRole();
                                addRole.setAvatarRoleId(entity_aiHost.getAvatarRoleId());
                                carryData.setAddRole(addRole);
                                carryData.setPiaNovice(UnityAiTips);
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, carryData);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }
                    });
                }
                // Always false, whether navigation ran or not.
                return false;
            }
        });
    }

    /********************************************** initListener Lifecycle function End**********************************************/

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1, which replaces the list.
        pageNum = 1;
        network_selectAiHotList(pageNum, pageSize);
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Fetches page 1 at defaultRolesPageSize without storing it, so later load-more requests still
     * use the pageSize field. For example, a redraw with 30 rows is followed by page 2 at
     * pageSize.
     */
    public void redrawRoleList(int defaultRolesPageSize) {
        pageNum = 1;
        network_selectAiHotList(pageNum, defaultRolesPageSize);
    }

    /********************************************** 请求拉取 Ai 下载 Start **********************************************/
    private void broadcastUnityResCheck() {
        // 创建需要传输的对象
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        // The object carries only this task type and is serialised to JSON text for the
        // "ExtraParameter" extra below.
        downloadEntityBroadcast.setTask_type(6499);

        // 创建待传递的Intent对象
        Intent intent = new Intent();
        intent.setAction("download.action"); // 设置Intent action属性
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast)); // 把需要传输的对象，转化为JSON字符串，作为Intent的一个附加值
        // Throws NullPointerException if the fragment has been detached by the time the grant
        // succeeds.
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * 清除 fresh 加载状态
     */
    private void clearLoadingStatus() {
        // Protects against calls that come before initView has run.
        if (smart_fragHomepage != null) {
            // Ending both states lets one helper close whichever of refresh or load-more started
            // the request.
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * Undoes a load-more advance only when the field still equals the failed page. For example,
     * the cursor at 4 with page 4 failing goes back to 3; a refresh that has since set it to 1, or
     * a failed page 1, leaves it unchanged.
     */
    private void rollbackPage(int failedPage) {
        if (failedPage > 1 && failedPage == this.pageNum) {
            this.pageNum--;
        }
    }

    /********************************************** Request Server Start **********************************************/
    private void network_selectAiHotList(int pageNum, int pageSize) {
        // The method's pageNum and pageSize shadow the fields; the callbacks compare against the
        // requested page, not the current field.
        Network_SelectAiHotList network = new Network_SelectAiHotList();
        network.setPageNum(pageNum);
        network.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network, Entity_AiHost.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response_object, String arrayObject) {
                        // The data object is written to JSON and parsed again as a typed list;
                        // null data yields a null hostList.
                        List<Entity_AiHost> hostList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AiHost.class);
                        if (aiHostList == null) {
                            aiHostList = new ArrayList<>();
                        } else if (pageNum <= 1 && aiHostList.size() > 0) {
                            // Only page 1 clears. For example, 10 rows from page 1 plus 6 from
                            // page 2 gives 16, and the next refresh starts again from the new page
                            // 1 rows.
                            aiHostList.clear();
                        }
                        // When page 1 brings nothing, the cleared list stays empty and the adapter
                        // shows no rows.
                        if (hostList != null) {
                            aiHostList.addAll(hostList);
                        }
                        // The adapter receives the same list instance after every success.
                        adapter_home_ai.setData(aiHostList);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response_object, String arrayObject) {
                        rollbackPage(pageNum);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout takes the same path as a failure.
                        rollbackPage(pageNum);
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }


    /********************************************** Request Server End **********************************************/
}
