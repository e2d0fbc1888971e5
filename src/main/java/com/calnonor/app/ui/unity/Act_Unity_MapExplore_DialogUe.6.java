package com.calnonor.app.ui.unity;
import android.view.View;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceRoleDataResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldInstanceRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_FindInstanceRoleData;
import com.calnonor.app.ui.base.Base_VCUnityActivity;

/**
 * Map-explore screen that loads the player role and up to three NPC roles, sets up one TTS engine
 * per role, then hands the roles to the UE scene.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener {
    //======================================================================================================================
    //Field Property
    //======================================================================================================================
    private NativeNui nui_tts_instance;
    /**
     * Each engine belongs to one slot: nui_tts_instance to my role, 1 to 3 to NPC1 to NPC3. All
     * four must exist before a response arrives, because the callbacks use them without a null
     * check.
     */
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;
    /**
     * The id is sent only when above zero. Zero or a negative value sends the request without any
     * game id.
     */
    private long avatarAiWorldTaskCompleteGameId;
    private Entity_AddRole addRole;
    //======================================================================================================================
    //Entity properties
    //======================================================================================================================
    private Entity_TTSParam ttsParamMyRoleData = null;
    /**
     * These hold the last TTS params seen for each slot. If a later response leaves out a role,
     * that slot keeps its earlier value. If the role is present but has no params, the slot is
     * reset to null.
     */
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;
    //======================================================================================================================
    //网络

    /**
     * 网络：获取角色列表的信息
     */
    private void network_findInstanceRoleData() {
        Network_FindInstanceRoleData model = new Network_FindInstanceRoleData();

        if (avatarAiWorldTaskCompleteGameId > 0) {
            model.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);
        }

        // The callback writes to fields, the engines and the shared audio track. Both requests
        // write this same state, so whichever response is handled last decides the final setup.
        RequestManager.getInstance().requestComDataByGet(getContext(), model, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseStr) {
                AvatarAiWorldInstanceRoleDataResponse respEntity = (AvatarAiWorldInstanceRoleDataResponse) responseSupport;
                // A null body is ignored: no engine is touched and the UE scene is not called.
                if (respEntity != null) {
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;

                    if (respEntity.getMyRoleData() != null) {
                        myRoleData = respEntity.getMyRoleData();
                        ttsParamMyRoleData = respEntity.getMyRoleData().getTtsParam();

                        // With no params, the engine keeps whatever voice, speed and pitch it had
                        // before.
                        if (ttsParamMyRoleData != null) {
                            //1、音色
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            //2、采样率
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            // The one shared audio track is set to 16000 for every configured
                            // role. It must match the sample_rate given to each engine, or the PCM
                            // plays back at the wrong speed and pitch.
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance.setparamTts("speed_level", String.valueOf(ttsParamMyRoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance.setparamTts("pitch_level", String.valueOf(ttsParamMyRoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance.setparamTts("tts_version", "0");
                        }
                    }

                    // Each NPC block follows the my-role block. A missing NPC stays null and is
                    // passed to the UE scene as null.
                    AvatarAiWorldRoleDataDetailResponse npc1RoleData = null;
                    if (respEntity.getNpc1RoleData() != null) {
                        npc1RoleData = respEntity.getNpc1RoleData();
                        ttsParamNpc1RoleData = respEntity.getNpc1RoleData().getTtsParam();
                        if (ttsParamNpc1RoleData != null) {
                            //1、音色
                            nui_tts_instance1.setparamTts("font_name", ttsParamNpc1RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance1.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance1.setparamTts("speed_level", String.valueOf(ttsParamNpc1RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance1.setparamTts("pitch_level", String.valueOf(ttsParamNpc1RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance1.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc2RoleData = null;
                    if (respEntity.getNpc2RoleData() != null) {
                        npc2RoleData = respEntity.getNpc2RoleData();
                        ttsParamNpc2RoleData = respEntity.getNpc2RoleData().getTtsParam();
                        if (ttsParamNpc2RoleData != null) {
                            //1、音色
                            nui_tts_instance2.setparamTts("font_name", ttsParamNpc2RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance2.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance2.setparamTts("speed_level", String.valueOf(ttsParamNpc2RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance2.setparamTts("pitch_level", String.valueOf(ttsParamNpc2RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance2.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc3RoleData = null;
                    if (respEntity.getNpc3RoleData() != null) {
                        npc3RoleData = respEntity.getNpc3RoleData();
                        ttsParamNpc3RoleData = respEntity.getNpc3RoleData().getTtsParam();
                        if (ttsParamNpc3RoleData != null) {
                            //1、音色
                            nui_tts_instance3.setparamTts("font_name", ttsParamNpc3RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance3.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance3.setparamTts("speed_level", String.valueOf(ttsParamNpc3RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance3.setparamTts("pitch_level", String.valueOf(ttsParamNpc3RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance3.setparamTts("tts_version", "0");
                        }
                    }

                    //UE - 传参 - 语音
                    setBusinessSetStartModuleActBusinessType();
                    // Runs once per non-null response, after all four slots are handled. Roles are
                    // passed even when their TTS params were null.
                    setBusinessSetParameter2(0, 0);

                    //UE - 传参
                    setBusinessMapSubSceneC(addRole, loginUser, "", myRoleData, npc1RoleData, npc2RoleData, npc3RoleData);
                }
            }

            // Failure and timeout do nothing, so the engines, fields and UE scene keep their
            // previous state.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 网络：获取角色列表的信息
     */
    private void network_findAiWorldInstanceRoleData() {
        // Same flow as network_findInstanceRoleData. Only the request model and the setter that
        // takes the id are different.
        Network_FindAiWorldInstanceRoleData model = new Network_FindAiWorldInstanceRoleData();

        //实例游戏主键id，大于0时才设置
        if (avatarAiWorldTaskCompleteGameId > 0) {
            // Here the same field is sent as the instance game id, not the task-complete game id.
            model.setAvatarAiWorldInstanceGameId(avatarAiWorldTaskCompleteGameId);
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), model, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseStr) {
                AvatarAiWorldInstanceRoleDataResponse respEntity = (AvatarAiWorldInstanceRoleDataResponse) responseSupport;
                if (respEntity != null) {
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;

                    if (respEntity.getMyRoleData() != null) {
                        myRoleData = respEntity.getMyRoleData();
                        ttsParamMyRoleData = respEntity.getMyRoleData().getTtsParam();

                        if (ttsParamMyRoleData != null) {
                            //1、音色
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            //2、采样率
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance.setparamTts("speed_level", String.valueOf(ttsParamMyRoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance.setparamTts("pitch_level", String.valueOf(ttsParamMyRoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc1RoleData = null;
                    if (respEntity.getNpc1RoleData() != null) {
                        npc1RoleData = respEntity.getNpc1RoleData();
                        ttsParamNpc1RoleData = respEntity.getNpc1RoleData().getTtsParam();
                        if (ttsParamNpc1RoleData != null) {
                            //1、音色
                            nui_tts_instance1.setparamTts("font_name", ttsParamNpc1RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance1.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance1.setparamTts("speed_level", String.valueOf(ttsParamNpc1RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance1.setparamTts("pitch_level", String.valueOf(ttsParamNpc1RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance1.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc2RoleData = null;
                    if (respEntity.getNpc2RoleData() != null) {
                        npc2RoleData = respEntity.getNpc2RoleData();
                        ttsParamNpc2RoleData = respEntity.getNpc2RoleData().getTtsParam();
                        if (ttsParamNpc2RoleData != null) {
                            //1、音色
                            nui_tts_instance2.setparamTts("font_name", ttsParamNpc2RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance2.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance2.setparamTts("speed_level", String.valueOf(ttsParamNpc2RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance2.setparamTts("pitch_level", String.valueOf(ttsParamNpc2RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance2.setparamTts("tts_version", "0");
                        }
                    }

                    AvatarAiWorldRoleDataDetailResponse npc3RoleData = null;
                    if (respEntity.getNpc3RoleData() != null) {
                        npc3RoleData = respEntity.getNpc3RoleData();
                        ttsParamNpc3RoleData = respEntity.getNpc3RoleData().getTtsParam();
                        if (ttsParamNpc3RoleData != null) {
                            //1、音色
                            nui_tts_instance3.setparamTts("font_name", ttsParamNpc3RoleData.getVoice());
                            //2、采样率
                            nui_tts_instance3.setparamTts("sample_rate", "16000");
                            mAudioTrack.setSampleRate(16000);
                            //3、语速
                            nui_tts_instance3.setparamTts("speed_level", String.valueOf(ttsParamNpc3RoleData.getSpeedLevel()));
                            //4、音调
                            nui_tts_instance3.setparamTts("pitch_level", String.valueOf(ttsParamNpc3RoleData.getPitchRate()));
                            //5、TTS版本号
                            nui_tts_instance3.setparamTts("tts_version", "0");
                        }
                    }

                    //UE - 传参 - 语音
                    setBusinessSetStartModuleActBusinessType();
                    setBusinessSetParameter2(0, 0);

                    //UE - 传参
                    setBusinessMapSubSceneC(addRole, loginUser, "", myRoleData, npc1RoleData, npc2RoleData, npc3RoleData);
                }
            }

            // As in the other request, failure and timeout leave all state unchanged and skip the
            // UE call.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
