/*
 * Shows a profile card for one room member in a centred dialog: avatar, ornament and head-frame
 * images loaded through Glide, counters, a sex icon, a role badge and a follow label. Which panels
 * appear is decided by comparing three ids: the signed-in user's, the room owner's and the
 * member's. Data comes in through the constructor and is drawn by setUserInfo, which reads the
 * views bound in initView, so those views must be bound before it runs. Clicks are forwarded to
 * OnSelectCompletedCallback as action codes, and every dismiss also reports onDismiss to the same
 * callback.
 */
package com.calnonor.app.ui.piascript.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Script_Game_UserDetails extends Base_Dialog implements View.OnClickListener {
    /**
     * Room owner id. It is compared with the signed-in user's id to pick the owner-only panel, and
     * with the shown member's id to show the owner tag.
     */
    private final long HomeownerId; //房主ID
    private final Context mCtx;
    /**
     * Not final, because setSelectedCallback can replace it after construction; every click
     * handler and dismiss checks it for null before use.
     */
    private OnSelectCompletedCallback callback;
    /**
     * Only the value 1 is tested: 1 selects the in-game branch of setUserInfo, and any other value
     * selects the other branch.
     */
    private final int type;
    private final PiaRoomUserInfoBean roomUserInfoBean;
    /**
     * Role text from the caller. When non-blank it enables ll_dialog on the member's own in-game
     * card, the role line and the level badge.
     */
    private final String roleName;
    private AppCompatImageView dialog_ing_user_title; //头像挂件
    private View_CustomRoundHeadView item_script_headImg; //头像
    private AppCompatImageView item_script_head;
    private AppCompatImageView img_script_room_details_gender; //性别IMG
    private AppCompatTextView dialog_script_room_userName; //名称
    private AppCompatTextView dialog_tv_script_Homeowner; //房主标签
    private AppCompatTextView dialog_room_roleName; //角色名
    private AppCompatTextView dialog_room_userInfo_reputationNumber; //声望
    private AppCompatTextView dialog_room_userInfo_gameNumber; //游戏数
    private AppCompatTextView dialog_room_userInfo_Praise; //点赞数
    private AppCompatTextView dialog_room_userInfo_JumpNumber; //跳赞数
    private AppCompatTextView tv_dialog_user_tips; //@震Ta一下
    private LinearLayout ll_dialog_game_user; //游戏中身份
    private LinearLayout ll_dialog; //游戏中身份
    private AppCompatTextView tv_dialog_pia_Kick_out; //踢出房间
    private LinearLayout ll_dialog_TA; //对Ta身份
    private AppCompatTextView tv_dialog_user_TA; //对Ta身份
    private AppCompatTextView tv_dialog_Reputation;  //声望数量
    private BaseLevelStyleView dialog_user_roleLevel;  //等级排名
    private AppCompatImageView img_dialog_script_game_user_left;
    private AppCompatTextView tv_dialog_script_room_user_right;  //关注按钮
    private LinearLayout dialog_ll_user_gift_list; //礼物列表
    //魅力值
    private AppCompatTextView dialog_Popularity_value;


    /**
     * Stores the arguments only; no view work happens here, because the content view is inflated
     * later in setContentLayout.
     */
    public Dialog_Script_Game_UserDetails(Context mCtx, PiaRoomUserInfoBean roomUserInfoBean, long HomeownerId, int type, String roleName, OnSelectCompletedCallback callback) {
        super(mCtx, R.style.dialog_Translucent_NoBackground);
        this.mCtx = mCtx;
        this.HomeownerId = HomeownerId;
        this.roleName = roleName;
        this.type = type;
        this.roomUserInfoBean = roomUserInfoBean;
        this.callback = callback;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so the inflater applies no layout params from a parent; the
        // window gravity below centres the dialog instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_game_user_tetails, null));
        getWindow().setGravity(Gravity.CENTER);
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
        tv_dialog_user_tips = findViewById(R.id.tv_dialog_user_tips);
        // The nudge texts are set in code, replacing whatever the layout holds.
        tv_dialog_user_tips.setText("@震Ta一下");
        ll_dialog_game_user = findViewById(R.id.ll_dialog_game_user);
        ll_dialog = findViewById(R.id.ll_dialog);
        tv_dialog_pia_Kick_out = findViewById(R.id.tv_dialog_pia_Kick_out);
        ll_dialog_TA = findViewById(R.id.ll_dialog_TA);
        tv_dialog_user_TA = findViewById(R.id.tv_dialog_user_TA);
        tv_dialog_user_TA.setText("震Ta一下");
        dialog_ing_user_title = findViewById(R.id.dialog_ing_user_title);
        tv_dialog_Reputation = findViewById(R.id.tv_dialog_Reputation);
        dialog_user_roleLevel = findViewById(R.id.dialog_user_roleLevel);
        img_dialog_script_game_user_left = findViewById(R.id.img_dialog_script_game_user_left);
        tv_dialog_script_room_user_right = findViewById(R.id.tv_dialog_script_room_user_right);
        dialog_ll_user_gift_list = findViewById(R.id.dialog_ll_user_gift_list);
        dialog_Popularity_value = findViewById(R.id.dialog_Popularity_value);
    }

    @Override
    protected void initData() {
        // Draws the bean given to the constructor. setUserInfo is public and can redraw with
        // another bean, but the click handlers keep sending the constructor's bean.
        setUserInfo(roomUserInfoBean);
    }

    /**
     * Does nothing on a null bean, leaving the layout defaults. Reads the signed-in user from the
     * application singleton to tell whether the card shows the viewer or someone else.
     */
    public void setUserInfo(PiaRoomUserInfoBean roomUserInfoBean) {
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        if (roomUserInfoBean != null) {
            // A blank URL skips loading, so the view keeps its layout image; the placeholder and
            // the error image both fall back to the default head icon.
            if (StringUtil.isNotBlank(roomUserInfoBean.getHeadImg())) {
                //头像
                Glide.with(mCtx).load(roomUserInfoBean.getHeadImg())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_headImg);
            }
            //头像挂件
            if (roomUserInfoBean.getOrnament() != null && StringUtil.isNotBlank(roomUserInfoBean.getOrnament().getUrl())) {
                // The ornament view is hidden unless the ornament object exists and has a
                // non-blank URL; the head frame below follows the same rule.
                dialog_ing_user_title.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(roomUserInfoBean.getOrnament().getUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(dialog_ing_user_title);
            } else {
                dialog_ing_user_title.setVisibility(View.GONE);
            }
            if (roomUserInfoBean.getHead() != null && StringUtil.isNotBlank(roomUserInfoBean.getHead().getUrl())) {
                item_script_head.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(roomUserInfoBean.getHead().getUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(item_script_head);
            } else {
                item_script_head.setVisibility(View.GONE);
            }
            //魅力值
            dialog_Popularity_value.setText("" + roomUserInfoBean.getPopularValue());
            //用户名
            dialog_script_room_userName.setText(roomUserInfoBean.getNickName());
            // Type 1 is the in-game branch. On the member's own card the follow button is hidden
            // and neither action panel shows. On another member's card the follow label is set,
            // and which panel shows depends on who the viewer is.
            if (type == 1) {//游戏中身份
                if (entity_user.getUserId() == roomUserInfoBean.getUserId()) {

                    // ll_dialog shows only on the member's own card, and only when a role name was
                    // given.
                    if (StringUtil.isNotBlank(roleName)) {
                        ll_dialog.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog.setVisibility(View.GONE);
                    }
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    if (HomeownerId == entity_user.getUserId()) {//房主标签
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                    } else {
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        tv_dialog_script_room_user_right.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);
                    }
                } else {
                    // Label choice: follow 1 with fans 1 gives the mutual label, follow 1 alone
                    // gives the followed label, and anything else gives the plain follow label.
                    // For example, follow 0 with fans 1 still shows the plain follow label.
                    if (roomUserInfoBean.getFollow() == 1 && roomUserInfoBean.getFans() == 1) {
                        tv_dialog_script_room_user_right.setText("已互粉");
                    } else if (roomUserInfoBean.getFollow() == 1) {
                        tv_dialog_script_room_user_right.setText("已关注");
                    } else {
                        tv_dialog_script_room_user_right.setText("关注");
                    }
                    // This block sets the owner tag from the member's id; its panel settings are
                    // then overridden by the next block.
                    if (HomeownerId == roomUserInfoBean.getUserId()) { //房主标签
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);
                    }
                    // Decides the final panel: if the viewer owns the room, ll_dialog_game_user
                    // replaces ll_dialog_TA. Example: with owner 5, viewer 5 and member 7, the tag
                    // is hidden, the TA panel is gone and the game-user panel is visible; with
                    // viewer 8, the TA panel stays visible instead.
                    if (HomeownerId == entity_user.getUserId()) {  //房主身份
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                    }
                }
            } else {
                // For any other type, ll_dialog and the game-user panel are always hidden. Only
                // the TA panel and the left image can appear, and only on another member's card.
                ll_dialog.setVisibility(View.GONE);
                ll_dialog_game_user.setVisibility(View.GONE);
                // Own card: hides the TA panel, the left image and the follow button, so at most
                // the owner tag shows, and only when the viewer owns the room.
                if (entity_user.getUserId() == roomUserInfoBean.getUserId()) {
                    ll_dialog_TA.setVisibility(View.GONE);
                    img_dialog_script_game_user_left.setVisibility(View.GONE);
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    if (HomeownerId == entity_user.getUserId()) {//房主标签
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    } else {
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);
                    }
                } else {
                    ll_dialog_TA.setVisibility(View.VISIBLE);
                    img_dialog_script_game_user_left.setVisibility(View.VISIBLE);
                    if (roomUserInfoBean.getFollow() == 1 && roomUserInfoBean.getFans() == 1) {
                        tv_dialog_script_room_user_right.setText("已互粉");
                    } else if (roomUserInfoBean.getFollow() == 1) {
                        tv_dialog_script_room_user_right.setText("已关注");
                    } else {
                        tv_dialog_script_room_user_right.setText("关注");
                    }
                    // Both arms show the TA panel; they differ only in the owner tag, which is set
                    // when the member is the room owner.
                    if (HomeownerId == roomUserInfoBean.getUserId()) { //房主标签
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);
                    }
                }
            }
            //角色名字
            if (StringUtil.isNotBlank(roleName)) {
                dialog_room_roleName.setVisibility(View.VISIBLE);
                dialog_room_roleName.setText("饰 " + roleName);
            } else {
                dialog_room_roleName.setVisibility(View.GONE);
            }
            //声望
            tv_dialog_Reputation.setText(roomUserInfoBean.getReputation() + "");
            //游戏场数
            dialog_room_userInfo_gameNumber.setText(roomUserInfoBean.getPlayTimes() + "");
            //点赞数
            if (roomUserInfoBean.getLikeNum() > 0) {
                dialog_room_userInfo_Praise.setText(roomUserInfoBean.getLikeNum() + "");
            } else {
                dialog_room_userInfo_Praise.setText("0");
            }
            if (StringUtil.isNotBlank(roleName)) {
                dialog_user_roleLevel.setVisibility(View.VISIBLE);
                // A positive list number shows a ranking badge on the red background, built from
                // the rank prefix, the number and the bean's role name; for example, number 3
                // gives the prefix, then 3, then the role name. Otherwise the badge shows the
                // bean's role name with its level.
                if (roomUserInfoBean.getRoleListNum() > 0) {
                    dialog_user_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                    dialog_user_roleLevel.setRanKing("全服NO." + roomUserInfoBean.getRoleListNum() + roomUserInfoBean.getRoleName(), roomUserInfoBean.getRoleListNum());
                } else {
                    dialog_user_roleLevel.setLevelCount(roomUserInfoBean.getRoleName(), roomUserInfoBean.getRoleLevel());
                }
            } else {
                dialog_user_roleLevel.setVisibility(View.GONE);
            }
            //跳赞数
            dialog_room_userInfo_JumpNumber.setText(roomUserInfoBean.getMvpNum() + "");
            //性别
            if (roomUserInfoBean.getSex() == 10) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_man); //男
            } else if (roomUserInfoBean.getSex() == 20) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_woman); //女
            }
        }
    }

    @Override
    protected void initListener() {
        // Six views route to onClick; the counters, names and role views have no listener.
        img_dialog_script_game_user_left.setOnClickListener(this);
        tv_dialog_script_room_user_right.setOnClickListener(this);
        tv_dialog_user_tips.setOnClickListener(this);
        tv_dialog_pia_Kick_out.setOnClickListener(this);
        tv_dialog_user_TA.setOnClickListener(this);
        dialog_ll_user_gift_list.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes passed to onFollow: 1 from the kick-out text, 2 from the follow button, 3 from
        // either nudge text and 4 from the gift list. The left image instead calls onKick_outRoom
        // with the member's user id. Every path except the follow button dismisses afterwards,
        // which also fires onDismiss.
        int id = v.getId();
        switch (id) {
            case R.id.tv_dialog_pia_Kick_out: //踢出房间
                if (callback != null) {
                    callback.onFollow(1, roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.img_dialog_script_game_user_left:
                if (callback != null) {
                    callback.onKick_outRoom(roomUserInfoBean.getUserId());
                }
                dismiss();
                break;
            // No dismiss here, so the card stays open after a follow tap.
            case R.id.tv_dialog_script_room_user_right: //关注 右上
                if (callback != null) {
                    callback.onFollow(2, roomUserInfoBean);
                }
                break;
            case R.id.tv_dialog_user_tips: //@震Ta一下
                if (callback != null) {
                    callback.onFollow(3, roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.tv_dialog_user_TA: //震Ta一下
                if (callback != null) {
                    callback.onFollow(3, roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.dialog_ll_user_gift_list://礼物列表
                if (callback != null) {
                    callback.onFollow(4, roomUserInfoBean);
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns this so it can be chained after construction; it replaces any callback given to the
     * constructor.
     */
    public Dialog_Script_Game_UserDetails setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void dismiss() {
        // Calls super.dismiss before notifying. Because every action path except follow calls
        // dismiss, a listener sees the action callback first and onDismiss second.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * onKick_outRoom receives a user id, onFollow receives an action code from onClick together
     * with the member bean, and onDismiss is called on each dismiss.
     */
    public interface OnSelectCompletedCallback {
        void onKick_outRoom(long userId);

        void onFollow(int type, PiaRoomUserInfoBean roomUserInfoBean);

        void onDismiss();
    }

}
