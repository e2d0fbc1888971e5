package com.calnonor.app.ui.modelling.activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gme.TMG.ITMGContext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.datamodel.AvatarLiveRoomMusicResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.ModellingLiveRoomVideoResponse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Invitation_Upperwheat;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Kicked;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Received_Apply;
import com.calnonor.app.ui.live.dialog.Dialog_Live_User_Success;
import com.calnonor.app.ui.live.utils.MarqueePlayTextView;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_ActionLists;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_Video_Ui_Lists;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import com.calnonor.app.ui.piascript.utils.NumberActionId;
import com.calnonor.app.ui.view.Layout_CustomRoundLinearLayout;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 捏脸公演房间
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    // 创建公演房间实体
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    // 用户相关
    private Entity_User loginUser;

    //音频管理
    private boolean isAudio;

    // 公演列表信息
    private final List<ModellingLiveRoomVideoResponse> piaLiveRoomVideoResponseList;

    /**
     * Every player-list update calls setData and then notifyDataSetChanged on this adapter.
     */
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;

    /**
     * Receives the video list together with rl_modelling_live_role.
     */
    private Adapter_Modelling_Live_Room_Video_Ui_Lists adapterLiveRoomVideoLists;

    /**
     * Receives the same list instance as the video adapter, plus the room entity.
     */
    private Adapter_Modelling_Live_Room_ActionLists adapterSlidLiveRoomVideoLists;

    /**
     * Holds 1, 2, 3… for each type 323 or 324 event.
     */
    private final List<Integer> iList;
    /**
     * Pre-incremented before each add, so the first stored value is 1.
     */
    private int locations;

    /**
     * Holds 1, 2, 3… for each type 338 or 339 event.
     */
    private final List<Integer> iListRandom;
    /**
     * Pre-incremented before each add, so the first stored value is 1.
     */
    private int locationsRandom;

    /**
     * Set by type 337 for the current user and reset to 0 by types 305 and 306.
     */
    private long avatarLiveRoomPlayerId;
    /**
     * Set only by type 337.
     */
    private long addAvatarLiveRoomUserId;

    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private AppCompatImageView img_modelling_live_add_cover;
    private AppCompatImageView img_modelling_room_bg;
    private AppCompatImageView img_no_modelling_live;
    private AppCompatImageView img_room_go_back;
    private AppCompatImageView img_video;
    private AppCompatImageView live_img_add_music;
    private AppCompatImageView live_img_music_background;
    private LinearLayout ll_modelling_live_play_Scoring;
    private RadioButton rb_mic_rg_switch;
    private Layout_CustomRoundLinearLayout rl_Aside_Add;
    private RelativeLayout rl_modelling_live_role;
    private RelativeLayout rl_music_play;
    private Layout_CustomRoundRelativeLayout rl_video_bg;
    private AppCompatTextView tv_modelling_live_Role_number;
    private MarqueePlayTextView tv_modelling_live_Room_Taiben;
    private AppCompatTextView tv_modelling_live_roomName;

    /**
     * Subscribed on the main thread, so every branch updates views directly. The branches are
     * separate if blocks keyed on "type", and after any of them the handler stores piaVersion. A
     * JSONException thrown anywhere skips everything after it, including the version store.
     * Changes made before the throw stay applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WebScoket_Event event) {
        if (event != null) {
            String message = event.getMessage();
            // A null or empty message is ignored.
            if (message != null && message.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(message);
                    LogManager.i("捏脸直播房间obj" + obj);
                    // isNull is true for both a missing key and a JSON null, so such messages are
                    // dropped before getInt could throw.
                    if (obj.isNull("type")) {
                        return;
                    }
                    int type = obj.getInt("type");
                    LogManager.i("捏脸直播房间的type" + type);

                    // Type 300 carries the whole room. getString returns the nested object's JSON
                    // text, and Gson then maps it.
                    if (type == 300 && !obj.isNull("content")) {
                        if (!obj.isNull("content")) {
                            String content = obj.getString("content");
                            AvatarLiveRoomResponse avatarLiveRoomResponse = new Gson().fromJson(content, AvatarLiveRoomResponse.class);

                            // A null from Gson keeps the previous room. The header below is still
                            // refreshed from whatever room is held.
                            if (avatarLiveRoomResponse != null) {
                                createModellingLiveRoom.setLiveRoom(avatarLiveRoomResponse);
                            }
                        }

                        // A skillNum of 0 hides the scoring row; any other value shows it.
                        if (createModellingLiveRoom.getLiveRoom().getSkillNum() == 0) {
                            ll_modelling_live_play_Scoring.setVisibility(View.GONE);
                        } else {
                            ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
                        }

                        tv_modelling_live_roomName.setText(createModellingLiveRoom.getLiveRoom().getRoomName());
                        tv_modelling_live_Room_Taiben.setText(createModellingLiveRoom.getLiveRoom().getPlayName());

                        // With a blank cover, no loading dialog is shown and the background is
                        // left as it was.
                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
                            // This dialog is dismissed only from onResourceReady.
                            ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "正在加载背景");
                            LogManager.i("背景地址 " + createModellingLiveRoom.getLiveRoom().getCover());
                            // The bitmap is loaded at original size because it is blurred before
                            // display. The placeholder shows until then.
                            Glide.with(this).asBitmap()
                                 .load(createModellingLiveRoom.getLiveRoom().getCover())
                                 .placeholder(com.calnonor.app.R.drawable.modelling_default_scene_bg)
                                 .dontAnimate().into(new SimpleTarget<Bitmap>(SimpleTarget.SIZE_ORIGINAL, SimpleTarget.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The blurred copy is shown, not the raw cover.
                                    Bitmap bitmap = PickerViewAnimateUtil.blur(resource, Act_Modelling_LiveRoom.this);
                                    img_modelling_room_bg.setImageBitmap(bitmap);
                                    ModelingDialogUtil.getDialogUtil().dismissDialog();
                                }
                            });
                        }
                    }

                    // Only the right button closes the room screen. The left button leaves the
                    // user where they are.
                    if (type == 301) {
                        new ConfirmDialog(getContext(), 0x112, "提示", "房主已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                finish();
                            }
                        }).show();
                    }

                    // Type 302 changes only isLock on the slot with the same orderNum. The other
                    // fields of that slot are kept.
                    if (type == 302 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        // The count is shown with the "人围观" suffix, for example 12 gives "12人围观".
                        // A missing count leaves the text unchanged.
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            JSONObject player = content.getJSONObject("player");

                            Integer isLock = null;
                            if (!player.isNull("isLock")) {
                                isLock = player.getInt("isLock");
                                LogManager.i("isLock " + isLock);
                            }

                            Integer orderNum = null;
                            if (!player.isNull("orderNum")) {
                                orderNum = player.getInt("orderNum");
                                LogManager.i("orderNum " + orderNum);
                            }


                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                // orderNum is checked for null first, so a missing orderNum
                                // matches no slot.
                                if (orderNum != null && orderNum == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                    createModellingLiveRoom.getPlayerList().get(i).setIsLock(isLock);
                                }
                            }
                        }

                        // The role list is refreshed even when no player was sent.
                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced by the parsed player.
                    if (type == 303 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    if (type == 304 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced. The current user's seat state,
                    // mic and views are then reset.
                    if (type == 305 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");

                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);

                                        if (avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                            }

                                            // The engine mic is turned off first, then the toggle
                                            // and isAudio are set to match it.
                                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                            rb_mic_rg_switch.setChecked(false);
                                            isAudio = false;
                                            // This goes back to 0, the field's value before type
                                            // 337 assigns a seat.
                                            avatarLiveRoomPlayerId = 0;
                                            // Views switch back to the spectator layout: the
                                            // add-video panel is hidden, the no-live image and
                                            // back button are shown, and the mic toggle is hidden.
                                            cl_live_addVideo.setVisibility(View.GONE);
                                            img_no_modelling_live.setVisibility(View.VISIBLE);
                                            img_room_go_back.setVisibility(View.VISIBLE);
                                            rb_mic_rg_switch.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                // Here the list is refreshed only when a player was parsed.
                                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                                adapterLiveRoomRoleList.notifyDataSetChanged();
                            }
                        }
                    }

                    // Handled like type 305, except that the list is refreshed even when no player
                    // was sent.
                    if (type == 306 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);

                                        if (avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                            if (createModellingLiveRoom.getLiveRoomUser() != null) {
                                                createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                                            }

                                            ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                            rb_mic_rg_switch.setChecked(false);
                                            isAudio = false;
                                            avatarLiveRoomPlayerId = 0;
                                            cl_live_addVideo.setVisibility(View.GONE);
                                            img_no_modelling_live.setVisibility(View.VISIBLE);
                                            img_room_go_back.setVisibility(View.VISIBLE);
                                            rb_mic_rg_switch.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced by the parsed player.
                    if (type == 307 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");

                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Only the onlooker count is updated.
                    if (type == 308 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("onlookerNum")) {
                            int onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }
                    }

                    // Clearing runs before the replace in each iteration. The entry just stored at
                    // orderNum is therefore never cleared; only other slots holding the same
                    // avatarLiveRoomUserId lose their liveRoomUser.
                    if (type == 309 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    // Null entries are skipped before the id comparison.
                                    if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                        createModellingLiveRoom.getPlayerList().get(i).setLiveRoomUser(null);
                                    }

                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // The video list adapters are refreshed even when content is missing.
                    if (type == 315) {
                        if (!obj.isNull("content")) {
                            JSONObject content = obj.getJSONObject("content");
                            Long avatarLiveRoomVideoId = null;
                            if (!content.isNull("avatarLiveRoomVideoId")) {
                                avatarLiveRoomVideoId = content.getLong("avatarLiveRoomVideoId");
                                LogManager.i("avatarLiveRoomVideoId " + avatarLiveRoomVideoId);
                            }

                            if (avatarLiveRoomVideoId != null) {
                                if (piaLiveRoomVideoResponseList != null && piaLiveRoomVideoResponseList.size() > 0) {
                                    for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                                        if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(avatarLiveRoomVideoId)) {
                                            piaLiveRoomVideoResponseList.remove(i);
                                        }
                                    }
                                }
                            }
                        }

                        // Both adapters receive the same list instance. isTrigger is set before
                        // the notify, and only the video list adapter is notified.
                        adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                        adapterLiveRoomVideoLists.isTrigger(true);
                        adapterSlidLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, createModellingLiveRoom);
                        adapterLiveRoomVideoLists.notifyDataSetChanged();
                    }

                    // The slot with the same orderNum is replaced. The onlooker count is not read.
                    if (type == 316 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    if (type == 317 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }
                    }

                    // The microphone value is written to every matching player's liveRoomUser. The
                    // list is refreshed only when an id is present.
                    if (type == 319 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        // 房间用户id
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Integer microphone = null;
                        if (!content.isNull("microphone")) {
                            microphone = content.getInt("microphone");
                            LogManager.i("microphone " + microphone);
                        }

                        if (avatarLiveRoomUserId != null) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                // Only entries with a positive avatarLiveRoomUserId can match.
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId() > 0 && avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                    // A missing microphone value leaves the stored one unchanged.
                                    if (microphone != null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setMicrophone(microphone);
                                    }
                                }
                            }

                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    if (type == 320 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            LogManager.i("onlookerNum " + onlookerNum);
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }
                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Sets userStatus on the player whose avatarLiveRoomPlayerId matches. A
                    // missing id matches no entry, and a missing status is written as null.
                    if (type == 311 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer userStatus = null;
                        if (!content.isNull("userStatus")) {
                            userStatus = content.getInt("userStatus");
                            LogManager.i("userStatus " + userStatus);
                        }
                        // This local hides the field of the same name, so the field is not changed
                        // by type 311.
                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(userStatus);
                                }

                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // Same handling as type 311.
                    if (type == 312 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer userStatus = null;
                        if (!content.isNull("userStatus")) {
                            userStatus = content.getInt("userStatus");
                            LogManager.i("userStatus " + userStatus);
                        }
                        // This local hides the field of the same name, so the field is not changed
                        // by type 312.
                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                            if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(avatarLiveRoomPlayerId)) {
                                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setUserStatus(userStatus);
                                }

                            }
                        }

                        adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                        adapterLiveRoomRoleList.notifyDataSetChanged();
                    }

                    // With a blank video url, the aside panel is animated. Otherwise the image
                    // loads into img_video first, then the video panel is animated.
                    if (type == 313) {
                        if (!obj.isNull("content")) {
                            String piaLiveRoomVideoRespons = obj.getString("content");

                            ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = new Gson().fromJson(piaLiveRoomVideoRespons, ModellingLiveRoomVideoResponse.class);
                            if (piaLiveRoomVideoResponse != null) {
                                piaLiveRoomVideoResponse.getVideoUrl().replace("\\", "");
                                if (StringUtil.isBlank(piaLiveRoomVideoResponse.getVideoUrl())) {
                                    moveAnimation(rl_Aside_Add, piaLiveRoomVideoResponse, false);
                                } else {
                                    // The same drawable is used for placeholder and error, so a
                                    // failed load looks like a pending one.
                                    Glide.with(this).load(piaLiveRoomVideoResponse.getVideoUrl())
                                         .placeholder(com.calnonor.app.R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                         .error(com.calnonor.app.R.drawable.bg_home_live_555cff_12dp_000000_1dp)
                                         .into(img_video);
                                    moveAnimation(rl_video_bg, piaLiveRoomVideoResponse, false);
                                }
                            }
                        }
                    }

                    // Entries are replaced by video id. A video not already in the list is not
                    // added.
                    if (type == 314) {
                        if (!obj.isNull("content")) {
                            String piaLiveRoomVideoRespons = obj.getString("content");

                            ModellingLiveRoomVideoResponse piaLiveRoomVideoResponse = new Gson().fromJson(piaLiveRoomVideoRespons, ModellingLiveRoomVideoResponse.class);
                            if (piaLiveRoomVideoResponse != null) {

                                for (int i = 0; i < piaLiveRoomVideoResponseList.size(); i++) {
                                    if (piaLiveRoomVideoResponseList.get(i).getAvatarLiveRoomVideoId().equals(piaLiveRoomVideoResponse.getAvatarLiveRoomVideoId())) {
                                        piaLiveRoomVideoResponseList.set(i, piaLiveRoomVideoResponse);
                                    }
                                }

                                adapterLiveRoomVideoLists.setData(piaLiveRoomVideoResponseList, rl_modelling_live_role);
                            }
                        }
                    }

                    // There is no content check in this branch. A missing content makes
                    // getJSONObject throw, which ends the handler.
                    if (type == 323) {
                        JSONObject content = obj.getJSONObject("content");
                        String tg = null;
                        if (!content.isNull("targetRoleName")) {
                            tg = content.getString("targetRoleName");
                        }

                        Integer emoticons = null;
                        if (!content.isNull("emojiId")) {
                            emoticons = content.getInt("emojiId");
                        }

                        //头像
                        String headImg = null;
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg.replace("\\", "");
                        }

                        //头像
                        String roleHeadImg = "";
                        if (!content.isNull("roleHeadImg")) {
                            roleHeadImg = content.getString("roleHeadImg");
                            roleHeadImg.replace("\\", "");
                        }

                        //昵称
                        String nickName = null;
                        if (!content.isNull("userName")) {
                            nickName = content.getString("userName");
                        }

                        //头像
                        String targetHeadImg = "";
                        if (!content.isNull("targetHeadImg")) {
                            targetHeadImg = content.getString("targetHeadImg");
                        }

                        Long userId = null;
                        if (!content.isNull("userId")) {
                            userId = content.getLong("userId");
                        }

                        Long targetUserId = null;
                        if (!content.isNull("targetUserId")) {
                            targetUserId = content.getLong("targetUserId");
                        }

                        Long targetRoleId = null;
                        if (!content.isNull("targetRoleId")) {
                            targetRoleId = content.getLong("targetRoleId");
                        }

                        Long avatarRoleId = null;
                        if (!content.isNull("avatarRoleId")) {
                            avatarRoleId = content.getLong("avatarRoleId");
                        }

                        String targetNickName = "";
                        if (!content.isNull("roleName")) {
                            targetNickName = content.getString("roleName");
                        }

                        String nn = "";
                        if (!content.isNull("word")) {
                            nn = content.getString("word");
                        }

                        //昵称
                        String targetName = "";
                        if (!content.isNull("targetNickName")) {
                            targetName = content.getString("targetNickName");
                        }

                        Integer randomgift = null;
                        if (!content.isNull("random")) {
                            randomgift = content.getInt("random");
                        }

                        // Types 323 and 324 share iList and locations. Values are appended as 1,
                        // 2, 3… in arrival order.
                        iList.add(++locations);
                        // With a target, mode 1 is passed with targetNickName. Without one, mode 2
                        // is passed with roleName in both name positions.
                        if (targetUserId != null) {
                            // longValue unboxes the target id so the comparison is by value. The
                            // sound plays only for the targeted logged-in user.
                            if (loginUser != null && loginUser.getUserId() == targetUserId.longValue()) {
                                NumberActionId.PlayMusic(this, com.calnonor.app.R.raw.at);
                            }
                            // A missing random value is passed as 0.
                            showDialogPlay(1, userId, emoticons, roleHeadImg, targetNickName, nn, targetName, 0, "", 0, "", randomgift != null ? randomgift : 0);
                        } else {
                            showDialogPlay(2, userId, emoticons, roleHeadImg, targetNickName, nn, targetNickName, 0, "", 0, "", randomgift != null ? randomgift : 0);
                        }
                    }

                    // As in type 323, a missing content throws before anything is shown.
                    if (type == 324) {
                        JSONObject content = obj.getJSONObject("content");
                        String headImg = "";
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg.replace("\\", "");
                        }

                        String name = "";
                        if (!content.isNull("name")) {
                            name = content.getString("name");
                        }

                        String giftName = "";
                        if (!content.isNull("giftName")) {
                            giftName = content.getString("giftName");
                        }

                        //头像
                        String receiveHeadImg = "";
                        if (!content.isNull("receiveHeadImg")) {
                            receiveHeadImg = content.getString("receiveHeadImg");
                            receiveHeadImg.replace("\\", "");
                        }

                        Long receiveRoleId = null;
                        if (!content.isNull("receiveRoleId")) {
                            receiveRoleId = content.getLong("receiveRoleId");
                        }

                        Long avatarRoleId = null;
                        if (!content.isNull("avatarRoleId")) {
                            avatarRoleId = content.getLong("avatarRoleId");
                        }

                        Long avatarGiftId = null;
                        if (!content.isNull("avatarGiftId")) {
                            avatarGiftId = content.getLong("avatarGiftId");
                        }

                        Long userId = null;
                        if (!content.isNull("userId")) {
                            userId = content.getLong("userId");
                        }

                        String receiveName = "";
                        if (!content.isNull("receiveName")) {
                            receiveName = content.getString("receiveName");
                        }

                        String swgaUrl = "";
                        if (!content.isNull("playUrl")) {
                            swgaUrl = content.getString("playUrl");
                            swgaUrl.replace("\\", "");
                            LogManager.i("swgaUrl" + swgaUrl);
                        }

                        String iconUrl = "";
                        if (!content.isNull("iconUrl")) {
                            iconUrl = content.getString("iconUrl");
                            swgaUrl.replace("\\", "");
                        }

                        Integer level = null;
                        if (!content.isNull("level")) {
                            level = content.getInt("level");
                        }


                        // This shares the counter with type 323.
                        iList.add(++locations);
                        loadAnimationFromAssets(swgaUrl, headImg, name, giftName, receiveName, iconUrl, level);
                    }

                    // Any selection in the kicked dialog closes the room screen.
                    if (type == 325) {
                        new Dialog_Live_Kicked(this, new OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected(int flag, int position, Object object) {
                                finish();
                                return false;
                            }
                        }).show();
                    }

                    if (type == 327 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Integer banMicrophone = null;
                        if (!content.isNull("banMicrophone")) {
                            banMicrophone = content.getInt("banMicrophone");
                            LogManager.i("banMicrophone " + banMicrophone);
                        }

                        if (avatarLiveRoomUserId != null) {
                            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                if (createModellingLiveRoom.getPlayerList().get(i) != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId())) {
                                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().setBanMicrophone(banMicrophone);
                                    }
                                }
                            }

                            // The current user's own entity is updated separately from the player
                            // list entries, and only when the ids match.
                            if (createModellingLiveRoom.getLiveRoomUser() != null && avatarLiveRoomUserId.equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())) {
                                if (banMicrophone != null) {
                                    // A banMicrophone of 1 turns off the engine mic, unchecks and
                                    // disables the toggle, and clears isAudio, so all four stay in
                                    // step.
                                    if (banMicrophone == 1) {
                                        ITMGContext.GetInstance(this).GetAudioCtrl().EnableMic(false);
                                        rb_mic_rg_switch.setChecked(false);
                                        isAudio = false;
                                        rb_mic_rg_switch.setEnabled(false);
                                    }

                                    // A banMicrophone of 0 only re-enables the toggle. The mic
                                    // stays off until the user turns it on again.
                                    if (banMicrophone == 0) {
                                        rb_mic_rg_switch.setEnabled(true);
                                    }
                                }

                                createModellingLiveRoom.getLiveRoomUser().setBanMicrophone(banMicrophone);
                            }

                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    // Same dialog as type 301, with a different message.
                    if (type == 330) {
                        new ConfirmDialog(getContext(), 0x112, "提示", "管理员已经关闭了公演房", "取消", "确定", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                finish();
                            }
                        }).show();
                    }

                    // The room's userId is set to roomUserId before the player list is merged, and
                    // the checks below use the new value.
                    if (type == 331 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long roomUserId = null;
                        if (!content.isNull("roomUserId")) {
                            roomUserId = content.getLong("roomUserId");
                            LogManager.i("roomUserId " + roomUserId);
                            createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                        }

                        String sourceOwnerName = "";
                        if (!content.isNull("sourceOwnerName")) {
                            sourceOwnerName = content.getString("sourceOwnerName");
                            LogManager.i("sourceOwnerName " + sourceOwnerName);
                            createModellingLiveRoom.getLiveRoom().setUserId(roomUserId);
                        }

                        if (!content.isNull("playerList")) {
                            JSONArray playerList = content.getJSONArray("playerList");
                            LogManager.i("playerList " + playerList);

                            Type listType = new TypeToken<ArrayList<AvatarLiveRoomPlayerResponse>>() {
                            }.getType();

                            // The TypeToken keeps the element type, so Gson builds
                            // AvatarLiveRoomPlayerResponse objects rather than generic maps.
                            List<AvatarLiveRoomPlayerResponse> data = new Gson().fromJson(playerList.toString(), listType);
                            LogManager.i("playerList " + data.size());
                            // Incoming players replace slots with the same orderNum. Slots not in
                            // the payload keep their entries, and payload entries with no matching
                            // slot are dropped.
                            for (int i = 0; i < data.size(); i++) {
                                for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                                    if (data.get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(j, data.get(i));
                                    }
                                }
                            }

                            // This reads the room userId after it was updated from roomUserId
                            // above. The mic toggle is hidden when that user is the logged-in
                            // user.
                            if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() == loginUser.getUserId()) {
                                rb_mic_rg_switch.setVisibility(View.GONE);
                            } else {
                                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                            }

                            // The add-video panel is shown whenever a playerList arrives.
                            cl_live_addVideo.setVisibility(View.VISIBLE);
                            img_no_modelling_live.setVisibility(View.GONE);
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();

                            // The success dialog appears only on the device whose room user
                            // matches roomUserId. Its listener callbacks do nothing.
                            if (createModellingLiveRoom.getLiveRoomUser().getUserId().equals(roomUserId)) {
                                new Dialog_Live_User_Success(this, sourceOwnerName, new Dialog_Live_User_Success.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected() {
                                        return false;
                                    }

                                    @Override
                                    public boolean onDismiss() {
                                        return false;
                                    }
                                }).show();
                            }
                        }
                    }

                    // The invite dialog shows only when avatarLiveRoomId matches this room.
                    // Accepting calls robInvitePlayer; dismissing calls refusedInvite.
                    if (type == 332 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // The listener needs effectively final locals, and the originals are
                            // assigned twice, so the values are copied into finals first.
                            Long finalPiaLiveRoomUserId = avatarLiveRoomUserId;
                            Long finalPiaLiveRoomPlayerId = avatarLiveRoomPlayerId;
                            new Dialog_Live_Invitation_Upperwheat(this, new Dialog_Live_Invitation_Upperwheat.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected() {
                                    network_robInvitePlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {
                                    network_refusedInvite(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }
                            }).show();
                        }
                    }

                    // The dialog shows only when nickName is present. Both buttons just close it.
                    if (type == 333 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String nickName = null;
                        if (!content.isNull("nickName")) {
                            nickName = content.getString("nickName");
                            LogManager.i("nickName " + nickName);

                            new ConfirmDialog(getContext(), 0x112, "拉人失败", nickName + "拒绝了你的邀请", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {

                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                        }
                    }

                    // The apply dialog shows only for this room. Accepting calls robApplyPlayer;
                    // dismissing calls refusedApply.
                    if (type == 334 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Long avatarLiveRoomUserId = null;
                        if (!content.isNull("avatarLiveRoomUserId")) {
                            avatarLiveRoomUserId = content.getLong("avatarLiveRoomUserId");
                            LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                        }

                        String nickName = "";
                        if (!content.isNull("nickName")) {
                            nickName = content.getString("nickName");
                            LogManager.i("nickName " + nickName);
                        }

                        Long avatarLiveRoomPlayerId = null;
                        if (!content.isNull("avatarLiveRoomPlayerId")) {
                            avatarLiveRoomPlayerId = content.getLong("avatarLiveRoomPlayerId");
                            LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // Copied into finals for the same reason as in type 332.
                            Long finalPiaLiveRoomUserId = avatarLiveRoomUserId;
                            Long finalPiaLiveRoomPlayerId = avatarLiveRoomPlayerId;
                            new Dialog_Live_Received_Apply(this, nickName, new Dialog_Live_Received_Apply.OnItemSelectedListener() {
                                @Override
                                public boolean onItemSelected() {
                                    network_robApplyPlayer(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }

                                @Override
                                public boolean onDismiss() {
                                    network_refusedApply(finalPiaLiveRoomUserId, finalPiaLiveRoomPlayerId);
                                    return false;
                                }
                            }).show();
                        }
                    }

                    // Informational only; both buttons just close the dialog.
                    if (type == 335) {
                        new ConfirmDialog(getContext(), 0x112, "提示", "房主拒绝了您的申请\n欣赏房主的后续剧情吧", "", "知道了", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {

                            }
                        }).show();
                    }

                    // The list is refreshed only when a player was parsed.
                    if (type == 336 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);
                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }

                                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                                adapterLiveRoomRoleList.notifyDataSetChanged();
                            }
                        }
                    }

                    // The slot with the same orderNum is replaced. If it belongs to the current
                    // user, the seat fields and views are set up for playing.
                    if (type == 337 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        Integer onlookerNum = null;
                        if (!content.isNull("onlookerNum")) {
                            onlookerNum = content.getInt("onlookerNum");
                            tv_modelling_live_Role_number.setText(onlookerNum + "人围观");
                        }

                        if (!content.isNull("player")) {
                            String player = content.getString("player");
                            AvatarLiveRoomPlayerResponse avatarLiveRoomPlayerResponse = new Gson().fromJson(player, AvatarLiveRoomPlayerResponse.class);

                            if (avatarLiveRoomPlayerResponse != null) {
                                for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                                    if (avatarLiveRoomPlayerResponse.getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                                        createModellingLiveRoom.getPlayerList().set(i, avatarLiveRoomPlayerResponse);
                                    }
                                }

                                // The seat fields and the add-video panel change only when the
                                // player just stored belongs to the current room user.
                                if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId().equals(avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId())) {
                                    // avatarLiveRoomPlayerId and addAvatarLiveRoomUserId are
                                    // assigned only here. Types 305 and 306 reset the player id to
                                    // 0.
                                    avatarLiveRoomPlayerId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomPlayerId();
                                    addAvatarLiveRoomUserId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId();
                                    avatarLiveRoomPlayerId = avatarLiveRoomPlayerResponse.getAvatarLiveRoomPlayerId();
                                    img_room_go_back.setVisibility(View.GONE);
                                    // The room's own user never gets the mic toggle and never
                                    // sends the microphone request. Only other players are
                                    // switched to microphone 1 here.
                                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                                        rb_mic_rg_switch.setVisibility(View.VISIBLE);
                                        network_modifyMicrophone(1, avatarLiveRoomPlayerResponse.getAvatarLiveRoomUserId());
                                    }

                                    cl_live_addVideo.setVisibility(View.VISIBLE);
                                    img_no_modelling_live.setVisibility(View.GONE);
                                    Glide.with(this).load(avatarLiveRoomPlayerResponse.getLiveRoomUser().getRoleHeadUrl())
                                         .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                         .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                         .into(img_modelling_live_add_cover);
                                }
                            }
                            // The list is refreshed even when the player failed to parse.
                            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                            adapterLiveRoomRoleList.notifyDataSetChanged();
                        }
                    }

                    if (type == 338 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String roleName = "";
                        if (!content.isNull("roleName")) {
                            roleName = content.getString("roleName");
                            LogManager.i("roleName " + roleName);
                        }

                        Integer score = null;
                        if (!content.isNull("lottery")) {
                            score = content.getInt("lottery");
                            LogManager.i("roleName " + roleName);
                        }

                        String roleHeadImg = "";
                        if (!content.isNull("roleHeadImg")) {
                            roleHeadImg = content.getString("roleHeadImg");
                            roleHeadImg.replace("\\", "");
                            LogManager.i("roleHeadImg " + roleHeadImg);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        // The counter advances before the room check, so events for other rooms
                        // also consume a number.
                        iListRandom.add(++locationsRandom);
                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            // The text is built as "摇号" plus the lottery value, for example
                            // lottery 6 gives "摇号6". A missing lottery prints "null".
                            showDialogPlayRandom("摇号" + score, 0, roleHeadImg);
                        }
                    }

                    if (type == 339 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        String roleName = "";
                        if (!content.isNull("roleName")) {
                            roleName = content.getString("roleName");
                            LogManager.i("roleName " + roleName);
                        }

                        String headImg = "";
                        if (!content.isNull("headImg")) {
                            headImg = content.getString("headImg");
                            headImg.replace("\\", "");
                            LogManager.i("headImg " + headImg);
                        }

                        Long avatarLiveRoomId = null;
                        if (!content.isNull("avatarLiveRoomId")) {
                            avatarLiveRoomId = content.getLong("avatarLiveRoomId");
                            LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                        }

                        // The counter advances before the room check, as in type 338.
                        iListRandom.add(++locationsRandom);
                        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId().equals(avatarLiveRoomId)) {
                            showDialogPlayRandom(roleName, 1, headImg);
                        }
                    }

                    // musicPlay and the music id are stored first. The accompaniment is then
                    // paused or resumed from the stored state.
                    if (type == 340 && !obj.isNull("content")) {
                        JSONObject content = obj.getJSONObject("content");
                        if (!content.isNull("musicPlay")) {
                            Integer musicPlay = content.getInt("musicPlay");
                            if (musicPlay != null) {
                                createModellingLiveRoom.getLiveRoom().setMusicPlay(musicPlay);
                            }
                        }

                        if (!content.isNull("piaLiveRoomMusicId")) {
                            Long piaLiveRoomMusicId = content.getLong("piaLiveRoomMusicId");
                            if (piaLiveRoomMusicId != null) {
                                createModellingLiveRoom.getLiveRoom().getMusic().setPiaLiveRoomMusicId(piaLiveRoomMusicId);
                            }
                        }

                        // A musicPlay of 2 pauses the accompaniment and shows the add-music icon.
                        // Any other value resumes it and shows the player.
                        if (createModellingLiveRoom.getLiveRoom().getMusicPlay() == 2) {
                            ITMGContext.GetInstance(this).GetAudioEffectCtrl().PauseAccompany();
                            live_img_add_music.setVisibility(View.VISIBLE);
                            rl_music_play.setVisibility(View.GONE);
                        } else {
                            ITMGContext.GetInstance(this).GetAudioEffectCtrl().ResumeAccompany();
                            live_img_add_music.setVisibility(View.GONE);
                            rl_music_play.setVisibility(View.VISIBLE);
                        }
                    }

                    // The music UI below runs from the stored room state even when content is
                    // missing.
                    if (type == 341) {
                        if (!obj.isNull("content")) {

                            JSONObject content = obj.getJSONObject("content");
                            if (!content.isNull("musicPlay")) {
                                Integer musicPlay = content.getInt("musicPlay");
                                if (musicPlay != null) {
                                    createModellingLiveRoom.getLiveRoom().setMusicPlay(musicPlay);
                                }
                            }

                            if (!content.isNull("piaLiveRoomMusicId")) {
                                Long piaLiveRoomMusicId = content.getLong("piaLiveRoomMusicId");
                                if (piaLiveRoomMusicId != null) {
                                    createModellingLiveRoom.getLiveRoom().getMusic().setPiaLiveRoomMusicId(piaLiveRoomMusicId);
                                }
                            }

                            if (!content.isNull("music")) {
                                String avatarLiveRoomMusic = content.getString("music");
                                AvatarLiveRoomMusicResponse avatarLiveRoomMusicResponse = new Gson().fromJson(avatarLiveRoomMusic, AvatarLiveRoomMusicResponse.class);

                                if (avatarLiveRoomMusicResponse != null) {
                                    LogManager.i("MusicCover== " + avatarLiveRoomMusicResponse.getMusicCover());
                                    createModellingLiveRoom.getLiveRoom().setMusic(avatarLiveRoomMusicResponse);
                                }
                            }
                        }

                        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl())) {
                            // A musicPlay of 0 or less skips the download, but the player UI and
                            // cover are still shown.
                            if (createModellingLiveRoom.getLiveRoom().getMusicPlay() > 0) {
                                downloadBgm(createModellingLiveRoom.getLiveRoom().getMusic().getMusicUrl(), "/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download/vcoser.mp3");
                            }

                            live_img_add_music.setVisibility(View.GONE);
                            rl_music_play.setVisibility(View.VISIBLE);
                            Glide.with(this).load(createModellingLiveRoom.getLiveRoom().getMusic().getMusicCover())
                                 .placeholder(com.calnonor.app.R.drawable.icon_default_headicon)
                                 .error(com.calnonor.app.R.drawable.icon_default_headicon)
                                 .into(live_img_music_background);
                            // The cover animation starts once the music player is visible.
                            animatorMusic(live_img_music_background, true);
                        }
                    }

                    // getInt throws JSONException when piaVersion is absent, so a message without
                    // it stores nothing. It is only reached after the branch for this type has
                    // already run.
                    Integer version = obj.getInt("piaVersion");
                    if (version != null) {
                        SharedPreferenceUtil.putInt("piaLiveVersion", version);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
