/*
 * Builds the home screen: a banner carousel inside a collapsing app bar, a row of entry links, and
 * a paged, pull-to-refresh list of recommended video works. initData seeds the banner with one
 * local image and calls refreshHomepage, which requests page pageNum of works and the banner
 * config; each success handler rebuilds its list and redraws through redrawWorksList or
 * redrawBannerList. Banner taps, list-item actions and entry links open activities through
 * IntentData, call the server through RequestManager, or ask homepageCallback to switch tabs.
 * Actions needing an account check VCApplication's login flag first and otherwise open the login
 * screen. The state shared across callbacks is bannerList, homepageWorkList and pageNum.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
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
import com.calnonor.app.networkutils.networkmodel.Network_ChangeUserFollowStatus_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetBannerList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetHomepageVideoList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetHomepageVideoList_Response;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLikeModifyVideoLike_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_AnimationWorks;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Subject_CreatePosts;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.Act_Subject_EasyCreatePosts;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.activity.web.Act_WebPage;
import com.calnonor.app.ui.adapter.Adapter_FragHomepage_WorksList;
import com.calnonor.app.ui.animfactory.Act_AnimFactory_HomePage;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.HomepageSpecialFunctionCallback;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.Dialog_NoviceGuidance;
import com.calnonor.app.ui.dialog.Dialog_Video;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.Unified_WebView_Util;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.salient.artplayer.MediaPlayerManager;

/**
 * 主页
 */
public class Fragment_Homepage_Main extends Base_Fragment implements View.OnClickListener {
    private AppBarLayout appBarLayout_fragHomepage;
    private XBanner xBanner_fragHomepage;                //banner容器
    private RelativeLayout rl_fragHomepage_easyTopic;   //简易话题发布入口
    private RelativeLayout rl_fragHomepage_easyTitle;  //滚动头部简陋标题
    private RelativeLayout rl_fragHomepage_tempTitle; //展开时显示的标题
    private AppCompatTextView tv_fragHomepage_findMore; //更多作品
    private TextView tv_creative_convention;
    private TextView tv_model_upload;
    private TextView tv_rolevlog_entrance;
    private TextView tv_icon_script_entrance;
    private TextView tv_novice_college;
    /**
     * Declared as a TextView; it is only registered as a click target and compared by identity in
     * onClick.
     */
    private TextView img_fellow_animation; //动画工厂入口

    private RecyclerView rv_fragHomepage_worksList;     //推荐动画作品列表
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout smart_fragHomepage;
    private Adapter_FragHomepage_WorksList adapter_worksList;    //作品列表适配器

    /**
     * Starts null, gets one local placeholder in initData, and is then cleared and refilled in
     * place or replaced by getBannerConfig. The banner adapter reads this field by position on
     * every page load, so it must hold the same items that were last passed to setData.
     */
    private List<Entity_Banner> bannerList = null;
    /**
     * Holds every loaded page in order; page 1 clears it first. redrawWorksList hands the whole
     * list to the adapter, so list indexes and adapter positions line up, which follow() relies
     * on.
     */
    private List<Entity_HomepageWork> homepageWorkList = null;    //作品数据集

    /**
     * 1-based index of the most recently requested page. Pull-to-refresh resets it to 1, load-more
     * increments it before the request, and a failed or timed-out page request rolls it back.
     */
    private int pageNum = 1;

    private final Dialog_NoviceGuidance noviceGuidance = null;  //新手指引对话框

    /**
     * Receives tab-switch requests ("1" or "2"); every use in this class is guarded by a null
     * check.
     */
    private HomepageSpecialFunctionCallback homepageCallback;
    public Fragment_Homepage_Main()
    {

    }

