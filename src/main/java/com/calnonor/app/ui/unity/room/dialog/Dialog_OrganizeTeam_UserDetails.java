/*
 * Shows one live-room user's profile in a full-width sheet anchored to the bottom of the screen,
 * with an enter/exit animation. initData fills every view from the bean passed at construction
 * through setUserInfo. setUserInfo can be called again with another bean to refresh the views, but
 * the follow and message taps still report the constructor's bean. The viewer comes from the
 * application's current user entity. The follow/message bar is hidden when that viewer is unknown
 * or is the shown user. Follow and message taps go to the callback, and each dismiss calls its
 * onDismiss.
 */
package com.calnonor.app.ui.unity.room.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.view.StrokeHomeTextView;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class Dialog_OrganizeTeam_UserDetails extends Base_Dialog implements View.OnClickListener {



    //头像框
    private View_CustomRoundHeadView dialog_team_headImg;
    /**
     * Receives static (non-SVGA) head frames through Glide; SVGA frames are played in
     * svg_head_portrait instead.
     */
    private AppCompatImageView dialog_team_head;

    private AppCompatTextView dialog_userName;
    private AppCompatImageView dialog_img_gender;

    /**
     * Title badge image, made visible only when the user has a non-blank title URL.
     */
    private AppCompatImageView dialog_ing_user_title;
    private AppCompatTextView dialog_tv_popularityNumber;
    private LinearLayout dialog_ll_click_bg;
    private AppCompatTextView dialog_tv_ClickFollow;
    private AppCompatTextView dialog_tv_user_Message;
    private AppCompatImageView dialog_img_userCover;
    private AppCompatTextView dialog_tv_uuid;
    private AppCompatTextView dialog_tv_fansNumber;
    private AppCompatTextView dialog_tv_followNumber;
    private AppCompatTextView dialog_tv_user_autograph;
    private SVGAImageView svg_head_portrait;
    private final Context mCtx;
    private OnSelectCompletedCallback callback;
    /**
     * The bean shown by initData and the one every follow and message tap hands back.
     */
    private final Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean;
    /**
     * Room data; the live room's owner id is compared with the viewer's id in setUserInfo.
     */
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private final int userType;
    private StrokeHomeTextView tv_girlfriend;
    //超人气
    private AppCompatTextView img_home_super_popular_icon;
    //人气
    private AppCompatTextView home_tv_popularity_number;
    //点赞
    private AppCompatTextView home_tv_liked_number;
    //粉丝 User
    private AppCompatTextView home_tv_fans_number;
    //是否是vip
    private AppCompatImageView img_vip_sign;
    //复制UID
    private AppCompatTextView tv_copy_uuid;
    //是否是公馆主
    private AppCompatImageView img_v;

    public Dialog_OrganizeTeam_UserDetails(Context context, Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, Entity_CreateModellingLiveRoom createModellingLiveRoom, int userType, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.modellingLiveRoomUserInfoBean = modellingLiveRoomUserInfoBean;
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.userType = userType;
        this.mCtx = context;
        this.callback = callback;
    }


    @Override
    protected void setContentLayout() {
        this.setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_organize_team_user_tetails, null));
        Window window = this.getWindow();
        // Bottom gravity with the 1.0 width multiplier below gives a full-width sheet along the
        // screen's lower edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        params.width = (int) (widthPixels * 1.0);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.myStyle); //弹入弹出动画
        this.setCancelable(true);
        this.setCancelable(true);
    }

    @Override
    protected void initView() {
        //头像框
        dialog_team_headImg = (View_CustomRoundHeadView) findViewById(R.id.dialog_team_headImg);
        dialog_team_head = (AppCompatImageView) findViewById(R.id.dialog_team_head);
        svg_head_portrait = (SVGAImageView) findViewById(R.id.svg_head_portrait);
        dialog_userName = (AppCompatTextView) findViewById(R.id.dialog_userName);
        dialog_img_gender = (AppCompatImageView) findViewById(R.id.dialog_img_gender);
        dialog_ing_user_title = (AppCompatImageView) findViewById(R.id.dialog_ing_user_title);
        dialog_tv_popularityNumber = (AppCompatTextView) findViewById(R.id.dialog_tv_popularityNumber);
        dialog_ll_click_bg = (LinearLayout) findViewById(R.id.dialog_ll_click_bg);
        dialog_tv_ClickFollow =  (AppCompatTextView) findViewById(R.id.dialog_tv_ClickFollow);
        dialog_tv_user_Message =  (AppCompatTextView) findViewById(R.id.dialog_tv_user_Message);
        dialog_img_userCover = (AppCompatImageView) findViewById(R.id.dialog_img_userCover);
        dialog_tv_uuid =  (AppCompatTextView) findViewById(R.id.dialog_tv_uuid);
        dialog_tv_fansNumber =  (AppCompatTextView) findViewById(R.id.dialog_tv_fansNumber);
        dialog_tv_followNumber =  (AppCompatTextView) findViewById(R.id.dialog_tv_followNumber);
        dialog_tv_user_autograph =  (AppCompatTextView) findViewById(R.id.dialog_tv_user_autograph);
        // Shows the role name; the same name also appears in the name line when the user has an
        // avatar role.
        tv_girlfriend =  (StrokeHomeTextView) findViewById(R.id.tv_girlfriend);
        //超人气
        img_home_super_popular_icon = (AppCompatTextView) findViewById(R.id.img_home_super_popular_icon);
        //人气
        home_tv_popularity_number = (AppCompatTextView) findViewById(R.id.home_tv_popularity_number);
        //点赞
        home_tv_liked_number = (AppCompatTextView) findViewById(R.id.home_tv_liked_number);
        //粉丝 User
        home_tv_fans_number = (AppCompatTextView) findViewById(R.id.home_tv_fans_number);
        //是否是vip
        img_vip_sign = (AppCompatImageView) findViewById(R.id.img_vip_sign);
        //复制UID
        tv_copy_uuid = (AppCompatTextView) findViewById(R.id.tv_copy_uuid);
        //是否是公馆主
        img_v = (AppCompatImageView) findViewById(R.id.img_v);

    }

    @Override
    protected void initData() {
        setUserInfo(modellingLiveRoomUserInfoBean);
    }

    /**
     * Fills the views from roomUserInfo. A null bean leaves every view untouched and sets no copy
     * listener. The views must already have been found by initView.
     */
    public void setUserInfo(Modelling_LiveRoomUserInfoBean roomUserInfo) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (roomUserInfo != null) {
            //复制uuid
            tv_copy_uuid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the short id as plain text; the + "" turns the id into a string for
                    // ClipData.
                    ClipboardManager cm = (ClipboardManager) mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("simple text", roomUserInfo.getUserShortId() + ""));
                    ToastUtils.toastShortMsg(mCtx, "UID号已复制到剪贴板");
                }
            });

            // Depends on the viewer's own getPiaLiveGign, not on the shown user: visible only when
            // the value is non-null and above 0.
            if (userEntity != null && userEntity.getPiaLiveGign() != null && userEntity.getPiaLiveGign() > 0) {
                img_v.setVisibility(View.VISIBLE);
            } else {
                img_v.setVisibility(View.GONE);
            }

            // The VIP badge shows only for a positive remaining-days count; 0 or a negative count
            // hides it.
            if (roomUserInfo.getVipRemainDays() > 0) {
                img_vip_sign.setVisibility(View.VISIBLE);
            } else {
                img_vip_sign.setVisibility(View.GONE);
            }

            //UID
            dialog_tv_uuid.setText("UID:" + roomUserInfo.getUserShortId());
            //关注
            dialog_tv_followNumber.setText(roomUserInfo.getUserWorldHotValue() + "");
            //个性签名
            dialog_tv_user_autograph.setText(roomUserInfo.getUserInfo() + "");
            //角色称号
            if (StringUtil.isNotBlank(roomUserInfo.getCharacterSet())) {
                // Set only for a non-blank value, so a blank value keeps whatever text the view
                // already has.
                img_home_super_popular_icon.setText(roomUserInfo.getCharacterSet() + "");
            }
            //人气
            home_tv_popularity_number.setText(roomUserInfo.getPopularValue() + "");
            //点赞
            home_tv_liked_number.setText(roomUserInfo.getRoleWorldHotValue() + "");
            //粉丝
            home_tv_fans_number.setText(roomUserInfo.getFansNum() + "");
            // With an avatar role id above 0, e.g. 5, the name line shows the prefixed role name
            // instead of the nickname. Only this branch forces the view visible; the nickname
            // branch keeps its current visibility.
            if (roomUserInfo.getAvatarRoleId() > 0) {
                //userName
                dialog_userName.setVisibility(View.VISIBLE);
                dialog_userName.setText("Ta的VC：" + roomUserInfo.getRoleName());
            } else {
                dialog_userName.setText(roomUserInfo.getUserNickName());
            }
            //用户头像
            if (StringUtil.isNotBlank(roomUserInfo.getUserHeadImg())) {
                // A blank URL skips loading and keeps the current image; the empty-frame drawable
                // is both the placeholder and the error image.
                Glide.with(mCtx).load(roomUserInfo.getUserHeadImg()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(dialog_team_headImg);
            }
            //老婆封面
            if (StringUtil.isNotBlank(roomUserInfo.getRoleHalfUrl())) {
                // The cover goes into the large cover view and follows the same blank-skip and
                // placeholder rules as the avatar.
                Glide.with(mCtx).load(roomUserInfo.getRoleHalfUrl()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(dialog_img_userCover);
            }
            //粉丝数量
            dialog_tv_popularityNumber.setText(roomUserInfo.getUserFansNum() + "");
            //人气
            dialog_tv_fansNumber.setText(roomUserInfo.getUserPopularValue() + "");
            //roleName  老婆名称
            tv_girlfriend.setText(roomUserInfo.getRoleName());
            //展示头像框
            if (StringUtil.isNotBlank(roomUserInfo.getOrnamentHeadUrl())) {
                // The renderer is chosen by URL extension. Exactly "svga" goes to the SVGA player,
                // and any other extension goes to Glide, including an empty one or "SVGA", since
                // equals is case-sensitive.
                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(roomUserInfo.getOrnamentHeadUrl());
                if ("svga".equals(fileExtensionFromUrl)) {

                    SVGAParser parser = new SVGAParser(mCtx);
                    // A malformed URL prints its stack trace and leaves url null, so decoding is
                    // skipped and no frame is shown.
                    URL url = null;
                    try {
                        url = new URL(roomUserInfo.getOrnamentHeadUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (url != null)
                    parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {

                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svg_head_portrait.setImageDrawable(drawable);
                            svg_head_portrait.startAnimation();

                        }

                        @Override
                        public void onError() {
                            System.out.println("解析错误decodeFromURL");
                        }

                    });
                } else {
                    if (StringUtil.isNotBlank(roomUserInfo.getOrnamentHeadUrl())) {
                        // Uses the default head icon as the placeholder and error image, unlike
                        // the avatar's empty frame.
                        Glide.with(mCtx).load(roomUserInfo.getOrnamentHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_team_head);
                    }
                }
            }

            // A blank title URL hides the badge, so a badge left over from a previous setUserInfo
            // call does not remain.
            if (StringUtil.isNotBlank(roomUserInfo.getOrnamentTitleUrl())) {
                dialog_ing_user_title.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(roomUserInfo.getOrnamentTitleUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_ing_user_title);
            } else {
                dialog_ing_user_title.setVisibility(View.GONE);
            }

            // With no current user entity, the follow/message bar is hidden.
            if (userEntity != null) {
                // A viewer looking at their own profile also gets no follow/message bar.
                if (userEntity.getUserId() == roomUserInfo.getUserId()) {
                    dialog_ll_click_bg.setVisibility(View.GONE);
                } else {
                    dialog_ll_click_bg.setVisibility(View.VISIBLE);
                    int isManager = 1;
                    if (userEntity != null && createModellingLiveRoom.getLiveRoom() != null) {
                        long userId = createModellingLiveRoom.getLiveRoom().getUserId();
                        if (userId < userEntity.getUserId()) {
                            isManager = -1;
                        } else if (userId == userEntity.getUserId()) {
                            isManager = 0;
                        } else {
                            isManager = 1;
                        }

                    }

                    //关注状态：1 已关注
                    if (roomUserInfo.getFollow() == 1) {
                        // A disabled view gets no clicks, so a user already followed cannot send
                        // another follow tap; any other follow value re-enables the button.
                        dialog_tv_ClickFollow.setText("已关注");
                        dialog_tv_ClickFollow.setEnabled(false);
                    } else {
                        dialog_tv_ClickFollow.setText("关注该用户");
                        dialog_tv_ClickFollow.setEnabled(true);
                    }
                }
            } else {
                dialog_ll_click_bg.setVisibility(View.GONE);
            }

            //gender   10 男   20 女   其他不显示
            if (roomUserInfo.getUserSex() == 10) {
                dialog_img_gender.setVisibility(View.VISIBLE);
                dialog_img_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (roomUserInfo.getUserSex() == 20) {
                dialog_img_gender.setVisibility(View.VISIBLE);
                dialog_img_gender.setImageResource(R.drawable.icon_sex_woman);
            } else {
                // INVISIBLE, unlike GONE, keeps the gender icon's space in the layout for unknown
                // values.
                dialog_img_gender.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        // Only follow and message are routed through onClick; the copy view gets its own listener
        // in setUserInfo.
        dialog_tv_ClickFollow.setOnClickListener(this);
        dialog_tv_user_Message.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关注
            case  R.id.dialog_tv_ClickFollow: {
                if (callback != null) {
                    // Always sends status 1 with the constructor's bean, even after setUserInfo
                    // has shown another user.
                    callback.onFollow(1,modellingLiveRoomUserInfoBean);
                }
            }
            break;
            //发送消息
            case R.id.dialog_tv_user_Message:{
                if (callback != null) {
                    // Hands the constructor's bean to the host; the dialog itself stays open.
                    callback.sendMessage(modellingLiveRoomUserInfoBean);
                }
            }
            break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog has closed. Dialog.cancel ends in dismiss, so a back press or
        // outside touch also reaches onDismiss.
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Replaces the callback given to the constructor and returns this for chaining.
     */
    public Dialog_OrganizeTeam_UserDetails setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnSelectCompletedCallback {
        void onDismiss();

        void sendMessage(Modelling_LiveRoomUserInfoBean roomUserInfoBean);

        //关注
        void onFollow(int status,Modelling_LiveRoomUserInfoBean roomUserInfoBean);

        //踢出房间
        void onKick_outRoom(long toUId);
    }

}
