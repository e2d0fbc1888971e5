package com.calnonor.app.ui.modelling.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingCloseLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyMicrophone;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.OssParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnDataItemSelectedListener2;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Notify;
import com.calnonor.app.ui.live.dialog.Script_Room_LiveInvitation;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_EditorRoom;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for a modelling live room. Room state is held in createModellingLiveRoom and replaced
 * from each modify response, so handlers read room fields from it rather than keeping their own
 * copies.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Greater than zero only while the current user holds a role; the audience menu offers the
     * quit-role entry on exactly that condition.
     */
    private long avatarLiveRoomPlayerId;

    private AppCompatTextView tv_modelling_live_roomName;

    private RadioButton rb_mic_rg_switch;

    private AppCompatImageView tv_modelling_live_Room_Notice;

    private LinearLayout ll_modelling_live_play_Scoring;

    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;

    private AppCompatImageView img_modelling_room_bg;

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private String piaDramaName;
    private String cover;
    private Entity_User loginUser;
    private Entity_AddRole addRole;
    /**
     * Mirrors the mic state last confirmed by the server. It, not the SDK's GetMicState, decides
     * which mic toggle label the host menu shows.
     */
    private boolean isAudio;
    /**
     * Second source for the room background, used when the room response carries no cover; it must
     * be set before such a response arrives.
     */
    private MyPlaceListBean myPlaceListBean;

    /**
     * 更多操作底部弹窗
     *
     * @param userType 1=房主 其他=观众
     */
    private void isHomeownerMore(int userType) {
        List<String> mList = new ArrayList<>();
        // The SDK mic state is only logged here; menu content depends on isAudio.
        int state = ITMGContext.GetInstance(this).GetAudioCtrl().GetMicState();
        LogManager.i("\u70b9\u51fb\u9ea6\u514b\u98ce\u72b6\u6001" + state);
        // Host menu: mic toggle, room settings, close room. Each label must stay identical to its
        // case string below.
        if (userType == 1) {
            LogManager.i("\u70b9\u51fb\u9ea6\u514b\u98ce\u72b6\u6001" + state);
            if (isAudio) {
                mList.add("\u5173\u95ed\u9ea6\u514b\u98ce");
            } else {
                mList.add("\u6253\u5f00\u9ea6\u514b\u98ce");
            }
            mList.add("\u623f\u95f4\u8bbe\u7f6e");
            mList.add("\u5173\u95ed\u623f\u95f4");
        } else {
            // Audience menu: the quit-role entry is added only for a user who holds a role.
            if (avatarLiveRoomPlayerId > 0) {
                mList.add("\u9000\u51fa\u626e\u6f14");
            }
            mList.add("\u4e3e\u62a5");
            // The close-room entry appears only for a room user whose getAvatarLiveAdmin() is 1.
            if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveAdmin() == 1) {
                mList.add("\u5173\u95ed\u76f4\u64ad\u95f4");
            }
        }
        Dialog_BottomSelection menu = new Dialog_BottomSelection(getContext(), mList, null);
        if (menu.isShowing()) {
            menu.dismiss();
        }
        menu.show();
        menu.setSelectedItemClick(o -> {
            if (o != null) {
                String item = (String) o;
                if (StringUtil.isNotBlank(item)) {
                    // Dispatch is by label text, so every case string must equal the label added
                    // above character for character; changing one side alone silently drops that
                    // action.
                    switch (item) {
                        case "\u623f\u95f4\u8bbe\u7f6e":
                            if (VCApplication.getInstance().isHasLogin()) {
                                Dialog_ModellingLive_EditorRoom dialog_liveRoomSetting = new Dialog_ModellingLive_EditorRoom(Act_Modelling_LiveRoom.this,
                                        createModellingLiveRoom.getLiveRoom(), addRole);
                                dialog_liveRoomSetting.setSelectedCallback(new OnDataItemSelectedListener2() {
                                    @Override
                                    public void onStringSelected(String... values) {
                                        // The settings dialog returns values in the order name,
                                        // notice, background URL, so at least three values are
                                        // expected.
                                        String roomName = values[0];
                                        String notice = values[1];
                                        String backgroundUrl = values[2];

                                        // Zero place id, play id and place type fail the "> 0"
                                        // checks in network_modifyLiveRoom, so only name, notice,
                                        // cover and the role id are put on the request.
                                        network_modifyLiveRoom(0, notice, roomName, backgroundUrl, 0, 0);
                                    }
                                });
                                dialog_liveRoomSetting.show();
                            }
                            break;
                        case "\u6253\u5f00\u9ea6\u514b\u98ce":
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                // 1 asks the server to open the mic; local mic and UI change only
                                // in the success callback.
                                network_modifyMicrophone(1, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }
                            break;
                        case "\u5173\u95ed\u9ea6\u514b\u98ce":
                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                // 0 asks the server to close the mic.
                                network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                            }
                            break;
                        case "\u5173\u95ed\u623f\u95f4":
                            network_closeLiveRoom();
                            break;
                        // The host and admin close entries send the same close request.
                        case "\u5173\u95ed\u76f4\u64ad\u95f4":
                            network_closeLiveRoom();
                            break;
                        case "\u9000\u51fa\u626e\u6f14":
                            // 查找当前用户的扮演 ID 及其在列表中的位置
                            int newIndex = 0;
                            Long userId = null;
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getLiveRoomUser() != null)
                                    if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                        userId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                                    }
                            }
                            // The second loop finds the position of that player id, the last match
                            // again winning; newIndex stays 0 when nothing matches.
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(userId)) {
                                    newIndex = i;
                                }
                            }
                            network_quitPlayer(userId, newIndex);
                            break;
                    }
                }
            }
        });
        menu.setCancelClick(() -> {
            menu.dismiss();
        });
    }

    /**
     * Builds a partial update: ids and place type are put on the request only when > 0, text
     * fields only when not blank, so 0 or a blank string leaves that field off the request.
     */
    final void network_modifyLiveRoom(long envModelPlaceId, String notice, String roomName, String backgroundUrl, long avatarLiveRoomPlayId, int netPlaceType) {
        Network_ModellingModifyLiveRoom request = new Network_ModellingModifyLiveRoom();
        if (netPlaceType > 0) {
            request.setPlaceType(netPlaceType);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() != null) {
            request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (avatarLiveRoomPlayId > 0) {
            request.setAvatarLiveRoomPlayId(avatarLiveRoomPlayId);
        }
        if (envModelPlaceId > 0) {
            request.setAvatarPlaceId(envModelPlaceId);
        }
        // addRole must be non-null here; its role id is attached whenever positive, even for a
        // name-only edit.
        if (addRole.getAvatarRoleId() > 0) {
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        if (StringUtil.isNotBlank(backgroundUrl)) {
            request.setCover(backgroundUrl);
        }
        if (StringUtil.isNotBlank(notice)) {
            request.setNotice(notice);
        }
        if (StringUtil.isNotBlank(roomName)) {
            request.setRoomName(roomName);
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                AvatarLiveRoomResponse liveRoomInfo = ((AvatarLiveRoomResponse) data);
                if (liveRoomInfo != null) {
                    // The whole room object is replaced by the response, so later reads see the
                    // server's values.
                    createModellingLiveRoom.setLiveRoom(liveRoomInfo);
                    tv_modelling_live_roomName.setText(liveRoomInfo.getRoomName());
                    // Background order: room cover first, then the place background, then the
                    // bundled default image.
                    if (StringUtil.isNotBlank(liveRoomInfo.getCover())) {
                        ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "\u6b63\u5728\u52a0\u8f7d\u80cc\u666f");
                        LogManager.i("\u80cc\u666f\u5730\u5740 " + liveRoomInfo.getCover());
                        // SIZE_ORIGINAL loads the full-size bitmap, which is then blurred before
                        // display.
                        Glide.with(Act_Modelling_LiveRoom.this).asBitmap().load(liveRoomInfo.getCover())
                                .placeholder(R.drawable.modelling_default_scene_bg)
                                .dontAnimate()
                                .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                        img_modelling_room_bg.setImageBitmap(bitmap);
                                        // The loading dialog shown above is dismissed only here,
                                        // once the bitmap is ready.
                                        ModelingDialogUtil.getDialogUtil().dismissDialog();
                                    }
                                });
                    } else {
                        if (StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())) {
                            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "\u6b63\u5728\u52a0\u8f7d\u80cc\u666f");
                            LogManager.i("\u80cc\u666f\u5730\u5740 " + myPlaceListBean.getBackgroundUrl());
                            Glide.with(Act_Modelling_LiveRoom.this).asBitmap().load(myPlaceListBean.getBackgroundUrl())
                                    .placeholder(R.drawable.modelling_default_scene_bg)
                                    .dontAnimate()
                                    .into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                            img_modelling_room_bg.setImageBitmap(bitmap);
                                            ModelingDialogUtil.getDialogUtil().dismissDialog();
                                        }
                                    });
                        } else {
                            // The bundled default is decoded and blurred right away, without a
                            // loading dialog.
                            Bitmap bitmap = PickerViewAnimateUtil.blur(BitmapFactory.decodeResource(getResources()
                                    , R.drawable.modelling_default_scene_bg), Act_Modelling_LiveRoom.this);
                            img_modelling_room_bg.setImageBitmap(bitmap);
                        }
                    }
                    // The notice icon is shown only when the room has a non-blank notice.
                    if (StringUtil.isNotBlank(liveRoomInfo.getNotice())) {
                        tv_modelling_live_Room_Notice.setVisibility(View.VISIBLE);
                    } else {
                        tv_modelling_live_Room_Notice.setVisibility(View.GONE);
                    }
                }
            }

            // Failure and timeout leave room state and UI unchanged.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Unlike network_modifyLiveRoom, this always sends the role id and room id; only the play id
     * is conditional on being > 0.
     */
    private void network_modifyLiveRoomPlay(long piaLiveRoomPlayId) {
        Network_ModellingModifyLiveRoom request = new Network_ModellingModifyLiveRoom();
        if (piaLiveRoomPlayId > 0) {
            request.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);
        }
        request.setAvatarRoleId(addRole.getAvatarRoleId());
        request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                AvatarLiveRoomResponse liveRoomInfo = ((AvatarLiveRoomResponse) data);
                if (liveRoomInfo != null) {
                    createModellingLiveRoom.setLiveRoom(liveRoomInfo);
                    // The scoring row is hidden when the skill count is 0 and shown for any other
                    // value.
                    if (createModellingLiveRoom.getLiveRoom().getSkillNum() == 0){
                        ll_modelling_live_play_Scoring.setVisibility(View.GONE);
                    }else {
                        ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * microphone is 1 to open and 0 to close. Any other value changes no local mic state but still
     * refreshes the role list.
     */
    private void network_modifyMicrophone(int microphone, long avatarLiveRoomUserId) {
        Network_ModellingModifyMicrophone request = new Network_ModellingModifyMicrophone();
        request.setMicrophone(microphone);
        request.setAvatarLiveRoomUserId(avatarLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_CreateLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                // The SDK mic, the switch and isAudio change only after the server accepts the
                // request, so they stay in step with it.
                if (microphone == 1) {
                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(true);
                    rb_mic_rg_switch.setChecked(true);
                    isAudio = true;
                } else if (microphone == 0) {
                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioCtrl().EnableMic(false);
                    rb_mic_rg_switch.setChecked(false);
                    isAudio = false;
                }
                if (createModellingLiveRoom.getPlayerList() != null && createModellingLiveRoom.getPlayerList().size() > 0) {
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        // The comparison with the primitive long parameter compares id values, not
                        // references.
                        if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomUserId == createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId()) {
                            // The stored mic value comes from the response data, not from the
                            // requested value; that data must parse as an int or parseInt throws.
                            createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(Integer.parseInt(jsonModel.getData().toString()));
                        }
                    }
                }
                // The whole list is handed back to the adapter and fully redrawn.
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * The room id is set only when the room is known. The screen finishes only on success, so a
     * failed close keeps the user in the room.
     */
    private void network_closeLiveRoom() {
        Network_ModellingCloseLiveRoom request = new Network_ModellingCloseLiveRoom();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            request.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        RequestManager.getInstance().requestComDataByPost(this, request, AvatarLiveRoomPlayerResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String dataArray) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String dataArray) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Shows the room notice; the item listener does nothing and returns false.
     */
    private void notifyShowDialog(String notifyContent) {
        Dialog_Live_Room_Notify dialog_live_room_notify = new Dialog_Live_Room_Notify(this, notifyContent, new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object data) {
                return false;
            }
        });
        dialog_live_room_notify.show();
    }

    /**
     * Without a login this opens the login screen with login type 11 and request code 1010 instead
     * of sharing.
     */
    private void invitation(Entity_CreateModellingLiveRoom createModellingLiveRoom) {
        if (VCApplication.getInstance().isHasLogin()) {
            VCApplication.getInstance().getUserEntity();
            if (createModellingLiveRoom != null) {
                // Share title built from the room name; cover comes from the room.
                piaDramaName = "\u300a" + createModellingLiveRoom.getLiveRoom().getRoomName() + "\u300b\u516c\u6f14\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!";
                cover = createModellingLiveRoom.getLiveRoom().getCover();
            } else {
                piaDramaName = createModellingLiveRoom.getLiveRoomUser().getRoleName() + "\u7684Pia\u620f\u8f66\u961f\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!";
                if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl())) {
                    cover = createModellingLiveRoom.getLiveRoomUser().getRoleHeadUrl();
                } else {
                    // With no role head image, a default icon under the OSS prefix is used.
                    cover = OssParamWarehouse.OSS_Start_Str + "/icon_default_headicon.png";
                }
            }
            // The external share link carries the room id and the login user's id, so loginUser
            // must be set before this runs.
            Script_Room_LiveInvitation dialog_live_follow_dialog = new Script_Room_LiveInvitation(this, new Script_Room_LiveInvitation.SharingListener() {
                @Override
                public void onShareInApplication() {
                    LogManager.i("\u7ad9\u5185\u9080\u8bf7");
                    // These extras keys, type 2 and the role id are what the invite screen
                    // receives for an in-app invitation.
                    Intent intent = new Intent(Act_Modelling_LiveRoom.this, Act_Invitation_Modelling_Friends.class);
                    intent.putExtra("piaRoomId", createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
                    if (StringUtil.isNotBlank(piaDramaName)) {
                        intent.putExtra("piaName", piaDramaName);
                    }
                    intent.putExtra("videoCover", cover);
                    intent.putExtra("piaRoomName", "\u516c\u6f14\u5c31\u5dee\u4f60\u4e86\uff0c\u6765\u4e0d\u53ca\u89e3\u91ca\u4e86\u5feb\u4e0a\u8f66!");
                    intent.putExtra("type", 2);
                    intent.putExtra("avatarRoleId", addRole.getAvatarRoleId());
                    startActivity(intent);
                }
            }).setShareContent(3
                    , "Pia\u620f\u6f14\u5458\u62db\u52df~"
                    , piaDramaName
                    , cover
                    , "http://www.share.example/htm/roomShare.htm?piaLiveRoomId=" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() + "&userId=" + loginUser.getUserId());

            dialog_live_follow_dialog.show();
        } else {
            BaseIntent_CarryData intent_data = new BaseIntent_CarryData();
            intent_data.setLoginType(11);
            IntentData.startNewActivityForResult(this, Act_Union_Login.class, intent_data, 1010);
        }
    }

    private void animatorMusic(View view, boolean isStart) {
        // One full turn every 10 seconds at constant speed, restarting from 0 forever.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotation.setDuration(10000);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        if (isStart) {
            rotation.start();
        } else {
            rotation.end();
        }
    }
}
