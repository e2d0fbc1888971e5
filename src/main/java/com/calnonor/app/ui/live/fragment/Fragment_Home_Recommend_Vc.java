/*
 * Shows a server-fed, two-column staggered list of recommended roles with pull-to-refresh and
 * paged load-more, and routes taps on its items to role details or a training plan. initView
 * builds the refresh layout, list and adapter, and initData and initListener then use them, so
 * initView must run first. initData wires the refresh and load-more listeners to
 * network_selectRecommendRoleList and requests the current page. Each page's callback adds its
 * rows to entityHomeVcList and pushes the list to the adapter. onResume separately loads the
 * signed-in user's own roles into wardrobeList, whose first entry decides what a tap may open.
 */
package com.calnonor.app.ui.live.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Home_Vc;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRecommendRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleListByUserId;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.adapter.Adapter_Home_Vc_Role;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.calnonor.app.ui.modelling.activity.Act_Training_Plan;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Home_Recommend_Vc extends Base_Fragment implements View.OnClickListener {

    /**
     * Hosts both the pull-to-refresh and load-more gestures; clearLoadingStatus ends both
     * indicators on it.
     */
    private SmartRefreshLayout smart_fragHomepage;
    private RecyclerView home_rec_RoleList;
    private Adapter_Home_Vc_Role adapterHomeVcList;
    /**
     * Holds every loaded page plus one add-click placeholder; it is emptied only when page 1
     * arrives.
     */
    private List<Entity_Home_Vc> entityHomeVcList = new ArrayList<>();
    /**
     * One-based page to request next. Load-more advances it before sending, and the failure and
     * timeout callbacks step it back.
     */
    private int pageNum = 1;
    /**
     * The signed-in user's own roles, replaced on each onResume fetch. Only index 0 is read, and
     * it is passed along to the detail and training screens.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();

    public Fragment_Home_Recommend_Vc() {
    }

    /**
     * The argument is ignored, so this builds the same fragment as the no-argument constructor.
     */
    public Fragment_Home_Recommend_Vc(int addRole) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible only writes a log line and triggers no load.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");

        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.home_main_home_recommend_vc, null);
    }

    @Override
    protected void initView(View v) {
        smart_fragHomepage = (SmartRefreshLayout) v.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        home_rec_RoleList = (RecyclerView) v.findViewById(R.id.home_rec_pair_List);
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        home_rec_RoleList.setLayoutManager(layoutManager);
        home_rec_RoleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes which column each item sits in whenever scrolling changes state, so
                // items can move between the two columns as the list scrolls.
                layoutManager.invalidateSpanAssignments();
            }
        });
        adapterHomeVcList = new Adapter_Home_Vc_Role(this.getActivity());
        home_rec_RoleList.setAdapter(adapterHomeVcList);
    }


    @Override
    protected void initData(View v) {
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the old rows and insert the
                // placeholder again.
                pageNum = 1;
                network_selectRecommendRoleList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request is sent. onFailure and onTimeOut
                // step it back so the same page is requested again.
                pageNum++;
                network_selectRecommendRoleList(pageNum);
            }
        });
        // Requests whatever page the field holds, which is 1 on a new instance.
        network_selectRecommendRoleList(pageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no user entity exists, so a guest keeps an empty wardrobeList and every tap
        // falls to the login or create branches.
        if (VCApplication.getInstance().getUserEntity() != null) {
            network_selectRoleStandUrlList();
        }
    }

    @Override
    protected void initListener(View v) {

        adapterHomeVcList.setSelectedListener(new Adapter_Home_Vc_Role.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int viewType, int id, Object itemData, boolean hasFocus) {
                // The item data is cast without a check, and id picks the action: 0 opens role
                // details, 1 opens the training plan, and any other id does nothing.
                Entity_Home_Vc entity = (Entity_Home_Vc) itemData;
                switch (id) {
                    case 0:
                        // Order of checks: a guest is sent to login first, and a signed-in user
                        // without a first role gets the create prompt.
                        if (VCApplication.getInstance().isHasLogin()){
                            if (wardrobeList != null && wardrobeList.size() > 0 &&wardrobeList.get(0)!=null){
                                // The detail screen's target is built from the tapped row's world,
                                // role, user and name fields.
                                Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                subWorldAllUserList.setAvatarWorldId(entity.getAvatarWorldId());
                                subWorldAllUserList.setAvatarRoleId(entity.getAvatarRoleId());
                                subWorldAllUserList.setUserId(entity.getUserId());
                                subWorldAllUserList.setWorldName(entity.getWorldName());
                                subWorldAllUserList.setRoleName(entity.getRoleName());
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                // The user's own first role travels with the tapped role into the
                                // detail screen.
                                data.setAddRole(wardrobeList.get(0));
                                data.setSubWorldAllUserList(subWorldAllUserList);
                                IntentData.startNewActivity(getActivity(), Act_Sub_World_RoleDetails.class, data);
                            }else {
                                // The left button opens the novice modelling screen with empty
                                // carried data. The right button runs no code here.
                                ConfirmDialog dialog = new ConfirmDialog(Fragment_Home_Recommend_Vc.this.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(Fragment_Home_Recommend_Vc.this.getActivity(), Act_Modelling_Novice.class, data);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                });
                                dialog.show();
                            }
                        }else {

                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLoginType(11);
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);

                        }
                        break;
                    case 1:

                        if (VCApplication.getInstance().isHasLogin()){
                            if (wardrobeList != null&& wardrobeList.size()>0 &&wardrobeList.get(0)!=null){

                                if (VCApplication.getInstance().isHasLogin()){
                                    // Training also needs the first role to have a positive
                                    // avatarRoleId. A role with id 0 or below gets the create
                                    // prompt instead, even though the role exists.
                                    if (wardrobeList.get(0) != null && wardrobeList.get(0).getAvatarRoleId() > 0) {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setAddRole(wardrobeList.get(0));
                                        // Started for a result, unlike the other screens opened
                                        // here.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Training_Plan.class, data);
                                    } else {

                                        ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {
                                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, data);
                                            }

                                            @Override
                                            public void doRightJob() {

                                            }
                                        });
                                        dialog.show();
                                    }
                                }else {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    data.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                }

                            }else {
                                ConfirmDialog dialog = new ConfirmDialog(Fragment_Home_Recommend_Vc.this.getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(Fragment_Home_Recommend_Vc.this.getActivity(), Act_Modelling_Novice.class, data);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                });
                                dialog.show();
                            }
                        }else {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLoginType(11);
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                        }
                        break;
                }
                // Returns false for every id, including ones that took an action.
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }




    /**
     * Ends both indicators whichever gesture started the request. The null check covers callbacks
     * that arrive while the layout field is still unset.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * The parameter shadows the field. The callbacks read this captured value and write the field
     * only through the explicit outer reference.
     */
    private void network_selectRecommendRoleList(final int pageNum) {
        Network_SelectRecommendRoleList ns = new Network_SelectRecommendRoleList();
        // Pages hold at most 20 rows; the sort flag is sent as 1.
        ns.setPageSize(20);
        ns.setPageNum(pageNum);
        ns.setSortFlag(1);
        LogManager.i("pageNum== "+pageNum);
        RequestManager.getInstance().requestListDataByGet(this.getActivity(), ns, Entity_Home_Vc.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Re-serializes the untyped data and parses it again to get a typed list.
                        List<Entity_Home_Vc> entityVcWardrobes = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Home_Vc.class);
                        // Covers the field being null, in which case nothing needs clearing.
                        if (entityHomeVcList == null) {
                            entityHomeVcList = new ArrayList<>();
                        } else {
                            //第一页重新下载服务端的数据
                            if (pageNum <= 1) {
                                if (entityHomeVcList.size() > 0) entityHomeVcList.clear();
                            }
                        }
                        // A null or empty page adds nothing. After a load-more, pageNum stays
                        // advanced past that empty page.
                        if (entityVcWardrobes != null && entityVcWardrobes.size() > 0) {
                            entityHomeVcList.addAll(entityVcWardrobes);
                        }
                        // On page 1 the add-click placeholder goes at index min(1, size). With 5
                        // server rows it becomes the second item. With none it is the only item.
                        if (pageNum == 1) {
                            Entity_Home_Vc entity = new Entity_Home_Vc();
                            entity.setAddClick(true);
                            entityHomeVcList.add(Math.min(1, entityHomeVcList.size()), entity);
                        }
                        // Redraws before ending the loading indicator.
                        redrawRoleList();
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Rolls the field back to one below the failed page. For example,
                        // load-more moves 2 to 3, the request fails, and the field becomes 2, so
                        // the next load-more asks for page 3 again. A failed page 1 leaves the
                        // field unchanged.
                        if (pageNum > 1) Fragment_Home_Recommend_Vc.this.pageNum = pageNum - 1;
                        clearLoadingStatus();


                    }

                    @Override
                    public void onTimeOut() {
                        // A timeout rolls the page back the same way a failure does.
                        if (pageNum > 1) Fragment_Home_Recommend_Vc.this.pageNum = pageNum - 1;
                        clearLoadingStatus();

                    }
                }, false, true, true);
    }

    private void redrawRoleList() {

        // Hands the adapter the same list object on every redraw, including after pages are
        // appended.
        adapterHomeVcList.setData(entityHomeVcList);

    }

    /**
     * 当前用户建的角色
     */
    private void network_selectRoleStandUrlList() {
        // The user is read again here. If it is null, the request goes out without a user id.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_SelectRoleListByUserId ns = new Network_SelectRoleListByUserId();
        if (entity_user != null) {
            ns.setUserId(entity_user.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(this.getActivity(), ns, Entity_AddRole.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                       List<Entity_AddRole> addRoles = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                        // Replaces the list contents rather than appending, so each resume
                        // reflects the server's current roles.
                        if (wardrobeList == null) {
                            wardrobeList = new ArrayList<>();
                        } else {
                            wardrobeList.clear();
                        }
                        if (addRoles != null && addRoles.size() > 0) {
                            wardrobeList.addAll(addRoles);
                            // The first role is saved as the selected role. An empty result clears
                            // the list but saves nothing, so any earlier saved role stays.
                            SharedPreferenceUtil.saveSelectedAddRole(wardrobeList.get(0));
                        }
                    }

                    // Failure and timeout leave wardrobeList as it was after the last successful
                    // fetch.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    @Override
    protected void lazyLoad() {

    }
}
