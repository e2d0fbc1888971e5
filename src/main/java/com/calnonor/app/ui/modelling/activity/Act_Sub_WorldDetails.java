/*
 * Shows one world's details screen and lets the user join, leave, dissolve, report or move on to
 * related screens. The intent supplies a first copy of the world, the selected role and a function
 * code. Each resume reloads the role and the logged-in user, then network_findWorldAll fetches the
 * full world, replaces sub_world and sets which buttons and labels appear. The member list is
 * loaded 10 rows per page through network_selectWorldUserCalList, driven by the pull-to-refresh
 * and load-more listeners. Click handlers and request callbacks all read whichever copy of
 * sub_world, addRole and loginUser is current, so the fetch result decides what the menu actions
 * do.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarWorldUserCalNewResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Sub_WorldList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddPublicWorld;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinWorld;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldAll;
import com.calnonor.app.networkutils.networkmodel.Network_QuitWorld;
import com.calnonor.app.networkutils.networkmodel.Network_SelectWorldUserCalList;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Vcoser_HumanTips;
import com.calnonor.app.ui.modelling.activity.invitation.Act_SubWorld_Invitation_Friends;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_SubWorld_UserList;
import com.calnonor.app.ui.modelling.utils.ViewUtils;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes every tappable view through the single onClick switch; the RecyclerView's rows go through
 * the adapter's own selection listener instead.
 */
public class Act_Sub_WorldDetails extends Base_Activity implements View.OnClickListener {


