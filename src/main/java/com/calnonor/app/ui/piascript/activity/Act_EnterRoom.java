/*
 * Runs the waiting room of a multi-user script-reading voice room. It joins a GME voice room
 * through ITMGContext, hosts the room's IM group chat ("pia_" plus the room id) in a
 * ChatScriptFragment, and shows two lists: the script's roles with their seated users, and the
 * users who hold no role. Both lists start from the Intent extras in dramaRoleList. After that
 * they are patched in place by EventBus events (WebSocket pushes, timer ticks, game-end choices)
 * and by the success callbacks of the REST requests for choosing a role, readying, toggling
 * microphone or speaker, and kicking, and after each patch the affected adapter is handed the
 * whole list again through setData. initData and dramaRoleList touch views and adapters created in
 * initViews, so initView has to run first, and voice engine events reach OnEvent only while this
 * screen is registered with TMGCallbackDispatcher. When the room is already playing on entry, the
 * merged role list is handed to Act_Script_GameStart.
 */
package com.calnonor.app.ui.piascript.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gme.TMG.ITMGContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_HeadBean;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PersonModel_ES;
import com.calnonor.app.datamodel.Entity_QuerWsVersion;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.PiaRoomUserListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CancelReadyPlay;
import com.calnonor.app.networkutils.networkmodel.Network_ChooseRole;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserRecord;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_KickRoomUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyUserVoice;
import com.calnonor.app.networkutils.networkmodel.Network_QueryRoomVersion;
import com.calnonor.app.networkutils.networkmodel.Network_ReadyPlay;
import com.calnonor.app.networkutils.networkmodel.Network_RecommendList;
import com.calnonor.app.networkutils.networkmodel.Network_ResetPiaDrama;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_backRoom;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.activity.Act_Script_GameStart;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_OthersGiftList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Mroe_EmojiList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Drop_Line_Reminder;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Send_EmojiList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_EmojiList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_RoleList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_UserList;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Choice_Script;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Room_UserDetails;
import com.calnonor.app.ui.piascript.dialog.Script_Room_Invitation;
import com.calnonor.app.ui.piascript.event.Pia_Choice_Script;
import com.calnonor.app.ui.piascript.event.Pia_Game_End_Event;
import com.calnonor.app.ui.piascript.event.Pia_Game_Netty;
import com.calnonor.app.ui.piascript.event.Pia_Room_Out;
import com.calnonor.app.ui.piascript.event.Pia_Room_Service;
import com.calnonor.app.ui.piascript.floatingview.FloatingView;
import com.calnonor.app.ui.piascript.fragment.ChatScriptFragment;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TMGDispatcherBase so the voice engine's main events arrive in OnEvent, and
 * View.OnClickListener so a single onClick switch serves every button wired in initListener.
 */
public class Act_EnterRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener {

    /**
     * True between onResumeData and onPause. A type-127 push pops up a floating message only while
     * this is true, so quick messages that arrive while the screen is in the background are
     * dropped rather than queued.
     */
    private boolean isShowMic;
    /**
     * Checked by onPause before pausing the voice engine. The exit button and the back key both
     * set it to false before leaving for the home screen, so the voice room keeps running behind
     * the floating view.
     */
    private boolean onPauseMic;
    private LinearLayout ll_script_room_invitation, ll_script_room_details_click;

    private ChatInfo mChatInfo;
    private ChatScriptFragment mChatFragment;
    /**
     * Voice-room members keyed by the user id string the engine reports. Enter events add a fresh
     * record unless the key already exists, exit events remove the key, and convertMapToString
     * logs the current keys after each update.
     */
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();

    /**
     * Mirrors the ready button. While true, tapping an empty role is refused with a toast, and
     * tapping the button sends a cancel-ready request instead of a ready request.
     */
    private boolean isReady = false;
    private RecyclerView rec_room_user_list, rec_script_role_list;
    private AppCompatImageView img_script_send_message, img_room_more, img_ExitRoom, img_room_bg, img_switch_script;
    private RecyclerView rec_img_emoji;
    private AppCompatTextView tv_waiting_circle, tv_selected_script, tv_pia_script_Name;
    private RadioButton rb_script_get_ready, rb_mic_rg_switch, rb_speaker_switch;
    private LinearLayout ll_script_room_Introduce;
    private RelativeLayout rl_room_bg;
    /**
     * Throttle for quick messages. textAtMessage sets it false on each send and a delayed task
     * sets it true 5000 ms later; every send path checks it first and shows a "too fast" toast
     * while it is false.
     */
    private boolean sendMessage = true;
    /**
     * App id handed to ITMGContext.Init and, together with g_APPKEY and the user id, to
     * GMEAuthBufferHelper, which builds the auth buffer that EnterRoom needs.
     */
    private final String sdkAppId = "YOUR_GME_APP_ID";//应用 ID
    private final String g_APPKEY = "YOUR_GME_APP_KEY";//签名
    /**
     * Type of the last WebSocket message, overwritten on every parsed push before the switch in
     * onMessageEvent picks a case.
     */
    private int type;
    /**
     * Room users who hold no role. dramaRoleList drops every row whose piaDramaRoleId is above 0;
     * the role-choosing paths remove a user from here once they take a seat and add them back when
     * they lose it.
     */
    private List<PiaRoomUserListBean> waitingCircleArrayList = new ArrayList<>();
    /**
     * Roles of the chosen script. A row counts as occupied when piaDramaUserId is above 0. The
     * merge code stores the role id itself in piaDramaUserId, so an occupied row has
     * piaDramaUserId equal to piaDramaRoleId, which network_readyPlay and network_cancelReadyPlay
     * test.
     */
    private List<PiaDramaRoleListBean> roleArrayList = new ArrayList<>();
    private Entity_JoinRoomBean joinRoomBean;
    private Network_PiaDramaDetail piaDramaDetail;
    private Entity_User entityUser, loginUser;
    /**
     * The logged-in user's room-user id once they hold a role; 0 means none. The ready button
     * refuses both ready and cancel while it is 0 or less. When it is 0, the microphone and
     * speaker requests fall back to searching joinRoomBean's user list.
     */
    private long piaRoomUserId = 0;
    private Script_Room_Invitation roomInvitation;
    private String piaDramaName, cover;
    /**
     * Profile shown in the details dialog when "kick from role" was chosen. network_chooseRole
     * compares its user id with the role row at the tapped position before moving that user back
     * to the waiting list.
     */
    private PiaRoomUserInfoBean roomUserInfoBeans = null;
    private Dialog_Script_Room_UserDetails dialogScriptRoomUserDetails = null;
    /**
     * Name of the role this user last chose, passed to the game screen as the "roleName" extra.
     */
    private String roleName;
    /**
     * Gates the handling of pushes 106 and 127. It is cleared when the game screen starts and on
     * play-again, and set again when a role is chosen or a ready request succeeds.
     */
    private boolean isNotice = true;
    /**
     * Read from the Intent. A value of 2 makes dramaRoleList open the game screen at once; the
     * play-again event sets it to 3 so that jump is not taken.
     */
    private int startType = 0;
    /**
     * Local speaker state. It is derived from this user's voice value in dramaRoleList and
     * OnEvent, then updated by successful speaker requests. A click asks the server for the
     * opposite value: true sends 0, false sends 1.
     */
    private boolean isSpeaker = true;
    /**
     * Local microphone state, kept with the same rules as isSpeaker but driven by the microphone
     * field and by microphone requests.
     */
    private boolean isAudio = true;
    private final boolean isRequest = true;
    private Adapter_Script_Room_EmojiList adapterScriptRoomEmojiList;
    private Adapter_Script_Room_RoleList adapterScriptRoomRoleList;
    private Adapter_Script_Room_UserList adapterScriptRoomUserList;
    private final List<Entity_QuickWordList> mQuickWordList = new ArrayList<>();
    private List<Entity_QuickWordList> response = new ArrayList<>();
    private Vibrator mVibrator;
    /**
     * Holds one entry per floating message shown since the last exit animation ended. Its size
     * modulo 6 picks the screen offset in showDialogPlay, and admissionFormRight clears it
     * together with locations.
     */
    private final List<Integer> iList = new ArrayList<>();
    /**
     * Counter appended to iList for each type-127 message. Only the resulting list size is read,
     * and the counter is reset to 0 when an exit animation ends.
     */
    private int locations;
    /**
     * Latest floating message view added to mWindowManager. removeWindowView removes it and nulls
     * both fields; admissionFormRight compares a finished view's root with it to decide how to
     * remove that view.
     */
    private View mDesktopLayout;
    private WindowManager mWindowManager;

    @Override
    protected void getCurrentIntent() {
        // Extras arrive before the views exist. joinRoomBean supplies the room id, owner id and
        // initial user list; piaDramaDetail is absent while no script has been picked; startType
        // defaults to 0.
        Intent intent = getIntent();
        if (intent != null) {
            joinRoomBean = intent.getParcelableExtra("joinRoomBean");
            piaDramaDetail = intent.getParcelableExtra("piaDramaDetail");
            startType = intent.getIntExtra("startType", 0);
        }
    }

    @Override
    protected void initView() {
        //注册eventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard matters because EventBus throws when the same subscriber
            // registers twice; onDestroy does the matching unregister.
            EventBus.getDefault().register(this);
        }

