package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceRoleDataResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.AvatarScriptDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptGameDetailResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.ResponseHookEnd;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EndScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {

    /**
     * One instance per role: the user's own role, then NPC1 to NPC3, each configured in
     * network_findExploreRoleData.
     */
    private NativeNui nui_tts_instance;//tts实例
    private NativeNui nui_tts_instance1;//tts实例
    private NativeNui nui_tts_instance2;//tts实例
    private NativeNui nui_tts_instance3;//tts实例


    /**
     * 角色剧情中，剧本游戏ID
     */
    private long avatarAiWorldTaskCompleteGameId;

    /**
     * 结束提示文案的类型标识
     */
    private int postsType;

    /**
     * 角色剧情中，需要的角色数据信息
     */
    private Entity_AddRole addRole;

    /**
     * 当前对话下标
     */
    private int clickType;

    /**
     * 角色剧情中，剧本对话列表
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**
     * Holds the player from the most recent startVice call.
     */
    private MediaPlayer mPlayer = null;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so the
     * polling runnable runs on that thread.
     */
    private final Handler handler = new Handler();


    /**
     * Counts status-1 poll responses since the last reset. It is reset on status 2 and when the
     * user gives up.
     */
    private int count;

    /**
     * Polls the dialog list every 3 seconds. The next run is scheduled right after the request is
     * sent, without waiting for the response, so polling only stops where removeCallbacks is
     * called.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this, 3 * 1000);
        }
    };

    /**
     * 后续剧情选项弹框
     */
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;

    /**
     * 角色剧情中，需要的角色数据信息:我的角色
     */
    private Entity_TTSParam ttsParamMyRoleData = null;
    /**
     * 角色剧情中，需要的角色数据信息:NPC1
     */
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    /**
     * 角色剧情中，需要的角色数据信息:NPC2
     */
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    /**
     * 角色剧情中，需要的角色数据信息:NPC3
     */
    private Entity_TTSParam ttsParamNpc3RoleData = null;


    /**
     * 获取 游戏需要用到的角色数据信息
     */
    private void network_findExploreRoleData() {
        Network_FindScriptRoleData dataRequest = new Network_FindScriptRoleData();
        // A non-positive id leaves the game id unset on the request.
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), dataRequest, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                AvatarAiWorldInstanceRoleDataResponse dataEntity = (AvatarAiWorldInstanceRoleDataResponse) dataResponse;
                if (dataEntity != null) {
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;
                    // If a role or its TTS params are absent, that role's TTS instance keeps its
                    // previous settings.
                    if (dataEntity.getMyRoleData() != null) {
                        myRoleData = dataEntity.getMyRoleData();
                        ttsParamMyRoleData = dataEntity.getMyRoleData().getTtsParam();
                        if (ttsParamMyRoleData != null) {
                            // Each role has its own TTS instance. The sample rate is set to 16000
                            // on both the engine and the shared audio track so that playback
                            // matches the synthesized audio.
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            // mAudioTrack is shared by all four roles, so every configured role
                            // sets it to the same 16000.
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance.setparamTts("speed_level", String.valueOf(ttsParamMyRoleData.getSpeedLevel()));
                            nui_tts_instance.setparamTts("pitch_level", String.valueOf(ttsParamMyRoleData.getPitchRate()));
                            nui_tts_instance.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc1RoleData = null;
                    if (dataEntity.getNpc1RoleData() != null) {
                        npc1RoleData = dataEntity.getNpc1RoleData();
                        ttsParamNpc1RoleData = dataEntity.getNpc1RoleData().getTtsParam();
                        if (ttsParamNpc1RoleData != null) {
                            nui_tts_instance1.setparamTts("font_name", ttsParamNpc1RoleData.getVoice());
                            nui_tts_instance1.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance1.setparamTts("speed_level", String.valueOf(ttsParamNpc1RoleData.getSpeedLevel()));
                            nui_tts_instance1.setparamTts("pitch_level", String.valueOf(ttsParamNpc1RoleData.getPitchRate()));
                            nui_tts_instance1.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc2RoleData = null;
                    if (dataEntity.getNpc2RoleData() != null) {
                        npc2RoleData = dataEntity.getNpc2RoleData();
                        ttsParamNpc2RoleData = dataEntity.getNpc2RoleData().getTtsParam();
                        if (ttsParamNpc2RoleData != null) {
                            nui_tts_instance2.setparamTts("font_name", ttsParamNpc2RoleData.getVoice());
                            nui_tts_instance2.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance2.setparamTts("speed_level", String.valueOf(ttsParamNpc2RoleData.getSpeedLevel()));
                            nui_tts_instance2.setparamTts("pitch_level", String.valueOf(ttsParamNpc2RoleData.getPitchRate()));
                            nui_tts_instance2.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc3RoleData = null;
                    if (dataEntity.getNpc3RoleData() != null) {
                        npc3RoleData = dataEntity.getNpc3RoleData();
                        ttsParamNpc3RoleData = dataEntity.getNpc3RoleData().getTtsParam();
                        if (ttsParamNpc3RoleData != null) {
                            nui_tts_instance3.setparamTts("font_name", ttsParamNpc3RoleData.getVoice());
                            nui_tts_instance3.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance3.setparamTts("speed_level", String.valueOf(ttsParamNpc3RoleData.getSpeedLevel()));
                            nui_tts_instance3.setparamTts("pitch_level", String.valueOf(ttsParamNpc3RoleData.getPitchRate()));
                            nui_tts_instance3.setparamTts("tts_version", "0");
                        }
                    }

                    // Runs only after every TTS instance present in this response has been
                    // configured. The order of these three calls is kept as shown.
                    setBusinessSetStartModuleActBusinessType();

                    setBusinessSetParameter2(0,0);

                    // Roles missing from the response are passed as null.
                    setBusinessMapSubSceneC(addRole,loginUser,"",myRoleData, npc1RoleData,npc2RoleData,npc3RoleData);

                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object dataResponse, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 播放音乐
     *
     * @param audioType 音乐地址链接
     */
    private void startVice(String audioType, String content) {
        LogManager.i("voiceUrl== " + audioType);
        // Nothing plays for a blank address.
        if (StringUtil.isNotBlank(audioType)) {
            if (StringUtil.isNotBlank(content)) {
            }
            // Each call creates a new player, and mPlayer holds only the most recent one.
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(audioType);
                //同步装载
                mPlayer.prepare();
                //开始播放
                mPlayer.start();
                //结束监听
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                // A load failure is only logged, and nothing plays.
                LogManager.i("播放失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 拉取对话数据列表
     */
    private void network_selectExploreDialogList() {
        Network_SelectScriptDialogList dataRequest = new Network_SelectScriptDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        // Each call clears and reloads the whole dialog list and also drives the polling state
        // through bizStatus.
        RequestManager.getInstance().requestComDataByGet(getContext(), dataRequest, AvatarScriptDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                AvatarScriptDialogResponse dataEntity = (AvatarScriptDialogResponse) dataResponse;
                if (dataEntity != null) {
                    // The list is cleared and refilled on every poll, so it always mirrors the
                    // latest server list rather than accumulating entries.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }
                    if (dataEntity.getDialogList() != null && dataEntity.getDialogList().size() > 0) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(dataEntity.getDialogList());
                    }

                    // Status 1 keeps polling and counts the response, status 2 ends polling, and
                    // any other status leaves polling running without counting.
                    if (dataEntity.getBizStatus() == 1) {
                        count++;
                        // The fifth status-1 response since the last reset stops polling and asks
                        // the user whether to keep waiting. At the 3-second interval that is
                        // roughly 15 seconds of waiting.
                        if (count == 5) {
                            handler.removeCallbacks(runnableExplore);
                            new ConfirmDialog(getContext(), 275, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等",
                                    new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doRightJob() {
                                            // A zero delay restarts polling at once, and the
                                            // runnable then reschedules itself.
                                            handler.postDelayed(runnableExplore, 0);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                            // Giving up clears the counter and the loading dialog,
                                            // then ends the game on the server.
                                            count = 0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_findExploreGame();
                                        }
                                    }).show();
                        }
                    } else if (dataEntity.getBizStatus() == 2) {

                        LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                        LogManager.i("clickType== " + clickType);
                        // Advances only if an entry exists beyond the current index. With 4
                        // entries and clickType 2, 3 > 2 moves on; with clickType 3 polling stops
                        // without advancing.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1 > clickType) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnableExplore);
                            count = 0;
                            next(true);
                        } else {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnableExplore);
                            count = 0;
                        }

                        // Once the dialog is complete, any open continue-options dialog is closed
                        // as well.
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {

                            dialogRoleMapContinueExplore.dismiss();
                        }


                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object dataResponse, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 剧情游戏开始
     */
    private void network_exploreResume(String avatarAiWorldOptionText) {

        // A test flag of 0 is always sent, and the chosen option text is sent as the branch
        // content.
        Network_StartScriptGame dataRequest = new Network_StartScriptGame();
        dataRequest.setIsTest(0);
        dataRequest.setBranchContent(avatarAiWorldOptionText);
        // With no positive id, the script and parent ids are left unset on the request.
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptId(avatarAiWorldTaskCompleteGameId);
            dataRequest.setParentScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), dataRequest, AvatarScriptGameDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                // The response data must be a numeric game id. It replaces the current id, so
                // later dialog and end requests use the new game.
                avatarAiWorldTaskCompleteGameId = Long.parseLong(entity.getData().toString());
                if (avatarAiWorldTaskCompleteGameId > 0) {

                    network_ContinueExploreDialogList();

                    // This loading dialog is dismissed by the polling callback on status 2, or
                    // when the user gives up waiting.
                    ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                // Only these two failure codes open a dialog. Any other failure, and any timeout,
                // is ignored here.
                if (entity.getCode().equals("10024")) {
                    new Dialog_Add_ActionPower(Act_Unity_Start_Script.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int type) {
                            switch (type) {
                                case 1:
                                    network_findRoleInfoGPower();
                                    break;
                                case 2:
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setShopMain_name("签到");
                                    intent_carryData.setPosition(1);
                                    // onActivityResult in this class only delegates to super, so
                                    // this request code gets no handling here.
                                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, intent_carryData, 7788);
                                    break;
                            }
                            return false;
                        }
                    }).show();
                } else if (entity.getCode().equals("10014")) {
                    new Dialog_AiWorld_Map_Low_Power(Act_Unity_Start_Script.this, "", new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int type, Entity_Unlockd answerInfo) {
                            switch (type) {
                                case 1:
                                    network_useBattery();
                                    break;
                                case 2:
                                    //功能是充值
                                    dialogRecharge();
                                    break ;
                            }
                            return false;
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 结束剧本游戏
     */
    private void network_findExploreGame() {
        // The end request ends the game identified by the current id, and the confirm dialog
        // appears only on success.
        Network_EndScriptGame dataRequest = new Network_EndScriptGame();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), dataRequest, ResponseHookEnd.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                // postsType 1 shows the script-ended text. Every other value shows the text saying
                // the story was saved.
                String content = postsType == 1 ? "剧本结束" : "本创剧已经存入“自拍与回忆”中，您可以随时回顾或分享对话";
                ConfirmDialog dialog = new ConfirmDialog(getContext(), 274, "提示", content, "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // The Unity activity closes only when resetAll returns true. The left
                        // button leaves the activity open.
                        if (resetAll()) {
                            closeUnityActivity();
                        }
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });

                dialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object dataResponse, String errorMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
