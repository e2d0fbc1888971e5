/*
 * Shows a channel invitation popup and answers it. onCreate reads the channel type, background
 * URL, invite id, own role id and a serialized list of room users from the launching Intent.
 * initData opens Dialog_Channel_Invitation_Push only when the list has at least two entries and
 * the second has a positive role id; otherwise it shows a toast. The dialog's onKick_outRoom
 * callback sends the chosen flag through network_repayInvite. A reply with a positive room id
 * opens Act_Unity_Channel_Room for the second list entry; every other reply, failure or timeout
 * just finishes. A separate pair of methods queries the user's location and, when it is the
 * channel room, fetches that room and opens it for the other role in the list.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.ChannelRoomUserInfo;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_QuerWsVersionLive;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindUserLocation;
import com.calnonor.app.networkutils.networkmodel.Network_RepayInvite;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.modelling.dialog.Dialog_Channel_Invitation_Push;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
群聊房间-弹弹
* */
public class Act_Channel_DialogActivity extends AppCompatActivity {

    /**
     * Created only in initData's branch that shows the dialog and stays null otherwise, which is
     * why finish checks it before dismissing.
     */
    private Dialog_Channel_Invitation_Push dialog_channel_invitation_push = null;
    /**
     * Raw list from the "userBeanList" extra; onCreate overwrites the initial empty list with null
     * when that extra is absent.
     */
    private List<ChannelRoomUserInfo> roleInfo = new ArrayList<>();//角色列表
    /**
     * Working copy that the network callbacks index into; entry 1 is read as the user's own role
     * when entering a room.
     */
    private List<ChannelRoomUserInfo> roleInfoList = new ArrayList<>();//角色列表

    /**
     * Holds the most recently created instance; it is assigned in initView and cleared in
     * onDestroy.
     */
    public static Act_Channel_DialogActivity intance = null;
    /**
     * Defaults to 0 when the extra is missing; only values 1 to 5 give the room a channel name in
     * network_repayInvite.
     */
    private int channelType;
    private String backgroundUrl;
    /**
     * Defaults to 0 when the extra is missing, in which case the reply request carries no invite
     * id.
     */
    private long avatarChannelInviteId;
    /**
     * The current user's role id, used by network_modellingFindChannelRoom to pick out the other
     * role in the list.
     */
    private long avatarRoleId;

