/*
 * Shows two tabs of the current user's work, a Pia list fragment and a participated-Vlog fragment,
 * inside a pager joined to a tab bar. getCurrentIntent reads the logged-in user and an optional
 * carried record from the "INTENT_MODEL" extra. initView wires the back button and then builds the
 * pager, giving the Pia fragment whatever record was read.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.piascript.mycenter.Fragment_PersonalCenter_MyParticipateVlog;
import com.calnonor.app.ui.piascript.mycenter.Fragment_PersonalCenter_MyPia;

import java.util.ArrayList;
import java.util.List;

public class Act_MyRoletheory extends Base_Activity {
    private Entity_User loggedInEntityUser;     //登录用户信息
    /**
     * Taken from the intent's carried data and passed to the Pia fragment; it stays null when the
     * extra is missing.
     */
    private Entity_FindPiaRecord findPiaRecord;


    private Fragment_PersonalCenter_MyPia personalCenterMyPia;              //我的pia戏
    private Fragment_PersonalCenter_MyParticipateVlog personalCenterMyParticipateVlog;//我的vlog

    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in pager order; there must be at least as many as fragments, because getPageTitle
     * indexes this array.
     */
    private final String[] fragmentTitle = new String[]{"我的Pia戏", "我的Vlog"};

    private TabLayout tl_personal_worksLayout;
    private ViewPager vp_personal_worksViewPager;



    @Override
    protected int getLayoutId() {
        return R.layout.act_myroletheory;
    }

    @Override
    protected void getCurrentIntent() {
        loggedInEntityUser = VCApplication.getInstance().getUserEntity();

        // The parcelable may be absent, so the record is only read when intentData is non-null.
        BaseIntent_CarryData intentData =
                getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentData != null) {
            findPiaRecord = intentData.getFindPiaRecord();
        }
    }

    @Override
    protected void initView() {

        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        tl_personal_worksLayout = findViewById(R.id.tl_personal_worksLayout);
        vp_personal_worksViewPager = findViewById(R.id.vp_personal_worksViewPager);

        // The pager is built during view setup, so findPiaRecord is used with whatever value it
        // holds when initView runs.
        initWorksList();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {

    }

    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            // The item is cast to Entity_Vlog, and false is returned without any further action.
            Entity_Vlog postsModel = (Entity_Vlog) obj;
            return false;
        }
    };




    private void initWorksList() {

        // The Pia fragment takes the record through its constructor; the Vlog fragment takes no
        // arguments.
        personalCenterMyPia = new Fragment_PersonalCenter_MyPia(findPiaRecord);
        fragmentList.add(personalCenterMyPia);

        personalCenterMyParticipateVlog = new Fragment_PersonalCenter_MyParticipateVlog();
        fragmentList.add(personalCenterMyParticipateVlog);

        MyRoleTheoryFragmentAdapter worksAdapter = new MyRoleTheoryFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_personal_worksViewPager.setAdapter(worksAdapter);
        tl_personal_worksLayout.setupWithViewPager(vp_personal_worksViewPager);
    }
    public class MyRoleTheoryFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public MyRoleTheoryFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // With this behaviour only the visible page reaches the resumed state, while other
            // pages are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = fragmentList;
            this.adapter_FragTitles = fragmentTitle;

        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 0 for a null or empty list, so getItem is only called with a valid
            // index.
            return adapter_Fragments != null && adapter_Fragments.size() > 0
                    ? adapter_Fragments.get(position)
                    : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragments != null && adapter_Fragments.size() > 0
                    ? adapter_Fragments.size()
                    : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the superclass handling runs; this screen adds nothing of its own for results.
        super.onActivityResult(requestCode, resultCode, data);


    }

}
