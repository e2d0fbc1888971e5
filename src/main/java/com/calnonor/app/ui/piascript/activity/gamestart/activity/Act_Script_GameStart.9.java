package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.gme.TMG.ITMGContext;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GameOver;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserVoice;
import com.calnonor.app.networkutils.networkmodel.Network_RandomSubDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGameRoleResult;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockSubDrama;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import java.util.List;

/**
 * Game screen for a running drama room. Every mic, speaker and unlock change goes through the
 * server first, and local audio and UI state follow only a successful reply.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    private Entity_JoinRoomBean joinRoomBean;

    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_CurSubDrama curSubDrama;

    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;

    private Entity_User loginUser;

    /**
     * Both start true and are changed only in the success callbacks, together with their radio
     * buttons.
     */
    private boolean isAudio = true;
    private boolean isSpeaker = true;

    private boolean isOnlookers = false;

    private RadioButton rb_mic_rg_switch;
    private RadioButton rb_speaker_switch;

    /**
     * 开启或关闭麦克风
     */
    private void network_modifyUserMicrophone(final Long roomUserId, final int isMic) {

        final Network_ModifyUserMicrophone modifyUserMicrophone = new Network_ModifyUserMicrophone();
        Long userId = null;

        // roomUserId is unboxed here, so it must not be null. Pass 0 or less to look up the
        // logged-in user's room user id instead.
        if (roomUserId > 0) {
            modifyUserMicrophone.setPiaRoomUserId(roomUserId);
            userId = roomUserId;
        } else if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0 && loginUser != null) {
            // There is no break, so if several entries match the last one wins. If none match,
            // userId stays null and the request goes out without a room user id.
            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                    userId = joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId();
                }
            }
        }

        modifyUserMicrophone.setMicrophone(isMic);
        modifyUserMicrophone.setPiaRoomUserId(userId);
        modifyUserMicrophone.setPiaRoomId(joinRoomBean.getPiaRoomId());

        // This is the resolved id, not the argument, so the callback matches roles by the id
        // actually sent, even when the caller passed 0.
        final Long finalRoomUserId = userId;
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, modifyUserMicrophone, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功
                if (isMic == 1) {
                    // 取消禁音
                    ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableAudioSend(true);
                    // 更新麦克风切换图标
                    rb_mic_rg_switch.setChecked(true);
                    // The flag is set after the audio engine and the switch, so it records the
                    // state the server confirmed.
                    isAudio = true;

                    if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            // All role entries held by this room user are updated, since the loop
                            // does not stop at the first match.
                            if (finalRoomUserId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId())) {
                                piaDramaDetail.getPiaDramaRoleList().get(i).setMicrophone(1);
                            }
                        }
                    }
                    // The adapter is rebuilt from the whole role list after each change, so the
                    // edited microphone flag appears at once.
                    adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                    // Turning the mic on also turns the speaker on, but speaker on never calls
                    // back here. Adding that call would make the two requests call each other
                    // forever.
                    network_modifyUserVoice(roomUserId, isMic);
                } else if (isMic == 0) {
                    // 禁音
                    ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableAudioSend(false);
                    // 更新麦克风切换图标
                    rb_mic_rg_switch.setChecked(false);
                    isAudio = false;

                    if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            if (finalRoomUserId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId())) {
                                piaDramaDetail.getPiaDramaRoleList().get(i).setMicrophone(0);
                            }
                        }
                    }
                    adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                }
            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {

                // Codes 10000, 10004 and 10005 all show the same dropped-from-room dialog, and
                // 10003 means the game has ended. Other codes and timeouts are ignored silently.
                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 开启或关闭扬声器
     */
    private void network_modifyUserVoice(Long roomUserId, final int isVoice) {
        final Network_ModifyUserVoice modifyUserVoice = new Network_ModifyUserVoice();
        Long userId = null;

        if (roomUserId > 0) {
            modifyUserVoice.setPiaRoomUserId(roomUserId);
            userId = roomUserId;
        } else if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0 && loginUser != null) {
            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                    userId = joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId();
                }
            }
        }

        modifyUserVoice.setVoice(isVoice);
        modifyUserVoice.setPiaRoomUserId(userId);
        modifyUserVoice.setPiaRoomId(joinRoomBean.getPiaRoomId());

        final Long finalRoomUserId = userId;
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, modifyUserVoice, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功
                if (isVoice == 1) {

                    // 取消禁音
                    ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableSpeaker(true);
                    // 更新扬声器图标
                    rb_speaker_switch.setChecked(true);
                    isSpeaker = true;

                    // For onlookers the voice flag is stored in the room user list, and for
                    // players in the drama role list. Neither branch refreshes the adapter.
                    if (isOnlookers) {

                        // 更新房间列表
                        if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0) {
                            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                if (finalRoomUserId.equals(joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId())) {
                                    joinRoomBean.getPiaRoomUserList().get(i).setVoice(1);
                                }
                            }
                        }
                    } else {

                        if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (finalRoomUserId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setVoice(1);
                                }
                            }
                        }
                    }
                } else if (isVoice == 0) {

                    // 禁音
                    ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableSpeaker(false);
                    // 更新扬声器图标
                    rb_speaker_switch.setChecked(false);
                    isSpeaker = false;

                    // When an onlooker turns the speaker off, only the speaker changes and the
                    // microphone stays as it is.
                    if (isOnlookers) {

                        // 更新房间列表
                        if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0) {
                            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                if (finalRoomUserId.equals(joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId())) {
                                    joinRoomBean.getPiaRoomUserList().get(i).setVoice(0);
                                }
                            }
                        }
                    } else {

                        if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (finalRoomUserId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setVoice(0);

                                }
                            }
                        }

                        // Turning the speaker off for a non-onlooker also turns the mic off, but
                        // mic off never calls back into the speaker. Keep this one-way so the
                        // chain ends.
                        network_modifyUserMicrophone(roomUserId, isVoice);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {

                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 解锁分本
     */
    private void network_unlockSubDrama(Long piaSubDramaId, final int isGifShow) {
        Network_UnlockSubDrama unlockSubDrama = new Network_UnlockSubDrama();
        unlockSubDrama.setPiaSubDramaId(piaSubDramaId);

        // Unlocking needs only the sub-drama id and not the room id. A successful reply changes no
        // local state.
        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this.getContext(), unlockSubDrama, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功

            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {
                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 随机解锁分本
     */
    private void network_randomSubDrama(Integer roll) {
        Network_RandomSubDrama randomSubDrama = new Network_RandomSubDrama();
        // With a null roll the field is left unset on the request.
        if (roll != null) {
            randomSubDrama.setRoll(roll);
        }

        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this.getContext(), randomSubDrama, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功

            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {
                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 提交游戏结束
     */
    private void network_gameOver() {

        // The request is sent without any field being set.
        Network_GameOver gameOver = new Network_GameOver();
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, gameOver, PiaRoom_Result_End.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {

            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {
                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 获取选角结果并显示结局详情
     **/
    private void network_selectGameRoleResult(final int ending, final int isShowOptimum) {

        Network_SelectGameRoleResult selectGameRoleResult = new Network_SelectGameRoleResult();
        selectGameRoleResult.setPiaRoomId(joinRoomBean.getPiaRoomId());
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, selectGameRoleResult, PiaRoom_Result_End.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功
                List<PiaRoom_Result_End> contributionList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), PiaRoom_Result_End.class);
                // Roles are read from piaDramaDetail when the reply arrives, so any mic or voice
                // flags changed locally are included in the dialog.
                showGameEndingDetailsDialog(ending, contributionList, piaDramaDetail.getPiaDramaRoleList(), isShowOptimum);

            }

            @Override
            public void onFailure(Response_JsonModel e, Object o, String responseType) {
                if (e.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10003")) {
                    // 游戏结束
                    network_selectGameRoleResult(1, 1);
                } else if (e.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (e.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }
}
