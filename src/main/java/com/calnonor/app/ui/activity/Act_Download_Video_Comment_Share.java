/*
 * Shows a comment's video and lets the user share a downloaded copy of it with QQ, WeChat or an
 * in-app invitation screen. getCurrentIntent reads the Entity_Comment extra, and initView uses it
 * to load a cover image, size and set up the player, and start downloadVideo. The download
 * callback stores the local file path in videoPath and posts a message to the handler. The handler
 * reveals the share panel and starts playback on success, toasts on failure, and closes the
 * loading dialog in both cases. The share buttons then hand videoPath to shareImage,
 * initShareVideoIntent or Act_Invitation_Friends, and videoPath stays null until a download
 * completes.
 */
package com.calnonor.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Comment;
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

/**下载视频 分享*/
public class Act_Download_Video_Comment_Share extends Base_Activity implements View.OnClickListener{

    private FullVideoPlayerControl fullVideoPlayerControl;
    /**
     * Created lazily and shared by downloadVideo, shareImage and initShareVideoIntent. Whichever
     * creates it first fixes its message, so after a download the share paths reuse the "syncing"
     * text.
     */
    private Dialog_Loading baseLoadingDialog = null;
    private LinearLayout share_qqFriends,share_WechatFriends,share_gameFriends,ll_share_dialog;
    /**
     * Stays null when the activity was started without extras or without a "comment" entry.
     * initView then skips the download and shows the link-error toast.
     */
    private Entity_Comment comment;
    private VideoDownloadManager videoDownloadManager = null;

