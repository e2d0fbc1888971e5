package com.calnonor.app.ui.unity.room.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.gme.TMG.ITMGContext;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Network_Record;
import com.calnonor.app.datamodel.OSS_AccessBucket;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.unity.Entity_UnityTips;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_UploadOssConfig;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Notify;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.dialog.Dialog_Unity_ConfirmTips;
import com.calnonor.app.utils.StringUtil;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * unity组队Activity
 * */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {


    /**
     * A value above 0 blocks leaving by the back key.
     */
    private long avatarLiveRoomPlayerId;


    private RadioButton img_im_voice_shut_icon;


    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList;

    private XBanner xBanner_fragHomepage;


    private RecyclerView rec_unity_roleList;


    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    //房间内所有用户
    private final Map<String, tagUserInfo> mMapUserInfo;

    private boolean isAudio;

    private static String userToken;


    /**
     * 用于将PageBusiness处理放到主线程
     */
    private final Handler pageBusinessTypeHandler;




    //展示观看列表弹窗
    private void showGameWatchDialog() {
        final Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList = new Dialog_Modelling_Live_Watch_List(this, createModellingLiveRoom, new Dialog_Modelling_Live_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int selectedId, Object tagData) {
                //查找所选用户

                Entity_Modelling_Live_Watch data = (Entity_Modelling_Live_Watch) tagData;
                // Entries without a positive live room user id are ignored. The lookup is started
                // with type 1 and a player response that carries only user id, room user id and
                // role id.
                if (data != null && data.getAvatarLiveRoomUserId() > 0) {
                    AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new AvatarLiveRoomPlayerResponse();
                    AvatarLiveRoomUserResponse avatarLiveRoomUserResponse = new AvatarLiveRoomUserResponse();
                    //设置用户id
                    avatarLiveRoomUserResponse.setUserId(data.getUserId());
                    //设置房间用户id
                    avatarLiveRoomUserResponse.setAvatarLiveRoomUserId(data.getAvatarLiveRoomUserId());
                    //设置角色id
                    avatarLiveRoomUserResponse.setAvatarRoleId(data.getAvatarRoleId());
                    avatarLiveRoomPlayerResponse.setLiveRoomUser(avatarLiveRoomUserResponse);
                    LogManager.i("avatarLiveRoomUserId1 " + avatarLiveRoomPlayerResponse.getLiveRoomUser().getAvatarLiveRoomUserId());
                    network_liveFindUserRecord(avatarLiveRoomPlayerResponse, 1);
                }
            }
        });

        // Each call builds a new dialog and replaces the stored reference, so the field always
        // points to the latest one.
        this.dialogModellingLiveWatchList = dialogModellingLiveWatchList;

        if (dialogModellingLiveWatchList != null && !dialogModellingLiveWatchList.isShowing()) {
            this.dialogModellingLiveWatchList.show();
        }
    }

    private void notifyShowDialog(String content1) {
        Dialog_Live_Room_Notify dialog_live_room_notify = new Dialog_Live_Room_Notify(this, content1, new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int selectedId, int selectedIndex, Object tagData) {
                return false;
            }
        });
        dialog_live_room_notify.show();
    }

    /**
     * 从Intent中读取登录用户和房间数据
     * */
    private void loadCarryDataFormIntent(boolean isPutCarryData) {
        // The room is read only when loginUser is present and has a positive id. Otherwise
        // createModellingLiveRoom keeps its previous value, and InstanceGame does nothing if that
        // value is null. userToken is static, so it is shared by all instances and outlives this
        // activity.
        Intent intent = this.getIntent();
        if (intent != null) {
            loginUser = intent.getParcelableExtra("loginUser");
            if (loginUser != null && loginUser.getUserId() > 0) {
                userToken = loginUser.getAuthenticationId();
                //传递过来的房间对象
                createModellingLiveRoom = intent.getParcelableExtra("createModellingLiveRoom");
            }
        } else {
            LogManager.unityJava("temp为null");
        }

    }



    /**
     * The delegate is set before Init, so events raised during Init and EnterRoom reach
     * TMGCallbackDispatcher. A non-zero Init result is only logged, and room entry is still
     * attempted. The same room id string must be used for the auth buffer and for EnterRoom. If
     * createModellingLiveRoom is null, nothing happens.
     */
    private void InstanceGame() {

        if (createModellingLiveRoom != null) {
            LogManager.i("unity加入语音房房间id " + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            ITMGContext instance = ITMGContext.GetInstance(this);
            instance.SetTMGDelegate(TMGCallbackDispatcher.getInstance());
            LogManager.i("unity加入语音房用户id " + loginUser.getUserId());
            int result = instance.Init("YOUR_GME_APP_ID", String.valueOf(loginUser.getUserId()));

            GMEAuthBufferHelper.getInstance().setGEMParams("YOUR_GME_APP_ID", "YOUR_GME_AUTH_KEY", String.valueOf(loginUser.getUserId()));


            // 启动引擎轮询
            EnginePollHelper.createEnginePollHelper();
            if (result != 0) {
                String errorLog = "Init error" + " errorCode:" + result;
                LogManager.i(errorLog);
            }
            byte[] gmeAuthBuffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()));

            //enterRoom
            ITMGContext.GetInstance(this).EnterRoom(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()), 3, gmeAuthBuffer);

        }


    }




    //头像触摸抖动动画
    private void touchHeadAnimation(AppCompatImageView view) {
        // Moves 0 → 30 → -30 → 0 px in 1000 ms. With repeatCount 1 it plays twice, 2000 ms in
        // total, and ends back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                view,
                "translationX",
                0,30,-30,0);
        objectAnimator.setDuration(1000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        objectAnimator.start();
    }


    /**
     * 描述：切换页面业务类型
     * 参数：businessType 业务类型
     */
    private void changePageBusinessType(final int businessType, Object object) {
        // Each call queues one message. The handler therefore processes business types in the
        // order they were sent.
        Message msg = new Message();
        msg.what = businessType;
        msg.obj = object;
        pageBusinessTypeHandler.sendMessage(msg);
    }



    @Override
    protected UnityMessageCallback initUnityMessageCallback() throws Exception {

        // Dispatches Unity messages by businessId. Most ids are passed to changePageBusinessType
        // and handled by pageBusinessTypeHandler. 9010 and 9999 are handled right here. Unknown
        // ids are only logged.
        return (gameObject, businessId, eventType, data) -> {
            LogManager.i("businessId == " + businessId);
            switch (businessId) {
                case 0:
                    originSwitchScene("D");
                    break;
                case 1005:
                    // 1005 goes through changePageBusinessType with a null payload whether or not
                    // the IM login is already in place.
                    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        //已登录IM，直接进入聊天
                        chat(getIntent());
                    } else {
                        //否则 登录并进入聊天页面
                        getSig(loginUser.getUserId());
                    }

                    changePageBusinessType(businessId, null);
                    break;
                case 9001:
                    changePageBusinessType(businessId, data);
                    break;
                case 9010://用户相关消息
                    try {
                        // Only data that judgeJsonFormat accepts (result 1) is parsed. Anything
                        // else is dropped without a message. Exceptions from parsing or from
                        // building the dialog are caught here, so a bad payload does not escape
                        // the callback.
                        if (StringUtil.judgeJsonFormat(data) == 1) {
                            Entity_UnityTips unityTips = JSONObject.parseObject(data, Entity_UnityTips.class);
                            if (unityTips != null) new Dialog_Unity_ConfirmTips(this.getContext(), unityTips).setListener((selectedId, tagData) -> {
                                switch (selectedId) {
                                    case 0:
                                        // selectedId 0 runs the left-button function and 1 runs
                                        // the right-button one. A blank function name does
                                        // nothing, and so does any other selectedId.
                                        if (StringUtil.isNotBlank(unityTips.getTips_leftBtnFunction()))
                                            callCustomFunction(unityTips.getTips_leftBtnFunction());
                                        break;
                                    case 1:
                                        if (StringUtil.isNotBlank(unityTips.getTips_rightBtnFunction()))
                                            callCustomFunction(unityTips.getTips_rightBtnFunction());
                                }
                            }).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3303:
                    changePageBusinessType(businessId, data);
                    break;
                case 3304:
                    changePageBusinessType(businessId, data);
                    break;
                case 9998:
                    changePageBusinessType(businessId, data);
                    break;
                case 9999:
                    //统计unity操作
                    try {
                        Map maps1 = new HashMap<>();
                        maps1.put("unityOperation", data);
                        new UmengStatisticsTools(this).sendEvents("Unity_Operation", maps1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // 1400, 1401 and 1402 share the same forwarding, with the raw data as payload.
                case 1400:
                case 1401:
                case 1402:
                    changePageBusinessType(businessId, data);
                    break;

            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back press (repeat count 0) is handled. Repeated back events while
            // the key is held fall through to super. Each handled branch returns true, so the
            // activity is not finished here.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                if (VCApplication.getInstance().isHasLogin()) {
                    // A player id above 0 means the user is on the mic. Back then only shows a
                    // dialog, and both of its buttons do nothing, so the user must leave from the
                    // more-functions menu.
                    if (avatarLiveRoomPlayerId > 0) {
                        new ConfirmDialog(getContext(), 274, "提示", "您正在麦上，请点击右上角更多功能退出房间",
                                "去开通", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {


                            }
                        }).show();
                        return true;
                    } else {
                        //退出房間
                        network_quitLiveRoom();
                        return true;
                    }
                } else {
                    //游客退出房間
                    network_touristQuitRoomByVisitor();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停止Banner
        xBanner_fragHomepage.stopAutoPlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销
        EventBus.getDefault().unregister(this);

        new UmengStatisticsTools(this).sendEvents("Unity_Edit_Finish", null);

        //离开房间
        ITMGContext.GetInstance(this).ExitRoom();
        // ExitRoom is called before this activity is removed from the dispatcher.
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        removeWindowView();
        if (MyReceiver != null) {
            unregisterReceiver(MyReceiver);
        }

    }


    /**
     * 关闭unity页面并结束进程
     */
    public void closeUnityActivity() {
        network_record("退出unity");
        // killProcess ends the whole process at once. finish() and the callback of the record
        // request started just above are not expected to run after it.
        android.os.Process.killProcess(android.os.Process.myPid());
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogManager.unityJava("onSaveInstanceState1");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogManager.unityJava("onRestoreInstanceState");
        // checkWakeUp runs before the superclass restores the saved view state.
        checkWakeUp();
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 广播接收器
     */
    public BroadcastReceiver MyReceiver;



    private void network_uploadOssConfig() {
        Network_UploadOssConfig uploadOssConfig = new Network_UploadOssConfig();
        RequestManager.getInstance().requestComDataByGet(getContext(), uploadOssConfig, OSS_AccessBucket.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                OSS_AccessBucket accessBucket = (OSS_AccessBucket) responseSupport;
                if (accessBucket != null) {
                    // A null bucket leaves the saved config unchanged.
                    VCApplication.getInstance().saveAccessBucket(accessBucket);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                // Only codes 10004 and 10005 close the activity. Other failures and timeouts leave
                // it open.
                if (jsonResult.getCode().equals("10004")) {
                    finish();
                }

                if (jsonResult.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }


    private void network_record(String record) {
        Network_Record network_record = new Network_Record();
        network_record.setReq(record);
        network_record.setUserId(loginUser.getUserId());
        RequestManager.getInstance().requestComDataByPost(getContext(), network_record, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                // A successful record request unregisters the broadcast receiver.
                if (MyReceiver != null) {
                    unregisterReceiver(MyReceiver);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object responseSupport, String ResponseString) {
                if (jsonResult.getCode().equals("10004")) {
                    finish();
                }

                if (jsonResult.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {


            }
        }, true, true, true);
    }



    private static class tagUserInfo {
        public String name;
        public boolean listen;
        public int volume;
    }


    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE eventType, Intent data) {


        // Capture, playback and receive are each enabled here, and playback and receive only when
        // they are off. Speaker volume starts at 100 and mic volume at 200.
        if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {
            LogManager.i("EnterRomm success 进入房间成功");
            //启动麦克风检查
            ITMGContext.GetInstance(this).CheckMicPermission();
            //启动采集设备
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            //启动扬声器
            if (ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioPlayDeviceEnabled() == false) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }
            if (ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioRecvEnabled() == false) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioRecv(true);
            }


            //初始化扬声器音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetSpeakerVolume(100);
            LogManager.i("设置的扬声器音量== " + 100);

            //设置初始麦克风音量
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);
            LogManager.i("实时语音版本号== " + ITMGContext.GetInstance(this).GetSDKVersion());

            // Turns on volume tracking. This is what produces the USER_VOLUMES events handled
            // below.
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().TrackingVolume(0.5f);

            //打开麦克
            ITMGContext.GetInstance(getContext()).GetAudioCtrl().EnableMic(true);


            if (isAudio) {
                //打开麦克
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(true);
                //设置初始状态
                LogManager.i("麦克风开");
                img_im_voice_shut_icon.setChecked(true);
            } else {
                //关闭麦克
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                LogManager.i("麦克风关");
                img_im_voice_shut_icon.setChecked(false);
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            //进出房间通知:该事件通知现有房间中的哪些用户退出和哪些用户进入
            int res = data.getIntExtra("event_id", 0);
            //1 代表进房，2 代表退房
            LogManager.i("房间状态 " + res);
            if (1 == res) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String sPeerName = userList[i];
                        // A repeated join for a name already in the map keeps the existing entry.
                        // New users start with listen false and volume 0. Event ids other than 1
                        // and 2 change nothing.
                        if (!mMapUserInfo.containsKey(sPeerName)) {
                            tagUserInfo stUserInfo = new tagUserInfo();
                            stUserInfo.listen = false;
                            stUserInfo.name = sPeerName;
                            stUserInfo.volume = 0;
                            mMapUserInfo.put(sPeerName, stUserInfo);
                        }
                    }

                }

            } else if (2 == res) {
                //退房
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String sPeerName = userList[i];
                        //直接从Map 中取掉。
                        mMapUserInfo.remove(sPeerName);
                    }
                }
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) //退出房间通知
        {
            LogManager.i("ExitRomm success退出房间成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            //断网
            LogManager.i("Disconnect with server 网络已断开");

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            //处于断网状态里，事件内容为启动重连动作
            LogManager.i("Disconnect with server 网络断开正在重连");

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            //处于断网重连阶段，事件内容为重连成功
            LogManager.i("Disconnect with server 断网重连成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) //房间类型转换
        {

            data.getIntExtra("result", 0);
            data.getStringExtra("error_info");

            int dwNewRoomType = data.getIntExtra("new_room_type", 0);
            int dwEventType = data.getIntExtra("sub_event_type", 0);

            // Only sub event types 1 and 3 are logged as a room type change. The result and error
            // info read above are discarded.
            if (dwEventType == 1 || dwEventType == 3) {
                switch (dwNewRoomType) {
                    case 1:
                        LogManager.i("nNewRoomType1" + dwNewRoomType);
                        break;
                    case 2:
                        LogManager.i("nNewRoomType2" + dwNewRoomType);
                        break;
                    case 3:
                        LogManager.i("nNewRoomType3" + dwNewRoomType);
                        break;
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + dwNewRoomType);
            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_VOLUMES
                && loginUser != null) {
            //音量变化
            if (data != null && data.getExtras() != null) {
                // Index i of the player list is also used as the child position in
                // rec_unity_roleList, so the list's children must stay in the same order and count
                // as getPlayerList(). Only players that have a live room user and a microphone
                // value of 1 are updated; all others keep their earlier icon and talking flag.
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null){
                        AppCompatImageView view = rec_unity_roleList.getChildAt(i).findViewById(R.id.item_img_Microphone);
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 1) {
                            // Each user's level is read from the event extras under the user id as
                            // a string. A missing key reads as 0, so that user counts as silent.
                            // Only a level above 2 marks the user as talking and shows the
                            // open-mic icon; 2 or less hides it.
                            if (data.getIntExtra(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().toString(), 0) > 2) {
                                // The Unity scene is told about speech only for users flagged
                                // isUnitySpeak. The talking flag and icon are updated for every
                                // user with the microphone on.
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isUnitySpeak()){
                                    setSceneDSpeaking();
                                }
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(true);
                                view.setVisibility(View.VISIBLE);
                                view.setImageResource(R.drawable.organize_team_voice_open_iocn);
                            }else {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(false);
                                view.setVisibility(View.INVISIBLE);

                            }
                        }
                    }
                }

            }
        }

    }
}
