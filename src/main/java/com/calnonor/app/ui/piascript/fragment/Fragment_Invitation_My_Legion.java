/*
 * Lists the legions the current user belongs to, with pull-to-refresh only, and lets the user tick
 * them as room invitees. requestSelectLegion fetches the full list in one GET, replaces the cached
 * legions and switches between the list and the empty layout. A row tap toggles the legion's
 * selected flag and adds or removes an Entity_PiaRoom_Invitation with message type 2 and the
 * legion's type in myIdList, and that list is then passed to the callback set in
 * Invitation_Legion.
 */
package com.calnonor.app.ui.piascript.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion_SubWorld;
import com.calnonor.app.datamodel.Entity_PiaRoom_Invitation;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGroupChatList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.piascript.adapter.Adapter_Invitation_LegionItem;
import com.calnonor.app.ui.piascript.callback.InvitationListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:   我的军团
 */
public class Fragment_Invitation_My_Legion extends Base_Fragment implements View.OnClickListener {

    private SmartRefreshLayout smart_fragFriends_legionList;
    private RecyclerView rv_fragFriends_legionList;
    private LinearLayout ll_fragFriends_empty;

    private Adapter_Invitation_LegionItem adapter_friends_legionItem;
    /**
     * Rebuilt from scratch on every successful response, because this list has no paging.
     */
    private List<Entity_Legion_SubWorld> legions;

    private Entity_User entityUser;

    /**
     * Selected invitees, passed by reference to the callback after every tap.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();

    private long piaRoomId;//房间id（房间唯一性）
    private String piaRoomName;//房间名称
    private String videoCover;//房间封面图
    private String userName;//用户名

    private InvitationListCallback invitationListCallback;
    /**
     * Only stores the room details and the callback; without a callback, selection still changes
     * but is not reported.
     */
    public void Invitation_Legion(long piaRoomId, String piaRoomName, String videoCover, String userName, final InvitationListCallback invitationListCallback){
        this.piaRoomId=piaRoomId;
        this.piaRoomName=piaRoomName;
        this.videoCover=videoCover;
        this.userName=userName;
        this.invitationListCallback=invitationListCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_friends_my_legion, null);
    }

    @Override
    protected void initView(View view) {
        //我的军团列表
        smart_fragFriends_legionList = view.findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Load-more is turned off because the server returns all legions in one response.
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.white,R.color.theme_color);
        rv_fragFriends_legionList = view.findViewById(R.id.rv_fragFriends_legionList);
        adapter_friends_legionItem = new Adapter_Invitation_LegionItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);
        //空状态
        ll_fragFriends_empty = view.findViewById(R.id.ll_fragFriends_empty);
    }

    @Override
    protected void initData(View view) {
        requestSelectLegion();
    }

    @Override
    protected void initListener(View view) {
        // initView must have run, because this sets the listener on the adapter created there.
        adapter_friends_legionItem.setListener((position, index, obj) -> {
            Entity_Legion_SubWorld entity_user= (Entity_Legion_SubWorld)obj;
            if(entity_user!=null){
                Entity_PiaRoom_Invitation entityPiaRoom_invitation=new Entity_PiaRoom_Invitation();
                entityPiaRoom_invitation.setMessageType(2);
                // Copies the legion's type onto the invitation, so the receiver can tell kinds of
                // legion apart next to message type 2.
                entityPiaRoom_invitation.setType(entity_user.getType());
                if(entity_user!=null){
                    if(entity_user.isSelected()){
                        entity_user.setSelected(false);
                        // Iterates from the end so that removals do not skip entries; every
                        // invitation with this legion id is removed.
                        for (int i = myIdList.size() - 1; i >= 0; i--) {
                            if (myIdList.get(i).getId() == entity_user.getId()) {
                                myIdList.remove(i);
                            }
                        }
                    }else{
                        entity_user.setSelected(true);
                        entityPiaRoom_invitation.setId(entity_user.getId());
                        myIdList.add(entityPiaRoom_invitation);
                    }
                    adapter_friends_legionItem.notifyDataSetChanged();
                    LogManager.i("选中的ipId "+myIdList.size());
                }
            }
            // Reports the current list even when the tapped object was null.
            if(invitationListCallback!=null) invitationListCallback.userIdList(myIdList);
            // Returns false to the adapter listener after every tap.
            return false;
        });
        smart_fragFriends_legionList.setOnRefreshListener(refreshLayout -> requestSelectLegion());
    }


    /**
     * @Description: 查询我的军团
     */
    private void requestSelectLegion() {
        Network_SelectGroupChatList selectGroupChatList = new Network_SelectGroupChatList();
        RequestManager.getInstance().requestListDataByGet(getContext(), selectGroupChatList, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseBody) {
                clearLoading();
                // When the response or its data is null, the cached list and the views are left as
                // they were; only the loading indicator was stopped above.
                if(responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Legion_SubWorld> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Legion_SubWorld.class);
                    if (legions == null) {
                        legions = new ArrayList<>();
                    } else {
                        // Clearing before adding means a refresh never shows duplicate legions.
                        legions.clear();
                    }
                    if (null != list && list.size() > 0) {
                        legions.addAll(list);
                    }
                    // The adapter only gets data when there is something to show; an empty result
                    // just switches to the empty layout.
                    if(legions != null && legions.size() > 0) {
                        adapter_friends_legionItem.setData(legions);
                        rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                        ll_fragFriends_empty.setVisibility(View.GONE);
                    } else {
                        rv_fragFriends_legionList.setVisibility(View.GONE);
                        ll_fragFriends_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseBody) {
                // On failure or timeout the list on screen is kept and only the refresh indicator
                // stops.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        },true,true,true);
    }
    /**
     * @Description: 刷新我的军团数据
     */
    public void refreshMyLegion() {
        // Public entry so the host can reload after the legion membership changes; it goes through
        // the same path as pull-to-refresh.
        requestSelectLegion();
    }

    private void clearLoading() {
        // The null check keeps this from failing when a response arrives before initView has found
        // the refresh layout.
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
    }
}