        ClientHandler.actionType(0);
        // Must run before the dispatcher registration below and before initData, since both the
        // engine callbacks and initData write to the views and adapters created here.
        initViews();
        //注册观察者
        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);
    }

    private void initViews() {
        entityUser = VCApplication.getInstance().getUserEntity();
        img_ExitRoom = findViewById(R.id.img_ExitRoom);
        rl_room_bg = findViewById(R.id.rl_room_bg);
        // Drawable alpha runs from 0 to 255, so 230 leaves the room background about 90 percent
        // opaque; network_resetPiaDrama sets the same value when the script is cleared.
        rl_room_bg.getBackground().setAlpha(230);
        img_room_bg = findViewById(R.id.img_room_bg);
        tv_waiting_circle = findViewById(R.id.tv_waiting_circle);
        rb_mic_rg_switch = findViewById(R.id.rb_mic_rg_switch);
        rb_speaker_switch = findViewById(R.id.rb_speaker_switch);
        rec_room_user_list = findViewById(R.id.rec_room_user_list);
        rec_script_role_list = findViewById(R.id.rec_script_role_list);
        rb_script_get_ready = findViewById(R.id.rb_script_get_ready);
        ll_script_room_Introduce = findViewById(R.id.ll_script_room_Introduce);
        img_switch_script = findViewById(R.id.img_switch_script);
        ll_script_room_invitation = findViewById(R.id.ll_script_room_invitation);
        tv_selected_script = findViewById(R.id.tv_selected_script);
        ll_script_room_details_click = findViewById(R.id.ll_script_room_details_click);
        tv_pia_script_Name = findViewById(R.id.tv_pia_script_Name);
        img_script_send_message = findViewById(R.id.img_script_send_message);
        rec_img_emoji = findViewById(R.id.rec_img_emoji);
        img_room_more = findViewById(R.id.img_room_more);
        adapterScriptRoomEmojiList = new Adapter_Script_Room_EmojiList(this);
        rec_img_emoji.setAdapter(adapterScriptRoomEmojiList);
        adapterScriptRoomRoleList = new Adapter_Script_Room_RoleList(this);
        rec_script_role_list.setAdapter(adapterScriptRoomRoleList);
        adapterScriptRoomUserList = new Adapter_Script_Room_UserList(this);
        rec_room_user_list.setAdapter(adapterScriptRoomUserList);

        //初始化准备按钮
        rb_script_get_ready.setChecked(false);
        // The unready look (label, minor background, grey text) is the starting state;
        // dramaRoleList switches it when the intent shows this user already seated or ready.
        rb_script_get_ready.setText("准备");
        rb_script_get_ready.setBackgroundResource(R.drawable.btn_minor_wbg_normal);
        rb_script_get_ready.setTextColor(Color.parseColor("#AFB7C5"));
        // With no script, the screen shows the "choosing script" title, the selector and the
        // switch icon, hides the role list and uses the blank background; initData then hides the
        // switch icon again for non-owners.
        if (piaDramaDetail == null) {
            tv_selected_script.setVisibility(View.VISIBLE);
            img_switch_script.setVisibility(View.VISIBLE);
            rec_script_role_list.setVisibility(View.GONE);
            ll_script_room_details_click.setVisibility(View.INVISIBLE);
            tv_pia_script_Name.setText("选本中…");
            img_room_bg.setImageResource(R.drawable.room_bg_blank);
        } else {
            //剧本背景
            if (piaDramaDetail != null && StringUtil.isNotBlank(piaDramaDetail.getCover())) {
                // The placeholder and the error image are both the blank room background, so a
                // missing or failing cover looks the same as having no script.
                Glide.with(this).load(piaDramaDetail.getCover()).placeholder(R.drawable.room_bg_blank).error(R.drawable.room_bg_blank).into(img_room_bg);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The group id is "pia_" plus the room id, the same id the game screen's ChatInfo uses, so
        // the chat unread count is cleared however this screen ends.
        V2TIMManager.getMessageManager().markGroupMessageAsRead("pia_" + joinRoomBean.getPiaRoomId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogManager.i("markGroupMessageAsRead success");
            }
        });
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        //注销观察者
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        // Unregistering here, as onExitRoomClick also does, keeps engine events and EventBus posts
        // from reaching a destroyed activity; removeWindowView then detaches any floating message
        // still attached to the window.
        FloatingView.get().remove();

        removeWindowView();
    }

    @Override
    protected void initData() {
        // The vibrator is used only on the @-message path of push 127.
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        loginUser = VCApplication.getInstance().getUserEntity();
        // Without a logged-in user nothing below runs: the owner styling, voice engine init, room
        // entry and list building are all skipped, and the screen stays in its initViews state.
        if (loginUser == null) {
            ToastUtil.toastLongMessage("加入房间失败，请重试");
            return;
        }
        //初始化进入房间的状态
        if (joinRoomBean != null) {
            // The owner is whoever joinRoomBean's userId names. Push 6 can change the owner later
            // and then reapplies the same two stylings.
            if (loginUser != null && loginUser.getUserId() == joinRoomBean.getUserId()) {
                tv_selected_script.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_8dp);
                tv_selected_script.setText("选择剧本");
                tv_selected_script.setTextColor(Color.parseColor("#272E36"));
            } else {
                img_switch_script.setVisibility(View.GONE);
                tv_selected_script.setBackgroundResource(0);
                tv_selected_script.setTextColor(Color.parseColor("#AFB7C5"));
                tv_selected_script.setText("房主选剧本中…");
            }
        }

        //音视频初始化
        ITMGContext context = ITMGContext.GetInstance(this);
        //设置主事件回调
        context.SetTMGDelegate(TMGCallbackDispatcher.getInstance());
        //UserId为用户id，即使用音视频的id标识
        int iResult = context.Init(sdkAppId, String.valueOf(loginUser.getUserId()));
        // The app id, key and user id are stored before any auth buffer is created, because
        // createAuthBuffer below reads them to sign entry into the room.
        GMEAuthBufferHelper.getInstance().setGEMParams(sdkAppId, g_APPKEY, String.valueOf(loginUser.getUserId()));
        EnginePollHelper.createEnginePollHelper();
        // A non-zero Init result is only logged; room entry is still attempted afterwards.
        if (iResult != 0) {
            LogManager.i("Init error errorCode:" + iResult);
        }
        //进入语音房间
        if (joinRoomBean != null) {
            // Room entry is asynchronous. EnterRoom returns immediately and success arrives later
            // in OnEvent as ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, where capture, playback and volumes
            // are set. The room id string comes from joinRoomBean and the room type passed is 2.
            byte[] authBufferByte = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(joinRoomBean.getPiaRoomId()));
            ITMGContext.GetInstance(this).EnterRoom(String.valueOf(joinRoomBean.getPiaRoomId()), 2, authBufferByte);
        }

        // Background music is downloaded to a fixed file path; once the download completes it is
        // started through the handlers field.
        if (piaDramaDetail != null && StringUtil.isNotBlank(piaDramaDetail.getBgmUrl())) {
            downloadBgm(piaDramaDetail.getBgmUrl(), "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
        }
        // dramaRoleList needs loginUser, which the early return above guarantees is non-null at
        // this point.
        if (joinRoomBean != null && joinRoomBean.getPiaRoomUserList() != null) {
            //初始化话p剧本数据和动态数据
            dramaRoleList(piaDramaDetail, joinRoomBean.getPiaRoomUserList());
        }
    }

    /**
     * 定时任务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Room_Service pia_Room_Service) {
        // Periodic check: compares the server's room version with the stored one and never
        // overwrites a newer local value (isHome false).
        if (pia_Room_Service != null) {
            LogManager.i("收到定时任务");
            network_queryWsVersion(false);
        }
    }

    /**
     * 推送消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_Netty pia_Game_Netty) {
        // Fired after the first heartbeat succeeds; runs the same non-home version check as the
        // timer event.
        if (pia_Game_Netty != null) {
            LogManager.i("客户端准备页面发送心跳成功（首次连接）");
            network_queryWsVersion(false);
        }
    }

    /**
     * 结束游戏 eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Game_End_Event pia_Game_End_Event) {
        if (pia_Game_End_Event != null) {
            // Game-end choices: 10 resets the room for another round, 11 does nothing here, 12
            // exits the voice room and finishes the screen.
            if (pia_Game_End_Event.getPiaGame() == 10) {
                LogManager.i("再来一局");
                // startType 3 keeps dramaRoleList from reopening the game screen, and isNotice
                // false silences push 106 and 127 handling until a role is chosen or ready
                // succeeds again.
                startType = 3;
                isNotice = false;
                ClientHandler.actionType(0);
                network_resetPiaDrama();
            } else if (pia_Game_End_Event.getPiaGame() == 11) {
                //返回大厅
            } else if (pia_Game_End_Event.getPiaGame() == 12) {
                onExitRoomClick();
            }
        }
    }

    /**
     * 选择剧本 eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Choice_Script pia_Choice_Script) {
        if (pia_Choice_Script != null) {
            pia_Choice_Script.getPiaDramaId();
        }
    }

    /*
    下载到本地
     */
    private void downloadBgm(String url, String path) {
        new VideoDownloadManager(getContext()).downloadSingleFile(path, url, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String goalFolder) {
                LogManager.i("下载 以保存到本地");
                // The callback comes from the download manager. Posting to handlers moves
                // StartAccompany onto the thread that created the Handler, which is the main
                // thread because the field is built with the activity.
                Message message = new Message();
                message.what = 1;
                message.obj = file.getAbsolutePath();
                handlers.sendMessage(message);
            }

            @Override
            public void onError(String goalFolder) {
                // The -1 message is posted, but handleMessage acts only on what 1, so a failed
                // download leaves the room without music and shows nothing.
                Message message = new Message();
                message.what = -1;
                handlers.sendMessage(message);
                LogManager.i("下载 失败，请重试");

            }

        });
    }

    /**
     * Plays the downloaded file as the engine's accompaniment at volume 30. Returning false lets
     * the Handler's own handleMessage run after this callback.
     */
    private final Handler handlers = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String msgObj = (String) msg.obj;
                // The path string is the absolute path of the downloaded file that downloadBgm put
                // into msg.obj.
                ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioEffectCtrl().StartAccompany(msgObj, false, -1);
                ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioEffectCtrl().SetAccompanyVolume(30);
            }

            return false;
        }
    });

    @Override
    protected void initListener() {
        // initListener relies on initViews having assigned every field used here; a null view
        // would throw at its setOnClickListener call.
        img_ExitRoom.setOnClickListener(this);
        rb_mic_rg_switch.setOnClickListener(this);
        rb_speaker_switch.setOnClickListener(this);
        rb_script_get_ready.setOnClickListener(this);
        ll_script_room_Introduce.setOnClickListener(this);
        img_switch_script.setOnClickListener(this);
        ll_script_room_invitation.setOnClickListener(this);
        tv_selected_script.setOnClickListener(this);
        img_script_send_message.setOnClickListener(this);
        img_room_more.setOnClickListener(this);

        /*
         *     EmojiList界面
         */
        adapterScriptRoomEmojiList.setSelectedListener(new Adapter_Script_Room_EmojiList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object) {
                // dataType 0 is a quick-word item that is sent at once; dataType 1 opens the full
                // emoji dialog, whose choices go through the same throttle and send path.
                switch (dataType) {
                    case 0:
                        Entity_QuickWordList recentAction = (Entity_QuickWordList) object;
                        if (null != recentAction) {
                            LogManager.i("点击的位置" + recentAction.getEmojiId());
                            // A quick word goes out as message type 1 with an empty name and
                            // target user 0. The reply path in userInfoShowDialog instead sends
                            // type 2 with the target's name and id.
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord(), 0, joinRoomBean.getPiaRoomId());
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }
                        break;
                    case 1:
                        // The dialog is given the response list and calls back with the chosen
                        // entry; closing it does nothing.
                        new Dialog_Mroe_EmojiList(Act_EnterRoom.this, response, new Dialog_Mroe_EmojiList.OnItemCloseListener() {
                            @Override
                            public void disMiss() {
                            }

                            @Override
                            public void selectAction(Entity_QuickWordList recentAction) {
                                if (sendMessage) {
                                    textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord(), 0, joinRoomBean.getPiaRoomId());
                                } else {
                                    ToastUtil.toastLongMessage("发的太快啦，请稍等");
                                }
                            }

                        }).show();

                        break;
                }

                return false;
            }
        });
        /**
         * userList用户列表界面
         */
        adapterScriptRoomUserList.setSelectedListener(new Adapter_Script_Room_UserList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean isOnFocus) {
                // A tap on a non-null row fetches that user's profile first; the dialog opens in
                // network_findUserRecord's success callback, with an empty role name because
                // waiting users hold no role.
                PiaRoomUserListBean roomUserListBeanList = (PiaRoomUserListBean) object;
                if (roomUserListBeanList != null && joinRoomBean != null) {
                    network_findUserRecord(roomUserListBeanList.getUserId(), joinRoomBean.getPiaRoomId(), "", roomUserListBeanList.getPiaRoomUserId(), position);
                }
                return false;
            }
        });
        /**
         * roleList角色列表界面
         */
        adapterScriptRoomRoleList.setSelectedListener(new Adapter_Script_Room_RoleList.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, long piaDramaId, Object object, boolean isOnFocus) {
                // The adapter passes its own piaDramaId alongside the row; it takes part in the
                // free-seat test below.
                PiaDramaRoleListBean piaDramaRoleListBean = (PiaDramaRoleListBean) object;
                if (piaDramaRoleListBean != null && joinRoomBean != null) {
                    // A role counts as free when piaDramaUserId is 0 or less and its role id
                    // differs from the piaDramaId passed by the adapter. A free role is claimed;
                    // an occupied one opens the occupant's profile together with the role name.
                    if (piaDramaRoleListBean.getPiaDramaUserId() <= 0 && piaDramaRoleListBean.getPiaDramaRoleId() != piaDramaId) {
                        // Choosing is blocked while this user is ready, and also when the row's
                        // status is 30, the status a successful ready request writes to a seat.
                        if (piaDramaRoleListBean.getUserStatus() != 30 && isReady == false) {
                            network_chooseRole(piaDramaRoleListBean.getPiaDramaRoleId(), joinRoomBean.getPiaRoomId(), position);
                        } else {
                            ToastUtil.toastLongMessage("请先取消准备状态");
                        }
                    } else {
                        // The occupant's room-user id and the row position travel on to the
                        // details dialog, where "kick from role" and "kick from room" use them.
                        network_findUserRecord(piaDramaRoleListBean.getUserId(), joinRoomBean.getPiaRoomId(), piaDramaRoleListBean.getRoleName(), piaDramaRoleListBean.getPiaRoomUserId(), position);
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Every case below either sends a server request, whose callback changes state, or opens
        // another screen or dialog; none of them edits the two lists directly.
        switch (v.getId()) {
            case R.id.img_ExitRoom:
                // Leaving by this button neither exits the voice room nor finishes the activity.
                // It posts Pia_Room_Out with the script cover (empty without a script), opens the
                // home screen with isShowFloat, and marks the group chat read. The back key runs
                // the same steps.
                onPauseMic = false;
                Pia_Room_Out pia_Room_Out = new Pia_Room_Out();
                if (piaDramaDetail != null) {
                    pia_Room_Out.setScriptCover(piaDramaDetail.getCover());
                } else {
                    pia_Room_Out.setScriptCover("");
                }
                // Pia_Room_Out is posted before the home screen starts, so subscribers already
                // have the cover when that screen opens.
                EventBus.getDefault().post(pia_Room_Out);
                Intent intent = new Intent(this, Main_Home_Activity.class);
                intent.putExtra("isShowFloat", true);
                startActivity(intent);
                V2TIMManager.getMessageManager().markGroupMessageAsRead("pia_" + joinRoomBean.getPiaRoomId(), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("markGroupMessageAsRead success");
                    }
                });
                break;
            case R.id.img_room_more:
                //房间更多选项
                List<String> listDatas = new ArrayList<>();
                listDatas.add("退出房间");
                Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), listDatas, null);
                if (dialogBottomSelection.isShowing()) {
                    dialogBottomSelection.dismiss();
                }
                dialogBottomSelection.show();
                dialogBottomSelection.setSelectedItemClick(message -> {
                    if (message != null && StringUtil.isNotBlank((String) message)) {
                        dialogBottomSelection.dismiss();
                    }
                });
                dialogBottomSelection.setCancelClick(() -> {
                    dialogBottomSelection.dismiss();
                });
                break;
            // img_switch_script falls through to tv_selected_script, so both open the script
            // chooser, and only the owner recorded in joinRoomBean may use it.
            case R.id.img_switch_script:
                //选择剧本
            case R.id.tv_selected_script:
                if (loginUser != null && loginUser.getUserId() == joinRoomBean.getUserId()) {
                    choiceScript();
                } else {
                    ToastUtil.toastLongMessage("只有房主才可以选择剧本");
                }
                break;
            case R.id.ll_script_room_Introduce:
                //剧本简介
                if (piaDramaDetail != null) {
                    // Opens the title screen for the current script with room type 2; choiceScript
                    // opens it with room type 1 for a newly picked script. Both use request code
                    // 1010.
                    BaseIntent_CarryData dataPia = new BaseIntent_CarryData();
                    dataPia.setNetworkPiaDramaDetail(piaDramaDetail);
                    dataPia.setRoomType(2);
                    IntentData.startNewActivityForResult(Act_EnterRoom.this, Act_Pia_Script_Play_Title.class, dataPia, 1010);
                }
                break;
            case R.id.ll_script_room_invitation:
                //邀请好友
                if (joinRoomBean != null) {
                    invitation(joinRoomBean);
                }
                break;
            case R.id.rb_mic_rg_switch:
                //麦克风
                LogManager.i("点击麦克风状态" + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                // The click only sends the opposite state. The button, the engine's send state and
                // the list rows change in the request's success callback, so a failed request
                // leaves everything as it was.
                if (isAudio) {
                    network_modifyUserMicrophone(piaRoomUserId, 0);
                } else {
                    network_modifyUserMicrophone(piaRoomUserId, 1);
                }
                break;
            case R.id.rb_speaker_switch:
                //扬声器
                if (isSpeaker) {
                    // Same pattern as the microphone: the current flag decides which value to
                    // request, and the UI follows only on success.
                    network_modifyUserVoice(piaRoomUserId, 0);
                } else {
                    network_modifyUserVoice(piaRoomUserId, 1);
                }
                break;
            case R.id.rb_script_get_ready:
                //准备按钮
                if (isReady == true) {
                    // Both branches need a seat. With piaRoomUserId at 0 or less, a toast asks the
                    // user to choose a role first and no request is sent.
                    if (piaRoomUserId > 0) {
                        network_cancelReadyPlay(piaRoomUserId);
                    } else {
                        ToastUtil.toastLongMessage("请先选择角色再取消准备");
                    }
                } else {
                    if (piaRoomUserId > 0) {
                        network_readyPlay(piaRoomUserId);
                    } else {
                        ToastUtil.toastLongMessage("请先选择角色在准备");
                    }
                }

                break;
        }
    }

    @Override
    protected void onResumeData() {
        // Set before the chat setup so type-127 pushes can pop up as soon as the screen is
        // visible.
        isShowMic = true;
        FloatingView.get().remove();
        //获取登录状态，已登录则进入聊天，否则先获取签名登录
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            // When IM is already logged in, the chat fragment is rebuilt from the launching Intent
            // on every resume; otherwise getSig logs in first and calls chat in its success path.
            chat(getIntent());
        } else {
            // A fresh lookup that shadows the entityUser field; without a user, neither chat nor
            // login runs.
            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
            if (entityUser != null) {
                getSig(entityUser.getUserId());
            }
        }
    }

    private void getSig(long UserId) {
        // Asks the app server for this user's IM signature; the response's data field is passed as
        // the signature string to V2TIMManager.login.
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                Response_JsonModel jsonData = response;
                // A failed login only shows a toast and leaves the chat area empty; a successful
                // one marks the room group read and then builds the chat fragment.
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(jsonData.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                    }

                    @Override
                    public void onSuccess() {
                        V2TIMManager.getMessageManager().markGroupMessageAsRead("pia_" + joinRoomBean.getPiaRoomId(), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                            }

                            @Override
                            public void onSuccess() {
                                LogManager.i("markGroupMessageAsRead success");
                            }
                        });
                        chat(getIntent());
                    }
                });
            }

            // A failed or timed-out signature request leaves the screen without chat and shows
            // nothing.
            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 初始化整理角色数据
     *
     * @param piaDramaDetail
     * @param piaRoomUserList
     */
    private void dramaRoleList(Network_PiaDramaDetail piaDramaDetail, List<PiaRoomUserListBean> piaRoomUserList) {
        //角色数据
        if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
            //剧本背景
            if (piaDramaDetail != null && StringUtil.isNotBlank(piaDramaDetail.getCover())) {
                // The background is reloaded because this method also runs from onNewIntent,
                // possibly with a different script.
                Glide.with(this).load(piaDramaDetail.getCover()).placeholder(R.drawable.room_bg_blank).error(R.drawable.room_bg_blank).into(img_room_bg);
            }
            // From here the method rebuilds both lists. It copies the server user list, merges
            // each seated user into the role row with the same piaDramaRoleId, and then keeps only
            // role-less users in the waiting list.
            tv_pia_script_Name.setText(piaDramaDetail.getPiaDramaName());
            // When the incoming user list is empty, the waiting list keeps its previous contents
            // instead of being cleared.
            if (piaRoomUserList.size() > 0) {
                if (waitingCircleArrayList == null) {
                    waitingCircleArrayList = new ArrayList<>();
                } else {
                    waitingCircleArrayList.clear();
                }
                waitingCircleArrayList.addAll(piaRoomUserList);
            }
            //角色
            if (roleArrayList == null) {
                roleArrayList = new ArrayList<>();
            } else {
                roleArrayList.clear();
            }
            // The role rows are the script's own objects, so the setters below also change the
            // entries inside piaDramaDetail's list.
            roleArrayList.addAll(piaDramaDetail.getPiaDramaRoleList());

            // Merge example: roles with ids 5 and 6, plus users {userId 9, piaDramaRoleId 6} and
            // {userId 7, piaDramaRoleId 0}. Role 6 takes user 9's head image, nickname, status,
            // room-user id, microphone and voice; role 5 stays empty; user 7 matches nothing.
            for (int i = 0; i < roleArrayList.size(); i++) {
                for (int j = 0; j < waitingCircleArrayList.size(); j++) {
                    if (roleArrayList.get(i).getPiaDramaRoleId() == waitingCircleArrayList.get(j).getPiaDramaRoleId()) {
                        // piaDramaUserId receives the role id itself, so an occupied row satisfies
                        // piaDramaUserId == piaDramaRoleId, the test the ready and cancel-ready
                        // callbacks use to find this user's seat.
                        roleArrayList.get(i).setPiaDramaUserId(waitingCircleArrayList.get(j).getPiaDramaRoleId());
                        roleArrayList.get(i).setHeadImg(waitingCircleArrayList.get(j).getHeadImg());
                        roleArrayList.get(i).setUserId(waitingCircleArrayList.get(j).getUserId());
                        roleArrayList.get(i).setUserStatus(waitingCircleArrayList.get(j).getUserStatus());
                        roleArrayList.get(i).setPiaRoomUserId(waitingCircleArrayList.get(j).getPiaRoomUserId());
                        //昵称头像框赋值
                        roleArrayList.get(i).setNikeName(waitingCircleArrayList.get(j).getNickName());
                        roleArrayList.get(i).setRoleId(waitingCircleArrayList.get(j).getRoleId());
                        roleArrayList.get(i).setMicrophone(waitingCircleArrayList.get(j).getMicrophone());
                        roleArrayList.get(i).setVoice(waitingCircleArrayList.get(j).getVoice());

                        //赋值自己的piaRoomUserId
                        if (loginUser.getUserId() == waitingCircleArrayList.get(j).getUserId()) {
                            // Only a seated user gets a room-user id here; a user who is still
                            // waiting keeps piaRoomUserId at its previous value, which is 0 on
                            // first entry.
                            piaRoomUserId = waitingCircleArrayList.get(j).getPiaRoomUserId();
                            //已经选过角色 并且准备了
                            if (roleArrayList.get(i).getUserStatus() == 30) {
                                // Status 30 restores the checked "cancel ready" label. Any other
                                // status restores the "ready" label with the active background, so
                                // a seated user can ready straight away.
                                isReady = true;
                                rb_script_get_ready.setChecked(true);
                                rb_script_get_ready.setText("取消准备");
                                rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                            } else {
                                //已经选过角色 并没有准备
                                isReady = false;
                                rb_script_get_ready.setChecked(false);
                                rb_script_get_ready.setText("准备");
                                rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                                rb_script_get_ready.setBackgroundResource(R.drawable.script_room_get_ready);
                            }
                        }
                    }
                }
            }
            // The role adapter receives the merged list only when a script with at least one role
            // exists; otherwise the role list keeps whatever it showed before.
            LogManager.i("piaRoomUserId== " + piaRoomUserId);
            adapterScriptRoomRoleList.setData(roleArrayList);
        }
        //用户数据
        if (piaRoomUserList.size() > 0) {
            // The user list is copied a second time because the merge above needed every user,
            // seated ones included, while the waiting list shown below must not contain them.
            if (waitingCircleArrayList == null) {
                waitingCircleArrayList = new ArrayList<>();
            } else {
                waitingCircleArrayList.clear();
            }
            waitingCircleArrayList.addAll(piaRoomUserList);//等待数据
        }
        if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
            for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                if (waitingCircleArrayList.get(i).getPiaDramaRoleId() > 0) {
                    // Stepping i back after a removal is required: the next element shifts into
                    // index i and would otherwise be skipped. Example: role ids [3, 4, 0] lose
                    // both 3 and 4, leaving [0].
                    waitingCircleArrayList.remove(i);
                    i--;
                }
            }
            // Duplicates by userId are removed before display, keeping the first row for each
            // user; the owner id lets the adapter mark the owner.
            adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
        }
        //判断自己是不是房主
        if (joinRoomBean != null) {
            // The owner gets the switch icon back, even after initData hid it while this user was
            // not yet the owner.
            if (loginUser != null && loginUser.getUserId() == joinRoomBean.getUserId()) {
                img_switch_script.setVisibility(View.VISIBLE);
            }
            //根据自己在列表中的状态设置扬声器和麦克风
            if (roleArrayList != null && roleArrayList.size() > 0) {
                // In these two loops the flags only move from true to false: a voice or microphone
                // value of 0 on this user's role row or waiting row turns the matching flag off,
                // and nothing here turns it back on.
                for (int i = 0; i < roleArrayList.size(); i++) {
                    if (roleArrayList.get(i).getUserId() > 0) {
                        if (roleArrayList.get(i).getUserId() == loginUser.getUserId()) {
                            if (roleArrayList.get(i).getVoice() == 0) {
                                isSpeaker = false;
                            }
                            if (roleArrayList.get(i).getMicrophone() == 0) {
                                isAudio = false;
                            }
                        }
                    }
                }
            }
            if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                    if (waitingCircleArrayList.get(i).getUserId() == loginUser.getUserId()) {
                        if (waitingCircleArrayList.get(i).getVoice() == 0) {
                            isSpeaker = false;
                        }
                        if (waitingCircleArrayList.get(i).getMicrophone() == 0) {
                            isAudio = false;
                        }
                    }
                }
            }

            // The engine and both buttons follow the flags; OnEvent applies them again once voice
            // room entry succeeds.
            if (isSpeaker) {//扬声器
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(true);
                rb_speaker_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(false);
                rb_speaker_switch.setChecked(false);
            }
            if (isAudio) {//麦克风
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(true);
                rb_mic_rg_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(false);
                rb_mic_rg_switch.setChecked(false);
            }
        }
        //获取当前版本
        network_queryWsVersion(true);
        // startType 2 or a room status of 30 means the round is already running, so the screen
        // goes straight to the game with the merged role list.
        if (startType == 2 || joinRoomBean.getRoomStatus() == 30) {//当游戏进行中进入房间
            //进入游戏
            InstanceGME(joinRoomBean, piaDramaDetail);
        }
    }

    /**
     * Takes over only the first back key press; repeats and other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监测到用户点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Same steps as the exit button: post Pia_Room_Out, open the home screen with the
            // floating view and mark the chat read. The key is not forwarded to super.onKeyDown,
            // and this method itself does not finish the activity.
            onPauseMic = false;
            Pia_Room_Out pia_Room_Out = new Pia_Room_Out();
            if (piaDramaDetail != null) {
                pia_Room_Out.setScriptCover(piaDramaDetail.getCover());
            } else {
                pia_Room_Out.setScriptCover("");
            }
            EventBus.getDefault().post(pia_Room_Out);
            Intent intent = new Intent(this, Main_Home_Activity.class);
            intent.putExtra("isShowFloat", true);
            startActivity(intent);
            V2TIMManager.getMessageManager().markGroupMessageAsRead("pia_" + joinRoomBean.getPiaRoomId(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    LogManager.i("markGroupMessageAsRead success");
                }
            });

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE type, Intent data) {
        // On entry success, the microphone capture device is switched on, playback and receive are
        // enabled if they are off, speaker volume is set to 100 and microphone volume to 200. Then
        // the speaker and send flags are re-derived from the lists and applied, as in
        // dramaRoleList.
        if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {
            LogManager.i("EnterRomm success " + "进入房间成功");
            //进入房间后调用，EnableAudioCaptureDevice设为true开始上行
            ITMGContext.GetInstance(this).CheckMicPermission();
            // 打开麦克风
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            //设置声音播放
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioPlayDeviceEnabled())
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioPlayDevice(true);//如果没有打开播放的话，就打开
            // Checking first leaves a device that is already on untouched.
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioRecvEnabled())
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioRecv(true);//如果没有开的话，就开启接收
            // These log lines only read levels from the engine and change nothing.
            LogManager.i("扬声器音量== " + ITMGContext.GetInstance(this).GetAudioCtrl().GetSpeakerLevel());
            LogManager.i("其他成员下行实时音量== " + ITMGContext.GetInstance(this).GetAudioCtrl().GetRecvStreamLevel(""));
            LogManager.i("麦克风实时音量== " + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicLevel());
            //设置扬声器音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);
            LogManager.i("设置的扬声器音量== " + 100);
            LogManager.i("扬声器实时音量== " + ITMGContext.GetInstance(this).GetAudioCtrl().GetSpeakerVolume());
            //设置麦克风音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);

            // The version read here is only logged.
            LogManager.i("实时语音版本号== " + ITMGContext.GetInstance(this).GetSDKVersion());


            //角色
            if (roleArrayList != null && roleArrayList.size() > 0) {
                // Same rule as in dramaRoleList: a 0 on this user's role or waiting row turns the
                // flag off, and values already false stay false.
                for (int i = 0; i < roleArrayList.size(); i++) {
                    if (roleArrayList.get(i).getUserId() > 0) {
                        if (roleArrayList.get(i).getUserId() == loginUser.getUserId()) {
                            if (roleArrayList.get(i).getVoice() == 0) {
                                isSpeaker = false;
                            }
                            if (roleArrayList.get(i).getMicrophone() == 0) {
                                isAudio = false;
                            }
                        }
                    }
                }
            }
            if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                    if (waitingCircleArrayList.get(i).getUserId() == loginUser.getUserId()) {
                        if (waitingCircleArrayList.get(i).getVoice() == 0) {
                            isSpeaker = false;
                        }
                        if (waitingCircleArrayList.get(i).getMicrophone() == 0) {
                            isAudio = false;
                        }
                    }
                }
            }

            // The flags are applied to the engine and the buttons only after entry, so the
            // engine's send and speaker state match the room-user record.
            if (isSpeaker) {//扬声器
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(true);
                rb_speaker_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableSpeaker(false);
                rb_speaker_switch.setChecked(false);
            }
            if (isAudio) {//麦克风
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(true);
                rb_mic_rg_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioSend(false);
                rb_mic_rg_switch.setChecked(false);
            }
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            // For user updates, the engine puts the event kind in "event_id" and the member ids in
            // "user_list"; event ids other than 1 and 2 are ignored.
            int EventId = data.getIntExtra("event_id", 0);
            //EventId = 1，意味成员进入事件
            if (1 == EventId) {
                String users[] = data.getStringArrayExtra("user_list");
                if (users != null && users.length > 0) {
                    for (int i = 0; i < users.length; ++i) {
                        String userName = users[i];
                        // An id already in the map keeps its existing record, so repeated enter
                        // events do not reset its volume or listen state.
                        if (!mMapUserInfo.containsKey(userName)) {
                            tagUserInfo userInfo = new tagUserInfo();
                            userInfo.listen = false;
                            userInfo.name = userName;
                            userInfo.volume = 0;
                            mMapUserInfo.put(userName, userInfo);
                        }
                    }
                    LogManager.i("UserUpdate complete:" + convertMapToString(mMapUserInfo));
                }
            } else if (2 == EventId) {
                //成员退出房间
                String users[] = data.getStringArrayExtra("user_list");
                // Removing an id that is absent leaves the map unchanged; the log line runs even
                // when the user list is empty.
                if (users != null && users.length > 0) {
                    for (int i = 0; i < users.length; ++i) {
                        String userName = users[i];
                        mMapUserInfo.remove(userName);
                    }
                }
                LogManager.i("UserUpdate complete:" + convertMapToString(mMapUserInfo));
            }
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) {
            //退出房间成功
            LogManager.i("ExitRomm success" + "退出房间成功");
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            //网络已断开
            LogManager.i("Disconnect with server " + "网络已断开");
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            //开始重连
            LogManager.i("Disconnect with server " + "网络断开正在重连");
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            //断网重连成功
            LogManager.i("Disconnect with server " + "断网重连成功");
        } else if (type == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) {
            data.getIntExtra("result", 0);
            data.getStringExtra("error_info");
            // Only sub-event types 1 and 3 are acted on, and even then the new room type is only
            // logged.
            int nNewRoomType = data.getIntExtra("new_room_type", 0);
            int nSubEventType = data.getIntExtra("sub_event_type", 0);
            if (nSubEventType == 1 || nSubEventType == 3) {

                switch (nNewRoomType) {
                    case 1:
                        LogManager.i("nNewRoomType1" + nNewRoomType);

                        break;
                    case 2:
                        LogManager.i("nNewRoomType2" + nNewRoomType);

                        break;
                    case 3:
                        LogManager.i("nNewRoomType3" + nNewRoomType);

                        break;
                    default:
                        break;
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + nNewRoomType);
            }

        }
    }

    /**
     * Per-member record for the voice room. OnEvent fills name with the member id and starts
     * volume at 0 and listen at false.
     */
    private static class tagUserInfo {
        public String name;
        public int volume;
        public boolean listen;
    }

    /**
     * Builds "{a,b,c}" from the map's keys in the map's iteration order and ignores the values.
     * Example: keys "12" and "34" give "{12,34}" or "{34,12}", depending on the HashMap; an empty
     * map gives "{}".
     */
    public static String convertMapToString(Map m) {
        Iterator i = m.entrySet().iterator();
        StringBuffer buffer = new StringBuffer();
        // The separator starts empty so no comma precedes the first key, then becomes "," for
        // every later key.
        String flag = "";
        buffer.append("{");
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            // Keys must be Strings; any other key type throws ClassCastException at this cast.
            String str1 = (String) entry.getKey();
            buffer.append(flag).append(str1);
            flag = ",";
        }
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * The real exit: leaves the voice room, writes 0 under the stored room version key, stops
     * engine callbacks and finishes. Called on game-end choice 12 and on push 9.
     */
    private void onExitRoomClick() {
        ITMGContext.GetInstance(this).ExitRoom();
        SharedPreferenceUtil.putLong("piaVersion", 0);
        //注销观察者
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        // finish leads to onDestroy, which unregisters the dispatcher again, marks the chat read
        // and removes floating views.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowMic = false;
        // The voice engine is paused only when onPauseMic is true; the exit paths clear it so
        // audio continues while the user is on the home screen.
        if (onPauseMic) {
            ITMGContext.GetInstance(this).Pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the engine on every onResume, the first one included, whether or not onPause
        // paused it.
        ITMGContext.GetInstance(this).Resume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.i("onNewIntentRoom");
        // chat runs with the new Intent before the fields below are replaced, so an offline-push
        // ChatInfo still gets its id from the previous joinRoomBean.
        chat(intent);
        if (intent != null) {
            // The new extras replace the old ones entirely: a missing extra becomes null, and
            // startType falls back to 0. The lists are rebuilt only when the new joinRoomBean is
            // present.
            joinRoomBean = intent.getParcelableExtra("joinRoomBean");
            piaDramaDetail = intent.getParcelableExtra("piaDramaDetail");
            startType = intent.getIntExtra("startType", 0);
            //初始化话p剧本数据和动态数据
            if (joinRoomBean != null) {
                dramaRoleList(piaDramaDetail, joinRoomBean.getPiaRoomUserList());
            }
        }
    }

    /**
     * Removes later rows whose userId repeats an earlier one, keeping order and the first
     * occurrence. It changes the passed list in place and returns that same list. Example: userIds
     * [4, 7, 4, 9, 7] become [4, 7, 9].
     */
    public static List removeDuplicateWithOrder(List<PiaRoomUserListBean> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // Walking j down from the end keeps removals safe, because removing index j shifts
            // only elements that were already checked. Trace: i=0 removes the 4 at index 2, giving
            // [4,7,9,7]; i=1 removes the last 7; at i=2 the loop ends.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getUserId() == (list.get(i).getUserId())) {
                    list.remove(j);
                }
            }

        }
        return list;
    }

    /**
     * ws消息推送
     *
     * @param webScoket_Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_Event webScoket_Event) {
        // Every push arrives as a JSON string; empty messages and messages without "type" are
        // ignored before the switch.
        if (webScoket_Event != null) {
            String message = webScoket_Event.getMessage();
            if (message == null || message.length() == 0) {
                return;
            }
            try {
                JSONObject obj = new JSONObject(message);
                LogManager.i("obj" + obj);

                if (obj.isNull("type")) {
                    return;
                }
                // getInt throws JSONException for a non-numeric type, and the catch at the end
                // logs it. The same happens with every getX call inside the cases.
                type = obj.getInt("type");
                LogManager.i("准备页面的type" + type);
                // Types 1, 2, 4, 5, 101 and unknown types change nothing. Each handled case
                // patches the two lists in place and redraws the adapters it touched.
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        break;
                    /**
                     * 用户进入等待列表
                     */
                    case 3:
                        //content
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            //piaRoomUserList用户
                            if (!object.isNull("piaRoomUserList")) {
                                // Type 3: a user joined the waiting list. Only the first element
                                // of the array is used, and backslashes are removed from its head
                                // image URL before display.
                                JSONArray jSonUserDataArray = object.getJSONArray("piaRoomUserList");
                                LogManager.i("piaRoomUserList " + jSonUserDataArray);
                                Type listTypeuser = new TypeToken<ArrayList<PiaRoomUserListBean>>() {
                                }.getType();
                                List<PiaRoomUserListBean> roomUserListBeans = new Gson().fromJson(jSonUserDataArray.toString(), listTypeuser);
                                LogManager.i("piaRoomUserList " + roomUserListBeans.size());
                                if (StringUtil.isNotBlank(roomUserListBeans.get(0).getHeadImg())) {
                                    String headUrl = roomUserListBeans.get(0).getHeadImg().replace("\\", "");
                                    roomUserListBeans.get(0).setHeadImg(headUrl);
                                }
                                // Appending and then de-duplicating by userId means a user who is
                                // already present keeps their older row, and the new row is
                                // dropped.
                                waitingCircleArrayList.add(roomUserListBeans.get(0));
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        //准备页面切换房主
                        if (!obj.isNull("content")) {
                            // Type 6: the owner changed. joinRoomBean's userId is overwritten, the
                            // selector styling follows whether this user is now the owner, and the
                            // user list is redrawn so the adapter marks the new owner.
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("owner")) {
                                Long roomOwner = object.getLong("owner");
                                joinRoomBean.setUserId(roomOwner);
                                if (loginUser.getUserId() == joinRoomBean.getUserId()) {
                                    img_switch_script.setVisibility(View.VISIBLE);
                                    tv_selected_script.setBackgroundResource(R.drawable.bg_item_radio_ffe81a_8dp);
                                    tv_selected_script.setText("选择剧本");
                                    tv_selected_script.setTextColor(Color.parseColor("#272E36"));
                                } else {
                                    img_switch_script.setVisibility(View.GONE);
                                    tv_selected_script.setBackgroundResource(0);
                                    tv_selected_script.setTextColor(Color.parseColor("#AFB7C5"));
                                    tv_selected_script.setText("房主选剧本中…");
                                }
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 7:
                        //准备页面进入房间（用户退出房间）
                        if (!obj.isNull("content")) {
                            // Type 7: a user left. Their waiting row is removed and any role they
                            // held is freed (piaDramaUserId 0, status 20); the role row keeps
                            // their other fields, such as user id and head image.
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("userId")) {
                                long userId = object.getLong("userId");
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (userId == waitingCircleArrayList.get(i).getUserId()) {
                                        waitingCircleArrayList.remove(i);
                                    }
                                }
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (userId == roleArrayList.get(i).getUserId()) {
                                        //把之前选中的PiaDrama清除
                                        roleArrayList.get(i).setPiaDramaUserId(0);
                                        roleArrayList.get(i).setUserStatus(20);
                                    }
                                }
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                                adapterScriptRoomRoleList.setData(roleArrayList);
                            }
                        }
                        break;
                    case 8:
                        //准备页面房主踢人（踢出房间）
                        if (!obj.isNull("content")) {//content
                            // Type 8: the owner kicked someone. The clean-up matches type 7,
                            // except that the user list is redrawn without de-duplication.
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("userId")) {
                                long userId = object.getLong("userId");
                                LogManager.i("被踢用户" + userId);
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (userId == waitingCircleArrayList.get(i).getUserId()) {//被踢人
                                        //把之前选中的PiaDrama清除
                                        waitingCircleArrayList.get(i).setPiaDramaRoleId(0);
                                        waitingCircleArrayList.remove(i);
                                    }
                                }
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (roleArrayList.get(i).getUserId() == userId) {//被踢人
                                        //把之前选中的PiaDrama清除
                                        roleArrayList.get(i).setPiaDramaUserId(0);
                                        roleArrayList.get(i).setUserStatus(20);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                                adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                            }
                        }
                        break;
                    // Type 9: this user was kicked. The voice room is left and finish is requested
                    // before the toast is shown.
                    case 9:
                        //准备页面踢人（被踢出房间）
                        onExitRoomClick();
                        ToastUtil.toastLongMessage("您已被踢出房间");
                        break;
                    case 10:
                        // Type 10: sets roleReady to 3 on every row of the named user in both
                        // lists; network_backRoom sets it back to 0.
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("userId")) {
                                long userId = object.getLong("userId");
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (waitingCircleArrayList.get(i).getUserId() == userId) {
                                        waitingCircleArrayList.get(i).setRoleReady(3);
                                    }
                                }
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (roleArrayList.get(i).getUserId() == userId) {
                                        roleArrayList.get(i).setRoleReady(3);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 11:
                        //准备页面强制踢人或系统自动踢人
                        if (!obj.isNull("content")) {
                            // Type 11: the named user's rows in both lists get status 70; rows
                            // with a user id of 0 or less are skipped.
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("userId")) {
                                long userId = object.getLong("userId");
                                if (roleArrayList != null && roleArrayList.size() > 0) {
                                    for (int i = 0; i < roleArrayList.size(); i++) {
                                        if (roleArrayList.get(i).getUserId() > 0) {
                                            if (userId == roleArrayList.get(i).getUserId()) {//被踢人
                                                roleArrayList.get(i).setUserStatus(70);
                                            }
                                        }
                                    }
                                }
                                if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                                    for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                        if (waitingCircleArrayList.get(i).getUserId() > 0) {
                                            if (userId == waitingCircleArrayList.get(i).getUserId()) {//被踢人
                                                waitingCircleArrayList.get(i).setUserStatus(70);
                                            }
                                        }
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 12:
                        //准备页面重置剧本
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("piaDramaId")) {
                                Long piaDramaId = object.getLong("piaDramaId");

                            }
                        }
                        break;
                    case 13:
                        //准备页面回到房间（替换piaRoomUser结构）
                        if (!obj.isNull("content")) {
                            // Type 13: a user came back with a seat. A fresh bean is built from
                            // whichever fields are present; absent fields keep the bean's
                            // defaults.
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("piaRoomUser")) {
                                JSONObject userData = object.getJSONObject("piaRoomUser");
                                LogManager.i("piaRoomUser" + userData);
                                PiaRoomUserListBean userListBean = new PiaRoomUserListBean();
                                if (!userData.isNull("headImg")) {
                                    String headUrl = userData.getString("headImg");
                                    headUrl = headUrl.replace("\\", "");
                                    userListBean.setHeadImg(headUrl);
                                }
                                if (!userData.isNull("microphone")) {
                                    userListBean.setMicrophone(userData.getInt("microphone"));
                                }
                                if (!userData.isNull("nickName")) {
                                    userListBean.setNickName(userData.getString("nickName"));
                                }
                                if (!userData.isNull("piaDramaRoleId")) {
                                    userListBean.setPiaDramaRoleId(userData.getLong("piaDramaRoleId"));
                                }
                                if (!userData.isNull("piaRoomId")) {
                                    userListBean.setPiaRoomId(userData.getLong("piaRoomId"));
                                }
                                if (!userData.isNull("piaRoomUserId")) {
                                    userListBean.setPiaRoomUserId(userData.getLong("piaRoomUserId"));
                                }
                                if (!userData.isNull("roleId")) {
                                    userListBean.setRoleId(userData.getLong("roleId"));
                                }
                                if (!userData.isNull("userId")) {
                                    userListBean.setUserId(userData.getLong("userId"));
                                }
                                if (!userData.isNull("userStatus")) {
                                    userListBean.setUserStatus(userData.getInt("userStatus"));
                                }
                                if (!userData.isNull("voice")) {
                                    userListBean.setVoice(userData.getInt("voice"));
                                }
                                // First any seat this user already held is emptied, then their
                                // waiting row is removed, and finally the role row with the
                                // returned piaDramaRoleId is replaced by a new bean.
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    //如果同一个用户已经选了角色
                                    if (roleArrayList.get(i).getPiaDramaUserId() > 0) {
                                        if (roleArrayList.get(i).getUserId() == userListBean.getUserId()) {
                                            roleArrayList.get(i).setPiaDramaUserId(0);
                                        }
                                    }
                                }
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (waitingCircleArrayList.get(i).getUserId() == userListBean.getUserId()) {
                                        //把选择的角色ID 添加到保存信息中
                                        waitingCircleArrayList.get(i).setPiaDramaRoleId(userListBean.getPiaDramaRoleId());
                                        waitingCircleArrayList.remove(i);
                                    }
                                }
                                for (int i = 0; i < roleArrayList.size(); i++) {//更新角色列表
                                    if (roleArrayList.get(i).getPiaDramaRoleId() == userListBean.getPiaDramaRoleId()) {
                                        //被替换更换的为选中所以要有标记
                                        PiaDramaRoleListBean listBean = new PiaDramaRoleListBean();
                                        listBean.setHeadImg(userListBean.getHeadImg());
                                        listBean.setUserId(userListBean.getUserId());
                                        listBean.setUserStatus(userListBean.getUserStatus());
                                        listBean.setPiaRoomUserId(userListBean.getPiaRoomUserId());
                                        listBean.setPiaDramaUserId(userListBean.getPiaDramaRoleId());//此处的PiaDramaId 为 RoleId
                                        listBean.setPiaDramaRoleId(userListBean.getPiaDramaRoleId());
                                        // The new bean takes its image list and role name from the
                                        // row it replaces, because the push carries only user
                                        // data.
                                        listBean.setImageModList(roleArrayList.get(i).getImageModList());
                                        listBean.setRoleName(roleArrayList.get(i).getRoleName());
                                        //昵称头像框赋值
                                        listBean.setRoleId(userListBean.getRoleId());
                                        listBean.setNikeName(userListBean.getNickName());
                                        listBean.setMicrophone(userListBean.getMicrophone());
                                        listBean.setVoice(userListBean.getVoice());
                                        roleArrayList.set(i, listBean);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                                // The user list is redrawn here without de-duplication.
                                adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 14:
                        //准备页面更新状态（替换piaRoomUser结构）
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("piaRoomUser")) {
                                // Type 14: a user returns to the waiting list. They are added once
                                // for each role row that carries their user id, and that row is
                                // freed with status 20; a user who holds no role row is not added
                                // at all.
                                JSONObject userData = object.getJSONObject("piaRoomUser");
                                LogManager.i("piaRoomUser" + userData);
                                PiaRoomUserListBean listBean = new PiaRoomUserListBean();
                                if (!userData.isNull("headImg")) {
                                    String headUrl = userData.getString("headImg");
                                    headUrl = headUrl.replace("\\", "");
                                    listBean.setHeadImg(headUrl);
                                }
                                if (!userData.isNull("microphone")) {
                                    listBean.setMicrophone(userData.getInt("microphone"));
                                }
                                if (!userData.isNull("nickName")) {
                                    listBean.setNickName(userData.getString("nickName"));
                                }
                                if (!userData.isNull("piaDramaRoleId")) {
                                    listBean.setPiaDramaRoleId(userData.getLong("piaDramaRoleId"));
                                }
                                if (!userData.isNull("piaRoomId")) {
                                    listBean.setPiaRoomId(userData.getLong("piaRoomId"));
                                }
                                if (!userData.isNull("piaRoomUserId")) {
                                    listBean.setPiaRoomUserId(userData.getLong("piaRoomUserId"));
                                }
                                if (!userData.isNull("roleId")) {
                                    listBean.setRoleId(userData.getLong("roleId"));
                                }
                                if (!userData.isNull("userId")) {
                                    listBean.setUserId(userData.getLong("userId"));
                                }
                                if (!userData.isNull("userStatus")) {
                                    listBean.setUserStatus(userData.getInt("userStatus"));
                                }
                                if (!userData.isNull("voice")) {
                                    listBean.setVoice(userData.getInt("voice"));
                                }
                                //头像框
                                if (!userData.isNull("ornament")) {
                                    // The ornament arrives as a JSON string and is parsed with
                                    // Gson into a head-frame bean; a parse that yields null leaves
                                    // the ornament unset.
                                    String ornament = userData.getString("ornament");
                                    Entity_HeadBean headBean = new Gson().fromJson(ornament, Entity_HeadBean.class);
                                    if (headBean != null) {
                                        listBean.setOrnament(headBean);
                                    }
                                }
                                //如果同一个用户已经选了角色
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (listBean.getUserId() == roleArrayList.get(i).getUserId()) {
                                        waitingCircleArrayList.add(listBean);
                                        //把之前选中的PiaDrama清除
                                        roleArrayList.get(i).setPiaDramaUserId(0);
                                        roleArrayList.get(i).setUserStatus(20);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                                adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                            }
                        }
                        break;
                    case 15:
                    case 16:
                        //准备页面更新状态（替换piaRoomUser结构）
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            if (!object.isNull("piaRoomUser")) {
                                JSONObject userData = object.getJSONObject("piaRoomUser");
                                LogManager.i("piaRoomUser" + userData);
                                // Types 15 and 16: a seat changed. The role row with the matching
                                // id is replaced by a bean built from the push, keeping the old
                                // image list and role name; only the role adapter is redrawn.
                                PiaDramaRoleListBean listBean = new PiaDramaRoleListBean();
                                if (!userData.isNull("headImg")) {
                                    String headUrl = userData.getString("headImg");
                                    headUrl = headUrl.replace("\\", "");
                                    listBean.setHeadImg(headUrl);
                                }
                                if (!userData.isNull("microphone")) {
                                    listBean.setMicrophone(userData.getInt("microphone"));
                                }
                                if (!userData.isNull("nickName")) {
                                    listBean.setNikeName(userData.getString("nickName"));
                                }
                                if (!userData.isNull("personModelId")) {
                                    listBean.setPersonModelId(userData.getLong("personModelId"));
                                }
                                if (!userData.isNull("piaDramaRoleId")) {
                                    listBean.setPiaDramaRoleId(userData.getLong("piaDramaRoleId"));
                                }
                                if (!userData.isNull("piaRoomUserId")) {
                                    listBean.setPiaRoomUserId(userData.getLong("piaRoomUserId"));
                                }
                                if (!userData.isNull("userId")) {
                                    listBean.setUserId(userData.getLong("userId"));
                                }
                                if (!userData.isNull("userStatus")) {
                                    listBean.setUserStatus(userData.getInt("userStatus"));
                                }
                                if (!userData.isNull("voice")) {
                                    listBean.setVoice(userData.getInt("voice"));
                                }

                                //替换对应角色的数据
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (roleArrayList.get(i).getPiaDramaRoleId() == listBean.getPiaDramaRoleId()) {
                                        //被替换更换的为选中所以要有标记
                                        PiaDramaRoleListBean roleListBean = new PiaDramaRoleListBean();
                                        roleListBean.setHeadImg(listBean.getHeadImg());
                                        roleListBean.setUserId(listBean.getUserId());
                                        roleListBean.setUserStatus(listBean.getUserStatus());
                                        roleListBean.setPiaRoomUserId(listBean.getPiaRoomUserId());
                                        roleListBean.setPiaDramaUserId(listBean.getPiaDramaRoleId());//此处的PiaDramaId 为 RoleId
                                        roleListBean.setPiaDramaRoleId(listBean.getPiaDramaRoleId());
                                        roleListBean.setImageModList(roleArrayList.get(i).getImageModList());
                                        roleListBean.setRoleName(roleArrayList.get(i).getRoleName());
                                        roleListBean.setRoleId(listBean.getRoleId());
                                        roleListBean.setPersonModelId(listBean.getPersonModelId());
                                        roleListBean.setNikeName(listBean.getNikeName());
                                        roleListBean.setVoice(listBean.getVoice());
                                        roleListBean.setMicrophone(listBean.getMicrophone());
                                        roleArrayList.set(i, roleListBean);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                            }
                        }
                        break;
                    case 18:
                        //掉线提醒
                        if (!obj.isNull("userId")) {
                            // Type 18 reads userId from the top level of the message, not from
                            // "content". Matching rows get status 70, and the reminder dialog
                            // opens when at least one row matched.
                            long userId = obj.getLong("userId");
                            boolean isShowDropLine = false;
                            for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                if (userId == waitingCircleArrayList.get(i).getUserId()) {
                                    waitingCircleArrayList.get(i).setUserStatus(70);
                                    isShowDropLine = true;
                                }
                            }
                            for (int i = 0; i < roleArrayList.size(); i++) {
                                if (roleArrayList.get(i).getUserId() == userId) {
                                    roleArrayList.get(i).setUserStatus(70);
                                    isShowDropLine = true;
                                }
                            }
                            //更新弹框
                            if (isShowDropLine) {
                                dropLineReminder(userId);
                            }
                        }
                        // The role adapter is redrawn even when the message carried no userId.
                        adapterScriptRoomRoleList.setData(roleArrayList);
                        break;
                    case 19:
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            // Type 19: the named user's rows get status 71. When a matching role
                            // row exists, this screen's ready button and isReady are also reset to
                            // unready.
                            Long userId = null;
                            if (!object.isNull("userId")) {
                                userId = object.getLong("userId");
                                LogManager.i("扬声器开关userId" + userId);
                            }
                            if (roleArrayList != null && roleArrayList.size() > 0) {
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (roleArrayList.get(i).getUserId() > 0) {
                                        if (userId.longValue() == roleArrayList.get(i).getUserId()) {
                                            roleArrayList.get(i).setUserStatus(71);
                                            isReady = false;
                                            rb_script_get_ready.setChecked(false);
                                            rb_script_get_ready.setText("准备");
                                            rb_script_get_ready.setBackgroundResource(R.drawable.btn_minor_wbg_normal);
                                            rb_script_get_ready.setTextColor(Color.parseColor("#AFB7C5"));
                                        }
                                    }
                                }
                            }
                            if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (waitingCircleArrayList.get(i).getUserId() > 0) {
                                        if (userId.longValue() == waitingCircleArrayList.get(i).getUserId()) {
                                            waitingCircleArrayList.get(i).setUserStatus(71);
                                        }
                                    }
                                }
                            }
                            adapterScriptRoomRoleList.setData(roleArrayList);
                            adapterScriptRoomUserList.setData(removeDuplicateWithOrder(waitingCircleArrayList), joinRoomBean.getUserId());
                        }
                        break;
                    case 20:
                        //准备页面扬声器开关0关闭1开启
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            // Type 20: a missing "voice" counts as 0. Only the stored rows change;
                            // neither adapter is redrawn here, so the new value shows up at the
                            // next setData.
                            int voice = 0;
                            if (!object.isNull("voice")) {
                                voice = object.getInt("voice");
                                LogManager.i("扬声器开关" + voice);
                            }
                            Long userId = null;
                            if (!object.isNull("userId")) {
                                userId = object.getLong("userId");
                                LogManager.i("扬声器开关userId" + userId);
                            }
                            for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                if (userId.longValue() == waitingCircleArrayList.get(i).getUserId()) {
                                    waitingCircleArrayList.get(i).setVoice(voice);
                                }
                            }
                            for (int i = 0; i < roleArrayList.size(); i++) {
                                if (roleArrayList.get(i).getUserId() == userId.longValue()) {
                                    roleArrayList.get(i).setVoice(voice);
                                }
                            }
                        }
                        break;
                    case 21:
                        //准备页面麦克风开关0关闭1开启
                        if (!obj.isNull("content")) {
                            JSONObject object = obj.getJSONObject("content");
                            // Type 21: a missing "microphone" counts as 0. Both lists are updated,
                            // and each non-empty list is redrawn.
                            int microphone = 0;
                            if (!object.isNull("microphone")) {
                                microphone = object.getInt("microphone");
                                LogManager.i("麦克风开关" + microphone);
                            }
                            Long userId = null;
                            if (!object.isNull("userId")) {
                                userId = object.getLong("userId");
                                LogManager.i("麦克风开关userId" + userId);
                            }
                            if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                    if (userId.longValue() == waitingCircleArrayList.get(i).getUserId()) {
                                        waitingCircleArrayList.get(i).setMicrophone(microphone);
                                    }
                                }
                                adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                            }
                            if (roleArrayList != null && roleArrayList.size() > 0) {
                                for (int i = 0; i < roleArrayList.size(); i++) {
                                    if (roleArrayList.get(i).getUserId() == userId.longValue()) {
                                        roleArrayList.get(i).setMicrophone(microphone);
                                    }
                                }
                                adapterScriptRoomRoleList.setData(roleArrayList);
                            }
                        }
                        break;
                    case 101:
                        LogManager.i("执行了101");
                        break;
                    case 106:
                        // 106 is only logged, and only while isNotice is true.
                        if (isNotice == true) {
                            LogManager.i("执行了106");
                        }
                        break;
                    case 127:
                        // Type 127 is a quick message shown as a floating bubble. It is dropped
                        // while isNotice is false or the screen is not resumed; missing fields
                        // fall back to null ids, 0 or empty strings.
                        if (isNotice == true && isShowMic == true) {
                            LogManager.i("执行了准备页ws");
                            //准备页面文本框消息
                            Long targetUserId = null;
                            Long userId = null;
                            int emojiId = 0;
                            String headImg = "";
                            String nickName = "";
                            String word = "";
                            String roleName = "";
                            int roleIndex = 0;
                            if (!obj.isNull("content")) {
                                JSONObject object = obj.getJSONObject("content");
                                // targetUserId is present only for messages aimed at a role, and
                                // its presence decides between the @ bubble and the sender bubble
                                // below.
                                if (!object.isNull("targetUserId")) {//只有点击了角色列表才会有此参数
                                    targetUserId = object.getLong("targetUserId");
                                }
                                if (!object.isNull("userId")) {
                                    userId = object.getLong("userId");
                                }
                                if (!object.isNull("emojiId")) {
                                    emojiId = object.getInt("emojiId");
                                }
                                if (!object.isNull("headImg")) {
                                    headImg = object.getString("headImg");
                                }
                                if (!object.isNull("nickName")) {
                                    nickName = object.getString("nickName");
                                }
                                if (!object.isNull("word")) {
                                    word = object.getString("word");
                                }
                                if (!object.isNull("targetNickName")) {//只有点击了角色列表才会有此参数
                                    roleName = object.getString("targetNickName");
                                }
                                if (!object.isNull("userStatus")) {
                                    roleIndex = object.getInt("userStatus");
                                }
                                // The counter is bumped before the bubble is built, so the first
                                // bubble finds iList at size 1 and takes the first offset slot,
                                // not slot 0.
                                locations++;
                                iList.add(locations);
                                if (targetUserId != null) {//如果不为空则点击的是角色列表可以点击变播放动画
                                    if (loginUser != null && loginUser.getUserId() == targetUserId.longValue()) {
                                        //播放声音
                                        NumberActionId.PlayMusic(this, R.raw.at);
                                        // Vibration pattern as the platform API reads it: wait 100
                                        // ms, vibrate 100 ms, pause 100 ms, vibrate 100 ms; the -1
                                        // repeat index plays it once. Only the targeted user gets
                                        // the sound and the vibration.
                                        mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);
                                    }
                                    showDialogPlay(1, userId, emojiId, headImg, nickName, word, roleName, roleIndex);
                                } else {
                                    showDialogPlay(2, userId, emojiId, headImg, nickName, word, roleName, roleIndex);
                                }

                            }
                        }
                        break;
                }
            } catch (JSONException e) {
                // A malformed message stops processing at the failing call; changes the case made
                // before that call stay in the lists.
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询当前的房间版本号
     */
    private void network_queryWsVersion(boolean isHome) {
        // Without joinRoomBean, the request goes out with no room id.
        Network_QueryRoomVersion modul = new Network_QueryRoomVersion();
        if (joinRoomBean != null) {
            modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        RequestManager.getInstance().requestComDataByGetNoDialog(this, modul, Entity_QuerWsVersion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                // isHome true stores the server version unconditionally; false stores it only when
                // it is newer. Example: stored 5 and server 7 stores 7; stored 5 and server 4
                // keeps 5. Integer.parseInt throws NumberFormatException if the data is not a
                // whole number.
                if (isHome == true) {
                    SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(response.getData().toString()));
                } else {
                    //读取本地的存储
                    int piaVersion = SharedPreferenceUtil.getInt("piaVersion");
                    //判断大小
                    if (piaVersion < Integer.parseInt(response.getData().toString())) {
                        SharedPreferenceUtil.putInt("piaVersion", Integer.parseInt(response.getData().toString()));
                        LogManager.e("不一致刷新状态" + Integer.parseInt(response.getData().toString()));
                    }
                    LogManager.i("本地存储的版本号 " + piaVersion);
                    LogManager.i("接口返回的版本号 " + Integer.parseInt(response.getData().toString()));
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                // Code 10000 shows a "room no longer exists" dialog and 10004 a "room closed"
                // dialog; both finish the activity when button 1 is pressed. Other codes and
                // timeouts show nothing.
                if (response.getCode().equals("10000")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
                        @Override
                        public void onTrigger(int function) {
                            switch (function) {
                                case 1:
                                    finish();
                                    break;
                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
                        @Override
                        public void onTrigger(int function) {
                            switch (function) {
                                case 1:
                                    finish();
                                    break;
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, false);
    }

    /**
     * 进入游戏页面
     */
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {
        // Hands off to the game screen, carrying the merged role list so the game starts with
        // every seated user.
        LogManager.i("加入了房间");
        if (piaDramaDetail != null) {
            //把剧本中的角色信息同步到当前角色列表
            for (int i = 0; i < roleArrayList.size(); i++) {
                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                    // Role id and person model id are copied from the script's own role list,
                    // matched by piaDramaRoleId, because rows rebuilt in network_chooseRole and by
                    // push 13 carry no person model id.
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getPiaDramaRoleId() == roleArrayList.get(i).getPiaDramaRoleId()) {
                        roleArrayList.get(i).setRoleId(piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId());
                        roleArrayList.get(i).setPersonModelId(piaDramaDetail.getPiaDramaRoleList().get(j).getPersonModelId());
                    }
                }
            }
            // From here on the script detail carries roleArrayList as its role list, and that is
            // what goes into the Intent.
            piaDramaDetail.setPiaDramaRoleList(roleArrayList);
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        // The chat id uses the same "pia_" prefix as the group marked read everywhere else in this
        // screen.
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(this, Act_Script_GameStart.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", 2);
        intent.putExtra("roleName", roleName);
        // FLAG_ACTIVITY_NEW_TASK is added to the game Intent. This screen is not finished and
        // stays behind the game screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Silences push 106 and 127 handling while the game screen is in front; removing the
        // floating view and stopping the background music follow.
        isNotice = false;
        FloatingView.get().remove();
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LogManager.i("rkGroupMessageAsRead failed, code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                LogManager.i("markGroupMessageAsRead success");
            }
        });
        // StopAccompany(0) stops the music that handlers started.
        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StopAccompany(0);
    }

    /**
     * 软键盘处理
     *
     * @param v
     * @param ev
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // Returns true when the touch falls outside the EditText's window rectangle. Example: a
        // field at (20, 300) sized 200×50 covers x 20–220 and y 300–350; a touch at (100, 320)
        // gives false, one at (100, 400) gives true. Edges count as outside because the checks are
        // strict.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Right and bottom are derived from the window position plus the view's current width
            // and height.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Non-EditText views and a null view fall through to false.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED; a null
            // token skips the call.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void chat(Intent intent) {
        // intent must be non-null, since getExtras is called on it directly.
        Bundle intentParam = intent.getExtras();
        //避免通知栏残留
        NotificationManager nm = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // Every notification of the app is cleared whenever the chat is set up.
        if (nm != null) {
            nm.cancelAll();
        }
        LogManager.i("bundle: " + intentParam + " intent: " + intent);
        // An Intent without extras cannot carry a ChatInfo, so the screen shows the failure toast
        // and finishes.
        if (intentParam == null) {
            startSplashActivity(null);
            return;
        }
        // An offline-push Intent is parsed into a bean. When present, notifications are cleared
        // again, and the bean's action decides the path below.
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (bean != null) {
            NotificationManager notification = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            if (notification != null) {
                notification.cancelAll();
            }
        }
        // When IM is not logged in, the failure toast shows and the activity finishes;
        // startSplashActivity already calls finish, and finish is called again here.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(intentParam);
            finish();
            return;
        } else {
            if (bean != null) {
                //AV 1v1
                if (bean.action == 2) {
                    // Action 2 hands the push to the call listener and finishes this screen.
                    LogManager.i("offline push  AV CALL . bean: " + bean);
                    startAVCall(bean);
                    finish();
                    return;
                } else if (bean.action == 1) {
                    // Action 1 builds the group ChatInfo from the room id and the push's chat type
                    // and nickname, then puts it into the extras handed to the fragment.
                    mChatInfo = new ChatInfo();
                    mChatInfo.setType(bean.chatType);
                    mChatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
                    mChatInfo.setChatName(bean.nickname);
                    intentParam.putSerializable("chatInfo", mChatInfo);
                    LogManager.i("offline push mChatInfo: " + mChatInfo);
                }
            } else {
                // The normal path reads the "chatInfo" extra; when it is missing, the else branch
                // below finishes the activity.
                mChatInfo = (ChatInfo) intentParam.getSerializable("chatInfo");
                LogManager.i("start chatActivity chatInfo: " + mChatInfo);
            }
            if (mChatInfo != null) {
                // A new fragment replaces whatever occupies empty_view, so each resume swaps in a
                // new chat fragment. commitAllowingStateLoss lets the commit run even after the
                // state was saved.
                mChatFragment = new ChatScriptFragment();
                mChatFragment.setArguments(intentParam);
                getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
                // Cleared so the next call reads its ChatInfo afresh.
                mChatInfo = null;
            } else {
                finish();
            }
        }
    }

    /**
     * The bundle is ignored; the method only shows the failure toast and finishes.
     */
    private void startSplashActivity(Bundle bundle) {
        ToastUtil.toastLongMessage("加入房间失败，重新登录再试试哦~~");
        finish();
    }

    /**
     * Nothing happens when no call listener is registered.
     */
    private void startAVCall(OfflineMessageBean bean) {
        IBaseLiveListener listener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (listener != null) {
            listener.handleOfflinePushCall(bean);
        }
    }

    /**
     * 邀请好友
     *
     * @param joinRoomBean
     */
    private void invitation(Entity_JoinRoomBean joinRoomBean) {
        // When not logged in, opens the union login screen with login type 11 and request code
        // 1010 instead of sharing.
        if (VCApplication.getInstance().isHasLogin()) {
            VCApplication.getInstance().getUserEntity();

            // With a script, the share text names it and the cover is the script cover. Without
            // one, the text names the owner's nickname from the waiting list, and the cover is
            // this user's head image or the default head icon.
            if (piaDramaDetail != null) {
                piaDramaName = "《" + piaDramaDetail.getPiaDramaName() + "》公演就差你了，来不及解释了快上车!";
                cover = piaDramaDetail.getCover();
            } else {
                // Only the waiting list is searched. An owner who holds a role contributes no
                // name, so piaDramaName keeps its previous value.
                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                    if (waitingCircleArrayList.get(i).getUserId() == joinRoomBean.getUserId()) {
                        piaDramaName = waitingCircleArrayList.get(i).getNickName() + "的Pia戏车队就差你了，来不及解释了快上车!";
                    }
                    if (loginUser.getUserId() == waitingCircleArrayList.get(i).getUserId()) {
                        if (StringUtil.isNotBlank(waitingCircleArrayList.get(i).getHeadImg())) {
                            cover = waitingCircleArrayList.get(i).getHeadImg();
                        } else {
                            cover = OssParamWarehouse.OSS_Start_Str + "/icon_default_headicon.png";
                        }
                    }
                }
            }

            // The in-app share opens the friend invitation screen with the room id and type 0,
            // plus either the script name and cover or the owner's nickname with an empty cover.
            roomInvitation = new Script_Room_Invitation(this, new Script_Room_Invitation.SharingListener() {

                @Override
                public void onShareInApplication() {
                    LogManager.i("站内邀请");
                    Intent intent = new Intent(Act_EnterRoom.this, Act_Invitation_Game_Friends.class);
                    intent.putExtra("piaRoomId", joinRoomBean.getPiaRoomId());

                    if (piaDramaDetail != null) {
                        if (StringUtil.isNotBlank(piaDramaDetail.getPiaDramaName())) {
                            intent.putExtra("piaName", piaDramaDetail.getPiaDramaName());
                        }
                        intent.putExtra("videoCover", piaDramaDetail.getCover());
                        intent.putExtra("piaRoomName", "公演就差你了，来不及解释了快上车!");
                    } else {
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getUserId() == joinRoomBean.getUserId()) {
                                intent.putExtra("piaName", waitingCircleArrayList.get(i).getNickName());
                            }
                        }
                        intent.putExtra("videoCover", "");
                        intent.putExtra("piaRoomName", "的Pia戏车队就差你了，来不及解释了快上车!");
                    }
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });
            // Share type 3, with a fixed title, the text and cover built above, and a link that
            // carries the room id and this user's id.
            roomInvitation.setShareContent(3, "Pia戏演员招募~", piaDramaName, cover, "http://share.example/htm/roomShare.htm?" + "piaRoomId=" + joinRoomBean.getPiaRoomId() + "&userId=" + loginUser.getUserId()).show();
        } else {
            // Login result comes back under request code 1010, the same code the title screen
            // uses.
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setLoginType(11);
            IntentData.startNewActivityForResult(this, Act_Union_Login.class, data, 1010);
        }
    }

    /**
     * 选择剧本
     */
    private void choiceScript() {
        // The chooser dialog does not change the room itself; a picked script goes to the title
        // screen with room type 1 and the current room, under request code 1010.
        Dialog_Pia_Choice_Script dialog_pia_choice_script = new Dialog_Pia_Choice_Script(this);
        //只有房主才可以点击并弹出切换剧本的弹框
        dialog_pia_choice_script.setSelectedCallback(new Dialog_Pia_Choice_Script.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int functionCode, Network_PiaDramaDetail modul) {
                // A null selection does nothing.
                if (modul != null) {
                    LogManager.i("选中的剧本实体" + modul);
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    if (joinRoomBean != null) {
                        data.setJoinRoomBean(joinRoomBean);
                    }
                    if (modul != null) {
                        data.setNetworkPiaDramaDetail(modul);
                    }
                    data.setRoomType(1);
                    IntentData.startNewActivityForResult(Act_EnterRoom.this, Act_Pia_Script_Play_Title.class, data, 1010);
                }
            }
        }).show();
    }

    /**
     * 查找用户信息（个人信息）
     *
     * @param findUserId
     * @param piaRoomId
     */
    private void network_findUserRecord(Long findUserId, Long piaRoomId, String roleName, long piaRoomUserId, int position) {
        // Looks up the tapped user's profile for this room; role name, room-user id and position
        // are only carried through to the dialog.
        Network_FindUserRecord modul = new Network_FindUserRecord();
        modul.setFindUserId(findUserId);
        modul.setPiaRoomId(piaRoomId);

        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                PiaRoomUserInfoBean roomUserInfoBean = (PiaRoomUserInfoBean) result;
                if (roomUserInfoBean != null) {
                    // Failure and timeout are silent, so a tap can end with no dialog.
                    userInfoShowDialog(roomUserInfoBean, roleName, piaRoomUserId, position);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 开启关闭麦克风
     * 0关闭1开启
     *
     */
    private void network_modifyUserMicrophone(Long piaRoomUserIds, int microphone) {
        // The room-user id is the argument when it is above 0; otherwise it is this user's row in
        // joinRoomBean's initial user list; with neither, the request carries null. Example:
        // argument 0, rows {userId 7, piaRoomUserId 51} and {userId 9, piaRoomUserId 52},
        // loginUser 9 gives 52.
        Long piaRoomUserId = null;
        Network_ModifyUserMicrophone modul = new Network_ModifyUserMicrophone();
        if (piaRoomUserIds > 0) {
            modul.setPiaRoomUserId(piaRoomUserIds);
            piaRoomUserId = piaRoomUserIds;
        } else {
            if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0) {
                if (loginUser != null) {
                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                            piaRoomUserId = joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId();
                        }
                    }
                }
            }
        }
        modul.setMicrophone(microphone);
        modul.setPiaRoomUserId(piaRoomUserId);
        modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        // Copied into an effectively final variable so the callback can match rows by room-user
        // id.
        Long finalPiaRoomUserId = piaRoomUserId;
        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                // Turning the microphone on also sends a speaker-on request with value 1, and
                // turning the speaker off sends a microphone-off request. Neither chained request
                // calls back into the other, so the pair cannot loop.
                if (microphone == 1) {
                    //麦克风开
                    ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioCtrl().EnableAudioSend(true);
                    rb_mic_rg_switch.setChecked(true);
                    isAudio = true;
                    // Rows are matched by room-user id rather than user id.
                    if (roleArrayList != null && roleArrayList.size() > 0) {
                        for (int i = 0; i < roleArrayList.size(); i++) {
                            if (roleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                roleArrayList.get(i).setMicrophone(1);
                            }
                        }
                    }
                    if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                waitingCircleArrayList.get(i).setMicrophone(1);
                            }
                        }
                    }
                    adapterScriptRoomRoleList.setData(roleArrayList);
                    adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                    //开启麦克风成功，同时开启扬声器
                    network_modifyUserVoice(piaRoomUserIds, microphone);
                } else if (microphone == 0) {
                    //麦克风关
                    ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioCtrl().EnableAudioSend(false);
                    rb_mic_rg_switch.setChecked(false);
                    isAudio = false;
                    if (roleArrayList != null && roleArrayList.size() > 0) {
                        for (int i = 0; i < roleArrayList.size(); i++) {
                            if (roleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                roleArrayList.get(i).setMicrophone(0);
                            }
                        }
                    }
                    if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                waitingCircleArrayList.get(i).setMicrophone(0);
                            }
                        }
                    }
                    adapterScriptRoomRoleList.setData(roleArrayList);
                    adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                // Code 10000 finishes when the dialog returns function 2, and 10004 when it
                // returns 1; other failures and timeouts are silent.
                if (response.getCode().equals("10000")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 2).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 2:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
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
     * 开启关闭扬声器
     * 0关闭1开启
     *
     */
    private void network_modifyUserVoice(Long piaRoomUserIds, int voice) {
        // Resolves the room-user id the same way as network_modifyUserMicrophone: the argument if
        // above 0, else this user's row in the initial user list.
        Long piaRoomUserId = null;
        Network_ModifyUserVoice modul = new Network_ModifyUserVoice();
        if (piaRoomUserIds > 0) {
            modul.setPiaRoomUserId(piaRoomUserIds);
            piaRoomUserId = piaRoomUserIds;
        } else {
            if (joinRoomBean.getPiaRoomUserList() != null && joinRoomBean.getPiaRoomUserList().size() > 0) {
                if (loginUser != null) {
                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserId() == loginUser.getUserId()) {
                            piaRoomUserId = joinRoomBean.getPiaRoomUserList().get(i).getPiaRoomUserId();
                        }
                    }
                }
            }
        }
        modul.setVoice(voice);
        modul.setPiaRoomUserId(piaRoomUserId);
        modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        Long finalPiaRoomUserId = piaRoomUserId;
        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                // Neither speaker branch redraws the adapters. In the off case, the chained
                // microphone-off request redraws both lists when it succeeds.
                if (voice == 1) {
                    //扬声器开
                    ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioCtrl().EnableSpeaker(true);
                    rb_speaker_switch.setChecked(true);
                    isSpeaker = true;
                    if (roleArrayList != null && roleArrayList.size() > 0) {
                        for (int i = 0; i < roleArrayList.size(); i++) {
                            if (roleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                roleArrayList.get(i).setVoice(1);
                            }
                        }
                    }
                    if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                waitingCircleArrayList.get(i).setVoice(1);
                            }
                        }
                    }
                } else if (voice == 0) {
                    //扬声器关
                    ITMGContext.GetInstance(Act_EnterRoom.this).GetAudioCtrl().EnableSpeaker(false);
                    rb_speaker_switch.setChecked(false);
                    isSpeaker = false;
                    if (roleArrayList != null && roleArrayList.size() > 0) {
                        for (int i = 0; i < roleArrayList.size(); i++) {
                            if (roleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                roleArrayList.get(i).setVoice(0);
                            }
                        }
                    }
                    if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getPiaRoomUserId() == finalPiaRoomUserId.longValue()) {
                                waitingCircleArrayList.get(i).setVoice(0);
                            }
                        }
                    }
                    //关闭扬声器成功，同时关闭麦克风
                    network_modifyUserMicrophone(piaRoomUserIds, voice);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {

                // Both failure dialogs here finish the activity on function 1.
                if (response.getCode().equals("10000")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void userInfoShowDialog(PiaRoomUserInfoBean roomUserInfoBean, String roleName, long piaRoomUserIds, int position) {
        // The dialog gets the owner's id and the role name, which is empty for waiting users. Its
        // callbacks lead to kicking, unseating, following, quick replies and gifts.
        dialogScriptRoomUserDetails = new Dialog_Script_Room_UserDetails(Act_EnterRoom.this, roomUserInfoBean, joinRoomBean.getUserId(), 1, roleName, new Dialog_Script_Room_UserDetails.OnSelectCompletedCallback() {


            @Override
            public void onKick_outRoom(long userId) {//踢出房间
                // Kicks only when a room-user id is known; the request pairs that id with the
                // logged-in user's id from entityUser.
                if (entityUser != null && piaRoomUserIds > 0)
                    network_kickRoomUser(piaRoomUserIds, entityUser.getUserId());
            }

            @Override
            public void onFollow(int functionCode, PiaRoomUserInfoBean modul) {
                // Function 1 unseats the shown user by asking network_chooseRole for role 0 at the
                // tapped position. Function 2 follows, function 3 sends a quick reply as message
                // type 2 to the shown user, and function 4 opens the gift dialog.
                switch (functionCode) {
                    case 1:
                        //踢出角色
                        roomUserInfoBeans = modul;
                        // The profile is stored first, because network_chooseRole's success
                        // callback compares it with the role row at position.
                        network_chooseRole(0, joinRoomBean.getPiaRoomId(), position);
                        break;

                    case 2:
                        //关注
                        addFollow(modul, position);
                        break;
                    case 3:
                        //快捷回复
                        new Dialog_Send_EmojiList(Act_EnterRoom.this, modul.getNickName(), 1, 2, null, null, new Dialog_Send_EmojiList.OnItemCloseListener() {

                            @Override
                            public void disMiss() {
                            }

                            @Override
                            public void selectAction(Entity_QuickWordList quickWordList) {
                                if (sendMessage) {
                                    // Goes through the same five-second throttle as the emoji bar.
                                    textAtMessage(modul.getNickName(), 2, quickWordList.getEmojiId(), quickWordList.getWord(), modul.getUserId(), joinRoomBean.getPiaRoomId());
                                } else {
                                    ToastUtil.toastLongMessage("发的太快啦，请稍等");
                                }
                            }

                        }).show();
                        break;
                    case 4:
                        //礼物
                        new Dialog_Game_OthersGiftList(Act_EnterRoom.this, modul, false, new Dialog_Game_OthersGiftList.OnItemCloseListener() {

                            @Override
                            public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> piaDramaRoleListBeanList) {

                            }

                            @Override
                            public void disMiss() {
                            }


                        }).show();
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }
        });
        // A new dialog object is stored each time, so addFollow updates the most recent one.
        dialogScriptRoomUserDetails.show();
    }

    /**
     * 踢出房间
     *
     * @param piaRoomUserId
     * @param userId
     */
    private void network_kickRoomUser(long piaRoomUserId, long userId) {
        // Sent by POST. On success, the kicked room-user id is removed from the waiting list, and
        // any role row with that id is freed with status 20.
        Network_KickRoomUser modul = new Network_KickRoomUser();
        modul.setPiaRoomUserId(piaRoomUserId);
        modul.setUserId(userId);
        modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        RequestManager.getInstance().requestComDataByPost(getContext(), modul, Entity_PersonModel_ES.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                LogManager.i("踢出成功");
                if (waitingCircleArrayList != null && waitingCircleArrayList.size() > 0) {
                    for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                        if (piaRoomUserId == waitingCircleArrayList.get(i).getPiaRoomUserId()) {
                            waitingCircleArrayList.remove(i);
                        }
                    }
                }
                // The freed role row keeps the kicked user's other fields; only the seat marker
                // and the status change.
                if (roleArrayList.size() > 0) {
                    for (int i = 0; i < roleArrayList.size(); i++) {
                        if (roleArrayList.get(i).getPiaRoomUserId() == piaRoomUserId) {
                            roleArrayList.get(i).setPiaDramaUserId(0l);
                            roleArrayList.get(i).setUserStatus(20);
                        }
                    }
                }
                adapterScriptRoomRoleList.setData(roleArrayList);
                adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {

                if (response.getCode().equals("10000")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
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
     * 选择角色
     *
     * @param piaDramaRoleId
     * @param piaRoomId
     */
    private void network_chooseRole(long piaDramaRoleId, long piaRoomId, int position) {
        // Role id 0 means unseat; any other id means this user takes that role. position must
        // index roleArrayList, since both branches read or write roleArrayList.get(position).
        Network_ChooseRole modul = new Network_ChooseRole();
        modul.setPiaDramaRoleId(piaDramaRoleId);
        modul.setPiaRoomId(piaRoomId);
        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                PiaRoomUserListBean modul = (PiaRoomUserListBean) result;
                if (modul != null) {
                    // Unseat path: it acts only when the stored profile's user id matches the row
                    // at position. That user is rebuilt as a waiting row with role 0, any old
                    // waiting row of theirs is removed, the seat is freed with status 20, and this
                    // screen's room-user id and ready state are reset.
                    if (piaDramaRoleId == 0) {
                        //选择角色踢人
                        if (roomUserInfoBeans != null && roomUserInfoBeans.getUserId() == roleArrayList.get(position).getUserId()) {

                            PiaRoomUserListBean userListBean = new PiaRoomUserListBean();
                            userListBean.setPiaDramaRoleId(0l);
                            userListBean.setUserId(modul.getUserId());
                            userListBean.setUserStatus(modul.getUserStatus());
                            userListBean.setHeadImg(modul.getHeadImg());
                            userListBean.setNickName(modul.getNickName());
                            userListBean.setMicrophone(modul.getMicrophone());
                            userListBean.setVoice(modul.getVoice());
                            userListBean.setRoleId(modul.getRoleId());
                            userListBean.setPiaRoomUserId(modul.getPiaRoomUserId());
                            userListBean.setOrnament(modul.getOrnament());
                            for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                                if (waitingCircleArrayList.get(i).getUserId() == userListBean.getUserId()) {
                                    waitingCircleArrayList.remove(i);
                                }
                            }
                            // The rebuilt row goes to the end of the waiting list.
                            waitingCircleArrayList.add(userListBean);
                            //角色更新
                            roleArrayList.get(position).setPiaDramaUserId(0l);
                            roleArrayList.get(position).setUserStatus(20);
                            // Reset to 0, so the ready button refuses until a role is chosen
                            // again.
                            piaRoomUserId = 0;//重新置为0
                            isReady = false;
                            rb_script_get_ready.setChecked(false);
                            rb_script_get_ready.setText("准备");
                            rb_script_get_ready.setBackgroundResource(R.drawable.btn_minor_wbg_normal);
                            rb_script_get_ready.setTextColor(Color.parseColor("#AFB7C5"));

                        }
                        adapterScriptRoomRoleList.setData(roleArrayList);
                        adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                    } else {
                        // Choose path: pushes are shown again, this user's room-user id comes from
                        // the response, their waiting row is removed, and any other seat they held
                        // is freed.
                        isNotice = true;
                        piaRoomUserId = modul.getPiaRoomUserId();//自己用户ID
                        for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                            if (waitingCircleArrayList.get(i).getUserId() == modul.getUserId()) {
                                //把选择的角色ID 添加到保存信息中
                                waitingCircleArrayList.get(i).setPiaDramaRoleId(piaDramaRoleId);
                                waitingCircleArrayList.remove(i);
                            }
                        }
                        //角色
                        if (roleArrayList != null && roleArrayList.size() > 0) {
                            for (int i = 0; i < roleArrayList.size(); i++) {
                                //如果同一个用户已经选了角色
                                if (i != position && roleArrayList.get(i).getPiaDramaUserId() > 0) {
                                    // The i != position test keeps the row being taken from being
                                    // freed in the same pass.
                                    if (roleArrayList.get(i).getUserId() == modul.getUserId()) {
                                        //把之前选中的PiaDrama清除
                                        roleArrayList.get(i).setPiaDramaUserId(0);
                                        roleArrayList.get(i).setUserStatus(20);
                                    }
                                }
                            }
                        }
                        //更新选中的角色
                        if (roleArrayList.get(position).getPiaDramaRoleId() == piaDramaRoleId) {
                            //被替换更换的为选中所以要有标记
                            roleName = roleArrayList.get(position).getRoleName();
                            // The row is replaced only when its role id equals the requested one.
                            // The new bean keeps the old image list and role name, and roleName is
                            // saved for the game screen.
                            PiaDramaRoleListBean roomUserListBean = new PiaDramaRoleListBean();
                            roomUserListBean.setPiaDramaUserId(modul.getPiaDramaRoleId());
                            roomUserListBean.setHeadImg(modul.getHeadImg());
                            roomUserListBean.setUserId(modul.getUserId());
                            roomUserListBean.setUserStatus(modul.getUserStatus());
                            roomUserListBean.setPiaRoomUserId(modul.getPiaRoomUserId());
                            roomUserListBean.setPiaDramaRoleId(modul.getPiaDramaRoleId());
                            roomUserListBean.setImageModList(roleArrayList.get(position).getImageModList());
                            roomUserListBean.setRoleName(roleArrayList.get(position).getRoleName());
                            roomUserListBean.setRoleId(modul.getRoleId());
                            roomUserListBean.setMicrophone(modul.getMicrophone());
                            roomUserListBean.setVoice(modul.getVoice());
                            //昵称头像框赋值
                            roomUserListBean.setNikeName(modul.getNickName());
                            roleArrayList.set(position, roomUserListBean);
                        }
                        adapterScriptRoomRoleList.setData(roleArrayList);
                        adapterScriptRoomUserList.setData(waitingCircleArrayList, joinRoomBean.getUserId());
                        // Holding a seat switches the ready button to its active background; the
                        // checked state then follows the returned status, with 30 meaning ready.
                        rb_script_get_ready.setBackgroundResource(R.drawable.script_room_get_ready);
                        //准备和取消准备
                        if (modul.getUserStatus() == 30) {
                            isReady = true;
                            rb_script_get_ready.setChecked(true);
                            rb_script_get_ready.setText("取消准备");
                            rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                        } else {
                            isReady = false;
                            rb_script_get_ready.setChecked(false);
                            rb_script_get_ready.setText("准备");
                            rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                        }
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                if (response.getCode().equals("10000")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;
                            }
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
     * 准备
     *
     * @param piaRoomUserId
     */
    private void network_readyPlay(long piaRoomUserId) {
        // On success the button shows "cancel ready", this user's seat gets status 30, a prepare
        // sound plays, and pushes are shown again.
        Network_ReadyPlay modul = new Network_ReadyPlay();
        modul.setPiaRoomUserId(piaRoomUserId);
        modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                isReady = true;
                isNotice = true;
                rb_script_get_ready.setChecked(true);
                rb_script_get_ready.setText("取消准备");
                rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                rb_script_get_ready.setBackgroundResource(R.drawable.script_room_get_ready);
                if (roleArrayList != null && roleArrayList.size() > 0) {
                    for (int i = 0; i < roleArrayList.size(); i++) {
                        //自己选中的角色
                        if (roleArrayList.get(i).getPiaRoomUserId() == piaRoomUserId && roleArrayList.get(i).getPiaDramaRoleId() == roleArrayList.get(i).getPiaDramaUserId()) {
                            // The seat is found by room-user id plus the occupied-row test
                            // piaDramaRoleId == piaDramaUserId.
                            roleArrayList.get(i).setUserStatus(30);
                        }
                    }
                    adapterScriptRoomRoleList.setData(roleArrayList);
                }
                NumberActionId.PlayMusic(Act_EnterRoom.this, R.raw.prepare);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                if (response.getCode().equals("10000")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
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
     * 取消准备
     *
     * @param piaRoomUserId
     */
    private void network_cancelReadyPlay(long piaRoomUserId) {
        // On success the button returns to the unready label but keeps the active background,
        // since the seat is still held; the seat gets status 20.
        Network_CancelReadyPlay modul = new Network_CancelReadyPlay();
        modul.setPiaRoomUserId(piaRoomUserId);
        modul.setPiaRoomId(joinRoomBean.getPiaRoomId());

        RequestManager.getInstance().requestComDataByGet(this, modul, PiaRoomUserListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                isReady = false;
                rb_script_get_ready.setChecked(false);
                rb_script_get_ready.setText("准备");
                rb_script_get_ready.setTextColor(Color.parseColor("#272E36"));
                rb_script_get_ready.setBackgroundResource(R.drawable.script_room_get_ready);
                if (roleArrayList != null && roleArrayList.size() > 0) {
                    for (int i = 0; i < roleArrayList.size(); i++) {
                        //自己选中的角色
                        if (roleArrayList.get(i).getPiaRoomUserId() == piaRoomUserId && roleArrayList.get(i).getPiaDramaRoleId() == roleArrayList.get(i).getPiaDramaUserId()) {
                            roleArrayList.get(i).setUserStatus(20);
                        }
                    }
                    adapterScriptRoomRoleList.setData(roleArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                if (response.getCode().equals("10000")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {
                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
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
     * 关注
     *
     * @param follow
     * @param Position
     */
    private void addFollow(PiaRoomUserInfoBean follow, int Position) {
        // userId is the user to follow and followUserId the logged-in user; without a target or a
        // logged-in user, that field is left unset.
        Network_IM_Follow_Request request = new Network_IM_Follow_Request();
        if (follow != null) {
            request.setUserId(follow.getUserId());
        }
        if (entityUser != null)
            request.setFollowUserId(entityUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                Entity_Personal_addFollow addFollow = (Entity_Personal_addFollow) result;
                LogManager.i("关注状态" + follow.getFollow());
                LogManager.i("关注和取消关注  " + addFollow.getFollowStatus());
                // Only a follow status of 1 updates the dialog and shows the toast; any other
                // status changes nothing on screen.
                if (addFollow.getFollowStatus() == 1) {//关注
                    if (dialogScriptRoomUserDetails != null) {
                        follow.setFollow(1);
                        dialogScriptRoomUserDetails.setUserInfo(follow);
                    }
                    ToastUtils.toastShortMsg(Act_EnterRoom.this, "已关注");
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 再来一局
     */
    private void network_resetPiaDrama() {
        // Play again: on success, joinRoomBean is replaced by the response.
        Network_ResetPiaDrama modul = new Network_ResetPiaDrama();
        if (joinRoomBean != null) {
            modul.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        RequestManager.getInstance().requestComDataByGet(this, modul, Entity_JoinRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                Entity_JoinRoomBean modul = (Entity_JoinRoomBean) result;
                if (modul != null) {
                    joinRoomBean = modul;
                    // A response without a script id returns the screen to the no-script state.
                    // The role and waiting lists are not rebuilt here.
                    if (modul.getPiaDramaId() <= 0) {
                        piaDramaDetail = null;//重置为未选剧本
                        tv_selected_script.setVisibility(View.VISIBLE);
                        rec_script_role_list.setVisibility(View.GONE);
                        ll_script_room_details_click.setVisibility(View.INVISIBLE);
                        tv_pia_script_Name.setText("选本中…");
                        img_room_bg.setImageResource(R.drawable.room_bg_blank);
                        rl_room_bg.getBackground().setAlpha(230);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
                if (response.getCode().equals("10000")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
                        }
                    }).show();
                } else if (response.getCode().equals("10004")) {

                    new Dialog_Pia_Drop_Line_Reminder(Act_EnterRoom.this, "哎呀掉线啦...", "房间已关闭", "返回首页", 1).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {

                        @Override
                        public void onTrigger(int function) {

                            switch (function) {
                                case 1:
                                    finish();
                                    break;

                            }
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
     * 掉线提醒
     */
    private void dropLineReminder(Long userId) {
        // The dialog's function 2 button asks the server to bring the user back to the room; other
        // choices only close it.
        new Dialog_Pia_Drop_Line_Reminder(this, "哎呀掉线啦...", "现在网络恢复了，快回来看看吧", "返回房间", 2).setSelectedCallback(new Dialog_Pia_Drop_Line_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int function) {
                switch (function) {
                    case 2:
                        network_backRoom(userId);
                        break;
                }
            }
        }).show();
    }

    /**
     * 返回房间
     */
    private void network_backRoom(Long userId) {
        // The request carries no fields. On success the user's roleReady goes back to 0 in both
        // lists, and the role adapter is redrawn.
        Network_backRoom modul = new Network_backRoom();
        RequestManager.getInstance().requestComDataByGet(this, modul, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                for (int i = 0; i < waitingCircleArrayList.size(); i++) {
                    if (userId.longValue() == waitingCircleArrayList.get(i).getUserId()) {
                        waitingCircleArrayList.get(i).setRoleReady(0);

                    }
                }
                for (int i = 0; i < roleArrayList.size(); i++) {
                    if (roleArrayList.get(i).getUserId() == userId.longValue()) {
                        //清除动画
                        roleArrayList.get(i).setRoleReady(0);
                    }
                }
                adapterScriptRoomRoleList.setData(roleArrayList);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 推荐列表
     */
    private void requestRecommendList(long ipId, long questionId, Entity_User user, Entity_Vlog posts) {
        // The ip id is taken from posts, and questionId is sent as given; the response data is
        // parsed into contribution entities.
        Network_RecommendList modul = new Network_RecommendList();
        modul.setIpId(posts.getIpId());
        modul.setQuestionId(questionId);
        RequestManager.getInstance().requestListDataByGet(this, modul, Entity_Contribution.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object result, String msg) {
                List<Entity_Contribution> modeVlage = JSON.parseArray(JSON.toJSONString(response.getData()), Entity_Contribution.class);


            }

            @Override
            public void onFailure(Response_JsonModel response, Object result, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void textAtMessage(String messages, int messageType, int emojiId, String word, long userId, long piaRoomId) {//@消息
        // Without a chat fragment nothing is sent, and the throttle flag stays as it was.
        if (mChatFragment == null) {
            return;
        }
        // The final false is passed through unchanged to the fragment's sendMessage.
        mChatFragment.sendMessage(messages, userId, messageType, emojiId, word, piaRoomId, false);
        sendMessage = false;
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // here. Example: a send at 0 s makes a tap at 3 s show the toast, and sending works again
        // after 5 s.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                sendMessage = true;
            }
        }, 5000);

    }

    /**
     * Slides the bubble in from one full width to the right while fading it in over 200 ms, then
     * starts the exit animation when that ends.
     */
    private void showOnFormRight(final LinearLayout view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining through onAnimationEnd keeps the slide-out from overlapping the
                // slide-in.
                admissionFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Holds the bubble for an 800 ms start offset, then slides it one own width to the left over
     * 200 ms; fillAfter keeps it at the end position until it is hidden. In total it is on screen
     * for about 1.2 s.
     */
    private void admissionFormRight(final View view) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the bubble finishes, the counter resets, so the next bubble starts again at
                // the first offset slot.
                view.setVisibility(View.GONE);
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                View root = view.getRootView();
                // A newer bubble may have replaced mDesktopLayout while this one was animating. So
                // an older root is removed directly through the WindowManager, while the latest
                // one goes through removeWindowView, which also clears the fields.
                if (root == mDesktopLayout) {
                    removeWindowView();
                } else {
                    ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(root);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    private void showDialogPlay(int type, Long userId, int emojiId, String headImg, String nickName, String word, String roleName, int roleIndex) {
        // Every message inflates a new layout that becomes mDesktopLayout, so several bubbles can
        // be on screen at once.
        mDesktopLayout = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_layot_view, null);
        LinearLayout animationMessage = mDesktopLayout.findViewById(R.id.ll_animation);
        View_CustomRoundHeadView itemScriptHeadImg = mDesktopLayout.findViewById(R.id.item_script_headImg);
        AppCompatTextView tvAnimationNickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        AppCompatTextView tvAnimationRoleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        AppCompatImageView imgAnimationEmoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        AppCompatTextView imgAnimationWord = mDesktopLayout.findViewById(R.id.img_animation_word);
        LinearLayout llAnimationSend = mDesktopLayout.findViewById(R.id.ll_animation_send);
        // A roleIndex (the pushed userStatus) of 35 picks the alternate bubble background; every
        // other value uses the default one.
        if (roleIndex == 35) {
            llAnimationSend.setBackgroundResource(R.drawable.bg_item_message_ffdbc0_radio_24dp_line);
        } else {
            llAnimationSend.setBackgroundResource(R.drawable.bg_item_message_radio_c5b4ff_24dp_line);
        }
        View_CustomRoundHeadView itemScriptSendHeadImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView imgAnimationSendWord = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView imgAnimationSendEmoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        // The asset font is loaded again for every bubble and applied to both word fields.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        imgAnimationWord.setTypeface(font);
        imgAnimationSendWord.setTypeface(font);

        //测量View的宽高
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the layout's natural size before it is attached;
        // the offset formula below uses that size.
        mDesktopLayout.measure(w, h);
        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();
        int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE keeps the bubble from taking input focus, so touches and the keyboard
        // stay with the activity; RGBA_8888 gives the window an alpha channel.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        LogManager.i("iListchangdu " + iList.size() % 6);
        //根据消息数量错开显示位置
        if (iList != null) {
            // The slot is iList.size() % 6. Slot 0 uses the view's screen location; slot k from 1
            // to 5 sets x = width + dip2px(width + 40·k) and y = height + dip2px(height + 40·k).
            // Example: slot 2 gives x = width + dip2px(width + 80).
            if (iList.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iList.size() % 6 == 1) {
                x = width + DisplayUtil.dip2px(Act_EnterRoom.this, width + 40);
                y = height + DisplayUtil.dip2px(Act_EnterRoom.this, height + 40);
            } else if (iList.size() % 6 == 2) {
                x = width + DisplayUtil.dip2px(Act_EnterRoom.this, width + 80);
                y = height + DisplayUtil.dip2px(Act_EnterRoom.this, height + 80);
            } else if (iList.size() % 6 == 3) {
                x = width + DisplayUtil.dip2px(Act_EnterRoom.this, width + 120);
                y = height + DisplayUtil.dip2px(Act_EnterRoom.this, height + 120);
            } else if (iList.size() % 6 == 4) {
                x = width + DisplayUtil.dip2px(Act_EnterRoom.this, width + 160);
                y = height + DisplayUtil.dip2px(Act_EnterRoom.this, height + 160);
            } else if (iList.size() % 6 == 5) {
                x = width + DisplayUtil.dip2px(Act_EnterRoom.this, width + 200);
                y = height + DisplayUtil.dip2px(Act_EnterRoom.this, height + 200);
            }
        }
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Gravity LEFT positions the window from the left edge, so a larger x moves it to the
        // right.
        mLayoutParams.gravity = Gravity.LEFT;
        mLayoutParams.x = x;
        mLayoutParams.y = y;
        mWindowManager.addView(mDesktopLayout, mLayoutParams);
        // Type 1 is the @ bubble, with the sender's head, nickname, "@" plus target name, emoji
        // and word; type 2 is the sender bubble, with head, word and emoji. Only the chosen part
        // is animated.
        if (type == 1) {
            //如果是AT角色
            Glide.with(this).load(emojiId(emojiId)).apply(new RequestOptions().transforms(new CenterCrop())).into(imgAnimationEmoji);
            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(itemScriptHeadImg);
            imgAnimationWord.setText(word);
            tvAnimationNickName.setText(nickName);
            tvAnimationRoleName.setText("@" + roleName);
            showOnFormRight(animationMessage);
        } else {
            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(itemScriptSendHeadImg);
            imgAnimationSendWord.setText(word);
            Glide.with(this).load(emojiId(emojiId)).apply(new RequestOptions().transforms(new CenterCrop())).into(imgAnimationSendEmoji);
            showOnFormRight(llAnimationSend);
        }
    }

    /**
     * Removes the latest bubble only when both references are set, and clears both fields
     * afterwards either way.
     */
    private void removeWindowView() {
        if (mWindowManager != null && mDesktopLayout != null)
            //移除悬浮消息
            mWindowManager.removeView(mDesktopLayout);
        //清空数据
        mWindowManager = null;
        mDesktopLayout = null;
    }

    //根据id获取图片资源
    private int emojiId(int id) {
        // Emoji ids 1 to 44 map to all_emoji_1 to all_emoji_44, and 54 maps to pia_room_54; any
        // other id, including 0 and 45, falls back to all_emoji_1.
        int drawableid = R.drawable.all_emoji_1;
        switch (id) {
            case 1:
                drawableid = R.drawable.all_emoji_1;
                break;
            case 2:
                drawableid = R.drawable.all_emoji_2;
                break;
            case 3:
                drawableid = R.drawable.all_emoji_3;
                break;
            case 4:
                drawableid = R.drawable.all_emoji_4;
                break;
            case 5:
                drawableid = R.drawable.all_emoji_5;
                break;
            case 6:
                drawableid = R.drawable.all_emoji_6;
                break;
            case 7:
                drawableid = R.drawable.all_emoji_7;
                break;
            case 8:
                drawableid = R.drawable.all_emoji_8;
                break;
            case 9:
                drawableid = R.drawable.all_emoji_9;
                break;
            case 10:
                drawableid = R.drawable.all_emoji_10;
                break;
            case 11:
                drawableid = R.drawable.all_emoji_11;
                break;
            case 12:
                drawableid = R.drawable.all_emoji_12;
                break;
            case 13:
                drawableid = R.drawable.all_emoji_13;
                break;
            case 14:
                drawableid = R.drawable.all_emoji_14;
                break;
            case 15:
                drawableid = R.drawable.all_emoji_15;
                break;
            case 16:
                drawableid = R.drawable.all_emoji_16;
                break;
            case 17:
                drawableid = R.drawable.all_emoji_17;
                break;
            case 18:
                drawableid = R.drawable.all_emoji_18;
                break;
            case 19:
                drawableid = R.drawable.all_emoji_19;
                break;
            case 20:
                drawableid = R.drawable.all_emoji_20;
                break;
            case 21:
                drawableid = R.drawable.all_emoji_21;
                break;
            case 22:
                drawableid = R.drawable.all_emoji_22;
                break;
            case 23:
                drawableid = R.drawable.all_emoji_23;
                break;
            case 24:
                drawableid = R.drawable.all_emoji_24;
                break;
            case 25:
                drawableid = R.drawable.all_emoji_25;
                break;
            case 26:
                drawableid = R.drawable.all_emoji_26;
                break;
            case 27:
                drawableid = R.drawable.all_emoji_27;
                break;
            case 28:
                drawableid = R.drawable.all_emoji_28;
                break;
            case 29:
                drawableid = R.drawable.all_emoji_29;
                break;
            case 30:
                drawableid = R.drawable.all_emoji_30;
                break;
            case 31:
                drawableid = R.drawable.all_emoji_31;
                break;
            case 32:
                drawableid = R.drawable.all_emoji_32;
                break;
            case 33:
                drawableid = R.drawable.all_emoji_33;
                break;
            case 34:
                drawableid = R.drawable.all_emoji_34;
                break;
            case 35:
                drawableid = R.drawable.all_emoji_35;
                break;
            case 36:
                drawableid = R.drawable.all_emoji_36;
                break;
            case 37:
                drawableid = R.drawable.all_emoji_37;
                break;
            case 38:
                drawableid = R.drawable.all_emoji_38;
                break;
            case 39:
                drawableid = R.drawable.all_emoji_39;
                break;
            case 40:
                drawableid = R.drawable.all_emoji_40;
                break;
            case 41:
                drawableid = R.drawable.all_emoji_41;
                break;
            case 42:
                drawableid = R.drawable.all_emoji_42;
                break;
            case 43:
                drawableid = R.drawable.all_emoji_43;
                break;
            case 44:
                drawableid = R.drawable.all_emoji_44;
                break;
            case 54:
                drawableid = R.drawable.pia_room_54;
                break;
        }
        return drawableid;
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen's content; every findViewById in initViews and chat's
        // empty_view container must exist in it.
        return R.layout.act_enterroom;
    }
}
