/*
 * Plays a single AI chat video in full screen and surrounds it with its author's details and with
 * like, comment, follow, report, listing and external share actions. getCurrentIntent or
 * onNewIntent copies the parcelable under the "INTENT_MODEL" extra into fields. initData renders
 * those fields and starts the player, and the click handlers read the same fields afterwards.
 * initData depends on the views, the download manager and the player that initView creates. A
 * share to another app first downloads the video through downloadVideo, whose platform key chooses
 * the SDK hand-off. A Kwai response with error code 100, or an Event_Douyin posted on EventBus,
 * then sends a share-count request for the current video.
 */
package com.calnonor.app.ui.modelling.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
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
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoEdit;
import com.kwai.opensdk.sdk.openapi.IKwaiOpenAPI;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.mob.MobSDK;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_FriendsModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_OpFindData;
import com.calnonor.app.networkutils.networkmodel.Network_ShareAiChatVideo;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.tencent.qzone.QQZoneShare;
import com.calnonor.app.ui.base.Base_VideoActivity;
import com.calnonor.app.ui.conversation.dialog.Dialog_Find_Details;
import com.calnonor.app.ui.dialog.Share_Video_Dialog;
import com.calnonor.app.ui.dialog.Share_Video_My_Dialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.dialog.Dialog_PlayVideoComment;
import com.calnonor.app.ui.modelling.event.Event_Douyin;
import com.calnonor.app.ui.modelling.event.Event_Find;
import com.calnonor.app.ui.modelling.littleredbook.LittleredbookShare;
import com.calnonor.app.ui.modelling.utils.BasePresenter;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.SharePlatformPresenter;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.InitializationUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;
import com.calnonor.app.videoplayer.util.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * A single onClick serves as the click listener for every bound view and dispatches on the view
 * id.
 */
public class Act_PlayVideo extends Base_VideoActivity implements View.OnClickListener, AliParamWarehouse {

    /**
     * Player view created in initView and created again in initData only if still null. It is
     * inserted at child index 0 of layout_playContainer, so it draws beneath the overlay siblings.
     * The lifecycle methods pause, restart and release it.
     */
    private VcoserVideoView vcoserVideoView;

    private RelativeLayout layout_playContainer;
    private AppCompatImageView img_play_back;
    private AppCompatImageView img_download_video;
    private AppCompatTextView tv_share_video_liked;
    private AppCompatImageView img_play_video_share;
    private AppCompatImageView img_play_video_more;
    private AppCompatTextView img_play_video_comment;

    /**
     * Both responses come only from the intent extra and stay null when it is absent. The detail
     * response feeds nearly all of the UI and requests. The find response feeds only the share
     * title, the in-app share extras and the img_download_video handler.
     */
    private AvatarFindDataResponse avatarFindDataResponse;
    private AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse;

    private AppCompatTextView tv_play_introduction;
    private View_CustomRoundHeadView img_roleHead;
    private RelativeLayout rl_img_title;
    private AppCompatImageView player_headImg_pendan;

    private AppCompatTextView tv_roleName;
    private AppCompatTextView ll_friends_add;
    private AppCompatImageView img_go_toChat;

    /**
     * Created in initView. downloadVideo relies on it, so no download may start before initView
     * has run.
     */
    private VideoDownloadManager videoDownloadManager = null;
    private AppCompatImageView img_titleCover;
    private SVGAImageView svg_head_portrait;
    /**
     * Built in the share click from avatarFindDataResponse. When that response is null, the title
     * keeps whatever an earlier share produced, which is null on the first share.
     */
    private String videoShareTitle;

    /**
     * Copied from the intent. In the more menu for the owner's own video, the value 1 offers the
     * option that sends isFind 0, and any other value offers the option that sends isFind 1.
     */
    private int position;

    private Share_Video_Dialog shareVideoDialog = null;
    private Share_Video_My_Dialog share_video_my_dialog = null;
    /**
     * Kwai open API client. initView creates it before setKwaiConfig and registerListener
     * dereference it, and onDestroy removes its event listener.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;

    /**
     * Filled from the carried event id and sent as the find-data id when the listing state is
     * toggled from the more menu.
     */
    private long findDataId;

