/*
 * Plays one interaction video, shows its creator, CV and modeler credits, and offers its branch
 * videos when playback ends. getCurrentIntent takes the video and the user from the intent,
 * initView attaches an InteractionVideoPlayerControl to the player and sets up the branch list,
 * and initData fills in the credits, loads the branches and starts playback. The isBranchList flag
 * is shared by initData, the branch-selection listener and the control's onCompleted, and it
 * decides whether completion shows the branch list or the end-of-play screen. Picking a branch
 * restarts the same player with that branch's URLs.
 */
package com.calnonor.app.ui.interaction.player.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Interaction_Branch;
import com.calnonor.app.datamodel.Entity_RecommendVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.interaction.creator.adapter.Adapter_Interaction_Branch_VideoList;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.AutoLineFeedLayoutManager;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.controls.InteractionVideoPlayerControl;
import com.calnonor.app.videoplayer.listener.VideoPlayerListener;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * 视频播放页面
 */
public class Act_Interaction_Video_Play extends Base_Activity implements AliParamWarehouse, View.OnClickListener {
    private AppCompatTextView tv_go_back;
    private AppCompatTextView tv_video_playend;
    private BasicVideoView artPlayer_verticalVlog;
    private LinearLayout ll_video_details;
    private View_CustomRoundHeadView img_author_head;
    private View_CustomRoundHeadView img_cv_head;
    private View_CustomRoundHeadView img_modeler_head;
    private LinearLayout ll_planAB_Video_CV;
    private AppCompatTextView tv_planAB_Video_author_Name;
    private AppCompatTextView tv_planAB_Video_CV_Name;
    private AppCompatTextView tv_planAB_Video_Modeler_Name;
    private RecyclerView rcv_interaction_branch_Video_List;
    private Entity_RecommendVideo recommendVideo;
    private InteractionVideoPlayerControl control;
    private Adapter_Interaction_Branch_VideoList adapterInteractionBranchVideoList;
    private Entity_User planaB_EntityUser = null;//记录用户数据
    /**
     * Starts false when branches exist; it becomes true when there are none or once a branch has
     * been chosen, and it is not set back to false afterward.
     */
    private boolean isBranchList = false;//为 true 时播放结束不再显示分支列表

