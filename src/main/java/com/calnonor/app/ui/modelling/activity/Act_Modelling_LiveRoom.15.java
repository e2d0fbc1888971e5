package com.calnonor.app.ui.modelling.activity;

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
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.bumptech.glide.Glide;
import com.gme.TMG.ITMGContext;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_ModellingLive_Scoreboard;
import com.calnonor.app.datamodel.Entity_ModellingRoomModifyMusic;
import com.calnonor.app.datamodel.Entity_RoomModifyMusic;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_ModellingModifyMusic;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyScoreboard;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedApply;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRefusedInvite;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobApplyPlayer;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingRobInvitePlayer;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_Live_Room_RoleList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Live_Room_PlayScoring;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.StringUtil;
import java.util.List;

public class Act_Modelling_LiveRoom extends Base_Activity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {

    private WindowManager mWindowManager;
    private View mDesktopLayout;

    private Entity_User loginUser;
    private long addAvatarLiveRoomUserId;
    private long avatarLiveRoomPlayerId;


    private Adapter_Modelling_Live_Room_RoleList adapterLiveRoomRoleList;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;

    private AppCompatImageView img_modelling_live_add_cover;
    private AppCompatImageView img_room_go_back;
    private AppCompatImageView live_img_add_music, img_no_modelling_live;

    private RadioButton rb_mic_rg_switch;
    private Layout_CustomRoundRelativeLayout cl_live_addVideo;

    private RelativeLayout rl_music_play;

    private AppCompatTextView tv_modelling_live_Role_number;

    private Dialog_Modelling_Live_Room_PlayScoring dialogModellingLiveRoomPlayScoring;

    private int locationsRandom;
    private final List<Integer> iListRandom;

