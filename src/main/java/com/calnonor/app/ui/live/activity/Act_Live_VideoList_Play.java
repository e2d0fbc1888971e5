/*
 * Plays a list of live-room videos one after another in a single player view while a list adapter
 * highlights the current entry. getCurrentIntent fills the list, start index and flags. initView
 * must run before initData and initListener, because both use the views and listeners it creates.
 * Every switch of video, whether from completion, a list tap or the low-ratio control, goes
 * through setVideoViewPlaybackSource. Its state listener calls the completion handler, which
 * either advances through readyToContinue or shows the end panel at the last index.
 * onCheckedPosition is the shared index read by playback, captions, seen reports and the event
 * posted on exit.
 */
package com.calnonor.app.ui.live.activity;

import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddPiaGameVideoWord;
import com.calnonor.app.networkutils.networkmodel.Network_LiveSeenVideo;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPiaGameVideoWordList;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.event.Live_Refresh_Video;
import com.calnonor.app.ui.live.event.Live_Show_DialogEvent;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Live_Video_Play;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Mroe_EmojiList;
import com.calnonor.app.ui.piascript.adapter.Adapter_Script_Room_EmojiList;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Besides playback, the class holds a floating word-and-emoji overlay that is shown in its own
 * window by showDialogPlay and its slide animations, plus a send throttle kept in sendMessage.
 */
