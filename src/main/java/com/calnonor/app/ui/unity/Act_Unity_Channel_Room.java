/*
 * Runs a channel room rendered by an embedded Unity player, where the user's own role and the
 * other roles in the room share a voice room, send gifts and trigger interaction actions. Launch
 * data is read from the intent's "INTENT_MODEL" extra and from saved preferences. When Unity
 * reports business id 1005, the UI handler enters the voice room, fills the title bar from the
 * room's role list and loads the gift history. Live room events arrive as broadcasts carrying an
 * int "type": they add heat, append gift records, show floating banners through WindowManager and
 * can open a reply list after four seconds. The exit paths choose the next screen from worksType
 * and then call closeUnityActivity.
 */
package com.calnonor.app.ui.unity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelGiftResponse;
import com.calnonor.app.datamodel.ChannelRoomInterActionList;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_GiftRecordList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChannelGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGiftRecordList;
import com.calnonor.app.networkutils.networkmodel.Network_SendAction;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockAction;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Main_Home_Activity;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.Dialog_First_Flush_Reward;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.adapter.Adapter_Unity_Channel_RoomGfitList;
import com.calnonor.app.ui.modelling.dialog.Dialog_InterAction_Not_Unlocked;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_InteractionList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Channel_Interaction_Ws_List;
import com.calnonor.app.ui.modelling.view.CountDownView;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_TitleBar_ChannelUnity;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 频道房间的 Unity 界面（语音、礼物与互动）
 */
public class Act_Unity_Channel_Room extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener {

    /**
     * Title bar that holds the room's heat counter (raised through addHeat, read through getHeat)
     * and owns the quit, function-menu and dismiss callbacks wired in initListener.
     */
    private View_TitleBar_ChannelUnity titleBar_fullScreenUnity;
    private ConstraintLayout cl_unity_bg, cl_action_bg;
    private RecyclerView rec_channel_giftList;
    private AppCompatTextView tv_to_user;
    /**
     * tv_audio_open toggles the microphone, tv_send_gift opens the gift list, img_interaction
     * opens the interaction list and is disabled while countDownView runs, and img_unity_Table
     * shows the cropped desk image.
     */
    private AppCompatImageView tv_audio_open, tv_send_gift, img_interaction, img_unity_Table;
    /**
     * Cooldown shown after the user sends a non-reply action; its finish listener hides it again
     * and re-enables img_interaction.
     */
    private CountDownView countDownView;
    /**
     * Assigned by showDialogPlay when the first banner is added, and set back to null by
     * removeWindowView, which only removes banners while this is non-null.
     */
    private WindowManager mWindowManager;

    private View mDesktopLayout;

    /**
     * Every banner view added to the window manager is kept here, so removeWindowView can detach
     * all of them, not only the latest one held in mDesktopLayout.
     */
    private final List<View> mDesktopLayouts = new ArrayList<>();

    /**
     * Only the size of this list is read: showDialogPlay uses size modulo 6 to pick one of six
     * banner positions. The list grows by one entry on each gift (406) or action (408) broadcast,
     * just before the banner is shown.
     */
    private List<Integer> iList = new ArrayList<>();

    /**
     * Four-second countdown started after another role's non-reply action. When it finishes, the
     * reply list opens if the broadcast supplied any replies.
     */
    private CountDownTimer timer = null;
    private Dialog_Modelling_Channel_InteractionList modellingChannelInteractionList = null;
    private Dialog_Modelling_Channel_Interaction_Ws_List modellingChannelInteractionWsList = null;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    private LinearLayoutManager layoutManager;
    private Adapter_Unity_Channel_RoomGfitList adapter_modelling_wardrobeList;
    private LottieAnimationView animation_gift;
    /**
     * Backing list for the gift strip adapter. network_selectGiftRecordList clears it and refills
     * it from the server, and each gift broadcast (type 406) appends one record.
     */
    private List<Entity_GiftRecordList> entityGiftRecordLists = new ArrayList<>();
    /**
     * Reply actions offered for the latest incoming action. Each type 408 broadcast clears the
     * list and refills it, so only the newest broadcast's replies are kept.
     */
    private List<ChannelRoomInterActionList> channelRoomInterActionListList = new ArrayList<>();
    /**
     * Room data loaded from SharedPreferenceUtil in loadCarryDataFormIntent, not from the intent.
     * Most handlers read it and its role list directly, so they rely on it having been loaded
     * first.
     */
    private Entity_FindChannelRoom findChannelRoom;
    /**
     * The user's own role. Its avatarRoleId is the openId passed to the voice SDK, and it is the
     * key that separates "self" from "other" whenever the role list is scanned.
     */
    private Entity_CustomRole customRole;

    private final boolean isShowActionDialog = true;
    /**
     * Lets the gift-cover scale animation play only for the first gift banner shown during this
     * activity's lifetime. showDialogPlay clears it after the first play.
     */
    private boolean isFirst = true;

    private static final int UNITY_START_UP = 0x1001;

    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;

    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;

    private static final int UNITY_UPLOAD_OSS = 0x8888;

    /**
     * Static, so it is shared by every instance of this activity and keeps the last launch data
     * while the process lives.
     */
    private static BaseIntent_CarryData carryData;

    private static String userToken;

    /**
     * Chooses where exit paths go: 1 starts the home screen with againEditType 1, 2 starts the
     * chat screen, and any other value starts the pair screen with worksType and customRole. When
     * it is null, the exit branches start no screen and do not close the activity.
     */
    private Integer worksType;

    private RelativeLayout rl_unityBusiness_fullScreenUnityView;

    private AppCompatImageView img_gift_cover;

    /**
     * Counter raised by one for each gift or action banner. Its value is appended to iList, and
     * only the resulting list size affects banner placement.
     */
    private int locations;

    // ================初始化===========================
    private final String sdkAppId = "YOUR_GME_SDK_APP_ID";
    private final String g_APPKEY = "YOUR_GME_APP_KEY";
    /**
     * One entry per voice-room user id. Ids are added when the SDK reports users entering and
     * removed when they leave. An id that is already present keeps its existing entry.
     */
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();
    private final boolean talking = false;

    /**
     * Mirrors the microphone state that onClick toggles. It starts true because entering the voice
     * room turns the microphone on in OnEvent.
     */
    private boolean isAudio = true;

    /**
     * Per-user record created when a voice user enters: listen starts false, volume starts 0, and
     * name holds the user id.
     */
    private static class tagUserInfo {
        public boolean listen;
        public String  name;
        public int     volume;
    }


    /**
     * Registers MyReceiver for this screen's broadcast action with RECEIVER_NOT_EXPORTED, so other
     * apps cannot deliver to it. onDestroy unregisters it. An analytics start event is then sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogManager.unityJava("onCreate()");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ui.unity.Act_Unity_Channel_Room");
        ContextCompat.registerReceiver(this, MyReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getContext());

        umengStatisticsTools.sendEvents("Unity_Edit_Start", null);
    }

    /**
     * Requests the account each time the activity starts, so the first-recharge dialog can appear
     * again on every start while the account qualifies. It then resumes the Unity player.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            requestUserAccount(loginUser.getUserId());
        }
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        // 继续播放暂停的动画
        this.mUnityPlayer.resume();
        // Reports window focus as gained, so focus-dependent handling in the Unity player or the
        // base class runs as it would when the window really has focus.
        this.onWindowFocusChanged(true);

    }

    @Override
    protected void onResume() {
        super.onResume();

        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    /**
     * Base-class hook for reading launch data. Here it reads the carry data with the put flag
     * false.
     */
    @Override
    protected void getCurrentIntent() {
        //加载上一个页面携带的数据
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        loadCarryDataFormIntent(false);
    }

    /**
     * Only when the Unity player already exists does it reset the Unity state, initialise Unity
     * messaging again and reload the carry data. Without a player the new intent is ignored here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogManager.unityJava("onNewIntent()");

        if (this.mUnityPlayer != null) {
            this.resetAll();
            this.initUnityIm();
            this.loadCarryDataFormIntent(true);
        }
    }

    /**
     * Registers this activity with the voice callback dispatcher so OnEvent receives room events.
     * onDestroy unregisters it. initUnityPlugin runs last, after every view it may need has been
     * looked up.
     */
    @Override
    protected void initView() {

        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);

