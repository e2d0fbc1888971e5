/*
 * Shows a pager of ranking lists whose tab set depends on a favourites request made while the
 * views are built. initView styles the tab strip, then initFragmentList asks for the first page of
 * ten favourite hosts. Only when that request returns at least one host is a third, favourites tab
 * added to the two ranking tabs. Failure and timeout fall back to showDefaultTabs, which builds
 * the two ranking tabs the same way. In every path the adapter is attached only after fragmentList
 * and fragmentTitle are filled, and the pager then jumps to the page index carried in the launch
 * intent.
 */
package com.calnonor.app.ui.modelling.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiFavesList;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_My_Favorite;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Ranking_Host;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Ranking_New;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking screen. Its tabs are built after the favourites request ends; on failure or timeout
 * only the two ranking tabs are shown.
 */
public class Act_Chatting_Ranking extends Base_Activity {
    private CoordinatorLayout crd_layout;
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;

    private Fragment_Ai_Ranking_New home_ai_new;
    private Fragment_Ai_Ranking_Host home_ai_host;
    private Fragment_Ai_My_Favorite home_ai_favorite;
    /**
     * Pages in tab order. The adapter reads this same list, so its size is the tab count and must
     * equal the length of fragmentTitle, which getPageTitle indexes by position.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] fragmentTitle;
    /**
     * Page index to open once the adapter is set, read from the intent. It stays 0, the first tab,
     * when no carried data is present.
     */
    private int postsType;
    /**
     * Favourite hosts from the latest response. It is used only to decide whether the favourites
     * tab is shown.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_chatting_ranking;
    }

    @Override
    protected void getCurrentIntent() {
        Intent intent = getIntent();
        // The launch data arrives as one parcelable under the INTENT_MODEL key. A missing extra
        // leaves postsType at its default.
        BaseIntent_CarryData carryData = intent.getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            postsType = carryData.getPostsType();
        }
    }

    @Override
    protected void initView() {
        crd_layout = findViewById(R.id.crd_layout);
        // setAlpha takes 0 to 255, so 80 draws the background at about 31 percent opacity (80 /
        // 255 ≈ 0.31).
        crd_layout.getBackground().setAlpha(80);

        tl_subjectPosts_tabsContainer = (TabLayout) findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        // A zero-height indicator hides the underline, so the selected tab is marked only by the
        // custom text view set in onTabSelected.
        tl_subjectPosts_tabsContainer.setSelectedTabIndicatorHeight(0);
        // The TabLayout's first child is the strip that holds the tab views. Giving it middle
        // dividers draws a separator between adjacent tabs, inset 40 px at each end.
        LinearLayout linearLayout = (LinearLayout) tl_subjectPosts_tabsContainer.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider_vetical));
        linearLayout.setDividerPadding(40);
        vp_subjectPosts_viewPager = (ViewPager) findViewById(R.id.mainTopicPosts_viewPager);
        // Selection swaps in a bold black text view and unselection removes it, so only the
        // current tab differs from the default tab style.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(Act_Chatting_Ranking.this);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so 11f passes
                // through and the text size ends up as 11 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 11f, getResources().getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs and pages are not built here; they are created when the favourites request below
        // completes.
        initFragmentList();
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

    /**
     * 初始化页面列表
     */
    private void initFragmentList() {
        // Asks for page 1 with 10 items. Only whether the result is empty matters for the tab
        // layout.
        network_selectAiFavesList(1, 10);
    }

