/*
 * Shows one selfie post as either a picture or a video, with the author's avatar, frame, title
 * badge, name, description, like, comment and follow state, and lets the viewer act on it.
 * getCurrentIntent reads the post and its discovery-feed record from the "INTENT_MODEL"
 * parcelable. initView then binds the views and prepares the Kwai client, and initData fills the
 * screen from avatarAiChatVideoDetailResponse. onClick sends each button to a network request
 * (like, follow, report, list or unlist), a dialog, another activity or the share flow. Sharing to
 * an outside app first downloads the file through downloadVideo, whose completion callback picks a
 * Douyin, Kwai, Little Red Book, QQ or QZone helper by its type string. Successful shares reported
 * by those SDKs, or by an Event_Douyin bus event, call network_shareAiChatVideo.
 */
package com.calnonor.app.ui.modelling.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.littleredbook.Littleredbook;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.open.aweme.base.ImageObject;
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
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SinglePictureEdit;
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
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_FriendsModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.kuaishou.UriUtil;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfieLike;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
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
import com.calnonor.app.ui.modelling.dialog.Dialog_Capture_PlayVideoComment;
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
 * 自拍photo详情
 */
public class Act_MyPlayImge extends Base_VideoActivity implements View.OnClickListener, AliParamWarehouse {
    private RelativeLayout layout_playContainer, rl_img_title;
    private AppCompatImageView img_play_back, layout_Capture_playImg, img_play_video_share;
    private AppCompatTextView img_play_video_comment;
    private AppCompatImageView img_play_video_more, img_download_video;
    private AppCompatTextView tv_share_video_liked;
    private View_CustomRoundHeadView img_roleHead;
    private AppCompatImageView player_headImg_pendan, img_go_toChat;
    private SVGAImageView svg_head_portrait;
    private AppCompatTextView tv_play_introduction;
    private AppCompatTextView tv_roleName;
    private AppCompatImageView img_titleCover;
    private AvatarSelfieDetailResponse avatarAiChatVideoDetailResponse;
    /**
     * Listing flag copied from the intent's position; in the more menu the owner sees "下架" when it
     * equals 1 and "上架" for any other value, including the default 0 when no intent data arrived.
     */
    private int Positions;//下架 或者 上架
    /**
     * Discovery-record id taken from the intent's event id; it is the id sent by
     * network_opFindData when the owner lists or unlists the post.
     */
    private long findDataId;
    /**
     * Discovery-feed record for this post; its dataType, names and ids drive the share title, the
     * in-app share extras and the choice between image and video handling after a download.
     */
    private AvatarFindDataResponse avatarFindDataResponse;
    /**
     * Starts at 0 and becomes 1 when a picture selfie is shared; downloadVideo reads it to send QQ
     * an image instead of a video, and the owner's share dialog receives it in setShareContent.
     */
    private int shareType;//分享的类型
    /**
     * Created in initView and used by downloadVideo for every download, whether it only saves the
     * file or feeds a share target.
     */
    private VideoDownloadManager videoDownloadManager = null;
    private VideoPlayCompletedListener completedListener;//播放完成的监听
    private VideoPlayReplayListener replayListener;//重播监听
    private VideoPlayRatioListener ratioListener;//监听视频比例，显示大小
    /**
     * Created lazily in initData only for video selfies, so every later use in the lifecycle
     * methods is guarded by getSelfieType() != 1.
     */
    private VcoserVideoView vcoserVideoView;
    private AppCompatTextView ll_friends_add;
    //分享弹窗
    private Share_Video_Dialog shareVideoDialog = null;
    /**
     * Share_Video_Dialog is built when the viewer owns the post and Share_Video_My_Dialog when
     * they do not; both are rebuilt on every share click.
     */
    private Share_Video_My_Dialog share_video_my_dialog = null;
    /**
     * Title handed to the share dialogs, rebuilt on each share click from the feed record's names
     * plus a suffix chosen by dataType.
     */
    private String videoShareTitle;//分享标题
    /**
     * Kwai client created in initView; its listener is added in registerListener and removed in
     * onDestroy, and editSingleVideo and editPicture send requests through it.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.act_play_img;
    }

    @Override
    protected void getCurrentIntent() {
        // When the extra is missing, every field keeps its default (null objects, zero numbers),
        // so initData then leaves the screen unfilled.
        final BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarAiChatVideoDetailResponse = baseIntent_carryData.getAvatarSelfieDetailResponse();
            avatarFindDataResponse = baseIntent_carryData.getAvatarFindDataResponse();
            Positions = baseIntent_carryData.getPosition();
            findDataId = baseIntent_carryData.getEventId();
        }
    }

    @Override
    protected void initView() {
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard matters because EventBus throws when the same subscriber registers twice;
            // onDestroy unregisters this activity.
            EventBus.getDefault().register(this);
        }
        // The client must exist before setKwaiConfig and registerListener below, since both call
        // straight into mKwaiOpenAPI.
        mKwaiOpenAPI = new KwaiOpenAPI(getContext());
        videoDownloadManager = new VideoDownloadManager(getContext());//下载初始化
        layout_playContainer = findViewById(R.id.layout_Capture_playContainer);
        img_play_back = findViewById(R.id.img_play_back);
        layout_Capture_playImg = findViewById(R.id.layout_Capture_playImg);
        img_download_video = findViewById(R.id.img_download_video);
        //其他
        tv_share_video_liked = findViewById(R.id.tv_share_video_liked);
        img_play_video_share = findViewById(R.id.img_play_video_share);
        img_play_video_more = findViewById(R.id.img_play_video_more);
        img_play_video_comment = findViewById(R.id.img_play_video_comment);
        //名字简介
        tv_play_introduction = findViewById(R.id.tv_play_introduction);
        img_roleHead = findViewById(R.id.img_roleHead);
        player_headImg_pendan = findViewById(R.id.player_headImg_pendan);
        tv_roleName = findViewById(R.id.tv_roleName);
        img_titleCover = findViewById(R.id.img_titleCover);
        ll_friends_add = findViewById(R.id.ll_friends_add);
        img_go_toChat = findViewById(R.id.img_go_toChat);
        svg_head_portrait = findViewById(R.id.svg_head_portrait);
        rl_img_title = findViewById(R.id.rl_img_title);

        setKwaiConfig();//快手初始化
        registerListener();
    }

    @Override
    protected void initData() {
        //获取个人部分数据
        Entity_User user = VCApplication.getInstance().getUserEntity();
        // Everything on screen comes from the selfie detail; with no detail the views keep their
        // layout defaults and no video is created.
        if (avatarAiChatVideoDetailResponse != null) {
            Glide.with(this).
                    load(avatarAiChatVideoDetailResponse.getUserHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_roleHead);

            // The extension is read from the frame URL, so a URL such as ".../frame.svga" yields
            // "svga" and takes the animated branch, while ".png" or a blank URL goes to the static
            // image branch.
            String extension = MimeTypeMap.getFileExtensionFromUrl(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
            LogManager.i("后缀名== " + extension);
            if ("svga".equals(extension)) {
                svg_head_portrait.setVisibility(View.VISIBLE);
                player_headImg_pendan.setVisibility(View.GONE);
                SVGAParser parser = new SVGAParser(this);
                URL url = null;
                try {
                    // A malformed URL is only printed; url stays null and the SVGA view is left
                    // visible but empty.
                    url = new URL(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The parse runs asynchronously; the drawable is attached and animated only when
                // decoding completes, and a decode error is just printed.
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
                // Static frames are loaded with Glide, with the empty-frame drawable as
                // placeholder and error image, and the empty frame is also used when no URL is
                // set.
                svg_head_portrait.setVisibility(View.GONE);
                player_headImg_pendan.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())) {
                    Glide.with(this).
                            load(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())
                            .placeholder(R.drawable.picture_frame_empty)
                            .error(R.drawable.picture_frame_empty)
                            .into(player_headImg_pendan);
                } else {
                    player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }
            }

            //处理头像称号
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())) {
                // The title badge is shown only when a URL exists and is hidden otherwise, so a
                // post without a badge does not keep an empty slot.
                img_titleCover.setVisibility(View.VISIBLE);
                Glide.with(this).
                        load(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_titleCover);
            } else {
                img_titleCover.setVisibility(View.GONE);
            }


            // A blank user name leaves the name view with whatever text the layout gives it.
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getUserName()))
                tv_roleName.setText(avatarAiChatVideoDetailResponse.getUserName());

            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getDescription())) {
                tv_play_introduction.setText(avatarAiChatVideoDetailResponse.getDescription());
            } else {
                tv_play_introduction.setText("暂未设定");
            }


            // A like count of zero shows the "first like" prompt; any other count shows the plain
            // like label, and the number itself is not displayed.
            if (avatarAiChatVideoDetailResponse.getLikeNum() == 0) {
                tv_share_video_liked.setText("抢首赞");
            } else {
                tv_share_video_liked.setText("赞");
            }

            //根据是否已点赞判断状态
            if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                // isLike 0 means not yet liked: the button is enabled with the empty icon. Any
                // other value disables it and shows the filled icon, and onClick only sends a like
                // while isLike is still 0.
                tv_share_video_liked.setEnabled(true);//就是准备点赞
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_no_liked_icon), null, null);
            } else {
                tv_share_video_liked.setEnabled(false);//就是取消点赞
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
            }

            // A null or zero comment count shows the "first comment" prompt; otherwise the count
            // is shown, e.g. 12 becomes "12".
            if (avatarAiChatVideoDetailResponse.getCommentNum() != null && avatarAiChatVideoDetailResponse.getCommentNum() != 0) {
                img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
            } else {
                img_play_video_comment.setText("抢沙发");
            }


            //判断用户 如果是本人不显示

            if (avatarAiChatVideoDetailResponse.getUserId().equals(user.getUserId())) {
                // The follow button is hidden when the post's user id matches the logged-in user.
                ll_friends_add.setVisibility(View.GONE);
            } else {
                // For other users the button reflects isFollow: 0 gives an enabled "+关注" with the
                // pink background, and any other value gives a disabled "已关注" with the muted
                // background.
                ll_friends_add.setVisibility(View.VISIBLE);
                //判断是否关注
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

            // selfieType 1 is a picture shown in the image view. Every other value is a video
            // played in the container, and lifecycle methods check the same value before touching
            // the player.
            if (avatarAiChatVideoDetailResponse.getSelfieType() == 1) {
                //图片显示
                layout_playContainer.setVisibility(View.GONE);
                layout_Capture_playImg.setVisibility(View.VISIBLE);
                Glide.with(this).
                        load(avatarAiChatVideoDetailResponse.getSelfieUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(layout_Capture_playImg);
            } else {
                //视频显示
                layout_playContainer.setVisibility(View.VISIBLE);
                layout_Capture_playImg.setVisibility(View.GONE);

                // The player is created once and then reset, so calling initData again reuses the
                // same VcoserVideoView instead of stacking new ones.
                if (vcoserVideoView == null) {
                    vcoserVideoView = new VcoserVideoView(this);
                }
                // Releases the shared artplayer media player and this view's old playback, then
                // detaches the view from any parent, because addView below would fail if the view
                // already had one.
                MediaPlayerManager.instance().releaseMediaPlayer();
                vcoserVideoView.release();
                Utils.removeViewFormParent(vcoserVideoView);
                initVideoView(vcoserVideoView, replayListener, ratioListener);
                // Adding at index 0 puts the player at the bottom of the container's drawing
                // order, so the other children stay on top of the video.
                layout_playContainer.addView(vcoserVideoView, 0);
                if (avatarAiChatVideoDetailResponse != null && StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getSelfieUrl())) {
                    // The selfie URL is passed as both arguments of the bean; with a blank URL no
                    // bean is set and start() has nothing to play.
                    CustomVideoBean videoBean = new CustomVideoBean(avatarAiChatVideoDetailResponse.getSelfieUrl(), avatarAiChatVideoDetailResponse.getSelfieUrl());
                    vcoserVideoView.setCustomVideoBean(videoBean);
                }
                // Registers the player with the shared VideoViewManager under "VCOSER_VIDEO";
                // onDestroy releases all registered players through releaseAll.
                VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO");
                vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }

                    @Override
                    public void onPlayStateChanged(int playState) {

                    }
                });
                // Playback starts right away; onResumeData and onPause start and pause it again as
                // the screen comes and goes.
                vcoserVideoView.start();
            }
        }
    }

    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        // Builds the controller from prepare, progress, completion and error components. The
        // prepare view gets the ratio listener and the completion view gets the replay listener.
        // Orientation switching and gestures are off, and cutout adaptation is on, before the
        // controller is attached.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);//准备好的视频
        prepareView.setRatioListener(ratioListener);//设置比例监听
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new SimpleProgressView(this));
        Pia_Video_CompleteView completeView = new Pia_Video_CompleteView(this);
        completeView.setReplayListener(replayListener);//监听重播
        controller.addControlComponent(completeView);
        controller.addControlComponent(new ErrorView(this));
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller); //设置控制器，如需定制可继承BaseVideoController

        // Caching lets the player reuse already fetched video data instead of streaming the same
        // URL again.
        mVideoView.setCacheEnabled(true);//开启缓存
    }

    @Override
    protected void initListener() {
        // Every clickable view goes to the single onClick below, which tells them apart by view
        // id.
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

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most branches read avatarAiChatVideoDetailResponse or
        // avatarFindDataResponse directly, so they assume the intent supplied both objects.
        switch (v.getId()) {
            case R.id.img_play_back://播放页返回
                finish();
                break;
            case R.id.img_download_video://进入好友造型主页
                // This button opens Act_Friends_Modelling_Home for the feed record's user, and
                // adds the role id only when it is positive.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                Entity_SelectFriendList entity_selectFriendList = new Entity_SelectFriendList();
                if (avatarFindDataResponse.getAvatarRoleId() > 0) {
                    entity_selectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                }
                entity_selectFriendList.setUserId(avatarFindDataResponse.getUserId());
                carryData.setSelectFriendList(entity_selectFriendList);
                IntentData.startNewActivity(this, Act_Friends_Modelling_Home.class, carryData);
                break;
            case R.id.img_play_video_more://弹出更多按钮
                // Builds the menu labels passed to Dialog_Find_Details; labels left as empty
                // strings stand for entries that this screen does not offer.
                String delete = "";

                String download = "下载";
                String click = "";
                Entity_User shareUser = VCApplication.getInstance().getUserEntity();
                // The owner gets a list or unlist toggle chosen by Positions. Anyone else gets the
                // report entry, plus download only when isDownload is exactly 1 (null or any other
                // value clears it).
                if (shareUser != null && shareUser.getUserId() == avatarAiChatVideoDetailResponse.getUserId().longValue()) {
                    //自己 下架
                    if (Positions == 1)
                        click = "下架";
                    else
                        click = "上架";
                } else {
                    if (avatarAiChatVideoDetailResponse.getIsDownload() == null || avatarAiChatVideoDetailResponse.getIsDownload() != 1) {
                        download = "";
                    }
                    click = "举报";
                }
                Dialog_Find_Details dialog_find_details = new Dialog_Find_Details(this, click, download, delete, "");
                // Maps the chosen label to an action: "下架" sends isFind 0, "上架" sends isFind 1,
                // and "举报" reports the selfie id with relation type "avatarAiChatVideo".
                dialog_find_details.setAllSoClick(set -> {
                    if (set.equals("下架")) {
                        LogManager.i("下架");
                        network_opFindData(findDataId, 0);
                    } else if (set.equals("上架")) {
                        LogManager.i("上架");
                        network_opFindData(findDataId, 1);
                    } else if (set.equals("举报")) {
                        reportNotify(avatarAiChatVideoDetailResponse.getAvatarSelfieId(), "avatarAiChatVideo");
                    }
                });
                dialog_find_details.setAgainEdit(new Dialog_Find_Details.AgainEdit() {
                    @Override
                    public void onClick(String set) {
                        // Downloading from the menu passes an empty type, so downloadVideo only
                        // saves the file and shows the success toast, with no share target.
                        if (set.equals("下载")) {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "");
                        }
                    }
                });
                dialog_find_details.show();
                break;
            case R.id.img_play_video_share://分享
                // Only picture selfies set shareType; a video leaves it at its current value.
                if (avatarAiChatVideoDetailResponse.getSelfieType() == 1) {
                    shareType = 1;
                }
                // Cleared on every share click so that a share completion is only reported when
                // the Little Red Book branch of downloadVideo sets it again.
                isLittleredbook = false;
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();

                // Joins the player and NPC names when an NPC name exists, then adds a suffix for
                // dataType 2, 6 or 7. For example, "A", "B" and dataType 6 give "A & B的短视频", while
                // dataType 5 keeps "A & B".
                if (StringUtil.isNotBlank(avatarFindDataResponse.getNpcVcName())) {
                    videoShareTitle = avatarFindDataResponse.getVcName() + " & " + avatarFindDataResponse.getNpcVcName();
                } else {
                    videoShareTitle = avatarFindDataResponse.getVcName();
                }
                if (avatarFindDataResponse.getDataType() == 2) {
                    videoShareTitle = videoShareTitle + "的AI回忆";
                } else if (avatarFindDataResponse.getDataType() == 6) {
                    videoShareTitle = videoShareTitle + "的短视频";
                } else if (avatarFindDataResponse.getDataType() == 7) {
                    videoShareTitle = videoShareTitle + "的小剧场";
                }
                // The owner gets Share_Video_Dialog, which also receives shareType; other viewers
                // get Share_Video_My_Dialog. Both wire the same callbacks to the same download
                // types.
                if (avatarAiChatVideoDetailResponse.getUserId().equals(entity_user.getUserId())) {
                    //自己的分享视频列表
                    shareVideoDialog = new Share_Video_Dialog(this, new Share_Video_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            //站内分享
                            Intent intent = new Intent(Act_MyPlayImge.this, Act_Role_Video_Share.class);
                            // In-app sharing opens Act_Role_Video_Share with the cover, a caption
                            // built from the user name, the data type and the role name.
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getSelfieUrl());
                            intent.putExtra("piaRoomName", avatarAiChatVideoDetailResponse.getUserName() + "发布了作品，不来看一下吗~");
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", avatarAiChatVideoDetailResponse.getUserName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            // The "avatarRoleId" extra is the AI chat video id for dataType 2 and
                            // the selfie id for every other type.
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onShareInGif() {
                            // guideEmpower gates the outside share. Both onSuccess and onEmpty
                            // record the first-startup flag and start the "douyin" download, while
                            // onFail does nothing.
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    // Before downloading for Little Red Book, ShareSDK checks that
                                    // the client app is installed; if it is not, a toast is shown
                                    // and nothing is downloaded.
                                    Platform xiaohong = ShareSDK.getPlatform(Littleredbook.NAME);
                                    xiaohong.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform xiaohong = ShareSDK.getPlatform(Littleredbook.NAME);
                                    xiaohong.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareKuaiShou() {
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {
                            // QQ and QZone shares skip guideEmpower and go straight to the
                            // download.
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qq");
                        }

                        @Override
                        public void onShareToQQZone() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qqZone");
                        }
                    }).setShareContent(1, true, videoShareTitle, avatarAiChatVideoDetailResponse.getDescription(), avatarAiChatVideoDetailResponse.getSelfieUrl(), "www.baidu.com", avatarAiChatVideoDetailResponse.getSelfieUrl(), shareType);

                    // Opens the owner's dialog after setShareContent has given it the title,
                    // description, media URL and shareType.
                    shareVideoDialog.initiateSharing();
                } else {
                    // Same callbacks as the owner's dialog, but setShareContent here takes no
                    // shareType argument.
                    share_video_my_dialog = new Share_Video_My_Dialog(this, new Share_Video_My_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {//站内分享
                            Intent intent = new Intent(Act_MyPlayImge.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getSelfieUrl());
                            intent.putExtra("piaRoomName", avatarAiChatVideoDetailResponse.getUserName() + "发布了作品，不来看一下吗~");
                            intent.putExtra("type", avatarFindDataResponse.getDataType());
                            intent.putExtra("roleName", avatarAiChatVideoDetailResponse.getUserName());
                            SharedPreferenceUtil.getLong("avatarRoleId");
                            if (avatarFindDataResponse.getDataType() == 2) {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                intent.putExtra("avatarRoleId", avatarFindDataResponse.getAvatarSelfieId());
                            }
                            startActivity(intent);
                        }

                        @Override
                        public void onShareInGif() {
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform xiaohong = ShareSDK.getPlatform(Littleredbook.NAME);
                                    xiaohong.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    Platform xiaohong = ShareSDK.getPlatform(Littleredbook.NAME);
                                    xiaohong.isClientValid(new ShareSDKCallback<Boolean>() {
                                        @Override
                                        public void onCallback(Boolean aBoolean) {
                                            LogManager.i("是否安装小红书 " + aBoolean);
                                            if (aBoolean) {
                                                downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareKuaiShou() {
                            InitializationUtils.guideEmpower(Act_MyPlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qq");
                        }

                        @Override
                        public void onShareToQQZone() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qqZone");

                        }
                    }).setShareContent(1, true, videoShareTitle, avatarAiChatVideoDetailResponse.getDescription(), avatarAiChatVideoDetailResponse.getSelfieUrl(), "www.baidu.com", avatarAiChatVideoDetailResponse.getSelfieUrl());
                    share_video_my_dialog.initiateSharing();
                }
                break;
            case R.id.tv_share_video_liked://点赞
                // Sends a like only while the local isLike is 0; after a successful like
                // network_addSelfieLike sets it to 1, so later taps send nothing.
                if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                    network_addSelfieLike(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
                }
                break;
            case R.id.img_play_video_comment://评论
                // The comment dialog receives the whole selfie detail.
                Dialog_Capture_PlayVideoComment addComment = new Dialog_Capture_PlayVideoComment(getContext(), avatarAiChatVideoDetailResponse);
                addComment.setVideoListener(new Dialog_Capture_PlayVideoComment.OnItemSelectedListener() {
                    @Override
                    public void disMiss() {
                        // Each disMiss call adds one to the local comment count, treating null as
                        // zero, e.g. null becomes 1 and 4 becomes 5, and the label is refreshed
                        // without fetching from the server.
                        if (avatarAiChatVideoDetailResponse.getCommentNum() != null) {
                            avatarAiChatVideoDetailResponse.setCommentNum(avatarAiChatVideoDetailResponse.getCommentNum() + 1);
                        } else {
                            avatarAiChatVideoDetailResponse.setCommentNum(1);
                        }
                        LogManager.i("评论了");
                        img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
                    }
                });
                addComment.show();
                break;
            case R.id.ll_friends_add://关注
                // Always sends followStatus 1; the button is disabled after a successful follow,
                // so no unfollow is sent from this screen.
                network_ModifyFollow(1);
                break;
            case R.id.img_go_toChat://T拍摄
                // Opens the Unity AI screen after guideEmpower. onSuccess also broadcasts the
                // resource check first, onEmpty skips that broadcast, and onFail does nothing.
                InitializationUtils.guideEmpower(this, new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        //初始化资源
                        broadcastUnityResCheck();
                        // Logged-in users go to Act_Unity_AI with their user entity, this post's
                        // role id and the stored "unity_Ai_tips" flag; others go to the login
                        // screen with login type 11.
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData fence_carryData = new BaseIntent_CarryData();
                            Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                            if (entity_user != null) {
                                fence_carryData.setEntityUser(entity_user);
                            }
                            // The stored "unity_Ai_tips" flag is passed on as piaNovice.
                            boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + piaNovice);
                            Entity_AddRole role = new Entity_AddRole();
                            role.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                            fence_carryData.setAddRole(role);
                            fence_carryData.setPiaNovice(piaNovice);
                            IntentData.startNewActivityForResult(Act_MyPlayImge.this, Act_Unity_AI.class, fence_carryData);
                        } else {
                            BaseIntent_CarryData carryData_intent = new BaseIntent_CarryData();
                            carryData_intent.setLoginType(11);
                            IntentData.startNewActivity(Act_MyPlayImge.this, Act_Union_Login.class, carryData_intent);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // Same launch or login path as onSuccess, without the resource broadcast.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData fence_carryData = new BaseIntent_CarryData();
                            Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                            if (entity_user != null) {
                                fence_carryData.setEntityUser(entity_user);
                            }
                            boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + piaNovice);
                            Entity_AddRole role = new Entity_AddRole();
                            role.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                            fence_carryData.setAddRole(role);
                            fence_carryData.setPiaNovice(piaNovice);
                            IntentData.startNewActivityForResult(Act_MyPlayImge.this, Act_Unity_AI.class, fence_carryData);
                        } else {
                            BaseIntent_CarryData carryData_intent = new BaseIntent_CarryData();
                            carryData_intent.setLoginType(11);
                            IntentData.startNewActivity(Act_MyPlayImge.this, Act_Union_Login.class, carryData_intent);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.rl_img_title://进入个人主页
                // Tapping the header opens the author's personal home page for their user id.
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setUserID(avatarAiChatVideoDetailResponse.getUserId());
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, baseIntent_carryData);
                break;
            default:
                break;
        }
    }

    /**
     * 接收到分发到事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin messageEvent) {
        // Runs on the main thread for each Event_Douyin posted on the bus and reports a share for
        // this selfie id.
        if (messageEvent != null) {
            network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
        }
    }

    @Override
    protected void onResumeData() {
        // Resumes any player registered as "VCOSER_VIDEO_LIST" and then this screen's own player.
        // The own player is touched only for videos, because vcoserVideoView stays null for
        // pictures.
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null)
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").start();
        if (avatarAiChatVideoDetailResponse.getSelfieType() != 1)
            vcoserVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResumeData: pauses the "VCOSER_VIDEO_LIST" player if one is registered, and
        // this screen's video only when the post is not a picture.
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null)
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").pause();
        if (avatarAiChatVideoDetailResponse.getSelfieType() != 1)
            vcoserVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, releases every player in VideoViewManager and this screen's
        // own video, and detaches the Kwai listener that registerListener added.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoViewManager.instance().releaseAll();
        if (avatarAiChatVideoDetailResponse.getSelfieType() != 1)
            vcoserVideoView.release();
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    protected BasePresenter createPresenter() {
        // Returns a new SharePlatformPresenter and logs the call.
        LogManager.i(" SharePlatformTypeActivity createPresenter()");
        return new SharePlatformPresenter();
    }

    /**
     * Set to true in downloadVideo just before a Little Red Book share and read by
     * MyPlatformActionListener.onComplete to decide whether to report the share.
     */
    private boolean isLittleredbook;//点击的是小红书
    /**
     * Replaced by a new listener on each Little Red Book or QZone share, so it holds the listener
     * of the latest share.
     */
    private MyPlatformActionListener myPlatformActionListener;