    /**
     * Only this constructor sets homepageCallback. The no-argument constructor, which the system
     * uses when it recreates the fragment, leaves it null, and the tab switches are then skipped.
     */
    public Fragment_Homepage_Main(HomepageSpecialFunctionCallback specialFunctionCallback)
    {
        homepageCallback = specialFunctionCallback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup viewGroup)
    {
        // Inflating with a null parent returns the view unattached, and the root's layout_
        // attributes have no parent to resolve against.
        return inflater.inflate(R.layout.fragment_homepage_main, null);
    }

    /**
     * The view fields assigned here are dereferenced without null checks in initListener,
     * initData, onResume and onStop, so this must run before any of them.
     */
    @Override
    protected void initView(View currentView)
    {
        appBarLayout_fragHomepage = currentView.findViewById(R.id.appBarLayout_fragHomepage);
        xBanner_fragHomepage = currentView.findViewById(R.id.xBanner_fragHomepage);
        rl_fragHomepage_easyTopic = currentView.findViewById(R.id.rl_fragHomepage_easyTopic);
        rl_fragHomepage_easyTitle = currentView.findViewById(R.id.rl_fragHomepage_easyTitle);
        rl_fragHomepage_tempTitle = currentView.findViewById(R.id.rl_fragHomepage_tempTitle);
        tv_fragHomepage_findMore = currentView.findViewById(R.id.tv_fragHomepage_findMore);
        smart_fragHomepage = currentView.findViewById(R.id.smart_fragHomepage);
        tv_creative_convention = currentView.findViewById(R.id.tv_creative_convention);
        tv_model_upload = currentView.findViewById(R.id.tv_model_upload);
        tv_rolevlog_entrance = currentView.findViewById(R.id.tv_rolevlog_entrance);
        tv_icon_script_entrance = currentView.findViewById(R.id.tv_icon_script_entrance);
        tv_creative_convention.setAlpha(0.5f);
        img_fellow_animation = currentView.findViewById(R.id.img_fellow_animation);
        tv_novice_college = currentView.findViewById(R.id.tv_novice_college);

        // The first colour is the refresh header's primary (background) colour and the second its
        // accent colour.
        smart_fragHomepage.setPrimaryColorsId(R.color.theme_color, R.color.white);
        // After a load-more finishes, the list is not scrolled automatically to reveal the newly
        // added items.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);

        rv_fragHomepage_worksList = currentView.findViewById(R.id.rv_fragHomepage_worksList);
        // The scroll listener below casts the RecyclerView's layout manager to
        // LinearLayoutManager, so swapping this for another manager type would break that cast.
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragHomepage_worksList.setLayoutManager(layoutManager);
        // The adapter starts empty; it is filled only by redrawWorksList once a page of works
        // arrives.
        adapter_worksList = new Adapter_FragHomepage_WorksList(getContext());
        rv_fragHomepage_worksList.setAdapter(adapter_worksList);

        // Releases whatever player the shared MediaPlayerManager singleton still holds before this
        // page's list can start its own videos.
        MediaPlayerManager.instance().releaseMediaPlayer();
        xBanner_fragHomepage.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    protected void initData(View currentView)
    {
        // Seeds a single local image; the carousel shows it only when redrawBannerList runs, which
        // happens in the banner request's success handler.
        bannerList = initBanner();
        // pageNum is still 1 here, so this first load replaces rather than appends.
        refreshHomepage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs while the fragment is resumed; it is stopped in onStop, not onPause.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    /**
     * 初始化默认的本地banner
     */
    private List<Entity_Banner> initBanner()
    {
        List<Entity_Banner> localBanner = new ArrayList<>();
        Entity_Banner entity_banner = new Entity_Banner();
        entity_banner.setImageLocalRes(R.drawable.img_default_banner);
        localBanner.add(entity_banner);

        return localBanner;
    }

    /**
     * 刷新主页内容
     */
    private void refreshHomepage()
    {
        //获取视频作品
        getHomepageVideoList(pageNum);

        //获取轮播图配置
        getBannerConfig();
    }

    /**
     * 重绘banner
     */
    private void redrawBannerList()
    {
        if(bannerList != null)
        {
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Caches both source and transformed images on disk, and crops to fill before
                    // rounding the corners by 24 pixels.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24)));

                    if (bannerList != null && bannerList.size() > 0)
                    {

                        Entity_Banner tempEntity = bannerList.get(position);
                        // A remote URL that passes isLegalLink wins; the local resource is used
                        // only when the URL fails and the resource id is positive. If neither
                        // holds, the view is left as it was.
                        if(tempEntity != null && StringUtil.isLegalLink(tempEntity.getImageUrl()))
                        {
                            Glide.with(Objects.requireNonNull(getContext())).load(tempEntity.getImageUrl()).apply(options).into((ImageView) view);
                        }
                        else if(tempEntity.getImageLocalRes() > 0)
                        {
                            Glide.with(Objects.requireNonNull(getContext())).load(tempEntity.getImageLocalRes()).apply(options).into((ImageView) view);
                        }
                    }

                    // Each page load sets the slide animation to 1000 ms.
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 重绘作品列表
     */
    private void  redrawWorksList()
    {
        if(homepageWorkList != null)
        {
            LogManager.i(getClass().getSimpleName() + " redrawWorksList()\n" +
                            "size = " + homepageWorkList.size());
            adapter_worksList.setData(homepageWorkList, true);
            LogManager.i(adapter_worksList.getClass().getSimpleName() + " adapter_worksList.size = " + adapter_worksList.getItemCount());
            smart_fragHomepage.setEnableLoadMore(adapter_worksList.getItemCount() < 20);
        }
    }

    @Override
    protected void initListener(View currentView)
    {
        // The banner's link is either a web link, opened in the unified web view titled with the
        // app name, or a JSON object whose bannerType picks the screen and whose bannerId is its
        // target. For example {"bannerType":"POSTS","bannerId":"42"} calls getPostsDetailById(42).
        // A link that is neither switches to tab "1".
        xBanner_fragHomepage.setOnItemClickListener((banner1, position) -> {
            try
            {
                // Guards against a click position beyond the current list, which can happen after
                // getBannerConfig shrinks the list.
                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size())
                {
                    Entity_Banner entity_banner = bannerList.get(position);
                    if(entity_banner != null)
                    {
                        if(StringUtil.isLegalLink(entity_banner.getLinkUrl()))
                        {
                            Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                            unified_webView_util.loadWapUrl(getString(R.string.app_name), entity_banner.getLinkUrl());
                        }
                        else
                        {
                            LogManager.d("banner.linkUrl() is \n" + entity_banner.getLinkUrl());
                            // The JSON branch is taken only when judgeJsonFormat returns 1; any
                            // other non-blank or blank value falls to the tab switch below.
                            if(StringUtil.isNotBlank(entity_banner.getLinkUrl()) && StringUtil.judgeJsonFormat(entity_banner.getLinkUrl()) == 1) {
                                JSONObject jsonObject = JSONObject.parseObject(entity_banner.getLinkUrl());
                                String bannerType = "";
                                long bannerId = 0;
                                if (jsonObject.containsKey("bannerType")) {
                                    bannerType = jsonObject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);
                                } else {
                                    // Without bannerType there is nothing to dispatch, so the
                                    // click is ignored.
                                    return;
                                }
                                if (jsonObject.containsKey("bannerId")) {
                                    // bannerId is read as a string and parsed; a missing key
                                    // leaves 0, and a non-numeric value throws
                                    // NumberFormatException, which the catch below turns into the
                                    // tab switch.
                                    bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                    LogManager.i("bannerId " + bannerId);
                                }
                                // SUBJECT and SPECIALIP both open Act_Subject_Details with
                                // bannerId as the subject id; a bannerType matching none of these
                                // branches does nothing.
                                if (bannerType.equals("SUBJECT")) {
                                    // 跳转到话题详情
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intent_carryData);
                                } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                    // 跳转到个人主页
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setUserID(bannerId);
                                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intent_carryData);
                                } else if (bannerType.equals("POSTS")) {
                                    // 跳转到帖子详情页
                                    getPostsDetailById(bannerId);
                                } else if (bannerType.equals("THEATRE")) {
                                    // 跳转到房间详情页
                                    TheatreRequest(bannerId);
                                } else if (bannerType.equals("SPECIALIP")) {
                                    // 跳转到专题详情页
                                    Entity_Subject entity_subject = new Entity_Subject();
                                    entity_subject.setSubjectId(bannerId);
                                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                    intent_carryData.setEntity_subject(entity_subject);
                                    IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intent_carryData);
                                }
                            } else if (homepageCallback != null) {
                                homepageCallback.changeFocusTab("1");
                            }

                        }
                    }
                }

            } catch (Exception e) {
                // Any failure while handling the click, including malformed JSON or a bad id,
                // falls back to switching to tab "1".
                e.printStackTrace();
                if (homepageCallback != null) homepageCallback.changeFocusTab("1");
            }
        });

        // Every entry link shares onClick, which tells them apart by identity against these
        // fields.
        rl_fragHomepage_easyTopic.setOnClickListener(this);
        tv_fragHomepage_findMore.setOnClickListener(this);
        tv_creative_convention.setOnClickListener(this);
        tv_model_upload.setOnClickListener(this);
        img_fellow_animation.setOnClickListener(this);
        tv_rolevlog_entrance.setOnClickListener(this);
        tv_icon_script_entrance.setOnClickListener(this);
        tv_novice_college.setOnClickListener(this);

        // The compact title shows only when the bar is fully collapsed; expanded and every
        // in-between state show the full title instead.
        appBarLayout_fragHomepage.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rl_fragHomepage_easyTitle.setVisibility(View.GONE);
                    rl_fragHomepage_tempTitle.setVisibility(View.VISIBLE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rl_fragHomepage_easyTitle.setVisibility(View.VISIBLE);
                    rl_fragHomepage_tempTitle.setVisibility(View.GONE);

                } else {
                    //中间状态
                    rl_fragHomepage_easyTitle.setVisibility(View.GONE);
                    rl_fragHomepage_tempTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // Action codes from the adapter: -1 opens the full works list and ignores the item; 4
        // likes, 3 opens the detail with the keyboard, 2 follows, 5 opens the share/report menu,
        // and 1 does nothing. Only action 1 returns true; every other path returns false.
        adapter_worksList.setSelectedListener((position, action, item) -> {
            if (action == -1) {
                IntentData.startNewActivity(getContext(), Act_AnimationWorks.class, new BaseIntent_CarryData());
                return false;
            }
            Entity_HomepageWork homepageWork = (Entity_HomepageWork) item;
            if(homepageWork != null)
            {
                switch (action)
                {
                    // Although listed first, default still catches only actions other than 1 to 5,
                    // so any unknown code opens the video detail page.
                    default:
                        Intent intentDetail = new Intent(getContext(), Act_Video_DetailAndSocial.class);
                        intentDetail.putExtra("videoId", homepageWork.getVideoId());
                        intentDetail.putExtra("videoPlayerStatus", "2");   // 从主页进入
                        startActivity(intentDetail);
                        break;
                    case 4:
                        // Like, comment and follow each need an account; without one the login
                        // screen is opened with request code 1010, the code every login launch in
                        // this class uses.
                        if (VCApplication.getInstance().isHasLogin()) {
                            like(homepageWork.getVideoId());
                        } else {
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, 1010);
                        }
                        break;
                    case 3:
                        if (VCApplication.getInstance().isHasLogin()) {
                            Intent intent = new Intent(getContext(), Act_Video_DetailAndSocial.class);
                            intent.putExtra("videoId", homepageWork.getVideoId());
                            intent.putExtra("videoPlayerStatus", "2");   // 从主页进入
                            // Tells the detail page to open its comment input straight away, which
                            // is the only difference from the default case.
                            intent.putExtra("callKeyboard", true);
                            startActivity(intent);
                        } else {
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, 1010);
                        }
                        break;
                    case 1:
                        return true;
                    case 2:
                        if (VCApplication.getInstance().isHasLogin()) {
                            // The position travels with the request so the success handler can
                            // mark that row as followed.
                            follow(homepageWork.getUserId(), position);
                        } else {
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, 1010);
                        }
                        break;
                    case 5:
                        // The choice is matched by string equality against these two entries, so
                        // their texts must stay distinct.
                        List<String> items = new ArrayList<>();
                        items.add("分享");
                        items.add("举报");
                        Dialog_BottomSelection bottomSelection = new Dialog_BottomSelection(getContext(), items, null);
                        bottomSelection.setSelectedItemClick(item1 -> {
                            // Login is checked after an entry is picked, so the menu itself opens
                            // for guests too.
                            if (!VCApplication.getInstance().isHasLogin()) {
                                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, 1010);
                                return;
                            }
                            if (item1 == null || !StringUtil.isNotBlank((String) item1)) {
                                return;
                            }
                                String point = (String) item1;
                                if (point.equals(items.get(0))) {  // 分享
                                    // Of the three share callbacks only the in-app one acts; it
                                    // passes the video's id, name, author and cover under the
                                    // extra names Act_Invitation_Friends reads, which include
                                    // theatre-named keys.
                                    ShareModule shareModule = new ShareModule(getActivity(), new ShareModule.SharingListener() {
                                        @Override
                                        public void onShareDowlod() {

                                        }

                                        @Override
                                        public void onShareInGif() {

                                        }

                                        @Override
                                        public void onShareInApplication() {
                                            Intent intent_taskHall = new Intent(getContext(), Act_Invitation_Friends.class);
                                            intent_taskHall.putExtra("theatreId", homepageWork.getVideoId());
                                            intent_taskHall.putExtra("theatreName", homepageWork.getVideoName());
                                            intent_taskHall.putExtra("userName", homepageWork.getUserNickName());
                                            intent_taskHall.putExtra("videoCover", homepageWork.getCover());
                                            intent_taskHall.putExtra("shareType", "share");
                                            startActivity(intent_taskHall);
                                        }
                                    });
                                    // Both the share link and the relation string embed the video
                                    // id; for video id 7 the relation string is
                                    // relationId=7&relationType=2.
                                    shareModule.setShareContent(1, false,
                                            homepageWork.getVideoName(),
                                            homepageWork != null ? homepageWork.getUserNickName() + "在Vcoser上制作了一个视频，一起来看看吧！" : "",
                                            homepageWork.getCover(),
                                            "http://share.example/htm/vshare.htm?videoId=" + homepageWork.getVideoId(), 10, "relationId=" + homepageWork.getVideoId() + "&relationType=2").initiateSharing();
                                } else if (point.equals(items.get(1))) {  // 举报
                                    reportNotify(homepageWork.getVideoId());
                                }
                        });
                        bottomSelection.show();
                        break;
                }
            }
            return false;
        });

        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 first makes the works callback clear the list; without it a pull
                // would append the current page again.
                pageNum = 1;
                refreshHomepage();
            }
        });

        smart_fragHomepage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request; for example pageNum 3 becomes 4,
                // and if page 4 fails or times out it drops back to 3.
                pageNum++;
                getHomepageVideoList(pageNum);
            }
        });
        
        // Once scrolling settles, starts the video in the last completely visible row.
        // thisPosition remembers the last row handled, so settling again on the same row does not
        // restart its video.
        rv_fragHomepage_worksList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int thisPosition = -1;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        int firstItemPosition = manager.findFirstVisibleItemPosition();
                        manager.findLastVisibleItemPosition();
                        int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                        if (lastVisibleItemPosition == thisPosition) {
                            return;
                        }
                        thisPosition = lastVisibleItemPosition;
                        // 播放最后一个完全可见的条目中的视频
                        int visibleItem = lastVisibleItemPosition - firstItemPosition;
                        // Rows without the player view are skipped, so only rows with a video
                        // start playback.
                        if (manager != null && manager.getChildAt(visibleItem) != null && manager.getChildAt(visibleItem).findViewById(R.id.adaItem_fragHomepageWorks_artPlayer) != null) {
                            BasicVideoView videoView = manager.getChildAt(visibleItem).findViewById(R.id.adaItem_fragHomepageWorks_artPlayer);
                            videoView.start();
                            LogManager.d("开始播放新视频");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are told apart by identity, so each branch matches only its own registered view.
        if(v == rl_fragHomepage_easyTopic)
        {
            // 跳转到简单话题发布页
            if (VCApplication.getInstance().isHasLogin()) {
                // When logged in, the user entity is read without a null check; its id drives the
                // post-count query that picks the editor.
                checkPostsReleaseCount(VCApplication.getInstance().getUserEntity().getUserId());
            } else {
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intent_carryData, 1010);
            }
        }
        else if (v == tv_fragHomepage_findMore)
        {
            IntentData.startNewActivity(getContext(), Act_AnimationWorks.class, new BaseIntent_CarryData());
        }
        else if (v == tv_creative_convention)
        {
            // The three help links each open Act_WebPage with a fixed address carried in
            // Object_GoalWeb.
            Object_GoalWeb web = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            web.setWebURL("http://info.example/helpmstandard.html");
            carryData.setGoalWeb(web);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);
        }
        else if (v == tv_model_upload)
        {
            Object_GoalWeb web = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            web.setWebURL("http://info.example/helpmmodel.html");
            carryData.setGoalWeb(web);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);
        }
        else if (v == tv_novice_college)
        {
            Object_GoalWeb web = new Object_GoalWeb();
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            web.setWebURL(" http://info.example/helpmall.html");
            carryData.setGoalWeb(web);
            IntentData.startNewActivity(getActivity(), Act_WebPage.class, carryData);
        }
        else if (v == img_fellow_animation) {
            // The animation factory needs an account; the login screen is opened with login type
            // 10 and request code 1010.
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData base = new BaseIntent_CarryData();
                IntentData.startNewActivityForResult(getActivity(), Act_AnimFactory_HomePage.class, base, 1010);
            } else {
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setLoginType(10);
                IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
            }
        }
        else if (v == tv_rolevlog_entrance) {
            // Until the ROLEVLOG preference is true, the intro video dialog is shown first, and
            // the same key string is handed to Dialog_Video; its "try it" callback then does what
            // the else branch does directly: switch to tab "1" if logged in, or open login.
            if (!SharedPreferenceUtil.getBoolean("ROLEVLOG")) {
                new Dialog_Video(getActivity(),
                        "http://media.example/resource/%E8%A7%92%E8%89%B2vlog%E6%AE%B5.mp4",
                        "ROLEVLOG",
                        new Dialog_Video.OnItemCloseListener() {
                            @Override
                            public void tryitlistener() {
                                LogManager.i("去试试");
                                if (VCApplication.getInstance().isHasLogin()) {
                                    if (homepageCallback != null) homepageCallback.changeFocusTab("1");
                                } else {
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setLoginType(10);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                                }
                            }
                        }
                ).show();
            } else {
                if (VCApplication.getInstance().isHasLogin()) {
                    if (homepageCallback != null) homepageCallback.changeFocusTab("1");
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

        } else if (v == tv_icon_script_entrance) {
            // Same flow as the role vlog entry, keyed by SCRIPT, but it switches to tab "2".
            if (!SharedPreferenceUtil.getBoolean("SCRIPT")) {
                new Dialog_Video(getActivity(),
                        "http://media.example/resource/pia%E5%89%A7%E6%9C%AC.mp4",
                        "SCRIPT",
                        new Dialog_Video.OnItemCloseListener() {
                            @Override
                            public void tryitlistener() {
                                LogManager.i("去试试");
                                if (VCApplication.getInstance().isHasLogin()) {
                                    if (homepageCallback != null) homepageCallback.changeFocusTab("2");
                                } else {
                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                    baseIntent_carryData.setLoginType(10);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                                }
                            }
                        }
                ).show();
            } else {
                if (VCApplication.getInstance().isHasLogin()) {
                    if (homepageCallback != null) homepageCallback.changeFocusTab("2");
                } else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses the shared player so a row's video does not keep playing behind another screen.
        MediaPlayerManager.instance().pause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the shared player and its view when the fragment is destroyed.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    /**
     * 清除全部的加载状态
     */
    private void clearLoadingStatus()
    {
        if(smart_fragHomepage != null)
        {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    @Override
    protected void lazyLoad()
    {

    }
    
    /**
     * 获取首页轮播图信息
     */
    private void getBannerConfig()
    {
        Network_GetBannerList_Request request = new Network_GetBannerList_Request();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                // Cleared in place rather than replaced because the installed banner adapter reads
                // this same list.
                if (bannerList != null) {
                    bannerList.clear();
                } else {
                    bannerList = new ArrayList<>();
                }
                if (responseObj != null && responseObj.getData() != null) {
                    // The data goes through a JSON round trip to turn the generic parsed structure
                    // into Entity_Banner objects.
                    List<Entity_Banner> loadBanner = JSON.parseArray(JSON.toJSONString(responseObj.getData()), Entity_Banner.class);
                    if (loadBanner != null && loadBanner.size() > 0) {
                        // 操作网络获取的图片数据，当图片url不合法时，删除该项
                        for (int i = 0; i < loadBanner.size(); i++) {
                            if (!StringUtil.isLegalLink(loadBanner.get(i).getImageUrl())) {
                                loadBanner.remove(i);
                                i--; // 修正索引
                            }
                        }
                        bannerList.addAll(loadBanner);
                    } else {
                        // The placeholder returns only when the response held no items before
                        // filtering; a response whose items all fail the link check leaves
                        // bannerList empty.
                        bannerList = initBanner();
                    }
                }
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * The parameter shadows the field: callbacks use the captured page to decide replace versus
     * append, and compare it with the field before rolling back.
     */
    private void getHomepageVideoList(int pageNum)
    {
        Network_GetHomepageVideoList_Request request = new Network_GetHomepageVideoList_Request();
        request.setPageNum(pageNum);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetHomepageVideoList_Response.class, new RequestManager.IResponseResultCallBack(){
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                Network_GetHomepageVideoList_Response getList = (Network_GetHomepageVideoList_Response) responseSupport;
                if (homepageWorkList == null) {
                    homepageWorkList = new ArrayList<>();
                }
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    homepageWorkList.clear();
                }

                if(getList != null && getList.getVideoList() != null)
                {
                    homepageWorkList.addAll(getList.getVideoList());
                }

                // Runs even when the response carried no list, so the spinners stop and the
                // current list is redrawn.
                redrawWorksList();
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel responseObz, Object responseSupport, String dataString) {
                // Rolls back only when no newer request has changed the field since, and never for
                // page 1, so the field stays at 1 or above.
                if (pageNum > 1 && Fragment_Homepage_Main.this.pageNum == pageNum) {
                    Fragment_Homepage_Main.this.pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Fragment_Homepage_Main.this.pageNum == pageNum) {
                    Fragment_Homepage_Main.this.pageNum--;
                }
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /**
     * 关注
     * @param followedId
     */
    private void follow(long followedId, int position) {

        Network_ChangeUserFollowStatus_Request request = new Network_ChangeUserFollowStatus_Request();
        request.setUserId(followedId);
        request.setFollowUserId(VCApplication.getInstance().getUserEntity().getUserId());

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                ToastUtils.toastShortMsg(getContext(), "关注成功");
                // position is the index from the tap, so it must still point to the same row of
                // homepageWorkList when the response arrives; that row is marked followed and the
                // whole list redrawn.
                if (homepageWorkList != null && homepageWorkList.size() > 0) {
                    Entity_HomepageWork entity_repastFriendsDataChangeVideoMsg = homepageWorkList.get(position);
                    entity_repastFriendsDataChangeVideoMsg.setFollowed(1);
                    homepageWorkList.set(position, entity_repastFriendsDataChangeVideoMsg);
                }
                redrawWorksList();
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 点赞视频
     * @param videoId
     */
    private void like(long videoId) {
        Network_VideoLikeModifyVideoLike_Request request = new Network_VideoLikeModifyVideoLike_Request();
        request.setVideoId(videoId);

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Response_JsonModel.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
            }


            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * 举报
     * @param videoId   videoId
     */
    private void reportNotify(long videoId) {
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("video");
        request.setRelationId(videoId);
        request.setContent("");
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    /**
     * A user who has already posted goes straight to the full editor with request code 4004;
     * otherwise checkPostsCommentStatus decides.
     */
    private void checkPostsReleaseCount(long userId) {
        Network_QuestionCount_Request request = new Network_QuestionCount_Request();
        request.setUserId(userId);

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                // The cast expects getData() to hold an Integer, which is then unboxed.
                int result = (int) responseObj.getData();
                if (result > 0) {
                    IntentData.startNewActivityForResult(getContext(), Act_Subject_CreatePosts.class, new BaseIntent_CarryData(), 4004);
                } else {
                    // 查询是否有评论，若有跳转到话题发布页，若没有跳转到简单话题编辑页
                    checkPostsCommentStatus(userId);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Reached only for users with no posts; any comment sends them to the full editor, so only
     * users with neither posts nor comments get the easy editor.
     */
    private void checkPostsCommentStatus(long userId) {
        Network_QuestionCommentCount_Request request = new Network_QuestionCommentCount_Request();
        request.setUserId(userId);

        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                int result = (int) responseObj.getData();
                if (result > 0) {
                    IntentData.startNewActivityForResult(getContext(), Act_Subject_CreatePosts.class, new BaseIntent_CarryData(), 4004);
                } else {
                    IntentData.startNewActivityForResult(getContext(), Act_Subject_EasyCreatePosts.class, new BaseIntent_CarryData(), 4004);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 查询话题详情
     * @param questionId postId
     */
    private void getPostsDetailById(long questionId) {
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(questionId);

        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                Entity_Vlog vlog = JSON.parseObject(JSON.toJSONString(responseObj.getData()), Entity_Vlog.class);
                // 跳转到话题详情页
                BaseIntent_CarryData intentCarryData = new BaseIntent_CarryData();
                intentCarryData.setEntity_vlog(vlog);
                intentCarryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Detail.class, intentCarryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    /**
     * 根据房间Id获取房间实体
     */
    private void TheatreRequest(long theaterId) {
        Network_Theatre_Request request = new Network_Theatre_Request();
        request.setTheatreId(theaterId);

        RequestManager.getInstance().requestComDataByGet(getActivity(), request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseObj, Object responseSupport, String dataString) {
                if (responseObj != null && responseObj.getData() != null) {
                    Entity_Theatre entity_theatre = JSON.parseObject(JSON.toJSONString(responseObj.getData()),
                            Entity_Theatre.class);
                    // 判断用户账号是否已经进行登录
                    LogManager.i("房间实体信息  " + entity_theatre);
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    if (entity_theatre != null && entity_user != null && StringUtil.isNotBlank(entity_user.getAuthenticationId())) {
                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                        intent_carryData.setEntityUser(entity_user);
                        intent_carryData.setTempEntityTheatre(entity_theatre);
                        IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, intent_carryData, 2001);
                    } else {
                        // 跳转到登录页面
                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, intent_carryData);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseObj, Object responseSupport, String dataString) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }
}
