/*
 * Drives the home tab. onCreateView runs initView, initData and initListener in that order, so
 * views and adapters exist before listeners attach and before asynchronous RequestManager
 * callbacks fill the party-room, banner, AI-world and ranking lists. For logged-in users it starts
 * a local NettyServer and gives the shared handler to NettyClient. Socket text arrives as
 * WebScoket_Event, is parsed, and is relayed as package-scoped broadcasts or EventBus events; the
 * 400-range types run only for an avatarVersion stamp not seen before. Clicks and banner links
 * branch on login state and on a bound name of type 30 or 40, routing to login, binding or the
 * target screen.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_AiHost;
import com.calnonor.app.datamodel.Entity_Bind_IP;
import com.calnonor.app.datamodel.Entity_Bind_Subject;
import com.calnonor.app.datamodel.Entity_HomeTopVc;
import com.calnonor.app.datamodel.Entity_Home_SubWorld;
import com.calnonor.app.datamodel.Entity_SelectPartyList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.ParamWarehouse;
import com.calnonor.app.ui.callback.HomepageDialogCallback;
import com.calnonor.app.ui.callback.HomepageFragmentCallback;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.HomepageRefreshCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Home_Move;
import com.calnonor.app.ui.dialog.Dialog_New_User_Gift;
import com.calnonor.app.ui.dialog.Dialog_SignIn_Task;
import com.calnonor.app.ui.gameplay.adapter.Adapter_WorldlineList;
import com.calnonor.app.ui.live.dialog.Dialog_Live_SettingRoom;
import com.calnonor.app.ui.live.fragment.Fragment_Home_PairRoom;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_My_Favorite;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_Host;
import com.calnonor.app.ui.live.fragment.scriptroom.Fragment_Ai_Home_Ranking_New;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_Pair_Room;
import com.calnonor.app.ui.modelling.adapter.Adapter_Home_SubWorld_List;
import com.calnonor.app.ui.modelling.dialog.Dialog_Unity_Establish_LiveRoom;
import com.calnonor.app.ui.piascript.netty.base.BaseNettyFragment;
import com.calnonor.app.ui.piascript.netty.client.ClientHandler;
import com.calnonor.app.ui.unity.im.thirdpush.event.Home_Refresh_Click_Event;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_Main_Banner;
import com.calnonor.app.ui.view.BannerView;
import com.calnonor.app.ui.view.Layout_CustomRoundRelativeLayout;
import com.calnonor.app.ui.view.ViewPager_NestedCustomize;
import com.calnonor.app.ui.view.View_WaterSpread;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.piascript.netty.client.NettyClient;
import com.calnonor.app.ui.piascript.netty.server.NettyServer;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.SharedPreferenceUtil;
import android.text.TextUtils;
import com.calnonor.app.ui.modelling.event.Event_SwitchFragment;
import com.calnonor.app.ui.unity.im.thirdpush.event.Event_HomeAiHeight;
import com.calnonor.app.ui.unity.im.thirdpush.event.Follow_Number_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.FrontEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.LoginEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.PurchaseVipEvent;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_All_Event;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.fastjson.JSONObject;
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_UserName_DB;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.ui.Act_Vip_Recharge;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.activity.Act_JoinGame;
import com.calnonor.app.ui.login.Act_Guide_UnionBinding;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.luckdraw.activity.Act_LuckDraw;
import com.calnonor.app.ui.modelling.activity.Act_Integral_Home;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Novice;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.modelling.shop.Act_Modelling_Shop_Main;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.planbfetters.activity.Act_Personal_Knapsack;
import com.calnonor.app.ui.shop.Act_Shop_Main;
import com.calnonor.app.ui.specialip.activity.Act_Special_New_IP_VersionOne;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import android.os.Handler;
import com.alibaba.fastjson.JSON;
import com.calnonor.app.datamodel.RoleModelGResponse;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_JoinAiWorldG;
import com.calnonor.app.networkutils.networkmodel.Network_RewardFinishCount;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.ui.activity.Act_Interchangeable_search;
import com.calnonor.app.ui.activity.Act_Novice_Road;
import com.calnonor.app.ui.gameplay.activity.Act_Game_HomePage;
import com.calnonor.app.ui.modelling.activity.Act_Chatting_Ranking;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_SubWorld;
import com.calnonor.app.ui.modelling.activity.Act_Training_Plan;
import java.util.HashMap;
import java.util.Iterator;
import android.view.Gravity;
import android.widget.Toast;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_Sign_Task;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.WishFinish;
import com.calnonor.app.datamodel.WishFinishBean;
import com.calnonor.app.networkutils.networkmodel.Network_FindFirstData;
import com.calnonor.app.networkutils.networkmodel.Network_MissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectValidMissionSign;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.live.event.Event_WsRoom;
import com.calnonor.app.ui.personalcentre.dialog.Dialog_Wish_Home;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.unity.chat.ChatActivity;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.ChannelGiftResponse;
import com.calnonor.app.datamodel.ChannelRoomInterActionList;
import com.calnonor.app.ui.modelling.activity.Act_Channel_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Pair_Channel;
import com.calnonor.app.ui.piascript.netty.WebScoket_ChannelEvent;
import com.calnonor.app.ui.piascript.netty.server.WebScoket_Event;
import java.io.Serializable;
import java.lang.reflect.Type;
import org.json.JSONArray;
import org.json.JSONException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.calnonor.app.datamodel.ChannelInvited;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_CustomRole;
import com.calnonor.app.datamodel.Entity_FindChannelRoom;
import com.calnonor.app.datamodel.MyPlaceListBean;
import com.calnonor.app.networkutils.Network_TouristJoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindChannelRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingJoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_SelectInvitedList;
import com.calnonor.app.ui.live.dialog.Dialog_Pia_Drop_Line_Live_Reminder;
import com.calnonor.app.ui.piascript.event.Pia_Game_Netty;
import com.calnonor.app.ui.unity.Act_Unity_Channel_Room;
import com.calnonor.app.ui.unity.room.activity.Act_Unity_OrganizeTeam;
import io.netty.channel.Channel;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import com.calnonor.app.datamodel.Entity_CreateLiveRoom;
import com.calnonor.app.datamodel.Entity_RoomType;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.base.SP_UserModel;
import com.calnonor.app.networkutils.networkmodel.Network_CreateModellingRoom;
import com.calnonor.app.networkutils.networkmodel.Network_DelWsRetry;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyRole;
import com.calnonor.app.ui.dialog.General_ConfirmDialog;
import com.calnonor.app.ui.live.activity.Act_LiveRoom;
import com.calnonor.app.ui.modelling.activity.Act_Modelling_Home;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Room_Label;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.ui.modelling.dialog.Dialog_Home_Advertisement;
import androidx.fragment.app.FragmentActivity;
import com.calnonor.app.download.entity.DownloadEntity_Broadcast;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiFavesList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPageRecommendRoleList;
import com.calnonor.app.ui.unity.Act_Unity_AI;
import com.calnonor.app.utils.InitializationUtils;
import java.util.Objects;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.calnonor.app.apptwo.entitys.Entity_PriceList;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserPropNum;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_JoinLiveRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHomeAiWorldList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectPartyList;

/**
 * Implements View.OnClickListener so that one onClick switch over view ids serves every header
 * view. It also implements OnRefreshListener and OnLoadMoreListener, so the SlideLoadLayout
 * pull-to-refresh and load-more gestures call onRefresh and onLoadMore here. Those two callbacks
 * drive pageNum and the party-room request. EventBus subscriptions and a broadcast receiver feed
 * it socket, login, foreground and purchase events for the whole time the fragment is registered.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment
        implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    /** MobClick Umeng 标签 */
    private static final String Umeng_Tag = "Tab_Fragment_Homepage";
    /**
     * Root of the inflated layout. Every findViewById in initView searches under it, so it must be
     * assigned in onCreateView before initView runs, or every lookup would throw.
     */
    private View mBaseView;
    /**
     * Pager for the two top pages, the recommend fragment and the creating-drama fragment, built
     * in initFragmentTop and linked to tl_mainTopicPosts. Its selected page also sets flag and the
     * search hint text.
     */
    private ViewPager mainTop_ai_viewPager;
    /**
     * Tab strip for the AI ranking pager. initView zeroes its indicator height and puts a vertical
     * divider drawable between the tabs. It is only linked to mainTopicPosts_ai_viewPager once the
     * favourites response has decided how many tabs exist.
     */
    private TabLayout tl_mainTopicPosts_ai_tabsContainer;
    private LinearLayoutManager layoutManager;
    /**
     * A two-column vertical grid for the party-room list. The span lookup set in initView lets the
     * item at position 2 span both columns while every other item takes one.
     */
    private GridLayoutManager lm;
    /** 广告Data */
    private List<Entity_Mall_Banner> bannerList = null;
    /**
     * Holds the pop-up advertisement banners of type 80 fetched by getHomeBannerConfig. It is
     * cleared and refilled on every response, and only its first element is ever shown or opened.
     */
    private List<Entity_Mall_Banner> bannerListImg = null;

    /** 广告总控件 */
    private BannerView bannerView;
    /**
     * Behaves as a search button rather than an input: the top pager swaps its text between two
     * hints, and a click opens the search screen with flag as the posts type.
     */
    private AppCompatTextView edit_home_search;
    /** 广告适配器 */
    private Adapter_Home_Main_Banner adapterHomeMainBanner;
    private Layout_CustomRoundRelativeLayout rl_item_banner_cover;

    private AppCompatTextView tv_VcTitle;
    private RelativeLayout rl_host_title;
    private AppCompatImageView CRHV_personalFrag_headImg;
    private AppCompatImageView CRHV_Novice_headImg;

    /**
     * Shows the party rooms in selectPartyLists. redrawPiaPlayingRoomList pushes the whole
     * accumulated list into it after every page response, not just the new page.
     */
    private Adapter_Home_Pair_Room adapterHomePairRoom;
    private RecyclerView home_rec_pair_List;
    private RelativeLayout rl_fragHomepage_easyTitle;

    /** 订阅 */
    private final List<Entity_Bind_Subject> subjectList = new ArrayList<>();
    private final List<Entity_Bind_IP> bindIpList = new ArrayList<>();

    private final int currentPosition = 0;
    /**
     * Search scope handed to the search screen: 0 while the first top page is selected and 4 on
     * the second. It starts at 0 because no page change has fired when the view is first built.
     */
    private int flag;
    private int fragmentType;
    /**
     * Index of the selected AI ranking tab. The page-change listener added in
     * network_selectAiFavesList updates it, and the tv_ai_more click passes it on as the posts
     * type. It stays 0 until the user swipes to another tab.
     */
    private int positionType;
    /**
     * True while the app counts as backgrounded, as reported by FrontEvent or by a unity_Live_TCP
     * broadcast of type 1; a type-2 broadcast sets it back to false. message() posts a
     * Pia_Game_Netty event only while it is true.
     */
    private boolean rearStage;
    /**
     * Snapshot of the logged-in user taken in every onResume. The party-room click handler treats
     * null here as a guest and picks the visitor join requests. requestMissionSign reads the user
     * id from it.
     */
    private Entity_User entityUser = null;

    /** 签到任务任务 */
    private Dialog_SignIn_Task dialogSignInTask = null;

    /** 新人大礼包气泡框 */
    private Dialog_New_User_Gift dialogNewUserGift = null;
    private boolean isQueryRoom;
    /**
     * Set to true when any reward count other than key 40 is above zero. onResume resets it to
     * false before requesting the counts again, so a value left over from the last visit does not
     * carry into the new response.
     */
    private boolean isShowTask = false;
    /**
     * Container around the party-room list. redrawPiaPlayingRoomList shows it only while
     * selectPartyLists has at least one room and hides it otherwise.
     */
    private ConstraintLayout vl_pairRoomBg;
    private ConstraintLayout cl_ai_bg;
    /** 标题 */
    private final String[] fragmentTitle = {"\u63a8\u8350", "\u6700\u65b0"};
    /**
     * Tab titles for the top pager, read by index in SubjectPostsFragmentAdapter.getPageTitle. Its
     * two entries must stay aligned with the two fragments added to fragmentTop in
     * initFragmentTop, or getPageTitle would go out of bounds or mislabel a page.
     */
    private final String[] fragmentTitleTop = {"\u63a8\u8350", "AI\u521b\u5267"};
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles for the AI ranking pager. Each favourites response rebuilds this list together with
     * fragmentListAi, so index i in both lists always describes the same tab.
     */
    private List<String> fragmentTitleAi = new ArrayList<>();
    /**
     * The latest page of favourites. Only whether it is empty matters in this class: that decides
     * whether a third, favourites tab is added to the AI pager.
     */
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    /**
     * Backing list for the top pager. initFragmentTop clears it before adding pages, so the list
     * never holds more than the two top fragments.
     */
    private final ArrayList<Fragment> fragmentTop = new ArrayList<>();

    /**
     * Tab fragments for the AI ranking pager: two or three, depending on whether the favourites
     * response was empty.
     */
    private ArrayList<Fragment> fragmentListAi = new ArrayList<>();
    /**
     * These references let a party-room reload with isRestructure tell each ranking tab how many
     * roles to draw. They stay null until the favourites request returns, and the favourites tab
     * stays null until a non-empty favourites response arrives.
     */
    private Fragment_Ai_Home_Ranking_Host home_ai_host;
    private Fragment_Ai_Home_Ranking_New home_ai_new;
    private Fragment_Ai_Home_My_Favorite home_ai_favorite;

    private AppCompatTextView tv_aiWorldLine;
    private AppCompatTextView tv_aiTitle;
    private AppCompatTextView tv_ai_more;
    private AppCompatTextView tv_assistant_unread1;
    /**
     * Red-dot badge on the luck-draw entry. network_findUserPropNum shows it when the user holds
     * at least one of the prop queried there, and hides it when the count is zero or missing.
     */
    private AppCompatTextView tv_luck_draw_limitRed;
    /**
     * Task badge. A reward-count response that sets isShowTask hides it three seconds later.
     */
    private AppCompatTextView tv_task_unread;
    private AppCompatImageView tv_novice_tutorial;
    private AppCompatImageView img_novice_tutorial;
    private AppCompatImageView img_training_plan;
    /**
     * Hidden as soon as initView finds it, yet initListener still wires it into onClick, where it
     * shares the create-room path of img_home_party_menu.
     */
    private AppCompatImageView img_home_add;
    private AppCompatImageView img_home_party_menu;
    private AppCompatImageView img_home_person_menu;

    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    /**
     * Recommended roles for the head banner. The list is refilled on each response but handed to
     * initHeadBanner only when it is non-empty, so an empty response leaves the banner showing its
     * previous items.
     */
    private List<Entity_HomeTopVc> homeTopVcArrayList = new ArrayList<>();

    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            Entity_Vlog vlog = (Entity_Vlog) obj;
            return false;
        }
    };

    /**
     * The constructor supplies these callbacks. homepageDialogCallback is asked to show its dialog
     * when a Refresh_Tab_All_Event with code 1 arrives. All of them are null when the framework
     * recreates the fragment through the no-argument constructor, so every use must stay
     * null-checked.
     */
    private HomepageRefreshCallback homepageRefreshCallback;
    private HomepageDialogCallback homepageDialogCallback;
    private HomepageRefreshAnimationCallback refreshAnimation;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment after a
     * configuration change or process restart. A fragment built this way has no callbacks at all.
     */
    public Fragment_Tab_Home_Main() {
    }

    /**
     * Stores the four callbacks exactly as given, without checking them. Code that reads them has
     * to check for null itself, as the Refresh_Tab_All_Event handler does.
     */
    public Fragment_Tab_Home_Main(HomepageRefreshCallback refreshCallback, HomepageDialogCallback dialogCallback,
            HomepageFragmentCallback functionCallback, HomepageRefreshAnimationCallback refreshAnimation) {
        this.homepageCallback = functionCallback;
        this.homepageRefreshCallback = refreshCallback;
        this.homepageDialogCallback = dialogCallback;
        this.refreshAnimation = refreshAnimation;

    }

    /**
     * Only forwards to the four-argument constructor. Nothing is put into an arguments Bundle, so
     * the callbacks do not survive a recreation by the framework.
     */
    public static Fragment_Tab_Home_Main newInstance(HomepageRefreshCallback refreshCallback,
            HomepageDialogCallback dialogCallback, HomepageFragmentCallback functionCallback,
            HomepageRefreshAnimationCallback refreshAnimation) {
        return new Fragment_Tab_Home_Main(refreshCallback, dialogCallback, functionCallback, refreshAnimation);
    }

    /**
     * Inflates the layout without attaching it to the container (attachToRoot is false), since the
     * fragment manager adds the returned view itself. It then clears the socket stamp list and
     * calls initView, initData and initListener. initListener needs the adapters and views that
     * initView creates, and the async callbacks started by initData draw into those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBaseView = inflater.inflate(R.layout.fragment_new_home_main, container, false);
        // Emptying the stamp list means the next socket message is accepted without comparison.
        // The WebScoket_Event handler takes any message as new while the list is empty and records
        // its stamp.
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        initView();
        initData();
        initListener();
        return mBaseView;
    }

    /** startPage 统计 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding ends the analytics page and posts a Home_Refresh_Click_Event with refresh "2" for
        // other subscribers. Showing starts the page again and reports a Switch_Tab_Homepage
        // event.
        super.onHiddenChanged(hidden);
        // This callback fires when a FragmentTransaction shows or hides the fragment, not on pause
        // or resume. Tab switches done with show and hide are therefore what these page statistics
        // measure.
        if (hidden) {
            MobclickAgent.onPageEnd(Umeng_Tag);// 首页
            Home_Refresh_Click_Event event = new Home_Refresh_Click_Event();
            event.setRefresh("2");
            EventBus.getDefault().post(event);
        } else {
            MobclickAgent.onPageStart(Umeng_Tag);
            UmengStatisticsTools umengStatisticsTools = new UmengStatisticsTools(getActivity());
            umengStatisticsTools.sendEvents("Switch_Tab_Homepage", null);
        }
    }

    /**
     * Requests the first party-room page, which also stops any refresh indicator and, for
     * logged-in users, fetches reward counts. It then requests the recommended roles for the head
     * banner. Both requests are asynchronous, so this returns before any data is drawn.
     */
    private void initData() {
        refreshHomepage();
        initJoinData();
    }


    /**
     * Only fetches the recommended-role list. Keeping it out of refreshHomepage means a
     * pull-to-refresh does not reload the head banner.
     */
    private void initJoinData() {
        network_selectFirstPageRecommendRoleList();
    }

    /**
     * The selected VC role as stored by SharedPreferenceUtil. It is reread in onResume and again
     * when a world is tapped, so a role switched on another screen is picked up. Many flows treat
     * null or an id of 0 or less as having no role and send the user to role creation.
     */
    private Entity_AddRole addRole;
    /**
     * Shared by both role-list requests. Each response clears it and refills it from the server,
     * and its first element becomes the saved selected role.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    private HomepageFragmentCallback homepageCallback;
    private Dialog_Home_Move dialog_home_move;
    /**
     * Luck-draw entry. Its click goes through the same login and bound-name gate as the task entry
     * before the draw screen opens.
     */
    private AppCompatImageView cl_limit;
    private AlphaAnimation disappearAnimation;
    private AlphaAnimation appearAnimation;

    /** 渐隐动画 */
    private AlphaAnimation animationFadeOut;
    private AlphaAnimation animationFadeIn;
    /**
     * Party rooms accumulated across pages. A page-1 response clears it first and later pages
     * append, so each load-more adds up to 10 rooms (the page size).
     */
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();
    private long avatarVersionMode;
    /**
     * avatarVersion stamps of socket messages already handled; a stamp seen twice makes the second
     * message return before the 400-range types run. It is emptied in onCreateView, initView and
     * every onResume, so a message repeated after a resume is processed again.
     */
    private List<Long> avatarVersionList = new ArrayList<>();
    private final List<Entity_Home_SubWorld> home_subWorldList = new ArrayList<>();

    private RecyclerView home_rec_sub_world_List;
    private Adapter_Home_SubWorld_List adapterHomeSubWorldList;
    private AppCompatTextView tv_home_sub_world;
    private Fragment_Home_Recommend fragmentHomeRecommend;
    private Fragment_Home_CreatingDrama fragmentHomeCreatingDrama;
    private Fragment_Home_PairRoom fragmentHomePairRoom;
    private Dialog_Unity_Establish_LiveRoom dialogModellingEstablishLiveRoom = null;
    /** 房间类型 */
    private int roomTypeCode = 1;
    private final Dialog_Live_SettingRoom dialog_Live_SettingRoom = null;
    /** 分页从第一页 */
    private int pageNum = 1;

    /** 更多 */
    private RelativeLayout rl_home_main_more;
    /**顶部标题 */
    private ConstraintLayout rl_title_bar;
    private RelativeLayout rl_worldLineBg;
    private RecyclerView home_rec_ai_worldLine_List;
    private AppCompatTextView tv_aiWorldLineTips;

    /**
     * Shows the AI world list. Its item listener decides between joining a world at once and
     * opening the join screen.
     */
    private Adapter_WorldlineList adapterWorldlineList;
    private PagerSnapHelper snapHelper;
    /**
     * The latest AI world list. Tapping a world that has not been joined passes the whole list,
     * together with the tapped position, to the join screen.
     */
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    /**
     * Pull-to-refresh container whose callbacks are this fragment's onRefresh and onLoadMore.
     * stopRefreshing clears both of its busy states.
     */
    private SlideLoadLayout sll_personalCanter_frag;

    private View_WaterSpread img_subjectPostsFrag_vlog_add;
    private TabLayout tl_subjectPosts_tabsContainer;
    private TabLayout tl_mainTopicPosts;

    /**
     * Nested pager for the AI ranking tabs. Its adapter is replaced on every favourites response.
     */
    private ViewPager_NestedCustomize mainTopicPosts_ai_viewPager;

    private AppCompatTextView home_tv_sub_world_text;

    /**
     * Listens for unity_Live_TCP broadcasts. Type 1 sets rearStage to true and type 2 sets it to
     * false, and each is passed to ClientHandler.actionStop with the same flag. It is registered
     * in initView and unregistered in onDestroyView, so it only runs while the view exists.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in initView admits only this action, so this check passes for
            // every broadcast that reaches the receiver.
            if (intent.getAction().equals("unity_Live_TCP")) {
                // A missing type extra reads as the default 0, which matches neither branch, so
                // rearStage and the client state are left unchanged.
                int intExtra = intent.getIntExtra("type",0);
                LogManager.i("\u6e38\u5ba2\u8fdb\u5165\u623f\u95f4\u6253\u5f00 "+intExtra);
                if(intExtra==1){
                    rearStage=true;
                    ClientHandler.actionStop(true);
                }else if(intExtra==2){
                    rearStage=false;
                    ClientHandler.actionStop(false);
                }
            }
        }
    };


    /**
     * Registers with EventBus, registers the broadcast receiver, starts the local socket server
     * for logged-in users, finds all views, creates the adapters and finally builds the three
     * pagers. The EventBus step is guarded because the subscription lasts until onDestroy, while
     * initView runs again for every recreated view.
     */
    @Override
    public void initView() {

        // EventBus throws when the same subscriber registers twice. This check lets a recreated
        // view pass through initView without registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 注册版本号的集合需要先清空
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        // A new filter and registration are made on the hosting activity every time the view is
        // built, matched by the unregister in onDestroyView, so each created view has exactly one
        // registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("unity_Live_TCP");

        getActivity().registerReceiver(myReceiver, intentFilter);
        // Resets the stored avatarVersion preference to 0 each time the view is built.
        SharedPreferenceUtil.putInt("avatarVersion", 0);
        // 在线才去启动本地服务器
        if (VCApplication.getInstance().isHasLogin()) {
            // Each call creates a new NettyServer. The shared handler is given both to the server
            // and to the NettyClient singleton, so events from either side end up in the same
            // handler.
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
        // Sets FAKE_BOLD through setFlags, which replaces every other paint flag, including
        // anti-aliasing. The two calls after it turn anti-aliasing and fake bold back on. Without
        // them the title would render bold but jagged.
        home_tv_sub_world_text.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        home_tv_sub_world_text.getPaint().setAntiAlias(true);// 抗锯齿
        home_tv_sub_world_text.getPaint().setFakeBoldText(true);  //加	粗

        sll_personalCanter_frag = mBaseView.findViewById(R.id.sll_personalCanter_frag);
        edit_home_search = mBaseView.findViewById(R.id.edit_home_search);

        tv_aiTitle = mBaseView.findViewById(R.id.tv_aiTitle);
        // Same sequence as the sub-world title: setFlags clears anti-aliasing, so it is enabled
        // again right after.
        tv_aiTitle.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_aiTitle.getPaint().setAntiAlias(true);// 抗锯齿
        tv_aiTitle.getPaint().setFakeBoldText(true);  //加	粗

        tv_VcTitle = mBaseView.findViewById(R.id.tv_VcTitle);
        // The VC title gets the same bold paint treatment, anti-aliasing included.
        tv_VcTitle.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_VcTitle.getPaint().setAntiAlias(true);// 抗锯齿
        tv_VcTitle.getPaint().setFakeBoldText(true);  //加	粗

        rl_worldLineBg = mBaseView.findViewById(R.id.rl_worldLineBg);
        tv_aiWorldLineTips = mBaseView.findViewById(R.id.tv_aiWorldLineTips);
        tv_aiWorldLine = mBaseView.findViewById(R.id.tv_aiWorldLine);
        // The AI world header uses the same bold paint setup as the other titles.
        tv_aiWorldLine.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        tv_aiWorldLine.getPaint().setAntiAlias(true);// 抗锯齿
        tv_aiWorldLine.getPaint().setFakeBoldText(true);  //加	粗

        home_rec_pair_List = (RecyclerView) mBaseView.findViewById(R.id.home_rec_pair_List);
        // Two columns, laid out vertically. Item widths come from the span lookup below.
        lm = new GridLayoutManager(getActivity(), 2);

        lm.setOrientation(GridLayoutManager.VERTICAL);
        // 第三项占满两列
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are zero-based, so position 2 is the third room and takes both
                // columns. With five rooms, items 0 and 1 share the first row, item 2 fills the
                // second row alone, and items 3 and 4 share the third.
                if (position == 2) {
                    return 2;
                }
                return 1;
            }
        });

        // The layout manager must be set before the adapter's data is drawn, or the list would not
        // lay out.
        home_rec_pair_List.setLayoutManager(lm);
        adapterHomePairRoom = new Adapter_Home_Pair_Room(getActivity());
        home_rec_pair_List.setAdapter(adapterHomePairRoom);
        // Nested scrolling is turned off so the list moves with the outer SlideLoadLayout instead
        // of scrolling on its own inside it.
        home_rec_pair_List.setNestedScrollingEnabled(false);


        tv_home_sub_world = mBaseView.findViewById(R.id.tv_home_sub_world);
        home_rec_sub_world_List = mBaseView.findViewById(R.id.home_rec_sub_world_List);
        adapterHomeSubWorldList = new Adapter_Home_SubWorld_List(getActivity());

        home_rec_sub_world_List.setAdapter(adapterHomeSubWorldList);


        home_rec_ai_worldLine_List = mBaseView.findViewById(R.id.home_rec_ai_worldLine_List);
        // Decoration_SpaceItem receives 0 and 5 dp converted to pixels. On a screen with density 3
        // that is about 15 pixels.
        home_rec_ai_worldLine_List.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getActivity(), 5)));
        adapterWorldlineList = new Adapter_WorldlineList(getActivity());
        home_rec_ai_worldLine_List.setAdapter(adapterWorldlineList);


        bannerView = mBaseView.findViewById(R.id.bannerView);
        adapterHomeMainBanner = new Adapter_Home_Main_Banner(getActivity());

        // Alpha animations with zero duration switch opacity at once when started, rather than
        // fading. They are created once here and kept as fields.
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(0);
        disappearAnimation = new AlphaAnimation(1, 0);
        disappearAnimation.setDuration(0);

        img_subjectPostsFrag_vlog_add = mBaseView.findViewById(R.id.img_subjectPostsFrag_vlog_add);
        cl_limit = mBaseView.findViewById(R.id.cl_limit);

        vl_pairRoomBg = mBaseView.findViewById(R.id.vl_pairRoomBg);

        img_home_add = mBaseView.findViewById(R.id.img_home_add);
        // The add button starts hidden. Its click handler is still wired in initListener and
        // reaches the same role-list request as the party menu.
        img_home_add.setVisibility(View.GONE);
        img_home_party_menu = mBaseView.findViewById(R.id.img_home_party_menu);
        img_home_person_menu = mBaseView.findViewById(R.id.img_home_person_menu);


        // This field holds the view with id tl_mainTopicPosts_tabsContainer.
        tl_subjectPosts_tabsContainer = mBaseView.findViewById(R.id.tl_mainTopicPosts_tabsContainer);

        // A selected tab gets a newly created bold black TextView as its custom view. Unselecting
        // sets the custom view to null, so the tab falls back to its default text view. A fresh
        // TextView is built on every selection.
        tl_subjectPosts_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so 11 px stays
                // 11. That number is then applied as sp, so the selected tab text is 11 sp
                // whatever the screen density.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 11, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setText(tab.getText());
                // The custom view replaces the tab's default look only while the tab is selected.
                // That is why the text is copied from tab.getText() each time.
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Clearing the custom view returns the tab to the TabLayout's own text styling.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        tl_mainTopicPosts_ai_tabsContainer = mBaseView.findViewById(R.id.tl_mainTopicPosts_ai_tabsContainer);
        // Zero indicator height hides the underline. The divider drawable set below separates the
        // tabs instead.
        tl_mainTopicPosts_ai_tabsContainer.setSelectedTabIndicatorHeight(0);
        // The first child of a TabLayout is its internal strip of tab views, a LinearLayout.
        // Setting dividers on that strip draws them between the tabs.
        LinearLayout linearLayout = (LinearLayout) tl_mainTopicPosts_ai_tabsContainer.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); //设置分割线的style
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tablayout_divider_vetical));//设置分割线图片
        // 40 pixels of divider padding shortens the divider at the top and bottom, so it does not
        // run the full height of the tabs.
        linearLayout.setDividerPadding(40);//设置分割线的padding值
        mainTopicPosts_ai_viewPager = mBaseView.findViewById(R.id.mainTopicPosts_ai_viewPager);
        cl_ai_bg = mBaseView.findViewById(R.id.cl_ai_bg);
        tl_mainTopicPosts_ai_tabsContainer.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                // Same arithmetic as the subject tabs: 11 px passes through applyDimension
                // unchanged and becomes 11 sp.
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
        // The top tabs use the same select and unselect scheme, with larger text.
        tl_mainTopicPosts.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tv = new TextView(getActivity());

                // 18 px passes through applyDimension unchanged and is applied as 18 sp, so the
                // top tabs show larger text than the 11 sp ranking tabs.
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

        // The AI pager is built later, inside the favourites request callback. The pair-room list
        // and the top pager are built synchronously here.
        initFragmentListAi();
        initFragmentList();
        initFragmentTop();

    }



    private void initFragmentTop() {

        // Clearing first keeps fragmentTop at exactly the two top pages when this runs again for a
        // recreated view.
        fragmentTop.clear();
        fragmentHomeRecommend = new Fragment_Home_Recommend();
        fragmentTop.add(fragmentHomeRecommend);
        fragmentHomeCreatingDrama = new Fragment_Home_CreatingDrama();
        fragmentTop.add(fragmentHomeCreatingDrama);

        // The child fragment manager is used because these pages are nested inside this fragment,
        // so their lifecycle follows this fragment's.
        SubjectPostsFragmentAdapter subjectPostsFragmentAdapter = new SubjectPostsFragmentAdapter(getChildFragmentManager(), fragmentTop, fragmentTitleTop);
        mainTop_ai_viewPager.setAdapter(subjectPostsFragmentAdapter);

        // setupWithViewPager creates one tab per adapter page and takes the tab titles from
        // getPageTitle, that is, from fragmentTitleTop.
        tl_mainTopicPosts.setupWithViewPager(mainTop_ai_viewPager);
        mainTop_ai_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 0 searches users, scripts and VCs with flag 0; any other page searches
                // scripts only, with flag 4. Only onPageSelected updates these, so until the first
                // page change the hint keeps its initial text.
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

        // Adds a pair-room fragment to fragmentList.
        fragmentHomePairRoom = new Fragment_Home_PairRoom();
        fragmentList.add(fragmentHomePairRoom);
    }
    private void initFragmentListAi() {

        // Requests page 1 with 10 entries per page. The AI pager and its tabs are created in that
        // request's callback, and the 10 is also handed to each tab fragment as its page size.
        network_selectAiFavesList(1, 10);
    }


    @Override
    public void onStart() {
        // Runs on every start, not only the first one.
        super.onStart();
        // For logged-in users each start passes true to ClientHandler.actionStop. This is the same
        // value that sets rearStage in FrontEvent and in the type-1 broadcast.
        if (VCApplication.getInstance().isHasLogin()) {
            ClientHandler.actionStop(true);
        }
    }

    /**********************各种广播接收****************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Follow_Number_Event event) {
        if (event != null) {
            String followNumber = SharedPreferenceUtil.getString("followNumber");
            LogManager.i("有人关注我home" + followNumber);
            if (followNumber != null) {
                if (!TextUtils.isEmpty(followNumber)) {
                    Integer.parseInt(followNumber);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FrontEvent event) {
        // Keeps rearStage and the client's flag in step with the foreground state posted on the
        // EventBus.
        if (event != null) {
            rearStage = event.isRearStage();

            LogManager.i("rearStage首页== " + rearStage);
            ClientHandler.actionStop(event.isRearStage());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_SwitchFragment event) {
        // Subscribed on the main thread, so selecting a tab here touches views on the right
        // thread.
        if (event != null) {
            // Selects the second top tab, which exists once initFragmentTop has run. Through
            // setupWithViewPager this moves the pager, and onPageSelected then sets flag to 4 and
            // the scripts-only hint.
            tl_mainTopicPosts.getTabAt(1).select();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_HomeAiHeight event) {
        if (event != null) {
            LogManager.i("派对房数量== " + event.getNumber());
        }
    }


    /**********************接收登陆成功消息****************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Login code 11 does what initView skips for guests: it starts a NettyServer with the
        // shared handler and gives the handler to NettyClient. It then fetches reward counts and
        // the AI world list, and asks the recommend page to reload its worlds. Any other login
        // code is ignored here.
        if (event != null) {
            if (event.getLogin() == 11) {
                LogManager.i("登录成功11");

                // Starting the server here covers users who logged in after the view was built,
                // since initView only starts it when a login already exists.
                NettyServer nettyServer = new NettyServer();
                nettyServer.setHandler(handler);
                nettyServer.startServer();
                NettyClient.getInstance().setHandler(handler);

                // Reward counts can immediately start the new-user chain through key 40, so a
                // fresh login may bring up sign-in or gift dialogs.
                getRewardFinishCount();

                network_selectAiWorldGList();

                // The recommend page exists only after initFragmentTop has run, so the null check
                // covers an event that arrives before the view is built.
                if (fragmentHomeRecommend != null) {
                    fragmentHomeRecommend.selectAiWorldGList();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Refresh_Tab_All_Event refreshEvent) {
        if (refreshEvent != null) {
            LogManager.i("发布完成刷新   " + refreshEvent.getCode());
            // Code 1 asks the home dialog callback to decide whether to show its dialog; other
            // codes are only logged. The callback is null when the fragment was recreated by the
            // framework.
            if (refreshEvent.getCode() == 1) {
                if (homepageDialogCallback != null) {
                    homepageDialogCallback.isShowDialog();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PurchaseVipEvent refreshEvent) {
        // Reloads the user from the server, so the VIP fields that getUserInfoByID saves reflect
        // the purchase.
        if (refreshEvent != null) {
            getUserInfoByID();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are reread on every resume, so changes made on other screens, such as
        // logging in or switching roles, show up when the tab returns.
        entityUser = VCApplication.getInstance().getUserEntity();
        addRole = SharedPreferenceUtil.getSelectedAddRole();

        String followNumber = SharedPreferenceUtil.getString("followNumber");
        LogManager.i("有人关注我home" + followNumber);
        // Clearing the stamp list on every resume lets messages from a new session be processed
        // even when their stamps match earlier ones.
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        if (followNumber != null) {
            if (!TextUtils.isEmpty(followNumber)) {
                Integer.parseInt(followNumber);
            }
        }

        // Reset before the reward counts arrive, so only the new response decides whether the task
        // badge is hidden.
        isShowTask = false;

        // Guests skip wishes, reward counts and the prop badge, because all three need a user on
        // the server.
        if (VCApplication.getInstance().isHasLogin()) {
            network_findFirstData();
            getRewardFinishCount();
            network_findUserPropNum();
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that initView registered on the activity, so registrations
        // never pile up across view recreations. EventBus stays registered until onDestroy.
        super.onDestroyView();
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /*****************************************加载完成**************************************************/
    private void refreshHomepage() {
        // Restarts paging at 1 and asks for the first party-room page with isRestructure true, so
        // the ranking tabs are redrawn with a new role limit.
        pageNum = 1;
        network_selectPiaPlayingRoomList(pageNum, true);

        if (VCApplication.getInstance().isHasLogin()) {
            getRewardFinishCount();
        }

        // Runs before the request answers, so the refresh indicator closes at once. The response
        // calls stopRefreshing again, which does nothing when the indicator is already closed.
        stopRefreshing(sll_personalCanter_frag);
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing(SlideLoadLayout slideLoadLayout) {
        // Each state is reset only when it is set, and a null layout is skipped. Calling this
        // repeatedly, as refreshHomepage and the page callbacks do, only closes what is still
        // open.
        LogManager.d("close load status");
        if (slideLoadLayout != null && slideLoadLayout.isRefreshing()) {
            slideLoadLayout.setRefreshing(false);
        }
        if (slideLoadLayout != null && slideLoadLayout.isLoadingMore()) {
            slideLoadLayout.setLoadingMore(false);
        }
    }


    private void initListener() {
        // Every field used below is assigned in initView, which is why initListener runs after it
        // in onCreateView.
        img_home_add.setOnClickListener(this);
        sll_personalCanter_frag.setOnRefreshListener(this);
        sll_personalCanter_frag.setOnLoadMoreListener(this);
        img_home_party_menu.setOnClickListener(this);
        img_home_person_menu.setOnClickListener(this);
        rl_title_bar.setOnClickListener(this);
        CRHV_personalFrag_headImg.setOnClickListener(this);
        CRHV_Novice_headImg.setOnClickListener(this);
        img_subjectPostsFrag_vlog_add.setOnClickListener(this);
        img_novice_tutorial.setOnClickListener(this);
        tv_novice_tutorial.setOnClickListener(this);
        tv_ai_more.setOnClickListener(this);
        img_training_plan.setOnClickListener(this);
        tv_home_sub_world.setOnClickListener(this);
        cl_limit.setOnClickListener(this);
        edit_home_search.setOnClickListener(this);
        // Guests go to login. Logged-in users with no role, or a role id of 0 or less, get a
        // prompt to create one. With a role, isJoin 1 joins the world straight away; any other
        // value opens the join screen for result, carrying the world, the role, the whole list and
        // the tapped position.
        adapterWorldlineList.setSelectedListener(new Adapter_WorldlineList.OnItemFocusListener() {
            @Override
            public boolean onItemCheckSelected(int position, Object obj, boolean isCheckSelected) {
                // The adapter passes its item as an Object; a null item makes the tap do nothing.
                AvatarAiWorldGResponse joinAiWorldG = (AvatarAiWorldGResponse) obj;
                if (joinAiWorldG != null) {
                    if (VCApplication.getInstance().isHasLogin()) {
                        // The selected role is read again at tap time rather than taken from the
                        // onResume copy, so a role switched elsewhere since then is used.
                        addRole = SharedPreferenceUtil.getSelectedAddRole();
                        // An id of 0 or less counts as having no role, the same rule used by the
                        // training plan, sub-world and join-room paths.
                        if (addRole != null && addRole.getAvatarRoleId() > 0) {
                            LogManager.i("切换VC的id== " + addRole.getAvatarRoleId());
                            LogManager.i("是否加入== " + joinAiWorldG.getIsJoin());
                            // isJoin is a boxed Integer, so the null check must come first;
                            // comparing a null Integer with 1 would throw.
                            if (joinAiWorldG.getIsJoin() != null && joinAiWorldG.getIsJoin() == 1) {
                                network_joinAiWorldG(joinAiWorldG);
                            } else {
                                // The carry data holds the world, the role and the full world
                                // list, so the join screen receives the tapped world with its
                                // siblings.
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setAvatarAiWorldGResponse(joinAiWorldG);
                                if (addRole != null) {
                                    carryData.setAddRole(addRole);
                                }
                                if (avatarAiWorldGResponseList != null) {
                                    carryData.setAvatarAiWorldGResponseList(avatarAiWorldGResponseList);
                                }
                                carryData.setPosition(position);
                                IntentData.startNewActivityForResult(getActivity(), Act_JoinGame.class, carryData);
                            }
                        } else {
                            // The left button opens role creation; the right button only closes
                            // the prompt.
                            ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {

                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                                }

                                @Override
                                public void doRightJob() {

                                }
                            });
                            dialog.show();
                        }
                    } else {

                        // Login type 11 is the value every guest branch in this class passes to
                        // the union login screen.
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setLoginType(11);
                        IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                    }
                }
                return false;
            }

        });


        // Chooses the join request by liveType and login state. piaLive rooms use
        // network_joinLiveRoom, or its visitor variant for guests. avatarLive rooms use
        // network_modellingJoinLiveRoom, or for guests first start a NettyServer and hand the
        // handler to NettyClient before the visitor join, because initView did not start one for
        // them. Other liveType values do nothing.
        adapterHomePairRoom.setSelectedListener(new Adapter_Home_Pair_Room.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {

                Entity_SelectPartyList room = (Entity_SelectPartyList) obj;
                if (room != null) {
                    // The constant is written first in the comparison, so a room with a null
                    // liveType falls through without throwing.
                    if ("piaLive".equals(room.getLiveType())) {
                        // entityUser is the onResume snapshot, so the login state used here is the
                        // one from the last resume.
                        if (entityUser != null)
                            network_joinLiveRoom(room.getRoomId());
                        else {
                            network_joinLiveRoomByVisitor(room.getRoomId());
                        }
                    } else if ("avatarLive".equals(room.getLiveType())) {
                        if (entityUser != null)
                            network_modellingJoinLiveRoom(room.getRoomId());
                        else {
                            // The server must be running before the visitor enters the room, and
                            // initView only starts it for logged-in users.
                            NettyServer nettyServer = new NettyServer();
                            nettyServer.setHandler(handler);
                            nettyServer.startServer();
                            NettyClient nettyClient = NettyClient.getInstance();
                            nettyClient.setHandler(handler);
                            network_touristJoinLiveRoomByVisitor(room.getRoomId());
                        }

                    }
                }
                return false;
            }

            @Override
            public boolean onItemBannerSelected(int position, Object obj) {
                return false;
            }
        });

        adapterHomeSubWorldList.setSelectedListener(new Adapter_Home_SubWorld_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {
                // Needs login, a non-blank bound name of type 30 or 40, and a selected role.
                // Missing login opens login with type 11, a missing name opens binding, and a
                // missing role opens role creation.
                if (VCApplication.getInstance().isHasLogin()) {
                    // A local copy fetched fresh here shadows the field, so this check does not
                    // depend on the onResume snapshot.
                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> entity_userNameList = null;
                    String userName = null, calnonorNo = null;
                    if (entityUser != null && entityUser.getUserId() > 0) {
                        entity_userNameList = entityUser.getUserNameResponseList();
                    }

                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                        // name types 30 and 40 are the bound account names; without either one the user must bind first
                        for (int i = 0; i < entity_userNameList.size(); i++) {
                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                            switch (entityUserNameDb.getNameType()) {
                                case 30:
                                    userName = entityUserNameDb.getUserName();
                                    break;
                                case 40:
                                    calnonorNo = entityUserNameDb.getUserName();
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Both names blank means neither account type is bound, and the user must
                        // go through binding first.
                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                        } else {

                            // The adapter's Object is cast to its sub-world item only once the
                            // bound-name check has passed.
                            Entity_Home_SubWorld entity_home_subWorld = (Entity_Home_SubWorld) obj;
                            if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                // Only the world id, the world name and the selected role as top
                                // role are copied. The details screen receives these new objects,
                                // not the adapter's item or the stored role itself.
                                Entity_Sub_World temp_subWorld = new Entity_Sub_World();
                                temp_subWorld.setAvatarWorldId(entity_home_subWorld.getAvatarWorldId());
                                temp_subWorld.setWorldName(entity_home_subWorld.getWorldName());
                                temp_subWorld.setTopRoleId(addRole.getAvatarRoleId());


                                // The role copy carries only id, name and sex, so no other field
                                // of the stored role reaches the details screen.
                                Entity_AddRole role = new Entity_AddRole();
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                role.setAvatarRoleId(addRole.getAvatarRoleId());
                                role.setName(addRole.getName());
                                role.setSex(addRole.getSex());

                                carryData.setAddRole(role);
                                carryData.setTemp_SubWorld(temp_subWorld);
                                IntentData.startNewActivity(getActivity(), Act_Sub_WorldDetails.class, carryData);
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                            }
                        }
                    } else {
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                    }

                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                }
                return false;
            }
        });
        // Resolves a tapped banner. A legal link opens in the in-app web view titled with the app
        // name. Otherwise a JSON linkUrl with bannerType picks a target screen, with bannerId as
        // its id. The whole body sits inside a catch, so malformed JSON or a non-numeric bannerId
        // only prints a stack trace.
        adapterHomeMainBanner.setSelectedListener(new Adapter_Home_Main_Banner.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object obj, boolean isFocus) {

                try {

                    // A null or empty list ignores the tap.
                    if (bannerList != null && bannerList.size() > 0) {
                        // A position past the end of the list is ignored rather than throwing.
                        if (position < bannerList.size()) {
                            Entity_Mall_Banner entityMallBanner = bannerList.get(position);
                            if (entityMallBanner != null) {
                                // Anything StringUtil accepts as a legal link opens in the web
                                // view. Only other strings go on to JSON parsing.
                                if (StringUtil.isLegalLink(entityMallBanner.getLinkUrl())) {
                                    Unified_WebView_Util webUtil = new Unified_WebView_Util(getActivity());
                                    webUtil.loadWapUrl(getString(R.string.app_name), entityMallBanner.getLinkUrl());
                                } else {
                                    LogManager.d("banner.linkUrl() is \n" + entityMallBanner.getLinkUrl());

                                    // Only a non-blank string for which judgeJsonFormat returns 1
                                    // is parsed as JSON. Any other string is just logged.
                                    if (StringUtil.isNotBlank(entityMallBanner.getLinkUrl()) && StringUtil.judgeJsonFormat(entityMallBanner.getLinkUrl()) == 1) {

                                        // fastjson's JSONObject is used here; the socket handler
                                        // uses org.json instead.
                                        JSONObject jsonObject = JSONObject.parseObject(entityMallBanner.getLinkUrl());

                                        if (jsonObject.containsKey("bannerType")) {
                                            String bannerType = jsonObject.getString("bannerType");
                                            LogManager.i("bannerType " + bannerType);
                                            // jumpID stays 0 when bannerId is absent, and the
                                            // target screens still open with id 0.
                                            long jumpID = 0;
                                            if (jsonObject.containsKey("bannerId")) {
                                                // bannerId is read as a string and then parsed, so a
                                                // numeric id written as text works too. A
                                                // non-numeric id throws, and the outer catch absorbs
                                                // it.
                                                jumpID = Long.parseLong(jsonObject.getString("bannerId"));
                                                LogManager.i("bannerId " + jumpID);
                                            }

                                            // If the bannerType key holds a null value, equals
                                            // throws and the outer catch ends handling. An unknown
                                            // bannerType matches no branch and the tap does
                                            // nothing.
                                            if (bannerType.equals("SUBJECT")) {
                                                Entity_Subject entitySubject = new Entity_Subject();
                                                entitySubject.setSubjectId(jumpID);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntity_subject(entitySubject);
                                                IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, carryData);
                                            } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                                // Opens the personal homepage of the user whose id
                                                // is jumpID, with no login check.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setUserID(jumpID);
                                                IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, carryData);
                                            } else if (bannerType.equals("POSTS")) {
                                                // Posts and theatres need a server lookup before a
                                                // screen can open, so they go through
                                                // getPostsDetailById and TheatreRequest.
                                                getPostsDetailById(jumpID);
                                            } else if (bannerType.equals("THEATRE")) {
                                                // TheatreRequest does its own login and bound-name
                                                // checks after the theatre comes back.
                                                TheatreRequest(jumpID);
                                            } else if (bannerType.equals("SPECIALIP")) {
                                                // Special IP pages reuse Entity_Subject to carry
                                                // jumpID as the subject id.
                                                Entity_Subject entitySubject = new Entity_Subject();
                                                entitySubject.setSubjectId(jumpID);
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                carryData.setEntity_subject(entitySubject);
                                                IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, carryData);
                                            } else if (bannerType.equals("MALL")) {
                                                // MALL, USERTASK, RECHARGE, PACKAGE, DRAW and
                                                // SHOPPING repeat one gate. Guests go to login with
                                                // request code 1010, and users without a non-blank
                                                // type 30 or 40 name go to binding. MALL, RECHARGE,
                                                // PACKAGE and SHOPPING then open their screen for
                                                // result 7788; USERTASK and DRAW open without a
                                                // result.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        // If a name type occurs more than once, the last
                                                        // entry in list order wins, because each match
                                                        // overwrites the variable.
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        // The target opens only when at least one of the two
                                                        // names is non-blank.
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                        } else {
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            // The shop is opened through getContext() with
                                                            // request code 7788. For an attached fragment the
                                                            // context is the hosting activity.
                                                            IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, carryData, 7788);
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, carryData);
                                                    }
                                                } else {
                                                    // Guests are sent to login for result 1010, so the
                                                    // host can react after they return.
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setLoginType(11);
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                }

                                            } else if (bannerType.equals("USERTASK")) {
                                                // Same gate as the mall; the task screen opens
                                                // without a result code.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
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

                                                // Same gate; the account payment screen opens for
                                                // result 7788.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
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

                                                // Same gate; the knapsack screen opens for result
                                                // 7788.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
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

                                                // Not gated: the points home opens for guests too,
                                                // with the user attached only when one is cached.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                if (entityUser != null) carryData.setEntityUser(entityUser);
                                                IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, carryData);

                                            } else if (bannerType.equals("DRAW")) {

                                                // Same gate; the luck-draw screen opens without a
                                                // result code.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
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
                                                // Same gate; the modelling shop opens for result
                                                // 7788.
                                                String userName = null, calnonorNo = null;
                                                if (VCApplication.getInstance().isHasLogin()) {
                                                    Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                                                    List<Entity_UserName_DB> entity_userNameList = null;
                                                    if (entityUser != null && entityUser.getUserId() > 0) {
                                                        entity_userNameList = entityUser.getUserNameResponseList();
                                                    }
                                                    if (entity_userNameList != null && entity_userNameList.size() > 0) {
                                                        for (int i = 0; i < entity_userNameList.size(); i++) {
                                                            Entity_UserName_DB entityUserNameDb = entity_userNameList.get(i);
                                                            switch (entityUserNameDb.getNameType()) {
                                                                case 30:
                                                                    userName = entityUserNameDb.getUserName();
                                                                    break;
                                                                case 40:
                                                                    calnonorNo = entityUserNameDb.getUserName();
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (StringUtil.isBlank(userName) && StringUtil.isBlank(calnonorNo)) {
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
                                                // Opens no screen here. It posts an IntentJumpEvent
                                                // naming Fragment_Tab_Home_PersonalCenter with
                                                // isShowPower 1, and whatever subscribes to that
                                                // event carries out the jump.
                                                IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                                intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                                intentJumpEvent.setIsShowPower(1);
                                                EventBus.getDefault().post(intentJumpEvent);

                                            } else if (bannerType.equals("VipRecharge")) {
                                                // VIP recharge opens for result 7788 without any
                                                // login check.
                                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, carryData, 7788);

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in parsing or opening is printed and swallowed, so a malformed
                    // banner ends the tap instead of crashing the fragment.
                    e.printStackTrace();
                }
                return false;
            }
        });
    }



    //加入平台AI世界观
    private void network_joinAiWorldG(AvatarAiWorldGResponse avatarAiWorldGResponse) {

        // Posts the world id and the selected role id. On success the data field holds the game id
        // as text, and the game home page opens with role, world and that id. A null or blank data
        // field, a failure and a timeout all leave the user on the home tab without a message.
        Network_JoinAiWorldG joinAvatarAiWorldG = new Network_JoinAiWorldG();

        if (avatarAiWorldGResponse != null) {
            joinAvatarAiWorldG.setAvatarAiWorldId(avatarAiWorldGResponse.getAvatarAiWorldId());
        }
        if (addRole != null) {
            joinAvatarAiWorldG.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), joinAvatarAiWorldG, RoleModelGResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {

                // String.valueOf turns a null into the text "null", but the null check beside it
                // stops that case before parsing.
                String data = String.valueOf(response_jsonModel.getData());
                if (response_jsonModel.getData() != null && StringUtil.isNotBlank(data)) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    if (addRole != null) {
                        carryData.setAddRole(addRole);//切换的角色
                    }
                    LogManager.i("刷新切换角色id1== " + (addRole != null ? addRole.getAvatarRoleId() : null));
                    carryData.setAvatarAiWorldGResponse(avatarAiWorldGResponse);
                    // Long.parseLong throws if the data is not a number.
                    carryData.setPiaDramaId(Long.parseLong(data));//啊派对剧本id
                    LogManager.i("avatarAiWorldGameId== " + data);
                    // Opened for result, so the host activity receives the game screen's result.
                    IntentData.startNewActivityForResult(getActivity(), Act_Game_HomePage.class, carryData);

                }
            }

            // Failures do nothing, so a rejected join gives the user no feedback from this class.
            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);

    }

    @Override
    public void onClick(View v) {
        // One switch over view ids for the header. Party menu and add both load the role list and
        // open the create-room dialog. Training plan, task and luck draw share the login and
        // bound-name gate. Sub-world overview, search and AI more open directly. The tutorial and
        // novice entries open without any check.
        switch (v.getId()) {
            // Both create buttons go to network_selectAvatarRoleListByUserIdClick, which needs a
            // role before the dialog can open.
            case R.id.img_home_party_menu://创建模型
                network_selectAvatarRoleListByUserIdClick();

                break;
            case R.id.img_training_plan://训练计划
                // The training plan needs login, a non-blank name of type 30 or 40, and a role
                // with id above 0. Each missing piece sends the user to login, binding or the
                // create-VC prompt, in that order of checks.
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    if (listUserName != null && listUserName.size() > 0) {
                        // As elsewhere, the last entry of each name type wins if a type appears
                        // more than once.
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            // return leaves onClick at once; since nothing follows the switch,
                            // break would have the same effect.
                            return;
                        } else {

                            BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                            // A role with id 0 or less gets the create-VC prompt instead of the
                            // plan.
                            if (addRole != null && addRole.getAvatarRoleId() > 0) {
                                carryData1.setAddRole(addRole);//切换的角色
                                IntentData.startNewActivityForResult(getActivity(), Act_Training_Plan.class, carryData1);
                            } else {
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                                    @Override
                                    public void doLeftJob() {
                                        BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();//人物建模界面
                                        IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData1);
                                    }

                                    @Override
                                    public void doRightJob() {
                                    }
                                }).show();
                            }

                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }

                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);//联合登录
                    IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData2);
                }
                break;
            case R.id.CRHV_personalFrag_headImg://任务
                // The task screen needs login and a bound name but not a role; the selected role
                // is attached only when one exists.
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    if (listUserName != null && listUserName.size() > 0) {
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            return;
                        } else {

                            BaseIntent_CarryData carryData1 = new BaseIntent_CarryData();
                            // A null role is simply left out of the carry data, so the task screen
                            // may receive none.
                            if (addRole != null) {
                                carryData1.setAddRole(addRole);//切换的角色
                            }

                            IntentData.startNewActivity(getActivity(), Act_User_Task.class, carryData1);
                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }

                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);//联合登录
                    // Guests reach login for result 1010 here, while the training-plan branch
                    // opens login without a result code.
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData2, 1010);
                }
                break;

            case R.id.img_home_add://创建
                network_selectAvatarRoleListByUserIdClick();
                break;

            case R.id.tv_home_sub_world://子世界总览
                // The overview opens without any login check, with event type true and the
                // selected role when there is one.
                BaseIntent_CarryData carryData3 = new BaseIntent_CarryData();
                if (addRole != null) {
                    carryData3.setAddRole(addRole);//切换的角色
                }
                carryData3.setEventType(true);//设置标记
                IntentData.startNewActivityForResult(getActivity(), Act_Modelling_SubWorld.class, carryData3);
                break;
            case R.id.edit_home_search://搜索
                BaseIntent_CarryData carryData4 = new BaseIntent_CarryData();//搜索界面
                // flag holds the selected top page's scope: 0 for the first page, 4 for the
                // second.
                carryData4.setPostsType(flag);
                IntentData.startNewActivity(getContext(), Act_Interchangeable_search.class, carryData4);

                break;
            case R.id.tv_ai_more://更多(AI排行界面)
                BaseIntent_CarryData aicarryData = new BaseIntent_CarryData();
                // positionType is the selected AI ranking tab index, and it stays 0 until the user
                // swipes.
                aicarryData.setPostsType(positionType);
                IntentData.startNewActivityForResult(getActivity(), Act_Chatting_Ranking.class, aicarryData);
                break;

            //好运骰
            case R.id.cl_limit:
                // Same gate as the task entry but without a role; on success the luck-draw screen
                // opens.
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    List<Entity_UserName_DB> listUserName = null;
                    if (userEntity != null && userEntity.getUserId() > 0) {
                        listUserName = userEntity.getUserNameResponseList();
                    }

                    String phone = null;
                    String alipay = null;
                    if (listUserName != null && listUserName.size() > 0) {
                        for (int i = 0; i < listUserName.size(); i++) {
                            Entity_UserName_DB userName_db = listUserName.get(i);
                            int nameType = userName_db.getNameType();
                            switch (nameType) {
                                case 30://手机号
                                    phone = userName_db.getUserName();
                                    break;
                                case 40://支付宝
                                    alipay = userName_db.getUserName();
                                    break;
                            }
                        }
                        if (StringUtil.isBlank(phone) && StringUtil.isBlank(alipay)) {
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                            return;
                        } else {
                            BaseIntent_CarryData jgRemindbagData = new BaseIntent_CarryData();
                            IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, jgRemindbagData);
                        }
                    } else {
                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                        return;
                    }
                } else {//没登录，跳登录界面
                    BaseIntent_CarryData carryData2 = new BaseIntent_CarryData();
                    carryData2.setLoginType(11);//联合登录
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData2, 1010);
                }
                break;
            //点击新手教程
            case R.id.tv_novice_tutorial:
                // Opens the tutorial page in the shared web view helper, with the tutorial title.
                new Unified_WebView_Util(getContext()).loadWapUrlAction_Down("新手教程", "https://tutorial.demo-host.example/howtovc.html");
                break;
            //新手礼包
            case R.id.CRHV_Novice_headImg:
                // piaNovice false goes to the novice-road screen, which opens for result 1010.
                BaseIntent_CarryData carryData5 = new BaseIntent_CarryData();
                carryData5.setPiaNovice(false);
                IntentData.startNewActivityForResult(getActivity(), Act_Novice_Road.class, carryData5, 1010);
                break;
        }
    }

    //查询用户的VC角色列表
    private void network_selectAvatarRoleListByUserId() {


        // Loads the user's roles and replaces addRoleList with them. It clears the stored role,
        // saves the first role as selected, and opens the pair screen for result 7788. With no
        // roles the stored role stays cleared and the create-VC prompt appears.
        Network_SelectAvatarRoleListByUserId getMyRoleList = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(getContext(), getMyRoleList, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {

                // fastjson turns the raw data into a JSON string and parses it back, which yields
                // typed Entity_AddRole objects from whatever generic structure the response held.
                List<Entity_AddRole> addRoleList1 = JSON.parseArray(JSON.toJSONString(response_jsonModel.getData()), Entity_AddRole.class);

                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }
                if (addRoleList1 != null && addRoleList1.size() > 0) {
                    addRoleList.addAll(addRoleList1);
                }


                // The stored role is cleared before the result is checked, so a user whose roles
                // are all gone ends up with no stored role.
                SharedPreferenceUtil.clearAddRole();//先清除数据

                // The first role in server order becomes the default selection.
                if (addRoleList != null && addRoleList.size() > 0) {//默认选择集合中的第一个角色
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    BaseIntent_CarryData addComData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Pair.class, addComData, 7788);
                } else {//需要去创建自己的vc
                    new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "请先创建自己的VC哦", "去创建", " 知道了", new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doLeftJob() {
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();//人物建模界面
                            IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, carryData);
                        }

                        @Override
                        public void doRightJob() {

                        }
                    }).show();

                }

            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }


    @Override
    public void onDestroy() {
        // EventBus is unregistered here and not in onDestroyView, so subscriptions stay active
        // while the fragment exists without a view.
        super.onDestroy();
        // Unregistering pairs with the guarded register in initView; after this no event reaches
        // the fragment.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads only the party rooms and the reward counts, not the head banner
        // or the AI tabs.
        refreshHomepage();
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, and the failure callbacks restore the old value. For
        // example pageNum 2 becomes 3, and if page 3 fails it goes back to 2.
        pageNum++;
        network_selectPiaPlayingRoomList(pageNum, false);
    }


    //查询任务奖励完成数量
    private void getRewardFinishCount() {

        // Fetches a map from reward keys to counts. Key "40" goes to isNewUser. Any other key with
        // a count above 0 sets isShowTask, which hides the task badge three seconds later. For
        // example {40: 0, 10: 2} starts the sign-in chain and also sets isShowTask.
        Network_RewardFinishCount rewardFinishCount = new Network_RewardFinishCount();
        RequestManager.getInstance().requestComDataByGet(getActivity(), rewardFinishCount, HashMap.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String backJson) {
                if (response_jsonModel != null && response_jsonModel.getData() != null) {
                    // The parsed callback object is iterated, not the raw data field.
                    HashMap<String, Integer> hashMap = (HashMap<String, Integer>) o;
                    LogManager.i("hashMap== " + hashMap);
                    //遍历map集合
                    Iterator<String> iterator = hashMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        //获取key
                        String key = iterator.next();
                        // Keys are compared as strings, so the server's key must be exactly "40".
                        if (key.equals("40")) {
                            LogManager.i("新手礼包== " + hashMap.get(key));
                            isNewUser(hashMap.get(key));

                        } else {
                            LogManager.i("key=" + key);
                            LogManager.i("value=" + hashMap.get(key));
                            // A single positive count among the other keys is enough to set
                            // isShowTask.
                            if (hashMap.get(key) > 0) {
                                isShowTask = true;
                                LogManager.i("value有任务奖励== " + hashMap.get(key));

                            }
                        }

                    }
                    // isShowTask is checked after the whole map has been walked, so its position
                    // among the keys does not matter.
                    if (isShowTask) {
// 延时3000毫秒执行run方法
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_task_unread.setVisibility(View.GONE);
                            }
                        }, 3000);
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String backJson) {

            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }



    /*
     ************************************第0步请求有效签到id************************************
     */
    private void requestValidMissionSign() {
        // Step 0 of sign-in: fetches the currently valid sign-in record and passes its id to
        // requestMissionSign. A null record stops the chain, and failures are silent.
        Network_SelectValidMissionSign network_selectValidMissionSign = new Network_SelectValidMissionSign();
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_selectValidMissionSign, Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                Entity_Sign_Task entity_sign_task = (Entity_Sign_Task) o;

                if (entity_sign_task != null) {
                    // The id is boxed, so requestMissionSign can tell a missing id apart from
                    // zero.
                    requestMissionSign(entity_sign_task.getMissionSignId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /*
     ************************************请求签到*************************************
     */
    private void requestMissionSign(Long missionSignId) {
        // Posts the sign-in with the cached user id and, only when it is positive, the sign-in id.
        // A null or 0 id is left out of the request. On success the sign-in dialog is created and
        // shown once per fragment instance.
        Network_MissionSign networkMissionSign = new Network_MissionSign();
        Entity_User entityUser = this.entityUser;
        // The user id comes from the onResume snapshot; if that snapshot is null the request goes
        // without one.
        if (null != entityUser) networkMissionSign.setUserId(entityUser.getUserId());

        //如果传入ID则把参数传入
        if (missionSignId != null && missionSignId > 0L)
            networkMissionSign.setMissionSignId(missionSignId);

        RequestManager.getInstance().requestComDataByPost(getActivity(),
                networkMissionSign,
                Entity_Sign_Task.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_jsonModel, Object o, String s) {
                        LogManager.i("签到成功");
                        // The dialog is built only while the field is null, so a second successful
                        // sign-in in the same fragment neither rebuilds nor shows it.
                        if (null == dialogSignInTask) {
                            dialogSignInTask = new Dialog_SignIn_Task(getActivity(), true)
                                    .setSelectedCallback(new Dialog_SignIn_Task.OnSelectCompletedCallback() {
                                        @Override
                                        public void onCompleted(int clickType) {
                                            // Choice 0 leads to the new-user gift when the
                                            // guide-completed flag is set, or else to the
                                            // advertisement banner. Choice 1 opens the modelling
                                            // shop labelled as sign-in. Choice 2 opens VIP
                                            // recharge. Both screens open for result 7788.
                                            switch (clickType) {
                                                case 0:
                                                    if (SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted")){
                                                        //显示新人大礼包弹框
                                                        dialogNewUserGift = new Dialog_New_User_Gift(getActivity())
                                                                .setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                                                                    @Override
                                                                    public void onCompleted(int clickType) {
                                                                        IntentData.startNewActivity(getActivity(), Act_User_Task.class
                                                                                , new BaseIntent_CarryData());
                                                                    }
                                                                });
                                                        if (dialogNewUserGift != null) {
                                                            dialogNewUserGift.show();
                                                        }
                                                    }else {
                                                        getHomeBannerConfig();
                                                    }
                                                    break;
                                                // The shop screen is told it was entered from
                                                // sign-in through its main name.
                                                case 1:
                                                    BaseIntent_CarryData entity = new BaseIntent_CarryData();
                                                    entity.setShopMain_name("签到");
                                                    //进入去模型商城
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Modelling_Shop_Main.class, entity, 7788);
                                                    break;
                                                // Recharge opens with empty carry data.
                                                case 2:
                                                    //进入去充值
                                                    BaseIntent_CarryData entityVip = new BaseIntent_CarryData();
                                                    IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, entityVip, 7788);
                                                    break;
                                            }
                                        }
                                    });
                            dialogSignInTask.show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_jsonModel, Object o, String s) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 检查是否有新的愿望
     */
    private void network_findFirstData() {
        // Asks for finished wishes and opens one Dialog_Wish_Home per wish at once, so several
        // wishes stack several dialogs. Choosing one opens a type-1 chat with that wish's user in
        // a new task, while room chats in this class use type 2.
        Network_FindFirstData findFirstData = new Network_FindFirstData();

        RequestManager.getInstance().requestComDataByGet(getContext(), findFirstData, WishFinishBean.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                        WishFinishBean data = (WishFinishBean) responseSupport;

                        // A null result, a null wish list or an empty list shows nothing.
                        if (null != data && null != data.getWishList() && data.getWishList().size() > 0) {
                            for (int i = 0; i < data.getWishList().size(); i++) {
                                new Dialog_Wish_Home(getActivity(), data.getWishList().get(i)
                                        , new Dialog_Wish_Home.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(WishFinish wish) {
                                        // The chat id is the wish's user id as text.
                                        ChatInfo info = new ChatInfo();
                                        info.setType(1);
                                        info.setId(String.valueOf(wish.getUserId()));
                                        info.setChatName(wish.getUserName());
                                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                                        intent.putExtra("chatInfo", info);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                        return false;
                                    }
                                }).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true);
    }

    /*
     ************************************第1步请求是否是新用户***************************************
     */
    private void isNewUser(final int type) {
        // type is the reward count under key 40. Zero starts sign-in through
        // requestValidMissionSign. Any other value shows the new-user gift dialog when the
        // guide-completed flag is set, and otherwise fetches the advertisement banner.
        if (type == 0) {
            //请求有效签到id
            requestValidMissionSign();
        } else {
            LogManager.i("是否是新手" + SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted"));
            // The same flag decides between gift and advertisement after the sign-in dialog too,
            // so both paths lead to the same place.
            if (SharedPreferenceUtil.getBoolean("isNewUserGuideCompleted")) {
                //显示新人大礼包弹框
                dialogNewUserGift = new Dialog_New_User_Gift(getActivity())
                        .setSelectedCallback(new Dialog_New_User_Gift.OnSelectCompletedCallback() {
                            @Override
                            public void onCompleted(int clickType) {
                                IntentData.startNewActivity(getActivity(), Act_User_Task.class
                                        , new BaseIntent_CarryData());
                            }
                        });
                dialogNewUserGift.show();
            } else {
                getHomeBannerConfig();
            }
        }
    }

    /*
     ************************************第2步加入语音房间**************************************
     */
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail, int startType) {
        // Opens the voice room screen for a pia room. It carries chat info with id "pia_" plus the
        // room id, the join data, the drama detail and the start type. Afterwards it posts
        // Event_WsRoom so subscribers learn that a room was entered.
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId("pia_" + joinRoomBean.getPiaRoomId());

        Intent intent = new Intent(getActivity(), Act_EnterRoom.class);
        intent.putExtra("chatInfo", info);
        intent.putExtra("joinRoomBean", joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);
        intent.putExtra("startType", startType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        LogManager.i("加入房间");
        // The event is posted after startActivity returns, that is, once the launch has been
        // requested.
        EventBus.getDefault().post(new Event_WsRoom());
    }

    /**
     * 自定义toast样式
     */
    private void CustomToast(String text, int duration) {
        // Builds a long toast from a custom layout, centred and shifted 20 pixels down.
        View toastRoot = LayoutInflater.from(getActivity()).inflate(R.layout.view_toast_custom, null);
        TextView message = toastRoot.findViewById(R.id.tvToast);

        LinearLayout ll_toast = toastRoot.findViewById(R.id.ll_toast_bg);
        // Alpha 230 of 255 makes the background about 90 percent opaque.
        ll_toast.getBackground().setAlpha(230);
        message.setText(text);
        final Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }


    /**
     * 根据帖子id获取详情并打开详情页
     */
    private void getPostsDetailById(long posCode) {
        // Posts the id as a question id. On success it opens the vlog detail screen with the input
        // box woken up.
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(posCode);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                // The data is re-parsed into Entity_Vlog through a JSON string, the same round
                // trip the list requests use.
                Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData data = new BaseIntent_CarryData();
                data.setEntity_vlog(entity_vlog);
                data.setWakeupInputBox(true);
                IntentData.startNewActivity(getActivity(), Act_VerticalVlog_Detail.class, data);
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }

    private void TheatreRequest(long theatreId) {
        // Fetches the theatre by id and gates the group page. A missing theatre, a missing user or
        // a blank authentication id opens login. No non-blank type 30 or 40 name opens binding.
        // Otherwise the group detail page opens for result 2001 with the user and the theatre.
        Network_Theatre_Request theatre_Request = new Network_Theatre_Request();
        theatre_Request.setTheatreId(theatreId);

        RequestManager.getInstance().requestComDataByGet(getActivity(), theatre_Request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {
                if (jsonModel != null) {
                    if (jsonModel.getData() != null) {
                        Entity_Theatre theatre = JSON.parseObject(JSON.toJSONString(jsonModel.getData()), Entity_Theatre.class);
                        // The user is read fresh from the application at response time, not from
                        // the onResume snapshot.
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                        //未微信登陆--微信登陆
                        if (theatre == null || userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                            IntentData.startNewActivity(getActivity(), Act_Union_Login.class, new BaseIntent_CarryData());
                        } else {
                            List<Entity_UserName_DB> userNameResponseList = null;
                            if (userEntity != null && userEntity.getUserId() > 0L) {
                                userNameResponseList = userEntity.getUserNameResponseList();
                            }
                            String qqName = null;
                            String weChatName = null;

                            if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                Entity_UserName_DB entityUserNameDB = null;
                                //先判断账号类型，根据账号类型判断是否登陆
                                for (int i = 0; i < userNameResponseList.size(); i++) {

                                    entityUserNameDB = userNameResponseList.get(i);
                                    int login = entityUserNameDB.getNameType();
                                    switch (login) {
                                        //QQ
                                        case 30:
                                            qqName = entityUserNameDB.getUserName();
                                            break;
                                        //微信
                                        case 40:
                                            weChatName = entityUserNameDB.getUserName();
                                            break;
                                    }
                                }
                                //QQ和微信都未登录--群组未加入--跳转到合并页面
                                if (StringUtil.isBlank(qqName) && StringUtil.isBlank(weChatName)) {
                                    //跳转到合并--群未加入
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class
                                            , new BaseIntent_CarryData());
                                } else {
                                    // The theatre and the user travel together, so the group page
                                    // opens with both.
                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                    carryData.setEntityUser(userEntity);
                                    carryData.setTempEntityTheatre(theatre);
                                    IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class
                                            , carryData, 2001);
                                }

                            } else {
                                //跳转到合并--群未加入
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class
                                        , new BaseIntent_CarryData());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object responseSupport, String jsonString) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    /**
     * Main dispatcher for socket text. Messages without avatarVersion or type are ignored. Types
     * 300 to 342 and 1001/1002 are relayed to the channel room on every delivery. Then a positive
     * retry is acknowledged to the server. Only after that is the stamp checked, and types 400 to
     * 412 run only for an unseen stamp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebScoket_Event messageEvent) {
        if (messageEvent != null) {
            String text = messageEvent.getMessage();

            // Null or empty text returns before any parsing.
            if (text == null || text.length() == 0) {
                return;
            }

            try {
                // org.json parsing throws JSONException on malformed text, which the catch at the
                // end handles.
                org.json.JSONObject obj = new org.json.JSONObject(text);

                LogManager.i("obj" + obj);
                //avatarVersion 时间戳定义
                if (!obj.isNull("avatarVersion")) {
                    // getInt throws when retry is missing, so a message that has avatarVersion but
                    // no retry is dropped by the catch before any type is handled.
                    Long avatarVersion = obj.getLong("avatarVersion");
                    int retry = obj.getInt("retry");
                    LogManager.i("avatarVersion时间戳= " + avatarVersion);
                    if (!obj.isNull("type")) {
                        // The blocks below are separate ifs rather than else-ifs, but a message
                        // has a single type, so at most one relay block runs.
                        int type = obj.getInt("type");
                        if (type == 301) {
                            // Every relay uses the same action string and goes through
                            // sendChannelRoomBroadcast, which limits delivery to this app's
                            // package.
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 302 carries the onlooker count and, under player, the lock state and
                        // order number. Each extra is put only when present, so the receiver must
                        // treat a missing extra as unknown.
                        if (type == 302) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                // Boxed Integers stay null when a field is absent; that is how
                                // absence is told apart from a real 0.
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }

                                Integer isLock = null;
                                Integer orderNum = null;
                                if (!json.isNull("player")) {
                                    org.json.JSONObject jsonNew = json.getJSONObject("player");
                                    if (!jsonNew.isNull("isLock")) {
                                        isLock = jsonNew.getInt("isLock");

                                        LogManager.i("isLock " + isLock);
                                    }
                                    if (!jsonNew.isNull("orderNum")) {
                                        orderNum = jsonNew.getInt("orderNum");

                                        LogManager.i("orderNum " + orderNum);
                                    }
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (onlookerNum != null) {
                                    // A boxed Integer or Long selects the Serializable overload of
                                    // putExtra, but the Bundle keeps the boxed object, so
                                    // getIntExtra and getLongExtra still read it.
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                if (orderNum != null) {
                                    intent.putExtra("orderNum", orderNum);
                                }
                                if (isLock != null) {
                                    intent.putExtra("isLock", isLock);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 303 to 307, 309, 320, 336 and 337 share one shape: an optional onlooker
                        // count, plus the player value when it is not blank.
                        if (type == 303) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                // For an object value, getString returns its JSON text, so player
                                // reaches the receiver as a raw JSON string.
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 304 has the same shape as 303: the player text and the onlooker count,
                        // each when present.
                        if (type == 304) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 305 follows the 303 shape.
                        if (type == 305) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 306 follows the 303 shape.
                        if (type == 306) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 307 follows the 303 shape.
                        if (type == 307) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 308 broadcasts only when onlookerNum is present. Without it no broadcast
                        // is sent, whereas 303 still sends the type alone.
                        if (type == 308) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("onlookerNum")) {
                                    int onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    intent.putExtra("onlookerNum", onlookerNum);
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 309 follows the 303 shape.
                        if (type == 309) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }


                        // 315 sends nothing when avatarLiveRoomVideoId is missing; otherwise it
                        // relays that id.
                        if (type == 315) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomVideoId = null;
                                if (!json.isNull("avatarLiveRoomVideoId")) {
                                    avatarLiveRoomVideoId = json.getLong("avatarLiveRoomVideoId");

                                    LogManager.i("avatarLiveRoomVideoId " + avatarLiveRoomVideoId);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (avatarLiveRoomVideoId != null) {
                                        intent.putExtra("avatarLiveRoomVideoId", avatarLiveRoomVideoId);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 316 needs a player field before it broadcasts, but puts the player only
                        // when it is not blank. A blank player therefore produces a type-only
                        // broadcast.
                        if (type == 316) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 317 behaves like 308: no onlooker count means no broadcast.
                        if (type == 317) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                if (!json.isNull("onlookerNum")) {
                                    int onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    intent.putExtra("onlookerNum", onlookerNum);
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 319 relays a user id and a microphone state.
                        if (type == 319) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }

                                Integer microphone = null;
                                if (!json.isNull("microphone")) {
                                    microphone = json.getInt("microphone");

                                    LogManager.i("microphone " + microphone);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                // These two extras are put even when null, so the receiver can
                                // find the key with no value instead of having it absent.
                                intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                intent.putExtra("microphone", microphone);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 320 follows the 303 shape.
                        if (type == 320) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");

                                    LogManager.i("onlookerNum " + onlookerNum);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 323 has no content check, so a missing content throws and the message is
                        // dropped. String fields default to "" and are put only when not blank;
                        // ids and numbers are put when present.
                        if (type == 323) {
                            org.json.JSONObject json = obj.getJSONObject("content");
                            Long userId = null;
                            String headImg = "";
                            String roleHeadImg = "";
                            String userName = "";

                            Long targetUserId = null;
                            String targetHeadImg = "";
                            String targetRoleName = "";
                            String targetNickName = "";

                            String word = "";

                            Long avatarRoleId = null;
                            Long targetRoleId = null;

                            String roleName = "";
                            Integer emojiId = null;
                            Integer random = null;

                            if (!json.isNull("targetRoleName")) {
                                targetRoleName = json.getString("targetRoleName");
                            }
                            if (!json.isNull("emojiId")) {
                                emojiId = json.getInt("emojiId");
                            }
                            if (!json.isNull("headImg")) {
                                headImg = json.getString("headImg");
                                // Every literal backslash is removed from headImg and roleHeadImg;
                                // targetHeadImg is passed on as received.
                                headImg = headImg.replace("\\", "");
                            }
                            if (!json.isNull("roleHeadImg")) {

                                roleHeadImg = json.getString("roleHeadImg");
                                roleHeadImg = roleHeadImg.replace("\\", "");
                            }
                            if (!json.isNull("userName")) {
                                userName = json.getString("userName");
                            }
                            if (!json.isNull("targetHeadImg")) {
                                targetHeadImg = json.getString("targetHeadImg");
                            }
                            if (!json.isNull("userId")) {
                                userId = json.getLong("userId");
                            }
                            if (!json.isNull("targetUserId")) {
                                targetUserId = json.getLong("targetUserId");
                            }
                            if (!json.isNull("targetRoleId")) {
                                targetRoleId = json.getLong("targetRoleId");
                            }
                            if (!json.isNull("avatarRoleId")) {
                                avatarRoleId = json.getLong("avatarRoleId");
                            }
                            if (!json.isNull("roleName")) {
                                roleName = json.getString("roleName");
                            }
                            if (!json.isNull("word")) {
                                word = json.getString("word");
                            }
                            if (!json.isNull("targetNickName")) {
                                targetNickName = json.getString("targetNickName");
                            }
                            if (!json.isNull("random")) {
                                random = json.getInt("random");
                            }

                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            if (emojiId != null) {
                                intent.putExtra("emojiId", emojiId);
                            }
                            if (random != null) {
                                intent.putExtra("random", random);
                            }
                            if (StringUtil.isNotBlank(headImg)) {
                                intent.putExtra("headImg", headImg);
                            }
                            if (StringUtil.isNotBlank(roleHeadImg)) {
                                intent.putExtra("roleHeadImg", roleHeadImg);
                            }
                            if (StringUtil.isNotBlank(userName)) {
                                intent.putExtra("userName", userName);
                            }
                            if (StringUtil.isNotBlank(word)) {
                                intent.putExtra("word", word);
                            }
                            if (StringUtil.isNotBlank(targetNickName)) {
                                intent.putExtra("targetNickName", targetNickName);
                            }
                            if (StringUtil.isNotBlank(targetRoleName)) {
                                intent.putExtra("targetRoleName", targetRoleName);
                            }
                            if (StringUtil.isNotBlank(targetHeadImg)) {
                                intent.putExtra("targetHeadImg", targetHeadImg);
                            }
                            if (StringUtil.isNotBlank(roleName)) {
                                intent.putExtra("roleName", roleName);
                            }

                            if (userId != null) {
                                intent.putExtra("userId", userId);
                            }
                            if (targetUserId != null) {
                                intent.putExtra("targetUserId", targetUserId);
                            }
                            if (targetRoleId != null) {
                                intent.putExtra("targetRoleId", targetRoleId);
                            }
                            if (avatarRoleId != null) {
                                intent.putExtra("avatarRoleId", avatarRoleId);
                            }
                            sendChannelRoomBroadcast(intent);
                        }
                        // 324 gift, which also reads content without a check. headImg,
                        // receiveHeadImg, playUrl and iconUrl have backslashes removed. Names are
                        // put only when not blank, and ids and level only when present.
                        if (type == 324) {
                            org.json.JSONObject json = obj.getJSONObject("content");
                            Long avatarGiftId = null;
                            String headImg = "";
                            String name = "";
                            String giftName = "";

                            String receiveHeadImg = "";
                            String receiveName = "";
                            Long receiveRoleId = null;
                            Long avatarRoleId = null;
                            Long userId = null;

                            String playUrl = "";
                            String iconUrl = "";
                            Integer level = null;

                            if (!json.isNull("headImg")) {
                                headImg = json.getString("headImg");
                                headImg = headImg.replace("\\", "");
                            }
                            if (!json.isNull("name")) {
                                name = json.getString("name");
                            }
                            if (!json.isNull("giftName")) {
                                giftName = json.getString("giftName");
                            }
                            if (!json.isNull("receiveHeadImg")) {
                                receiveHeadImg = json.getString("receiveHeadImg");
                                receiveHeadImg = receiveHeadImg.replace("\\", "");
                            }
                            if (!json.isNull("receiveRoleId")) {
                                receiveRoleId = json.getLong("receiveRoleId");
                            }
                            if (!json.isNull("avatarRoleId")) {
                                avatarRoleId = json.getLong("avatarRoleId");
                            }
                            if (!json.isNull("avatarGiftId")) {
                                avatarGiftId = json.getLong("avatarGiftId");
                            }
                            if (!json.isNull("userId")) {
                                userId = json.getLong("userId");
                            }
                            if (!json.isNull("receiveName")) {
                                receiveName = json.getString("receiveName");
                            }

                            if (!json.isNull("playUrl")) {
                                playUrl = json.getString("playUrl");
                                // Removing backslashes from playUrl before it is broadcast means
                                // the receiver gets the URL without them.
                                playUrl = playUrl.replace("\\", "");
                                LogManager.i("swgaUrl" + playUrl);
                            }
                            if (!json.isNull("iconUrl")) {
                                iconUrl = json.getString("iconUrl");
                                iconUrl = iconUrl.replace("\\", "");
                            }
                            if (!json.isNull("level")) {
                                level = json.getInt("level");
                            }

                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            if (StringUtil.isNotBlank(headImg)) {
                                intent.putExtra("headImg", headImg);
                            }
                            if (StringUtil.isNotBlank(name)) {
                                intent.putExtra("name", name);
                            }
                            if (StringUtil.isNotBlank(giftName)) {
                                intent.putExtra("giftName", giftName);
                            }
                            if (StringUtil.isNotBlank(receiveHeadImg)) {
                                intent.putExtra("receiveHeadImg", receiveHeadImg);
                            }

                            if (receiveRoleId != null) {
                                intent.putExtra("receiveRoleId", receiveRoleId);
                            }
                            if (avatarRoleId != null) {
                                intent.putExtra("avatarRoleId", avatarRoleId);
                            }
                            if (avatarGiftId != null) {
                                intent.putExtra("avatarGiftId", avatarGiftId);
                            }
                            if (userId != null) {
                                intent.putExtra("userId", userId);
                            }

                            if (StringUtil.isNotBlank(playUrl)) {
                                intent.putExtra("playUrl", playUrl);
                            }
                            if (StringUtil.isNotBlank(iconUrl)) {
                                intent.putExtra("iconUrl", iconUrl);
                            }
                            if (StringUtil.isNotBlank(receiveName)) {
                                intent.putExtra("receiveName", receiveName);
                            }
                            if (level != null) {
                                intent.putExtra("level", level);
                            }
                            sendChannelRoomBroadcast(intent);
                        }
                        // Types 325, 330 and 335 carry nothing but the type.
                        if (type == 325) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 327 relays the room user id and the microphone ban flag, skipping each
                        // one that is absent.
                        if (type == 327) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                Integer banMicrophone = null;
                                if (!json.isNull("banMicrophone")) {
                                    banMicrophone = json.getInt("banMicrophone");

                                    LogManager.i("banMicrophone " + banMicrophone);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (banMicrophone != null) {
                                    intent.putExtra("banMicrophone", banMicrophone);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 330 is a type-only relay like 325.
                        if (type == 330) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 331 relays the room user id, the source owner name and a player list.
                        if (type == 331) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long roomUserId = null;
                                if (!json.isNull("roomUserId")) {
                                    roomUserId = json.getLong("roomUserId");

                                    LogManager.i("roomUserId " + roomUserId);
                                }
                                String sourceOwnerName = "";
                                if (!json.isNull("sourceOwnerName")) {
                                    sourceOwnerName = json.getString("sourceOwnerName");

                                    LogManager.i("sourceOwnerName " + sourceOwnerName);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("playerList")) {
                                    JSONArray jsonArr = json.getJSONArray("playerList");
                                    LogManager.i("playerList " + jsonArr);
                                    // A TypeToken carries the generic list type to Gson, which a
                                    // plain class literal cannot express.
                                    Type types = new TypeToken<ArrayList<AvatarLiveRoomPlayerResponse>>() {
                                    }.getType();

                                    List<AvatarLiveRoomPlayerResponse> playerListBeans = new Gson().fromJson(jsonArr.toString(), types);
                                    LogManager.i("playerList " + playerListBeans.size());

                                    if (playerListBeans != null && playerListBeans.size() > 0) {
                                        // The list goes out as one Serializable extra, and only
                                        // when it is non-empty.
                                        intent.putExtra("playerListBeans", (Serializable) playerListBeans);
                                    }

                                }
                                if (roomUserId != null) {
                                    intent.putExtra("roomUserId", roomUserId);
                                }
                                if (StringUtil.isNotBlank(sourceOwnerName)) {
                                    intent.putExtra("sourceOwnerName", sourceOwnerName);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 332 carries three room ids, each optional.
                        if (type == 332) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                Long avatarLiveRoomPlayerId = null;
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 333 broadcasts only when nickName exists; a blank nickName sends the
                        // type alone.
                        if (type == 333) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");


                                String nickName = "";
                                if (!json.isNull("nickName")) {
                                    nickName = json.getString("nickName");

                                    LogManager.i("nickName " + nickName);


                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", type);
                                    if (StringUtil.isNotBlank(nickName)) {
                                        intent.putExtra("nickName", nickName);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                        // 334 is 332 plus an optional nickName.
                        if (type == 334) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomUserId = null;
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                String nickName = "";
                                if (!json.isNull("nickName")) {
                                    nickName = json.getString("nickName");

                                    LogManager.i("nickName " + nickName);
                                }
                                Long avatarLiveRoomPlayerId = null;
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (StringUtil.isNotBlank(nickName)) {
                                    intent.putExtra("nickName", nickName);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 335 is another type-only relay.
                        if (type == 335) {
                            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                            intent.putExtra("type", type);
                            sendChannelRoomBroadcast(intent);
                        }
                        // 336 follows the 303 shape; its onlooker count is not logged.
                        if (type == 336) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");


                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 337 follows the 303 shape as well.
                        if (type == 337) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Integer onlookerNum = null;
                                if (!json.isNull("onlookerNum")) {
                                    onlookerNum = json.getInt("onlookerNum");


                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (!json.isNull("player")) {
                                    String player = json.getString("player");
                                    if (StringUtil.isNotBlank(player)) {
                                        intent.putExtra("player", player);
                                    }
                                }
                                if (onlookerNum != null) {
                                    intent.putExtra("onlookerNum", onlookerNum);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 338 passes the role name, the role head image with backslashes removed,
                        // the lottery value and the room id, each when present.
                        if (type == 338) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");

                                String roleName = "";
                                if (!json.isNull("roleName")) {
                                    roleName = json.getString("roleName");

                                    LogManager.i("roleName " + roleName);
                                }
                                Integer lottery = null;
                                if (!json.isNull("lottery")) {
                                    lottery = json.getInt("lottery");

                                    LogManager.i("roleName " + roleName);
                                }
                                String roleHeadImg = "";
                                if (!json.isNull("roleHeadImg")) {
                                    roleHeadImg = json.getString("roleHeadImg");
                                    roleHeadImg = roleHeadImg.replace("\\", "");
                                    LogManager.i("roleHeadImg " + roleHeadImg);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (StringUtil.isNotBlank(roleName)) {
                                    intent.putExtra("roleName", roleName);
                                }
                                if (StringUtil.isNotBlank(roleHeadImg)) {
                                    intent.putExtra("roleHeadImg", roleHeadImg);
                                }
                                if (lottery != null) {
                                    intent.putExtra("lottery", lottery);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }


                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 339 relays a role name, an image and a room id.
                        if (type == 339) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");

                                String roleName = "";
                                if (!json.isNull("roleName")) {
                                    roleName = json.getString("roleName");

                                    LogManager.i("roleName " + roleName);
                                }
                                String roleHeadImg = "";
                                // The image is read from headImg but sent under the roleHeadImg
                                // key, the same key 338 uses.
                                if (!json.isNull("headImg")) {
                                    roleHeadImg = json.getString("headImg");
                                    roleHeadImg = roleHeadImg.replace("\\", "");
                                    LogManager.i("headImg " + roleHeadImg);
                                }
                                Long avatarLiveRoomId = null;
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }


                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (StringUtil.isNotBlank(roleName)) {
                                    intent.putExtra("roleName", roleName);
                                }
                                if (StringUtil.isNotBlank(roleHeadImg)) {
                                    intent.putExtra("roleHeadImg", roleHeadImg);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }


                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 342 action. The ids and texts are optional, but the four position and
                        // rotation ints default to 0 and are always put, so a missing coordinate
                        // arrives as 0 rather than as absent.
                        if (type == 342) {
                            if (!obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long actionId = null;
                                Integer actionType = null;
                                String emojiId = "";
                                String typeUrl = "";
                                String typeName = "";
                                Integer suitType = null;
                                int positionX = 0;
                                int positionY = 0;
                                int positionZ = 0;
                                int rotationY = 0;

                                Long sceneAvatarRoleId = null;
                                Long userId = null;
                                Long avatarLiveRoomUserId = null;
                                Long avatarLiveRoomPlayerId = null;
                                Long avatarLiveRoomId = null;

                                if (!json.isNull("sceneAvatarRoleId")) {
                                    sceneAvatarRoleId = json.getLong("sceneAvatarRoleId");

                                    LogManager.i("sceneAvatarRoleId " + sceneAvatarRoleId);
                                }
                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("userId " + userId);
                                }
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("actionId")) {
                                    actionId = json.getLong("actionId");

                                    LogManager.i("actionId " + actionId);
                                }
                                if (!json.isNull("actionType")) {
                                    actionType = json.getInt("actionType");

                                    LogManager.i("actionType " + actionType);
                                }
                                if (!json.isNull("emojiId")) {
                                    emojiId = json.getString("emojiId");

                                    LogManager.i("emojiId " + emojiId);
                                }
                                if (!json.isNull("typeUrl")) {
                                    typeUrl = json.getString("typeUrl");

                                    LogManager.i("typeUrl " + typeUrl);
                                }
                                if (!json.isNull("typeName")) {
                                    typeName = json.getString("typeName");

                                    LogManager.i("typeName " + typeName);
                                }
                                if (!json.isNull("suitType")) {
                                    suitType = json.getInt("suitType");

                                    LogManager.i("suitType " + suitType);
                                }
                                //方向
                                if (!json.isNull("positionX")) {
                                    positionX = json.getInt("positionX");
                                }
                                if (!json.isNull("positionY")) {
                                    positionY = json.getInt("positionY");
                                }
                                if (!json.isNull("positionZ")) {
                                    positionZ = json.getInt("positionZ");
                                }
                                if (!json.isNull("rotationY")) {
                                    rotationY = json.getInt("rotationY");
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (actionId != null) {
                                    intent.putExtra("actionId", actionId);
                                }
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (actionType != null) {
                                    intent.putExtra("actionType", actionType);
                                }
                                if (StringUtil.isNotBlank(emojiId)) {
                                    intent.putExtra("emojiId", emojiId);
                                }
                                if (StringUtil.isNotBlank(typeUrl)) {
                                    intent.putExtra("typeUrl", typeUrl);
                                }
                                if (StringUtil.isNotBlank(typeName)) {
                                    intent.putExtra("typeName", typeName);
                                }
                                if (sceneAvatarRoleId != null) {
                                    intent.putExtra("sceneAvatarRoleId", sceneAvatarRoleId);
                                }
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (suitType != null) {
                                    intent.putExtra("suitType", suitType);
                                }

                                // Coordinates are always sent, so the receiver cannot tell a
                                // missing value from an actual 0.
                                intent.putExtra("positionX", positionX);
                                intent.putExtra("positionY", positionY);
                                intent.putExtra("positionZ", positionZ);
                                intent.putExtra("rotationY", rotationY);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 300 forwards content as text. getString turns an object into its JSON,
                        // so the receiver gets raw JSON either way.
                        if (type == 300) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                String content = obj.getString("content");

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                intent.putExtra("content", content);
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        //321 上下线状态
                        if (type == 321) {
                            // 321 relays a user id and an online flag, each put only when present.
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long userId = null;
                                Integer isOnline = null;

                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("actionId " + userId);
                                }

                                if (!json.isNull("isOnline")) {
                                    isOnline = json.getInt("isOnline");

                                    LogManager.i("isOnline " + isOnline);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (isOnline != null) {
                                    intent.putExtra("isOnline", isOnline);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        //322 上下线状态
                        if (type == 322) {
                            // 322 uses the same fields as 321.
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long userId = null;
                                Integer isOnline = null;

                                if (!json.isNull("userId")) {
                                    userId = json.getLong("userId");

                                    LogManager.i("actionId " + userId);
                                }

                                if (!json.isNull("isOnline")) {
                                    isOnline = json.getInt("isOnline");

                                    LogManager.i("isOnline " + isOnline);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (userId != null) {
                                    intent.putExtra("userId", userId);
                                }
                                if (isOnline != null) {
                                    intent.putExtra("isOnline", isOnline);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 1001 relays three room ids and a text.
                        if (type == 1001) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomId = null;
                                Long avatarLiveRoomUserId = null;
                                Long avatarLiveRoomPlayerId = null;
                                String contentText = "";

                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("avatarLiveRoomUserId")) {
                                    avatarLiveRoomUserId = json.getLong("avatarLiveRoomUserId");

                                    LogManager.i("avatarLiveRoomUserId " + avatarLiveRoomUserId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                // The text comes from a content field nested inside content and is
                                // sent under contentText.
                                if (!json.isNull("content")) {
                                    contentText = json.getString("content");

                                    LogManager.i("content " + contentText);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (avatarLiveRoomUserId != null) {
                                    intent.putExtra("avatarLiveRoomUserId", avatarLiveRoomUserId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (StringUtil.isNotBlank(contentText)) {
                                    intent.putExtra("contentText", contentText);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }
                        // 1002 forwards the room id, the player id and the half-body URL when
                        // present.
                        if (type == 1002) {
                            if (!obj.isNull("content") && !obj.isNull("content")) {
                                org.json.JSONObject json = obj.getJSONObject("content");
                                Long avatarLiveRoomId = null;
                                Long avatarLiveRoomPlayerId = null;
                                String roleHalfUrl = "";

                                if (!json.isNull("avatarLiveRoomId")) {
                                    avatarLiveRoomId = json.getLong("avatarLiveRoomId");

                                    LogManager.i("avatarLiveRoomId " + avatarLiveRoomId);
                                }
                                if (!json.isNull("avatarLiveRoomPlayerId")) {
                                    avatarLiveRoomPlayerId = json.getLong("avatarLiveRoomPlayerId");

                                    LogManager.i("avatarLiveRoomPlayerId " + avatarLiveRoomPlayerId);
                                }
                                if (!json.isNull("roleHalfUrl")) {
                                    roleHalfUrl = json.getString("roleHalfUrl");

                                    LogManager.i("roleHalfUrl " + roleHalfUrl);
                                }

                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", type);
                                if (avatarLiveRoomId != null) {
                                    intent.putExtra("avatarLiveRoomId", avatarLiveRoomId);
                                }
                                if (avatarLiveRoomPlayerId != null) {
                                    intent.putExtra("avatarLiveRoomPlayerId", avatarLiveRoomPlayerId);
                                }
                                if (StringUtil.isNotBlank(roleHalfUrl)) {
                                    intent.putExtra("roleHalfUrl", roleHalfUrl);
                                }
                                sendChannelRoomBroadcast(intent);
                            }
                        }


                        //删除服务器的重发记录
                        if (retry > 0) {
                            // This runs before the stamp check, so every delivery with a positive
                            // retry, repeats included, is acknowledged to the server.
                            network_delWsRetry(retry);
                        }


                        //默认不处理
                        boolean status = false;
                        // The stamp check: the first message after a clear is accepted and its
                        // stamp recorded. A later message with stamp 17 is accepted if 17 is new,
                        // and returns here if 17 was already seen. The list keeps growing until
                        // the next clear.
                        if (avatarVersionList.size() > 0) {
                            if (avatarVersion != null) {
                                //新的时间戳记下并处理，已处理过的直接返回
                                if (!avatarVersionList.contains(avatarVersion)) {
                                    LogManager.i("avatarVersion时间戳添加= " + avatarVersion);
                                    avatarVersionList.add(avatarVersion);
                                    status = true;
                                } else {
                                    return;
                                }
                            }
                        } else {
                            // An empty list accepts the message and records its stamp.
                            status = true;
                            avatarVersionList.add(avatarVersion);
                        }
                        LogManager.i("时间戳长度== " + avatarVersionList);


                        // Only messages that passed the stamp check reach the 400-range handling.
                        if (status) {
                            //409 邀请
                            if (type == 409) {
                                // 409 carries the invite id directly as content, and looking it up
                                // opens the invite dialog.
                                if (!obj.isNull("content")) {
                                    Long avatarChannelInviteId = obj.getLong("content");


                                    network_selectInvitedList(avatarChannelInviteId);
                                }

                            } else if (type == 410) {
                                // 410 reads userId from the top level but channelRoomId from
                                // inside content, and enters the room only when both exist. A
                                // missing content throws and is caught.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long userId = null;

                                // The user id is read from the message itself, not from content,
                                // unlike the other fields of this type.
                                if (!obj.isNull("userId")) {
                                    userId = obj.getLong("userId");

                                }
                                Long channelRoomId;
                                if (!jsonObject.isNull("channelRoomId")) {
                                    channelRoomId = jsonObject.getLong("channelRoomId");

                                    if (channelRoomId != null && userId != null) {
                                        network_modellingFindChannelRoom(channelRoomId, userId);
                                    }
                                }


                            } else if (type == 411) {  //对方拒绝邀请
                                // 411 shows the refusal toast and closes the user dialog only when
                                // the refusing user is someone else. The pair-channel screen is
                                // finished in both cases.
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");
                                if (!jsonObject.isNull("userName")) {
                                    String userName = jsonObject.getString("userName");

                                    Long userId = jsonObject.getLong("userId");
                                    // Comparing with equals boxes the cached user id and compares
                                    // values. It needs a cached user.
                                    if (!userId.equals(VCApplication.getInstance().getUserEntity().getUserId())) {
                                        ToastUtil.toastLongMessage(userName + "拒绝了您的邀请！");
                                        //关闭页面
                                        new Act_Channel_User_DialogActivity();
                                        if (Act_Channel_User_DialogActivity.intance != null) {
                                            new Act_Channel_User_DialogActivity();
                                            Act_Channel_User_DialogActivity.intance.finish();
                                        }
                                    }
                                }
                                //关闭页面
                                new Act_Modelling_Pair_Channel();
                                // The static instance reference is what lets this fragment finish
                                // that screen.
                                if (Act_Modelling_Pair_Channel.intance != null) {
                                    new Act_Modelling_Pair_Channel();
                                    Act_Modelling_Pair_Channel.intance.finish();
                                }

                            } else if (type == 412) { //对方挂断

                                // 412 toasts that the other side hung up and finishes the open
                                // channel dialog through its static instance, if one exists.
                                ToastUtil.toastLongMessage("对方已挂断！");
                                //关闭频道页面
                                new Act_Channel_DialogActivity();
                                if (Act_Channel_DialogActivity.intance != null) {
                                    new Act_Channel_DialogActivity();
                                    Act_Channel_DialogActivity.intance.finish();
                                }
                            }

                            // 400 and 403 go out on the EventBus as WebScoket_ChannelEvent rather
                            // than as broadcasts. 400 needs a channel room id.
                            if (type == 400) {
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long channelRoomId;
                                if (!jsonObject.isNull("channelRoomId")) {
                                    channelRoomId = jsonObject.getLong("channelRoomId");

                                    // Subscribers tell the two apart by type: 400 carries the room
                                    // id, 403 carries only its type.
                                    WebScoket_ChannelEvent messageEvent1 = new WebScoket_ChannelEvent();
                                    messageEvent1.setType(400);
                                    messageEvent1.setChannelRoomId(channelRoomId);
                                    //发布消息到订阅者
                                    EventBus.getDefault().post(messageEvent1);

                                }

                            }
                            // 401 is relayed to the channel room with only its type.
                            if (type == 401) {
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 401);
                                sendChannelRoomBroadcast(intent);
                            }
                            // 402 is likewise type-only.
                            if (type == 402) {
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 402);
                                sendChannelRoomBroadcast(intent);
                            }
                            // 403 carries no fields and goes out on the EventBus.
                            if (type == 403) {
                                WebScoket_ChannelEvent messageEvent1 = new WebScoket_ChannelEvent();
                                messageEvent1.setType(403);
                                //发布消息到订阅者
                                EventBus.getDefault().post(messageEvent1);
                            }
                            // 404 relays a channel room id and a user id.
                            if (type == 404) {
                                org.json.JSONObject jsonObject = obj.getJSONObject("content");

                                Long avatarChannelRoomId = null;
                                Long userId = null;

                                if (!jsonObject.isNull("avatarChannelRoomId")) {
                                    avatarChannelRoomId = jsonObject.getLong("avatarChannelRoomId");

                                }
                                if (!jsonObject.isNull("userId")) {
                                    userId = jsonObject.getLong("userId");

                                }
                                Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                intent.putExtra("type", 404);
                                if (avatarChannelRoomId != null) {
                                    intent.putExtra("avatarChannelRoomId", avatarChannelRoomId);
                                }
                                // The broadcast is sent only inside this check, so a 404 without
                                // userId sends nothing even when the room id is present.
                                if (userId != null) {
                                    intent.putExtra("userId", userId);

                                    sendChannelRoomBroadcast(intent);
                                }
                            }


                            // 406 gift relays the gift details together with the ids of both
                            // sides.
                            if (type == 406) {
                                if (!obj.isNull("content")) {
                                    org.json.JSONObject json = obj.getJSONObject("content");
                                    Long avatarGiftId = null;
                                    Long avatarGiftRoleRecordId = null;
                                    Long fromAvatarRoleId = null;
                                    Long fromUserId = null;
                                    Integer giftValue = null;
                                    Long toAvatarRoleId = null;
                                    Long toUserId = null;
                                    ChannelGiftResponse channelGiftResponse = null;

                                    // avatarGift is read as text and decoded with Gson into
                                    // ChannelGiftResponse.
                                    if (!json.isNull("avatarGift")) {
                                        String avatarGift = json.getString("avatarGift");
                                        channelGiftResponse = new Gson().fromJson(avatarGift, ChannelGiftResponse.class);

                                    }


                                    if (!json.isNull("avatarGiftId")) {
                                        avatarGiftId = json.getLong("avatarGiftId");

                                    }
                                    if (!json.isNull("avatarGiftRoleRecordId")) {
                                        avatarGiftRoleRecordId = json.getLong("avatarGiftRoleRecordId");


                                    }
                                    if (!json.isNull("fromAvatarRoleId")) {
                                        fromAvatarRoleId = json.getLong("fromAvatarRoleId");


                                    }
                                    if (!json.isNull("fromUserId")) {
                                        fromUserId = json.getLong("fromUserId");

                                    }
                                    if (!json.isNull("giftValue")) {
                                        giftValue = json.getInt("giftValue");

                                    }

                                    if (!json.isNull("toAvatarRoleId")) {
                                        toAvatarRoleId = json.getLong("toAvatarRoleId");

                                    }
                                    if (!json.isNull("toUserId")) {
                                        toUserId = json.getLong("toUserId");


                                    }
                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", 406);
                                    if (avatarGiftId != null) {
                                        intent.putExtra("avatarGiftId", avatarGiftId);
                                    }
                                    if (avatarGiftRoleRecordId != null) {
                                        intent.putExtra("avatarGiftRoleRecordId", avatarGiftRoleRecordId);
                                    }
                                    if (fromAvatarRoleId != null) {
                                        intent.putExtra("fromAvatarRoleId", fromAvatarRoleId);
                                    }
                                    if (fromUserId != null) {
                                        intent.putExtra("fromUserId", fromUserId);
                                    }
                                    if (giftValue != null) {
                                        intent.putExtra("giftValue", giftValue);
                                    }
                                    if (toAvatarRoleId != null) {
                                        intent.putExtra("toAvatarRoleId", toAvatarRoleId);
                                    }
                                    if (toUserId != null) {
                                        intent.putExtra("toUserId", toUserId);
                                    }
                                    // The broadcast happens only when the gift decoded, so a 406
                                    // without avatarGift sends nothing.
                                    if (channelGiftResponse != null) {
                                        intent.putExtra("channelGiftResponse", channelGiftResponse);
                                        sendChannelRoomBroadcast(intent);
                                    }
                                }
                            }

                            // 408 interaction. As in 342 the coordinates default to 0 and are
                            // always sent.
                            if (type == 408) {
                                if (!obj.isNull("content")) {
                                    Integer actionType = null;
                                    Long actionId = null;
                                    String emojiId = "";
                                    String typeUrl = "";

                                    List<ChannelRoomInterActionList> replyActionTypeList = new ArrayList<>();
                                    String sendHeadUrl = "";

                                    Long sendRoleId = null;
                                    Long sendUserId = null;
                                    Long receiveUserId = null;
                                    Integer sendActionNum = null;
                                    Integer isReply = null;

                                    String typeName = "";
                                    int positionX = 0;
                                    int positionY = 0;
                                    int positionZ = 0;
                                    int rotationY = 0;
                                    org.json.JSONObject json = obj.getJSONObject("content");

                                    if (!json.isNull("actionType")) {
                                        actionType = json.getInt("actionType");


                                    }
                                    if (!json.isNull("actionId")) {
                                        actionId = json.getLong("actionId");


                                    }

                                    if (!json.isNull("emojiId")) {
                                        emojiId = json.getString("emojiId");


                                    }
                                    if (!json.isNull("typeUrl")) {
                                        typeUrl = json.getString("typeUrl");


                                    }
                                    if (!json.isNull("sendHeadUrl")) {
                                        sendHeadUrl = json.getString("sendHeadUrl");


                                    }
                                    if (!json.isNull("sendUserId")) {
                                        sendUserId = json.getLong("sendUserId");

                                    }
                                    if (!json.isNull("receiveUserId")) {
                                        receiveUserId = json.getLong("receiveUserId");


                                    }
                                    if (!json.isNull("sendRoleId")) {
                                        sendRoleId = json.getLong("sendRoleId");

                                    }
                                    if (!json.isNull("sendActionNum")) {
                                        sendActionNum = json.getInt("sendActionNum");
                                    }
                                    if (!json.isNull("isReply")) {
                                        isReply = json.getInt("isReply");
                                    }

                                    if (!json.isNull("typeName")) {
                                        typeName = json.getString("typeName");

                                    }

                                    //方向
                                    if (!json.isNull("positionX")) {
                                        positionX = json.getInt("positionX");
                                    }
                                    if (!json.isNull("positionY")) {
                                        positionY = json.getInt("positionY");
                                    }
                                    if (!json.isNull("positionZ")) {
                                        positionZ = json.getInt("positionZ");
                                    }
                                    if (!json.isNull("rotationY")) {
                                        rotationY = json.getInt("rotationY");
                                    }
                                    // The reply list is decoded with Gson through a TypeToken, and
                                    // otherwise stays as the empty list created above.
                                    if (!json.isNull("replyActionTypeList")) {
                                        JSONArray jsonArr = json.getJSONArray("replyActionTypeList");
                                        LogManager.i("replyActionTypeList " + jsonArr);
                                        Type types = new TypeToken<ArrayList<ChannelRoomInterActionList>>() {
                                        }.getType();
                                        replyActionTypeList = new Gson().fromJson(jsonArr.toString(), types);
                                        LogManager.i("replyActionTypeList " + replyActionTypeList.size());
                                    }

                                    Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
                                    intent.putExtra("type", 408);
                                    if (actionType != null) {
                                        intent.putExtra("actionType", actionType);
                                    }
                                    if (actionId != null) {
                                        intent.putExtra("actionId", actionId);
                                    }
                                    if (sendUserId != null) {
                                        intent.putExtra("sendUserId", sendUserId);
                                    }
                                    if (StringUtil.isNotBlank(sendHeadUrl)) {
                                        intent.putExtra("sendHeadUrl", sendHeadUrl);
                                    }
                                    if (StringUtil.isNotBlank(typeUrl)) {
                                        intent.putExtra("typeUrl", typeUrl);
                                    }
                                    if (StringUtil.isNotBlank(emojiId)) {
                                        intent.putExtra("emojiId", emojiId);
                                    }
                                    if (sendRoleId != null) {
                                        intent.putExtra("sendRoleId", sendRoleId);
                                    }
                                    if (sendActionNum != null) {
                                        intent.putExtra("sendActionNum", sendActionNum);
                                    }
                                    if (StringUtil.isNotBlank(typeName)) {
                                        intent.putExtra("typeName", typeName);
                                    }
                                    // All four coordinate extras go out whether or not the message
                                    // had them.
                                    intent.putExtra("positionX", positionX);
                                    intent.putExtra("positionY", positionY);
                                    intent.putExtra("positionZ", positionZ);
                                    intent.putExtra("rotationY", rotationY);

                                    if (isReply != null) {
                                        intent.putExtra("isReply", isReply);
                                    }
                                    if (replyActionTypeList != null && replyActionTypeList.size() > 0) {
                                        intent.putExtra("replyActionTypeList", (Serializable) replyActionTypeList);
                                    }
                                    sendChannelRoomBroadcast(intent);
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                // Malformed JSON at any step ends handling of this message. A relay sent earlier
                // in the same message has already gone out.
                e.printStackTrace();
            }
        }


    }

    /**
     * setPackage limits delivery to receivers inside this app.
     */
    private void sendChannelRoomBroadcast(Intent intent) {
        // getActivity() must be non-null, so this only works while the fragment is attached.
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
    }


    /**
     * Whenever a NettyClient channel exists, it sends a heartbeat JSON of type 1 carrying the
     * user's authentication id, empty for guests, and broadcasts type 4 to the channel room. While
     * rearStage is true it also posts a Pia_Game_Netty event.
     */
    @Override
    protected void message(int message, Object object) {
        // The channel is read from the NettyClient class, and the heartbeat is skipped while no
        // channel exists.
        Channel channel = NettyClient.getChannel();
        if (channel != null) {
            Entity_User entityUser = VCApplication.getInstance().getUserEntity();

            // The token is concatenated straight into the JSON text.
            String msg = "{\"content\":\"1\",\"type\":1,\"xqToken\":\"" + (entityUser != null ? entityUser.getAuthenticationId() : "") + "\"}";
            channel.writeAndFlush(new TextWebSocketFrame(msg));
            LogManager.i("客户端发送心跳成功（重连成功）");

            Intent intent = new Intent("com.ui.unity.Act_Unity_Channel_Room");
            intent.putExtra("type", 4);
            getActivity().sendBroadcast(intent);
        }

        // Checked independently of the channel, so the game event is posted even when no channel
        // is open.
        if (rearStage) {
            Pia_Game_Netty netty = new Pia_Game_Netty();
            EventBus.getDefault().post(netty);
        }
    }

    /**
     * Shows the drop-line reminder with the given texts. Only function 4 is handled: guests go to
     * login, users without a bound name go to binding, and bound users see nothing further.
     */
    private void piaDropLineLiveReminderShow(long piaLiveRoomId, String contentTitle, String btnContent, String btnLeftContent, int isShowCloseView) {
        Dialog_Pia_Drop_Line_Live_Reminder dropDialog = new Dialog_Pia_Drop_Line_Live_Reminder(getActivity(), contentTitle, btnContent, btnLeftContent, isShowCloseView);
        dropDialog.setSelectedCallback(new Dialog_Pia_Drop_Line_Live_Reminder.OnFunctionListener() {
            @Override
            public void onTrigger(int function) {
                // Other function codes do nothing.
                switch (function) {
                    case 4:
                        if (VCApplication.getInstance().isHasLogin()) {
                            Entity_User entityUser = VCApplication.getInstance().getUserEntity();
                            List<Entity_UserName_DB> entityUserNameList = null;
                            if (entityUser != null && entityUser.getUserId() > 0) {
                                entityUserNameList = entityUser.getUserNameResponseList();
                            }
                            if (entityUserNameList != null && entityUserNameList.size() > 0) {
                                String nickName = null;
                                String realName = null;
                                for (int i = 0; i < entityUserNameList.size(); i++) {
                                    Entity_UserName_DB user = entityUserNameList.get(i);
                                    int nameType = user.getNameType();
                                    switch (nameType) {
                                        case 40:
                                            realName = user.getUserName();
                                            break;
                                        case 30:
                                            nickName = user.getUserName();
                                            break;
                                    }
                                }

                                // Bound users fall through without any action.
                                if (StringUtil.isBlank(nickName) && StringUtil.isBlank(realName)) {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                                }
                            } else {
                                BaseIntent_CarryData data = new BaseIntent_CarryData();
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, data);
                            }
                        } else {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, data);
                        }
                        break;
                }
            }
        });
        dropDialog.show();
    }

    //游客加入直播空间
    private void network_touristJoinLiveRoomByVisitor(long avatarLiveRoomId) {
        // Guest join for avatar rooms: sends the room id when it is positive, together with the
        // app's uuid. Success enters with entry type 2, so the visitor name becomes the group
        // card.
        Network_TouristJoinLiveRoomByVisitor network = new Network_TouristJoinLiveRoomByVisitor();
        if (avatarLiveRoomId > 0) {
            network.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        // The uuid identifies the device for a visitor who has no user id.
        network.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) object;
                if (createModellingLiveRoom != null) {
                    // A null room in the response leaves the user on the home tab.
                    InstanceAvatarGME(createModellingLiveRoom, 2);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);

    }

    /**
     * Role list for the create-room buttons. Unlike the other role request, the stored role is
     * cleared only when roles came back. The first role is then saved and passed to the
     * create-room dialog.
     */
    private void network_selectAvatarRoleListByUserIdClick() {
        Network_SelectAvatarRoleListByUserId network = new Network_SelectAvatarRoleListByUserId();

        RequestManager.getInstance().requestListDataByGet(getContext(), network, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                List<Entity_AddRole> _list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), Entity_AddRole.class);
                if (addRoleList == null) {
                    addRoleList = new ArrayList<>();
                } else {
                    addRoleList.clear();
                }

                // An empty response keeps the old stored role, because the clear happens only
                // inside this branch.
                if (_list != null && _list.size() > 0) {
                    addRoleList.addAll(_list);
                    SharedPreferenceUtil.clearAddRole();
                }

                // Without roles the user gets the create-VC prompt instead of the dialog.
                if (addRoleList != null && addRoleList.size() > 0) {
                    SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));
                    createDialogLiveRoom(addRoleList.get(0), null);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示",
                            "请先创建自己的VC哦",
                            "去创建", " 知道了",
                            new ConfirmDialog.ClickListenerInterface() {
                                @Override
                                public void doLeftJob() {
                                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                                    IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, data);
                                }

                                @Override
                                public void doRightJob() {
                                }
                            });
                    confirmDialog.show();
                }

            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //加入直播空间
    private void network_modellingJoinLiveRoom(long avatarLiveRoomId) {
        // Member join of an avatar room: the room id and the selected role id are sent when
        // positive. Success enters with type 1, using the room user's role name as the group card.
        Network_ModellingJoinLiveRoom network = new Network_ModellingJoinLiveRoom();
        if (avatarLiveRoomId > 0) {
            network.setAvatarLiveRoomId(avatarLiveRoomId);
        }
        if (addRole != null && addRole.getAvatarRoleId() > 0) {
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        // The uuid goes with member joins too.
        network.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), network, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) object;
                if (createModellingLiveRoom != null) {
                    InstanceAvatarGME(createModellingLiveRoom, 1);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }

    //进入直播空间并设置群名片
    private void InstanceAvatarGME(Entity_CreateModellingLiveRoom createModellingLiveRoom, int entrType) {
        // Opens the organise-team screen for the avatar room, with chat id "avatarlive_" plus the
        // room id, the place background and the room data. It also sets this user's group card
        // through the IM SDK, and then posts Event_WsRoom.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());


        Intent intentLive = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intentLive.putExtra("chatInfo", chatInfo);

        // Guests get a new Entity_User whose id is the visitor id from the response, so the room
        // screen always receives a user.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            intentLive.putExtra("loginUser", loginUser);
        } else {
            // Only the user id is set on this guest user.
            Entity_User entity_user = new Entity_User();
            entity_user.setUserId(createModellingLiveRoom.getVisitorId());
            intentLive.putExtra("loginUser", entity_user);
        }

        MyPlaceListBean bean = new MyPlaceListBean();
        if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoom().getCover())) {
            bean.setBackgroundUrl(createModellingLiveRoom.getLiveRoom().getCover());
        }
        intentLive.putExtra("placeListBean", bean);
        intentLive.putExtra("createModellingLiveRoom", createModellingLiveRoom);

        intentLive.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //腾讯云修改群成员名片
        V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();

        // For guests no user id is set on the member info.
        if (loginUser != null) {
            v2TIMGroupMemberFullInfo.setUserID(String.valueOf(loginUser.getUserId()));
        }

        // Entry type 1, a member, uses the room user's role name; any other value, such as 2 for
        // guests, uses the visitor name. A blank name leaves the card unset.
        if (entrType == 1) {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName())) {
                v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
            }
        } else {
            if (StringUtil.isNotBlank(createModellingLiveRoom.getVisitorName())) {
                v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getVisitorName());
            }
        }

        // The card update is asynchronous. The room screen starts without waiting for it, and
        // errors are ignored.
        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_" + createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }

            @Override
            public void onError(int code, String desc) {

            }
        });


        // Started from the fragment with FLAG_ACTIVITY_NEW_TASK added to the intent.
        startActivity(intentLive);


        Event_WsRoom event_wsRoom = new Event_WsRoom();
        EventBus.getDefault().post(event_wsRoom);
    }

    //找到了空间，进入空间
    private void network_modellingFindChannelRoom(long avatarChannelRoomId, Long creationUserId) {
        // Fetches the channel room and replaces the stored custom role with it, then opens the
        // channel room screen for result 7788 and posts Event_WsRoom. Works type is 2 when the
        // creator id matches the logged-in user and 1 otherwise. Any open user invite dialog is
        // finished afterwards.
        Network_ModellingFindChannelRoom network = new Network_ModellingFindChannelRoom();
        if (addRole != null && addRole.getAvatarRoleId() > 0) {
            network.setAvatarRoleId(addRole.getAvatarRoleId());
        }
        network.setAvatarChannelRoomId(avatarChannelRoomId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network, Entity_FindChannelRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                Entity_FindChannelRoom findChannelRoom = (Entity_FindChannelRoom) object;
                // The old channel data is cleared before the null check, so a null room still
                // wipes it.
                SharedPreferenceUtil.clearCustomRole();//清空旧的频道空间信息
                if (findChannelRoom != null) {
                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    SharedPreferenceUtil.saveSelectedCustomRole(findChannelRoom);

                    Entity_CustomRole customRole = new Entity_CustomRole();
                    if (addRole != null && addRole.getAvatarRoleId() > 0) {
                        customRole.setAvatarRoleId(addRole.getAvatarRoleId());
                        customRole.setSex(addRole.getSex());
                    }
                    customRole.setBackgroundUrl(findChannelRoom.getBackgroundUrl());
                    data.setCustomRole(customRole);

                    Entity_User loginUser = VCApplication.getInstance().getUserEntity();
                    if (loginUser != null) {
                        data.setEntityUser(loginUser);
                    }
                    // A null creator id counts as someone else's space, works type 1.
                    if (creationUserId != null) {
                        if (loginUser != null && creationUserId.equals(loginUser.getUserId())) {
                            data.setWorksType(2);//是自己的空间
                        } else {
                            data.setWorksType(1);//不是自己的空间
                        }
                    } else {
                        data.setWorksType(1);//不是自己的空间
                    }

                    // The channel room opens for result 7788, the request code this class uses for
                    // shop, payment and room screens.
                    IntentData.startNewActivityForResult(getActivity(), Act_Unity_Channel_Room.class, data, 7788);

                    Event_WsRoom event_wsRoom = new Event_WsRoom();
                    EventBus.getDefault().post(event_wsRoom);

                    new Act_Channel_User_DialogActivity();
                    if (Act_Channel_User_DialogActivity.intance != null) {
                        new Act_Channel_User_DialogActivity();
                        Act_Channel_User_DialogActivity.intance.finish();
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void network_selectInvitedList(long avatarChannelInviteId) {
        // Looks up the invitation. Only the first entry is used to open the invite dialog
        // activity, with channel type, background, invite id, the selected role and the invited
        // users.
        Network_SelectInvitedList network = new Network_SelectInvitedList();
        if (avatarChannelInviteId > 0) {
            network.setAvatarChannelInviteId(avatarChannelInviteId);
        }
        RequestManager.getInstance().requestListDataByGet(getActivity(), network, ChannelInvited.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseModel, Object object, String responseAllData) {
                List<ChannelInvited> list = JSON.parseArray(JSON.toJSONString(responseModel.getData()), ChannelInvited.class);
                // An empty or null list shows no dialog.
                if (list != null && list.size() > 0) {
                    Intent intentDialog = new Intent(getActivity(), Act_Channel_DialogActivity.class);
                    intentDialog.putExtra("channelType", list.get(0).getChannelType());
                    intentDialog.putExtra("backgroundUrl", list.get(0).getBackgroundUrl());
                    intentDialog.putExtra("avatarChannelInviteId", list.get(0).getAvatarChannelInviteId());
                    if (addRole != null && addRole.getAvatarRoleId() > 0) {
                        intentDialog.putExtra("avatarRoleId", addRole.getAvatarRoleId());
                    }
                    if (list.get(0).getUserList() != null && list.get(0).getUserList().size() > 0) {
                        // The user list is sent as Serializable and only when non-empty.
                        intentDialog.putExtra("userBeanList", (Serializable) list.get(0).getUserList());
                    }

                    intentDialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentDialog);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseModel, Object object, String responseAllData) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }


    /**删除版本号**/
    private void  network_delWsRetry( int verSion ){
        // Tells the server that the message with this retry version arrived, so its resend record
        // is removed. The response is only logged.
        Network_DelWsRetry data = new Network_DelWsRetry();
        data.setWsVersion(verSion);

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {
                LogManager.i("删除版本号成功");
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**
     * 刷新子世界列表
     */
    private void redrawSubWorldList(){

        // Hands the current sub-world list to the adapter as it stands.
        adapterHomeSubWorldList.setData(home_subWorldList);

    }

    /**根据ID获取用户的信息**/
    private void getUserInfoByID(   ){
        // Reloads the logged-in user, which needs a cached user for the id. The cached
        // authentication id is copied onto the fetched user before it replaces the cached one, so
        // the token is kept.
        Network_FindUserByUserId_Request network_findUserByUserId_request =
                new Network_FindUserByUserId_Request();

        network_findUserByUserId_request.setUserId(VCApplication.getInstance().getUserEntity().getUserId());

        RequestManager.getInstance().requestComDataByPost(
                getActivity(),
                network_findUserByUserId_request,
                Entity_User.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                        Entity_User userEntity = (Entity_User) tClass;
                        if(userEntity != null){

                            LogManager.d("成功获取到用户信息:::"+userEntity.getUserId() );
                            // Without this copy the saved user would carry whatever authentication
                            // id the response contained.
                            userEntity.setAuthenticationId(VCApplication.getInstance().getUserEntity().getAuthenticationId() );
                            VCApplication.getInstance().saveUserEntity( userEntity );

                            SP_UserModel model = SharedPreferenceUtil.getSpModel("cc_sp_model_user", SP_UserModel.class);
                            if(  model != null  ){

                                // An existing preference model only gets its user id updated; its
                                // VIP days, name and image stay as stored.
                                model.setUserId(userEntity.getUserId());

                            } else {

                                // A new model is built from the fetched user when none exists yet.
                                model = new SP_UserModel();

                                model.setAuthenticationId(userEntity.getAuthenticationId());
                                model.setUserId(userEntity.getUserId());
                                model.setVipRemainDays( userEntity.getVipRemainDays() );
                                model.setNickName(userEntity.getNickName());
                                model.setGender(userEntity.getSex());
                                model.setPassword(userEntity.getLoginPwd());
                                model.setHeadImg(userEntity.getHeadImg());

                            }

                            SharedPreferenceUtil.saveSpModel("cc_sp_model_user", model);

                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object tClass, String tag) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true,true);
    }

    /**创建直播间对话框**/
    private void createDialogLiveRoom( final Entity_AddRole addRole, MyPlaceListBean myPlaceList_dB ){

        (dialogModellingEstablishLiveRoom = new Dialog_Unity_Establish_LiveRoom(getActivity(),addRole, null)
                .setSelectedCallback(new Dialog_Unity_Establish_LiveRoom.OnSelectCompletedCallback() {
                                         // Completion code 1 creates the room with the values
                                         // entered in the dialog; other codes do nothing.
                                         @Override
                                         public void onCompleted(
                                                 int code,
                                                 long avatarPlaceId,
                                                 String notice,
                                                 String roomName,
                                                 String coverString,
                                                 long piaLiveRoomPlayId,
                                                 int netPlaceType) {

                                             // The role passed into the dialog, not the field, is
                                             // the one the room is created for.
                                             if(code == 1 ){

                                                 network_createModellingRoom(addRole,
                                                         avatarPlaceId,
                                                         notice,
                                                         roomName,
                                                         coverString,
                                                         piaLiveRoomPlayId,
                                                         netPlaceType);

                                             }
                                         }


                                         @Override
                                         public void onCenterClick(int code ) {

                                             // Centre click code 1 picks an image. With camera
                                             // permission it starts a gallery pick for request
                                             // code 555; otherwise it asks for the camera
                                             // permission, explaining first when the system says a
                                             // rationale is due.
                                             if( code == 1 ){

                                                 // The check uses the hosting activity, so the
                                                 // fragment must be attached.
                                                 if (ActivityCompat.checkSelfPermission(getActivity() , Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                     Intent intent = new Intent();
                                                     intent.setAction(Intent.ACTION_PICK);
                                                     intent.setType("image/*");
                                                     // 取得相片后返回本画面
                                                     startActivityForResult(intent, 555);
                                                 } else {
                                                     // After one denial the rationale dialog explains the
                                                     // need; confirming it asks again with request code
                                                     // 1.
                                                     if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity()  , Manifest.permission.CAMERA)) {
                                                         new General_ConfirmDialog(getContext(), General_ConfirmDialog.DIALOG_CONFIRM,"温馨提示","编辑头像需要您授予相机相册操作权限","取消","确认",new General_ConfirmDialog.ClickListener(){
                                                             @Override
                                                             public void doRightJob() {
                                                                 ActivityCompat.requestPermissions(getActivity() , new String[]{Manifest.permission.CAMERA}, 1);
                                                             }

                                                             @Override
                                                             public void doLeftJob() {

                                                             }
                                                         }).setTextGrivate(Gravity.CENTER).show();
                                                     } else {
                                                         ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                                                     }
                                                 }
                                             }
                                         }


                                         @Override
                                         public void onSelectedLabel(int code) {

                                             // Opens the room-label picker on top of the create
                                             // dialog.
                                             new Dialog_Unity_Room_Label(getActivity(), new Dialog_Unity_Room_Label.OnItemCloseListener() {

                                                 @Override
                                                 public void selectAction(Entity_RoomType entityWordPlace) {

                                                     if( entityWordPlace != null ){

                                                         // The picked code is stored for
                                                         // network_createModellingRoom and shown on the open
                                                         // create dialog.
                                                         roomTypeCode = entityWordPlace.getCode();

                                                         if( dialogModellingEstablishLiveRoom != null ){
                                                             dialogModellingEstablishLiveRoom.setLabel( entityWordPlace.getMsg(),entityWordPlace.getCode());
                                                         }

                                                     }
                                                 }

                                                 @Override
                                                 public void disMiss() {

                                                 }
                                             } ).show();
                                         }
                                     }
                )).show();
    }

    /**创建直播间**/
    private void  network_createModellingRoom(
            Entity_AddRole entityAddRole,
            long avatarPlaceId,
            String notice,
            String roomName,
            String coverString,
            long piaLiveRoomPlayId,
            int netPlaceType
    ){

        // Place type, play id and room type are sent only when positive. Place id, cover, notice
        // and room name are always sent. Success enters the new room through InstanceGMEUnity.
        Network_CreateModellingRoom data = new Network_CreateModellingRoom();
        if( netPlaceType > 0 ){
            data.setPlaceType(netPlaceType);
        }
        if(piaLiveRoomPlayId > 0 ){
            data.setAvatarLiveRoomPlayId(piaLiveRoomPlayId);
        }

        // The place id is sent as given, even when it is 0.
        data.setAvatarPlaceId( avatarPlaceId );

        if(entityAddRole != null ) {
            data.setAvatarRoleId(entityAddRole.getAvatarRoleId());
        }

        data.setCover(coverString);
        data.setNotice(notice);
        data.setRoomName(roomName);

        // roomTypeCode is the last label picked, or 1 by default.
        if(roomTypeCode > 0 ){
            data.setRoomType(roomTypeCode);
        }

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_CreateModellingLiveRoom.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                Entity_CreateModellingLiveRoom createModellingLiveRoom = (Entity_CreateModellingLiveRoom) tClass;
                if( createModellingLiveRoom != null ){
                    InstanceGMEUnity(createModellingLiveRoom);
                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }

    /**实例化腾讯群**/
    private void InstanceGMEUnity(Entity_CreateModellingLiveRoom createModellingLiveRoom ){
        //构造聊天参数
        ChatInfo chatInfo = new ChatInfo();
        // Owner entry after creation: chat id "avatarlive_" plus the room id. The cover becomes
        // the place background when it is not blank.
        chatInfo.setType(2);

        chatInfo.setId( "avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() );


        //启动聊天窗口
        Intent intent = new Intent(getActivity(), Act_Unity_OrganizeTeam.class);
        intent.putExtra("chatInfo", chatInfo);

        MyPlaceListBean placeListBean = new MyPlaceListBean();
        if( StringUtil.isNotBlank( createModellingLiveRoom.getLiveRoom().getCover() ) ){

            placeListBean.setBackgroundUrl( createModellingLiveRoom.getLiveRoom().getCover());
        }

        intent.putExtra("placeListBean" , placeListBean);

        intent.putExtra( "createModellingLiveRoom" , createModellingLiveRoom);

        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if(userEntity != null ){
            intent.putExtra("loginUser", userEntity);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );

        V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = new V2TIMGroupMemberFullInfo();
        //腾讯资料格式：
        //userID 用户id
        //nameCard 群名片
        //friendRemark 好友备注
        //nickName 昵称
        //faceUrl 头像
        v2TIMGroupMemberFullInfo.setUserID(V2TIMManager.getInstance().getLoginUser());

        // The member info uses the IM login user id rather than the app user id; the card is the
        // room user's role name when it is not blank.
        if(  StringUtil.isNotBlank(createModellingLiveRoom.getLiveRoomUser().getRoleName()) ){
            v2TIMGroupMemberFullInfo.setNameCard(createModellingLiveRoom.getLiveRoomUser().getRoleName());
        }

        V2TIMManager.getGroupManager().setGroupMemberInfo("avatarlive_"+createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), v2TIMGroupMemberFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogManager.i("修改名片成功");
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // Started through the activity with FLAG_ACTIVITY_NEW_TASK, then Event_WsRoom is posted.
        getActivity().startActivity(intent);

        EventBus.getDefault().post(new Event_WsRoom() );

    }




    /**进入派卡直播间**/
    private void InstanceGMEPia(Entity_CreateLiveRoom createLiveRoom){

        // Pia rooms open Act_LiveRoom with chat id "pialive_" plus the room id. This path sets no
        // group card.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2);
        chatInfo.setId("pialive_"+createLiveRoom.getLiveRoom().getPiaLiveRoomId());


        //启动聊天窗口
        Intent intent = new Intent(getActivity(), Act_LiveRoom.class );
        intent.putExtra("chatInfo", chatInfo);

        // The whole create-room result travels to the live room screen.
        intent.putExtra("createLiveRoom", createLiveRoom);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        getActivity().startActivity(intent);

        EventBus.getDefault().post(new Event_WsRoom() );
    }


    /**修改角色**/
    private void  network_modifyRole( final Entity_AddRole entityAddRole ){

        // Saves the role as the default, with defaultRole 1. Suit types are sent only when
        // positive. On success, gated by login and a bound name, a role with id above 0 is stored
        // as selected and its home opens; otherwise role creation opens.
        Network_ModifyRole data = new Network_ModifyRole();

        if(entityAddRole != null ){
            data.setSex( entityAddRole.getSex() );
            data.setName(entityAddRole.getName());
            data.setNickName(entityAddRole.getNickName());

            data.setAvatarRoleId(entityAddRole.getAvatarRoleId());

        }

        // The same suit value is sent as both house suit type and suit type.
        if(  entityAddRole.getSuitType() > 0 ){

            data.setHouseSuitType(  entityAddRole.getSuitType() );
            data.setSuitType(  entityAddRole.getSuitType() );

        }

        // Every call marks the role as the default.
        data.setDefaultRole(1);

        RequestManager.getInstance().requestComDataByPost(getActivity(), data, Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String tag) {

                // The response is re-parsed only to check that a role came back.
                if(JSON.parseObject(JSON.toJSONString(response.getData()), Entity_AddRole.class ) != null ){

                    if( VCApplication.getInstance().isHasLogin() ){


                        String wxName = null;
                        String upName = null;

                        List<Entity_UserName_DB> userNameTypes = null;
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        if( userEntity != null && userEntity.getUserId() > 0 ){
                            userNameTypes =  userEntity.getUserNameResponseList();
                        }

                        if( userNameTypes != null && userNameTypes.size() > 0 ){

                            for (int i = 0; i < userNameTypes.size(); i++  ){

                                Entity_UserName_DB dbUserName = userNameTypes.get(i);

                                if(dbUserName.getNameType() == 30 ){
                                    wxName = dbUserName.getUserName();
                                } else if( dbUserName.getNameType() == 40){
                                    upName = dbUserName.getUserName();
                                }
                            }

                            if( StringUtil.isBlank(wxName)  &&  StringUtil.isBlank(upName) ){
                                //请先绑定联合登录
                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData() );
                                return;
                            }


                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();

                            // Only a real role id is saved as the selected role before its home
                            // opens.
                            if( entityAddRole.getAvatarRoleId() > 0 ) {

                                LogManager.i("进入主宅id== "+entityAddRole.getAvatarRoleId() );

                                baseIntent_carryData.setAddRole( entityAddRole );
                                SharedPreferenceUtil.saveSelectedAddRole(entityAddRole);
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Home.class, baseIntent_carryData );

                            } else  {
                                // 跳转到设置角色
                                IntentData.startNewActivity(getActivity(), Act_Modelling_Novice.class, baseIntent_carryData);
                            }

                        } else  {
                            //请先绑定联合登录
                            IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData() );
                            return;
                        }

                    } else  {

                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setLoginType(11);

                        //请先登录
                        IntentData.startNewActivityForResult( getActivity() , Act_Union_Login.class , baseIntent_carryData , 1010  );

                    }


                }

            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String tag) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }




    //广告

    private void getHomeBannerConfig() {
        // Requests banners of type 80 and shows the first as an advertisement dialog, but only
        // when its id differs from BizBannerId in preferences.
        Network_GetPia_BizBanner_Request getPia_bizBanner_request = new Network_GetPia_BizBanner_Request();
        // Type 80 selects the advertisement banners on the server.
        getPia_bizBanner_request.setType(80);
        RequestManager.getInstance().requestComDataByGet(getActivity(), getPia_bizBanner_request, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object o, String s) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {

                    List<Entity_Mall_Banner> entity_mall_bannerList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Mall_Banner.class);

                    if (bannerListImg != null) {
                        bannerListImg.clear();
                    } else {
                        bannerListImg = new ArrayList<Entity_Mall_Banner>();
                    }

                    if (entity_mall_bannerList != null && entity_mall_bannerList.size() > 0) {
                        bannerListImg.addAll(entity_mall_bannerList);
                    }

                    // The stored id decides whether the same advertisement is shown again.
                    long bannerId = SharedPreferenceUtil.getLong("BizBannerId");
                    // For example, a stored 5 with a first banner of 5 shows nothing, and a first
                    // banner of 6 shows the dialog.
                    if (bannerListImg != null && bannerListImg.size() > 0 && bannerListImg.get(0).getBizBannerId() != bannerId) {
                        Dialog_Home_Advertisement dialog_home_advertisemen = new Dialog_Home_Advertisement(getActivity(), bannerListImg.get(0), new Dialog_Home_Advertisement.OnItemSelectedListener() {
                            @Override
                            public boolean onItemSelected() {
                                // Tap handling mirrors the home banner listener, except that a
                                // legal link opens in a web view without a title.
                                try {
                                    if (bannerListImg != null && bannerListImg.size() > 0) {
                                        Entity_Mall_Banner mall_banner = bannerListImg.get(0);
                                        if (mall_banner != null) {
                                            // Only the first advertisement banner is considered,
                                            // the same one the dialog showed.
                                            if (StringUtil.isLegalLink(mall_banner.getLinkUrl())) {
                                                new Unified_WebView_Util(getActivity()).loadWapUrlNoTitle("", mall_banner.getLinkUrl());
                                            } else {
                                                LogManager.d("banner.linkUrl() is \n" + mall_banner.getLinkUrl());
                                                if (StringUtil.isNotBlank(mall_banner.getLinkUrl()) && (StringUtil.judgeJsonFormat(mall_banner.getLinkUrl()) == 1)) {
                                                    JSONObject jsonObject = JSONObject.parseObject(mall_banner.getLinkUrl());
                                                    // bannerType starts null and stays null when the key
                                                    // is missing. equals then throws into the catch and
                                                    // the tap ends.
                                                    String bannerType = null;
                                                    long bannerId = 0;
                                                    if (jsonObject.containsKey("bannerType")) {
                                                        bannerType = jsonObject.getString("bannerType");
                                                        LogManager.i("bannerType " + bannerType);
                                                    }
                                                    // bannerId defaults to 0 when absent.
                                                    if (jsonObject.containsKey("bannerId")) {
                                                        bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                                        LogManager.i("bannerId " + bannerId);
                                                    }



                                                    //主题
                                                    if (bannerType.equals("SUBJECT")) {
                                                        // SUBJECT opens the subject details through
                                                        // getContext().
                                                        Entity_Subject entity_subject = new Entity_Subject();
                                                        entity_subject.setSubjectId(bannerId);

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setEntity_subject(entity_subject);
                                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);

                                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {  //个人主页

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setUserID(bannerId);
                                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {  //个人主页

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setUserID(bannerId);
                                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("POSTS")) {  //帖子详情
                                                        getPostsDetailById(bannerId);
                                                    } else if (bannerType.equals("THEATRE")) {//剧场

                                                        TheatreRequest(bannerId);
                                                    } else if (bannerType.equals("SPECIALIP")) {
                                                        Entity_Subject entity_subject = new Entity_Subject();
                                                        entity_subject.setSubjectId(bannerId);

                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        baseIntent_carryData.setEntity_subject(entity_subject);
                                                        IntentData.startNewActivity(getActivity(), Act_Special_New_IP_VersionOne.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("MALL")) {//商城



                                                        // Same login and bound-name gate as the home
                                                        // banners; the mall opens for result 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivityForResult(getContext(), Act_Shop_Main.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("USERTASK")) {//用户任务

                                                        // Same gate; the task screen opens without a result.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivity(getActivity(), Act_User_Task.class, new BaseIntent_CarryData());


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("RECHARGE")) {//充值

                                                        // Same gate; payment opens for result 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("PACKAGE")) {//达人背包

                                                        // Same gate; the knapsack opens for result 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivityForResult(getContext(), Act_Personal_Knapsack.class, new BaseIntent_CarryData(), 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("POINTSMALL")) { //积分商城


                                                        // The points home opens without a gate, carrying the
                                                        // user when one is cached.
                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        Entity_User user = VCApplication.getInstance().getUserEntity();

                                                        if (user != null) {
                                                            baseIntent_carryData.setEntityUser(user);
                                                        }

                                                        IntentData.startNewActivity(getActivity(), Act_Integral_Home.class, baseIntent_carryData);
                                                    } else if (bannerType.equals("DRAW")) {//抽奖



                                                        // Same gate; the luck draw opens without a result.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {

                                                                    IntentData.startNewActivity(getActivity(), Act_LuckDraw.class, new BaseIntent_CarryData());
                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("SHOPPING")) {//建模商城


                                                        // Same gate; the modelling shop opens for result
                                                        // 7788.
                                                        if (VCApplication.getInstance().isHasLogin()) {
                                                            Entity_User user = VCApplication.getInstance().getUserEntity();
                                                            List<Entity_UserName_DB> list = null;
                                                            if (user != null && user.getUserId() > 0) {
                                                                list = user.getUserNameResponseList();
                                                            }

                                                            if (list != null && list.size() > 0) {
                                                                String phoneString = null;
                                                                String emailString = null;
                                                                for (int i = 0; i < list.size(); i++) {
                                                                    Entity_UserName_DB responseUser = list.get(i);
                                                                    int nameType = responseUser.getNameType();
                                                                    switch (nameType) {
                                                                        case 30:
                                                                            phoneString = responseUser.getUserName();
                                                                            break;
                                                                        case 40:
                                                                            emailString = responseUser.getUserName();
                                                                            break;
                                                                    }
                                                                }

                                                                if (StringUtil.isBlank(phoneString) && StringUtil.isBlank(emailString)) {

                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                                } else {


                                                                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                    IntentData.startNewActivityForResult(getContext(), Act_Modelling_Shop_Main.class, baseIntent_carryData, 7788);


                                                                }
                                                            } else {

                                                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                                IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, baseIntent_carryData);
                                                            }


                                                        } else {

                                                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                            baseIntent_carryData.setLoginType(11);
                                                            IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);

                                                        }


                                                    } else if (bannerType.equals("POWER")) {//能量

                                                        // Power posts the same IntentJumpEvent as the home
                                                        // banner listener, with isShowPower 1.
                                                        IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                                                        intentJumpEvent.setNumberJump(Fragment_Tab_Home_PersonalCenter.class.getSimpleName());
                                                        intentJumpEvent.setIsShowPower(1);
                                                        //并携带数据
                                                        EventBus.getDefault().post(intentJumpEvent);
                                                    } else if (bannerType.equals("VipRecharge")) {//VIP会员充值中

                                                        // VIP recharge opens for result 7788 with no checks.
                                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Vip_Recharge.class, baseIntent_carryData, 7788);
                                                    }

                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                return false;
                            }
                        });
                        dialog_home_advertisemen.show();
                    }


                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object o, String s) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }


    private void network_selectFirstPageRecommendRoleList(){
        // Loads the recommended roles for the head banner; an empty result leaves the banner
        // untouched.
        Network_SelectFirstPageRecommendRoleList netWorkParam = new Network_SelectFirstPageRecommendRoleList();
        RequestManager.getInstance().requestListDataByGet(getActivity(),netWorkParam, Entity_HomeTopVc.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {
                List<Entity_HomeTopVc> dataList = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_HomeTopVc.class);
                if (homeTopVcArrayList == null){
                    homeTopVcArrayList = new ArrayList<>();
                }else {
                    homeTopVcArrayList.clear();
                }
                if (dataList != null && dataList.size() > 0) {
                    homeTopVcArrayList.addAll(dataList);
                }
                LogManager.i("wardrobeList== " + homeTopVcArrayList.size());
                // The banner is only rebuilt when roles came back.
                if (homeTopVcArrayList.size() > 0) {
                    initHeadBanner(bannerView,homeTopVcArrayList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {

            }

            @Override
            public void onTimeOut() {

            }

        },false,true,true);
    }

    private void broadcastUnityResCheck() {
        // Broadcasts download.action with a DownloadEntity_Broadcast of task type 6499, serialized
        // to JSON in ExtraParameter.
        DownloadEntity_Broadcast downloadEntity_broadcast =new DownloadEntity_Broadcast();
        downloadEntity_broadcast.setTask_type(6499);
        Intent intent = new Intent();
        intent.setAction("download.action");
        intent.putExtra("ExtraParameter", JSON.toJSONString(downloadEntity_broadcast));
        FragmentActivity activity = getActivity();
        // requireNonNull throws right here when the fragment is detached, rather than at the
        // sendBroadcast call.
        Objects.requireNonNull(activity);
        activity.sendBroadcast(intent);
    }

    /**
     * Shows the roles with one off-screen page, starting at item 0, with page type 3. A tap runs
     * the empower guide. Both success and the empty case mark first startup and go through the
     * login and bound-name gate to the AI screen for the tapped role; only success also sends the
     * resource-check broadcast.
     */
    private void initHeadBanner(BannerView bannerView, List<Entity_HomeTopVc> bannerList) {
        // The list is handed straight to the view.
        bannerView.setUrls(bannerList);
        bannerView.setOffscreenPageLimit(1);
        bannerView.setCurrentItem(0);
        bannerView.setPageType(3);
        // The click carries the tapped item, and a null item does nothing.
        bannerView.setOnBannerItemClick(new BannerView.OnBannerItemClick() {
            @Override
            public void onClick(View view, int postions, Entity_HomeTopVc itemEntity) {
                if (itemEntity != null){
                    // Both outcomes that continue, onSuccess and onEmpty, repeat the same gate;
                    // onFail does nothing.
                    InitializationUtils.guideEmpower(getActivity(), new InitializationUtils.EmpowerListener() {
                        @Override
                        public void onSuccess() {
                            // The first-startup flag is set before the login check, so even guests
                            // set it.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            LogManager.i("授权成功");
                            // The resource check runs before the user is sent anywhere.
                            broadcastUnityResCheck();
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameResponseList = null;
                                if (userEntity != null && userEntity.getUserId() > 0) {
                                    userNameResponseList = userEntity.getUserNameResponseList();
                                }
                                String roleName = null;
                                String userName = null;
                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                    for (int l = 0; l < userNameResponseList.size(); l++) {
                                        Entity_UserName_DB userNameResponse = userNameResponseList.get(l);
                                        switch (userNameResponse.getNameType()) {
                                            case 30:
                                                userName = userNameResponse.getUserName();
                                                break;
                                            case 40:
                                                roleName = userNameResponse.getUserName();
                                                break;
                                        }
                                    }
                                    if (StringUtil.isBlank(userName) && StringUtil.isBlank(roleName)) {
                                        //没有绑定名称，跳转到绑定引导页面
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    } else {
                                        //启动Unity AI页面
                                        BaseIntent_CarryData _carryData = new BaseIntent_CarryData();
                                        if (userEntity != null) {
                                            _carryData.setEntityUser(userEntity);
                                        }
                                        // unity_Ai_tips is passed through to the AI screen as
                                        // piaNovice.
                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                        Entity_AddRole entityAddRole =new Entity_AddRole();
                                        entityAddRole.setAvatarRoleId(itemEntity.getAvatarRoleId());
                                        _carryData.setAddRole(entityAddRole);
                                        _carryData.setPiaNovice(piaNovice);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, _carryData);
                                    }
                                } else {
                                    //没有绑定名称，跳转到绑定引导页面
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onEmpty() {
                            // The empty case sets the flag but skips the resource-check broadcast.
                            SharedPreferenceUtil.putBoolean("VCOSER_FIRSTSTARTUP", true);
                            if (VCApplication.getInstance().isHasLogin()) {
                                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                                List<Entity_UserName_DB> userNameResponseList = null;
                                if (userEntity != null && userEntity.getUserId() > 0) {
                                    userNameResponseList = userEntity.getUserNameResponseList();
                                }
                                String roleName = null;
                                String userName = null;
                                if (userNameResponseList != null && userNameResponseList.size() > 0) {
                                    for (int l = 0; l < userNameResponseList.size(); l++) {
                                        Entity_UserName_DB userNameResponse = userNameResponseList.get(l);
                                        switch (userNameResponse.getNameType()) {
                                            case 30:
                                                userName = userNameResponse.getUserName();
                                                break;
                                            case 40:
                                                roleName = userNameResponse.getUserName();
                                                break;
                                        }
                                    }
                                    if (StringUtil.isBlank(userName) && StringUtil.isBlank(roleName)) {
                                        //没有绑定名称，跳转到绑定引导页面
                                        IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                    } else {
                                        //启动Unity AI页面
                                        BaseIntent_CarryData _carryData = new BaseIntent_CarryData();
                                        if (userEntity != null) {
                                            _carryData.setEntityUser(userEntity);
                                        }
                                        boolean piaNovice = SharedPreferenceUtil.getBoolean("unity_Ai_tips");
                                        LogManager.i("unity_Ai_tips== " + piaNovice);
                                        Entity_AddRole entityAddRole =new Entity_AddRole();
                                        entityAddRole.setAvatarRoleId(itemEntity.getAvatarRoleId());
                                        _carryData.setAddRole(entityAddRole);
                                        _carryData.setPiaNovice(piaNovice);
                                        IntentData.startNewActivityForResult(getActivity(), Act_Unity_AI.class, _carryData);
                                    }
                                } else {
                                    //没有绑定名称，跳转到绑定引导页面
                                    IntentData.startNewActivityForResult(getActivity(), Act_Guide_UnionBinding.class, new BaseIntent_CarryData());
                                }
                            } else {
                                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                carryData.setLoginType(11);
                                IntentData.startNewActivity(getActivity(), Act_Union_Login.class, carryData);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads one page of the AI favourites list. Whether it is empty decides how many tabs the
     * pager shows (a failed or timed-out request counts as empty), and pageSize is also handed to
     * each tab fragment.
     */
    private void network_selectAiFavesList(int pageNum,int pageSize){
        Network_SelectAiFavesList network = new Network_SelectAiFavesList();
        // Both paging values go to the server, and pageSize is also given to every tab fragment.
        network.setPageNum(pageNum);
        network.setPageSize(pageSize);
        RequestManager.getInstance().requestListDataByGet(getActivity(),network, Entity_AiHost.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {
                List<Entity_AiHost> aiHosts = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AiHost.class);
                if (aiHostList == null){
                    aiHostList = new ArrayList<>();
                }else {
                    aiHostList.clear();
                }
                if (aiHosts != null) {
                    aiHostList.addAll(aiHosts);
                }
                if (fragmentTitleAi == null){
                    fragmentTitleAi = new ArrayList<>();
                }else {
                    fragmentTitleAi.clear();
                }
                if (fragmentListAi == null){
                    fragmentListAi = new ArrayList<>();
                }else {
                    fragmentListAi.clear();
                }
                // Every response creates new tab fragments and a new adapter, and adds another
                // page-change listener to the same pager. Each of those listeners writes the same
                // positionType.
                if (aiHostList.size() > 0) {
                    fragmentTitleAi.add("新人榜");
                    fragmentTitleAi.add("热门榜");
                    fragmentTitleAi.add("我的最爱");
                    //新人榜
                    home_ai_new = new Fragment_Ai_Home_Ranking_New(pageSize);
                    fragmentListAi.add(home_ai_new);
                    //热门榜
                    home_ai_host = new Fragment_Ai_Home_Ranking_Host(pageSize);
                    fragmentListAi.add(home_ai_host);
                    //我的最爱
                    home_ai_favorite = new Fragment_Ai_Home_My_Favorite(pageSize);
                    fragmentListAi.add(home_ai_favorite);
                }else {
                    fragmentTitleAi.add("新人榜");
                    fragmentTitleAi.add("热门榜");
                    //新人榜
                    home_ai_new = new Fragment_Ai_Home_Ranking_New(pageSize);
                    fragmentListAi.add(home_ai_new);
                    //热门榜
                    home_ai_host = new Fragment_Ai_Home_Ranking_Host(pageSize);
                    fragmentListAi.add(home_ai_host);
                }

                // The child fragment manager scopes the tab fragments to this fragment.
                AiPostsFragmentAdapter aiPostsFragmentAdapter = new AiPostsFragmentAdapter(getChildFragmentManager(), fragmentListAi, fragmentTitleAi);

                mainTopicPosts_ai_viewPager.setAdapter(aiPostsFragmentAdapter);
                tl_mainTopicPosts_ai_tabsContainer.setupWithViewPager(mainTopicPosts_ai_viewPager);
                // positionType follows the selected tab so that the AI more click opens the
                // matching ranking.
                mainTopicPosts_ai_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        positionType =position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            @Override
            public void onFailure(Response_JsonModel jsonModel, Object callbackConfig, String responseBody) {
                onSuccess(new Response_JsonModel(), callbackConfig, responseBody);
            }

            @Override
            public void onTimeOut() {
                onSuccess(new Response_JsonModel(), null, null);
            }

        },false,true,true);
    }


    /**
     * 查询匹配房间的数据
     */
    private void network_selectPiaPlayingRoomList(int pageNum, boolean isRestructure) {
        // Party rooms in pages of 10. Page 1 replaces the list and later pages append. With
        // isRestructure the ranking tabs are told to draw 3 roles when rooms exist and 10 when
        // there are none. A response without data neither redraws nor stops the refresh indicator.
        Network_SelectPartyList selectPartyList = new Network_SelectPartyList();
        selectPartyList.setPageNum(pageNum);
        // 10 rooms per page, so each load-more adds at most 10.
        selectPartyList.setPageSize(10);
        RequestManager.getInstance().requestComDataByGet(getActivity(), selectPartyList, Entity_SelectPartyList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String JsonData) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            List<Entity_SelectPartyList> piaPlayingRoomList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                    Entity_SelectPartyList.class);
                            if (selectPartyLists == null) {
                                selectPartyLists = new ArrayList<>();
                            } else {
                                // pageNum here is the value captured when the request was made,
                                // not the field, so a late page-1 answer still clears the list.
                                if (pageNum <= 1 && selectPartyLists.size() > 0) {
                                    selectPartyLists.clear();
                                }
                            }
                            if (piaPlayingRoomList != null && piaPlayingRoomList.size() > 0) {
                                selectPartyLists.addAll(piaPlayingRoomList);
                            }
                            // Only refreshHomepage passes true, so load-more pages never change
                            // the tabs' limits.
                            if (isRestructure) {
                                int limitNum;
                                if (selectPartyLists.size() > 0) {
                                    limitNum = 3;
                                } else {
                                    limitNum = 10;
                                }
                                if (home_ai_new != null) {
                                    home_ai_new.redrawRoleList(limitNum);
                                }
                                if (home_ai_host != null) {
                                    home_ai_host.redrawRoleList(limitNum);
                                }
                                if (home_ai_favorite != null) {
                                    home_ai_favorite.redrawRoleList(limitNum);
                                }
                            }
                            //重绘
                            redrawPiaPlayingRoomList();
                            // The indicator stops after the redraw, so the new rows are in place
                            // when it closes.
                            stopRefreshing(sll_personalCanter_frag);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        // Rolls back only while the field still equals the failed page. For
                        // example, field 3 failing page 3 becomes 2; if a refresh has reset the
                        // field to 1 meanwhile, it is left alone.
                        if (pageNum > 1 && Fragment_Tab_Home_Main.this.pageNum == pageNum) Fragment_Tab_Home_Main.this.pageNum = pageNum - 1;
                        stopRefreshing(sll_personalCanter_frag);
                    }

                    @Override
                    public void onTimeOut() {
                        if (pageNum > 1 && Fragment_Tab_Home_Main.this.pageNum == pageNum) Fragment_Tab_Home_Main.this.pageNum = pageNum - 1;
                        stopRefreshing(sll_personalCanter_frag);
                    }
                }, false, true, true);
    }

    /**
     * 重绘房间列表数据
     */
    private void redrawPiaPlayingRoomList() {
        // The container is visible exactly while the list has rooms.
        if (selectPartyLists != null && selectPartyLists.size() > 0) {
            //显示即刻匹配房间列表
            vl_pairRoomBg.setVisibility(View.VISIBLE);
        } else {
            //隐藏即刻匹配房间列表
            vl_pairRoomBg.setVisibility(View.GONE);
        }
        // The adapter always gets the list, even when it is empty, so old rows disappear.
        adapterHomePairRoom.setData(selectPartyLists);
    }

    /**
     * 加入 Pia （对战）直播间
     */
    private void network_joinLiveRoom(long liveRoomId) {
        // Member join of a pia room; the room id is sent when positive.
        Network_JoinLiveRoom joinPiaLiveRoom = new Network_JoinLiveRoom();
        if (liveRoomId > 0) {
            joinPiaLiveRoom.setPiaLiveRoomId(liveRoomId);
        }
        joinPiaLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), joinPiaLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        //进入直播间
                        Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (createLiveRoom != null) {
                            // Stores the room's ws version under piaLiveVersion before entering.
                            SharedPreferenceUtil.putInt("piaLiveVersion", createLiveRoom.getWsVersion());
                            InstanceGMEPia(createLiveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        responseJsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * Visitor join of a pia room; unlike the member join, no ws version is stored.
     */
    private void network_joinLiveRoomByVisitor(long liveRoomId) {
        Network_JoinLiveRoomByVisitor joinPiaLiveRoom = new Network_JoinLiveRoomByVisitor();
        if (liveRoomId > 0) {
            joinPiaLiveRoom.setPiaLiveRoomId(liveRoomId);
        }
        joinPiaLiveRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(getActivity(), joinPiaLiveRoom, Entity_CreateLiveRoom.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        //进入直播间
                        Entity_CreateLiveRoom createLiveRoom = (Entity_CreateLiveRoom) responseSupport;
                        if (createLiveRoom != null) {
                            InstanceGMEPia(createLiveRoom);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        responseJsonModel.getCode().equals("10011");
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * 用户属性
     */
    private void network_findUserPropNum() {
        // Asks how many of prop 3498 the user holds and shows the luck-draw badge for any positive
        // count. A failure leaves the badge as it was.
        Network_FindUserPropNum findUserPropNum = new Network_FindUserPropNum();
        findUserPropNum.setPropId(3498L);
        RequestManager.getInstance().requestComDataByGet(getContext(), findUserPropNum, Entity_PriceList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        // The data is cast straight to Integer.
                        Integer userPropNum = (Integer) responseJsonModel.getData();
                        if (userPropNum != null && userPropNum > 0) {
                            tv_luck_draw_limitRed.setVisibility(View.VISIBLE);
                        } else {
                            tv_luck_draw_limitRed.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    /**
     * 故事线列表
     */
    private void network_selectAiWorldGList() {
        // Replaces the world list. The world header, tips and background are shown only when the
        // list is non-empty.
        Network_SelectHomeAiWorldList network_selectHomeAiWorldList = new Network_SelectHomeAiWorldList();
        RequestManager.getInstance().requestListDataByGet(getActivity(), network_selectHomeAiWorldList, AvatarAiWorldGResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                        List<AvatarAiWorldGResponse> worldlineLists = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()),
                                AvatarAiWorldGResponse.class);
                        if (avatarAiWorldGResponseList == null) {
                            avatarAiWorldGResponseList = new ArrayList<>();
                        } else {
                            avatarAiWorldGResponseList.clear();
                        }
                        if (worldlineLists != null) {
                            avatarAiWorldGResponseList.addAll(worldlineLists);
                        }

                        // All three views change visibility together.
                        if (avatarAiWorldGResponseList != null && avatarAiWorldGResponseList.size() > 0) {
                            tv_aiWorldLine.setVisibility(View.VISIBLE);
                            tv_aiWorldLineTips.setVisibility(View.VISIBLE);
                            rl_worldLineBg.setVisibility(View.VISIBLE);
                        } else {
                            tv_aiWorldLine.setVisibility(View.GONE);
                            tv_aiWorldLineTips.setVisibility(View.GONE);
                            rl_worldLineBg.setVisibility(View.GONE);
                        }

                        // The adapter gets the list either way, so an empty result clears the
                        // rows.
                        adapterWorldlineList.setData(avatarAiWorldGResponseList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String jsonData) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /**
     * Serves the AI ranking tabs from a list and a matching title list.
     */
    public class AiPostsFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> adapter_Ai_Fragment;
        private List<String> adapter_Ai_FragTitles = new ArrayList<>();

        public AiPostsFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> fragmentTitle) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed; the others
            // are capped at started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Ai_Fragment = fragmentList;
            adapter_Ai_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // getItem returns null on an empty list, but getCount is then 0, so the pager never
            // asks for an item.
            if (adapter_Ai_Fragment != null && adapter_Ai_Fragment.size() > 0) {
                return adapter_Ai_Fragment.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            // The count follows the list the adapter was built with.
            if (adapter_Ai_Fragment != null && adapter_Ai_Fragment.size() > 0) {
                return adapter_Ai_Fragment.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by position, so the title list must be at least as long as the
            // fragment list.
            return adapter_Ai_FragTitles.get(position);
        }

        /**
         * destroyItem does not call super, so a page's fragment stays attached when the user
         * swipes away from it.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不销毁页面
        }
    }

    /**
     * 适配器
     */
    public class SubjectPostsFragmentAdapter extends FragmentPagerAdapter {
        /**
         * The same adapter shape for the top pager, with titles taken from an array.
         */
        private final List<Fragment> adapter_Fragment;
        private final String[] adapter_FragTitles;

        /**
         * The resume-only-current behaviour applies here as well.
         */
        public SubjectPostsFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, String[] fragmentTitle) {
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            adapter_Fragment = fragmentList;
            adapter_FragTitles = fragmentTitle;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The fragment list is used as given, not copied.
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (adapter_Fragment != null && adapter_Fragment.size() > 0) {
                return adapter_Fragment.size();
            } else {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The array index must exist for every page, so fragmentTitleTop needs as many entries
            // as fragmentTop.
            return adapter_FragTitles[position];
        }

        /**
         * With no call to super, pages are never destroyed, so each top page keeps its state while
         * the pager exists.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            //不销毁页面
        }
    }
}
