/*
 * Shows a three-page ViewPager bound to a TabLayout: two Fragment_Home_Hottest pages, built with
 * 10 and 20 as their first argument, and a Fragment_SubjectPosts_Subject page, above a horizontal
 * label strip filled from a network request. The base class hooks set up views, pages and the
 * one-time guide dialog, then fetch labels and wire the listeners. A tapped label either opens its
 * web link or looks up a subject by the label's name and opens the detail or list screen. The
 * strip is hidden on the last page or when there are no labels. A finished post, signalled by an
 * EventBus event or by result 4001, switches the pager to page 1.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Option_Label;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_OptionLabelList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Tab_SubjectList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Subject_List;
import com.calnonor.app.ui.adapter.Adapter_MainTopicLabelList;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Guide;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.unity.im.thirdpush.event.RefreshEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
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

/**
 *      主题广场
 */
public class Fragment_TopicMain extends Base_Fragment implements View.OnClickListener {
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    private RelativeLayout rl_subjectPosts_release;
    private RecyclerView rv_mainTopicPosts_labelList;
    private Adapter_MainTopicLabelList adapterMainTopicLabelList;
    /**
     * Stays null until the first successful label response; null and empty are both treated as no
     * labels and hide the strip.
     */
    private List<Option_Label> labelList = null;

    /**
     * Order must match fragmentTitle; the last index (2) is the topic page, on which the label
     * strip is hidden.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private Fragment_Home_Hottest hottestPosts;
    private Fragment_Home_Hottest newestPosts;
    private Fragment_SubjectPosts_Subject subjectList;
    /**
     * Indexed by page position in getPageTitle without a bounds check, so it must have at least as
     * many entries as fragmentList.
     */
    private final String[] fragmentTitle = {
            "热门",
            "最新",
            "话题"};

