/*
 * Plays one video at full width. The URL comes from the intent extra "fileUrl", any player held by
 * the shared MediaPlayerManager is released first, and playback starts only when the URL passes
 * StringUtil.isLegalLink; otherwise a toast is shown. The player's lifecycle follows the activity
 * through the same manager: it is paused in onPause, released with its view in onDestroy, and
 * given first chance at the back press.
 */
package com.calnonor.app.ui.conversation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnonor.app.R;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.controls.FullVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * 视频预览界面
 */
public class VideoPreviewActivity extends Base_Activity {

    private BasicVideoView artPlayer_videoDetail;

    private FullVideoPlayerControl fullVideoPlayerControl;

    private String fileUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_preview;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fileUrl = intent.getStringExtra("fileUrl");
        }
    }

    @Override
    protected void initView() {
        // Clears any player left by another screen before this view is set up.
        MediaPlayerManager.instance().releaseMediaPlayer();

        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        artPlayer_videoDetail = findViewById(R.id.artPlayer_videoDetail);
        fullVideoPlayerControl = new FullVideoPlayerControl(getContext());
        artPlayer_videoDetail.setControlPanel(fullVideoPlayerControl);

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) artPlayer_videoDetail.getLayoutParams();
        // Height is three quarters of the screen width, so 1080 px wide gives 810 px; the existing
        // params object is edited in place, before the URL check.
        linearParams.height = (int) (DisplayUtil.getWidthPixels(VideoPreviewActivity.this) * 3.f / 4.f);
        linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

        if (null != fileUrl && StringUtil.isLegalLink(fileUrl)) {
            List<String> currDataSource = new ArrayList<>();
            currDataSource.add(fileUrl);
            // The single URL is wrapped in a list, as customSetUp takes a list of sources; the
            // other two arguments are passed as given.
            artPlayer_videoDetail.customSetUp(currDataSource, "local", "0");
            artPlayer_videoDetail.start();
        } else {
            ToastUtils.toastShortMsg(getContext(), "视频链接异常，无法正常播放，如有问题请联系客服~");
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled the back press, the activity stays open.
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
    }
}
