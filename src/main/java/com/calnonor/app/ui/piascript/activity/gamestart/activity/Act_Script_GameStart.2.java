package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.gme.TMG.ITMGContext;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Game_AddVideo_Guide;
import com.calnonor.app.ui.dialog.Dialog_Game_Onlooker_Guide;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_VideoLists;
import com.calnonor.app.ui.piascript.event.Pia_Game_Netty;
import com.calnonor.app.ui.piascript.event.Pia_Game_Service;
import com.calnonor.app.ui.piascript.event.Pia_Game_Show_DialogEvent;
import com.calnonor.app.ui.piascript.event.Pia_Game_Speaker;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_room_game_bg;
    private AppCompatTextView
    tv_game_script_Name;

    private AppCompatImageView img_game_more;
    private AppCompatImageView img_ExitRoom;
    private Vibrator mVibrator;
    private int home;

    private RadioButton rb_mic_rg_switch, rb_speaker_switch;



    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_User loginUser;
    private Entity_CurSubDrama curSubDrama;

    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    private Adapter_Game_Room_VideoLists adapterGameRoomVideoList;
    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;
    private int isShowTask = 0;// 1 有关联任务 2 任务已完成
    private Entity_JoinRoomBean joinRoomBean;
    private long personModelId;
    private long piaRoomUserId;
    private boolean isAddVideo;
    private boolean istQuickVideo;

    private boolean isAudio = true;//拥有麦克风  true是开
    private boolean isSpeaker = true;//拥有扬声器  true是开
    private boolean isOnlookers;//是否旁观
    private boolean isFirstRoom;//是否首次进入房间
    private boolean isSeen;

    @Override
    protected void initData() {
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        LogManager.i("initData");
        ClientHandler.actionType(1);
        loginUser = VCApplication.getInstance().getUserEntity();

        // The first version query passes true. Refreshes triggered by the timer and heartbeat
        // events pass false.
        network_queryWsVersion(true);

        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StartAccompany("", false, -1);

        //拿到旁观标志
        for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
            // A user-list row with status 35 that belongs to the logged-in user makes this an
            // onlooker session. A join count of exactly 1 also marks it as the first visit.
            // joinRoomBean and its user list must already be set before initData runs.
            if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                if ((null != loginUser) && (loginUser.getUserId()) == (joinRoomBean.getPiaRoomUserList().get(i).getUserId())) {
                    //当前用户是旁观者
                    isOnlookers = true;

                    //看看是第几次进入旁观房
                    if (joinRoomBean.getJoinOnlookerTimes() == 1) {
                        //首次进入
                        isFirstRoom = true;
                        //只进入了旁观房一次
                        isSeen = true;
                    }
                }
            }
        }


        //根据是否旁观限制控件显示状态
        if (isOnlookers) {
            // Onlookers get the exit button but no mic switch or more menu, and they load the
            // current sub-drama directly instead of the room start data.
            img_ExitRoom.setVisibility(View.VISIBLE);
            rb_mic_rg_switch.setVisibility(View.GONE);
            img_game_more.setVisibility(View.GONE);
            network_selectCurSubDrama(true,null,home,true,true,0);

        } else {
            img_ExitRoom.setVisibility(View.GONE);
            rb_mic_rg_switch.setVisibility(View.VISIBLE);
            img_game_more.setVisibility(View.VISIBLE);
            queryPiaGameStartData(joinRoomBean.getPiaRoomId());
        }


        // Without drama detail, the cover, title and audio setup below are skipped, and the
        // switches keep their layout state.
        if (null != piaDramaDetail) {

            //背景图片
            Glide.with(this)
                    .load(piaDramaDetail.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_room_game_bg);

            //剧本名字
            tv_game_script_Name.setText("《" + piaDramaDetail.getPiaDramaName() + "》");


            // Onlookers read their mic and speaker flags from the room user list, players from the
            // drama role list. Only a value of 0 turns a flag off, so with no matching row both
            // stay on. loginUser must be non-null here.
            if (isOnlookers){
                if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0) {
                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                            if (joinRoomBean.getPiaRoomUserList().get(i).getMicrophone() == 0) {
                                isAudio = false;
                            }
                            if (joinRoomBean.getPiaRoomUserList().get(i).getVoice() == 0) {
                                isSpeaker = false;
                            }
                        }
                    }
                }
            }else {
                if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                            //当前用户的麦克风为0，则是关闭的
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getMicrophone() == 0) {
                                isAudio = false;
                            }
                            //当前用户的扬声器为0，则是关闭的
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getVoice() == 0) {
                                isSpeaker = false;
                            }
                        }
                    }
                }
            }


            //扬声器
            if (isSpeaker) {
                //开启扬声器
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(true);
                rb_speaker_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(false);
                //关闭扬声器
                rb_speaker_switch.setChecked(false);
            }

            //麦克风
            if (isAudio) {
                //开启麦克风
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(true);
                rb_mic_rg_switch.setChecked(true);
            }else {
                //关闭麦克风
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(false);
                rb_mic_rg_switch.setChecked(false);
            }

        }

    }


    //展示引导页
    private void showOnlookerGuidePage(List<GameSubDramaRole> gameSubDramaRoleList) {
        new Dialog_Game_Onlooker_Guide(this,gameSubDramaRoleList,piaDramaDetail).setSelectedCallback(new Dialog_Game_Onlooker_Guide.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
            }
        }).show();
    }

    private void showGuidePage(List<GameSubDramaRole> gameSubDramaRoleList) {
        new Dialog_Game_AddVideo_Guide(this,gameSubDramaRoleList,piaDramaDetail).setSelectedCallback(new Dialog_Game_AddVideo_Guide.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
            }
        }).show();
    }


    /**
     * 游戏开始定时任务事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_Service event) {
        // Each game-start timer tick re-queries the version so room state stays current.
        if (event != null) {
            LogManager.i("收到游戏开始定时任务");

            //更新数据

            network_queryWsVersion(false);
        }

    }

    /**
     * 心跳发送成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_Netty event) {
        if (event != null) {
            LogManager.i("客户端游戏内发送心跳成功（首次连接）");

            // A successful heartbeat also triggers a version query, so the first connection loads
            // fresh data.
            network_queryWsVersion(false);
        }
    }


    /**
     * unity内传来的扬声器开关，只打印日志
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_Speaker event) {
        if (event != null) {
            LogManager.i("收到unity内传递过来的扬声器开关== " + event.isSpeaker());

        }
    }


    /**
     * Static, so it works without an activity instance. It uses the application context and always
     * enables the speaker.
     */
    public static void speakerSwitchOff() {
        //开启扬声器并打印扬声器状态
        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
        LogManager.i("扬声器状态Off" + ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
    }

    /**
     * Always disables the speaker, then logs the state the voice engine reports.
     */
    public void speakerSwitchNo() {
        //关闭扬声器并打印扬声器状态
        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
        LogManager.i("扬声器状态No" + ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
    }


    /**
     * 展示任务记录对话框
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_Show_DialogEvent event) {
        if (event != null) {
            // Volume goes back to 100 on every dialog event, even when no dialog is shown.
            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);//恢复成100%
            if (event.isShowDialog()) {

                // curSubDrama must be loaded before this event arrives. When the split flag is
                // null, the merged dialog is shown with false and may get a null unlock.
                if (null != curSubDrama.getIsSingleSet()) {

                    //先判断是这个弹窗是点击的那个
                    if (event.getPiaGame() == 11) {

                        //根据是否合并任务和解锁任务，来展示第任务记录还是合并任务提醒

                        if (curSubDrama.getIsSingleSet() == 1) {
                            showGameTaskDialog(true, istQuickVideo);
                        } else {
                            if (curSubDrama.getGameSingleUnlock() != null) {
                                showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), true);
                            }
                        }

                    }

                } else {
                    //未设置拆分标志时按合并任务处理
                    showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), false);
                }

            }

            // The seen state follows the event, so a later refresh uses what the dialog reported
            // rather than the join count.
            isSeen = event.isSeen();

            // The current sub-drama is reloaded after every dialog event, whether or not a dialog
            // was shown.
            network_selectCurSubDrama(false,null,6,false,false,0);

        }
    }


    //设置子剧本视频角色集合
    private void dramaRoleList(Network_PiaDramaDetail piaDramaDetail, List<PiaRoomUserListBean> waitingCircleList, Entity_CurSubDrama curSubDrama) {
        // Needs a non-null role list and a non-null loginUser. An empty list leaves isShowTask,
        // the ids and both adapters untouched.
        if (piaDramaDetail.getPiaDramaRoleList().size() > 0) {


            // If no role belongs to the logged-in user, personModelId and piaRoomUserId keep their
            // previous values.
            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {

                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                    personModelId = piaDramaDetail.getPiaDramaRoleList().get(i).getPersonModelId();
                }
            }

            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                if (null != loginUser) {
                    if (loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                        piaRoomUserId = piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId();
                    }
                }
            }

            //这里要看任务是拆分还是合并的
            if (null != curSubDrama.getIsSingleSet()) {

                if (curSubDrama.getIsSingleSet() == 1) {
                    if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                        //拆分任务
                        for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                            //遍历解锁的人，和roleList是不是同一个人
                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                // The unlock entry's role id is unboxed here, so every entry in
                                // the unlock list needs a non-null role id. Any role in the drama
                                // can match, not only the current user's, and a later match
                                // overwrites an earlier one, so the last matching entry decides
                                // between 1 and 2.
                                if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getUnlockList().get(i).getRoleId().longValue()) {
                                    isShowTask = 1;
                                    if (curSubDrama.getUnlockList().get(i).getFinish() == 1) {

                                        isShowTask = 2;

                                    }

                                }
                            }
                        }
                    }
                } else {
                    //合并任务
                    if (curSubDrama.getGameSingleUnlock() != null) {
                        // In merged mode there is one shared unlock, so isShowTask becomes 1 if
                        // any role of the drama is in its role list, and 2 once that single unlock
                        // is finished.
                        for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                            //合并任务只有一个
                            for (int i = 0; i < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); i++) {
                                //遍历解锁的人，和roleList是不是同一个人
                                if (curSubDrama.getGameSingleUnlock().getRoleIdList().get(i).equals(piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId())) {
                                    isShowTask = 1;
                                    if (curSubDrama.getGameSingleUnlock().getFinish() == 1) {

                                        isShowTask = 2;

                                    }
                                }
                            }

                        }
                    }

                }
            }


            // The adapters are refreshed only after isShowTask, personModelId and piaRoomUserId
            // have been worked out above.
            adapterGameRoomVideoList.setData(videoResponseList, piaDramaDetail, curSubDrama.getGameSubDramaRoleList(), curSubDrama, isOnlookers, isAddVideo, istQuickVideo,isFirstRoom);

            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

        }
    }

}
