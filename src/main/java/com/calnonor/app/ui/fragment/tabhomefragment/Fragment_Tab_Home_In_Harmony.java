/*
 * Builds the home tab: a pull-to-refresh screen with an image banner, a horizontal row of bound
 * IPs, a horizontal subject row and a three-page ViewPager of post feeds. onCreateView inflates
 * the layout and runs initView, initData and initListener in that order, so views, adapters and
 * feed fragments exist before the first three network requests draw into them. Pull-to-refresh
 * repeats those requests and also refreshes the feed page recorded in fragmentType by the pager
 * listener. EventBus subscribers react to login, post deletion and publishing by refreshing feeds
 * or switching pages, and a login event starts a reward-count request that can lead on to check-in
 * and gift dialogs. The three feed fragments live in static fields, so they are shared by every
 * instance of this class.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Bind_IP;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Ran_King_RoleList;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserMainByUserIdNoCache;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_FindBindIp_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Add_New_Subject_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Home_Subject_List_Request;
import com.calnonor.app.networkutils.networkmodel.Network_MissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.networkutils.networkmodel.Network_SelectValidMissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Home_Subject_Move_List;
import com.calnonor.app.ui.activity.Act_Interaction_Call;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_CreatePosts;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Subject_EasyCreatePosts;
import com.calnonor.app.ui.activity.Act_Tab_All_Ip_List;
import com.calnonor.app.ui.adapter.Adapter_Home_Ip_List;
import com.calnonor.app.ui.adapter.Adapter_Home_Subject_List;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.HomepageDialogCallback;
import com.calnonor.app.ui.callback.HomepageFragmentCallback;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.HomepageRefreshCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Home_Move;
import com.calnonor.app.ui.dialog.Dialog_New_User_Gift;
import com.calnonor.app.ui.dialog.Dialog_NoviceGuidance;
import com.calnonor.app.ui.dialog.Dialog_SignIn_Task;
import com.calnonor.app.ui.legion.Act_Legion_Recommend;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.rankinglist.activity.Act_Ran_King_IpList;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_IpList;
import com.calnonor.app.ui.rankinglist.dialog.Dialog_Ran_King_RoleList;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.im.thirdpush.event.Delete_Vlog_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.GuideEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Home_Refresh_Click_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Newest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_selected;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for the header views registered in initListener, and onClick
 * dispatches on the view id.
 */
public class Fragment_Tab_Home_In_Harmony extends BaseFragment implements View.OnClickListener, ParamWarehouse {

    /*首页home*/

    /*当前正在显示的视图*/
    private View mBaseView;
    /*刷新加载控件*/
    private SmartRefreshLayout smart_fragHomepage;
    /*主题(帖子)页面单独的切换viewPager*/
    private TabLayout tl_subjectPosts_tabsContainer;
    /*帖子的承载viewPager*/
    private ViewPager vp_subjectPosts_viewPager;
    /**
     * Wraps the IP row; redrawIpSubject shows it only when bindIpList holds entries and hides it
     * otherwise.
     */
    private LinearLayout rec_title;
    /**
     * Every visibility assignment to this view in this class, in redrawSubject and in the app bar
     * state listener, sets it to GONE.
     */
    private RelativeLayout ll_subject_view;
    private Dialog_Home_Move dialog_home_move;
    /**
     * Header link that onClick turns into the full IP list screen.
     */
    private TextView tv_circle_move;
    /**
     * Header link that onClick turns into the subject move list screen.
     */
    private TextView tv_all_playing;

    /**
     * Opens Act_Interaction_Call through onClick.
     */
    private AppCompatImageView im_img_call;
    /**
     * Its image and action follow the visible feed page: onPageSelected swaps the image and
     * onClick picks the screen or dialog from fragmentType.
     */
    private AppCompatImageView img_look_role;
    /**
     * Kept in a field so the nested IP picker callback inside onClick can refresh this same role
     * dialog after an IP is chosen.
     */
    private Dialog_Ran_King_RoleList dialog_Ran_King_RoleList;
    /**
     * Reset to 0 each time the role picker opens and overwritten when the IP picker returns a
     * choice; the IP picker is then opened with the current value.
     */
    private long ipId;

    private Layout_CustomRoundRelativeLayout view_home_pia_Matching;
    /*视频投稿文字*/
    private AppCompatTextView home_vlog_title;
    /*视频投稿*/
    private AppCompatImageView img_subjectPostsFrag_vlog_add;

    /*首页轮播广告栏*/
    private AppBarLayout appBarLayout_fragHomepage;
    /**
     * Banner carousel; auto-play starts in onResume and stops in onStop, and redrawBannerList
     * replaces its pages and adapter from bannerList.
     */
    private XBanner xBanner_fragHomepage;
    /*轮播的内容列表*/
    private List<Entity_Mall_Banner> bannerList = null;

    //IP和会话
    private RecyclerView rec_pia_role_list;
    /**
     * Gets a horizontal, non-reversed LinearLayoutManager in initView, unlike the IP row, which
     * gets none in code.
     */
    private RecyclerView rec_home_subject_list;
    private final Dialog_NoviceGuidance noviceGuidance = null;

