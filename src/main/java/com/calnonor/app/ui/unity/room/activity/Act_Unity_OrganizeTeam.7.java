package com.calnonor.app.ui.unity.room.activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.gme.TMG.ITMGContext;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_QuickWordList;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.live.activity.Act_Im_Conversation;
import com.calnonor.app.ui.modelling.dialog.Dialog_LiveRoom_Replacement;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_EmojiList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftUserList;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.fragment.ChatUnityRoomFragment;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.TimeProcessingUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Room screen that combines the chat fragment, the role list, the microphone and gift actions, and
 * IM unread-count updates.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener
        , ConversationManagerKit.MessageUnreadWatcher {
    private AppCompatTextView chat_message_input;
    private AppCompatImageView img_room_icon_gift;
    private AppCompatImageView img_friends_touch_head;
    private AppCompatImageView img_live_room_List_expand;
    private AppCompatImageView img_send_expression;
    private AppCompatImageView img_room_message_send;
    private RadioButton img_im_voice_shut_icon;
    private AppCompatImageView img_rob_camera;
    private AppCompatImageView img_ai_content;
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private ConstraintLayout.LayoutParams layoutParams;
    private ConstraintLayout.LayoutParams layoutParamsTouch;
    private boolean isPackUp;
    private boolean isAudio;
    private ConstraintLayout cl_unity_room_bg;
    private AppCompatTextView tv_ai_MessageContent;
    private ChatUnityRoomFragment mChatFragment;
    private ChatInfo mChatInfo;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private AppCompatTextView tv_new_Message;
    private int groupCount;
    private AppCompatImageView img_replacement;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    /**
     * Gate checked before emoji and quick-word sends. Only textAtMessage changes it here: cleared
     * on send, set again 5 s later.
     */
    private boolean sendMessage;

    @Override
    public void onClick(View v) {
        // Most actions require a logged-in user and otherwise show a toast. Hiding the AI content,
        // changing the suit, toggling the list and jumping to new messages do not check login.
        switch (v.getId()) {
            case R.id.chat_message_input:
                if (VCApplication.getInstance().isHasLogin()) {
                    mChatFragment.inputLineHide(true, createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_rob_camera:
                if (VCApplication.getInstance().isHasLogin()) {
                    interactionDialogList();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_ai_content:
                img_ai_content.setVisibility(View.GONE);
                tv_ai_MessageContent.setVisibility(View.GONE);
                break;
            case R.id.img_im_voice_shut_icon:
                if (VCApplication.getInstance().isHasLogin()) {
                    if (createModellingLiveRoom.getLiveRoomUser() != null) {
                        // A microphone value of 2 makes the button do nothing. Otherwise the
                        // request asks for the opposite of the local isAudio flag: 0 when it is
                        // true, 1 when it is false.
                        if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() != 2) {
                            LogManager.i("点击麦克风状态"+ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState());
                            if (isAudio){
                                network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }else {
                                network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }

                        }
                    }
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_room_icon_gift:
                if (VCApplication.getInstance().isHasLogin()) {
                    givingGifts(false, 0, "");
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_send_expression:
                if (VCApplication.getInstance().isHasLogin()) {
                    Dialog_Modelling_Live_EmojiList emojiListDialog = new Dialog_Modelling_Live_EmojiList(this, 3, createModellingLiveRoom, new Dialog_Modelling_Live_EmojiList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(Entity_QuickWordList recentAction) {
                            if (sendMessage) {
                                textAtMessage("", 1, recentAction.getEmojiId(), recentAction.getWord()
                                        , 0, createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                                        , createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), 0);
                            } else {
                                ToastUtil.toastLongMessage("发的太快啦，请稍等");
                            }
                        }

                        @Override
                        public void selectRandomRole(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null) {
                                if (piaLiveGameResponse != null) {
                                    if (piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                        // Type 1 is sent for a random role and type 2 for a
                                        // lottery. Ids of zero or below are not sent.
                                        textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 1);
                                    }
                                }
                            }
                        }

                        @Override
                        public void selectLottery(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            if (piaLiveGameResponse != null && piaLiveGameResponse.getAvatarLiveRoomUserId() > 0) {
                                textAtMessageRandomRole(piaLiveGameResponse.getAvatarLiveRoomUserId(), 2);
                            }

                        }

                        @Override
                        public void selectDice(AvatarLiveRoomUserResponse piaLiveGameResponse) {
                            // Dice uses fixed image id 56 and sends the chosen member's role id as
                            // the out role id.
                            textAtMessage("", 1,
                                    56, "掷骰子", 0
                                    , createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()
                                    , createModellingLiveRoom.getLiveRoom().getAvatarRoleId(), piaLiveGameResponse.getAvatarRoleId());
                        }
                    });
                    emojiListDialog.show();
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_room_message_send:

                if (VCApplication.getInstance().isHasLogin()) {
                    // Request code 1010 identifies the result coming back from the conversation
                    // screen.
                    IntentData.startNewActivityForResult(this, Act_Im_Conversation.class, new BaseIntent_CarryData(), 1010);
                } else {
                    ToastUtil.toastLongMessage("您尚未登录");
                }
                break;
            case R.id.img_live_room_List_expand:
                // Expanding moves the toggle 150 dp and the touch avatar 100 dp from the right
                // edge and sends "20" to the scene. Collapsing zeroes both margins and sends "10".
                if (isPackUp) {
                    isPackUp = false;
                    layoutParams.setMargins(0, 0, DensityUtils.dip2px(this, 150), 0);
                    layoutParamsTouch.setMargins(0, 0, DensityUtils.dip2px(this, 100), 0);
                    img_live_room_List_expand.setImageResource(R.drawable.live_room_role_retract_icon);
                    setSceneDChangePos("20");

                } else {
                    isPackUp = true;
                    img_live_room_List_expand.setImageResource(R.drawable.live_room_role_expand_icon);
                    setSceneDChangePos("10");

                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParamsTouch.setMargins(0, 0, 0, 0);
                }
                // Margins change only the shared params objects. They must be reassigned to the
                // views to relayout, and the adapter is told the new state too.
                img_live_room_List_expand.setLayoutParams(layoutParams);
                img_friends_touch_head.setLayoutParams(layoutParamsTouch);
                adapterUnityOrganizeTeam.setPackUp(isPackUp);
                break;
            case R.id.img_replacement:
                new Dialog_LiveRoom_Replacement(this, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId(), new Dialog_LiveRoom_Replacement.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position) {
                        network_modifySuit(position, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                        // The selected position is sent as the suit index, with the current user's
                        // live-room user id.
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_new_Message:
                LogManager.i("点击了最新消息");
                mChatFragment.clickBottomList();
                tv_new_Message.setVisibility(View.GONE);
                // Tapping the banner jumps to the newest message and resets the pending count, so
                // the next arrival starts from zero.
                groupCount = 0;
                break;

        }
    }

    /**
     * Every send clears sendMessage, so emoji and quick-word sends from the dialog go through at
     * most once per 5 seconds. The handler is bound to the calling thread's looper.
     */
    private void textAtMessage(String message, int type, int imageId, String value, long unityTypeValue, long liveRoomId, long avatarRoleId, long outAvatarRoleId) {
        mChatFragment.sendModellingLiveMessage(message, unityTypeValue, type, imageId, value, liveRoomId, false, avatarRoleId, outAvatarRoleId);
        sendMessage = false;
        // Throttle: allow the next message only after 5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after the delay even if the activity has finished in the meantime.
                sendMessage = true;
            }
        }, 5000);
    }

    private void textAtMessageRandomRole(long PiaLiveRoomUserId, int type) {
        mChatFragment.sendModellingLiveMessageRandomRole(PiaLiveRoomUserId, type);
    }

    private void reportNotify(long PiaRoomLiveId) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        // The report is filed against the room id passed in, under the relation type
        // "channelLiveRoom".
        request.setRelationType("channelLiveRoom");
        request.setRelationId(PiaRoomLiveId);
        request.setUserId(userEntity.getUserId());
        request.setContent("");
        // This second setContent replaces the empty one, so the report content is the current time
        // in the HMS format.
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(this, request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportData, String response) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportData, String response) {
                if (jsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (jsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    private void chat(Intent intent) {
        Bundle extras = intent.getExtras();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // All of this app's notifications are cleared when the room opens, whether or not the
            // launch came from a push.
            notificationManager.cancelAll();
        }
        LogManager.i("bundle: " + extras + " intent: " + intent);

        // Without extras there is nothing to open, so the activity shows the failure toast and
        // closes.
        if (extras == null) {
            LogManager.i("bundle=null: ");
            startSplashActivity(null);
            return;
        }
        OfflineMessageBean entity = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (entity != null) {
            NotificationManager notificationManage = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManage != null) {
                notificationManage.cancelAll();
            }
        }

        // Not logged in to IM (status 1 = logged in): leave the room
        if (V2TIMManager.getInstance().getLoginStatus() != 1) {
            startSplashActivity(extras);
            finish();
            return;
        }
        if (entity != null) {
            // Action 2 hands the push to the call listener and closes this screen. Action 1
            // rebuilds the chat target from the current room id, so createModellingLiveRoom must
            // already be set. Any other action leaves mChatInfo null, so the activity finishes
            // below.
            if (entity.action == 2) {
                LogManager.i("offline push  AV CALL . bean: " + entity);
                startAVCall(entity);
                finish();
                return;
            } else if (entity.action == 1) {
                mChatInfo = new ChatInfo();
                mChatInfo.setType(entity.chatType);
                mChatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                mChatInfo.setChatName(entity.nickname);
                // The fragment reads its target from its arguments, so the rebuilt ChatInfo is
                // written back into the same extras bundle passed to setArguments.
                extras.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            mChatInfo = (ChatInfo) extras.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }

        if (mChatInfo != null) {
            mChatFragment = new ChatUnityRoomFragment();
            mChatFragment.setArguments(extras);
            // commitAllowingStateLoss is used because chat() can run from the asynchronous IM
            // login callback, possibly after the activity state was saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.empty_view_unity, mChatFragment).commitAllowingStateLoss();
            // Cleared after the hand-off so a later chat() call cannot reuse a stale target.
            mChatInfo = null;
        } else {
            finish();
        }
    }

    /**
     * The extras argument is not used. Every call shows the join-failure toast and finishes.
     */
    private void startSplashActivity(Bundle extras) {
        ToastUtil.toastLongMessage("加入房间失败，重新登录再试试哦~~");
        finish();
    }

    private void startAVCall(OfflineMessageBean msg) {
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(msg);
        }
    }
    private void getSig(long UserId) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        request.setUserId(UserId);
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object supportData, String response) {
                // The IM user id is the numeric user id as a string, and the server response data
                // is used as the login signature. Only a successful login builds the chat.
                V2TIMManager.getInstance().login(
                        String.valueOf(UserId),
                        String.valueOf(jsonModel.getData()),
                        new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                chat(getIntent());
                            }

                            @Override
                            public void onError(int errorCode, String errorInfo) {
                                ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                            }
                        });
            }

            // Only codes 10004 and 10005 close the activity. Other failure codes and timeouts
            // leave it open without a chat fragment.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object supportData, String response) {
                if (jsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (jsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    private void givingGifts(boolean Single, long userId, String nickName) {
        Dialog_Modelling_Live_GiftList gifListDialog = new Dialog_Modelling_Live_GiftList(this, Single, userId, createModellingLiveRoom, new Dialog_Modelling_Live_GiftList.OnItemCloseListener() {
            @Override
            public void disMiss() {
                // Closing the gift list always opens the recharge dialog, and the selected diamond
                // package comes back as the listener object.
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Unity_OrganizeTeam.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int functionCode, Object obj) {
                        Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                        // Recharge dialog codes are 0 for alipay, 1 for wxpay and 3 for a custom
                        // amount. Any other code is ignored. Preset packages pass no extra type
                        // and zero money and diamonds.
                        if (functionCode == 0) {
                            requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        } else if (functionCode == 1) {
                            requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        } else if (functionCode == 3) {
                            // Custom amount
                            new Dialog_Game_Input_Recharge(Act_Unity_OrganizeTeam.this, cl_unity_room_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                @Override
                                public void onTrigger(String number, int diamond) {
                                    LogManager.i("输入的金额" + number);
                                    LogManager.i("输入的金钻" + diamond);
                                    new Dialog_Game_Payment(Act_Unity_OrganizeTeam.this, number, diamond, new OnFunctionListener() {
                                        @Override
                                        public void onTrigger(int functionCode, Object obj) {
                                            // Payment codes differ from the recharge dialog's:
                                            // here 1 is alipay and 2 is wxpay, any other positive
                                            // code does nothing, and zero or below means no method
                                            // was chosen.
                                            if (functionCode > 0) {
                                                // The typed amount is scaled by 100 before ordering,
                                                // so "6" becomes 600. Integer.parseInt throws
                                                // NumberFormatException for any text that is not a
                                                // whole number, and the product can overflow int for
                                                // very large inputs.
                                                int money = Integer.parseInt(number) * 100;
                                                if (functionCode == 1) {
                                                    requestCreateOrder("alipay", selectProductDiamondList, 2, money, diamond);
                                                } else if (functionCode == 2) {
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 2, money, diamond);
                                                }
                                            } else {
                                                ToastUtil.toastLongMessage("请选择支付方式");
                                            }
                                        }
                                    }).show();
                                }
                            }).show();
                        }
                    }
                });
                dialog_Game_Gift_Recharge.show();
            }

            @Override
            public void selectAction(Entity_SelectModellingGiftList selectGiftList, List<AvatarLiveRoomPlayerResponse> roleListBeans) {
                List<Long> userIds = new ArrayList<Long>();
                // Single mode targets only the given userId, and only when it is positive.
                // Otherwise each role marked on-focus gets its own gift request, one per role.
                if (Single) {
                    if (userId > 0) {
                        userIds.add(userId);
                    }

                } else {
                    if (roleListBeans != null && roleListBeans.size() > 0) {
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            if (roleListBeans.get(i).isOnFocus()) {
                                userIds.add(roleListBeans.get(i).getLiveRoomUser().getUserId());
                                network_modellingFriendsGiveGift(roleListBeans.get(i).getLiveRoomUser().getAvatarRoleId(), selectGiftList, nickName, Single);
                            }
                        }
                        LogManager.i("赠送给" + userIds);
                    }

                }
                // With no recipient collected, a member picker opens instead. Gifts are then sent
                // once per checked member.
                if (userIds.size() <= 0) {

                    Dialog_Modelling_Live_GiftUserList gifListUserDialog = new Dialog_Modelling_Live_GiftUserList(Act_Unity_OrganizeTeam.this, createModellingLiveRoom, new Dialog_Modelling_Live_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void disMiss() {

                        }

                        @Override
                        public void selectAction(List<AvatarLiveRoomPlayerResponse> numberCheckList) {
                            List<Long> userIds = new ArrayList<Long>();
                            if (numberCheckList != null && numberCheckList.size() > 0) {
                                for (int i = 0; i < numberCheckList.size(); i++) {
                                    if (numberCheckList.get(i).isOnFocus()) {
                                        userIds.add(numberCheckList.get(i).getLiveRoomUser().getUserId());
                                        network_modellingFriendsGiveGift(numberCheckList.get(i).getLiveRoomUser().getAvatarRoleId(), selectGiftList, nickName, Single);
                                    }
                                }
                            }
                        }
                    });
                    gifListUserDialog.show();
                }

            }
        });
        gifListDialog.show();
    }

}
