/*
 * Drives a subject (topic) detail screen: it reads the subject from the launching intent, builds a
 * collapsing header with two post tabs (hot and newest), and fills the banner carousel,
 * related-subject grid, moderator strip, ranking flipper and recommended-legion row from chained
 * network callbacks. The chain starts in initData: requestSubjectDetailById replaces mainSubject,
 * then requestIPList matches IP names against the subject text, fills subjectContentList and
 * operationSelectIP, redraws the header and may start selectIpMasterList, which in turn starts
 * selectTopList. operationSelectIP is the IP filter shared by the post tabs, the release button
 * and the filter dialog, while intentSubjectBindIP is the IP given by the caller or inferred from
 * the name match. onCreate must run getIntentData before initView, because initFragmentList reads
 * mainSubject and intentSubjectBindIP when it builds the tabs.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_IP;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_Master;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Ran_KingHide;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Ip_SubjectList;
import com.calnonor.app.datamodel.special.Entity_Special_Banner;
import com.calnonor.app.datamodel.special.Entity_Special_Main;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ApplyJoinLegion_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindOwnIp_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_Network_ApplyIpMaster_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostIPList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectIpMasterList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRecommendLegionList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectTopList;
import com.calnonor.app.networkutils.networkmodel.Network_Subject_Details_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Topic_List;
import com.calnonor.app.ui.callback.AppBarStateChangeListener;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.dialog.Dialog_Conversation;
import com.calnonor.app.ui.legion.Act_Legion_Recommend;
import com.calnonor.app.ui.legion.Adapter_Subject_LegionRecommend;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.moderator.activity.Act_Moderator_List;
import com.calnonor.app.ui.moderator.adapter.Adapter_Moderator_List;
import com.calnonor.app.ui.piascript.floatingview.FloatingView;
import com.calnonor.app.ui.rankinglist.activity.Act_RanKing_List;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Hottest;
import com.calnonor.app.ui.verticalscreen.Fragment_Home_Newest;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Describe : 话题详情
 */
public class Act_Subject_Details extends AppCompatActivity implements View.OnClickListener {

    /**
     * Subject taken from the intent, then replaced by the server copy in requestSubjectDetailById;
     * clicks, reports, statistics and the post fragments all read it.
     */
    private Entity_Subject mainSubject = null;

    /**
     * Set only when the IP lookup returns an IP with a positive id; the "see more" click does
     * nothing while it is null.
     */
    private Entity_Special_Main curSpecialMain = null;                 //获取当前对应的Ip详情
    /**
     * Refilled in place by requestIPListBanner; redrawBannerList then removes entries without a
     * legal image link, so carousel indices line up with this filtered list.
     */
    private List<Entity_Special_Banner> specialBanners = new ArrayList<>();
    /**
     * Related subjects of the current IP; they feed the two-column grid and are handed to
     * Act_Subject_Move_List as a Serializable extra.
     */
    private List<Entity_Ip_SubjectList> specialSubjectList = new ArrayList<>();

    /**
     * Its offset listener switches between the fixed header icons and the floating title bar.
     */
    private AppBarLayout appBarLayout_subjectDetail;

    /**
     * The fixed icons sit on the expanded header; their floating-bar copies show only when the app
     * bar is collapsed, and both pairs share the same onClick branches.
     */
    private AppCompatImageView img_subjectDetail_fixed_goBack, img_subjectDetail_fixed_more;
    private RelativeLayout rl_subjectDetail_floatTitleBar;
    private AppCompatImageView img_subjectDetail_floatTitleBar_goBack;
    private AppCompatTextView tv_subjectDetail_floatTitleBar_subjectTitle;
    private AppCompatImageView img_subjectDetail_floatTitleBar_more;


    /**
     * Bound to the ViewPager in initFragmentList, so its tabs come from
     * PostsFragmentAdapter.getPageTitle.
     */
    private TabLayout tl_mainTopicPosts_tabsContainer;
    /**
     * Background behind the tabs, swapped between a rounded-top drawable and plain white according
     * to the app bar state.
     */
    private View view_subjectDetail_tabsBgView;
    private ViewPager vp_subjectDetail_viewPager;

    /**
     * Both fragments are kept so that a change of IP filter can reload them through upDataList.
     */
    private Fragment_Home_Hottest hottestPosts;
    private Fragment_Home_Newest newestPosts;
    private XBanner xBanner_specialIpDetail;

    /**
     * The adapter holds fragmentList itself, so index 0 is the hot tab and index 1 the newest tab,
     * matching the order of fragmentTitle.
     */
    private PostsFragmentAdapter fragmentAdapter;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final String[] fragmentTitle = {"热门", "最新"};

    /**
     * Header views; redrawSubjectDetailInfo fills them once the server subject and IP list have
     * arrived.
     */
    private RelativeLayout rl_subjectDetail_absorbLayout;
    private AppCompatImageView img_subjectDetail_mainCover;
    private RelativeLayout rl_subjectDetail_bgCover;
    private AppCompatImageView img_subjectDetail_cover;
    private AppCompatTextView tv_subjectDetail_coverName;
    private AppCompatTextView tv_subjectDetail_content;

    /**
     * Opens the post-release flow; it needs a login and returns through request code 3333.
     */
    private LinearLayout ll_subjectPosts_release;

    /**
     * IP filter entry; it shows the chosen IP name, or the placeholder "只看" in grey when the
     * chosen id is not positive.
     */
    private TextView tv_ip_name;
    private TextView tv_content;       //话题内容展示
    /**
     * Container of the related-subject grid, visible only while specialSubjectList is non-empty.
     */
    private LinearLayout ll_ip_version;
    private LinearLayout ll_showing;
    private RelativeLayout ll_rec_subject_list;
    private AppCompatTextView tv_subjectdetail_seemore;
    /**
     * Names from the IP list that equal the subject text, appended in requestIPList; a non-empty
     * list marks this subject as an IP's own topic, which redrawSubjectDetailInfo uses to load
     * banners instead of offering the filter.
     */
    private final List<String> subjectContentList = new ArrayList<>();
    private final List<Long> subjectIdList = new ArrayList<>();

