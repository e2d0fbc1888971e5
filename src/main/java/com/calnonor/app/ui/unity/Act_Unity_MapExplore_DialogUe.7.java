package com.calnonor.app.ui.unity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceRoleDataResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_EditDramaDialogEffects;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_findExploreRoleData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unity activity for a map exploration dialog. It loads the own role and up to three NPCs,
 * configures one TTS engine per role, and passes the role data to the Unity scene. It also edits
 * dialog effects through the server.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener{
    /**
     * This one id is sent both as the explore game id and as the on-hook exec id.
     */
    private long avatarAiWorldTaskCompleteGameId;
    /**
     * Replaced by the result of every successful dialog edit.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * Index into avatarAiWorldTaskInstanceDialogResponseArrayList used when an activity result
     * arrives.
     */
    private int clickType;
    private MediaPlayer mPlayer = null;
    /**
     * Each engine below is paired with the parameter field that follows it: own role, then NPC1 to
     * NPC3.
     */
    private NativeNui nui_tts_instance;//自己
    private Entity_TTSParam ttsParamMyRoleData = null;
    private NativeNui nui_tts_instance1;//NPC1
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private NativeNui nui_tts_instance2;//NPC2
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private NativeNui nui_tts_instance3;//NPC3
    private Entity_TTSParam ttsParamNpc3RoleData = null;
    /**
     * Passed unchanged to setBusinessMapSubSceneC by both role loaders.
     */
    private Entity_AddRole addRole;

    /**
     * 探索角色数据
     */
    private void network_findExploreRoleData() {
        Network_findExploreRoleData mModel = new Network_findExploreRoleData();
        // An id of 0 or less is left off the request instead of being sent.
        if (avatarAiWorldTaskCompleteGameId > 0) {
            mModel.setAvatarAiWorldExploreGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), mModel, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg) {
                AvatarAiWorldInstanceRoleDataResponse dataResponse= (AvatarAiWorldInstanceRoleDataResponse) response;
                if (dataResponse!=null){
                    // - 信息
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;// 角色配置-我的角色信息
                    if (dataResponse.getMyRoleData()!=null){
                        myRoleData=dataResponse.getMyRoleData();
                        // The field is overwritten on every response, with null when the role has
                        // no TTS parameters, so a stale voice is never kept from an earlier load.
                        ttsParamMyRoleData = dataResponse.getMyRoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamMyRoleData != null) {
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            // The engine rate and the shared mAudioTrack rate are both 16000.
                            // Change them together, or synthesized audio plays at the wrong speed
                            // and pitch. Every role block below resets the same track to the same
                            // value.
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance.setparamTts("speed_level", String.valueOf(ttsParamMyRoleData.getSpeedLevel()));
                            nui_tts_instance.setparamTts("pitch_level", String.valueOf(ttsParamMyRoleData.getPitchRate()));
                            nui_tts_instance.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC1信息
                    AvatarAiWorldRoleDataDetailResponse Npc1RoleData = null;// 角色配置-NPC1角色信息
                    if (dataResponse.getNpc1RoleData()!=null){
                        Npc1RoleData=dataResponse.getNpc1RoleData();
                        ttsParamNpc1RoleData = dataResponse.getNpc1RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc1RoleData != null) {
                            nui_tts_instance1.setparamTts("font_name", ttsParamNpc1RoleData.getVoice());
                            nui_tts_instance1.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance1.setparamTts("speed_level", String.valueOf(ttsParamNpc1RoleData.getSpeedLevel()));
                            nui_tts_instance1.setparamTts("pitch_level", String.valueOf(ttsParamNpc1RoleData.getPitchRate()));
                            nui_tts_instance1.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC2信息
                    AvatarAiWorldRoleDataDetailResponse Npc2RoleData = null;// 角色配置-NPC2角色信息
                    if (dataResponse.getNpc2RoleData()!=null){
                        Npc2RoleData=dataResponse.getNpc2RoleData();
                        ttsParamNpc2RoleData = dataResponse.getNpc2RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc2RoleData != null) {
                            nui_tts_instance2.setparamTts("font_name", ttsParamNpc2RoleData.getVoice());
                            nui_tts_instance2.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance2.setparamTts("speed_level", String.valueOf(ttsParamNpc2RoleData.getSpeedLevel()));
                            nui_tts_instance2.setparamTts("pitch_level", String.valueOf(ttsParamNpc2RoleData.getPitchRate()));
                            nui_tts_instance2.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC3信息
                    AvatarAiWorldRoleDataDetailResponse Npc3RoleData = null;// 角色配置-NPC3角色信息
                    if (dataResponse.getNpc3RoleData()!=null){
                        Npc3RoleData=dataResponse.getNpc3RoleData();
                        ttsParamNpc3RoleData = dataResponse.getNpc3RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc3RoleData != null) {
                            nui_tts_instance3.setparamTts("font_name", ttsParamNpc3RoleData.getVoice());
                            nui_tts_instance3.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance3.setparamTts("speed_level", String.valueOf(ttsParamNpc3RoleData.getSpeedLevel()));
                            nui_tts_instance3.setparamTts("pitch_level", String.valueOf(ttsParamNpc3RoleData.getPitchRate()));
                            nui_tts_instance3.setparamTts("tts_version", "0");
                        }

                    }
                    // These three calls run only after all four engines are configured, and only
                    // for a non-null response.
                    setBusinessSetStartModuleActBusinessType();
                    setBusinessSetParameter2(0,0);
                    // The empty third argument is sent as is. Roles missing from the response
                    // arrive here as null.
                    setBusinessMapSubSceneC(addRole,loginUser,"",myRoleData,Npc1RoleData,Npc2RoleData,Npc3RoleData);

                }
            }
            // Failure and timeout do nothing, so the scene is not started and the engines keep any
            // earlier settings.
            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg) {
            }
            @Override
            public void onTimeOut() {
            }
        },true,true,true);
    }

    /**
     * 挂机详情
     */
    private void network_findOnHookRoleData() {
        // This follows the same flow as network_findExploreRoleData, but sends the game id as the
        // on-hook exec id. The response has the same shape and is handled the same way.
        Network_FindOnHookRoleData mModel = new Network_FindOnHookRoleData();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            mModel.setAvatarAiWorldOnHookExecId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), mModel, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg) {
                AvatarAiWorldInstanceRoleDataResponse dataResponse= (AvatarAiWorldInstanceRoleDataResponse) response;
                if (dataResponse!=null){
                    // - 信息
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;// 角色配置-我的角色信息
                    if (dataResponse.getMyRoleData()!=null){
                        myRoleData=dataResponse.getMyRoleData();
                        ttsParamMyRoleData = dataResponse.getMyRoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamMyRoleData != null) {
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance.setparamTts("speed_level", String.valueOf(ttsParamMyRoleData.getSpeedLevel()));
                            nui_tts_instance.setparamTts("pitch_level", String.valueOf(ttsParamMyRoleData.getPitchRate()));
                            nui_tts_instance.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC1信息
                    AvatarAiWorldRoleDataDetailResponse Npc1RoleData = null;// 角色配置-NPC1角色信息
                    if (dataResponse.getNpc1RoleData()!=null){
                        Npc1RoleData=dataResponse.getNpc1RoleData();
                        ttsParamNpc1RoleData = dataResponse.getNpc1RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc1RoleData != null) {
                            nui_tts_instance1.setparamTts("font_name", ttsParamNpc1RoleData.getVoice());
                            nui_tts_instance1.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance1.setparamTts("speed_level", String.valueOf(ttsParamNpc1RoleData.getSpeedLevel()));
                            nui_tts_instance1.setparamTts("pitch_level", String.valueOf(ttsParamNpc1RoleData.getPitchRate()));
                            nui_tts_instance1.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC2信息
                    AvatarAiWorldRoleDataDetailResponse Npc2RoleData = null;// 角色配置-NPC2角色信息
                    if (dataResponse.getNpc2RoleData()!=null){
                        Npc2RoleData=dataResponse.getNpc2RoleData();
                        ttsParamNpc2RoleData = dataResponse.getNpc2RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc2RoleData != null) {
                            nui_tts_instance2.setparamTts("font_name", ttsParamNpc2RoleData.getVoice());
                            nui_tts_instance2.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance2.setparamTts("speed_level", String.valueOf(ttsParamNpc2RoleData.getSpeedLevel()));
                            nui_tts_instance2.setparamTts("pitch_level", String.valueOf(ttsParamNpc2RoleData.getPitchRate()));
                            nui_tts_instance2.setparamTts("tts_version", "0");
                        }

                    }
                    // - NPC3信息
                    AvatarAiWorldRoleDataDetailResponse Npc3RoleData = null;// 角色配置-NPC3角色信息
                    if (dataResponse.getNpc3RoleData()!=null){
                        Npc3RoleData=dataResponse.getNpc3RoleData();
                        ttsParamNpc3RoleData = dataResponse.getNpc3RoleData().getTtsParam();//角色-TTS参数
                        if (ttsParamNpc3RoleData != null) {
                            nui_tts_instance3.setparamTts("font_name", ttsParamNpc3RoleData.getVoice());
                            nui_tts_instance3.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            nui_tts_instance3.setparamTts("speed_level", String.valueOf(ttsParamNpc3RoleData.getSpeedLevel()));
                            nui_tts_instance3.setparamTts("pitch_level", String.valueOf(ttsParamNpc3RoleData.getPitchRate()));
                            nui_tts_instance3.setparamTts("tts_version", "0");
                        }

                    }
                    setBusinessSetStartModuleActBusinessType();
                    setBusinessSetParameter2(0,0);
                    setBusinessMapSubSceneC(addRole,loginUser,"",myRoleData,Npc1RoleData,Npc2RoleData,Npc3RoleData);

                }
            }
            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg) {
            }
            @Override
            public void onTimeOut() {
            }
        },true,true,true);
    }

    /**
     * 播放对话语音
     * @param voiceUrl
     */
    private void startVice(String voiceUrl, String dialogContent) {
        // Plays the dialog voice from a URL. Each call creates a new MediaPlayer in mPlayer.
        LogManager.i("voiceUrl== "+voiceUrl);
        // A blank URL plays nothing, and any current player is left untouched.
        if (StringUtil.isNotBlank(voiceUrl)) {
            StringUtil.isNotBlank(dialogContent);
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(voiceUrl);
                // prepare() is synchronous, so the calling thread waits until the remote source is
                // ready.
                mPlayer.prepare();
                mPlayer.start();
                // The listener is attached after start() and only logs.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                // Only IOException from loading or preparing the source is handled here.
                LogManager.i("播放失败");
            }
        }
    }

    /**
     * 编辑AI世界副本剧本对话内容效果
     *
     * @param opFlag               操作类型
     * @param avatarAiWorldDramaDialogId 编辑AI世界副本执行-剧本对话
     * @param actionId             角色动作ID
     * @param emojiId              表情ID
     * @param rotationY            图片或模型朝向
     */
    private void network_editDramaDialog(Integer opFlag, Long avatarAiWorldDramaDialogId, String actionId, String emojiId, Float rotationY, String background, String weather, String filter, String effectBackground, String emojiModelId, String camera, String insetUrl) {
        Network_EditDramaDialogEffects mModel = new Network_EditDramaDialogEffects();

        // Null or blank arguments are left unset on the request. Callers pass "" or null for every
        // effect they do not change.
        if (opFlag != null) {
            mModel.setOpFlag(opFlag);
        }
        if (avatarAiWorldDramaDialogId!=null){
            mModel.setAvatarAiWorldDialogId(avatarAiWorldDramaDialogId);
        }
        //角色动作ID
        if (StringUtil.isNotBlank(actionId)) {
            mModel.setActionId(actionId);
        }
        //表情ID
        if (StringUtil.isNotBlank(emojiId)) {
            mModel.setEmojiId(emojiId);
        }
        //图片或模型朝向
        if (rotationY != null) {
            mModel.setRotationY(rotationY);
        }
        //背景ID
        if (StringUtil.isNotBlank(background)) {
            mModel.setBackground(background);
        }
        //天气ID
        if (StringUtil.isNotBlank(weather)) {
            mModel.setWeather(weather);
        }
        //滤镜ID
        if (StringUtil.isNotBlank(filter)) {
            mModel.setFilter(filter);
        }
        //修改效果-背景参数
        if (StringUtil.isNotBlank(effectBackground)) {
            mModel.setEffectBackground(effectBackground);
        }
        //云表情模型ID
        if (StringUtil.isNotBlank(emojiModelId)) {
            mModel.setEmojiModelId(emojiModelId);
        }
        //运镜ID
        if (StringUtil.isNotBlank(camera)) {
            mModel.setCamera(camera);
        }
        //插入图片
        if (StringUtil.isNotBlank(insetUrl)) {
            mModel.setInsetUrl(insetUrl);
        }
        // The request is sent as a POST. The returned list replaces the local dialog list only on
        // success.
        RequestManager.getInstance()
                .requestListDataByPost(Act_Unity_MapExplore_DialogUe.this,
                        mModel,
                        AvatarAiWorldDialogResponse.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel model, Object response, String msg) {
                                // The payload is serialized back to JSON and parsed as a list, so
                                // data of any list shape maps to AvatarAiWorldDialogResponse
                                // items.
                                List<AvatarAiWorldDialogResponse> mListResultResponses = JSON.parseArray(JSON.toJSONString(model.getData()),AvatarAiWorldDialogResponse.class);

                                // The list is always emptied before the new result is added, so an
                                // empty or null response leaves it empty, and clickType indexes
                                // into the latest server result.
                                if(null == avatarAiWorldTaskInstanceDialogResponseArrayList){
                                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                                }else{
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                                }
                                if (mListResultResponses!=null&&mListResultResponses.size()>0){
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(mListResultResponses);
                                }
                            }

                            @Override
                            public void onFailure(Response_JsonModel model, Object response, String msg) {
                            }

                            @Override
                            public void onTimeOut() {
                            }
                        },
                        true,
                        true,
                        true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10 is handled, and only when it carries a non-blank "fileOSSUrl" extra.
        if (resultCode == 10){
            // data must be non-null whenever resultCode is 10, since it is read without a check.
            String fileOSSUrl = data.getStringExtra("fileOSSUrl");
            if (StringUtil.isNotBlank(fileOSSUrl)) {
                // clickType indexes the dialog list and the first dialog of that entry is edited,
                // so both must exist here or the get calls throw. opFlag 2 is sent with every
                // field blank except insetUrl, so only the inserted image is set on the request.
                network_editDramaDialog(2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(),"","",null,"","","","","","",fileOSSUrl);
                // The last argument is "1" when the first dialog has a camera value other than
                // "0", else "0". For example, camera "3" gives "1"; camera "0", "" or null gives
                // "0".
                setBusinessEventSetPreview(fileOSSUrl,
                        "2d",
                        "",
                        "",
                        "",
                        "",
                        "",
                        StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())?"1":"0");
            }
        }

    }
}
