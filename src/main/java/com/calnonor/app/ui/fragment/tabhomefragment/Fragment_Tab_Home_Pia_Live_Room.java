/*
 * Hosts the home tab: a ViewPager of four child pages (world, discover, follow, stories) linked to
 * a TabLayout, plus a button that opens the legion recommendation screen. initView registers with
 * EventBus and builds the pages, and initListener wires the button. The page shown first comes
 * from the constructor's type. IntentJumpEvent messages on the bus can switch pages later, using
 * the same codes 15 and 18. Hiding and showing the fragment ends and starts Umeng page tracking.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_commonConfigSelect_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.legion.Act_Legion_Recommend;
import com.calnonor.app.ui.live.fragment.Fragment_Home_Subworld;
import com.calnonor.app.ui.live.fragment.fragmentstories.Fragment_Stories;
import com.calnonor.app.ui.live.fragment.homefind.Fragment_Home_Find;
import com.calnonor.app.ui.live.fragment.homefind.Fragment_Home_Follow;
import com.calnonor.app.utils.IntentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Tab_Home_Pia_Live_Room  extends Base_Fragment implements View.OnClickListener{

    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    /**
     * One list shared by initFragmentList and selectPaymentConfig. The pager adapter keeps a
     * reference to this same list, so its page count follows whatever is added here.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * getPageTitle indexes this array directly, so it needs at least one entry per page, as set in
     * initFragmentList.
     */
    private String[] fragmentTitle= new String[]{""};
    private Fragment_Home_Subworld fragmentHomeSubworld;
    private Fragment_Tab_Home_In_Harmony fragmentTabHomeInHarmony;

    private final static String Umeng_Tag = "Tab_Fragment_Homepage";


    private AppBarLayout appBarLayout_fragHomepage;
    private HomepageRefreshAnimationCallback refreshAnimation;

    private View mBaseView;

    private AppCompatTextView tv_play;

    /**
     * type==
     * 0 默认 无跳转
     * 15 跳转到第二页
     * 18 跳转到第一页
     */
    private int fragmentType;

    /**
     * The type is stored only in a field, not in the arguments Bundle. A fragment that the system
     * recreates through the no-arg constructor therefore has type 0 and opens no particular page.
     */
    public static Fragment_Tab_Home_Pia_Live_Room newInstance(int type) {
        return new Fragment_Tab_Home_Pia_Live_Room(type);
    }

    public Fragment_Tab_Home_Pia_Live_Room(){

    }

    public Fragment_Tab_Home_Pia_Live_Room(int type){
        this.fragmentType = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogManager.i("fragmentType== "+ fragmentType);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogManager.i("fragmentTypehidden== "+fragmentType);
        if (hidden) {
            // Ends the Umeng page when the tab is hidden and starts it when shown, so each visible
            // stretch is counted once. Showing the tab also sends a tab-switch event.
            MobclickAgent.onPageEnd(Umeng_Tag);
        } else {
            MobclickAgent.onPageStart(Umeng_Tag);
            UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getActivity());
            umengStatisticsTools.sendEvents("Switch_Tab_Homepage", null);
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passing the container with attachToRoot false applies the XML layout params and leaves
        // the attaching to the fragment manager.
        mBaseView = inflater.inflate(R.layout.fragment_home_pia_live_room, container, false);
        return mBaseView;
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice. The check matters because
        // initView can run again on a recreated view while the fragment stays registered until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogManager.i("收到了刷新");
        tl_subjectPosts_tabsContainer = mBaseView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = mBaseView.findViewById(R.id.mainTopicPosts_viewPager);
        appBarLayout_fragHomepage = mBaseView.findViewById(R.id.appBarLayout_fragHomepage);
        tv_play = mBaseView.findViewById(R.id.tv_play);


        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a fresh TextView. applyDimension with the PX unit returns
                // 20 unchanged, so the text size is 20sp.
                TextView textView = new TextView(getActivity());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.radio_272e36));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's default look when it loses
                // selection.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initFragmentList();
    }


    @Override
    protected void initListener(View rootView) {
        tv_play.setOnClickListener(this);
    }

    @Override
    protected void initData(View view) {
    }


    private void initFragmentList() {
        // Clearing first stops a second call from stacking a duplicate set of pages.
        fragmentList.clear();
        fragmentHomeSubworld = new Fragment_Home_Subworld();
        fragmentList.add(fragmentHomeSubworld);
        fragmentList.add(new Fragment_Home_Find());
        fragmentList.add(new Fragment_Home_Follow());
        fragmentList.add(new Fragment_Stories());
        // Titles follow the order of fragmentList, one per page, so page N shows title N.
        fragmentTitle = new String[]{"世界", "发现", "关注", "故事"};

        // The child fragment manager keeps the pages' fragments tied to this fragment's lifecycle.
        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
        // Rebuilds the tabs from the adapter's getPageTitle, which is why the titles must be set
        // before this call.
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
        // Type 15 opens the discover page, 18 the first page.
        if (fragmentType == 15) {
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
        } else if (fragmentType == 18) {
            vp_subjectPosts_viewPager.setCurrentItem(0, true);
        }
    }


    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragment;
        private final String adapter_FragTitles[];

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
            // Only the visible page reaches RESUMED, and the other pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null instead of throwing when the list is empty. getCount then reports 0, so
            // no page is requested.
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.get(position) : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragment != null && adapter_Fragment.size() > 0 ? adapter_Fragment.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are kept instead of being destroyed
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. It runs once per fragment, not once per view.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onClick(View view) {
        //跳转到军团推荐页面
        if(view.getId()==R.id.tv_play){
            // Opens the recommendation screen with an empty carry object.
            IntentData.startNewActivity(getActivity(), Act_Legion_Recommend.class, new BaseIntent_CarryData());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntentJumpEvent event) {
        // Jump types of 0 or below, and any type other than 15 or 18, leave the current page
        // unchanged. Delivery runs on the main thread because it moves the pager.
        if (event != null && event.getJumpType() > 0) {
            if (event.getJumpType() == 15) {
                vp_subjectPosts_viewPager.setCurrentItem(1, true);
            } else if (event.getJumpType() == 18) {
                vp_subjectPosts_viewPager.setCurrentItem(0, true);
            }
        }
    }

    /**
     * Fetches the PLAY_DISPLAY config. On success it appends an extra page, then rebuilds the
     * adapter and tabs from the shared list and the new title array.
     */
    private void selectPaymentConfig() {
        Network_commonConfigSelect_Request request = new Network_commonConfigSelect_Request();
        request.setConfigKey("PLAY_DISPLAY");
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Object.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseData, String sourceData) {
                // The payload is cast to String. The value "0" selects the single vlog title, and
                // any other value selects the three-title set.
                if("0".equals((String) response.getData())){
                    fragmentTitle = new String[]{"vlog"};
                    fragmentTabHomeInHarmony = new Fragment_Tab_Home_In_Harmony();
                    fragmentList.add(fragmentTabHomeInHarmony);
                }else {
                    fragmentTitle = new String[]{"公演房", "剧本房","vlog"};
                    fragmentTabHomeInHarmony = new Fragment_Tab_Home_In_Harmony();
                    fragmentList.add(fragmentTabHomeInHarmony);
                }
                SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
                vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);
                tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseData, String sourceData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }
}
