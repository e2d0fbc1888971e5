package com.calnonor.app.ui.modelling.activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Room_Owner;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingInviteUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobPlayer;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_Pull_People;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 建模直播间
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private Entity_User loginUser;

    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList;
    private AppCompatImageView img_room_go_back;
    private AppCompatTextView tv_modelling_live_Role_number;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private AppCompatImageView img_modelling_live_add_cover;
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private long avatarLiveRoomPlayerId;
    private long addAvatarLiveRoomUserId;

    private AppCompatImageView img_no_modelling_live;
    private RadioButton rb_mic_rg_switch;

    /*网络请求：踢下麦位*/
    private void network_kickUser(long avatarLiveRoomUserId) {
        Network_ModellingKickUser user = new Network_ModellingKickUser();
        // The room id is sent only when the room is known. The user id is always sent.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null)
            user.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        user.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, user, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) responseSupport;
                if (avatarLiveRoomPlayerLock != null) {
                    // The list is rewritten only when the returned player carries an orderNum.
                    // Otherwise only the adapter, the onlooker count and the watch list are
                    // refreshed.
                    if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() != null) {
                        // 踢下麦位的主播修改（取代对应主播）
                        for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                            // The kicked seat is matched by orderNum, and the player object
                            // returned by the server takes that slot in the local list.
                            if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {
                                createModellingLiveRoom.getPlayerList().set(j, avatarLiveRoomPlayerLock.getPlayer());
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", avatarLiveRoomPlayerLock.getOnlookerNum()));
                    // The watch list dialog is refreshed only if it has already been created.
                    if (dialogModellingLiveWatchList != null) dialogModellingLiveWatchList.initJoinData();
                }
            }

            // Failure and timeout leave the local list and views unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 申请上麦 （参数：1、用户id 2、直播间主播角色id）
    private void network_applyPlayer(long avatarLiveRoomUserId, long avatarLiveRoomPlayerId) {
        Network_ModellingApplyPlayer player = new Network_ModellingApplyPlayer();
        player.setAvatarLiveRoomUserId(avatarLiveRoomUserId);//用户id
        player.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);//直播间主播角色id
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            // The result is not used. Seat changes after an application are not applied here.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,
                                  Object responseSupport, String json) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel,
                                  Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    // 开始扮演
    private void network_robPlayer(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        Network_ModellingRobPlayer player = new Network_ModellingRobPlayer();
        // The room id and user id are optional in this request. The role id always comes from the
        // clicked seat.
        if (createModellingLiveRoom.getLiveRoom() != null)
            player.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());//直播间id
        player.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        if (createModellingLiveRoom.getLiveRoomUser() != null)
            player.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());//用户id
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock plybase = (AvatarLiveRoomPlayerLock) responseSupport;
                if (plybase != null) {
                    // Keeps the role and user ids the server assigned to this seat.
                    avatarLiveRoomPlayerId = plybase.getPlayer().getAvatarLiveRoomPlayerId();
                    addAvatarLiveRoomUserId = plybase.getPlayer().getAvatarLiveRoomUserId();
                    // position must be the index of the clicked seat in getPlayerList(), because
                    // the returned player replaces that slot directly.
                    createModellingLiveRoom.getPlayerList().set(position, plybase.getPlayer());// 新演员加入调用
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    // 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", plybase.getOnlookerNum()));
                    // 隐藏返回按钮
                    img_room_go_back.setVisibility(View.GONE);
                    // From here on getLiveRoom() must be non-null. Only the request setup above
                    // allows for it being missing.
                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                        rb_mic_rg_switch.setVisibility(View.VISIBLE);
                        // 不是房主时显示麦克风开关并开启麦克风
                        network_modifyMicrophone(1, plybase.getPlayer().getAvatarLiveRoomUserId());
                    }
                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    // The placeholder is hidden and the cover shows the role's head image. A
                    // failed load falls back to the default icon.
                    img_no_modelling_live.setVisibility(View.GONE);
                    // 显示扮演角色的头像
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(plybase.getPlayer().getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                            .error(com.calnonor.app.R.drawable.icon_default_headicon)
                            .into(img_modelling_live_add_cover);
                }
            }

            // On failure the seat list, ids and visibility are left as they were before the tap.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 显示提示
    private void showTips(String tips) {
        // Neither button handler runs any action.
        new ConfirmDialog(getContext(), 0x112, "提示", tips, "", "知道了", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
            }
        }).show();
    }

    // 点击自己扮演的角色：我的资料、退出扮演
    private void isUserLockRole(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        List<String> beanList = new ArrayList<>();
        beanList.add("我的资料");
        // 仅自己不是房主时显示此内容
        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId())
            beanList.add("退出扮演");
        // A new selection dialog is built on every tap with the options collected above.
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), beanList, null);
        if (dialogBottomSelection.isShowing()) dialogBottomSelection.dismiss();
        dialogBottomSelection.show();
        // Items are matched by their displayed text, so the labels here must stay identical to
        // those added to beanList.
        dialogBottomSelection.setSelectedItemClick(params -> {
            if (params != null) {
                String title = (String) params;
                if (StringUtil.isNotBlank(title)) {
                    switch (title) {
                        case "我的资料":
                            LogManager.i("我的资料");
                            network_liveFindUserRecord(playerListBean, 0);
                            break;
                        case "切换角色":
                            LogManager.i("切换角色");
                            break;
                        case "退出扮演":
                            LogManager.i("退出扮演");
                            // 调用退出扮演接口
                            network_quitPlayer(playerListBean.getAvatarLiveRoomPlayerId(), position);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }

    // 退出扮演
    private void network_quitPlayer(long liveRoomPlayerId, int position) {
        Network_ModellingQuitPlayer player = new Network_ModellingQuitPlayer();
        // Without a known room, neither the room id nor the role id is set on the quit request.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            player.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            player.setAvatarLiveRoomPlayerId(liveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock plybase = (AvatarLiveRoomPlayerLock) responseSupport;
                if (plybase != null) {
                    // 退出扮演成功 - 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", plybase.getOnlookerNum()));
                    // After a successful quit the local user's status is set to 10.
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                    }
                    // Zero is stored once the user holds no role. A successful robPlayer sets it
                    // again.
                    avatarLiveRoomPlayerId = 0;
                    // As in robPlayer, position must match the seat's index in the player list.
                    createModellingLiveRoom.getPlayerList().set(position, plybase.getPlayer());
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    img_room_go_back.setVisibility(View.VISIBLE);
                    rb_mic_rg_switch.setVisibility(View.GONE);
                    cl_live_addVideo.setVisibility(View.GONE);
                    img_no_modelling_live.setVisibility(View.VISIBLE);
                    // 退出扮演后关闭麦克风
                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                }
            }

            // On failure the user keeps the role locally and the mic switch stays visible.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 房主点击角色位的底部选项
    // 空位：拉人、锁定/解锁；有人：查看演员资料、禁麦/解除禁麦、踢出演员、踢出并锁定、房主转给Ta
    private void isLockRole(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        List<String> beanList = new ArrayList<>();
        // A seat with no liveRoomUser is empty, so only invite and lock actions apply.
        if (playerListBean.getLiveRoomUser() == null) {
            beanList.add("拉人");//判断如果当前点击的是空位 可以拉人
            // The label only reflects the lock state. Both labels lead to the same case, which
            // checks getIsLock() again before choosing the request.
            if (playerListBean.getIsLock() == 10) {
                beanList.add("解锁");
            } else {
                beanList.add("锁定");
            }
        } else {
            //判断如果当前点击的是别人演员角色
            beanList.add("查看演员资料");
            // The seat is looked up again by role id in the room's player list, so the mic flags
            // come from the current list rather than the clicked bean. The clicked seat has a
            // user, and the matching entry is expected to have one too. tag stays 1 unless the mic
            // is off; mic becomes 1 only when the actor is banned.
            int tag = 1, mic = 0;
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerListBean.getAvatarLiveRoomPlayerId())) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 0) {
                        tag = 0;
                    }
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                        mic = 1;
                    }
                }
            }
            // "禁麦" is offered only when the mic is on and not banned, and "解除禁麦" whenever banned.
            // Example: microphone 0 and banMicrophone 0 gives tag 0 and mic 0, so neither item is
            // added.
            if (tag != 0 && mic == 0)
                beanList.add("禁麦");
            else if (mic != 0)
                beanList.add("解除禁麦");
            beanList.add("踢出演员");
            beanList.add("踢出并锁定");
            beanList.add("房主转给Ta");

        }
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), beanList, null);
        if (dialogBottomSelection.isShowing()) dialogBottomSelection.dismiss();
        dialogBottomSelection.show();
        // Dispatch is by item text. Each case string must match a label added above.
        dialogBottomSelection.setSelectedItemClick(params -> {
            if (params != null) {
                String title = (String) params;
                if (StringUtil.isNotBlank(title)) {
                    switch (title) {
                        case "拉人":
                            new Dialog_ModellingLive_Pull_People(this, createModellingLiveRoom, new Dialog_ModellingLive_Pull_People.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int flag, Object selectedData) {
                                    List<Long> longs = new ArrayList<>();
                                    longs.clear();
                                    Entity_Modelling_Live_Watch modelling_live_watch = (Entity_Modelling_Live_Watch) selectedData;
                                    if (modelling_live_watch != null) {
                                        // The invite request takes a list, so the single picked
                                        // onlooker is wrapped in one.
                                        longs.add(modelling_live_watch.getAvatarLiveRoomUserId());
                                        // 邀请用户
                                        network_inviteUser(playerListBean.getAvatarLiveRoomPlayerId(), longs);
                                    }
                                }
                            }).show();
                            break;
                        case "锁定":
                        case "解锁":
                            // 已锁定(10)时解锁，否则锁定
                            if (playerListBean.getIsLock() == 10) {
                                network_modellingLockOrderNum(playerListBean, 20, position);
                            } else {
                                network_modellingLockOrderNum(playerListBean, 10, position);
                            }
                            break;
                        case "禁麦":
                            // 禁麦
                            network_modifyMicrophoneUser(1, playerListBean.getAvatarLiveRoomUserId());
                            break;
                        case "解除禁麦":
                            // 解除禁麦
                            network_modifyMicrophoneUser(0, playerListBean.getAvatarLiveRoomUserId());
                            break;
                        case "踢出并锁定":
                            LogManager.i("踢出并锁定");
                            network_kickPlayerAndLock(playerListBean.getAvatarLiveRoomPlayerId());
                            break;
                        case "查看演员资料":
                            LogManager.i("查看演员资料");
                            network_liveFindUserRecord(playerListBean, 0);
                            break;
                        case "房主转给Ta":
                            // The selection result is not used, so nothing is sent from this
                            // dialog.
                            new Dialog_Live_Assignment_Room(this, new Dialog_Live_Assignment_Room.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int flag, Object selectedData) {
                                }
                            }).show();
                            break;
                        case "踢出演员":
                            LogManager.i("踢出演员");
                            network_kickPlayer(playerListBean, position);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }


    // 邀请用户上麦。参数（1、直播间主播角色id 2、用户ids） 返回实体[Entity_Room_Owner.class]
    private void network_inviteUser(long userId, List<Long> longs) {
        // Despite its name, userId carries the role id. Callers pass getAvatarLiveRoomPlayerId().
        Network_ModellingInviteUser user = new Network_ModellingInviteUser();
        user.setAvatarLiveRoomPlayerId(userId);
        user.setAvatarLiveRoomUserIdList(longs);
        RequestManager.getInstance().requestComDataByPost(this, user, Entity_Room_Owner.class, new RequestManager.IResponseResultCallBack() {
            // The result is not used. The seat list is not updated after an invite.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
