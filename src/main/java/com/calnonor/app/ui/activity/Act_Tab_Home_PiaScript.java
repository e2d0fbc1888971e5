/*
 * Builds a script-browsing home screen with a clickable banner, two horizontal lists the user
 * switches between, a vertical list of random plays, a two-column theatre grid and a pair of
 * avatar images that change on a timer. initView binds every view and starts the timer.
 * initListener attaches handlers to those same views, so it relies on initView having run first.
 * Taps lead to other screens: theatre taps and THEATRE banners first fetch the theatre by id, then
 * open its detail page, and several actions first send users without a login to the login screen.
 * State shared across callbacks: tick, written on the timer thread and read by the handler on the
 * main thread; playBeanList, filled by getPiaRanPlay and indexed by the create-theatre callback;
 * and ll_left, whose visibility both list scroll listeners read and change.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calnonor.app.ui.adapter.Adapter_New_Pia_IpList;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_RandModel;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_RoleList;
import com.calnonor.app.ui.adapter.Adapter_New_Pia_Theatre;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.HomepageSpecialFunctionCallback;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_ScriptMain;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener itself, so one onClick switch on the view id serves every plain
 * view tap registered in initListener. Taps on list items go through the adapters' own listener
 * interfaces instead.
 */
public class Act_Tab_Home_PiaScript extends Base_Activity implements View.OnClickListener {

    private RelativeLayout rl_play_role;
    private HomepageSpecialFunctionCallback homepageCallback;
    private SmartRefreshLayout smart_fragHomepage;
    private RelativeLayout title;
    private XBanner xBanner_fragHomepage;

    private RelativeLayout rl_want_play;
    private TextView tv_want_play;
    private View view_want_play;
    private TextView tv_play_role;
    private View view_play_role;
    private RecyclerView rec_pia_ip_list;
    private Adapter_New_Pia_IpList adapter_Ip_List;
    private RecyclerView rec_pia_role_list;
    private Adapter_New_Pia_RoleList adapter_Role_List;
    private LinearLayout ll_left;
    private TextView tv_add_insert;
    private View_MyScrollView scrollView;
    private RelativeLayout top;
    private ImageView img_goback;
    private RecyclerView rec_pia_rand_model;
    private Adapter_New_Pia_RandModel adapter_new_pia_randmodel;
    private TextView tv_pia_all_script;
    private TextView tv_pia_play_more;
    /**
     * Starts empty rather than null so onEstablishListner and getPiaRanPlay can use it before any
     * response arrives. It is replaced only when a response holds at least one play.
     */
    private List<PlayListBean> playBeanList = new ArrayList<>();
    private TextView tv_pia_change;
    private RelativeLayout rl_random_ip;

