package com.calnonor.app.ui.modelling.activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerOwner;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayerAndLock;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLockOrderNum;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyBanMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingTransferLiveRoomOwner;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Success;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.im.thirdpush.OfflineMessageDispatcher;
import com.calnonor.app.ui.unity.im.thirdpush.utils.IBaseLiveListener;
import com.calnonor.app.ui.unity.im.thirdpush.utils.TUIKitLiveListenerManager;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;

/**
 * @Description:直播间页面
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {
    private AppCompatTextView tv_modelling_live_Role_number;
    private AppCompatImageView img_no_modelling_live;
    private RadioButton rb_mic_rg_switch;
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;

    private void network_quitLiveRoom() {
        Network_ModellingQuitRoom network_quitActor = new Network_ModellingQuitRoom();
        // Either id is left unset when the room entity or its user part is missing, and the
        // request is still sent.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            network_quitActor.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoomUser() != null) {
            network_quitActor.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(this, network_quitActor,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        // The page only closes after the server confirms the quit; on failure or
                        // timeout the user stays in the room.
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    final void network_transferLiveRoomOwner(long userId, int OrderNum) {
        Network_ModellingTransferLiveRoomOwner transferLiveRoomOwner = new Network_ModellingTransferLiveRoomOwner();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            transferLiveRoomOwner.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            // The target user id is only set together with the room id, so with no live room the
            // request goes out with neither.
            transferLiveRoomOwner.setAvatarLiveRoomUserId(userId);
        }
        RequestManager.getInstance().requestComDataByPost(this, transferLiveRoomOwner,
                AvatarLiveRoomPlayerOwner.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerOwner avatarLiveRoomPlayerOwner = (AvatarLiveRoomPlayerOwner) dataObject;
                        if (avatarLiveRoomPlayerOwner != null) {
                            // Assumes createModellingLiveRoom and its live room are still non-null
                            // when the response arrives; the request itself only carries ids when
                            // they were present at send time.
                            createModellingLiveRoom.getLiveRoom().setUserId(avatarLiveRoomPlayerOwner.getRoomUserId());
                            // Merges the returned players into the local list by order number.
                            // Every local entry with a matching order number is overwritten, and
                            // returned players with no match are dropped.
                            for (int i = 0; i < avatarLiveRoomPlayerOwner.getPlayerList().size(); i++) {
                                for (int g = 0; g < createModellingLiveRoom.getPlayerList().size(); g++) {
                                    if (avatarLiveRoomPlayerOwner.getPlayerList().get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(g).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(g, avatarLiveRoomPlayerOwner.getPlayerList().get(i));
                                    }
                                }
                            }
                            // getUserId() is unboxed, so a null owner id throws here. When the
                            // current user becomes the owner the mic switch is hidden; otherwise
                            // it is shown.
                            if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                                rb_mic_rg_switch.setVisibility(View.GONE);
                            } else {
                                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                            }
                            cl_live_addVideo.setVisibility(View.VISIBLE);
                            img_no_modelling_live.setVisibility(View.GONE);
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                            new Dialog_Live_Assignment_Success(Act_Modelling_LiveRoom.this, new Dialog_Live_Assignment_Success.OnItemSelectedListener() {
                                @Override
                                public boolean onDismiss() {
                                    return false;
                                }

                                @Override
                                public boolean onItemSelected() {
                                    return false;
                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_kickPlayer(AvatarLiveRoomPlayerResponse player, int position) {
        Network_ModellingKickPlayer kickPlayer = new Network_ModellingKickPlayer();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            kickPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        kickPlayer.setAvatarLiveRoomPlayerId(player.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, kickPlayer,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (avatarLiveRoomPlayerLock != null) {
                            // The onlooker count comes from the kick response, not from a local
                            // tally.
                            tv_modelling_live_Role_number.setText(avatarLiveRoomPlayerLock.getOnlookerNum() + "人围观");
                            // Matches on order number, so a slot keeps its position in the list
                            // while its player entry is replaced by the server's version.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerLock.getPlayer());
                                }
                            }
                        }
                        // The adapter is refreshed even when dataObject is null, in which case it
                        // just redraws the unchanged list.
                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_kickPlayerAndLock(long avatarLiveRoomPlayerId) {
        Network_ModellingKickPlayerAndLock kickPlayerAndLock = new Network_ModellingKickPlayerAndLock();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            kickPlayerAndLock.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            // The player id is only sent when a live room is known.
            kickPlayerAndLock.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(this, kickPlayerAndLock,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (avatarLiveRoomPlayerLock != null) {
                            // Same order-number merge as the plain kick; here the refresh only
                            // happens when the response carries data.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (avatarLiveRoomPlayerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerLock.getPlayer());
                                }
                            }
                            tv_modelling_live_Role_number.setText(avatarLiveRoomPlayerLock.getOnlookerNum() + "人围观");
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * The response is ignored, so no local mic state or UI changes here; the caller owns any
     * visual update.
     */
    private void network_modifyMicrophoneUser(int banMicrophone, long avatarLiveRoomUserId) {
        Network_ModellingModifyBanMicrophone network_modifyBanMicrophone = new Network_ModellingModifyBanMicrophone();
        network_modifyBanMicrophone.setBanMicrophone(banMicrophone);
        network_modifyBanMicrophone.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyBanMicrophone,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    private void network_modellingLockOrderNum(AvatarLiveRoomPlayerResponse player, int lock, final int position) {
        Network_ModellingLockOrderNum modellingLockOrderNum = new Network_ModellingLockOrderNum();
        modellingLockOrderNum.setIsLock(lock);
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            modellingLockOrderNum.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        modellingLockOrderNum.setAvatarLiveRoomPlayerId(player.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this, modellingLockOrderNum,
                AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        AvatarLiveRoomPlayerLock avatarLiveRoomPlayerLock = (AvatarLiveRoomPlayerLock) dataObject;
                        if (createModellingLiveRoom != null) {
                            // Replaces by the position captured when the request was sent, not by
                            // order number, so the list must not be reordered or resized while the
                            // request is in flight. It also assumes dataObject is non-null, since
                            // getPlayer() is called on it directly.
                            createModellingLiveRoom.getPlayerList().set(position, avatarLiveRoomPlayerLock.getPlayer());
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    @Override
    protected void onResumeData() {
        // chat() needs an active IM login; when not logged in it is expected to be reached later
        // through getSig's login callback.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            chat(getIntent());
        }
    }

    private ChatInfo mChatInfo;
    private ChatLiveRoomFragment mChatFragment;
    private Entity_User loginUser;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Clears all of this app's notifications on every entry, including ones unrelated to this
        // room.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancelAll();
        }

        LogManager.i("bundle: " + bundle + " intent: " + intent);
        // Without extras there is nothing to open, so the user is told to log in again and the
        // page closes.
        if (null == bundle) {
            startSplashActivity(bundle);
            return;
        }
        OfflineMessageBean offlineMessageBean = OfflineMessageDispatcher.parseOfflineMessage(intent);
        if (offlineMessageBean != null) {
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }

        // Checked again here because chat() is also reachable from paths that did not verify the
        // login first.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            startSplashActivity(bundle);
            finish();
            return;
        }
        if (offlineMessageBean != null) {
            // Audio or video call pushes are handed to the call listener and this page closes. If
            // no listener is registered the push is dropped.
            if (offlineMessageBean.action == 2) {
                //音视频通话
                LogManager.i("offline push  AV CALL . bean: " + offlineMessageBean);
                startAVCall(offlineMessageBean);
                finish();
                return;
            }
            // 针对离线推送，需要根据bean重新组织bundle数据，才能兼容在线消息和离线推送消息
            if (offlineMessageBean.action == 1) {
                mChatInfo = new ChatInfo();
                mChatInfo.setType(offlineMessageBean.chatType);
                // Dereferences createModellingLiveRoom and its live room without a null check, so
                // an action 1 offline push only works once the room entity has been set. The IM
                // conversation id is built as "avatarlive_" plus the room id, for example room 42
                // gives "avatarlive_42".
                mChatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                mChatInfo.setChatName(offlineMessageBean.nickname);
                bundle.putSerializable("chatInfo", mChatInfo);
                LogManager.i("offline push mChatInfo: " + mChatInfo);
            }
        } else {
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
            LogManager.i("start chatActivity chatInfo: " + mChatInfo);
        }
        if (null != mChatInfo) {
            mChatFragment = new ChatLiveRoomFragment();
            mChatFragment.setArguments(bundle);
            // replace() rather than add(), so repeated chat() calls swap the fragment instead of
            // stacking copies. commitAllowingStateLoss lets this run from an async login callback
            // after state is saved without throwing IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(com.calnonor.app.R.id.empty_view, mChatFragment)
                    .commitAllowingStateLoss();
            // Cleared after the fragment is attached so a later chat() call (from onResumeData or
            // the login callback) rebuilds chat info from the current intent rather than reusing a
            // stale value. An offline push whose action is neither 1 nor 2 leaves mChatInfo null
            // and falls through to finish().
            mChatInfo = null;
            return;
        }
        finish();
    }

    /**
     * Only shows a toast and finishes; the bundle argument is not read.
     */
    private void startSplashActivity(Bundle bundle) {
        ToastUtil.toastLongMessage("加入房间失败，重新登录再试试哦~~");
        finish();
    }

    private void startAVCall(OfflineMessageBean offlineMessageBean) {
        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
        if (baseCallListener != null) {
            baseCallListener.handleOfflinePushCall(offlineMessageBean);
        }
    }

    private void getSig(long userId) {
        Network_IM_getSig_Request network_IM_getSig_request = new Network_IM_getSig_Request();
        network_IM_getSig_request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(this, network_IM_getSig_request,
                Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object dataObject, String jsonData) {
                        // The sig is taken as String.valueOf(response.getData()), and the IM user
                        // id is the numeric user id as text. On login success the same launching
                        // intent is processed again.
                        V2TIMManager.getInstance().login(String.valueOf(userId), String.valueOf(response.getData()), new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                // Only IM login errors are shown to the user; HTTP failure and
                                // timeout of the sig request are silent.
                                ToastUtil.toastLongMessage("登录失败了，请重新进入哦");
                            }

                            @Override
                            public void onSuccess() {
                                chat(getIntent());
                            }
                        });
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object dataObject, String jsonData) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
