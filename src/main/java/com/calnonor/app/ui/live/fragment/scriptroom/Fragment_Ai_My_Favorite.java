/*
 * Lists AI hosts in a pull-to-refresh RecyclerView, fetching them page by page through
 * Network_SelectAiFavesList, and opens the Unity AI screen for a tapped host. initView must run
 * before initData and initListener, because both use the refresh layout and adapter that it
 * creates. The refresh, load-more, resume and redrawRoleList paths all call
 * network_selectAiFavesList. Its callbacks replace or extend the shared aiHostList, pass it to the
 * adapter and stop the refresh animations. The pageNum field is the paging cursor: refresh, resume
 * and redraw reset it to 1, load-more advances it, and a failed or timed-out load-more steps it
 * back.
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
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiFavesList;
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

public class Fragment_Ai_My_Favorite extends Base_Fragment implements View.OnClickListener {

    /**
     * Kept across initCreateView calls so that an earlier root can be detached from its old parent
     * before it is replaced.
     */
    private View mBaseView;
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView rec_Ai_hostList;

    private int pageNum = 1;   // 当前页
    private int pageSize = 10;   // 每页数量
    /**
     * Rows collected across pages; cleared when page 1 succeeds and appended to for later pages.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    /**
     * Created in initView; initListener and every response callback use it, so none of them may
     * run before initView.
     */
    private Adapter_Ranking_ChattingAi adapter_home_ai;

    public Fragment_Ai_My_Favorite() {
    }

    /**
     * Replaces the default of 10 rows per request for refresh, load-more and resume;
     * redrawRoleList passes its own size for its one request.
     */
    public Fragment_Ai_My_Favorite(int addPageSize) {
        this.pageSize = addPageSize;
    }

    /**
     * 在此监听页面显示与否
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible is logged; hiding does nothing beyond the superclass call.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }


    /********************************************** initCreateView Lifecycle function start **********************************************/
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // If a previous root is still attached somewhere, it is removed from that parent before a
        // fresh view takes its place in mBaseView.
        if (mBaseView != null) {
            ViewGroup viewParent = (ViewGroup) mBaseView.getParent();
            if (viewParent != null)
                viewParent.removeView(mBaseView);
        }
        // Inflated with no parent, so the returned view is not attached here.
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
        // Starts empty; rows only arrive through setData in the request callback.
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
        // Pull-to-refresh restarts at page 1, so the success handler clears the list before adding
        // rows.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectAiFavesList(pageNum, pageSize);
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The cursor advances before the request; if it fails or times out, the callback
                // steps it back so the next pull asks for the same page again.
                pageNum++;
                network_selectAiFavesList(pageNum, pageSize);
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
                // The adapter hands rows over as Object, so the cast relies on it holding
                // Entity_AiHost items; a null row does nothing.
                Entity_AiHost entity_aiHost = (Entity_AiHost) itemEntity;
                if (entity_aiHost != null) {
                    // Navigation waits for guideEmpower to report back: onSuccess and onEmpty lead
                    // to the same screens, and onFail leaves the user on the list.
                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {

                        @Override
                        public void onSuccess() {
                            // Stored before any navigation, in both the success and the empty
                            // branch.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            // Only the success branch sends the resource-check broadcast.
                            broadcastUnityResCheck();

                            // Logged-in users go straight to the Unity AI screen; anyone else is
                            // sent to the login screen with login type 11.
                            if (VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    carryData.setEntityUser(entity_user);
                                }

                                // The stored tip flag is forwarded as the novice setting of the
                                // screen being launched.
                                boolean UnityAiTips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                LogManager.i("unity_Ai_tips== " + UnityAiTips);

                                // 携带角色配置，跳转 Unity AI 页面
                                Entity_AddRole addRole = new Entity_AddRole();
                                // Only the tapped host's avatar role id is carried forward in a
                                // new Entity_AddRole.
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
                            // Same routing as onSuccess, but without the log line or the
                            // broadcast.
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
                // False is returned for every row, whether or not navigation started.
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
        // Reloads the first page on every resume, so the list is replaced rather than appended.
        pageNum = 1;
        network_selectAiFavesList(pageNum, pageSize);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Reloads page 1 at a caller-chosen size but leaves the pageSize field unchanged. For example,
     * redrawRoleList(20) fetches 20 rows of page 1, and the next pull asks for page 2 at pageSize.
     */
    public void redrawRoleList(int defaultRolesPageSize) {
        pageNum = 1;
        network_selectAiFavesList(pageNum, defaultRolesPageSize);
    }


    /********************************************** 请求拉取 Ai 下载 Start **********************************************/
    private void broadcastUnityResCheck() {
        // 创建需要传输的对象
        DownloadEntity_Broadcast downloadEntityBroadcast = new DownloadEntity_Broadcast();
        // Only the task type is set; the whole object is sent as JSON text in the "ExtraParameter"
        // extra of a "download.action" broadcast.
        downloadEntityBroadcast.setTask_type(6499);

        // 创建待传递的Intent对象
        Intent intent = new Intent();
        intent.setAction("download.action"); // 设置Intent action属性
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntityBroadcast)); // 把需要传输的对象，转化为JSON字符串，作为Intent的一个附加值
        // Throws NullPointerException if the fragment is no longer attached to an activity when
        // the grant callback arrives.
        Objects.requireNonNull(getActivity()).sendBroadcast(intent);
    }

    /**
     * 清除 fresh 加载状态
     */
    private void clearLoadingStatus() {
        // Guards against calls made before initView has bound the layout.
        if (smart_fragHomepage != null) {
            // Both finishers are called because this one helper serves refresh, load-more and
            // resume requests alike.
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /********************************************** Request Server Start **********************************************/
    private void network_selectAiFavesList(int pageNum, int pageSize) {
        // The parameters shadow the fields, so the callbacks see the page that was requested, even
        // if the field has moved on before the response arrives.
        Network_SelectAiFavesList network = new Network_SelectAiFavesList();
        network.setPageNum(pageNum);
        network.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network, Entity_AiHost.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object response_object, String arrayObject) {
                        // getData() is turned back into JSON and parsed again to get a typed list;
                        // missing data gives a null hostList.
                        List<Entity_AiHost> hostList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AiHost.class);
                        if (aiHostList == null) {
                            aiHostList = new ArrayList<>();
                        } else if (pageNum <= 1 && aiHostList.size() > 0) {
                            // Page 1 replaces the rows and later pages append. For example, 10
                            // rows, then page 2 with 4 rows makes 14, and a refresh clears them
                            // before adding the new page 1.
                            aiHostList.clear();
                        }
                        // If page 1 brings no data, the cleared list stays empty and the adapter
                        // shows no rows.
                        if (hostList != null) {
                            aiHostList.addAll(hostList);
                        }
                        // The adapter gets the same list instance on every success.
                        adapter_home_ai.setData(aiHostList);
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object response_object, String arrayObject) {
                        // Steps back only when the field still holds the failed page. For example,
                        // load-more moved it from 2 to 3 and page 3 failed, so it returns to 2. If
                        // a refresh has already reset it to 1, it is left alone, and page 1 is
                        // never stepped back.
                        if (pageNum > 1 && Fragment_Ai_My_Favorite.this.pageNum == pageNum) {
                            Fragment_Ai_My_Favorite.this.pageNum--;
                        }
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout is handled exactly like a failure.
                        if (pageNum > 1 && Fragment_Ai_My_Favorite.this.pageNum == pageNum) {
                            Fragment_Ai_My_Favorite.this.pageNum--;
                        }
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }

    /********************************************** Request Server End **********************************************/
}
