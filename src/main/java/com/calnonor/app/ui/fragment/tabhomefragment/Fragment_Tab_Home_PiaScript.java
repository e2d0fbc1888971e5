/*
 * Builds and drives the pia-script home tab: a scroll view holding a banner, two horizontal lists
 * (IP and role) switched by a pair of tabs, a vertical list of randomly drawn plays, a two-column
 * theatre grid and two avatar heads that change on a timer. initView finds the views, attaches
 * layout managers and adapters, schedules the head timer and then calls initListener, which wires
 * the item callbacks and registers this fragment as the click listener for the fixed buttons. Most
 * taps either open another activity directly, send the user to the login screen first when
 * VCApplication holds no authenticated user, or issue a RequestManager lookup whose success
 * callback opens the detail screen. Scrolling the outer view fades the title bar background
 * through changeAphla. The head animation shares tick, headTask and timer between a Timer thread
 * and the main-thread handler; the task is cancelled in onDestroyView and the timer in onDestroy.
 */
package com.calnonor.app.ui.fragment.tabhomefragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.ui.activitys.Act_Create_Theatre_Setting;
import com.calnonor.app.datamodel.BannerBean;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Theatre;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.IpListBean;
import com.calnonor.app.datamodel.PersonModelListBean;
import com.calnonor.app.datamodel.PlayListBean;
import com.calnonor.app.datamodel.TheatreListBean;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetRan_Play_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_Theatre_Request;
import com.calnonor.app.newscript.activity.Act_Label_Create_Script;
import com.calnonor.app.newscript.activity.Act_Script_Details;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Group_DetailPage;
import com.calnonor.app.ui.activity.Act_RandomTheatre;
import com.calnonor.app.ui.activity.Act_Script_ListActivity;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_IpList;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_RandModel;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_RoleList;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_Theatre;
import com.calnonor.app.ui.callback.HomepageSpecialFunctionCallback;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.ui.view.View_MyScrollView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the single View.OnClickListener for the fixed buttons registered in initListener;
 * onClick tells them apart by view id.
 */
public class Fragment_Tab_Home_PiaScript extends BaseFragment implements View.OnClickListener {
    private RelativeLayout top;
    private LinearLayout title;
    private View mBaseView;
    private View_MyScrollView scrollView;
    private TextView tv_pia_all_script;
    private LinearLayout ll_left;
    private RelativeLayout rl_random_ip;
    private View_CustomRoundHeadView ctr_random_head1;
    private View_CustomRoundHeadView ctr_random_head2;
    private Adapter_New_Pia_RandModel adapter_new_pia_randmodel;
    private Adapter_New_Pia_Theatre adapter_new_pia_theatre;
    private TextView tv_pia_play_more;
    private XBanner xBanner_fragHomepage;
    private TextView tv_add_insert;
    private TextView tv_pia_change;
    private RelativeLayout rl_want_play;//想编话本
    private RelativeLayout rl_play_role;//编过的角色
    private TextView tv_want_play;
    private TextView tv_play_role;
    private View view_want_play;
    private View view_play_role;
    private RecyclerView rec_pia_ip_list;
    private RecyclerView rec_pia_role_list;
    private RecyclerView rec_pia_rand_model;
    private RecyclerView rec_theatrelist;
    private Adapter_New_Pia_IpList adapter_Ip_List;
    private Adapter_New_Pia_RoleList adapter_Role_List;


    /**
     * Supplied only through the one-argument constructor. The banner item listener calls
     * changeFocusTab on it, so an instance built with the no-argument constructor carries a null
     * callback there.
     */
    private HomepageSpecialFunctionCallback homepageCallback;
    private SmartRefreshLayout smart_fragHomepage;

    /**
     * Android recreates fragments through the public no-argument constructor, for example after a
     * configuration change. An instance made this way has no homepageCallback.
     */
    public Fragment_Tab_Home_PiaScript() {
    }

