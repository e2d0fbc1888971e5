/*
 * Hosts a three-page script setup screen: a ViewPager bound to a TabLayout shows script, role and
 * opening-dialogue settings fragments. The values getCurrentIntent reads from the launching intent
 * are handed to each fragment when initView builds the pages, so they must be filled before
 * initView runs. Later results reach the fragments two ways: EventBus Event_CreateScript posts and
 * activity results with code 200. The screen registers with EventBus in initView and unregisters
 * in onDestroy.
 */
package com.calnonor.app.ui.homedrama.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarCrewListResponse;
import com.calnonor.app.datamodel.AvatarScriptResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.homedrama.event.Event_CreateScript;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Role_Settings;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Script_Settings;
import com.calnonor.app.ui.homedrama.fragment.Fragment_Titles_DialogUe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_New_BuiltScript extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_playing_back;
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    /**
     * Tab titles are looked up by page position, so this array must keep the same length and order
     * as fragmentList.
     */
    private String[] fragmentTitle = new String[]{"剧本设定", "角色设定", "片头对话"};
    /**
     * Filled once in initFragmentList; the adapter keeps this same list and overwrites its entries
     * in instantiateItem.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private int postsType;
    /**
     * Stays null when the intent carries no model, and the fragments then receive 0L instead.
     */
    private Long avatarScriptId;

    private AvatarCrewListResponse avatarCrewListResponse;
    private AvatarScriptResponse avatarScriptResponse;
    private Fragment_Script_Settings fragmentScriptSettings;
    private Fragment_Role_Settings fragmentRoleSettings;
    private Fragment_Titles_DialogUe fragmentTitlesDialogUe;

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_built_script_home;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void getCurrentIntent() {
        // If the "INTENT_MODEL" extra is absent, every field keeps its default: postsType 0 and
        // the rest null.
        BaseIntent_CarryData model = getIntent().getParcelableExtra("INTENT_MODEL");
        if (model != null) {
            postsType = model.getPostsType();
            avatarScriptId = model.getScriptId();
            avatarCrewListResponse = model.getAvatarCrewListResponse();
            avatarScriptResponse = model.getAvatarScriptResponse();
        }
    }

    @Override
    protected void initView() {

        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        img_playing_back = findViewById(R.id.img_playing_back);
        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        // All callbacks are empty; switching pages on tab taps comes from setupWithViewPager
        // below.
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

    private void initFragmentList() {

        // A missing script id is passed as 0L; the two responses are passed through as they are,
        // null included.
        fragmentScriptSettings = new Fragment_Script_Settings(Long.valueOf(avatarScriptId != null ? avatarScriptId : 0L),
                avatarCrewListResponse == null ? null : avatarCrewListResponse,
                avatarScriptResponse == null ? null : avatarScriptResponse);
        fragmentScriptSettings.setFragmentCache(true);
        fragmentList.add(fragmentScriptSettings);

        fragmentRoleSettings = new Fragment_Role_Settings(avatarScriptId != null ? avatarScriptId : 0L,
                avatarScriptResponse == null ? null : avatarScriptResponse);
        fragmentRoleSettings.setFragmentCache(true);
        fragmentList.add(fragmentRoleSettings);

        fragmentTitlesDialogUe = new Fragment_Titles_DialogUe(avatarScriptId != null ? avatarScriptId : 0L,
                avatarScriptResponse != null ? avatarScriptResponse : null);
        fragmentTitlesDialogUe.setFragmentCache(true);
        fragmentList.add(fragmentTitlesDialogUe);

        // The adapter is given fragmentList itself, so its replacements in instantiateItem also
        // change the activity's list.
        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);

        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each branch marks exactly one fragment visible and the other two hidden; a
                // position outside 0 to 2 changes nothing.
                if (position == 0) {
                    fragmentScriptSettings.setUserVisibleHint(true);
                    fragmentRoleSettings.setUserVisibleHint(false);
                    fragmentTitlesDialogUe.setUserVisibleHint(false);
                } else if (position == 1) {
                    fragmentRoleSettings.setUserVisibleHint(true);
                    fragmentScriptSettings.setUserVisibleHint(false);
                    fragmentTitlesDialogUe.setUserVisibleHint(false);
                } else if (position == 2) {
                    fragmentTitlesDialogUe.setUserVisibleHint(true);
                    fragmentScriptSettings.setUserVisibleHint(false);
                    fragmentRoleSettings.setUserVisibleHint(false);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // With three pages, a limit of 3 keeps every page attached whichever one is shown.
        vp_subjectPosts_viewPager.setOffscreenPageLimit(3);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Balances the registration in initView so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

    }

    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // With this behavior, only the page currently shown is moved to the resumed state; the
            // others stop at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // When the list is empty, getCount reports 0, so the pager asks for no items.
            return adapter_Fragment == null || adapter_Fragment.size() <= 0 ? null : adapter_Fragment.get(position);
        }

        @Override
        public int getCount() {
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title array directly by position; a position past its end throws.
            return adapter_FragTitles[position];
        }

        // Pages are kept alive; nothing is torn down here
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds, for example
            // one restored after the activity was recreated, rather than the list's instance. The
            // typed fields and the list are pointed at the returned fragment so that later calls
            // reach the attached one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof Fragment_Script_Settings) {
                fragmentScriptSettings = (Fragment_Script_Settings) fragment;
            } else if (fragment instanceof Fragment_Role_Settings) {
                fragmentRoleSettings = (Fragment_Role_Settings) fragment;
            } else if (fragment instanceof Fragment_Titles_DialogUe) {
                fragmentTitlesDialogUe = (Fragment_Titles_DialogUe) fragment;
            }
            adapter_Fragment.set(position, fragment);
            return fragment;
        }

    }

    @Override
    protected void initListener() {
        img_playing_back.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_CreateScript event) {

        // Ignores events whose script id is zero or negative or whose crew id list is null.
        if (event == null || event.getAvatarScriptId() <= 0 || event.getAvatarCrewIdList() == null)
            return;


        // Script settings gets the crew id list and role settings gets the script id; either is
        // skipped if its fragment is not yet set.
        if (fragmentScriptSettings != null)
            fragmentScriptSettings.activityResult(event.getAvatarCrewIdList());

        if (fragmentRoleSettings != null)
            fragmentRoleSettings.activityResult(Long.valueOf(event.getAvatarScriptId()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts on result code 200 from any request; a missing "avatarCrewId" extra yields 0, and
        // crewName may be null.
        if (resultCode == 200) {
            long avatarCrewId = data.getLongExtra("avatarCrewId", 0);
            String crewName = data.getStringExtra("crewName");

            if (fragmentRoleSettings != null)
                fragmentRoleSettings.activityResult(avatarCrewId, crewName);
        }
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {

        // Only the back image is handled, and tapping it closes the screen.
        switch (v.getId()) {

            case R.id.img_playing_back:
                finish();
                break;
        }

    }
}
