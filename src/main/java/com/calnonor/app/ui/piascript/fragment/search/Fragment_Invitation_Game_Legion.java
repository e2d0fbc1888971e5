/*
 * Lists the user's group chats in a pull-to-refresh list and lets the user tick groups to invite
 * to a room. The host calls Invitation_Legion to hand over room details and an
 * InvitationListCallback; initView builds the list, initData loads all groups, and initListener
 * wires the tap handler. Each tap flips the group's selected flag, adds or removes a matching
 * entry in myIdList, and reports the whole list through the callback. searchUserByNickname reloads
 * the rows filtered by a name, while myIdList keeps its entries across reloads.
 */
package com.calnonor.app.ui.piascript.fragment.search;

import android.content.Context;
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
 * 选择我的群组
 * */
public class Fragment_Invitation_Game_Legion extends Base_Fragment implements View.OnClickListener {
    
    /**
     * Groups currently shown. The list is created on the first successful load, then cleared and
     * refilled in place, so every setData call receives the same list object.
     */
    private List<Entity_Legion_SubWorld> legions;
    private Adapter_Invitation_LegionItem adapter_friends_legionItem;
    private Context mContext;
    private String piaRoomName,videoCover,userName;
    private long piaRoomId;
    private Entity_User entityUser;
    private SmartRefreshLayout smart_fragFriends_legionList;
    private RecyclerView rv_fragFriends_legionList;
    private LinearLayout ll_fragFriends_empty;
    private String searchUserName;//搜索人
    private InvitationListCallback invitationListCallback;
    /**
     * Invitation entries for the ticked groups, at most one per group id. This same list object is
     * passed to the callback on every tap, so the receiver also sees later changes.
     */
    private final List<Entity_PiaRoom_Invitation> myIdList = new ArrayList<>();
    
    /**
     * 初始化邀请参数
     *
     * @param mContext:上下文
     * @param info_id:房间ID
     * @param info_name:房间名称
     * */
    public void Invitation_Legion(Context mContext,long info_id,String info_name,String info_cover,String user_name,InvitationListCallback invitationListCallback){
        // Must run before a tap reaches the handler for the selection to be reported. With no
        // callback set, taps still update myIdList but nothing is notified.
        this.mContext = mContext;
        this.piaRoomId = info_id;
        this.piaRoomName = info_name;
        this.videoCover = info_cover;
        this.userName = user_name;
        this.invitationListCallback = invitationListCallback;
    }
    
    public Fragment_Invitation_Game_Legion() {
    }
    
