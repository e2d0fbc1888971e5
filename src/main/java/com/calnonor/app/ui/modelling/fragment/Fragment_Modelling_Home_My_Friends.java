/*
 * Shows a paged list of one avatar role's friends in a pull-to-refresh layout and routes taps on
 * each row to a follow toggle, a chat, the friend's details or channel matching. Every load goes
 * through network_selectFriendList, whose success callback replaces or extends the shared
 * selectFriendListList and then redraws either the list or the empty view. The pageNum field is
 * shared by refresh, load-more, resume and the follow event. Chat needs an IM login, so getSig
 * logs in first when there is none. Channel matching posts a match request; when the server fails
 * with code 10011 it queries a location and, if that names a channel room, fetches the room and
 * opens it.
 */
package com.calnonor.app.ui.modelling.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFriendResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_QuerWsVersionLive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_SelectFriendList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.EventFollow;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindUserLocation;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.firstsetting.Act_Settings_LogUserGender;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Home_Friends;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_showDialog;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the friend list and the paging cursor for one avatar role; the role and avatar house given
 * at construction are reused by every request and navigation below.
 */
public class Fragment_Modelling_Home_My_Friends extends Base_Fragment {

    /**
     * Used for both pull-to-refresh, which restarts at page 1, and load-more, which asks for the
     * next page; clearLoadingStatus ends both indicators.
     */
    private SmartRefreshLayout smart_fragHomepage;

    private RecyclerView modelling_home_myFriends_list;
    /**
     * Shown in place of the list whenever a load leaves the list empty.
     */
    private LinearLayout img_modelling_home_friend_empty;

    private Adapter_Modelling_Home_Friends adapterModellingHomeFriends;

    /**
     * Page most recently requested, starting at 1. Refresh, resume and follow events set it back
     * to 1, load-more increments it, and a failed or timed-out later page rolls it back.
     */
    private int pageNum = 1;

    /**
     * Backing list for the adapter. A page-1 response replaces its contents and later pages append
     * to it; positions from the adapter's listener are used as indexes into this list.
     */
    private List<AvatarFriendResponse> selectFriendListList = new ArrayList<>();

    /**
     * Optional; when null, list and match requests carry no avatar role id and the details screen
     * receives null.
     */
    private Entity_AddRole addRole;
    private Entity_AvatarHouse avatarHouse;

    /**
     * Leaves addRole and avatarHouse null, so every request from this instance is sent without a
     * role id.
     */
    public Fragment_Modelling_Home_My_Friends() {
    }

    public Fragment_Modelling_Home_My_Friends(Entity_AddRole _addRole, Entity_AvatarHouse _avatarHouse) {
        this.addRole = _addRole;
        this.avatarHouse = _avatarHouse;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the view is not attached to container here.
        return inflater.inflate(R.layout.modelling_home_my_friends, null);
    }

    @Override
    protected void initView(View containerView) {
        // Registered here and unregistered in onDestroy so that onMessageEvent receives
        // EventFollow events while the fragment exists.
        EventBus.getDefault().register(this);

        smart_fragHomepage = containerView.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        img_modelling_home_friend_empty = containerView.findViewById(R.id.img_modelling_home_friend_empty);

        modelling_home_myFriends_list = containerView.findViewById(R.id.modelling_home_myFriends_list);
        // The adapter receives its data only in redrawLiveRoomBannerList, not at this point.
        adapterModellingHomeFriends = new Adapter_Modelling_Home_Friends(getActivity());
        modelling_home_myFriends_list.setAdapter(adapterModellingHomeFriends);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFollow event) {
        if (event != null) {
            // A follow change anywhere in the app reloads from page 1 so the follow state
            // here matches.
            pageNum = 1;
            network_selectFriendList(pageNum);
        }
    }

    @Override
    protected void initData(View view) {
        initJoinData();
    }

