/*
 * Runs one room screen with three panes (group chat, story and role list) and ties that room to an
 * IM group and to the Act_Unity_Business page. changeDisplayLabel switches the panes. Room data
 * comes first from the launch intent and then from requestTheatreDetailById, and every fresh copy
 * goes through setCurTheatre. The chat pane is filled only after an IM login (through getSig when
 * needed) and joinGroup succeed. A performance start passes through performanceCallback,
 * requestUnityFileList and the resource download dialog to pageBusinessTypeHandler, which opens
 * the Unity page only for a user who holds a role. quitGroup leaves the IM group and finishes the
 * activity once the SDK answers.
 */
package com.calnonor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Image;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_TheatreRole;
import com.calnonor.app.datamodel.Entity_TheatreScript;
import com.calnonor.app.datamodel.Entity_UnityModelFile;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.download.Dialog_UnityResDownload_Tool;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddReportNotify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectUnityFiles_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreModify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreRoleCancelRole_Request;
import com.calnonor.app.networkutils.networkmodel.Network_TheatreRoleCancelRole_Response;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Request;
import com.calnonor.app.plugin.unityresmanager.UnityResDownloadListener;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.ChangeRolesCallback;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.fragment.FragmentView_GroupDetail_Story;
import com.calnonor.app.ui.fragment.Fragment_Choosing_roles_IM;
import com.calnonor.app.ui.popwindow.PopWindow_Theatre_TheatreSetting;
import com.calnonor.app.ui.unity.Act_Unity_Business;
import com.calnonor.app.ui.unity.chat.ChatFragment;
import com.calnonor.app.ui.unity.im.thirdpush.event.EventTIMUIContrller;
import com.calnonor.app.ui.view.DragFrameLayout;
import com.calnonor.app.ui.view.View_MenuTabView;
import com.calnonor.app.ui.view.View_TitleBar_GroupDetail;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Implements IView with empty callbacks. Of the ShareModule.SharingListener callbacks, only
 * onShareInApplication does any work.
 */
public class Act_Group_DetailPage extends Base_Activity implements IView, ShareModule.SharingListener {

    private View_TitleBar_GroupDetail titleBar_groupDetail;
    private View_MenuTabView tab_groupDetail_IM;
    private RelativeLayout rl_tab_groupDetail_IM;
    private View_MenuTabView tab_groupDetail_story;
    private View_MenuTabView tab_groupDetail_roleList;
    private RelativeLayout view_groupDetail_IMContainer;
    private FragmentView_GroupDetail_Story view_groupDetail_story;
    private RelativeLayout view_groupDetail_roleListContainer;
    /**
     * Draggable layout that wraps rl_img. Tapping it starts a performance with no script, but only
     * while rl_img is visible.
     */
    private DragFrameLayout frameLayout;
    private AppCompatImageView img_wave_center;
    private RelativeLayout rl_img,act_newGroupDetail_unity;
    /**
     * Built in initListener and handed to the story view. The drag listener and the EventBus
     * handler call it, so they depend on initListener having run first.
     */
    private StartPerformanceCallback performanceCallback;
    /**
     * Replaced by a new dialog each time showUnityResDownloadTool runs for a user with a role.
     */
    private Dialog_UnityResDownload_Tool unityResDownload_tool;
    /**
     * Replaced by a new group ChatFragment each time joinGroup succeeds or fails with the
     * already-joined code.
     */
    private ChatFragment mChatFragment;
    /**
     * Unread badge. onNewMessage sets its text from count, and opening the chat pane hides it
     * again.
     */
    private TextView mMsgUnread;
    private LinearLayout ll_titlebar;
    /**
     * Marker that onNewMessage shows when a custom-element message arrives while the story pane is
     * hidden. Opening the story pane hides it.
     */
    private ImageView img_new_message;
    /**
     * Set only in onNewIntent from the carried data. Nothing else in the page reads it.
     */
    private Entity_Vlog posts;
    /**
     * Rebuilt on each tap of the share button, from the current user, room and role.
     */
    private String sharecontent,sharetitle;

    /**
     * Taken from the carried data in getCurrentIntent, but from the application's user entity in
     * onNewIntent.
     */
    private Entity_User loginUser;
    /**
     * Room shown by the page. Most handlers read it without a null check, so they assume
     * getCurrentIntent found a room.
     */
    private Entity_Theatre curTheatre;
    /**
     * Filled asynchronously by getVideoInfoById. It is passed to the settings popup and stays null
     * until that request succeeds.
     */
    private Entity_Video videoForTheatre;
    /**
     * Role held by the login user in this room, or null. It decides whether a performance can open
     * the Unity page or falls back to the role tab.
     */
    private Entity_TheatreRole curPlayerRole;
    /**
     * Created in initFragmentList. changeDisplayLabel(2), onActivityResult and postExitCurTheatre
     * all call refreshGroupRolesList on it, so it must exist before any of them run.
     */
    private Fragment_Choosing_roles_IM frag_RoleList_IM;
    private PopWindow_Theatre_TheatreSetting popWindow_Theatre_theatreSetting;

    /**
     * Message.what codes for pageBusinessTypeHandler. This one refreshes the page in place;
     * UNITY_BUSINESS_TYPE leaves for the Unity page.
     */
    private static final int GROUP_BUSINESS_TYPE = 1;
    private static final int UNITY_BUSINESS_TYPE = 2;
    /**
     * Starts at 1. The status-40 branch of requestTheatreDetailById sets it to 2 after opening the
     * video page, so later refreshes don't open that page again.
     */
    private int stauts = 1;
    /**
     * Member ids to kick, collected in onActivityResult and passed as a whole to kickGroupMember.
     */
    private final List<String> delis = new ArrayList<>();
    /**
     * Messages counted while the chat pane is hidden. Opening the chat pane resets it to 0.
     */
    private int count = 0;

    /**
     * 房间角色在发生变更时的回调
     */
    private final ChangeRolesCallback changeRolesCallback = new ChangeRolesCallback() {
        // Handed to the role-list fragment in initFragmentList. It treats the first entry of the
        // changed list as the user's role, so an empty list clears the role.
        @Override
        public void onChange(List<Entity_TheatreRole> curChangedRoleList) {
            // A null list means no change, so the role, story view and room data stay as they are.
            if (null == curChangedRoleList) {
                return;
            }

            // Example: a list of two roles makes the first one the played role and ignores the
            // second; an empty list gives null.
            Entity_TheatreRole curSelectedRoleInRoom = (curChangedRoleList.size() > 0) ?
                    curChangedRoleList.get(0) : null;
            // Goes through the setter so the role tab title switches between its pick-role and
            // change-role texts.
            setCurPlayerRole(curSelectedRoleInRoom);


            LogManager.i("变更后的角色:\n" + JSON.toJSONString(curSelectedRoleInRoom));
            // The story view is bound in initView, so this guard covers a callback that arrives
            // before that.
            if (null != view_groupDetail_story) {
                view_groupDetail_story.changePlayedRole(curSelectedRoleInRoom);
            }

            //角色修改后，再次调用接口
            requestTheatreDetailById(curTheatre.getTheatreId(), false);
        }
    };

