/*
 * Previews an interaction video and its branch videos: the main video plays at the top and the
 * branches fill a two-column grid below it. getCurrentIntent takes the main video and its branch
 * list from the carried model, and initData relies on those fields and on the views from initView
 * when it fills the grid and starts the main video. Picking a branch in the grid plays that branch
 * and hides the grid, and the grid shows again when a video completes. When playback starts, a
 * local .wav voice file is played for the current item: the main video while videoPosition is
 * negative, otherwise the selected branch.
 */
package com.calnonor.app.ui.interaction.creator.activity;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_Branch_VideoList;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.audiorecorderutils.RecordManager;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

public class Act_Interaction_Preview_VideoList extends Base_Activity implements AliParamWarehouse, View.OnClickListener {

    private AppCompatImageView img_go_back;
    private RecyclerView rcv_interaction_branch_Video_List;
    private BasicVideoView artPlayer_verticalVlog;
    private InteractionVideoPlayerControl control;

    private Adapter_Interaction_Branch_VideoList adapterInteractionBranchVideoList;

    /**
     * Branch most recently picked in the grid; it stays null until the first pick, and onPlay
     * reads it only once videoPosition is 0 or more.
     */
    private Entity_Interaction_Branch interaction_branch;
    /**
     * The empty initializer is replaced in getCurrentIntent whenever a model is present, and it
     * can become null there, so every use checks for null.
     */
    private List<Entity_Interaction_Branch> interaction_brancheBean = new ArrayList<>();
    private Entity_InteractionVideo interactionVideo;

    private RecordManager audioRecordManager = null;

