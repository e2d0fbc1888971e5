/*
 * Shows a sub-world role's detail screen. The intent picks the role, a server fetch fills in the
 * name, stats, like and follow state, stand image and world cover, and three tabs swap fragments
 * inside R.id.roleDetails_view. Two role objects live side by side: subWorldAllUserList comes from
 * the intent and gives the target ids for follow, gift, flower and house requests and for new
 * fragments, while sub_worldAllUserList holds the latest server response and drives the like and
 * follow UI. Gift dialogs lead into recharge, amount input, cashier and order creation, and a
 * created order's pay id goes to Unified_WebView_Util. Filter changes and new intents are posted
 * on the default EventBus rather than handed to fragments directly.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldUserDetail;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFriendsGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_no_Ai_GiveFlower;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.activity.roledetailsfragment.Fragment_RoleDetails_AI_Message;
import com.calnonor.app.ui.modelling.activity.roledetailsfragment.Fragment_RoleDetails_Comment;
import com.calnonor.app.ui.modelling.activity.roledetailsfragment.Fragment_RoleDetails_Event;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Friends_GiftList;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Send_Gift;
import com.calnonor.app.ui.modelling.dialog.Dialog_Receive_Fresh_Flower;
import com.calnonor.app.ui.modelling.dialog.Dialog_Send_Flowers;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.im.thirdpush.event.Role_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Role_NewIntentEvent;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 大世界 子世界角色详情
 */
public class Act_Sub_World_RoleDetails extends Base_Activity implements View.OnClickListener {
    /**
     * View fields below are bound by findViewById in initView, so they are null until initView has
     * run.
     */
    private AppCompatImageView img_modelling_roleDetails_back;
    private AppCompatTextView tv_roleDetails_UnreadEvent;
    private AppCompatTextView tv_roleDetails_ai_Message;
    private AppCompatTextView tv_roleDetails_comment;
    private ConstraintLayout cl_roleDetails_bottom;
    private AppCompatImageView img_role_details_roleImg;
    private AppCompatTextView tv_roleDetails_RoleName;
    private AppCompatTextView tv_RoleDetails_follow;
    private AppCompatTextView tv_subWorld_RoleDetails_describe;

    private AppCompatImageView img_subWorld_Cover;
    private AppCompatImageView img_go_to_house;

    /**
     * The current user's selected role, read from SharedPreferenceUtil rather than the intent. It
     * is the sender id for follow, gift and house lookups and is passed to each newly created
     * fragment.
     */
    private Entity_AddRole addRole;
    /**
     * Target role carried in the intent. It supplies the ids for most requests and for newly
     * created fragments, and is replaced whenever onNewIntent receives a carried model.
     */
    private Entity_Sub_WorldAllUserList subWorldAllUserList;

    private AppCompatTextView tv_sub_worldName;

    /**
     * Latest role detail returned by network_findWorldUserDetail. It stays null until the first
     * successful response, which is why the like listeners check it first. Its isLikeRole and
     * isFollow values are changed locally after a like or follow succeeds.
     */
    private Entity_Sub_WorldAllUserList sub_worldAllUserList;
    private AppCompatTextView tv_subWorld_ranking;
    private AppCompatTextView tv_subWorld_liked;
    private AppCompatTextView tv_subWorld_fans;
    private AppCompatTextView tv_subWorld_main;
    private AppCompatTextView tv_subWorld_Branch;
    private AppCompatTextView tv_subWorld_FavorAbility;

    /**
     * False while the bottom panel is at 60% of screen height and true while it is collapsed to
     * 30%. Only the tv_pack_up listener changes it.
     */
    private boolean isPackUp;

    private ConstraintLayout cl_bottom_bg;
    private AppCompatTextView tv_pack_up;
    private AppCompatTextView tv_dialogUeContent;
    private AppCompatImageView img_friendsHome_gift;
    private AppCompatImageView img_friendsHome_right_gift;
    private AppCompatImageView img_friendsHome_fresh_flower;
    private AppCompatImageView img_friendsHome_right_fresh_flower;
    private AppCompatImageView img_friendsHome_like;
    private AppCompatImageView img_friendsHome_right_like;
    private ConstraintLayout cl_top_click;
    private ConstraintLayout cl_right_click;
    private ConstraintLayout cl_roleDetails_bg;
    private AppCompatTextView tv_likeText, tv_right_likeText;
    private AppCompatImageView img_item_ai_message;

    /**
     * Read from the intent. A value of 1 opens on the comment tab; any other value, including 0
     * when the extra is missing, opens on the event tab.
     */
    private int modellingType;

    private final List<Entity_DialogEntityList> entityEventDialogEntityLists = new ArrayList<>();

