/*
 * Drives a pia-script home screen: a banner carousel, two tabbed horizontal lists (IP list and
 * role list) that share one "see more" panel, a vertical list of random plays, a two-column
 * theatre grid, and two avatars that change on a timer. initView binds the views, connects each
 * RecyclerView to its adapter and starts a 2-second Timer whose ticks reach the main thread
 * through handler. initListener then attaches click, scroll and adapter callbacks to those same
 * fields, so it needs initView to have run first. Taps open other screens through IntentData or
 * plain Intents; theatre and creation actions check login first and send a user who is not logged
 * in to Act_Union_Login. Network calls go through RequestManager: getPiaRanPlay refills
 * playBeanList and the random-play adapter, TheatreRequest loads a theatre before opening its
 * group page, and getPostsDetailById loads a post for banner clicks.
 */
package com.calnonor.app.ui.fragment;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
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
import com.calnonor.app.ui.base.Base_Fragment;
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

public class Fragment_New_PiaScript extends Base_Fragment implements View.OnClickListener {
    private SmartRefreshLayout smart_fragHomepage; // 下拉刷新

    private XBanner xBanner_fragHomepage;
    /**
     * Stays null until it is assigned a list. The banner click listener and redrawBannerList both
     * check it for null, and XBanner positions index straight into it, so it must match the data
     * given to xBanner_fragHomepage.
     */
    private List<BannerBean> bannerList = null;
    private Adapter_New_Pia_IpList adapter_Ip_List;
    private Adapter_New_Pia_RoleList adapter_Role_List;
    private Adapter_New_Pia_RandModel adapter_new_pia_randmodel;
    private Adapter_New_Pia_Theatre adapter_new_pia_theatre;

    private View view_want_play, view_play_role;
    private RelativeLayout rl_want_play, rl_play_role, top, rl_random_ip;
    private RecyclerView rec_pia_ip_list, rec_pia_role_list, rec_pia_rand_model, rec_theatrelist;
    private TextView tv_want_play, tv_play_role, tv_add_insert, tv_pia_change, tv_pia_all_script, tv_pia_play_more;
    private View_CustomRoundHeadView ctr_random_head1, ctr_random_head2;

    private LinearLayout ll_left, title;
    private View_MyScrollView scrollView;
    /**
     * getPiaRanPlay replaces this whole list, and onEstablishListner reads it by adapter position.
     * It must therefore be the same list that was last passed to
     * adapter_new_pia_randmodel.setData, so that row n matches element n.
     */
    private List<PlayListBean> playBeanList = new ArrayList<>();

    /**
     * The Timer thread increments this counter and handler reads it. handler also resets it to 0
     * once it passes 6, so it cycles through the values 1 to 7.
     */
    private int tick = 0;

    /**
     * One background thread that runs the avatar task. initView schedules the task and onDestroy
     * cancels the Timer. A cancelled java.util.Timer rejects any new task, so this instance cannot
     * be restarted after onDestroy.
     */
    private final Timer timer = new Timer();

    /**
     * Bound to the looper of the thread that builds the fragment, so the avatar views are only
     * touched there and never on the Timer thread. It reads the shared counter tick and ignores
     * msg.what.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // A tick that finds the counter at 7 only resets it to 0 and changes no image. The next tick
            // brings the counter back to 1, so one full cycle is 7 ticks, 7 × 2000 ms = 14 s. Ticks 0, 4 and
            // 5 leave both avatars as they are.
            if (tick > 6) {
                tick = 0;
            } else {
                switch (tick) {
                    case 1:
                        ctr_random_head1.setImageResource(R.drawable.head_img1);
                        break;
                    case 2:
                        ctr_random_head2.setImageResource(R.drawable.head_img2);
                        break;
                    case 3:
                        ctr_random_head1.setImageResource(R.drawable.head_img3);
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        ctr_random_head2.setImageResource(R.drawable.head_img6);
                        break;
                    default:
                        break;
                }
                // Redraws the avatar container on each tick from 0 to 6, including the ticks that
                // changed no image. The reset tick at 7 skips this call.
                rl_random_ip.invalidate();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Leaves homepageCallback null. The banner listener calls homepageCallback.changeFocusTab on
     * its fallback and exception paths, so those paths need an instance built with the callback
     * constructor.
     */
    public Fragment_New_PiaScript() {

    }

