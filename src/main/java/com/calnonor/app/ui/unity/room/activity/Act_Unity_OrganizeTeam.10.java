package com.calnonor.app.ui.unity.room.activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gme.TMG.ITMGContext;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_Room_Owner;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingCloseLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingInviteUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyBanMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedApply;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobInvitePlayer;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.utils.SvgaUtils;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import java.util.List;

/**
 * Screen where players take, give up and are removed from seats in an avatar live room. It also
 * controls the voice microphone and plays gift animations.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private  boolean isAudio;
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private SVGAImageView mSVGAImageView;
    private SvgaUtils svgaUtils;
    private AppCompatImageView img_rob_camera,img_replacement;
    private ConstraintLayout.LayoutParams layoutParams;
    private ConstraintLayout cl_unity_room_bg;
    private long avatarLiveRoomPlayerId;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    private StrokeHomeTextView tv_rob_cameraText;
    private RadioButton img_im_voice_shut_icon;
    private Entity_CreateModellingLiveRoom   createModellingLiveRoom;
    private void network_closeLiveRoom() {
        Network_ModellingCloseLiveRoom network_closeLiveRoom =new Network_ModellingCloseLiveRoom();
        // Without a loaded room the close request is still sent, just without a room id.
        if(this.createModellingLiveRoom != null && this.createModellingLiveRoom.getLiveRoom() != null){
            network_closeLiveRoom.setAvatarLiveRoomId(this.createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }

        RequestManager.getInstance().requestComDataByPost(this, network_closeLiveRoom, AvatarLiveRoomPlayerResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Only these two failure codes close the activity. Other failures and timeouts
                // leave the screen open with nothing changed.
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The screen closes only after the server has confirmed the close. A timeout does
                // nothing, so the user stays in the room.
                closeUnityActivity();
            }
            @Override
            public void onTimeOut() {

            }
        }, true,true,true);

    }

    private void loadAnimationFromAssets(String url,String headImg,String nickName,String word,String targetNickName,String iconUrl,int level) {
            // The dialog is shown at every level. The SVGA animation below runs only for level 2
            // and above.
            showDialogPlay(3,null,0, headImg, nickName,  word,  targetNickName,1, url,level,iconUrl,0);;
        if (level>1){
            if (level==2){
                // Level 2 plays across the full width and half the room background's height. For
                // example, a background 1920 px tall gives an animation 960 px tall. Level 3 and
                // above fill the whole background.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  mSVGAImageView.getLayoutParams();
                layoutParams.width =ConstraintLayout.LayoutParams.MATCH_PARENT;
                // The background has to be laid out already. Before layout getHeight() returns 0,
                // which gives a zero-height animation.
                layoutParams.height =cl_unity_room_bg.getHeight()/2;
                mSVGAImageView.setLayoutParams(layoutParams);
            }else{
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  mSVGAImageView.getLayoutParams();
                layoutParams.width =ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height =ConstraintLayout.LayoutParams.MATCH_PARENT;
                mSVGAImageView.setLayoutParams(layoutParams);
            }

                 svgaUtils.startAnimator(url, mSVGAImageView);

            }

    }
    private void network_refusedInvite(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRefusedInvite network_refusedApply =new Network_ModellingRefusedInvite();
        // Unlike the close and kick requests, this one reads the room without a null check.
        // createModellingLiveRoom and its live room must be loaded before it is called.
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }

            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    private void network_robInvitePlayer(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRobInvitePlayer network_robInvitePlayer =new Network_ModellingRobInvitePlayer();
        network_robInvitePlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robInvitePlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robInvitePlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robInvitePlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            private int position;

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){ finish();}
                if(responseJsonModel.getCode().equals("10005")){finish();}
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // responseSupport is cast to the response class passed to requestComDataByPost, so
                // that class and this cast must change together.
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                if (jsonModel!=null){
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (jsonModel.getPlayer().getOrderNum() ==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            // The seat index is taken as orderNum - 1, so a returned player with
                            // orderNum 3 is written to index 2 of the player list. This only lines
                            // up while the list is ordered by orderNum starting at 1.
                            position= jsonModel.getPlayer().getOrderNum()-1;
                        }
                    }

                    // The id of the seat this user just took is kept in the field, so later calls
                    // in this screen act on the seat the user now holds.
                    avatarLiveRoomPlayerId=jsonModel.getPlayer().getAvatarLiveRoomPlayerId();
                    createModellingLiveRoom.getPlayerList().set(position, jsonModel.getPlayer());
                    titleBar_fullScreenUnity.setWatch(""+ jsonModel.getOnlookerNum());
                    // Once the user holds a seat the back button is hidden and the camera and
                    // replacement controls are shown. They stay that way until other code changes
                    // them.
                    titleBar_fullScreenUnity.setBackVisible(false);
                        img_rob_camera.setVisibility(View.VISIBLE);
                        tv_rob_cameraText.setVisibility(View.VISIBLE);
                        img_replacement.setVisibility(View.VISIBLE);

                       // Only a user who is not the room owner has the microphone switched on
                       // after taking a seat. The owner is found by comparing the room's user id
                       // with the logged-in user's id, so the owner's microphone state is left
                       // alone here.
                       if (createModellingLiveRoom.getLiveRoom().getUserId().longValue()!=loginUser.getUserId()){
                           img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                           network_modifyMicrophone(1,jsonModel.getPlayer().getAvatarLiveRoomUserId());

                       }
                      // Role data is reloaded only after the local player list already holds the
                      // new seat, so the reload sees the updated slot.
                      getRoleData();

                }
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    private void network_modifyMicrophone(int microphone,long avatarLiveRoomUserId) {
        Network_ModellingModifyMicrophone network_modifyMicrophone =new Network_ModellingModifyMicrophone();
        network_modifyMicrophone.setMicrophone(microphone);
        network_modifyMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyMicrophone, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                // The local audio engine is set first, then the toggle and isAudio, so all three
                // agree. A microphone value other than 0 or 1 leaves all three unchanged, but the
                // player list is still updated below.
                if (microphone==1){
                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(true);
                    img_im_voice_shut_icon.setChecked(true);
                    isAudio=true;
                }else if (microphone==0){
                    ITMGContext.GetInstance(Act_Unity_OrganizeTeam.this).GetAudioCtrl().EnableMic(false);
                    img_im_voice_shut_icon.setChecked(false);
                    isAudio=false;
                }
               // The list is checked for null and for being empty, and null seats are skipped,
               // because seat slots may hold no player.
               if ( createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList().size()>0){
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (createModellingLiveRoom.getPlayerList().get(i)!=null){
                            if (avatarLiveRoomUserId==createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()){
                                // The stored microphone value is parsed from the server's response
                                // data, not copied from the requested value, so the list follows
                                // what the server reports. It is applied to every seat held by
                                // this room user id.
                                createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone( Integer.parseInt(responseJsonModel.getData().toString()));
                            }
                        }


                    }
                }
                // The adapter gets the same list object that was just changed in place, and
                // notifyDataSetChanged redraws every row.
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    private void network_refusedApply(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRefusedApply network_refusedApply =new Network_ModellingRefusedApply();
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    private void network_robApplyPlayer(long piaLiveRoomUserId,long piaLiveRoomPlayerId) {
        Network_ModellingRobApplyPlayer network_robApplyPlayer =new Network_ModellingRobApplyPlayer();
        network_robApplyPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robApplyPlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robApplyPlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robApplyPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                // A null response skips the list update, but the adapter is still refreshed and
                // role data reloaded afterwards.
                if (jsonModel!=null){
                    titleBar_fullScreenUnity.setWatch(""+jsonModel.getOnlookerNum());
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // A seat is matched by orderNum, not by list index, and every entry with
                        // that orderNum is replaced by the returned player.
                        if (jsonModel.getPlayer().getOrderNum()==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().set(i, jsonModel.getPlayer());
                        }
                    }
                }
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
                getRoleData();

            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * 邀请用户列表
     */
    final void  network_inviteUser(long avatarLiveRoomPlayerId,List<Long> avatarLiveRoomUserIdList){
        // Invitations are tied to one seat id and can carry several user ids in a single request.
        // Success changes nothing in this screen.
        Network_ModellingInviteUser network_piaInviteUser =new Network_ModellingInviteUser();
        network_piaInviteUser.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        network_piaInviteUser.setAvatarLiveRoomUserIdList(avatarLiveRoomUserIdList);
        RequestManager.getInstance().requestComDataByPost(this, network_piaInviteUser, Entity_Room_Owner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }
    /**
     * 修改用户禁麦状态
     */
    private void network_modifyMicrophoneUser(int banMicrophone,long avatarLiveRoomUserId) {
        // This sets the ban flag for another user. It does not change the local audio engine or
        // the toggle, unlike network_modifyMicrophone.
        Network_ModellingModifyBanMicrophone network_modifyBanMicrophone =new Network_ModellingModifyBanMicrophone();
        network_modifyBanMicrophone.setBanMicrophone(banMicrophone);
        network_modifyBanMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyBanMicrophone, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }

    /**
     * 踢出座位
     */
    private void network_kickPlayer(AvatarLiveRoomPlayerResponse playerListBean,int position) {
        Network_ModellingKickPlayer network_kickPlayer =new Network_ModellingKickPlayer();
        // If no room is loaded the kick request goes out without a room id. The player id is
        // always set from playerListBean, which must not be null.
        if(this.createModellingLiveRoom != null && this.createModellingLiveRoom.getLiveRoom() != null){
            network_kickPlayer.setAvatarLiveRoomId(this.createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }

        network_kickPlayer.setAvatarLiveRoomPlayerId(playerListBean.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, network_kickPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if(responseJsonModel.getCode().equals("10004")){
                    finish();
                }
                if(responseJsonModel.getCode().equals("10005")){
                    finish();
                }
            }
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                AvatarLiveRoomPlayerLock jsonModel = (AvatarLiveRoomPlayerLock) responseSupport;

                // The onlooker count and the matching seat are updated only when the server
                // returns a player lock. The adapter refresh and role reload happen either way.
                if (jsonModel!=null){
                    titleBar_fullScreenUnity.setWatch(""+jsonModel.getOnlookerNum());
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (jsonModel.getPlayer().getOrderNum()==createModellingLiveRoom.getPlayerList().get(i).getOrderNum()){
                            createModellingLiveRoom.getPlayerList().set(i, jsonModel.getPlayer());
                        }
                    }
                }
                adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                adapterUnityOrganizeTeam.notifyDataSetChanged();
                getRoleData();

            }

            @Override
            public void onTimeOut() {
            }
        }, true,true,true);
    }



}
