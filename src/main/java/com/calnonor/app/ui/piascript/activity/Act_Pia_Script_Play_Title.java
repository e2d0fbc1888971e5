/*
 * Plays a drama's opening video and then, when playback ends or the user taps the play-end text,
 * shows a script dialog whose choice decides where the user goes next. getCurrentIntent takes the
 * drama detail, an optional joined-room bean and a room type from the parcelable stored under
 * "INTENT_MODEL". initView builds the player and its listeners, and initData, which needs those
 * fields already assigned, attaches the player to the container and starts it. A room type of 2
 * leads to Dialog_Room_Script_Details and any other value to Dialog_Pia_Script_Details, whose
 * callbacks send quick-join, create-room or choose-drama requests. A successful join or create
 * opens Act_EnterRoom and closes this screen, and a successful choose-drama posts a
 * Pia_Choice_Script event and closes it.
 */
package com.calnonor.app.ui.piascript.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.Pia_Video_PrepareView;
import com.dueeeke.videocontroller.component.ScriptProgressView;
import com.dueeeke.videocontroller.listener.VideoPlayCompletedListener;
import com.dueeeke.videocontroller.listener.VideoPlayRatioListener;
import com.dueeeke.videocontroller.listener.VideoPlayReplayListener;
import com.dueeeke.videoplayer.bean.CustomVideoBean;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.exovideoplayer.videoview.VcoserVideoView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ChoosePiaDrama;
import com.calnonor.app.networkutils.networkmodel.Network_CreateRoom;
import com.calnonor.app.networkutils.networkmodel.Network_QuickJoinRoom;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_Createroom;
import com.calnonor.app.ui.piascript.dialog.Dialog_Pia_Script_Details;
import com.calnonor.app.ui.piascript.dialog.Dialog_Room_Script_Details;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Game_Reputation;
import com.calnonor.app.ui.piascript.event.Pia_Choice_Script;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.calnonor.app.videoplayer.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;

/**
 * 播放Pia片头
 */
