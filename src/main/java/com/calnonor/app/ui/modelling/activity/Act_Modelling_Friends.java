/*
 * Shows two fragment pages, a friends page and a fans page, in a tabbed pager for the role saved
 * in SharedPreferenceUtil and the house passed in the intent. getCurrentIntent reads the carried
 * data, and initView then builds both fragments from it. It adds one custom tab per title and
 * links the tabs and the pager in both directions. The carried position picks the start page, the
 * header title and whether the search label shows, and a page listener rewrites the title on each
 * later page change. The back icon finishes the activity, and the search label opens a search
 * screen.
 */
package com.calnonor.app.ui.modelling.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.Fragment_Modelling_Home_My_Fans;
import com.calnonor.app.ui.modelling.fragment.Fragment_Modelling_Home_My_Friends;
import com.calnonor.app.ui.modelling.view.CustomViewPager;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的 朋友圈 of vc
 */
public class Act_Modelling_Friends extends Base_Activity implements View.OnClickListener {
    private Entity_AddRole addRole;                                         // 创建的角色信息
    private Entity_AvatarHouse avatarHouse;                                 // 创建的房间信息
    /**
     * Start mode from the carried position: 1 opens page 0 and 2 opens page 1 with the house name
     * in the title. Any other value, including 0 when nothing was carried, leaves the pager on its
     * first page and the title and search label as the layout set them.
     */
    private int isFriends;
    /**
     * Passed only to the fans fragment's constructor.
     */
    private boolean isActivityType;

