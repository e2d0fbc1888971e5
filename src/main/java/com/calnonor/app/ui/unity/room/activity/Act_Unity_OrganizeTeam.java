/*
 * Runs a full-screen Unity room scene for a team of seats and layers native controls over it: a
 * seat grid, a chat fragment, emoji, lottery and gift overlays, a shop banner, an interview-event
 * carousel and a microphone toggle. Room state is read once from the launch Intent into
 * createModellingLiveRoom. Every later change patches that one object and pushes its seat list
 * back into adapterUnityOrganizeTeam. Unity events enter through initUnityMessageCallback and are
 * moved onto pageBusinessTypeHandler by changePageBusinessType, while room pushes arrive as
 * broadcasts handled by MyReceiver, which matches seats mostly by orderNum. Voice runs through
 * ITMGContext: InstanceGame enters the voice room once Unity reports the scene loaded, and OnEvent
 * applies isAudio when entry succeeds. Server calls go through RequestManager, and most failure
 * callbacks close the activity on codes "10004" and "10005".
 */
package com.calnonor.app.ui.unity.room.activity;

import android.content.BroadcastReceiver;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.datamodel.OrganizeTeamRoleData;
import com.calnonor.app.datamodel.TriggerEventDialog;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_DialogUe;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.modelling.view.CountDownView;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.piascript.activity.service.AudioService;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_OrganizeTeam_UserDetails;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.calnonor.app.ui.unity.room.fragment.ChatUnityRoomFragment;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import java.util.List;
import java.util.Map;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import com.gme.TMG.ITMGContext;
import com.google.gson.Gson;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Success;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.calnonor.app.R;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.ui.modelling.view.CarouselLayoutManager;
import com.calnonor.app.ui.modelling.view.CarouselZoomPostLayoutListener;
import com.calnonor.app.ui.modelling.view.CenterScrollListener;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_Im_MessageText;
import com.calnonor.app.ui.unity.im.thirdpush.event.Live_RecMessage;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.SharedPreferenceUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Apply_Join;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.Unified_WebView_Util;
import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.animation.LinearInterpolator;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Notify;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.http.HttpResponseCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.ui.live.EmojiList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import android.app.NotificationManager;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.modelling.dialog.Dialog_LiveRoom_Replacement;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftUserList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindRoomUserInfo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLockOrderNum;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_Pull_People;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobPlayer;
import com.calnonor.app.ui.modelling.activity.Act_Invitation_Modelling_Friends;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.unity.room.dialog.Script_Unity_LiveInvitation;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Room_Owner;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingCloseLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingInviteUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyBanMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedApply;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobInvitePlayer;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerOwner;
import com.calnonor.app.datamodel.OrganizeTeamRobScene;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayerAndLock;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingTransferLiveRoomOwner;
import com.calnonor.app.networkutils.networkmodel.Network_RobScene;
import com.calnonor.app.networkutils.networkmodel.Network_SendImEffect;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Success;
import android.os.Build;
import android.widget.ImageView;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.networkutils.networkmodel.Network_FindLiveRoomRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitRoom;
import com.calnonor.app.networkutils.networkmodel.Network_TouristQuitRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockAction;
import com.calnonor.app.ui.modelling.dialog.Dialog_InterAction_Not_Unlocked;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Objects;
import com.calnonor.app.networkutils.networkmodel.Network_ModifySuit;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnreadInterviewEventList;
import com.calnonor.app.networkutils.networkmodel.Network_TouchBodyByAiChat;
import com.calnonor.app.networkutils.networkmodel.Network_TouchHeadByAiChat;
import com.calnonor.app.networkutils.networkmodel.Network_VisitInterviewEvent;

