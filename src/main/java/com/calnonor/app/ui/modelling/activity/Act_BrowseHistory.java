/*
 * Screen listing role visit records in a vertical ScaleRecyclerView, or an empty view when there
 * are none. The currently selected role is read from shared preferences while the intent is
 * handled, and the list is fetched once in initData. Choosing a row looks up the avatar house of
 * that stored role. If a house comes back, the screen opens the friends modelling home and passes
 * it both the house and the chosen row's role and user ids.
 */
package com.calnonor.app.ui.modelling.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldRoleResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_SelectVisitRoleRecordList;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_BrowseHistory;
import com.calnonor.app.ui.modelling.utils.OverlapDecoration;
import com.calnonor.app.ui.modelling.view.ScaleRecyclerView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class Act_BrowseHistory extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_subWorld_RoleList_back;
    private AppCompatTextView tv_roleList_worldName;
    private ScaleRecyclerView rec_subWorld_list;
    private LinearLayout ll_ai_empty;
    private Adapter_BrowseHistory adapterSubWorldAllUser;
    /**
     * Cleared and refilled in place on each successful fetch rather than replaced with a new list.
     */
    private List<AvatarWorldRoleResponse> sub_worldAllUserLists = new ArrayList<>();
    /**
     * When null, selecting a row opens nothing.
     */
    private Entity_AddRole addRole;


    @Override
    protected int getLayoutId() {
        return R.layout.act_browse_history;
    }

    @Override
    protected void getCurrentIntent() {
        addRole = SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    protected void initView() {
        img_subWorld_RoleList_back = (AppCompatImageView) findViewById(R.id.img_subWorld_RoleList_back);
        tv_roleList_worldName = (AppCompatTextView) findViewById(R.id.tv_roleList_worldName);
        ll_ai_empty = (LinearLayout) findViewById(R.id.ll_ai_empty);
        rec_subWorld_list = (ScaleRecyclerView) findViewById(R.id.rec_subWorld_list);
        rec_subWorld_list.addItemDecoration(new OverlapDecoration(DisplayUtil.dip2px(this, -50), sub_worldAllUserLists.size() - 1));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // With stackFromEnd off, the first item sits at the top and the list fills downward.
        layoutManager.setStackFromEnd(false);
        rec_subWorld_list.setLayoutManager(layoutManager);

        adapterSubWorldAllUser = new Adapter_BrowseHistory(getContext());
        rec_subWorld_list.setAdapter(adapterSubWorldAllUser);
    }

    @Override
    protected void initData() {
        initJoinData();
    }


    private void initJoinData() {
        network_selectWorldUserList();
    }

    @Override
    protected void initListener() {
        img_subWorld_RoleList_back.setOnClickListener(this);

        adapterSubWorldAllUser.setSelectedListener(new Adapter_BrowseHistory.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data) {
                // A null row is ignored. The chosen row's role and user ids are packed for the
                // next screen. The lookup runs only when a stored role exists, because
                // network_findMyAvatarHouse reads addRole's id.
                AvatarWorldRoleResponse itemData = (AvatarWorldRoleResponse) data;
                if (itemData != null) {
                    Entity_SelectFriendList entity_familyList = new Entity_SelectFriendList();
                    entity_familyList.setAvatarRoleId(itemData.getAvatarRoleId());
                    entity_familyList.setUserId(itemData.getUserId());
                    if (addRole != null) {
                        network_findMyAvatarHouse(entity_familyList);
                    }
                }
                return false;
            }
        });
    }


    @Override
    protected void onResumeData() {
    }

    private void network_findMyAvatarHouse(Entity_SelectFriendList selectFriendList) {
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        // The house is looked up by the stored addRole's id; the chosen row's ids travel only
        // inside the intent.
        network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, network_findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonSuccess, Object dataSupport, String jsonString) {
                Entity_AvatarHouse dataSupportBean = (Entity_AvatarHouse) dataSupport;
                // A null house means no navigation. Failures and timeouts also leave the user on
                // this screen.
                if (dataSupportBean != null) {
                    BaseIntent_CarryData entityIntent = new BaseIntent_CarryData();
                    if (selectFriendList != null)
                        entityIntent.setSelectFriendList(selectFriendList);
                    entityIntent.setAvatarHouse(dataSupportBean);
                    IntentData.startNewActivity(Act_BrowseHistory.this, Act_Friends_Modelling_Home.class, entityIntent);
                }
            }

            @Override
            public void onFailure(Response_JsonModel failureJson, Object dataSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    private void network_selectWorldUserList() {
        Network_SelectVisitRoleRecordList network_selectWorldUserList = new Network_SelectVisitRoleRecordList();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectWorldUserList, AvatarWorldRoleResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonSuccess, Object dataSupport, String jsonString) {
                // The response data is written back to JSON text and parsed with fastjson, which
                // turns whatever getData returns into typed AvatarWorldRoleResponse items.
                List<AvatarWorldRoleResponse> initListData = JSON.parseArray(JSON.toJSONString(jsonSuccess.getData()), AvatarWorldRoleResponse.class);

                // Nothing in this class sets the field to null, so the else branch clears the old
                // entries. A null parse result leaves the list empty, and the redraw then shows
                // the empty state.
                if (sub_worldAllUserLists == null) {
                    sub_worldAllUserLists = new ArrayList<>();
                } else {
                    sub_worldAllUserLists.clear();
                }


                if (initListData != null) {
                    sub_worldAllUserLists.addAll(initListData);
                }

                redrawLiveRoomBannerList();
            }

            // Failures and timeouts leave the list and the empty view as they were.
            @Override
            public void onFailure(Response_JsonModel failureJson, Object dataSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void redrawLiveRoomBannerList() {
        // An empty list hides the recycler and shows the empty view without calling setData, so
        // the adapter is not updated in that case.
        if (sub_worldAllUserLists != null && sub_worldAllUserLists.size() > 0) {
            rec_subWorld_list.setVisibility(View.VISIBLE);
            ll_ai_empty.setVisibility(View.GONE);
            adapterSubWorldAllUser.setData(sub_worldAllUserLists);
        } else {
            rec_subWorld_list.setVisibility(View.GONE);
            ll_ai_empty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_subWorld_RoleList_back://返回
                finish();
                break;
            default:
                break;
        }
    }


}
