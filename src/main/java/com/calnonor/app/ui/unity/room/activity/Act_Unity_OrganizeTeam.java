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
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_OrganizeTeam_UserDetails;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.calnonor.app.ui.unity.room.fragment.ChatUnityRoomFragment;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import java.util.List;
import java.util.Map;

/**
 * 剧场-组建队伍
 */

public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {


    private AppCompatTextView chat_message_input;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    private StrokeHomeTextView tv_rob_cameraText;
    private CountDownView cd_rob_camera_countDownView;
    private AppCompatImageView img_room_message_send;
    private AppCompatImageView img_room_icon_gift;
    private AppCompatImageView img_rob_camera;
    private AppCompatImageView img_live_room_List_expand;
    private Adapter_Ai_DialogUe adapterAiDialogUe;
    private ConstraintLayout.LayoutParams layoutParams;
    private ConstraintLayout.LayoutParams layoutParamsTouch;
    private ConstraintLayout cl_copy_bg;
    private XBanner xBanner_fragHomepage;
    private RelativeLayout ll_dialog_dialog_ue_bg;

    private SVGAImageView mSVGAImageView;

    /**
     * Static nested type, so entries in mMapUserInfo hold no reference to the activity. Its fields
     * start as false, null and 0 until assigned.
     */
    private static class tagUserInfo {

        public boolean listen;
        public String name;
        public int volume;
    }

    /**
     * Final with no initializer, so every constructor must assign it exactly once and it cannot
     * change afterwards. The same holds for unityFunctionType, sdkAppId, mMapUserInfo, iList,
     * iListRandom and pageBusinessTypeHandler.
     */
    private final String g_APPKEY; //应用在 TMG 的身份标识

    private String cover;
    private int count;
    private String piaDramaName;

    /**
     * Static, so one value is shared by every instance of this activity and outlives a recreated
     * activity within the same process.
     */
    private static String userToken;
    private int groupCount;
    private int locations;
    private int locationsRandom;
    private final int unityFunctionType;//UNITY传递给安卓的State状态
    private final String sdkAppId;
    private final Map<String, tagUserInfo> mMapUserInfo;
    private boolean isPackUp;
    /**
     * One static listener is shared by all instances. Both callbacks are empty, so force-offline
     * and expired-signature events change nothing here.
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
    /**
     * Command codes compared against values sent from Unity. Each must stay distinct from the
     * other codes in this class, or two commands would take the same branch.
     */
    private static final int UNITY_START_UP = 0x1001;  // Unity APP启动
    private static final int UNITY_UI_COMMAND_SET_TITLE_STATUS = 0x3300;//Unity标题栏设置状态
    private static final int UNITY_UI_COMMAND_SET_RIGHT_BTN_STATE = 0x3301;//设置当前房间Unity是否可见
    private final List<Integer> iList;
    private RadioButton img_im_voice_shut_icon;
    private AppCompatImageView img_replacement;
    private boolean isAudio;
    private AppCompatTextView tv_new_Message;
    private UnreadCountTextView mMsgUnread;
    private ChatUnityRoomFragment mChatFragment;
    private boolean sendMessage;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    private final List<Integer> iListRandom;
    private static final int UNITY_UPLOAD_OSS = 0x8888;//Unity直接内部调用上传oss
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private RecyclerView rec_unity_roleList;

    private List<OrganizeTeamRoleData> unity_roleData;
    private List<Long> listRoleId;
    /**
     * Boxed, unlike the primitive role ids below, so it starts as null. Unboxing it before
     * assignment throws NullPointerException.
     */
    private Long showRoleId;
    private long eventAvatarRoleId;
    private long avatarLiveRoomPlayerId;
    private RelativeLayout rl_roleList;
    private GridLayoutManager lm;
    private AppCompatImageView img_friends_touch_head;
    private AppCompatImageView tv_friends_touch_head;
    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private boolean isShowMessage;
    private List<Entity_Mall_Banner> bannerList;
    private Dialog_OrganizeTeam_UserDetails dialogModellingLiveRoomUserDetails;

    private RelativeLayout rl_unityBusiness_fullScreenUnityView;
    private List<Entity_SelectFriendDialogUe> moduleClothingList;
    private RecyclerView rec_clothing_list;
    private List<String> interviewEventList;
    private ConstraintLayout im_cl_message_bg;
    private AppCompatImageView img_send_expression;
    private SvgaUtils svgaUtils;
    private RelativeLayout ll_message_bg;
    private List<TriggerEventDialog> triggerEventDialogArrayList;
    private AppCompatImageView img_ai_content;
    private AppCompatTextView tv_ai_MessageContent;
    private Dialog_Unity_Live_InteractionList unityLiveInteractionList;

    private WindowManager mWindowManager;
    private ChatInfo mChatInfo;
    private View mDesktopLayout;
    private ConstraintLayout cl_unity_room_bg;
    private AppCompatImageView img_modelling_room_bg;

    private final Handler pageBusinessTypeHandler;
    Dialog_ModellingLive_EditorRoom dialog_Live_SettingRoom;

    /**
     * Starts as null until a receiver is created. Any unregister step must check for null first.
     */
    public BroadcastReceiver MyReceiver = null;


}