    private void clearLoading(){
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }
    
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the inflater does not apply layout params from the root
        // tag.
        return inflater.inflate(R.layout.fragment_friends_my_legion,null);
    }
    
    @Override
    protected void initView(View root) {
        smart_fragFriends_legionList = (SmartRefreshLayout) root.findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Load-more is off, so the list is a single page and only pull-to-refresh gestures are
        // accepted.
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.white, R.color.theme_color);
        rv_fragFriends_legionList = (RecyclerView) root.findViewById(R.id.rv_fragFriends_legionList);
        ll_fragFriends_empty = (LinearLayout) root.findViewById(R.id.ll_fragFriends_empty);
        adapter_friends_legionItem = new Adapter_Invitation_LegionItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);
        
    }
    
    @Override
    protected void initData(View root) {
        requestSelectLegion();
    }
    
    @Override
    protected void lazyLoad() {
    
    }
    
    @Override
    protected void initListener(View view) {
        // Toggle handler: data is cast to a group entity. A null entity skips the toggle, but the
        // callback still fires with the unchanged list. The handler always returns false.
        adapter_friends_legionItem.setListener((position, type, data) -> {
            Entity_Legion_SubWorld entity = (Entity_Legion_SubWorld) data;
            if (entity != null){
                Entity_PiaRoom_Invitation invitation = new Entity_PiaRoom_Invitation();
                // Every entry built here has message type 2. The id is set only on the select
                // branch, because the deselect branch discards the new entry.
                invitation.setMessageType(2);
                invitation.setType(invitation.getType());
                if (entity == null)return false;
                if (entity.isSelected()){
                    entity.setSelected(false);
                    // 按群组ID移除已选中的邀请项
                    for (int index = 0; index < myIdList.size(); index++) {
                        // Ids are compared by their text form, so equal values match whatever
                        // their numeric types. The loop stops at the first match and removes at
                        // most one entry.
                        if (String.valueOf(myIdList.get(index).getId()).equals(String.valueOf(entity.getId()))) {
                            myIdList.remove(index);
                            break;
                        }
                    }
                }else {
                    entity.setSelected(true);
                    invitation.setId(entity.getId());
                    // Prevents a second entry for the same group. For example, a reload can bring
                    // back the group unticked while myIdList still holds its id; ticking it again
                    // then finds the id and adds nothing.
                    boolean alreadyAdded = false;
                    for (Entity_PiaRoom_Invitation item : myIdList) {
                        if (String.valueOf(item.getId()).equals(String.valueOf(entity.getId()))) alreadyAdded = true;
                    }
                    if (!alreadyAdded) myIdList.add(invitation);
                }
                // Redraws every row so the changed tick shows.
                adapter_friends_legionItem.notifyDataSetChanged();
                LogManager.i("选中的ipId "+ myIdList.size());
            }
            if (invitationListCallback!=null)invitationListCallback.userIdList(myIdList);
            return false;
        });
    }
    
    /**
     * 网络请求：查询我的军团
     */
    private void requestSelectLegion() {
        Network_SelectGroupChatList selectGroupChat = new Network_SelectGroupChatList();
        RequestManager.getInstance().requestListDataByGet(getContext(), selectGroupChat, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseBean, String msg) {
                // The refresh spinner is stopped on success, failure and timeout alike. A null
                // model or null data returns after that and leaves the shown rows and views
                // unchanged.
                clearLoading();
                if (model == null)return;
                if (model.getData() == null)return;
                String resultModel = JSON.toJSONString(model.getData());
                List<Entity_Legion_SubWorld> entity = JSON.parseArray(resultModel, Entity_Legion_SubWorld.class);
                // legions is reused across loads and cleared before the result is checked. On a
                // null or empty result the cleared list is passed to the adapter and the empty view
                // is shown.
                if (legions == null){
                    legions = new ArrayList<>();
                }else {
                    legions.clear();
                }
                if (entity != null && entity.size() > 0) legions.addAll(entity);
                adapter_friends_legionItem.setData(legions);
                if (legions == null || legions.size() <= 0){
                    rv_fragFriends_legionList.setVisibility(View.GONE);
                    ll_fragFriends_empty.setVisibility(View.VISIBLE);
                }else {
                    rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                    ll_fragFriends_empty.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onFailure(Response_JsonModel model, Object responseBean, String msg) {
                clearLoading();
            }
            
            @Override
            public void onTimeOut() {
                clearLoading();
            }
        }, true, true, true);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 刷新数据：按输入名称搜索群组
     * @param searchName:搜索名称
     * */
    private void searchListByInput(String searchName){
        // Same request as requestSelectLegion, with a search name set.
        Network_SelectGroupChatList selectGroupChat = new Network_SelectGroupChatList();
        selectGroupChat.setSearchName(searchName);
        RequestManager.getInstance().requestListDataByGet(getContext(), selectGroupChat, Entity_Legion_SubWorld.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object responseBean, String msg) {
                // Unlike the full load, this path does not stop the refresh spinner or switch
                // between the list and the empty view. An empty result clears the rows while the
                // list stays visible, and failures and timeouts keep the previous rows.
                if (model == null)return;
                if (model.getData() == null)return;
                String resultModel = JSON.toJSONString(model.getData());
                List<Entity_Legion_SubWorld> entity = JSON.parseArray(resultModel, Entity_Legion_SubWorld.class);
                if (legions ==null){
                    legions = new ArrayList<>();
                }else {
                    legions.clear();
                }
                if (entity != null && entity.size() > 0) legions.addAll(entity);
                adapter_friends_legionItem.setData(legions);
            }
        
            @Override
            public void onFailure(Response_JsonModel model, Object responseBean, String msg) {
        
            }
    
            @Override
            public void onTimeOut() {
        
            }
        },true,true,true);
    }
    
    /**
     * 根据昵称搜索
     * @param userNickname:昵称；
     * */
    public void searchUserByNickname(String userNickname){
        this.searchUserName = userNickname;
        searchListByInput(userNickname);
    }
}
