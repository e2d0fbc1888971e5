package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addFollow;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_RecentAction;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoList;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.datamodel.Network_ModellingDelVideo;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.PiaLiveGameResponse;
import com.calnonor.app.datamodel.PiaLiveRoomVideoResponse;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingDelAside;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindRoomUserInfo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSeenVideo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingSelectVideoList;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_EmojiList;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_UserDetails;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_OthersGiftList;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;
import java.util.List;

public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    //创建直播间成功返回的数据
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    //点击人物弹出的用户详情弹窗
    private Dialog_Modelling_Live_Room_UserDetails dialogModellingLiveRoomUserDetails;
    //直播间视频的集合
    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;

    private  Entity_User loginUser;
    //左右滑动视频列表
    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;
    //直播间视频列表
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;

    //直播间视频列表集合
    private RecyclerView rec_live_video_List;

    //当前位置
    private int currentPosition;

    private RelativeLayout rl_modelling_live_role;

    private LinearLayout ll_live_play_number_bg;

    private boolean sendMessage;



    //删除视频接口
    private void network_delVideo(Long piaGameVideoId) {
        Network_ModellingDelVideo modellingDelVideo=new Network_ModellingDelVideo();
        modellingDelVideo.setAvatarLiveRoomVideoId(piaGameVideoId);
        RequestManager.getInstance().requestComDataByPost(Act_Modelling_LiveRoom.this, modellingDelVideo, Network_PiaDramaDetail.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0){
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++){
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaGameVideoId)){
                            piaLiveRoomVideoResponseList.remove(i);
                            adapterLiveRoomVideoLists.removePosition(i);
                        }
                    }

                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterLiveRoomVideoLists.notifyDataSetChanged();

                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);

                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true, true);
    }

    //删除定场白
    private void network_delAside(long piaLiveRoomVideoId) {
        Network_ModellingDelAside networkDelAside = new Network_ModellingDelAside();
        networkDelAside.setAvatarLiveRoomVideoId(piaLiveRoomVideoId);
        RequestManager.getInstance().requestComDataByPost(getContext(), networkDelAside, PiaLiveRoomVideoResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {

                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0){
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++){
                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoId)){
                            piaLiveRoomVideoResponseList.remove(i);
                            adapterLiveRoomVideoLists.removePosition(i);
                        }
                    }
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterLiveRoomVideoLists.notifyDataSetChanged();
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //调用视频已观看的接口
    private void network_liveSeenVideo(ModellingLiveRoomVideoResponse piaGameVideoResponse, int currentPosition) {
        Network_ModellingSeenVideo liveRoomSeenVideo = new Network_ModellingSeenVideo();
        liveRoomSeenVideo.setAvatarLiveRoomVideoId(piaGameVideoResponse.getAvatarLiveRoomVideoId());
        liveRoomSeenVideo.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_LiveRoom.this, liveRoomSeenVideo, PiaRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                LogManager.i("调用看视频接口成功");
                        piaLiveRoomVideoResponseList.get(currentPosition).setSeen(1);
                        adapterSlidLiveRoomVideoLists.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false,true,true);
    }

    //直播间视频列表接口
    private void network_selectVideoList() {
        Network_ModellingSelectVideoList networkSelectVideoList = new Network_ModellingSelectVideoList();
        if (createModellingLiveRoom != null&&createModellingLiveRoom.getLiveRoom()!=null) {
            networkSelectVideoList.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkSelectVideoList.setPageNum(1);
        networkSelectVideoList.setPageSize(-1);
        networkSelectVideoList.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByGet(Act_Modelling_LiveRoom.this, networkSelectVideoList, ModellingLiveRoomVideoList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                ModellingLiveRoomVideoList data = (ModellingLiveRoomVideoList) t;
                if (data != null && data.getVideoList() != null && data.getVideoList().size() > 0){
                    piaLiveRoomVideoResponseList.addAll(data.getVideoList());
                }
                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0) {
                    ll_live_play_number_bg.setVisibility(View.VISIBLE);
                    adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                    adapterLiveRoomVideoLists.isTrigger(true);
                    adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                    // 定位到第一个未观看的视频
                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                        if (piaLiveRoomVideoResponseList.get(i).getSeen()==0) {
                            currentPosition = i;
                            break;
                        }
                    }
                    rec_live_video_List.scrollToPosition(currentPosition);
                } else {
                    ll_live_play_number_bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //在点击人物时  调用用户信息接口,将所需数据传递到接口内
    private void network_liveFindUserRecord(final AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse, final int userType) {
        Network_ModellingFindRoomUserInfo findRoomUserInfo = new Network_ModellingFindRoomUserInfo();
        if (avatarLiveRoomPlayerResponse.getLiveRoomUser() != null && avatarLiveRoomPlayerResponse.getLiveRoomUser().getUserId() != null) {
            findRoomUserInfo.setFindUserId(avatarLiveRoomPlayerResponse.getLiveRoomUser().getUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), findRoomUserInfo, Modelling_LiveRoomUserInfoBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                Modelling_LiveRoomUserInfoBean liveRoomFindUserRecordForUser = (Modelling_LiveRoomUserInfoBean) t;
                if (liveRoomFindUserRecordForUser != null){
                    showUserDetailsDialog(liveRoomFindUserRecordForUser, avatarLiveRoomPlayerResponse, userType);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void showUserDetailsDialog(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, AvatarLiveRoomPlayerResponse playerListBean, int userType) {
        dialogModellingLiveRoomUserDetails = new Dialog_Modelling_Live_Room_UserDetails(Act_Modelling_LiveRoom.this, modellingLiveRoomUserInfoBean,createModellingLiveRoom, userType, new Dialog_Modelling_Live_Room_UserDetails.OnSelectCompletedCallback() {
            @Override
            public void onKick_outRoom(long avatarLiveRoomUserId) {//踢出房间
                new ConfirmDialog(getContext(),
                        275,
                        "提示",
                        "踢出后将不能再进此房间确定要将TA踢出吗？",
                        "取消",
                        "确定",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                LogManager.i("avatarLiveRoomUserId2 " + playerListBean.getLiveRoomUser().getAvatarLiveRoomUserId());
                                network_kickUser(playerListBean.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }

                            @Override
                            public void doLeftJob() {

                            }
                        }).show();
            }

            @Override
            public void sendMessage(Modelling_LiveRoomUserInfoBean entity_user) {//发起聊天
                if (V2TIMManager.getInstance().getLoginStatus()==1){
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(String.valueOf(entity_user.getUserId()));
                    chatInfo.setChatName(entity_user.getUserNickName());

                    Intent intent = new Intent(Act_Modelling_LiveRoom.this, ChatActivity.class);
                    intent.putExtra("modellingType",entity_user.getRoleName());
                    intent.putExtra("chatInfo", chatInfo);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else {
                    sendMessagegetSig(entity_user.getUserId(), 2, entity_user);
                }
            }

            @Override
            public void onFollow(final int type, final Modelling_LiveRoomUserInfoBean roomUserInfoBean) {//1.关注 2.@ 3.赠送礼物 4.礼物列表
                switch (type) {
                    case 1:
                        addFollow(roomUserInfoBean);
                        break;
                    case 2:
                        new Dialog_Live_EmojiList(Act_Modelling_LiveRoom.this, 2, null, new Dialog_Live_EmojiList.OnItemCloseListener() {
                            @Override
                            public void disMiss() {

                            }

                            @Override
                            public void selectLottery(PiaLiveGameResponse lotteryList) {

                            }

                            @Override
                            public void selectAction(Entity_QuickWordList quickWordList) {
                                textAtMessage(roomUserInfoBean.getRoleName(), 2, quickWordList.getEmojiId(), quickWordList.getWord(),roomUserInfoBean.getUserId(),createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(),createModellingLiveRoom.getLiveRoom().getAvatarRoleId(),roomUserInfoBean.getAvatarRoleId());
                            }

                            @Override
                            public void selectRandomRole(PiaLiveGameResponse randomRole) {

                            }

                            @Override
                            public void selectDice(PiaLiveGameResponse piaLiveGameResponse) {

                            }
                        }).show();

                        break;
                    case 3:
                        givingGifts(true,roomUserInfoBean.getUserId(),roomUserInfoBean.getRoleName());
                        break;
                    case 4:
                        if (VCApplication.getInstance().isHasLogin()){
                            new Dialog_Modelling_OthersGiftList(Act_Modelling_LiveRoom.this,roomUserInfoBean,true,new Dialog_Modelling_OthersGiftList.OnItemCloseListener() {

                                @Override
                                public void disMiss() {

                                }

                                @Override
                                public void selectAction(Entity_RecentAction recentAction, List<PiaDramaRoleListBean> isSelectList) {

                                    givingGifts(true,roomUserInfoBean.getUserId(),roomUserInfoBean.getRoleName());
                                }
                            }).show();
                        }else {
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setLoginType(13);
                            baseIntentCarryData.setPiaLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                            IntentData.startNewActivityForResult(Act_Modelling_LiveRoom.this, Act_Union_Login.class, baseIntentCarryData,1010);
                        }

                        break;
                }

            }

            @Override
            public void onDismiss() {
            }
        });
        dialogModellingLiveRoomUserDetails.show();
    }

    //关注接口
    private void addFollow(Modelling_LiveRoomUserInfoBean roomUserInfoBeans) {
        Network_IM_Follow_Request loginFollow = new Network_IM_Follow_Request();
        if (roomUserInfoBeans!=null){
            loginFollow.setUserId(roomUserInfoBeans.getUserId());
        }

        if (loginUser!=null){
            loginFollow.setFollowUserId(loginUser.getUserId());
        }

        RequestManager.getInstance().requestComDataByPost(this, loginFollow, Entity_Personal_addFollow.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object t, String response) {
                Entity_Personal_addFollow personalAddFollow = (Entity_Personal_addFollow) t;
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object t, String response) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    private void sendMessagegetSig(long UserId, int status, Modelling_LiveRoomUserInfoBean ENTITY_USER){
        Network_IM_getSig_Request im_getSig=new Network_IM_getSig_Request();
        im_getSig.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this,im_getSig,Network_ScriptTotalRecordForMe_Response.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                V2TIMManager.getInstance().login(String.valueOf(UserId), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        LogManager.i("登录失败"+i);
                        if (i == 6206){
                            ToastUtils.toastLongMsg(Act_Modelling_LiveRoom.this, "登录期，请重新登录");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        if (status==2){
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(1);
                            chatInfo.setId(String.valueOf(ENTITY_USER.getUserId()));
                            chatInfo.setChatName(ENTITY_USER.getUserNickName());

                            Intent intent = new Intent(Act_Modelling_LiveRoom.this, ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

}
