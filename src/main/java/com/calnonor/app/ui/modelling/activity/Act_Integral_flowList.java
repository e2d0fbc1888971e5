/*
 * Shows a points balance passed in through INTENT_MODEL, a two-tab pager over a record fragment
 * and an exchange fragment, and a link to the rules page. getCurrentIntent copies the balance into
 * integrateNum, and initData prints it. initFragment creates both fragments once and hands them to
 * the inner adapter, which serves them from fragmentList by position, titled from strings at the
 * same index.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.modelling.fragment.integral.Fragment_Integral_Exchange;
import com.calnonor.app.ui.modelling.fragment.integral.Fragment_Integral_Record;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户积分流水
 */
public class Act_Integral_flowList extends Base_Activity implements View.OnClickListener {

    /**
     * Stays 0 when no carry data arrives, so the screen then shows 0.
     */
    private int integrateNum;
    private AppCompatImageView img_integral_back;
    private AppCompatTextView tv_my_integral_number, tv_my_integral_rule;
    private TabLayout integral_tabLayout;
    private ViewPager integral_viewPager;

    private Fragment_Integral_Record fragmentIntegralRecord;
    private Fragment_Integral_Exchange fragmentIntegralExchange;

    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles indexed by pager position; they must match fragmentList in length and order,
     * because getPageTitle indexes this array directly.
     */
    private final String[] strings = new String[]{"积分获取", "积分消费"};

    @Override
    protected int getLayoutId() {
        return R.layout.act_integral_flow_list;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            integrateNum = carryData.getNcreaseFeelValue();
        }
    }

    @Override
    protected void initView() {
        img_integral_back = findViewById(R.id.img_integral_back);
        tv_my_integral_number = findViewById(R.id.tv_my_integral_number);
        integral_tabLayout = findViewById(R.id.integral_tabLayout);
        integral_viewPager = findViewById(R.id.integral_viewPager);
        tv_my_integral_rule = findViewById(R.id.tv_my_integral_rule);

        initFragment();
    }

    private void initFragment() {
        fragmentIntegralRecord = new Fragment_Integral_Record();
        fragmentList.add(fragmentIntegralRecord);

        fragmentIntegralExchange = new Fragment_Integral_Exchange();
        fragmentList.add(fragmentIntegralExchange);

        FriendsFragmentAdapter mFriendsFragmentAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        integral_viewPager.setAdapter(mFriendsFragmentAdapter);

        // All three callbacks are empty; tab switching itself is wired by setupWithViewPager
        // below.
        integral_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // Builds one tab per adapter page, taking labels from getPageTitle, so the tabs read in
        // the order the fragments were added.
        integral_tabLayout.setupWithViewPager(integral_viewPager);

    }


    @Override
    protected void initData() {
        tv_my_integral_number.setText("" + integrateNum);
    }

    @Override
    protected void initListener() {
        this.img_integral_back.setOnClickListener(this);
        this.tv_my_integral_rule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.img_integral_back) {
            finish();
        } else if (vId == R.id.tv_my_integral_rule) {
            //等级介绍-积分规则
            new Unified_WebView_Util(getContext()).loadWapUrl("《积分规则》", "https://info.app.example/vpoint_rule.htm");
        }
    }

    @Override
    protected void onResumeData() {

    }


    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> worksTypeList) {
            // With this behavior only the visible fragment is resumed; the other page is held at
            // the started state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = worksTypeList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //页面不销毁
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for an empty or null list, but getCount then reports 0, so the pager
            // never requests an item.
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.get(position) : null;
        }


        @Override
        public int getCount() {
            return worksTypeList != null && worksTypeList.size() > 0 ? worksTypeList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            //不恢复状态
        }
    }

}
