/*
 * Runs the interaction-mode screen: a stamina bar, a list of unread passive events, three buttons
 * that open an event-picker dialog, and an overlay player that fades in a recommended video and
 * plays it. Picking an event in the dialog (only while cached stamina is above 0), tapping a
 * passive event, or receiving a sticky IntentStickyPlayEvent all lead to a request whose result
 * goes to showStrangeVideoPlayer. When playback completes, onCompleted either reveals the branch
 * list or starts a 3 s countdown that closes the overlay through closeAnim and refreshes stamina
 * and the passive list. The field handler queues the sticky-event request (message 0) and a
 * 5-minute stamina refresh (message 1). EventBus subscribers react to login, passive-event
 * refresh, call success and fetters upgrade, and onDestroy clears the handler, the timer and the
 * registration.
 */
package com.calnonor.app.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_EventBy_Active;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.Entity_MaxRolesolderValue;
import com.calnonor.app.datamodel.Entity_PassiveVideoList;
import com.calnonor.app.datamodel.Entity_RecommendVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_User_ApByUserId;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Interacion_AddBranchEventRecord;
import com.calnonor.app.networkutils.networkmodel.Network_QueryVideoByPassiveEventId;
import com.calnonor.app.networkutils.networkmodel.Network_RecommendVideo;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMaxRoleSolderValue;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnReadPassiveEventList;
import com.calnonor.app.networkutils.networkmodel.Network_User_ApByUserId;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_CreatorPage;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_Branch_VideoList;
import com.calnonor.app.ui.interaction.creator.dialog.Dialog_PlanGuidance;
import com.calnonor.app.ui.interaction.event.IntentStickyPlayEvent;
import com.calnonor.app.ui.interaction.player.activity.Act_Interaction_Memoir;
import com.calnonor.app.ui.interaction.player.activity.Act_Interaction_SetUp;
import com.calnonor.app.ui.interaction.player.adapter.Adapter_Passive_Interaction;
import com.calnonor.app.ui.interaction.player.dialog.Dialog_Interaction_showDialog;
import com.calnonor.app.ui.interaction.player.dialog.PlanAB_Physical_Explain_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.planbfetters.activity.Act_PlanB_Fetters_List;
import com.calnonor.app.ui.planbfetters.activity.Act_Turn_brand;
import com.calnonor.app.ui.planbfetters.dialog.Dialog_Call_success;
import com.calnonor.app.ui.unity.im.thirdpush.event.Event_Fetters_Upgrade;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.PlanAB_Call_Success_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.PlanAB_Pssive_Event;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * 互动模式
 */

public class Act_Interaction_Call extends Base_Activity implements View.OnClickListener {
    private final String UMENG_TAG = this.getClass().getSimpleName();

    private AppCompatImageView img_planb_setings, img_memoir_Turn, tv_memoir;// 设置
    private AppCompatTextView tv_my_Training;// 创作
    private AppCompatTextView tv_apby_userid;// 体力值
    private View_CustomRoundHeadView img_user_head;//用户头像
    private AppCompatImageView tv_comfort;//求安慰
    private AppCompatImageView tv_Tell_him;//告诉他
    private AppCompatImageView tv_go_together;//一起去
    private AppCompatImageView img_explain;//体力值说明
    private RelativeLayout ll_Physical;//体力值图片
    private ProgressBar pb_studied_progress;//体力值进度条
    private AppCompatImageView img_call_content;//呼唤被动事件


    /**
     * Cached logged-in user, re-read from VCApplication at login, on resume, in several click
     * cases and before the recommend request; while it is null, the stamina and fetters requests
     * go out without a user id.
     */
    private Entity_User planaB_EntityUser = null;

    //播放结束倒计时
    private CountDownTimer timer;

    //陌生视频播放器
    private RelativeLayout rl_interactionVideo_strangeVideoPlayer;
    private BasicVideoView artPlayer_interactionVideo;
    /**
     * Control panel attached to artPlayer_interactionVideo; its onCompleted callback, set in
     * initListener, decides what follows each finished video.
     */
    private InteractionVideoPlayerControl playerControl;

    //陌生视频作者显示容器
    private LinearLayout ll_interactionVideo_details;
    private LinearLayout ll_interactionVideo_author;
    private View_CustomRoundHeadView img_interactionVideo_head;
    private AppCompatTextView tv_interactionVideo_authorName;
    private LinearLayout ll_interactionVideo_CV;
    private View_CustomRoundHeadView img_interactionVideo_cvHead;
    private AppCompatTextView tv_interactionVideo_cvName;
    private LinearLayout ll_interactionVideo_Modeler;
    private View_CustomRoundHeadView img_interactionVideo_modelerHead;
    private AppCompatTextView tv_interactionVideo_modelerName;
    private RelativeLayout rl_interactionVideo_playEnd;
    private AppCompatTextView tv_interactionVideo_playEnd;

