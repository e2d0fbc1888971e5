/*
 * Hosts the home tab: a ViewPager of three pages (hottest posts, newest posts, topics) linked to a
 * TabLayout, a horizontal strip of labels fetched from the server, and a release button.
 * onCreateView inflates the layout and calls initView, which registers with EventBus, binds the
 * views, shows a one-time guide dialog, wires listeners, starts the label request and finally
 * builds the pages. Login and release events arrive on the main thread and refresh the two feed
 * pages through static references, while onDestroy unregisters from EventBus. Tapping a label
 * opens a web page, the topic list, or a topic found by its name.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Option_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_OptionLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Tab_SubjectList_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Subject_List;
import com.calnonor.app.ui.adapter.Adapter_MainTopicLabelList;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Guide;
import com.calnonor.app.ui.fragment.Fragment_SubjectPosts_Subject;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.RefreshEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Newest;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.MediaPlayerManager;

/**
 * 功能:话题帖子
 */
public class Fragment_Tab_Home_ScriptMain extends BaseFragment implements View.OnClickListener {

    /**
     * Page name passed to MobclickAgent.onPageStart and onPageEnd when this fragment is shown or
     * hidden.
     */
    private static final String Umeng_Tag = "Tab_Fragment_VlogList";
    private View mBaseView;//整体布局
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    private RelativeLayout rl_subjectPosts_release;
    private RecyclerView rv_mainTopicPosts_labelList;// 展示话题标签
    private Adapter_MainTopicLabelList adapterMainTopicLabelList;
    /**
     * Stays null until the first successful label response; onPageSelected treats null or empty as
     * "no labels" and keeps the strip hidden.
     */
    private List<Option_Label> labelList = null;
    /**
     * Static, so these three references are shared by every instance of this fragment and are
     * overwritten each time initFragmentList runs; onMessageEvent calls the two feed pages without
     * a null check, so it relies on initFragmentList having run first.
     */
    private static Fragment_Home_Hottest hottestPosts;
    private static Fragment_Home_Newest newestPosts;
    private static Fragment_SubjectPosts_Subject subjectList;
    /**
     * Page order matches fragmentTitle; the last index is the topic page, which onPageSelected
     * uses to hide the label strip.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles indexed by page position through SubjectPostsFragmentAdapter.getPageTitle.
     */
    private final String[] fragmentTitle = {"热门", "最新", "话题"};

    public static Fragment_Tab_Home_ScriptMain newInstance() {
        return new Fragment_Tab_Home_ScriptMain();
    }

    /**
     * 加载视图
     *
     * @param inflater           视图加载
     * @param container          容器
     * @param savedInstanceState 参数
     * @return 视图对象
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        mBaseView = inflater.inflate(R.layout.frag_maintopic_posts, container, false);
        initView();
        return mBaseView;
    }

    /**
     * Called when a FragmentTransaction hides or shows this fragment, so page-end and page-start
     * statistics are paired here instead of in onPause and onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //相当于Fragment的onPause
            MobclickAgent.onPageEnd(Umeng_Tag);

        } else {
            //相当于Fragment的onResume
            MobclickAgent.onPageStart(Umeng_Tag);
            // Every time the fragment becomes visible again, a tab-switch event is sent.
            UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getActivity());
            umengStatisticsTools.sendEvents("Switch_Tab_Vlog", null);
        }
    }

    public void initView() {
        LogManager.i("刷新角色说");

        // Releases any media player still held before the feed pages are rebuilt.
        MediaPlayerManager.instance().releaseMediaPlayer();
        // initView runs on every onCreateView, and EventBus throws when an object that is already
        // registered registers again, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tl_subjectPosts_tabsContainer = (TabLayout) mBaseView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = (ViewPager) mBaseView.findViewById(R.id.mainTopicPosts_viewPager);
        rl_subjectPosts_release = (RelativeLayout) mBaseView.findViewById(R.id.ll_mainTopicPosts_release);
        rv_mainTopicPosts_labelList = (RecyclerView) mBaseView.findViewById(R.id.rv_mainTopicPosts_labelList);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(RecyclerView.HORIZONTAL);
        rv_mainTopicPosts_labelList.setLayoutManager(layout);
        // 16dp between label items, converted to pixels for the current screen density.
        rv_mainTopicPosts_labelList.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getActivity(), 16), 0));
        adapterMainTopicLabelList = new Adapter_MainTopicLabelList(getActivity());
        rv_mainTopicPosts_labelList.setAdapter(adapterMainTopicLabelList);
        // The selected tab gets a custom TextView for its own size and colour; clearing the custom
        // view on unselect brings back the TabLayout's default look.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView text = new TextView(getActivity());
                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so 20 comes
                // back as 20 and the text size is set to 20sp.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                text.setTextColor(getResources().getColor(com.calnonor.app.R.color.im_262626));
                text.setText(tab.getText());
                tab.setCustomView(text);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The guide dialog appears only while the preference flag is false; the flag is set right
        // after showing, so later views skip it.
        if (!SharedPreferenceUtil.getBoolean("TAG_STARTHUUIDE")) {
            Dialog_Guide dialogGuide = new Dialog_Guide(getActivity());
            dialogGuide.show();
            SharedPreferenceUtil.putBoolean("TAG_STARTHUUIDE", true);
        }
        // The label request runs asynchronously, so its result normally arrives after
        // initFragmentList has already attached the pages.
        initListener();
        requestTopicLabel();
        initFragmentList();
    }

    /**
     * Only a login event with code 11 refreshes the hottest and newest pages; any other code is
     * just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent onLoginEvent) {
        LogManager.i("登录成功posts");
        if (onLoginEvent != null && onLoginEvent.getLogin() == 11) {
            LogManager.i("登录成功11posts ");
            hottestPosts.onRefreshPostsLog();
            newestPosts.onRefreshPostsLog();
        }
    }

    /**
     * 初始化Fragment列表
     */
    private void initFragmentList() {
        // Cleared because the list is final and reused; without this a recreated view would append
        // a second set of pages.
        fragmentList.clear();
        hottestPosts = new Fragment_Home_Hottest(10, 0L, 0L, 0L, 0, PostsSelectedListener, null, false);
        fragmentList.add(hottestPosts);
        newestPosts = new Fragment_Home_Newest(20, 0L, 0L, 0L, 0, PostsSelectedListener, null, false);
        fragmentList.add(newestPosts);
        subjectList = new Fragment_SubjectPosts_Subject(SubjectSelectedListener);
        fragmentList.add(subjectList);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        SubjectPostsFragmentAdapter adapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(adapter);
        // Creates one tab per page, titled from getPageTitle, and keeps tab selection and paging
        // in sync.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
    }

