package com.calnonor.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnonor.app.R;
import com.calnonor.app.apptwo.custom.filter.FilterBean;
import com.calnonor.app.apptwo.ui.fragments.Fragment_Theatre;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.HomepageSpecialFunctionCallback;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_In_Harmony;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Interaction;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Main;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_Pia_Live_Room;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_ScriptMain;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.interaction.event.IntentStickyEvent;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Sub_World_RoleDetails;
import com.calnonor.app.ui.unity.im.thirdpush.Event_Power_Center;
import com.calnonor.app.ui.unity.im.thirdpush.event.WechatIdEvent;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.unity.im.thirdpush.helper.InvitationLiveRoomController;
import com.calnonor.app.ui.unity.im.thirdpush.helper.MemoryShareScriptController;
import com.calnonor.app.utils.IntentData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. It hosts the six home tabs in one container and shows one at a time (add, show,
 * hide, so the tabs get onHiddenChanged). A tab is chosen by its bottom-bar button, by an
 * IntentJumpEvent or sticky IntentStickyEvent naming the tab fragment's simple class name, or by
 * changeFocusTab. Intent extras: the carry data's mainTab_Goal picks the first tab;
 * Search_Theatre_Status opens the theatre page (Fragment_Theatre), with Search_Theatre_Value as its
 * filter; Search_Pia_Status 1001 opens the personal centre with the power dialog, 230/300/330 the
 * live room tab.
 */
public class Main_Home_Activity extends Base_Activity implements View.OnClickListener, HomepageSpecialFunctionCallback {

    /** Tab fragments, named by their simple class names, in bottom-bar order. */
    private static final String[] TAB_NAMES = {
            Fragment_Tab_Home_Main.class.getSimpleName(),
            Fragment_Tab_Home_In_Harmony.class.getSimpleName(),
            Fragment_Tab_Home_Pia_Live_Room.class.getSimpleName(),
            Fragment_Tab_Home_Interaction.class.getSimpleName(),
            Fragment_Tab_Home_ScriptMain.class.getSimpleName(),
            Fragment_Tab_Home_PersonalCenter.class.getSimpleName()};
    private static final int TAB_PIA_LIVE_ROOM = 2;
    private static final int TAB_PERSONAL_CENTER = 5;
    private static final String THEATRE_TAG = Fragment_Theatre.class.getSimpleName();

    private View[] tabViews;
    private int currentTab = -1;
    /** Page code handed to the live room tab when it is created (15 or 18, else 0). */
    private int liveRoomType;
    /** 1 when the personal centre tab is created to open the power dialog. */
    private int isShowPower;