    /**
     * The Handler is built while the activity is constructed, so it uses that thread's looper (the
     * main one) and handleMessage can touch views. changePageBusinessType posts to it with what
     * set to a business type and obj set to an optional Entity_TheatreScript.
     */
    private final Handler pageBusinessTypeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // An exception in either branch, such as a missing room or view, is only logged. The
            // page is left as it was and nothing is rethrown.
            try{
                LogManager.i("unityHandler ::: " + msg.what);
                switch(msg.what){
                    // Refreshes in place: enables the More button, refreshes the story and
                    // recomputes the role from curTheatre.
                    case GROUP_BUSINESS_TYPE:
                        titleBar_groupDetail.setMoreBtnEnable(true);
                        view_groupDetail_story.onRefresh();
                        if(curTheatre.getRoles() != null){
                            // Assigns the field directly instead of calling setCurPlayerRole, so
                            // the role tab title is not updated here.
                            curPlayerRole=getPlayedRole(curTheatre.getRoles(),loginUser.getUserId());
                            LogManager.i("是否选择角色"+String.valueOf(curPlayerRole));
                        }
                        break;
                    // Before leaving for the Unity page, disables More and pauses the shared
                    // player so playback stops behind it.
                    case UNITY_BUSINESS_TYPE:
                        titleBar_groupDetail.setMoreBtnEnable(false);
                        MediaPlayerManager.instance().pause();
                        if(curTheatre.getRoles() != null){
                            // Recomputes the role from the latest room data, because
                            // performanceCallback may have posted this message while curPlayerRole
                            // was still null.
                            curPlayerRole = getPlayedRole(curTheatre.getRoles(),loginUser.getUserId());
                            LogManager.i("是否选择角色"+String.valueOf(curPlayerRole));
                        }
                        // Only a user who holds a role enters the Unity page; anyone else is sent
                        // to the role-list pane (tag 2) to pick one.
                        if (null != curPlayerRole) {
                            new UmengStatisticsTools(getContext()).sendEvents("Open_Unity", null);

                            // Carries the user, room and role, with function type 100, to
                            // Act_Unity_Business.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setUnityFunctionType(100);
                            carryData.setEntityUser(loginUser);
                            carryData.setTempEntityTheatre(curTheatre);
                            carryData.setTempTheatreRole(curPlayerRole);

                            // A script passed in msg.obj becomes a one-element list. Without a
                            // script, the script list is not set.
                            if(null != msg.obj){
                                Entity_TheatreScript carryTheatreScript = ((Entity_TheatreScript)msg.obj);
                                List<Entity_TheatreScript> theatreScripts = new ArrayList<>();
                                theatreScripts.add(carryTheatreScript);
                                carryData.setCarryTheatreScript(theatreScripts);
                            }
                            carryData.setRelease(true);
                            IntentData.startNewActivity(getContext(), Act_Unity_Business.class, carryData);
                        } else {
                            changeDisplayLabel(2);
                        }
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
                LogManager.e("pageBusinessTypeHandler onError!" + "\n" + e.getMessage());
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Single entry point for fresh room data. It stores the room, redraws the title and pushes the
     * room to the story view and role fragment when they exist. curTheatre must be non-null,
     * because redrawGroupInfo reads it.
     */
    public void setCurTheatre(Entity_Theatre curTheatre) {
        this.curTheatre = curTheatre;

        //redraw title
        redrawGroupInfo(curTheatre);

        //redraw story data
        if (null != view_groupDetail_story) {
            // The story view gets the entity first and is then redrawn, so the redraw works from
            // the new room.
            view_groupDetail_story.setCurTheatreEntity(curTheatre);
            view_groupDetail_story.redrawPage(curTheatre);
        }

        if (null != frag_RoleList_IM) {
            frag_RoleList_IM.setCurTheatre(curTheatre);
        }
    }

    /**
     * Keeps the role tab title in step with the role: the pick-role text when null, the
     * change-role text otherwise. It needs tab_groupDetail_roleList, which initView binds.
     */
    public void setCurPlayerRole(Entity_TheatreRole curPlayerRole) {
        if (null == curPlayerRole) {
            tab_groupDetail_roleList.setMenuTitle("选角");
        } else {
            tab_groupDetail_roleList.setMenuTitle("更换选角");
        }
        this.curPlayerRole = curPlayerRole;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Calls onWindowFocusChanged(true) by hand on every start, so focus-gain handling also
        // runs each time the page comes back to the foreground.
        onWindowFocusChanged(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData!=null) {
            LogManager.i("onNewIntent== "+carryData.isRelease());
            loginUser = VCApplication.getInstance().getUserEntity();
            curTheatre = carryData.getTempEntityTheatre();
            posts = carryData.getEntity_vlog();
            LogManager.i("登录状态"+ V2TIMManager.getInstance().getLoginStatus());
            LogManager.i("TheatreIsPublic "+curTheatre.getRoles());
            // Without a role list, curPlayerRole keeps whatever value it had before this intent
            // arrived.
            if (curTheatre.getRoles() != null){
                LogManager.i("TheatreIsPublic "+curTheatre.getTheatreIsPublic());
                curPlayerRole=getPlayedRole(curTheatre.getRoles(),loginUser.getUserId());
                LogManager.i("getMainTab_Goal  "+carryData.isRelease());
                view_groupDetail_story.setTheatreGroupData(curTheatre,curPlayerRole,performanceCallback);
            }
        }else {
            finish();
        }
        // The pane shown comes from the incoming intent's tab goal; see loadAppointTab.
        loadAppointTab(intent);

    }

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        LogManager.i(this.getClass().getSimpleName() + " be call, start to initialization...");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.act_new_group_detail_unity;
    }

    @Override
    protected void onResumeData() {

    }
    @Override
    protected void onResume() {
        super.onResume();

        if (null != view_groupDetail_story) {
            view_groupDetail_story.onWake();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
    }
    @Override
    public void onBackPressed() {
        if (MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void getCurrentIntent() {
        resetGroupData();

        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (null != carryData) {
            LogManager.i("getCurrentIntent= "+carryData.isRelease());
            loginUser = carryData.getEntityUser();
            curTheatre = carryData.getTempEntityTheatre();


            // finish() only schedules the close and does not end this method, so the room check
            // below still runs.
            if (null == loginUser) {
                finish();
            }
            if (null == curTheatre) {
                finish();
            }

            // Looks up the role only when a room with a role list was carried; otherwise
            // curPlayerRole stays null after the reset.
            if (null != curTheatre) {
                if (null != curTheatre.getRoles()) {
                    curPlayerRole = getPlayedRole(curTheatre.getRoles(), loginUser.getUserId());
                }
            }
        } else {
            finish();
        }
    }
    /**
     * Ensures that no user, room or role from an earlier load survives into the new one.
     */
    private void resetGroupData() {
        loginUser = null;
        curTheatre = null;
        curPlayerRole = null;
    }
    @Override
    protected void initView() {
        titleBar_groupDetail = findViewById(R.id.titleBar_groupDetail);
        tab_groupDetail_IM = findViewById(R.id.tab_groupDetail_IM);
        rl_tab_groupDetail_IM = findViewById(R.id.rl_tab_groupDetail_IM);
        tab_groupDetail_story = findViewById(R.id.tab_groupDetail_story);
        tab_groupDetail_roleList = findViewById(R.id.tab_groupDetail_roleList);
        view_groupDetail_IMContainer = findViewById(R.id.view_groupDetail_IMContainer);
        view_groupDetail_story = findViewById(R.id.view_groupDetail_story);
        view_groupDetail_roleListContainer = findViewById(R.id.view_groupDetail_roleListContainer);
        mMsgUnread = findViewById(R.id.msg_total_unread);
        ll_titlebar = findViewById(R.id.ll_titlebar);
        img_new_message = findViewById(R.id.img_new_message);
        frameLayout = findViewById(R.id.becausefloat);
        rl_img = findViewById(R.id.rl_img);
        frameLayout.setinitView(rl_img);
        // Same title rule as setCurPlayerRole, applied to the role found in getCurrentIntent.
        if (curPlayerRole==null){
            tab_groupDetail_roleList.setMenuTitle("选角");
        }else {
            tab_groupDetail_roleList.setMenuTitle("更换选角");
        }
        // Each tap flips isDaix, and while rl_img is visible it starts a performance with no
        // chosen script.
        frameLayout.setDragImageListener(new DragFrameLayout.DragImageClickListener() {
            @Override
            public void onClick() {
                isDaix =! isDaix;
                if (rl_img.getVisibility() == View.VISIBLE){
                    LogManager.i("点击了对戏按钮");
                    performanceCallback.onShow(null);
                }
            }
        });
        initFragmentList();
    }
    /**
     * Starts the IM chat setup, then installs the role fragment with the room and user as
     * parcelable arguments. changeRolesCallback brings role changes made in the fragment back to
     * this activity.
     */
    private void initFragmentList() {
        loadIMFragment(curTheatre, loginUser);

        frag_RoleList_IM = new Fragment_Choosing_roles_IM();
        Bundle bundle = new Bundle();
        bundle.putParcelable("INTENT_MODEL", curTheatre);
        bundle.putParcelable("loginUser", loginUser);
        frag_RoleList_IM.setArguments(bundle);
        frag_RoleList_IM.setCallback(changeRolesCallback);
        // commitAllowingStateLoss lets the replace go through even after state has been saved,
        // though the transaction is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.view_groupDetail_roleListContainer, frag_RoleList_IM)
                .commitAllowingStateLoss();
    }
    /**
     * Uses the theatre id as a decimal string for the group id; for example, theatre 1234 joins
     * group "1234". When already logged in it joins at once; otherwise getSig logs in first and
     * then joins.
     */
    private void loadIMFragment(final Entity_Theatre curTheatre, final Entity_User loginUser) {
        LogManager.i("登录状态 " + V2TIMManager.getInstance().getLoginStatus());
        if (null == curTheatre) {
            return;
        }

        if (null == curTheatre) {
            return;
        }

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            joinGroup(String.valueOf(curTheatre.getTheatreId()), curTheatre.getTheatreName(),loginUser,curTheatre);
        }else {
            getSig(String.valueOf(curTheatre.getTheatreId()), curTheatre.getTheatreName(),loginUser,curTheatre);
        }
    }
    /**
     * Maps the carried tab goal to a pane: 112 gives the story pane (1), 113 the role list (2),
     * and anything else, including 0 when no data was carried, the chat pane (0).
     */
    private void loadAppointTab(Intent intent) {
        int GoalTab = 0;
        BaseIntent_CarryData carryData = intent.getParcelableExtra
                ("INTENT_MODEL");
        if (null != carryData) {
            GoalTab = carryData.getMainTab_Goal();
        }
        LogManager.i("loadAppointTab GoalTab is = " + GoalTab + "\n"
                + "carryData" + "\n"
                + JSON.toJSONString(carryData));
        switch (GoalTab) {
            case 112:
                changeDisplayLabel(1);
                break;
            case 113:
                changeDisplayLabel(2);
                break;
            default:
                changeDisplayLabel(0);
                break;
        }
    }
    /**
     * 初始化房间数据
     */
    @Override
    protected void initData() {

        // A room with status 30 or 40 shows only the story pane: the chat tab, role tab, drag
        // button and both other containers are hidden.
        if (null!=curTheatre && curTheatre.getTheatreStatus()==30 || curTheatre.getTheatreStatus() == 40){
            changeDisplayLabel(1);
            tab_groupDetail_IM.setVisibility(View.GONE);
            rl_tab_groupDetail_IM.setVisibility(View.GONE);
            tab_groupDetail_roleList.setVisibility(View.GONE);
            rl_img.setVisibility(View.GONE);
            view_groupDetail_IMContainer.setVisibility(View.GONE);
            view_groupDetail_roleListContainer.setVisibility(View.GONE);

        }else {
            // Every other status also opens the story pane, and additionally sets the tab focus,
            // enables More and shows the floating button.
            changeDisplayLabel(1);
            tab_groupDetail_IM.setOnFocus(false);
            tab_groupDetail_story.setOnFocus(true);
            titleBar_groupDetail.setMoreBtnEnable(true);
            tab_groupDetail_roleList.setOnFocus(false);
            rl_img.setVisibility(View.VISIBLE);
            view_groupDetail_IMContainer.setVisibility(View.GONE);
            view_groupDetail_story.setVisibility(View.VISIBLE);
            view_groupDetail_story.onWake();
            view_groupDetail_roleListContainer.setVisibility(View.GONE);
        }

        // Draws the title from the intent's room at once, then refreshes from the server. Passing
        // true sends the browse statistics event on this first load only.
        redrawGroupInfo(curTheatre);

        requestTheatreDetailById(curTheatre.getTheatreId(), true);

    }

    /**
     * The title is the room name, plus a head count when roles exist, where a role with a positive
     * userId counts as taken. Example: roles with userIds 5, 0 and 9 give the name followed by
     * (2人).
     */
    private void redrawGroupInfo(Entity_Theatre curTheatre) {
        titleBar_groupDetail.setTitleText(curTheatre.getTheatreName());


        if (null != curTheatre.getRoles()) {
            int persionCount = 0;
            for (Entity_TheatreRole curRole : curTheatre.getRoles()) {
                if (curRole.getUserId() > 0)
                    persionCount++;
            }
            titleBar_groupDetail.setTitleText(curTheatre.getTheatreName() + "(" + (persionCount) + "人)");
        }
    }
    @Override
    protected void initListener() {
        // Uses the last image of type 10 as the share picture, or an empty string when there is
        // none. The text mentions the user's role by nickname only when the user holds one.
        titleBar_groupDetail.setShareListener(() -> {
            String imageurl = "";
            List<Entity_Image> images = curTheatre.getImagesList();
            if (null != images && images.size() > 0) {
                for (Entity_Image cur : images) {
                    if (cur.getImageType() == 10) {
                        imageurl = cur.getImageUrl();
                    }
                }
            }
            // trim removes the outer whitespace and replace removes any remaining newlines, so the
            // nickname stays on one line in the title.
            sharetitle = loginUser.getNickName().trim().replace("\n", "")+" 邀请你一起对戏-Vcoser";
            LogManager.i("ipName "+curTheatre.getIpName());
            if (curPlayerRole!=null){
                LogManager.i("ipName  !null "+curTheatre.getIpName());
                sharecontent = "我正在" + curTheatre.getTheatreName() + "房间中扮演 " +
                        curPlayerRole.getNickName().trim().replace("\n","") + " ，来和我演对手戏呀~";
            }else {
                LogManager.i("ipName null "+curTheatre.getIpName());
                sharecontent = "我正在" + curTheatre.getTheatreName() + "房间中表演，来和我演对手戏呀~";
            }
            // The share link appends the theatreid and userid query parameters to a fixed page
            // address.
            new ShareModule(this, this)
                    .setShareContent(3,
                            false,
                            sharetitle,
                            sharecontent,
                            imageurl, "http://www.share.example/htm/vwelcome.htm" + "?theatreid=" + curTheatre.getTheatreId() + "&userid=" + loginUser.getUserId(),
                            20, "")
                    .initiateSharing();
        });
        // The single start-performance path, used by the story view, the drag layout and EventBus
        // event "20". It sends a statistics event, then fetches the role's model files when the
        // user has a role. Without a role it posts UNITY_BUSINESS_TYPE, whose handler recomputes
        // the role and opens the role pane if there still is none.
        performanceCallback = new StartPerformanceCallback() {
            @Override
            public void onShow(Entity_TheatreScript scriptContent) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("relationType", "pia");
                // A null script sends relationId "0"; a script with theatreId 77 sends "77".
                paramsMap.put("relationId", (scriptContent != null ? scriptContent.getTheatreId() : 0L) + "");
                paramsMap.put("replyType", "show");
                new UmengStatisticsTools(getContext()).sendEvents("Start_Comments", paramsMap);

                if(null != curPlayerRole){
                    requestUnityFileList(curPlayerRole.getPersonModelId(), scriptContent);
                }else{
                    changePageBusinessType(UNITY_BUSINESS_TYPE, scriptContent);
                    LogManager.i("没有选中角色");
                }
            }
        };

        titleBar_groupDetail.setGoBackListener(() -> {
            // The title back button leaves the IM group; quitGroup finishes the page from its
            // callbacks.
            quitGroup();
        });

        titleBar_groupDetail.setMoreListener(() -> {

            // Recomputes the role before building the popup, so the popup sees the current role.
            // getPlayedRole calls size() on the list, so the room must have a non-null role list
            // here.
            curPlayerRole=getPlayedRole(curTheatre.getRoles(),loginUser.getUserId());
            popWindow_Theatre_theatreSetting = new PopWindow_Theatre_TheatreSetting(getContext(), curTheatre, videoForTheatre, curPlayerRole, new PopWindow_Theatre_TheatreSetting.onItemClickListener() {
                @Override
                public void onSetting() {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTempEntityTheatre(curTheatre);
                    LogManager.i("传递公开参数 " + curTheatre.getTheatreIsPublic());
                    // Request code 1002; onActivityResult compares the returned result code with
                    // the room's public flag.
                    IntentData.startNewActivityForResult(getContext(), Act_Theatre_TheatreSetting.class, carryData, 1002);

                }

                @Override
                public void onScene() {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTempEntityTheatre(curTheatre);
                    IntentData.startNewActivityForResult(getContext(), Act_Theatre_ReplaceScene.class, carryData, 202);
                }

                @Override
                public void onPlayerManager() {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTempEntityTheatre(curTheatre);
                    carryData.setEntityUser(loginUser);
                    // Request code 1001; a result code of 1001 makes onActivityResult refetch the
                    // room and refresh the role list.
                    IntentData.startNewActivityForResult(getContext(), Act_Theatre_PlayerManager.class, carryData, 1001);
                }

                @Override
                public void onClose() {
                    // The owner, whose id matches the room's userId, confirms sending status 30
                    // through changeCurTheatreState. Anyone else with a role confirms giving that
                    // role up. A non-owner without a role gets no dialog.
                    if (curTheatre.getUserId() == loginUser.getUserId()) {
                        new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                "是否杀青？", "杀青后将关闭本房间",
                                "取消", "确定",
                                new General_ConfirmDialog.ClickListener() {
                                    @Override
                                    public void doRightJob() {
                                        changeCurTheatreState(30);
                                    }

                                    @Override
                                    public void doLeftJob() {

                                    }
                                }).show();
                    } else {
                        if (null != curPlayerRole) {
                            new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                                    "温馨提示", "是否不再扮演角色？",
                                    "取消", "确定",
                                    new General_ConfirmDialog.ClickListener() {
                                        @Override
                                        public void doRightJob() {
                                            LogManager.i("退出角色id== "+curPlayerRole.getTheatreRoleId());
                                            // Uses the role that was current when the popup
                                            // opened, because curPlayerRole was refreshed just
                                            // before it was built.
                                            postExitCurTheatre(curPlayerRole.getTheatreRoleId());
                                        }

                                        @Override
                                        public void doLeftJob() {

                                        }
                                    }).show();
                        }
                    }
                }

                @Override
                public void onVideoEditing() {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setVideoClipFunctionType(100);
                    carryData.setTempEntityTheatre(curTheatre);
                    // Opens the video clip list for this room with function type 100, the same
                    // target that beginVideoClip opens.
                    IntentData.startNewActivity(getContext(), Act_AliVideoClip_VideoList.class, carryData);

                }
                @Override
                public void onReport() {
                    new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,
                            "举报", "是否确认举报？",
                            "取消", "确定",
                            new General_ConfirmDialog.ClickListener() {
                                @Override
                                public void doRightJob() {
                                    // The report is sent only after the user confirms with the
                                    // right-hand button.
                                    reportNotify(curTheatre.getTheatreId());
                                }

                                @Override
                                public void doLeftJob() {

                                }
                            }).show();
                }
            });
            popWindow_Theatre_theatreSetting.showWindowInDefault(this);
        });

