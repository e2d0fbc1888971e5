/*
 * Shows a three-page tab screen of avatar choices: the user's own, the script crew's and the
 * system's. getCurrentIntent copies the script id, the crew id list and postsType from the
 * INTENT_MODEL extra. initView finds the views and calls initFragmentList, which builds the
 * fragments with those values and attaches them to the ViewPager through the inner adapter. The
 * TabLayout mirrors the pages, and the back image finishes the activity.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.rolefragment.Fragment_Role_Settings_My;
import com.calnonor.app.ui.homedrama.rolefragment.Fragment_Role_Settings_Script;
import com.calnonor.app.ui.homedrama.rolefragment.Fragment_Role_Settings_System;

import java.util.ArrayList;
import java.util.List;

public class Act_Select_RoleSettings extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back;
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;

    /**
     * Stays 0 when there is no INTENT_MODEL extra; given to all three fragments.
     */
    private long avatarScriptId;
    /**
     * The empty list is only a default, and getCurrentIntent replaces it with whatever the carry
     * data returns.
     */
    private List<String> avatarCrewIdArrayList = new ArrayList<>();
    /**
     * Stays 0 without the extra and goes unchanged to every fragment.
     */
    private int postsType;

    /**
     * Must follow the add order in initFragmentList: own avatars first, crew avatars second,
     * system avatars third. getPageTitle indexes it by page position.
     */
    private String[] fragmentTitle = {"我的形象", "剧组形象", "系统形象"};
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Role_Settings_My fragmentRoleSettingsMy;
    private Fragment_Role_Settings_System fragmentRoleSettingsSystem;
    private Fragment_Role_Settings_Script fragmentRoleSettingsScript;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            avatarScriptId = baseIntent_carryData.getScriptId();
            avatarCrewIdArrayList = baseIntent_carryData.getAvatarCrewIdArrayList();
            postsType = baseIntent_carryData.getPostsType();
            // Logs the crew id list as received, to confirm what reached the crew page.
            LogManager.i("avatarCrewIdArrayList2== " + avatarCrewIdArrayList);
        }
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // All callbacks are empty; tab taps change pages through setupWithViewPager in
        // initFragmentList.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initFragmentList();
    }

    /**
     * Uses the field values at call time, so getCurrentIntent must have run first or the fragments
     * get 0 ids and the default empty crew list.
     */
    private void initFragmentList() {
        fragmentRoleSettingsMy = new Fragment_Role_Settings_My(avatarScriptId, postsType);
        fragmentList.add(fragmentRoleSettingsMy);
        // Only the crew page receives the crew id list, together with the script id.
        fragmentRoleSettingsScript = new Fragment_Role_Settings_Script(avatarScriptId, avatarCrewIdArrayList, postsType);
        fragmentList.add(fragmentRoleSettingsScript);
        fragmentRoleSettingsSystem = new Fragment_Role_Settings_System(avatarScriptId, postsType);
        fragmentList.add(fragmentRoleSettingsSystem);

        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
        // Builds one tab per page from getPageTitle and keeps tab and page selection in step.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With three pages a limit of 3 keeps every page loaded, whichever page is shown.
        vp_subjectPosts_viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
    }

    @Override
    protected void onResumeData() {
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_playing_back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_role_settings;
    }

    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // Only the shown page's fragment is resumed; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int i) {
            // A null or empty list gives a count of 0, so the pager requests no item. Otherwise
            // the index is below the count.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.get(i) : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }

        /**
         * The fragment is never detached, so all three pages keep their views once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //留空，页面Fragment不被移除
        }
    }
}
