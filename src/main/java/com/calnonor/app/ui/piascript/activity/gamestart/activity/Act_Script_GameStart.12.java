package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.alibaba.fastjson.JSONObject;
import com.gme.TMG.ITMGContext;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.Network_PiaGameStartData;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PiaAddAside;
import com.calnonor.app.networkutils.networkmodel.Network_PiaDelAside;
import com.calnonor.app.networkutils.networkmodel.Network_PiaGameModifyVideo;
import com.calnonor.app.networkutils.networkmodel.Network_PiaModifyAside;
import com.calnonor.app.networkutils.networkmodel.Network_QueryPiaGameStartData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddAuido;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddLines_and_audio;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_AddNarrator;
import com.calnonor.app.ui.live.dialog.Dialog_LiveQuickEdit_Recording_Dubbing;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_QuickEdit;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

/***
 *    游戏开始
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {
   /**
    * Set from the game start data: true only when the server's quick-video value is 1.
    */
   private boolean istQuickVideo; //快捷编辑
   /**
    * Set from the game start data: true once the vlog count is 4 or more.
    */
   private boolean isAddVideo;
 private long personModelId;
   private  int home;
    private LinearLayout ll_game_unlick_tips;

    private Entity_User loginUser;        //    当前用户信息
    private RelativeLayout rl_game_bg;
    /***
     * 离开房间并关闭页面
     * @param piaRoomId
     */
    private  void quitGroup(String piaRoomId){
        // The room id is used only in this log line. The page is closed whatever id is passed.
        LogManager.i("离开房间== pia_"+piaRoomId);
        finish();
    }



    private Network_PiaDramaDetail piaDramaDetail;
    /*****
     * 修改分镜视频
     * @param envModelId
     * @param selectPersonId
     * @param height
     * @param width
     * @param tempSubjectScript
     * @param tempUrl
     * @param scriptTask
     * @param piaGameVideoId
     * @param word
     */

    private void network_piaGameModifyVideo(Long envModelId, Long selectPersonId, String height, String width, String tempSubjectScript, String tempUrl, String scriptTask, Long piaGameVideoId, String word, Integer quickVideo, long piaSubDramaId) {
        LogManager.i("编辑视频");
        Network_PiaGameModifyVideo modifyVideo = new Network_PiaGameModifyVideo();
        //视频时长
        modifyVideo.setDuration(0);
        //背景id
        modifyVideo.setEnvModelId(envModelId);
        //人物id
        modifyVideo.setPersonModelId(selectPersonId);
        //分镜id
        modifyVideo.setObjId(scriptTask);
        //房间id
        if (joinRoomBean != null) {
            // Without a joined room, the request goes out with no room id.
            modifyVideo.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            //真本id
            modifyVideo.setPiaDramaId(curSubDrama.getPiaDramaId());
            // The sub-drama id comes from the parameter, not from curSubDrama. It is set only when
            // curSubDrama is present.
            modifyVideo.setPiaSubDramaId(piaSubDramaId);
        }
        //视频高度
        modifyVideo.setScreenHeight(Integer.parseInt(height));
        //视频宽度
        modifyVideo.setScreenWidth(Integer.parseInt(width));
        //脚本内容
        modifyVideo.setScriptContent(tempSubjectScript);
        if (loginUser != null) {
            //用户id
            modifyVideo.setUserId(loginUser.getUserId());
            // Walks every role of the drama. If several roles belong to the user, the last one
            // wins. If none match, no role id is sent.
            if (piaDramaDetail != null && piaDramaDetail.getPiaDramaRoleList() != null && piaDramaDetail.getPiaDramaRoleList().size() > 0) {
                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                    if (loginUser.getUserId() == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                        //角色id
                        Long aLong = piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId();
                        modifyVideo.setRoleId(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId());
                    }
                }
            }
        }
        //视频地址
        modifyVideo.setVideoUrl(tempUrl);
        // A blank word is left out of the request rather than sent empty.
        if (StringUtil.isNotBlank(word)) {
            modifyVideo.setWord(word);
        }
        // Null leaves quick shooting unset. The quick-edit callers always pass 1.
        if (quickVideo != null) {
            modifyVideo.setQuickVideo(quickVideo); //快捷拍摄
        }
        // The video id is sent only when positive. Null or 0 leaves it unset.
        if (piaGameVideoId != null && piaGameVideoId > 0) {
            modifyVideo.setPiaGameVideoId(piaGameVideoId);

        }
        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this, modifyVideo, Network_PiaDramaDetail.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
    /***
     *    网络请求   修改旁白
     */
    private void network_piaModifyAside(Long piaGameVideoId, String word) {
        Network_PiaModifyAside addAside = new Network_PiaModifyAside();
        //视频id
        addAside.setPiaGameVideoId(piaGameVideoId);
        //旁白文字
        addAside.setWord(word);
        RequestManager.getInstance().requestComDataByPost(Act_Script_GameStart.this, addAside, Network_PiaDramaDetail.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
   private List<Entity_QuickWordList> response;
    /*****
     * 获取游戏开始总的数据
     * @param piaRoomId
     */

    private void queryPiaGameStartData(long piaRoomId) {
        Network_QueryPiaGameStartData piaGameStartData = new Network_QueryPiaGameStartData();
        piaGameStartData.setPiaRoomId(piaRoomId);
        RequestManager.getInstance().requestComDataByGet(Act_Script_GameStart.this, piaGameStartData, Network_PiaGameStartData.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {
                        // The response object is cast to the class requested above. The cast holds
                        // only while both stay the same type.
                        Network_PiaGameStartData gameStartData = (Network_PiaGameStartData) responseSupport;

                        // If the response is null, both flags keep their previous values, which
                        // start as false.
                        if (gameStartData != null) {
                            // Adding is allowed only when the vlog count is above 3: a count of 4
                            // gives true, a count of 3 gives false. The flag goes to
                            // Dialog_QuickEdit as isAddVideo.
                            isAddVideo = gameStartData.getVlogCount() > 3;
                            LogManager.i("是否可以合拍" + gameStartData.getQuickVideo());
                            // Quick shooting is on only when the server sends exactly 1. Any other
                            // value, such as 0 or 2, turns it off.
                            istQuickVideo = gameStartData.getQuickVideo()==1;
                        }
                        // This runs whether or not data came back, and after the flags above are
                        // set.
                        network_selectCurSubDrama(true, null, home, true, false, 0);

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    private Entity_JoinRoomBean joinRoomBean;

 //放大动画，结束后接缩小动画

    private void admissionFormRight(final RelativeLayout ll_recording_screen) {
        // Scales from 1 to 1.1 around the view centre, in pixels. For example, a 600×400 view
        // pivots at (300, 200). Before layout the size is 0, so the pivot falls on the top-left
        // corner.
        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
                Animation.ABSOLUTE, ll_recording_screen.getWidth() / 2f,
                Animation.ABSOLUTE, ll_recording_screen.getHeight() / 2f);
        animation.setDuration(800);
        // The view is not held at 1.1 afterwards. The follow-up shrink starts at 1.1 itself, so
        // the hand-off stays smooth.
        animation.setFillAfter(false);//动画结束以后不停留在当前画面
        // With REVERSE and a repeat count of 2, the scale plays three times: up, down, up. That is
        // 3 × 800 = 2400 ms, and it ends at 1.1, which is the start scale of
        // admissionForminitiali.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(2);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The tips are hidden while the view pulses and shown again when the shrink ends.
                ll_game_unlick_tips.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the shrink step. Together with the 4-second wait, one cycle is 2400 + 800
                // + 4000 = 7200 ms.
                admissionForminitiali(ll_recording_screen);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
         LogManager.i("是否可点击1" + ll_recording_screen.isEnabled());
        // The pulse runs only while the view is enabled. A disabled view never reaches
        // onAnimationEnd, so the cycle stops here.
        if (ll_recording_screen.isEnabled()) {
            ll_game_unlick_tips.setVisibility(View.GONE);
            ll_recording_screen.startAnimation(animation);
        } else {
            animation.cancel();
        }

    }

    private void admissionForminitiali(final RelativeLayout ll_recording_screen) {

        // Reverses the first step, from 1.1 back to 1, around the same centre pivot.
        ScaleAnimation animation = new ScaleAnimation(1.1f, 1, 1.1f, 1,
                Animation.ABSOLUTE, ll_recording_screen.getWidth() / 2f,
                Animation.ABSOLUTE, ll_recording_screen.getHeight() / 2f);
        animation.setDuration(800);
        animation.setFillAfter(false);//动画结束以后不停留在当前画面
        // Shows the 1.1 start frame before the first tick, so the view does not flash at scale 1.
        animation.setFillBefore(true);//动画结束以后停留第一个画面
        animation.setRepeatMode(Animation.REVERSE);
        // Plays once, 800 ms. With no repeats, the REVERSE mode has no effect.
        animation.setRepeatCount(0);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The tips come back only after the shrink finishes, matching where they were
                // hidden in admissionFormRight.
                ll_game_unlick_tips.setVisibility(View.VISIBLE);
                //4秒之后
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Enabled is checked again after the wait, so disabling the view during
                        // the 4 seconds ends the loop.
                        if (ll_recording_screen.isEnabled()) {
                            admissionFormRight(ll_recording_screen);
                        }
                    }
                }, 4000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }
        });
        LogManager.i("是否可点击2" + ll_recording_screen.isEnabled());
        if (ll_recording_screen.isEnabled()) {
            ll_recording_screen.startAnimation(animation);
        } else {
            animation.cancel();
        }
    }

    /***
     *    网络请求   添加旁白
     */
    private void network_addAside(String word) {
        Network_PiaAddAside addAside = new Network_PiaAddAside();
        // Without a joined room or current sub-drama, the narration is sent without those ids.
        if (joinRoomBean != null) {
            //房间id
            addAside.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            //真本id
            addAside.setPiaDramaId(curSubDrama.getPiaDramaId());
            addAside.setPiaSubDramaId(curSubDrama.getPiaSubDramaId());
        }
        if (StringUtil.isNotBlank(word)) {
            addAside.setWord(word);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), addAside, PiaLiveRoomVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {
                        // The logged person model id is only read here. It is not stored in
                        // personModelId.
                        PiaLiveRoomVideoResponse updatePersonModelId = (PiaLiveRoomVideoResponse) responseSupport;
                        if (updatePersonModelId != null) {
                            LogManager.i("添加旁白= " + updatePersonModelId.getPersonModelId());

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /***
     *    网络请求   删除旁白
     */
    private void network_piaDelAside(Long piaGameVideoId, long userId) {
        Network_PiaDelAside delAside = new Network_PiaDelAside();
        //视频id
        delAside.setPiaGameVideoId(piaGameVideoId);
        // The user id is passed in by the caller, not taken from loginUser.
        delAside.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getContext(), delAside, PiaLiveRoomVideoResponse.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel data, Object responseSupport, String dataJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }


    private  Entity_CurSubDrama curSubDrama;
    /******
     * 快捷拍摄
     * @param actionId 动作id
     * @param word 文字
     */
    private void showQuickEditDialog(String actionId, String word, long piaGameVideoId, long piaSubDramaId) {

      // The size is read from the background layout and is 0 if it has not been laid out yet.
      int    videoHeight = rl_game_bg.getHeight();
       int videoWidth = rl_game_bg.getWidth();

        // curSubDrama and rl_game_bg are used without checks. Both must be set before this dialog
        // opens.
        Dialog_QuickEdit dialog = new Dialog_QuickEdit(Act_Script_GameStart.this, personModelId,
                curSubDrama.getEnvModelId(), videoHeight, videoWidth, actionId, word, isAddVideo, new Dialog_QuickEdit.OnItemCloseListener() {
            @Override
            public void addVideo(int isFace) {

            }

            @Override
            public void disMiss() {

                // Every dismissal in this dialog chain makes this same call with 0, empty strings
                // and 0L.
                network_QuickeditingVideo(0, "", "", 0L,0L);
            }

            @Override
            public void selectActionType(Entity_RecentAction entityRecentAction) {

            }

            @Override
            public void selectAction(Entity_RecentAction entityRecentAction) {

            }

            @Override
            public void addNarrator(int isFace) {

                // The narrator dialog starts with empty text.
                Dialog_LiveQuickEdit_AddNarrator addNarrator = new Dialog_LiveQuickEdit_AddNarrator(Act_Script_GameStart.this, rl_game_bg, "");
                addNarrator.setSelectedCallback(new Dialog_LiveQuickEdit_AddNarrator.OnSelectCompletedCallback() {
                    @Override
                    public void onAddAddNarrator(String word) {
                        //添加旁白
                        network_addAside(word);
                    }

                    @Override
                    public void onDismiss() {

                        network_QuickeditingVideo(0, "", "", 0L,0L);
                    }

                });
                addNarrator.show();
            }

            @Override
            public void addUnity(int isFace) {
                // Opens the editor with the first flag set to true and 1 as the type, with no
                // script and id 0.
                network_editingVideo(true, 1, null, 0L);
            }

            @Override
            public void tryitlistener(Entity_RecentAction entityRecentAction, String url, String word) {
                Dialog_LiveQuickEdit_AddLines_and_audio addLines_and_audio = new Dialog_LiveQuickEdit_AddLines_and_audio(Act_Script_GameStart.this, word);
                addLines_and_audio.setSelectedCallback(new Dialog_LiveQuickEdit_AddLines_and_audio.OnSelectCompletedCallback() {
                    @Override
                    public void onAddVideo(String word) {
                        LogManager.i("添加快捷合拍视频");
                        // A positive piaGameVideoId means an existing video is edited with the
                        // actionId parameter. Otherwise a new video is added, but only when an
                        // action was picked. With neither, nothing is sent.
                        if (piaGameVideoId>0){
                            // The script content is a JSON object holding only the action id, e.g.
                            // {"actionId":"12"}.
                            JSONObject json =new JSONObject();
                            json.put("actionId",actionId);
                            String content = json.toJSONString();
                            //编辑
                            network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, word,1,piaSubDramaId);

                        }else {
                            if (entityRecentAction != null) {
                                JSONObject json =new JSONObject();
                                json.put("actionId",entityRecentAction.getActionModelId());
                                String content = json.toJSONString();
                                //添加
                                network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", word,1,"");

                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                        network_QuickeditingVideo(0, "", "", 0L,0L);
                    }

                    @Override
                    public void onAddLines() {
                        // Null or blank text is passed as "" so the lines dialog opens empty.
                        Dialog_LiveQuickEdit_AddLines addLines = new Dialog_LiveQuickEdit_AddLines(Act_Script_GameStart.this, rl_game_bg,StringUtil.isNotBlank(word)?word:"");
                        addLines.setSelectedCallback(new Dialog_LiveQuickEdit_AddLines.OnSelectCompletedCallback() {
                            @Override
                            public void onAddAddLines(String editAction) {
                                LogManager.i("点击了确定 " + editAction);
                                // The audio dialog starts from the lines just typed (editAction).
                                // Both branches below send that text, not the word handed to
                                // onAddVideo.
                                Dialog_LiveQuickEdit_AddAuido addAuido = new Dialog_LiveQuickEdit_AddAuido(Act_Script_GameStart.this, rl_game_bg, editAction);
                                addAuido.setSelectedCallback(new Dialog_LiveQuickEdit_AddAuido.OnSelectCompletedCallback() {
                                    @Override
                                    public void onAddVideo(String word) {
                                        LogManager.i("点击的提交");
                                        if (piaGameVideoId>0){
                                            JSONObject json =new JSONObject();
                                            json.put("actionId",actionId);
                                            String content = json.toJSONString();
                                            //编辑
                                            network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, editAction,1,piaSubDramaId);

                                        }else {
                                            if (entityRecentAction != null) {
                                                JSONObject json =new JSONObject();
                                                json.put("actionId",entityRecentAction.getActionModelId());
                                                String content = json.toJSONString();
                                                //添加
                                                network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", editAction,1,"");

                                            }
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        network_QuickeditingVideo(0, "", "", 0L,0L);
                                    }

                                    @Override
                                    public void onAddAudio(String word) {

                                        // Recording starts from the word passed in by the audio
                                        // dialog. The saved text is still editAction.
                                        Dialog_LiveQuickEdit_Recording_Dubbing recording_dubbing = new Dialog_LiveQuickEdit_Recording_Dubbing(Act_Script_GameStart.this, rl_game_bg, word);
                                        recording_dubbing.setSelectedCallback(new Dialog_LiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                                            @Override
                                            public void onAddVideo(String audioUrl) {
                                                if (piaGameVideoId>0){
                                                    JSONObject json =new JSONObject();
                                                    json.put("actionId",actionId);
                                                    String content = json.toJSONString();
                                                    //编辑
                                                    network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, editAction,1,piaSubDramaId);

                                                }else {
                                                    if (entityRecentAction != null) {
                                                        JSONObject json =new JSONObject();
                                                        json.put("actionId",entityRecentAction.getActionModelId());
                                                        String content = json.toJSONString();
                                                        //添加
                                                        network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", editAction,1,audioUrl);

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDismiss() {
                                                network_QuickeditingVideo(0, "", "", 0L,0L);

                                            }

                                            @Override
                                            public void onStartSound() {
                                                LogManager.i("正在录音");
                                                // The speaker is turned off while recording and back
                                                // on in onStopSound. The two calls must stay paired,
                                                // or the speaker stays off after recording.
                                                ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(false);

                                            }

                                            @Override
                                            public void onStopSound() {
                                                LogManager.i("停止录音");
                                                ITMGContext.GetInstance(VCApplication.getInstance()).GetAudioCtrl().EnableSpeaker(true);
                                            }

                                            @Override
                                            public void onAddAudio(String word) {


                                            }
                                        });
                                        recording_dubbing.show();
                                    }
                                });
                                addAuido.show();
                            }

                            @Override
                            public void onDismiss() {
                                network_QuickeditingVideo(0, "", "", 0L,0L);
                            }
                        });
                        addLines.show();
                    }

                    @Override
                    public void onAddAudio() {

                        // Direct recording from the lines-and-audio dialog starts from the
                        // original word. Here the start and stop hooks only log and leave the
                        // speaker alone.
                        Dialog_LiveQuickEdit_Recording_Dubbing recording_dubbing = new Dialog_LiveQuickEdit_Recording_Dubbing(Act_Script_GameStart.this, rl_game_bg, word);
                        recording_dubbing.setSelectedCallback(new Dialog_LiveQuickEdit_Recording_Dubbing.OnSelectCompletedCallback() {
                            @Override
                            public void onAddVideo(String audioUrl) {

                                if (piaGameVideoId>0){
                                    JSONObject json =new JSONObject();
                                    json.put("actionId",actionId);
                                    String content = json.toJSONString();
                                    //编辑
                                    network_piaGameModifyVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", piaGameVideoId, word,1,piaSubDramaId);

                                }else {
                                    if (entityRecentAction != null) {
                                        JSONObject json =new JSONObject();
                                        json.put("actionId",entityRecentAction.getActionModelId());
                                        String content = json.toJSONString();
                                        //添加
                                        network_addVideo(curSubDrama.getEnvModelId(), personModelId, "0", "0", content, url, "", word,1,audioUrl);

                                    }
                                }
                            }

                            @Override
                            public void onDismiss() {
                                network_QuickeditingVideo(0, "", "", 0L,0L);

                            }

                            @Override
                            public void onStartSound() {
                                LogManager.i("正在录音");
                            }

                            @Override
                            public void onStopSound() {
                                LogManager.i("停止录音");
                            }

                            @Override
                            public void onAddAudio(String word) {

                            }
                        });
                        recording_dubbing.show();
                    }
                });
                addLines_and_audio.show();
            }

        });
        dialog.show();
    }

}