    /**
     * Preferred factory: it goes through the constructor that stores the callback, so the banner
     * handling has a target to switch tabs on.
     */
    public static Fragment_Tab_Home_PiaScript newInstance(HomepageSpecialFunctionCallback callback) {
        return new Fragment_Tab_Home_PiaScript(callback);
    }

    public Fragment_Tab_Home_PiaScript(HomepageSpecialFunctionCallback callback) {
        this.homepageCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would add the view twice.
        mBaseView = inflater.inflate(R.layout.fragment_new_piascript, container, false);
        // initView looks every view up in mBaseView, so it must run only after the inflate above
        // has assigned mBaseView.
        initView();
        return mBaseView;
    }


    /**
     * The same tag is passed to onPageStart and onPageEnd, so the analytics page session opens and
     * closes under one name.
     */
    private static final String Umeng_Tag = "Tab_Fragment_PiaShow";

    /**
     * Fires only on show or hide transactions, not on the first add. A hide closes the analytics
     * page; a show reopens it and also sends the Switch_Tab_Pia event.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd(Umeng_Tag);
        } else {
            MobclickAgent.onPageStart(Umeng_Tag);
            UmengStatisticsTools mUmengStatisticsTools = new UmengStatisticsTools(getActivity());
            mUmengStatisticsTools.sendEvents("Switch_Tab_Pia", null);
        }
    }

    private void initView() {
        /******************************   头部刷新控件   **********************************/
        smart_fragHomepage = mBaseView.findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header's primary and accent colours from resources.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // Keeps the content from scrolling by itself when a load-more finishes.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        title = mBaseView.findViewById(R.id.ll_title);
        // mutate() gives this view its own drawable state. Without it, the alpha changes made here
        // and in changeAphla could also reach other views that share the same background drawable.
        // The title starts fully transparent.
        title.getBackground().mutate().setAlpha(0);
        top = mBaseView.findViewById(R.id.rl_title_top);
        scrollView = mBaseView.findViewById(R.id.sv_content);
        tv_add_insert = mBaseView.findViewById(R.id.tv_add_insert);
        tv_pia_change = mBaseView.findViewById(R.id.tv_pia_change);
        tv_pia_all_script = mBaseView.findViewById(R.id.tv_pia_all_script);
        rl_random_ip = mBaseView.findViewById(R.id.rl_random_ip);
        ctr_random_head1 = mBaseView.findViewById(R.id.ctr_random_head1);
        ctr_random_head2 = mBaseView.findViewById(R.id.ctr_random_head2);
        // Sets the first head image before the timer starts swapping images on both heads.
        ctr_random_head1.setImageResource(R.drawable.head_img6);
        tv_pia_play_more = mBaseView.findViewById(R.id.tv_pia_play_more);
        xBanner_fragHomepage = mBaseView.findViewById(R.id.xBanner_pia_fragHomepage);
        rl_want_play = mBaseView.findViewById(R.id.rl_want_play);
        rl_play_role = mBaseView.findViewById(R.id.rl_play_role);
        tv_want_play = mBaseView.findViewById(R.id.tv_want_play);
        tv_play_role = mBaseView.findViewById(R.id.tv_play_role);
        view_want_play = mBaseView.findViewById(R.id.view_want_play);
        view_play_role = mBaseView.findViewById(R.id.view_play_role);
        rec_pia_ip_list = mBaseView.findViewById(R.id.rec_pia_ip_list);
        // A horizontal linear manager. The scroll listeners in initListener cast the manager to
        // LinearLayoutManager, so a different manager type would break them.
        LinearLayoutManager manager_ip_list = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_pia_ip_list.setLayoutManager(manager_ip_list);
        adapter_Ip_List = new Adapter_New_Pia_IpList(getActivity());
        rec_pia_ip_list.setAdapter(adapter_Ip_List);
        // Declares that adapter changes do not change the RecyclerView's own size, so RecyclerView
        // can skip re-measuring itself on each data update.
        rec_pia_ip_list.setHasFixedSize(true);
        // With nested scrolling off, the list does not hand drag events on to the outer scroll
        // view, and vertical scrolling stays with the outer View_MyScrollView.
        rec_pia_ip_list.setNestedScrollingEnabled(false);
        rec_pia_role_list = mBaseView.findViewById(R.id.rec_pia_role_list);
        LinearLayoutManager manager_role_list = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_pia_role_list.setLayoutManager(manager_role_list);
        adapter_Role_List = new Adapter_New_Pia_RoleList(getActivity());
        rec_pia_role_list.setAdapter(adapter_Role_List);
        rec_pia_role_list.setHasFixedSize(true);
        rec_pia_role_list.setNestedScrollingEnabled(false);
        ll_left = mBaseView.findViewById(R.id.ll_left);
        rec_pia_rand_model = mBaseView.findViewById(R.id.rec_pia_rand_model);
        // A vertical linear list of the random plays, filled by getPiaRanPlay two items at a time.
        LinearLayoutManager manager_rand_model = new LinearLayoutManager(getActivity());
        manager_rand_model.setOrientation(LinearLayoutManager.VERTICAL);
        rec_pia_rand_model.setLayoutManager(manager_rand_model);
        adapter_new_pia_randmodel = new Adapter_New_Pia_RandModel(getActivity());
        rec_pia_rand_model.setAdapter(adapter_new_pia_randmodel);
        rec_pia_rand_model.setHasFixedSize(true);
        rec_pia_rand_model.setNestedScrollingEnabled(false);
        rec_theatrelist = mBaseView.findViewById(R.id.rec_theatrelist);
        // Two-column grid of theatres. A GridLayoutManager is also a LinearLayoutManager, which is
        // why the VERTICAL constant below is taken from that class.
        GridLayoutManager manger_theatre_list = new GridLayoutManager(getActivity(), 2);
        manger_theatre_list.setOrientation(LinearLayoutManager.VERTICAL);
        rec_theatrelist.setLayoutManager(manger_theatre_list);
        adapter_new_pia_theatre = new Adapter_New_Pia_Theatre(getActivity());
        rec_theatrelist.setAdapter(adapter_new_pia_theatre);
        rec_theatrelist.setHasFixedSize(true);
        rec_theatrelist.setNestedScrollingEnabled(false);
        // Ticks every 2000 ms from the moment the view is built. The Timer thread only posts a
        // message; the main-thread handler bumps tick and repaints the heads, because views
        // may not be touched from the Timer thread.
        headTask = new TimerTask() {
            public void run() {

                Message message = new Message();
                message.what = tick;
                handler.sendMessage(message);

            }

        };
        // An initial delay of 0 sends the first tick at once, then one every 2000 ms.
        // scheduleAtFixedRate tries to catch up on missed runs, so after a long stall several
        // messages can arrive close together.
        timer.scheduleAtFixedRate(headTask, 0, 2000);
        // Listeners are wired last, once every view and adapter above exists.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-plays only while the fragment is resumed; onStop halts it so pages do
        // not keep turning off screen.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        // The task is cancelled here because its messages lead the handler to touch the heads in
        // this view hierarchy. The timer itself stays alive, so a later initView can schedule a
        // fresh task on it.
        if (headTask != null) {
            headTask.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Ends the Timer thread. Any schedule call on this timer after this point throws
        // IllegalStateException, so initView must not run again on this instance once onDestroy
        // has run.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Replaced wholesale by getPiaRanPlay when a non-empty page arrives. onEstablishListner reads
     * from it by index, so it must match what the random-model adapter shows.
     */
    private List<PlayListBean> playBeanList = new ArrayList<PlayListBean>();

    private final List<BannerBean> bannerList = null;

    private void initListener() {
        xBanner_fragHomepage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                try {
                    if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                        BannerBean banner1 = bannerList.get(position);
                        if (banner1 != null) {
                            String url = banner1.getLinkUrl();
                            if (StringUtil.isLegalLink(url)) {
                                //外链
                                Unified_WebView_Util unified_webView_util = new Unified_WebView_Util(getActivity());
                                unified_webView_util.loadWapUrl(getString(R.string.app_name), banner1.getLinkUrl());
                            } else {
                                //app 内部功能
                                LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());
                                if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {
                                    //是JSON格式内容
                                    JSONObject jsonObject = JSONObject.parseObject(banner1.getLinkUrl());
                                    //业务相关数据获取
                                    if (!jsonObject.containsKey("bannerType")) {
                                        return;
                                    }
                                    String bannerType = jsonObject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);
                                    long bannerId = 0;
                                    if (jsonObject.containsKey("bannerId")) {
                                        bannerId = Long.parseLong(jsonObject.getString("bannerId"));
                                        LogManager.i("bannerId " + bannerId);
                                    }
                                    if (bannerType.equals("SUBJECT")) {
                                        //跳转至bannerId 所对应的专题详情
                                        Entity_Subject temp_subject = new Entity_Subject();
                                        temp_subject.setSubjectId(bannerId);
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setEntity_subject(temp_subject);
                                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, intent_carryData);
                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        //跳转至bannerId 所对应的个人主页
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setUserID(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Personal_HomePage.class, intent_carryData);
                                    } else if (bannerType.equals("POSTS")) {
                                        //跳转至bannerId 所对应的博文详情
                                        getPostsDetailById(bannerId);
                                    } else if (bannerType.equals("THEATRE")) {
                                        //跳转至bannerId 所对应的剧场
                                        TheatreRequest(bannerId);
                                    }  else if (bannerType.equals("SPECIALIP")) {
                                        //跳转ip专场activity
                                        BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                                        intent_carryData.setIpId(bannerId);
                                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, intent_carryData);
                                    }
                                } else {
                                    homepageCallback.changeFocusTab(Fragment_Tab_Home_ScriptMain.class.getSimpleName());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    homepageCallback.changeFocusTab(Fragment_Tab_Home_ScriptMain.class.getSimpleName());
                }
            }
        });
        tv_pia_play_more.setOnClickListener(this);
        rl_want_play.setOnClickListener(this);
        rl_play_role.setOnClickListener(this);
        tv_add_insert.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        rl_random_ip.setOnClickListener(this);
        tv_pia_change.setOnClickListener(this);
        tv_pia_all_script.setOnClickListener(this);
        // Shared edge gesture for the role list; the IP list below repeats it. On the first idle
        // stop at the end, ll_left is shown. On a later idle stop at the end with the flag still
        // true, ll_left is already visible, so the script list opens.
        rec_pia_role_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the direction of the last scroll step. dx > 0 means the content moved
                // toward the end of the horizontal list. Once the list stops moving, onScrolled
                // stops firing, so the last value is kept.
                isSlidingToLast = dx > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This cast relies on the LinearLayoutManager set in initView.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Decides only once the list comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    // Requires the final item to be completely visible, not just partly. For 8
                    // items, that means position 7, combined with a last step toward the end.
                    if (lastVisibleItemPosition == (manager.getItemCount() - 1) && isSlidingToLast) {
                        if (ll_left.getVisibility() == View.VISIBLE) {
                            Intent intent = new Intent(getActivity(), Act_Script_ListActivity.class);
                            startActivity(intent);
                        }
                        ll_left.setVisibility(View.VISIBLE);
                    } else {
                        // Any stop away from the end, or after a step back, hides the hint again.
                        // The next arrival at the end must then show it before it can open the
                        // list.
                        ll_left.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Same edge gesture for the IP list. Both lists share the single ll_left hint, so its
        // visibility reflects whichever list stopped last.
        rec_pia_ip_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dx > 0;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == (manager.getItemCount() - 1) && isSlidingToLast) {
                        if (ll_left.getVisibility() == View.VISIBLE) {
                            Intent intent = new Intent(getActivity(), Act_Script_ListActivity.class);
                            startActivity(intent);
                        }
                        ll_left.setVisibility(View.VISIBLE);
                    } else {
                        ll_left.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each scroll of the outer view passes the old and new offsets to changeAphla, which fades
        // the title bar.
        scrollView.setOnScrollistener(new View_MyScrollView.OnScrollistener() {
            @Override
            public void onScroll(int oldt, int newt) {
                changeAphla(oldt, newt);
            }
        });
        smart_fragHomepage.setOnRefreshListener(refreshlayout -> {

        });
        // The adapter must pass an IpListBean as obj, or this cast throws. The bean travels in
        // BaseIntent_CarryData to the script list, which presumably filters by it.
        adapter_Ip_List.setSelectedListener(new Adapter_New_Pia_IpList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int index, int playId, Object obj, boolean hasFocus) {
                IpListBean ipListBean = (IpListBean) obj;
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setIpListBean(ipListBean);
                IntentData.startNewActivity(getActivity(), Act_Script_ListActivity.class, intent_carryData);
                return false;
            }
        });
        // Same route as the IP list, but the object carried is a PersonModelListBean taken from
        // the role list.
        adapter_Role_List.setSelectedListener(new Adapter_New_Pia_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int index, int playId, Object obj, boolean hasFocus) {
               PersonModelListBean bean1 = (PersonModelListBean) obj;
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setPersonModelListBean(bean1);
                IntentData.startNewActivity(getActivity(), Act_Script_ListActivity.class, intent_carryData);
                return false;
            }
        });
        // Opens script details. The play id comes from the bean's getPlayId, sent as the long
        // extra "playId"; the int playId argument of the callback is not used for this.
        adapter_new_pia_randmodel.setSelectedListener(new Adapter_New_Pia_RandModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int index, int playId, Object obj, boolean hasFocus) {
                PlayListBean bean = (PlayListBean) obj;
                Intent intent = new Intent(getActivity(), Act_Script_Details.class);
                Bundle bundle = new Bundle();
                bundle.putLong("playId", bean.getPlayId());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                return false;
            }
        });
        // Login gate used by all the theatre entry points: a missing user, or one whose
        // authentication id is blank, goes to Act_Union_Login with login type 10 and request code
        // 1010. Only an authenticated user gets the TheatreRequest lookup.
        adapter_new_pia_randmodel.setTheatreListener(new Adapter_New_Pia_RandModel.OnItemTheatreListener() {
            @Override
            public boolean onItemTheatre(int index, int playId, Object obj, boolean hasFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intent_carryData, 1010);
                } else {
                    // For the random-model list the theatre object is a PlayListBean.TheatresBean.
                    // A null bean is skipped silently, without any request.
                    PlayListBean.TheatresBean bean = (PlayListBean.TheatresBean) obj;
                    if (bean != null) {
                        TheatreRequest(bean.getTheatreId());
                    }
                }
                return false;
            }
        });
        // Same login gate for the two-column grid. Here the adapter hands over a TheatreListBean
        // instead.
        adapter_new_pia_theatre.setSelectedListener(new Adapter_New_Pia_Theatre.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int index, int playId, Object obj, boolean hasFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intent_carryData, 1010);
                } else {
                    TheatreListBean bean = (TheatreListBean) obj;
                    if (bean != null) {
                        TheatreRequest(bean.getTheatreId());
                    }
                }
                return false;
            }
        });

        // Gives a second path from the random-model adapter to the same login-gated theatre
        // lookup, using the same TheatresBean cast.
        adapter_new_pia_randmodel.setItemListener(new Adapter_New_Pia_RandModel.OnItemListener() {
            @Override
            public boolean onItemListner(int index, int playId, Object obj, boolean hasFocus) {

                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intent_carryData, 1010);
                } else {
                    PlayListBean.TheatresBean bean = (PlayListBean.TheatresBean) obj;
                    if (bean != null) {
                        TheatreRequest(bean.getTheatreId());
                    }
                }
                return false;
            }

            @Override
            public boolean onEstablishListner(int playId) {
                if (VCApplication.getInstance().isHasLogin()) {
                    Intent intent = new Intent(getActivity(), Act_Create_Theatre_Setting.class);
                    // Passes the chosen play's id to the theatre setup screen under the extra
                    // "create_theatre_playId".
                    intent.putExtra("create_theatre_playId", playBeanList.get(playId).getPlayId());
                    startActivity(intent);
                } else {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intent_carryData, 1010);
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These three ids fall through to one branch, so the "all scripts" text, the "more"
            // text and the edge hint ll_left all open the unfiltered script list.
            case R.id.tv_pia_all_script:
            case R.id.tv_pia_play_more:
            case R.id.ll_left:
                Intent intent = new Intent(getActivity(), Act_Script_ListActivity.class);
                startActivity(intent);
                break;
            // The two tab branches are mirror images. Each sets both backgrounds, both text
            // colours and both underline views, and shows one list while hiding the other. After
            // either click exactly one of rec_pia_ip_list and rec_pia_role_list is visible.
            case R.id.rl_play_role:
                rl_play_role.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_you);
                rl_want_play.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_zuoo);
                tv_want_play.setTextColor(getResources().getColor(R.color.radio_AFB7C5));
                tv_play_role.setTextColor(getResources().getColor(R.color.word_color_272E36));
                view_want_play.setVisibility(View.INVISIBLE);
                view_play_role.setVisibility(View.VISIBLE);
                rec_pia_ip_list.setVisibility(View.GONE);
                rec_pia_role_list.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_want_play:
                rl_want_play.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_zuo);
                rl_play_role.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_youu);
                tv_want_play.setTextColor(getResources().getColor(R.color.word_color_272E36));
                tv_play_role.setTextColor(getResources().getColor(R.color.radio_AFB7C5));
                view_want_play.setVisibility(View.VISIBLE);
                view_play_role.setVisibility(View.INVISIBLE);
                rec_pia_ip_list.setVisibility(View.VISIBLE);
                rec_pia_role_list.setVisibility(View.GONE);
                break;
            case R.id.tv_add_insert:
                // Creating a script needs login. Logged-in users go to the label-based creator
                // with request code 2000; others get the login screen with code 1010.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getActivity(), Act_Label_Create_Script.class, intent_carryData, 2000);
                } else {
                    BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                    intent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intent_carryData, 1010);
                }
                break;
            case R.id.rl_random_ip:
                Intent intent_random = new Intent(getActivity(), Act_RandomTheatre.class);
                startActivity(intent_random);
                break;
            // Draws a new pair of random plays, replacing the ones shown.
            case R.id.tv_pia_change:
                getPiaRanPlay();
                break;
            default:
                break;
        }
    }

    //头部渐变
    private void changeAphla(int oldt, int newt) {
        // Both heights are measured sizes, so they are 0 until layout has run. The title overlays
        // the top block, and head_height minus title_height is the scroll distance over which the
        // fade runs.
        int title_height = title.getMeasuredHeight();
        int head_height = top.getMeasuredHeight();
        int[] location = new int[2];
        // 获取控件在窗口中的位置，返回的数组分别为控件左顶点的 x、y 的值
        top.getLocationInWindow(location);
        // y is the top block's window position. It becomes negative as the content scrolls up past
        // the window's top edge.
        int y = location[1];
        int alpha = 0;
        if (y >= 0) {
            title.getBackground().mutate().setAlpha(0);
        }
        //滑动距离小于广告栏距离时，随着滑动距离增大，透明度增大
        if (y < title_height) {
            if (y >= -(head_height - title_height)) {
                //Title控件的透明度取值范围是在0（全透明）-255（不透明）之间，所以透明度变化值计算公式为：255（不透明）滑动的距离/(head_height-title_height)
                //head_high-title_high即图片移动的长度（图片自己移动），也是计算透明度的下滑范围，所以距离越长越好
                alpha = (int) (Math.abs(y) * 1.0 / ((head_height - title_height) * 1.0) * 255);
                //仅在发生滑动时更新透明度
                if (newt > oldt) {

                    title.getBackground().mutate().setAlpha(alpha);

                } else if (newt < oldt) {

                    title.getBackground().mutate().setAlpha(alpha);
                }
            }


        }
        //当滑动距离到达轮播图距离时，设置为不透明（255）
        if (y < -(head_height - title_height)) {
            title.getBackground().mutate().setAlpha(255);
        }
    }

    /**
     * At most one branch runs, because the version ranges do not overlap. On Lollipop and later
     * the on flag is ignored: content is always laid out under a transparent status bar. On KitKat
     * alone, on adds or removes the translucent-status flag. Below KitKat the window is not
     * changed.
     */
    public void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw behind the status bar without
            // the layout jumping when system bars change.
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                // Clears only the translucent-status bit and keeps every other window flag.
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * 描述：清除Loading
     */
    private void clearLoadingStatus() {
        // The null check covers calls made before initView has assigned the layout. Both the
        // refresh and the load-more indicators are ended, whichever one is showing.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }

    }


    /**
     * 描述：Banner数据更新和绘制
     */
    private void redrawBannerList() {
        if (bannerList == null) {
            return;
        }
        if (xBanner_fragHomepage != null) {
            xBanner_fragHomepage.removeAllViews();
        }
        xBanner_fragHomepage.setData(bannerList, null);//第二个参数为提示文字资源集合
        xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                //在此处使用图片加载框架加载图片
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));
                if (bannerList != null && bannerList.size() > 0) {
                    BannerBean entity = bannerList.get(position);
                    if (entity != null && StringUtil.isLegalLink(entity.getBannerImg())) {
                        Glide.with(Objects.requireNonNull(getActivity())).load(entity.getBannerImg()).apply(requestOptions).into((ImageView) view);
                    } else if (entity.getImageLocalRes() > 0) {
                        Glide.with(Objects.requireNonNull(getActivity())).load(entity.getImageLocalRes()).apply(requestOptions).into((ImageView) view);
                    }
                }
                banner.setPageChangeDuration(1000);
            }
        });

    }
    /**
     * Written only on the main thread by handler. The timer task reads it to fill msg.what, which
     * the handler does not use.
     */
    private int tick=0;
    /**
     * Created along with the fragment instance, and a java.util.Timer starts its background thread
     * on construction. It is cancelled only in onDestroy.
     */
    private final Timer timer = new Timer();
    /**
     * Rebuilt on every initView, since a cancelled TimerTask cannot be scheduled again.
     */
    private TimerTask headTask;

    /**
     * Runs on the thread that creates the fragment and reads the shared field tick, not msg.what.
     * Ticks 1 to 6 pass through the switch; tick 7 sees tick > 6 and resets it to 0 without touching
     * the heads, so one full cycle is 7 ticks, 14 seconds at the 2000 ms period. Ticks 4 and 5
     * match no case and only invalidate.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Example cycle: the tick counts 1, 2, 3 change a head, 4 and 5 change nothing, 6 sets
            // head2, and 7 resets to 0. The next message then starts again at 1.
            tick++;
            if (tick>6){
                tick=0;
            }else {
                switch (tick)
                {
                    case 1:
                        ctr_random_head1.setImageResource(R.drawable.head_img1);
                        break;
                    case 2:
                        ctr_random_head2.setImageResource(R.drawable.head_img2);
                        break;
                    case 3:
                        ctr_random_head1.setImageResource(R.drawable.head_img3);
                        break;
                    case 6:
                        ctr_random_head2.setImageResource(R.drawable.head_img6);
                        break;
                }
                // Asks for a redraw of the container that holds both heads after any tick from 1
                // to 6.
                rl_random_ip.invalidate();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 获取随机剧本
      */
    private void getPiaRanPlay(){
        Network_GetRan_Play_Request network_get_ran_play_request = new Network_GetRan_Play_Request();
        // Requests two random plays per call, matching the pair shown in the random-model list.
        network_get_ran_play_request.setPageSize(2);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_get_ran_play_request, PlayListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_response, Object supportData, String apiTag) {
                // The data payload is turned back into a JSON string and parsed as a list, so the
                // fields must match PlayListBean in shape.
                List<PlayListBean> playListBeans = JSON.parseArray(JSON.toJSONString(json_response.getData()), PlayListBean.class);
                // A null or empty result leaves the previous plays in place, both in playBeanList
                // and in the adapter.
                if (playListBeans!= null&&playListBeans.size()>0){
                    if (playBeanList!=null&&playBeanList.size()>0){
                        playBeanList.clear();
                    }
                    // The list reference is replaced, not filled, so playBeanList and the adapter
                    // now point at the new list object. onEstablishListner indexes into this list.
                    playBeanList = playListBeans;
                    adapter_new_pia_randmodel.setData(playBeanList);
                }
            }
            @Override
            public void onFailure(Response_JsonModel json_response, Object supportData, String apiTag) {
                                   // Failure and timeout only end any refresh or load-more
                                   // indicator; the shown plays stay as they were.
                                   clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {   clearLoadingStatus();   }
        }, true, true, true);

    }

    /****
     * 描述：根据剧场 ID 查询剧场详情并跳转
     ***/
    private void TheatreRequest(long theatreId) {
        Network_Theatre_Request theatreRequest = new Network_Theatre_Request();
        // Looks up one theatre by id. The result is not cached, so each tap makes a new GET
        // request.
        theatreRequest.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), theatreRequest, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel json_response, Object supportData, String apiTag) {
                        // Navigation happens only when data came back. A missing payload, a
                        // failure or a timeout leaves the user on this screen with nothing shown.
                        if (json_response != null && json_response.getData() != null) {
                            Entity_Theatre realtedEntity_Theatre = JSON.parseObject(JSON.toJSONString(json_response.getData()), Entity_Theatre.class);
                            // The current login user is read at response time, not at tap time,
                            // and passed along with the parsed theatre.
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();//登陆用户信息
                            BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                            intent_carryData.setEntityUser(userEntity);
                            intent_carryData.setTempEntityTheatre(realtedEntity_Theatre);
                            // Opened for result with request code 2001. The result arrives at the
                            // hosting activity, since getActivity() starts it.
                            IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, intent_carryData, 2001);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel json_response, Object supportData, String apiTag) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /****
     * 描述：跳转至 postId 所对应的博文详情
     ***/
    private void getPostsDetailById(long postId) {
        // The post id is sent as a question id in a POST request.
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(postId);
        RequestManager.getInstance().requestComDataByPost(getActivity(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_response, Object supportData, String apiTag) {
                // Parses the payload into an Entity_Vlog without a null check on the response,
                // unlike TheatreRequest.
                Entity_Vlog vlogEntity = JSON.parseObject(JSON.toJSONString(json_response.getData()), Entity_Vlog.class);
                BaseIntent_CarryData intent_carryData = new BaseIntent_CarryData();
                intent_carryData.setEntity_vlog(vlogEntity);
                // Asks the vertical vlog detail screen to open with its input box already
                // activated.
                intent_carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getActivity(), Act_VerticalVlog_Detail.class, intent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel json_response, Object supportData, String apiTag) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);
    }
}