    /**
     * Reads the launch extra. Without the extra, every field keeps its default: both responses
     * null, position 0 and findDataId 0.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiChatVideoDetailResponse = baseIntent_carryData.getAvatarAiChatVideoDetailResponse();
            avatarFindDataResponse = baseIntent_carryData.getAvatarFindDataResponse();
            position = baseIntent_carryData.getPosition();
            findDataId = baseIntent_carryData.getEventId();
        }
    }

    /**
     * Replaces the same four fields when an existing instance receives a new intent. This method
     * itself neither re-renders the views nor restarts the player.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseIntent_CarryData baseIntent_carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiChatVideoDetailResponse = baseIntent_carryData.getAvatarAiChatVideoDetailResponse();
            avatarFindDataResponse = baseIntent_carryData.getAvatarFindDataResponse();
            position = baseIntent_carryData.getPosition();
            findDataId = baseIntent_carryData.getEventId();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_play_video;
    }

    /**
     * Binds the views, creates the helpers and builds the player listeners. initData needs
     * videoDownloadManager and mKwaiOpenAPI, and the click handlers need them too, so this setup
     * has to run first.
     */
    @Override
    protected void initView() {
        // EventBus rejects a second registration of the same subscriber with an exception, so the
        // isRegistered check makes a repeated initView call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Created before setKwaiConfig and registerListener at the end of this method, because
        // both of them dereference the field.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());

        videoDownloadManager = new VideoDownloadManager(getContext());
        layout_playContainer = findViewById(R.id.layout_Capture_playContainer);
        img_play_back = findViewById(R.id.img_play_back);
        img_download_video = findViewById(R.id.img_download_video);
        tv_share_video_liked = findViewById(R.id.tv_share_video_liked);
        img_play_video_share = findViewById(R.id.img_play_video_share);
        img_play_video_more = findViewById(R.id.img_play_video_more);
        img_play_video_comment = findViewById(R.id.img_play_video_comment);
        tv_play_introduction = findViewById(R.id.tv_play_introduction);
        img_roleHead = findViewById(R.id.img_roleHead);
        player_headImg_pendan = findViewById(R.id.player_headImg_pendan);
        rl_img_title = findViewById(R.id.rl_img_title);
        tv_roleName = findViewById(R.id.tv_roleName);
        img_titleCover = findViewById(R.id.img_titleCover);
        ll_friends_add = findViewById(R.id.ll_friends_add);
        img_go_toChat = findViewById(R.id.img_go_toChat);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);

