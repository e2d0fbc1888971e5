package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameSubDramaRole;
import com.calnonor.app.datamodel.GameUnlock;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaGameVideoResponse;
import com.calnonor.app.datamodel.UnlockObj;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddVideo;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.unity.Act_Unity_FullScreenEditor;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;

/**
 * Game-stage screen: works out which unlocks, recommendations and scene settings apply to the
 * logged-in user's role, then opens the full-screen Unity editor with them.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {
    //剧本详情
    private Network_PiaDramaDetail piaDramaDetail;
    //当前阶段的子剧本
    private Entity_CurSubDrama curSubDrama;
    //当前用户
    private Entity_User loginUser;
    private Entity_JoinRoomBean joinRoomBean;
    //人物模型ID
    private long personModelId;
    private RadioButton rb_speaker_switch, rb_mic_rg_switch;
    /**
     * Default values: recommended actions and props are passed on unless an unlock rule in
     * network_editingVideo clears these flags.
     */
    private boolean sendMessage = true;
    private final Handler handler;

    //行为
    private boolean isPut_Action = true;
    //道具
    private boolean isPut_Item = true;

    /**
     * 下载背景音乐
     */
    private void downloadBgm(String videoUrl, String localFileName) {
        // Download results go through the handler, so they are handled on the handler's looper
        // thread and not inside the download callback.
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(getContext());
        videoDownloadManager.downloadSingleFile(localFileName, videoUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String outPutPath) {
                LogManager.i("下载 以保存到本地");
                Message message = new Message();
                // what == 1 carries the saved file's absolute path in obj.
                message.what = 1;
                message.obj = file.getAbsolutePath();
                handler.sendMessage(message);
            }

            @Override
            public void onError(String outPutPath) {
                Message message = new Message();
                // what == -1 has no obj, so the receiver must not read a path from it.
                message.what = -1;
                handler.sendMessage(message);
                LogManager.i("下载 失败，请重试");
            }
        });
    }


    /**
     * 打开虚拟场景
     */
    private void  network_editingVideo(boolean showAudio,int isVideo, Long subScriptTaskId, long currSubDramaId) {
        // Builds the launch data for the Unity editor. isVideo 1 and 2 select the two video modes.
        // Any other value leaves the video mode unset.
        UmengStatisticsTools tools = new UmengStatisticsTools(getContext());
        tools.sendEvents("Open_Unity", null);
        BaseIntent_CarryData taskId = new BaseIntent_CarryData();
        if (loginUser != null) {
            taskId.setEntityUser(loginUser);
        }
        taskId.setPersonModelId(personModelId);
        taskId.setGame(true);
        taskId.setActivityType(false);
        taskId.setVlogUpdate(true);
        taskId.setJoinRoomBean(joinRoomBean);
        taskId.setCurSubDrama(curSubDrama);
        taskId.setSpeaker(rb_speaker_switch.isChecked());
        taskId.setIsmMic(rb_mic_rg_switch.isChecked());
        // Unlock rules apply only while the sub-drama is still locked (getIsUnlock() == 0). With
        // getIsSingleSet() == 0, one shared GameSingleUnlock is checked against every role. With
        // 1, each UnlockList entry belongs to a single role.
        if(curSubDrama.getIsUnlock()==0){
            if(curSubDrama.getIsSingleSet()==0){
                if(curSubDrama.getGameSingleUnlock()!=null) {
                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                        if (curSubDrama.getGameSingleUnlock().getRoleIdList() != null && curSubDrama.getGameSingleUnlock().getRoleIdList().size() > 0) {
                            for (int x = 0; x < curSubDrama.getGameSingleUnlock().getRoleIdList().size(); x++) {
                                if (curSubDrama.getGameSingleUnlock().getRoleIdList().get(x) == piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId()) {
                                    //选择的这个角色所有权是自己，并且 有解锁行为
                                    if (curSubDrama.getGameSingleUnlock().getUnlockObjList() != null && curSubDrama.getGameSingleUnlock().getUnlockObjList().size() > 0) {
                                        // Only the role owned by the logged-in user counts. Its
                                        // unlock objects go to Unity as JSON, and the last
                                        // matching role's list replaces any earlier one.
                                        if(piaDramaDetail.getPiaDramaRoleList().get(j).getUserId()==loginUser.getUserId()){
                                            if(curSubDrama.getGameSingleUnlock().getUnlockObjList()!=null){
                                                taskId.setTakeList(JSON.toJSONString(curSubDrama.getGameSingleUnlock().getUnlockObjList()));
                                            }
                                            for(int k=0;k<curSubDrama.getGameSingleUnlock().getUnlockObjList().size();k++){
                                                // Types 2 and 3 with a non-empty id list suppress
                                                // recommended actions. In this branch, type 4
                                                // suppresses recommended props even when its id list
                                                // is empty.
                                                if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==2||curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==3){
                                                    if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockObjIdList()!=null&&curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockObjIdList().size()>0){
                                                        // Nothing here sets isPut_Action or isPut_Item back
                                                        // to true. Once cleared, a flag stays cleared for
                                                        // later launches from this activity.
                                                        isPut_Action=false;
                                                    }
                                                }else  if(curSubDrama.getGameSingleUnlock().getUnlockObjList().get(k).getUnlockType()==4){
                                                    isPut_Item=false;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }else  if(curSubDrama.getIsSingleSet()==1){
                if(curSubDrama.getUnlockList()!=null&&curSubDrama.getUnlockList().size()>0){
                    for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                        for(int k=0;k<curSubDrama.getUnlockList().size();k++){
                            if(curSubDrama.getUnlockList().get(k)!=null&&curSubDrama.getUnlockList().get(k).getUnlockObjList().size()>0){
                                for(int x=0;x<curSubDrama.getUnlockList().get(k).getUnlockObjList().size();x++){
                                    // The role is matched by roleId, and the owner check below
                                    // limits the result to the user's own role.
                                    if(curSubDrama.getUnlockList().get(k).getRoleId()==piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId()){
                                        //选择的这个角色所有权是自己，并且 有解锁行为
                                        if (curSubDrama.getUnlockList().get(k).getUnlockObjList() != null && curSubDrama.getUnlockList().get(k).getUnlockObjList().size() > 0) {
                                            if(piaDramaDetail.getPiaDramaRoleList().get(j).getUserId()==loginUser.getUserId()){
                                                if(curSubDrama.getUnlockList().get(k).getUnlockObjList()!=null){
                                                    taskId.setTakeList(JSON.toJSONString(curSubDrama.getUnlockList().get(k).getUnlockObjList()));
                                                }
                                                for(int z=0;z<curSubDrama.getUnlockList().get(k).getUnlockObjList().size();z++){
                                                    if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==2||curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==3){
                                                        if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList()!=null&&curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList().size()>0){
                                                            isPut_Action=false;
                                                        }
                                                    }else  if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockType()==4){
                                                        // Unlike the shared-unlock branch, type 4 here
                                                        // suppresses props only when its id list is
                                                        // non-empty.
                                                        if(curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList()!=null&& curSubDrama.getUnlockList().get(k).getUnlockObjList().get(z).getUnlockObjIdList().size()>0){
                                                            isPut_Item=false;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } } } }
        }

        // Roles are not filtered by owner here. Every drama role found in the sub-drama's role
        // list overwrites the recommendation, so the last match in list order wins.
        if (isPut_Action&&curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                        //获取 推荐动作
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList().size() > 0) {
                            taskId.setRecommendActionId(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getActionIdList()));
                        }
                        //获取 推荐动作标签
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList().size() > 0) {
                            taskId.setRecommendActionTagId(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getActionTagIdList()));
                        }
                    }
                }
            }
        }
        //推荐道具
        if (isPut_Item&&curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                        //获取 推荐道具
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList().size() > 0) {
                            taskId.setRecommendProp(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getItemIdList()));
                        }
                    }
                }
            }
        }

        if (curSubDrama != null && curSubDrama.getGameSubDramaRoleList().size() > 0) {
            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                    // Per-role settings apply only to the role owned by the logged-in user.
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()
                            && piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                        //该角色是自己，写入数据
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId() > 0) {
                            //特效
                            taskId.setEffectId(curSubDrama.getGameSubDramaRoleList().get(x).getUnityEffectId().toString());
                        } else {
                            // A role's own effect id wins when it is positive. Otherwise the
                            // sub-drama's effect is used, but only if that is also positive, so no
                            // effect may be set at all.
                            if (curSubDrama.getUnityEffectId() != null && curSubDrama.getUnityEffectId() > 0) {
                                //特效
                                taskId.setEffectId(curSubDrama.getUnityEffectId().toString());
                            }
                        }
                        //写入环境
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId() > 0) {
                            taskId.setEnvModelId(curSubDrama.getGameSubDramaRoleList().get(x).getEnvModelId());
                        } else {
                            // Unlike effect and filter, the environment falls back to the
                            // sub-drama value without a positivity check, so it may be null or
                            // zero.
                            taskId.setEnvModelId(curSubDrama.getEnvModelId());
                        }
                        //滤镜
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId() != null && curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId() > 0) {
                            taskId.setFilterId(String.valueOf(curSubDrama.getGameSubDramaRoleList().get(x).getUnityFilterId()));
                        } else {
                            if (curSubDrama.getUnityFilterId() != null && curSubDrama.getUnityFilterId() > 0) {
                                taskId.setFilterId(curSubDrama.getUnityFilterId().toString());
                            }
                        }
                        //推荐文字
                        if (curSubDrama.getGameSubDramaRoleList().get(x).getWordsList() != null && curSubDrama.getGameSubDramaRoleList().get(x).getWordsList().size() > 0) {
                            taskId.setRecommendWords(JSON.toJSONString(curSubDrama.getGameSubDramaRoleList().get(x).getWordsList()));
                        }
                    }
                }
            }
        }

        for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
            for (int x = 0; x < curSubDrama.getGameSubDramaRoleList().size(); x++) {
                if (piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId() == curSubDrama.getGameSubDramaRoleList().get(x).getRoleId()) {
                    //该角色是自己且有任务提示时，写入任务提示和形象
                    if (piaDramaDetail.getPiaDramaRoleList().get(j).getUserId() == loginUser.getUserId()) {
                        // The hint and image mods are sent only together, and only when the user's
                        // role has a non-blank mission notice.
                        if (StringUtil.isNotBlank(curSubDrama.getGameSubDramaRoleList().get(x).getMissionNotice())) {
                            taskId.setPiaHint(curSubDrama.getGameSubDramaRoleList().get(x).getMissionNotice());
                            taskId.setImageModList(piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList());
                        }
                    }
                }
            }
        }
        taskId.setUnityFunctionType(300);
        if (isVideo == 1) {
            taskId.setIsVideo(1);
        } else if (isVideo == 2) {
            if (subScriptTaskId != null && subScriptTaskId > 0) {
                // In mode 2, the script content comes from the game video whose id equals
                // subScriptTaskId. Entries without an id are skipped, and if several match, the
                // last one wins.
                for (int u = 0; u < curSubDrama.getGameVideoList().size(); u++) {
                    if(curSubDrama.getGameVideoList().get(u).getPiaGameVideoId()!=null){
                        if (subScriptTaskId.equals(curSubDrama.getGameVideoList().get(u).getPiaGameVideoId())) {
                            taskId.setUnityResetContent(curSubDrama.getGameVideoList().get(u).getScriptContent());
                        }
                    }
                }
            }
            taskId.setIsVideo(2);
            // The video id is passed only when it is positive. Mode 2 is set either way.
            if (subScriptTaskId != null && subScriptTaskId > 0) {
                taskId.setVideoID(subScriptTaskId);
            }
        }
        taskId.setPiaSubDramaId(currSubDramaId);
        IntentData.startNewActivity(getContext(), Act_Unity_FullScreenEditor.class, taskId);
        LogManager.i("进入unity");
    }
    /**
     * 上传视频数据
     */
    private void network_addVideo(Long envModelId, Long personModelId, String videoLength, String videoWidth, String lastContent, String videoPath, String type, String word, Integer quickVideo, String dubVoiceUrl) {
        // Builds the upload request for a recorded video. type is sent as the object id.
        Network_AddVideo addVideo = new Network_AddVideo();
        // Duration is always sent as 0.
        addVideo.setDuration(0);
        addVideo.setEnvModelId(envModelId);
        addVideo.setPersonModelId(personModelId);
        addVideo.setObjId(type);
        if (joinRoomBean != null) {
            addVideo.setPiaRoomId(joinRoomBean.getPiaRoomId());
        }
        if (curSubDrama != null) {
            addVideo.setPiaDramaId(curSubDrama.getPiaDramaId());
            addVideo.setPiaSubDramaId(curSubDrama.getPiaSubDramaId());
        }
        // videoLength is the height and videoWidth the width. Both must be decimal integer
        // strings, or parseInt throws NumberFormatException before any request is made.
        addVideo.setScreenHeight(Integer.parseInt(videoLength));
        addVideo.setScreenWidth(Integer.parseInt(videoWidth));
        addVideo.setScriptContent(lastContent);
        if (loginUser != null) {
            addVideo.setUserId(loginUser.getUserId());
            if(piaDramaDetail!=null&&piaDramaDetail.getPiaDramaRoleList()!=null&&piaDramaDetail.getPiaDramaRoleList().size()>0){
                // If the user owns several roles, the last one in the list becomes the video's
                // role.
                for(int x=0;x<piaDramaDetail.getPiaDramaRoleList().size();x++){
                    if(loginUser.getUserId()==piaDramaDetail.getPiaDramaRoleList().get(x).getUserId()){
                        long l = Long.valueOf(piaDramaDetail.getPiaDramaRoleList().get(x).getRoleId());
                        addVideo.setRoleId(piaDramaDetail.getPiaDramaRoleList().get(x).getRoleId());
                    }
                }
            }
        }
        addVideo.setVideoUrl(videoPath);
        // Blank word and dub voice values are left off the request instead of being sent as empty.
        if (StringUtil.isNotBlank(word)) {
            addVideo.setWord(word);
        }
        if (quickVideo != null) {
            addVideo.setQuickVideo(quickVideo);
        }
        if (StringUtil.isNotBlank(dubVoiceUrl)) {
            addVideo.setDubVoiceUrl(dubVoiceUrl);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), addVideo, PiaGameVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseData, Object obj, String hintMessage) {
                // The success toast appears only for quick videos (quickVideo > 0). Other uploads
                // succeed silently.
                if (quickVideo != null && quickVideo > 0) {
                    ToastUtil.toastLongMessage("发布成功");
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseData, Object obj, String hintMessage) {
                // Codes 10000, 10004 and 10005 all show the same room-gone dialog. 10003 goes to
                // network_selectGameRoleResult(1, 1) instead, and any other code is ignored.
                if (responseData.getCode().equals("10000")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseData.getCode().equals("10003")) {
                    network_selectGameRoleResult(1,1);
                } else if (responseData.getCode().equals("10004")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                } else if (responseData.getCode().equals("10005")) {
                    piaDropLineReminderShow("哎呀掉线啦...", "5555...房间已经不在了....", "返回首页", 3);
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

}