    /**
     * 监听首页
     */
    private HomepageSpecialFunctionCallback homepageCallback;

    /**
     * The stored callback is used only to switch the home screen to tab "1" when a banner cannot
     * be routed anywhere else.
     */
    public Fragment_New_PiaScript(HomepageSpecialFunctionCallback callback) {
        homepageCallback = callback;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_piascript, container, false);
    }

    @Override
    protected void initView(View view) {
        smart_fragHomepage = (SmartRefreshLayout) view.findViewById(R.id.smart_fragHomepage);
        smart_fragHomepage.setPrimaryColorsId(R.color.theme_color, R.color.white);
        // After a load-more finishes, the content does not scroll on its own to show the newly
        // loaded items.
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        title = view.findViewById(R.id.ll_title);
        // mutate() gives this view its own drawable state, so setting the alpha does not change
        // other views that share the same background resource. The title starts fully transparent,
        // and changeAphla raises the alpha as the header scrolls away.
        title.getBackground().mutate().setAlpha(0);
        top = view.findViewById(R.id.rl_title_top);
        scrollView = view.findViewById(R.id.sv_content);
        tv_add_insert = view.findViewById(R.id.tv_add_insert);
        tv_pia_change = view.findViewById(R.id.tv_pia_change);
        tv_pia_all_script = view.findViewById(R.id.tv_pia_all_script);
        rl_random_ip = view.findViewById(R.id.rl_random_ip);
        ctr_random_head1 = view.findViewById(R.id.ctr_random_head1);
        ctr_random_head2 = view.findViewById(R.id.ctr_random_head2);
        // head1 shows head_img6 until the first timer tick, which fires at 0 ms and replaces it
        // with head_img1.
        ctr_random_head1.setImageResource(R.drawable.head_img6);
        tv_pia_play_more = view.findViewById(R.id.tv_pia_play_more);
        xBanner_fragHomepage = (XBanner) view.findViewById(R.id.xBanner_pia_fragHomepage);

        //tablayout
        rl_want_play = view.findViewById(R.id.rl_want_play);
        rl_play_role = view.findViewById(R.id.rl_play_role);
        tv_want_play = view.findViewById(R.id.tv_want_play);
        tv_play_role = view.findViewById(R.id.tv_play_role);
        view_want_play = view.findViewById(R.id.view_want_play);
        view_play_role = view.findViewById(R.id.view_play_role);

        //ip_list
        rec_pia_ip_list = view.findViewById(R.id.rec_pia_ip_list);
        // A horizontal strip. It is visible only while the "want to play" tab is selected (see
        // onClick).
        rec_pia_ip_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter_Ip_List = new Adapter_New_Pia_IpList(getActivity());
        rec_pia_ip_list.setAdapter(adapter_Ip_List);
        rec_pia_ip_list.setHasFixedSize(true);
        // Nested scrolling is off for all four lists, so vertical drags go to the surrounding
        // View_MyScrollView and not to the RecyclerView.
        rec_pia_ip_list.setNestedScrollingEnabled(false);

        //role_list
        rec_pia_role_list = view.findViewById(R.id.rec_pia_role_list);
        // A second horizontal strip. It starts hidden and is shown by the rl_play_role tab, in
        // place of rec_pia_ip_list.
        rec_pia_role_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter_Role_List = new Adapter_New_Pia_RoleList(getActivity());
        rec_pia_role_list.setAdapter(adapter_Role_List);
        rec_pia_role_list.setHasFixedSize(true);
        rec_pia_role_list.setNestedScrollingEnabled(false);

        ll_left = view.findViewById(R.id.ll_left);
        rec_pia_rand_model = view.findViewById(R.id.rec_pia_rand_model);
        // Random plays are shown one per row, top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_pia_rand_model.setLayoutManager(layoutManager);
        adapter_new_pia_randmodel = new Adapter_New_Pia_RandModel(getContext());
        rec_pia_rand_model.setAdapter(adapter_new_pia_randmodel);
        rec_pia_rand_model.setHasFixedSize(true);
        rec_pia_rand_model.setNestedScrollingEnabled(false);

        rec_theatrelist = view.findViewById(R.id.rec_theatrelist);
        // Two columns. GridLayoutManager extends LinearLayoutManager, so the vertical orientation
        // constant comes from the parent class.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 2);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rec_theatrelist.setLayoutManager(layoutManager2);
        adapter_new_pia_theatre = new Adapter_New_Pia_Theatre(getContext());
        rec_theatrelist.setAdapter(adapter_new_pia_theatre);
        rec_theatrelist.setHasFixedSize(true);
        rec_theatrelist.setNestedScrollingEnabled(false);

        // run() executes on the Timer thread, where views must not be touched, so it only moves
        // the counter and posts a Message to handler. With a delay of 0 and a period of 2000, the
        // ticks at 0, 2, 4 and 10 seconds set head1 to img1, head2 to img2, head1 to img3 and
        // head2 to img6. At a fixed rate, runs that fall behind are executed back to back to catch
        // up.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                tick++;
                Message message = new Message();
                message.what = tick;
                handler.sendMessage(message);
            }
        }, 0, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // 启动轮播图
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();

        // 停止轮播图
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops any further ticks from being scheduled after the fragment is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initListener(View view) {

        // Routing order: a link accepted by StringUtil.isLegalLink opens in a web view. Otherwise
        // a non-blank link that StringUtil.judgeJsonFormat rates as 1 is parsed as JSON and routed
        // by its bannerType. Anything else switches the home tab to "1". JSON without a
        // bannerType, or with an unknown bannerType, does nothing. For example,
        // {"bannerType":"THEATRE","bannerId":"42"} ends up in TheatreRequest(42).
        xBanner_fragHomepage.setOnItemClickListener((banner, position) -> {
            try {
                // An empty list or a position past its end makes the click do nothing, and no tab
                // switch happens either.
                if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                    BannerBean item = bannerList.get(position);
                    if (item != null) {

                        if (StringUtil.isLegalLink(item.getLinkUrl())) {
                            Unified_WebView_Util webView = new Unified_WebView_Util(getActivity());
                            webView.loadWapUrl(getString(R.string.app_name), item.getLinkUrl());

                        } else {
                            LogManager.d("banner.linkUrl() is \n" + item.getLinkUrl());
                            if (StringUtil.isNotBlank(item.getLinkUrl())
                                    && StringUtil.judgeJsonFormat(item.getLinkUrl()) == 1) {

                                // If bannerId is missing, the id stays 0 and the target screen is
                                // opened with id 0.
                                long newBanner_id = 0;
                                JSONObject jsonObject = JSONObject.parseObject(item.getLinkUrl());
                                if (jsonObject.containsKey("bannerType")) {
                                    String bannerType = jsonObject.getString("bannerType");
                                    LogManager.i("bannerType " + bannerType);

                                    if (jsonObject.containsKey("bannerId")) {
                                        String bannerId = jsonObject.getString("bannerId");
                                        // A bannerId that is not numeric makes parseLong throw
                                        // NumberFormatException. The catch block below handles it
                                        // by switching to tab "1".
                                        newBanner_id = Long.parseLong(bannerId);
                                        LogManager.i("bannerId " + newBanner_id);

                                    }

                                    // The type strings are compared case-sensitively. If
                                    // bannerType is a JSON null, getString returns null and this
                                    // call throws, which also ends up in the catch block.
                                    if (bannerType.equals("SUBJECT")) {
                                        // 新，专题
                                        Entity_Subject entity_subject = new Entity_Subject();
                                        entity_subject.setSubjectId(newBanner_id);
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setEntity_subject(entity_subject);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);

                                    } else if (bannerType.equals("PERSONAL_HOMEPAGE")) {
                                        // 新，用户
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        baseIntent_carryData.setUserID(newBanner_id);
                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);

                                    } else if (bannerType.equals("POSTS")) {
                                        // 新，帖子
                                        getPostsDetailById(newBanner_id);
                                    } else if (bannerType.equals("THEATRE")) {
                                        // 新，剧院
                                        TheatreRequest(newBanner_id);
                                    } else if (bannerType.equals("SPECIALIP")) {
                                        // 新，IP
                                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                        // The IP banner opens the same subject-details screen as
                                        // SUBJECT, but it carries the id through setIpId and not
                                        // through an Entity_Subject.
                                        baseIntent_carryData.setIpId(newBanner_id);
                                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);
                                    }
                                }
                            } else {
                                // Reached when the link is blank or is not judged to be JSON.
                                homepageCallback.changeFocusTab("1");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the routing above falls back to the same tab switch as an
                // unusable link.
                homepageCallback.changeFocusTab("1");
            }
        });

        // All eight of these views are handled by the single onClick switch below.
        tv_pia_play_more.setOnClickListener(this);
        rl_want_play.setOnClickListener(this);
        rl_play_role.setOnClickListener(this);
        tv_add_insert.setOnClickListener(this);
        ll_left.setOnClickListener(this);
        rl_random_ip.setOnClickListener(this);
        tv_pia_change.setOnClickListener(this);
        tv_pia_all_script.setOnClickListener(this);

        /**
         * 向右滑到最后一项时显示“查看更多”，再次滑到底时进入剧本列表
         */
        rec_pia_role_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager ms = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断滑动条是否到最后一个
                    if (ms.findLastCompletelyVisibleItemPosition() == ms.getItemCount() - 1 && isSlidingToLast) {
                        // The visibility is checked before it is set. The first arrival at the end
                        // only reveals ll_left, and a second arrival while it is still shown opens
                        // the script list.
                        if (ll_left.getVisibility() == View.VISIBLE) {
                            Intent intent = new Intent(getActivity(), Act_Script_ListActivity.class);
                            startActivity(intent);
                        }
                        ll_left.setVisibility(View.VISIBLE);
                    } else {
                        // Any other idle stop hides the panel, so the user has to start the
                        // two-step sequence again.
                        ll_left.setVisibility(View.GONE);
                    }
                }
            }

            // Each listener holds its own flag. It records only the direction of the most recent
            // onScrolled call.
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dx > 0;
            }
        });

        // Uses the same two-step logic as the role list. Both listeners share ll_left, but onClick
        // keeps only one of the two lists visible at a time.
        rec_pia_ip_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager ms = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断滑动条是否到最后一个
                    if (ms.findLastCompletelyVisibleItemPosition() == ms.getItemCount() - 1 && isSlidingToLast) {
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

            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx>0 向右滑动, dx<0 向左滑动
                isSlidingToLast = dx > 0;
            }
        });

        scrollView.setOnScrollistener(new View_MyScrollView.OnScrollistener() {

            @Override
            public void onScroll(int scrollY, int oldScroll) {
                // Every scroll of the outer view recalculates the alpha of the title bar
                // background.
                changeAphla(scrollY, oldScroll);
            }
        });

        // This listener does no work on pull-to-refresh. clearLoadingStatus is called only from
        // the failure and timeout paths of getPiaRanPlay.
        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
            }
        });

        // 点击事件
        adapter_Ip_List.setSelectedListener(new Adapter_New_Pia_IpList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object object, boolean hasFocus) {
                // The adapter must pass an IpListBean as object; any other type throws
                // ClassCastException here.
                IpListBean ipListBean = (IpListBean) object;
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setIpListBean(ipListBean);
                IntentData.startNewActivity(getContext(), Act_Script_ListActivity.class, baseIntent_carryData);
                return false;
            }
        });

        // 点击事件
        adapter_Role_List.setSelectedListener(new Adapter_New_Pia_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object object, boolean hasFocus) {
                // Here object must be a PersonModelListBean, and it is carried to the same script
                // list screen as the IP click.
                PersonModelListBean roleBean = (PersonModelListBean) object;
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setPersonModelListBean(roleBean);
                IntentData.startNewActivity(getContext(), Act_Script_ListActivity.class, baseIntent_carryData);
                return false;
            }
        });

        adapter_new_pia_randmodel.setSelectedListener(new Adapter_New_Pia_RandModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object object, boolean hasFocus) {
                PlayListBean playListBean = (PlayListBean) object;

                Intent intent = new Intent(getActivity(), Act_Script_Details.class);
                Bundle bundle = new Bundle();
                // Act_Script_Details receives only the play id, under the key "playId".
                bundle.putLong("playId", playListBean.getPlayId());
                intent.putExtras(bundle); // 发送数据
                getActivity().startActivity(intent);
                return false;
            }
        });

        adapter_new_pia_randmodel.setTheatreListener(new Adapter_New_Pia_RandModel.OnItemTheatreListener() {
            @Override
            public boolean onItemTheatre(int position, int theatreType, Object object, boolean hasFocus) {
                //判断用户是否已登录
                Entity_User entity_user_new = VCApplication.getInstance().getUserEntity();
                if (entity_user_new != null && StringUtil.isNotBlank(entity_user_new.getAuthenticationId())) {

                    PlayListBean.TheatresBean theatresBean = (PlayListBean.TheatresBean) object;
                    // A null theatre bean does nothing. It does not start a request and does not
                    // redirect to login.
                    if (theatresBean != null) {
                        TheatreRequest(theatresBean.getTheatreId());
                    }

                } else {
                    // 未登录，跳转登陆界面
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                return false;
            }
        });

        adapter_new_pia_theatre.setSelectedListener(new Adapter_New_Pia_Theatre.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int type, Object object, boolean hasFocus) {

                //判断用户是否已登录
                Entity_User entity_user_new = VCApplication.getInstance().getUserEntity();
                if (entity_user_new != null && StringUtil.isNotBlank(entity_user_new.getAuthenticationId())) {

                    // The grid passes a TheatreListBean, while the random-play callbacks pass
                    // PlayListBean.TheatresBean. Both lead to TheatreRequest with the theatre id.
                    TheatreListBean theatresBean = (TheatreListBean) object;
                    if (theatresBean != null) {
                        TheatreRequest(theatresBean.getTheatreId());
                    }
                } else {
                    // 未登录，跳转登陆界面
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                return false;
            }
        });

        adapter_new_pia_randmodel.setItemListener(new Adapter_New_Pia_RandModel.OnItemListener() {
            @Override
            public boolean onItemListner(int theatrePosition, int roleposition, Object object, boolean hasFocus) {

                //判断用户是否已登录
                Entity_User entity_user_new = VCApplication.getInstance().getUserEntity();
                if (entity_user_new != null && StringUtil.isNotBlank(entity_user_new.getAuthenticationId())) {

                    PlayListBean.TheatresBean theatresBean = (PlayListBean.TheatresBean) object;
                    if (theatresBean != null) {
                        TheatreRequest(theatresBean.getTheatreId());
                    }
                } else {
                    // 未登录，跳转登陆界面
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                return false;
            }

            @Override
            public boolean onEstablishListner(int position) {

                // This check uses VCApplication.isHasLogin rather than the authentication-id check
                // used by the theatre callbacks.
                if (VCApplication.getInstance().isHasLogin()) {
                    Intent intent = new Intent(getActivity(), Act_Create_Theatre_Setting.class);
                    // position indexes playBeanList directly, so it relies on adapter row
                    // positions matching that list as set in getPiaRanPlay. The play id is passed
                    // under "create_theatre_playId".
                    intent.putExtra("create_theatre_playId", playBeanList.get(position).getPlayId());
                    startActivity(intent);
                } else {
                    // 未登录，跳转登陆界面
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }

                return false;
            }
        });

    }

    @Override
    protected void initData(View inflatedView) {
    }

    @Override
    public void onClick(View v) {
        // R.id values are used as case labels, which needs them to be compile-time constants, as
        // they are in an application module.
        switch (v.getId()) {
            case R.id.ll_left:
            case R.id.tv_pia_all_script:
            case R.id.tv_pia_play_more:
                // The side panel, "all scripts" and "play more" all open the unfiltered script
                // list, with no extras.
                startActivity(new Intent(getActivity(), Act_Script_ListActivity.class));
                break;
            case R.id.rl_play_role:
                // Selects the role tab. The pressed tab gets its background, text color 272E36, a
                // visible underline and its list. The other tab gets the alternate drawable, color
                // AFB7C5, an INVISIBLE underline that keeps its space, and a GONE list.
                rl_play_role.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_you);
                rl_want_play.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_zuoo);
                tv_want_play.setTextColor(getResources().getColor(R.color.radio_AFB7C5));
                tv_play_role.setTextColor(getResources().getColor(R.color.word_color_272E36));
                view_want_play.setVisibility(View.INVISIBLE);
                view_play_role.setVisibility(View.VISIBLE);
                rec_pia_ip_list.setVisibility(View.GONE);
                rec_pia_role_list.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_random_ip:
                startActivity(new Intent(getActivity(), Act_RandomTheatre.class));
                break;
            case R.id.rl_want_play:
                // This case mirrors rl_play_role, giving the selected state to the "want to play"
                // tab and the IP list.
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
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    // Opens script creation with empty carry data and request code 2000, but only
                    // for a logged-in user.
                    IntentData.startNewActivityForResult(getActivity(), Act_Label_Create_Script.class, baseIntent_carryData, 2000);
                } else {
                    // 未登录，跳转登陆界面
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
                break;
            case R.id.tv_pia_change:
                //随机更换剧本
                getPiaRanPlay();
                break;
            default:
                break;

        }
    }

    /**
     * 上拉，下拉 时更改透明度背景
     *
     * @param scrollY
     * @param oldScrollY
     */
    private void changeAphla(int scrollY, int oldScrollY) {
        // Let d = topH - titleH, and let y be the window y of the header top. For y >= 0 the alpha
        // is 0. For -d <= y < 0 the alpha is |y| / d * 255, truncated. For y < -d it is 255. For
        // example, topH 600 and titleH 150 give d = 450, and y = -225 gives 127.
        int titleH = title.getMeasuredHeight();
        int topH = top.getMeasuredHeight();
        int top_toWindow[] = new int[2];
        // getLocationInWindow writes x into index 0 and y into index 1. Only y is used.
        top.getLocationInWindow(top_toWindow);
        int top_top_toWindow = top_toWindow[1];

        if (top_top_toWindow >= 0)
            title.getBackground().mutate().setAlpha(0);
        else if (top_top_toWindow < titleH) {
            // When topH equals titleH, d is 0 and this range is empty, so the division is never
            // reached and the final check sets 255.
            if (top_top_toWindow >= -(topH - titleH)) {
                int aphla = (int) (Math.abs(top_top_toWindow) * 1.0 / ((topH - titleH) * 1.0) * 255); //透明度
                // The alpha is written only when the scroll position actually changed. An equal
                // old and new value leaves it as it was.
                if (scrollY > oldScrollY) {
                    title.getBackground().mutate().setAlpha(aphla);
                } else if (scrollY < oldScrollY) {
                    title.getBackground().mutate().setAlpha(aphla);
                }
            }
        }
        // This check stands on its own after the chain above, so it fully covers everything past
        // the fade range.
        if (top_top_toWindow < -(topH - titleH))
            title.getBackground().mutate().setAlpha(255);
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 该方法只在 LOLLIPOP api21 之后生效 ， 所以做一个版本兼容
     *
     * @param activity
     * @param enable
     */
    public void setTranslucentStatus(Activity activity, boolean enable) {
        // On API 21 and above, the translucent flags are cleared, the layout extends under the
        // status bar, and the bar is drawn transparent; enable is ignored there. On API 19 to 20,
        // enable turns FLAG_TRANSLUCENT_STATUS on or off. Below 19 nothing changes.
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        //5.0一下的版本 StatusBar 设置为透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (enable) {
                winParams.flags |= bits;
            } else {
                // Clears only the translucent-status bit and keeps every other window flag.
                winParams.flags &= ~bits;
            }
            window.setAttributes(winParams);
        }
    }

    /**
     * 关闭加载动画
     */
    private void clearLoadingStatus() {
        // The null check covers calls made before initView has bound the refresh layout. Both the
        // refresh and load-more animations are ended.
        if (smart_fragHomepage != null) {
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    /**
     * 重绘Banner
     */
    private void redrawBannerList() {
        if (bannerList != null) {
            if (xBanner_fragHomepage != null) {
                // Old page views are removed before the new data is set, so earlier images do not
                // remain.
                xBanner_fragHomepage.removeAllViews();
            }
            // Does nothing while bannerList is null. The second argument to setData is null, so no
            // tip texts go with the pages.
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @SuppressWarnings("NullableProblems")
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // DiskCacheStrategy.ALL caches both the downloaded source and the
                    // center-cropped, 24-px rounded result.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));
                    if (bannerList != null && bannerList.size() > 0) {
                        BannerBean bannerBean = bannerList.get(position);
                        if (bannerBean != null && StringUtil.isLegalLink(bannerBean.getBannerImg())) {
                            // Remote images are used when the URL passes isLegalLink. Otherwise a
                            // positive local resource id is loaded. requireNonNull throws if the
                            // fragment has no context when the page binds.
                            Glide.with(Objects.requireNonNull(getContext())).load(bannerBean.getBannerImg()).apply(options).into((ImageView) view);
                        } else {
                            if (bannerBean.getImageLocalRes() > 0) {
                                Glide.with(Objects.requireNonNull(getContext())).load(bannerBean.getImageLocalRes()).apply(options).into((ImageView) view);
                            }
                        }
                    }
                    // The page-change duration is set again on every bind, always to 1000 ms.
                    banner.setPageChangeDuration(1000);
                }
            });
        }
    }

    /**
     * 随机更换剧本
     */
    private void getPiaRanPlay() {
        Network_GetRan_Play_Request network_getRan_play_request = new Network_GetRan_Play_Request();
        // Asks the server for two random plays per press of tv_pia_change.
        network_getRan_play_request.setPageSize(2);
        RequestManager.getInstance().requestComDataByGet(getContext(), network_getRan_play_request, PlayListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {

                // The data is serialised back to JSON and parsed as a PlayListBean list to get
                // typed beans. A null or empty result leaves the current list and adapter
                // unchanged.
                List<PlayListBean> listBeans = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), PlayListBean.class);
                if (listBeans != null && listBeans.size() > 0) {
                    if (playBeanList != null && playBeanList.size() > 0) {
                        // The old list object is emptied and then replaced by the parsed list,
                        // which is passed to the adapter. This keeps onEstablishListner indexing
                        // the same list the adapter shows.
                        playBeanList.clear();
                    }
                    playBeanList = listBeans;
                    adapter_new_pia_randmodel.setData(playBeanList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {
                // Only the failure and timeout paths end the loading animation. The success path
                // does not call clearLoadingStatus.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }


    /**
     * 获取剧院详情并进入
     *
     * @param theatreId
     */
    private void TheatreRequest(long theatreId) {

        // Fetches the theatre by id with a GET. On success it opens Act_Group_DetailPage with
        // request code 2001, carrying the parsed theatre and the current user entity.
        Network_Theatre_Request network_theatre_request = new Network_Theatre_Request();
        network_theatre_request.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), network_theatre_request, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {

                // A null response or null data opens nothing. Failure and timeout are ignored
                // without any message.
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    Entity_Theatre entity_theatre = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Theatre.class);
                    Entity_User entity_user_new = VCApplication.getInstance().getUserEntity();
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setEntityUser(entity_user_new);
                    baseIntent_carryData.setTempEntityTheatre(entity_theatre);
                    IntentData.startNewActivityForResult(getActivity(), Act_Group_DetailPage.class, baseIntent_carryData, 2001);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 根据Id获取帖子详情
     */
    private void getPostsDetailById(long id) {
        // Loads the post by id with a POST. It then opens the vertical vlog detail screen with the
        // parsed Entity_Vlog and the input box woken up.
        Network_QuestionId_Request requestData = new Network_QuestionId_Request();
        requestData.setQuestionId(id);
        RequestManager.getInstance().requestComDataByPost(getActivity(), requestData, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {
                // Here getData() is serialised without a null check on the response. Failure and
                // timeout leave the screen unchanged.
                Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                baseIntent_carryData.setEntity_vlog(entity_vlog);
                baseIntent_carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Detail.class, baseIntent_carryData);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String reponseBody) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true);
    }
}