    //分支视频列表
    private RecyclerView rcv_interaction_branch_Video_List;
    /**
     * Filled by showStrangeVideoPlayer when the played video has branches; its focus listener
     * plays the chosen branch in the same player.
     */
    private Adapter_Interaction_Branch_VideoList adapterInteractionBranchVideoList;

    //被动事件列表
    private RecyclerView planAB_rec_passive_List;
    /**
     * Replaced wholesale by each successful requestPassiveVideoList; closeAnim reads its size to
     * decide whether to bring the list back after the blank-call image.
     */
    private List<Entity_PassiveVideoList> passiveList = new ArrayList<>();
    private Adapter_Passive_Interaction adapterPassive;
    /**
     * Last stamina result; planAbshowDialog refuses a selection with a toast unless this is
     * non-null and its value is above 0, so nothing plays before the first successful load.
     */
    private Entity_User_ApByUserId apByUserId;

    private LinearLayout rl_my_fetters;
    private AppCompatImageView img_fetters_role, img_go_back;
    private AppCompatTextView img_planb_my_fetters;


    private Animation anim_alpha_0to1_video;
    /**
     * Fade-in animations are kept in fields so the play-end click can cancel them; both stay null
     * until the first showStrangeVideoPlayer run.
     */
    private Animation anim_alpha_0to1, anim_alpha_1to0_video, anim_alpha_1to0;

    //陌生播放视频
    private Entity_RecommendVideo recommendVideos;
    private List<Entity_Interaction_Branch> branchVideoList = new ArrayList<>();
    /**
     * False means the current video has branches still to offer, so onCompleted shows the branch
     * list; true means a branch is playing or none exist, so onCompleted starts the countdown that
     * closes the overlay.
     */
    private boolean isBranchList = false;

    //fetters 经验获取
    private int solderLevel = 0;

    //体力值按钮展示陌生视频
    Dialog_Interaction_showDialog dialog_planAB_showDialog;

    /**
     * Always 0 and passed as the parent event id to every dialog opened by the three action
     * buttons.
     */
    private final long parentId = 0;

