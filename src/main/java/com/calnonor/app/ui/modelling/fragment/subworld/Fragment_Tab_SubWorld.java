/*
 * Shows a list of sub-worlds with pull-to-refresh in one of two modes. When modellingType is 1 it
 * fetches one unpaged list for the role in addRole. Otherwise it fetches pages of 10 using the
 * sort rule picked in a filter panel. Both request paths fill the shared sub_worldLists, replacing
 * it for page 1 and appending otherwise, and then hand it to the adapter and stop the animations.
 * pageNum is shared by onResume, the refresh and load-more listeners and the sort buttons, and a
 * failed page request steps it back.
 */
package com.calnonor.app.ui.modelling.fragment.subworld;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOtherWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldList;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Legion_Sub_WorldSetting;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_SubWorld;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 建模-次世界
 */
public class Fragment_Tab_SubWorld extends Base_Fragment implements View.OnClickListener {

    private RecyclerView rec_subWorld_list;

    private SmartRefreshLayout smart_event;

    private Adapter_Modelling_SubWorld adapterModellingSubWorld;

    private AppCompatImageView img_establish_subWorld;//新建
    private AppCompatTextView tv_screen_subWorld;//筛选的输出
    private LinearLayout ll_subWorld_screen;//筛选的选项
    private AppCompatTextView tv_sortRule_heat;//热度
    private AppCompatTextView tv_sortRule_newest;//最新
    private AppCompatTextView tv_sortRule_my;//我的

    /**
     * The 1-based page of the paged list. Refresh, resume and any sort change reset it to 1,
     * load-more raises it, and it is stepped back when that page's request fails.
     */
    private int pageNum = 1;

    /**
     * Both request paths write to this list: a page-1 reply replaces its contents, later pages are
     * appended, and the result is passed to the adapter.
     */
    private List<Entity_Sub_WorldList> sub_worldLists = new ArrayList<>();

    // 1 热度，2 最新，3 我的
    private int sortRule = 1;

    /**
     * May be null. Then the other-person request is sent without ids, and both item taps and the
     * create button show the create dialog instead of opening a screen.
     */
    private Entity_AddRole addRole;
    /**
     * Any value other than 1 selects the paged, sortable list.
     */
    private int modellingType;// 1 查看其他人的次世界列表

    /**
     * Leaves addRole null and modellingType 0, so a fragment built this way runs the paged list
     * with no role.
     */
    public Fragment_Tab_SubWorld() {
    }

    public Fragment_Tab_SubWorld(Entity_AddRole addRole, int modellingType) {
        this.addRole = addRole;
        this.modellingType = modellingType;
    }

    public static Fragment_Tab_SubWorld newInstance(Entity_AddRole addRole, int modellingType) {
        return new Fragment_Tab_SubWorld(addRole, modellingType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fgm_modelling_tob_sub_world, null);
    }

    @Override
    protected void initView(View inflate) {
        // SmartRefreshLayout
        smart_event = inflate.findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);//全局设置主题颜色
        smart_event.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容

        // RecycleView
        rec_subWorld_list = inflate.findViewById(R.id.rec_subWorld_list);
        adapterModellingSubWorld = new Adapter_Modelling_SubWorld(getActivity());
        rec_subWorld_list.setAdapter(adapterModellingSubWorld);

        img_establish_subWorld = inflate.findViewById(R.id.img_establish_subWorld);
        tv_screen_subWorld = inflate.findViewById(R.id.tv_screen_subWorld);
        ll_subWorld_screen = inflate.findViewById(R.id.ll_subWorld_screen);
        // INVISIBLE rather than GONE keeps the button's space in the layout while logged out.
        if (VCApplication.getInstance().isHasLogin()) {
            img_establish_subWorld.setVisibility(View.VISIBLE);
        } else {
            img_establish_subWorld.setVisibility(View.INVISIBLE);
        }

        tv_sortRule_heat = inflate.findViewById(R.id.tv_sortRule_heat);
        tv_sortRule_newest = inflate.findViewById(R.id.tv_sortRule_newest);
        tv_sortRule_my = inflate.findViewById(R.id.tv_sortRule_my);

