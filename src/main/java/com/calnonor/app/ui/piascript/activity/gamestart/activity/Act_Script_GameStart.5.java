package com.calnonor.app.ui.piascript.activity.gamestart.activity;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calnonor.app.datamodel.Entity_CurSubDrama;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.GameRouteOption;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.UnlockObj;
import com.calnonor.app.networkutils.networkmodel.ImageModBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_RoleList;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Game_Room_VideoLists;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Ending;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Pia_Game_Vote;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game screen after the start. It mirrors socket messages into the role list, the onlooker video
 * list, the unlock controls and the dialogs.
 */
public class Act_Script_GameStart extends Base_Activity implements View.OnClickListener {

    private Adapter_Game_Room_RoleList adapterGameRoomRoleList;
    private Adapter_Game_Room_VideoLists adapterGameRoomVideoList;
    private Entity_CurSubDrama curSubDrama;
    private String edit;
    private AppCompatImageView img_home_task_Completed;
    private AppCompatImageView img_unlock;
    private Entity_JoinRoomBean joinRoomBean;
    private LinearLayout ll_game_unlick_tips;
    /**
     * Incremented once per emoji or gift animation message.
     */
    private int locations;
    private Entity_User loginUser;
    private Vibrator mVibrator;//震动
    private Network_PiaDramaDetail piaDramaDetail;
    private RelativeLayout rl_img_gif;
    private RelativeLayout rl_unlock_list;
    private String roleName;
    private boolean startMic;
    private RelativeLayout tv_game_Unlock;
    private AppCompatTextView tv_task_unread;
    private AppCompatTextView tv_unlock_content;
    /**
     * Last message type received from the socket.
     */
    private int type;
    private Dialog_Pia_Game_Vote dialogPiaGameVote = null;
    /**
     * Read by the delayed reset in the proficiency branch, so it must stay a field.
     */
    private Long roleId = null;//增加熟练度的roleId
    /**
     * Starts true. Set to false when the local user starts an early-end vote.
     */
    private boolean showEndDialog = true;
    private Dialog_Pia_Game_Ending dialogPiaGameEnding = null;       //结束/点赞
    /**
     * When true, status changes also refresh the video list.
     */
    private boolean isOnlookers;
    /**
     * Collects each new locations value in arrival order.
     */
    private final List<Integer> iList;

