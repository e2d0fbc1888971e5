/*
 * Renders a chat card that invites the reader into a script rehearsal room, and turns a tap on its
 * join label into a room lookup. onDraw inflates the card, builds the invitation sentence from the
 * message's manager and text fields, and passes the message's serviceId to TheatreRequest. That
 * request fetches the room by GET. When the reply carries data, it opens the group detail page if
 * the user has an authentication id, and the login page if not.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * @fileName: InvitationTIMUIController
 * @fileDescription:房间信息模型处理类
 */
public class InvitationTIMUIController{

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,  final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        // The view is inflated without a root, so it gets its layout params only when the message
        // group adds it in the next step.
        View sightVideoView = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.invitation_message_layout, null, false);
        parent.addMessageContentView(sightVideoView);
        TextView invitation_tip = sightVideoView.findViewById(R.id.tv_join);
        TextView tvmessage = sightVideoView.findViewById(R.id.chat_time_tv);
        tvmessage.setText("我正在"+data.manager+"的《"+data.text+"》剧本对戏，一起来玩吧~");
        // The handler captures data and context, so each card asks for the room named by the
        // serviceId of the message it was drawn for.
        invitation_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TheatreRequest(data.serviceId,context);
                LogManager.i("点击了消息  "+data.serviceId);
            }
        });
    }



    /**
     * 请求房间信息
     */
    private static void TheatreRequest(long theatreId, Context context) {
        // Only the room id is set on the request; the reply arrives later through the callback
        // object below.
        Network_Theatre_Request theatre_request = new Network_Theatre_Request();

            theatre_request.setTheatreId(theatreId);

        RequestManager.getInstance().requestComDataByGet(context, theatre_request, Entity_Theatre.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // A reply without data ends here, with no navigation and no message to the
                        // user.
                        if(responseJsonModel !=null && responseJsonModel.getData() !=null){
                            // getData returns an untyped object, so it is written back to JSON and
                            // parsed again to get a typed Entity_Theatre.
                            Entity_Theatre entity_theatre = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);
                            LogManager.i("房间实体信息  "+entity_theatre);

                            Entity_User entity_user = VCApplication.getInstance().getUserEntity();

                            // The detail page needs all three: a room, a logged-in user and a
                            // non-blank authentication id. If any is missing the user is sent to
                            // login instead; for example, a user whose authenticationId is empty
                            // lands on Act_Union_Login.
                            if(entity_theatre!=null && entity_user!=null && StringUtil.isNotBlank(entity_user.getAuthenticationId())){
                                BaseIntent_CarryData intentData_carryData = new BaseIntent_CarryData();
                                intentData_carryData.setEntityUser(entity_user);
                                intentData_carryData.setTempEntityTheatre(entity_theatre);
                                // The calling activity sees request code 2001 when this page
                                // returns a result.
                                IntentData.startNewActivityForResult(context, Act_Group_DetailPage.class,intentData_carryData, 2001);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(context, Act_Union_Login.class, carryData);
                            }
                        }
                    }

                    // Failure and timeout do nothing, so a failed lookup shows no feedback and the
                    // card stays as it is.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

}