/**
 * 剧场-组建队伍
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {


    /**
     * Tapping this text does not open an editor here. onClick calls mChatFragment.inputLineHide
     * with true and the viewer's own avatar role id, so the chat fragment must already exist
     * before the first tap.
     */
    private AppCompatTextView chat_message_input;
    /**
     * Besides the title and watch count, the title bar carries the quit, more-functions, dismiss,
     * invitation, notice and watch callbacks wired in initListener. setBackVisible(true) is
     * applied when the viewer has no seat. setBackVisible(false) is applied when the viewer holds
     * a seat or owns the room.
     */
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    private StrokeHomeTextView tv_rob_cameraText;
    /**
     * Countdown started by a successful network_robScene. While it runs, img_rob_camera stays
     * disabled. Its finish listener in initView hides it and enables the button again.
     */
    private CountDownView cd_rob_camera_countDownView;
    private AppCompatImageView img_room_message_send;
    private AppCompatImageView img_room_icon_gift;
    private AppCompatImageView img_rob_camera;
    private AppCompatImageView img_live_room_List_expand;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    /**
     * Both LayoutParams objects are taken from the expand button and the touch-head icon in
     * initView and kept. The expand toggle in onClick changes their right margins in place and
     * reapplies them instead of building new params.
     */
    private ConstraintLayout.LayoutParams layoutParams;
    private ConstraintLayout.LayoutParams layoutParamsTouch;
    private ConstraintLayout cl_copy_bg;
    /**
     * Shop banner carousel. getShopBannerConfig shows it only when at least one banner comes back.
     * Auto-play is started in onResume and stopped in onStop.
     */
    private XBanner xBanner_fragHomepage;
    /**
     * Container of the interview-event carousel. It is shown only when
     * network_selectUnreadInterviewEventList returns entries, and it is hidden whenever the scene
     * role changes through a seat tap or a type 342 broadcast.
     */
    private RelativeLayout ll_dialog_dialog_ue_bg;

    /**
     * SVGA view used for large gift effects. loadAnimationFromAssets resizes it to half the room
     * height for level 2 and to the full room for higher levels, then plays the gift's URL through
     * svgaUtils.
     */
    private SVGAImageView mSVGAImageView;

    /**
     * Record for one member of the voice room, kept in mMapUserInfo under the peer name that the
     * voice engine reports. OnEvent creates one with listen false and volume 0 when a user-update
     * event lists a new name.
     */
    private static class tagUserInfo {

        public boolean listen;
        public String name;
        public int volume;
    }


    /**
     * cover and piaDramaName are filled by invitation() just before the share sheet opens. They
     * are read again by that sheet's in-app share callback, which puts them into the invitation
     * Intent.
     */
    private String cover;
    /**
     * Number of role-data responses received in the current getRoleData round. getRoleData resets
     * it to 0, and network_findRoleAvatarData compares it with listRoleId.size() to decide when
     * all role data has arrived.
     */
    private int count;
    private String piaDramaName;

    /**
     * Static, so it outlives this instance. loadCarryDataFormIntent sets it from the login user's
     * authentication id, and only when that user has a positive id.
     */
    private static String userToken;
    /**
     * Count of new messages that arrived while the chat list was not at the bottom. The "new
     * messages" bar shows it. Tapping the bar or a Live_RecMessage trigger event resets it to 0.
     */
    private int groupCount;
    /**
     * Kept so that onDestroy can remove the same listener object from the IM message manager.
     */
    private V2TIMAdvancedMsgListener msgListener;
    /**
     * locations and iList stack the emoji and gift overlays. Each new overlay adds an entry first,
     * and showDialogPlay uses iList.size() % 6 to pick one of six screen offsets. The emoji exit
     * animation clears both.
     */
    private int locations;
    /**
     * locationsRandom and iListRandom do the same stacking job for the lottery and random-role
     * overlays drawn by showDialogPlayRandom. They are cleared when one of those overlays finishes
     * leaving.
     */
    private int locationsRandom;
    /**
     * True while the seat list is collapsed. Every place that repositions the Unity scene sends
     * "10" when this is true and "20" when it is false, so the scene and the list layout stay in
     * step.
     */
    private boolean isPackUp;
    /**
     * Registered with TUIKit in onCreate. Both callbacks are empty, so a forced offline or an
     * expired signature causes no reaction from this activity.
     */
    private static final IMEventListener mIMEventListener =
            new IMEventListener() {
                @Override
                public void onForceOffline() {
                }

                @Override
                public void onUserSigExpired() {
                }


            };
    private static final int UNITY_START_UP = 0x1001;  // Unity APP启动
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;//Unity标题栏设置状态
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;//设置当前房间Unity是否可见
    /**
     * RadioButton used as the microphone toggle. Its checked state follows isAudio.
     * setEnabled(false) marks a server-side ban. Its visibility decides whether the viewer may
     * speak at all.
     */
    private RadioButton img_im_voice_shut_icon;
    private AppCompatImageView img_replacement;
    private AppCompatTextView tv_new_Message;
    private UnreadCountTextView mMsgUnread;
    /**
     * Created only in chat() when chat info is found. The chat-input, new-message and emoji/gift
     * message paths call it, and most of them do so without a null check, so they rely on chat()
     * having run first.
     */
    private ChatUnityRoomFragment mChatFragment;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    private static final int UNITY_UPLOAD_OSS = 0x8888;//Unity直接内部调用上传oss
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private RecyclerView rec_unity_roleList;

    /**
     * Role id of the seat last tapped whose role data was found in unity_roleData. It is recorded
     * at the moment the model-change request is sent to Unity.
     */
    private Long showRoleId;
    /**
     * Role whose unread interview events are shown. It is set from the room's scene role when the
     * scene loads, from type 342 broadcasts and from seat taps. Events are requested only when it
     * differs from the viewer's own role.
     */
    private long eventAvatarRoleId;
    /**
     * Seat id of the viewer, with 0 meaning no seat. Rob, accept and transfer paths set it.
     * Quitting and type 305/306 removals clear it. It gates the back-key warning, the quit-seat
     * menu entry, action playback and IM effects.
     */
    private long avatarLiveRoomPlayerId;
    private RelativeLayout rl_roleList;
    /**
     * Grid manager for the seat list. initView builds it with 8 spans and horizontal orientation,
     * so the spans count rows and the seats fill columns of eight.
     */
    private GridLayoutManager lm;
    private AppCompatImageView img_friends_touch_head;
    private AppCompatImageView tv_friends_touch_head;
    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList;
    /**
     * Room snapshot read from the launch Intent: room info, the seat list in the same order as the
     * adapter, and the viewer's own room-user record. Broadcasts, handler cases and request
     * callbacks all mutate this object and then hand its seat list back to
     * adapterUnityOrganizeTeam.
     */
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    /**
     * Set to true by the IM listener when a message arrives for some other conversation, and to
     * false when one arrives for this room's group. updateUnread shows the unread badge only while
     * it is true.
     */
    private boolean isShowMessage;
    private Dialog_OrganizeTeam_UserDetails dialogModellingLiveRoomUserDetails;

    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private RecyclerView rec_clothing_list;
    private ConstraintLayout im_cl_message_bg;
    private AppCompatImageView img_send_expression;
    private SvgaUtils svgaUtils;
    private RelativeLayout ll_message_bg;
    private AppCompatImageView img_ai_content;
    private AppCompatTextView tv_ai_MessageContent;
    /**
     * Kept as a field so that network_robScene can dismiss the action list after a successful play
     * and network_unlockAction can mark the unlocked item.
     */
    private Dialog_Unity_Live_InteractionList unityLiveInteractionList;

    /**
     * Window manager and root view of the most recently added overlay. Each new overlay overwrites
     * both, so removeWindowView can reach only the latest one. Earlier overlays remove themselves
     * through removeOverlay when their exit animation ends.
     */
    private WindowManager mWindowManager;
    private ChatInfo mChatInfo;
    private View mDesktopLayout;
    private ConstraintLayout cl_unity_room_bg;
    private AppCompatImageView img_modelling_room_bg;

    /**
     * Room settings dialog, held so that its completion callback can dismiss it and clear this
     * reference after sending the change to the server.
     */
    Dialog_ModellingLive_EditorRoom dialog_Live_SettingRoom;




    private final int unityFunctionType = 200 ; //UNITY传递给安卓的State状态

    private final String sdkAppId = "YOUR_SDK_APP_ID"; //控制台的 appid
    private final String g_APPKEY = "YOUR_APP_KEY"; //申请的秘钥 //应用在 TMG 的身份标识
    /**
     * Local record of whether the microphone should be open. The toggle sends the opposite value
     * to the server. OnEvent applies it when the voice room is entered, and
     * network_modifyMicrophone updates it after the server accepts a change.
     */
    private boolean isAudio = true;
    /**
     * Throttle for quick emoji messages. textAtMessage clears it and a delayed task sets it back
     * after five seconds. While it is false, the emoji dialog only shows a "too fast" toast.
     */
    private boolean sendMessage = true;
    /**
     * Voice-room members keyed by peer name. Entries are added on enter events only when the name
     * is absent, so repeated enter events never duplicate a member. Leave events remove entries.
     */
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();
    /**
     * Slot queue for emoji and gift overlays. Only its size matters, which is the count of
     * overlays started since the last emoji exit.
     */
    private final List<Integer>  iList = new ArrayList<>();
    private final List<Integer>  iListRandom = new ArrayList<>();
    /**
     * Role data for the seated roles, filled by network_findRoleAvatarData. Seat taps, scene
     * switches and the 1400 handler case search it by avatar role id to find the suit type to send
     * to Unity.
     */
    private List<OrganizeTeamRoleData> unity_roleData = new ArrayList<>();
    /**
     * Role ids of the seated players collected by getRoleData. Its size is the number of responses
     * network_findRoleAvatarData waits for before it calls SynchronizationRoles.
     */
    private List<Long> listRoleId = new ArrayList<>();
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>(); //商城banner图
    /**
     * Despite the name, this holds the unread interview events shown in rec_clothing_list through
     * adapterAiDialogUe. The carousel listener moves the focus flag to the centred item.
     */
    private List<Entity_SelectFriendDialogUe> moduleClothingList = new ArrayList<>(); //服装模型
    /**
     * Strings returned by network_visitInterviewEvent. Only the first one is shown in the AI
     * bubble.
     */
    private List<String> interviewEventList = new ArrayList<>();
    /**
     * Reactions returned by the touch-head and touch-body requests. Only the first entry drives
     * the Unity animation and the bubble text.
     */
    private List<TriggerEventDialog> triggerEventDialogArrayList = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread. changePageBusinessType posts Unity events here, so every view change in
     * this switch runs on the UI thread.
     */
    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The whole switch runs inside one try block. Any exception, such as a non-numeric
            // role id in msg.obj, is logged and drops only that message.
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {// 响应unity事件
                    // The Unity scene has finished loading. From here the code sends the role
                    // data, enters the voice room and then sets the visibility of the voice and
                    // seat controls from the login state, the seat state and room ownership.
                    case 1005:// 加载完成场景
                        // This sends whatever unity_roleData holds at this moment. If the role
                        // requests from initData have not all returned yet, the list may still be
                        // partial.
                        setBusinessSceneD(unity_roleData, loginUser);

                        // Voice entry starts only after the scene is ready. The microphone state
                        // is then applied in OnEvent when the voice engine reports that the room
                        // was entered.
                        InstanceGame();

                        // Later blocks override this visibility. A viewer with user status 10 gets
                        // the icon hidden by the next check, and a logged-out viewer gets it
                        // hidden again in the not-logged-in branch below.
                        if (loginUser != null){
                            img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                        }else {
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                            isAudio = false;
                        }

                        // User status 10 is what this activity sets after a seat is lost or quit,
                        // so a viewer in that state cannot use the microphone toggle.
                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                        }else{
                            img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                        }

                        // A logged-in viewer without a seat, user status 10, sees the back control
                        // but no rob, replacement or rob-text controls. Any other status shows the
                        // seat controls and hides back.
                        if (VCApplication.getInstance().isHasLogin()){
                            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                titleBar_fullScreenUnity.setBackVisible(true);
                                img_rob_camera.setVisibility(View.INVISIBLE);
                                img_replacement.setVisibility(View.INVISIBLE);
                                tv_rob_cameraText.setVisibility(View.GONE);
                            }else{
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                            }

                            // The owner always gets the seated layout, even when their own user
                            // status is 10.
                            if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // A logged-out viewer is forced to a muted state: the engine
                            // microphone is disabled, the toggle is unchecked and hidden, and
                            // isAudio is set to false, so the later enter-room event also keeps it
                            // off.
                            titleBar_fullScreenUnity.setBackVisible(true);
                            ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                            img_im_voice_shut_icon.setChecked(false);
                            isAudio = false;
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                        }

                        // Sends type 1 on the "unity_Live_TCP" action to a receiver outside this
                        // class. The guest quit path sends type 2 on the same action.
                        Intent intent = new Intent("unity_Live_TCP");
                        intent.putExtra("type",1);
                        sendBroadcast(intent);
                        LogManager.i("发送广播成功" );
                        // The seat list, message area, send and gift buttons appear only after
                        // scene load, so the user cannot act on seats before Unity can show them.
                        rl_roleList.setVisibility(View.VISIBLE);
                        img_live_room_List_expand.setVisibility(View.VISIBLE);
                        ll_message_bg.setVisibility(View.VISIBLE);
                        im_cl_message_bg.setVisibility(View.VISIBLE);
                        img_room_message_send.setVisibility(View.VISIBLE);
                        img_room_icon_gift.setVisibility(View.VISIBLE);

                        // Sets the title from the room snapshot and, when a cover exists, asks
                        // Unity to switch the scene to it.
                        titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            setSceneDChangeScene(createModellingLiveRoom.getLiveRoom().getCover());
                        }

                        // The banner is requested only after the scene is ready, and then once for
                        // each scene-load event.
                        getShopBannerConfig();

                        // Only a viewer whose own role differs from the scene role sees that
                        // role's unread events. For example, scene role 7 and viewer role 9
                        // triggers a request for role 7.
                        eventAvatarRoleId = createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId();
                        if (createModellingLiveRoom.getLiveRoomUser() != null && !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)){
                            network_selectUnreadInterviewEventList(eventAvatarRoleId);
                        }
                        break;
                    // Unity reports a touch on the head (3303) or the body (3304) of the scene
                    // role. Each leads to a server request whose reply plays a reaction animation
                    // and can show a bubble.
                    case 3303://摸头
                        LogManager.i("摸头" );
                        network_touchHead();
                        break;
                    case 3304://摸身体
                        LogManager.i("摸身体" );
                        network_touchBodyByAiChat();
                        break;

                    // Unity reports, as a role-id string, that a role's model is ready. Seats for
                    // that role that are not yet marked showDownload get count 100 and the
                    // showDownload flag.
                    case 1400:
                        // msg.obj carries the raw Unity payload string. A value that is not a
                        // number makes Long.parseLong throw, and the catch at the end of the
                        // handler skips the message.
                        String strUserStart = (String) msg.obj;
                        LogManager.i("收到1400 " + strUserStart );
                        // A blank payload or an empty seat list makes this case do nothing, and
                        // the adapter is not refreshed.
                        if (StringUtil.isNotBlank(strUserStart) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                // Seats already marked showDownload are skipped, so a repeated
                                // 1400 for the same role leaves them unchanged.
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && !response.getLiveRoomUser().isShowDownload()){
                                    // Example: a payload of "42" marks the not-yet-ready seats
                                    // whose avatar role id is 42.
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserStart))){
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCount(100);
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(true);

                                        // If the ready role is the current scene role, its seat
                                        // becomes the camera and speaking seat, and Unity is told
                                        // to apply its model with the suit type found in
                                        // unity_roleData.
                                        if (createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId())){
                                            LogManager.i("SceneAvatarRoleId== " + createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(true);
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(true);
                                            // unity_roleData stores role ids as strings, so each
                                            // one is parsed before comparison. A role with no
                                            // loaded data sends no model change.
                                            if (unity_roleData != null && unity_roleData.size() > 0){
                                                for (int s = 0; s < unity_roleData.size(); s++) {
                                                    if (createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId().equals(Long.parseLong(unity_roleData.get(s).getAvatarRoleId()))) {
                                                        LogManager.i("SceneAvatarRoleId== " + createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
                                                        setSceneDChangeRoleModel(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId(),String.valueOf(unity_roleData.get(s).getSuitType()));
                                                    }
                                                }
                                            }
                                        }

                                        // The scene position is sent again after the model change,
                                        // so the model appears at the spot that matches the list's
                                        // collapsed ("10") or expanded ("20") state.
                                        if (isPackUp){
                                            setSceneDChangePos("10");
                                        }else{
                                            setSceneDChangePos("20");
                                        }
                                    }
                                }
                            }
                            // The adapter is refreshed once, after all seats have been scanned.
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                    // Unity reports a failure or end for a role that is not yet ready. Matching
                    // seats get count -1, which the adapter can render as a distinct state.
                    case 1401:
                        String strUserEnd = (String) msg.obj;
                        LogManager.i("收到1401 " + strUserEnd );
                        // The same guards as 1400 apply: a blank payload or an empty seat list
                        // leaves everything unchanged.
                        if (StringUtil.isNotBlank(strUserEnd) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && !response.getLiveRoomUser().isShowDownload()) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserEnd))) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCount(-1);
                                    }
                                }
                            }

                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                    // Unity reports that loading has started for a role. Unlike 1400 and 1401,
                    // every seat with that role is flagged, whether or not it is already ready.
                    case 1402:
                        String strUserHead = (String) msg.obj;
                        LogManager.i("收到1402 " + strUserHead );
                        if (StringUtil.isNotBlank(strUserHead) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                // A seat without a user or without a role id is skipped before the
                                // role id is compared.
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserHead))){
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setStartShowDownload(true);
                                }
                            }
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                }
            } catch (Exception e) {
                // Because of this catch, a malformed message affects only itself and the handler
                // keeps working for later messages.
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }

            // Unhandled what values such as 9001 or 9998 fall through the switch and reach this
            // call without other effect.
            super.handleMessage(msg);
        }
    };

    /**
     * Receiver for room push events. onCreate registers it for the
     * "com.ui.unity.Act_Unity_Channel_Room" action. The int extra "type" picks a branch, and most
     * branches patch createModellingLiveRoom and refresh the seat adapter.
     */
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        // Set only by the type 342 branch. It records whether the new scene role's model is
        // already ready, which decides if Unity is told to change model, position and action at
        // once.
        boolean isAction;
        @Override
        public void onReceive(Context context, Intent intent) {
            // The branches below are separate if statements rather than else-ifs, but each one
            // tests a different type value, so at most one of them runs per broadcast.
            if (intent.getAction().equals("com.ui.unity.Act_Unity_Channel_Room")) {
                int type = intent.getIntExtra("type",0);
                // Type 301: the owner closed the room. Only the right button finishes the
                // activity; the left button leaves the viewer in the room.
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
                // Type 302: a seat's lock state changed. The onlooker count is updated and every
                // seat whose orderNum equals the extra gets the new isLock value.
                if (type == 302) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    Integer orderNum = intent.getIntExtra("orderNum",0);
                    Integer isLock = intent.getIntExtra("isLock",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    // orderNum defaults to 0 when the extra is missing, so in that case only a
                    // seat numbered 0 could match.
                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (orderNum != null && orderNum == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().get(i).setIsLock(isLock);
                        }
                    }
                    // The adapter is refreshed even when no seat matched, which keeps this branch
                    // free of extra state.
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                // Type 303: one seat record is replaced wholesale with the JSON player, matched by
                // orderNum. Role data is not reloaded here.
                if (type == 303) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    // Gson returns null for a null or empty JSON string, and in that case no seat
                    // is replaced.
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    // Only the seat list changes here. avatarLiveRoomPlayerId is not touched, even
                    // if the replaced seat belongs to the viewer.
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() != null && response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                // Type 304: a seat changed hands. The player is cleaned and placed by orderNum,
                // then getRoleData reloads the model data for every seated role.
                if (type == 304) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())){
                            response.getLiveRoomUser().setRoleHalfUrl(response.getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                        }
                        // Matching by orderNum keeps list positions stable. The seat keeps its
                        // index and only its contents change.
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    // The reload runs after the adapter refresh, so the list shows the new
                    // occupant before the Unity model data arrives.
                    getRoleData();
                }
                // Type 305: a seat was vacated. If it was the viewer's seat, the viewer is moved
                // to user status 10, muted locally, and switched to the unseated layout.
                if (type == 305) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                // mySeat is computed before the set() call, because after the
                                // replacement the old occupant's room-user id is no longer in the
                                // list.
                                boolean mySeat = createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId());
                                createModellingLiveRoom.getPlayerList().set(i, response);
                                // Leaving a seat forces the microphone off in the voice engine and
                                // clears avatarLiveRoomPlayerId, so actions, IM effects and the
                                // back-key warning treat the viewer as unseated.
                                if (mySeat){
                                    createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                    img_im_voice_shut_icon.setChecked(false);
                                    isAudio = false;
                                    // Setting 0 here is what lets the empty-seat tap paths allow a
                                    // new rob or apply request afterwards.
                                    avatarLiveRoomPlayerId =0L;
                                    titleBar_fullScreenUnity.setBackVisible(true);
                                    img_rob_camera.setVisibility(View.INVISIBLE);
                                    img_replacement.setVisibility(View.INVISIBLE);
                                    tv_rob_cameraText.setVisibility(View.GONE);
                                }
                            }
                        }
                        // In this branch the refresh and the role reload run only when the JSON
                        // parsed.
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                        getRoleData();
                    }
                }
                // Type 306 handles a seat removal exactly like 305, except that the refresh and
                // the role reload run even when the JSON did not parse.
                if (type == 306) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                boolean mySeat = createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId());
                                createModellingLiveRoom.getPlayerList().set(i, response);
                                if (mySeat){
                                    createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                    img_im_voice_shut_icon.setChecked(false);
                                    isAudio = false;
                                    avatarLiveRoomPlayerId =0L;
                                    titleBar_fullScreenUnity.setBackVisible(true);
                                    img_rob_camera.setVisibility(View.INVISIBLE);
                                    img_replacement.setVisibility(View.INVISIBLE);
                                    tv_rob_cameraText.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                // Type 307: replaces the matching seat and refreshes the list, with no
                // onlooker-driven reload of role data.
                if (type == 307) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                // Types 308 and 317 only refresh the onlooker count in the title bar.
                if (type == 308) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum+"");
                }
                // Type 309: a user moved to another seat. Any seat still holding that user's
                // room-user id has its user cleared, and then the new seat is filled by orderNum.
                if (type == 309) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        // Same backslash removal as 304, so the new seat's half-body URL loads
                        // correctly.
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().setRoleHalfUrl(response.getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                        }
                        // Example: a user in seat 2 moves to seat 5. Seat 2 keeps its record but
                        // loses its user, and seat 5 is replaced by the pushed player. Both happen
                        // within this single pass.
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                if (response.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())){
                                    createModellingLiveRoom.getPlayerList().get(i).setLiveRoomUser(null);
                                }
                            }
                            // The orderNum check runs for every index, including the one just
                            // cleared, so a user who stays in the same seat is cleared and then
                            // restored by the replacement.
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                // Type 315: only reads the video id into a local value. No state or view changes.
                if (type == 315) {
                    Long avatarLiveRoomVideoId = intent.getLongExtra("avatarLiveRoomVideoId",0L);
                }
                // Type 316: replaces the matching seat without touching the onlooker count or the
                // role data.
                if (type == 316) {
                    String playerJson = intent.getStringExtra("player");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);

                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().setRoleHalfUrl(response.getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                        }

                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                // Type 317: onlooker count only.
                if (type == 317) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum+"");
                }
                // Type 319: a user's microphone state changed. Every seat held by that room user
                // gets the new microphone value, which OnEvent then uses to decide whether
                // speaking icons may show.
                if (type == 319) {
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Integer microphone = intent.getIntExtra("microphone",0);
                    // getLongExtra returns a primitive that is boxed here, so the value is never
                    // null and the block always runs, using 0 when the extra is absent.
                    if (avatarLiveRoomUserId != null) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            // Empty seats carry room-user id 0, so the "> 0" test skips them
                            // before the id is compared.
                            if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId() > 0) {
                                if (avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) && microphone != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(microphone);
                                }
                            }
                        }

                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                // Type 320: replaces the matching seat and reloads role data, but only when the
                // JSON parsed.
                if (type == 320) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                        getRoleData();
                    }
                }
                // Type 323: someone sent an emoji. The counter is bumped and queued first so that
                // showDialogPlay computes its offset slot from the new queue size.
                if (type == 323) {
                    Integer emojiId = intent.getIntExtra("emojiId",0);
                    Integer random = intent.getIntExtra("random",0);
                    String headImg = intent.getStringExtra("headImg");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    String userName = intent.getStringExtra("userName");
                    String word = intent.getStringExtra("word");
                    String targetNickName = intent.getStringExtra("targetNickName");
                    String targetRoleName = intent.getStringExtra("targetRoleName");
                    String targetHeadImg = intent.getStringExtra("targetHeadImg");
                    String roleName = intent.getStringExtra("roleName");
                    Long userId = intent.getLongExtra("userId",0L);
                    Long targetUserId = intent.getLongExtra("targetUserId",0L);
                    Long targetRoleId = intent.getLongExtra("targetRoleId",0L);
                    Long avatarRoleId = intent.getLongExtra("avatarRoleId",0L);
                    // Example: with an empty queue, the first emoji makes the size 1 and uses slot
                    // 1, and a second emoji before any exit uses slot 2.
                    locations++;
                    iList.add(locations);
                    // The emoji id is passed in the roomRoleId position and the random value as
                    // ggtNumber. With messageType 2, showDialogPlay uses both to choose the emoji
                    // image, and a ggtNumber above 0 also picks the alternate background.
                    showDialogPlay(2,userId,emojiId,headImg,userName,word,roleName,0,"",0,"",random != null ? random:0);
                }
                // Type 324: a gift was sent. It is queued like an emoji, then
                // loadAnimationFromAssets draws the gift banner and, for levels above 1, the large
                // SVGA effect.
                if (type == 324) {
                    String headImg = intent.getStringExtra("headImg");
                    String name = intent.getStringExtra("name");
                    String giftName = intent.getStringExtra("giftName");
                    String receiveHeadImg = intent.getStringExtra("receiveHeadImg");
                    Long receiveRoleId = intent.getLongExtra("receiveRoleId",0L);
                    Long avatarRoleId = intent.getLongExtra("avatarRoleId",0L);
                    Long avatarGiftId = intent.getLongExtra("avatarGiftId",0L);
                    Long userId = intent.getLongExtra("userId",0L);
                    String playUrl = intent.getStringExtra("playUrl");
                    String iconUrl = intent.getStringExtra("iconUrl");
                    String receiveName = intent.getStringExtra("receiveName");
                    Integer level = intent.getIntExtra("level",0);

                    // The gift exit animation does not clear iList, so gifts keep pushing later
                    // overlays to higher slots until an emoji overlay finishes.
                    locations++;
                    iList.add(locations);
                    // Argument mapping: playUrl becomes the SVGA source and iconUrl becomes the
                    // static icon. The level decides between them inside showDialogPlay.
                    loadAnimationFromAssets(playUrl,headImg,name,giftName,receiveName,iconUrl,level);
                }
                // Type 325: the viewer was kicked. Choosing an item in the dialog finishes the
                // activity.
                if (type == 325) {
                    new Dialog_Live_Kicked(Act_Unity_OrganizeTeam.this, new OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int position, int dataType, Object obj) {
                            finish();
                            return false;
                        }
                    }).show();
                }
                // Type 327: a ban flag changed. Every seat held by that room user gets the flag.
                // If the user is the viewer, the toggle and the engine microphone are changed as
                // well.
                if (type == 327) {
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Integer banMicrophone = intent.getIntExtra("banMicrophone",0);
                    if (avatarLiveRoomUserId != null) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                if (avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setBanMicrophone(banMicrophone);
                                }
                            }
                        }

                        // Only the viewer's own ban changes the local microphone. Bans on other
                        // users only change how their seats are drawn.
                        if (createModellingLiveRoom.getLiveRoomUser() != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                            // A ban (1) forces the microphone off, unchecks the toggle and
                            // disables it, so the user cannot turn it back on while banned.
                            if (banMicrophone != null && banMicrophone == 1) {
                                ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                img_im_voice_shut_icon.setChecked(false);
                                isAudio = false;
                                img_im_voice_shut_icon.setEnabled(false);
                            }
                            // Lifting the ban (0) only enables the toggle again. The microphone
                            // stays off until the user taps it, which goes through
                            // network_modifyMicrophone.
                            if (banMicrophone != null && banMicrophone == 0) {
                                img_im_voice_shut_icon.setEnabled(true);
                            }
                            // Keeps the viewer's own record in step with the seat record, so that
                            // later checks on getLiveRoomUser() see the same ban state.
                            createModellingLiveRoom.getLiveRoomUser().setBanMicrophone(banMicrophone);
                        }

                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                // Type 330: an administrator closed the room. It behaves like 301: only the right
                // button finishes.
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
                // Type 331: room ownership moved. The room owner id is set to roomUserId and every
                // pushed seat replaces the seat with the same orderNum, with its URL cleaned and
                // showDownload set.
                if (type == 331){
                    List<AvatarLiveRoomPlayerResponse> playerListBeans = (List<AvatarLiveRoomPlayerResponse>) intent.getSerializableExtra("playerListBeans");
                    Long roomUserId = intent.getLongExtra("roomUserId",0L);
                    String sourceOwnerName = intent.getStringExtra("sourceOwnerName");
                    // The owner id is changed before the seats are replaced, so the owner
                    // comparisons further down already use the new owner.
                    createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                    // Every pushed seat is compared with every current seat. With n pushed and m
                    // current seats this is n × m comparisons, which is small for a seat grid.
                    for (int j = 0; j < playerListBeans.size(); j++) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (playerListBeans.get(j).getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                // Every pushed seat must carry a live-room user with a half-body
                                // URL, because the URL is cleaned and the ready flag is set
                                // without a null check.
                                playerListBeans.get(j).getLiveRoomUser().setRoleHalfUrl(playerListBeans.get(j).getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                                playerListBeans.get(j).getLiveRoomUser().setShowDownload(true);
                                createModellingLiveRoom.getPlayerList().set(i, playerListBeans.get(j));
                                // avatarLiveRoomPlayerId becomes the seat id of whichever pushed
                                // seat belongs to the new owner.
                                if(roomUserId.equals(playerListBeans.get(j).getLiveRoomUser().getUserId())){
                                    avatarLiveRoomPlayerId = playerListBeans.get(j).getAvatarLiveRoomPlayerId();
                                }
                            }
                        }
                    }
                    // If the viewer is not the new owner, the microphone icon is made visible.
                    if (createModellingLiveRoom.getLiveRoom().getUserId() !=loginUser.getUserId()){
                        img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    // A success dialog appears only on the new owner's device, when the viewer's
                    // own user id equals roomUserId.
                    if (createModellingLiveRoom.getLiveRoomUser().getUserId().equals(roomUserId)) {
                        new Dialog_Live_User_Success(Act_Unity_OrganizeTeam.this, sourceOwnerName, new Dialog_Live_User_Success.OnItemSelectedListener() {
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
                // Type 332: the owner invited the viewer to a seat. The dialog opens only when the
                // broadcast's room id equals this room's id.
                if (type == 332) {
                    Long finalPiaLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long finalPiaLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    // The final locals are captured by the dialog callbacks, so the refuse or
                    // accept request uses the ids from this broadcast even if another one arrives
                    // later.
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        new Dialog_Live_Invitation_Upperwheat(Act_Unity_OrganizeTeam.this, new Dialog_Live_Invitation_Upperwheat.OnItemSelectedListener() {
                            @Override
                            public boolean onDismiss() {
                                // Dismissing the dialog counts as refusing. Only the positive
                                // choice calls network_robInvitePlayer.
                                network_refusedInvite(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }

                            @Override
                            public boolean onItemSelected() {
                                network_robInvitePlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }
                        }).show();
                    }
                }
                // Type 333: the invited user refused. The dialog is informational and both buttons
                // do nothing.
                if (type == 333) {
                    String nickName = intent.getStringExtra("nickName");
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "拉人失败", nickName + "拒绝了你的邀请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                }
                // Type 334: an application to sit arrived for the owner. Dismissing refuses it and
                // the positive choice grants it through network_robApplyPlayer.
                if (type == 334) {
                    Long finalPiaLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long finalPiaLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    String nickName = intent.getStringExtra("nickName");
                    // Broadcasts for other rooms are ignored, because the room id has to match
                    // before the dialog opens.
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        new Dialog_Live_Received_Apply(Act_Unity_OrganizeTeam.this, nickName, new Dialog_Live_Received_Apply.OnItemSelectedListener() {
                            @Override
                            public boolean onDismiss() {
                                network_refusedApply(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }

                            @Override
                            public boolean onItemSelected() {
                                network_robApplyPlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }
                        }).show();
                    }
                }
                // Type 335: the viewer's application was refused. Informational only.
                if (type == 335) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "房主拒绝了您的申请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                }
                // Type 336: replaces the matching seat when the JSON parsed. Unlike most branches,
                // the role reload runs even if parsing failed.
                if (type == 336) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().setRoleHalfUrl(response.getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                    // getRoleData resets count and both lists before sending new requests, so
                    // responses from an earlier round still in flight count toward this round.
                    getRoleData();
                }
                // Type 337: someone took a seat. If it is the viewer, the seat id is stored, the
                // seated layout is shown and, for a non-owner, the microphone is opened through
                // the server.
                if (type == 337) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().setRoleHalfUrl(response.getLiveRoomUser().getRoleHalfUrl().replace("\\",""));
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }

                        // The seat is placed before this check, so even when the viewer is not
                        // involved, the list already shows the new occupant.
                        if (createModellingLiveRoom.getLiveRoomUser() != null){
                            if (createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(response.getAvatarLiveRoomUserId())){
                                avatarLiveRoomPlayerId = response.getAvatarLiveRoomPlayerId();
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                                // Owners skip the automatic microphone request. For other users,
                                // network_modifyMicrophone(1, …) turns the microphone on only
                                // after the server accepts.
                                if (createModellingLiveRoom.getLiveRoom().getUserId() !=loginUser.getUserId()){
                                    img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                                    network_modifyMicrophone(1,response.getAvatarLiveRoomUserId());
                                }
                            }
                        }
                        getRoleData();
                    }
                }
                // Type 338: a lottery draw result. The overlay text is "摇号" followed by the
                // number, drawn by showDialogPlayRandom with showType 0.
                if (type == 338) {
                    String roleName = intent.getStringExtra("roleName");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    Integer lottery = intent.getIntExtra("lottery",0);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    // The counter and queue grow even when the room id does not match, so a
                    // broadcast for another room still moves the next overlay's slot.
                    locationsRandom++;
                    iListRandom.add(locationsRandom);
                    // Example: lottery 3 for this room shows the text "摇号3" with the role head
                    // image.
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        showDialogPlayRandom("摇号" + lottery, 0, roleHeadImg);
                    }
                }
                // Type 339: a random role was drawn. showType 1 makes the overlay prefix the role
                // name with "抽中" and use the fixed random emoji.
                if (type == 339) {
                    String roleName = intent.getStringExtra("roleName");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    locationsRandom++;
                    iListRandom.add(locationsRandom);
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        showDialogPlayRandom(roleName, 1, roleHeadImg);
                    }
                }
                // Type 342: the scene switched to another role and action. The camera and speaking
                // flags move to that role's seats and the event list resets. Unity gets the model,
                // position and action only if that role's model is already ready.
                if (type == 342) {
                    // isAction is reset first, so a stale true from an earlier broadcast cannot
                    // trigger an action for a role that is not ready.
                    isAction = false;

                    Long sceneAvatarRoleId = intent.getLongExtra("sceneAvatarRoleId",0L);
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long userId = intent.getLongExtra("userId",0L);

                    // actionType, typeUrl, typeName, suitType and the ids above are read but only
                    // sceneAvatarRoleId, actionId, emojiId and the position values affect what
                    // follows.
                    Long actionId = intent.getLongExtra("actionId", 0L);
                    Integer actionType = intent.getIntExtra("actionType",0);
                    String emojiId = intent.getStringExtra("emojiId");
                    String typeUrl = intent.getStringExtra("typeUrl");
                    String typeName = intent.getStringExtra("typeName");
                    Integer suitType	= intent.getIntExtra("suitType",0);
                    // Positions arrive as int extras and default to 0 when missing.
                    int positionX = intent.getIntExtra("positionX", 0);
                    int positionY = intent.getIntExtra("positionY", 0);
                    int positionZ = intent.getIntExtra("positionZ", 0);
                    int rotationY = intent.getIntExtra("rotationY", 0);

                    // The room's scene role is updated before the seat pass, so other code that
                    // reads getSceneAvatarRoleId sees the new role right away.
                    createModellingLiveRoom.getLiveRoom().setSceneAvatarRoleId(sceneAvatarRoleId);

                    // Every seated role first loses its camera, speaking and clicked flags, so
                    // exactly the seats with the new scene role end up marked.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(false);
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(false);
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(false);
                            // Every seat with a user must have a role id here, because equals is
                            // called on it directly.
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(sceneAvatarRoleId)) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(true);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(true);

                                // isAction turns true as soon as any seat of the new role is
                                // marked showDownload, meaning its model has been reported ready.
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isShowDownload()){
                                    isAction = true;
                                }
                            }
                        }
                    }
                    // The list is refreshed before the network and Unity calls, so the highlight
                    // moves at once.
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();

                    // eventAvatarRoleId follows the scene role, so a later event visit or reload
                    // targets the role now on camera.
                    eventAvatarRoleId = sceneAvatarRoleId;

                    // The old role's interview events are dropped and their container hidden
                    // before any new events are requested.
                    if (moduleClothingList == null) {
                        moduleClothingList = new ArrayList<>();
                    } else {
                        moduleClothingList.clear();
                    }
                    // Hiding the container here means a viewer whose own role is the new scene
                    // role sees no event carousel.
                    ll_dialog_dialog_ue_bg.setVisibility(View.GONE);

                    // Same rule as on scene load: events are requested only when the scene role is
                    // not the viewer's own role.
                    if (createModellingLiveRoom.getLiveRoomUser() != null && !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)){
                        network_selectUnreadInterviewEventList(eventAvatarRoleId);
                    }

                    LogManager.i("isAction== " +isAction);
                    // When the model is not ready yet, the model change is left to the 1400
                    // handler case, which applies it once Unity reports the role ready.
                    if (isAction){
                        if (unity_roleData != null && unity_roleData.size() > 0){
                            for (int i = 0; i < unity_roleData.size(); i++) {
                                if (sceneAvatarRoleId.equals(Long.parseLong(unity_roleData.get(i).getAvatarRoleId()))){
                                    setSceneDChangeRoleModel(sceneAvatarRoleId,String.valueOf(unity_roleData.get(i).getSuitType()));
                                }
                            }
                        }

                        // Position first, then the action, so that the action plays at the spot
                        // that matches the list layout.
                        if (isPackUp){
                            setSceneDChangePos("10");
                        }else{
                            setSceneDChangePos("20");
                        }
                        // String.valueOf followed by Float.parseFloat turns each int into the same
                        // float value, so 3 becomes 3.0f.
                        setSceneDPlayAction(actionId,emojiId,Float.parseFloat(String.valueOf(positionX)),Float.parseFloat(String.valueOf(positionY)),Float.parseFloat(String.valueOf(positionZ)),Float.parseFloat(String.valueOf(rotationY)));
                    }
                }
                // Type 300: room settings changed. The room info is replaced, the title refreshed
                // and, if a cover exists, Unity switches the scene to it.
                if (type == 300) {
                    String content = intent.getStringExtra("content");
                    // Only the room part is replaced. Seats and the viewer's own record stay as
                    // they were.
                    AvatarLiveRoomResponse response = new Gson().fromJson(content, AvatarLiveRoomResponse.class);
                    if (response != null) {
                        createModellingLiveRoom.setLiveRoom(response);
                        titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            setSceneDChangeScene(createModellingLiveRoom.getLiveRoom().getCover());
                        }
                    }
                }
                // Types 321 and 322 both copy an online flag onto every seat held by that user id.
                // The two branches are identical in effect.
                if (type == 321) {
                    Long userId = intent.getLongExtra("userId",0L);
                    Integer isOnline = intent.getIntExtra("isOnline",0);

                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().equals(userId)) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setIsOnline(isOnline);
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                // Same online-flag update as type 321. userId defaults to 0 when missing, which
                // would match no seated user.
                if (type == 322) {
                    Long userId = intent.getLongExtra("userId",0L);
                    Integer isOnline = intent.getIntExtra("isOnline",0);

                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().equals(userId)) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setIsOnline(isOnline);
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                // Type 1001: a chat text for one seat. It is stored on that seat as imMessage for
                // the adapter to show, and only for this room.
                if (type == 1001) {
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    String contentText = intent.getStringExtra("contentText");
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(avatarLiveRoomUserId)) {
                                createModellingLiveRoom.getPlayerList().get(i).setImMessage(contentText);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                // Type 1002: a seat's role look changed. The seat whose player id matches gets
                // showDownload false and the new half-body URL, then role data reloads.
                if (type == 1002) {
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    String roleHalfUrl = intent.getStringExtra("roleHalfUrl");
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                // Clearing showDownload marks the model as not ready again, so a
                                // later 1400 from Unity is needed before this role can take the
                                // camera with an action.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(false);
                                createModellingLiveRoom.getPlayerList().get(i).setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setRoleHalfUrl(roleHalfUrl);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();

                        // The reload runs only when the room id matched.
                        getRoleData();
                    }
                }
            }
        }
    };



    //Unity渲染画布
    //TitleBar视图
    //外层灰色背景...供镜像人物换装用
    //底层包括背景...等各类视图
    //角色列表
    //角色列表
    //至前台聊天框

    //抢镜倒计时器


    //用户所带来的房间信息


    /**
     * 遮罩子对话ue
     */
    /**
     * 该场景内可换列表
     */

    //Ai驱动返回对话视图




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate registers the IM listener and the room receiver. Both stay active until
        // onDestroy, which unregisters the receiver.
        super.onCreate(savedInstanceState);
        LogManager.unityJava("onCreate()");
        // The same static listener object is added on every creation of this activity.
        TUIKit.addIMEventListener(mIMEventListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ui.unity.Act_Unity_Channel_Room");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which is where the
        // room push events come from.
        ContextCompat.registerReceiver(this, MyReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Each statistics event name ("Unity_Edit_Start" here, "Unity_Edit_Finish" in onDestroy)
        // marks one point in the activity's life.
        new UmengStatisticsTools(getContext()).sendEvents("Unity_Edit_Start", null);
    }

    /**
     * onStart resumes the Unity player and then runs the window-focus handler with true, so
     * whatever the base class does on focus also happens on every return to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogManager.unityJava(getClass().getSimpleName() + " onStart()");
        // This relies on mUnityPlayer existing by onStart. It is created by initUnityPlugin inside
        // the permission callback in initView.
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        xBanner_fragHomepage.startAutoPlay();
        LogManager.unityJava(getClass().getSimpleName() + " onResume()");
    }

    /**
     * getCurrentIntent is a base-class hook. Here it loads the login user and the room snapshot
     * from the launch Intent before initData reads them.
     */
    @Override
    protected void getCurrentIntent() {
        LogManager.unityJava(getClass().getSimpleName() + "getCurrentIntent()");
        // Passing false leaves the isPutCarryData flag unused in this path as well. The result
        // depends only on the Intent's extras.
        loadCarryDataFormIntent(false);
    }

    /**
     * A new Intent opens chat again or logs into IM first. Then, if Unity is running, the page is
     * reset and the room data is reloaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The IM login state decides the order: chat(intent) needs a logged-in IM session,
        // otherwise getSig logs in and opens chat from its own success callback.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(intent);
        } else {
            getSig(loginUser.getUserId());
        }
        LogManager.unityJava("onNewIntent()");
        // Without a Unity player there is nothing to reset, so only the chat part runs.
        if (mUnityPlayer != null) {
            // The reset runs before the IM setup and the data reload, so the scene starts clean
            // before new room data is applied.
            resetAll();
            initUnityIm();
            loadCarryDataFormIntent(true);
        }
    }

    /**
     * initView wires every view reference, the seat grid, the interview carousel and the
     * countdown. It starts Unity only after the permission guide reports success or an empty
     * result.
     */
    @Override
    protected void initView() {
        // Both registrations must be undone in onDestroy, which does so for EventBus and the TMG
        // dispatcher. Without that they would keep this activity alive.
        EventBus.getDefault().register(this);
        // The TMG dispatcher forwards voice engine events to OnEvent, which this activity
        // implements through TMGDispatcherBase.
        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);

        //TitleBar部分初始化
        titleBar_fullScreenUnity = findViewById(R.id.titleBar_fullScreenUnity);

        //外层灰色背景...供镜像人物换装用
        cl_copy_bg = findViewById(R.id.cl_copy_bg);
        //底层包括各类视图背景、丰富度交互视图
        img_modelling_room_bg = findViewById(R.id.img_modelling_room_bg);

        //角色列表
        rl_roleList = findViewById(R.id.rl_roleList);
        //新一条消息通知视图
        ll_message_bg = findViewById(R.id.ll_message_bg);
        tv_new_Message = findViewById(R.id.tv_new_Message);
        chat_message_input = findViewById(R.id.chat_message_input);
        img_room_icon_gift = findViewById(R.id.img_room_icon_gift);
        rec_unity_roleList = findViewById(R.id.rec_unity_roleList);
        cl_unity_room_bg = findViewById(R.id.cl_unity_room_bg);
        im_cl_message_bg = findViewById(R.id.im_cl_message_bg);
        // An alpha of 128 out of 255 makes the message area background about half transparent.
        im_cl_message_bg.getBackground().setAlpha(128);
        img_room_message_send = findViewById(R.id.img_room_message_send);
        //发送表情按钮
        img_send_expression = findViewById(R.id.img_send_expression);

        img_rob_camera = findViewById(R.id.img_rob_camera);
        tv_rob_cameraText = findViewById(R.id.tv_rob_cameraText);

        //替换换装
        img_replacement = findViewById(R.id.img_replacement);
        // The countdown view is looked up before its finish listener is attached further down.
        cd_rob_camera_countDownView = findViewById(R.id.cd_rob_camera_countDownView);

        img_im_voice_shut_icon = findViewById(R.id.img_im_voice_shut_icon);

        mMsgUnread = findViewById(R.id.msg_total_unread);

        //轮播图部分
        xBanner_fragHomepage = findViewById(R.id.xBanner_fragHomepage);
        img_ai_content = findViewById(R.id.img_ai_content);
        img_friends_touch_head = findViewById(R.id.img_friends_touch_head);
        tv_friends_touch_head = findViewById(R.id.tv_friends_touch_head);
        // The bubble image is decoded once and shown mirrored. getFlipBitmap returns a new bitmap,
        // so the resource itself is not changed.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ai_content_bg);
        img_ai_content.setImageBitmap(getFlipBitmap(bitmap));
        tv_ai_MessageContent = findViewById(R.id.tv_ai_MessageContent);
        img_live_room_List_expand = findViewById(R.id.img_live_room_List_expand);
        // Both casts hold only while the expand button and the touch icon sit directly inside a
        // ConstraintLayout in the layout file.
        layoutParams = (ConstraintLayout.LayoutParams) img_live_room_List_expand.getLayoutParams();
        layoutParamsTouch = (ConstraintLayout.LayoutParams) img_friends_touch_head.getLayoutParams();

        // 抢镜倒计时视图
        cd_rob_camera_countDownView
                .setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
                    @Override
                    public void countDownFinished() {
                        LogManager.i("倒计时结束");
                        cd_rob_camera_countDownView.setVisibility(View.GONE);
                        // 启动倒计时结束后...抢镜功能开启
                        img_rob_camera.setEnabled(true);
                    }
                });


        //角色列表&装饰物相关设置
        lm = new GridLayoutManager(this, 8);
        // With HORIZONTAL orientation, the 8 spans of the grid are rows. Seats fill a column of
        // eight before moving to the next column.
        lm.setOrientation(RecyclerView.HORIZONTAL);
        rec_unity_roleList.setLayoutManager(lm);

        // The adapter is created empty. initData fills it from the room snapshot, and the
        // listeners are attached later in initListener.
        adapterUnityOrganizeTeam = new Adapter_Unity_OrganizeTeam(this);
        rec_unity_roleList.setAdapter(adapterUnityOrganizeTeam);

        //换装 滑动
        mSVGAImageView = findViewById(R.id.svg_modelling_live);
        // svgaUtils wraps the page-level SVGA view, which loadAnimationFromAssets uses for gifts
        // above level 1.
        svgaUtils = new SvgaUtils(this);
        svgaUtils.initAnimator(mSVGAImageView);

        ll_dialog_dialog_ue_bg = findViewById(R.id.ll_dialog_dialog_ue_bg);
        rec_clothing_list = findViewById(R.id.rec_clothing_list);
        // The event carousel scrolls vertically, and its post-layout listener scales items while
        // they scroll.
        final CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, true);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        rec_clothing_list.setLayoutManager(carouselLayoutManager);
        rec_clothing_list.setHasFixedSize(true);
        // Items for this adapter come from network_selectUnreadInterviewEventList. Taps are
        // handled in initListener, where only unlocked events are visited.
        adapterAiDialogUe = new Adapter_Ai_DialogUe(this);
        rec_clothing_list.setAdapter(adapterAiDialogUe);
        // The snap helper stops each fling on a single item, so one event sits at the centre.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_clothing_list);
        // The scroll listener keeps the carousel centred after scrolling, which pairs with the
        // snap helper.
        CenterScrollListener centerScrollListener = new CenterScrollListener();
        rec_clothing_list.addOnScrollListener(centerScrollListener);
        // When the centred item changes, its entry becomes the only focused one, so the adapter
        // highlights only the centred event.
        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // -1 means no centred item. It is only checked for logging here.
                if (-1 != adapterPosition) {
                    LogManager.i("you scroll to1 " + adapterPosition + " position");
                }
                // Focus is cleared on every entry before the centred one is set, so exactly one
                // entry stays focused.
                if (moduleClothingList != null && moduleClothingList.size() > 0) {
                    for (int i = 0; i < moduleClothingList.size(); i++) {
                        moduleClothingList.get(i).setOnFocus(false);
                    }
                    // The adapter position indexes moduleClothingList directly, so the adapter
                    // must be showing this same list in the same order.
                    moduleClothingList.get(adapterPosition).setOnFocus(true);
                    LogManager.i("you scroll to2 " + adapterPosition + " position");
                    adapterAiDialogUe.notifyDataSetChanged();
                }
            }
        });

        // Unity is started only through these callbacks. onFail does nothing, so if permission is
        // refused the scene, and with it the 1005 scene-load flow, never starts.
        InitializationUtils.guideEmpower(this, new InitializationUtils.EmpowerListener() {
            @Override
            public void onSuccess() {
                // The first-startup flag is stored on both success and empty results, so the guide
                // is treated as done either way.
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                LogManager.i("授权成功");
                //下载UnityRes
                broadcastUnityResCheck();
                // The Unity view is initialised after the resource-check broadcast has been sent.
                rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
                initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
            }


            // onEmpty starts Unity without the resource-check broadcast.
            @Override
            public void onEmpty() {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                rl_unityBusiness_fullScreenUnityView = findViewById(R.id.rl_unityBusiness_fullScreenUnityView);
                initUnityPlugin(rl_unityBusiness_fullScreenUnityView);
            }

            // No fallback on failure. The page stays without a scene.
            @Override
            public void onFail() {
            }
        });
    }

    /**
     * 启动下载任务
     */
    private void broadcastUnityResCheck() {
        //发广播启动下载任务
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        // Builds the download request as JSON and sends it on the "download.action" broadcast.
        // Another component receives it and starts the download task with this task type.
        downloadEntity_broadcast.setTask_type(6499);
        Intent sayIntent = new Intent();
        sayIntent.setAction("download.action");
        // The payload is serialised with fastjson into the "ExtraParameter" extra, so the receiver
        // has to parse the same structure.
        sayIntent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        sendBroadcast(sayIntent);
    }

    /**
     * Mirrors a bitmap left to right. postScale(-1, 1) negates x, and createBitmap applies the
     * matrix over the full source, so the size stays the same. For example, a 200×80 image is
     * returned as a mirrored 200×80 image.
     */
    private Bitmap getFlipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 左右反转，相当于x坐标乘以-1
        matrix.postScale(-1, 1);
        // 利用矩阵生成新的bitmap,第二个参数和第三个参数指定生成范围
        Bitmap bit = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // A new bitmap is returned. The caller keeps the source, which is not recycled here.
        return bit;
    }


    /**
     * Called by ConversationManagerKit with the total unread count. The badge shows only while
     * isShowMessage is true, that is, after a message from another conversation arrived.
     */
    @Override
    public void updateUnread(int i) {
        LogManager.i("收到消息" + i);
        if (i > 0) {
            if (isShowMessage) {
                mMsgUnread.setVisibility(View.VISIBLE);
                String unreadStr = i + "";
                // Counts above 99 are shown as "99+". For example, 150 shows "99+" and 42 shows
                // "42".
                if (i > 99) {
                    unreadStr = "99+";
                }
                mMsgUnread.setText(unreadStr);
            } else {
                mMsgUnread.setVisibility(View.GONE);
            }
        } else {
            // A zero count also resets isShowMessage, so the badge stays hidden until a message
            // from another conversation arrives again.
            isShowMessage = false;
            mMsgUnread.setVisibility(View.GONE);
        }
    }

    /**
     * initData runs after the Intent is loaded. It fetches upload config, fills the seats, decides
     * the starting microphone state, finds the viewer's own seat and then requests role data.
     */
    @Override
    protected void initData() {
        LogManager.i("Act_Unity_FullScreenEditor initData");
        // Stores the upload bucket config application-wide for later uploads. Codes "10004" and
        // "10005" close the activity.
        network_uploadOssConfig();
        // Seats and the onlooker count are shown only when the snapshot has at least one seat.
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                titleBar_fullScreenUnity.setWatch(createModellingLiveRoom.getOnlookerNum() + "");
            }
        }

        // Microphone values 0 and 2 start muted. isAudio is read later in OnEvent when the voice
        // room is entered, so this decides the initial microphone state.
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                // Value 2 is the same value that onClick uses to ignore the toggle entirely.
                if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 0 || createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 2) {
                    isAudio = false;
                }
            }
        }
        // Role data is requested only when seats exist. getRoleData needs a non-null seat list.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
            // The seat whose user has the viewer's room-user id is the viewer's seat. Its id
            // becomes avatarLiveRoomPlayerId, so later checks treat the viewer as seated.
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getLiveRoomUser() != null) {
                    // A seat without a user or without a room-user id is skipped.
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()
                            .getAvatarLiveRoomUserId() != null
                            && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                        //当前用户Id
                        avatarLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                        //用户禁麦
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                            // A ban found at startup is applied immediately. The engine microphone
                            // is off and the toggle is disabled until a type 327 broadcast lifts
                            // the ban.
                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                            img_im_voice_shut_icon.setChecked(false);
                            isAudio = false;
                            img_im_voice_shut_icon.setEnabled(false);
                        }
                    }
                }
            }
            // Loads the role data that the 1005 scene-load step and the seat taps need.
            getRoleData();
        }
    }


    /**
     * Posted when the chat list reaches the bottom. isTrigger() true hides the new-message bar and
     * resets groupCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Live_RecMessage event) {
        if (event == null) {
            return;
        }
        // A false trigger leaves the bar and the count unchanged.
        if (event.isTrigger()) {
            LogManager.i("Unity滑动到底部");
            tv_new_Message.setVisibility(View.GONE);
            groupCount = 0;
        }
    }

    /**
     * Text sent from the chat is also sent to the server as an over-the-head IM effect, but only
     * when the viewer holds a seat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Live_Im_MessageText event) {
        if (event == null) {
            return;
        }
        if (StringUtil.isNotBlank(event.getText())) {
            LogManager.i("" + event.getText());
            // A viewer without a seat sends nothing, because the request needs a seat id.
            if (avatarLiveRoomPlayerId > 0) {
                network_sendImEffect(avatarLiveRoomPlayerId, event.getText());
            }
        }
    }


    /**
     * 消息列表
     */


    @Override
    protected void initListener() {
        // All plain buttons share one onClick switch. The adapters and the title bar get their own
        // listeners below.
        chat_message_input.setOnClickListener(this);
        img_room_icon_gift.setOnClickListener(this);
        img_room_message_send.setOnClickListener(this);
        img_rob_camera.setOnClickListener(this);
        img_replacement.setOnClickListener(this);
        img_send_expression.setOnClickListener(this);
        img_im_voice_shut_icon.setOnClickListener(this);
        tv_new_Message.setOnClickListener(this);
        img_ai_content.setOnClickListener(this);
        img_live_room_List_expand.setOnClickListener(this);
        // Tapping an interview event visits it only when lockFlag is 0. Any other value shows the
        // "守护限定" toast instead.
        adapterAiDialogUe.setSelectedListener(new Adapter_Ai_DialogUe.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data, boolean isOnFocus) {
                Entity_SelectFriendDialogUe dialogUe = (Entity_SelectFriendDialogUe) data;
                // A null item, for example from an empty carousel, is ignored.
                if (dialogUe != null) {
                    //守护限定  lockFlag为0表示无限制
                    if (dialogUe.getLockFlag() == 0) {
                        network_visitInterviewEvent(dialogUe);
                    } else {
                        ToastUtil.toastLongMessage("守护限定");
                    }
                }
                return false;
            }
        });
        //轮播图点击跳转
        xBanner_fragHomepage.setOnItemClickListener((banner, i) -> {
            // Banner taps either open a legal link in the web view or parse linkUrl as JSON and
            // dispatch on its "bannerType". The whole path is wrapped so that bad data cannot
            // crash the activity.
            try {
                if (bannerList != null && bannerList.size() > 0 && i < bannerList.size()) {
                    Entity_Mall_Banner banner1 = bannerList.get(i);
                    if (banner1 != null) {
                        // Web links take priority. The JSON path runs only when the link is not a
                        // legal URL.
                        if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                            new Unified_WebView_Util(this).loadWapUrlNoTitle("", banner1.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                            // judgeJsonFormat has to return 1 before parsing. Without a
                            // "bannerType" key the tap does nothing.
                            if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {

                                JSONObject s = JSONObject.parseObject(banner1.getLinkUrl());
                                // Returning from the lambda ends only this tap's handling.
                                if (!s.containsKey("bannerType")) {
                                    return;
                                }
                                String bannerType = s.getString("bannerType");
                                LogManager.i("bannerType " + bannerType);
                                // id 可能没有
                                long bannerId = 0;
                                // bannerId is optional and stays 0 when missing. A non-numeric
                                // string throws and is caught by the outer catch, so nothing
                                // opens.
                                if (s.containsKey("bannerId")) {
                                    bannerId = Long.parseLong(s.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }
                                // Each bannerType opens one screen. Login-only targets (DRAW,
                                // SHOPPING) send guests to login with request code 1010. The shop
                                // and VIP screens use request code 7788.
                                if (bannerType.equals("SUBJECT")) {//主题圈
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intent_carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {//个人主页
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                                } else if (bannerType.equals("POINTSMALL")) {//积分商城
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                    if (entityUser != null) {
                                        intent_carryData.setEntityUser(entityUser);
                                    }
                                    IntentData.startNewActivity(this, Act_Integral_Home.class, intent_carryData);
                                } else if (bannerType.equals("DRAW")) {//抽奖
                                    // DRAW opens the lucky draw directly for logged-in users.
                                    // Guests go to login with login type 11.
                                    if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                                        IntentData.startNewActivity(this, Act_LuckDraw.class, new BaseIntent_CarryData());
                                    } else {//非登陆状态
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                } else if (bannerType.equals("SHOPPING")) {//购物
                                    if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                                        IntentData.startNewActivityForResult(this, Act_Modelling_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                    } else {//非登陆状态
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setLoginType(11);
                                        IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_carryData, 1010);
                                    }
                                } else if (bannerType.equals("POWER")) {
                                    //获取成长值
                                    IntentJumpEvent event = new IntentJumpEvent();
                                    // POWER opens no screen here. It posts an IntentJumpEvent
                                    // naming the personal-centre fragment with the power flag set,
                                    // for an EventBus subscriber outside this class.
                                    event.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                    event.setIsShowPower(1);
                                    EventBus.getDefault().post(event);
                                } else if (bannerType.equals("VipRecharge")){              //会员充值
                                    IntentData.startNewActivityForResult(this, Act_Vip_Recharge.class, new BaseIntent_CarryData(), 7788);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the banner path is printed and swallowed.
                e.printStackTrace();
            }

        });
        //监听消息   显示消息数
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
            /**
             * 收到新消息
             *
             * @param msg 消息内容
             */
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Listener for new IM messages. It counts messages while the chat is scrolled away
                // from the bottom, and decides between the room's new-message bar and the global
                // unread badge.
                super.onRecvNewMessage(msg);
                //未在底部 群消息数+1
                if (mChatFragment != null && !isVisBottom(mChatFragment.getRecyclerView()) && !isSlideToBottom(mChatFragment.getRecyclerView())) {
                    LogManager.i("列表高度 " + mChatFragment.getRecyclerView().getHeight());
                    LogManager.i("列表高度ll_message_bg " + ll_message_bg.getHeight());
                    // The count grows for any message that arrives while the list is away from the
                    // bottom, including messages from other conversations. Both bottom checks must
                    // be false to count.
                    groupCount++;

                }
                // Room group ids have the form "avatarlive_" plus the room id. For example, room
                // 1234 uses the group "avatarlive_1234".
                if (msg != null && StringUtil.isNotBlank(msg.getGroupID()) && msg.getGroupID().equals("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId())) {
                    //收到指定群组消息  未在底部  则显示提示条
                    isShowMessage = false;

                    LogManager.i("该群组收到消息" + groupCount);
                    /**
                     * 有新消息的时候判断是否在底部 如果不在底部就显示
                     */
                    if (groupCount > 0) {
                        // The bar shows the running count. For example, three messages while
                        // scrolled up show "3条新消息".
                        tv_new_Message.setVisibility(View.VISIBLE);
                        tv_new_Message.setText(groupCount + "条新消息");
                    }

                } else {
                    // A message from any other conversation lets updateUnread show the badge.
                    isShowMessage = true;
                }
            }
        });

        /**
         * 监听消息未读数的变更
         */
        ConversationManagerKit.getInstance().addUnreadWatcher(this);

        // Only obtains the group chat manager singleton, so that it exists before chat starts.
        GroupChatManagerKit.getInstance();

        // Seat taps: a seat with a user switches the camera to that role. Empty seats open owner
        // menus, apply dialogs or rob requests, depending on ownership, lock and the viewer's
        // state.
        adapterUnityOrganizeTeam.setSelectedListener(new Adapter_Unity_OrganizeTeam.OnItemFocusListener() {
            @Override
            public boolean onMoreItemSelected(int position, Object data, boolean isOnFocus) {
                // data is the tapped seat record from the adapter. A null record is ignored.
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    // Tapping an occupied seat always takes this branch, whoever the viewer is. It
                    // changes the scene role locally and in Unity, and sends nothing to the
                    // server.
                    if (playerListBean.getLiveRoomUser() != null) {
                        //将上一个镜头变为未点击，当前角色变为已点击
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            // The click and camera flags are cleared on every seat, and the
                            // clicked flag is set on each seat with the tapped role. The camera
                            // flag stays cleared for all of them.
                            if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(false);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(false);
                                // Every seated player must have a role id, because equals is
                                // called on the tapped seat's role id.
                                if (playerListBean.getLiveRoomUser().getAvatarRoleId()
                                        .equals(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId())) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(true);
                                    // Only the local room copy records the new scene role. Touch
                                    // reactions later send this id to the server.
                                    createModellingLiveRoom.getLiveRoom().setSceneAvatarRoleId(playerListBean.getLiveRoomUser().getAvatarRoleId());
                                }
                            }
                        }
                        // The model change is sent only when the role's data is in unity_roleData.
                        // Otherwise Unity keeps the current model.
                        if (unity_roleData != null && unity_roleData.size() > 0) {
                            for (int i = 0; i < unity_roleData.size(); i++) {
                                // Role ids in unity_roleData are strings, so they are parsed
                                // before comparison.
                                if (playerListBean.getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(unity_roleData.get(i).getAvatarRoleId()))) {
                                    // showRoleId records the role that was just sent to Unity.
                                    showRoleId = playerListBean.getLiveRoomUser().getAvatarRoleId();
                                    //通知unity  跟换服饰
                                    setSceneDChangeRoleModel(playerListBean.getLiveRoomUser().getAvatarRoleId(), unity_roleData.get(i).getSuitType() + "");
                                }
                            }
                        }
                        // The position is sent after the model change, so the model ends up at the
                        // spot for the current list state.
                        if (isPackUp) {
                            //收起状态通知unity  闭屏
                            setSceneDChangePos("10");
                        } else {
                            //展开的时候 通知unity  播放屏幕
                            setSceneDChangePos("20");
                        }
                        //隐藏dialog
                        if (moduleClothingList == null) {
                            // The previous role's events are cleared and hidden before new ones
                            // are requested for the tapped role.
                            moduleClothingList = new ArrayList<>();
                        } else {
                            moduleClothingList.clear();
                        }

                        // The event container stays hidden unless the request below returns
                        // entries.
                        ll_dialog_dialog_ue_bg.setVisibility(View.GONE);
                        // A null role id keeps the previous eventAvatarRoleId.
                        if (playerListBean.getLiveRoomUser().getAvatarRoleId() != null) {
                            eventAvatarRoleId = playerListBean.getLiveRoomUser().getAvatarRoleId();
                        }
                        //如果不是自己的角色  通知别人请求
                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null &&
                                !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)) {
                            // Tapping the viewer's own role loads nothing, which matches the rule
                            // used on scene load.
                            network_selectUnreadInterviewEventList(eventAvatarRoleId);
                        }
                        // Only notifyDataSetChanged is needed here, because the seat objects were
                        // changed in place.
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    } else if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//点击人是星主
                        // The owner tapping an empty seat gets the owner menu. isLockRole offers
                        // pull, lock and unlock for an empty seat.
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {//有用户并且他是我自己
                            isUserLockRole(playerListBean, position);
                        } else {//点击的其他人
                            // For an empty seat, isLockRole builds the pull and lock menu because
                            // the seat has no user.
                            isLockRole(playerListBean, position);
                        }
                    } else if (playerListBean.getLiveRoomUser() != null) {//这个位置有用户 当前点击人不是星主
                        // Non-owner branch: a viewer tapping their own seat gets the personal
                        // menu, and anyone else's seat opens that user's profile.
                        if (loginUser != null) {//登陆
                            if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {//有用户并且他是我自己
                                isUserLockRole(playerListBean, position);
                            } else if (playerListBean.getLiveRoomUser() != null) {
                                // Viewing another seated user opens the profile dialog with
                                // viewType 0.
                                network_liveFindUserRecord(playerListBean, 0);
                            } else if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId().longValue()
                                    && createModellingLiveRoom.getLiveRoomUser() != null
                                    && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {//空闲
                                //判断本人是否拥有角色
                                if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                    network_robPlayer(playerListBean, position);
                                } else {
                                    ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                }
                            }
                        }
                    } else if (playerListBean.getAvatarLiveRoomUserId() == 0) {//如果是边控位置无人
                        // Empty seat with isLock 10: an unseated logged-in viewer can only apply
                        // for it. A seated viewer is told the seat is locked.
                        if (playerListBean.getIsLock() == 10) {//0：未锁定 10：锁定
                            //已登陆才可进行此操作
                            if (VCApplication.getInstance().getUserEntity() != null) {
                                // User status 10 means no seat. Any other status skips the block
                                // silently.
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                    // An unseated viewer, with avatarLiveRoomPlayerId 0, gets the
                                    // apply dialog. The positive choice sends network_applyPlayer
                                    // with their room-user id and the seat's player id.
                                    if (avatarLiveRoomPlayerId == 0) {
                                        //发起麦位申请
                                        Dialog_Live_User_Apply_Join.OnItemSelectedListener o = new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                            @Override
                                            public boolean onDismiss() {
                                                return false;
                                            }

                                            @Override
                                            public boolean onItemSelected() {
                                                //申请
                                                if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                    network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                }
                                                return false;
                                            }
                                        };
                                        // The listener is built first and passed in, so its
                                        // onItemSelected can read the tapped seat when the user
                                        // confirms.
                                        new Dialog_Live_User_Apply_Join(Act_Unity_OrganizeTeam.this, o).show();
                                    } else {
                                        // A viewer who is already seated cannot apply for a locked
                                        // seat.
                                        showTips("位置已被锁定");
                                    }
                                }
                            } else {
                                ToastUtil.toastLongMessage("您尚未登录");
                            }
                        } else {//边控位置未被锁定无人存在
                            // Empty unlocked seat: a logged-in viewer with user status 10 and a
                            // role of their own can rob it directly. Viewers already seated get a
                            // tip instead.
                            Entity_User user = VCApplication.getInstance().getUserEntity();
                            if (user != null) {
                                // A status other than 10 means the viewer already has a seat, and
                                // the toast says so.
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                    //本人坑位  按渲染流程进行
                                    if (user != null && createModellingLiveRoom.getLiveRoomUser().getUserId().longValue() == user.getUserId()) {
                                        // The id comparison confirms that the stored room user is
                                        // the logged-in account before robbing.
                                        if (avatarLiveRoomPlayerId == 0) {
                                            //判断本人是否拥有角色
                                            if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                                // Robbing needs an avatar role, because the seat has
                                                // to show a model.
                                                network_robPlayer(playerListBean, position);
                                            } else {
                                                ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                            }
                                        } else {
                                            showTips("您已经在麦上啦");
                                        }
                                    }
                                } else {
                                    // Shown whenever the viewer's status is not 10 or the viewer
                                    // has no room-user record.
                                    ToastUtil.toastLongMessage("您已有角色位");
                                }
                            } else {
                                ToastUtil.toastLongMessage("您尚未登录");
                            }
                        }
                    } else if (createModellingLiveRoom.getLiveRoomUser() != null
                            && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                        // A tap on a seat whose room-user id matches the viewer's own opens the
                        // personal menu.
                        isUserLockRole(playerListBean, position);
                    } else if (playerListBean.getLiveRoomUser() != null) {
                        // Otherwise a seated user's profile opens.
                        network_liveFindUserRecord(playerListBean, 0);
                    }
                }

                return false;
            }

            // The plain item callback does nothing. Seat actions arrive through
            // onMoreItemSelected, onDownloadingSelected and onAddItemSelected.
            @Override
            public boolean onItemSelected(int position, Object data, boolean isOnFocus) {

                return false;
            }

            /**
             * 镜头  下载脚本操作
             * @param position
             * @param data
             * @param isOnFocus
             * @return
             */
            @Override
            public boolean onDownloadingSelected(int position, Object data, boolean isOnFocus) {
                // Called from a seat's download control. The seat records stay as they are and the
                // list is refreshed. getRoleData then requests model data for every seated role.
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    // Seats without a user or a role id are not examined.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null) {
                            //当前没有下载的
                            if (!createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isShowDownload()
                                    && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(playerListBean.getLiveRoomUser().getAvatarRoleId())) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(false);
                            }
                        }
                    }
                    // The adapter gets the same list object back, so the refresh shows the
                    // in-place flags.
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    // The whole role set is requested again rather than only the tapped role, and
                    // count restarts at 0.
                    getRoleData();
                }
                return false;
            }

            // Called from an empty seat's add control. It uses the same decisions as the
            // empty-seat part of onMoreItemSelected: the owner menu, the personal menu, a profile,
            // the apply dialog for locked seats or a rob for unlocked ones.
            @Override
            public boolean onAddItemSelected(int position, Object data, boolean isOnFocus) {
                // The seat record from the adapter. A null record does nothing.
                AvatarLiveRoomPlayerResponse playerListBean = (AvatarLiveRoomPlayerResponse) data;
                if (playerListBean != null) {
                    // The owner always gets a menu. Their own seat opens the personal menu and any
                    // other seat opens the management menu.
                    if (createModellingLiveRoom.getLiveRoom() != null && loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//点击人是星主
                        if (playerListBean.getLiveRoomUser() != null && playerListBean.getLiveRoomUser().getUserId().equals(loginUser.getUserId())) {//有用户并且他是我自己
                            isUserLockRole(playerListBean, position);
                        } else {//点击的其他人
                            isLockRole(playerListBean, position);
                        }

                    } else if (playerListBean.getLiveRoomUser() != null) {//这个位置有用户 当前点击人不是星主
                        //首先判断当前用户是否是自己
                        if (loginUser != null) {//登陆
                            // Logged-in non-owners tapping their own seat get the personal menu.
                            if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId()) {//有用户并且他是我自己
                                isUserLockRole(playerListBean, position);
                            }
                            //当前点击的用户不是自己
                            else {
                                if (playerListBean.getLiveRoomUser() != null) {

                                    // Any other occupied seat opens its user's profile.
                                    network_liveFindUserRecord(playerListBean, 0);


                                } else {
                                    if (loginUser.getUserId() == playerListBean.getLiveRoomUser().getUserId().longValue()
                                            && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {//空闲
                                        //判断本人是否拥有角色
                                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                            network_robPlayer(playerListBean, position);
                                        } else {
                                            ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                        }

                                    }


                                }

                            }

                        }

                    } else {//这个位置无人

                        //判断位置
                        if (playerListBean.getAvatarLiveRoomUserId() == 0) {//如果是边控位置无人
                            //边控位置是否可点击
                            if (playerListBean.getIsLock() == 10) {//0：未锁定 10：锁定
                                //已登陆才可进行此操作
                                if (VCApplication.getInstance().getUserEntity() != null) {
                                    // Locked empty seat: apply only if the viewer has no seat.
                                    // Otherwise they are told it is locked.
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {

                                        // avatarLiveRoomPlayerId 0 is the unseated marker that
                                        // allows an application.
                                        if (avatarLiveRoomPlayerId == 0) {
                                            //发起麦位申请
                                            new Dialog_Live_User_Apply_Join(Act_Unity_OrganizeTeam.this, new Dialog_Live_User_Apply_Join.OnItemSelectedListener() {
                                                @Override
                                                public boolean onDismiss() {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelected() {
                                                    //申请
                                                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                        network_applyPlayer(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), playerListBean.getAvatarLiveRoomPlayerId());
                                                    }
                                                    return false;
                                                }
                                            }).show();

                                        } else {
                                            showTips("位置已被锁定");
                                        }

                                    }

                                } else {
                                    ToastUtil.toastLongMessage("您尚未登录");
                                }


                            } else {//边控位置未被锁定无人存在
                                //判断本人是否登录
                                Entity_User user = VCApplication.getInstance().getUserEntity();
                                // Unlocked empty seat: a logged-in, unseated viewer with a role
                                // robs it. Otherwise one of the toasts explains why not.
                                if (user != null) {
                                    //判断本人是否在麦上
                                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                        //空闲 为本人镜头
                                        if (user != null && createModellingLiveRoom.getLiveRoomUser().getUserId().longValue() == user.getUserId()) {//本人坑位  按渲染流程进行
                                            //本人角色有没有在麦上
                                            if (avatarLiveRoomPlayerId == 0) {
                                                //判断本人是否拥有角色
                                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
                                                    // On success network_robPlayer places the returned
                                                    // seat at this position and opens the microphone for
                                                    // non-owners.
                                                    network_robPlayer(playerListBean, position);
                                                } else {
                                                    ToastUtil.toastLongMessage("您还没创建自己的虚拟角色哦");
                                                }

                                            } else {
                                                showTips("您已经在麦上啦");
                                            }


                                        }


                                    } else {
                                        //本人不在空闲状态
                                        ToastUtil.toastLongMessage("您已有角色位");
                                    }


                                } else {
                                    ToastUtil.toastLongMessage("您尚未登录");
                                }

                            }


                        } else if (createModellingLiveRoom.getLiveRoomUser() != null
                                && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(playerListBean.getAvatarLiveRoomUserId())) {
                            // A seat whose room-user id matches the viewer's own opens the
                            // personal menu.
                            isUserLockRole(playerListBean, position);
                        } else if (playerListBean.getLiveRoomUser() != null) {
                            network_liveFindUserRecord(playerListBean, 0);
                        }
                    }


                }


                // Returning false leaves any further handling to the adapter.
                return false;
            }


        });
        // Quit asks for confirmation first. Confirming sends a statistics event, then resetAll,
        // and the page closes only when resetAll returns true.
        titleBar_fullScreenUnity.setQuitListener(() -> {
            // The left button only dismisses the dialog. The viewer stays in the room.
            new General_ConfirmDialog(
                    getContext(),
                    General_ConfirmDialog.DIALOG_CONFIRM,
                    "温馨提示", "是否退出房间？",
                    "取消", "确认",
                    new General_ConfirmDialog.ClickListener() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {
                            new UmengStatisticsTools(Act_Unity_OrganizeTeam.this).sendEvents("Unity_Active_Exit", null);
                            // closeUnityActivity ends the whole process, so nothing after it in
                            // this flow would run.
                            boolean isClose = resetAll();
                            if (isClose) {
                                closeUnityActivity();
                            }
                        }
                    }).show();
        });
        // The more-functions button needs login. The owner gets menu 1 (settings and close), and
        // anyone else gets menu 2 (quit seat, report and possibly force close).
        titleBar_fullScreenUnity.setFunctionListener(new View_TitleBar_Unity_OrganizeTeam.FunctionListener() {
            @Override
            public void onFunction() {
                new UmengStatisticsTools(Act_Unity_OrganizeTeam.this).sendEvents("Unity_Active_Submit", null);
                // Guests only see a toast.
                if (VCApplication.getInstance().isHasLogin()) {
                    int liveAdmin = createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin();
                    // Ownership means the room's owner id equals the logged-in user id.
                    if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {//星主
                        isHomeownerMore(1);
                    } else {
                        isHomeownerMore(2);
                    }
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
            }
        });
        // Dismiss leaves the room through the server. Logged-in users use the room-user quit and
        // guests use the visitor quit keyed by the device uuid.
        titleBar_fullScreenUnity.setDismissListenerListener(new View_TitleBar_Unity_OrganizeTeam.DismissListener() {
            @Override
            public void onDismiss() {
                LogManager.i("退出");
                // Both paths close the process only after the server reports success.
                if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                    network_quitLiveRoom();
                } else {
                    network_touristQuitRoomByVisitor();
                }


            }
        });
        // Invitation needs login, and invitation() builds the share text from the current
        // snapshot.
        titleBar_fullScreenUnity.setInvitationListenerListener(new View_TitleBar_Unity_OrganizeTeam.InvitationListener() {
            @Override
            public void onInvitation() {
                if (VCApplication.getInstance().isHasLogin()) {//登陆状态
                    invitation(createModellingLiveRoom);
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }

            }
        });
        // Shows the room notice text from the snapshot in a read-only dialog.
        titleBar_fullScreenUnity.setNoticeListener(new View_TitleBar_Unity_OrganizeTeam.NoticeListener() {
            @Override
            public void onNotice() {
                notifyShowDialog(createModellingLiveRoom.getLiveRoom().getNotice());
            }
        });
        // Opens the onlooker list for logged-in users. Picking a viewer opens their profile.
        titleBar_fullScreenUnity.setWatchListener(new View_TitleBar_Unity_OrganizeTeam.WatchListener() {
            @Override
            public void onWatch() {
                if (VCApplication.getInstance().isHasLogin()) {
                    showGameWatchDialog();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }

            }
        });
    }

