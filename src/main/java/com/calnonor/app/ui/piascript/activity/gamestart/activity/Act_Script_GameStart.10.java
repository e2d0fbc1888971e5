package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameRouteOption;
import com.calnonor.app.datamodel.GameSingleUnlock;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_OthersGiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Admission;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Admission_Interspersed;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_All_Task_Complete;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Cutting;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_MergeTask;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Plot_Update;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_RoundTask;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Task_Complete;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Vote;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Voting;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Voting_Results;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Watch_List;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Watch_UserDetails;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;

public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {
    private RadioButton rb_speaker_switch;
    private RadioButton rb_mic_rg_switch;
    private Entity_JoinRoomBean joinRoomBean;
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    private Dialog_Pia_Game_Vote dialogPiaGameVote = null;
    private RelativeLayout tv_game_Unlock;
    private Entity_CurSubDrama curSubDrama;
    private Network_PiaDramaDetail piaDramaDetail;
    private boolean isFirstRoom;
    private boolean isOnlookers;
    private long personModelId;
    private boolean isAddVideo;
    private Entity_User loginUser;
    private boolean istQuickVideo;
    /**
     * 房间管理用户信息弹窗
     */
    private Dialog_Script_Watch_UserDetails script_Watch_UserDetails;

    private void showGameTaskDialog(boolean isDismiss, boolean istQuickVideo) {

        // The round-task dialog runs entirely on its own; the selection callback is left empty.
        Dialog_Pia_Game_RoundTask dialogPiaGameRoundTask = new Dialog_Pia_Game_RoundTask(this, curSubDrama.getUnlockList(), piaDramaDetail, curSubDrama, isDismiss, istQuickVideo)
                .setSelectedCallback(new Dialog_Pia_Game_RoundTask.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int select) {

                    }
                });
        dialogPiaGameRoundTask.show();

    }

    private void showGameMergeTaskDialog(GameSingleUnlock gameSingleUnlockList, boolean isDismiss) {
        // Role list and drama detail come from piaDramaDetail, so it must be loaded before this is
        // called.
        Dialog_Pia_Game_MergeTask dialogPiaGameMergeTask = new Dialog_Pia_Game_MergeTask(this, gameSingleUnlockList, piaDramaDetail.getPiaDramaRoleList(), piaDramaDetail, curSubDrama, isDismiss).setSelectedCallback(new Dialog_Pia_Game_MergeTask.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int MergeTaskType) {

            }
        });
        dialogPiaGameMergeTask.show();
    }

    private void showGameCuttingDialog() {
        Dialog_Pia_Game_Cutting dialogPiaGameCutting = new Dialog_Pia_Game_Cutting(this, curSubDrama, piaDramaDetail).setSelectedCallback(new Dialog_Pia_Game_Cutting.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                if (Select == 1) {
                    // Select 1 from the cutting dialog means the user was judged offline. The
                    // reminder warns of a credit deduction and uses mode 3.
                    piaDropLineReminderShow("哎呀掉线啦...", "由于检测到您长时间不在线，系统娘判定您跳车了，会扣减信誉值哦～", "返回首页", 3);
                }
            }
        });
        dialogPiaGameCutting.show();
    }

    private void showGameWatchDialog() { //房间管理列表
        Dialog_Pia_Game_Watch_List dialogPiaGameWatchList = new Dialog_Pia_Game_Watch_List(this, joinRoomBean, new Dialog_Pia_Game_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int position, Object obj) {
                // The watch list delivers each row as an Entity_My_Follow; a null row is ignored.
                Entity_My_Follow follow = (Entity_My_Follow) obj;
                //点击列表中的用户 查看用户详情
                if (follow != null) {
                    network_findUserRecord(follow.getUserId(), joinRoomBean.getPiaRoomId(), "", 0, position, 1);
                }
            }
        });
        dialogPiaGameWatchList.show();

    }

    /**
     * 房间管理用户信息弹窗
     */
    private void userWatchInfoShowDialog(PiaRoomUserInfoBean userInfoBeans, String roleName) {

        // Held in a field so a later follow result can refresh the open dialog.
        script_Watch_UserDetails = new Dialog_Script_Watch_UserDetails(this,            //用户详情
                userInfoBeans,
                joinRoomBean.getUserId(),
                1, roleName,
                new Dialog_Script_Watch_UserDetails.OnSelectCompletedCallback() {
                    @Override
                    public void onFollow(int Select, PiaRoomUserInfoBean bean) {
                        switch (Select) {
                            // Select 2 follows the shown user and Select 4 opens their gift list.
                            // Other codes are ignored.
                            case 2://关注
                                addFollow(bean);
                                break;
                            case 4://礼物列表
                                // Opened from the user-details dialog with false for its flag. Its
                                // close and select callbacks do nothing here.
                                Dialog_Game_OthersGiftList othersGiftList = new Dialog_Game_OthersGiftList(Act_Script_GameStart.this, bean, false, new Dialog_Game_OthersGiftList.OnItemCloseListener() {


                                    @Override
                                    public void disMiss() {

                                    }

                                    @Override
                                    public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> piaDramaRoleListBeanList) {
                                    }
                                });
                                othersGiftList.show();
                                break;
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onKick_outRoom(long userId) {
                    }
                });
        script_Watch_UserDetails.show();
    }


    private void addFollow(PiaRoomUserInfoBean roomUserInfoBeans) { //添加关注
        Network_IM_Follow_Request network_add_modify_role_follow_request = new Network_IM_Follow_Request();
        // A null bean or a null logged-in user leaves that field unset, and the request is sent
        // anyway.
        if (roomUserInfoBeans != null)
            network_add_modify_role_follow_request.setUserId(roomUserInfoBeans.getUserId());
        if (loginUser != null) {
            network_add_modify_role_follow_request.setFollowUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_add_modify_role_follow_request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                Entity_Personal_addFollow entity_add_follow = (Entity_Personal_addFollow) o;
                LogManager.i("关注状态" + roomUserInfoBeans.getFollow());
                LogManager.i("关注和取消关注  " + entity_add_follow.getFollowStatus());
                // Only status 1 changes state. Other statuses, failures and timeouts give the user
                // no feedback.
                if (entity_add_follow.getFollowStatus() == 1) {
                    // The local follow flag is updated only while the user-details dialog exists,
                    // so its displayed state stays in step with the bean.
                    if (script_Watch_UserDetails != null) {
                        roomUserInfoBeans.setFollow(1);
                        script_Watch_UserDetails.setUserInfo(roomUserInfoBeans);
                    }
                    ToastUtils.toastShortMsg(Act_Script_GameStart.this, "已关注");
                }


            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void showGame_plot_updateDialog(String missionNotice, String cover, int homeRoom) {   //新剧情提醒
        LogManager.i("打开新剧情提醒");
        Dialog_Pia_Game_Plot_Update dialogPiaGamePlotUpdate = new Dialog_Pia_Game_Plot_Update(this, cover).setSelectedCallback(new Dialog_Pia_Game_Plot_Update.OnSelectCompletedCallback() {
            private boolean isCurrent = false;

            @Override
            public void onCompleted(int Select) {
                // The guide page is checked before Select is handled, so it appears on any button
                // press until the "postsDetailGuideCompleted" preference is set.
                if (!SharedPreferenceUtil.getBoolean("postsDetailGuideCompleted")) {
                    if (curSubDrama != null) {
                        showGuidePage(curSubDrama.getGameSubDramaRoleList());
                    }
                }
                if (Select == 1) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    if (homeRoom == 1) {   //是主场子剧本
                        // Home-room sub-dramas always start from the first video, and only when
                        // its URL is non-blank; otherwise the player is still launched, just
                        // without a selected video or position.
                        if (videoResponseList != null && videoResponseList.size() > 0 && videoResponseList.get(0) != null && StringUtil.isNotBlank(videoResponseList.get(0).getVideoUrl())) {
                            baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(0));
                            baseIntent_carryData.setPosition(0);
                        }
                    } else {
                        // The loop does not break, so when several videos share this cover, the
                        // last match sets the carried video and position.
                        for (int i = 0; i < videoResponseList.size(); i++) {
                            if (videoResponseList.get(i).getCover().equals(cover)) {//查找封面与当前剧情相同的视频
                                baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                baseIntent_carryData.setPosition(i);
                                isCurrent = true;
                            }
                        }
                        // isCurrent belongs to this callback instance and is never reset, so once
                        // a cover match is found on one click, later clicks on the same dialog
                        // skip the sub-drama fallback below.
                        if (!isCurrent) {
                            for (int i = 0; i < videoResponseList.size(); i++) {
                                // Fallback when no cover matched: the last video belonging to the
                                // current sub-drama is carried instead, again with no break.
                                if (curSubDrama.getPiaSubDramaId().equals(videoResponseList.get(i).getPiaSubDramaId())) {  //查找属于当前子剧本的视频
                                    baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                    baseIntent_carryData.setPosition(i);
                                }
                            }
                        }
                    }
                    baseIntent_carryData.setCurSubDrama(curSubDrama);
                    baseIntent_carryData.setNetworkPiaDramaDetail(piaDramaDetail);
                    baseIntent_carryData.setPiaGameVideoResponseList(videoResponseList);
                    baseIntent_carryData.setJoinRoomBean(joinRoomBean);
                    baseIntent_carryData.setPersonModelId(personModelId);
                    baseIntent_carryData.setCover(cover);
                    // Speaker and mic states are read from the radio buttons at click time, not
                    // when the dialog was built.
                    baseIntent_carryData.setSpeaker(rb_speaker_switch.isChecked());//扬声器开关状态
                    baseIntent_carryData.setIsmMic(rb_mic_rg_switch.isChecked());//是否上麦
                    baseIntent_carryData.setAddVideo(isAddVideo);
                    baseIntent_carryData.setIstQuickVideo(istQuickVideo);
                    // Both launch paths use request code 3333, so the result handler cannot tell
                    // which button opened the player.
                    IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, baseIntent_carryData, 3333);
                } else if (Select == 3) { //打开视频列表播放
                    // Select 3 does nothing on an empty list, whereas Select 1 launches the player
                    // even with no videos.
                    if (videoResponseList != null && videoResponseList.size() > 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        if (homeRoom == 1) {   //是主场子剧本
                            // The enclosing size check already guarantees at least one element
                            // here, so get(0) cannot go out of range.
                            if (videoResponseList != null && videoResponseList.get(0) != null && videoResponseList.size() > 0 && StringUtil.isNotBlank(videoResponseList.get(0).getVideoUrl())) {
                                baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(0));
                                baseIntent_carryData.setPosition(0);
                            }
                        } else {
                            for (int i = 0; i < videoResponseList.size(); i++) {
                                // Unlike the Select 1 branch, this takes the first video whose
                                // seen flag is exactly 0 and stops; a null flag is skipped, and if
                                // every video is seen, no video, position or cover is set.
                                if (videoResponseList.get(i).getSeen() != null && videoResponseList.get(i).getSeen() == 0) {//第一个未看过的视频
                                    baseIntent_carryData.setPosition(i);
                                    baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                    baseIntent_carryData.setCover(videoResponseList.get(i).getCover());
                                    break;
                                }
                            }
                        }
                        baseIntent_carryData.setCurSubDrama(curSubDrama);
                        baseIntent_carryData.setNetworkPiaDramaDetail(piaDramaDetail);
                        baseIntent_carryData.setPiaGameVideoResponseList(videoResponseList);
                        baseIntent_carryData.setJoinRoomBean(joinRoomBean);
                        baseIntent_carryData.setPersonModelId(personModelId);
                        baseIntent_carryData.setSpeaker(rb_speaker_switch.isChecked());//扬声器开关状态
                        baseIntent_carryData.setIsmMic(rb_mic_rg_switch.isChecked());//是否上麦
                        baseIntent_carryData.setAddVideo(isAddVideo);
                        baseIntent_carryData.setIstQuickVideo(istQuickVideo);
                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, baseIntent_carryData, 3333);
                    }
                }
            }
        });
        // The dialog is newly built on every call, so this check only guards against showing this
        // same instance twice.
        if (dialogPiaGamePlotUpdate != null && !dialogPiaGamePlotUpdate.isShowing()) {
            dialogPiaGamePlotUpdate.show();
        }
    }


    private void showGameAdmission_InterspersedDialog(String roleName, int complete) { //通关
        Dialog_Pia_Game_Admission_Interspersed dialogPiaGameAdmissionInterspersed = new Dialog_Pia_Game_Admission_Interspersed(this, complete).setSelectedCallback(new Dialog_Pia_Game_Admission_Interspersed.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                // Select 1 shows the single-task completion for this role; any other value is
                // treated as all tasks complete.
                if (Select == 1) {
                    showGameTaskCompleteDialog(roleName);
                } else {
                    showGameAllTaskCompleteDialog();
                }
            }
        });
        dialogPiaGameAdmissionInterspersed.show();
    }

    private void showGameTaskCompleteDialog(String roleName) {//任务完成
        Dialog_Pia_Game_Task_Complete dialogPiaGameTaskComplete = new Dialog_Pia_Game_Task_Complete(this, roleName);
        dialogPiaGameTaskComplete.show();
    }

    private void showGameAllTaskCompleteDialog() {//全部任务完成
        // Gets the current sub-drama, drama detail and room so it can show the final state; its
        // function callback is unused here.
        Dialog_Pia_Game_All_Task_Complete dialog_pia_game_all_task_complete = new Dialog_Pia_Game_All_Task_Complete(this, curSubDrama, piaDramaDetail, joinRoomBean).setSelectedCallback(new Dialog_Pia_Game_All_Task_Complete.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {

            }
        });
        dialog_pia_game_all_task_complete.show();
    }

    private void showGameVotingDialog() { //投票中弹窗
        Dialog_Pia_Game_Voting dialogPiaGameVoting = new Dialog_Pia_Game_Voting(this).setSelectedCallback(new Dialog_Pia_Game_Voting.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                // Once voting starts, the unlock button is disabled and restyled. Nothing in this
                // class enables it again.
                tv_game_Unlock.setEnabled(false);
                tv_game_Unlock.setBackgroundResource(com.calnonor.app.R.drawable.btn_minor_wbg_normal);
            }
        });
        dialogPiaGameVoting.show();
    }


    private void showGameAdmissionDialog(boolean isEnding, int homeRoom) { //玩家入场
        Dialog_Pia_Game_Admission dialogPiaGameAdmission = new Dialog_Pia_Game_Admission(this, isEnding, isOnlookers).setSelectedCallback(new Dialog_Pia_Game_Admission.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                // The onlooker guide runs only for the first room, and before any ending or
                // role-selection handling.
                if (isFirstRoom && isOnlookers && curSubDrama != null) {
                    showOnlookerGuidePage(curSubDrama.getGameSubDramaRoleList());
                }
                if (isEnding) {
                    if (homeRoom == 1) { //主场子剧本
                        // Onlookers never get the home-room plot reminder. The home-room reminder
                        // uses the drama cover, while the per-role branch uses the sub-drama
                        // cover.
                        if (!isOnlookers && curSubDrama != null && StringUtil.isNotBlank(curSubDrama.getMissionNotice())) {
                            showGame_plot_updateDialog(curSubDrama.getMissionNotice(), piaDramaDetail.getCover(), homeRoom);
                        }
                    } else { //不是主场子剧本 按自己所选角色的剧情提醒弹出
                        if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList() != null) {
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                                    for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                        // A role counts as the user's own when its id appears in
                                        // both role lists and the drama role's user id equals the
                                        // logged-in user's. Each such pair builds and shows a
                                        // separate plot-update dialog.
                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) { //自己扮演的角色
                                            // Roles with a blank mission notice produce no dialog.
                                            if (StringUtil.isNotBlank(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice())) {
                                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(), curSubDrama.getCover(), homeRoom);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {        //选中角色 更新
                    // A non-ending admission means a role was just chosen, so the selection result
                    // is requested instead of showing a plot reminder.
                    network_selectGameRoleResult(1, 1);
                }
            }
        });
        dialogPiaGameAdmission.show();
    }

    private void showGameVoteDialog(int titleContent) {     //进入投票
        // The field keeps only the latest vote dialog; an earlier one is no longer referenced once
        // this is called again.
        dialogPiaGameVote = new Dialog_Pia_Game_Vote(this, curSubDrama.getGameOptionList(), curSubDrama, titleContent).setSelectedCallback(new Dialog_Pia_Game_Vote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                // Only clickType 1 moves on to the voting-in-progress dialog; other values just
                // let the vote dialog close.
                if (clickType == 1) {
                    showGameVotingDialog();
                }
            }
        });
        dialogPiaGameVote.show();
    }

    private void showGameVotingResultsDialog(List<GameRouteOption> gameRouteOptions) { //投票结果
        Dialog_Pia_Game_Voting_Results dialogPiaGameVotingResults = new Dialog_Pia_Game_Voting_Results(this, gameRouteOptions).setSelectedCallback(new Dialog_Pia_Game_Voting_Results.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) { //自己扮演的角色
                                // Always passes 2 as homeRoom, so the opened dialog follows the
                                // non-home branch: a cover match first, then the sub-drama
                                // fallback. Unlike the admission path, a blank mission notice is
                                // not filtered out.
                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(), curSubDrama.getCover(), 2);
                            }
                        }
                    }
                }
            }
        });
        dialogPiaGameVotingResults.show();
    }
}