    /**
     * 事件监听
     */
    private void initListener() {
        rl_subjectPosts_release.setOnClickListener(this);
        // 点击标签列表项
        adapterMainTopicLabelList.setSelectedListener((position, dataType, obj) -> {
            Option_Label curLabel = (Option_Label) obj;
            if (curLabel == null) {
                return false;
            }
            LogManager.d("点击标签列表 : " + JSON.toJSONString(curLabel));
            switch (dataType) {
                case 0: {
                    //内部Web
                    if (StringUtil.isLegalLink(curLabel.getLabelUrl())) {
                        Unified_WebView_Util webviewUtil = new Unified_WebView_Util(getActivity());
                        String title = (StringUtil.isNotBlank(curLabel.getLabelName())) ? curLabel.getLabelName() : getString(R.string.app_name);
                        webviewUtil.loadWapUrl(title, curLabel.getLabelUrl(), false);
                    }
                    break;
                }
                case 1: {
                    //话题标签
                    if (TextUtils.isEmpty(curLabel.getLabelName()) || curLabel.getLabelName().equals("")) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        //跳转到话题列表Activity
                        IntentData.startNewActivity(getActivity(), Act_Subject_List.class, carryData);
                    } else {
                        //跳转到对应话题详情Activity
                        requestSubjectPostsList(curLabel.getLabelName());
                    }
                    break;
                }
            }
            return false;
        });

        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The strip shows only when labels were loaded and the page isn't the last one;
                // with three pages, selecting position 2 (topics) hides it. Page 0 fires no
                // onPageSelected at start, so its initial visibility is set by requestTopicLabel's
                // callback.
                if (labelList != null && labelList.size() > 0) {
                    if (position == fragmentList.size() - 1) {
                        rv_mainTopicPosts_labelList.setVisibility(View.GONE);
                    } else {
                        rv_mainTopicPosts_labelList.setVisibility(View.VISIBLE);
                    }
                } else {
                    rv_mainTopicPosts_labelList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 控件事件监听
     *
     * @param view 控件对象
     */
    @Override
    public void onClick(View view) {
        // Only the release layout has this listener. A logged-in user opens the persona choice
        // screen in release mode (request 3333); otherwise the login screen opens with login type
        // 13 (request 1010).
        if (VCApplication.getInstance().isHasLogin()) {
            // 发布
            if (view == rl_subjectPosts_release) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setRelease(true);
                carryData.setQuicklyPerformInPosts(false);
                IntentData.startNewActivityForResult(getActivity(), Act_Posts_ChoicePersonModel.class, carryData, 3333);
            }
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(13);
            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
        }
    }

