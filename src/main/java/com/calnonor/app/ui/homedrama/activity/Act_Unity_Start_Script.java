/*
 * Plays a generated script dialog inside a full-screen Unity scene. It shows one entry at a time
 * in a message panel over the scene and uses inherited setBusiness calls to tell Unity which
 * background, camera, action and emoji to show. The entry list comes from the launching intent and
 * is later replaced by polled server responses; the shared index clickType selects the entry, and
 * onClick, next, the 1005 handler case and the poll callbacks move or reset it. Unity callbacks
 * enter through initUnityMessageCallback and are passed as messages to pageBusinessTypeHandler,
 * where code 1004 starts a chain: fetch a speech credential, create four text-to-speech engines,
 * load role voices, then set up scene C. A type 10 entry opens a continue dialog whose choices
 * start a new branch, end the game or pause and close, and memoirs, sharing, reports, power
 * top-ups and recharge orders are also sent from here.
 */
package com.calnonor.app.ui.homedrama.activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.idst.nui.NativeNui;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_TTSParam;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.AudioPlayerCallback;
import com.calnonor.app.ui.homedrama.dialog.Dialog_RoleMap_Continue_Script;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_Script_GenerateMemories;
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
import com.calnonor.app.datamodel.Bg;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import com.calnonor.app.datamodel.AvatarAiWorldDramaDialogResponse;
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
import com.bumptech.glide.RequestBuilder;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.homedrama.dialog.Dialog_Unity_SicrptComplete;
import com.calnonor.app.ui.modelling.activity.capture.activity.Act_Stration_PhotoAlbum;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import java.io.File;
import com.calnonor.app.datamodel.AvatarAiWorldInstanceRoleDataResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleDataDetailResponse;
import com.calnonor.app.datamodel.AvatarScriptDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptGameDetailResponse;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.ResponseHookEnd;
import com.calnonor.app.networkutils.networkmodel.Network_EndScriptGame;
import com.calnonor.app.networkutils.networkmodel.Network_FindScriptRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_StartScriptGame;
import com.calnonor.app.ui.gameplay.dialog.Dialog_Add_ActionPower;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import java.io.IOException;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_GetAccessToken;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.networkutils.networkmodel.Network_FindRoleInfoG;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.DeviceUtils;
import com.calnonor.app.utils.EncryptDecryptUtils;
import org.json.JSONException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import com.calnonor.app.datamodel.AvatarAiChatRecordCollectResponse;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.networkutils.networkmodel.Network_AddMemoirs;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

public class Act_Unity_Start_Script extends Base_VCUnityActivity implements View.OnClickListener {
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;//设置标题栏显示状态
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;//设置标题栏右侧按钮状态
    private static final int UNITY_START_UP = 0x1001;//将unity启动起来
    private static final int UNITY_UPLOAD_OSS = 0x8888;//将资源上传OSS
    /**
     * Static, so the last payload read is kept at class level and outlives this instance.
     * loadCarryDataFormIntent replaces it only when the intent holds an INTENT_MODEL parcel;
     * otherwise the earlier value stays.
     */
    private static BaseIntent_CarryData carryData;//传递数据的实体
    /**
     * Adapter for dialog_rec_option_List. It is created in initView and initListener sets its
     * selection listener, so initView must have run before initListener or that call fails on
     * null.
     */
    private Adapter_Dialog_Content_Map_Sub_OptionPreView adapterDialogContentOption;


    //--------------------------------------------------------------------------------------------------------------------

    /**
     * 待传递的数据===================================================START==============================================================
     */

    private Long avatarScriptId;//剧本ID
    /**
     * Cover image for sharing. The share click fills it from the current entry's background before
     * building the share dialog; when that entry has no background it keeps whatever value an
     * earlier click left, starting from null.
     */
    private String url;
    private String urlBack;
    /**
     * Direction of the last step: true after a tap on the message panel, false after the
     * previous-sentence button. The 1305 handler case calls next with it, so a pose report from
     * Unity repeats the last direction once more.
     */
    private boolean isNext;
    /**
     * Memoir id taken from the payload's subject id; it goes into both share links and into the
     * extras of the in-app share screen.
     */
    private long avatarMemoirsId;

    /**
     * 待传递的数据===================================================END==============================================================
     */
    private int unityFunctionType = 200;
    /**
     * Role from the payload. It is passed to the illustration screen, used for the power lookup
     * id, handed to Unity for scene C, and read for its name and head URL by the in-app share
     * callback.
     */
    private Entity_AddRole addRole;
    private AppCompatImageView img_illustration,img_shot, img_halfUrl, img_background, img_event_Sticker;
    private AppCompatTextView tv_Mask;
    private ConstraintLayout  cl_unity_event;
    private AppCompatImageView img_voice_message_Bg, tv_unity_MessageNameBg, img_event_action, tv_unity_speakBg;
    private AppCompatTextView  tv_unity_MessageName, tv_unity_speakName;
    private ConstraintLayout img_unity_MessageContentBg;
    private AppCompatTextView tv_unity_MessageContent;
    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private View_TitleBar_FullScreenUnity titleBar_fullScreenUnity;
    /**
     * clickType is the index of the entry now on screen. postsType chooses the closing text: 1
     * gives the short end-of-script message, other values the saved-to-memories message.
     * againEditType decides on 1005 which toolbar items appear: 1 shows share and more, anything
     * else shows the memory button.
     */
    private int postsType,clickType,againEditType;
    /**
     * Passed to each continue dialog this class builds; nothing here assigns it, so those dialogs
     * receive 0.
     */
    private int exploreNumber;
    private AppCompatImageView img_previous_sentence, img_play_video_share, img_play_video_more,img_unity_message_tips;
    /**
     * Its click opens the memory generator; the 1005 case shows it when againEditType is not 1.
     */
    private AppCompatTextView img_delete_memory;

    /**
     * Root container of the layout; it is passed to the custom-amount recharge dialog.
     */
    private ConstraintLayout cl_unity_bg,cl_voiceBg, cl_unity_option;

    private Dialog_Unity_MapSubAction dialogUnityEventAction;
    /**
     * Copied from the payload's position. At the last entry, 1 makes a tap show the closing
     * message, and any other value starts polling for more generated entries.
     */
    private int bizStatusUnity;
    private int support2d; //2D对话
    private int support3d; //3D对话
    private RecyclerView dialog_rec_option_List;
    /**
     * Entries being played, indexed by clickType. Loading replaces it with the payload's list,
     * which may be null. Both poll responses then create it if null, or clear it and add the
     * server's full list, so after a poll it holds the complete list rather than only the new
     * entries.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
    /**
     * Count of status-1 (still generating) responses in a row. The tap-started poll asks the user
     * at 5 and the branch poll at 6. Each wait or give-up choice, a completed status and a branch
     * poll failure set it back to 0.
     */
    private int count;
    /**
     * One engine per speaker: this one for the player's role (dialog type 0) and the numbered ones
     * for NPC 1 to 3 (types 3, 4, 5). They are created only when Unity sends 1004 and are
     * configured when role data arrives, so they are null before that and onDestroy checks each.
     */
    private NativeNui nui_tts_instance;
    private NativeNui nui_tts_instance1;
    private NativeNui nui_tts_instance2;
    private NativeNui nui_tts_instance3;
    /**
     * Plays voice files in startVice, which releases the previous player before making a new one.
     * next and the branch poll only call reset on it.
     */
    private MediaPlayer mPlayer = null;  //音乐播放器
    /**
     * Shared by both polling chains, the voice loop and the delayed branch poll, so the
     * removeCallbacksAndMessages call in onDestroy stops all of them together.
     */
    private final Handler handler = new Handler();
    /**
     * Polls once per run and posts itself again 3 s later. The chain runs until a status-1 timeout
     * or a status-2 response in network_selectExploreDialogList removes it, or until onDestroy
     * clears the handler. Each extra post starts a second chain, while one removeCallbacks call
     * stops them all.
     */
    Runnable runnableExplore = new Runnable() {
        @Override
        public void run() {
            network_selectExploreDialogList();
            //每隔3s循环执行run方法
            handler.postDelayed(this, 3000);
        }
    };
    /**
     * Calls the inherited unityCommitCompleteCommandChannel every 500 ms. The audio player's
     * playStart begins this loop and playOver ends it, so it runs only while speech audio plays.
     */
    Runnable runnableVoice = new Runnable() {
        @Override
        public void run() {
            unityCommitCompleteCommandChannel();
            //每隔500ms循环执行run方法
            handler.postDelayed(this, 500);
        }
    };
    private String scriptName;
    /**
     * Output for all four speech engines: their data callbacks push audio bytes into it, and their
     * events play, pause and finish it. Its start and end callbacks start and stop runnableVoice.
     */
    private final AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {
            LogManager.i("start play");
            // A zero delay queues the first run on the handler instead of running it inside this
            // callback.
            handler.postDelayed(runnableVoice, 0);
        }

