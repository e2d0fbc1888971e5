/*
 * Builds a home recommendation screen whose sections are filled by separate network requests: a
 * shop banner carousel, a top carousel of roles, featured scripts, an AI world-line list, three
 * randomly picked hot hosts, and a paged party list. initData sends the first requests. onResume
 * restarts banner autoplay, reloads the world-line list and, for logged-in users, refreshes a
 * reward badge. Pull-to-refresh and load-more send some of the requests again. Each success
 * callback clears a field list and refills it before giving it to an adapter or view, so a failed
 * request keeps the previous contents, and taps open other activities, many behind a login check
 * and some also behind a check for a name entry of type 30 or 40.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarScriptBestResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_HomeTopVc;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.RoleModelGResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiHotList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiWorldGList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPageRecommendRoleList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPartyList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptBestList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.gameplay.adapter.Adapter_Selected_Script;
import com.calnonor.app.ui.gameplay.adapter.Adapter_WorldlineList;
import com.calnonor.app.ui.homedrama.activity.Act_Home_Script_Details;
import com.calnonor.app.ui.homedrama.activity.Act_Hot_Chatting_Ranking;
import com.calnonor.app.ui.homedrama.activity.Act_New_Chatting_Ranking;
import com.calnonor.app.ui.homedrama.utils.SortComparator;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.event.Event_SwitchFragment;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.BannerView;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is itself the refresh, load-more and click listener: initListener registers this
 * for all three, and onClick tells the clicked views apart by their ids.
 */
