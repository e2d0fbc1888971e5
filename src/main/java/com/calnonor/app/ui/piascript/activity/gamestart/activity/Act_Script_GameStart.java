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

public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    /**
     * Per-user state kept in mMapUserInfo under a string key: whether the user is listened to, the
     * display name and the volume.
     */
    private static class tagUserInfo {
        public boolean listen;
        public String name;
        public int volume;
    }

    private ChatInfo mChatInfo;
    private ChatScriptFragment mChatFragment;
    private Entity_User loginUser;

    private View mDesktopLayout;
    private Entity_CurSubDrama curSubDrama;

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
    private SVGAImageView mSVGAImageView;
    private SvgaUtils svgaUtils;
    private AppCompatTextView tv_unlock_tips, tv_unlock_content;

    private Vibrator mVibrator;
    private boolean isFirstRoom;
    private boolean isSeen = false;
    private List<Entity_QuickWordList> response = new ArrayList<>();

    private String edit;
    private LinearLayout ll_game_unlick_tips, ll_game_inform;
    private Network_PiaDramaDetail piaDramaDetail;
    private final List<Integer> iList = new ArrayList<>();
    private String roleName;
    private final List<Integer> svgaList = new ArrayList<>();
    private long personModelId;

    private Long roleId;

    private Dialog_Pia_Script_EarlyEnd dialogScript_EarlyEnd;
    private boolean istQuickVideo;
    private Entity_JoinRoomBean joinRoomBean;
    private boolean startMic;
    private String tempUrl;
    private int type;
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();
    private List<PiaGameVideoResponse> videoResponseList = new ArrayList<>();
    private boolean isGame = false;
    private Dialog_Pia_Game_Vote dialogPiaGameVote = null;
    private boolean isPut_Action = true;
    private boolean isPut_Item = true;
    private boolean moreClick = true;
    private boolean sendMessage = true;
    private boolean showEndDialog = true;
    private int isShowTask = 0;
    private Dialog_Pia_Game_Ending dialogPiaGameEnding = null;
    private boolean isAudio = true;
    private boolean isSpeaker = true;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge = null;
    private Dialog_Script_Watch_UserDetails script_Watch_UserDetails = null;

    // ID 1 turns the requested speaker / mic off, ID 2 turns them on, ID 3 reports the app going to the background
    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.fengchi.broadcastreceiver.MYRECEIVER")) {
                // A missing ID extra reads as 0, which matches no branch, so such a broadcast is
                // ignored.
                int id = intent.getIntExtra("ID", 0);
                // Speaker and Mic act as flags. Only the value 1 changes a device, but for ID 1
                // and ID 2 the current states are logged in every case.
                int speaker = intent.getIntExtra("Speaker", 0);
                int mic = intent.getIntExtra("Mic", 0);
                if (id == 1) {
                    if (speaker == 1) {
                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                    }
                    if (mic == 1) {
                        ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableAudioSend(false);
                    }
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
                    // For ID 3, a FrontEvent marked as rear stage is posted so that EventBus
                    // subscribers learn the app went to the background.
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
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fengchi.broadcastreceiver.MYRECEIVER");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The
        // receiver is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, MyReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // When the IM SDK is already logged in, the chat opens at once. Otherwise getSig logs in
        // first and then runs the same two steps in its success callback. Either way joinRoomBean
        // must have come with the launching intent.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(getIntent());
            // The group conversation ID is the room ID with a "pia_" prefix, for example room 42
            // gives "pia_42".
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
        // The alpha runs from 0 to 255, so 102 is about 40% opacity.
        rl_img_gif.getBackground().setAlpha(102);

        // The unlock button starts disabled and shows the locked background.
        tv_game_Unlock.setEnabled(false);
        tv_game_Unlock.setBackgroundResource(R.drawable.room_btn_lock);

        rl_room_bg = findViewById(R.id.rl_room_bg);
        // 230 of 255 is about 90% opacity.
        rl_room_bg.getBackground().setAlpha(230);
        mSVGAImageView = findViewById(R.id.svga);
        svgaUtils = new SvgaUtils(this);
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
                    // Every item after the first is shifted 30 px left onto the one before it. The
                    // first item keeps its position.
                    outRect.left = -30;
                }
            }
        });

        adapterGameRoomRoleList = new Adapter_Game_Room_RoleList(this);
        rec_game_role_list.setAdapter(adapterGameRoomRoleList);

        adapterGameRoomVideoList = new Adapter_Game_Room_VideoLists(this);
        rec_game_video_List.setAdapter(adapterGameRoomVideoList);
    }

    /**
     * Fetches the IM signature for the user and logs in with the user ID as a string and the
     * response data as the signature. On success the chat opens and the room is marked read.
     */
    private void getSig(long UserId) {

        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        // A failed IM login only shows this toast, and the chat is not opened.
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

            // Failure and timeout do nothing, so the chat is not opened in those cases.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * Only messages with what == 1 are handled. For these, msg.obj must be the String URL of the
     * accompaniment. It starts playing and its volume is set to 100.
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

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    private boolean isAddVideo;


    private long piaRoomUserId;
    private int location, locations;
    private final int isVideo = 0;
    private final List<Long> seenList = new ArrayList<>();
    private boolean isOnlookers = false;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Stops any accompaniment started through the handler so it doesn't keep playing after the
        // room is left.
        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StopAccompany(0);
        // Marks the room conversation read on exit, so leaving it leaves no unread count.
        // joinRoomBean must still be non-null here.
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
            // Pairs with the registration in initView. Unregistering a receiver that was never
            // registered throws.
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
        // The recharge dialog exists only after it has been opened, so its account is refreshed
        // only in that case.
        if (dialog_Game_Gift_Recharge != null) {
            dialog_Game_Gift_Recharge.initAccount();
        }
        // Resumes the voice context each time the activity returns to the foreground.
        ITMGContext.GetInstance(this).Resume();
    }


    private final Handler mSpeakerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj must be a non-null Boolean. A null value would fail when it is unboxed for
            // EnableSpeaker.
            Boolean openState = (Boolean) msg.obj;
            LogManager.i("收到的开关状态 " + openState);
            ITMGContext.GetInstance(Act_Script_GameStart.this).GetAudioCtrl().EnableSpeaker(openState);
            LogManager.i("扬声器状态" + ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().GetSpeakerState());
            return false;
        }
    });


    /**
     * Set from the "startType" extra in getCurrentIntent. It is 0 when the extra is absent.
     */
    private int home = 0;

    /**
     * Called when this activity instance is reused, with the result of a video task in the
     * INTENT_MODEL extra. Intents without that extra are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.i("onNewIntent");

        BaseIntent_CarryData model = intent.getParcelableExtra("INTENT_MODEL");
        if (model != null) {
            isGame = model.isGame();
            // These locals shadow the fields isVideo and personModelId, and the fields keep their
            // values. Only isGame and tempUrl are written back to fields here.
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
            // Only position 2 triggers a request. Then isVideo 1 adds a new video and isVideo 2
            // modifies an existing one. Any other value does nothing.
            if (position == 2) {
                if (isVideo == 1) {
                    // Height is passed before width in both calls.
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
                    // A modification needs the video ID. Without it, the result is dropped.
                    if (videoID != null) {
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
}
