package com.calnonor.app.ui.modelling.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.utils.MarqueePlayTextView;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.piascript.EnginePollHelper;
import com.calnonor.app.ui.piascript.GMEAuthBufferHelper;
import com.calnonor.app.ui.piascript.TMGCallbackDispatcher;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.StringUtil;

/**
 * Modelling live room screen: room info, the role avatar list, the mic switch and GME voice.
 */
public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase ,View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher{

    private AppCompatTextView tv_modelling_live_Role_number;
    private AppCompatTextView tv_modelling_live_roomName;
    private MarqueePlayTextView tv_modelling_live_Room_Taiben;

    private LinearLayout ll_modelling_live_play_name;
    private LinearLayout ll_modelling_live_play_Scoring;
    private AppCompatImageView img_room_go_back;
    private AppCompatImageView img_modelling_live_share;
    private AppCompatImageView img_modelling_live_add_cover;
    private AppCompatImageView img_no_modelling_live;
    private AppCompatImageView img_modelling_room_bg;
    private RadioButton rb_mic_rg_switch;//切换麦位
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;
    private MyPlaceListBean myPlaceListBean;

    private long avatarLiveRoomPlayerId;//演播室角色id
    private long addAvatarLiveRoomUserId;//演播室 用户id
    private Entity_CreateModellingLiveRoom createModellingLiveRoom ;//直播间详情
    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;  //直播间头像列表_仅仅展示
    private Entity_User loginUser;//用户信息
    private Entity_AddRole addRole;//角色信息

    private boolean isAudio;//是否为麦上用户
    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        // Sharing and the mic switch need a login; guests are also never marked as on the mic.
        // Later blocks may change the mic switch again.
        if (loginUser!=null) {
            img_modelling_live_share.setVisibility(View.VISIBLE);
            rb_mic_rg_switch.setVisibility(View.VISIBLE);
        }else {
            img_modelling_live_share.setVisibility(View.GONE);
            rb_mic_rg_switch.setVisibility(View.GONE);
            isAudio = false;
        }
        if (createModellingLiveRoom!=null) {
            adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
            tv_modelling_live_Role_number.setText(createModellingLiveRoom.getOnlookerNum() + "人围观");
            tv_modelling_live_Room_Taiben.setText(createModellingLiveRoom.getLiveRoom().getPlayName());
        }
        // From here on, createModellingLiveRoom and its getLiveRoom() are dereferenced directly,
        // so both must be non-null.
        if (createModellingLiveRoom.getLiveRoom().getSkillNum()>0) {
            ll_modelling_live_play_Scoring.setVisibility(View.VISIBLE);
        }else {
            ll_modelling_live_play_Scoring.setVisibility(View.GONE);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId()!=null&&createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId()>0) {
            ll_modelling_live_play_name.setVisibility(View.VISIBLE);
        }else {
            // With no play id, the row is hidden only for a logged-in user who is not the room
            // creator.
            if (loginUser!=null&&createModellingLiveRoom.getLiveRoom().getUserId()!=loginUser.getUserId()) {
                ll_modelling_live_play_name.setVisibility(View.GONE);
            }
        }
        if (loginUser!=null) {
            // User status 10 shows the back button and the empty placeholder and hides the mic
            // switch and the add-video area. The loop below can show the add-video area again.
            if (createModellingLiveRoom.getLiveRoomUser() != null&&createModellingLiveRoom.getLiveRoomUser().getUserStatus()==10) {
                img_room_go_back.setVisibility(View.VISIBLE);
                rb_mic_rg_switch.setVisibility(View.GONE);
                cl_live_addVideo.setVisibility(View.GONE);
                img_no_modelling_live.setVisibility(View.VISIBLE);
            }else {
                img_room_go_back.setVisibility(View.GONE);
                rb_mic_rg_switch.setVisibility(View.VISIBLE);
                cl_live_addVideo.setVisibility(View.VISIBLE);
                img_no_modelling_live.setVisibility(View.GONE);
            }
            //直播间创建者
            if (loginUser!=null&&createModellingLiveRoom.getLiveRoom().getUserId()==loginUser.getUserId()){
                img_room_go_back.setVisibility(View.GONE);
                rb_mic_rg_switch.setVisibility(View.GONE);
            }
        }
        /**
         * 判断该用户头像是否在麦上，切换头像和出去占位图在麦上展示正常视图
         */
        if (createModellingLiveRoom!=null&&createModellingLiveRoom.getPlayerList()!=null&&createModellingLiveRoom.getPlayerList().size()>0){
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (loginUser!=null&&createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId()==loginUser.getUserId()&&
                        StringUtil.isNotBlank(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleHeadUrl())){
                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    img_no_modelling_live.setVisibility(View.GONE);
                    Glide.with(Act_Modelling_LiveRoom.this)
                            .load(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon)
                            .error(R.drawable.icon_default_headicon)
                            .into(img_modelling_live_add_cover);
                }
                if (createModellingLiveRoom.getLiveRoomUser()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser()!=null && createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId()!=null&&
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarLiveRoomUserId().equals(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId())){
                    avatarLiveRoomPlayerId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                    addAvatarLiveRoomUserId = createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomUserId();
                }
            }
        }
        // This block runs after the play-id check above, so the notice alone decides the final
        // visibility of ll_modelling_live_play_name.
        if (createModellingLiveRoom!=null&&createModellingLiveRoom.getLiveRoom()!=null){
            if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getNotice())) {
                ll_modelling_live_play_name.setVisibility(View.VISIBLE);
            } else {
                ll_modelling_live_play_name.setVisibility(View.GONE);
            }
            tv_modelling_live_roomName.setText(createModellingLiveRoom.getLiveRoom().getRoomName());
            if (createModellingLiveRoom.getLiveRoomUser()!=null) {
                // Only microphone states 0 and 2 clear isAudio; any other value leaves it
                // unchanged.
                if (createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 0 || createModellingLiveRoom.getLiveRoomUser().getMicrophone() == 2) {//麦克风状态为0或2
                    isAudio = false;
                }
            }
            if (loginUser!=null) {
                // The video list is requested only for logged-in users.
                network_selectVideoList();//获取视频列表
            }
        }
        // The delegate is set before Init and EnterRoom so that events from both calls reach the
        // shared TMGCallbackDispatcher.
        ITMGContext.GetInstance(this).SetTMGDelegate(TMGCallbackDispatcher.getInstance());
        //初始化gme,第一个参数是appId，第二个参数是用户ID（未登录时用角色ID）
        String appId = "YOUR_GME_APP_ID";

        // Voice identity is the user id when logged in, otherwise addRole's role id, so addRole
        // must be set for guests. The auth params below must use the same id string.
        int ret = ITMGContext.GetInstance(this).Init(appId, String.valueOf(loginUser!=null ? loginUser.getUserId() : addRole.getAvatarRoleId()));
        GMEAuthBufferHelper.getInstance().setGEMParams(appId,"YOUR_GME_AUTH_KEY", String.valueOf(loginUser!=null ? loginUser.getUserId() : addRole.getAvatarRoleId()));
        EnginePollHelper.createEnginePollHelper();
        // A non-zero Init result is only logged; the auth buffer and EnterRoom below still run.
        if (ret != 0)
        {
            LogManager.i("Init error errorCode:" + ret);
        }

        // The auth buffer is built for the room id string, and EnterRoom must get the same string.
        byte[] buffer = GMEAuthBufferHelper.getInstance().createAuthBuffer(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()));
        ITMGContext.GetInstance(this).EnterRoom(String.valueOf(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId()), 3, buffer);

        // With no place data, the background view is left untouched.
        if (myPlaceListBean!=null){
            /* 高斯模糊 */
            if (StringUtil.isNotBlank(myPlaceListBean.getBackgroundUrl())) {
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(Act_Modelling_LiveRoom.this, "正在加载背景");
                LogManager.i("背景地址 " + myPlaceListBean.getBackgroundUrl());

                Glide.with(this).asBitmap().load(myPlaceListBean.getBackgroundUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = PickerViewAnimateUtil.blur(resource,Act_Modelling_LiveRoom.this);
                                img_modelling_room_bg.setImageBitmap(bitmap);
                                // The loading dialog opened above is dismissed here, once the
                                // blurred bitmap is set.
                                ModelingDialogUtil.getDialogUtil().dismissDialog();
                            }
                        });
            }else {
                // With no background URL, the default scene drawable is decoded and blurred right
                // away, with no loading dialog.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.modelling_default_scene_bg);
                bitmap = PickerViewAnimateUtil.blur(bitmap,this);
                img_modelling_room_bg.setImageBitmap(bitmap);
            }
        }
    }
}
