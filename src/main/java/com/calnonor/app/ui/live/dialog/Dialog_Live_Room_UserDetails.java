/*
 * Shows a centered, cancelable popup with one live-room user's profile and offers actions on that
 * user, reporting each tap to a caller-supplied OnSelectCompletedCallback. The constructor keeps
 * the user info, the room data and a userType flag. initView looks up every widget, and initData
 * fills them through setUserInfo, which needs those widgets found first. setUserInfo compares the
 * shown user with the logged-in user from VCApplication and with the room owner to decide which
 * buttons appear. onClick maps each tapped view to a callback method, and dismiss notifies the
 * callback after closing.
 */
package com.calnonor.app.ui.live.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Live_Room_UserDetails extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    private View_CustomRoundHeadView item_script_headImg;
    private AppCompatImageView item_script_head;
    private AppCompatImageView img_script_room_details_gender;
    private AppCompatTextView dialog_script_room_userName;
    private AppCompatTextView tv_dialog_script_room_user_right;
    private AppCompatTextView dialog_tv_script_Homeowner;
    private AppCompatTextView tv_dialog_user_Message;
    private AppCompatTextView tv_dialog_user_outRoom;
    private LinearLayout ll_dialog_TA;
    private AppCompatImageView img_dialog_script_game_user_left;
    private LinearLayout dialog_ll_user_gift_list;
    private AppCompatTextView tv_dialog_Reputation;
    private AppCompatTextView dialog_room_userInfo_JumpNumber;
    private AppCompatTextView dialog_room_userInfo_reputationNumber;
    private AppCompatTextView dialog_room_roleName;
    private AppCompatTextView dialog_room_userInfo_gameNumber;
    private AppCompatTextView dialog_room_userInfo_Praise;
    private AppCompatTextView dialog_Popularity_value;
    private AppCompatTextView tv_dialog_user;
    private AppCompatImageView dialog_ing_user_title;
    private BaseLevelStyleView dialog_user_roleLevel;
    /**
     * User whose details are shown; onClick passes this same instance to every callback, even if
     * setUserInfo was later called with another bean.
     */
    private final PiaRoomUserInfoBean piaRoomUserInfoBean;
    /**
     * Room data read for its owner id and player list; setUserInfo uses it and its player list
     * without null checks, so callers must pass a non-null room that has a list.
     */
    private final Entity_CreateLiveRoom createLiveRoom;
    /**
     * Persona name of the shown user in the play, filled by the player-list loop in setUserInfo;
     * when blank, the role name and level views are hidden.
     */
    private String roleName;
    /**
     * When above zero, hides tv_dialog_user and the left image and lets a room owner see the
     * kick-out button; zero or below does the reverse.
     */
    private final int userType;
    /**
     * May be null; each use checks it, and setSelectedCallback can replace it after construction.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Live_Room_UserDetails(Context context, PiaRoomUserInfoBean piaRoomUserInfoBeanNot, Entity_CreateLiveRoom createLiveRoomNot, int userTypeNot, OnSelectCompletedCallback onSelectCompletedCallback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        piaRoomUserInfoBean = piaRoomUserInfoBeanNot;
        createLiveRoom = createLiveRoomNot;
        userType = userTypeNot;
        mCtx = context;
        callback = onSelectCompletedCallback;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_live_room_user_tetails, null));
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        item_script_headImg = findViewById(R.id.item_script_headImg);
        item_script_head = findViewById(R.id.item_script_head);
        img_script_room_details_gender = findViewById(R.id.img_script_room_details_gender);
        dialog_script_room_userName = findViewById(R.id.dialog_script_room_userName);
        dialog_tv_script_Homeowner = findViewById(R.id.dialog_tv_script_Homeowner);
        dialog_room_roleName = findViewById(R.id.dialog_room_roleName);
        dialog_room_userInfo_reputationNumber = findViewById(R.id.dialog_room_userInfo_reputationNumber);
        dialog_room_userInfo_gameNumber = findViewById(R.id.dialog_room_userInfo_gameNumber);
        dialog_room_userInfo_Praise = findViewById(R.id.dialog_room_userInfo_Praise);
        dialog_room_userInfo_JumpNumber = findViewById(R.id.dialog_room_userInfo_JumpNumber);


        ll_dialog_TA = findViewById(R.id.ll_dialog_TA);
        tv_dialog_user_Message = findViewById(R.id.tv_dialog_user_Message);
        tv_dialog_user = findViewById(R.id.tv_dialog_user);
        dialog_ing_user_title = findViewById(R.id.dialog_ing_user_title);
        tv_dialog_Reputation = findViewById(R.id.tv_dialog_Reputation);
        dialog_user_roleLevel = findViewById(R.id.dialog_user_roleLevel);
        tv_dialog_script_room_user_right = findViewById(R.id.tv_dialog_script_room_user_right);
        dialog_Popularity_value = findViewById(R.id.dialog_Popularity_value);
        dialog_ll_user_gift_list = findViewById(R.id.dialog_ll_user_gift_list);
        img_dialog_script_game_user_left = findViewById(R.id.img_dialog_script_game_user_left);
        tv_dialog_user_outRoom = findViewById(R.id.tv_dialog_user_outRoom);


    }


    @Override
    protected void initData() {
        // Fills the widgets from the bean given at construction; initView must have run first or
        // the view fields are still null.
        setUserInfo(piaRoomUserInfoBean);
    }


    /**
     * Renders a bean into the widgets; a null bean leaves every view unchanged. It fetches the
     * logged-in user first, since the buttons depend on whether the viewer is the shown user and
     * whether the viewer owns the room.
     */
    public void setUserInfo(PiaRoomUserInfoBean piaRoomUserInfoBean) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (piaRoomUserInfoBean != null) {
            // A blank avatar URL skips the load, so the layout's own image stays; otherwise Glide
            // shows the default head icon while loading and on failure.
            if (StringUtil.isNotBlank(piaRoomUserInfoBean.getHeadImg())) {
                Glide.with(mCtx)
                        .load(piaRoomUserInfoBean.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_headImg);
            }
            // The ornament image is visible only when the ornament exists and has a non-blank URL;
            // both other cases hide it.
            if (piaRoomUserInfoBean.getOrnament() != null) {
                if (StringUtil.isNotBlank(piaRoomUserInfoBean.getOrnament().getUrl())) {

                    dialog_ing_user_title.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(piaRoomUserInfoBean.getOrnament().getUrl())
                            .placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_ing_user_title);
                } else {
                    dialog_ing_user_title.setVisibility(View.GONE);
                }
            } else {
                dialog_ing_user_title.setVisibility(View.GONE);
            }
            // Same rule for the head frame: visible only with a non-null head and a non-blank URL.
            if (piaRoomUserInfoBean.getHead() != null) {
                if (StringUtil.isNotBlank(piaRoomUserInfoBean.getHead().getUrl())) {
                    item_script_head.setVisibility(View.VISIBLE);
                    Glide.with(mCtx).load(piaRoomUserInfoBean.getHead().getUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_head);
                } else {
                    item_script_head.setVisibility(View.GONE);
                }
            } else {
                item_script_head.setVisibility(View.GONE);
            }
            // Concatenating with an empty string turns the numeric value into text.
            dialog_Popularity_value.setText("" + piaRoomUserInfoBean.getPopularValue());
            dialog_script_room_userName.setText(piaRoomUserInfoBean.getNickName());

            if (userEntity != null) {
                // Viewing one's own profile hides the follow button, the left image and the
                // ll_dialog_TA row.
                if (userEntity.getUserId() == piaRoomUserInfoBean.getUserId()) {
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    img_dialog_script_game_user_left.setVisibility(View.GONE);
                    ll_dialog_TA.setVisibility(View.GONE);
                } else {
                    // For another user the row and the message button show; tv_dialog_user is then
                    // decided by userType.
                    ll_dialog_TA.setVisibility(View.VISIBLE);
                    tv_dialog_user.setVisibility(View.VISIBLE);
                    tv_dialog_user_Message.setVisibility(View.VISIBLE);
                    if (userType > 0) {
                        tv_dialog_user.setVisibility(View.GONE);
                        img_dialog_script_game_user_left.setVisibility(View.GONE);
                    } else {
                        tv_dialog_user.setVisibility(View.VISIBLE);
                        img_dialog_script_game_user_left.setVisibility(View.VISIBLE);
                    }
                    //判断主播是不是登录者本人
                    if (userEntity != null) {
                        if (createLiveRoom.getLiveRoom() != null) {
                            if (createLiveRoom.getLiveRoom().getUserId() == userEntity.getUserId()) {
                                if (userType > 0) {
                                    tv_dialog_user_outRoom.setVisibility(View.VISIBLE);
                                } else {
                                    tv_dialog_user_outRoom.setVisibility(View.GONE);
                                }
                            }

                        }

                    }

                    // Follow label: follow 1 with fans 1 gives the mutual label, follow 1 alone
                    // gives the followed label, and any other combination gives the plain follow
                    // label. For example, follow 1 with fans 0 shows the followed label.
                    if (piaRoomUserInfoBean.getFollow() == 1 && piaRoomUserInfoBean.getFans() == 1) {
                        tv_dialog_script_room_user_right.setText("已互粉");
                    } else if (piaRoomUserInfoBean.getFollow() == 1) {
                        tv_dialog_script_room_user_right.setText("已关注");
                    } else {
                        tv_dialog_script_room_user_right.setText("关注");
                    }
                }

            } else {
                // With no logged-in user, the action row is hidden.
                ll_dialog_TA.setVisibility(View.GONE);
            }
            tv_dialog_Reputation.setText(piaRoomUserInfoBean.getReputation() + "");
            dialog_room_userInfo_gameNumber.setText(piaRoomUserInfoBean.getPlayTimes() + "");
            // Zero and negative like counts both display "0"; for example, -2 shows 0 and 7 shows
            // 7.
            if (piaRoomUserInfoBean.getLikeNum() > 0) {
                dialog_room_userInfo_Praise.setText(piaRoomUserInfoBean.getLikeNum() + "");
            } else {
                dialog_room_userInfo_Praise.setText("0");
            }
            // Walks each player with a non-null room user. The owner label is shown when the
            // bean's id equals the room owner's id, but that check sits inside the loop, so it
            // needs at least one such player. roleName takes the persona name of each matching
            // player, so the last match wins. The loop reads the constructor's bean
            // (this.piaRoomUserInfoBean), not the method parameter.
            for (int i = 0; i < createLiveRoom.getPlayerList().size(); i++) {
                if (createLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null) {
                    if (this.piaRoomUserInfoBean.getUserId() == createLiveRoom.getLiveRoom().getUserId()) {
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    }
                    if (createLiveRoom.getPlayerList().get(i).getLiveRoomUser().getUserId() == this.piaRoomUserInfoBean.getUserId()) {
                        roleName = createLiveRoom.getPlayerList().get(i).getPersonModelName();
                    }
                }
            }
            if (StringUtil.isNotBlank(roleName)) {

                dialog_room_roleName.setVisibility(View.VISIBLE);
                dialog_room_roleName.setText("饰" + roleName);
                dialog_user_roleLevel.setVisibility(View.VISIBLE);

                // A positive server-wide rank uses the red level background and a ranking text
                // made of the literal prefix, the rank, then the role name; for example, rank 3
                // with role name R gives the prefix followed by "3R". A rank of 0 or less shows
                // the role name and level instead.
                if (piaRoomUserInfoBean.getRoleListNum() > 0) {
                    dialog_user_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                    dialog_user_roleLevel.setRanKing(
                            "全服NO." + piaRoomUserInfoBean.getRoleListNum() +
                                    piaRoomUserInfoBean.getRoleName(),
                            piaRoomUserInfoBean.getRoleListNum());
                } else {
                    dialog_user_roleLevel.setLevelCount(piaRoomUserInfoBean.getRoleName(),
                            piaRoomUserInfoBean.getRoleLevel());
                }
            } else {
                dialog_room_roleName.setVisibility(View.GONE);
                dialog_user_roleLevel.setVisibility(View.GONE);
            }
            dialog_room_userInfo_JumpNumber.setText(piaRoomUserInfoBean.getMvpNum() + "");

            // Sex code 10 shows the male icon, 20 the female icon, and any other value hides the
            // gender icon.
            if (piaRoomUserInfoBean.getSex() == 10) {
                img_script_room_details_gender.setVisibility(View.VISIBLE);
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (piaRoomUserInfoBean.getSex() == 20) {
                img_script_room_details_gender.setVisibility(View.VISIBLE);
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_woman);
            } else {
                img_script_room_details_gender.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void initListener() {
        // Registers this dialog for the six tappable views that onClick handles; other views, such
        // as the owner label, get no listener here.
        tv_dialog_script_room_user_right.setOnClickListener(this);
        tv_dialog_user_Message.setOnClickListener(this);
        tv_dialog_user.setOnClickListener(this);
        dialog_ll_user_gift_list.setOnClickListener(this);
        img_dialog_script_game_user_left.setOnClickListener(this);
        tv_dialog_user_outRoom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap forwards the constructor's bean. onFollow's clickType tells the caller which
        // view was hit: 1 the follow button, 2 tv_dialog_user, 3 the left image, 4 the gift list.
        // Types 2 and 3 and the kick-out close the dialog, while follow, gift list and message
        // keep it open.
        switch (v.getId()) {
            case R.id.tv_dialog_script_room_user_right://关注
                if (callback != null) {
                    callback.onFollow(1, piaRoomUserInfoBean);
                }
                break;
            case R.id.tv_dialog_user:
                if (callback != null) {
                    callback.onFollow(2, piaRoomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.img_dialog_script_game_user_left:
                if (callback != null) {
                    callback.onFollow(3, piaRoomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.dialog_ll_user_gift_list:
                if (callback != null) {
                    callback.onFollow(4, piaRoomUserInfoBean);
                }
                break;
            case R.id.tv_dialog_user_Message:
                //发送消息
                if (callback != null) {
                    callback.sendMessage(piaRoomUserInfoBean);
                }

                break;
            case R.id.tv_dialog_user_outRoom:
                //踢出房间
                if (callback != null) {
                    // Passes only the user id, then closes the dialog.
                    callback.onKick_outRoom(piaRoomUserInfoBean.getUserId());
                }
                dismiss();
                break;
            default:

                break;
        }
    }

    @Override
    public void dismiss() {
        // Closes first, then notifies, so onDismiss runs after the window is gone on every path
        // that calls this method, including the closes in onClick.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Caller hooks; the clickType values 1 to 4 passed to onFollow are assigned in onClick.
     */
    public interface OnSelectCompletedCallback {
        void onDismiss();

        void onFollow(int clickType, PiaRoomUserInfoBean piaRoomUserInfoBean);

        void sendMessage(PiaRoomUserInfoBean piaRoomUserInfoBean);

        void onKick_outRoom(long userId);
    }

    /**
     * Replaces the callback given to the constructor and returns this for chaining before show().
     */
    public Dialog_Live_Room_UserDetails setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        callback = onSelectCompletedCallback;
        return this;

    }


}