    /**
     * 帖子列表点击事件
     */
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int postion, int PostsType, Object object) {
            Entity_Vlog vlog = (Entity_Vlog) object;
            return false;
        }
    };

    /**
     * 话题点击事件
     */
    private final OnItemSelectedListener SubjectSelectedListener = new OnItemSelectedListener() {
        // Casts the item to Entity_Subject and returns false with no further handling.
        @Override
        public boolean onItemSelected(int postion, int PostsType, Object object) {
            Entity_Subject subject = (Entity_Subject) object;
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded registration in initView, so the fragment stops receiving events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * RefreshEvent is only logged; its code triggers no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent onEvent) {
        if (onEvent != null) {
            LogManager.i("Event刷新 " + onEvent.getCode());

        }
    }

    /**
     * After a post is released, the pager moves to index 1 (newest) and the new post is handed to
     * that page, if it exists, for refreshing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Refresh_Tab_All_Event refresh_tab_all_event) {
        if (refresh_tab_all_event != null) {
            LogManager.i("发布完成刷新   " + refresh_tab_all_event.getCode());
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
            if (newestPosts != null) {
                //发帖成功，刷新最新界面
                newestPosts.onRefreshPosts(refresh_tab_all_event.getSubjectPosts());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i("Fragment_SubjectPosts_Main onActivityResult()\n" + "requestCode=" + requestCode + "|" + "resultCode=" + resultCode);
        // Only a 4001 request code together with a 4001 result code switches to the newest page;
        // every other result is only logged.
        if (requestCode == 4001 && resultCode == 4001) {
            //发布完成跳转到最新界面
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogManager.d("setUserVisibleHint : " + isVisibleToUser);
    }

    /**
     * 功能:请求帖子标签
     */
    private void requestTopicLabel() {
        Network_OptionLabelList_Request request = new Network_OptionLabelList_Request();
        request.setPageNum(1);
        // Only page 1 of the labels is requested. Failures and timeouts do nothing, so the strip
        // keeps whatever state it had before.
        RequestManager.getInstance().requestListDataByPost(getActivity(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseFullJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The response data is serialized back to JSON and parsed again to get typed
                    // Option_Label objects, whatever type the request manager produced.
                    List<Option_Label> tempAssetsList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Option_Label.class);
                    // The same list instance is reused and cleared on each success, so the adapter
                    // always receives the current labels without old entries.
                    if (labelList == null) {
                        labelList = new ArrayList<>();
                    } else {
                        labelList.clear();
                    }
                    labelList.addAll(tempAssetsList);
                    if (labelList != null && labelList.size() > 0) {
                        rv_mainTopicPosts_labelList.setVisibility(View.VISIBLE);
                        adapterMainTopicLabelList.setData(labelList);
                    } else {
                        rv_mainTopicPosts_labelList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseFullJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 功能:按标签名请求话题,打开话题详情或话题列表
     *
     * @param topicLabel 话题标签名
     */
    private void requestSubjectPostsList(String topicLabel) {
        // The label name is sent as the topic content; the first match opens its detail screen,
        // and an empty result opens the topic list instead.
        Network_Tab_SubjectList_Request request = new Network_Tab_SubjectList_Request();
        request.setSubjectContent(topicLabel);
        RequestManager.getInstance().requestListDataByPost(getActivity(), request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {

            // Holds the first topic from the most recent successful response of this request.
            private Entity_Subject curSubject;

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseFullJson) {
                // When the response or its data is null, nothing is opened, and failures and
                // timeouts are ignored as well.
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    List<Entity_Subject> tempAssetsList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Subject.class);
                    if (tempAssetsList != null && tempAssetsList.size() > 0) {
                        curSubject = tempAssetsList.get(0);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntity_subject(curSubject);
                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, carryData);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        //跳转到话题列表Activity
                        IntentData.startNewActivity(getActivity(), Act_Subject_List.class, carryData);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseFullJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Serves pages from the list it is given. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only
     * the page on screen, while the others stay at most STARTED.
     */
    public class SubjectPostsFragmentAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> list, String[] fragTitles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragments = list;
            adapter_FragTitles = fragTitles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null only for an empty list, and in that case getCount is 0, so the pager
            // never asks for an item.
            if (adapter_Fragments != null && adapter_Fragments.size() > 0) {
                return adapter_Fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return adapter_Fragments != null && adapter_Fragments.size() > 0 ? adapter_Fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the titles directly, so the titles array must be at least as long as the
            // fragment list.
            return adapter_FragTitles[position];
        }

        /**
         * Because super isn't called, pages that scroll out of range are never removed from the
         * fragment manager, and all three stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
