/*
 * Keeps one model of the room, createLiveRoom, which the actions read and showRoom redraws in
 * full. Pushes patch that model in place, a transfer patches the owner and the seats, and a reload
 * replaces it, each followed by showRoom. Seat answers, kicks and leaving a seat go to the server
 * first and appear only after the reload. Leaving runs through exitRoom, which a flag makes run
 * once, and onDestroy tears down whatever exitRoom did not. Voice events arrive in OnEvent once
 * enterVoiceRoom has registered this screen with TMGCallbackDispatcher.
 */
package com.calnonor.app.ui.live.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Live_Follow;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_Room_Owner;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.LiveRoomBean;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.datamodel.PlayerListBean;
import com.calnonor.app.datamodel.base.BaseHttpRequestEntity;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_CloseLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_FindPiaLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_FindPiaLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_IM_Follow_Request;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_InviteUser;
import com.calnonor.app.networkutils.networkmodel.Network_KickUser;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyMicrophone;
import com.calnonor.app.networkutils.networkmodel.Network_QuitLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_QuitPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_QuitRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_RefusedApply;
import com.calnonor.app.networkutils.networkmodel.Network_RefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_RobApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_RobInvitePlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_TransferLiveRoomOwner;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.adapter.Adapter_Live_Room_RoleList;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Success;
import com.calnonor.app.ui.live.dialog.Dialog_Live_EditorRoom;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Pull_People;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_Notify;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Room_UserDetails;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Watch_List;
import com.calnonor.app.ui.live.fragment.ChatLiveRoomFragment;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.service.AudioService;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.FileUtils;
import com.calnonor.app.utils.StringUtil;
import com.gme.TMG.ITMGContext;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The free/party (pia) live room. It is started with the extras "chatInfo" (the room's IM group,
 * "pialive_" plus the room id) and "createLiveRoom" (the join result), enters the GME voice room
 * of the same id, shows the seats, the room's group chat and its notice, and lets the owner edit
 * the room, invite a user to an empty seat, hand the room over and put a user out (from the
 * onlookers' list, on their card). It hears the room's pushes on
 * the rooms' broadcast (roomReceiver). It comes back through
 * onNewIntent ("INTENT_MODEL") after a video was made in the Unity editor, and then reloads the
 * room.
 */
public class Act_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener {

    /**
     * Request code for the system image picker. onActivityResult only handles results that carry
     * this code.
     */
    private static final int REQUEST_PICK_BACKGROUND = 555;
    /**
     * Permission request code that onRequestPermissionsResult answers by opening the picker.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * isLock value of an empty seat that can't be used. A tap on such a seat does nothing for
     * anyone.
     */
    private static final int SEAT_NOT_OPEN = 10;

    private AppCompatImageView img_live_room_back;
    private AppCompatImageView img_live_room_bg;
    private AppCompatTextView tv_live_room_name;
    private AppCompatTextView tv_live_room_notice;
    private AppCompatTextView tv_live_room_onlooker;
    private AppCompatImageView img_live_room_setting;
    private RecyclerView rec_live_room_roleList;
    /**
     * Shown only to a user who holds a seat. Its checked state mirrors the server's microphone
     * flag for this user.
     */
    private AppCompatCheckBox cb_live_room_mic;

    private Adapter_Live_Room_RoleList adapterRoleList;
    private ChatLiveRoomFragment chatLiveRoomFragment;
    /**
     * Kept so that the upload and the save request can update or close the dialog that started
     * them. Null until the settings icon is first tapped.
     */
    private Dialog_Live_EditorRoom dialogEditorRoom;

    /**
     * The room's IM group. Without it, no chat fragment is added.
     */
    private ChatInfo chatInfo;
    /**
     * The room model: room, seats, onlooker count and this user's live-room user. Pushes and a
     * transfer change it in place, and a reload replaces it.
     */
    private Entity_CreateLiveRoom createLiveRoom;
    /**
     * Null for a visitor. That picks the visitor variants of the reload and quit requests, and it
     * blocks seat applications, IM sign-in and background uploads.
     */
    private Entity_User loginUser;
    /**
     * Set by the first teardown, so neither exitRoom nor onDestroy unregisters the receiver or
     * leaves voice a second time.
     */
    private boolean isExited;

    @Override
    protected int getLayoutId() {
        return R.layout.act_live_room;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // chatInfo is read as a Serializable and the join result as a Parcelable. Either one
            // is null when its extra is missing.
            chatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
            createLiveRoom = intent.getParcelableExtra("createLiveRoom");
        }
    }

    @Override
    protected void initView() {
        img_live_room_back = findViewById(R.id.img_live_room_back);
        img_live_room_bg = findViewById(R.id.img_live_room_bg);
        tv_live_room_name = findViewById(R.id.tv_live_room_name);
        tv_live_room_notice = findViewById(R.id.tv_live_room_notice);
        tv_live_room_onlooker = findViewById(R.id.tv_live_room_onlooker);
        img_live_room_setting = findViewById(R.id.img_live_room_setting);
        rec_live_room_roleList = findViewById(R.id.rec_live_room_roleList);
        cb_live_room_mic = findViewById(R.id.cb_live_room_mic);

        // Four seats per row.
        rec_live_room_roleList.setLayoutManager(new GridLayoutManager(this, 4));
        adapterRoleList = new Adapter_Live_Room_RoleList(this);
        rec_live_room_roleList.setAdapter(adapterRoleList);

        // The room's group chat, the same fragment the other room screens host.
        if (chatInfo != null) {
            chatLiveRoomFragment = new ChatLiveRoomFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("chatInfo", chatInfo);
            chatLiveRoomFragment.setArguments(bundle);
            // commitAllowingStateLoss doesn't throw if the activity's state was already saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_live_room_chat, chatLiveRoomFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {
        // Read before the room check, so every later owner and visitor test sees the same user.
        loginUser = VCApplication.getInstance().getUserEntity();
        // Without a join result there is nothing to show, so the screen closes before voice or the
        // receiver are set up. onDestroy's matching check then skips teardown.
        if (createLiveRoom == null || createLiveRoom.getLiveRoom() == null) {
            ToastUtil.toastShortMessage("直播间不存在");
            finish();
            return;
        }
        // showRoom runs first because the voice enter event later reads the mic checkbox state
        // that showRoom sets.
        showRoom();
        enterVoiceRoom();
        // Registered only after the room is known, because each push reads
        // createLiveRoom.getLiveRoom(). RECEIVER_NOT_EXPORTED keeps broadcasts from other apps
        // out.
        ContextCompat.registerReceiver(this, roomReceiver, new IntentFilter("com.ui.unity.Act_Unity_Channel_Room"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The room's pushes, which Fragment_Tab_Home_Main relays for every room: 301 closed, 303/304/305
     * the onlookers and a seat taken or freed, 325 this user put out, 332 an invitation to a seat,
     * 334 an application for one (this room's only), 333/335 a refusal.
     */
    private final BroadcastReceiver roomReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type reads as 0, which matches no branch.
            int type = intent.getIntExtra("type", 0);
            // Read from the current model on each push, so a model that a reload replaced is still
            // seen.
            final long roomId = createLiveRoom.getLiveRoom().getPiaLiveRoomId();
            // Both ids read as 0 when the push leaves them out. They are used only in the seat
            // answers below.
            final long userId = intent.getLongExtra("avatarLiveRoomUserId", 0L);
            final long playerId = intent.getLongExtra("avatarLiveRoomPlayerId", 0L);
            // Only the invitation and application pushes are limited to this room. A missing room
            // id reads as 0 and so never matches.
            boolean thisRoom = intent.getLongExtra("avatarLiveRoomId", 0L) == roomId;
            if (type == 301) {
                // Only the right-hand button does anything: it runs exitRoom, so the screen stays
                // open until the user taps it.
                new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_SIMPLE, "提示", "房主已经关闭了直播间", "", "确定", new General_ConfirmDialog.ClickListener() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                        exitRoom();
                    }
                }).setTextGrivate(Gravity.CENTER).show();
            } else if (type == 303 || type == 304 || type == 305) {
                // Keeps the current count when the push carries none.
                createLiveRoom.setOnlookerNum(intent.getIntExtra("onlookerNum", createLiveRoom.getOnlookerNum()));
                // A push without a seat leaves seat null, which stops the loop at once, so only
                // the onlooker count changes.
                PlayerListBean seat = JSON.parseObject(intent.getStringExtra("player"), PlayerListBean.class);
                for (int i = 0; seat != null && i < createLiveRoom.getPlayerList().size(); i++) {
                    // Seats are matched by order number and replaced in place; for example, a
                    // pushed seat with orderNum 3 replaces the local seat whose orderNum is 3. A
                    // pushed seat that matches none is not added.
                    if (createLiveRoom.getPlayerList().get(i).getOrderNum() == seat.getOrderNum()) {
                        createLiveRoom.getPlayerList().set(i, seat);
                    }
                }
                // Redraws the whole room, including the mic checkbox for a user who just got or
                // lost a seat.
                showRoom();
            } else if (type == 325) {
                // Any answer in the kicked dialog leaves the room.
                new Dialog_Live_Kicked(Act_LiveRoom.this, new OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int position, int dataType, Object obj) {
                        exitRoom();
                        return false;
                    }
                }).show();
            } else if (type == 332 && thisRoom) {
                new Dialog_Live_Invitation_Upperwheat(Act_LiveRoom.this, new Dialog_Live_Invitation_Upperwheat.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected() {
                        // Accepting takes the seat named by the push's player and user ids, and
                        // the room reloads once the server answers.
                        Network_RobInvitePlayer request = new Network_RobInvitePlayer();
                        request.setPiaLiveRoomId(roomId);
                        request.setPiaLiveRoomPlayerId(playerId);
                        request.setPiaLiveRoomUserId(userId);
                        network_answerSeat(request);
                        return false;
                    }

                    @Override
                    public boolean onDismiss() {
                        // Dismissing sends the refusal with the same three ids.
                        Network_RefusedInvite request = new Network_RefusedInvite();
                        request.setPiaLiveRoomId(roomId);
                        request.setPiaLiveRoomPlayerId(playerId);
                        request.setPiaLiveRoomUserId(userId);
                        network_answerSeat(request);
                        return false;
                    }
                }).show();
            } else if (type == 334 && thisRoom) {
                new Dialog_Live_Received_Apply(Act_LiveRoom.this, intent.getStringExtra("nickName"), new Dialog_Live_Received_Apply.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected() {
                        // Accepting gives the seat to the applicant named by the push.
                        Network_RobApplyPlayer request = new Network_RobApplyPlayer();
                        request.setPiaLiveRoomId(roomId);
                        request.setPiaLiveRoomPlayerId(playerId);
                        request.setPiaLiveRoomUserId(userId);
                        network_answerSeat(request);
                        return false;
                    }

                    @Override
                    public boolean onDismiss() {
                        // Dismissing sends the refusal for that applicant.
                        Network_RefusedApply request = new Network_RefusedApply();
                        request.setPiaLiveRoomId(roomId);
                        request.setPiaLiveRoomPlayerId(playerId);
                        request.setPiaLiveRoomUserId(userId);
                        network_answerSeat(request);
                        return false;
                    }
                }).show();
            } else if (type == 333 || type == 335) {
                // 333 puts the pushed nickname in front of the message; 335 uses fixed text.
                ToastUtil.toastShortMessage(type == 333 ? intent.getStringExtra("nickName") + "拒绝了你的邀请" : "房主拒绝了您的申请");
            }
        }
    };

    @Override
    protected void initListener() {
        // The back arrow, settings icon, notice entry and onlooker count all go to onClick.
        img_live_room_back.setOnClickListener(this);
        img_live_room_setting.setOnClickListener(this);
        tv_live_room_notice.setOnClickListener(this);
        tv_live_room_onlooker.setOnClickListener(this);
        // A seat tap passes the seat to onSeatClicked; the id and focus arguments are not read.
        adapterRoleList.setSelectedListener(new Adapter_Live_Room_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, long id, Object entity, boolean isFocus) {
                // A seat without data is ignored.
                if (entity != null) {
                    onSeatClicked((PlayerListBean) entity);
                }
                return false;
            }
        });
        cb_live_room_mic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a user's tap apart from setChecked in showRoom, which also
                // triggers this listener. Without the check, every redraw would send the mic state
                // again.
                if (buttonView.isPressed()) {
                    // The local mic changes at once, and the server is told afterwards without
                    // waiting for its answer.
                    ITMGContext.GetInstance(Act_LiveRoom.this).GetAudioCtrl().EnableMic(isChecked);
                    network_modifyMicrophone(isChecked ? 1 : 0);
                }
            }
        });
    }

    @Override
    protected void onResumeData() {
    }

    /**
     * Reached when the Unity editor starts this screen again with an "INTENT_MODEL" carry after a
     * video was made for a seat; the room is reloaded so the seats show the new state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the first one.
        setIntent(intent);
        // Other new intents change nothing.
        if (intent.getParcelableExtra("INTENT_MODEL") != null) {
            network_findPiaLiveRoom();
        }
    }

    // region Room display

    private boolean isOwner() {
        // Visitors are never owners. After a transfer, the room's user id changes, so this turns
        // false for the old owner.
        return loginUser != null && createLiveRoom.getLiveRoom().getUserId() == loginUser.getUserId();
    }

    /**
     * The live-room user id of this user (or visitor) in this room, 0 when unknown.
     */
    private long myLiveRoomUserId() {
        // 0 means unknown, and mySeat treats it as having no seat.
        return createLiveRoom.getLiveRoomUser() != null ? createLiveRoom.getLiveRoomUser().getPiaLiveRoomUserId() : 0;
    }

    private PlayerListBean mySeat() {
        long me = myLiveRoomUserId();
        // A zero id or a missing seat list gives null, which hides the mic checkbox.
        if (me > 0 && createLiveRoom.getPlayerList() != null) {
            for (PlayerListBean player : createLiveRoom.getPlayerList()) {
                // Seats with no user, or with a user that has no id, are skipped. The first seat
                // that holds this user's id is returned.
                if (player.getLiveRoomUser() != null && player.getLiveRoomUser().getPiaLiveRoomUserId() != null
                        && player.getLiveRoomUser().getPiaLiveRoomUserId() == me) {
                    return player;
                }
            }
        }
        return null;
    }

    private void showRoom() {
        // Every field is redrawn from createLiveRoom, so callers change the model first and call
        // this afterwards.
        LiveRoomBean room = createLiveRoom.getLiveRoom();
        tv_live_room_name.setText(room.getRoomName());
        // Only the notice entry's visibility is set here; its text appears in
        // Dialog_Live_Room_Notify when the entry is tapped.
        tv_live_room_notice.setVisibility(StringUtil.isNotBlank(room.getNotice()) ? View.VISIBLE : View.GONE);
        // For example, 12 onlookers show as "12人围观".
        tv_live_room_onlooker.setText(createLiveRoom.getOnlookerNum() + "人围观");
        // The settings icon follows ownership, so it hides for the old owner after a transfer.
        img_live_room_setting.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
        // The room's own background first, then the IP's.
        String background = StringUtil.isNotBlank(room.getBackgroundUrl()) ? room.getBackgroundUrl() : room.getIpBackgroundImg();
        // When both URLs are blank, nothing is loaded and the current image stays.
        if (StringUtil.isNotBlank(background)) {
            Glide.with(this).load(background).dontAnimate().into(img_live_room_bg);
        }
        // The mic switch belongs to a seated user only.
        cb_live_room_mic.setVisibility(mySeat() != null ? View.VISIBLE : View.GONE);
        if (createLiveRoom.getLiveRoomUser() != null) {
            // setChecked here doesn't reach the server, because the listener's isPressed check
            // fails.
            cb_live_room_mic.setChecked(createLiveRoom.getLiveRoomUser().getMicrophone() == 1);
        }
        // The seats are redrawn on every call.
        adapterRoleList.setData(createLiveRoom.getPlayerList());
    }

    /**
     * The owner invites someone to an empty seat or hands the room to a seated user; anyone else
     * applies for an empty seat; a seated user can leave their own seat.
     */
    private void onSeatClicked(final PlayerListBean player) {
        if (player.getLiveRoomUser() == null) {
            if (player.getIsLock() == SEAT_NOT_OPEN) {
                return;
            }
            if (isOwner()) {
                // Dialog_Live_Pull_People picks whom to invite, and InvitePeopleCallback is given
                // this seat.
                new Dialog_Live_Pull_People(this, createLiveRoom, new InvitePeopleCallback(this, player)).show();
            } else if (loginUser == null) {
                // Visitors can't apply for a seat.
                ToastUtil.toastShortMessage("登录后才能上麦");
            } else if (mySeat() == null) {
                // A user who already holds a seat gets no response when tapping another empty
                // seat.
                network_applyPlayer(player.getPiaLiveRoomPlayerId());
            }
        } else if (player.getLiveRoomUser().getPiaLiveRoomUserId() != null
                && player.getLiveRoomUser().getPiaLiveRoomUserId() == myLiveRoomUserId()) {
            // This user's own seat, the owner's included: the only choice is to leave it after
            // confirming.
            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", "是否下麦", "取消", "确认", new General_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                }

                @Override
                public void doRightJob() {
                    // The seat's player id is sent, and the mic and the seats change only when the
                    // request succeeds.
                    network_quitPlayer(player.getPiaLiveRoomPlayerId());
                }
            }).setTextGrivate(Gravity.CENTER).show();
        } else if (isOwner()) {
            // Only the owner can act on someone else's seat, by handing the room to that user. For
            // anyone else, such a tap does nothing.
            new Dialog_Live_Assignment_Room(this, new TransferOwnerCallback(this, player)).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_live_room_back:
                // Back goes through onBackPressed, so the same confirm dialog and requests run.
                onBackPressed();
                break;
            case R.id.img_live_room_setting:
                // A new dialog is made each time with the current room, and the field points at
                // the latest one.
                dialogEditorRoom = new Dialog_Live_EditorRoom(this, createLiveRoom.getLiveRoom());
                dialogEditorRoom.setSelectedCallback(new EditorRoomCallback(this));
                dialogEditorRoom.show();
                break;
            case R.id.tv_live_room_notice:
                // The notice text is passed straight from the room, and the dialog gets no
                // listener.
                new Dialog_Live_Room_Notify(this, createLiveRoom.getLiveRoom().getNotice(), null).show();
                break;
            case R.id.tv_live_room_onlooker:
                new Dialog_Live_Watch_List(this, createLiveRoom, new Dialog_Live_Watch_List.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int type, Object obj) {
                        // The list passes the tapped onlooker as an Entity_Live_Follow; the type
                        // argument is not read.
                        showUserDetails((Entity_Live_Follow) obj);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * An onlooker's card (Dialog_Live_Room_UserDetails, from their row): 关注 follows them, Message
     * opens a chat with them, as the voice room's card does; the owner's Out room puts them out of
     * the room (kickUser).
     */
    private void showUserDetails(final Entity_Live_Follow onlooker) {
        // The card is filled from the onlooker's row alone, without a request.
        PiaRoomUserInfoBean info = new PiaRoomUserInfoBean();
        info.setNickName(onlooker.getNickName());
        info.setHeadImg(onlooker.getHeadImg());
        info.setSex(onlooker.getSex());
        // The row tells no reputation.
        info.setReputation("");
        info.setUserId(onlooker.getUserId());
        new Dialog_Live_Room_UserDetails(this, info, createLiveRoom, 1, new Dialog_Live_Room_UserDetails.OnSelectCompletedCallback() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onFollow(int clickType, PiaRoomUserInfoBean piaRoomUserInfoBean) {
                // Other click types send nothing.
                if (clickType == 1) {   // 关注
                    Network_IM_Follow_Request request = new Network_IM_Follow_Request();
                    request.setUserId(piaRoomUserInfoBean.getUserId());
                    if (loginUser != null) {
                        // A visitor's follow is sent without a follower id.
                        request.setFollowUserId(loginUser.getUserId());
                    }
                    network_send(request);
                }
            }

            @Override
            public void sendMessage(final PiaRoomUserInfoBean piaRoomUserInfoBean) {
                // The chat opens once this user is signed in to IM; if not yet, they sign in first.
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    openChat(piaRoomUserInfoBean);
                } else if (loginUser != null) {
                    network_imSignIn(piaRoomUserInfoBean);
                }
            }

            @Override
            public void onKick_outRoom(long userId) {
                Network_KickUser request = new Network_KickUser();
                // The onlooker from the row is named by their live-room user id, and the room then
                // reloads through network_answerSeat.
                request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
                request.setPiaLiveRoomUserId(onlooker.getPiaLiveRoomUserId());
                network_answerSeat(request);
            }
        }).show();
    }

    /** A one-to-one chat with the card's user. */
    private void openChat(PiaRoomUserInfoBean user) {
        ChatInfo info = new ChatInfo();
        // A one-to-one conversation whose id is the other user's id as text.
        info.setType(V2TIMConversation.V2TIM_C2C);
        info.setId(String.valueOf(user.getUserId()));
        info.setChatName(user.getNickName());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** Signs this user in to IM with their signature, then opens the chat with the card's user. */
    private void network_imSignIn(final PiaRoomUserInfoBean user) {
        Network_IM_getSig_Request request = new Network_IM_getSig_Request();
        // Only reached when a user is logged in, because sendMessage checks loginUser first.
        request.setUserId(loginUser.getUserId());
        // The response type only satisfies the call. The signature is read from the raw data as
        // text.
        RequestManager.getInstance().requestComDataByGet(this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // IM login uses the user id as text together with that signature. On error it only
                // logs the code, and no chat opens.
                V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()), String.valueOf(jsonModel.getData()), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        openChat(user);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Leaving asks first. The owner closes the room for everyone; others only quit it.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the screen leaves only through exitRoom once the request
        // answers.
        String tip = isOwner() ? "是否关闭直播间" : "是否退出直播间";
        new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM, "提示", tip, "取消", "确认", new General_ConfirmDialog.ClickListener() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
                // Ownership is checked again on confirm, so a transfer made while the dialog was
                // open is followed.
                if (isOwner()) {
                    network_closeLiveRoom();
                } else {
                    network_quitLiveRoom();
                }
            }
        }).setTextGrivate(Gravity.CENTER).show();
    }

    // endregion

    // region Voice (GME)

    private void enterVoiceRoom() {
        // This screen joins the shared dispatcher before the dispatcher is set as the GME
        // delegate, so the enter event reaches OnEvent.
        TMGCallbackDispatcher.getInstance().registerSubDispatcher(this);
        ITMGContext.GetInstance(this).SetTMGDelegate(TMGCallbackDispatcher.getInstance());
        // The same app id goes to both Init and the auth buffer helper below, so the two must
        // match.
        String appId = "YOUR_GME_APP_ID";
        // Logged-in users speak as their user id, visitors as their visitor id.
        String openId = String.valueOf(loginUser != null ? loginUser.getUserId() : createLiveRoom.getVisitorId());
        // A nonzero result is only logged, and entering the room is still attempted.
        int ret = ITMGContext.GetInstance(this).Init(appId, openId);
        // The auth helper gets the same app id and open id that Init got.
        GMEAuthBufferHelper.getInstance().setGEMParams(appId, "YOUR_GME_AUTH_KEY", openId);
        EnginePollHelper.createEnginePollHelper();
        if (ret != 0) {
            LogManager.i("Init error errorCode:" + ret);
        }
        // The voice room id is the live room id as text, so everyone in the live room shares one
        // voice room.
        String roomId = String.valueOf(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        // The buffer is made for that same room id.
        byte[] buffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(roomId);
        // The outcome of EnterRoom arrives in OnEvent as the enter event, not as a return value.
        ITMGContext.GetInstance(this).EnterRoom(roomId, 3, buffer);
        // AudioService runs while the user is in the room and is stopped in exitRoom or onDestroy.
        startService(new Intent(this, AudioService.class));
    }

    /**
     * Called through TMGCallbackDispatcher for the main GME events. Only room enter and room
     * disconnect are handled; other events are ignored.
     */
    @Override
    public void OnEvent(ITMGContext.ITMG_MAIN_EVENT_TYPE eventType, Intent data) {
        if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM) {
            // Missing data counts as success.
            int result = data != null ? data.getIntExtra("result", 0) : 0;
            if (result != 0) {
                LogManager.i("EnterRoom failed " + (data != null ? data.getStringExtra("error_info") : ""));
                ToastUtil.toastShortMessage("语音连接失败");
                // A failed enter leaves the screen open without voice.
                return;
            }
            // Capture is enabled for every user. Playback and receiving are switched on only if
            // they are found off.
            ITMGContext.GetInstance(this).CheckMicPermission();
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioCaptureDevice(true);
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioPlayDeviceEnabled()) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioPlayDevice(true);
            }
            if (!ITMGContext.GetInstance(this).GetAudioCtrl().IsAudioRecvEnabled()) {
                ITMGContext.GetInstance(this).GetAudioCtrl().EnableAudioRecv(true);
            }
            // The mic is on only for a seated user with the checkbox checked. For example, an
            // onlooker enters with the mic off.
            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(mySeat() != null && cb_live_room_mic.isChecked());
        } else if (eventType == ITMGContext.ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT) {
            // A dropped connection only shows a toast; the room is not left.
            ToastUtil.toastShortMessage("语音连接已断开");
        }
    }

    /**
     * Leaves voice and chat and closes the screen; runs once.
     */
    private void exitRoom() {
        // A second call, for example from both a close push and a quit answer, returns here.
        if (isExited) {
            return;
        }
        isExited = true;
        // Unregistering first stops further pushes from opening dialogs while the screen closes. A
        // second unregister would throw, and the flag prevents it.
        unregisterReceiver(roomReceiver);
        ITMGContext.GetInstance(this).ExitRoom();
        stopService(new Intent(this, AudioService.class));
        TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        if (chatLiveRoomFragment != null) {
            // Leaves the room's group chat through the fragment.
            chatLiveRoomFragment.exitChatLive();
        }
        // finish runs last, after voice, the service and the chat have been left.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a screen destroyed without exitRoom. The room checks match those in initData, so
        // the receiver is unregistered only when it was registered.
        if (!isExited && createLiveRoom != null && createLiveRoom.getLiveRoom() != null) {
            isExited = true;
            unregisterReceiver(roomReceiver);
            ITMGContext.GetInstance(this).ExitRoom();
            stopService(new Intent(this, AudioService.class));
            TMGCallbackDispatcher.getInstance().unregisterSubDispatcher(this);
        }
    }

    // endregion

    // region Background picking (editor dialog)

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the editor dialog's upload button: once granted, the picker opens.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial, or an empty result, does nothing.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // The picked image comes back through onActivityResult with this request code.
            startActivityForResult(intent, REQUEST_PICK_BACKGROUND);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks and results without a URI are ignored.
        if (requestCode == REQUEST_PICK_BACKGROUND && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = null;
            // try-with-resources closes the stream, and a read failure is only printed.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream gives null when the data can't be decoded as an image.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The picked image is saved as a jpg named after the current time before it is
            // uploaded.
            File file = FileUtils.saveBitmapFile(bitmap, "camera" + System.currentTimeMillis() + ".jpg");
            // Visitors can't upload a background.
            if (file != null && loginUser != null) {
                uploadBackgroundToOSS(loginUser.getUserId(), file);
            }
        }
    }

    /**
     * Uploads the picked background; the editor dialog gets its URL and sends it on save.
     */
    private void uploadBackgroundToOSS(long userId, File uploadFile) {
        if (dialogEditorRoom != null) {
            // The dialog's content is cleared while the upload runs.
            dialogEditorRoom.setContent("");
        }
        OSSManager manager = new OSSManager(this);
        OSS_Local_FileBeUpload fileBeUpload = new OSS_Local_FileBeUpload();
        fileBeUpload.setFile(uploadFile);
        fileBeUpload.setCreateTime(System.currentTimeMillis());
        // For example, user 42 gets "42_" followed by four random characters from CommonUtil.
        fileBeUpload.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
        fileBeUpload.setLocalFileUri(uploadFile.getAbsolutePath());
        fileBeUpload.setFileType(202);
        manager.uploadLocalFile(fileBeUpload, 100, new OSSManager.OssUploadCallback() {
            @Override
            public void onCompleted(final OSS_Local_FileBeUpload file, String requestId) {
                // Only a completed upload with a legal link reaches the dialog, and the callback
                // moves to the UI thread before it touches the dialog.
                if (file != null && StringUtil.isLegalLink(file.getFileOSSUrl())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dialogEditorRoom != null) {
                                dialogEditorRoom.setContent(file.getFileOSSUrl());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(List<OSS_Local_FileBeUpload> failedList) {
                // A failure shows a toast and leaves the dialog's content empty.
                ToastUtil.toastShortMessage("上传失败");
            }
        });
    }

    // endregion

    // region Requests

    /**
     * Saves the editor dialog's values. Ids are sent only when positive, text only when not blank.
     */
    final void network_modifyLiveRoom(long envModelId, String notice, String roomName, String backgroundUrl, long ipId, long piaLiveRoomPlayId) {
        Network_ModifyLiveRoom request = new Network_ModifyLiveRoom();
        // The room id and room type are always sent.
        request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        request.setRoomType(createLiveRoom.getLiveRoom().getRoomType());
        // For example, an ipId of 0 and a blank notice leave both fields out of the request.
        if (envModelId > 0) {
            request.setEnvModelId(envModelId);
        }
        if (ipId > 0) {
            request.setIpId(ipId);
        }
        if (piaLiveRoomPlayId > 0) {
            request.setPiaLiveRoomPlayId(piaLiveRoomPlayId);
        }
        if (StringUtil.isNotBlank(notice)) {
            request.setNotice(notice);
        }
        if (StringUtil.isNotBlank(roomName)) {
            request.setRoomName(roomName);
        }
        if (StringUtil.isNotBlank(backgroundUrl)) {
            request.setBackgroundUrl(backgroundUrl);
        }
        RequestManager.getInstance().requestComDataByPost(this, request, LiveRoomBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // A returned room replaces the model's room and is redrawn. The dialog closes on
                // success even when no room comes back, and it stays open on failure.
                LiveRoomBean room = (LiveRoomBean) data;
                if (room != null) {
                    createLiveRoom.setLiveRoom(room);
                    showRoom();
                }
                if (dialogEditorRoom != null) {
                    dialogEditorRoom.dismiss();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Invites the given live-room users to the seat piaLiveRoomPlayerId; they answer in their own
     * room screens.
     */
    final void network_inviteUser(long piaLiveRoomPlayerId, List<Long> piaLiveRoomUserIds) {
        Network_InviteUser request = new Network_InviteUser();
        request.setPiaLiveRoomPlayerId(piaLiveRoomPlayerId);
        // Several users can be invited to the same seat in one request.
        request.setPiaLiveRoomUserIdList(piaLiveRoomUserIds);
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // The toast confirms only that the invitation was sent; nothing on this screen
                // changes until a push or a reload.
                ToastUtil.toastShortMessage("邀请已发送");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Hands the room to the live-room user piaLiveRoomUserId, then merges the returned seats into
     * the local ones by order number.
     */
    final void network_transferLiveRoomOwner(long piaLiveRoomUserId, int orderNum) {
        Network_TransferLiveRoomOwner request = new Network_TransferLiveRoomOwner();
        request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        request.setPiaLiveRoomUserId(piaLiveRoomUserId);
        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Room_Owner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                Entity_Room_Owner owner = (Entity_Room_Owner) data;
                if (owner != null) {
                    // The new owner's id goes into the room, so isOwner and the settings icon
                    // follow it on the redraw below.
                    createLiveRoom.getLiveRoom().setUserId(owner.getRoomUserId());
                    // If either side has no seat list, the merge is skipped, but the owner change
                    // still applies.
                    if (owner.getPlayerList() != null && createLiveRoom.getPlayerList() != null) {
                        // Each returned seat replaces the local seat with the same order number;
                        // for example, returned seats 1 and 4 replace those two and leave the
                        // rest.
                        for (PlayerListBean returned : owner.getPlayerList()) {
                            for (int i = 0; i < createLiveRoom.getPlayerList().size(); i++) {
                                if (createLiveRoom.getPlayerList().get(i).getOrderNum() == returned.getOrderNum()) {
                                    createLiveRoom.getPlayerList().set(i, returned);
                                }
                            }
                        }
                    }
                    showRoom();
                    // The success dialog shows only when the server returned an owner.
                    new Dialog_Live_Assignment_Success(Act_LiveRoom.this, null).show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void network_applyPlayer(long piaLiveRoomPlayerId) {
        Network_ApplyPlayer request = new Network_ApplyPlayer();
        request.setPiaLiveRoomPlayerId(piaLiveRoomPlayerId);
        // The applicant is named by this user's live-room user id.
        request.setPiaLiveRoomUserId(myLiveRoomUserId());
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // Nothing changes locally; the seat stays empty here until the room reloads or a
                // push fills it.
                ToastUtil.toastShortMessage("已申请上麦，等待房主同意");
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Answers an invitation to a seat or an application for one (robInvitePlayer, robApplyPlayer,
     * refusedInvite, refusedApply), or puts a user out (kickUser), then reloads the room, where a
     * seat taken shows its holder.
     */
    private void network_answerSeat(BaseHttpRequestEntity request) {
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // Nothing changes locally, and the reload shows the result.
                network_findPiaLiveRoom();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void network_quitPlayer(long piaLiveRoomPlayerId) {
        Network_QuitPlayer request = new Network_QuitPlayer();
        request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        request.setPiaLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // The mic is turned off before the reload, which then hides the mic checkbox
                // because mySeat finds no seat.
                ITMGContext.GetInstance(Act_LiveRoom.this).GetAudioCtrl().EnableMic(false);
                network_findPiaLiveRoom();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void network_modifyMicrophone(int microphone) {
        Network_ModifyMicrophone request = new Network_ModifyMicrophone();
        // 1 for on and 0 for off, as set from the checkbox.
        request.setMicrophone(microphone);
        request.setPiaLiveRoomUserId(myLiveRoomUserId());
        network_send(request);
    }

    /** Sends a request whose answer changes nothing on this screen (the mic's state, a follow). */
    private void network_send(BaseHttpRequestEntity request) {
        // Answers, failures and timeouts are all ignored.
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Reloads the room (as a user, or as a visitor when nobody is logged in) and redraws it.
     */
    private void network_findPiaLiveRoom() {
        // Read from the current model before the request is sent.
        long roomId = createLiveRoom.getLiveRoom().getPiaLiveRoomId();
        RequestManager.IResponseResultCallBack callBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                Entity_CreateLiveRoom room = (Entity_CreateLiveRoom) data;
                // An answer without a room is ignored, and the current model stays.
                if (room != null && room.getLiveRoom() != null) {
                    // A reload may leave out who this user is in the room; keep what the join said.
                    if (room.getLiveRoomUser() == null) {
                        room.setLiveRoomUser(createLiveRoom.getLiveRoomUser());
                    }
                    // The whole model is replaced and then redrawn.
                    createLiveRoom = room;
                    showRoom();
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
            }

            @Override
            public void onTimeOut() {
            }
        };
        // A user reloads by room id; a visitor also sends the app's uuid.
        if (loginUser != null) {
            Network_FindPiaLiveRoom request = new Network_FindPiaLiveRoom();
            request.setPiaLiveRoomId(roomId);
            RequestManager.getInstance().requestComDataByPost(this, request, Entity_CreateLiveRoom.class, callBack, false, true, true);
        } else {
            Network_FindPiaLiveRoomByVisitor request = new Network_FindPiaLiveRoomByVisitor();
            request.setPiaLiveRoomId(roomId);
            // VCApplication.uuid stands in for the user in a visitor's request.
            request.setUuid(VCApplication.uuid);
            RequestManager.getInstance().requestComDataByPost(this, request, Entity_CreateLiveRoom.class, callBack, false, true, true);
        }
    }

    private void network_quitLiveRoom() {
        RequestManager.IResponseResultCallBack callBack = new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                // A successful quit leaves voice and chat and closes the screen.
                exitRoom();
            }

            // A refused quit (the room is already gone, for example) still leaves the screen.
            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
                exitRoom();
            }

            // A timeout leaves the screen open, so the user can press back again.
            @Override
            public void onTimeOut() {
            }
        };
        long roomId = createLiveRoom.getLiveRoom().getPiaLiveRoomId();
        // A user sends their live-room user id; a visitor sends the uuid instead.
        if (loginUser != null) {
            Network_QuitLiveRoom request = new Network_QuitLiveRoom();
            request.setPiaLiveRoomId(roomId);
            request.setPiaLiveRoomUserId(myLiveRoomUserId());
            RequestManager.getInstance().requestComDataByPost(this, request, Object.class, callBack, true, true, true);
        } else {
            Network_QuitRoomByVisitor request = new Network_QuitRoomByVisitor();
            request.setPiaLiveRoomId(roomId);
            request.setUuid(VCApplication.uuid);
            RequestManager.getInstance().requestComDataByPost(this, request, Object.class, callBack, true, true, true);
        }
    }

    private void network_closeLiveRoom() {
        Network_CloseLiveRoom request = new Network_CloseLiveRoom();
        request.setPiaLiveRoomId(createLiveRoom.getLiveRoom().getPiaLiveRoomId());
        RequestManager.getInstance().requestComDataByPost(this, request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object data, String json) {
                exitRoom();
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object data, String json) {
                // As with quitting, a failed close still leaves the screen, while a timeout keeps
                // it open.
                exitRoom();
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // endregion
}