    private SmartRefreshLayout smart_event;
    private AppCompatImageView img_subWorld_details_back;
    private AppCompatTextView tv_CreatorName_bg, tv_SubWorldName, tv_world_details3, tv_world_details_create_story,
            tv_world_details_edit, tv_world_Member_management, tv_subWorldDetails_TopName, tv_all_userList, tv_item_heat, tv_subWorld_User_Number, tv_subWorld_declaration, tv_subWorld_rule;
    private AppCompatImageView img_subWorld_Cover;
    private RecyclerView rec_sub_world_suerList;
    private Adapter_Modelling_SubWorld_UserList adapterModellingSubWorldUserList;
    /**
     * Rows gathered across all loaded pages. A page-1 load replaces them and later pages append.
     * The adapter is handed this same list on every redraw.
     */
    private List<AvatarWorldUserCalNewResponse> sub_worldUserCalList = new ArrayList<>();
    /**
     * The 1-based page number most recently requested. It rises before a load-more request and
     * drops back by one when that request fails or times out, so the next attempt asks for the
     * same page again.
     */
    private int pageNum;
    private ConstraintLayout cl_user_info, cl_bottom_userInfo_bg, cl_right_bg, cl_top_bg;
    private AppCompatImageView img_details_roleImg;
    private AppCompatImageView img_subWorld_move;
    /**
     * Menu that the img_subWorld_move button shows and hides. The edit, create-story and report
     * actions hide it again once they go through.
     */
    private LinearLayout ll_Function_selection;
    private AppCompatImageView img_subWorld_join;
    private AppCompatImageView img_subWorld_invitation;
    private AppCompatImageView tv_join_SubWorld;
    private View view_world_Member_management;
    private AppCompatImageView img_ai_air_bubble;
    private AppCompatTextView tv_air_bubbleContent;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sub_world_details;
    }

    /**
     * Starts as the intent's copy and is replaced by each network_findWorldAll response, including
     * a null one. Most click cases read it without a null check.
     */
    private Entity_Sub_World sub_world;
    /**
     * Filled in onResumeData and compared with the world's creator id to choose between creator
     * and member actions.
     */
    private Entity_User loginUser;
    /**
     * The intent's role is overwritten from SharedPreferenceUtil on every resume, so requests made
     * after that use the stored selection.
     */
    private Entity_AddRole addRole;
    /**
     * Read only by initData, where the value 666 triggers the tips dialog.
     */
    private int functionTypeCode;

    @Override
    protected void getCurrentIntent() {
        // The carry object travels under the "INTENT_MODEL" key. When it is absent, every field
        // keeps its default and the network requests below go out without a world id.
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            LogManager.i("getCurrentIntent");
            sub_world = intentData.getTemp_SubWorld();
            addRole = intentData.getAddRole();
            // A missing world or a non-positive id closes the screen. finish() does not return
            // from the method, so the function code below is still read.
            if (sub_world == null || sub_world.getAvatarWorldId() <= 0) {
                finish();
            }
            functionTypeCode = intentData.getFunctionCode();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogManager.i("onNewIntent");
        BaseIntent_CarryData intentData = intent.getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            sub_world = intentData.getTemp_SubWorld();
            addRole = intentData.getAddRole();
            if (sub_world == null || sub_world.getAvatarWorldId() <= 0) {
                finish();
            }
            functionTypeCode = intentData.getFunctionCode();
        }
    }

    @Override
    protected void initView() {
        smart_event = findViewById(R.id.smart_event);
        smart_event.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Tells the refresh layout not to scroll the content after a load-more finishes, so the
        // list stays where the user left it.
        smart_event.setEnableScrollContentWhenLoaded(false);
        img_subWorld_details_back = findViewById(R.id.img_subWorld_details_back);
        tv_subWorld_declaration = findViewById(R.id.tv_subWorld_declaration);
        // A ScrollingMovementMethod lets a long declaration or rule scroll inside its fixed-size
        // TextView instead of being cut off.
        tv_subWorld_declaration.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_subWorld_rule = findViewById(R.id.tv_subWorld_rule);
        tv_subWorld_rule.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_CreatorName_bg = findViewById(R.id.tv_CreatorName_bg);
        tv_SubWorldName = findViewById(R.id.tv_SubWorldName);

        rec_sub_world_suerList = findViewById(R.id.rec_sub_world_suerList);
        // The adapter is created once with no data. redrawLiveRoomBannerList feeds it rows after
        // each successful page load.
        adapterModellingSubWorldUserList = new Adapter_Modelling_SubWorld_UserList(this);
        rec_sub_world_suerList.setAdapter(adapterModellingSubWorldUserList);
        ll_Function_selection = findViewById(R.id.ll_Function_selection);
        tv_world_details_create_story = findViewById(R.id.tv_world_details_create_story);
        tv_world_details_edit = findViewById(R.id.tv_world_details_edit);
        tv_world_Member_management = findViewById(R.id.tv_world_Member_management);
        view_world_Member_management = findViewById(R.id.view_world_Member_management);
        tv_world_details3 = findViewById(R.id.tv_world_details3);
        img_subWorld_move = findViewById(R.id.img_subWorld_move);
        img_details_roleImg = findViewById(R.id.img_details_roleImg);
        tv_subWorldDetails_TopName = findViewById(R.id.tv_subWorldDetails_TopName);
        img_subWorld_invitation = findViewById(R.id.img_subWorld_invitation);
        img_subWorld_join = findViewById(R.id.img_subWorld_join);
        tv_join_SubWorld = findViewById(R.id.tv_join_SubWorld);

        tv_all_userList = findViewById(R.id.tv_all_userList);
        tv_item_heat = findViewById(R.id.tv_item_heat);
        tv_subWorld_User_Number = findViewById(R.id.tv_subWorld_User_Number);
        img_subWorld_Cover = findViewById(R.id.img_subWorld_Cover);

        cl_user_info = findViewById(R.id.cl_user_info);
        cl_right_bg = findViewById(R.id.cl_right_bg);
        cl_bottom_userInfo_bg = findViewById(R.id.cl_bottom_userInfo_bg);
        cl_top_bg = findViewById(R.id.cl_top_bg);

        img_ai_air_bubble = findViewById(R.id.img_ai_air_bubble);
        tv_air_bubbleContent = findViewById(R.id.tv_air_bubbleContent);

        // The entrance animations start as soon as the views are found, with staggered start
        // delays. The top bar starts at 0 ms, the role image and user info slide from the left at
        // 300 ms, the right panel comes in at 500 ms and the bottom panel at 800 ms.
        initAnimLeft(img_details_roleImg);
        initAnimLeft(cl_user_info);
        initAnimRight(cl_right_bg);
        initAnimBottom(cl_bottom_userInfo_bg);
        initAnimTop(cl_top_bg);
    }

    @Override
    protected void initData() {
        // Only the function code 666 shows this dialog, and only when a world is present. Both are
        // read once per launch, because initData is not tied to resume.
        if (functionTypeCode == 666 && sub_world != null) {
            Dialog_Vcoser_HumanTips dialog = new Dialog_Vcoser_HumanTips(getContext(), "创建次世界成功", "快去邀请小伙伴，一起创作属于你们的故事吧！");
            dialog.show();
        }
        initJoinData();
    }

    /**
     * Registers both refresh listeners and then loads page 1. network_addPublicWorld calls this
     * again after a join. Setting the listeners again replaces the previous ones, and the member
     * list restarts at page 1.
     */
    private void initJoinData() {
        smart_event.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the old rows instead of
                // appending to them.
                pageNum = 1;
                network_selectWorldUserCalList(pageNum);
            }
        });

        smart_event.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //刷新数据
                pageNum++;
                // pageNum is raised before the request. For example, from 3 it goes to 4 and page
                // 4 is requested; if that fails, the failure callback sets it back to 3.
                network_selectWorldUserCalList(pageNum);

            }
        });
        // The first load happens here without a pull gesture.
        pageNum = 1;
        network_selectWorldUserCalList(pageNum);
    }

    @Override
    protected void initListener() {
        img_subWorld_details_back.setOnClickListener(this);
        img_subWorld_move.setOnClickListener(this);
        img_subWorld_invitation.setOnClickListener(this);
        img_subWorld_join.setOnClickListener(this);
        tv_join_SubWorld.setOnClickListener(this);
        tv_all_userList.setOnClickListener(this);
        img_details_roleImg.setOnClickListener(this);
        tv_world_details_create_story.setOnClickListener(this);
        tv_world_details_edit.setOnClickListener(this);
        tv_world_details3.setOnClickListener(this);
        tv_world_Member_management.setOnClickListener(this);
        tv_CreatorName_bg.setOnClickListener(this);
        img_ai_air_bubble.setOnClickListener(this);

        // Turns a tapped member row into the payload for the role details screen. Both
        // AvatarWorldUserId and UserId take the row's user id, and the stand URL takes the user's
        // head image. The world id and name come from the current sub_world, so it must be
        // non-null when a row is tapped. The listener always returns false.
        adapterModellingSubWorldUserList.setSelectedListener(new Adapter_Modelling_SubWorld_UserList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object data) {
                AvatarWorldUserCalNewResponse sub_worldUserCal = (AvatarWorldUserCalNewResponse) data;
                if (sub_worldUserCal != null) {
                    Entity_Sub_WorldAllUserList sub_worldUsers = new Entity_Sub_WorldAllUserList();
                    sub_worldUsers.setAvatarWorldUserId(sub_worldUserCal.getUserId());
                    sub_worldUsers.setAvatarRoleId(sub_worldUserCal.getAvatarRoleId());
                    sub_worldUsers.setStandUrl(sub_worldUserCal.getUserHeadImg());
                    sub_worldUsers.setRoleHeadImg(sub_worldUserCal.getRoleHeadImg());
                    sub_worldUsers.setRoleName(sub_worldUserCal.getRoleName());
                    sub_worldUsers.setAvatarWorldId(sub_world.getAvatarWorldId());
                    sub_worldUsers.setUserId(sub_worldUserCal.getUserId());
                    sub_worldUsers.setWorldName(sub_world.getWorldName());

                    BaseIntent_CarryData baseIntentData = new BaseIntent_CarryData();
                    baseIntentData.setAddRole(addRole);
                    baseIntentData.setSubWorldAllUserList(sub_worldUsers);
                    LogManager.i("需要的角色id1== " + sub_worldUsers.getAvatarRoleId());
                    IntentData.startNewActivity(Act_Sub_WorldDetails.this, Act_Sub_World_RoleDetails.class, baseIntentData);
                }
                return false;
            }
        });


    }

    @Override
    protected void onResumeData() {
        // Reloaded on every resume so that a role picked on another screen is used by the join,
        // quit and create-story requests.
        addRole = SharedPreferenceUtil.getSelectedAddRole();
        loginUser = VCApplication.getInstance().getUserEntity();
        // Refetched on every resume, so the buttons reflect a membership change made on another
        // screen.
        network_findWorldAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_subWorld_details_back:
                finish();
                break;
            case R.id.tv_join_SubWorld:
                // A public world (isPublic == 1) is joined at once. Any other value sends a join
                // application that the creator must approve.
                if (sub_world != null && sub_world.getAvatarWorldId() > 0) {
                    if (sub_world.getIsPublic() == 1) {
                        network_addPublicWorld(sub_world.getAvatarWorldId());
                    } else {
                        network_applyJoinWorld(sub_world.getAvatarWorldId());
                    }
                }
                break;
            case R.id.img_subWorld_invitation:
                BaseIntent_CarryData baseIntentData1 = new BaseIntent_CarryData();
                baseIntentData1.setTemp_SubWorld(sub_world);
                baseIntentData1.setAddRole(addRole);
                IntentData.startNewActivity(getContext(), Act_SubWorld_Invitation_Friends.class, baseIntentData1);
                break;
            case R.id.img_subWorld_join:
                BaseIntent_CarryData baseIntentData2 = new BaseIntent_CarryData();
                baseIntentData2.setTemp_SubWorld(sub_world);
                IntentData.startNewActivity(getContext(), Act_SubWorldGroup_Message.class, baseIntentData2);
                break;
            case R.id.img_subWorld_move:
                // Toggles the function menu. Any state other than VISIBLE, including INVISIBLE,
                // counts as hidden.
                if (ll_Function_selection.getVisibility() != View.VISIBLE) {
                    ll_Function_selection.setVisibility(View.VISIBLE);
                } else {
                    ll_Function_selection.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_world_details_create_story:
                network_findMyAvatarHouse();
                break;
            case R.id.tv_world_details_edit:
                // One button does two jobs. The creator gets the settings screen and everyone else
                // gets the quit confirmation, matching the labels network_findWorldAll sets. Both
                // sub_world and loginUser must already be loaded.
                if (sub_world.getCreatorUserId() == loginUser.getUserId()) {
                    BaseIntent_CarryData baseIntentData = new BaseIntent_CarryData();
                    baseIntentData.setTemp_SubWorld(sub_world);
                    baseIntentData.setAddRole(addRole);
                    baseIntentData.setFunctionCode(1);
                    // Request code 3400 lets onActivityResult close this screen too when the
                    // settings screen answers with 3499.
                    IntentData.startNewActivityForResult(getContext(), Act_Legion_Sub_WorldSetting.class, baseIntentData, 3400);
                    if (ll_Function_selection.getVisibility() == View.VISIBLE) {
                        ll_Function_selection.setVisibility(View.GONE);
                    }
                } else {
                    // 退出
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "确认要退出" + sub_world.getWorldName() + "吗？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            quitLegion(sub_world.getAvatarWorldId());
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                }
                break;
            case R.id.tv_world_details3:
                // The creator sees "dissolve" here and the others see "report", matching the label
                // set after the fetch.
                if (sub_world.getCreatorUserId() == loginUser.getUserId()) {
                    // 解散次世界
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "确认要解散" + sub_world.getWorldName() + "吗？", "确认", "再想想", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            destroyLegion(sub_world.getAvatarWorldId());
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();
                } else {
                    // 举报
                    reportNotify(sub_world.getAvatarWorldId());
                }
                break;
            case R.id.img_details_roleImg:
                // Builds the role-details payload from the world's top role fields instead of a
                // member row, and sends it to the same screen as a row tap.
                Entity_Sub_WorldAllUserList sub_worldUsers = new Entity_Sub_WorldAllUserList();
                sub_worldUsers.setAvatarWorldUserId(sub_world.getTopWorldUserId());
                sub_worldUsers.setAvatarWorldId(sub_world.getAvatarWorldId());
                sub_worldUsers.setAvatarRoleId(sub_world.getTopRoleId());
                sub_worldUsers.setStandUrl(sub_world.getTopStandUrl());
                sub_worldUsers.setRoleName(sub_world.getTopRoleName());
                sub_worldUsers.setUserId(sub_world.getTopUserId());
                sub_worldUsers.setWorldName(sub_world.getWorldName());
                BaseIntent_CarryData baseIntentData = new BaseIntent_CarryData();
                baseIntentData.setAddRole(addRole);
                baseIntentData.setSubWorldAllUserList(sub_worldUsers);
                IntentData.startNewActivity(this, Act_Sub_World_RoleDetails.class, baseIntentData);
                break;
            case R.id.tv_all_userList:
                BaseIntent_CarryData baseIntentData3 = new BaseIntent_CarryData();
                baseIntentData3.setAddRole(addRole);
                // Only the role is required here; the world is attached when one is loaded.
                if (sub_world != null){
                    baseIntentData3.setTemp_SubWorld(sub_world);
                }
                IntentData.startNewActivity(getContext(), Act_Sub_WorldRoleList.class, baseIntentData3);
                break;
            case R.id.tv_CreatorName_bg:
                BaseIntent_CarryData intentData1 = new BaseIntent_CarryData();
                intentData1.setUserID(sub_world.getCreatorUserId());
                // Opens the creator's home page, identified only by the creator user id.
                IntentData.startNewActivityForResult(this, Act_Personal_HomePage.class, intentData1);
                break;
            case R.id.tv_world_Member_management:
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                intentData.setTemp_SubWorld(sub_world);
                intentData.setAddRole(addRole);
                // Uses the same request code 3400 as the settings screen, so a 3499 result from
                // the member list also closes this screen.
                IntentData.startNewActivityForResult(getContext(), Act_SubWorld_MemberList.class, intentData, 3400);
                break;
            case R.id.img_ai_air_bubble:
                BaseIntent_CarryData intent_world = new BaseIntent_CarryData();
                intent_world.setTemp_SubWorld(sub_world);
                // Opens the AI-share area for this world. The bubble's count comes from
                // getAiDrawShareCount in the fetch.
                IntentData.startNewActivityForResult(this, Act_Enjoy_Area.class, intent_world);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the full world record. It sends the world id and, when it is positive,
     * the top role id. A null sub_world sends neither.
     */
    private void network_findWorldAll() {
        Network_FindWorldAll findWorldAll = new Network_FindWorldAll();
        if (sub_world != null){
            findWorldAll.setAvatarWorldId(sub_world.getAvatarWorldId());
            if (sub_world.getTopRoleId() > 0){
                findWorldAll.setFindRoleId(sub_world.getTopRoleId());
            }
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), findWorldAll, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String t) {
                // The response replaces sub_world outright. A null result leaves the views as they
                // were, but later taps then see the null.
                sub_world = (Entity_Sub_World) data;
                if (sub_world != null) {
                    tv_air_bubbleContent.setText(sub_world.getAiDrawShareCount() + "");
                    // A joinFlag of 0 means the user has not joined. Only the join button stays
                    // visible, and the menu and group buttons are hidden.
                    if (sub_world.getJoinFlag() == 0) {
                        img_subWorld_invitation.setVisibility(View.GONE);
                        img_subWorld_join.setVisibility(View.GONE);
                        tv_join_SubWorld.setVisibility(View.VISIBLE);
                        img_subWorld_move.setVisibility(View.GONE);
                    } else {
                        if (sub_world.getCreatorUserId() == loginUser.getUserId()) {
                            tv_world_details_edit.setText("编辑次世界信息");
                            tv_world_details3.setText("解散次世界");
                            tv_world_Member_management.setVisibility(View.VISIBLE);
                            view_world_Member_management.setVisibility(View.VISIBLE);
                        } else {
                            tv_world_Member_management.setVisibility(View.GONE);
                            view_world_Member_management.setVisibility(View.GONE);
                            tv_world_details_edit.setText("退出次世界");
                            tv_world_details3.setText("举报");
                        }

                        // In public worlds the invite and group-chat buttons stay hidden even for
                        // members. They appear only in non-public worlds.
                        if (sub_world.getIsPublic() == 1) {
                            img_subWorld_invitation.setVisibility(View.GONE);
                            img_subWorld_join.setVisibility(View.GONE);
                        } else {
                            img_subWorld_invitation.setVisibility(View.VISIBLE);
                            img_subWorld_join.setVisibility(View.VISIBLE);
                        }

                        tv_join_SubWorld.setVisibility(View.GONE);
                        img_subWorld_move.setVisibility(View.VISIBLE);
                    }
                    // Public worlds show the member count alone, for example "12". Other worlds
                    // show it against the cap, for example "12/50".
                    if (sub_world.getIsPublic() == 1) {
                        tv_subWorld_User_Number.setText(sub_world.getUserNum() + "");
                    } else {
                        tv_subWorld_User_Number.setText(sub_world.getUserNum() + "/" + sub_world.getMaxUserNum());
                    }

                    // The same drawable serves as placeholder and error image, so a missing or
                    // broken cover URL still shows the default background.
                    Glide.with(Act_Sub_WorldDetails.this).load(sub_world.getCover())
                            .placeholder(R.drawable.modelling_friends_list_bg).error(R.drawable.modelling_friends_list_bg).into(img_subWorld_Cover);
                    tv_subWorldDetails_TopName.setText(sub_world.getTopRoleName());


                    // A blank description or rule is shown as "无" rather than as an empty
                    // scrolling box.
                    if (StringUtil.isNotBlank(sub_world.getDescription())) {
                        tv_subWorld_declaration.setText(sub_world.getDescription());
                    } else {
                        tv_subWorld_declaration.setText("无");
                    }
                    if (StringUtil.isNotBlank(sub_world.getRule())) {
                        tv_subWorld_rule.setText(sub_world.getRule());
                    } else {
                        tv_subWorld_rule.setText("无");
                    }
                    tv_CreatorName_bg.setText("创作者：" + sub_world.getCreatorUserName());
                    tv_SubWorldName.setText(sub_world.getWorldName());
                    tv_item_heat.setText(sub_world.getHotValue() + "");


                    // The top role's stand image is decoded as a bitmap capped at 1080x1920 and
                    // passed to ViewUtils.setBackgroundGlow. If any stage runs out of memory, the
                    // error is swallowed and the image view keeps what it had.
                    try {
                        if (StringUtil.isNotBlank(sub_world.getTopStandUrl())) {
                            Glide.with(Act_Sub_WorldDetails.this).asBitmap().load(sub_world.getTopStandUrl()).override(1080, 1920).placeholder(R.drawable.male_stand).dontAnimate().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                    try {
                                        ViewUtils.setBackgroundGlow(img_details_roleImg, resource, 0, 0, 0);
                                    } catch (OutOfMemoryError e) {
                                    }
                                }
                            });

                        }
                    } catch (OutOfMemoryError e) {
                    }

                }

            }

            @Override
            public void onFailure(Response_JsonModel error, Object response_jsonModel, String data) {
                // Only error code "5000" closes the screen. Other failures and timeouts leave the
                // current contents in place.
                if (error.getCode().equals("5000")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);


    }

    /**
     * Requests one page of 10 members. pageNums is captured per call so that each callback knows
     * which page it belonged to.
     */
    private void network_selectWorldUserCalList(int pageNums) {
        Network_SelectWorldUserCalList selectWorldUserCalList = new Network_SelectWorldUserCalList();
        if (sub_world != null){
            selectWorldUserCalList.setAvatarWorldId(sub_world.getAvatarWorldId());
        }
        selectWorldUserCalList.setPageSize(10);
        selectWorldUserCalList.setPageNum(pageNums);
        RequestManager.getInstance().requestListDataByGet(getContext(), selectWorldUserCalList, AvatarWorldUserCalNewResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String t) {
                // The raw data is serialized back to JSON and parsed with fastjson into a typed
                // list, ignoring the already-converted data argument.
                List<AvatarWorldUserCalNewResponse> newCardList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarWorldUserCalNewResponse.class);
                // Page 1 (or lower) clears existing rows before adding. Higher pages append, so a
                // refresh never mixes old and new first pages. Rows that repeat across pages are
                // not filtered.
                if (sub_worldUserCalList == null) {
                    sub_worldUserCalList = new ArrayList<AvatarWorldUserCalNewResponse>();
                } else if (pageNums <= 1 && sub_worldUserCalList.size() > 0) {
                    sub_worldUserCalList.clear();
                }
                if (newCardList != null) {
                    sub_worldUserCalList.addAll(newCardList);
                }
                redrawLiveRoomBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response_jsonModel, String data) {
                // Only load-more pages are rolled back. A failed page 1 leaves pageNum at 1.
                if (pageNums > 1) {
                    pageNum = pageNums - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNums > 1) {
                    pageNum = pageNums - 1;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * Shows the list only when it holds rows and hides it on empty. Either way it stops the
     * refresh indicators.
     */
    private void redrawLiveRoomBannerList() {
        if (sub_worldUserCalList != null && sub_worldUserCalList.size() > 0) {
            rec_sub_world_suerList.setVisibility(View.VISIBLE);
            adapterModellingSubWorldUserList.setData(sub_worldUserCalList);
        } else {
            rec_sub_world_suerList.setVisibility(View.GONE);
        }
        clearLoadingStatus();
    }

    /**
     * Finishes both indicators because the caller does not know whether a refresh or a load-more
     * started the request. Finishing one that is not running is harmless.
     */
    private void clearLoadingStatus() {
        if (smart_event != null) {
            smart_event.finishRefresh();
            smart_event.finishLoadMore();

        }
    }


    /**
     * 加入公开次世界
     */
    private void network_addPublicWorld(long avatarWorldId) {
        // The selected role's id goes with the join when one is stored. Without it, only the world
        // id is sent.
        Network_AddPublicWorld addPublicWorld = new Network_AddPublicWorld();
        if (addRole != null) {
            addPublicWorld.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        addPublicWorld.setAvatarWorldId(avatarWorldId);

        RequestManager.getInstance().requestComDataByPost(getContext(), addPublicWorld, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object data, String t) {
                // After a successful join, the world is refetched so the member buttons appear,
                // and the member list restarts at page 1 to include the new member.
                network_findWorldAll();
                initJoinData();
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    // 申请加入次世界
    private void network_applyJoinWorld(long avatarWorldId) {
        // Sends only the world id, not the role. Success shows a toast, and the layout stays in
        // the not-joined state because membership is still pending.
        Network_ApplyJoinWorld applyJoinWorld = new Network_ApplyJoinWorld();
        applyJoinWorld.setAvatarWorldId(avatarWorldId);
        RequestManager.getInstance().requestComDataByPost(getContext(), applyJoinWorld, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object data, String t) {
                ToastUtil.toastLongMessage("申请成功，请等待创建者同意！");
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes result 3499 from the settings or member screen up to this screen's caller, then
        // closes. Any other request or result code is ignored.
        if (requestCode == 3400 && resultCode == 3499) {
            setResult(3499);
            finish();
        }
    }

    // 从右侧移入并淡入
    private void initAnimRight(View view) {
        // Slides the view in from one width to its right while fading in. The slide takes 500 ms
        // and the fade 1000 ms. Sharing the interpolator applies the 0.9-tension overshoot to
        // both. fillAfter keeps the end state, and the 500 ms offset delays the start.
        AnimationSet animSet = new AnimationSet(true);
        // 移动
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        trans.setDuration(500);
        trans.setFillAfter(true);
        animSet.addAnimation(trans);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        animSet.addAnimation(alpha);
        // 弹性效果
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.9f);
        animSet.setInterpolator(overshootInterpolator);
        animSet.setStartOffset(500);
        // The listener callbacks are empty, so nothing runs when the animation starts, repeats or
        // ends.
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(animSet);
    }

    // 左移
    private void initAnimLeft(View view) {
        // Mirrors initAnimRight: the view starts one width to the left and the start offset is 300
        // ms. The role image and user info block therefore arrive before the right panel.
        AnimationSet animSet = new AnimationSet(true);
        // 移动
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        trans.setDuration(500);
        trans.setFillAfter(true);
        animSet.addAnimation(trans);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        animSet.addAnimation(alpha);
        // 弹性效果
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.9f);
        animSet.setInterpolator(overshootInterpolator);
        animSet.setStartOffset(300);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(animSet);
    }

    // 底部出现动画
    private void initAnimBottom(View view) {
        // Slides up from one height below with the same timing and overshoot. The 800 ms offset
        // makes it the last panel to appear.
        AnimationSet animSet = new AnimationSet(true);
        // 移动
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        trans.setDuration(500);
        trans.setFillAfter(true);
        animSet.addAnimation(trans);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        animSet.addAnimation(alpha);
        // 弹性效果
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.9f);
        animSet.setInterpolator(overshootInterpolator);
        animSet.setStartOffset(800);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        view.startAnimation(animSet);
    }

    // 顶部出现动画
    private void initAnimTop(View view) {
        // Drops in from one height above. It sets no interpolator and no offset, so it has no
        // overshoot and starts immediately.
        AnimationSet animSet = new AnimationSet(true);
        // 移动
        TranslateAnimation trans = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        trans.setDuration(500);
        trans.setFillAfter(true);
        animSet.addAnimation(trans);
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1000);
        alpha.setFillAfter(true);
        animSet.addAnimation(alpha);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        view.startAnimation(animSet);

    }

    /**
     * Looks up the house of the selected role before opening the thread-event screen. Without a
     * stored role, the tap does nothing.
     */
    private void network_findMyAvatarHouse() {
        if (addRole == null) {
            return;
        }
        Network_FindMyAvatarHouse findMyAvatarHouse = new Network_FindMyAvatarHouse();
        findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        RequestManager.getInstance().requestComDataByGet(this, findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object data, String t) {
                // The screen opens only when a house comes back. It receives the role, the house
                // and a minimal world entry holding just the id and name.
                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) data;
                if (avatarHouse != null) {
                    if (avatarHouse != null) {
                        BaseIntent_CarryData baseIntentData = new BaseIntent_CarryData();
                        if (addRole != null) {
                            baseIntentData.setAddRole(addRole);
                        }
                        Entity_Sub_WorldList sub_worldList = new Entity_Sub_WorldList();
                        sub_worldList.setAvatarWorldId(sub_world.getAvatarWorldId());
                        sub_worldList.setWorldName(sub_world.getWorldName());
                        baseIntentData.setEntity_sub_worldList(sub_worldList);
                        baseIntentData.setAvatarHouse(avatarHouse);
                        IntentData.startNewActivity(Act_Sub_WorldDetails.this, Act_Thread_Event.class, baseIntentData);
                    }
                    // The menu closes only on success, so it stays open after a failure or when no
                    // house is returned.
                    if (ll_Function_selection.getVisibility() == View.VISIBLE) {
                        ll_Function_selection.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response, String msg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    // 退出世界
    private void quitLegion(final long legionId) {
        // Leaves the world with the current role when one is stored. Success closes the screen,
        // and failures and timeouts do nothing here.
        Network_QuitWorld quit_legion = new Network_QuitWorld();
        quit_legion.setAvatarWorldId(legionId);
        if (addRole != null) {
            quit_legion.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), quit_legion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String t) {
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response_jsonModel, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    // 解散世界
    private void destroyLegion(final long legionId) {
        // Sends the same request type as quitLegion. On success it also sets result 3499 for the
        // caller and clears this world's chat state before closing.
        Network_QuitWorld quit_legion = new Network_QuitWorld();
        quit_legion.setAvatarWorldId(legionId);
        if (addRole != null) {
            quit_legion.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), quit_legion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String t) {
                // Result 3499 reaches the caller when finish() runs. It is the same code
                // onActivityResult passes upward.
                setResult(3499);
                // The chat conversation is keyed by the world's IM group id, e.g. world 123
                // deletes conversation "group_world_123". The group chat screen is then force-exited so it
                // cannot stay open on a dissolved world.
                ConversationManagerKit.getInstance().deleteConversation("group_world_" + legionId, true);
                GroupChatManagerKit.getInstance().onGroupForceExit();
                finish();
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response_jsonModel, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * Reports the world, with the literal "avatarWorldId" as both the relation type and the
     * content. The reporter id comes from the application's user entity at call time, not from the
     * loginUser field.
     */
    private void reportNotify(long relationId) {
        Entity_User loginUserEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request network_notice_report_request = new Network_SubmitAccusation_Request();
        network_notice_report_request.setRelationType("avatarWorldId");
        network_notice_report_request.setRelationId(relationId);
        network_notice_report_request.setUserId(loginUserEntity.getUserId());
        network_notice_report_request.setContent("avatarWorldId");
        RequestManager.getInstance().requestComDataByGet(getContext(), network_notice_report_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object data, String t) {
                // A simple dialog with one "确定" button and no listener thanks the user. The menu
                // is then hidden.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "感谢您的反馈，我们会尽快核实处理！", "",
                        "确定", null).show();
                if (ll_Function_selection.getVisibility() == View.VISIBLE) {
                    ll_Function_selection.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Response_JsonModel error, Object response_jsonModel, String data) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

}