    private void network_selectAiFavesList(int pageNum, int pageSize) {
        Network_SelectAiFavesList request = new Network_SelectAiFavesList();
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(Act_Chatting_Ranking.this, request, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object tClass, String json) {
                // The response data is serialised back to JSON and parsed as a typed list of
                // hosts. A null parse result adds nothing below.
                List<Entity_AiHost> aiHostTempList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_AiHost.class);

                // List reset rule: pageSize 5 always clears, otherwise page 1 or lower clears.
                // With the call (1, 10) from initFragmentList the second branch runs, so the list
                // ends up holding only this response.
                if (aiHostList == null) {
                    aiHostList = new ArrayList<>();
                } else {
                    if (pageSize == 5) {
                        aiHostList.clear();
                    } else if (pageNum <= 1) {
                        if (aiHostList.size() > 0) {
                            aiHostList.clear();
                        }
                    }
                }
                if (aiHostTempList != null) {
                    aiHostList.addAll(aiHostTempList);
                }

                // Tab set choice: a non-empty list gives three titles and three fragments with
                // favourites last, and an empty one gives two. Titles and fragments are added in
                // the same order, so position i names page i.
                if (aiHostList.size() > 0) {
                    fragmentTitle = new String[]{"新人榜", "热门榜", "我的最爱"};
                    home_ai_new = new Fragment_Ai_Ranking_New(10);
                    fragmentList.add(home_ai_new);

                    home_ai_host = new Fragment_Ai_Ranking_Host(10);
                    fragmentList.add(home_ai_host);

                    home_ai_favorite = new Fragment_Ai_My_Favorite(10);
                    fragmentList.add(home_ai_favorite);

                } else {
                    fragmentTitle = new String[]{"新人榜", "热门榜"};
                    home_ai_new = new Fragment_Ai_Ranking_New(10);
                    fragmentList.add(home_ai_new);

                    home_ai_host = new Fragment_Ai_Ranking_Host(10);
                    fragmentList.add(home_ai_host);
                }

                // Adapter and tabs are bound only after both lists are filled. setupWithViewPager
                // then builds one tab per page from the adapter's page titles.
                SubjectPostsFragmentAdapter postsFragmentAdapter = new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
                vp_subjectPosts_viewPager.setAdapter(postsFragmentAdapter);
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
                // Opens the page carried by the intent. ViewPager clamps an index past the last
                // page to the last page, so postsType 2 lands on the second tab when favourites
                // are absent.
                vp_subjectPosts_viewPager.setCurrentItem(postsType);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object tClass, String json) {
                // Failure and timeout both build the two ranking tabs, so the screen still gets
                // pages when the favourites request does not succeed.
                showDefaultTabs();
            }

            @Override
            public void onTimeOut() {
                showDefaultTabs();
            }
        }, false, true, true);
    }

    /**
     * Mirrors the empty-list branch of onSuccess: two titles and two fragments in matching order,
     * then adapter binding and the intent's page index.
     */
    private void showDefaultTabs() {
        fragmentTitle = new String[]{"新人榜", "热门榜"};
        home_ai_new = new Fragment_Ai_Ranking_New(10);
        fragmentList.add(home_ai_new);
        home_ai_host = new Fragment_Ai_Ranking_Host(10);
        fragmentList.add(home_ai_host);
        vp_subjectPosts_viewPager.setAdapter(new SubjectPostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle));
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        vp_subjectPosts_viewPager.setCurrentItem(postsType);
    }

    /**
     * Serves the shared fragment list and title array by position. The caller must pass a title
     * array at least as long as the list.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> adapter_Fragment, String[] adapter_FragTitles) {
            // With this behaviour only the visible page is resumed; the other pages stop at the
            // started state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = adapter_Fragment;
            this.adapter_FragTitles = adapter_FragTitles;
        }

        @Override
        public Fragment getItem(int i) {
            // An empty or null list reports a count of 0, so the pager requests no items and the
            // null result is not handed out while paging.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.get(i) : null;
        }

        @Override
        public int getCount() {
            return (adapter_Fragment != null && adapter_Fragment.size() > 0) ? adapter_Fragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }

        /**
         * Skipping the superclass call means a page scrolled beyond the offscreen limit keeps its
         * fragment attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // pages are kept alive, nothing is destroyed
        }
    }

}
