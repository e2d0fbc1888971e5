/*
 * Drives the channel matching screen for one role. It reads the role, room mode and works type
 * from the launching intent. It then shows the channel's tip text, a background (a looping video
 * for channel type 4, a blurred bitmap otherwise) and the role's half-body image. In normal mode
 * (roomType 0), a filter dialog fills the sex and list fields, and tapping the match button sends
 * one of five per-channel POST requests. A returned room id above 0 opens the Unity channel room
 * at once; otherwise the screen waits with a wave animation and a 30-second timer until an
 * EventBus websocket event of type 400 supplies the room id. In follow mode, the tap looks up the
 * friend's role id and sends a follow-channel invitation instead.
 */
package com.calnonor.app.ui.modelling.activity;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAnyRoleIdByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_MatchBarChannel;
import com.calnonor.app.networkutils.networkmodel.Network_MatchBeachChannel;
import com.calnonor.app.networkutils.networkmodel.Network_MatchCoffeeChannel;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.networkutils.networkmodel.Network_MatchRoofChannel;
import com.calnonor.app.networkutils.networkmodel.Network_MatchStudyChannel;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingCannelMatchRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.modelling.dialog.Dialog_Channel_Matching;
import com.calnonor.app.ui.modelling.utils.ModelingDialogUtil;
import com.calnonor.app.ui.modelling.utils.PickerViewAnimateUtil;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.piascript.netty.WebScoket_ChannelEvent;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.view.CustomImageView;
import com.calnonor.app.ui.view.RippleImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.SpUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.videoplayer.player.Channel_Video;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * @desc:人物相频配对页面
 */

public class Act_Modelling_Pair_Channel extends Base_Activity implements View.OnClickListener {

    /**
     * Ripple view shown while matching waits; channelMatching starts its animation, and the cancel
     * request, event type 403 and onDestroy stop it.
     */
    private RippleImageView Channel_WaterSpread;
    private AppCompatImageView img_channel_back,img_channel_bg;
    private RelativeLayout rl_channel_bg;
    private AppCompatTextView tv_matching_number;
    private AppCompatTextView tv_channel_titleName,tv_start_matching_tips;
    private LinearLayout ll_matchingClick;
    private AppCompatTextView tv_stop_matching,tv_barter_channel,tv_start_matching_label;
    private CustomImageView view_waterSpread_img;