public class Act_Live_VideoList_Play extends Base_Activity implements AliParamWarehouse,
        View.OnClickListener {

    private String cover;
    private FrameLayout layout_playContainer;
    private VcoserVideoView vcoserVideoView;
    private RelativeLayout rl_video_list;
    private RecyclerView rec_game_video_play;

    /**
     * Entry chosen by the caller; initData plays it first and loads its cover into the regular
     * panel thumbnail.
     */
    private PiaLiveRoomVideoResponse piaLiveRoomVideoResponse;
    /**
     * Playlist shared with the adapter. onMessageEvent refills this same object in place, and
     * network_liveSeenVideo sets seen flags on its items before redrawing.
     */
    private List<PiaLiveRoomVideoResponse> piaLiveRoomVideoResponseList = new ArrayList<>();
    private long personModelId;
    private AppCompatTextView tv_video_play_end;
    /**
     * Index of the playing entry in piaLiveRoomVideoResponseList. It is read by the caption logic
     * on STATE_PLAYING, by the low-ratio reload, by the end-of-list check and by the event posted
     * on exit. Each path that changes the entry sets it before starting playback.
     */
    private int onCheckedPosition = 0;
    /**
     * Set once in initView and called by the state listener on STATE_PLAYBACK_COMPLETED; it drives
     * both automatic advance and the end-of-list panel.
     */
    private VideoPlayCompletedListener completedListener;
    private VideoPlayReplayListener replayListener;
    private VideoPlayRatioListener ratioListener;
    /**
     * Quick words handed to the more-emoji dialog when the emoji list reports type 1.
     */
    private List<Entity_QuickWordList> response = new ArrayList<>();
    private Adapter_Live_Video_Play adapterGameVideoPlay;
    private Adapter_Script_Room_EmojiList adapterScriptRoomEmojiList;
    private RecyclerView rec_img_emoji;
    private LinearLayout ll_Together_vlog;
    private AppCompatImageView item_add_img_unlock;
    private AppCompatTextView tv_quick_content;
    private AppCompatImageView tv_Together_vlog;
    private AppCompatImageView tv_Together_vlog_super;
    private RelativeLayout rl_rl_video_bg;
    private LinearLayout ll_no_Together_vlog;
    private AppCompatImageView img_add_video;
    /**
     * isOnlookers hides the end panel's actions entirely. isAddVideo unlocks the add button.
     * isQuickVideo picks the regular or the super cover and makes a tap on the regular cover
     * return result 3333.
     */
    private boolean isOnlookers;
    private boolean isSeen;
    private boolean isAddVideo;
    private Layout_CustomRoundRelativeLayout rl_item_video_cover;
    private Layout_CustomRoundRelativeLayout rl_item_video_cover_super;
    private String imgUrl;
    /**
     * Floating overlay view and the WindowManager it was added to. Both are set in showDialogPlay
     * and nulled by removeWindowView, so only one overlay is tracked at a time.
     */
    private View mDesktopLayout;
    private WindowManager mWindowManager;
    private boolean isQuickVideo;
    private boolean speaker;
    private boolean IsmMic;
    /**
     * isPut_Action and isPut_Item are constant true, so the emoji handlers only ever test
     * sendMessage.
     */
    private final boolean isPut_Action = true;
    private final boolean isPut_Item = true;
    private final boolean isShowDialog = false;
    private final boolean AddVideo = true;
    private final boolean isShowTask = false;
    /**
     * Cleared by textAtMessage and restored by its delayed runnable; while it is false the emoji
     * handlers show the too-fast toast.
     */
    private boolean sendMessage = true;
    /**
     * iList and locations track pending overlay slots. A non-empty word list appends locations +
     * 1, the end of the slide-out pops the last slot, and showDialogPlay uses iList.size() % 6 as
     * the slot.
     */
    private final List<Integer> iList = new ArrayList<>();
    private final boolean isShowSuperTask = false;
    private int locations;
    private Entity_User loginUser;
    private String missionNotice;

    @Override
    protected void getCurrentIntent() {

        // Everything arrives in one parcelable under the key INTENT_MODEL. If it is missing, the
        // fields keep their defaults, such as index 0 and all flags false.
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            piaLiveRoomVideoResponse = baseIntent_carryData.getPiaLiveRoomVideoResponse();
            // The playlist reference is replaced by whatever the parcel returns, so the empty list
            // created at declaration is dropped.
            piaLiveRoomVideoResponseList = baseIntent_carryData.getPiaLiveRoomVideoResponseList();
            onCheckedPosition = baseIntent_carryData.getPosition();
            personModelId = baseIntent_carryData.getPersonModelId();
            cover = baseIntent_carryData.getCover();
            isOnlookers = baseIntent_carryData.isOnlookers();
            speaker = baseIntent_carryData.isSpeaker();
            IsmMic = baseIntent_carryData.isIsmMic();
            isAddVideo = baseIntent_carryData.isAddVideo();
            isQuickVideo = baseIntent_carryData.isIstQuickVideo();
        }

    }

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Speaker volume of the ITMGContext audio controller is set to 50 each time this screen
        // builds its views.
        int volume = 50;
        ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(volume);
        loginUser = VCApplication.getInstance().getUserEntity();
        layout_playContainer = findViewById(R.id.layout_playContainer);
        tv_video_play_end = findViewById(R.id.tv_video_play_end);
        ll_Together_vlog = findViewById(R.id.ll_Together_vlog);
        item_add_img_unlock = findViewById(R.id.item_add_img_unlock);
        // Stays disabled until playback reaches the last entry and isAddVideo allows it.
        item_add_img_unlock.setEnabled(false);
        // Drawable alpha runs from 0 to 255, so 179 leaves these backgrounds about 70 percent
        // opaque.
        ll_Together_vlog.getBackground().setAlpha(179);
        ll_no_Together_vlog = findViewById(R.id.ll_no_Together_vlog);
        ll_no_Together_vlog.getBackground().setAlpha(179);
        rl_item_video_cover = findViewById(R.id.rl_item_video_cover);
        rl_item_video_cover_super = findViewById(R.id.rl_item_video_cover_super);
        rl_video_list = findViewById(R.id.rl_video_list);
        tv_quick_content = findViewById(R.id.tv_quick_content);
        tv_Together_vlog = findViewById(R.id.tv_Together_vlog);
        tv_Together_vlog_super = findViewById(R.id.tv_Together_vlog_super);
        rl_rl_video_bg = findViewById(R.id.rl_rl_video_bg);
        rl_rl_video_bg.getBackground().setAlpha(179);
        rl_rl_video_bg.setVisibility(View.GONE);
        img_add_video = findViewById(R.id.img_add_video);
        rec_game_video_play = findViewById(R.id.rec_game_video_play);
        adapterGameVideoPlay = new Adapter_Live_Video_Play(Act_Live_VideoList_Play.this);
        rec_game_video_play.setAdapter(adapterGameVideoPlay);
        rec_img_emoji = findViewById(R.id.rec_img_emoji);
        adapterScriptRoomEmojiList = new Adapter_Script_Room_EmojiList(Act_Live_VideoList_Play.this);
        rec_img_emoji.setAdapter(adapterScriptRoomEmojiList);
        // The player is created only once; later switches reuse this instance and only rebuild its
        // controller.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }

        completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {

                LogManager.i(" 片头播放 | 播放结束");

                // Any floating word overlay still on screen is taken down before the next video or
                // the end panel appears.
                removeWindowView();
                // The end panel is shown only at the last index. With three entries, finishing
                // index 2 shows it, while finishing index 1 falls through to readyToContinue,
                // which moves on to index 2. At the last index readyToContinue does nothing,
                // because its bound is size - 1.
                if (onCheckedPosition == piaLiveRoomVideoResponseList.size() - 1) {

                    // Onlookers get no panel actions; other users see the add button and one of
                    // two covers.
                    if (isOnlookers) {
                        ll_Together_vlog.setVisibility(View.GONE);
                    } else {
                        ll_Together_vlog.setVisibility(View.VISIBLE);
                        if (isAddVideo) {
                            item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai);

                            item_add_img_unlock.setEnabled(true);
                        } else {
                            item_add_img_unlock.setImageResource(R.drawable.btn_room_add_superhepai_lock);
                            item_add_img_unlock.setEnabled(false);
                        }

                        // isQuickVideo shows the add button and the regular cover, which finishes
                        // with result 3333 when tapped; otherwise only the super cover is shown.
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

                    rl_rl_video_bg.setVisibility(View.VISIBLE);

                    // Once the panel is showing, the list gets fresh layout params with a 12dp
                    // bottom margin converted by DisplayUtil.dip2px; these replace any rules the
                    // layout file set on it.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0,
                            DisplayUtil.dip2px(Act_Live_VideoList_Play.this, 12));
                    rec_game_video_play.setLayoutParams(layoutParams);

                    // Redraws with the third argument true, unlike the other setData calls here,
                    // which pass false.
                    adapterGameVideoPlay.setData(piaLiveRoomVideoResponseList, true, true);
                }
                readyToContinue();
            }
        };

        replayListener = new VideoPlayReplayListener() {
            @Override
            public void onReplay() {
                LogManager.i("onReplay() button onClick");
            }
        };

        ratioListener = new VideoPlayRatioListener() {
            @Override
            public void onOriginal() {
                LogManager.i("onOriginal() button onClick");

            }

            @Override
            public void onLowRatio() {
                LogManager.i("onLowRatio() button onClick");
                // Reloads the current entry's URL through setVideoViewPlaybackSource, so the
                // player is released and rebuilt. The same URL fills both CustomVideoBean
                // arguments.
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaLiveRoomVideoResponseList.get(onCheckedPosition).getVideoUrl(), piaLiveRoomVideoResponseList.get(onCheckedPosition).getVideoUrl()));
            }
        };

        // The first draw uses the list from the intent, scrolled so the start index is visible.
        adapterGameVideoPlay.setData(piaLiveRoomVideoResponseList, true, false);
        rec_game_video_play.scrollToPosition(onCheckedPosition);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Live_Refresh_Video event) {

        // Only a non-empty list replaces the playlist; a null event or an empty list leaves the
        // current one. The contents are swapped in place, so the adapter keeps the same list
        // object, while onCheckedPosition is left unchanged.
        if (event != null) {
            if (event.getPiaLiveRoomVideoResponseList() != null && event.getPiaLiveRoomVideoResponseList().size() > 0) {
                if (piaLiveRoomVideoResponseList == null) {
                    piaLiveRoomVideoResponseList = new ArrayList<>();
                } else {
                    piaLiveRoomVideoResponseList.clear();
                }
                piaLiveRoomVideoResponseList.addAll(event.getPiaLiveRoomVideoResponseList());
                adapterGameVideoPlay.setData(piaLiveRoomVideoResponseList, true, false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players registered with the shared VideoViewManager, including the one
        // added under VCOSER_VIDEO_LIST.
        VideoViewManager.instance().releaseAll();
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initData() {

        // Any player held by the artplayer MediaPlayerManager is released before this screen's own
        // player starts.
        MediaPlayerManager.instance().releaseMediaPlayer();

        ll_Together_vlog.setVisibility(View.GONE);
        rl_rl_video_bg.setVisibility(View.GONE);
        // Same release, detach and re-add sequence as setVideoViewPlaybackSource; index 0 puts the
        // player beneath the container's other children.
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);
        initVideoView(vcoserVideoView, replayListener, ratioListener);
        layout_playContainer.addView(vcoserVideoView, 0);
        // The start entry's URL is set only when it is non-blank.
        if (piaLiveRoomVideoResponse != null && StringUtil.isNotBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
            vcoserVideoView.setCustomVideoBean(new CustomVideoBean(piaLiveRoomVideoResponse.getVideoUrl(),
                    piaLiveRoomVideoResponse.getVideoUrl()));
        }

        // Registered under VCOSER_VIDEO_LIST, the tag used on every switch, which is what
        // onDestroy's releaseAll acts on.
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");

        // This listener is empty, so completion would not advance from here.
        // scrollVlogPlayPosition below rebuilds the player and installs the listener that does
        // advance, but only when the entry's link passes isLegalLink.
        vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

            }
        });

        // This start is followed at once by scrollVlogPlayPosition, which releases and restarts
        // the player on the same entry.
        vcoserVideoView.start();
        scrollVlogPlayPosition(onCheckedPosition, piaLiveRoomVideoResponse);
        // Index 0 is never reported as seen from here, from a list tap or from readyToContinue;
        // only later entries trigger network_liveSeenVideo.
        if (onCheckedPosition > 0) {
            network_liveSeenVideo(piaLiveRoomVideoResponse);
        }

        // Panel thumbnails: the start entry's cover goes to the regular cover and imgUrl to the
        // super cover. Each falls back to the default head icon while loading or on error.
        Glide.with(this)
                .load(piaLiveRoomVideoResponse.getCover())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(tv_Together_vlog);

        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(tv_Together_vlog_super);


    }

    @Override
    protected void initListener() {

        tv_video_play_end.setOnClickListener(this);
        rl_item_video_cover.setOnClickListener(this);
        rl_item_video_cover_super.setOnClickListener(this);
        item_add_img_unlock.setOnClickListener(this);
        // Type 0 is a single emoji item and type 1 opens the more-emoji dialog. In both cases a
        // false sendMessage only triggers the too-fast toast, and false is returned to the
        // adapter.
        adapterScriptRoomEmojiList.setSelectedListener(new Adapter_Script_Room_EmojiList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o) {
                switch (type) {

                    case 0:
                        Entity_QuickWordList list = (Entity_QuickWordList) o;
                        if (list != null) {
                            LogManager.i("点击的位置" + list.getEmojiId());
                            if (isPut_Action) {
                                if (!sendMessage) {
                                    ToastUtil.toastLongMessage("发的太快啦，请稍等");
                                }
                            }
                        }

                        break;

                    case 1:
                        // The dialog receives the response list of quick words; its dismiss
                        // callback is empty.
                        new Dialog_Mroe_EmojiList(Act_Live_VideoList_Play.this, response, new Dialog_Mroe_EmojiList.OnItemCloseListener() {
                            @Override
                            public void selectAction(Entity_QuickWordList list) {
                                if (isPut_Item) {
                                    if (!sendMessage) {
                                        ToastUtil.toastLongMessage("发的太快啦，请稍等");
                                    }

                                }
                            }

                            @Override
                            public void disMiss() {

                            }

                        }).show();
                        break;

                }

                return false;
            }
        });


        adapterGameVideoPlay.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o) {
                // A tap hides the panel, its background and the caption, and it records the tapped
                // index before the entity is checked, so onCheckedPosition moves even for a null
                // item.
                ll_Together_vlog.setVisibility(View.GONE);
                rl_rl_video_bg.setVisibility(View.GONE);
                tv_quick_content.setVisibility(View.GONE);
                onCheckedPosition = position;
                PiaLiveRoomVideoResponse entity = (PiaLiveRoomVideoResponse) o;
                if (entity != null) {
                    LogManager.d("点击第" + position + "段脚本\n" + JSON.toJSONString(entity));


                    if (onCheckedPosition > 0) {
                        network_liveSeenVideo(entity);
                    }
                    // Playback switches only for links that pass isLegalLink and are non-blank.
                    // Otherwise the index and the seen report change, but the previous video keeps
                    // playing.
                    if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                        adapterGameVideoPlay.setOnFocusPosition(position);
                        if (StringUtil.isNotBlank(entity.getVideoUrl())) {
                            setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));
                        }
                    }

                }
                return false;
            }
        });
    }

    /**
     * Jumps to an entry from outside the class. With an illegal or missing link nothing changes,
     * not even onCheckedPosition.
     */
    public void scrollVlogPlayPosition(int playPosition, PiaLiveRoomVideoResponse entity) {
        if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {

            onCheckedPosition = playPosition;

            adapterGameVideoPlay.setOnFocusPosition(playPosition);
            setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_item_video_cover:

                // With isQuickVideo the caller receives result code 3333 in its activity result;
                // without it the tap does nothing.
                if (isQuickVideo) {
                    setResult(3333);
                    finish();
                }

                break;

            case R.id.item_add_img_unlock:
            case R.id.rl_item_video_cover_super:
                // While the feature is locked, a notice dialog states the unlock rule, and both of
                // its button callbacks are empty. Once it is unlocked, neither view does anything
                // here.
                if (!isAddVideo) {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                            "提示",
                            "超级合拍仅对老用户开放，发布3条vlog即可解锁示",
                            "取消",
                            "知道了",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                }

                                @Override
                                public void doRightJob() {
                                }
                            }).show();
                }

                break;


            case R.id.tv_video_play_end:

                // The event carries piaGame 11, the current index and the playlist, including any
                // seen flags set by network_liveSeenVideo. It is posted before finish so
                // subscribers get the current values.
                Live_Show_DialogEvent event = new Live_Show_DialogEvent();
                event.setPiaGame(11);
                event.setSeen(isSeen);
                event.setShowDialog(false);
                event.setOnCheckedPosition(onCheckedPosition);
                event.setPiaGameVideoResponseList(piaLiveRoomVideoResponseList);
                EventBus.getDefault().post(event);
                finish();
                break;

        }

    }


    private void initVideoView(VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        // A fresh controller is built on every switch. Orientation and gestures are off, cutout
        // adaptation is on, and the prepare and complete views carry the ratio and replay
        // listeners. Caching is enabled on the view each time.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);
        prepareView.setRatioListener(ratioListener);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new SimpleProgressView(this));
        controller.addControlComponent(new Pia_Video_CompleteView(this)
                .setReplayListener(replayListener));
        controller.addControlComponent(new ErrorView(this));
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);
        mVideoView.setCacheEnabled(true);
    }

    /**
     * The set-up calls act on the vcoserVideoView field, while the state listener and start go to
     * the videoView parameter. Every caller passes that same field, so both refer to one player.
     */
    private void setVideoViewPlaybackSource(VcoserVideoView videoView, CustomVideoBean videoBean) {
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }
        // Order matters: release the old playback, detach, attach a new controller, re-add at
        // index 0, then set the source and register under VCOSER_VIDEO_LIST.
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);
        initVideoView(vcoserVideoView, replayListener, ratioListener);
        layout_playContainer.addView(vcoserVideoView, 0);
        vcoserVideoView.setCustomVideoBean(videoBean);
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
        // Replaces the earlier state listener, including the empty one installed by initData.
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                LogManager.i("开始播放Changed " + playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                LogManager.i("开始播放 " + playState);
                switch (playState) {
                    // Completion hands control to completedListener, which can re-enter this
                    // method through readyToContinue.
                    case VideoView.STATE_PLAYBACK_COMPLETED:

                        if (completedListener != null) {
                            completedListener.playbackEnd();
                        }

                        break;

                    // Each time playing starts, the caption shows the current entry's word only
                    // when getQuickVideo() is 1 and the word is non-blank; otherwise the caption
                    // is hidden.
                    case VideoView.STATE_PLAYING:
                        if (piaLiveRoomVideoResponseList.get(onCheckedPosition).getQuickVideo() == 1) {
                            if (StringUtil.isNotBlank(piaLiveRoomVideoResponseList.get(onCheckedPosition).getWord())) {
                                tv_quick_content.setVisibility(View.VISIBLE);
                                tv_quick_content.getBackground().setAlpha(179);
                                tv_quick_content.setText(piaLiveRoomVideoResponseList.get(onCheckedPosition).getWord());
                            } else {
                                tv_quick_content.setVisibility(View.GONE);
                            }
                        } else {
                            tv_quick_content.setVisibility(View.GONE);
                        }
                        break;

                }
            }
        });


        // The same bean is set again on the parameter just before start.
        videoView.setCustomVideoBean(videoBean);
        videoView.start();
    }

    // 进行下一段视频

    private void readyToContinue() {
        // Advances only while the index lies in 0 to size - 2, so it never moves past the last
        // entry. With five entries, index 3 becomes 4, but index 4 leaves everything as it is.
        if (onCheckedPosition >= 0
                && piaLiveRoomVideoResponseList != null
                && onCheckedPosition < piaLiveRoomVideoResponseList.size() - 1) {

            ll_Together_vlog.setVisibility(View.GONE);
            rl_rl_video_bg.setVisibility(View.GONE);
            tv_quick_content.setVisibility(View.GONE);
            // The index is bumped before the entity is read, so the caption and the seen report
            // already refer to the new entry.
            onCheckedPosition = onCheckedPosition + 1;
            LogManager.i("onCheckedPosition " + onCheckedPosition);
            // 正常进行下一段视频播放
            PiaLiveRoomVideoResponse entity = piaLiveRoomVideoResponseList.get(onCheckedPosition);
            LogManager.i("继续播放entity\n" + JSON.toJSONString(entity));
            // If the new entry has a playable link, it is focused and started; otherwise only the
            // adapter focus moves.
            if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));
                // Past index 4 the list scrolls one item beyond the new entry so the next one is
                // in view, except at the last entry. With ten entries, moving to 6 scrolls to 7,
                // and moving to 9 scrolls to 9.
                if (onCheckedPosition > 4 && onCheckedPosition != piaLiveRoomVideoResponseList.size() - 1) {
                    rec_game_video_play.scrollToPosition(onCheckedPosition + 1);
                } else {
                    rec_game_video_play.scrollToPosition(onCheckedPosition);
                }

            } else {
                LogManager.i("播放最后一个");
                if (onCheckedPosition == piaLiveRoomVideoResponseList.size()) {
                    entity = piaLiveRoomVideoResponseList.get(piaLiveRoomVideoResponseList.size() - 1);
                    adapterGameVideoPlay.setOnFocusPosition(piaLiveRoomVideoResponseList.size() - 1);
                    if (entity != null && StringUtil.isLegalLink(entity.getVideoUrl())) {
                        adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                        setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(entity.getVideoUrl(), entity.getVideoUrl()));
                    }
                    rec_game_video_play.scrollToPosition(piaLiveRoomVideoResponseList.size());
                } else {
                    adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                }
            }
            // After the increment the index is at least 1, so each advance reports the new entry
            // as seen.
            if (onCheckedPosition > 0) {
                network_liveSeenVideo(entity);
            }
        }
    }


    private void network_liveSeenVideo(PiaLiveRoomVideoResponse entity) {
        // Reports the entry's id with a GET; the response class passed is PiaRoomUserInfoBean, but
        // only success is acted on. Failure and time-out are ignored, so the entry stays unseen.
        Network_LiveSeenVideo action = new Network_LiveSeenVideo();
        action.setPiaLiveRoomVideoId(entity.getPiaLiveRoomVideoId());


        RequestManager.getInstance().requestComDataByGet(Act_Live_VideoList_Play.this,
                action,
                PiaRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {
                        LogManager.i("调用看视频接口成功");

                        // Marks the entry whose id matches the one reported, wherever the playback
                        // position is when the response arrives.
                        for (PiaLiveRoomVideoResponse item : piaLiveRoomVideoResponseList) {
                            if (item != null && Objects.equals(item.getPiaLiveRoomVideoId(), entity.getPiaLiveRoomVideoId())) {
                                item.setSeen(1);
                            }
                        }
                        // Redraws so the list shows the new seen flag.
                        adapterGameVideoPlay.setData(piaLiveRoomVideoResponseList, true, false);


                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 发送后 5 秒内不允许再次发送
     */
    private void textAtMessage(String sendWord, int type, int emojiId, String extData, long toUserSyId, long toUserId) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. sendMessage returns to true 5000 ms later.
        sendMessage = false;


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage = true;
            }
        }, 5000);

    }

    /**
     * 添加视频互动文字
     */
    private void network_addPiaGameVideoWord(int emojiId, long piaGameVideoId, String word) {
        // Posts the emoji id, video id and word. On success the response data is round-tripped
        // through fastjson into Entity_AddPiaGameWord.
        Network_AddPiaGameVideoWord action = new Network_AddPiaGameVideoWord();
        action.setEmojiId(emojiId);
        action.setPiaGameVideoId(piaGameVideoId);
        action.setWord(word);

        RequestManager.getInstance().requestComDataByPost(Act_Live_VideoList_Play.this,
                action,
                Entity_AddPiaGameWord.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {

                        Entity_AddPiaGameWord addPiaGameWord = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_AddPiaGameWord.class);

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 获取视频互动文字列表
     */
    private void network_selectPiaGameVideoWordList(long piaGameVideoId) {
        // Asks for the words on a video. A non-empty answer reserves the next overlay slot by
        // incrementing locations and appending it to iList; an empty list, a failure or a time-out
        // leaves both unchanged.
        Network_SelectPiaGameVideoWordList action = new Network_SelectPiaGameVideoWordList();
        action.setPiaGameVideoId(piaGameVideoId);

        RequestManager.getInstance().requestListDataByGet(Act_Live_VideoList_Play.this,
                action,
                Entity_AddPiaGameWord.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {

                        List<Entity_AddPiaGameWord> addPiaGameWordList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                Entity_AddPiaGameWord.class);
                        if (addPiaGameWordList != null && addPiaGameWordList.size() > 0) {
                            locations = locations + 1;
                            iList.add(locations);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseObject,
                                          String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


    /**
     * 从右边滑入
     */
    private void showOnFormRight(View view) {
        // Makes the view visible, then slides it in from one own width to the right while fading
        // from 0 to 1, both over 200 ms with acceleration. When the set ends, admissionFormRight
        // starts the exit.
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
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

    /***
     * 消失
     */
    private void admissionFormRight(View view) {
        // Holds the view for 800 ms, then slides it one own width to the left over 200 ms;
        // fillAfter keeps it at the end position until it is hidden.
        AnimationSet animationSet = new AnimationSet(true);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(800);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Frees one slot: locations is decremented before remove(int), which removes by
                // index. With locations 3 and iList [1, 2, 3], locations becomes 2 and index 2 is
                // removed, leaving [1, 2]. The overlay window is then removed.
                if (iList != null && iList.size() > 0) {
                    if (locations > 0) {
                        locations = locations - 1;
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

    private void showDialogPlay(Entity_AddPiaGameWord entity) {

        // The layout is inflated without a parent, so it is measured with UNSPECIFIED specs to get
        // its natural size before it is placed.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(
                R.layout.message_layot_video_view, null);
        LinearLayout ll_animation_send = (LinearLayout) mDesktopLayout.findViewById(R.id.ll_animation_send);
        ll_animation_send.getBackground().setAlpha(61);
        View_CustomRoundHeadView item_script_send_headImg =
                (View_CustomRoundHeadView) mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word =
                (AppCompatTextView) mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji =
                (AppCompatImageView) mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        // The word uses the font at assets/fonts/vcoser_level.ttf; createFromAsset throws if that
        // file is missing.
        img_animation_send_word.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf"));

        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        mDesktopLayout.measure(spec, spec);
        // withDialog receives the measured height and heightDialog the measured width, and the
        // offset formulas below use these variables as they are.
        int withDialog = mDesktopLayout.getMeasuredHeight();
        int heightDialog = mDesktopLayout.getMeasuredWidth();
        int[] iLocation = new int[2];
        /**
         * mDesktopLayout.getLocationOnScreen
         * 获得当前视图在屏幕中的坐标，这个坐标是相对于屏幕左上角的坐标。
         * iLocation[0]为x坐标，iLocation[1]为y坐标
         */
        mDesktopLayout.getLocationOnScreen(iLocation);


        /**
         * iLocation[0]：屏幕x坐标
         * iLocation[1]：屏幕y坐标
         */
        int x = iLocation[0];
        int y = iLocation[1];

        LogManager.i("iListchangdu " + (iList.size() % 6));

        // The slot is iList.size() % 6. Slot 0 keeps the screen location read above; slots 1 to 5
        // add 10, 20, 30, 40 or 50 to half of the other measure before dip2px. For a layout 300 px
        // wide and 100 px high with two slots pending, x = 100 + dip2px(150 + 20) and y = 300 +
        // dip2px(50 + 20).
        if (iList != null) {
            if (iList.size() % 6 == 0) {
                x = iLocation[0];
                y = iLocation[1];
            } else {
                if (iList.size() % 6 == 1) {
                    x = withDialog + DisplayUtil.dip2px(this, (heightDialog / 2) + 10);
                    y = heightDialog + DisplayUtil.dip2px(this, (withDialog / 2) + 10);
                } else if (iList.size() % 6 == 2) {
                    x = withDialog + DisplayUtil.dip2px(this, (heightDialog / 2) + 20);
                    y = heightDialog + DisplayUtil.dip2px(this, (withDialog / 2) + 20);

                } else if (iList.size() % 6 == 3) {
                    x = withDialog + DisplayUtil.dip2px(this, (heightDialog / 2) + 30);
                    y = heightDialog + DisplayUtil.dip2px(this, (withDialog / 2) + 30);
                } else if (iList.size() % 6 == 4) {
                    x = withDialog + DisplayUtil.dip2px(this, (heightDialog / 2) + 40);
                    y = heightDialog + DisplayUtil.dip2px(this, (withDialog / 2) + 40);
                } else if (iList.size() % 6 == 5) {
                    x = withDialog + DisplayUtil.dip2px(this, (heightDialog / 2) + 50);
                    y = heightDialog + DisplayUtil.dip2px(this, (withDialog / 2) + 50);
                    // Slot 5 ends the cycle: iList and locations are reset so the next overlay
                    // starts again at slot 0.
                    iList.clear();
                    locations = 0;
                }
            }

        }

        /**
         * 获取WindowManager
         */
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Not focusable, so key input stays with the activity. RGBA_8888 keeps the translucent
        // background, and x and y carry the slot offsets computed above.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 像素格式
        params.format = PixelFormat.RGBA_8888;
        // 设置 弹出框 宽高
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置x、y偏移
        params.x = x;
        params.y = y;

        // The window is added before its content is filled and animated; removeWindowView later
        // takes it down.
        mWindowManager.addView(mDesktopLayout, params);

        Glide.with(this)
                .load(entity.getHeadImg())
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(item_script_send_headImg);
        img_animation_send_word.setText(entity.getWord());

        // The emoji image comes from emojiId and is centre-cropped.
        Glide.with(this)
                .load(emojiId(entity.getEmojiId()))
                .apply(new RequestOptions()
                        .transforms(new CenterCrop()))
                .into(img_animation_send_emoji);
        // Starts the slide-in, whose end chains the slide-out that finally removes this window.
        showOnFormRight(ll_animation_send);

    }


    /**
     * Removes the overlay only when both references exist, then clears both, so a second call does
     * nothing. It is called at each playback end and after the overlay's slide-out.
     */
    private void removeWindowView() {
        if (mWindowManager != null) {
            if (mDesktopLayout != null) {
                mWindowManager.removeView(mDesktopLayout);
            }
        }
        mWindowManager = null;
        mDesktopLayout = null;
    }

    /**
     * 自定义表情
     *
     * @param emojiId
     */
    private int emojiId(int emojiId) {
        // Maps ids 2 to 44 to all_emoji_2 to all_emoji_44 and 54 to pia_room_54. Any other id,
        // including 1, 0 and 45 to 53, falls back to all_emoji_1.
        int emoji_id = R.drawable.all_emoji_1;
        switch (emojiId) {
            case 2:
                emoji_id = R.drawable.all_emoji_2;
                break;

            case 3:
                emoji_id = R.drawable.all_emoji_3;
                break;

            case 4:
                emoji_id = R.drawable.all_emoji_4;
                break;

            case 5:
                emoji_id = R.drawable.all_emoji_5;
                break;

            case 6:
                emoji_id = R.drawable.all_emoji_6;
                break;

            case 7:
                emoji_id = R.drawable.all_emoji_7;
                break;

            case 8:
                emoji_id = R.drawable.all_emoji_8;
                break;

            case 9:
                emoji_id = R.drawable.all_emoji_9;
                break;

            case 10:
                emoji_id = R.drawable.all_emoji_10;
                break;

            case 11:
                emoji_id = R.drawable.all_emoji_11;
                break;

            case 12:
                emoji_id = R.drawable.all_emoji_12;
                break;

            case 13:
                emoji_id = R.drawable.all_emoji_13;
                break;

            case 14:
                emoji_id = R.drawable.all_emoji_14;
                break;

            case 15:
                emoji_id = R.drawable.all_emoji_15;
                break;

            case 16:
                emoji_id = R.drawable.all_emoji_16;
                break;

            case 17:
                emoji_id = R.drawable.all_emoji_17;
                break;

            case 18:
                emoji_id = R.drawable.all_emoji_18;
                break;

            case 19:
                emoji_id = R.drawable.all_emoji_19;
                break;

            case 20:
                emoji_id = R.drawable.all_emoji_20;
                break;

            case 21:
                emoji_id = R.drawable.all_emoji_21;
                break;

            case 22:
                emoji_id = R.drawable.all_emoji_22;
                break;

            case 23:
                emoji_id = R.drawable.all_emoji_23;
                break;

            case 24:
                emoji_id = R.drawable.all_emoji_24;
                break;

            case 25:
                emoji_id = R.drawable.all_emoji_25;
                break;

            case 26:
                emoji_id = R.drawable.all_emoji_26;
                break;

            case 27:
                emoji_id = R.drawable.all_emoji_27;
                break;

            case 28:
                emoji_id = R.drawable.all_emoji_28;
                break;

            case 29:
                emoji_id = R.drawable.all_emoji_29;
                break;

            case 30:
                emoji_id = R.drawable.all_emoji_30;
                break;

            case 31:
                emoji_id = R.drawable.all_emoji_31;
                break;

            case 32:
                emoji_id = R.drawable.all_emoji_32;
                break;

            case 33:
                emoji_id = R.drawable.all_emoji_33;
                break;

            case 34:
                emoji_id = R.drawable.all_emoji_34;
                break;

            case 35:
                emoji_id = R.drawable.all_emoji_35;
                break;

            case 36:
                emoji_id = R.drawable.all_emoji_36;
                break;

            case 37:
                emoji_id = R.drawable.all_emoji_37;
                break;

            case 38:
                emoji_id = R.drawable.all_emoji_38;
                break;

            case 39:
                emoji_id = R.drawable.all_emoji_39;
                break;

            case 40:
                emoji_id = R.drawable.all_emoji_40;
                break;

            case 41:
                emoji_id = R.drawable.all_emoji_41;
                break;

            case 42:
                emoji_id = R.drawable.all_emoji_42;
                break;

            case 43:
                emoji_id = R.drawable.all_emoji_43;
                break;

            case 44:
                emoji_id = R.drawable.all_emoji_44;
                break;


            case 54:
                emoji_id = R.drawable.pia_room_54;
                break;

        }
        return emoji_id;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id looked up in initView; otherwise findViewById returns
        // null and later calls on those views throw.
        return R.layout.act_pia_game_video_play;
    }

    @Override
    protected void onResumeData() {

    }
}
