package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.live.utils.MarqueePlayTextView;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_PlayScoring;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_UserDetails;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.activity.service.AudioService;
import com.calnonor.app.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Apply_Join;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoList;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.datamodel.Network_ModellingDelVideo;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaLiveGameResponse;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingDelAside;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindRoomUserInfo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSeenVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectVideoList;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_OthersGiftList;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.Entity_Room_Owner;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingInviteUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobPlayer;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_Pull_People;
import android.app.NotificationManager;
import android.os.Bundle;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerOwner;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayerAndLock;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLockOrderNum;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyBanMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingTransferLiveRoomOwner;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Success;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import android.content.Context;
import com.calnonor.app.datamodel.AvatarLiveRoomMusicResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_ModellingLive_NewPlay;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_SelectModellingPlaySkillList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_AddRemarks;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_Hp;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveScoring_Identity;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_Music_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_PlayTips;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Select_Taiben;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingEditingVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyAside;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_AddNarrator;
import com.calnonor.app.datamodel.Entity_Modelling_Live_Quick;
import com.calnonor.app.networkutils.Network_ModellingModifyVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingAddAside;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingAddVideo;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines_and_audio;
import com.calnonor.app.ui.live.dialog.Dialog_ModellingLiveQuickEdit_AddAuido;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_AddLines;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_Recording_Dubbing;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingCloseLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyMicrophone;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Notify;
import com.calnonor.app.ui.live.dialog.Script_Room_LiveInvitation;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import android.view.KeyEvent;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftUserList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.VideoDownloadManager;
import java.io.File;
import java.util.Iterator;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.http.HttpResponseCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.ui.live.EmojiList;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Success;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import java.lang.reflect.Type;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.calnonor.app.datamodel.Entity_ModellingRoomModifyMusic;
import com.calnonor.app.datamodel.Entity_RoomModifyMusic;
import com.calnonor.app.datamodel.Network_ModellingModifyMusic;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyScoreboard;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedApply;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobInvitePlayer;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleActionList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleSuitList;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;




