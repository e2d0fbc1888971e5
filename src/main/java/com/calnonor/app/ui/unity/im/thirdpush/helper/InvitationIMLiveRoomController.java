/*
 * Renders a shared live-room invitation inside a chat message and, when tapped, joins that room
 * and opens it. onDraw inflates the card, fills the image and title from the CustomHelloMessage,
 * and attaches a click handler. The handler picks network_joinLiveRoom for logged-in users and
 * network_joinLiveRoomByVisitor otherwise. Both requests, on a non-null success response, save the
 * returned ws version to shared preferences and pass the response to InstanceGMEJoin, which builds
 * the ChatInfo and starts Act_LiveRoom. Only a successful, non-null response leads to the room
 * launch.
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
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc  直播房间分享
 */
public class InvitationIMLiveRoomController {


    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // With a null root, the layout's top-level layout_ attributes are not applied at
        // inflation; the view is attached afterwards through addMessageContentView.
        LayoutInflater inflater = LayoutInflater.from(VCApplication.getInstance());
        View view = inflater.inflate(R.layout.share_subject_layout, null, false);
        parent.addMessageContentView(view);
        RelativeLayout rl_item =view.findViewById(R.id.rl_item);
        final TextView tv_title =view.findViewById(R.id.tv_title);
        //图片
        final View_SimpleRoundImageView img_url =view.findViewById(R.id.img_url);

        // A blank url skips Glide and shows the default drawable directly. For a non-blank url,
        // the same drawable serves as the placeholder while loading and as the image shown if the
        // load fails.
        if(StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);
        } else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }

        // A blank content leaves the title with the text the freshly inflated layout defines,
        // rather than clearing it.
        if(StringUtil.isNotBlank(data.content)) {
            tv_title.setText(data.content);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Login state is read at click time, not at draw time, so a user who logs in after
                // the card is drawn takes the logged-in path.
                if(VCApplication.getInstance().isHasLogin()){
                    network_joinLiveRoom(data.piaRoomId,context);
                }else {
                    network_joinLiveRoomByVisitor(data.piaRoomId,context);
                }
                LogManager.i("点击了消息  "+ data.piaRoomId);

            }
        });

    }


    /**
     * Sends the logged-in join request. A room id of zero or below is left unset on the request
     * rather than sent.
     */
    private static void network_joinLiveRoom(long piaLiveRoomId,Context context){
        Network_JoinLiveRoom networkJoinLiveRoom = new Network_JoinLiveRoom();
        if(piaLiveRoomId > 0){
            networkJoinLiveRoom.setPiaLiveRoomId(piaLiveRoomId);
        }
        networkJoinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(context, networkJoinLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack<Entity_CreateLiveRoom>() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Entity_CreateLiveRoom object, String resultJson) {
                        final Entity_CreateLiveRoom createLiveRoom = object;
                        if(createLiveRoom != null) {

                            // Stores the returned ws version under piaLiveVersion before the room
                            // activity is started, so the stored value is already updated when
                            // Act_LiveRoom launches.
                            SharedPreferenceUtil.putInt("piaLiveVersion",createLiveRoom.getWsVersion());
                            InstanceGMEJoin(createLiveRoom,context);
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel baseJsonModel, Entity_CreateLiveRoom object, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * Visitor counterpart of network_joinLiveRoom: it uses the same id guard, uuid and success
     * handling, and differs only in the request model it sends.
     */
    private static void network_joinLiveRoomByVisitor(long piaLiveRoomId,Context context){
        Network_JoinLiveRoomByVisitor networkJoinLiveRoom = new Network_JoinLiveRoomByVisitor();
        if(piaLiveRoomId > 0){
            networkJoinLiveRoom.setPiaLiveRoomId(piaLiveRoomId);
        }
        networkJoinLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(context, networkJoinLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack<Entity_CreateLiveRoom>() {
                    @Override
                    public void onSuccess(Response_JsonModel Response_JsonModel, Entity_CreateLiveRoom object, String resultJson) {
                        final Entity_CreateLiveRoom createLiveRoom = object;
                        if(createLiveRoom != null) {

                            SharedPreferenceUtil.putInt("piaLiveVersion",createLiveRoom.getWsVersion());
                            InstanceGMEJoin(createLiveRoom,context);
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel baseJsonModel, Entity_CreateLiveRoom object, String errorMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /**
     * Builds the launch intent from the server's response, not the clicked id: a response whose
     * live room id is 42 gives the chat id pialive_42. It expects getLiveRoom() on the response to
     * be non-null.
     */
    private static void InstanceGMEJoin(Entity_CreateLiveRoom createLiveRoom,Context context){
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pialive_" + createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        Intent intent =new Intent(context, Act_LiveRoom.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("createLiveRoom", createLiveRoom);
        // The flag lets startActivity succeed when the given Context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Event_WsRoom is posted on the default EventBus only after startActivity has been called.
        EventBus.getDefault().post(new Event_WsRoom());
    }
}
