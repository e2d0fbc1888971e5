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

/**
 * Home tab fragment. It handles clicks and pull-to-refresh / load-more from the slide layout. The
 * Netty connection comes from BaseNettyFragment.
 */
public class Fragment_Tab_Home_Main extends BaseNettyFragment
        implements View.OnClickListener, ParamWarehouse, OnRefreshListener, OnLoadMoreListener {

    /** MobClick Umeng 标签 */
    private static final String Umeng_Tag = "Tab_Fragment_Homepage";
    private View mBaseView;
    private ViewPager mainTop_ai_viewPager;
    private TabLayout tl_mainTopicPosts_ai_tabsContainer;
    private LinearLayoutManager layoutManager;
    private GridLayoutManager lm;
    /** 广告Data */
    private List<Entity_Mall_Banner> bannerList = null;
    private List<Entity_Mall_Banner> bannerListImg = null;

    /** 广告总控件 */
    private BannerView bannerView;
    private AppCompatTextView edit_home_search;
    /** 广告适配器 */
    private Adapter_Home_Main_Banner adapterHomeMainBanner;
    private Layout_CustomRoundRelativeLayout rl_item_banner_cover;

    private AppCompatTextView tv_VcTitle;
    private RelativeLayout rl_host_title;
    private AppCompatImageView CRHV_personalFrag_headImg;
    private AppCompatImageView CRHV_Novice_headImg;

    private Adapter_Home_Pair_Room adapterHomePairRoom;
    private RecyclerView home_rec_pair_List;
    private RelativeLayout rl_fragHomepage_easyTitle;

    /** 订阅 */
    private final List<Entity_Bind_Subject> subjectList = new ArrayList<>();
    private final List<Entity_Bind_IP> bindIpList = new ArrayList<>();

    private final int currentPosition = 0;
    private int flag;
    private int fragmentType;
    private int positionType;
    private boolean rearStage;
    private Entity_User entityUser = null;

    /** 签到任务任务 */
    private Dialog_SignIn_Task dialogSignInTask = null;

    /** 新人大礼包气泡框 */
    private Dialog_New_User_Gift dialogNewUserGift = null;
    private boolean isQueryRoom;
    private boolean isShowTask = false;
    private ConstraintLayout vl_pairRoomBg;
    private ConstraintLayout cl_ai_bg;
    /** 标题 */
    private final String[] fragmentTitle = {"\u63a8\u8350", "\u6700\u65b0"};
    private final String[] fragmentTitleTop = {"\u63a8\u8350", "AI\u521b\u5267"};
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragmentTitleAi = new ArrayList<>();
    private List<Entity_AiHost> aiHostList = new ArrayList<>();
    private final ArrayList<Fragment> fragmentTop = new ArrayList<>();

    private ArrayList<Fragment> fragmentListAi = new ArrayList<>();
    private Fragment_Ai_Home_Ranking_Host home_ai_host;
    private Fragment_Ai_Home_Ranking_New home_ai_new;
    private Fragment_Ai_Home_My_Favorite home_ai_favorite;

    private AppCompatTextView tv_aiWorldLine;
    private AppCompatTextView tv_aiTitle;
    private AppCompatTextView tv_ai_more;
    private AppCompatTextView tv_assistant_unread1;
    private AppCompatTextView tv_luck_draw_limitRed;
    private AppCompatTextView tv_task_unread;
    private AppCompatImageView tv_novice_tutorial;
    private AppCompatImageView img_novice_tutorial;
    private AppCompatImageView img_training_plan;
    private AppCompatImageView img_home_add;
    private AppCompatImageView img_home_party_menu;
    private AppCompatImageView img_home_person_menu;

    private final List<Network_PiaDramaDetail> mData = new ArrayList<>();
    private List<Entity_HomeTopVc> homeTopVcArrayList = new ArrayList<>();

    /**
     * obj must be an Entity_Vlog or null, or the cast throws. The listener always returns false.
     */
    private final OnItemSelectedListener PostsSelectedListener = new OnItemSelectedListener() {
        @Override
        public boolean onItemSelected(int position, int dataType, Object obj) {
            Entity_Vlog vlog = (Entity_Vlog) obj;
            return false;
        }
    };

    private HomepageRefreshCallback homepageRefreshCallback;
    private HomepageDialogCallback homepageDialogCallback;
    private HomepageRefreshAnimationCallback refreshAnimation;

    /**
     * The framework uses this empty constructor when it recreates the fragment. In that case all
     * four callbacks stay null, so any use of them must handle null.
     */
    public Fragment_Tab_Home_Main() {
    }

    /**
     * The callbacks are kept only in fields, not in the arguments Bundle, so they do not survive
     * recreation by the system.
     */
    public Fragment_Tab_Home_Main(HomepageRefreshCallback refreshCallback, HomepageDialogCallback dialogCallback,
            HomepageFragmentCallback functionCallback, HomepageRefreshAnimationCallback refreshAnimation) {
        this.homepageCallback = functionCallback;
        this.homepageRefreshCallback = refreshCallback;
        this.homepageDialogCallback = dialogCallback;
        this.refreshAnimation = refreshAnimation;

    }

    public static Fragment_Tab_Home_Main newInstance(HomepageRefreshCallback refreshCallback,
            HomepageDialogCallback dialogCallback, HomepageFragmentCallback functionCallback,
            HomepageRefreshAnimationCallback refreshAnimation) {
        return new Fragment_Tab_Home_Main(refreshCallback, dialogCallback, functionCallback, refreshAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself. Attaching it here as well would add it twice.
        mBaseView = inflater.inflate(R.layout.fragment_new_home_main, container, false);
        // The list is replaced or emptied on every view creation, so a recreated view never keeps
        // version ids from an earlier view.
        if (avatarVersionList == null) {
            avatarVersionList = new ArrayList<>();
        } else {
            avatarVersionList.clear();
        }
        // initView runs first, then data loading and listener setup, and mBaseView is returned
        // only after all three.
        initView();
        initData();
        initListener();
        return mBaseView;
    }

    /** startPage 统计 */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd(Umeng_Tag);// 首页
            // Leaving the tab posts a Home_Refresh_Click_Event with refresh "2" to subscribers of
            // the default EventBus. Showing the tab posts nothing.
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
     * The homepage refresh starts before the first-page recommended role request.
     */
    private void initData() {
        refreshHomepage();
        initJoinData();
    }


    private void initJoinData() {
        network_selectFirstPageRecommendRoleList();
    }

    private Entity_AddRole addRole;
    private List<Entity_AddRole> addRoleList = new ArrayList<>();
    private HomepageFragmentCallback homepageCallback;
    private Dialog_Home_Move dialog_home_move;
    private AppCompatImageView cl_limit;
    private AlphaAnimation disappearAnimation;
    private AlphaAnimation appearAnimation;

    /** 渐隐动画 */
    private AlphaAnimation animationFadeOut;
    private AlphaAnimation animationFadeIn;
    private List<Entity_SelectPartyList> selectPartyLists = new ArrayList<>();
    private long avatarVersionMode;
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

    private Adapter_WorldlineList adapterWorldlineList;
    private PagerSnapHelper snapHelper;
    private List<AvatarAiWorldGResponse> avatarAiWorldGResponseList = new ArrayList<>();
    private SlideLoadLayout sll_personalCanter_frag;

    private View_WaterSpread img_subjectPostsFrag_vlog_add;
    private TabLayout tl_subjectPosts_tabsContainer;
    private TabLayout tl_mainTopicPosts;

    private ViewPager_NestedCustomize mainTopicPosts_ai_viewPager;

    private AppCompatTextView home_tv_sub_world_text;

    /**
     * Handles only the "unity_Live_TCP" action. A type extra of 1 sets rearStage and calls
     * ClientHandler.actionStop(true); 2 clears rearStage and calls actionStop(false). Any other
     * type, or a missing extra (read as 0), leaves both unchanged.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("unity_Live_TCP")) {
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

}
