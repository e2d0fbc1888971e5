package com.calnonor.app.ui.unity.room.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gme.TMG.ITMGContext;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectFriendDialogUe;
import com.calnonor.app.datamodel.OrganizeTeamRoleData;
import com.calnonor.app.datamodel.TriggerEventDialog;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Success;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_OrganizeTeam_UserDetails;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener,  ConversationManagerKit.MessageUnreadWatcher {
    private final int unityFunctionType = 200 ;

    private final String sdkAppId = "YOUR_SDK_APP_ID"; //控制台的 appid
    private final String g_APPKEY = "YOUR_APP_KEY"; //申请的秘钥
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge = null;
    private Dialog_OrganizeTeam_UserDetails  dialogModellingLiveRoomUserDetails = null;
    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList = null;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity ;
    private Dialog_Unity_Live_InteractionList unityLiveInteractionList = null;
    private RadioButton img_im_voice_shut_icon;
    private AppCompatImageView img_rob_camera, img_room_icon_gift, img_room_message_send;
    private RelativeLayout rl_roleList, ll_message_bg;
    private ConstraintLayout im_cl_message_bg;
    private RelativeLayout ll_dialog_dialog_ue_bg;
    private StrokeHomeTextView tv_rob_cameraText;
    private AppCompatImageView img_replacement;
    private AppCompatImageView img_live_room_List_expand;
    Dialog_ModellingLive_EditorRoom dialog_Live_SettingRoom = null;
    private boolean isPackUp;
    private long avatarLiveRoomPlayerId;
    private long eventAvatarRoleId;
    private boolean isAudio = true;
    private boolean sendMessage = true;
    private final Map<String, tagUserInfo> mMapUserInfo = new HashMap<>();
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private final List<Integer>  iList = new ArrayList<>();
    private final List<Integer>  iListRandom = new ArrayList<>();
    private List<OrganizeTeamRoleData> unity_roleData = new ArrayList<>();
    private int locations;
    private int locationsRandom;
    private List<Long> listRoleId = new ArrayList<>();
    private boolean isShowMessage = false;
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>(); //商城banner图
    private List<Entity_SelectFriendDialogUe> moduleClothingList = new ArrayList<>(); //服装模型
    private List<String> interviewEventList = new ArrayList<>();
    private List<TriggerEventDialog> triggerEventDialogArrayList = new ArrayList<>();

    private final Handler pageBusinessTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                LogManager.unityJava("unityHandler ::: " + msg.what);
                switch (msg.what) {// 响应unity事件
                    case 1005:// 加载完成场景
                        setBusinessSceneD(unity_roleData, loginUser);

                        InstanceGame();

                        if (loginUser != null){
                            img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                        }else {
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                            isAudio = false;
                        }

                        if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                        }else{
                            img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                        }

                        if (VCApplication.getInstance().isHasLogin()){
                            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getUserStatus() == 10) {
                                titleBar_fullScreenUnity.setBackVisible(true);
                                img_rob_camera.setVisibility(View.INVISIBLE);
                                img_replacement.setVisibility(View.INVISIBLE);
                                tv_rob_cameraText.setVisibility(View.GONE);
                            }else{
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                            }

                            if (loginUser != null && createModellingLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId()) {
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                            }
                        }else {
                            titleBar_fullScreenUnity.setBackVisible(true);
                            ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                            img_im_voice_shut_icon.setChecked(false);
                            isAudio = false;
                            img_im_voice_shut_icon.setVisibility(View.GONE);
                        }

                        Intent intent = new Intent("unity_Live_TCP");
                        intent.putExtra("type",1);
                        sendBroadcast(intent);
                        LogManager.i("发送广播成功" );
                        rl_roleList.setVisibility(View.VISIBLE);
                        img_live_room_List_expand.setVisibility(View.VISIBLE);
                        ll_message_bg.setVisibility(View.VISIBLE);
                        im_cl_message_bg.setVisibility(View.VISIBLE);
                        img_room_message_send.setVisibility(View.VISIBLE);
                        img_room_icon_gift.setVisibility(View.VISIBLE);

                        titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            setSceneDChangeScene(createModellingLiveRoom.getLiveRoom().getCover());
                        }

                        getShopBannerConfig();

                        eventAvatarRoleId = createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId();
                        if (createModellingLiveRoom.getLiveRoomUser() != null && !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)){
                            network_selectUnreadInterviewEventList(eventAvatarRoleId);
                        }
                        break;
                    case 3303://摸头
                        LogManager.i("摸头" );
                        break;
                    case 3304://摸身体
                        LogManager.i("摸身体" );
                        break;

                    case 1400:
                        String strUserStart = (String) msg.obj;
                        LogManager.i("收到1400 " + strUserStart );
                        if (StringUtil.isNotBlank(strUserStart) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && !response.getLiveRoomUser().isShowDownload()){
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserStart))){
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCount(100);
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(true);

                                        if (createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId())){
                                            LogManager.i("SceneAvatarRoleId== " + createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(true);
                                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(true);
                                            if (unity_roleData != null && unity_roleData.size() > 0){
                                                for (int s = 0; s < unity_roleData.size(); s++) {
                                                    if (createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId().equals(Long.parseLong(unity_roleData.get(s).getAvatarRoleId()))) {
                                                        LogManager.i("SceneAvatarRoleId== " + createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId());
                                                        setSceneDChangeRoleModel(createModellingLiveRoom.getLiveRoom().getSceneAvatarRoleId(),String.valueOf(unity_roleData.get(s).getSuitType()));
                                                    }
                                                }
                                            }
                                        }

                                        if (isPackUp){
                                            setSceneDChangePos("10");
                                        }else{
                                            setSceneDChangePos("20");
                                        }
                                    }
                                }
                            }
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                    case 1401:
                        String strUserEnd = (String) msg.obj;
                        LogManager.i("收到1401 " + strUserEnd );
                        if (StringUtil.isNotBlank(strUserEnd) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && !response.getLiveRoomUser().isShowDownload()) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserEnd))) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCount(-1);
                                    }
                                }
                            }

                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                    case 1402:
                        String strUserHead = (String) msg.obj;
                        LogManager.i("收到1402 " + strUserHead );
                        if (StringUtil.isNotBlank(strUserHead) && createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                AvatarLiveRoomPlayerResponse response = createModellingLiveRoom.getPlayerList().get(i);
                                if (response.getLiveRoomUser() != null && response.getLiveRoomUser().getAvatarRoleId() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(Long.parseLong(strUserHead))){
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setStartShowDownload(true);
                                }
                            }
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!\n" + e.getMessage());
            }

            super.handleMessage(msg);
        }
    };

    public BroadcastReceiver MyReceiver = new BroadcastReceiver() {
        boolean isAction;
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ui.unity.Act_Unity_Channel_Room")) {
                int type = intent.getIntExtra("type",0);
                if (type == 301) {
                    new ConfirmDialog(getContext(), 274, "提示", "房主已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {
                            finish();
                        }
                    }).show();
                }
                if (type == 302) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    Integer orderNum = intent.getIntExtra("orderNum",0);
                    Integer isLock = intent.getIntExtra("isLock",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (orderNum != null && orderNum == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().get(i).setIsLock(isLock);
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                if (type == 303) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() != null && response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                if (type == 304) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())){
                            response.getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                if (type == 305) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                                if (response.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())){
                                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                    }
                                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                    img_im_voice_shut_icon.setChecked(false);
                                    isAudio = false;
                                    avatarLiveRoomPlayerId =0L;
                                    titleBar_fullScreenUnity.setBackVisible(true);
                                    img_rob_camera.setVisibility(View.INVISIBLE);
                                    img_replacement.setVisibility(View.INVISIBLE);
                                    tv_rob_cameraText.setVisibility(View.GONE);
                                }
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                        getRoleData();
                    }
                }
                if (type == 306) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                                if (response.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())){
                                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                    }
                                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                    img_im_voice_shut_icon.setChecked(false);
                                    isAudio = false;
                                    avatarLiveRoomPlayerId =0L;
                                    titleBar_fullScreenUnity.setBackVisible(true);
                                    img_rob_camera.setVisibility(View.INVISIBLE);
                                    img_replacement.setVisibility(View.INVISIBLE);
                                    tv_rob_cameraText.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                if (type == 307) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                if (type == 308) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum+"");
                }
                if (type == 309) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                if (response.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())){
                                    createModellingLiveRoom.getPlayerList().get(i).setLiveRoomUser(null);
                                }
                            }
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    getRoleData();
                }
                if (type == 315) {
                    Long avatarLiveRoomVideoId = intent.getLongExtra("avatarLiveRoomVideoId",0L);
                }
                if (type == 316) {
                    String playerJson = intent.getStringExtra("player");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);

                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                        }

                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                if (type == 317) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    titleBar_fullScreenUnity.setWatch(onlookerNum+"");
                }
                if (type == 319) {
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Integer microphone = intent.getIntExtra("microphone",0);
                    if (avatarLiveRoomUserId != null) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId() > 0) {
                                if (avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) && microphone != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(microphone);
                                }
                            }
                        }

                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                if (type == 320) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                        getRoleData();
                    }
                }
                if (type == 323) {
                    Integer emojiId = intent.getIntExtra("emojiId",0);
                    Integer random = intent.getIntExtra("random",0);
                    String headImg = intent.getStringExtra("headImg");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    String userName = intent.getStringExtra("userName");
                    String word = intent.getStringExtra("word");
                    String targetNickName = intent.getStringExtra("targetNickName");
                    String targetRoleName = intent.getStringExtra("targetRoleName");
                    String targetHeadImg = intent.getStringExtra("targetHeadImg");
                    String roleName = intent.getStringExtra("roleName");
                    Long userId = intent.getLongExtra("userId",0L);
                    Long targetUserId = intent.getLongExtra("targetUserId",0L);
                    Long targetRoleId = intent.getLongExtra("targetRoleId",0L);
                    Long avatarRoleId = intent.getLongExtra("avatarRoleId",0L);
                    locations++;
                    iList.add(locations);
                    showDialogPlay(2,userId,emojiId,headImg,userName,word,roleName,0,"",0,"",random != null ? random:0);
                }
                if (type == 324) {
                    String headImg = intent.getStringExtra("headImg");
                    String name = intent.getStringExtra("name");
                    String giftName = intent.getStringExtra("giftName");
                    String receiveHeadImg = intent.getStringExtra("receiveHeadImg");
                    Long receiveRoleId = intent.getLongExtra("receiveRoleId",0L);
                    Long avatarRoleId = intent.getLongExtra("avatarRoleId",0L);
                    Long avatarGiftId = intent.getLongExtra("avatarGiftId",0L);
                    Long userId = intent.getLongExtra("userId",0L);
                    String playUrl = intent.getStringExtra("playUrl");
                    String iconUrl = intent.getStringExtra("iconUrl");
                    String receiveName = intent.getStringExtra("receiveName");
                    Integer level = intent.getIntExtra("level",0);

                    locations++;
                    iList.add(locations);
                    loadAnimationFromAssets(playUrl,headImg,name,giftName,receiveName,iconUrl,level);
                }
                if (type == 325) {
                    new Dialog_Live_Kicked(Act_Unity_OrganizeTeam.this, new OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(int position, int dataType, Object obj) {
                            finish();
                            return false;
                        }
                    }).show();
                }
                if (type == 327) {
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Integer banMicrophone = intent.getIntExtra("banMicrophone",0);
                    if (avatarLiveRoomUserId != null) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i) != null) {
                                if (avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setBanMicrophone(banMicrophone);
                                }
                            }
                        }

                        if (createModellingLiveRoom.getLiveRoomUser() != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                            if (banMicrophone != null && banMicrophone == 1) {
                                ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                                img_im_voice_shut_icon.setChecked(false);
                                isAudio = false;
                                img_im_voice_shut_icon.setEnabled(false);
                            }
                            if (banMicrophone != null && banMicrophone == 0) {
                                img_im_voice_shut_icon.setEnabled(true);
                            }
                            createModellingLiveRoom.getLiveRoomUser().setBanMicrophone(banMicrophone);
                        }

                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                if (type == 330) {
                    new ConfirmDialog(getContext(), 274, "提示", "管理员已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {
                            finish();
                        }
                    }).show();
                }
                if (type == 331){
                    List<AvatarLiveRoomPlayerResponse> playerListBeans = (List<AvatarLiveRoomPlayerResponse>) intent.getSerializableExtra("playerListBeans");
                    Long roomUserId = intent.getLongExtra("roomUserId",0L);
                    String sourceOwnerName = intent.getStringExtra("sourceOwnerName");
                    createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                    for (int j = 0; j < playerListBeans.size(); j++) {
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (playerListBeans.get(j).getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                playerListBeans.get(j).getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                                playerListBeans.get(j).getLiveRoomUser().setShowDownload(true);
                                createModellingLiveRoom.getPlayerList().set(i, playerListBeans.get(j));
                                if(roomUserId.equals(playerListBeans.get(j).getLiveRoomUser().getUserId())){
                                    avatarLiveRoomPlayerId = playerListBeans.get(j).getAvatarLiveRoomPlayerId();
                                }
                            }
                        }
                    }
                    if (createModellingLiveRoom.getLiveRoom().getUserId() !=loginUser.getUserId()){
                        img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    if (createModellingLiveRoom.getLiveRoomUser().getUserId().equals(roomUserId)) {
                        new Dialog_Live_User_Success(Act_Unity_OrganizeTeam.this, sourceOwnerName, new Dialog_Live_User_Success.OnItemSelectedListener() {
                            @Override
                            public boolean onDismiss() {
                                return false;
                            }

                            @Override
                            public boolean onItemSelected() {
                                return false;
                            }
                        }).show();
                    }
                }
                if (type == 332) {
                    Long finalPiaLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long finalPiaLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        new Dialog_Live_Invitation_Upperwheat(Act_Unity_OrganizeTeam.this, new Dialog_Live_Invitation_Upperwheat.OnItemSelectedListener() {
                            @Override
                            public boolean onDismiss() {
                                network_refusedInvite(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }

                            @Override
                            public boolean onItemSelected() {
                                network_robInvitePlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }
                        }).show();
                    }
                }
                if (type == 333) {
                    String nickName = intent.getStringExtra("nickName");
                    new ConfirmDialog(getContext(), 274, "拉人失败", nickName + "拒绝了你的邀请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                }
                if (type == 334) {
                    Long finalPiaLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long finalPiaLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    String nickName = intent.getStringExtra("nickName");
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        new Dialog_Live_Received_Apply(Act_Unity_OrganizeTeam.this, nickName, new Dialog_Live_Received_Apply.OnItemSelectedListener() {
                            @Override
                            public boolean onDismiss() {
                                network_refusedApply(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }

                            @Override
                            public boolean onItemSelected() {
                                network_robApplyPlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                return false;
                            }
                        }).show();
                    }
                }
                if (type == 335) {
                    new ConfirmDialog(getContext(), 274, "提示", "房主拒绝了您的申请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {

                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                }
                if (type == 336) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                    getRoleData();
                }
                if (type == 337) {
                    Integer onlookerNum = intent.getIntExtra("onlookerNum",0);
                    String playerJson = intent.getStringExtra("player");
                    titleBar_fullScreenUnity.setWatch(onlookerNum + "");
                    AvatarLiveRoomPlayerResponse response = new Gson().fromJson(playerJson, AvatarLiveRoomPlayerResponse.class);
                    if (response != null) {
                        if (StringUtil.isNotBlank(response.getLiveRoomUser().getRoleHalfUrl())) {
                            response.getLiveRoomUser().getRoleHalfUrl().replace("\\","");
                        }
                        for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (response.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                                createModellingLiveRoom.getPlayerList().set(i, response);
                            }
                        }

                        if (createModellingLiveRoom.getLiveRoomUser() != null){
                            if (createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(response.getAvatarLiveRoomUserId())){
                                avatarLiveRoomPlayerId = response.getAvatarLiveRoomPlayerId();
                                titleBar_fullScreenUnity.setBackVisible(false);
                                img_rob_camera.setVisibility(View.VISIBLE);
                                img_replacement.setVisibility(View.VISIBLE);
                                tv_rob_cameraText.setVisibility(View.VISIBLE);
                                if (createModellingLiveRoom.getLiveRoom().getUserId() !=loginUser.getUserId()){
                                    img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                                    network_modifyMicrophone(1,response.getAvatarLiveRoomUserId());
                                }
                            }
                        }
                        getRoleData();
                    }
                }
                if (type == 338) {
                    String roleName = intent.getStringExtra("roleName");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    Integer lottery = intent.getIntExtra("lottery",0);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    locationsRandom++;
                    iListRandom.add(locationsRandom);
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        showDialogPlayRandom("摇号" + lottery, 0, roleHeadImg);
                    }
                }
                if (type == 339) {
                    String roleName = intent.getStringExtra("roleName");
                    String roleHeadImg = intent.getStringExtra("roleHeadImg");
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    locationsRandom++;
                    iListRandom.add(locationsRandom);
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        showDialogPlayRandom(roleName, 1, roleHeadImg);
                    }
                }
                if (type == 342) {
                    isAction = false;

                    Long sceneAvatarRoleId = intent.getLongExtra("sceneAvatarRoleId",0L);
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long userId = intent.getLongExtra("userId",0L);

                    Long actionId = intent.getLongExtra("actionId", 0L);
                    Integer actionType = intent.getIntExtra("actionType",0);
                    String emojiId = intent.getStringExtra("emojiId");
                    String typeUrl = intent.getStringExtra("typeUrl");
                    String typeName = intent.getStringExtra("typeName");
                    Integer suitType	= intent.getIntExtra("suitType",0);
                    int positionX = intent.getIntExtra("positionX", 0);
                    int positionY = intent.getIntExtra("positionY", 0);
                    int positionZ = intent.getIntExtra("positionZ", 0);
                    int rotationY = intent.getIntExtra("rotationY", 0);

                    createModellingLiveRoom.getLiveRoom().setSceneAvatarRoleId(sceneAvatarRoleId);

                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(false);
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(false);
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLensClick(false);
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId().equals(sceneAvatarRoleId)) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUnitySpeak(true);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setCameraLens(true);

                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().isShowDownload()){
                                    isAction = true;
                                }
                            }
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();

                    eventAvatarRoleId = sceneAvatarRoleId;

                    if (moduleClothingList == null) {
                        moduleClothingList = new ArrayList<>();
                    } else {
                        moduleClothingList.clear();
                    }
                    ll_dialog_dialog_ue_bg.setVisibility(View.GONE);

                    if (createModellingLiveRoom.getLiveRoomUser() != null && !createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId().equals(eventAvatarRoleId)){
                        network_selectUnreadInterviewEventList(eventAvatarRoleId);
                    }

                    LogManager.i("isAction== " +isAction);
                    if (isAction){
                        if (unity_roleData != null && unity_roleData.size() > 0){
                            for (int i = 0; i < unity_roleData.size(); i++) {
                                if (sceneAvatarRoleId.equals(Long.parseLong(unity_roleData.get(i).getAvatarRoleId()))){
                                    setSceneDChangeRoleModel(sceneAvatarRoleId,String.valueOf(unity_roleData.get(i).getSuitType()));
                                }
                            }
                        }

                        if (isPackUp){
                            setSceneDChangePos("10");
                        }else{
                            setSceneDChangePos("20");
                        }
                        setSceneDPlayAction(actionId,emojiId,Float.parseFloat(String.valueOf(positionX)),Float.parseFloat(String.valueOf(positionY)),Float.parseFloat(String.valueOf(positionZ)),Float.parseFloat(String.valueOf(rotationY)));
                    }
                }
                if (type == 300) {
                    String content = intent.getStringExtra("content");
                    AvatarLiveRoomResponse response = new Gson().fromJson(content, AvatarLiveRoomResponse.class);
                    if (response != null) {
                        createModellingLiveRoom.setLiveRoom(response);
                        titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            setSceneDChangeScene(createModellingLiveRoom.getLiveRoom().getCover());
                        }
                    }
                }
                if (type == 321) {
                    Long userId = intent.getLongExtra("userId",0L);
                    Integer isOnline = intent.getIntExtra("isOnline",0);

                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().equals(userId)) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setIsOnline(isOnline);
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                if (type == 322) {
                    Long userId = intent.getLongExtra("userId",0L);
                    Integer isOnline = intent.getIntExtra("isOnline",0);

                    for (int i = 0; i <createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().equals(userId)) {
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setIsOnline(isOnline);
                        }
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                }
                if (type == 1001) {
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long avatarLiveRoomUserId = intent.getLongExtra("avatarLiveRoomUserId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    String contentText = intent.getStringExtra("contentText");
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(avatarLiveRoomUserId)) {
                                createModellingLiveRoom.getPlayerList().get(i).setImMessage(contentText);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();
                    }
                }
                if (type == 1002) {
                    Long avatarLiveRoomId = intent.getLongExtra("avatarLiveRoomId",0L);
                    Long avatarLiveRoomPlayerId = intent.getLongExtra("avatarLiveRoomPlayerId",0L);
                    String roleHalfUrl = intent.getStringExtra("roleHalfUrl");
                    if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setShowDownload(false);
                                createModellingLiveRoom.getPlayerList().get(i).setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setRoleHalfUrl(roleHalfUrl);
                            }
                        }
                        adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                        adapterUnityOrganizeTeam.notifyDataSetChanged();

                        getRoleData();
                    }
                }
            }
        }
    };

}