/**
 *
 * unity组队Activity
 * */











    //房间内所有用户




    /**
     * 用于将PageBusiness处理放到主线程
     */




    //展示观看列表弹窗
    private void showGameWatchDialog() {
        // Opens the onlooker list. Picking a viewer builds a minimal seat record holding only that
        // viewer's user, room-user and role ids, because network_liveFindUserRecord needs nothing
        // more.
        final Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList = new Dialog_Modelling_Live_Watch_List(this, createModellingLiveRoom, new Dialog_Modelling_Live_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int selectedId, Object tagData) {
                //查找所选用户

                Entity_Modelling_Live_Watch data = (Entity_Modelling_Live_Watch) tagData;
                // Entries without a positive room-user id are ignored.
                if (data != null && data.getAvatarLiveRoomUserId() > 0) {
                    // The synthetic seat has no seat id. It is used only for the profile lookup.
                    AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new AvatarLiveRoomPlayerResponse();
                    AvatarLiveRoomUserResponse avatarLiveRoomUserResponse = new AvatarLiveRoomUserResponse();
                    //设置用户id
                    avatarLiveRoomUserResponse.setUserId(data.getUserId());
                    //设置房间用户id
                    avatarLiveRoomUserResponse.setAvatarLiveRoomUserId(data.getAvatarLiveRoomUserId());
                    //设置角色id
                    avatarLiveRoomUserResponse.setAvatarRoleId(data.getAvatarRoleId());
                    avatarLiveRoomPlayerResponse.setLiveRoomUser(avatarLiveRoomUserResponse);
                    LogManager.i("avatarLiveRoomUserId1 " + avatarLiveRoomPlayerResponse.getLiveRoomUser().getAvatarLiveRoomUserId());
                    // viewType 1 tells the details dialog that the profile was opened from the
                    // onlooker list rather than from a seat, where 0 is used.
                    network_liveFindUserRecord(avatarLiveRoomPlayerResponse, 1);
                }
            }
        });

        // Stores the dialog in the field as well, so only the latest list dialog is referenced.
        this.dialogModellingLiveWatchList = dialogModellingLiveWatchList;

        // The dialog is shown only when it is not already showing.
        if (dialogModellingLiveWatchList != null && !dialogModellingLiveWatchList.isShowing()) {
            this.dialogModellingLiveWatchList.show();
        }
    }

    /**
     * Read-only notice dialog. The selection callback does nothing.
     */
    private void notifyShowDialog(String content1) {
        Dialog_Live_Room_Notify dialog_live_room_notify = new Dialog_Live_Room_Notify(this, content1, new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int selectedId, int selectedIndex, Object tagData) {
                return false;
            }
        });
        dialog_live_room_notify.show();
    }

    /**
     * 从Intent中读取登录用户和房间数据
     * */
    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // Login user and room snapshot both come from parcelable extras. The room is read only for
        // a login user with a positive id, so a guest Intent leaves createModellingLiveRoom
        // unchanged.
        Intent intent = this.getIntent();
        if (intent != null) {
            // loginUser is overwritten even when the extra is missing, in which case it becomes
            // null.
            loginUser = intent.getParcelableExtra("loginUser");
            // userToken is also set only for a valid user, which is the same rule as the room.
            if (loginUser != null && loginUser.getUserId() > 0) {
                userToken = loginUser.getAuthenticationId();
                //传递过来的房间对象
                createModellingLiveRoom = intent.getParcelableExtra("createModellingLiveRoom");
            }
        } else {
            LogManager.unityJava("temp为null");
        }

    }



    /**
     * Enters the voice room for this live room. It sets the callback dispatcher, initialises the
     * engine with the user id, prepares auth parameters, starts the engine poll, then calls
     * EnterRoom with an auth buffer and starts AudioService.
     */
    private void InstanceGame() {

        // Without a room snapshot no voice session starts, and OnEvent never gets the enter-room
        // event.
        if (createModellingLiveRoom != null) {
            LogManager.i("unity加入语音房房间id " + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            ITMGContext instance = ITMGContext.GetInstance(this);
            // Voice events go to TMGCallbackDispatcher, which forwards them to this activity's
            // OnEvent through the registration made in initView.
            instance.SetTMGDelegate(TMGCallbackDispatcher.getInstance());
            LogManager.i("unity加入语音房用户id " + loginUser.getUserId());
            int result = instance.Init("YOUR_GME_APP_ID", String.valueOf(loginUser.getUserId()));

            GMEAuthBufferHelper.getInstance().setGEMParams("YOUR_GME_APP_ID", "YOUR_GME_AUTH_KEY", String.valueOf(loginUser.getUserId()));


            // 启动引擎轮询
            EnginePollHelper.createEnginePollHelper();
            // An Init failure is only logged. The code still goes on to EnterRoom.
            if (result != 0) {
                String errorLog = "Init error" + " errorCode:" + result;
                LogManager.i(errorLog);
            }
            // The auth buffer is built for the room id as a string, and EnterRoom uses that same
            // string, so both refer to the same room.
            byte[] gmeAuthBuffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()));

            //enterRoom
            ITMGContext.GetInstance(this).EnterRoom(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()), 3, gmeAuthBuffer);
            // AudioService is started here and stopped in onDestroy, next to ExitRoom.
            startService(new Intent(this, AudioService.class));

        }


    }




    //头像触摸抖动动画
    private void touchHeadAnimation(AppCompatImageView view) {
        // Shakes a view sideways through translationX keyframes 0, 30, -30 and 0 pixels over 1000
        // ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0,30,-30,0);
        // Duration is per run. With repeatCount 1 the shake plays twice, about 2 seconds in total.
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();
    }


    /**
     * 描述：切换页面业务类型
     * 参数：businessType 业务类型
     */
    private void changePageBusinessType(final int businessType, Object object) {
        // Wraps a business id and payload in a Message and posts it to pageBusinessTypeHandler.
        // This is how Unity events reach the main thread.
        Message msg = new Message();
        msg.what = businessType;
        msg.obj = object;
        // sendMessage queues the message behind any earlier ones, so Unity events are handled in
        // arrival order.
        pageBusinessTypeHandler.sendMessage(msg);
    }



    /**
     * Supplies the callback the Unity base class calls with each Unity event. Most ids are
     * forwarded to the main-thread handler. A few are handled in place.
     */
    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {

        // The lambda receives the game object, business id, event type and a data string. Only
        // businessId and data are used.
        return (gameObject, businessId, eventType, data) -> {
            LogManager.i("businessId == " + businessId);
            // Ids 3303/3304 and 1400–1402 carry their payload in msg.obj. 1005 forwards a null
            // payload.
            switch (businessId) {
                // Id 0 switches Unity to scene "D" at once.
                case 0:
                    originSwitchScene("D");
                    break;
                // Scene loaded. IM chat is opened, or IM login starts first, before the
                // main-thread setup in the handler's 1005 case.
                case 1005:
                    // chat() needs a logged-in IM session, so getSig logs in first and calls
                    // chat() from its success callback.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        //已登录IM，直接进入聊天
                        chat(getIntent());
                    } else {
                        //否则 登录并进入聊天页面
                        getSig(loginUser.getUserId());
                    }

                    // The handler's 1005 case then enters voice, sets the controls and loads
                    // banner and events.
                    changePageBusinessType(businessId, null);
                    break;
                case 9001:
                    changePageBusinessType(businessId, data);
                    break;
                case 9010://用户相关消息
                    // Id 9010: Unity asks for a confirm dialog described by JSON. Each button runs
                    // the function named in the tips through callCustomFunction.
                    try {
                        // Only a payload that judgeJsonFormat rates 1 is parsed. Any exception is
                        // printed and the event dropped.
                        if (StringUtil.judgeJsonFormat(data) == 1) {
                            Entity_UnityTips unityTips = JSONObject.parseObject(data, Entity_UnityTips.class);
                            // Selected id 0 is the left button and 1 the right. A blank function
                            // name makes that button do nothing.
                            if (unityTips != null) new Dialog_Unity_ConfirmTips(this.getContext(), unityTips).setListener((selectedId, tagData) -> {
                                switch (selectedId) {
                                    case 0:
                                        if (StringUtil.isNotBlank(unityTips.getTips_leftBtnFunction()))
                                            callCustomFunction(unityTips.getTips_leftBtnFunction());
                                        break;
                                    case 1:
                                        if (StringUtil.isNotBlank(unityTips.getTips_rightBtnFunction()))
                                            callCustomFunction(unityTips.getTips_rightBtnFunction());
                                }
                            }).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3303:
                    changePageBusinessType(businessId, data);
                    break;
                case 3304:
                    changePageBusinessType(businessId, data);
                    break;
                case 9998:
                    changePageBusinessType(businessId, data);
                    break;
                case 9999:
                    //统计unity操作
                    try {
                        // Id 9999: the raw data string is logged as the "unityOperation" parameter
                        // of a statistics event.
                        Map maps1 = new HashMap<>();
                        maps1.put("unityOperation", data);
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", maps1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Ids 1400, 1401 and 1402 share one forward. The handler tells them apart.
                case 1400:
                case 1401:
                case 1402:
                    changePageBusinessType(businessId, data);
                    break;

            }
        };
    }

    /**
     * The back key never just closes the page for a first press. A seated user gets a tip, and
     * everyone else leaves the room through the server.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat presses (repeat count above 0) fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first condition repeats the outer check. Only the repeat count adds a new
            // condition here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (VCApplication.getInstance().isHasLogin()) {
                    // Seated users have to leave their seat through the more menu first. The
                    // dialog's buttons do nothing.
                    if (avatarLiveRoomPlayerId > 0) {
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "您正在麦上，请点击右上角更多功能退出房间",
                                "去开通", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {


                            }
                        }).show();
                        // Returning true consumes the key, so the activity does not close on its
                        // own.
                        return true;
                    } else {
                        //退出房間
                        network_quitLiveRoom();
                        // network_quitLiveRoom ends the process on success. On other failures the
                        // page stays open.
                        return true;
                    }
                } else {
                    //游客退出房間
                    network_touristQuitRoomByVisitor();
                    return true;
                }
            }
        }
        // Other keys and repeated back presses get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the banner while the page is not visible. onResume starts it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止Banner
        xBanner_fragHomepage.stopAutoPlay();
    }


    /**
     * Teardown order: the IM listener and unread watcher are removed first, then the base teardown
     * runs, then EventBus, the voice room, AudioService, the dispatcher, the last overlay and the
     * receiver are released.
     */
    @Override
    protected void onDestroy() {
        // The listener object saved in msgListener is the one removed. Another instance would not
        // match.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        // super.onDestroy runs before the voice engine exits, so the base class's Unity teardown
        // happens first.
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);

        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);

        //离开房间
        ITMGContext.GetInstance(this).ExitRoom();
        // Stopping AudioService pairs with the start in InstanceGame.
        stopService(new Intent(this, AudioService.class));
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        // Only the latest overlay can be removed here. Earlier ones remove themselves when their
        // animation ends.
        removeWindowView();
        // MyReceiver is a final-initialised field, so this null check always passes.
        if (MyReceiver != null) {
            unregisterReceiver(MyReceiver);
        }

    }


    /**
     * 关闭unity页面并结束进程
     */
    public void closeUnityActivity() {
        // Records a quit on the server, then ends the process. The Unity runtime and all in-memory
        // state of the process go with it.
        network_record("退出unity");
        // killProcess ends the process at once, so the record request above may not finish.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    /**
     * Only logs around the base save.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    /**
     * checkWakeUp runs before the base restore.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // This is a base-class hook that runs here when the activity is recreated from saved
        // state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 广播接收器
     */



    private void network_uploadOssConfig() {
        // Fetches the upload bucket config by GET and saves it on the application object for later
        // uploads.
        Network_UploadOssConfig uploadOssConfig = new Network_UploadOssConfig();
        // A null result is ignored, and the previously saved config stays in place.
        RequestManager.getInstance().requestComDataByGet(getContext(), uploadOssConfig, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                OSS_AccessBucket accessBucket = (OSS_AccessBucket) responseSupport;
                // The cast assumes RequestManager parsed the body as OSS_AccessBucket, as
                // requested above.
                if (accessBucket != null) {
                    VCApplication.getInstance().saveAccessBucket(accessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                // "10004" and "10005" close the page. Other failure codes and timeouts are
                // ignored.
                if (jsonResult.getCode().equals("10004")) {
                    finish();
                }

                if (jsonResult.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }


    /**
     * Posts a free-text record with the user id. closeUnityActivity uses it to log a quit before
     * the process ends.
     */
    private void network_record(String record) {
        Network_Record network_record = new Network_Record();
        // loginUser must be set, because its id is read without a check.
        network_record.setReq(record);
        network_record.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_record, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                // On success the room receiver is unregistered, so no more room pushes are handled
                // after the record is stored.
                if (MyReceiver != null) {
                    unregisterReceiver(MyReceiver);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                if (jsonResult.getCode().equals("10004")) {
                    finish();
                }

                if (jsonResult.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {


            }
        }, true, true, true);
    }





    /**
     * Voice engine events from TMGCallbackDispatcher. Entering the room configures the devices and
     * applies isAudio. User updates maintain mMapUserInfo, and volume events drive the per-seat
     * speaking icons and the Unity speaking cue.
     */
    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE eventType, Intent data) {


        // Room entered. The microphone permission is checked, the capture device is enabled, and
        // playback and receiving are enabled when they are off.
        if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {
            LogManager.i("EnterRomm success 进入房间成功");
            //启动麦克风检查
            ITMGContext.GetInstance(this).CheckMicPermission();
            //启动采集设备
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            //启动扬声器
            if (ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioPlayDeviceEnabled() == false) {
                // Playback and receiving are switched on only if they are currently off, so an
                // already active setting is not changed.
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }
            // Receiving must be on to hear other members.
            if (ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioRecvEnabled() == false) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioRecv(true);
            }


            //初始化扬声器音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);
            // Speaker volume is set to 100, then the microphone volume to 200 and volume tracking
            // to 0.5f, in that order.
            LogManager.i("设置的扬声器音量== " + 100);

            //设置初始麦克风音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);
            // Logs the engine SDK version right after the volume setup.
            LogManager.i("实时语音版本号== " + ITMGContext.GetInstance(this).GetSDKVersion());

            // TrackingVolume starts the per-user volume reports that arrive as user-volume events
            // below.
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().TrackingVolume(0.5f);

            //打开麦克
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().EnableMic(true);


            // The microphone is first opened unconditionally, then set again from isAudio, so the
            // final state always follows isAudio. For example, with isAudio false the microphone
            // ends closed and the toggle unchecked.
            if (isAudio) {
                //打开麦克
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(true);
                //设置初始状态
                LogManager.i("麦克风开");
                img_im_voice_shut_icon.setChecked(true);
            } else {
                //关闭麦克
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                LogManager.i("麦克风关");
                img_im_voice_shut_icon.setChecked(false);
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            //进出房间通知:该事件通知现有房间中的哪些用户退出和哪些用户进入
            int res = data.getIntExtra("event_id", 0);
            //1 代表进房，2 代表退房
            LogManager.i("房间状态 " + res);
            // event_id 1 lists users who entered. Each name not already present gets a fresh
            // record with listen false and volume 0.
            if (1 == res) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String sPeerName = userList[i];
                        // Existing names keep their records, so repeated enter events do not reset
                        // them.
                        if (!mMapUserInfo.containsKey(sPeerName)) {
                            tagUserInfo stUserInfo = new tagUserInfo();
                            stUserInfo.listen = false;
                            stUserInfo.name = sPeerName;
                            stUserInfo.volume = 0;
                            mMapUserInfo.put(sPeerName, stUserInfo);
                        }
                    }

                }

            } else if (2 == res) {
                //退房
                String[] userList = data.getStringArrayExtra("user_list");
                // event_id 2 lists users who left. Each name is removed, and absent names are
                // ignored.
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String sPeerName = userList[i];
                        //直接从Map 中取掉。
                        mMapUserInfo.remove(sPeerName);
                    }
                }
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) //退出房间通知
        {
            LogManager.i("ExitRomm success退出房间成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            //断网
            LogManager.i("Disconnect with server 网络已断开");

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            //处于断网状态里，事件内容为启动重连动作
            LogManager.i("Disconnect with server 网络断开正在重连");

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            //处于断网重连阶段，事件内容为重连成功
            LogManager.i("Disconnect with server 断网重连成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) //房间类型转换
        {

            // The result and error values are read but not used. Only the new room type and the
            // sub-event are used below.
            data.getIntExtra("result", 0);
            data.getStringExtra("error_info");

            // Both values default to 0 when the extras are missing.
            int dwNewRoomType = data.getIntExtra("new_room_type", 0);
            int dwEventType = data.getIntExtra("sub_event_type", 0);

            // The new room type is logged only for sub-events 1 and 3.
            if (dwEventType == 1 || dwEventType == 3) {
                switch (dwNewRoomType) {
                    case 1:
                        LogManager.i("nNewRoomType1" + dwNewRoomType);
                        break;
                    case 2:
                        LogManager.i("nNewRoomType2" + dwNewRoomType);
                        break;
                    case 3:
                        LogManager.i("nNewRoomType3" + dwNewRoomType);
                        break;
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + dwNewRoomType);
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_VOLUMES
                && loginUser != null) {
            //音量变化
            if (data != null && data.getExtras() != null) {
                // Volume reports. For each seated player, the RecyclerView child at the same index
                // supplies the microphone icon, so this relies on child i being seat i.
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                        // getChildAt counts only attached children, so the pairing holds while all
                        // seats are laid out.
                        AppCompatImageView view = rec_unity_roleList.getChildAt(i).findViewById(R.id.item_img_Microphone);
                        // Only users whose microphone is 1 can show as talking. Other seats keep
                        // their current icon.
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 1) {
                            // Volumes are keyed by user id as a string, and a value above 2 counts
                            // as talking. For example, user 88 with volume 5 is talking, and with
                            // volume 2 or a missing key is silent.
                            if (data.getIntExtra(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().toString(), 0) > 2) {
                                // If the talking user is the Unity speaker, the scene gets a
                                // speaking cue on each loud report.
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isUnitySpeak()){
                                    setSceneDSpeaking();
                                }
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(true);
                                view.setVisibility(View.VISIBLE);
                                view.setImageResource(R.drawable.organize_team_voice_open_iocn);
                            }else {
                                // Silent users have their flag cleared and the icon hidden.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(false);
                                view.setVisibility(View.INVISIBLE);

                            }
                        }
                    }
                }

            }
        }

    }








    /**
     * Inflates one overlay, places it by the stacking slot and adds it to the window. It then
     * fills it according to messageType: 1 an emoji line, 2 a sent emoji, 3 with redpackstate 1 a
     * gift. Each kind runs its own slide animation and removes its window at the end.
     */
    private void showDialogPlay(int messageType, Long userId, int roomRoleId, String headImg, String nickName, String content, String roleName, int redpackstate, String giftImg, int duration, String giftName, int ggtNumber) {
        // Each call inflates a new overlay and makes mDesktopLayout point to it, so only the
        // newest overlay is held in the field.
        mDesktopLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_layot_view, null);
        final LinearLayout linearLayout_animation = mDesktopLayout.findViewById(R.id.ll_animation);
        View_CustomRoundHeadView item_script_headImg = mDesktopLayout.findViewById(R.id.item_script_headImg);
        AppCompatTextView animation_nickName = mDesktopLayout.findViewById(R.id.tv_animation_nickName);
        AppCompatTextView animation_roleName = mDesktopLayout.findViewById(R.id.tv_animation_roleName);
        AppCompatImageView img_animation_emoji = mDesktopLayout.findViewById(R.id.img_animation_emoji);
        AppCompatTextView img_animation_word = mDesktopLayout.findViewById(R.id.img_animation_word);

        RelativeLayout linearLayout_animation_bg = mDesktopLayout.findViewById(R.id.ll_animation_gift_bg);
        final View_CustomRoundHeadView item_script_headImg_send_gift = mDesktopLayout.findViewById(R.id.item_script_send_gift_headImg);
        AppCompatTextView img_animation_send_gift_word = mDesktopLayout.findViewById(R.id.img_animation_send_gift_word);
        AppCompatTextView img_animation_send_gift_nickname = mDesktopLayout.findViewById(R.id.img_animation_send_gift_nickname);
        AppCompatImageView img_animation_gift_name = mDesktopLayout.findViewById(R.id.img_send_gift_emoji);
        SVGAImageView img_animation_gift = mDesktopLayout.findViewById(R.id.img_animation_send_gift_emoji);

        LinearLayout linearLayout_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        // ggtNumber above 0 chooses the other background for the sent line. The 323 branch passes
        // its random value here.
        if (ggtNumber > 0) {
            linearLayout_animation_send.setBackgroundResource(R.drawable.bg_item_message_61ff8f_radio_24dp_line);
        } else {
            linearLayout_animation_send.setBackgroundResource(R.drawable.bg_item_message_555cff_radio_24dp_line);
        }

        View_CustomRoundHeadView item_script_headImg_send = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        // The level font is loaded from assets on each call and used for both word views.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/vcoser_level.ttf");
        img_animation_word.setTypeface(tf);
        img_animation_send_word.setTypeface(tf);


        /**测量宽高*/
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED before attaching gives the overlay's natural size, which the
        // slot offsets below use.
        mDesktopLayout.measure(spec, spec);
        int measuredHeight = mDesktopLayout.getMeasuredHeight();
        int measuredWidth = mDesktopLayout.getMeasuredWidth();

        // The view is not attached yet, so the location comes back as its own offset, (0, 0) for a
        // freshly inflated view. Slot 0 therefore starts at the window origin.
        int[] location = new int[2];
        // location[0] and location[1] become the initial x and y. Slots other than 0 replace them.
        mDesktopLayout.getLocationOnScreen(location);
        int xs = location[0];
        int ys = location[1];


        // The activity's own window manager is used, so the overlay window uses this activity's
        // window token.
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // FLAG_NOT_FOCUSABLE lets key and touch focus stay with the activity while the overlay is
        // shown. RGBA_8888 keeps the overlay's transparent areas transparent.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;

        LogManager.i("iListchangdu " + iList.size() % 6);
        if (iList != null) {
            // Slot k = size % 6. For k from 1 to 5, x = w + dip2px(w + 40k) and y = h + dip2px(h +
            // 40k). For example, with w = 300, h = 60 and a scale of 2, slot 1 gives x = 300 + 680
            // = 980 and y = 60 + 200 = 260.
            if (iList.size() % 6 == 0) {
                xs = location[0];
                ys = location[1];
            } else if (iList.size() % 6 == 1) {
                // The measured pixel size is added again inside dip2px, so the offset grows with
                // the overlay's size as well as the slot.
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 40);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 40);
            } else if (iList.size() % 6 == 2) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 80);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 80);
            } else if (iList.size() % 6 == 3) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 120);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 120);
            } else if (iList.size() % 6 == 4) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 160);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 160);
            } else if (iList.size() % 6 == 5) {
                xs = measuredWidth + DisplayUtil.dip2px(this, measuredWidth + 200);
                ys = measuredHeight + DisplayUtil.dip2px(this, measuredHeight + 200);
            }
        }

        // The width matches the parent and the height wraps the content. With Gravity.LEFT, x and
        // y are offsets from that edge.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.x = xs;
        layoutParams.y = ys;


        // The window is added before the content is set. The content is then loaded into the views
        // that are already attached.
        mWindowManager.addView(mDesktopLayout, layoutParams);

        // Type 1: the emoji comes from EmojiList with variant 0 and the head image falls back to
        // the default icon, then the line slides in from the right.
        if (messageType == 1) {

            Glide.with(this).load(EmojiList.emojiId(roomRoleId, 0)).placeholder(R.drawable.all_emoji_2).error(R.drawable.all_emoji_2).into(img_animation_emoji);
            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg);
            img_animation_word.setText(content);

            showOnFormRight(linearLayout_animation);

        } else if (messageType == 2) {

            // Type 2: the emoji variant is the ggtNumber value passed in. For the 323 branch that
            // is the random value.
            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg_send);
            img_animation_send_word.setText(content);
            Glide.with(VCApplication.getInstance()).load(EmojiList.emojiId(roomRoleId, ggtNumber)).placeholder(R.drawable.all_emoji_2).error(R.drawable.all_emoji_2).into(img_animation_send_emoji);
            showOnFormRight(linearLayout_animation_send);

        } else if (messageType == 3 && redpackstate == 1) {

            // Type 3 applies only when redpackstate is 1. loadAnimationFromAssets always passes 1.
            linearLayout_animation_bg.setVisibility(View.VISIBLE);

            Glide.with(this).load(headImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg_send_gift);

            img_animation_send_gift_nickname.setText(nickName + "");

            // A non-blank role name gives "送给" + role + content. Otherwise a space follows "送给".
            if (StringUtil.isNotBlank(roleName)) {
                img_animation_send_gift_word.setText("送给" + roleName + content);
            } else {
                img_animation_send_gift_word.setText("送给 " + content);
            }
            /**等级为1时播放SVGA动画，否则直接显示图标*/
            if (duration == 1) {
                // duration carries the gift level here. Level 1 plays the SVGA from giftImg, the
                // play URL, inside the overlay. Other levels load the static icon from the
                // giftName argument, which the caller fills with the icon URL.
                statrSVGAParser(giftImg, img_animation_gift);
            } else {
                img_animation_gift_name.setVisibility(View.VISIBLE);
                Glide.with(this).load(giftName).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_animation_gift_name);
            }


            // Gift overlays use a longer three-stage animation than the emoji lines.
            showOnFormGift(linearLayout_animation_bg);

        }

    }


    /**
     * Slides the view in from one width to the right while fading in over 200 ms, then chains the
     * exit animation.
     */
    private void showOnFormRight(View view) {
        view.setVisibility(View.VISIBLE);
        // true makes the set share its accelerate interpolator across both parts.
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Both parts last 200 ms with no offset, so they run together.
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        //透明度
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
                // The exit is started from onAnimationEnd, so it begins only after the entry is
                // done.
                admissionGiftFormRight(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);

    }

    /**
     * Holds the line for 800 ms, slides it one width to the left over 200 ms, then hides it and
     * removes its window.
     */
    private void admissionGiftFormRight(View view) {

        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // The slide starts 800 ms after the set starts, so the line stays readable for about 0.8
        // s.
        translateAnimation.setDuration(200);
        // The alpha part has no duration or offset set, so the offset of the translation alone
        // decides when the line moves.
        translateAnimation.setStartOffset(800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // fillAfter keeps the line at its exit position until it is hidden in onAnimationEnd.
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The view is hidden before its window is removed, so it does not flash back at
                // its start position.
                view.setVisibility(View.GONE);
                if (iList != null) {
                    // Any emoji exit resets the stack, so the next overlay starts again from slot
                    // 1 (size 1 after the add), whichever overlay it follows.
                    locations = 0;
                    iList.clear();
                }
                // The window is removed through the view's root, which is the inflated overlay
                // that was added.
                removeOverlay(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);

    }


    /**
     * svga动画播放
     */
    private void statrSVGAParser(String name, SVGAImageView mSVGAImage) {
        // Plays an SVGA from a URL into the given view. An HTTP response cache is installed first
        // so that repeated URLs can be served from disk.
        try {
            // 1024 * 1024 * 128 bytes is a 128 MiB cache limit inside the app's external files
            // directory.
            HttpResponseCache.install(new File(getExternalFilesDir(null), name), 1024 * 1024 * 128);
            URL urls = new URL(name);
            SVGAParser parser = new SVGAParser(this);
            // Decoding is asynchronous. The view stays unchanged until onComplete.
            parser.decodeFromURL(urls, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mSVGAImage != null) {
                        mSVGAImage.setVisibility(View.VISIBLE);
                        mSVGAImage.setVideoItem(videoItem);
                        // stepToFrame(0, true) starts from the first frame and plays. Decode
                        // errors are ignored and the view stays as it was.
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
     * Gift entry: slides from one width to the right to 30 % in over 400 ms with a fade-in, then
     * hands over to the slow drift.
     */
    private void showOnFormGift(View view) {

        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.30f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Both entry parts use 400 ms with the accelerate interpolator.
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(0);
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
                // Chaining here keeps the three gift stages strictly in sequence.
                onFormGift(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Drifts the gift from 30 % to its final position over 2800 ms, which is the main display
     * time, then starts the exit.
     */
    private void onFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.30f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // 2800 ms makes up most of the gift's roughly 3.4 s on screen (400 + 2800 + 200).
        translateAnimation.setDuration(2800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The exit starts only after the drift has finished.
                admissionFormGift(view);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * Slides the gift out one width to the left over 200 ms.
     */
    private void admissionFormGift(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        //移动
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // The exit has no offset, unlike the emoji exit's 800 ms pause.
        translateAnimation.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        //透明度
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike the emoji and send exit, this end does not clear iList. It hides the gift
                // view and removes its window.
                view.setVisibility(View.GONE);
                removeOverlay(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * Removes the latest overlay if it is still attached and clears both references. onDestroy
     * calls it so that the newest overlay does not outlive the activity.
     */
    private void removeWindowView() {

        // The attachment check keeps an overlay that removeOverlay already removed from being
        // removed twice.
        if (mWindowManager != null && mDesktopLayout != null && mDesktopLayout.isAttachedToWindow()) {
            mWindowManager.removeView(mDesktopLayout);
        }

        // Both fields are cleared even if nothing was removed, so the next overlay starts with
        // fresh references.
        mWindowManager = null;
        mDesktopLayout = null;

    }

    /**
     * Removes the overlay window that holds the given view, if it is still attached.
     */
    private void removeOverlay(View view) {
        // The animated child's root view is the inflated overlay that was added with addView.
        View root = view.getRootView();
        // A root already removed, or never added, is skipped.
        if (root.isAttachedToWindow()) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(root);
        }
    }


    /**
     * True when the last adapter item is the last visible one, at least one child is visible and
     * scrolling has stopped. For example, 20 items with item 19 visible and an idle list gives
     * true.
     */
    private boolean isVisBottom(RecyclerView recyclerView) {
        // The cast requires the chat fragment's list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int itemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        // During a fling, the list counts as not at the bottom even if the last item is visible.
        if (visibleItemCount > 0 && lastVisibleItemPosition == itemCount - 1 && state == recyclerView.SCROLL_STATE_IDLE) {
            return true;

        } else {
            return false;

        }

    }


    /**
     * True when the visible extent plus the scroll offset reaches the full range. For example,
     * extent 800 + offset 1200 ≥ range 2000 gives true.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // A list shorter than its view has offset 0 and extent equal to range, so it counts as at
        // the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }




    /**
     * One switch for all plain buttons. Most actions check login first and show a toast to guests.
     */
    @Override
    public void onClick(View v) {
        // Using resource ids in switch cases requires them to be compile-time constants in this
        // module.
        switch (v.getId()) {
            // The chat input needs login and the viewer's room-user record for the role id.
            case R.id.chat_message_input:
                // Guests get the same login toast as every other gated button.
                if (VCApplication.getInstance().isHasLogin()) {
                    mChatFragment.inputLineHide(true, createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // Opens the action list sized to the room view. Playing an action then also needs a
            // seat.
            case R.id.img_rob_camera:
                if (VCApplication.getInstance().isHasLogin()) {
                    interactionDialogList();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // Tapping the AI bubble hides it at once. The delayed hide posted earlier still runs
            // later.
            case R.id.img_ai_content:
                img_ai_content.setVisibility(View.GONE);
                tv_ai_MessageContent.setVisibility(View.GONE);
                break;
            // The toggle sends the opposite of isAudio to the server. Local state changes only
            // after the server accepts, in network_modifyMicrophone.
            case R.id.img_im_voice_shut_icon:
                if (VCApplication.getInstance().isHasLogin()) {
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        // Microphone value 2 disables the toggle completely, and taps do nothing.
                        if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() != 2) {
                            LogManager.i("点击麦克风状态"+ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                            // The engine's microphone state is only logged. The decision uses
                            // isAudio.
                            if (isAudio){
                                network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }else {
                                network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }

                        }
                    }
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // Opens the gift list for the whole room (Single false, no target user).
            case R.id.img_room_icon_gift:
                if (VCApplication.getInstance().isHasLogin()) {
                    givingGifts(false, 0, "");
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // The emoji dialog (mode 3) handles emojis, random role, lottery and dice. Each choice
            // becomes a chat message through the fragment.
            case R.id.img_send_expression:
                if (VCApplication.getInstance().isHasLogin()) {
                    // The dialog receives the room snapshot for its role and user lists.
                    Dialog_Modelling_Live_EmojiList emojiListDialog = new Dialog_Modelling_Live_EmojiList(this, 3, createModellingLiveRoom, new Dialog_Modelling_Live_EmojiList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(Entity_QuickWordList recentAction) {
                            // Throttled: a second emoji within five seconds shows a toast instead
                            // of sending.
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord()
                                        , 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                                        , createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), 0);
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void selectRandomRole(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            // Random role and lottery send type 1 and type 2 through
                            // textAtMessageRandomRole with the chosen room-user id, and only when
                            // it is positive.
                            if (piaLiveGameResponse != null) {
                                if (piaLiveGameResponse != null) {
                                    if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                        textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 1);
                                    }
                                }
                            }
                        }

                        @Override
                        public void selectLottery(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            // Lottery uses the same path as random role with type 2.
                            if (piaLiveGameResponse != null && piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 2);
                            }

                        }

                        @Override
                        public void selectDice(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            // Dice goes through textAtMessage with fixed emoji id 56 and the
                            // chosen player's role as the target role, so it also starts the
                            // five-second throttle. The dice path itself does not check the
                            // throttle.
                            textAtMessage("", 1,
                                    56, "掷骰子", 0
                                    , createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                                    , createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), piaLiveGameResponse.getAvatarRoleId());
                        }
                    });
                    emojiListDialog.show();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // Opens the conversation list with request code 1010 for logged-in users.
            case R.id.img_room_message_send:

                if (VCApplication.getInstance().isHasLogin()) {
                    // The result for 1010 is handled outside the shown code.
                    IntentData.startNewActivityForResult(this, Act_Im_Conversation.class, new BaseIntent_CarryData(), 1010);
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            // Toggles the seat list. Expanding sets right margins of 150 dp and 100 dp and tells
            // Unity "20". Collapsing sets margins of 0 and sends "10".
            case R.id.img_live_room_List_expand:
                // isPackUp flips first, so that the Unity position and the adapter both get the
                // new state.
                if (isPackUp) {
                    isPackUp = false;
                    // The margins make room for the expanded list. dip2px turns the dp values into
                    // pixels for this screen.
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(this, 150), 0);
                    layoutParamsTouch.setMargins(0, 0, DensityUtils.dip2px(this, 100), 0);
                    img_live_room_List_expand.setImageResource(R.drawable.live_room_role_retract_icon);
                    setSceneDChangePos("20");

                } else {
                    isPackUp = true;
                    img_live_room_List_expand.setImageResource(R.drawable.live_room_role_expand_icon);
                    // The collapsed state is sent to Unity before the margins are reset. Both
                    // happen in the same click.
                    setSceneDChangePos("10");

                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParamsTouch.setMargins(0, 0, 0, 0);
                }
                // The shared LayoutParams objects are reapplied so that the new margins take
                // effect.
                img_live_room_List_expand.setLayoutParams(layoutParams);
                img_friends_touch_head.setLayoutParams(layoutParamsTouch);
                // The adapter also adjusts its item layout to the collapsed state.
                adapterUnityOrganizeTeam.setPackUp(isPackUp);
                break;
            // Opens the costume dialog for the viewer's room-user id. The chosen position is sent
            // as the suit type.
            case R.id.img_replacement:
                new Dialog_LiveRoom_Replacement(this, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), new Dialog_LiveRoom_Replacement.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position) {
                        // The same room-user id is read again when the choice is made, from the
                        // live snapshot.
                        network_modifySuit(position, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                        return false;
                    }
                }).show();
                break;
            // Scrolls the chat to the newest message, hides the bar and resets the count.
            case R.id.tv_new_Message:
                LogManager.i("点击了最新消息");
                // clickBottomList needs mChatFragment to exist, which chat() ensures once IM is
                // ready.
                mChatFragment.clickBottomList();
                tv_new_Message.setVisibility(View.GONE);
                groupCount = 0;
                break;

        }
    }

    /**
     * Sends an emoji or dice message through the chat fragment, then blocks further sends for five
     * seconds.
     */
    private void textAtMessage(String message, int type, int imageId, String value, long unityTypeValue, long liveRoomId, long avatarRoleId, long outAvatarRoleId) {
        // The fragment builds the actual message. false is passed as a fixed flag for this path.
        mChatFragment.sendModellingLiveMessage(message, unityTypeValue, type, imageId, value, liveRoomId, false, avatarRoleId, outAvatarRoleId);
        // Cleared here, and set back by the delayed task below. The emoji dialog checks it before
        // calling.
        sendMessage = false;
        // Throttle: allow the next message only after 5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage = true;
            }
        }, 5000);
    }

    /**
     * Random-role and lottery requests go straight to the fragment without throttling.
     */
    private void textAtMessageRandomRole(long PiaLiveRoomUserId, int type) {
        mChatFragment.sendModellingLiveMessageRandomRole(PiaLiveRoomUserId, type);
    }

    /**
     * Reports the room: relation type "channelLiveRoom", the room id, the reporter's id and a
     * timestamp as the content.
     */
    private void reportNotify(long PiaRoomLiveId) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("channelLiveRoom");
        request.setRelationId(PiaRoomLiveId);
        // Needs a logged-in user entity, because its id is read directly.
        request.setUserId(userEntity.getUserId());
        request.setContent("");
        // The empty content set just before is replaced by the current time formatted as hours,
        // minutes and seconds.
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        // Sent as a GET. Success shows a thank-you toast, and "10004"/"10005" close the page.
        RequestManager.getInstance().requestComDataByGet(this, request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportData, String response) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportData, String response) {
                if (jsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (jsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * Opens the room chat fragment. It clears notifications, handles the offline-push cases and
     * otherwise takes ChatInfo from the extras. Missing extras or missing chat info close the
     * page.
     */
    private void chat(Intent intent) {
        Bundle extras = intent.getExtras();
        // All notifications of this app are cancelled first, because the viewer is entering the
        // room anyway.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        LogManager.i("bundle: " + extras + " intent: " + intent);

        // An Intent without extras cannot carry chat info, so the page shows the failure toast and
        // closes.
        if (extras == null) {
            LogManager.i("bundle=null: ");
            startSplashActivity(null);
            return;
        }
        // A parsed offline push decides the flow below. Notifications are cleared again when one
        // is found.
        OfflineMessageBean entity = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (entity != null) {
            NotificationManager notificationManage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManage != null) {
                notificationManage.cancelAll();
            }
        }

        // Not logged in to IM (status 1 = logged in): leave the room
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(extras);
            finish();
            return;
        }
        // Push action 2 hands the call to the live listener and closes the page. Action 1 builds
        // room chat info from the push.
        if (entity != null) {
            // An audio-video call push does not enter the room at all.
            if (entity.action == 2) {
                LogManager.i("offline push  AV CALL . bean: " + entity);
                startAVCall(entity);
                finish();
                return;
            } else if (entity.action == 1) {
                // The chat id is always the room group "avatarlive_" plus the room id. The push
                // supplies only the type and the display name.
                mChatInfo = new ChatInfo();
                mChatInfo.setType(entity.chatType);
                // Needs createModellingLiveRoom to be loaded, because its room id is read here.
                mChatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                mChatInfo.setChatName(entity.nickname);
                extras.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            // Without a push, the chat info has to come from the "chatInfo" extra put in by
            // whoever started this activity.
            mChatInfo = (ChatInfo) extras.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }

        // The fragment receives all extras, including the chat info. It replaces the
        // empty_view_unity container.
        if (mChatInfo != null) {
            mChatFragment = new ChatUnityRoomFragment();
            mChatFragment.setArguments(extras);
            // commitAllowingStateLoss lets this run even after the state has been saved, for
            // example when IM login finishes while the page is in the background.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view_unity, mChatFragment).commitAllowingStateLoss();
            // mChatInfo is cleared once handed over, so a later call does not reuse it.
            mChatInfo = null;
        } else {
            // No chat info means the room cannot show chat, and the page closes.
            finish();
        }
    }

    /**
     * Shows the "join failed, log in again" toast and closes the page. The extras are not passed
     * on.
     */
    private void startSplashActivity(Bundle extras) {
        ToastUtil.toastLongMessage("加入房间失败，重新登录再试试哦~~");
        finish();
    }

    /**
     * Hands an offline call push to the registered call listener. Without a listener nothing
     * happens.
     */
    private void startAVCall(OfflineMessageBean msg) {
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(msg);
        }
    }
    /**
     * Fetches an IM signature for the user, logs into IM with it and then opens chat. A failed IM
     * login only shows a toast.
     */
    private void getSig(long UserId) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportData, String response) {
                // The signature is the response's data field converted to a string. The IM user id
                // is the numeric user id as text.
                V2TIMManager.getInstance().login(
                        String.valueOf(UserId),
                        String.valueOf(jsonModel.getData()),
                        new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                // chat uses the current getIntent(), which for the onNewIntent
                                // path is still the original launch Intent.
                                chat(getIntent());
                            }

                            @Override
                            public void onError(int errorCode, String errorInfo) {
                                ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                            }
                        });
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportData, String response) {
                if (jsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (jsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Opens the gift list. Single targets one user. Otherwise the focused seats get the gift.
     * Closing the list opens recharge, and an empty selection opens a recipient picker.
     */
    private void givingGifts(boolean Single, long userId, String nickName) {
        // The dialog receives the room snapshot and the target, and reports either a close or a
        // chosen gift with the seat list.
        Dialog_Modelling_Live_GiftList gifListDialog = new Dialog_Modelling_Live_GiftList(this, Single, userId, createModellingLiveRoom, new Dialog_Modelling_Live_GiftList.OnItemCloseListener() {
            @Override
            public void disMiss() {
                // Closing the gift list always opens the recharge dialog next.
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Unity_OrganizeTeam.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionCode, Object obj) {
                        Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                        // Function codes 0 and 1 buy a preset product with the two trade types.
                        // Code 3 opens a custom amount.
                        if (functionCode == 0) {
                            requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        } else if (functionCode == 1) {
                            requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        } else if (functionCode == 3) {
                            // Custom amount
                            new Dialog_Game_Input_Recharge(Act_Unity_OrganizeTeam.this, cl_unity_room_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                // Custom amount: the typed number and the diamond count go to the
                                // payment dialog. Codes 1 and 2 pick the trade type, and 0 or
                                // below asks for a method.
                                @Override
                                public void onTrigger(String number, int diamond) {
                                    LogManager.i("输入的金额" + number);
                                    LogManager.i("输入的金钻" + diamond);
                                    new Dialog_Game_Payment(Act_Unity_OrganizeTeam.this, number, diamond, new OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode, Object obj) {
                                            if (functionCode > 0) {
                                                // The amount is sent in hundredths of the typed
                                                // number. For example, "6" becomes 600. Non-integer
                                                // text throws NumberFormatException here.
                                                int money = Integer.parseInt(number) * 100;
                                                if (functionCode == 1) {
                                                    requestCreateOrder("alipay", selectProductDiamondList, 2, money, diamond);
                                                } else if (functionCode == 2) {
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 2, money, diamond);
                                                }
                                            } else {
                                                ToastUtil.toastLongMessage("请选择支付方式");
                                            }
                                        }
                                    }).show();
                                }
                            }).show();
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();
            }

            // For the room-wide list, each focused seat gets its own gift request. If nothing was
            // selected, a recipient picker opens.
            @Override
            public void selectAction(Entity_SelectModellingGiftList selectGiftList, List<AvatarLiveRoomPlayerResponse> roleListBeans) {
                List<Long> userIds = new ArrayList<Long>();
                // In single mode only the target id is collected here.
                if (Single) {
                    if (userId > 0) {
                        userIds.add(userId);
                    }

                } else {
                    // In room mode each focused seat's user id is collected and a separate gift
                    // request is sent for its role.
                    if (roleListBeans != null && roleListBeans.size() > 0) {
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            // The dialog marks selected seats by setting isOnFocus on the list it
                            // passes back.
                            if (roleListBeans.get(i).isOnFocus()) {
                                userIds.add(roleListBeans.get(i).getLiveRoomUser().getUserId());
                                network_modellingFriendsGiveGift(roleListBeans.get(i).getLiveRoomUser().getAvatarRoleId(), selectGiftList, nickName, Single);
                            }
                        }
                        LogManager.i("赠送给" + userIds);
                    }

                }
                // An empty selection opens the recipient picker, which sends the gift to each
                // focused entry in the same way.
                if (userIds.size() <= 0) {

                    // The picker uses the current room snapshot for its list.
                    Dialog_Modelling_Live_GiftUserList gifListUserDialog = new Dialog_Modelling_Live_GiftUserList(Act_Unity_OrganizeTeam.this, createModellingLiveRoom, new Dialog_Modelling_Live_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(List<AvatarLiveRoomPlayerResponse> numberCheckList) {
                            // This list only collects ids. The requests are sent inside the loop.
                            List<Long> userIds = new ArrayList<Long>();
                            if (numberCheckList != null && numberCheckList.size() > 0) {
                                for (int i = 0; i < numberCheckList.size(); i++) {
                                    if (numberCheckList.get(i).isOnFocus()) {
                                        userIds.add(numberCheckList.get(i).getLiveRoomUser().getUserId());
                                        network_modellingFriendsGiveGift(numberCheckList.get(i).getLiveRoomUser().getAvatarRoleId(), selectGiftList, nickName, Single);
                                    }
                                }
                            }
                        }
                    });
                    gifListUserDialog.show();
                }

            }
        });
        gifListDialog.show();
    }




    /**
     * Creates a payment order. diamondType null means a preset product, and non-null means a
     * custom amount with product id 0. A positive order id opens the payment page.
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList productDiamondList,Integer diamondType,int amount,int diamondNum) {
        Network_PaymentCreateTempOrder_Request networkModel = new Network_PaymentCreateTempOrder_Request();
        networkModel.setTradeType(tradeType);
        networkModel.setUserId(loginUser.getUserId());
        networkModel.setPlatformType(0);
        // Custom orders send diamond type, amount and diamond count. The description shows the
        // diamond count.
        if(diamondType!=null){
            networkModel.setGoodsDesc("金钻充值：" + diamondNum);
            networkModel.setProductDiamondId(0l);
            networkModel.setDiamondType(diamondType);
            networkModel.setAmount(amount);
        }else{
            networkModel.setGoodsDesc("金钻充值：" +productDiamondList.getDiamondNum());
            networkModel.setProductDiamondId(productDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(),
                networkModel,
                Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        Entity_PaymentOrder paymentConsumer=(Entity_PaymentOrder)object;
                        // Payment starts only for a real order, with an id above 0.
                        if(paymentConsumer!=null && paymentConsumer.getPayOrderId()>0L){
                            Unified_WebView_Util unifiedWebViewUtil=new Unified_WebView_Util(getContext());
                            unifiedWebViewUtil.initiatePayment(paymentConsumer.getPayOrderId());
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        if(model.getCode().equals("10004")){
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /*********************************** 礼物 网络请求-------------------------- ***********************************/
    private void network_modellingFriendsGiveGift(long receiveAvatarRoleId,
                                                  Entity_SelectModellingGiftList selectModellingGiftList,
                                          String roleName,
                                          boolean modellingType) {
        // Sends one gift to one role in this room. Success posts a gift message to chat. Code
        // "10010" opens recharge.
        Network_ModellingGiveGift networkModel = new Network_ModellingGiveGift();
        if (selectModellingGiftList != null) {
            networkModel.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }
        // A receiver id of 0 or below is left unset on the request.
        if (receiveAvatarRoleId > 0) {
            networkModel.setReceiveAvatarRoleId(receiveAvatarRoleId);
        }
        // The room id is always set, so the snapshot must be loaded.
        networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        RequestManager.getInstance().requestListDataByPost(getContext(),
                networkModel,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        // The chat message uses the gift's icon and name. The nickName passed in
                        // by givingGifts is shown as the receiver name.
                        textAtGfitMessage(createModellingLiveRoom,
                                1,
                                selectModellingGiftList.getIconUrl(),
                                selectModellingGiftList.getGiftName(),
                                receiveAvatarRoleId,
                                roleName,
                                modellingType);
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        // "10010" leads to the same recharge choices as closing the gift list.
                        // "10004" and "10005" are checked after it and close the page.
                        if (model.getCode().equals("10010")) {
                            new Dialog_Game_Gift_Recharge(Act_Unity_OrganizeTeam.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int function, Object object) {
                                    Entity_SelectProductDiamondList selectProductDiamondList=(Entity_SelectProductDiamondList)object;
                                    switch (function) {
                                        case 0:
                                        {
                                            //请求支付
                                            requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                                        }
                                            break;
                                        case 1:
                                            //请求支付
                                            requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 3: {
                                            //输入自定义充值
                                            new Dialog_Game_Input_Recharge(Act_Unity_OrganizeTeam.this, cl_unity_room_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String number, int diamondNum) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + diamondNum);
                                                    new Dialog_Game_Payment(Act_Unity_OrganizeTeam.this, number,diamondNum, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int function, Object objects) {
                                                            if (function > 0) {
                                                                int shouldPayAmount=Integer.parseInt(number)*100;
                                                                switch (function) {
                                                                    case 1:
                                                                        //请求支付
                                                                        requestCreateOrder("alipay",selectProductDiamondList,2,



                                                                                shouldPayAmount,diamondNum);
                                                                        break;
                                                                    case 2:
                                                                        //请求支付
                                                                        requestCreateOrder("wxpay",selectProductDiamondList,2,shouldPayAmount,diamondNum);
                                                                        break;
                                                                }

                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    }).show();
                                                }
                                            }).show();
                                        }
                                            break;
                                    }
                                }
                            }).show();

                        }
                        if(model.getCode().equals("10004")){
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);


    }

    /**
     * 发送礼物消息到聊天
     *
     * @param giftIconUrl      礼物图标
     * @param giftName         礼物名字
     */
    private void textAtGfitMessage(Entity_CreateModellingLiveRoom createModellingLiveRoom,
                                   int integers,
                                   String giftIconUrl,
                                   String giftName,
                                   long receiveAvatarRoleId,
                                   String receiveAvatarName,
                                   boolean modellingType) {
        // Sends the gift message only when chat exists and the viewer has a room-user record.
        // Otherwise nothing is posted.
        if (mChatFragment == null) {
            return;
        }
        if (createModellingLiveRoom.getLiveRoomUser() == null) {
            return;
        }
        // The flag is true for a viewer with user status 10, the unseated state. The fragment uses
        // it when building the message.
        boolean modellingLiveGiftManItems = createModellingLiveRoom.getLiveRoomUser().getUserStatus().intValue() == 10?true:false;
        mChatFragment.sendModellingLiveGiftMessage(createModellingLiveRoom, receiveAvatarRoleId, integers, giftIconUrl, giftName, modellingLiveGiftManItems, receiveAvatarName, modellingType);
    }


    /********************** 点击位置--判断是否可以操作 三种权限---非自己创建的房间---点击个人操作**********************/

    /**
     * 对于不能锁定和抱人的情况
     */
    private void isUserLockRole(AvatarLiveRoomPlayerResponse playerPeopleBean, int position) {
        // Personal menu for the viewer's own seat: "我的资料" always, and "退出麦位" only for non-owners,
        // because the owner cannot leave their seat from here.
        List<String> strings = new ArrayList<>();
        strings.add("我的资料");
        // The owner is identified by comparing the room owner id with the logged-in user id.
        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
            strings.add("退出麦位");
        }
        // The dialog is created fresh on every tap, so the isShowing check finds it not showing.
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), strings, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        // The handler switches on the label text, so the labels here and in the list must match
        // exactly.
        dialogBottomSelection.setSelectedItemClick(objects -> {
            if (objects != null) {
                String s = (String) objects;
                if (StringUtil.isNotBlank(s)) {
                    // "切换角色" only logs. It is not added to the list above, so it cannot be chosen
                    // from this menu.
                    switch (s) {
                        case "我的资料":
                            LogManager.i("我的资料");
                            network_liveFindUserRecord(playerPeopleBean, 0);
                            break;
                        case "切换角色":
                            LogManager.i("切换角色");
                            break;
                        // Quitting uses the seat's player id and list position, so
                        // network_quitPlayer can put the returned empty seat back at the same
                        // index.
                        case "退出麦位":
                            LogManager.i("退出麦位");
                            network_quitPlayer(playerPeopleBean.getAvatarLiveRoomPlayerId(), position);
                            break;
                    }
                }
            }

        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }

    /**
     * Owner management menu. An empty seat offers pull and lock or unlock. An occupied seat offers
     * the profile, a microphone ban or unban, kick, kick-and-lock and owner transfer.
     */
    private void isLockRole(AvatarLiveRoomPlayerResponse playerPeopleBean, int position) {
        List<String> strings = new ArrayList<>();
        // A seat without a user counts as empty, and only the pull and lock options apply.
        if (playerPeopleBean.getLiveRoomUser() == null) {
            //没有坐上玩家
            strings.add("拉人");
            // The lock label shows the action the tap will take: "解锁" for a locked seat (isLock
            // 10), otherwise "锁定".
            if (playerPeopleBean.getIsLock() == 10) {
                strings.add("解锁");
            } else {
                strings.add("锁定");
            }
        } else {
            // The options below depend on the occupant's microphone state as found in the seat
            // list.
            strings.add("查看演员资料");
            boolean microphoneUSer = true;
            boolean ForbiddenSB = false;
            // The seat is found again by player id, so the flags come from the live list rather
            // than from the tapped copy.
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerPeopleBean.getAvatarLiveRoomPlayerId())) {
                    // Microphone 0 means the user never opened it. Neither a ban nor an unban is
                    // offered unless a ban is already set.
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 0) {
                        microphoneUSer = false;
                    }
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                        ForbiddenSB = true;
                    }
                }
            }
            // Ban is offered when the microphone is on and not banned. Unban is offered when
            // banned. When the microphone is off and not banned, neither is shown.
            if (microphoneUSer && !ForbiddenSB) {
                strings.add("禁麦");
            } else if (ForbiddenSB) {
                strings.add("解除禁麦");
            }
            // Kick, kick-and-lock and transfer are always offered for an occupied seat.
            strings.add("踢出演员");
            strings.add("踢出并锁定");
            strings.add("房主转给Ta");
        }
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), strings, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        dialogBottomSelection.setSelectedItemClick(objects -> {
            if (objects != null) {
                String s = (String) objects;
                if (StringUtil.isNotBlank(s)) {
                    switch (s) {
                        case "拉人":
                            // Pull opens the invite dialog with a callback bound to this seat,
                            // which ends in network_inviteUser.
                            new Dialog_ModellingLive_Pull_People(Act_Unity_OrganizeTeam.this, createModellingLiveRoom, new InviteUserCallback(Act_Unity_OrganizeTeam.this, playerPeopleBean)).show();
                            break;
                        case "锁定":
                        case "解锁":
                            // Both labels share one case. The current lock state decides the
                            // request, so 10 (locked) sends 20 and anything else sends 10.
                            if (playerPeopleBean.getIsLock() == 10) {
                                network_modellingLockOrderNum(playerPeopleBean, 20, position);
                            } else {
                                network_modellingLockOrderNum(playerPeopleBean, 10, position);
                            }
                            break;
                        // Ban and unban go to the server only. The seat's flag changes when the
                        // type 327 broadcast comes back.
                        case "禁麦":
                            network_modifyMicrophoneUser(1, playerPeopleBean.getAvatarLiveRoomUserId());
                            break;
                        case "解除禁麦":
                            network_modifyMicrophoneUser(0, playerPeopleBean.getAvatarLiveRoomUserId());
                            break;
                        // The transfer dialog's callbacks return false and send no request.
                        case "房主转给Ta":
                            new Dialog_Live_Assignment_Room(Act_Unity_OrganizeTeam.this, new Dialog_Live_Assignment_Room.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected() {
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {
                                    return false;
                                }
                            }).show();
                            break;
                        // Kick-and-lock needs only the seat id. The returned seat replaces the
                        // matching orderNum.
                        case "踢出并锁定":
                            LogManager.i("踢出并锁定");
                            network_kickPlayerAndLock(playerPeopleBean.getAvatarLiveRoomPlayerId());
                            break;
                        case "踢出演员":
                            LogManager.i("踢出演员");
                            network_kickPlayer(playerPeopleBean, position);
                            break;
                        case "查看演员资料":
                            LogManager.i("查看演员资料");
                            network_liveFindUserRecord(playerPeopleBean, 0);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }


    /********************************* 锁定位置、/踢人、拉人 网络请求**********************************/
    /****** 查找用户***/
    private void network_liveFindUserRecord(AvatarLiveRoomPlayerResponse playerPeopleBean, int viewType) {
        // Loads a user's room profile and shows it in the details dialog with the given viewType.
        Network_ModellingFindRoomUserInfo networkModel = new Network_ModellingFindRoomUserInfo();
        // A seat without a user sends no find-user id, and the server decides the result.
        if (playerPeopleBean.getLiveRoomUser() != null && playerPeopleBean.getLiveRoomUser().getUserId() != null) {
            networkModel.setFindUserId(playerPeopleBean.getLiveRoomUser().getUserId());
        }
        networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestComDataByGet(getContext(),
                networkModel,
                Modelling_LiveRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        Modelling_LiveRoomUserInfoBean userInfoBean = (Modelling_LiveRoomUserInfoBean) object;
                        if (userInfoBean != null) {
                            // The dialog opens only when the response parsed.
                            showUserDetailsDialog(userInfoBean, playerPeopleBean, viewType);
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Single-button informational dialog with the given text.
     */
    private void showTips(String des) {
        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", des, "", "知道了", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
            }
        }).show();
    }

    /**************************************
     * 麦位锁定-解锁-
     **********************************************/

    private void network_modellingLockOrderNum(AvatarLiveRoomPlayerResponse playerPeopleBean, int isLock, int position) {
        // Locks (10) or unlocks (20) one seat. The returned seat replaces the list entry at
        // position.
        Network_ModellingLockOrderNum networkModel = new Network_ModellingLockOrderNum();
        networkModel.setIsLock(isLock);
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        // The position comes from the adapter tap, so it must still index the same seat when the
        // reply arrives.
        networkModel.setAvatarLiveRoomPlayerId(playerPeopleBean.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this,
                networkModel,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        AvatarLiveRoomPlayerLock roomPlayerLock = (AvatarLiveRoomPlayerLock) object;
                        if (createModellingLiveRoom != null) {
                            // The response must carry a player. The replacement assumes a non-null
                            // lock result.
                            createModellingLiveRoom.getPlayerList().set(position, roomPlayerLock.getPlayer());
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }





    /**
     * Builds the share title and cover from the room and the viewer, then opens the share sheet.
     * The in-app option starts the friend invitation screen with those values.
     */
    private void invitation(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        if (VCApplication.getInstance().isHasLogin()) {
            VCApplication.getInstance().getUserEntity();
            if (createModellingLiveRoom != null) {
                // The text joins the viewer's user name, the room type name and a fixed phrase.
                // The cover is the room cover.
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getUserName() + "邀请你体验元宇宙" + createModellingLiveRoom.getLiveRoom().getRoomTypeName() + "派对，快来一起嗨！";
                // cover may be blank if the room has none. It is passed on as it is.
                cover = createModellingLiveRoom.getLiveRoom().getCover();
            } else {
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getRoleName() + "快来我的元宇宙派对房一起嗨";
                if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl())) {
                    cover = createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl();
                } else {
                    cover = OSS_Start_Str + "/icon_default_headicon.png";
                }

            }
            // The in-app callback reads piaDramaName and cover when it runs, so it uses the values
            // set just above.
            Script_Unity_LiveInvitation script = new Script_Unity_LiveInvitation(this, new Script_Unity_LiveInvitation.SharingListener() {
                @Override
                public void onShareInApplication() {
                    LogManager.i("站内邀请");
                    Intent intent = new Intent(Act_Unity_OrganizeTeam.this, Act_Invitation_Modelling_Friends.class);
                    // Extras: room id, share text, cover, fixed room title, type 2 and, when
                    // stored, the viewer's avatar role id.
                    intent.putExtra("piaRoomId", createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    if (StringUtil.isNotBlank(piaDramaName)) {
                        intent.putExtra("piaName", piaDramaName);
                    }
                    intent.putExtra("videoCover", cover);
                    intent.putExtra("piaRoomName", "快来我的元宇宙派对房一起嗨");
                    intent.putExtra("type", 2);
                    // The role id comes from shared preferences and is sent only when positive.
                    long playerId = SharedPreferenceUtil.getLong("avatarRoleId");
                    if (playerId > 0) {
                        intent.putExtra("avatarRoleId", playerId);
                    }
                    Act_Unity_OrganizeTeam.this.startActivity(intent);
                }
            });
            // Share mode 3 with the room name, text, cover and two share page addresses carrying
            // the room id and the viewer's user id.
            script.setShareContent(3,
                    createModellingLiveRoom.getLiveRoom().getRoomName(),
                    piaDramaName,
                    cover,
                    "http://www.share.example/htm/avatarLiveRoomShareWX.htm?avatarLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId(),
                    "http://www.share.example/htm/avatarLiveRoomShareQQ.htm?avatarLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId()).show();
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(11);
            IntentData.startNewActivityForResult(Act_Unity_OrganizeTeam.this, Act_Union_Login.class, carryData, 1010);
        }
    }


    /**
     * Shows a user's details with chat and follow actions. Chat opens directly when IM is logged
     * in, or after a signature login otherwise.
     */
    private void showUserDetailsDialog(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, AvatarLiveRoomPlayerResponse playerListBean, int itemType) {
        dialogModellingLiveRoomUserDetails = new Dialog_OrganizeTeam_UserDetails(Act_Unity_OrganizeTeam.this,
                modellingLiveRoomUserInfoBean,
                createModellingLiveRoom,
                itemType,
                new Dialog_OrganizeTeam_UserDetails.OnSelectCompletedCallback() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void sendMessage(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean) {//发消息
                        // Chat opens only for a non-null profile.
                        if (modellingLiveRoomUserInfoBean != null) {
                            int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                            // With an IM session, a one-to-one ChatInfo is built and ChatActivity
                            // started.
                            if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                                ChatInfo info = new ChatInfo();
                                // 单聊时，chatName为对方用户名称，id为对方用户id
                                info.setType(V2TIMConversation.V2TIM_C2C);
                                // The id is set only for a positive user id. Otherwise ChatInfo
                                // has no target id.
                                if (modellingLiveRoomUserInfoBean.getUserId() > 0) {
                                    info.setId(String.valueOf(modellingLiveRoomUserInfoBean.getUserId()));
                                }
                                info.setChatName(modellingLiveRoomUserInfoBean.getUserNickName());
                                Intent intent = new Intent(Act_Unity_OrganizeTeam.this, ChatActivity.class);
                                // The role name travels in the "modellingType" extra for the chat
                                // page.
                                intent.putExtra("modellingType", modellingLiveRoomUserInfoBean.getRoleName());
                                intent.putExtra("chatInfo", info);
                                // FLAG_ACTIVITY_NEW_TASK is added as for a start from a
                                // non-activity context, although this call comes from the
                                // activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Act_Unity_OrganizeTeam.this.startActivity(intent);
                            } else {//登录聊天
                                // Without an IM session, the viewer logs in first. Status 2 makes
                                // the login callback open the chat.
                                sendMessagegetSig(loginUser.getUserId(), 2, modellingLiveRoomUserInfoBean);
                            }
                        }
                    }

                    @Override
                    public void onKick_outRoom(long id) {

                    }

                    @Override
                    public void onFollow(int type, Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBeans) {//关注房主和取消关注房主

                        // Follow and unfollow go through addFollow with the type from the dialog.
                        addFollow( modellingLiveRoomUserInfoBeans, type);
                    }
                });

        // The dialog shows only when it is not already showing.
        if (dialogModellingLiveRoomUserDetails != null && !dialogModellingLiveRoomUserDetails.isShowing()) {
            dialogModellingLiveRoomUserDetails.show();
        }
    }





    /**
     * 发消息前获取签名并登录聊天
     *
     * @param UserId      用户id
     * @param status      2：登录成功后打开聊天页
     * @param ENTITY_USER 用于聊天的属性
     */
    private void sendMessagegetSig(long UserId, int status, Modelling_LiveRoomUserInfoBean ENTITY_USER) {

        // Logs into IM with a fresh signature and, when status is 2, opens a one-to-one chat with
        // the given user.
        Network_IM_getSig_Request im_getSig_request = new Network_IM_getSig_Request();
        im_getSig_request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(Act_Unity_OrganizeTeam.this, im_getSig_request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {
                // The signature is the response data as text, as in getSig.
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(requestData.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        // Only error 6206 gets a toast. Other errors are only logged.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(Act_Unity_OrganizeTeam.this, "登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");

                        // Status 2 is the only action after login. Any other status just logs in.
                        if (status == 2) {
                            ChatInfo info = new ChatInfo();
                            // 单聊时，chatName为对方用户名称，id为对方用户id
                            info.setType(V2TIMConversation.V2TIM_C2C);
                            info.setId(String.valueOf(ENTITY_USER.getUserId()));
                            info.setChatName(ENTITY_USER.getUserNickName());
                            Intent intent = new Intent(Act_Unity_OrganizeTeam.this, ChatActivity.class);
                            intent.putExtra("chatInfo", info);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Act_Unity_OrganizeTeam.this.startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }



    /**
     * @param roomUserInfoBeans 看直播人员的实体类
     * @param leftState       0：取消关注，1：关注
     */
    private void addFollow(Modelling_LiveRoomUserInfoBean roomUserInfoBeans, int leftState) {
        // Sends a follow request with the profile's user id and the viewer's id. Success with
        // follow status 1 updates the open dialog and shows "已关注".
        Network_IM_Follow_Request request = new Network_IM_Follow_Request();
        if (roomUserInfoBeans != null) {
            request.setUserId(roomUserInfoBeans.getUserId());
        }
        if (loginUser != null) {
            // A missing login user leaves the follow user id unset.
            request.setFollowUserId(loginUser.getUserId());
        }
        request.setFollowStatus(leftState);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, request, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {
                Entity_Personal_addFollow entity_addFollow = (Entity_Personal_addFollow) requestPalyModel;
                LogManager.i("关注状态" + roomUserInfoBeans.getFollow());
                LogManager.i("关注和取消关注  " + entity_addFollow.getFollowStatus());
                // Only a confirmed follow changes the dialog. An unfollow result gives no feedback
                // here.
                if (entity_addFollow.getFollowStatus() == 1) {
                    if (dialogModellingLiveRoomUserDetails != null) {
                        roomUserInfoBeans.setFollow(1);
                        dialogModellingLiveRoomUserDetails.setUserInfo(roomUserInfoBeans);
                    }
                    ToastUtils.toastShortMsg(Act_Unity_OrganizeTeam.this, "已关注");
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object requestPalyModel, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }


    /**
     * 申请上麦
     *
     * @param avatarLiveRoomUserId   用户id
     * @param avatarLiveRoomPlayerId 麦位id
     */
    private void network_applyPlayer(long avatarLiveRoomUserId, long avatarLiveRoomPlayerId) {
        // Asks the owner for a locked seat. Success does nothing locally, and the outcome comes
        // back as broadcasts such as 335 or 337.
        Network_ModellingApplyPlayer networkModellingApplyPlayer = new Network_ModellingApplyPlayer();
        networkModellingApplyPlayer.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        networkModellingApplyPlayer.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        // Failure handling is the same close-on-"10004"/"10005" pattern.
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this,
                networkModellingApplyPlayer,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {
                        if (ResponseJson.getCode().equals("10004")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                        if (ResponseJson.getCode().equals("10005")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 抢麦
     *
     * @param playerListBean player，
     * @param pisitions       麦位位置
     */
    private void network_robPlayer(AvatarLiveRoomPlayerResponse playerListBean, int pisitions) {
        // Takes an empty unlocked seat. On success the viewer's seat id is set, the seat replaced
        // and the seated layout shown, and a non-owner's microphone is opened through the server.
        Network_ModellingRobPlayer networkModellingRobPlayer = new Network_ModellingRobPlayer();
        if (createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingRobPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkModellingRobPlayer.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        if (createModellingLiveRoom.getLiveRoomUser() != null) {
            networkModellingRobPlayer.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this,
                networkModellingRobPlayer,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel requestData, Object requestPalyModel, String responseString) {

                        // A null response changes nothing.
                        AvatarLiveRoomPlayerLock AvatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) requestPalyModel;
                        if (AvatarLiveRoomPlayerLock != null) {
                            avatarLiveRoomPlayerId = AvatarLiveRoomPlayerLock.getPlayer().getAvatarLiveRoomPlayerId();
                            // The tapped position is reused as the index, so the seat list must
                            // not have been reordered in between.
                            createModellingLiveRoom.getPlayerList().set(pisitions, AvatarLiveRoomPlayerLock.getPlayer());
                            // The adapter gets the list but is not notified here. The notify in
                            // the later network_modifyMicrophone success, or other refreshes,
                            // redraw it.
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            titleBar_fullScreenUnity.setWatch("" + AvatarLiveRoomPlayerLock.getOnlookerNum());
                            titleBar_fullScreenUnity.setBackVisible(false);
                            img_rob_camera.setVisibility(View.VISIBLE);
                            tv_rob_cameraText.setVisibility(View.VISIBLE);
                            img_replacement.setVisibility(View.VISIBLE);
                            // The owner's microphone is not changed. Others get icon visibility
                            // and a request to open the microphone.
                            if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                                //显示自己的音频按钮
                                img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                                //抢麦上麦后自动打开麦克风
                                network_modifyMicrophone(1, AvatarLiveRoomPlayerLock.getPlayer().getAvatarLiveRoomUserId());
                            }
                            getRoleData();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel ResponseJson, Object requestPalyModel, String responseString) {
                        if (ResponseJson.getCode().equals("10004")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                        if (ResponseJson.getCode().equals("10005")) {
                            Act_Unity_OrganizeTeam.this.finish();

                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * @param isTrue 1 表示房主
     */
    private void isHomeownerMore(int isTrue) {
        // Builds the more menu. Owners (isTrue 1) get "房间设置" and "关闭房间". Others get "退出麦位" when
        // seated, "举报", and "强制关闭房间" for admins.
        List<String> selectionDataList = new ArrayList<>();
        // The engine's microphone state is read only for logging.
        int Mic = ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().GetMicState();
        LogManager.i("点击麦克风状态" + Mic);
        // Owners never see the quit-seat or report options.
        if (isTrue == 1) {
            LogManager.i("点击麦克风状态" + Mic);
            selectionDataList.add("房间设置");
            selectionDataList.add("关闭房间");
        } else {
            // The quit option appears only when the viewer holds a seat.
            if (avatarLiveRoomPlayerId > 0) {
                selectionDataList.add("退出麦位");
            }
            selectionDataList.add("举报");
            // Admin flag 1 adds force close, which uses the same close request as the owner's
            // option.
            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin() == 1) {
                selectionDataList.add("强制关闭房间");
            }
        }

        // A fresh dialog each time, so the isShowing check finds it not showing.
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), selectionDataList, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        // Labels are matched as strings. The microphone cases are handled but are not added to the
        // list.
        dialogBottomSelection.setSelectedItemClick((Object data) -> {
            if (data == null) {
                return;
            }
            if (!StringUtil.isNotBlank((String) data)) {
                return;
            }
            switch ((String) data) {
                case "关闭房间":
                    network_closeLiveRoom();
                    break;
                case "退出麦位":
                    // If no seat belongs to the current room user, playerID stays null and
                    // nothing is sent. If several seats match, the last one wins.
                    Long playerID = null;
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                    playerID = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                                }
                            }
                        }
                    }
                    if (playerID == null) {
                        break;
                    }
                    // Example: if the viewer's seat id is found at index 4, pisitionsRoom is 4 and
                    // the returned empty seat replaces entry 4.
                    int pisitionsRoom = 0;
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i) != null
                                && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerID)) {
                            pisitionsRoom = i;
                        }
                    }
                    network_quitPlayer(playerID, pisitionsRoom);
                    break;
                case "房间设置":
                    if (VCApplication.getInstance().isHasLogin()) {
                        final Entity_AddRole ENTITY_ROLE = new Entity_AddRole();
                        // The settings dialog receives the room info and the viewer's role id.
                        ENTITY_ROLE.setAvatarRoleId(createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
                        dialog_Live_SettingRoom = new Dialog_ModellingLive_EditorRoom(this, createModellingLiveRoom.getLiveRoom(), ENTITY_ROLE);
                        // On completion the changes are sent. The dialog is dismissed and cleared
                        // right away, whether or not the request succeeds.
                        dialog_Live_SettingRoom.setSelectedCallback(new Dialog_ModellingLive_EditorRoom.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int type, long envModelId, String notice, String userName, int roomType, String backgroundUrl, long piaLiveRoomPlayId, int playCode, int placeType) {
                                network_modifyLiveRoom(envModelId, notice, userName, backgroundUrl, piaLiveRoomPlayId, roomType, placeType);
                                // 编辑完成后关闭弹窗
                                dialog_Live_SettingRoom.dismiss();
                                dialog_Live_SettingRoom = null;
                            }

                            @Override
                            public void onSelectedLabel(int position) {
                            }

                            @Override
                            public void onCenterClick(int position) {
                            }
                        });
                        dialog_Live_SettingRoom.show();
                    }
                    break;
                // Force close uses the same request as the owner close. Success ends the process.
                case "强制关闭房间":
                    network_closeLiveRoom();
                    break;

                // Microphone on or off through the server for the viewer's room user. The local
                // state follows on success.
                case "打开麦克风":
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                    break;
                case "关闭麦克风":
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    }
                    break;
                // Reports this room by its id.
                case "举报":
                    reportNotify(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                    );
                    break;
                default:
                    break;
            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }


    /**
     * Closes the room on the server. Success ends this process through closeUnityActivity.
     */
    private void network_closeLiveRoom() {
        Network_ModellingCloseLiveRoom network_closeLiveRoom =new Network_ModellingCloseLiveRoom();
        if(this.createModellingLiveRoom != null && this.createModellingLiveRoom.getLiveRoom() != null){
            network_closeLiveRoom.setAvatarLiveRoomId(this.createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }

        RequestManager.getInstance().requestComDataByPost(this, network_closeLiveRoom, AvatarLiveRoomPlayerResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only success ends the process. Failures other than "10004"/"10005" leave the
                // page open.
                closeUnityActivity();
            }
            @Override
            public void onTimeOut() {

            }
        }, true,true,true);

    }

    /**
     * Shows the gift banner overlay. For levels above 1, it also resizes the page SVGA view and
     * plays the gift animation on it.
     */
    private void loadAnimationFromAssets(String url,String headImg,String nickName,String word,String targetNickName,String iconUrl,int level) {
            // The overlay always uses type 3 with redpackstate 1, and the level goes in as
            // duration. At level 1 the overlay itself plays the SVGA.
            showDialogPlay(3,null,0, headImg, nickName,  word,  targetNickName,1, url,level,iconUrl,0);;
        // Levels 1 and below use only the overlay.
        if (level>1){
            if (level==2){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  mSVGAImageView.getLayoutParams();
                layoutParams.width =ConstraintLayout.LayoutParams.MATCH_PARENT;
                // Level 2 fills the width and half the room height. For example, a room view 1920
                // px tall gives a 960 px tall effect.
                layoutParams.height =cl_unity_room_bg.getHeight()/2;
                mSVGAImageView.setLayoutParams(layoutParams);
            }else{
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  mSVGAImageView.getLayoutParams();
                layoutParams.width =ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height =ConstraintLayout.LayoutParams.MATCH_PARENT;
                mSVGAImageView.setLayoutParams(layoutParams);
            }

                 // svgaUtils plays the same play URL on the resized page view.
                 svgaUtils.startAnimator(url, mSVGAImageView);

            }

    }
    /**
     * Refuses an owner's seat invitation. Success needs no local change.
     */
    private void network_refusedInvite(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRefusedInvite network_refusedApply =new Network_ModellingRefusedInvite();
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }

            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    /**
     * Accepts an invitation. The returned seat is placed, the viewer's seat id is stored, the
     * seated layout is shown and a non-owner's microphone is opened.
     */
    private void network_robInvitePlayer(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRobInvitePlayer network_robInvitePlayer =new Network_ModellingRobInvitePlayer();
        network_robInvitePlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robInvitePlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robInvitePlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robInvitePlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            // position lives on this callback object and starts at 0, so only a matching orderNum
            // changes it.
            private int position;

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){ finish();}
                if(responseJsonModel.getCode().equals("10005")){finish();}
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                // A null response leaves everything unchanged.
                if (jsonModel!=null){
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // The index is orderNum − 1 whenever some seat has the same orderNum,
                        // which treats orderNum as 1-based. For example, orderNum 3 gives index 2.
                        if (jsonModel.getPlayer().getOrderNum() ==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            position= jsonModel.getPlayer().getOrderNum()-1;
                        }
                    }

                    // Stored before the layout update, so later seat checks already see the viewer
                    // as seated.
                    avatarLiveRoomPlayerId=jsonModel.getPlayer().getAvatarLiveRoomPlayerId();
                    createModellingLiveRoom.getPlayerList().set(position, jsonModel.getPlayer());
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    titleBar_fullScreenUnity.setWatch(""+ jsonModel.getOnlookerNum());
                    titleBar_fullScreenUnity.setBackVisible(false);
                        img_rob_camera.setVisibility(View.VISIBLE);
                        tv_rob_cameraText.setVisibility(View.VISIBLE);
                        img_replacement.setVisibility(View.VISIBLE);

                       // As with robbing, only non-owners get the microphone opened automatically.
                       if (createModellingLiveRoom.getLiveRoom().getUserId().longValue()!=loginUser.getUserId()){
                           img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                           network_modifyMicrophone(1,jsonModel.getPlayer().getAvatarLiveRoomUserId());

                       }
                      getRoleData();

                }
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    /**
     * Sets the microphone on the server. On success the engine microphone, the toggle and isAudio
     * follow the requested value, and the seat's microphone is set from the response data.
     */
    private void network_modifyMicrophone(int microphone,long avatarLiveRoomUserId) {
        Network_ModellingModifyMicrophone network_modifyMicrophone =new Network_ModellingModifyMicrophone();
        network_modifyMicrophone.setMicrophone(microphone);
        network_modifyMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyMicrophone, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                // 1 opens and 0 closes. Any other value changes only the seat record below.
                if (microphone==1){
                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(true);
                    img_im_voice_shut_icon.setChecked(true);
                    isAudio=true;
                }else if (microphone==0){
                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                    img_im_voice_shut_icon.setChecked(false);
                    isAudio=false;
                }
               // The seat's value comes from the response, not from the request, so the list shows
               // what the server stored.
               if ( createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList().size()>0){
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i)!=null){
                            // Long unboxing makes this a numeric comparison of room-user ids.
                            if (avatarLiveRoomUserId==createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()){
                                // The response data must be an integer string. For example, data
                                // "1" sets the seat microphone to 1, which lets volume events show
                                // it talking.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone( Integer.parseInt(responseJsonModel.getData().toString()));
                            }
                        }


                    }
                }
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * Refuses a user's application. Success needs no local change.
     */
    private void network_refusedApply(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRefusedApply network_refusedApply =new Network_ModellingRefusedApply();
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * Grants an application. The returned seat replaces the seat with the same orderNum, then the
     * list refreshes and role data reloads.
     */
    private void network_robApplyPlayer(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRobApplyPlayer network_robApplyPlayer =new Network_ModellingRobApplyPlayer();
        network_robApplyPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robApplyPlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robApplyPlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robApplyPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                // When the response is null the list still refreshes and role data still reloads.
                if (jsonModel!=null){
                    titleBar_fullScreenUnity.setWatch(""+jsonModel.getOnlookerNum());
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // Matching by orderNum keeps positions stable.
                        if (jsonModel.getPlayer().getOrderNum()==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().set(i, jsonModel.getPlayer());
                        }
                    }
                }
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
                // The new occupant's model data is requested through the full role reload.
                getRoleData();

            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * 邀请用户列表
     */
    final void  network_inviteUser(long avatarLiveRoomPlayerId,List<Long> avatarLiveRoomUserIdList){
        // Invites room users to one seat. The invited users respond through the 332 flow on their
        // side.
        Network_ModellingInviteUser network_piaInviteUser =new Network_ModellingInviteUser();
        network_piaInviteUser.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        network_piaInviteUser.setAvatarLiveRoomUserIdList(avatarLiveRoomUserIdList);
        RequestManager.getInstance().requestComDataByPost(this, network_piaInviteUser, Entity_Room_Owner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * 修改用户禁麦状态
     */
    private void network_modifyMicrophoneUser(int banMicrophone,long avatarLiveRoomUserId) {
        // Sets a user's ban: 1 bans and 0 lifts. The success callback changes nothing locally, and
        // the seat flags update when a type 327 broadcast arrives.
        Network_ModellingModifyBanMicrophone network_modifyBanMicrophone =new Network_ModellingModifyBanMicrophone();
        network_modifyBanMicrophone.setBanMicrophone(banMicrophone);
        network_modifyBanMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyBanMicrophone, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            // An empty success callback, as in the other fire-and-forget requests here.
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    /**
     * 踢出座位
     */
    private void network_kickPlayer(AvatarLiveRoomPlayerResponse playerListBean,int position) {
        // Kicks the occupant of a seat. The returned seat replaces the one with the same orderNum,
        // then the list and role data refresh.
        Network_ModellingKickPlayer network_kickPlayer =new Network_ModellingKickPlayer();
        if(this.createModellingLiveRoom != null && this.createModellingLiveRoom.getLiveRoom() != null){
            network_kickPlayer.setAvatarLiveRoomId(this.createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }

        network_kickPlayer.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, network_kickPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The room id is set only when the snapshot has room info.
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                if (jsonModel!=null){
                    titleBar_fullScreenUnity.setWatch(""+jsonModel.getOnlookerNum());
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // The refresh runs after the loop, even when the response is null.
                        if (jsonModel.getPlayer().getOrderNum()==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().set(i, jsonModel.getPlayer());
                        }
                    }
                }
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
                getRoleData();

            }

            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }









    //dialog




    //选座
    private void network_kickPlayerAndLock(long avatarLiveRoomPlayerId) {
        // Kicks and locks in one request. The returned seat replaces the one with the same
        // orderNum.
        Network_ModellingKickPlayerAndLock networkModellingKickPlayerAndLock = new Network_ModellingKickPlayerAndLock();
        // Without room info, neither the room id nor the seat id is set.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingKickPlayerAndLock.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingKickPlayerAndLock.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingKickPlayerAndLock, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Only a non-null result updates the list, the onlooker count and the role data.
                AvatarLiveRoomPlayerLock playerLock = (AvatarLiveRoomPlayerLock) resposeSupport;

                if (playerLock != null) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // A full scan, so every seat with that orderNum is replaced.
                        if (playerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            createModellingLiveRoom.getPlayerList().set(i, playerLock.getPlayer());
                        }
                    }
                    titleBar_fullScreenUnity.setWatch(playerLock.getOnlookerNum() + "");
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //转让房主
    final void network_transferLiveRoomOwner(long avatarLiveRoomUserId, int orderNum) {
        // Transfers ownership to a room user. On success the owner id changes, the returned seats
        // are cleaned and placed, the microphone icon is shown for a non-owner, and a success
        // dialog appears.
        Network_ModellingTransferLiveRoomOwner networkModellingTransferLiveRoomOwner = new Network_ModellingTransferLiveRoomOwner();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingTransferLiveRoomOwner.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingTransferLiveRoomOwner.setAvatarLiveRoomUserId(avatarLiveRoomUserId);

        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingTransferLiveRoomOwner, AvatarLiveRoomPlayerOwner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // The local variable holding the result shadows the field of the same name. The
                // qualified this further down is what updates the field.
                AvatarLiveRoomPlayerOwner avatarLiveRoomPlayerId = (AvatarLiveRoomPlayerOwner) resposeSupport;
                if (avatarLiveRoomPlayerId != null) {

                    // The owner id comes from the response, so ownership checks follow the server.
                    createModellingLiveRoom.getLiveRoom().setUserId(avatarLiveRoomPlayerId.getRoomUserId());

                    // Every returned seat is matched to every current seat by orderNum.
                    for (int i = 0; i < avatarLiveRoomPlayerId.getPlayerList().size(); i++) {
                        for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                            // Every returned seat must have a live-room user with a URL, because
                            // both are used without checks.
                            if (avatarLiveRoomPlayerId.getPlayerList().get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {

                                avatarLiveRoomPlayerId.getPlayerList().get(i).getLiveRoomUser().setRoleHalfUrl(avatarLiveRoomPlayerId.getPlayerList().get(i).getLiveRoomUser().getRoleHalfUrl().replace("\\", ""));
                                avatarLiveRoomPlayerId.getPlayerList().get(i).getLiveRoomUser().setShowDownload(true);
                                createModellingLiveRoom.getPlayerList().set(j, avatarLiveRoomPlayerId.getPlayerList().get(i));
                                // The field ends up with the seat id of the last returned seat
                                // that matched.
                                Act_Unity_OrganizeTeam.this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                            }
                        }
                    }

                    // A viewer who is no longer the owner gets the microphone icon back.
                    if (createModellingLiveRoom.getLiveRoom().getUserId() != loginUser.getUserId()) {
                        img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();

                        // The success dialog's callbacks do nothing.
                        Dialog_Live_Assignment_Success syncMatchDialog = new Dialog_Live_Assignment_Success(Act_Unity_OrganizeTeam.this, new Dialog_Live_Assignment_Success.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected() {
                                return false;
                            }

                            @Override
                            public boolean onDismiss() {
                                return false;
                            }
                        });
                        syncMatchDialog.show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //下麦/下场
    private void network_quitPlayer(long liveRoomPlayerId, int position) {
        // Leaves a seat. On success the viewer becomes user status 10, the seat id is cleared, the
        // returned seat is placed at position, the unseated layout is shown and the microphone is
        // closed through the server.
        Network_ModellingQuitPlayer networkModellingQuitPlayer = new Network_ModellingQuitPlayer();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingQuitPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingQuitPlayer.setAvatarLiveRoomPlayerId(liveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingQuitPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {

                // The local variable shadows the field of the same name.
                // Act_Unity_OrganizeTeam.this.avatarLiveRoomPlayerId is the one set to 0.
                AvatarLiveRoomPlayerLock avatarLiveRoomPlayerId = (AvatarLiveRoomPlayerLock) resposeSupport;
                if (avatarLiveRoomPlayerId != null) {
                    titleBar_fullScreenUnity.setWatch(avatarLiveRoomPlayerId.getOnlookerNum() + "");
                    // Status 10 is the unseated state that the seat taps check.
                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                    // Clearing the seat id lets the viewer apply for or rob a seat again.
                    Act_Unity_OrganizeTeam.this.avatarLiveRoomPlayerId = 0;
                    // position must still index the seat that was left.
                    createModellingLiveRoom.getPlayerList().set(position, avatarLiveRoomPlayerId.getPlayer());
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    // Shows back and hides the rob, replacement and rob-text controls.
                    titleBar_fullScreenUnity.setBackVisible(true);
                    img_rob_camera.setVisibility(View.INVISIBLE);//抢镜按钮
                    img_replacement.setVisibility(View.INVISIBLE);//替补按钮
                    tv_rob_cameraText.setVisibility(View.GONE);

                    // Closing the microphone goes through the server, which updates isAudio, the
                    // toggle and the seat on success.
                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    getRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //抢镜/顶替
    private void network_robScene(long avatarLiveRoomPlayerId, Long actionId, Integer actionType) {
        // Plays an action on the viewer's seat. On success the rob button is disabled and a
        // countdown starts: 30 seconds for users with VIP days left, 60 otherwise.
        Network_RobScene networkRobScene = new Network_RobScene();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkRobScene.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkRobScene.setActionId(actionId);
        networkRobScene.setActionType(actionType);
        networkRobScene.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkRobScene, OrganizeTeamRobScene.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {

                // A null result starts no countdown.
                OrganizeTeamRobScene body = (OrganizeTeamRobScene) resposeSupport;
                if (body != null) {
                    cd_rob_camera_countDownView.setVisibility(View.VISIBLE);
                    // The button stays disabled until the countdown listener from initView enables
                    // it again.
                    img_rob_camera.setEnabled(false);
                    // vipRemainDays above 0 halves the wait. For example, 5 days left gives 30 s
                    // and 0 days gives 60 s.
                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getVipRemainDays() > 0) {
                        cd_rob_camera_countDownView.setCountdownTime(30);
                    } else {
                        cd_rob_camera_countDownView.setCountdownTime(60);
                    }
                    cd_rob_camera_countDownView.startCountDown();
                    if (unityLiveInteractionList != null && unityLiveInteractionList.isShowing()) {
                        unityLiveInteractionList.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //表情顶头
    private void network_sendImEffect(long avatarLiveRoomPlayerId, String expression) {
        // Sends chat text as an over-the-head effect for the viewer's seat.
        Network_SendImEffect networkSendImEffect = new Network_SendImEffect();
        networkSendImEffect.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        networkSendImEffect.setContent(expression);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkSendImEffect, OrganizeTeamRobScene.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    //显示开局随机球员
    private void showDialogPlayRandom(String userName, int showType, String avatarUrl) {
        // Shows a lottery or random-role overlay. It uses the same slot layout as showDialogPlay
        // with iListRandom, is pinned to the top and shifted 100 px down.
        WindowManager.LayoutParams params;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        //引入布局
        mDesktopLayout = inflater.inflate(R.layout.message_layot_view_random, null);

        // Only the send line of the random layout is animated.
        LinearLayout ll_animation_send = (LinearLayout) mDesktopLayout.findViewById(R.id.ll_animation_send);//礼物送出发动画布局
        //礼物发出动画相关信息
        View_CustomRoundHeadView item_script_send_headImg = (View_CustomRoundHeadView) mDesktopLayout.findViewById(R.id.item_script_send_headImg);//用户头像
        AppCompatTextView img_animation_send_word = (AppCompatTextView) mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = (AppCompatImageView) mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        // The level font is applied to the result text.
        img_animation_send_word.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/vcoser_level.ttf"));


        // 不加这两句获取出来的数据是（0， 0）
        int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let measure report the view's natural size before it is attached.
        int measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 根据参数，获取控件的真实高度和宽度
        mDesktopLayout.measure(measureWidth, measureHeight);
        int messageViewHeight = mDesktopLayout.getMeasuredHeight();
        int messageViewWidth = mDesktopLayout.getMeasuredWidth();

        // 获取控件距屏幕左和屏幕顶的绝对位置
        int[] location = new int[2];
        // As in showDialogPlay, the detached view reports its own offset, normally (0, 0), which
        // slot 0 uses.
        mDesktopLayout.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];

        mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // 显示窗体参数
        params = new WindowManager.LayoutParams();
        //设置为不聚焦
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置透明
        params.format = PixelFormat.RGBA_8888;

        // 按队列中的条数错开显示位置
        if (iListRandom != null) {
            // Slot k = iListRandom.size() % 6. For k from 1 to 5 the offsets are w + dip2px(40k +
            // w) and h + dip2px(40k + h). The callers add to the queue first, so the first overlay
            // uses slot 1.
            if ((iListRandom.size() % 6) == 0) {
                screenX = location[0];
                screenY = location[1];
            } else if ((iListRandom.size() % 6) == 1) {
                // Same formula as the emoji overlays, with the two terms inside dip2px swapped.
                // Addition order does not change the result.
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 40 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 40 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 2) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 80 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 80 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 3) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 120 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 120 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 4) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 160 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 160 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 5) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 200 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 200 + messageViewHeight);
            }
        }
        // 窗口参数设置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Gravity.TOP measures y from the top, and the extra 100 px below keeps the line below the
        // title area.
        params.gravity = Gravity.TOP;
        //设置X坐标
        params.x = screenX;
        //设置Y坐标
        params.y = screenY + 100;

        // Added before content, as with the other overlays.
        mWindowManager.addView(mDesktopLayout, params);
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_send_headImg);
        // showType 1 shows "抽中" and the name with the fixed emoji. Anything else shows the name as
        // given with the animated lottery GIF.
        if (showType == 1) {
            img_animation_send_word.setText("抽中" + userName);
            img_animation_send_emoji.setImageResource(R.drawable.zhiboroom_emoji_suiji);
        } else {
            img_animation_send_word.setText(userName);
            Glide.with(this).asGif().load(R.drawable.random_lottery).into(img_animation_send_emoji);
        }

        showOnFormRandom(ll_animation_send);
    }

    /**
     * Slides the random line in over 200 ms with a fade, then chains the slow exit.
     */
    private void showOnFormRandom(final View view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // Starts one width to the right and ends at the view's place, relative to its own size.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        animation.setStartOffset(0);//动画延迟时间
        animation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(animation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                admissionGiftFormRandom(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    private void admissionGiftFormRandom(final View view) {


        AnimationSet animationSet = new AnimationSet(true);
        //设置动画时长多久 setDuration（long）：毫秒为单位
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        // The exit lasts 2000 ms after a 1500 ms offset, so the line stays about 3.7 s in total
        // including the 200 ms entry.
        translateAnimation.setDuration(2000);
        // The alpha part has no duration, so only this offset decides when the line starts moving.
        translateAnimation.setStartOffset(1500);
        animationSet.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);
        // 为动画设置一个采用时间和变化率的渐透一个动画。

        AlphaAnimation animation_alpha = new AlphaAnimation(0f, 1f);
        /*
        要取得FillAfter的效果，要设置setFillAfter
        */
        animation_alpha.setFillAfter(true);
        //设置动画集合到AnimationSet
        animationSet.addAnimation(animation_alpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // As with emojis, any finished random overlay resets the slot queue, so the next
                // one starts at slot 1 again.
                view.setVisibility(View.GONE);
                if (iListRandom != null) {
                    // Both the counter and the queue reset together.
                    locationsRandom = 0;
                    iListRandom.clear();
                }
                removeOverlay(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animationSet);
    }


    /**
     * Requests one seat's role data. Each success adds the data to unity_roleData and counts up.
     * When the count reaches listRoleId.size(), everything is sent to SynchronizationRoles.
     */
    private void network_findRoleAvatarData(long avatarLiveRoomId, long avatarRoleId, int roleSex, long avatarLiveRoomPlayerId, int index) {
        LogManager.i("获取了角色数据");
        // Only the seat id and the room id go to the server. The role id, sex and index parameters
        // are not sent.
        Network_FindLiveRoomRoleData requestData = new Network_FindLiveRoomRoleData();
        requestData.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        requestData.setAvatarLiveRoomId(avatarLiveRoomId);
        // Fetched with GET. The result is parsed into OrganizeTeamRoleData.
        RequestManager.getInstance().requestComDataByGet(this, requestData, OrganizeTeamRoleData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                // A null bean still counts toward the total, so one missing role does not block
                // the sync.
                OrganizeTeamRoleData bean = (OrganizeTeamRoleData) object;
                if (bean != null) {
                    unity_roleData.add(bean);
                }
                // A failed or timed-out request does not increment count. That round never reaches
                // the total, and SynchronizationRoles is not called for it.
                count++;
                //所有角色数据返回后再同步
                if (count == listRoleId.size()) {
                    // Example: three seated roles set the target to 3, so the third success
                    // triggers the sync with all collected data.
                    LogManager.i("unity_roleData== " + unity_roleData.size());
                    LogManager.i("unity_roleDatajson== " + JSONObject.toJSONString(unity_roleData));
                    SynchronizationRoles(unity_roleData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    /**
     * Opens the action list sized to the room view. Unlocked actions play on the viewer's seat.
     * Locked ones offer unlock by prop card or by diamonds.
     */
    private void interactionDialogList() {
        int heightR;
        int windowR;
        // The room view's current size is passed so the dialog can lay itself out. Before layout
        // both values are 0.
        heightR = cl_unity_room_bg.getHeight();
        windowR = cl_unity_room_bg.getWidth();
        // Kept in the field so that network_robScene can dismiss it and network_unlockAction can
        // mark items.
        unityLiveInteractionList = new Dialog_Unity_Live_InteractionList(getContext(), createModellingLiveRoom, heightR, windowR, new Dialog_Unity_Live_InteractionList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_ActionList actionList, int actionClass, int position) {
                if (actionList != null) {
                    // Flag 1 means unlocked. Any other value opens the unlock dialog.
                    if (actionList.getFlag() == 1) {
                        // Playing needs a seat, and without one a toast explains why.
                        if (avatarLiveRoomPlayerId > 0) {
                            //播放动作
                            network_robScene(avatarLiveRoomPlayerId, actionList.getActionId(), actionClass);
                        } else {
                            ToastUtil.toastLongMessage("您还没有位置哦~");

                        }
                    } else {
                        // Unlock choices: type 1 uses a prop card when the count is above 0. Type
                        // 2 uses diamonds, or opens payment (request code 7788) when fewer than 80
                        // are held.
                        Dialog_InterAction_Not_Unlocked interActionNotUnlocked = new Dialog_InterAction_Not_Unlocked(getContext(),
                                new Dialog_InterAction_Not_Unlocked.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(int type, Entity_Unlockd account) {
                                        // The unlock type from the dialog becomes the flag sent to
                                        // network_unlockAction.
                                        switch (type) {
                                            case 1://使用姿势卡 解锁
                                                if (account != null) {
                                                    // With no prop cards, only a toast is shown.
                                                    if (account.getUnlockPropNum() > 0) {
                                                        //使用姿势卡直接解锁
                                                        network_unlockAction(1, actionList, actionClass, 0, position);
                                                    } else {
                                                        ToastUtil.toastLongMessage("当前没有姿势卡");
                                                    }
                                                }

                                                break;
                                            case 2://钻石解锁，钻石不足时去充值
                                                // A null account skips the balance check and sends
                                                // the diamond unlock directly.
                                                if (account != null && account.getDiamondNum() < 80) {
                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class,
                                                            new BaseIntent_CarryData(), 7788);
                                                } else {
                                                    network_unlockAction(2, actionList, actionClass, 0, position);
                                                }

                                                break;
                                            default:
                                                break;
                                        }
                                        return false;
                                    }


                                });
                        interActionNotUnlocked.show();

                    }
                }

            }

            @Override
            public void disMiss() {

            }

        });
        if (unityLiveInteractionList != null) {
            unityLiveInteractionList.show();
        }
    }


    /**
     * 按东八区时间的小时返回时段编号
     */
    private String getTime(long values) {
        // Maps a time in epoch milliseconds to a period code by the hour in UTC+8: 5–15 → "1",
        // 16–17 → "2", 18–22 → "3", and anything else → "4".
        LocalDateTime localDateTime = null;
        // Below API 26, java.time is not used and the hour stays 0, so the result is always "4".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localDateTime = Instant.ofEpochMilli(values).atZone(ZoneOffset.ofHours(8)).toLocalDateTime();
        }
        // Example: epoch 0 ms is 08:00 in UTC+8, hour 8, which gives "1".
        int hour = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hour = localDateTime.getHour();
        }
        // Ranges are half-open, so 16:00 already belongs to "2" and 23:00 falls into "4".
        if (hour >= 5 && hour < 16) {

            return "1";

        } else if (hour >= 16 && hour < 18) {
            return "2";

        } else if (hour >= 18 && hour < 23) {
            return "3";

        } else {
            return "4";
        }
    }


    //解锁动作UnlockAction
    private void network_unlockAction(int flag, Entity_ActionList actionList, int
            actionType, int index, int position) {
        // Unlocks an action with flag 1 (prop card) or 2 (diamonds). On success the action list
        // marks the item at position as unlocked.
        Network_UnlockAction requestData = new Network_UnlockAction();
        requestData.setActionId(actionList.getActionId());
        requestData.setActionType(actionType);
        // The role id is sent only when the viewer has one. The room-user record must exist,
        // because it is read without a check.
        if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
            requestData.setAvatarRoleId(createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
        }
        requestData.setFlag(flag);

        RequestManager.getInstance().requestComDataByPost(this, requestData,
                Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                        // The action list is expected to still exist, since this request starts
                        // from it.
                        unityLiveInteractionList.isUnlock(position);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_model, Object object, String str) {
                        if (response_model.getCode().equals("10004")) {
                            finish();
                        }
                        if (response_model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }




    /**
     * Rebuilds the role list from the seats and requests role data for each seated player.
     * Counting in network_findRoleAvatarData then decides when to sync with Unity.
     */
    private void getRoleData() {
        // Resetting count and clearing unity_roleData starts a new round. Responses from an
        // earlier round that arrive late add to this one.
        count = 0;
        // The lists are recreated if null, otherwise cleared, so other references to them see the
        // cleared contents.
        if (unity_roleData == null) {
            unity_roleData = new ArrayList<>();
        } else {
            unity_roleData.clear();
        }
        // listRoleId defines the expected number of responses.
        if (listRoleId == null) {
            listRoleId = new ArrayList<>();
        } else {
            listRoleId.clear();
        }
        // Every seat with a user and a role id counts toward the total.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null) {
                listRoleId.add(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId());
            }
        }
        LogManager.i("位置列表长度== " + listRoleId.size());
        // Requests go out only for seats that also have a player id. Such a seat counts toward the
        // total either way.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId() != null) {
                // The seat's count field is passed as the index argument, which the request does
                // not use.
                network_findRoleAvatarData(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId(),
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleSex(), createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId(), createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getCount());
            }
        }
    }


    //直播间退出
    private void network_quitLiveRoom() {
        // Leaves the room as a logged-in user. Success ends the process through
        // closeUnityActivity.
        Network_ModellingQuitRoom modellingQuitRoom = new Network_ModellingQuitRoom();
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoom() != null) {
                modellingQuitRoom.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            }
        }
        // The room-user id is set only when the viewer has a room-user record.
        if (createModellingLiveRoom.getLiveRoomUser() != null) {
            modellingQuitRoom.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(this, modellingQuitRoom, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {

                // The process ends right after success, so no later UI work runs.
                closeUnityActivity();

            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Leaves the room as a guest, identified by the app's uuid. Success broadcasts type 2 on
     * "unity_Live_TCP" and then ends the process.
     */
    private void network_touristQuitRoomByVisitor() {
        Network_TouristQuitRoomByVisitor modellingQuitRoom = new Network_TouristQuitRoomByVisitor();
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoom() != null) {
                modellingQuitRoom.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            }
        }
        // Guests have no room-user record, so the device uuid identifies them.
        modellingQuitRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(this, modellingQuitRoom, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {

                // The broadcast goes out before the process is ended.
                Intent intent = new Intent("unity_Live_TCP");
                intent.putExtra("type", 2);
                sendBroadcast(intent);
                LogManager.i("发送广播成功");
                // Same ending as the logged-in quit.
                closeUnityActivity();
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //直播间修改
    final void network_modifyLiveRoom(long avatarPlaceId, String notice, String roomName, String cover, long avatarLiveRoomPlayId, int roomType, int placeType) {

        // Sends only the settings that are set: place type, play id and place id when above 0,
        // text fields when not blank, room type when above 0. The room and role ids are always
        // sent.
        Network_ModellingModifyLiveRoom modifyRoomData = new Network_ModellingModifyLiveRoom();
        // Zero, negative or blank values mean "no change" and are left off the request.
        if (placeType > 0) {
            modifyRoomData.setPlaceType(placeType);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() != null) {
            modifyRoomData.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (avatarLiveRoomPlayId > 0) {
            modifyRoomData.setAvatarLiveRoomPlayId(avatarLiveRoomPlayId);
        }
        if (avatarPlaceId > 0) {
            modifyRoomData.setAvatarPlaceId(avatarPlaceId);
        }
        // The role id comes from the room info, not from the viewer.
        modifyRoomData.setAvatarRoleId(createModellingLiveRoom.getLiveRoom().getAvatarRoleId());
        // Example: a call with a blank notice and a new cover sends only the cover and the fixed
        // ids.
        if (StringUtil.isNotBlank(cover)) {

            modifyRoomData.setCover(cover);
        }
        if (StringUtil.isNotBlank(notice)) {

            modifyRoomData.setNotice(notice);
        }
        if (StringUtil.isNotBlank(roomName)) {

            modifyRoomData.setRoomName(roomName);
        }
        if (roomType > 0) {

            modifyRoomData.setRoomType(roomType);
        }

        RequestManager.getInstance().requestComDataByPost(this, modifyRoomData, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                AvatarLiveRoomResponse avatarLiveRoomResponse = (AvatarLiveRoomResponse) object;
                if (avatarLiveRoomResponse != null) {
                    // The returned room replaces the local one. The title and the Unity scene
                    // cover follow.
                    createModellingLiveRoom.setLiveRoom(avatarLiveRoomResponse);
                    titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                    if (StringUtil.isNotBlank(avatarLiveRoomResponse.getCover())) {
                        setSceneDChangeScene(avatarLiveRoomResponse.getCover());
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Loads the shop banners (request type 90). The banner view shows only with entries and is
     * redrawn after each response.
     */
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request bizBannerRequestModel = new Network_GetPia_BizBanner_Request();
        // The type value selects the banner group on the server.
        bizBannerRequestModel.setType(90);
        RequestManager.getInstance().requestComDataByGet(this, bizBannerRequestModel, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                if (null != response_model && null != response_model.getData()) {
                    // The data is re-serialised and parsed as a list, because the response holds
                    // it as a generic object.
                    List<Entity_Mall_Banner> dataList = JSON.parseArray(JSON.toJSONString(response_model.getData()), Entity_Mall_Banner.class);
                    if (null != bannerList) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    if (null != dataList && dataList.size() > 0) {
                        bannerList.addAll(dataList);
                    }

                    // An empty response hides the banner but still redraws it.
                    if (null != bannerList && bannerList.size() > 0) {
                        xBanner_fragHomepage.setVisibility(View.VISIBLE);
                    } else {
                        xBanner_fragHomepage.setVisibility(View.GONE);
                    }
                    // Redraws with the updated list even when it is empty.
                    redrawBannerList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //设置Banner
    private void redrawBannerList() {
        // Rebinds the banner: removes old views, sets the list and supplies an adapter that loads
        // each image with centre crop and 1 px corners.
        if (null != bannerList) {
            if (null != xBanner_fragHomepage) {
                // The null check on the view comes after it has been used in the condition above.
                // The view must exist.
                xBanner_fragHomepage.removeAllViews();
            }
            // The second argument is null, so no titles are shown.
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // DiskCacheStrategy.ALL caches both the original and the transformed image.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(1)));
                    if (null != bannerList && bannerList.size() > 0) {
                        Entity_Mall_Banner data = bannerList.get(position);
                        if (data != null) {
                            if (StringUtil.isNotBlank(data.getBannerImg())) {
                                Glide.with(Objects.requireNonNull(getContext())).load(data.getBannerImg()).apply(options).into((ImageView) view);
                            } else {
                                // Without an image URL, the banner id itself is passed to Glide as
                                // the model, and only when it is positive.
                                if (data.getBizBannerId() > 0) {
                                    Glide.with(Objects.requireNonNull(getContext())).load(data.getBizBannerId()).apply(options).into((ImageView) view);
                                }
                            }
                        }
                    }
                    // Page changes animate over 1000 ms. This is set on every bind.
                    banner.setPageChangeDuration(1000);
                }
            });

        }
    }





    /**
     * Layout resource for this page.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_organize_team_prepare;
    }

    /**
     * Loads the unread interview events for a role. The list is replaced and the carousel shown
     * when it is not empty, hidden otherwise.
     */
    private void network_selectUnreadInterviewEventList(long visitedRoleId) {
        Network_SelectUnreadInterviewEventList selectUnreadInterviewEventList =
                new Network_SelectUnreadInterviewEventList();
        selectUnreadInterviewEventList.setVisitedRoleId(visitedRoleId);
        RequestManager.getInstance().requestListDataByGet(this,
                selectUnreadInterviewEventList, Entity_SelectFriendDialogUe.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<Entity_SelectFriendDialogUe> selectFriendDialogUeList =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        Entity_SelectFriendDialogUe.class);
                        // The list is cleared before adding, so events of the previous role never
                        // mix in.
                        if (moduleClothingList == null)
                            moduleClothingList = new ArrayList<>();
                        else
                            moduleClothingList.clear();
                        if (selectFriendDialogUeList != null)
                            moduleClothingList.addAll(selectFriendDialogUeList);
                        // The adapter gets the same list object, which the carousel listener also
                        // changes.
                        if (moduleClothingList != null && moduleClothingList.size() > 0) {
                            ll_dialog_dialog_ue_bg.setVisibility(View.VISIBLE);
                            adapterAiDialogUe.setData(moduleClothingList);
                        } else {
                            ll_dialog_dialog_ue_bg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Marks an interview event as visited and shows the first returned line in the AI bubble for
     * 3.5 s. Then it reloads unread events when the scene role is not the viewer's own.
     */
    private void network_visitInterviewEvent(Entity_SelectFriendDialogUe selectFriendDialogUe) {
        Network_VisitInterviewEvent visitInterviewEvent = new Network_VisitInterviewEvent();
        // An event id of 0 or below is left unset on the request.
        if (selectFriendDialogUe.getAvatarEventId() > 0)
            visitInterviewEvent.setAvatarEventId(selectFriendDialogUe.getAvatarEventId());
        RequestManager.getInstance().requestComDataByPost(getContext(),
                visitInterviewEvent, String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        // The data is parsed as a list of strings. Only the first non-blank one is
                        // shown.
                        List<String> interviewEventArrayList =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        String.class);
                        if (interviewEventList == null)
                            interviewEventList = new ArrayList<>();
                        else
                            interviewEventList.clear();
                        if (interviewEventArrayList != null)
                            interviewEventList.addAll(interviewEventArrayList);
                        if (interviewEventList != null && interviewEventList.size() > 0) {
                            // A blank first line shows no bubble, but the reload below still
                            // happens.
                            if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(interviewEventList.get(0));
                                // The delayed task clears and hides the bubble after 3500 ms, even
                                // if a newer line is showing by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                            // When the visited role is not the current user's, reload its unread events
                            if (createModellingLiveRoom.getLiveRoomUser() != null &&
                                    !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)) {
                                network_selectUnreadInterviewEventList(eventAvatarRoleId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Sends the costume choice for a room user. Success changes nothing locally.
     */
    private void network_modifySuit(int suitType, long avatarLiveRoomUserId) {
        Network_ModifySuit modifySuit = new Network_ModifySuit();
        // The dialog position is used directly as the suit type.
        modifySuit.setSuitType(suitType);
        modifySuit.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(getContext(),
                modifySuit, String.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * Sends a touch on the scene role's head. The first returned reaction plays through
     * setBusinessPlayAiAinm with its action, emoji and position, and its chat text shows in the
     * bubble for 3.5 s.
     */
    private void network_touchHead() {
        Network_TouchHeadByAiChat networkTouchHead = new Network_TouchHeadByAiChat();
        // The target is the room's scene role. A seat tap changes it locally before any touch.
        if (createModellingLiveRoom != null)
            networkTouchHead.setToAvatarRoleId(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
        RequestManager.getInstance().requestListDataByGet(getContext(),
                networkTouchHead, TriggerEventDialog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<TriggerEventDialog> triggerEventDialogs =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        TriggerEventDialog.class);
                        if (triggerEventDialogArrayList == null)
                            triggerEventDialogArrayList = new ArrayList<>();
                        else
                            triggerEventDialogArrayList.clear();
                        if (triggerEventDialogs != null && triggerEventDialogs.size() > 0)
                            triggerEventDialogArrayList.addAll(triggerEventDialogs);
                        if (triggerEventDialogArrayList != null && triggerEventDialogArrayList.size() > 0) {
                            // Only the first reaction is played, and the rest are kept in the
                            // list.
                            setBusinessPlayAiAinm(
                                    triggerEventDialogArrayList.get(0).getActionId(),
                                    triggerEventDialogArrayList.get(0).getEmojiId(),
                                    triggerEventDialogArrayList.get(0).getPositionX(),
                                    triggerEventDialogArrayList.get(0).getPositionY(),
                                    triggerEventDialogArrayList.get(0).getPositionZ(),
                                    triggerEventDialogArrayList.get(0).getRotationY());
                            // The bubble appears only when the reaction has chat text.
                            if (StringUtil.isNotBlank(triggerEventDialogArrayList.get(0).getChatContent())) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(triggerEventDialogArrayList.get(0).getChatContent());
                                // The hide task runs after 3500 ms. A second touch within that
                                // time has its text cleared early.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Same flow as network_touchHead, with the body-touch request.
     */
    private void network_touchBodyByAiChat() {
        Network_TouchBodyByAiChat networkTouchBodyByAiChat = new Network_TouchBodyByAiChat();
        if (createModellingLiveRoom != null) {
            networkTouchBodyByAiChat.setToAvatarRoleId(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
        }
        RequestManager.getInstance().requestListDataByGet(getContext(),
                networkTouchBodyByAiChat, TriggerEventDialog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String dataString) {
                        List<TriggerEventDialog> triggerEventDialogs =
                                JSON.parseArray(JSON.toJSONString(model.getData()),
                                        TriggerEventDialog.class);
                        if (triggerEventDialogArrayList == null)
                            triggerEventDialogArrayList = new ArrayList<>();
                        else
                            triggerEventDialogArrayList.clear();
                        if (triggerEventDialogs != null && triggerEventDialogs.size() > 0)
                            triggerEventDialogArrayList.addAll(triggerEventDialogs);
                        if (triggerEventDialogArrayList != null && triggerEventDialogArrayList.size() > 0) {
                            // Same first-reaction playback as the head touch. Both share
                            // triggerEventDialogArrayList, so the last reply replaces the earlier
                            // one.
                            setBusinessPlayAiAinm(
                                    triggerEventDialogArrayList.get(0).getActionId(),
                                    triggerEventDialogArrayList.get(0).getEmojiId(),
                                    triggerEventDialogArrayList.get(0).getPositionX(),
                                    triggerEventDialogArrayList.get(0).getPositionY(),
                                    triggerEventDialogArrayList.get(0).getPositionZ(),
                                    triggerEventDialogArrayList.get(0).getRotationY());
                            if (StringUtil.isNotBlank(triggerEventDialogArrayList.get(0).getChatContent())) {
                                img_ai_content.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setVisibility(View.VISIBLE);
                                tv_ai_MessageContent.setText(triggerEventDialogArrayList.get(0).getChatContent());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_ai_MessageContent.setText("");
                                        img_ai_content.setVisibility(View.GONE);
                                        tv_ai_MessageContent.setVisibility(View.GONE);
                                    }
                                }, 3500);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String dataString) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if (model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }


}
