/*
 * Shows the user's legions and sub-worlds in a pull-to-refresh list, and swaps in an empty
 * placeholder when there are none. initView sets up the refresh layout and the adapter.
 * initListener then attaches the item and refresh listeners to that adapter and layout, so
 * initView has to run first. requestSelectLegion is the one loader: the first data load, a
 * pull-to-refresh and the public refreshMyLegion all call it. Each of its callbacks stops the
 * refresh spinner through clearLoading. Tapping an item opens a legion detail, sub-world messages
 * or legion group messages screen, chosen by the tap kind and the item type.
 */
package com.calnonor.app.imrevision.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.legion.detail.Act_LeginGroup_Message;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.modelling.activity.Act_SubWorldGroup_Message;
import com.calnonor.app.ui.modelling.adapter.Adapter_Friends_LegionSubWorldItem;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Friends_My_Legion extends Base_Fragment implements View.OnClickListener{

    private SmartRefreshLayout smart_fragFriends_legionList;
    private RecyclerView rv_fragFriends_legionList;
    private LinearLayout ll_fragFriends_empty;

    /**
     * One list instance is kept for the fragment's life. Each response clears and refills it, and
     * the same instance is handed to the adapter.
     */
    private List<Entity_Legion_SubWorld> legions = new ArrayList<>();
    private Adapter_Friends_LegionSubWorldItem adapter_friends_legionItem;

    private Entity_User entityUser;



    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        return inflater.inflate(R.layout.fragment_friends_my_legion, null);
    }

    @Override
    protected void initView(View view) {
        smart_fragFriends_legionList = view.findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Load-more is off because requestSelectLegion sets no paging fields and replaces the
        // whole list on every response.
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.color_470783, R.color.white);

        rv_fragFriends_legionList = view.findViewById(R.id.rv_fragFriends_legionList);
        adapter_friends_legionItem = new Adapter_Friends_LegionSubWorldItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);

        ll_fragFriends_empty = view.findViewById(R.id.ll_fragFriends_empty);
    }


    @Override
    protected void initData(View view) {
        requestSelectLegion();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View view) {

        // obj is cast to Entity_Legion_SubWorld. Null items and items with an id of 0 or below are
        // ignored. The lambda always returns false.
        adapter_friends_legionItem.setListener((point, kind, obj) -> {
            Entity_Legion_SubWorld legion_friends = (Entity_Legion_SubWorld) obj;
            if (legion_friends != null && legion_friends.getId() > 0) {
                // Avatar tap (kind 0): type 1 opens the legion detail and type 2 opens the
                // sub-world group chat. Any other type does nothing.
                if (kind == 0) {//军团头像 ： 1.跳转到军团大厅   2.跳转到世界
                    if (legion_friends.getType() == 1) {
                        Entity_Legion legion = new Entity_Legion();
                        legion.setLegionId(legion_friends.getId());
                        legion.setLegionName(legion_friends.getName());
                        legion.setHeadImg(legion_friends.getHeadUrl());
                        legion.setIpName(legion_friends.getLabel());

                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setTemp_Legion(legion);

                        // Only this destination is started for a result, with request code 3400.
                        // The other two are plain starts.
                        IntentData.startNewActivityForResult(getActivity(), Act_Legion_Detail.class, data, 3400);
                    } else if (legion_friends.getType() == 2) {
                        // Only the id and name are copied into the sub-world entity, so the target
                        // screen gets no head image or label.
                        Entity_Sub_World entityAvatarWorld = new Entity_Sub_World();
                        entityAvatarWorld.setAvatarWorldId(legion_friends.getId());
                        entityAvatarWorld.setWorldName(legion_friends.getName());

                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setTemp_SubWorld(entityAvatarWorld);

                        IntentData.startNewActivity(getContext(), Act_SubWorldGroup_Message.class, data);

                    }
                } else {//消息提示
                    Entity_Legion legion = new Entity_Legion();
                    legion.setLegionId(legion_friends.getId());
                    legion.setLegionName(legion_friends.getName());

                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setTemp_Legion(legion);

                    IntentData.startNewActivity(getContext(), Act_LeginGroup_Message.class, data);
                }
            }

            return false;
        });

        // Pull-to-refresh reruns the same full-list request. clearLoading in the callback ends the
        // spinner.
        smart_fragFriends_legionList.setOnRefreshListener(refreshLayout -> requestSelectLegion());
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Lets the owning screen reload the list from outside, for example after returning from a
     * legion screen.
     */
    public void refreshMyLegion(){
        requestSelectLegion();
    }

    private void requestSelectLegion() {
        Network_SelectGroupChatList entityRequestSelectMyLegion = new Network_SelectGroupChatList();


        // Sends a GET list request. The success, failure and timeout paths all call clearLoading,
        // so the refresh indicator never stays spinning.
        RequestManager.getInstance().requestListDataByGet(getContext(), entityRequestSelectMyLegion, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object tag, String message) {
                clearLoading();

                // A null response or null data returns early, leaving the old list and the
                // visibility state as they were.
                if (responseObj == null || responseObj.getData() == null)
                    return;
                // The untyped data is serialized back to JSON and parsed again, which turns it
                // into a typed list of Entity_Legion_SubWorld.
                List<Entity_Legion_SubWorld> temp_legions = JSON.parseArray(JSON.toJSONString(responseObj.getData()), Entity_Legion_SubWorld.class);

                // Clearing before adding makes a refresh replace the list instead of appending to
                // it. An empty result therefore empties the list.
                if (legions == null) {
                    legions = new ArrayList<>();
                } else {
                    legions.clear();
                }
                if (temp_legions != null && temp_legions.size() > 0) {
                    legions.addAll(temp_legions);
                }

                // Example: 3 items shows the RecyclerView and hides the placeholder; 0 items does
                // the reverse.
                if (legions != null && legions.size() > 0) {
                    adapter_friends_legionItem.setData(legions);

                    rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                    ll_fragFriends_empty.setVisibility(View.GONE);
                } else {
                    rv_fragFriends_legionList.setVisibility(View.GONE);
                    ll_fragFriends_empty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object tag, String message) {
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        },true,true,true);
    }

    /**
     * Finishes both refresh and load-more. The null check covers a callback that arrives before
     * initView has set up the layout.
     */
    private void clearLoading(){
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }

}
