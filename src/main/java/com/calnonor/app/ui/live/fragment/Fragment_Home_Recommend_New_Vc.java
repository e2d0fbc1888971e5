/*
 * A fragment that shows recommended roles from the server in a two-column staggered grid, with
 * pull-to-refresh and load-more paging. Both gestures and the first load call
 * network_selectRecommendRoleList, which merges each page into entityHomeVcList and hands the
 * whole list to the adapter. Page 1 also gets an extra item flagged as an add tile. Separately,
 * onResume loads the logged-in user's own roles into wardrobeList, and taps on grid items use its
 * first entry to choose between opening a screen, asking the user to create a role, or sending
 * them to login.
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

public class Fragment_Home_Recommend_New_Vc extends Base_Fragment implements View.OnClickListener {
    private SmartRefreshLayout smart_fragHomepage;

    /**
     * Grid backed by adapterHomeVcList; its layout manager is set up in initView.
     */
    private RecyclerView home_rec_RoleList;
    /**
     * Holds every page loaded so far plus the add tile; the success callback mutates this same
     * list and then passes it to the adapter again.
     */
    private List<Entity_Home_Vc> entityHomeVcList = new ArrayList<>();

    private Adapter_Home_Vc_Role adapterHomeVcList;

    /**
     * 1-based number of the newest requested page, shared by the refresh and load-more listeners
     * and the request callbacks; it starts at 1, so the first load asks for page 1.
     */
    private int pageNumNew = 1;
    /**
     * The current user's roles from network_selectRoleStandUrlList; only index 0 is ever read, and
     * it stays empty until that request succeeds.
     */
    private List<Entity_AddRole> wardrobeList = new ArrayList<>();

    public Fragment_Home_Recommend_New_Vc(Entity_AddRole addRole) {
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public Fragment_Home_Recommend_New_Vc() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_main_home_recommend_vc, null);
    }

    @Override
    protected void initView(View view) {
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, android.R.color.white);
        home_rec_RoleList = (RecyclerView) view.findViewById(R.id.home_rec_pair_List);

        // Two vertical columns whose items can differ in height.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        home_rec_RoleList.setLayoutManager(layoutManager);
        home_rec_RoleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Span assignments are recomputed on each scroll-state change so the staggered
                // columns can re-balance instead of keeping gaps left by earlier layouts.
                layoutManager.invalidateSpanAssignments();
            }
        });
        
        // The adapter must exist before initListener runs, because that method attaches the item
        // listener to it without a null check.
        adapterHomeVcList = new Adapter_Home_Vc_Role(getActivity());
        home_rec_RoleList.setAdapter(adapterHomeVcList);
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * Registers both paging listeners first, then starts the first request with the current
     * pageNumNew.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the list, so a refresh
                // replaces content instead of appending to it.
                pageNumNew = 1;
                network_selectRecommendRoleList(pageNumNew);

            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request; if the request fails or times out,
                // the callbacks move it back so the next load-more asks for the same page again.
                pageNumNew++;
                network_selectRecommendRoleList(pageNumNew);
            }
        });
        network_selectRecommendRoleList(pageNumNew);
    }

    @Override
    public void onResume() {
        super.onResume();
        //检查更新数据
        if (VCApplication.getInstance().getUserEntity() != null) {
            network_selectRoleStandUrlList();
        }
    }

    @Override
    protected void initListener(View view) {
        adapterHomeVcList.setSelectedListener(new Adapter_Home_Vc_Role.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object dataObj, boolean isSelected) {
                // Only the type 0 branch checks this item for null before using it.
                Entity_Home_Vc entityHomeVcItem = (Entity_Home_Vc) dataObj;
                // Type 1: without login it opens login with type 11; with login but no loaded role
                // it shows the create prompt; otherwise it checks the first role's id.
                switch (dataType) {
                    case 1:
                        if (VCApplication.getInstance().isHasLogin()) {
                            if (wardrobeList != null && wardrobeList.size() > 0 && wardrobeList.get(0) != null) {
                                //已经登录
                                if (VCApplication.getInstance().isHasLogin()) {
                                    // A first role whose avatarRoleId is above 0 counts as a
                                    // created role and is passed to the training plan screen; an
                                    // id of 0 or below shows the create prompt.
                                    if (wardrobeList.get(0) != null && wardrobeList.get(0).getAvatarRoleId() > 0) {
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setAddRole(wardrobeList.get(0));
                                        IntentData.startNewActivityForResult(getActivity(), Act_Training_Plan.class, data);
                                    } else {
                                        // The left button opens the novice modelling screen with
                                        // empty carry data; the right button's callback does
                                        // nothing.
                                        new ConfirmDialog(getContext(),
                                                ConfirmDialog.DIALOG_CONFIRM,
                                                "提示",
                                                "请先创建自己的VC哦",
                                                "去创建", " 知道了",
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
                                } else {
                                    //显示登录界面
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    data.setLoginType(11);
                                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                                }
                            } else {
                                new ConfirmDialog(getContext(),
                                        ConfirmDialog.DIALOG_CONFIRM,
                                        "提示",
                                        "请先创建自己的VC哦",
                                        "去创建", " 知道了",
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
                        } else {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLoginType(11);
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                        }
                        break;
                    // Type 0 needs login, a non-null tapped item and a loaded first role; when any
                    // is missing it shows the create prompt or the login screen instead.
                    case 0: //查看
                        //已经登录
                        if (VCApplication.getInstance().isHasLogin()) {
                            if (entityHomeVcItem != null && wardrobeList != null && wardrobeList.size() > 0 && wardrobeList.get(0) != null) {
                                // Copies the tapped item's world, role, user and name fields into
                                // the detail payload, with the item's halfUrl used as the role
                                // head image.
                                Entity_Sub_WorldAllUserList wordAllUserList = new Entity_Sub_WorldAllUserList();
                                wordAllUserList.setAvatarWorldId(entityHomeVcItem.getAvatarWorldId());
                                wordAllUserList.setAvatarRoleId(entityHomeVcItem.getAvatarRoleId());
                                wordAllUserList.setRoleHeadImg(entityHomeVcItem.getHalfUrl());
                                wordAllUserList.setUserId(entityHomeVcItem.getUserId());
                                wordAllUserList.setWorldName(entityHomeVcItem.getWorldName());
                                wordAllUserList.setRoleName(entityHomeVcItem.getRoleName());
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                // The detail screen receives both the viewer's first role and the
                                // tapped role.
                                data.setAddRole(wardrobeList.get(0));
                                data.setSubWorldAllUserList(wordAllUserList);
                                IntentData.startNewActivity(getActivity(), Act_Sub_World_RoleDetails.class, data);
                            } else {
                                new ConfirmDialog(getContext(),
                                        ConfirmDialog.DIALOG_CONFIRM,
                                        "提示",
                                        "请先创建自己的VC哦",
                                        "去创建", " 知道了",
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
                        } else {//显示登录界面
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setLoginType(11);
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, data);
                        }
                        break;
                }
                // False is returned for every type, and types other than 0 and 1 fall through
                // without any action.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops both the refresh and the load-more indicators whichever one is active; every request
     * outcome calls this so no spinner is left running.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    private void network_selectRecommendRoleList(final int pageNum) {
        Network_SelectRecommendRoleList requestModel = new Network_SelectRecommendRoleList();
        // Pages hold 20 items, and sort flag 2 is sent with every page.
        requestModel.setPageSize(20);
        requestModel.setPageNum(pageNum);
        requestModel.setSortFlag(2);
        RequestManager.getInstance().requestListDataByGet(getActivity(), requestModel, Entity_Home_Vc.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is serialized back to JSON and parsed as a list of
                // Entity_Home_Vc.
                List<Entity_Home_Vc> entityHomeVcSelectList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Home_Vc.class);
                if (entityHomeVcList == null) {
                    entityHomeVcList = new ArrayList<>();
                } else {
                    // Only a page-1 response clears the list, so refresh results replace old items
                    // while later pages are appended after them.
                    if (pageNum <= 1 && entityHomeVcList.size() > 0) {
                        entityHomeVcList.clear();
                    }
                }
                if (entityHomeVcSelectList != null && entityHomeVcSelectList.size() > 0) {
                    entityHomeVcList.addAll(entityHomeVcSelectList);
                }
                // Example: a page 1 with 20 results gets the tile at index 1, making 21 items; an
                // empty page 1 gets it at index 0, making one item; later pages never add another
                // tile.
                if (pageNum == 1) {
                    // "add" tile goes second, or first when the page came back empty
                    Entity_Home_Vc entityHomeVcItem = new Entity_Home_Vc();
                    entityHomeVcItem.setAddClick(true);
                    entityHomeVcList.add(Math.min(1, entityHomeVcList.size()), entityHomeVcItem);
                }
                // The adapter receives the full accumulated list each time, not only the new page.
                redrawRoleList();
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The rollback happens only while pageNumNew still equals this request's page; for
                // example, load-more moves 2 to 3 and a failure sets it back to 2, but if a
                // refresh reset it to 1 in the meantime, it is left alone; a failed page 1 never
                // changes it.
                if (pageNum > 1 && pageNumNew == pageNum) {
                    pageNumNew--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Timeouts use the same rollback rule as failures, so a slow page can be requested
                // again.
                if (pageNum > 1 && pageNumNew == pageNum) {
                    pageNumNew--;
                }
                clearLoadingStatus();
            }
        }, false, true, true);
    }

    private void redrawRoleList() {
        adapterHomeVcList.setData(entityHomeVcList);
    }

    /**
     * Fetches the logged-in user's roles; onResume calls it only when a user entity exists.
     */
    private void network_selectRoleStandUrlList() {
        Entity_User userInfo = VCApplication.getInstance().getUserEntity();
        Network_SelectRoleListByUserId requestModel = new Network_SelectRoleListByUserId();
        if (userInfo != null) {
            requestModel.setUserId(userInfo.getUserId());
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), requestModel, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<Entity_AddRole> entityAddRoleSelectList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_AddRole.class);
                if (wardrobeList == null) {
                    wardrobeList = new ArrayList<>();
                } else {
                    // The old roles are dropped before the new ones are added, so an empty
                    // response leaves wardrobeList empty and later taps show the create prompt.
                    wardrobeList.clear();
                }
                if (entityAddRoleSelectList != null && entityAddRoleSelectList.size() > 0) {
                    wardrobeList.addAll(entityAddRoleSelectList);
                    // The first returned role is also saved to shared preferences as the selected
                    // role.
                    SharedPreferenceUtil.saveSelectedAddRole(wardrobeList.get(0));
                }
            }

            // On failure or timeout, wardrobeList keeps whatever the last successful response put
            // in it.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
