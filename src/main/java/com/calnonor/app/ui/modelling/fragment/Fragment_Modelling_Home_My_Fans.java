/*
 * Shows a paged list of fans for one avatar role and turns taps on a row into a private chat, a
 * channel invitation or a visit to the fan's homepage. The list loads from page 1 on each resume
 * and on pull-to-refresh, and pull-up asks for the next page of ten; each success replaces or
 * extends selectFriendListList, and redrawLiveRoomBannerList mirrors that list into the adapter or
 * the empty view. A chat tap opens ChatActivity at once when the IM SDK is logged in, otherwise
 * getSig fetches a signature and logs in first. An invitation goes through
 * network_matchFollowChannel; when the server answers code 10011, the fragment asks where the user
 * is and, if that is a channel room, fetches the room and opens it.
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
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarFansResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_QuerWsVersionLive;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_SelectFansList;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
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
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Home_Fans;
import com.calnonor.app.ui.modelling.dialog.Dialog_Pair_Barter_Channel_showDialog;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 建模：
 * 我的粉丝
 */
public class Fragment_Modelling_Home_My_Fans extends Base_Fragment {

    /**
     * Gives the role id for the fans request when isActivityType is true. It is also the caller's
     * own role for matching, and its id is carried to the activity opened after a match.
     */
    private Entity_AddRole addRole;
    /**
     * Gives the role id for the fans request when isActivityType is false.
     */
    private Entity_AvatarHouse avatarHouse;
    /**
     * Chooses which of addRole and avatarHouse supplies the role id in network_selectFansList.
     */
    private boolean isActivityType;

    // 公共刷新
    private SmartRefreshLayout smart_fragHomepage;
    /**
     * Shown in place of the list whenever selectFriendListList is empty after a successful load.
     */
    private LinearLayout img_modelling_home_friend_empty;
    // 粉丝
    private RecyclerView modelling_home_myFriends_list;
    private Adapter_Modelling_Home_Fans adapterModellingHomeFriends;

    // 粉丝的请求页面
    private int pageNum = 1;
    /**
     * All fans loaded so far across pages, handed whole to the adapter on each redraw. It is
     * cleared only when a page-1 request succeeds.
     */
    private List<AvatarFansResponse> selectFriendListList = new ArrayList<>();

    /**
     * With this constructor addRole and avatarHouse stay null, so the fans request carries no role
     * id and matching sends no role id of the caller's own.
     */
    public Fragment_Modelling_Home_My_Fans() {
    }

    /**
     * The role objects are kept as given and read later, on each request and each tap, not at
     * construction.
     */
    public Fragment_Modelling_Home_My_Fans(Entity_AddRole addRole, Entity_AvatarHouse avatarHouse, boolean isActivityType) {
        this.addRole = addRole;
        this.avatarHouse = avatarHouse;
        this.isActivityType = isActivityType;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root view of the layout.
        return inflater.inflate(R.layout.modelling_home_my_fans, null);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Sets every view and the adapter that initJoinData, initListener and the request callbacks
     * dereference, so those need this to have run.
     */
    @Override
    protected void initView(View viewParent) {

        // 公共的刷新和为空页面
        smart_fragHomepage = viewParent.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置主题颜色
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);//是否在加载完成时滚动列表显示新的内容
        img_modelling_home_friend_empty = viewParent.findViewById(R.id.img_modelling_home_friend_empty);

        // 粉丝的列表
        modelling_home_myFriends_list = viewParent.findViewById(R.id.modelling_home_myFriends_list);
        // The adapter holds the activity as its context; its data arrives only through setData in
        // redrawLiveRoomBannerList.
        adapterModellingHomeFriends = new Adapter_Modelling_Home_Fans(getActivity());
        modelling_home_myFriends_list.setAdapter(adapterModellingHomeFriends);

    }

    @Override
    protected void initData(View viewParent) {
        // Only the pull listeners are wired here; no request is sent from this method.
        initJoinData();
    }

