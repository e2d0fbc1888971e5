/*
 * Shows a paged, sortable list of sub-world roles. initView sets up the refresh layout and
 * adapter, and initData loads page 1 and hooks up pull-to-refresh and load-more. Each successful
 * reply fills two parallel lists from the same payload: item taps read sub_worldAllUserLists by
 * position, while the adapter draws roleRows, so both lists must grow and clear together. The
 * fields pageNum and sortRule are shared by the listeners, the filter buttons and the request
 * method. Tapping a role opens its details only when addRole carries a positive avatar role id;
 * otherwise a dialog offers to create one.
 */
package com.calnonor.app.ui.modelling.fragment.subworld;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectSubWorldRoleList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Role;
import com.calnonor.app.ui.modelling.utils.OverlapDecoration;
import com.calnonor.app.ui.modelling.view.ScaleRecyclerView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 子世界角色列表Fragment
 */
public class Fragment_Tab_Role extends Base_Fragment implements View.OnClickListener {


    private SmartRefreshLayout smart_event;
    private AppCompatTextView tv_sortRule_heat, tv_sortRule_newest, tv_screen_subWorld;
    private ConstraintLayout cl_bottom_bg;
    private LinearLayout ll_subWorld_screen;

    /**
     * Next page to request, counted from 1. Load-more raises it before sending, and a failed
     * load-more steps it back.
     */
    private int pageNum = 1;
    private ScaleRecyclerView rec_subWorld_list;
    private Adapter_Modelling_Role adapterModellingRole;
    /**
     * Rows in server order. Item taps index into this list by adapter position, which only works
     * while it holds the same rows in the same order as roleRows.
     */
    private List<Entity_Sub_WorldAllUserList> sub_worldAllUserLists = new ArrayList<>();
    private final List<AvatarWorldRoleResponse> roleRows = new ArrayList<>();   // the same rows, as the adapter takes them
    /**
     * 1 sorts by heat and 2 by newest. It is sent with every request and read by statusChange to
     * mark the chosen button.
     */
    private int sortRule = 1;
    /**
     * Stays null when the no-argument constructor is used, in which case every item tap takes the
     * confirm dialog branch.
     */
    private Entity_AddRole addRole;

    public Fragment_Tab_Role() {
    }

    public Fragment_Tab_Role(Entity_AddRole addRole) {
        this.addRole = addRole;
    }

    public static Fragment_Tab_Role newInstance(Entity_AddRole addRole) {
        return new Fragment_Tab_Role(addRole);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fgm_modelling_tob_role, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        smart_event = view.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_event.setEnableScrollContentWhenLoaded(false);
        cl_bottom_bg = view.findViewById(R.id.cl_bottom_bg);
        ll_subWorld_screen = view.findViewById(R.id.ll_subWorld_screen);
        tv_sortRule_heat = view.findViewById(R.id.tv_sortRule_heat);
        tv_sortRule_newest = view.findViewById(R.id.tv_sortRule_newest);
        tv_screen_subWorld = view.findViewById(R.id.tv_screen_subWorld);


        rec_subWorld_list = view.findViewById(R.id.rec_subWorld_list);
        // The second argument is computed once, here, from the list's current size, so rows loaded
        // later do not change the value passed in.
        rec_subWorld_list.addItemDecoration(
                new OverlapDecoration(DisplayUtil.dip2px(getActivity(), -50.0F), sub_worldAllUserLists.size() - 1));
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        manager.setStackFromEnd(false);
        rec_subWorld_list.setLayoutManager(manager);
        adapterModellingRole = new Adapter_Modelling_Role(getActivity());
        rec_subWorld_list.setAdapter(adapterModellingRole);
    }

    @Override
    protected void initData(View mainView) {
        initJoinData();
    }