public class Act_Pia_Script_Play_Title extends Base_Activity implements AliParamWarehouse, View.OnClickListener {
    /**
     * Drama whose opening video is played. It is null when the intent carried no data; then no
     * source is set and the play-end tap does nothing.
     */
    private Network_PiaDramaDetail piaDramaBean;
    private FrameLayout layout_playContainer;
    private VcoserVideoView vcoserVideoView;
    /**
     * Created by showDialog. While it is null, the end of playback may open it, so a non-null
     * value also records that the details dialog has been shown.
     */
    private Dialog_Pia_Script_Details dialog_Pia_Script_Details = null;
    /**
     * Created by scriptIntroduce. It plays the same role as the details dialog field, but for the
     * room-type-2 path.
     */
    private Dialog_Room_Script_Details dialogRoomScriptDetails = null;
    private VideoPlayCompletedListener completedListener;
    private VideoPlayReplayListener replayListener;
    private AppCompatTextView tv_video_playend;
    private AppCompatImageView img_go_back;
    private VideoPlayRatioListener ratioListener;
    /**
     * Room the user is already in. Only the use-script branch reads it, and that branch does
     * nothing while it is null.
     */
    private Entity_JoinRoomBean joinRoomBean;
    /**
     * Stays 0 when no carry data arrives. Only the value 2 selects the room-script dialog; every
     * other value selects the details dialog.
     */
    private int roomType;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pia_script_video_play;
    }

    @Override
    protected void getCurrentIntent() {
        // The key must match the one the launching screen used. A missing extra leaves all three
        // fields at their defaults.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            piaDramaBean = carryData.getNetworkPiaDramaDetail();
            joinRoomBean = carryData.getJoinRoomBean();
            roomType = carryData.getRoomType();
        }
    }

    @Override
    protected void initView() {
        layout_playContainer = findViewById(R.id.layout_playContainer);
        tv_video_playend = findViewById(R.id.tv_video_playend);
        img_go_back = findViewById(R.id.img_go_back);
        // Keeps a player made earlier instead of building a second one.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }

        completedListener = new VideoPlayCompletedListener() {
            @Override
            public void playbackEnd() {
                LogManager.i(" 片头播放 | 播放结束");
                // Each branch checks its own dialog field. Playback end therefore opens a dialog
                // only if none of that kind has been created yet, whether by an earlier end or by
                // the play-end tap.
                if (roomType == 2){
                    if (dialogRoomScriptDetails == null) {
                        scriptIntroduce(piaDramaBean.getPiaDramaId());
                    }
                }else {
                    if (dialog_Pia_Script_Details == null) {
                        showDialog();
                    }
                }

            }
        };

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
                // Both ratio callbacks rebuild the player with the open-video address passed for
                // both bean arguments, which restarts playback from that source.
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaDramaBean.getOpenVideo(), piaDramaBean.getOpenVideo()));
            }

            @Override
            public void onLowRatio() {
                LogManager.i("onLowRatio() button onClick");
                setVideoViewPlaybackSource(vcoserVideoView, new CustomVideoBean(piaDramaBean.getOpenVideo(), piaDramaBean.getOpenVideo()));
            }
        };
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player registered with the manager, including the one added under
        // "VCOSER_VIDEO_LIST" in initData.
        VideoViewManager.instance().releaseAll();
    }

    @Override
    protected void initData() {
        // Frees the player held by the other player library's manager before this activity starts
        // its own.
        MediaPlayerManager.instance().releaseMediaPlayer();
        if (vcoserVideoView != null) {
            vcoserVideoView.release();
            // Detaching first lets the view be added to the container again; Android's addView
            // throws for a child that already has a parent.
            Utils.removeViewFormParent(vcoserVideoView);
            initVideoView(vcoserVideoView, replayListener, ratioListener);
            // Index 0 puts the player beneath the container's other children, so views from the
            // layout are drawn over it.
            layout_playContainer.addView(vcoserVideoView, 0);
            // A missing drama or a blank address leaves the video source unset.
            if (piaDramaBean != null && StringUtil.isNotBlank(piaDramaBean.getOpenVideo())) {
                vcoserVideoView.setCustomVideoBean(new CustomVideoBean(piaDramaBean.getOpenVideo(), piaDramaBean.getOpenVideo()));
            }
            VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
            vcoserVideoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // State 5 triggers the completion listener. setVideoViewPlaybackSource repeats
                    // the same test, so both places must agree.
                    if (playState == 5) {
                        if (completedListener != null) {
                            completedListener.playbackEnd();
                        }
                    }
                }
            });
            vcoserVideoView.start();
        }
    }

    @Override
    protected void initListener() {
        tv_video_playend.setOnClickListener(this);
        img_go_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_go_back:
                // Releasing here stops playback at once instead of leaving it to the manager in
                // onDestroy.
                if (vcoserVideoView != null) {
                    vcoserVideoView.release();
                    Utils.removeViewFormParent(vcoserVideoView);
                }
                finish();
                break;
            case R.id.tv_video_playend:
                if (piaDramaBean != null) {
                    // Unlike the end-of-playback path, this tap does not check the dialog fields.
                    // Each tap builds and shows a fresh dialog and replaces the stored one.
                    if (roomType == 2){
                        scriptIntroduce(piaDramaBean.getPiaDramaId());
                    }else {
                        showDialog();
                    }
                }
                break;
        }
    }

    /**
     * 初始化播放器控制器
     *
     * @param mVideoView      播放器
     * @param replayListener  重播界面
     * @param ratioListener   切换视频的清晰度
     */
    private void initVideoView(final VcoserVideoView mVideoView, VideoPlayReplayListener replayListener, VideoPlayRatioListener ratioListener) {
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(false);
        Pia_Video_PrepareView prepareView = new Pia_Video_PrepareView(this);
        prepareView.setRatioListener(ratioListener);
        // The ratio listener reaches the player only through this prepare view, and the replay
        // listener only through the complete view added below.
        controller.addControlComponent(prepareView);
        ScriptProgressView scriptProgressView = new ScriptProgressView(this);
        controller.addControlComponent(scriptProgressView);
        controller.addControlComponent(new CompleteView(this).setReplayListener(replayListener));
        controller.addControlComponent(new ErrorView(this));
        controller.setGestureEnabled(false);
        controller.setAdaptCutout(true);
        mVideoView.setVideoController(controller);
        mVideoView.setCacheEnabled(true);
    }

    /**
     * 显示Dialog
     */
    private void showDialog() {
        // The dialog also receives roomType. Its callback reports a click type plus a drama
        // detail, which case 4 forwards in place of the field.
        dialog_Pia_Script_Details = new Dialog_Pia_Script_Details(this, piaDramaBean, roomType);
        dialog_Pia_Script_Details.setSelectedCallback(new Dialog_Pia_Script_Details.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType, Network_PiaDramaDetail piaDramaDetail) {
                // The user is read from the application each time the callback fires. Cases 0 and
                // 1 take its id from here.
                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                // Click types 0, 1, 3 and 4 are handled. Any other value leaves the activity open
                // and does nothing.
                switch (clickType) {
                    case 0:// 快速加入房间
                        network_quickJoinRoom(entityUser.getUserId(), piaDramaBean);
                        break;
                    case 1:// 打开创建房间弹窗
                        // The create-room dialog returns a target string that is sent unchanged as
                        // the room target. Its onFinish closes this activity.
                        new Dialog_Pia_Script_Createroom(Act_Pia_Script_Play_Title.this, null).setSelectedCallback(new Dialog_Pia_Script_Createroom.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(String target) {
                                network_createRoom(entityUser.getUserId(), piaDramaBean, target);
                            }

                            @Override
                            public void onFinish() {
                                finish();
                            }
                        }).show();
                        break;
                    case 3:
                        finish();
                        break;
                    case 4:// 使用剧本
                        LogManager.i("使用剧本");
                        // Both beans must be present; otherwise choosing the script does nothing.
                        if (joinRoomBean != null && piaDramaBean != null) {
                            network_choosePiaDrama(piaDramaBean.getPiaDramaId(), joinRoomBean.getPiaRoomId(), piaDramaDetail);
                        }
                        break;
                }

            }
        });
        dialog_Pia_Script_Details.show();
    }

    private void network_quickJoinRoom(long userId, Network_PiaDramaDetail piaDramaDetail) {
        Network_QuickJoinRoom network = new Network_QuickJoinRoom();
        network.setUserId(userId);
        network.setPiaDramaId(piaDramaDetail.getPiaDramaId());
        RequestManager.getInstance().requestComDataByPost(this, network, Entity_JoinRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_response, Object responseModel, String jsonData) {
                Entity_JoinRoomBean joinRoomBean = (Entity_JoinRoomBean) responseModel;
                // A successful reply with no room bean leads to a confirm dialog instead. Its
                // right button creates a room with target "ALL", and its left button does nothing.
                if (joinRoomBean != null) {
                    InstanceGME(joinRoomBean, piaDramaDetail);
                } else {
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "没找到Pia这个剧本的房间，是否自己创建房间？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doRightJob() {
                            network_createRoom(userId, piaDramaDetail, "ALL");
                        }

                        @Override
                        public void doLeftJob() {

                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel json_response, Object responseModel, String jsonData) {
                // Only code "8010" is handled: it opens the reputation dialog, whose kick-out
                // action loads a web page titled with the app name. Any other failure, and any
                // timeout, leaves the screen as it is.
                if (json_response.getCode().equals("8010")) {
                    new Dialog_Script_Game_Reputation(Act_Pia_Script_Play_Title.this, new Dialog_Script_Game_Reputation.OnSelectCompletedCallback() {
                        @Override
                        public void onKick_outRoom() {
                            new Unified_WebView_Util(Act_Pia_Script_Play_Title.this).loadWapUrl(getString(R.string.app_name), "https://info.pia-app.example/reputation.html");
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void network_createRoom(long userId, Network_PiaDramaDetail piaDramaDetail, String target) {
        Network_CreateRoom network = new Network_CreateRoom();
        network.setUserId(userId);
        network.setPiaDramaId(piaDramaDetail.getPiaDramaId());
        network.setTarget(target);
        RequestManager.getInstance().requestComDataByPost(this, network, Entity_JoinRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_response, Object responseModel, String jsonData) {
                Entity_JoinRoomBean joinRoomBean = (Entity_JoinRoomBean) responseModel;
                // A successful reply with a null bean ends here and shows no message.
                if (joinRoomBean != null) {
                    InstanceGME(joinRoomBean, piaDramaDetail);
                }
            }

            @Override
            public void onFailure(Response_JsonModel json_response, Object responseModel, String jsonData) {
                // Handled the same way as a quick-join failure: only code "8010" shows the
                // reputation dialog.
                if (json_response.getCode().equals("8010")) {
                    new Dialog_Script_Game_Reputation(Act_Pia_Script_Play_Title.this, new Dialog_Script_Game_Reputation.OnSelectCompletedCallback() {
                        @Override
                        public void onKick_outRoom() {
                            new Unified_WebView_Util(Act_Pia_Script_Play_Title.this).loadWapUrl(getString(R.string.app_name), "https://info.pia-app.example/reputation.html");
                        }

                        @Override
                        public void onDismiss() {

                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        // The chat id is the room id with a "pia_" prefix; for example, room 42 gives "pia_42".
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(this, Act_EnterRoom.class);
        // The extra keys are plain strings, so whatever reads this intent must use the same three
        // names.
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Closing here removes this screen, so pressing back from the room does not return to the
        // opening video.
        finish();
    }

    private void network_choosePiaDrama(long piaDramaId, long piaRoomId, Network_PiaDramaDetail piaDramaDetail) {
        Network_ChoosePiaDrama network = new Network_ChoosePiaDrama();
        network.setPiaDramaId(piaDramaId);
        network.setPiaRoomId(piaRoomId);
        // Sent as a GET. The parsed response is not read; the event carries the id and the detail
        // passed in from the dialog.
        RequestManager.getInstance().requestComDataByGet(this, network, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_response, Object responseModel, String jsonData) {
                LogManager.i("选剧本成功");
                Pia_Choice_Script choice_script = new Pia_Choice_Script();
                choice_script.setPiaDramaDetail(piaDramaDetail);
                choice_script.setPiaDramaId(piaDramaId);
                // The event is posted before finish, while this activity still exists. Subscribers
                // receive the drama id and the dialog's detail.
                EventBus.getDefault().post(choice_script);
                finish();
            }

            // Failures and timeouts are ignored, which leaves this screen open.
            @Override
            public void onFailure(Response_JsonModel json_response, Object responseModel, String jsonData) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 设置视频地址
     */
    private void setVideoViewPlaybackSource(final VcoserVideoView videoView, CustomVideoBean videoBean) {
        // Both callers pass vcoserVideoView itself, so the field and the videoView parameter name
        // the same player. The steps mirror initData, except that the other library's player is
        // not released.
        if (vcoserVideoView == null) {
            vcoserVideoView = new VcoserVideoView(this);
        }
        vcoserVideoView.release();
        Utils.removeViewFormParent(vcoserVideoView);
        initVideoView(vcoserVideoView, replayListener, ratioListener);
        layout_playContainer.addView(vcoserVideoView, 0);
        vcoserVideoView.setCustomVideoBean(videoBean);
        VideoViewManager.instance().add(vcoserVideoView, "VCOSER_VIDEO_LIST");
        videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 5) {
                    if (completedListener != null) {
                        completedListener.playbackEnd();
                    }
                }
            }
        });
        videoView.setCustomVideoBean(videoBean);
        videoView.start();
    }

    private void scriptIntroduce(long piaDramaId){
        // The room dialog gets only the drama id. Whatever click type it reports, its callback
        // closes this activity.
        dialogRoomScriptDetails = new Dialog_Room_Script_Details(this,piaDramaId);
        dialogRoomScriptDetails.setSelectedCallback(new Dialog_Room_Script_Details.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int clickType, long piaDramaId) {
                finish();
            }
        });
        dialogRoomScriptDetails.show();
    }

}