    /**
     * 小红书分享视频
     *
     * @param uri
     */
    private void xiaohongshuShareVideo(Uri uri) {
        // Hands the downloaded video's Uri to LittleredbookShare, which reports the result through
        // MyPlatformActionListener.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        //分享
        littleredbookShare.shareVideo(this, uri);
    }


    private void broadcastUnityResCheck() {
        // Sends a "download.action" broadcast whose "ExtraParameter" extra is the JSON form of a
        // DownloadEntity_Broadcast with task type 6499.
        DownloadEntity_Broadcast broadcast = new DownloadEntity_Broadcast();
        broadcast.setTask_type(6499);
        Intent sendIntent = new Intent();
        sendIntent.setAction("download.action");
        sendIntent.putExtra("ExtraParameter", JSON.toJSONString(broadcast));
        sendBroadcast(sendIntent);
    }

    private void network_findMyAvatarHouse(Entity_SelectFriendList entity_selectFriendList) {
        // Sends a GET for the avatar house, adding the stored role's id when SharedPreferenceUtil
        // holds a selected role and leaving it unset otherwise.
        Entity_AddRole role = SharedPreferenceUtil.getSelectedAddRole();
        Network_FindMyAvatarHouse request = new Network_FindMyAvatarHouse();
        if (role != null) {
            request.setAvatarRoleId(role.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) mTag;

            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * 下载视频
     */
    private void downloadVideo(String videoUrl, String type) {
        // A null or empty URL shows "文件不存在" and starts no download and no loading dialog.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            // The loading dialog stays up until the download callback dismisses it on either
            // completion or error.
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备视频...");
            videoDownloadManager.downloadSingleFile(type, videoUrl, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File savedFile, String me) {
                    LogManager.i("下载 以保存到本地");
                    // On completion the type string picks the share target; an empty or blank type
                    // means a plain download and only shows the success toast.
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    String path = savedFile.getAbsolutePath();
                    if (StringUtil.isNotBlank(path)) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        // The raw file path is parsed with no scheme, so uri.getPath() later
                        // returns the same path, e.g. "/x/y.mp4".
                        Uri uri = Uri.parse(path);
                        if (StringUtil.isNotBlank(type)) {
                            // For Kwai, dataType 5 goes to the single-picture editor and every
                            // other type to the single-video editor.
                            if ("kuaishou".equals(type)) {
                                //快手分享
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    editPicture(uri);
                                } else {
                                    editSingleVideo(uri);
                                }
                            } else if ("xiaohongshu".equals(type)) {
                                //小红书分享
                                isLittleredbook = true;
                                // For Little Red Book, dataType 5 turns the Uri back into a path
                                // and shares it as an image; other types share the video Uri.
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    xiaohongshuShareImage(UriUtil.convertUriToPath(Act_MyPlayImge.this, uri));
                                } else {
                                    xiaohongshuShareVideo(uri);
                                }
                            } else if ("douyin".equals(type)) {
                                // For Douyin, dataType 5 is shared as an image and every other
                                // type as a video. Both carry a "Vcoser" hashtag, plus the feed
                                // description when it is not blank.
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_MyPlayImge.this);
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    //图片
                                    if (douYinOpenApi.isShareSupportFileProvider() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Image sharing needs the Douyin client to support
                                        // FileProvider sharing and the device to run Android N
                                        // (API 24) or later; otherwise a toast is shown.
                                        ArrayList<String> hashTagList = new ArrayList();
                                        hashTagList.add("Vcoser");
                                        ArrayList<String> imagePathList = new ArrayList();
                                        imagePathList.add(path);
                                        Share.Request request = new Share.Request();
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            hashTagList.add(avatarFindDataResponse.getDescription());
                                        }
                                        request.mHashTagList = hashTagList;

                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = imagePathList;

                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    }
                                } else {
                                    // Video sharing needs the installed client to support mix
                                    // sharing; otherwise a toast is shown and nothing is sent.
                                    if (douYinOpenApi.isAppSupportMixShare()) {
                                        Share.Request request = new Share.Request();
                                        ArrayList<String> hashtag = new ArrayList();
                                        hashtag.add("Vcoser");
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            hashtag.add(avatarFindDataResponse.getDescription());
                                        }
                                        request.mHashTagList = hashtag;

                                        //视频素材
                                        ArrayList<String> videoPathList = new ArrayList();
                                        videoPathList.add(path);
                                        VideoObject videoObject = new VideoObject();
                                        videoObject.mVideoPaths = videoPathList;
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = videoObject;
                                        request.mMediaContent = mediaContent;
                                        // The caller entry names the activity that Douyin returns
                                        // its share result to.
                                        request.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("当前版本暂不支持");
                                    }
                                }

                            } else if ("qq".equals(type)) {
                                // shareType 1 sends QQ an image and anything else a video.
                                if (shareType == 1) {
                                    //QQ分享
                                    onClickShareToQQImg(path);
                                } else {
                                    onClickShareToQQ(path);
                                }
                            } else if ("qqZone".equals(type)) {
                                QzoneShareVideo(path);
                            }
                        } else {
                            // This toast appears only for a plain download with no share target.
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }
                }

                @Override
                public void onError(String me) {
                    // A failed download closes the loading dialog and asks the user to retry; no
                    // share is attempted.
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });

        } else {
            ToastUtils.toastShortMsg(Act_MyPlayImge.this, "文件不存在");
        }
    }

    //根据Uri查询文件路径
    private String parseFilePath(Activity activity, Uri uri) {
        // Queries the "_data" column for the Uri. Any failure, such as an empty cursor making
        // getString throw, is logged and leaves path null, and the cursor is closed in every case.
        String path = null;
        String[] proj = {"_data"};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, proj, null, null, null);
            // The result of moveToFirst is not checked; with no rows the getString call below
            // throws, and the catch block handles it.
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
     * 举报
     */
    private void reportNotify(long pictorialId, String commentType) {
        // Reports the given id under the given relation type; when no user is logged in the
        // request carries user id 0.
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request accusationRequest = new Network_SubmitAccusation_Request();
        accusationRequest.setRelationType(commentType);
        accusationRequest.setRelationId(pictorialId);
        accusationRequest.setContent(commentType);
        accusationRequest.setUserId(user != null ? user.getUserId() : 0L);
        // This second setContent replaces the first, so the request carries the current time
        // formatted with DF_SIMPLE_HMS rather than the relation type.
        accusationRequest.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(this, accusationRequest, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 点赞接口
     **/
    private void network_addSelfieLike(long avatarSelfieId) {
        // POSTs a like for the selfie id.
        Network_AddSelfieLike network_addSelfieLike = new Network_AddSelfieLike();
        network_addSelfieLike.setAvatarSelfieId(avatarSelfieId);
        RequestManager.getInstance().requestComDataByPost(this, network_addSelfieLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
                // Only success updates the local state and icon; on failure or timeout isLike
                // stays 0, so the user can tap again.
                avatarAiChatVideoDetailResponse.setIsLike(1);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
                tv_share_video_liked.setText("赞");
            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 快手单视频编辑
     *
     * @param uri 视频地址
     */
    public void editSingleVideo(Uri uri) {
        // Builds a Kwai single-video edit request with the client's session id, a transaction
        // label, the file path as the only asset and the "Vcoser" tag; the result comes back
        // through the listener added in registerListener.
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> videoPaths = new ArrayList<>();
        // getPath gives back the plain file path stored in the scheme-less Uri built in
        // downloadVideo.
        videoPaths.add(uri.getPath());
        req.mediaInfo.mMultiMediaAssets = videoPaths;
        req.mediaInfo.mTag = "Vcoser";
        //调用发送接口，异步执行，调用请查看sdk是否初始化
        mKwaiOpenAPI.sendReq(req, this);
    }

    /**
     * 快手注册监听
     */
    private void registerListener() {
        // Every Kwai response is logged. Only one with errorCode 100 reports the share to the
        // server, and a null response is just logged.
        mKwaiOpenAPI.addKwaiAPIEventListerer(baseResp -> {
            LogManager.i("resp=" + baseResp);
            if (baseResp != null) {
                LogManager.i("errorCode=" + baseResp.errorCode
                        + ", errorMsg=" + baseResp.errorMsg
                        + ", cmd=" + baseResp.getCommand()
                        + ", transaction=" + baseResp.transaction
                        + ", platform=" + baseResp.platform);
                if (baseResp.errorCode == 100) {
                    //分享成功

                    network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }

    /**
     * 快手sdk配置
     */
    private void setKwaiConfig() {
        // Configures the Kwai SDK to go to the app market when the client is missing or too old,
        // to start it in a new task without clearing the task, and to show its default loading UI.
        OpenSdkConfig openSdkConfig = new OpenSdkConfig.Builder()
                .setGoToMargetAppNotInstall(true)
                .setGoToMargetAppVersionNotSupport(true)
                .setSetNewTaskFlag(true)
                .setSetClearTaskFlag(false)
                .setShowDefaultLoading(true)
                .build();
        mKwaiOpenAPI.setOpenSdkConfig(openSdkConfig);
    }


    /**
     * 关注人
     */
    private void network_ModifyFollow(int followStatus) {
        // Builds the follow request for the post's role; when there is no selfie detail the role
        // id stays unset.
        Network_FriendsModifyFollow modifyFollow = new Network_FriendsModifyFollow();
        // Only the role id assignment below is conditional; the follow status is always set.
        if (avatarAiChatVideoDetailResponse != null)
            //添加朋友
            modifyFollow.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
        //0代表未关注 1代表关注
        modifyFollow.setFollowStatus(followStatus);
        RequestManager.getInstance().requestComDataByPost(this, modifyFollow, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
                // Success switches the button to the followed state and disables it, matching what
                // initData shows for isFollow != 0.
                ll_friends_add.setText("已关注");
                ll_friends_add.setBackgroundResource(R.drawable.bg_home_e3ced8_12dp);
                ll_friends_add.setEnabled(false);
            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * QQ分享视频
     */
    private void onClickShareToQQ(String path) {
        Uri uri = Uri.fromFile(new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        // This screen closes right after the chooser starts, so nothing here waits for a result
        // from QQ.
        finish();
    }

    /**
     * 空间发说说视频
     */
    public void QzoneShareVideo(String path) {
        // Shares the downloaded video to QZone through QQZoneShare. isLittleredbook is false on
        // this path, so the listener's onComplete does not report a share.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare QZoneShare = new QQZoneShare(myPlatformActionListener);
        //分享
        QZoneShare.shareVideo(path);
    }

    /**
     * 分享视频接口
     */
    private void network_shareAiChatVideo(Long avatarSelfieId) {
        // Sends the given id as the AI chat video id of the share record; the callbacks do
        // nothing, so success or failure of this report is never shown.
        Network_ShareAiChatVideo network_shareAiChatVideo = new Network_ShareAiChatVideo();
        network_shareAiChatVideo.setAvatarAiChatVideoId(avatarSelfieId);
        RequestManager.getInstance().requestComDataByPost(this, network_shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 上架或下架
     */
    private void network_opFindData(Long avatarFindDataId, int isFind) {
        // Lists (isFind 1) or unlists (isFind 0) the discovery record.
        Network_OpFindData findData = new Network_OpFindData();
        findData.setAvatarFindDataId(avatarFindDataId);
        findData.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(this, findData, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel mResult, Object mTag, String mJson) {
                Event_Find event_find = new Event_Find();
                // On success this posts Event_Find so other screens subscribed to it can refresh,
                // then closes this page.
                EventBus.getDefault().post(event_find);//通知首页和自己发现界面刷新数据
                Act_MyPlayImge.this.finish();
            }

            @Override
            public void onFailure(Response_JsonModel mResult, Object mTag, String mJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**
     * ShareSDK result listener shared by the Little Red Book and QZone shares; every callback
     * moves its work onto the UI thread.
     */
    class MyPlatformActionListener implements PlatformActionListener {

        public MyPlatformActionListener() {
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            // runOnUiThread puts the network call and toasts on the main thread, whatever thread
            // ShareSDK calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only a Little Red Book share is reported: dataType 2 sends the AI chat
                        // video id and other types the selfie id. Any throwable is caught and
                        // logged.
                        if (isLittleredbook) {
                            //调用接口
                            if (avatarFindDataResponse.getDataType() == 2) {
                                network_shareAiChatVideo(avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                network_shareAiChatVideo(avatarFindDataResponse.getAvatarSelfieId());
                            }
                        }
                    } catch (Throwable e) {
                        Log.e("QQQ", " onComplete " + e);
                    }
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Prints the stack trace and shows the error's text in a long toast.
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
        public void onCancel(Platform platform, int i) {
            // A cancelled share only logs and shows a long "Cancel Share" toast; nothing is
            // reported to the server.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LogManager.i("小红书分享取消");
                        Toast.makeText(MobSDK.getContext(), "Cancel Share", Toast.LENGTH_LONG).show();
                    } catch (Throwable e) {
                        Log.e("QQQ", " onCancel " + e);
                    }
                }
            });
        }
    }

    /**
     * QQ分享图片
     */
    private void onClickShareToQQImg(String path) {
        Uri uri = Uri.fromFile(new File(path));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        finish();
    }

    private void xiaohongshuShareImage(String path) {
        // Shares a local image path to Little Red Book with a new listener; isLittleredbook has
        // already been set, so a completed share is reported.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        //分享
        littleredbookShare.shareImagePath(this, path);
    }

    /**
     * 快手单美图编辑
     *
     * @param uri 图片地址
     */
    public void editPicture(Uri uri) {
        // Same request shape as editSingleVideo but as a single-picture edit; the list named
        // videoPaths holds the downloaded image's path.
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit";
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> videoPaths = new ArrayList<>();
        videoPaths.add(uri.getPath());
        req.mediaInfo.mMultiMediaAssets = videoPaths;
        req.mediaInfo.mTag = "Vcoser";
        //调用发送接口，异步执行，调用请查看sdk是否初始化
        mKwaiOpenAPI.sendReq(req, this);
    }

}