    /**
     * socket
     */
    //socket接收返回值信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_Event event) {
        // EventBus delivers on the main thread because of ThreadMode.MAIN, which the view and
        // adapter calls below require.
        LogManager.i("gameobj1");
        if (event != null) {
            LogManager.i("gameobj2" + event.toString());
            String obj = event.getMessage();
            // Null or empty payloads are dropped before parsing.
            if (obj == null || obj.length() == 0) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(obj);
                LogManager.i("gameobj3" + jsonObject.toString());
                // Messages without type are ignored, except for logging.
                if (!jsonObject.isNull("type")) {
                    // Kept in a field, so it holds the last received type until the next message
                    // replaces it.
                    type = jsonObject.getInt("type");
                    LogManager.i("游戏开始之后的type"+type);
                    if (type == 11) {       //top服务器通知开始游戏
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                Long userId = obj_content.getLong("userId");
                                // Every role held by this user gets status 70, not just the first
                                // match.
                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(70);
                                    }
                                }
                                //刷新数据，更新view
                                adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                            }
                        }
                    } else if (type == 18) {    //角色掉线--更改state

                        // userId is read from the top-level object here, not from content as in
                        // the other types.
                        if (!jsonObject.isNull("userId")) {
                            Long userId = jsonObject.getLong("userId");
                            Boolean userIdFlag = false;
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    userIdFlag = true;
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(70);
                                }
                            }
                            //角色掉线，弹框提醒
                            if (userIdFlag) {
                                dropLineReminder(userId);
                            }
                        }
                        // Refreshes even when userId is absent.
                        adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                    } else if (type == 19) {        //角色掉线(已经准备好的账号掉线)--更改state

                        Long userId = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("掉线状态userId" + userId);
                            }

                            // If content has no userId, userId stays null.
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(71);
                                }
                            }
                        }
                        adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                    } else if (type == 20) {    //top通知打开扬声器

                        Long userId = null;
                        int voice = 0;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("voice")) {
                                voice = obj_content.getInt("voice");
                                LogManager.i("扬声器开关" + voice);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("扬声器开关userId" + userId);
                            }

                            // Only the model changes here. The role list is not redrawn, so the
                            // new voice value shows at the next setData call.
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setVoice(voice);
                                }
                            }
                        }
                    } else if (type == 21) {                // top通知打开麦克风
                        Long userId = null;
                        // microphone stays 0 when the field is absent.
                        int microphone = 0;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("microphone")) {
                                microphone = obj_content.getInt("microphone");
                                LogManager.i("麦克风开关" + microphone);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("麦克风开关userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setMicrophone(microphone);
                                }
                            }
                            // The refresh happens only when content is present.
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                        }
                    } else if (type == 23) {// 角色点赞top通知
                        if (!jsonObject.isNull("content")) {
                            List<ImageModBean> imageModBeans = new ArrayList<>();
                            String nickName = "";
                            Long userId = null;
                            String headImg = "";
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                                LogManager.i("点赞人" + nickName);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("点赞id" + userId);
                            }

                            // Like and dislike messages are acted on only while the ending dialog
                            // is open. Otherwise they are dropped.
                            if (dialogPiaGameEnding != null && dialogPiaGameEnding.isShowing()) {

                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        imageModBeans = piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList();
                                    }
                                }

                                // If several images have type 30, the last one wins. If userId
                                // matches no role, the list stays empty and headImg stays "".
                                for (int i = 0; i < imageModBeans.size(); i++) {
                                    if (imageModBeans.get(i).getImageType() == 30) {    //头像
                                        headImg = imageModBeans.get(i).getImageUrl();
                                    }
                                }

                                Boolean islink = false;

                                // islink is true only when the sender is in the room user list
                                // with status 35, the mic-link status.
                                if (joinRoomBean.getPiaRoomUserList() != null&&
                                        joinRoomBean.getPiaRoomUserList().size() > 0) {
                                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                        //连麦
                                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                                            if (userId == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                                                islink = true;
                                            }
                                        }
                                    }
                                }

                                // The third argument is 1 for a like, and 2 in the dislike branch
                                // below.
                                dialogPiaGameEnding.showLike(nickName, headImg, 1, islink);
                            }
                        }

                    } else if (type == 24) {// 角色点踩top通知
                        if (!jsonObject.isNull("content")) {
                            List<ImageModBean> imageModBeans = new ArrayList<>();
                            String nickName = "";
                            Long userId = null;
                            String headImg = "";
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                                LogManager.i("点赞人" + nickName);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("点赞id" + userId);
                            }

                            if (dialogPiaGameEnding != null && dialogPiaGameEnding.isShowing()) {

                                for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                    if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                        imageModBeans = piaDramaDetail.getPiaDramaRoleList().get(i).getImageModList();
                                    }
                                }

                                for (int i = 0; i < imageModBeans.size(); i++) {
                                    if (imageModBeans.get(i).getImageType() == 30) {    //头像
                                        headImg = imageModBeans.get(i).getImageUrl();
                                    }
                                }

                                Boolean islink = false;

                                if (joinRoomBean.getPiaRoomUserList() != null&&
                                        joinRoomBean.getPiaRoomUserList().size() > 0) {
                                    for (int i = 0; i < joinRoomBean.getPiaRoomUserList().size(); i++) {
                                        //连麦
                                        if (joinRoomBean.getPiaRoomUserList().get(i).getUserStatus() == 35) {
                                            if (userId == joinRoomBean.getPiaRoomUserList().get(i).getUserId()) {
                                                islink = true;
                                            }
                                        }
                                    }
                                }

                                // Same as the like branch, but the third argument is 2 for a
                                // dislike.
                                dialogPiaGameEnding.showLike(nickName, headImg, 2, islink);
                            }
                        }

                    } else if (type == 111) {
                        if (!jsonObject.isNull("content")) {
                            int userStatus = 0;
                            Long userId = null;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("user_status")) {
                                userStatus = obj_content.getInt("user_status");
                                LogManager.i("离开unity" + userStatus);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    // quickVideo is cleared together with the status change, as in
                                    // 103 and 108.
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            // 刷新角色列表
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                        }
                        // Runs for every 111 message, even one without content, after the role
                        // changes above. The literal "roleName" is passed as it stands.
                        network_selectCurSubDrama(true, null, 2, false, false, 111);
                        showGameAdmission_InterspersedDialog("roleName", 2);
                    } else if (type == 102) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            int quickVideo = 0;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("进入unity的userId" + userId);
                            }

                            if (!obj_content.isNull("quickVideo")) {
                                quickVideo = obj_content.getInt("quickVideo");
                                LogManager.i("进入unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(41);
                                }
                            }

                            // This second pass over the same list sets quickVideo for the same
                            // user marked 41 above.
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(quickVideo);
                                }
                            }

                            // The video list is refreshed only for onlookers, in every branch that
                            // changes statuses.
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                        }
                    } else if (type == 103) {
                        if (!jsonObject.isNull("content")) {
                            int userStatus = 0;
                            Long userId = null;

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("user_status")) {
                                userStatus = obj_content.getInt("user_status");
                                LogManager.i("离开unity" + userStatus);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    // Same status change as 111, but with no refetch and no
                                    // dialog.
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            // 刷新角色列表
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                        }
                    } else if (type == 106) {
                        // The unlock button is shown locked and disabled before any route
                        // handling, and the task markers are hidden.
                        img_unlock.setVisibility(View.VISIBLE);
                        tv_game_Unlock.setEnabled(false);
                        tv_unlock_content.setAlpha(0.3f);
                        rl_unlock_list.setVisibility(View.GONE);

                        tv_game_Unlock.setVisibility(View.VISIBLE);
                        tv_game_Unlock.setBackgroundResource(com.calnonor.app.R.drawable.room_btn_lock);
                        ll_game_unlick_tips.setVisibility(View.GONE);
                        admissionFormRight(tv_game_Unlock);

                        img_home_task_Completed.setVisibility(View.GONE);
                        tv_task_unread.setVisibility(View.GONE);

                        List<GameRouteOption> gameRouteOptionArrayList = new ArrayList<>();
                        Integer routeType = null;
                        Integer roll = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("gameOptionList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("gameOptionList");
                                LogManager.i("gameOptionList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<GameRouteOption>>() {
                                }.getType();
                                Gson gson = new Gson();
                                gameRouteOptionArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + gameRouteOptionArrayList.size());

                            }

                            if (!obj_content.isNull("routeType")) {
                                routeType = obj_content.getInt("routeType");
                            }

                            if (!obj_content.isNull("roll")) {
                                roll = obj_content.getInt("roll");
                            }
                            //分支路径表
                            curSubDrama.setGameOptionList(gameRouteOptionArrayList);
                            // isOver == 1 skips only the route handling. The lock-button changes
                            // above and the refetch at the end still run.
                            if (curSubDrama.getIsOver() == 1) {
                                //游戏结束
                            } else {
                                // Scroll routes are chosen by the routeType already held in
                                // curSubDrama. The dice branch below instead uses routeType from
                                // this message.
                                if (curSubDrama.getRouteType() == 3) {//卷轩
                                    // With more than one pushed role, an open vote dialog is
                                    // closed first so the results dialog does not sit on top of
                                    // it. No dialog is shown when the option list is empty.
                                    if (curSubDrama.getPushRoleIdList().size() > 1) {//角色大于1位 解锁卷轩，弹框显示解锁内容

                                        if (curSubDrama.getGameOptionList() != null && curSubDrama.getGameOptionList().size() > 0) {
                                            if (dialogPiaGameVote != null && dialogPiaGameVote.isShowing()) {
                                                dialogPiaGameVote.dismiss();
                                            }
                                            showGameVotingResultsDialog(curSubDrama.getGameOptionList());
                                        }


                                    } else {//角色等于1位 解锁卷轩，直接显示解锁内容

                                        // A single pushed role shows one answer dialog per match
                                        // of option × role × listed role. For example, 2 options
                                        // that each list one role present in the drama give 2
                                        // dialogs.
                                        for (int i = 0; i < curSubDrama.getGameOptionList().size(); i++) {

                                            for (int j = 0; j < piaDramaDetail.getPiaDramaRoleList().size(); j++) {
                                                for (int k = 0; k < curSubDrama.getGameOptionList().get(i).getUserRoleList().size(); k++) {
                                                    if (curSubDrama.getGameOptionList().get(i).getUserRoleList().get(k).getRoleId().equals(piaDramaDetail.getPiaDramaRoleList().get(j).getRoleId())) {
                                                        showGameAnswerResultsDialog(3, piaDramaDetail.getPiaDramaRoleList().get(j).getImageModList(),
                                                                curSubDrama.getGameOptionList().get(i).getOptionName(), piaDramaDetail.getPiaDramaRoleList().get(j).getRoleName());
                                                    }
                                                }
                                            }

                                        }

                                    }
                                } else if (routeType != null && routeType == 1 && roll != null) {//摇骰子
                                    startGif();
                                    // new Handler() binds to the looper of the calling thread,
                                    // which is the main thread because the subscriber runs on
                                    // MAIN. The 2000 ms delay lets the gif play before the refetch
                                    // and before the gif is hidden.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            network_selectCurSubDrama(false, null, 7, false, false, 0);
                                            rl_img_gif.setVisibility(View.GONE);
                                        }
                                    }, 2000);

                                } else {
                                    network_selectCurSubDrama(false, null, 7, false, false, 0);
                                }

                            }
                        }
                        // Runs for every 106 message, with or without content and whatever the
                        // route. In the dice path this refetch (mode 4) goes out at once, and the
                        // mode 7 refetch follows 2000 ms later.
                        network_selectCurSubDrama(false, null, 4, false, false, 106);

                    } else if (type == 108) {
                        List<UnlockObj> unlockObjArrayList = new ArrayList<>();
                        Long roleId = null;
                        Long userId = null;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("unlockObjList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("unlockObjList");
                                LogManager.i("unlockObjList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<UnlockObj>>() {
                                }.getType();
                                Gson gson = new Gson();
                                unlockObjArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + unlockObjArrayList.size());
                            }

                            if (!obj_content.isNull("roleId")) {
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("完成任务 roleId " + roleId);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("完成任务 userId " + userId);
                            }

                            // The unlock list of the role named by roleId is replaced with this
                            // message's list, which is empty when unlockObjList is absent.
                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                if (roleId.equals(curSubDrama.getUnlockList().get(i).getRoleId())) {

                                    curSubDrama.getUnlockList().get(i).setUnlockObjList(unlockObjArrayList);


                                }
                            }

                            //任务完成，切换该玩家状态
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setQuickVideo(0);
                                }
                            }

                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                        }

                        // Refetch mode 5 runs for every 108 message, with or without content.
                        network_selectCurSubDrama(false, null, 5, false, false, 108);

                    } else if (type == 109) {//切换玩家状态
                        List<UnlockObj> unlockObjArrayList = new ArrayList<>();
                        Long roleId = null;
                        Long userId = null;
                        // Reset before parsing, so startMic ends true only when a role in this
                        // message belongs to the logged-in user.
                        startMic = false;
                        if (!jsonObject.isNull("content")) {
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("unlockObjList")) {
                                JSONArray unlockObjList = obj_content.getJSONArray("unlockObjList");
                                LogManager.i("unlockObjList " + unlockObjList);
                                Type listType = new TypeToken<ArrayList<UnlockObj>>() {
                                }.getType();
                                Gson gson = new Gson();
                                unlockObjArrayList = gson.fromJson(unlockObjList.toString(), listType);
                                LogManager.i("unlockObjArrayList " + unlockObjArrayList.size());
                            }

                            if (!obj_content.isNull("roleId")) {
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("完成任务 roleId " + roleId);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("完成任务 userId " + userId);
                            }

                            for (int i = 0; i < curSubDrama.getUnlockList().size(); i++) {
                                if (roleId.equals(curSubDrama.getUnlockList().get(i).getRoleId())) {

                                    curSubDrama.getUnlockList().get(i).setUnlockObjList(unlockObjArrayList);

                                }
                            }

                            // This local variable shadows the roleName field for the rest of this
                            // branch.
                            String roleName = "";
                            //任务完成，切换该角色玩家状态
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                // Roles are matched by roleId here, while 108 matches the status
                                // change by userId.
                                if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                    roleName = piaDramaDetail.getPiaDramaRoleList().get(i).getRoleName();
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                    // Only the logged-in user's own role shows the interspersed
                                    // dialog and the completed marker and sets startMic.
                                    if (piaDramaDetail.getPiaDramaRoleList().get(i).getUserId() == loginUser.getUserId()) {
                                        showGameAdmission_InterspersedDialog(roleName, 1);
                                        img_home_task_Completed.setVisibility(View.VISIBLE);
                                        tv_task_unread.setVisibility(View.GONE);
                                        startMic = true;
                                    }

                                }
                            }


                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }

                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                            // Unlike 108, this refetch runs only when content is present.
                            network_selectCurSubDrama(false, null, 5, false, false, 109);
                        }

                    } else if (type == 112) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            int proficiency = 0;
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("roleId")) {
                                // Assigns the field roleId, not a local, because the delayed
                                // Runnable below reads it. The Runnable reads the field when it
                                // fires, so a second 112 within 3000 ms changes which role the
                                // first timer clears.
                                roleId = obj_content.getLong("roleId");
                                LogManager.i("增加熟练度" + roleId);
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("增加熟练度" + userId);
                            }

                            if (!obj_content.isNull("proficiency")) {
                                proficiency = obj_content.getInt("proficiency");
                                LogManager.i("增加熟练度" + proficiency);
                            }

                            // Clears every role's experience flag first, so only the role named by
                            // this message is highlighted.
                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(false);
                                if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(true);
                                }
                            }
                            // This is the only refresh that passes a nonzero proficiency. Every
                            // other call passes 0.
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), proficiency, joinRoomBean, curSubDrama, piaDramaDetail);
                            // After 3000 ms only the highlighted role's flag is cleared, and the
                            // list is redrawn with proficiency 0.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                        if (roleId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getRoleId())) {
                                            piaDramaDetail.getPiaDramaRoleList().get(i).setShowExperience(false);
                                        }
                                    }
                                    adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);

                                }
                            }, 3000);
                        }

                    } else if (type == 122) {// 提前结束弹窗后top响应 提前结束成功
                        CustomToast("本局已提前结束", 3);
                        // The toast stays up for 3000 ms before the result is fetched with
                        // arguments 2 and 2.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                network_selectGameRoleResult(2, 2);
                            }
                        }, 3000);
                    } else if (type == 123) {// 提前结束失败
                        // Both button callbacks are empty, so the dialog is informational only.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), 274, "提示", "投票未通过，对戏继续",
                                "取消", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        });
                        confirmDialog.show();
                    } else if (type == 120) {
                        showGameAdmissionDialog(false, 2);
                    } else if (type == 121) {// 发起提前结束top响应 有人要求提前结束
                        if (!jsonObject.isNull("content")) {
                            Long startTime = null;
                            Long endTime = null;
                            Long userId = null;
                            String nikeName = "";

                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("startTime")) {
                                startTime = obj_content.getLong("startTime");
                                LogManager.i("发起提前结束" + startTime);
                            }

                            if (!obj_content.isNull("endTime")) {
                                endTime = obj_content.getLong("endTime");
                                LogManager.i("发起提前结束" + endTime);
                            }
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("发起提前结束" + userId);
                            }

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId.equals(piaDramaDetail.getPiaDramaRoleList().get(i).getUserId())) {
                                    nikeName = piaDramaDetail.getPiaDramaRoleList().get(i).getNikeName();
                                    // Once the local user starts the early-end vote, showEndDialog
                                    // becomes false. Nothing in this handler sets it back to true,
                                    // so later 121 messages also show no dialog.
                                    if (userId.equals(loginUser.getUserId())) {

                                        showEndDialog = false;
                                    }
                                }
                            }
                            // endTime is passed on as received. It may be null if the message
                            // lacks it.
                            if (showEndDialog) {
                                showGameOverDialog(endTime, nikeName);
                            }
                        }

                    } else if (type == 114) {
                        // Refetch mode 6 with source tag 0. Branch 104 uses the same mode with tag
                        // 104.
                        network_selectCurSubDrama(false, null, 6, false, false, 0);
                    } else if (type == 104) {
                        if (!jsonObject.isNull("content")) {
                            Long userId = null;
                            JSONObject obj_content = jsonObject.getJSONObject("content");
                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                                LogManager.i("离开unity的userId" + userId);
                            }

                            if (!obj_content.isNull("edit")) {
                                // edit is stored in the field and kept until a later 104 replaces
                                // it.
                                edit = obj_content.getString("edit");
                                LogManager.i("edit" + edit);
                            }
                            //刷新数据，更新view

                            for (int i = 0; i < piaDramaDetail.getPiaDramaRoleList().size(); i++) {
                                if (userId == piaDramaDetail.getPiaDramaRoleList().get(i).getUserId()) {
                                    piaDramaDetail.getPiaDramaRoleList().get(i).setUserStatus(40);
                                }
                            }
                            if (isOnlookers) {
                                adapterGameRoomVideoList.isRefreshHowHarmony(piaDramaDetail.getPiaDramaRoleList());
                            }
                            adapterGameRoomRoleList.setData(piaDramaDetail.getPiaDramaRoleList(), 0, joinRoomBean, curSubDrama, piaDramaDetail);
                        }
                        // Runs for every 104 message, with or without content.
                        network_selectCurSubDrama(false, null, 6, false, false, 104);

                    } else if (type == 127) {

                        LogManager.i("执行了开始页ws");
                        if (!jsonObject.isNull("content")) {
                            Long targetUserId = null;
                            Long userId = null;
                            int emojiId = 0;
                            int user_status = 0;
                            String headImg = "";
                            String nickName = "";
                            String targetNickName = "";
                            String word = "";

                            JSONObject obj_content = jsonObject.getJSONObject("content");


                            if (!obj_content.isNull("targetUserId")) {
                                targetUserId = obj_content.getLong("targetUserId");
                            }

                            if (!obj_content.isNull("userId")) {
                                userId = obj_content.getLong("userId");
                            }

                            if (!obj_content.isNull("emojiId")) {
                                emojiId = obj_content.getInt("emojiId");
                            }

                            if (!obj_content.isNull("userStatus")) {
                                user_status = obj_content.getInt("userStatus");
                            }

                            if (!obj_content.isNull("headImg")) {
                                headImg = obj_content.getString("headImg");
                            }

                            if (!obj_content.isNull("nickName")) {
                                nickName = obj_content.getString("nickName");
                            }

                            if (!obj_content.isNull("word")) {
                                word = obj_content.getString("word");
                            }

                            if (!obj_content.isNull("targetNickName")) {
                                targetNickName = obj_content.getString("targetNickName");
                            }

                            // Both animation message types bump the shared counter and record its
                            // new value. Starting from 0, the first such message adds 1, the next
                            // adds 2.
                            locations++;
                            iList.add(locations);

                            // A targeted message plays the sound and vibration only on the
                            // target's device. Everyone still gets the dialog, with mode 1 for
                            // targeted and 2 for broadcast.
                            if (targetUserId != null) {
                                //发给指定用户
                                if (loginUser != null) {
                                    if (loginUser.getUserId() == targetUserId) {//自己是被回复的人,需播放音乐
                                        NumberActionId.PlayMusic(Act_Script_GameStart.this, com.calnonor.app.R.raw.at);
                                        // The pattern alternates wait and vibrate durations in
                                        // milliseconds: wait 100, buzz 100, wait 100, buzz 100. A
                                        // repeat index of -1 plays it once.
                                        mVibrator.vibrate(new long[]{100, 100, 100, 100}, -1);     // 震动
                                    }
                                }

                                showDialogPlay(1, userId, emojiId, headImg, nickName, word, targetNickName, user_status, "", 0, "");
                            } else {
                                //广播
                                showDialogPlay(2, userId, emojiId, headImg, nickName, word, targetNickName, user_status, "", 0, "");

                            }
                        }
                    } else if (type == 128) {//原地播放 申请结果 WS
                        // Unlike the other branches, content is read without an isNull check. A
                        // 128 message with no content throws JSONException, so nothing here runs
                        // and piaVersion is not saved.
                        JSONObject obj_content = jsonObject.getJSONObject("content");
                        String headImg = "";
                        String nickName = "";
                        String giftName = "";
                        String targetHeadImg = "";
                        String targetNickName = "";
                        String playUrl = "";
                        String iconUrl = "";
                        Integer level = null;
                        Long targetUserId = null;
                        Long userId = null;
                        Long piaGiftId = null;

                        if (!obj_content.isNull("headImg")) {
                            headImg = obj_content.getString("headImg");
                        }
                        if (!obj_content.isNull("nickName")) {
                            nickName = obj_content.getString("nickName");
                        }
                        if (!obj_content.isNull("giftName")) {
                            giftName = obj_content.getString("giftName");
                        }
                        if (!obj_content.isNull("targetHeadImg")) {
                            targetHeadImg = obj_content.getString("targetHeadImg");
                        }
                        if (!obj_content.isNull("targetUserId")) {
                            targetUserId = obj_content.getLong("targetUserId");
                        }
                        if (!obj_content.isNull("piaGiftId")) {
                            piaGiftId = obj_content.getLong("piaGiftId");
                        }
                        if (!obj_content.isNull("userId")) {
                            userId = obj_content.getLong("userId");
                        }
                        if (!obj_content.isNull("targetNickName")) {
                            targetNickName = obj_content.getString("targetNickName");
                        }
                        if (!obj_content.isNull("playUrl")) {
                            playUrl = obj_content.getString("playUrl");
                            LogManager.i("swgaUrl" + playUrl);
                        }

                        if (!obj_content.isNull("iconUrl")) {
                            iconUrl = obj_content.getString("iconUrl");
                        }
                        if (!obj_content.isNull("level")) {
                            level = obj_content.getInt("level");
                        }

                        locations++;
                        iList.add(locations);


                        // level stays null and the string fields stay "" when absent.
                        loadAnimationFromAssets(playUrl, headImg, nickName, giftName, targetNickName, iconUrl, level);
                    }
                    //保存最新版本号
                    Integer piaVersion = jsonObject.getInt("piaVersion");
                    // Runs after whichever type branch handled the message. getInt throws
                    // JSONException when piaVersion is absent or not numeric, and the catch below
                    // swallows it, so the stored version changes only for messages that carry
                    // piaVersion. A branch that threw earlier skips this save as well.
                    if (piaVersion != null) {
                        SharedPreferenceUtil.putInt("piaVersion", piaVersion);
                    }
                }
            } catch (JSONException e) {
                // Any JSONException ends handling of this message at that point. Branches that
                // already ran part of their changes keep those changes.
                e.printStackTrace();
            }
        }
    }

}
