/*
 * Shows ranking lists as swipeable tabs under a header image. getCurrentIntent stores the IP id,
 * the ranking entries from the launching intent and the signed-in user. It must run before
 * initView, because initFragmentList builds pages from those stored values. initView makes one
 * fragment per recognised list type, hands the fragments and their titles to
 * RanKingFragmentAdapter and links the tab strip to the pager. Picking a tab swaps the header
 * background by its title, and initListener wires both back buttons and the collapse-driven
 * floating back button.
 */
package com.calnonor.app.ui.rankinglist.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Ran_KingHide;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.rankinglist.fragment.Fragment_Coauction_list;
import com.calnonor.app.ui.rankinglist.fragment.Fragment_Contribution_list;
import com.calnonor.app.ui.rankinglist.fragment.Fragment_Rookie_list;

import java.util.ArrayList;
import java.util.List;

public class Act_RanKing_List extends Base_Activity implements View.OnClickListener {

    private AppCompatImageView img_go_back, img_Ran_King_floatTitleBar_goBack, img_ran_king_bg;
    private AppBarLayout appBarLayout_fragRanKing;
    private TabLayout tab_ranKing_List;
    private ViewPager ranKing_viewPager;
    /**
     * fragmentList and fragmentTitle are parallel lists: both are appended together in
     * initFragmentList, so index i of one is a page and index i of the other is that page's tab
     * title.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitle = new ArrayList<>();
    private final List<Integer> typeList = new ArrayList<>();
    private Fragment_Contribution_list fragment_contribution;
    private Fragment_Coauction_list fragment_coauction;
    private Fragment_Rookie_list fragment_rookie;
    private Entity_User entityUser;
    /**
     * Starts empty, so with no data model in the intent initFragmentList finds no entries; the
     * intent can also set it to null, which that method treats the same way.
     */
    private List<Entity_Ran_KingHide> ranKingList = new ArrayList<>();
    private Long masterIpid;

    @Override
    protected int getLayoutId() {
        return R.layout.act_ranking_list;
    }

    @Override
    protected void getCurrentIntent() {
        BaseIntent_CarryData intentCarryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (intentCarryData != null) {
            masterIpid = intentCarryData.getIpId();
            ranKingList = intentCarryData.getRanKingHides();
        }

        // Read once here; a null user makes every fragment get user id 0.
        entityUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        img_go_back = findViewById(R.id.img_go_back);
        img_Ran_King_floatTitleBar_goBack = findViewById(R.id.img_Ran_King_floatTitleBar_goBack);
        appBarLayout_fragRanKing = findViewById(R.id.appBarLayout_fragRanKing);
        tab_ranKing_List = findViewById(R.id.tab_ranKing_List);
        ranKing_viewPager = findViewById(R.id.ranKing_viewPager);
        img_ran_king_bg = findViewById(R.id.img_ran_king_bg);

        tab_ranKing_List.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their title text, so these strings must equal the titles
                // added in initFragmentList; a title with no match keeps the current background.
                if (tab.getText().equals("贡献榜")) {
                    img_ran_king_bg.setBackgroundResource(R.drawable.img_rank_gongxian_bg);
                }

                if (tab.getText().equals("合拍榜")) {
                    img_ran_king_bg.setBackgroundResource(R.drawable.img_rank_hepai_bg);
                }

                if (tab.getText().equals("新人榜")) {
                    img_ran_king_bg.setBackgroundResource(R.drawable.img_rank_xinren_bg);
                }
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
     * 初始化Fragment List 数据
     */
    private void initFragmentList() {

        // Entries are walked in order, so tab order follows the intent's list. A list type of 1, 4
        // or 3 adds its page and any other value adds nothing. A repeated type adds a second tab
        // of that kind, and its fragment replaces the one held in the field. Example: types [4, 1,
        // 2] give two tabs, the co-auction list first and then the contribution list.
        if (ranKingList != null && ranKingList.size() > 0) {
            for (int i = 0; i < ranKingList.size(); i++) {
                if (ranKingList.get(i).getListType() == 1) {
                    fragmentTitle.add("贡献榜");
                    fragment_contribution = new Fragment_Contribution_list(entityUser != null ? entityUser.getUserId() : 0, masterIpid);
                    fragmentList.add(fragment_contribution);
                }
                if (ranKingList.get(i).getListType() == 4) {
                    fragmentTitle.add("合拍榜");
                    fragment_coauction = new Fragment_Coauction_list(entityUser != null ? entityUser.getUserId() : 0, masterIpid);
                    fragmentList.add(fragment_coauction);
                }
                if (ranKingList.get(i).getListType() == 3) {
                    fragmentTitle.add("新人榜");
                    fragment_rookie = new Fragment_Rookie_list(entityUser != null ? entityUser.getUserId() : 0, masterIpid);
                    fragmentList.add(fragment_rookie);
                }
            }
        }

        // Built even when no entry matched; getCount then returns 0 and the tab strip stays empty.
        // setupWithViewPager names the tabs through getPageTitle.
        RanKingFragmentAdapter adapter = new RanKingFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        ranKing_viewPager.setAdapter(adapter);
        tab_ranKing_List.setupWithViewPager(ranKing_viewPager);
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        img_Ran_King_floatTitleBar_goBack.setOnClickListener(this);
        appBarLayout_fragRanKing.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state shows the floating back button; the expanded
                // state and every in-between offset hide it.
                if (state == State.EXPANDED) {//展开状态
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {//折叠状态
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.VISIBLE);
                } else {//中间状态
                    img_Ran_King_floatTitleBar_goBack.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_Ran_King_floatTitleBar_goBack || id == R.id.img_go_back) {
            finish();
        }
    }

    /**
     * Keeps the activity's two lists as given, without copying them.
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
     */
    public class RanKingFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final List<String> adapter_FragTitles;

        public RanKingFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> fragmentTitles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // The null branch is not reached through the pager, because getCount reports 0 for an
            // empty list.
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.size() : 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title at the fragment's own index, so it relies on both lists having the
            // same length.
            return adapter_FragTitles.get(position);
        }

        /**
         * The empty body skips the base class's detaching, so a page scrolled out of range keeps
         * its fragment instead of having it torn down.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }
    }
}
