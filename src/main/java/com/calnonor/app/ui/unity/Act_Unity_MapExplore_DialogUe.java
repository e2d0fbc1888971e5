/*
 * Plays a list of AI-world dialog steps over a full-screen Unity scene, one step at a time. Each
 * step draws overlay views for the speaker, text, half-body image or option list, and sends its
 * background, camera and character action to the scene. Unity commands come through
 * initUnityMessageCallback and reach pageBusinessTypeHandler by way of changePageBusinessType.
 * Command 1004 fetches a speech token, builds four TTS engines and loads role data chosen by
 * functionCode, and 1005 draws the first step. The dialog list and the index clickType are shared
 * by next, onClick, the handler and every network reply that returns dialogs, and those replies
 * clear and refill the list in place. At the end of the list, functionCode 2, 3 or 4 starts a
 * 3-second poller that waits for more steps, then advances or asks the server for the
 * end-of-session summary.
 */
package com.calnonor.app.ui.unity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.AudioPlayerCallback;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Continue_Explore;
import com.calnonor.app.ui.unity.im.thirdpush.utils.AudioPlayer;
import com.calnonor.app.ui.view.View_TitleBar_FullScreenUnity;
import com.calnonor.app.ui.wordline.adapter.Adapter_Dialog_Content_Map_Sub_OptionPreView;
import com.calnonor.app.ui.wordline.dialog.Dialog_Unity_MapSubAction;
import java.util.ArrayList;
import java.util.List;
import android.animation.ObjectAnimator;
import android.os.Message;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.utils.IntentData;
import java.util.HashMap;
import java.util.Map;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Word_Place;
import com.calnonor.app.datamodel.MultiAction;
import com.calnonor.app.datamodel.SelfieAction;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_CaptureCamera;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventBackground;
import com.calnonor.app.ui.modelling.activity.capture.dialog.Dialog_Unity_EventEffect;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceRoleDataResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiWorldInstanceRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_FindInstanceRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_EditDramaDialogEffects;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_findExploreRoleData;
import java.io.IOException;
import com.calnonor.app.networkutils.networkmodel.Network_SelectDramaDialogGList;
import com.calnonor.app.datamodel.AiDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldEndDramaResponse;
import com.calnonor.app.datamodel.AvatarAiWorldEndInstanceResponse;
import com.calnonor.app.datamodel.ResponseHookEnd;
import com.calnonor.app.networkutils.networkmodel.Network_EndDramaG;
import com.calnonor.app.networkutils.networkmodel.Network_EndInstanceG;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookExec;
import com.calnonor.app.networkutils.networkmodel.Network_SelectExploreDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInstanceDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectOnHookDialogList;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Challenge_Complete;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Challenge_Fail;
import com.calnonor.app.ui.gameplay.dialog.Dialog_StoryEnd;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.StartExploreBean;
import com.calnonor.app.networkutils.networkmodel.Network_ExploreResume;
import com.calnonor.app.networkutils.networkmodel.Network_FindExploreGame;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_GetAccessToken;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.Unified_WebView_Util;
import org.json.JSONException;

/**
 * One activity owns the dialog list, the current step index, the four speech engines and the
 * shared audio player. Its single onClick serves the eight overlay buttons that initListener
 * registers, and a case exists for each of them.
 */
public class Act_Unity_MapExplore_DialogUe extends Base_VCUnityActivity implements View.OnClickListener{

    /**
     * Static, so the value outlives this instance and is seen by any later one.
     * loadCarryDataFormIntent replaces it only when the intent carries an INTENT_MODEL extra. It
     * is the source of the role, session code, game id and starting dialog list that are copied
     * into the fields below. Inside the illustration click case a local variable with the same
     * name hides this field.
     */
    private static BaseIntent_CarryData carryData;

    /**
     * Title bar drawn over the Unity view. Its quit button opens the same exit confirmation as the
     * back key, and Unity message 13057 turns one of its function buttons on or off.
     */
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;

    private static final int UNITY_START_UP = 0x1001;//启动

    /**
     * Overlay views for one dialog step. Narrator steps (outer dialogType 2) show tv_unity_speakBg
     * and tv_unity_speakName. Speaking-role steps show the name tag, the tip icon and the message
     * name instead, with drawables chosen by the speaker's sex.
     */
    private AppCompatTextView tv_Mask;
    private AppCompatImageView img_voice_message_Bg;
    private AppCompatImageView tv_unity_speakBg;
    private AppCompatTextView tv_unity_speakName;
    private ConstraintLayout cl_voiceBg;

    /**
     * Tapping this content background is the main way to advance the story. onClick routes it
     * through the functionCode checks that decide between showing the next step and starting a
     * poller.
     */
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatImageView tv_unity_MessageNameBg;
    private AppCompatTextView tv_unity_MessageName;
    private AppCompatTextView tv_unity_MessageContent;
    private AppCompatImageView img_unity_message_tips;

    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;
    private static final int UNITY_UPLOAD_OSS = 0x8888;

    /**
     * Copied from the carried data's position. When it is 1, reaching the end of the list shows a
     * closing confirmation that leaves the screen. Any other value makes functionCode 2, 3 and 4
     * poll for more steps, and makes functionCode 1 ask the server to end the drama.
     */
    private int bizStatusUnity;
    /**
     * Session kind, used across the class. 1 loads instance roles and ends with network_endDramaG.
     * 2 polls instance dialogs, 3 polls on-hook dialogs, and 4 polls explore dialogs and opens the
     * continue-explore dialog for option steps. Unity command 1004 sets up speech only when this
     * value is above 0.
     */
    private int functionCode;

    /**
     * Starts at 200 and is overwritten from the carried data when a valid user arrives.
     */
    private int unityFunctionType = 200;

    /**
     * Ordered dialog steps. clickType indexes this list, and the first item of each element's
     * dialogList supplies what the screen draws. The element's own dialogType 10 marks an option
     * step. loadCarryDataFormIntent stores the carried list object itself, so later clear and
     * addAll calls change that same object. Code that reads this list checks for null only in some
     * places.
     */
    private List<AvatarAiWorldDialogResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**
     * Set by the background picker. A "2d" pick sets only support2d to 1 and a "3d" pick sets only
     * support3d to 1, and both stay 0 until the first pick. They are passed to the camera dialog,
     * and they rebuild the background type when an effect with no image type is chosen.
     */
    private int support3d;
    private int support2d;
    /**
     * Last navigation direction from onClick: true for the content tap and false for the previous
     * button. Unity command 1305 replays it through next(isNext) after saving a rotation, so a
     * save made after going back steps back once more.
     */
    private boolean isNext;
    /**
     * Index of the step on screen. It is reset to 0 when a new list is loaded, moved by one in
     * next(), and used by every edit handler to find the dialog id to save.
     */
    private int clickType;

    /**
     * Server id of the current session. Each request sends it only when it is above 0.
     * network_exploreResume replaces it with the id from its reply, so polls and summaries made
     * after a branch choice use the new game.
     */
    private long avatarAiWorldTaskCompleteGameId;

    /**
     * Count from the last explore-resume reply, read through getC(). It is handed to every
     * continue-explore dialog, and it is 0 until the first resume succeeds.
     */
    private int exploreNumber;

    /**
     * URL of the last background picked. The sticker dialog's case 4 resends it, with the
     * remembered 2d or 3d type, when the chosen effect has no image type.
     */
    private String urlBack;


    /**
     * Poll counter shared by all the pollers. Each status-1 reply adds one, and the fifth reply
     * (the sixth in network_ContinueExploreDialogList) stops the poll and shows the timeout
     * prompt. With 3-second polls the first reply comes for the request at 0 s, so the prompt
     * appears for the request sent at about 12 s. Either prompt button and each finished poll set
     * it back to 0.
     */
    private int count;

    /**
     * Shows the sub-dialogs of an option step when functionCode is not 4. The listener in
     * initListener loads the children of the option that is picked.
     */
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;

    /**
     * Only one of the event and option containers is visible at a time. Option steps show
     * cl_unity_option, and every other step shows cl_unity_event.
     */
    private ConstraintLayout cl_unity_event;
    private ConstraintLayout cl_unity_option;
    /**
     * Passed to the custom-amount recharge dialog in dialogRecharge.
     */
    private ConstraintLayout cl_unity_bg;

    /**
     * Built again on every tap of the action button, so each opening starts from the current
     * step's sub-dialog.
     */
    private Dialog_Unity_MapSubAction dialogUnityEventAction;

    private RecyclerView dialog_rec_option_List;

    /**
     * Edit buttons and the half-body image. Each button opens a picker in onClick, and the choice
     * is both saved for the current step and previewed in the scene at once. img_previous_sentence
     * is hidden whenever the index returns to 0.
     */
    private AppCompatImageView img_Replacement;
    private AppCompatImageView img_background;
    private AppCompatImageView img_event_Sticker;
    private AppCompatImageView img_event_action;
    private AppCompatImageView img_halfUrl;
    private AppCompatImageView img_illustration;
    private AppCompatImageView img_previous_sentence;
    private AppCompatImageView img_shot;

    /**
     * Container handed to initUnityPlugin at the end of initView.
     */
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;

    /**
     * Built again for each voice URL in startVice. next() and network_ContinueExploreDialogList
     * reset it when a new step has a voice URL, and onDestroy releases it.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Runs the three dialog pollers, runnableVoice and the 4-second explore retry. onDestroy
     * removes all of them with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    private Entity_AddRole addRole;

    /**
     * Poller for functionCode 2. It reposts itself 3 s after starting each request without waiting
     * for the reply, and it stops only when the reply handler calls removeCallbacks(runnable) or
     * the activity is destroyed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            network_selectInstanceDialogList();
            handler.postDelayed(this,3000);
        }
    };

    /**
     * Poller for functionCode 3, on the same 3-second schedule. Its stop points are in
     * network_selectOnHookDialogList, including the failure callback.
     */
    Runnable runnableHook = new Runnable() {
        @Override
        public void run() {
            network_selectOnHookDialogList();
            handler.postDelayed(this,3000);
        }
    };
    /**
     * Poller for functionCode 4, on the same 3-second schedule. Its stop points are in
     * network_selectExploreDialogList.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            handler.postDelayed(this,3000);
        }
    };

    /**
     * Calls unityCommitCompleteCommandChannel every 500 ms while TTS audio plays. mAudioTrack's
     * playStart callback posts it with no delay, so the first call happens at once, and playOver
     * removes it.
     */
    Runnable runnableVoice = new Runnable() {
        @Override
        public void run() {
            unityCommitCompleteCommandChannel();
            handler.postDelayed(this,500);
        }
    };