    /**
     * Filled by the loop in network_modellingFindChannelRoom and read back in its success
     * callback; tofriendSex follows the same entry.
     */
    private long toAvatarRoleId;
    private int tofriendSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_dialogactivity);
        Intent intent = getIntent();
        if (intent != null) {
            channelType = intent.getIntExtra("channelType",0);
            backgroundUrl = intent.getStringExtra("backgroundUrl");
            avatarChannelInviteId = intent.getLongExtra("avatarChannelInviteId",0);
            avatarRoleId = intent.getLongExtra("avatarRoleId",0);
            // Unchecked cast of the serialized extra; the result may be null, and initData guards
            // against that before copying.
            roleInfo = (List<ChannelRoomUserInfo>) intent.getSerializableExtra("userBeanList");
        }
        initView();
        initData();
    }

    private void initView() {
        intance = this;
    }

    /**
     * Clears roleInfoList before copying, so running this again does not duplicate entries; a null
     * roleInfo leaves the list empty.
     */
    private void initData() {
        if (roleInfoList == null) {
            roleInfoList = new ArrayList<>();
        } else {
            roleInfoList.clear();
        }
        if (roleInfo != null) {
            roleInfoList.addAll(roleInfo);
        }

        // Example: two entries whose second has role id 42 shows the dialog; a single entry, or a
        // second entry with id 0, shows the toast and leaves the activity open with no dialog.
        if(roleInfoList.size() > 1 && roleInfoList.get(1).getAvatarRoleId() > 0){
            dialog_channel_invitation_push = new Dialog_Channel_Invitation_Push(Act_Channel_DialogActivity.this, roleInfoList,avatarRoleId)
                    .setSelectedCallback(new Dialog_Channel_Invitation_Push.OnSelectCompletedCallback() {
                        @Override
                        public void onKick_outRoom(int flag) {
                            // The flag chosen in the dialog goes to the server unchanged.
                            network_repayInvite(flag);
                        }
                    });
            dialog_channel_invitation_push.show();
        }else{
            ToastUtil.toastLongMessage("您还没创建角色哦~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static pointer only if it still refers to this instance, so a newer instance
        // that already replaced it keeps its reference.
        if (intance == this) {
            intance = null;
        }
    }


    @Override
    public void finish() {
        // Dismisses the dialog after the activity finishes so the dialog's window does not outlive
        // it.
        super.finish();
        if (dialog_channel_invitation_push != null) {
            dialog_channel_invitation_push.dismiss();
        }
    }

    //回应状态
    private void network_repayInvite(int flag) {
        Network_RepayInvite repayInvite = new Network_RepayInvite();
        // The default 0 means no invite id is set on the request.
        if(avatarChannelInviteId > 0){
            repayInvite.setAvatarChannelInviteId(avatarChannelInviteId);
        }
        repayInvite.setFlag(flag);
        RequestManager.getInstance().requestComDataByPost(this, repayInvite, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FindChannelRoom channelRoomEntity = (Entity_FindChannelRoom) responseSupport;
                // Both cached values are cleared on every success reply, before the entity is
                // checked.
                SharedPreferenceUtil.clearCustomRole(); //进入前 清除掉
                SharedPreferenceUtil.putInt("avatarVersion", 0); //清除缓存的 捏脸版本
                if (channelRoomEntity != null) {
                    // A non-null reply without a positive room id does not open the room, but
                    // still finishes this activity.
                    if (channelRoomEntity.getAvatarChannelRoomId() > 0) { //进入该房间
                        Entity_CustomRole selectedCustomRole = new Entity_CustomRole();
                        // Index 1 is safe here only because the dialog that triggers this request
                        // is shown just when the list has more than one entry.
                        LogManager.i("自己的角色id== "+roleInfoList.get(1).getAvatarRoleId());
                        selectedCustomRole.setAvatarRoleId(roleInfoList.get(1).getAvatarRoleId());
                        selectedCustomRole.setSex(roleInfoList.get(1).getSex());
                        selectedCustomRole.setChannelType(channelType);
                        selectedCustomRole.setBackgroundUrl(backgroundUrl);
                        // Channel types outside 1 to 5, including the default 0, leave the channel
                        // name unset.
                        if (channelType == 1) {
                            selectedCustomRole.setChannelName("学习伙伴");
                        } else if (channelType == 2) {
                            selectedCustomRole.setChannelName("惬意时光");
                        } else if (channelType == 3) {
                            selectedCustomRole.setChannelName("浪漫时刻");
                        } else if (channelType == 4) {
                            selectedCustomRole.setChannelName("海滩风光");
                        } else if (channelType == 5) {
                            selectedCustomRole.setChannelName("天台偶遇");
                        }
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        // Stores the room reply itself; the role built above travels only inside
                        // carryData.
                        SharedPreferenceUtil.saveSelectedCustomRole(channelRoomEntity);
                        carryData.setCustomRole(selectedCustomRole);
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if (userEntity != null) {
                            carryData.setEntityUser(userEntity);
                        }
                        // Always 1 on this path; only network_modellingFindChannelRoom can choose
                        // 2.
                        carryData.setWorksType(1);
                        // Starts the room with request code 7788, announces it through
                        // Event_WsRoom, then closes this popup.
                        IntentData.startNewActivityForResult(Act_Channel_DialogActivity.this, Act_Unity_Channel_Room.class, carryData, 7788);
                        EventBus.getDefault().post(new Event_WsRoom());
                        finish();
                    } else {
                        finish();
                    }
                }else{
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure and timeout close the popup without entering any room.
                finish();
            }

            @Override
            public void onTimeOut() {
                finish();
            }
        },true,true);
    }

    //查询角色信息
    private void network_modellingFindUserLocation() {
        Network_ModellingFindUserLocation modellingFindUserLocation = new Network_ModellingFindUserLocation();
        RequestManager.getInstance().requestComDataByGet(this, modellingFindUserLocation, Entity_QuerWsVersionLive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_QuerWsVersionLive online = (Entity_QuerWsVersionLive) responseSupport;
                if (online != null) {
                    LogManager.i("location= " + online.getLocation());
                    // Only the location "avatarchannelroom" leads to a room lookup, and it passes
                    // a null toUserId, so the room opens with worksType 1.
                    if (online.getLocation().equals("avatarchannelroom")) {
                        network_modellingFindChannelRoom(online.getRoomId(),null);
                    }
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }
            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    //查询已进入的房间
    private void network_modellingFindChannelRoom(long roomId,Long toUserId) {
        // Keeps the last entry whose role id differs from avatarRoleId. Example: ids [42, 7, 9]
        // with avatarRoleId 42 gives toAvatarRoleId 9; if every entry matches, the fields keep
        // their previous values.
        if (roleInfoList != null && roleInfoList.size() > 0) {
            for (int i = 0; i < roleInfoList.size(); i++) {
               if(roleInfoList.get(i).getAvatarRoleId() != avatarRoleId){
                   toAvatarRoleId = roleInfoList.get(i).getAvatarRoleId();
                   tofriendSex = roleInfoList.get(i).getSex();
               }
            }
        }

        Network_ModellingFindChannelRoom modellingFindChannelRoom = new Network_ModellingFindChannelRoom();
        modellingFindChannelRoom.setAvatarRoleId(toAvatarRoleId);
        modellingFindChannelRoom.setAvatarChannelRoomId(roomId);
        RequestManager.getInstance().requestComDataByGet(this, modellingFindChannelRoom, Entity_FindChannelRoom.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FindChannelRoom channelRoomEntity = (Entity_FindChannelRoom) responseSupport;
                // Cached role data is cleared even when the reply entity is null and no room is
                // opened.
                SharedPreferenceUtil.clearCustomRole(); //进入前 清除掉
                if(channelRoomEntity != null){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    SharedPreferenceUtil.saveSelectedCustomRole(channelRoomEntity);
                    Entity_CustomRole selectedCustomRole = new Entity_CustomRole();
                    selectedCustomRole.setAvatarRoleId(toAvatarRoleId);
                    selectedCustomRole.setSex(tofriendSex);
                    // The background comes from the server reply here, not from the Intent extra.
                    selectedCustomRole.setBackgroundUrl(channelRoomEntity.getBackgroundUrl());
                    carryData.setCustomRole(selectedCustomRole);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    if (userEntity != null) {
                        carryData.setEntityUser(userEntity);
                    }
                    // worksType is 2 only when toUserId equals the logged-in user's id; a null or
                    // different id gives 1.
                    if(toUserId != null){
                        if(toUserId.equals(userEntity.getUserId())){//自己的行为
                            carryData.setWorksType(2);
                        }else{
                            carryData.setWorksType(1);
                        }
                    }else{
                        carryData.setWorksType(1);
                    }
                    IntentData.startNewActivityForResult(Act_Channel_DialogActivity.this, Act_Unity_Channel_Room.class, carryData, 7788);
                    EventBus.getDefault().post(new Event_WsRoom());
                    finish();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }
            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


}
