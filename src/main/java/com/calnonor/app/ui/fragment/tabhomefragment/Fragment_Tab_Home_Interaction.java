/*
 * Runs the interaction home tab. It shows the user's stamina as a count and a progress bar, lists
 * unread passive events, and plays videos in a full-screen player that fades in, plays, may offer
 * branch videos, and then fades out. Data arrives through RequestManager callbacks and EventBus
 * subscriptions. Recommended and passive-event videos both go through showStrangeVideoPlayer,
 * which sets the isBranchList and branchVideoList state that the player's onCompleted and the
 * branch-selection callback later read. initView must run first because it finds every view,
 * registers for events and wires the listeners. A Handler replays sticky play events and repeats
 * stamina polling every five minutes.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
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
import com.calnonor.app.ui.unity.im.thirdpush.event.Home_Refresh_Click_Event;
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

public class Fragment_Tab_Home_Interaction extends BaseFragment implements View.OnClickListener {
    /**
     * Runtime simple class name, used as the page key so that each analytics onPageStart in
     * onHiddenChanged pairs with the onPageEnd sent when the tab is hidden.
     */
    private final String UMENG_TAG = this.getClass().getSimpleName();
    private View mBaseView;


    /**
     * Factory with no arguments; the fragment reads nothing from a Bundle, so all of its state
     * comes from the application singleton and network responses.
     */
    public static Fragment_Tab_Home_Interaction newInstance() {return new Fragment_Tab_Home_Interaction();}

    private AppCompatImageView img_planb_setings;
    private ProgressBar pb_studied_progress;
    private AppCompatImageView tv_memoir;
    private AppCompatImageView img_memoir_Turn;

    private AppCompatTextView tv_my_Training;
    private AppCompatTextView tv_apby_userid;   // 已学习/上限
    private View_CustomRoundHeadView img_user_head;
    private AppCompatImageView tv_comfort;
    private AppCompatImageView tv_Tell_him;
    private AppCompatImageView tv_go_together;
    private AppCompatImageView img_explain;
    private RelativeLayout ll_Physical;
    private AppCompatImageView img_call_content;
    /**
     * Kept as a field so that the dismiss callback, and the check that runs right after show(),
     * can ask the same instance whether it is still showing.
     */
    private Dialog_Interaction_showDialog dialog_planAB_showDialog;

    /**
     * 视频播放器
     */
    private RelativeLayout rl_interactionVideo_strangeVideoPlayer;
    /**
     * Player view that gets playerControl as its control panel; the branch callback and
     * showStrangeVideoPlayer call customSetUp and start on it.
     */
    private BasicVideoView artPlayer_interactionVideo;
    /**
     * Control panel whose VideoPlayerListener, set in initListener, is the only source of the
     * completion callback that drives the branch list and the end countdown.
     */
    private InteractionVideoPlayerControl playerControl;
    /**
     * Countdown created only when a branch-free video completes; it is cancelled when the close
     * fade ends and in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Tapping this button, or reaching the end of the countdown, runs the play-end case in
     * onClick, which closes the player.
     */
    private AppCompatTextView tv_interactionVideo_playEnd;      // 播放完成后的按钮
    private RelativeLayout rl_interactionVideo_playEnd;
    /**
     * 视频详情
     */
    private LinearLayout ll_interactionVideo_details;              // 视频详情
    private LinearLayout ll_interactionVideo_author;              // 创作者部分
    private LinearLayout ll_interactionVideo_CV;                  // 配音
    private LinearLayout ll_interactionVideo_Modeler;                  // 模特
    private View_CustomRoundHeadView img_interactionVideo_head;       // 创作者的头像
    private View_CustomRoundHeadView img_interactionVideo_cvHead;       // 配音头像
    private View_CustomRoundHeadView img_interactionVideo_modelerHead;       // 模特头像
    private AppCompatTextView tv_interactionVideo_authorName;       // 创作者的名称
    private AppCompatTextView tv_interactionVideo_cvName;       //配音名称
    private AppCompatTextView tv_interactionVideo_modelerName;       //模特名称

    /**
     * 视频播放器淡入淡出动画
     */
    private Animation anim_alpha_1to0_video, anim_alpha_1to0;
    /**
     * Stored so that onHiddenChanged and the play-end click can cancel fades in progress. The 0to1
     * pair fades in the container and then the player; the 1to0 pair fades out the player and then
     * the container.
     */
    private Animation anim_alpha_0to1, anim_alpha_0to1_video;

    public Fragment_Tab_Home_Interaction() {super();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.frag_tab_home_plan_b, container, false);
        initView();
        return mBaseView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd(UMENG_TAG);
        } else {
            UmengStatisticsTools mTools = new UmengStatisticsTools(getContext());
            mTools.sendEvents("Interaction_Enter", null);

            if (VCApplication.getInstance().isHasLogin()) {
                LogManager.i("Fragment_Tab_Home_Plan_B_onResume");
                requestApByUserId();                    // 已学习/体力上限
                requestPassiveVideoList(false);              // 被动邀请
            } else {
                // The view fields are null until initView has run, so the logged-out default is
                // written only once both exist.
                if (null != tv_apby_userid && null != pb_studied_progress) {
                    pb_studied_progress.setProgress(40);
                    tv_apby_userid.setText("40" + "/" + "40");
                }
            }
            Home_Refresh_Click_Event click_event = new Home_Refresh_Click_Event();
            click_event.setRefresh("2");
            EventBus.getDefault().post(click_event);
            MobclickAgent.onPageStart(UMENG_TAG); //统计页面

            UmengStatisticsTools toolsSwitchPagerTab = new UmengStatisticsTools(getActivity());
            toolsSwitchPagerTab.sendEvents("Switch_Tab_Account", null);

            // 释放播放器
            if (null != rl_interactionVideo_strangeVideoPlayer) {
                try {
                    rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);
                    rl_interactionVideo_strangeVideoPlayer.clearAnimation();
                    MediaPlayerManager.instance().releaseMediaPlayer();
                    if (null != anim_alpha_0to1) {
                        anim_alpha_0to1.cancel();
                    }
                    if (null != anim_alpha_0to1_video) {
                        anim_alpha_0to1_video.cancel();
                    }
                    if (null != anim_alpha_1to0) {
                        anim_alpha_1to0.cancel();
                    }
                    // Hides the play-end overlay and clears its button animation, so a player
                    // reopened later does not start with the countdown button showing.
                    rl_interactionVideo_playEnd.setVisibility(View.INVISIBLE);
                    tv_interactionVideo_playEnd.clearAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 界面初始化
     */
    private void initView() {
        // Releases whatever the shared media player still holds before this tab builds its own
        // player.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // from here the sticky play event can arrive as soon as register runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cached user may be null before login, so each later use of it is null-checked.
        planaB_EntityUser = VCApplication.getInstance().getUserEntity();

        img_planb_setings = (AppCompatImageView) mBaseView.findViewById(R.id.img_planb_setings);
        pb_studied_progress = (ProgressBar) mBaseView.findViewById(R.id.pb_studied_progress);               // 已体力条
        tv_memoir = (AppCompatImageView) mBaseView.findViewById(R.id.tv_memoir);
        img_memoir_Turn = (AppCompatImageView) mBaseView.findViewById(R.id.img_memoir_Turn);
        tv_my_Training = (AppCompatTextView) mBaseView.findViewById(R.id.tv_my_Training);
        tv_apby_userid = (AppCompatTextView) mBaseView.findViewById(R.id.tv_apby_userid);
        img_user_head = (View_CustomRoundHeadView) mBaseView.findViewById(R.id.img_user_head);
        tv_comfort = (AppCompatImageView) mBaseView.findViewById(R.id.tv_comfort);
        tv_Tell_him = (AppCompatImageView) mBaseView.findViewById(R.id.tv_Tell_him);
        tv_go_together = (AppCompatImageView) mBaseView.findViewById(R.id.tv_go_together);
        img_explain = (AppCompatImageView) mBaseView.findViewById(R.id.img_explain);
        ll_Physical = (RelativeLayout) mBaseView.findViewById(R.id.ll_Physical);
        img_call_content = (AppCompatImageView) mBaseView.findViewById(R.id.img_call_content);

        if (null != planaB_EntityUser) {
            Glide.with(getActivity()).load(planaB_EntityUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_user_head);
        }

        /**
         * 播放界面
         */
        rl_interactionVideo_strangeVideoPlayer = (RelativeLayout) mBaseView.findViewById(R.id.rl_interactionVideo_strangeVideoPlayer);
        // The player container starts hidden; only showStrangeVideoPlayer makes it visible.
        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);
        artPlayer_interactionVideo = (BasicVideoView) mBaseView.findViewById(R.id.artPlayer_interactionVideo);
        playerControl = new InteractionVideoPlayerControl(getContext());
        artPlayer_interactionVideo.setControlPanel(playerControl);
        tv_interactionVideo_playEnd = (AppCompatTextView) mBaseView.findViewById(R.id.tv_interactionVideo_playEnd);
        rl_interactionVideo_playEnd = (RelativeLayout) mBaseView.findViewById(R.id.rl_interactionVideo_playEnd);
        // 视频操作部分显示
        ll_interactionVideo_details = (LinearLayout) mBaseView.findViewById(R.id.ll_interactionVideo_details);
        // The alpha runs from 0 to 255, so 178 leaves the details background about 70% opaque (178
        // / 255 ≈ 0.70).
        ll_interactionVideo_details.getBackground().setAlpha(178); //0~255透明度值        // 视频详情部分显示
        ll_interactionVideo_author = (LinearLayout) mBaseView.findViewById(R.id.ll_interactionVideo_author);
        ll_interactionVideo_CV = (LinearLayout) mBaseView.findViewById(R.id.ll_interactionVideo_CV);
        ll_interactionVideo_Modeler = (LinearLayout) mBaseView.findViewById(R.id.ll_interactionVideo_Modeler);
        img_interactionVideo_head = (View_CustomRoundHeadView) mBaseView.findViewById(R.id.img_interactionVideo_head);
        img_interactionVideo_cvHead = (View_CustomRoundHeadView) mBaseView.findViewById(R.id.img_interactionVideo_cvHead);
        img_interactionVideo_modelerHead = (View_CustomRoundHeadView) mBaseView.findViewById(R.id.img_interactionVideo_modelerHead);
        tv_interactionVideo_authorName = (AppCompatTextView) mBaseView.findViewById(R.id.tv_interactionVideo_authorName);
        tv_interactionVideo_cvName = (AppCompatTextView) mBaseView.findViewById(R.id.tv_interactionVideo_cvName);
        tv_interactionVideo_modelerName = (AppCompatTextView) mBaseView.findViewById(R.id.tv_interactionVideo_modelerName);

        /**
         * 我的羁绊
         */
        rl_my_fetters = (LinearLayout) mBaseView.findViewById(R.id.rl_my_fetters);
        img_fetters_role = (AppCompatImageView) mBaseView.findViewById(R.id.img_fetters_role);
        img_planb_my_fetters = (AppCompatTextView) mBaseView.findViewById(R.id.img_planb_my_fetters);

        /**
         * 被动事件
         */
        planAB_rec_passive_List = mBaseView.findViewById(R.id.planAB_rec_passive_List);
        // The passive events are shown as a vertical list; rows are selected through the listener
        // added in initListener.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        planAB_rec_passive_List.setLayoutManager(mLayoutManager);
        adapterPassive = new Adapter_Passive_Interaction(getActivity());
        planAB_rec_passive_List.setAdapter(adapterPassive);

        /**
         * 新用户引导弹窗
         */
        if (!SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") || !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
            if (null != planaB_EntityUser) {                     //获取到了个人信息是挑选羁绊
                selectDialog(planaB_EntityUser);
            } else {
                new Dialog_PlanGuidance(getActivity(), 1, 0, "").show();
            }
        }

        /**
         * 分支视频列表
         */
        rcv_interaction_branch_Video_List = (RecyclerView) mBaseView.findViewById(R.id.rcv_interaction_branch_Video_List);
        adapterInteractionBranchVideoList = new Adapter_Interaction_Branch_VideoList(getActivity());
        rcv_interaction_branch_Video_List.setAdapter(adapterInteractionBranchVideoList);

        // Called last because both helpers use the views and adapters set above.
        initData();
        initListener();
    }

    /**
     * 登录成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (null != event && event.getLogin() == 11) {
            LogManager.i("登录成功");

            planaB_EntityUser = VCApplication.getInstance().getUserEntity();
            if (null != planaB_EntityUser) {
                Glide.with(getActivity()).load(planaB_EntityUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_user_head);
                requestApByUserId();
                if (!SharedPreferenceUtil.getBoolean("homepagePlanGuideCompleted") || !SharedPreferenceUtil.getBoolean("homepagePlanGuideFettres")) {
                    selectDialog(planaB_EntityUser);
                }
            }
        }
    }

    /**
     * 被动事件通知刷新被动列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanAB_Pssive_Event event) {
        // Only scene value 160 refreshes the passive list, and false means an empty result leaves
        // the current visibility as it is.
        if (null != event && event.getSilenceuseScene() == 160) {
            LogManager.i("收到被动事件刷新列表");
            requestPassiveVideoList(false);
        }
    }

    /**
     * 翻牌子成功 (弹窗展示)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanAB_Call_Success_Event event) {
        // Shows the reward dialog built from the event; a null event is ignored.
        if (null != event) {
            LogManager.i("翻牌子成功event");
            successShowDialog(event);
        }

    }

    /**
     * 跨界面播放视频 (sticky = true 粘性事件, 注册之前的事件也能被收到 )
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(IntentStickyPlayEvent event) {
        if (null != event) {
            Message message = new Message();
            message.what = 0;
            message.obj = event;
            handler.sendMessage(message);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!VCApplication.getInstance().isHasLogin()) {
            if (null != tv_apby_userid && null != pb_studied_progress) {
                pb_studied_progress.setProgress(40);
                tv_apby_userid.setText("40" + "/" + "40");
            }
        } else {
            planaB_EntityUser = VCApplication.getInstance().getUserEntity();
            if (null != planaB_EntityUser) {
                Glide.with(getActivity()).load(planaB_EntityUser.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_user_head);
            }
        }
        rl_my_fetters.setBackgroundResource(R.drawable.icon_planb_wodejiban);
        img_planb_my_fetters.setTypeface(null);
        img_planb_my_fetters.setText("我的羁绊");
    }

    /**
     * 数据拉取
     */
    private void initData() {
        LogManager.i("Fragment_Tab_Home_Plan_B_initData");
        if (VCApplication.getInstance().isHasLogin()) {
            LogManager.i("Fragment_Tab_Home_Plan_B_onResume");
            requestApByUserId();
            requestPassiveVideoList(true);
        } else {
            if (null != tv_apby_userid && null != pb_studied_progress) {
                pb_studied_progress.setProgress(40);
                tv_apby_userid.setText("40" + "/" + "40");
            }
        }
    }

    /**
     * 各种点击事件
     */
    private void initListener() {
        // Every button sends taps to the one onClick, which branches on the view ID.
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

        /**
         * 分支视频选择回调
         */
        adapterInteractionBranchVideoList.setSelectedListener(new Adapter_Interaction_Branch_VideoList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int index, Object data, boolean selected) {
                Entity_Interaction_Branch branch = (Entity_Interaction_Branch) data;
                if (null != branch && StringUtil.isLegalLink(branch.getFileUrl())) {
                    List<String> mediaList = new ArrayList<>();
                    mediaList.add(branch.getFileUrl());
                    mediaList.add(branch.getFileUrl_L());

                    artPlayer_interactionVideo.customSetUp(mediaList, "interaction", null);
                    artPlayer_interactionVideo.start();
                    isBranchList = true;
                    rcv_interaction_branch_Video_List.setVisibility(View.GONE);
                    addBranchEventRecord(branch);
                }
                return false;
            }
        });

        /**
         * 被动事件选择回调
         */
        adapterPassive.setSelectedListener(new Adapter_Passive_Interaction.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, Object data) {
                Entity_PassiveVideoList passiveVideoList = (Entity_PassiveVideoList) data;

                if (null != passiveVideoList) {
                    requestPassiveVideo(passiveVideoList.getInteractionPassiveEventId());
                }
                return false;
            }
        });

        /**
         * 播放器的监听事件
         */
        playerControl.setListener(new VideoPlayerListener() {
            @Override
            public void onPause() {

            }

            @Override
            public void onReplay() {

            }

            @Override
            public void onMore() {

            }

            @Override
            public void onPlay() {

            }

            /**
             * 播放完成后[ 如果还有分支未选择, 显示分支视频列表; 否则倒计时后关闭播放器] 分支视频播放标志 isBranchList
             */
            @Override
            public void onCompleted() {
                if (isBranchList) {
                    rl_interactionVideo_playEnd.setVisibility(View.VISIBLE);        //  视频播放完成
                    ll_interactionVideo_details.setVisibility(View.VISIBLE);        // 视频详情
                    // Clears any animation on the details panel so it appears at once when made
                    // visible.
                    ll_interactionVideo_details.clearAnimation();
                    // Counts down 3000 ms in 1000 ms ticks; the label uses integer seconds, so
                    // 2400 ms left reads "2s".
                    timer = new CountDownTimer(3000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_interactionVideo_playEnd.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // Simulating the tap runs the play-end case in onClick, so the
                            // automatic close and a manual tap share the same teardown and
                            // refresh.
                            tv_interactionVideo_playEnd.performClick();
                        }
                    };
                    timer.start();

                } else {
                    rcv_interaction_branch_Video_List.setVisibility(View.VISIBLE);      // 显示分支视频列表
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSetup() {

            }

            @Override
            public void onExit() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new carrier is built on each tap; only the cases that open a screen fill it in.
        BaseIntent_CarryData mCarryData = new BaseIntent_CarryData();

        // Every tap hides the summon image first, whichever control was tapped.
        img_call_content.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.img_planb_setings:              // 设置
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivity(getActivity(), Act_Interaction_SetUp.class, mCarryData);
                } else {
                    // Logged-out taps open the login screen with type 11; the login-event
                    // subscriber reacts to that same value after login succeeds.
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.tv_memoir:                              // 查看回忆
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (null != planaB_EntityUser) {
                        mCarryData.setEntityUser(planaB_EntityUser);
                    }
                    IntentData.startNewActivity(getActivity(), Act_Interaction_Memoir.class, mCarryData);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }

                break;
            case R.id.img_memoir_Turn:                // 翻牌子
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (null != planaB_EntityUser) {
                        mCarryData.setEntityUser(planaB_EntityUser);
                    }
                    IntentData.startNewActivity(getActivity(), Act_Turn_brand.class, mCarryData);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.tv_my_Training:                         // 创作者页面
                if (VCApplication.getInstance().isHasLogin()) {
                    IntentData.startNewActivity(getActivity(), Act_Interaction_CreatorPage.class, mCarryData);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.tv_comfort:                             // 求安慰
                if (VCApplication.getInstance().isHasLogin()) {
                    // Each of the three play buttons opens the same dialog with its own title and
                    // game-group value (3, 2 or 1) and a sub ID of 0.
                    planAbshowDialog("求安慰", 3, 0);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.tv_Tell_him:
                if (VCApplication.getInstance().isHasLogin()) {    // 告诉他
                    planAbshowDialog("告诉他", 2, 0);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.tv_go_together:
                if (VCApplication.getInstance().isHasLogin()) {        // 一起去
                    planAbshowDialog("一起去", 1, 0);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;
            case R.id.img_explain:      // 查看体力消耗说明
                // The dialog is held in a local so its own button listener can cancel it.
                PlanAB_Physical_Explain_Dialog build = new PlanAB_Physical_Explain_Dialog(getActivity());
                build.setNeutralButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        build.cancel();
                    }
                }).show();
                break;
            // Closes the player after playback: stops the fade-ins, starts the fade-out with true
            // so no empty-state image appears, then reloads stamina and the passive list.
            case R.id.tv_interactionVideo_playEnd:      // 播放结束  关闭播放器
                LogManager.i("rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);");
                if (null != anim_alpha_0to1) {
                    anim_alpha_0to1.cancel();
                }
                if (null != anim_alpha_0to1_video) {
                    anim_alpha_0to1_video.cancel();
                }
                closeAnim(true);
                requestApByUserId();             //获取体力值
                requestPassiveVideoList(false);       //获取被动事件
                break;
            case R.id.rl_my_fetters:  // 我的羁绊
                if (VCApplication.getInstance().isHasLogin()) {
                    planaB_EntityUser = VCApplication.getInstance().getUserEntity();
                    if (null != planaB_EntityUser) {
                        mCarryData.setEntityUser(planaB_EntityUser);
                    }
                    IntentData.startNewActivity(getActivity(), Act_PlanB_Fetters_List.class, mCarryData);
                } else {
                    mCarryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, mCarryData);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 关闭播放器动画
     *
     * @param needSucess 是否正常播放完成
     */
    private void closeAnim(boolean needSucess) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
        rl_interactionVideo_playEnd.setVisibility(View.INVISIBLE);
        tv_interactionVideo_playEnd.clearAnimation();
        artPlayer_interactionVideo.clearAnimation();
        rl_interactionVideo_strangeVideoPlayer.clearAnimation();


        anim_alpha_1to0_video = new AlphaAnimation(1.0f, 0.0f);
        anim_alpha_1to0_video.setDuration(450);
        anim_alpha_1to0_video.setFillAfter(true);
        anim_alpha_1to0_video.setFillEnabled(true);
        artPlayer_interactionVideo.startAnimation(anim_alpha_1to0_video);
        anim_alpha_1to0_video.setAnimationListener(new Animation.AnimationListener() {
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
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The final step hides both views and clears their held animations, so the
                        // next fade-in starts from a clean state.
                        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.GONE);
                        rl_interactionVideo_strangeVideoPlayer.clearAnimation();
                        artPlayer_interactionVideo.setVisibility(View.GONE);
                        artPlayer_interactionVideo.clearAnimation();

                        // Resets the container to black and clears the creator details, since
                        // showStrangeVideoPlayer sets a white background while fading in and
                        // refills the details only for a playable video.
                        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.black);
                        tv_interactionVideo_authorName.setText("");
                        img_interactionVideo_head.setVisibility(View.GONE);

                        // The false path comes from showStrangeVideoPlayer when there is nothing
                        // to play. It shows the blank summon image, and if unread passive events
                        // exist, brings their list back 3000 ms later.
                        if (!needSucess) {
                            planAB_rec_passive_List.setVisibility(View.GONE);
                            img_call_content.setVisibility(View.VISIBLE);
                            img_call_content.setImageResource(R.drawable.zhaohuan_dialog_blank);
                            if (null != passiveList && passiveList.size() > 0) {  // 3000 3 秒之后显示被动
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        planAB_rec_passive_List.setVisibility(View.VISIBLE);
                                        img_call_content.setVisibility(View.GONE);
                                    }
                                }, 3000);
                            }
                        }
                        // Stops any end-of-video countdown so its finish cannot simulate another
                        // close tap after the player is gone.
                        if (null != timer) {
                            timer.cancel();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 拉取体力值
     */
    private Entity_User_ApByUserId apByUserId;
    /**
     * Re-read from the application at several points; requests include the user ID only when this
     * is non-null.
     */
    private Entity_User planaB_EntityUser = null;

    /**
     * Fetches stamina and re-serialises the response data through fastjson into the entity. While
     * the value is below the maximum it schedules message 1 for 1000 * 60 * 5 = 300000 ms, which
     * calls this method again; for example 12/40 schedules a poll and 40/40 stops polling. The
     * role request always follows.
     */
    private void requestApByUserId() {
        Network_User_ApByUserId user_apByUserId = new Network_User_ApByUserId();
        if (null != planaB_EntityUser) {
            user_apByUserId.setUserId(planaB_EntityUser.getUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), user_apByUserId, Entity_User_ApByUserId.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                // Stored in a field because planAbshowDialog checks the latest stamina value
                // before allowing a play.
                apByUserId = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_User_ApByUserId.class);
                if (null != apByUserId) {
                    if (apByUserId.getApValue() < apByUserId.getApMaxValue()) {
                        handler.sendEmptyMessageDelayed(1, 1000 * 60 * 5);          // 获取体力
                    }


                    // Shows "value/max", for example "12/40". The maximum is set before the
                    // progress because ProgressBar clamps progress to the current maximum.
                    tv_apby_userid.setText(apByUserId.getApValue() + "" + "/" + apByUserId.getApMaxValue());
                    pb_studied_progress.setMax(apByUserId.getApMaxValue());
                    pb_studied_progress.setProgress(apByUserId.getApValue());
                }

                selectMaxRoleSolderValue();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * 剧情进入对话框
     *
     * @param titleContent 标题内容
     * @param gameGroup    玩法组
     * @param subId
     */
    private void planAbshowDialog(String titleContent, int gameGroup, long subId) {
        // Opens the play-choice dialog. A choice proceeds only if stamina has been loaded and is
        // above zero; otherwise a toast says stamina is too low. While the dialog shows, the
        // passive list and the memoir and training buttons are hidden, and dismissing it shows
        // them again.
        dialog_planAB_showDialog = new Dialog_Interaction_showDialog(getActivity(), planaB_EntityUser, titleContent, gameGroup, subId);
        dialog_planAB_showDialog.setSelectedCallback(new Dialog_Interaction_showDialog.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(Object selectedData, long subId) {
                Entity_EventBy_Active eventByActive = (Entity_EventBy_Active) selectedData;
                if (null != eventByActive) {           // 相应的玩法选择
                    // A null apByUserId means no stamina response has arrived yet, so choices are
                    // refused until one does.
                    if (null != apByUserId && apByUserId.getApValue() > 0) {
                        requestIPListDelete(eventByActive);
                    } else {
                        ToastUtil.toastLongMessage("体力值不足了！！");
                    }
                }
            }

            @Override
            public void onDismiss() {
                // Restores the hidden controls only once the dialog reports it is no longer
                // showing.
                if (null != dialog_planAB_showDialog) {
                    if (!dialog_planAB_showDialog.isShowing()) {
                        planAB_rec_passive_List.setVisibility(View.VISIBLE);
                        tv_memoir.setVisibility(View.VISIBLE);
                        tv_my_Training.setVisibility(View.VISIBLE);
                    }
                }
            }
        }).show();

        // Runs right after show(), when isShowing is already true, so the controls are hidden
        // while the dialog is open.
        if (null != dialog_planAB_showDialog) {
            if (dialog_planAB_showDialog.isShowing()) {
                planAB_rec_passive_List.setVisibility(View.GONE);
                tv_memoir.setVisibility(View.GONE);
                tv_my_Training.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeMessages(1);

        // 移除所有消息  避免内存泄漏
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * 获取待播放的视频
     * 玩法玩完之后 推荐视频
     *
     * @param event
     */
    private void requestIPListDelete(Entity_EventBy_Active event) {
        planaB_EntityUser = VCApplication.getInstance().getUserEntity();
        LogManager.i("eventByActive.getInteractionEventId " + event.getInteractionEventId());
        Network_RecommendVideo video = new Network_RecommendVideo();
        if (null != planaB_EntityUser) {
            video.setUserId(planaB_EntityUser.getUserId());
        }
        video.setInteractionEventId(event.getInteractionEventId());

        RequestManager.getInstance().requestComDataByGet(getActivity(), video, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                recommendVideos = (Entity_RecommendVideo) responseSupport;

                showStrangeVideoPlayer(recommendVideos);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Latest recommended-video response; this field is written only by the recommendation
     * callback.
     */
    private Entity_RecommendVideo recommendVideos;

    /**
     * 显示视频播放器  ( 一起去 | 翻牌子 | 被动事件 )
     *
     * @param recommendVideo
     */
    private void showStrangeVideoPlayer(final Entity_RecommendVideo recommendVideo) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.white);
        rl_interactionVideo_strangeVideoPlayer.setVisibility(View.VISIBLE);

        anim_alpha_0to1 = new AlphaAnimation(0.0f, 1.0f);
        anim_alpha_0to1.setDuration(1200);
        anim_alpha_0to1.setFillAfter(true);
        anim_alpha_0to1.setFillEnabled(true);
        rl_interactionVideo_strangeVideoPlayer.startAnimation(anim_alpha_0to1);
        anim_alpha_0to1.setAnimationListener(new Animation.AnimationListener() {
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
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        UmengStatisticsTools toolPlayVideo = new UmengStatisticsTools(getContext());
                        toolPlayVideo.sendEvents("Interaction_Play", null);
                        // Switches to black behind the video now that both fades are done.
                        rl_interactionVideo_strangeVideoPlayer.setBackgroundResource(R.color.black);
                        if (null != recommendVideo && StringUtil.isLegalLink(recommendVideo.getFileUrl())) {
                            fillVideoInfo(recommendVideo);
                            List<String> mediaList = new ArrayList<>();
                            mediaList.add(recommendVideo.getFileUrl());
                            mediaList.add(recommendVideo.getFileUrl_L());
                            artPlayer_interactionVideo.customSetUp(mediaList, "interaction", null);
                            artPlayer_interactionVideo.start();

                            // A non-empty branch list goes to the adapter with isBranchList set to
                            // false, so completion shows the list. With no branches, isBranchList
                            // is true, so completion counts down and closes.
                            if (null != recommendVideo.getBranchVideoList() && recommendVideo.getBranchVideoList().size() > 0) {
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

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 视频详情信息填充
     *
     * @param recommendVideo 视频数据
     */
    private void fillVideoInfo(final Entity_RecommendVideo recommendVideo) {
        // The creator name and avatar are always filled. The voice row is hidden when its nickname
        // is blank, while the model row is always filled. These Glide loads are tied to the
        // fragment.
        tv_interactionVideo_authorName.setText(recommendVideo.getCreatorNickName());
        img_interactionVideo_head.setVisibility(View.VISIBLE);
        Glide.with(this).load(recommendVideo.getCreatorHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_interactionVideo_head);

        // 配音
        if (StringUtil.isBlank(recommendVideo.getCvUserNickName())) {
            ll_interactionVideo_CV.setVisibility(View.GONE);
        } else {
            ll_interactionVideo_CV.setVisibility(View.VISIBLE);
            tv_interactionVideo_cvName.setText(recommendVideo.getCvUserNickName());
            Glide.with(this).load(recommendVideo.getCvUserHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_interactionVideo_cvHead);
        }
        // 模特
        tv_interactionVideo_modelerName.setText(recommendVideo.getModelUserNickName());
        Glide.with(this).load(recommendVideo.getModelHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_interactionVideo_modelerHead);
    }

    /**
     * 请求被动事件视频
     *
     * @param interactionPassiveEventId
     */
    public void requestPassiveVideo(long interactionPassiveEventId) {
        Network_QueryVideoByPassiveEventId byPassiveVideoEventId = new Network_QueryVideoByPassiveEventId();
        byPassiveVideoEventId.setInteractionPassiveEventId(interactionPassiveEventId);

        RequestManager.getInstance().requestComDataByGet(getActivity(), byPassiveVideoEventId, Entity_RecommendVideo.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                Entity_RecommendVideo passiveVideo = (Entity_RecommendVideo) responseSupport;
                showStrangeVideoPlayer(passiveVideo);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private final long parentId = 0;
    /**
     * False means the current video still offers branches; true means its completion starts the
     * close countdown. showStrangeVideoPlayer and the branch callback write it, and onCompleted
     * reads it.
     */
    private boolean isBranchList = false;        // 处在分支选择

    /**
     * Created with the looper of the thread that constructs the fragment. Message 0 carries an
     * IntentStickyPlayEvent to play, and message 1 is the delayed stamina poll.
     */
    private final Handler handler = new Handler() {  // 0: 播放被动事件视频  1: 延时刷新体力
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:

                    IntentStickyPlayEvent event = (IntentStickyPlayEvent) message.obj;
                    if (event != null) {
                        // Event IDs of zero or below are ignored and start no request.
                        if (event.getInteractionPassiveEventId() > 0) {
                            requestPassiveVideo(event.getInteractionPassiveEventId());
                        }
                    }
                    break;
                case 1:
                    LogManager.i("执行了延时操作");
                    requestApByUserId();
                    break;
            }
        }
    };

    private RecyclerView rcv_interaction_branch_Video_List;
    private Adapter_Interaction_Branch_VideoList adapterInteractionBranchVideoList;
    /**
     * Last non-empty branch list received; it is replaced only when a new video has branches.
     */
    private List<Entity_Interaction_Branch> branchVideoList = new ArrayList<>();

    /**
     * 获取被动事件列表
     *
     * @param isVisible 第一次进来的时候 无论是否有被动事件 要在显示中显示一下
     */
    private List<Entity_PassiveVideoList> passiveList = new ArrayList<>();

    /**
     * Replaces passiveList, which closeAnim also reads. A non-empty result shows the list and
     * hides the summon image. An empty result swaps them only when isVisible is true; otherwise
     * the visibility stays as it is. The adapter always receives the new list.
     */
    private void requestPassiveVideoList(final boolean isVisible) {
        Network_SelectUnReadPassiveEventList list = new Network_SelectUnReadPassiveEventList();
        RequestManager.getInstance().requestListDataByGet(getActivity(), list, Entity_PassiveVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                passiveList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_PassiveVideoList.class);
                if (null != passiveList && passiveList.size() > 0) {
                    img_call_content.setVisibility(View.GONE);
                    planAB_rec_passive_List.setVisibility(View.VISIBLE);
                } else {
                    if (isVisible) {
                        img_call_content.setVisibility(View.VISIBLE);
                        planAB_rec_passive_List.setVisibility(View.GONE);
                    }
                }

                adapterPassive.setData(passiveList);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private RecyclerView planAB_rec_passive_List;      // 被动视频列表
    private Adapter_Passive_Interaction adapterPassive; // 被动事件适配器

    /**
     * 记录分支信息
     *
     * @param iv
     */
    private void addBranchEventRecord(Entity_Interaction_Branch iv) {
        // Records the chosen branch by its video ID. A success is only logged, and a failure or
        // timeout is ignored, so playback never waits on this request.
        Network_Interacion_AddBranchEventRecord record = new Network_Interacion_AddBranchEventRecord();
        // 设置分支视频的ID
        record.setBranchVideoExId(iv.getInteractionVideoExId());

        RequestManager.getInstance().requestComDataByGet(getActivity(), record, Entity_PassiveVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                LogManager.i("播放分支视频记录成功");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //我的羁绊上升角标
    private LinearLayout rl_my_fetters;
    /**
     * Shows the image of the user's top role, loaded by the role requests.
     */
    private AppCompatImageView img_fetters_role;
    /**
     * Label switched between the default text and the rise text in the fetters-upgrade handler,
     * and reset to the default on each resume.
     */
    private AppCompatTextView img_planb_my_fetters;

    /**
     * 羁绊升级回调
     *
     * @param fetters_upgrade
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Fetters_Upgrade fetters_upgrade) {
        if (null != fetters_upgrade) {
            String fetterstring = SharedPreferenceUtil.getString("FettersUpgrade");

            if (null != fetterstring && !TextUtils.isEmpty(fetterstring)) {
                int followNumberevnts = Integer.parseInt(fetterstring);
                if (followNumberevnts > 0) {
                    rl_my_fetters.setBackgroundResource(R.drawable.planb_fetters_rise);
                    Typeface fonts = Typeface.createFromAsset(img_planb_my_fetters.getContext().getAssets(), "fonts/vcoser_level.ttf");

                    img_planb_my_fetters.setTypeface(fonts);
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
     * 获取羁绊品级
     */
    private int solderLevel = 0;

    /**
     * Called after every stamina response. A non-null role shows the fetters entry, stores its
     * level and loads its image; a null result hides the entry. Failures and timeouts leave the
     * entry as it was.
     */
    private void selectMaxRoleSolderValue() {
        Network_SelectMaxRoleSolderValue solderValue = new Network_SelectMaxRoleSolderValue();
        if (null != planaB_EntityUser) {
            solderValue.setUserId(planaB_EntityUser.getUserId());
        }

        RequestManager.getInstance().requestComDataByGet(getActivity(), solderValue, Entity_MaxRolesolderValue.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                Entity_MaxRolesolderValue value = (Entity_MaxRolesolderValue) responseSupport;

                if (null != value) {
                    rl_my_fetters.setVisibility(View.VISIBLE);
                    solderLevel = value.getSolderLevel();
                    Glide.with(getActivity()).load(value.getImageUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_fetters_role);
                } else {
                    rl_my_fetters.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 弹出新用户引导
     *
     * @param user
     */
    private void selectDialog(Entity_User user) {
        // Issues the same role request as selectMaxRoleSolderValue but also opens the guide, with
        // the role's image when one is returned and the plain form otherwise. Neither guide
        // preference flag is written here.
        Network_SelectMaxRoleSolderValue solderValue = new Network_SelectMaxRoleSolderValue();
        solderValue.setUserId(user.getUserId());
        RequestManager.getInstance().requestComDataByGet(getActivity(), solderValue, Entity_MaxRolesolderValue.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                Entity_MaxRolesolderValue value = (Entity_MaxRolesolderValue) responseSupport;

                if (null != value) {
                    new Dialog_PlanGuidance(getActivity(), 1, 1, value.getImageUrl()).show();
                    rl_my_fetters.setVisibility(View.VISIBLE);
                    solderLevel = value.getSolderLevel();
                    Glide.with(getActivity()).load(value.getImageUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_fetters_role);
                } else {
                    new Dialog_PlanGuidance(getActivity(), 1, 0, "").show();
                    rl_my_fetters.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 翻牌子成功弹窗展示获取到的奖励
     *
     * @param event
     */
    private void successShowDialog(PlanAB_Call_Success_Event event) {
        // Builds the reward dialog directly from the event it was given.
        new Dialog_Call_success(getActivity(), event).show();
    }
}
