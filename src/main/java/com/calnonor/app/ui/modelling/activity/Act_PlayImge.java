/*
 * Shows one piece of user content taken from the AvatarSelfieDetailResponse in the launching
 * intent. When selfieType is 1 it is a still image; otherwise it plays as video. The author's head
 * image, frame, title badge, name, description and like, comment and follow state are shown around
 * it. Taps go through onClick to network calls (like, follow, list or unlist, report), to other
 * screens, or to the share dialogs. Every external share first downloads the file in
 * downloadVideo, which routes by platform name to the douyin, kuaishou, xiaohongshu, QQ or QQ-zone
 * sender. Results come back through EventBus, the Kwai listener or MyPlatformActionListener, and a
 * share is then reported with network_shareAiChatVideo.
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
import com.calnonor.app.videoplayer.controls.FullVideoPlayerFindControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * 描述：短视频查看大图
 */

public class Act_PlayImge extends Base_VideoActivity implements View.OnClickListener, AliParamWarehouse {
    /**
     * Plays the content when selfieType is not 1. initData gives it a one-item URL list and starts
     * it at once, and both initData and onDestroy release the shared MediaPlayerManager player
     * around it.
     */
    private BasicVideoView artPlayer_verticalVlog;
    private AppCompatImageView img_play_back;
    /**
     * Shown instead of player_headImg_pendan when the frame URL has the svga extension; initData
     * keeps exactly one of the two visible.
     */
    private SVGAImageView svg_head_portrait;
    private AppCompatImageView player_headImg_pendan;
    private AppCompatImageView img_titleCover;
    private AppCompatImageView img_go_toChat;
    /**
     * Displays the content itself when selfieType is 1, and is hidden when the video player is
     * used instead.
     */
    private AppCompatImageView layout_Capture_playImg;
    private AppCompatImageView img_download_video;
    /**
     * Created in initView with the activity context and used by downloadVideo, so initView must
     * have run before any share or download tap is handled.
     */
    private VideoDownloadManager videoDownloadManager = null;
    /**
     * Built fresh on each share tap. shareVideoDialog is used when the viewer is the author of the
     * content, and share_video_my_dialog is used for every other viewer.
     */
    private Share_Video_Dialog shareVideoDialog = null;
    private Share_Video_My_Dialog share_video_my_dialog = null;
    /**
     * Control panel attached to artPlayer_verticalVlog in initView, before initData can start
     * playback.
     */
    private FullVideoPlayerFindControl fullVideoPlayerControl;
    private View_CustomRoundHeadView img_roleHead;
    private AppCompatTextView tv_roleName;
    private AppCompatTextView tv_share_video_liked;
    private AppCompatImageView img_play_video_share;
    private AppCompatImageView img_play_video_more;
    private AppCompatTextView img_play_video_comment;
    private AppCompatTextView tv_play_introduction;
    private AppCompatTextView ll_friends_add;
    private RelativeLayout rl_img_title;
    //ai视频
    private AvatarSelfieDetailResponse avatarAiChatVideoDetailResponse;
    //根据dataType来分辨发现视频和真人记录
    private AvatarFindDataResponse avatarFindDataResponse;
    /**
     * Position value copied from the launching intent. In the more menu, a value of 1 offers the
     * author 下架 and any other value offers 上架.
     */
    private int Positions;
    /**
     * Copied from the intent's event id and sent as the avatarFindDataId when the author lists or
     * unlists the content.
     */
    private long findDataId;
    /**
     * Created in initView. registerListener adds its result listener, editSingleVideo and
     * editPicture send requests through it, and onDestroy removes the listener again.
     */
    private IKwaiOpenAPI mKwaiOpenAPI;
    //小红书、QQ空间分享回调
    private MyPlatformActionListener myPlatformActionListener;
    // 判断使用小红书接口
    private boolean isLittleredbook;
    //分享平台 1是图片 0是视频
    private int shareType;
    //分享title
    private String videoShareTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.act_play_img;
    }

    /**
     * Copies the carried data out of the INTENT_MODEL extra into fields. When the extra is
     * missing, every field keeps its default of null or 0, and initData then leaves all views in
     * their layout state.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_carryData != null) {
            avatarAiChatVideoDetailResponse = intent_carryData.getAvatarSelfieDetailResponse();
            avatarFindDataResponse = intent_carryData.getAvatarFindDataResponse();
            Positions = intent_carryData.getPosition();
            findDataId = intent_carryData.getEventId();
        }
    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a repeated initView from registering this subscriber twice,
        // which EventBus rejects with an exception. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be created before setKwaiConfig and registerListener at the end of this method,
        // since both call methods on it.
        mKwaiOpenAPI = new KwaiOpenAPI(this.getContext());
        artPlayer_verticalVlog = (BasicVideoView) findViewById(R.id.artPlayer_verticalVlog);
        fullVideoPlayerControl = new FullVideoPlayerFindControl(this);
        artPlayer_verticalVlog.setControlPanel(fullVideoPlayerControl);
        videoDownloadManager = new VideoDownloadManager(getContext());

        img_play_back = (AppCompatImageView) findViewById(R.id.img_play_back);
        layout_Capture_playImg = (AppCompatImageView) findViewById(R.id.layout_Capture_playImg);
        img_download_video = (AppCompatImageView) findViewById(R.id.img_download_video);
        tv_share_video_liked = (AppCompatTextView) findViewById(R.id.tv_share_video_liked);
        img_play_video_share = (AppCompatImageView) findViewById(R.id.img_play_video_share);
        img_play_video_more = (AppCompatImageView) findViewById(R.id.img_play_video_more);
        img_play_video_comment = (AppCompatTextView) findViewById(R.id.img_play_video_comment);
        tv_play_introduction = (AppCompatTextView) findViewById(R.id.tv_play_introduction);
        img_roleHead = (View_CustomRoundHeadView) findViewById(R.id.img_roleHead);
        player_headImg_pendan = (AppCompatImageView) findViewById(R.id.player_headImg_pendan);
        rl_img_title = (RelativeLayout) findViewById(R.id.rl_img_title);
        tv_roleName = (AppCompatTextView) findViewById(R.id.tv_roleName);
        img_titleCover = (AppCompatImageView) findViewById(R.id.img_titleCover);
        ll_friends_add = (AppCompatTextView) findViewById(R.id.ll_friends_add);
        img_go_toChat = (AppCompatImageView) findViewById(R.id.img_go_toChat);
        svg_head_portrait = (SVGAImageView) findViewById(R.id.svg_head_portrait);
        setKwaiConfig();
        registerListener();
    }


    @Override
    protected void initData() {
        // Releases any player still held by the shared MediaPlayerManager before this screen
        // decides whether to start its own.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // Read once here and used only to decide whether the viewer is the author, which hides the
        // follow button.
        Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
        // Only the selfie detail drives the views; avatarFindDataResponse is not read here. When
        // the detail is null, nothing below runs and the views keep their layout state.
        if (avatarAiChatVideoDetailResponse != null) {
            //头像
            Glide.with(this).load(avatarAiChatVideoDetailResponse.getUserHeadUrl())
                    .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_roleHead);
            //头像挂件
            String suffix = MimeTypeMap.getFileExtensionFromUrl(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
            LogManager.i("后缀名== " + suffix);
            // The extension picks the frame renderer. For a URL ending in frame.svga the suffix is
            // svga, so the animated SVGA view is used. A png, gif, jpg or any other suffix falls
            // to the Glide branch.
            if ("svga".equals(suffix)) {
                //svga
                svg_head_portrait.setVisibility(View.VISIBLE);
                player_headImg_pendan.setVisibility(View.GONE);
                SVGAParser svgaParser = new SVGAParser(this);
                URL url = null;
                // A malformed frame URL is only printed here, and decodeFromURL below is still
                // called with whatever url holds.
                try {
                    url = new URL(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Decoding runs asynchronously. onComplete wraps the parsed entity in an
                // SVGADrawable and starts the animation, while onError only prints a message and
                // leaves the view without a drawable.
                svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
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
                //gif png jpg jpeg
                svg_head_portrait.setVisibility(View.GONE);
                player_headImg_pendan.setVisibility(View.VISIBLE);
                // A blank frame URL skips Glide and shows the empty frame drawable directly. This
                // is the same image Glide uses as its placeholder and on error.
                if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())) {
                    Glide.with(this).load(avatarAiChatVideoDetailResponse.getOrnamentHeadUrl())
                            .placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(player_headImg_pendan);
                } else {
                    player_headImg_pendan.setImageResource(R.drawable.picture_frame_empty);
                }
            }
            //称号
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())) {
                // The title badge is shown only when its URL is non-blank and is hidden otherwise,
                // so a missing badge takes no space.
                img_titleCover.setVisibility(View.VISIBLE);
                Glide.with(this).load(avatarAiChatVideoDetailResponse.getOrnamentTitleUrl())
                        .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_titleCover);
            } else {
                img_titleCover.setVisibility(View.GONE);
            }
            //姓名
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getUserName())) {
                // With a blank name this is skipped, and the text view keeps the text from the
                // layout.
                tv_roleName.setText(avatarAiChatVideoDetailResponse.getUserName());
            }
            //介绍
            if (StringUtil.isNotBlank(avatarAiChatVideoDetailResponse.getDescription())) {
                tv_play_introduction.setText(avatarAiChatVideoDetailResponse.getDescription());
            } else {
                tv_play_introduction.setText("暂未设定");
            }
            //点赞
            if (avatarAiChatVideoDetailResponse.getLikeNum() == 0) {
                // Only the label depends on the like count: 0 likes gives 抢首赞 and any other count
                // gives 赞. The number itself is never shown.
                tv_share_video_liked.setText("抢首赞");
            } else {
                tv_share_video_liked.setText("赞");
            }
            // isLike 0 leaves the button enabled with the unliked icon. Any other value disables
            // it and shows the liked icon. onClick also checks isLike, so a like request is sent
            // only while it is 0.
            if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                tv_share_video_liked.setEnabled(true);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_no_liked_icon), null, null);
            } else {
                tv_share_video_liked.setEnabled(false);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
            }
            //评论
            if (avatarAiChatVideoDetailResponse.getCommentNum() != null && avatarAiChatVideoDetailResponse.getCommentNum() != 0) {
                // Both null and 0 show 抢沙发, while 12 comments shows 12. The comment dialog's
                // disMiss callback later rewrites this text from the same field.
                img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
            } else {
                img_play_video_comment.setText("抢沙发");
            }
            //关注
            if (mEntity_user != null && avatarAiChatVideoDetailResponse.getUserId().equals(mEntity_user.getUserId())) {
                // The follow button is hidden when the logged-in user is the author, compared with
                // equals on the two user ids. When no user entity exists, the button is always
                // shown.
                ll_friends_add.setVisibility(View.GONE);
            } else {
                ll_friends_add.setVisibility(View.VISIBLE);
                // isFollow 0 shows an enabled +关注 button. Any other value shows a disabled 已关注,
                // which is also the state network_ModifyFollow switches to on success.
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
            // selfieType 1 is a still image loaded by Glide. Every other type is treated as video:
            // it is wrapped in a one-item URL list, set up on the player and started immediately.
            // The image view is hidden in the video case, and the player is left untouched in the
            // image case.
            if (avatarAiChatVideoDetailResponse.getSelfieType() == 1) {
                layout_Capture_playImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(avatarAiChatVideoDetailResponse.getSelfieUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(layout_Capture_playImg);
            } else {
                List<String> urls = new ArrayList<>();
                urls.add(avatarAiChatVideoDetailResponse.getSelfieUrl());
                artPlayer_verticalVlog.customSetUp(urls, "vlog", "589531847771430912" + "|" + "589532120774483968");
                artPlayer_verticalVlog.start();
                layout_Capture_playImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Every registered view routes to onClick. The head image and frame views get no listener of
     * their own.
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
     * 抖音分享 成功和失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Douyin event) {
        // Runs on the main thread for each Event_Douyin. The event's content is not inspected, so
        // every non-null event reports a share using the selfie id of the shown content.
        if (event != null) {
            //数据回传网络请求
            network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
        }
    }

    /**
     * Returns a new SharePlatformPresenter on each call, after logging.
     */
    protected BasePresenter createPresenter() {
        LogManager.i(" SharePlatformTypeActivity createPresenter()");
        return new SharePlatformPresenter();
    }

    /**
     * 小红书分享视频
     */
    private void xiaohongshuShareVideo(Uri Uri) {
        // Replaces myPlatformActionListener with a new one for every share, so the result
        // callbacks belong to the latest request. The Uri passed in comes from Uri.parse on the
        // downloaded file's absolute path.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare XHS = new LittleredbookShare(myPlatformActionListener);
        XHS.shareVideo(this, Uri);
    }

    //发送资源检查广播
    private void broadcastUnityResCheck() {
        // Sent only from the chat flow after permission succeeds. The entity's task type is set,
        // and the entity is serialized with fastjson into the ExtraParameter extra. Receivers
        // registered for the download.action action pick it up.
        DownloadEntity_Broadcast entity = new DownloadEntity_Broadcast();
        entity.setTask_type(6499);
        Intent mIntent = new Intent();
        mIntent.setAction("download.action");
        mIntent.putExtra("ExtraParameter", JSON.toJSONString(entity));
        sendBroadcast(mIntent);
    }

    /**
     * 通过角色ID，查询捏脸数据
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList Entity_SelectFriendList) {
        // The role id comes from the role saved by SharedPreferenceUtil.getSelectedAddRole(). When
        // no role is saved, the GET request is sent without a role id. The three boolean flags are
        // passed through to RequestManager as given.
        Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
        Network_FindMyAvatarHouse findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (entity_addRole != null) {
            findMyAvatarHouse.setAvatarRoleId(entity_addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(this, findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseLJsonModel, Object t, String extraMsg) {
                // The result object is cast to Entity_AvatarHouse, matching the class handed to
                // the request.
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) t;
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String extraMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Apart from back, each branch works on the content
        // data taken from the intent in getCurrentIntent.
        switch (v.getId()) {
            case R.id.img_play_back:
                finish();
                break;
            case R.id.img_go_toChat:
                // guideEmpower decides the outcome. onSuccess and onEmpty both mark
                // VCOSER_FIRSTSTARTUP and open the chat, but only onSuccess also sends the
                // resource-check broadcast. onFail does nothing, so the tap then has no visible
                // effect.
                InitializationUtils.guideEmpower(this,new InitializationUtils.EmpowerListener() {
                    @Override
                    public void onSuccess() {
                        //授权成功
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        LogManager.i("授权成功");
                        broadcastUnityResCheck();
                        //跳转聊天
                        if (VCApplication.getInstance().isHasLogin()) {
                            // A logged-in user goes to Act_Unity_AI, launched for a result, with
                            // the content's role id and the saved unity_Ai_tips flag. Otherwise
                            // the login screen opens with login type 11, and the chat is not
                            // opened.
                            BaseIntent_CarryData mIntent_carryData = new BaseIntent_CarryData();
                            Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
                            if (mEntity_user != null) {
                                mIntent_carryData.setEntityUser(mEntity_user);
                            }
                            //查询提示弹窗标志
                            boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + tips);
                            Entity_AddRole mEntity_addRole = new Entity_AddRole();
                            mEntity_addRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                            mIntent_carryData.setAddRole(mEntity_addRole);
                            mIntent_carryData.setPiaNovice(tips);
                            IntentData.startNewActivityForResult(Act_PlayImge.this, Act_Unity_AI.class, mIntent_carryData);
                        } else {
                            BaseIntent_CarryData mIntent_carryData = new BaseIntent_CarryData();
                            mIntent_carryData.setLoginType(11);
                            IntentData.startNewActivity(Act_PlayImge.this, Act_Union_Login.class, mIntent_carryData);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        // Same flow as onSuccess, without the log line and without
                        // broadcastUnityResCheck.
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                        //跳转聊天
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData mIntent_carryData = new BaseIntent_CarryData();
                            Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
                            if (mEntity_user != null) {
                                mIntent_carryData.setEntityUser(mEntity_user);
                            }
                            //查询提示弹窗标志
                            boolean tips = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                            LogManager.i("unity_Ai_tips== " + tips);
                            Entity_AddRole mEntity_addRole = new Entity_AddRole();
                            mEntity_addRole.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                            mIntent_carryData.setAddRole(mEntity_addRole);
                            mIntent_carryData.setPiaNovice(tips);
                            IntentData.startNewActivityForResult(Act_PlayImge.this, Act_Unity_AI.class, mIntent_carryData);
                        } else {
                            BaseIntent_CarryData mIntent_carryData = new BaseIntent_CarryData();
                            mIntent_carryData.setLoginType(11);
                            IntentData.startNewActivity(Act_PlayImge.this, Act_Union_Login.class, mIntent_carryData);
                        }
                    }

                    // Left empty: when permission is refused, nothing opens and no message is
                    // shown.
                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.rl_img_title:
                //跳转用户空间
                BaseIntent_CarryData baseIntent_carryData6 = new BaseIntent_CarryData();
                // Opens the author's personal page by user id, launched for a result.
                baseIntent_carryData6.setUserID(avatarAiChatVideoDetailResponse.getUserId());
                IntentData.startNewActivityForResult(Act_PlayImge.this, Act_Personal_HomePage.class, baseIntent_carryData6);
                break;
            // Always sends follow status 1. The button is disabled once the state is followed, so
            // this branch runs only while it reads +关注.
            case R.id.ll_friends_add:
                //关注
                network_ModifyFollow(1);
                break;
            // The dialog receives the same response object that drives this screen, so its
            // comments belong to the shown content.
            case R.id.img_play_video_comment:
                //评论
                Dialog_Capture_PlayVideoComment mDialog_capture_playVideoComment = new Dialog_Capture_PlayVideoComment(getContext(), avatarAiChatVideoDetailResponse);
                //评论弹窗关闭后更新评论数
                mDialog_capture_playVideoComment.setVideoListener(new Dialog_Capture_PlayVideoComment.OnItemSelectedListener() {
                    @Override
                    public void disMiss() {
                        // Runs on every dismissal and adds one to the local count: null becomes 1,
                        // and 4 becomes 5. No count is fetched from the server; the label is
                        // rewritten from the updated field.
                        if (avatarAiChatVideoDetailResponse.getCommentNum() != null) {
                            int num = avatarAiChatVideoDetailResponse.getCommentNum() + 1;
                            avatarAiChatVideoDetailResponse.setCommentNum(num);
                        } else {
                            avatarAiChatVideoDetailResponse.setCommentNum(1);
                        }
                        LogManager.i("评论了");
                        img_play_video_comment.setText(avatarAiChatVideoDetailResponse.getCommentNum() + "");
                    }
                });
                mDialog_capture_playVideoComment.show();
                break;
            case R.id.img_download_video:
                //数字光环
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                // Opens Act_Friends_Modelling_Home for the owner of the find data. The user id is
                // always copied, but the role id only when it is greater than 0. A role id of 0 or
                // less leaves the list entry's default.
                Entity_SelectFriendList Entity_SelectFriendList = new Entity_SelectFriendList();
                if (avatarFindDataResponse.getAvatarRoleId() > 0) {
                    Entity_SelectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                }
                Entity_SelectFriendList.setUserId(avatarFindDataResponse.getUserId());
                baseIntent_carryData.setSelectFriendList(Entity_SelectFriendList);
                IntentData.startNewActivity(this, Act_Friends_Modelling_Home.class, baseIntent_carryData);
                break;
            case R.id.tv_share_video_liked:
                // Liking is one-way. The request is sent only while isLike is 0, and its success
                // sets isLike to 1, so later taps do nothing.
                if (avatarAiChatVideoDetailResponse.getIsLike() == 0) {
                    //点赞
                    network_addSelfieLike(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
                }
                break;
            case R.id.img_play_video_more:
                Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
                String dataState = "下载";
                String Dis;
                // The author sees 下架 when Positions is 1 and 上架 otherwise, always with 下载. Other
                // viewers see 举报, and get 下载 only when isDownload is exactly 1; null or any other
                // value passes an empty label. A visitor with isDownload null therefore gets 举报
                // and an empty download label.
                if (mEntity_user != null && mEntity_user.getUserId() == avatarAiChatVideoDetailResponse.getUserId()) {
                    if (Positions == 1) {
                        Dis = "下架";
                    } else {
                        Dis = "上架";
                    }
                } else {
                    if (avatarAiChatVideoDetailResponse.getIsDownload() == null || avatarAiChatVideoDetailResponse.getIsDownload() != 1) {
                        dataState = "";
                    }
                    Dis = "举报";
                }
                Dialog_Find_Details mDialog_find_details = new Dialog_Find_Details(this, Dis, dataState, "", "");
                // The dialog hands back the chosen label, and these branches compare it literally
                // with the labels built above, so the strings must stay in step. 下架 sends isFind
                // 0, 上架 sends isFind 1, and 举报 files a report of type avatarAiChatVideo.
                mDialog_find_details.setAllSoClick(action -> {
                    // 确定按钮事件
                    if (action.equals("下架")) {
                        LogManager.i("下架");
                        //下架
                        network_opFindData(findDataId, 0);
                    } else if (action.equals("上架")) {
                        LogManager.i("上架");
                        //上架
                        network_opFindData(findDataId, 1);
                    } else if (action.equals("举报")) {
                        //举报
                        reportNotify(avatarAiChatVideoDetailResponse.getAvatarSelfieId(), "avatarAiChatVideo");
                    }
                });
                mDialog_find_details.setAgainEdit(new Dialog_Find_Details.AgainEdit() {
                    @Override
                    public void onClick(String dow) {
                        // An empty platform name makes downloadVideo only save the file and then
                        // show 下载成功.
                        if (dow.equals("下载")) {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "");
                        }
                    }
                });
                mDialog_find_details.show();
                break;
            case R.id.img_play_video_share:
                // shareType starts at 0 and is only set here, so it becomes 1 for image content.
                // It drives the QQ branch in downloadVideo and the last argument of the author's
                // setShareContent.
                if (avatarAiChatVideoDetailResponse.getSelfieType() == 1) {
                    shareType = 1;
                }
                // Cleared on every share tap, so MyPlatformActionListener reports a completed
                // share only when this tap's download chose the xiaohongshu route, which sets the
                // flag back to true.
                isLittleredbook = false;
                Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                // This builds the share title from the find-data names and the dataType suffix.
                // For example, vcName "A", npcVcName "B" and dataType 7 give "A & B的小剧场". With a
                // blank npcVcName and dataType 2 the result is "A的AI回忆". Other dataType values get
                // no suffix. With no find data, the title keeps its previous value.
                if (avatarFindDataResponse != null) {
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
                }
                // The author gets Share_Video_Dialog, which also receives shareType; every other
                // viewer gets Share_Video_My_Dialog. Both dialogs have the same listener bodies
                // below.
                if (entity_user != null && avatarAiChatVideoDetailResponse.getUserId().equals(entity_user.getUserId())) {
                    shareVideoDialog = new Share_Video_Dialog(Act_PlayImge.this, new Share_Video_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            // In-app sharing starts Act_Role_Video_Share with the content URL as
                            // cover and a prompt built from the author name. The type and
                            // avatarRoleId extras are added only when find data exists.
                            // avatarRoleId carries the AI chat video id for dataType 2 and the
                            // selfie id for any other type.
                            Intent intent = new Intent(Act_PlayImge.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getSelfieUrl());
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

                        @Override
                        public void onShareInGif() {
                            // Leads to the douyin branch of downloadVideo. Like the other
                            // permission-gated routes, it proceeds on onSuccess or onEmpty and
                            // stops without a message on onFail.
                            InitializationUtils.guideEmpower(Act_PlayImge.this,new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_PlayImge.this,new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform littleredbook = ShareSDK.getPlatform(Littleredbook.NAME);
                                    // isClientValid answers through a callback. Only when the
                                    // client is reported as installed is the file downloaded for
                                    // the xiaohongshu route. Otherwise a toast reports it missing,
                                    // and nothing is downloaded.
                                    littleredbook.isClientValid(new ShareSDKCallback<Boolean>() {
                                        public void onCallback(Boolean isValid) {
                                            // 这个布尔值用于标识目标应用是否已安装
                                            LogManager.i("是否安装小红书 " + isValid);
                                            if (isValid) {
                                                //安装小红书
                                                downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "xiaohongshu");
                                            } else {
                                                ToastUtil.toastLongMessage("您还没有安装小红书哦");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    Platform littleredbook = ShareSDK.getPlatform(Littleredbook.NAME);
                                    littleredbook.isClientValid(new ShareSDKCallback<Boolean>() {
                                        public void onCallback(Boolean isValid) {
                                            // 这个布尔值用于标识目标应用是否已安装
                                            LogManager.i("是否安装小红书 " + isValid);
                                            if (isValid) {
                                                //安装小红书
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
                            // Downloads for the kuaishou branch, whose result returns through the
                            // listener added in registerListener.
                            InitializationUtils.guideEmpower(Act_PlayImge.this,new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareToQQ() {
                            // The QQ and QQ-zone routes skip guideEmpower and download directly.
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qq");
                        }

                        @Override
                        public void onShareToQQZone() {
                            downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "qqZone");
                        }

                    }).setShareContent(1, true, videoShareTitle,
                            avatarAiChatVideoDetailResponse.getDescription(), avatarAiChatVideoDetailResponse.getSelfieUrl(),
                            "www.baidu.com", avatarAiChatVideoDetailResponse.getSelfieUrl(), shareType);
                    // initiateSharing runs only after setShareContent has filled the dialog, so
                    // the title computed above reaches it first.
                    shareVideoDialog.initiateSharing();
                } else {
                    // Carries the same handlers as the author's dialog, in the same order, so a
                    // change to one usually needs the same change here.
                    share_video_my_dialog = new Share_Video_My_Dialog(Act_PlayImge.this, new Share_Video_My_Dialog.SharingListener() {
                        @Override
                        public void onShareInApplication() {
                            Intent intent = new Intent(Act_PlayImge.this, Act_Role_Video_Share.class);
                            intent.putExtra("videoCover", avatarAiChatVideoDetailResponse.getSelfieUrl());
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

                        @Override
                        public void onShareInGif() {
                            InitializationUtils.guideEmpower(Act_PlayImge.this,new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "douyin");
                                }

                                @Override
                                public void onFail() {

                                }
                            });
                        }

                        @Override
                        public void onShareDowlod() {
                            InitializationUtils.guideEmpower(Act_PlayImge.this, new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    Platform littleredbook = ShareSDK.getPlatform(Littleredbook.NAME);
                                    littleredbook.isClientValid(new ShareSDKCallback<Boolean>() {
                                        public void onCallback(Boolean isValid) {
                                            // 这个布尔值用于标识目标应用是否已安装
                                            LogManager.i("是否安装小红书 " + isValid);
                                            if (isValid) {
                                                //安装小红书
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
                                    Platform littleredbook = ShareSDK.getPlatform(Littleredbook.NAME);
                                    littleredbook.isClientValid(new ShareSDKCallback<Boolean>() {
                                        public void onCallback(Boolean isValid) {
                                            // 这个布尔值用于标识目标应用是否已安装
                                            LogManager.i("是否安装小红书 " + isValid);
                                            if (isValid) {
                                                //安装小红书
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
                            InitializationUtils.guideEmpower(Act_PlayImge.this,new InitializationUtils.EmpowerListener() {
                                @Override
                                public void onSuccess() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                                    LogManager.i("授权成功");
                                    downloadVideo(avatarAiChatVideoDetailResponse.getSelfieUrl(), "kuaishou");
                                }

                                @Override
                                public void onEmpty() {
                                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP",true);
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
                    }).setShareContent(1, true, videoShareTitle,
                            avatarAiChatVideoDetailResponse.getDescription(), avatarAiChatVideoDetailResponse.getSelfieUrl(), "www.baidu.com", avatarAiChatVideoDetailResponse.getSelfieUrl());
                    share_video_my_dialog.initiateSharing();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 视频记录上报
     */
    private void network_shareAiChatVideo(Long avatarAiChatVideoId) {
        // Tells the server that a share happened. The id depends on the caller: the Douyin event
        // and the Kwai listener pass the selfie id, while MyPlatformActionListener picks the AI
        // chat video id or the selfie id by dataType. All three callbacks are empty, so failures
        // and timeouts are silent.
        Network_ShareAiChatVideo network_shareAiChatVideo = new Network_ShareAiChatVideo();
        network_shareAiChatVideo.setAvatarAiChatVideoId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, network_shareAiChatVideo, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String extraMsg) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String extraMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Result listener for the ShareSDK-based xiaohongshu and QQ-zone shares. Each callback posts
     * its work with runOnUiThread, so the toasts and the report request start from the main
     * thread, whichever thread the SDK calls from.
     */
    class MyPlatformActionListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only the xiaohongshu route sets isLittleredbook, so a QQ-zone completion
                        // after a fresh share tap is not reported. dataType 2 reports the AI chat
                        // video id, and any other type reports the selfie id.
                        if (isLittleredbook) {
                            if (avatarFindDataResponse.getDataType() == 2) {
                                network_shareAiChatVideo(avatarFindDataResponse.getAvatarAiChatVideoId());
                            } else {
                                network_shareAiChatVideo(avatarFindDataResponse.getAvatarSelfieId());
                            }
                        }
                    } catch (Throwable e) {
                        // Catching Throwable keeps any exception while reporting from escaping the
                        // UI thread; it is only logged.
                        Log.e("QQQ", " onComplete " + e);
                    }

                }
            });
        }

        @Override
        public void onError(Platform platform, int i, final Throwable throwable) {
            // The error text is captured before posting, because the Runnable needs a final value.
            // The toast then appends it to Share Failure.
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
            // A cancelled share shows a fixed toast and reports nothing.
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


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initView, releases the shared player that initData
        // may have started, and removes the Kwai listener added in registerListener.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MediaPlayerManager.instance().releaseMediaPlayer();

        if (avatarAiChatVideoDetailResponse != null) {
            switch (avatarAiChatVideoDetailResponse.getSelfieType()) {
                case 1:
                    break;
                case 2:
                    break;
            }
        }
        //移除快手回调监听
        mKwaiOpenAPI.removeKwaiAPIEventListerer();
    }

    /**
     * Looks up the _data column of a content Uri to get a file path. A null cursor, an empty
     * result or a missing column throws inside the try, is logged, and leaves the method returning
     * null. The cursor is closed in every case.
     */
    private String parseFilePath(Activity activity, Uri uri) {
        String[] proj = new String[]{"_data"};
        Cursor cursor = null;
        String strRet = null;

        try {
            cursor = activity.getContentResolver().query(uri, proj, (String) null, (String[]) null, (String) null);
            cursor.moveToFirst();
            strRet = cursor.getString(cursor.getColumnIndex(proj[0]));
        } catch (Exception e) {
            Log.e("AllInSdkUtil", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return strRet;
    }

    @Override
    protected void onResumeData() {
    }

    /**
     * 下载视频
     *
     * @param url 下载链接
     * @param shareSdkName 分享平台，为空时只下载
     */
    private void downloadVideo(String url, final String shareSdkName) {
        // Every external share passes through here. The file at url is downloaded first, and then
        // the platform name picks the sender; a blank name means download only. A null or empty
        // url shows 文件不存在 without downloading. The loading dialog shown below is dismissed in both
        // onCompleted and onError.
        if (url != null && !TextUtils.isEmpty(url)) {
            ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在准备视频...");
            // The platform name is also handed to downloadSingleFile, together with the URL and
            // the callback.
            videoDownloadManager.downloadSingleFile(shareSdkName, url, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File file, String videoCacheFolder) {
                    LogManager.i("下载 以保存到本地");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    // The absolute path is used as is for QQ, QQ zone and douyin, and is wrapped
                    // with Uri.parse for kuaishou and xiaohongshu. A plain path such as
                    // /sdcard/a.mp4 parses to a Uri with no scheme whose getPath() returns the
                    // same path, which editSingleVideo and editPicture rely on.
                    String path = file.getAbsolutePath();
                    if (StringUtil.isNotBlank(path)) {
                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                        if (StringUtil.isNotBlank(shareSdkName)) {
                            Uri uri = Uri.parse(path);
                            // For kuaishou, xiaohongshu and douyin, dataType 5 selects the picture
                            // sender and every other type the video sender. The QQ branch uses
                            // shareType instead, and QQ zone always shares as video.
                            if ("kuaishou".equals(shareSdkName)) {
                                //快手
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    editPicture(uri);
                                } else {
                                    editSingleVideo(uri);
                                }
                            } else if ("xiaohongshu".equals(shareSdkName)) {
                                //小红书
                                isLittleredbook = true;
                                // With isLittleredbook now true,
                                // MyPlatformActionListener.onComplete will report this share.
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    //小红书相片
                                    xiaohongshuShareImage(UriUtil.convertUriToPath(Act_PlayImge.this, uri));
                                } else {
                                    //小红书视频
                                    xiaohongshuShareVideo(uri);
                                }
                            } else if ("douyin".equals(shareSdkName)) {
                                //抖音
                                DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(Act_PlayImge.this);
                                // Image sharing needs a douyin client that accepts FileProvider
                                // shares and Android 7.0 (API 24) or later; otherwise only 版本不符合
                                // is shown. The hashtags are Vcoser plus the description when it
                                // is non-blank.
                                if (avatarFindDataResponse.getDataType() == 5) {
                                    if (douYinOpenApi.isShareSupportFileProvider()
                                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        ArrayList<String> hashTagList = new ArrayList<>();
                                        hashTagList.add("Vcoser");
                                        ArrayList<String> imagePathList = new ArrayList<>();
                                        imagePathList.add(path);
                                        Share.Request request = new Share.Request();
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            hashTagList.add(avatarFindDataResponse.getDescription());
                                        }
                                        request.mHashTagList = hashTagList;
                                        ImageObject imageObject = new ImageObject();
                                        imageObject.mImagePaths = imagePathList; // 支持多张图片分享，添加到列表中即可
                                        MediaContent mediaContent = new MediaContent();
                                        mediaContent.mMediaObject = imageObject;
                                        request.mMediaContent = mediaContent;
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("版本不符合");
                                    }
                                } else {
                                    // Video sharing needs mix-share support in the installed
                                    // client. Unlike the image request, the video request names a
                                    // local entry activity to receive the share result.
                                    boolean isAppSupportMixShare = douYinOpenApi.isAppSupportMixShare();
                                    if (isAppSupportMixShare) {
                                        Share.Request request = new Share.Request();
                                        ArrayList<String> mHashTagList = new ArrayList<>();
                                        mHashTagList.add("Vcoser");
                                        if (StringUtil.isNotBlank(avatarFindDataResponse.getDescription())) {
                                            mHashTagList.add(avatarFindDataResponse.getDescription());
                                        }
                                        request.mHashTagList = mHashTagList;

                                        ArrayList<String> mVideoPathList = new ArrayList<>();
                                        mVideoPathList.add(path);
                                        VideoObject mVideoObject = new VideoObject();
                                        mVideoObject.mVideoPaths = mVideoPathList;
                                        MediaContent mMediaContent = new MediaContent();
                                        mMediaContent.mMediaObject = mVideoObject;
                                        request.mMediaContent = mMediaContent;
                                        //分享回调入口Activity
                                        request.callerLocalEntry = "com.calnonor.app.douyinapi.DouYinEntryActivity";
                                        douYinOpenApi.share(request);
                                    } else {
                                        ToastUtil.toastLongMessage("当前版本暂不支持");
                                    }
                                }
                            } else if ("qq".equals(shareSdkName)) {
                                //qq
                                if (shareType == 1) {
                                    //分享图片
                                    onClickShareToQQImg(path);
                                } else {
                                    //分享视频
                                    onClickShareToQQ(path);
                                }
                            } else if ("qqZone".equals(shareSdkName)) {
                                //QQ空间
                                QzoneShareVideo(path);
                            }
                        } else {
                            // Reached only when no platform name was given, as with the more-menu
                            // download.
                            ToastUtil.toastLongMessage("下载成功");
                        }
                    }
                }

                @Override
                public void onError(String videoCacheFolder) {
                    // Any download failure dismisses the loading dialog and asks the user to
                    // retry; no share is attempted.
                    LogManager.i("下载 失败，请重试");
                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                    ToastUtil.toastLongMessage("下载失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(Act_PlayImge.this, "文件不存在");
        }
    }

    /**
     * 举报记录
     */
    private void reportNotify(long relationId, String relationType) {
        // Files a report for the given relation. setContent is called twice and the later call
        // wins, so the content sent is the current time formatted with DF_SIMPLE_HMS. A missing
        // user entity sends user id 0. Only success gives feedback to the user.
        Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request network_submitAccusation_request = new Network_SubmitAccusation_Request();
        network_submitAccusation_request.setRelationType(relationType);
        network_submitAccusation_request.setRelationId(relationId);
        network_submitAccusation_request.setContent(relationType);
        network_submitAccusation_request.setUserId(mEntity_user != null ? mEntity_user.getUserId() : 0L);
        network_submitAccusation_request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(this, network_submitAccusation_request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 视频点赞
     */
    private void network_addSelfieLike(long avatarAiChatVideoId) {
        // On success the like is applied locally: isLike becomes 1, and the icon and label switch
        // to the liked state. The button stays enabled, but the isLike check in onClick stops a
        // second request. Failure and timeout change nothing.
        Network_AddSelfieLike network_shortVideo_like = new Network_AddSelfieLike();
        network_shortVideo_like.setAvatarSelfieId(avatarAiChatVideoId);
        RequestManager.getInstance().requestComDataByPost(this, network_shortVideo_like, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String extraMsg) {
                avatarAiChatVideoDetailResponse.setIsLike(1);
                tv_share_video_liked.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.unity_ai_info_already_liked_icon), null, null);
                tv_share_video_liked.setText("赞");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String extraMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 快手视频编辑
     */
    public void editSingleVideo(Uri mCoverUri) {
        // Builds a Kwai single-video edit request for one local file. The session id comes from
        // mKwaiOpenAPI, and the single path is taken from the Uri's path. The reply arrives in the
        // listener added by registerListener.
        SingleVideoEdit.Req req = new SingleVideoEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SingleVideoEdit"; // 标识请求类型，用于回调时关联请求和响应
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> paths = new ArrayList<>();
        // 这里的mCoverUri是本地磁盘视频的路径
        paths.add(mCoverUri.getPath());
        req.mediaInfo.mMultiMediaAssets = paths;
        req.mediaInfo.mTag = "Vcoser";
        //发送请求
        mKwaiOpenAPI.sendReq(req, this);
    }

    /**
     * Registers this activity's Kwai result listener. Every response is logged, and a null one is
     * only logged. Only errorCode 100 triggers the share report, which uses the selfie id of the
     * shown content.
     */
    private void registerListener() {
        mKwaiOpenAPI.addKwaiAPIEventListerer(resp -> {
            LogManager.i("resp=" + resp);
            if (resp != null) {
                // The logged transaction is the label set by editSingleVideo or editPicture, which
                // tells the two request kinds apart.
                LogManager.i("errorCode=" + resp.errorCode +
                        ", errorMsg=" + resp.errorMsg + ", cmd=" + resp.getCommand() +
                        ", transaction=" + resp.transaction + ", platform=" + resp.platform);
                //分享回调，根据需求处理结果。
                if (resp.errorCode == 100) {
                    //数据回传网络请求
                    network_shareAiChatVideo(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
                }
            } else {
                LogManager.i("CallBackResult: resp is null");
            }
        });
    }


    /**
     * 快手配置
     */
    private void setKwaiConfig() {
        // Applied in initView before any request can be sent. By their builder names, the options
        // send the user to the app market when the client is missing or too old, launch with a
        // new-task flag without clearing the task, and show the SDK's default loading view.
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
     * 修改关注关系
     */
    private void network_ModifyFollow(int followStatus) {
        // Changes the follow state for the content's role. The role id is set only when the detail
        // exists. Success shows the disabled 已关注 state, while failure and timeout leave the button
        // as it was.
        Network_FriendsModifyFollow network_friendsModifyFollow = new Network_FriendsModifyFollow();
        if (avatarAiChatVideoDetailResponse != null) {
            network_friendsModifyFollow.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
        }
        network_friendsModifyFollow.setFollowStatus(followStatus);
        RequestManager.getInstance().requestComDataByPost(this, network_friendsModifyFollow, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String extraMsg) {
                ll_friends_add.setText("已关注");
                ll_friends_add.setBackgroundResource(R.drawable.bg_home_e3ced8_12dp);
                ll_friends_add.setEnabled(false);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String extraMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Sends the downloaded video as a file Uri in an explicit ACTION_SEND intent aimed at the QQ
     * JumpActivity component, wrapped in a chooser.
     */
    private void onClickShareToQQ(String s) {
        Uri uri = Uri.fromFile(new File(s));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "分享视频"));
        // finish() runs right after startActivity, so leaving the chooser or the target app does
        // not return to this screen.
        finish();
    }

    /**
     * 分享到QQ空间
     */
    public void QzoneShareVideo(String path) {
        // Shares the downloaded file by path through QQZoneShare with a fresh
        // MyPlatformActionListener. Because isLittleredbook stays false on this route, a
        // completion is neither reported nor shown.
        myPlatformActionListener = new MyPlatformActionListener();
        QQZoneShare qqZoneShare = new QQZoneShare(myPlatformActionListener);
        qqZoneShare.shareVideo(path);
    }

    /**
     * 小红书分享图片
     */
    private void xiaohongshuShareImage(String path) {
        // Image counterpart of xiaohongshuShareVideo. It takes a file path rather than a Uri and
        // also replaces myPlatformActionListener.
        myPlatformActionListener = new MyPlatformActionListener();
        LittleredbookShare littleredbookShare = new LittleredbookShare(myPlatformActionListener);
        littleredbookShare.shareImagePath(this, path);
    }

    /**
     * 快手图片编辑
     */
    public void editPicture(Uri mCoverUri) {
        // Picture counterpart of editSingleVideo. It sends a SinglePictureEdit request with the
        // same session, tag and single local path, and its result also comes back through the
        // listener from registerListener.
        SinglePictureEdit.Req req = new SinglePictureEdit.Req();
        req.sessionId = mKwaiOpenAPI.getOpenAPISessionId();
        req.transaction = "SinglePictureEdit"; // 标识请求类型，用于回调时关联请求和响应
        req.mediaInfo = new PostShareMediaInfo();
        ArrayList<String> paths = new ArrayList<>();
        // 这里的mCoverUri是本地磁盘图片的路径
        paths.add(mCoverUri.getPath());
        req.mediaInfo.mMultiMediaAssets = paths;
        req.mediaInfo.mTag = "Vcoser";
        //发送请求
        mKwaiOpenAPI.sendReq(req, this);
    }

    /**
     * 分享QQ图片
     */
    private void onClickShareToQQImg(String s) {
        Uri uri = Uri.fromFile(new File(s));
        Intent shareIntent = new Intent("android.intent.action.SEND");
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        shareIntent.setComponent(comp);
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享图片"));
        finish();
    }

    /**
     * 后台下架/上架
     *
     * @param avatarFindDataId
     * @param isFind           0下架 1上架
     */
    private void network_opFindData(Long avatarFindDataId, int isFind) {
        // Lists the find entry with isFind 1 or unlists it with isFind 0. On success an Event_Find
        // is posted so other subscribers can refresh, and then this screen closes. Failure and
        // timeout keep the screen open without a message.
        Network_OpFindData network_opFindData = new Network_OpFindData();
        network_opFindData.setAvatarFindDataId(avatarFindDataId);
        network_opFindData.setIsFind(isFind);
        RequestManager.getInstance().requestComDataByPost(this, network_opFindData, AvatarAiChatVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String extraMsg) {
                //刷新下
                Event_Find mEvent_find = new Event_Find();
                EventBus.getDefault().post(mEvent_find);
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String extraMsg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


}