/**
 * Live room screen for a modelling session. It receives voice SDK callbacks through
 * TMGCallbackDispatcher once initView has registered it, handles clicks itself, and is told about
 * unread IM counts.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    // region Views
    private ConstraintLayout cl_modelling_live_bg;
    private AppCompatImageView img_room_go_back;
    private AppCompatTextView tv_modelling_live_roomName;
    private AppCompatImageView img_modelling_room_bg;
    private LinearLayout ll_modelling_live_play_name;
    private MarqueePlayTextView tv_modelling_live_Room_Taiben;
    private AppCompatTextView chat_modelling_message_input;
    private AppCompatImageView chat_modelling_message_emoji;
    private RelativeLayout rl_modelling_room_im_message;
    private AppCompatImageView modelling_live_gift_img;
    private AppCompatTextView tv_modelling_live_Role_number;
    private AppCompatImageView img_no_modelling_live;
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private AppCompatImageView img_modelling_live_add_cover;
    private RadioButton rb_mic_rg_switch;
    private AppCompatImageView img_modelling_live_share;
    private AppCompatImageView tv_modelling_live_Room_Notice;
    private LinearLayout ll_modelling_live_play_Scoring;
    private AppCompatImageView img_modelling_live_more;
    private RecyclerView rec_live_video_List;
    private RecyclerView live_rec_Slidvideo_list;
    private View_CustomRoundHeadView item_live_play_User_headImg;
    private LinearLayout ll_live_play_number_bg;
    private AppCompatTextView live_tv_video_UserName;
    private LinearLayout ll_item_play_number;
    private AppCompatTextView item_tv_play_number;
    private AppCompatImageView item_play_img_gif;
    private UnreadCountTextView mMsgUnread;
    private AppCompatTextView msg_unread_red;
    private RelativeLayout rl_room_im_message;
    private AppCompatImageView img_video;
    private Layout_CustomRoundRelativeLayout rl_video_bg;
    private Layout_CustomRoundLinearLayout rl_Aside_Add;
    private AppCompatImageView live_img_add_music;
    private RelativeLayout rl_music_play;
    private AppCompatImageView live_img_music_background;
    private RecyclerView rec_live_modelling_room_role_list;
    private LinearLayout ll_live_play_name;
    private SVGAImageView mSVGAImageView;
    // endregion

    // region - Private definition
    //腾讯实时音频
    private final String sdkAppId = "YOUR_SDK_APP_ID";
    private final String g_APPKEY = "YOUR_APP_KEY";
    private AudioManager audioManager;
    private final Map<String, Act_Modelling_LiveRoom.tagUserInfo> mMapUserInfo = new HashMap<>();
    private final boolean talking = false;

    private MyPlaceListBean myPlaceListBean;
    private Entity_User loginUser;
    private Entity_AddRole addRole;
    private ChatLiveRoomFragment mChatFragment;
    private ChatInfo mChatInfo;
    private int currentPosition;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;
    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList = new ArrayList<>();
    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private long avatarLiveRoomPlayerId;
    private long addAvatarLiveRoomUserId;
    private boolean isAudio = true;
    private WindowManager mWindowManager;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge = null;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom = null;
    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList = null;
    private Dialog_Modelling_Live_Room_PlayScoring dialogModellingLiveRoomPlayScoring = null;
    //用户详情页
    private Dialog_Modelling_Live_Room_UserDetails dialogModellingLiveRoomUserDetails = null;
    private boolean isAudioplay;
    private String cover;
    private SlidingDrawer mDrawer;
    private Boolean flag = false;
    private AppCompatImageView imbg;
    private final List<Integer> iList = new ArrayList<>();
    private boolean isResume = true;
    private final List<Integer> iListRandom = new ArrayList<>();
    private int locationsRandom;
    private int locations;
    private boolean sendMessage = true;
    private boolean isShowMessage = false;
    private View mDesktopLayout;
    private RelativeLayout rl_modelling_live_role;
    private SvgaUtils svgaUtils;
    private String imMessageUserId;
    private String piaDramaName;
    private V2TIMAdvancedMsgListener advancedMsgListener;
    /**
     * 播放伴奏
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is acted on, and its obj must be the accompaniment file path as a
            // String, or the cast throws. Any other message is ignored.
            if (msg.what == 1) {
                String accompanyPath = (String) msg.obj;
                // Starts the accompaniment with false for loopBack and -1 as the loop count, then
                // sets its volume. The volume is set again on every start, so each track begins at
                // the same level.
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().StartAccompany(accompanyPath, false, -1);
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().SetAccompanyVolume(40);
            }
            // Returning false lets the Handler's own handleMessage run as well. This Handler does
            // not override it, so nothing more happens.
            return false;
        }
    });
    /**
     * 动作列表
     */
    private List<Entity_Unity_EventActionList> addActionListArrayList = new ArrayList<>();
    // endregion

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // Each extra that is absent leaves its field null. Later code that reads addRole,
        // myPlaceListBean or createModellingLiveRoom has to allow for that.
        if (null != intent) {
            addRole = intent.getParcelableExtra("addRole");
            myPlaceListBean = intent.getParcelableExtra("placeListBean");
            createModellingLiveRoom = intent.getParcelableExtra("createModellingLiveRoom");
        }
    }

    /**
     * getIntent() still returns the first intent here because setIntent is not called. So
     * getCurrentIntent would not see these extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On re-delivery the role comes from the saved selection rather than from the intent
        // extras.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        BaseIntent_CarryData INTENT_MODEL = intent.getParcelableExtra("INTENT_MODEL");
        // Any INTENT_MODEL payload clears isResume. Without one the flag keeps its current value.
        if (INTENT_MODEL != null) {
            isResume = false;
        }
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice. The check keeps repeated
        // initView calls from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ClientHandler.actionType(2);
        //注册事件
        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        cl_modelling_live_bg = findViewById(R.id.cl_modelling_live_bg);
        img_room_go_back = findViewById(R.id.img_room_go_back);
        tv_modelling_live_roomName = findViewById(R.id.tv_modelling_live_roomName);
        img_modelling_room_bg = findViewById(R.id.img_modelling_room_bg);
        ll_modelling_live_play_name = findViewById(R.id.ll_modelling_live_play_name);
        tv_modelling_live_Room_Taiben = findViewById(R.id.tv_modelling_live_Room_Taiben);
        // The marquee label starts with this fixed text.
        tv_modelling_live_Room_Taiben.setText("台本");
        chat_modelling_message_input = findViewById(R.id.chat_modelling_message_input);
        chat_modelling_message_emoji = findViewById(R.id.chat_modelling_message_emoji);
        rl_modelling_room_im_message = findViewById(R.id.rl_modelling_room_im_message);
        modelling_live_gift_img = findViewById(R.id.modelling_live_gift_img);
        // setAlpha takes 0–255, so 61 gives about 24% opacity over whatever the background
        // drawable shows.
        rl_modelling_room_im_message.getBackground().setAlpha(61);
        tv_modelling_live_Role_number = findViewById(R.id.tv_modelling_live_Role_number);
        img_no_modelling_live = findViewById(R.id.img_no_modelling_live);
        cl_live_addVideo = findViewById(R.id.cl_live_addVideo);
        img_modelling_live_add_cover = findViewById(R.id.img_modelling_live_add_cover);
        rb_mic_rg_switch = findViewById(R.id.rb_mic_rg_switch);
        img_modelling_live_share = findViewById(R.id.img_modelling_live_share);
        tv_modelling_live_Room_Notice = findViewById(R.id.tv_modelling_live_Room_Notice);
        tv_modelling_live_Room_Taiben = findViewById(R.id.tv_modelling_live_Room_Taiben);
        ll_modelling_live_play_Scoring = findViewById(R.id.ll_modelling_live_play_Scoring);
        img_modelling_live_more = findViewById(R.id.img_modelling_live_more);
        rec_live_video_List = findViewById(R.id.rec_live_video_List);
        adapterLiveRoomVideoLists = new Adapter_Modelling_Live_Room_Video_Ui_Lists(this);
        // Vertical and not reversed. Combined with the PagerSnapHelper below, each fling settles
        // on exactly one video item, like a pager.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_live_video_List.setLayoutManager(layoutManager);
        rec_live_video_List.setAdapter(adapterLiveRoomVideoLists);
        snapHelper = new PagerSnapHelper();
        // The helper must attach after the layout manager is set, because it snaps using that
        // manager's item positions.
        snapHelper.attachToRecyclerView(rec_live_video_List);

        //动作列表
        live_rec_Slidvideo_list = findViewById(R.id.live_rec_video_list);
        adapterSlidLiveRoomVideoLists = new Adapter_Modelling_Live_Room_ActionLists(this);
        live_rec_Slidvideo_list.setAdapter(adapterSlidLiveRoomVideoLists);
        item_live_play_User_headImg = findViewById(R.id.item_live_play_User_headImg);
        ll_live_play_number_bg = findViewById(R.id.ll_live_play_number_bg);
        live_tv_video_UserName = findViewById(R.id.live_tv_video_UserName);
        ll_item_play_number = findViewById(R.id.ll_item_play_number);
        // 102 of 255 is 40% opacity for the play-count badge background.
        ll_item_play_number.getBackground().setAlpha(102);
        item_tv_play_number = findViewById(R.id.item_tv_play_number);
        item_play_img_gif = findViewById(R.id.item_play_img_gif);
        // The unread badge is bound to id msg_total_unread, not to a matching field name.
        mMsgUnread = findViewById(R.id.msg_total_unread);

        msg_unread_red = findViewById(R.id.msg_unread_red);

        rl_room_im_message = findViewById(R.id.rl_modelling_room_im_message);
        // This id is the same one used for rl_modelling_room_im_message, so both fields point to
        // the same view.
        rl_room_im_message.getBackground().setAlpha(61);
        img_video = findViewById(R.id.img_video);
        rl_video_bg = findViewById(R.id.rl_video_bg);
        rl_Aside_Add = findViewById(R.id.rl_Aside_Add);

        live_img_add_music = findViewById(R.id.live_img_add_music);
        rl_music_play = findViewById(R.id.rl_music_play);
        live_img_music_background = findViewById(R.id.live_img_music_background);

        rl_modelling_live_role = findViewById(R.id.rl_modelling_live_role);
        rec_live_modelling_room_role_list = findViewById(R.id.rec_live_modelling_room_role_list);
        // Roles are laid out five per row, and rows grow downward.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_live_modelling_room_role_list.setLayoutManager(gridLayoutManager);
        adapterLiveRoomRoleList = new Adapter_Modelling_Live_Room_RoleList(this);
        rec_live_modelling_room_role_list.setAdapter(adapterLiveRoomRoleList);
        //初始化SVGA动画view
        mSVGAImageView = findViewById(R.id.svg_modelling_live);

        // initAnimator needs the SVGA view, so it runs after findViewById has filled
        // mSVGAImageView.
        svgaUtils = new SvgaUtils(this);
        svgaUtils.initAnimator(mSVGAImageView);

        // The drawer and its handle image are looked up here. The handle must be a child of the
        // drawer in the layout.
        mDrawer = findViewById(R.id.slidingdrawer);
        imbg = findViewById(R.id.handle);


    }

    /**
     * Per-user voice state kept in mMapUserInfo, keyed by a String id: whether the user is being
     * listened to, a display name and a volume.
     */
    private static class tagUserInfo {

        public boolean listen;
        public String name;
        public int volume;
    }
    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // Sharing and the mic switch need a login; guests are also never marked as on the mic.
        // Later blocks may change the mic switch again.
        if (loginUser!=null) {
            img_modelling_live_share.setVisibility(View.VISIBLE);
            rb_mic_rg_switch.setVisibility(View.VISIBLE);
        }else {
            img_modelling_live_share.setVisibility(View.GONE);
            rb_mic_rg_switch.setVisibility(View.GONE);
            isAudio = false;
        }
        if (createModellingLiveRoom!=null) {
            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
            tv_modelling_live_Role_number.setText(createModellingLiveRoom.getOnlookerNum() + "人围观");
            tv_modelling_live_Room_Taiben.setText(createModellingLiveRoom.getLiveRoom().getPlayName());
        }
        // From here on, createModellingLiveRoom and its getLiveRoom() are dereferenced directly,
        // so both must be non-null.
        if (createModellingLiveRoom.getLiveRoom().getSkillNum()>0) {
            ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
        }else {
            ll_modelling_live_play_Scoring.setVisibility(View.GONE);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId()!=null&&createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId()>0) {
            ll_modelling_live_play_name.setVisibility(View.VISIBLE);
        }else {
            // With no play id, the row is hidden only for a logged-in user who is not the room
            // creator.
            if (loginUser!=null&&createModellingLiveRoom.getLiveRoom().getUserId()!=loginUser.getUserId()) {
                ll_modelling_live_play_name.setVisibility(View.GONE);
            }
        }
        if (loginUser!=null) {
            // User status 10 shows the back button and the empty placeholder and hides the mic
            // switch and the add-video area. The loop below can show the add-video area again.
            if (createModellingLiveRoom.getLiveRoomUser() != null&&createModellingLiveRoom.getLiveRoomUser().getUserStatus()==10) {
                img_room_go_back.setVisibility(View.VISIBLE);
                rb_mic_rg_switch.setVisibility(View.GONE);
                cl_live_addVideo.setVisibility(View.GONE);
                img_no_modelling_live.setVisibility(View.VISIBLE);
            }else {
                img_room_go_back.setVisibility(View.GONE);
                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                cl_live_addVideo.setVisibility(View.VISIBLE);
                img_no_modelling_live.setVisibility(View.GONE);
            }
            //直播间创建者
            if (loginUser!=null&&createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                img_room_go_back.setVisibility(View.GONE);
                rb_mic_rg_switch.setVisibility(View.GONE);
            }
        }
        /**
         * 判断该用户头像是否在麦上，切换头像和出去占位图在麦上展示正常视图
         */
        if (createModellingLiveRoom!=null&&createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList().size()>0){
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (loginUser!=null&&createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId()==loginUser.getUserId()&&
                        StringUtil.isNotBlank(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleHeadUrl())){
                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    img_no_modelling_live.setVisibility(View.GONE);
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_modelling_live_add_cover);
                }
                if (createModellingLiveRoom.getLiveRoomUser()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())){
                    avatarLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                    addAvatarLiveRoomUserId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId();
                }
            }
        }
        // This block runs after the play-id check above, so the notice alone decides the final
        // visibility of ll_modelling_live_play_name.
        if (createModellingLiveRoom!=null&&createModellingLiveRoom.getLiveRoom()!=null){
            if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getNotice())) {
                ll_modelling_live_play_name.setVisibility(View.VISIBLE);
            } else {
                ll_modelling_live_play_name.setVisibility(View.GONE);
            }
            tv_modelling_live_roomName.setText(createModellingLiveRoom.getLiveRoom().getRoomName());
            if (createModellingLiveRoom.getLiveRoomUser()!=null) {
                // Only microphone states 0 and 2 clear isAudio; any other value leaves it
                // unchanged.
                if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 0 || createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 2) {//麦克风状态为0或2
                    isAudio = false;
                }
            }
            if (loginUser!=null) {
                // The video list is requested only for logged-in users.
                network_selectVideoList();//获取视频列表
            }
        }
        // The delegate is set before Init and EnterRoom so that events from both calls reach the
        // shared TMGCallbackDispatcher.
        ITMGContext.GetInstance(this).SetTMGDelegate(TMGCallbackDispatcher.getInstance());
        //初始化gme,第一个参数是appId，第二个参数是用户ID（未登录时用角色ID）
        String appId = "YOUR_GME_APP_ID";

        // Voice identity is the user id when logged in, otherwise addRole's role id, so addRole
        // must be set for guests. The auth params below must use the same id string.
        int ret = ITMGContext.GetInstance(this).Init(appId, String.valueOf(loginUser!=null ? loginUser.getUserId() : addRole.getAvatarRoleId()));
        GMEAuthBufferHelper.getInstance().setGEMParams(appId,"YOUR_GME_AUTH_KEY", String.valueOf(loginUser!=null ? loginUser.getUserId() : addRole.getAvatarRoleId()));
        EnginePollHelper.createEnginePollHelper();
        // A non-zero Init result is only logged; the auth buffer and EnterRoom below still run.
        if (ret != 0)
        {
            LogManager.i("Init error errorCode:" + ret);
        }

        // The auth buffer is built for the room id string, and EnterRoom must get the same string.
        byte[] buffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()));
        ITMGContext.GetInstance(this).EnterRoom(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()), 3, buffer);
        // 语音房间期间以前台服务保持录音/播放
        startService(new Intent(this, AudioService.class));

        // With no place data, the background view is left untouched.
        if (myPlaceListBean!=null){
            /* 高斯模糊 */
            if (StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())) {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "正在加载背景");
                LogManager.i("背景地址 " + myPlaceListBean.getBackgroundUrl());

                Glide.with(this).asBitmap().load(myPlaceListBean.getBackgroundUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = PickerViewAnimateUtil.blur(resource,Act_Modelling_LiveRoom.this);
                                img_modelling_room_bg.setImageBitmap(bitmap);
                                // The loading dialog opened above is dismissed here, once the
                                // blurred bitmap is set.
                                ModelingDialogUtil.getDialogUtil().dismissDialog();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ModelingDialogUtil.getDialogUtil().dismissDialog();
                            }
                        });
            }else {
                // With no background URL, the default scene drawable is decoded and blurred right
                // away, with no loading dialog.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                bitmap = PickerViewAnimateUtil.blur(bitmap,this);
                img_modelling_room_bg.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 注册监听器（覆写）
     */
    @Override
    protected void initListener() {
        // Every control routes its clicks to this activity's onClick.
        img_room_go_back.setOnClickListener(this);
        chat_modelling_message_input.setOnClickListener(this);
        chat_modelling_message_emoji.setOnClickListener(this);
        rl_modelling_room_im_message.setOnClickListener(this);
        modelling_live_gift_img.setOnClickListener(this);
        tv_modelling_live_Role_number.setOnClickListener(this);
        rl_music_play.setOnClickListener(this);
        live_img_add_music.setOnClickListener(this);
        img_modelling_live_share.setOnClickListener(this);
        tv_modelling_live_Room_Notice.setOnClickListener(this);
        ll_modelling_live_play_Scoring.setOnClickListener(this);
        img_modelling_live_more.setOnClickListener(this);
        rb_mic_rg_switch.setOnClickListener(this);
        rl_room_im_message.setOnClickListener(this);
        cl_live_addVideo.setOnClickListener(this);
        ll_modelling_live_play_name.setOnClickListener(this);
        
        // 注册新消息监听，记录消息发送者
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            /**
             * 接收新消息
             */
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // Only the sender of the most recent message is kept; each new message overwrites
                // it.
                imMessageUserId = msg.getUserID();
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
        // 注册最近聊天框内容信息
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        //获取聊天群体信息
        GroupChatManagerKit.getInstance();
        mDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
            @Override
            public void onDrawerOpened() {
                // flag follows the drawer state, and the icon swaps with it.
                flag = true;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist_close);
            }
        });
        mDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                flag = false;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist);
            }
        });

        // 角色列表点击监听
        adapterLiveRoomRoleList.setSelectedListener(new Adapter_Modelling_Live_Room_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object obj, boolean isOnFocus) {
                // The item is cast to a seat entry; a null entry is ignored.
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) obj;
                if (playerListBean != null) {
                    // The room owner is the user whose id matches the live room's userId. The
                    // owner can lock their own seat or lock another seat, and never takes the
                    // member paths below.
                    if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {
                            // 则是当前我的用户这位置
                            // 是否锁定当前用户角色状态
                            isUserLockRole(playerListBean, position);
                        } else {
                            // 锁定用户所在角色
                            isLockRole(playerListBean, position);
                        }
                    } else {
                        // 是否点击的是当前用户所在的角色位置  先判断当前这个角色位是否有用户
                        if (playerListBean.getLiveRoomUser() != null) {
                            if (loginUser != null) {
                                if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {
                                    // 自己所选择的用户号
                                    // 是否锁定当前用户角色状态
                                    isUserLockRole(playerListBean, position);
                                } else {
                                    if (playerListBean.getLiveRoomUser() != null) {
                                        // 查看其他用户的信息
                                        network_liveFindUserRecord(playerListBean, 0);
                                    } else {
                                        // 判断当前用户是否已有角色位置
                                        if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {
                                            // Taking a seat here also needs the room user's status
                                            // to be 10.
                                            if (createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                                network_robPlayer(playerListBean, position);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // 当前角色位无用户  判断传入用户信息id
                            if (playerListBean.getAvatarLiveRoomUserId() == 0L) {
                                // 无
                                if (playerListBean.getIsLock() == 10) {
                                    // 判断当前登录用户是否已有角色位置
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10){
                                        // A non-zero avatarLiveRoomPlayerId only shows a tip; the
                                        // join dialog opens only while it is zero.
                                        if (avatarLiveRoomPlayerId != 0) {
                                            // 提示报名不成功
                                            showTips("\u4f4d\u7f6e\u5df2\u88ab\u9501\u5b9a");
                                        } else {
                                            new Dialog_Live_User_Apply_Join(Act_Modelling_LiveRoom.this, new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected() {
                                                    // The room user is checked again here because the
                                                    // dialog callback runs later, after the user
                                                    // confirms.
                                                    if (createModellingLiveRoom.getLiveRoomUser() != null){
                                                        // 请求判断当前报名接口
                                                        network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onDismiss() {
                                                    return false;
                                                }
                                            }).show();
                                        }
                                    }
                                } else {
                                    if (loginUser != null) {
                                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                            if (loginUser != null && createModellingLiveRoom.getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                                // Taking a free seat needs avatarLiveRoomPlayerId to
                                                // be zero; otherwise only a tip is shown.
                                                if (avatarLiveRoomPlayerId == 0L){
                                                    network_robPlayer(playerListBean, position);
                                                } else {
                                                    showTips("\u60a8\u5df2\u9009\u62e9\u89d2\u8272");
                                                }
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("\u60a8\u5df2\u6709\u89d2\u8272\u4f4d");
                                        }
                                    } else {
                                        // 没有登录
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            LogManager.i("\u9009\u4e86\u5417");
                                        } else {
                                            // 创建 Intent 参数
                                            BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                            // 设置登录传入参数
                                            intent.setLoginType(13);
                                            // 设置当前直播房间id参数
                                            intent.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                                            // 跳转登录界面
                                            IntentData.startNewActivityForResult(Act_Modelling_LiveRoom.this, Act_Union_Login.class, intent, 1010);
                                        }
                                        LogManager.i("\u9009\u4e86\u5417");
                                    }
                                }
                            } else {
                                // 有
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                                    // 锁定用户所在角色
                                    isUserLockRole(playerListBean, position);
                                } else {
                                    if (playerListBean.getLiveRoomUser() != null) {
                                        // 当前角色已有用户，不为空
                                        // 查看其他用户的信息
                                        network_liveFindUserRecord(playerListBean, 0);
                                    }
                                }
                            }
                        }
                    }
                }
                // Every branch returns false.
                return false;
            }
        });
        // 侧边视频列表滚动监听
        live_rec_Slidvideo_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state change in the side list turns off the main list's trigger; only the
                // main list's idle branch can set it again.
                adapterLiveRoomVideoLists.isTrigger(false);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        rec_live_video_List.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Settling is the only state that may enable the trigger. It is cleared first
                    // and set again only when the snapped item differs from currentPosition, so a
                    // drag that settles on the same item does not refresh playback.
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // 滚动停止
                        View snapView = snapHelper.findSnapView(layoutManager);
                        adapterLiveRoomVideoLists.isTrigger(false);
                        // 获取 RecyclerView 中当前吸附显示的 item
                        int position = recyclerView.getChildAdapterPosition(snapView);
                        // 位置变化时刷新播放
                        if (currentPosition != position) {
                            adapterLiveRoomVideoLists.isTrigger(true);
                            adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                        }
                        break;
                    }
                    // Dragging, settling and any other state keep the trigger off, so the main
                    // list never starts a refresh mid-scroll.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                    default:
                        adapterLiveRoomVideoLists.isTrigger(false);
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        
        // 进入直播房间可编辑视频列表监听
        adapterSlidLiveRoomVideoLists.setSelectedListener(new Adapter_Modelling_Live_Room_ActionLists.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, Object obj) {
                // 点击某个item
                LogManager.i("\u70b9\u51fb\u89c6\u9891\u5185\u4f4d\u7f6e " + position);
                // currentPosition is set before the refresh and scrolls so that every step below
                // uses the tapped index.
                currentPosition = position;
                adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                // The adapter and the RecyclerView are both moved to the tapped position.
                adapterLiveRoomVideoLists.scrollVlogPlayPosition(position);
                rec_live_video_List.scrollToPosition(position);
                mDrawer.close();
                // These set the same flag and icon as the close listener, so the field and icon
                // match the closed drawer.
                flag = false;
                imbg.setImageResource(R.drawable.icon_zhiboroom_hepailist);

                return false;
            }

            @Override
            public boolean onAddItemSelected(int position, Object object) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) object;
                if (piaLiveRoomVideoResponse != null) {
                    // The first option is added only for the login user's own video. The second is
                    // always present. Both are matched later by exact string, so the labels must
                    // stay identical.
                    List<String> mList = new ArrayList<>();
                    mList.clear();
                    // 仅当前登录用户自己的视频可编辑
                    if (piaLiveRoomVideoResponse.getUserId() == loginUser.getUserId()) {
                        mList.add("\u7f16\u8f91");
                    }
                    mList.add("\u5220\u9664");

                    Dialog_BottomSelection mDialog = new Dialog_BottomSelection(getContext(), mList, null);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    mDialog.show();
                    mDialog.setSelectedItemClick(item -> {
                        if (item != null) {
                            String llitem = (String) item;
                            if (StringUtil.isNotBlank(llitem)) {
                                if ("\u7f16\u8f91".equals(llitem)) {
                                    // A blank videoUrl sends edit and delete to the aside calls;
                                    // any other value sends them to the video calls.
                                    if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                        // 为旁白
                                        network_editingAside(1, 2, piaLiveRoomVideoResponse);
                                    } else {
                                        // 为视频
                                        network_editingVideo(1, 2, piaLiveRoomVideoResponse);
                                    }
                                } else if ("\u5220\u9664".equals(llitem)) {
                                    if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                        // 为旁白
                                        network_delAside(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId());
                                    } else {
                                        // 为视频
                                        network_delVideo(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId());
                                    }
                                }
                                // The dialog closes after any non-blank selection, even one that
                                // matches neither label.
                                mDialog.dismiss();
                            }
                        }
                    });
                    mDialog.setCancelClick(() -> mDialog.dismiss());
                }
                return false;
            }
        });

        adapterLiveRoomVideoLists.setSelectedListener(new Adapter_Modelling_Live_Room_Video_Ui_Lists.OnItemFocusListener() {

            @Override
            public boolean onItemSelected(int position, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
                if (piaLiveRoomVideoResponse != null) {
                    currentPosition = position;
                    // 同步侧边列表焦点并滚动到该位置
                    adapterSlidLiveRoomVideoLists.setOnFocusPosition(currentPosition);
                    rec_live_video_List.scrollToPosition(currentPosition);
                    // 点击后立刻更新部分显示条目
                    adapterLiveRoomVideoLists.customNotifyDataSetChanged();
                    live_tv_video_UserName.setText(piaLiveRoomVideoResponse.getRoleName());
                    // The badge is 1-based: position 0 shows "1" and position 4 shows "5".
                    item_tv_play_number.setText(currentPosition + 1 + "");
                    try {
                        if (StringUtil.isNotBlank(piaLiveRoomVideoResponse.getRoleHeadUrl())) {
                            Glide
                                    .with(Act_Modelling_LiveRoom.this)
                                    .load(piaLiveRoomVideoResponse.getRoleHeadUrl())
                                    //头像无论加载多么失败，都有默认头像显示
                                    .placeholder(R.drawable.icon_default_headicon)
                                    .error(R.drawable.icon_default_headicon)
                                    .into(item_live_play_User_headImg);
                        } else {
                            // A blank head URL sets the default image directly, without a Glide
                            // request.
                            item_live_play_User_headImg.setImageResource(R.drawable.icon_default_headicon);
                        }
                        Glide.with(Act_Modelling_LiveRoom.this)
                                .asGif()
                                .load(R.drawable.vlog_play)
                                .into(item_play_img_gif);
                    } catch (IllegalArgumentException ignored) {

                    }
                    // The number badge becomes visible only after a non-null item is selected.
                    ll_live_play_number_bg.setVisibility(View.VISIBLE);

                    if (loginUser != null) {
                        // 未查看观看视频
                        if (piaLiveRoomVideoResponse.getSeen() == 0) {
                            // 上报已观看
                            network_liveSeenVideo(piaLiveRoomVideoResponseList.get(currentPosition), currentPosition);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onAddItemSelected(boolean isAudioplay) {
                // The qualified field name is needed because the parameter has the same name; the
                // adapter's audio flag is kept on the activity.
                Act_Modelling_LiveRoom.this.isAudioplay = isAudioplay;
                return false;
            }
        });
    }



    //删除视频接口
    private void network_delVideo(Long piaGameVideoId) {
        Network_ModellingDelVideo modellingDelVideo=new Network_ModellingDelVideo();
        modellingDelVideo.setAvatarLiveRoomVideoId(piaGameVideoId);
        RequestManager.getInstance().requestComDataByPost(Act_Modelling_LiveRoom.this, modellingDelVideo, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0){
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++){
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaGameVideoId)){
                            piaLiveRoomVideoResponseList.remove(i);
                            adapterLiveRoomVideoLists.removePosition(i);
                        }
                    }

                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterLiveRoomVideoLists.notifyDataSetChanged();

                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);

                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true, true);
    }

    //删除定场白
    private void network_delAside(long piaLiveRoomVideoId) {
        Network_ModellingDelAside networkDelAside = new Network_ModellingDelAside();
        networkDelAside.setAvatarLiveRoomVideoId(piaLiveRoomVideoId);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkDelAside, PiaLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {

                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0){
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++){
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoId)){
                            piaLiveRoomVideoResponseList.remove(i);
                            adapterLiveRoomVideoLists.removePosition(i);
                        }
                    }
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //调用视频已观看的接口
    private void network_liveSeenVideo(ModellingLiveRoomVideoResponse piaGameVideoResponse, int currentPosition) {
        Network_ModellingSeenVideo liveRoomSeenVideo = new Network_ModellingSeenVideo();
        liveRoomSeenVideo.setAvatarLiveRoomVideoId(piaGameVideoResponse.getAvatarLiveRoomVideoId());
        liveRoomSeenVideo.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_LiveRoom.this, liveRoomSeenVideo, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                LogManager.i("调用看视频接口成功");
                        piaLiveRoomVideoResponseList.get(currentPosition).setSeen(1);
                        adapterSlidLiveRoomVideoLists.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }

    //直播间视频列表接口
    private void network_selectVideoList() {
        Network_ModellingSelectVideoList networkSelectVideoList = new Network_ModellingSelectVideoList();
        if (createModellingLiveRoom != null&&createModellingLiveRoom.getLiveRoom()!=null) {
            networkSelectVideoList.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkSelectVideoList.setPageNum(1);
        networkSelectVideoList.setPageSize(-1);
        networkSelectVideoList.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_LiveRoom.this, networkSelectVideoList, ModellingLiveRoomVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                ModellingLiveRoomVideoList data = (ModellingLiveRoomVideoList) t;
                if (data != null && data.getVideoList() != null && data.getVideoList().size() > 0){
                    piaLiveRoomVideoResponseList.addAll(data.getVideoList());
                }
                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0) {
                    ll_live_play_number_bg.setVisibility(View.VISIBLE);
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                    // 定位到第一个未观看的视频
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        if (piaLiveRoomVideoResponseList.get(i).getSeen()==0) {
                            currentPosition = i;
                            break;
                        }
                    }
                    rec_live_video_List.scrollToPosition(currentPosition);
                } else {
                    ll_live_play_number_bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //在点击人物时  调用用户信息接口,将所需数据传递到接口内
    private void network_liveFindUserRecord(final AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse, final int userType) {
        Network_ModellingFindRoomUserInfo findRoomUserInfo = new Network_ModellingFindRoomUserInfo();
        if (avatarLiveRoomPlayerResponse.getLiveRoomUser() != null && avatarLiveRoomPlayerResponse.getLiveRoomUser().getUserId() != null) {
            findRoomUserInfo.setFindUserId(avatarLiveRoomPlayerResponse.getLiveRoomUser().getUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), findRoomUserInfo, Modelling_LiveRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                Modelling_LiveRoomUserInfoBean liveRoomFindUserRecordForUser = (Modelling_LiveRoomUserInfoBean) t;
                if (liveRoomFindUserRecordForUser != null){
                    showUserDetailsDialog(liveRoomFindUserRecordForUser, avatarLiveRoomPlayerResponse, userType);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void showUserDetailsDialog(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, AvatarLiveRoomPlayerResponse playerListBean, int userType) {
        dialogModellingLiveRoomUserDetails = new Dialog_Modelling_Live_Room_UserDetails(Act_Modelling_LiveRoom.this, modellingLiveRoomUserInfoBean,createModellingLiveRoom, userType, new Dialog_Modelling_Live_Room_UserDetails.OnSelectCompletedCallback() {
            @Override
            public void onKick_outRoom(long avatarLiveRoomUserId) {//踢出房间
                new ConfirmDialog(getContext(),
                        ConfirmDialog.DIALOG_CONFIRM,
                        "提示",
                        "踢出后将不能再进此房间确定要将TA踢出吗？",
                        "取消",
                        "确定",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                LogManager.i("avatarLiveRoomUserId2 " + playerListBean.getLiveRoomUser().getAvatarLiveRoomUserId());
                                network_kickUser(playerListBean.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
            }

            @Override
            public void sendMessage(Modelling_LiveRoomUserInfoBean entity_user) {//发起聊天
                if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED){
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(String.valueOf(entity_user.getUserId()));
                    chatInfo.setChatName(entity_user.getUserNickName());

                    Intent intent = new Intent(Act_Modelling_LiveRoom.this, ChatActivity.class);
                    intent.putExtra("modellingType",entity_user.getRoleName());
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    sendMessagegetSig(loginUser.getUserId(), 2, entity_user);
                }
            }

            @Override
            public void onFollow(final int type, final Modelling_LiveRoomUserInfoBean roomUserInfoBean) {//1.关注 2.@ 3.赠送礼物 4.礼物列表
                switch (type) {
                    case 1:
                        addFollow(roomUserInfoBean);
                        break;
                    case 2:
                        new Dialog_Live_EmojiList(Act_Modelling_LiveRoom.this, 2, null, new Dialog_Live_EmojiList.OnItemCloseListener() {
                            @Override
                            public void disMiss() {

                            }

                            @Override
                            public void selectLottery(PiaLiveGameResponse lotteryList) {

                            }

                            @Override
                            public void selectAction(Entity_QuickWordList quickWordList) {
                                textAtMessage(roomUserInfoBean.getRoleName(), 2, quickWordList.getEmojiId(), quickWordList.getWord(),roomUserInfoBean.getUserId(),createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(),createModellingLiveRoom.getLiveRoom().getAvatarRoleId(),roomUserInfoBean.getAvatarRoleId());
                            }

                            @Override
                            public void selectRandomRole(PiaLiveGameResponse randomRole) {

                            }

                            @Override
                            public void selectDice(PiaLiveGameResponse piaLiveGameResponse) {

                            }
                        }).show();

                        break;
                    case 3:
                        givingGifts(true,roomUserInfoBean.getUserId(),roomUserInfoBean.getRoleName());
                        break;
                    case 4:
                        if (VCApplication.getInstance().isHasLogin()){
                            new Dialog_Modelling_OthersGiftList(Act_Modelling_LiveRoom.this,roomUserInfoBean,true,new Dialog_Modelling_OthersGiftList.OnItemCloseListener() {

                                @Override
                                public void disMiss() {

                                }

                                @Override
                                public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> isSelectList) {

                                    givingGifts(true,roomUserInfoBean.getUserId(),roomUserInfoBean.getRoleName());
                                }
                            }).show();
                        }else {
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setLoginType(13);
                            baseIntentCarryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                            IntentData.startNewActivityForResult(Act_Modelling_LiveRoom.this, Act_Union_Login.class, baseIntentCarryData,1010);
                        }

                        break;
                }

            }

            @Override
            public void onDismiss() {
            }
        });
        dialogModellingLiveRoomUserDetails.show();
    }

    //关注接口
    private void addFollow(Modelling_LiveRoomUserInfoBean roomUserInfoBeans) {
        Network_IM_Follow_Request loginFollow = new Network_IM_Follow_Request();
        if (roomUserInfoBeans!=null){
            loginFollow.setUserId(roomUserInfoBeans.getUserId());
        }

        if (loginUser!=null){
            loginFollow.setFollowUserId(loginUser.getUserId());
        }

        RequestManager.getInstance().requestComDataByPost(this, loginFollow, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                Entity_Personal_addFollow personalAddFollow = (Entity_Personal_addFollow) t;
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    private void sendMessagegetSig(long UserId, int status, Modelling_LiveRoomUserInfoBean ENTITY_USER){
        Network_IM_getSig_Request im_getSig=new Network_IM_getSig_Request();
        im_getSig.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this,im_getSig,Network_ScriptTotalRecordForMe_Response.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogManager.i("登录失败"+i);
                        if (i == 6206){
                            ToastUtils.toastLongMsg(Act_Modelling_LiveRoom.this, "登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        if (status==2){
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(1);
                            chatInfo.setId(String.valueOf(ENTITY_USER.getUserId()));
                            chatInfo.setChatName(ENTITY_USER.getUserNickName());

                            Intent intent = new Intent(Act_Modelling_LiveRoom.this, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    /*网络请求：踢下麦位*/
    private void network_kickUser(long avatarLiveRoomUserId) {
        Network_ModellingKickUser user = new Network_ModellingKickUser();
        // The room id is sent only when the room is known. The user id is always sent.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null)
            user.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        user.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, user, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) responseSupport;
                if (avatarLiveRoomPlayerLock != null) {
                    // The list is rewritten only when the returned player carries an orderNum.
                    // Otherwise only the adapter, the onlooker count and the watch list are
                    // refreshed.
                    if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() != null) {
                        // 踢下麦位的主播修改（取代对应主播）
                        for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                            // The kicked seat is matched by orderNum, and the player object
                            // returned by the server takes that slot in the local list.
                            if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {
                                createModellingLiveRoom.getPlayerList().set(j, avatarLiveRoomPlayerLock.getPlayer());
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", avatarLiveRoomPlayerLock.getOnlookerNum()));
                    // The watch list dialog is refreshed only if it has already been created.
                    if (dialogModellingLiveWatchList != null) dialogModellingLiveWatchList.initJoinData();
                }
            }

            // Failure and timeout leave the local list and views unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 申请上麦 （参数：1、用户id 2、直播间主播角色id）
    private void network_applyPlayer(long avatarLiveRoomUserId, long avatarLiveRoomPlayerId) {
        Network_ModellingApplyPlayer player = new Network_ModellingApplyPlayer();
        player.setAvatarLiveRoomUserId(avatarLiveRoomUserId);//用户id
        player.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);//直播间主播角色id
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            // The result is not used. Seat changes after an application are not applied here.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,
                                  Object responseSupport, String json) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel,
                                  Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    // 开始扮演
    private void network_robPlayer(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        Network_ModellingRobPlayer player = new Network_ModellingRobPlayer();
        // The room id and user id are optional in this request. The role id always comes from the
        // clicked seat.
        if (createModellingLiveRoom.getLiveRoom() != null)
            player.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());//直播间id
        player.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        if (createModellingLiveRoom.getLiveRoomUser() != null)
            player.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());//用户id
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock plybase = (AvatarLiveRoomPlayerLock) responseSupport;
                if (plybase != null) {
                    // Keeps the role and user ids the server assigned to this seat.
                    avatarLiveRoomPlayerId = plybase.getPlayer().getAvatarLiveRoomPlayerId();
                    addAvatarLiveRoomUserId = plybase.getPlayer().getAvatarLiveRoomUserId();
                    // position must be the index of the clicked seat in getPlayerList(), because
                    // the returned player replaces that slot directly.
                    createModellingLiveRoom.getPlayerList().set(position, plybase.getPlayer());// 新演员加入调用
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    // 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", plybase.getOnlookerNum()));
                    // 隐藏返回按钮
                    img_room_go_back.setVisibility(View.GONE);
                    // From here on getLiveRoom() must be non-null. Only the request setup above
                    // allows for it being missing.
                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                        rb_mic_rg_switch.setVisibility(View.VISIBLE);
                        // 不是房主时显示麦克风开关并开启麦克风
                        network_modifyMicrophone(1, plybase.getPlayer().getAvatarLiveRoomUserId());
                    }
                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    // The placeholder is hidden and the cover shows the role's head image. A
                    // failed load falls back to the default icon.
                    img_no_modelling_live.setVisibility(View.GONE);
                    // 显示扮演角色的头像
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(plybase.getPlayer().getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                            .error(com.calnonor.app.R.drawable.icon_default_headicon)
                            .into(img_modelling_live_add_cover);
                }
            }

            // On failure the seat list, ids and visibility are left as they were before the tap.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 显示提示
    private void showTips(String tips) {
        // Neither button handler runs any action.
        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", tips, "", "知道了", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
            }
        }).show();
    }

    // 点击自己扮演的角色：我的资料、退出扮演
    private void isUserLockRole(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        List<String> beanList = new ArrayList<>();
        beanList.add("我的资料");
        // 仅自己不是房主时显示此内容
        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId())
            beanList.add("退出扮演");
        // A new selection dialog is built on every tap with the options collected above.
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), beanList, null);
        if (dialogBottomSelection.isShowing()) dialogBottomSelection.dismiss();
        dialogBottomSelection.show();
        // Items are matched by their displayed text, so the labels here must stay identical to
        // those added to beanList.
        dialogBottomSelection.setSelectedItemClick(params -> {
            if (params != null) {
                String title = (String) params;
                if (StringUtil.isNotBlank(title)) {
                    switch (title) {
                        case "我的资料":
                            LogManager.i("我的资料");
                            network_liveFindUserRecord(playerListBean, 0);
                            break;
                        case "切换角色":
                            LogManager.i("切换角色");
                            break;
                        case "退出扮演":
                            LogManager.i("退出扮演");
                            // 调用退出扮演接口
                            network_quitPlayer(playerListBean.getAvatarLiveRoomPlayerId(), position);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }

    // 退出扮演
    private void network_quitPlayer(long liveRoomPlayerId, int position) {
        Network_ModellingQuitPlayer player = new Network_ModellingQuitPlayer();
        // Without a known room, neither the room id nor the role id is set on the quit request.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            player.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            player.setAvatarLiveRoomPlayerId(liveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(this, player, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
                AvatarLiveRoomPlayerLock plybase = (AvatarLiveRoomPlayerLock) responseSupport;
                if (plybase != null) {
                    // 退出扮演成功 - 围观人数设置
                    tv_modelling_live_Role_number.setText(String.format("%s人围观", plybase.getOnlookerNum()));
                    // After a successful quit the local user's status is set to 10.
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                    }
                    // Zero is stored once the user holds no role. A successful robPlayer sets it
                    // again.
                    avatarLiveRoomPlayerId = 0;
                    // As in robPlayer, position must match the seat's index in the player list.
                    createModellingLiveRoom.getPlayerList().set(position, plybase.getPlayer());
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    img_room_go_back.setVisibility(View.VISIBLE);
                    rb_mic_rg_switch.setVisibility(View.GONE);
                    cl_live_addVideo.setVisibility(View.GONE);
                    img_no_modelling_live.setVisibility(View.VISIBLE);
                    // 退出扮演后关闭麦克风
                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                }
            }

            // On failure the user keeps the role locally and the mic switch stays visible.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 房主点击角色位的底部选项
    // 空位：拉人、锁定/解锁；有人：查看演员资料、禁麦/解除禁麦、踢出演员、踢出并锁定、房主转给Ta
    private void isLockRole(AvatarLiveRoomPlayerResponse playerListBean, int position) {
        List<String> beanList = new ArrayList<>();
        // A seat with no liveRoomUser is empty, so only invite and lock actions apply.
        if (playerListBean.getLiveRoomUser() == null) {
            beanList.add("拉人");//判断如果当前点击的是空位 可以拉人
            // The label only reflects the lock state. Both labels lead to the same case, which
            // checks getIsLock() again before choosing the request.
            if (playerListBean.getIsLock() == 10) {
                beanList.add("解锁");
            } else {
                beanList.add("锁定");
            }
        } else {
            //判断如果当前点击的是别人演员角色
            beanList.add("查看演员资料");
            // The seat is looked up again by role id in the room's player list, so the mic flags
            // come from the current list rather than the clicked bean. The clicked seat has a
            // user, and the matching entry is expected to have one too. tag stays 1 unless the mic
            // is off; mic becomes 1 only when the actor is banned.
            int tag = 1, mic = 0;
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerListBean.getAvatarLiveRoomPlayerId())) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 0) {
                        tag = 0;
                    }
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                        mic = 1;
                    }
                }
            }
            // "禁麦" is offered only when the mic is on and not banned, and "解除禁麦" whenever banned.
            // Example: microphone 0 and banMicrophone 0 gives tag 0 and mic 0, so neither item is
            // added.
            if (tag != 0 && mic == 0)
                beanList.add("禁麦");
            else if (mic != 0)
                beanList.add("解除禁麦");
            beanList.add("踢出演员");
            beanList.add("踢出并锁定");
            beanList.add("房主转给Ta");

        }
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), beanList, null);
        if (dialogBottomSelection.isShowing()) dialogBottomSelection.dismiss();
        dialogBottomSelection.show();
        // Dispatch is by item text. Each case string must match a label added above.
        dialogBottomSelection.setSelectedItemClick(params -> {
            if (params != null) {
                String title = (String) params;
                if (StringUtil.isNotBlank(title)) {
                    switch (title) {
                        case "拉人":
                            new Dialog_ModellingLive_Pull_People(this, createModellingLiveRoom, new Dialog_ModellingLive_Pull_People.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int flag, Object selectedData) {
                                    List<Long> longs = new ArrayList<>();
                                    longs.clear();
                                    Entity_Modelling_Live_Watch modelling_live_watch = (Entity_Modelling_Live_Watch) selectedData;
                                    if (modelling_live_watch != null) {
                                        // The invite request takes a list, so the single picked
                                        // onlooker is wrapped in one.
                                        longs.add(modelling_live_watch.getAvatarLiveRoomUserId());
                                        // 邀请用户
                                        network_inviteUser(playerListBean.getAvatarLiveRoomPlayerId(), longs);
                                    }
                                }
                            }).show();
                            break;
                        case "锁定":
                        case "解锁":
                            // 已锁定(10)时解锁，否则锁定
                            if (playerListBean.getIsLock() == 10) {
                                network_modellingLockOrderNum(playerListBean, 20, position);
                            } else {
                                network_modellingLockOrderNum(playerListBean, 10, position);
                            }
                            break;
                        case "禁麦":
                            // 禁麦
                            network_modifyMicrophoneUser(1, playerListBean.getAvatarLiveRoomUserId());
                            break;
                        case "解除禁麦":
                            // 解除禁麦
                            network_modifyMicrophoneUser(0, playerListBean.getAvatarLiveRoomUserId());
                            break;
                        case "踢出并锁定":
                            LogManager.i("踢出并锁定");
                            network_kickPlayerAndLock(playerListBean.getAvatarLiveRoomPlayerId());
                            break;
                        case "查看演员资料":
                            LogManager.i("查看演员资料");
                            network_liveFindUserRecord(playerListBean, 0);
                            break;
                        case "房主转给Ta":
                            // Confirming hands room ownership to this player.
                            new Dialog_Live_Assignment_Room(Act_Modelling_LiveRoom.this, new TransferOwnerListener(Act_Modelling_LiveRoom.this, playerListBean)).show();
                            break;
                        case "踢出演员":
                            LogManager.i("踢出演员");
                            network_kickPlayer(playerListBean, position);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }


    // 邀请用户上麦。参数（1、直播间主播角色id 2、用户ids） 返回实体[Entity_Room_Owner.class]
    private void network_inviteUser(long userId, List<Long> longs) {
        // Despite its name, userId carries the role id. Callers pass getAvatarLiveRoomPlayerId().
        Network_ModellingInviteUser user = new Network_ModellingInviteUser();
        user.setAvatarLiveRoomPlayerId(userId);
        user.setAvatarLiveRoomUserIdList(longs);
        RequestManager.getInstance().requestComDataByPost(this, user, Entity_Room_Owner.class, new RequestManager.IResponseResultCallBack() {
            // The result is not used. The seat list is not updated after an invite.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void network_quitLiveRoom() {
        Network_ModellingQuitRoom network_quitActor = new Network_ModellingQuitRoom();
        // Either id is left unset when the room entity or its user part is missing, and the
        // request is still sent.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            network_quitActor.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoomUser() != null) {
            network_quitActor.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_quitActor,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        // The page only closes after the server confirms the quit; on failure or
                        // timeout the user stays in the room.
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    final void network_transferLiveRoomOwner(long userId, int OrderNum) {
        Network_ModellingTransferLiveRoomOwner transferLiveRoomOwner = new Network_ModellingTransferLiveRoomOwner();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            transferLiveRoomOwner.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            // The target user id is only set together with the room id, so with no live room the
            // request goes out with neither.
            transferLiveRoomOwner.setAvatarLiveRoomUserId(userId);
        }
        RequestManager.getInstance().requestComDataByPost(this, transferLiveRoomOwner,
                AvatarLiveRoomPlayerOwner.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerOwner avatarLiveRoomPlayerOwner = (AvatarLiveRoomPlayerOwner) dataObject;
                        if (avatarLiveRoomPlayerOwner != null) {
                            // Assumes createModellingLiveRoom and its live room are still non-null
                            // when the response arrives; the request itself only carries ids when
                            // they were present at send time.
                            createModellingLiveRoom.getLiveRoom().setUserId(avatarLiveRoomPlayerOwner.getRoomUserId());
                            // Merges the returned players into the local list by order number.
                            // Every local entry with a matching order number is overwritten, and
                            // returned players with no match are dropped.
                            for (int i = 0; i < avatarLiveRoomPlayerOwner.getPlayerList().size(); i++) {
                                for (int g = 0; g < createModellingLiveRoom.getPlayerList().size(); g++) {
                                    if (avatarLiveRoomPlayerOwner.getPlayerList().get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(g).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(g, avatarLiveRoomPlayerOwner.getPlayerList().get(i));
                                    }
                                }
                            }
                            // getUserId() is unboxed, so a null owner id throws here. When the
                            // current user becomes the owner the mic switch is hidden; otherwise
                            // it is shown.
                            if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                                rb_mic_rg_switch.setVisibility(View.GONE);
                            } else {
                                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                            }
                            cl_live_addVideo.setVisibility(View.VISIBLE);
                            img_no_modelling_live.setVisibility(View.GONE);
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                            new Dialog_Live_Assignment_Success(Act_Modelling_LiveRoom.this, new Dialog_Live_Assignment_Success.OnItemSelectedListener() {
                                @Override
                                public boolean onDismiss() {
                                    return false;
                                }

                                @Override
                                public boolean onItemSelected() {
                                    return false;
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_kickPlayer(AvatarLiveRoomPlayerResponse player, int position) {
        Network_ModellingKickPlayer kickPlayer = new Network_ModellingKickPlayer();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            kickPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        kickPlayer.setAvatarLiveRoomPlayerId(player.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, kickPlayer,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (avatarLiveRoomPlayerLock != null) {
                            // The onlooker count comes from the kick response, not from a local
                            // tally.
                            tv_modelling_live_Role_number.setText(avatarLiveRoomPlayerLock.getOnlookerNum() + "人围观");
                            // Matches on order number, so a slot keeps its position in the list
                            // while its player entry is replaced by the server's version.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerLock.getPlayer());
                                }
                            }
                        }
                        // The adapter is refreshed even when dataObject is null, in which case it
                        // just redraws the unchanged list.
                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_kickPlayerAndLock(long avatarLiveRoomPlayerId) {
        Network_ModellingKickPlayerAndLock kickPlayerAndLock = new Network_ModellingKickPlayerAndLock();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            kickPlayerAndLock.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            // The player id is only sent when a live room is known.
            kickPlayerAndLock.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(this, kickPlayerAndLock,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (avatarLiveRoomPlayerLock != null) {
                            // Same order-number merge as the plain kick; here the refresh only
                            // happens when the response carries data.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerLock.getPlayer());
                                }
                            }
                            tv_modelling_live_Role_number.setText(avatarLiveRoomPlayerLock.getOnlookerNum() + "人围观");
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * The response is ignored, so no local mic state or UI changes here; the caller owns any
     * visual update.
     */
    private void network_modifyMicrophoneUser(int banMicrophone, long avatarLiveRoomUserId) {
        Network_ModellingModifyBanMicrophone network_modifyBanMicrophone = new Network_ModellingModifyBanMicrophone();
        network_modifyBanMicrophone.setBanMicrophone(banMicrophone);
        network_modifyBanMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyBanMicrophone,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_modellingLockOrderNum(AvatarLiveRoomPlayerResponse player, int lock, final int position) {
        Network_ModellingLockOrderNum modellingLockOrderNum = new Network_ModellingLockOrderNum();
        modellingLockOrderNum.setIsLock(lock);
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            modellingLockOrderNum.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        modellingLockOrderNum.setAvatarLiveRoomPlayerId(player.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, modellingLockOrderNum,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (createModellingLiveRoom != null) {
                            // Replaces by the position captured when the request was sent, not by
                            // order number, so the list must not be reordered or resized while the
                            // request is in flight. It also assumes dataObject is non-null, since
                            // getPlayer() is called on it directly.
                            createModellingLiveRoom.getPlayerList().set(position, avatarLiveRoomPlayerLock.getPlayer());
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    protected void onResumeData() {
        // chat() needs an active IM login; when not logged in it is reached later through getSig's
        // login callback.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(getIntent());
        } else if (VCApplication.getInstance().getUserEntity() != null) {
            getSig(VCApplication.getInstance().getUserEntity().getUserId());
        }
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Clears all of this app's notifications on every entry, including ones unrelated to this
        // room.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }

        LogManager.i("bundle: " + bundle + " intent: " + intent);
        // Without extras there is nothing to open, so the user is told to log in again and the
        // page closes.
        if (null == bundle) {
            startSplashActivity(bundle);
            return;
        }
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (offlineMessageBean != null) {
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }

        // Checked again here because chat() is also reachable from paths that did not verify the
        // login first.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle);
            finish();
            return;
        }
        if (offlineMessageBean != null) {
            // Audio or video call pushes are handed to the call listener and this page closes. If
            // no listener is registered the push is dropped.
            if (offlineMessageBean.action == 2) {
                //音视频通话
                LogManager.i("offline push  AV CALL . bean: " + offlineMessageBean);
                startAVCall(offlineMessageBean);
                finish();
                return;
            }
            // 针对离线推送，需要根据bean重新组织bundle数据，才能兼容在线消息和离线推送消息
            if (offlineMessageBean.action == 1) {
                mChatInfo = new ChatInfo();
                mChatInfo.setType(offlineMessageBean.chatType);
                // Dereferences createModellingLiveRoom and its live room without a null check, so
                // an action 1 offline push only works once the room entity has been set. The IM
                // conversation id is built as "avatarlive_" plus the room id, for example room 42
                // gives "avatarlive_42".
                mChatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                mChatInfo.setChatName(offlineMessageBean.nickname);
                bundle.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }
        if (null != mChatInfo) {
            mChatFragment = new ChatLiveRoomFragment();
            mChatFragment.setArguments(bundle);
            // replace() rather than add(), so repeated chat() calls swap the fragment instead of
            // stacking copies. commitAllowingStateLoss lets this run from an async login callback
            // after state is saved without throwing IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(com.calnonor.app.R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
            // Cleared after the fragment is attached so a later chat() call (from onResumeData or
            // the login callback) rebuilds chat info from the current intent rather than reusing a
            // stale value. An offline push whose action is neither 1 nor 2 leaves mChatInfo null
            // and falls through to finish().
            mChatInfo = null;
            return;
        }
        finish();
    }

    /**
     * Only shows a toast and finishes; the bundle argument is not read.
     */
    private void startSplashActivity(Bundle bundle) {
        ToastUtil.toastLongMessage("加入房间失败，重新登录再试试哦~~");
        finish();
    }

    private void startAVCall(OfflineMessageBean offlineMessageBean) {
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(offlineMessageBean);
        }
    }

    private void getSig(long userId) {
        Network_IM_getSig_Request network_IM_getSig_request = new Network_IM_getSig_Request();
        network_IM_getSig_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(this, network_IM_getSig_request,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        // The sig is taken as String.valueOf(response.getData()), and the IM user
                        // id is the numeric user id as text. On login success the same launching
                        // intent is processed again.
                        V2TIMManager.getInstance().login(String.valueOf(userId), String.valueOf(response.getData()), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                // Only IM login errors are shown to the user; HTTP failure and
                                // timeout of the sig request are silent.
                                ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                            }

                            @Override
                            public void onSuccess() {
                                chat(getIntent());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_room_go_back:
                // 返回按钮
                if (VCApplication.getInstance().isHasLogin()) {
                    network_quitLiveRoom();
                }
                break;
            case R.id.tv_modelling_live_Role_number:  // 角色观看列表
                showGameWatchDialog();
                break;
            case R.id.img_modelling_live_more: // 更多屏幕点击
                // A null loginUser counts as a non-owner, so logged-out viewers get the general
                // menu (2) instead of the owner menu (1).
                if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                    // 房主显示创建人入口
                    isHomeownerMore(1);
                } else {
                    // 其他用户或未登录用户显示通用入口
                    isHomeownerMore(2);
                }
                break;
            case R.id.modelling_live_gift_img:  // 点击礼物
                givingGifts(false, 0, "");
                break;
            case R.id.img_modelling_live_share: // 点击分享
                invitation(createModellingLiveRoom);
                break;
            case R.id.ll_modelling_live_play_name:
                // 直播房间玩法，显示房间玩法入口
                new Dialog_Modelling_Live_Room_PlayTips(Act_Modelling_LiveRoom.this, createModellingLiveRoom, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId(), ll_modelling_live_play_name, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int type, Object data) {
                        switch (type) {
                            case 1:
                                Entity_ModellingLive_NewPlay live_taibenPlay = (Entity_ModellingLive_NewPlay) data;
                                if (live_taibenPlay != null) {
                                    // 显示弹框 选择玩法
                                    new Dialog_Modelling_Live_Select_Taiben(Act_Modelling_LiveRoom.this, live_taibenPlay.getAvatarLiveRoomPlayId(), 1).setSelectedCallback(new Dialog_Modelling_Live_Select_Taiben.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int clickType, long envModelId, List<Long> ipIdList, String notice, String roomName, String backgroundUrl, long ipId) {
                                        }

                                        @Override
                                        public void onCenterClick(int type, Entity_ModellingLive_NewPlay live_taibenPlay) {
                                            // Only a center click of type 1 with a non-null play
                                            // changes the room's play mode. onCompleted is left
                                            // empty, so confirming there has no effect from this
                                            // screen.
                                            if (live_taibenPlay!=null && type==1){
                                                // 修改房间玩法
                                                network_modifyLiveRoomPlay(live_taibenPlay.getAvatarLiveRoomPlayId());
                                            }

                                        }
                                    }).show();
                                }
                                break;
                        }

                        return false;
                    }
                }).show();
                break;
            case R.id.ll_modelling_live_play_Scoring: // 点击计分板
                // The scoring dialog is kept in a field rather than a local. Each tap builds a new
                // one and overwrites the earlier reference.
                dialogModellingLiveRoomPlayScoring = new Dialog_Modelling_Live_Room_PlayScoring(this,createModellingLiveRoom,
                        createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId(), ll_modelling_live_play_Scoring, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int type, Object data) {
                        // A null row skips every edit type. The listener always returns false.
                        Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                        if (scoreboard != null) {
                            // Each type edits one field of the row. 1 is identity or skill, 2 is
                            // HP, 3 is skill count and 4 is a remark. The last argument of
                            // network_modifyScoreboard repeats the type, and the fields not being
                            // edited are sent as null or "".
                            switch (type) {
                                case 1:
                                    //编辑计分板 选择角色和身份
                                    LogManager.i("选择身份");
                                    new Dialog_ModellingLiveScoring_Identity(Act_Modelling_LiveRoom.this, scoreboard, createModellingLiveRoom).setSelectedCallback(new Dialog_ModellingLiveScoring_Identity.OnSelectCompletedCallback() {
                                        @Override
                                        public void onAddVideo(Object data,Entity_SelectModellingPlaySkillList entity_selectModellingPlaySkillList) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                                            if (scoreboard != null) {
                                                // The label sent is the identity when it is not
                                                // blank, otherwise the skill name. HP and count go
                                                // as null so only the role fields change.
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(), entity_selectModellingPlaySkillList.getRoomPlaySkillId()!=null?entity_selectModellingPlaySkillList.getRoomPlaySkillId():null,null,null,"",
                                                        StringUtil.isNotBlank(entity_selectModellingPlaySkillList.getIdentity())?entity_selectModellingPlaySkillList.getIdentity():entity_selectModellingPlaySkillList.getSkill(),
                                                        scoreboard,position, 1);
                                            }
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    }).show();

                                    break;
                                case 2:
                                    //编辑计分板 hp
                                    LogManager.i("选择hp");
                                    new Dialog_ModellingLiveScoring_Hp(Act_Modelling_LiveRoom.this, 1, scoreboard, new OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int positions, int data, Object o) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) o;
                                            // The row index passed on is the outer scoreboard
                                            // `position`; the `positions` argument from the HP
                                            // dialog is ignored. `data` is the chosen HP value,
                                            // and the final 2 tags this as an HP edit.
                                            network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                    scoreboard.getRoomPlayerId(),  scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, data, null,  "","",
                                                    scoreboard, position,2);
                                            return false;
                                        }
                                    }).show();
                                    break;
                                case 3:
                                    LogManager.i("选择技能次数");
                                    //编辑计分板 选择技能次数
                                    new Dialog_ModellingLiveScoring_Hp(Act_Modelling_LiveRoom.this, 2, scoreboard, new OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected(int positions, int data, Object o) {
                                            // Same dialog class as the HP edit, but mode 2 makes
                                            // it pick a skill count. `data` is passed in the
                                            // skill-count slot, and the final 3 tags the edit
                                            // type.
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) o;
                                            if (scoreboard != null) {
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(),  scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, null, data,  "","",
                                                        scoreboard,position, 3);
                                            }

                                            return false;
                                        }
                                    }).show();
                                    break;
                                case 4:
                                    LogManager.i("选择备注");
                                    //编辑计分板 备注
                                    ConstraintLayout cl_modelling_live_bg0 = Act_Modelling_LiveRoom.this.cl_modelling_live_bg;
                                    new Dialog_ModellingLiveScoring_AddRemarks(Act_Modelling_LiveRoom.this, scoreboard, cl_modelling_live_bg0).setSelectedCallback(new Dialog_ModellingLiveScoring_AddRemarks.OnSelectCompletedCallback() {
                                        @Override
                                        public void onAddAddLines(Object data, String content) {
                                            Entity_ModellingLive_Scoreboard scoreboard = (Entity_ModellingLive_Scoreboard) data;
                                            if (scoreboard != null) {
                                                network_modifyScoreboard(scoreboard.getRoomUserId(),
                                                        scoreboard.getRoomPlayerId(), scoreboard.getRoomPlaySkillId()!=null?scoreboard.getRoomPlaySkillId():null, null,null, content,"",
                                                        scoreboard,position, 4);
                                            }
                                        }

                                        @Override
                                        public void onDismiss() {

                                        }
                                    }).show();

                                    break;
                            }
                        }


                        return false;
                    }
                });
                dialogModellingLiveRoomPlayScoring.show();
                break;
            case R.id.cl_live_addVideo:  // 添加视频
                if (VCApplication.getInstance().isHasLogin()) {
                    network_editingVideo(1, 1, null);
                } else {
                    // 登录
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    // Before logging in, the room id is attached so the login screen knows which
                    // room the user came from. The request code 1010 is the same one used for the
                    // conversation list, so the code alone does not tell the two results apart.
                    baseIntent_carryData.setLoginType(13);
                    baseIntent_carryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;
            case R.id.rl_modelling_room_im_message:
            case R.id.rl_room_im_message:
                //点击到会话列表
                IntentData.startNewActivityForResult(this, Act_Im_Conversation.class, new BaseIntent_CarryData(), 1010);
                break;
            case R.id.tv_modelling_live_Room_Notice:
                //直播房间提示
                notifyShowDialog(createModellingLiveRoom.getLiveRoom().getNotice());
                break;
            case R.id.live_img_add_music: // 添加音乐
            case R.id.rl_music_play:
                // Only the room owner can open the music list. Everyone else, including logged-out
                // users with a null loginUser, gets a toast.
                if (loginUser!=null && createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                    // A null music id is passed through as null, and a null play state is passed
                    // as 0.
                    new Dialog_Modelling_Live_Room_Music_List(this,createModellingLiveRoom,createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomMusicId()!=null? createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomMusicId():null,
                            createModellingLiveRoom.getLiveRoom().getMusicPlay()!=null? createModellingLiveRoom.getLiveRoom().getMusicPlay():0)
                            .setSelectedCallback(new Dialog_Modelling_Live_Room_Music_List.OnSelectCompletedCallback() {
                                @Override
                                public void onStartPlay(Object data,int type,long piaLiveRoomMusicId) {

                                    AvatarLiveRoomMusicResponse numberInfo = (AvatarLiveRoomMusicResponse) data;
                                    // The chosen music id and play state are stored on the room
                                    // before branching, so both the custom-track and built-in
                                    // paths leave the room model up to date.
                                    createModellingLiveRoom.getLiveRoom().setAvatarLiveRoomMusicId(piaLiveRoomMusicId);
                                    createModellingLiveRoom.getLiveRoom().setMusicPlay(type);
                                    // A non-null response means the owner picked a track of their
                                    // own. Null means the built-in accompaniment, which is only
                                    // resumed or paused and leaves the room's music object
                                    // cleared.
                                    if (numberInfo!=null){
                                        //有自己的主播房间音乐
                                        // 停止当前伴奏
                                        ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().StopAccompany(0);
                                        AudioManager audioManager = (AudioManager) Act_Modelling_LiveRoom.this.getSystemService(Context.AUDIO_SERVICE);
                                        // 请求音频焦点
                                        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                                        if (StringUtil.isNotBlank(numberInfo.getMusicUrl())){
                                            downloadBgm(numberInfo.getMusicUrl(),"/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                                        }
                                        live_img_add_music.setVisibility(View.GONE);
                                        rl_music_play.setVisibility(View.VISIBLE);
                                        Glide.with(Act_Modelling_LiveRoom.this)
                                                .load(numberInfo.getMusicCover())
                                                .placeholder(R.drawable.icon_default_headicon)
                                                .error(R.drawable.icon_default_headicon)
                                                .into(live_img_music_background);
                                        createModellingLiveRoom.getLiveRoom().setMusic(numberInfo);
                                        animatorMusic(live_img_music_background,true);
                                    }else {
                                        // 选择内置音乐
                                        LogManager.i("musicPlay== "+type);
                                        // type 1 means play: resume and show the spinning cover
                                        // view. Any other value pauses and brings back the
                                        // add-music button.
                                        if (type==1){
                                            //播放 当前音乐
                                            AudioManager audioManager = (AudioManager) Act_Modelling_LiveRoom.this.getSystemService(Context.AUDIO_SERVICE);
                                            // 请求音频焦点
                                            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                                            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().ResumeAccompany();
                                            live_img_add_music.setVisibility(View.GONE);
                                            rl_music_play.setVisibility(View.VISIBLE);
                                            animatorMusic(live_img_music_background,true);

                                        }else {
                                            // 暂停
                                            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().PauseAccompany();
                                            live_img_add_music.setVisibility(View.VISIBLE);
                                            rl_music_play.setVisibility(View.GONE);
                                        }
                                        createModellingLiveRoom.getLiveRoom().setMusic(null);


                                    }
                                }

                                @Override
                                public void onCompleted(Object data) {

                                }
                            }).show();
                }else {
                    ToastUtil.toastLongMessage("房主才可以选择音乐哦~~");
                }
                break;
            case R.id.rb_mic_rg_switch: // 点击麦克风
                // A missing room-user record or a microphone value of 2 makes the tap do nothing.
                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getMicrophone() != 2) {
                    // 只有允许上麦才可以设置
                    LogManager.i("点击麦克风状态" + ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                    // The request sends the opposite of the current state: open (isAudio true)
                    // sends 0, closed sends 1. isAudio itself is not flipped here.
                    if (isAudio) {
                        //当前状态开麦
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());

                    } else {
                        //当前状态关麦
                        network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                }

                break;
            case R.id.chat_modelling_message_emoji:  // 点击表情
                // 登录跳转
                if (VCApplication.getInstance().isHasLogin()) {
                    //发送表情
                    new Dialog_Modelling_Live_EmojiList(this, 3, createModellingLiveRoom, new Dialog_Modelling_Live_EmojiList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(Entity_QuickWordList recentAction) {
                            // sendMessage gates quick emoji sends. While it is false the emoji is
                            // dropped and a "too fast" toast is shown.
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord(), 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), 0);
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void selectRandomRole(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null && piaLiveGameResponse != null) {
                                // Only a positive room-user id triggers a send. The second
                                // argument is 1 for a random role and 2 for a lottery.
                                if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                    textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 1);
                                }
                            }

                        }

                        @Override
                        public void selectLottery(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null && piaLiveGameResponse != null) {
                                if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                    textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 2);
                                }
                            }
                        }

                        @Override
                        public void selectDice(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            //掷骰子
                            textAtMessage("", 1, 56, "掷骰子", 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), piaLiveGameResponse.getAvatarRoleId());
                        }
                    }).show();
                } else {
                    // 登录
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(13);
                    baseIntent_carryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;

            case R.id.chat_modelling_message_input:  // 点击发言
                if (mChatFragment != null) {
                    mChatFragment.inputLineHide(true);
                }

                break;
        }

    }

    private void network_editingAside(int type, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        Network_ModellingEditingVideo network_modellingEditingVideo = new Network_ModellingEditingVideo();
        network_modellingEditingVideo.setEdit(type);
        network_modellingEditingVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        // Scans the whole player list without breaking, so if several players share the room
        // user's id, the last match supplies the player id.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        // With no matching player, the request goes out without a player id rather than failing
        // here.
        if (piaLiveRoomPlayerId != null) {
            network_modellingEditingVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingEditingVideo.setQuickVideo(1);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingEditingVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only edit type 1 sets the login user's status to 22 and opens the narrator
                // dialog. Any other type sets it to 20. Either way the role list is redrawn from
                // the same list object.
                if (type == 1) {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        // Entries that are null or have no live room user are
                                        // skipped.
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(22);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // The dialog is anchored on the room background and prefilled with the video's
                    // current word.
                    Dialog_ModellingLiveQuickEdit_AddNarrator dialog_modellingLiveQuickEdit_addNarrator = new Dialog_ModellingLiveQuickEdit_AddNarrator(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, piaLiveRoomVideoResponse.getWord());
                    dialog_modellingLiveQuickEdit_addNarrator.setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                        @Override
                        public void onAddAddNarrator(String word) {
                            // Saving the narrator text goes through network_modifyAside, keyed by
                            // this video's id, not by the player.
                            network_modifyAside( piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), word);
                        }

                        @Override
                        public void onDismiss() {
                            // Closing the dialog sends a type 0 edit with no video, which resets
                            // the login user's status to 20 on success.
                            network_editingVideo(0,0,null);
                        }
                    }).show();
                }else {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
            }
            // Failure and timeout leave the player statuses, lists and dialogs unchanged.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Sends the new narrator word for one video. On success it sets the owning player's status to
     * 20 and swaps the returned video into the video list.
     */
    private void network_modifyAside(long PiaLiveRoomVideoId, String word) {
        Network_ModellingModifyAside network_modellingModifyAside = new Network_ModellingModifyAside();
        network_modellingModifyAside.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        network_modellingModifyAside.setWord(word);
        network_modellingModifyAside.setAvatarLiveRoomVideoId(PiaLiveRoomVideoId);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingModifyAside, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The cast matches the ModellingLiveRoomVideoResponse class passed to the request.
                // A null result skips every update.
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse1 = (ModellingLiveRoomVideoResponse) responseSupport;
                if (piaLiveRoomVideoResponse1 != null) {
                    // The player is matched by the player id in the response, not by the login
                    // user, so the reset applies to whichever player owns the video.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse1.getAvatarLiveRoomPlayerId())) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();

                    // Every entry with the requested video id is replaced in place, keeping list
                    // order and size.
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(PiaLiveRoomVideoId)){
                            piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse1);
                        }
                    }
                    // The video adapter receives the role layout along with the refreshed list.
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role );
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                }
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
     * Same request as network_editingAside, except that type 1 opens the quick edit dialog instead
     * of the narrator dialog. Type 0 with a null video is the reset path used when the narrator
     * dialog closes.
     */
    private void network_editingVideo(int type, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        Network_ModellingEditingVideo network_modellingEditingVideo = new Network_ModellingEditingVideo();
        network_modellingEditingVideo.setEdit(type);
        network_modellingEditingVideo.setQuickVideo(1);
        network_modellingEditingVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingEditingVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingEditingVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (type == 1) {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(22);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    // Only isVideo 2 reads the video, so the other values may pass a null video.
                    // Those open the dialog with empty text.
                    if (isVideo == 2){
                        // Takes the URL text after the last underscore and logs it up to its first
                        // dot. For example, "clip_42.mp4" gives "42.mp4", which logs "42". With no
                        // underscore, idx is -1 and the whole URL is used.
                        int idx = piaLiveRoomVideoResponse.getVideoUrl().lastIndexOf("_");
                        char[] arrChar = piaLiveRoomVideoResponse.getVideoUrl().toCharArray();
                        String suffixName = String.copyValueOf(arrChar, (idx + 1), (arrChar.length - idx - 1));
                        LogManager.i("视频地址= " + suffixName.substring(0, suffixName.indexOf(".")));
                        // For an existing video the dialog starts from its current word.
                        showQuickEditDialog(piaLiveRoomVideoResponse.getWord(), isVideo, piaLiveRoomVideoResponse);
                    }else {
                        showQuickEditDialog("", isVideo, piaLiveRoomVideoResponse);
                    }
                } else {
                    if (createModellingLiveRoom.getPlayerList() != null) {
                        if (createModellingLiveRoom.getPlayerList().size() > 0){
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == loginUser.getUserId()) {
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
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
     * The dialog is sized from cl_modelling_live_bg. Before that view has been laid out, both
     * sizes read as 0.
     */
    private void showQuickEditDialog(String spokenCaption, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        int dialogHeight = cl_modelling_live_bg.getHeight();
        int dialogWidth = cl_modelling_live_bg.getWidth();
        new Dialog_ModellingLiveQuickEdit(this, createModellingLiveRoom, dialogHeight, dialogWidth, spokenCaption, isVideo,
                new Dialog_ModellingLiveQuickEdit.OnItemCloseListener() {
                    @Override
                    public void selectActionType(Entity_Modelling_Live_Quick piaRecentActionDTO) {

                    }

                    @Override
                    public void tryitlistener(Entity_Modelling_Live_Quick piaRecentActionDTO, String url, String word, int isVideo) {

                        new Dialog_LiveQuickEdit_AddLines_and_audio(Act_Modelling_LiveRoom.this, word)
                                .setSelectedCallback(new Dialog_LiveQuickEdit_AddLines_and_audio.OnSelectCompletedCallback() {
                                    @Override
                                    public void onAddVideo(String currentAction) {
                                        LogManager.i("添加快捷合拍视频");
                                        // isVideo == 1 adds a new quick video. Any other value
                                        // edits the existing entry passed to showQuickEditDialog.
                                        if (isVideo == 1) {
                                            network_liveAddVideo(1, url, currentAction, "");
                                        } else {
                                            // A null response here means no edit is sent at all.
                                            // The later dialogs in this chain make no such check.
                                            if (piaLiveRoomVideoResponse != null) {
                                                LogManager.i("视频编辑= " + piaLiveRoomVideoResponse.getVideoUrl());
                                                network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), currentAction, 1,
                                                        piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), piaLiveRoomVideoResponse.getDubVoiceUrl());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        // Every dialog in this chain reports dismissal through the
                                        // same network_editingVideo(0, 0, null) call, so any
                                        // change to it must be made at each of these places.
                                        network_editingVideo(0, 0, null);
                                    }

                                    /**
                                     * 点击了添加台词
                                     */
                                    @Override
                                    public void onAddLines() {
                                        // Starts the lines dialog with the existing entry's word,
                                        // or "" when adding a new video.
                                        new Dialog_ModellingLiveQuickEdit_AddLines(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, piaLiveRoomVideoResponse != null ? piaLiveRoomVideoResponse.getWord() : "")
                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddLines.OnSelectCompletedCallback() {

                                                    @Override
                                                    public void onDismiss() {
                                                        network_editingVideo(0, 0, null);
                                                    }

                                                    @Override
                                                    public void onAddAddLines(String editAction) {
                                                        LogManager.i("点击了确定 " + editAction);
                                                        new Dialog_ModellingLiveQuickEdit_AddAuido(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, editAction)
                                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddAuido.OnSelectCompletedCallback() {
                                                                    @Override
                                                                    public void onAddVideo(String currentAction) {
                                                                        LogManager.i("点击的提交");
                                                                        if (isVideo == 1) {
                                                                            // Sends editAction, the lines typed in the previous
                                                                            // dialog, not currentAction from this callback.
                                                                            network_liveAddVideo(1, url, editAction, "");
                                                                        } else {
                                                                            // When isVideo is not 1, this branch reads
                                                                            // piaLiveRoomVideoResponse without the null check
                                                                            // used in onAddVideo of the first dialog, so callers
                                                                            // must pass a non-null response for edits.
                                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), editAction, 1,
                                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), piaLiveRoomVideoResponse.getDubVoiceUrl());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onDismiss() {
                                                                        network_editingVideo(0, 0, null);
                                                                    }

                                                                    @Override
                                                                    public void onAddAudio(String word) {
                                                                        new Dialog_ModellingLiveQuickEdit_Recording_Dubbing(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, word)
                                                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                                                                    @Override
                                                                                    public void onAddVideo(String dubUrl) {
                                                                                        if (isVideo == 1) {
                                                                                            // Sends the lines typed earlier together with the
                                                                                            // dub URL just recorded. An edit replaces the stored
                                                                                            // dub URL with this one.
                                                                                            network_liveAddVideo(1, url, editAction, dubUrl);
                                                                                        } else {
                                                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), editAction, 1,
                                                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), dubUrl);
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onDismiss() {
                                                                                        network_editingVideo(0, 0, null);
                                                                                    }

                                                                                    // Pauses the room video, mutes it and turns the
                                                                                    // voice speaker off, so nothing plays while dubbing
                                                                                    // is recorded.
                                                                                    @Override
                                                                                    public void onStartSound() {
                                                                                        LogManager.i("正在录音");
                                                                                        adapterLiveRoomVideoLists.pause();
                                                                                        adapterLiveRoomVideoLists.CloseVolume();
                                                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                                                                                    }

                                                                                    // Undoes onStartSound step for step. Both methods
                                                                                    // must be kept in step, or the room stays muted
                                                                                    // after recording.
                                                                                    @Override
                                                                                    public void onStopSound() {
                                                                                        LogManager.i("停止录音");
                                                                                        adapterLiveRoomVideoLists.onBackPress();
                                                                                        adapterLiveRoomVideoLists.OpenVolume();
                                                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAddAudio(String currentAction) {

                                                                                    }
                                                                                }).show();
                                                                    }

                                                                })
                                                                .show();
                                                    }
                                                })
                                                .show();
                                    }

                                    /**
                                     * 点击了添加配音
                                     */
                                    @Override
                                    public void onAddAudio() {
                                        // Records a dub for the caption word passed to
                                        // tryitlistener, not for lines typed in another dialog.
                                        new Dialog_ModellingLiveQuickEdit_Recording_Dubbing(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, word)
                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                                    @Override
                                                    public void onAddVideo(String dubUrl) {
                                                        if (isVideo == 1) {
                                                            // Dubbing straight from the try-it screen adds the
                                                            // video with an empty word. The edit branch below
                                                            // sends the caption word instead.
                                                            network_liveAddVideo(1, url, "", dubUrl);
                                                        } else {
                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), word, 1,
                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), dubUrl);
                                                        }
                                                    }

                                                    @Override
                                                    public void onAddAudio(String currentAction) {

                                                    }

                                                    @Override
                                                    public void onDismiss() {
                                                        network_editingVideo(0, 0, null);
                                                    }

                                                    // Same muting as in the dubbing dialog opened from
                                                    // the lines flow. Keep both copies alike.
                                                    @Override
                                                    public void onStartSound() {
                                                        LogManager.i("正在录音");
                                                        adapterLiveRoomVideoLists.pause();
                                                        adapterLiveRoomVideoLists.CloseVolume();
                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                                                    }

                                                    // Mirror of onStartSound above. Restores room
                                                    // playback and the speaker.
                                                    @Override
                                                    public void onStopSound() {
                                                        LogManager.i("停止录音");
                                                        adapterLiveRoomVideoLists.onBackPress();
                                                        adapterLiveRoomVideoLists.OpenVolume();
                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                                    }

                                                }).show();
                                    }

                                }).show();
                    }

                    @Override
                    public void addVideo(int currentAction) {

                    }

                    /**
                     * 旁白
                     */
                    @Override
                    public void addNarrator(int currentAction) {
                        // An aside always starts with empty text.
                        new Dialog_ModellingLiveQuickEdit_AddNarrator(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, "")
                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {

                                    @Override
                                    public void onDismiss() {
                                        network_editingVideo(0, 0, null);
                                    }

                                    @Override
                                    public void onAddAddNarrator(String editNarrator) {
                                        // The narrator text is sent as the aside's word.
                                        network_addAside(editNarrator);
                                    }
                                }).show();
                    }

                    @Override
                    public void disMiss() {
                        network_editingVideo(0, 0, null);
                    }

                    @Override
                    public void selectAction(Entity_Modelling_Live_Quick piaRecentActionDTO) {

                    }

                    /**
                     * 调整
                     */
                    @Override
                    public void addAdjust() {
                        // addRole must already be set, or this throws.
                        network_selectAvatarRoleActionList(addRole.getAvatarRoleId());
                    }
                }).show();
    }

    private void network_addAside(String word) {
        Network_ModellingAddAside network_modellingAddAside = new Network_ModellingAddAside();
        network_modellingAddAside.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        // There is no break, so if several players share the current room user's id, the last one
        // wins. Null entries are skipped. With no match, the player id is simply left off the
        // request.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()
                        .equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingAddAside.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        // The player id above comes from the room user, but the request's user id comes from
        // addAvatarLiveRoomUserId, so the two can name different users. The modify path uses the
        // room user for both.
        network_modellingAddAside.setAvatarLiveRoomUserId(addAvatarLiveRoomUserId);
        network_modellingAddAside.setWord(word);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingAddAside, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    // Only a non-null response starts the aside animation. Failures and timeouts
                    // are ignored, so the user gets no feedback from this method.
                    moveAnimation(rl_Aside_Add, piaLiveRoomVideoResponse, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Optional fields are set only when present: a blank word or dub URL is left out, and a video
     * id is sent only when it is above 0. The video URL is always set, even if null.
     */
    private void network_liveModifyVideo(String tempUrl, Long piaLiveRoomVideoId, String word, Integer quickVideo, Long piaLiveRoomPlayerId, String dubVoiceUrl) {
        LogManager.i("编辑视频");
        Network_ModellingModifyVideo network_modellingModifyVideo = new Network_ModellingModifyVideo();
        network_modellingModifyVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        if (piaLiveRoomPlayerId != null) {
            network_modellingModifyVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingModifyVideo.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        if (StringUtil.isNotBlank(word)) {
            network_modellingModifyVideo.setWord(word);
        }
        if (quickVideo != null) {
            network_modellingModifyVideo.setQuickVideo(quickVideo);
        }
        if (piaLiveRoomVideoId != null && piaLiveRoomVideoId > 0) {
            network_modellingModifyVideo.setAvatarLiveRoomVideoId(piaLiveRoomVideoId);
        }
        // addRole must be non-null here, as in the add path.
        network_modellingModifyVideo.setAvatarRoleId(addRole.getAvatarRoleId());
        if (StringUtil.isNotBlank(dubVoiceUrl)) {
            network_modellingModifyVideo.setDubVoiceUrl(dubVoiceUrl);
        }
        network_modellingModifyVideo.setVideoUrl(tempUrl);
        // Success only updates local state when data is non-null. Failure and timeout change
        // nothing.
        RequestManager.getInstance().requestComDataByPost(this, network_modellingModifyVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // Unlike the player lookups in the add paths, this loop does not skip null
                        // entries. Every player whose id equals the response's player id has its
                        // user status set to 20, and a match does not stop the loop.
                        if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId())) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        // The edited entry is found by the id passed in, not by the response's id.
                        // If that id is null, no entry matches and the list is left unchanged, but
                        // both adapters are still refreshed below.
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoId)) {
                            piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse);
                        }
                    }
                    // Both adapters receive the same list instance, which this class changes in
                    // place. An entry replaced above shows up in both without copying.
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterSlidLiveRoomVideoLists.notifyDataSetChanged();
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                }
            }


            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 视频添加
     *
     * @param quickVideo 1.快捷
     * @param videoUrl   视频地址
     * @param word       当前口播文案
     * @param audioUrl   配音地址
     */
    private void network_liveAddVideo(int quickVideo, String videoUrl, String word, String audioUrl) {
        Network_ModellingAddVideo network_modellingAddVideo = new Network_ModellingAddVideo();
        network_modellingAddVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()
                        .equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingAddVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingAddVideo.setAvatarLiveRoomUserId(addAvatarLiveRoomUserId);
        network_modellingAddVideo.setQuickVideo(quickVideo);
        network_modellingAddVideo.setVideoUrl(videoUrl);
        // Requires addRole to be set before any quick add.
        network_modellingAddVideo.setAvatarRoleId(addRole.getAvatarRoleId());
        if (StringUtil.isNotBlank(audioUrl)) {
            network_modellingAddVideo.setDubVoiceUrl(audioUrl);
        }
        // Set even when empty, for example "" from the dubbing-only path. The modify request drops
        // a blank word instead.
        network_modellingAddVideo.setWord(word);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingAddVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    LogManager.i("视频添加= " + piaLiveRoomVideoResponse.getVideoUrl());
                    // Bound to this activity, so the load is dropped when the activity is
                    // destroyed. The placeholder and error drawables are the same.
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(piaLiveRoomVideoResponse.getVideoUrl())
                            .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                            .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                            .into(img_video);
                    // The video animation runs only after a non-null add response. A failed add
                    // leaves the screen unchanged.
                    moveAnimation(rl_video_bg, piaLiveRoomVideoResponse, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void textAtMessage(String timPublicContent,
                               int fileType,
                               int isText,
                               String word,
                               long atUserId,
                               long piaRoomId,
                               long senderRoleId,
                               long liveReaderRoleId) {
        mChatFragment.sendModellingLiveMessage(timPublicContent, atUserId, fileType, isText, word, piaRoomId, false, senderRoleId, liveReaderRoleId);
        // sendMessage stays false until the delayed task below sets it back to true, 5000 ms after
        // this send.
        sendMessage = false;
        // Each call posts its own 5000 ms reset and none is cancelled. After two sends 3 s apart,
        // the first reset reopens sending only 2 s after the second send. The no-argument Handler
        // binds to the calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage = true;
            }
        }, 5000);
    }

    private void textAtMessageRandomRole(long PiaLiveRoomUserId, int fileType) {
        mChatFragment.sendModellingLiveMessageRandomRole(PiaLiveRoomUserId, fileType);
    }

    /**
     * 更多操作底部弹窗
     *
     * @param userType 1=房主 其他=观众
     */
    private void isHomeownerMore(int userType) {
        List<String> mList = new ArrayList<>();
        // The SDK mic state is only logged here; menu content depends on isAudio.
        int state = ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState();
        LogManager.i("\u70b9\u51fb\u9ea6\u514b\u98ce\u72b6\u6001" + state);
        // Host menu: mic toggle, room settings, close room. Each label must stay identical to its
        // case string below.
        if (userType == 1) {
            LogManager.i("\u70b9\u51fb\u9ea6\u514b\u98ce\u72b6\u6001" + state);
            if (isAudio) {
                mList.add("\u5173\u95ed\u9ea6\u514b\u98ce");
            } else {
                mList.add("\u6253\u5f00\u9ea6\u514b\u98ce");
            }
            mList.add("\u623f\u95f4\u8bbe\u7f6e");
            mList.add("\u5173\u95ed\u623f\u95f4");
        } else {
            // Audience menu: the quit-role entry is added only for a user who holds a role.
            if (avatarLiveRoomPlayerId > 0) {
                mList.add("\u9000\u51fa\u626e\u6f14");
            }
            mList.add("\u4e3e\u62a5");
            // The close-room entry appears only for a room user whose getAvatarLiveAdmin() is 1.
            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin() == 1) {
                mList.add("\u5173\u95ed\u76f4\u64ad\u95f4");
            }
        }
        Dialog_BottomSelection menu = new Dialog_BottomSelection(getContext(), mList, null);
        if (menu.isShowing()) {
            menu.dismiss();
        }
        menu.show();
        menu.setSelectedItemClick(o -> {
            if (o != null) {
                String item = (String) o;
                if (StringUtil.isNotBlank(item)) {
                    // Dispatch is by label text, so every case string must equal the label added
                    // above character for character; changing one side alone silently drops that
                    // action.
                    switch (item) {
                        case "\u623f\u95f4\u8bbe\u7f6e":
                            if (VCApplication.getInstance().isHasLogin()) {
                                dialog_liveRoomSetting = new Dialog_ModellingLive_EditorRoom(Act_Modelling_LiveRoom.this,
                                        createModellingLiveRoom.getLiveRoom(), addRole);
                                dialog_liveRoomSetting.setSelectedCallback(new EditRoomCallback(Act_Modelling_LiveRoom.this));
                                dialog_liveRoomSetting.show();
                            }
                            break;
                        case "\u6253\u5f00\u9ea6\u514b\u98ce":
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                // 1 asks the server to open the mic; local mic and UI change only
                                // in the success callback.
                                network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }
                            break;
                        case "\u5173\u95ed\u9ea6\u514b\u98ce":
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                // 0 asks the server to close the mic.
                                network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }
                            break;
                        case "\u5173\u95ed\u623f\u95f4":
                            network_closeLiveRoom();
                            break;
                        // The host and admin close entries send the same close request.
                        case "\u5173\u95ed\u76f4\u64ad\u95f4":
                            network_closeLiveRoom();
                            break;
                        case "\u9000\u51fa\u626e\u6f14":
                            // 查找当前用户的扮演 ID 及其在列表中的位置
                            int newIndex = 0;
                            Long userId = null;
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getLiveRoomUser() != null)
                                    if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                        userId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                                    }
                            }
                            // The second loop finds the position of that player id, the last match
                            // again winning; newIndex stays 0 when nothing matches.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(userId)) {
                                    newIndex = i;
                                }
                            }
                            network_quitPlayer(userId, newIndex);
                            break;
                    }
                }
            }
        });
        menu.setCancelClick(() -> {
            menu.dismiss();
        });
    }

    /**
     * Builds a partial update: ids and place type are put on the request only when > 0, text
     * fields only when not blank, so 0 or a blank string leaves that field off the request.
     */
    final void network_modifyLiveRoom(long envModelPlaceId, String notice, String roomName, String backgroundUrl, long avatarLiveRoomPlayId, int netPlaceType) {
        Network_ModellingModifyLiveRoom request = new Network_ModellingModifyLiveRoom();
        if (netPlaceType > 0) {
            request.setPlaceType(netPlaceType);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() != null) {
            request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (avatarLiveRoomPlayId > 0) {
            request.setAvatarLiveRoomPlayId(avatarLiveRoomPlayId);
        }
        if (envModelPlaceId > 0) {
            request.setAvatarPlaceId(envModelPlaceId);
        }
        // addRole must be non-null here; its role id is attached whenever positive, even for a
        // name-only edit.
        if (addRole.getAvatarRoleId() > 0) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        if (StringUtil.isNotBlank(backgroundUrl)) {
            request.setCover(backgroundUrl);
        }
        if (StringUtil.isNotBlank(notice)) {
            request.setNotice(notice);
        }
        if (StringUtil.isNotBlank(roomName)) {
            request.setRoomName(roomName);
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                AvatarLiveRoomResponse liveRoomInfo = ((AvatarLiveRoomResponse) data);
                if (liveRoomInfo != null) {
                    // The whole room object is replaced by the response, so later reads see the
                    // server's values.
                    createModellingLiveRoom.setLiveRoom(liveRoomInfo);
                    tv_modelling_live_roomName.setText(liveRoomInfo.getRoomName());
                    // Background order: room cover first, then the place background, then the
                    // bundled default image.
                    if (StringUtil.isNotBlank(liveRoomInfo.getCover())) {
                        ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "\u6b63\u5728\u52a0\u8f7d\u80cc\u666f");
                        LogManager.i("\u80cc\u666f\u5730\u5740 " + liveRoomInfo.getCover());
                        // SIZE_ORIGINAL loads the full-size bitmap, which is then blurred before
                        // display.
                        Glide.with(Act_Modelling_LiveRoom.this).asBitmap().load(liveRoomInfo.getCover())
                                .placeholder(R.drawable.modelling_default_scene_bg)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                        img_modelling_room_bg.setImageBitmap(bitmap);
                                        // The loading dialog shown above is dismissed only here,
                                        // once the bitmap is ready.
                                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                                    }
                                });
                    } else {
                        if (StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())) {
                            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "\u6b63\u5728\u52a0\u8f7d\u80cc\u666f");
                            LogManager.i("\u80cc\u666f\u5730\u5740 " + myPlaceListBean.getBackgroundUrl());
                            Glide.with(Act_Modelling_LiveRoom.this).asBitmap().load(myPlaceListBean.getBackgroundUrl())
                                    .placeholder(R.drawable.modelling_default_scene_bg)
                                    .dontAnimate()
                                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                            img_modelling_room_bg.setImageBitmap(bitmap);
                                            ModelingDialogUtil.getDialogUtil().dismissDialog();
                                        }
                                    });
                        } else {
                            // The bundled default is decoded and blurred right away, without a
                            // loading dialog.
                            Bitmap bitmap = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources()
                                    , R.drawable.modelling_default_scene_bg), Act_Modelling_LiveRoom.this);
                            img_modelling_room_bg.setImageBitmap(bitmap);
                        }
                    }
                    // The notice icon is shown only when the room has a non-blank notice.
                    if (StringUtil.isNotBlank(liveRoomInfo.getNotice())) {
                        tv_modelling_live_Room_Notice.setVisibility(View.VISIBLE);
                    } else {
                        tv_modelling_live_Room_Notice.setVisibility(View.GONE);
                    }
                }
            }

            // Failure and timeout leave room state and UI unchanged.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Unlike network_modifyLiveRoom, this always sends the role id and room id; only the play id
     * is conditional on being > 0.
     */
    private void network_modifyLiveRoomPlay(long piaLiveRoomPlayId) {
        Network_ModellingModifyLiveRoom request = new Network_ModellingModifyLiveRoom();
        if (piaLiveRoomPlayId > 0) {
            request.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);
        }
        request.setAvatarRoleId(addRole.getAvatarRoleId());
        request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                AvatarLiveRoomResponse liveRoomInfo = ((AvatarLiveRoomResponse) data);
                if (liveRoomInfo != null) {
                    createModellingLiveRoom.setLiveRoom(liveRoomInfo);
                    // The scoring row is hidden when the skill count is 0 and shown for any other
                    // value.
                    if (createModellingLiveRoom.getLiveRoom().getSkillNum() == 0){
                        ll_modelling_live_play_Scoring.setVisibility(View.GONE);
                    }else {
                        ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * microphone is 1 to open and 0 to close. Any other value changes no local mic state but still
     * refreshes the role list.
     */
    private void network_modifyMicrophone(int microphone, long avatarLiveRoomUserId) {
        Network_ModellingModifyMicrophone request = new Network_ModellingModifyMicrophone();
        request.setMicrophone(microphone);
        request.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                // The SDK mic, the switch and isAudio change only after the server accepts the
                // request, so they stay in step with it.
                if (microphone == 1) {
                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(true);
                    rb_mic_rg_switch.setChecked(true);
                    isAudio = true;
                } else if (microphone == 0) {
                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(false);
                    rb_mic_rg_switch.setChecked(false);
                    isAudio = false;
                }
                if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // The comparison with the primitive long parameter compares id values, not
                        // references.
                        if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomUserId == createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) {
                            // The stored mic value comes from the response data, not from the
                            // requested value; that data must parse as an int or parseInt throws.
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(Integer.parseInt(jsonModel.getData().toString()));
                        }
                    }
                }
                // The whole list is handed back to the adapter and fully redrawn.
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * The room id is set only when the room is known. The screen finishes only on success, so a
     * failed close keeps the user in the room.
     */
    private void network_closeLiveRoom() {
        Network_ModellingCloseLiveRoom request = new Network_ModellingCloseLiveRoom();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomPlayerResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Shows the room notice; the item listener does nothing and returns false.
     */
    private void notifyShowDialog(String notifyContent) {
        Dialog_Live_Room_Notify dialog_live_room_notify = new Dialog_Live_Room_Notify(this, notifyContent, new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data) {
                return false;
            }
        });
        dialog_live_room_notify.show();
    }

    /**
     * Without a login this opens the login screen with login type 11 and request code 1010 instead
     * of sharing.
     */
    private void invitation(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        if (VCApplication.getInstance().isHasLogin()) {
            VCApplication.getInstance().getUserEntity();
            if (createModellingLiveRoom != null) {
                // Share title built from the room name; cover comes from the room.
                piaDramaName = "\u300a" + createModellingLiveRoom.getLiveRoom().getRoomName() + "\u300b\u516c\u6f14\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!";
                cover = createModellingLiveRoom.getLiveRoom().getCover();
            } else {
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getRoleName() + "\u7684Pia\u620f\u8f66\u961f\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!";
                if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl())) {
                    cover = createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl();
                } else {
                    // With no role head image, a default icon under the OSS prefix is used.
                    cover = OssParamWarehouse.OSS_Start_Str + "/icon_default_headicon.png";
                }
            }
            // The external share link carries the room id and the login user's id, so loginUser
            // must be set before this runs.
            Script_Room_LiveInvitation dialog_live_follow_dialog = new Script_Room_LiveInvitation(this, new Script_Room_LiveInvitation.SharingListener() {
                @Override
                public void onShareInApplication() {
                    LogManager.i("\u7ad9\u5185\u9080\u8bf7");
                    // These extras keys, type 2 and the role id are what the invite screen
                    // receives for an in-app invitation.
                    Intent intent = new Intent(Act_Modelling_LiveRoom.this, Act_Invitation_Modelling_Friends.class);
                    intent.putExtra("piaRoomId", createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    if (StringUtil.isNotBlank(piaDramaName)) {
                        intent.putExtra("piaName", piaDramaName);
                    }
                    intent.putExtra("videoCover", cover);
                    intent.putExtra("piaRoomName", "\u516c\u6f14\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!");
                    intent.putExtra("type", 2);
                    intent.putExtra("avatarRoleId", addRole.getAvatarRoleId());
                    startActivity(intent);
                }
            }).setShareContent(3
                    , "Pia\u620f\u6f14\u5458\u62db\u52df~"
                    , piaDramaName
                    , cover
                    , "http://www.share.example/htm/roomShare.htm?piaLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId());

            dialog_live_follow_dialog.show();
        } else {
            BaseIntent_CarryData intent_data = new BaseIntent_CarryData();
            intent_data.setLoginType(11);
            IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_data, 1010);
        }
    }

    private void animatorMusic(View view, boolean isStart) {
        // One full turn every 10 seconds at constant speed, restarting from 0 forever.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(10000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        if (isStart) {
            rotation.start();
        } else {
            rotation.end();
        }
    }
    private void downloadBgm(String downloadUrl,String outUrl)
    {
        // Both download outcomes are posted to handler rather than acted on in the callback. what
        // is 1 with the file's absolute path in obj on success, and -1 with no obj on failure.
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(getContext());
        videoDownloadManager.downloadSingleFile(outUrl, downloadUrl, new VideoDownloadManager.DownloadCallback() {

            @Override
            public void onCompleted(File downloadFile, String goalFolder) {
                LogManager.i("下载 以保存到本地");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = downloadFile.getAbsolutePath();
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String goalFolder) {

                Message msg = new Message();
                msg.what = -1;

                handler.sendMessage(msg);

                LogManager.i("下载 失败，请重试");

            }


        });
    }

    private void showGameWatchDialog() {
        dialogModellingLiveWatchList = new Dialog_Modelling_Live_Watch_List(Act_Modelling_LiveRoom.this,
                createModellingLiveRoom, new Dialog_Modelling_Live_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int pos, Object obj) {
                Entity_Modelling_Live_Watch entity = (Entity_Modelling_Live_Watch) obj;
                if (entity != null) {
                    // Only viewers with an avatar live room user id above 0 trigger a record
                    // lookup. A null selection or an id of 0 does nothing.
                    if (entity.getAvatarLiveRoomUserId() >0){
                        AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new AvatarLiveRoomPlayerResponse();
                        AvatarLiveRoomUserResponse liveUser = new AvatarLiveRoomUserResponse();
                        liveUser.setUserId(entity.getUserId());
                        liveUser.setAvatarLiveRoomUserId(entity.getAvatarLiveRoomUserId());
                        liveUser.setAvatarRoleId(entity.getAvatarRoleId());
                        avatarLiveRoomPlayerResponse.setLiveRoomUser(liveUser);
                        LogManager.i("avatarLiveRoomUserId1 "+avatarLiveRoomPlayerResponse.getLiveRoomUser().getAvatarLiveRoomUserId());
                        // The lookup gets a minimal player built only from the user id, avatar
                        // live room user id and role id; the second argument is 1.
                        network_liveFindUserRecord(avatarLiveRoomPlayerResponse, 1);
                    }

                }

            }

        });

        dialogModellingLiveWatchList.show();
    }
    /**
     * 房间设置弹窗：从相册（请求码 555）选的封面上传 OSS 后交给它
     */
    private Dialog_ModellingLive_EditorRoom dialog_liveRoomSetting;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555 && resultCode == RESULT_OK && data != null && data.getData() != null && dialog_liveRoomSetting != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                File file = FileUtils.saveBitmapFile(photo, "camera" + System.currentTimeMillis() + ".jpg");
                Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                if (file != null && loginUser != null) {
                    uploadCoverToOSS(loginUser.getUserId(), file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadCoverToOSS(long userId, File uploadFile) {
        final int roomType = createModellingLiveRoom.getLiveRoom() != null && createModellingLiveRoom.getLiveRoom().getRoomType() != null ? createModellingLiveRoom.getLiveRoom().getRoomType() : 0;
        dialog_liveRoomSetting.setContent("", roomType);
        OSS_Local_FileBeUpload localFile = new OSS_Local_FileBeUpload();
        localFile.setFile(uploadFile);
        localFile.setCreateTime(System.currentTimeMillis());
        localFile.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        localFile.setLocalFileUri(uploadFile.getAbsolutePath());
        localFile.setFileType(202);
        new OSSManager(this).uploadLocalFile(localFile, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(OSS_Local_FileBeUpload beUpload, String fileOSSRequestId) {
                if (beUpload != null && StringUtil.isLegalLink(beUpload.getFileOSSUrl()) && dialog_liveRoomSetting != null) {
                    dialog_liveRoomSetting.setContent(beUpload.getFileOSSUrl(), roomType);
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedFiles) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The order is: stop EventBus delivery, stop the accompaniment, remove the window view,
        // then leave the voice room and unregister from the dispatcher.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (advancedMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        }
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StopAccompany(0);
        removeWindowView();
        onExitRoomClick();
    }

    private void onExitRoomClick() {

        // Leaving the room and unregistering stops further OnEvent calls for this activity.
        ITMGContext.GetInstance(this).ExitRoom();
        stopService(new Intent(this, AudioService.class));
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(Act_Modelling_LiveRoom.this);
        finish();
    }
    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE eventType, Intent data) {

        if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {

            LogManager.i("EnterRomm success 进入房间成功");

            //检查判断麦克风权限
            ITMGContext.GetInstance(this).CheckMicPermission();
            //开启语音发送（麦克风设备）
            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            //如果已经开启，则不需要继续开启语音播放
            if (!ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().IsAudioPlayDeviceEnabled()) {
                //开启播放 （扬声器设备）
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }

            //如果没有开启，则开启语音接收功能
            if (!ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().IsAudioRecvEnabled()) {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioRecv(true);
            }


            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().SetSpeakerVolume(100);
            LogManager.i("设置的扬声器音量== "+100);
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);
            LogManager.i("实时语音版本号== "+ITMGContext.GetInstance(this).GetSDKVersion());

            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().TrackingVolume(0.5f);
            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().EnableRecordAccompany(true);

            //按当前状态打开或关闭麦克风
            if (isAudio) {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(true);
                rb_mic_rg_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(false);
                rb_mic_rg_switch.setChecked(false);

            }

            // Assumes createModellingLiveRoom and its live room are already set when the
            // enter-room event arrives. The owner is the user whose id equals the room's user id.
            // Only the owner gets the add-music button. Everyone else only ever sees the playing
            // panel.
            if (loginUser != null&&createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                if (createModellingLiveRoom.getLiveRoom().getMusic()!=null){
                    if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())){

                        if (createModellingLiveRoom.getLiveRoom().getMusicPlay()>0){
                            downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(),
                                    "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                            Glide.with(Act_Modelling_LiveRoom.this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                                    .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                    .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                    .into(live_img_music_background);

                            animatorMusic(live_img_music_background,true);
                        }else {
                            live_img_add_music.setVisibility(View.VISIBLE);
                            rl_music_play.setVisibility(View.GONE);
                        }
                    }else {
                        live_img_add_music.setVisibility(View.VISIBLE);
                        rl_music_play.setVisibility(View.GONE);
                    }
                    // This check runs after the branch above. When no music is active, it replaces
                    // that branch's visibility choice with the playing panel. When music is
                    // active, it reports state 2 for the room's music id.
                    if (audioManager.isMusicActive()){

                        network_modifyMusic(2,createModellingLiveRoom.getLiveRoom().getMusic().getPiaLiveRoomMusicId());
                    }else {
                        live_img_add_music.setVisibility(View.GONE);
                        rl_music_play.setVisibility(View.VISIBLE);

                    }

                }
            }else {
                if (createModellingLiveRoom.getLiveRoom().getMusic()!=null&&StringUtil
                        .isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())){
                    // Listeners download the track only when the room says music is playing. The
                    // cover and playing panel are shown whenever a music URL exists.
                    if (createModellingLiveRoom.getLiveRoom().getMusicPlay()>0){
                        downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(),
                                "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                    }
                    live_img_add_music.setVisibility(View.GONE);
                    rl_music_play.setVisibility(View.VISIBLE);
                    Glide.with(Act_Modelling_LiveRoom.this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                            .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                            .error(com.calnonor.app.R.drawable.icon_default_headicon)
                            .into(live_img_music_background);

                    animatorMusic(live_img_music_background,true);
                }

            }


        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            int eventID = data.getIntExtra("event_id", 0);
            LogManager.i("房间状态 " + eventID);

            // Event id 1 adds the listed users and 2 removes them. Any other id, or a null or
            // empty list, leaves the map unchanged.
            if (1 == (eventID)) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String character = userList[i];
                        // Existing entries are kept, so a repeated user id does not reset its
                        // listen flag or volume. New entries start not listening at volume 0.
                        if (!mMapUserInfo.containsKey(character)) {
                            tagUserInfo user = new tagUserInfo();
                            user.listen = false;
                            user.name = character;
                            user.volume = 0;
                            mMapUserInfo.put(character, user);
                        }
                    }
                    LogManager.i("UserUpdate complete:" + convertMapToString(mMapUserInfo));
                }
            } else if (2 == (eventID)) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String character = userList[i];
                        mMapUserInfo.remove(character);
                    }
                }
            }

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) {
            LogManager.i("ExitRomm success退出房间成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            LogManager.i("Disconnect with server 网络已断开");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            LogManager.i("Disconnect with server 网络断开正在重连");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            LogManager.i("Disconnect with server 断网重连成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) {
            int result = data.getIntExtra("result", 0);
            String erroInfo = data.getStringExtra("error_info");
            int nNewRoomType = data.getIntExtra("new_room_type", 0);
            int nReason = data.getIntExtra("sub_event_type", 0);

            // Only sub-event types 1 and 3 are logged. Other reasons are ignored.
            if (nReason == 1 ||
                    nReason == 3) {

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
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + nNewRoomType);

            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_VOLUMES) {
            if (loginUser!=null&&data != null && data.getExtras() != null) {
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {

                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null){
                        // Each member's volume arrives as an int extra keyed by their user id as a
                        // string. A missing key reads as 0. Only values above 2 count as talking,
                        // so 0 to 2 is silence. For example, an extra "123" = 5 marks user 123 as
                        // talking.
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(data.getIntExtra(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().toString(),0) > 2);
                    }
                }
                // The whole player list is rebound on every volume event, so the talking flags set
                // above show at once.
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void updateUnread(int count) {
        LogManager.i("收到了消息");
        if (count > 0) {
            /**
             * 判断一下 这条消息是不是这个房间的
             */
            if (createModellingLiveRoom!=null&&createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList()
                    .size() > 0) {
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null
                            &&StringUtil.isNotBlank(imMessageUserId)
                            && String.valueOf(createModellingLiveRoom.getPlayerList().get(i)
                            .getLiveRoomUser().getUserId()).equals(imMessageUserId)) {
                        // This flag is only set here and only cleared when the count drops to 0.
                        // So once a room member's message is seen, later unread counts keep
                        // showing the number.
                        isShowMessage = true;
                    }

                }
            }
            if (isShowMessage) {
                msg_unread_red.setVisibility(View.GONE);
                mMsgUnread.setVisibility(View.VISIBLE);
                String unread = count + "";
                // The badge is capped: 42 shows "42", while 150 shows "99+".
                if (count > 99) {
                    unread = "99+";
                }
                mMsgUnread.setText(unread);
            } else {
                // Unread messages from someone outside the room show only the red dot, not a
                // count.
                msg_unread_red.setVisibility(View.VISIBLE);
                mMsgUnread.setVisibility(View.GONE);
            }


        } else {
            isShowMessage = false;
            msg_unread_red.setVisibility(View.GONE);
            mMsgUnread.setVisibility(View.GONE);

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press returns without calling super, so the default back handling in
        // super does not run. Only auto-repeat events of a held key reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds "{a,b}" from the keys only, in the map's iteration order; an empty map gives "{}".
     * Values are left out. A key that is not a String throws ClassCastException.
     */
    public static String convertMapToString(Map map) {
        StringBuffer s = new StringBuffer();
        s.append("{");
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        String split = "";
        while (it.hasNext()) {
            s.append(split);
            Map.Entry<Object, Object> entry = it.next();
            s.append((String) entry.getKey());
            split = ",";
        }
        s.append("}");
        return s.toString();
    }

    /**
     * In single mode only the given userId is a recipient, and only if it is above 0; the gift
     * goes to that user's seat role. Otherwise every focused role in the list is a recipient.
     */
    private void givingGifts(boolean isSingle, long userId, String nickName) {
        Dialog_Modelling_Live_GiftList dialogGameRechargePay = new Dialog_Modelling_Live_GiftList(Act_Modelling_LiveRoom.this,
                isSingle, userId, createModellingLiveRoom, new Dialog_Modelling_Live_GiftList.OnItemCloseListener() {

            @Override
            public void selectAction(Entity_SelectModellingGiftList selectGiftList, List<AvatarLiveRoomPlayerResponse> roleListBeans) {
                List<Long >	userIdList = new ArrayList<>();
                if (isSingle){
                    if (userId>0){

                        userIdList.add(userId);
                        for (AvatarLiveRoomPlayerResponse player : createModellingLiveRoom.getPlayerList()) {
                            if (player != null && player.getLiveRoomUser() != null && player.getLiveRoomUser().getUserId() != null && player.getLiveRoomUser().getUserId() == userId) {
                                network_modellingFriendsGiveGift(player.getLiveRoomUser().getAvatarRoleId(), selectGiftList, nickName, isSingle);
                                break;
                            }
                        }
                    }
                }else {
                    if (roleListBeans!=null&& roleListBeans.size()>0){
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            if (roleListBeans.get(i).isOnFocus()){
                                userIdList.add(roleListBeans.get(i).getLiveRoomUser().getUserId());
                                // One gift request is sent per focused role, keyed by its avatar
                                // role id rather than its user id.
                                network_modellingFriendsGiveGift(roleListBeans.get(i).getLiveRoomUser().getAvatarRoleId(),selectGiftList,nickName,isSingle);
                            }

                        }
                        LogManager.i("赠送给"+userIdList);
                    }

                }
                // If no recipient came out of the selection, a user picker opens instead. The gift
                // is then sent once for each checked member there.
                if (userIdList.size()<=0){
                    Dialog_Modelling_Live_GiftUserList	dialogModellingLiveWatchList = new Dialog_Modelling_Live_GiftUserList(Act_Modelling_LiveRoom.this,
                            createModellingLiveRoom, new Dialog_Modelling_Live_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void selectAction(List<AvatarLiveRoomPlayerResponse> numberCheckList) {
                            List<Long >	mUserIdList = new ArrayList<>();
                            if (numberCheckList!=null&& numberCheckList.size()>0){
                                for (int i = 0; i < numberCheckList.size(); i++) {
                                    if (numberCheckList.get(i).isOnFocus()){
                                        mUserIdList.add(numberCheckList.get(i).getLiveRoomUser().getUserId());
                                        network_modellingFriendsGiveGift(numberCheckList.get(i).getLiveRoomUser().getAvatarRoleId(),selectGiftList,nickName,isSingle);
                                    }

                                }

                            }

                        }

                        @Override
                        public void disMiss() {

                        }


                    });

                    dialogModellingLiveWatchList.show();
                }

            }

            @Override
            public void disMiss() {
                // Closing the gift list opens the recharge dialog. States 0 and 1 order a preset
                // diamond package, 3 opens a custom amount entry, and any other state does
                // nothing.
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Modelling_LiveRoom.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int state, Object obj) {
                        Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                        switch (state) {
                            case 0://支付寶
                                // Preset orders pass a null type and zero amounts. Only
                                // custom-amount orders pass type 2 with an amount and a gold
                                // count.
                                requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                break;
                            case 1://微信
                                requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                break;
                            case 3:// 自定义金额


                                Dialog_Game_Input_Recharge dialog_Game_Input_Recharge = new Dialog_Game_Input_Recharge(Act_Modelling_LiveRoom.this,
                                        cl_modelling_live_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(String number, int goldNumber) {
                                        LogManager.i("输入的金额" + number);
                                        LogManager.i("输入的金钻" + goldNumber);
                                        Dialog_Game_Payment dialog_Game_Payment = new Dialog_Game_Payment(Act_Modelling_LiveRoom.this, number, goldNumber, new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int state, Object obj) {
                                                // Payment states 1 and 2 pick the provider. A state
                                                // of 0 or below only shows a toast asking the user
                                                // to choose a payment method.
                                                if (state > 0) {
                                                    // The entered amount is multiplied by 100, so "12"
                                                    // becomes 1200. A non-integer such as "12.5" makes
                                                    // parseInt throw NumberFormatException. Values above
                                                    // 21474836 wrap the int product.
                                                    int numberMoney = Integer.parseInt(number) * 100;
                                                    switch (state) {
                                                        case 1://支付宝
                                                            requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                            break;
                                                        case 2://微信
                                                            requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                } else {

                                                    ToastUtil.toastLongMessage("请选择支付方式");
                                                }
                                            }


                                        });
                                        dialog_Game_Payment.show();

                                    }
                                });
                                dialog_Game_Input_Recharge.show();
                                break;
                            default:
                                break;
                        }
                    }


                });
                dialog_Game_Gift_Recharge.show();
            }
        });
        dialogGameRechargePay.show();


    }

    // region modellingInformation 动漫功能的接口

    /**
     * 赠送礼物 动漫
     * @param userId 接收礼物的角色id
     */
    private void network_modellingFriendsGiveGift(final long userId, final Entity_SelectModellingGiftList selectModellingGiftList, final String nickName, final boolean userStatusTen){

        Network_ModellingGiveGift network_modellingGiveGift = new Network_ModellingGiveGift();
        // The gift id and the receiver role id are set only when present. userId of 0 or less
        // leaves the receiver unset.
        if(selectModellingGiftList != null ){
            //礼物id
            network_modellingGiveGift.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }
        if(userId > 0){
            //角色Id
            network_modellingGiveGift.setReceiveAvatarRoleId(userId);
        }
        // createModellingLiveRoom and its live room must be set before any gift is sent.
        network_modellingGiveGift.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestListDataByPost(getContext(), network_modellingGiveGift,
                Entity_DialogEntityList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {

                        // The gift message is sent into the chat only after the server accepts the
                        // gift, always with type 1 and the gift's icon URL and name.
                        textAtGfitMessage(createModellingLiveRoom,1,selectModellingGiftList.getIconUrl(),selectModellingGiftList.getGiftName(),userId,nickName,userStatusTen);

                    }
                    @Override
                    public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {
                        // Only code "10010" opens the recharge choices. Other failure codes and
                        // timeouts end without any message to the user.
                        if(requestModel.getCode().equals("10010")){
                            //余额不足
                            new Dialog_Game_Gift_Recharge(Act_Modelling_LiveRoom.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int integer, Object o) {
                                    // The cast is done for every choice. The result is read only
                                    // on the product paths (0 and 1).
                                    Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList)o;
                                    // Choice 0 and 1 order the selected product directly, since
                                    // type is null. 3 asks for a custom amount. Any other value,
                                    // including 2, does nothing.
                                    switch (integer){
                                        case 0:
                                            //支付宝充值
                                            requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 1:
                                            //微信充值
                                            requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 3:
                                            //输入金额进行充值
                                            new Dialog_Game_Input_Recharge(Act_Modelling_LiveRoom.this,cl_modelling_live_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(final String number, final int numberYB) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + numberYB);
                                                    new Dialog_Game_Payment(Act_Modelling_LiveRoom.this,number,numberYB, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int integer, Object o) {
                                                            // A value of 0 or below means no payment method was
                                                            // picked. Values above 2 do nothing.
                                                            if (integer > 0) {
                                                                // The typed amount is scaled by 100 before it is
                                                                // sent as the order amount, so "12" becomes 1200.
                                                                // Integer.parseInt throws NumberFormatException on
                                                                // text that is not a whole number, such as "12.5".
                                                                // Any value above 21474836 overflows int when
                                                                // multiplied.
                                                                int numberMoney = Integer.parseInt(number) * 100;
                                                                switch (integer) {
                                                                    case 1:
                                                                        //支付宝充值
                                                                        requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, numberYB);
                                                                        break;
                                                                    case 2:
                                                                        //微信充值
                                                                        requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, numberYB);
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
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * sdk
     * 调用sdk 发送礼物给用户
     */
    private void textAtGfitMessage(final Entity_CreateModellingLiveRoom createModellingLiveRoom, int type, String fileName, String gifName, long userId, String nickName, boolean userStatusTen){
        // Nothing is sent until the chat fragment exists and the room has a live room user.
        if (mChatFragment != null &&  createModellingLiveRoom.getLiveRoomUser() != null) {
            boolean userStatus ;
            // The room user's status counts as true only when it equals 10.
            if(createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10){
                userStatus = true;
            }else {
                userStatus = false;
            }
            mChatFragment.sendModellingLiveGiftMessage(createModellingLiveRoom,userId,type,fileName,gifName,userStatus,nickName,userStatusTen);
        }
    }

    /**
     * 调用接口创建订单
     * @param tradeType 交易类型: "wxpay" 微信, "alipay" 支付宝
     * @param adapt_itemList
     * @param type    金钻的类型, 为 null 时按所选商品充值
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList adapt_itemList,Integer type,int monet,int numberYB){

        Network_PaymentCreateTempOrder_Request createTempOrder_request = new Network_PaymentCreateTempOrder_Request();
        //交易类型
        createTempOrder_request.setTradeType(tradeType);
        // loginUser must be set before an order is created.
        createTempOrder_request.setUserId(loginUser.getUserId());
        //交易平台为0
        createTempOrder_request.setPlatformType(0);
        // A non-null type means a custom amount: no product id (0), the given diamond type and the
        // amount in monet. adapt_itemList is not read on this path, so it may be null here. When
        // type is null, adapt_itemList must be non-null, and the amount comes from the chosen
        // product instead.
        if(type != null){
            //商品名称
            createTempOrder_request.setGoodsDesc("金钻充值：" + numberYB);
            //商品的id
            createTempOrder_request.setProductDiamondId(0L);
            //金钻的类型
            createTempOrder_request.setDiamondType(type);
            //充值的金额
            createTempOrder_request.setAmount(monet);
        }else {
           //创建商品
            //商品名称
            createTempOrder_request.setGoodsDesc("金钻充值：" + adapt_itemList.getDiamondNum());
            //商品的id
            createTempOrder_request.setProductDiamondId(adapt_itemList.getProductDiamondId());
        }
        //////////////////////////////////////////////// 支付部分 ////////////////////////////////////////////////
        RequestManager.getInstance().requestComDataByPost(getContext(), createTempOrder_request,
                Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {
                        Entity_PaymentOrder paymentOrder =(Entity_PaymentOrder)responseSupport;
                        // The payment page opens only for an order id above 0. An empty response,
                        // a failure or a timeout end silently.
                        if(paymentOrder!=null && paymentOrder.getPayOrderId()>0){
                            new Unified_WebView_Util(getContext()).initiatePayment(paymentOrder.getPayOrderId());
                        }



                    }
                    @Override
                    public void onFailure(Response_JsonModel requestModel, Object responseSupport, String jsonDataStr) {

                    }
                    @Override
                    public void onTimeOut() {
                    }
                } ,false,true,true);



    }

    /**
     * 动漫发送表情
     * @param emojiCode 标识名称
     */
    private void showDialogPlay(int type, Long userId, int emojiCode, String userIcon, String nickName, String emojiState, String giveNickName, int userStatus, String name, int giftId, String gfitName, final int Boolean) {
        // 将布局layout转化为一个View对象
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a fresh layout into mDesktopLayout. removeWindowView removes
        // whichever layout that field points at when it runs.
        mDesktopLayout = inflate.inflate(R.layout.message_layot_view, null);
        //整体的礼物容器
        LinearLayout item_view_child = mDesktopLayout.findViewById(R.id.ll_animation);
        //头像
        View_CustomRoundHeadView circleImageView = mDesktopLayout.findViewById(R.id.item_script_headImg);
        //昵称
        AppCompatTextView tv_animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        //名称
        AppCompatTextView tv_animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        //表情
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        //描述
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);
        //礼物的容器
        RelativeLayout ll_animation_gift_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        //送礼物的头像
        View_CustomRoundHeadView item_script_send_gift_headImg = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        //送礼的内容
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        //送礼昵称
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        //礼物的表情
        AppCompatImageView img_animation_send_gift_emoji = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        //礼物的动画
        SVGAImageView img_send_gif = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);
        //送礼物容器的背景
        LinearLayout item_view_child_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        // Boolean is an int flag. Above 0 it picks the first background, and for type 2 it is also
        // passed to EmojiList.emojiId as the second argument.
        if (Boolean > 0) {
            item_view_child_send.setBackgroundResource(R.drawable.bg_item_message_61ff8f_radio_24dp_line);
        } else {
            item_view_child_send.setBackgroundResource(R.drawable.bg_item_message_555cff_radio_24dp_line);
        }
        //送表情的头像
        View_CustomRoundHeadView view_customRoundHeadView_send = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        //送表情描述
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        //送表情的图像
        AppCompatImageView emountView = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        // The font is read from assets again on every popup.
        Typeface mFaceB = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(mFaceB);
        img_animation_send_word.setTypeface(mFaceB);
        //测量布局的大小
        int width = 0;
        int height = 0;
        // The layout is not attached yet, so it is measured with UNSPECIFIED specs to get its
        // natural size. That size feeds the slot offsets below.
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        mDesktopLayout.measure(w, h);
        // 设置数据
        //获取悬浮窗的高度
        int mdeskHeight = mDesktopLayout.getMeasuredHeight();
        //悬浮窗的宽度
        int mdeskWidth = mDesktopLayout.getMeasuredWidth();
        int mdeksx = 0;
        int mdeksy = 0;
        //在屏幕上的位置
        int[] locations = new int[2];
        // The view is not yet added to a window when its location is read. Slot 0 uses these
        // coordinates as they are.
        mDesktopLayout.getLocationOnScreen(locations);
        mdeksx = locations[0];
        mdeksy = locations[1];
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        android.view.WindowManager.LayoutParams mLayoutParams = new android.view.WindowManager.LayoutParams();
        // LayoutParams.FLAG_NOT_FOCUSABLE: 焦点不会被加入到 Activity 的层级中
        mLayoutParams.flags = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 整个view的背景透明
        mLayoutParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + (iList.size() % 6));

        // 按列表长度错开弹窗的位置
        if (iList != null) {
            // The remainder of iList.size() by 6 picks one of six slots. Slot 0 keeps the screen
            // location. Slot k (1 to 5) adds 40*k to the value passed to dip2px, so a size of 5
            // passes mdeskWidth + 200 and mdeskHeight + 200. Sizes 6, 12 and so on wrap back to
            // slot 0.
            if (iList.size() % 6 == 0) {
                mdeksx = locations[0];
                mdeksy = locations[1];

            } else if (iList.size() % 6 == 1) {
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 40);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight + 40);
            } else if (iList.size() % 6 == 2) {
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 80);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+80);
            }else if (iList.size() % 6==3){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 120);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+120);
            }else if (iList.size() % 6==4){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 160);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+160);
            }else if (iList.size() % 6==5){
                mdeksx = mdeskWidth + DisplayUtil.dip2px(this, mdeskWidth + 200);
                mdeksy = mdeskHeight + DisplayUtil.dip2px(this, mdeskHeight+200);
            }
        }

        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口的高度根据 layoutvie 的高度调整
        mLayoutParams.gravity = Gravity.LEFT;
        mLayoutParams.x = mdeksx;
        mLayoutParams.y = mdeksy;
        // The overlay is added through this activity's WindowManager. It has to be removed through
        // removeWindowView before the activity is destroyed, or Android reports a leaked window.
        mWindowManager.addView(mDesktopLayout, mLayoutParams);

        //判断要发送的是表情还是礼物
        if (type == 1) {
            //表情
            //展示表情
            Glide
                    .with(this)
                    .load(EmojiList.emojiId(emojiCode, 0))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(img_animation_emoji);
            //展示头像
            Glide
                    .with(this)
                    .load(userIcon)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(circleImageView);
            //展示描述
            img_animation_word.setText(emojiState);
            //展示昵称
            tv_animation_nickName.setText(nickName);
            //展示角色名称
            tv_animation_roleName.setText("@" + giveNickName);

            //添加动画
            showOnFormRight(item_view_child);

        } else if (type == 2) {
            //展示头像
            Glide
                    .with(this)
                    .load(userIcon)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(view_customRoundHeadView_send);
            //描述
            img_animation_send_word.setText(emojiState);
            //图片
            Glide
                    .with(VCApplication.getInstance())
                    .load(EmojiList.emojiId(emojiCode, Boolean))
                    .placeholder(R.drawable.all_emoji_2)
                    .error(R.drawable.all_emoji_2)
                    .into(emountView);
            //添加动画
            showOnFormRight(item_view_child_send);

        } else if (type == 3) {
            //展示礼物
            if (userStatus == 1) {
                ll_animation_gift_bg.setVisibility(View.VISIBLE);
                //展示头像
                Glide
                        .with(this)
                        .load(userIcon)
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_send_gift_headImg);
                //展示赠送礼物的昵称
                img_animation_send_gift_nickname.setText("" + nickName);
                //展示描述
                img_animation_send_gift_word.setText("送给" + giveNickName + emojiState);
                //判断是否播放动画
                if (giftId==1){
                    // A giftId of 1 plays the SVGA named by name. Any other value shows gfitName
                    // as a static image instead.
                    statrSVGAParser(name,img_send_gif);
                }else {
                    //展示礼物图标
                    img_animation_send_gift_emoji.setVisibility(View.VISIBLE);
                    Glide
                            .with(this)
                            .load(gfitName)
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_animation_send_gift_emoji);
                }

                //添加动画
                showOnFormGift(ll_animation_gift_bg);

            }
        }


    }

    /**
     * SVGA 播放礼物的svga动画
     */
    private void loadAnimationFromAssets(String svgaName,String userIcon, String nickName, String msgType, String roleName, String fileName, int uid) {

        //svga 动画在弹窗中
        showDialogPlay(3, null, 0, userIcon, nickName, msgType, roleName, 1, svgaName, uid, fileName,0);
        // uid doubles as the giftId of the popup, so only 1 plays the SVGA inside the popup.
        // Values of 2 and above also play full-size: 2 uses full width and half the container
        // height, higher values fill both ways. The container height is 0
        // until it has been laid out.
        if(uid > 1){
            if(uid == 2){
                //设置动画容器
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = cl_modelling_live_bg.getHeight() / 2;
                mSVGAImageView.setLayoutParams(layoutParams);
            }else {
                //设置动画容器
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSVGAImageView.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                mSVGAImageView.setLayoutParams(layoutParams);
            }
            //滚动的动画
            svgaUtils.startAnimator(svgaName,mSVGAImageView);
        }
    }

    /**
     * 加载动画
     *
     * @param mSVGAImage
     * @param files
     */
    private void statrSVGAParser(String files, SVGAImageView mSVGAImage) {
        try {
            // The cache directory is named after the animation URL string, and its size is 1024 *
            // 1024 * 128 = 134217728 bytes. HttpResponseCache.install keeps the existing cache
            // only when directory and size match; a different URL installs a new cache in place of
            // the old one.
            HttpResponseCache.install(new File(getExternalFilesDir(null), files), 1024 * 1024 * 128);
            SVGAParser parser = new SVGAParser(this);
            // A string that is not a valid URL lands in the MalformedURLException branch, and
            // nothing is shown. A decode error is also ignored.
            URL url = new URL(files);

            parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        // Passing true starts playback from the first frame.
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
     * 释放view
     */
    private void removeWindowView() {
        // Removal happens only when both are present. Both are nulled afterwards, so a second call
        // does nothing.
        if (mWindowManager != null && mDesktopLayout != null) {
            mWindowManager.removeView(mDesktopLayout);
        }
        mWindowManager = null;
        mDesktopLayout = null;
        mDesktopLayout = null;
    }

    /**
     * 释放指定的悬浮窗
     */
    private void removeWindowView(View layout) {
        if (layout == mDesktopLayout) {
            removeWindowView();
        } else if (layout != null && layout.isAttachedToWindow()) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(layout);
        }
    }

    /**
     * 进入动画 从右边进入, 展示后从左边进出
     *
     * @param view 目标view
     */
    private void showOnFormRight(final View view) {
        // First stage: the view slides in from one own width to the right while fading in, both
        // over 200ms. When it ends, the exit stage starts.
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // 从右边移动到原本自己的位置
        TranslateAnimation trnslateAnimation1 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        trnslateAnimation1.setDuration(200);
        trnslateAnimation1.setStartOffset(0);
        trnslateAnimation1.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(trnslateAnimation1);
        // 透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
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
                // 添加第二段动画
                admissionGiftFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }

    /**
     * 右进左出的第二段动画
     *
     * @param view
     */
    private void admissionGiftFormRight(final View view) {
        // Exit stage: the view holds for 800ms, then slides left by its own width in 200ms.
        // fillAfter keeps it off-screen until it is hidden. About 1.2s passes from entry to
        // removal.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation trnslateAnimation1 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        trnslateAnimation1.setDuration(200);
        // 设置维持时间
        trnslateAnimation1.setStartOffset(800); // 维持800ms
        animationSet.setFillAfter(true);
        animationSet.addAnimation(trnslateAnimation1);
        // 透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // 显示状态改变
                view.setVisibility(View.GONE);
                // Clearing iList sends the next popup back to slot 0. locations is reset together
                // with it.
                if (iList != null) {
                    locations = 0;
                    iList.clear();
                }
                // The window is removed only after the exit animation ends, so the popup's
                // lifetime follows the two-stage animation.
                removeWindowView(view.getRootView());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }
    //添加礼物 平移动画
    private void showOnFormGift(View view) {
        // This is step one of a chain: showOnFormGift, then onFormGift, then admissionFormGift,
        // which hides the view. With a 300 px wide view, it slides from 300 px to 90 px in 400 ms
        // and fades in.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 1 - 0.7f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
        //加速
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(400);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);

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
        //给控件view设置动画
        view.startAnimation(animationSet);
    }


    private void onFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.3f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        // The slow glide covers the last 0.3 of the view's width over 2800 ms. For a 300 px view
        // that is 90 px.
        translateAnimation.setDuration(2800);
        // fillAfter keeps the view at offset 0 once this step ends. Otherwise it would jump back
        // before the exit slide starts.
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
                admissionFormGift(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    private void admissionFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // The exit moves the view one full width to the left in 200 ms. After that the view is set
        // to GONE and its window removed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(200);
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

                view.setVisibility(View.GONE);
                removeWindowView(view.getRootView());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FrontEvent event) {
        if (event != null) {
            // isResume is only set in the else branch. Until one background event has arrived, a
            // front event is also logged as going to the background.
            if (event.isRearStage() && isResume) {
                LogManager.i("回到前台");
                if (loginUser != null) {

                }
            } else {
                LogManager.i("回到后台");
                // From here on, later front events take the first branch.
                isResume = true;
            }
        }
    }

    private void moveAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse, boolean isShowzoom) {
        int orderNum = 0;
        view.setVisibility(View.VISIBLE);
        // 旋转动画效果
        RotateAnimation rotateAnimation = new RotateAnimation(00, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The search only runs when the player list is neither null nor empty. Otherwise orderNum
        // stays 0.
        if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                    orderNum = createModellingLiveRoom.getPlayerList().get(i).getOrderNum();
                }
            }
        }
        LogManager.i("发送位置 " + orderNum);
        // The last player in the list with a non-null live room user wins, because the loop keeps
        // overwriting orderNum. Each slot is 72 px wide, so orderNum 3 gives xleft = 144. With no
        // such player, orderNum stays 0 and xleft is -72.
        int xleft = (orderNum - 1) * 72;
        // The animation starts at the view's centered offset inside cl_modelling_live_bg plus the
        // slot shift, then moves to its laid-out spot. With a 100 px view in a 1080 px background
        // and orderNum 3, it starts at (100 - 1080) / 2 + 144 = -346. The division is integer
        // division. Both views must already be measured, or the widths read as 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, (view.getWidth() - cl_modelling_live_bg.getWidth()) / 2 + xleft, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, (view.getHeight() - cl_modelling_live_bg.getHeight()) / 2, Animation.ABSOLUTE, (float) 0.0);
        //融合动画效果
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        // The set's duration of 1000 ms also applies to the rotation and the slide, so both finish
        // together.
        animationSet.setDuration(1000);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //修改状态
                if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null &&
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                            if (piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId() != null &&
                                    createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId())) {
                                // Only the player whose avatarLiveRoomPlayerId matches the
                                // response gets status 20. The role list is then refreshed as a
                                // whole.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                            }
                        }
                    }
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                }
                //添加录屏数据
                piaLiveRoomVideoResponseList.add(piaLiveRoomVideoResponse);
                adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                adapterLiveRoomVideoLists.addPosition(piaLiveRoomVideoResponse);
                // isAudioplay selects the ending. A zoom also scrolls both lists to the new entry.
                // A fade only hides the view.
                if (isAudioplay) {
                    zoomAnimation(view, piaLiveRoomVideoResponse);
                } else {
                    goneAnimation(view, piaLiveRoomVideoResponse);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }

    private void zoomAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_modelling_scale_in);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Both lists scroll to the same index, so the slide list and the video list must
                // stay in step with piaLiveRoomVideoResponseList.
                currentPosition = piaLiveRoomVideoResponseList.size() - 1;
                adapterLiveRoomVideoLists.isTrigger(true);
                rec_live_video_List.scrollToPosition(currentPosition);
                live_rec_Slidvideo_list.scrollToPosition(currentPosition);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (view != null)
            view.startAnimation(animation);
    }

    /**
     * 渐隐动画
     *
     * @param view
     */
    private void goneAnimation(View view, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        // 渐隐动画效果
        Animation scaleAnimation = new AlphaAnimation(1.0f, 0.2f);
        // 设置动画持续时间
        scaleAnimation.setDuration(1500);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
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
        if (view != null)
            view.startAnimation(scaleAnimation);

    }

    /**
     * Subscribed on the main thread, so every branch updates views directly. The branches are
     * separate if blocks keyed on "type", and after any of them the handler stores piaVersion. A
     * JSONException thrown anywhere skips everything after it, including the version store.
     * Changes made before the throw stay applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WebScoket_Event event) {
        if (event != null) {
            String message = event.getMessage();
            // A null or empty message is ignored.
            if (message != null && message.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(message);
                    LogManager.i("捏脸直播房间obj" + obj);
                    // isNull is true for both a missing key and a JSON null, so such messages are
                    // dropped before getInt could throw.
                    if (obj.isNull("type")) {
                        return;
                    }
                    int type = obj.getInt("type");
                    LogManager.i("捏脸直播房间的type" + type);

                    // Type 300 carries the whole room. getString returns the nested object's JSON
                    // text, and Gson then maps it.
                    if (type == 300 && !obj.isNull("content")) {
                        if (!obj.isNull("content")) {
                            String content = obj.getString("content");
                            AvatarLiveRoomResponse avatarLiveRoomResponse = new Gson().fromJson(content, AvatarLiveRoomResponse.class);

                            // A null from Gson keeps the previous room. The header below is still
                            // refreshed from whatever room is held.
                            if (avatarLiveRoomResponse != null) {
                                createModellingLiveRoom.setLiveRoom(avatarLiveRoomResponse);
                            }
                        }

                        // A skillNum of 0 hides the scoring row; any other value shows it.
                        if (createModellingLiveRoom.getLiveRoom().getSkillNum() == 0) {
                            ll_modelling_live_play_Scoring.setVisibility(View.GONE);
                        } else {
                            ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
                        }

                        tv_modelling_live_roomName.setText(createModellingLiveRoom.getLiveRoom().getRoomName());
                        tv_modelling_live_Room_Taiben.setText(createModellingLiveRoom.getLiveRoom().getPlayName());

                        // With a blank cover, no loading dialog is shown and the background is
                        // left as it was.
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            // This dialog is dismissed from onResourceReady or onLoadFailed.
                            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "正在加载背景");
                            LogManager.i("背景地址 " + createModellingLiveRoom.getLiveRoom().getCover());
                            // The bitmap is loaded at original size because it is blurred before
                            // display. The placeholder shows until then.
                            Glide.with(this).asBitmap()
                                 .load(createModellingLiveRoom.getLiveRoom().getCover())
                                 .placeholder(com.calnonor.app.R.drawable.modelling_default_scene_bg)
                                 .dontAnimate().into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The blurred copy is shown, not the raw cover.
                                    Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                    img_modelling_room_bg.setImageBitmap(bitmap);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                        }
                    }

                    // Only the right button closes the room screen. The left button leaves the
                    // user where they are.
                    if (type == 301) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "房主已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                finish();
                            }
                        }).show();
                    }

                    // Type 302 changes only isLock on the slot with the same orderNum. The other
                    // fields of that slot are kept.
                    if (type == 302 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        // The count is shown with the "人围观" suffix, for example 12 gives "12人围观".
                        // A missing count leaves the text unchanged.
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            JSONObject player = content.getJSONObject("player");

                            Integer isLock = null;
                            if (!player.isNull("isLock")) {
                                isLock = player.getInt("isLock");
                                LogManager.i("isLock " + isLock);
                            }

                            Integer orderNum = null;
                            if (!player.isNull("orderNum")) {
                                orderNum = player.getInt("orderNum");
                                LogManager.i("orderNum " + orderNum);
                            }


                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                // orderNum is checked for null first, so a missing orderNum
                                // matches no slot.
                                if (orderNum != null && orderNum == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().get(i).setIsLock(isLock);
                                }
                            }
                        }

                        // The role list is refreshed even when no player was sent.
                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced by the parsed player.
                    if (type == 303 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    if (type == 304 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced. When that seat was the current
                    // user's, their seat state, mic and views are then reset.
                    if (type == 305 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");

                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        boolean mySeat = createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId());
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);

                                        if (mySeat) {
                                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                            }

                                            // The engine mic is turned off first, then the toggle
                                            // and isAudio are set to match it.
                                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                            rb_mic_rg_switch.setChecked(false);
                                            isAudio = false;
                                            // This goes back to 0, the field's value before type
                                            // 337 assigns a seat.
                                            avatarLiveRoomPlayerId = 0;
                                            // Views switch back to the spectator layout: the
                                            // add-video panel is hidden, the no-live image and
                                            // back button are shown, and the mic toggle is hidden.
                                            cl_live_addVideo.setVisibility(View.GONE);
                                            img_no_modelling_live.setVisibility(View.VISIBLE);
                                            img_room_go_back.setVisibility(View.VISIBLE);
                                            rb_mic_rg_switch.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                // Here the list is refreshed only when a player was parsed.
                                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                                adapterLiveRoomRoleList.notifyDataSetChanged();
                            }
                        }
                    }

                    // Handled like type 305, except that the list is refreshed even when no player
                    // was sent.
                    if (type == 306 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        boolean mySeat = createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId());
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);

                                        if (mySeat) {
                                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                            }

                                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                            rb_mic_rg_switch.setChecked(false);
                                            isAudio = false;
                                            avatarLiveRoomPlayerId = 0;
                                            cl_live_addVideo.setVisibility(View.GONE);
                                            img_no_modelling_live.setVisibility(View.VISIBLE);
                                            img_room_go_back.setVisibility(View.VISIBLE);
                                            rb_mic_rg_switch.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced by the parsed player.
                    if (type == 307 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");

                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Only the onlooker count is updated.
                    if (type == 308 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("onlookerNum")) {
                            int onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }
                    }

                    // Clearing runs before the replace in each iteration. The entry just stored at
                    // orderNum is therefore never cleared; only other slots holding the same
                    // avatarLiveRoomUserId lose their liveRoomUser.
                    if (type == 309 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    // Null entries are skipped before the id comparison.
                                    if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                        createModellingLiveRoom.getPlayerList().get(i).setLiveRoomUser(null);
                                    }

                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The video list adapters are refreshed even when content is missing.
                    if (type == 315) {
                        if (!obj.isNull("content")) {
                            JSONObject content = obj.getJSONObject("content");
                            Long avatarLiveRoomVideoId = null;
                            if (!content.isNull("avatarLiveRoomVideoId")) {
                                avatarLiveRoomVideoId = content.getLong("avatarLiveRoomVideoId");
                                LogManager.i("avatarLiveRoomVideoId " + avatarLiveRoomVideoId);
                            }

                            if (avatarLiveRoomVideoId != null) {
                                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0) {
                                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(avatarLiveRoomVideoId)) {
                                            piaLiveRoomVideoResponseList.remove(i);
                                        }
                                    }
                                }
                            }
                        }

                        // Both adapters receive the same list instance. isTrigger is set before
                        // the notify, and only the video list adapter is notified.
                        adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                        adapterLiveRoomVideoLists.isTrigger(true);
                        adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                        adapterLiveRoomVideoLists.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced. The onlooker count is not read.
                    if (type == 316 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    if (type == 317 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }
                    }

                    // The microphone value is written to every matching player's liveRoomUser. The
                    // list is refreshed only when an id is present.
                    if (type == 319 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        // 房间用户id
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Integer microphone = null;
                        if (!content.isNull("microphone")) {
                            microphone = content.getInt("microphone");
                            LogManager.i("microphone " + microphone);
                        }

                        if (avatarLiveRoomUserId != null) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                // Only entries with a positive avatarLiveRoomUserId can match.
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId() > 0 && avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                    // A missing microphone value leaves the stored one unchanged.
                                    if (microphone != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(microphone);
                                    }
                                }
                            }

                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    if (type == 320 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Sets userStatus on the player whose avatarLiveRoomPlayerId matches. A
                    // missing id matches no entry, and a missing status is written as null.
                    if (type == 311 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer userStatus = null;
                        if (!content.isNull("userStatus")) {
                            userStatus = content.getInt("userStatus");
                            LogManager.i("userStatus " + userStatus);
                        }
                        // This local hides the field of the same name, so the field is not changed
                        // by type 311.
                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(userStatus);
                                }

                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Same handling as type 311.
                    if (type == 312 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer userStatus = null;
                        if (!content.isNull("userStatus")) {
                            userStatus = content.getInt("userStatus");
                            LogManager.i("userStatus " + userStatus);
                        }
                        // This local hides the field of the same name, so the field is not changed
                        // by type 312.
                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(userStatus);
                                }

                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // With a blank video url, the aside panel is animated. Otherwise the image
                    // loads into img_video first, then the video panel is animated.
                    if (type == 313) {
                        if (!obj.isNull("content")) {
                            String piaLiveRoomVideoRespons = obj.getString("content");

                            ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = new Gson().fromJson(piaLiveRoomVideoRespons, ModellingLiveRoomVideoResponse.class);
                            if (piaLiveRoomVideoResponse != null) {
                                if (piaLiveRoomVideoResponse.getVideoUrl() != null) {
                                    piaLiveRoomVideoResponse.setVideoUrl(piaLiveRoomVideoResponse.getVideoUrl().replace("\\", ""));
                                }
                                if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                    moveAnimation(rl_Aside_Add, piaLiveRoomVideoResponse, false);
                                } else {
                                    // The same drawable is used for placeholder and error, so a
                                    // failed load looks like a pending one.
                                    Glide.with(this).load(piaLiveRoomVideoResponse.getVideoUrl())
                                         .placeholder(com.calnonor.app.R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                         .error(com.calnonor.app.R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                         .into(img_video);
                                    moveAnimation(rl_video_bg, piaLiveRoomVideoResponse, false);
                                }
                            }
                        }
                    }

                    // Entries are replaced by video id. A video not already in the list is not
                    // added.
                    if (type == 314) {
                        if (!obj.isNull("content")) {
                            String piaLiveRoomVideoRespons = obj.getString("content");

                            ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = new Gson().fromJson(piaLiveRoomVideoRespons, ModellingLiveRoomVideoResponse.class);
                            if (piaLiveRoomVideoResponse != null) {

                                for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                                    if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId())) {
                                        piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse);
                                    }
                                }

                                adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                            }
                        }
                    }

                    // There is no content check in this branch. A missing content makes
                    // getJSONObject throw, which ends the handler.
                    if (type == 323) {
                        JSONObject content = obj.getJSONObject("content");
                        String tg = null;
                        if (!content.isNull("targetRoleName")) {
                            tg = content.getString("targetRoleName");
                        }

                        Integer emoticons = null;
                        if (!content.isNull("emojiId")) {
                            emoticons = content.getInt("emojiId");
                        }

                        //头像
                        String headImg = null;
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg = headImg.replace("\\", "");
                        }

                        //头像
                        String roleHeadImg = "";
                        if (!content.isNull("roleHeadImg")) {
                            roleHeadImg = content.getString("roleHeadImg");
                            roleHeadImg = roleHeadImg.replace("\\", "");
                        }

                        //昵称
                        String nickName = null;
                        if (!content.isNull("userName")) {
                            nickName = content.getString("userName");
                        }

                        //头像
                        String targetHeadImg = "";
                        if (!content.isNull("targetHeadImg")) {
                            targetHeadImg = content.getString("targetHeadImg");
                        }

                        Long userId = null;
                        if (!content.isNull("userId")) {
                            userId = content.getLong("userId");
                        }

                        Long targetUserId = null;
                        if (!content.isNull("targetUserId")) {
                            targetUserId = content.getLong("targetUserId");
                        }

                        Long targetRoleId = null;
                        if (!content.isNull("targetRoleId")) {
                            targetRoleId = content.getLong("targetRoleId");
                        }

                        Long avatarRoleId = null;
                        if (!content.isNull("avatarRoleId")) {
                            avatarRoleId = content.getLong("avatarRoleId");
                        }

                        String targetNickName = "";
                        if (!content.isNull("roleName")) {
                            targetNickName = content.getString("roleName");
                        }

                        String nn = "";
                        if (!content.isNull("word")) {
                            nn = content.getString("word");
                        }

                        //昵称
                        String targetName = "";
                        if (!content.isNull("targetNickName")) {
                            targetName = content.getString("targetNickName");
                        }

                        Integer randomgift = null;
                        if (!content.isNull("random")) {
                            randomgift = content.getInt("random");
                        }

                        // Types 323 and 324 share iList and locations. Values are appended as 1,
                        // 2, 3… in arrival order.
                        iList.add(++locations);
                        // With a target, mode 1 is passed with targetNickName. Without one, mode 2
                        // is passed with roleName in both name positions.
                        if (targetUserId != null) {
                            // longValue unboxes the target id so the comparison is by value. The
                            // sound plays only for the targeted logged-in user.
                            if (loginUser != null && loginUser.getUserId() == targetUserId.longValue()) {
                                NumberActionId.PlayMusic(this, com.calnonor.app.R.raw.at);
                            }
                            // A missing random value is passed as 0.
                            showDialogPlay(1, userId, emoticons, roleHeadImg, targetNickName, nn, targetName, 0, "", 0, "", randomgift != null ? randomgift : 0);
                        } else {
                            showDialogPlay(2, userId, emoticons, roleHeadImg, targetNickName, nn, targetNickName, 0, "", 0, "", randomgift != null ? randomgift : 0);
                        }
                    }

                    // As in type 323, a missing content throws before anything is shown.
                    if (type == 324) {
                        JSONObject content = obj.getJSONObject("content");
                        String headImg = "";
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg = headImg.replace("\\", "");
                        }

                        String name = "";
                        if (!content.isNull("name")) {
                            name = content.getString("name");
                        }

                        String giftName = "";
                        if (!content.isNull("giftName")) {
                            giftName = content.getString("giftName");
                        }

                        //头像
                        String receiveHeadImg = "";
                        if (!content.isNull("receiveHeadImg")) {
                            receiveHeadImg = content.getString("receiveHeadImg");
                            receiveHeadImg = receiveHeadImg.replace("\\", "");
                        }

                        Long receiveRoleId = null;
                        if (!content.isNull("receiveRoleId")) {
                            receiveRoleId = content.getLong("receiveRoleId");
                        }

                        Long avatarRoleId = null;
                        if (!content.isNull("avatarRoleId")) {
                            avatarRoleId = content.getLong("avatarRoleId");
                        }

                        Long avatarGiftId = null;
                        if (!content.isNull("avatarGiftId")) {
                            avatarGiftId = content.getLong("avatarGiftId");
                        }

                        Long userId = null;
                        if (!content.isNull("userId")) {
                            userId = content.getLong("userId");
                        }

                        String receiveName = "";
                        if (!content.isNull("receiveName")) {
                            receiveName = content.getString("receiveName");
                        }

                        String swgaUrl = "";
                        if (!content.isNull("playUrl")) {
                            swgaUrl = content.getString("playUrl");
                            swgaUrl = swgaUrl.replace("\\", "");
                            LogManager.i("swgaUrl" + swgaUrl);
                        }

                        String iconUrl = "";
                        if (!content.isNull("iconUrl")) {
                            iconUrl = content.getString("iconUrl");
                            iconUrl = iconUrl.replace("\\", "");
                        }

                        Integer level = null;
                        if (!content.isNull("level")) {
                            level = content.getInt("level");
                        }


                        // This shares the counter with type 323.
                        iList.add(++locations);
                        loadAnimationFromAssets(swgaUrl, headImg, name, giftName, receiveName, iconUrl, level);
                    }

                    // Any selection in the kicked dialog closes the room screen.
                    if (type == 325) {
                        new Dialog_Live_Kicked(this, new OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int flag, int position, Object object) {
                                finish();
                                return false;
                            }
                        }).show();
                    }

                    if (type == 327 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Integer banMicrophone = null;
                        if (!content.isNull("banMicrophone")) {
                            banMicrophone = content.getInt("banMicrophone");
                            LogManager.i("banMicrophone " + banMicrophone);
                        }

                        if (avatarLiveRoomUserId != null) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setBanMicrophone(banMicrophone);
                                    }
                                }
                            }

                            // The current user's own entity is updated separately from the player
                            // list entries, and only when the ids match.
                            if (createModellingLiveRoom.getLiveRoomUser() != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                if (banMicrophone != null) {
                                    // A banMicrophone of 1 turns off the engine mic, unchecks and
                                    // disables the toggle, and clears isAudio, so all four stay in
                                    // step.
                                    if (banMicrophone == 1) {
                                        ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                        rb_mic_rg_switch.setChecked(false);
                                        isAudio = false;
                                        rb_mic_rg_switch.setEnabled(false);
                                    }

                                    // A banMicrophone of 0 only re-enables the toggle. The mic
                                    // stays off until the user turns it on again.
                                    if (banMicrophone == 0) {
                                        rb_mic_rg_switch.setEnabled(true);
                                    }
                                }

                                createModellingLiveRoom.getLiveRoomUser().setBanMicrophone(banMicrophone);
                            }

                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    // Same dialog as type 301, with a different message.
                    if (type == 330) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "管理员已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                finish();
                            }
                        }).show();
                    }

                    // The room's userId is set to roomUserId before the player list is merged, and
                    // the checks below use the new value.
                    if (type == 331 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long roomUserId = null;
                        if (!content.isNull("roomUserId")) {
                            roomUserId = content.getLong("roomUserId");
                            LogManager.i("roomUserId " + roomUserId);
                            createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                        }

                        String sourceOwnerName = "";
                        if (!content.isNull("sourceOwnerName")) {
                            sourceOwnerName = content.getString("sourceOwnerName");
                            LogManager.i("sourceOwnerName " + sourceOwnerName);
                            createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                        }

                        if (!content.isNull("playerList")) {
                            JSONArray playerList = content.getJSONArray("playerList");
                            LogManager.i("playerList " + playerList);

                            Type listType = new TypeToken<ArrayList<AvatarLiveRoomPlayerResponse>>() {
                            }.getType();

                            // The TypeToken keeps the element type, so Gson builds
                            // AvatarLiveRoomPlayerResponse objects rather than generic maps.
                            List<AvatarLiveRoomPlayerResponse> data = new Gson().fromJson(playerList.toString(), listType);
                            LogManager.i("playerList " + data.size());
                            // Incoming players replace slots with the same orderNum. Slots not in
                            // the payload keep their entries, and payload entries with no matching
                            // slot are dropped.
                            for (int i = 0; i < data.size(); i++) {
                                for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                                    if (data.get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(j, data.get(i));
                                    }
                                }
                            }

                            // This reads the room userId after it was updated from roomUserId
                            // above. The mic toggle is hidden when that user is the logged-in
                            // user, or when no one is logged in.
                            if (loginUser == null || createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                                rb_mic_rg_switch.setVisibility(View.GONE);
                            } else {
                                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                            }

                            // The add-video panel is shown whenever a playerList arrives.
                            cl_live_addVideo.setVisibility(View.VISIBLE);
                            img_no_modelling_live.setVisibility(View.GONE);
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();

                            // The success dialog appears only on the device whose room user
                            // matches roomUserId. Its listener callbacks do nothing.
                            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserId().equals(roomUserId)) {
                                new Dialog_Live_User_Success(this, sourceOwnerName, new Dialog_Live_User_Success.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected() {
                                        return false;
                                    }

                                    @Override
                                    public boolean onDismiss() {
                                        return false;
                                    }
                                }).show();
                            }
                        }
                    }

                    // The invite dialog shows only when avatarLiveRoomId matches this room.
                    // Accepting calls robInvitePlayer; dismissing calls refusedInvite.
                    if (type == 332 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // The listener needs effectively final locals, and the originals are
                            // assigned twice, so the values are copied into finals first.
                            Long finalPiaLiveRoomUserId = avatarLiveRoomUserId;
                            Long finalPiaLiveRoomPlayerId = avatarLiveRoomPlayerId;
                            new Dialog_Live_Invitation_Upperwheat(this, new Dialog_Live_Invitation_Upperwheat.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected() {
                                    network_robInvitePlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {
                                    network_refusedInvite(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }
                            }).show();
                        }
                    }

                    // The dialog shows only when nickName is present. Both buttons just close it.
                    if (type == 333 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String nickName = null;
                        if (!content.isNull("nickName")) {
                            nickName = content.getString("nickName");
                            LogManager.i("nickName " + nickName);

                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "拉人失败", nickName + "拒绝了你的邀请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                        }
                    }

                    // The apply dialog shows only for this room. Accepting calls robApplyPlayer;
                    // dismissing calls refusedApply.
                    if (type == 334 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        String nickName = "";
                        if (!content.isNull("nickName")) {
                            nickName = content.getString("nickName");
                            LogManager.i("nickName " + nickName);
                        }

                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // Copied into finals for the same reason as in type 332.
                            Long finalPiaLiveRoomUserId = avatarLiveRoomUserId;
                            Long finalPiaLiveRoomPlayerId = avatarLiveRoomPlayerId;
                            new Dialog_Live_Received_Apply(this, nickName, new Dialog_Live_Received_Apply.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected() {
                                    network_robApplyPlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {
                                    network_refusedApply(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }
                            }).show();
                        }
                    }

                    // Informational only; both buttons just close the dialog.
                    if (type == 335) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "房主拒绝了您的申请\n欣赏房主的后续剧情吧", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }

                    // The list is refreshed only when a player was parsed.
                    if (type == 336 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);
                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }

                                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                                adapterLiveRoomRoleList.notifyDataSetChanged();
                            }
                        }
                    }

                    // The slot with the same orderNum is replaced. If it belongs to the current
                    // user, the seat fields and views are set up for playing.
                    if (type == 337 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }

                                // The seat fields and the add-video panel change only when the
                                // player just stored belongs to the current room user.
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId())) {
                                    // avatarLiveRoomPlayerId and addAvatarLiveRoomUserId are
                                    // assigned only here. Types 305 and 306 reset the player id to
                                    // 0.
                                    avatarLiveRoomPlayerId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomPlayerId();
                                    addAvatarLiveRoomUserId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId();
                                    avatarLiveRoomPlayerId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomPlayerId();
                                    img_room_go_back.setVisibility(View.GONE);
                                    // The room's own user never gets the mic toggle and never
                                    // sends the microphone request. Only other players are
                                    // switched to microphone 1 here.
                                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                                        rb_mic_rg_switch.setVisibility(View.VISIBLE);
                                        network_modifyMicrophone(1, avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId());
                                    }

                                    cl_live_addVideo.setVisibility(View.VISIBLE);
                                    img_no_modelling_live.setVisibility(View.GONE);
                                    Glide.with(this).load(avatarLiveRoomPlayerResponse.getLiveRoomUser().getRoleHeadUrl())
                                         .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                         .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                         .into(img_modelling_live_add_cover);
                                }
                            }
                            // The list is refreshed even when the player failed to parse.
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    if (type == 338 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String roleName = "";
                        if (!content.isNull("roleName")) {
                            roleName = content.getString("roleName");
                            LogManager.i("roleName " + roleName);
                        }

                        Integer score = null;
                        if (!content.isNull("lottery")) {
                            score = content.getInt("lottery");
                            LogManager.i("roleName " + roleName);
                        }

                        String roleHeadImg = "";
                        if (!content.isNull("roleHeadImg")) {
                            roleHeadImg = content.getString("roleHeadImg");
                            roleHeadImg = roleHeadImg.replace("\\", "");
                            LogManager.i("roleHeadImg " + roleHeadImg);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        // The counter advances before the room check, so events for other rooms
                        // also consume a number.
                        iListRandom.add(++locationsRandom);
                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // The text is built as "摇号" plus the lottery value, for example
                            // lottery 6 gives "摇号6". A missing lottery prints "null".
                            showDialogPlayRandom("摇号" + score, 0, roleHeadImg);
                        }
                    }

                    if (type == 339 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String roleName = "";
                        if (!content.isNull("roleName")) {
                            roleName = content.getString("roleName");
                            LogManager.i("roleName " + roleName);
                        }

                        String headImg = "";
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg = headImg.replace("\\", "");
                            LogManager.i("headImg " + headImg);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        // The counter advances before the room check, as in type 338.
                        iListRandom.add(++locationsRandom);
                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            showDialogPlayRandom(roleName, 1, headImg);
                        }
                    }

                    // musicPlay and the music id are stored first. The accompaniment is then
                    // paused or resumed from the stored state.
                    if (type == 340 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("musicPlay")) {
                            Integer musicPlay = content.getInt("musicPlay");
                            if (musicPlay != null) {
                                createModellingLiveRoom.getLiveRoom().setMusicPlay(musicPlay);
                            }
                        }

                        if (!content.isNull("piaLiveRoomMusicId")) {
                            Long piaLiveRoomMusicId = content.getLong("piaLiveRoomMusicId");
                            if (piaLiveRoomMusicId != null) {
                                createModellingLiveRoom.getLiveRoom().getMusic().setPiaLiveRoomMusicId(piaLiveRoomMusicId);
                            }
                        }

                        // A musicPlay of 2 pauses the accompaniment and shows the add-music icon.
                        // Any other value resumes it and shows the player.
                        if (createModellingLiveRoom.getLiveRoom().getMusicPlay() == 2) {
                            ITMGContext.GetInstance(this).GetAudioEffectCtrl().PauseAccompany();
                            live_img_add_music.setVisibility(View.VISIBLE);
                            rl_music_play.setVisibility(View.GONE);
                        } else {
                            ITMGContext.GetInstance(this).GetAudioEffectCtrl().ResumeAccompany();
                            live_img_add_music.setVisibility(View.GONE);
                            rl_music_play.setVisibility(View.VISIBLE);
                        }
                    }

                    // The music UI below runs from the stored room state even when content is
                    // missing.
                    if (type == 341) {
                        if (!obj.isNull("content")) {

                            JSONObject content = obj.getJSONObject("content");
                            if (!content.isNull("musicPlay")) {
                                Integer musicPlay = content.getInt("musicPlay");
                                if (musicPlay != null) {
                                    createModellingLiveRoom.getLiveRoom().setMusicPlay(musicPlay);
                                }
                            }

                            if (!content.isNull("piaLiveRoomMusicId")) {
                                Long piaLiveRoomMusicId = content.getLong("piaLiveRoomMusicId");
                                if (piaLiveRoomMusicId != null) {
                                    createModellingLiveRoom.getLiveRoom().getMusic().setPiaLiveRoomMusicId(piaLiveRoomMusicId);
                                }
                            }

                            if (!content.isNull("music")) {
                                String avatarLiveRoomMusic = content.getString("music");
                                AvatarLiveRoomMusicResponse avatarLiveRoomMusicResponse = new Gson().fromJson(avatarLiveRoomMusic, AvatarLiveRoomMusicResponse.class);

                                if (avatarLiveRoomMusicResponse != null) {
                                    LogManager.i("MusicCover== " + avatarLiveRoomMusicResponse.getMusicCover());
                                    createModellingLiveRoom.getLiveRoom().setMusic(avatarLiveRoomMusicResponse);
                                }
                            }
                        }

                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())) {
                            // A musicPlay of 0 or less skips the download, but the player UI and
                            // cover are still shown.
                            if (createModellingLiveRoom.getLiveRoom().getMusicPlay() > 0) {
                                downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(), "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                            }

                            live_img_add_music.setVisibility(View.GONE);
                            rl_music_play.setVisibility(View.VISIBLE);
                            Glide.with(this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                                 .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                 .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                 .into(live_img_music_background);
                            // The cover animation starts once the music player is visible.
                            animatorMusic(live_img_music_background, true);
                        }
                    }

                    // getInt throws JSONException when piaVersion is absent, so a message without
                    // it stores nothing. It is only reached after the branch for this type has
                    // already run.
                    Integer version = obj.getInt("piaVersion");
                    if (version != null) {
                        SharedPreferenceUtil.putInt("piaLiveVersion", version);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 直接拒绝邀请
     */
    private void network_refusedInvite(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRefusedInvite network_refusedInvite = new Network_ModellingRefusedInvite();
        network_refusedInvite.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedInvite.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedInvite.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedInvite, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 抢上麦
     */
    private void network_robInvitePlayer(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRobInvitePlayer network_robInvite = new Network_ModellingRobInvitePlayer();
        network_robInvite.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robInvite.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robInvite.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robInvite, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            private int position;

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                AvatarLiveRoomPlayerLock response = (AvatarLiveRoomPlayerLock) obj;
                if (response != null) {//抢上麦返回
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (response.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            position = response.getPlayer().getOrderNum() - 1;
                        }
                    }
                    addAvatarLiveRoomUserId = response.getPlayer().getAvatarLiveRoomUserId();
                    avatarLiveRoomPlayerId = response.getPlayer().getAvatarLiveRoomPlayerId();//当前用户上麦的playerId

                    createModellingLiveRoom.getPlayerList().set(position, response.getPlayer());
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    tv_modelling_live_Role_number.setText(response.getOnlookerNum() + "人围观");
                    img_room_go_back.setVisibility(View.GONE);

                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                        rb_mic_rg_switch.setVisibility(View.VISIBLE);

                        network_modifyMicrophone(1, response.getPlayer().getAvatarLiveRoomUserId());
                    }

                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    img_no_modelling_live.setVisibility(View.GONE);
                    Glide.with(Act_Modelling_LiveRoom.this).load(response.getPlayer().getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_modelling_live_add_cover);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 拒绝申请
     */
    private void network_refusedApply(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRefusedApply network_refusedApply = new Network_ModellingRefusedApply();
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 抢申请
     */
    private void network_robApplyPlayer(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRobApplyPlayer network_robApplyPlayer = new Network_ModellingRobApplyPlayer();
        network_robApplyPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robApplyPlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robApplyPlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robApplyPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                AvatarLiveRoomPlayerLock response = (AvatarLiveRoomPlayerLock) obj;
                if (response != null) {
                    tv_modelling_live_Role_number.setText(response.getOnlookerNum() + "人围观");
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (response.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            createModellingLiveRoom.getPlayerList().set(i, response.getPlayer());
                        }
                    }

                }
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 从右往左滑进
     */

    private void showDialogPlayRandom(String roleName, int propType, String roleHeadImg) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(R.layout.message_layot_view_random, null);
        LinearLayout ll_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        View_CustomRoundHeadView item_script_send_headImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        img_animation_send_word.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf"));

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //calculating the view size.

        mDesktopLayout.measure(w, h);
        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();

        final int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];


        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //set the layout parameter of window .
        final WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.format = PixelFormat.RGBA_8888;
        if (iListRandom != null) {
            if (iListRandom.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iListRandom.size() % 6 == 1) {
                x = (DisplayUtil.dip2px(this, width + 40) + width);
                y = (DisplayUtil.dip2px(this, height + 40) + height);
            } else if (iListRandom.size() % 6 == 2) {
                x = (DisplayUtil.dip2px(this, width + 80) + width);
                y = (DisplayUtil.dip2px(this, height + 80) + height);
            } else if (iListRandom.size() % 6 == 3) {
                x = (DisplayUtil.dip2px(this, width + 120) + width);
                y = (DisplayUtil.dip2px(this, height + 120) + height);
            } else if (iListRandom.size() % 6 == 4) {
                x = (DisplayUtil.dip2px(this, width + 160) + width);
                y = (DisplayUtil.dip2px(this, height + 160) + height);
            } else if (iListRandom.size() % 6 == 5) {
                x = (DisplayUtil.dip2px(this, width + 200) + width);
                y = (DisplayUtil.dip2px(this, height + 200) + height);
            }
        }

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        lp.x = x;
        lp.y = y + 100;

        mWindowManager.addView(mDesktopLayout, lp);
        Glide.with(this).load(roleHeadImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_send_headImg);

        if (propType == 1) {
            img_animation_send_word.setText("抽中" + roleName);
            img_animation_send_emoji.setImageResource(R.drawable.zhiboroom_emoji_suiji);
        } else {
            img_animation_send_word.setText(roleName);
            Glide.with(this).asGif().load(R.drawable.random_lottery).into(img_animation_send_emoji);
        }
        showOnFormRandom(ll_animation_send);
    }

    private void showOnFormRandom(View mDesktopLayout) {
        mDesktopLayout.setVisibility(View.VISIBLE);
        AnimationSet mAnimationSet = new AnimationSet(true);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimation.setDuration(200);
        mTranslateAnimation.setStartOffset(0);
        mTranslateAnimation.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(mTranslateAnimation);

        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(200);
        aa.setStartOffset(0);
        aa.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(aa);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionGiftFormRandom(mDesktopLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mDesktopLayout.startAnimation(mAnimationSet);
    }

    /**
     * 向左滑出动画，结束后移除悬浮窗
     */
    private void admissionGiftFormRandom(final View mDesktopLayout) {
        AnimationSet mAnimationSet = new AnimationSet(true);
        //X轴平移动画  向左滑出
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);//这里我用的相对自身位置
        mTranslateAnimation.setDuration(2000);
        mTranslateAnimation.setStartOffset(1500);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mTranslateAnimation);

        //透明度动画
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setFillAfter(true);
        mAnimationSet.addAnimation(aa);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDesktopLayout.setVisibility(View.GONE);
                if (iListRandom != null) {
                    locationsRandom = 0;
                    iListRandom.clear();
                }
                removeWindowView(mDesktopLayout.getRootView());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mDesktopLayout.startAnimation(mAnimationSet);
    }

    /**
     * 编辑记分牌
     */
    private void network_modifyScoreboard(long piaLiveRoomUserId, long piaLiveRoomPlayerId, Long piaLiveRoomPlaySkillId,
                                          Integer curHp, Integer curUseNum, String remark, String identity, Entity_ModellingLive_Scoreboard entityModellingLive_scoreboard, int tagPosition, int tagDraw) {
        Network_ModellingModifyScoreboard network_modifyScoreboard = new Network_ModellingModifyScoreboard();
        network_modifyScoreboard.setRoomUserId(piaLiveRoomUserId);
        network_modifyScoreboard.setRoomPlayerId(piaLiveRoomPlayerId);
        network_modifyScoreboard.setRoomPlayId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId());
        network_modifyScoreboard.setRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        if (piaLiveRoomPlaySkillId != null) {
            network_modifyScoreboard.setRoomPlaySkillId(piaLiveRoomPlaySkillId);
        }
        if (curHp != null) {
            network_modifyScoreboard.setCurHp(curHp);
        }
        if (curUseNum != null) {
            network_modifyScoreboard.setCurUseNum(curUseNum);
        }
        if (StringUtil.isNotBlank(remark)) {
            network_modifyScoreboard.setRemark(remark);
        }
        if (StringUtil.isNotBlank(identity)) {
            network_modifyScoreboard.setIdentity(identity);
        }

        RequestManager.getInstance().requestComDataByPost(this, network_modifyScoreboard, Entity_ModellingLive_Scoreboard.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                Entity_ModellingLive_Scoreboard response = (Entity_ModellingLive_Scoreboard) obj;
                if (response != null) {
                    if (dialogModellingLiveRoomPlayScoring != null) {
                        dialogModellingLiveRoomPlayScoring.refreshList(tagPosition, response);
                    }
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 选择音乐播放
     */
    private void network_modifyMusic(int musicPlay, Long piaLiveRoomMusicId) {
        Network_ModellingModifyMusic network_modifyMusic = new Network_ModellingModifyMusic();
        network_modifyMusic.setMusicPlay(musicPlay);
        network_modifyMusic.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        network_modifyMusic.setAvatarLiveRoomMusicId(piaLiveRoomMusicId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyMusic, Entity_RoomModifyMusic.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                Entity_ModellingRoomModifyMusic response = (Entity_ModellingRoomModifyMusic) obj;
                if (response != null) {
                    createModellingLiveRoom.getLiveRoom().setAvatarLiveRoomMusicId(response.getAvatarLiveRoomMusicId());
                    createModellingLiveRoom.getLiveRoom().setMusicPlay(response.getMusicPlay());
                    createModellingLiveRoom.getLiveRoom().setMusic(response.getMusic());
                    live_img_add_music.setVisibility(View.VISIBLE);
                    rl_music_play.setVisibility(View.GONE);

                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().PauseAccompany();
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 网络请求 查询avatar 形象动作分组列表
     */
    private void network_selectAvatarRoleActionList(long activityId) {
        Network_SelectAvatarRoleActionList network_selectAvatarRoleActionList = new Network_SelectAvatarRoleActionList();
        network_selectAvatarRoleActionList.setAvatarRoleId(activityId);
        network_selectAvatarRoleActionList.setActionType(null);
        RequestManager.getInstance().requestListDataByGet(this, network_selectAvatarRoleActionList, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel modelResult, Object json, String fromCache) {
                // The response data is serialized back to JSON and parsed again to get a typed
                // list.
                List<Entity_Unity_EventActionList> tList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(modelResult.getData()), Entity_Unity_EventActionList.class);
                // The list is reused and cleared on every success, so a repeated request replaces
                // the earlier actions instead of adding to them. A null or empty result leaves it
                // empty, and the suit request still runs.
                if (addActionListArrayList == null)
                    addActionListArrayList = new ArrayList<>();
                else
                    addActionListArrayList.clear();
                if (tList != null && tList.size() > 0) {
                    addActionListArrayList.addAll(tList);
                }
                if (addActionListArrayList != null) {
                    // Chained here so the suit request starts only after the action list has been
                    // refilled, because that list is written into addRole before the editor opens.
                    network_selectRoleSuitList(1, addActionListArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel modelResult, Object json, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 获取商城搭配套装
     */
    private void network_selectRoleSuitList(int sceneType, List<Entity_Unity_EventActionList> unity_eventActionListList) {
        Network_SelectRoleSuitList network_selectRoleSuitList = new Network_SelectRoleSuitList();
        if (addRole != null) {
            // Without an addRole the request is sent with no avatar role id.
            network_selectRoleSuitList.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_selectRoleSuitList.setSuitType(sceneType);
        // Failure and timeout do nothing, so the editor is only opened after a successful
        // response.
        RequestManager.getInstance().requestListDataByGet(this, network_selectRoleSuitList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel modelResult, Object json, String fromCache) {
                // This uses the same JSON round trip. Only the first returned suit supplies avatar
                // data, action id and emoji id; an empty result keeps addRole's existing values.
                List<Entity_AddRole> addRoleList = com.alibaba.fastjson.JSON.parseArray(com.alibaba.fastjson.JSON.toJSONString(modelResult.getData()), Entity_AddRole.class);
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setRoleAvatarData(addRoleList.get(0).getRoleAvatarData());
                }
                // The stored role is cleared before the updated addRole is saved below.
                SharedPreferenceUtil.clearAddRole();
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                addRole.setBusinessType("30");
                if (unity_eventActionListList != null) {
                    LogManager.i("动作集合列表 " + com.alibaba.fastjson.JSONArray.toJSONString(unity_eventActionListList));
                    addRole.setActionList(com.alibaba.fastjson.JSONArray.toJSONString(unity_eventActionListList));
                }
                if (addRoleList != null && addRoleList.size() > 0) {
                    addRole.setActionId(addRoleList.get(0).getActionId());
                    addRole.setEmojiId(addRoleList.get(0).getEmojiId());
                }
                addRole.setSceneType(sceneType);
                // Saved before the editor is started.
                SharedPreferenceUtil.saveSelectedAddRole(addRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null) {
                    baseIntent_carryData.setEntityUser(user);
                }
                baseIntent_carryData.setModellingType(6);
                baseIntent_carryData.setUnityFunctionType(300);
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, baseIntent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel modelResult, Object json, String fromCache) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    @Override
    protected int getLayoutId() {
        return com.calnonor.app.R.layout.act_modelling_live_room;
    }
}
