/*
 * Builds a two-tab VIP recharge screen in which a pager holds a monthly-card page and a
 * yearly-card page, and a tab strip is linked to that pager. The top banner image changes to match
 * the selected page. The position read from the Intent's parcelable "INTENT_MODEL" is passed to
 * both page fragments, so it must be read before initView builds them. Titles and fragments are
 * kept in parallel lists whose indexes must line up, with index 0 for the monthly card and index 1
 * for the yearly card.
 */
package com.calnonor.app.ui;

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
import com.calnonor.app.ui.modelling.view.CustomViewPager;
import com.calnonor.app.ui.vipfragment.Fragment_MonthlyCard;
import com.calnonor.app.ui.vipfragment.Fragment_YearCard;

import java.util.ArrayList;
import java.util.List;

/**
 * vip 充值
 *
 */

public class Act_Vip_Recharge extends Base_Activity {
    private TabLayout tl_subjectPosts_tabsContainer;
    private CustomViewPager vp_subjectPosts_viewPager;
    private List<String> fragmentTitle = new ArrayList<>();
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<Integer> icons = new ArrayList<>();
    private Fragment_MonthlyCard fragmentMonthlyCard;
    private Fragment_YearCard fragmentYearCard;
    /**
     * Stays 0 when the Intent carries no "INTENT_MODEL", and is passed unchanged into both
     * fragment constructors.
     */
    private int position;//定位到不同的充值页面的标识
    private AppCompatImageView img_vip_topBanner;//顶部背景

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intent_model = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intent_model != null) {
            position = intent_model.getPosition();
        }
    }

    @Override
    protected void initView() {
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        img_vip_topBanner = findViewById(R.id.img_vip_topBanner);

        // Both lists must be filled before setTabFragment creates the adapter, which reads them.
        initFragmentList();
        setTabFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_vip_recharge;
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


    // 初始化Fragment
    private void initFragmentList() {
        // Clearing lets a repeat call start the titles over instead of appending a second pair.
        if (fragmentTitle == null) {
            fragmentTitle = new ArrayList<>();
        } else {
            fragmentTitle.clear();
        }
        fragmentTitle.add("vip月卡");
        fragmentTitle.add("vip年卡");
        fragmentMonthlyCard = new Fragment_MonthlyCard(position);
        fragmentList.add(fragmentMonthlyCard);
        fragmentYearCard = new Fragment_YearCard(position);
        fragmentList.add(fragmentYearCard);
    }

    // 绑定Fragment
    private void setTabFragment() {
        Modelling_HomeFragmentAdapter mDubFragmentAdapter = new Modelling_HomeFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(mDubFragmentAdapter);
        // Tab labels come from the adapter's getPageTitle, so the tabs show the two titles in list
        // order.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field and is the page index. Selecting page 1 shows
                // the yearly banner, and any index other than 0 takes the else branch.
                if (position == 0) {
                    img_vip_topBanner.setImageResource(R.drawable.vip_recharge_top_bg);
                } else {
                    img_vip_topBanner.setImageResource(R.drawable.vip_recharge_top_year_bg);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // 适配器
    public class Modelling_HomeFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public Modelling_HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // With this behavior only the visible page's fragment reaches the resumed state, while
            // the neighbouring page stays merely started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only for an empty list, a case the pager never requests because
            // getCount is then 0. Otherwise position 1 yields the yearly fragment.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Needs the title list to be at least as long as the fragment list, or a page index
            // runs past the titles.
            return adapter_FragTitles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
