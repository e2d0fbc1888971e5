/*
 * Lets the user fill in a script on two swipeable pages, an outline and details, shown in a
 * ViewPager linked to a TabLayout. The script entity and posting type come from the launching
 * Intent's INTENT_MODEL extra, and both page fragments receive them when the views are built.
 * Selecting the first tab shows the preview and save buttons and sets the outline title; any other
 * tab hides them and shows the details title. Results that come back for request code 555 are
 * passed on over the default EventBus as Event_Pictures.
 */
package com.calnonor.app.ui.unity.room.editround.activity;

import android.app.Activity;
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
import com.calnonor.app.datamodel.Entity_AddDrama;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.event.Event_Pictures;
import com.calnonor.app.ui.unity.room.editround.fragment.Fragment_Script_Details;
import com.calnonor.app.ui.unity.room.editround.fragment.Fragment_Script_Outline;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善剧本
 */
public class Act_Establish_Script extends Base_Activity implements View.OnClickListener {
    private Entity_AddDrama entityAddDrama;/* 实体对象 */
    private final List<Fragment> fragmentList = new ArrayList<>();/* 接收fragment页面 */
    private ViewPager integral_viewPager;/* 接收.调度对象 */
    private TabLayout integral_tabLayout;
    /**
     * Tab titles by page position. The adapter indexes this array directly, so it needs one entry
     * for each fragment in fragmentList.
     */
    private final String[] strings = {"剧本大纲", "剧本详情"};/* 本页面需要使用的tab名称 */
    private AppCompatImageView img_scriptDetails_back;
    private AppCompatTextView tv_script_outline_preview, tv_script_outline_preservation;/* 预览 保存*/
    private Fragment_Script_Details fragmentScriptDetails;
    private Fragment_Script_Outline fragmentScriptOutline;
    private int postsType;/* 需要剧本添加的类型【发布/编辑】 */
    private AppCompatTextView tv_scriptDetails_Title;

    @Override
    protected int getLayoutId() {
        return R.layout.act_establish_script;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData baseIntent_carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        // Without INTENT_MODEL both fields keep their defaults, a null entity and posting type 0,
        // and the fragments receive those values.
        if (baseIntent_carryData != null) {
            entityAddDrama = baseIntent_carryData.getEntityAddDrama();
            postsType = baseIntent_carryData.getPostsType();
        }
    }

    @Override
    protected void initView() {
        img_scriptDetails_back = findViewById(R.id.img_scriptDetails_back);
        integral_tabLayout = findViewById(R.id.integral_tabLayout);
        integral_viewPager = findViewById(R.id.integral_viewPager);
        tv_script_outline_preview = findViewById(R.id.tv_script_outline_preview);
        tv_script_outline_preservation = findViewById(R.id.tv_script_outline_preservation);
        tv_scriptDetails_Title = findViewById(R.id.tv_scriptDetails_Title);
        /* 初始化fragment */
        this.initFragment();
    }

    @Override
    protected void initData() {
    }

    /**
     * 初始化
     */
    private void initFragment() {
        /* 剧本大纲 */
        fragmentScriptOutline = new Fragment_Script_Outline(entityAddDrama, postsType);
        // The order of the adds fixes the page positions: the outline is 0 and the details page is
        // 1. This matches the strings array and the position check in onTabSelected.
        fragmentList.add(fragmentScriptOutline);
        /* 剧本详情 */
        fragmentScriptDetails = new Fragment_Script_Details(entityAddDrama, postsType);
        fragmentList.add(fragmentScriptDetails);
        /* 初始化页面跟随动作 */
        FriendsFragmentAdapter fFragmentAdapter = new FriendsFragmentAdapter(getSupportFragmentManager(), fragmentList);
        integral_viewPager.setAdapter(fFragmentAdapter);
        /* 添加页面选择监听，同时作用于tab跟随页面切换 */
        integral_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    tv_script_outline_preview.setVisibility(View.VISIBLE);
                    tv_script_outline_preservation.setVisibility(View.VISIBLE);
                    tv_scriptDetails_Title.setText("剧本大纲");
                } else {
                    tv_script_outline_preview.setVisibility(View.GONE);
                    tv_script_outline_preservation.setVisibility(View.GONE);
                    tv_scriptDetails_Title.setText("剧本详情");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Links the tabs to the pager. Tab titles then come from getPageTitle, and swiping the
        // pager selects the matching tab, which fires the listener added above.
        integral_tabLayout.setupWithViewPager(integral_viewPager);/* tab关联viewpage */
    }

    @Override
    protected void initListener() {
        img_scriptDetails_back.setOnClickListener(this);
        tv_script_outline_preview.setOnClickListener(this);
        tv_script_outline_preservation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (R.id.img_scriptDetails_back == resId) {
            finish();
        }
    }

    @Override
    protected void onResumeData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is logged, whatever its request code.
        LogManager.i("选取成功" + requestCode);
        // Only request code 555 with RESULT_OK is passed on. The returned Intent, which may be
        // null, is wrapped in Event_Pictures and posted on the default EventBus, so any registered
        // subscriber receives it.
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                Event_Pictures event_pictures = new Event_Pictures();
                event_pictures.setIntent(data);
                EventBus.getDefault().post(event_pictures);
            }
        }
    }

    /**
     * tab+viewpage 跟随动作
     */
    private class FriendsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's fragmentList itself rather than a copy, so later changes to that
         * list show up here.
         */
        private final List<Fragment> worksTypeList;

        public FriendsFragmentAdapter(FragmentManager fm, List<Fragment> list) {
            // With this behavior only the page on screen is moved to the resumed state, and
            // off-screen fragments stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.worksTypeList = list;
        }

        @Override
        public Fragment getItem(int position) {
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (worksTypeList != null && worksTypeList.size() > 0) {
                return worksTypeList.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Left empty, so state the pager saved is not applied back to this adapter when it is
         * recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Does nothing when the pager drops a page, so that page's fragment is not detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