    /**
     * -1 means the main video is current. Only the grid selection sets it, and nothing shown sets
     * it back to -1.
     */
    private int videoPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_preview_video;
    }

    @Override
    protected void getCurrentIntent() {

        // If this extra is missing, the defaults stay: an empty branch list and a null main video.
        BaseIntent_CarryData intentModel = getIntent().getParcelableExtra("INTENT_MODEL");

        if (intentModel != null) {

            interactionVideo = intentModel.getInteractionVideo();

            // A main video whose branch list is null leaves this field null, because the fallback
            // below runs only when there is no main video at all.
            interaction_brancheBean = interactionVideo != null ? interactionVideo.getBranchVideoList() : null;

            if (interactionVideo == null && interaction_brancheBean == null) {
                interaction_brancheBean = intentModel.getInteraction_branchBeans();
            }

        }
    }

    @Override
    protected void initView() {

        img_go_back = (AppCompatImageView) findViewById(R.id.img_go_back);

        artPlayer_verticalVlog = (BasicVideoView) findViewById(R.id.artPlayer_verticalVlog);
        control = new InteractionVideoPlayerControl(getContext());
        artPlayer_verticalVlog.setControlPanel(control);

        rcv_interaction_branch_Video_List = (RecyclerView) findViewById(R.id.rcv_interaction_branch_Video_List);
        // Two columns, filled row by row from top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcv_interaction_branch_Video_List.setLayoutManager(gridLayoutManager);
        adapterInteractionBranchVideoList = new Adapter_Interaction_Branch_VideoList(this);
        rcv_interaction_branch_Video_List.setAdapter(adapterInteractionBranchVideoList);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {

        // Releases whatever the shared player manager holds before this screen sets up its own
        // playback.
        MediaPlayerManager.instance().releaseMediaPlayer();

        // onPlay needs this manager, so it has to exist before the player can report a start.
        audioRecordManager = new RecordManager();


        // With a null or empty list the adapter gets no data and the grid stays empty.
        if (interaction_brancheBean != null && interaction_brancheBean.size() > 0) {
            adapterInteractionBranchVideoList.setData(interaction_brancheBean);
        }

        if (interactionVideo != null) {


            // Both URLs are passed in this order, getFileUrl and then getFileUrl_L, and branch
            // videos use the same order.
            List<String> videoUrls = new ArrayList<>();
            videoUrls.add(interactionVideo.getFileUrl());
            videoUrls.add(interactionVideo.getFileUrl_L());
            // Branch playback below passes the same tag and id string.
            artPlayer_verticalVlog.customSetUp(videoUrls, "vlog", "589531847771430912|589532120774483968");

            artPlayer_verticalVlog.start();

        }

    }

    @Override
    protected void initListener() {

        img_go_back.setOnClickListener(this);

        control.setListener(new VideoPlayerListener() {
            @Override
            public void onSetup() {

            }

            @Override
            public void onExit() {

                finish();

            }

            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");

            }

            @Override
            public void onPlay() {

                try {

                    // Picks whose voice to play. Voice plays only when the path is not blank, ends
                    // in ".wav" and names an existing file. Any exception from these lookups or
                    // from starting playback is printed and swallowed.
                    if (videoPosition < 0) {
                        if (StringUtil.isNotBlank(interactionVideo.getVoiceLocalPath()) && interactionVideo.getVoiceLocalPath().endsWith(".wav")) {
                            File voice = new File(interactionVideo.getVoiceLocalPath());
                            LogManager.i("interactionVideo onPlay() position " + videoPosition + "= \n" + interactionVideo.getVoiceLocalPath());
                            if (voice.isFile()) {
                                audioRecordManager.startVoicePlayback(getContext(), Uri.fromFile(voice));
                            }
                        }

                    } else {
                        if (StringUtil.isNotBlank(interaction_branch.getVoiceLocalPath()) && interaction_branch.getVoiceLocalPath().endsWith(".wav")) {
                            File voice = new File(interaction_branch.getVoiceLocalPath());
                            LogManager.i("interaction_branch onPlay() position " + videoPosition + "= \n" + interaction_branch.getVoiceLocalPath());
                            if (voice.isFile()) {
                                audioRecordManager.startVoicePlayback(getContext(), Uri.fromFile(voice));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onProgress(int visibility) {


            }

            @Override
            public void onMore() {


            }

            @Override
            public void onCompleted() {

                // Brings back the grid that the branch selection hid, so another branch can be
                // picked once a video ends.
                rcv_interaction_branch_Video_List.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPause() {


            }
        });

        adapterInteractionBranchVideoList.setSelectedListener(new Adapter_Interaction_Branch_VideoList.OnItemFocusListener() {

            @Override
            public boolean onItemFocusSelected(final int position, int dataType, Object object, boolean onFocus) {

                // Stores the pick and its position for onPlay before anything else, so a later
                // start plays this branch's voice even if its video link is rejected below.
                interaction_branch = (Entity_Interaction_Branch) object;

                videoPosition = position;

                LogManager.i("interaction_branch = \n" + JSON.toJSONString(interaction_branch));


                // Clears every flag so that, after setSelect(true) below, this branch is the only
                // one flagged among these entries.
                if (interaction_brancheBean != null && interaction_brancheBean.size() > 0) {

                    for (int i = 0; i < interaction_brancheBean.size(); i++) {

                        interaction_brancheBean.get(i).setSelect(false);

                    }

                }

                if (interaction_branch != null) {


                    // Only a legal link switches playback. Otherwise the player and grid are left
                    // as they are and only the highlight changes.
                    if (StringUtil.isLegalLink(interaction_branch.getFileUrl())) {


                        List<String> v_list = new ArrayList<>();
                        v_list.add(interaction_branch.getFileUrl());
                        v_list.add(interaction_branch.getFileUrl_L());
                        artPlayer_verticalVlog.customSetUp(v_list, "vlog", "589531847771430912|589532120774483968");

                        // The video is muted whenever the branch has a .wav voice path, so the
                        // voice from onPlay plays without the video's own sound. The choice
                        // depends only on the path's form, not on whether the file exists.
                        MediaPlayerManager.instance().setMute(StringUtil.isNotBlank(interaction_branch.getVoiceLocalPath()) && interaction_branch.getVoiceLocalPath().endsWith(".wav"));

                        artPlayer_verticalVlog.start();

                        // The grid stays hidden while the branch plays and comes back in
                        // onCompleted.
                        rcv_interaction_branch_Video_List.setVisibility(View.GONE);


                    }


                    interaction_branch.setSelect(true);
                    // A full refresh redraws the selection state of every cell.
                    adapterInteractionBranchVideoList.notifyDataSetChanged();

                }

                // Always returns false.
                return false;
            }


        });

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it closes the screen.
        int i = v.getId();

        if (i == R.id.img_go_back) {
            finish();

        }
    }


}
