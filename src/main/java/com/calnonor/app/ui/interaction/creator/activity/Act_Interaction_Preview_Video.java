/*
 * Plays one video, whose URL arrives in the launching intent under "INTENT_MODEL", in a player
 * view driven by a custom control panel. getCurrentIntent stores the URL, initView attaches the
 * control, and initData releases any previous media player before starting playback. The page
 * closes from the back icon or when the control reports exit.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Act_Interaction_Preview_Video extends Base_Activity implements AliParamWarehouse, View.OnClickListener {

    private AppCompatImageView img_go_back;
    private BasicVideoView artPlayer_verticalVlog;
    private InteractionVideoPlayerControl control;
    private String subjectOSS;

    @Override
    protected void getCurrentIntent() {
        // When the intent holds no data, subjectOSS stays null and initData plays nothing.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            this.subjectOSS = intentData.getSubjectOssFileUrl();
        }
    }

    @Override
    protected void initView() {
        img_go_back = findViewById(R.id.img_go_back);
        artPlayer_verticalVlog = findViewById(R.id.artPlayer_verticalVlog);

        // The control must be attached to the player before initListener registers its callbacks.
        control = new InteractionVideoPlayerControl(getContext());
        artPlayer_verticalVlog.setControlPanel(control);
    }

    @Override
    protected void initData() {
        // Releases whatever media player is still active before this one sets up.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // Playback starts only when the URL passes the link check; otherwise the screen stays
        // empty.
        if (StringUtil.isLegalLink(this.subjectOSS)) {
            List<String> dataList = new ArrayList<>();
            dataList.add(this.subjectOSS);
            // The same URL is added twice, so the player receives a two-item list.
            dataList.add(this.subjectOSS);

            // The list is passed with the type "vlog" and a fixed pipe-joined pair of ids.
            artPlayer_verticalVlog.customSetUp(dataList, "vlog", "589531847771430912|589532120774483968");
            artPlayer_verticalVlog.start();
        }
    }

    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        // Of the control callbacks, only onExit acts (it finishes the page); onReplay only logs.
        control.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() {

            }

            @Override
            public void onExit() {
                Act_Interaction_Preview_Video.this.finish();
            }

            @Override
            public void onPlay() {

            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");
            }

            @Override
            public void onMore() {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_preview_video;
    }

    @Override
    public void onClick(View v) {
        // The click is matched by view id; the back icon is the only view registered here.
        if (v.getId() == R.id.img_go_back) {
            finish();
        }
    }
}