    /**
     * 处理被动事件跳转和体力值刷新
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 carries the IntentStickyPlayEvent posted by onStickyEvent; only an id
                // above 0 triggers requestPassiveVideo.
                case 0:
                    IntentStickyPlayEvent interactionSkipPortal = (IntentStickyPlayEvent) msg.obj;
                    if (interactionSkipPortal != null && interactionSkipPortal.getInteractionPassiveEventId() > 0) {
                        requestPassiveVideo(interactionSkipPortal.getInteractionPassiveEventId());
                    }
                    break;
                // Message 1 is queued 300000 ms (5 minutes) by requestApByUserId while stamina is
                // below its maximum; each refresh can queue the next, so polling continues until
                // the value reaches the maximum or the request fails.
                case 1:
                    LogManager.i("执行了延时操作");
                    requestApByUserId();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_tab_home_plan_b;
    }

    @Override
    protected void initView() {
        // Releases any player left running by another screen before this screen's player is bound.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // Registering delivers any pending sticky event at once; onStickyEvent only queues a
        // message, so the video request runs after the views below are bound. The guard keeps a
        // second register call from being made, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        planaB_EntityUser = VCApplication.getInstance().getUserEntity();
        img_planb_setings = findViewById(R.id.img_planb_setings);
        pb_studied_progress = findViewById(R.id.pb_studied_progress);
        tv_memoir = findViewById(R.id.tv_memoir);
        img_memoir_Turn = findViewById(R.id.img_memoir_Turn);
        tv_my_Training = findViewById(R.id.tv_my_Training);
        tv_apby_userid = findViewById(R.id.tv_apby_userid);
        img_user_head = findViewById(R.id.img_user_head);
        tv_comfort = findViewById(R.id.tv_comfort);
        tv_Tell_him = findViewById(R.id.tv_Tell_him);
        tv_go_together = findViewById(R.id.tv_go_together);
        img_explain = findViewById(R.id.img_explain);
        ll_Physical = findViewById(R.id.ll_Physical);
        img_call_content = findViewById(R.id.img_call_content);
        // Without a user the head view keeps whatever the layout gives it until login or resume
        // loads the avatar.
        if (planaB_EntityUser != null) {
            Glide.with(this).load(planaB_EntityUser.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(img_user_head);
        }

        rl_interactionVideo_strangeVideoPlayer = findViewById(R.id.rl_interactionVideo_strangeVideoPlayer);
        // Hidden until showStrangeVideoPlayer makes it visible and fades it in.
        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);
        artPlayer_interactionVideo = findViewById(R.id.artPlayer_interactionVideo);
        playerControl = new InteractionVideoPlayerControl(getContext());
        artPlayer_interactionVideo.setControlPanel(playerControl);

        tv_interactionVideo_playEnd = findViewById(R.id.tv_interactionVideo_playEnd);
        rl_interactionVideo_playEnd = findViewById(R.id.rl_interactionVideo_playEnd);
        ll_interactionVideo_details = findViewById(R.id.ll_interactionVideo_details);
        //区域背景半透明
        ll_interactionVideo_details.getBackground().setAlpha(178);
        ll_interactionVideo_author = findViewById(R.id.ll_interactionVideo_author);
        ll_interactionVideo_CV = findViewById(R.id.ll_interactionVideo_CV);
        ll_interactionVideo_Modeler = findViewById(R.id.ll_interactionVideo_Modeler);

        img_interactionVideo_head = findViewById(R.id.img_interactionVideo_head);
        img_interactionVideo_cvHead = findViewById(R.id.img_interactionVideo_cvHead);
        img_interactionVideo_modelerHead = findViewById(R.id.img_interactionVideo_modelerHead);

        tv_interactionVideo_authorName = findViewById(R.id.tv_interactionVideo_authorName);
        tv_interactionVideo_cvName = findViewById(R.id.tv_interactionVideo_cvName);
        tv_interactionVideo_modelerName = findViewById(R.id.tv_interactionVideo_modelerName);

        rl_my_fetters = findViewById(R.id.rl_my_fetters);
        img_fetters_role = findViewById(R.id.img_fetters_role);
        img_planb_my_fetters = findViewById(R.id.img_planb_my_fetters);
        planAB_rec_passive_List = findViewById(R.id.planAB_rec_passive_List);
        img_go_back = findViewById(R.id.img_go_back);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        planAB_rec_passive_List.setLayoutManager(manager);
        adapterPassive = new Adapter_Passive_Interaction(this);
        planAB_rec_passive_List.setAdapter(adapterPassive);
        // The guide shows unless both preference flags are true; with a user, selectDialog asks
        // the server which guide variant to show, and without one the variant with 0 and an empty
        // image URL is used.
        if (!SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") || !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
            if (planaB_EntityUser != null) {
                selectDialog(planaB_EntityUser);
            } else {
                Dialog_PlanGuidance dialog_planAB_showDialog = new Dialog_PlanGuidance(this, 1, 0, "");
                dialog_planAB_showDialog.show();
            }
        }

        // Rows reach this list only through showStrangeVideoPlayer, and onCompleted makes it
        // visible.
        rcv_interaction_branch_Video_List = findViewById(R.id.rcv_interaction_branch_Video_List);
        adapterInteractionBranchVideoList = new Adapter_Interaction_Branch_VideoList(this);
        rcv_interaction_branch_Video_List.setAdapter(adapterInteractionBranchVideoList);
    }

    /**
     * EventBus订阅登录
     * 如果有登录信息，执行刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (null != event) {
            // 11 is the login type that every login redirect in onClick sets; on it the avatar is
            // reloaded, stamina (and, chained from it, the fetters badge) is fetched, and the
            // guide may be shown.
            if (event.getLogin() == 11) {
                LogManager.i("登录成功");
                planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                if (planaB_EntityUser != null) {
                    Glide.with(this).load(planaB_EntityUser.getHeadImg())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(img_user_head);
                    requestApByUserId();
                    if (!SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") || !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
                        selectDialog(planaB_EntityUser);
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanAB_Pssive_Event mPlanAB_Pssive_Event) {
        if (null != mPlanAB_Pssive_Event) {
            // Only scene 160 refreshes, and false is passed so that an empty result keeps the
            // current views rather than switching to the call image.
            if (mPlanAB_Pssive_Event.getSilenceuseScene() == 160) {
                LogManager.i("收到被动事件刷新列表");
                requestPassiveVideoList(false);
            }
        }
    }

    /**
     * eventbus行为呼唤 成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanAB_Call_Success_Event mPlanAB_Call_Success_Event) {
        if (null != mPlanAB_Call_Success_Event) {
            LogManager.i("翻牌子成功event");
            successShowDialog(mPlanAB_Call_Success_Event);
        }
    }

    /**
     * 行为意图
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(IntentStickyPlayEvent event) {
        if (null != event) {
            Message message = new Message();
            message.what = 0;
            message.obj = event;
            // The event is passed on as message 0, so the passive video is requested from the
            // handler. If that message is still queued, onDestroy drops it. The sticky event
            // itself is removed from EventBus once handled.
            EventBus.getDefault().removeStickyEvent(event);
            handler.sendMessage(message);
        }
    }

    @Override
    protected void initData() {
        LogManager.i("Fragment_Tab_Home_Plan_B_initData");
        // Logged in, the first loads run with isVisible true, so an empty passive list is replaced
        // by the call image.
        if (VCApplication.getInstance().isHasLogin()) {
            LogManager.i("Fragment_Tab_Home_Plan_B_onResume");
            requestApByUserId();
            requestPassiveVideoList(true);
        } else {
            if (tv_apby_userid != null && pb_studied_progress != null) {
                // Logged out, the bar shows a fixed progress of 40 and the label "40/40"; the
                // bar's max stays as the layout sets it.
                pb_studied_progress.setProgress(40);
                tv_apby_userid.setText("40/40");
            }
        }
    }

    @Override
    protected void initListener() {
        // The views are looked up in initView, so that method must run before this one.
        img_planb_setings.setOnClickListener(this);
        tv_memoir.setOnClickListener(this);
        img_memoir_Turn.setOnClickListener(this);
        tv_my_Training.setOnClickListener(this);
        tv_comfort.setOnClickListener(this);
        tv_Tell_him.setOnClickListener(this);
        tv_go_together.setOnClickListener(this);
        img_explain.setOnClickListener(this);

        tv_interactionVideo_playEnd.setOnClickListener(this);
        rl_my_fetters.setOnClickListener(this);
        img_go_back.setOnClickListener(this);

        adapterInteractionBranchVideoList.setSelectedListener(new Adapter_Interaction_Branch_VideoList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // The adapter hands the row object as Object; it is cast to the branch entity
                // here.
                Entity_Interaction_Branch interactionBranch = (Entity_Interaction_Branch) obj;

                // Only a branch whose fileUrl passes isLegalLink is played; fileUrl then fileUrl_L
                // are given to customSetUp as the two sources.
                if (interactionBranch != null && StringUtil.isLegalLink(interactionBranch.getFileUrl())) {
                    List<String> urls = new ArrayList<>();
                    urls.add(interactionBranch.getFileUrl());
                    urls.add(interactionBranch.getFileUrl_L());
                    artPlayer_interactionVideo.customSetUp(urls, "interaction", null);
                    artPlayer_interactionVideo.start();
                    // Marks branch playback so that its completion starts the countdown instead of
                    // showing the branch list again.
                    isBranchList = true;
                    rcv_interaction_branch_Video_List.setVisibility(View.GONE);
                    // Reports the chosen branch to the server; the result is only logged.
                    addBranchEventRecord(interactionBranch);
                }

                return false;
            }
        });
        adapterPassive.setSelectedListener(new Adapter_Passive_Interaction.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object obj) {
                Entity_PassiveVideoList passiveVideoList = (Entity_PassiveVideoList) obj;
                if (passiveVideoList != null) {
                    // Tapping a passive event takes the same path as the sticky intent event:
                    // fetch its video, then run the overlay player.
                    requestPassiveVideo(passiveVideoList.getInteractionPassiveEventId());
                }
                return false;
            }
        });
        playerControl.setListener(new VideoPlayerListener() {
            @Override
            public void onMore() {

            }

            @Override
            public void onExit() {

            }

            @Override
            public void onSetup() {

            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onCompleted() {
                // Branch chosen or no branches: show the end panel and details, then count down to
                // an automatic close.
                if (isBranchList) {
                    rl_interactionVideo_playEnd.setVisibility(View.VISIBLE);
                    ll_interactionVideo_details.setVisibility(View.VISIBLE);
                    ll_interactionVideo_details.clearAnimation();
                    // Counts down 3000 ms with 1000 ms ticks; the label shows whole seconds left
                    // by integer division, e.g. 2400 ms left gives "2s". The timer is kept in the
                    // field so closeAnim and onDestroy can cancel it.
                    timer = new CountDownTimer(3000, 1000) {

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_interactionVideo_playEnd.setText(millisUntilFinished / 1000 + "s");
                        }

                        public void onFinish() {
                            // performClick routes through onClick's play-end case, so an automatic
                            // close behaves exactly like the user tapping the label.
                            tv_interactionVideo_playEnd.performClick();
                        }

                    }.start();
                } else {
                    // Branches are available: reveal the list and wait for a pick instead of
                    // closing.
                    rcv_interaction_branch_Video_List.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void onResumeData() {
        // Logged out resets the bar to the fixed 40/40 display; logged in reloads the avatar in
        // case the user changed.
        if (!VCApplication.getInstance().isHasLogin()) {
            if (tv_apby_userid != null && pb_studied_progress != null) {
                pb_studied_progress.setProgress(40);
                tv_apby_userid.setText("40/40");
            }
        } else {
            planaB_EntityUser = VCApplication.getInstance().getUserEntity();
            if (planaB_EntityUser != null) {
                Glide.with(this).load(planaB_EntityUser.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon).into(img_user_head);
            }
        }
        // The fetters badge goes back to its default on every resume, so a rise shown by the
        // Event_Fetters_Upgrade subscriber lasts only until the next resume.
        rl_my_fetters.setBackgroundResource(R.drawable.icon_planb_wodejiban);
        img_planb_my_fetters.setTypeface(null);
        img_planb_my_fetters.setText("我的羁绊");
    }

    @Override
    public void onClick(View v) {
        // Every click hides the call image first, including the automatic click from the
        // countdown.
        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
        img_call_content.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.img_planb_setings://设置
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivity(this, Act_Interaction_SetUp.class, baseIntentCarryData);
                } else {
                    // Login type 11 is the value the LoginEvent subscriber waits for to refresh
                    // this screen.
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.tv_memoir://回忆页
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (planaB_EntityUser != null) {
                        baseIntentCarryData.setEntityUser(planaB_EntityUser);
                    }
                    IntentData.startNewActivity(this, Act_Interaction_Memoir.class, baseIntentCarryData);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.img_memoir_Turn://回忆翻牌子
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (planaB_EntityUser != null) {
                        baseIntentCarryData.setEntityUser(planaB_EntityUser);
                    }

                    IntentData.startNewActivity(this, Act_Turn_brand.class, baseIntentCarryData);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.tv_my_Training://我的创作
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivity(this, Act_Interaction_CreatorPage.class, baseIntentCarryData);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.tv_go_together://一起去
                if (VCApplication.getInstance().isHasLogin()) {
                    // gameGroup 1, 2 and 3 select the three dialog kinds; the parent id is always
                    // 0.
                    planAbshowDialog("一起去", 1, parentId);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.tv_Tell_him://告诉他
                if (VCApplication.getInstance().isHasLogin()) {
                    planAbshowDialog("告诉他", 2, parentId);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.tv_comfort://求安慰
                if (VCApplication.getInstance().isHasLogin()) {
                    planAbshowDialog("求安慰", 3, parentId);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            //体力值说明页面
            case R.id.img_explain:
                // A local dialog; its neutral button simply cancels it.
                PlanAB_Physical_Explain_Dialog dialog = new PlanAB_Physical_Explain_Dialog(this);
                dialog.setNeutralButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                }).show();
                break;
            case R.id.tv_interactionVideo_playEnd:
                LogManager.i("rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);");
                // Both fade-in animations are null until a video has been shown, hence the checks
                // before cancel.
                if (anim_alpha_0to1 != null) {
                    anim_alpha_0to1.cancel();
                }
                if (anim_alpha_0to1_video != null) {
                    anim_alpha_0to1_video.cancel();
                }
                // A successful close skips the blank-call image; stamina and the passive list are
                // then refreshed, the list with isVisible false so an empty result leaves the
                // views unchanged.
                closeAnim(true);
                requestApByUserId();
                requestPassiveVideoList(false);
                break;
            case R.id.rl_my_fetters:
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (planaB_EntityUser != null) {
                        baseIntentCarryData.setEntityUser(planaB_EntityUser);
                    }
                    IntentData.startNewActivity(this, Act_PlanB_Fetters_List.class, baseIntentCarryData);
                } else {
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, baseIntentCarryData);
                }
                break;
            case R.id.img_go_back:
                finish();
                break;
        }
    }

    /**
     * Closes the overlay: releases the player, fades the player out over 450 ms and then the
     * container over 800 ms (about 1250 ms in all), then hides and resets the overlay and cancels
     * any countdown. With isSuccess false it also swaps the passive list for the blank-call image,
     * restored after 3000 ms only when passiveList has items.
     */
    private void closeAnim(boolean isSuccess) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
        rl_interactionVideo_playEnd.setVisibility(View.INVISIBLE);
        tv_interactionVideo_playEnd.clearAnimation();
        artPlayer_interactionVideo.clearAnimation();
        rl_interactionVideo_strangeVideoPlayer.clearAnimation();