        @Override
        public void playOver() {
            LogManager.i("play over");
            handler.removeCallbacks(runnableVoice);
        }
    });
    /**
     * Holds the latest continue dialog. Every type-10 entry builds a new one and overwrites this
     * reference; the poll responses check it and dismiss it when it is showing.
     */
    private Dialog_RoleMap_Continue_Script dialogRoleMapContinueExplore = null;
    /**
     * Id of the running script game. It starts as the payload's world id and is replaced by the id
     * network_exploreResume returns, so later polls, the end request, memoirs and reports all
     * address the newest branch. Requests leave the id unset when it is 0 or below.
     */
    private long avatarAiWorldTaskCompleteGameId;
    /**
     * Voice settings per speaker, filled by network_findExploreRoleData. While one is null, the
     * voice button does nothing for that speaker's entries unless the entry has its own voice URL.
     */
    private Entity_TTSParam ttsParamMyRoleData = null;
    private Entity_TTSParam ttsParamNpc1RoleData = null;
    private Entity_TTSParam ttsParamNpc2RoleData = null;
    private Entity_TTSParam ttsParamNpc3RoleData = null;
    /**
     * When 1, the 1005 case starts playback at the first entry's mark instead of index 0.
     */
    private long inletMark;
    /**
     * Kept so network_addMemoirs can close it after the memoir is saved.
     */
    private Dialog_Unity_Script_GenerateMemories dialogUnityScriptGenerateMemories = null;
    /**
     * Read from the payload's action list field and used as the creator name in the share
     * description.
     */
    private String userName;

    // Dispatches the business callbacks sent from Unity by message code
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                // Each case runs on the handler's thread. Codes 1301 and 1307 only log. Codes
                // without a case, such as 1306, 9998 and 9001 queued by initUnityMessageCallback,
                // fall to default and do nothing.
                switch (msg.what) {
                    case 1301:
                        LogManager.i("收到1301");
                        break;
                    // msg.obj must be JSON object text with optional content and enable keys.
                    // enable counts as on only for the text 1, compared without case, so a missing
                    // key or any other value passes false. The case is skipped when the title bar
                    // is not bound.
                    case 13057:
                        JSONObject jsonObject2 = JSON.parseObject((String) msg.obj);
                        if (titleBar_fullScreenUnity != null) {
                            String content = jsonObject2.containsKey("content") ? jsonObject2.getString("content") : null;
                            LogManager.unityJava("content = " + content);
                            String enable = jsonObject2.containsKey("enable") ? jsonObject2.getString("enable") : null;
                            LogManager.unityJava("enable = " + enable);
                            titleBar_fullScreenUnity.setFunctionEnable(content, "1".equalsIgnoreCase(enable), 0);
                        }
                        break;
                    // Unity signals it is ready for the first entry. The toolbar is set for the
                    // edit mode, Unity parameters are sent, and the start entry is drawn with the
                    // same steps as a jump from the memory dialog. A null or empty list opens the
                    // end-of-preview prompt instead.
                    case 1005:
                        if (againEditType == 1) {
                            img_play_video_share.setVisibility(View.VISIBLE);
                            img_play_video_more.setVisibility(View.VISIBLE);
                        } else {
                            img_delete_memory.setVisibility(View.VISIBLE);
                        }
                        setBusinessAiSetParameter(0, 0, 1, 0, 1, 0, 0);
                        LogManager.i("1005");
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                            // Picks the start index. With inletMark 1 and a non-null mark on entry
                            // 0, playback begins at that mark, so a mark of 4 shows entry 4 first;
                            // otherwise it begins at 0. The mark has to be a valid index into the
                            // list.
                            if (inletMark == 1 && avatarAiWorldTaskInstanceDialogResponseArrayList.get(0).getMark() != null) {
                                clickType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(0).getMark();
                            } else {
                                clickType = 0;
                            }
                            // Hidden because the first entry shown in this flow has nothing before
                            // it.
                            img_previous_sentence.setVisibility(View.GONE);

                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                    // Values sent when the entry leaves a field blank: no emoji
                                    // model, weather, filter or effect, png emoji images and a 2d
                                    // background.
                                    String emojiModelId = "";
                                    String camera = "";
                                    String weather = "";
                                    String filter = "";
                                    String effectBackground = "";
                                    String emojiimgType = "png";

                                    Bg bgs = null;
                                    String ss = null;
                                    String bgType = "2d";
                                    // Background is JSON text that fastjson maps to Bg; its url
                                    // and type seed the preview. A blank background leaves the url
                                    // null and the type 2d.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()))
                                        bgs = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                    if (bgs != null) {
                                        ss = bgs.getUrl();
                                        bgType = bgs.getBgType();
                                    }
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())) {
                                        emojiModelId = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId();
                                    }
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather())) {
                                        weather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather();
                                    }
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter())) {
                                        filter = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter();
                                    }
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())) {
                                        effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                                    }

                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType())) {
                                        emojiimgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                                    }
                                    // Precedence for the background sent to Unity: an inset
                                    // picture wins and forces type 2d; without one, a non-blank
                                    // effect background blanks both url and type. E.g. background
                                    // {url A, type 3d}, no inset and effect E sends url empty,
                                    // type empty, effect E; add inset B and it sends B, 2d, effect
                                    // E.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                        ss = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                        bgType = "2d";
                                    } else {
                                        if (StringUtil.isNotBlank(effectBackground)) {
                                            ss = "";
                                            bgType = "";
                                        }
                                    }
                                    // The camera value in the preview is reduced to a switch: any
                                    // non-blank value other than 0 sends 1, and a blank value or 0
                                    // sends 0.
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && (!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()))) {
                                        camera = "1";
                                    } else {
                                        camera = "0";
                                    }
                                    setBusinessEventSetPreview(ss, bgType, emojiModelId, emojiimgType, weather, filter, effectBackground, camera);

                                    // A camera move is sent only when playCamera is 1: camera 0
                                    // puts the camera back, another value starts a capture preview
                                    // with the entry's timeLen, and a blank camera sends nothing.
                                    // With playCamera null or not 1, a capture preview with an
                                    // empty camera still carries timeLen.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() == 1) {
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                            if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                                setBusinessAiRestoreCameraPos();
                                            } else {
                                                setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                            }
                                        }
                                    } else {
                                        setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                    }

                                    // Type 10 is a branch point: no text is drawn, the continue
                                    // dialog opens and both panels are hidden.
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                            // An option choice sends its text to
                                            // network_exploreResume to start a new branch. The
                                            // play choice ends the game. The interrupt choice asks
                                            // for confirmation, then resets and closes. Every
                                            // callback returns false.
                                            dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {

                                                @Override
                                                public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse avatarAiWorldDramaDialogResponse) {
                                                    if (avatarAiWorldDramaDialogResponse != null) {
                                                        network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int power) {
                                                    network_findExploreGame();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedInterrupt(int power) {
                                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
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
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapContinueExplore.show();
                                            cl_unity_option.setVisibility(View.GONE);
                                            cl_unity_event.setVisibility(View.GONE);
                                        }
                                        setBusinessAiRestoreCameraPos();
                                    } else {
                                        // The message box gets new margins for each entry:
                                        // narration (type 2) gets 56 dp on both sides, other types
                                        // get 120 dp on the left and 56 dp on the right. The
                                        // params object is edited in place and set back further
                                        // down.
                                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 2) {
                                            lp.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                            setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                            img_event_action.setVisibility(View.GONE);
                                            img_unity_message_tips.setVisibility(View.GONE);

                                            tv_unity_speakBg.setVisibility(View.VISIBLE);
                                            tv_unity_MessageNameBg.setVisibility(View.GONE);
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                            cl_voiceBg.setVisibility(View.GONE);
                                            tv_unity_speakName.setVisibility(View.VISIBLE);
                                            // Narration shows the entry's name when present,
                                            // otherwise the default narration label.
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                                tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                            } else {
                                                tv_unity_speakName.setText("旁白");
                                            }
                                        } else {
                                            lp.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                            img_unity_message_tips.setVisibility(View.VISIBLE);
                                            tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);

                                            tv_unity_speakBg.setVisibility(View.GONE);
                                            tv_unity_speakName.setVisibility(View.GONE);

                                            // Sex 10 selects the man-styled tip, voice and name
                                            // drawables; any other value selects the women-styled
                                            // set.
                                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex() == 10) {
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

                                            // Action sent to Unity. An entry with an inset picture
                                            // sends an empty action id and type 2 with its
                                            // position. playAction 1 sends the entry's own action:
                                            // first with last argument 0 when its action id is
                                            // non-blank, then again with 20 in every case. Any
                                            // other entry sends action -1 with its position and
                                            // rotation.
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                                setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                            } else {
                                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {
                                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                                                        setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 0);
                                                    }
                                                    setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                                } else {
                                                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                                }
                                            }
                                            // The name tag stays visible only when the entry has a
                                            // name; for a blank name the earlier VISIBLE call is
                                            // undone here.
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                                tv_unity_MessageName.setVisibility(View.VISIBLE);
                                                tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                            } else {
                                                tv_unity_MessageName.setVisibility(View.GONE);
                                            }
                                        }
                                        // Setting the edited params back on the view makes the new
                                        // margins take effect.
                                        tv_unity_MessageContent.setLayoutParams(lp);
                                        cl_unity_option.setVisibility(View.GONE);
                                        cl_unity_event.setVisibility(View.VISIBLE);
                                        // The portrait uses the same drawable as placeholder and
                                        // error image. The zero-length alpha animation sets the
                                        // view straight to full opacity.
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                                            img_halfUrl.setVisibility(View.VISIBLE);
                                            Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                                            ObjectAnimator alpha = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                            alpha.setDuration(0);
                                            alpha.start();
                                        } else {
                                            img_halfUrl.setVisibility(View.GONE);
                                        }
                                        tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                    }
                                }
                            }
                        } else {
                            // The left button, labelled as confirm, only closes the prompt; the
                            // right one closes the screen when the inherited resetAll returns
                            // true.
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
                        }
                        break;
                    case 1305:
                        // Unity reports the saved pose for one role; the handler then repeats the
                        // last step in the direction held in isNext.
                        LogManager.i("1305保存的单人旋转角度位置== " + (String) msg.obj);

                        next(isNext);
                        break;
                    case 1307:
                        LogManager.i("收到1307");
                        break;
                    case 1308:
                        // The payload holds two poses separated by ';': getStrBefore gives the
                        // first role's, getStrAfter the second's. Both are only logged.
                        String positions = (String) msg.obj;
                        LogManager.i("1308保存的多人旋转角度位置== " + positions);
                        LogManager.i("第一个角色角度" + getStrBefore(positions));
                        LogManager.i("第二个角色角度" + getStrAfter(positions));
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        // Start event for analytics; onDestroy sends the matching finish event.
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        //恢复Unity
        mUnityPlayer.resume();
        // Resumes Unity, then calls onWindowFocusChanged(true) directly, as if focus had just come
        // back, without waiting for the window to report it.
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        // Reads the payload on first start; onNewIntent reads it again later with true.
        loadCarryDataFormIntent(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.unityJava("onNewIntent()");
        /*
         * 页面已存在时再次跳转至此页面会走onNewIntent，
         * 此时直接调用resetAll进行页面重载，并重新读取传入的数据
         * */
        if (mUnityPlayer != null) {
            // Order matters here: Unity is reset and its IM set up again before the new payload
            // overwrites the fields.
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    @Override
    protected void initView() {
        // Binds every view and the option adapter first, then hands the container to
        // initUnityPlugin, so the Unity view is attached last.
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        cl_unity_option = findViewById(R.id.cl_unity_option);
        cl_unity_event = findViewById(R.id.cl_unity_event);
        img_delete_memory = findViewById(R.id.img_delete_memory);
        img_play_video_share = findViewById(R.id.img_play_video_share);
        img_play_video_more = findViewById(R.id.img_play_video_more);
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
        LogManager.i("Act_Unity_FullScreenEditor initData");
        // Only the storage config is loaded here; the speech setup waits until Unity sends 1004.
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        img_unity_MessageContentBg.setOnClickListener(this);
        img_previous_sentence.setOnClickListener(this);
        img_illustration.setOnClickListener(this);
        img_event_action.setOnClickListener(this);
        img_background.setOnClickListener(this);
        img_shot.setOnClickListener(this);
        img_event_Sticker.setOnClickListener(this);
        img_voice_message_Bg.setOnClickListener(this);
        img_delete_memory.setOnClickListener(this);//撤回
        img_play_video_share.setOnClickListener(this);//分享
        img_play_video_more.setOnClickListener(this);
        adapterDialogContentOption.setSelectedListener((pos, indexType, obj, isSelected) -> {
            AvatarAiWorldDramaDialogResponse avatarResponse = (AvatarAiWorldDramaDialogResponse) obj;
            return false;
        });
        // The title bar quit button and the back key show the same exit prompt; confirming resets
        // and closes.
        titleBar_fullScreenUnity.setQuitListener(() -> {
            //退出按钮
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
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
        });
    }

    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // Reads the INTENT_MODEL parcel into the static carryData. A missing parcel only logs and
        // keeps all earlier field values.
        BaseIntent_CarryData temp = getIntent().getParcelableExtra("INTENT_MODEL");
        if (temp != null) {
            carryData = temp;
            loginUser = carryData.getEntityUser();
            // A user id above 0 is required. Otherwise the home screen opens with an empty payload
            // and this screen closes, so none of the fields below are set.
            if (loginUser != null && loginUser.getUserId() > 0) {
                unityFunctionType = carryData.getUnityFunctionType();
                addRole = carryData.getAddRole();
                bizStatusUnity = carryData.getPosition();
                postsType = carryData.getPostsType();
                againEditType = carryData.getAgainEditType();
                avatarAiWorldTaskCompleteGameId = carryData.getAvatarWorldId();
                avatarMemoirsId = carryData.getSubjectId();
                scriptName = carryData.getSubjectScriptContent();
                avatarScriptId = carryData.getScriptId();
                userName = carryData.getActionList();
                inletMark = carryData.getInletMark();
                // Replaces the default empty list with the payload's list. If the payload has
                // none, the field becomes null; the 1005 case treats that as the end of the
                // preview, and the polls replace it with a new list.
                avatarAiWorldTaskInstanceDialogResponseArrayList = carryData.getAvatarScriptTitleDialogDetailResponseList();
            } else {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, new BaseIntent_CarryData());
                closeUnityActivity();
            }
        } else {
            LogManager.unityJava("temp为null");
        }
    }

    /**
     * 通过pageBusinessTypeHandler切换页面业务类型
     */
    private void changePageBusinessType(final int businessType, final Object obj) {
        // Queues the code and payload for pageBusinessTypeHandler, so the work runs on that
        // handler's thread instead of inside the Unity callback.
        Message message = new Message();
        message.what = businessType;
        message.obj = obj;
        pageBusinessTypeHandler.sendMessage(message);
    }

    private String getStrBefore(String value) {
        // Returns the text before the first ';', or the whole value when there is none; blank
        // input gives empty. E.g. "p1;p2" gives "p1".
        if (StringUtil.isBlank(value)) {
            return "";
        }
        String[] parts = value.split(";");
        return parts[0];
    }

    private String getStrAfter(String value) {
        // Returns the text between the first and second ';'. Blank input gives empty. Other input
        // needs a ';' followed by text, because "p1;" splits into one part and reading index 1
        // then throws.
        if (StringUtil.isBlank(value)) {
            return "";
        }
        String[] parts = value.split(";");
        return parts[1];
    }

    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {
        // Dispatch by business id: 0 switches to scene C, 1004 starts the speech setup, 9999
        // records a Unity operation event and 9010 shows a tip dialog. The other listed codes are
        // queued to pageBusinessTypeHandler, and ids without a case are ignored.
        return (target, type, command, arr) -> {
            LogManager.i("businessId == " + type);
            switch (type) {
                case 0://切换场景
                    originSwitchScene("C");
                    break;
                case 1004://获取AccessToken
                    LogManager.i("读取事件1004");
                    network_getAccessToken();
                    break;
                case 1005:
                    LogManager.i("读取事件1005");
                    changePageBusinessType(1005, null);
                    break;
                case 1301:
                    changePageBusinessType(1301, null);
                    break;
                case 1305:
                    changePageBusinessType(1305, arr);
                    break;
                case 1306:
                    LogManager.i("1306" + arr);
                    changePageBusinessType(1306, arr);
                    break;
                case 1307:
                    changePageBusinessType(1307, null);
                    break;
                case 1308:
                    changePageBusinessType(1308, arr);
                    break;
                case 9999://Unity操作统计
                    try {
                        Map map = new HashMap<>();
                        map.put("unityOperation", arr);
                        // arr is the operation text sent by Unity. A failure here is printed and
                        // swallowed, so one bad event does not stop the callback.
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 9998:
                    changePageBusinessType(9998, arr);
                    break;
                case 9001:
                    changePageBusinessType(9001, arr);
                    break;
                case 9010://Unity弹窗
                    try {
                        // Only text that judgeJsonFormat rates 1 is parsed. In the tip dialog,
                        // code 0 runs the left button's function name and 1 the right one's, each
                        // through callCustomFunction and only when non-blank.
                        if (StringUtil.judgeJsonFormat(arr) == 1) {
                            Entity_UnityTips unityTips = JSONObject.parseObject(arr, Entity_UnityTips.class);
                            if (unityTips != null) {
                                Dialog_Unity_ConfirmTips tips = new Dialog_Unity_ConfirmTips(getContext(), unityTips);
                                tips.setListener((code, content) -> {
                                    switch (code) {
                                        case 0:
                                            if (StringUtil.isNotBlank(unityTips.getTips_leftBtnFunction()))
                                                callCustomFunction(unityTips.getTips_leftBtnFunction());
                                            break;
                                        case 1:
                                            if (StringUtil.isNotBlank(unityTips.getTips_rightBtnFunction()))
                                                callCustomFunction(unityTips.getTips_rightBtnFunction());
                                            break;
                                    }
                                });
                                tips.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the exit prompt, and the event is still passed to super.onKeyDown
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "温馨提示", "是否退出事件？", "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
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
        super.onDestroy();
        // Stops the speech audio player and releases the voice player and each engine. The engines
        // are null checked because they exist only after Unity has sent 1004.
        mAudioTrack.stop();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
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
        // Removes every pending poll so no dialog list request is sent after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // Finish event for analytics, paired with the start event in onCreate.
        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);
    }

    public void closeUnityActivity() {
        // Sends the exit record, then ends this process by its own pid; finish comes after the
        // kill call.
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
        // checkWakeUp runs before the base class restores the saved state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    private void network_uploadOssConfig() {
        Network_UploadOssConfig requestModel = new Network_UploadOssConfig();
        // Fetches storage bucket settings and saves them on the application object; failure and
        // timeout are ignored.
        RequestManager.getInstance().requestComDataByGet(getContext(), requestModel, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel resultModel, Object obj, String tag) {
                OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) obj;
                if (ossAccessBucket != null) {
                    VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object obj, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    //埋点
    private void network_record(String str) {
        // Posts a tracking record with the given text and, when known, the user id; responses are
        // ignored.
        Network_Record requestModel = new Network_Record();
        requestModel.setReq(str);
        if (loginUser != null) {
            requestModel.setUserId(loginUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), requestModel, PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel resultModel, Object obj, String tag) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel resultModel, Object obj, String tag) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        // Click dispatch by view id. Cases that read the list at clickType need it to be non-null
        // with the index in range.
        switch (v.getId()) {
            case R.id.img_delete_memory://回忆剧本
                // Memory generator for the current game. Completing with a set of entry ids opens
                // the finishing dialog, whose introduction is posted with those ids by
                // network_addMemoirs. Choosing a number instead jumps playback to that entry.
                dialogUnityScriptGenerateMemories = new Dialog_Unity_Script_GenerateMemories(this, avatarAiWorldTaskCompleteGameId).setSelectedCallback(new Dialog_Unity_Script_GenerateMemories.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(List<String> id) {
                        new Dialog_Unity_SicrptComplete(Act_Unity_Start_Script.this).setSelectedCallback(new Dialog_Unity_SicrptComplete.OnSelectCompletedCallback() {
                            @Override
                            public void onBeautify(File resultFile, String text, int templateId) {

                            }

                            @Override
                            public void onCompleted(String introduction) {//介绍语
                                // The ids chosen in the outer dialog and the introduction typed
                                // here are sent together.
                                network_addMemoirs(id, introduction);
                            }

                            @Override
                            public void onPlayVideo(String url) {

                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                    }

                    @Override
                    public void onCompletedNUmber(int dialogSort) {//执行剧本

                        // Redraws the chosen entry with the same steps as the 1005 case; an empty
                        // or null list shows the end-of-preview prompt instead.
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                            clickType = dialogSort;

                            img_previous_sentence.setVisibility(View.GONE);
                            // dialogSort is used directly as the index, so it must be 0-based and
                            // below the list size.
                            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
                                Bg bg = null;
                                // The background JSON maps to Bg; a blank one leaves the url empty
                                // and the type 2d.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                }
                                String bgUrl = "";
                                String vtype = "2d";
                                if (bg != null) {
                                    bgUrl = bg.getUrl();
                                    vtype = bg.getBgType();
                                }
                                String emojiId = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId() : "";
                                String weather = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather() : "";
                                String scenres = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter() : "";
                                String objectId = "";
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())) {
                                    objectId = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                                }
                                String extname = StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType()) ? avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType() : "png";
                                // Same precedence as the 1005 case: the inset picture comes first,
                                // then an effect background blanks the url and type.
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {//说明是图片
                                    vtype = "2d";
                                    bgUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                } else if (StringUtil.isNotBlank(objectId)) {//3d效果
                                    vtype = "";
                                    bgUrl = "";
                                }
                                String face = "0";
                                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()))
                                    face = "1";
                                // objectId carries the effect background, and face is the 0/1
                                // camera switch built just above.
                                setBusinessEventSetPreview(bgUrl, vtype, emojiId, extname, weather, scenres, objectId, face);
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera().intValue() == 1) {
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                        if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                                            setBusinessAiRestoreCameraPos();
                                        } else {
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                        }
                                    }
                                } else {
                                    setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                                }
                                // Type 10 opens the continue dialog instead of showing text. Its
                                // option, play and interrupt callbacks behave as in the 1005 case.
                                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 10) {//结束对话
                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null) {
                                        dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                            @Override
                                            public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse value) {

                                                if (value != null)
                                                    network_exploreResume(value.getDialogContent());

                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelectedPlay(int value) {//再玩一次
                                                network_findExploreGame();
                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelectedInterrupt(int value) {//保存当前进度
                                                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doLeftJob() {

                                                    }

                                                    @Override
                                                    public void doRightJob() {
                                                        if (resetAll())
                                                            closeUnityActivity();

                                                    }
                                                });
                                                confirmDialog.show();
                                                return false;
                                            }
                                        });
                                        dialogRoleMapContinueExplore.show();
                                        cl_unity_option.setVisibility(View.GONE);
                                        cl_unity_event.setVisibility(View.GONE);
                                    }

                                    setBusinessAiRestoreCameraPos();
                                } else {
                                    // Message margins and speaker styling follow the same rules as
                                    // the 1005 case; the portrait and text are shown after them.
                                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 2) {//旁白
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                                        img_event_action.setVisibility(View.GONE);
                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.GONE);
                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.VISIBLE);
                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        } else {
                                            tv_unity_speakName.setText("旁白");
                                        }
                                    } else {//其它
                                        layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);
                                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex().intValue() == 10) {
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

                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                                            setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {//动作
                                            if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 0);
                                            }
                                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        } else {
                                            setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                                        }


                                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        } else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }

                                    }
                                    tv_unity_MessageContent.setLayoutParams(layoutParams);

                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);
                                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        Glide.with(getContext())
                                                .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType)
                                                        .getHalfUrl())
                                                .placeholder(R.drawable.text_banshen)//设置占位图
                                                .error(R.drawable.text_banshen)//设置错误图
                                                .into(img_halfUrl);
                                        ObjectAnimator alphaAnimatior = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0.0f, 1.0f);
                                        alphaAnimatior.setDuration(0);
                                        alphaAnimatior.start();
                                    } else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }

                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                }
                            }
                        } else {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "预览事件结束", "确认", "返回", new ConfirmDialog.ClickListenerInterface() {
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

                    @Override
                    public void onDismiss() {

                    }
                });
                dialogUnityScriptGenerateMemories.show();
                break;
            case R.id.img_illustration://插画
                // Opens the photo album in illustration mode (reedit 6), passing the role when one
                // is set.
                BaseIntent_CarryData go_baseIntent_carryData = new BaseIntent_CarryData();
                if (addRole != null)
                    go_baseIntent_carryData.setAddRole(addRole);
                go_baseIntent_carryData.setReedit(6);//插画生成
                IntentData.startNewActivityForResult(this, Act_Stration_PhotoAlbum.class, go_baseIntent_carryData);
                break;
            case R.id.img_play_video_more:


                // Menu with a single report entry; choosing it files a report against the current
                // game.
                Dialog_Comment_Posts dialogCommentPosts = new Dialog_Comment_Posts(this, "举报", "", "", "");
                dialogCommentPosts.setAllSoClick(str -> {
                    if (str.equals("举报")) {
                        reportNotify("剧本");
                    }
                });
                dialogCommentPosts.show();
                break;
            case R.id.img_play_video_share://点击分享
                // Reads the cover from the current entry's background when the index is in range;
                // otherwise url keeps its earlier value.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType && StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                    Bg shareBg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                    if (shareBg != null) {
                        url = shareBg.getUrl();
                    }
                }
                // The share dialog gets type 3, a title and description built from scriptName and
                // userName, the cover url and two share links carrying avatarMemoirsId and the
                // user id. loginUser must be set.
                new Script_Unity_LiveInvitation(this, new Script_Unity_LiveInvitation.SharingListener() {
                    @Override
                    public void onShareInApplication() {//站内邀请
                        LogManager.i("站内邀请");
                        // In-app share opens the memory share screen with the role name, cover,
                        // share text, type 2, script name, game id and memoir id. addRole must be
                        // set, and the script id is added only when present.
                        LogManager.i("头像== " + addRole.getHeadUrl());
                        Intent intent = new Intent(getContext(), Act_Memory_Script_Share.class);
                        if (StringUtil.isNotBlank(addRole.getName())) {
                            intent.putExtra("piaName", addRole.getName());
                        }
                        Bg background = null;
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                            background = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                        }

                        if (background != null) {
                            // url is also read from the current entry before the share dialog is
                            // built, so setShareContent gets the cover from the start.
                            url = background.getUrl();
                            intent.putExtra("videoCover", background.getUrl());//封面
                        }
                        // The share text wraps scriptName in book-title marks; a null scriptName
                        // is printed as the text null.
                        intent.putExtra("piaRoomName", "快来看看我跑的《" + scriptName + "》的精彩片段");//内容
                        intent.putExtra("type", 2);//生成回忆录
                        intent.putExtra("scriptName", scriptName);
                        intent.putExtra("avatarScriptGameId", avatarAiWorldTaskCompleteGameId);//生成ID
                        intent.putExtra("avatarMemoirsId", avatarMemoirsId);//生成ID
                        intent.putExtra("roleName", addRole.getName());


                        // avatarScriptId is a Long, so it is added only when present; the extra
                        // key used is avatarRoleId.
                        if (avatarScriptId != null)
                            intent.putExtra("avatarRoleId", avatarScriptId);

                        startActivity(intent);

                    }

                }).setShareContent(3, "《" + scriptName + "》的回忆录", "回忆录创作者" + userName + "剪辑了AI剧本的回忆录，不来了解一下吗？",
                        url, "http://www.share-app.example/htm/avatarScriptMemoryShareWX.htm?&avatarMemoirsId=" + avatarMemoirsId + "&userId=" + loginUser.getUserId(), "http://www.share-app.example/htm/avatarScriptMemoryShareQQ.htm?&avatarMemoirsId=" + avatarMemoirsId + "&userId=" + loginUser.getUserId()
                ).show();

                break;
            case R.id.img_previous_sentence:

                // Steps back one entry. next hides this button when the index reaches 0.
                LogManager.i("clickType== " + clickType);

                isNext = false;
                next(isNext);

                break;
            case R.id.img_unity_MessageContentBg:
                // Forward tap. It steps while a later entry exists, that is while the index is
                // below size minus 1. E.g. with 5 entries, indexes 0 to 3 step forward and index 4
                // reaches the end handling below.
                isNext = true;
                LogManager.i("clickType== " + clickType);

                if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() - 1 > clickType) {
                    next(isNext);
                } else {
                    if (bizStatusUnity == 1) {

                        String contentDialog = "";
                        // At the end, with bizStatusUnity 1, the closing prompt shows; postsType 1
                        // chooses the short end-of-script text.
                        if (postsType == 1)
                            contentDialog = "剧本结束";
                        else
                            contentDialog = "本创剧已经存入“自拍与回忆”中，您可以随时回顾或分享对话";

                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", contentDialog, "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                if (resetAll())
                                    closeUnityActivity();

                            }
                        }).show();
                    } else {
                        // Otherwise more entries are still being generated: the 3 s poll starts at
                        // once, and a loading dialog shows until a status-2 response or a give-up
                        // choice closes it. Each further tap at the end posts the poll again.
                        handler.postDelayed(runnableExplore, 0);


                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                    }

                }
                break;

            case R.id.img_voice_message_Bg://声音


                // The voice button speaks the current entry by speaker: type 0 uses the player's
                // role, and types 3, 4 and 5 use NPC 1, 2 and 3. A voice URL is played directly;
                // otherwise speech is built from that role's settings. Other types, narration
                // included, do nothing.
                if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 0) {
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamMyRoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamMyRoleData.getEmotionCategory())) {
                                // The engine input is a speak tag. Its rate is getKoupi() × 100 as
                                // a percent, so 1.5 gives "150.0%". An emotion tag with category
                                // and intensity wraps the text only when a category is set, and
                                // ClearBracket first removes bracketed text.
                                content = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamMyRoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamMyRoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamMyRoleData.getEffect() + "\" rate=\"" + ttsParamMyRoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            // Speech returns through the engine's callbacks into mAudioTrack,
                            // whose start callback begins the voice loop.
                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance.startTts("1", "", content);
                        }
                    }

                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 3) {
                    // NPC 1 entries follow the same steps with the first NPC engine and its
                    // settings.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc1RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc1RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc1RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc1RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc1RoleData.getEffect() + "\" rate=\"" + ttsParamNpc1RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }

                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance1.startTts("1", "", content);
                        }
                    }
                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 4) {
                    // NPC 2 entries follow the same steps with the second NPC engine and its
                    // settings.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc2RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc2RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc2RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc2RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc2RoleData.getEffect() + "\" rate=\"" + ttsParamNpc2RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance2.startTts("1", "", content);
                        }
                    }
                } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType().intValue() == 5) {
                    // NPC 3 entries follow the same steps with the third NPC engine and its
                    // settings.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                        startVice(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                    } else {
                        if (ttsParamNpc3RoleData != null) {
                            String content = "";
                            if (StringUtil.isNotBlank(ttsParamNpc3RoleData.getEmotionCategory())) {
                                content = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> " +
                                        "<emotion category=\"" + ttsParamNpc3RoleData.getEmotionCategory() + "\" intensity=\"" + ttsParamNpc3RoleData.getEmotionIntensity() + "\">" +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + "</emotion> </speak>";
                            } else {
                                content = "<speak effect=\"" + ttsParamNpc3RoleData.getEffect() + "\" rate=\"" + ttsParamNpc3RoleData.getKoupi() * 100.0F + "%\"> " +
                                        ClearBracket(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent()) + " </speak>";

                            }
                            LogManager.i("输入内容== " + content);

                            if (StringUtil.isNotBlank(content))
                                nui_tts_instance3.startTts("1", "", content);
                        }
                    }
                }
                break;
        }
    }

    // Steps forward or back one dialog line and updates camera, actions, message panel and scene preview.
    private void next(boolean nextLeftItem) {

        // The index moves before any drawing. A forward step shows the previous button once the
        // list has more than one entry; a back step hides it when the index reaches 0.
        if (nextLeftItem) {
            clickType++;

            if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 1) {
                img_previous_sentence.setVisibility(View.VISIBLE);
            }
        } else {
            clickType--;
            if (clickType == 0) {
                img_previous_sentence.setVisibility(View.GONE);
            }
        }
        // With the new index past the end, nothing is drawn, though the index has already moved.
        // E.g. 3 entries at index 2, stepping forward, leaves the index at 3 and the screen
        // unchanged.
        if (avatarAiWorldTaskInstanceDialogResponseArrayList != null && avatarAiWorldTaskInstanceDialogResponseArrayList.size() > clickType) {
            // Camera rules match the 1005 case. playCamera 1 with camera 0 restores the camera,
            // and with another value it plays a capture preview for timeLen. Other entries send an
            // empty capture preview.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera() == 1) {
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                    if ("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                        setBusinessAiRestoreCameraPos();
                    } else {
                        setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
                    }
                }
            } else {
                setBusinessCapturePreview("", "", 0, "", String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), "", "");
            }

            // Branch point: the model is sent the neutral narration action, the camera is restored
            // and the continue dialog replaces both panels.
            if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType() == 10) {
                setBusinessMapSubPlayWorldAction("-1", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), "", 2, Float.parseFloat("0"), Float.parseFloat("0"), 20);
                setBusinessAiRestoreCameraPos();
                dialogRoleMapContinueExplore = new Dialog_RoleMap_Continue_Script(getContext(),exploreNumber, avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse avatarAiWorldDramaDialogResponse) {
                        if (avatarAiWorldDramaDialogResponse != null) {
                            network_exploreResume(avatarAiWorldDramaDialogResponse.getDialogContent());
                        }
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedPlay(int exploreNumber) {
                        network_findExploreGame();
                        return false;
                    }

                    @Override
                    public boolean onItemSelectedInterrupt(int exploreNumber) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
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
                        return false;
                    }
                });
                dialogRoleMapContinueExplore.show();
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.GONE);
            } else {
                // Here narration sends its stored position with action -1, and non-narration
                // entries also make the voice button visible.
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
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                        tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                    } else {
                        tv_unity_speakName.setText("旁白");
                    }
                    setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);

                } else {
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 120), DisplayUtil.dip2px(getContext(), 30), DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 20));
                    img_unity_message_tips.setVisibility(View.VISIBLE);
                    tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                    tv_unity_MessageName.setVisibility(View.VISIBLE);
                    cl_voiceBg.setVisibility(View.VISIBLE);
                    tv_unity_speakBg.setVisibility(View.GONE);
                    tv_unity_speakName.setVisibility(View.GONE);
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex() == 10) {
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
                    // Action choice for speakers. An inset picture sends an empty action with type
                    // 2. playAction 1 sends the action id, or -1 when the id is blank. Anything
                    // else sends the fixed action 4913 with the entry's emoji id and zero
                    // position.
                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                        setBusinessMapSubPlayWorldAction("", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), 2, avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                    } else if (avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType) != null && avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction() == 1) {
                        if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())) {
                            setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                        } else {
                            setBusinessMapSubPlayWorldAction("-1", avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(), 20);
                        }

                    } else {
                        setBusinessMapSubPlayWorldAction("4913", Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), Float.parseFloat("0"), String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiId()), avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(), Float.parseFloat("0"), Float.parseFloat("0"), 20);
                    }

                    if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())) {
                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                        tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                    } else {
                        tv_unity_MessageName.setVisibility(View.GONE);
                    }
                }
                // The margins take effect once the edited params are set back.
                tv_unity_MessageContent.setLayoutParams(layoutParams);
                // This only stops a running or loading player and logs. No playback of the voice
                // URL starts here, and mPlayer is not set back to null.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())) {
                    if (mPlayer != null) {
                        mPlayer.reset();
                    }
                    LogManager.i("语音播放");
                }
                // For every non-branch entry, the option panel is hidden and the event panel
                // shown.
                cl_unity_option.setVisibility(View.GONE);
                cl_unity_event.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())) {
                    img_halfUrl.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl()).placeholder(R.drawable.text_banshen).error(R.drawable.text_banshen).into(img_halfUrl);
                } else {
                    img_halfUrl.setVisibility(View.GONE);
                }
                tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());

                // Here the scene preview is sent last, after the panel is drawn, using the same
                // background, effect and camera rules as the 1005 case.
                Bg bg = null;
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())) {
                    bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                }

                String bgUrl = "";
                String bgType = "2d";
                String sceneEmojiId = "";
                String sceneEmojiImgType = "png";
                String weather = "";
                String filter = "";
                String effectBackground = "";
                String camera = "0";

                if (bg != null) {
                    bgUrl = bg.getUrl();
                    bgType = bg.getBgType();
                }

                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())) {
                    sceneEmojiId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId());
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather())) {
                    weather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter())) {
                    filter = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())) {
                    effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType())) {
                    sceneEmojiImgType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                }
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())) {
                    bgType = "2d";
                    bgUrl = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                } else if (StringUtil.isNotBlank(effectBackground)) {
                    // An effect background replaces the plain background entirely
                    bgType = "";
                    bgUrl = "";
                }

                // A non-blank camera other than 0 sends 1; otherwise the default 0 stays.
                if (StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera()) && !"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())) {
                    camera = "1";
                }
                setBusinessEventSetPreview(bgUrl, bgType, sceneEmojiId, sceneEmojiImgType, weather, filter, effectBackground, camera);
            }
        }
    }


    /**
     * 获取 游戏需要用到的角色数据信息
     */
    private void network_findExploreRoleData() {
        // Fetches the four roles' data for the current game. Each present role's voice, 16000 Hz
        // rate, speed and pitch go to its engine, so network_getAccessToken must have created the
        // engines first; it is called only from there. Then Unity gets the module type, parameters
        // (0, 0) and scene C with the role, the user and the four role sets, any of which may be
        // null.
        Network_FindScriptRoleData dataRequest = new Network_FindScriptRoleData();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), dataRequest, AvatarAiWorldInstanceRoleDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                AvatarAiWorldInstanceRoleDataResponse dataEntity = (AvatarAiWorldInstanceRoleDataResponse) dataResponse;
                if (dataEntity != null) {
                    AvatarAiWorldRoleDataDetailResponse myRoleData = null;
                    if (dataEntity.getMyRoleData() != null) {
                        myRoleData = dataEntity.getMyRoleData();
                        // getTtsParam may return null; the engine is then left unconfigured and
                        // the voice button skips this speaker.
                        ttsParamMyRoleData = dataEntity.getMyRoleData().getTtsParam();
                        if (ttsParamMyRoleData != null) {
                            nui_tts_instance.setparamTts("font_name", ttsParamMyRoleData.getVoice());
                            nui_tts_instance.setparamTts("sample_rate", "16000");
                            // The audio player's rate matches the 16000 Hz engine output. All four
                            // roles set the same value, so the order of these calls does not
                            // matter.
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

                    // The Unity setup is sent only after every role's voice is configured and only
                    // for a non-null response; failure and timeout leave the scene without it.
                    setBusinessSetStartModuleActBusinessType();

                    setBusinessSetParameter2(0,0);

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
        // Plays a remote voice URL in a new MediaPlayer that starts itself once async preparation
        // finishes; a blank URL does nothing.
        LogManager.i("voiceUrl== " + audioType);
        if (StringUtil.isNotBlank(audioType)) {
            if (StringUtil.isNotBlank(content)) {
            }
            // Each call creates a new player, and mPlayer holds only the most recent one, so the
            // previous one is released first.
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = new MediaPlayer();
            try {
                mPlayer.reset();
                mPlayer.setDataSource(audioType);
                //异步装载，装载完成后开始播放
                mPlayer.setOnPreparedListener(MediaPlayer::start);
                // prepareAsync returns at once. The prepared listener set just before it starts
                // playback later, and the completion listener set after it is in place by then.
                mPlayer.prepareAsync();
                //结束监听
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        LogManager.i("播放完毕");
                    }
                });
            } catch (IOException e) {
                // An IOException from setDataSource is only logged. The new player stays in
                // mPlayer unprepared and is released on the next call or in onDestroy.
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
        // Poll run by runnableExplore. Each non-null response replaces the list with the server's
        // full list; then status 1 counts a waiting round and status 2 stops polling. At the 5th
        // waiting round polling stops and a prompt offers to keep waiting (count 0, polling
        // restarts) or give up (loading closes, the game ends).
        Network_SelectScriptDialogList dataRequest = new Network_SelectScriptDialogList();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), dataRequest, AvatarScriptDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                AvatarScriptDialogResponse dataEntity = (AvatarScriptDialogResponse) dataResponse;
                if (dataEntity != null) {
                    // The list is refilled whatever the status, so a status-1 response can already
                    // carry new entries.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }
                    if (dataEntity.getDialogList() != null && dataEntity.getDialogList().size() > 0) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(dataEntity.getDialogList());
                    }

                    if (dataEntity.getBizStatus() == 1) {
                        count++;
                        // E.g. at 3 s per round, with the first run immediate, the 5th status-1
                        // response arrives about 12 s into polling, plus request time.
                        if (count == 5) {
                            handler.removeCallbacks(runnableExplore);
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等",
                                    new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doRightJob() {
                                            count = 0;
                                            handler.postDelayed(runnableExplore, 0);
                                        }

                                        @Override
                                        public void doLeftJob() {
                                            count = 0;
                                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                            network_findExploreGame();
                                        }
                                    }).show();
                        }
                    } else if (dataEntity.getBizStatus() == 2) {

                        // Once the dialog is complete, any open continue-options dialog is closed
                        // first, so one opened by next(true) below stays up.
                        if (dialogRoleMapContinueExplore != null && dialogRoleMapContinueExplore.isShowing()) {

                            dialogRoleMapContinueExplore.dismiss();
                        }

                        LogManager.i("clickTypesize== " + avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                        LogManager.i("clickType== " + clickType);
                        // When entries exist beyond the index, the loading dialog closes and
                        // next(true) shows the next one. E.g. at index 4 a new list of 7 gives 6 >
                        // 4, so entry 5 shows. With no new entries, polling still stops.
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

        // Starts a new branch from the chosen option text with isTest 0. The current game id is
        // sent as both script id and parent game id when it is above 0.
        Network_StartScriptGame dataRequest = new Network_StartScriptGame();
        dataRequest.setIsTest(0);
        dataRequest.setBranchContent(avatarAiWorldOptionText);
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptId(avatarAiWorldTaskCompleteGameId);
            dataRequest.setParentScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), dataRequest, AvatarScriptGameDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                // The response data is the new game id as text. It replaces the current id, so
                // every later request addresses the new branch. Data that is not a number throws
                // inside this callback.
                avatarAiWorldTaskCompleteGameId = Long.parseLong(entity.getData().toString());
                if (avatarAiWorldTaskCompleteGameId > 0) {

                    network_ContinueExploreDialogList();

                    // network_ContinueExploreDialogList closes this loading dialog when the branch
                    // is complete, when a request fails, or when the user gives up.
                    ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getContext(), "对话生成中");
                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                // Failure codes: 10024 offers restoring action power or opening the shop at its
                // sign-in tab, and 10014 offers using one battery or recharging. Other codes are
                // ignored. The code must be non-null for equals.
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
                                    // The shop is started for result with request code 7788.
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
        // Ends the current game on the server. On success the closing prompt shows with the same
        // postsType text choice as a tap at the end, and confirming resets and closes. Failures
        // are silent.
        Network_EndScriptGame dataRequest = new Network_EndScriptGame();
        if (avatarAiWorldTaskCompleteGameId > 0) {
            dataRequest.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), dataRequest, ResponseHookEnd.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object dataResponse, String errorMsg) {
                String content = postsType == 1 ? "剧本结束" : "本创剧已经存入“自拍与回忆”中，您可以随时回顾或分享对话";
                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", content, "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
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


    private void network_ContinueExploreDialogList(){
        // Poll for a new branch, one request at a time. Status 1 schedules the next request 4 s
        // later until the 6th waiting round, when a prompt offers to wait (count 0, poll at once)
        // or give up. Status 2 restarts playback at entry 0 and draws it. A failure resets the
        // count, hides the loading dialog and schedules no further poll.
        Network_SelectScriptDialogList params = new Network_SelectScriptDialogList();
        if(avatarAiWorldTaskCompleteGameId>0){
            params.setAvatarScriptGameId(avatarAiWorldTaskCompleteGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(),params, AvatarScriptDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {

                AvatarScriptDialogResponse detailResponse =(AvatarScriptDialogResponse) o;
                if(detailResponse!=null){
                    if(avatarAiWorldTaskInstanceDialogResponseArrayList==null){
                        avatarAiWorldTaskInstanceDialogResponseArrayList=new ArrayList<>();
                    }else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }
                    if(detailResponse.getDialogList()!=null&& detailResponse.getDialogList().size()>0){
                        avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(detailResponse.getDialogList());
                    }
                    // biz_status 当前业务状态：1:生成中  2：已完成
                    if(detailResponse.getBizStatus()==1){
                        // Worked timing: responses 1 to 5 each schedule a poll 4 s later and the
                        // 6th shows the prompt instead, so the prompt appears after about 20 s
                        // plus request time.
                        count++;
                        //轮询多次仍未完成，弹出框询问是否继续等待
                        if(count==6){
                            new ConfirmDialog( getContext(),ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    count=0;
                                    ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    network_findExploreGame();
                                }

                                @Override
                                public void doRightJob() {
                                    count=0;
                                    // Choosing to wait polls again at once rather than after 4 s.
                                    network_ContinueExploreDialogList();
                                }
                            }) .show();
                        }else {
                            // Each round posts a new anonymous runnable, so there is nothing to
                            // remove while waiting; only the handler clear in onDestroy stops a
                            // scheduled round.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    network_ContinueExploreDialogList();
                                }
                            }, 4000);//4秒后执行
                        }
                    }else if(detailResponse.getBizStatus()==2){
                        // A completed branch plays from its first entry, while the tap-started
                        // poll continues from the current index.
                        clickType=0;
                        if(dialogRoleMapContinueExplore!=null&&dialogRoleMapContinueExplore.isShowing()){
                            dialogRoleMapContinueExplore.dismiss();
                        }
                        LogManager.i("clickTypesize== "+avatarAiWorldTaskInstanceDialogResponseArrayList.size());
                        LogManager.i("clickType== "+clickType);
                        if(avatarAiWorldTaskInstanceDialogResponseArrayList.size()>clickType){
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count=0;
                            // If the branch begins at a choice, the continue dialog opens at once
                            // with the same three callbacks as elsewhere.
                            if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==10){
                                //选项
                                dialogRoleMapContinueExplore =new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber,avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse item) {
                                        //推荐选项
                                        if(item!=null){
                                            network_exploreResume(item.getDialogContent());
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedPlay(int tag) {
                                        network_findExploreGame();
                                        return false;
                                    }

                                    @Override
                                    public boolean onItemSelectedInterrupt(int tag) {
                                        new ConfirmDialog( getContext(),ConfirmDialog.DIALOG_SIMPLE, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                            @Override
                                            public void doLeftJob() {

                                            }

                                            @Override
                                            public void doRightJob() {
                                                //中断，重置房间状态
                                                if(resetAll()){
                                                    closeUnityActivity();
                                                }
                                            }
                                        }).show();
                                        return false;
                                    }
                                });
                                dialogRoleMapContinueExplore.show();
                                cl_unity_option.setVisibility(View.GONE);
                                cl_unity_event.setVisibility(View.GONE);
                            }else {
                                //截屏
                                String type = "";
                                String imgUrl = "";
                                String effectBackground ="";
                                String resourceType = "";
                                // Capture preview for the first entry with empty image, type and
                                // effect arguments. playCamera 1 with camera 0 restores the camera
                                // instead.
                                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera()!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayCamera()==1){
                                    //截屏处理
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                        //作用：0关闭该效果  非0 开启该效果
                                        if("0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                            //复原摄像机位置
                                            setBusinessAiRestoreCameraPos();
                                        }else {
                                            //截屏播放
                                            setBusinessCapturePreview(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera(), imgUrl, 0, resourceType, String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), type, effectBackground);
                                        }
                                    }
                                }else {
                                    setBusinessCapturePreview(imgUrl, resourceType, 0, resourceType, String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getTimeLen()), type, effectBackground);
                                }

                                if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==10){
                                    //模型位置
                                    setBusinessMapSubPlayWorldAction("-1",Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),"",2,Float.parseFloat("0"),Float.parseFloat("0"),20);
                                    //复原摄像机位置
                                    setBusinessAiRestoreCameraPos();
                                    dialogRoleMapContinueExplore =new Dialog_RoleMap_Continue_Script(getContext(), exploreNumber,avatarAiWorldTaskCompleteGameId, avatarAiWorldTaskInstanceDialogResponseArrayList, new Dialog_RoleMap_Continue_Script.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(AvatarScriptTitleDialogDetailResponse item) {
                                            //推荐选项
                                            if(item!=null){
                                                network_exploreResume(item.getDialogContent());
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int tag) {
                                            network_findExploreGame();
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedInterrupt(int tag) {
                                            new ConfirmDialog( getContext(),ConfirmDialog.DIALOG_SIMPLE, "提示", "创剧暂停，您可以在玩过的创剧记录中继续推进", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                                                @Override
                                                public void doLeftJob() {

                                                }

                                                @Override
                                                public void doRightJob() {
                                                    //中断，重置房间状态
                                                    if(resetAll()){
                                                        closeUnityActivity();
                                                    }
                                                }
                                            }).show();
                                            return false;
                                        }
                                    });
                                    dialogRoleMapContinueExplore.show();
                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.GONE);
                                }else {
                                    // Same drawing steps as next: margins, speaker styling,
                                    // action, name, portrait, text and finally the scene preview.
                                    ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) tv_unity_MessageContent.getLayoutParams();

                                    //旁白
                                    if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()==2){

                                        // 设置左边距(以像素为单位)
                                        int leftMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置上边距(以像素为单位)
                                        int topMarginInPixels = DisplayUtil.dip2px(getContext(),30);
                                        // 设置右边距(以像素为单位)
                                        int rightMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置底边距(以像素为单位)
                                        int bottomMarginInPixels = DisplayUtil.dip2px(getContext(),20);
                                        params.setMargins(leftMarginInPixels, topMarginInPixels, rightMarginInPixels, bottomMarginInPixels);

                                        img_unity_message_tips.setVisibility(View.GONE);
                                        tv_unity_speakBg.setVisibility(View.VISIBLE);
                                        tv_unity_speakName.setVisibility(View.VISIBLE);

                                        tv_unity_MessageNameBg.setVisibility(View.GONE);
                                        tv_unity_MessageName.setVisibility(View.GONE);
                                        cl_voiceBg.setVisibility(View.GONE);
                                        img_event_action.setVisibility(View.GONE);

                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())){
                                            tv_unity_speakName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        }else {
                                            tv_unity_speakName.setText("旁白");
                                        }

                                        //模型位置
                                        setBusinessMapSubPlayWorldAction("-1",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                    }else {
                                        // 设置左边距(以像素为单位)
                                        int leftMarginInPixels = DisplayUtil.dip2px(getContext(),120);
                                        // 设置上边距(以像素为单位)
                                        int topMarginInPixels = DisplayUtil.dip2px(getContext(),30);
                                        // 设置右边距(以像素为单位)
                                        int rightMarginInPixels = DisplayUtil.dip2px(getContext(),56);
                                        // 设置底边距(以像素为单位)
                                        int bottomMarginInPixels = DisplayUtil.dip2px(getContext(),20);
                                        params.setMargins(leftMarginInPixels, topMarginInPixels, rightMarginInPixels, bottomMarginInPixels);

                                        img_unity_message_tips.setVisibility(View.VISIBLE);
                                        tv_unity_MessageNameBg.setVisibility(View.VISIBLE);
                                        tv_unity_MessageName.setVisibility(View.VISIBLE);
                                        cl_voiceBg.setVisibility(View.VISIBLE);

                                        tv_unity_speakBg.setVisibility(View.GONE);
                                        tv_unity_speakName.setVisibility(View.GONE);
                                        if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getSex()==10){
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_man_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_man_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_man_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }else {
                                            img_unity_message_tips.setImageResource(R.drawable.preview_name_message_women_tips);
                                            img_voice_message_Bg.setImageResource(R.drawable.preview_voice_message_women_tips);
                                            tv_unity_MessageNameBg.setImageResource(R.drawable.preview_name_message_women_bg);
                                            img_unity_MessageContentBg.setBackgroundResource(R.drawable.preview_content_message_women_bg);
                                        }

                                        img_event_action.setVisibility(View.VISIBLE);
                                        //模型动作
                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())){
                                            setBusinessMapSubPlayWorldAction("",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),2,avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                        }else if(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType)!=null&&avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getPlayAction()==1){
                                            //actionId
                                            if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId())){
                                                setBusinessMapSubPlayWorldAction(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getActionId(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                            }else {
                                                //自定义actionID
                                                setBusinessMapSubPlayWorldAction("-1",avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionY(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getPositionZ(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationY(),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationX(),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getActionData().getRotationZ(),20);
                                            }
                                        }else {
                                            //表情播放
                                            setBusinessMapSubPlayWorldAction("4913",Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),Float.parseFloat("0"),String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiId()),avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType(),Float.parseFloat("0"),Float.parseFloat("0"),20);
                                        }

                                        if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName())){
                                            tv_unity_MessageName.setVisibility(View.VISIBLE);
                                            tv_unity_MessageName.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getName());
                                        }else {
                                            tv_unity_MessageName.setVisibility(View.GONE);
                                        }
                                    }
                                    tv_unity_MessageContent.setLayoutParams(params);
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getVoiceUrl())){
                                        if(mPlayer!=null){
                                            mPlayer.reset();
                                        }
                                        LogManager.i("语音播放");
                                    }

                                    cl_unity_option.setVisibility(View.GONE);
                                    cl_unity_event.setVisibility(View.VISIBLE);


                                    //半身立绘
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())){
                                        img_halfUrl.setVisibility(View.VISIBLE);
                                        Glide.with(getContext())
                                                .load(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getHalfUrl())
                                                .placeholder(R.drawable.text_banshen)
                                                .error(R.drawable.text_banshen)
                                                .into(img_halfUrl);
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(img_halfUrl, "alpha", 0f, 1f);
                                        animator.setDuration(0);
                                        animator.start();
                                    }else {
                                        img_halfUrl.setVisibility(View.GONE);
                                    }

                                    //剧情对话
                                    tv_unity_MessageContent.setText(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogContent());
                                    //剧情背景
                                    Bg bg=null;
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground())){
                                        bg = JSONObject.toJavaObject(JSONObject.parseObject(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getBackground()), Bg.class);
                                    }
                                    // This local url hides the share field of the same name, so
                                    // drawing an entry here does not change the share cover.
                                    String url = "";
                                    String bgType  = "2d";
                                    if(bg!=null){
                                        url = bg.getUrl();
                                        bgType = bg.getBgType();
                                    }
                                    String componentEmojiModelImageGroupId = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId())){
                                        componentEmojiModelImageGroupId = String.valueOf(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelId());
                                    }

                                    String effectWeather = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather())){
                                        effectWeather = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getWeather();
                                    }

                                    String filterStyle = "";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter())){
                                        filterStyle = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getFilter();
                                    }

                                    // Reuses the outer effectBackground variable for the scene
                                    // preview.
                                    effectBackground="";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground())){
                                        effectBackground = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEffectBackground();
                                    }

                                    //图片类型  gif png
                                    String componentEmojiModeImageType = "png";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType())){
                                        componentEmojiModeImageType = avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getEmojiModelImgType();
                                    }

                                    //insetUrl 优先于 effectBackground，两者不同时生效
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl())){
                                        url=avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getInsetUrl();
                                        bgType  = "2d";
                                    }else if(StringUtil.isNotBlank(effectBackground)){
                                        url = "";
                                        bgType  = "";
                                    }

                                    //背景
                                    String cameraEffect ="0";
                                    if(StringUtil.isNotBlank(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())&&!"0".equals(avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getCamera())){
                                        cameraEffect = "1";
                                    }
                                    setBusinessEventSetPreview(url,bgType,componentEmojiModelImageGroupId,componentEmojiModeImageType,effectWeather,filterStyle,effectBackground,cameraEffect);
                                }
                            }
                        }else {
                            //播放完成
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            count=0;
                            ToastUtil.toastLongMessage("结束");
                        }
                        // After drawing, a continue dialog that is still showing is closed unless
                        // the shown entry is itself a branch point. With an empty list the index
                        // is past the end, so it is closed.
                        if(dialogRoleMapContinueExplore!=null&&dialogRoleMapContinueExplore.isShowing()&&(avatarAiWorldTaskInstanceDialogResponseArrayList.size()<=clickType||avatarAiWorldTaskInstanceDialogResponseArrayList.get(clickType).getDialogType()!=10)){
                            dialogRoleMapContinueExplore.dismiss();
                        }
                    }
                 }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                // A failure stops the chain: the count resets and the loading dialog closes
                // without another poll.
                count=0;
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }

    private void network_getAccessToken() {
        // Speech setup chain started by Unity 1004. The response data is an encoded string that
        // EncryptDecryptUtils decodes into JSON with optional apk and token keys; both default to
        // empty.
        Network_GetAccessToken mGetAccessToken = new Network_GetAccessToken();
        RequestManager.getInstance().requestComDataByPost(getContext(), mGetAccessToken, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                String dncodeStr = EncryptDecryptUtils.decode((String)response_jsonModel.getData());
                String token = "";
                String apk = "";
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(dncodeStr);
                    if(!jsonObject.isNull("apk")) {
                        apk = jsonObject.getString("apk");
                    }
                    if(!jsonObject.isNull("token")) {
                        token = jsonObject.getString("token");
                    }
                } catch (JSONException e) {
                    // A malformed decoded payload becomes a RuntimeException thrown from this
                    // callback, so no engine is created.
                    throw new RuntimeException(e);
                }
                // The SDK work path is read and the assets copied before any engine is
                // initialized, since genTicket puts that path in the ticket as its workspace.
                String workpath = CommonUtils.getModelPath(Act_Unity_Start_Script.this);
                CommonUtils.copyAssetsData(Act_Unity_Start_Script.this);
                // One engine per speaker, all in TTS mode. Each is initialized below with the same
                // ticket but its own callback.
                nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance1 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance2 = new NativeNui(Constants.ModeType.MODE_TTS);
                nui_tts_instance3 = new NativeNui(Constants.ModeType.MODE_TTS);

                // Callback for the player's engine. Start and resume play mAudioTrack, pause
                // pauses it, and error and end call isFinishSend(true) on it.
                int ret =  nui_tts_instance.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
                        } else if (event == TtsEvent.TTS_EVENT_PAUSE) {
                            mAudioTrack.pause();
                            LogManager.i("play pause");
                        } else if (event == TtsEvent.TTS_EVENT_RESUME) {
                            mAudioTrack.play();
                        } else if (event == TtsEvent.TTS_EVENT_ERROR) {
                            mAudioTrack.isFinishSend(true);
                            LogManager.i("TTS_EVENT_ERROR error_code:" + ret_code + " errmsg:" + nui_tts_instance.getparamTts("error_msg"));
                        } else if (event == TtsEvent.TTS_EVENT_END) {
                            LogManager.i("play end");
                            mAudioTrack.isFinishSend(true);
                        }
                    }

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        // Each non-empty audio chunk is handed to mAudioTrack; info is only
                        // logged.
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                // Same callback behaviour for NPC 1's engine. The NPC 2 and 3 engines below follow
                // the same pattern, and all of them feed the single mAudioTrack.
                nui_tts_instance1.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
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

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance2.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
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

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                nui_tts_instance3.tts_initialize(new INativeTtsCallback() {
                    @Override
                    public void onTtsEventCallback(TtsEvent event, String task_id, int ret_code) {
                        if (event == TtsEvent.TTS_EVENT_START) {
                            mAudioTrack.play();
                            LogManager.i("start play" + task_id);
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

                    @Override
                    public void onTtsDataCallback(String info, int info_len, byte[] data) {
                        LogManager.i("info== "+info);
                        LogManager.i("data== "+data);
                        if (info.length() > 0) {
                            LogManager.i("info: " + info);
                        }
                        if (data.length > 0) {
                            mAudioTrack.setAudioData(data);
                            LogManager.i("write:" + data.length);
                        }
                    }

                    @Override
                    public void onTtsVolCallback(int volume) {

                    }
                }, genTicket(workpath, token, apk), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
                // Only the first engine's init return is logged. The role data request follows,
                // and it configures all four engines.
                LogManager.i("初始化tts "+ret);

                //查询角色数据
                network_findExploreRoleData();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private String genTicket(String workpath, String token, String apk) {
        // Ticket JSON for engine init: app key, token, device id, gateway address, workspace path
        // and mode "2". A fastjson error is printed and the empty string is returned.
        String jsonTicket = "";

        try {
            JSONObject object = new JSONObject();
            object.put("app_key", apk);
            object.put("token", token);
            object.put("device_id", DeviceUtils.getDeviceId(this));
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object.put("workspace", workpath);
            object.put("mode_type", "2");
            jsonTicket = object.toString();
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        return jsonTicket;
    }

    /**
     * 清除中括号中的内容（以及英文状态下）
     */
    private String ClearBracket(String text){
        // Removes every balanced [...] group, nesting included, then hands off to
        // ClearBracketCentre, which removes {...} groups and hands back only if it removed one.
        // The chain ends otherwise. Example: "a[b[c]]d{e}f" gives "adf". text
        // must not be null.
        int BracketBegin = text.indexOf('[');
        int BracketEnd;
        int FlagBracket = 1;

        if(BracketBegin == -1)  //如果没有'[',则返回原来的字符串
        {
            return text;
        }

        // FlagBracket is the open-bracket depth; the scan starts just after the first '[' at depth
        // 1.
        BracketEnd = BracketBegin + 1;
        do
        {
            // Reaching the end before depth 0 means an unclosed '['. The scan stops and the
            // remainder is kept, so "a[b" stays "a[b" before braces are handled.
            if(BracketEnd >= text.length())
            {
                break;
            }
            if(text.charAt(BracketEnd)=='[')
            {
                FlagBracket++;
            }
            else if(text.charAt(BracketEnd)==']')
            {
                FlagBracket--;
            }
            BracketEnd++;
            if(FlagBracket == 0)
            {
                String sub_left = text.substring(BracketBegin,BracketEnd);
                // replace removes every occurrence of the matched group, not only this one, so
                // "[x]a[x]" becomes "a" in one pass. The scan then restarts at the new first '['.
                text = text.replace(sub_left,"");

                BracketBegin = text.indexOf('[');
                BracketEnd = BracketBegin + 1;
                FlagBracket = 1;
            }
        } while(BracketBegin != -1);

        return ClearBracketCentre(text);
    }
    /**
     * 清除大括号中的内容（以及英文状态下）
     */
    private String ClearBracketCentre(String text){
        // The starting text is kept so the code can tell whether any brace group was removed.
        String textBefore = text;
        int BracketBegin = text.indexOf('{');
        int BracketEnd;
        int FlagBracket = 1;

        if(BracketBegin==-1)   //如果没有'{',则返回原来的字符串
        {
            return text;
        }

        // Same depth scan as ClearBracket, for '{' and '}'. An unclosed '{' stops the scan and
        // keeps the rest.
        BracketEnd = BracketBegin + 1;
        do
        {
            if(BracketEnd >= text.length())
            {
                break;
            }
            if(text.charAt(BracketEnd) == '{')
            {
                FlagBracket++;
            }
            else if(text.charAt(BracketEnd) == '}')
            {
                FlagBracket--;
            }
            BracketEnd++;
            if(FlagBracket==0)
            {
                String sub_left = text.substring(BracketBegin,BracketEnd);
                text = text.replace(sub_left,"");

                BracketBegin = text.indexOf('{');
                BracketEnd = BracketBegin+1;
                FlagBracket = 1;
            }
        } while(BracketBegin != -1);

        // Returns through ClearBracket only when braces were removed, so each round trip
        // shortens the text and the chain ends.
        return text.equals(textBefore) ? text : ClearBracket(text);
    }

    /**
     * 查询角色
     */
    private void network_findRoleInfoGPower() {
        // Looks up the role's info by addRole's id, which stays unset when addRole is null. Any
        // non-null response shows a toast saying 100 action points were restored.
        Network_FindRoleInfoG mFindRoleInfoG = new Network_FindRoleInfoG();
        if(addRole!=null) {
            mFindRoleInfoG.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, mFindRoleInfoG, AvatarAiWorldRoleInfoGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                AvatarAiWorldRoleInfoGResponse mRoleInfoG = (AvatarAiWorldRoleInfoGResponse)data;
                if(mRoleInfoG!=null) {
                    ToastUtil.toastLongMessage("已恢复100点行动力");
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void network_useBattery() {
        // Uses one battery. Success shows a notice whose two buttons only close it; failure and
        // timeout are silent.
        Network_UseBattery mUseBattery = new Network_UseBattery();
        mUseBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), mUseBattery, FendChatBots.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String message) {
                ConfirmDialog confirmDialog = new ConfirmDialog(Act_Unity_Start_Script.this.getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "充电成功，电量增加500点",
                        "去提升",
                        "知道了",
                        new ConfirmDialog.ClickListenerInterface() {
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
            public void onFailure(Response_JsonModel response_jsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Recharge picker. Codes 0 and 1 order the picked product directly with the two trade types.
     * Code 3 opens the custom amount input and then a payment choice.
     */
    private void dialogRecharge() {
        //充值弹窗
        new Dialog_Ai_Recharge(Act_Unity_Start_Script.this, 0, new OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode, Object obj) {
                // The cast runs for every code, so obj must be a product list entry or null.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                switch (functionCode) {
                    case 0://支付宝支付
                        requestCreateOrder("alipay",selectProductDiamondList,null,0, 0);
                        break;
                    case 1://微信支付
                        requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                        break;
                    case 3://自定义金额
                        // Custom path: the typed number and gold amount go to the payment dialog.
                        // Its code 1 or 2 picks the trade type and places a custom order with
                        // dealId 3.
                        new Dialog_Modelling_Input_Recharge(Act_Unity_Start_Script.this, cl_unity_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number,int goldNumber) {
                                new Dialog_Game_Payment(Act_Unity_Start_Script.this, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int functionCode, Object obj) {
                                        // A code of 0 or below means no payment method was chosen,
                                        // and only a toast shows.
                                        if (functionCode > 0) {
                                            // The typed amount is multiplied by 100 before being
                                            // sent, e.g. "30" becomes 3000. number must be a plain
                                            // integer string or parseInt throws.
                                            int moneyNumber = Integer.parseInt(number) * 100;
                                            switch (functionCode) {
                                                case 1://支付宝支付
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, moneyNumber, goldNumber);
                                                    break;
                                                case 2://微信支付
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, moneyNumber, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        }).show();
    }

	/**
	 * 创建充值订单
	 * @param tradeType                 充值方式
	 * @param selectProductDiamondList  选中的充值产品
	 * @param dealId                    电量类型，不为空时为自定义支付
	 * @param diamondNumber             交易金额
	 * @param giveMoney                 商品描述中的电量数量
	 */
	private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList,
									Integer dealId, int diamondNumber, int giveMoney) {
		// Builds a temporary order for the logged-in user on platform 0, then starts payment when
		// the server returns a pay order id above 0.
		Entity_User entity_user = VCApplication.getInstance().getUserEntity();
		Network_PaymentCreateTempOrder_Request network_orderCreate = new Network_PaymentCreateTempOrder_Request();
		network_orderCreate.setTradeType(tradeType);
		network_orderCreate.setUserId(entity_user.getUserId());
		network_orderCreate.setPlatformType(0);
		// With dealId set (custom amount), the order sends product id 0, diamond type dealId and
		// the given amount, and the description names giveMoney. Otherwise it sends the picked
		// product's id and diamond count, and no amount is set here.
		if (dealId != null) {

			// 自定义支付
			// 商品描述
			network_orderCreate.setGoodsDesc("电量充值：" + giveMoney);

			// 产品ID
			network_orderCreate.setProductDiamondId(0L);

			// 电量类型
			network_orderCreate.setDiamondType(dealId);

			// 交易金额
			network_orderCreate.setAmount(diamondNumber);

		} else {
			// 商品描述
			network_orderCreate.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());

			// 产品ID
			network_orderCreate.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
		}

		RequestManager.getInstance().requestComDataByPost(getContext(), network_orderCreate, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {

				Entity_PaymentOrder order = (Entity_PaymentOrder) response_data;
				if (null != order) {
					// A pay order id of 0 or below starts nothing; failure and timeout are silent.
					if (order.getPayOrderId() > 0) {
						Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
						unified_webView_util.initiatePayment(order.getPayOrderId());
					}
				}
			}

			@Override
			public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {
			}

			@Override
			public void onTimeOut() {

			}
		}, false, true, true);


	}

	/**
	 * Returns a new width × height ARGB_8888 bitmap painted with a horizontal gradient from
	 * transparent at x 0 to black at x equal to width. Both sizes must be above 0 for
	 * createBitmap.
	 */
	public static Bitmap createTransparentFadeOutEffect(Bitmap originalBitmap, int width, int height) {
		Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		// CLAMP keeps the end colours beyond the gradient's span, and the rect covers exactly the
		// bitmap.
		Shader shader = new LinearGradient(0, 0, width, 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setShader(shader);

		Rect rect = new Rect(0, 0, width, height);
		canvas.drawRect(rect, paint);

		return resultBitmap;
	}


	/**
	 * 回忆录
	 *
	 */
	private void network_addMemoirs(List<String> avatarAiChatHistoryIdList, String title) {
		// Saves a memoir of the chosen entry ids with the introduction as its text, service type 1
		// and download and find flags 1. It is tied to the current game id when that id is above
		// 0.
		Network_AddMemoirs network_addMemoirs = new Network_AddMemoirs();
		network_addMemoirs.setDialogIdList(avatarAiChatHistoryIdList);
		network_addMemoirs.setServiceType(1);
		if (avatarAiWorldTaskCompleteGameId > 0) {
			network_addMemoirs.setServiceId(avatarAiWorldTaskCompleteGameId);
		}
		network_addMemoirs.setIntroduction(title);
		network_addMemoirs.setIsDownload(1);
		network_addMemoirs.setIsFind(1);

		RequestManager.getInstance().requestComDataByPost(this, network_addMemoirs, AvatarAiChatRecordCollectResponse.class, new RequestManager.IResponseResultCallBack() {
			@Override
			public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {
				// On success the memory dialog is closed if still open, and a toast confirms.
				if (dialogUnityScriptGenerateMemories != null && dialogUnityScriptGenerateMemories.isShowing()) {
					dialogUnityScriptGenerateMemories.dismiss();
				}
				ToastUtil.toastLongMessage("分享成功");
			}

			@Override
			public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {

			}

			@Override
			public void onTimeOut() {

			}
		}, true, true, true);
	}

	/**
	 * 举报
	 *
	 */
	private void reportNotify(String type_) {
		// Files a report about the current game by GET, with relation type GameId, the game id
		// when above 0, and the user id, or 0 when no user is stored. Success shows a thank-you
		// toast.
		Entity_User entity_user = VCApplication.getInstance().getUserEntity();
		Network_SubmitAccusation_Request accusation_request = new Network_SubmitAccusation_Request();
		accusation_request.setRelationType("GameId");
		if (avatarAiWorldTaskCompleteGameId > 0) {
			accusation_request.setRelationId(avatarAiWorldTaskCompleteGameId);
		}
		accusation_request.setContent(type_);
		accusation_request.setUserId(entity_user != null ? entity_user.getUserId() : 0L);
		accusation_request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

		RequestManager.getInstance().requestComDataByGet(getContext(), accusation_request,
				Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
					@Override
					public void onSuccess(Response_JsonModel response_base, Object response_data, String tag) {
						ToastUtil.toastLongMessage("已举报，感谢您的反馈");
					}

					@Override
					public void onFailure(Response_JsonModel response_base, Object response_data, String tag) {

					}

					@Override
					public void onTimeOut() {

					}
				}, true, true);
	}

	/**
	 * Layout id for this screen.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.act_unity_map_dialog_ue;
	}
}