    /**
     * One PCM player shared by all four TTS engines. Each engine's data callback writes chunks
     * into it, each role loader sets its sample rate to 16000, and onDestroy stops it.
     */
    private final AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            LogManager.i("start play");
            handler.postDelayed(runnableVoice, 0);
        }

        @Override
        public void playOver() {
            LogManager.i("play over");
            handler.removeCallbacks(runnableVoice);
        }

    });

    /**
     * Null until the first option step in functionCode 4. Each of the three code paths that build
     * it overwrites this reference. The explore pollers check isShowing before they dismiss it.
     */
    private Dialog_RoleMap_Continue_Explore dialogRoleMapContinueExplore = null;

    /**
     * Voice settings per role, filled by the role loaders. The voice button picks one by the first
     * sub-dialog's dialogType: 0 uses my role, 3 NPC1, 4 NPC2 and 5 NPC3. When the matching slot
     * is null, a step with no voice URL produces no sound.
     */
    private Entity_TTSParam ttsParamMyRoleData = null;
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;

    /**
     * Created in network_getAccessToken, so all four stay null until Unity sends 1004 and the
     * token reply succeeds. The index of each engine matches the TTS param slot above it, and
     * onDestroy releases each one that is not null.
     */
    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;



    // Handler处理类
    private final Handler pageBusinessTypeHandler = new Handler() {
        // Runs each Unity command that changePageBusinessType sends, in order, on this handler's
        // Looper thread. Case 1005 draws step 0, 1305 saves a rotation and moves on, 1308 only
        // logs, and 13057 updates the title bar. Other codes fall through with just the log line.
        @Override
        public void handleMessage(Message msg) {
            // One try covers every case. A bad JSON string in 13057, a float that will not parse
            // in 1305 or an index past the end of a list is logged, and the message is dropped
            // without ending the app.
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    case 1005:
                        // The fallback background below reads addRole's poster URL, so the first
                        // step is not drawn until a role has been carried in.
                        if (addRole == null) {
                            break;
                        }
                        // Sends a fixed parameter set to the scene before the first step is drawn,
                        // and before the empty-list check below.
                        setBusinessAiSetParameter(0, 0, 1, 0, 1, 0, 0);

                        LogManager.i("1005");
                        // With no steps there is nothing to draw. The confirmation's right button
                        // closes the screen when resetAll returns true, and the left button only
                        // closes the dialog.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList == null || avatarAiWorldTaskInstanceDialogResponseArrayList.size() <= 0) {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {
                                    if (resetAll()) {
                                        closeUnityActivity();
                                    }
                                }
                            }).show();
                            break;
                        }
                        // Step 0 is the first step, so the index is reset and the previous button
                        // is hidden.
                        clickType = 0;

                        img_previous_sentence.setVisibility(View.GONE);

                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                // Background selection. The step's background field is a JSON
                                // string parsed into Bg. Without it, the role poster is used with
                                // type "2d". For example, a background of
                                // {"url":"u","bgType":"3d"} gives img "u" and bgType "3d".
                                Bg bg = null;

                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground()), Bg.class);
                                }
                                String img = addRole.getRolePosterUrl();
                                String bgType = "2d";
                                if (bg != null) {
                                    img = bg.getUrl();
                                    bgType = bg.getBgType();
                                }

                                // Blank effect fields become empty strings. The emoji image type
                                // instead falls back to "png".
                                String emojiModelId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId() : "";
                                String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather() : "";
                                String filter = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter() : "";
                                String effectBackground = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground() : "";

                                String emojiModelImgType = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType() : "png";

                                // Precedence rules. A non-blank inset URL wins and forces "2d".
                                // Otherwise a non-blank effect background clears both the URL and
                                // the type, so the scene receives only the effect. If neither is
                                // set, the Bg or poster values stay.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                    img = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                                    bgType = "2d";
                                } else if (StringUtil.isNotBlank(effectBackground)) {
                                    img = "";
                                    bgType = "";
                                }
                                // The camera flag is "1" only for a non-blank camera other than
                                // "0". For example, camera "12" gives "1", while "0" or a blank
                                // camera gives "0".
                                String cameraVal = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) ? "1" : "0";

                                setBusinessEventSetPreview(img, bgType, emojiModelId, emojiModelImgType, weather, filter, effectBackground, cameraVal);

                                // When playCamera is 1, camera "0" restores the default camera
                                // position and any other non-blank camera is previewed for the
                                // step's timeLen. A blank camera sends nothing. When playCamera is
                                // not 1, a capture preview with an empty camera id still passes
                                // the timeLen.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                        if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                            setBusinessAiRestoreCameraPos();
                                        } else {
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                                        }
                                    }
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                                }

                                // The outer dialogType 10 marks an option step. Explore sessions
                                // (functionCode 4) show the continue-explore dialog, and all other
                                // sessions list the options in the overlay adapter.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        if (functionCode == 4) {
                                            dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                                    if (avatarAiWorldDramaDialogResponse != null) {
                                                        // The chosen option's text is sent as the branch. A
                                                        // successful reply loads the continuation through
                                                        // network_exploreResume.
                                                        network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int power) {
                                                    // The dialog's play action ends the exploration, and
                                                    // network_findExploreGame shows the summary.
                                                    network_findExploreGame();
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapContinueExplore.show();
                                        } else {
                                            cl_unity_option.setVisibility(View.VISIBLE);
                                            cl_unity_event.setVisibility(View.GONE);

                                            adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                                        }
                                    }
                                    // The camera returns to its default position while options are
                                    // shown.
                                    setBusinessAiRestoreCameraPos();
                                } else {
                                    // Non-option step. A narrator step (type 2) gets a 56 dp left
                                    // margin, and every other step gets 120 dp so the text clears
                                    // the name tag. Top, right and bottom are 30, 56 and 20 dp in
                                    // both cases.
                                    ConstraintLayout.LayoutParams paramsMessageContent = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                        paramsMessageContent.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        // Narrator steps send action "-1" with an all-zero pose
                                        // and type 2.
                                        setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        img_event_action.setVisibility(View.GONE);

                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.GONE);

                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);

                                        tv_unity_speakName.setVisibility(View.VISIBLE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            // A blank name shows the fixed narrator label.
                                            tv_unity_speakName.setText("旁白");
                                        }
                                    } else {
                                        paramsMessageContent.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);

                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        tv_unity_speakBg.setVisibility(View.GONE);

                                        tv_unity_speakName.setVisibility(View.GONE);
                                        // Sex 10 selects the male tip, voice and name-tag
                                        // drawables. Every other value selects the female set.
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        } else {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }

                                        // 动作更新位置
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                        } else {
                                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                                    setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 0);
                                                }
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            } else {
                                                // When playAction is not 1, the stored pose and
                                                // emoji are still sent, but with action id "-1".
                                                setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            }
                                        }
                                        // The name line is shown only when the step has a
                                        // non-blank name.
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }
                                    }
                                    // Margins chosen by either branch take effect only when the
                                    // params are set back on the view here.
                                    tv_unity_MessageContent.setLayoutParams(paramsMessageContent);

                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);

                                    // The half-body image loads with a placeholder that is also
                                    // used on error. The zero-length alpha animation from 0 to 1
                                    // sets the view's alpha to 1 at once.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0.0f, 1.0f);
                                        objectAnimator.setDuration(0);
                                        objectAnimator.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                                }
                            }
                        }
                        break;
                    // 1301 and 1307 are only logged.
                    case 1301:
                        LogManager.i("收到1301");
                        break;
                    case 1305:
                        // Unity returns the single role's rotation as a string, such as "35.5". It
                        // is saved as rotationY together with the step's current action and emoji,
                        // and then next repeats the last direction.
                        String singleBackData = (String) msg.obj;
                        LogManager.i("1305保存的单人旋转角度位置== " + singleBackData);
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId(), Float.parseFloat(singleBackData), "", "", "", "", "", "", "");
                        next(isNext);
                        break;
                    case 1307:
                        LogManager.i("收到1307");
                        break;
                    case 1308:
                        // Two-role rotation arrives as "first;second" and is only logged. For
                        // "12;40", getStrBefore gives "12" and getStrAfter gives "40".
                        String doubleBackData = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + doubleBackData);
                        LogManager.i("第一个角色角度" + getStrBefore(doubleBackData));
                        LogManager.i("第二个角色角度" + getStrAfter(doubleBackData));
                        break;
                    case 13057:
                        // The payload is JSON with optional content and enable keys. A missing key
                        // stays null, and only an enable value of "1", in any case, turns the
                        // function on.
                        JSONObject glassListEntity = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null) {
                            String content = null;
                            if (glassListEntity.containsKey("content")) {
                                content = glassListEntity.getString("content");
                            }
                            LogManager.unityJava("content = " + content);
                            String enable = null;
                            if (glassListEntity.containsKey("enable")) {
                                enable = glassListEntity.getString("enable");
                            }
                            LogManager.unityJava("enable = " + enable);

                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }
            // Runs after any case and after a caught exception.
            super.handleMessage(msg);
        }
    };

    //Title控件
    //Unity渲染视图
    //用户对话选项容器
    //剧情容器
    //上一个句子
    //插画
    //动态剧照
    //事件有效遮罩
    //事件图标背景
    //动画效果
    //背景音乐
    //事件图标

    //用户名称容器
    //用户名称背景
    //用户名称
    //用户名称
    //用户名称

    //事件内容
    //阅读遮罩
    //背景图

    //用户对话选项列表




    //唤醒词功能     剧情事件已读






    //轮询对话列表（每3秒）


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sends the Unity_Edit_Start statistics event, which onDestroy pairs with
        // Unity_Edit_Finish.
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(this.getClass().getSimpleName() + " onStart()");
        // Resumes the Unity player on every start, including the return from the album picker. It
        // then calls onWindowFocusChanged(true) directly instead of waiting for the system
        // callback.
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(this.getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(this.getClass().getSimpleName() + "getCurrentIntent()");
        // Loads the session fields from the launching intent.
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        // Runs only once the Unity player exists. It resets the scene, sets up IM again and then
        // reloads the carried data.
        if (mUnityPlayer != null) {
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void initView() {
        // initListener dereferences these views and the option adapter, so it depends on initView
        // having run first. The Unity plugin gets its container last, once every overlay view has
        // been looked up.
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        cl_unity_option = findViewById(R.id.cl_unity_option);
        cl_unity_event = findViewById(R.id.cl_unity_event);
        img_previous_sentence = findViewById(R.id.img_previous_sentence);
        img_illustration = findViewById(R.id.img_illustration);
        img_event_action = findViewById(R.id.img_event_action);
        img_background = findViewById(R.id.img_background);
        img_shot = findViewById(R.id.img_shot);
        img_event_Sticker = findViewById(R.id.img_event_Sticker);
        tv_unity_MessageName = findViewById(R.id.tv_unity_MessageName);
        img_unity_MessageContentBg = findViewById(R.id.img_unity_MessageContentBg);
        tv_unity_MessageContent = findViewById(R.id.tv_unity_MessageContent);
        tv_unity_speakBg = findViewById(R.id.tv_unity_speakBg);
        tv_unity_speakName = findViewById(R.id.tv_unity_speakName);
        cl_voiceBg = findViewById(R.id.cl_voiceBg);
        img_halfUrl = findViewById(R.id.img_halfUrl);
        tv_Mask = findViewById(R.id.tv_Mask);
        img_unity_message_tips = findViewById(R.id.img_unity_message_tips);
        img_voice_message_Bg = findViewById(R.id.img_voice_message_Bg);
        tv_unity_MessageNameBg = findViewById(R.id.tv_unity_MessageNameBg);
        cl_unity_bg = findViewById(R.id.cl_unity_bg);
        dialog_rec_option_List = findViewById(R.id.dialog_rec_option_List);
        adapterDialogContentOption = new Adapter_Dialog_Content_Map_Sub_OptionPreView(this);
        dialog_rec_option_List.setAdapter(adapterDialogContentOption);
        rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    @Override
    protected void initData() {
        // Fetches the upload bucket configuration and stores it app-wide. A failure or timeout is
        // ignored.
        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        // Every button uses this activity's onClick, which switches on the view id.
        img_unity_MessageContentBg.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        img_voice_message_Bg.setOnClickListener(this);
        //用户对话选项
        adapterDialogContentOption.setSelectedListener(new Adapter_Dialog_Content_Map_Sub_OptionPreView.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positionInList, int dataType, Object objectInfo, boolean isOnFocus) {
                AvatarAiWorldDramaDialogResponse temp = (AvatarAiWorldDramaDialogResponse) objectInfo;
                if (temp!=null){
                    //选择选项  获取下1级的内容
                    network_selectDramaDialogGList(avatarAiWorldTaskCompleteGameId,temp.getAvatarAiWorldDialogId());
                }
                return false;
            }
        });
        // Same confirmation as the back key. "确认" closes only when resetAll returns true, and "取消"
        // does nothing.
        titleBar_fullScreenUnity.setQuitListener(() -> new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doRightJob() {
                if (resetAll()) {
                    closeUnityActivity();
                }
            }

            @Override
            public void doLeftJob() {
            }
        }).show());
    }

    //Intent模型数据绑定
    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // Reads the INTENT_MODEL extra. When it is missing, only a log line is written and the
        // previous fields stay. A user id of 0 or less sends the app to the home screen and closes
        // this one.
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        if (temp != null) {
            carryData = temp;
            loginUser = temp.getEntityUser();
            if (loginUser == null || loginUser.getUserId() <= 0) {
                //无效用户进入
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            } else {
                //Unity功能类型
                this.unityFunctionType = carryData.getUnityFunctionType();
                //传入角色信息
                this.addRole = carryData.getAddRole();
                //唤醒词功能
                this.functionCode = carryData.getFunctionCode();
                //Unity页面功能
                this.bizStatusUnity = carryData.getPosition();
                //Avatar编码
                this.avatarAiWorldTaskCompleteGameId = carryData.getAvatarWorldId();
                // Keeps the carried list object itself, which may be null. The loaders that
                // replace it check for null before clearing.
                this.avatarAiWorldTaskInstanceDialogResponseArrayList = carryData.getAvatarAiWorldDialogResponseList();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }

    //【消息类型+消息】转化处理
    private void changePageBusinessType(final int type, Object content) {
        // Wraps the command and its payload in a Message, so the work runs on the handler's Looper
        // in send order instead of inside the Unity callback.
        Message message = new Message();
        message.what = type;
        message.obj = content;
        pageBusinessTypeHandler.sendMessage(message);
    }

    //截取字符串,获取分号前的部分
    private String getStrBefore(String str) {
        // Returns the text before the first ';', or the whole string when it has none. Null or
        // blank input gives "". For example, "a;b" gives "a".
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] temp = str.split(";");
        return temp[0];
    }

    //截取字符串,获取分号后的部分
    private String getStrAfter(String str) {
        // Returns the text between the first and second ';'. Blank input or input with no ';'
        // gives "". For example, "a;b;c" gives "b".
        if (StringUtil.isBlank(str)) {
            return "";
        }
        String[] temp = str.split(";");
        if (temp.length < 2) {
            return "";
        }
        return temp[1];
    }

    //编辑页面消息回调
    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // methodName carries Unity's integer command code. Code 0 switches the scene to "C". Code
        // 1004 starts speech setup only when functionCode is above 0. Code 1005 draws step 0.
        // 1301, 1305, 1306, 1307, 1308, 9001 and 9998 go to the handler, which acts only on 1305
        // and 1308.
        return (gameObjectName, methodName, callbackType, pParameters) -> {
            LogManager.i("businessId == " + methodName);
            switch (methodName) {
                case 0:
                    originSwitchScene("C");
                    break;
                case 1004:
                    LogManager.i("读取事件1004");
                    if (functionCode > 0) {
                        network_getAccessToken();
                    }
                    break;
                case 1005:
                    LogManager.i("读取事件1005");
                    changePageBusinessType(1005, null);
                    break;
                case 1301:
                    changePageBusinessType(1301, null);
                break;
                case 1305:
                    changePageBusinessType(1305, pParameters);
                    break;
                case 1306:
                    LogManager.i("1306" +pParameters);
                    changePageBusinessType(1306, pParameters);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:
                    changePageBusinessType(1308, pParameters);
                    break;
                case 9001:
                    changePageBusinessType(9001, pParameters);
                    break;
                case 9010:
                    // Code 9010 carries a tips JSON. The payload is parsed only when
                    // judgeJsonFormat returns 1. Button code 1 runs the tips' right-button
                    // function and 0 runs the left one, each only when it is non-blank. Any
                    // exception is printed and ignored.
                    try {
                        String temp = pParameters;
                        if (StringUtil.judgeJsonFormat(temp) == 1) {
                            Entity_UnityTips entityUnityTips = JSONObject.parseObject(temp, Entity_UnityTips.class);
                            if (entityUnityTips != null) {
                                new Dialog_Unity_ConfirmTips(getContext(), entityUnityTips).setListener((btnCode, successCode) -> {

                                        switch (btnCode) {
                                            case 1:
                                                if (StringUtil.isNotBlank(entityUnityTips.getTips_rightBtnFunction())) {
                                                    callCustomFunction(entityUnityTips.getTips_rightBtnFunction());
                                                }
                                                break;
                                            case 0:
                                                if (StringUtil.isNotBlank(entityUnityTips.getTips_leftBtnFunction())) {
                                                    callCustomFunction(entityUnityTips.getTips_leftBtnFunction());
                                                }
                                                break;
                                        }
                                }).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9998:
                    changePageBusinessType(9998, pParameters);
                    break;
                case 9999:
                    //按钮功能点击统计
                    try {
                        Map<String, String> map = new HashMap<>();
                        map.put("unityOperation", pParameters);
                        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(this);
                        umengStatisticsTools.sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    }

    //退出编辑页面提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation, and the key event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    if (resetAll()) {
                        closeUnityActivity();
                    }
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared PCM player and releases each TTS engine that was created. It then
        // clears every handler callback, which removes the pollers, runnableVoice and the 4-second
        // retry, releases the MediaPlayer, and sends the Unity_Edit_Finish event.
        super.onDestroy();
        mAudioTrack.stop();
        if (nui_tts_instance != null) {
            nui_tts_instance.tts_release();
        }
        if (nui_tts_instance1 != null) {
            nui_tts_instance1.tts_release();
        }
        if (nui_tts_instance2 != null) {
            nui_tts_instance2.tts_release();
        }
        if (nui_tts_instance3 != null) {
            nui_tts_instance3.tts_release();
        }
        //停止轮询
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        UmengStatisticsTools umengStatisticsTools =new UmengStatisticsTools(this);
        umengStatisticsTools.sendEvents("Unity_Edit_Finish", null);
    }

    //关闭当前页面
    public void closeUnityActivity() {
        // Posts an exit record, kills this app's own process, and then calls finish.
        network_record("退出unity");
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // checkWakeUp runs before the saved state is passed to super.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    //网络请求 服务器队列 oss配置
    private void network_uploadOssConfig() {
        // GET request with the loading flag false. Only a successful non-null reply is stored.
        Network_UploadOssConfig network = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), network, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {
                OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) o;
                if (ossAccessBucket != null) {
                    //服务器队列Oss上传配置
                    VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    //上报数据
    private void network_record(String str) {
        // The user id is attached only when a user was loaded from the intent. The reply is
        // ignored.
        Network_Record network = new Network_Record();
        network.setReq(str);
        if (loginUser != null) {
            network.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),network, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String msg) {

            }

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }



    /**合成引擎*/






    @Override
    public void onClick(View v) {
        switch (v.getId()){

            //替换背景
            case R.id.img_background:
                // Background picker. The chosen Bg is saved as JSON in the step's background
                // field. The 2d or 3d flag and the URL are kept for later effect previews. The
                // preview sends only the URL, type and camera flag. For example, a "3d" pick sets
                // support3d to 1 and support2d to 0.
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();

                new Dialog_Unity_EventBackground(this, addRole, entityUser,new Dialog_Unity_EventBackground.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(Bg bg, String url) {
                        urlBack = url;
                        if ("2d".equals(bg.getBgType())) {
                            support2d = 1;
                            support3d = 0;
                        } else if ("3d".equals(bg.getBgType())) {
                            support3d = 1;
                            support2d = 0;
                        }
                        String bgJson = JSON.toJSONString(bg);
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), "", "", null, bgJson, "", "", "", "", "", "");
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
                        String cameraStr1 = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) ? "1" : "0";
                        // The preview uses the same mapping. Case 1 passes imageType as the emoji
                        // image type. Case 4 sends imageType as the effect when it is non-blank.
                        // Otherwise case 4 resends the last background with "3d" if support3d is
                        // 1, else "2d" if support2d is 1, else "".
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
                        // Choosing an emoji saves it with the current action and rotationY, and
                        // previews it in place.
                        network_editDramaDialog(2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), String.valueOf(emoJi), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), "", "", "", "", "", "", "");
                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(emoJi), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(),  avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                    }
                });
                dialogUnityEventAction.show();
                break;
            case R.id.img_voice_message_Bg:
                //语音播放按钮
                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()==0) {
                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())){
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                    }else{
                        if (ttsParamMyRoleData != null) {
                            String stringTts;
                            if (StringUtil.isNotBlank(ttsParamMyRoleData.getEmotionCategory())) {
                                // Builds the markup string. The rate is koupi times 100 as a float
                                // percent, so koupi 0.5 gives rate="50.0%". An emotion tag wraps
                                // the text only when an emotion category is set. ClearBracket
                                // removes [..] and {..} groups before synthesis, so "Hi[smiles]
                                // there" is spoken as "Hi there".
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
                // A content tap means "forward" for any later rotation save. For functionCode 2, 3
                // or 4, steps that remain are shown first. For example, with 3 steps and the index
                // at 1, next runs because 3-1 > 1, while at index 2 the end-of-list handling runs.
                isNext = true;
                LogManager.i("clickType== "+clickType);
                if(functionCode==2){
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.size()-1>clickType){
                        next(true);
                        return;
                    }
                    if(bizStatusUnity==1){
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "挑战回忆结束", "取消", "确认",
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
                        // Starts the matching poller at once and shows the loading dialog, which
                        // the poller dismisses when it stops.
                        handler.postDelayed(runnable, 0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }
                }else if(functionCode==3){
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.size()-1>clickType){
                        next(true);
                        return;
                    }
                    if(bizStatusUnity==1){
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "挂机回忆结束", "取消", "确认",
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
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "探索回忆结束", "取消", "确认",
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
                    // functionCode 1 and any other code advance directly, and next() handles the
                    // end of the list.
                    next(true);
                }
                break;
            case R.id.img_previous_sentence:
                //点击按钮后跳转至上一句
                LogManager.i("clickType== "+clickType);
                // Going back sets the direction that a later rotation save will repeat.
                isNext=false;
                next(false);
                break;
        }
    }







    /**
     * Moves the index by one and draws that step. When the index runs past the end, only
     * functionCode 1 acts, either with the closing confirmation or by ending the drama. The
     * previous button shows after a forward move when the list has more than one step, and hides
     * when a backward move reaches 0.
     */
    private void next(boolean isNext) {
        if (isNext) {
            this.clickType = this.clickType + 1;
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 1) {
                img_previous_sentence.setVisibility(View.VISIBLE);
            }
        } else {
            this.clickType = this.clickType - 1;
            if (this.clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null
                && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {


            // Same camera rules as the first-step draw: playCamera 1 with camera "0" restores the
            // position, another camera is previewed for timeLen, and a blank camera sends nothing.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                    if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                        setBusinessAiRestoreCameraPos();
                    } else {
                        setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()
                                , "", 0
                                , "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                    }
                }
            } else {
                setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
            }
            // Dialog type 10 offers options instead of showing a message
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                // Before the options appear, the character gets action "-1" at the stored pose
                // with type 2, and the camera returns to its default position.
                setBusinessMapSubPlayWorldAction("-1"
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                        , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                        , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                        , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                setBusinessAiRestoreCameraPos();
                if (functionCode == 4) {
                    dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(AvatarAiWorldDramaDialogResponse data) {
                            if (data != null) {
                                Act_Unity_MapExplore_DialogUe.this.network_exploreResume(data.getDialogContent());
                            }
                            return false;
                        }

                        @Override
                        public boolean onItemSelectedPlay(int number) {
                            Act_Unity_MapExplore_DialogUe.this.network_findExploreGame();
                            return false;
                        }
                    });
                    dialogRoleMapContinueExplore.show();
                } else {
                    cl_unity_option.setVisibility(View.VISIBLE);
                    cl_unity_event.setVisibility(View.GONE);
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                        adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                    }
                }
            } else {
                // Layout and visibility rules match the first-step draw. This path also shows or
                // hides cl_voiceBg and the action button by step type.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_event_action.setVisibility(View.GONE);
                    img_unity_message_tips.setVisibility(View.GONE);
                    tv_unity_speakBg.setVisibility(View.VISIBLE);
                    tv_unity_speakName.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.GONE);
                    tv_unity_MessageName.setVisibility(View.GONE);
                    cl_voiceBg.setVisibility(View.GONE);

                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                        tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                    } else {
                        tv_unity_speakName.setText("旁白");
                    }
                    // Narrator steps here keep the stored pose with action "-1", instead of the
                    // all-zero pose used for step 0.
                    setBusinessMapSubPlayWorldAction("-1"
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                            , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                            , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                            , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                } else {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_unity_message_tips.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                    cl_voiceBg.setVisibility(View.VISIBLE);
                    tv_unity_speakBg.setVisibility(View.GONE);
                    tv_unity_speakName.setVisibility(View.GONE);
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
                        img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                        img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                        tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                        img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                    } else {
                        img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                        img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                        tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                        img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                    }
                    img_event_action.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                        setBusinessMapSubPlayWorldAction("",
                                avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                , 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                20);
                    } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(),
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                    , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                    20);
                        } else {
                            setBusinessMapSubPlayWorldAction("-1",
                                    avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY()
                                    , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId())
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX()
                                    , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(),
                                    20);
                        }
                    } else {
                        // With no inset image and playAction other than 1, the fixed action id
                        // "4913" is sent with an all-zero pose and the sub-dialog's emojiId.
                        setBusinessMapSubPlayWorldAction("4913"
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , Float.parseFloat("0")
                                , String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiId())
                                , avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()
                                , Float.parseFloat("0")
                                , Float.parseFloat("0"),
                                20);
                    }
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                        tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                    } else {
                        tv_unity_MessageName.setVisibility(View.GONE);
                    }


                }
                tv_unity_MessageContent.setLayoutParams(layoutParams);
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                    // A non-blank voice URL only stops a player that is running or still loading.
                    if (mPlayer != null) {
                        mPlayer.reset();
                    }
                    LogManager.i("语音播放");
                }
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                    // The half-body image loads with the same placeholder and error drawable as
                    // the first-step draw.
                    img_halfUrl.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())
                            .placeholder(R.drawable.text_banshen)
                            .error(R.drawable.text_banshen)
                            .into(img_halfUrl);
                } else {
                    img_halfUrl.setVisibility(View.GONE);
                }

                tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                // Scene values for this step. Unlike the first-step draw, a missing background
                // falls back to an empty URL instead of the role poster.
                String modelUri = "";
                String bgType;
                String previewType = "";
                String emojiModelId = "";
                String imgType = "png";
                String weather = "";
                String filter = "";
                String effectBackground = "";
                Bg bgOut = null;
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                    JSONObject propertiesObj1 = JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground());
                    bgOut = JSONObject.toJavaObject(propertiesObj1, Bg.class);
                }
                if (bgOut != null) {
                    modelUri = bgOut.getUrl();
                    bgType = bgOut.getBgType();
                } else {
                    bgType = "2d";
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId())) {
                    emojiModelId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId());
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather())) {
                    weather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter())) {
                    filter = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                    effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                }

                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
                    imgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType();
                }
                // An inset image overrides the background; an effect background clears the URL
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                    modelUri = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                    previewType = "2d";
                } else if (StringUtil.isNotBlank(effectBackground)) {
                    modelUri = "";
                } else {
                    previewType = bgType;
                }
                // For example, a step with camera "7" and no inset image or effect sends its Bg
                // URL, its bgType and camera flag "1".
                String cameraIncident = "0";
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                    cameraIncident = "1";
                }
                setBusinessEventSetPreview(modelUri, previewType, emojiModelId, imgType, weather, filter, effectBackground, cameraIncident);
            }
        } else {
            // The end of the list does nothing here for functionCode 2, 3 or 4. onClick has
            // already started their pollers before they reach this point.
            if (functionCode == 1) {
                if (bizStatusUnity == 1) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "剧情回忆结束", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {

                        @Override
                        public void doRightJob() {
                            if (resetAll()) {
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();

                } else {
                    network_endDramaG(avatarAiWorldTaskCompleteGameId);
                }
            }
        }
    }


/**
 * Map-explore screen that loads the player role and up to three NPC roles, sets up one TTS engine
 * per role, then hands the roles to the UE scene.
 */
    //======================================================================================================================
    //Field Property
    //======================================================================================================================
    /**
     * The id is sent only when above zero. Zero or a negative value sends the request without any
     * game id.
     */
    //======================================================================================================================
    //Entity properties
    //======================================================================================================================
    /**
     * These hold the last TTS params seen for each slot. If a later response leaves out a role,
     * that slot keeps its earlier value. If the role is present but has no params, the slot is
     * reset to null.
     */
    //======================================================================================================================
    //网络

    /**
     * 网络：获取角色列表的信息
     */
    private void network_findInstanceRoleData() {
        // Loads the role set for functionCode 1 with the game id as the task-complete id. It runs
        // only from the token reply, after the four engines exist. For each role present it stores
        // the TTS params and configures the matching engine, and it then sends the scene whatever
        // roles were returned.
        Network_FindInstanceRoleData model = new Network_FindInstanceRoleData();

        if (avatarAiWorldTaskCompleteGameId > 0) {
            model.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);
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

                        // Only voice, speed and pitch come from the role. The sample rate and
                        // engine version are fixed, and the shared PCM player's rate is set to the
                        // same 16000.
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
        // Same steps as network_findInstanceRoleData, but for functionCode 2. The id is sent as
        // the instance game id.
        Network_FindAiWorldInstanceRoleData model = new Network_FindAiWorldInstanceRoleData();

        //实例游戏主键id，大于0时才设置
        if (avatarAiWorldTaskCompleteGameId > 0) {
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

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 探索角色数据
     */
    private void network_findExploreRoleData() {
        // Same steps for functionCode 4. The id is sent as the explore game id.
        Network_findExploreRoleData mModel = new Network_findExploreRoleData();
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
     * 挂机详情
     */
    private void network_findOnHookRoleData() {
        // Same steps for functionCode 3. The id is sent as the on-hook exec id.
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
        // A blank URL does nothing. Otherwise any earlier player is released and a new one streams
        // the URL. Only an IOException from setting the source is caught and logged.
        LogManager.i("voiceUrl== "+voiceUrl);
        if (StringUtil.isNotBlank(voiceUrl)) {
            StringUtil.isNotBlank(dialogContent);
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(voiceUrl);
                // prepareAsync() returns at once; playback starts when the source is ready.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mPlayer.prepareAsync();
                // The listener only logs.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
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
        // Saves one edit to a step. Only non-null ids and non-blank strings are put on the
        // request, so each caller passes "" or null for the fields it leaves alone. Every call in
        // this class uses opFlag 2.
        Network_EditDramaDialogEffects mModel = new Network_EditDramaDialogEffects();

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
        RequestManager.getInstance()
                .requestListDataByPost(Act_Unity_MapExplore_DialogUe.this,
                        mModel,
                        AvatarAiWorldDialogResponse.class,
                        new RequestManager.IResponseResultCallBack() {
                            @Override
                            public void onSuccess(Response_JsonModel model, Object response, String msg) {
                                // The reply's full dialog list replaces the local one while
                                // clickType stays the same, so the same index reads the server's
                                // copy of the current step.
                                List<AvatarAiWorldDialogResponse> mListResultResponses = JSON.parseArray(JSON.toJSONString(model.getData()),AvatarAiWorldDialogResponse.class);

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
        // Result code 10 carries the uploaded image URL. It is saved as the step's inset URL and
        // previewed as a 2d background. A blank URL is ignored.
        if (resultCode == 10){
            String fileOSSUrl = data.getStringExtra("fileOSSUrl");
            if (StringUtil.isNotBlank(fileOSSUrl)) {
                network_editDramaDialog(2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getAvatarAiWorldDialogId(),"","",null,"","","","","","",fileOSSUrl);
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







    //选项




    /**
     * 查询当前探索阶段所有对白
     */
    private void network_selectDramaDialogGList(long avatarAiWorldTaskCompleteGameId, long parentDialogId) {
        // Loads the children of an option. The parent id is always sent, and the game id only when
        // above 0. The reply replaces the list, moves the index to 0 and draws step 0 using the
        // same rules as the first-step draw.
        Network_SelectDramaDialogGList networkSelectDramaDialogGList = new Network_SelectDramaDialogGList();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            networkSelectDramaDialogGList.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);
        }
        networkSelectDramaDialogGList.setParentDialogId(parentDialogId);
        RequestManager.getInstance().requestComDataByGet(getContext(), networkSelectDramaDialogGList, AvatarAiWorldDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object obj, String jsonData) {
                List<AvatarAiWorldDialogResponse> timedTaskRespList = JSON.parseArray(JSON.toJSONString(response.getData()), AvatarAiWorldDialogResponse.class);
                if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                } else {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                }
                if (timedTaskRespList != null && timedTaskRespList.size() > 0) {
                    avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(timedTaskRespList);
                }
                // An empty reply leaves the list empty and the screen as it was.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                    clickType = 0;
                    img_previous_sentence.setVisibility(View.GONE);

                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                        Bg bg = null;
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                            bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground()), Bg.class);
                        }
                        // As in the first-step draw, the role poster is the fallback background
                        // here.
                        String background = addRole.getRolePosterUrl();
                        String backgroundType = "2d";
                        if (bg != null) {
                            background = bg.getUrl();
                            backgroundType = bg.getBgType();
                        }

                        String emojiModelId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId() : "";
                        String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather() : "";
                        String filter = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter() : "";
                        String effectBackground = "";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                            effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                        }
                        String emojiModelImgType = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType() : "png";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                            background = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                            backgroundType = "2d";
                        } else if (StringUtil.isNotBlank(effectBackground)) {
                            background = "";
                            backgroundType = "";
                        }

                        String cameraFlagType = "0";
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                            if (!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                cameraFlagType = "1";
                            }
                        }


                        //初始化加载那个故事剧情图片
                        setBusinessEventSetPreview(background, backgroundType, emojiModelId, emojiModelImgType, weather, filter, effectBackground, cameraFlagType);

                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {

                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                    setBusinessAiRestoreCameraPos();
                                } else {
                                    setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");

                                }

                            }
                        } else {
                            setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");
                        }

                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                            if (functionCode == 4) {
                                dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDialogResponse) {
                                        if (avatarAiWorldDialogResponse != null) {
                                            network_exploreResume(avatarAiWorldDialogResponse.getDialogContent());
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int retryNumber) {
                                        network_findExploreGame();
                                        return false;
                                    }
                                });
                                dialogRoleMapContinueExplore.show();
                            } else {
                                cl_unity_option.setVisibility(View.VISIBLE);
                                cl_unity_event.setVisibility(View.GONE);
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                    adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0L);
                                }
                            }
                            setBusinessAiRestoreCameraPos();
                        } else {
                            ConstraintLayout.LayoutParams resetLayoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                            // The left margin starts at 120 dp and drops to 56 dp for narrator
                            // steps.
                            int minMleftMargin = 120;

                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                minMleftMargin = 56;
                                resetLayoutParams.setMargins(DisplayUtil.dip2px(getContext(), minMleftMargin), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                img_event_action.setVisibility(View.GONE);
                                img_unity_message_tips.setVisibility(View.GONE);
                                tv_unity_speakBg.setVisibility(View.VISIBLE);
                                tv_unity_speakName.setVisibility(View.VISIBLE);
                                tv_unity_MessageNameBg.setVisibility(View.GONE);
                                tv_unity_MessageName.setVisibility(View.GONE);
                                cl_voiceBg.setVisibility(View.GONE);
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                    tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                } else {
                                    tv_unity_speakName.setText("旁白");
                                }
                                setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat(("0")), Float.parseFloat(("0")), 20);
                            } else {
                                resetLayoutParams.setMargins(DisplayUtil.dip2px(getContext(), minMleftMargin), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                img_unity_message_tips.setVisibility(View.VISIBLE);
                                tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                tv_unity_MessageName.setVisibility(View.VISIBLE);
                                cl_voiceBg.setVisibility(View.VISIBLE);
                                tv_unity_speakBg.setVisibility(View.GONE);
                                tv_unity_speakName.setVisibility(View.GONE);
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
                                    //男
                                    img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                    img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                    tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                    img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                } else {
                                    img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                    img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                    tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                    img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                }

                                img_event_action.setVisibility(View.VISIBLE);
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                    setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                } else {
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 0);
                                        }
                                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    } else {
                                        setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    }
                                }
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                                    tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                } else {
                                    tv_unity_MessageName.setVisibility(View.GONE);
                                }
                            }
                            tv_unity_MessageContent.setLayoutParams(resetLayoutParams);

                            cl_unity_option.setVisibility(View.GONE);
                            cl_unity_event.setVisibility(View.VISIBLE);

                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                img_halfUrl.setVisibility(View.VISIBLE);
                                Glide.with(getContext())
                                        .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())
                                        .placeholder(R.drawable.text_banshen)
                                        .error(R.drawable.text_banshen)
                                        .into(img_halfUrl);
                                ObjectAnimator animator1 = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                animator1.setDuration(0);
                                animator1.start();
                            } else {
                                img_halfUrl.setVisibility(View.GONE);
                            }
                            tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());
                        }
                    }

                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object obj, String jsonData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }





    /**
     * The no-argument Handler binds to the Looper of the thread that builds this activity. The
     * runnables and the dialogs they open therefore run on that thread.
     */
    // Each runnable polls its dialog list and reschedules itself every 3 seconds




    private void network_endDramaG(long avatarAiWorldTaskCompleteGameId) {
        // Ends a functionCode 1 drama. A non-null reply opens the story-end dialog, whose play
        // button closes the screen when resetAll succeeds. Failures and timeouts show nothing.
        Network_EndDramaG request_endDramaG = new Network_EndDramaG();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_endDramaG.setAvatarAiWorldTaskCompleteGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByPost(
                getContext(), request_endDramaG, AvatarAiWorldEndDramaResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AvatarAiWorldEndDramaResponse avatarAiWorldEndDramaResponse = (AvatarAiWorldEndDramaResponse) response;
                        if (avatarAiWorldEndDramaResponse != null) {
                            new Dialog_StoryEnd(getContext(), avatarAiWorldEndDramaResponse, new Dialog_StoryEnd.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelectedPlay(int requestCode) {
                                    if (resetAll())
                                        closeUnityActivity();
                                    return false;
                                }

                                @Override
                                public boolean onItemSelected(List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseArrayList) {
                                    return false;
                                }
                            }).show();
                        }
                    }
                }, true, true, true
        );
    }

    /**
     * Ends an instance session. isFinish 2 opens the failure dialog and 1 opens the completion
     * dialog, and both close the screen from their play button. Any other value shows nothing.
     */
    private void network_endInstanceG(long avatarAiWorldTaskCompleteGameId) {
        Network_EndInstanceG request_endInstanceG = new Network_EndInstanceG();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_endInstanceG.setAvatarAiWorldInstanceGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByPost(
                getContext(), request_endInstanceG, AvatarAiWorldEndInstanceResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AvatarAiWorldEndInstanceResponse avatarAiWorldEndInstanceResponse = (AvatarAiWorldEndInstanceResponse) response;
                        if (avatarAiWorldEndInstanceResponse != null) {
                            if (avatarAiWorldEndInstanceResponse.getIsFinish()==2) {
                                Dialog_Challenge_Fail dialog_challenge_fail = new Dialog_Challenge_Fail(getContext(),
                                        avatarAiWorldEndInstanceResponse, new Dialog_Challenge_Fail.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelectedPlay(int requestCode) {
                                        if (resetAll())
                                            closeUnityActivity();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldDialogResponseArrayList) {
                                        return false;
                                    }
                                });
                                dialog_challenge_fail.show();
                            } else if (avatarAiWorldEndInstanceResponse.getIsFinish()==1) {
                                Dialog_Challenge_Complete dialog_challenge_complete = new Dialog_Challenge_Complete(getContext(),
                                        avatarAiWorldEndInstanceResponse, new Dialog_Challenge_Complete.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelectedPlay(int requestCode) {
                                        if (resetAll())
                                            closeUnityActivity();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelected(AvatarAiWorldEndInstanceResponse avatarAiWorldDialogResponseArrayList) {
                                        return false;
                                    }
                                });
                                dialog_challenge_complete.show();
                            }
                        }
                    }
                }, true, true, true
        );
    }

    /**
     * Poll body for functionCode 2. A status-1 reply adds to count, and the fifth stops polling
     * and asks whether to wait. A status-2 reply stops polling, then either shows the next step or
     * ends the instance. Failures and timeouts are ignored, so the runnable keeps polling.
     */
    private void network_selectInstanceDialogList() {
        Network_SelectInstanceDialogList request_selectInstanceDialogList = new Network_SelectInstanceDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectInstanceDialogList.setAvatarAiWorldInstanceGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectInstanceDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                if (count == 5) {
                                    handler.removeCallbacks(runnable);
                                    // "不了，放弃" gives up and ends the instance. "再等等" restarts
                                    // polling at once with count back to 0.
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_endInstanceG(avatarAiWorldTaskCompleteGameId);
                                        }

                                        @Override
                                        public void doRightJob() {
                                            count=0;
                                            handler.postDelayed(runnable,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                // The reply's list replaced the local one, so the index is
                                // compared with the new size. With the index at 2 and 4 steps
                                // returned, 3 > 2 and step 3 is drawn. With only 3 steps the
                                // instance ends.
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnable);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnable);
                                    count=0;
                                    network_endInstanceG(avatarAiWorldTaskCompleteGameId);
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }


    /**
     * Poll body for functionCode 3, on the same status rules as the instance poller. Here a
     * failure also stops polling and hides the loading dialog, and both the timeout prompt's
     * give-up and the end of the list open the on-hook summary.
     */
    private void network_selectOnHookDialogList() {
        Network_SelectOnHookDialogList request_selectOnHookDialogList = new Network_SelectOnHookDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectOnHookDialogList.setAvatarAiWorldOnHookExecId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectOnHookDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnableHook);
                        count=0;
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                if (count == 5) {
                                    handler.removeCallbacks(runnableHook);
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_findOnHookExec();
                                        }

                                        @Override
                                        public void doRightJob() {
                                            count=0;
                                            handler.postDelayed(runnableHook,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableHook);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableHook);
                                    count=0;
                                    network_findOnHookExec();
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }

    /**
     * Shows the end-of-watch summary. When exp is 0 no line is added. Otherwise a line shows the
     * sub name and exp percent, so subName "A" with exp 5 adds "\n[A]熟悉度+5%". Confirming closes
     * the screen when resetAll succeeds.
     */
    private void network_findOnHookExec() {
        Network_FindOnHookExec request_findOnHookExec = new Network_FindOnHookExec();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_findOnHookExec.setAvatarAiWorldOnHookExecId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_findOnHookExec, ResponseHookEnd.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        ResponseHookEnd responseHookEnd = (ResponseHookEnd) response;
                        if (responseHookEnd != null) {
                            String text = "";
                            if (responseHookEnd.getExp() == 0) {
                                text = "";
                            } else {
                                text = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%";
                            }
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                                    "提示", "事件观看结束"+text, "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                    if (resetAll())
                                        closeUnityActivity();
                                }
                            }).show();
                        }
                    }
                }, false, true, true
        );
    }

    /**
     * Poll body for functionCode 4, on the same status rules. The timeout prompt's give-up opens
     * the explore summary.
     */
    private void network_selectExploreDialogList() {
        Network_SelectExploreDialogList request_selectExploreDialogList = new Network_SelectExploreDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0)
            request_selectExploreDialogList.setAvatarAiWorldExploreGameId(avatarAiWorldTaskCompleteGameId);

        RequestManager.getInstance().requestComDataByGet(
                getContext(), request_selectExploreDialogList, AiDialogResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                    }

                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object response, String requestUrl) {
                        AiDialogResponse avatarAiWorldDialogResponse = (AiDialogResponse) response;
                        if (avatarAiWorldDialogResponse != null) {
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                            } else {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                            }
                            if (avatarAiWorldDialogResponse.getList() != null && avatarAiWorldDialogResponse.getList().size() > 0) {
                                avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarAiWorldDialogResponse.getList());
                            }

                            if (avatarAiWorldDialogResponse.getBizStatus() == 1) {
                                count++;
                                if (count == 5) {
                                    handler.removeCallbacks(runnableExplore);
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM,
                                            "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                            "再等等", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            count=0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_findExploreGame();
                                        }

                                        @Override
                                        public void doRightJob() {
                                            count=0;
                                            handler.postDelayed(runnableExplore,0);
                                        }
                                    }).show();
                                }
                            } else if (avatarAiWorldDialogResponse.getBizStatus() == 2) {
                                // Both status-2 branches first close the continue-explore dialog if
                                // it is showing, so one opened by next(true) below stays up. This
                                // poller sends no end request when the list is exhausted; it only
                                // stops.
                                if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                                    dialogRoleMapContinueExplore.dismiss();
                                }
                                LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                                LogManager.i("clickType== " + clickType);
                                int size = avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1;
                                if (size > clickType) {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableExplore);
                                    count=0;
                                    next(true);
                                } else {
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    handler.removeCallbacks(runnableExplore);
                                    count=0;
                                }
                            }
                        }
                    }
                }, false, true, true
        );
    }




    /**
     * Sends the chosen option text as the branch, with the current game id when above 0. Success
     * stores the count and the new game id, starts the continuation poll and shows the loading
     * dialog.
     */
    private void network_exploreResume(final String branch) {
        Network_ExploreResume dialog = new Network_ExploreResume();
        long gameId = this.avatarAiWorldTaskCompleteGameId;
        if (gameId > 0) {
            dialog.setAvatarAiWorldExploreGameId(gameId);
        }
        dialog.setBranch(branch);
        RequestManager.getInstance().requestComDataByPost(getContext(), dialog,
                StartExploreBean.class, new RequestManager.IResponseResultCallBack() {
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String response) {
                        StartExploreBean entity_players = (StartExploreBean) o;
                        if (entity_players != null) {
                            exploreNumber = entity_players.getC();
                            avatarAiWorldTaskCompleteGameId = entity_players.getAvatarAiWorldExploreGameId();
                            network_ContinueExploreDialogList();

                            ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                        }
                    }

                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String response) {
                        // Error "10024" offers two ways to gain action power: action 1 requests
                        // power for the role, and action 2 opens the shop's sign-in page. Error
                        // "10014" offers using one battery (action 1) or recharging (action 2).
                        // Other errors show nothing.
                        if (response_jsonModel.getCode().equals("10024")) {
                            //弹窗 更多体力
                            new Dialog_Add_ActionPower(Act_Unity_MapExplore_DialogUe.this, new Dialog_Add_ActionPower.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected(int action) {
                                    if (action == 1) {//获取
                                        network_findRoleInfoGPower();
                                    } else if (action == 2) {//签到
                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                        data.setShopMain_name("签到");
                                        data.setPosition(1);
                                        IntentData.startNewActivityForResult(
                                                getContext(),
                                                Act_Modelling_Shop_Main.class, data, 7788);
                                    }
                                    return false;
                                }
                            }).show();
                        } else if (response_jsonModel.getCode().equals("10014")) {
                            //弹窗 更多体力
                            new Dialog_AiWorld_Map_Low_Power(Act_Unity_MapExplore_DialogUe.this, "",
                                    new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int action, Entity_Unlockd Unlockd) {
                                            if (action == 1) {//使用体力
                                                network_useBattery();
                                            } else if (action == 2) {//充值
                                                dialogRecharge();
                                            }
                                            return false;
                                        }
                                    }).show();
                        }
                    }

                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Ends the exploration and shows the summary. Exp 0 adds no text. Otherwise the sub name and
     * exp percent are added, plus a second line with the friend role's name and feel value when
     * that name is set. Confirming closes the screen when resetAll succeeds.
     */
    private void network_findExploreGame() {
        Network_FindExploreGame game = new Network_FindExploreGame();
        long gameId = this.avatarAiWorldTaskCompleteGameId;
        if (gameId > 0) {
            game.setAvatarAiWorldExploreGameId(gameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), game, ResponseHookEnd.class, new RequestManager.IResponseResultCallBack() {
            public void onTimeOut() {
            }

            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String response) {
                final ResponseHookEnd responseHookEnd = (ResponseHookEnd) o;
                if (responseHookEnd != null) {

                    String proficiency;
                    if (responseHookEnd.getExp().intValue() == 0) {
                        proficiency = "";
                    } else {
                        if (StringUtil.isNotBlank(responseHookEnd.getFriendRoleName()))
                            proficiency = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%\n "
                                    + responseHookEnd.getFriendRoleName() + " 好感度+" + responseHookEnd.getFeelValue();
                        else
                            proficiency = "\n[" + responseHookEnd.getSubName() + "]熟悉度+" + responseHookEnd.getExp() + "%";
                    }

                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                            "提示", "本次探索结束，生成的故事已存入回忆录" + proficiency,
                            "取消", "确定",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    if (resetAll()) {
                                        closeUnityActivity();
                                    }
                                }

                                @Override
                                public void doLeftJob() {
                                }
                            }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String response) {

            }
        }, false, true, true);
    }



    //事件
    //选项
    //文件头像ImageView
    //头像下的说话Imagview
    //头像下的说话名字
    //动作
    //消息
    //消息内容背景图
    //消息标签背景图
    //语音
    //名字
    //名字背景框
    /**
     * Kept so a dialog from an earlier reply can be closed when a new reply arrives.
     */
    //游戏ID
    //点击是哪一步
    //轮询次数
    // 4: 探索



    private void network_ContinueExploreDialogList() {
        //Select_ExploreDialogList
        Network_SelectExploreDialogList selectExploreDialogListRequest = new Network_SelectExploreDialogList();
        // Continuation poll after a branch choice. Unlike the 3-second runnables, each status-1
        // reply schedules one new request 4 s later, so only one request is out at a time. count
        // is shared with the other pollers, and a failure ends the poll with count at 0.
        if (avatarAiWorldTaskCompleteGameId > 0) {
            selectExploreDialogListRequest.setAvatarAiWorldExploreGameId(avatarAiWorldTaskCompleteGameId);
        }

        RequestManager.getInstance().requestComDataByGet(getContext(), selectExploreDialogListRequest, AiDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String message) {
                AiDialogResponse response = (AiDialogResponse) responseSupport;
                if (null != response) {

                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }

                    if (null != response.getList() && response.getList().size() > 0) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(response.getList());
                    }
                    if (response.getBizStatus() == 1) {
                        count++;
                        // With count starting at 0, the sixth status-1 reply opens the prompt,
                        // about 20 s of retries after the first reply. "再等等" sends the next
                        // request at once instead of after 4 s.
                        if (count == 6) {
                            //多次轮询仍未生成时提示用户
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃",
                                    "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    count = 0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    network_findExploreGame();
                                }

                                @Override
                                public void doRightJob() {
                                    count = 0;
                                    //继续生成剧情
                                    network_ContinueExploreDialogList();
                                }
                            }).show();
                        } else {
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    network_ContinueExploreDialogList();
                                }
                            }, 4000);
                        }
                    } else if (response.getBizStatus() == 2) {
                        // A ready reply starts from step 0 and closes any continue-explore dialog
                        // left from an earlier branch before the new step is drawn.
                        clickType = 0;
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                            dialogRoleMapContinueExplore.dismiss();
                        }
                        LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());

                        LogManager.i("clickType== " + clickType);
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count = 0;
                            // This check reads the first sub-dialog's dialogType, and the next one
                            // below reads the outer element's. Either being 10 leads to the option
                            // display.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType() == 10) {

                                if (functionCode == 4) {
                                    dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                            if (avatarAiWorldDramaDialogResponse != null) {
                                                network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                            }
                                            return false;

                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int functionCode) {
                                            network_findExploreGame();
                                            return false;

                                        }
                                    });

                                    dialogRoleMapContinueExplore.show();
                                } else {
                                    //显示选项
                                    cl_unity_option.setVisibility(View.VISIBLE);
                                    cl_unity_event.setVisibility(View.GONE);
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0);
                                    }

                                }
                            } else {
                                //旁白和人物

                                //摄像机标记的默认值
                                String cameraFlag = "0";

                                // A null playCamera gets the same empty-id capture preview as a
                                // value other than 1.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() != null) {
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayCamera() == 1) {
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                            if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                                setBusinessAiRestoreCameraPos();
                                            } else {
                                                setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");

                                            }

                                        }
                                    } else {
                                        setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");

                                    }
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getTimeLen()), "", "");

                                }

                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                    setBusinessAiRestoreCameraPos();
                                    if (functionCode == 4) {
                                        dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Explore(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), new Dialog_RoleMap_Continue_Explore.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(AvatarAiWorldDramaDialogResponse avatarAiWorldDramaDialogResponse) {
                                                if (avatarAiWorldDramaDialogResponse != null) {
                                                    network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                                }
                                                return false;

                                            }

                                            @Override
                                            public boolean onItemSelectedPlay(int functionCode) {
                                                network_findExploreGame();
                                                return false;
                                            }
                                        });
                                        dialogRoleMapContinueExplore.show();
                                    } else {
                                        //显示选项
                                        cl_unity_option.setVisibility(View.VISIBLE);
                                        cl_unity_event.setVisibility(View.GONE);
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                            adapterDialogContentOption.setData(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList(), 0);
                                        }

                                    }
                                } else {
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                        // left, top, right, bottom
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 30),
                                                DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 20));
                                        img_event_action.setVisibility(View.GONE);
                                        img_unity_message_tips.setVisibility(View.GONE);

                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_speakName.setVisibility(View.VISIBLE);

                                        tv_unity_MessageNameBg.setVisibility(View.GONE);
                                        tv_unity_MessageName.setVisibility(View.GONE);

                                        cl_voiceBg.setVisibility(View.GONE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_speakName.setText("旁白");
                                        }
                                        setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                                    } else {
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120),
                                                DisplayUtil.dip2px(getContext(), 30),
                                                DisplayUtil.dip2px(getContext(), 56),
                                                DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        cl_voiceBg.setVisibility(View.VISIBLE);

                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);

                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getSex() == 10) {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        } else {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);

                                        }
                                        img_event_action.setVisibility(View.VISIBLE);
                                        //判断动画
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);

                                        } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getPlayAction() == 1) {
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId())) {
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            } else {
                                                setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getActionData().getRotationZ(), 20);
                                            }

                                        } else {
                                            setBusinessMapSubPlayWorldAction("4913", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        }
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }

                                    }
                                    tv_unity_MessageContent.setLayoutParams(layoutParams);

                                    // A voice URL only stops a player that is running or still
                                    // loading; no playback is started here.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getVoiceUrl())) {
                                        //语音
                                        if (mPlayer != null) {
                                            mPlayer.reset();
                                        }
                                        LogManager.i("语音播放");
                                    }
                                    //隐藏选项
                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);

                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);

                                        ObjectAnimator anim = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                        anim.setDuration(0);
                                        anim.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getDialogContent());

                                    // Scene values use the empty-URL fallback, with the same
                                    // precedence: an inset image forces "2d", and an effect
                                    // background clears the URL and type.
                                    Bg bg = null;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground())) {
                                        JSONObject jsonObject = JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getBackground());
                                        bg = JSONObject.toJavaObject(jsonObject, Bg.class);
                                    }
                                    String bgType;
                                    String webUrl;
                                    if (bg != null) {
                                        webUrl = bg.getUrl();
                                        bgType = bg.getBgType();
                                    } else {
                                        bgType = "2d";
                                        webUrl = "";
                                    }

                                    //emoji
                                    String emojiModelId = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId())) {
                                        emojiModelId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelId());
                                    }
                                    String weatherType = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather())) {
                                        weatherType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getWeather();
                                    }

                                    String filterType = "";
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter())) {
                                        filterType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getFilter();
                                    }

                                    String effectBackground;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground())) {
                                        effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEffectBackground();
                                    } else {
                                        effectBackground = "";
                                    }
                                    //加载方式获取
                                    String emojiLoadType;
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType())) {
                                        emojiLoadType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getEmojiModelImgType();

                                    } else {
                                        emojiLoadType = "png";
                                    }

                                    //按照优先级来展示
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl())) {
                                        //插图
                                        webUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getInsetUrl();
                                        bgType = "2d";
                                    } else if (StringUtil.isNotBlank(effectBackground)) {
                                        //特效背景
                                        webUrl = "";
                                        bgType = "";
                                    }

                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogList().get(0).getCamera())) {
                                        // 更换摄像机
                                        cameraFlag = "1";
                                    }

                                    setBusinessEventSetPreview(webUrl, bgType, emojiModelId, emojiLoadType, weatherType, filterType, effectBackground, cameraFlag);

                                }
                            }
                        } else {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count = 0;
                            network_findOnHookExec();
                        }
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {
                            dialogRoleMapContinueExplore.dismiss();
                        }
                    }


                }


            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String message) {

                count = 0;
                // A failed continuation request ends the poll. No retry is scheduled, and the
                // loading dialog is hidden.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }



/**
 * @ClassName: Act_Unity_MapExplore_DialogUe
 * @Description: 地图探索Unity弹窗
 */



    @Override
    protected int getLayoutId() {
        // Layout used for this screen.
        return R.layout.act_unity_map_dialog_ue;
    }

    /**
     * Runs on Unity command 1004. The reply data is decoded into JSON holding "apk" and "token",
     * and a missing key leaves "". A JSON parse error is rethrown as a RuntimeException. Assets
     * are copied, four TTS engines are created and initialized with the same ticket, and then the
     * role loader for functionCode 1 to 4 runs. Other codes load no roles.
     */
    private void network_getAccessToken() {
        Network_GetAccessToken networkGetAccessToken = new Network_GetAccessToken();
        RequestManager.getInstance().requestComDataByPost(getContext(), networkGetAccessToken, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
                String desData = EncryptDecryptUtils.decode((String) response_jsonModel.getData());
                String token = "";
                String apk = "";
                try {
                    org.json.JSONObject jsonObjects = new org.json.JSONObject(desData);
                    if (!jsonObjects.isNull("apk")) {
                        apk = jsonObjects.getString("apk");
                    }
                    if (!jsonObjects.isNull("token")) {
                        token = jsonObjects.getString("token");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                String mData = CommonUtils.getModelPath(Act_Unity_MapExplore_DialogUe.this);
                CommonUtils.copyAssetsData(Act_Unity_MapExplore_DialogUe.this);
                nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance1 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance2 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance3 = new NativeNui(Constants.ModeType.MODE_TTS);

                // Every engine's callback uses the same rules. Start and resume play the shared
                // PCM player, pause pauses it, and error or end mark that no more data is coming.
                // Only this first engine's return value is logged.
                int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int retCode) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + retCode + " errmsg:" + nui_tts_instance.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        // Non-empty audio chunks are written to the shared player in the order
                        // they arrive.
                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance1.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance1.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                nui_tts_instance2.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance2.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                nui_tts_instance3.tts_initialize(new INativeTtsCallback() {
                    public void onTtsEventCallback(TtsEvent event, String taskId, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + taskId);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance3.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    // tts音频数据回调
                    public void onTtsDataCallback(String taskId, int retCode, byte[] data) {
                        LogManager.i("info== " + taskId);
                        LogManager.i("data== " + data);

                        if (taskId.length() > 0) {
                            LogManager.i("info: " + taskId);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    public void onTtsVolCallback(int vol) {
                    }
                }, genTicket(mData, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                LogManager.i("初始化tts " + ret);
                if (functionCode == 1) {
                    network_findInstanceRoleData();
                }else if (functionCode == 2) {
                    network_findAiWorldInstanceRoleData();
                }else if (functionCode == 3) {
                    network_findOnHookRoleData();
                }else if (functionCode == 4) {
                    network_findExploreRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }

    /**
     * Builds the engine ticket as JSON. It holds the app key and token from the decoded reply,
     * this device's id, the service address, the copied model path as workspace and mode_type "2".
     * An exception while building it leaves "".
     */
    private String genTicket(String workpath, String token, String apk) {
        String ticket = "";
        try {
            JSONObject object = new JSONObject();
            object.put("app_key", apk);
            object.put("token", token);
            object.put("device_id", DeviceUtils.getDeviceId(Act_Unity_MapExplore_DialogUe.this));
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");  // wss地址
            object.put("workspace", workpath);

            object.put("mode_type", "2");

            ticket = object.toString();
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Removes every balanced [...] group, nested ones included, then hands off to
     * ClearBracketCentre. The two call each other until a pass removes nothing, and a string with
     * no '[' comes back unchanged. Example: "a[b[c]]d" becomes "ad".
     */
    private String ClearBracket(String str) {
        // Without a '[', the string comes back unchanged and ClearBracketCentre is not reached
        // from here.
        int start = str.indexOf('[');
        if (start == -1)
            return str;

        int stop = start + 1;
        // start 为括号出现的位置， stop 为匹配到的 ’]‘之后的一位
        int cnt = 1;
        // An opening bracket with no match stops the scan there; it and the text after it stay.
        // Text before the first '[' is never scanned, including a stray ']'.
        do {
            if (stop >= str.length())
                break;
            char tmp = str.charAt(stop);
            if (tmp == '[') {
                cnt++;
            } else if (tmp == ']') {
                cnt--;
            }
            stop++;

            if (cnt == 0) {
                // replace removes every copy of the matched group, not just the one found.
                // "[a]x[a]y" becomes "xy" in one step, and the scan then restarts from the first
                // '[' left.
                String subStr = str.substring(start, stop);
                str = str.replace(subStr, "");
                start = str.indexOf('[');
                stop = start + 1;
                cnt = 1;
            }
        } while (start != -1);

        // This runs once the balanced square groups are gone, so any remaining brace groups are
        // handled next.
        return ClearBracketCentre(str);
    }

    /**
     * Same scan as ClearBracket, but for {...} groups. For example, "x{y{z}}w" becomes "xw". An
     * unmatched '{' and the text after it stay.
     */
    private String ClearBracketCentre(String str) {
        // strBefore lets the method tell whether any brace group was removed. Example: "a{b[c]}d"
        // first loses "[c]" in ClearBracket, then "{b}" here, and ends as "ad".
        String strBefore = str;
        int start = str.indexOf('{');
        if (start == -1)
            return str;

        int stop = start + 1;
        // start 为括号出现的位置， stop 为匹配到的 ’}‘之后的一位
        int cnt = 1;
        do {
            if (stop >= str.length())
                break;
            char tmp = str.charAt(stop);
            if (tmp == '{') {
                cnt++;
            } else if (tmp == '}') {
                cnt--;
            }
            stop++;

            if (cnt == 0) {
                String subStr = str.substring(start, stop);
                str = str.replace(subStr, "");
                start = str.indexOf('{');
                stop = start + 1;
                cnt = 1;
            }
        } while (start != -1);

        // Returns through ClearBracket only when braces were removed, so each round trip
        // shortens the text and the mutual recursion ends.
        return str.equals(strBefore) ? str : ClearBracket(str);
    }


    /**
     * Requests the role's info, with its id when a role is set. A non-null reply shows a fixed
     * restored-power toast whose text does not depend on the reply's content.
     */
    private void network_findRoleInfoGPower() {
        Network_FindRoleInfoG networkFindRoleInfoG = new Network_FindRoleInfoG();
        if (addRole != null) {
            networkFindRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, networkFindRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCache) {
                AvatarAiWorldRoleInfoGResponse avatarAiWorldRoleInfoGResponse = (AvatarAiWorldRoleInfoGResponse) responseObject;
                if (avatarAiWorldRoleInfoGResponse != null) {
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Uses one battery. Any successful reply shows a fixed confirmation, and both of its buttons
     * only close it.
     */
    private void network_useBattery() {
        Network_UseBattery networkBattery = new Network_UseBattery();
        networkBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object object, String strCache) {

                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                    }
                });
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object object, String strCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * Recharge choices. Type 0 orders the chosen product with trade type "alipay" and type 1 with
     * "wxpay". Type 3 asks for a custom amount and then a payment method: code 1 is "alipay", 2 is
     * "wxpay", and 0 or less shows a toast. Custom orders send diamond type 3 with the amount
     * times 100, so "50" becomes 5000.
     */
    private void dialogRecharge() {
        /**
         *  支付
         */
        Dialog_Ai_Recharge dialog_ai_recharge = new Dialog_Ai_Recharge(this, 0, new OnFunctionListener() {
            @Override
            public void onTrigger(int type, Object responseObject) {
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) responseObject;
                switch (type) {
                    //支付宝支付
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    //微信支付
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    //自定义金额
                    case 3: {
                        Dialog_Modelling_Input_Recharge dialogModellingInputRecharge = new Dialog_Modelling_Input_Recharge(Act_Unity_MapExplore_DialogUe.this, cl_unity_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                Dialog_Game_Payment dialogAiRecharge = new Dialog_Game_Payment(Act_Unity_MapExplore_DialogUe.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object responseObject) {
                                        if (functionCode > 0) {
                                            int amount = Integer.parseInt(number);
                                            int numberMoney = amount * 100;
                                            switch (functionCode) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                });
                                dialogAiRecharge.show();
                            }
                        });
                        dialogModellingInputRecharge.show();
                    }
                    break;
                }
            }
        });
        dialog_ai_recharge.show();
    }


    /**
     * 创建订单
     */
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        // With a diamond type (custom amount), product id 0, the diamond type and the amount are
        // sent. Otherwise the chosen product's id and diamond count are used. The platform type is
        // always 0, and payment starts only when the reply has a payOrderId above 0.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request createOrder = new Network_PaymentCreateTempOrder_Request();
        createOrder.setTradeType(tradeType);
        createOrder.setUserId(userEntity.getUserId());
        createOrder.setPlatformType(0);
        if (diamondType != null) {
            createOrder.setGoodsDesc("电量充值：" + goldNumber);
            createOrder.setProductDiamondId(0L);
            createOrder.setDiamondType(diamondType);
            createOrder.setAmount(numberMoney);
        } else {
            createOrder.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            createOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), createOrder, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {
                Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) responseObject;
                if (entity_paymentOrder != null && entity_paymentOrder.getPayOrderId() > 0L) {
                    Unified_WebView_Util unifiedWebViewUtil = new Unified_WebView_Util(getContext());
                    unifiedWebViewUtil.initiatePayment(entity_paymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseObject, String strCacheData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Returns a new targetWidth by targetHeight ARGB_8888 bitmap filled with a horizontal
     * gradient. Alpha goes from fully transparent at x=0 to opaque black at x=width, so at width
     * 100 the column at x=50 is about half opaque.
     */
    public static Bitmap createTransparentFadeOutEffect(Bitmap bitmap, int targetWidth, int targetHeight) {
        Bitmap resultBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        int width = targetWidth;
        int height = targetHeight;
        int[] colors = {0x00000000, 0xFF000000}; // 从左到右由透明渐变为黑色
        float[] positions = {0, 1};

        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setShader(linearGradient);

        Rect rect = new Rect(0, 0, width, height);
        canvas.drawRect(rect, paint);

        return resultBitmap;
    }

}
