/*
 * Builds a home screen with a banner carousel, feature shortcuts and three tabbed child pages,
 * under a collapsing app bar with pull-to-refresh. The banner list starts as one local
 * placeholder. A GET request replaces it with the returned entries that have a valid image link,
 * and the carousel is then rebound with a Glide-backed adapter. A banner tap reads the entry's
 * linkUrl: a valid link opens a web view, a JSON object with a bannerType opens the matching
 * screen, and other values ask the host callback to switch tabs. Pull-to-refresh reruns the banner
 * request, and each of its callbacks ends the refresh animation.
 */
package com.calnonor.app.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Banner;
import com.calnonor.app.datamodel.Entity_HomepageWork;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Object_GoalWeb;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetBannerList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.HomepageSpecialFunctionCallback;
import com.calnonor.app.ui.dialog.Dialog_NoviceGuidance;
import com.calnonor.app.ui.dialog.Dialog_Video;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fragment_New_Home_Main extends Base_Fragment implements View.OnClickListener {


    //View组件声明部分
    private XBanner xBanner_fragHomepage;
    /**
     * The banners on screen. initData seeds this with the placeholder before the first request
     * runs, and getBannerConfig later clears and refills it or swaps in a new placeholder list.
     */
    private List<Entity_Banner> bannerList = null;
    private SmartRefreshLayout smart_fragHomepage;
    private RelativeLayout rl_fragHomepage_easyTitle;
    private AppBarLayout appBarLayout_fragHomepage;

    //全民创星相关布局
    private TextView tv_creative_convention;
    private TextView tv_model_upload;
    private TextView tv_rolevlog_entrance;
    private TextView tv_icon_script_entrance;



    private final List<Entity_HomepageWork> homepageWorkList = null;
    private final Dialog_NoviceGuidance noviceGuidance = null;

    //调用首页特殊功能的回调对象
    private HomepageSpecialFunctionCallback homepageCallback;

    //分页布局集合
    private TabLayout tl_subjectPosts_tabsContainer;
    private ViewPager vp_subjectPosts_viewPager;
    /**
     * The three child pages in tab order. The adapter keeps this same list object, so the order of
     * adds in initFragmentList decides which page each tab shows.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    private Fragment_Home_Vlog_AmwayWall homeVlogAmwayWall;
    private Fragment_Home_Sole_Scrpit homeSoleScrpit;
    private Fragment_Home_Animation homeAnimation;

    /**
     * Tab labels, matched to fragmentList by position. getPageTitle indexes this array directly,
     * so it needs at least as many entries as there are pages.
     */
    private final String[] fragmentTitle = {"vlog安利墙","独家剧本","动画大赏"};

    private TextView img_fellow_animation;
    private TextView tv_novice_college;


    /**
     * With this constructor homepageCallback stays null, so every changeFocusTab call in this
     * class is skipped.
     */
    public Fragment_New_Home_Main() {

    }

    /**
     * Keeps the host callback that banner taps and the role-vlog and script shortcuts use to
     * switch the host's focused tab.
     */
    public Fragment_New_Home_Main(HomepageSpecialFunctionCallback homepageSpecialFunctionCallback) {

        this.homepageCallback = homepageSpecialFunctionCallback;

    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        setFragmentCache(true);
        // The layout is inflated with no parent, so the root's layout_* attributes are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_new_home_main, null);
    }

    @Override
    protected void initView(View view) {

        tl_subjectPosts_tabsContainer = view.findViewById(R.id.tl_mainTopicPosts_tabsContainer);
        vp_subjectPosts_viewPager = view.findViewById(R.id.mainTopicPosts_viewPager);

        appBarLayout_fragHomepage = view.findViewById(R.id.appBarLayout_fragHomepage);

        xBanner_fragHomepage = view.findViewById(R.id.xBanner_fragHomepage);
        rl_fragHomepage_easyTitle = view.findViewById(R.id.rl_fragHomepage_easyTitle);
        smart_fragHomepage = view.findViewById(R.id.smart_fragHomepage);

        //全民创星相关的布局
        tv_creative_convention = view.findViewById(R.id.tv_creative_convention);
        tv_model_upload = view.findViewById(R.id.tv_model_upload);
        tv_rolevlog_entrance = view.findViewById(R.id.tv_rolevlog_entrance);
        tv_icon_script_entrance = view.findViewById(R.id.tv_icon_script_entrance);
        // The view is drawn at half opacity, but initListener still registers it for clicks, so it
        // stays tappable.
        tv_creative_convention.setAlpha(0.5f); //设置透明度

        img_fellow_animation = view.findViewById(R.id.img_fellow_animation);
        tv_novice_college = view.findViewById(R.id.tv_novice_college);

        //设置刷新头颜色
        smart_fragHomepage.setPrimaryColorsId(R.color.theme_color, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        xBanner_fragHomepage.post(new Runnable() {
            @Override
            public void run() {


            }
        });

        //初始化碎片列表
        initFragmentList();

    }


    //初始化三个子页面：vlog安利墙、独家剧本、动画大赏
    private void initFragmentList(){

        //初始化碎片集合
        homeVlogAmwayWall = new Fragment_Home_Vlog_AmwayWall();
        // The add order fixes the tab order: index 0 is the vlog wall, 1 the script page and 2 the
        // animation page, matching fragmentTitle.
        fragmentList.add(homeVlogAmwayWall);

        homeSoleScrpit = new Fragment_Home_Sole_Scrpit();
        fragmentList.add(homeSoleScrpit);

        homeAnimation = new Fragment_Home_Animation();
        fragmentList.add(homeAnimation);

        //初始化适配器
        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentList, fragmentTitle);
        // The child fragment manager makes these pages children of this fragment, so they follow
        // its lifecycle rather than the activity's.
        vp_subjectPosts_viewPager.setAdapter(subjectPostsFragmentAdapter);

        //适配tab布局和viewpager布局
        tl_subjectPosts_tabsContainer.setupWithViewPager(vp_subjectPosts_viewPager);

    }

    //PagerAdapter适配器
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter{

        /**
         * This is the same list reference the fragment passed in, not a copy, so later changes to
         * fragmentList are visible here.
         */
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        /**
         * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
         * other pages are held at STARTED.
         */
        public SubjectPostsFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, String[] fragmentTitles){
            //指定适配器的类型

            super(fragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.adapter_Fragment = fragmentList;
            this.adapter_FragTitles = fragmentTitles;

        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when the manager has no fragment for that
            // position yet, and then returns the list entry at that index.
            if(adapter_Fragment!=null&&adapter_Fragment.size()>0){
                return adapter_Fragment.get(position);
            } else {
                return null;
            }

        }

        @Override
        public int getCount() {

            // Returns 0 for a null or empty list and otherwise the list size, which is 3 after
            // initFragmentList.
            if(adapter_Fragment!=null&&adapter_Fragment.size()>0){
                return adapter_Fragment.size();
            } else {
                return 0;
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The position is used as a direct index into the titles array, with no bounds check.
            return adapter_FragTitles[position];

        }

        //不销毁子页面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * The placeholder list is not drawn here. The carousel is only bound in redrawBannerList after
     * a successful response, so after a failure or timeout it keeps whatever it already showed.
     */
    @Override
    protected void initData(View view) {

        //设置默认Banner数据
        bannerList = initBanner();

        //刷新首页内容
        refreshHomepage();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Banner auto-scroll runs only between onResume and onStop.
        xBanner_fragHomepage.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();

        xBanner_fragHomepage.stopAutoPlay();

    }

    /**
     * Returns a new one-item list on each call. Its only entry has a local drawable id and no
     * image URL set here, so loadBanner can only draw it from the local resource.
     */
    private List<Entity_Banner> initBanner() {

        List<Entity_Banner> list = new ArrayList<>();
        Entity_Banner entityBanner = new Entity_Banner();
        entityBanner.setImageLocalRes(R.drawable.img_default_banner);
        list.add(entityBanner);
        return list;

    }

    /**
     * Called from initData and from pull-to-refresh. At present it only starts the banner request.
     */
    private void refreshHomepage(){

        //Banner数据更新
        getBannerConfig();



    }

    /**
     * Rebinds the carousel from bannerList. It removes the old pages, passes the list to XBanner,
     * then installs a new adapter that loads each page image.
     */
    private void redrawBannerList() {

        if (bannerList != null) {

            if (xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();
            }

            //重新设置数据
            xBanner_fragHomepage.setData(bannerList, null);
            // On each page bind, the adapter builds Glide options that keep both source and
            // transformed images in the disk cache. It center-crops before rounding corners by 24
            // px, and it sets a 1000 ms page-change duration on the banner.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {

                //加载Banner图片
                @Override
                public void loadBanner(XBanner banner, View itemView, int position) {

                    //设置图片圆角角度
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));

                    if (bannerList != null && bannerList.size() > 0) {

                        // XBanner passes the page position, which indexes bannerList as handed to
                        // setData just above.
                        Entity_Banner entityBanner = bannerList.get(position);
                        // A valid remote image URL wins. Otherwise a positive local drawable id is
                        // loaded. An entry with neither leaves the ImageView unchanged.
                        if (entityBanner != null && StringUtil.isLegalLink(entityBanner.getImageUrl())) {
                            //将图片显示到ImageView中
                            Glide.with(Objects.requireNonNull(getContext())).load(entityBanner.getImageUrl()).apply(options).into((ImageView)itemView);
                        } else if (entityBanner.getImageLocalRes()>0){
                            Glide.with(Objects.requireNonNull(getContext())).load(entityBanner.getImageLocalRes()).apply(options).into((ImageView)itemView);
                        }

                    }

                    //修改滑动速率
                    banner.setPageChangeDuration(1000);

                }

            });

        }

    }

    @Override
    protected void initListener(View view) {

        // Routes a banner tap by the entry's linkUrl. A web link opens a web page titled with the
        // app name. A JSON object is routed by its bannerType. Any other non-blank-check failure,
        // or any exception while routing, asks the host to show tab "1".
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {

            //Banner的点击事件
            try {

                // Checking the position against the current list size keeps the tap from indexing
                // past the end after a refresh makes the list shorter.
                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {

                    Entity_Banner banner1 = bannerList.get(position);
                    if (banner1 != null) {

                        if (StringUtil.isLegalLink(banner1.getLinkUrl())) {

                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                            unified_webView_util.loadWapUrl(getString(R.string.app_name), banner1.getLinkUrl());

                        } else {

                            LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                            // The string is parsed as a JSON object only when it is non-blank and
                            // judgeJsonFormat returns 1. Otherwise control falls to the tab switch
                            // below.
                            if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {

                                //解析linkUrl中的跳转信息
                                JSONObject jObject = JSONObject.parseObject(banner1.getLinkUrl());

                                //判断是否存在bannerType，不存在则不跳转
                                if (jObject.containsKey("bannerType")) {

                                    // A JSON object without a bannerType key causes no navigation
                                    // at all, and there is no tab switch either.
                                    String bannerType = jObject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);

                                    // bannerId stays 0 when the key is absent. Example:
                                    // {"bannerType":"SUBJECT","bannerId":"12"} opens subject
                                    // details for id 12, and without bannerId it opens them for id
                                    // 0.
                                    long bannerId = 0L;
                                    if (jObject.containsKey("bannerId")) {
                                        // The id is read as a string and then parsed, so a
                                        // non-numeric value throws NumberFormatException, which
                                        // the catch below turns into a switch to tab "1".
                                        bannerId = Long.parseLong(jObject.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }

                                    //通过bannerType判断跳转
                                    if (bannerType.equals("SUBJECT")) {

                                        // A SUBJECT banner carries a minimal subject entity that
                                        // has only its id set.
                                        Entity_Subject subject = new Entity_Subject();
                                        subject.setSubjectId(bannerId);

                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setEntity_subject(subject);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);

                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {

                                        // A PERSONAL_HOMEPAGE banner passes the id as the user ID
                                        // of the profile to open.
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);

                                    } else if (bannerType.equals("POSTS")) {

                                        // A POSTS banner does not navigate directly. It fetches
                                        // the post first, and the detail screen opens only if that
                                        // request succeeds.
                                        getPostsDetailById(bannerId);

                                    } else if (bannerType.equals("THEATRE")) {

                                        //加入圈子逻辑判断
                                        TheatreRequest(bannerId);

                                    } else if (bannerType.equals("SPECIALIP")) {

                                        //加入IP逻辑判断
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        // SPECIALIP opens the same subject details screen as
                                        // SUBJECT, but it carries the id as an IP id and no
                                        // subject entity. A bannerType matching none of these
                                        // branches does nothing.
                                        carryData.setIpId(bannerId);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);

                                    }

                                }

                            } else {

                                //linkUrl格式不合法，直接进行跳转
                                if (homepageCallback != null) homepageCallback.changeFocusTab("1");

                            }

                        }

                    }

                }

            } catch (Exception exception) {

                // This catches any exception thrown while parsing or routing, such as malformed
                // JSON or a bad id, and handles it the same way as a non-JSON link.
                exception.printStackTrace();
                //解析linkUrl失败，说明格式不合法，直接进行跳转
                if (homepageCallback != null) homepageCallback.changeFocusTab("1");

            }

        });

        // All six shortcut views share onClick, which tells them apart by comparing view
        // references.
        tv_creative_convention.setOnClickListener(this);
        tv_model_upload.setOnClickListener(this);
        img_fellow_animation.setOnClickListener(this);
        tv_rolevlog_entrance.setOnClickListener(this);
        tv_icon_script_entrance.setOnClickListener(this);
        tv_novice_college.setOnClickListener(this);

        appBarLayout_fragHomepage.addOnOffsetChangedListener(new AppBarStateChangeListener(){

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // The compact title bar shows only while the app bar is fully collapsed. Expanded
                // and in-between states both hide it.
                if(state == State.EXPANDED){

                    rl_fragHomepage_easyTitle.setVisibility(View.GONE);

                } else if(state == State.COLLAPSED){

                    rl_fragHomepage_easyTitle.setVisibility(View.VISIBLE);

                }else{

                    rl_fragHomepage_easyTitle.setVisibility(View.GONE);

                }

            }

        });

        // Pull-to-refresh reruns the banner request, and the spinner stops in that request's
        // callbacks through clearLoadingStatus.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshHomepage();

            }
        });

    }

    @Override
    public void onClick(View v) {

        if(v==tv_creative_convention){

            // Each help shortcut wraps a fixed page address in an Object_GoalWeb and opens it in
            // Act_WebPage.
            Object_GoalWeb objectGoalWeb = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            objectGoalWeb.setWebURL("http://info.app.example/helpmstandard.html");
            carryData.setGoalWeb(objectGoalWeb);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);

        } else if(v == tv_model_upload){

            Object_GoalWeb objectGoalWeb = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            objectGoalWeb.setWebURL("http://info.app.example/helpmmodel.html");
            carryData.setGoalWeb(objectGoalWeb);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);

        } else if(v == tv_novice_college){

            Object_GoalWeb objectGoalWeb = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            objectGoalWeb.setWebURL(" http://info.app.example/helpmall.html");
            carryData.setGoalWeb(objectGoalWeb);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);

        } else if(v == img_fellow_animation){

            //增加SP_对象判定逻辑，FELLOW

            String type = "FELLOW";
            // The stored boolean is keyed by the feature name. While it is false, the intro video
            // dialog is shown first, and the login check runs only when the user taps its try
            // button. While it is true, the login check runs at once.
            if(!SharedPreferenceUtil.getBoolean(type)){

                //声明视频播放弹出窗
                //视频播放文件，OSS中下载
                String fellowVideoUrl = "http://deploy.app.example/resource/relaxwithothersplayer.mp4";
                // The dialog also receives the feature key as well as the video address.
                new Dialog_Video(getActivity(),fellowVideoUrl, type, new Dialog_Video.OnItemCloseListener() {
                    //用户点击“去试试”按钮的响应事件
                    @Override
                    public void tryitlistener() {
                        LogManager.i("去试试");

                        //定义响应事件，管理是否登录
                        if(VCApplication.getInstance().isHasLogin()){

                            //跳转到动画工厂主页面
                            IntentData.startNewActivity(getActivity(),Act_AnimFactory_HomePage.class, new BaseIntent_CarryData());

                        }else{

                            // The three feature shortcuts use the same login launch in both of
                            // their branches: login type 10, started for a result with request
                            // code 1010.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setLoginType(10);
                            IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                        }

                    }
                }).show();

            } else {

                // The flag is already set, so the video is skipped. A logged-in user goes straight
                // to the animation factory, and any other user goes to login.
                if(VCApplication.getInstance().isHasLogin()){

                    //跳转到动画工厂主页面
                    IntentData.startNewActivity(getActivity(),Act_AnimFactory_HomePage.class, new BaseIntent_CarryData());

                }else{

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                }

            }



        } else if(v == tv_rolevlog_entrance){

            //新增SP_对象判断逻辑，ROLEVLOG

            String type = "ROLEVLOG";
            // Same flow as the FELLOW shortcut, except that a logged-in user is sent to host tab
            // "1" instead of a new screen.
            if(!SharedPreferenceUtil.getBoolean(type)){

                //声明视频播放弹出窗
                //视频播放文件，OSS中下载
                String fellowVideoUrl = "http://deploy.app.example/resource/%E8%A7%92%E8%89%B2vlog%E6%AE%B5.mp4";
                new Dialog_Video(getActivity(), fellowVideoUrl, type, new Dialog_Video.OnItemCloseListener() {
                    //用户点击“去试试”按钮的响应事件
                    @Override
                    public void tryitlistener() {
                        LogManager.i("去试试");

                        //定义响应事件，管理是否登录
                        if(VCApplication.getInstance().isHasLogin()){

                            //切换到对应标签页
                            if (homepageCallback != null) homepageCallback.changeFocusTab("1");

                        }else{

                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setLoginType(10);
                            IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                        }

                    }
                }).show();

            } else {

                if(VCApplication.getInstance().isHasLogin()){

                    //切换到对应标签页
                    if (homepageCallback != null) homepageCallback.changeFocusTab("1");

                }else{

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                }

            }

        } else if(v == tv_icon_script_entrance){

            //新增SP_对象判定逻辑，SCRIPT

            String type = "SCRIPT";
            // Same flow again, except that a logged-in user is sent to host tab "2".
            if(!SharedPreferenceUtil.getBoolean(type)){

                //声明视频播放弹出窗
                //视频播放文件，OSS中下载
                String fellowVideoUrl = "http://deploy.app.example/resource/pia%E5%89%A7%E6%9C%AC.mp4";
                new Dialog_Video(getActivity(), fellowVideoUrl, type, new Dialog_Video.OnItemCloseListener() {
                    //用户点击“去试试”按钮的响应事件
                    @Override
                    public void tryitlistener() {
                        LogManager.i("去试试");

                        //定义响应事件，管理是否登录
                        if(VCApplication.getInstance().isHasLogin()){

                            //切换到对应标签页
                            if (homepageCallback != null) homepageCallback.changeFocusTab("2");

                        }else{

                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setLoginType(10);
                            IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                        }

                    }
                }).show();

            } else {

                if(VCApplication.getInstance().isHasLogin()){

                    //切换到对应标签页
                    if (homepageCallback != null) homepageCallback.changeFocusTab("2");

                }else{

                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(),Act_Union_Login.class, carryData, 1010);

                }

            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends the pull-to-refresh animation if the refresh layout exists. Every banner-request
     * callback calls this, whatever the outcome.
     */
    private void clearLoadingStatus(){

        if(smart_fragHomepage!=null){

            smart_fragHomepage.finishRefresh();

        }

    }

    /**
     * Fetches the banner list with a GET request. The success path rebuilds bannerList and redraws
     * the carousel, while failure and timeout only stop the refresh.
     */
    private void getBannerConfig() {

        Network_GetBannerList_Request bannerList_request=new Network_GetBannerList_Request();
        RequestManager.getInstance().requestListDataByGet(getContext(), bannerList_request, Entity_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseExtends, String reqMark) {
                // The list is cleared before the response is checked. A null response, null data
                // or an empty result falls back to the default banner. That fallback replaces the
                // field instead of filling it. The adapter
                // and click listener read the field on each use, so they see the new list.
                if (bannerList != null) {
                    bannerList.clear();
                } else {
                    bannerList = new ArrayList<>();
                }
                if (responseModel != null && responseModel.getData() != null) {
                    // Serializing the response data back to JSON and parsing it again turns the
                    // generic data object into a typed Entity_Banner list.
                    List<Entity_Banner> backList = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_Banner.class);
                    if (backList != null && backList.size() > 0) {

                        //只保留图片链接合法的Banner
                        for (int i = 0; i < backList.size(); i++) {
                            // Removing at i shifts the next banner down into slot i, so i-- makes
                            // the loop test that slot again. Example: [ok, bad, bad, ok] loses
                            // index 1 twice and ends as [ok, ok]. If every entry is rejected, the
                            // default banner is used after the loop.
                            if(!StringUtil.isLegalLink(backList.get(i).getImageUrl())){
                                backList.remove(i);
                                i--;
                            }
                        }

                        // Only entries that passed the image-link filter are appended, to the list
                        // that was just cleared.
                        bannerList.addAll(backList);

                    }
                }
                //服务器没返回可用的banner，使用默认banner
                if (bannerList.isEmpty()) {
                    // This swaps in a new list object instead of adding to the cleared one.
                    bannerList = initBanner();
                }
                // The refresh is finished here and in the failure and timeout callbacks.
                redrawBannerList();

                clearLoadingStatus();

                // Load-more is turned off after each successful response, so the layout only
                // offers pull-to-refresh.
                smart_fragHomepage.setEnableLoadMore(false);

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseExtends, String reqMark) {

                // The banner list and carousel stay unchanged here; only the refresh animation is
                // stopped.
                clearLoadingStatus();

            }

            @Override
            public void onTimeOut() {

                clearLoadingStatus();

            }
        },false, true, true);

    }

    /**
     * Looks up a post by the id taken from a POSTS banner, sending it as the question id. On
     * success it opens the vertical vlog detail with the input-box wake-up flag set. Failure and
     * timeout do nothing, so the tap has no visible result.
     */
    private void getPostsDetailById(long homeworkId) {

        Network_QuestionId_Request network_questionId_request=new Network_QuestionId_Request();
        network_questionId_request.setQuestionId(homeworkId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_questionId_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object responseExtends, String reqMark) {
                // The response data goes through the same JSON round trip to become a typed
                // Entity_Vlog.
                Entity_Vlog vlog = JSON.parseObject(JSON.toJSONString(responseModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(vlog);
                data.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Detail.class, data);
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object responseExtends, String reqMark) {

            }

            @Override
            public void onTimeOut() {

            }
        },false, true);

    }

    /**
     * Fetches a theatre by the banner id before deciding where to go. A response with null data
     * leads to no navigation, and failure and timeout are ignored.
     */
    private void TheatreRequest(long theaterId) {

        Network_Theatre_Request theatre_request = new Network_Theatre_Request();
        theatre_request.setTheatreId(theaterId);
        RequestManager.getInstance().requestComDataByGet(this.getActivity(), theatre_request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object response, String responseJsonTimeStamps) {

                if (jsonModel != null && jsonModel.getData() != null) {

                    Entity_Theatre entityTheatre = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Theatre.class);
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    // The group page opens only when the theatre parsed and the current user
                    // exists with a non-blank authentication id. Otherwise login is opened, as a
                    // plain start rather than for a result.
                    if (entityTheatre != null && entityUser != null && StringUtil.isNotBlank(entityUser.getAuthenticationId())) {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntityUser(entityUser);
                        carryData.setTempEntityTheatre(entityTheatre);
                        // The group page is started for a result with request code 2001, and it
                        // carries both the user and the fetched theatre.
                        IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, carryData, 2001);
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object response, String responseJsonTimeStamps) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);

    }


}
