/*
 * Shows a list of the user's legions and sub-worlds, fetched by a GET request when the screen's
 * data is first loaded and again on each pull-to-refresh. Each response replaces the contents of
 * the shared legions list, which feeds the adapter; an empty result swaps the list for an
 * empty-state layout. Item taps are routed by tap type and item type to the legion detail screen,
 * a sub-world group chat or a legion chat room. initListener and initData rely on the views and
 * adapter that initView creates.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGroupChatList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.legion.detail.Act_LeginGroup_Message;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.modelling.activity.Act_SubWorldGroup_Message;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_LegionSubWorldItem;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Act_Legion_List extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_back;
    private SmartRefreshLayout smart_fragFriends_legionList;
    private RecyclerView rv_fragFriends_legionList;
    private LinearLayout ll_fragFriends_empty;
    private Adapter_Friends_LegionSubWorldItem adapter_friends_legionItem;
    private Entity_User entityUser;
    /**
     * Reused across refreshes: it is cleared and refilled in place rather than reassigned, so the
     * adapter is always given this same list object.
     */
    private List<Entity_Legion_SubWorld> legions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_legion;
    }


    @Override
    protected void getCurrentIntent() {


    }

    @Override
    protected void initView() {

        img_back = findViewById(R.id.img_back);

        smart_fragFriends_legionList = findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, so each refresh re-fetches and replaces the whole list
        // instead of appending pages.
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.color_470783, R.color.white);

        //好友大陆列表
        rv_fragFriends_legionList = findViewById(R.id.rv_fragFriends_legionList);
        adapter_friends_legionItem = new Adapter_Friends_LegionSubWorldItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);

        ll_fragFriends_empty = findViewById(R.id.ll_fragFriends_empty);

    }


    @Override
    protected void initData() {

        //好友大陆列表
        requestSelectLegion();

    }

    /**
     * 获取军团
     */
    private void requestSelectLegion() {
        Network_SelectGroupChatList selectGroupChatList = new Network_SelectGroupChatList();
        // The three trailing true flags are passed straight to RequestManager; the typed entity
        // result is ignored in favour of parsing response data below.
        RequestManager.getInstance().requestListDataByGet(getContext(), selectGroupChatList, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object entityResult, String specialCode) {
                // Runs on success, failure and timeout alike, so the pull indicator is stopped
                // whatever the outcome.
                clearLoading();
                if (response != null) {
                    // When data is null, the list and the visibility of both views keep their
                    // previous state.
                    if (response.getData() != null) {
                        // Round-trips the untyped data through a JSON string to obtain a typed
                        // list of Entity_Legion_SubWorld.
                        List<Entity_Legion_SubWorld> data = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Legion_SubWorld.class);
                        if (legions == null) {
                            legions = new ArrayList<>();
                        } else {
                            // Clearing before adding makes a refresh replace rather than append;
                            // with an empty array the list ends empty and the empty layout is
                            // shown.
                            legions.clear();
                        }
                        if (data != null && data.size() > 0) {
                            legions.addAll(data);
                        }
                        // Non-empty: hand the list to the adapter and show the RecyclerView;
                        // empty: hide it and show the empty layout.
                        if (legions != null && legions.size() > 0) {
                            adapter_friends_legionItem.setData(legions);
                            rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                            ll_fragFriends_empty.setVisibility(View.GONE);
                        } else {
                            rv_fragFriends_legionList.setVisibility(View.GONE);
                            ll_fragFriends_empty.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object entityResult, String specialCode) {
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, true, true, true);
    }

    private void clearLoading() {
        // The null check covers calls that arrive before initView has assigned the refresh layout.
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }


    @Override
    protected void initListener() {
        img_back.setOnClickListener(this);
        // A pull re-runs the same request, which ends by calling clearLoading.
        smart_fragFriends_legionList.setOnRefreshListener(refreshLayout -> requestSelectLegion());
        //好友军团列表
        adapter_friends_legionItem.setListener((position, type, data) -> {
            Entity_Legion_SubWorld subWorld = (Entity_Legion_SubWorld) data;
            // Taps on null data or on items whose id is zero or negative do nothing.
            if (subWorld != null && subWorld.getId() > 0L) {
                // Type 0 is a tap on the item itself; any other value is treated as the item's
                // button.
                if (type == 0) {
                    if (subWorld.getType() == 1) {
                        //jump to 军团详情页
                        Entity_Legion entity_legion = new Entity_Legion();
                        // Only id, name, head image and label are copied into the legion passed to
                        // the detail screen.
                        entity_legion.setLegionId(subWorld.getId());
                        entity_legion.setLegionName(subWorld.getName());
                        entity_legion.setHeadImg(subWorld.getHeadUrl());
                        entity_legion.setIpName(subWorld.getLabel());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setTemp_Legion(entity_legion);
                        // Started for a result with request code 3400, unlike the other two
                        // routes, which start plainly.
                        IntentData.startNewActivityForResult(this, Act_Legion_Detail.class, carryData, 3400);
                    } else if (subWorld.getType() == 2) {
                        //jump to subWorld group chat message
                        Entity_Sub_World data1 = new Entity_Sub_World();
                        // The item's id is reused as the sub-world's avatar world id; an item type
                        // other than 1 or 2 leads nowhere.
                        data1.setAvatarWorldId(subWorld.getId());
                        data1.setWorldName(subWorld.getName());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setTemp_SubWorld(data1);
                        IntentData.startNewActivity(getContext(), Act_SubWorldGroup_Message.class, carryData);

                    }
                } else {
                    //按钮
                    //jump to 军团聊天室
                    Entity_Legion entity_legion = new Entity_Legion();
                    // Button taps open the legion chat room with only id and name, regardless of
                    // the item's type, so a sub-world item's id is also sent here as a legion id.
                    entity_legion.setLegionId(subWorld.getId());
                    entity_legion.setLegionName(subWorld.getName());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTemp_Legion(entity_legion);
                    IntentData.startNewActivity(getContext(), Act_LeginGroup_Message.class, carryData);
                }
            }
            return false;
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener; tapping it closes the
        // screen.
        if (view.getId() == R.id.img_back) {
            finish();
        }

    }


}