    /**
     * 直接拒绝邀请
     */
    private void network_refusedInvite(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRefusedInvite network_refusedInvite = new Network_ModellingRefusedInvite();
        network_refusedInvite.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedInvite.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedInvite.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedInvite, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 抢上麦
     */
    private void network_robInvitePlayer(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRobInvitePlayer network_robInvite = new Network_ModellingRobInvitePlayer();
        network_robInvite.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robInvite.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robInvite.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robInvite, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            private int position;

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                AvatarLiveRoomPlayerLock response = (AvatarLiveRoomPlayerLock) obj;
                if (response != null) {//抢上麦返回
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (response.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            position = response.getPlayer().getOrderNum() - 1;
                        }
                    }
                    addAvatarLiveRoomUserId = response.getPlayer().getAvatarLiveRoomUserId();
                    avatarLiveRoomPlayerId = response.getPlayer().getAvatarLiveRoomPlayerId();//当前用户上麦的playerId

                    createModellingLiveRoom.getPlayerList().set(position, response.getPlayer());
                    adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                    tv_modelling_live_Role_number.setText(response.getOnlookerNum() + "人围观");
                    img_room_go_back.setVisibility(View.GONE);

                    if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
                        rb_mic_rg_switch.setVisibility(View.VISIBLE);

                        network_modifyMicrophone(1, response.getPlayer().getAvatarLiveRoomUserId());
                    }

                    cl_live_addVideo.setVisibility(View.VISIBLE);
                    img_no_modelling_live.setVisibility(View.GONE);
                    Glide.with(Act_Modelling_LiveRoom.this).load(response.getPlayer().getLiveRoomUser().getRoleHeadUrl())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_modelling_live_add_cover);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 拒绝申请
     */
    private void network_refusedApply(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRefusedApply network_refusedApply = new Network_ModellingRefusedApply();
        network_refusedApply.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_refusedApply.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_refusedApply.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_refusedApply, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 抢申请
     */
    private void network_robApplyPlayer(long piaLiveRoomUserId, long piaLiveRoomPlayerId) {
        Network_ModellingRobApplyPlayer network_robApplyPlayer = new Network_ModellingRobApplyPlayer();
        network_robApplyPlayer.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        network_robApplyPlayer.setAvatarLiveRoomUserId(piaLiveRoomUserId);
        network_robApplyPlayer.setAvatarLiveRoomPlayerId(piaLiveRoomPlayerId);
        RequestManager.getInstance().requestComDataByPost(this, network_robApplyPlayer, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                AvatarLiveRoomPlayerLock response = (AvatarLiveRoomPlayerLock) obj;
                if (response != null) {
                    tv_modelling_live_Role_number.setText(response.getOnlookerNum() + "人围观");
                    for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                        if (response.getPlayer().getOrderNum() == createModellingLiveRoom.getPlayerList().get(i).getOrderNum()) {
                            createModellingLiveRoom.getPlayerList().set(i, response.getPlayer());
                        }
                    }

                }
                adapterLiveRoomRoleList.setData(createModellingLiveRoom.getPlayerList());
                adapterLiveRoomRoleList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 从右往左滑进
     */

    private void showDialogPlayRandom(String roleName, int propType, String roleHeadImg) {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDesktopLayout = inflater.inflate(R.layout.message_layot_view_random, null);
        LinearLayout ll_animation_send = mDesktopLayout.findViewById(R.id.ll_animation_send);
        View_CustomRoundHeadView item_script_send_headImg = mDesktopLayout.findViewById(R.id.item_script_send_headImg);
        AppCompatTextView img_animation_send_word = mDesktopLayout.findViewById(R.id.img_animation_send_word);
        AppCompatImageView img_animation_send_emoji = mDesktopLayout.findViewById(R.id.img_animation_send_emoji);
        img_animation_send_word.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/vcoser_level.ttf"));

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //calculating the view size.

        mDesktopLayout.measure(w, h);
        int height = mDesktopLayout.getMeasuredHeight();
        int width = mDesktopLayout.getMeasuredWidth();

        final int[] location = new int[2];
        mDesktopLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];


        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //set the layout parameter of window .
        final WindowManager.LayoutParams lp =
                new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.format = PixelFormat.RGBA_8888;
        if (iListRandom != null) {
            if (iListRandom.size() % 6 == 0) {
                x = location[0];
                y = location[1];
            } else if (iListRandom.size() % 6 == 1) {
                x = (DisplayUtil.dip2px(this, width + 40) + width);
                y = (DisplayUtil.dip2px(this, height + 40) + height);
            } else if (iListRandom.size() % 6 == 2) {
                x = (DisplayUtil.dip2px(this, width + 80) + width);
                y = (DisplayUtil.dip2px(this, height + 80) + height);
            } else if (iListRandom.size() % 6 == 3) {
                x = (DisplayUtil.dip2px(this, width + 120) + width);
                y = (DisplayUtil.dip2px(this, height + 120) + height);
            } else if (iListRandom.size() % 6 == 4) {
                x = (DisplayUtil.dip2px(this, width + 160) + width);
                y = (DisplayUtil.dip2px(this, height + 160) + height);
            } else if (iListRandom.size() % 6 == 5) {
                x = (DisplayUtil.dip2px(this, width + 200) + width);
                y = (DisplayUtil.dip2px(this, height + 200) + height);
            }
        }

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        lp.x = x;
        lp.y = y + 100;

        mWindowManager.addView(mDesktopLayout, lp);
        Glide.with(this).load(roleHeadImg).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_send_headImg);

        if (propType == 1) {
            img_animation_send_word.setText("抽中" + roleName);
            img_animation_send_emoji.setImageResource(R.drawable.zhiboroom_emoji_suiji);
        } else {
            img_animation_send_word.setText(roleName);
            Glide.with(this).asGif().load(R.drawable.random_lottery).into(img_animation_send_emoji);
        }
        showOnFormRandom(ll_animation_send);
    }