    private View_CustomRoundHeadView ctr_random_head1;
    private View_CustomRoundHeadView ctr_random_head2;
    /**
     * Counter shared by the timer thread, which increments it, and the handler, which reads it and
     * resets it to 0 once it passes 6.
     */
    private int tick = 0;
    /**
     * Runs the avatar-rotation task on its own background thread. onDestroy cancels it.
     */
    private final Timer timer = new Timer();
    /**
     * Built by the no-argument constructor during activity construction, so messages are handled
     * on the main thread's looper, where touching views is allowed.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // With one increment per 2-second run, tick climbs 1..7, and the message that sees 7
            // resets it to 0 without changing an image. The next run makes it 1 again, so the
            // pattern repeats every seven messages, about 14 seconds.
            if (tick > 6) {
                tick = 0;
            } else {
                // The switch reads the field tick, not msg.what. Ticks 4 and 5 match no case and
                // leave both heads as they are.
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
                    case 6:
                        ctr_random_head2.setImageResource(R.drawable.head_img6);
                        break;
                }
                // Asks the container of both heads to redraw after a possible image change.
                rl_random_ip.invalidate();
            }
            // Falls through to the default Handler processing after both the reset and the switch
            // branch.
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        // Base_Activity inflates this layout; every findViewById below looks up ids inside it.
        return R.layout.fragment_new_piascript;
    }

    @Override
    protected void onResumeData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        smart_fragHomepage = (SmartRefreshLayout) findViewById(R.id.smart_fragHomepage);
        // Sets the refresh header colors; content scrolling after a finished load is turned off.
        smart_fragHomepage.setPrimaryColorsId(R.color.color_470783, R.color.white);
        smart_fragHomepage.setEnableScrollContentWhenLoaded(false);
        title = (RelativeLayout) findViewById(R.id.ll_title);
        // The title bar starts fully transparent and changeAphla raises its alpha as the page
        // scrolls. mutate() gives this view its own drawable state, so changing alpha does not
        // affect other users of the same background resource.
        title.getBackground().mutate().setAlpha(0);
        top = (RelativeLayout) findViewById(R.id.rl_title_top);
        scrollView = (View_MyScrollView) findViewById(R.id.sv_content);
        tv_add_insert = (TextView) findViewById(R.id.tv_add_insert);
        tv_pia_change = (TextView) findViewById(R.id.tv_pia_change);
        tv_pia_all_script = (TextView) findViewById(R.id.tv_pia_all_script);
        rl_random_ip = (RelativeLayout) findViewById(R.id.rl_random_ip);
        ctr_random_head1 = (View_CustomRoundHeadView) findViewById(R.id.ctr_random_head1);
        ctr_random_head2 = (View_CustomRoundHeadView) findViewById(R.id.ctr_random_head2);
        // Sets the first head's starting image before the timer's first change; tick 1 later
        // replaces it with head_img1.
        ctr_random_head1.setImageResource(R.drawable.head_img6);
        tv_pia_play_more = (TextView) findViewById(R.id.tv_pia_play_more);
        img_goback = (ImageView) findViewById(R.id.img_goback);
        xBanner_fragHomepage = (XBanner) findViewById(R.id.xBanner_pia_fragHomepage);

        rl_want_play = (RelativeLayout) findViewById(R.id.rl_want_play);
        rl_play_role = (RelativeLayout) findViewById(R.id.rl_play_role);
        tv_want_play = (TextView) findViewById(R.id.tv_want_play);
        tv_play_role = (TextView) findViewById(R.id.tv_play_role);
        view_want_play = findViewById(R.id.view_want_play);
        view_play_role = findViewById(R.id.view_play_role);

        rec_pia_ip_list = findViewById(R.id.rec_pia_ip_list);
        // Both the IP list and the role list scroll sideways; only one of them is visible at a
        // time, switched in onClick.
        rec_pia_ip_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter_Ip_List = new Adapter_New_Pia_IpList(this);
        rec_pia_ip_list.setAdapter(adapter_Ip_List);
        rec_pia_ip_list.setHasFixedSize(true);
        // With nested scrolling off, this list does not take part in the enclosing scroll view's
        // nested scrolling, so vertical drags scroll the whole page.
        rec_pia_ip_list.setNestedScrollingEnabled(false);

        rec_pia_role_list = findViewById(R.id.rec_pia_role_list);
        rec_pia_role_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter_Role_List = new Adapter_New_Pia_RoleList(this);
        rec_pia_role_list.setAdapter(adapter_Role_List);
        rec_pia_role_list.setHasFixedSize(true);
        rec_pia_role_list.setNestedScrollingEnabled(false);

        ll_left = (LinearLayout) findViewById(R.id.ll_left);


        rec_pia_rand_model = findViewById(R.id.rec_pia_rand_model);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_pia_rand_model.setLayoutManager(layoutManager);
        adapter_new_pia_randmodel = new Adapter_New_Pia_RandModel(this);
        rec_pia_rand_model.setAdapter(adapter_new_pia_randmodel);
        rec_pia_rand_model.setHasFixedSize(true);
        rec_pia_rand_model.setNestedScrollingEnabled(false);

        rec_theatrelist = findViewById(R.id.rec_theatrelist);
        // Theatre cards are laid out two per row and scroll vertically, though the page scroll
        // view does the actual scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_theatrelist.setLayoutManager(gridLayoutManager);
        adapter_new_pia_theatre = new Adapter_New_Pia_Theatre(this);
        rec_theatrelist.setAdapter(adapter_new_pia_theatre);
        rec_theatrelist.setHasFixedSize(true);
        rec_theatrelist.setNestedScrollingEnabled(false);
        //定时器  0秒后发送任务, 每隔2秒后发送
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread every 2000 ms, the first run immediately, so the first
                // message carries tick 1.
                tick++;
                Message message = new Message();
                message.what = tick;
                // Hands the tick to the main thread; the handler reads the field tick, which may
                // already have moved on, not message.what.
                handler.sendMessage(message);
            }
        }, 0, 2000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play starts on every resume and stops in onStop, so the banner does not page while
        // the screen is hidden.
        xBanner_fragHomepage.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        xBanner_fragHomepage.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further runs, so no messages are posted after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }


    @Override
    protected void initListener() {
        xBanner_fragHomepage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                try {
                    // The bounds check guards against a position beyond the list, for example a
                    // stale position after the data changed.
                    if (bannerList != null && bannerList.size() > 0 && position < bannerList.size()) {
                        BannerBean banner1 = bannerList.get(position);

                        if (banner1 != null) {

                            // A link that passes isLegalLink opens in a web view titled with the
                            // app name. Any other text is checked for being a JSON object that
                            // describes an in-app target.
                            if (StringUtil.isLegalLink(banner1.getLinkUrl())) {
                                Unified_WebView_Util webView_util = new Unified_WebView_Util(Act_Tab_Home_PiaScript.this);
                                webView_util.loadWapUrl(getString(R.string.app_name), banner1.getLinkUrl());

                            } else {
                                LogManager.d("banner.linkUrl() is \n" + banner1.getLinkUrl());

                                // Only non-blank text for which judgeJsonFormat returns 1 is
                                // parsed. Blank text or text that fails this check sends the user
                                // to the script main tab instead.
                                if (StringUtil.isNotBlank(banner1.getLinkUrl()) && StringUtil.judgeJsonFormat(banner1.getLinkUrl()) == 1) {

                                    JSONObject jsonObject = JSONObject.parseObject(banner1.getLinkUrl());
                                    if (jsonObject.containsKey("bannerType")) {

                                        String bannerType = jsonObject.getString("bannerType");
                                        LogManager.i("bannerType " + bannerType);

                                        // Without a bannerId key the id stays 0 and is still
                                        // passed on. A non-numeric bannerId makes parseLong throw,
                                        // which falls into the catch below. Example:
                                        // {"bannerType":"THEATRE","bannerId":"42"} calls
                                        // TheatreRequest(42).
                                        long _id = 0;
                                        if (jsonObject.containsKey("bannerId")) {
                                            _id = Long.parseLong(jsonObject.getString("bannerId"));
                                            LogManager.i("bannerId " + _id);
                                        }


                                        // Each known bannerType leads to its own screen or
                                        // request. An unknown type, or JSON without bannerType,
                                        // does nothing.
                                        if (bannerType.equals("SUBJECT")) {
                                            Entity_Subject entity_subject = new Entity_Subject();
                                            entity_subject.setSubjectId(_id);

                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setEntity_subject(entity_subject);
                                            IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_Subject_Details.class, carryData);

                                        } else if (bannerType.equals("PERSONAL_HOMEPAGE")) { //个人主页

                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setUserID(_id);
                                            IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_Personal_HomePage.class, carryData);

                                        } else if (bannerType.equals("POSTS")) { //v贴

                                            // Fetches the post first because the detail screen
                                            // needs the full Entity_Vlog, not just its id.
                                            getPostsDetailById(_id);

                                        } else if (bannerType.equals("THEATRE")) { //剧场
                                            // Fetches the theatre by id; the detail page opens
                                            // only from the request's success callback.
                                            TheatreRequest(_id);

                                        } else if (bannerType.equals("SPECIALIP")) {//IP
                                            // Opens the same details screen as SUBJECT, but
                                            // carries the id as an IP id instead of inside an
                                            // Entity_Subject.
                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                            carryData.setIpId(_id);
                                            IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_Subject_Details.class, carryData);

                                        }


                                    }
                                } else {
                                    // Any linkUrl that is neither a legal link nor a JSON object
                                    // switches the host to the script main tab.
                                    homepageCallback.changeFocusTab(Fragment_Tab_Home_ScriptMain.class.getSimpleName());
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the handler, such as a bad bannerId, also falls back to the
                    // script main tab.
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
        img_goback.setOnClickListener(this);
        // Two-step reveal at the list end. The first time a rightward scroll settles on the last
        // item, ll_left is shown. A second rightward scroll that settles there while ll_left is
        // visible opens the full script list. Scrolling back or stopping short of the end hides
        // ll_left.
        rec_pia_role_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断当前状态为停止状态idle时，同时，当前停止的item是整个adapter的最后一个item时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last item counts only when it is completely visible; a partly shown last
                    // card counts as not at the end.
                    if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                        if (isSlidingToLast) {
                            // ll_left is shared by both horizontal lists, so a reveal made on one
                            // list also counts for the other.
                            if (ll_left.getVisibility() == View.VISIBLE) {
                                Intent intent = new Intent(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class);
                                startActivity(intent);
                            }
                            ll_left.setVisibility(View.VISIBLE);
                        } else {
                            ll_left.setVisibility(View.GONE);
                        }

                    } else {
                        ll_left.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records only the direction of the most recent scroll step. A final step with dx
                // <= 0 counts as not sliding to the end, even after a long rightward fling.
                isSlidingToLast = dx > 0;
            }
        });
        // Same two-step end-of-list behavior as the role list above, for the IP list.
        rec_pia_ip_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断当前状态为停止状态idle时，同时，当前停止的item是整个adapter的最后一个item时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                        if (isSlidingToLast) {
                            if (ll_left.getVisibility() == View.VISIBLE) {
                                Intent intent = new Intent(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class);
                                startActivity(intent);
                            }
                            ll_left.setVisibility(View.VISIBLE);
                        } else {
                            ll_left.setVisibility(View.GONE);
                        }

                    } else {
                        ll_left.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingToLast = dx > 0;
            }
        });

        scrollView.setOnScrollistener(new View_MyScrollView.OnScrollistener() {
            @Override
            public void onScroll(int startY, int endY) {
                // Each scroll of the page recomputes the title bar's alpha from the header's
                // current window position.
                changeAphla(startY, endY);
            }
        });

        smart_fragHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });

        adapter_Ip_List.setSelectedListener(new Adapter_New_Pia_IpList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object object, boolean hasFocus) {

                // The adapter passes the tapped item as Object, so the cast relies on this adapter
                // holding IpListBean items. The script list receives it as its filter.
                IpListBean bean = (IpListBean) object;
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setIpListBean(bean);


                IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class, carryData);

                return false;
            }


        });
        adapter_Role_List.setSelectedListener(new Adapter_New_Pia_RoleList.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object object, boolean hasFocus) {
                // Same pattern as the IP list: the tapped role bean is carried to the script list
                // as its filter.
                PersonModelListBean bean = (PersonModelListBean) object;
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPersonModelListBean(bean);


                IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class, carryData);

                return false;
            }
        });

        adapter_new_pia_randmodel.setSelectedListener(new Adapter_New_Pia_RandModel.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int position, int dataType, Object object, boolean hasFocus) {
                Bundle mbundle = new Bundle();
                PlayListBean bean = (PlayListBean) object;
                Intent intent = new Intent(Act_Tab_Home_PiaScript.this, Act_Script_Details.class);
                // The details screen reads the play id from the "playId" extra.
                mbundle.putLong("playId", bean.getPlayId());
                intent.putExtras(mbundle);
                startActivity(intent);
                return false;
            }
        });
        adapter_new_pia_randmodel.setTheatreListener(new Adapter_New_Pia_RandModel.OnItemTheatreListener() {
            @Override
            public boolean onItemTheatre(int positions, int dataType, Object object, boolean isFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                // Counts as logged in only when a user entity exists with a non-blank
                // authentication id; otherwise the login screen opens for a result.
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {

                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this, Act_Union_Login.class, data, 1010);
                } else {
                    // A null theatre is ignored after the cast, so no request is sent.
                    PlayListBean.TheatresBean theatre = (PlayListBean.TheatresBean) object;
                    if (theatre != null) {
                        TheatreRequest(theatre.getTheatreId());
                    }
                }
                return false;
            }
        });
        adapter_new_pia_theatre.setSelectedListener(new Adapter_New_Pia_Theatre.OnItemFocusListener() {
            @Override
            public boolean onItemFocusSelected(int positions, int dataType, Object object, boolean isFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {

                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this, Act_Union_Login.class, data, 1010);
                } else {
                    TheatreListBean theatre = (TheatreListBean) object;
                    if (theatre != null) {
                        TheatreRequest(theatre.getTheatreId());
                    }
                }
                return false;
            }
        });
        adapter_new_pia_randmodel.setItemListener(new Adapter_New_Pia_RandModel.OnItemListener() {
            @Override
            public boolean onItemListner(int positions, int dataType, Object object, boolean isFocus) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                if (userEntity == null || !StringUtil.isNotBlank(userEntity.getAuthenticationId())) {

                    BaseIntent_CarryData data = new BaseIntent_CarryData();
                    data.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this, Act_Union_Login.class, data, 1010);
                } else {
                    PlayListBean.TheatresBean theatre = (PlayListBean.TheatresBean) object;
                    if (theatre != null) {
                        TheatreRequest(theatre.getTheatreId());
                    }
                }
                return false;
            }

            @Override
            public boolean onEstablishListner(int positions) {
                // This check uses isHasLogin, while the theatre taps above test the user entity's
                // authentication id.
                if (VCApplication.getInstance().isHasLogin()) {

                    Intent intent = new Intent(Act_Tab_Home_PiaScript.this, Act_Create_Theatre_Setting.class);
                    // positions must be a valid index into playBeanList. The adapter receives the
                    // same list from getPiaRanPlay, so its positions line up with it.
                    intent.putExtra("create_theatre_playId", (playBeanList.get(positions)).getPlayId());
                    startActivity(intent);
                } else {
                    BaseIntent_CarryData dataSelf = new BaseIntent_CarryData();
                    dataSelf.setLoginType(10);
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this,
                            Act_Union_Login.class, dataSelf, 1010
                    );
                }
                return false;
            }
        });
    }


    @Override
    protected void getCurrentIntent() {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every id here was registered with this listener in initListener.
        switch (v.getId()) {
            case R.id.rl_play_role:
                rl_play_role.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_you);
                rl_want_play.setBackgroundResource(R.drawable.bg_piaxi_shaixuan_zuoo);
                tv_want_play.setTextColor(getResources().getColor(R.color.radio_AFB7C5));
                tv_play_role.setTextColor(getResources().getColor(R.color.word_color_272E36));
                // The two tabs are exclusive. The underline uses INVISIBLE so it keeps its layout
                // space, while the list uses GONE so the visible list takes the hidden one's
                // place.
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
            case R.id.ll_left:
                Intent intent = new Intent(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_insert:
                // Logged-in users go to script creation for a result; others go to login with
                // login type 10.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this, Act_Label_Create_Script.class, carryData, 2000
                    );
                } else {
                    BaseIntent_CarryData dataSelf = new BaseIntent_CarryData();
                    dataSelf.setLoginType(10);
                    IntentData.startNewActivityForResult(this,
                            Act_Union_Login.class, dataSelf, 1010
                    );
                }
                break;
            case R.id.rl_random_ip:
                Intent intent2 = new Intent(Act_Tab_Home_PiaScript.this, Act_RandomTheatre.class);
                startActivity(intent2);
                break;
            case R.id.tv_pia_change:
                getPiaRanPlay();
                break;
            // "All scripts" and "more" open the same list screen with no filter, unlike the list
            // item taps, which pass a bean.
            case R.id.tv_pia_all_script:
            case R.id.tv_pia_play_more:
                Intent intent4 = new Intent(Act_Tab_Home_PiaScript.this, Act_Script_ListActivity.class);
                startActivity(intent4);
                break;
            case R.id.img_goback:
                finish();
                break;
        }
    }

    /**
     * Fades the title bar in as the header block scrolls up. title_height is the title height,
     * weibo_height is the header height, and fade_height = weibo_height - title_height is the fade
     * distance. Example: header 600, title 150 gives fade_height = 450. At header window y = -225
     * the alpha is 225/450*255 = 127. Below y
     * = -450 it is fully opaque, and at y = 0 it is transparent.
     */
    private void changeAphla(int startY, int endY) {
        int title_height = title.getMeasuredHeight();
        int weibo_height = top.getMeasuredHeight();
        int[] location = new int[2];
        top.getLocationInWindow(location);
        // Window y of the header block: 0 or more while it is fully on screen, negative once it
        // scrolls up under the title.
        int y = location[1];
        // Resets to transparent at or below the top; the branch below may still overwrite this
        // value.
        if (y >= 0) {
            title.getBackground().mutate().setAlpha(0);
        }
        // For 0 <= y < title_height this branch also runs. Example: y = 100 with fade_height 450
        // gives alpha 100/450*255 = 56, which replaces the 0 set above when the scroll moved.
        if (y < title_height) {
            int fade_height = weibo_height - title_height;
            if (y >= -fade_height) {
                // abs keeps the ratio positive on both sides of 0. The doubles avoid integer
                // division, which would give 0 for any |y| below fade_height.
                int alpha = (int) (Math.abs(y) * 1.0 / (fade_height * 1.0) * 255.0);
                // Alpha is applied only when the scroll actually moved; a call with endY equal to
                // startY leaves the current alpha.
                if (endY > startY) {
                    title.getBackground().mutate().setAlpha(alpha);
                } else if (endY < startY) {
                    title.getBackground().mutate().setAlpha(alpha);
                }
            }
        }
        // Beyond the fade distance the title is pinned at full opacity, covering positions the
        // range check above skips.
        if (y < -(weibo_height - title_height)) {
            title.getBackground().mutate().setAlpha(255);
        }
    }