        // The listeners below are stored in fields. Only replayListener and ratioListener are
        // passed on, to the complete view and the prepare view in initVideoView.
        vcoserVideoView = new VcoserVideoView(this);
        completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {

            }
        };
        // The replay and ratio callbacks only write a log line; they change no player state.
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
            }
        };

        // The configuration is applied before the event listener is added, and onDestroy removes
        // that same listener again.
        setKwaiConfig();
        registerListener();

    }

    /**
     * Renders the author header, the counters and the follow state from the detail response, then
     * recreates and starts playback. The player part runs even when the detail response is null,
     * but in that case no video source is set.
     */
    @Override
    protected void initData() {

        // Null when no user is logged in. The follow-button check below then treats the video as
        // belonging to another user.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();

        // The author, ornament, counter and follow views are filled only when the detail response
        // exists. Otherwise they keep their layout defaults.
        if (avatarAiChatVideoDetailResponse != null) {
            Glide.with(this)
                    .load(avatarAiChatVideoDetailResponse.getUserHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_roleHead);

            // MimeTypeMap takes the extension from the last path segment and ignores any query or
            // fragment. For example, a URL ending in "frame.svga?v=2" yields "svga" and takes the
            // animated branch. A blank URL yields an empty extension and falls through to the
            // static-image branch.
            String extension = MimeTypeMap.getFileExtensionFromUrl(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
            LogManager.i("后缀名== " + extension);
            if ("svga".equals(extension)) {
                svg_head_portrait.setVisibility(View.VISIBLE);
                player_headImg_pendan.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(this);
                // A malformed URL only prints a stack trace and leaves url null. The SVGA view is
                // then visible but empty, and no parse starts.
                URL url = null;
                try {
                    url = new URL(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // decodeFromURL fetches and parses asynchronously. onComplete wraps the entity in
                // an SVGADrawable and starts its animation, and onError only prints a line.
                if (url != null)
                parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {

                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svg_head_portrait.setImageDrawable(drawable);
                        svg_head_portrait.startAnimation();
                    }

                    @Override
                    public void onError() {
                        System.out.println("解析错误decodeFromURL");
                    }
                });
            } else {
                svg_head_portrait.setVisibility(View.GONE);
                player_headImg_pendan.setVisibility(View.VISIBLE);
                // For a static ornament, Glide loads the URL with the empty-frame drawable as
                // placeholder and as error image. A blank URL sets the empty frame directly,
                // without a request.
                if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())) {
                    Glide.with(this)
                            .load(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(player_headImg_pendan);
                } else {
                    player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }
            }

            // The title ornament view is hidden when its URL is blank and shown only when there is
            // something to load.
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())) {
                img_titleCover.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_titleCover);
            } else {
                img_titleCover.setVisibility(View.GONE);
            }

            // A blank user name leaves whatever text the layout already holds. The introduction
            // instead falls back to a fixed literal.
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getUserName())) {
                tv_roleName.setText(avatarAiChatVideoDetailResponse.getUserName());
            }
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getIntroduction())) {
                tv_play_introduction.setText(avatarAiChatVideoDetailResponse.getIntroduction());
            } else {
                tv_play_introduction.setText("暂未设定");
            }

            // The label depends only on whether likeNum is zero. The number itself is never shown,
            // so 0 gives one literal and any other count, such as 37, gives the other.
            if (avatarAiChatVideoDetailResponse.getLikeNum() == 0) {
                tv_share_video_liked.setText("抢首赞");
            } else {
                tv_share_video_liked.setText("赞");
            }
            // isLike 0 enables the view and shows the outline icon. Any other value disables it
            // and shows the filled icon. The click handler checks isLike 0 again, so a like
            // request is only sent while the video is unliked.
            if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                tv_share_video_liked.setEnabled(true);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_no_liked_icon), null, null);
            } else {
                tv_share_video_liked.setEnabled(false);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
            }

            // commentNum is boxed, so it is null-checked before being compared with 0. Null or 0
            // shows the placeholder literal; 12 shows "12".
            if (avatarAiChatVideoDetailResponse.getCommentNum() != null && avatarAiChatVideoDetailResponse.getCommentNum() != 0) {
                img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
            } else {
                img_play_video_comment.setText("抢沙发");
            }

            // Hides the follow button on the viewer's own video. With no user entity the video
            // counts as another user's.
            if (entityUser != null && avatarAiChatVideoDetailResponse.getUserId().equals(entityUser.getUserId())) {
                ll_friends_add.setVisibility(View.GONE);
            } else {
                ll_friends_add.setVisibility(View.VISIBLE);
                // isFollow 0 shows an enabled follow button; any other value shows the disabled
                // followed state. The only caller of network_ModifyFollow passes 1, so this screen
                // can follow but never unfollow.
                if (avatarAiChatVideoDetailResponse.getIsFollow() == 0) {
                    ll_friends_add.setText("+关注");
                    ll_friends_add.setBackgroundResource(R.drawable.bg_home_e75d7d_12dp);
                    ll_friends_add.setEnabled(true);
                } else {
                    ll_friends_add.setText("已关注");
                    ll_friends_add.setBackgroundResource(R.drawable.bg_home_e3ced8_12dp);
                    ll_friends_add.setEnabled(false);
                }
            }
        }

        // Covers the case where the field was cleared after initView, so the steps below always
        // have a view to work on.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }
        // The player is reset before it is reattached. The global art-player instance is released,
        // this view is released, and it is detached from any former parent. addView throws
        // IllegalStateException for a child that still has a parent, so a repeated initData would
        // fail without the detach.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // 释放VideoView
        vcoserVideoView.release();
        // 移除父布局中的VideoView
        Utils.removeViewFormParent(vcoserVideoView);

        // 为VideoView设置控制器
        initVideoView(vcoserVideoView, replayListener, ratioListener);

        // Index 0 places the player below every other child of the container, so the header,
        // buttons and counters stay on top of the video.
        layout_playContainer.addView(vcoserVideoView, 0);

        // The same URL is passed as both constructor arguments. Without a detail response no bean
        // is set, and the start() call below has no source.
        if (avatarAiChatVideoDetailResponse != null) {
            CustomVideoBean currentVideoBean = new CustomVideoBean(avatarAiChatVideoDetailResponse.getVideoUrl(), avatarAiChatVideoDetailResponse.getVideoUrl());
            vcoserVideoView.setCustomVideoBean(currentVideoBean);
        }

        // Registered under the "VCOSER_VIDEO" key. releaseAll in onDestroy and in the title click
        // releases it along with any other registered player.
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO");


        vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

            }

            @Override
            public void onPlayerStateChanged(int playerState) {

            }
        });

        vcoserVideoView.start();
    }

    /**
     * Routes all nine interactive views to onClick, so every one of them must have a case there or
     * fall into the default case.
     */
    @Override
    protected void initListener() {
        img_play_back.setOnClickListener(this);
        img_download_video.setOnClickListener(this);
        img_play_video_share.setOnClickListener(this);
        img_play_video_more.setOnClickListener(this);
        tv_share_video_liked.setOnClickListener(this);
        img_play_video_comment.setOnClickListener(this);
        ll_friends_add.setOnClickListener(this);
        img_go_toChat.setOnClickListener(this);
        rl_img_title.setOnClickListener(this);

    }

    /**
     * Any non-null Event_Douyin delivered on the main thread reports a share of the current video.
     * It dereferences the detail response, so that response must be set before such an event
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin event_wxapi) {
        if (event_wxapi != null) {
            network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId());
        }
    }

    /**
     * Restarts a player registered under "VCOSER_VIDEO_LIST", if one exists, and then this
     * screen's player, mirroring the pauses in onPause.
     */
    @Override
    protected void onResumeData() {
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").start();
        }
        vcoserVideoView.start();

    }

    /**
     * Returns a fresh SharePlatformPresenter on every call and logs the call. Nothing in this
     * class keeps the returned instance.
     */
    protected BasePresenter createPresenter() {
        LogManager.i(" SharePlatformTypeActivity createPresenter()");
        return new SharePlatformPresenter();
    }

    /**
     * Overwritten by each Xiaohongshu or QQ zone share, so the field holds only the listener of
     * the most recent share.
     */
    private MyPlatformActionListener myPlatformActionListener;

    /**
     * Receives the local file URI built in downloadVideo's completion callback and hands it, with
     * a new action listener, to LittleredbookShare.
     */
    private void xiaohongshuShareVideo(Uri fileUri) {
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare((PlatformActionListener) myPlatformActionListener);
        littleredbookShare.shareVideo(this, fileUri);
    }

    /**
     * Sends a broadcast with action "download.action". Its "ExtraParameter" extra is the JSON of a
     * DownloadEntity_Broadcast whose task type is 6499.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        sendBroadcast(intent);
    }

    /**
     * Dispatches on the clicked view's id. Most cases read avatarAiChatVideoDetailResponse without
     * a null check, so they need a detail response delivered in the intent.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens Act_Friends_Modelling_Home, not a download, with the author's user id from the
            // find response. A role id of 0 or less is not copied, which leaves the entity's
            // default in place.
            case R.id.img_download_video: {
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                if (avatarFindDataResponse.getAvatarRoleId() > 0) {
                    selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                }
                selectFriendList.setUserId(avatarFindDataResponse.getUserId());
                baseIntentCarryData.setSelectFriendList(selectFriendList);
                IntentData.startNewActivity(this, Act_Friends_Modelling_Home.class, baseIntentCarryData);
            }
            break;
            // Goes through the storage-permission flow in getPermissions, which opens the AI chat
            // screen or the login screen only once access is granted.
            case R.id.img_go_toChat:
                getPermissions();
                break;
            case R.id.img_play_back:
                finish();
                break;
            case R.id.img_play_video_comment:
                // Each disMiss callback adds one to the local comment count, treating null as 0.
                // For example, null becomes 1 and 5 becomes 6. Only the label changes; nothing is
                // sent from here.
                Dialog_PlayVideoComment dialog_playVideoComment = new Dialog_PlayVideoComment(getContext(), avatarAiChatVideoDetailResponse);
                dialog_playVideoComment.setVideoListener(new Dialog_PlayVideoComment.OnItemSelectedListener() {
                    @Override
                    public void disMiss() {
                        if (avatarAiChatVideoDetailResponse.getCommentNum() != null) {
                            avatarAiChatVideoDetailResponse.setCommentNum(avatarAiChatVideoDetailResponse.getCommentNum() + 1);
                        } else {
                            avatarAiChatVideoDetailResponse.setCommentNum(1);
                        }
                        LogManager.i("评论了");
                        img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
                    }
                });
                dialog_playVideoComment.show();
                break;
            case R.id.img_play_video_more:
                // Builds the two menu labels. The owner always gets the download label, plus a
                // listing option chosen by position. Other viewers get the report option, and
                // their download label is blanked unless isDownload is exactly 1; null or any
                // other value blanks it.
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                String currentStatus;
                String lockOver = "下载";
                if (entityUser != null && entityUser.getUserId() == avatarAiChatVideoDetailResponse.getUserId()) {
                    if (position == 1) {
                        currentStatus = "下架";
                    } else {
                        currentStatus = "上架";
                    }

                } else {
                    if (avatarAiChatVideoDetailResponse.getIsDownload() == null || avatarAiChatVideoDetailResponse.getIsDownload() != 1) {
                        lockOver = "";
                    }
                    currentStatus = "举报";
                }
                Dialog_Find_Details dialog_find_details = new Dialog_Find_Details(this, currentStatus, lockOver, "", "");
                // Matches the selected label against the literals. The first sends
                // network_opFindData(findDataId, 0), the second sends it with 1, and the third
                // reports the video with relation type "avatarAiChatVideo". Any other label is
                // ignored.
                dialog_find_details.setAllSoClick((select) -> {
                    if (select.equals("下架")) {
                        //下架
                        LogManager.i("下架");
                        network_opFindData(findDataId, 0);
                    } else if (select.equals("上架")) {
                        //上架
                        LogManager.i("上架");
                        network_opFindData(findDataId, 1);
                    } else if (select.equals("举报")) {
                        //举报
                        reportNotify(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId(), "avatarAiChatVideo");
                    }
                });
                // Only the download label acts. It downloads with a blank platform, which ends
                // with a success toast and no share.
                dialog_find_details.setAgainEdit(new Dialog_Find_Details.AgainEdit() {
                    @Override
                    public void onClick(String set) {
                        if (set.equals("下载")) {
                            downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "");
                        }
                    }
                });
                dialog_find_details.show();
                break;
            case R.id.img_play_video_share:
                // Builds the share title from the find response. For vcName "A", npcVcName "B" and
                // dataType 6 it gives "A & B" plus the short-video suffix. A blank npcVcName gives
                // just "A". Data types other than 2, 6 and 7 get no suffix.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (avatarFindDataResponse != null) {
                    if (StringUtil.isNotBlank(avatarFindDataResponse.getNpcVcName())) {
                        videoShareTitle = avatarFindDataResponse.getVcName() + " & " + avatarFindDataResponse.getNpcVcName();
                    } else {
                        videoShareTitle = avatarFindDataResponse.getVcName();
                    }

                    if (avatarFindDataResponse.getDataType() == 2) {
                        videoShareTitle += "的AI回忆";
                    } else if (avatarFindDataResponse.getDataType() == 6) {
                        videoShareTitle += "的短视频";
                    } else if (avatarFindDataResponse.getDataType() == 7) {
                        videoShareTitle += "的小剧场";
                    }
                }
                // The owner gets Share_Video_Dialog; any other viewer, including one who is not
                // logged in, gets Share_Video_My_Dialog. The callbacks of the two dialogs are the
                // same. Only the owner's setShareContent takes a trailing 0.
                if (userEntity != null && avatarAiChatVideoDetailResponse.getUserId().equals(userEntity.getUserId())) {
                    shareVideoDialog = new Share_Video_Dialog(this, new Share_Video_Dialog.SharingListener() {

                        // Opens Act_Role_Video_Share with the video URL passed as "videoCover" and
                        // the author's name. For dataType 2 the "avatarRoleId" extra carries the
                        // AI chat video id, for other types the selfie id, and it is omitted when
                        // the find response is null.
                        @Override
                        public void onShareInApplication() {
                            Intent intent = new Intent(Act_PlayVideo.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getVideoUrl());
                            intent.putExtra("piaRoomName", avatarAiChatVideoDetailResponse.getUserName() + "发布了作品，不来看一下吗~");
                            if (avatarFindDataResponse != null) {
                                intent.putExtra("type", avatarFindDataResponse.getDataType());
                            }
                            intent.putExtra("roleName", avatarAiChatVideoDetailResponse.getUserName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (avatarFindDataResponse != null && avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else if (avatarFindDataResponse != null) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());

                            }
                            startActivity(intent);
                        }

                        // guideEmpower's onSuccess and onEmpty both set the first-startup flag and
                        // download for "douyin". onFail does nothing, so no download starts.
                        @Override
                        public void onShareInGif() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "douyin");
                                }
                            });

                        }

                        // After guideEmpower succeeds or reports empty, ShareSDK checks whether
                        // the Littleredbook client is valid. Only a true result downloads for
                        // "xiaohongshu"; otherwise a toast is shown and nothing is downloaded.
                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }
                            });

                        }

                        // Same empower gating as the GIF path. Success or empty downloads with the
                        // "kuaishou" key, which leads to editSingleVideo.
                        @Override
                        public void onShareKuaiShou() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "kuaishou");
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "kuaishou");
                                }
                            });

                        }

                        // QQ and QQ zone skip guideEmpower and download straight away. The
                        // completion callback then passes the local path string rather than a URI.
                        @Override
                        public void onShareToQQ() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "qq");
                        }

                        @Override
                        public void onShareToQQZone() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "qqZone");
                        }

                    }
                    ).setShareContent(1, true, videoShareTitle, avatarAiChatVideoDetailResponse.getIntroduction(),
                            avatarAiChatVideoDetailResponse.getVideoUrl(), "www.baidu.com", avatarAiChatVideoDetailResponse.getScreenshotUrl(), 0);
                    // setShareContent returns the dialog, which is how the chain can assign it.
                    // The content has to be in place before initiateSharing is called.
                    shareVideoDialog.initiateSharing();
                } else {
                    // Dialog for non-owners. Each of its callbacks repeats the owner dialog's
                    // callback of the same name, so a change to one share path has to be made in
                    // both.
                    share_video_my_dialog = new Share_Video_My_Dialog(this, new Share_Video_My_Dialog.SharingListener() {

                        @Override
                        public void onShareInApplication() {
                            Intent intent = new Intent(Act_PlayVideo.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getVideoUrl());
                            intent.putExtra("piaRoomName", avatarAiChatVideoDetailResponse.getUserName() + "发布了作品，不来看一下吗~");
                            if (avatarFindDataResponse != null) {
                                intent.putExtra("type", avatarFindDataResponse.getDataType());
                            }
                            intent.putExtra("roleName", avatarAiChatVideoDetailResponse.getUserName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (avatarFindDataResponse != null && avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else if (avatarFindDataResponse != null) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());

                            }
                            startActivity(intent);
                        }

                        // Same as the owner dialog's GIF path: the empower outcome decides whether
                        // the "douyin" download starts.
                        @Override
                        public void onShareInGif() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "douyin");
                                }
                            });

                        }

                        // Same installation check as the owner dialog. A missing Littleredbook
                        // client produces only a toast.
                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform platform = ShareSDK.getPlatform(Littleredbook.NAME);
                                    platform.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }
                            });

                        }

                        // Same as the owner dialog's Kuaishou path, ending in editSingleVideo once
                        // the download completes.
                        @Override
                        public void onShareKuaiShou() {
                            InitializationUtils.guideEmpower(Act_PlayVideo.this, new InitializationUtils.EmpowerListener() {

                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "kuaishou");
                                }

                                @Override
                                public void onFail() {

                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "kuaishou");
                                }
                            });

                        }

                        @Override
                        public void onShareToQQ() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "qq");
                        }

                        @Override
                        public void onShareToQQZone() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getVideoUrl(), "qqZone");
                        }

                    }
                    ).setShareContent(1, true, videoShareTitle, avatarAiChatVideoDetailResponse.getIntroduction(),
                            avatarAiChatVideoDetailResponse.getVideoUrl(), "www.baidu.com", avatarAiChatVideoDetailResponse.getScreenshotUrl());
                    // Started only after the content has been set, as in the owner branch.
                    share_video_my_dialog.initiateSharing();
                }
                break;
            case R.id.ll_friends_add:
                // Always sends follow status 1. The success callback switches the button to the
                // disabled followed state.
                network_ModifyFollow(1);
                break;
            case R.id.rl_img_title:
                // Opens the author's home page, then releases every managed player and this view
                // so that no audio keeps playing in the background. onResumeData calls start() on
                // this view again when the screen returns.
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setUserID(avatarAiChatVideoDetailResponse.getUserId());
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, baseIntentCarryData);
                VideoViewManager.instance().releaseAll();
                vcoserVideoView.release();
                break;
            case R.id.tv_share_video_liked:
                // Sends a like only while isLike is 0, the same condition initData uses to enable
                // the view.
                if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                    network_addAiChatVideoLike(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pauses the optional "VCOSER_VIDEO_LIST" player and this screen's player after the superclass
     * pause, matching the starts in onResumeData.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").pause();
        }
        vcoserVideoView.pause();
    }


    /**
     * Reverses initView's registrations: the EventBus subscriber, the managed players, the player
     * view and the Kwai event listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoViewManager.instance().releaseAll();
        vcoserVideoView.release();
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /**
     * Builds the controller with four components in order: prepare view (with the ratio listener),
     * loading progress, complete view (with the replay listener) and error view. Orientation
     * following and gestures are turned off, cutout adaptation is on, and the player caches the
     * stream.
     */
    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);
        prepareView.setRatioListener(ratioListener);
        controller.addControlComponent(prepareView);
        // 加载进度
        controller.addControlComponent(new SimpleProgressView(this));
        Pia_Video_CompleteView piaVideoCompleteView = new Pia_Video_CompleteView(this);
        controller.addControlComponent(piaVideoCompleteView.setReplayListener(replayListener));
        controller.addControlComponent(new ErrorView(this));
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);
        mVideoView.setCacheEnabled(true);
    }

    private VideoPlayCompletedListener completedListener;
    private VideoPlayReplayListener replayListener;
    private VideoPlayRatioListener ratioListener;

    /**
     * Queries the single DATA column for the URI and reads the first row. Any exception, such as a
     * null cursor or an absent column, is logged and leaves null as the result. The finally block
     * closes a non-null cursor on both paths.
     */
    private String parseFilePath(Activity activity, Uri uri) {
        Cursor cursor = null;
        String[] proj = {MediaStore.MediaColumns.DATA};
        String path = null;
        try {
            cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(proj[0]));
        } catch (Exception e) {
            Log.e("AllInSdkUtil", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * filePath is the remote video URL. platform chooses what happens after the download:
     * "kuaishou", "xiaohongshu", "douyin", "qq" or "qqZone". A blank platform only shows a success
     * toast. Any other non-blank value does nothing after the dialog closes. onError closes the
     * dialog and shows a failure toast.
     */
    private void downloadVideo(String filePath, String platform) {
        // TextUtils.isEmpty is true for null as well as for "". Either case shows a toast and
        // returns before the loading dialog opens, so no dialog is left on screen.
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            ToastUtils.toastShortMsg(this, "文件不存在");
            return;
        }
        // The loading dialog stays up for the whole download. Both the completion and the error
        // callbacks dismiss it.
        ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备视频...");
        // The platform key goes to the manager and comes back as type. The callbacks branch on the
        // captured platform parameter, not on type.
        videoDownloadManager.downloadSingleFile(platform, filePath, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String type) {
                LogManager.i("下载 以保存到本地");
                ModelingDialogUtil.getDialogUtil().dismissDialog();
                // This local shadows the URL parameter of the same name. From here on, filePath is
                // the absolute path of the downloaded file, which the Douyin, QQ and QQ zone
                // branches use.
                String filePath = file.getAbsolutePath();
                if (StringUtil.isNotBlank(filePath)) {
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    // Uri.parse on an absolute path such as "/storage/a.mp4" gives a URI with no
                    // scheme whose getPath() returns the same path, and editSingleVideo reads
                    // exactly that.
                    Uri fileUri = Uri.parse(filePath);
                    if (StringUtil.isNotBlank(platform)) {
                        if ("kuaishou".equals(platform)) {
                            // 处理下载文件后的操作
                            editSingleVideo(fileUri);
                        } else if ("xiaohongshu".equals((platform))) {
                            xiaohongshuShareVideo(fileUri);
                        } else if ("douyin".equals((platform))) {
                            // Only when the installed app supports mixed sharing is a request
                            // built: two hashtags (a fixed tag and the introduction), one local
                            // video path, and callerLocalEntry naming the activity that is to
                            // receive the response. Otherwise a toast is shown.
                            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_PlayVideo.this);
                            boolean isDouYinSupport = douYinOpenApi.isAppSupportMixShare();
                            if (isDouYinSupport) {
                                Share.Request mShareRequest = new Share.Request();
                                ArrayList<String> arrayList = new ArrayList<>();
                                arrayList.add("VC社");
                                arrayList.add(avatarAiChatVideoDetailResponse.getIntroduction());
                                mShareRequest.mHashTagList = arrayList;
                                ArrayList<String> mediaList = new ArrayList<>();
                                mediaList.add(filePath);
                                VideoObject mediaObject = new VideoObject();
                                mediaObject.mVideoPaths = mediaList;
                                MediaContent mediaContent = new MediaContent();
                                mediaContent.mMediaObject = mediaObject;
                                mShareRequest.mMediaContent = mediaContent;
                                mShareRequest.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";
                                douYinOpenApi.share(mShareRequest);
                            } else {
                                ToastUtil.toastLongMessage("当前版本暂不支持");
                            }
                        } else if ("qq".equals(platform)) {
                            // QQ gets a system share intent built from the path. QQ zone goes
                            // through QQZoneShare with the same path.
                            onClickShareToQQ(filePath);
                        } else if ("qqZone".equals(platform)) {
                            QzoneShareVideo(filePath);
                        }
                    } else {
                        ToastUtil.toastLongMessage("下载成功");
                    }
                }
            }

            // Closes the loading dialog and shows a retry toast. The platform hand-off is skipped,
            // and no request is retried.
            @Override
            public void onError(String type) {
                LogManager.i("下载 失败，请重试");
                ModelingDialogUtil.getDialogUtil().dismissDialog();
                ToastUtil.toastLongMessage("下载失败，请重试");
            }
        });
    }

    /**
     * Posts the listing change for the given find-data id. On success it posts Event_Find, so
     * subscribers elsewhere can refresh, and closes this screen. Failure and timeout are silent.
     */
    private void network_opFindData(Long avatarFindDataId, int isFind) {
        Network_OpFindData network_opFindData = new Network_OpFindData();
        network_opFindData.setAvatarFindDataId(avatarFindDataId);
        network_opFindData.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(this, network_opFindData, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {


            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                Event_Find find = new Event_Find();
                EventBus.getDefault().post(find);
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Posts a report, by GET, for the id given in otherMdUserId, which the only caller fills with
     * the video id. A logged-out viewer is sent as user 0. setContent is called twice, so the sent
     * content is the formatted current time.
     */
    private void reportNotify(long otherMdUserId, String type) {
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request submitAccusation = new Network_SubmitAccusation_Request();
        submitAccusation.setRelationType(type);
        submitAccusation.setRelationId(otherMdUserId);
        submitAccusation.setContent(type);
        submitAccusation.setUserId(entityUser != null ? entityUser.getUserId() : 0L);
        submitAccusation.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(Act_PlayVideo.this, submitAccusation, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * Posts a like for the video. On success it sets isLike to 1, switches to the filled icon and
     * updates the label, but leaves the view enabled. The click handler's isLike check is what
     * stops a second request. likeNum is not changed.
     */
    private void network_addAiChatVideoLike(long id) {
        Network_AddAiChatVideoLike addAiChatVideoLike = new Network_AddAiChatVideoLike();
        addAiChatVideoLike.setAvatarAiChatVideoId(id);
        RequestManager.getInstance().requestComDataByPost(Act_PlayVideo.this, addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                avatarAiChatVideoDetailResponse.setIsLike(1);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
                tv_share_video_liked.setText("赞");
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Builds a Kwai single-video edit request with the current session id, a fixed transaction
     * name, the file's path as its only asset and a fixed tag, and then sends it from this
     * activity.
     */
    public void editSingleVideo(Uri fileUri) {
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> mediaList = new ArrayList<>();
        mediaList.add(fileUri.getPath());
        req.mediaInfo.mMultiMediaAssets = mediaList;
        req.mediaInfo.mTag = "VC社";
        mKwaiOpenAPI.sendReq(req, Act_PlayVideo.this);
    }

    /**
     * Logs every Kwai response. Only an errorCode of 100 reports a share of the current video. A
     * null response or any other code is only logged.
     */
    private void registerListener() {
        mKwaiOpenAPI.addKwaiAPIEventListerer((BaseResp resp) -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                LogManager.i("errorCode=" + resp.errorCode + ", errorMsg=" + resp.errorMsg + ", cmd=" +
                        resp.getCommand() + ", transaction=" + resp.transaction + ", platform=" + resp.platform);
                if (resp.errorCode == 100) {
                    network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId());
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    /**
     * Configures the Kwai SDK: open the market when the app is missing or too old, launch it with
     * the new-task flag and without the clear-task flag, and show the SDK's default loading view.
     */
    private void setKwaiConfig() {
        OpenSdkConfig.Builder builder = new OpenSdkConfig.Builder();
        OpenSdkConfig config = builder
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(config);
    }

    /**
     * The role id is set only when the detail response exists. Success switches the button to the
     * disabled followed state. Failure and timeout leave it unchanged, so the user can tap again.
     */
    private void network_ModifyFollow(int followStatus) {
        Network_FriendsModifyFollow addFriends = new Network_FriendsModifyFollow();
        if (avatarAiChatVideoDetailResponse != null) {
            addFriends.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
        }
        addFriends.setFollowStatus(followStatus);
        RequestManager.getInstance().requestComDataByPost(this, addFriends, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                ll_friends_add.setText("已关注");
                ll_friends_add.setBackgroundResource(R.drawable.bg_home_e3ced8_12dp);
                ll_friends_add.setEnabled(false);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void onClickShareToQQ(String path) {
        final Uri fileUri = Uri.fromFile(new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType("video/*");
        startActivity(Intent.createChooser(intent, "分享视频"));
        finish();
    }

    /**
     * Passes the local path string, with a new action listener stored in the shared field, to
     * QQZoneShare.
     */
    public void QzoneShareVideo(String videoPath) {
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare((PlatformActionListener) myPlatformActionListener);
        qqZoneShare.shareVideo(videoPath);
    }

    /**
     * Reports a share of the given video to the server. All three callbacks are empty, so the
     * result has no effect on the UI. The Event_Douyin subscriber and the Kwai listener call it.
     */
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        Network_ShareAiChatVideo shareAiChatVideo = new Network_ShareAiChatVideo();
        shareAiChatVideo.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * ShareSDK action listener for the Xiaohongshu and QQ zone shares. Each callback moves its
     * work onto the UI thread with runOnUiThread before logging or showing a toast, and the toasts
     * use MobSDK's context instead of this activity.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享成功");
                    } catch (Throwable t) {
                        Log.e("QQQ", " onComplete " + t);
                    }
                }
            });
        }

        @Override
        public void onError(Platform platform, int errorFlag, final Throwable throwable) {
            // The stack trace is printed and throwable.toString() is captured on the calling
            // thread. The posted runnable only logs and shows "Share Failure" followed by that
            // text.
            throwable.printStackTrace();
            final String error = throwable.toString();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogManager.i("小红书分享失败");
                    Toast.makeText(MobSDK.getContext(), "Share Failure" + error, Toast.LENGTH_LONG).show();
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                        Toast.makeText(MobSDK.getContext(), "Cancel Share", Toast.LENGTH_LONG).show();
                    } catch (Throwable t) {
                        Log.e("QQQ", " onCancel " + t);
                    }
                }
            });
        }
    }


    /**
     * Gets storage access before opening the AI chat. On Android 11 (R) and later this needs
     * all-files access; on 6.0 (M) through 10 it needs a runtime WRITE_EXTERNAL_STORAGE grant;
     * below 6.0 it proceeds directly. Proceeding sets the first-startup flag, then opens
     * Act_Unity_AI when logged in or Act_Union_Login with login type 11 when not.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData addRole = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        addRole.setEntityUser(entityUser);
                    }
                    // The "unity_Ai_tips" preference is passed on as the novice flag. The role id
                    // comes from the detail response, which must therefore be non-null.
                    boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                    Entity_AddRole entityAddRole = new Entity_AddRole();
                    entityAddRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                    addRole.setAddRole(entityAddRole);
                    addRole.setPiaNovice(unity_ai_tips);
                    IntentData.startNewActivityForResult(this, Act_Unity_AI.class, addRole);
                } else {
                    BaseIntent_CarryData loginTipIntent = new BaseIntent_CarryData();
                    loginTipIntent.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginTipIntent);
                }
            } else {//request for the permission
                // Opens the settings page for this package's all-files access with request code 0.
                // onActivityResult only calls super, so after granting access the user has to tap
                // again to continue.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivityForResult(intent, 0);
            }
        } else {
            // On 6.0 through 10, a missing grant triggers a request with code 200, and
            // onRequestPermissionsResult continues the flow. An existing grant proceeds right
            // away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    // 权限已被授予，执行相应的代码
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData addRole = new BaseIntent_CarryData();
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            addRole.setEntityUser(entityUser);
                        }
                        boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                        LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                        Entity_AddRole entityAddRole = new Entity_AddRole();
                        entityAddRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                        addRole.setAddRole(entityAddRole);
                        addRole.setPiaNovice(unity_ai_tips);
                        IntentData.startNewActivityForResult(this, Act_Unity_AI.class, addRole);
                    } else {
                        BaseIntent_CarryData loginTipIntent = new BaseIntent_CarryData();
                        loginTipIntent.setLoginType(11);
                        IntentData.startNewActivity(this, Act_Union_Login.class, loginTipIntent);
                    }
                }
            } else {
                // 权限已被授予，执行相应的代码
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                // Below 6.0 the permission is granted at install time, so the flow proceeds
                // without any check.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData addRole = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        addRole.setEntityUser(entityUser);
                    }
                    boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                    Entity_AddRole entityAddRole = new Entity_AddRole();
                    entityAddRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                    addRole.setAddRole(entityAddRole);
                    addRole.setPiaNovice(unity_ai_tips);
                    IntentData.startNewActivityForResult(this, Act_Unity_AI.class, addRole);
                } else {
                    BaseIntent_CarryData loginTipIntent = new BaseIntent_CarryData();
                    loginTipIntent.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginTipIntent);
                }
            }
        }
    }

    /**
     * Handles only request code 200. A first result of PERMISSION_GRANTED repeats the proceed step
     * of getPermissions. An empty result array, which can occur when the request is interrupted,
     * or a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已被授予，执行相应的代码
                SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData addRole = new BaseIntent_CarryData();
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    if (entityUser != null) {
                        addRole.setEntityUser(entityUser);
                    }
                    boolean unity_ai_tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                    LogManager.i("unity_Ai_tips== " + unity_ai_tips);
                    Entity_AddRole entityAddRole = new Entity_AddRole();
                    entityAddRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                    addRole.setAddRole(entityAddRole);
                    addRole.setPiaNovice(unity_ai_tips);
                    IntentData.startNewActivityForResult(this, Act_Unity_AI.class, addRole);
                } else {
                    BaseIntent_CarryData loginTipIntent = new BaseIntent_CarryData();
                    loginTipIntent.setLoginType(11);
                    IntentData.startNewActivity(this, Act_Union_Login.class, loginTipIntent);
                }
            } else {
                // 权限被拒绝，执行相应的代码
                ToastUtil.toastLongMessage("权限未获取");
            }
        }
    }

    /**
     * Only forwards to the superclass, so the return from the all-files settings screen (request
     * code 0) triggers nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
