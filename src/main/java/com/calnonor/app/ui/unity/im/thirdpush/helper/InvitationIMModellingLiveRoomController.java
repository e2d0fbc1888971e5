/*
 * Renders a shared modelling live-room card in a chat message and, for logged-in users, routes a
 * tap through a location lookup into a room join and then into Act_Unity_OrganizeTeam. onDraw
 * fills the card from the CustomHelloMessage and passes its avatarRoomId to
 * network_modellingFindUserLocation. Depending on the location string returned,
 * network_modellingJoinLiveRoom then posts the join with the avatar role id stored in shared
 * preferences. InstanceGME turns the join response into intent extras, sets the user's group name
 * card when a role id is present, and starts the activity. Each step continues only from a
 * non-null success response.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_QuerWsVersionLive;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindUserLocation;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc  建模直播房间分享
 */
public class InvitationIMModellingLiveRoomController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // Uses the same card layout as the plain live-room invitation: it is inflated with a null
        // root and attached through addMessageContentView.
        LayoutInflater inflater = LayoutInflater.from(VCApplication.getInstance());
        View view = inflater.inflate(R.layout.share_subject_layout, null, false);
        parent.addMessageContentView(view);
        RelativeLayout rl_item =view.findViewById(R.id.rl_item);
        final TextView tv_title =view.findViewById(R.id.tv_title);
        //图片
        final View_SimpleRoundImageView img_url =view.findViewById(R.id.img_url);

        // Without a url, the default drawable is set directly; with one, that drawable is also the
        // placeholder and the error image.
        if(StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);
        } else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }

        if(StringUtil.isNotBlank(data.content)) {
            tv_title.setText(data.content);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Only logged-in users get a response to the tap; without a login the click only
                // logs. The log prints serviceId, while the request uses avatarRoomId.
                if(VCApplication.getInstance().isHasLogin()){
                    network_modellingFindUserLocation(data.avatarRoomId,context);
                }
                LogManager.i("点击了消息  "+ data.serviceId);

            }
        });
    }


    /**
     * Sends a GET with a request model that has no fields set, so the lookup carries no room id.
     * The id is only kept for the join that may follow.
     */
    private static void network_modellingFindUserLocation(long piaLive_Id,Context context){
        Network_ModellingFindUserLocation networkFind = new Network_ModellingFindUserLocation();
        RequestManager.getInstance().requestComDataByGet(context, networkFind, Entity_QuerWsVersionLive.class,
                new RequestManager.IResponseResultCallBack<Entity_QuerWsVersionLive>() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Entity_QuerWsVersionLive object, String resultJson) {
                        Entity_QuerWsVersionLive location = object;
                        if(location == null || location.getLocation() == null) {
                            return;
                        }

                        LogManager.i("location= "+location.getLocation());
                        // Only free and avatarlive lead to network_modellingJoinLiveRoom;
                        // avatarchannelroom and any other value end the flow without joining. The
                        // check above guarantees that the location string is non-null before
                        // equals is called on it.
                        if(location.getLocation().equals("free")){
                            network_modellingJoinLiveRoom(piaLive_Id,context);

                        }else if(location.getLocation().equals("avatarchannelroom")){

                        }else if(location.getLocation().equals("avatarlive")){
                            network_modellingJoinLiveRoom(piaLive_Id,context);


                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel baseJsonModel, Entity_QuerWsVersionLive object, String errorMsg) {


                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true,true);
    }

    /**
     * The role id is read once here and passed on to InstanceGME, so the join request and the
     * intent extras use the same value.
     */
    private static void network_modellingJoinLiveRoom(long avatarLiveRoomId,Context context){
        Network_ModellingJoinLiveRoom networkModelliJoin = new Network_ModellingJoinLiveRoom();
        long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");
        // Ids of zero or below are left unset on the request, for both the room and the role.
        if(avatarLiveRoomId > 0){
            networkModelliJoin.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        if (avatarRoleId > 0){
            networkModelliJoin.setAvatarRoleId(avatarRoleId);
        }
        networkModelliJoin.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(context, networkModelliJoin, Entity_CreateModellingLiveRoom.class,
                new RequestManager.IResponseResultCallBack<Entity_CreateModellingLiveRoom>() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Entity_CreateModellingLiveRoom object, String resultJson) {
                        Entity_CreateModellingLiveRoom createModellingLiveRoom = object;
                        if(createModellingLiveRoom != null) {
                            InstanceGME(createModellingLiveRoom,avatarRoleId,context);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel baseJsonModel, Entity_CreateModellingLiveRoom object, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * For a response whose live room id is 7, both the chat id and the group id passed to
     * setGroupMemberInfo are avatarlive_7.
     */
    private static void InstanceGME(Entity_CreateModellingLiveRoom createModellingLiveRoom,long avatarRoleId,Context context){
        ChatInfo chatInfo = new ChatInfo();

        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        Entity_AddRole addrole = new Entity_AddRole();//添加角色信息
        Intent intent =new Intent(context, Act_Unity_OrganizeTeam.class);

        intent.putExtra("chatInfo", chatInfo);

        // The Entity_AddRole extra is added even when avatarRoleId is zero or negative, carrying
        // that value as it is.
        addrole.setAvatarRoleId(avatarRoleId);
        intent.putExtra("addRole", addrole);

        final MyPlaceListBean placeListBean = new MyPlaceListBean();
        // A blank cover leaves the MyPlaceListBean background url unset; the bean is put into the
        // intent either way.
        if(StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
            placeListBean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }

        intent.putExtra("placeListBean", placeListBean);

        intent.putExtra("createModellingLiveRoom",createModellingLiveRoom);
        //写入Entity_user
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        // loginUser is added only when the application holds a user entity.
        if(entity_user != null) {
            intent.putExtra("loginUser", entity_user);

        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only with a positive role id is the current IM user's name card in the room group set to
        // the role name from getLiveRoomUser().
        if (avatarRoleId > 0){
            //修改成员资料
            final V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();
            v2TIMGroupMemberFullInfo.setUserID(V2TIMManager.getInstance().getLoginUser());
            v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
            LogManager.i("修改成员资料 name "+createModellingLiveRoom.getLiveRoomUser().getRoleName());

            LogManager.i("修改成员资料 id"+V2TIMManager.getInstance().getLoginUser());
            // setGroupMemberInfo is asynchronous, and the activity is started right after it
            // without waiting for its callback, so the name card change may complete after
            // Act_Unity_OrganizeTeam opens.
            V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback(){
                @Override
                public void onSuccess() {
                    LogManager.i("修改名片成功");
                }

                @Override
                public void onError(int error, String desc) {

                }
            });
        }

        // Event_WsRoom is posted after the launch, as in the plain live-room flow.
        context.startActivity(intent);

        EventBus.getDefault().post(new Event_WsRoom());
    }
}