    //版主
    private LinearLayout ll_Subject_Moderator;
    /**
     * Row that opens the full moderator list; it is hidden when the moderator query returns no
     * entries.
     */
    private RelativeLayout rl_Moderator_Click;
    private RecyclerView rec_subject_Moderator;
    private Adapter_Moderator_List adapterModeratorList;
    /**
     * Moderator list; selectIpMasterList replaces it with the parsed response, and it is passed to
     * Act_Moderator_List.
     */
    private List<Entity_Master> response = new ArrayList<>();
    /**
     * Rotates one inflated view per ranking entry and opens the ranking list when tapped.
     */
    private ViewFlipper viewFlipper;
    /**
     * Ranking entries refilled by selectTopList; many methods declare a local named mData, which
     * is why onClick reaches this field through Act_Subject_Details.this.mData.
     */
    private List<Entity_Ran_KingHide> mData = new ArrayList<>();
    /**
     * Apply-to-be-moderator button; selectIpMasterList hides it when five or more moderators exist
     * or when the current user is already one.
     */
    private AppCompatTextView tv_subject_go_Moderator;

    //话题栏目
    private RecyclerView rec_topic_list;
    /**
     * Grid adapter whose item clicks open Act_Special_New_IP_VersionOne for the tapped related
     * subject.
     */
    private Adapter_Topic_List adapter_topicList;
    private final List<Integer> typeList = new ArrayList<>();

    /**
     * Recommended-legion row; redrawIpSubject shows it only while legionList has entries.
     */
    private LinearLayout ll_subjectDetail_legionRecommend_layout;
    private AppCompatTextView ll_subjectDetail_legionRecommend_moreLegion;
    private RecyclerView rv_subjectDetail_legionRecommend_list;
    private Adapter_Subject_LegionRecommend adapter_subject_legionRecommend;


    /**
     * Seeded from the subject's ipId, overwritten by the last name match in requestIPList, and
     * changed by the filter dialog; it is passed to the release screen and the banner and legion
     * lookups.
     */
    private Long operationSelectIP;     //当前作用的IpId
    /**
     * Non-null only when the carry data had an IpId, or when requestIPList copies a positive
     * operationSelectIP into it; initData branches on it.
     */
    private Long intentSubjectBindIP;   //从外部进来的Ip
    /**
     * When non-empty, this cover is used for the small header image instead of the subject cover.
     */
    private String ipCover;
    /**
     * Flag copied from the carry data and forwarded unchanged to the release screen.
     */
    private boolean isUpdate;
    private View line_subjectDetail_divisionLine;

    /**
     * Stays null until the first legion response with data arrives; later responses clear and
     * refill it in place.
     */
    private List<Entity_Legion> legionList = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and getIntentData must run before
        // initView, because initFragmentList reads the fields it sets.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_subject_subjectdetail);

        getIntentData(getIntent());
        initView();
        initData();
        initListener();

