/*
 * Shows a two-page tab screen of avatar choices, each page a fragment built with the postsType
 * read from the launch intent. getCurrentIntent stores postsType. initView finds the views and
 * calls initFragmentList, which creates both fragments, gives them and their titles to the inner
 * pager adapter, and links the TabLayout to the ViewPager. fragmentList and fragmentTitle are
 * shared with the adapter, so page order and title order must match. The back image finishes the
 * activity.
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
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.eventrolefragment.Fragment_Role_Event_My;
import com.calnonor.app.ui.homedrama.eventrolefragment.Fragment_Role_Event_System;

import java.util.ArrayList;
import java.util.List;

public class Act_Select_Event_RoleSettings extends Base_Activity implements View.OnClickListener {
    private AppCompatImageView img_playing_back;
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;

    /**
     * Stays 0 when the intent has no INTENT_MODEL extra, and is passed unchanged to both page
     * fragments.
     */
    private int postsType;

    /**
     * Titles by page index: entry 0 labels the fragment at fragmentList index 0. getPageTitle
     * reads this array directly, so it needs one entry per fragment.
     */
    private String[] fragmentTitle = {"我的形象", "系统形象"};
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Role_Event_My fragmentRoleSettingsMy;
    private Fragment_Role_Event_System fragmentRoleSettingsSystem;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent != null) {
            postsType = baseIntent.getPostsType();
        }
    }

    @Override
    protected void initView() {
        img_playing_back = findViewById(R.id.img_playing_back);
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // Every callback is empty, because setupWithViewPager in initFragmentList already switches
        // pages when a tab is tapped.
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
     * Reads postsType at the moment it is called, so getCurrentIntent must have run first or both
     * fragments receive 0.
     */
    private void initFragmentList() {
        fragmentRoleSettingsMy = new Fragment_Role_Event_My(postsType);
        fragmentList.add(fragmentRoleSettingsMy);
        fragmentRoleSettingsSystem = new Fragment_Role_Event_System(postsType);
        fragmentList.add(fragmentRoleSettingsSystem);

        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps the selected tab
        // and the current page in step.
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
        // A limit of 3 covers more than the two pages, so neither page is dropped for being off
        // screen.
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
            // With this behaviour only the visible page's fragment is resumed, and the other stays
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int i) {
            // getCount returns 0 for a null or empty list, so in that case the pager never asks
            // for an item.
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
         * Because super is not called, a page's fragment is never detached when it leaves the
         * offscreen window, so it keeps its view once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //留空，页面Fragment不被移除
        }
    }
}