public class Fragment_Home_Recommend extends Base_Fragment implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Pull container for the whole page; stopRefreshing resets both its refreshing and its
     * loading-more flag, so one call ends either gesture.
     */
    private SlideLoadLayout sll_personalCanter_frag;
    /**
     * Top role carousel, configured by initHeadBanner only after the recommend-role request
     * returns at least one entry; otherwise it keeps what it showed before.
     */
    private BannerView bannerView;
    /**
     * Root view returned by initCreateView; initView looks most children up through this field, so
     * initCreateView has to run before initView.
     */
    private View mBaseView;
    /**
     * Filled by the recommend-role request and handed to the top carousel; each successful
     * response clears it and adds the new entries.
     */
    private List<Entity_HomeTopVc> homeTopVcArrayList = new ArrayList<>();
    /**
     * Party rows gathered across pages: a response for page 1 replaces the contents and a later
     * page is appended, so after pages 1 and 2 of size 10 it can hold up to 20 rows.
     */
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();
    /**
     * Last party page requested. refreshHomepage resets it to 1 and onLoadMore increments it
     * before sending; a failed or timed-out page steps it back by one only if it still equals that
     * page, for example 3 fails and becomes 2.
     */
    private int pageNum = 1;
    /**
     * Home world-line list bound to adapterWorldlineList; it is also passed, with the tapped
     * position, to Act_JoinGame when a tapped item's isJoin is not 1.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();  // AI世界线列表
    /**
     * Filled only by network_selectAiWorldGListAll, just before that method opens Act_JoinGame
     * with the full list.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseListAll = new ArrayList<>();  // AI世界线列表(全部)
    private List<AvatarScriptBestResponse> avatarScriptList = new ArrayList<>(); // 精选剧本列表
    /**
     * The whole hot-host page, shuffled in place so that its first three entries become the random
     * picks.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>(); // AI主播列表
    /**
     * The three picks in SortComparator order; indexes 0, 1 and 2 match img_roleHead,
     * img_roleHead2 and img_roleHead3, both for the loaded images and for the click handlers.
     */
    private List<Entity_AiHost> aiHostListRandom = new ArrayList<>(); // AI主播列表(随机取三个)
    /**
     * Role read from SharedPreferenceUtil, assigned only when a logged-in user taps a world-line
     * item; the other places that pass it on send null until such a tap, and afterwards the value
     * that tap read.
     */
    private Entity_AddRole addRole;
    /**
     * Banner entries used in three places: getShopBannerConfig refills the list,
     * redrawBannerList's adapter loads images from it by page position, and the item click
     * listener looks up the tapped position in it.
     */
    private List<Entity_Mall_Banner> bannerList = new ArrayList<>();
    /**
     * Shop banner carousel; its visibility follows the size of the last banner response, and its
     * autoplay runs between onResume and onStop.
     */
    private XBanner xBanner_fragHomepage;  // Banner控件
    private AppCompatTextView tv_home_MoreScript, tv_aiWorldLine, tv_aiWorldLineTips, tv_assistant_unread1, tv_new_people_billboard, tv_Popular_billboard, tv_aiScript, tv_aiScriptTips, tv_moreAiWorld; // 查看更多剧本；AI世界线;
    /**
     * img_home_receive_daily starts the task flow, and the three role heads show the random
     * hot-host picks loaded by network_selectAiHotList.
     */
    private AppCompatImageView img_home_receive_daily, img_roleHead, img_roleHead2, img_roleHead3; // 领取
    private RelativeLayout rl_worldLineBg, rl_ScriptLineBg; // AI世界线背景;精选剧本背景
    /**
     * Two lists whose adapters are created once in initView and then fed by separate requests
     * through setData.
     */
    private RecyclerView home_rec_ai_worldLine_List, home_rec_ai_Script_List; // AI世界线列表;精选剧本列表
    private Adapter_WorldlineList adapterWorldlineList;  // 适配器;AI世界线
    private Adapter_Selected_Script adapterSelectedScript;  // 适配器；精选剧本

    public Fragment_Home_Recommend() {
    }

    /**
     * Neither constructor stores anything: the argument here is ignored, and all fields keep their
     * declared initial values.
     */
    public Fragment_Home_Recommend(Entity_FindPiaRecord findPiaRecord) {
    }

    /**
     * Only logs when the fragment becomes visible; no data is loaded on visibility, and lazyLoad
     * is empty as well.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) { // 当前Fragment是否对用户可见
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {  // 对用户可见
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent and kept in mBaseView, because initView finds its children
        // through this field instead of through the view it receives.
        mBaseView = inflater.inflate(R.layout.home_home_recommend, null);
        return mBaseView;
    }

    /**
     * Finds the views and attaches both adapters, which start empty; their data comes later from
     * network_selectAiWorldGList and network_selectScriptBestList. initListener sets listeners on
     * these adapters and views, so it relies on this method having run first.
     */
    @Override
    protected void initView(View view) {
        sll_personalCanter_frag = mBaseView.findViewById(R.id.sll_personalCanter_frag);
        bannerView = mBaseView.findViewById(R.id.bannerView);

        tv_home_MoreScript = mBaseView.findViewById(R.id.tv_home_MoreScript);
        tv_moreAiWorld = mBaseView.findViewById(R.id.tv_moreAiWorld);
        tv_assistant_unread1 = mBaseView.findViewById(R.id.tv_assistant_unread1);
        img_home_receive_daily = mBaseView.findViewById(R.id.img_home_receive_daily);
        tv_new_people_billboard = mBaseView.findViewById(R.id.tv_new_people_billboard);
        tv_Popular_billboard = mBaseView.findViewById(R.id.tv_Popular_billboard);

        img_roleHead = mBaseView.findViewById(R.id.img_roleHead);
        img_roleHead2 = mBaseView.findViewById(R.id.img_roleHead2);
        img_roleHead3 = mBaseView.findViewById(R.id.img_roleHead3);

        // AI世界线部分
        rl_worldLineBg = mBaseView.findViewById(R.id.rl_worldLineBg);
        tv_aiWorldLine = mBaseView.findViewById(R.id.tv_aiWorldLine);
        tv_aiWorldLineTips = mBaseView.findViewById(R.id.tv_aiWorldLineTips);
        home_rec_ai_worldLine_List = mBaseView.findViewById(R.id.home_rec_ai_worldLine_List);
        // The world-line adapter is bound here once; later responses call setData on it instead of
        // creating a new adapter.
        adapterWorldlineList = new Adapter_WorldlineList(getActivity());
        home_rec_ai_worldLine_List.setAdapter(adapterWorldlineList);

        xBanner_fragHomepage = view.findViewById(R.id.xBanner_fragHomepage);

        // 精选剧本部分
        rl_ScriptLineBg = mBaseView.findViewById(R.id.rl_ScriptLineBg);
        tv_aiScript = mBaseView.findViewById(R.id.tv_aiScript);
        tv_aiScriptTips = mBaseView.findViewById(R.id.tv_aiScriptTips);
        home_rec_ai_Script_List = mBaseView.findViewById(R.id.home_rec_ai_Script_List);
        // RecyclerView keeps every decoration that is added, so the spacing, 5 dp converted to
        // pixels for this display, is added once here and not on each data load.
        home_rec_ai_Script_List.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getActivity(), 5)));
        adapterSelectedScript = new Adapter_Selected_Script(getActivity());
        home_rec_ai_Script_List.setAdapter(adapterSelectedScript);
    }

    /**
     * Sends the banner, top-role, party, script and hot-host requests without waiting for any of
     * them; responses may arrive in any order because each callback writes only its own list and
     * views. The world-line list is not requested here but in onResume.
     */
    @Override
    protected void initData(View view) {
        getShopBannerConfig();
        initJoinData();
        // refreshHomepage runs here as the first load and runs again on each pull-to-refresh.
        refreshHomepage(); 
    }

    private void initJoinData() {
        // Sends one request, for the top role carousel; initData calls it before refreshHomepage,
        // but no step depends on that order.
        network_selectFirstPageRecommendRoleList();
    }

    /**
     * Public entry point that lets other code reload the world-line section; it sends the same
     * request as onResume.
     */
    public void selectAiWorldGList(){
        network_selectAiWorldGList();
    }

    /**
     * 下拉刷新列表
     */
    private void refreshHomepage() {
        // With pageNum back at 1, the party callback clears the list instead of appending to it,
        // and the next load-more asks for page 2.
        pageNum = 1;

        network_selectPiaPlayingRoomList(pageNum, true);
        network_selectScriptBestList();
        // Ends the indicator as soon as the requests are sent, without waiting for them. The party
        // callbacks call stopRefreshing again on success, failure or timeout, which is harmless
        // because the method tests both flags before resetting them.
        stopRefreshing(sll_personalCanter_frag);
        // Asks for page 1 with 20 hosts; the callback keeps three of them at random and ignores a
        // page with fewer than three.
        network_selectAiHotList(pageNum, 20);

    }

    /**
     * 结束刷新状态
     */
    private void stopRefreshing(SlideLoadLayout slideLoadLayout) {
        LogManager.d("close load status");
        // Each flag is checked on its own, so a refresh and a load-more that are both active are
        // both ended; a null layout makes the call do nothing.
        if (null != slideLoadLayout && slideLoadLayout.isRefreshing()) {
            slideLoadLayout.setRefreshing(false);
        }
        if (null != slideLoadLayout && slideLoadLayout.isLoadingMore()) {
            slideLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void initListener(View view) {
        // Registered only after initView has found these views; the casts just select the
        // interface overloads, since this fragment implements both.
        sll_personalCanter_frag.setOnRefreshListener((OnRefreshListener) this);
        sll_personalCanter_frag.setOnLoadMoreListener((OnLoadMoreListener) this);
        tv_home_MoreScript.setOnClickListener(this);
        // tv_moreAiWorld is shown only while the world-line list is non-empty, so its click can
        // only happen then.
        tv_moreAiWorld.setOnClickListener(this);
        img_home_receive_daily.setOnClickListener(this);
        tv_new_people_billboard.setOnClickListener(this);
        tv_Popular_billboard.setOnClickListener(this);
        img_roleHead.setOnClickListener(this);
        img_roleHead2.setOnClickListener(this);
        img_roleHead3.setOnClickListener(this);

        xBanner_fragHomepage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Any exception thrown while handling the tap, for example by JSON parsing or by a
                // bannerId that is not a number, is caught and printed, so a malformed entry
                // leaves the user on this screen.
                try {
                    // position comes from XBanner and is checked against bannerList because
                    // getShopBannerConfig can clear and refill the list while old pages are still
                    // on screen.
                    if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                        Entity_Mall_Banner banner_common = bannerList.get(position);
                        if (banner_common != null) {
                            // A link that StringUtil.isLegalLink accepts opens in the shared web
                            // view with an empty title; any other linkUrl is treated as a small
                            // JSON object that names the target.
                            if (StringUtil.isLegalLink(banner_common.getLinkUrl())) { // 链接，打开WebView
                                Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                                unified_webView_util.loadWapUrlNoTitle("", banner_common.getLinkUrl());
                            } else { // 类型
                                LogManager.d("banner.linkUrl() is \n" + banner_common.getLinkUrl());
                                // The JSON path runs only when linkUrl is not blank and
                                // judgeJsonFormat returns 1; any other result makes the tap do
                                // nothing.
                                if (StringUtil.isNotBlank(banner_common.getLinkUrl()) && StringUtil.judgeJsonFormat(banner_common.getLinkUrl()) == 1) {
                                    JSONObject dataObj = JSONObject.parseObject(banner_common.getLinkUrl());
                                    String bannerType = null;
                                    // bannerId stays 0 when its key is missing, so the subject and
                                    // homepage targets then receive id 0. For example,
                                    // {"bannerType":"SUBJECT","bannerId":"42"} goes through the
                                    // chain below and opens Act_Subject_Details for subject 42.
                                    long bannerId = 0;
                                    if (dataObj.containsKey("bannerType")) {
                                        bannerType = dataObj.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);
                                    }
                                    if (dataObj.containsKey("bannerId")) {
                                        // The id is read as a string and then parsed, so both "42"
                                        // and 42 in the JSON give 42L; a non-numeric value throws
                                        // and is caught by the outer handler.
                                        bannerId = Long.parseLong(dataObj.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }
                                    // Types are compared with equals, so case matters, and they
                                    // are checked in this order; a value that matches no branch
                                    // does nothing.
                                    if (bannerType.equals("SUBJECT")) {
                                        Entity_Subject subject = new Entity_Subject();
                                        subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setEntity_subject(subject);
                                        // The id is wrapped in an Entity_Subject inside the carry
                                        // data; the SPECIALIP branch below builds the same object
                                        // for a different screen.
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setUserID(bannerId);
                                        // Here the same id is used as a user id for the personal
                                        // homepage.
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, carryData);
                                    } else if (bannerType.equals("POSTS") || bannerType.equals("THEATRE")) {
                                        // 帖子、剧场类型不做跳转
                                    } else if (bannerType.equals("SPECIALIP")) {
                                        Entity_Subject subject = new Entity_Subject();
                                        subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        carryData.setEntity_subject(subject);
                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, carryData);
                                    } else if (bannerType.equals("MALL")) {
                                        // Gate shared by the MALL, USERTASK, RECHARGE, PACKAGE,
                                        // DRAW and SHOPPING branches and by the daily-task icon in
                                        // onClick. A logged-out user goes to Act_Union_Login with
                                        // login type 11 and request code 1010. A logged-in user
                                        // goes to Act_Guide_UnionBinding unless the name list
                                        // holds a non-blank name of type 30 or 40; only then is
                                        // the target reached.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                // The name list is read only when the user id is
                                                // above 0; otherwise it stays null and the user is
                                                // sent to the binding screen.
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                // Entries of other types are skipped, and when
                                                // several entries share type 30 or 40 the last one
                                                // wins; for example a single entry of type 40 named
                                                // "x" sets alipay to "x", so the shop opens.
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                // One non-blank name is enough. If both are blank,
                                                // or if the list is empty (the else branch below),
                                                // Act_Guide_UnionBinding is opened through the
                                                // three-argument startNewActivityForResult.
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    // The shop is started for result with request code
                                                    // 7788, as are the recharge, package and
                                                    // modelling-shop targets below.
                                                    IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, carryData, 7788);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("USERTASK")) {
                                        // Same login and name gate as MALL, but the task screen is
                                        // opened with startNewActivity, not for result.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivity(getActivity(), Act_User_Task.class, carryData);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("RECHARGE")) {
                                        // Same gate as MALL; it ends at Act_Account_Payment with
                                        // request code 7788.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, carryData, 7788);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("PACKAGE")) {
                                        // Same gate as MALL; it ends at Act_Personal_Knapsack with
                                        // request code 7788.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, carryData, 7788);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("POINTSMALL")) {
                                        // This branch has no login gate: the points screen opens
                                        // for any user, and the user entity is attached only when
                                        // the application has one.
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                        if (userEntity != null) {
                                            carryData.setEntityUser(userEntity);
                                        }
                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, carryData);
                                    } else if (bannerType.equals("DRAW")) {
                                        // Same gate as MALL; it ends at Act_LuckDraw, which is
                                        // opened without a request code.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, carryData);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("SHOPPING")) {
                                        // Same gate as MALL; it ends at Act_Modelling_Shop_Main
                                        // with request code 7788.
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameResponseList = null;
                                            if (null != userEntity) {
                                                if (userEntity.getUserId() > 0) {
                                                    userNameResponseList = userEntity.getUserNameResponseList();
                                                }
                                            }
                                            String bankCard = null, alipay = null;
                                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                                for (int i = 0; i < userNameResponseList.size(); i++) {
                                                    Entity_UserName_DB userName_db = userNameResponseList.get(i);
                                                    switch (userName_db.getNameType()) {
                                                        case 30: {
                                                            bankCard = userName_db.getUserName();
                                                            break;
                                                        }
                                                        case 40: {
                                                            alipay = userName_db.getUserName();
                                                            break;
                                                        }
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                } else {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, carryData, 7788);
                                                }
                                            } else {
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                            }
                                        } else {
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                        }
                                    } else if (bannerType.equals("POWER")) {
                                        // Starts no activity. It posts an IntentJumpEvent on the
                                        // default EventBus carrying the simple name of
                                        // Fragment_Tab_Home_PersonalCenter and setIsShowPower(1),
                                        // and the event's subscribers decide what happens next.
                                        IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                        intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                        intentJumpEvent.setIsShowPower(1);
                                        EventBus.getDefault().post(intentJumpEvent);
                                    }
                                    else if (bannerType.equals("VipRecharge")){
                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        adapterSelectedScript.setSelectedListener(new Adapter_Selected_Script.OnItemFocusListener() {
            /**
             * @param position 当前数据实例在列表中的位置
             * @param data     当前的数据实例
             * @param isFocus  是否已处于获取光标的状态
             * @return 是否已经拦截处理
             */
            @Override
            public boolean onItemCheckSelected(int position, Object data, boolean isFocus) {
                // The adapter passes its item as Object; a null item is ignored, and otherwise its
                // avatarScriptId opens Act_Home_Script_Details.
                AvatarScriptBestResponse entity_headwear = (AvatarScriptBestResponse) data;
                if (entity_headwear != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setScriptId(entity_headwear.getAvatarScriptId());
                    IntentData.startNewActivity(getActivity(), Act_Home_Script_Details.class, carryData);

                }
                // Returning false reports that the tap was not intercepted, as the listener's
                // documented return value describes.
                return false;
            }
        });
        adapterWorldlineList.setSelectedListener(new Adapter_WorldlineList.OnItemFocusListener() {
            /**
             * @param position 当前数据实例在列表中的位置
             * @param data     当前的数据实例
             * @param isFocus  是否已处于获取光标的状态
             * @return 是否已经拦截处理
             */
            @Override
            public boolean onItemCheckSelected(int position, Object data, boolean isFocus) {
                AvatarAiWorldGResponse avatarAiWorldGResponse = (AvatarAiWorldGResponse) data;
                if (null != avatarAiWorldGResponse) {
                    // Decision chain for a world-line tap. A logged-out user gets Act_Union_Login
                    // with login type 11, not for result. A logged-in user without a saved role
                    // whose id is above 0 gets a dialog. With such a role, an isJoin of 1 sends a
                    // join request, and any other value opens Act_JoinGame.
                    if (VCApplication.getInstance().isHasLogin()) {
                        // Read again from preferences on every tap, so the latest saved role is
                        // used; the value also stays in addRole for the join callback and for
                        // other screens.
                        addRole = SharedPreferenceUtil.getSelectedAddRole();
                        if (null != addRole && addRole.getAvatarRoleId() > 0) {
                            LogManager.i("切换VC的id== " + addRole.getAvatarRoleId());
                            LogManager.i("是否加入== " + avatarAiWorldGResponse.getIsJoin());
                            // isJoin is a boxed value and is checked for null first, so a missing
                            // value takes the Act_JoinGame path instead of failing on unboxing.
                            if (avatarAiWorldGResponse.getIsJoin() != null && avatarAiWorldGResponse.getIsJoin() == 1) {
                                network_joinAiWorldG(avatarAiWorldGResponse);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                                if (null != addRole) {
                                    carryData.setAddRole(addRole);
                                }
                                // The join screen receives the whole home list together with the
                                // tapped position within that list.
                                if (null != avatarAiWorldGResponseList) {
                                    carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                                }
                                carryData.setPosition(position);
                                IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
                            }
                        } else {
                            // The left button opens Act_Modelling_Novice; the right button's
                            // callback is empty.
                            new ConfirmDialog(getContext(),
                                    ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            }).show();
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop, so the carousel scrolls only between resume and
        // stop.
        xBanner_fragHomepage.startAutoPlay();
        if (VCApplication.getInstance().isHasLogin()) {
            // The reward badge is queried only for logged-in users; for other users it keeps its
            // last visibility.
            getRewardFinishCount();
        }
        // The world-line section is reloaded on every resume. This is also its first load, since
        // initData does not request it.
        network_selectAiWorldGList();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the party, script and hot-host sections plus the badge; the shop
        // banner, the top roles and the world-line list are not reloaded here.
        refreshHomepage();
        if (VCApplication.getInstance().isHasLogin()) {
            getRewardFinishCount();
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending. If that page fails, the callback steps pageNum back so the
        // next load-more asks for the same page again: page 2 fails, pageNum returns to 1, and the
        // next load-more requests 2. Only the party list is paged.
        ++pageNum;
        network_selectPiaPlayingRoomList(pageNum, false);
    }

    /**
     * 添加数据到广告条控件
     */

    private void redrawBannerList() {
        if (null != bannerList) {
            if (null != xBanner_fragHomepage) {
                // Old page views are removed before setData, so the carousel is rebuilt from the
                // current bannerList, including when that list is empty.
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            // A new adapter is set on each redraw; it reads bannerList at the moment each page is
            // bound, so pages reflect the list's contents at that time.
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
// 圆角、CenterCrop操作
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(),
                                            new RoundedCorners(DisplayUtil.dip2px(getActivity(), 5)
                                            )));

                    // An entry with an image URL loads that URL with center crop, then 5 dp
                    // rounded corners, and full disk caching; an entry with a blank image but a
                    // positive getBizBannerId() passes that id to Glide as the model instead.
                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner banners = bannerList.get(position);
                        if (null != banners && StringUtil.isNotBlank(banners.getBannerImg())) {
                            Glide.with(getActivity()).load(banners.getBannerImg()).apply(options).into((ImageView) view);
                        } else if (banners.getBizBannerId() > 0) {
                            Glide.with(getActivity()).load(banners.getBizBannerId()).apply(options).into((ImageView) view);
                        }
                    }
                    // Sets the page change duration to 1000 every time a page is bound.
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    // 首页VC列表
    private void network_selectFirstPageRecommendRoleList() {
        Network_SelectFirstPageRecommendRoleList networkManage = new Network_SelectFirstPageRecommendRoleList();
        // List requests return untyped data, so the callback serialises getData() back to JSON and
        // parses it into the entity class to get a typed list; the world-line, script and hot-host
        // callbacks do the same.
        RequestManager.getInstance().requestListDataByGet(getActivity(), networkManage, Entity_HomeTopVc.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                List<Entity_HomeTopVc> wardrobeList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_HomeTopVc.class);
                // Cleared before the refill, so each response replaces the carousel data rather
                // than adding to it.
                if (homeTopVcArrayList == null) {
                    homeTopVcArrayList = new ArrayList<>();
                } else {
                    homeTopVcArrayList.clear();
                }
                if (wardrobeList != null && wardrobeList.size() > 0) {
                    homeTopVcArrayList.addAll(wardrobeList);
                }
                LogManager.i("wardrobeList== " + homeTopVcArrayList.size());
                // An empty response leaves the carousel as it was, because initHeadBanner is
                // skipped once the list has been cleared.
                if (homeTopVcArrayList.size() > 0) {
                    initHeadBanner(bannerView, homeTopVcArrayList);
                }
            }

            // Failures and timeouts are ignored here and in the other section requests, so each
            // section keeps its previous data.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    // 商城相关Banner
    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request bannerResource_request = new Network_GetPia_BizBanner_Request();
        // Requests banners of type 80; the callback shows XBanner for a non-empty result and hides
        // it for an empty one.
        bannerResource_request.setType(80);
        RequestManager.getInstance().requestComDataByGet(getActivity(), bannerResource_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                if (null != response_jsonModel) {
                    if (response_jsonModel.getData() != null) {
                        List<Entity_Mall_Banner> bannerList_response = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_Mall_Banner.class);
                        if (null != bannerList) {
                            bannerList.clear();
                        } else {
                            bannerList = new ArrayList<>();
                        }
                        if (bannerList_response != null && bannerList_response.size() > 0) {
                            xBanner_fragHomepage.setVisibility(View.VISIBLE);
                            bannerList.addAll(bannerList_response);
                        } else {
                            xBanner_fragHomepage.setVisibility(View.GONE);
                        }
                    }
                }
                // redrawBannerList also runs when the response or its data is null; in that case
                // the list keeps its old contents and is simply drawn again.
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    // 派对房间列表
    private void network_selectPiaPlayingRoomList(final int page_num, final boolean isRestructure) {
        Network_SelectPartyList network = new Network_SelectPartyList();
        network.setPageNum(page_num);
        // Pages hold 10 rows. page_num is captured so the callbacks can compare the page they
        // asked for with pageNum, which may have moved on by the time they run.
        network.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, Entity_SelectPartyList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                if (null != response_jsonModel) {
                    if (response_jsonModel.getData() != null) {
                        List<Entity_SelectPartyList> gameLiveList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_SelectPartyList.class);
                        if (null == selectPartyLists) {
                            selectPartyLists = new ArrayList<>();
                        } else {
                            // Only a page-1 response clears the list; a refresh gives rows 1 to
                            // 10, and a load-more for page 2 then appends rows 11 to 20.
                            if (page_num <= 1) {
                                if (selectPartyLists.size() > 0)
                                    selectPartyLists.clear();
                            }
                        }
                        if (gameLiveList != null && gameLiveList.size() > 0) {
                            selectPartyLists.addAll(gameLiveList);
                        }
                        if (isRestructure) {
                            int selectPartyListSize = selectPartyLists.size();
                        }
                        stopRefreshing(sll_personalCanter_frag);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                // Steps back only for pages above 1, and only while pageNum still equals the
                // failed page: with pageNum 3, a failure of page 3 sets it to 2, but a late
                // failure of page 2 leaves it at 3.
                if (page_num > 1 && pageNum == page_num) pageNum = page_num - 1;
                stopRefreshing(sll_personalCanter_frag);
            }

            @Override
            public void onTimeOut() {
                if (page_num > 1 && pageNum == page_num) pageNum = page_num - 1;
                stopRefreshing(sll_personalCanter_frag);
            }
        }, false, true, true);
    }

    // AI世界线
    private void network_selectAiWorldGList() {
        Network_SelectHomeAiWorldList network_selectFriendRoleList = new Network_SelectHomeAiWorldList();
        // The home world-line request sets no paging, and its whole result replaces the list.
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectFriendRoleList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                List<AvatarAiWorldGResponse> wardrobeList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);
                if (avatarAiWorldGResponseList == null) {
                    avatarAiWorldGResponseList = new ArrayList<>();
                } else {
                    avatarAiWorldGResponseList.clear();
                }
                if (wardrobeList != null) {
                    avatarAiWorldGResponseList.addAll(wardrobeList);
                }
                // The heading, tips, background and "more" link are shown together for a non-empty
                // list and hidden together for an empty one, so an empty response removes the
                // whole section.
                if(avatarAiWorldGResponseList!=null && avatarAiWorldGResponseList.size()>0){
                    tv_aiWorldLine.setVisibility(View.VISIBLE);
                    tv_aiWorldLineTips.setVisibility(View.VISIBLE);
                    rl_worldLineBg.setVisibility(View.VISIBLE);
                    tv_moreAiWorld.setVisibility(View.VISIBLE);
                } else {
                    tv_aiWorldLine.setVisibility(View.GONE);
                    tv_aiWorldLineTips.setVisibility(View.GONE);
                    rl_worldLineBg.setVisibility(View.GONE);
                    tv_moreAiWorld.setVisibility(View.GONE);
                }
                // The same list object is handed to the adapter after each response.
                adapterWorldlineList.setData(avatarAiWorldGResponseList);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    // 精选剧本
    private void network_selectScriptBestList() {
        Network_SelectScriptBestList network_selectFriendRoleList = new Network_SelectScriptBestList();
        // Follows the same clear-and-refill pattern as the world-line list, but this section stays
        // visible when the result is empty.
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectFriendRoleList, AvatarScriptBestResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                List<AvatarScriptBestResponse> wardrobeList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarScriptBestResponse.class);
                if (avatarScriptList == null) {
                    avatarScriptList = new ArrayList<>();
                } else {
                    avatarScriptList.clear();
                }
                if (wardrobeList != null) {
                    avatarScriptList.addAll(wardrobeList);
                }
                adapterSelectedScript.setData(avatarScriptList);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    // 加入AI世界线
    private void network_joinAiWorldG(AvatarAiWorldGResponse avatarAiWorldGResponse) {
        Network_JoinAiWorldG networkManage = new Network_JoinAiWorldG();
        // The POST carries the tapped world's id and the role id of addRole, which the tap
        // listener has just read from preferences.
        if (avatarAiWorldGResponse != null) {
            networkManage.setAvatarAiWorldId(avatarAiWorldGResponse.getAvatarAiWorldId());
        }
        if (addRole != null) {
            networkManage.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), networkManage, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                // The response data is taken as the game id. getData() is checked for null before
                // use because String.valueOf would turn null into "null"; Long.parseLong then
                // converts it for setPiaDramaId, so data 1234 gives 1234L.
                String avatarAiWorldGameId = String.valueOf(response_jsonModel.getData());
                if (response_jsonModel.getData() != null && StringUtil.isNotBlank(avatarAiWorldGameId)) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    if (null != addRole) {
                        carryData.setAddRole(addRole);
                    }
                    LogManager.i("刷新切换角色id1== " + addRole.getAvatarRoleId());
                    carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    carryData.setPiaDramaId(Long.parseLong(avatarAiWorldGameId));
                    LogManager.i("avatarAiWorldGameId== " + avatarAiWorldGameId);
                    // Opens the game home page with the role, the tapped world entry and the
                    // parsed id; nothing opens when the data is null or blank.
                    IntentData.startNewActivityForResult(getActivity(), Act_Game_HomePage.class, carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    /**
     * 首页顶部VC轮播
     */
    private void initHeadBanner(BannerView banner, List<Entity_HomeTopVc> headwearMallEntityList) {
        // Starts on the first entry, with an offscreen page limit of 1 and page type 3.
        banner.setUrls(headwearMallEntityList);
        banner.setOffscreenPageLimit(1);
        banner.setCurrentItem(0);
        banner.setPageType(3);

        // 添加banner子项的点击监听回调(点击事件)
        banner.setOnBannerItemClick(new BannerView.OnBannerItemClick() {
            @Override
            public void onClick(View view, int position, Entity_HomeTopVc entity_selectRoomGroup) {
                // The tapped role's name and id become a friend entry for
                // Act_Friends_Modelling_Home; addRole is passed as it stands and is null until a
                // world-line item has been tapped.
                if (entity_selectRoomGroup != null) {
                    Entity_SelectFriendList selectFriendRole = new Entity_SelectFriendList();
                    selectFriendRole.setNickName(entity_selectRoomGroup.getRoleName());
                    selectFriendRole.setAvatarRoleId(entity_selectRoomGroup.getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendRole);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                }
            }
        });
    }

    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast downloadEntity_broadcast = new DownloadEntity_Broadcast();
        // Sends a broadcast with action "download.action" whose "ExtraParameter" extra is the JSON
        // of a DownloadEntity_Broadcast with task type 6499; getActivity() must be non-null, so
        // the fragment has to be attached.
        downloadEntity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onClick(View view) {
        // Each view registered in initListener has a case here, matched by view id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_home_MoreScript:
                // Posts an empty Event_SwitchFragment on the default EventBus instead of opening a
                // screen here.
                Event_SwitchFragment eventSwitchFragment = new Event_SwitchFragment();
                EventBus.getDefault().post(eventSwitchFragment);
                break;
            case R.id.img_home_receive_daily: // 用户任务
                // Same login and name gate as the banner's MALL branch; when the gate passes, the
                // task screen also gets addRole if one has been read.
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> userNameResponseList = null;
                    if (null != userEntity) {
                        if (userEntity.getUserId() > 0) {
                            userNameResponseList = userEntity.getUserNameResponseList();
                        }
                    }
                    String bankCard = null, alipay = null;
                    if (userNameResponseList != null && userNameResponseList.size() > 0) {
                        for (int i = 0; i < userNameResponseList.size(); i++) {
                            Entity_UserName_DB userName_db = userNameResponseList.get(i);
                            switch (userName_db.getNameType()) {
                                case 30: {
                                    bankCard = userName_db.getUserName();
                                    break;
                                }
                                case 40: {
                                    alipay = userName_db.getUserName();
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(bankCard) && StringUtil.isBlank(alipay)) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                        } else {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            if (null != addRole) {
                                carryData.setAddRole(addRole);
                            }
                            IntentData.startNewActivity(getActivity(), Act_User_Task.class, carryData);
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
                break;
            case R.id.tv_new_people_billboard: // 榜单跳转
            {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPostsType(0); // 0 新人榜，1 热门榜
                IntentData.startNewActivityForResult(getActivity(), Act_New_Chatting_Ranking.class, carryData);
            }
            break;
            case R.id.tv_Popular_billboard: // 榜单跳转
            {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPostsType(1); // 0 新人榜，1 热门榜
                IntentData.startNewActivityForResult(getActivity(), Act_Hot_Chatting_Ranking.class, carryData);
            }
            break;
            case R.id.img_roleHead: // VC头像
            {
                // A head-image tap needs a logged-in user and a pick at that index; until a
                // hot-host page with three or more entries arrives, aiHostListRandom is empty and
                // the tap does nothing.
                if (VCApplication.getInstance().isHasLogin()) {
                    if (aiHostListRandom.size() <= 0) {
                        break;
                    }
                    Entity_SelectFriendList selectFriendRole = new Entity_SelectFriendList();
                    selectFriendRole.setNickName(aiHostListRandom.get(0).getName());
                    selectFriendRole.setAvatarRoleId(aiHostListRandom.get(0).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendRole);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                } else {
                    // A logged-out tap opens the login screen with login type 11 through
                    // startNewActivity, not for result as the task icon does.
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
            break;
            case R.id.img_roleHead2:  // VC头像
            {
                if (VCApplication.getInstance().isHasLogin()) {
                    // This slot needs at least two picks, and img_roleHead3 needs three; the
                    // loader either fills exactly three or leaves the list unchanged.
                    if (aiHostListRandom.size() <= 1) {
                        break;
                    }
                    Entity_SelectFriendList selectFriendRole = new Entity_SelectFriendList();
                    selectFriendRole.setNickName(aiHostListRandom.get(1).getName());
                    selectFriendRole.setAvatarRoleId(aiHostListRandom.get(1).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendRole);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
            break;
            case R.id.img_roleHead3:  // VC头像
            {
                if (VCApplication.getInstance().isHasLogin()) {
                    if (aiHostListRandom.size() <= 2) {
                        break;
                    }
                    Entity_SelectFriendList selectFriendRole = new Entity_SelectFriendList();
                    selectFriendRole.setNickName(aiHostListRandom.get(2).getName());
                    selectFriendRole.setAvatarRoleId(aiHostListRandom.get(2).getAvatarRoleId());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setAddRole(addRole);
                    carryData.setSelectFriendList(selectFriendRole);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
            break;
            case R.id.tv_moreAiWorld: { // AI世界线中的查看更多
                if (VCApplication.getInstance().isHasLogin()) {
                    // The "more" link first loads the full list and opens Act_JoinGame from that
                    // request's callback, so a failed request opens nothing.
                    network_selectAiWorldGListAll();
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
            }
            break;
            default:
                break;
        }
    }

    // AI世界线
    private void network_selectAiWorldGListAll() {

        Network_SelectAiWorldGList network_selectFriendRoleList = new Network_SelectAiWorldGList();
        // Asks for page 1 with page size -1, and the callback replaces
        // avatarAiWorldGResponseListAll with the result.
        network_selectFriendRoleList.setPageNum(1);
        network_selectFriendRoleList.setPageSize(-1);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectFriendRoleList, AvatarAiWorldGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                List<AvatarAiWorldGResponse> wardrobeList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), AvatarAiWorldGResponse.class);

                if (avatarAiWorldGResponseListAll == null) {
                    avatarAiWorldGResponseListAll = new ArrayList<>();
                } else {
                    avatarAiWorldGResponseListAll.clear();
                }
                if (wardrobeList != null) {
                    avatarAiWorldGResponseListAll.addAll(wardrobeList);
                }
                // Unlike the item tap, no position is set on the carry data, only the role and the
                // full list.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                if (null != addRole) {
                    carryData.setAddRole(addRole);
                }
                if (null != avatarAiWorldGResponseListAll) {
                    carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseListAll);
                }
                IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    // 红点功能查询
    private void getRewardFinishCount() {
        // Reads the map from responseSupport rather than from getData(), which is only checked for
        // null. Every value except the one under key "40" is cast to int, so those values must
        // arrive as Integer or the cast throws. The badge shows while any key but "40" is above zero.
        Network_RewardFinishCount network_rewardFinishCount = new Network_RewardFinishCount();
        // Requested with HashMap as the response class; the callback treats responseSupport as
        // that map.
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_rewardFinishCount, HashMap.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                if (null != response_jsonModel) {
                    if (response_jsonModel.getData() != null) {
                        HashMap hashMap = (HashMap) responseSupport;
                        LogManager.i("hashMap== " + hashMap);
                        Set<String> keys = (Set<String>) hashMap.keySet();
                        // Hidden first so that only the latest response decides; for example
                        // {"10":0,"20":2} shows the badge, while {"40":5} or {"10":0} leaves it
                        // hidden.
                        tv_assistant_unread1.setVisibility(View.GONE);
                        for (String key : keys) {
                            // Key "40" never shows the badge, whatever its value. Only the other
                            // keys can turn it on, and only with a value greater than zero.
                            if (key.equals("40")) {
                                LogManager.i("新手礼包== " + hashMap.get(key));
                            } else {
                                LogManager.i("key=" + key);
                                LogManager.i("value=" + hashMap.get(key));
                                if ((int) hashMap.get(key) > 0) {
                                    LogManager.i("value有任务奖励== " + hashMap.get(key));
                                    tv_assistant_unread1.setVisibility(View.VISIBLE);
                                }
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    // 热门AI主播中随机取三位
    private void network_selectAiHotList(final int page_num, int pageSize) {
        Network_SelectAiHotList network = new Network_SelectAiHotList();
        network.setPageNum(page_num);
        network.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(), network, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {
                List<Entity_AiHost> wardrobeList = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_AiHost.class);
                // With fewer than three hosts, or none, the callback returns early and leaves the
                // previous picks, images and click targets in place.
                if (wardrobeList == null || wardrobeList.size() < 3) {
                    return;
                }
                if (aiHostList == null) {
                    aiHostList = new ArrayList<>();
                } else {
                    aiHostList.clear();
                }
                if (aiHostListRandom == null) {
                    aiHostListRandom = new ArrayList<>();
                } else {
                    aiHostListRandom.clear();
                }
                aiHostList.addAll(wardrobeList);
                // Shuffling the whole page and taking its first three gives three distinct entries
                // chosen at random, for example three of the 20 requested.
                Collections.shuffle(aiHostList);
                for (int i = 0; i < 3; i++) {
                    aiHostListRandom.add(aiHostList.get(i));
                }
                // 排序
                SortComparator comparator = new SortComparator();
                // The three picks are then reordered by SortComparator: the shuffle decides who
                // appears, and the comparator decides which image slot each gets.
                Collections.sort(aiHostListRandom, comparator);

                // The logged popular values show the order the comparator produced.
                LogManager.i("aiHostListRandom0== " + aiHostListRandom.get(0).getPopularValue());
                LogManager.i("aiHostListRandom1== " + aiHostListRandom.get(1).getPopularValue());
                LogManager.i("aiHostListRandom2== " + aiHostListRandom.get(2).getPopularValue());
                // Each slot shows the default head icon while loading and on error.
                Glide.with(getActivity()).load(aiHostListRandom.get(0).getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_roleHead);
                Glide.with(getActivity()).load(aiHostListRandom.get(1).getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_roleHead2);
                Glide.with(getActivity()).load(aiHostListRandom.get(2).getHeadUrl())
                        .placeholder(R.drawable.icon_default_headicon)
                        .error(R.drawable.icon_default_headicon)
                        .into(img_roleHead3);
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object responseSupport, String requestJsonStr) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    @Override
    protected void lazyLoad() {
    }
}