    /**
     * Role taken from the intent's carry data; it supplies the channel type, sex, avatar role id,
     * friend user id and remaining match count that the UI and every request read.
     */
    private Entity_CustomRole customRole;
    private Channel_Video artPlayer_videoDetail;
    /**
     * Stays null unless the intent carries a works type; when forwarding to the room activity,
     * null is sent as 0.
     */
    private Integer worksType=null;
    /**
     * Sex filter from the dialog; it is replaced only by positive values, and the request builders
     * skip the sex field while it is 0.
     */
    private  int selectorSexItem;
    /**
     * Filter list from the dialog; it is cleared and refilled on each dialog confirm and becomes
     * the must, like, set or way list, depending on the channel.
     */
    private List<Integer> channelSelectorList = new ArrayList<>();
    /**
     * Second filter list from the dialog; depending on the channel it is sent as a priority or set
     * list, and it is saved alongside the first list after a successful match request.
     */
    private List<Integer> channelSelectorTypeList = new ArrayList<>();
    /**
     * onClick tests roomType > 0 while initView and countTimer test == 0, so any non-zero value
     * takes the follow path.
     */
    private int roomType = 0;//0普通刷人匹配 1关注列表匹配
    /**
     * Static handle to the live screen; onDestroy clears it only when it still points to this
     * instance, so destroying an older instance cannot wipe a newer one.
     */
    public static Act_Modelling_Pair_Channel intance;
    /**
     * Replaced by countTimer each time matching enters the waiting state; the cancel request,
     * event type 403 and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_pair_channel;
    }

    /**
     * Reads the carry data stored under "INTENT_MODEL"; without it, customRole stays null,
     * roomType stays 0 and worksType stays null.
     */
    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null){
            customRole = baseIntent_carryData.getCustomRole();
            worksType = baseIntent_carryData.getWorksType();
            roomType = baseIntent_carryData.getRoomType();
            LogManager.i("friendUserId== "+customRole.getFriendUserId());
        }
    }

    /**
     * Builds the screen from customRole and roomType, which getCurrentIntent fills from the
     * intent. In normal mode it ends by opening the filter dialog.
     */
    @Override
    protected void initView() {
        intance = this;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resets the stored avatarVersion to 0; network_modellingFindChannelRoom writes the same
        // reset after a room lookup.
        SharedPreferenceUtil.putInt("avatarVersion", 0);
        artPlayer_videoDetail =  findViewById(R.id.artPlayer_videoDetail);
        // Restarting playback on completion makes the channel background video loop.
        artPlayer_videoDetail.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                artPlayer_videoDetail.start();
            }
        });
        img_channel_back = findViewById(R.id.img_channel_back);
        tv_channel_titleName = findViewById(R.id.tv_channel_titleName);
        Channel_WaterSpread = findViewById(R.id.Channel_WaterSpread);
        ll_matchingClick = findViewById(R.id.ll_matchingClick);
        tv_stop_matching = findViewById(R.id.tv_stop_matching);
        tv_matching_number = findViewById(R.id.tv_matching_number);
        // FAKE_BOLD_TEXT_FLAG with anti-aliasing gives the stop/start label a bold look without a
        // bold typeface.
        tv_stop_matching.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_stop_matching.getPaint().setAntiAlias(true);
        tv_barter_channel = findViewById(R.id.tv_barter_channel);
        tv_start_matching_tips = findViewById(R.id.tv_start_matching_tips);
        view_waterSpread_img = findViewById(R.id.view_waterSpread_img);
        img_channel_bg = findViewById(R.id.img_channel_bg);
        rl_channel_bg = findViewById(R.id.rl_channel_bg);
        tv_start_matching_label = findViewById(R.id.tv_start_matching_label);
        // The alpha is cast from a float, so 255 * 0.51 = 130.05 becomes 130, about half opacity
        // over the background image.
        rl_channel_bg.getBackground().setAlpha((int) (255 * 0.51f));

        // Channel types 1 to 5 each set a fixed tip sentence and a label pair; any other type
        // keeps the layout's default text.
        if (customRole != null) {
            tv_channel_titleName.setText(customRole.getChannelName());
            if (customRole != null){
                if(customRole.getChannelType() == 1){
                    tv_start_matching_tips.setText("找一个学伴，陪你一起复习、备考、写作业。枯燥的学习也变得有趣起来了呢。");
                    tv_start_matching_label.setText("【学伴】 【校服着装】");
                }
                if(customRole.getChannelType() == 2){
                    tv_start_matching_tips.setText("八卦、吐槽、兴趣爱好...点上一杯香醇的咖啡，我们有说不尽的话题。");
                    tv_start_matching_label.setText("【兴趣】 【私服着装】");
                }
                if(customRole.getChannelType() == 3){
                    tv_start_matching_tips.setText("交友扩列，结识知己，邂逅浪漫，你要找的那个人就在VC小酒馆里等你。");
                    tv_start_matching_label.setText("【交友】 【私服着装】");
                }
                if(customRole.getChannelType() == 4){
                    tv_start_matching_tips.setText("一起去看海吧！那里有无垠的海面，温柔的晚风，还有动人的你。");
                    tv_start_matching_label.setText("【VIP交友】 【泳装着装】");
                }
                if(customRole.getChannelType() == 5){
                    tv_start_matching_tips.setText("登上天台，仰望苍穹，将心中的秘密，尽情吐露给那个为你倾听的人吧。");
                    tv_start_matching_label.setText("【树洞】 【校服着装】");
                }
            }
            // Channel type 4 treats the background URL as a video stream; every other type loads
            // the same URL as an image.
            if(customRole.getChannelType() == 4){
                artPlayer_videoDetail.setVisibility(View.VISIBLE);
                artPlayer_videoDetail.setVideoURI(Uri.parse(customRole.getBackgroundUrl()));
                artPlayer_videoDetail.start();
            }else {
                artPlayer_videoDetail.setVisibility(View.GONE);
                // The loading dialog is dismissed inside onResourceReady once the bitmap
                // arrives, or in onLoadFailed when the load fails.
                ModelingDialogUtil.getDialogUtil().showLoadingDialog(this, "正在加载背景");
                Glide.with(this)
                        .asBitmap()
                        .load(customRole.getBackgroundUrl())
                        .placeholder(R.drawable.modelling_default_scene_bg)
                        .dontAnimate()
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The downloaded bitmap is blurred through PickerViewAnimateUtil
                                // before display; the raw image is never shown.
                                Bitmap blur = PickerViewAnimateUtil.blur(resource, Act_Modelling_Pair_Channel.this);
                                img_channel_bg.setImageBitmap(blur);
                                ModelingDialogUtil.getDialogUtil().dismissDialog();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ModelingDialogUtil.getDialogUtil().dismissDialog();
                            }
                        });
            }
        }

        // The role image is loaded only when its URL is not blank, and only for sex 10 (male
        // placeholder) or sex 20 (female placeholder); other sex values leave the image view
        // untouched.
        if (customRole != null && StringUtil.isNotBlank(customRole.getRoleImg())) {
             if (customRole.getSex() == 10) {
                 // Using the application instance ties this Glide request to the application
                 // lifecycle instead of this activity's.
                 Glide.with(VCApplication.getInstance())
                         .asBitmap()
                         .load(customRole.getRoleImg())
                         .placeholder(R.drawable.male_stand_half)
                         .dontAnimate()
                         .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                             @Override
                             public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                 if (resource != null) {
                                     // The bitmap passes through ViewUtils.cutBitMap before it is
                                     // set on the ripple's centre image.
                                     Bitmap bitmap = ViewUtils.cutBitMap(resource);
                                     view_waterSpread_img.setImageBitmap(bitmap);
                                 }
                             }
                         });
             } else if (customRole.getSex() == 20) {
                 Glide.with(VCApplication.getInstance())
                         .asBitmap()
                         .load(customRole.getRoleImg())
                         .placeholder(R.drawable.femal_stand_half)
                         .dontAnimate()
                         .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                             @Override
                             public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                 if (resource != null) {
                                     Bitmap bitmap = ViewUtils.cutBitMap(resource);
                                     view_waterSpread_img.setImageBitmap(bitmap);
                                 }
                             }
                         });
             }
        }
        // In normal mode with a role present, the filter dialog opens at once, and the match
        // button appears only after the dialog confirms; follow mode shows the button straight
        // away and hides the remaining-count text.
        if (roomType == 0) {
            if (customRole != null) {
                dialogShow(customRole.getChannelType(),customRole.getSex(),false);
            }
        }else {
            ll_matchingClick.setVisibility(View.VISIBLE);
            tv_matching_number.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the filter dialog for a channel type and sex. isBack is false on first entry and true
     * when the user reopens it through the barter button, which changes the button label and hides
     * the remaining count.
     */
    private void dialogShow(int type, int sex, boolean isBack) {
        new Dialog_Channel_Matching(this, type, sex, isBack).setSelectedCallback(new Dialog_Channel_Matching.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int selectorSex, List<Integer> channelSelector, List<Integer> channelSelectorType, boolean isBack) {
                // A non-positive sex from the dialog keeps the previous selection, so reopening
                // the dialog without choosing a sex does not reset the filter.
                if (selectorSex > 0) {
                    selectorSexItem = selectorSex;
                }
                // The lists are cleared and refilled in place. For example, if the dialog returns
                // null or an empty list, the field ends empty, and the request builders then omit
                // that list from the request.
                if (channelSelectorList == null) {
                    channelSelectorList = new ArrayList<>();
                } else {
                    channelSelectorList.clear();
                }
                if (channelSelector != null && channelSelector.size() > 0) {
                    channelSelectorList.addAll(channelSelector);
                }
                if (channelSelectorTypeList == null) {
                    channelSelectorTypeList = new ArrayList<>();
                } else {
                    channelSelectorTypeList.clear();
                }
                if (channelSelectorType != null && channelSelectorType.size() > 0) {
                    channelSelectorTypeList.addAll(channelSelectorType);
                }
                // Restores the channel's own tip text, which the countTimer timeout message or a
                // server waiting subject from channelMatching may have replaced.
                if (customRole != null){
                    if(customRole.getChannelType() == 1){
                        tv_start_matching_tips.setText("找一个学伴，陪你一起复习、备考、写作业。枯燥的学习也变得有趣起来了呢。");
                        tv_start_matching_label.setText("【学伴】 【校服着装】");
                    }
                    if(customRole.getChannelType() == 2){
                        tv_start_matching_tips.setText("八卦、吐槽、兴趣爱好...点上一杯香醇的咖啡，我们有说不尽的话题。");
                        tv_start_matching_label.setText("【兴趣】 【私服着装】");
                    }
                    if(customRole.getChannelType() == 3){
                        tv_start_matching_tips.setText("交友扩列，结识知己，邂逅浪漫，你要找的那个人就在VC小酒馆里等你。");
                        tv_start_matching_label.setText("【交友】 【私服着装】");
                    }
                    if(customRole.getChannelType() == 4){
                        tv_start_matching_tips.setText("一起去看海吧！那里有无垠的海面，温柔的晚风，还有动人的你。");
                        tv_start_matching_label.setText("【VIP交友】 【泳装着装】");
                    }
                    if(customRole.getChannelType() == 5){
                        tv_start_matching_tips.setText("登上天台，仰望苍穹，将心中的秘密，尽情吐露给那个为你倾听的人吧。");
                        tv_start_matching_label.setText("【树洞】 【校服着装】");
                    }
                }
                ll_matchingClick.setVisibility(View.VISIBLE);
                // After a reopen, the button reads as continuing the match and the daily count is
                // hidden; on first entry it reads as starting the match.
                if (isBack) {
                    tv_stop_matching.setText("继续匹配");
                    tv_matching_number.setVisibility(View.GONE);
                } else {
                    tv_stop_matching.setText("开始匹配");
                }
            }

            // A key press handled by the dialog closes the whole screen, not just the dialog.
            @Override
            public void onKeyDown(int keyCode, KeyEvent event) {
               finish();
            }
        }).show();
    }

    @Override
    protected void initData() {
        // Shows the remaining daily match count from the intent's role; the value is not refreshed
        // after matches in this screen.
        if (customRole != null){
           tv_matching_number.setText("今日剩余"+customRole.getRemainMatchNum()+"次");
        }
    }

    @Override
    protected void initListener() {
       img_channel_back.setOnClickListener(this);
       ll_matchingClick.setOnClickListener(this);
       tv_barter_channel.setOnClickListener(this);
    }

    /**
     * Routes the three clickable views: back, match and change conditions.
     */
    @Override
    public void onClick(View v) {
       switch (v.getId()){
           // Back does not finish right away; it asks the server to cancel matching and finishes
           // only when that request succeeds.
           case R.id.img_channel_back:
                 network_modellingCannelMatchRoom();
                 break;
           case R.id.ll_matchingClick:
                  // Follow mode first resolves the friend's role id; normal mode picks the request
                  // for channel types 1 to 5 and passes the dialog's current filters.
                  if (roomType > 0){
                      network_findAnyRoleIdByUserId(customRole.getChannelType());
                  }else {
                      // Only the study request also carries the channel type; the other four
                      // request classes are channel-specific and get no type field here.
                      if (customRole.getChannelType() == 1) {
                          network_matchStudyChannel(customRole.getChannelType(), selectorSexItem, channelSelectorList, channelSelectorTypeList);
                      }
                      if (customRole.getChannelType() == 2) {
                          network_matchCoffeeChannel(selectorSexItem, channelSelectorList, channelSelectorTypeList);
                      }
                      if (customRole.getChannelType() == 3) {
                          network_matchBarChannel(selectorSexItem, channelSelectorList, channelSelectorTypeList);
                      }
                      if (customRole.getChannelType() == 4) {
                          network_matchBeachChannel(selectorSexItem, channelSelectorList, channelSelectorTypeList);
                      }
                      if (customRole.getChannelType() == 5) {
                          network_matchRoofChannel(selectorSexItem, channelSelectorList, channelSelectorTypeList);
                      }
                  }
               break;
           case R.id.tv_barter_channel:
               // Reopens the filter dialog in reopen mode so the user can change conditions before
               // matching again.
               dialogShow(customRole.getChannelType(), customRole.getSex(), true);
               break;
       }
    }

    /**
     * 取消频道匹配
     */
    private void network_modellingCannelMatchRoom() {
        // Sends the avatar role id to cancel the running match. Success stops the wave and timer,
        // then finishes; failure and timeout are ignored, so the screen stays as it was.
        final Network_ModellingCannelMatchRoom roomMatchRoom = new Network_ModellingCannelMatchRoom();
        roomMatchRoom.setAvatarRoleId(customRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByPost(getContext(), roomMatchRoom, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Channel_WaterSpread.stopWaveAnimation();
                if (countDownTimer != null){
                    countDownTimer.cancel();
                }
                finish();
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }
            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

        /**
         * 开始频道匹配匹配学习频道
         *
         * @param channelType          频道类型
         */
        private void network_matchStudyChannel(final int channelType, final int selectorSex, final List<Integer> channelSelector, final List<Integer> channelSelectorType) {
            // Study channel: the first list becomes the must list and the second the priority
            // list; each is sent only when non-empty, and sex only when positive.
            final Network_MatchStudyChannel channel = new Network_MatchStudyChannel();
            if (customRole != null) {
                channel.setAvatarRoleId(customRole.getAvatarRoleId());
            }
            if (channelSelector != null && channelSelector.size() > 0) {
                channel.setMustList(channelSelector);
            }
            if (channelSelectorType != null && channelSelectorType.size() > 0) {
                channel.setPriorityList(channelSelectorType);
            }
            if (selectorSex > 0) {
                channel.setSex(selectorSex);
            }
            channel.setChannelType(channelType);
            RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    // A null parsed response skips both saving and matching. A non-null one saves
                    // sex and both lists under study keys so they can be restored later, then
                    // hands over to channelMatching.
                    Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                    if (findChannelRoom != null) {
                        SharedPreferenceUtil.putInt("selectorSex", selectorSex);
                        if (channelSelector != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchStudyChannel", channelSelector);
                        }
                        if (channelSelectorType != null) {
                            LogManager.i("channelSelectorType1== "+String.valueOf(channelSelectorType));
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchStudyChannelType", channelSelectorType);
                        }
                        channelMatching(findChannelRoom);
                    }
                }
                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                }
                @Override
                public void onTimeOut() {
                }
            }, true, true, true);
        }

        /**
         * 开始频道匹配匹配咖啡频道
         */
        private void network_matchCoffeeChannel(final int selectorSex, final List<Integer> channelSelector, final List<Integer> channelSelectorType) {
            // Coffee channel request: it carries the avatar role id, the second list as priority
            // list and sex when positive.
            final Network_MatchCoffeeChannel channel = new Network_MatchCoffeeChannel();
            if (customRole != null) {
                channel.setAvatarRoleId(customRole.getAvatarRoleId());
            }
            if (channelSelectorType != null && channelSelectorType.size() > 0) {
                channel.setPriorityList(channelSelectorType);
            }
            if (selectorSex > 0) {
                channel.setSex(selectorSex);
            }
            RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    // On a non-null response, sex and both lists are saved under coffee keys
                    // before channelMatching decides between entering a room and waiting.
                    Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                    if (findChannelRoom != null) {
                        SharedPreferenceUtil.putInt("selectorSex", selectorSex);
                        if (channelSelector != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchCoffeeChannel", channelSelector);
                        }
                        if (channelSelectorType != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchCoffeeChannelType", channelSelectorType);
                        }
                        channelMatching(findChannelRoom);
                    }
                }
                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                }
                @Override
                public void onTimeOut() {

                }
            }, true, true, true);
        }

        /**
         * 开始频道匹配匹配交友频道
         */
        private void network_matchBarChannel(final int selectorSex, final List<Integer> channelSelector, final List<Integer> channelSelectorType) {
            // Bar channel: the first list is sent as the like list and the second as the set list,
            // each only when non-empty, plus sex when positive.
            final Network_MatchBarChannel channel = new Network_MatchBarChannel();
            if (customRole != null) {
                channel.setAvatarRoleId(customRole.getAvatarRoleId());
            }
            if (channelSelector != null && channelSelector.size() > 0) {
                channel.setLikeList(channelSelector);
            }
            if (channelSelectorType != null && channelSelectorType.size() > 0) {
                channel.setSetList(channelSelectorType);
            }
            if (selectorSex > 0) {
                channel.setSex(selectorSex);
            }
            RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    // Same success path as the other channels, with the lists stored under bar
                    // keys.
                    Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                    if (findChannelRoom != null) {
                        SharedPreferenceUtil.putInt("selectorSex", selectorSex);
                        if (channelSelector != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchBarChannel", channelSelector);
                        }
                        if (channelSelectorType != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchBarChannelType", channelSelectorType);
                        }
                        channelMatching(findChannelRoom);
                    }
                }
                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                }
                @Override
                public void onTimeOut() {

                }
            }, true, true, true);
        }

        /**
         * 开始频道匹配匹配海滩频道
         */
        private void network_matchBeachChannel(final int selectorSexItem, final List<Integer> channelSelector, final List<Integer> channelSelectorType) {
            // Beach channel: the parameter shadows the field of the same name, but onClick passes
            // the field, so the values match. The request carries the second list as priority list
            // and the first as set list, and no sex field.
            final Network_MatchBeachChannel channel = new Network_MatchBeachChannel();
            if (customRole != null) {
                channel.setAvatarRoleId(customRole.getAvatarRoleId());
            }
            if (channelSelectorType != null && channelSelectorType.size() > 0) {
                channel.setPriorityList(channelSelectorType);
            }
            if (channelSelector != null && channelSelector.size() > 0) {
                channel.setSetList(channelSelector);
            }
            RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    // The sex value is still saved on success even though the beach request does
                    // not send it.
                    Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                    if (findChannelRoom != null) {
                        SharedPreferenceUtil.putInt("selectorSex", selectorSexItem);
                        if (channelSelector != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchBeachChannel", channelSelector);
                        }
                        if (channelSelectorType != null) {
                            SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchBeachChannelType", channelSelectorType);
                        }
                        channelMatching(findChannelRoom);
                    }
                }
                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                }

                @Override
                public void onTimeOut() {

                }
            }, true, true, true);
        }

        /**
         * 开始频道匹配 匹配天台频道
         */
        private void network_matchRoofChannel(final int selectorSexItem, final List<Integer> channelSelector, final List<Integer> channelSelectorType) {
            // Roof channel: the first list becomes the way list and sex is sent when positive; the
            // second list is not put in the request.
            final Network_MatchRoofChannel channel = new Network_MatchRoofChannel();
            if (customRole != null) {
                channel.setAvatarRoleId(customRole.getAvatarRoleId());
            }
            if (channelSelector != null && channelSelector.size() > 0) {
                channel.setWayList(channelSelector);
            }
            if (selectorSexItem > 0) {
                channel.setSex(selectorSexItem);
            }
            RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                    if (findChannelRoom != null) {
                        // Unlike the other channels, success is used only when the intent's
                        // remaining match count is above 0. At 0, the response is dropped, a toast
                        // says today's matches are used up, and the screen does not enter the
                        // waiting state.
                        if (customRole.getRemainMatchNum() > 0) {
                            SharedPreferenceUtil.putInt("selectorSex", selectorSexItem);
                            if (channelSelector != null) {
                                SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchRoofChannel", channelSelector);
                            }
                            if (channelSelectorType != null) {
                                SpUtil.putList(Act_Modelling_Pair_Channel.this, "matchRoofChannelType", channelSelectorType);
                            }
                            channelMatching(findChannelRoom);
                        } else {
                            ToastUtil.toastLongMessage("今日匹配次数已用完！");
                        }
                    }
                }
                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                }
                @Override
                public void onTimeOut() {

                }
            }, true, true, true);
        }

    /**
     *倒计时
     */
    private void countTimer() {
        // Runs 30 * 1000 = 30000 ms with 1000 ms ticks that do nothing. Only the finish matters:
        // in normal mode, after 30 seconds without a room, it shows a hint to adjust the match
        // conditions and reveals the change-conditions button, while follow mode shows nothing.
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (roomType == 0) {
                    tv_start_matching_tips.setVisibility(View.VISIBLE);
                    tv_start_matching_tips.setText("调整你的匹配条件，会大幅提升匹配效率哦！");
                    tv_barter_channel.setVisibility(View.VISIBLE);
                }
            }
        }.start();
    }

    /**
     * 关注中频道房间加入
     */
    private void network_modellingFindChannelRoom(long avatarChannelRoomId) {
        // Looks up the room announced by websocket event 400 with a GET carrying the avatar role
        // id and that room id.
        final Network_ModellingFindChannelRoom findChannelRoom = new Network_ModellingFindChannelRoom();
        findChannelRoom.setAvatarRoleId(customRole.getAvatarRoleId());
        findChannelRoom.setAvatarChannelRoomId(avatarChannelRoomId);
        RequestManager.getInstance().requestComDataByGet(getContext(), findChannelRoom, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) responseSupport;
                // The cached custom role is cleared and avatarVersion is reset on any success
                // callback, even when the parsed room is null or has no id.
                SharedPreferenceUtil.clearCustomRole();
                //更新版本号
                SharedPreferenceUtil.putInt("avatarVersion", 0);
                if (findChannelRoom != null){
                    LogManager.i("开始匹配FindChannelRoom");
                    // A room id of 0 or less leaves the screen waiting. Above 0, the response is
                    // saved as the selected role, while the intent's role, the current user and
                    // the works type (null becomes 0) are forwarded to the Unity room with request
                    // code 7788.
                    if (findChannelRoom.getAvatarChannelRoomId() > 0) {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        SharedPreferenceUtil.saveSelectedCustomRole(findChannelRoom);
                        baseIntent_carryData.setCustomRole(customRole);
                        Entity_User user = VCApplication.getInstance().getUserEntity();
                        if (user != null){
                            baseIntent_carryData.setEntityUser(user);
                        }
                        if (worksType != null) {
                            baseIntent_carryData.setWorksType(worksType);
                        } else {
                            baseIntent_carryData.setWorksType(0);
                        }
                        IntentData.startNewActivityForResult(getContext(), Act_Unity_Channel_Room.class, baseIntent_carryData, 7788);
                        // After the room activity is started, Event_WsRoom is posted and this
                        // screen finishes, matching the direct-entry path in channelMatching.
                        EventBus.getDefault().post(new Event_WsRoom());
                        finish();
                    }
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }
            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Delivered on the main thread, so the handlers may touch views. Type 400 with a positive room
     * id triggers the room lookup; type 403 stops the wave and timer but leaves the rest of the UI
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_ChannelEvent event) {
        if (event != null) {
            if (event.getType() == 400){
                if (event.getChannelRoomId() > 0L){
                    network_modellingFindChannelRoom(event.getChannelRoomId());
                }
            }
            if (event.getType() == 403){
               Channel_WaterSpread.stopWaveAnimation();
               if (countDownTimer != null){
                   countDownTimer.cancel();
               }
            }
        }
    }

    /**
     * Common handler for every successful match request. It clears the cached role, shows the
     * server's waiting subject when it is not blank, and saves the response as the selected role.
     * It then either enters the room or starts waiting.
     */
    private void channelMatching(Entity_FindChannelRoom entity_findChannelRoom){
        //清除缓存数据
        SharedPreferenceUtil.clearCustomRole();
        LogManager.i("开始匹配CaseChannel");
        if (entity_findChannelRoom != null){
            if (entity_findChannelRoom != null) {
                if (StringUtil.isNotBlank(entity_findChannelRoom.getWaitingSubjectContent())) {
                    tv_start_matching_tips.setVisibility(View.VISIBLE);
                    tv_start_matching_tips.setText(entity_findChannelRoom.getWaitingSubjectContent());
                }
            }
            SharedPreferenceUtil.saveSelectedCustomRole(entity_findChannelRoom);
            // For example, a response with room id 0 starts the wave and the 30-second timer and
            // hides the match and change buttons; the room then arrives later through event 400.
            if (entity_findChannelRoom.getAvatarChannelRoomId() > 0) {
                // 直接进入unity
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setCustomRole(customRole);
                Entity_User user = VCApplication.getInstance().getUserEntity();
                if (user != null){
                    baseIntent_carryData.setEntityUser(user);
                }
                if (worksType != null) {
                    baseIntent_carryData.setWorksType(worksType);
                } else {
                    baseIntent_carryData.setWorksType(0);
                }
                IntentData.startNewActivityForResult(getContext(), Act_Unity_Channel_Room.class, baseIntent_carryData, 7788);
                // Posted after launching the room activity and before finishing, so subscribers
                // learn a channel room was entered.
                EventBus.getDefault().post(new Event_WsRoom());
                finish();
            }else {
                Channel_WaterSpread.startWaveAnimation();
                countTimer();
                ll_matchingClick.setVisibility(View.GONE);
                tv_barter_channel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 与关注的好友发起频道匹配
     *
     */
    private void network_matchFollowChannel(int channelType, Long friendRoleId) {
        // Sends a follow-channel invitation with the avatar role id, the friend's user id, the
        // channel type and the friend's role id when given.
        final Network_MatchFollowChannel channel = new Network_MatchFollowChannel();
        if (customRole != null){
            channel.setAvatarRoleId(customRole.getAvatarRoleId());
            channel.setFriendUserId(customRole.getFriendUserId());
        }
        channel.setChannelType(channelType);
        if (friendRoleId != null) {
            channel.setFriendRoleId(friendRoleId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), channel, Entity_Invitation_FollowChannel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // A non-null invitation opens the channel user dialog activity with the invitation
                // and own role id under request code 7788. This screen stays open beneath it.
                Entity_Invitation_FollowChannel invitation_followChannel = (Entity_Invitation_FollowChannel) responseSupport;
                if (invitation_followChannel != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setInvitation_followChannel(invitation_followChannel);
                    baseIntent_carryData.setRoleId(customRole.getAvatarRoleId());
                    IntentData.startNewActivityForResult(Act_Modelling_Pair_Channel.this, Act_Channel_User_DialogActivity.class, baseIntent_carryData, 7788);
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }
            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 根据用户id获得可用roleId
     *
     */
    private void network_findAnyRoleIdByUserId(int channelType) {
        // Asks the server for a usable role id of the friend; the user id is set only when the
        // friend user id is positive.
        final Network_FindAnyRoleIdByUserId userId = new Network_FindAnyRoleIdByUserId();
        if (customRole != null && customRole.getFriendUserId() > 0){
            userId.setUserId(customRole.getFriendUserId());
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), userId, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                  // The response data is read as text and parsed to a Long; for example, data
                  // 12345 becomes 12345L and is passed on to the follow invitation. Null data
                  // shows a toast that the friend has not created a role yet.
                  Object result = responseJsonModel.getData();
                  Long data = result != null ? Long.parseLong(result.toString()) : null;
                  LogManager.i("data== "+data);
                  if (data != null){
                      network_matchFollowChannel(channelType, data);
                  }else {
                      ToastUtil.toastLongMessage("他还没创建角色哦~");
                  }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Nothing is reloaded on resume, so the daily count and filters keep the values from creation
     * and the dialog.
     */
    @Override
    protected void onResumeData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in initView so the destroyed screen no longer receives
        // websocket events.
        EventBus.getDefault().unregister(this);
        // Releases the art player and its view bound to this activity.
        MediaPlayerManager.instance().releasePlayerAndView(this);
        // Cancels the 30-second timer so its finish cannot touch the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (Channel_WaterSpread != null) {
            Channel_WaterSpread.stopWaveAnimation();
        }
        if (intance == this) {
            intance = null;
        }
    }
}
