package com.calnonor.app.ui.modelling.activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bumptech.glide.Glide;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.apptwo.entitys.Entity_Modelling_Live_Watch;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomUserResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_GiftUserList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Watch_List;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener,
        ConversationManagerKit.MessageUnreadWatcher {

    private UnreadCountTextView mMsgUnread;
    private String imMessageUserId;
    private AppCompatImageView live_img_music_background;
    private RelativeLayout rl_music_play;
    private AppCompatImageView live_img_add_music;
    private Dialog_Modelling_Live_Watch_List dialogModellingLiveWatchList;
    private Entity_User loginUser;

    /**
     * One entry per voice-room member, keyed in mMapUserInfo by the id from "user_list".
     */
    private static class tagUserInfo {
        public boolean listen;
        public String name;
        public int volume;
    }
    private final Map<String, tagUserInfo> mMapUserInfo;
    private final Handler handler;
    private boolean isAudio;
    private Dialog_Game_Gift_Recharge dialog_Game_Gift_Recharge;
    private void downloadBgm(String downloadUrl,String outUrl)
    {
        // Both download outcomes are posted to handler rather than acted on in the callback. what
        // is 1 with the file's absolute path in obj on success, and -1 with no obj on failure.
        VideoDownloadManager videoDownloadManager = new VideoDownloadManager(getContext());
        videoDownloadManager.downloadSingleFile(outUrl, downloadUrl, new VideoDownloadManager.DownloadCallback() {

            @Override
            public void onCompleted(File downloadFile, String goalFolder) {
                LogManager.i("下载 以保存到本地");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = downloadFile.getAbsolutePath();
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String goalFolder) {

                Message msg = new Message();
                msg.what = -1;

                handler.sendMessage(msg);

                LogManager.i("下载 失败，请重试");

            }


        });
    }

    private void showGameWatchDialog() {
        dialogModellingLiveWatchList = new Dialog_Modelling_Live_Watch_List(Act_Modelling_LiveRoom.this,
                createModellingLiveRoom, new Dialog_Modelling_Live_Watch_List.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int pos, Object obj) {
                Entity_Modelling_Live_Watch entity = (Entity_Modelling_Live_Watch) obj;
                if (entity != null) {
                    // Only viewers with an avatar live room user id above 0 trigger a record
                    // lookup. A null selection or an id of 0 does nothing.
                    if (entity.getAvatarLiveRoomUserId() >0){
                        AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new AvatarLiveRoomPlayerResponse();
                        AvatarLiveRoomUserResponse liveUser = new AvatarLiveRoomUserResponse();
                        liveUser.setUserId(entity.getUserId());
                        liveUser.setAvatarLiveRoomUserId(entity.getAvatarLiveRoomUserId());
                        liveUser.setAvatarRoleId(entity.getAvatarRoleId());
                        avatarLiveRoomPlayerResponse.setLiveRoomUser(liveUser);
                        LogManager.i("avatarLiveRoomUserId1 "+avatarLiveRoomPlayerResponse.getLiveRoomUser().getAvatarLiveRoomUserId());
                        // The lookup gets a minimal player built only from the user id, avatar
                        // live room user id and role id; the second argument is 1.
                        network_liveFindUserRecord(avatarLiveRoomPlayerResponse, 1);
                    }

                }

            }

        });

        dialogModellingLiveWatchList.show();
    }

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private ConstraintLayout cl_modelling_live_bg;
    private boolean sendMessage;
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private AppCompatTextView msg_unread_red;
    private boolean isShowMessage;
    private AudioManager audioManager;
    @Override
    protected void onDestroy() {
        // The order is: stop EventBus delivery, stop the accompaniment, remove the window view,
        // then leave the voice room and unregister from the dispatcher.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ITMGContext.GetInstance(this).GetAudioEffectCtrl().StopAccompany(0);
        removeWindowView();
        onExitRoomClick();
    }

    private void onExitRoomClick() {

        // Leaving the room and unregistering stops further OnEvent calls for this activity.
        ITMGContext.GetInstance(this).ExitRoom();
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(Act_Modelling_LiveRoom.this);
        finish();
    }
    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE eventType, Intent data) {

        if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {

            LogManager.i("EnterRomm success 进入房间成功");

            //检查判断麦克风权限
            ITMGContext.GetInstance(this).CheckMicPermission();
            //开启语音发送（麦克风设备）
            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            //如果已经开启，则不需要继续开启语音播放
            if (!ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().IsAudioPlayDeviceEnabled()) {
                //开启播放 （扬声器设备）
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }

            //如果没有开启，则开启语音接收功能
            if (!ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().IsAudioRecvEnabled()) {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableAudioRecv(true);
            }


            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().SetSpeakerVolume(100);
            LogManager.i("设置的扬声器音量== "+100);
            ITMGContext.GetInstance(this).GetAudioCtrl().SetMicVolume(200);
            LogManager.i("实时语音版本号== "+ITMGContext.GetInstance(this).GetSDKVersion());

            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().TrackingVolume(0.5f);
            ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().EnableRecordAccompany(true);

            //按当前状态打开或关闭麦克风
            if (isAudio) {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(true);
                rb_mic_rg_switch.setChecked(true);
            } else {
                ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(false);
                rb_mic_rg_switch.setChecked(false);

            }

            // Assumes createModellingLiveRoom and its live room are already set when the
            // enter-room event arrives. The owner is the user whose id equals the room's user id.
            // Only the owner gets the add-music button. Everyone else only ever sees the playing
            // panel.
            if (loginUser != null&&createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                if (createModellingLiveRoom.getLiveRoom().getMusic()!=null){
                    if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())){

                        if (createModellingLiveRoom.getLiveRoom().getMusicPlay()>0){
                            downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(),
                                    "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                            Glide.with(Act_Modelling_LiveRoom.this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                                    .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                    .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                    .into(live_img_music_background);

                            animatorMusic(live_img_music_background,true);
                        }else {
                            live_img_add_music.setVisibility(View.VISIBLE);
                            rl_music_play.setVisibility(View.GONE);
                        }
                    }else {
                        live_img_add_music.setVisibility(View.VISIBLE);
                        rl_music_play.setVisibility(View.GONE);
                    }
                    // This check runs after the branch above. When no music is active, it replaces
                    // that branch's visibility choice with the playing panel. When music is
                    // active, it reports state 2 for the room's music id.
                    if (audioManager.isMusicActive()){

                        network_modifyMusic(2,createModellingLiveRoom.getLiveRoom().getMusic().getPiaLiveRoomMusicId());
                    }else {
                        live_img_add_music.setVisibility(View.GONE);
                        rl_music_play.setVisibility(View.VISIBLE);

                    }

                }
            }else {
                if (createModellingLiveRoom.getLiveRoom().getMusic()!=null&&StringUtil
                        .isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())){
                    // Listeners download the track only when the room says music is playing. The
                    // cover and playing panel are shown whenever a music URL exists.
                    if (createModellingLiveRoom.getLiveRoom().getMusicPlay()>0){
                        downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(),
                                "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                    }
                    live_img_add_music.setVisibility(View.GONE);
                    rl_music_play.setVisibility(View.VISIBLE);
                    Glide.with(Act_Modelling_LiveRoom.this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                            .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                            .error(com.calnonor.app.R.drawable.icon_default_headicon)
                            .into(live_img_music_background);

                    animatorMusic(live_img_music_background,true);
                }

            }


        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_UPDATE) {
            int eventID = data.getIntExtra("event_id", 0);
            LogManager.i("房间状态 " + eventID);

            // Event id 1 adds the listed users and 2 removes them. Any other id, or a null or
            // empty list, leaves the map unchanged.
            if (1 == (eventID)) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String character = userList[i];
                        // Existing entries are kept, so a repeated user id does not reset its
                        // listen flag or volume. New entries start not listening at volume 0.
                        if (!mMapUserInfo.containsKey(character)) {
                            tagUserInfo user = new tagUserInfo();
                            user.listen = false;
                            user.name = character;
                            user.volume = 0;
                            mMapUserInfo.put(character, user);
                        }
                    }
                    LogManager.i("UserUpdate complete:" + convertMapToString(mMapUserInfo));
                }
            } else if (2 == (eventID)) {
                String[] userList = data.getStringArrayExtra("user_list");
                if (userList != null && userList.length > 0) {
                    for (int i = 0; i < userList.length; i++) {
                        String character = userList[i];
                        mMapUserInfo.remove(character);
                    }
                }
            }

        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM) {
            LogManager.i("ExitRomm success退出房间成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            LogManager.i("Disconnect with server 网络已断开");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_START) {
            LogManager.i("Disconnect with server 网络断开正在重连");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_RECONNECT_SUCCESS) {
            LogManager.i("Disconnect with server 断网重连成功");
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE) {
            int result = data.getIntExtra("result", 0);
            String erroInfo = data.getStringExtra("error_info");
            int nNewRoomType = data.getIntExtra("new_room_type", 0);
            int nReason = data.getIntExtra("sub_event_type", 0);

            // Only sub-event types 1 and 3 are logged. Other reasons are ignored.
            if (nReason == 1 ||
                    nReason == 3) {

                switch (nNewRoomType) {
                    case 1:
                        LogManager.i("nNewRoomType1" + nNewRoomType);
                        break;
                    case 2:
                        LogManager.i("nNewRoomType2" + nNewRoomType);
                        break;
                    case 3:
                        LogManager.i("nNewRoomType3" + nNewRoomType);
                        break;
                }
                LogManager.i("Roomtype changed");
                LogManager.i("ChangeRoomtype roomtype change to " + nNewRoomType);

            }
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVNET_TYPE_USER_VOLUMES) {
            if (loginUser!=null&&data != null && data.getExtras() != null) {
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {

                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null){
                        // Each member's volume arrives as an int extra keyed by their user id as a
                        // string. A missing key reads as 0. Only values above 2 count as talking,
                        // so 0 to 2 is silence. For example, an extra "123" = 5 marks user 123 as
                        // talking.
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setTalking(data.getIntExtra(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId().toString(),0) > 2);
                    }
                }
                // The whole player list is rebound on every volume event, so the talking flags set
                // above show at once.
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void updateUnread(int count) {
        LogManager.i("收到了消息");
        if (count > 0) {
            /**
             * 判断一下 这条消息是不是这个房间的
             */
            if (createModellingLiveRoom!=null&&createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList()
                    .size() > 0) {
                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null
                            &&StringUtil.isNotBlank(imMessageUserId)
                            && String.valueOf(createModellingLiveRoom.getPlayerList().get(i)
                            .getLiveRoomUser().getUserId()).equals(imMessageUserId)) {
                        // This flag is only set here and only cleared when the count drops to 0.
                        // So once a room member's message is seen, later unread counts keep
                        // showing the number.
                        isShowMessage = true;
                    }

                }
            }
            if (isShowMessage) {
                msg_unread_red.setVisibility(View.GONE);
                mMsgUnread.setVisibility(View.VISIBLE);
                String unread = count + "";
                // The badge is capped: 42 shows "42", while 150 shows "99+".
                if (count > 99) {
                    unread = "99+";
                }
                mMsgUnread.setText(unread);
            } else {
                // Unread messages from someone outside the room show only the red dot, not a
                // count.
                msg_unread_red.setVisibility(View.VISIBLE);
                mMsgUnread.setVisibility(View.GONE);
            }


        } else {
            isShowMessage = false;
            msg_unread_red.setVisibility(View.GONE);
            mMsgUnread.setVisibility(View.GONE);

        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press returns without calling super, so the default back handling in
        // super does not run. Only auto-repeat events of a held key reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds "{a,b}" from the keys only, in the map's iteration order; an empty map gives "{}".
     * Values are left out. A key that is not a String throws ClassCastException.
     */
    public static String convertMapToString(Map map) {
        StringBuffer s = new StringBuffer();
        s.append("{");
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        String split = "";
        while (it.hasNext()) {
            s.append(split);
            Map.Entry<Object, Object> entry = it.next();
            s.append((String) entry.getKey());
            split = ",";
        }
        s.append("}");
        return s.toString();
    }

    private RadioButton rb_mic_rg_switch;

    /**
     * In single mode only the given userId is a recipient, and only if it is above 0. Otherwise
     * every focused role in the list is a recipient.
     */
    private void givingGifts(boolean isSingle, long userId, String nickName) {
        Dialog_Modelling_Live_GiftList dialogGameRechargePay = new Dialog_Modelling_Live_GiftList(Act_Modelling_LiveRoom.this,
                isSingle, userId, createModellingLiveRoom, new Dialog_Modelling_Live_GiftList.OnItemCloseListener() {

            @Override
            public void selectAction(Entity_SelectModellingGiftList selectGiftList, List<AvatarLiveRoomPlayerResponse> roleListBeans) {
                List<Long >	userIdList = new ArrayList<>();
                if (isSingle){
                    if (userId>0){

                        userIdList.add(userId);
                    }
                }else {
                    if (roleListBeans!=null&& roleListBeans.size()>0){
                        for (int i = 0; i < roleListBeans.size(); i++) {
                            if (roleListBeans.get(i).isOnFocus()){
                                userIdList.add(roleListBeans.get(i).getLiveRoomUser().getUserId());
                                // One gift request is sent per focused role, keyed by its avatar
                                // role id rather than its user id.
                                network_modellingFriendsGiveGift(roleListBeans.get(i).getLiveRoomUser().getAvatarRoleId(),selectGiftList,nickName,isSingle);
                            }

                        }
                        LogManager.i("赠送给"+userIdList);
                    }

                }
                // If no recipient came out of the selection, a user picker opens instead. The gift
                // is then sent once for each checked member there.
                if (userIdList.size()<=0){
                    Dialog_Modelling_Live_GiftUserList	dialogModellingLiveWatchList = new Dialog_Modelling_Live_GiftUserList(Act_Modelling_LiveRoom.this,
                            createModellingLiveRoom, new Dialog_Modelling_Live_GiftUserList.OnItemCloseListener() {
                        @Override
                        public void selectAction(List<AvatarLiveRoomPlayerResponse> numberCheckList) {
                            List<Long >	mUserIdList = new ArrayList<>();
                            if (numberCheckList!=null&& numberCheckList.size()>0){
                                for (int i = 0; i < numberCheckList.size(); i++) {
                                    if (numberCheckList.get(i).isOnFocus()){
                                        mUserIdList.add(numberCheckList.get(i).getLiveRoomUser().getUserId());
                                        network_modellingFriendsGiveGift(numberCheckList.get(i).getLiveRoomUser().getAvatarRoleId(),selectGiftList,nickName,isSingle);
                                    }

                                }

                            }

                        }

                        @Override
                        public void disMiss() {

                        }


                    });

                    dialogModellingLiveWatchList.show();
                }

            }

            @Override
            public void disMiss() {
                // Closing the gift list opens the recharge dialog. States 0 and 1 order a preset
                // diamond package, 3 opens a custom amount entry, and any other state does
                // nothing.
                dialog_Game_Gift_Recharge = new Dialog_Game_Gift_Recharge(Act_Modelling_LiveRoom.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int state, Object obj) {
                        Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) obj;
                        switch (state) {
                            case 0://支付寶
                                // Preset orders pass a null type and zero amounts. Only
                                // custom-amount orders pass type 2 with an amount and a gold
                                // count.
                                requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                break;
                            case 1://微信
                                requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                break;
                            case 3:// 自定义金额


                                Dialog_Game_Input_Recharge dialog_Game_Input_Recharge = new Dialog_Game_Input_Recharge(Act_Modelling_LiveRoom.this,
                                        cl_modelling_live_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(String number, int goldNumber) {
                                        LogManager.i("输入的金额" + number);
                                        LogManager.i("输入的金钻" + goldNumber);
                                        Dialog_Game_Payment dialog_Game_Payment = new Dialog_Game_Payment(Act_Modelling_LiveRoom.this, number, goldNumber, new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int state, Object obj) {
                                                // Payment states 1 and 2 pick the provider. A state
                                                // of 0 or below only shows a toast asking the user
                                                // to choose a payment method.
                                                if (state > 0) {
                                                    // The entered amount is multiplied by 100, so "12"
                                                    // becomes 1200. A non-integer such as "12.5" makes
                                                    // parseInt throw NumberFormatException. Values above
                                                    // 21474836 wrap the int product.
                                                    int numberMoney = Integer.parseInt(number) * 100;
                                                    switch (state) {
                                                        case 1://支付宝
                                                            requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                            break;
                                                        case 2://微信
                                                            requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                } else {

                                                    ToastUtil.toastLongMessage("请选择支付方式");
                                                }
                                            }


                                        });
                                        dialog_Game_Payment.show();

                                    }
                                });
                                dialog_Game_Input_Recharge.show();
                                break;
                            default:
                                break;
                        }
                    }


                });
                dialog_Game_Gift_Recharge.show();
            }
        });
        dialogGameRechargePay.show();


    }



}
