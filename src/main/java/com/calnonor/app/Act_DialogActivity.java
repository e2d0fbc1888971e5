/*
 * Shows a script-room invitation dialog for the room whose id arrives in the "serviceId" intent
 * extra. onCreate reads the id and initData passes it to network_findInviteRecord, which GETs the
 * invite record and, on a non-null result, builds and shows Dialog_Script_Invitation_Push.
 * Failure, timeout or a null result finish the activity without a dialog. When the dialog is
 * dismissed, a Pia_Room_Out event is posted on the default EventBus and the activity finishes.
 * InstanceGME opens Act_EnterRoom in a new task for a joined room, then closes the dialog and this
 * activity.
 */
package com.calnonor.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.datamodel.Entity_FindInviteRecord;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindInviteRecord;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.dialog.Dialog_Script_Invitation_Push;
import com.calnonor.app.ui.piascript.event.Pia_Room_Out;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class Act_DialogActivity extends AppCompatActivity {

    /**
     * Room id from the launching intent, kept as text; stays null when the intent lacks the extra.
     */
    private String serviceId;
    /**
     * Held so finish() and InstanceGME can dismiss the dialog; stays null until a fetch succeeds
     * with data.
     */
    private Dialog_Script_Invitation_Push dialog_Script_Invitation_Push = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_dialogactivity);
        Intent intent = getIntent();
        if (intent != null) {
            serviceId = intent.getStringExtra("serviceId");

        }
        initView();
        initData();
    }

    private void initData() {
        // A null or blank id sends no request.
        if (StringUtil.isNotBlank(serviceId)) {
            network_findInviteRecord(serviceId);
        }
    }

    private void network_findInviteRecord(String roomId) {
        Network_FindInviteRecord network_findInviteRecord = new Network_FindInviteRecord();
        // Long.parseLong throws NumberFormatException for text that is not a decimal long, such as
        // "12a".
        network_findInviteRecord.setPiaRoomId(Long.parseLong(roomId));
        RequestManager.getInstance().requestComDataByGet(this, network_findInviteRecord, Entity_FindInviteRecord.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                // The request named Entity_FindInviteRecord.class as the result type, so the
                // parsed payload arrives here as that type.
                Entity_FindInviteRecord data = (Entity_FindInviteRecord) o;
                // A null payload shows no dialog and finishes the activity.
                if (data != null) {
                    dialog_Script_Invitation_Push = new Dialog_Script_Invitation_Push(Act_DialogActivity.this, data).setSelectedCallback(new Dialog_Script_Invitation_Push.OnSelectCompletedCallback() {
                        @Override
                        public void onDismiss() {
                            // Posting before finish() lets subscribers learn that the room was
                            // left while this activity is still alive.
                            Pia_Room_Out pia_room_out = new Pia_Room_Out();
                            EventBus.getDefault().post(pia_room_out);
                            finish();
                        }

                        @Override
                        public void onKick_outRoom(long userId) {

                        }
                    });
                    dialog_Script_Invitation_Push.show();
                } else {
                    finish();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {
                finish();
            }

            @Override
            public void onTimeOut() {
                finish();
            }
        }, true, true, true);
    }

    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail, int openRoomActMark) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        // The conversation id is the room id with a "pia_" prefix, so room 42 gives "pia_42".
        chatInfo.setId("pia_" + joinRoomBean.getPiaRoomId());
        Intent intent = new Intent(Act_DialogActivity.this, Act_EnterRoom.class);
        intent.putExtra(Constants.CHAT_INFO, chatInfo);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", openRoomActMark);
        // Starts Act_EnterRoom as a new task, separate from this dialog-style activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        LogManager.i("加入房间");

        if (dialog_Script_Invitation_Push != null) {
            dialog_Script_Invitation_Push.dismiss();
        }
        finish();
    }

    @Override
    public void finish() {
        // Dismissing on every finish path (failure, timeout, the dialog's own dismiss,
        // InstanceGME) keeps the dialog from outliving its activity.
        super.finish();

        if (dialog_Script_Invitation_Push != null) {
            dialog_Script_Invitation_Push.dismiss();
        }
    }

    private void initView() {

    }
}