    /**
     * Feed fragments in tab order (selected, hottest, newest); initFragmentList clears and refills
     * it, and the pager adapter holds this same list object.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Fade pair built by breathingLightAnim; each one's end listener starts the other on the same
     * view, so they alternate without end.
     */
    private AlphaAnimation animationFadeIn;
    private AlphaAnimation animationFadeOut;
    /**
     * Zero-duration alpha animations built in initView: started on a view, they make it fully
     * visible or invisible at once.
     */
    private AlphaAnimation appearAnimation;
    private AlphaAnimation disappearAnimation;
    /**
     * Created once in initView and filled through setData by redrawIpSubject; its tap listener is
     * installed in initListener.
     */
    private Adapter_Home_Ip_List adapter_home_ip_list;
    /**
     * Created once in initView and filled through setData by redrawSubject.
     */
    private Adapter_Home_Subject_List adapter_home_subject_list;
    /**
     * Replaced only when a response has at least one entry, so an empty response keeps the
     * previous subjects in the adapter.
     */
    private List<Entity_Bind_Subject> subjectList = new ArrayList<>();
    /**
     * Same rule as subjectList: an empty or null IP response leaves the old entries, and
     * redrawIpSubject then keeps showing them.
     */
    private List<Entity_Bind_IP> bindIpList = new ArrayList<>();
    /**
     * Taken from VCApplication in onResume and then overwritten with the model from
     * getFindUserMainByUserIdNoCache; requestMissionSign reads its user id.
     */
    private Entity_User entityUser = null;
    /**
     * Written only by onPageSelected and read by pull-to-refresh and by the img_look_role branch
     * of onClick.
     */
    private int fragmentType = 0;//三个fragment的类型 0（v选）/1（热门）/2（最新）
    /**
     * Created on the first successful check-in and kept afterwards, so later successful check-ins
     * in the same instance show no dialog.
     */
    private Dialog_SignIn_Task dialogSignInTask = null;
    /**
     * Replaced by a new dialog every time one is shown, from isNewUser or from the check-in
     * dialog's completion callback.
     */
    private Dialog_New_User_Gift dialogNewUserGift = null;
    /*首页刷新的回调函数*/
    private HomepageRefreshCallback homepageRefreshCallback;
    /*首页显示的Dialog回调函数*/
    private HomepageDialogCallback homepageDialogCallback;
    /*首页的fragment回调函数*/
    private HomepageFragmentCallback homepageCallback;
    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Page name given to MobclickAgent page start and end in onHiddenChanged.
     */
    private static final String Umeng_Tag = "Tab_Fragment_Homepage";
    /**
     * Matched by index to fragmentList; getPageTitle reads it by page position, so it must keep as
     * many entries as fragmentList.
     */
    private final String[] fragmentTitle = {"V选", "热门", "最新"};
    /**
     * Handed to all three feed fragments in initFragmentList.
     */
    private HomepageRefreshAnimationCallback refreshAnimation;
    /*横向滚动的帖子列表的fragment*/
    private static Fragment_Home_selected selectedPosts = null;
    /**
     * Static like selectedPosts: a later instance's initFragmentList replaces these for all
     * instances. The event handlers and pull-to-refresh call them directly, relying on initView
     * having run first.
     */
    private static Fragment_Home_Hottest hottestPosts = null;
    private static Fragment_Home_Newest newestPosts = null;

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Exceptions while handling a message are printed, and the super call below still
            // runs.
            try {
                if (msg.what == 0) {
                    // View.post queues the runnable on the banner view's UI thread.
                    xBanner_fragHomepage.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };



    /**
     * The fragment manager uses a no-argument constructor when it recreates a fragment; such an
     * instance has all four callbacks null, which is why most of their uses are null-checked.
     */
    public Fragment_Tab_Home_In_Harmony() {

    }

    /**
     * Stores the callbacks in fields only, not in the arguments bundle, so they exist only on this
     * object and not on a recreated copy.
     */
    public Fragment_Tab_Home_In_Harmony(HomepageRefreshCallback hrCallback, HomepageDialogCallback homepageDialogCallback,
                                        HomepageFragmentCallback homepageCallback,
                                        HomepageRefreshAnimationCallback refreshAnimation) {

        this.homepageCallback = homepageCallback;
        this.homepageRefreshCallback = hrCallback;
        this.homepageDialogCallback = homepageDialogCallback;
        this.refreshAnimation = refreshAnimation;

    }


    /**
     * Factory that forwards all four callbacks to the constructor above.
     */
    public static Fragment_Tab_Home_In_Harmony newInstance(HomepageRefreshCallback hrCallback,
                                                           HomepageDialogCallback homepageDialogCallback,
                                                           HomepageFragmentCallback homepageCallback,
                                                           HomepageRefreshAnimationCallback refreshAnimation) {
        return new Fragment_Tab_Home_In_Harmony(hrCallback, homepageDialogCallback, homepageCallback, refreshAnimation);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned view to
        // the container.
        mBaseView = inflater.inflate(R.layout.fragment_new_home_in_harmony, container, false);

        // Order matters: initView finds views and builds adapters and feed fragments, initData
        // then starts requests whose callbacks draw into them, and initListener wires clicks onto
        // the same views.
        initView();
        initData();
        initListener();
        return mBaseView;
    }

    /**
     * Called when a show or hide transaction toggles this fragment, not on its first display.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide it closes the analytics page, posts a Home_Refresh_Click_Event with refresh
        // value "2" for other subscribers, and stops scrolling in each feed fragment.
        if (hidden) {
            MobclickAgent.onPageEnd(Umeng_Tag);
            Home_Refresh_Click_Event refreshClickEvent = new Home_Refresh_Click_Event();
            refreshClickEvent.setRefresh("2");
            EventBus.getDefault().post(refreshClickEvent);
            // Each static feed is null-checked here before its scroll is stopped.
            if (selectedPosts != null) {
                selectedPosts.onStopScroll();
            }
            if (hottestPosts != null) {
                hottestPosts.onStopScroll();
            }
            if (newestPosts != null) {
                newestPosts.onStopScroll();
            }


        } else {
            // On show it opens the analytics page and sends the Switch_Tab_Homepage event.
            MobclickAgent.onPageStart(Umeng_Tag);
            new UmengStatisticsTools(getActivity()).sendEvents("Switch_Tab_Homepage", null);
        }
    }



    private void initData() {
        // The initial load is the same three-request refresh used by pull-to-refresh.
        refreshHomepage();

    }


    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onCreateView on this instance safe; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /*刷新加载*/
        LogManager.i("收到了刷新");
        smart_fragHomepage = mBaseView.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Stops the content from scrolling on after a load-more finishes; load-more itself is
        // switched off after each successful banner response.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);


        tl_subjectPosts_tabsContainer = (TabLayout) mBaseView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = (ViewPager) mBaseView.findViewById(R.id.mainTopicPosts_viewPager);

        appBarLayout_fragHomepage = (AppBarLayout) mBaseView.findViewById(R.id.appBarLayout_fragHomepage);
        xBanner_fragHomepage = (XBanner) mBaseView.findViewById(R.id.xBanner_fragHomepage);
        rec_title = mBaseView.findViewById(R.id.rec_title);
        ll_subject_view = mBaseView.findViewById(R.id.ll_subject_view);
        tv_circle_move = mBaseView.findViewById(R.id.tv_circle_move);
        tv_all_playing = mBaseView.findViewById(R.id.tv_all_playing);
        im_img_call = mBaseView.findViewById(R.id.im_img_call);
        img_look_role = mBaseView.findViewById(R.id.img_look_role);
        view_home_pia_Matching = mBaseView.findViewById(R.id.view_home_pia_Matching);
        home_vlog_title = (AppCompatTextView) mBaseView.findViewById(R.id.home_vlog_title);
        img_subjectPostsFrag_vlog_add = (AppCompatImageView) mBaseView.findViewById(R.id.img_subjectPostsFrag_vlog_add);
        // Reads a bundled font from the assets folder; getActivity() is non-null here because
        // onCreateView runs while the fragment is attached.
        Typeface mtypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/vcoser_level.ttf");
        home_vlog_title.setTypeface(mtypeface);

        // Selected tabs get a custom view and unselected tabs lose it, so only the selected tab
        // shows the custom style while the rest show the default titles.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Page 0 gets an image-only custom view, so its text title is not drawn while it
                // is selected.
                if(tab.getPosition()==0){
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setBackgroundResource(R.drawable.img_vxuan);
                    tab.setCustomView(imageView);
                }else {
                    TextView textView = new TextView(getActivity());
                    // applyDimension from PX returns the same number, so 20 px stays 20 and
                    // setTextSize receives 20 sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                    textView.setTextColor(getResources().getColor(R.color.radio_272e36));
                    textView.setText(tab.getText());
                    tab.setCustomView(textView);
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's default title from getPageTitle.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // No layout manager is set on this list in code, unlike rec_home_subject_list below.
        rec_pia_role_list = mBaseView.findViewById(R.id.rec_pia_role_list);


        adapter_home_ip_list = new Adapter_Home_Ip_List(getActivity());
        rec_pia_role_list.setAdapter(adapter_home_ip_list);

        rec_home_subject_list = mBaseView.findViewById(R.id.rec_home_subject_list);
        rec_home_subject_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));