        // Tab taps map to panes: chat is 0, story is 1 and roles are 2.
        tab_groupDetail_IM.setListener(() -> {
            changeDisplayLabel(0);
        });

        tab_groupDetail_story.setListener(() -> {
            changeDisplayLabel(1);
        });
        // Gives the story view the same callback, so its start button follows the same role and
        // resource checks.
        view_groupDetail_story.setStartPerformanceCallback(performanceCallback);
        tab_groupDetail_roleList.setListener(() -> {
            changeDisplayLabel(2);
        });
    }
    @Override
    protected void onStop() {
        // Calls ConversationManagerKit.destroyConversation each time the page stops, before the
        // default stop runs.
        ConversationManagerKit.getInstance().destroyConversation();
        super.onStop();
    }
    private void changePageBusinessType(final int type, final Object obj){
        // Posts the message instead of calling the handler directly, so the work runs on the
        // handler's looper whatever thread the caller is on.
        Message message = new Message();
        message.what = type;
        message.obj = obj;
        pageBusinessTypeHandler.sendMessage(message);
    }

    /**
     * Returns the first role whose userId is positive and equals the login user's id, or null. The
     * positive check stops unassigned roles from matching. Example: userIds 0, 42, 42 with login
     * id 42 return the second role. The list must not be null.
     */
    private Entity_TheatreRole getPlayedRole(List<Entity_TheatreRole> curAllRoleList, long curLoginUserId) {
        LogManager.i("start find playedRole in the group");
        if (curAllRoleList.size() > 0) {
            for (Entity_TheatreRole curRole : curAllRoleList) {
                if (curRole.getUserId() > 0 && curRole.getUserId()==curLoginUserId) {
                    return curRole;
                }
            }
        }
        return null;
    }

    /**
     * 绘制想要展示的列表内容
     */
    private void changeDisplayLabel(final int labelTag) {
        LogManager.i("changeDisplayLabel \n"
                + "labelTag === " + labelTag);
        // After each case exactly one of the three containers is visible; tags outside 0 to 2
        // change nothing.
        switch (labelTag) {
            // Opening chat resets count, hides the badge, pauses playback and makes the drag
            // layout focusable. The floating button stays visible.
            case 0:
                tab_groupDetail_IM.setOnFocus(true);
                tab_groupDetail_story.setOnFocus(false);
                tab_groupDetail_roleList.setOnFocus(false);
                rl_img.setVisibility(View.VISIBLE);
                frameLayout.setFocusable(true);
                view_groupDetail_IMContainer.setVisibility(View.VISIBLE);
                view_groupDetail_story.setVisibility(View.GONE);
                MediaPlayerManager.instance().pause();

                view_groupDetail_roleListContainer.setVisibility(View.GONE);
                count = 0;
                mMsgUnread.setVisibility(View.GONE);
                break;
            // Opening the story pane enables More, hides the custom-message marker and wakes the
            // story view.
            case 1:
                tab_groupDetail_IM.setOnFocus(false);
                tab_groupDetail_story.setOnFocus(true);
                titleBar_groupDetail.setMoreBtnEnable(true);
                tab_groupDetail_roleList.setOnFocus(false);
                rl_img.setVisibility(View.VISIBLE);
                frameLayout.setFocusable(false);
                view_groupDetail_IMContainer.setVisibility(View.GONE);
                view_groupDetail_story.setVisibility(View.VISIBLE);
                view_groupDetail_story.onWake();
                view_groupDetail_roleListContainer.setVisibility(View.GONE);
                img_new_message.setVisibility(View.GONE);
                break;
            // Opening the role pane hides the floating button and refreshes the fragment's roles,
            // so frag_RoleList_IM must already exist from initFragmentList.
            case 2:
                tab_groupDetail_IM.setOnFocus(false);
                tab_groupDetail_story.setOnFocus(false);
                tab_groupDetail_roleList.setOnFocus(true);
                rl_img.setVisibility(View.GONE);
                frameLayout.setFocusable(false);
                view_groupDetail_IMContainer.setVisibility(View.GONE);
                view_groupDetail_story.setVisibility(View.GONE);
                MediaPlayerManager.instance().pause();
                view_groupDetail_roleListContainer.setVisibility(View.VISIBLE);
                frag_RoleList_IM.refreshGroupRolesList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareInApplication() {
        LogManager.i("点击了游戏内分享");
        Intent intent = new Intent(this, Act_Invitation_Friends.class);
        intent.putExtra("theatreId", curTheatre.getTheatreId());
        intent.putExtra("theatreName", curTheatre.getPlay().getPlayName());
        intent.putExtra("ip", curTheatre.getIpName());
        intent.putExtra("shareType", "invitation");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resCode, Intent data) {
        super.onActivityResult(requestCode, resCode, data);
        LogManager.i("标识码 "+requestCode+resCode);
        LogManager.i("标识码2 "+curTheatre.getTheatreIsPublic());
        // Player manager returned 1001: the room is refetched and the role list refreshed.
        if(requestCode ==1001  && resCode == 1001){
            LogManager.i("状态改变1");
            requestTheatreDetailById(curTheatre.getTheatreId(), false);
            frag_RoleList_IM.refreshGroupRolesList();
        } else if(requestCode ==1002  && resCode != curTheatre.getTheatreIsPublic()){
            if(curTheatre.getTheatreIsPublic() == 10){
                frag_RoleList_IM.refreshGroupRolesList();
                LogManager.i("状态改变2");
                V2TIMManager.getGroupManager().getGroupMemberList(String.valueOf(curTheatre.getTheatreId()), V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL , 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("getGroupMemberList failed! groupID:" + curTheatre.getTheatreId() + "|code:" + code + "|desc: " + desc);
                    }

                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        // For each member other than the room owner, scans the roles for a
                        // positive userId equal to the member's id; a member with no match goes
                        // into delis. Example: owner 1, members 1, 2 and 3, and only member 2
                        // holds a role: member 3 is added.
                        for(int i=0;i<v2TIMGroupMemberInfoResult.getMemberInfoList().size();i++){
                            LogManager.i("用户id "+v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID());
                            String str = v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID();

                            if(Long.parseLong(str)!=curTheatre.getUserId()){
                                int o = 0;
                                boolean find1;
                                while (true) {
                                    find1 = false;
                                    // The loop ends either at a match (find1 true) or after the
                                    // last role (find1 false).
                                    if(o>=curTheatre.getRoles().size()) break;
                                    if (curTheatre.getRoles().get(o).getUserId() > 0 && str.equals(String.valueOf(curTheatre.getRoles().get(o).getUserId()))) {
                                        find1 = true;
                                        break;
                                    }
                                    o++;
                                }

                                if(!find1){
                                    delis.add(str);
                                }
                            }
                        }

                        LogManager.i("需要请离的人员id  " + String.valueOf(delis));
                        // Kicks all collected ids in one call with an empty reason. Only a
                        // successful kick refetches the room and refreshes the roles.
                        V2TIMManager.getGroupManager().kickGroupMember(String.valueOf(curTheatre.getTheatreId()), delis, "", new V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                LogManager.i("请离失败"+code);
                            }

                            @Override
                            public void onSuccess(List<V2TIMGroupMemberOperationResult> v2TIMGroupMemberOperationResults) {
                                LogManager.i("请离成功");
                                requestTheatreDetailById(curTheatre.getTheatreId(), false);
                                frag_RoleList_IM.refreshGroupRolesList();
                            }
                        });
                    }
                });
            }else {
                // The stored flag is not 10, so nobody is kicked; the room is only refetched and
                // the roles refreshed.
                requestTheatreDetailById(curTheatre.getTheatreId(), false);
                frag_RoleList_IM.refreshGroupRolesList();
            }

        } else if(requestCode ==1002  && resCode == curTheatre.getTheatreIsPublic()){
            // The settings returned the same flag: the room is refetched and roles refreshed
            // without touching the group.
            LogManager.i("状态改变3");
            requestTheatreDetailById(curTheatre.getTheatreId(), false);
            frag_RoleList_IM.refreshGroupRolesList();
        }
    }
    /**
     * 使用给定的房间ID，获取最新的房间数据
     *
     * @param theatreId
     */
    private void requestTheatreDetailById(final Long theatreId, boolean needUmengStatistics) {
        // The response carries the room split across several fields. onSuccess puts the play,
        // labels, roles, images, public flag, IP name and video id back onto the returned theatre
        // before setCurTheatre, so the rest of the page reads one entity.
        Network_GetTheatreDetail_Request request = new Network_GetTheatreDetail_Request();
        request.setTheatreId(theatreId);

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                Network_GetTheatreDetail_Response networkData = (Network_GetTheatreDetail_Response) responseSupport;

                // A missing response or theatre leaves the page unchanged, and timeouts and
                // failures do nothing either.
                if (null != networkData && null != networkData.getTheatre()) {
                    Entity_Theatre theatre = networkData.getTheatre();

                    theatre.setPlay(networkData.getPlay());
                    theatre.setPlayLabelList(networkData.getPlayLabelList());
                    theatre.setRoles(networkData.getRoles());
                    theatre.setImagesList(networkData.getImagesList());
                    // The public flag that onActivityResult later compares against is copied here
                    // from the nested theatre's getIsPublic.
                    theatre.setTheatreIsPublic(networkData.getTheatre().getIsPublic());
                    theatre.setIpName(networkData.getTheatreIpName());
                    theatre.setVideoId(networkData.getVideoId());
                    setCurTheatre(theatre);

                    if (needUmengStatistics) {
                        Map<String, Object> mapValue = new HashMap<>();
                        mapValue.put("piaId", "" + theatre.getTheatreId());
                        mapValue.put("ipId", "" + theatre.getIpId());
                        mapValue.put("ownerId", "" + theatre.getUserId());
                        mapValue.put("piaRoles", JSON.toJSONString(theatre.getRoles()));
                        mapValue.put("labels", JSON.toJSONString(theatre.getPlayLabelList()));
                        new UmengStatisticsTools(getContext()).sendEvents("Browse_Pia", mapValue);
                    }

                   // Video details are fetched only for a positive video id; otherwise
                   // videoForTheatre keeps its earlier value.
                   if(theatre.getVideoId() > 0){
                       getVideoInfoById(theatre.getVideoId());
                   }
                    LogManager.i("房间状态theatreId" + theatreId + "状态" + theatre.getTheatreStatus() + "video" + networkData.getVideoId());
                    // Status 40 reduces the page to the story pane. When the room also has a
                    // video, the video detail page opens, at most once per activity because of
                    // stauts.
                    if (theatre.getTheatreStatus() == 40) {
                        changeDisplayLabel(1);
                        tab_groupDetail_IM.setVisibility(View.GONE);
                        rl_tab_groupDetail_IM.setVisibility(View.GONE);
                        tab_groupDetail_roleList.setVisibility(View.GONE);
                        rl_img.setVisibility(View.GONE);
                        view_groupDetail_IMContainer.setVisibility(View.GONE);
                        view_groupDetail_roleListContainer.setVisibility(View.GONE);

                        if (networkData != null && networkData.getVideoId() > 0) {
                            if (stauts == 1) {
                                Intent intent = new Intent(Act_Group_DetailPage.this, Act_Video_DetailAndSocial.class);
                                intent.putExtra("videoId", networkData.getVideoId());
                                // curTheatre already holds the fresh theatre at this point,
                                // because setCurTheatre ran above.
                                intent.putExtra("directId", curTheatre.getUserId());
                                intent.putExtra("videoPlayerStatus", "1");
                                startActivity(intent);
                                stauts = 2;
                            }
                        }
                    }else {
                        // Any status other than 40 shows the title bar.
                        titleBar_groupDetail.isVisibility(true);
                    }
                }
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }
        }, true, true);
    }
    private void getVideoInfoById(long videoId) {
        // Stores the video for the settings popup. A failure or timeout leaves videoForTheatre
        // unchanged.
        Network_VideoInfoById_Request request = new Network_VideoInfoById_Request();
        request.setVideoId(videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                videoForTheatre = (Entity_Video) responseSupport;
                LogManager.e("videoForTheatre ::: \n"
                        + JSON.toJSONString(videoForTheatre));
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }
        }, true, true);
    }
    /**
     * 举报房间
     */
    private void reportNotify(final Long theatreId) {
        // The content sent is the current time formatted with DF_SIMPLE_HMS, not user text. On
        // success only a toast is shown.
        Network_AddReportNotify_Request request = new Network_AddReportNotify_Request();
        request.setUserId("" + loginUser.getUserId());
        request.setTheatreId(theatreId);
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
            }
        }, true, true);
    }

    /**
     * 退出角色
     */
    private void postExitCurTheatre(long theatreRoleId) {
        // Posts a one-element list holding the role id for this room. On success it refreshes the
        // roles, clears curPlayerRole and refetches the room. The field is cleared directly, so
        // the role tab title does not change here.
        Network_TheatreRoleCancelRole_Request request = new Network_TheatreRoleCancelRole_Request();
        List<Long> theatreRoleIdList = new ArrayList<>();
        theatreRoleIdList.add(theatreRoleId);
        request.setTheatreId(curTheatre.getTheatreId());
        request.setTheatreRoleIdList(theatreRoleIdList);

        RequestManager.getInstance().requestComDataByPost(getContext(), request,
                Network_TheatreRoleCancelRole_Response.class, new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                        LogManager.d("'退戏'成功!");
                        ToastUtils.toastLongMsg(getContext(), "角色退出成功，可以开始下一段故事了~");
                        frag_RoleList_IM.refreshGroupRolesList();
                        curPlayerRole=null;
                        requestTheatreDetailById(curTheatre.getTheatreId(), false);
                    }

                    @Override
                    public void onTimeOut() {
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                    }
                }, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and view, ends the EventBus registration made in getLayoutId, and
        // leaves the IM group.
        MediaPlayerManager.instance().releasePlayerAndView(this);
        EventBus.getDefault().unregister(this);
        quitGroup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventTIMUIContrller eventTIMUIContrller) {
        if (eventTIMUIContrller!=null){
            LogManager.i("收到Event "+eventTIMUIContrller.getNumber());
            if (eventTIMUIContrller.getNumber().equals("20")){
                eventTIMUIContrller.getScriptId();
                performanceCallback.onShow(null);
            }else if (eventTIMUIContrller.getNumber().equals("10")){
                if (StringUtil.isLegalLink(eventTIMUIContrller.getUrl())){
                    changeDisplayLabel(1);
                    view_groupDetail_story.playScript(eventTIMUIContrller.getUrl(),eventTIMUIContrller.getScriptId());
                    if (eventTIMUIContrller.getScriptId()!=0){

                        view_groupDetail_story.playScriptId(eventTIMUIContrller.getScriptId());
                    }
                }
            }
        }
    }
    /**
     * Implemented once, in initListener; a null script means the performance starts without a
     * chosen script.
     */
    public interface StartPerformanceCallback {
        void onShow(Entity_TheatreScript entity_theatreScript);
    }

    private void joinGroup(String TheatreId, String TheatreName,Entity_User loginUser,Entity_Theatre tempTheatre) {
        // Joins the IM group. Success, or error 10013 as noted below, installs the group listener
        // and puts a group ChatFragment into the chat container. Any other error is only logged
        // and the chat pane stays empty.
        V2TIMManager.getInstance().joinGroup(TheatreId, TheatreName, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The group listener is installed before the chat fragment, so dismissal and kick
                // notices are handled as soon as the chat exists.
                GroupDismissed();
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(TheatreId);
                chatInfo.setChatName(TheatreName);
                mChatFragment = new ChatFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("chatInfo", chatInfo);
                mChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.view_groupDetail_IMContainer, mChatFragment).commitAllowingStateLoss();
            }

            @Override
            public void onError(int code, String desc) {
                LogManager.i("加入房间失败==  " + code);
                if (code == 10013) {
                    /**
                     * 已经在房间中 直接聊天
                     */
                    GroupDismissed();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    chatInfo.setId(TheatreId);
                    chatInfo.setChatName(TheatreName);
                    mChatFragment = new ChatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatInfo", chatInfo);
                    mChatFragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.view_groupDetail_IMContainer, mChatFragment).commitAllowingStateLoss();
                }
            }
        });
    }
    /**
     * While the chat pane is hidden, each message raises count and the badge shows it, capped in
     * text: 99 gives "99" and 100 gives "99+". While the story pane is hidden, a custom-element
     * message shows the new-message marker.
     */
    public void onNewMessage(V2TIMMessage v2TIMMessage){
        if(view_groupDetail_IMContainer.getVisibility() == View.GONE){
            count++;
            if (count > 0) {
                mMsgUnread.setVisibility(View.VISIBLE);
            } else {
                mMsgUnread.setVisibility(View.GONE);
            }
            String tempStr = "" + count;
            if (count > 99) {
                tempStr = "99+";
            }
            LogManager.i("房间消息树"+tempStr);
            mMsgUnread.setText(tempStr);
        }
        if(view_groupDetail_story.getVisibility() == View.GONE){
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                LogManager.i("群聊并且是自定义消息");
                img_new_message.setVisibility(View.VISIBLE);
            }
        }
    }
    private void getSig(String TheatreId, String TheatreName,Entity_User loginUser,Entity_Theatre tempTheatre) {
            // Fetches the user's IM signature from the server. The response data, turned into a
            // string, is the sig for V2TIMManager.login, with the user id as a decimal string.
            // After login it joins the group.
            Network_IM_getSig_Request request = new Network_IM_getSig_Request();
            request.setUserId(loginUser.getUserId());

            RequestManager.getInstance().requestComDataByGet(Act_Group_DetailPage.this, request, Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
                @Override
                public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                    V2TIMManager.getInstance().login(String.valueOf(loginUser.getUserId()), String.valueOf(responseJsonModel.getData()), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogManager.i("登录成功");
                            joinGroup(TheatreId,TheatreName,loginUser,tempTheatre);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogManager.i("登录失败" + code);
                            // 6206 is the login error that shows the expired-login toast; every
                            // other login error is only logged. Request timeouts and failures do
                            // nothing.
                            if (code == 6206) {
                                ToastUtils.toastLongMsg(Act_Group_DetailPage.this, "您的登录已过期，请重新登录");
                            }
                        }
                    });
                }

                @Override
                public void onTimeOut() {
                }

                @Override
                public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonString) {
                }
            },false, true, true);

    }

    @Override
    public void viewDataSuccess(Object recordData) {

    }

    @Override
    public void viewDataFailure(String errorInfo) {

    }

    @Override
    public void onShareDowlod() {

    }

    @Override
    public void onShareInGif() {

    }

    /**
     * Finishes in both the success and the error callback, so the page closes even when leaving
     * the group fails. Without a room it only pauses playback and does not finish.
     */
    private void quitGroup() {
        if (null != curTheatre) {
            V2TIMManager.getInstance().quitGroup(String.valueOf(curTheatre.getTheatreId()), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    finish();
                }

                @Override
                public void onError(int code, String desc) {

                    finish();
                }
            });
        }
        // Pauses playback at once, before the asynchronous quit answers.
        MediaPlayerManager.instance().pause();
    }

    private void changeCurTheatreState(final int state) {
        // Skipped when there is no room or its id is 0 or less. The room's current model, open
        // flag, password, edit time and public flag are sent unchanged alongside the new status.
        if (null != curTheatre && curTheatre.getTheatreId() > 0) {
            Network_TheatreModify_Request request = new Network_TheatreModify_Request();
            request.setTheatreId(curTheatre.getTheatreId());
            request.setTheatreModel(curTheatre.getTheatreModel());
            request.setTheatreOpen(curTheatre.getTheatreOpen());
            request.setEnterPwd(curTheatre.getEnterPwd());
            request.setEditTime(curTheatre.getEditTime());
            request.setIsPublic(curTheatre.getIsPublic());
            request.setTheatreStatus(state);
            RequestManager.getInstance().requestComDataByPost(getContext(),
                    request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
                        @Override
                        public void onSuccess(Response_JsonModel header, Object responseSupport, String jsonString) {

                            LogManager.i("杀青成功responseJson  " + jsonString);
                            // Only a successful modify dismisses the group and moves on to the
                            // clip list; failures and timeouts leave the page as it is.
                            beginVideoClip(curTheatre);
                        }

                        @Override
                        public void onTimeOut() {
                        }

                        @Override
                        public void onFailure(Response_JsonModel header, Object responseSupport, String jsonString) {

                        }
                    }, true, true);

        }
    }

    /**
     * Dismisses the IM group, then in both outcomes opens the room's video clip list with function
     * type 100 and finishes, so a dismissal error doesn't stop the flow.
     */
    private void beginVideoClip(Entity_Theatre curTheatre) {
        V2TIMManager.getInstance().dismissGroup(String.valueOf(curTheatre.getTheatreId()), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("杀青成功");
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setVideoClipFunctionType(100);
                carryData.setTempEntityTheatre(curTheatre);
                IntentData.startNewActivity(Act_Group_DetailPage.this, Act_AliVideoClip_VideoList.class, carryData);
                Act_Group_DetailPage.this.finish();
            }
            @Override
            public void onError(int code, String desc) {
                LogManager.i("杀青失败 "+code);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setVideoClipFunctionType(100);
                carryData.setTempEntityTheatre(curTheatre);
                IntentData.startNewActivity(Act_Group_DetailPage.this, Act_AliVideoClip_VideoList.class, carryData);
                Act_Group_DetailPage.this.finish();
            }
        });
    }

    /**
     * Registers the group listener with V2TIMManager. Dismissal by the login user is ignored here,
     * because beginVideoClip handles that path.
     */
    public void GroupDismissed() {
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);

                // Dismissal by anyone else clears the "scriptId" preference, shows a toast naming
                // the room, and leaves only the story pane with the title bar hidden.
                if (!String.valueOf(loginUser.getUserId()).equals(opUser.getUserID())){
                    LogManager.i("群组解散通知untiy");
                    SharedPreferenceUtil.putBoolean("scriptId", false);
                        ToastUtils.toastLongMsg(Act_Group_DetailPage.this, "房间" + curTheatre.getTheatreName() + "已杀青");

                    tab_groupDetail_IM.setOnFocus(false);
                    tab_groupDetail_story.setOnFocus(true);
                    tab_groupDetail_roleList.setOnFocus(false);
                    rl_img.setVisibility(View.VISIBLE);
                    view_groupDetail_IMContainer.setVisibility(View.GONE);
                    view_groupDetail_story.setVisibility(View.VISIBLE);
                    view_groupDetail_story.onWake();
                    view_groupDetail_roleListContainer.setVisibility(View.GONE);
                    ll_titlebar.setVisibility(View.GONE);

                }
            }
            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                // Any kick notice that reaches this listener shows the private-room toast and
                // leaves the group through quitGroup.
                ToastUtils.toastShortMsg(Act_Group_DetailPage.this, "该房间已设置为私密");
                quitGroup();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_BACK:
                quitGroup();
                break;
        }
        return true;
    }

    /**
     * Flipped on each tap of the drag layout.
     */
    private boolean isDaix = false;

    /**
     * ---------------------------Unity『开始』
     **/

    /**
     * 展示Unity资源下载工具
     */
    private void showUnityResDownloadTool(final Entity_TheatreScript scriptContent, final List<Entity_UnityModelFile> unityFileList) {
        // Does nothing without a role. The dialog shows the last role image of type 20, or
        // getPersonModelOneOne when no legal link is found, together with the role's nickname,
        // environment setting and model user name.
        if (null != curPlayerRole) {
            String imgUrl = "";
            for (Entity_Image roleImg : curPlayerRole.getRoleImagesList()) {
                if (roleImg.getImageType() == 20) {
                    imgUrl = roleImg.getImageUrl();
                }
            }

            if (!StringUtil.isLegalLink(imgUrl)) {
                imgUrl = curPlayerRole.getPersonModelOneOne();
            }

            unityResDownload_tool = new Dialog_UnityResDownload_Tool(getContext(),
                    1, imgUrl,
                    curPlayerRole.getNickName().trim().replace("\n",""),
                    curPlayerRole.getEnvSetting(),
                    curPlayerRole.getModelUserName(), unityFileList);
            // Only onNext acts: it enters the Unity page with the same script once the dialog lets
            // the user continue.
            unityResDownload_tool.setResDownloadListener(new UnityResDownloadListener() {
                        @Override
                        public void onStarted() {

                        }

                        @Override
                        public void onProgress(float totalProgress) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onStop() {

                        }

                        @Override
                        public void onNext() {
                            changePageBusinessType(UNITY_BUSINESS_TYPE, scriptContent);
                        }

                    });

            //判断当前本地资源情况
            int unityFileLocalStatus = unityResDownload_tool.getLocalResStatus(unityFileList);
            // A local status of 0 enters the Unity page directly; any other status shows the
            // download dialog first.
            if (unityFileLocalStatus == 0) {
                changePageBusinessType(UNITY_BUSINESS_TYPE, scriptContent);
            } else {
                unityResDownload_tool.show();
            }
        }
    }

    private void clearUnityResDownloadTool() {
        if (null != unityResDownload_tool) {
            if (unityResDownload_tool.isShowing()) {
                unityResDownload_tool.dismiss();
            }
        }
    }

    /**
     * UnityHandler必用
     *
     * @param bizId
     */
    private void requestUnityFileList(long bizId, final Entity_TheatreScript scriptContent) {
        // bizId is the role's person model id, sent with the person-model type, so the request
        // returns that model's files.
        Network_SelectUnityFiles_Request request = new Network_SelectUnityFiles_Request();

        request.setBizId(bizId);
        request.setType(Network_SelectUnityFiles_Request.PERSON_MODEL_TYPE);

        RequestManager.getInstance().requestListDataByGet(this, request, Entity_UnityModelFile.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel header, Object responseSupport, String jsonString) {
                if (null != header && null != header.getData()) {
                    // The round trip through JSON text turns the generic data object into typed
                    // Entity_UnityModelFile objects.
                    List<Entity_UnityModelFile> unityFileList = JSON.parseArray(JSON.toJSONString(header.getData()), Entity_UnityModelFile.class);
                    // The role is checked again because it may have been cleared while the request
                    // was in flight. An empty list, like a failure or timeout, starts nothing.
                    if (null != curPlayerRole) {
                        if (null != unityFileList && unityFileList.size() > 0) {
                            showUnityResDownloadTool(scriptContent, unityFileList);
                        }
                    }
                }
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onFailure(Response_JsonModel header, Object responseSupport, String jsonString) {
            }
        }, false, true, true);
    }
}
