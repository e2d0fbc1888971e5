package com.calnonor.app.ui.unity.room.activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerOwner;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.OrganizeTeamRobScene;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingKickPlayerAndLock;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingTransferLiveRoomOwner;
import com.calnonor.app.networkutils.networkmodel.Network_RobScene;
import com.calnonor.app.networkutils.networkmodel.Network_SendImEffect;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Success;
import com.calnonor.app.ui.modelling.view.CountDownView;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import java.util.List;

/**
 * Seat-list screen of a Unity live room. Each request below patches createModellingLiveRoom's
 * player list, then pushes that list into adapterUnityOrganizeTeam so the seats redraw from it.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private WindowManager mWindowManager;
    private Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam; //座次列表Adapter

    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private StrokeHomeTextView tv_rob_cameraText; //抢镜按钮旁的提示文字

    private AppCompatImageView img_replacement;//顶替
    private AppCompatImageView img_rob_camera;//抢镜
    private CountDownView cd_rob_camera_countDownView; //抢镜倒计时
    private RadioButton img_im_voice_shut_icon;//静音

    //dialog
    private Dialog_Unity_Live_InteractionList unityLiveInteractionList;
    private final List<Integer> iListRandom;
    private View mDesktopLayout;

    private int locationsRandom;

    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;

    private long avatarLiveRoomPlayerId;

    //选座
    private void network_kickPlayerAndLock(long avatarLiveRoomPlayerId) {
        Network_ModellingKickPlayerAndLock networkModellingKickPlayerAndLock = new Network_ModellingKickPlayerAndLock();
        // With no room or liveRoom, the request is still sent, only without the room id and player
        // id.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingKickPlayerAndLock.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingKickPlayerAndLock.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingKickPlayerAndLock, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                AvatarLiveRoomPlayerLock playerLock = (AvatarLiveRoomPlayerLock) resposeSupport;

                if (playerLock != null) {
                    // Seats are matched by orderNum, not by list index. Every local entry with the
                    // returned orderNum is replaced. If none matches, the list stays as it is, but
                    // the onlooker count and the adapter still refresh.
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (playerLock.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            createModellingLiveRoom.getPlayerList().set(i, playerLock.getPlayer());
                        }
                    }
                    titleBar_fullScreenUnity.setWatch(playerLock.getOnlookerNum() + "");
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();
                    // Runs after the adapter has the new list, so it sees the updated seat.
                    getRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Codes 10004 and 10005 both close the activity. Any other code, and a timeout,
                // leave the screen unchanged.
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //转让房主
    final void network_transferLiveRoomOwner(long avatarLiveRoomUserId, int orderNum) {
        Network_ModellingTransferLiveRoomOwner networkModellingTransferLiveRoomOwner = new Network_ModellingTransferLiveRoomOwner();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingTransferLiveRoomOwner.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingTransferLiveRoomOwner.setAvatarLiveRoomUserId(avatarLiveRoomUserId);

        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingTransferLiveRoomOwner, AvatarLiveRoomPlayerOwner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                AvatarLiveRoomPlayerOwner avatarLiveRoomPlayerId = (AvatarLiveRoomPlayerOwner) resposeSupport;
                if (avatarLiveRoomPlayerId != null) {

                    // The owner id is written before the seats are merged, so the check below
                    // compares against the new owner.
                    createModellingLiveRoom.getLiveRoom().setUserId(avatarLiveRoomPlayerId.getRoomUserId());

                    // Returned players are matched to local seats by orderNum. The
                    // avatarLiveRoomPlayerId field ends up holding the id of the last returned
                    // player that matched a seat.
                    for (int i = 0; i < avatarLiveRoomPlayerId.getPlayerList().size(); i++) {
                        for (int j = 0; j < createModellingLiveRoom.getPlayerList().size(); j++) {
                            if (avatarLiveRoomPlayerId.getPlayerList().get(i).getOrderNum() == createModellingLiveRoom.getPlayerList().get(j).getOrderNum()) {

                                avatarLiveRoomPlayerId.getPlayerList().get(i).getLiveRoomUser().getRoleHalfUrl().replace("\\", "");
                                avatarLiveRoomPlayerId.getPlayerList().get(i).getLiveRoomUser().setShowDownload(true);
                                createModellingLiveRoom.getPlayerList().set(j, avatarLiveRoomPlayerId.getPlayerList().get(i));
                                Act_Unity_OrganizeTeam.this.avatarLiveRoomPlayerId = avatarLiveRoomPlayerId.getPlayerList().get(i).getAvatarLiveRoomPlayerId();
                            }
                        }
                    }

                    // Shows the mute button once the room's owner is no longer the logged-in user.
                    // Nothing in this method hides it again.
                    if (createModellingLiveRoom.getLiveRoom().getUserId() != loginUser.getUserId()) {
                        img_im_voice_shut_icon.setVisibility(View.VISIBLE);
                    }
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    adapterUnityOrganizeTeam.notifyDataSetChanged();

                        // Both callbacks return false and do nothing else, so the dialog is only
                        // informational.
                        Dialog_Live_Assignment_Success syncMatchDialog = new Dialog_Live_Assignment_Success(Act_Unity_OrganizeTeam.this, new Dialog_Live_Assignment_Success.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected() {
                                return false;
                            }

                            @Override
                            public boolean onDismiss() {
                                return false;
                            }
                        });
                        syncMatchDialog.show();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Same two closing codes as in network_kickPlayerAndLock.
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();
                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //下麦/下场
    private void network_quitPlayer(long liveRoomPlayerId, int position) {
        Network_ModellingQuitPlayer networkModellingQuitPlayer = new Network_ModellingQuitPlayer();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModellingQuitPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            networkModellingQuitPlayer.setAvatarLiveRoomPlayerId(liveRoomPlayerId);
        }
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkModellingQuitPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {

                AvatarLiveRoomPlayerLock avatarLiveRoomPlayerId = (AvatarLiveRoomPlayerLock) resposeSupport;
                if (avatarLiveRoomPlayerId != null) {
                    titleBar_fullScreenUnity.setWatch(avatarLiveRoomPlayerId.getOnlookerNum() + "");
                    // The status change and the microphone call below are skipped when there is no
                    // liveRoomUser. The seat replacement still runs.
                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        createModellingLiveRoom.getLiveRoomUser().setUserStatus(10);
                    // Reset to 0 after quitting. In this file only a matched ownership transfer
                    // sets it to a real id again.
                    Act_Unity_OrganizeTeam.this.avatarLiveRoomPlayerId = 0;
                    // Replaces by position, unlike the orderNum match used when kicking. position
                    // must be a valid index into the player list, or List.set throws.
                    createModellingLiveRoom.getPlayerList().set(position, avatarLiveRoomPlayerId.getPlayer());
                    adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                    titleBar_fullScreenUnity.setBackVisible(true);
                    // Rob and replacement buttons are hidden because the user has left the seat.
                    img_rob_camera.setVisibility(View.INVISIBLE);//抢镜按钮
                    img_replacement.setVisibility(View.INVISIBLE);//替补按钮
                    tv_rob_cameraText.setVisibility(View.GONE);

                    if (createModellingLiveRoom.getLiveRoomUser() != null)
                        network_modifyMicrophone(0, createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
                    getRoleData();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Same two closing codes as in network_kickPlayerAndLock.
                if (responseJsonModel.getCode().equals("10004")) {
                    finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //抢镜/顶替
    private void network_robScene(long avatarLiveRoomPlayerId, Long actionId, Integer actionType) {
        Network_RobScene networkRobScene = new Network_RobScene();
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkRobScene.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        // Action id, action type and player id are set even when the room id could not be. The
        // boxed Long and Integer are passed through as given, null included.
        networkRobScene.setActionId(actionId);
        networkRobScene.setActionType(actionType);
        networkRobScene.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkRobScene, OrganizeTeamRobScene.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {

                OrganizeTeamRobScene body = (OrganizeTeamRobScene) resposeSupport;
                if (body != null) {
                    cd_rob_camera_countDownView.setVisibility(View.VISIBLE);
                    // The rob button stays disabled while the countdown runs. Nothing in this
                    // method enables it again.
                    img_rob_camera.setEnabled(false);
                    // A positive vipRemainDays gives the shorter countdown of 30. No liveRoomUser,
                    // or zero days, gives 60.
                    if (createModellingLiveRoom.getLiveRoomUser() != null && createModellingLiveRoom.getLiveRoomUser().getVipRemainDays() > 0) {
                        cd_rob_camera_countDownView.setCountdownTime(30);
                    } else {
                        cd_rob_camera_countDownView.setCountdownTime(60);
                    }
                    cd_rob_camera_countDownView.startCountDown();
                    // A successful rob closes the interaction list if it is open.
                    if (unityLiveInteractionList != null && unityLiveInteractionList.isShowing()) {
                        unityLiveInteractionList.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Same two closing codes as in network_kickPlayerAndLock.
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    //表情顶头
    private void network_sendImEffect(long avatarLiveRoomPlayerId, String expression) {
        Network_SendImEffect networkSendImEffect = new Network_SendImEffect();
        networkSendImEffect.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        networkSendImEffect.setContent(expression);
        // The response is parsed as OrganizeTeamRobScene but ignored on success. Only the two
        // closing failure codes have an effect.
        RequestManager.getInstance().requestComDataByPost(Act_Unity_OrganizeTeam.this, networkSendImEffect, OrganizeTeamRobScene.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object resposeSupport, String responseString) {
                // Same two closing codes as in network_kickPlayerAndLock.
                if (responseJsonModel.getCode().equals("10004")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
                if (responseJsonModel.getCode().equals("10005")) {
                    Act_Unity_OrganizeTeam.this.finish();

                }
            }

            @Override
            public void onTimeOut() {

            }
        },false,true,true);
    }

    //显示开局随机球员
    private void showDialogPlayRandom(String userName, int showType, String avatarUrl) {
        // Adds a popup view straight to the WindowManager, offset by how many entries iListRandom
        // holds, then animates it in and out.
        WindowManager.LayoutParams params;
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        //引入布局
        mDesktopLayout = inflater.inflate(R.layout.message_layot_view_random, null);

        LinearLayout ll_animation_send = (LinearLayout) mDesktopLayout.findViewById(R.id.ll_animation_send);//礼物送出发动画布局
        //礼物发出动画相关信息
        View_CustomRoundHeadView item_script_send_headImg = (View_CustomRoundHeadView) mDesktopLayout.findViewById(R.id.item_script_send_headImg);//用户头像
        AppCompatTextView img_animation_send_word = (AppCompatTextView) mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = (AppCompatImageView) mDesktopLayout.findViewById(R.id.img_animation_send_emoji);

        img_animation_send_word.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/vcoser_level.ttf"));


        // 不加这两句获取出来的数据是（0， 0）
        int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 根据参数，获取控件的真实高度和宽度
        mDesktopLayout.measure(measureWidth, measureHeight);
        int messageViewHeight = mDesktopLayout.getMeasuredHeight();
        int messageViewWidth = mDesktopLayout.getMeasuredWidth();

        // 获取控件距屏幕左和屏幕顶的绝对位置
        int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];

        mWindowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // 显示窗体参数
        params = new WindowManager.LayoutParams();
        //设置为不聚焦
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置透明
        params.format = PixelFormat.RGBA_8888;

        // 按队列中的条数错开显示位置
        if (iListRandom != null) {
            // Slot = iListRandom.size() % 6. Slot 0 keeps the location read above. Slot k from 1
            // to 5 uses measuredSize + dip2px(40*k + measuredSize) on each axis. For example, slot
            // 1 with a 300-px-wide view gives x = 300 + dip2px(340). With a null iListRandom,
            // every popup uses slot 0's position.
            if ((iListRandom.size() % 6) == 0) {
                screenX = location[0];
                screenY = location[1];
            } else if ((iListRandom.size() % 6) == 1) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 40 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 40 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 2) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 80 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 80 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 3) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 120 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 120 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 4) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 160 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 160 + messageViewHeight);
            } else if ((iListRandom.size() % 6) == 5) {
                screenX = messageViewWidth + DisplayUtil.dip2px(this, 200 + messageViewWidth);
                screenY = messageViewHeight + DisplayUtil.dip2px(this, 200 + messageViewHeight);
            }
        }
        // 窗口参数设置
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        //设置X坐标
        params.x = screenX;
        //设置Y坐标
        params.y = screenY + 100;

        // Added to the window before its text and images are set. The Glide loads fill in after it
        // is already on screen.
        mWindowManager.addView(mDesktopLayout, params);
        Glide.with(this).load(avatarUrl).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_send_headImg);
        // showType 1 shows the name with a prefix and a static emoji. Any other value shows the
        // bare name with the animated GIF.
        if (showType == 1) {
            img_animation_send_word.setText("抽中" + userName);
            img_animation_send_emoji.setImageResource(R.drawable.zhiboroom_emoji_suiji);
        } else {
            img_animation_send_word.setText(userName);
            Glide.with(this).asGif().load(R.drawable.random_lottery).into(img_animation_send_emoji);
        }

        showOnFormRandom(ll_animation_send);
    }

    /**
     * Entry animation: slides in from one view-width to the right while fading in, both over 200
     * ms. The exit animation starts only from onAnimationEnd, so the two never overlap.
     */
    private void showOnFormRandom(final View view) {
        view.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setStartOffset(0);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(translateAnimation);

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(200);
        animation.setStartOffset(0);//动画延迟时间
        animation.setInterpolator(new AccelerateInterpolator());
        animationSet.addAnimation(animation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                admissionGiftFormRandom(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Exit animation: waits 1500 ms, then slides one view-width left over 2000 ms. fillAfter keeps
     * the view at the end position until it is hidden.
     */
    private void admissionGiftFormRandom(final View view) {


        AnimationSet animationSet = new AnimationSet(true);
        //设置动画时长多久 setDuration（long）：毫秒为单位
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(2000);
        translateAnimation.setStartOffset(1500);
        animationSet.setFillAfter(true);

        animationSet.addAnimation(translateAnimation);
        // 为动画设置一个采用时间和变化率的渐透一个动画。

        AlphaAnimation animation_alpha = new AlphaAnimation(0f, 1f);
        /*
        要取得FillAfter的效果，要设置setFillAfter
        */
        animation_alpha.setFillAfter(true);
        //设置动画集合到AnimationSet
        animationSet.addAnimation(animation_alpha);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the queue and locationsRandom here means the next popup starts again at
                // slot 0. The window view is removed only after the animation ends.
                view.setVisibility(View.GONE);
                if (iListRandom != null) {
                    locationsRandom = 0;
                    iListRandom.clear();
                }
                removeWindowView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.startAnimation(animationSet);
    }

}