        anim_alpha_1to0_video = new AlphaAnimation(1.0f, 0.0f);
        anim_alpha_1to0_video.setDuration(450);
        // fillAfter keeps the faded view at alpha 0 until the second stage hides it.
        anim_alpha_1to0_video.setFillAfter(true);
        anim_alpha_1to0_video.setFillEnabled(true);
        artPlayer_interactionVideo.startAnimation(anim_alpha_1to0_video);
        anim_alpha_1to0_video.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anim_alpha_1to0 = new AlphaAnimation(1.0f, 0.0f);
                anim_alpha_1to0.setDuration(800);
                anim_alpha_1to0.setFillAfter(true);
                anim_alpha_1to0.setFillEnabled(true);
                rl_interactionVideo_strangeVideoPlayer.startAnimation(anim_alpha_1to0);
                anim_alpha_1to0.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);
                        rl_interactionVideo_strangeVideoPlayer.clearAnimation();
                        artPlayer_interactionVideo.setVisibility(View.GONE);
                        artPlayer_interactionVideo.clearAnimation();
                        // Resets the overlay for next time; showStrangeVideoPlayer sets it white
                        // for the fade-in and black once playback starts.
                        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.black);
                        tv_interactionVideo_authorName.setText("");
                        img_interactionVideo_head.setVisibility(View.GONE);
                        // The false path comes from showStrangeVideoPlayer when the response is
                        // null or its URL is not a legal link.
                        if (!isSuccess) {
                            planAB_rec_passive_List.setVisibility(View.GONE);
                            img_call_content.setVisibility(View.VISIBLE);
                            img_call_content.setImageResource(R.drawable.zhaohuan_dialog_blank);
                            if (passiveList != null && passiveList.size() > 0) {
                                // With an empty or null list the blank-call image stays until
                                // something else hides it.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        planAB_rec_passive_List.setVisibility(View.VISIBLE);
                                        img_call_content.setVisibility(View.GONE);
                                    }
                                }, 3000);
                            }
                        }
                        // Cancels the countdown that may have started this close, so its onFinish
                        // cannot click again.
                        if (timer != null) {
                            timer.cancel();
                        }

                    }
                });
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void requestApByUserId() {
        Network_User_ApByUserId network_user_apByUserId = new Network_User_ApByUserId();
        if (planaB_EntityUser != null) {
            network_user_apByUserId.setUserId(planaB_EntityUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_user_apByUserId, Entity_User_ApByUserId.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Serialising getData() and parsing it again turns the generic data object into
                // the typed entity.
                apByUserId = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_User_ApByUserId.class);
                if (apByUserId != null) {
                    // For example apValue 12 and max 40 queues message 1 for five minutes later;
                    // at 40/40 nothing is queued and polling stops.
                    if (apByUserId.getApValue() < apByUserId.getApMaxValue()) {
                        handler.sendEmptyMessageDelayed(1, 300000);
                    }
                    // With 12 and 40 the label reads "12/40" and the bar gets max 40 and progress
                    // 12.
                    tv_apby_userid.setText(apByUserId.getApValue() + "/" + apByUserId.getApMaxValue());
                    pb_studied_progress.setMax(apByUserId.getApMaxValue());
                    pb_studied_progress.setProgress(apByUserId.getApValue());
                }
                // The fetters badge is thus refreshed on every successful stamina load.
                selectMaxRoleSolderValue();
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
     * PlanB Dialog组件
     *
     * @param gameGroup 显示类型，1：一起去， 2：告诉他，3：求安慰
     * @param parentId  父事件id
     */
    private void planAbshowDialog(String titleContent, int gameGroup, long parentId) {
        // Each call builds a new dialog and replaces the field, which onDismiss below checks.
        dialog_planAB_showDialog = new Dialog_Interaction_showDialog(getContext(), planaB_EntityUser, titleContent, gameGroup, parentId);
        dialog_planAB_showDialog.setSelectedCallback(new Dialog_Interaction_showDialog.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(Object ipList, long ipIds) {
                Entity_EventBy_Active eventByActive = (Entity_EventBy_Active) ipList;
                if (eventByActive != null) {
                    // The gate uses the last cached stamina; it is not fetched again here, so a
                    // value that is stale since the last poll decides.
                    if (apByUserId != null && apByUserId.getApValue() > 0) {
                        requestIPListDelete(eventByActive);
                    } else {
                        ToastUtil.toastLongMessage("体力值不足了！！");
                    }

                }

            }

            @Override
            public void onDismiss() {
                // Restores the passive list, the memoir button and 我的创作 only once the dialog
                // has actually closed.
                if (dialog_planAB_showDialog != null && !dialog_planAB_showDialog.isShowing()) {
                    planAB_rec_passive_List.setVisibility(View.VISIBLE);
                    tv_memoir.setVisibility(View.VISIBLE);
                    tv_my_Training.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog_planAB_showDialog.show();
        // While the dialog is up, the passive list, the memoir button and the creator button are
        // hidden; onDismiss shows them again.
        if (dialog_planAB_showDialog != null && dialog_planAB_showDialog.isShowing()) {
            planAB_rec_passive_List.setVisibility(View.GONE);
            tv_memoir.setVisibility(View.GONE);
            tv_my_Training.setVisibility(View.GONE);
        }

    }

    /**
     * 防止内存泄露 EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the subscribers from touching views after destruction.
        EventBus.getDefault().unregister(this);
        // Drops queued stamina refreshes; removeCallbacksAndMessages(null) then clears every other
        // queued message, including a pending message 0.
        handler.removeMessages(1);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cancelling keeps the countdown's onFinish from clicking a view on a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
    }


    private void requestIPListDelete(Entity_EventBy_Active eventByActive) {
        // The user is re-read so the request carries the current user id.
        planaB_EntityUser = VCApplication.getInstance().getUserEntity();
        LogManager.i("eventByActive.getInteractionEventId " + eventByActive.getInteractionEventId());
        Network_RecommendVideo networkRecommendVideo = new Network_RecommendVideo();
        if (planaB_EntityUser != null) {
            networkRecommendVideo.setUserId(planaB_EntityUser.getUserId());
        }
        networkRecommendVideo.setInteractionEventId(eventByActive.getInteractionEventId());
        // Asks for the recommended video of the chosen active event, sending the user id when
        // available and the event id.
        RequestManager.getInstance().requestComDataByGet(getContext(), networkRecommendVideo, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                // responseSupport is cast to the class passed to the request; the result is kept
                // in recommendVideos and played by showStrangeVideoPlayer, which handles null by
                // closing.
                recommendVideos = (Entity_RecommendVideo) responseSupport;
                showStrangeVideoPlayer(recommendVideos);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 陌生视频展开动画并播放
     */
    private void showStrangeVideoPlayer(final Entity_RecommendVideo recommendVideo) {
        // Shows the overlay in two stages: the container fades in over 1200 ms, then the player
        // fades in over 1000 ms, so playback starts about 2200 ms after the call. Only then is the
        // play counted, the URL checked and the video started, or the overlay closed with the
        // blank-call image.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // White while the container fades in; switched to black once the player has faded in.
        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.white);
        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.VISIBLE);
        anim_alpha_0to1 = new AlphaAnimation(0.0f, 1.0f);
        anim_alpha_0to1.setDuration(1200);
        anim_alpha_0to1.setFillAfter(true);
        anim_alpha_0to1.setFillEnabled(true);
        rl_interactionVideo_strangeVideoPlayer.startAnimation(anim_alpha_0to1);
        anim_alpha_0to1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anim_alpha_0to1_video = new AlphaAnimation(0.0f, 1.0f);
                anim_alpha_0to1_video.setDuration(1000);
                anim_alpha_0to1_video.setFillAfter(true);
                anim_alpha_0to1_video.setFillEnabled(true);
                artPlayer_interactionVideo.setVisibility(View.VISIBLE);
                artPlayer_interactionVideo.startAnimation(anim_alpha_0to1_video);
                anim_alpha_0to1_video.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 统计互动 播放事件+1
                        new UmengStatisticsTools(getContext()).sendEvents("Interaction_Play", null);

                        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.black);
                        // A null response or an illegal fileUrl falls to closeAnim(false) rather
                        // than playing.
                        if (recommendVideo != null && StringUtil.isLegalLink(recommendVideo.getFileUrl())) {
                            fillVideoInfo(recommendVideo);
                            List<String> urls = new ArrayList<>();
                            urls.add(recommendVideo.getFileUrl());
                            urls.add(recommendVideo.getFileUrl_L());
                            artPlayer_interactionVideo.customSetUp(urls, "interaction", null);
                            artPlayer_interactionVideo.start();
                            // With branches, isBranchList goes false so completion reveals the
                            // branch list; without them, true so completion starts the countdown.
                            if (recommendVideo.getBranchVideoList() != null && recommendVideo.getBranchVideoList().size() > 0) {
                                branchVideoList = recommendVideo.getBranchVideoList();
                                adapterInteractionBranchVideoList.setData(branchVideoList);
                                isBranchList = false;
                            } else {
                                isBranchList = true;
                            }
                        } else {
                            closeAnim(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * 填充陌生视频简介等信息
     */
    private void fillVideoInfo(final Entity_RecommendVideo recommendVideo) {
        // Author and modeler rows are always filled; the CV row is hidden when its nickname is
        // blank, so its head image is loaded only when shown.
        tv_interactionVideo_authorName.setText(recommendVideo.getCreatorNickName());
        img_interactionVideo_head.setVisibility(View.VISIBLE);
        Glide.with(this).load(recommendVideo.getCreatorHeadimg())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon).into(img_interactionVideo_head);
        if (StringUtil.isBlank(recommendVideo.getCvUserNickName())) {
            ll_interactionVideo_CV.setVisibility(View.GONE);
        } else {
            ll_interactionVideo_CV.setVisibility(View.VISIBLE);
            tv_interactionVideo_cvName.setText(recommendVideo.getCvUserNickName());
            Glide.with(this).load(recommendVideo.getCvUserHeadimg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon).into(img_interactionVideo_cvHead);
        }
        tv_interactionVideo_modelerName.setText(recommendVideo.getModelUserNickName());
        Glide.with(this).load(recommendVideo.getModelHeadimg())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon).into(img_interactionVideo_modelerHead);
    }

    @Override
    protected void getCurrentIntent() {

    }

    /**
     * 跳转视频播放
     */
    public void requestPassiveVideo(long interactionPassiveEventId) {
        // Fetches the video of a passive event by id and plays it with showStrangeVideoPlayer; it
        // is reached from handler message 0 and from the passive list, and does not consult
        // apByUserId.
        Network_QueryVideoByPassiveEventId network_queryVideoByPassiveEventId = new Network_QueryVideoByPassiveEventId();
        network_queryVideoByPassiveEventId.setInteractionPassiveEventId(interactionPassiveEventId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_queryVideoByPassiveEventId, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_RecommendVideo videoRecommend = (Entity_RecommendVideo) responseSupport;
                showStrangeVideoPlayer(videoRecommend);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 被动事件列表
     */
    private void requestPassiveVideoList(boolean isVisible) {
        // Loads the unread passive events; isVisible controls only the empty case, where true
        // swaps the list for the call image and false leaves the views as they are.
        Network_SelectUnReadPassiveEventList network_selectUnReadPassiveEventList = new Network_SelectUnReadPassiveEventList();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectUnReadPassiveEventList, Entity_PassiveVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The new result replaces passiveList, which closeAnim later reads.
                passiveList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PassiveVideoList.class);
                if (passiveList != null && passiveList.size() > 0) {
                    img_call_content.setVisibility(View.GONE);
                    planAB_rec_passive_List.setVisibility(View.VISIBLE);
                } else {
                    if (isVisible) {
                        img_call_content.setVisibility(View.VISIBLE);
                        planAB_rec_passive_List.setVisibility(View.GONE);
                    }
                }
                // The adapter always receives the latest result, including an empty list.
                adapterPassive.setData(passiveList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 更新播放分支视频播记录
     */
    private void addBranchEventRecord(Entity_Interaction_Branch interactionBranch) {
        Network_Interacion_AddBranchEventRecord network_interacion_addBranchEventRecord = new Network_Interacion_AddBranchEventRecord();
        // The server is told which branch was played by its interactionVideoExId.
        network_interacion_addBranchEventRecord.setBranchVideoExId(interactionBranch.getInteractionVideoExId());
        RequestManager.getInstance().requestComDataByGet(getContext(), network_interacion_addBranchEventRecord, Entity_PassiveVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                LogManager.i("播放分支视频记录成功");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 升级羁绊
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Fetters_Upgrade mEvent_fetters_upgrade) {
        if (null != mEvent_fetters_upgrade) {
            int followNumberevnts;
            // The stored value must be a decimal integer string, as Integer.parseInt requires; a
            // missing or empty value leaves the badge unchanged.
            String FettersUpgrade = SharedPreferenceUtil.getString("FettersUpgrade");
            if (FettersUpgrade != null && !TextUtils.isEmpty(FettersUpgrade)) {
                followNumberevnts = Integer.parseInt(FettersUpgrade);
                // For example "3" shows the rise background with the level font and "羁绊上升"; "0" or
                // a negative value restores the default badge.
                if (followNumberevnts > 0) {
                    rl_my_fetters.setBackgroundResource(R.drawable.planb_fetters_rise);
                    // 设置自定义字体
                    Typeface fontType = Typeface.createFromAsset(img_planb_my_fetters.getContext().getAssets(), "fonts/vcoser_level.ttf");
                    img_planb_my_fetters.setTypeface(fontType);
                    img_planb_my_fetters.setText("羁绊上升");
                    LogManager.i("followNumberevnts" + followNumberevnts);
                } else {
                    rl_my_fetters.setBackgroundResource(R.drawable.icon_planb_wodejiban);
                    img_planb_my_fetters.setTypeface(null);
                    img_planb_my_fetters.setText("我的羁绊");
                    LogManager.i("followNumberevnts" + followNumberevnts);
                }
            }
        }
    }

    /**
     * Loads the highest-level fetters role for the user: a non-null result shows the badge with
     * its image and stores solderLevel; null hides the badge. Failure and timeout leave the badge
     * as it was.
     */
    private void selectMaxRoleSolderValue() {
        Network_SelectMaxRoleSolderValue network_selectMaxRoleSolderValue = new Network_SelectMaxRoleSolderValue();
        if (planaB_EntityUser != null) {
            network_selectMaxRoleSolderValue.setUserId(planaB_EntityUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_selectMaxRoleSolderValue, Entity_MaxRolesolderValue.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_MaxRolesolderValue maxRolesolderValue = (Entity_MaxRolesolderValue) responseSupport;
                if (maxRolesolderValue != null) {
                    rl_my_fetters.setVisibility(View.VISIBLE);
                    solderLevel = maxRolesolderValue.getSolderLevel();
                    Glide.with(Act_Interaction_Call.this).load(maxRolesolderValue.getImageUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(img_fetters_role);
                } else {
                    rl_my_fetters.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Needs a non-null user, which both callers check, since its id is read directly. Like
     * selectMaxRoleSolderValue it updates the fetters badge, and it also shows the guide: with the
     * role image when the server returns one, otherwise the variant with 0 and an empty URL. On
     * failure no guide appears.
     */
    private void selectDialog(Entity_User planaB_EntityUser) {
        Network_SelectMaxRoleSolderValue selectMaxRoleSolderValue = new Network_SelectMaxRoleSolderValue();
        selectMaxRoleSolderValue.setUserId(planaB_EntityUser.getUserId());
        RequestManager.getInstance().requestComDataByGet(getContext(), selectMaxRoleSolderValue, Entity_MaxRolesolderValue.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_MaxRolesolderValue mMaxRolesolderValue = (Entity_MaxRolesolderValue) responseSupport;
                if (mMaxRolesolderValue != null) {
                    Dialog_PlanGuidance dialog = new Dialog_PlanGuidance(Act_Interaction_Call.this, 1, 1, mMaxRolesolderValue.getImageUrl());
                    dialog.show();
                    rl_my_fetters.setVisibility(View.VISIBLE);
                    solderLevel = mMaxRolesolderValue.getSolderLevel();
                    Glide.with(Act_Interaction_Call.this).load(mMaxRolesolderValue.getImageUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon).into(img_fetters_role);
                } else {
                    Dialog_PlanGuidance dialog = new Dialog_PlanGuidance(Act_Interaction_Call.this, 1, 0, "");
                    dialog.show();
                    rl_my_fetters.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 显示呼唤成功弹窗
     */
    private void successShowDialog(PlanAB_Call_Success_Event mPlanAB_Call_Success_Event) {
        // The call-success dialog is built straight from the event posted through EventBus.
        new Dialog_Call_success(this, mPlanAB_Call_Success_Event).show();
    }

}
