package com.calnonor.app.ui.unity.room.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import com.gme.TMG.ITMGContext;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_LiveRoom;
import com.calnonor.app.datamodel.MediaStorage;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Modelling_Friends;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_OrganizeTeam_UserDetails;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Team-organizing screen shown over the Unity activity. createModellingLiveRoom holds the room,
 * the current room user and the seat list that the seat actions read and update.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    /**
     * Seat id the current user holds. It stays 0 until a seat grab succeeds, and while it is 0 the
     * more-menu offers no "退出麦位" entry.
     */
    private long avatarLiveRoomPlayerId;
    private String cover;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private String piaDramaName;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    Dialog_ModellingLive_EditorRoom dialog_Live_SettingRoom;
    private boolean sendMessage;

    /**
     * Inviting requires login. Without it, the login screen opens with login type 11 and request
     * code 1010 for the result.
     */
    private void invitation(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        if (VCApplication.getInstance().isHasLogin()) {
            VCApplication.getInstance().getUserEntity();
            if (createModellingLiveRoom != null) {
                // The share text names the room owner and room type. The cover is the room cover.
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getUserName() + "邀请你体验元宇宙" + createModellingLiveRoom.getLiveRoom().getRoomTypeName() + "派对，快来一起嗨！";
                cover = createModellingLiveRoom.getLiveRoom().getCover();
            } else {
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getRoleName() + "快来我的元宇宙派对房一起嗨";
                if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl())) {
                    cover = createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl();
                } else {
                    cover = OSS_Start_Str + "/icon_default_headicon.png";
                }

            }
            Script_Unity_LiveInvitation script = new Script_Unity_LiveInvitation(this, new Script_Unity_LiveInvitation.SharingListener() {
                @Override
                public void onShareInApplication() {
                    LogManager.i("站内邀请");
                    Intent intent = new Intent(Act_Unity_OrganizeTeam.this, Act_Invitation_Modelling_Friends.class);
                    intent.putExtra("piaRoomId", createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    if (StringUtil.isNotBlank(piaDramaName)) {
                        intent.putExtra("piaName", piaDramaName);
                    }
                    intent.putExtra("videoCover", cover);
                    intent.putExtra("piaRoomName", "快来我的元宇宙派对房一起嗨");
                    intent.putExtra("type", 2);
                    // avatarRoleId is only added when the stored value is positive, so the next
                    // screen gets no extra rather than 0 or a negative id.
                    long playerId = SharedPreferenceUtil.getLong("avatarRoleId");
                    if (playerId > 0) {
                        intent.putExtra("avatarRoleId", playerId);
                    }
                    Act_Unity_OrganizeTeam.this.startActivity(intent);
                }
            });
            // Both share links carry the room id and the current user id. For example, room 42 and
            // user 7 give "...?avatarLiveRoomId=42&userId=7".
            script.setShareContent(3,
                    createModellingLiveRoom.getLiveRoom().getRoomName(),
                    piaDramaName,
                    cover,
                    "http://www.share.example/htm/avatarLiveRoomShareWX.htm?avatarLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId(),
                    "http://www.share.example/htm/avatarLiveRoomShareQQ.htm?avatarLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId()).show();
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(11);
            IntentData.startNewActivityForResult(Act_Unity_OrganizeTeam.this, Act_Union_Login.class, carryData, 1010);
        }
    }

    private Dialog_OrganizeTeam_UserDetails dialogModellingLiveRoomUserDetails;

    /**
     * Every call builds a new details dialog and replaces the field, and addFollow refreshes that
     * field's dialog after a follow.
     */
    private void showUserDetailsDialog(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, AvatarLiveRoomPlayerResponse playerListBean, int itemType) {
        dialogModellingLiveRoomUserDetails = new Dialog_OrganizeTeam_UserDetails(Act_Unity_OrganizeTeam.this,
                modellingLiveRoomUserInfoBean,
                createModellingLiveRoom,
                itemType,
                new Dialog_OrganizeTeam_UserDetails.OnSelectCompletedCallback() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void sendMessage(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean) {//发消息
                        if (modellingLiveRoomUserInfoBean != null) {
                            // If the IM SDK is not logged in yet, it logs in first and then opens
                            // the chat from the login callback.
                            int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                ChatInfo info = new ChatInfo();
                                // 单聊时，chatName为对方用户名称，id为对方用户id
                                info.setType(ChatInfo.TYPE_C2C);
                                // The chat id is only set for a positive user id.
                                if (modellingLiveRoomUserInfoBean.getUserId() > 0) {
                                    info.setId(String.valueOf(modellingLiveRoomUserInfoBean.getUserId()));
                                }
                                info.setChatName(modellingLiveRoomUserInfoBean.getUserNickName());
                                Intent intent = new Intent(Act_Unity_OrganizeTeam.this, ChatActivity.class);
                                intent.putExtra("modellingType", modellingLiveRoomUserInfoBean.getRoleName());
                                intent.putExtra("chatInfo", info);
                                // NEW_TASK lets the chat open from this callback context.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Act_Unity_OrganizeTeam.this.startActivity(intent);
                            } else {//登录聊天
                                sendMessagegetSig(modellingLiveRoomUserInfoBean.getUserId(), 2, modellingLiveRoomUserInfoBean);
                            }
                        }
                    }

                    @Override
                    public void onKick_outRoom(long id) {

                    }

                    @Override
                    public void onFollow(int type, Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBeans) {//关注房主和取消关注房主

                        addFollow( modellingLiveRoomUserInfoBeans, type);
                    }
                });

        // The dialog is shown only if it is not already showing.
        if (dialogModellingLiveRoomUserDetails != null && !dialogModellingLiveRoomUserDetails.isShowing()) {
            dialogModellingLiveRoomUserDetails.show();
        }
    }



    private AppCompatImageView  img_rob_camera;
    private AppCompatImageView  img_replacement;
    private StrokeHomeTextView  tv_rob_cameraText;
    private RadioButton  img_im_voice_shut_icon;


    /**
     * 发消息前获取签名并登录聊天
     *
     * @param UserId      用户id
     * @param status      2：登录成功后打开聊天页
     * @param ENTITY_USER 用于聊天的属性
     */
    private void sendMessagegetSig(long UserId, int status, Modelling_LiveRoomUserInfoBean ENTITY_USER) {

        Network_IM_getSig_Request im_getSig_request = new Network_IM_getSig_Request();
        im_getSig_request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(Act_Unity_OrganizeTeam.this, im_getSig_request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {
                // Logs in to the IM SDK under the id passed in, using the response data as the
                // signature. Failures and timeouts of the signature request produce no message.
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(requestData.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        // Only error 6206 shows a toast asking the user to log in again. Every
                        // other code is only logged.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(Act_Unity_OrganizeTeam.this, "登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");

                        // Only status 2 opens the chat after login. This path does not add the
                        // "modellingType" extra that the direct path adds.
                        if (status == 2) {
                            ChatInfo info = new ChatInfo();
                            // 单聊时，chatName为对方用户名称，id为对方用户id
                            info.setType(ChatInfo.TYPE_C2C);
                            info.setId(String.valueOf(ENTITY_USER.getUserId()));
                            info.setChatName(ENTITY_USER.getUserNickName());
                            Intent intent = new Intent(Act_Unity_OrganizeTeam.this, ChatActivity.class);
                            intent.putExtra("chatInfo", info);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Act_Unity_OrganizeTeam.this.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }



    /**
     * @param roomUserInfoBeans 看直播人员的实体类
     * @param leftState       0：取消关注，1：关注
     */
    private void addFollow(Modelling_LiveRoomUserInfoBean roomUserInfoBeans, int leftState) {
        // userId is the person being followed, and followUserId is the logged-in user. Either is
        // left unset when its source is null.
        Network_IM_Follow_Request request = new Network_IM_Follow_Request();
        if (roomUserInfoBeans != null) {
            request.setUserId(roomUserInfoBeans.getUserId());
        }
        if (loginUser != null) {
            request.setFollowUserId(loginUser.getUserId());
        }
        request.setFollowStatus(leftState);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {
                Entity_Personal_addFollow entity_addFollow = (Entity_Personal_addFollow) requestPalyModel;
                LogManager.i("关注状态" + roomUserInfoBeans.getFollow());
                LogManager.i("关注和取消关注  " + entity_addFollow.getFollowStatus());
                // Only a follow result of 1 updates the stored bean and the open details dialog.
                // Any other result gets no UI change here.
                if (entity_addFollow.getFollowStatus() == 1) {
                    if (dialogModellingLiveRoomUserDetails != null) {
                        roomUserInfoBeans.setFollow(1);
                        dialogModellingLiveRoomUserDetails.setUserInfo(roomUserInfoBeans);
                    }
                    ToastUtils.toastShortMsg(Act_Unity_OrganizeTeam.this, "已关注");
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestPalyModel, String responseString) {
                // Codes 10004 and 10005 close this screen. Other failure codes are ignored.
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }


    /**
     * 申请上麦
     *
     * @param avatarLiveRoomUserId   用户id
     * @param avatarLiveRoomPlayerId 麦位id
     */
    private void network_applyPlayer(long avatarLiveRoomUserId, long avatarLiveRoomPlayerId) {
        // A successful seat application changes nothing on this screen.
        Network_ModellingApplyPlayer networkModellingApplyPlayer = new Network_ModellingApplyPlayer();
        networkModellingApplyPlayer.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        networkModellingApplyPlayer.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this,
                networkModellingApplyPlayer,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {
                        if (ResponseJson.getCode().equals("10004")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                        if (ResponseJson.getCode().equals("10005")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 抢麦
     *
     * @param playerListBean player，
     * @param pisitions       麦位位置
     */
    private void network_robPlayer(AvatarLiveRoomPlayerResponse playerListBean, int pisitions) {
        // Room id and room user id are only set when those parts exist. Otherwise the request goes
        // out without them.
        Network_ModellingRobPlayer networkModellingRobPlayer = new Network_ModellingRobPlayer();
        if (createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingRobPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkModellingRobPlayer.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        if (createModellingLiveRoom.getLiveRoomUser() != null) {
            networkModellingRobPlayer.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this,
                networkModellingRobPlayer,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {

                        AvatarLiveRoomPlayerLock AvatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) requestPalyModel;
                        if (AvatarLiveRoomPlayerLock != null) {
                            avatarLiveRoomPlayerId = AvatarLiveRoomPlayerLock.getPlayer().getAvatarLiveRoomPlayerId();
                            // pisitions must be a valid index into the seat list, or set throws
                            // IndexOutOfBoundsException. The server's seat object replaces the
                            // local entry before the adapter is refreshed, so the list shows the
                            // new holder.
                            createModellingLiveRoom.getPlayerList().set(pisitions, AvatarLiveRoomPlayerLock.getPlayer());
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            titleBar_fullScreenUnity.setWatch("" + AvatarLiveRoomPlayerLock.getOnlookerNum());
                            // Once seated, the back button is hidden and the camera and
                            // replacement controls appear.
                            titleBar_fullScreenUnity.setBackVisible(false);
                            img_rob_camera.setVisibility(View.VISIBLE);
                            tv_rob_cameraText.setVisibility(View.VISIBLE);
                            img_replacement.setVisibility(View.VISIBLE);
                            // The owner does not get the voice toggle or automatic microphone
                            // opening after grabbing a seat. Only other users have their
                            // microphone switched on (1) here.
                            if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                                //显示自己的音频按钮
                                img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                                //抢麦上麦后自动打开麦克风
                                network_modifyMicrophone(1, AvatarLiveRoomPlayerLock.getPlayer().getAvatarLiveRoomUserId());
                            }
                            // Role data is reloaded last, after the seat list and controls reflect
                            // the grabbed seat.
                            getRoleData();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {
                        if (ResponseJson.getCode().equals("10004")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                        if (ResponseJson.getCode().equals("10005")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * @param isTrue 1 表示房主
     */
    private void isHomeownerMore(int isTrue) {
        // isTrue 1 gives the owner menu: room settings and close room. Everyone else gets quit
        // seat (only while holding one), report, and force close (only for a room user whose admin
        // flag is 1).
        List<String> selectionDataList = new ArrayList<>();
        // The microphone state is read here only for logging.
        int Mic = ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().GetMicState();
        LogManager.i("点击麦克风状态" + Mic);
        if (isTrue == 1) {
            LogManager.i("点击麦克风状态" + Mic);
            selectionDataList.add("房间设置");
            selectionDataList.add("关闭房间");
        } else {
            if (avatarLiveRoomPlayerId > 0) {
                selectionDataList.add("退出麦位");
            }
            selectionDataList.add("举报");
            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin() == 1) {
                selectionDataList.add("强制关闭房间");
            }
        }

        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), selectionDataList, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        dialogBottomSelection.setSelectedItemClick((Object data) -> {
            // A null or blank selection does nothing.
            if (data == null) {
                return;
            }
            if (!StringUtil.isNotBlank((String) data)) {
                return;
            }
            switch ((String) data) {
                case "关闭房间":
                    network_closeLiveRoom();
                    break;
                case "退出麦位":
                    // If no seat belongs to the current room user, playerID stays null and
                    // pisitionsRoom stays 0, and both go to network_quitPlayer unchanged. If
                    // several seats match, the last one wins.
                    Long playerID = null;
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                // The ids are Long objects, so they are compared with equals. With
                                // ==, two separate Long objects holding 200 would not match,
                                // because boxed values are only shared between -128 and 127.
                                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                    playerID = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                                }
                            }
                        }
                    }
                    int pisitionsRoom = 0;
                    // Maps the seat id found above to its index in the seat list. This compares by
                    // value too, and the last match wins.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null
                                && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerID)) {
                            pisitionsRoom = i;
                        }
                    }
                    network_quitPlayer(playerID, pisitionsRoom);
                    break;
                case "房间设置":
                    // Room settings open only while logged in. The role id comes from the current
                    // room user.
                    if (VCApplication.getInstance().isHasLogin()) {
                        final Entity_AddRole ENTITY_ROLE = new Entity_AddRole();
                        ENTITY_ROLE.setAvatarRoleId(createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
                        dialog_Live_SettingRoom = new Dialog_ModellingLive_EditorRoom(this, createModellingLiveRoom.getLiveRoom(), ENTITY_ROLE);
                        dialog_Live_SettingRoom.setSelectedCallback(new Dialog_ModellingLive_EditorRoom.Dialog_ModellingLiveEditor() {
                            @Override
                            public void getEditorData(MediaStorage mediaStorage, Entity_LiveRoom liveRoom, Entity_AddRole addRole) {
                                // 编辑完成后关闭弹窗
                                dialog_Live_SettingRoom.dismiss();
                                dialog_Live_SettingRoom.gone();
                                dialog_Live_SettingRoom = null;
                            }

                            @Override
                            public void dismissDialog() {
                                dialog_Live_SettingRoom.dismiss();
                                dialog_Live_SettingRoom.gone();
                                dialog_Live_SettingRoom = null;
                            }
                        });
                        dialog_Live_SettingRoom.show();
                    }
                    break;
                case "强制关闭房间":
                    network_closeLiveRoom();
                    break;

                // Microphone on is 1 and off is 0, always for the current room user, and only when
                // that user exists.
                case "打开麦克风":
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                    break;
                case "关闭麦克风":
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                    break;
                case "举报":
                    reportNotify(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                    );
                    break;
                default:
                    break;
            }
        });
        // Cancel only closes the menu.
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }
}
