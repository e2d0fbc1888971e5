/*
 * Shows a centered dialog with one live-room user's profile and relays the viewer's taps on it to
 * a caller-supplied callback. The constructor stores the user bean, the room snapshot, a numeric
 * user type and the callback. setContentLayout inflates the layout, initView looks up every child
 * view, and initData passes the bean to setUserInfo, which fills those views and chooses which
 * action controls are visible. Because setUserInfo writes to the view fields, it needs initView to
 * have run first. onClick turns each tap into a callback call, and some taps also close the
 * dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Modelling_Live_Room_UserDetails extends Base_Dialog implements View.OnClickListener {

    /**
     * Profile shown by the dialog and passed back unchanged with each onFollow or sendMessage
     * callback.
     */
    private final Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean;
    /**
     * Room snapshot giving the owner's id (getLiveRoom) and the player slots, both read in
     * setUserInfo.
     */
    private final Entity_CreateModellingLiveRoom createModellingLiveRoom;
    /**
     * Only tested as greater than zero, which swaps the visibility of tv_dialog_user and the left
     * icon against the kick-out control.
     */
    private final int userType;

    private View_CustomRoundHeadView item_script_headImg; //用户头像
    private AppCompatImageView item_script_head; //头像挂件
    private AppCompatImageView img_script_room_details_gender, dialog_ing_user_title; // 性别
    private AppCompatTextView dialog_script_room_userName, dialog_tv_script_Homeowner, dialog_room_userInfo_reputationNumber
            , dialog_room_userInfo_gameNumber, dialog_room_userInfo_Praise, dialog_room_userInfo_JumpNumber;
    private LinearLayout ll_dialog_TA;

    private AppCompatTextView tv_dialog_Reputation, tv_dialog_script_room_user_right;
    private AppCompatTextView tv_dialog_user_Message, tv_dialog_user, dialog_Popularity_value;

    private LinearLayout dialog_ll_user_gift_list;
    private AppCompatImageView img_dialog_script_game_user_left;
    private AppCompatTextView tv_dialog_user_outRoom;// 踢出房间
    private AppCompatTextView tv_dialog_role_name; // TA的VC


    /**
     * May be null or replaced through setSelectedCallback, so every use checks it first.
     */
    private OnSelectCompletedCallback callback;
    private final Context mCtx;
    /**
     * Filled in setUserInfo with the user name of the player slot whose user id matches the shown
     * user.
     */
    private String roleName;

    /**
     * The context is kept because setContentLayout inflates with it and every Glide load is tied
     * to it.
     */
    public Dialog_Modelling_Live_Room_UserDetails(Context context, Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean, Entity_CreateModellingLiveRoom createModellingLiveRoom, int userType, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.modellingLiveRoomUserInfoBean = modellingLiveRoomUserInfoBean;
        this.createModellingLiveRoom = createModellingLiveRoom;
        this.userType = userType;
        this.mCtx = context;
        this.callback = callback;
    }

    @Override
    protected void setContentLayout() {
        // With a null parent the inflated root has no parent to take layout parameters from, and
        // the window gravity below sets where the dialog sits.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_live_room_user_tetails, null));
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        item_script_headImg = ((View_CustomRoundHeadView) this.findViewById(R.id.item_script_headImg));
        item_script_head = ((AppCompatImageView) this.findViewById(R.id.item_script_head));
        img_script_room_details_gender = ((AppCompatImageView) this.findViewById(R.id.img_script_room_details_gender));
        dialog_script_room_userName = ((AppCompatTextView) this.findViewById(R.id.dialog_script_room_userName));
        dialog_tv_script_Homeowner = ((AppCompatTextView) this.findViewById(R.id.dialog_tv_script_Homeowner));
        dialog_room_userInfo_reputationNumber = ((AppCompatTextView) this.findViewById(R.id.dialog_room_userInfo_reputationNumber));
        dialog_room_userInfo_gameNumber = ((AppCompatTextView) this.findViewById(R.id.dialog_room_userInfo_gameNumber));
        dialog_room_userInfo_Praise = ((AppCompatTextView) this.findViewById(R.id.dialog_room_userInfo_Praise));
        dialog_room_userInfo_JumpNumber = ((AppCompatTextView) this.findViewById(R.id.dialog_room_userInfo_JumpNumber));
        ll_dialog_TA = ((LinearLayout) this.findViewById(R.id.ll_dialog_TA));
        tv_dialog_user_Message = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_user_Message));
        tv_dialog_user = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_user));
        dialog_ing_user_title = ((AppCompatImageView) this.findViewById(R.id.dialog_ing_user_title));
        tv_dialog_Reputation = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_Reputation));
        tv_dialog_script_room_user_right = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_script_room_user_right));
        dialog_Popularity_value = ((AppCompatTextView) this.findViewById(R.id.dialog_Popularity_value));
        dialog_ll_user_gift_list = ((LinearLayout) this.findViewById(R.id.dialog_ll_user_gift_list));
        img_dialog_script_game_user_left = ((AppCompatImageView) this.findViewById(R.id.img_dialog_script_game_user_left));
        tv_dialog_user_outRoom = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_user_outRoom));
        tv_dialog_role_name = ((AppCompatTextView) this.findViewById(R.id.tv_dialog_role_name));
    }

    @Override
    protected void initData() {
        setUserInfo(modellingLiveRoomUserInfoBean);
    }

    /**
     * Public, so it can be called again with another bean. Views it does not touch keep their
     * previous state. A null bean leaves every view unchanged.
     */
    public void setUserInfo(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean) {
        // A null user entity is treated as not logged in, which hides the whole ll_dialog_TA
        // action block.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (modellingLiveRoomUserInfoBean != null) {
            // A role id of zero or less hides the role label, so a stale name from an earlier call
            // is not shown.
            if (modellingLiveRoomUserInfoBean.getAvatarRoleId() > 0) {
                tv_dialog_role_name.setVisibility(View.VISIBLE);
                tv_dialog_role_name.setText("Ta的VC：" + modellingLiveRoomUserInfoBean.getRoleName());
            } else {
                tv_dialog_role_name.setVisibility(View.GONE);
            }

            // A blank URL skips the load entirely, so the avatar keeps whatever image it already
            // had and the placeholder is not applied.
            if (StringUtil.isNotBlank(modellingLiveRoomUserInfoBean.getUserHeadImg())) {
                Glide.with(mCtx).load(modellingLiveRoomUserInfoBean.getUserHeadImg()).placeholder(R.drawable.picture_frame_empty).error(R.drawable.picture_frame_empty).into(item_script_headImg);
            }
            // Concatenating with an empty string turns the value into text for setText. The same
            // value is written to tv_dialog_Reputation further down.
            dialog_Popularity_value.setText("" + modellingLiveRoomUserInfoBean.getPopularValue());
            dialog_script_room_userName.setText(modellingLiveRoomUserInfoBean.getUserNickName());
            // 头像挂件
            if (StringUtil.isNotBlank(modellingLiveRoomUserInfoBean.getOrnamentHeadUrl())) {
                Glide.with(mCtx).load(modellingLiveRoomUserInfoBean.getOrnamentHeadUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_head);
            }

            // 用户头衔挂件
            if (StringUtil.isNotBlank(modellingLiveRoomUserInfoBean.getOrnamentTitleUrl())) {
                dialog_ing_user_title.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(modellingLiveRoomUserInfoBean.getOrnamentTitleUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_ing_user_title);
            } else {
                dialog_ing_user_title.setVisibility(View.GONE);
            }
            if (userEntity != null) {
                //已登录
                if (userEntity.getUserId() == modellingLiveRoomUserInfoBean.getUserId()) {//点到自己 身份
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    img_dialog_script_game_user_left.setVisibility(View.GONE);
                    ll_dialog_TA.setVisibility(View.GONE);
                } else {
                    //点到他人
                    ll_dialog_TA.setVisibility(View.VISIBLE);
                    // tv_dialog_user is first made visible and may be hidden again just below.
                    // With userType 0 or less, both it and the left icon end up visible. With
                    // userType above 0, both end up hidden.
                    tv_dialog_user.setVisibility(View.VISIBLE);
                    tv_dialog_user_Message.setVisibility(View.VISIBLE);

                    if (userType > 0) {
                        tv_dialog_user.setVisibility(View.GONE);
                        img_dialog_script_game_user_left.setVisibility(View.GONE);
                    } else {
                        tv_dialog_user.setVisibility(View.VISIBLE);
                        img_dialog_script_game_user_left.setVisibility(View.VISIBLE);
                    }

                    // Only when the viewer owns the room is the kick control's visibility decided
                    // here: shown for userType above 0, hidden otherwise. A viewer who is not the
                    // owner leaves it as the layout set it.
                    if (userEntity != null && createModellingLiveRoom.getLiveRoom() != null) {
                        if (createModellingLiveRoom.getLiveRoom().getUserId() == userEntity.getUserId()) {
                            if (userType > 0) {
                                tv_dialog_user_outRoom.setVisibility(View.VISIBLE);//房主踢出房间
                            } else
                                tv_dialog_user_outRoom.setVisibility(View.GONE);
                        }
                    }
                    // Only a follow value of exactly 1 shows the followed label. Any other value
                    // shows the plain follow label.
                    if (modellingLiveRoomUserInfoBean.getFollow() == 1) {
                        tv_dialog_script_room_user_right.setText("已关注");
                    } else {
                        tv_dialog_script_room_user_right.setText("关注");
                    }
                }
            } else {
                ll_dialog_TA.setVisibility(View.GONE);
            }

            tv_dialog_Reputation.setText("" + modellingLiveRoomUserInfoBean.getPopularValue());//人气值
            //上台玩家
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                    //是房主
                    if (modellingLiveRoomUserInfoBean.getUserId() == createModellingLiveRoom.getLiveRoom().getUserId()) {
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    }
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == modellingLiveRoomUserInfoBean.getUserId()) {
                        roleName = createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserName();
                    }
                }
            }
            // 性别：（10：男,20：女）
            if (modellingLiveRoomUserInfoBean.getRoleSex() == 10) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (modellingLiveRoomUserInfoBean.getRoleSex() == 20) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_woman);
            }
        }
    }


    @Override
    protected void initListener() {
        // Every view wired here routes to onClick below, which tells them apart by view id.
        tv_dialog_script_room_user_right.setOnClickListener(this);
        tv_dialog_user_Message.setOnClickListener(this);
        tv_dialog_user.setOnClickListener(this);
        dialog_ll_user_gift_list.setOnClickListener(this);
        img_dialog_script_game_user_left.setOnClickListener(this);
        tv_dialog_user_outRoom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The follow button sends type 1 and leaves the dialog open, so the caller can refresh
            // it, for example through setUserInfo.
            case R.id.tv_dialog_script_room_user_right:
                // 关注
                if (callback != null) {
                    callback.onFollow(1, modellingLiveRoomUserInfoBean);
                }
                break;
            case R.id.tv_dialog_user_Message:
                //  发消息
                if (callback != null) {
                    callback.sendMessage(modellingLiveRoomUserInfoBean);
                }
                break;
            // Type 2 is sent before the dialog closes.
            case R.id.tv_dialog_user:
                if (callback != null) {
                    callback.onFollow(2, modellingLiveRoomUserInfoBean);
                }
                dismiss();
                break;
            // The gift list area sends type 4 and keeps the dialog open.
            case R.id.dialog_ll_user_gift_list:
                if (callback != null) {
                    callback.onFollow(4, modellingLiveRoomUserInfoBean);
                }
                break;
            // The left icon sends type 3 and then closes the dialog.
            case R.id.img_dialog_script_game_user_left:
                if (callback != null) {
                    callback.onFollow(3, modellingLiveRoomUserInfoBean);
                }
                dismiss();
                break;
            // Only the user id is passed on to the kick callback, and the dialog then closes.
            case R.id.tv_dialog_user_outRoom:
                // 踢出房间
                if (callback != null) {
                    callback.onKick_outRoom(modellingLiveRoomUserInfoBean.getUserId());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Replaces the constructor's callback and returns this so calls can be chained. Passing null
     * silences every later tap and the dismiss notice.
     */
    public Dialog_Modelling_Live_Room_UserDetails setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * onFollow carries the codes 1 to 4 set in onClick, each matched to the view that was tapped.
     * The other methods cover messaging, closing and kicking out.
     */
    public interface OnSelectCompletedCallback {

        void onFollow(int type, Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean);

        void sendMessage(Modelling_LiveRoomUserInfoBean modellingLiveRoomUserInfoBean);

        void onDismiss();

        void onKick_outRoom(long userId);
    }
}