    private void initJoinData() {
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging, so the success handler will clear the list before
                // adding page 1.
                pageNum = 1;
                network_selectFansList(pageNum);
            }
        });
        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request is sent, and a successful result is
                // appended to what is already shown. A failed request steps pageNum back.
                pageNum++;
                network_selectFansList(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads the list from page 1. Apart from the pull gestures
        // this is the only place the list loads, since lazyLoad is empty.
        pageNum = 1;
        network_selectFansList(pageNum);
    }

    @Override
    protected void initListener(View viewParent) {

        adapterModellingHomeFriends.setSelectedListener(new Adapter_Modelling_Home_Fans.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int selectedPosition, int selectedType, Object objectSelected, boolean isOnFocus) {

                // A null item ends the tap with no action; any selectedType other than 1, 3 or 4
                // also does nothing.
                AvatarFansResponse selectFriendEntity = (AvatarFansResponse) objectSelected;
                if (selectFriendEntity != null) {
                    switch (selectedType) {
                        case 1:
                            // Two paths lead to the same chat screen: when IM is already logged in
                            // it opens directly, otherwise getSig logs in first and opens it from
                            // the login callback.
                            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED){
                                ChatInfo info = new ChatInfo();
                                info.setType(V2TIMConversation.V2TIM_C2C);
                                // The conversation is one-to-one and keyed by the fan's user id as
                                // a string, with the nickname as its title.
                                info.setId(String.valueOf(selectFriendEntity.getUserId()));
                                info.setChatName(selectFriendEntity.getUserNickName());
                                Intent intent = new Intent(getActivity(), ChatActivity.class);
                                intent.putExtra("chatInfo", info);
                                intent.putExtra("modellingType", selectFriendEntity.getUserNickName());
                                // The activity is started with FLAG_ACTIVITY_NEW_TASK, and the
                                // same extras are built again in getSig's login callback.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else {
                                // Without a logged-in user entity there is no id to request a
                                // signature for, so the tap does nothing.
                                Entity_User logInUser = VCApplication.getInstance().getUserEntity();
                                if (logInUser != null) {
                                    getSig(logInUser.getUserId(),selectFriendEntity);
                                }
                            }
                            break;
                        case 3:
                            // The dialog reports the chosen channel type and a role id; only the
                            // channel type is used below.
                            new Dialog_Pair_Barter_Channel_showDialog(getActivity()).setSelectedCallback(new Dialog_Pair_Barter_Channel_showDialog.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int selectedType, long roleId) {
                                    LogManager.i("继续匹配" + selectedType);
                                    // As the friends row's 邀约: channel type 4 asks first for a gender, and of a man for VIP days.
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser == null) {
                                        return;
                                    }
                                    // Worked cases for channel type 4: sex 0 opens the gender
                                    // screen; sex 10 with 0 VIP days shows a toast; sex 10 with 5
                                    // days, or sex 20, goes to matching. Any other channel type
                                    // goes straight to matching.
                                    if (selectedType == 4 && entityUser.getSex() != 20 && entityUser.getSex() != 10) {
                                        IntentData.startNewActivity(getContext(), Act_Settings_LogUserGender.class, new BaseIntent_CarryData());
                                    } else if (selectedType == 4 && entityUser.getSex() == 10 && entityUser.getVipRemainDays() <= 0) {
                                        ToastUtil.toastLongMessage("需要会员进入");
                                    } else {
                                        // A fan is a user: no role of theirs is named (0: none is set).
                                        network_matchFollowChannel(selectedType, addRole, selectFriendEntity.getUserId(), 0, selectFriendEntity.getUserSex());
                                    }
                                }

                                @Override
                                public void onDismiss() {

                                }
                            }).show();
                            break;

                        case 4:
                            // 查看个人主页
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setUserID(selectFriendEntity.getUserId());
                            IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, carryData);
                            break;
                    }
                }
                // Every tap returns false, whatever branch ran.
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean isAddItem) {
                // Add-item taps are ignored and also return false.
                return false;
            }
        });
    }

    /*
     * 清除刷新
     * */
    private void clearLoadingStatus() {
        // Finishes both the refresh and the load-more indicator, since only one of them is running
        // and this does not know which. The null check covers a callback that arrives before
        // initView has set the layout.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }


    /*
     * 请求粉丝列表
     * */
    private void network_selectFansList(int pageCount) {

        // Role id comes from addRole or avatarHouse by isActivityType; when the chosen one is
        // null, no role id is set on the request.
        Network_SelectFansList networkSelectFansList2 = new Network_SelectFansList();
        if (isActivityType) {
            if(addRole != null)
                networkSelectFansList2.setAvatarRoleId(addRole.getAvatarRoleId());
        } else {
            if(avatarHouse != null)
                networkSelectFansList2.setAvatarRoleId(avatarHouse.getAvatarRoleId());
        }

        // Pages count from 1 and hold 10 items, so pageCount 3 asks for the third page of ten.
        networkSelectFansList2.setPageNum(pageCount);
        networkSelectFansList2.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkSelectFansList2, AvatarFansResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseStr) {

                // The response data is serialized back to JSON and parsed again, turning the
                // untyped payload into a typed list.
                List<AvatarFansResponse> list = JSON.parseArray(JSON
                        .toJSONString(response.getData()), AvatarFansResponse.class);
                // Page 1 replaces the list and later pages append. Example: page 1 gives 10 fans
                // (list 10), page 2 gives 4 (list 14), then a refresh's page 1 gives 10 (cleared,
                // list 10).
                if (selectFriendListList == null) {
                    selectFriendListList = new ArrayList<>();
                } else if (pageCount <= 1) {
                    if (selectFriendListList.size() > 0) {
                        selectFriendListList.clear();
                    }
                }
                // An empty page adds nothing; after a page-1 request that means the cleared list
                // stays empty and the empty view is shown.
                if (list != null && list.size() > 0) {
                    selectFriendListList.addAll(list);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseStr) {
                // Failure and timeout stop the refresh and load-more indicators, and a failed later
                // page sets pageNum back by one; the list keeps its current values.
                if (pageCount > 1 && pageNum == pageCount) pageNum = pageCount - 1;
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // The rollback applies only if nothing has moved pageNum since. Example: load-more
                // for page 3 times out while pageNum is 3, so pageNum becomes 2; if a refresh had
                // reset it to 1 meanwhile, it stays 1.
                if (pageCount > 1 && pageNum == pageCount) pageNum = pageCount - 1;
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 刷新粉丝列表
     */
    private void redrawLiveRoomBannerList() {
        // Toggles the list and the empty view from the size of the shared list, passing the whole
        // list with a type of 2, and then stops the loading indicators.
        if (selectFriendListList != null && selectFriendListList.size() > 0) {
            img_modelling_home_friend_empty.setVisibility(View.GONE);
            modelling_home_myFriends_list.setVisibility(View.VISIBLE);
            adapterModellingHomeFriends.setData(selectFriendListList,2);
        } else {
            modelling_home_myFriends_list.setVisibility(View.GONE);
            img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
        }
        clearLoadingStatus();
    }

    /**
     * Requests an IM signature for the logged-in user and passes the response data, as a string,
     * as the userSig to V2TIMManager.login, then opens the same C2C chat as the logged-in path.
     */
    private void getSig(long userId,AvatarFansResponse selectFriendEntity){
        Network_IM_getSig_Request networkImGetSigRequest = new Network_IM_getSig_Request();
        networkImGetSigRequest.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkImGetSigRequest, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseStr) {

                V2TIMManager.getInstance().login(String.valueOf(userId), String.valueOf(response.getData()), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        ChatInfo info = new ChatInfo();
                        info.setType(V2TIMConversation.V2TIM_C2C);
                        info.setId(String.valueOf(selectFriendEntity.getUserId()));
                        info.setChatName(selectFriendEntity.getUserNickName());
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("chatInfo", info);
                        intent.putExtra("modellingType", selectFriendEntity.getUserNickName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        // Only code 6206 shows a toast; every other login error is just logged. A
                        // failed or timed-out signature request does nothing visible.
                        if (code == 6206) {
                            ToastUtil.toastLongMessage("登录期，请重新登录");
                        }
                    }
                });

            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 匹配频道
     */
    private void network_matchFollowChannel(int channelType, Entity_AddRole addRole, long friendUserId, long friendRoleId, int sex) {
        // Ids are sent only when set or positive, so a missing addRole or a zero friend id leaves
        // that field off the request.
        Network_MatchFollowChannel networkMatchFollowChannel = new Network_MatchFollowChannel();
        if (addRole != null)
            networkMatchFollowChannel.setAvatarRoleId(addRole.getAvatarRoleId());
        if (friendUserId > 0)
            networkMatchFollowChannel.setFriendUserId(friendUserId);
        networkMatchFollowChannel.setChannelType(channelType);
        if (friendRoleId > 0)
            networkMatchFollowChannel.setFriendRoleId(friendRoleId);

        RequestManager.getInstance().requestComDataByPost(getActivity(), networkMatchFollowChannel, Entity_Invitation_FollowChannel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseStr) {
                // The callback's second argument is read as the response already parsed into
                // Entity_Invitation_FollowChannel; a null result opens nothing.
                Entity_Invitation_FollowChannel invitation_followChannel = (Entity_Invitation_FollowChannel) responseSupport;
                if (invitation_followChannel != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setInvitation_followChannel(invitation_followChannel);
                    if (addRole != null)
                        carryData.setRoleId(addRole.getAvatarRoleId());
                    // Request code 7788 is also used when the channel room is opened, so the
                    // hosting activity sees one code for both results.
                    IntentData.startNewActivityForResult(getActivity(), Act_Channel_User_DialogActivity.class, carryData, 7788);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseStr) {
                // Only server code "10011" goes on to the location lookup; other failures and
                // timeouts end the invitation silently.
                if (response.getCode().equals("10011")) {
                    network_modellingFindUserLocation(friendRoleId, sex);
                }
            }
            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 找到他在哪儿
     */
    private void network_modellingFindUserLocation(long roleId, int sex) {
        // No fields are set on the location request before it is sent.
        Network_ModellingFindUserLocation networkModellingFindUserLocation = new Network_ModellingFindUserLocation();
        RequestManager.getInstance().requestComDataByGet(getActivity(), networkModellingFindUserLocation, Entity_QuerWsVersionLive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseStr) {

                Entity_QuerWsVersionLive findUserLocation = (Entity_QuerWsVersionLive) responseSupport;
                if (findUserLocation != null) {
                    LogManager.i("location= " + findUserLocation.getLocation());
                    // Only the location "avatarchannelroom" continues to the room lookup; any
                    // other location ends the chain.
                    if (findUserLocation.getLocation().equals("avatarchannelroom")) {
                        //用户在频道直播间
                        network_modellingFindChannelRoom(findUserLocation.getRoomId(), roleId, sex);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 查找直播间
     */
    private void network_modellingFindChannelRoom(long avatarChannelRoomId, Long roleId, int sex) {
        // Asks for the room by the room id from the location lookup and the role id passed down
        // from network_matchFollowChannel.
        Network_ModellingFindChannelRoom networkModellingFindChannelRoom = new Network_ModellingFindChannelRoom();
        networkModellingFindChannelRoom.setAvatarRoleId(roleId);
        networkModellingFindChannelRoom.setAvatarChannelRoomId(avatarChannelRoomId);

        RequestManager.getInstance().requestComDataByGet(getActivity(), networkModellingFindChannelRoom, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseStr) {

                Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                // The stored custom role is cleared before the null check, so even a null result
                // leaves no stored role behind.
                SharedPreferenceUtil.clearCustomRole();
                if (findChannelRoom != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();

                    // The room result is saved as the selected custom role, and a new custom role
                    // is built from the role id, sex and the room's background for the carry data.
                    SharedPreferenceUtil.saveSelectedCustomRole(findChannelRoom);

                    Entity_CustomRole entityCustomRole = new Entity_CustomRole();
                    entityCustomRole.setAvatarRoleId(roleId);
                    entityCustomRole.setSex(sex);
                    entityCustomRole.setBackgroundUrl(findChannelRoom.getBackgroundUrl());
                    carryData.setCustomRole(entityCustomRole);

                    Entity_User logInUser = VCApplication.getInstance().getUserEntity();
                    if (logInUser != null) {
                        carryData.setEntityUser(logInUser);
                    }
                    // Works type 1 is set for every room opened from this list.
                    carryData.setWorksType(1);
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Channel_Room.class, carryData, 7788);
                    // Event_WsRoom is posted on the default EventBus after the room activity is
                    // started, for whatever subscriber listens for it.
                    EventBus.getDefault().post(new Event_WsRoom());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String responseStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