    /**
     * Casts the item to Entity_Vlog and returns false; a page passing another type would throw
     * ClassCastException here.
     */
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object data) {
            Entity_Vlog entity_Vlog = (Entity_Vlog) data;
            return false;
        }
    };
    /**
     * Casts the item to Entity_Subject and returns false, with no navigation from this listener.
     */
    private final OnItemSelectedListener SubjectSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object data) {
            Entity_Subject entity_Subject = (Entity_Subject) data;
            return false;
        }
    };

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        setFragmentCache(true);
        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.frag_maintopic_posts, null);
    }

    @Override
    protected void initView(View rootView) {
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);

        tl_subjectPosts_tabsContainer = (TabLayout) rootView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = (ViewPager) rootView.findViewById(R.id.mainTopicPosts_viewPager);
        rl_subjectPosts_release = (RelativeLayout) rootView.findViewById(R.id.ll_mainTopicPosts_release);

        rv_mainTopicPosts_labelList = (RecyclerView) rootView.findViewById(R.id.rv_mainTopicPosts_labelList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_mainTopicPosts_labelList.setLayoutManager(layoutManager);
        // 16dp is converted to pixels for the gap between label chips.
        rv_mainTopicPosts_labelList.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(getContext(), 16.0F), 0));
        adapterMainTopicLabelList = new Adapter_MainTopicLabelList(getContext());
        rv_mainTopicPosts_labelList.setAdapter(adapterMainTopicLabelList);

        // A selected tab gets a custom TextView; clearing it on unselect brings back the default
        // tab view. applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the size
        // is simply 20sp.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = new TextView(getActivity());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                tv.setTextColor(getResources().getColor(R.color.im_262626));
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

        // The flag is written right after show(), so the guide appears once however the dialog is
        // dismissed.
        if (!SharedPreferenceUtil.getBoolean("TAG_STARTHUUIDE")) {
            new Dialog_Guide(getActivity()).show();
            SharedPreferenceUtil.putBoolean("TAG_STARTHUUIDE", true);
        }
        // Must run after the views above are found, because it sets the adapter on the pager and
        // binds the tabs.
        initFragmentList();
    }

    private void initFragmentList() {
        hottestPosts = new Fragment_Home_Hottest(10, 0, 0, 0, 0, PostsSelectedListener, null, false);
        fragmentList.add(hottestPosts);
        newestPosts = new Fragment_Home_Hottest(20, 0, 0, 0, 0, PostsSelectedListener, null, false);
        fragmentList.add(newestPosts);
        subjectList = new Fragment_SubjectPosts_Subject(SubjectSelectedListener);
        fragmentList.add(subjectList);

        // Uses the child manager because these pages are nested inside this fragment.
        SubjectPostsFragmentAdapter adapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's getPageTitle, so tab order follows fragmentList.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initData(View rootView) {
        requestTopicLabel();
    }

    @Override
    protected void initListener(View rootView) {
        rl_subjectPosts_release.setOnClickListener(this);
        // dataType 0 opens the label URL only when it passes isLegalLink, titled with the label
        // name or the app name. dataType 1 searches subjects by the label name, or opens the
        // subject list when the name is null or empty. Other types and null labels do nothing.
        adapterMainTopicLabelList.setSelectedListener((position, dataType, data) -> {
            Option_Label label = (Option_Label) data;
            if (label == null) return false;
            LogManager.d("点击标签列表 : " + JSON.toJSONString(label));
            switch (dataType) {
                case 0:
                    if (StringUtil.isLegalLink(label.getLabelUrl())) {
                        Unified_WebView_Util webView_util = new Unified_WebView_Util(getContext());
                        webView_util.loadWapUrl(StringUtil.isNotBlank(label.getLabelName()) ? label.getLabelName() : getString(R.string.app_name), label.getLabelUrl(), false);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(label.getLabelName()) && !label.getLabelName().equals("")) {
                        requestSubjectPostsList(label.getLabelName());
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getContext(), Act_Subject_List.class, carryData);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });

        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The login check comes before the view check, so a logged-out tap always goes to the
        // login screen with login type 10 and request code 1010.
        if (VCApplication.getInstance().isHasLogin()) {
            if (v == rl_subjectPosts_release) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setRelease(true);
                carryData.setQuicklyPerformInPosts(false);
                // Opened with request code 3333.
                IntentData.startNewActivityForResult(getContext(), Act_Posts_ChoicePersonModel.class, carryData, 3333);
            }
        } else {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setLoginType(10);
            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment whose views are no longer
        // valid.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only logs the code; no page or list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        if (refreshEvent != null) {
            LogManager.i("Event刷新 " + refreshEvent.getCode());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Refresh_Tab_All_Event refreshEvent) {
        if (refreshEvent != null) {
            LogManager.i("发布完成刷新   " + refreshEvent.getCode());

            // ThreadMode.MAIN delivers on the UI thread, so the pager can be switched directly.
            // Index 1 is the second Fragment_Home_Hottest page.
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogManager.i("Fragment_SubjectPosts_Main onActivityResult()\nrequestCode=" + requestCode + "|resultCode=" + resultCode);
        switch (requestCode) {
            // Only requestCode 4001 with resultCode 4001 is acted on; every other result is just
            // logged.
            case 4001:
                if (resultCode == 4001) {
                    //发布帖子。刷新最新
                    vp_subjectPosts_viewPager.setCurrentItem(1, true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs the visibility change, after the base class has handled it.
        LogManager.d("setUserVisibleHint : " + isVisibleToUser);
    }


    /**
     * Serves pages from the shared fragmentList and titles from fragmentTitle; the list is used as
     * passed in.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public SubjectPostsFragmentAdapter(FragmentManager fm, List<Fragment> pager_Fragments, String[] pager_FragTitles) {
            // With this behavior only the current page reaches RESUMED, and the pages beside it
            // are held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragments = pager_Fragments;
            this.adapter_FragTitles = pager_FragTitles;

        }

        @Override
        public Fragment getItem(int position) {
            // The null branch is never reached by the pager, because getCount returns 0 in that
            // case.
            return adapter_Fragments != null && adapter_Fragments.size() > 0 ? adapter_Fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return adapter_Fragments != null && adapter_Fragments.size() > 0 ? adapter_Fragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }

        /**
         * Not calling super means pages leaving the offscreen range are not detached, so their
         * fragments and views stay attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


    /**
     * Fetches the first page of labels, converts the response data to Option_Label and refills
     * labelList in place before handing it to the adapter. Failure and timeout leave the strip as
     * it was.
     */
    private void requestTopicLabel() {
        Network_OptionLabelList_Request request = new Network_OptionLabelList_Request();
        request.setPageNum(1);

        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String rawJson) {
                if (responseModel != null && responseModel.getData() != null) {
                    // Serialising the generic data back to JSON and parsing it again turns it into
                    // typed Option_Label objects, whatever class was passed to the request.
                    List<Option_Label> requestList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Option_Label.class);
                    if (labelList == null) {
                        labelList = new ArrayList<>();
                    } else {
                        labelList.clear();
                    }
                    labelList.addAll(requestList);

                    if (labelList != null && labelList.size() > 0) {
                        // Uses the same rule as onPageSelected, because the current page may
                        // already be the topic page when the response arrives.
                        rv_mainTopicPosts_labelList.setVisibility(vp_subjectPosts_viewPager.getCurrentItem() == fragmentList.size() - 1 ? View.GONE : View.VISIBLE);
                        adapterMainTopicLabelList.setData(labelList);
                    } else {
                        rv_mainTopicPosts_labelList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseSupport, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Searches subjects by the label text. The first match opens the detail screen; an empty
     * result opens the subject list, and failure or timeout opens nothing.
     */
    private void requestSubjectPostsList(String label) {
        Network_Tab_SubjectList_Request request = new Network_Tab_SubjectList_Request();
        request.setSubjectContent(label);

        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            // Holds the first matching subject, which is passed on to the detail screen.
            private Entity_Subject curSubject;

            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String rawJson) {
                if (responseModel != null && responseModel.getData() != null) {
                    List<Entity_Subject> requestList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Subject.class);
                    if (requestList != null && requestList.size() > 0) {
                        curSubject = requestList.get(0);
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntity_subject(curSubject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getContext(), Act_Subject_List.class, carryData);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseSupport, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }
}
