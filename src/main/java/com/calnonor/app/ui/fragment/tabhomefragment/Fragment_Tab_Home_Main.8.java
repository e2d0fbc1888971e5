package com.calnonor.app.ui.fragment.tabhomefragment;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.datamodel.ChannelInvited;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_TouristJoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInvitedList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Pia_Drop_Line_Live_Reminder;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Channel_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.piascript.event.Pia_Game_Netty;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home tab fragment. It resends the socket heartbeat from message() and opens live, channel and
 * invite screens from the server's answers. addRole is the role whose avatarRoleId the join, find
 * and invite requests carry.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {
    /**
     * When true, message() also posts Pia_Game_Netty on the event bus, whether or not a channel
     * exists.
     */
    private boolean rearStage;
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    private Entity_AddRole addRole;

    /**
     * Runs the heartbeat and the broadcast only when NettyClient has a channel. With no logged-in
     * user the xqToken field is sent as an empty value.
     */
    @Override
    protected void message(int message, Object object) {
        Channel channel = NettyClient.getChannel();
        if (channel != null) {
            Entity_User entityUser = VCApplication.getInstance().getUserEntity();

            String msg = "{\"content\":\"1\",\"type\":1,\"xqToken\":\"" + (entityUser != null ? entityUser.getAuthenticationId() : "") + "\"}";
            channel.writeAndFlush(new TextWebSocketFrame(msg));
            LogManager.i("客户端发送心跳成功（重连成功）");

            // The broadcast follows the heartbeat write. Its receiver tells this case apart by the
            // "type" extra, which is 4 here.
            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
            intent.putExtra("type", 4);
            getActivity().sendBroadcast(intent);
        }

        // Kept outside the channel check, so the Pia event is posted even when no channel is
        // available.
        if (rearStage) {
            Pia_Game_Netty netty = new Pia_Game_Netty();
            EventBus.getDefault().post(netty);
        }
    }

    /**
     * Shows the drop-line reminder. Only function 4 is handled. A guest goes to login. A logged-in
     * user with no name entries, or with both nickname and real name blank, goes to union binding.
     * Otherwise nothing is started.
     */
    private void piaDropLineLiveReminderShow(long piaLiveRoomId, String contentTitle, String btnContent, String btnLeftContent, int isShowCloseView) {
        Dialog_Pia_Drop_Line_Live_Reminder dropDialog = new Dialog_Pia_Drop_Line_Live_Reminder(getActivity(), contentTitle, btnContent, btnLeftContent, isShowCloseView);
        dropDialog.setSelectedCallback(new Dialog_Pia_Drop_Line_Live_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int function) {
                switch (function) {
                    case 4:
                        if (VCApplication.getInstance().isHasLogin()) {
                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                            List<Entity_UserName_DB> entityUserNameList = null;
                            // A null user or a userId of 0 or less leaves the list null, which
                            // routes to binding like an empty list.
                            if (entityUser != null && entityUser.getUserId() > 0) {
                                entityUserNameList = entityUser.getUserNameResponseList();
                            }
                            if (entityUserNameList != null && entityUserNameList.size() > 0) {
                                String nickName = null;
                                String realName = null;
                                // Entries with nameType 40 fill realName and 30 fill nickName.
                                // Other types are ignored, and a later entry of the same type
                                // overwrites an earlier one.
                                for (int i = 0; i < entityUserNameList.size(); i++) {
                                    Entity_UserName_DB user = entityUserNameList.get(i);
                                    int nameType = user.getNameType();
                                    switch (nameType) {
                                        case 40:
                                            realName = user.getUserName();
                                            break;
                                        case 30:
                                            nickName = user.getUserName();
                                            break;
                                    }
                                }

                                // Having either name is enough to start nothing.
                                if (StringUtil.isBlank(nickName) && StringUtil.isBlank(realName)) {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                }
                            } else {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                            }
                        } else {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, data);
                        }
                        break;
                }
            }
        });
        dropDialog.show();
    }

    //游客加入直播空间
    private void network_touristJoinLiveRoomByVisitor(long avatarLiveRoomId) {
        Network_TouristJoinLiveRoomByVisitor network = new Network_TouristJoinLiveRoomByVisitor();
        if (avatarLiveRoomId > 0) {
            network.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        network.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) object;
                if (createModellingLiveRoom != null) {
                    InstanceAvatarGME(createModellingLiveRoom, 2);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);

    }

    /**
     * Reloads the user's roles and replaces addRoleList. The first role is saved and used to
     * create a live room. With no roles, a dialog offers role creation on the left button, and the
     * right button only closes it.
     */
    private void network_selectAvatarRoleListByUserIdClick() {
        Network_SelectAvatarRoleListByUserId network = new Network_SelectAvatarRoleListByUserId();

        RequestManager.getInstance().requestListDataByGet(getContext(), network, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                List<Entity_AddRole> _list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_AddRole.class);
                // addRoleList may be null here, so it is recreated instead of cleared.
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }

                if (_list != null && _list.size() > 0) {
                    addRoleList.addAll(_list);
                    // The stored role is cleared only when the server returned roles, so an empty
                    // reply leaves it in place.
                    SharedPreferenceUtil.clearAddRole();
                }

                if (addRoleList != null && addRoleList.size() > 0) {
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    createDialogLiveRoom(addRoleList.get(0), null);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), 275, "提示",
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
                            });
                    confirmDialog.show();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //加入直播空间
    private void network_modellingJoinLiveRoom(long avatarLiveRoomId) {
        Network_ModellingJoinLiveRoom network = new Network_ModellingJoinLiveRoom();
        if (avatarLiveRoomId > 0) {
            network.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        if (addRole != null && addRole.getAvatarRoleId() > 0) {
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) object;
                if (createModellingLiveRoom != null) {
                    InstanceAvatarGME(createModellingLiveRoom, 1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //进入直播空间并设置群名片
    private void InstanceAvatarGME(Entity_CreateModellingLiveRoom createModellingLiveRoom, int entrType) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());


        Intent intentLive = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intentLive.putExtra("chatInfo", chatInfo);

        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            intentLive.putExtra("loginUser", loginUser);
        } else {
            Entity_User entity_user = new Entity_User();
            entity_user.setUserId(createModellingLiveRoom.getVisitorId());
            intentLive.putExtra("loginUser", entity_user);
        }

        MyPlaceListBean bean = new MyPlaceListBean();
        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
            bean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intentLive.putExtra("placeListBean", bean);
        intentLive.putExtra("createModellingLiveRoom", createModellingLiveRoom);

        intentLive.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //腾讯云修改群成员名片
        V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();

        // For a guest no user ID is set on the member info.
        if (loginUser != null) {
            v2TIMGroupMemberFullInfo.setUserID(String.valueOf(loginUser.getUserId()));
        }

        // entrType 1 uses the room role name, and any other value uses the visitor name. A blank
        // name leaves the name card unset.
        if (entrType == 1) {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())) {
                v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
            }
        } else {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getVisitorName())) {
                v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getVisitorName());
            }
        }

        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });


        // The room opens without waiting for the name card callback, and a name card error is
        // ignored.
        startActivity(intentLive);


        Event_WsRoom event_wsRoom = new Event_WsRoom();
        EventBus.getDefault().post(event_wsRoom);
    }

    //找到了空间，进入空间
    private void network_modellingFindChannelRoom(long avatarChannelRoomId, Long creationUserId) {
        Network_ModellingFindChannelRoom network = new Network_ModellingFindChannelRoom();
        if (addRole.getAvatarRoleId() > 0) {
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network.setAvatarChannelRoomId(avatarChannelRoomId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) object;
                // Cleared before the null check, so a null reply still removes the previous room.
                SharedPreferenceUtil.clearCustomRole();//清空旧的频道空间信息
                if (findChannelRoom != null) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    SharedPreferenceUtil.saveSelectedCustomRole(findChannelRoom);

                    Entity_CustomRole customRole = new Entity_CustomRole();
                    // Role id and sex are copied only for a positive role id. Otherwise the custom
                    // role carries just the background.
                    if (addRole.getAvatarRoleId() > 0) {
                        customRole.setAvatarRoleId(addRole.getAvatarRoleId());
                        customRole.setSex(addRole.getSex());
                    }
                    customRole.setBackgroundUrl(findChannelRoom.getBackgroundUrl());
                    data.setCustomRole(customRole);

                    Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                    if (loginUser != null) {
                        data.setEntityUser(loginUser);
                    }
                    if (creationUserId != null) {
                        // Long.equals matches only another Long of the same value, so getUserId
                        // must box to Long for the owner case to hit.
                        if (loginUser != null && creationUserId.equals(loginUser.getUserId())) {
                            data.setWorksType(2);//是自己的空间
                        } else {
                            data.setWorksType(1);//不是自己的空间
                        }
                    } else {
                        data.setWorksType(1);//不是自己的空间
                    }

                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Channel_Room.class, data, 7788);

                    Event_WsRoom event_wsRoom = new Event_WsRoom();
                    EventBus.getDefault().post(event_wsRoom);

                    // Finishes the user dialog activity held in the static intance, if one is
                    // open, once the room has been started.
                    new Act_Channel_User_DialogActivity();
                    if (Act_Channel_User_DialogActivity.intance != null) {
                        new Act_Channel_User_DialogActivity();
                        Act_Channel_User_DialogActivity.intance.finish();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Fetches channel invites and shows a dialog for the first one only. An id of 0 or less is not
     * sent, and an empty reply shows nothing.
     */
    private void network_selectInvitedList(long avatarChannelInviteId) {
        Network_SelectInvitedList network = new Network_SelectInvitedList();
        if (avatarChannelInviteId > 0) {
            network.setAvatarChannelInviteId(avatarChannelInviteId);
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), network, ChannelInvited.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                List<ChannelInvited> list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), ChannelInvited.class);
                if (list != null && list.size() > 0) {
                    Intent intentDialog = new Intent(getActivity(), Act_Channel_DialogActivity.class);
                    intentDialog.putExtra("channelType", list.get(0).getChannelType());
                    intentDialog.putExtra("backgroundUrl", list.get(0).getBackgroundUrl());
                    intentDialog.putExtra("avatarChannelInviteId", list.get(0).getAvatarChannelInviteId());
                    // The role extra is added only for a positive role id, so the dialog must
                    // handle it being absent.
                    if (addRole.getAvatarRoleId() > 0) {
                        intentDialog.putExtra("avatarRoleId", addRole.getAvatarRoleId());
                    }
                    if (list.get(0).getUserList() != null && list.get(0).getUserList().size() > 0) {
                        // The user list must be a Serializable implementation or this cast throws.
                        // The extra is left out when the list is null or empty.
                        intentDialog.putExtra("userBeanList", (Serializable) list.get(0).getUserList());
                    }

                    intentDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentDialog);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