        adapter_home_subject_list = new Adapter_Home_Subject_List(getActivity());
        rec_home_subject_list.setAdapter(adapter_home_subject_list);

        /*初始化帖子的容器fragment*/
        initFragmentList();
        // Duration 0 makes the appear (0 to 1) and disappear (1 to 0) changes take effect at once.
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(0);
        disappearAnimation = new AlphaAnimation(1, 0);
        disappearAnimation.setDuration(0);


    }


    /**
     * Main-thread subscriber; it reads and logs the stored follow count each time the event
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Follow_Number_Event messageEvent) {
        if (messageEvent != null) {
            String followNumber = SharedPreferenceUtil.getString("followNumber");
            LogManager.i("有人关注我home" + followNumber);
            if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
                Integer.parseInt(followNumber);
            }

        }

    }

    /**
     * Main-thread subscriber that acts only for guide code 1 and only while the
     * homepageGuideCompleted flag is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GuideEvent messageEvent) {
        if (messageEvent != null) {
            int codeData = messageEvent.getGuide();
            if (codeData == 1) {
                boolean isUserCompleted = SharedPreferenceUtil.getBoolean("homepageGuideCompleted");
                if (!isUserCompleted) {
                    Message message = new Message();
                    message.what = 0;
                }
            }
        }

    }

    /**
     * Acts only on login code 11, the value this fragment sets as loginType whenever it opens
     * Act_Union_Login. It moves to the hottest page, refreshes all three feeds and starts the
     * reward-count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent messageEvent) {
        if (messageEvent != null) {
            int codeData = messageEvent.getLogin();
            if (codeData == 11) {
                LogManager.i("登录成功11");
                // Page 1 is the hottest feed, the same page initFragmentList selects for a
                // logged-in user.
                vp_subjectPosts_viewPager.setCurrentItem(1, true);
                // Called without null checks, so this handler relies on initFragmentList having
                // filled the static feed fields.
                selectedPosts.onRefreshPostsLog();
                hottestPosts.onRefreshPostsLog();
                newestPosts.onRefreshPostsLog();
                getRewardFinishCount();

            }

        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Delete_Vlog_Event messageEvent) {
        // Any deletion refreshes all three feeds, not only the visible page.
        if (messageEvent != null) {//删除帖子，刷新精选的帖子
            LogManager.i("删帖成功");
            selectedPosts.onRefreshPostsLog();
            hottestPosts.onRefreshPostsLog();
            newestPosts.onRefreshPostsLog();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Refresh_Tab_All_Event event) {
        if (event != null) {//刷新发布完成
            LogManager.i("发布完成刷新   " + event.getCode());
            // Code 1 moves to page 2, the newest feed, and asks the host to show its dialog; other
            // codes are only logged.
            if (event.getCode() == 1) {//刷新后播放新帖子
                vp_subjectPosts_viewPager.setCurrentItem(2, true);
                if (homepageDialogCallback != null) {
                    homepageDialogCallback.isShowDialog();
                }
            }

        }
    }

    /**
     * initFragmentList?
     * 方法说明:构建子fragment，以及viewPager的平滑过渡切换.
     */
    private void initFragmentList() {

        // Cleared first because the adapter keeps this same list, so repeated calls would
        // otherwise add a second set of pages.
        fragmentList.clear();
        // The first constructor argument is 10 for the selected and hottest feeds and 20 for the
        // newest; all three share PostsSelectedListener and refreshAnimation.
        selectedPosts = new Fragment_Home_selected(10, 0L, 0L, 0L, 0, PostsSelectedListener, refreshAnimation);
        fragmentList.add(selectedPosts);
        hottestPosts = new Fragment_Home_Hottest(10, 0L, 0L, 0L, 0, PostsSelectedListener, refreshAnimation,false);
        fragmentList.add(hottestPosts);

        newestPosts = new Fragment_Home_Newest(20, 0L, 0L, 0L, 0, PostsSelectedListener, refreshAnimation,false);
        fragmentList.add(newestPosts);

        // Built on the child fragment manager, so the feed fragments follow this fragment's
        // lifecycle.
        Fragment_Tab_Home_In_Harmony.SubjectPostsFragmentAdapter fragmentAdapter =
                new Fragment_Tab_Home_In_Harmony.SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectPosts_viewPager.setAdapter(fragmentAdapter);
        // Creates one tab per adapter page from getPageTitle and keeps tab selection and pager
        // position in step.
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);
        // Seeds bannerList with a one-item placeholder before any banner response arrives.
        bannerList = initBanner();
        /*viewPager的平滑过渡监听*/
        vp_subjectPosts_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change updates fragmentType, tells the host which tab is shown, and
                // sets img_look_role to one image on page 0 and another on pages 1 and 2.
                LogManager.i("显示的是fragment " + position);

                fragmentType = position;
                if (homepageCallback != null) {
                    homepageCallback.changeFragmentTab(position);
                }
                if (fragmentType == 0) {
                    img_look_role.setImageResource(R.drawable.img_shetuan_tuijian);
                } else {
                    img_look_role.setImageResource(R.drawable.img_rank_role);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Logged-in users start on the hottest page and others on the selected page; fragmentType
        // starts at 0, matching the logged-out choice.
        if (VCApplication.getInstance().isHasLogin()) {
            vp_subjectPosts_viewPager.setCurrentItem(1, true);
        } else {
            vp_subjectPosts_viewPager.setCurrentItem(0, true);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the auto-play that onStop halted.
        xBanner_fragHomepage.startAutoPlay();
        entityUser = VCApplication.getInstance().getUserEntity();
        // The server copy of the user is fetched only for a stored user with a positive id.
        if (entityUser != null && entityUser.getUserId() > 0) {
            getFindUserMainByUserIdNoCache(entityUser.getUserId());
        }
        String followNumber = SharedPreferenceUtil.getString("followNumber");
        LogManager.i("有人关注我home" + followNumber);
        if (followNumber != null && !TextUtils.isEmpty(followNumber)) {
            Integer.parseInt(followNumber);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        /*停止轮播图的自动轮询*/
        xBanner_fragHomepage.stopAutoPlay();

    }

    /**
     * initBanner?
     * 方法说明:首页轮播图的初始化.
     */
    private List<Entity_Mall_Banner> initBanner() {
        // Placeholder list with a single item whose relation type is set to a drawable resource
        // id; no other field is set here.
        List<Entity_Mall_Banner> bannerEntityList = new ArrayList<>();
        Entity_Mall_Banner bannerEntityItem = new Entity_Mall_Banner();
        bannerEntityItem.setRelationType(R.drawable.img_default_banner);
        bannerEntityList.add(bannerEntityItem);
        return bannerEntityList;
    }

    /**
     * The three requests run independently and may finish in any order. Only the banner
     * callbacks call clearLoadingStatus. The pull-to-refresh indicator ends when the banner
     * response arrives, whatever happens to the IP and subject requests.
     */
    private void refreshHomepage() {
        requestIPList();
        requestSubjectList();
        getBannerConfig();
    }

    /**
     * redrawBannerList?
     * 方法说明:轮播图界面的绘制.
     */
    private void redrawBannerList() {
        if (bannerList != null) {
            if (xBanner_fragHomepage != null) {
                // Old banner pages are removed before setData rebuilds them from bannerList.
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            // The adapter reads bannerList at bind time, and an image loads only for an entry
            // whose image URL passes isLegalLink.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner bannerEntityItem = bannerList.get(position);
                        if (bannerEntityItem != null && StringUtil.isLegalLink(bannerEntityItem.getBannerImg())) {
                            // Glide is tied to the activity, so the load follows the activity's
                            // lifecycle.
                            Glide.with(getActivity()).load(bannerEntityItem.getBannerImg()).into((ImageView) view);
                        }
                    }
                    /*设置轮播图的轮询速度*/
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }


    /**
     * initListener?
     * 方法说明:首页各种控件的监听.
     */
    private void initListener() {

        // All five views route to onClick in this class.
        tv_circle_move.setOnClickListener(this);
        tv_all_playing.setOnClickListener(this);
        im_img_call.setOnClickListener(this);
        img_look_role.setOnClickListener(this);
        img_subjectPostsFrag_vlog_add.setOnClickListener(this);
        /*轮播图跳转监听*/
        xBanner_fragHomepage.setOnItemClickListener((banner, i) -> {
            // The whole handler is wrapped in try/catch, so malformed link JSON or a non-numeric
            // bannerId is printed and the tap does nothing.
            try {
                if (bannerList != null && bannerList.size() > 0) {
                    // Indices at or past the current list size are ignored.
                    if (i < bannerList.size()) {
                        Entity_Mall_Banner bannerEntityItem = bannerList.get(i);
                        if (bannerEntityItem != null) {
                            // A link passing isLegalLink opens in the app's web view with the app
                            // name as title; anything else is treated as a JSON routing object.
                            if (StringUtil.isLegalLink(bannerEntityItem.getLinkUrl())) {
                                Unified_WebView_Util web = new Unified_WebView_Util(getActivity());
                                web.loadWapUrl(getString(R.string.app_name), bannerEntityItem.getLinkUrl());
                            } else {
                                LogManager.d("banner.linkUrl() is \n" + bannerEntityItem.getLinkUrl());
                                // Only a non-blank link for which judgeJsonFormat returns 1 is
                                // parsed; any other result ignores the tap.
                                if (StringUtil.isNotBlank(bannerEntityItem.getLinkUrl()) && StringUtil.judgeJsonFormat(bannerEntityItem.getLinkUrl()) == 1) {
                                    String bannerType = "";
                                    long bannerId = 0L;
                                    JSONObject dataJson = JSONObject.parseObject(bannerEntityItem.getLinkUrl());
                                    // Without bannerType the tap is dropped; bannerId is optional
                                    // and stays 0 when absent. Example:
                                    // {"bannerType":"SUBJECT","bannerId":"42"} parses 42 and opens
                                    // Act_Subject_Details for subject 42.
                                    if (dataJson.containsKey("bannerType")) {
                                        bannerType = dataJson.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);
                                    } else {
                                        return;
                                    }
                                    if (dataJson.containsKey("bannerId")) {
                                        bannerId = Long.parseLong(dataJson.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }
                                    // Types are matched case-sensitively with equals, and a type
                                    // not listed below does nothing.
                                    if (bannerType.equals("SUBJECT")) {//跳转话题详情页
                                        Entity_Subject entity_subject = new Entity_Subject();
                                        entity_subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                        intent.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, intent);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {//个人主页
                                        BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                        intent.setUserID(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, intent);
                                    } else if (bannerType.equals("POSTS")) {//跳转帖子详情页
                                        // POSTS and THEATRE need a network lookup first, and their
                                        // screens open only from the success callbacks.
                                        getPostsDetailById(bannerId);
                                    } else if (bannerType.equals("THEATRE")) {//跳转小窝
                                        TheatreRequest(bannerId);
                                    } else if (bannerType.equals("SPECIALIP")) {//跳转IP剧本详情页
                                        Entity_Subject entity_subject = new Entity_Subject();
                                        entity_subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                        intent.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, intent);
                                    } else if (bannerType.equals("MALL")) {//跳转到商城

                                        // MALL, USERTASK, RECHARGE and PACKAGE need login; without
                                        // it the login screen opens with loginType 11 and request
                                        // code 1010.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            // Request code 7788 is shared by the mall, recharge
                                            // and knapsack screens, so a result handler cannot
                                            // tell them apart by code.
                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("USERTASK")) {//跳转任务
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("RECHARGE")) {//充值页
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                                        }
                                    } else if (bannerType.equals("PACKAGE")) {//包裹
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);
                                        } else {
                                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                            intentData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        /*监听轨迹并响应*/
        appBarLayout_fragHomepage.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // Every state hides ll_subject_view; only COLLAPSED reports true to the host's
                // changeRefreshTab, while EXPANDED and the in-between state report false.
                if (state == AppBarStateChangeListener.State.EXPANDED) {//展开状态
                    if (homepageRefreshCallback != null) {
                        homepageRefreshCallback.changeRefreshTab(false);
                    }
                    ll_subject_view.setVisibility(View.GONE);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {//收缩状态
                    if (homepageRefreshCallback != null) {
                        homepageRefreshCallback.changeRefreshTab(true);
                    }
                    ll_subject_view.setVisibility(View.GONE);
                    if (entityUser != null) {
                        entityUser.getNewUser();
                    }
                } else {
                    if (homepageRefreshCallback != null) {
                        homepageRefreshCallback.changeRefreshTab(false);
                    }
                    ll_subject_view.setVisibility(View.GONE);

                }
            }
        });

        /*刷新和加载监听*/
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reloads the header data and only the visible feed page; a fragmentType outside 0
                // to 2 refreshes no feed.
                refreshHomepage();
                if (fragmentType == 0) {//精选
                    selectedPosts.onRefreshPostsLog();
                } else if (fragmentType == 1) {//热门
                    hottestPosts.onRefreshPostsLog();
                } else if (fragmentType == 2) {//最新
                    newestPosts.onRefreshPostsLog();
                }

            }
        });

        /*合作方切换点击事件*/
        adapter_home_subject_list.setSelectedListener(new Adapter_Home_Subject_List.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object obj, boolean isOnFocus) {
                // The item object is cast to Entity_Bind_Subject; a null item is ignored and the
                // listener still returns false.
                Entity_Bind_Subject entity_bind_subject = (Entity_Bind_Subject) obj;
                if (entity_bind_subject != null) {
                    // Subject id 0 opens Act_Home_Subject_Move_List; any other id opens that
                    // subject's details with update set to true.
                    if (entity_bind_subject.getSubjectId() == 0) {
                        BaseIntent_CarryData intent = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Home_Subject_Move_List.class, intent);

                    } else {
                        Entity_Subject entity_subject = new Entity_Subject();
                        entity_subject.setSubjectId(entity_bind_subject.getSubjectId());
                        BaseIntent_CarryData intent = new BaseIntent_CarryData();
                        intent.setEntity_subject(entity_subject);
                        intent.setUpdate(true);
                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, intent);
                    }
                }
                return false;
            }
        });
        /*ip会话切换点击事件*/
        adapter_home_ip_list.setSelectedListener(
                ((position, dataType, obj, isOnFocus) -> {
                    LogManager.i("onItemFocusSelected() [position = " + position + "\n|obj = " + JSON.toJSONString(obj));
                    // Positions 7 and above open the full IP list whatever the item; below that an
                    // item needs a positive id and a non-blank name, then open == 1 requests its
                    // subject and any other value shows a coming-soon toast with the IP name.
                    if (position >= 7) {
                        IntentData.startNewActivity(getActivity(), Act_Tab_All_Ip_List.class, new BaseIntent_CarryData());
                    } else {
                        Entity_Bind_IP entity_bind_ip = (Entity_Bind_IP) obj;
                        if (entity_bind_ip != null) {
                            if (entity_bind_ip.getIpId() > 0 && StringUtil.isNotBlank(entity_bind_ip.getIpName())) {
                                if (entity_bind_ip.getOpen() == 1) {
                                    requestIpSubject(entity_bind_ip);
                                } else {
                                    ToastUtils.toastShortMsg(getContext(), entity_bind_ip.getIpName() + "即将开放，敬请期待~");
                                }

                            }
                        }

                    }
                    return false;
                })
        );

    }


    @Override
    public void onClick(View v) {
        // Used only by the call button case; the other cases build BaseIntent_CarryData for
        // IntentData instead.
        Intent intent = null;
        switch (v.getId()) {
            // rl_task_go_it1 falls through to the same branch as tv_circle_move.
            case R.id.rl_task_go_it1:
            case R.id.tv_circle_move://全部ip截玩家

                BaseIntent_CarryData intent1 = new BaseIntent_CarryData();
                IntentData.startNewActivity(getActivity(), Act_Tab_All_Ip_List.class, intent1);

                break;
            case R.id.tv_all_playing:

                BaseIntent_CarryData intent2 = new BaseIntent_CarryData();
                IntentData.startNewActivity(getActivity(), Act_Home_Subject_Move_List.class, intent2);

                break;
            case R.id.im_img_call:
                 intent = new Intent(getActivity(), Act_Interaction_Call.class);
                startActivity(intent);
                break;
            //查看角色
            case R.id.img_look_role:
                // On the selected page the button opens the recommendation screen; on pages 1 and
                // 2 it opens the role picker with ipId reset to 0.
                if (fragmentType == 0) {
                    IntentData.startNewActivity(getContext(), Act_Legion_Recommend.class, new BaseIntent_CarryData());
                } else {//弹窗查找角色
                    this.ipId = 0L;
                    dialog_Ran_King_RoleList = new Dialog_Ran_King_RoleList(getActivity(), ipId);
                    dialog_Ran_King_RoleList.setSelectedCallback(new Dialog_Ran_King_RoleList.OnSelectCompletedCallback() {
                        @Override
                        public void onCompleted(Object obj, long ipId) {
                            Entity_Ran_King_RoleList roleListEntity = (Entity_Ran_King_RoleList) obj;
                            if (roleListEntity != null) {
                                BaseIntent_CarryData intent = new BaseIntent_CarryData();
                                intent.setRoleId(roleListEntity.getRoleId());
                                intent.setIpId(ipId);
                                intent.setRoleName(roleListEntity.getRoleName());
                                IntentData.startNewActivityForResult(getActivity(), Act_Ran_King_IpList.class, intent);
                            }
                        }

                        @Override
                        public void onCompletedIp() {
                            // Inside this callback ipId is the field, so the IP picker opens with
                            // the last chosen IP, or 0 on the first use.
                            Dialog_Ran_King_IpList dialog_ran_king_ipList = new Dialog_Ran_King_IpList(getActivity(), ipId);
                            dialog_ran_king_ipList.setSelectedCallback(new Dialog_Ran_King_IpList.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(Object obj, long roleId) {
                                    Entity_IP entity_ip = (Entity_IP) obj;
                                    if (entity_ip != null) {
                                        // Stores the chosen IP in the field and refreshes the
                                        // still-open role picker with that IP's id and name.
                                        ipId = entity_ip.getIpId();
                                        dialog_Ran_King_RoleList.dialogRoleRefresh(ipId, entity_ip.getIpName());
                                    }
                                }
                            });
                            dialog_ran_king_ipList.show();
                        }
                    });
                    dialog_Ran_King_RoleList.show();

                }

                break;
            case R.id.img_subjectPostsFrag_vlog_add://发帖
                // Logged in: opens the persona chooser for a release with quick perform off and
                // request code 3333; otherwise login opens with loginType 11 and request code
                // 1010.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setRelease(true);
                    intentData.setQuicklyPerformInPosts(false);
                    IntentData.startNewActivityForResult(getActivity(), Act_Posts_ChoicePersonModel.class, intentData, 3333);
                } else {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);

    }

    /**
     * clearLoadingStatus?
     * 方法说明:收起DigHeader,以及刷新图标消失.
     */
    private void clearLoadingStatus() {
        // Ends the pull-to-refresh header; called from all three outcomes of the banner request.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
        }
    }

    /**
     * Starts with fade-out, so the view goes from 1.0 to 0.1 alpha over 1200 ms, then back to 1.0
     * over 800 ms, a 2000 ms cycle. Each call replaces the field animations, and the listeners
     * read the fields, so a later call changes the objects an earlier view alternates with.
     */
    private void breathingLightAnim(View view) {
        // 由透明到不透明
        animationFadeIn = new AlphaAnimation(0.1f, 1.0f);
        animationFadeIn.setDuration(800);
        // 有不透明到透明
        animationFadeOut = new AlphaAnimation(1.0f, 0.1f);
        animationFadeOut.setDuration(1200);
        // 由透明到不透明结束时，开始由不透明到透明动画
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animationFadeOut);
            }
        });
        // 由不透明到透明结束时，开始由透明到不透明动画
        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animationFadeIn);
            }
        });
        view.startAnimation(animationFadeOut);
    }

    /**
     * getBannerConfig 轮播图
     */
    private void getBannerConfig() {
        Network_GetPia_BizBanner_Request bannerRequest = new Network_GetPia_BizBanner_Request();
        bannerRequest.setType(30);
        RequestManager.getInstance().requestListDataByGet(getActivity(), bannerRequest,
                Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        // The list is cleared before the response is checked. With null data the
                        // banner keeps its current visibility and is redrawn with an empty list.
                        // With an empty list the banner is hidden. Failure and timeout leave the
                        // previous banners as they were and end the refresh indicator.
                        if (bannerList != null) {
                            bannerList.clear();
                        } else {
                            bannerList = new ArrayList<Entity_Mall_Banner>();
                        }
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The generic response data is written to JSON text and parsed back as
                            // a typed list of banner entries.
                            List<Entity_Mall_Banner> listData = com.alibaba.fastjson.JSONArray.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);
                            if (listData != null && listData.size() > 0) {
                                xBanner_fragHomepage.setVisibility(View.VISIBLE);
                                bannerList.addAll(listData);
                            } else {
                                xBanner_fragHomepage.setVisibility(View.GONE);
                            }
                        }
                        redrawBannerList();
                        clearLoadingStatus();
                        // Load-more is switched off after each successful banner response; failure
                        // and timeout leave it as it was.
                        smart_fragHomepage.setEnableLoadMore(false);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, false, true, true);
    }


    /**
     * checkPostsReleaseCount()
     * 方法说明:检查发帖条件.
     */
    private void checkPostsReleaseCount(long userId) {
        // First step of a two-request chain: a positive count opens the full post creator with
        // request code 4004, and zero or less moves on to checkPostsCommentStatus for the same
        // user. Failure and timeout end the chain without feedback.
        Network_QuestionCount_Request questionCountRequest = new Network_QuestionCount_Request();
        questionCountRequest.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), questionCountRequest, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object objModelData, String responseJson) {
                        // getData is cast directly to int, so the response data must be an Integer
                        // for this to succeed.
                        if ((int) responseJsonModel.getData() > 0) {//数量超限，直接进入帖子预览界面
                            IntentData.startNewActivityForResult(getActivity(), Act_Subject_CreatePosts.class, new BaseIntent_CarryData(), 4004);
                        } else {//检查评论条件
                            checkPostsCommentStatus(userId);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object objModelData, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * checkPostsCommentStatus()
     * 方法说明:检查是否评论.
     */
    private void checkPostsCommentStatus(long userId) {
        Network_QuestionCommentCount_Request questionCommentCountRequest = new Network_QuestionCommentCount_Request();
        questionCommentCountRequest.setUserId(userId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), questionCommentCountRequest, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object objModelData, String responseJson) {
                        // A positive count opens the full creator, otherwise the easy creator;
                        // both use request code 4004, so a result handler cannot tell them apart
                        // by code.
                        if ((int) responseJsonModel.getData() > 0) {//需要评论，进入创建界面
                            IntentData.startNewActivityForResult(getActivity(), Act_Subject_CreatePosts.class, new BaseIntent_CarryData(), 4004);
                        } else {//不需评论，直接进入快速创建帖子界面
                            IntentData.startNewActivityForResult(getActivity(), Act_Subject_EasyCreatePosts.class, new BaseIntent_CarryData(), 4004);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object objModelData, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }


    /**
     * getPostsDetailById()
     * 方法说明:通过帖子id获取帖子详情并跳转.
     */
    private void getPostsDetailById(long postsId) {
        // Fetches one post by id and opens the vertical video detail with the input box woken;
        // only the success path navigates.
        Network_QuestionId_Request networkQuestionIdRequest = new Network_QuestionId_Request();
        networkQuestionIdRequest.setQuestionId(postsId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkQuestionIdRequest, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                // The response data goes through JSON text to become an Entity_Vlog.
                Entity_Vlog entity_vlog = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntity_vlog(entity_vlog);
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getActivity(), Act_VerticalVlog_Detail.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);


    }

    /**
     * PostsSelectedListener?
     * 方法说明:帖子的监听.
     */
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        // Shared by all three feed fragments; it returns false for every selection.
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            Entity_Vlog entity_vlog = (Entity_Vlog) obj;
            return false;
        }
    };

    /**
     * SubjectPostsFragmentAdapter
     * 方法说明:VIewpager的fragmentAdaptere.
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {

        /**
         * The constructor keeps the caller's list and title array themselves, not copies.
         */
        private final String[] adapter_FragTitles;
        private final List<Fragment> adapter_Fragment;

        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, String[] fragmentTitle) {
            // Only the visible page is moved to the resumed state; the neighbouring pages stay
            // started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // With an empty list getCount returns 0, so the pager asks for no item and this null
            // branch is not reached through it.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            }
            return 0;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by position: with three pages, positions 0 to 2 map to the three titles.
            return adapter_FragTitles[position];
        }


        /**
         * The base implementation is not called, so pages that scroll away are not detached and
         * their fragments stay attached.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

    }

    /**
     * redrawIpSubject 会话
     */
    private void redrawIpSubject() {
        // Shows the IP header and refills the adapter when the cached list is non-empty; otherwise
        // hides the header without touching the adapter.
        if (bindIpList != null && bindIpList.size() > 0) {
            rec_title.setVisibility(View.VISIBLE);
            adapter_home_ip_list.setData(bindIpList);
        } else {
            rec_title.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches hide ll_subject_view; only the adapter update depends on the list being
     * non-empty.
     */
    private void redrawSubject() {
        if (subjectList != null && subjectList.size() > 0) {
            ll_subject_view.setVisibility(View.GONE);
            adapter_home_subject_list.setData(subjectList);
        } else {
            ll_subject_view.setVisibility(View.GONE);
        }
    }

    /**
     * requestIPList ip
     */
    private void requestIPList() {
        // Requests page 1 with up to 100 bound IPs and type 20; the result fills bindIpList and
        // the IP row, whose tap handler treats position 7 and above as the full-list entry.
        Network_GetPia_FindBindIp_Request requestData = new Network_GetPia_FindBindIp_Request();
        requestData.setPageNum(1);
        requestData.setPageSize(100);
        requestData.setType(20);
        RequestManager.getInstance().requestListDataByPost(getActivity(), requestData, Entity_Bind_IP.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        // The data goes through JSON text; a null or empty result keeps the
                        // previous entries, and redrawIpSubject runs in either case.
                        List<Entity_Bind_IP> entity_bind_ips = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Bind_IP.class);
                        if (entity_bind_ips != null && entity_bind_ips.size() > 0) {
                            if (bindIpList == null) {
                                bindIpList = new ArrayList<>();
                            } else {
                                bindIpList.clear();
                            }
                            bindIpList.addAll(entity_bind_ips);
                        }
                        redrawIpSubject();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

    /**
     * requestSubjectList 活动
     */
    private void requestSubjectList() {
        // Requests page 1 with up to 10 subjects and type 20, with the same
        // replace-only-when-non-empty rule as requestIPList.
        Network_Home_Subject_List_Request requestData = new Network_Home_Subject_List_Request();
        requestData.setPageNum(1);
        requestData.setPageSize(10);
        requestData.setType(20);
        RequestManager.getInstance().requestListDataByPost(getActivity(), requestData, Entity_Bind_Subject.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        List<Entity_Bind_Subject> entity_bind_subjects = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Bind_Subject.class);
                        if (entity_bind_subjects != null && entity_bind_subjects.size() > 0) {
                            if (subjectList == null) {
                                subjectList = new ArrayList<>();
                            } else {
                                subjectList.clear();
                            }
                            subjectList.addAll(entity_bind_subjects);
                        }
                        redrawSubject();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

    private void requestIpSubject(Entity_Bind_IP entity_bind_ip) {

        // Looks up a subject by the IP's name, page 1 with up to 100 results, then opens its
        // details; failure and timeout do nothing.
        Network_Home_Add_New_Subject_Request requestData = new Network_Home_Add_New_Subject_Request();
        requestData.setPageNum(1);
        requestData.setPageSize(100);
        requestData.setSubjectContent(entity_bind_ip.getIpName());
        RequestManager.getInstance().requestComDataByPost(getActivity(), requestData, Entity_Subject.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        // Uses the parsed model from allModelData directly, rather than converting
                        // getData as the list requests do.
                        Entity_Subject entity_subject = (Entity_Subject) allModelData;
                        if (entity_subject != null) {
                            BaseIntent_CarryData intent = new BaseIntent_CarryData();
                            // The returned subject's cover is overwritten with the IP logo before
                            // it goes into the intent, and the intent also carries the IP id.
                            entity_subject.setCover(entity_bind_ip.getIpLogo());
                            intent.setEntity_subject(entity_subject);
                            intent.setIpId(entity_bind_ip.getIpId());
                            intent.setUpdate(true);
                            IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, intent);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }

    /**
     * getRewardFinishCount?
     * 方法说明: 统计是否未完成 分享 签到 或其它任务.
     */
    private void getRewardFinishCount() {
        // Fetches a map from task key to value; the value under key "40" goes to isNewUser, and
        // every other entry is read and logged.
        Network_RewardFinishCount rewardFinishCount = new Network_RewardFinishCount();
        RequestManager.getInstance().requestComDataByGet(getActivity(), rewardFinishCount, HashMap.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The cast is unchecked, so every value must really be an Integer for
                            // the unboxing below to work.
                            HashMap<String, Integer> hashMap = (HashMap<String, Integer>) allModelData;
                            LogManager.i("hashMap== " + hashMap);
                            for (String key : hashMap.keySet()) {
                                if (key.equals("40")) {
                                    // A null value under this key throws NullPointerException when
                                    // unboxed to int for isNewUser.
                                    isNewUser(hashMap.get(key));
                                } else {
                                    hashMap.get(key).intValue();
                                }

                                LogManager.i("key=" + key + " value=" + hashMap.get(key));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * requestMissionSign?
     * 方法说明: 签到任务.
     */
    private void requestMissionSign(Long missionSignId) {
        // Sends a check-in for the cached user; on success the check-in dialog is shown once per
        // fragment instance, and its completion shows the gift dialog when isNewUserGuideCompleted
        // is true.
        Network_MissionSign networkMissionSign = new Network_MissionSign();
        // Without a cached user the request carries no user id.
        if (entityUser != null) {
            networkMissionSign.setUserId(entityUser.getUserId());
        }
        // The mission id is set only when positive, so null or 0 leaves it unset on the request.
        if (missionSignId != null) {
            if (missionSignId > 0) {
                networkMissionSign.setMissionSignId(missionSignId);
            }
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkMissionSign, Entity_Sign_Task.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        LogManager.i("签到成功");
                        if (dialogSignInTask == null) {
                            dialogSignInTask = new Dialog_SignIn_Task(getActivity(), true);
                            dialogSignInTask.setSelectedCallback(new Dialog_SignIn_Task.OnSelectCompletedCallback() {
                                @Override
                                public void onCompleted(int codeData) {
                                    boolean isUser = SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted");
                                    if (isUser) {
                                        dialogNewUserGift = new Dialog_New_User_Gift(getActivity());
                                        dialogNewUserGift.setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                                            @Override
                                            public void onCompleted(int codeData) {
                                                // The gift dialog's completion always leads to
                                                // Act_User_Task, whatever code it reports.
                                                IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                                            }
                                        });
                                        dialogNewUserGift.show();
                                    }
                                }
                            });
                            dialogSignInTask.show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);

    }

    /**
     * requestValidMissionSign?
     * 方法说明: 获取签到任务id.
     */
    private void requestValidMissionSign() {
        // Fetches the current check-in mission and passes its id to requestMissionSign; a null
        // model ends here. The full chain is LoginEvent 11, then getRewardFinishCount, then
        // isNewUser with 0, then this request.
        Network_SelectValidMissionSign validMissionSign = new Network_SelectValidMissionSign();
        RequestManager.getInstance().requestComDataByGet(getActivity(), validMissionSign, Entity_Sign_Task.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        Entity_Sign_Task entityMissionSign = (Entity_Sign_Task) allModelData;
                        if (entityMissionSign != null) {
                            requestMissionSign(entityMissionSign.getMissionSignId());
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);

    }


    /**
     * 获取新手任务是否完成
     *
     * @param userId
     */
    private void getFindUserMainByUserIdNoCache(long userId) {
        // Fetches the user without cache and replaces entityUser with the result, which the app
        // bar listener and requestMissionSign read later.
        Network_FindUserMainByUserIdNoCache networkFindUserMainByUserIdNoCache = new Network_FindUserMainByUserIdNoCache();
        networkFindUserMainByUserIdNoCache.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(getContext(), networkFindUserMainByUserIdNoCache, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                entityUser = (Entity_User) allModelData;
                // For a user whose newUser equals 1, a runnable is scheduled 3000 ms later on a
                // new Handler bound to the callback thread's looper.
                if (entityUser != null) {
                    if (entityUser != null && entityUser.getNewUser() == 1) {
                        /*新手*/
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 3000);

                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 跳转 位置
     */
    private void TheatreRequest(long theatreId) {
        // Opens the theatre detail with request code 2001 only when the theatre parses and the app
        // user has a non-blank authentication id; otherwise login opens with an empty carry
        // object, without the loginType 11 used elsewhere in this class.
        Network_Theatre_Request request = new Network_Theatre_Request();
        request.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_Theatre.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {
                        // A null response model or null data means no screen opens at all.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            Entity_Theatre tempEntityTheatre = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (tempEntityTheatre != null && userEntity != null && StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                                BaseIntent_CarryData mIntent = new BaseIntent_CarryData();
                                mIntent.setEntityUser(userEntity);
                                mIntent.setTempEntityTheatre(tempEntityTheatre);
                                IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, mIntent, 2001);
                            } else {
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intent_carryData);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object allModelData, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true,true);


    }

    /**
     * 是否是新手
     *
     * @param
     */
    private void isNewUser(int key) {
        // Receives the value stored under key "40" in getRewardFinishCount: 0 starts the check-in
        // chain, and any other value shows a new gift dialog when isNewUserGuideCompleted is true.
        if (key == 0) {
            requestValidMissionSign();
        } else {
            LogManager.i("是否是新手" + SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted"));
            boolean isUser = SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted");
            if (isUser) {
                dialogNewUserGift = new Dialog_New_User_Gift(getActivity());
                dialogNewUserGift.setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                    @Override
                    public void onCompleted(int codeData) {
                        IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());
                    }
                });
                dialogNewUserGift.show();
            }
        }

    }
}