        // The browse event is sent only when the intent carried a subject; both values are
        // strings, and appending "" turns the numeric id into its decimal text.
        if (mainSubject != null) {
            Map param = new HashMap<>();
            param.put("subjectName", mainSubject.getSubjectContent());
            param.put("subjectId", mainSubject.getSubjectId() + "");
            UmengStatisticsTools statistics = new UmengStatisticsTools(this);
            statistics.sendEvents("Browse_Subject", param);
        }
    }

    /**
     * Returns false when the intent, the carry data or the subject is missing, or when the subject
     * id is not positive; onCreate goes on whatever the result, so the fields keep their defaults
     * in those cases.
     */
    private boolean getIntentData(final Intent intent) {
        if (intent == null) return false;
        // This local shadows the ranking field of the same name.
        BaseIntent_CarryData mData = intent.getParcelableExtra("INTENT_MODEL");
        if (mData == null) return false;

        mainSubject = mData.getEntity_subject();
        if (mainSubject == null || mainSubject.getSubjectId() <= 0)
            return false;
        else {
            // The filter IP starts as the subject's own IP; requestIPList may later replace it
            // through a name match.
            operationSelectIP = mainSubject.getIpId();
            ipCover = mainSubject.getCover();
            isUpdate = mData.isUpdate();

            // intentSubjectBindIP is set only when the caller supplied an IP, and that decides
            // whether initData shows the moderator and ranking sections at once.
            if (mData.getIpId() != null) {
                intentSubjectBindIP = mData.getIpId();
                LogManager.i(getClass().getSimpleName() + "\n[operationSelectIP == " + operationSelectIP + " ]");
            }
            return true;
        }
    }

    /**
     * Looks up every view, sizes the banner, wires the tab styling and adapters, and ends by
     * building the post tabs.
     */
    private void initView() {

        appBarLayout_subjectDetail = findViewById(R.id.appBar_specialIpDetail_mainInfo);

        img_subjectDetail_fixed_goBack = findViewById(R.id.img_subjectDetail_fixed_goBack);
        img_subjectDetail_fixed_more = findViewById(R.id.img_subjectDetail_fixed_more);
        rl_subjectDetail_floatTitleBar = findViewById(R.id.rl_subjectDetail_floatTitleBar);
        img_subjectDetail_floatTitleBar_goBack = findViewById(R.id.img_subjectDetail_floatTitleBar_goBack);
        tv_subjectDetail_floatTitleBar_subjectTitle = findViewById(R.id.tv_subjectDetail_floatTitleBar_subjectTitle);
        img_subjectDetail_floatTitleBar_more = findViewById(R.id.img_subjectDetail_floatTitleBar_more);

        xBanner_specialIpDetail = findViewById(R.id.xBanner_specialIpDetail);

        tl_mainTopicPosts_tabsContainer = findViewById(R.id.tl_subjectDetail_tabsContainer);
        view_subjectDetail_tabsBgView = findViewById(R.id.view_subjectDetail_tabsBgView);
        vp_subjectDetail_viewPager = findViewById(R.id.vp_subjectDetail_viewPager);

        rl_subjectDetail_absorbLayout = findViewById(R.id.rl_subjectDetail_absorbLayout);
        img_subjectDetail_mainCover = findViewById(R.id.img_subjectDetail_mainCover);
        rl_subjectDetail_bgCover = findViewById(R.id.rl_subjectDetail_bgCover);
        img_subjectDetail_cover = findViewById(R.id.img_subjectDetail_cover);
        tv_subjectDetail_coverName = findViewById(R.id.tv_subjectDetail_coverName);
        tv_subjectDetail_content = findViewById(R.id.tv_subjectDetail_content);

        ll_subjectPosts_release = findViewById(R.id.ll_subjectPosts_release);

        tv_ip_name = findViewById(R.id.tv_ip_name);
        tv_content = findViewById(R.id.tv_content);
        ll_ip_version = findViewById(R.id.ll_ip_version);
        ll_showing = findViewById(R.id.ll_showing);
        ll_rec_subject_list = findViewById(R.id.ll_rec_subject_list);
        tv_subjectdetail_seemore = findViewById(R.id.tv_subjectdetail_seemore);

        viewFlipper = findViewById(R.id.viewFlipper);

        // Banner width is the screen width minus 32dp; height is width / 49 * 10 in integer math,
        // so 1000 px wide gives 1000 / 49 = 20, then 200 px tall.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xBanner_specialIpDetail.getLayoutParams();
        params.width = DisplayUtil.getWidthPixels(this) - DisplayUtil.dip2px(this, 32);
        params.height = params.width / 49 * 10;
        xBanner_specialIpDetail.setLayoutParams(params);


        // The selected tab is replaced by a custom TextView with larger, darker text, and clearing
        // the custom view on unselect restores the default tab look.
        tl_mainTopicPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置选中的大小和颜色
                TextView textView = new TextView(Act_Subject_Details.this);
                // applyDimension from PX returns its input unchanged, so the selected tab text is
                // 20sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.radio_272e36));
                textView.setText(tab.getText());
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中时恢复默认样式
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ll_Subject_Moderator = findViewById(R.id.ll_Subject_Moderator);
        rl_Moderator_Click = findViewById(R.id.rl__Moderator_Click);
        rec_subject_Moderator = findViewById(R.id.rec_subject_Moderator);
        tv_subject_go_Moderator = findViewById(R.id.tv_subject_go_Moderator);

        // The moderator adapter is attached here, and its item listener is set later in
        // initListener.
        adapterModeratorList = new Adapter_Moderator_List(this);
        rec_subject_Moderator.setAdapter(adapterModeratorList);


        rec_topic_list = findViewById(R.id.rec_topic_list);
        // Related subjects are laid out in a vertical grid of two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rec_topic_list.setLayoutManager(gridLayoutManager);
        adapter_topicList = new Adapter_Topic_List(this);
        rec_topic_list.setAdapter(adapter_topicList);

        ll_subjectDetail_legionRecommend_layout = findViewById(R.id.ll_subjectDetail_legionRecommend_layout);
        ll_subjectDetail_legionRecommend_moreLegion = findViewById(R.id.ll_subjectDetail_legionRecommend_moreLegion);
        rv_subjectDetail_legionRecommend_list = findViewById(R.id.rv_subjectDetail_legionRecommend_list);
        // Each legion item gets 8dp of spacing through the custom decoration.
        rv_subjectDetail_legionRecommend_list.addItemDecoration(new Decoration_SpaceItem(DisplayUtil.dip2px(this, 8), 0));
        adapter_subject_legionRecommend = new Adapter_Subject_LegionRecommend(this);
        rv_subjectDetail_legionRecommend_list.setAdapter(adapter_subject_legionRecommend);

        line_subjectDetail_divisionLine = findViewById(R.id.line_subjectDetail_divisionLine);

        // Must come after the ViewPager and TabLayout lookups, since it binds them together.
        initFragmentList();
    }

    /**
     * 初始化分页
     */
    private void initFragmentList() {
        // Both post fragments get the subject id and the caller's IP, each 0 when absent; these
        // are the intent values, because the network chain has not yet run, and later filter
        // changes go through upDataList.
        hottestPosts = new Fragment_Home_Hottest(10, mainSubject != null ? mainSubject.getSubjectId() : 0, intentSubjectBindIP != null ? intentSubjectBindIP : 0, 0L, 1, PostsSelectedListener, null, true);
        hottestPosts.setFragmentCache(true);
        fragmentList.add(hottestPosts);

        newestPosts = new Fragment_Home_Newest(20, mainSubject != null ? mainSubject.getSubjectId() : 0, intentSubjectBindIP != null ? intentSubjectBindIP : 0, 0L, 1, PostsSelectedListener, null, true);
        newestPosts.setFragmentCache(true);
        fragmentList.add(newestPosts);

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
        fragmentAdapter = new PostsFragmentAdapter(getSupportFragmentManager(), fragmentList, fragmentTitle);
        vp_subjectDetail_viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle.
        tl_mainTopicPosts_tabsContainer.setupWithViewPager(vp_subjectDetail_viewPager);
    }

    /**
     * Expects mainSubject to be set by getIntentData; it starts the subject → IP list → moderators
     * → ranking chain.
     */
    protected void initData() {
        requestSubjectDetailById(mainSubject.getSubjectId());

        // With a positive caller IP, the moderator strip, ranking flipper and divider show
        // immediately and legions are requested now; otherwise those sections start hidden.
        if (intentSubjectBindIP != null && intentSubjectBindIP > 0) {
            ll_Subject_Moderator.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.VISIBLE);

            selectRecommendLegionList(intentSubjectBindIP);
            line_subjectDetail_divisionLine.setVisibility(View.VISIBLE);

        } else {
            ll_Subject_Moderator.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.GONE);
            ll_subjectDetail_legionRecommend_layout.setVisibility(View.GONE);
            line_subjectDetail_divisionLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaches the shared floating view while this activity is visible; onStop detaches it,
        // keeping each attach paired with a detach.
        FloatingView.get().attach(this); // 设置并绑定 Activity
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatingView.get().detach(this);
    }

    /**
     * Fills the header from the server subject after requestIPList has run, because it relies on
     * subjectContentList and operationSelectIP.
     */
    private void redrawSubjectDetailInfo(Entity_Subject mSubject) {

        // Alpha 200 out of 255 leaves the cover overlay about 78% opaque; it changes the
        // background drawable itself.
        rl_subjectDetail_bgCover.getBackground().setAlpha(200);
        tv_subjectDetail_coverName.setText(mSubject.getSubjectContent());

        tv_subjectDetail_floatTitleBar_subjectTitle.setText(mSubject.getSubjectContent());
        tv_subjectDetail_content.setText(mSubject.getSubjectContent());

        // Each collected name that matches the subject text hides the filter entry and loads
        // banners and legions for operationSelectIP, so every matching entry starts one pair of
        // requests; with no collected names only the filter entry is shown.
        if (subjectContentList != null && subjectContentList.size() > 0) {
            for (int i = 0; i < subjectContentList.size(); i++) {
                if (subjectContentList.get(i).equals(mSubject.getSubjectContent())) {
                    tv_ip_name.setVisibility(View.GONE);

                    LogManager.i("查询的ipId== " + mSubject.getIpId());
                    requestIPListBanner(operationSelectIP);
                    selectRecommendLegionList(operationSelectIP);
                } else {
                    tv_ip_name.setVisibility(View.VISIBLE);
                    ll_ip_version.setVisibility(View.GONE);
                }
            }
        } else {
            tv_ip_name.setVisibility(View.VISIBLE);
        }

        // String concatenation turns a null detail into the text "null".
        tv_content.setText("" + mSubject.getDetail());

        // With a legal cover link the image covers are loaded and the text name is hidden;
        // otherwise the name is drawn on the subject's background colour over a default image.
        if (StringUtil.isLegalLink(mSubject.getCover())) {

            // Only the top band of the bitmap is kept: rows = 190dp in px × source height / screen
            // width; for example a 1080-wide screen at density 3 and a 1080×1920 image gives 570 ×
            // 1920 / 1080 = 1013 rows.
            Glide.with(this).asBitmap().load(mSubject.getCover()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    //在这里接收到回调，可以对返回的bitmap进行处理
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    int height = DisplayUtil.dip2px(Act_Subject_Details.this, 190);

                    Bitmap bm = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), height * resource.getHeight() / width);
                    img_subjectDetail_mainCover.setImageBitmap(bm);
                }
            });

            // TextUtils.isEmpty already covers both null and ""; the IP cover is preferred when
            // present, and both loads fall back to the same placeholder.
            if (!TextUtils.isEmpty(ipCover) && !ipCover.equals("")) {
                Glide.with(this).load(ipCover).placeholder(R.drawable.huati_bg_st).error(R.drawable.huati_bg_st).into(img_subjectDetail_cover);
            } else {
                Glide.with(this).load(mSubject.getCover()).placeholder(R.drawable.huati_bg_st).error(R.drawable.huati_bg_st).into(img_subjectDetail_cover);
            }

            tv_subjectDetail_coverName.setVisibility(View.GONE);
        } else {
            // The background colour must be a string Color.parseColor accepts, such as #RRGGBB.
            tv_subjectDetail_coverName.setBackgroundColor(Color.parseColor(mSubject.getBackgroundColor()));
            img_subjectDetail_mainCover.setImageResource(R.drawable.img_posts_defaultbg);
            tv_subjectDetail_coverName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers clicks for every tappable view, plus the adapter, app bar, banner and decoration
     * callbacks.
     */
    private void initListener() {

        img_subjectDetail_fixed_goBack.setOnClickListener(this);
        img_subjectDetail_floatTitleBar_goBack.setOnClickListener(this);

        img_subjectDetail_fixed_more.setOnClickListener(this);
        img_subjectDetail_floatTitleBar_more.setOnClickListener(this);

        ll_subjectPosts_release.setOnClickListener(this);

        tv_ip_name.setOnClickListener(this);
        tv_subjectdetail_seemore.setOnClickListener(this);
        tv_subject_go_Moderator.setOnClickListener(this);
        viewFlipper.setOnClickListener(this);
        rl_Moderator_Click.setOnClickListener(this);
        ll_subjectDetail_legionRecommend_moreLegion.setOnClickListener(this);

        // The adapter passes the whole moderator list as obj; a non-empty list opens
        // Act_Moderator_List with request code 1010.
        adapterModeratorList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {
                List<Entity_Master> response = (List<Entity_Master>) obj;
                if (response != null && response.size() > 0) {
                    BaseIntent_CarryData mData = new BaseIntent_CarryData();
                    mData.setModeratorList(response);
                    IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_Moderator_List.class, mData, 1010);
                }
                return false;
            }
        });

        // Expanded and intermediate states hide the floating title bar and keep the rounded tab
        // background; only the fully collapsed state shows the bar on plain white.
        appBarLayout_subjectDetail.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    rl_subjectDetail_floatTitleBar.setVisibility(View.GONE);

                    view_subjectDetail_tabsBgView.setBackgroundResource(R.drawable.bg_item_topradiowhite);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    rl_subjectDetail_floatTitleBar.setVisibility(View.VISIBLE);

                    view_subjectDetail_tabsBgView.setBackgroundResource(R.color.default_color_white);

                } else {
                    //中间状态
                    rl_subjectDetail_floatTitleBar.setVisibility(View.GONE);

                    view_subjectDetail_tabsBgView.setBackgroundResource(R.drawable.bg_item_topradiowhite);
                }
            }
        });

        // A grid item becomes a new Entity_Subject whose ipId is the item's relationId and whose
        // ipName is the current subject text, then opens Act_Special_New_IP_VersionOne.
        adapter_topicList.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object obj) {

                Entity_Ip_SubjectList onData = (Entity_Ip_SubjectList) obj;
                if (onData != null) {
                    LogManager.i("点击的参数  " + onData);
                    Entity_Subject subject = new Entity_Subject();

                    if (onData != null) {
                        subject.setSubjectContent(onData.getSubjectContent());
                        subject.setSubjectId(onData.getSubjectId());
                        subject.setIpId(onData.getRelationId());
                    } else {
                        subject.setIpId(mainSubject.getSubjectId());
                    }

                    subject.setIpName(mainSubject.getSubjectContent());
                    BaseIntent_CarryData mData = new BaseIntent_CarryData();
                    mData.setEntity_subject(subject);
                    IntentData.startNewActivity(Act_Subject_Details.this, Act_Special_New_IP_VersionOne.class, mData);
                }
                return false;
            }
        });

        // First banner click handler: it opens legal links in the web view titled with the banner
        // name or the app name; redrawBannerList later replaces it with a handler that also reads
        // JSON links.
        xBanner_specialIpDetail.setOnItemClickListener((banner, i) -> {
            if (specialBanners != null && specialBanners.size() > 0 && i < specialBanners.size()) {
                Entity_Special_Banner banner1 = specialBanners.get(i);
                if (banner1 != null) {
                    if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                        new Unified_WebView_Util(this).loadWapUrl(StringUtil.isNotBlank(banner1.getBannerName()) ? banner1.getBannerName() : getString(R.string.app_name), (StringUtil.isLegalLink(banner1.getLinkUrl()) ? banner1.getLinkUrl() : ""));
                    }
                }
            }
        });


        // Every moderator item except the first is shifted 10dp left, so the avatars overlap.
        rec_subject_Moderator.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = DisplayUtil.dip2px(Act_Subject_Details.this, -10);
                }
            }
        });

        // dataType -1 opens the recommended-legion list for the caller IP, 0 opens a legion's
        // detail carrying only its id, and 1 sends a join request.
        adapter_subject_legionRecommend.setSelectedListener((position, dataType, obj) -> {
            Entity_Legion mData = (Entity_Legion) obj;

            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();

            switch (dataType) {
                case -1:    //跳转到推荐列表
                    Entity_IP specialIP = new Entity_IP();
                    specialIP.setIpId(intentSubjectBindIP);
                    intent_carryData.setTempIP(specialIP);

                    IntentData.startNewActivity(Act_Subject_Details.this, Act_Legion_Recommend.class, intent_carryData);
                    break;
                case 0:     //跳转到详情
                    Entity_Legion parentLegion = new Entity_Legion();
                    parentLegion.setLegionId(mData.getLegionId());
                    intent_carryData.setTemp_Legion(parentLegion);
                    IntentData.startNewActivity(Act_Subject_Details.this, Act_Legion_Detail.class, intent_carryData);
                    break;
                case 1:     //申请加入
                    requestJoinLegion(mData.getLegionId());
                    break;
            }
        });
    }

    /**
     * Filters the banners, then binds the carousel with an image loader and a click router; it
     * hides the carousel when nothing usable is left, and any exception is swallowed.
     */
    private void redrawBannerList() {
        LogManager.d("redrawBannerList()\n" +
                JSON.toJSONString(specialBanners));

        try {
            if (specialBanners != null && specialBanners.size() > 0) {
                // After a removal, i is stepped back so the next element, which shifted into slot
                // i, is still checked: for [bad, good], removing index 0 makes i go from -1 to 0
                // and then test the good entry.
                for (int i = 0; i < specialBanners.size(); i++) {
                    Entity_Special_Banner special_banner = specialBanners.get(i);
                    if (special_banner == null || !StringUtil.isLegalLink(special_banner.getBannerImg())) {
                        specialBanners.remove(i);
                        i--;
                    }
                }

                LogManager.d("redrawBannerList() 真实可用Banner数 : \n" + JSON.toJSONString(specialBanners));

                if (specialBanners.size() > 0) {
                    xBanner_specialIpDetail.setVisibility(View.VISIBLE);
                    // Passing null as the second argument leaves the banners without tip text.
                    xBanner_specialIpDetail.setData(specialBanners, null);
                    xBanner_specialIpDetail.setmAdapter((banner, view, i) -> {

                        // Each page image is disk-cached with all strategies and drawn
                        // center-cropped with 24px rounded corners.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        RequestOptions mOptions = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));

                        if (specialBanners != null && specialBanners.size() > 0) {
                            Entity_Special_Banner banner1 = specialBanners.get(i);
                            if (banner1 != null) {
                                if (StringUtil.isLegalLink(banner1.getBannerImg())) {


                                    Glide.with(this).load(banner1.getBannerImg()).apply(mOptions).into((ImageView) view);
                                }
                            }
                        }
                        // The page-change duration of 1000 ms is set again on every bind.
                        banner.setPageChangeDuration(1000);
                    });
                    // A legal link opens the web view; any other link is treated as JSON naming a
                    // bannerType and an optional bannerId; non-JSON text shows the banner remark
                    // in a dialog.
                    xBanner_specialIpDetail.setOnItemClickListener((banner, i) -> {
                        try {
                            if (specialBanners != null && specialBanners.size() > 0 && i < specialBanners.size()) {
                                Entity_Special_Banner banner1 = specialBanners.get(i);
                                if (banner1 != null) {
                                    if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                                        new Unified_WebView_Util(this).loadWapUrl(getString(R.string.app_name), (StringUtil.isLegalLink(banner1.getLinkUrl()) ? banner1.getLinkUrl() : ""));
                                    } else {      //否则为json
                                        LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());    //linkUrl为json字符串
                                        // Only when judgeJsonFormat returns 1 is the link parsed
                                        // as a JSON object; a JSON object without bannerType does
                                        // nothing.
                                        if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {
                                            JSONObject jsonObject = JSONObject.parseObject(banner1.getLinkUrl());
                                            if (!jsonObject.containsKey("bannerType")) return;
                                            String bannerType = jsonObject.getString("bannerType");
                                            LogManager.i("bannerType " + bannerType);

                                            long bannerId = 0;
                                            if (jsonObject.containsKey("bannerId")) {
                                                // A non-numeric bannerId makes parseLong throw, and
                                                // the catch below shows that message in a dialog.
                                                bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                                LogManager.i("bannerId " + bannerId);
                                            }


                                            // SUBJECT and SPECIALIP both open another copy of this
                                            // activity with bannerId as the subject id; POSTS
                                            // first fetches the post, then opens its detail
                                            // screen.
                                            if (bannerType.equals("SUBJECT")) {//跳往话题详情(提交bannerId)
                                                Entity_Subject subject = new Entity_Subject();
                                                subject.setSubjectId(bannerId);
                                                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                                                mData.setEntity_subject(subject);

                                                IntentData.startNewActivity(this, Act_Subject_Details.class, mData);

                                            }
                                            //帖子
                                            else if (bannerType.equals("POSTS")) {
                                                getPostsDetailById(bannerId);
                                            }
                                            //Ip
                                            else if (bannerType.equals("SPECIALIP")) {
                                                Entity_Subject subject = new Entity_Subject();
                                                subject.setSubjectId(bannerId);
                                                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                                                mData.setEntity_subject(subject);

                                                IntentData.startNewActivity(this, Act_Subject_Details.class, mData);
                                            }

                                        } else
                                            new ConfirmDialog(this, ConfirmDialog.DIALOG_SIMPLE, "温馨提示", banner1.getRemark(), "", "确定", null).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure in the click path is reported to the user through a
                            // simple confirm dialog.
                            e.printStackTrace();
                            new ConfirmDialog(this, ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "" + e.getMessage(), "", "确定", null).show();
                        }
                    });
                } else {
                    xBanner_specialIpDetail.setVisibility(View.GONE);
                }
            } else {
                xBanner_specialIpDetail.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after banner loads and after legion loads, so both sections are redrawn each time
     * from the current lists.
     */
    private void redrawIpSubject() {
        if (specialSubjectList != null && specialSubjectList.size() > 0) {
            ll_ip_version.setVisibility(View.VISIBLE);

            adapter_topicList.setData(specialSubjectList);
        } else {
            ll_ip_version.setVisibility(View.GONE);
        }

        if (legionList != null && legionList.size() > 0) {
            ll_subjectDetail_legionRecommend_layout.setVisibility(View.VISIBLE);
            adapter_subject_legionRecommend.setData(legionList);
        } else {
            ll_subjectDetail_legionRecommend_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The fixed and floating back icons both close the screen.
        if (v == img_subjectDetail_fixed_goBack || v == img_subjectDetail_floatTitleBar_goBack) {
            finish();
        } else if (v == img_subjectDetail_fixed_more || v == img_subjectDetail_floatTitleBar_more) {
            // "More" needs a login; without one, Act_Union_Login opens with loginType 10 and
            // request code 1010, which onActivityResult does not handle.
            if (VCApplication.getInstance().isHasLogin()) {
                LogManager.i("onClick more");
                subjectOnMore();
            } else {
                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                mData.setLoginType(10);
                IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_Union_Login.class, mData, 1010);
            }
        } else if (v == ll_subjectPosts_release) {
            // The release flow gets the subject, the current filter IP and isUpdate; its result
            // comes back under code 3333.
            if (VCApplication.getInstance().isHasLogin()) {
                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                mData.setRelease(true);
                mData.setQuicklyPerformInPosts(true);
                mData.setEntity_subject(mainSubject);
                mData.setIpId(operationSelectIP);
                mData.setUpdate(isUpdate);
                LogManager.i("传递的ipId " + " "+operationSelectIP);
                IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_Posts_ChoicePersonModel.class, mData, 3333);
            } else {
                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                mData.setLoginType(10);
                IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_Union_Login.class, mData, 1010);
            }
        } else if (v == tv_ip_name) {
            // The dialog starts from the current filter; its callback gives the chosen IP and its
            // id, the id replaces operationSelectIP, and both tabs are reloaded with it.
            Dialog_Conversation conve = new Dialog_Conversation(this, operationSelectIP);
            conve.setSelectedCallback((ipList, ipIds) -> {
                Entity_IP ip = (Entity_IP) ipList;
                if (ip != null) {
                    operationSelectIP = ipIds;

                    // A positive id shows the IP name in dark text; zero or less shows the grey
                    // placeholder, which means no IP filter.
                    if (operationSelectIP > 0) {
                        tv_ip_name.setText(ip.getIpName());
                        tv_ip_name.setTextColor(Color.parseColor("#272E36"));
                    } else {
                        tv_ip_name.setText("只看");
                        tv_ip_name.setTextColor(Color.parseColor("#AFB7C5"));
                    }

                    hottestPosts.upDataList(mainSubject.getSubjectId(), operationSelectIP);
                    newestPosts.upDataList(mainSubject.getSubjectId(), operationSelectIP);
                }
            });
            conve.show();
        } else if (v == tv_subjectdetail_seemore) {
            // Opens the related-subject list only after curSpecialMain is set; the list is passed
            // as a Serializable extra with the subject id and text.
            Intent intent = new Intent(Act_Subject_Details.this, Act_Subject_Move_List.class);
            if (curSpecialMain != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ipSubjectList", (Serializable) specialSubjectList);
                bundle.putLong("subjectId", mainSubject.getSubjectId());
                bundle.putString("subjectContent", mainSubject.getSubjectContent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (v == tv_subject_go_Moderator) {
            // Requires a stored user; when the IM SDK reports a logged-in state it fetches the
            // profile of a fixed user id and opens a chat with it, and when an IP is known it also
            // sends the moderator application.
            Entity_User mUser = VCApplication.getInstance().getUserEntity();
            if (mUser != null) {
//                0：未初始化
//                1：已登录
//                2：登录中
//                3：未登录
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    getUserInfo(Long.parseLong("574287232047226880"));  //请求获取用户信息
                }

                if (intentSubjectBindIP != null) {
                    getapplyIpMasterRequest(intentSubjectBindIP, mUser.getUserId());
                }
            }
        } else if (v == rl_Moderator_Click) {
            // Opens the full moderator list with the last moderator response.
            BaseIntent_CarryData mData = new BaseIntent_CarryData();
            mData.setModeratorList(response);
            IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_Moderator_List.class, mData, 1010);

        } else if (v == viewFlipper) {
            // Opens the ranking screen with the caller IP and the ranking entries; the outer field
            // is named explicitly because the local mData shadows it.
            BaseIntent_CarryData mData = new BaseIntent_CarryData();
            mData.setIpId(intentSubjectBindIP);
            mData.setRanKingHides(Act_Subject_Details.this.mData);
            IntentData.startNewActivityForResult(Act_Subject_Details.this, Act_RanKing_List.class, mData);
        } else if (v == ll_subjectDetail_legionRecommend_moreLegion) {
            // Opens the recommended-legion list for the caller IP.
            BaseIntent_CarryData mData = new BaseIntent_CarryData();
            Entity_IP tEntity_ip = new Entity_IP();
            tEntity_ip.setIpId(intentSubjectBindIP);
            mData.setTempIP(tEntity_ip);
            IntentData.startNewActivity(Act_Subject_Details.this, Act_Legion_Recommend.class, mData);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the release flow's result, with both request and result codes equal to 3333, is
        // handled; it reads the proficiency JSON and the reApValue, which defaults to 0.
        if (requestCode == 3333 && resultCode == 3333) {
            String proficiency = data.getStringExtra("proficiency");
            int reApValue = data.getIntExtra("reApValue", 0);

            if (StringUtil.isNotBlank(proficiency)) {
                try {
                    // A parsed proficiency is checked by RoleLevelMonitor; all three listener
                    // callbacks are empty, and parse errors are only printed.
                    Entity_PersonModelProficiency temp_personModelProficiency = JSON.parseObject(proficiency, Entity_PersonModelProficiency.class);
                    if (temp_personModelProficiency != null) {
                        RoleLevelMonitor.getInstance().check(this, temp_personModelProficiency, reApValue, new LevelChanged_Listener() {
                            @Override
                            public void expUp() {
                            }

                            @Override
                            public void levelUp() {
                            }

                            @Override
                            public void noChanged() {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 话题更多操作（举报）
     */
    private void subjectOnMore() {
        // The bottom sheet has a single red report item, so any selection reports the current
        // subject.
        List<String> items = new ArrayList<>();
        items.add("举报");

        List<Integer> color = new ArrayList<>();
        color.add(R.color.default_color_red);

        new Dialog_BottomSelection(this, items, color).setSelectedItemClick(o ->
                {
                    reportNotify(mainSubject.getSubjectId());
                }
        ).show();
    }

    /**
     * Reached only from the login-gated "more" branch, so a stored user is expected here.
     */
    private void reportNotify(long subject_id) {
        Entity_User mUser = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        // The report points at the subject by id; its content is overwritten with the current time
        // in the simple H:M:S date format.
        request.setRelationType("subject_id");
        request.setRelationId(subject_id);
        request.setUserId(mUser.getUserId());
        request.setContent("");
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        // Only a successful request gives feedback, a long thank-you toast; failure and timeout do
        // nothing here.
        RequestManager.getInstance().requestComDataByGet(Act_Subject_Details.this, request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //读取当前Entity_Subject
    private void requestSubjectDetailById(final long subjectId) {
        // Start of the data chain: a successful response replaces mainSubject and then loads the
        // IP list; failure or timeout stops the chain, so the header is never redrawn.
        LogManager.i("话题详情id " + subjectId);
        Network_Subject_Details_Request request = new Network_Subject_Details_Request();
        request.setSubjectId(subjectId);
        RequestManager.getInstance().requestComDataByGet(this, request, Entity_Subject.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                final Entity_Subject curSubject = (Entity_Subject) responseSupport;
                if (curSubject != null) {
                    LogManager.i("查询话题成功" + curSubject.getSubjectId());
                    mainSubject = curSubject;

                    requestIPList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    //读取所有IP列表
    private void requestIPList() {
        // Loads up to 100 IPs from page 1, so a matching IP beyond the first 100 is never found.
        Network_PostIPList_Request request = new Network_PostIPList_Request();
        request.setPageNum(1);
        request.setPageSize(100);

        RequestManager.getInstance().requestListDataByPost(this, request, Entity_IP.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                List<Entity_IP> ipList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_IP.class);
                LogManager.i("话题名称" + mainSubject.getSubjectContent());
                if (ipList != null && ipList.size() > 0) {
                    // Exact name equality links the subject to an IP; if several IPs match, the
                    // last match sets operationSelectIP.
                    for (int i = 0; i < ipList.size(); i++) {
                        if (ipList.get(i).getIpName().equals(mainSubject.getSubjectContent())) {
                            subjectContentList.add(ipList.get(i).getIpName());
                            operationSelectIP = ipList.get(i).getIpId();
                        }
                    }
                }

                // The header is redrawn only after the matching, because redrawSubjectDetailInfo
                // relies on subjectContentList.
                redrawSubjectDetailInfo(mainSubject);

                // The caller's IP takes priority; otherwise a positive matched IP becomes
                // intentSubjectBindIP, and moderators are loaded for it.
                if (intentSubjectBindIP != null) {
                    selectIpMasterList(intentSubjectBindIP);
                } else {
                    if (operationSelectIP > 0) {
                        intentSubjectBindIP = operationSelectIP;
                        selectIpMasterList(intentSubjectBindIP);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Loads an IP's banners and related subjects; both lists are refilled only when the response
     * has an IP with a positive id, and the redraws run in every success case, so otherwise the
     * previous contents stay on screen.
     */
    private void requestIPListBanner(long ipId) {
        LogManager.i("根据id查Ip " + ipId);

        Network_FindOwnIp_Request request = new Network_FindOwnIp_Request();
        request.setIpId(ipId);

        RequestManager.getInstance().requestComDataByGet(this, request, Entity_Special_Main.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                Entity_Special_Main special_main = (Entity_Special_Main) responseSupport;

                if (special_main != null && special_main.getIp() != null) {
                    if (special_main.getIp().getIpId() > 0) {
                        curSpecialMain = special_main;

                        //刷新轮播图
                        if (specialBanners == null) {
                            specialBanners = new ArrayList<>();
                        } else {
                            specialBanners.clear();
                        }
                        if (curSpecialMain.getBanners() != null && curSpecialMain.getBanners().size() > 0 ) {
                            specialBanners.addAll(curSpecialMain.getBanners());
                        }

                        //刷新话题栏目
                        if (specialSubjectList == null) {
                            specialSubjectList = new ArrayList<>();
                        } else {
                            specialSubjectList.clear();
                        }
                        if (curSpecialMain.getIpSubjectList() != null && curSpecialMain.getIpSubjectList().size() > 0) {
                            specialSubjectList.addAll(curSpecialMain.getIpSubjectList());
                        }
                    }
                }

                redrawBannerList();
                redrawIpSubject();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //提交帖子id 获取详情
    private void getPostsDetailById(long postsId) {
        // Fetches a post by id and opens its vertical detail screen with the input box woken.
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(postsId);

        RequestManager.getInstance().requestComDataByPost(this, request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                Entity_Vlog entity_vlog;

                entity_vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData mData = new BaseIntent_CarryData();
                mData.setEntity_vlog(entity_vlog);
                mData.setWakeupInputBox(true);
                IntentData.startNewActivity(Act_Subject_Details.this, Act_VerticalVlog_Details.class, mData);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }

    //根据用户id，获取用户信息，跳转至腾讯聊天
    private void getUserInfo(final long userId) {
        // Builds a one-to-one ChatInfo from the fetched user's id and nickname and opens
        // ChatActivity in a new task; a missing user or an id that is not positive opens nothing.
        Network_FindUserByUserIdByAuth_Request request = new Network_FindUserByUserIdByAuth_Request();
        request.setUserId(userId);

        RequestManager.getInstance().requestComDataByGet(this, request, Entity_User.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel res, Object responseSupport, String responseJson) {
                Entity_User service = (Entity_User) responseSupport;

                if (service != null && service.getUserId() > 0) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                    chatInfo.setId(String.valueOf(service.getUserId()));
                    chatInfo.setChatName(service.getNickName());

                    Intent intent1 = new Intent(Act_Subject_Details.this, ChatActivity.class);
                    intent1.putExtra("chatInfo", chatInfo);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, false);
    }

    //根据IpMaster列表查询
    private void selectIpMasterList(long ipId) {
        // Replaces the moderator list and sets the apply button: with 1 to 4 moderators it shows
        // unless the user is one of them, with 5 or more it hides, and with none it shows while
        // the list row hides; for example, 3 moderators without the user shows the button.
        Network_SelectIpMasterList select_ipMasterList = new Network_SelectIpMasterList();
        select_ipMasterList.setIpId(ipId);

        RequestManager.getInstance().requestComDataByGet(this, select_ipMasterList, Entity_Master.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                response = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Master.class);

                Entity_User mUser = VCApplication.getInstance().getUserEntity();

                if (response != null && response.size() > 0) {
                    rl_Moderator_Click.setVisibility(View.VISIBLE);
                    if (response.size() < 5) {
                        //当前用户已是版主时隐藏申请入口
                        boolean isModerator = false;
                        for (int i = 0; i < response.size(); i++) {
                            if (mUser != null && response.get(i).getUserId() == mUser.getUserId()) {
                                isModerator = true;
                            }
                        }
                        tv_subject_go_Moderator.setVisibility(isModerator ? View.GONE : View.VISIBLE);


                    } else {
                        tv_subject_go_Moderator.setVisibility(View.GONE);
                    }
                    adapterModeratorList.setData(response);

                } else {
                    rl_Moderator_Click.setVisibility(View.GONE);
                    tv_subject_go_Moderator.setVisibility(View.VISIBLE);
                }

                // After every successful moderator load, the ranking for the same IP is fetched.
                selectTopList(ipId);               //获取排行榜

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //申请成为话题版主
    private void getapplyIpMasterRequest(long ipId, long userId) {
        // Sends the moderator application for the IP and user; all callbacks here are empty.
        Network_Network_ApplyIpMaster_Request applyIpMasterRequest = new Network_Network_ApplyIpMaster_Request();
        applyIpMasterRequest.setIpId(ipId);
        applyIpMasterRequest.setUserId(userId);

        RequestManager.getInstance().requestComDataByPost(this, applyIpMasterRequest, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    //查询排行榜
    private void selectTopList(long ipId) {
        // Clears and refills the ranking entries, even with an empty response, then rebuilds the
        // flipper.
        Network_SelectTopList topListReq = new Network_SelectTopList();
        topListReq.setIpId(ipId);

        RequestManager.getInstance().requestListDataByGet(this, topListReq, Entity_Ran_KingHide.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                List<Entity_Ran_KingHide> response = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Ran_KingHide.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }

                if (response != null && response.size() > 0) {
                    mData.addAll(response);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * Rebuilds the flipper from the ranking entries: one view stays still, several flip, and no
     * entries hide it.
     */
    private void redrawContribution() {
        if (mData != null && mData.size() > 0) {
            List<View> list = getViews(mData);
            viewFlipper.removeAllViews();

            if (list != null && list.size() > 0) {
                for (View view : list) {
                    viewFlipper.addView(view);
                }

                viewFlipper.setVisibility(View.VISIBLE);

                if (list.size() == 1) {
                    viewFlipper.stopFlipping();
                } else {
                    viewFlipper.startFlipping();
                }
            }
        } else {
            viewFlipper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the shared fragment list and title array; titles must have at least as many entries
     * as fragments, or getPageTitle indexes past the array.
     */
    public static class PostsFragmentAdapter extends FragmentPagerAdapter {

        private final List<Fragment> adapter_Fragments;
        private final String[] adapter_FragTitles;

        public PostsFragmentAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
            // The super call passes the resume-only-current behaviour, so unseen tabs stay started
            // but not resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

            this.adapter_Fragments = mFragments;
            this.adapter_FragTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // An empty list yields no page, and getCount returns 0 to match.
            if (adapter_Fragments != null && adapter_Fragments.size() > 0)
                return adapter_Fragments.get(position);
            return null;
        }

        @Override
        public int getCount() {
            if (adapter_Fragments != null && adapter_Fragments.size() > 0)
                return adapter_Fragments.size();
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter_FragTitles[position];
        }

    }

    /**
     * Inflates one view per ranking entry; list types 1, 3 and 4 pick a background, and entries
     * with a type of 0 or less keep the default views; on an exception the views built so far are
     * returned.
     */
    private List<View> getViews(List<Entity_Ran_KingHide> vc_msg) {
        List<View> views = null;
        try {
            views = new ArrayList<View>();
            for (int i = 0; i < vc_msg.size(); i++) {
                View v = View.inflate(this, R.layout.ran_king_imglist, null);
                View_CustomRoundHeadView rankig_headImg = v.findViewById(R.id.crv_ranking_headImg);
                View_CustomRoundHeadView rankig_headBg = v.findViewById(R.id.crv_ranking_bg);

                if (vc_msg.get(i).getListType() > 0) {
                    if (vc_msg.get(i).getListType() == 1) {
                        rankig_headBg.setBackgroundResource(R.drawable.img_rank_rukou_gongxian_bg);
                    } else if (vc_msg.get(i).getListType() == 3) {
                        rankig_headBg.setBackgroundResource(R.drawable.img_rank_rukou_xinren_bg);
                    } else if (vc_msg.get(i).getListType() == 4) {
                        rankig_headBg.setBackgroundResource(R.drawable.img_rank_rukou_hepai_bg);
                    }

                    // A blank head image falls back to the default icon; otherwise it is
                    // center-cropped with 4px rounded corners.
                    if (StringUtil.isNotBlank(vc_msg.get(i).getHeadImg())) {
                        Glide.with(this).load(vc_msg.get(i).getHeadImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(4))).into(rankig_headImg);
                    } else {
                        rankig_headImg.setImageResource(R.drawable.icon_default_headicon);
                    }
                }
                views.add(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogManager.e(e.getMessage());
        }
        return views;
    }

    /**
     * The parameter shadows the field of the same name, so the IP used is whatever the caller
     * passes.
     */
    private void selectRecommendLegionList(Long intentSubjectBindIP) {
        Network_SelectRecommendLegionList_Request request = new Network_SelectRecommendLegionList_Request();
        request.setIpId(intentSubjectBindIP);

        RequestManager.getInstance().requestListDataByGet(this, request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // The data is parsed as legions; legionList is cleared on every response with
                    // data, but the row is redrawn only when the new list is non-empty.
                    List<Entity_Legion> list = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Legion.class);

                    if (legionList == null) {
                        legionList = new ArrayList<>();
                    } else {
                        legionList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        legionList.addAll(list);
                        redrawIpSubject();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel logicData, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void requestJoinLegion(long legionId) {
        // Sends the join request for the legion and shows a waiting toast on success.
        Network_ApplyJoinLegion_Request request = new Network_ApplyJoinLegion_Request();
        request.setLegionId(legionId);

        RequestManager.getInstance().requestComDataByPost(this, request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ToastUtil.toastLongMessage("申请已提交，请耐心等候~");
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * Instance field initialised before onCreate runs, so it is non-null when initFragmentList
     * hands it to both post fragments; it casts the item and returns false.
     */
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            final Entity_Vlog item = (Entity_Vlog) obj;
            return false;
        }
    };

}
