/*
 * Shows a share screen for a downloaded video. The vlog entity carried in the launching intent
 * supplies a cover image and a video URL. The video is downloaded to a local file while a loading
 * dialog is shown, and the result is posted to a Handler on the main looper. On success the
 * handler reveals the share panel and the player and starts playback; on error it only shows a
 * toast. The share buttons then pass the local file path in videoPath to explicit SEND intents for
 * external apps, or to an in-app invitation screen.
 */
package com.calnonor.app.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.firstsetting.utils.PlatformUtil;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.ImageUtils;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;
import com.calnonor.app.videoplayer.controls.FullVideoPlayerControl;
import com.calnonor.app.videoplayer.controls.ListVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Act_Download_Video_Share extends Base_Activity implements View.OnClickListener {
    private LinearLayout share_qqFriends;
    private LinearLayout share_WechatFriends;
    private LinearLayout share_gameFriends;
    private TextView share_cancel;

    private LinearLayout ll_share_dialog;
    private TextView tv_share_download_ok;
    /**
     * Absolute path of the downloaded file. It is set only in the download completion callback and
     * is read by every share action.
     */
    private String videoPath;

    /**
     * Loading dialog created lazily and reused by the download and share methods. Whichever method
     * creates it first fixes its message text.
     */
    private Dialog_Loading baseLoadingDialog = null;
     //视频下载
    private VideoDownloadManager videoDownloadManager = null;

    private AppCompatImageView adaItem_SubjectPosts_postsCover;
    /**
     * Vlog entity from the launch intent. It stays null if the INTENT_MODEL extra is missing, and
     * then no download or playback is set up.
     */
    private Entity_Vlog posts;
    private BasicVideoView artPlayer_videoDetail;
    private RelativeLayout rl_video;
    private FullVideoPlayerControl fullVideoPlayerControl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_download_video_share;
    }

    @Override
    protected void getCurrentIntent() {
        // Reads the parcelable under the key INTENT_MODEL. initView reads posts, so it relies on
        // this having run before it.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if(intentData != null){
            posts = intentData.getEntity_vlog();
        }
    }

    @Override
    protected void initView() {
        videoDownloadManager = new VideoDownloadManager(getContext()); //视频下载

        ll_share_dialog = findViewById(R.id.ll_share_dialog);

        artPlayer_videoDetail = findViewById(R.id.artPlayer_videoDetail); //视频播放器
        fullVideoPlayerControl = new FullVideoPlayerControl(getContext());
        artPlayer_videoDetail.setControlPanel(fullVideoPlayerControl);

        share_qqFriends = findViewById(R.id.share_qqFriends);
        share_WechatFriends = findViewById(R.id.share_WechatFriends);
        share_gameFriends = findViewById(R.id.share_gameFriends);
        adaItem_SubjectPosts_postsCover = findViewById(R.id.adaItem_SubjectPosts_postsCover);
        rl_video = findViewById(R.id.rl_video);
        share_cancel = findViewById(R.id.share_cancel);
        findViewById(R.id.img_icon_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_share_download_ok = findViewById(R.id.tv_share_download_ok);

        // The download starts only when both the file URL and the role name are present. The role
        // name becomes the title passed to the download manager.
        if (posts != null && posts.getQuestionFileUrl() != null && posts.getRoleName() != null) {
            // The cover source falls back in order: the cover URL through Glide, then the video
            // URL through ImageUtils, then the empty placeholder drawable.
            if(StringUtil.isLegalLink(posts.getCover())) {
                Glide
                        .with(this)
                        .load(posts.getCover())
                        .placeholder(R.drawable.item_empty_afb7c5)
                        .error(R.drawable.item_empty_afb7c5)
                        .into(adaItem_SubjectPosts_postsCover);
            }else if(StringUtil.isLegalLink(posts.getQuestionFileUrl())){
                ImageUtils.asyncLoadingImage(adaItem_SubjectPosts_postsCover,posts.getQuestionFileUrl());
            }else{
                adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
            }

            downloadVideo(posts.getQuestionFileUrl(), posts.getRoleName());
        }

        //让视频以4:3显示
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) artPlayer_videoDetail.getLayoutParams();
        // Height is three quarters of the screen width, so a 1080-pixel-wide screen gives an
        // 810-pixel-tall player, a 4:3 frame.
        layoutParams.height = (int) (DisplayUtil.getWidthPixels(this) * 3f / 4f);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if(posts != null && StringUtil.isLegalLink(posts.getQuestionFileUrl())) {
            // The player gets two links, the main video URL followed by the L variant, plus the
            // question id converted to a string.
            List<String> imageLinks = new ArrayList<String>();
            imageLinks.add(posts.getQuestionFileUrl());
            imageLinks.add(posts.getQuestionFileUrl_L());
            artPlayer_videoDetail.customSetUp(imageLinks, "vlog", posts.getQuestionId() + "");
        }else{
            ToastUtils.toastShortMsg(getContext(), "视频链接异常，无法正常播放，如有问题请联系客服~");
        }

        // This listener only logs start, replay and completion; its other callbacks are empty.
        ListVideoPlayerControl controller = new ListVideoPlayerControl(this);
        controller.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() { }

            @Override
            public void onPlay() {
                LogManager.i("开始播放");
            }

            @Override
            public void onPause() { }

            @Override
            public void onMore() { }

            @Override
            public void onReplay() {
                LogManager.i("开始播放");
            }

            @Override
            public void onCompleted() {
                LogManager.i("播放结束");
            }

            @Override
            public void onProgress(int progress) { }

            @Override
            public void onExit() { }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        share_qqFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog before starting the download. On a null or empty URL it shows a
     * toast and closes the dialog at once; otherwise the handler closes it when the callback
     * reports.
     */
    private void downloadVideo(String videoUrl, String videoTitle) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(this, "视频文件同步处理中...");
        }

        baseLoadingDialog.show();

        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            videoDownloadManager.downloadSingleFile(videoTitle, videoUrl, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File outFile, String cacheName) {
                    LogManager.i("下载 以保存到本地");
                    // The path is stored before the message is sent, so by the time the handler
                    // shows the share buttons, videoPath already holds the file.
                    videoPath = outFile.getAbsolutePath();

                    Message message = new Message();
                    // A what value of 1 marks success, although the handler treats any value other
                    // than -1 as success.
                    message.what = 1;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(String cacheName) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);

                    LogManager.i("下载 失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(this, "文件不存在");
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * download results sent from the callback are handled where views may be changed.
     */
    private final Handler handler = new Handler() {  //子线程不能直接修改UI操作  所有这个handler是主线程
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else {
                // On success the static cover is replaced by the video area, the share panel and
                // the done label become visible, and then playback starts.
                ll_share_dialog.setVisibility(View.VISIBLE);
                tv_share_download_ok.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.VISIBLE);
                adaItem_SubjectPosts_postsCover.setVisibility(View.GONE);

                artPlayer_videoDetail.start();
            }
            // The dialog is dismissed after either outcome.
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_qqFriends:   //qq
                // Closes any loading dialog still open before launching the share, so it is not
                // left over the screen.
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
                shareImage(videoPath);
                break;
            case R.id.share_WechatFriends:  //微信好友
                if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
                initShareVideoIntent(videoPath);
                break;
            case R.id.share_gameFriends:  //游戏好友
                LogManager.i("posts.getQuestionId= " + posts.getQuestionId());
                LogManager.i("posts.getNickName= " + posts.getNickName());
                LogManager.i("posts.getCover= " + posts.getCover());
                // Passes the question id, the nickname, the local video path and the cover URL to
                // the invitation screen, tagged with shareType downloadVideo.
                Intent intent = new Intent(Act_Download_Video_Share.this, Act_Invitation_Friends.class);
                intent.putExtra("theatreId", posts.getQuestionId());
                intent.putExtra("theatreName", posts.getNickName());
                intent.putExtra("shareType", "downloadVideo");
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("imgPath", posts.getCover());
                startActivity(intent);
                break;
            case R.id.share_cancel:
                finish();
                break;
        }
    }

    /**
     * *根据文件绝对路径分享视频到QQ
     * *@param picPath 绝对路径
     */
    public void shareImage(String picPath) {
        // Checks first that the target package is installed; without it only a toast is shown and
        // no intent is sent.
        boolean isQQInstalled = PlatformUtil.isInstallApp(this, "com.tencent.mobileqq");
        if (isQQInstalled) {
            if (baseLoadingDialog == null) {
                baseLoadingDialog = new Dialog_Loading(this, "");
            }
            baseLoadingDialog.show();

            Uri uri_video = Uri.fromFile(new File(picPath));
            LogManager.i("uri:" + uri_video);
            Intent intent = new Intent();
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setAction("android.intent.action.SEND");
            intent.putExtra(Intent.EXTRA_STREAM, uri_video);
            intent.setType("video/*");
            startActivity(intent);
            // startActivity returns without waiting for the share to finish, so the dialog shown
            // above is closed straight away.
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        } else {
            ToastUtil.toastShortMessage("您需要安装QQ客户端");
        }
    }


    private void initShareVideoIntent(String videoPath) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(this, "");
        }
        baseLoadingDialog.show();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        File file = new File(videoPath);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setPackage("com.tencent.mm");
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        startActivity(intent);
        if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
            baseLoadingDialog.dismiss();
        }
    }


    /**
     * 分享视频 (qq空间)
     */
    private void shareQQZone(String videoPath) {
        // Targets a fixed component with a SEND intent that carries a text extra and, when the
        // file exists, the video as a stream.
        Intent share = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mobileqq","com.qzone");
        share.setComponent(comp);
        share.setAction(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_TEXT, "I'm so tired!!");

        File file = new File(videoPath);
        // A missing file ends the method with a toast before any intent is started.
        if (! file.exists()) {
            ToastUtil.toastShortMessage("文件不存在");
            return;
        }
        if (file.isFile() && file.exists()) {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        startActivity(share);
    }

    @Override
    protected void onResumeData() {

    }


}
