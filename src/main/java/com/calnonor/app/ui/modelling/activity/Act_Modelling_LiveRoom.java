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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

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
}
