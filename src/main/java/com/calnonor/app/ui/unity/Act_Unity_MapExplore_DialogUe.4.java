package com.calnonor.app.ui.unity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureCamera;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventBackground;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventEffect;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubAction;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the Unity scene for map dialog playback and editing. Its buttons step through the dialog
 * list, change the background, camera, stickers and actions of the current entry, and play its
 * voice.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener{

    private Entity_AddRole addRole;
    private String urlBack;
    /**
     * Records the direction of the last step, true for next and false for previous.
     */
    private boolean isNext;
    /**
     * Set to 1 or 0 from the chosen background's type, then passed to the camera dialog and reused
     * to rebuild the background type.
     */
    private int support2d;
    private int support3d;

    /**合成引擎*/

    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;

    private AppCompatImageView img_background;//替换背景
    private AppCompatImageView img_shot;//拍镜头
    private AppCompatImageView img_illustration;//插图
    private AppCompatImageView img_event_Sticker;//表情道具
    private AppCompatImageView img_event_action;//人物动作
    private AppCompatImageView img_voice_message_Bg;//语音播放按钮
    private ConstraintLayout img_unity_MessageContentBg;//内容区整体，点击后跳转至下一句
    private AppCompatImageView img_previous_sentence;//点击按钮后跳转至上一句

    private Dialog_Unity_MapSubAction dialogUnityEventAction;

    /**
     * Selects the end-of-list behaviour. 2, 3 and 4 each have their own poll and end message, and
     * any other value only steps forward.
     */
    private int functionCode;
    private int bizStatusUnity;
    /**
     * Dialog entries in play order. clickType is the index of the entry currently shown and
     * edited.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();//存放对话列表
    private int clickType;
    /**
     * Built with the looper of the thread that creates the activity, so every poll below runs on
     * that thread. All three runnables share this handler.
     */
    private final Handler handler = new Handler();
    /**
     * Each run reschedules itself 3000 ms later, so the poll keeps repeating until this callback
     * is removed from the handler. It is first posted with a 0 ms delay, so the first request goes
     * out at once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 在这里执行轮询任务
            network_selectInstanceDialogList();
            // 再次延迟执行
            handler.postDelayed(this, 3000);
        }
    };
    Runnable runnableHook = new Runnable() {
        @Override
        public void run() {
            // 在这里执行轮询任务
            network_selectOnHookDialogList();
            // 再次延迟执行
            handler.postDelayed(this, 3000);
        }
    };
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            // 在这里执行轮询任务
            network_selectExploreDialogList();
            // 再次延迟执行
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Each stays null until set. While null, its speaker cannot be synthesized and only a recorded
     * voice url plays.
     */
    private Entity_TTSParam ttsParamMyRoleData=null;
    private Entity_TTSParam ttsParamNpc1RoleData=null;
    private Entity_TTSParam ttsParamNpc2RoleData=null;
    private Entity_TTSParam ttsParamNpc3RoleData=null;

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //替换背景
            case R.id.img_background:
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();

                new Dialog_Unity_EventBackground(this, addRole, entityUser,new Dialog_Unity_EventBackground.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Bg bg, String url) {
                        urlBack = url;
                        // The 2d and 3d flags are kept mutually exclusive. A background type other
                        // than "2d" or "3d" leaves both flags as they were.
                        if ("2d".equals(bg.getBgType())) {
                            support2d = 1;
                            support3d = 0;
                        } else if ("3d".equals(bg.getBgType())) {
                            support3d = 1;
                            support2d = 0;
                        }
                        String bgJson = JSON.toJSONString(bg);
                        // Every edit below reads the entry at clickType and only the first item of
                        // its dialog list. The list must hold index clickType, and that entry's
                        // dialog list must be non-empty, or get throws.
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, bgJson, "", "", "", "", "", "");
                        // The camera flag is "1" when the entry has a non-blank camera value other
                        // than "0", and "0" otherwise. For example, "12" gives "1", while null, ""
                        // and "0" give "0".
                        String cameraStr = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) ? "1" : "0";
                        setBusinessEventSetPreview(url,bg.getBgType(), "", "", "", "", "",cameraStr);
                    }

                    @Override
                    public void onSelectedLabel(int labelPosition) {

                    }

                    @Override
                    public void onCenterClick(int position) {

                    }
                }).show();

                break;
            case R.id.img_shot:
                //拍镜头
                new Dialog_Unity_CaptureCamera(this, support2d, support3d,new Dialog_Unity_CaptureCamera.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(long avatarCameraId) {
                        // A positive id previews that camera. Zero or a negative id restores the
                        // AI camera position instead. In both cases the id is saved with the edit.
                        if(avatarCameraId>0) {
                            setBusinessCapturePreview(String.valueOf(avatarCameraId), "", 0, "", "", "", "");
                        }else{
                            setBusinessAiRestoreCameraPos();
                        }
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "", "", "", String.valueOf(avatarCameraId), "");
                    }
                }).show();
                break;
            case R.id.img_illustration:
                //插图
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setAddRole(addRole);
                carryData.setReedit(6);
                // The chosen image comes back as a result for this activity.
                IntentData.startNewActivityForResult(this,Act_Stration_PhotoAlbum.class,carryData);
                break;
            case R.id.img_event_Sticker:
                //表情道具
                new Dialog_Unity_EventEffect(this, null, new Dialog_Unity_EventEffect.OnItemCloseListener() {
                    @Override
                    public void selectAction(Entity_Word_Place word_place, int placePosition) {

                    }

                    @Override
                    public void selectPlayerEmoJi(String emojiId, int emotionId, String imageType) {
                        // emotionId chooses which string slot of the edit carries emojiId, and the
                        // other slots stay empty. The preview switch below uses the same emotionId
                        // cases, so the two switches must stay matched.
                        switch (emotionId){
                            case 1:
                                network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "", "", emojiId, "", "");
                                break;
                            case 2:
                                network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", emojiId, "", "", "", "", "");
                                break;
                            case 3:
                                network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", emojiId, "", "", "", "");
                                break;
                            case 4:
                                network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, "", "", "", emojiId, "", "", "");
                                break;
                            default:
                                break;
                        }
                        // Read again after the edit is sent, from the same entry, to tag the
                        // preview with the camera flag.
                        String cameraStr1 = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) ? "1" : "0";
                        switch (emotionId) {
                            case 1:
                                setBusinessEventSetPreview("", "", String.valueOf(emojiId), imageType, "", "", "", cameraStr1);
                                break;
                            case 2:
                                setBusinessEventSetPreview("", "", "", "", String.valueOf(emojiId), "", "", cameraStr1);

                                break;
                            case 3:
                                setBusinessEventSetPreview("", "", "", "", "", String.valueOf(emojiId), "", cameraStr1);
                                break;
                            case 4:
                                // If case 4 has no image type, the saved background url is sent
                                // instead. Its type is rebuilt from the flags, where 3d wins over
                                // 2d and neither flag gives "".
                                if (StringUtil.isNotBlank(imageType)) {
                                    setBusinessEventSetPreview("", "", "", "", "", "", imageType, cameraStr1);
                                } else {
                                    String bgTypeStr = support2d == 1 ? "2d" : "";
                                    String bgType = support3d == 1 ? "3d" : bgTypeStr;
                                    setBusinessEventSetPreview(urlBack, bgType, "", "", "", "", imageType, cameraStr1);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void selectGotoAi() {

                    }

                    @Override
                    public void disMiss() {

                    }
                }).show();
                break;
            case R.id.img_event_action:
                //人物动作
                dialogUnityEventAction = new Dialog_Unity_MapSubAction(this, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0),new Dialog_Unity_MapSubAction.OnItemCloseListener() {
                    @Override
                    public void selectTab(int position) {

                    }

                    @Override
                    public void selectAction(SelfieAction selfieAction, int titlePosition) {
                        //播放预览
                        if(selfieAction!=null){
                            // The last argument to the play call is passed unchanged in both
                            // action callbacks.
                            network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), selfieAction.getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId(), null, "", "", "", "", "", "", "");
                            setBusinessMapSubPlayWorldAction(selfieAction.getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                        }
                    }

                    @Override
                    public void selectClassA(long tagId) {

                    }

                    @Override
                    public void selectClassB(long tagId) {

                    }

                    @Override
                    public void selectMulti(MultiAction multiAction) {

                    }

                    @Override
                    public void selectMultiAction(MultiAction multiAction) {

                    }

                    @Override
                    public void selectGotoAi(MultiAction multiAction) {

                    }

                    @Override
                    public void selectPlayerEmoJi(long emoJi) {
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), String.valueOf(emoJi), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), "", "", "", "", "", "", "");
                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(emoJi), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                    }
                });
                dialogUnityEventAction.show();
                break;
            case R.id.img_voice_message_Bg:
                //语音播放按钮
                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()==0) {
                    // A recorded voice url always takes priority over synthesis. Without one,
                    // speech is synthesized only when that speaker's TTS parameters are set.
                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())){
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                    }else{
                        if (ttsParamMyRoleData != null) {
                            String stringTts;
                            if (StringUtil.isNotBlank(ttsParamMyRoleData.getEmotionCategory())) {
                                // The rate is koupi scaled to a percentage. For example, koupi
                                // 0.5F gives rate="50.0%". The emotion tag is added only when a
                                // category is non-blank.
                                String stringStart = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                String stringEmotion = "<emotion category=\"" + ttsParamMyRoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamMyRoleData.getEmotionIntensity() + "\">";
                                String stringEmotionEnd = "</emotion>";
                                stringTts = stringStart + stringEmotion + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEmotionEnd + stringEnd;
                            } else {
                                String stringStart = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                stringTts = stringStart + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEnd;
                            }
                            LogManager.i("输入内容== " + stringTts);
                            if (StringUtil.isNotBlank(stringTts)) {
                                nui_tts_instance.startTts("1", "", stringTts);
                            }
                        }
                    }
                }else if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()==3){
                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())){
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                    }else{
                        if (ttsParamNpc1RoleData != null) {
                            String stringTts;
                            if (StringUtil.isNotBlank(ttsParamNpc1RoleData.getEmotionCategory())) {
                                String stringStart = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                String stringEmotion = "<emotion category=\"" + ttsParamNpc1RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc1RoleData.getEmotionIntensity() + "\">";
                                String stringEmotionEnd = "</emotion>";
                                stringTts = stringStart + stringEmotion + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEmotionEnd + stringEnd;
                            } else {
                                String stringStart = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                stringTts = stringStart + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEnd;
                            }
                            LogManager.i("输入内容== " + stringTts);
                            if (StringUtil.isNotBlank(stringTts)) {
                                nui_tts_instance1.startTts("1", "", stringTts);
                            }
                        }
                    }
                }else if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()==4){
                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())){
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                    }else{
                        if (ttsParamNpc2RoleData != null) {
                            String stringTts;
                            if (StringUtil.isNotBlank(ttsParamNpc2RoleData.getEmotionCategory())) {
                                String stringStart = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                String stringEmotion = "<emotion category=\"" + ttsParamNpc2RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc2RoleData.getEmotionIntensity() + "\">";
                                String stringEmotionEnd = "</emotion>";
                                stringTts = stringStart + stringEmotion + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEmotionEnd + stringEnd;
                            } else {
                                String stringStart = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                stringTts = stringStart + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEnd;
                            }
                            LogManager.i("输入内容== " + stringTts);
                            if (StringUtil.isNotBlank(stringTts)) {
                                nui_tts_instance2.startTts("1", "", stringTts);
                            }
                        }
                    }
                }else if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()==5){
                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())){
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                    }else{
                        if (ttsParamNpc3RoleData != null) {
                            String stringTts;
                            if (StringUtil.isNotBlank(ttsParamNpc3RoleData.getEmotionCategory())) {
                                String stringStart = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                String stringEmotion = "<emotion category=\"" + ttsParamNpc3RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc3RoleData.getEmotionIntensity() + "\">";
                                String stringEmotionEnd = "</emotion>";
                                stringTts = stringStart + stringEmotion + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEmotionEnd + stringEnd;
                            } else {
                                String stringStart = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> ";
                                String stringEnd = " </speak>";
                                stringTts = stringStart + ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent()) + stringEnd;
                            }
                            LogManager.i("输入内容== " + stringTts);
                            if (StringUtil.isNotBlank(stringTts)) {
                                nui_tts_instance3.startTts("1", "", stringTts);
                            }
                        }
                    }
                }
                break;
            case R.id.img_unity_MessageContentBg:
                // Set before the step, so anything that reads the flag during the step sees the
                // forward direction.
                isNext = true;
                LogManager.i("clickType== "+clickType);
                if(functionCode==2){
                    // True only while a later entry exists. For example, with 5 entries and
                    // clickType 3, 4 > 3 steps forward; at clickType 4 the list is at its end and
                    // the end-of-list handling below runs.
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.size()-1>clickType){
                        next(true);
                        return;
                    }
                    // At the end of the list, a bizStatusUnity of 1 means the confirm dialog is
                    // shown and nothing is polled. Any other value starts polling for more dialog
                    // and shows a loading dialog in the meantime.
                    if(bizStatusUnity==1){
                        new ConfirmDialog(getContext(), 274, "提示", "挑战回忆结束", "取消", "确认",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doRightJob() {
                                        // The activity closes only when resetAll reports true.
                                        // Cancelling leaves the screen open at the last entry.
                                        boolean flag = resetAll();
                                        if(flag) {
                                            closeUnityActivity();
                                        }
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }

                                }).show();
                        return;
                    }else {
                        handler.postDelayed(runnable, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }
                }else if(functionCode==3){
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.size()-1>clickType){
                        next(true);
                        return;
                    }
                    if(bizStatusUnity==1){
                        new ConfirmDialog(getContext(), 274, "提示", "挂机回忆结束", "取消", "确认",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doRightJob() {
                                        boolean flag = resetAll();
                                        if(flag) {
                                            closeUnityActivity();
                                        }
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }

                                }).show();
                        return;
                    }else {
                        handler.postDelayed(runnableHook, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }

                }else if(functionCode==4){
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.size()-1>clickType){
                        next(true);
                        return;
                    }
                    if(bizStatusUnity==1){
                        new ConfirmDialog(getContext(), 274, "提示", "探索回忆结束", "取消", "确认",
                                new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doRightJob() {
                                        boolean flag = resetAll();
                                        if(flag) {
                                            closeUnityActivity();
                                        }
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }

                                }).show();
                        return;
                    }else {
                        handler.postDelayed(runnableExplore, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }
                }else {
                    next(true);
                }
                break;
            case R.id.img_previous_sentence:
                //点击按钮后跳转至上一句
                LogManager.i("clickType== "+clickType);
                // Set before stepping back, matching the forward path.
                isNext=false;
                next(false);
                break;
        }
    }
}
