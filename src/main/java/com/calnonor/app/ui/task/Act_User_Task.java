/*
 * Builds the task-center screen from the signed-in user's freshly fetched profile. initView wires
 * the views and tab styling, then initFragmentList requests the user record; the success callback
 * fills the parallel title and fragment lists, sets up the pager and tabs, and fetches the badge
 * counts. A user flagged as new gets two tabs, the newbie page and the welfare page; any other
 * user gets one untabbed daily-task page. Both child fragments call back into this activity after
 * a reward is claimed, which re-requests the badge counts.
 */
package com.calnonor.app.ui.task;

import android.graphics.Typeface;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.Dialog_SignIn_Task;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户页，任务中心
 */
public class Act_User_Task extends Base_Activity implements View.OnClickListener, Fragment_Task_Newbie.MyListener, Fragment_Task_Normal.MyListenerNormal {

    private  RelativeLayout ll_user_task_bg;
    private  LinearLayout ll_tab_bg;
    private AppCompatImageView titleBar_UserTask;
    private AppCompatImageView img_UserTask_cover;
    private TabLayout tl_UserTask_tabsContainer;
    private ViewPager vp_UserTask_viewPager;
    /** 顶部个数对应的标签  例：萌新任务、福利任务 */
    private  final List<String> fragmentTitle = new ArrayList<>();
    /** 顶部标签对应的页面 */
    private  final List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter taskFragAdapter;


    private RelativeLayout rl_UserTask_covers;
    private LinearLayout ll_UserTask_covers;
    private AppCompatImageView img_UserTask_covers;

    /**
     * Tens and units digits of the remaining new-user days, drawn with the font loaded in
     * initView.
     */
    private  AppCompatTextView tv_ten_day,tv_day;
    private  AppCompatTextView tv_sign_month;

    private Fragment_Task_Newbie frag_taskNewbie;//萌新任务
    private Fragment_Task_Normal frag_taskNormal;//福利任务

    private  AppCompatImageView img_newBle_arrow;

    /**
     * Taken from the launching intent's "INTENT_MODEL" extra and handed to the normal-task
     * fragment; it stays null when the extra is absent.
     */
    private Entity_AddRole addRole;

    private  AppCompatTextView tv_assistant_unread1;
    private  AppCompatTextView tv_assistant_unread2;

    private Entity_User loginUser;//登录用户信息
    /**
     * Set only by the profile request; the badge logic reads it, so badges stay hidden until it
     * arrives.
     */
    private Entity_User entityUser;//服务端返回用户信息

    /**
     * day holds the units digit and days the tens digit of the remaining new-user days.
     */
    private String day;
    private String days;

    private Dialog_SignIn_Task dialogSignInTask = null;