    /**
     * 清理加载状态
     */
    private void clearLoadingStatus() {
        if (null != smart_fragHomepage) {
            // Ends both the refresh and the load-more indicators, so a failed request does not
            // leave a spinner running.
            smart_fragHomepage.finishRefresh();
            smart_fragHomepage.finishLoadMore();
        }
    }

    private RecyclerView rec_theatrelist;
    private Adapter_New_Pia_Theatre adapter_new_pia_theatre;
    private final List<BannerBean> bannerList = null;

    private void redrawBannerList() {
        /* 绘制图 */
        if (null != bannerList) {
            if (null != xBanner_fragHomepage) {
                // Drops the banner's existing child views before new data is set.
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Center-crop runs before rounding, so the 24-pixel corners are cut from the
                    // cropped image.
                    RequestOptions drawable = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(24)));
                    if (bannerList != null && bannerList.size() > 0) {

                        BannerBean bean = bannerList.get(position);
                        // A remote image URL takes priority; a local resource id above 0 is the
                        // fallback, and a bean with neither leaves the view as it is.
                        if (bean != null && StringUtil.isLegalLink(bean.getBannerImg())) {
                            Glide.with(Act_Tab_Home_PiaScript.this).load(bean.getBannerImg()).apply(drawable).into((ImageView) view);
                        } else if (bean.getImageLocalRes() > 0) {
                            Glide.with(Act_Tab_Home_PiaScript.this).load(bean.getImageLocalRes()).apply(drawable).into((ImageView) view);
                        }

                    }
                    // Page change duration is set on every image load, not once.
                    banner.setPageChangeDuration(1000);
                }
            });


        }
    }

    private void getPiaRanPlay() {
        Network_GetRan_Play_Request requestBean = new Network_GetRan_Play_Request();
        // Asks for two random plays per request. Each tap on "change" replaces the list with a new
        // pair.
        requestBean.setPageSize(2);
        RequestManager.getInstance().requestComDataByGet(this, requestBean, PlayListBean.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseExtra, String rowValue) {
                // Serialising the data to JSON and parsing it again turns the generic response
                // data into typed PlayListBean objects.
                List<PlayListBean> list = JSON.parseArray(JSON.toJSONString(response.getData()), PlayListBean.class);
                if (list != null && list.size() > 0) {
                    // Empties the old list before the new one replaces it. An empty or null
                    // response skips this block and keeps the previous plays on screen.
                    if (playBeanList != null && playBeanList.size() > 0) {
                        playBeanList.clear();
                    }
                    // The field now holds the list the adapter shows, which keeps
                    // onEstablishListner's positions in step with the screen.
                    playBeanList = list;
                    adapter_new_pia_randmodel.setData(playBeanList);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseExtra, String rowValue) {
                // Failure and timeout only stop the loading indicators; the old plays stay.
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);

    }

    private void TheatreRequest(long theatreId) {
        Network_Theatre_Request theatreRequest = new Network_Theatre_Request();
        theatreRequest.setTheatreId(theatreId);
        RequestManager.getInstance().requestComDataByGet(Act_Tab_Home_PiaScript.this, theatreRequest, Entity_Theatre.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseExtra, String rowValue) {
                // Without data no page opens; failures and timeouts below are ignored.
                if (response != null && response.getData() != null) {
                    Entity_Theatre data = JSON.parseObject(JSON.toJSONString(response.getData()), Entity_Theatre.class);
                    Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntityUser(userEntity);
                    carryData.setTempEntityTheatre(data);
                    // The detail page gets the current user together with the fetched theatre and
                    // is started for a result with request code 2001.
                    IntentData.startNewActivityForResult(Act_Tab_Home_PiaScript.this,
                            Act_Group_DetailPage.class, carryData,
                            2001
                    );
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseExtra, String rowValue) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void getPostsDetailById(long questionId) {
        Network_QuestionId_Request requestBean = new Network_QuestionId_Request();
        requestBean.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(this, requestBean, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseExtra, String rowValue) {
                // Converts the response data to Entity_Vlog by the same serialise-and-parse round
                // trip.
                Entity_Vlog data = JSON.parseObject(JSON.toJSONString(response.getData()), Entity_Vlog.class);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntity_vlog(data);
                // Asks the vlog detail screen to open its input box when it starts.
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(Act_Tab_Home_PiaScript.this, Act_VerticalVlog_Detail.class, carryData);


            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseExtra, String rowValue) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true);


    }
}
