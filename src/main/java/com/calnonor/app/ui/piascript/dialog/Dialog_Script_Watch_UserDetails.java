/*
 * Shows a centered, cancelable profile card for one room participant, filled from a
 * PiaRoomUserInfoBean and a role name given at construction. Base_Dialog's hooks set the layout,
 * bind the views, fill them through setUserInfo and attach the click handlers. setUserInfo is
 * public, so the card can be filled again later with another bean. Taps are not acted on here:
 * each one becomes a numeric action code or a user id passed to OnSelectCompletedCallback, and
 * when a callback is set every dismiss also reaches it through onDismiss.
 */
package com.calnonor.app.ui.piascript.dialog;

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
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.utils.StringUtil;

/**
 * 描    述：用户信息
 * Dialog_Script_Watch_UserDetails
 */
public class Dialog_Script_Watch_UserDetails extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private final long HomeownerId;
    private AppCompatTextView tv_dialog_script_room_user_right;
    private LinearLayout dialog_ll_user_gift_list;
    /**
     * Bean given at construction. initData renders it and onClick passes it back to the callback,
     * so onClick still uses this bean after setUserInfo is called with a different one.
     */
    private final PiaRoomUserInfoBean roomUserInfoBean;
    private final String roleName; //角色名称
    private final int type;
    private View_CustomRoundHeadView item_script_headImg;
    private AppCompatImageView item_script_head;
    private AppCompatImageView img_script_room_details_gender;
    private AppCompatTextView dialog_script_room_userName;//用户的昵称
    private AppCompatTextView dialog_room_roleName;//用户的角色名称
    private AppCompatTextView dialog_room_userInfo_reputationNumber;
    private AppCompatTextView dialog_room_userInfo_gameNumber;//游戏场次
    private AppCompatTextView dialog_room_userInfo_Praise;//获赞
    private AppCompatTextView dialog_room_userInfo_JumpNumber;//MVP次数
    private AppCompatImageView dialog_ing_user_title;//用户的称号

    private AppCompatTextView tv_dialog_Reputation;//声望
    private BaseLevelStyleView dialog_user_roleLevel;//角色级别
    private AppCompatTextView dialog_Popularity_value;//人气值
    /**
     * Not final so setSelectedCallback can replace it. It may be null, and every use checks for
     * that.
     */
    private OnSelectCompletedCallback callback;

    public Dialog_Script_Watch_UserDetails(Context context, PiaRoomUserInfoBean roomUserInfoBean, long HomeownerId, int type, String roleName, OnSelectCompletedCallback callback) {
        super(context, R.style.dialog_Translucent_NoBackground);
        this.mCtx = context;
        this.HomeownerId = HomeownerId;
        this.roleName = roleName;
        this.type = type;
        this.roomUserInfoBean = roomUserInfoBean;
        this.callback = callback;
    }

    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_watch_user_tetails, null));
        Window window = getWindow();
        // Centering the window keeps the card in the middle. setCancelable(true) lets a back press
        // cancel the dialog, and cancelling ends in dismiss(), so it also reaches onDismiss
        // through the override below.
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        // Each view is looked up once and kept in a field. setUserInfo and initListener use these
        // fields, so this must run before them.
        item_script_headImg = (View_CustomRoundHeadView) findViewById(R.id.item_script_headImg);
        item_script_head = (AppCompatImageView) findViewById(R.id.item_script_head);
        img_script_room_details_gender = (AppCompatImageView) findViewById(R.id.img_script_room_details_gender);
        dialog_script_room_userName = (AppCompatTextView) findViewById(R.id.dialog_script_room_userName);
        dialog_room_roleName = (AppCompatTextView) findViewById(R.id.dialog_room_roleName);
        dialog_room_userInfo_reputationNumber = (AppCompatTextView) findViewById(R.id.dialog_room_userInfo_reputationNumber);
        dialog_room_userInfo_gameNumber = (AppCompatTextView) findViewById(R.id.dialog_room_userInfo_gameNumber);
        dialog_room_userInfo_Praise = (AppCompatTextView) findViewById(R.id.dialog_room_userInfo_Praise);
        dialog_room_userInfo_JumpNumber = (AppCompatTextView) findViewById(R.id.dialog_room_userInfo_JumpNumber);
        dialog_ing_user_title = (AppCompatImageView) findViewById(R.id.dialog_ing_user_title);
        tv_dialog_Reputation = (AppCompatTextView)findViewById(R.id.tv_dialog_Reputation);
        dialog_user_roleLevel = (BaseLevelStyleView) findViewById(R.id.dialog_user_roleLevel);
        tv_dialog_script_room_user_right = (AppCompatTextView)findViewById(R.id.tv_dialog_script_room_user_right);
        dialog_Popularity_value = (AppCompatTextView)findViewById(R.id.dialog_Popularity_value);
        dialog_ll_user_gift_list = (LinearLayout)findViewById(R.id.dialog_ll_user_gift_list);

    }

    @Override
    protected void initData() {
        // Renders the constructor's bean. The same public method can be called again from outside
        // to refresh the card.
        setUserInfo(roomUserInfoBean);
    }

    public void setUserInfo(PiaRoomUserInfoBean roomUserInfoBean) {
        VCApplication.getInstance().getUserEntity();
        // A null bean leaves every view as the layout or an earlier call left it.
        if (roomUserInfoBean == null) {
            return;
        }
        // The avatar is replaced only when a URL is present; with a blank URL the view keeps what
        // it showed before, which matters when the card is refreshed. The default head icon shows
        // while loading and on failure.
        if (StringUtil.isNotBlank(roomUserInfoBean.getHeadImg())) {
            Glide.with(mCtx)
                    .load(roomUserInfoBean.getHeadImg())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_headImg);
        }
        // Unlike the avatar, the title image here and the head frame below are hidden when they
        // are missing, so nothing stale stays on screen.
        if (roomUserInfoBean.getOrnament() != null && StringUtil.isNotBlank(roomUserInfoBean.getOrnament().getUrl())) {
            dialog_ing_user_title.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(roomUserInfoBean.getOrnament().getUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(dialog_ing_user_title);
        } else {
            dialog_ing_user_title.setVisibility(View.GONE);
        }
        if (roomUserInfoBean.getHead() != null && StringUtil.isNotBlank(roomUserInfoBean.getHead().getUrl())) {
            item_script_head.setVisibility(View.VISIBLE);
            Glide.with(mCtx)
                    .load(roomUserInfoBean.getHead().getUrl())
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_script_head);
        } else {
            item_script_head.setVisibility(View.GONE);
        }

        // Numbers become text by concatenating an empty string, e.g. 1520 gives "1520".
        dialog_Popularity_value.setText(roomUserInfoBean.getPopularValue()+"");
        dialog_script_room_userName.setText(roomUserInfoBean.getNickName());
        // Both flags equal to 1 means mutual following, and follow alone gives the followed label.
        // Any other combination, e.g. follow 0 and fans 1, shows the plain follow label.
        if (roomUserInfoBean.getFollow() == 1 && roomUserInfoBean.getFans() == 1) {
            tv_dialog_script_room_user_right.setText("已互粉");
        } else if (roomUserInfoBean.getFollow() == 1) {
            tv_dialog_script_room_user_right.setText("已关注");
        } else {
            tv_dialog_script_room_user_right.setText("关注");
        }
        // The role name from the constructor, not the bean, decides whether the role line and the
        // level badge below are shown. The badge text itself uses the bean's role name.
        if (StringUtil.isNotBlank(roleName)) {
            dialog_room_roleName.setVisibility(View.VISIBLE);
            dialog_room_roleName.setText("饰 " + roleName);
        } else {
            dialog_room_roleName.setVisibility(View.GONE);
        }
        tv_dialog_Reputation.setText(roomUserInfoBean.getReputation()+"");
        dialog_room_userInfo_gameNumber.setText(roomUserInfoBean.getPlayTimes() + "");
        // Zero and negative counts both display "0", e.g. -2 shows "0".
        if (roomUserInfoBean.getLikeNum() > 0) {
            dialog_room_userInfo_Praise.setText(roomUserInfoBean.getLikeNum() + "");
        } else {
            dialog_room_userInfo_Praise.setText("0");
        }
        if (StringUtil.isNotBlank(roleName)) {
            dialog_user_roleLevel.setVisibility(View.VISIBLE);
            // A positive server rank wins over the level. Rank 3 with role name X gives "全服NO.3X"
            // on the red background, with no separator between rank and name, while rank 0 shows
            // the role's level count instead.
            if (roomUserInfoBean.getRoleListNum() > 0) {
                dialog_user_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                dialog_user_roleLevel.setRanKing("全服NO." + roomUserInfoBean.getRoleListNum() + roomUserInfoBean.getRoleName(), roomUserInfoBean.getRoleListNum());

            } else {
                dialog_user_roleLevel.setLevelCount(roomUserInfoBean.getRoleName(),roomUserInfoBean.getRoleLevel());
            }
        } else {
            dialog_user_roleLevel.setVisibility(View.GONE);
        }

        dialog_room_userInfo_JumpNumber.setText(roomUserInfoBean.getMvpNum() + "");
        // Sex code 10 picks the male icon and 20 the female icon. Any other value leaves the icon
        // from the layout or from an earlier call.
        if (roomUserInfoBean.getSex() == 10) {
            img_script_room_details_gender.setImageResource(R.drawable.icon_sex_man);
        } else if (roomUserInfoBean.getSex() == 20) {
            img_script_room_details_gender.setImageResource(R.drawable.icon_sex_woman);
        }
    }

    @Override
    protected void initListener() {
        // Both views route their taps to onClick below.
        tv_dialog_script_room_user_right.setOnClickListener(this);
        dialog_ll_user_gift_list.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view to an onFollow action code: 1 kick, 2 follow, 3 report, 4 gift
        // list. Two different views both send code 3.
        switch (v.getId()) {
            case R.id.tv_dialog_user_TA://举报
                if (callback != null) {
                    callback.onFollow(3, roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.tv_dialog_user_tips://举报
                if (callback != null) {
                    callback.onFollow(3, roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.tv_dialog_pia_Kick_out://"1"踢人
                if (callback != null) {
                    callback.onFollow(1, roomUserInfoBean);
                }
                dismiss();
                break;
            // Follow is the only onFollow action that does not dismiss, so the card stays open
            // after it.
            case R.id.tv_dialog_script_room_user_right:
                if (callback != null) {
                    callback.onFollow(2, roomUserInfoBean);
                }
                break;
            // Only the user id is passed, through onKick_outRoom, and then the dialog closes.
            case R.id.tv_dialog_script_room_user_left:
                if (callback != null) {
                    callback.onKick_outRoom(roomUserInfoBean.getUserId());
                }
                dismiss();
                break;
            case R.id.dialog_ll_user_gift_list:
                if (callback != null) {
                    callback.onFollow(4, roomUserInfoBean);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // The base dismissal runs first and then onDismiss. Because the onClick cases call dismiss
        // after their action, the callback sees the action before onDismiss.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Replaces the callback and returns this for chaining. Passing null silences every callback.
     */
    public Dialog_Script_Watch_UserDetails setSelectedCallback(OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    /**
     * Besides the codes noted below, onFollow also receives 3 for report and 4 for the gift list.
     */
    public static interface OnSelectCompletedCallback {
        // 更多  type=1:踢人 type=2:关注
        void onFollow(int type, PiaRoomUserInfoBean roomUserInfoBean);

        // 踢人Id
        void onKick_outRoom(long userId);

        // 关闭
        void onDismiss();
    }

}