        // 非自己的次世界列表隐藏筛选栏
        if (modellingType == 1) {
            tv_screen_subWorld.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData(View view) { //获取网络数据替换UI
        // Only the refresh listeners are attached here. No request is sent, because the list is
        // loaded from onResume.
        initJoinData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so returning from a detail or creation
        // screen reloads the list with the current sort from page 1.
        if (modellingType == 1) {
            // pageNum is not touched in this branch. Refresh and load-more never change it in this
            // mode, so it stays 1 and each reply replaces the list.
            network_selectOtherWorldList();
        } else {
            pageNum = 1;
            network_selectWorldList(pageNum);
        }
    }

    /**
     * 初始化下载
     */
    private void initJoinData() {
        // Refresh restarts at page 1, and load-more asks for the following page.
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // In the other-person mode, pull-to-refresh and load-more only end their animation,
                // because that list is only fetched in onResume and has no paging.
                if (modellingType != 1) {
                    pageNum = 1;
                    network_selectWorldList(pageNum);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (modellingType != 1) {
                    // The page is raised before the request. If that page fails, the callback
                    // steps it back: 2 becomes 3, the request fails, it returns to 2, and the next
                    // load-more asks for page 3 again.
                    pageNum++;
                    network_selectWorldList(pageNum);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initListener(View view) { //事件
        img_establish_subWorld.setOnClickListener(this);
        tv_screen_subWorld.setOnClickListener(this);
        tv_sortRule_heat.setOnClickListener(this);
        tv_sortRule_newest.setOnClickListener(this);
        tv_sortRule_my.setOnClickListener(this);

        adapterModellingSubWorld.setSelectedListener(new Adapter_Modelling_SubWorld.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object item) {
                Entity_Sub_WorldList subWorldList = (Entity_Sub_WorldList) item;
                // Login is checked before the role. A logged-out tap always goes to the login
                // screen, whatever the item.
                if (VCApplication.getInstance().isHasLogin()) {
                    // Opening details needs a non-null item and an addRole whose avatar role id is
                    // above zero. Otherwise a confirm dialog is shown whose left button opens the
                    // novice screen and whose right button does nothing.
                    if (subWorldList != null && addRole != null && addRole.getAvatarRoleId() > 0) {
                        // The detail screen gets a new Entity_Sub_World built from the row's id,
                        // name and join flag with the top role id fixed at 0, carried together
                        // with addRole.
                        Entity_Sub_World temp_SubWorld = new Entity_Sub_World();
                        temp_SubWorld.setAvatarWorldId(subWorldList.getAvatarWorldId());
                        temp_SubWorld.setWorldName(subWorldList.getWorldName());
                        temp_SubWorld.setJoinFlag(subWorldList.getJoinFlag());
                        temp_SubWorld.setTopRoleId(0L);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setAddRole(addRole);
                        carryData.setTemp_SubWorld(temp_SubWorld);
                        IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                    } else {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                            }

                            @Override
                            public void doRightJob() {
                            }
                        }).show();
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    // The login screen is opened with login type 11 and no other data.
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
                return false;
            }
        });
    }

    /**
     * 终止刷新动画
     */
    private void clearLoadingStatus() {
        // smart_event is only set in initView, hence the guard. Finishing both animations covers
        // whichever one, refresh or load-more, started the request.
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();
        }
    }

