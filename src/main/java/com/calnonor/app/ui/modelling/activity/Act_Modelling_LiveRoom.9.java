package com.calnonor.app.ui.modelling.activity;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Modelling_Live_Quick;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.Network_ModellingModifyVideo;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingAddAside;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingAddVideo;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines_and_audio;
import com.calnonor.app.ui.live.dialog.Dialog_ModellingLiveQuickEdit_AddAuido;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_AddLines;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_AddNarrator;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLiveQuickEdit_Recording_Dubbing;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

/**
 * 名称:直播间
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase,
        View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;

    private RelativeLayout rl_modelling_live_role;
    private Layout_CustomRoundRelativeLayout rl_video_bg;
    private AppCompatImageView img_video;
    private ConstraintLayout cl_modelling_live_bg;

    /**
     * Final and changed only in place, because the same instance is handed to both video adapters.
     */
    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;
    private ChatLiveRoomFragment mChatFragment;

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    /**
     * Cleared on every textAtMessage send and set again 5000 ms later.
     */
    private boolean sendMessage;

    private Entity_AddRole addRole;
    private Layout_CustomRoundLinearLayout rl_Aside_Add;
    /**
     * Used as the user id for add-video and add-aside requests. The modify request takes the room
     * user's id instead.
     */
    private long addAvatarLiveRoomUserId;

    /**
     * The dialog is sized from cl_modelling_live_bg. Before that view has been laid out, both
     * sizes read as 0.
     */
    private void showQuickEditDialog(String spokenCaption, int isVideo, ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse) {
        int dialogHeight = cl_modelling_live_bg.getHeight();
        int dialogWidth = cl_modelling_live_bg.getWidth();
        new Dialog_ModellingLiveQuickEdit(this, createModellingLiveRoom, dialogHeight, dialogWidth, spokenCaption, isVideo,
                new Dialog_ModellingLiveQuickEdit.OnItemCloseListener() {
                    @Override
                    public void selectActionType(Entity_Modelling_Live_Quick piaRecentActionDTO) {

                    }

                    @Override
                    public void tryitlistener(Entity_Modelling_Live_Quick piaRecentActionDTO, String url, String word, int isVideo) {

                        new Dialog_LiveQuickEdit_AddLines_and_audio(Act_Modelling_LiveRoom.this, word)
                                .setSelectedCallback(new Dialog_LiveQuickEdit_AddLines_and_audio.OnSelectCompletedCallback() {
                                    @Override
                                    public void onAddVideo(String currentAction) {
                                        LogManager.i("添加快捷合拍视频");
                                        // isVideo == 1 adds a new quick video. Any other value
                                        // edits the existing entry passed to showQuickEditDialog.
                                        if (isVideo == 1) {
                                            network_liveAddVideo(1, url, currentAction, "");
                                        } else {
                                            // A null response here means no edit is sent at all.
                                            // The later dialogs in this chain make no such check.
                                            if (piaLiveRoomVideoResponse != null) {
                                                LogManager.i("视频编辑= " + piaLiveRoomVideoResponse.getVideoUrl());
                                                network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), currentAction, 1,
                                                        piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), piaLiveRoomVideoResponse.getDubVoiceUrl());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        // Every dialog in this chain reports dismissal through the
                                        // same network_editingVideo(0, 0, null) call, so any
                                        // change to it must be made at each of these places.
                                        network_editingVideo(0, 0, null);
                                    }

                                    /**
                                     * 点击了添加台词
                                     */
                                    @Override
                                    public void onAddLines() {
                                        // Starts the lines dialog with the existing entry's word,
                                        // or "" when adding a new video.
                                        new Dialog_ModellingLiveQuickEdit_AddLines(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, piaLiveRoomVideoResponse != null ? piaLiveRoomVideoResponse.getWord() : "")
                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddLines.OnSelectCompletedCallback() {

                                                    @Override
                                                    public void onDismiss() {
                                                        network_editingVideo(0, 0, null);
                                                    }

                                                    @Override
                                                    public void onAddAddLines(String editAction) {
                                                        LogManager.i("点击了确定 " + editAction);
                                                        new Dialog_ModellingLiveQuickEdit_AddAuido(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, editAction)
                                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddAuido.OnSelectCompletedCallback() {
                                                                    @Override
                                                                    public void onAddVideo(String currentAction) {
                                                                        LogManager.i("点击的提交");
                                                                        if (isVideo == 1) {
                                                                            // Sends editAction, the lines typed in the previous
                                                                            // dialog, not currentAction from this callback.
                                                                            network_liveAddVideo(1, url, editAction, "");
                                                                        } else {
                                                                            // When isVideo is not 1, this branch reads
                                                                            // piaLiveRoomVideoResponse without the null check
                                                                            // used in onAddVideo of the first dialog, so callers
                                                                            // must pass a non-null response for edits.
                                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), editAction, 1,
                                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), piaLiveRoomVideoResponse.getDubVoiceUrl());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onDismiss() {
                                                                        network_editingVideo(0, 0, null);
                                                                    }

                                                                    @Override
                                                                    public void onAddAudio(String word) {
                                                                        new Dialog_ModellingLiveQuickEdit_Recording_Dubbing(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, word)
                                                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                                                                    @Override
                                                                                    public void onAddVideo(String dubUrl) {
                                                                                        if (isVideo == 1) {
                                                                                            // Sends the lines typed earlier together with the
                                                                                            // dub URL just recorded. An edit replaces the stored
                                                                                            // dub URL with this one.
                                                                                            network_liveAddVideo(1, url, editAction, dubUrl);
                                                                                        } else {
                                                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), editAction, 1,
                                                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), dubUrl);
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onDismiss() {
                                                                                        network_editingVideo(0, 0, null);
                                                                                    }

                                                                                    // Pauses the room video, mutes it and turns the
                                                                                    // voice speaker off, so nothing plays while dubbing
                                                                                    // is recorded.
                                                                                    @Override
                                                                                    public void onStartSound() {
                                                                                        LogManager.i("正在录音");
                                                                                        adapterLiveRoomVideoLists.pause();
                                                                                        adapterLiveRoomVideoLists.CloseVolume();
                                                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                                                                                    }

                                                                                    // Undoes onStartSound step for step. Both methods
                                                                                    // must be kept in step, or the room stays muted
                                                                                    // after recording.
                                                                                    @Override
                                                                                    public void onStopSound() {
                                                                                        LogManager.i("停止录音");
                                                                                        adapterLiveRoomVideoLists.onBackPress();
                                                                                        adapterLiveRoomVideoLists.OpenVolume();
                                                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                                                                    }

                                                                                    @Override
                                                                                    public void onAddAudio(String currentAction) {

                                                                                    }
                                                                                }).show();
                                                                    }

                                                                })
                                                                .show();
                                                    }
                                                })
                                                .show();
                                    }

                                    /**
                                     * 点击了添加配音
                                     */
                                    @Override
                                    public void onAddAudio() {
                                        // Records a dub for the caption word passed to
                                        // tryitlistener, not for lines typed in another dialog.
                                        new Dialog_ModellingLiveQuickEdit_Recording_Dubbing(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, word)
                                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                                    @Override
                                                    public void onAddVideo(String dubUrl) {
                                                        if (isVideo == 1) {
                                                            // Dubbing straight from the try-it screen adds the
                                                            // video with an empty word. The edit branch below
                                                            // sends the caption word instead.
                                                            network_liveAddVideo(1, url, "", dubUrl);
                                                        } else {
                                                            network_liveModifyVideo(url, piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId(), word, 1,
                                                                    piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId(), dubUrl);
                                                        }
                                                    }

                                                    @Override
                                                    public void onAddAudio(String currentAction) {

                                                    }

                                                    @Override
                                                    public void onDismiss() {
                                                        network_editingVideo(0, 0, null);
                                                    }

                                                    // Same muting as in the dubbing dialog opened from
                                                    // the lines flow. Keep both copies alike.
                                                    @Override
                                                    public void onStartSound() {
                                                        LogManager.i("正在录音");
                                                        adapterLiveRoomVideoLists.pause();
                                                        adapterLiveRoomVideoLists.CloseVolume();
                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);
                                                    }

                                                    // Mirror of onStartSound above. Restores room
                                                    // playback and the speaker.
                                                    @Override
                                                    public void onStopSound() {
                                                        LogManager.i("停止录音");
                                                        adapterLiveRoomVideoLists.onBackPress();
                                                        adapterLiveRoomVideoLists.OpenVolume();
                                                        ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                                    }

                                                }).show();
                                    }

                                }).show();
                    }

                    @Override
                    public void addVideo(int currentAction) {

                    }

                    /**
                     * 旁白
                     */
                    @Override
                    public void addNarrator(int currentAction) {
                        // An aside always starts with empty text.
                        new Dialog_ModellingLiveQuickEdit_AddNarrator(Act_Modelling_LiveRoom.this, cl_modelling_live_bg, "")
                                .setSelectedCallback(new Dialog_ModellingLiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {

                                    @Override
                                    public void onDismiss() {
                                        network_editingVideo(0, 0, null);
                                    }

                                    @Override
                                    public void onAddAddNarrator(String editNarrator) {
                                        // The narrator text is sent as the aside's word.
                                        network_addAside(editNarrator);
                                    }
                                }).show();
                    }

                    @Override
                    public void disMiss() {
                        network_editingVideo(0, 0, null);
                    }

                    @Override
                    public void selectAction(Entity_Modelling_Live_Quick piaRecentActionDTO) {

                    }

                    /**
                     * 调整
                     */
                    @Override
                    public void addAdjust() {
                        // addRole must already be set, or this throws.
                        network_selectAvatarRoleActionList(addRole.getAvatarRoleId());
                    }
                }).show();
    }

    private void network_addAside(String word) {
        Network_ModellingAddAside network_modellingAddAside = new Network_ModellingAddAside();
        network_modellingAddAside.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        // There is no break, so if several players share the current room user's id, the last one
        // wins. Null entries are skipped. With no match, the player id is simply left off the
        // request.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()
                        .equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingAddAside.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        // The player id above comes from the room user, but the request's user id comes from
        // addAvatarLiveRoomUserId, so the two can name different users. The modify path uses the
        // room user for both.
        network_modellingAddAside.setAvatarLiveRoomUserId(addAvatarLiveRoomUserId);
        network_modellingAddAside.setWord(word);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingAddAside, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    // Only a non-null response starts the aside animation. Failures and timeouts
                    // are ignored, so the user gets no feedback from this method.
                    moveAnimation(rl_Aside_Add, piaLiveRoomVideoResponse, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Optional fields are set only when present: a blank word or dub URL is left out, and a video
     * id is sent only when it is above 0. The video URL is always set, even if null.
     */
    private void network_liveModifyVideo(String tempUrl, Long piaLiveRoomVideoId, String word, Integer quickVideo, Long piaLiveRoomPlayerId, String dubVoiceUrl) {
        LogManager.i("编辑视频");
        Network_ModellingModifyVideo network_modellingModifyVideo = new Network_ModellingModifyVideo();
        network_modellingModifyVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        if (piaLiveRoomPlayerId != null) {
            network_modellingModifyVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingModifyVideo.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        if (StringUtil.isNotBlank(word)) {
            network_modellingModifyVideo.setWord(word);
        }
        if (quickVideo != null) {
            network_modellingModifyVideo.setQuickVideo(quickVideo);
        }
        if (piaLiveRoomVideoId != null && piaLiveRoomVideoId > 0) {
            network_modellingModifyVideo.setAvatarLiveRoomVideoId(piaLiveRoomVideoId);
        }
        // addRole must be non-null here, as in the add path.
        network_modellingModifyVideo.setAvatarRoleId(addRole.getAvatarRoleId());
        if (StringUtil.isNotBlank(dubVoiceUrl)) {
            network_modellingModifyVideo.setDubVoiceUrl(dubVoiceUrl);
        }
        network_modellingModifyVideo.setVideoUrl(tempUrl);
        // Success only updates local state when data is non-null. Failure and timeout change
        // nothing.
        RequestManager.getInstance().requestComDataByPost(this, network_modellingModifyVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // Unlike the player lookups in the add paths, this loop does not skip null
                        // entries. Every player whose id equals the response's player id has its
                        // user status set to 20, and a match does not stop the loop.
                        if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomPlayerId())) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(20);
                        }
                    }

                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    adapterLiveRoomRoleList.notifyDataSetChanged();
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        // The edited entry is found by the id passed in, not by the response's id.
                        // If that id is null, no entry matches and the list is left unchanged, but
                        // both adapters are still refreshed below.
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoId)) {
                            piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse);
                        }
                    }
                    // Both adapters receive the same list instance, which this class changes in
                    // place. An entry replaced above shows up in both without copying.
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterSlidLiveRoomVideoLists.notifyDataSetChanged();
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                }
            }


            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);

    }

    /**
     * 视频添加
     *
     * @param quickVideo 1.快捷
     * @param videoUrl   视频地址
     * @param word       当前口播文案
     * @param audioUrl   配音地址
     */
    private void network_liveAddVideo(int quickVideo, String videoUrl, String word, String audioUrl) {
        Network_ModellingAddVideo network_modellingAddVideo = new Network_ModellingAddVideo();
        network_modellingAddVideo.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        Long piaLiveRoomPlayerId = null;
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()
                        .equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                    piaLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                }
            }
        }
        if (piaLiveRoomPlayerId != null) {
            network_modellingAddVideo.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        }
        network_modellingAddVideo.setAvatarLiveRoomUserId(addAvatarLiveRoomUserId);
        network_modellingAddVideo.setQuickVideo(quickVideo);
        network_modellingAddVideo.setVideoUrl(videoUrl);
        // Requires addRole to be set before any quick add.
        network_modellingAddVideo.setAvatarRoleId(addRole.getAvatarRoleId());
        if (StringUtil.isNotBlank(audioUrl)) {
            network_modellingAddVideo.setDubVoiceUrl(audioUrl);
        }
        // Set even when empty, for example "" from the dubbing-only path. The modify request drops
        // a blank word instead.
        network_modellingAddVideo.setWord(word);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingAddVideo, ModellingLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseAllData, Object data, String ret) {
                ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = (ModellingLiveRoomVideoResponse) data;
                if (piaLiveRoomVideoResponse != null) {
                    LogManager.i("视频添加= " + piaLiveRoomVideoResponse.getVideoUrl());
                    // Bound to this activity, so the load is dropped when the activity is
                    // destroyed. The placeholder and error drawables are the same.
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(piaLiveRoomVideoResponse.getVideoUrl())
                            .placeholder(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                            .error(R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                            .into(img_video);
                    // The video animation runs only after a non-null add response. A failed add
                    // leaves the screen unchanged.
                    moveAnimation(rl_video_bg, piaLiveRoomVideoResponse, true);
                }
            }

            @Override
            public void onFailure(Response_JsonModel resultModel, Object data, String ret) {
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void textAtMessage(String timPublicContent,
                               int fileType,
                               int isText,
                               String word,
                               long atUserId,
                               long piaRoomId,
                               long senderRoleId,
                               long liveReaderRoleId) {
        mChatFragment.sendModellingLiveMessage(timPublicContent, atUserId, fileType, isText, word, piaRoomId, false, senderRoleId, liveReaderRoleId);
        // sendMessage stays false until the delayed task below sets it back to true, 5000 ms after
        // this send.
        sendMessage = false;
        // Each call posts its own 5000 ms reset and none is cancelled. After two sends 3 s apart,
        // the first reset reopens sending only 2 s after the second send. The no-argument Handler
        // binds to the calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sendMessage = true;
            }
        }, 5000);
    }

    private void textAtMessageRandomRole(long PiaLiveRoomUserId, int fileType) {
        mChatFragment.sendModellingLiveMessageRandomRole(PiaLiveRoomUserId, fileType);
    }

}
