/*
 * Hosts a five-tab settings screen for one sub-map of a large world map. getCurrentIntent reads
 * three response models from the "INTENT_MODEL" parcelable, and initView then sets up the tab
 * strip and calls initFragmentList, which passes those same three models to each of the five page
 * fragments. The models must be read before initView runs, because the fragments are built with
 * whatever the fields hold at that moment. The fragments go into a FragmentPagerAdapter on the
 * ViewPager, and the TabLayout takes its labels from that adapter. Pressing back returns result
 * code 30 and closes the screen.
 */
package com.calnonor.app.ui.wordline.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldMapResponse;
import com.calnonor.app.datamodel.AvatarAiWorldMapSubResponse;
import com.calnonor.app.datamodel.AvatarAiWorldResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Basic;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Explore;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_PveCopy;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Story;
import com.calnonor.app.ui.wordline.fragment.Fragment_MapSub_Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Description   大地图中子地图设置页
 */
public class Act_AiWorldMapSubSetting extends Base_Activity implements View.OnClickListener {


    //返回
    private AppCompatImageView img_playing_back;


    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    /**
     * Tab labels by position. The order must match the order in which initFragmentList adds
     * fragments, because getPageTitle indexes this array with the adapter position.
     */
    private String[] fragmentTitle = new String[]{"基本", "任务", "剧情","挑战", "探索"};
    /**
     * Filled once by initFragmentList and handed to the adapter by reference, so this list is what
     * the pager shows.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    private Fragment_MapSub_Basic fragmentMapSubBasic;//基本
    private Fragment_MapSub_Task fragmentMapSubTask;//任务
    private Fragment_MapSub_Story fragmentMapSubStory;//剧情
    private Fragment_MapSub_PveCopy fragmentMapSubPveCopy;//挑战
    private Fragment_MapSub_Explore fragmentMapSubExplore;//探索


    /**
     * These three are copied from the intent in getCurrentIntent. All stay null if no
     * "INTENT_MODEL" extra was sent.
     */
    private AvatarAiWorldMapResponse avatarAiWorldMapResponse;
    private AvatarAiWorldMapSubResponse avatarAiWorldMapSubResponse;
    private AvatarAiWorldResponse avatarAiWorldResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ai_orld_map_sub_setting;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // The whole payload travels as one parcelable. A missing extra leaves all three models
        // null instead of failing here.
        BaseIntent_CarryData intentCarryData = intent.getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            avatarAiWorldMapResponse = intentCarryData.getAvatarAiWorldMapResponse();
            avatarAiWorldMapSubResponse = intentCarryData.getAvatarAiWorldMapSubResponse();
            avatarAiWorldResponse = intentCarryData.getAvatarAiWorldResponse();
        }
    }

    @Override
    protected void initView() {
        //返回
        img_playing_back = findViewById(R.id.img_playing_back);

        tl_subjectPosts_tabsContainer = findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        // Height 0 hides the underline indicator. The selected tab is marked instead by the bold
        // custom view set in onTabSelected.
        tl_subjectPosts_tabsContainer.setSelectedTabIndicatorHeight(0);

        // The first child of a TabLayout is the strip that holds the tab views. Middle dividers
        // draw a vertical line only between neighbouring tabs, not at the ends. The divider
        // padding of 40 is in pixels.
        LinearLayout linearLayout = (LinearLayout) tl_subjectPosts_tabsContainer.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vetical));
        linearLayout.setDividerPadding(40);

        vp_subjectPosts_viewPager = findViewById(R.id.mainTopicPosts_viewPager);
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new TextView is made on every selection and replaces the tab's default view,
                // so the chosen tab shows its text bold and black. onTabUnselected clears it,
                // which brings back the default look.
                TextView tabSelect = new TextView(Act_AiWorldMapSubSetting.this);
                // applyDimension with COMPLEX_UNIT_PX returns 18 unchanged, so the size set here
                // is 18 sp.
                tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics()));
                tabSelect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabSelect.setTextColor(getResources().getColor(R.color.black));
                tabSelect.setText(tab.getText());
                tab.setCustomView(tabSelect);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs last, after the pager and tab views have been found, because it wires the two
        // together.
        initFragmentList();
    }

    private void initFragmentList() {
        // Every page gets the same three models, which are null when the intent carried none.
        fragmentMapSubBasic = new Fragment_MapSub_Basic(avatarAiWorldMapResponse, avatarAiWorldMapSubResponse, avatarAiWorldResponse);
        fragmentList.add(fragmentMapSubBasic);

        fragmentMapSubTask = new Fragment_MapSub_Task(avatarAiWorldMapResponse, avatarAiWorldMapSubResponse, avatarAiWorldResponse);
        fragmentList.add(fragmentMapSubTask);

        fragmentMapSubStory = new Fragment_MapSub_Story(avatarAiWorldMapResponse, avatarAiWorldMapSubResponse, avatarAiWorldResponse);
        fragmentList.add(fragmentMapSubStory);

        fragmentMapSubPveCopy = new Fragment_MapSub_PveCopy(avatarAiWorldMapResponse, avatarAiWorldMapSubResponse, avatarAiWorldResponse);
        fragmentList.add(fragmentMapSubPveCopy);

        fragmentMapSubExplore = new Fragment_MapSub_Explore(avatarAiWorldMapResponse, avatarAiWorldMapSubResponse, avatarAiWorldResponse);
        fragmentList.add(fragmentMapSubExplore);


        SubjectPostsFragmentAdapter fragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(),
                fragmentList, fragmentTitle);

        vp_subjectPosts_viewPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page, titled from getPageTitle, and keeps the selected tab
        // and the visible page in step.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // With this behavior only the page on screen is moved to resumed. Neighbouring pages
            // that the pager keeps are held at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Hands back the prebuilt instance for the position instead of creating a new one, so
            // each page keeps the fragment that was given the models.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            // Returns 0 when the list is null or empty, otherwise its size, which is 5 here.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There is no bounds check, so the titles array must be at least as long as the
            // fragment list.
            return adapter_FragTitles[position];
        }

        // Pages are kept; nothing is destroyed when swiping away
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

    }

    @Override
    protected void initListener() {
        // Only the back image is wired up. Its click is handled in onClick.
        img_playing_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_playing_back) {
            // Result code 30 is returned with no data intent attached.
            setResult(30);
            finish();
        }

    }
}
