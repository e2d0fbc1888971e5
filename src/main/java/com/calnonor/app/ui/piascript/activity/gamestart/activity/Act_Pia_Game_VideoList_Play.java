package com.calnonor.app.ui.piascript.activity.gamestart.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.Pia_Video_CompleteView;
import com.dueeeke.videocontroller.component.Pia_Video_PrepareView;
import com.dueeeke.videocontroller.component.SimpleProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayCompletedListener;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddPiaGameWord;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameDramaInfoResponseList;
import com.calnonor.app.datamodel.Network_EditingVideo;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameDramaInfo;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.networkutils.networkmodel.Network_AddPiaGameVideoWord;
import com.calnonor.app.networkutils.networkmodel.Network_SeenVideo;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaGameVideoWordList;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.view.JumpShowTextView;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Video_Play;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Mroe_EmojiList;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_How_Play;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Unlock_newPlot;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_EmojiList;
import com.calnonor.app.ui.piascript.event.Pia_Game_Show_DialogEvent;
import com.calnonor.app.ui.piascript.event.Pia_Refresh_Video;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Pia Game 播放界面
 */
public class Act_Pia_Game_VideoList_Play extends Base_Activity
        implements AliParamWarehouse, View.OnClickListener {

    /**
     * The one player this screen uses. Every switch to a clip with a URL releases it, detaches it,
     * builds a new controller for it and adds it back at index 0 of layout_playContainer, so the
     * instance stays the same while its controller changes per clip.
     */
    private VcoserVideoView vcoserVideoView;
    //视频布局
    private RecyclerView rec_game_video_play;
    /**
     * Quick-emoji row list. Taps arrive in the first listener set in initListener, with dataType 0
     * for a quick word and 1 for the full emoji dialog.
     */
    private RecyclerView rec_img_emoji;
    //Adapter
    private Adapter_Game_Video_Play adapterGameVideoPlay;
    private Adapter_Script_Room_EmojiList adapterScriptRoomEmojiList;
    //视频数据对象
    private Network_PiaDramaDetail piaDramaDetail;
    /**
     * Clip taken from the intent. initData plays it first and reports it seen when
     * onCheckedPosition is above 0.
     */
    private PiaGameVideoResponse piaGameVideoResponse;
    /**
     * Sub-drama whose unlock rules, role list, mission entries and editor settings drive the task
     * flags in initView, the mission dialog in the completion listener and the payload in
     * network_editingVideo. The vlog-permission step in initView dereferences it with no null
     * check, so the intent must carry it.
     */
    private Entity_CurSubDrama curSubDrama;
    /**
     * Ordered clips; indices match the adapter rows and onCheckedPosition. The refresh event
     * clears and refills this same list object instead of assigning a new one.
     */
    private List<PiaGameVideoResponse> piaGameVideoResponseList = new ArrayList<>();

    //布局数据
    private int onCheckedPosition = 0;//当前选中的位置
    /**
     * Handed unchanged to the editor in network_editingVideo; this screen never toggles it.
     */
    private boolean speaker;//扬声器是否打开
    /**
     * Like speaker, only handed on to the editor payload.
     */
    private boolean IsmMic;//麦克风是否打开
    /**
     * Read when the last clip ends and in onClick. When true it enables the co-shoot button
     * whatever isShowTask says, and it lets the super co-shoot request go ahead even without
     * isShowSuperTask.
     */
    private boolean isAddVideo;//是否有合拍数量
    /**
     * For onlookers the completion listener hides both end panels, and showGameUnlockNewPlotDialog
     * skips the how-to-play dialog.
     */
    private boolean isOnlookers;//是否是旁观

    /**
     * Holds the video view at child index 0 and is hidden while a narration clip shows
     * item_ll_Aside instead.
     */
    private FrameLayout layout_playContainer;
    /**
     * Close button; onClick posts the close event and finishes the activity.
     */
    private AppCompatTextView tv_video_play_end;


    /**
     * Narration text view. It is cleared and stopped before every source switch and started with
     * the clip's word text for text-only clips.
     */
    private JumpShowTextView item_tv_aside;
    private LinearLayout item_ll_Aside;
    /**
     * Holds only the pending four-second advance of a narration clip. setVideoViewPlaybackSource
     * and onDestroy both cancel it and drop the reference, so an old narration timer cannot
     * advance past a clip chosen later.
     */
    private Handler handler;

    /**
     * End panels: ll_Together_vlog offers co-shooting, and ll_no_Together_vlog shows in its place
     * when AddVideo is false.
     */
    private LinearLayout ll_Together_vlog, ll_no_Together_vlog;
    /**
     * Avatar views; initData loads the user's avatar into both.
     */
    private AppCompatImageView tv_Together_vlog, tv_Together_vlog_super;

    /**
     * Starts disabled. Only the completion listener on the last clip enables it and swaps its
     * image. Its clicks share the onClick case of rl_item_video_cover_super.
     */
    private AppCompatImageView item_add_img_unlock;
    /**
     * rl_rl_video_bg is the dimmed backdrop that shows only with the end panels and is hidden
     * again on every row tap, every advance and in initData.
     */
    private RelativeLayout rl_rl_video_bg, rl_video_list;
    private AppCompatImageView img_add_video;
    /**
     * Caption that shows a quick-video clip's word text while that clip plays.
     */
    private AppCompatTextView tv_quick_content;

    /**
     * Created in initView and handed to every controller that initVideoView builds; onLowRatio
     * replays the current clip's URL.
     */
    private VideoPlayRatioListener ratioListener;
    /**
     * Called by the state listener when playState reaches 5. It either lays out the end panels,
     * opens the mission dialog or advances.
     */
    private VideoPlayCompletedListener completedListener;
    /**
     * Handed to the completion view of every rebuilt controller.
     */
    private VideoPlayReplayListener replayListener;
    /**
     * rl_item_video_cover shows for quick-video returns and closes the screen with a result;
     * rl_item_video_cover_super shows otherwise and leads to the super co-shoot request.
     */
    private Layout_CustomRoundRelativeLayout rl_item_video_cover, rl_item_video_cover_super;


    //剧本数据
    private Long piaGameVideoId = null;

    private Long piaSubDramaId = null;

    //关闭未看过提示窗口
    private boolean isSeen;
    /**
     * Set true by a successful seen report for an unseen clip with no id that belongs to the
     * current sub-drama. Nothing in this class sets it back, and the close event carries it.
     */
    private boolean isShowDialog = false;
    //true 可以添加vlog false 不能
    private boolean AddVideo = true;


    //用户信息
    private Entity_User loginUser;

    //浮层所在的WindowManager
    private WindowManager mWindowManager;
    //浮层
    private View mDesktopLayout;
    //当前用户的头像
    private String imgUrl;
    private String cover;

    //配音播放
    private MediaPlayer mPlayer;
    //判断是否快捷vlog
    private boolean isQuickVideo;

    /**
     * Room data from the intent; textAtMessage receives its room id and the editor payload
     * receives the whole object.
     */
    private Entity_JoinRoomBean joinRoomBean;

    //是否传递推荐动作、道具
    private boolean isPut_Action = true;
    /**
     * With isPut_Action above, starts true and is cleared only in network_editingVideo when the
     * user's unlock objects already name actions or items. A false value skips the role-list
     * recommendations for that kind.
     */
    private boolean isPut_Item = true;

    /**
     * Image list of the user's role; initData searches it for the entry with image type 20 to get
     * the avatar URL.
     */
    private List<ImageModBean> imgUrlList = new ArrayList<>();
    //获取personModelId
    private long personModelId;
    //游戏玩法提示
    private GameDramaInfoResponseList missionNoticeBean;
    /**
     * A field that is overwritten only when a role in the dialog entity matches, so a notice from
     * an earlier dialog can still be present at the next check.
     */
    private String missionNotice;

    //    判断当前任务是否完成
    private boolean isShowTask = false;
    /**
     * Passed to the full emoji dialog as its list.
     */
    private List<Entity_QuickWordList> response = new ArrayList<>();

    /**
     * Send throttle read before each emoji or quick-word send. textAtMessage clears it, and a
     * delayed runnable sets it back after 5000 ms.
     */
    private boolean sendMessage = true;
    /**
     * Gets one entry for each playback start whose word-list query returns words. Its size modulo
     * 6 picks the slot of the next overlay in showDialogPlay, and the exit animation removes its
     * last entry. Its size stays equal to locations.
     */
    private final List<Integer> iList = new ArrayList<>();
    //是否有超级合拍任务
    private boolean isShowSuperTask = false;

    /**
     * Copies what the screen needs out of the parcelable stored under INTENT_MODEL. initView
     * dereferences curSubDrama and piaDramaDetail, so the extra is required.
     */
    @Override
    protected void getCurrentIntent() {
        // A missing extra leaves every field at its default value.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            //当前视频对象
            piaGameVideoResponse = carryData.getPiaGameVideoResponse();
            //全部视频对象集合
            piaGameVideoResponseList = carryData.getPiaGameVideoResponseList();
            //当前对应的剧本对象
            curSubDrama = carryData.getCurSubDrama();
            //全部剧本对象集合
            piaDramaDetail = carryData.getNetworkPiaDramaDetail();
            //当前选中的位置
            onCheckedPosition = carryData.getPosition();
            // Only handed on to the editor payload in network_editingVideo.
            personModelId = carryData.getPersonModelId();
            //当前用户RoomId
            joinRoomBean = carryData.getJoinRoomBean();
            cover = carryData.getCover();
            //判断当前人是否为旁观
            isOnlookers = carryData.isOnlookers();
            //判断是否开启扬声器
            speaker = carryData.isSpeaker();
            //判断是否开启麦克风
            IsmMic = carryData.isIsmMic();
            //判断是否存在可合拍数量
            isAddVideo = carryData.isAddVideo();
            //判断是否是快捷vlog返回
            isQuickVideo = carryData.isIstQuickVideo();
        }
    }

    /**
     * Binds views, works out the task and permission flags from the sub-drama's unlock rules, and
     * builds the three listeners the player needs. It has to run after getCurrentIntent because
     * every rule check walks curSubDrama and piaDramaDetail.
     */
    @Override
    protected void initView() {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //设置扬声器音量
        ITMGContext.GetInstance(Act_Pia_Game_VideoList_Play.this).GetAudioCtrl().SetSpeakerVolume(50);
        //获取当前登录用户信息
        loginUser = VCApplication.getInstance().getUserEntity();
        //视频容器
        layout_playContainer = (FrameLayout) findViewById(R.id.layout_playContainer);
        //页面关闭
        tv_video_play_end = (AppCompatTextView) findViewById(R.id.tv_video_play_end);
        //vlog合拍模块
        ll_Together_vlog = (LinearLayout) findViewById(R.id.ll_Together_vlog);
        item_add_img_unlock = (AppCompatImageView) findViewById(R.id.item_add_img_unlock);
        item_add_img_unlock.setEnabled(false);
        // Alpha 179 of 255 makes these panel backgrounds partly see-through; the backdrop and the
        // quick-video caption use the same value.
        ll_Together_vlog.getBackground().setAlpha(179);
        ll_no_Together_vlog = (LinearLayout) findViewById(R.id.ll_no_Together_vlog);
        ll_no_Together_vlog.getBackground().setAlpha(179);
        rl_item_video_cover = (Layout_CustomRoundRelativeLayout) findViewById(R.id.rl_item_video_cover);
        rl_item_video_cover_super = (Layout_CustomRoundRelativeLayout) findViewById(R.id.rl_item_video_cover_super);
        rl_video_list = (RelativeLayout) findViewById(R.id.rl_video_list);
        tv_quick_content = (AppCompatTextView) findViewById(R.id.tv_quick_content);
        tv_Together_vlog = (AppCompatImageView) findViewById(R.id.tv_Together_vlog);
        tv_Together_vlog_super = (AppCompatImageView) findViewById(R.id.tv_Together_vlog_super);
        //页面背景遮罩层
        rl_rl_video_bg = (RelativeLayout) findViewById(R.id.rl_rl_video_bg);
        rl_rl_video_bg.getBackground().setAlpha(179);
        rl_rl_video_bg.setVisibility(View.GONE);
        img_add_video = (AppCompatImageView) findViewById(R.id.img_add_video);
        //视频滚动列表
        rec_game_video_play = (RecyclerView) findViewById(R.id.rec_game_video_play);
        // Every setData call passes the list, true and the drama cover. Only the last argument
        // changes: true in the end state, false otherwise.
        adapterGameVideoPlay = new Adapter_Game_Video_Play(Act_Pia_Game_VideoList_Play.this);
        rec_game_video_play.setAdapter(adapterGameVideoPlay);
        rec_img_emoji = (RecyclerView) findViewById(R.id.rec_img_emoji);
        item_tv_aside = (JumpShowTextView) findViewById(R.id.item_tv_aside);
        item_ll_Aside = (LinearLayout) findViewById(R.id.item_ll_Aside);
        adapterScriptRoomEmojiList = new Adapter_Script_Room_EmojiList(Act_Pia_Game_VideoList_Play.this);
        rec_img_emoji.setAdapter(adapterScriptRoomEmojiList);
        //判断是否解锁了      判断解锁的角色是否是当前用户
        if (curSubDrama != null && curSubDrama.getIsUnlock() != null) {
            if (curSubDrama.getIsUnlock() == 0) {
                //判断当前是单线还是多线    0单线   1多线
                if (curSubDrama.getIsSingleSet() == 1) {
                    if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                        for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getUnlockList().get(i).getRoleId()) {
                                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                                        isShowTask = true;
                                        if (curSubDrama.getUnlockList().get(i).getUnlockObjList() != null && curSubDrama.getUnlockList().get(i).getUnlockObjList().size() > 0) {
                                            for (int s = 0; s < curSubDrama.getUnlockList().get(i).getUnlockObjList().size(); s++) {
                                                if (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s).getUnlockType() == 2 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s).getUnlockType() == 3 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s).getUnlockType() == 4 || curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s).getUnlockType() == 5) {
                                                    isShowSuperTask = true;
                                                }
                                                if (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s).getFinishNum() >= (curSubDrama.getUnlockList().get(i).getUnlockObjList().get(s)).getUnlockValue()) {
                                                    isShowTask = false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //判断是否是当前用户
                    if (curSubDrama.getGameSingleUnlock() != null) {
                        // Each drama role is checked against every id in roleIdList. A role owned
                        // by the user turns isShowTask on, then its unlock objects are checked as
                        // in the per-role branch above.
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            if (curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                                for (int j = 0; j < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSingleUnlock().getRoleIdList().get(j)) {
                                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                            isShowTask = true;
                                            if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                                for (int s = 0; s < curSubDrama.getGameSingleUnlock().getUnlockObjList().size(); s++) {
                                                    if ((curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 2) || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 3 || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 4 || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 5) {
                                                        isShowSuperTask = true;
                                                    }
                                                    if (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getFinishNum() >= curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockValue()) {
                                                        isShowTask = false;
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

        // 是否可以添加vlog  TRUE 可以     false 不能
        if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            // Any sub-drama role owned by the user with isForbiddenAddVideo 1 sets AddVideo false.
            // Nothing sets it back, so one such role is enough.
            for (int i = 0; i < curSubDrama.getGameSubDramaRoleList().size(); i++) {
                for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(i).getRoleId()) {
                        if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                            //1:禁用     0 正常
                            if (curSubDrama.getGameSubDramaRoleList().get(i).getIsForbiddenAddVideo() == 1) {
                                AddVideo = false;
                            }
                        }
                    }
                }
            }
        }

        // Created once here. Later switches reuse this instance and only rebuild its controller.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }

        // Runs when a video clip ends. It first removes any floating word overlay. On the last
        // clip it lays out the end panels. With AddVideo and no onlooking, the co-shoot panel
        // shows, its button is enabled when isAddVideo or isShowTask holds, and isQuickVideo picks
        // the cover. Without AddVideo only the other panel shows. Then it either opens the mission
        // dialog or calls readyToContinue, which does nothing on the last clip.
        completedListener = () -> {
            LogManager.i(" 片头播放 | 播放结束");
            removeWindowView();
            if (onCheckedPosition == piaGameVideoResponseList.size() - 1) {
                //判断是否可以添加vlog
                if (AddVideo) {
                    if (isOnlookers) {
                        ll_Together_vlog.setVisibility(View.GONE);
                    } else {
                        ll_Together_vlog.setVisibility(View.VISIBLE);
                        // isAddVideo comes first: with it the button is enabled even when
                        // isShowTask is false.
                        if (isAddVideo) {
                            item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai);
                            item_add_img_unlock.setEnabled(true);
                        } else {
                            if (isShowTask) {
                                item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai);
                                item_add_img_unlock.setEnabled(true);
                            } else {
                                item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai_lock);
                                item_add_img_unlock.setEnabled(false);
                            }
                        }

                        // Only quick-video returns show the unlock button and the plain cover; all
                        // others show the super cover.
                        if (isQuickVideo) {
                            item_add_img_unlock.setVisibility(View.VISIBLE);
                            rl_item_video_cover.setVisibility(View.VISIBLE);
                            rl_item_video_cover_super.setVisibility(View.GONE);
                        } else {
                            item_add_img_unlock.setVisibility(View.GONE);
                            rl_item_video_cover.setVisibility(View.GONE);
                            rl_item_video_cover_super.setVisibility(View.VISIBLE);
                        }

                    }
                    ll_no_Together_vlog.setVisibility(View.GONE);
                } else {
                    item_add_img_unlock.setVisibility(View.GONE);
                    if (isOnlookers) {
                        ll_no_Together_vlog.setVisibility(View.GONE);
                    } else {
                        ll_no_Together_vlog.setVisibility(View.VISIBLE);
                    }
                    ll_Together_vlog.setVisibility(View.GONE);
                }

                rl_rl_video_bg.setVisibility(View.VISIBLE);
                // End-state layout: the clip list gets a 12 dp bottom margin, and the adapter is
                // refreshed with true as its last flag.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, DisplayUtil.dip2px(Act_Pia_Game_VideoList_Play.this, 12));
                rec_game_video_play.setLayoutParams(layoutParams);
                adapterGameVideoPlay.setData(piaGameVideoResponseList, true, piaDramaDetail.getCover(), true);
            }
            //查找当前剧情的任务提示
            if (piaGameVideoId == null && onCheckedPosition != 0) {
                // Keeps the last entry whose subDramaNum equals the current clip's. Example: a
                // clip with subDramaNum 2 and entries numbered 1, 2 and 3 picks entry 2.
                // missionNoticeBean is a field, so with no match it keeps an entry from an earlier
                // clip.
                for (int i = 0; i < curSubDrama.getPiaGameDramaInfoResponseList().size(); i++) {
                    int subDramaNum = piaGameVideoResponseList.get(onCheckedPosition).getSubDramaNum();
                    int subNum = curSubDrama.getPiaGameDramaInfoResponseList().get(i).getSubDramaNum();
                    if (subDramaNum == subNum) {
                        missionNoticeBean = curSubDrama.getPiaGameDramaInfoResponseList().get(i);
                    }
                }
                // A dialog opens for the first of the current user's roles found in this
                // sub-drama, so only one dialog advances playback.
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                        if (curSubDrama.getGameSubDramaRoleList() != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                    if (missionNoticeBean != null) {
                                        showGameUnlockNewPlotDialog(1, missionNoticeBean, piaDramaDetail.getPiaDramaRoleList().get(i));
                                        return;
                                    }

                                }
                            }
                        }

                    }
                }
            } else {
                //继续播放下一条
                readyToContinue();
            }
        };

        //重播
        replayListener = () -> {
            // Replays the current clip through the full source switch, so the dub audio and the
            // word query run again when playback starts.
            LogManager.i("onReplay() button onClick");
            if (piaGameVideoResponseList.get(onCheckedPosition) != null) {
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl(), piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl()));
            }
        };

        // onOriginal only logs. onLowRatio replays the same URL; throughout this screen
        // CustomVideoBean gets the one clip URL for both arguments.
        ratioListener = new VideoPlayRatioListener() {
            @Override
            public void onOriginal() {
                LogManager.i("onOriginal() button onClick");
            }

            @Override
            public void onLowRatio() {
                LogManager.i("onLowRatio() button onClick");
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl(), piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl()));
            }
        };

        //视频流
        adapterGameVideoPlay.setData(piaGameVideoResponseList, true, piaDramaDetail.getCover(), false);
        // Shows the row chosen in the intent; initData starts its playback.
        rec_game_video_play.scrollToPosition(onCheckedPosition);

    }

    /**
     * Replaces the clip list when a non-empty refresh is posted, handled on the main thread. The
     * list object is cleared and refilled, not swapped, and onCheckedPosition keeps its value. A
     * null or empty payload leaves the list as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Pia_Refresh_Video event) {

        if (event != null) {
            if (event.getPiaGameVideoResponses() != null && event.getPiaGameVideoResponses().size() > 0) {
                if (piaGameVideoResponseList == null) {
                    piaGameVideoResponseList = new ArrayList<>();
                } else {
                    piaGameVideoResponseList.clear();
                }
                piaGameVideoResponseList.addAll(event.getPiaGameVideoResponses());
                adapterGameVideoPlay.setData(piaGameVideoResponseList, true, piaDramaDetail.getCover(), false);
            }
        }
    }

    /**
     * Releases the players held by VideoViewManager, cancels a pending narration advance, frees
     * the dub MediaPlayer and undoes the EventBus registration made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoViewManager.instance().releaseAll();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops background music from the shared media player manager, hides the end panels and mounts
     * the player with the intent's clip. scrollVlogPlayPosition then runs the full source switch
     * for the same position, which builds the state listener that reacts to playback.
     */
    @Override
    protected void initData() {
        //停止背景音乐
        MediaPlayerManager.instance().releaseMediaPlayer();

        //吸附列表子项关闭
        ll_Together_vlog.setVisibility(View.GONE);
        rl_rl_video_bg.setVisibility(View.GONE);
        // 重新设置VideoView
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);

        //初始化视频组件
        initVideoView(vcoserVideoView, replayListener, ratioListener);

        // Index 0 puts the video beneath any other children of the FrameLayout.
        layout_playContainer.addView(vcoserVideoView, 0);

        if (piaGameVideoResponse != null) {
            // A null intent clip leaves the player with no source, and the scrollVlogPlayPosition
            // call below then does nothing.
            vcoserVideoView.setCustomVideoBean(new CustomVideoBean(piaGameVideoResponse.getVideoUrl(), piaGameVideoResponse.getVideoUrl()));
        }

        //把播放器加入VideoViewManager统一管理
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");

        //监听视频播放状态
        vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

            }
        });
        vcoserVideoView.start();

        //获取当前选中的vlog对象
        scrollVlogPlayPosition(onCheckedPosition, piaGameVideoResponse);
        // Position 0 is not reported as seen here, and the other callers of network_seenVideo skip
        // it too.
        if (onCheckedPosition > 0) {
            network_seenVideo(piaGameVideoResponse);
        }

        //读取当前用户的头像
        if (loginUser != null) {
            // If the user owns several roles, the last one's image list is used. If the user owns
            // none, the empty list from the field initializer stays.
            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                    imgUrlList = piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList();
                }
            }
        }
        // The last image with type 20 becomes the avatar. With no match imgUrl stays null and
        // Glide ends on the default head icon given to error().
        if (imgUrlList != null && imgUrlList.size() > 0) {
            for (int j = 0; j < imgUrlList.size(); j++) {
                if (imgUrlList.get(j).getImageType() == 20) {
                    imgUrl = imgUrlList.get(j).getImageUrl();
                }
            }
        }
        Glide.with(Act_Pia_Game_VideoList_Play.this)
                .load(imgUrl)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(tv_Together_vlog);
        Glide.with(Act_Pia_Game_VideoList_Play.this)
                .load(imgUrl)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(tv_Together_vlog_super);
    }

    /**
     * Sends clicks on the close button, both covers and the unlock button to onClick, and handles
     * taps on emoji rows and clip rows. Both adapter listeners return false.
     */
    @Override
    protected void initListener() {
        tv_video_play_end.setOnClickListener(this);
        rl_item_video_cover.setOnClickListener(this);
        rl_item_video_cover_super.setOnClickListener(this);
        item_add_img_unlock.setOnClickListener(this);
        //更多emoji表情
        adapterScriptRoomEmojiList.setSelectedListener((position, dataType, obj) -> {
            // dataType 0 sends a quick word for the current clip through
            // network_addPiaGameVideoWord when the throttle allows and the clip has an id.
            // dataType 1 opens the full emoji dialog, whose choice goes to textAtMessage with the
            // room id.
            switch (dataType) {
                case 0:
                    Entity_QuickWordList result = (Entity_QuickWordList) obj;
                    if (result != null) {
                        LogManager.i("点击的位置" + result.getEmojiId());
                        if (sendMessage) {
                            // The id comes from the list at onCheckedPosition, so the word goes to
                            // the clip now shown.
                            if (piaGameVideoResponseList.get(onCheckedPosition).getPiaGameVideoId() != null) {
                                network_addPiaGameVideoWord(result.getEmojiId(), piaGameVideoResponseList.get(onCheckedPosition).getPiaGameVideoId(), result.getWord());
                            }
                        } else {
                            ToastUtil.toastLongMessage("发的太快啦，请稍等");
                        }

                    }
                    break;
                case 1:
                    //更多emoji展示
                    new Dialog_Mroe_EmojiList(Act_Pia_Game_VideoList_Play.this, response, new Dialog_Mroe_EmojiList.OnItemCloseListener() {
                        @Override
                        public void selectAction(Entity_QuickWordList recentAction) {
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord(), 0, joinRoomBean.getPiaRoomId());
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void disMiss() {

                        }
                    }).show();
                    break;
            }
            return false;
        });

        // Handles a tap on a clip row: hides the end panels and caption, moves the cursor, reports
        // the row seen when it is above 0 and switches the source. scrollVlogPlayPosition then
        // records the row's ids and switches the source a second time. A null row object moves the
        // cursor but plays nothing new.
        adapterGameVideoPlay.setSelectedListener((position, dataType, obj) -> {
            //隐藏合拍页面
            ll_Together_vlog.setVisibility(View.GONE);
            //关闭页面背景
            rl_rl_video_bg.setVisibility(View.GONE);
            //关闭快捷vlog标题
            tv_quick_content.setVisibility(View.GONE);
            //保存当前选中的位置
            onCheckedPosition = position;

            // This local shadows the field of the same name, so the field keeps the item passed in
            // the intent. The quick-word send in the emoji listener and the word-list query on
            // playback start both read the item at onCheckedPosition instead.
            PiaGameVideoResponse piaGameVideoResponse = (PiaGameVideoResponse) obj;
            if (piaGameVideoResponse != null) {
                LogManager.d("点击第" + position + "段脚本\n" + JSON.toJSONString(piaGameVideoResponse));
                if (onCheckedPosition > 0) {
                    network_seenVideo(piaGameVideoResponse);
                }
                if (piaGameVideoResponse != null) {
                    //设置选中
                    adapterGameVideoPlay.setOnFocusPosition(position);
                    setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaGameVideoResponse.getVideoUrl(), piaGameVideoResponse.getVideoUrl()));
                }

            }
            //选中点击的本播放对象
            scrollVlogPlayPosition(onCheckedPosition, piaGameVideoResponse);
            return false;
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pia_game_video_play;
    }

    @Override
    protected void onResumeData() {

    }

    /**
     * 滚动视频列表到指定位置
     */
    public void scrollVlogPlayPosition(int playPosition, PiaGameVideoResponse vlogComment) {
        // Makes playPosition current, highlights it, records the clip's ids in piaGameVideoId and
        // piaSubDramaId and plays it. A null clip changes nothing. The piaGameVideoId recorded
        // here decides which branch the completion listener takes when this clip ends.
        if (vlogComment != null) {
            onCheckedPosition = playPosition;
            adapterGameVideoPlay.setOnFocusPosition(playPosition);
            piaGameVideoId = vlogComment.getPiaGameVideoId();
            piaSubDramaId = vlogComment.getPiaSubDramaId();
            setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(vlogComment.getVideoUrl(), vlogComment.getVideoUrl()));

        }
    }

    /**
     * rl_item_video_cover acts only for quick-video returns, closing with result code 3333. The
     * unlock button and the super cover share one case. The close button posts the dialog event
     * and finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_video_cover:
                if (isQuickVideo) {
                    setResult(3333);
                    finish();
                }
                break;
            case R.id.item_add_img_unlock:
            case R.id.rl_item_video_cover_super:
                // When isAddVideo and isShowSuperTask are both false, only an informational dialog
                // with empty button handlers opens; otherwise the editing request starts.
                if (!isAddVideo && !isShowSuperTask) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "超级合拍仅对老用户开放，发布3条vlog即可解锁示", "取消", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {

                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                } else {
                    network_editingVideo();
                }
                break;
            case R.id.tv_video_play_end:
                // The close event carries piaGame 11, isSeen, isShowDialog, the cursor and the
                // whole list; finish follows right after posting.
                Pia_Game_Show_DialogEvent dialogEvent = new Pia_Game_Show_DialogEvent();
                dialogEvent.setPiaGame(11);
                dialogEvent.setSeen(isSeen);
                dialogEvent.setShowDialog(isShowDialog);
                dialogEvent.setOnCheckedPosition(onCheckedPosition);
                dialogEvent.setPiaGameVideoResponseList(piaGameVideoResponseList);
                EventBus.getDefault().post(dialogEvent);
                finish();
                break;
        }
    }


    /**
     * 初始化封面图和视频组件
     */
    private void initVideoView(VcoserVideoView mVideoView, VideoPlayReplayListener videoPlayReplayListener, VideoPlayRatioListener ratioListener) {
        // 初始化视频组件
        StandardVideoController controller = new StandardVideoController(this);

        // 设置不跟随手机旋转
        controller.setEnableOrientation(false);

        // 创建准备播放页对象（播放页底部控制杆）
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);
        // 切换清晰度监听
        prepareView.setRatioListener(ratioListener);
        // Controller parts are the prepare view with the ratio listener, a progress bar, the
        // completion view with the replay listener, and an error view. Gestures and rotation are
        // off, cutouts are adapted and media caching is on. This runs on every switch to a clip
        // with a URL, so each such clip gets a new controller.
        controller.addControlComponent(prepareView);

        controller.addControlComponent(new SimpleProgressView(this));

        Pia_Video_CompleteView completeView = new Pia_Video_CompleteView(this).setReplayListener(videoPlayReplayListener);
        controller.addControlComponent(completeView);

        controller.addControlComponent(new ErrorView(this));

        // 是否禁用手势
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);

        mVideoView.setCacheEnabled(true);
    }

    /**
     * 播放时设置或切换播放源
     *
     * @param customVideoBean
     */
    private void setVideoViewPlaybackSource(VcoserVideoView videoView, CustomVideoBean customVideoBean) {
        // Switches the screen to the clip at onCheckedPosition. The branch depends on the list
        // item at that index, not on customVideoBean, so callers move the cursor first. A clip
        // with no URL but with word text shows narration and schedules readyToContinue after 4000
        // ms. A clip with neither only clears the narration. A clip with a URL rebuilds and
        // restarts the player.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        item_tv_aside.setText("");
        item_tv_aside.stop();
        if (StringUtil.isBlank(piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl())) {
            //没有视频时显示旁白文字，4秒后播放下一条
            if (StringUtil.isNotBlank(piaGameVideoResponseList.get(onCheckedPosition).getWord())) {
                layout_playContainer.setVisibility(View.GONE);
                // Releasing the video stops its sound while narration shows; the dub MediaPlayer
                // is left as it is.
                vcoserVideoView.release();
                item_ll_Aside.setVisibility(View.VISIBLE);
                item_tv_aside.start(piaGameVideoResponseList.get(onCheckedPosition).getWord(), 140);
                handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        readyToContinue();
                    }
                };
                // The runnable is reachable through handler, so the next switch or onDestroy can
                // cancel it before the four seconds pass.
                handler.postDelayed(runnable, 4000);
            }
        } else {
            layout_playContainer.setVisibility(View.VISIBLE);
            item_ll_Aside.setVisibility(View.GONE);
            if (vcoserVideoView == null) {
                vcoserVideoView = new VcoserVideoView(this);
            }

            // 重新设置VideoView
            vcoserVideoView.release();
            // Detaching first keeps addView from throwing because the view already has a parent.
            Utils.removeViewFormParent(vcoserVideoView);

            //初始化视频组件
            initVideoView(vcoserVideoView, replayListener, ratioListener);

            layout_playContainer.addView(vcoserVideoView, 0);


            vcoserVideoView.setCustomVideoBean(customVideoBean);


            //把播放器加入VideoViewManager统一管理
            VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");

            //监听视频播放状态
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    LogManager.i("开始播放Changed " + playerState);
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    LogManager.i("开始播放 " + playState);
                    // playState 5 hands off to completedListener. playState 3 starts the side work
                    // for the clip now playing. Other states are only logged.
                    switch (playState) {
                        //播放完成
                        case 5:
                            if (completedListener != null) {
                                completedListener.playbackEnd();
                            }
                            break;
                        //开始播放
                        case 3:
                            //播放配音
                            if (mPlayer != null) {
                                // Any dub player left from the previous clip is released first, so
                                // only one dub player is held at a time.
                                try {
                                    mPlayer.release();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                                mPlayer = null;
                            }
                            // Each playback start gets a new MediaPlayer for the dub track.
                            // setDataSource can throw IOException, which is only logged, and the
                            // video then plays without dub.
                            if (StringUtil.isNotBlank(piaGameVideoResponseList.get(onCheckedPosition).getDubVoiceUrl())) {
                                mPlayer = new MediaPlayer();
                                try {
                                    mPlayer.reset();
                                    mPlayer.setDataSource(piaGameVideoResponseList.get(onCheckedPosition).getDubVoiceUrl());
                                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                        }
                                    });
                                    try {
                                        // prepareAsync returns at once. The dub audio starts when
                                        // it is ready.
                                        mPlayer.prepareAsync();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }

                                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            LogManager.i("播放完毕");
                                        }
                                    });
                                } catch (IOException e) {
                                    LogManager.i("播放失败");
                                }
                            }
                            // Only clips with getQuickVideo() == 1 and non-blank word text show
                            // the caption; all others hide it.
                            if (piaGameVideoResponseList.get(onCheckedPosition).getQuickVideo() == 1) {
                                if (StringUtil.isNotBlank(piaGameVideoResponseList.get(onCheckedPosition).getWord())) {
                                    tv_quick_content.setVisibility(View.VISIBLE);
                                    tv_quick_content.getBackground().setAlpha(179);
                                    tv_quick_content.setText(piaGameVideoResponseList.get(onCheckedPosition).getWord());
                                } else {
                                    tv_quick_content.setVisibility(View.GONE);
                                }
                            } else {
                                tv_quick_content.setVisibility(View.GONE);
                            }
                            // Reads the id of the item at the current position.
                            if (piaGameVideoResponseList.get(onCheckedPosition).getPiaGameVideoId() != null) {
                                network_selectPiaGameVideoWordList(piaGameVideoResponseList.get(onCheckedPosition).getPiaGameVideoId());
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Every caller passes vcoserVideoView as videoView, so the listener, source and start
            // apply to the rebuilt player.
            videoView.setCustomVideoBean(customVideoBean);
            videoView.start();
        }
    }

    /**
     * 继续播放下一条
     */
    private void readyToContinue() {
        // Advances only when the cursor is between 0 and size-2, so on the last clip it does
        // nothing. Beyond position 4 the list scrolls one row past the new cursor, unless the
        // cursor is now on the last row. Example with 10 clips: from 5 the cursor becomes 6 and
        // the list scrolls to row 7; from 8 the cursor becomes 9 and the list scrolls to 9.
        if (onCheckedPosition >= 0 && piaGameVideoResponseList != null && onCheckedPosition < (piaGameVideoResponseList.size() - 1)) {
            //隐藏合拍页面
            ll_Together_vlog.setVisibility(View.GONE);
            //关闭页面背景
            rl_rl_video_bg.setVisibility(View.GONE);
            //关闭快捷vlog标题
            tv_quick_content.setVisibility(View.GONE);
            //位置加1
            onCheckedPosition = onCheckedPosition + 1;
            LogManager.i("onCheckedPosition " + onCheckedPosition);
            //取出下一条的实体对象
            PiaGameVideoResponse entity = piaGameVideoResponseList.get(onCheckedPosition);

            LogManager.i("继续播放entity\n" + JSON.toJSONString(entity));
            if (entity != null) {
                //设置选中
                adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                // Unlike a row tap, this path does not call scrollVlogPlayPosition, so
                // piaGameVideoId follows the new clip only through the seen report's success.
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));
                //跳转滚动位置
                if (onCheckedPosition > 4 && onCheckedPosition != piaGameVideoResponseList.size() - 1) {
                    rec_game_video_play.scrollToPosition(onCheckedPosition + 1);
                } else {
                    rec_game_video_play.scrollToPosition(onCheckedPosition);
                }
            } else {
                LogManager.i("播放最后一个");
                if (onCheckedPosition == piaGameVideoResponseList.size()) {
                    entity = piaGameVideoResponseList.get(piaGameVideoResponseList.size() - 1);
                    adapterGameVideoPlay.setOnFocusPosition(piaGameVideoResponseList.size() - 1);
                    if (entity != null) {
                        //设置选中
                        adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                        setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));
                    }
                    rec_game_video_play.scrollToPosition(piaGameVideoResponseList.size());
                } else {
                    //设置选中
                    adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                }
            }
            //判断当前播放位置是否大于0
            if (onCheckedPosition > 0) {
                // Every advance leaves the cursor at 1 or more, so each advance sends a seen
                // report.
                network_seenVideo(entity);
            }
        }
    }

    /**
     * 调用看视频接口
     *
     * @param entity
     */
    private void network_seenVideo(PiaGameVideoResponse entity) {
        // Reports that the given item was viewed. Every caller has just set onCheckedPosition to
        // entity's index, so that index is kept and marked seen on success, even if the user moved
        // on meanwhile.
        final int seenPosition = onCheckedPosition;
        Network_SeenVideo seenVideo = new Network_SeenVideo();
        seenVideo.setPiaGameVideoId(entity.getPiaGameVideoId());
        seenVideo.setPiaSubDramaId(entity.getPiaSubDramaId());
        RequestManager.getInstance().requestComDataByGet(this, seenVideo, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel requestModel, Object sendParamsEntity, String error) {

            }

            @Override
            public void onSuccess(Response_JsonModel requestModel, Object sendParamsEntity, String success) {
                LogManager.i("调用看视频接口成功");
                // Looks for entries in the sub-drama's video list that have no id and belong to
                // the sub-drama itself, and stores that sub-drama id in piaSubDramaId.
                for (int i = 0; i < curSubDrama.getGameVideoList().size(); i++) {
                    if (curSubDrama.getGameVideoList().get(i).getPiaGameVideoId() == null) {
                        if (curSubDrama.getGameVideoList().get(i).getPiaSubDramaId().equals(curSubDrama.getPiaSubDramaId())) {
                            piaSubDramaId = curSubDrama.getGameVideoList().get(i).getPiaSubDramaId();
                        }
                    }
                }
                // isShowDialog is raised when the reported clip has no id, was still unseen (seen
                // 0) before this report, and belongs to the current sub-drama. This check has to
                // come before setSeen(1) below.
                if (piaGameVideoResponseList.get(seenPosition).getPiaGameVideoId() == null) {
                    if (piaGameVideoResponseList.get(seenPosition).getSeen() == 0) {
                        if (piaGameVideoResponseList.get(seenPosition).getPiaSubDramaId().equals(curSubDrama.getPiaSubDramaId())) {
                            isShowDialog = true;
                        }
                    }
                }

                // onCheckedPosition is read at response time, so isSeen turns false only when the
                // user has gone back to position 0 while the request was running.
                if (onCheckedPosition == 0) {
                    isSeen = false;
                }
                // Updating piaGameVideoId here changes which branch the completion listener takes
                // for this item, so it is updated only while this item is still the current one.
                if (seenPosition == onCheckedPosition) {
                    piaGameVideoId = entity.getPiaGameVideoId();
                }
                // Marks the reported clip seen and pushes the whole list to the adapter again so
                // the row shows the change.
                piaGameVideoResponseList.get(seenPosition).setSeen(1);
                adapterGameVideoPlay.setData(piaGameVideoResponseList, true, piaDramaDetail.getCover(), false);
            }
        }, true, true, true);
    }

    /**
     * 显示游戏模式开场弹窗
     *
     * @param showType
     */
    private void showGameUnlockNewPlotDialog(int showType, GameDramaInfoResponseList entity, PiaDramaRoleListBean piaDramaRoleListBean) {
        // Opens the plot dialog for the sub-drama; its callback picks the next step. piaPosition
        // ends as the index of the last clip with no id, or 0 if all have ids. The how-to-play
        // dialog opens only when the cursor is at that index, the role has a non-blank notice and
        // the user is not an onlooker; otherwise playback advances. Example: with id-less clips at
        // 0 and 3, cursor 3 shows the notice and cursor 2 advances.
        Dialog_Pia_Game_Unlock_newPlot dialogPiaGameUnlockNewPlot = new Dialog_Pia_Game_Unlock_newPlot(this, showType, curSubDrama, piaDramaDetail, entity).setSelectedCallback(new Dialog_Pia_Game_Unlock_newPlot.OnFunctionListener() {

            private int piaPosition;

            @Override
            public void onTrigger(int functionCode, List<PiaGameDramaInfo> areaGameDramaInfoList) {
                if (piaDramaRoleListBean != null) {
                    for (int i = 0; i < piaGameVideoResponseList.size(); i++) {
                        if (piaGameVideoResponseList.get(i).getPiaGameVideoId() == null) {
                            piaPosition = i;
                        }
                    }
                    for (int i = 0; i < entity.getSubDramaRoleList().size(); i++) {
                        if (entity.getSubDramaRoleList().get(i).getRoleId().equals(piaDramaRoleListBean.getRoleId())) {
                            missionNotice = entity.getSubDramaRoleList().get(i).getMissionNotice();
                        }
                    }
                    if (StringUtil.isNotBlank(missionNotice) && onCheckedPosition == piaPosition && !isOnlookers) {
                        showGameHowPlayDialog(missionNotice, piaDramaRoleListBean.getImageModList());
                    } else {
                        readyToContinue();
                    }
                } else {
                    readyToContinue();
                }

            }
        });
        dialogPiaGameUnlockNewPlot.show();
    }

    /**
     * 游戏开场剧情提示弹窗
     *
     * @param imageModList
     */
    private void showGameHowPlayDialog(String missionNotice, List<ImageModBean> imageModList) {
        // Shows the role's mission notice with its images, and closing it through the callback
        // advances playback. A blank notice opens nothing and does not advance; the one caller
        // checks for a non-blank notice first.
        if (StringUtil.isNotBlank(missionNotice)) {
            Dialog_Pia_Game_How_Play dialogPiaGameHowPlay = new Dialog_Pia_Game_How_Play(Act_Pia_Game_VideoList_Play.this, missionNotice, imageModList).setSelectedCallback(new Dialog_Pia_Game_How_Play.OnFunctionListener() {
                @Override
                public void onTrigger(int functionCode) {
                    readyToContinue();
                }
            });
            dialogPiaGameHowPlay.show();
        }
    }


    /**
     * 进入合拍编辑页面
     */
    private void network_editingVideo() {
        // Calls the editing endpoint. On success it builds the editor payload, starts the
        // full-screen editor and finishes this activity. Timeout and failure do nothing, so the
        // user stays on this screen.
        Network_EditingVideo editingVideo = new Network_EditingVideo();
        RequestManager.getInstance().requestComDataByGet(this, editingVideo, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel requestModel, Object sendParamsEntity, String error) {

            }

            @Override
            public void onSuccess(Response_JsonModel requestModel, Object sendParamsEntity, String success) {
                // Records a statistics event before the payload is built.
                new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                //用户信息
                if (loginUser != null) {
                    carryData.setEntityUser(loginUser);
                }
                carryData.setPersonModelId(personModelId);
                carryData.setGame(true);
                carryData.setActivityType(false);
                carryData.setVlogUpdate(true);
                carryData.setJoinRoomBean(joinRoomBean);
                carryData.setNetworkPiaDramaDetail(piaDramaDetail);
                carryData.setCurSubDrama(curSubDrama);
                carryData.setSpeaker(speaker);
                carryData.setIsmMic(IsmMic);
                // Runs only for a locked sub-drama (getIsUnlock() 0). isSingleSet 0 reads
                // gameSingleUnlock, 1 reads the per-role unlockList, and any other value adds
                // nothing. For the user's role the unlock objects are serialized into takeList.
                // Objects of type 2 or 3 with ids clear isPut_Action, and type 4 clears isPut_Item
                // (in the per-role branch only when it has ids).
                if (curSubDrama.getIsUnlock() != null && curSubDrama.getIsUnlock() == 0) {
                    //判断当前是单线还是多线    0单线   1多线
                    if (curSubDrama.getIsSingleSet() == 0) {
                        //判断是否是当前用户
                        if (curSubDrama.getGameSingleUnlock() != null) {
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (curSubDrama.getGameSingleUnlock() != null && curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                                    for (int j = 0; j < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); j++) {
                                        if (curSubDrama.getGameSingleUnlock().getRoleIdList().get(j) == piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId()) {
                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                        if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null) {
                                                            String recommendProp = JSON.toJSONString(curSubDrama.getGameSingleUnlock().getUnlockObjList());
                                                            carryData.setTakeList(recommendProp);
                                                        }
                                                        for (int s = 0; s < curSubDrama.getGameSingleUnlock().getUnlockObjList().size(); s++) {
                                                            if (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 2 || curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 3) {
                                                                if (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockObjIdList() != null
                                                                        && curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockObjIdList().size() > 0) {
                                                                    isPut_Action = false;
                                                                }
                                                            } else {
                                                                if (curSubDrama.getGameSingleUnlock().getUnlockObjList().get(s).getUnlockType() == 4) {
                                                                    isPut_Item = false;
                                                                }
                                                            }
                                                        }

                                                    }

                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    } else {
                        if (curSubDrama.getIsSingleSet() == 1) {
                            if (curSubDrama.getUnlockList() != null && curSubDrama.getUnlockList().size() > 0) {
                                // Per-role branch: each drama role is paired with each unlock
                                // entry. When the role ids match and the user owns the role, the
                                // entry's objects go into takeList, with a later match overwriting
                                // an earlier one, and are scanned as above.
                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    for (int j = 0; j < curSubDrama.getUnlockList().size(); j++) {
                                        if (curSubDrama.getUnlockList().get(j) != null) {
                                            if (curSubDrama.getUnlockList().get(j).getUnlockObjList().size() > 0) {
                                                for (int k = 0; k < curSubDrama.getUnlockList().get(j).getUnlockObjList().size(); k++) {
                                                    if (curSubDrama.getUnlockList().get(j).getRoleId() == piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId()) {
                                                        if (curSubDrama.getUnlockList().get(j).getUnlockObjList() != null && curSubDrama.getUnlockList().get(j).getUnlockObjList().size() > 0) {
                                                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                                                if (curSubDrama.getUnlockList().get(j).getUnlockObjList() != null) {
                                                                    String recommendProp = JSON.toJSONString(curSubDrama.getUnlockList().get(j).getUnlockObjList());
                                                                    carryData.setTakeList(recommendProp);
                                                                }
                                                                for (int s = 0; s < curSubDrama.getUnlockList().get(j).getUnlockObjList().size(); s++) {
                                                                    if (curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockType() == 2 || curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockType() == 3) {
                                                                        if (curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockObjIdList() != null && curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockObjIdList().size() > 0) {
                                                                            isPut_Action = false;
                                                                        }
                                                                    } else {
                                                                        if (curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockType() == 4) {
                                                                            if (curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockObjIdList() != null && curSubDrama.getUnlockList().get(j).getUnlockObjList().get(s).getUnlockObjIdList().size() > 0) {
                                                                                isPut_Item = false;
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Used when no unlock object named actions. Drama roles are matched to sub-drama
                // roles by roleId, and the last match with a non-empty list sets each value, sent
                // as JSON strings.
                if (isPut_Action) {
                    if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) {
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getActionIdList() != null && curSubDrama.getGameSubDramaRoleList().get(j).getActionIdList().size() > 0) {
                                        String recommendAction = JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(j).getActionIdList());
                                        carryData.setRecommendActionId(recommendAction);
                                    }
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getActionTagIdList() != null && curSubDrama.getGameSubDramaRoleList().get(j).getActionTagIdList().size() > 0) {
                                        String recommendActionTag = JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(j).getActionTagIdList());
                                        carryData.setRecommendActionTagId(recommendActionTag);
                                    }

                                }
                            }
                        }
                    }
                }


                // Same role matching for recommended props, taken from the item ids; skipped when
                // an unlock object already named items.
                if (isPut_Item) {
                    if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                        for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                            for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) {
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getItemIdList() != null && curSubDrama.getGameSubDramaRoleList().get(j).getItemIdList().size() > 0) {
                                        String recommendProp = JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(j).getItemIdList());
                                        carryData.setRecommendProp(recommendProp);
                                    }
                                }
                            }
                        }
                    }
                }
                // 特效、滤镜、环境优先取角色的配置，角色没有则取本场的配置
                if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                        for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) {
                                if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                    // Example: role effect 0 with sub-drama effect 12 sends "12";
                                    // role effect 5 sends "5"; when both are null or 0 the effect
                                    // is left unset. The filter works the same way.
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getUnityEffectId() != null && curSubDrama.getGameSubDramaRoleList().get(j).getUnityEffectId() > 0) {
                                        carryData.setEffectId(String.valueOf(curSubDrama.getGameSubDramaRoleList().get(j).getUnityEffectId()));
                                    } else {
                                        if (curSubDrama.getUnityEffectId() != null && curSubDrama.getUnityEffectId() > 0) {
                                            carryData.setEffectId(String.valueOf(curSubDrama.getUnityEffectId()));
                                        }
                                    }
                                    // Unlike effect and filter, the environment model is always
                                    // set: the role's value when it is positive, otherwise the
                                    // sub-drama's, which may itself be null or 0.
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getEnvModelId() != null && curSubDrama.getGameSubDramaRoleList().get(j).getEnvModelId() > 0) {
                                        carryData.setEnvModelId(curSubDrama.getGameSubDramaRoleList().get(j).getEnvModelId());
                                    } else {
                                        carryData.setEnvModelId(curSubDrama.getEnvModelId());
                                    }
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getUnityFilterId() != null && curSubDrama.getGameSubDramaRoleList().get(j).getUnityFilterId() > 0) {
                                        carryData.setFilterId(String.valueOf(curSubDrama.getGameSubDramaRoleList().get(j).getUnityFilterId()));
                                    } else {
                                        if (curSubDrama.getUnityFilterId() != null && curSubDrama.getUnityFilterId() > 0) {
                                            carryData.setFilterId(String.valueOf(curSubDrama.getUnityFilterId()));
                                        }
                                    }

                                    // Recommended words come only from a sub-drama role owned by
                                    // the user.
                                    if (curSubDrama.getGameSubDramaRoleList().get(j).getWordsList() != null && curSubDrama.getGameSubDramaRoleList().get(j).getWordsList().size() > 0) {
                                        String recommendWords = JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(j).getWordsList());
                                        carryData.setRecommendWords(recommendWords);
                                    }

                                }
                            }
                        }
                    }
                }


                // When the user's role has a non-blank mission notice, the notice and the role's
                // image list go to the editor as its hint.
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    for (int j = 0; j < curSubDrama.getGameSubDramaRoleList().size(); j++) {
                        if (piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(j).getRoleId()) {
                            if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                if (StringUtil.isNotBlank(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice())) {
                                    carryData.setPiaHint(curSubDrama.getGameSubDramaRoleList().get(j).getMissionNotice());
                                    carryData.setImageModList(piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList());
                                }
                            }
                        }
                    }

                }
                // Function type 300 and isVideo 1 are set last; the activity finishes right after
                // starting the editor.
                carryData.setUnityFunctionType(300);
                carryData.setIsVideo(1);
                IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, carryData);
                finish();
            }
        }, true, true, true);
    }

    /**
     * 发送频率限制，5秒内不能再次发送
     */
    private void textAtMessage(String word, int Type, int emojiId, String quickWord, long tiny, long piaRoomId) {
        // Works as a 5-second send throttle: sendMessage is cleared at once and a new Handler sets
        // it back 5000 ms later. This Handler is not the handler field, so onDestroy does not
        // cancel it.
        sendMessage = false;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendMessage = true;
            }

        }, 5000);
    }

    /**
     * 添加一句话
     *
     * @param emojiId
     * @param piaGameVideoId
     * @param word
     */
    private void network_addPiaGameVideoWord(int emojiId, long piaGameVideoId, String word) {
        // Posts an emoji id and word for one clip id. On success the response data goes through a
        // JSON round trip into Entity_AddPiaGameWord; failure and timeout are ignored.
        Network_AddPiaGameVideoWord addPiaGameVideoWord = new Network_AddPiaGameVideoWord();
        addPiaGameVideoWord.setEmojiId(emojiId);
        addPiaGameVideoWord.setPiaGameVideoId(piaGameVideoId);
        addPiaGameVideoWord.setWord(word);
        RequestManager.getInstance().requestComDataByPost(this, addPiaGameVideoWord, Entity_AddPiaGameWord.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onTimeOut() {

            }

            @Override
            public void onFailure(Response_JsonModel requestModel, Object sendParamsEntity, String error) {

            }

            @Override
            public void onSuccess(Response_JsonModel requestModel, Object sendParamsEntity, String success) {
                Entity_AddPiaGameWord gameWord = JSON.parseObject(JSON.toJSONString(requestModel.getData()), Entity_AddPiaGameWord.class);

            }
        }, true, true, true);

    }


    /**
     * 查询当前视频所说过的话,
     *
     * @param piaGameVideoId
     */
    private void network_selectPiaGameVideoWordList(long piaGameVideoId) {
        // Runs each time a video clip starts playing. A non-empty word list increments locations
        // and appends the new value to iList; an empty list, a failure or a timeout changes
        // nothing.
        Network_SelectPiaGameVideoWordList selectPiaGameVideoWordList = new Network_SelectPiaGameVideoWordList();
        selectPiaGameVideoWordList.setPiaGameVideoId(piaGameVideoId);
        RequestManager.getInstance().requestListDataByGet(this,
                selectPiaGameVideoWordList, Entity_AddPiaGameWord.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onFailure(Response_JsonModel requestModel, Object sendParamsEntity, String error) {

                    }

                    @Override
                    public void onSuccess(Response_JsonModel requestModel, Object sendParamsEntity, String success) {
                        // The JSON round trip turns the untyped response data into a typed list.
                        List<Entity_AddPiaGameWord> wordList = JSON.parseArray(JSON.toJSONString(requestModel.getData()), Entity_AddPiaGameWord.class);
                        if (wordList != null && wordList.size() > 0) {
                            locations++;
                            iList.add(locations);
                        }

                    }
                }, true, true, true);
    }

    /**
     * Counter kept in step with the size of iList; it is raised on a non-empty word list and
     * lowered by the exit animation, and slot 5 of the overlay layout resets it.
     */
    private int locations = 0;

    /**
     * 显示入场动画
     */
    private void showOnFormRight(final View view) {
        // Entry half of the overlay animation: over 200 ms with acceleration, the view slides in
        // from one own width to the right and fades in, and when this ends the same view goes to
        // admissionFormRight.
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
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
                admissionFormRight(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * 显示退场动画
     */
    private void admissionFormRight(final View view) {
        // Exit half: after an 800 ms start offset the view slides one own width to the left over
        // 200 ms and keeps its end state. At the end it is hidden, one slot of iList is freed and
        // the overlay window is removed.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // List.remove(int) removes by index. Example: iList [1, 2] with locations 2 drops
                // locations to 1 and removes index 1, leaving [1]. The locations > 0 guard keeps
                // the count from going negative.
                if (iList != null && iList.size() > 0) {
                    if (locations > 0) {
                        locations--;
                        iList.remove(locations);
                    }
                }
                removeWindowView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * @param addPiaGameWord 消息内容
     */
    private void showDialogPlay(Entity_AddPiaGameWord addPiaGameWord) {
        // Builds a floating overlay for one word message, adds it to the window manager and starts
        // the entry animation. The view is measured unconstrained first so its natural width and
        // height can place it. Only the newest overlay is kept in mDesktopLayout and
        // mWindowManager, and removeWindowView removes that one.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //将需要展示布局Layout添加到当前浮层View内
        mDesktopLayout = inflater.inflate(R.layout.message_layot_video_view, null);
        LinearLayout flamingoAnimationView = (LinearLayout) mDesktopLayout.findViewById(R.id.ll_animation_send);
        flamingoAnimationView.getBackground().setAlpha(61);
        View_CustomRoundHeadView itemSpriteSeat = ((View_CustomRoundHeadView) mDesktopLayout.findViewById(R.id.item_script_send_headImg));
        AppCompatTextView img_animation_send_word = (AppCompatTextView) mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = ((AppCompatImageView) mDesktopLayout.findViewById(R.id.img_animation_send_emoji));
        // The font is loaded from the assets folder on every call.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf");
        img_animation_send_word.setTypeface(typeface);
        //计算layout的大小
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDesktopLayout.measure(w, h);

        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();

        int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        LogManager.i("iListchangdu " + iList.size() % 6);
        //按已有消息数错开浮层位置
        if (iList != null) {
            if (iList.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iList.size() % 6 == 1) {
                x = height + DisplayUtil.dip2px(this, 10 + width / 2);
                y = DisplayUtil.dip2px(this, height / 2 + 10) + width;
            } else if (iList.size() % 6 == 2) {
                x = height + DisplayUtil.dip2px(this, 20 + width / 2);
                y = DisplayUtil.dip2px(this, height / 2 + 20) + width;
            } else if (iList.size() % 6 == 3) {
                x = height + DisplayUtil.dip2px(this, 30 + width / 2);
                y = DisplayUtil.dip2px(this, height / 2 + 30) + width;
            } else if (iList.size() % 6 == 4) {
                x = height + DisplayUtil.dip2px(this, 40 + width / 2);
                y = DisplayUtil.dip2px(this, height / 2 + 40) + width;
            } else if (iList.size() % 6 == 5) {
                x = height + DisplayUtil.dip2px(this, 50 + width / 2);
                y = width + DisplayUtil.dip2px(this, height / 2 + 50);
                iList.clear();
                locations = 0;
            }
        }
        //浮层所需要展示的位置
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Not focusable, so key input stays with the activity window; RGBA_8888 allows a
        // transparent background; the size wraps the content at the computed x and y.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //浮窗不获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置效果为背景透明.
        params.format = PixelFormat.RGBA_8888;
        //设置浮窗的宽高
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.x = x;
        params.y = y;

        // The bubble is filled in after addView. Glide loads the head image and the emoji, which
        // emojiId maps to a drawable and which is center-cropped.
        mWindowManager.addView(mDesktopLayout, params);
        Glide.with(this).load(addPiaGameWord.getHeadImg())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon).into(itemSpriteSeat);
        img_animation_send_word.setText(addPiaGameWord.getWord());
        Glide.with(this).load(emojiId(addPiaGameWord.getEmojiId())).apply(new RequestOptions().transforms(new CenterCrop())).into(img_animation_send_emoji);
        showOnFormRight(flamingoAnimationView);
    }

    /**
     * 移除浮窗
     */
    private void removeWindowView() {
        // Removes the tracked overlay only if both references are set, then clears both, so a
        // second call does nothing.
        if (mWindowManager != null) {
            if (mDesktopLayout != null) {
                mWindowManager.removeView(mDesktopLayout);
            }
        }
        mWindowManager = null;
        mDesktopLayout = null;
    }

    //emoji表情赋值
    private int emojiId(int emojiId) {
        // Maps an emoji id to its drawable. Ids 2 to 44 map to the drawable with the same number
        // and 54 to its own drawable; any other id, including 1, 0 and negatives, falls back to
        // the first emoji.
        int newEmoji = R.drawable.all_emoji_1;
        switch (emojiId) {
            case 2:
                newEmoji = R.drawable.all_emoji_2;
                break;
            case 3:
                newEmoji = R.drawable.all_emoji_3;
                break;
            case 4:
                newEmoji = R.drawable.all_emoji_4;
                break;
            case 5:
                newEmoji = R.drawable.all_emoji_5;
                break;
            case 6:
                newEmoji = R.drawable.all_emoji_6;
                break;
            case 7:
                newEmoji = R.drawable.all_emoji_7;
                break;
            case 8:
                newEmoji = R.drawable.all_emoji_8;
                break;
            case 9:
                newEmoji = R.drawable.all_emoji_9;
                break;
            case 10:
                newEmoji = R.drawable.all_emoji_10;
                break;
            case 11:
                newEmoji = R.drawable.all_emoji_11;
                break;
            case 12:
                newEmoji = R.drawable.all_emoji_12;
                break;
            case 13:
                newEmoji = R.drawable.all_emoji_13;
                break;
            case 14:
                newEmoji = R.drawable.all_emoji_14;
                break;
            case 15:
                newEmoji = R.drawable.all_emoji_15;
                break;
            case 16:
                newEmoji = R.drawable.all_emoji_16;
                break;
            case 17:
                newEmoji = R.drawable.all_emoji_17;
                break;
            case 18:
                newEmoji = R.drawable.all_emoji_18;
                break;
            case 19:
                newEmoji = R.drawable.all_emoji_19;
                break;
            case 20:
                newEmoji = R.drawable.all_emoji_20;
                break;
            case 21:
                newEmoji = R.drawable.all_emoji_21;
                break;
            case 22:
                newEmoji = R.drawable.all_emoji_22;
                break;
            case 23:
                newEmoji = R.drawable.all_emoji_23;
                break;
            case 24:
                newEmoji = R.drawable.all_emoji_24;
                break;
            case 25:
                newEmoji = R.drawable.all_emoji_25;
                break;
            case 26:
                newEmoji = R.drawable.all_emoji_26;
                break;
            case 27:
                newEmoji = R.drawable.all_emoji_27;
                break;
            case 28:
                newEmoji = R.drawable.all_emoji_28;
                break;
            case 29:
                newEmoji = R.drawable.all_emoji_29;
                break;
            case 30:
                newEmoji = R.drawable.all_emoji_30;
                break;
            case 31:
                newEmoji = R.drawable.all_emoji_31;
                break;
            case 32:
                newEmoji = R.drawable.all_emoji_32;
                break;
            case 33:
                newEmoji = R.drawable.all_emoji_33;
                break;
            case 34:
                newEmoji = R.drawable.all_emoji_34;
                break;
            case 35:
                newEmoji = R.drawable.all_emoji_35;
                break;
            case 36:
                newEmoji = R.drawable.all_emoji_36;
                break;
            case 37:
                newEmoji = R.drawable.all_emoji_37;
                break;
            case 38:
                newEmoji = R.drawable.all_emoji_38;
                break;
            case 39:
                newEmoji = R.drawable.all_emoji_39;
                break;
            case 40:
                newEmoji = R.drawable.all_emoji_40;
                break;
            case 41:
                newEmoji = R.drawable.all_emoji_41;
                break;
            case 42:
                newEmoji = R.drawable.all_emoji_42;
                break;
            case 43:
                newEmoji = R.drawable.all_emoji_43;
                break;
            case 44:
                newEmoji = R.drawable.all_emoji_44;
                break;
            case 54:
                newEmoji = R.drawable.pia_room_54;
                break;

        }
        return newEmoji;
    }

}