    @Override
    protected int getLayoutId() {
        return R.layout.act_user_task;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            addRole = intentData.getAddRole();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar_UserTask = findViewById(R.id.titleBar_UserTask);
        img_UserTask_cover = findViewById(R.id.img_UserTask_cover);
        tl_UserTask_tabsContainer = findViewById(R.id.tl_UserTask_tabsContainer);
        ll_tab_bg = findViewById(R.id.ll_tab_bg);
        ll_user_task_bg = findViewById(R.id.ll_user_task_bg);
        vp_UserTask_viewPager = findViewById(R.id.vp_UserTask_viewPager);
        rl_UserTask_covers = findViewById(R.id.rl_UserTask_covers);
        ll_UserTask_covers = findViewById(R.id.ll_UserTask_covers);
        img_UserTask_covers = findViewById(R.id.img_UserTask_covers);
        tv_ten_day = findViewById(R.id.tv_ten_day);
        tv_day = findViewById(R.id.tv_day);
        tv_sign_month = findViewById(R.id.tv_sign_month);
        img_newBle_arrow = findViewById(R.id.img_newBle_arrow);
        tv_assistant_unread1 = findViewById(R.id.tv_assistant_unread1);
        tv_assistant_unread2 = findViewById(R.id.tv_assistant_unread2);


        //获取当前月份信息
        Time t = new Time("GMT+8");
        t.setToNow();
        // Time months are zero-based, so March (month 2) becomes 3 and the label reads "3月签到"; the
        // clock is read in the GMT+8 zone.
        int currentMonth = t.month + 1;
        LogManager.i("当前月份 " + currentMonth);
        tv_sign_month.setText(currentMonth+"月签到");

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/vcoser_level.ttf");
        tv_ten_day.setTypeface(typeface);
        tv_day.setTypeface(typeface);

        tl_UserTask_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Branches on tab text, so the titles here must match the strings added in the
                // profile callback exactly.
                if(tab.getText().equals("萌新任务")){
                    ll_UserTask_covers.setVisibility(View.VISIBLE);
                    rl_UserTask_covers.setVisibility(View.VISIBLE);
                    img_UserTask_covers.setVisibility(View.GONE);
                    ll_tab_bg.setBackgroundResource(R.drawable.bg_item_topradioff214b_20dp);
                    ll_user_task_bg.setBackgroundResource(R.color.tab_text_716FEA);
                    titleBar_UserTask.setImageResource(R.drawable.icon_goback);
                    // The newbie tab swaps in its own TextView to force a 16sp white label,
                    // because applyDimension from px to px returns the 16 unchanged;
                    // onTabUnselected removes it again.
                    TextView tv = new TextView(Act_User_Task.this);
                    //重新设置TabLayout textsize
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,16, getResources().getDisplayMetrics()));
                    //setTextColor
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.word_color_white));
                    tv.setText(tab.getText());
                    tab.setCustomView(tv);
                    // The first colour is for unselected tabs and the second for the selected one.
                    tl_UserTask_tabsContainer.setTabTextColors(ContextCompat.getColor(getContext(), R.color.default_color_alpha75_ffffff),ContextCompat.getColor(getContext(), R.color.word_color_white));
                    // The newbie fragment exists only after the profile reply marks the user as
                    // new, so a tab event before that reply must skip this call.
                    if (frag_taskNewbie != null){
                        frag_taskNewbie.initialization(true);
                    }

                }

                // The welfare tab switches the header to a white theme with the dark back icon and
                // dark tab text.
                if(tab.getText().equals("福利任务")){
                    img_UserTask_covers.setVisibility(View.VISIBLE);
                    ll_UserTask_covers.setVisibility(View.GONE);
                    rl_UserTask_covers.setVisibility(View.GONE);
                    ll_tab_bg.setBackgroundResource(R.drawable.bg_item_topradiowhite_20dp);
                    ll_user_task_bg.setBackgroundResource(R.color.white);
                    titleBar_UserTask.setImageResource(R.drawable.icon_btn_goback);
                    tl_UserTask_tabsContainer.setTabTextColors(ContextCompat.getColor(getContext(), R.color.word_color_8C),ContextCompat.getColor(getContext(), R.color.word_color_272E36));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view restores the TabLayout's default label, so the white
                // 16sp style applies only while the newbie tab is selected.
                if(tab.getText().equals("萌新任务")) {
                    tab.setCustomView(null);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Pages are built only after the profile request returns, so the pager is empty until
        // then.
        initFragmentList();

    }

    /**
     * 根据后台返回的值判断用户 控制tabLayout显示和布局情况
     */
    private void initFragmentList() {
        // With no logged-in user, no request is made and the screen never gets pages.
        loginUser = VCApplication.getInstance().getUserEntity();
        //重新请求最新的用户信息
        if (loginUser != null) {
            getFindUserMainByUserIdNoCache(loginUser.getUserId());
        }
    }
    @Override
    protected void initListener() {
        titleBar_UserTask.setOnClickListener(this);
        tv_sign_month.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
        // Refreshes the cached login user only; the pages and tabs are not rebuilt on resume.
        loginUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBar_UserTask: {//返回
                finish();
            }
            break;
            case R.id.tv_sign_month: {//月签到弹窗
                // The dialog reports a choice code; only 1 is handled, opening the shop for the
                // sign-in exchange with request code 7788.
                dialogSignInTask = new Dialog_SignIn_Task(this,false).setSelectedCallback(new Dialog_SignIn_Task.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int value) {
                        switch (value) {
                            case 1: {
                                //兑换
                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                intentData.setShopMain_name("签到");
                                IntentData.startNewActivityForResult(Act_User_Task.this, Act_Modelling_Shop_Main.class,intentData, 7788);
                            }break;
                            default:
                        }
                    }
                });
                if (dialogSignInTask != null){
                    dialogSignInTask.show();
                }
            }
            break;
            default:
        }
    }

    /**
     * Both fragment listener callbacks route to the same badge refresh after a reward is claimed.
     */
    @Override
    public void missionReward() {
        //刷新消息未读角标
        getRewardFinishCount();
    }

    @Override
    public void missionRewardNormal() {
        //刷新消息未读角标
        getRewardFinishCount();
    }

    /**
     * 获取用户信息
     */
    private void getFindUserMainByUserIdNoCache(long useId) {
        // Fetches the profile with the no-cache request so the new-user flag and remaining days
        // are current.
        Network_FindUserMainByUserIdNoCache network_userMainByUserId = new Network_FindUserMainByUserIdNoCache();
        network_userMainByUserId.setUserId(useId);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_userMainByUserId, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resData, String cacheData) {
                // fragmentTitle and fragmentList are parallel, since the adapter reads both by
                // position, and they are appended to without clearing; this callback runs once,
                // from initView through initFragmentList.
                entityUser = (Entity_User) resData;
                if (entityUser != null){
                    //判断新手数据显示
                    if (entityUser.getNewUser() == 1){
                        // New user: the titles become ["萌新任务", "福利任务"] and the fragments become
                        // [newbie, normal]. The welfare title is added after the day display so it
                        // lines up with the normal fragment added below.
                        tl_UserTask_tabsContainer.setVisibility(View.VISIBLE);
                        fragmentTitle.add("萌新任务");
                        frag_taskNewbie = new Fragment_Task_Newbie(true);
                        frag_taskNewbie.setFragmentCache(true);
                        fragmentList.add(frag_taskNewbie);
                        img_newBle_arrow.setVisibility(View.VISIBLE);
                        //剩余新手天数拆分为十位和个位显示
                        if (entityUser.getRemainNewUserDayNum() > 0){
                                // Splits the count into two digits. 15 gives days "1" and day "5";
                                // 7 gives days "0" and day "7". Only a positive count updates
                                // them; otherwise both keep their earlier values, null on first
                                // load.
                                if (String.valueOf(entityUser.getRemainNewUserDayNum()).length() >= 2){
                                    days =String.valueOf(entityUser.getRemainNewUserDayNum()).substring(0,1);
                                    day = String.valueOf(entityUser.getRemainNewUserDayNum()).substring(String.valueOf(entityUser.getRemainNewUserDayNum()).length() - 1);
                                }else {
                                    days = "0";
                                    day = entityUser.getRemainNewUserDayNum() + "";
                                }

                        }
                        tv_ten_day.setText(days);
                        tv_day.setText(day);
                        fragmentTitle.add("福利任务");
                    }else {
                        // Existing user: one "每日任务" title for the single normal page, with the
                        // tabs and newbie header hidden.
                        rl_UserTask_covers.setVisibility(View.GONE);
                        ll_UserTask_covers.setVisibility(View.GONE);
                        tl_UserTask_tabsContainer.setVisibility(View.GONE);
                        img_UserTask_covers.setVisibility(View.VISIBLE);
                        fragmentTitle.add("每日任务");
                        img_newBle_arrow.setVisibility(View.GONE);
                    }

                    // The normal-task fragment is added in both branches, so it is always the last
                    // page.
                    frag_taskNormal = new Fragment_Task_Normal(addRole);
                    frag_taskNormal.setFragmentCache(true);
                    fragmentList.add(frag_taskNormal);
                    taskFragAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
                    vp_UserTask_viewPager.setAdapter(taskFragAdapter);
                    // Attaching the tabs to the pager creates the tabs from the adapter's page
                    // titles.
                    tl_UserTask_tabsContainer.setupWithViewPager(vp_UserTask_viewPager);
                    // Badges are fetched only after entityUser is set, because the badge logic
                    // depends on its new-user flag.
                    getRewardFinishCount();
                    vp_UserTask_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Page 0 is the newbie page in the two-tab layout, so the arrow shows
                            // only there.
                            if (position == 0){
                                img_newBle_arrow.setVisibility(View.VISIBLE);
                            }else {
                                img_newBle_arrow.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                }
            }

            // Failure and timeout leave the pager without an adapter and the screen empty.
            @Override
            public void onFailure(Response_JsonModel response, Object resData, String cacheData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);

    }

    /**
     * 获取已完成任务红点角标
     */
    private void getRewardFinishCount(){
        // The reply is a map from task-type key ("10", "20", "30") to a completed-task count.
        RequestManager.getInstance().requestComDataByGet(Act_User_Task.this, new Network_RewardFinishCount(), HashMap.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object resData, String cacheData) {
                if (response != null && response.getData() != null) {
                    HashMap<String,Integer> hashMap = (HashMap<String,Integer>)resData;
                    LogManager.i("hashMap== "+hashMap);
                    //根据value判断角标显示（主要是根据角标数量控制显示,领取任务后刷新返回角标显示与隐藏和数字显示）
                    if (entityUser != null && entityUser.getNewUser() == 1) {
                            /**
                             * hashKey类型值 10、20、30
                             */
                            tv_assistant_unread2.setVisibility(View.GONE);
                            // For a new user, key "10" sets the first badge and a positive count
                            // under "20" or "30" shows the second. For example, {"10":0,"20":3}
                            // hides badge 1 and shows badge 2. Badge 2 is reset to hidden before
                            // the loop, so it shows only if some key turns it on. Badge 1 keeps
                            // its state if key "10" is missing.
                            for (String key : hashMap.keySet()) {
                                if (key.equals("10")) {
                                    if (hashMap.get(key)!= null && hashMap.get(key) > 0){
                                        tv_assistant_unread1.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_assistant_unread1.setVisibility(View.GONE);
                                    }
                                }if (key.equals("20") || key.equals("30")) {
                                    LogManager.i("value="+hashMap.get(key));
                                if (hashMap.get(key)!= null && hashMap.get(key) > 0){
                                    tv_assistant_unread2.setVisibility(View.VISIBLE);
                                }
                            }

                            }
                    }else {
                        // A non-new user, or a reply that arrives before the profile, hides both
                        // badges.
                        tv_assistant_unread1.setVisibility(View.GONE);
                        tv_assistant_unread2.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object resData, String cacheData) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**
     * Holds the activity's own list instances, so pages and titles must not be changed after the
     * adapter is attached.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // With this behaviour, only the visible fragment is moved to RESUMED and the others
            // are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 0 for an empty list, so the null branch here is not reached during
            // normal paging.
            return (adapter_Fragment != null && adapter_Fragment.size() > 0)?adapter_Fragment.get(position):null;
        }

        @Override
        public int getCount() {
            return (adapter_Fragment != null && adapter_Fragment.size() > 0)?adapter_Fragment.size():0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the parallel title list by the same position, which therefore must be at least
            // as long as the fragment list.
            return adapter_FragTitles.get(position);
        }

        /**
         * Skipping the superclass call keeps off-screen fragments attached, so switching tabs does
         * not recreate their views.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不销毁页面，保留已创建的Fragment
        }
    }

}