    @Override
    protected void getCurrentIntent() {
        // initFragmentList hands addRole and avatarHouse to the fragment constructors, so these
        // fields must be set before initView runs. With no carried data, addRole and avatarHouse
        // stay null, isFriends stays 0 and no start page is chosen.
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            // The role comes from the saved selection, not from the carried data, while the house
            // and position come from the carried data.
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = carryData.getAvatarHouse();
            isFriends = carryData.getPosition();
            isActivityType = carryData.isActivityType();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields are updated here. The fragments, tabs and title already built from the
        // old values are left as they are, and isActivityType keeps its first value.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            addRole = SharedPreferenceUtil.getSelectedAddRole();
            avatarHouse = carryData.getAvatarHouse();
            isFriends = carryData.getPosition();
        }
    }

    private AppCompatImageView img_friends_goBack;                          // 返回
    private AppCompatTextView tv_friends_searchView;                        // 搜索
    // tab 选择
    private TabLayout tl_subjectPosts_tabsContainer;
    // fragment 显示
    private CustomViewPager vp_subjectPosts_viewPager;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private AppCompatTextView tv_friendsTitle;
    private List<Integer> icons = new ArrayList<>();
    private List<String> fragmentTitle = new ArrayList<>();
    /**
     * Used for the tab being selected. Both entries are the same drawable, and only index 0 is
     * ever read.
     */
    private final int[] imageIdsUnSelect = new int[]{R.drawable.modelling_my_follow_vc_selector, R.drawable.modelling_my_follow_vc_selector};
    /**
     * Used for the tab being left. Only index 0 is read.
     */
    private final int[] imageIdsSelected = new int[]{R.drawable.modelling_my_follow_vc_no_selector, R.drawable.modelling_my_follow_vc_no_selector};
    @Override
    protected void initView() {
        img_friends_goBack = findViewById(R.id.img_friends_goBack);
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // Called before the adapter is set. The tabs and the setCurrentItem calls below drive the
        // page changes.
        vp_subjectPosts_viewPager.setScanScroll(false);
        tv_friends_searchView = findViewById(R.id.tv_friends_searchView);
        tv_friendsTitle = findViewById(R.id.tv_friendsTitle);
        // The order matters: the title, icon and fragment lists must be filled before
        // setTabFragment, which builds one tab per title and reads icons by tab index.
        initFragmentList();
        setTabFragment();
    }

    /**
     * 首页 的 fragment
     */
    private void initFragmentList() {
        // Titles and icons are reset, so each call starts from two entries. fragmentList is not
        // cleared, so each call appends two more fragments.
        if (fragmentTitle == null) {
            fragmentTitle = new ArrayList<>();
        } else {
            fragmentTitle.clear();
        }

        fragmentTitle.add("我关注的VC");                         // tab 的 title
        fragmentTitle.add("我的VC粉丝");                         // tab 的 title

        if (icons == null) {
            icons = new ArrayList<>();
        } else {
            icons.clear();
        }
        icons.add(R.drawable.modelling_my_follow_vc_no_selector);
        icons.add(R.drawable.modelling_my_follow_vc_no_selector);

        // 关注 fragment
        fragmentModellingHomeMyFriends = new Fragment_Modelling_Home_My_Friends(addRole, avatarHouse);
        // Index 0 is the follow page and index 1 is the fans page. The pager page numbers, tab
        // positions and titles all rely on this order.
        fragmentList.add(fragmentModellingHomeMyFriends);

        // 粉丝 fragment
        fragmentModellingHomeMyFans = new Fragment_Modelling_Home_My_Fans(addRole, avatarHouse, isActivityType);
        fragmentList.add(fragmentModellingHomeMyFans);
    }
    @SuppressLint("SetTextI18n")
    private void setTabFragment() {
        // Builds one tab per title, two here. The first tab is added already selected and gets the
        // selected-state icon, and the second keeps the icon getTabView took from the icons list.
        for (int i = 0; i < fragmentTitle.size(); i++) {
            @SuppressLint("WrongConstant")
            TabLayout.Tab tab = tl_subjectPosts_tabsContainer.newTab();
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
            // Both views come from the tab_layout view inflated in getTabView, where the ImageView
            // has the id tv_title.
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tv_title);
            AppCompatTextView tab_text = tab.getCustomView().findViewById(R.id.tv_tab_text);
            if (i == 0) {
                // addTab with true selects the tab as it is added. The listeners are registered
                // only after this loop, so no selection callback fires for it.
                tl_subjectPosts_tabsContainer.addTab(tab, true);
                tabIcon.setImageResource(imageIdsUnSelect[0]);
                tab_text.setText("我关注的VC");
            } else {
                tl_subjectPosts_tabsContainer.addTab(tab);
                tab_text.setText("我的VC粉丝");
            }
        }

        // The adapter keeps the activity's own fragmentList and fragmentTitle objects, and pages
        // are matched to titles by index.
        Modelling_HomeFragmentAdapter adapter = new Modelling_HomeFragmentAdapter(getSupportFragmentManager(), fragmentList,fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages held by the pager once loaded.
        vp_subjectPosts_viewPager.setOffscreenPageLimit(2);                                                    //  设置预加载
        // Two-way link: a page change selects the matching tab, and a tab selection moves the
        // pager to that page.
        vp_subjectPosts_viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl_subjectPosts_tabsContainer));
        tl_subjectPosts_tabsContainer.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_subjectPosts_viewPager));

        // Swaps icons on selection: the tab being selected gets imageIdsUnSelect[0] and the tab
        // being left gets imageIdsSelected[0]. Each tab's text is rewritten to its own fixed
        // title.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.tv_title);
                AppCompatTextView tab_text = tab.getCustomView().findViewById(R.id.tv_tab_text);
                if (tab.getPosition() == 0) {
                    tabIcon.setImageResource(imageIdsUnSelect[0]);
                    tab_text.setText("我关注的VC");
                }
                if (tab.getPosition() == 1) {
                    tabIcon.setImageResource(imageIdsUnSelect[0]);
                    tab_text.setText("我的VC粉丝");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.tv_title);
                AppCompatTextView tab_text = tab.getCustomView().findViewById(R.id.tv_tab_text);
                if (tab.getPosition() == 0) {
                    tabIcon.setImageResource(imageIdsSelected[0]);
                    tab_text.setText("我关注的VC");
                }
                if (tab.getPosition() == 1) {
                    tabIcon.setImageResource(imageIdsSelected[0]);
                    tab_text.setText("我的VC粉丝");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Example: position 2 moves the pager to page 1, which through the page link selects the
        // second tab. It then sets the title from the house name and hides the search label.
        if (isFriends == 1) {
            vp_subjectPosts_viewPager.setCurrentItem(0, true);
            tv_friendsTitle.setText("我关注的VC");
            tv_friends_searchView.setVisibility(View.VISIBLE);
        } else if (isFriends == 2) {
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
            // The fans listed are the house's role's, so the title names the house, here and in
            // the page listener below.
            tv_friendsTitle.setText(avatarHouse.getName()  + "的粉丝");
            tv_friends_searchView.setVisibility(View.GONE);
        }

        // Added after the initial setCurrentItem, so it does not fire for the start page. addRole
        // (or for 2, avatarHouse) must be non-null once page 1 is shown.
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 is treated as the fans page. Its title is the owner's name
                // plus a fixed suffix: the house name in mode 2, and the saved role's name
                // otherwise.
                if (position == 0) {
                    tv_friendsTitle.setText("我关注的VC");
                } else {
                    tv_friendsTitle.setText((isFriends == 2 ? avatarHouse.getName() : addRole.getName()) + "的粉丝");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Inflates a fresh tab view with no parent and sets its icon from icons. position must be
     * below icons.size(), which is 2 after initFragmentList.
     */
    public View getTabView(int position) {
        View customView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ImageView tab_img = customView.findViewById(R.id.tv_title);
        tab_img.setImageResource(icons.get(position));
        return customView;
    }

    /**
     * pager
     */
    public class Modelling_HomeFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same list objects the activity fills, so their contents decide the page count and
         * order.
         */
        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;
        public Modelling_HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // With this behaviour only the page on screen reaches the resumed state, and the other
            // page stays started.
            super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns null only when the list is missing or empty, and getCount then reports zero
            // pages.
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            // The page count equals the fragment count, which is 2 after one initFragmentList
            // call. A null or empty list gives 0.
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.size() : 0;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Read by index from the shared title list, in the same order as the fragments.
            return adapter_FragTitles.get(position);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_friends_goBack.setOnClickListener(this);
        tv_friends_searchView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles the two views registered in initListener, and any other id is ignored.
        switch (view.getId()) {
            case R.id.img_friends_goBack:
                finish();
                break;
            case R.id.tv_friends_searchView:
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // The search screen receives only a posts type of 2, with no role or house.
                carryData.setPostsType(2);
                IntentData.startNewActivity(getContext(), Act_Interchangeable_search.class, carryData);
                break;
        }
    }

    private Fragment_Modelling_Home_My_Friends fragmentModellingHomeMyFriends;
    private Fragment_Modelling_Home_My_Fans fragmentModellingHomeMyFans;

    @Override
    protected int getLayoutId() {
        return R.layout.act_modelling_friends;
    }
}