    private void showOnFormRandom(View mDesktopLayout) {
        mDesktopLayout.setVisibility(View.VISIBLE);
        AnimationSet mAnimationSet = new AnimationSet(true);
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimation.setDuration(200);
        mTranslateAnimation.setStartOffset(0);
        mTranslateAnimation.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(mTranslateAnimation);

        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(200);
        aa.setStartOffset(0);
        aa.setInterpolator(new AccelerateInterpolator());
        mAnimationSet.addAnimation(aa);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                admissionGiftFormRandom(mDesktopLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mDesktopLayout.startAnimation(mAnimationSet);
    }

    /**
     * 向左滑出动画，结束后移除悬浮窗
     */
    private void admissionGiftFormRandom(final View mDesktopLayout) {
        AnimationSet mAnimationSet = new AnimationSet(true);
        //X轴平移动画  向左滑出
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);//这里我用的相对自身位置
        mTranslateAnimation.setDuration(2000);
        mTranslateAnimation.setStartOffset(1500);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mTranslateAnimation);

        //透明度动画
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setFillAfter(true);
        mAnimationSet.addAnimation(aa);

        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDesktopLayout.setVisibility(View.GONE);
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
        mDesktopLayout.startAnimation(mAnimationSet);
    }

    /**
     * 编辑记分牌
     */
    private void network_modifyScoreboard(long piaLiveRoomUserId, long piaLiveRoomPlayerId, Long piaLiveRoomPlaySkillId,
                                          Integer curHp, Integer curUseNum, String remark, String identity, Entity_ModellingLive_Scoreboard entityModellingLive_scoreboard, int tagPosition, int tagDraw) {
        Network_ModellingModifyScoreboard network_modifyScoreboard = new Network_ModellingModifyScoreboard();
        network_modifyScoreboard.setRoomUserId(piaLiveRoomUserId);
        network_modifyScoreboard.setRoomPlayerId(piaLiveRoomPlayerId);
        network_modifyScoreboard.setRoomPlayId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomPlayId());
        network_modifyScoreboard.setRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        if (piaLiveRoomPlaySkillId != null) {
            network_modifyScoreboard.setRoomPlaySkillId(piaLiveRoomPlaySkillId);
        }
        if (curHp != null) {
            network_modifyScoreboard.setCurHp(curHp);
        }
        if (curUseNum != null) {
            network_modifyScoreboard.setCurUseNum(curUseNum);
        }
        if (StringUtil.isNotBlank(remark)) {
            network_modifyScoreboard.setRemark(remark);
        }
        if (StringUtil.isNotBlank(identity)) {
            network_modifyScoreboard.setIdentity(identity);
        }

        RequestManager.getInstance().requestComDataByPost(this, network_modifyScoreboard, Entity_ModellingLive_Scoreboard.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                Entity_ModellingLive_Scoreboard response = (Entity_ModellingLive_Scoreboard) obj;
                if (response != null) {
                    if (dialogModellingLiveRoomPlayScoring != null) {
                        dialogModellingLiveRoomPlayScoring.refreshList(tagPosition, response);
                    }
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 选择音乐播放
     */
    private void network_modifyMusic(int musicPlay, Long piaLiveRoomMusicId) {
        Network_ModellingModifyMusic network_modifyMusic = new Network_ModellingModifyMusic();
        network_modifyMusic.setMusicPlay(musicPlay);
        network_modifyMusic.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        network_modifyMusic.setAvatarLiveRoomMusicId(piaLiveRoomMusicId);
        RequestManager.getInstance().requestComDataByPost(this, network_modifyMusic, Entity_RoomModifyMusic.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object obj, String message) {
            }

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object obj, String message) {
                Entity_ModellingRoomModifyMusic response = (Entity_ModellingRoomModifyMusic) obj;
                if (response != null) {
                    createModellingLiveRoom.getLiveRoom().setAvatarLiveRoomMusicId(response.getAvatarLiveRoomMusicId());
                    createModellingLiveRoom.getLiveRoom().setMusicPlay(response.getMusicPlay());
                    createModellingLiveRoom.getLiveRoom().setMusic(response.getMusic());
                    live_img_add_music.setVisibility(View.VISIBLE);
                    rl_music_play.setVisibility(View.GONE);

                    ITMGContext.GetInstance(Act_Modelling_LiveRoom.this).GetAudioEffectCtrl().PauseAccompany();
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