    /**
     * 请求次世界列表数据
     */
    private void network_selectWorldList(int pageNum) {
        Network_SelectWorldList network_selectWorldList = new Network_SelectWorldList();
        network_selectWorldList.setSortRule(sortRule);
        // Pages hold 10 rows, so a short page is the only sign that the end was reached; load-more
        // can still be triggered after it.
        network_selectWorldList.setPageSize(10);
        network_selectWorldList.setPageNum(pageNum);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectWorldList, Entity_Sub_WorldList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String jsonString) {
                // The response data is re-serialized and parsed as a list of rows. Inside this
                // callback pageNum is the method parameter, not the field.
                List<Entity_Sub_WorldList> list = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Sub_WorldList.class);
                if (sub_worldLists == null) {
                    sub_worldLists = new ArrayList<>();
                } else if (pageNum <= 1 && sub_worldLists.size() > 0) {
                    sub_worldLists.clear();
                }
                // A null parse result appends nothing, but the redraw still runs, so the
                // animations stop.
                if (list != null) {
                    Fragment_Tab_SubWorld.this.sub_worldLists.addAll(list);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String jsonString) {
                // The field is rolled back only if it still holds this page. A failed load-more of
                // page 3 sets it to 2, but if a sort tap has meanwhile reset it to 1 it is left
                // alone. Page 1 is never rolled back.
                if (pageNum > 1 && Fragment_Tab_SubWorld.this.pageNum == pageNum) Fragment_Tab_SubWorld.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout is treated exactly like a failure, with the same rollback rule and
                // animation stop.
                if (pageNum > 1 && Fragment_Tab_SubWorld.this.pageNum == pageNum) Fragment_Tab_SubWorld.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 查询主播下的次世界列表
     */
    private void network_selectOtherWorldList() {
        Network_SelectOtherWorldList network_otherWorldList = new Network_SelectOtherWorldList();
        // Without addRole neither id is set and the request is sent as it is.
        if (addRole != null) {
            network_otherWorldList.setFindRoleId(addRole.getUserId());
            network_otherWorldList.setAvatarRoleId(addRole.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_otherWorldList, Entity_Sub_WorldList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object support, String jsonString) {
                List<Entity_Sub_WorldList> list = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Sub_WorldList.class);
                // Here pageNum is the field, which stays 1 in this mode, so every reply replaces
                // the previous rows.
                if (sub_worldLists == null) {
                    sub_worldLists = new ArrayList<>();
                } else if (pageNum <= 1 && sub_worldLists.size() > 0) {
                    sub_worldLists.clear();
                }
                if (list != null) {
                    Fragment_Tab_SubWorld.this.sub_worldLists.addAll(list);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel model, Object support, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    //刷新次世界列表
    private void redrawLiveRoomBannerList() {
        // With an empty list the recycler is hidden and the adapter keeps the rows it last
        // received. A later non-empty reply shows the recycler again with the new list.
        if (sub_worldLists != null && sub_worldLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            adapterModellingSubWorld.setData(sub_worldLists);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
        }
        // This is the last step of every success path, so the refresh or load-more animation ends
        // only after the list has been updated.
        clearLoadingStatus();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_establish_subWorld://创建
                // Same role check as an item tap. An avatar role id above zero opens the settings
                // screen with function code 0 and addRole; otherwise the create dialog is shown.
                if (addRole != null && addRole.getAvatarRoleId() > 0) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setFunctionCode(0);
                    IntentData.startNewActivity(getActivity(), Act_Legion_Sub_WorldSetting.class, carryData);
                } else {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                        }

                        @Override
                        public void doRightJob() {
                        }
                    }).show();
                }
                break;
            case R.id.tv_screen_subWorld://筛选
                // Opening the panel also updates the highlight of the three sort options to match
                // the current sortRule. Closing it only hides it.
                if (ll_subWorld_screen.getVisibility() != View.VISIBLE) {
                    ll_subWorld_screen.setVisibility(View.VISIBLE);
                    statusChange();
                } else {
                    ll_subWorld_screen.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sortRule_heat://热度
                // Each sort option hides the panel, updates the filter label and reloads from page
                // 1. The old rows stay on screen until that page arrives and clears them.
                sortRule = 1;
                pageNum = 1;
                ll_subWorld_screen.setVisibility(View.GONE);
                tv_screen_subWorld.setText("筛选/热度最高");
                network_selectWorldList(pageNum);
                break;
            case R.id.tv_sortRule_newest://最新
                sortRule = 2;
                pageNum = 1;
                ll_subWorld_screen.setVisibility(View.GONE);
                tv_screen_subWorld.setText("筛选/最新缔造");
                network_selectWorldList(pageNum);
                break;
            case R.id.tv_sortRule_my://我的
                // The "my" sort needs login. When logged out, sortRule, pageNum, the label and the
                // panel are left unchanged, and only a toast is shown.
                if (VCApplication.getInstance().isHasLogin()) {
                    sortRule = 3;
                    pageNum = 1;
                    ll_subWorld_screen.setVisibility(View.GONE);
                    tv_screen_subWorld.setText("筛选/我的次世界");
                    network_selectWorldList(pageNum);
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the option that matches sortRule with the highlight background at alpha 0xb2 (178
     * of 255) and the selected icon on its right, and resets the other two to the plain background
     * with no icon. A sortRule other than 1, 2 or 3 leaves all three unchanged.
     */
    private void statusChange() {
        if (sortRule == 1) {
            tv_sortRule_heat.setBackgroundResource(R.drawable.bg_radio_999ad2_99dp);
            tv_sortRule_heat.getBackground().setAlpha(0xb2);
            Drawable sortRule_heat = getResources().getDrawable(R.drawable.selected);
            tv_sortRule_heat.setCompoundDrawablesWithIntrinsicBounds(null, null, sortRule_heat, null);

            tv_sortRule_newest.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_newest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_sortRule_my.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_my.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (sortRule == 2) {
            tv_sortRule_heat.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_heat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_sortRule_newest.setBackgroundResource(R.drawable.bg_radio_999ad2_99dp);
            tv_sortRule_newest.getBackground().setAlpha(0xb2);
            Drawable sortRule_newest = getResources().getDrawable(R.drawable.selected);
            tv_sortRule_newest.setCompoundDrawablesWithIntrinsicBounds(null, null, sortRule_newest, null);
            tv_sortRule_my.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_my.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (sortRule == 3) {
            tv_sortRule_heat.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_heat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_sortRule_newest.setBackgroundResource(R.drawable.bg_radio_000000_99dp);
            tv_sortRule_newest.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_sortRule_my.setBackgroundResource(R.drawable.bg_radio_999ad2_99dp);
            tv_sortRule_my.getBackground().setAlpha(0xb2);
            Drawable sortRule_my = getResources().getDrawable(R.drawable.selected);
            tv_sortRule_my.setCompoundDrawablesWithIntrinsicBounds(null, null, sortRule_my, null);
        }
    }

    /**
     * Nothing is deferred to this hook; list loading is driven by onResume and the refresh
     * listeners.
     */
    @Override
    protected void lazyLoad() {

    }
}