    private void initJoinData() {
        //下拉刷新
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from page 1, so the success handler replaces both
                // lists instead of appending to them.
                pageNum = 1;
                network_selectSubWorldRoleList(pageNum);//查询子世界角色列表
            }
        });

        //加载更多
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails, onFailure or
                // onTimeout steps it back, so the next pull asks for the same page again.
                pageNum++;
                network_selectSubWorldRoleList(pageNum);//查询子世界角色列表
            }
        });

        network_selectSubWorldRoleList(pageNum);//查询子世界角色列表
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initListener(View mainView) {
        cl_bottom_bg.setOnClickListener(this);
        tv_sortRule_heat.setOnClickListener(this);
        tv_sortRule_newest.setOnClickListener(this);

        //角色的选择
        adapterModellingRole.setSelectedListener(new Adapter_Modelling_Role.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj) {
                // position indexes sub_worldAllUserLists while the adapter shows roleRows. Both
                // were filled from the same replies in the same order, so the same index names the
                // same role.
                Entity_Sub_WorldAllUserList aneTabLive = sub_worldAllUserLists.get(position);
                // With no addRole, or a role id of 0 or less, the dialog below is shown instead of
                // the details screen.
                if (aneTabLive != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setAddRole(addRole);
                    data.setSubWorldAllUserList(aneTabLive);
                    IntentData.startNewActivity(getActivity(), Act_Sub_World_RoleDetails.class, data);
                } else {
                    // The left button opens Act_Modelling_Novice with an empty carry object; the
                    // right button's handler does nothing here.
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "请先创建自己的VC哦", "去创建", " 知道了",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, data);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                }


                return false;
            }
        });

    }


    //关闭所有正在加载的视图
    private void clearLoadingStatus() {
        // Finishes both indicators whichever one is running, so one call ends either a refresh or
        // a load-more. The null check covers calls made before initView has run.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }


    //=========================================获取子世界角色列表===============================================
    //获取子世界角色列表
    private void network_selectSubWorldRoleList(int pageNum) {

        Network_SelectSubWorldRoleList select_SubWorldList = new Network_SelectSubWorldRoleList();
        select_SubWorldList.setSortRule(sortRule);
        select_SubWorldList.setPageNum(pageNum);
        // Asks for 10 rows per page, together with the current sortRule.
        select_SubWorldList.setPageSize(10);

        RequestManager.getInstance().requestListDataByGet(getContext(), select_SubWorldList, Entity_Sub_WorldAllUserList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseBaseModel, Object handle, String responseObtain) {
                // The generic payload is turned into JSON text and parsed back to get typed
                // objects. The same payload is parsed a second time below as
                // AvatarWorldRoleResponse for the adapter.
                List<Entity_Sub_WorldAllUserList> aneRoomInfos = JSON.parseArray(JSON.toJSONString(responseBaseModel.getData()), Entity_Sub_WorldAllUserList.class);

                if (sub_worldAllUserLists == null) {
                    sub_worldAllUserLists = new ArrayList<>();
                } else if (pageNum <= 1 && sub_worldAllUserLists.size() > 0) {
                    sub_worldAllUserLists.clear();
                    roleRows.clear();
                }

                // Both lists are appended from the same payload in the same step, keeping index i
                // in each pointing at the same role. A null payload adds nothing but still redraws
                // and ends the loading indicators.
                if (aneRoomInfos != null) {
                    sub_worldAllUserLists.addAll(aneRoomInfos);
                    roleRows.addAll(JSON.parseArray(JSON.toJSONString(responseBaseModel.getData()), AvatarWorldRoleResponse.class));
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object handle, String responseObtain) {
                // Rolls the field back one page only for a failed load-more that is still the
                // latest request. For example, the field is 3 and the request for page 3 fails, so
                // the field becomes 2 and the next load-more retries page 3. If a refresh has
                // meanwhile set the field to 1, it is left alone.
                if (pageNum > 1 && Fragment_Tab_Role.this.pageNum == pageNum) Fragment_Tab_Role.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as onFailure, applied to a timed-out request.
                if (pageNum > 1 && Fragment_Tab_Role.this.pageNum == pageNum) Fragment_Tab_Role.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    //按是否有数据切换角色列表的显示
    private void redrawLiveRoomBannerList() {
        // An empty result hides the list instead of redrawing it. setData is not called then, so
        // the adapter keeps whatever rows it had before.
        if (sub_worldAllUserLists != null && sub_worldAllUserLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            adapterModellingRole.setData(roleRows, null);   // the rows' worlds differ: each row names its own
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
        }
        // Runs on both branches, so every successful reply ends the refresh or load-more
        // indicator.
        clearLoadingStatus();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_bottom_bg:
                // Toggles the filter panel. statusChange runs only when the panel opens, so the
                // buttons match sortRule each time it appears.
                if (ll_subWorld_screen.getVisibility() != View.VISIBLE) {
                    ll_subWorld_screen.setVisibility(View.VISIBLE);
                    statusChange();
                } else {
                    ll_subWorld_screen.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sortRule_heat:
                // Choosing a sort resets to page 1 so the reply replaces the current rows. The
                // label changes at once, before the reply arrives.
                sortRule = 1;
                pageNum = 1;
                ll_subWorld_screen.setVisibility(View.GONE);
                tv_screen_subWorld.setText("筛选/人气最热");
                //查询子世界角色列表
                network_selectSubWorldRoleList(pageNum);
                break;
            case R.id.tv_sortRule_newest:
                // Same steps as the heat case, with sortRule 2.
                sortRule = 2;
                pageNum = 1;
                ll_subWorld_screen.setVisibility(View.GONE);
                tv_screen_subWorld.setText("筛选/最新加入");
                //查询子世界角色列表
                network_selectSubWorldRoleList(pageNum);
                break;
        }
    }

    //状态改变
    private void statusChange() {
        // The selected option gets the highlighted background at alpha 178 of 255, about 70%
        // opaque, plus the check icon on its right; the other option gets the plain background and
        // no icon. A sortRule other than 1 or 2 changes nothing.
        if (sortRule == 1) {
            tv_sortRule_heat.setBackgroundResource(R.drawable.bg_radio_999ad2_99dp);
            tv_sortRule_heat.getBackground().setAlpha(178);
            tv_sortRule_heat.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.selected), null);

            tv_sortRule_newest.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_newest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (sortRule == 2) {
            tv_sortRule_heat.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_heat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            tv_sortRule_newest.setBackgroundResource(R.drawable.bg_radio_999ad2_99dp);
            tv_sortRule_newest.getBackground().setAlpha(178);
            tv_sortRule_newest.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.selected), null);
        }
    }


}
