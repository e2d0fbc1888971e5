/*
 * Shows a discovery screen with three parts: a banner carousel, a horizontal carousel of
 * selectable stories that shows one card at a time with arrow buttons and a "current/total"
 * counter, and a paged feed of mixed posts inside a pull-to-refresh layout. initView wires the
 * views, initData fetches the banners once and installs the refresh and load-more handlers, and
 * onResume reloads both lists and re-reads the selected role into addRole. A tap on a card either
 * opens another screen through IntentData, gated on login, account name bindings or a selected
 * role, or sends a like request whose reply updates the tapped row in place. A story or feed event
 * opens only after a server lock check, which may offer a prerequisite event instead. A separate
 * loop driven by handler and runnable polls for generated dialogs every two seconds. Once some
 * arrive, it asks for storage access and then launches the script screen.
 */
package com.calnonor.app.ui.live.fragment.fragmentstories;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarScriptDialogResponse;
import com.calnonor.app.datamodel.AvatarScriptTitleDialogDetailResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.AvatarVisitEventChkResponse;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AvatarHouse;
import com.calnonor.app.datamodel.Entity_EventSchemaList;
import com.calnonor.app.datamodel.Entity_FindPiaRecord;
import com.calnonor.app.datamodel.Entity_FriendsGive;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Sub_WorldAllUserList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.VcStorySelectResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoLike;
import com.calnonor.app.networkutils.networkmodel.Network_AddSelfieLike;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindMyAvatarHouse;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_LikeRole;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFindDataEventList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectScriptDialogList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectVcStorySelectList;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.networkutils.networkmodel.Network_VisitMainEventChk;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_PersonalCenter;
import com.calnonor.app.ui.homedrama.activity.Act_Unity_Start_Script;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Fragment_Find_StoriesList;
import com.calnonor.app.ui.homedrama.adapter.Adapter_Fragment_SelectStory_List;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Friends_Modelling_Home;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.modelling.event.Event_Find;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.modelling.utils.ModelingAi_Chat_DialogUtil;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.unity.Act_Unity_Event;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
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
 * 发现-故事
 */

public class Fragment_Stories extends Base_Fragment implements View.OnClickListener {
    /**
     * Pull-to-refresh container around the feed. Its refresh and load-more callbacks both call
     * network_selectFindDataFollowList, and clearLoadingStatus ends both spinners after every
     * reply, whether it succeeded or not.
     */
    private   SmartRefreshLayout smart_personalCentre;

    /**
     * 提示
     */
    private LinearLayout img_modelling_home_friend_empty;
    /**
     * 帖子列表
     */
    private RecyclerView home_rec_stories_List;

    /**
     * Role the user has selected, read from SharedPreferenceUtil on each onResume, so a role
     * picked on another screen is seen on return. A null role, or one whose id is 0 or less,
     * blocks opening stories and events and brings up the create prompt instead. When it is set,
     * its id goes into the lock-check intents, the event likes and the house lookup.
     */
    private Entity_AddRole addRole;

    /**
     * 获取的故事列表适配器
     */

    private Adapter_Fragment_Find_StoriesList adapterFragmentHomeFindList;
    /**
     * This is the 1-based page number of the discovery feed. Pull-to-refresh resets it to 1 and
     * load-more raises it by one. onResume resets it to 1.
     */
    private int pageNum = 1;
    /**
     * This is the feed accumulated across pages. The like calls take the row at the adapter
     * position when the click happens, and their callbacks update that row object.
     */
    private List<AvatarFindDataResponse> avatarFindDataResponseList = new ArrayList<>();
    //脚本游戏id
    private long avatarScriptGameId;

    /**
     * Generated dialog lines from the latest poll reply. Each successful reply clears and refills
     * it. Once it is non-empty, getPermissions and onRequestPermissionsResult pass it to
     * Act_Unity_Start_Script.
     */
    private List<AvatarScriptTitleDialogDetailResponse> avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();

    /**
     * Created on the thread that constructs the fragment, which for fragments is the main thread,
     * so runnable and the UI work it starts run there. Its only job here is scheduling runnable.
     */
    private final Handler handler=new Handler();
    /**
     * Counts poll replies that had neither the failed status nor any dialogs. When it reaches
     * exactly 10, polling stops and a dialog asks whether to keep waiting. Every stop path sets it
     * back to 0, so the next round counts from the start.
     */
    private int count;

    /**
     * One poll step: request the dialog list for avatarScriptGameId, then queue itself again 2000
     * ms later. The re-post happens as soon as the request call returns, so polling keeps a
     * two-second pace without waiting for replies. Only handler.removeCallbacks in a reply
     * callback ends it.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            network_selectScriptDialogList(avatarScriptGameId);
            handler.postDelayed(this,2000);
        }
    };
    //用户可选剧情列表
    private RecyclerView rec_stories_select_storyList;
    /**
     * Adapter for the story carousel. Its item listener, set in initListener, tells apart entering
     * the story, opening the author page and opening the role house.
     */
    private Adapter_Fragment_SelectStory_List adapterFragmentSelectStoryList;
    /**
     * Stories shown in the carousel. network_selectVcStorySelectList replaces the whole list on
     * each success. currentPosition, the arrows and the counter are all measured against its size.
     */
    private List<VcStorySelectResponse> vcStorySelectResponseArrayList = new ArrayList<>();
    /**
     * Horizontal and not reversed, so adapter index 0 is the leftmost card and an arrow move maps
     * to the index minus or plus one.
     */
    LinearLayoutManager layoutManager;
    /**
     * Snaps scrolling to one card at a time. The scroll listener asks it for the snapped view to
     * learn which index is showing once scrolling stops.
     */
    private PagerSnapHelper snapHelper;
    /**
     * Previous and next arrows. The left one is hidden on the first card and the right one on the
     * last, and onClick moves one card per tap.
     */
    private AppCompatImageView img_stories_left,img_stories_right;
    //当前滚动到的位置
    private int currentPosition=0;
    /**
     * tv_stories_number holds the one-based "current/total" counter. tv_storiesTitle is shown only
     * while the carousel has items.
     */
    private AppCompatTextView tv_stories_number,tv_storiesTitle;
    //用户可选剧情列表
    private RelativeLayout rl_stories_select_storyBg;


    //banner
    private XBanner xBanner_fragHomepage;
    //banner列表
    private List<Entity_Mall_Banner> bannerList=new ArrayList<>();


    /**
     * No-argument constructor, which the framework needs to recreate the fragment.
     */
    public Fragment_Stories(){}

    /**
     * The record passed in is neither stored nor read, so this builds the same fragment as the
     * no-argument constructor.
     */
    public Fragment_Stories(Entity_FindPiaRecord entityFindPiaRecord){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs when the fragment becomes visible. Loading is driven by onResume, not by this
        // hint.
        if (isVisibleToUser) {
            LogManager.i("Fragment_Home_Free_Room");
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with no parent, so the root layout parameters in fragment_stories are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_stories, null);
        return view;
    }

