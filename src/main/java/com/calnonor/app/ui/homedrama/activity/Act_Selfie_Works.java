/*
 * Shows four tabbed pages of the user's works and opens on the page chosen by postsType from the
 * launch intent. getCurrentIntent stores postsType. initView finds the tab strip and pager, then
 * calls initFragmentList, which creates the four fragments, attaches them through the inner
 * adapter, links the tabs and jumps to the chosen page. This screen sets no click listeners.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Ai;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Script;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_Selfie;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Works_World;

import java.util.ArrayList;
import java.util.List;

public class Act_Selfie_Works extends Base_Activity {
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;

    private Fragment_Works_Selfie fragmentWorksSelfie;
    private Fragment_Works_Script fragmentWorksScript;
    private Fragment_Works_World fragmentWorksWorld;
    private Fragment_Works_Ai fragmentWorksAi;

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles by page index, matching the add order in initFragmentList; getPageTitle reads this
     * array by position.
     */
    private final String[] fragmentTitle = {"自拍", "玩过的创剧", "世界事件", "回忆录"};
    /**
     * Used as the index of the first page shown; 0 when the intent has no INTENT_MODEL extra.
     */
    private int postsType;

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (baseIntent_carryData != null) {
            postsType = baseIntent_carryData.getPostsType();
        }
    }

    @Override
    protected void initView() {
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // Callbacks are empty; page switching on tab taps comes from setupWithViewPager.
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
     * No offscreen limit is set, so the pager's default applies. Pages still keep their views once
     * created, because destroyItem does not detach them.
     */
    private void initFragmentList() {
        fragmentWorksSelfie = new Fragment_Works_Selfie();
        fragmentList.add(fragmentWorksSelfie);
        fragmentWorksScript = new Fragment_Works_Script();
        fragmentList.add(fragmentWorksScript);
        fragmentWorksWorld = new Fragment_Works_World();
        fragmentList.add(fragmentWorksWorld);
        fragmentWorksAi = new Fragment_Works_Ai();
        fragmentList.add(fragmentWorksAi);

        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
        // Creates the four tabs from getPageTitle and ties tab selection to the page position.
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
        // Runs after the adapter is set so the index is checked against four pages. ViewPager
        // clamps it: postsType 2 opens the third page, a negative value opens the first, and 9
        // opens the fourth.
        vp_subjectPosts_viewPager.setCurrentItem(postsType, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_selfie_works;
    }


    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // Only the page on screen is resumed; the other fragments stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int i) {
            // With a null or empty list getCount is 0, so this is not called. Otherwise the index
            // comes from the pager and is below the count.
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
         * The fragment stays attached after its page leaves the offscreen window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //留空，页面Fragment不被移除
        }
    }
}