    /**
     * Only wires the listeners; the first load comes from onResume, not from here.
     */
    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectFriendList(pageNum);
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request is sent. A failed or timed-out request rolls it
                // back: going from page 2 to 3 and failing leaves pageNum at 2, so the next
                // load-more asks for page 3 again.
                pageNum++;
                network_selectFriendList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list from page 1.
        pageNum = 1;
        network_selectFriendList(pageNum);
    }

    @Override
    protected void initListener(View view) {
        // Dispatches by operateType: 0 toggles follow, 1 opens a chat, 2 and 4 open details, 3
        // starts channel matching, and any other type does nothing. Every branch returns false.
        adapterModellingHomeFriends.setSelectedListener(new Adapter_Modelling_Home_Friends.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int location, int operateType, Object obj, boolean isOnFocus) {
                AvatarFriendResponse selectFriendList = (AvatarFriendResponse) obj;
                if (selectFriendList != null) {
                    switch (operateType) {
                        case 0://关注
                            // Only flips the local flag at that index and redraws; no request is
                            // sent here. The position is used directly against
                            // selectFriendListList, so it must match the adapter's row order.
                            selectFriendListList.get(location).setOnFocus(!isOnFocus);
                            adapterModellingHomeFriends.notifyDataSetChanged();
                            break;
                        case 1://聊天
                            // With an active IM login the chat opens at once. Otherwise getSig
                            // fetches a signature, logs in and opens the same chat on success.
                            // With no current user nothing happens.
                            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                ChatInfo chatInfo = new ChatInfo();
                                chatInfo.setType(1);
                                chatInfo.setId(String.valueOf(selectFriendList.getUserId()));
                                chatInfo.setChatName(selectFriendList.getUserName());

                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("modellingType", selectFriendList.getRoleName());
                                intent.putExtra("chatInfo", chatInfo);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                                if (entity_user != null) {
                                    getSig(entity_user.getUserId(), selectFriendList);
                                }
                            }
                            return false;
                        case 2://详情
                        // Case 4 falls through into the details branch, so both types open the
                        // friend's home screen.
                        case 4:
                            BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                            carryData2.setAddRole(addRole);
                            carryData2.setAvatarHouse(avatarHouse);
                            // Only the user id and role id are copied into a fresh
                            // Entity_SelectFriendList for the details screen.
                            Entity_SelectFriendList _selectFriendList = new Entity_SelectFriendList();
                            _selectFriendList.setUserId(selectFriendList.getUserId());
                            _selectFriendList.setAvatarRoleId(selectFriendList.getAvatarRoleId());
                            carryData2.setSelectFriendList(_selectFriendList);
                            IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData2);
                            break;
                        case 3:
                            // A new dialog is built for each tap. onCompleted gets the chosen
                            // channel type and id, but only the type is used below.
                            Dialog_Pair_Barter_Channel_showDialog selectChannelDialog = new Dialog_Pair_Barter_Channel_showDialog(getActivity());
                            selectChannelDialog.setSelectedCallback(new Dialog_Pair_Barter_Channel_showDialog.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int channelType, long channelId) {//匹配频道
                                    LogManager.i("继续匹配" + channelType);
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        // Channel type 4 is gated. An unset gender goes to gender
                                        // selection, sex 10 needs positive VIP remaining days, and
                                        // sex 20 goes straight through; other types skip these
                                        // checks. Example: sex 10 with 0 VIP days shows a toast
                                        // and sends nothing.
                                        if (channelType == 4) {
                                            // gender not set yet: ask the user to choose it first
                                            if (entityUser.getSex() != 20 && entityUser.getSex() != 10) {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, carryData);
                                            } else {
                                                if (entityUser.getSex() == 10) {//男生
                                                    LogManager.i("我是男生");
                                                    if (entityUser.getVipRemainDays() > 0) {
                                                        network_matchFollowChannel(channelType, addRole, selectFriendList.getUserId(), selectFriendList.getAvatarRoleId(), selectFriendList.getRoleSex());
                                                    } else {
                                                        ToastUtil.toastLongMessage("需要会员进入");
                                                    }
                                                } else {//女生
                                                    LogManager.i("我是女生");
                                                    network_matchFollowChannel(channelType, addRole, selectFriendList.getUserId(), selectFriendList.getAvatarRoleId(), selectFriendList.getRoleSex());
                                                }
                                            }
                                        } else {
                                            network_matchFollowChannel(channelType, addRole, selectFriendList.getUserId(), selectFriendList.getAvatarRoleId(), selectFriendList.getRoleSex());
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }).show();
                            break;
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean isEmpty) {
                return false;
            }
        });

    }

    /**
     * Ends both the refresh and the load-more animation, whichever one started the request. The
     * null check skips this when the layout has not been looked up yet.
     */
    private void clearLoadingStatus() {
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this request asked for. They
     * compare it with the field to tell whether a newer action has already moved the cursor.
     */
    private void network_selectFriendList(int pageNum) {
        Network_SelectFriendList reqEntity = new Network_SelectFriendList();
        if (addRole != null) {
            reqEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        reqEntity.setPageNum(pageNum);
        // Pages are a fixed 10 rows.
        reqEntity.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), reqEntity, AvatarFriendResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object obj, String dataJson) {
                // Parses entity.getData() by serializing it back to JSON and reading it as an
                // AvatarFriendResponse list; obj is not used.
                List<AvatarFriendResponse> serverList = JSON.parseArray(JSON.toJSONString(entity.getData()), AvatarFriendResponse.class);

                if (selectFriendListList == null) {
                    selectFriendListList = new ArrayList<>();
                } else {
                    // Page 1 or lower replaces the list and later pages append. Example: page 1
                    // returns 10 rows and page 2 returns 4, so the list holds 14.
                    if (pageNum <= 1) {
                        if (selectFriendListList.size() > 0) {
                            selectFriendListList.clear();
                        }
                    }
                }
                // A null or empty page leaves the list unchanged, but the redraw below still runs,
                // so the loading indicators stop.
                if (serverList != null && serverList.size() > 0) {
                    selectFriendListList.addAll(serverList);

                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object obj, String dataJson) {
                // Rolls back only when the request was for a later page and the field still points
                // at it. If a refresh has set the field to 1 in the meantime, it is left alone.
                // Example: field 3, request for page 3 fails, field becomes 2.
                if (pageNum > 1 && Fragment_Modelling_Home_My_Friends.this.pageNum == pageNum) Fragment_Modelling_Home_My_Friends.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // Same rollback as on failure, applied on timeout.
                if (pageNum > 1 && Fragment_Modelling_Home_My_Friends.this.pageNum == pageNum) Fragment_Modelling_Home_My_Friends.this.pageNum = pageNum - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Despite its name, this redraws the friend list: the list when it has rows, the empty view
     * otherwise. It then stops the indicators in both cases.
     */
    private void redrawLiveRoomBannerList() {
        if (selectFriendListList != null && selectFriendListList.size() > 0) {
            img_modelling_home_friend_empty.setVisibility(View.GONE);
            modelling_home_myFriends_list.setVisibility(View.VISIBLE);

            adapterModellingHomeFriends.setData(selectFriendListList, 1);
        } else {
            modelling_home_myFriends_list.setVisibility(View.GONE);
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    /**
     * Fetches an IM signature for the current user, then logs in to IM with the user id and the
     * returned data as the signature. Only after login succeeds does it open the chat with
     * avatarFriend, with the same extras as the direct path.
     */
    private void getSig(long userId, AvatarFriendResponse avatarFriend) {
        Network_IM_getSig_Request req = new Network_IM_getSig_Request();
        req.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), req, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object obj, String dataJson) {
                V2TIMManager.getInstance().login(String.valueOf(userId), String.valueOf(entity.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        // Code 6206 gets its own toast; every other login error is only logged and
                        // the chat is not opened.
                        if (code == 6206) {
                            ToastUtil.toastLongMessage("登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(String.valueOf(avatarFriend.getUserId()));
                        chatInfo.setChatName(avatarFriend.getUserName());
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", chatInfo);
                        intent.putExtra("modellingType", avatarFriend.getRoleName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                });
            }

            // Failure and timeout are ignored; the chat is not opened and no message is shown.
            @Override
            public void onFailure(Response_JsonModel entity, Object obj, String dataJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference and
        // deliver events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This addRole parameter shadows the field, and callers pass the field. The friend user id and
     * role id are set only when positive, so 0 leaves them out of the request.
     */
    private void network_matchFollowChannel(int channelType, Entity_AddRole addRole, long pairingFriendUserId, long pairingFriendRoleId, int friendSex) {
        Network_MatchFollowChannel reqEntity = new Network_MatchFollowChannel();
        if (addRole != null) {
            reqEntity.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (pairingFriendUserId > 0) {
            reqEntity.setFriendUserId(pairingFriendUserId);
        }
        reqEntity.setChannelType(channelType);
        if (pairingFriendRoleId > 0) {
            reqEntity.setFriendRoleId(pairingFriendRoleId);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), reqEntity, Entity_Invitation_FollowChannel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object obj, String dataJson) {
                // Cast to Entity_Invitation_FollowChannel, the class passed to the request. On
                // success it opens the channel user dialog with request code 7788, carrying the
                // invitation and, when addRole is set, its role id.
                Entity_Invitation_FollowChannel followChannel = (Entity_Invitation_FollowChannel) obj;
                if (followChannel != null) {

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setInvitation_followChannel(followChannel);
                    if (addRole != null) {
                        carryData.setRoleId(addRole.getAvatarRoleId());
                    }
                    IntentData.startNewActivityForResult(getActivity(), Act_Channel_User_DialogActivity.class, carryData, 7788);
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object obj, String dataJson) {
                // Only server code "10011" continues to the location lookup; other failures and
                // timeouts end the flow without a message.
                if (entity.getCode().equals("10011")) {
                    network_modellingFindUserLocation(pairingFriendRoleId, friendSex);
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * No fields are set on this request. If the reported location is "avatarchannelroom", the room
     * id goes on to network_modellingFindChannelRoom with the friend's role id and sex; any other
     * location does nothing.
     */
    private void network_modellingFindUserLocation(long pairingFriendRoleId, int friendSex) {
        Network_ModellingFindUserLocation reqEntity = new Network_ModellingFindUserLocation();
        RequestManager.getInstance().requestComDataByGet(getActivity(), reqEntity, Entity_QuerWsVersionLive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object obj, String dataJson) {
                Entity_QuerWsVersionLive querWsVersionLive = (Entity_QuerWsVersionLive) obj;
                if (querWsVersionLive != null) {
                    LogManager.i("location= " + querWsVersionLive.getLocation());
                    if (querWsVersionLive.getLocation().equals("avatarchannelroom")) {//频道

                        network_modellingFindChannelRoom(querWsVersionLive.getRoomId(), pairingFriendRoleId, friendSex);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object obj, String dataJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * pairingFriendRoleId is a boxed Long here; the caller passes a primitive long, which is
     * autoboxed.
     */
    private void network_modellingFindChannelRoom(long avatarChannelRoomId, Long pairingFriendRoleId, int friendSex) {
        Network_ModellingFindChannelRoom reqEntity = new Network_ModellingFindChannelRoom();
        reqEntity.setAvatarRoleId(pairingFriendRoleId);
        reqEntity.setAvatarChannelRoomId(avatarChannelRoomId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), reqEntity, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object obj, String dataJson) {
                Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) obj;
                // The stored custom role is cleared before the result is checked, so a null result
                // leaves no stored role; a non-null room is then saved in its place.
                SharedPreferenceUtil.clearCustomRole();
                if (findChannelRoom != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    SharedPreferenceUtil.saveSelectedCustomRole(findChannelRoom);

                    // The custom role is built from the friend's role id and sex plus the room's
                    // background, not from the current user's role.
                    Entity_CustomRole customRole = new Entity_CustomRole();
                    customRole.setAvatarRoleId(pairingFriendRoleId);
                    customRole.setSex(friendSex);
                    customRole.setBackgroundUrl(findChannelRoom.getBackgroundUrl());

                    carryData.setCustomRole(customRole);
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    if (entity_user != null) {
                        carryData.setEntityUser(entity_user);
                    }
                    carryData.setWorksType(1);

                    // Opens the Unity channel room with request code 7788, the same code as the
                    // channel dialog path, and then posts Event_WsRoom.
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Channel_Room.class, carryData, 7788);
                    EventBus.getDefault().post(new Event_WsRoom());
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object obj, String dataJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
