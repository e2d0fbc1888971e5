/*
 * Runs the in-game room screen of a multiplayer scripted role-play. It builds the IM group chat
 * fragment for the room, drives the voice engine's speaker and microphone, and keeps local copies
 * of the room (piaDramaDetail, joinRoomBean) and of the current sub-drama (curSubDrama) in step
 * with the server. Changes arrive mostly as WebScoket_Event messages and EventBus ticks. Handlers
 * patch role states in place and then call network_selectCurSubDrama, whose response rebuilds the
 * video list, the unlock button, the task markers and both adapters through dramaRoleList. A
 * stored piaVersion number decides whether a timer tick or a heartbeat needs that refresh at all.
 * User actions open dialogs that lead to REST calls, the Unity editor screen, the playback screen,
 * gifting and recharge, and to emoji or gift messages shown as floating overlay windows.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_VideoLists;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Unlock_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Ending;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Vote;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_EmojiList;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_EarlyEnd;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Watch_UserDetails;
import com.calnonor.app.ui.piascript.fragment.ChatScriptFragment;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.ui.dialog.Dialog_Game_AddVideo_Guide;
import com.calnonor.app.ui.dialog.Dialog_Game_Onlooker_Guide;
import com.calnonor.app.ui.piascript.event.Pia_Game_Netty;
import com.calnonor.app.ui.piascript.event.Pia_Game_Service;
import com.calnonor.app.ui.piascript.event.Pia_Game_Show_DialogEvent;
import com.calnonor.app.ui.piascript.event.Pia_Game_Speaker;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.view.KeyEvent;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Mroe_EmojiList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_How_Play;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Unread;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.NotificationManager;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import com.alibaba.fastjson.JSON;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.calnonor.app.ui.Act_VC_Entrance;
import com.calnonor.app.ui.piascript.dialog.ConfirmGameDialog;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnonor.app.datamodel.GameRouteOption;
import com.calnonor.app.datamodel.UnlockObj;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.lang.reflect.Type;
import org.json.JSONArray;
import com.calnonor.app.datamodel.Entity_QuerWsVersion;
import com.calnonor.app.networkutils.networkmodel.Network_QueryRoomVersion;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCurSubDrama;
import com.calnonor.app.ui.piascript.event.Pia_Refresh_Video;
import com.calnonor.app.datamodel.GameUnlock;
import com.calnonor.app.networkutils.networkmodel.Network_AddVideo;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.VideoDownloadManager;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.networkutils.networkmodel.Network_GameOver;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserVoice;
import com.calnonor.app.networkutils.networkmodel.Network_RandomSubDrama;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGameRoleResult;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockSubDrama;
import com.calnonor.app.apptwo.entitys.Entity_My_Follow;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.GameSingleUnlock;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_OthersGiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Admission;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Admission_Interspersed;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_All_Task_Complete;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Cutting;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_MergeTask;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Plot_Update;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_RoundTask;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Task_Complete;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Voting;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Voting_Results;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Watch_List;
import com.calnonor.app.utils.ToastUtils;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnonor.app.networkutils.networkmodel.Network_DelVideo;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserRecord;
import com.calnonor.app.networkutils.networkmodel.Network_InitiateGameOver;
import com.calnonor.app.networkutils.networkmodel.Network_RobRouteOption;
import com.calnonor.app.networkutils.networkmodel.Network_backRoom;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Drop_Line_Reminder;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Answer_Results;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Ending_Clearance_And_Fail;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Send_EmojiList;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_GameOver;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Game_UserDetails;
import com.calnonor.app.ui.piascript.event.Pia_Game_End_Event;
import com.calnonor.app.ui.piascript.utils.GlideGifUtil;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import com.calnonor.app.datamodel.Network_PiaGameStartData;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.networkutils.networkmodel.Network_PiaAddAside;
import com.calnonor.app.networkutils.networkmodel.Network_PiaDelAside;
import com.calnonor.app.networkutils.networkmodel.Network_PiaGameModifyVideo;
import com.calnonor.app.networkutils.networkmodel.Network_PiaModifyAside;
import com.calnonor.app.networkutils.networkmodel.Network_QueryPiaGameStartData;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddAuido;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines_and_audio;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddNarrator;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_Recording_Dubbing;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_QuickEdit;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Network_EditingVideo;
import com.calnonor.app.datamodel.base.BaseHttpResponseEntity;
import com.calnonor.app.networkutils.networkmodel.Network_GiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Room_GiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Room_GiftUserList;

/**
 * Screen for one game room. initView reads joinRoomBean, which getCurrentIntent sets, and initData
 * and initListener dereference the views and adapters that initView creates, so these hooks only
 * work when run in that order. Most state lives in fields shared by the socket handler, the
 * network callbacks and the dialogs. All of them run on the main thread: EventBus handlers use
 * ThreadMode.MAIN, and delayed work is posted through Handlers.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    /**
     * Holder of a display name, a volume and a listen flag for one user. Instances are stored in
     * mMapUserInfo, keyed by a string.
     */
    private static class tagUserInfo {
        public boolean listen;
        public String name;
        public int volume;
    }

    /**
     * Chat target for the IM fragment. chat() fills it, either from an offline push or from the
     * intent bundle, and sets it back to null once the fragment is committed.
     */
    private ChatInfo mChatInfo;
    /**
     * Group chat fragment placed in R.id.empty_view. It stays null until chat() succeeds.
     * textAtMessage, textAtGfitMessage and the send-message button check it first, so nothing is
     * sent before the IM login completes.
     */
    private ChatScriptFragment mChatFragment;
    /**
     * Signed-in user, read from VCApplication in both getCurrentIntent and initData. Most role
     * lookups in this class compare its user id with the user ids in the role lists.
     */
    private Entity_User loginUser;

    /**
     * Root views of every overlay window added in showDialogPlay. removeOverlayWindow removes one
     * entry when its exit animation ends, and removeWindowView removes whatever is left in
     * onDestroy. Without this list, windows added through WindowManager would stay attached after
     * the activity is gone.
     */
    private final List<View> mOverlayViews = new ArrayList<>();
    /**
     * Latest sub-drama state. Each successful network_selectCurSubDrama replaces it, and a null
     * response leaves it null. Click handlers, socket branches and the dialog builders dereference
     * it, so they assume at least one successful response has arrived.
     */
    private Entity_CurSubDrama curSubDrama;

    /**
     * WindowManager used for the overlays. showDialogPlay sets it on every call, and
     * removeWindowView sets it back to null, which also stops removeOverlayWindow from doing
     * anything after teardown.
     */
    private WindowManager mWindowManager;
    private AppCompatTextView tv_game_script_Name, tv_game_watch_number, tv_task_unread;
    private AppCompatImageView img_room_game_bg, img_unlock, img_ExitRoom, img_game_more, img_script_send_message, img_home_task_Completed;
    private RadioButton rb_mic_rg_switch, rb_speaker_switch;
    private RecyclerView rec_game_role_list, rec_game_video_List, rec_game_unlock, rec_img_emoji;
    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;
    private Adapter_Game_Room_VideoLists adapterGameRoomVideoList;
    private Adapter_Game_Unlock_RoleList adapterGameUnlockRoleList;
    private Adapter_Script_Room_EmojiList adapterScriptRoomEmojiList;
    private RelativeLayout tv_game_Unlock, rl_game_bg, rl_room_bg, ll_game_inform_task, ll_game_gift;
    private RelativeLayout rl_img_gif, rl_unlock_list;
    private AppCompatImageView img_game_gif;
    /**
     * Full-screen SVGA view used for gift effects with a level above 1. loadAnimationFromAssets
     * resizes it before each playback.
     */
    private SVGAImageView mSVGAImageView;
    private SvgaUtils svgaUtils;
    private AppCompatTextView tv_unlock_tips, tv_unlock_content;

    /**
     * Vibrator from the system service, fetched in initData. Targeted messages and the 111 unlock
     * sound use it.
     */
    private Vibrator mVibrator;
    /**
     * True when the signed-in user is an onlooker and the server reports a join count of exactly
     * 1. It controls the onlooker guide page and the unseen state of the home video entry.
     */
    private boolean isFirstRoom;
    /**
     * Whether the home video entry should show as unseen for a first-time onlooker. initData sets
     * it to true on the first onlooker entry, and every Pia_Game_Show_DialogEvent replaces it with
     * the event's value.
     */
    private boolean isSeen = false;
    /**
     * Quick-word list handed as-is to Dialog_Mroe_EmojiList when the "more" emoji entry is tapped.
     */
    private List<Entity_QuickWordList> response = new ArrayList<>();

    /**
     * Last "edit" value from a type 104 socket message. When the refresh that follows finishes, a
     * new-video sound plays only if it equals "add".
     */
    private String edit;
    private LinearLayout ll_game_unlick_tips, ll_game_inform;
    /**
     * Drama detail from the launching intent. Socket handlers and the mic and voice callbacks
     * change the role list inside it (status, voice, microphone, quickVideo, experience flag), and
     * the adapters are refreshed from that same list.
     */
    private Network_PiaDramaDetail piaDramaDetail;
    /**
     * Counter queue for floating overlays. Type 127 and 128 messages append the incremented
     * locations value, and iList.size() % 6 picks one of six stagger positions in showDialogPlay.
     * It is cleared when locations falls back to 0 or when a message overlay finishes.
     */
    private final List<Integer> iList = new ArrayList<>();
    private String roleName;
    private final List<Integer> svgaList = new ArrayList<>();
    /**
     * Person model id of the signed-in user's role. dramaRoleList sets it (the last matching role
     * wins), and it is forwarded to the Unity editor, the playback screen and the quick-edit
     * dialog.
     */
    private long personModelId;

    /**
     * Role id last seen in a type 112 message. It is a field, not a local, so the runnable that
     * clears the experience flag 3 s later reads whatever value is current at that moment; a
     * second 112 message within those 3 s changes which role gets cleared.
     */
    private Long roleId;

    /**
     * Early-end dialog opened from the more menu. network_initiateGameOver dismisses it on
     * success, so that call relies on this dialog having been created first.
     */
    private Dialog_Pia_Script_EarlyEnd dialogScript_EarlyEnd;
    /**
     * True when the start-data response reports quickVideo == 1. It is passed to the video
     * adapter, the task dialog and the playback screen. Onlookers never fetch start data, so for
     * them it stays false.
     */
    private boolean istQuickVideo;
    /**
     * Room snapshot from the launching intent. It supplies the room id for almost every request
     * and the conversation id "pia_" + room id, and its user list marks onlookers with status 35.
     * initView, initData and onDestroy dereference it without a null check.
     */
    private Entity_JoinRoomBean joinRoomBean;
    /**
     * Set to true by a type 109 message when the finished role belongs to the signed-in user. For
     * the refresh with id 109, this chooses the send sound over the new-video sound.
     */
    private boolean startMic;
    private String tempUrl;
    /**
     * Type of the last socket message handled. The dispatch in the socket handler reads it right
     * after assigning it.
     */
    private int type;
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();
    /**
     * Video list shown in rec_game_video_List. Every rebuild clears it and puts a synthetic home
     * entry first (drama cover and opening video, id null, home true), followed by the sub-drama's
     * game videos. Index 0 is therefore never a server video.
     */
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    /**
     * Game flag copied from the result model in onNewIntent.
     */
    private boolean isGame = false;
    /**
     * Last vote dialog. It is kept so a type 106 result can dismiss it before showing the voting
     * results.
     */
    private Dialog_Pia_Game_Vote dialogPiaGameVote = null;
    /**
     * Early-end cooldown flag. network_initiateGameOver clears it for 180000 ms (3 × 60 × 1000)
     * after a successful request, and the more menu checks it before opening the early-end dialog.
     */
    private boolean moreClick = true;
    /**
     * Chat send cooldown. textAtMessage clears it for 5000 ms after each send, and the emoji taps
     * check it and show a toast instead of sending.
     */
    private boolean sendMessage = true;
    /**
     * Task state of the signed-in user's roles: 0 means no task, 1 means a task is pending, 2
     * means finished. network_selectCurSubDrama resets it to 0, and dramaRoleList recomputes it.
     */
    private int isShowTask = 0;
    /**
     * Ending details dialog. Type 23 and 24 messages add likes and dislikes to it only while it is
     * showing.
     */
    private Dialog_Pia_Game_Ending dialogPiaGameEnding = null;
    /**
     * Local mirror of the microphone switch. It starts as true, initData lowers it from the role
     * or room data, and it changes only after the server accepts network_modifyUserMicrophone. The
     * mic button sends the opposite of this value.
     */
    private boolean isAudio = true;
    /**
     * Local mirror of the speaker switch, kept the same way as isAudio but through
     * network_modifyUserVoice.
     */
    private boolean isSpeaker = true;
    /**
     * Recharge dialog opened after the gift list closes. onResume asks it to reload its account
     * state when the screen returns.
     */
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge = null;
    /**
     * Watch-list user details dialog. addFollow updates it in place after a successful follow.
     */
    private Dialog_Script_Watch_UserDetails script_Watch_UserDetails = null;

    // ID 1 turns the requested speaker / mic off, ID 2 turns them on, ID 3 reports the app going to the background
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        // Receiver for the app's own audio broadcast. The extras default to 0, so a speaker or mic
        // switch changes only when its extra is exactly 1. It is registered as not exported in
        // initView and unregistered in onDestroy.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fengchi.broadcastreceiver.MYRECEIVER")) {
                int id = intent.getIntExtra("ID", 0);
                int speaker = intent.getIntExtra("Speaker", 0);
                int mic = intent.getIntExtra("Mic", 0);
                if (id == 1) {
                    if (speaker == 1) {
                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                    }
                    if (mic == 1) {
                        ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableAudioSend(false);
                    }
                    // The states read back here are only logged, so they help with checking what
                    // the engine accepted.
                    int speakerState = ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState();
                    int micState = ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetMicState();
                    LogManager.i("扬声器状态No" + speakerState);
                    LogManager.i("麦克风状态OffMic" + micState);
                } else if (id == 2) {
                    if (speaker == 1) {
                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                    }
                    if (mic == 1) {
                        ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableAudioSend(true);
                    }
                    int speakerState = ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState();
                    int micState = ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetMicState();
                    LogManager.i("扬声器状态Off" + speakerState);
                    LogManager.i("麦克风状态OffMic" + micState);
                } else if (id == 3) {
                    LogManager.i("收到广播");
                    // Tells other EventBus subscribers that the app has gone to the background.
                    FrontEvent event = new FrontEvent();
                    event.setRearStage(true);
                    EventBus.getDefault().post(event);
                }
            }
        }
    };

    @Override
    protected void getCurrentIntent() {
        LogManager.i("CurrentIntent");
        if (getIntent() != null) {
            joinRoomBean = getIntent().getParcelableExtra("joinRoomBean");
            piaDramaDetail = getIntent().getParcelableExtra("piaDramaDetail");
            home = getIntent().getIntExtra("startType", 0);
            roleName = getIntent().getStringExtra("roleName");
            if (piaDramaDetail != null) {
                LogManager.i("joinRoomBean" + piaDramaDetail.getPiaDramaRoleList());
            }
        }
        loginUser = VCApplication.getInstance().getUserEntity();

    }

    @Override
    protected void initView() {
        LogManager.i("initView");
        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // second initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fengchi.broadcastreceiver.MYRECEIVER");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, MyReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(getIntent());
            // Same conversation id form as in getSig and onDestroy. Marking it read here clears
            // the unread count for the room's group.
            final String conversationID = "pia_" + joinRoomBean.getPiaRoomId();
            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationID, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogManager.i("markGroupMessageAsRead success");
                }

                @Override
                public void onError(int code, String desc) {
                    LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                }
            });
        } else {
            // With no stored user, neither a login nor a chat fragment happens, and the send
            // buttons do nothing.
            final Entity_User user = VCApplication.getInstance().getUserEntity();
            if (user != null) {
                getSig(user.getUserId());
            }
        }
        rl_game_bg = findViewById(R.id.rl_game_bg);
        img_room_game_bg = findViewById(R.id.img_room_game_bg);
        tv_game_script_Name = findViewById(R.id.tv_game_script_Name);
        tv_game_watch_number = findViewById(R.id.tv_game_watch_number);
        rb_mic_rg_switch = findViewById(R.id.rb_mic_rg_switch);
        rb_speaker_switch = findViewById(R.id.rb_speaker_switch);
        rec_game_role_list = findViewById(R.id.rec_game_role_list);
        rec_game_video_List = findViewById(R.id.rec_game_video_List);
        rec_game_unlock = findViewById(R.id.rec_game_unlock);
        rl_unlock_list = findViewById(R.id.rl_unlock_list);
        ll_game_inform_task = findViewById(R.id.ll_game_inform_task);
        img_home_task_Completed = findViewById(R.id.img_home_task_Completed);
        tv_task_unread = findViewById(R.id.tv_task_unread);
        ll_game_inform = findViewById(R.id.ll_game_inform);

        tv_game_Unlock = findViewById(R.id.tv_game_Unlock);
        img_unlock = findViewById(R.id.img_unlock);
        tv_unlock_content = findViewById(R.id.tv_unlock_content);
        img_ExitRoom = findViewById(R.id.img_ExitRoom);
        tv_unlock_tips = findViewById(R.id.tv_unlock_tips);
        ll_game_unlick_tips = findViewById(R.id.ll_game_unlick_tips);
        img_game_more = findViewById(R.id.img_game_more);
        img_game_gif = findViewById(R.id.img_game_gif);
        rl_img_gif = findViewById(R.id.rl_img_gif);
        img_script_send_message = findViewById(R.id.img_script_send_message);
        // 102 of 255 sets the dice overlay background to about 40 % opacity.
        rl_img_gif.getBackground().setAlpha(102);

        // The unlock button starts disabled with the locked background. Only a
        // network_selectCurSubDrama response that finds the user allowed to push the plot enables
        // it.
        tv_game_Unlock.setEnabled(false);
        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);

        rl_room_bg = findViewById(R.id.rl_room_bg);
        // 230 of 255 is about 90 % opacity for the room background.
        rl_room_bg.getBackground().setAlpha(230);
        mSVGAImageView = findViewById(R.id.svga);
        svgaUtils = new SvgaUtils(this);
        // Prepares the SVGA view once. loadAnimationFromAssets later starts playback on it.
        svgaUtils.initAnimator(mSVGAImageView);
        ll_game_gift = findViewById(R.id.ll_game_gift);
        rec_img_emoji = findViewById(R.id.rec_img_emoji);
        adapterScriptRoomEmojiList = new Adapter_Script_Room_EmojiList(this);
        rec_img_emoji.setAdapter(adapterScriptRoomEmojiList);

        adapterGameUnlockRoleList = new Adapter_Game_Unlock_RoleList(this);

        rec_game_unlock.setAdapter(adapterGameUnlockRoleList);
        rec_game_unlock.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // unlocked role avatars overlap each other
                if (parent.getChildPosition(view) != 0) {
                    // Every avatar except position 0 gets a left offset of -30 px. With three
                    // avatars, the second starts 30 px inside the first and the third 30 px inside
                    // the second.
                    outRect.left = -30;
                }
            }
        });

        adapterGameRoomRoleList = new Adapter_Game_Room_RoleList(this);
        rec_game_role_list.setAdapter(adapterGameRoomRoleList);

        adapterGameRoomVideoList = new Adapter_Game_Room_VideoLists(this);
        rec_game_video_List.setAdapter(adapterGameRoomVideoList);
    }

    private void getSig(long UserId) {

        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The response data is turned into a string with String.valueOf and used directly
                // as the login signature.
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                    }

                    @Override
                    public void onSuccess() {
                        chat(getIntent());
                        final String conversationID = "pia_" + joinRoomBean.getPiaRoomId();
                        V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationID, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                LogManager.i("markGroupMessageAsRead success");
                            }

                            @Override
                            public void onError(int code, String desc) {
                                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * Main-thread handler for downloadBgm. A message with what == 1 starts the downloaded file as
     * accompaniment at volume 100. The failure message (what == -1) falls through and is ignored.
     * Returning false leaves the message unconsumed.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 1) {

                String url = (String) msg.obj;

                ITMGContext.GetInstance(Act_Script_GameStart.this)
                        .GetAudioEffectCtrl()
                        .StartAccompany(url, false, -1);

                ITMGContext.GetInstance(Act_Script_GameStart.this)
                        .GetAudioEffectCtrl()
                        .SetAccompanyVolume(100);
            }

            return false;
        }
    });

    /**
     * True when the start data reports more than 3 vlogs (3 gives false, 4 gives true). The video
     * adapter, the playback screen and the quick-edit dialog receive it.
     */
    private boolean isAddVideo;


    /**
     * Room user id of the signed-in user, set in dramaRoleList. It is 0 until the first sub-drama
     * response, and network_modifyUserMicrophone and network_modifyUserVoice then fall back to
     * searching joinRoomBean's user list.
     */
    private long piaRoomUserId;
    /**
     * locations counts overlays in flight. Type 127 and 128 messages increment it and add it to
     * iList, and the overlay exit animations decrement it or reset it.
     */
    private int location, locations;
    private final int isVideo = 0;
    /**
     * Ids of unseen videos, rebuilt on each unlock-button tap to decide whether the unread prompt
     * appears first.
     */
    private final List<Long> seenList = new ArrayList<>();
    /**
     * True when the signed-in user has room status 35. initData sets it and chat() sets it again.
     * It hides the mic and more buttons, shows the exit button, and keeps the unlock button
     * disabled.
     */
    private boolean isOnlookers = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StopAccompany(0);
        final String conversationID = "pia_" + joinRoomBean.getPiaRoomId();
        V2TIMManager.getMessageManager().markGroupMessageAsRead(conversationID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("markGroupMessageAsRead success");
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
            }
        });
        if (MyReceiver != null) {
            unregisterReceiver(MyReceiver);
        }
        removeWindowView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialog_Game_Gift_Recharge != null) {
            dialog_Game_Gift_Recharge.initAccount();
        }
        ITMGContext.GetInstance(this).Resume();
    }


    private final Handler mSpeakerHandler = new Handler(new Handler.Callback() {
        // Applies the Boolean carried in msg.obj to the speaker and logs the resulting speaker
        // state.
        @Override
        public boolean handleMessage(Message msg) {
            Boolean openState = (Boolean) msg.obj;
            LogManager.i("收到的开关状态 " + openState);
            ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableSpeaker(openState);
            LogManager.i("扬声器状态" + ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
            return false;
        }
    });


    /**
     * Start type from the intent (extra startType, default 0). It is the HomeRoom argument of the
     * first network_selectCurSubDrama.
     */
    private int home = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.i("onNewIntent");

        BaseIntent_CarryData model = intent.getParcelableExtra("INTENT_MODEL");
        if (model != null) {
            isGame = model.isGame();
            // This local and the personModelId below shadow fields of the same name, so the values
            // sent come from the model, not from this screen's state.
            int isVideo = model.getIsVideo();
            Long videoID = model.getVideoID();
            tempUrl = model.getSubjectOssFileUrl();
            final int position = model.getPosition();
            String subjectScriptContent = model.getSubjectScriptContent();
            String scriptTask = model.getScriptTask();
            long personModelId = model.getPersonModelId();
            long envModelId = model.getEnvModelId();
            long piaSubDramaId = model.getPiaSubDramaId();
            String width = model.getWidth();
            String height = model.getHeight();
            LogManager.i("width = " + width + " | height = " + height + "\n" +
                    "tempUrl = " + tempUrl + "\n" +
                    "tempSubjectScript = " + subjectScriptContent + "\n" +
                    "videoHaveWords = " + model.getVideoHaveWords() + " | videoHaveHumanVoice = " + model.getVideoHaveHumanVoice() + " | screenType : " + model.getScreenType()
            );
            LogManager.i("收到的回调Game_Release " + model.isRelease());
            LogManager.i("收到的回调Game_selectPersonId " + personModelId);
            LogManager.i("收到的回调Game_scriptTask " + scriptTask);
            LogManager.i("收到的回调Game_position " + position);
            if (position == 2) {
                if (isVideo == 1) {
                    // Arguments are passed in the callee's order (envModelId, personModelId,
                    // height, width, …). The height string therefore becomes the screen height and
                    // the width string the screen width; the word and dub URL are empty and
                    // quickVideo is 0.
                    network_addVideo(
                            envModelId,
                            personModelId,
                            height,
                            width,
                            subjectScriptContent,
                            tempUrl,
                            scriptTask,
                            "",
                            0, ""
                    );
                } else if (isVideo == 2) {
                    if (videoID != null) {
                        // Updates the existing video by videoID. The piaSubDramaId from the model
                        // is used in place of curSubDrama's.
                        network_piaGameModifyVideo(
                                envModelId,
                                personModelId,
                                height,
                                width,
                                subjectScriptContent,
                                tempUrl,
                                scriptTask,
                                videoID,
                                "",
                                0, piaSubDramaId);
                    }

                }
            }
        }
    }

    @Override
    protected void initData() {
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        LogManager.i("initData");
        ClientHandler.actionType(1);
        loginUser = VCApplication.getInstance().getUserEntity();

        // true means "store without comparing", so later ticks and heartbeats compare against this
        // baseline and refresh only when the server is ahead.
        network_queryWsVersion(true);

        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StartAccompany("", false, -1);

        //拿到旁观标志
        for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
            // Status 35 in the room user list marks an onlooker. The match needs both that status
            // and the signed-in user's id. A join count of exactly 1 also sets isFirstRoom and
            // isSeen.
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
            img_ExitRoom.setVisibility(View.VISIBLE);
            rb_mic_rg_switch.setVisibility(View.GONE);
            img_game_more.setVisibility(View.GONE);
            // Onlookers skip the start-data request, so isAddVideo and istQuickVideo stay false.
            // They load the sub-drama directly with the admission animation and isVideo true,
            // which makes the list scroll to the first unseen video.
            network_selectCurSubDrama(true,null,home,true,true,0);

        } else {
            img_ExitRoom.setVisibility(View.GONE);
            rb_mic_rg_switch.setVisibility(View.VISIBLE);
            img_game_more.setVisibility(View.VISIBLE);
            // Players first fetch the start data. Its callback sets the video flags and then calls
            // network_selectCurSubDrama with isVideo false.
            queryPiaGameStartData(joinRoomBean.getPiaRoomId());
        }


        // All audio setup sits inside this check, so with no drama detail the engine's speaker and
        // mic are left as they were.
        if (null != piaDramaDetail) {

            //背景图片
            Glide.with(this)
                    .load(piaDramaDetail.getCover())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_room_game_bg);

            //剧本名字
            tv_game_script_Name.setText("《" + piaDramaDetail.getPiaDramaName() + "》");


            // Both flags start as true, and only an entry with value 0 for the signed-in user
            // turns them off. Onlookers read the room user list and players read the drama role
            // list; a user missing from the list keeps both on.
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
                // The engine call and the toggle state are set together so the button matches what
                // the engine is doing from the start.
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
        // The guide's completion callback is empty, so closing it does nothing more.
        new Dialog_Game_Onlooker_Guide(this,gameSubDramaRoleList,piaDramaDetail).setSelectedCallback(new Dialog_Game_Onlooker_Guide.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
            }
        }).show();
    }

    private void showGuidePage(List<GameSubDramaRole> gameSubDramaRoleList) {
        // Same as the onlooker guide but lists the sub-drama roles for adding a video. The
        // completion is ignored.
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
        // Timer tick. false means the version is compared, so a refresh happens only when the
        // server version is higher than the stored one.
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
        // A heartbeat reaching the server triggers the same version check, which catches changes
        // missed while the socket was reconnecting.
        if (event != null) {
            LogManager.i("客户端游戏内发送心跳成功（首次连接）");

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
        // Only logs the switch state sent from the Unity screen; the speaker is not changed here.
        if (event != null) {
            LogManager.i("收到unity内传递过来的扬声器开关== " + event.isSpeaker());

        }
    }


    /**
     * Turns the speaker on and logs the resulting state. It is static and uses the application
     * context, so it works without an instance of this screen.
     */
    public static void speakerSwitchOff() {
        //开启扬声器并打印扬声器状态
        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
        LogManager.i("扬声器状态Off" + ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
    }

    /**
     * Turns the speaker off and logs the resulting state, through the application context.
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
        // Always resets the speaker volume to 100. If the event asks for a dialog and isSingleSet
        // is set, only piaGame 11 opens one: split mode gives the round-task dialog and merge mode
        // gives the merge dialog when a merged unlock exists. A null isSingleSet opens the merge
        // dialog whatever piaGame is. curSubDrama is dereferenced, so it must already be loaded.
        if (event != null) {
            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);//恢复成100%
            if (event.isShowDialog()) {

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

            // Copied before the refresh so the rebuilt home entry uses the new unseen state.
            isSeen = event.isSeen();

            // HomeRoom 6 rebuilds the video list with the home entry marked seen and posts
            // Pia_Refresh_Video. isResponse false skips the unlock-state block tied to HomeRoom 2.
            network_selectCurSubDrama(false,null,6,false,false,0);

        }
    }


    //设置子剧本视频角色集合
    private void dramaRoleList(Network_PiaDramaDetail piaDramaDetail, List<PiaRoomUserListBean> waitingCircleList, Entity_CurSubDrama curSubDrama) {
        // Runs only when the role list is not empty. It finds the signed-in user's personModelId
        // and piaRoomUserId (the last match wins), works out isShowTask, and hands the data to
        // both adapters.
        if (piaDramaDetail.getPiaDramaRoleList().size() > 0) {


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

                // Split mode checks each unlock entry against every role. A matching role sets 1,
                // and a finished entry raises it to 2, but a later entry can lower it again.
                // Example: entries [A finished, B pending] end at 1, while [A pending, B finished]
                // end at 2. A null isSingleSet skips both modes and leaves isShowTask at 0.
                if (curSubDrama.getIsSingleSet() == 1) {
                    if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                        //拆分任务
                        for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                            //遍历解锁的人，和roleList是不是同一个人
                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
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
                        // Merge mode has a single unlock shared by several role ids. Any role
                        // found in its list sets 1, and 2 if the merged task is finished.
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


            // Both adapters get the lists rebuilt by the caller. The role adapter gets proficiency
            // 0, so no experience animation shows from this path.
            adapterGameRoomVideoList.setData(videoResponseList, piaDramaDetail, curSubDrama.getGameSubDramaRoleList(), curSubDrama, isOnlookers, isAddVideo, istQuickVideo,isFirstRoom);

            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

        }
    }

    @Override
    protected void initListener() {
        LogManager.i("initListener");
        rb_mic_rg_switch.setOnClickListener(this);
        rb_speaker_switch.setOnClickListener(this);
        ll_game_inform_task.setOnClickListener(this);
        ll_game_inform.setOnClickListener(this);
        tv_game_watch_number.setOnClickListener(this);
        tv_game_Unlock.setOnClickListener(this);
        img_ExitRoom.setOnClickListener(this);
        img_game_more.setOnClickListener(this);
        img_script_send_message.setOnClickListener(this);
        ll_game_gift.setOnClickListener(this);
        adapterScriptRoomEmojiList.setSelectedListener(new Adapter_Script_Room_EmojiList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int prePosition, int curPosition, Object obj) {
                // Position 0 sends the tapped quick word to the whole room with message type 1 and
                // user id 0. Position 1 opens the full list, which sends the same way. Both obey
                // the 5 s cooldown kept in sendMessage.
                if (curPosition == 0) {
                    Entity_QuickWordList quickWordList = (Entity_QuickWordList) obj;
                    if (quickWordList != null) {
                        LogManager.i("点击的位置" + quickWordList.getEmojiId());
                        if (sendMessage) {
                            textAtMessage("", 1, quickWordList.getEmojiId(), quickWordList.getWord(), 0, joinRoomBean.getPiaRoomId());
                        } else {
                            ToastUtil.toastLongMessage("发的太快啦，请稍等");
                        }
                    }
                } else if (curPosition == 1) {
                    new Dialog_Mroe_EmojiList(Act_Script_GameStart.this, response, new Dialog_Mroe_EmojiList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_QuickWordList selectedAction) {
                            if (sendMessage) {
                                textAtMessage("", 1, selectedAction.getEmojiId(), selectedAction.getWord(), 0, joinRoomBean.getPiaRoomId());
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void disMiss() {
                        }
                    }).show();
                }
                return false;
            }
        });


        adapterGameRoomRoleList.setSelectedListener(new Adapter_Game_Room_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int prePosition, long curPosition, Object obj, boolean isFocuse) {
                PiaDramaRoleListBean runingDataBackItems = (PiaDramaRoleListBean) obj;
                if (runingDataBackItems != null) {
                    // Looks up the tapped player's record with userType 2, so the game
                    // user-details dialog opens with the role name, room user id and position.
                    network_findUserRecord(runingDataBackItems.getUserId(), joinRoomBean.getPiaRoomId(), runingDataBackItems.getRoleName(), runingDataBackItems.getPiaRoomUserId(), prePosition, 2);
                }
                return false;
            }
        });


        adapterGameRoomVideoList.setSelectedListener(new Adapter_Game_Room_VideoLists.OnItemFocusListener() {
            // Belongs to this listener, so it keeps its value between taps. It changes only when a
            // quick video's script content parses and holds "actionId"; otherwise the previous
            // value (at first "") is passed to the quick-edit request.
            private String actionId = "";

            @Override
            public boolean onItemSelected(int prePosition, int curPosition, Object obj, List<PiaGameVideoResponse> runingDataBackItems, boolean isFocuse, boolean isShowSuperTask, String missionNotice, List<ImageModBean> imageModBeans, boolean quickVideo) {
                // curPosition picks the action: 0 plays the tapped video, 1 records a new one, 2
                // shows the how-to-play notice, 3 opens the edit/delete menu.
                if (curPosition == 0) {
                    PiaGameVideoResponse pIngamevIdeo = (PiaGameVideoResponse) obj;
                    if (pIngamevIdeo != null) {
                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                        data.setNetworkPiaDramaDetail(piaDramaDetail);
                        data.setPiaGameVideoResponse(pIngamevIdeo);
                        data.setPiaGameVideoResponseList(videoResponseList);
                        data.setCurSubDrama(curSubDrama);
                        data.setJoinRoomBean(joinRoomBean);
                        data.setPersonModelId(personModelId);
                        data.setPosition(prePosition);
                        data.setOnlookers(isOnlookers);
                        data.setSpeaker(rb_speaker_switch.isChecked());
                        data.setIsmMic(rb_mic_rg_switch.isChecked());
                        data.setAddVideo(isAddVideo);
                        data.setIstQuickVideo(quickVideo);
                        // Request code 3333 matches onActivityResult, so a 3333 result from the
                        // playback screen reopens the quick-edit dialog in add mode.
                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, data, 3333);
                    }
                } else if (curPosition == 1) {
                    // Recording is blocked only when the item is neither focused nor marked super
                    // task; then a notice dialog with empty buttons is shown.
                    if (!isFocuse && !isShowSuperTask) {
                        new ConfirmDialog(getContext(),
                                ConfirmDialog.DIALOG_SIMPLE,
                                "提示", "超级合拍仅对老用户开放，发布3条vlog即可解锁示", "取消", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }
                        ).show();
                    } else {
                        List<Long> seenId = new ArrayList<>();
                        seenId.clear();
                        for (int i = 0; i < videoResponseList.size(); i++) {
                            if (videoResponseList.get(i).getSeen() == 0) {
                                seenId.add(videoResponseList.get(i).getPiaGameVideoId());
                            }
                        }
                        // When some videos are unseen, a prompt comes first. Code 0 plays the
                        // first unseen video, code 2 opens the Unity editor in add mode, and other
                        // codes do nothing. With no unseen videos, the editor opens directly.
                        if (seenId.size() > 0) {
                            new Dialog_Pia_Game_Unread(Act_Script_GameStart.this, 2).setSelectedCallback(
                                    new Dialog_Pia_Game_Unread.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode) {
                                            switch (functionCode) {
                                                case 0:
                                                    if (videoResponseList != null && videoResponseList.size() > 0) {
                                                        BaseIntent_CarryData data = new BaseIntent_CarryData();
                                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                                            // Stops at the first unseen video, so playback
                                                            // starts there. If none is unseen, no video or
                                                            // position is set on the carry data.
                                                            if (videoResponseList.get(i).getSeen() != null && videoResponseList.get(i).getSeen() == 0) {
                                                                data.setPosition(i);
                                                                data.setPiaGameVideoResponse(videoResponseList.get(i));
                                                                data.setCover(videoResponseList.get(i).getCover());
                                                                break;
                                                            }
                                                        }
                                                        data.setCurSubDrama(curSubDrama);
                                                        data.setNetworkPiaDramaDetail(piaDramaDetail);
                                                        data.setPiaGameVideoResponseList(videoResponseList);
                                                        data.setJoinRoomBean(joinRoomBean);
                                                        data.setPersonModelId(personModelId);
                                                        data.setSpeaker(rb_speaker_switch.isChecked());
                                                        data.setIsmMic(rb_mic_rg_switch.isChecked());
                                                        data.setAddVideo(isAddVideo);
                                                        data.setIstQuickVideo(quickVideo);
                                                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, data, 3333);
                                                    }
                                                    break;
                                                case 2:
                                                    network_editingVideo(true, 1, null, 0L);
                                                    break;
                                            }
                                        }
                                    }
                            ).show();
                        } else {
                            network_editingVideo(true, 1, null, 0L);
                        }
                    }
                } else if (curPosition == 2) {
                    showGameHowPlayDialog(missionNotice, imageModBeans);
                } else if (curPosition == 3) {
                    PiaGameVideoResponse pIngamevIdeo = (PiaGameVideoResponse) obj;
                    if (null != pIngamevIdeo) {
                        List<String> mListData = new ArrayList<>();
                        mListData.add("编辑");
                        mListData.add("删除");
                        Dialog_BottomSelection dialog_bottomSelection = new Dialog_BottomSelection(getContext(), mListData, null);
                        if (dialog_bottomSelection.isShowing()) {
                            dialog_bottomSelection.dismiss();
                        }
                        dialog_bottomSelection.show();
                        dialog_bottomSelection.setSelectedItemClick(data -> {
                            if (data != null) {
                                String data1 = (String) data;
                                if (StringUtil.isNotBlank(data1)) {
                                    if ("编辑".equals(data1)) {
                                        // An entry with no video URL is narration text, so editing
                                        // goes through network_Quickediting, which reopens the
                                        // narrator dialog. A quick video reads its actionId from
                                        // the script JSON; any other video opens the Unity editor
                                        // in mode 2 for that id.
                                        if (StringUtil.isBlank(pIngamevIdeo.getVideoUrl())) {
                                            network_Quickediting(1, actionId, pIngamevIdeo.getWord(), pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                        } else {
                                            if (pIngamevIdeo.getQuickVideo() == 1) {
                                                try {
                                                    JSONObject jsonObject = new JSONObject(pIngamevIdeo.getScriptContent());
                                                    actionId = jsonObject.getString("actionId");
                                                    LogManager.i("actionId== " + actionId);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                network_QuickeditingVideo(1, actionId, pIngamevIdeo.getWord(), pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                            } else {
                                                network_editingVideo(true, 2, pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getPiaSubDramaId());
                                            }
                                        }
                                    } else if ("删除".equals(data1)) {
                                        // Deletion follows the same split: entries with a video
                                        // URL use network_delVideo, and text-only entries use
                                        // network_piaDelAside. The menu closes after any non-blank
                                        // choice.
                                        if (StringUtil.isNotBlank(pIngamevIdeo.getVideoUrl())) {
                                            network_delVideo(pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getUserId());
                                        } else {
                                            network_piaDelAside(pIngamevIdeo.getPiaGameVideoId(), pIngamevIdeo.getUserId());
                                        }
                                    }
                                    dialog_bottomSelection.dismiss();
                                }
                            }
                        });
                        dialog_bottomSelection.setCancelClick(() -> dialog_bottomSelection.dismiss());
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(int prePosition, int curPosition, Object obj, List<PiaGameVideoResponse> runingDataBackItems, boolean isFocuse, String MissionNotice, List<ImageModBean> isSuperScript, boolean isQuickVideo) {
                // Runs only for a focused add item. Quick mode first tells the server through
                // network_QuickeditingVideo(1, …), whose success opens the quick-edit dialog with
                // empty text and ids 0, so it adds instead of editing.
                if (isFocuse) {
                    if (isQuickVideo) {
                        network_QuickeditingVideo(1, "", "", 0, 0);
                    } else {
                        network_editingVideo(true, 1, null, 0L);
                    }
                }
                return false;
            }
        });
    }

    private void showGameHowPlayDialog(String missionNotice, List<ImageModBean> imageModBeans) {
        // A blank notice shows nothing, and the dialog's callback is empty.
        if (StringUtil.isNotBlank(missionNotice)) {
            Dialog_Pia_Game_How_Play dialog_bottomSelection = new Dialog_Pia_Game_How_Play(this, missionNotice, imageModBeans);
            dialog_bottomSelection.setSelectedCallback(new Dialog_Pia_Game_How_Play.OnFunctionListener() {
                @Override
                public void onTrigger(int functionCode) {
                }
            });
            dialog_bottomSelection.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed on its first press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // Returning false without calling super skips the default back handling. Only a held
            // key, with a repeat count above 0, reaches super, so leaving the room goes through
            // the dialogs that call finish().
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_script_send_message:
                if (mChatFragment != null) {
                    mChatFragment.inputLineHide(true);
                }
                break;
            case R.id.img_game_more:
                List<String> list = new ArrayList<>();
                list.add("发起提前结束投票");
                Dialog_BottomSelection selection = new Dialog_BottomSelection(getContext(), list, null);
                if (selection.isShowing()) {
                    selection.dismiss();
                }
                selection.show();
                selection.setSelectedItemClick(o -> {
                    if (o != null && StringUtil.isNotBlank(((String) o))) {
                        selection.dismiss();

                        // Opens the early-end dialog only outside the 3-minute cooldown. Otherwise
                        // it shows the custom toast, and its 3 has no effect on how long the toast
                        // stays up.
                        if (moreClick) {
                            dialogScript_EarlyEnd = new Dialog_Pia_Script_EarlyEnd(Act_Script_GameStart.this).setSelectedCallback(new EarlyEndCallback(Act_Script_GameStart.this));
                            dialogScript_EarlyEnd.show();
                        } else {
                            CustomToast("操作过于频繁了！请3分钟后再试试哦~", 3);
                        }
                    }
                });
                selection.setCancelClick(() -> {
                    selection.dismiss();
                });
                break;
            case R.id.ll_game_inform:
                // Same choice as the dialog event, except split mode passes isDismiss false here.
                // A null isSingleSet opens the merge dialog even when no merged unlock exists.
                if (curSubDrama.getIsSingleSet() != null) {
                    if (curSubDrama.getIsSingleSet() == 1) {
                        showGameTaskDialog(false, istQuickVideo);
                    } else {
                        if (curSubDrama.getGameSingleUnlock() != null) {
                            showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), true);
                        }
                    }
                } else {
                    showGameMergeTaskDialog(curSubDrama.getGameSingleUnlock(), false);
                }
                break;
            case R.id.ll_game_gift:
                // false and 0 open the gift list for the members the user picks.
                givingGifts(false, 0);
                break;
            case R.id.ll_game_inform_task:
                //弹出切半
                showGameCuttingDialog();
                break;
            case R.id.tv_game_watch_number:
                //弹出围观投票按钮
                showGameWatchDialog();
                break;
            case R.id.tv_game_Unlock:
                // 弹出游戏剧透
                seenList.clear();
                // Only entries whose seen is non-null and 0 count. If any remain, the unread
                // prompt appears: code 1 confirms and continues with the unlock, and code 0 plays
                // the first unseen video.
                for (int i = 0; i < videoResponseList.size(); i++) {
                    if (videoResponseList.get(i).getSeen() != null && videoResponseList.get(i).getSeen() == 0) {
                        seenList.add(videoResponseList.get(i).getPiaGameVideoId());
                    }
                }
                if (seenList != null && seenList.size() > 0) {
                    Dialog_Pia_Game_Unread pia_game_unread = new Dialog_Pia_Game_Unread(this, 1);
                    pia_game_unread.setSelectedCallback(new Dialog_Pia_Game_Unread.OnFunctionListener() {
                        @Override
                        public void onTrigger(int code) {
                            switch (code) {
                                case 1:
                                    new ConfirmGameDialog(Act_Script_GameStart.this,
                                            new ConfirmGameDialog.ClickListenerInterface() {
                                                @Override
                                                public void doRightJob() {
                                                    if (curSubDrama != null) {
                                                        // Unlock decision in order. A finished sub-drama
                                                        // ends the game. Controller type 1 sends a random
                                                        // roll in [0, n) for n route ids, so with 3 routes
                                                        // the roll is 0, 1 or 2. Route type 3 starts a vote,
                                                        // and more than one pushing role gives title 1.
                                                        // Route type 2 competes for the option. Route type 0
                                                        // unlocks the first route id, parsed as a long.
                                                        if (curSubDrama.getIsOver() == 1) {
                                                            network_gameOver();
                                                        } else {
                                                            if (curSubDrama.getPusherRoleControllerType() == 1) {
                                                                if (curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                    Random rand = new Random();
                                                                    Integer roll = rand.nextInt(curSubDrama.getRouteSubDramaIdList().size());
                                                                    network_randomSubDrama(roll);
                                                                }
                                                            } else {
                                                                if (curSubDrama.getRouteType() != null) {
                                                                    if (curSubDrama.getRouteType() == 3) {
                                                                        if (curSubDrama.getPushRoleIdList().size() > 1) {
                                                                            showGameVoteDialog(1);
                                                                        } else {
                                                                            showGameVoteDialog(2);
                                                                        }
                                                                    } else {
                                                                        if (curSubDrama.getRouteType() == 2) {
                                                                            network_robRouteOption();
                                                                        } else {
                                                                            if (curSubDrama.getRouteType() == 0) {
                                                                                if (curSubDrama != null && curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                                    network_unlockSubDrama(Long.parseLong(curSubDrama.getRouteSubDramaIdList().get(0)), 1);
                                                                                } else {
                                                                                    ToastUtil.toastLongMessage("getRouteSubDramaIdList为null " + JSON.toJSONString(curSubDrama.getRouteSubDramaIdList()));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void doLeftJob() {

                                                }
                                            }).show();
                                    break;
                                case 0:
                                    if (videoResponseList != null && videoResponseList.size() > 0) {
                                        BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                            if (videoResponseList.get(i).getSeen() != null) {
                                                if (videoResponseList.get(i).getSeen() == 0) {
                                                    intentCarryData.setPosition(i);
                                                    intentCarryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                                    intentCarryData.setCover(videoResponseList.get(i).getCover());
                                                    break;
                                                }
                                            }
                                        }
                                        intentCarryData.setCurSubDrama(curSubDrama);
                                        intentCarryData.setNetworkPiaDramaDetail(piaDramaDetail);
                                        intentCarryData.setPiaGameVideoResponseList(videoResponseList);
                                        intentCarryData.setJoinRoomBean(joinRoomBean);
                                        intentCarryData.setPersonModelId(personModelId);
                                        intentCarryData.setSpeaker(rb_speaker_switch.isChecked());
                                        intentCarryData.setIsmMic(rb_mic_rg_switch.isChecked());
                                        intentCarryData.setAddVideo(isAddVideo);
                                        intentCarryData.setIstQuickVideo(istQuickVideo);
                                        IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, intentCarryData, 3333);

                                    }
                                    break;
                            }
                        }
                    });
                    pia_game_unread.show();
                } else {
                    new ConfirmGameDialog(getContext(),
                            new ConfirmGameDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    if (curSubDrama != null) {
                                        if (curSubDrama.getIsOver() == 1) {
                                            network_gameOver();
                                        } else {
                                            if (curSubDrama.getPusherRoleControllerType() == 1) {
                                                if (curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                    Random rand = new Random();
                                                    Integer roll = rand.nextInt(curSubDrama.getRouteSubDramaIdList().size());
                                                    network_randomSubDrama(roll);
                                                }
                                            } else {
                                                // Same tree as the unread path, except a null
                                                // pushing-role list is treated as the single-role
                                                // vote.
                                                if (curSubDrama.getRouteType() == 3) {
                                                    if (curSubDrama.getPushRoleIdList() != null) {
                                                        if (curSubDrama.getPushRoleIdList().size() > 1) {
                                                            showGameVoteDialog(1);
                                                        } else {
                                                            showGameVoteDialog(2);
                                                        }
                                                    } else {
                                                        showGameVoteDialog(2);
                                                    }
                                                } else {
                                                    if (curSubDrama.getRouteType() == 2) {
                                                        network_robRouteOption();
                                                    } else {
                                                        if (curSubDrama.getRouteType() == 0) {
                                                            if (curSubDrama != null && curSubDrama.getRouteSubDramaIdList() != null && curSubDrama.getRouteSubDramaIdList().size() > 0) {
                                                                network_unlockSubDrama(Long.parseLong(curSubDrama.getRouteSubDramaIdList().get(0)), 1);
                                                            } else {
                                                                ToastUtil.toastLongMessage("getRouteSubDramaIdList为null " + JSON.toJSONString(curSubDrama.getRouteSubDramaIdList()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).show();
                }
                break;
            case R.id.rb_mic_rg_switch:
                LogManager.i("点击麦克风状态" + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                // Sends the opposite of the local state. The switch, engine and isAudio change
                // only in the success callback, so a failed request leaves the button as it was.
                if (isAudio) {
                    network_modifyUserMicrophone(piaRoomUserId, 0);
                } else {
                    network_modifyUserMicrophone(piaRoomUserId, 1);
                }
                break;
            case R.id.rb_speaker_switch:
                // Same pattern for the speaker. For players, turning the speaker off also turns
                // the microphone off once the server confirms.
                if (isSpeaker) {
                    network_modifyUserVoice(piaRoomUserId, 0);
                } else {
                    network_modifyUserVoice(piaRoomUserId, 1);
                }
                break;
            default:
                break;

        }
    }

    /**
     * assets 目录下的svga文件播放
     *
     * @param name       文件名
     */
    private void loadAnimationFromAssets(String name, String headImg,
                                         String nickName, String word,
                                         String targetName, String clickUrl,
                                         int level) {
        // The banner comes first: message type 3 with user status 1 always shows the gift row.
        // With level 1 the banner itself plays the SVGA from name; any other level shows iconUrl.
        // The full-screen effect below runs only for levels above 1.
        showDialogPlay(3, null, 0,
                headImg, nickName, word, targetName, 1,
                name, level, clickUrl);
        // Level 1 or lower only opens the play dialog. Level 2 plays the animation across the full
        // width and half the height of rl_game_bg. Level 3 and above fill the parent in both
        // directions.
        if (level > 1) {
            if (level == 2) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                // Half the room background's current height. With a 1600 px background the effect
                // is 800 px tall, pinned by its existing layout rules.
                layoutParams.height = rl_game_bg.getHeight() / 2; // 设置高
                mSVGAImageView.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT; // 设置高
                mSVGAImageView.setLayoutParams(layoutParams);
            }

            svgaUtils.startAnimator(name, mSVGAImageView);
        }

    }

    private void statrSVGAParser(final String url, final SVGAImageView mSVGAImage) {
        // Installs an HTTP response cache of 134217728 bytes (128 × 1024 × 1024 = 128 MiB) in a
        // file under the app's external files directory named after the URL, then decodes the SVGA
        // from the URL. Success shows the view and plays from frame 0; a parse error or a
        // malformed URL leaves the view as it was.
        try {
            HttpResponseCache.install(new File(getExternalFilesDir(null), url), 134217728);
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        mSVGAImage.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 开启回话界面
     */
    private void chat(Intent intent) {
        //更新角色为围观状态
        for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
            // Sets the onlooker flags from the room list again, because the getSig path can reach
            // here before initData. Unlike initData, it does not set isSeen.
            if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                if (loginUser != null && loginUser.getUserId() == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                    isOnlookers = true;
                    if (joinRoomBean.getJoinOnlookerTimes() == 1) {
                        isFirstRoom = true;
                    }
                }
            }
        }

        Bundle bundle = intent.getExtras();

        //需要删除NotificationManager其所有Notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }

        LogManager.i("bundle: " + bundle + " intent: " + intent);
        // A missing bundle starts the entrance screen and finishes this one, but the method still
        // goes on to the login check below.
        if (bundle == null) {
            startSplashActivity(null);
        }

        V2TIMManager manager = V2TIMManager.getInstance();
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (offlineMessageBean != null) {
            NotificationManager notification = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notification != null) {
                notification.cancelAll();
            }
        }
        // If the IM SDK is not logged in, it goes to the entrance screen with the extras and
        // finishes, so no fragment is built.
        if (manager.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle);
            finish();
            return;
        }

        if (offlineMessageBean != null) {
            //音视频离线推送消息
            if (offlineMessageBean.action == OfflineMessageBean.REDIRECT_ACTION_CALL) {
                LogManager.i("offline push  AV CALL . bean: " + offlineMessageBean);
                startAVCall(offlineMessageBean);
                finish();
                return;
            } else if (offlineMessageBean.action == OfflineMessageBean.REDIRECT_ACTION_CHAT) {
                //消息离线推送
                mChatInfo = new ChatInfo();
                mChatInfo.setType(offlineMessageBean.chatType);
                mChatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
                mChatInfo.setChatName(offlineMessageBean.nickname);
                bundle.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            // Normal entry reads the chat info that the launching intent put in its extras.
            // Without it, no fragment is created.
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }

        if (mChatInfo != null) {
            mChatFragment = new ChatScriptFragment();
            // The fragment reads the onlooker flag from its arguments, so the flag must be final
            // before this point.
            bundle.putBoolean("isOnlookers", isOnlookers);
            mChatFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the commit go through when this runs from the async
            // login callback after the state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
            mChatInfo = null;
        }
    }

    /**
     * 进入直播首页
     */
    private void startSplashActivity(Bundle bundle) {
        // Opens the entrance screen, passing the extras on when present, and finishes this one.
        Intent intent = new Intent(Act_Script_GameStart.this, Act_VC_Entrance.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    private void startAVCall(OfflineMessageBean offlineMessageBean) {
        // Passes the call push on to the registered live listener. If there is none, nothing
        // happens.
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(offlineMessageBean);
        }
    }

    /**
     * socket
     */
    //socket接收返回值信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_Event event) {
        // Parses each socket message as JSON and dispatches on "type". Most branches patch the
        // local role list, refresh the role adapter and often reload the sub-drama. After any
        // branch, piaVersion is saved. A JSON error anywhere, including a missing key read with
        // getXxx, is caught and printed, and the rest of the message is skipped.
        LogManager.i("gameobj1");
        if (event != null) {
            LogManager.i("gameobj2" + event.toString());
            String obj = event.getMessage();
            // Null or empty messages are ignored before parsing.
            if (obj == null || obj.length() == 0) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(obj);
                LogManager.i("gameobj3" + jsonObject.toString());
                if (!jsonObject.isNull("type")) {
                    type = jsonObject.getInt("type");
                    LogManager.i("游戏开始之后的type"+type);
                    // Type 11: the user in content.userId gets status 70 and the role adapter is
                    // redrawn.
                    if (type == 11) {       //top服务器通知开始游戏
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                Long userId = obj_content.getLong("userId");
                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(70);
                                    }
                                }
                                //刷新数据，更新view
                                adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                            }
                        }
                    } else if (type == 18) {    //角色掉线--更改state

                        if (!jsonObject.isNull("userId")) {
                            Long userId = jsonObject.getLong("userId");
                            Boolean userIdFlag = false;
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    userIdFlag = true;
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(70);
                                }
                            }
                            //角色掉线，弹框提醒
                            if (userIdFlag) {
                                dropLineReminder(userId);
                            }
                        }
                        adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                    } else if (type == 19) {        //角色掉线(已经准备好的账号掉线)--更改state

                        Long userId = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("掉线状态userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(71);
                                }
                            }
                        }
                        adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                    } else if (type == 20) {    //top通知打开扬声器

                        Long userId = null;
                        int voice = 0;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("voice")) {
                                voice = obj_content.getInt("voice");
                                LogManager.i("扬声器开关" + voice);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("扬声器开关userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setVoice(voice);
                                }
                            }
                        }
                    } else if (type == 21) {                // top通知打开麦克风
                        Long userId = null;
                        int microphone = 0;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("microphone")) {
                                microphone = obj_content.getInt("microphone");
                                LogManager.i("麦克风开关" + microphone);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("麦克风开关userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setMicrophone(microphone);
                                }
                            }
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                        }
                    } else if (type == 23) {// 角色点赞top通知
                        if (!jsonObject.isNull("content")) {
                            List<ImageModBean> imageModBeans = new ArrayList<>();
                            String nickName = "";
                            Long userId = null;
                            String headImg = "";
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                                LogManager.i("点赞人" + nickName);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("点赞id" + userId);
                            }

                            if (dialogPiaGameEnding != null && dialogPiaGameEnding.isShowing()) {

                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        imageModBeans = piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList();
                                    }
                                }

                                for (int i = 0; i < imageModBeans.size(); i++) {
                                    if (imageModBeans.get(i).getImageType() == 30) {    //头像
                                        headImg = imageModBeans.get(i).getImageUrl();
                                    }
                                }

                                Boolean islink = false;

                                if (joinRoomBean.getPiaRoomUserList() != null&&
                                        joinRoomBean.getPiaRoomUserList().size() > 0) {
                                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                        //连麦
                                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                                            if (userId == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                                                islink = true;
                                            }
                                        }
                                    }
                                }

                                dialogPiaGameEnding.showLike(nickName, headImg, 1, islink);
                            }
                        }

                    } else if (type == 24) {// 角色点踩top通知
                        if (!jsonObject.isNull("content")) {
                            List<ImageModBean> imageModBeans = new ArrayList<>();
                            String nickName = "";
                            Long userId = null;
                            String headImg = "";
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                                LogManager.i("点赞人" + nickName);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("点赞id" + userId);
                            }

                            if (dialogPiaGameEnding != null && dialogPiaGameEnding.isShowing()) {

                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        imageModBeans = piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList();
                                    }
                                }

                                for (int i = 0; i < imageModBeans.size(); i++) {
                                    if (imageModBeans.get(i).getImageType() == 30) {    //头像
                                        headImg = imageModBeans.get(i).getImageUrl();
                                    }
                                }

                                Boolean islink = false;

                                if (joinRoomBean.getPiaRoomUserList() != null&&
                                        joinRoomBean.getPiaRoomUserList().size() > 0) {
                                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                        //连麦
                                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                                            if (userId == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                                                islink = true;
                                            }
                                        }
                                    }
                                }

                                dialogPiaGameEnding.showLike(nickName, headImg, 2, islink);
                            }
                        }

                    } else if (type == 111) {
                        if (!jsonObject.isNull("content")) {
                            int userStatus = 0;
                            Long userId = null;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("user_status")) {
                                userStatus = obj_content.getInt("user_status");
                                LogManager.i("离开unity" + userStatus);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            // 刷新角色列表
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                        }
                        network_selectCurSubDrama(true, null, 2, false, false, 111);
                        showGameAdmission_InterspersedDialog("roleName", 2);
                    } else if (type == 102) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            int quickVideo = 0;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("进入unity的userId" + userId);
                            }

                            if (!obj_content.isNull("quickVideo")) {
                                quickVideo = obj_content.getInt("quickVideo");
                                LogManager.i("进入unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(41);
                                }
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(quickVideo);
                                }
                            }

                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                        }
                    } else if (type == 103) {
                        if (!jsonObject.isNull("content")) {
                            int userStatus = 0;
                            Long userId = null;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("user_status")) {
                                userStatus = obj_content.getInt("user_status");
                                LogManager.i("离开unity" + userStatus);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            // 刷新角色列表
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                        }
                    } else if (type == 106) {
                        img_unlock.setVisibility(View.VISIBLE);
                        tv_game_Unlock.setEnabled(false);
                        tv_unlock_content.setAlpha(0.3f);
                        rl_unlock_list.setVisibility(View.GONE);

                        tv_game_Unlock.setVisibility(View.VISIBLE);
                        tv_game_Unlock.setBackgroundResource(com.calnonor.app.R.drawable.room_btn_lock);
                        ll_game_unlick_tips.setVisibility(View.GONE);
                        admissionFormRight(tv_game_Unlock);

                        img_home_task_Completed.setVisibility(View.GONE);
                        tv_task_unread.setVisibility(View.GONE);

                        List<GameRouteOption> gameRouteOptionArrayList = new ArrayList<>();
                        Integer routeType = null;
                        Integer roll = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("gameOptionList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("gameOptionList");
                                LogManager.i("gameOptionList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<GameRouteOption>>() {
                                }.getType();
                                Gson gson = new Gson();
                                // The TypeToken keeps the element type, so Gson builds
                                // GameRouteOption objects instead of maps.
                                gameRouteOptionArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + gameRouteOptionArrayList.size());

                            }

                            if (!obj_content.isNull("routeType")) {
                                routeType = obj_content.getInt("routeType");
                            }

                            if (!obj_content.isNull("roll")) {
                                roll = obj_content.getInt("roll");
                            }
                            //分支路径表
                            curSubDrama.setGameOptionList(gameRouteOptionArrayList);
                            if (curSubDrama.getIsOver() == 1) {
                                //游戏结束
                            } else {
                                // Route type 3 is read from the sub-drama as stored before this
                                // message. With more than one pushing role, the voting results
                                // replace any open vote dialog. With one, an answer dialog opens
                                // for each option role matched in the role list, so several
                                // matches open several dialogs.
                                if (curSubDrama.getRouteType() == 3) {//卷轩
                                    if (curSubDrama.getPushRoleIdList().size() > 1) {//角色大于1位 解锁卷轩，弹框显示解锁内容

                                        if (curSubDrama.getGameOptionList() != null && curSubDrama.getGameOptionList().size() > 0) {
                                            if (dialogPiaGameVote != null && dialogPiaGameVote.isShowing()) {
                                                dialogPiaGameVote.dismiss();
                                            }
                                            showGameVotingResultsDialog(curSubDrama.getGameOptionList());
                                        }


                                    } else {//角色等于1位 解锁卷轩，直接显示解锁内容

                                        for (int i = 0; i < curSubDrama.getGameOptionList().size(); i++) {

                                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                for (int k = 0; k < curSubDrama.getGameOptionList().get(i).getUserRoleList().size(); k++) {
                                                    if (curSubDrama.getGameOptionList().get(i).getUserRoleList().get(k).getRoleId().equals(piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId())) {
                                                        showGameAnswerResultsDialog(3, piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList(),
                                                                curSubDrama.getGameOptionList().get(i).getOptionName(), piaDramaDetail.getPiaDramaRoleList().get(j).getRoleName());
                                                    }
                                                }
                                            }

                                        }

                                    }
                                } else if (routeType != null && routeType == 1 && roll != null) {//摇骰子
                                    // Dice route: the GIF plays, and after 2000 ms the HomeRoom 7
                                    // reload runs and the GIF overlay hides.
                                    startGif();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            network_selectCurSubDrama(false, null, 7, false, false, 0);
                                            rl_img_gif.setVisibility(View.GONE);
                                        }
                                    }, 2000);

                                } else {
                                    network_selectCurSubDrama(false, null, 7, false, false, 0);
                                }

                            }
                        }
                        // Runs for every type 106, so whenever a HomeRoom 7 reload was scheduled
                        // above, two reloads are sent.
                        network_selectCurSubDrama(false, null, 4, false, false, 106);

                    } else if (type == 108) {
                        // Type 108: the new unlock objects go to the unlock entries of the given
                        // roleId, and the user's roles return to status 40 with quickVideo 0. The
                        // HomeRoom 5 reload with id 108 rebuilds the video list and plays the
                        // new-video sound, but skips the unlock-button block.
                        List<UnlockObj> unlockObjArrayList = new ArrayList<>();
                        Long roleId = null;
                        Long userId = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("unlockObjList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("unlockObjList");
                                LogManager.i("unlockObjList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<UnlockObj>>() {
                                }.getType();
                                Gson gson = new Gson();
                                unlockObjArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + unlockObjArrayList.size());
                            }

                            if (!obj_content.isNull("roleId")) {
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("完成任务 roleId " + roleId);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("完成任务 userId " + userId);
                            }

                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                if (roleId.equals(curSubDrama.getUnlockList().get(i).getRoleId())) {

                                    curSubDrama.getUnlockList().get(i).setUnlockObjList(unlockObjArrayList);


                                }
                            }

                            //任务完成，切换该玩家状态
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                        }

                        network_selectCurSubDrama(false, null, 5, false, false, 108);

                    } else if (type == 109) {//切换玩家状态
                        List<UnlockObj> unlockObjArrayList = new ArrayList<>();
                        Long roleId = null;
                        Long userId = null;
                        // Cleared first so that only a role owned by the signed-in user in this
                        // message can pick the send sound.
                        startMic = false;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("unlockObjList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("unlockObjList");
                                LogManager.i("unlockObjList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<UnlockObj>>() {
                                }.getType();
                                Gson gson = new Gson();
                                unlockObjArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + unlockObjArrayList.size());
                            }

                            if (!obj_content.isNull("roleId")) {
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("完成任务 roleId " + roleId);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("完成任务 userId " + userId);
                            }

                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                if (roleId.equals(curSubDrama.getUnlockList().get(i).getRoleId())) {

                                    curSubDrama.getUnlockList().get(i).setUnlockObjList(unlockObjArrayList);

                                }
                            }

                            // Type 109 matches by roleId rather than userId. When the finished
                            // role is the signed-in user's, the completion dialog and the finished
                            // marker show and startMic becomes true. The reload with id 109 runs
                            // only when content is present.
                            String roleName = "";
                            //任务完成，切换该角色玩家状态
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                    roleName = piaDramaDetail.getPiaDramaRoleList().get(i).getRoleName();
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                        showGameAdmission_InterspersedDialog(roleName, 1);
                                        img_home_task_Completed.setVisibility(View.VISIBLE);
                                        tv_task_unread.setVisibility(View.GONE);
                                        startMic = true;
                                    }

                                }
                            }


                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            network_selectCurSubDrama(false, null, 5, false, false, 109);
                        }

                    } else if (type == 112) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            int proficiency = 0;
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("roleId")) {
                                // Assigns the field, not a local. When the message has no roleId,
                                // the previous value stays and that older role is highlighted.
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("增加熟练度" + roleId);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("增加熟练度" + userId);
                            }

                            if (!obj_content.isNull("proficiency")) {
                                proficiency = obj_content.getInt("proficiency");
                                LogManager.i("增加熟练度" + proficiency);
                            }

                            // Only the given role shows the experience gain. The proficiency value
                            // goes to the adapter once, and 3000 ms later the flag is cleared and
                            // the adapter is redrawn with 0.
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(false);
                                if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(true);
                                }
                            }
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), proficiency, joinRoomBean, curSubDrama, piaDramaDetail);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                        if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                            piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(false);
                                        }
                                    }
                                    adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                                }
                            }, 3000);
                        }

                    } else if (type == 122) {// 提前结束弹窗后top响应 提前结束成功
                        // Type 122: shows the toast, then after 3000 ms loads the results with
                        // ending 2 and isShowOptimum 2.
                        CustomToast("本局已提前结束", 3);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                network_selectGameRoleResult(2, 2);
                            }
                        }, 3000);
                    } else if (type == 123) {// 提前结束失败
                        // Type 123 only informs: both buttons of the notice dialog are empty.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "投票未通过，对戏继续",
                                "取消", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        confirmDialog.show();
                    } else if (type == 120) {
                        // Type 120 shows the admission dialog with isEnding false. Closing it
                        // loads the game results.
                        showGameAdmissionDialog(false, 2);
                    } else if (type == 121) {// 发起提前结束top响应 有人要求提前结束
                        if (!jsonObject.isNull("content")) {
                            Long startTime = null;
                            Long endTime = null;
                            Long userId = null;
                            String nikeName = "";

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("startTime")) {
                                startTime = obj_content.getLong("startTime");
                                LogManager.i("发起提前结束" + startTime);
                            }

                            if (!obj_content.isNull("endTime")) {
                                endTime = obj_content.getLong("endTime");
                                LogManager.i("发起提前结束" + endTime);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("发起提前结束" + userId);
                            }

                            // Type 121 takes the starter's nickname from the role list. The
                            // countdown dialog receives the message's end time, which is null when
                            // absent.
                            boolean showEndDialog = true;
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                                    nikeName = piaDramaDetail.getPiaDramaRoleList().get(i).getNikeName();
                                    // When the local user started this early-end vote,
                                    // showEndDialog becomes false, for this message only.
                                    if (userId.equals(loginUser.getUserId())) {

                                        showEndDialog = false;
                                    }
                                }
                            }
                            if (showEndDialog) {
                                showGameOverDialog(endTime, nikeName);
                            }
                        }

                    } else if (type == 114) {
                        // Type 114 reloads with HomeRoom 6, which rebuilds the video list and
                        // tells the playback screen through Pia_Refresh_Video.
                        network_selectCurSubDrama(false, null, 6, false, false, 0);
                    } else if (type == 104) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            // Type 104 keeps "edit" in a field for the reload's sound choice, puts
                            // the user back to status 40, and reloads with HomeRoom 6 and id 104.
                            if (!obj_content.isNull("edit")) {
                                edit = obj_content.getString("edit");
                                LogManager.i("edit" + edit);
                            }
                            //刷新数据，更新view

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                }
                            }
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                        }
                        network_selectCurSubDrama(false, null, 6, false, false, 104);

                    } else if (type == 127) {

                        LogManager.i("执行了开始页ws");
                        if (!jsonObject.isNull("content")) {
                            Long targetUserId = null;
                            Long userId = null;
                            int emojiId = 0;
                            int user_status = 0;
                            String headImg = "";
                            String nickName = "";
                            String targetNickName = "";
                            String word = "";

                            JSONObject obj_content = jsonObject.getJSONObject("content");


                            if (!obj_content.isNull("targetUserId")) {
                                targetUserId = obj_content.getLong("targetUserId");
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                            }

                            if (!obj_content.isNull("emojiId")) {
                                emojiId = obj_content.getInt("emojiId");
                            }

                            if (!obj_content.isNull("userStatus")) {
                                user_status = obj_content.getInt("userStatus");
                            }

                            if (!obj_content.isNull("headImg")) {
                                headImg = obj_content.getString("headImg");
                            }

                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                            }

                            if (!obj_content.isNull("word")) {
                                word = obj_content.getString("word");
                            }

                            if (!obj_content.isNull("targetNickName")) {
                                targetNickName = obj_content.getString("targetNickName");
                            }

                            // The counter is raised before the overlay is built, so the stagger
                            // slot comes from the new iList size.
                            locations++;
                            iList.add(locations);

                            if (targetUserId != null) {
                                //发给指定用户
                                if (loginUser != null) {
                                    // A message aimed at the signed-in user plays a sound and
                                    // vibrates with {100, 100, 100, 100} and repeat -1: wait 100
                                    // ms, buzz 100 ms, wait 100 ms, buzz 100 ms, once. Targeted
                                    // messages use overlay type 1, and the rest use broadcast type
                                    // 2.
                                    if (loginUser.getUserId() == targetUserId) {//自己是被回复的人,需播放音乐
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, com.calnonor.app.R.raw.at);
                                        mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);     // 震动
                                    }
                                }

                                showDialogPlay(1, userId, emojiId, headImg, nickName, word, targetNickName, user_status, "", 0, "");
                            } else {
                                //广播
                                showDialogPlay(2, userId, emojiId, headImg, nickName, word, targetNickName, user_status, "", 0, "");

                            }
                        }
                    } else if (type == 128) {//原地播放 申请结果 WS
                        // Type 128 requires content; without it getJSONObject throws into the
                        // catch. The gift name is shown as the message text and iconUrl as the
                        // icon. A missing level becomes 0, which shows the icon and skips the
                        // full-screen effect.
                        JSONObject obj_content = jsonObject.getJSONObject("content");
                        String headImg = "";
                        String nickName = "";
                        String giftName = "";
                        String targetHeadImg = "";
                        String targetNickName = "";
                        String playUrl = "";
                        String iconUrl = "";
                        Integer level = null;
                        Long targetUserId = null;
                        Long userId = null;
                        Long piaGiftId = null;

                        if (!obj_content.isNull("headImg")) {
                            headImg = obj_content.getString("headImg");
                        }
                        if (!obj_content.isNull("nickName")) {
                            nickName = obj_content.getString("nickName");
                        }
                        if (!obj_content.isNull("giftName")) {
                            giftName = obj_content.getString("giftName");
                        }
                        if (!obj_content.isNull("targetHeadImg")) {
                            targetHeadImg = obj_content.getString("targetHeadImg");
                        }
                        if (!obj_content.isNull("targetUserId")) {
                            targetUserId = obj_content.getLong("targetUserId");
                        }
                        if (!obj_content.isNull("piaGiftId")) {
                            piaGiftId = obj_content.getLong("piaGiftId");
                        }
                        if (!obj_content.isNull("userId")) {
                            userId = obj_content.getLong("userId");
                        }
                        if (!obj_content.isNull("targetNickName")) {
                            targetNickName = obj_content.getString("targetNickName");
                        }
                        if (!obj_content.isNull("playUrl")) {
                            playUrl = obj_content.getString("playUrl");
                            LogManager.i("swgaUrl" + playUrl);
                        }

                        if (!obj_content.isNull("iconUrl")) {
                            iconUrl = obj_content.getString("iconUrl");
                        }
                        if (!obj_content.isNull("level")) {
                            level = obj_content.getInt("level");
                        }

                        locations++;
                        iList.add(locations);


                        loadAnimationFromAssets(playUrl, headImg, nickName, giftName, targetNickName, iconUrl, level != null ? level : 0);
                    }
                    //保存最新版本号
                    Integer piaVersion = jsonObject.getInt("piaVersion");
                    if (piaVersion != null) {
                        SharedPreferenceUtil.putInt("piaVersion", piaVersion);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void network_queryWsVersion(boolean isHome) {
        // Reads the room version. With isHome true, it only stores it. Otherwise it refreshes when
        // the server is ahead: stored 12 and server 13 saves 13 and reloads with HomeRoom 2;
        // server 12 does nothing. The data is parsed with Integer.parseInt, so it must be an
        // integer string.
        Network_QueryRoomVersion networkQueryRoomVersion = new Network_QueryRoomVersion();
        if (joinRoomBean != null) {
            networkQueryRoomVersion.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        RequestManager.getInstance().requestComDataByGetNoDialog(this, networkQueryRoomVersion, Entity_QuerWsVersion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                if (isHome) {
                    SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(responseJsonModel.getData().toString()));
                } else {
                    int version = SharedPreferenceUtil.getInt("piaVersion");
                    if (version < Integer.parseInt(responseJsonModel.getData().toString())) {
                        SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(responseJsonModel.getData().toString()));
                        LogManager.e("游戏内不一致刷新状态" + Integer.parseInt(responseJsonModel.getData().toString()));
                        network_selectCurSubDrama(true, null, 2, false, false, 0);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {
                // Shared failure mapping, also used by other requests here: 10000, 10004 and 10005
                // open the room-gone dialog, whose button finishes the screen, and 10003 loads the
                // ending results. Other codes and timeouts are ignored.
                if (responseJsonModel.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseJsonModel.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (responseJsonModel.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseJsonModel.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, false);
    }

    /**
     * Loads the room's current sub-drama and refreshes the video list, the unlock button,
     * the task markers and the role list from it.
     */
    private void network_selectCurSubDrama(boolean isResponse, PiaGameVideoResponse videoResponse, int HomeRoom, boolean isAnimation, boolean isVideo, int id) {
        // The flags choose what is redrawn. isAnimation opens the admission dialog. HomeRoom 6
        // rebuilds the list and posts it. HomeRoom 7 shows the user's plot update. Any HomeRoom
        // other than 5 redraws the button, the list and the task markers; HomeRoom 4 or 7, or 2
        // with isResponse, also applies the unlock state. isVideo lets onlookers scroll to the
        // first unseen video. An id above 0 rebuilds again and plays the matching sound.
        // dramaRoleList always runs last.
        Network_SelectCurSubDrama selectCurSubDrama = new Network_SelectCurSubDrama();
        if (joinRoomBean != null) {
            // The room id is sent only when it is positive; otherwise the request goes out without
            // it.
            if (joinRoomBean.getPiaRoomId() > 0) {
                selectCurSubDrama.setPiaRoomId(joinRoomBean.getPiaRoomId());
            }
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), selectCurSubDrama,
                Entity_CurSubDrama.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel serverResponseModel, Object responseModel, String actionId) {
                        // Assigned before the null check, so an empty response also clears the
                        // previous sub-drama.
                        curSubDrama = (Entity_CurSubDrama) responseModel;


                        if (curSubDrama != null) {
                            if (isAnimation) {
                                // The admission dialog opens before the rest of the screen is
                                // redrawn. Its callback reads curSubDrama, which has already been
                                // replaced at this point.
                                showGameAdmissionDialog(true, 1);

                            }

                            isShowTask = 0;
                            // HomeRoom 6 marks the home entry as seen and notifies the playback
                            // screen, which receives the same list object.
                            if (HomeRoom == 6) {
                                if (videoResponseList == null) {
                                    videoResponseList = new ArrayList<>();
                                } else {
                                    videoResponseList.clear();
                                }
                                PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                videoResponse.setCover(piaDramaDetail.getCover());
                                videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                videoResponse.setPiaGameVideoId(null);
                                videoResponse.setHome(true);
                                videoResponse.setSeen(1);
                                videoResponseList.add(videoResponse);
                                if (curSubDrama.getGameVideoList().size() > 0) {
                                    videoResponseList.addAll(curSubDrama.getGameVideoList());
                                }


                                rec_game_video_List.scrollToPosition(videoResponseList.size());
                                Pia_Refresh_Video scriptList = new Pia_Refresh_Video();
                                scriptList.setPiaGameVideoResponses(videoResponseList);
                                EventBus.getDefault().post(scriptList);
                            }
                            if (HomeRoom == 7) {


                                // For each role of the signed-in user that appears in the
                                // sub-drama's role list, the plot update opens with that role's
                                // notice and homeRoom 2.
                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                            if (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId().equals(
                                                    piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId()
                                            ) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(),
                                                        curSubDrama.getCover(), 2);

                                            }
                                        }
                                    }
                                }
                            }


                            if (curSubDrama != null) {
                                if (HomeRoom != 5) {

                                    // The button shows the server's label, or a fixed default when
                                    // the label is blank.
                                    if (StringUtil.isNotBlank(curSubDrama.getKeyButtonName())) {
                                        tv_unlock_content.setText(curSubDrama.getKeyButtonName());

                                    } else {
                                        tv_unlock_content.setText("\u63a8\u5267\u60c5");
                                    }


                                    LogManager.i("\u5f53\u524d\u5b50\u5267\u60c5" + curSubDrama.getBgmUrl());
                                    if (StringUtil.isNotBlank(curSubDrama.getBgmUrl())) {
                                        // The BGM is saved under a fixed absolute path, and the
                                        // handler starts it as accompaniment after the download
                                        // finishes.
                                        downloadBgm(curSubDrama.getBgmUrl(), "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                                    }


                                    if (videoResponseList == null) {
                                        videoResponseList = new ArrayList<>();
                                    } else {
                                        videoResponseList.clear();
                                    }
                                    PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                    videoResponse.setCover(piaDramaDetail.getCover());
                                    videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                    videoResponse.setPiaGameVideoId(null);
                                    videoResponse.setHome(true);
                                    // Only a first-time onlooker with isSeen true sees the home
                                    // entry as unseen. Everyone else gets seen = 1.
                                    if (isFirstRoom && isOnlookers) {
                                        if (isSeen) {
                                            videoResponse.setSeen(0);
                                        } else {
                                            videoResponse.setSeen(1);
                                        }
                                    } else {
                                        videoResponse.setSeen(1);
                                    }
                                    videoResponseList.add(videoResponse);
                                    if (curSubDrama.getGameVideoList().size() > 0) {
                                        videoResponseList.addAll(curSubDrama.getGameVideoList());
                                    }

                                    adapterGameRoomVideoList.setData(videoResponseList, piaDramaDetail, curSubDrama.getGameSubDramaRoleList(), curSubDrama, isOnlookers, isAddVideo, istQuickVideo, isFirstRoom);


                                    // Onlookers returning to the home room jump to the first unseen video
                                    if (!isVideo || !isOnlookers) {
                                        rec_game_video_List.scrollToPosition(videoResponseList.size());
                                    } else {
                                        for (int i = 0; i < videoResponseList.size(); i++) {
                                            if (videoResponseList.get(i).getSeen() != null) {
                                                if (videoResponseList.get(i).getSeen() == 0) {
                                                    rec_game_video_List.scrollToPosition(i);
                                                    break;

                                                }
                                            }
                                        }
                                    }


                                    // When the sub-drama is unlocked, the button hides and an
                                    // avatar strip shows who may push the plot. The code below
                                    // re-enables the button only for a player allowed to push.
                                    if ((HomeRoom == 4 || HomeRoom == 7) && curSubDrama.getIsUnlock() == 1) {
                                        img_unlock.setVisibility(View.GONE);
                                        tv_game_Unlock.setEnabled(false);
                                        tv_unlock_content.setAlpha(0.0f);
                                        rl_unlock_list.setVisibility(View.VISIBLE);
                                        tv_game_Unlock.setVisibility(View.GONE);


                                        List<String> list = new ArrayList<>();
                                        list.clear();
                                        // The strip lists the type 30 image of each role named in
                                        // pushRoleIdList. With no pushing roles, it shows the room
                                        // owner's role image instead.
                                        if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                            for (int i = 0; i < curSubDrama.getPushRoleIdList().size(); i++) {
                                                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(i))) {
                                                        for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().size(); k++) {


                                                            if (piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageType() == 30) {
                                                                list.add(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageUrl());
                                                            }


                                                        }

                                                    }
                                                }
                                            }
                                        } else {


                                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()) {
                                                    for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().size(); k++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageType() == 30) {
                                                            list.add(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageUrl());
                                                        }


                                                    }
                                                }
                                            }
                                        }


                                        adapterGameUnlockRoleList.setData(list);
                                        // Controller type 0 with route type 2 lets any player
                                        // push. Otherwise, a pushing-role list lets in only the
                                        // user whose role is on it, and an empty list lets in only
                                        // the room owner. Other controller types follow the same
                                        // rules without the route type 2 shortcut. Onlookers never
                                        // get the button.
                                        if (curSubDrama.getPusherRoleControllerType() == 0) {

                                            if (curSubDrama.getRouteType() == 2) {
                                                if (!isOnlookers) {
                                                    img_unlock.setVisibility(View.GONE);
                                                    tv_game_Unlock.setEnabled(true);
                                                    tv_unlock_content.setAlpha(1.0f);
                                                    rl_unlock_list.setVisibility(View.GONE);
                                                    tv_game_Unlock.setVisibility(View.VISIBLE);
                                                    tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                    if (curSubDrama.getIsOver() == 1) {
                                                        // A finished sub-drama swaps the button label for a
                                                        // fixed end label.
                                                        tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                    }

                                                    // Starts the pulse loop, which repeats only while
                                                    // the button stays enabled.
                                                    admissionFormRight(tv_game_Unlock);
                                                }
                                            } else if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {

                                                if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                    if (!isOnlookers) {
                                                                        img_unlock.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setEnabled(true);
                                                                        tv_unlock_content.setAlpha(1.0f);
                                                                        rl_unlock_list.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                        if (curSubDrama.getIsOver() == 1) {
                                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                        }

                                                                        admissionFormRight(tv_game_Unlock);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                            && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                    ) {
                                                        if (!isOnlookers) {
                                                            img_unlock.setVisibility(View.GONE);
                                                            tv_game_Unlock.setEnabled(true);
                                                            tv_unlock_content.setAlpha(1.0f);
                                                            rl_unlock_list.setVisibility(View.GONE);
                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                            if (curSubDrama.getIsOver() == 1) {
                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                            }

                                                            admissionFormRight(tv_game_Unlock);
                                                        }
                                                    }
                                                }

                                            }
                                        } else {
                                            if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                    if (!isOnlookers) {
                                                                        img_unlock.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setEnabled(true);
                                                                        tv_unlock_content.setAlpha(1.0f);
                                                                        rl_unlock_list.setVisibility(View.GONE);
                                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                        if (curSubDrama.getIsOver() == 1) {
                                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                        }
                                                                        admissionFormRight(tv_game_Unlock);

                                                                    }
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            } else {
                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                            && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                    ) {
                                                        if (!isOnlookers) {
                                                            img_unlock.setVisibility(View.GONE);
                                                            tv_game_Unlock.setEnabled(true);
                                                            tv_unlock_content.setAlpha(1.0f);
                                                            rl_unlock_list.setVisibility(View.GONE);
                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                            if (curSubDrama.getIsOver() == 1) {
                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                            }

                                                            admissionFormRight(tv_game_Unlock);
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                    }
                                    // In split mode, the unread marker shows when one of the
                                    // signed-in user's roles has an unlock entry, and a finished
                                    // entry replaces it with the completed marker. Merge mode does
                                    // the same using the shared role id list.
                                    if (curSubDrama.getIsSingleSet() != null) {
                                        if (curSubDrama.getIsSingleSet() == 1) {
                                            if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                                                for (int j = 0; j < curSubDrama.getUnlockList().size(); j++) {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getUnlockList().get(j).getRoleId()
                                                                &&
                                                                piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            tv_task_unread.setVisibility(View.VISIBLE);
                                                            if (curSubDrama.getUnlockList().get(j).getFinish() == 1) {
                                                                img_home_task_Completed.setVisibility(View.VISIBLE);
                                                                tv_task_unread.setVisibility(View.GONE);

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (curSubDrama.getGameSingleUnlock() != null) {

                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    for (int j = 0; j < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(j)
                                                                &&
                                                                piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                            tv_task_unread.setVisibility(View.VISIBLE);
                                                            if (curSubDrama.getGameSingleUnlock().getFinish() == 1) {
                                                                img_home_task_Completed.setVisibility(View.VISIBLE);
                                                                tv_task_unread.setVisibility(View.GONE);

                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }


                                    if (isResponse) {

                                        // The same unlock-state logic as above, run for HomeRoom 2
                                        // responses, such as the version-check refresh and type
                                        // 111.
                                        if (HomeRoom == 2 && curSubDrama.getIsUnlock() == 1) {
                                            img_unlock.setVisibility(View.GONE);
                                            tv_game_Unlock.setEnabled(false);
                                            tv_unlock_content.setAlpha(0.0f);
                                            rl_unlock_list.setVisibility(View.VISIBLE);
                                            tv_game_Unlock.setVisibility(View.GONE);


                                            List<String> list = new ArrayList<>();
                                            list.clear();
                                            if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                for (int i = 0; i < curSubDrama.getPushRoleIdList().size(); i++) {
                                                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(i))) {
                                                            for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().size(); k++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageType() == 30) {
                                                                    list.add(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList().get(k).getImageUrl());
                                                                }


                                                            }
                                                        }
                                                    }
                                                }
                                            } else {


                                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()) {
                                                        for (int k = 0; k < piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().size(); k++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageType() == 30) {
                                                                list.add(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList().get(k).getImageUrl());
                                                            }


                                                        }
                                                    }
                                                }
                                            }


                                            adapterGameUnlockRoleList.setData(list);

                                            if (curSubDrama.getPusherRoleControllerType() == 0) {

                                                if (curSubDrama.getRouteType() == 2) {
                                                    if (!isOnlookers) {
                                                        img_unlock.setVisibility(View.GONE);
                                                        tv_game_Unlock.setEnabled(true);
                                                        tv_unlock_content.setAlpha(1.0f);
                                                        rl_unlock_list.setVisibility(View.GONE);
                                                        tv_game_Unlock.setVisibility(View.VISIBLE);
                                                        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                        if (curSubDrama.getIsOver() == 1) {
                                                            tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                        }
                                                        admissionFormRight(tv_game_Unlock);
                                                    }
                                                } else if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {

                                                    if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                        if (!isOnlookers) {
                                                                            img_unlock.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setEnabled(true);
                                                                            tv_unlock_content.setAlpha(1.0f);
                                                                            rl_unlock_list.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                            if (curSubDrama.getIsOver() == 1) {
                                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                            }
                                                                            admissionFormRight(tv_game_Unlock);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                } else {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                                && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                        ) {
                                                            if (!isOnlookers) {
                                                                img_unlock.setVisibility(View.GONE);
                                                                tv_game_Unlock.setEnabled(true);
                                                                tv_unlock_content.setAlpha(1.0f);
                                                                rl_unlock_list.setVisibility(View.GONE);
                                                                tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                if (curSubDrama.getIsOver() == 1) {
                                                                    tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                }


                                                                admissionFormRight(tv_game_Unlock);
                                                            }

                                                        }
                                                    }

                                                }
                                            } else {
                                                if (curSubDrama.getPushRoleIdList() != null && curSubDrama.getPushRoleIdList().size() > 0) {
                                                    if (curSubDrama.getIsUnlock() == 1 && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                                                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                            for (int j = 0; j < curSubDrama.getPushRoleIdList().size(); j++) {
                                                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == Long.parseLong(curSubDrama.getPushRoleIdList().get(j))) {
                                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                        if (!isOnlookers) {
                                                                            img_unlock.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setEnabled(true);
                                                                            tv_unlock_content.setAlpha(1.0f);
                                                                            rl_unlock_list.setVisibility(View.GONE);
                                                                            tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                            tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                            if (curSubDrama.getIsOver() == 1) {
                                                                                tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                            }
                                                                            admissionFormRight(tv_game_Unlock);

                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }
                                                    }
                                                } else {
                                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == joinRoomBean.getUserId()
                                                                && loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()
                                                        ) {
                                                            if (!isOnlookers) {
                                                                img_unlock.setVisibility(View.GONE);
                                                                tv_game_Unlock.setEnabled(true);
                                                                tv_unlock_content.setAlpha(1.0f);
                                                                rl_unlock_list.setVisibility(View.GONE);
                                                                tv_game_Unlock.setVisibility(View.VISIBLE);
                                                                tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);
                                                                if (curSubDrama.getIsOver() == 1) {
                                                                    tv_unlock_content.setText("\u7ed3\u675f\u5267\u60c5");

                                                                }

                                                                admissionFormRight(tv_game_Unlock);
                                                            }
                                                        }
                                                    }

                                                }

                                            }
                                        }
                                    }
                                }

                            }

                            // Socket-driven reloads rebuild the list once more with the home entry
                            // seen, scroll toward the end and post Pia_Refresh_Video. The id then
                            // picks the sound: 111 unlock plus vibration, 106 new sub-drama, 108
                            // new video, 109 send or new video, 104 new video only for "add".
                            if (id > 0) {
                                if (videoResponseList == null) {
                                    videoResponseList = new ArrayList<>();
                                } else {
                                    videoResponseList.clear();
                                }
                                PiaGameVideoResponse videoResponse = new PiaGameVideoResponse();
                                videoResponse.setCover(piaDramaDetail.getCover());
                                videoResponse.setVideoUrl(piaDramaDetail.getOpenVideo());
                                videoResponse.setPiaGameVideoId(null);
                                videoResponse.setHome(true);
                                videoResponse.setSeen(1);
                                videoResponseList.add(videoResponse);
                                if (curSubDrama.getGameVideoList().size() > 0) {
                                    videoResponseList.addAll(curSubDrama.getGameVideoList());
                                }


                                rec_game_video_List.scrollToPosition(videoResponseList.size());
                                Pia_Refresh_Video scriptList = new Pia_Refresh_Video();
                                scriptList.setPiaGameVideoResponses(videoResponseList);
                                EventBus.getDefault().post(scriptList);

                                if (id == 111) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.unlock);
                                    mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);
                                } else if (id == 106) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_sub);

                                } else if (id == 108) {
                                    NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                } else if (id == 109) {
                                    if (startMic) {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.send);
                                    } else {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                    }
                                } else if (id == 104) {
                                    // A null edit or any value other than "add" plays
                                    // nothing.
                                    if ("add".equals(edit)) {
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, R.raw.new_video);
                                    }
                                }
                            }


                            // Runs after every response that is not null, so personModelId,
                            // piaRoomUserId and isShowTask always reflect the newest sub-drama.
                            dramaRoleList(piaDramaDetail, joinRoomBean.getPiaRoomUserList(), curSubDrama);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel serverResponseModel, Object responseModel, String actionId) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);

    }

    /**
     * 下载背景音乐
     */
    private void downloadBgm(String videoUrl, String localFileName) {
        // Downloads the file. Success posts its absolute path with what == 1, which the handler
        // plays. Failure posts what == -1, which the handler ignores.
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(getContext());
        videoDownloadManager.downloadSingleFile(localFileName, videoUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String outPutPath) {
                LogManager.i("下载 以保存到本地");
                Message message = new Message();
                message.what = 1;
                message.obj = file.getAbsolutePath();
                handler.sendMessage(message);
            }

            @Override
            public void onError(String outPutPath) {
                Message message = new Message();
                message.what = -1;
                handler.sendMessage(message);
                LogManager.i("下载 失败，请重试");
            }
        });
    }


    /**
     * 打开虚拟场景
     */
    private void  network_editingVideo(boolean showAudio,int isVideo, Long subScriptTaskId, long currSubDramaId) {
        // Builds the carry data for the Unity editor and opens it. isVideo 1 adds a video. isVideo
        // 2 edits subScriptTaskId and preloads its script content. Recommendations, effect,
        // environment, filter, words and task hint come from curSubDrama and the user's role, so
        // both curSubDrama and piaDramaDetail must be loaded.
        UmengStatisticsTools tools = new UmengStatisticsTools(getContext());
        tools.sendEvents("Open_Unity", null);
        BaseIntent_CarryData taskId = new BaseIntent_CarryData();
        if (loginUser != null) {
            taskId.setEntityUser(loginUser);
        }
        taskId.setPersonModelId(personModelId);
        taskId.setGame(true);
        taskId.setActivityType(false);
        taskId.setVlogUpdate(true);
        taskId.setJoinRoomBean(joinRoomBean);
        taskId.setCurSubDrama(curSubDrama);
        taskId.setSpeaker(rb_speaker_switch.isChecked());
        taskId.setIsmMic(rb_mic_rg_switch.isChecked());
        boolean isPut_Action = true;
        boolean isPut_Item = true;
        // Only a still-locked sub-drama is checked for unlock objects. When the signed-in user's
        // role has unlock types 2 or 3 with ids, recommended actions are left out; type 4 leaves
        // out recommended props. The role's unlock list also goes to the editor as JSON.
        if(curSubDrama.getIsUnlock()==0){
            // Null or 0 is the merged task; 1 is the split task.
            if(curSubDrama.getIsSingleSet()==null||curSubDrama.getIsSingleSet()==0){
                if(curSubDrama.getGameSingleUnlock()!=null) {
                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                        if (curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                            for (int x = 0; x < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); x++) {
                                if (curSubDrama.getGameSingleUnlock().getRoleIdList().get(x) == piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId()) {
                                    //选择的这个角色所有权是自己，并且 有解锁行为
                                    if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                        if(piaDramaDetail.getPiaDramaRoleList().get(j).getUserId()==loginUser.getUserId()){
                                            if(curSubDrama.getGameSingleUnlock().getUnlockObjList()!=null){
                                                taskId.setTakeList(JSON.toJSONString(curSubDrama.getGameSingleUnlock().getUnlockObjList()));
                                            }
                                            for(int k=0;k<curSubDrama.getGameSingleUnlock().getUnlockObjList().size();k++){
                                                if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==2||curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==3){
                                                    if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockObjIdList()!=null&&curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockObjIdList().size()>0){
                                                        // Both flags are local to this launch, so a
                                                        // cleared flag only affects this launch.
                                                        isPut_Action=false;
                                                    }
                                                }else  if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==4){
                                                    isPut_Item=false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }else  if(curSubDrama.getIsSingleSet()==1){
                if(curSubDrama.getUnlockList()!=null&&curSubDrama.getUnlockList().size()>0){
                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                        for(int k=0;k<curSubDrama.getUnlockList().size();k++){
                            if(curSubDrama.getUnlockList().get(k)!=null&&curSubDrama.getUnlockList().get(k).getUnlockObjList().size()>0){
                                for(int x=0;x<curSubDrama.getUnlockList().get(k).getUnlockObjList().size();x++){
                                    if(curSubDrama.getUnlockList().get(k).getRoleId()==piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId()){
                                        //选择的这个角色所有权是自己，并且 有解锁行为
                                        if (curSubDrama.getUnlockList().get(k).getUnlockObjList() != null && curSubDrama.getUnlockList().get(k).getUnlockObjList().size() > 0) {
                                            if(piaDramaDetail.getPiaDramaRoleList().get(j).getUserId()==loginUser.getUserId()){
                                                if(curSubDrama.getUnlockList().get(k).getUnlockObjList()!=null){
                                                    taskId.setTakeList(JSON.toJSONString(curSubDrama.getUnlockList().get(k).getUnlockObjList()));
                                                }
                                                for(int z=0;z<curSubDrama.getUnlockList().get(k).getUnlockObjList().size();z++){
                                                    if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==2||curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==3){
                                                        if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList()!=null&&curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList().size()>0){
                                                            isPut_Action=false;
                                                        }
                                                    }else  if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==4){
                                                        if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList()!=null&& curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList().size()>0){
                                                            isPut_Item=false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } } } }
        }

        // Matches every role found in both lists, not only the user's, so the last match in
        // iteration order sets the recommended actions and tags.
        if (isPut_Action&&curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                        //获取 推荐动作
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList().size() > 0) {
                            taskId.setRecommendActionId(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList()));
                        }
                        //获取 推荐动作标签
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList().size() > 0) {
                            taskId.setRecommendActionTagId(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList()));
                        }
                    }
                }
            }
        }
        //推荐道具
        if (isPut_Item&&curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                        //获取 推荐道具
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList().size() > 0) {
                            taskId.setRecommendProp(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList()));
                        }
                    }
                }
            }
        }

        if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    // Only the user's own role supplies these values. A positive per-role id
                    // overrides the sub-drama default. Example: role effect null and sub-drama
                    // effect 5 gives "5". The environment falls back to the sub-drama's value even
                    // when that value is null.
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()
                            && piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                        //该角色是自己，写入数据
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId() > 0) {
                            //特效
                            taskId.setEffectId(curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId().toString());
                        } else {
                            if (curSubDrama.getUnityEffectId() != null && curSubDrama.getUnityEffectId() > 0) {
                                //特效
                                taskId.setEffectId(curSubDrama.getUnityEffectId().toString());
                            }
                        }
                        //写入环境
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId() > 0) {
                            taskId.setEnvModelId(curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId());
                        } else {
                            taskId.setEnvModelId(curSubDrama.getEnvModelId());
                        }
                        //滤镜
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId() > 0) {
                            taskId.setFilterId(String.valueOf(curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId()));
                        } else {
                            if (curSubDrama.getUnityFilterId() != null && curSubDrama.getUnityFilterId() > 0) {
                                taskId.setFilterId(curSubDrama.getUnityFilterId().toString());
                            }
                        }
                        //推荐文字
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getWordsList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getWordsList().size() > 0) {
                            taskId.setRecommendWords(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getWordsList()));
                        }
                    }
                }
            }
        }

        for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
            for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                    //该角色是自己且有任务提示时，写入任务提示和形象
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                        if (StringUtil.isNotBlank(curSubDrama.getGameSubDramaRoleList().get(x).getMissionNotice())) {
                            taskId.setPiaHint(curSubDrama.getGameSubDramaRoleList().get(x).getMissionNotice());
                            taskId.setImageModList(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList());
                        }
                    }
                }
            }
        }
        // Function type 300 is what the editor receives from this screen for in-game recording.
        taskId.setUnityFunctionType(300);
        if (isVideo == 1) {
            taskId.setIsVideo(1);
        } else if (isVideo == 2) {
            if (subScriptTaskId != null && subScriptTaskId > 0) {
                for (int u = 0; u < curSubDrama.getGameVideoList().size(); u++) {
                    if(curSubDrama.getGameVideoList().get(u).getPiaGameVideoId()!=null){
                        if (subScriptTaskId.equals(curSubDrama.getGameVideoList().get(u).getPiaGameVideoId())) {
                            taskId.setUnityResetContent(curSubDrama.getGameVideoList().get(u).getScriptContent());
                        }
                    }
                }
            }
            taskId.setIsVideo(2);
            if (subScriptTaskId != null && subScriptTaskId > 0) {
                taskId.setVideoID(subScriptTaskId);
            }
        }
        // In add mode this is 0, from the callers that pass 0L.
        taskId.setPiaSubDramaId(currSubDramaId);
        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, taskId);
        LogManager.i("进入unity");
    }
    /**
     * 上传视频数据
     */
    private void network_addVideo(Long envModelId, Long personModelId, String videoLength, String videoWidth, String lastContent, String videoPath, String type, String word, Integer quickVideo, String dubVoiceUrl) {
        // Posts a new game video for the current room and sub-drama. videoLength becomes the
        // screen height and videoWidth the screen width, both through Integer.parseInt; the quick
        // paths pass "0". The role id is the signed-in user's role (the last match wins). Only
        // quick videos get a success toast.
        Network_AddVideo addVideo = new Network_AddVideo();
        addVideo.setDuration(0);
        addVideo.setEnvModelId(envModelId);
        addVideo.setPersonModelId(personModelId);
        addVideo.setObjId(type);
        if (joinRoomBean != null) {
            addVideo.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            addVideo.setPiaDramaId(curSubDrama.getPiaDramaId());
            addVideo.setPiaSubDramaId(curSubDrama.getPiaSubDramaId());
        }
        addVideo.setScreenHeight(Integer.parseInt(videoLength));
        addVideo.setScreenWidth(Integer.parseInt(videoWidth));
        addVideo.setScriptContent(lastContent);
        if (loginUser != null) {
            addVideo.setUserId(loginUser.getUserId());
            if(piaDramaDetail!=null&&piaDramaDetail.getPiaDramaRoleList()!=null&&piaDramaDetail.getPiaDramaRoleList().size()>0){
                for(int x=0;x<piaDramaDetail.getPiaDramaRoleList().size();x++){
                    if(loginUser.getUserId()==piaDramaDetail.getPiaDramaRoleList().get(x).getUserId()){
                        long l = Long.valueOf(piaDramaDetail.getPiaDramaRoleList().get(x).getRoleId());
                        addVideo.setRoleId(piaDramaDetail.getPiaDramaRoleList().get(x).getRoleId());
                    }
                }
            }
        }
        addVideo.setVideoUrl(videoPath);
        if (StringUtil.isNotBlank(word)) {
            addVideo.setWord(word);
        }
        if (quickVideo != null) {
            addVideo.setQuickVideo(quickVideo);
        }
        if (StringUtil.isNotBlank(dubVoiceUrl)) {
            addVideo.setDubVoiceUrl(dubVoiceUrl);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), addVideo, PiaGameVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object obj, String hintMessage) {
                if (quickVideo != null && quickVideo > 0) {
                    ToastUtil.toastLongMessage("发布成功");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object obj, String hintMessage) {
                if (responseData.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseData.getCode().equals("10003")) {
                    network_selectGameRoleResult(1,1);
                } else if (responseData.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseData.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 开启或关闭麦克风
     */
    private void network_modifyUserMicrophone(final Long roomUserId, final int isMic) {

        // Sends the new microphone state. A positive roomUserId is used as-is; otherwise the
        // signed-in user's room user id is looked up in joinRoomBean. On success, turning the mic
        // on also turns the speaker on through network_modifyUserVoice, while turning it off
        // changes only the mic.
        final Network_ModifyUserMicrophone modifyUserMicrophone = new Network_ModifyUserMicrophone();
        Long userId = null;

        if (roomUserId > 0) {
            modifyUserMicrophone.setPiaRoomUserId(roomUserId);
            userId = roomUserId;
        } else if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0 && loginUser != null) {
            for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                    userId = joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId();
                }
            }
        }

        modifyUserMicrophone.setMicrophone(isMic);
        modifyUserMicrophone.setPiaRoomUserId(userId);
        modifyUserMicrophone.setPiaRoomId(joinRoomBean.getPiaRoomId());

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
                    isAudio = true;

                    if (piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            if (finalRoomUserId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getPiaRoomUserId())) {
                                piaDramaDetail.getPiaDramaRoleList().get(i).setMicrophone(1);
                            }
                        }
                    }
                    // The role adapter is redrawn so the mic icon on the user's role tile follows
                    // the change.
                    adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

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
        // Sends the new speaker state, resolving the room user id like the mic request. On
        // success, onlookers update joinRoomBean's user list and players update the role list. For
        // a player, turning the speaker off also turns the mic off. A voice-on never calls the mic
        // request, so the two calls cannot loop.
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
        // Asks the server to unlock the given sub-drama. Success is ignored here; failures use the
        // shared code mapping.
        Network_UnlockSubDrama unlockSubDrama = new Network_UnlockSubDrama();
        unlockSubDrama.setPiaSubDramaId(piaSubDramaId);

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
        // Sends the dice roll when one is given. Success is ignored; failures use the shared code
        // mapping.
        Network_RandomSubDrama randomSubDrama = new Network_RandomSubDrama();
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

        // Ends the game. The request carries no fields from this screen; success is ignored and
        // failures use the shared mapping.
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

        // Loads the result entries for the room. The data is written back to JSON and parsed as a
        // list, then the ending details open with the given ending and isShowOptimum. A 10003
        // failure makes it request again with (1, 1).
        Network_SelectGameRoleResult selectGameRoleResult = new Network_SelectGameRoleResult();
        selectGameRoleResult.setPiaRoomId(joinRoomBean.getPiaRoomId());
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, selectGameRoleResult, PiaRoom_Result_End.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String responseType) {
                //成功
                List<PiaRoom_Result_End> contributionList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), PiaRoom_Result_End.class);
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

    private void showGameTaskDialog(boolean isDismiss, boolean istQuickVideo) {

        // Shows the split task list. isDismiss and the quick-video flag are passed on, and the
        // completion callback is empty.
        Dialog_Pia_Game_RoundTask dialogPiaGameRoundTask = new Dialog_Pia_Game_RoundTask(this, curSubDrama.getUnlockList(), piaDramaDetail, curSubDrama, isDismiss, istQuickVideo)
                .setSelectedCallback(new Dialog_Pia_Game_RoundTask.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int select) {

                    }
                });
        dialogPiaGameRoundTask.show();

    }

    private void showGameMergeTaskDialog(GameSingleUnlock gameSingleUnlockList, boolean isDismiss) {
        // Shows the merged task with the full role list. The completion callback is empty.
        Dialog_Pia_Game_MergeTask dialogPiaGameMergeTask = new Dialog_Pia_Game_MergeTask(this, gameSingleUnlockList, piaDramaDetail.getPiaDramaRoleList(), piaDramaDetail, curSubDrama, isDismiss).setSelectedCallback(new Dialog_Pia_Game_MergeTask.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int MergeTaskType) {

            }
        });
        dialogPiaGameMergeTask.show();
    }

    private void showGameCuttingDialog() {
        // Selection 1 means the user was judged offline too long: the drop-line dialog opens, and
        // its button ends the room.
        Dialog_Pia_Game_Cutting dialogPiaGameCutting = new Dialog_Pia_Game_Cutting(this, curSubDrama, piaDramaDetail).setSelectedCallback(new Dialog_Pia_Game_Cutting.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                if (Select == 1) {
                    piaDropLineReminderShow("哎呀掉线啦...", "由于检测到您长时间不在线，系统娘判定您跳车了，会扣减信誉值哦～", "返回首页", 3);
                }
            }
        });
        dialogPiaGameCutting.show();
    }

    private void showGameWatchDialog() { //房间管理列表
        // Tapping a user in the watch list loads their record with userType 1, an empty role name
        // and room user id 0, which opens the watch details.
        Dialog_Pia_Game_Watch_List dialogPiaGameWatchList = new Dialog_Pia_Game_Watch_List(this, joinRoomBean, new Dialog_Pia_Game_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int position, Object obj) {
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

        // Selection 2 follows the user, and selection 4 opens their received-gifts list without
        // sending. Dismiss and kick do nothing here.
        script_Watch_UserDetails = new Dialog_Script_Watch_UserDetails(this,            //用户详情
                userInfoBeans,
                joinRoomBean.getUserId(),
                1, roleName,
                new Dialog_Script_Watch_UserDetails.OnSelectCompletedCallback() {
                    @Override
                    public void onFollow(int Select, PiaRoomUserInfoBean bean) {
                        switch (Select) {
                            case 2://关注
                                addFollow(bean);
                                break;
                            case 4://礼物列表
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
        // Sends the viewed user as userId and the signed-in user as followUserId. A follow status
        // of 1 updates the open watch dialog and shows a toast; any other status changes nothing.
        Network_IM_Follow_Request network_add_modify_role_follow_request = new Network_IM_Follow_Request();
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
                if (entity_add_follow.getFollowStatus() == 1) {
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
        // Closing the plot update opens the add-video guide unless the stored guide flag is set.
        // Selection 1 plays the matching video and selection 3 plays the first unseen one.
        // homeRoom 1 starts at index 0 when that entry has a URL.
        Dialog_Pia_Game_Plot_Update dialogPiaGamePlotUpdate = new Dialog_Pia_Game_Plot_Update(this, cover).setSelectedCallback(new Dialog_Pia_Game_Plot_Update.OnSelectCompletedCallback() {
            // Kept by this callback, so once a cover match has been found, later taps on the same
            // dialog skip the sub-drama fallback.
            private boolean isCurrent = false;

            @Override
            public void onCompleted(int Select) {
                if (!SharedPreferenceUtil.getBoolean("postsDetailGuideCompleted")) {
                    if (curSubDrama != null) {
                        showGuidePage(curSubDrama.getGameSubDramaRoleList());
                    }
                }
                if (Select == 1) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    if (homeRoom == 1) {   //是主场子剧本
                        if (videoResponseList != null && videoResponseList.size() > 0 && videoResponseList.get(0) != null && StringUtil.isNotBlank(videoResponseList.get(0).getVideoUrl())) {
                            baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(0));
                            baseIntent_carryData.setPosition(0);
                        }
                    } else {
                        for (int i = 0; i < videoResponseList.size(); i++) {
                            // The cover match takes the last video with that cover. Without one,
                            // the last video of the current sub-drama is used.
                            if (videoResponseList.get(i).getCover().equals(cover)) {//查找封面与当前剧情相同的视频
                                baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(i));
                                baseIntent_carryData.setPosition(i);
                                isCurrent = true;
                            }
                        }
                        if (!isCurrent) {
                            for (int i = 0; i < videoResponseList.size(); i++) {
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
                    baseIntent_carryData.setSpeaker(rb_speaker_switch.isChecked());//扬声器开关状态
                    baseIntent_carryData.setIsmMic(rb_mic_rg_switch.isChecked());//是否上麦
                    baseIntent_carryData.setAddVideo(isAddVideo);
                    baseIntent_carryData.setIstQuickVideo(istQuickVideo);
                    IntentData.startNewActivityForResult(Act_Script_GameStart.this, Act_Pia_Game_VideoList_Play.class, baseIntent_carryData, 3333);
                } else if (Select == 3) { //打开视频列表播放
                    if (videoResponseList != null && videoResponseList.size() > 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        if (homeRoom == 1) {   //是主场子剧本
                            if (videoResponseList != null && videoResponseList.get(0) != null && videoResponseList.size() > 0 && StringUtil.isNotBlank(videoResponseList.get(0).getVideoUrl())) {
                                baseIntent_carryData.setPiaGameVideoResponse(videoResponseList.get(0));
                                baseIntent_carryData.setPosition(0);
                            }
                        } else {
                            for (int i = 0; i < videoResponseList.size(); i++) {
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
        if (dialogPiaGamePlotUpdate != null && !dialogPiaGamePlotUpdate.isShowing()) {
            dialogPiaGamePlotUpdate.show();
        }
    }


    private void showGameAdmission_InterspersedDialog(String roleName, int complete) { //通关
        Dialog_Pia_Game_Admission_Interspersed dialogPiaGameAdmissionInterspersed = new Dialog_Pia_Game_Admission_Interspersed(this, complete).setSelectedCallback(new Dialog_Pia_Game_Admission_Interspersed.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                if (Select == 1) {
                    // Selection 1 shows the single-task completion for roleName; any other
                    // selection shows the all-tasks dialog.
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
        Dialog_Pia_Game_All_Task_Complete dialog_pia_game_all_task_complete = new Dialog_Pia_Game_All_Task_Complete(this, curSubDrama, piaDramaDetail, joinRoomBean).setSelectedCallback(new Dialog_Pia_Game_All_Task_Complete.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {

            }
        });
        dialog_pia_game_all_task_complete.show();
    }

    private void showGameVotingDialog() { //投票中弹窗
        // Any trigger disables the unlock button and gives it the neutral background, so a vote
        // cannot be started twice.
        Dialog_Pia_Game_Voting dialogPiaGameVoting = new Dialog_Pia_Game_Voting(this).setSelectedCallback(new Dialog_Pia_Game_Voting.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                tv_game_Unlock.setEnabled(false);
                tv_game_Unlock.setBackgroundResource(com.calnonor.app.R.drawable.btn_minor_wbg_normal);
            }
        });
        dialogPiaGameVoting.show();
    }


    private void showGameAdmissionDialog(boolean isEnding, int homeRoom) { //玩家入场
        // Every close shows the onlooker guide to first-time onlookers. isEnding true shows the
        // plot update: homeRoom 1 uses the sub-drama notice and only for players, otherwise one
        // dialog per user role with a notice. isEnding false loads the game results instead.
        Dialog_Pia_Game_Admission dialogPiaGameAdmission = new Dialog_Pia_Game_Admission(this, isEnding, isOnlookers).setSelectedCallback(new Dialog_Pia_Game_Admission.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int Select) {
                if (isFirstRoom && isOnlookers && curSubDrama != null) {
                    showOnlookerGuidePage(curSubDrama.getGameSubDramaRoleList());
                }
                if (isEnding) {
                    if (homeRoom == 1) { //主场子剧本
                        if (!isOnlookers && curSubDrama != null && StringUtil.isNotBlank(curSubDrama.getMissionNotice())) {
                            showGame_plot_updateDialog(curSubDrama.getMissionNotice(), piaDramaDetail.getCover(), homeRoom);
                        }
                    } else { //不是主场子剧本 按自己所选角色的剧情提醒弹出
                        if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList() != null) {
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                                    for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) { //自己扮演的角色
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
                    network_selectGameRoleResult(1, 1);
                }
            }
        });
        dialogPiaGameAdmission.show();
    }

    private void showGameVoteDialog(int titleContent) {     //进入投票
        // Stored so a type 106 result can dismiss it. Click type 1 means a vote was cast and shows
        // the waiting dialog.
        dialogPiaGameVote = new Dialog_Pia_Game_Vote(this, curSubDrama.getGameOptionList(), curSubDrama, titleContent).setSelectedCallback(new Dialog_Pia_Game_Vote.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType) {
                if (clickType == 1) {
                    showGameVotingDialog();
                }
            }
        });
        dialogPiaGameVote.show();
    }

    private void showGameVotingResultsDialog(List<GameRouteOption> gameRouteOptions) { //投票结果
        // Any trigger shows the plot update for each of the user's roles in the new sub-drama,
        // with homeRoom 2.
        Dialog_Pia_Game_Voting_Results dialogPiaGameVotingResults = new Dialog_Pia_Game_Voting_Results(this, gameRouteOptions).setSelectedCallback(new Dialog_Pia_Game_Voting_Results.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == (curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) { //自己扮演的角色
                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(), curSubDrama.getCover(), 2);
                            }
                        }
                    }
                }
            }
        });
        dialogPiaGameVotingResults.show();
    }//是否观战

    /**
     * 展现回答结果弹窗
     *
     * @param resultsType
     * @param imageModBeans
     * @param optionName
     * @param roleName
     */
    private void showGameAnswerResultsDialog(int resultsType, List<ImageModBean> imageModBeans, String optionName, String roleName) {

        // Closing the answer dialog shows the user's own plot update, the same way as the voting
        // results.
        new Dialog_Pia_Game_Answer_Results(this, resultsType, imageModBeans, optionName, roleName).setSelectedCallback(new Dialog_Pia_Game_Answer_Results.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                //进入单人任务更新界面
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()
                                    && piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                //展示单个剧本任务
                                showGame_plot_updateDialog(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice(), curSubDrama.getCover(), 2);
                            }
                        }
                    }
                }
            }
        }).show();
    }

    /**
     * 展示游戏结束弹窗 简洁版
     */
    private void showGameEndingDialog(int type) {
        // Shows the short clear-or-fail dialog for the given type.
        new Dialog_Pia_Game_Ending_Clearance_And_Fail(this, type).show();

    }

    /**
     * 展示游戏结束的详情 Dialog
     */
    private void showGameEndingDetailsDialog(int type, List<PiaRoom_Result_End> endList, List<PiaDramaRoleListBean> piaDramaRoleListBeans, int gameStatus) {

        // Stored so type 23 and 24 messages can add likes to it. Any trigger posts
        // Pia_Game_End_Event (10 with the drama id for code 1, 11 for code 0, no code otherwise)
        // and finishes the screen.
        dialogPiaGameEnding = new Dialog_Pia_Game_Ending(this, endList, piaDramaRoleListBeans, gameStatus, curSubDrama.getPiaDramaId(), isOnlookers).setSelectedCallback(new Dialog_Pia_Game_Ending.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                Pia_Game_End_Event pia_game_end_event = new Pia_Game_End_Event();
                if (functionCode == 1) {
                    pia_game_end_event.setPiaGame(10);
                    pia_game_end_event.setPiaDramaId(piaDramaDetail.getPiaDramaId());
                } else if (functionCode == 0) {
                    pia_game_end_event.setPiaGame(11);
                }
                EventBus.getDefault().post(pia_game_end_event);
                finish();
            }
        });
        dialogPiaGameEnding.show();
    }

    private void startGif() {
        // Shows the dice overlay and loads the GIF with Glide. When it is ready, the loop count is
        // set to 2 and, on a background thread, the frame delays are read through
        // GlideGifUtil.getValue on its internal frame loader and decoder. Any error there is
        // swallowed. Returning false lets Glide put the GIF into img_game_gif.
        rl_img_gif.setVisibility(View.VISIBLE);
        Glide
                .with(this)
                .asGif()
                .load(R.drawable.game_sieve)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<GifDrawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    GifDrawable gifDrawable = resource;
                                    gifDrawable.setLoopCount(2);
                                    Drawable.ConstantState constantState = gifDrawable.getConstantState();
                                    if (null != constantState) {
                                        Object field = GlideGifUtil.getValue(constantState, "frameLoader");
                                        if (null != field) {
                                            Object field1 = GlideGifUtil.getValue(field, "gifDecoder");
                                            if (null != field1) {
                                                if (field1 instanceof GifDecoder) {
                                                    GifDecoder gifDecoder = (GifDecoder) field1;
                                                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                                                        gifDecoder.getDelay(i);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } catch (Throwable e) {
                                }
                            }
                        }).start();
                        return false;
                    }

                }).into(img_game_gif);
    }


    private void network_robRouteOption() {
        // Claims the route option. All three callbacks are empty.
        Network_RobRouteOption message = new Network_RobRouteOption();
        RequestManager.getInstance().requestComDataByGet(getContext(), message, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 游戏手动结束
     */
    final void network_initiateGameOver(List<Integer> reasonList) {
        // Starts an early-end vote with the chosen reasons. Success dismisses the early-end
        // dialog, which must therefore exist, and blocks the more menu for 180000 ms. Failures use
        // the shared code mapping.
        Network_InitiateGameOver networkGameOver = new Network_InitiateGameOver();
        networkGameOver.setReasons(reasonList);

        RequestManager.getInstance().requestComDataByGet(getContext(), networkGameOver, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                moreClick = false;
                dialogScript_EarlyEnd.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreClick = true;
                    }
                }, 3 * 60 * 1000L);

                ToastUtil.toastLongMessage("已发起，等待队友投票");
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {
                if (entity.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (entity.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 游戏强制结束Dialog
     */
    private void showGameOverDialog(Long endTime, String nickName) {
        // Shows the early-end countdown with the starter's nickname.
        new Dialog_Script_GameOver(this, endTime, nickName, joinRoomBean).show();
    }

    /**
     * 掉线提醒
     */
    private void piaDropLineReminderShow(String title, String content, String buttonText, int buttonType) {
        // Only function code 3 posts end event 12 and finishes the screen. Other codes just close
        // the dialog.
        Dialog_Pia_Drop_Line_Reminder dialogPiaReminder = new Dialog_Pia_Drop_Line_Reminder(this, title, content, buttonText, buttonType).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                if (functionCode == 3) {
                    Pia_Game_End_Event pia_game_end_event = new Pia_Game_End_Event();
                    pia_game_end_event.setPiaGame(12);
                    EventBus.getDefault().post(pia_game_end_event);
                    finish();
                }
            }
        });
        dialogPiaReminder.show();
    }


    /**
     * 带透明度、居中显示的自定义Toast
     *
     * @param toastMessage
     * @param showTime
     */
    private void CustomToast(String toastMessage, int showTime) {
        // Inflates the custom toast at 230 of 255 opacity, centred 20 px lower. showTime is not
        // read; the duration is always LENGTH_LONG.
        int alpha = 230;//0-255
        //载入Toast的布局
        View view = LayoutInflater.from(this).inflate(R.layout.view_toast_custom, null);
        //获取Toast布局里面的文字提示TextView
        TextView tvToast = view.findViewById(R.id.tvToast);
        LinearLayout ll_toast_bg = view.findViewById(R.id.ll_toast_bg);
        ll_toast_bg.getBackground().setAlpha(alpha);
        //设置提示文字显示的内容
        tvToast.setText(toastMessage);
        //新建并实例化Toast
        Toast toast = new Toast(this);
        //设置Toast的对齐方式
        toast.setGravity(Gravity.CENTER, 0, 20);
        //设置Toast的持续时间
        toast.setDuration(Toast.LENGTH_LONG);

        //为toast设置自定义视图
        toast.setView(view);

        //显示Toast
        toast.show();

    }


    /**
     * 查询用户信息并展示对应的弹窗
     *
     * @param userId
     * @param piaRoomId
     * @param roleName
     * @param piaRoomUserId
     */
    private void network_findUserRecord(Long userId, Long piaRoomId, String roleName, long piaRoomUserId, int position, int userType) {
        // Loads a user's record in the room. userType 2 opens the game user details with the room
        // user id and position; any other value opens the watch details. A null record shows
        // nothing, and failures use the shared mapping.
        Network_FindUserRecord networkFindUserRecord = new Network_FindUserRecord();
        networkFindUserRecord.setFindUserId(userId);
        networkFindUserRecord.setPiaRoomId(piaRoomId);


        RequestManager.getInstance().requestComDataByGet(getContext(), networkFindUserRecord, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                PiaRoomUserInfoBean piaRoomUserInfoBean = (PiaRoomUserInfoBean) data;
                if (piaRoomUserInfoBean != null) {
                    if (userType == 2) {
                        userInfoShowDialog(piaRoomUserInfoBean, roleName, piaRoomUserId, position);
                    } else {
                        userWatchInfoShowDialog(piaRoomUserInfoBean, roleName);
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {
                if (entity.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10003")) {
                    network_selectGameRoleResult(1, 1);
                } else if (entity.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (entity.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 展示用户信息弹窗
     *
     * @param roomUserInfoBean
     * @param roleName
     */
    private void userInfoShowDialog(PiaRoomUserInfoBean roomUserInfoBean, String roleName, long piaRoomUserId, int position) {
        // The kick callback opens the single-target gift list for that user. Follow type 3 sends
        // an emoji to the user with message type 2, marking the sender as player or onlooker. Type
        // 4 opens their gift list, whose selection also leads to the single-target gift list.
        Dialog_Script_Game_UserDetails dialog_script_game_userDetails = new Dialog_Script_Game_UserDetails(Act_Script_GameStart.this, roomUserInfoBean, joinRoomBean.getUserId(), 2, roleName, new Dialog_Script_Game_UserDetails.OnSelectCompletedCallback() {
            @Override
            public void onKick_outRoom(long userId) {
                givingGifts(true, userId);
            }

            @Override
            public void onFollow(int type, PiaRoomUserInfoBean piaRoomUserInfoBean) {
                if (type == 3) {
                    Integer player = null;
                    Integer onlookers = null;
                    if (isOnlookers) {
                        onlookers = 1;
                    } else {
                        player = 1;
                    }
                    Dialog_Send_EmojiList dialogSendEmojiList = new Dialog_Send_EmojiList(Act_Script_GameStart.this, piaRoomUserInfoBean.getNickName(), 0, 2, player, onlookers, new Dialog_Send_EmojiList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_QuickWordList quickWordList) {
                            //发送聊天接口
                            textAtMessage(piaRoomUserInfoBean.getNickName(), 2, quickWordList.getEmojiId(), quickWordList.getWord(), piaRoomUserInfoBean.getUserId(), joinRoomBean.getPiaRoomId());

                        }

                        @Override
                        public void disMiss() {

                        }
                    });
                    dialogSendEmojiList.show();
                } else if (type == 4) {
                    //赠送礼物
                    Dialog_Game_OthersGiftList dialogGameOthersGiftList = new Dialog_Game_OthersGiftList(Act_Script_GameStart.this, piaRoomUserInfoBean, true, new Dialog_Game_OthersGiftList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> piaDramaRoleListBeanList) {
                            givingGifts(true, piaRoomUserInfoBean.getUserId());
                        }

                        @Override
                        public void disMiss() {

                        }
                    });
                    dialogGameOthersGiftList.show();
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        dialog_script_game_userDetails.show();
    }

    /**
     * 网络恢复后的掉线提醒
     */
    private void dropLineReminder(Long userId) {
        // Button code 2 calls network_backRoom. Other codes only close the dialog.
        Dialog_Pia_Drop_Line_Reminder dialog_pia_drop_line_reminder = new Dialog_Pia_Drop_Line_Reminder(this, "哎呀掉线啦...", "现在网络恢复了，快回来看看吧", "返回房间", 2).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int functionCode) {
                if (functionCode == 2) {
                    //返回房间
                    network_backRoom(userId);
                }
            }
        });
        dialog_pia_drop_line_reminder.show();
    }

    /**
     * 掉线后重新回到房间，并更新该用户的状态
     */
    private void network_backRoom(Long userId) {
        // The request carries no fields from this screen. On success, the user from the type 18
        // message gets status 71 and the role adapter is redrawn.
        Network_backRoom networkBackRoom = new Network_backRoom();

        RequestManager.getInstance().requestComDataByGet(this, networkBackRoom, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                        piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(71);
                    }
                }
                adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 删除视频
     */
    private void network_delVideo(Long videoId, long userId) {
        // Deletes a game video for the given user. All callbacks are empty.
        Network_DelVideo networkDelVideo = new Network_DelVideo();
        networkDelVideo.setPiaGameVideoId(videoId);
        networkDelVideo.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(this, networkDelVideo, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onFailure(Response_JsonModel entity, Object data, String requestId) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }
    /***
     * 离开房间并关闭页面
     * @param piaRoomId
     */
    private  void quitGroup(String piaRoomId){
        // Logs the conversation id and finishes the screen.
        LogManager.i("离开房间== pia_"+piaRoomId);
        finish();
    }
    /*****
     * 修改分镜视频
     * @param envModelId
     * @param selectPersonId
     * @param height
     * @param width
     * @param tempSubjectScript
     * @param tempUrl
     * @param scriptTask
     * @param piaGameVideoId
     * @param word
     */

    private void network_piaGameModifyVideo(Long envModelId, Long selectPersonId, String height, String width, String tempSubjectScript, String tempUrl, String scriptTask, Long piaGameVideoId, String word, Integer quickVideo, long piaSubDramaId) {
        // Updates an existing game video. The given piaSubDramaId is sent instead of
        // curSubDrama's, but only when curSubDrama exists. The video id goes out only when it is
        // positive, and height and width are parsed as integers.
        LogManager.i("编辑视频");
        Network_PiaGameModifyVideo modifyVideo = new Network_PiaGameModifyVideo();
        //视频时长
        modifyVideo.setDuration(0);
        //背景id
        modifyVideo.setEnvModelId(envModelId);
        //人物id
        modifyVideo.setPersonModelId(selectPersonId);
        //分镜id
        modifyVideo.setObjId(scriptTask);
        //房间id
        if (joinRoomBean != null) {
            modifyVideo.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            //真本id
            modifyVideo.setPiaDramaId(curSubDrama.getPiaDramaId());
            modifyVideo.setPiaSubDramaId(piaSubDramaId);
        }
        //视频高度
        modifyVideo.setScreenHeight(Integer.parseInt(height));
        //视频宽度
        modifyVideo.setScreenWidth(Integer.parseInt(width));
        //脚本内容
        modifyVideo.setScriptContent(tempSubjectScript);
        if (loginUser != null) {
            //用户id
            modifyVideo.setUserId(loginUser.getUserId());
            if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                        //角色id
                        Long aLong = piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId();
                        modifyVideo.setRoleId(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId());
                    }
                }
            }
        }
        //视频地址
        modifyVideo.setVideoUrl(tempUrl);
        if (StringUtil.isNotBlank(word)) {
            modifyVideo.setWord(word);
        }
        if (quickVideo != null) {
            modifyVideo.setQuickVideo(quickVideo); //快捷拍摄
        }
        if (piaGameVideoId != null && piaGameVideoId > 0) {
            modifyVideo.setPiaGameVideoId(piaGameVideoId);

        }
        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this, modifyVideo, Network_PiaDramaDetail.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /***
     *    网络请求   修改旁白
     */
    private void network_piaModifyAside(Long piaGameVideoId, String word) {
        // Sends new narration text for a text-only entry. All callbacks are empty.
        Network_PiaModifyAside addAside = new Network_PiaModifyAside();
        //视频id
        addAside.setPiaGameVideoId(piaGameVideoId);
        //旁白文字
        addAside.setWord(word);
        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this, addAside, Network_PiaDramaDetail.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /*****
     * 获取游戏开始总的数据
     * @param piaRoomId
     */

    private void queryPiaGameStartData(long piaRoomId) {
        // Loads start data for players. isAddVideo needs a vlog count above 3, and istQuickVideo
        // needs quickVideo == 1. The first sub-drama load follows even with null data, but a
        // failure or timeout skips it.
        Network_QueryPiaGameStartData piaGameStartData = new Network_QueryPiaGameStartData();
        piaGameStartData.setPiaRoomId(piaRoomId);
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, piaGameStartData, Network_PiaGameStartData.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {
                        Network_PiaGameStartData gameStartData = (Network_PiaGameStartData) responseSupport;

                        if (gameStartData != null) {
                            isAddVideo = gameStartData.getVlogCount() > 3;
                            LogManager.i("是否可以合拍" + gameStartData.getQuickVideo());
                            istQuickVideo = gameStartData.getQuickVideo()==1;
                        }
                        network_selectCurSubDrama(true, null, home, true, false, 0);

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

 //放大动画，结束后接缩小动画

    private void admissionFormRight(final RelativeLayout ll_recording_screen) {
        // Scales the button from 1 to 1.1 around its centre over 800 ms, reversing twice (up,
        // down, up: 2400 ms), then hands over to admissionForminitiali. The pivot uses the size at
        // call time, so a button not yet laid out scales from its top-left corner. A disabled
        // button does not animate.
        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
                Animation.ABSOLUTE, ll_recording_screen.getWidth() / 2f,
                Animation.ABSOLUTE, ll_recording_screen.getHeight() / 2f);
        animation.setDuration(800);
        animation.setFillAfter(false);//动画结束以后不停留在当前画面
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ll_game_unlick_tips.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionForminitiali(ll_recording_screen);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
         LogManager.i("是否可点击1" + ll_recording_screen.isEnabled());
        if (ll_recording_screen.isEnabled()) {
            ll_game_unlick_tips.setVisibility(View.GONE);
            ll_recording_screen.startAnimation(animation);
        } else {
            animation.cancel();
        }

    }

    /**
     * Shrinks from 1.1 back to 1 over 800 ms, shows the tip, and 4000 ms later pulses again if the
     * button is still enabled. One full cycle is 2400 + 800 + 4000 = 7200 ms.
     */
    private void admissionForminitiali(final RelativeLayout ll_recording_screen) {

        ScaleAnimation animation = new ScaleAnimation(1.1f, 1, 1.1f, 1,
                Animation.ABSOLUTE, ll_recording_screen.getWidth() / 2f,
                Animation.ABSOLUTE, ll_recording_screen.getHeight() / 2f);
        animation.setDuration(800);
        animation.setFillAfter(false);//动画结束以后不停留在当前画面
        animation.setFillBefore(true);//动画结束以后停留第一个画面
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_game_unlick_tips.setVisibility(View.VISIBLE);
                //4秒之后
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ll_recording_screen.isEnabled()) {
                            admissionFormRight(ll_recording_screen);
                        }
                    }
                }, 4000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });
        LogManager.i("是否可点击2" + ll_recording_screen.isEnabled());
        if (ll_recording_screen.isEnabled()) {
            ll_recording_screen.startAnimation(animation);
        } else {
            animation.cancel();
        }
    }

    /***
     *    网络请求   添加旁白
     */
    private void network_addAside(String word) {
        // Adds a narration entry to the current room and sub-drama. Blank text is not set on the
        // request, and success only logs.
        Network_PiaAddAside addAside = new Network_PiaAddAside();
        if (joinRoomBean != null) {
            //房间id
            addAside.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            //真本id
            addAside.setPiaDramaId(curSubDrama.getPiaDramaId());
            addAside.setPiaSubDramaId(curSubDrama.getPiaSubDramaId());
        }
        if (StringUtil.isNotBlank(word)) {
            addAside.setWord(word);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), addAside, PiaLiveRoomVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {
                        PiaLiveRoomVideoResponse updatePersonModelId = (PiaLiveRoomVideoResponse) responseSupport;
                        if (updatePersonModelId != null) {
                            LogManager.i("添加旁白= " + updatePersonModelId.getPersonModelId());

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /***
     *    网络请求   删除旁白
     */
    private void network_piaDelAside(Long piaGameVideoId, long userId) {
        // Deletes a narration entry for the given user. All callbacks are empty.
        Network_PiaDelAside delAside = new Network_PiaDelAside();
        //视频id
        delAside.setPiaGameVideoId(piaGameVideoId);
        delAside.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), delAside, PiaLiveRoomVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /******
     * 快捷拍摄
     * @param actionId 动作id
     * @param word 文字
     */
    private void showQuickEditDialog(String actionId, String word, long piaGameVideoId, long piaSubDramaId) {

      // The room background's current size goes to the dialog and is 0 before layout. Each dismiss
      // sends edit 0 through network_QuickeditingVideo, which opens nothing. A positive
      // piaGameVideoId updates that video; otherwise a chosen action is added as a new quick
      // video, and nothing is sent when no action was chosen. Both send {"actionId": …} as script
      // content and "0" for height and width.
      int    videoHeight = rl_game_bg.getHeight();
       int videoWidth = rl_game_bg.getWidth();

        Dialog_QuickEdit dialog = new Dialog_QuickEdit(Act_Script_GameStart.this, personModelId,
                curSubDrama.getEnvModelId(), videoHeight, videoWidth, actionId, word, isAddVideo, new Dialog_QuickEdit.OnItemCloseListener() {
            @Override
            public void addVideo(int isFace) {

            }

            @Override
            public void disMiss() {

                network_QuickeditingVideo(0, "", "", 0L,0L);
            }

            @Override
            public void selectActionType(Entity_RecentAction entityRecentAction) {

            }

            @Override
            public void selectAction(Entity_RecentAction entityRecentAction) {

            }

            @Override
            public void addNarrator(int isFace) {

                // Narration added here is posted as a new aside. Closing the narrator dialog sends
                // the edit-0 notice.
                Dialog_LiveQuickEdit_AddNarrator addNarrator = new Dialog_LiveQuickEdit_AddNarrator(Act_Script_GameStart.this, rl_game_bg, "");
                addNarrator.setSelectedCallback(new Dialog_LiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                    @Override
                    public void onAddAddNarrator(String word) {
                        //添加旁白
                        network_addAside(word);
                    }

                    @Override
                    public void onDismiss() {

                        network_QuickeditingVideo(0, "", "", 0L,0L);
                    }

                });
                addNarrator.show();
            }

            @Override
            public void addUnity(int isFace) {
                // Leaves quick mode and opens the full Unity editor in add mode.
                network_editingVideo(true, 1, null, 0L);
            }

            @Override
            public void tryitlistener(Entity_RecentAction entityRecentAction, String url, String word) {
                Dialog_LiveQuickEdit_AddLines_and_audio addLines_and_audio = new Dialog_LiveQuickEdit_AddLines_and_audio(Act_Script_GameStart.this, word);
                addLines_and_audio.setSelectedCallback(new Dialog_LiveQuickEdit_AddLines_and_audio.OnSelectCompletedCallback() {
                    @Override
                    public void onAddVideo(String word) {
                        LogManager.i("添加快捷合拍视频");
                        // Editing keeps the actionId the caller passed in. Adding uses the chosen
                        // action's model id.
                        if (piaGameVideoId>0){
                            com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                            json.put("actionId",actionId);
                            String content = json.toJSONString();
                            //编辑
                            network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, word,1,piaSubDramaId);

                        }else {
                            if (entityRecentAction != null) {
                                com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                json.put("actionId",entityRecentAction.getActionModelId());
                                String content = json.toJSONString();
                                //添加
                                network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", word,1,"");

                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        network_QuickeditingVideo(0, "", "", 0L,0L);
                    }

                    @Override
                    public void onAddLines() {
                        Dialog_LiveQuickEdit_AddLines addLines = new Dialog_LiveQuickEdit_AddLines(Act_Script_GameStart.this, rl_game_bg,StringUtil.isNotBlank(word)?word:"");
                        addLines.setSelectedCallback(new Dialog_LiveQuickEdit_AddLines.OnSelectCompletedCallback() {
                            @Override
                            public void onAddAddLines(String editAction) {
                                LogManager.i("点击了确定 " + editAction);
                                // The typed line becomes the word for both edit and add. The
                                // recording path below sends the audio URL only when adding,
                                // because the update request has no audio field.
                                Dialog_LiveQuickEdit_AddAuido addAuido = new Dialog_LiveQuickEdit_AddAuido(Act_Script_GameStart.this, rl_game_bg, editAction);
                                addAuido.setSelectedCallback(new Dialog_LiveQuickEdit_AddAuido.OnSelectCompletedCallback() {
                                    @Override
                                    public void onAddVideo(String word) {
                                        LogManager.i("点击的提交");
                                        if (piaGameVideoId>0){
                                            com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                            json.put("actionId",actionId);
                                            String content = json.toJSONString();
                                            //编辑
                                            network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, editAction,1,piaSubDramaId);

                                        }else {
                                            if (entityRecentAction != null) {
                                                com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                                json.put("actionId",entityRecentAction.getActionModelId());
                                                String content = json.toJSONString();
                                                //添加
                                                network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", editAction,1,"");

                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        network_QuickeditingVideo(0, "", "", 0L,0L);
                                    }

                                    @Override
                                    public void onAddAudio(String word) {

                                        Dialog_LiveQuickEdit_Recording_Dubbing recording_dubbing = new Dialog_LiveQuickEdit_Recording_Dubbing(Act_Script_GameStart.this, rl_game_bg, word);
                                        recording_dubbing.setSelectedCallback(new Dialog_LiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                            @Override
                                            public void onAddVideo(String audioUrl) {
                                                if (piaGameVideoId>0){
                                                    com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                                    json.put("actionId",actionId);
                                                    String content = json.toJSONString();
                                                    //编辑
                                                    network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, editAction,1,piaSubDramaId);

                                                }else {
                                                    if (entityRecentAction != null) {
                                                        com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                                        json.put("actionId",entityRecentAction.getActionModelId());
                                                        String content = json.toJSONString();
                                                        //添加
                                                        network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", editAction,1,audioUrl);

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                network_QuickeditingVideo(0, "", "", 0L,0L);

                                            }

                                            @Override
                                            public void onStartSound() {
                                                LogManager.i("正在录音");
                                                // While dubbing from this path, the speaker is off
                                                // so the room audio is not recorded, and it comes
                                                // back on when recording stops. The direct audio
                                                // path below only logs.
                                                ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);

                                            }

                                            @Override
                                            public void onStopSound() {
                                                LogManager.i("停止录音");
                                                ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                            }

                                            @Override
                                            public void onAddAudio(String word) {


                                            }
                                        });
                                        recording_dubbing.show();
                                    }
                                });
                                addAuido.show();
                            }

                            @Override
                            public void onDismiss() {
                                network_QuickeditingVideo(0, "", "", 0L,0L);
                            }
                        });
                        addLines.show();
                    }

                    @Override
                    public void onAddAudio() {

                        Dialog_LiveQuickEdit_Recording_Dubbing recording_dubbing = new Dialog_LiveQuickEdit_Recording_Dubbing(Act_Script_GameStart.this, rl_game_bg, word);
                        recording_dubbing.setSelectedCallback(new Dialog_LiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                            @Override
                            public void onAddVideo(String audioUrl) {

                                if (piaGameVideoId>0){
                                    com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                    json.put("actionId",actionId);
                                    String content = json.toJSONString();
                                    //编辑
                                    network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, word,1,piaSubDramaId);

                                }else {
                                    if (entityRecentAction != null) {
                                        com.alibaba.fastjson.JSONObject json =new com.alibaba.fastjson.JSONObject();
                                        json.put("actionId",entityRecentAction.getActionModelId());
                                        String content = json.toJSONString();
                                        //添加
                                        network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", word,1,audioUrl);

                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                network_QuickeditingVideo(0, "", "", 0L,0L);

                            }

                            @Override
                            public void onStartSound() {
                                LogManager.i("正在录音");
                            }

                            @Override
                            public void onStopSound() {
                                LogManager.i("停止录音");
                            }

                            @Override
                            public void onAddAudio(String word) {

                            }
                        });
                        recording_dubbing.show();
                    }
                });
                addLines_and_audio.show();
            }

        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 3333 result from the playback screen, which is started with request code 3333, reopens
        // the quick-edit dialog in add mode.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3333 && resultCode == 3333) {
            network_QuickeditingVideo(1, "", "", 0L, 0L);
        }

    }

    private void network_QuickeditingVideo(int i, String actionId, String word, long piaGameVideoId, long piaSubDramaId) {
        // Sends quickVideo 1 and the edit flag i. On success, i == 1 opens the quick-edit dialog
        // with the given action, word and ids; i == 0 only informs the server, which is how every
        // dismiss ends quick edit.
        Network_EditingVideo network_editingVideo = new Network_EditingVideo();
        network_editingVideo.setQuickVideo(1);
        network_editingVideo.setEdit(i);
        RequestManager.getInstance().requestComDataByGet(
                getContext(),
                network_editingVideo,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        LogManager.i("unity编辑");
                        if (i == 1) {
                            showQuickEditDialog(actionId,word,piaGameVideoId,piaSubDramaId);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true
        );
    }
    private void network_Quickediting(int i, String actionId, String word, long piaGameVideoId, long piaSubDramaId) {
        // Same request as network_QuickeditingVideo. On success, i == 1 opens the narrator dialog
        // filled with the current text; submitting sends network_piaModifyAside and dismissing
        // sends edit 0.
        Network_EditingVideo network_editingVideo = new Network_EditingVideo();
        network_editingVideo.setQuickVideo(1);
        network_editingVideo.setEdit(i);
        RequestManager.getInstance().requestComDataByGet(
                getContext(),
                network_editingVideo,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        LogManager.i("unity编辑");
                        if (i == 1) {
                            new Dialog_LiveQuickEdit_AddNarrator(
                                    Act_Script_GameStart.this,
                                    rl_game_bg,
                                    word
                            ).setSelectedCallback(new Dialog_LiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                                @Override
                                public void onAddAddNarrator(String editNarrator) {
                                    network_piaModifyAside(piaGameVideoId, editNarrator);
                                }

                                @Override
                                public void onDismiss() {
                                    network_Quickediting(0, "", "", 0L, 0L);
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true,
                true,
                true
        );
    }

    private void textAtGfitMessage(Entity_JoinRoomBean joinRoomBean,
                                   int Play_messageType,
                                   String iconUrl,
                                   String giftName,
                                   List<Long> userId,
                                   long piaRoomId) {
        // Sends a gift notice into the group chat for the given receivers. Nothing happens until
        // the chat fragment exists.
        if (mChatFragment != null) {
            mChatFragment.sendGiftMessage(joinRoomBean,
                    userId,
                    Play_messageType,
                    iconUrl,
                    giftName,
                    piaRoomId, isOnlookers);
        }
    }

    private void textAtMessage(String value, int messageType, int iconUrl, String headImg, long userId, long piaRoomId) {
        // Callers pass the emoji id as the int argument and the word as the string after it.
        // userId 0 addresses the whole room. The 5000 ms cooldown starts only when a fragment is
        // present.
        if (mChatFragment != null) {
            mChatFragment.sendMessage(value, userId, messageType, iconUrl, headImg, piaRoomId, isOnlookers);
            sendMessage = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendMessage = true;
                }
            }, 5000);
        }
    }


    private void showOnFormRight(final View view) {
        // Slides the message row in from one width to the right while fading in over 200 ms, then
        // starts its exit.
        view.setVisibility(View.VISIBLE);
        AnimationSet showSet = new AnimationSet(true);
        TranslateAnimation showAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        showAnimation.setDuration(200);
        showAnimation.setStartOffset(0);
        showAnimation.setInterpolator(new AccelerateInterpolator());
        showSet.addAnimation(showAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);//设置持续时间
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        showSet.addAnimation(alphaAnimation);
        showSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionGiftFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(showSet);
    }

    private void admissionGiftFormRight(final View view) {
        // After an 800 ms hold, slides the row one width to the left over 200 ms. At the end it
        // hides the row, resets locations to 0, clears iList and removes this overlay window, even
        // when other overlays are still moving.
        AnimationSet mHiddenAction = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, -1f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );

        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(800);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        mHiddenAction.addAnimation(alphaAnimation);

        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                removeOverlayWindow(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mHiddenAction);
    }

    /**
     * @param messageType    1:普通消息 2:表情动画 3:礼物特效
     * @param emojiId        表情编号
     * @param headImg        头像
     * @param nickName       昵称
     * @param word           消息内容
     * @param targetNickName 被送人昵称
     * @param userStatus     为1时显示礼物
     * @param playUrl        礼物特效地址
     * @param level          为1时播放礼物特效
     * @param iconUrl        礼物图标
     */
    private void showDialogPlay(int messageType, Long userId, int emojiId, String headImg, String nickName, String word, String targetNickName, int userStatus, String playUrl, int level, String iconUrl) {
        // A new layout is inflated for each call. Every added overlay is kept in mOverlayViews so
        // each one can be removed on its own.
        View mDesktopLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_layot_view, null);
        // Each call adds one overlay window holding a new message row. Type 1 shows an @-reply,
        // type 2 a room-wide emoji, and type 3 a gift row when userStatus is 1.
        LinearLayout ll_animation = mDesktopLayout.findViewById(R.id.ll_animation);
        View_CustomRoundHeadView item_script_headImg = mDesktopLayout.findViewById(R.id.item_script_headImg);
        AppCompatTextView tv_animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        AppCompatTextView tv_animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);
        RelativeLayout ll_animation_gift_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        View_CustomRoundHeadView item_script_send_gift_headImg = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        AppCompatImageView img_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        SVGAImageView img_animation_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);
        LinearLayout ll_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        View_CustomRoundHeadView item_script_send_headImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        // Loads the bundled level font for the message text in both rows. It is read from assets
        // on every call.
        Typeface mgtypeface = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(mgtypeface);
        img_animation_send_word.setTypeface(mgtypeface);

        int maxWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Measuring with UNSPECIFIED gives the layout's natural size, which sets the stagger
        // offsets below.
        mDesktopLayout.measure(maxWidth, maxHeight);
        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();
        int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        //拿到WindowManager对象
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //构造WindowManager对象的属性
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

        // FLAG_NOT_FOCUSABLE keeps key input on the activity underneath, and RGBA_8888 keeps the
        // rounded, translucent backgrounds.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + iList.size() % 6);
        // 按队列长度错开悬浮窗的位置
        if (iList != null) {
            // Slot iList.size() % 6 picks the offset. Slot 0 stays at the view's own screen
            // position; slots 1 to 5 move right and down by 40 dp more each. Example: width 300,
            // height 100 and dip2px doubling its argument give slot 1 x = 300 + 680 = 980 and y =
            // 280 + 100 = 380.
            if (iList.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iList.size() % 6 == 1) {
                x = width + DisplayUtil.dip2px(this, width + 40);
                y = DisplayUtil.dip2px(this, height + 40) + height;
            } else if (iList.size() % 6 == 2) {
                x = width + DisplayUtil.dip2px(this, width + 80);
                y = DisplayUtil.dip2px(this, height + 80) + height;
            } else if (iList.size() % 6 == 3) {
                x = width + DisplayUtil.dip2px(this, width + 120);
                y = DisplayUtil.dip2px(this, height + 120) + height;
            } else if (iList.size() % 6 == 4) {
                x = width + DisplayUtil.dip2px(this, width + 160);
                y = DisplayUtil.dip2px(this, height + 160) + height;
            } else if (iList.size() % 6 == 5) {
                x = width + DisplayUtil.dip2px(this, width + 200);
                y = DisplayUtil.dip2px(this, height + 200) + height;
            }
        }

        // 设置悬浮窗的长宽数据
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        // The window spans the full width with gravity LEFT, so x and y shift the row from the
        // left edge.
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wmParams.gravity = Gravity.LEFT;

        wmParams.x = x;
        wmParams.y = y;

        // The window is attached and recorded before its content is filled, so the animations
        // start on a view that is already attached and can be found for removal.
        mWindowManager.addView(mDesktopLayout, wmParams);
        mOverlayViews.add(mDesktopLayout);
        if (messageType == 1) {//普通 表情互动 消息
            Glide.with(this)
                    .load(emojiId(emojiId))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_emoji);

            Glide.with(this)
                    .load(headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_headImg);

            img_animation_word.setText(word);
            tv_animation_nickName.setText(nickName);
            tv_animation_roleName.setText("@" + targetNickName);
            showOnFormRight(ll_animation);
        } else if (messageType == 2) {//发送表情和发弹幕
            Glide.with(this)
                    .load(headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_send_headImg);

            img_animation_send_word.setText(word);

            Glide.with(VCApplication.getInstance())
                    .load(emojiId(emojiId))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_send_emoji);

            showOnFormRight(ll_animation_send);

        } else if (messageType == 3) {
            // 礼物
            if (userStatus == 1) {
                ll_animation_gift_bg.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(headImg)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_send_gift_headImg);
                img_animation_send_gift_nickname.setText("" + nickName);
                img_animation_send_gift_word.setText("送给" + targetNickName + word);
                // Level 1 plays the gift's SVGA inside the row; other levels show the gift icon.
                if (level == 1) {
                    statrSVGAParser(playUrl, img_animation_send_gift_emoji);
                } else {
                    img_send_gift_emoji.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(iconUrl)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_send_gift_emoji);
                }

                showOnFormGift(ll_animation_gift_bg);
            }

        }

    }

    /**
     * 移出悬浮窗口
     */
    private void removeWindowView() {
        // With the list cleared and mWindowManager nulled after the first call, a second call does
        // nothing.
        if (mWindowManager != null) {
            // 移除悬浮窗口
            for (View overlay : mOverlayViews) {
                mWindowManager.removeView(overlay);
            }
        }
        // Clearing the list and setting the manager to null means removeOverlayWindow and a second
        // teardown find nothing left to remove.
        mOverlayViews.clear();
        mWindowManager = null;
    }

    /**
     * Removes only the overlay window that holds the given view.
     */
    private void removeOverlayWindow(View child) {
        // The overlay root is the inflated layout added to WindowManager. remove returns false
        // when it is already gone, so a window is never removed twice.
        View overlay = child.getRootView();
        if (mWindowManager != null && mOverlayViews.remove(overlay)) {
            mWindowManager.removeView(overlay);
        }
    }

    /**
     * 创建充值订单接口
     */
    private void requestCreateOrder(String wxpay, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int amount, int diamondNum) {
        // Creates a payment order. With diamondType set, a custom amount in fen is sent with
        // product id 0; example: "30" entered becomes 3000. Otherwise the selected product's id
        // and diamond count are used. A positive order id starts payment through
        // Unified_WebView_Util.
        Network_PaymentCreateTempOrder_Request productDiamondListRequest = new Network_PaymentCreateTempOrder_Request();
        productDiamondListRequest.setTradeType(wxpay);
        productDiamondListRequest.setUserId(loginUser.getUserId());
        productDiamondListRequest.setPlatformType(0);
        if (diamondType != null) {
            //为自定义金额时
            productDiamondListRequest.setGoodsDesc("金钻充值：" + diamondNum);
            productDiamondListRequest.setProductDiamondId(0L);
            productDiamondListRequest.setDiamondType(diamondType);
            productDiamondListRequest.setAmount(amount);
        } else {
            productDiamondListRequest.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            productDiamondListRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                productDiamondListRequest,
                Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        Entity_PaymentOrder entityPaymentOrder = (Entity_PaymentOrder) responseSupport;
                        if (entityPaymentOrder != null) {
                            if (entityPaymentOrder.getPayOrderId() > 0) {
                                Unified_WebView_Util util = new Unified_WebView_Util(getContext());
                                util.initiatePayment(entityPaymentOrder.getPayOrderId());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false,
                true,
                true
        );
    }

    /**
     * 送礼物
     */
    private void network_giveGift(List<Long> numberList, Entity_SelectGiftList selectGiftList) {
        // Sends the gift to the listed users. Success posts a gift message to the chat. Code 10010
        // opens the recharge dialog: choices 0 and 1 order the selected product with two trade
        // types, and 3 leads to a custom amount and payment choice.
        Network_GiveGift network_giveGift = new Network_GiveGift();
        network_giveGift.setPiaGiftId(selectGiftList.getPiaGiftId());
        network_giveGift.setPiaRoomId(joinRoomBean.getPiaRoomId());
        network_giveGift.setToUserIdList(numberList);
        RequestManager.getInstance().requestComDataByPost(
                getContext(),
                network_giveGift,
                BaseHttpResponseEntity.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        textAtGfitMessage(joinRoomBean, 1, selectGiftList.getIconUrl(), selectGiftList.getGiftName(), numberList, joinRoomBean.getPiaRoomId());
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String s) {
                        if (responseJsonModel.getCode().equals("10010")) {
                            new Dialog_Game_Gift_Recharge(Act_Script_GameStart.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int type, Object o) {
                                    Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) o;
                                    switch (type) {
                                        case 0:
                                            requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        case 1:
                                            requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        case 3:
                                            new Dialog_Game_Input_Recharge(Act_Script_GameStart.this, rl_game_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String number, int diamond) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + diamond);
                                                    new Dialog_Game_Payment(Act_Script_GameStart.this, number, diamond, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int type, Object o) {
                                                            if (type > 0) {
                                                                // The entered amount is multiplied by 100. Payment
                                                                // choices 1 and 2 pick the trade type, and 0 or
                                                                // below only shows a toast.
                                                                int amount = Integer.parseInt(number) * 100;
                                                                switch (type) {
                                                                    case 1:
                                                                        requestCreateOrder("alipay", selectProductDiamondList, 2, amount, diamond);
                                                                        break;
                                                                    case 2:
                                                                        requestCreateOrder("wxpay", selectProductDiamondList, 2, amount, diamond);
                                                                        break;
                                                                }
                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    }).show();
                                                }
                                            }
                                            ).show();
                                            break;
                                    }

                                }
                            }).show();


                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                },
                false,
                true,
                true
        );
    }
    private void givingGifts(boolean isSingle,long userId){
        // For a single target, its id is used when positive. Otherwise the members checked in the
        // list are used. If nobody is chosen, a member picker opens and sends with its selection.
        // Closing the gift list opens the recharge dialog, which is kept in a field so onResume
        // can refresh it.
        new Dialog_Room_GiftList(Act_Script_GameStart.this,
                piaDramaDetail,isSingle,userId,new Dialog_Room_GiftList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_SelectGiftList deisEntity_SelectGiftList, List<PiaDramaRoleListBean> numberCheckList) {
                List<Long> numBersList = new ArrayList<>();
                if (isSingle ){
                    if (userId > 0){
                        numBersList.add(userId);
                    }
                }else{
                    if (numberCheckList!=null && numberCheckList.size()>0){
                        for (int i=0;i<numberCheckList.size();i++){
                            if (numberCheckList.get(i).isOnFocus()){
                                numBersList.add(Long.valueOf(numberCheckList.get(i).getUserId()));
                            }
                        }
                        LogManager.i("赠送给" + numBersList);
                    }
                }
                if (numBersList.size()>0){
                    network_giveGift(numBersList,deisEntity_SelectGiftList);
                }else{
                    new Dialog_Room_GiftUserList(Act_Script_GameStart.this,piaDramaDetail,
                            joinRoomBean,new Dialog_Room_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void selectAction(List<PiaDramaRoleListBean> numberCheckList) {
                            List<Long> numBersList = new ArrayList<>();
                            if (numberCheckList!=null && numberCheckList.size()>0){
                                for (int i=0;i<numberCheckList.size();i++){
                                    if (numberCheckList.get(i).isOnFocus()){
                                        numBersList.add(Long.valueOf(numberCheckList.get(i).getUserId()));
                                    }
                                }
                                LogManager.i("赠送给" + numBersList);
                            }
                            network_giveGift(numBersList,deisEntity_SelectGiftList);
                        }
                        @Override
                        public void disMiss() {

                        }
                    }).show();
                }
            }
            @Override
            public void disMiss() {
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Script_GameStart.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionCode, Object functionData) {
                        Entity_SelectProductDiamondList deisEntity_SelectProductDiamondList
                                = (Entity_SelectProductDiamondList) functionData;
                        switch (functionCode){
                            case 0: //支付宝
                                requestCreateOrder("alipay",deisEntity_SelectProductDiamondList,
                                        null,0,0);
                                break;
                            case 1://微信
                                requestCreateOrder("wxpay",deisEntity_SelectProductDiamondList,
                                        null,0,0);
                                break;
                            case 3:
                                new Dialog_Game_Input_Recharge(Act_Script_GameStart.this,rl_game_bg,
                                        new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                            @Override
                                            public void onTrigger(String number, int goldNumber) {
                                                LogManager.i("输入的金额" + number);
                                                LogManager.i("输入的金钻" + goldNumber);
                                                new Dialog_Game_Payment(Act_Script_GameStart.this,
                                                        number,goldNumber,new OnFunctionListener() {
                                                    @Override
                                                    public void onTrigger(int functionCode, Object functionData) {
                                                        if (functionCode>0){
                                                            int numberMoney = Integer.parseInt(number) * 100;
                                                            switch (functionCode){
                                                                case 1: //支付宝
                                                                    requestCreateOrder("alipay",
                                                                            deisEntity_SelectProductDiamondList,
                                                                            2,numberMoney,goldNumber);
                                                                    break;
                                                                case 2://微信
                                                                    requestCreateOrder("wxpay",
                                                                            deisEntity_SelectProductDiamondList,
                                                                            2,numberMoney,goldNumber);
                                                                    break;
                                                            }
                                                        }else{
                                                            ToastUtil.toastLongMessage("请选择支付方式");
                                                        }
                                                    }
                                                }).show();
                                            }
                                        }).show();
                                break;
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();//显示充值
            }
        }).show();
    }


    /**************************************************************************/
    //礼物进出场动画
    private void showOnFormGift(View view){
        // Gift entrance: slides from one width right to 30 % right while fading in over 400 ms,
        // then onFormGift and admissionFormGift take over.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation = new AlphaAnimation(0, 1);
        mhideAnimation.setDuration(400);
        mhideAnimation.setStartOffset(0);
        mhideAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(mhideAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                onFormGift(view);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }


    private void onFormGift(View view){
        // Drifts from 30 % right to its final spot over 2800 ms and keeps the end state.
        AnimationSet animationSet = new AnimationSet(true);//true动画共享
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(2800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation_1 = new AlphaAnimation(0, 1);
        mhideAnimation_1.setFillAfter(true);
        animationSet.addAnimation(mhideAnimation_1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionFormGift(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }


    private void admissionFormGift(View view){
        // Slides out one width to the left over 200 ms. From entry to exit a gift row takes 400 +
        // 2800 + 200 = 3400 ms.
        AnimationSet animationSet = new AnimationSet(true);//true动画共享
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation mhideAnimation_1 = new AlphaAnimation(0, 1);
        mhideAnimation_1.setFillAfter(true);
        animationSet.addAnimation(mhideAnimation_1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Removes only this gift's window and lowers the counter, so stagger slots keep
                // being assigned while other overlays are still showing.
                removeOverlayWindow(view);
                // Each finished exit removes its own overlay window and lowers locations by one,
                // never below 0. When it reaches 0, iList is cleared. Nothing here runs while
                // iList is empty, so locations is left as is in that case.
                if (iList!=null &&iList.size()>0){
                    if (locations > 0){
                        locations--;
                    }
                    if (locations == 0){
                        iList.clear();
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * IM消息自定义view中的表情id转换成本地对用的res
     * */
    private int emojiId(int emojiId){
        // Maps emoji ids 2 to 44 to the drawables with the same number and 54 to its own drawable.
        // Any other id, such as 0, 1 or 45, falls back to the first emoji.
        int drawableId = R.drawable.all_emoji_1;
        switch (emojiId){
            case 2:
                drawableId = R.drawable.all_emoji_2;
                break;
            case 3:
                drawableId = R.drawable.all_emoji_3;
                break;
            case 4:
                drawableId = R.drawable.all_emoji_4;
                break;
            case 5:
                drawableId = R.drawable.all_emoji_5;
                break;
            case 6:
                drawableId = R.drawable.all_emoji_6;
                break;
            case 7:
                drawableId = R.drawable.all_emoji_7;
                break;
            case 8:
                drawableId = R.drawable.all_emoji_8;
                break;
            case 9:
                drawableId = R.drawable.all_emoji_9;
                break;
            case 10:
                drawableId = R.drawable.all_emoji_10;
                break;
            case 11:
                drawableId = R.drawable.all_emoji_11;
                break;
            case 12:
                drawableId = R.drawable.all_emoji_12;
                break;
            case 13:
                drawableId = R.drawable.all_emoji_13;
                break;
            case 14:
                drawableId = R.drawable.all_emoji_14;
                break;
            case 15:
                drawableId = R.drawable.all_emoji_15;
                break;
            case 16:
                drawableId = R.drawable.all_emoji_16;
                break;
            case 17:
                drawableId = R.drawable.all_emoji_17;
                break;
            case 18:
                drawableId = R.drawable.all_emoji_18;
                break;
            case 19:
                drawableId = R.drawable.all_emoji_19;
                break;
            case 20:
                drawableId = R.drawable.all_emoji_20;
                break;
            case 21:
                drawableId = R.drawable.all_emoji_21;
                break;
            case 22:
                drawableId = R.drawable.all_emoji_22;
                break;
            case 23:
                drawableId = R.drawable.all_emoji_23;
                break;
            case 24:
                drawableId = R.drawable.all_emoji_24;
                break;
            case 25:
                drawableId = R.drawable.all_emoji_25;
                break;
            case 26:
                drawableId = R.drawable.all_emoji_26;
                break;
            case 27:
                drawableId = R.drawable.all_emoji_27;
                break;
            case 28:
                drawableId = R.drawable.all_emoji_28;
                break;
            case 29:
                drawableId = R.drawable.all_emoji_29;
                break;
            case 30:
                drawableId = R.drawable.all_emoji_30;
                break;
            case 31:
                drawableId = R.drawable.all_emoji_31;
                break;
            case 32:
                drawableId = R.drawable.all_emoji_32;
                break;
            case 33:
                drawableId = R.drawable.all_emoji_33;
                break;
            case 34:
                drawableId = R.drawable.all_emoji_34;
                break;
            case 35:
                drawableId = R.drawable.all_emoji_35;
                break;
            case 36:
                drawableId = R.drawable.all_emoji_36;
                break;
            case 37:
                drawableId = R.drawable.all_emoji_37;
                break;
            case 38:
                drawableId = R.drawable.all_emoji_38;
                break;
            case 39:
                drawableId = R.drawable.all_emoji_39;
                break;
            case 40:
                drawableId = R.drawable.all_emoji_40;
                break;
            case 41:
                drawableId = R.drawable.all_emoji_41;
                break;
            case 42:
                drawableId = R.drawable.all_emoji_42;
                break;
            case 43:
                drawableId = R.drawable.all_emoji_43;
                break;
            case 44:
                drawableId = R.drawable.all_emoji_44;
                break;
            case 54:
                drawableId = R.drawable.pia_room_54;
                break;
        }
        return drawableId;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.act_script_game_start;
    }

    @Override
    protected void onResumeData() {

    }
}