    @Override
    protected void getCurrentIntent() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main_home;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tabViews = new View[]{
                findViewById(R.id.tv_mainHome_tabHome),
                findViewById(R.id.tv_mainHome_tabHarmony),
                findViewById(R.id.tv_mainHome_tabLiveRoom),
                findViewById(R.id.tv_mainHome_tabInteraction),
                findViewById(R.id.tv_mainHome_tabScript),
                findViewById(R.id.tv_mainHome_tabPersonal)};
    }

    @Override
    protected void initData() {
        handleIntent(getIntent());
    }

    @Override
    protected void initListener() {
        for (View tab : tabViews) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                selectTab(i);
            }
        }
    }

    /** Focuses the tab whose fragment has the given simple class name; other names are ignored. */
    @Override
    public void changeFocusTab(String focusFragment) {
        for (int i = 0; i < TAB_NAMES.length; i++) {
            if (TAB_NAMES[i].equals(focusFragment)) {
                selectTab(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentJumpEvent event) {
        if (event == null || event.getNumberJump() == null) {
            return;
        }
        LogManager.i("IntentJumpEvent " + event.getNumberJump());
        if (TAB_NAMES[TAB_PERSONAL_CENTER].equals(event.getNumberJump()) && event.getIsShowPower() == 1) {
            showPowerRecharge();
            return;
        }
        // A live room tab that already exists reads jumpType from this same event itself.
        if (TAB_NAMES[TAB_PIA_LIVE_ROOM].equals(event.getNumberJump())) {
            liveRoomType = event.getJumpType();
        }
        changeFocusTab(event.getNumberJump());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(IntentStickyEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            changeFocusTab(event.getNumberJump());
        }
    }

    /**
     * A WeChat or browser link, handed on by the entrance: a post (type 2) opens its detail and a
     * room (piaRoomId, type 1 or none) its theatre page, by id, as the entrance opens them for a
     * notification; both screens load the record themselves. A 3D room (type 4) and a memoir (type
     * 10) open as their IM cards open them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWechatIdEvent(WechatIdEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        if ("2".equals(event.getType()) && event.getQuestionId() > 0) {
            Entity_Vlog vlog = new Entity_Vlog();
            vlog.setQuestionId(event.getQuestionId());
            carryData.setEntity_vlog(vlog);
            carryData.setWakeupInputBox(true);
            IntentData.startNewActivity(this, Act_VerticalVlog_Detail.class, carryData);
        } else if ((event.getType() == null || "1".equals(event.getType())) && event.getTheatreId() > 0) {
            Entity_Theatre theatre = new Entity_Theatre();
            theatre.setTheatreId(event.getTheatreId());
            carryData.setEntityUser(VCApplication.getInstance().getUserEntity());
            carryData.setTempEntityTheatre(theatre);
            IntentData.startNewActivity(this, Act_Group_DetailPage.class, carryData);
        } else if ("5".equals(event.getType()) && event.getTheatreId() > 0) {
            Entity_Sub_WorldAllUserList subWorldAllUserList = new Entity_Sub_WorldAllUserList();
            subWorldAllUserList.setAvatarWorldId(event.getTheatreId());
            subWorldAllUserList.setAvatarRoleId(event.getQuestionId());
            carryData.setSubWorldAllUserList(subWorldAllUserList);
            IntentData.startNewActivity(this, Act_Sub_World_RoleDetails.class, carryData);
        } else if ("6".equals(event.getType()) && event.getTheatreId() > 0) {
            Entity_SelectFriendList selectFriendList = new Entity_SelectFriendList();
            selectFriendList.setAvatarRoleId(event.getTheatreId());
            selectFriendList.setUserId(event.getQuestionId());
            carryData.setSelectFriendList(selectFriendList);
            IntentData.startNewActivity(this, Act_Friends_Modelling_Home.class, carryData);
        } else if ("9".equals(event.getType()) && event.getTheatreId() > 0) {
            carryData.setScriptId(event.getTheatreId());
            IntentData.startNewActivity(this, Act_Home_Script_Details.class, carryData);
        } else if ("4".equals(event.getType()) && event.getTheatreId() > 0) {
            InvitationLiveRoomController.network_modellingJoinLiveRoom(event.getTheatreId(), this);
        } else if ("10".equals(event.getType()) && event.getTheatreId() > 0) {
            MemoryShareScriptController.openMemoir(event.getTheatreId(), event.getQuestionId(), 0, event.getAccessToken(), null, this);
        }
    }

    private void handleIntent(Intent intent) {
        int tab = currentTab < 0 ? 0 : currentTab;
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null && carryData.getMainTab_Goal() >= 0 && carryData.getMainTab_Goal() < TAB_NAMES.length) {
            tab = carryData.getMainTab_Goal();
        }
        int piaStatus = intent.getIntExtra("Search_Pia_Status", 0);
        int theatreStatus = intent.getIntExtra("Search_Theatre_Status", 0);
        LogManager.i("Main_Home Search_Pia_Status " + piaStatus + " serviceId " + intent.getStringExtra("serviceId")
                + " Search_Theatre_Status " + theatreStatus);
        if (piaStatus == 1001) {
            showPowerRecharge();
        } else if (piaStatus == 230 || piaStatus == 300 || piaStatus == 330) {
            selectTab(TAB_PIA_LIVE_ROOM);
        } else if (theatreStatus == 101 || theatreStatus == 103) {
            showTheatre(intent.getStringExtra("Search_Theatre_Value"));
        } else {
            selectTab(tab);
        }
    }

    /** Opens the personal centre tab with its power recharge dialog. */
    private void showPowerRecharge() {
        if (getSupportFragmentManager().findFragmentByTag(TAB_NAMES[TAB_PERSONAL_CENTER]) == null) {
            isShowPower = 1;
            selectTab(TAB_PERSONAL_CENTER);
            isShowPower = 0;
        } else {
            selectTab(TAB_PERSONAL_CENTER);
            Event_Power_Center powerCenter = new Event_Power_Center();
            powerCenter.setIsShowPower(1);
            EventBus.getDefault().post(powerCenter);
        }
    }

    /**
     * Shows the theatre page in place of the current tab. A search value travels to it as the
     * sticky FilterBean that it reads, as the other callers send it.
     */
    private void showTheatre(String searchValue) {
        if (!TextUtils.isEmpty(searchValue)) {
            FilterBean filterBean = new FilterBean();
            filterBean.setValue(searchValue);
            EventBus.getDefault().postSticky(filterBean);
        }
        Fragment theatre = getSupportFragmentManager().findFragmentByTag(THEATRE_TAG);
        if (theatre == null) {
            theatre = new Fragment_Theatre();
            Bundle args = new Bundle();
            args.putString("FragmentTheatreKey", "剧组页初始化");
            theatre.setArguments(args);
        }
        showFragment(theatre, THEATRE_TAG);
        currentTab = -1;
        for (View tabView : tabViews) {
            tabView.setSelected(false);
        }
    }

    private void selectTab(int index) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_NAMES[index]);
        if (fragment == null) {
            fragment = createTab(index);
        }
        showFragment(fragment, TAB_NAMES[index]);
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new Fragment_Tab_Home_Main();
            case 1:
                return new Fragment_Tab_Home_In_Harmony();
            case TAB_PIA_LIVE_ROOM:
                return Fragment_Tab_Home_Pia_Live_Room.newInstance(liveRoomType);
            case 3:
                return Fragment_Tab_Home_Interaction.newInstance();
            case 4:
                return Fragment_Tab_Home_ScriptMain.newInstance();
            default:
                return Fragment_Tab_Home_PersonalCenter.newInstance(isShowPower);
        }
    }

    /** Shows the fragment in the container and hides every other fragment there. */
    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment other : fm.getFragments()) {
            if (other != fragment && other.getId() == R.id.fl_mainHome_container) {
                ft.hide(other);
            }
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_mainHome_container, fragment, tag);
        }
        ft.commitNowAllowingStateLoss();
    }
}