    @Override
    protected void initView(View mRootView) {
        // Guarded because EventBus throws when the same subscriber registers twice, which would
        // happen if initView ran again on this instance. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        xBanner_fragHomepage=mRootView.findViewById(R.id.xBanner_fragHomepage);
        tv_stories_number=mRootView.findViewById(R.id.tv_stories_number);
        smart_personalCentre=mRootView.findViewById(R.id.smart_personalCentre);
        // The first color is the primary color of the refresh header and footer, and the second is
        // their accent color.
        smart_personalCentre.setPrimaryColorsId(R.color.color_470783,android.R.color.white);
        smart_personalCentre.setEnableRefresh(true);
        smart_personalCentre.setEnableLoadMore(true);
        img_stories_left=mRootView.findViewById(R.id.img_stories_left);
        img_stories_right=mRootView.findViewById(R.id.img_stories_right);
        tv_storiesTitle=mRootView.findViewById(R.id.tv_storiesTitle);
        rl_stories_select_storyBg=mRootView.findViewById(R.id.rl_stories_select_storyBg);
        rec_stories_select_storyList=mRootView.findViewById(R.id.rec_stories_select_storyList);
        // The carousel needs the adapter, the PagerSnapHelper and the horizontal
        // LinearLayoutManager together. The scroll listener later calls
        // snapHelper.findSnapView(layoutManager), so both must exist before initListener adds it.
        adapterFragmentSelectStoryList=new Adapter_Fragment_SelectStory_List(getActivity());
        rec_stories_select_storyList.setAdapter(adapterFragmentSelectStoryList);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rec_stories_select_storyList);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_stories_select_storyList.setLayoutManager(layoutManager);
        img_modelling_home_friend_empty=mRootView.findViewById(R.id.img_modelling_home_friend_empty);
        home_rec_stories_List=mRootView.findViewById(R.id.home_rec_stories_List);
        // The feed adapter is created once per view, and each reply hands it the whole accumulated
        // list rather than only the new page.
        adapterFragmentHomeFindList=new Adapter_Fragment_Find_StoriesList(getActivity());
        home_rec_stories_List.setAdapter(adapterFragmentHomeFindList);
        // Nested scrolling is turned off so this list does not run its own nested scroll, leaving
        // scrolling to the enclosing views.
        home_rec_stories_List.setNestedScrollingEnabled(false);
    }

    /**
     * Broadcasts action "download.action" with a DownloadEntity_Broadcast, serialised by fastjson,
     * under the key "ExtraParameter". Task type 6499 is passed as is and the receiver decides what
     * it means. getActivity() must be non-null, so this only works while the fragment is attached.
     */
    private void broadcastUnityResCheck() {
        DownloadEntity_Broadcast entity = new DownloadEntity_Broadcast();
        entity.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(entity));
        getActivity().sendBroadcast(intent);
    }

    @Override
    protected void initData(View mRootView) {
        // The banners are fetched once per view here. The two lists load in onResume, so they
        // refresh every time the screen returns.
        getShopBannerConfig();
        initJoinData();
    }

    /**
     * Installs the pull handlers. Both reuse network_selectFindDataFollowList. Refresh resets to
     * page 1 so the reply replaces the list. Load-more passes the next page so the reply is
     * appended.
     */
    private void initJoinData() {
        smart_personalCentre.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
        smart_personalCentre.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page number is advanced before the request and is rolled back on failure
                // or timeout. The next load-more asks for the page that failed again.
                pageNum = pageNum + 1;
                network_selectFindDataFollowList(pageNum);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoPlay in onStop, so the banner carousel only plays between resume and
        // stop.
        xBanner_fragHomepage.startAutoPlay();
        // Both lists are refetched on every resume. The feed starts again from page 1.
        network_selectVcStorySelectList();
        pageNum = 1;
        network_selectFindDataFollowList(pageNum);
        // Re-read on every resume so later taps see the latest choice. The two requests above do
        // not use it.
        addRole=SharedPreferenceUtil.getSelectedAddRole();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running, so a single
     * helper serves every reply path of the feed request.
     */
    private void clearLoadingStatus() {
        if (smart_personalCentre != null) {
            smart_personalCentre.finishRefresh();
            smart_personalCentre.finishLoadMore();
        }
    }

    /**
     * Left empty. This fragment loads its data in initData and onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View mRootView) {
        // Both arrows share onClick, which tells them apart by view id.
        img_stories_left.setOnClickListener(this);
        img_stories_right.setOnClickListener(this);

        rec_stories_select_storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settled position counts. Positions passed while dragging or settling
                // are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Reads the adapter index of the snapped view. RecyclerView.NO_POSITION (-1)
                    // is skipped below. This local currentPosition shadows the field, which is why
                    // the field is written through Fragment_Stories.this.
                    int currentPosition = recyclerView.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
                    if (currentPosition!=-1) {
                        // Arrows and counter are updated only when the index really changed.
                        // Example with 5 stories: settling on index 4 shows only the left arrow
                        // and sets the counter to "5/5". Settling on index 2 shows both arrows and
                        // "3/5".
                        if (Fragment_Stories.this.currentPosition!=currentPosition){
                            LogManager.i("底部滑动标识 "+ currentPosition);
                            Fragment_Stories.this.currentPosition=currentPosition;
                            if (Fragment_Stories.this.currentPosition==0){
                                img_stories_left.setVisibility(View.INVISIBLE);
                                img_stories_right.setVisibility(View.VISIBLE);
                            }else if(Fragment_Stories.this.currentPosition==vcStorySelectResponseArrayList.size()-1){
                                img_stories_left.setVisibility(View.VISIBLE);
                                img_stories_right.setVisibility(View.INVISIBLE);
                            }else{
                                img_stories_right.setVisibility(View.VISIBLE);
                                img_stories_left.setVisibility(View.VISIBLE);
                            }
                            tv_stories_number.setText((Fragment_Stories.this.currentPosition+1)+"/"+vcStorySelectResponseArrayList.size());

                        }
                    }

                }
            }
        });
        // Banner taps. The position must lie inside bannerList. A link that StringUtil accepts as
        // legal opens in the in-app web view. Otherwise, a non-blank link that passes
        // judgeJsonFormat is read as JSON and routed by its bannerType. Any exception in the
        // handler, such as a bannerId that Long.parseLong rejects, is caught and printed at the
        // end, and the tap then does nothing further.
        xBanner_fragHomepage.setOnItemClickListener((banner, i) -> {
            try {
                if (bannerList != null && bannerList.size() > 0 && i < bannerList.size()) {
                    Entity_Mall_Banner entity_mall_banner = bannerList.get(i);
                    if (entity_mall_banner != null) {
                        // A legal link skips JSON parsing entirely. A blank link, or one that is
                        // neither a legal link nor JSON, does nothing beyond the debug log.
                        if (StringUtil.isLegalLink(entity_mall_banner.getLinkUrl())) {
                            new Unified_WebView_Util(getActivity()).loadWapUrlNoTitle("", entity_mall_banner.getLinkUrl());
                        } else {
                            LogManager.d("banner.linkUrl() is \n" + entity_mall_banner.getLinkUrl());
                            if (StringUtil.isNotBlank(entity_mall_banner.getLinkUrl())) {
                                //是否符合json格式
                                if (StringUtil.judgeJsonFormat(entity_mall_banner.getLinkUrl()) == 1) {
                                    JSONObject jo = JSONObject.parseObject(entity_mall_banner.getLinkUrl());
                                    String bannerType = null;
                                    // bannerId stays 0 when the key is absent. It is read as a
                                    // string and then parsed, so both "12" and 12 in the JSON give
                                    // 12.
                                    long bannerId = 0L;
                                    if (jo.containsKey("bannerType")) {
                                        bannerType = jo.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);
                                    }
                                    if (jo.containsKey("bannerId")) {
                                        bannerId = Long.parseLong(jo.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }
                                    //论坛
                                    if (bannerType.equals("SUBJECT")) {
                                        // Opens the subject details screen, with bannerId used as
                                        // the subject id.
                                        Entity_Subject subjectEntity = new Entity_Subject();
                                        subjectEntity.setSubjectId(bannerId);
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setEntity_subject(subjectEntity);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntentCarryData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        //个人主页
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        // bannerId is used as the id of the user whose home page
                                        // opens.
                                        baseIntentCarryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntentCarryData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        //个人主页
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, baseIntentCarryData);
                                    } else if (bannerType.equals("POSTS")) {

                                    } else if (bannerType.equals("THEATRE")) {

                                    } else if (bannerType.equals("SPECIALIP")) {
                                        //专题IP
                                        Entity_Subject subjectEntity = new Entity_Subject();
                                        // Uses the same Entity_Subject carrier as SUBJECT, but
                                        // opens Act_Special_New_IP_VersionOne.
                                        subjectEntity.setSubjectId(bannerId);
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        baseIntentCarryData.setEntity_subject(subjectEntity);
                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, baseIntentCarryData);
                                    } else if (bannerType.equals("MALL")) {
                                        //虚拟商品
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                // Scans every entry, keeping the name of type 30 in
                                                // kulipaName and the name of type 40 in yuntangName.
                                                // If a type appears more than once, the last entry
                                                // wins. Other types are ignored.
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                // If both names are blank, the user goes to the
                                                // binding guide. One bound name is enough to
                                                // continue. Example: a list holding only a type-40
                                                // entry with a non-blank name opens the shop.
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    // The shop opens for a result with request code
                                                    // 7788. The same code is used below for payment,
                                                    // knapsack, modelling shop and VIP recharge.
                                                    IntentData.startNewActivityForResult(getContext(),
                                                            Act_Shop_Main.class,
                                                            baseIntentCarryData, 7788
                                                    );
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(),
                                                        Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }
                                    } else if (bannerType.equals("USERTASK")) {
                                        //个人任务
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivity(
                                                            getActivity(), Act_User_Task.class,
                                                            baseIntentCarryData
                                                    );
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(
                                                        getActivity(), Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }
                                    } else if (bannerType.equals("RECHARGE")) {
                                        //充值中心
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getContext(),
                                                            Act_Account_Payment.class,
                                                            baseIntentCarryData, 7788
                                                    );
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(
                                                        getActivity(), Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }

                                    } else if (bannerType.equals("PACKAGE")) {
                                        //装备（卖场、卖场权限）
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getContext(),
                                                            Act_Personal_Knapsack.class,
                                                            baseIntentCarryData, 7788
                                                    );
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(
                                                        getActivity(), Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }
                                    } else if (bannerType.equals("POINTSMALL")) {
                                        // No login or binding check is made here. The user entity
                                        // is attached only when present, so the points screen can
                                        // open without one.
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                        if (entityUser != null) {
                                            baseIntentCarryData.setEntityUser(entityUser);
                                        }
                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, baseIntentCarryData);
                                    } else if (bannerType.equals("DRAW")) {
                                        //抽卡
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    IntentData.startNewActivity(
                                                            getActivity(), Act_LuckDraw.class,
                                                            new BaseIntent_CarryData()
                                                    );
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(
                                                        getActivity(), Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }
                                    } else if (bannerType.equals("SHOPPING")) {
                                        //扭蛋,商城
                                        if (VCApplication.getInstance().isHasLogin()) {
                                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                            List<Entity_UserName_DB> userNameDbs = null;
                                            if (entityUser != null && entityUser.getUserId() > 0) {
                                                userNameDbs = entityUser.getUserNameResponseList();
                                            }
                                            if (userNameDbs != null && userNameDbs.size() > 0) {
                                                String kulipaName = null;
                                                String yuntangName = null;
                                                for (int iz = 0; iz < userNameDbs.size(); iz++) {
                                                    Entity_UserName_DB entity_userName_db = userNameDbs.get(iz);
                                                    if (entity_userName_db.getNameType() == 30) {
                                                        kulipaName = entity_userName_db.getUserName();
                                                    } else if (entity_userName_db.getNameType() == 40) {
                                                        yuntangName = entity_userName_db.getUserName();
                                                    }
                                                }
                                                if (StringUtil.isBlank(kulipaName) && StringUtil.isBlank(yuntangName)) {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(
                                                            getActivity(), Act_Guide_UnionBinding.class,
                                                            baseIntentCarryData
                                                    );
                                                } else {
                                                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, baseIntentCarryData, 7788);
                                                }
                                            } else {
                                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(
                                                        getActivity(), Act_Guide_UnionBinding.class,
                                                        baseIntentCarryData
                                                );
                                            }
                                        } else {
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            baseIntentCarryData.setLoginType(11);
                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntentCarryData, 1010);
                                        }

                                    } else if (bannerType.equals("POWER")) {
                                        //能量
                                        IntentJumpEvent intentJump = new IntentJumpEvent();
                                        // No screen starts here. An IntentJumpEvent naming
                                        // Fragment_Tab_Home_PersonalCenter by its simple class
                                        // name, with isShowPower set to 1, is posted on EventBus
                                        // for whichever subscriber handles jumps.
                                        intentJump.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                        intentJump.setIsShowPower(1);
                                        EventBus.getDefault().post(intentJump);
                                    } else if (bannerType.equals("VipRecharge")) {
                                        //会员卡充值
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        // Matched with this exact mixed-case string. No login
                                        // check is made before opening Act_Vip_Recharge with
                                        // request code 7788.
                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, baseIntentCarryData, 7788);
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Story carousel taps. clickType 0 enters the story, 1 opens the author's home page and 2
        // opens the role's house. Other values do nothing, and the listener always returns false.
        adapterFragmentSelectStoryList.setSelectedListener(new Adapter_Fragment_SelectStory_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positon, int clickType, Object o, boolean l) {
                VcStorySelectResponse vcStorySelectResponse =(VcStorySelectResponse) o;
                if (vcStorySelectResponse != null) {
                    switch (clickType) {
                        case 0:
                            //进入剧情
                            if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                if (vcStorySelectResponse.getLatestEventId() != null) {
                                    //继续上次剧情
                                    network_visitMainEventChkSelect(vcStorySelectResponse);
                                }
                            } else {
                                // Without a role, a confirm dialog offers to create one. Its left
                                // button opens Act_Modelling_Novice and its right button only
                                // closes it.
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        //去创建
                                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntentCarryData);
                                    }

                                    @Override
                                    public void doRightJob() {

                                    }
                                }).show();
                            }
                            break;

                        case 1:
                            //作者个人主页
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setUserID(vcStorySelectResponse.getAuthorUserId());
                            // Started for a result through the IntentData overload that takes no
                            // request code.
                            IntentData.startNewActivityForResult(getActivity(), Act_Personal_HomePage.class, baseIntentCarryData);
                            break;
                        case 2:
                            //人物小屋
                            Entity_SelectFriendList entitySelectFriendList = new Entity_SelectFriendList();
                            // The role id is set only when positive, so a story without a role
                            // passes along just the author's user id.
                            if (vcStorySelectResponse.getAvatarRoleId() > 0) {
                                entitySelectFriendList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                            }
                            entitySelectFriendList.setUserId(vcStorySelectResponse.getAuthorUserId());
                            // The house request itself uses the viewer's own addRole. This object
                            // only travels into the intent that network_findMyAvatarHouse builds.
                            network_findMyAvatarHouse(entitySelectFriendList);
                            break;
                    }
                }
                return false;
            }
        });

        // Feed taps. clickType 0 opens a detail, and only dataType 1 rows react to it. Any other
        // clickType is a like, chosen by dataType. Each like is sent only while isLike is 0, so a
        // row already liked ignores further taps. The adapter position is passed along so the
        // reply can update that row.
        adapterFragmentHomeFindList.setSelectedListener(new Adapter_Fragment_Find_StoriesList.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int positon, int clickType, Object o, boolean l) {
                AvatarFindDataResponse avatarFindDataResponse = (AvatarFindDataResponse) o;
                if (avatarFindDataResponse != null) {
                    if (clickType == 0) {
                        //查看详情
                        if (avatarFindDataResponse.getDataType() == 1) {
                            // vcIsDelete 0 means the story still exists. Any other value shows a
                            // toast and opens nothing.
                            if (avatarFindDataResponse.getVcIsDelete() == 0) {
                                //事件锁
                                if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                    // The dataType test repeats the outer one. The only new
                                    // requirement here is a non-null event id.
                                    if (avatarFindDataResponse.getDataType() == 1 && avatarFindDataResponse.getAvatarEventId() != null) {
                                        network_visitMainEventChk(avatarFindDataResponse);
                                    }
                                } else {
                                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doLeftJob() {
                                            //去创建
                                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntentCarryData);
                                        }

                                        @Override
                                        public void doRightJob() {

                                        }
                                    }).show();
                                }
                            } else {
                                ToastUtil.toastLongMessage("该故事已删除");
                            }
                        }
                    } else {
                        // Type 1 also needs an event id, while types 2, 3 and 5 to 7 send their
                        // own id field. Types 5, 6 and 7 share the selfie like call. A type not
                        // listed, such as 4, ignores the tap.
                        if (avatarFindDataResponse.getDataType() == 1) {
                            //点赞故事事件
                            if (avatarFindDataResponse.getIsLike() == 0 && avatarFindDataResponse.getAvatarEventId() != null) {
                                network_updateEventLike(avatarFindDataResponse.getAvatarEventId(), positon);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 2) {
                            //点赞视频
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addAiChatVideoLike(avatarFindDataResponse.getAvatarAiChatVideoId(), positon);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 3) {
                            //点赞人物
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_likeRole(avatarFindDataResponse.getAvatarRoleId(), positon);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 5) {
                            //点赞GIF
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), positon);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 6) {
                            //点赞单图
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), positon);
                            }
                        } else if (avatarFindDataResponse.getDataType() == 7) {
                            //点赞多图
                            if (avatarFindDataResponse.getIsLike() == 0) {
                                network_addSelfieLike(avatarFindDataResponse.getAvatarSelfieId(), positon);
                            }
                        }
                    }

                }
                return false;
            }
        });
    }

    /**
     * Loads the role house for the viewer's own selected role. If the reply is non-null, it opens
     * Act_Friends_Modelling_Home with that house, the tapped story's role and author in
     * selectFriendList, and postsType 1. With no addRole, the request goes out without a role id.
     * Failure and timeout are silent.
     */
    private void network_findMyAvatarHouse(Entity_SelectFriendList entitySelectFriendList) {
        Network_FindMyAvatarHouse network_findMyAvatarHouse = new Network_FindMyAvatarHouse();
        if (addRole != null) {
            network_findMyAvatarHouse.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findMyAvatarHouse, Entity_AvatarHouse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {

                Entity_AvatarHouse avatarHouse = (Entity_AvatarHouse) cData;
                if (avatarHouse != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    if (entitySelectFriendList != null) {
                        baseIntentCarryData.setSelectFriendList(entitySelectFriendList);
                    }
                    baseIntentCarryData.setAvatarHouse(avatarHouse);
                    baseIntentCarryData.setPostsType(1);
                    IntentData.startNewActivity(getActivity(), Act_Friends_Modelling_Home.class, baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {
            }

        }, true, true, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView, so EventBus stops holding this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_stories_left:
                // Moves one card left, only from index 1 or above. The index changes first, then
                // the list scrolls to it and the arrows are set from the new index. Example with 4
                // stories at index 2: the index becomes 1, both arrows show and the counter reads
                // "2/4".
                if (currentPosition > 0 && vcStorySelectResponseArrayList.size()> currentPosition-1){
                    currentPosition=currentPosition-1;
                    // An IllegalArgumentException from the scroll or the visibility updates is
                    // swallowed. The counter line sits after the try, so the counter is updated
                    // either way.
                    try {
                        rec_stories_select_storyList.smoothScrollToPosition(currentPosition);
                        if (currentPosition==0){
                            img_stories_left.setVisibility(View.INVISIBLE);
                            img_stories_right.setVisibility(View.VISIBLE);
                        }else if(currentPosition==vcStorySelectResponseArrayList.size()-1) {
                            img_stories_left.setVisibility(View.VISIBLE);
                            img_stories_right.setVisibility(View.INVISIBLE);
                        }else{
                            img_stories_right.setVisibility(View.VISIBLE);
                            img_stories_left.setVisibility(View.VISIBLE);
                        }
                    } catch (IllegalArgumentException e) {

                    }
                    tv_stories_number.setText((currentPosition+1)+"/"+vcStorySelectResponseArrayList.size());
                }
                break;
            case R.id.img_stories_right:
                // Moves one card right, only when a next card exists. Example with 3 stories at
                // index 1: the index becomes 2, which is the last card, so only the left arrow
                // shows and the counter reads "3/3".
                if (vcStorySelectResponseArrayList.size()> currentPosition+1){
                    currentPosition=currentPosition+1;

                    try {
                        rec_stories_select_storyList.smoothScrollToPosition(currentPosition);
                        if (currentPosition==0){
                            img_stories_left.setVisibility(View.INVISIBLE);
                            img_stories_right.setVisibility(View.VISIBLE);
                        }else if(currentPosition==vcStorySelectResponseArrayList.size()-1) {
                            img_stories_left.setVisibility(View.VISIBLE);
                            img_stories_right.setVisibility(View.INVISIBLE);
                        }else{
                            img_stories_right.setVisibility(View.VISIBLE);
                            img_stories_left.setVisibility(View.VISIBLE);
                        }
                    } catch (IllegalArgumentException e) {

                    }
                    tv_stories_number.setText((currentPosition+1)+"/"+vcStorySelectResponseArrayList.size());
                }
                break;
        }
    }


    /**
     * 获取发现列表
     */
    private void network_selectFindDataFollowList(int pageNum) {
        // Each request asks for 10 rows of the page passed in. Inside the callbacks, pageNum means
        // this parameter, the page that was asked for. Fragment_Stories.this.pageNum is the field,
        // which may have moved since the request was sent.
        Network_SelectFindDataEventList network_selectFindDataEventList = new Network_SelectFindDataEventList();
        network_selectFindDataEventList.setPageNum(pageNum);
        network_selectFindDataEventList.setPageSize(10);
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectFindDataEventList, AvatarFindDataResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                // The reply data is turned back into JSON and parsed as a list of
                // AvatarFindDataResponse, whatever object form RequestManager gave it.
                List<AvatarFindDataResponse> list = JSON.parseArray(JSON.toJSONString(baseData.getData()), AvatarFindDataResponse.class);
                if (avatarFindDataResponseList == null) {
                    avatarFindDataResponseList = new ArrayList<>();
                } else {
                    // Only page 1 or below clears the list. Later pages are appended to what is
                    // already held. An empty
                    // page-1 result leaves the list empty and shows the placeholder.
                    if (pageNum <= 1) {
                        if (avatarFindDataResponseList.size() > 0) {
                            avatarFindDataResponseList.clear();
                        }
                    }
                }
                if (list != null) {
                    avatarFindDataResponseList.addAll(list);
                }
                // Placeholder and list swap visibility based on the accumulated list. An empty
                // later page therefore leaves the earlier rows shown.
                if (avatarFindDataResponseList != null && avatarFindDataResponseList.size() > 0) {
                    img_modelling_home_friend_empty.setVisibility(View.GONE);
                    home_rec_stories_List.setVisibility(View.VISIBLE);

                } else {
                    home_rec_stories_List.setVisibility(View.GONE);
                    img_modelling_home_friend_empty.setVisibility(View.VISIBLE);
                }
                adapterFragmentHomeFindList.setData(avatarFindDataResponseList);
                clearLoadingStatus();
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {
                // Rolls the field back only if it still equals the failed page. Example: load-more
                // set it to 3 and page 3 fails, so it returns to 2 and the next load-more asks for
                // page 3 again. If a refresh had set it to 1 in the meantime, it stays 1. A failed
                // page 1 is never rolled back.
                if (pageNum > 1 && Fragment_Stories.this.pageNum == pageNum) {
                    Fragment_Stories.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                // A timeout follows the same rollback rule as a failure.
                if (pageNum > 1 && Fragment_Stories.this.pageNum == pageNum) {
                    Fragment_Stories.this.pageNum = pageNum - 1;
                }
                clearLoadingStatus();
            }

        }, false, true, true);
    }

    /**
     * Clears the refreshing state and the loading-more state of the SlideLoadLayout passed in,
     * each only when it is currently set. A null layout is ignored. It does not touch
     * smart_personalCentre, which clearLoadingStatus handles.
     */
    private void stopRefreshing(SlideLoadLayout slideLoadLayout) {
        LogManager.d("close load status");
        if (slideLoadLayout != null) {
            // 如果现在是刷新状态,则调用次方法进行取消状态设置.
            if (slideLoadLayout.isRefreshing()) {
                slideLoadLayout.setRefreshing(false);
            }
        }
        if (slideLoadLayout != null) {
            // 如果现在是加载状态,则调用次方法进行取消状态设置.
            if (slideLoadLayout.isLoadingMore()) {
                slideLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * 可选剧情列表
     */
    private void network_selectVcStorySelectList() {
        // Reloads the whole story carousel in one request, with no paging. On success the list is
        // replaced, the index is reset, and the arrows, counter and visibility are redrawn. On
        // failure or timeout nothing changes and the previous cards stay.
        Network_SelectVcStorySelectList network_selectVcStorySelectList = new Network_SelectVcStorySelectList();
        RequestManager.getInstance().requestListDataByGet(getContext(), network_selectVcStorySelectList, VcStorySelectResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                List<VcStorySelectResponse> list = JSON.parseArray(JSON.toJSONString(baseData.getData()),VcStorySelectResponse.class);
                if (vcStorySelectResponseArrayList == null) {
                    vcStorySelectResponseArrayList = new ArrayList<>();
                } else {
                    vcStorySelectResponseArrayList.clear();
                }
                if (list != null) {
                    vcStorySelectResponseArrayList.addAll(list);
                }
                // A reload goes back to the first card, so the left arrow is hidden and the
                // counter below starts at "1/n".
                currentPosition=0;
                img_stories_left.setVisibility(View.INVISIBLE);
                if (vcStorySelectResponseArrayList != null && vcStorySelectResponseArrayList.size() > 0) {
                    // A single story shows no right arrow, since there is nowhere to move. Two or
                    // more stories show it. Example: 3 stories give a visible right arrow and
                    // "1/3".
                    if (vcStorySelectResponseArrayList.size()>1){
                        img_stories_right.setVisibility(View.VISIBLE);
                    }else{
                        img_stories_right.setVisibility(View.INVISIBLE);
                    }
                    tv_stories_number.setText((currentPosition+1)+"/"+vcStorySelectResponseArrayList.size());
                    tv_storiesTitle.setVisibility(View.VISIBLE);
                    rl_stories_select_storyBg.setVisibility(View.VISIBLE);
                }else{
                    // With no stories, the whole carousel block and its title are hidden.
                    rl_stories_select_storyBg.setVisibility(View.GONE);
                    tv_storiesTitle.setVisibility(View.GONE);
                }

                adapterFragmentSelectStoryList.setData(vcStorySelectResponseArrayList);
                // Scrolls back to index 0 so the card shown matches currentPosition after the
                // reset.
                rec_stories_select_storyList.scrollToPosition(0);
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * 视频点赞
     */
    private void network_addAiChatVideoLike(long resId, int positon) {
        // Likes a video by id. On success the tapped row is marked liked and its count rises by
        // one, for example from 7 to 8, then the adapter redraws. Failure and timeout leave the
        // row unchanged, so the user can tap again.
        Network_AddAiChatVideoLike network_addAiChatVideoLike = new Network_AddAiChatVideoLike();
        network_addAiChatVideoLike.setAvatarAiChatVideoId(resId);
        // Read before the request, so the callback updates the object that was tapped, not
        // whatever sits at that position when the reply arrives.
        final AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(positon);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_addAiChatVideoLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {
            }

            @Override
            public void onTimeOut() {
            }

        }, false, true, true);
    }


    /**
     * 可选剧情事件锁
     */
    private void network_visitMainEventChkSelect(VcStorySelectResponse vcStorySelectResponse) {
        // Asks the server whether the story's latest event may be visited. lockFlag 0 opens
        // Act_Unity_Event directly on that event. Any other value shows a dialog naming the
        // prerequisite event: its right button opens the prerequisite instead, and its left button
        // only closes it. Failure and timeout are silent.
        Network_VisitMainEventChk network_visitMainEventChk = new Network_VisitMainEventChk();
        if (vcStorySelectResponse != null) {
            network_visitMainEventChk.setVisitedEventId(vcStorySelectResponse.getLatestEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_visitMainEventChk, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) cData;
                if (avatarVisitEventChkResponse != null) {
                    if (avatarVisitEventChkResponse.getLockFlag() == 0) {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            // addRole is dereferenced in the log below. The tap handler only calls
                            // this method after checking for a non-null role with a positive id.
                            baseIntentCarryData.setAddRole(addRole);
                            LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                            // The event, schema, sub-world and friend-list objects all carry the
                            // story's role id. The event id and name come from the story's latest
                            // event, and the background is the story image. activityType true,
                            // onlookers false, modellingType 4 and inletMark 1 are fixed values
                            // for this entry point.
                            EntityList entityList =new EntityList();
                            entityList.setAvatarEventEntityId(vcStorySelectResponse.getLatestEventId());
                            entityList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                            baseIntentCarryData.setEntityList(entityList);
                            Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                            eventSchemaList.setPlaceBackground(vcStorySelectResponse.getImgUrl());
                            eventSchemaList.setEventName(vcStorySelectResponse.getLatestEventName());
                            eventSchemaList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                            baseIntentCarryData.setEventSchemaList(eventSchemaList);
                            baseIntentCarryData.setActivityType(true);
                            Entity_Sub_WorldAllUserList entitySubWorldAllUserList = new Entity_Sub_WorldAllUserList();
                            entitySubWorldAllUserList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                            baseIntentCarryData.setRoleId(vcStorySelectResponse.getAvatarRoleId());
                            baseIntentCarryData.setSubWorldAllUserList(entitySubWorldAllUserList);
                            Entity_SelectFriendList entitySelectFriendList=new Entity_SelectFriendList();
                            entitySelectFriendList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                            baseIntentCarryData.setSelectFriendList(entitySelectFriendList);
                            baseIntentCarryData.setOnlookers(false);
                            baseIntentCarryData.setModellingType(4);
                            Entity_User entityUser =VCApplication.getInstance().getUserEntity();
                            if (entityUser!=null){
                                baseIntentCarryData.setEntityUser(entityUser);
                            }
                            baseIntentCarryData.setInletMark(1);
                            // Started for a result through the IntentData overload that takes no
                            // request code.
                            IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntentCarryData);
                    } else {
                        // Uses DIALOG_SIMPLE, unlike the create prompt. Its right button builds
                        // the same intent as the unlocked path, but with preEventId and
                        // preEventName in place of the latest event.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {
                            }

                            @Override
                            public void doRightJob() {
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                baseIntentCarryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList =new EntityList();
                                // The prerequisite's id and name replace those of the locked
                                // event. The role and background still come from the tapped story.
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                entityList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                                baseIntentCarryData.setEntityList(entityList);
                                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                eventSchemaList.setPlaceBackground(vcStorySelectResponse.getImgUrl());
                                eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                eventSchemaList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                                baseIntentCarryData.setRoleId(vcStorySelectResponse.getAvatarRoleId());
                                baseIntentCarryData.setEventSchemaList(eventSchemaList);
                                baseIntentCarryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList entitySubWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                entitySubWorldAllUserList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                                baseIntentCarryData.setSubWorldAllUserList(entitySubWorldAllUserList);
                                Entity_SelectFriendList entitySelectFriendList=new Entity_SelectFriendList();
                                entitySelectFriendList.setAvatarRoleId(vcStorySelectResponse.getAvatarRoleId());
                                baseIntentCarryData.setSelectFriendList(entitySelectFriendList);
                                baseIntentCarryData.setOnlookers(false);
                                baseIntentCarryData.setModellingType(4);
                                baseIntentCarryData.setInletMark(1);
                                Entity_User entityUser =VCApplication.getInstance().getUserEntity();
                                if (entityUser!=null){
                                    baseIntentCarryData.setEntityUser(entityUser);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntentCarryData);
                            }
                        }).show();
                    }
                }
            }
            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * 事件锁
     */
    private void network_visitMainEventChk(AvatarFindDataResponse avatarFindDataResponse) {
        // Same lock check as network_visitMainEventChkSelect, but for a feed row. The request
        // names the row's event id, the background comes from getBackground, and the sub-world
        // entry also carries the row's world id.
        Network_VisitMainEventChk network_visitMainEventChk = new Network_VisitMainEventChk();
        if (avatarFindDataResponse != null) {
            network_visitMainEventChk.setVisitedEventId(avatarFindDataResponse.getAvatarEventId());
        }
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_visitMainEventChk, AvatarVisitEventChkResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                AvatarVisitEventChkResponse avatarVisitEventChkResponse = (AvatarVisitEventChkResponse) cData;
                if (avatarVisitEventChkResponse != null) {
                    if (avatarVisitEventChkResponse.getLockFlag() == 0) {

                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setAddRole(addRole);
                        LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                        EntityList entityList =new EntityList();
                        entityList.setAvatarEventEntityId(avatarFindDataResponse.getAvatarEventId());
                        entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setEntityList(entityList);
                        Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                        eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                        eventSchemaList.setEventName(avatarFindDataResponse.getEventName());
                        eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setEventSchemaList(eventSchemaList);
                        baseIntentCarryData.setActivityType(true);
                        Entity_Sub_WorldAllUserList entitySubWorldAllUserList = new Entity_Sub_WorldAllUserList();
                        entitySubWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        // The world id is set only on this feed path. The carousel path leaves it
                        // unset.
                        entitySubWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                        baseIntentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());

                        baseIntentCarryData.setSubWorldAllUserList(entitySubWorldAllUserList);
                        Entity_SelectFriendList entitySelectFriendList=new Entity_SelectFriendList();
                        entitySelectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                        baseIntentCarryData.setSelectFriendList(entitySelectFriendList);
                        baseIntentCarryData.setOnlookers(false);
                        baseIntentCarryData.setModellingType(4);
                        Entity_User entityUser =VCApplication.getInstance().getUserEntity();
                        if (entityUser!=null){
                            baseIntentCarryData.setEntityUser(entityUser);
                        }
                        baseIntentCarryData.setInletMark(1);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntentCarryData);

                    } else {
                        // The right button opens the prerequisite event reported by the server,
                        // keeping the row's role, world and background. The left button only
                        // closes the dialog.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "该事件尚未解锁，请先阅读前置事件《" + avatarVisitEventChkResponse.getPreEventName() + "》", "去提升", "确认", new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doLeftJob() {

                            }

                            @Override
                            public void doRightJob() {
                                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                                baseIntentCarryData.setAddRole(addRole);
                                LogManager.i("传递的角色id遇见" + addRole.getAvatarRoleId());
                                EntityList entityList =new EntityList();
                                entityList.setAvatarEventEntityId(avatarVisitEventChkResponse.getPreEventId());
                                entityList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setEntityList(entityList);
                                Entity_EventSchemaList eventSchemaList = new Entity_EventSchemaList();
                                eventSchemaList.setPlaceBackground(avatarFindDataResponse.getBackground());
                                eventSchemaList.setEventName(avatarVisitEventChkResponse.getPreEventName());
                                eventSchemaList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setEventSchemaList(eventSchemaList);
                                baseIntentCarryData.setActivityType(true);
                                Entity_Sub_WorldAllUserList entitySubWorldAllUserList = new Entity_Sub_WorldAllUserList();
                                entitySubWorldAllUserList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                entitySubWorldAllUserList.setAvatarWorldId(avatarFindDataResponse.getAvatarWorldId());
                                baseIntentCarryData.setRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setSubWorldAllUserList(entitySubWorldAllUserList);
                                Entity_SelectFriendList entitySelectFriendList=new Entity_SelectFriendList();
                                entitySelectFriendList.setAvatarRoleId(avatarFindDataResponse.getAvatarRoleId());
                                baseIntentCarryData.setSelectFriendList(entitySelectFriendList);
                                baseIntentCarryData.setOnlookers(false);
                                baseIntentCarryData.setModellingType(4);
                                baseIntentCarryData.setInletMark(1);
                                Entity_User entityUser =VCApplication.getInstance().getUserEntity();
                                if (entityUser!=null){
                                    baseIntentCarryData.setEntityUser(entityUser);
                                }
                                IntentData.startNewActivityForResult(getActivity(), Act_Unity_Event.class, baseIntentCarryData);
                            }
                        }).show();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * Fetches a video's detail and opens Act_PlayVideo with the detail and the feed row. position
     * carries the row's isFind value, and eventId is filled from the row's avatarFindDataId.
     * Nothing opens when the reply is null, fails or times out.
     */
    private void network_findAiChatVideoDetail(AvatarFindDataResponse avatarFindDataResponse) {
        Network_FindAiChatVideoDetail network_findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarFindDataResponse != null) {
            network_findAiChatVideoDetail.setAvatarAiChatVideoId(avatarFindDataResponse.getAvatarAiChatVideoId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) cData;
                if (avatarAiChatVideoDetailResponse != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    baseIntentCarryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    baseIntentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayVideo.class, baseIntentCarryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * 故事列表点赞事件
     */
    private void network_updateEventLike(long resId, int positon) {
        // Likes a story event on behalf of the selected role. With no addRole, the role id is left
        // unset. Success marks the tapped row liked and adds one to its count. Failure and timeout
        // leave the row as it is.
        Network_UpdateEventLike network_updateEventLike = new Network_UpdateEventLike();
        if (addRole != null) {
            network_updateEventLike.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network_updateEventLike.setAvatarEventEntityId(resId);
        final AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(positon);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {
            }

            @Override
            public void onTimeOut() {
            }

        }, false, true, true);
    }

    /**
     * 人物点赞
     */
    private void network_likeRole(long resId, int positon) {
        // Likes another role. The liked role id is set only when positive, so a value of 0 sends
        // the request without it. Unlike the other like calls, the row changes only when the reply
        // carries a non-null Entity_FriendsGive.
        Network_LikeRole network_likeRole = new Network_LikeRole();
        if (resId > 0) {
            network_likeRole.setLikedRoleId(resId);
        }
        final AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(positon);
        RequestManager.getInstance().requestComDataByPost(getContext(), network_likeRole, Entity_FriendsGive.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                Entity_FriendsGive entityFriendsGive = (Entity_FriendsGive) cData;
                if (entityFriendsGive != null) {
                    likedItem.setIsLike(1);
                    likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                    adapterFragmentHomeFindList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, true, true, true);
    }

    /**
     * Fetches a selfie's detail and opens Act_PlayImge with it and the feed row. For selfieType 1,
     * the detail's selfieUrl is replaced by the row's screenshotUrl before it is passed on. Other
     * types keep the URL from the server.
     */
    private void network_findSelfieDetail(AvatarFindDataResponse avatarFindDataResponse) {
        Network_FindSelfieDetail network_findSelfieDetail = new Network_FindSelfieDetail();
        if (avatarFindDataResponse != null) {
            network_findSelfieDetail.setAvatarSelfieId(avatarFindDataResponse.getAvatarSelfieId());
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) cData;
                if (avatarSelfieDetailResponse != null) {
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    if (avatarSelfieDetailResponse.getSelfieType() == 1) {
                        avatarSelfieDetailResponse.setSelfieUrl(avatarFindDataResponse.getScreenshotUrl());
                    }
                    baseIntentCarryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());

                    baseIntentCarryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    baseIntentCarryData.setPosition(avatarFindDataResponse.getIsFind());
                    baseIntentCarryData.setEventId(avatarFindDataResponse.getAvatarFindDataId());
                    IntentData.startNewActivity(getActivity(), Act_PlayImge.class, baseIntentCarryData);

                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * Shared by feed types 5, 6 and 7. The row update is the same as for the video like: isLike
     * becomes 1 and the count rises by one, on success only.
     */
    private void network_addSelfieLike(long resId, int positon) {
        Network_AddSelfieLike network_addSelfieLike = new Network_AddSelfieLike();
        network_addSelfieLike.setAvatarSelfieId(resId);
        final AvatarFindDataResponse likedItem = avatarFindDataResponseList.get(positon);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network_addSelfieLike, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                likedItem.setIsLike(1);
                likedItem.setLikeNum(likedItem.getLikeNum() + 1);
                adapterFragmentHomeFindList.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {
            }

            @Override
            public void onTimeOut() {
            }

        }, false, true, true);
    }

    /**
     * One poll of the generated-dialog list, called by runnable. The game id is sent only when
     * positive. A reply with bizStatus 3 ends polling with a failure toast. A reply with any
     * dialogs ends polling and moves on to getPermissions. Otherwise count grows until the tenth
     * empty reply pauses polling and asks the user. A timeout changes nothing, so polling
     * continues with the next scheduled run.
     */
    private void network_selectScriptDialogList(long avatarScriptGameId) {
        Network_SelectScriptDialogList network_selectScriptDialogList = new Network_SelectScriptDialogList();
        if (avatarScriptGameId > 0) {
            network_selectScriptDialogList.setAvatarScriptGameId(avatarScriptGameId);
        }
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_selectScriptDialogList, AvatarScriptDialogResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                AvatarScriptDialogResponse avatarScriptDialogResponse = (AvatarScriptDialogResponse) cData;
                if (avatarScriptDialogResponse != null) {
                    // The list is replaced, not appended to, so only the latest reply's dialogs
                    // are kept.
                    if (avatarAiWorldTaskInstanceDialogResponseArrayList == null) {
                        avatarAiWorldTaskInstanceDialogResponseArrayList = new ArrayList<>();
                    } else {
                        avatarAiWorldTaskInstanceDialogResponseArrayList.clear();
                    }
                   if (avatarScriptDialogResponse.getDialogList()!=null&&avatarScriptDialogResponse.getDialogList().size()>0){
                       avatarAiWorldTaskInstanceDialogResponseArrayList.addAll(avatarScriptDialogResponse.getDialogList());
                   }
                    // Status 3 is checked before the dialogs, so a reply with status 3 stops
                    // polling even if it carried dialogs.
                    if (avatarScriptDialogResponse.getBizStatus()==3) {
                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                        handler.removeCallbacks(runnable);
                        count=0;
                        ToastUtil.toastLongMessage("生成失败");
                    }else{
                        // Counted before the dialog check, but a reply with dialogs stops polling
                        // at once, so count only matters for empty replies.
                        count=count+1;
                        if (avatarAiWorldTaskInstanceDialogResponseArrayList.size() > 0) {
                            ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                            handler.removeCallbacks(runnable);
                            getPermissions();
                        } else {
                            // The test is for exactly 10, so after a reset the next prompt again
                            // needs ten more empty replies. The left button gives up and closes
                            // the loading dialog. The right button resets the count and restarts
                            // polling immediately.
                            if (count==10){
                                handler.removeCallbacks(runnable);
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "AI似乎在发呆，要再等等他吗？ ", "不了，放弃", "再等等", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        count=0;
                                        ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                                    }
                                    @Override
                                    public void doRightJob() {
                                        count=0;
                                        handler.postDelayed(runnable,0);
                                    }
                                }).show();
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {
                // Any failed poll stops the loop and resets the count before asking. Retry
                // restarts polling at once and shows the loading dialog again. Cancel leaves
                // everything stopped, with the loading dialog already closed.
                ModelingAi_Chat_DialogUtil.getDialogUtil().dismissDialog();
                handler.removeCallbacks(runnable);
                count=0;
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "实时生成剧情，超时提醒", "获取失败了，请重新尝试一下吧~ ", "取消", "重试", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {
                    }

                    @Override
                    public void doRightJob() {
                        handler.postDelayed(runnable,0);
                        ModelingAi_Chat_DialogUtil.getDialogUtil().showLoadingDialog(getActivity(), "对话生成中");
                    }
                }).show();
            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Event_Find event) {
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
            // On Android 11 (R) and later, all-files access is required: if it is granted the
            // script launches at once, otherwise the system settings page for this package opens.
            // On 6.0 (M) to 10, WRITE_EXTERNAL_STORAGE is required and is asked for with request
            // code 200 when missing. Below 6.0, permissions are granted at install, so it launches
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // The launch steps are the same in all three branches and in
                    // onRequestPermissionsResult. First VCOSER_FIRSTSTARTUP is set. If logged in,
                    // Act_Unity_Start_Script opens with the role, the user, the game id as world
                    // id when positive, functionCode 4, position 1 and the dialog list. If not
                    // logged in, the login screen opens with type 11.
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setAddRole(addRole);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            baseIntentCarryData.setEntityUser(entityUser);
                        }
                        if (avatarScriptGameId>0){
                            baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                        }
                        baseIntentCarryData.setFunctionCode(4);
                        baseIntentCarryData.setPosition(1);
                        baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                    } else {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    // Started through the fragment's own startActivityForResult, so the result is
                    // delivered to this fragment.
                    startActivityForResult(intent, 0);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Asked through the fragment's requestPermissions, so the answer comes
                        // back to onRequestPermissionsResult below with code 200.
                        requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE}, 200);
                    } else {
                        SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                        if (VCApplication.getInstance().isHasLogin()) {
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setAddRole(addRole);
                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                            if (entityUser != null) {
                                baseIntentCarryData.setEntityUser(entityUser);
                            }
                            if (avatarScriptGameId>0){
                                baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                            }
                            baseIntentCarryData.setFunctionCode(4);
                            baseIntentCarryData.setPosition(1);
                            baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                            IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                        } else {
                            BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                            baseIntentCarryData.setLoginType(11);
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                        }

                    }
                } else {
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setAddRole(addRole);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            baseIntentCarryData.setEntityUser(entityUser);
                        }
                        if (avatarScriptGameId>0){
                            baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                        }
                        baseIntentCarryData.setFunctionCode(4);
                        baseIntentCarryData.setPosition(1);
                        baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                    } else {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                    }
                }
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 0 and 200 share one path. Only the first result is checked. An empty grantResults,
        // which Android delivers when the request is interrupted, counts as denied and shows a
        // toast.
        switch (requestCode) {
            case 0://修改权限
            case 200://存储权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了权限
                    // Same launch steps as getPermissions, using whatever dialog list the last
                    // poll left.
                    SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                    if (VCApplication.getInstance().isHasLogin()) {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setAddRole(addRole);
                        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                        if (entityUser != null) {
                            baseIntentCarryData.setEntityUser(entityUser);
                        }
                        if (avatarScriptGameId>0){
                            baseIntentCarryData.setAvatarWorldId(avatarScriptGameId);
                        }
                        baseIntentCarryData.setFunctionCode(4);
                        baseIntentCarryData.setPosition(1);
                        baseIntentCarryData.setAvatarScriptTitleDialogDetailResponseList(avatarAiWorldTaskInstanceDialogResponseArrayList);
                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_Start_Script.class, baseIntentCarryData);
                    } else {
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, baseIntentCarryData);
                    }

                } else {
                    ToastUtil.toastLongMessage("权限未获取");
                }
                break;
        }
    }

    /**
     * 获取商城轮播图
     */
    private void getShopBannerConfig() {
        // Loads banner entries of type 160, passed as is, for the carousel. A reply with data
        // replaces bannerList, and a reply without data keeps the old entries; either way
        // redrawBannerList runs. Failure and timeout leave the carousel as it was.
        Network_GetPia_BizBanner_Request network_getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        network_getPia_bizBanner_request.setType(160);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel baseData, Object cData, String order_instruction) {
                if (baseData != null && baseData.getData() != null) {
                    // Same JSON round-trip as the feed, turning the reply data into
                    // Entity_Mall_Banner objects.
                    List<Entity_Mall_Banner> entity_mall_banners = JSON.parseArray(JSON.toJSONString(baseData.getData()),Entity_Mall_Banner.class);
                    if (bannerList != null) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    if (entity_mall_banners != null && entity_mall_banners.size() > 0) {
                        bannerList.addAll(entity_mall_banners);
                    }
                }
                redrawBannerList();
            }

            @Override
            public void onFailure(Response_JsonModel baseData, Object cData, String order_instruction) {

            }

            @Override
            public void onTimeOut() {

            }

        }, false, true, true);
    }

    /**
     * Rebuilds the carousel from bannerList. It clears the carousel's child views, passes the list
     * with no tip texts, and sets an adapter that loads each page's image.
     */
    private void redrawBannerList() {

        if (bannerList != null) {
            if (xBanner_fragHomepage != null) {
                xBanner_fragHomepage.removeAllViews();//去除广告框架轮播
            }
            //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
            xBanner_fragHomepage.setData(bannerList, null);
            //设置Adapter
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {

                    // Each image is center-cropped and then given 5 dp rounded corners, converted
                    // to pixels for the current screen. Glide caches both the source and the
                    // transformed result on disk.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation<Bitmap>(new CenterCrop(),
                                    new RoundedCorners(DisplayUtil.dip2px(getActivity(), 5))));
                    // Looks up the page's entry by position. An entry with a non-blank bannerImg
                    // loads that URL; otherwise a positive getBizBannerId() is passed to Glide
                    // instead.
                    if (bannerList != null && bannerList.size() > 0) {
                        Entity_Mall_Banner mallBanner = bannerList.get(position);
                        if (mallBanner != null && StringUtil.isNotBlank(mallBanner.getBannerImg())) {
                            Glide.with(getActivity()).load(mallBanner.getBannerImg()).apply(options).into((ImageView) view);
                        } else {
                            if (mallBanner.getBizBannerId() > 0) {
                                Glide.with(getActivity()).load(mallBanner.getBizBannerId()).apply(options).into((ImageView) view);
                            }
                        }
                    }
                    /**页面间切换的动画时间*/
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }
}