        cl_unity_bg = findViewById(R.id.cl_unity_bg);
        cl_action_bg = findViewById(R.id.cl_action_bg);
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);
        rec_channel_giftList = findViewById(R.id.rec_channel_giftList);
        tv_to_user = findViewById(R.id.tv_to_user);
        tv_audio_open = findViewById(R.id.tv_audio_open);
        tv_send_gift = findViewById(R.id.tv_send_gift);
        img_interaction = findViewById(R.id.img_interaction);
        img_unity_Table = findViewById(R.id.img_unity_Table);
        countDownView = findViewById(R.id.countDownView);
        animation_gift = findViewById(R.id.animation_gift);
        img_gift_cover = findViewById(R.id.img_gift_cover);


        // When the action cooldown ends, the timer view is hidden and the interaction button
        // accepts taps again. network_sendAction is where the cooldown is started.
        countDownView.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished(){
                LogManager.i("倒计时结束");
                countDownView.setVisibility(View.GONE);
                img_interaction.setEnabled(true);
            }
        });

        // Horizontal, non-reversed list, so the newest gift appended at the end is reached by
        // scrolling to the last position.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rec_channel_giftList.setLayoutManager(layoutManager);
        adapter_modelling_wardrobeList = new Adapter_Unity_Channel_RoomGfitList(this);
        rec_channel_giftList.setAdapter(adapter_modelling_wardrobeList);


        rl_unityBusiness_fullScreenUnityView = (RelativeLayout) findViewById(R.id.rl_unityBusiness_fullScreenUnityView);

        initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
    }

    /**
     * Loads the storage upload configuration once the views exist. The result is saved on the
     * application object for later use.
     */
    @Override
    protected void initData() {

        LogManager.i("Act_Unity_FullScreenEditor initData");
        network_uploadOssConfig();
    }

    @Override
    protected void initListener() {
        tv_audio_open.setOnClickListener(this);
        tv_send_gift.setOnClickListener(this);
        img_interaction.setOnClickListener(this);

        // Once the Lottie gift animation ends, the gift cover image that showDialogPlay may have
        // animated is hidden.
        animation_gift.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img_gift_cover.setVisibility(View.GONE);
            }
        });

        // The quit button asks for confirmation. After confirmation it proceeds only if resetAll
        // returns true, then routes by worksType and closes. This path sends no quit request to
        // the server, unlike the menu and back-key paths.
        titleBar_fullScreenUnity.setQuitListener(() -> {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示",
                    "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    new UmengStatisticsTools(Act_Unity_Channel_Room.this).sendEvents("Unity_Active_Exit", null);
                    if (resetAll()) {
                        BaseIntent_CarryData temp = new BaseIntent_CarryData();
                        if (worksType != null) {
                            if (worksType == 1) {
                                temp.setAgainEditType(1);
                                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                            } else if (worksType == 2) {
                                IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                            } else {
                                temp.setWorksType(worksType);
                                temp.setCustomRole(customRole);
                                IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                            }
                            closeUnityActivity();
                        }
                    }
                }

                @Override
                public void doLeftJob() {
                }
            }).show();
        });


        // The function button opens a bottom sheet with two labelled items. The chosen item is
        // matched by its label string: "退出" sends the quit request, and "举报" reports the current
        // room id.
        titleBar_fullScreenUnity.setFunctionListener(new View_TitleBar_ChannelUnity.FunctionListener() {
            @Override
            public void onFunction() {
                new UmengStatisticsTools(Act_Unity_Channel_Room.this).sendEvents("Unity_Active_Submit", null);
                List<String> listItems = new ArrayList<>();
                listItems.add("退出");
                listItems.add("举报");
                Dialog_BottomSelection dialog_bottomSelection = new Dialog_BottomSelection(getContext(), listItems, null);
                if (dialog_bottomSelection.isShowing()) {
                    dialog_bottomSelection.dismiss();
                }

                dialog_bottomSelection.show();

                dialog_bottomSelection.setSelectedItemClick(item -> {
                    if (item != null) {
                        String str = (String) item;
                        if (StringUtil.isNotBlank(str)) {
                            switch (str) {
                                case "退出": {
                                    network_modellingQuitChannelRoom();
                                    break;
                                }
                                case "举报": {
                                    reportNotify(findChannelRoom.getAvatarChannelRoomId());
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        });

        // When the title bar's dismiss callback fires, the quit request is sent, so the room is
        // left the same way as from the menu.
        titleBar_fullScreenUnity.setDismissListenerListener(() -> {
            LogManager.i("倒计时结束1");
            network_modellingQuitChannelRoom();
        });

        rec_channel_giftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_channel_room;
    }


    //加载初始化界面数据
    private void loadCarryDataFormIntent(boolean isPutCarryData) {

        //获取数据-- 获取上一个页面携带过来的BaseIntent_CarryData类型的数据对象
        BaseIntent_CarryData tempCarryData_Extra = getIntent().getParcelableExtra("INTENT_MODEL");

        // Without the "INTENT_MODEL" extra, only a log line is written and the fields keep their
        // previous values. With the extra, a user whose id is 0 or below is sent to the home
        // screen and the Unity activity is closed.
        if (tempCarryData_Extra != null) {

            carryData = tempCarryData_Extra;

            //获取传递的 loginUser 数据
            loginUser = carryData.getEntityUser();

            if (loginUser != null && loginUser.getUserId() > 0) {

                // Only users with a positive id get here. unityFunctionType replaces its default
                // of 200, and the token, room, own role and worksType are read for the rest of the
                // session.
                unityFunctionType = carryData.getUnityFunctionType();

                //获取用户的 token
                userToken = loginUser.getAuthenticationId();

                // The room comes from saved preferences rather than from the carry data. The carry
                // data supplies only the user, function type, own role and worksType.
                findChannelRoom = SharedPreferenceUtil.getSelectedCustomRole();

                customRole = carryData.getCustomRole();

                worksType = carryData.getWorksType();

            } else {
                LogManager.unityJava("未登录用户不可调起Unity编辑页面!");
                BaseIntent_CarryData temp = new BaseIntent_CarryData();
                temp.setAgainEditType(1);
                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                closeUnityActivity();
            }

        } else {
            LogManager.unityJava("temp为null");
        }
    }

    /**
     * 初始化语音 SDK 并进入语音房间
     */
    private void InstanceGame() {

        // Runs only when a room is loaded. The SDK delegate is set before Init, so Init and
        // EnterRoom events reach TMGCallbackDispatcher and, through it, OnEvent. The user's own
        // role id doubles as the voice openId. A non-zero Init result is only logged, and the
        // method still goes on to build the auth buffer and enter the room.
        if (findChannelRoom != null) {

            LogManager.i("unity加入语音房房间id " + findChannelRoom.getAvatarChannelRoomId());
            ITMGContext ctx = ITMGContext.GetInstance(this);
            ctx.SetTMGDelegate(TMGCallbackDispatcher.getInstance());
            LogManager.i("unity加入语音房用户id " + customRole.getAvatarRoleId());
            int result = ctx.Init(sdkAppId, String.valueOf(customRole.getAvatarRoleId()));//第一个参数为sdkappid，第二个参数为用户的openId
            GMEAuthBufferHelper.getInstance().setGEMParams(sdkAppId, g_APPKEY, String.valueOf(customRole.getAvatarRoleId()));
            EnginePollHelper.createEnginePollHelper();
            if (result != 0) {
                LogManager.i("Init error " + "errorCode:" + result);
            }

            //参数一：roomid，参数二：房间类型，参数三：鉴权数据
            byte[] buffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(findChannelRoom.getAvatarChannelRoomId()));
            // The auth buffer was built for the same room id string that is passed here. Room type
            // 3 is passed as given.
            ITMGContext.GetInstance(this).EnterRoom(String.valueOf(findChannelRoom.getAvatarChannelRoomId()), 3, buffer);

        }

    }

    /**
     * 页面信息转换
     */
    private void changePageBusinessType(final int businessId, final Object data) {
        //切换到UI线程执行具体操作
        Message msg = new Message();
        // Wraps the business id and data in a Message for pageBusinessTypeHandler. The handler was
        // created with the no-argument constructor while this activity was being built, so
        // handling runs on that thread's looper rather than on the caller's thread.
        msg.what = businessId;
        msg.obj = data;
        pageBusinessTypeHandler.sendMessage(msg);

    }

    /**
     * Acts only on business id 1005. Messages 9001 and 9998 are posted too but fall through to
     * default. Any exception in a case is logged and swallowed, so a failure in room setup does
     * not crash the handler.
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {
                    // Startup sequence once Unity is ready. It broadcasts "com.ui.home.Fragment"
                    // with sendWs 1, enters the voice room, fills the title bar, gift strip and
                    // desk image, and finally broadcasts "unity_Live_TCP" with type 1.
                    case 1005:
                        //广播
                        Intent intent2 = new Intent("com.ui.home.Fragment");
                        intent2.putExtra("sendWs", 1);
                        sendBroadcast(intent2);
                        InstanceGame();
                        if (titleBar_fullScreenUnity != null) {
                            String firstRoleHeadUrl = "";
                            String otherRoleHeadUrl = "";
                            String firstOrnamentHeadUrl = "";
                            String otherOrnamentUrl = "";
                            String otherNickName = "";
                            int currentRoleVipRemainDays = 0;
                            int otherRoleVipRemainDays = 0;

                            // Takes the head, ornament and VIP days of the entry whose role id
                            // equals the user's own role. If several entries match, the last match
                            // wins.
                            for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                                if (findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() == customRole.getAvatarRoleId()) {
                                    firstRoleHeadUrl = findChannelRoom.getChannelRoleList().get(i).getRoleHeadUrl();
                                    firstOrnamentHeadUrl = findChannelRoom.getChannelRoleList().get(i).getOrnamentHeadUrl();
                                    currentRoleVipRemainDays = findChannelRoom.getChannelRoleList().get(i).getVipRemainDays();
                                }
                            }

                            LogManager.i("自己的角色id== " + customRole.getAvatarRoleId());

                            // Takes the head, ornament, name and VIP days of an entry that is not
                            // the user's own role. In a room with more than one other role, the
                            // last such entry wins.
                            for (int j = 0; j < findChannelRoom.getChannelRoleList().size(); j++) {
                                if (findChannelRoom.getChannelRoleList().get(j).getAvatarRoleId() != customRole.getAvatarRoleId() && findChannelRoom.getChannelRoleList().get(j) != null) {
                                    otherRoleHeadUrl = findChannelRoom.getChannelRoleList().get(j).getRoleHeadUrl();
                                    otherOrnamentUrl = findChannelRoom.getChannelRoleList().get(j).getOrnamentHeadUrl();
                                    otherNickName = findChannelRoom.getChannelRoleList().get(j).getRoleName();
                                    otherRoleVipRemainDays = findChannelRoom.getChannelRoleList().get(j).getVipRemainDays();
                                }
                            }

                            tv_send_gift.setVisibility(View.VISIBLE);

                            // Only channel type 1 swaps the gift button image. Other types keep
                            // the drawable from the layout.
                            if (findChannelRoom.getChannelType() == 1) {
                                tv_send_gift.setImageResource(R.drawable.modelling_pair_channel_unity_gift);
                            }

                            cl_action_bg.setVisibility(View.VISIBLE);
                            rec_channel_giftList.setVisibility(View.VISIBLE);

                            if (findChannelRoom != null) {
                                // Starting heat counts 4 per action already sent in the room, for
                                // example 5 actions give 20. This matches the 4 added for each
                                // live action broadcast, and the gift history adds its own total
                                // on top.
                                titleBar_fullScreenUnity.addHeat(findChannelRoom.getSendActionNum() * 4);
                            }

                            network_selectGiftRecordList();

                            if (findChannelRoom != null && StringUtil.isNotBlank(findChannelRoom.getDeskUrl())) {
                                //加载桌子底图
                                img_unity_Table.setVisibility(View.VISIBLE);
                                // The desk image is loaded at original size with both caches
                                // skipped, so each startup fetches it again. The result is cropped
                                // before it is shown.
                                Glide.with(getContext()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(findChannelRoom.getDeskUrl()).placeholder(R.drawable.female_stand_half_index)
                                        .dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (resource != null) {
                                            //获取屏幕宽度
                                            int width = getWindowManager().getDefaultDisplay().getWidth();
                                            //40dp 对应的像素
                                            int bitmapWidth = DisplayUtil.dip2px(getContext(), 40);
                                            // Keeps the top strip of the image, with the full
                                            // width and a height equal to image height times the
                                            // pixel size of 40dp divided by screen width. The
                                            // multiplication comes first, then integer division.
                                            // For example, a 1000x800 image on a 1080-px-wide
                                            // screen where 40dp is 120 px gives 800*120/1080 = 88
                                            // rows.
                                            Bitmap needBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight() * bitmapWidth / width);
                                            img_unity_Table.setImageBitmap(needBitmap);
                                        }
                                    }
                                });
                            }

                            // The title shows the other role's name and both roles' heads,
                            // ornaments and VIP days. It also receives the room, own role and user
                            // for use inside the title bar.
                            titleBar_fullScreenUnity.setTitle(otherNickName, firstRoleHeadUrl, otherRoleHeadUrl, firstOrnamentHeadUrl, otherOrnamentUrl, currentRoleVipRemainDays, otherRoleVipRemainDays, findChannelRoom, customRole, loginUser);
                        }

                        Intent intentUnity = new Intent("unity_Live_TCP");
                        intentUnity.putExtra("type", 1);
                        sendBroadcast(intentUnity);

                        LogManager.i("发送广播成功UnityAi");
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

    /**
     * Defaults to 200 and is replaced from the carry data when a logged-in user's launch data is
     * loaded.
     */
    private int unityFunctionType = 200;

    /**
     * Dispatches Unity messages by business id. 0 switches to scene "C", 1004 sets scene C's
     * background from the room, 9010 shows a tips dialog, and 9999 sends an analytics event with
     * the raw data. 9001, 1005 and 9998 are posted to the UI handler. Unknown ids are ignored.
     */
    @Override
    protected Base_VCUnityActivity.UnityMessageCallback initUnityMessageCallback() throws Exception {
        return (sceneName, businessId, businessProcess, data) -> {

            LogManager.i("businessId == " + businessId);

            switch (businessId) {
                case 0: { //默认切换至C场景
                    originSwitchScene("C");
                    break;
                }

                case 9001: {  //页面信息转换
                    changePageBusinessType(9001, data);
                    break;
                }

                case 9010: {  //全局弹框提示信息
                    try {
                        // Only data that StringUtil judges to be JSON (result 1) is parsed into
                        // tips. Button 0 runs the left function name and button 1 runs the right
                        // one through callCustomFunction, and a blank name does nothing. Parse
                        // errors are caught and printed.
                        if (StringUtil.judgeJsonFormat(data) == 1) { //返回的是json
                            Entity_UnityTips entity_unityTips = JSONObject.parseObject(data, Entity_UnityTips.class);
                            if (entity_unityTips != null) {
                                new Dialog_Unity_ConfirmTips(getContext(), entity_unityTips).setListener((buttonIndex, selectedItem) -> {
                                    switch (buttonIndex) {
                                        case 0://left btn click
                                            if (StringUtil.isNotBlank(entity_unityTips.getTips_leftBtnFunction())) {
                                                callCustomFunction(entity_unityTips.getTips_leftBtnFunction());
                                            }
                                            break;
                                        case 1://right btn click
                                            if (StringUtil.isNotBlank(entity_unityTips.getTips_rightBtnFunction())) {
                                                callCustomFunction(entity_unityTips.getTips_rightBtnFunction());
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
                }

                case 1004: {  //设置C场景背景
                    if (findChannelRoom != null) {
                        // Skipped when no room is loaded, because the background URL comes from
                        // the room.
                        setBusinessSceneC(customRole, loginUser, findChannelRoom.getBackgroundUrl());
                    }
                    break;
                }

                case 1005: {  //Unity启动完成
                    changePageBusinessType(1005, null);
                    break;
                }

                case 9998: {
                    changePageBusinessType(9998, data);
                    break;
                }

                case 9999: //Unity操作行为统计
                    try {
                        // The raw Unity payload is sent unchanged under the "unityOperation" key
                        // of the "Unity_Operation" event. Errors are caught so analytics cannot
                        // break message handling.
                        Map map = new HashMap<>();
                        map.put("unityOperation", data);
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        };
    }

    /**
     * Only the back key opens the confirmation dialog. On confirm, resetAll must return true
     * before the quit request is sent, and that request's success callback does the routing and
     * closing. The key event is still passed to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示",
                    "是否退出编辑？", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doRightJob() {
                    if (resetAll()) {
                        network_modellingQuitChannelRoom();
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

    /**
     * Teardown leaves the voice room, stops receiving voice events, removes every floating banner,
     * resets "avatarVersion" to 0 and unregisters the receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);

        ITMGContext.GetInstance(this).ExitRoom();
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);

        removeWindowView();

        //重置头像统一版本
        SharedPreferenceUtil.putInt("avatarVersion", 0);

        if (MyReceiver != null) {
            unregisterReceiver(MyReceiver);
        }
    }

    public void closeUnityActivity() {
        // Records the exit on the server, then ends the whole process, which takes the Unity
        // player with it. Callers start the next screen before calling this.
        network_record("退出unity");
        // 结束当前进程, 包括退出整个Unity.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs checkWakeUp before the superclass restores view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        this.checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * 网络接口
     */

    //请求上传到Oss的accessKey信息
    private void network_uploadOssConfig() {
        // The storage bucket is saved on the application object only when the response parses to a
        // non-null value. Failures and timeouts are ignored.
        Network_UploadOssConfig network_uploadOssConfig = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), network_uploadOssConfig, OSS_AccessBucket.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                        OSS_AccessBucket ossAccessBucket = (OSS_AccessBucket) responseSupport;

                        if (ossAccessBucket != null) {
                            VCApplication.getInstance().saveAccessBucket(ossAccessBucket);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, false, true);
    }

    /**
     * Needs loginUser to be set, because the user id is read without a check. On success the
     * broadcast receiver is unregistered.
     */
    private void network_record(String req) {
        Network_Record network_record = new Network_Record();
        network_record.setReq(req);
        network_record.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_record, PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                        if (MyReceiver != null) {
                            unregisterReceiver(MyReceiver);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }


    /**
     * Voice-room events from the dispatcher. On entering the room, the microphone button is shown,
     * capture, playback and receive are turned on, speaker volume is set to 100 and mic volume to
     * 200, volume tracking is set to 0.5 and the mic is enabled, which is why isAudio starts true.
     */
    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE nType, Intent data) {
        if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {
            tv_audio_open.setVisibility(View.VISIBLE);
            LogManager.i("EnterRomm success 进入房间成功");
            ITMGContext.GetInstance(this).CheckMicPermission();
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioPlayDeviceEnabled()) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioRecvEnabled()) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioRecv(true);
            }

            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);
            LogManager.i("设置的扬声器音量== " + 100);
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);
            LogManager.i("实时语音版本号== " + ITMGContext.GetInstance(this).GetSDKVersion());
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().TrackingVolume(0.5f);
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().EnableMic(true);
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            // A missing "event_id" reads as 0 and hits default. 1 adds users from "user_list", 2
            // removes them, and a null or empty list changes nothing.
            int nEventID = data.getIntExtra("event_id", 0);
            LogManager.i("房间状态 " + nEventID);
            switch (nEventID) {
                case 1: { //用户进入
                    String[] list = data.getStringArrayExtra("user_list");
                    if (list != null && list.length > 0) {
                        for (int i = 0; i < list.length; i++) {
                            String userId = list[i];
                            if (!mMapUserInfo.containsKey(userId)) {
                                tagUserInfo user = new tagUserInfo();
                                user.listen = false;
                                user.name = userId;
                                user.volume = 0;

                                mMapUserInfo.put(userId, user);
                            }
                        }
                    }
                    break;
                }
                case 2: { //用户退出
                    String[] list = data.getStringArrayExtra("user_list");
                    if (list != null && list.length > 0) {
                        for (int i = 0; i < list.length; i++) {
                            String userId = list[i];
                            mMapUserInfo.remove(userId);
                        }
                    }
                    break;
                }
                default:
                    break;
            }

        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) {
            LogManager.i("ExitRomm success退出房间成功");
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            LogManager.i("Disconnect with server 网络已断开");
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            LogManager.i("Disconnect with server 网络断开正在重连");
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            LogManager.i("Disconnect with server 断网重连成功");
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) {
            // Result and error info are read but not used. Only the new room type and sub event
            // type drive the logs.
            data.getIntExtra("result", 0);
            data.getStringExtra("error_info");
            int nNewRoomType = data.getIntExtra("new_room_type", 0);
            int subEventType = data.getIntExtra("sub_event_type", 0);

            // Only sub event types 1 and 3 are logged as room-type changes.
            if (subEventType == 1 || subEventType == 3) {
                if (nNewRoomType == 1) {
                    LogManager.i("nNewRoomType1" + nNewRoomType);
                } else if (nNewRoomType == 2) {
                    LogManager.i("nNewRoomType2" + nNewRoomType);
                } else if (nNewRoomType == 3) {
                    LogManager.i("nNewRoomType3" + nNewRoomType);
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + nNewRoomType);
            }
        } else if (nType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_VOLUMES) {
            // Per-user volumes are keyed by user id strings. Because each role's avatarRoleId was
            // used as its voice openId, every role other than the user's own is looked up by that
            // id. Each one whose volume is above 2 triggers unityCommitCompleteCommandChannel, so
            // one event can trigger it once per speaking role.
            if (customRole != null) {
                if (data != null && data.getExtras() != null) {
                    for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                        if (findChannelRoom.getChannelRoleList().get(i) != null && findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() != customRole.getAvatarRoleId()) {
                            if (data.getIntExtra(String.valueOf(findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId()), 0) > 2) {//有声音
                                unityCommitCompleteCommandChannel();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one floating banner in its own window. variable 1 shows an action banner (sender
     * head, "sent an interaction" text, action name, icon), and any other value shows a gift
     * banner (sender head and name, "送给" plus receiver and gift name, gift icon). Of the remaining
     * parameters, only iconUrl is also used, for the gift cover and the Lottie image.
     */
    private void showDialogPlay(int playbackState, Long avatarGiftId, int giftValue, String buyHeadUrl, String nickName, String giftName, String toAvatarName, int giftNum,
                                String giftPlayUrl, int giftGrade, String iconUrl, int variable) {

        mDesktopLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_channel_layot_view, null);
        RelativeLayout ll_animation_gift_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        View_CustomRoundHeadView fromHeadImg = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        AppCompatImageView img_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        SVGAImageView img_animation_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);
        ConstraintLayout ll_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        RelativeLayout rl_bg = mDesktopLayout.findViewById(R.id.rl_bg);
        View_CustomRoundHeadView item_script_send_headImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);

        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);

        AppCompatTextView tv_root_typeName = mDesktopLayout.findViewById(R.id.tv_root_typeName);

        rl_bg.setBackgroundResource(R.drawable.bg_item_message_805bff_radio_36dp_line);

        // Measured with unspecified specs, so the measured width and height are the layout's
        // natural size. Slots 1 to 5 below use them as offsets.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mDesktopLayout.measure(widthSpec, heightSpec);

        int measuredHeight = mDesktopLayout.getMeasuredHeight();

        int measuredWidth = mDesktopLayout.getMeasuredWidth();

        int[] positionXY = new int[2];

        mDesktopLayout.getLocationOnScreen(positionXY);

        int x = positionXY[0];

        int y = positionXY[1];


        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        LogManager.i("iListchangdu " + iList.size() % 6);
        // The slot is iList.size() % 6. The broadcast handlers append to iList before calling
        // this, so the first banner sees size 1. Slot 0 (sizes 6, 12, ...) uses the
        // screen-location values read above. Slot k from 1 to 5 uses x = width + dip2px(width +
        // 40k), with y computed the same way from the height. For example, a 300 px wide banner at
        // size 7 gets x = 300 + dip2px(340).
        if (iList != null) {
            if (iList.size() % 6 == 0) {
                LogManager.i("iListchangdu1 ");
                x = positionXY[0];
                y = positionXY[1];
            } else {
                if (iList.size() % 6 == 1) {
                    LogManager.i("iListchangdu2");
                    x = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 40);
                    y = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 40);
                } else {
                    if (iList.size() % 6 == 2) {
                        LogManager.i("iListchangdu3");
                        x = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 80);
                        y = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 80);
                    } else if (iList.size() % 6 == 3) {
                        LogManager.i("iListchangdu4");
                        x = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 120);
                        y = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 120);
                    } else if (iList.size() % 6 == 4) {
                        LogManager.i("iListchangdu5");
                        x = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 160);
                        y = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 160);
                    } else if (iList.size() % 6 == 5) {
                        LogManager.i("iListchangdu6");
                        x = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 200);
                        y = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 200);
                    }
                }
            }
        }
        // Full width and natural height, anchored to the left. x and y are offsets from that
        // anchor.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.LEFT;
        params.x = x;
        params.y = y;

        // Each banner becomes a separate non-focusable window and is also recorded in
        // mDesktopLayouts. After its animation the inner layout is set to GONE, but the window
        // stays attached until removeWindowView runs.
        mWindowManager.addView(mDesktopLayout, params);
        mDesktopLayouts.add(mDesktopLayout);

        if (variable == 1) { // 动作
            ll_animation_send.setVisibility(View.VISIBLE);

            Glide.with(this).load(buyHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_send_headImg);

            img_animation_send_word.setText(nickName + "发送了互动");

            tv_root_typeName.setText(giftName);

            Glide.with(this).load(iconUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_animation_send_emoji);

            showOnFormGift(ll_animation_send);

        } else { //礼物
            ll_animation_gift_bg.setVisibility(View.VISIBLE);

            Glide.with(this).load(buyHeadUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(fromHeadImg);

            img_animation_send_gift_nickname.setText("" + nickName);

            img_animation_send_gift_word.setText("送给" + toAvatarName + giftName);

            LogManager.i("iconUrl== " + iconUrl);

            img_send_gift_emoji.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(iconUrl).placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(img_send_gift_emoji);

            showOnFormGift(ll_animation_gift_bg);
        }

        // Gift banners (variable 0) play the scale animation on the gift cover only while isFirst
        // is true, so this happens at most once per activity.
        if (variable == 0) {
            LogManager.i("isFirst== " + isFirst);
            if (isFirst) {
                Glide.with(getContext()).load(iconUrl).placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(img_gift_cover);
                startAnimation(img_gift_cover);

                isFirst = false;
            }
        }


        // The gift icon bitmap replaces the Lottie asset image "image_0", so the gift animation
        // shows the current gift. A NullPointerException from the update is caught and ignored.
        Glide.with(this).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    animation_gift.updateBitmap("image_0", resource);
                } catch (NullPointerException e) {
                }

            }
        });

    }

    /**
     * Plays the anim_unity_scale resource on the given view. The listener reacts to nothing, and
     * hiding happens through the Lottie end listener instead.
     */
    private void startAnimation(View iv) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_unity_scale);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(animation);
    }


    /**
     * 礼物/互动条目的入场动画
     */
    private void showOnFormGift(View view) {
        // First of three chained phases, each started from the previous one's end callback. This
        // phase slides from 100% to 30% of the view's own width while fading in, over 400 ms with
        // acceleration. The whole chain lasts 400 + 2800 + 200 = 3400 ms before the view is
        // hidden.
        AnimationSet actions = new AnimationSet(true);

        TranslateAnimation inFormGift = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        // 设置动画时间，单位ms
        inFormGift.setDuration(400);
        // 动画开始前的时间ms
        inFormGift.setStartOffset(0);

        inFormGift.setInterpolator(new AccelerateInterpolator());

        actions.addAnimation(inFormGift);

        AlphaAnimation cAlpha = new AlphaAnimation(0f, 1f);
        cAlpha.setDuration(400);
        cAlpha.setStartOffset(0);
        cAlpha.setInterpolator(new AccelerateInterpolator());
        actions.addAnimation(cAlpha);

        // 设置动画执行监听器
        actions.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(actions);
    }

    /**
     * Second phase: a 2800 ms slow drift from 30% of the view's width to its resting position.
     * Fill-after keeps the end state until the exit phase starts.
     */
    private void onFormGift(View view) {
        AnimationSet actions = new AnimationSet(true);


        TranslateAnimation inFormGift = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.3f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        // 设置动画时间，单位ms
        inFormGift.setDuration(2800);
        actions.setFillAfter(true);

        actions.addAnimation(inFormGift);

        AlphaAnimation cAlpha = new AlphaAnimation(0f, 1f);
        cAlpha.setFillAfter(true);
        actions.addAnimation(cAlpha);

        // 设置动画执行监听器
        actions.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(actions);
    }

    /**
     * Exit phase: a 200 ms slide from rest to one full width to the left. At the end the view is
     * set to GONE, while its window stays attached.
     */
    private void admissionFormGift(View view) {
        AnimationSet actions = new AnimationSet(true);


        TranslateAnimation inFormGift = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -(1f),
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        // 设置动画时间，单位ms
        inFormGift.setDuration(200);
        actions.setFillAfter(true);

        actions.addAnimation(inFormGift);

        AlphaAnimation cAlpha = new AlphaAnimation(0f, 1f);
        cAlpha.setFillAfter(true);
        actions.addAnimation(cAlpha);

        // 设置动画执行监听器
        actions.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(actions);
    }


    /**
     * Handles this screen's broadcast action by int "type". 4 refetches the room, 401 and 402 show
     * room-closed dialogs that route away, 404 reports a dropped user, 406 delivers a gift, and
     * 408 delivers an action. Other types do nothing.
     */
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ui.unity.Act_Unity_Channel_Room")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 4) {
                    // Only a failure with code "10004" has an effect (a room-closed dialog). The
                    // room returned on success is not stored.
                    network_modellingFindChannelRoom(findChannelRoom.getAvatarChannelRoomId());
                } else if (type == 401) { //对方退出 - 房间关闭
                    // Shown when the other side has left and the room has closed. Only the right
                    // button routes by worksType and closes. With a null worksType it does
                    // nothing.
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "对方已退出房间，房间已关闭", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            BaseIntent_CarryData temp = new BaseIntent_CarryData();
                            if (worksType != null) {
                                if (worksType == 1) {
                                    temp.setAgainEditType(1);
                                    IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                                } else if (worksType == 2) {
                                    IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                                } else {
                                    temp.setWorksType(worksType);
                                    temp.setCustomRole(customRole);
                                    IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                                }
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                } else if (type == 402) { //房间到达关闭时间
                    // Same routing as the 401 case, used when the room reached its time limit.
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "房间到达时限，已自动关闭", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            BaseIntent_CarryData temp = new BaseIntent_CarryData();
                            if (worksType != null) {
                                if (worksType == 1) {
                                    temp.setAgainEditType(1);
                                    IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                                } else if (worksType == 2) {
                                    IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                                } else {
                                    temp.setWorksType(worksType);
                                    temp.setCustomRole(customRole);
                                    IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                                }
                                closeUnityActivity();
                            }
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                } else if (type == 404) {
                    LogManager.i("频道房间掉线 " + type);
                    // getLongExtra returns a primitive that is boxed here, so this value is never
                    // null. The dialog depends on the room-id comparison below. The nickname comes
                    // from the last role entry whose user id matches, and it stays empty when none
                    // does.
                    Long avatarChannelRoomId = intent.getLongExtra("avatarChannelRoomId", 0);


                    Long userId = intent.getLongExtra("userId", 0);
                    String nickName = "";

                    for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                        if (findChannelRoom.getChannelRoleList().get(i).getUserId() == userId.longValue()) {
                            nickName = findChannelRoom.getChannelRoleList().get(i).getRoleName();
                        }
                    }

                    if (avatarChannelRoomId != null && avatarChannelRoomId.equals(findChannelRoom.getAvatarChannelRoomId())) {

                        // "再等等" (left) keeps waiting without doing anything, and "退出" (right)
                        // sends the quit request.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", nickName + "好像掉线啦，要再等ta回来吗？", "再等等", "退出", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                network_modellingQuitChannelRoom();
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
                    }
                } else if (type == 406) { //赠送礼物长连接
                    // Missing extras read as 0. Receiver and sender names and the sender head come
                    // from the last matching entries in the room's role list, and stay empty when
                    // no entry matches.
                    Long avatarGiftId = intent.getLongExtra("avatarGiftId", 0);
                    Long avatarGiftRoleRecordId = intent.getLongExtra("avatarGiftRoleRecordId", 0);
                    Long fromAvatarRoleId = intent.getLongExtra("fromAvatarRoleId", 0);
                    Long fromUserId = intent.getLongExtra("fromUserId", 0);
                    int giftValue = intent.getIntExtra("giftValue", 0);
                    Long toAvatarRoleId = intent.getLongExtra("toAvatarRoleId", 0);
                    Long toUserId = intent.getLongExtra("toUserId", 0);

                    ChannelGiftResponse channelGiftResponse = (ChannelGiftResponse) intent.getSerializableExtra("channelGiftResponse");
                    String toNickName = "";

                    for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                        if (findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() == toAvatarRoleId.longValue()) {
                            toNickName = findChannelRoom.getChannelRoleList().get(i).getRoleName();
                        }
                    }

                    String fromHeadUrl = "";
                    String fromNickName = "";

                    for (int j = 0; j < findChannelRoom.getChannelRoleList().size(); j++) {
                        if (findChannelRoom.getChannelRoleList().get(j).getAvatarRoleId() == fromAvatarRoleId.longValue()) {
                            fromHeadUrl = findChannelRoom.getChannelRoleList().get(j).getRoleHeadUrl();
                            fromNickName = findChannelRoom.getChannelRoleList().get(j).getRoleName();
                        }
                    }


                    locations = locations + 1;

                    iList.add(locations);

                    // Heat rises by the gift value and the Lottie gift animation plays even when
                    // no gift details were sent. Appending the record and showing the banner need
                    // channelGiftResponse.
                    titleBar_fullScreenUnity.addHeat(giftValue);

                    animation_gift.setAnimation("giftroom.json");
                    animation_gift.setRepeatCount(0);
                    animation_gift.playAnimation();

                    if (channelGiftResponse != null) {
                        Entity_GiftRecordList giftRecordList = new Entity_GiftRecordList();
                        giftRecordList.setAvatarGiftId(avatarGiftId);
                        giftRecordList.setAvatarGiftRoleRecordId(avatarGiftRoleRecordId);
                        giftRecordList.setFromAvatarRoleId(fromAvatarRoleId);
                        giftRecordList.setFromUserId(fromUserId);
                        giftRecordList.setGiftValue(giftValue);
                        // A new live record starts unread (0). The adapter gets the whole list
                        // again, and the strip scrolls to the new last item.
                        giftRecordList.setIsRead(0);
                        giftRecordList.setToAvatarRoleId(toAvatarRoleId);
                        giftRecordList.setToUserId(toUserId);
                        giftRecordList.setAvatarGift(channelGiftResponse);
                        entityGiftRecordLists.add(giftRecordList);

                        adapter_modelling_wardrobeList.setData(entityGiftRecordLists);
                        rec_channel_giftList.scrollToPosition(entityGiftRecordLists.size() - 1);

                        showDialogPlay(3, null, 0, fromHeadUrl, fromNickName, channelGiftResponse.getGiftName(), toNickName, 1, channelGiftResponse.getPlayUrl(), channelGiftResponse.getLevel(), channelGiftResponse.getIconUrl(), 0);
                    }

                } else if (type == 408) { //互动/回复动作
                    int actionType = intent.getIntExtra("actionType", 0);
                    int sendActionNum = intent.getIntExtra("sendActionNum", 0);
                    int reply = intent.getIntExtra("isReply", 0);
                    Long actionId = intent.getLongExtra("actionId", 0);
                    Long sendRoleId = intent.getLongExtra("sendRoleId", 0);
                    String emojiId = intent.getStringExtra("emojiId");
                    String headUrl = intent.getStringExtra("sendHeadUrl");
                    String url = intent.getStringExtra("typeUrl");
                    String typeName = intent.getStringExtra("typeName");

                    int positionX = intent.getIntExtra("positionX", 0);
                    int positionY = intent.getIntExtra("positionY", 0);
                    int positionZ = intent.getIntExtra("positionZ", 0);
                    int rotationY = intent.getIntExtra("rotationY", 0);

                    Serializable serializableExtra = intent.getSerializableExtra("replyActionTypeList");

                    // The reply choices from this broadcast replace any earlier ones. A missing or
                    // empty "replyActionTypeList" leaves the list empty, so the four-second timer
                    // later opens nothing.
                    if (channelRoomInterActionListList == null) {
                        channelRoomInterActionListList = new ArrayList<>();
                    } else {
                        channelRoomInterActionListList.clear();
                    }

                    if (serializableExtra != null) {
                        List<ChannelRoomInterActionList> channelRoomInterActionLists = (List<ChannelRoomInterActionList>) serializableExtra;
                        if (channelRoomInterActionLists != null && channelRoomInterActionLists.size() > 0) {
                            LogManager.i("replyActionTypeList接收= " + channelRoomInterActionLists.size());
                            channelRoomInterActionListList.addAll(channelRoomInterActionLists);
                        }
                    }

                    // Each action adds 4 heat, the same rate used for the starting heat.
                    titleBar_fullScreenUnity.addHeat(4);

                    String firstNickName = "";

                    for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                        if (findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() == sendRoleId.longValue()) {
                            firstNickName = findChannelRoom.getChannelRoleList().get(i).getRoleName();
                        }
                    }


                    locations = locations + 1;
                    iList.add(locations);

                    showDialogPlay(3, null, 0, headUrl, firstNickName, typeName, "", 1, "", 0, url, 1);

                    // Actions sent by the user's own role only show the banner. For other roles
                    // the action is played in the Unity scene, with the int position and rotation
                    // extras converted to floats (for example 12 becomes 12.0f).
                    if (!sendRoleId.equals(customRole.getAvatarRoleId())) {
                        unityCommitCompleteSceneCPlayAction(String.valueOf(actionId), emojiId, Float.parseFloat(String.valueOf(positionX)), Float.parseFloat(String.valueOf(positionY)), Float.parseFloat(String.valueOf(positionZ)), Float.parseFloat(String.valueOf(rotationY)));

                        // Replies to actions (isReply not 0) are not answered again. For a first
                        // action a four-second timer starts, the one-second ticks do nothing, and
                        // the timer field is replaced each time.
                        if (reply == 0) {
                            // 4秒后弹出可回复的互动列表
                            timer = new CountDownTimer(4000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    if (timer != null) {
                                        timer.cancel();
                                    }

                                    if (channelRoomInterActionListList != null && channelRoomInterActionListList.size() > 0) {
                                        // The reply dialog is sized from the current size of the
                                        // Unity background layout.
                                        int height = cl_unity_bg.getHeight();
                                        int width = cl_unity_bg.getWidth();
                                        modellingChannelInteractionWsList = new Dialog_Modelling_Channel_Interaction_Ws_List(getContext(), channelRoomInterActionListList, height, width, customRole, new Dialog_Modelling_Channel_Interaction_Ws_List.OnItemCloseListener() {
                                            @Override
                                            public void selectAction(Entity_ActionList entity, int actionType, int position) {
                                                if (entity != null) {
                                                    // Flag 1 means unlocked, so the reply is sent with
                                                    // isReply 1. Otherwise the unlock dialog offers a
                                                    // prop card (type 1, needs at least one card) or
                                                    // diamonds (type 2). With fewer than 80 diamonds the
                                                    // payment screen opens with request code 7788.
                                                    // Otherwise, or when the account is null, the action
                                                    // is unlocked with flag 2 for the reply list
                                                    // (pageType 1).
                                                    if (entity.getFlag() == 1) {
                                                        network_sendAction(entity.getActionId(), actionType, 1);
                                                    } else {
                                                        new Dialog_InterAction_Not_Unlocked(getContext(), (type, account) -> {
                                                            if (type == 1) { //道具
                                                                if (account != null) {
                                                                    if (account.getUnlockPropNum() > 0) { // 使用姿势卡
                                                                        network_unlockAction(1, entity, actionType, 1, position);
                                                                    } else {
                                                                        ToastUtil.toastLongMessage("当前没有姿势卡");
                                                                    }
                                                                }
                                                            } else if (type == 2) { //金钻
                                                                if (account != null && account.getDiamondNum() < 80) { //金钻充值
                                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                                                } else {
                                                                    network_unlockAction(2, entity, actionType, 1, position);
                                                                }
                                                            }
                                                            return false;
                                                        }).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void disMiss() {

                                            }
                                        });
                                        if (modellingChannelInteractionWsList != null) {
                                            modellingChannelInteractionWsList.show();
                                        }
                                    }

                                }
                            };
                            timer.start();
                        }
                    }
                }
            }

        }

    };

    /**
     * 移除浮窗
     */
    private void removeWindowView() {
        // The window manager and the list are cleared afterwards, so a second call does nothing.
        if (mWindowManager != null) {
            // Each banner added by showDialogPlay is removed from the window manager it was added
            // to.
            for (View layout : mDesktopLayouts) {
                mWindowManager.removeView(layout);
            }
        }
        mDesktopLayouts.clear();

        mWindowManager = null;
    }

    /**
     * The role id is sent only when the own role is set, while the room id is always read. Success
     * routes by worksType and closes. A failure with code "10013" shows a room-closed toast and
     * routes the same way. Other failures and timeouts leave the user in the room.
     */
    private void network_modellingQuitChannelRoom() {
        Network_ModellingQuitChannelRoom network_modellingQuitChannelRoom = new Network_ModellingQuitChannelRoom();

        if (customRole != null) {
            network_modellingQuitChannelRoom.setAvatarRoleId(customRole.getAvatarRoleId());
        }

        network_modellingQuitChannelRoom.setAvatarChannelRoomId(findChannelRoom.getAvatarChannelRoomId());

        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingQuitChannelRoom, Entity_FindChannelRoom.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                        BaseIntent_CarryData temp = new BaseIntent_CarryData();
                        if (worksType != null) {
                            if (worksType == 1) {
                                temp.setAgainEditType(1);
                                IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                            } else if (worksType == 2) {
                                IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                            } else {
                                temp.setWorksType(worksType);
                                temp.setCustomRole(customRole);
                                IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                            }
                            closeUnityActivity();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                        if (responseJsonModel.getCode().equals("10013")) {
                            ToastUtil.toastLongMessage("房间已自动关闭！");

                            BaseIntent_CarryData temp = new BaseIntent_CarryData();
                            if (worksType != null) {
                                if (worksType == 1) {
                                    temp.setAgainEditType(1);
                                    IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                                } else if (worksType == 2) {
                                    IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                                } else {
                                    temp.setWorksType(worksType);
                                    temp.setCustomRole(customRole);
                                    IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                                }
                                closeUnityActivity();
                            }
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }

    @Override
    public void onClick(View v) {
        // The mic button flips the SDK microphone and isAudio together and switches the icon to
        // match. The gift and interaction buttons open their dialogs.
        int id = v.getId();
        if (id == R.id.tv_audio_open) { //静音 开麦

            if (isAudio) {
                ITMGContext.GetInstance(getContext()).GetAudioCtrl().EnableMic(false);
                isAudio = false;
                tv_audio_open.setImageResource(R.drawable.modelling_pair_channel_unity_audio_close);
            } else {
                ITMGContext.GetInstance(getContext()).GetAudioCtrl().EnableMic(true);
                tv_audio_open.setImageResource(R.drawable.modelling_pair_channel_unity_audio_open);
                isAudio = true;
            }

        } else if (id == R.id.tv_send_gift) { //赠送礼物
            givingGifts(false, 0, "");
        } else if (id == R.id.img_interaction) { //互动
            interactionDialogList();
        }
    }

    /**
     * On selection, the receiver is the last role in the list that is not the user's own role, or
     * 0 when there is none. An empty role list sends nothing. Dismissing the gift list opens the
     * recharge dialog.
     */
    private void givingGifts(boolean isDedicate, long toAvatarRoleId, String nickName) {
        new Dialog_Modelling_Channel_GiftList(getContext(), isDedicate, toAvatarRoleId, findChannelRoom, new Dialog_Modelling_Channel_GiftList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_SelectModellingGiftList selectGiftList) {
                if (findChannelRoom.getChannelRoleList() == null || findChannelRoom.getChannelRoleList().size() <= 0) {
                    return;
                }

                long toRoleId = 0;

                for (int i = 0; i < findChannelRoom.getChannelRoleList().size(); i++) {
                    if (findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId() != customRole.getAvatarRoleId()) {
                        toRoleId = findChannelRoom.getChannelRoleList().get(i).getAvatarRoleId();
                    }
                }

                network_modellingFriendsGiveGift(toRoleId, selectGiftList, nickName, isDedicate);
            }

            @Override
            public void disMiss() {
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(getContext(), new OnFunctionListener() {
                    @Override
                    public void onTrigger(int index, final Object object) {
                        final Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                        // Index 0 and 1 buy a listed diamond package with the "alipay" and "wxpay"
                        // trade types, and index 3 opens custom input. Any other index does
                        // nothing.
                        switch (index) {
                            case 0: { //支付宝 alipay
                                requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                break;
                            }

                            case 1: { //微信 wxpay
                                requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                break;
                            }
                            case 3: { //自定义充值
                                new Dialog_Game_Input_Recharge(getContext(), cl_unity_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(String x, int y) {
                                        LogManager.i("输入的金额" + x);
                                        LogManager.i("输入的金钻" + y);
                                        new Dialog_Game_Payment(getContext(), x, y, new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int payType, Object payObject) {
                                                if (payType > 0) {
                                                    // The entered amount is parsed as a whole number and
                                                    // multiplied by 100, so "6" becomes 600. A
                                                    // non-numeric amount would throw here. y is the
                                                    // diamond count entered, and the type argument 2
                                                    // marks the order as custom.
                                                    int numberFen = (Integer.parseInt(x)) * 100;
                                                    switch (payType) {

                                                        case 1: { //支付宝
                                                            requestCreateOrder("alipay", selectProductDiamondList, 2, numberFen, y);
                                                            break;
                                                        }

                                                        case 2: { //微信
                                                            requestCreateOrder("wxpay", selectProductDiamondList, 2, numberFen, y);
                                                            break;
                                                        }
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

                            default:
                                break;
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();
            }
        }).show();
    }

    private void interactionDialogList() {
        // Opens the interaction list sized to the Unity background and given the current heat.
        // Unlocked actions are sent as first actions (isReply 0). Locked ones use the same
        // card-or-diamond unlock flow as the reply list, with the 80-diamond threshold and
        // pageType 0.
        int height = cl_unity_bg.getHeight();
        int width = cl_unity_bg.getWidth();
        modellingChannelInteractionList = new Dialog_Modelling_Channel_InteractionList(getContext(), findChannelRoom, customRole, height, width, titleBar_fullScreenUnity.getHeat(), new Dialog_Modelling_Channel_InteractionList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_ActionList entity, int actionType, int position) {
                if (entity != null) {
                    if (entity.getFlag() == 1) {
                        network_sendAction(entity.getActionId(), actionType, 0);
                    } else {
                        new Dialog_InterAction_Not_Unlocked(getContext(), (type, account) -> {
                            if (type == 1) { //道具
                                if (account != null) {
                                    if (account.getUnlockPropNum() > 0) { // 使用姿势卡
                                        network_unlockAction(1, entity, actionType, 0, position);
                                    } else {
                                        ToastUtil.toastLongMessage("当前没有姿势卡");
                                    }
                                }
                            } else if (type == 2) { //金钻
                                if (account != null && account.getDiamondNum() < 80) { //金钻充值
                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                } else {
                                    network_unlockAction(2, entity, actionType, 0, position);
                                }
                            }
                            return false;
                        }).show();
                    }
                }
            }

            @Override
            public void disMiss() {

            }

        });
        if (modellingChannelInteractionList != null) {
            modellingChannelInteractionList.show();
        }
    }

    //创建订单
    private void requestCreateOrder(String tradeType, Entity_SelectProductDiamondList selectProductDiamondList, Integer type, int number, int numberGold) {
        // A null type means a listed package: the description uses the package's diamond count and
        // its product id is sent. A non-null type means custom recharge: product id 0, diamond
        // type, amount in hundredths and the entered diamond count in the description. Only a
        // returned payOrderId above 0 opens the web payment.
        Network_PaymentCreateTempOrder_Request createTempOrder_request = new Network_PaymentCreateTempOrder_Request();
        createTempOrder_request.setTradeType(tradeType);
        createTempOrder_request.setUserId(loginUser.getUserId());
        createTempOrder_request.setPlatformType(0);
        if (type != null) {
            createTempOrder_request.setGoodsDesc("金钻充值：" + numberGold);
            createTempOrder_request.setProductDiamondId(0);
            createTempOrder_request.setDiamondType(type);
            createTempOrder_request.setAmount(number);
        } else {
            createTempOrder_request.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            createTempOrder_request.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), createTempOrder_request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                Entity_PaymentOrder entityPaymentOrder = (Entity_PaymentOrder) responseSupport;

                //跳转充值页面
                if (entityPaymentOrder != null && entityPaymentOrder.getPayOrderId() > 0) {
                    Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                    unified_webView_util.initiatePayment(entityPaymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    private void network_modellingFriendsGiveGift(long toAvatarRoleId, Entity_SelectModellingGiftList selectModellingGiftList, String nickName, boolean isDedicate) {
        // The gift id and sender role are set only when present, and the receiver only when its id
        // is above 0. Success does nothing here. Code "10010" opens the recharge dialog with the
        // same choices as the gift list's dismiss path.
        Network_ChannelGiveGift network_modellingFriendsGiveGift = new Network_ChannelGiveGift();
        if (selectModellingGiftList != null) {
            network_modellingFriendsGiveGift.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }

        if (customRole != null) {
            network_modellingFriendsGiveGift.setAvatarRoleId(customRole.getAvatarRoleId());
        }

        if (toAvatarRoleId > 0) {
            network_modellingFriendsGiveGift.setReceiveAvatarRoleId(toAvatarRoleId);
        }

        network_modellingFriendsGiveGift.setAvatarChannelRoomId(findChannelRoom.getAvatarChannelRoomId());

        RequestManager.getInstance().requestListDataByPost(getContext(), network_modellingFriendsGiveGift, Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        if (responseJsonModel.getCode().equals("10010")) {
                            //金钻余额不足
                            new Dialog_Game_Gift_Recharge(getContext(), new OnFunctionListener() {
                                @Override
                                public void onTrigger(int index, final Object object) {
                                    final Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                                    switch (index) {
                                        case 0: { //支付宝 alipay
                                            requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        }

                                        case 1: { //微信 wxpay
                                            requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                            break;
                                        }
                                        case 3: { //自定义充值
                                            new Dialog_Game_Input_Recharge(getContext(), cl_unity_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String x, int y) {
                                                    LogManager.i("输入的金额" + x);
                                                    LogManager.i("输入的金钻" + y);
                                                    new Dialog_Game_Payment(getContext(), x, y, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int payType, Object payObject) {
                                                            if (payType > 0) {
                                                                int numberFen = (Integer.parseInt(x)) * 100;
                                                                switch (payType) {

                                                                    case 1: { //支付宝
                                                                        requestCreateOrder("alipay", selectProductDiamondList, 2, numberFen, y);
                                                                        break;
                                                                    }

                                                                    case 2: { //微信
                                                                        requestCreateOrder("wxpay", selectProductDiamondList, 2, numberFen, y);
                                                                        break;
                                                                    }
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

                                        default:
                                            break;
                                    }
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, false, true, true);
    }


    private void network_selectGiftRecordList() {
        // The response data is serialised and parsed back into records, which replace the list.
        // When the result is non-empty, heat grows by the sum of positive gift values (for example
        // 10, 0 and 25 add 35) and the strip scrolls to the end. An empty result does not call
        // setData, so the adapter keeps whatever it last received.
        Network_SelectGiftRecordList selectGiftRecordList = new Network_SelectGiftRecordList();
        selectGiftRecordList.setAvatarChannelRoomId(findChannelRoom.getAvatarChannelRoomId());
        RequestManager.getInstance().requestListDataByGet(getContext(), selectGiftRecordList, Entity_GiftRecordList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        String giftListJson = JSON.toJSONString(responseJsonModel.getData());
                        List<Entity_GiftRecordList> mSelectGiftRecordList = JSON.parseArray(giftListJson, Entity_GiftRecordList.class);

                        if (entityGiftRecordLists == null) {
                            entityGiftRecordLists = new ArrayList<>();
                        } else {
                            entityGiftRecordLists.clear();
                        }

                        if (mSelectGiftRecordList != null) {
                            entityGiftRecordLists.addAll(mSelectGiftRecordList);
                        }

                        if (entityGiftRecordLists != null && entityGiftRecordLists.size() > 0) {
                            adapter_modelling_wardrobeList.setData(entityGiftRecordLists);

                            int totalHeat = 0;
                            for (int i = 0; i < entityGiftRecordLists.size(); i++) {
                                if (entityGiftRecordLists.get(i).getGiftValue() > 0) {
                                    totalHeat += entityGiftRecordLists.get(i).getGiftValue();
                                }
                            }

                            LogManager.i("礼物总热度== " + totalHeat);

                            if (totalHeat > 0) {
                                titleBar_fullScreenUnity.addHeat(totalHeat);
                            }

                            rec_channel_giftList.scrollToPosition(entityGiftRecordLists.size() - 1);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, false, true, true);
    }

    private void reportNotify(long avatarChannelRoomId) {
        // Reports the room under relation type "channelLiveRoom" for the application's current
        // user. The empty content is overwritten with the current time in the simple H:M:S format.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request requestData = new Network_SubmitAccusation_Request();
        requestData.setRelationType("channelLiveRoom");
        requestData.setRelationId(avatarChannelRoomId);
        requestData.setUserId(loginUser.getUserId());
        requestData.setContent("");
        String date = TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS);
        requestData.setContent(date);
        RequestManager.getInstance().requestComDataByGet(this, requestData, Network_GetTheatreDetail_Response.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true);
    }


    private void network_modellingFindChannelRoom(long avatarChannelRoomId) {
        // Needs customRole, whose id is read without a check. Only failure code "10004" acts: it
        // shows a room-closed dialog whose right button routes by worksType.
        Network_ModellingFindChannelRoom n = new Network_ModellingFindChannelRoom();

        n.setAvatarRoleId(customRole.getAvatarRoleId());

        n.setAvatarChannelRoomId(avatarChannelRoomId);

        RequestManager.getInstance().requestComDataByGet(getContext(), n, Entity_FindChannelRoom.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        Entity_FindChannelRoom findRoom = (Entity_FindChannelRoom) responseSupport;
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        if (responseJsonModel.getCode().equals("10004")) {
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "房间已关闭", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doRightJob() {
                                    BaseIntent_CarryData temp = new BaseIntent_CarryData();
                                    if (worksType != null) {
                                        if (worksType == 1) {
                                            temp.setAgainEditType(1);
                                            IntentData.startNewActivity(getContext(), Main_Home_Activity.class, temp);
                                        } else if (worksType == 2) {
                                            IntentData.startNewActivity(getContext(), ChatActivity.class, temp);
                                        } else {
                                            temp.setWorksType(worksType);
                                            temp.setCustomRole(customRole);
                                            IntentData.startNewActivity(getContext(), Act_Modelling_Pair.class, temp);
                                        }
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
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }

    /**
     * 发送动作
     */
    private void network_sendAction(long actionId, int actionType, int isReply) {
        // Room and role ids are added only when they are loaded. On success, a first action
        // (isReply 0) closes the interaction list and starts the cooldown: 30 seconds for users
        // with VIP days remaining and 60 otherwise, and the time is not set when loginUser is
        // null. A reply closes the reply list instead.
        Network_SendAction sendAction = new Network_SendAction();

        sendAction.setActionId(actionId);
        sendAction.setActionType(actionType);
        sendAction.setIsReply(isReply);

        if (findChannelRoom != null) {
            sendAction.setAvatarChannelRoomId(findChannelRoom.getAvatarChannelRoomId());
        }

        if (customRole != null) {
            sendAction.setAvatarRoleId(customRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), sendAction, Entity_SelectModellingGiftList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                        if (isReply == 0) {
                            if (modellingChannelInteractionList != null && modellingChannelInteractionList.isShowing()) {
                                modellingChannelInteractionList.dismiss();
                            }

                            countDownView.setVisibility(View.VISIBLE);
                            img_interaction.setEnabled(false);

                            if (loginUser != null) {
                                if (loginUser.getVipRemainDays() > 0) {
                                    countDownView.setCountdownTime(30);
                                } else {
                                    countDownView.setCountdownTime(60);
                                }
                            }

                            countDownView.startCountDown();
                        } else {
                            if (modellingChannelInteractionWsList != null && modellingChannelInteractionWsList.isShowing()) {
                                modellingChannelInteractionWsList.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }

                }, true, true, true);
    }

    /**
     * 解锁动作
     */

    private void network_unlockAction(int flag, Entity_ActionList entity, int actionType, int pageType, int position) {
        // flag 1 spends a prop card and flag 2 spends diamonds. On success, pageType 1 marks the
        // item at position as unlocked in the reply list and any other pageType marks it in the
        // interaction list. The chosen dialog is dereferenced directly.
        Network_UnlockAction unlockAction = new Network_UnlockAction();
        unlockAction.setActionId(entity.getActionId());
        unlockAction.setActionType(actionType);

        if (customRole != null) {
            unlockAction.setAvatarRoleId(customRole.getAvatarRoleId());
        }

        unlockAction.setFlag(flag);

        RequestManager.getInstance().requestComDataByPost(this, unlockAction, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                if (pageType == 1) {
                    modellingChannelInteractionWsList.isUnlock(position);
                } else {
                    modellingChannelInteractionList.isUnlock(position);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {


            }

            @Override
            public void onTimeOut() {

            }

        }, true, true, true);
    }


    /**
     * 请求用户账户信息,根据此信息判断，有没有首次充值的资格
     */
    private void requestUserAccount(long userId) {

        // A response with no data ends early. When the account's isFirstPay is 1, the
        // first-recharge dialog is shown. Its completion callback does nothing.
        Network_selectCapitalByUserId_Request selectCapitalByUserId_request = new Network_selectCapitalByUserId_Request();
        selectCapitalByUserId_request.setUserId(userId);

        RequestManager.getInstance().requestComDataByGet(this, selectCapitalByUserId_request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {

                        if (responseJsonModel == null || responseJsonModel.getData() == null) {
                            return;
                        }

                        Entity_Account account = (Entity_Account) responseSupport;

                        if (account != null && account.getIsFirstPay() == 1) { //是首次支付，触发对话框
                            new Dialog_First_Flush_Reward(Act_Unity_Channel_Room.this).setSelectedCallback(new Dialog_First_Flush_Reward.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int index) {

                                }
                            }).show();

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJsonString) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);

    }
}
