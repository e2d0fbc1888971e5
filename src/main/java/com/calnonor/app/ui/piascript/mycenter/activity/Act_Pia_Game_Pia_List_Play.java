/*
 * Plays a list of script video segments one after another in one player view, with a tappable
 * segment list, a results button and a download entry. The segment list and game entry come from
 * the launching intent. Each time a segment is played, the player is released, detached, given a
 * fresh controller and re-added to the container before its source is set and started. When a
 * segment finishes, the completion listener moves onCheckedPosition forward and plays the next
 * segment, keeping list focus and scroll in step. The results button queries the room's results
 * and, if any come back, passes them to the results screen and closes this one.
 */
package com.calnonor.app.ui.piascript.mycenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Game_List;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.PiaRoom_Result_End;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectGameResultList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_My_PiaDownLoad_VideoList;
import com.calnonor.app.ui.piascript.mycenter.adapter.Adapter_Pia_Video_Play;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * initView and initData both read the list that getCurrentIntent fills, so the intent must be read
 * before either runs.
 */
public class Act_Pia_Game_Pia_List_Play extends Base_Activity
        implements View.OnClickListener {
    /**
     * Index of the segment being played or focused. The tap handler, the low-ratio reload and
     * readyToContinue each read or move it.
     */
    private int onCheckedPosition = 0;
    private FrameLayout layout_playContainer;
    private AppCompatImageView img_video_play_go_back;
    private VcoserVideoView vcoserVideoView;
    private RelativeLayout rl_video_list;
    private RecyclerView rec_game_video_play;
    private Adapter_Pia_Video_Play adapterGameVideoPlay;
    /**
     * Replaced by the intent's list when one is carried. initData reads index 0, so the list must
     * hold at least one entry by then.
     */
    private List<PiaGameVideoResponse> piaGameVideoResponseList = new ArrayList<>();
    private AppCompatTextView tv_play_lock_result;
    /**
     * Supplies the room id for the results query, the cover for the results screen and the payload
     * for the download screen.
     */
    private Entity_Game_List game_list;
    private AppCompatImageView img_play_download;

    @Override
    protected void getCurrentIntent() {
        // Both fields keep their defaults when no "INTENT_MODEL" parcel is present.
        BaseIntent_CarryData intent_carryData = this.getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != intent_carryData) {
            piaGameVideoResponseList = intent_carryData.getPiaGameVideoResponseList();
            game_list = intent_carryData.getGame_list();
        }
    }


    @Override
    protected void initView() {
        layout_playContainer = findViewById(R.id.layout_playContainer);
        img_video_play_go_back = findViewById(R.id.img_video_play_go_back);
        rl_video_list = findViewById(R.id.rl_video_list);
        tv_play_lock_result = findViewById(R.id.tv_play_lock_result);
        rec_game_video_play = findViewById(R.id.rec_game_video_play);
        img_play_download = findViewById(R.id.img_play_download);
        adapterGameVideoPlay = new Adapter_Pia_Video_Play(this);
        rec_game_video_play.setAdapter(adapterGameVideoPlay);
        // Created only here or in setVideoViewPlaybackSource when null, and never cleared, so
        // every later play reuses this one instance.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }

        /**视频播放完成*/
        completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {
                LogManager.i(" 片头播放 | 播放结束");
                readyToContinue();
            }
        };
        /**重试*/
        replayListener = new VideoPlayReplayListener() {
            @Override
            public void onReplay() {
                LogManager.i("onReplay() button onClick");
            }
        };
        /**视频清晰度*/
        ratioListener = new VideoPlayRatioListener() {
            @Override
            public void onOriginal() {
                LogManager.i("onOriginal() button onClick");
            }

            // Rebuilds the player for the current segment, passing the same URL for both arguments
            // of the bean.
            @Override
            public void onLowRatio() {
                LogManager.i("onLowRatio() button onClick");
                setVideoViewPlaybackSource(vcoserVideoView
                        , new CustomVideoBean(
                                piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl()
                                , piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl())
                );
            }
        };


        // The list is filled before scrolling so that row onCheckedPosition exists.
        adapterGameVideoPlay.setData(piaGameVideoResponseList, true, "", false);
        rec_game_video_play.scrollToPosition(onCheckedPosition);
    }

    @Override
    protected void initData() {
        //释放
        MediaPlayerManager.instance().releaseMediaPlayer();

        // This is the same release, detach, rebuild and re-add sequence that
        // setVideoViewPlaybackSource runs. Index 0 draws the player beneath any other children of
        // the container.
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);
        initVideoView(vcoserVideoView, replayListener, ratioListener);
        layout_playContainer.addView(vcoserVideoView, 0);

        // A null first item or blank URL skips setting a source, but the player is still
        // registered and started.
        if (null != piaGameVideoResponseList.get(onCheckedPosition)
                && StringUtil.isNotBlank(piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl())) {
            vcoserVideoView.setCustomVideoBean(new CustomVideoBean(piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl(),
                    piaGameVideoResponseList.get(onCheckedPosition).getVideoUrl()));
        }
        // Registered under the same tag used on every rebuild, so onDestroy's releaseAll reaches
        // it.
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
        // This listener ignores every state change. Auto-advance relies on the one
        // setVideoViewPlaybackSource installs, which scrollVlogPlayPosition below reaches when the
        // URL is a legal link.
        vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {

            }


        });
        vcoserVideoView.start();
        // Sends the first segment through the full rebuild path in setVideoViewPlaybackSource.
        scrollVlogPlayPosition(onCheckedPosition, piaGameVideoResponseList.get(onCheckedPosition));
    }

    @Override
    protected void initListener() {
        img_video_play_go_back.setOnClickListener(this);
        tv_play_lock_result.setOnClickListener(this);
        img_play_download.setOnClickListener(this);
        adapterGameVideoPlay.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int itemPosition, int dataPosition, Object entity) {
                // The position is stored even when the tapped item is null or its link is not
                // legal, so a later completion advances from the tapped row.
                onCheckedPosition = itemPosition;
                PiaGameVideoResponse item = (PiaGameVideoResponse) entity;
                if (null != item) {
                    LogManager.d("点击第" + itemPosition + "段脚本\n" + JSON.toJSONString(item));
                    if (item != null
                            && StringUtil.isLegalLink(item.getVideoUrl())) {
                        adapterGameVideoPlay.setOnFocusPosition(itemPosition);

                        if (StringUtil.isNotBlank(item.getVideoUrl())) {
                            setVideoViewPlaybackSource(vcoserVideoView
                                    , new CustomVideoBean(item.getVideoUrl(), item.getVideoUrl()));
                        }
                    }
                }
                // scrollVlogPlayPosition applies the same legal-link check, focus change and
                // source change to the tapped item.
                scrollVlogPlayPosition(onCheckedPosition, item);
                return false;
            }
        });
    }

    /**
     * Plays the given item and moves list focus to it only when the item is non-null with a legal
     * link. Otherwise neither the position nor the player changes.
     */
    public void scrollVlogPlayPosition(int playPosition, PiaGameVideoResponse vlogComment) {
        if (vlogComment != null && StringUtil.isLegalLink(vlogComment.getVideoUrl())) {
            onCheckedPosition = playPosition;
            adapterGameVideoPlay.setOnFocusPosition(playPosition);
            setVideoViewPlaybackSource(vcoserVideoView
                    , new CustomVideoBean(vlogComment.getVideoUrl(), vlogComment.getVideoUrl()));
        }
    }


    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_video_play_go_back:
                finish();
                break;
            case R.id.tv_play_lock_result:
                // Queries the room results; a non-empty answer closes this screen.
                network_selectGameResultList();
                break;
            case R.id.img_play_download:
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                // Logged-in users go straight to the download list for this game. Others are sent
                // to login through a result-returning start, with the complete-data flag set.
                if (VCApplication.getInstance().isHasLogin()) {
                    baseIntent_carryData.setGame_list(game_list);
                    IntentData.startNewActivity(getContext(), Act_My_PiaDownLoad_VideoList.class, baseIntent_carryData);
                } else {
                    baseIntent_carryData.setNeedCompleteData(true);
                    IntentData.startNewActivityForResult(this, Act_Union_Login.class, baseIntent_carryData);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pia_center_video_play;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player registered with the manager, including the one tagged in initData and
        // on each rebuild.
        VideoViewManager.instance().releaseAll();
    }

    /**
     * Assigned in initView. initVideoView hands the replay and ratio listeners to new controller
     * components on each rebuild, and only the state listener from setVideoViewPlaybackSource
     * invokes completedListener.
     */
    private VideoPlayCompletedListener completedListener;    //播放完成监听器
    private VideoPlayReplayListener replayListener;          //重试监听器
    private VideoPlayRatioListener ratioListener;            //视频清晰度

    /**
     * 视频播放初始化
     */
    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        // Each call builds a new controller with prepare, progress, complete and error components,
        // so no controller state carries over from the previous segment.
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);
        prepareView.setRatioListener(ratioListener);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new SimpleProgressView(this));  //视频播放进度条
        controller.addControlComponent(new Pia_Video_CompleteView(this).setReplayListener(replayListener));
        controller.addControlComponent(new ErrorView(this));
        // Orientation following and gestures are both off, so the controller only reacts to its
        // components' buttons.
        controller.setGestureEnabled(false);
        //是否适配刘海屏等类似屏幕
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);    //设置控制器
        mVideoView.setCacheEnabled(true);
    }


    /**
     * The rebuild uses the vcoserVideoView field, while the listener and start use videoView.
     * Every caller passes the field, so both name the same player.
     */
    private void setVideoViewPlaybackSource(final VcoserVideoView videoView, CustomVideoBean videoUrl) {
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }
        vcoserVideoView.release();
        // Detaching is required here, because adding a view that still has a parent throws
        // IllegalStateException.
        Utils.removeViewFormParent(vcoserVideoView);
        initVideoView(vcoserVideoView, replayListener, ratioListener);
        layout_playContainer.addView(vcoserVideoView, 0);

        vcoserVideoView.setCustomVideoBean(videoUrl);
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
        // On playback completion (state 5) this calls completedListener, which is how one segment
        // leads into the next via readyToContinue.
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }


            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 5 /* STATE_PLAYBACK_COMPLETED=5; */) {

                    if (null != completedListener) {
                        //视频播放完成监听
                        completedListener.playbackEnd();
                    }
                }
            }

        });
        videoView.setCustomVideoBean(videoUrl);
        videoView.start();
        }

        private void readyToContinue() {
            // Advances only while a later item exists. With 8 items, position 6 becomes 7, but
            // position 7 (the last) leaves everything as is, so playback stops after the final
            // segment.
            if (onCheckedPosition >= 0 && null != piaGameVideoResponseList && onCheckedPosition < piaGameVideoResponseList.size() - 1) {
                onCheckedPosition = onCheckedPosition + 1;

                LogManager.i("onCheckedPosition " + onCheckedPosition);
                PiaGameVideoResponse item = piaGameVideoResponseList.get(onCheckedPosition);
                LogManager.i("继续播放entity\n" + JSON.toJSONString(item));
                if (item != null && StringUtil.isLegalLink(item.getVideoUrl())) {
                    adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);

                    setVideoViewPlaybackSource(vcoserVideoView
                            , new CustomVideoBean(item.getVideoUrl(), item.getVideoUrl()));
                    // Past the fifth row, the list scrolls one row ahead so the following segment
                    // is visible, except at the last row. With 8 items, moving to 5 scrolls to 6,
                    // moving to 7 scrolls to 7, and moving to 3 scrolls to 3.
                    if (onCheckedPosition > 4 && onCheckedPosition != piaGameVideoResponseList.size() - 1) {
                        rec_game_video_play.scrollToPosition(onCheckedPosition + 1);
                    } else {
                        rec_game_video_play.scrollToPosition(onCheckedPosition);
                    }
                } else {
                    LogManager.i("播放最后一个");
                    //播放最后一条数据
                    if (onCheckedPosition == piaGameVideoResponseList.size()) {
                        PiaGameVideoResponse item2 = piaGameVideoResponseList.get(piaGameVideoResponseList.size() - 1);
                        adapterGameVideoPlay.setOnFocusPosition(piaGameVideoResponseList.size() - 1);
                        if (item2 != null && StringUtil.isLegalLink(item2.getVideoUrl())) {
                            adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                            setVideoViewPlaybackSource(vcoserVideoView
                                    , new CustomVideoBean(item2.getVideoUrl(), item2.getVideoUrl()));
                        }
                        rec_game_video_play.scrollToPosition(piaGameVideoResponseList.size());
                    } else {
                        // Focus moves to the item whose link is not legal, but no new source is
                        // loaded for it.
                        adapterGameVideoPlay.setOnFocusPosition(onCheckedPosition);
                    }
                }
            }
        }


        /**
         * 查询游戏结果
         */
        private void network_selectGameResultList() {
            // Without a game entry, the request goes out with no room id set.
            Network_SelectGameResultList network_selectGameResultList =
                    new Network_SelectGameResultList();
            if (null != game_list) {
                network_selectGameResultList.setPiaRoomId(game_list.getPiaRoomId());
            }
            RequestManager.getInstance().
                    requestComDataByGet(this, network_selectGameResultList,
                            PiaRoom_Result_End.class, new RequestManager.IResponseResultCallBack() {
                                @Override
                                public void onSuccess(Response_JsonModel response_jsonModel, Object obj, String s) {
                                    // Round-trips the data through a JSON string to get typed
                                    // PiaRoom_Result_End objects whatever the runtime type of
                                    // getData().
                                    List<PiaRoom_Result_End> piaRoomResultEndList = JSON.parseArray(
                                            JSON.toJSONString(response_jsonModel.getData()), PiaRoom_Result_End.class);

                                    // A null or empty result leaves this screen open. Failure and
                                    // timeout also do nothing visible.
                                    if (null != piaRoomResultEndList && piaRoomResultEndList.size() > 0) {
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setCover(game_list.getCover());
                                        baseIntent_carryData.setPiaRoomResultEndList(piaRoomResultEndList);
                                        IntentData.startNewActivityForResult(Act_Pia_Game_Pia_List_Play.this,
                                                Act_Pia_Play_Game_ResultList.class, baseIntent_carryData,1010);
                                        // Closing right after the launch means the results screen
                                        // takes this one's place.
                                        Act_Pia_Game_Pia_List_Play.this.finish();
                                    }
                                }

                                @Override
                                public void onFailure(Response_JsonModel response_jsonModel, Object obj, String s) {


                                }

                                @Override
                                public void onTimeOut() {

                                }
                            }, true, true, true);
        }
    }
