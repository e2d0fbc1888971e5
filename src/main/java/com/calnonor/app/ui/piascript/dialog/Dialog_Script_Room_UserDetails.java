/*
 * Shows a centered profile card for one room member and routes the buttons on it to an
 * OnSelectCompletedCallback. setUserInfo, run from initData, fills the card from a
 * PiaRoomUserInfoBean. It picks which panels show by three tests: whether type is 1, whether the
 * member is the logged-in user, and whether HomeownerId matches the logged-in user or the member.
 * It reads the view fields bound in initView, so initView must run before it. Each click sends an
 * action code or a kick request to the callback, and the overridden dismiss then reports
 * onDismiss.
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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.PiaRoomUserInfoBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.levelstyle.BaseLevelStyleView;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Script_Room_UserDetails extends Base_Dialog implements View.OnClickListener {


    private final Context mCtx;
    /**
     * User id of the room owner. It is compared with both the logged-in user's id and the member's
     * id to decide on the owner badge and the owner's game panel.
     */
    private final long HomeownerId;
    private final String roleName;
    /**
     * A value of 1 selects the layout that may show the role row and the owner's game panel; any
     * other value hides both.
     */
    private final int type;
    private final PiaRoomUserInfoBean roomUserInfoBean;
    private View_CustomRoundHeadView item_script_headImg;
    private AppCompatTextView dialog_script_room_userName, dialog_tv_script_Homeowner, dialog_room_roleName, dialog_room_userInfo_reputationNumber, dialog_room_userInfo_gameNumber, dialog_room_userInfo_Praise, dialog_room_userInfo_JumpNumber, tv_dialog_script_room_user_left, tv_dialog_script_room_user_right, tv_dialog_user_tips, tv_dialog_pia_Kick_out, tv_dialog_user_TA, dialog_Popularity_value;
    private AppCompatTextView tv_dialog_Reputation;
    private Dialog_Script_Room_UserDetails.OnSelectCompletedCallback callback;
    private AppCompatImageView img_script_room_details_gender;
    private LinearLayout ll_dialog, ll_dialog_TA, ll_dialog_game_user,dialog_ll_user_gift_list;
    private AppCompatImageView item_script_head, dialog_ing_user_title;
    private BaseLevelStyleView dialog_user_roleLevel;

    /**
     * The callback given here can be swapped later through setSelectedCallback. roleName decides
     * whether the role label, role row and level badge show.
     */
    public Dialog_Script_Room_UserDetails(Context context, PiaRoomUserInfoBean roomUserInfoBean, long HomeownerId, int type, String roleName, Dialog_Script_Room_UserDetails.OnSelectCompletedCallback callback) {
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
        // The window is centered and keeps the size the layout gives it; setCancelable lets the
        // back key close it.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_script_room_user_tetails, null));
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void initData() {
        
        setUserInfo(roomUserInfoBean);
        
    }

    @Override
    protected void initView() {
        item_script_headImg=findViewById(R.id.item_script_headImg);
        item_script_head=findViewById(R.id.item_script_head);
        img_script_room_details_gender=findViewById(R.id.img_script_room_details_gender);
        dialog_script_room_userName = findViewById(R.id.dialog_script_room_userName);
        dialog_tv_script_Homeowner = findViewById(R.id.dialog_tv_script_Homeowner);

        dialog_room_roleName = findViewById(R.id.dialog_room_roleName);
        dialog_room_userInfo_reputationNumber = findViewById(R.id.dialog_room_userInfo_reputationNumber);
        dialog_room_userInfo_gameNumber = findViewById(R.id.dialog_room_userInfo_gameNumber);
        dialog_room_userInfo_Praise = findViewById(R.id.dialog_room_userInfo_Praise);
        dialog_room_userInfo_JumpNumber = findViewById(R.id.dialog_room_userInfo_JumpNumber);
        tv_dialog_user_tips = findViewById(R.id.tv_dialog_user_tips);
        // Both greet texts get their labels here in code.
        tv_dialog_user_tips.setText("@震Ta一下");
        ll_dialog_game_user = findViewById(R.id.ll_dialog_game_user);

        ll_dialog = findViewById(R.id.ll_dialog);
        tv_dialog_pia_Kick_out = findViewById(R.id.tv_dialog_pia_Kick_out);

        ll_dialog_TA = findViewById(R.id.ll_dialog_TA);
        tv_dialog_user_TA = findViewById(R.id.tv_dialog_user_TA);
        tv_dialog_user_TA.setText("震Ta一下");
        dialog_ing_user_title=findViewById(R.id.dialog_ing_user_title);
        tv_dialog_Reputation=findViewById(R.id.tv_dialog_Reputation);
        dialog_user_roleLevel=findViewById(R.id.dialog_user_roleLevel);
        tv_dialog_script_room_user_left=findViewById(R.id.tv_dialog_script_room_user_left);
        tv_dialog_script_room_user_right=findViewById(R.id.tv_dialog_script_room_user_right);
        dialog_Popularity_value=findViewById(R.id.dialog_Popularity_value);
        dialog_ll_user_gift_list=findViewById(R.id.dialog_ll_user_gift_list);

    }
    /**
     * Does nothing for a null bean. Otherwise it sets the card from the bean, taking the logged-in
     * user from VCApplication for the self and owner tests.
     */
    public void setUserInfo(PiaRoomUserInfoBean roomUserInfoBean){
        Entity_User currentUser = VCApplication.getInstance().getUserEntity();
        if(roomUserInfoBean!=null) {
            // A blank avatar URL skips loading, so the view keeps the image the layout gives it.
            // Glide shows the default head icon while loading and on failure.
            if (StringUtil.isNotBlank(roomUserInfoBean.getHeadImg())){
                Glide.with(mCtx).load(roomUserInfoBean.getHeadImg()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_headImg);
            }
            // The title badge shows only when both the ornament object and its URL are present;
            // otherwise it is hidden.
            if (roomUserInfoBean.getOrnament() != null && StringUtil.isNotBlank(roomUserInfoBean.getOrnament().getUrl())) {
                dialog_ing_user_title.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(roomUserInfoBean.getOrnament().getUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(dialog_ing_user_title);
            } else {
                dialog_ing_user_title.setVisibility(View.GONE);
            }

            //用户头像框
            if (roomUserInfoBean.getHead() != null && StringUtil.isNotBlank(roomUserInfoBean.getHead().getUrl())) {
                item_script_head.setVisibility(View.VISIBLE);
                Glide.with(mCtx).load(roomUserInfoBean.getHead().getUrl()).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_script_head);
            } else {
                item_script_head.setVisibility(View.GONE);
            }
            // Concatenating with "" turns the number into text; an int passed straight to setText
            // would be taken as a resource id.
            dialog_Popularity_value.setText(""+roomUserInfoBean.getPopularValue());
            dialog_script_room_userName.setText(roomUserInfoBean.getNickName());
            if (type == 1) {
                // Viewing oneself hides the follow button, the greet panel and the game panel. The
                // role row shows only with a role name, and the owner badge only when the user
                // owns the room.
                if (currentUser.getUserId() == roomUserInfoBean.getUserId()) {//是当前登录用户查看自己信息

                    if(StringUtil.isNotBlank(roleName)){
                        ll_dialog.setVisibility(View.VISIBLE);
                    }else{
                        ll_dialog.setVisibility(View.GONE);
                    }
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    if (HomeownerId == currentUser.getUserId()) {//自己是房主
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                    } else {//自己不是房主
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        tv_dialog_script_room_user_right.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);

                    }
                } else {//不是当前登录用户查看用户信息
                    // Follow label rule: follow and fans both 1 gives the mutual label, follow
                    // alone gives the followed label, and anything else gives the plain follow
                    // prompt. The same rule repeats for other types.
                    if(roomUserInfoBean.getFollow()==1 && roomUserInfoBean.getFans()==1){
                        tv_dialog_script_room_user_right.setText("已互粉");
                    }else if(roomUserInfoBean.getFollow()==1){
                        tv_dialog_script_room_user_right.setText("已关注");
                    }else{
                        tv_dialog_script_room_user_right.setText("关注");
                    }
                    // The lasting effect of this block is the owner badge for the member. The two
                    // panel settings it makes are overwritten just below.
                    if (HomeownerId == roomUserInfoBean.getUserId()) {//查看的用户是房主
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);

                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);
                    }

                    // This sets the final panel choice. The room owner sees the game panel instead
                    // of the greet panel, e.g. an owner viewing a guest gets ll_dialog_game_user
                    // visible and ll_dialog_TA gone; a non-owner gets the reverse.
                    if (HomeownerId == currentUser.getUserId()) {//自己是房主
                        ll_dialog_TA.setVisibility(View.GONE);
                        ll_dialog_game_user.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        ll_dialog_game_user.setVisibility(View.GONE);
                    }
                }
            } else {
                // Outside type 1 the role row and the game panel are always hidden, so no owner
                // panel appears.
                ll_dialog.setVisibility(View.GONE);
                ll_dialog_game_user.setVisibility(View.GONE);

                if (currentUser.getUserId() == roomUserInfoBean.getUserId()) {//是当前登录用户查看自己信息

                    ll_dialog_TA.setVisibility(View.GONE);
                    tv_dialog_script_room_user_right.setVisibility(View.GONE);
                    if (HomeownerId == currentUser.getUserId()) {//自己是房主
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);

                    } else {//自己不是房主
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);

                    }

                } else {//不是当前登录用户查看用户信息
                    // The greet panel shows for any other member, owner or not; only the owner
                    // badge differs below.
                    ll_dialog_TA.setVisibility(View.VISIBLE);
                    if(roomUserInfoBean.getFollow()==1 && roomUserInfoBean.getFans()==1){
                        tv_dialog_script_room_user_right.setText("已互粉");
                    }else if(roomUserInfoBean.getFollow()==1){
                        tv_dialog_script_room_user_right.setText("已关注");
                    }else{
                        tv_dialog_script_room_user_right.setText("关注");
                    }

                    if (HomeownerId == roomUserInfoBean.getUserId()) {//查看的用户是房主
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        dialog_tv_script_Homeowner.setVisibility(View.VISIBLE);
                    } else {
                        ll_dialog_TA.setVisibility(View.VISIBLE);
                        dialog_tv_script_Homeowner.setVisibility(View.GONE);

                    }


                }


            }
            // The role label reads 饰 followed by the constructor's roleName, not the bean's role
            // name.
            if(StringUtil.isNotBlank(roleName)){
                dialog_room_roleName.setVisibility(View.VISIBLE);
                dialog_room_roleName.setText("饰 "+roleName);
            }else{
                dialog_room_roleName.setVisibility(View.GONE);
            }
            tv_dialog_Reputation.setText(""+roomUserInfoBean.getReputation());
            dialog_room_userInfo_gameNumber.setText(""+roomUserInfoBean.getPlayTimes());

            // A like count of zero or less is shown as 0.
            if(roomUserInfoBean.getLikeNum() > 0){
                dialog_room_userInfo_Praise.setText(""+roomUserInfoBean.getLikeNum());
            }else{
                dialog_room_userInfo_Praise.setText("0");
            }

            // The badge's visibility follows the constructor's roleName, but its text uses the
            // bean's role name.
            if(StringUtil.isNotBlank(roleName)){
            dialog_user_roleLevel.setVisibility(View.VISIBLE);

                // A positive roleListNum shows a ranking on the red background, e.g. 3 with role
                // name R gives 全服NO.3R. Otherwise the badge shows the level count with the bean's
                // role level.
                if ( roomUserInfoBean.getRoleListNum() > 0) {
                    dialog_user_roleLevel.setBackgroundResource(R.drawable.bg_level_fb4d49);
                    dialog_user_roleLevel.setRanKing("全服NO."+roomUserInfoBean.getRoleListNum()+roomUserInfoBean.getRoleName(), roomUserInfoBean.getRoleListNum());
                } else {
                    dialog_user_roleLevel.setLevelCount( roomUserInfoBean.getRoleName(), roomUserInfoBean.getRoleLevel());

                }
            }else{
                dialog_user_roleLevel.setVisibility(View.GONE);

            }

            dialog_room_userInfo_JumpNumber.setText(""+roomUserInfoBean.getMvpNum());
            // Sex 10 shows the male icon and 20 the female icon; any other value leaves the
            // layout's image.
            if (roomUserInfoBean.getSex() == 10) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_man);
            } else if (roomUserInfoBean.getSex() == 20) {
                img_script_room_details_gender.setImageResource(R.drawable.icon_sex_woman);
            }
        }
    }
    @Override
    protected void initListener() {
        // tv_dialog_pia_Kick_out and tv_dialog_script_room_user_left are separate buttons. The
        // first sends action code 1, and only the second calls onKick_outRoom.
        tv_dialog_script_room_user_left.setOnClickListener(this);
        tv_dialog_script_room_user_right.setOnClickListener(this);
        tv_dialog_user_tips.setOnClickListener(this);
        tv_dialog_pia_Kick_out.setOnClickListener(this);
        tv_dialog_user_TA.setOnClickListener(this);
        dialog_ll_user_gift_list.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Action codes sent to onFollow are 1 from the kick-out text, 2 from the follow button, 3
        // from both greet texts and 4 from the gift list. Every case except the follow button
        // closes the dialog after the callback.
        switch (v.getId()) {
            case R.id.tv_dialog_script_room_user_left:
                if (callback != null) {
                    // Passes only the member's id, read from roomUserInfoBean, so the bean must
                    // not be null here.
                    callback.onKick_outRoom(roomUserInfoBean.getUserId());
                }
                dismiss();
                break;
            case R.id.tv_dialog_script_room_user_right:
                if (callback != null) {
                    callback.onFollow(2,roomUserInfoBean);
                }
                // The follow button leaves the dialog open.
                break;
            case R.id.tv_dialog_user_tips:
                if (callback != null) {
                    callback.onFollow(3,roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.tv_dialog_pia_Kick_out:
                if (callback != null) {
                    callback.onFollow(1,roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.tv_dialog_user_TA:
                if (callback != null) {
                    callback.onFollow(3,roomUserInfoBean);
                }
                dismiss();
                break;
            case R.id.dialog_ll_user_gift_list:
                if (callback != null) {
                    callback.onFollow(4,roomUserInfoBean);
                }
                dismiss();
                break;
            default:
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

    public interface OnSelectCompletedCallback {
        void onKick_outRoom(long userId);

        void onDismiss();

        /**
         * state is one of the action codes 1 to 4 sent from onClick.
         */
        void onFollow(int state,PiaRoomUserInfoBean bean);
    }

    /**
     * Replaces the callback given to the constructor and returns this for chaining.
     */
    public Dialog_Script_Room_UserDetails setSelectedCallback(Dialog_Script_Room_UserDetails.OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }
}
