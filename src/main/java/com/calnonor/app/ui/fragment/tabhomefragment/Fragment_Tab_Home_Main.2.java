package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.gameplay.adapter.Adapter_WorldlineList;
import com.calnonor.app.ui.live.fragment.Fragment_Home_PairRoom;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_SubWorld_List;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.piascript.netty.server.NettyServer;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_Main_Banner;
import com.calnonor.app.ui.view.BannerView;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.ViewPager_NestedCustomize;
import com.calnonor.app.ui.view.View_WaterSpread;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment implements View.OnClickListener,  ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    private RelativeLayout rl_fragHomepage_easyTitle;
    private ConstraintLayout rl_title_bar;
    private SlideLoadLayout sll_personalCanter_frag;
    private AppCompatTextView edit_home_search, tv_VcTitle;
    private AppCompatTextView tv_aiTitle, tv_assistant_unread1;



    private View mBaseView;
    /**
     * Set to 0 or 4 by the top pager's current page.
     */
    private int flag;

    //顶部tab
    private TabLayout tl_mainTopicPosts;
    private ViewPager mainTop_ai_viewPager;
    private Fragment_Home_Recommend fragmentHomeRecommend;
    private Fragment_Home_CreatingDrama fragmentHomeCreatingDrama;
    /**
     * Titles for the top tabs, one per page in fragmentTop, in the same order.
     */
    private final String[] fragmentTitleTop;

    private final ArrayList<Fragment> fragmentTop;


    // ai小剧场
    private TabLayout tl_mainTopicPosts_ai_tabsContainer;//多宇宙ai切换
    private TabLayout tl_subjectPosts_tabsContainer;
    private BannerView bannerView;
    private ViewPager_NestedCustomize mainTopicPosts_ai_viewPager;
    private Layout_CustomRoundRelativeLayout rl_item_banner_cover;
    private RecyclerView home_rec_ai_worldLine_List, home_rec_sub_world_List, home_rec_pair_List;
    private AppCompatTextView tv_aiWorldLine, tv_aiWorldLineTips, tv_home_sub_world, home_tv_sub_world_text, tv_ai_more;
    private AppCompatImageView CRHV_Novice_headImg, img_novice_tutorial, tv_novice_tutorial, CRHV_personalFrag_headImg;
    private RelativeLayout rl_worldLineBg, rl_host_title, rl_home_main_more;
    private AppCompatTextView tv_task_unread, tv_luck_draw_limitRed;
    private Adapter_WorldlineList adapterWorldlineList;
    private Adapter_Home_Pair_Room adapterHomePairRoom;

    private Adapter_Home_SubWorld_List adapterHomeSubWorldList;
    private Adapter_Home_Main_Banner adapterHomeMainBanner;


    //动画
    private AlphaAnimation appearAnimation, disappearAnimation;

    //匹配
    private GridLayoutManager lm;
    private ConstraintLayout cl_ai_bg, vl_pairRoomBg;
    private AppCompatImageView cl_limit;

    private View_WaterSpread img_subjectPostsFrag_vlog_add;

    private AppCompatImageView img_home_person_menu, img_home_party_menu, img_home_add;

    private AppCompatImageView img_training_plan;

    private List<Long> avatarVersionList = new ArrayList<>();

    public BroadcastReceiver myReceiver;

    /**
     * Builds the home screen. mBaseView must already be inflated, since every view is looked up
     * from it.
     */
    @Override
    public void initView() {

        // EventBus throws if the same subscriber registers twice, so initView may run again
        // without failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 注册版本号的集合需要先清空
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("unity_Live_TCP");

        getActivity().registerReceiver(myReceiver, intentFilter);
        SharedPreferenceUtil.putInt("avatarVersion", 0);
        // 在线才去启动本地服务器
        if (VCApplication.getInstance().isHasLogin()) {
            NettyServer bootstrap = new NettyServer();
            bootstrap.setHandler(handler);
            bootstrap.startServer();
            NettyClient.getInstance().setHandler(handler);
        }
        LogManager.i("收到了刷新");

        rl_fragHomepage_easyTitle = mBaseView.findViewById(R.id.rl_fragHomepage_easyTitle);
        rl_title_bar = mBaseView.findViewById(R.id.rl_title_bar);
        CRHV_personalFrag_headImg = mBaseView.findViewById(R.id.CRHV_personalFrag_headImg);
        CRHV_Novice_headImg = mBaseView.findViewById(R.id.CRHV_Novice_headImg);
        tv_task_unread = mBaseView.findViewById(R.id.tv_task_unread);
        img_novice_tutorial = mBaseView.findViewById(R.id.img_novice_tutorial);
        tv_novice_tutorial = mBaseView.findViewById(R.id.tv_novice_tutorial);
        tv_ai_more = mBaseView.findViewById(R.id.tv_ai_more);
        tv_assistant_unread1 = mBaseView.findViewById(R.id.tv_assistant_unread1);
        tv_luck_draw_limitRed = mBaseView.findViewById(R.id.tv_luck_draw_limitRed);
        img_training_plan = mBaseView.findViewById(R.id.img_training_plan);
        rl_home_main_more = mBaseView.findViewById(R.id.rl_home_main_more);
        rl_host_title = mBaseView.findViewById(R.id.rl_host_title);
        //背景
        rl_item_banner_cover = mBaseView.findViewById(R.id.rl_item_banner_cover);


        home_tv_sub_world_text = mBaseView.findViewById(R.id.home_tv_sub_world_text);
        // setFlags replaces the whole flag set, which drops the TextView's usual anti-alias flag.
        // That is why anti-aliasing is switched back on right after; keep these lines in this
        // order.
        home_tv_sub_world_text.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        home_tv_sub_world_text.getPaint().setAntiAlias(true);// 抗锯齿
        home_tv_sub_world_text.getPaint().setFakeBoldText(true);  //加	粗

        sll_personalCanter_frag = mBaseView.findViewById(R.id.sll_personalCanter_frag);
        edit_home_search = mBaseView.findViewById(R.id.edit_home_search);

        tv_aiTitle = mBaseView.findViewById(R.id.tv_aiTitle);
        tv_aiTitle.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_aiTitle.getPaint().setAntiAlias(true);// 抗锯齿
        tv_aiTitle.getPaint().setFakeBoldText(true);  //加	粗

        tv_VcTitle = mBaseView.findViewById(R.id.tv_VcTitle);
        tv_VcTitle.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_VcTitle.getPaint().setAntiAlias(true);// 抗锯齿
        tv_VcTitle.getPaint().setFakeBoldText(true);  //加	粗

        rl_worldLineBg = mBaseView.findViewById(R.id.rl_worldLineBg);
        tv_aiWorldLineTips = mBaseView.findViewById(R.id.tv_aiWorldLineTips);
        tv_aiWorldLine = mBaseView.findViewById(R.id.tv_aiWorldLine);
        tv_aiWorldLine.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_aiWorldLine.getPaint().setAntiAlias(true);// 抗锯齿
        tv_aiWorldLine.getPaint().setFakeBoldText(true);  //加	粗

        home_rec_pair_List = (RecyclerView) mBaseView.findViewById(R.id.home_rec_pair_List);
        lm = new GridLayoutManager(getActivity(), 2);

        lm.setOrientation(GridLayoutManager.VERTICAL);
        // 第三项占满两列
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 2) {
                    return 2;
                }
                return 1;
            }
        });

        home_rec_pair_List.setLayoutManager(lm);
        adapterHomePairRoom = new Adapter_Home_Pair_Room(getActivity());
        home_rec_pair_List.setAdapter(adapterHomePairRoom);
        // With nested scrolling off, this list does not start nested scrolls with its scrolling
        // parent, so the outer layout handles the scroll.
        home_rec_pair_List.setNestedScrollingEnabled(false);


        tv_home_sub_world = mBaseView.findViewById(R.id.tv_home_sub_world);
        home_rec_sub_world_List = mBaseView.findViewById(R.id.home_rec_sub_world_List);
        adapterHomeSubWorldList = new Adapter_Home_SubWorld_List(getActivity());

        home_rec_sub_world_List.setAdapter(adapterHomeSubWorldList);


        home_rec_ai_worldLine_List = mBaseView.findViewById(R.id.home_rec_ai_worldLine_List);
        // The 5dp spacing is converted to pixels for the current screen density.
        home_rec_ai_worldLine_List.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getActivity(), 5)));
        adapterWorldlineList = new Adapter_WorldlineList(getActivity());
        home_rec_ai_worldLine_List.setAdapter(adapterWorldlineList);


        bannerView = mBaseView.findViewById(R.id.bannerView);
        adapterHomeMainBanner = new Adapter_Home_Main_Banner(getActivity());

        // Both fades have zero duration, so they switch visibility at once with no visible
        // transition.
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(0);
        disappearAnimation = new AlphaAnimation(1, 0);
        disappearAnimation.setDuration(0);

        img_subjectPostsFrag_vlog_add = mBaseView.findViewById(R.id.img_subjectPostsFrag_vlog_add);
        cl_limit = mBaseView.findViewById(R.id.cl_limit);

        vl_pairRoomBg = mBaseView.findViewById(R.id.vl_pairRoomBg);

        img_home_add = mBaseView.findViewById(R.id.img_home_add);
        // The add button starts hidden on every initView.
        img_home_add.setVisibility(View.GONE);
        img_home_party_menu = mBaseView.findViewById(R.id.img_home_party_menu);
        img_home_person_menu = mBaseView.findViewById(R.id.img_home_person_menu);


        tl_subjectPosts_tabsContainer = mBaseView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);

        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged on every
                // density, so 11 goes straight into setTextSize as 11sp. The selected label is
                // 11sp bold black.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 11, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setText(tab.getText());
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Removing the custom view puts the tab back to its default label, so only the
                // selected tab shows the bold custom text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        tl_mainTopicPosts_ai_tabsContainer = mBaseView.findViewById(R.id.tl_mainTopicPosts_ai_tabsContainer);
        // The selection indicator is hidden; the tabs are separated only by the vertical dividers
        // set below.
        tl_mainTopicPosts_ai_tabsContainer.setSelectedTabIndicatorHeight(0);
        // This relies on the first child of TabLayout being the LinearLayout that holds the tab
        // views. If that changes, the cast fails here.
        LinearLayout linearLayout = (LinearLayout) tl_mainTopicPosts_ai_tabsContainer.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); //设置分割线的style
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vetical));//设置分割线图片
        // LinearLayout takes divider padding in pixels, not dp, so the gap differs across screen
        // densities.
        linearLayout.setDividerPadding(40);//设置分割线的padding值
        mainTopicPosts_ai_viewPager = mBaseView.findViewById(R.id.mainTopicPosts_ai_viewPager);
        cl_ai_bg = mBaseView.findViewById(R.id.cl_ai_bg);
        tl_mainTopicPosts_ai_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 11, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setText(tab.getText());
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        tl_mainTopicPosts = mBaseView.findViewById(R.id.tl_mainTopicPosts);
        mainTop_ai_viewPager = mBaseView.findViewById(R.id.mainTop_ai_viewPager);
        cl_ai_bg = mBaseView.findViewById(R.id.cl_ai_bg);
        tl_mainTopicPosts.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                // As with the tabs above, the PX unit keeps 18 unchanged, so the top tabs use
                // 18sp.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setText(tab.getText());
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs last, after every view above is looked up, because initFragmentTop uses
        // tl_mainTopicPosts, mainTop_ai_viewPager and edit_home_search.
        initFragmentListAi();
        initFragmentList();
        initFragmentTop();

    }



    /**
     * The order pages are added to fragmentTop must match fragmentTitleTop and the page check
     * below: index 0 is recommend, index 1 is creating drama.
     */
    private void initFragmentTop() {

        fragmentHomeRecommend = new Fragment_Home_Recommend();
        fragmentTop.add(fragmentHomeRecommend);
        fragmentHomeCreatingDrama = new Fragment_Home_CreatingDrama();
        fragmentTop.add(fragmentHomeCreatingDrama);

        // The pages are child fragments, so they are managed by this fragment's child
        // FragmentManager rather than by the activity's.
        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentTop, fragmentTitleTop);
        mainTop_ai_viewPager.setAdapter(subjectPostsFragmentAdapter);

        tl_mainTopicPosts.setupWithViewPager(mainTop_ai_viewPager);
        mainTop_ai_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    flag = 0;
                    edit_home_search.setText("搜索用户 / 剧本 / VC");
                } else {
                    flag = 4;
                    edit_home_search.setText("搜索剧本");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    private void initFragmentList() {

        fragmentHomePairRoom = new Fragment_Home_PairRoom();
        fragmentList.add(fragmentHomePairRoom);
    }
    private void initFragmentListAi() {

        network_selectAiFavesList(1, 10);
    }

    private Fragment_Home_PairRoom fragmentHomePairRoom;
    private final ArrayList<Fragment> fragmentList;
}