    private TextView share_cancel,tv_share_download_ok;
    private BasicVideoView artPlayer_videoDetail;
    private AppCompatImageView adaItem_SubjectPosts_postsCover;
    private RelativeLayout rl_video;
    /**
     * Absolute path of the downloaded file. It is written only in the download's onCompleted
     * callback, before the success message is posted, so the handler and later share clicks see
     * it.
     */
    private String videoPath;
    /**
     * Bound to the looper of the thread that constructs the activity. The download callback posts
     * here instead of touching views itself, so every view change below runs on that thread. A
     * what of -1 means failure, and any other value (the callback sends 1) means success.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1){
                ToastUtil.toastShortMessage("下载失败，请重试");
            }else {
                ll_share_dialog.setVisibility(View.VISIBLE);
                tv_share_download_ok.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.VISIBLE);
                adaItem_SubjectPosts_postsCover.setVisibility(View.GONE);
                artPlayer_videoDetail.start();
            }
            // Runs after both branches so the dialog shown by downloadVideo closes whether the
            // download failed or succeeded.
            if (baseLoadingDialog != null) {
                if (baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
            }
        }
    };

    @Override
    protected void getCurrentIntent() {
        // getExtras returns null when the launching intent carried no extras, hence the guard.
        Bundle bd = getIntent().getExtras();
        if (bd!=null){
            comment = (Entity_Comment)bd.getSerializable("comment");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_download_video_share;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must exist before downloadVideo is called further down in this method, which uses it.
        videoDownloadManager = new VideoDownloadManager(getContext());
        ll_share_dialog = findViewById(R.id.ll_share_dialog);
        artPlayer_videoDetail = findViewById(R.id.artPlayer_videoDetail);
        fullVideoPlayerControl = new FullVideoPlayerControl(getContext());
        // The full-screen control panel is what the player shows. The player itself is revealed
        // and started only by the handler after a successful download.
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
        if (comment != null) {
            // A download is attempted only when both the file URL and the role name are present.
            // The role name is passed as the name for the saved file.
            if (comment.getQuestionCommentFileUrl() != null && comment.getRoleName() != null) {
                // Cover fallback order: the cover URL through Glide, else the video URL through
                // ImageUtils, else the static placeholder drawable.
                if (StringUtil.isLegalLink(comment.getCover())) {
                    Glide.with(this).load(comment.getCover())
                            .placeholder(R.drawable.item_empty_afb7c5)  // 占位图
                            .error(R.drawable.item_empty_afb7c5)       // 加载失败图
                            .into(adaItem_SubjectPosts_postsCover);
                }else if (StringUtil.isLegalLink(comment.getQuestionCommentFileUrl())){
                    ImageUtils.asyncLoadingImage(adaItem_SubjectPosts_postsCover, comment.getQuestionCommentFileUrl());
                }else {
                    adaItem_SubjectPosts_postsCover.setImageResource(R.drawable.item_empty_afb7c5);
                }

                downloadVideo(comment.getQuestionCommentFileUrl(), comment.getRoleName());
            }
        }
        // Assumes the player's parent is a RelativeLayout; otherwise this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams videoParms = (RelativeLayout.LayoutParams) artPlayer_videoDetail.getLayoutParams();
        // Gives the player a 4:3 frame from the screen width. For example, 1080 px wide gives 1080
        // × 3 / 4 = 810 px high, truncated to int after the float multiply.
        videoParms.height = (int) (DisplayUtil.getWidthPixels(this) * 3F / 4);
        videoParms.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The player is set up with the remote URL, not the downloaded file. The question id is
        // passed as a string and "vlog" as a fixed tag. An invalid or missing link only produces a
        // toast, and the download above is unaffected.
        if (comment != null && StringUtil.isLegalLink(comment.getQuestionCommentFileUrl())) {
            List<String> ls = new ArrayList<>();
            ls.add(comment.getQuestionCommentFileUrl());
            artPlayer_videoDetail.customSetUp(ls, "vlog", "" + comment.getQuestionId());
        } else {
            ToastUtils.toastShortMsg(getContext(), "视频链接异常，无法正常播放，如有问题请联系客服~");
        }

        ListVideoPlayerControl listVideoPlayerControl = new ListVideoPlayerControl(this);
        listVideoPlayerControl.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() {

            }

            @Override
            public void onPlay() {
                LogManager.i("开始播放");
            }

            @Override
            public void onReplay() {
                LogManager.i("开始播放");
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onExit() {

            }

            @Override
            public void onMore() {

            }

            @Override
            public void onCompleted() {
                LogManager.i("播放结束");
            }

            @Override
            public void onProgress(int percent) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Only the four share-panel views are routed through onClick. The back arrow got its own
        // listener in initView.
        share_qqFriends.setOnClickListener(this);
        share_WechatFriends.setOnClickListener(this);
        share_gameFriends.setOnClickListener(this);
        share_cancel.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {

    }

    /**分享下载并本地播放*/
    private void downloadVideo(String videoUrl, String videoName) {
        // Reuses an existing dialog, so repeated calls never stack loading dialogs.
        if (null == baseLoadingDialog) {
            baseLoadingDialog = new Dialog_Loading(this, "视频文件同步处理中...");
        }
        baseLoadingDialog.show();
        // For a null or empty URL nothing is downloaded. The dialog just shown is closed again
        // right after the toast.
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            videoDownloadManager.downloadSingleFile(
                    videoName,
                    videoUrl,
                    new VideoDownloadManager.DownloadCallback() {
                        @Override
                        public void onCompleted(File file, String goalFolder) {
                            LogManager.i("下载 以保存到本地");
                            // Stored before the message is sent so that by the time the handler
                            // reveals the share buttons, the path they will use is already set.
                            videoPath = file.getAbsolutePath();
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(String goalFolder) {
                            // The target folder passed to onError is ignored; only the failure
                            // code reaches the handler.
                            Message msg = new Message();
                            msg.what = -1;
                            handler.sendMessage(msg);
                            LogManager.i("下载 失败，请重试");
                        }
                    }
            );
        } else {
            ToastUtils.toastShortMsg(this, "文件不存在");
            if (baseLoadingDialog != null) {
                if (baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.share_WechatFriends:
                // Closes any dialog still open before initShareVideoIntent shows it again for the
                // launch.
                if (baseLoadingDialog != null) {
                    if (baseLoadingDialog.isShowing()) {
                        baseLoadingDialog.dismiss();
                    }
                }
                initShareVideoIntent(videoPath);
                break;
            case R.id.share_cancel:
                finish();
                break;
            case R.id.share_gameFriends:
                // These extras reuse theatre-named keys. The question id goes in as theatreId and
                // the nickname as theatreName. The "downloadVideo" share type goes with the local
                // path, which may still be null, and the cover URL.
                LogManager.i("posts.getQuestionId= " + comment.getQuestionId());
                LogManager.i("posts.getNickName= " +comment.getNickName());
                LogManager.i("posts.getCover= " +comment.getCover());

                Intent intent = new Intent(this, Act_Invitation_Friends.class);
                intent.putExtra("theatreId",comment.getQuestionId());
                intent.putExtra("theatreName",comment.getNickName());
                intent.putExtra("shareType","downloadVideo");
                intent.putExtra("videoPath",videoPath);
                intent.putExtra("imgPath",comment.getCover());
                startActivity(intent);
                break;
            case R.id.share_qqFriends:
                // Same pre-dismissal as the WeChat case before shareImage shows the dialog again.
                if (baseLoadingDialog != null) {
                    if (baseLoadingDialog.isShowing()) {
                        baseLoadingDialog.dismiss();
                    }
                }
                shareImage(videoPath);
                break;
            default:
                break;
        }
    }

    /***
     *分享QQ
     */
    public void shareImage(String picPath) {
        // Checks the QQ package name before building the intent, so no launch is attempted when QQ
        // is absent.
        if (PlatformUtil.isInstallApp(this,"com.tencent.mobileqq")) {
            if (baseLoadingDialog == null) {
                baseLoadingDialog = new Dialog_Loading(this, "");
            }
            baseLoadingDialog.show();
            Uri pathUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.calnonor.app.provider", new File(picPath)) : Uri.fromFile(new File(picPath));
            LogManager.i("uri:" + pathUri);

            Intent intent = new Intent();
            // Targets QQ's JumpActivity explicitly, so the system chooser is skipped.
            intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            intent.setAction(Intent.ACTION_SEND);
            // Without this flag QQ could not open the content Uri created above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, pathUri);
            intent.setType("video/*");
            startActivity(intent);
            // Closed as soon as startActivity returns, so the dialog only covers the moment of the
            // launch.
            if (baseLoadingDialog != null) {
                if (baseLoadingDialog.isShowing()) {
                    baseLoadingDialog.dismiss();
                }
            }
        } else {
            ToastUtil.toastShortMessage("您需要安装QQ客户端");
        }
    }

    private void initShareVideoIntent(String str) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(this, "");
        }
        baseLoadingDialog.show();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        File file = new File(str);
        // Same Android N+ rule as in shareImage: a FileProvider content Uri is used from N on and
        // a plain file Uri below it.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.calnonor.app.provider", file) : Uri.fromFile(file);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The package and the explicit ShareImgUI class together send the intent straight to
        // WeChat's share screen.
        shareIntent.setPackage("com.tencent.mm");
        shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // Without WeChat installed there is no such activity; a toast is shown, as for QQ.
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShortMessage("您需要安装微信客户端");
        }
        // As with QQ, the dialog is closed right after the launch, including when WeChat is
        // missing and only the toast appears.
        if (baseLoadingDialog != null) {
            if (baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    }

    private void shareQQZone(String str) {
        File file = new File(str);
        if (!file.exists()) {
            ToastUtil.toastShortMessage("文件不存在");
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mobileqq","com.qzone"));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_TEXT, "I'm so tired!!");
        if (file.isFile() && file.exists()){
            Uri url = Uri.fromFile(file);
            intent.putExtra(Intent.EXTRA_STREAM, url);
        }
        startActivity(intent);
    }
}
