/*
 * Shows one role's house and routes to the role's other screens. The role comes from the intent,
 * which is also saved as the selected role, or else from the saved selection; each resume then
 * queries the house by role id, and a successful answer replaces avatarHouse and redraws the
 * screen. All actions except back need that house loaded, because they pass it on. A
 * background-change event patches the loaded house in place. Sharing goes through ShareListener,
 * which either opens the in-app share screen or reloads the role list and calls shareRole with the
 * fresh entry.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.event.Event_Update_Room_Background;
import com.calnonor.app.ui.unity.room.dialog.Share_Role_Vc;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的角色主页：显示当前角色的场馆（背景、立绘、名字、人气、礼物、点赞、体力、未读消息），
 * 可进入好友、调整、衣橱、角色资料、切换角色、场馆背景设置和分享。
 * 角色来自 INTENT_MODEL 的 addRole，没有时用已选角色；每次回到页面重新查询场馆。
 */
public class Act_Modelling_Home extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_modelling_home_bg;
    private AppCompatImageView img_modelling_home_back;
    private AppCompatImageView img_modelling_home_stand;
    private AppCompatTextView tv_modelling_home_roleName;
    private AppCompatTextView tv_modelling_home_popularity;
    private AppCompatTextView tv_modelling_home_giftValue;
    private AppCompatTextView tv_modelling_home_likeNum;
    private AppCompatTextView tv_modelling_home_ap;
    private AppCompatTextView tv_modelling_home_unread;
    private LinearLayout ll_modelling_home_friends;
    private LinearLayout ll_modelling_home_adjust;
    private LinearLayout ll_modelling_home_wardrobe;
    private LinearLayout ll_modelling_home_userDetails;
    private AppCompatImageView img_modelling_home_switch;
    private AppCompatImageView img_modelling_home_roomSetting;
    private AppCompatImageView img_modelling_home_share;

    /**
     * Role shown here; when it is null or has no positive id, no house query is made and the
     * screen stays empty.
     */
    private Entity_AddRole addRole;
    /**
     * Package-visible so ShareListener can read it; null until the first query succeeds.
     */
    Entity_AvatarHouse avatarHouse;
    /**
     * Refilled on every role list reload and used only to find the entry matching addRole.
     */
    private final List<Entity_AddRole> addRoleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_home;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null && carryData.getAddRole() != null) {
            addRole = carryData.getAddRole();
            // Saving it makes this role the fallback the next time the screen opens without one.
            SharedPreferenceUtil.saveSelectedAddRole(addRole);
        } else {
            // Without a role in the intent, the saved selection is used and left unchanged.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
        }
    }

    @Override
    protected void initView() {
        img_modelling_home_bg = findViewById(R.id.img_modelling_home_bg);
        img_modelling_home_back = findViewById(R.id.img_modelling_home_back);
        img_modelling_home_stand = findViewById(R.id.img_modelling_home_stand);
        tv_modelling_home_roleName = findViewById(R.id.tv_modelling_home_roleName);
        tv_modelling_home_popularity = findViewById(R.id.tv_modelling_home_popularity);
        tv_modelling_home_giftValue = findViewById(R.id.tv_modelling_home_giftValue);
        tv_modelling_home_likeNum = findViewById(R.id.tv_modelling_home_likeNum);
        tv_modelling_home_ap = findViewById(R.id.tv_modelling_home_ap);
        tv_modelling_home_unread = findViewById(R.id.tv_modelling_home_unread);
        ll_modelling_home_friends = findViewById(R.id.ll_modelling_home_friends);
        ll_modelling_home_adjust = findViewById(R.id.ll_modelling_home_adjust);
        ll_modelling_home_wardrobe = findViewById(R.id.ll_modelling_home_wardrobe);
        ll_modelling_home_userDetails = findViewById(R.id.ll_modelling_home_userDetails);
        img_modelling_home_switch = findViewById(R.id.img_modelling_home_switch);
        img_modelling_home_roomSetting = findViewById(R.id.img_modelling_home_roomSetting);
        img_modelling_home_share = findViewById(R.id.img_modelling_home_share);
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResumeData() {
        // Runs on every resume, so the house is reloaded each time the screen comes back.
        if (addRole != null && addRole.getAvatarRoleId() > 0) {
            network_findMyAvatarHouse(addRole.getAvatarRoleId());
        }
    }

    @Override
    protected void initListener() {
        img_modelling_home_back.setOnClickListener(this);
        ll_modelling_home_friends.setOnClickListener(this);
        ll_modelling_home_adjust.setOnClickListener(this);
        ll_modelling_home_wardrobe.setOnClickListener(this);
        ll_modelling_home_userDetails.setOnClickListener(this);
        img_modelling_home_switch.setOnClickListener(this);
        img_modelling_home_roomSetting.setOnClickListener(this);
        img_modelling_home_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back works even before the house has loaded.
        if (id == R.id.img_modelling_home_back) {
            finish();
            return;
        }
        // Every other action passes avatarHouse on, so they are blocked with a toast until the
        // query has succeeded.
        if (avatarHouse == null) {
            ToastUtil.toastLongMessage("角色信息加载中");
            return;
        }
        // One carry object with the role and the house serves whichever screen is opened.
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setAddRole(addRole);
        carryData.setAvatarHouse(avatarHouse);
        if (id == R.id.ll_modelling_home_friends) {
            // Only the friends screen gets a position, fixed at 1.
            carryData.setPosition(1);
            IntentData.startNewActivity(this, Act_Modelling_Friends.class, carryData);
        } else if (id == R.id.ll_modelling_home_adjust) {
            IntentData.startNewActivity(this, Act_Modelling_Adjust.class, carryData);
        } else if (id == R.id.ll_modelling_home_wardrobe) {
            IntentData.startNewActivity(this, Act_Modelling_Wardrobe.class, carryData);
        } else if (id == R.id.ll_modelling_home_userDetails) {
            IntentData.startNewActivity(this, Act_Modelling_Role_Dta.class, carryData);
        } else if (id == R.id.img_modelling_home_switch) {
            IntentData.startNewActivity(this, Act_Modelling_Switch_Vc.class, carryData);
        } else if (id == R.id.img_modelling_home_roomSetting) {
            IntentData.startNewActivity(this, Act_EventRoom_Setting.class, carryData);
        } else if (id == R.id.img_modelling_home_share) {
            // The dialog reports the chosen channel to ShareListener, which holds this screen.
            new Share_Role_Vc(this, 1, new ShareListener(this)).show();
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_Update_Room_Background event) {
        // Ignored before the house has loaded or for a blank address; otherwise only the
        // background field changes and the whole house is redrawn.
        if (event != null && avatarHouse != null && StringUtil.isNotBlank(event.getBackgroundUrl())) {
            avatarHouse.setBackgroundUrl(event.getBackgroundUrl());
            showAvatarHouse();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the bus keeps no reference to a destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Does nothing before the house is loaded, which the event handler also checks.
     */
    private void showAvatarHouse() {
        if (avatarHouse == null) {
            return;
        }
        // Default images cover both loading and a failed or missing address.
        Glide.with(this).load(avatarHouse.getBackgroundUrl())
                .placeholder(R.drawable.modelling_default_scene_bg)
                .error(R.drawable.modelling_default_scene_bg)
                .into(img_modelling_home_bg);
        Glide.with(this).load(avatarHouse.getStandUrl())
                .placeholder(R.drawable.male_stand_half_index)
                .error(R.drawable.male_stand_half_index)
                .into(img_modelling_home_stand);
        tv_modelling_home_roleName.setText(avatarHouse.getName());
        // A null popularity shows as 0.
        tv_modelling_home_popularity.setText(String.valueOf(avatarHouse.getPopularValue() == null ? 0 : avatarHouse.getPopularValue()));
        tv_modelling_home_giftValue.setText(String.valueOf(avatarHouse.getGiftValue()));
        tv_modelling_home_likeNum.setText(String.valueOf(avatarHouse.getLikeNum()));
        // Shown as current over maximum, for example 3/10.
        tv_modelling_home_ap.setText(avatarHouse.getApValue() + "/" + avatarHouse.getMaxAp());
        if (avatarHouse.getUnreadMessageNum() > 0) {
            tv_modelling_home_unread.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the label: 150 shows as 99+ and 42 as 42, while zero
            // hides the badge.
            tv_modelling_home_unread.setText(avatarHouse.getUnreadMessageNum() > 99 ? "99+" : String.valueOf(avatarHouse.getUnreadMessageNum()));
        } else {
            tv_modelling_home_unread.setVisibility(View.GONE);
        }
    }

    /**
     * 查询我的角色场馆
     */
    private void network_findMyAvatarHouse(long avatarRoleId) {
        // Keyed only by the role id from addRole.
        Network_FindMyAvatarHouse request = new Network_FindMyAvatarHouse();
        request.setAvatarRoleId(avatarRoleId);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonSuccess, Object dataSupport, String jsonString) {
                // A null result leaves the previous house on screen.
                if (dataSupport != null) {
                    avatarHouse = (Entity_AvatarHouse) dataSupport;
                    showAvatarHouse();
                }
            }

            @Override
            public void onFailure(Response_JsonModel failureJson, Object dataSupport, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 查询我的角色列表；shareType 大于 0 时随后把当前角色分享出去：1 微信 2 QQ 3 发现
     */
    final void network_selectAvatarRoleListByUserId(int selectUserFunctionType, boolean latForward, int isFriends, Entity_SelectFriendList entitySelectFriendList, int shareType) {
        // The request carries no parameters here.
        Network_SelectAvatarRoleListByUserId request = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(this, request, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonResult, Object result, String stateCode) {
                // The raw data is serialised back to JSON and parsed as a list of roles; a null
                // parse leaves the list empty.
                List<Entity_AddRole> roles = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), Entity_AddRole.class);
                addRoleList.clear();
                if (roles != null) {
                    addRoleList.addAll(roles);
                }
                Entity_AddRole current = null;
                // Matches by role id against addRole, the last match winning; with no match
                // current stays null and shareRole reports that there is no role.
                for (Entity_AddRole role : addRoleList) {
                    if (addRole != null && role.getAvatarRoleId() == addRole.getAvatarRoleId()) {
                        current = role;
                    }
                }
                // A shareType of 0 or less only refreshes the list.
                if (shareType > 0) {
                    shareRole(current, shareType);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonResult, Object result, String stateCode) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void shareRole(Entity_AddRole role, int shareType) {
        // Read at share time from the application object.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        // Needs a positive id, a stand image and a user entity, else a toast and no share.
        if (role == null || role.getAvatarRoleId() <= 0 || StringUtil.isBlank(role.getStandUrl()) || userEntity == null) {
            ToastUtil.toastLongMessage("当前没有角色");
            return;
        }
        LogManager.i("分享角色 " + role.getAvatarRoleId() + " 渠道 " + shareType);
        // 微信二维码页面用于微信渠道，其余渠道用 QQ 页面；postsType：0 QQ 1 微信 3 发现
        String page = shareType == 1 ? "qrShareWX" : "qrShareQQ";
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        // The share address names the WeChat or QQ page and carries the role id and the user id as
        // query parameters.
        carryData.setiDNumber("http://www.share-host.example/htm/" + page + ".htm?avatarRoleId=" + role.getAvatarRoleId() + "&userId=" + userEntity.getUserId());
        // Channel to postsType: 1 stays 1, 2 becomes 0 and 3 stays 3.
        carryData.setPostsType(shareType == 2 ? 0 : shareType);
        carryData.setAddRole(role);
        // The share screen receives the address in the iDNumber field, along with the mapped
        // channel and the role.
        IntentData.startNewActivityForResult(this, Act_Share_Vc_Plan.class, carryData);
    }

    /**
     * Share listener for the home screen. The in-app option opens Act_Role_Share directly. Every
     * other option reloads the role list, and only the final argument changes with the channel.
     */
    static class ShareListener implements Share_Role_Vc.SharingListener
    {
        /**
         * Reference to the screen, used for its data and to start activities.
         */
        final Act_Modelling_Home home;

        ShareListener(final Act_Modelling_Home home)
        {
            this.home = home;
        }

        @Override public void onShareInApplication()
        {
            LogManager.i("站内邀请");
            Intent intent = new Intent(home, Act_Role_Share.class);
            // avatarHouse is read without a null check; onClick opens the share dialog only after
            // the house has loaded.
            intent.putExtra("videoCover", home.avatarHouse.getHeadUrl());
            // Room name is the role name, its chat style in brackets, then a fixed invitation
            // phrase.
            intent.putExtra("piaRoomName", home.avatarHouse.getName() + "(" + home.avatarHouse.getChatStyleNew() + ")" + "的AI调教完毕，不来撩一下吗~");
            // Type 2 is fixed for this in-app share.
            intent.putExtra("type", 2);

            intent.putExtra("roleName", home.avatarHouse.getName());
            SharedPreferenceUtil.getLong("avatarRoleId");
            // The avatarRoleId extra is only added when the id is positive, so Act_Role_Share must
            // cope with it being absent.
            if(home.avatarHouse.getAvatarRoleId() > 0)
            {
                intent.putExtra("avatarRoleId", home.avatarHouse.getAvatarRoleId());
            }
            home.startActivity(intent);
        }

        /**
         * The other channels reload the role list first, so shareRole uses the server's current
         * entry for this role rather than the cached addRole.
         */
        @Override public void onShareFind()
        {
            // The final argument selects the channel: 3 for onShareFind, 1 for onShareToWeiXin and
            // 2 for onShareToQQ.
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 3);
        }

        @Override public void onShareToWeiXin()
        {
            // WeChat channel: shareRole picks the WeChat page and keeps postsType 1.
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 1);
        }

        @Override public void onShareToQQ()
        {
            // QQ channel: the QQ page with postsType 0.
            home.network_selectAvatarRoleListByUserId(17, false, 1, null, 2);
        }
    }
}
