/*
 * Renders an invitation bubble from invitation_message_layout, showing the message content text
 * next to a join button. It also holds a pia room join request through a legion invite, which
 * posts Pia_Game_Reputation_Event on server code 8010. Alongside it is a helper that builds the
 * Act_EnterRoom intent for a joined room. The request and the helper match those in
 * InvitationRoomLeginController.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLegionInviteRoom;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.event.Pia_Game_Reputation_Event;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class InvitationRoomTIMUIController {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View contentView = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.invitation_message_layout, null, false);
        parent.addMessageContentView(contentView);
        // 此处为自定义消息气泡
        TextView tv_join = contentView.findViewById(R.id.tv_join);
        TextView chat_time_tv = contentView.findViewById(R.id.chat_time_tv);
        // The content text goes into chat_time_tv. When the content is blank, the freshly inflated
        // view keeps the layout's default text.
        if (StringUtil.isNotBlank(data.content)) {
            chat_time_tv.setText(data.content);
        }


        tv_join.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
            }
        });
    }


    /**
     * The pia room id is sent only when it is positive, and userId is sent as the legion id.
     */
    private static void network_joinFriendRoom(long piaRoomId, long userId, Context context) {
        Network_JoinLegionInviteRoom network_joinLegionInviteRoom = new Network_JoinLegionInviteRoom();
        if (piaRoomId>0){
            network_joinLegionInviteRoom.setPiaRoomId(piaRoomId);
        }
        network_joinLegionInviteRoom.setLegionId(userId);
        RequestManager.getInstance().requestComDataByPost(context, network_joinLegionInviteRoom, Entity_JoinRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String responseStr) {
                Entity_JoinRoomBean entity_joinRoomBean =  (Entity_JoinRoomBean) object;

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object object, String requestStr) {
                // Only the string code "8010" triggers the reputation event. Other failures and
                // timeouts are not acted on.
                if (responseJsonModel.getCode().equals("8010")) {
                    Pia_Game_Reputation_Event pia_game_reputation_event = new Pia_Game_Reputation_Event();
                    EventBus.getDefault().post(pia_game_reputation_event);
                }

            }
            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
    private static void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail,Context context) {

        ChatInfo chatInfo = new ChatInfo();
        // 群聊会话
        chatInfo.setType(2);
        // The chat id is "pia_" followed by the room id from the join result, and startType 1 is
        // passed along with both beans as extras.
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());

        Intent mainIntent = new Intent(context, Act_EnterRoom.class);
        mainIntent.putExtra("chatInfo", chatInfo);
        mainIntent.putExtra("startType", 1);
        mainIntent.putExtra("joinRoomBean", joinRoomBean);
        mainIntent.putExtra("piaDramaDetail", piaDramaDetail);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);

    }

}
