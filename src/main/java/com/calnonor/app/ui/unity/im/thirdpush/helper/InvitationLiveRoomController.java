/*
 * Renders a live-room invitation as a chat bubble with a cover image and a title, and joins the
 * right room when the bubble is tapped. A logged-in user goes one of two ways. If roomType is 2,
 * the app first asks the server where the user is and then joins a template (avatar) room.
 * Otherwise it joins a pia live room. Visitors always use the visitor join request. A pia join
 * stores the returned ws version under "piaLiveVersion" and opens Act_LiveRoom. An avatar join
 * reads the stored "avatarRoleId", may set the user's group name card, and opens
 * Act_Unity_OrganizeTeam. Both launches then post Event_WsRoom.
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
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_QuerWsVersionLive;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindUserLocation;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class InvitationLiveRoomController {
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // The layout is inflated with the application context and no root, and is then handed to
        // parent.addMessageContentView. The parent message holder therefore decides where the
        // bubble sits and its layout params.
        View contentView = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout, null, false);
        parent.addMessageContentView(contentView);
        // 此处为自定义消息气泡
        RelativeLayout rl_item = contentView.findViewById(R.id.rl_item);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        View_SimpleRoundImageView imageViewChatLeft = contentView.findViewById(R.id.img_url);
        // The placeholder and the error image are the same default drawable. A failed load
        // therefore looks the same as a blank url, which the else branch handles.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(imageViewChatLeft);
        } else {
            imageViewChatLeft.setImageResource(R.drawable.room_jvben_default);
        }

        // Each call inflates a new view, so a blank text leaves the title at the layout's own
        // default text.
        if (StringUtil.isNotBlank(data.text)) {
            tv_title.setText(data.text);
        }


        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Login state is checked before roomType. A visitor therefore always takes the pia
                // visitor path, even when roomType is 2.
                if (VCApplication.getInstance().isHasLogin()) {

                    //邀请进入模板直播间
                    if (data.roomType == 2) {
                        network_modellingFindUserLocation(data.serviceId,context);
                    } else {
                        //邀请进入pia直播
                        network_joinLiveRoom(data.serviceId,context);

                    }

                } else {
                    network_joinLiveRoomByVisitor(data.serviceId,context);

                }


                // This log line runs on every tap, whichever join branch was taken.
                LogManager.i("点击了消息  " + data.serviceId);
            }
        });
    }

    //加入直播
    private static void  network_joinLiveRoom(long piaLiveRoomId,Context context){
        // The room id is sent only when it is positive. For 0 or a negative id the field stays at
        // the request object's default.
        Network_JoinLiveRoom network_joinLiveRoom = new Network_JoinLiveRoom();
        if (piaLiveRoomId>0) {
            network_joinLiveRoom.setPiaLiveRoomId(piaLiveRoomId);
        }

        network_joinLiveRoom.setUuid(VCApplication.uuid);
        // The POST response is parsed into Entity_CreateLiveRoom. Failure and timeout do nothing,
        // so the user simply stays in the chat.
        RequestManager.getInstance().requestComDataByPost(context, network_joinLiveRoom, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseStr) {
                Entity_CreateLiveRoom entity_CreateLiveRoom = (Entity_CreateLiveRoom) object;
                if (entity_CreateLiveRoom != null) {
                    // The ws version is saved before the room activity is started, so the value is
                    // already stored when that activity is created.
                    SharedPreferenceUtil.putInt("piaLiveVersion",entity_CreateLiveRoom.getWsVersion());
                    InstanceGMEJoin(entity_CreateLiveRoom,context);

                }

            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String requestStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
    //游客加入直播
    private static void  network_joinLiveRoomByVisitor(long piaLiveRoomId,Context context){
        // This is the visitor counterpart of network_joinLiveRoom. Only the request class differs;
        // the id rule, the stored version and the launch through InstanceGMEJoin are the same.
        Network_JoinLiveRoomByVisitor network_joinLiveRoomByVisitor = new Network_JoinLiveRoomByVisitor();
        if (piaLiveRoomId>0) {
            network_joinLiveRoomByVisitor.setPiaLiveRoomId(piaLiveRoomId);
        }

        network_joinLiveRoomByVisitor.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(context, network_joinLiveRoomByVisitor, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseStr) {
                Entity_CreateLiveRoom entity_CreateLiveRoom = (Entity_CreateLiveRoom) object;
                if (entity_CreateLiveRoom != null) {
                    SharedPreferenceUtil.putInt("piaLiveVersion",entity_CreateLiveRoom.getWsVersion());

                    InstanceGMEJoin(entity_CreateLiveRoom,context);
                }

            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String requestStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }


    //加入直播
    private static void InstanceGMEJoin(Entity_CreateLiveRoom createLiveRoom,Context context) {

        ChatInfo chatInfo = new ChatInfo();
        // 群聊会话
        chatInfo.setType(2);
        // The conversation id is "pialive_" followed by the room id from the response. For
        // example, room 1234 gives "pialive_1234".
        chatInfo.setId("pialive_" + createLiveRoom.getLiveRoom().getPiaLiveRoomId());

        Intent mainIntent = new Intent(context, Act_LiveRoom.class);
        mainIntent.putExtra("chatInfo", chatInfo);
        mainIntent.putExtra("createLiveRoom", createLiveRoom);


        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the Context passed in is not an
        // Activity.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
        // The event goes on the default EventBus after startActivity has been called, which is
        // before the new screen has been created.
        EventBus.getDefault().post(new Event_WsRoom());

    }


    //查询用户房间状态
    private static void  network_modellingFindUserLocation(long piaLive_Id,Context context){
        // The location request carries no parameters, so the answer depends only on the current
        // user.
        Network_ModellingFindUserLocation network_findUserLocation = new Network_ModellingFindUserLocation();

        RequestManager.getInstance().requestComDataByGet(context, network_findUserLocation, Entity_QuerWsVersionLive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseStr) {
                Entity_QuerWsVersionLive entity_querWsVersionLive = (Entity_QuerWsVersionLive) object;
                LogManager.i("location= "+entity_querWsVersionLive.getLocation());
                // The values "free" and "avatarlive" both lead to a room join. "avatarchannelroom"
                // and any other value leave the user where they are.
                if (entity_querWsVersionLive.getLocation().equals("free")){
                    //进入直播间
                    network_modellingJoinLiveRoom(piaLive_Id,context);

                }else if (entity_querWsVersionLive.getLocation().equals("avatarchannelroom")){
                }else if (entity_querWsVersionLive.getLocation().equals("avatarlive")){
                    //进入直播间
                    network_modellingJoinLiveRoom(piaLive_Id,context);
                }



            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String responseStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);


    }

    //加入直播间
    public static void  network_modellingJoinLiveRoom(long avatarLiveRoomId,Context context){
        // The role id comes from preferences and is sent only when it is greater than 0. The same
        // value is passed on to InstanceGME, where the same greater-than-0 check decides whether a
        // name card is set.
        Network_ModellingJoinLiveRoom network_createLiveRoom = new Network_ModellingJoinLiveRoom();
        long avatarRoleId = SharedPreferenceUtil.getLong("avatarRoleId");

        if (avatarLiveRoomId>0){
            network_createLiveRoom.setAvatarLiveRoomId(avatarLiveRoomId);
        }

        if (avatarRoleId>0){
            network_createLiveRoom.setAvatarRoleId(avatarRoleId);
        }
        network_createLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(context, network_createLiveRoom, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseStr) {
                Entity_CreateModellingLiveRoom entity_CreateModellingLiveRoom = (Entity_CreateModellingLiveRoom) object;
                if (entity_CreateModellingLiveRoom != null) {
                    InstanceGME(entity_CreateModellingLiveRoom,avatarRoleId,context);
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String requestStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    //加入直播间
    private static void InstanceGME(Entity_CreateModellingLiveRoom createLiveRoom,long avatarRoleId,Context context) {

        // The chat id is "avatarlive_" followed by the room id. The role extra carries only
        // avatarRoleId.
        ChatInfo chatInfo = new ChatInfo();
        // 群聊会话
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + createLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        Intent mainIntent = new Intent(context, Act_Unity_OrganizeTeam.class);
        mainIntent.putExtra("chatInfo", chatInfo);
        Entity_AddRole entity_role = new Entity_AddRole();
        entity_role.setAvatarRoleId(avatarRoleId);
        mainIntent.putExtra("addRole", entity_role);
        MyPlaceListBean placeListBean = new MyPlaceListBean();
        // The background url is set only when the room has a non-blank cover. Otherwise the bean
        // keeps its default.
        if (StringUtil.isNotBlank(createLiveRoom.getLiveRoom().getCover())) {
            placeListBean.setBackgroundUrl(createLiveRoom.getLiveRoom().getCover());
        }

        mainIntent.putExtra("placeListBean", placeListBean);
        mainIntent.putExtra("createModellingLiveRoom", createLiveRoom);
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        // The "loginUser" extra is added only when the application holds a user entity, so the
        // receiving screen may get no such extra.
        if (userEntity != null) {
            mainIntent.putExtra("loginUser", userEntity);
        }
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With a role id above 0, the logged-in IM user's name card in the group is set to the
        // role name. The group id is built the same way as chatInfo's id.
        if (avatarRoleId>0) {
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.setUserID(V2TIMManager.getInstance().getLoginUser());
            info.setNameCard(createLiveRoom.getLiveRoomUser().getRoleName());
            LogManager.i("修改成员资料 name " + createLiveRoom.getLiveRoomUser().getRoleName());
            LogManager.i("修改成员资料 id" + V2TIMManager.getInstance().getLoginUser());
            // The name card call runs asynchronously. startActivity below does not wait for it,
            // and an error is not acted on.
            V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createLiveRoom.getLiveRoom().getAvatarLiveRoomId(), info, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogManager.i("修改名片成功");
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }

        context.startActivity(mainIntent);
        EventBus.getDefault().post(new Event_WsRoom());

    }
}