    @Override
    protected void getCurrentIntent() {
        // The carried model arrives under the key INTENT_MODEL. When it is absent, every field
        // below keeps its default, so modellingType stays 0 and initView picks the event tab.
        BaseIntent_CarryData baseIntentCarryData = (BaseIntent_CarryData) getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            subWorldAllUserList = baseIntentCarryData.getSubWorldAllUserList();
            // The current user's role comes from shared preferences, not the intent, so it is
            // whichever role was last stored there.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            worksType = baseIntentCarryData.getWorksType();
            modellingType = baseIntentCarryData.getModellingType();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sub_world_role_details;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Only the three tab texts are routed to this activity's onClick; every other view gets
        // its own anonymous listener in initView.
        tv_roleDetails_UnreadEvent.setOnClickListener(this);
        tv_roleDetails_ai_Message.setOnClickListener(this);
        tv_roleDetails_comment.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        img_modelling_roleDetails_back = (AppCompatImageView) findViewById(R.id.img_modelling_roleDetails_back);
        img_role_details_roleImg = (AppCompatImageView) findViewById(R.id.img_role_details_roleImg);

        tv_roleDetails_UnreadEvent = (AppCompatTextView) findViewById(R.id.tv_roleDetails_UnreadEvent);
        tv_roleDetails_ai_Message = (AppCompatTextView) findViewById(R.id.tv_roleDetails_ai_Message);
        tv_roleDetails_comment = (AppCompatTextView) findViewById(R.id.tv_roleDetails_comment);

        tv_item_role_heat = (AppCompatTextView) findViewById(R.id.tv_item_role_heat);

        tv_roleDetails_RoleName = (AppCompatTextView) findViewById(R.id.tv_roleDetails_RoleName);

        tv_RoleDetails_follow = (AppCompatTextView) findViewById(R.id.tv_RoleDetails_follow);

        tv_subWorld_RoleDetails_describe = (AppCompatTextView) findViewById(R.id.tv_subWorld_RoleDetails_describe);
        img_subWorld_Cover = (AppCompatImageView) findViewById(R.id.img_subWorld_Cover);
        img_go_to_house = findViewById(R.id.img_go_to_house);

        cl_roleDetails_bottom = (ConstraintLayout) findViewById(R.id.cl_roleDetails_bottom);

        tv_sub_worldName = (AppCompatTextView) findViewById(R.id.tv_sub_worldName);

        tv_subWorld_ranking = (AppCompatTextView) findViewById(R.id.tv_subWorld_ranking);
        tv_subWorld_liked = (AppCompatTextView) findViewById(R.id.tv_subWorld_liked);
        tv_subWorld_fans = (AppCompatTextView) findViewById(R.id.tv_subWorld_fans);
        tv_subWorld_main = (AppCompatTextView) findViewById(R.id.tv_subWorld_main);
        tv_subWorld_Branch = (AppCompatTextView) findViewById(R.id.tv_subWorld_Branch);
        tv_subWorld_FavorAbility = (AppCompatTextView) findViewById(R.id.tv_subWorld_FavorAbility);

        cl_bottom_bg = findViewById(R.id.cl_bottom_bg);
        tv_pack_up = findViewById(R.id.tv_pack_up);
        check_Unread = findViewById(R.id.check_Unread);
        check_deb_locking = findViewById(R.id.check_deb_locking);
        cl_top_click = findViewById(R.id.cl_top_click);
        cl_right_click = findViewById(R.id.cl_right_click);
        img_friendsHome_gift = findViewById(R.id.img_friendsHome_gift);
        img_friendsHome_right_gift = findViewById(R.id.img_friendsHome_right_gift);
        img_friendsHome_fresh_flower = findViewById(R.id.img_friendsHome_fresh_flower);
        img_friendsHome_right_fresh_flower = findViewById(R.id.img_friendsHome_right_fresh_flower);
        img_friendsHome_like = findViewById(R.id.img_friendsHome_like);
        img_friendsHome_right_like = findViewById(R.id.img_friendsHome_right_like);
        cl_roleDetails_bg = findViewById(R.id.cl_roleDetails_bg);

        tv_likeText = findViewById(R.id.tv_likeText);
        tv_right_likeText = findViewById(R.id.tv_right_likeText);
        tv_dialogUeContent = findViewById(R.id.tv_dialogUeContent);
        img_item_ai_message = findViewById(R.id.img_item_ai_message);

        // Screen height in pixels sets both panel heights. For example, on a 2000 px tall screen
        // the panel is 1200 px expanded and 600 px collapsed.
        DisplayMetrics d = getResources().getDisplayMetrics();
        // These two LayoutParams instances are captured once and reused by the pack-up listener,
        // which edits them and assigns them back so a new layout pass is requested.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_roleDetails_bottom.getLayoutParams();
        // This cast requires the role image's parent in the layout file to be a RelativeLayout;
        // any other parent type would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams_RoleImg = (RelativeLayout.LayoutParams) img_role_details_roleImg.getLayoutParams();
        layoutParams.height = (int) (d.heightPixels * 0.6);
        cl_roleDetails_bottom.setLayoutParams(layoutParams);

        tv_pack_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding restores the 60% height, shows the top action row, hides the right
                // action column and lifts the role image by 100 dp with a negative top margin.
                if (isPackUp) {
                    isPackUp = false;
                    tv_pack_up.setText("收起");
                    tv_pack_up.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.evnet_pack_up_icon), null);
                    layoutParams.height = (int) (d.heightPixels * 0.6);
                    cl_top_click.setVisibility(View.VISIBLE);
                    cl_right_click.setVisibility(View.GONE);
                    layoutParams_RoleImg.setMargins(0, DisplayUtil.dip2px(Act_Sub_World_RoleDetails.this, -100), 0, 0);
                } else {
                    // Collapsing shrinks the panel to 30% of screen height, swaps to the
                    // right-side action column and clears the image margin so the image sits at
                    // its normal position.
                    isPackUp = true;
                    tv_pack_up.setText("展开");
                    tv_pack_up.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.event_develop_icon), null);
                    layoutParams.height = (int) (d.heightPixels * 0.3);
                    cl_top_click.setVisibility(View.GONE);
                    cl_right_click.setVisibility(View.VISIBLE);
                    layoutParams_RoleImg.setMargins(0, 0, 0, 0);
                }
                // Both params objects must be set back after editing; changing their fields alone
                // would not move or resize the views.
                cl_roleDetails_bottom.setLayoutParams(layoutParams);
                img_role_details_roleImg.setLayoutParams(layoutParams_RoleImg);
            }
        });

        tv_dialogUeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pager indexes interviewEventList, and favorPromoteDialog shows item 0 and resets
                // pager to 0. Each tap advances one line: with three lines, the first two taps
                // show items 1 and 2, and the third tap (pager 3) hides the bubble.
                pager++;
                if (interviewEventList.size() > 0 && interviewEventList.size() > pager) {
                    tv_dialogUeContent.setText(interviewEventList.get(pager));
                } else {
                    //播放完了，关闭按钮
                    tv_dialogUeContent.setVisibility(View.GONE);
                }
            }
        });

        // The top gift button and the right gift button share givingGifts. The pack-up toggle
        // shows only one of the two action rows at a time.
        img_friendsHome_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送礼
                givingGifts();
            }
        });

        // Same action as the top gift button, used while the panel is collapsed.
        img_friendsHome_right_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送礼
                givingGifts();
            }
        });

        img_friendsHome_fresh_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送小鲜花
                new Dialog_Send_Flowers(Act_Sub_World_RoleDetails.this, new Dialog_Send_Flowers.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int type, Entity_Unlockd entity_unlockd) {

                        // The selected flower type is sent as the give type; the Entity_Unlockd
                        // argument is not used.
                        network_giveFlower(type);
                        return false;
                    }
                }).show();
            }
        });

        img_friendsHome_right_fresh_flower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //送小鲜花
                new Dialog_Send_Flowers(Act_Sub_World_RoleDetails.this, new Dialog_Send_Flowers.OnItemSelectedListener() {
                    @Override
                    public boolean onItemSelected(int type, Entity_Unlockd entity_unlockd) {

                        // Same flower flow as the top button, for the collapsed layout.
                        network_giveFlower(type);
                        return false;
                    }
                }).show();
            }
        });

        img_friendsHome_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like is sent only when a detail response exists and reports isLikeRole 0, so
                // taps after a successful like do nothing. The role id comes from the server
                // response, not from the intent.
                if (sub_worldAllUserList != null)
                    if (sub_worldAllUserList.getIsLikeRole() == 0) {
                        //点赞
                        network_likeRole(sub_worldAllUserList.getAvatarRoleId());
                    }
            }
        });

        // Mirror of the top like button for the collapsed layout, with the same guard.
        img_friendsHome_right_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sub_worldAllUserList != null)
                    if (sub_worldAllUserList.getIsLikeRole() == 0) {
                        //点赞
                        network_likeRole(sub_worldAllUserList.getAvatarRoleId());
                    }
            }
        });

        // 开始动画
        initAnimAlphaBottom(img_role_details_roleImg);
        // The house button fades in slowly (see initAnimRight), while the role image on the line
        // above rises from below and fades in.
        initAnimRight(img_go_to_house);

        // The back button drops in from above and the bottom bar rises from below. Both slide over
        // 500 ms; the bar also waits a 500 ms start offset.
        initAnimTop(img_modelling_roleDetails_back);
        initAnimBottom(cl_bottom_bg);

        //进入小屋
        img_go_to_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the target for the house screen from the intent role. The lookup runs
                // only when the current user's role is known; without it the tap does nothing.
                Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                if (subWorldAllUserList != null) {
                    selectFriendList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
                    selectFriendList.setUserId(subWorldAllUserList.getUserId());
                }
                if (addRole != null) {
                    network_findMyAvatarHouse(selectFriendList);
                }
            }
        });

        //关注
        tv_RoleDetails_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 1 is ever sent. The button is disabled after a successful follow and
                // whenever the response reports 1, so no unfollow request starts from here.
                network_ModifyFollow(1);
            }
        });

        img_modelling_roleDetails_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Initial tab selection. On a fresh activity mLastTab is null, so the first branch only
        // records the default tab. The else branch clears mLastTab so onClick cannot return early
        // for the same id, replays the click to show and highlight that tab, then restores
        // mLastTab.
        if (modellingType == 1) {
            showFragment(Fragment_RoleDetails_Comment.class.getSimpleName());
            if (mLastTab == null) {
                mLastTab = tv_roleDetails_comment;
            } else {
                View checkView = mLastTab;
                mLastTab = null;
                onClick(checkView);
                mLastTab = checkView;
            }

            // Only the comment branch resets and highlights the tab text here; its fragment was
            // already shown a few lines above.
            resetMenuState();
            tv_roleDetails_comment.setTextColor(getResources().getColor(R.color.white));
            tv_roleDetails_comment.setBackgroundResource(R.drawable.sub_world_role_details_bottom_check);
        } else {
            showFragment(Fragment_RoleDetails_Event.class.getSimpleName());
            if (mLastTab == null) {
                mLastTab = tv_roleDetails_UnreadEvent;
            } else {
                View checkView = mLastTab;
                mLastTab = null;
                onClick(checkView);
                mLastTab = checkView;
            }
        }

        check_Unread.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle posts a new Role_Event that sets only the unread flag: 1 when
                // checked, 0 when unchecked. Nothing in this activity reads the event back.
                Role_Event role_event = new Role_Event();
                if (isChecked) {
                    role_event.setUnRead(1);
                } else {
                    role_event.setUnRead(0);
                }
                EventBus.getDefault().post(role_event);
            }
        });

        check_deb_locking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern for the lock filter, except that the event sets only the unlock
                // flag.
                Role_Event role_event = new Role_Event();
                if (isChecked) {
                    role_event.setUnlock(1);
                } else {
                    role_event.setUnlock(0);
                }
                EventBus.getDefault().post(role_event);
            }
        });

    }

    @Override
    protected void onResumeData() {
        // Reloads the role detail from the server each time this hook runs, so like, follow and
        // the stats are read again instead of kept from the previous load.
        network_findWorldUserDetail();
    }

    /**
     * Shows exactly one tab fragment. Every fragment in the manager is hidden first; then the
     * tagged fragment is shown, or on first use is created with the current addRole and
     * subWorldAllUserList and added under that tag. Tags are the fragment classes' simple names,
     * so each tab's fragment is created once and reused afterwards.
     */
    private void showFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Arguments are fixed when the fragment is created. A later role change is broadcast
            // from onNewIntent; the existing fragments are not recreated.
            if (Fragment_RoleDetails_Event.class.getSimpleName().equals(tag)) {
                fragment = Fragment_RoleDetails_Event.newInstance(addRole, subWorldAllUserList);
            } else if (Fragment_RoleDetails_AI_Message.class.getSimpleName().equals(tag)) {
                fragment = Fragment_RoleDetails_AI_Message.newInstance(addRole, subWorldAllUserList);
            } else if (Fragment_RoleDetails_Comment.class.getSimpleName().equals(tag)) {
                fragment = Fragment_RoleDetails_Comment.newInstance(addRole, subWorldAllUserList);
            }
            transaction.add(R.id.roleDetails_view, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
        // state has been saved. The cost is that this change can be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds a hide for every non-null fragment the manager holds to the caller's transaction. This
     * includes fragments that do not belong to these tabs. Nothing is committed here; the caller
     * commits.
     */
    private void hideFragments(FragmentTransaction transaction) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
    }

    /**
     * Paints all three tabs as unselected. Callers highlight the chosen tab afterwards, so this
     * must run before the highlight, not after it.
     */
    private void resetMenuState() {
        tv_roleDetails_UnreadEvent.setTextColor(getResources().getColor(R.color.tab_text_8E8DC7));
        tv_roleDetails_UnreadEvent.setBackgroundResource(R.drawable.sub_world_role_details_bottom_no_check);

        tv_roleDetails_ai_Message.setTextColor(getResources().getColor(R.color.tab_text_8E8DC7));
        tv_roleDetails_ai_Message.setBackgroundResource(R.drawable.sub_world_role_details_bottom_no_check);

        tv_roleDetails_comment.setTextColor(getResources().getColor(R.color.tab_text_8E8DC7));
        tv_roleDetails_comment.setBackgroundResource(R.drawable.sub_world_role_details_bottom_no_check);
    }

    /**
     * Filter checkboxes; each change is broadcast as a Role_Event.
     */
    private CheckBox check_Unread, check_deb_locking;
    private AppCompatTextView tv_item_role_heat;

    /**
     * The currently selected tab view. onClick compares ids against it to ignore repeat taps on
     * the active tab.
     */
    private View mLastTab;

    /**
     * Index of the trigger-dialog line currently shown in tv_dialogUeContent.
     */
    private int pager;

    /**
     * Holds the most recent recharge dialog created when the gift list is dismissed.
     */
    private Dialog_Game_Gift_Recharge dialog_game_gift_recharge = null;

    @Override
    public void onClick(View v) {
        // Tapping the active tab does nothing, which also keeps showFragment from hiding and
        // re-showing the same fragment.
        if (mLastTab != null && mLastTab.getId() == v.getId()) {
            return;
        }
        // With only the three tabs registered, each case sets mLastTab, shows its fragment and
        // highlights its own text on top of the reset.
        resetMenuState();
        switch (v.getId()) {
            case R.id.tv_roleDetails_UnreadEvent:
                mLastTab = v;
                showFragment(Fragment_RoleDetails_Event.class.getSimpleName());
                tv_roleDetails_UnreadEvent.setTextColor(getResources().getColor(R.color.white));
                tv_roleDetails_UnreadEvent.setBackgroundResource(R.drawable.sub_world_role_details_bottom_check);
                break;
            case R.id.tv_roleDetails_ai_Message:
                mLastTab = v;
                showFragment(Fragment_RoleDetails_AI_Message.class.getSimpleName());
                tv_roleDetails_ai_Message.setTextColor(getResources().getColor(R.color.white));
                tv_roleDetails_ai_Message.setBackgroundResource(R.drawable.sub_world_role_details_bottom_check);
                break;
            case R.id.tv_roleDetails_comment:
                mLastTab = v;
                showFragment(Fragment_RoleDetails_Comment.class.getSimpleName());
                tv_roleDetails_comment.setTextColor(getResources().getColor(R.color.white));
                tv_roleDetails_comment.setBackgroundResource(R.drawable.sub_world_role_details_bottom_check);
                break;
        }
    }

    /**
     * 关注接口
     */
    private void network_ModifyFollow(final int followStatus) {
        // Target and sender ids are set only when their objects exist; a missing one is left unset
        // in the request.
        Network_ModifyFollow network_modify_follow = new Network_ModifyFollow();
        if (subWorldAllUserList != null)
            network_modify_follow.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
        if (addRole != null)
            network_modify_follow.setMyAvatarRoleId(addRole.getAvatarRoleId());
        network_modify_follow.setFollowStatus(followStatus);//followStatus   1关注
        // The response is parsed as Entity_SelectFriendList but never read; a successful call on
        // its own updates the UI.
        RequestManager.getInstance().requestComDataByPost(this, network_modify_follow, Entity_SelectFriendList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                // Keeps the cached detail in step with the disabled button until the next refresh
                // replaces the cached object.
                if (sub_worldAllUserList != null)
                    sub_worldAllUserList.setIsFollow(followStatus);
                tv_RoleDetails_follow.setText("已关注");
                tv_RoleDetails_follow.setEnabled(false);
            }

            // Failure and timeout leave the button enabled and unchanged, so the user can tap
            // again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 找到子世界里的世界用户
     */
    private void network_findWorldUserDetail() {
        // The world id and role id are set together, and only when the intent role has a world id;
        // otherwise the request goes out without either.
        Network_FindWorldUserDetail network_findWorldUserDetail = new Network_FindWorldUserDetail();
        if (subWorldAllUserList != null) {
            if (subWorldAllUserList.getAvatarWorldId() != null) {
                network_findWorldUserDetail.setAvatarWorldId(subWorldAllUserList.getAvatarWorldId());
                network_findWorldUserDetail.setFindAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
            }
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), network_findWorldUserDetail, Entity_Sub_WorldAllUserList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                // Replaces the cached detail with the response, which may be null. Every UI update
                // below checks for null, except the role image click listener, which only uses
                // intent data.
                sub_worldAllUserList = (Entity_Sub_WorldAllUserList) responseData;
                if (sub_worldAllUserList != null) {
                    // A publicAi value of 1 shows the AI-message icon; any other value hides it.
                    if (sub_worldAllUserList.getPublicAi() == 1) {
                        img_item_ai_message.setVisibility(View.VISIBLE);
                    } else {
                        img_item_ai_message.setVisibility(View.GONE);
                    }
                    // An isLikeRole value of 1 shows the stopped-like icon and hides the prompt
                    // text. Any other value restores the prompt and the active icon, and the like
                    // listeners will then send a like on tap.
                    if (sub_worldAllUserList.getIsLikeRole() == 1) {
                        tv_likeText.setVisibility(View.GONE);
                        tv_right_likeText.setVisibility(View.GONE);
                        sub_worldAllUserList.setIsLikeRole(1);
                        img_friendsHome_like.setImageResource(R.drawable.modelling_friends_like_stop_icon);
                        img_friendsHome_right_like.setImageResource(R.drawable.modelling_friends_like_stop_icon);
                    } else {
                        tv_likeText.setVisibility(View.VISIBLE);
                        tv_right_likeText.setVisibility(View.VISIBLE);
                        tv_likeText.setText("赞一下");
                        tv_right_likeText.setText("赞一下");
                        img_friendsHome_like.setImageResource(R.drawable.modelling_friends_like_icon);
                        img_friendsHome_right_like.setImageResource(R.drawable.modelling_friends_like_icon);
                    }
                    // String concatenation turns a null name or value into the text "null" instead
                    // of throwing.
                    tv_item_role_heat.setText("" + sub_worldAllUserList.getHotValue());
                    tv_roleDetails_RoleName.setText("" + sub_worldAllUserList.getRoleName());
                    // isFollow 0 enables following and isFollow 1 disables it; any other value
                    // leaves the button as it was.
                    if (sub_worldAllUserList.getIsFollow() == 0) {
                        tv_RoleDetails_follow.setText("+关注");
                        tv_RoleDetails_follow.setEnabled(true);
                    } else if (sub_worldAllUserList.getIsFollow() == 1) {
                        tv_RoleDetails_follow.setText("已关注");
                        tv_RoleDetails_follow.setEnabled(false);
                    }

                    tv_sub_worldName.setText(sub_worldAllUserList.getWorldName());
                    // Opens the world detail screen with the response's world id and name, the
                    // role id set as the world's top role, and the current user's addRole.
                    tv_sub_worldName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Entity_Sub_World entity_sub_world = new Entity_Sub_World();
                            entity_sub_world.setAvatarWorldId(sub_worldAllUserList.getAvatarWorldId());//子世界id
                            entity_sub_world.setWorldName(sub_worldAllUserList.getWorldName());//子世界名称
                            entity_sub_world.setTopRoleId(sub_worldAllUserList.getAvatarRoleId());//角色id
                            BaseIntent_CarryData intent_addRole = new BaseIntent_CarryData();
                            intent_addRole.setAddRole(addRole);
                            intent_addRole.setTemp_SubWorld(entity_sub_world);
                            IntentData.startNewActivity(Act_Sub_World_RoleDetails.this, Act_Sub_WorldDetails.class, intent_addRole);
                        }
                    });
                    tv_subWorld_RoleDetails_describe.setText(sub_worldAllUserList.getBackstory());
                    tv_subWorld_ranking.setText("" + sub_worldAllUserList.getSortNum());
                    // The liked counter shows the event count from the response. Further down, the
                    // branch counter shows the protector count and the favor counter shows the
                    // feel value.
                    tv_subWorld_liked.setText("" + sub_worldAllUserList.getEventNum());
                    tv_subWorld_fans.setText("" + sub_worldAllUserList.getFansNum());
                    tv_subWorld_Branch.setText("" + sub_worldAllUserList.getProtectorNum());
                    tv_subWorld_FavorAbility.setText("" + sub_worldAllUserList.getFeelValue());
                }
                // The stand image is decoded at most 1080x1920 and passed to
                // ViewUtils.setBackgroundGlow with zero for its three numeric arguments.
                // OutOfMemoryError from starting the load or from the glow step is caught and
                // ignored.
                if (sub_worldAllUserList != null && StringUtil.isNotBlank(sub_worldAllUserList.getStandUrl())) {
                    try {
                        Glide.with(Act_Sub_World_RoleDetails.this).asBitmap().load(sub_worldAllUserList.getStandUrl()).override(1080, 1920).placeholder(R.drawable.male_stand).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    ViewUtils.setBackgroundGlow(img_role_details_roleImg, resource, 0, 0, 0);
                                }catch (OutOfMemoryError error){

                                }

                            }
                        });
                    }catch (OutOfMemoryError error){

                    }
                }
                // This listener is set on every response, even a null one. The house lookup
                // targets the intent role and needs the current user's role, just like the house
                // button.
                img_role_details_roleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
                        if (subWorldAllUserList != null) {
                            selectFriendList.setAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
                            selectFriendList.setUserId(subWorldAllUserList.getUserId());
                        }
                        if (addRole != null) {
                            network_findMyAvatarHouse(selectFriendList);
                        }
                    }
                });
                // While loading and on error, the world cover falls back to the friends list
                // background drawable.
                if (sub_worldAllUserList != null)
                try {
                    Glide.with(Act_Sub_World_RoleDetails.this).load(sub_worldAllUserList.getWorldCover()).placeholder(R.drawable.modelling_friends_list_bg)
                            .error(R.drawable.modelling_friends_list_bg)
                            .into(img_subWorld_Cover);
                }catch (OutOfMemoryError error){

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // Handles a relaunch of this existing instance. It refreshes the intent-derived fields and
        // posts the new role pair as a Role_NewIntentEvent. setIntent is not called, so getIntent
        // still returns the first intent, and the tab state built in initView is left as it is.
        BaseIntent_CarryData baseIntentCarryData = (BaseIntent_CarryData) intent.getParcelableExtra("INTENT_MODEL");
        if (baseIntentCarryData != null) {
            subWorldAllUserList = baseIntentCarryData.getSubWorldAllUserList();
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            worksType = baseIntentCarryData.getWorksType();
            modellingType = baseIntentCarryData.getModellingType();
            LogManager.i("需要的角色id2== " + subWorldAllUserList.getAvatarRoleId());
            Role_NewIntentEvent role_newIntentEvent = new Role_NewIntentEvent();
            role_newIntentEvent.setSub_worldAllUserList(subWorldAllUserList);
            role_newIntentEvent.setAddRole(addRole);
            EventBus.getDefault().post(role_newIntentEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogManager.i("执行了onDestroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 显示动画，渐显
     */
    private void initAnimRight(AppCompatImageView ie) {
        // Fades from 10% to full opacity over 8 s after a 300 ms delay. The set is built with
        // shareInterpolator true, so its OvershootInterpolator (tension 0.9) drives the child
        // alpha.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(8000);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new OvershootInterpolator(0.9f));
        animationSet.setStartOffset(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ie.startAnimation(animationSet);
    }

    /**
     * 显示动画，从底部渐显
     */
    private void initAnimAlphaBottom(AppCompatImageView ie) {
        AnimationSet animationSet = new AnimationSet(true);
        // Starts one full own height below its laid-out position (fromY 1 relative to self) and
        // slides up over 2 s, while alpha runs from 0 to 1 over 7 s. The image therefore stops
        // moving well before it is fully opaque.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(2000L);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(7000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(alphaAnimation);


        // Because the set was built with shareInterpolator true, its children run with this
        // OvershootInterpolator, including the alpha child given a LinearInterpolator above.
        animationSet.setInterpolator(new OvershootInterpolator(0.9f));
        animationSet.setStartOffset(300);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ie.startAnimation(animationSet);
    }

    /**
     * 显示动画，渐显
     */
    private void initAnimAlphaLottie(LottieAnimationView ie) {
        // A plain 3.3 s fade-in for a Lottie view, started immediately with no start offset.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(3300L);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(animation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ie.startAnimation(animationSet);
    }

    /**
     * 显示动画，蒙层向右移出并渐隐，结束后隐藏
     */
    private void initAnimRightMantle(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Slides right by one own width over 3 s while fading out over 2 s, after a 300 ms delay.
        // The translation is not kept, and when the animation ends the view is set to GONE so it
        // no longer takes space or receives touches.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(3000L);
        animation.setFillAfter(false);
        animationSet.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setStartOffset(300);
        animationSet.setInterpolator(new OvershootInterpolator(0.9f));

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }


    /**
     * 显示动画，顶部
     */
    private void initAnimTop(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Starts one own height above its position and drops into place in 500 ms while fading in
        // over 1 s, with no start offset and no set interpolator.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, -1F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * 显示动画，底部
     */
    private void initAnimBottom(View view) {
        AnimationSet animationSet = new AnimationSet(true);
        // Mirror of initAnimTop that comes from below, delayed 500 ms and with an
        // OvershootInterpolator shared across the set.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animationSet.addAnimation(animation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new OvershootInterpolator(0.9f));
        animationSet.setStartOffset(500);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * 显示动画，渐显
     */
    private void initAnimLottie(View view) {
        // A single 1 s fade-in with no set, no delay and no interpolator assigned; the final alpha
        // is kept after it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }

    /**
     * 进入小屋 接口
     */
    private void network_findMyAvatarHouse(final Entity_SelectFriendList selectFriendList) {
        // The request carries the current user's role id, not the visited role's. The visited role
        // reaches the next screen only through selectFriendList.
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(Act_Sub_World_RoleDetails.this, network_findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) responseData;
                // Navigation happens only when a house object comes back; failure and timeout do
                // nothing.
                if (avatarHouse != null) {
                    BaseIntent_CarryData baseIntent_CarryData = new BaseIntent_CarryData();
                    if (selectFriendList != null) {
                        baseIntent_CarryData.setSelectFriendList(selectFriendList);
                    }
                    baseIntent_CarryData.setAvatarHouse(avatarHouse);
                    IntentData.startNewActivity(Act_Sub_World_RoleDetails.this, Act_Friends_Modelling_Home.class, baseIntent_CarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 初始化滤镜图片
     *
     * @param resource 原图
     */
    private void my_PorterDuffXfermode(Bitmap resource) {
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);//笔触
        mPaint.setAlpha(0);//透明度
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(50.0f);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        Bitmap transparentMaskBitmap = Bitmap.createBitmap(resource.getWidth(), resource.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transparentMaskBitmap);
        canvas.drawColor(Color.GRAY);
    }

    /**
     * Opens the gift list. Picking a gift sends it, and the list's dismiss callback creates and
     * shows a recharge dialog.
     */
    private void givingGifts() {
        new Dialog_Modelling_Friends_GiftList(this, new Dialog_Modelling_Friends_GiftList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_SelectModellingGiftList selectModellingGiftList) {
                //送礼
                if (selectModellingGiftList != null)
                    network_modellingFriendsGiveGift(selectModellingGiftList);
            }

            @Override
            public void disMiss() {
                //关闭后弹出充值弹窗
                dialog_game_gift_recharge = new Dialog_Game_Gift_Recharge(Act_Sub_World_RoleDetails.this, new OnFunctionListener() {
                    @Override
                    public void onTrigger(int type, Object dataClass) {
                        //0 支付宝充值，1微信充值，3自定义金额
                        final Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) dataClass;
                        switch (type) {
                            // Custom-amount path: the amount input dialog, then the cashier
                            // dialog, then an order with diamondType 2.
                            case 3:
                                //自定义金额
                                new Dialog_Modelling_Input_Recharge(Act_Sub_World_RoleDetails.this, cl_roleDetails_bg, new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                                    @Override
                                    public void onTrigger(final String number, final int goldNumber) {
                                        LogManager.i("输入的金额" + number);
                                        LogManager.i("输入的金钻" + goldNumber);
                                        //收银台
                                        new Dialog_Game_Payment(Act_Sub_World_RoleDetails.this, number, goldNumber, new OnFunctionListener() {
                                            @Override
                                            public void onTrigger(int type, Object object) {
                                                // The cashier's codes differ from the recharge
                                                // dialog's: here 1 means alipay and 2 means wxpay.
                                                // Any other positive code creates no order.
                                                if (type > 0) {
                                                    // The entered amount is multiplied by 100 before
                                                    // sending; for example, an input of "6" is sent as
                                                    // 600.
                                                    int payMent = Integer.parseInt(number) * 100;
                                                    switch (type) {
                                                        case 1:
                                                            //支付宝
                                                            requestCreateOrder("alipay", selectProductDiamondList, 2, payMent, goldNumber);
                                                            break;
                                                        case 2:
                                                            //微信支付
                                                            requestCreateOrder("wxpay", selectProductDiamondList, 2, payMent, goldNumber);
                                                            break;
                                                    }
                                                } else {
                                                    ToastUtil.toastLongMessage("请选择支付方式");
                                                }
                                            }
                                        }).show();
                                    }
                                }).show();
                                break;
                            // Preset products pass a null diamondType, so requestCreateOrder uses
                            // the product's own id and diamond count and ignores the amount and
                            // num arguments.
                            case 1:
                                //微信充值
                                requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);

                                break;
                            case 0:
                                //支付宝充值
                                requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                break;
                        }
                    }
                });
                if (dialog_game_gift_recharge != null && !dialog_game_gift_recharge.isShowing()) {
                    dialog_game_gift_recharge.show();
                }
            }
        }).show();
    }

    /**
     * 充值商品订单
     */
    private void requestCreateOrder(String tradeType, final Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int amount, int num) {
        // Builds a temporary payment order for the logged-in user with platform type 0. The user
        // entity from VCApplication must be non-null before this runs.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request network_paymentCreateOrder = new Network_PaymentCreateTempOrder_Request();
        network_paymentCreateOrder.setTradeType(tradeType);
        network_paymentCreateOrder.setUserId(entity_user.getUserId());
        network_paymentCreateOrder.setPlatformType(0);
        // A non-null diamondType marks a custom amount: product id 0 plus the explicit diamondType
        // and amount, with num in the description. Otherwise the preset product's id and diamond
        // count are used and the amount is left unset.
        if (diamondType != null) {
            network_paymentCreateOrder.setGoodsDesc("金钻充值：" + num);
            network_paymentCreateOrder.setProductDiamondId(0L);//商品id
            network_paymentCreateOrder.setDiamondType(diamondType);
            network_paymentCreateOrder.setAmount(amount);
        } else {
            network_paymentCreateOrder.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            network_paymentCreateOrder.setProductDiamondId(selectProductDiamondList.getProductDiamondId());//商品id
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_paymentCreateOrder, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                Entity_PaymentOrder entity_paymentOrder = (Entity_PaymentOrder) responseData;
                if (entity_paymentOrder != null) {
                    // Payment is started only for a positive pay order id; any other response ends
                    // without feedback.
                    if (entity_paymentOrder.getPayOrderId() > 0) {
                        Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getContext());
                        unified_webView_util.initiatePayment(entity_paymentOrder.getPayOrderId());
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Lines of the trigger dialog, shown one at a time in tv_dialogUeContent. favorPromoteDialog
     * fills the list and the bubble's click listener steps through it.
     */
    private List<String> interviewEventList = new ArrayList<>();

    /**
     * 赠送礼物，被赠送的角色id
     */
    private void network_modellingFriendsGiveGift(final Entity_SelectModellingGiftList selectModellingGiftList) {
        // The gift id comes from the selection, the sender is the current user's role and the
        // receiver is the intent role; a missing object leaves its field unset.
        Network_ModellingFriendsGiveGift network_modellingFriendsGiveGift = new Network_ModellingFriendsGiveGift();
        if (selectModellingGiftList != null) {
            network_modellingFriendsGiveGift.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }
        if (addRole != null) {
            network_modellingFriendsGiveGift.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        if (subWorldAllUserList != null) {
            network_modellingFriendsGiveGift.setReceiveAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_modellingFriendsGiveGift, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                Entity_FriendsGive friendsGive = (Entity_FriendsGive) responseData;
                if (friendsGive != null) {
                    // A non-null result opens the favor dialog with type 1 and options enabled;
                    // when that dialog completes, the trigger dialog lines start playing.
                    favorPromoteDialog(1, true, friendsGive);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                // Only server code 10010 is handled, by offering recharge; other failures end
                // without feedback. For custom amounts this path uses Dialog_Game_Input_Recharge,
                // while givingGifts uses Dialog_Modelling_Input_Recharge.
                if (responseJsonModel.getCode().equals("10010")) {
                    //余额不足
                    new Dialog_Game_Gift_Recharge(Act_Sub_World_RoleDetails.this, new OnFunctionListener() {
                        @Override
                        public void onTrigger(int type, Object dataClass) {
                            final Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) dataClass;
                            switch (type) {
                                case 3:
                                    //自定义金额
                                    new Dialog_Game_Input_Recharge(Act_Sub_World_RoleDetails.this, cl_roleDetails_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                        @Override
                                        public void onTrigger(final String number, final int goldNumber) {
                                            LogManager.i("输入的金额" + number);
                                            LogManager.i("输入的金钻" + goldNumber);
                                            //收银台 1支付宝，2微信支付
                                            new Dialog_Game_Payment(Act_Sub_World_RoleDetails.this, number, goldNumber, new OnFunctionListener() {
                                                @Override
                                                public void onTrigger(int type, Object object) {
                                                    if (type > 0) {
                                                        // Same conversion as in givingGifts: the entered
                                                        // amount times 100, with cashier code 1 for alipay
                                                        // and 2 for wxpay.
                                                        int payMent = Integer.parseInt(number) * 100;
                                                        switch (type) {
                                                            case 1:
                                                                //支付宝
                                                                requestCreateOrder("alipay", selectProductDiamondList, 2, payMent, goldNumber);
                                                                break;
                                                            case 2:
                                                                //微信支付
                                                                requestCreateOrder("wxpay", selectProductDiamondList, 2, payMent, goldNumber);
                                                                break;
                                                        }
                                                    } else {
                                                        ToastUtil.toastLongMessage("请选择支付方式");
                                                    }
                                                }
                                            }).show();
                                        }
                                    }).show();
                                    break;
                                case 1:
                                    //微信充值
                                    requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                                    break;
                                case 0:
                                    //支付宝充值
                                    requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                                    break;
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Shows the gift result dialog. friendsGive must be non-null, because its head URL is read
     * before the callback is attached. On completion the interview list is refilled from the
     * trigger dialog list, and pager goes back to 0 even when the list stays empty.
     */
    private void favorPromoteDialog(int type, boolean isOption, Entity_FriendsGive friendsGive) {
        final Dialog_Modelling_Send_Gift dialog_show_dont_know = new Dialog_Modelling_Send_Gift(Act_Sub_World_RoleDetails.this, type, isOption, friendsGive, friendsGive.getHeadUrl());
        dialog_show_dont_know.setSelectedCallback(new Dialog_Modelling_Send_Gift.OnSelectCompletedCallback() {
            @Override
            public void onCompleted(int choose, boolean isOption) {
                if (interviewEventList == null) {
                    interviewEventList = new ArrayList<>();
                } else {
                    interviewEventList.clear();
                }
                pager = 0;
                if (friendsGive != null && friendsGive.getTriggerDialogList() != null && friendsGive.getTriggerDialogList().size() > 0) {
                    interviewEventList.addAll(friendsGive.getTriggerDialogList());
                    // Only a non-blank first line makes the bubble visible and puts its text in.
                    if (StringUtil.isNotBlank(interviewEventList.get(0))) {
                        tv_dialogUeContent.setVisibility(View.VISIBLE);
                        tv_dialogUeContent.setText(interviewEventList.get(0));
                    }
                }
            }
        });
        dialog_show_dont_know.show();
    }

    /**
     * 赠送小鲜花
     */
    private void network_giveFlower(final int type) {
        // Only the receiver and the give type are set on this request; no sender role id is added.
        Network_no_Ai_GiveFlower network_userGiveFlower = new Network_no_Ai_GiveFlower();

        if (subWorldAllUserList != null) {
            network_userGiveFlower.setReceiveAvatarRoleId(subWorldAllUserList.getAvatarRoleId());
        }
        network_userGiveFlower.setGiveType(type);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_userGiveFlower, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                // Success shows the receive-flower dialog with the current user's role; both
                // listener methods only return false.
                new Dialog_Receive_Fresh_Flower(Act_Sub_World_RoleDetails.this, addRole, new Dialog_Receive_Fresh_Flower.OnItemSelectedListener() {
                    @Override
                    public boolean dismiss() {
                        return false;
                    }

                    @Override
                    public boolean onItemSelected() {
                        return false;
                    }
                }).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 点赞角色 给单个角色点赞
     */
    private void network_likeRole(long likedRoleId) {
        // A non-positive id leaves likedRoleId unset instead of sending it.
        Network_LikeRole network_likeRole = new Network_LikeRole();
        if (likedRoleId > 0) {
            network_likeRole.setLikedRoleId(likedRoleId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), network_likeRole, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {
                // On success, hides both prompt texts, marks the cached detail as liked so the
                // like listeners stop sending, swaps both icons, and shows a confirmation dialog
                // whose two button handlers are empty.
                tv_likeText.setVisibility(View.GONE);
                tv_right_likeText.setVisibility(View.GONE);
                sub_worldAllUserList.setIsLikeRole(1);
                img_friendsHome_like.setImageResource(R.drawable.modelling_friends_like_stop_icon);
                img_friendsHome_right_like.setImageResource(R.drawable.modelling_friends_like_stop_icon);
                //点赞成功弹层
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "成功为ta点赞！好感度+1", "去提升", "知道了", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                    }
                }).show();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseData, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Works type carried in the intent; getCurrentIntent and onNewIntent set it.
     */
    private Integer worksType;
}