    @Override
    protected int getLayoutId() {
        return R.layout.act_planab_video_play;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentModel = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentModel != null) {
            recommendVideo = intentModel.getRecommendVideo();
            planaB_EntityUser = intentModel.getEntityUser();
        }
    }

    @Override
    protected void initView() {
        tv_go_back = findViewById(R.id.tv_go_back);
        // Drawable alpha runs from 0 to 255, so 102 is about 40% opacity; the details panel below
        // uses 178, about 70%.
        tv_go_back.getBackground().setAlpha(102);
        tv_video_playend = findViewById(R.id.tv_video_playend);
        artPlayer_verticalVlog = findViewById(R.id.artPlayer_verticalVlog);
        // The control is created and attached here because initListener later registers the
        // playback callbacks on this same instance.
        control = new InteractionVideoPlayerControl(this.getContext());
        artPlayer_verticalVlog.setControlPanel(control);
        ll_video_details = findViewById(R.id.ll_video_details);
        ll_video_details.getBackground().setAlpha(178);

        img_author_head = findViewById(R.id.img_author_head);
        img_cv_head = findViewById(R.id.img_cv_head);
        img_modeler_head = findViewById(R.id.img_modeler_head);
        ll_planAB_Video_CV = findViewById(R.id.ll_planAB_Video_CV);
        tv_planAB_Video_author_Name = findViewById(R.id.tv_planAB_Video_author_Name);
        tv_planAB_Video_CV_Name = findViewById(R.id.tv_planAB_Video_CV_Name);
        tv_planAB_Video_Modeler_Name = findViewById(R.id.tv_planAB_Video_Modeler_Name);

        rcv_interaction_branch_Video_List = findViewById(R.id.rcv_interaction_branch_Video_List);
        final AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        // Auto-measure is turned on so the RecyclerView can size itself to its branch items.
        manager.setAutoMeasureEnabled(true);
        rcv_interaction_branch_Video_List.setLayoutManager(manager);
        adapterInteractionBranchVideoList = new Adapter_Interaction_Branch_VideoList(this);
        rcv_interaction_branch_Video_List.setAdapter(adapterInteractionBranchVideoList);
    }

    @Override
    protected void initData() {
        // Releases whatever player MediaPlayerManager currently holds before this screen sets up
        // its own, so earlier playback does not keep running.
        MediaPlayerManager.instance().releaseMediaPlayer();
        if (recommendVideo != null) {
            tv_planAB_Video_author_Name.setText(recommendVideo.getCreatorNickName());
            Glide.with(this).load(recommendVideo.getCreatorHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_author_head);
            // The CV row is hidden when no CV nickname is set. Author and modeler are always
            // filled when a video is present, with the default head icon used both as the
            // placeholder and on a load error.
            if (StringUtil.isBlank(recommendVideo.getCvUserNickName())) {
                ll_planAB_Video_CV.setVisibility(View.GONE);
            } else {
                ll_planAB_Video_CV.setVisibility(View.VISIBLE);
                tv_planAB_Video_CV_Name.setText(recommendVideo.getCvUserNickName());
                Glide.with(this).load(recommendVideo.getCvUserHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_cv_head);
            }
            tv_planAB_Video_Modeler_Name.setText(recommendVideo.getModelUserNickName());
            Glide.with(this).load(recommendVideo.getModelHeadimg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_modeler_head);
        }

        // Example: a video with two branch entries fills the adapter and leaves isBranchList
        // false, so completion shows the branch list. With a null or empty branch list the flag is
        // true, and completion shows the end screen instead.
        if (recommendVideo != null && recommendVideo.getBranchVideoList() != null && recommendVideo.getBranchVideoList().size() > 0) {
            adapterInteractionBranchVideoList.setData(recommendVideo.getBranchVideoList());
            isBranchList = false;
        } else {
            isBranchList = true;
        }

        // Playback starts only if the main file URL passes isLegalLink; the URL list holds the
        // main URL first and the _L URL second.
        if (recommendVideo != null && StringUtil.isLegalLink(recommendVideo.getFileUrl())) {
            List<String> urls = new ArrayList<>();
            urls.add(recommendVideo.getFileUrl());
            urls.add(recommendVideo.getFileUrl_L());
            artPlayer_verticalVlog.customSetUp(urls, "vlog", "589531847771430912|589532120774483968");
            artPlayer_verticalVlog.start();
        }
    }

    @Override
    protected void initListener() {
        tv_go_back.setOnClickListener(this);
        tv_video_playend.setOnClickListener(this);

        adapterInteractionBranchVideoList.setSelectedListener(new Adapter_Interaction_Branch_VideoList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object data, boolean isOnFocus) {
                Entity_Interaction_Branch entityBranchVideoList = (Entity_Interaction_Branch) data;
                // A branch whose URL fails isLegalLink is ignored and the list stays visible.
                if (entityBranchVideoList != null && StringUtil.isLegalLink(entityBranchVideoList.getFileUrl())) {
                    List<String> urls = new ArrayList<>();
                    urls.add(entityBranchVideoList.getFileUrl());
                    urls.add(entityBranchVideoList.getFileUrl_L());
                    artPlayer_verticalVlog.customSetUp(urls, "vlog", "589531847771430912|589532120774483968");
                    artPlayer_verticalVlog.start();

                    // Marks that a branch is now playing, so when it finishes the end screen
                    // appears instead of the branch list again.
                    isBranchList = true;
                    rcv_interaction_branch_Video_List.setVisibility(View.GONE);//隐藏分支列表
                }
                return false;
            }
        });
        control.setListener(new VideoPlayerListener() {
            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onReplay() {
                LogManager.e("onReplay() button onClick");
            }

            @Override
            public void onCompleted() {
                // At the end, the back button is hidden and the end label takes its place, and
                // that label also closes the screen. The details panel is shown as well.
                if (isBranchList) {
                    rcv_interaction_branch_Video_List.setVisibility(View.GONE);//隐藏分支列表
                    tv_video_playend.setVisibility(View.VISIBLE);//显示播放结束
                    tv_go_back.setVisibility(View.GONE);
                    ll_video_details.setVisibility(View.VISIBLE);
                } else {
                    rcv_interaction_branch_Video_List.setVisibility(View.VISIBLE);//显示分支列表信息
                }
            }

            @Override
            public void onExit() {
                finish();//结束
            }

            @Override
            public void onProgress(int duration) {

            }

            @Override
            public void onSetup() {

            }

            @Override
            public void onMore() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the back button and the end-of-play label close the screen.
        if (id == R.id.tv_video_playend || id == R.id.tv_go_back) {
            finish();
        }
    }

}
