/*
 * Shows a list of IP entries with a banner carousel and a strip of theatre-showing works above it,
 * and lets the user search the list through a separate search screen. initView binds the views and
 * the presenter, and initData wires the list adapter, then requests the banners and the theatre
 * strip. onResume requests page 1 of the IP list for the current keyword. All three responses come
 * back through viewDataSuccess, which tells them apart by result class and stores them in the
 * fields that the redraw methods and the banner adapter read. Refresh resets the page counter,
 * load-more advances it, and a failure steps it back.
 */
package com.calnonor.app.apptwo.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Find_Banners;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_IpList;
import com.calnonor.app.apptwo.entitys.search.Entity_Search_Theatre;
import com.calnonor.app.apptwo.ui.activitys.Act_Find_All_Search_View;
import com.calnonor.app.apptwo.ui.activitys.IPDetailsActivity;
import com.calnonor.app.apptwo.ui.adapters.ipadapter.Adapter_IP_Theatre_Showing;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.activity.Act_Video_DetailAndSocial;
import com.calnonor.app.ui.adapter.Adapter_IP_Home;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.view.View_CustomScrollView;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.OnRefreshListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IP: 首页
 */
public class Fragment_TempHomepage extends Base_Fragment implements IView, OnRefreshListener, OnLoadMoreListener {

    private IPresenterImpl iPresenter;
    private RecyclerView rv_fragWorks_worksList;
    private Adapter_IP_Home mAdapter_ip_home;
    private AppCompatImageView img_fragWorks_empty;
    private LinearLayout mLinearLayout;
    private EditText text_ipName;
    private FrameLayout fl_textInputLayout;
    private XBanner bannerView;
    private View_CustomScrollView swipe_target;
    private LinearLayout ll_showing;
    //影院数据
    private RecyclerView work_recycleView; //影院上影作品列表
    private Adapter_IP_Theatre_Showing mAdapter_ip_Theatre3040;

    private SlideLoadLayout sll_personalCanter_frag;
    /**
     * Page of the IP list last requested; it starts at 1, goes up on load-more and goes back down
     * when a request fails.
     */
    private int videoPageNum = 1; //作品页码
    /**
     * Holds every page loaded so far: page 1 replaces its contents, and later pages are appended
     * to it.
     */
    private List<Entity_Search_IpList.DataBean> iplistEntities = null; //存放IP列表信息

    /**
     * Shared with the banner adapter and the click listener, which index it by carousel position,
     * so it must match what was last passed to bannerView.setData.
     */
    private List<Entity_Find_Banners.DataEntity> getFindBannerEntity = null; //广告内容
    /**
     * Copied from text_ipName by the TextWatcher and sent as the search filter; it stays null
     * until the field's text first changes.
     */
    private String findName; //搜索名称
    /**
     * Set in onActivityResult from the search screen, used by the next onResume, then cleared in
     * onPause, so a keyword applies to one visit only.
     */
    private String searchIpValue; //接收上个页面传递的关键字

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_home_iplist, null);
    }

    @Override
    protected void initView(View view) {
        LogManager.i("fragment_ip_home");
        //view绑定
        iPresenter = new IPresenterImpl(this); //实例化presenter层
        rv_fragWorks_worksList = view.findViewById(R.id.home_room_recycleView);
        img_fragWorks_empty = view.findViewById(R.id.img_fragWorks_empty);
        fl_textInputLayout = view.findViewById(R.id.fl_textInputLayout);

        bannerView = view.findViewById(R.id.banner);
        swipe_target = view.findViewById(R.id.swipe_target);
        mLinearLayout = view.findViewById(R.id.mLinearLayout);
        ll_showing = view.findViewById(R.id.ll_showing);
        work_recycleView = view.findViewById(R.id.work_recycleView);
        mAdapter_ip_Theatre3040 = new Adapter_IP_Theatre_Showing(getActivity()); //影院上映作品适配器
        work_recycleView.setAdapter(mAdapter_ip_Theatre3040); //绑定影院数据
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLinearLayout.setLayoutParams(params);

        sll_personalCanter_frag = view.findViewById(R.id.sll_personalCanter_frag);
        sll_personalCanter_frag.setOnRefreshListener(this);
        sll_personalCanter_frag.setOnLoadMoreListener(this);
        text_ipName = view.findViewById(R.id.text_ipName);
        // The field cannot take focus or show a cursor, so it only displays the keyword; searches
        // are entered in the screen opened by mLinearLayout.
        text_ipName.setCursorVisible(false);
        text_ipName.setFocusable(false);
        text_ipName.setFocusableInTouchMode(false);

        text_ipName.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps findName in step with the field, so the setText calls in onResume and
                // onPause also change the filter used by initWritingList.
                findName = text_ipName.getText().toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }

        });

        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Act_Find_All_Search_View.class);
                // Request code 10 is the one onActivityResult checks for before it reads the
                // returned keyword.
                startActivityForResult(intent, 10);
            }
        });

        mAdapter_ip_Theatre3040.setSelectedListener(new OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int from, int viewId, Object arg) {
                // The adapter passes the tapped item as arg, and this cast assumes it is always an
                // Entity_Search_Theatre.DataBean.
                Entity_Search_Theatre.DataBean dataBean = (Entity_Search_Theatre.DataBean) arg;
                LogManager.i("videoId 上映作品" + dataBean.getVideoId());
                Intent intent = new Intent(getActivity(), Act_Video_DetailAndSocial.class);
                intent.putExtra("videoId", dataBean.getVideoId());
                intent.putExtra("directId", dataBean.getTheatreUserId());
                // Opens the detail screen for the work, passing its video id, the theatre user id
                // and a fixed player status.
                intent.putExtra("videoPlayerStatus", "1");
                startActivity(intent);

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts the list again at page 1, so previously loaded pages are replaced by
        // the next page-1 response.
        videoPageNum = 1;
        // With no keyword from the search screen, the full layout is shown with a centered search
        // bar.
        if (searchIpValue == null || searchIpValue.equals("")) {
            LogManager.i("这里是走两次吗");
            initWritingList(videoPageNum, findName); //页面初始化调用
            bannerView.setVisibility(View.VISIBLE); //展示轮播图
            ll_showing.setVisibility(View.VISIBLE); //影院
            mLinearLayout.setGravity(Gravity.CENTER); //居中
        } else {
            LogManager.i("这里是走两次吗 1");
            // Must come before the request: the watcher updates findName from this text, so the
            // request searches the returned keyword, and the banner and theatre sections are
            // hidden.
            text_ipName.setText(searchIpValue);
            initWritingList(videoPageNum, findName); //页面初始化调用
            bannerView.setVisibility(View.GONE); //隐藏轮播图
            ll_showing.setVisibility(View.GONE); //影院
            mLinearLayout.setGravity(Gravity.LEFT);
        }
        LogManager.i("IP生命周期onResume" + findName);
    }

    /**
     * Fetches a single fixed page of four theatre works; its response goes to the theatre adapter
     * in viewDataSuccess.
     */
    private void Showing() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 4);
        params.put("theatreStatus", 40);
        iPresenter.postPresenterData(getActivity(), "/open/v4/searchEs/searchTheatreList", new JSONObject(params), Entity_Search_Theatre.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the text also empties findName through the watcher, so coming back without a
        // new search lists everything again.
        searchIpValue = null;
        text_ipName.setText("");
        LogManager.i("IP生命周期onPause" + findName);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initData(View view) {
        // The IP-list adapter is created here and initWritingList sets a listener on it, so this
        // method has to run before the first onResume.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fragWorks_worksList.setLayoutManager(layoutManager);
        mAdapter_ip_home = new Adapter_IP_Home(getActivity());
        rv_fragWorks_worksList.setAdapter(mAdapter_ip_home);
        initBanner();
        // Requests the theatre strip only once per view; refresh and resume reload the IP list,
        // and refresh also reloads the banners.
        Showing(); //影院数据
    }

    /***
     * @param writingPageNum    页码
     */
    private void initWritingList(int writingPageNum, String name) {
        LogManager.i("initWritingList");
        Map<String, Object> params = new HashMap<>();
        params.put("findName", name); //模糊搜索根据name
        params.put("pageNum", writingPageNum);
        params.put("pageSize", 10);
        iPresenter.postPresenterData(getActivity(), "/open/v4/searchEs/searchIpList", new JSONObject(params), Entity_Search_IpList.class);

        //热度榜IP listener
        mAdapter_ip_home.setFindHotWriteListener(new Adapter_IP_Home.FindHotWriteListener() {
            @Override
            public void onHotWriteClick(Entity_Search_IpList.DataBean dataBean) {
                Intent intent = new Intent(getActivity(), IPDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DataBean", dataBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 重绘页面信息
     */
    private void write_redrawWorksList() {
        if (iplistEntities == null) iplistEntities = new ArrayList<>();
        // Ends any pull-to-refresh or load-more spinner once a list response has been handled.
        stopRefreshing(sll_personalCanter_frag);
        if (iplistEntities != null && iplistEntities.size() > 0) {
            img_fragWorks_empty.setVisibility(View.GONE);
            rv_fragWorks_worksList.setVisibility(View.VISIBLE);
            mAdapter_ip_home.setData(iplistEntities);
        } else {
            img_fragWorks_empty.setVisibility(View.VISIBLE);
            rv_fragWorks_worksList.setVisibility(View.GONE);
        }
    }

    /**
     * 重绘轮播图
     */
    private void redrawBanner() {
        if (getFindBannerEntity == null) getFindBannerEntity = new ArrayList<>(); //轮播图
        if (getFindBannerEntity != null && getFindBannerEntity.size() > 0) {
            bannerView.setVisibility(View.VISIBLE); //展示轮播图
            ll_showing.setVisibility(View.VISIBLE); //影院
            /**
             * 首页轮播图大小调整
             * 宽高比例256x96
             */
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int sumWidth = dm.widthPixels;
            // Subtracts a 16dp margin on each side. For example, a 1080px-wide screen at density 3
            // loses 96px, leaving width 984.
            int margin = DisplayUtil.dip2px(getActivity(), 16) * 2;
            int width = sumWidth - margin;
            // Keeps the 256:96 ratio: a width of 984 gives height 984 / 2.6667 = 369.
            int heights = (int) (width / (256.00 / 96.00)); //动态设置轮播图高度
            ViewGroup.LayoutParams lp = bannerView.getLayoutParams();
            lp.height = heights;
            bannerView.setLayoutParams(lp);

            // Passes the shared list itself, so loadBanner and onItemClick read the same entries
            // by position.
            bannerView.setData(getFindBannerEntity, null); //设置轮播图内容
        } else {
            bannerView.setVisibility(View.GONE); //隐藏轮播图
            ll_showing.setVisibility(View.GONE); //影院
        }
    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Search_IpList) {
            Entity_Search_IpList ipEntity = (Entity_Search_IpList) data;
            LogManager.i("IP列表" + ipEntity.getMessage() + "当前页数" + videoPageNum);
            if (iplistEntities == null) iplistEntities = new ArrayList<>(); //IP列表集合
            else if (videoPageNum <= 1 && iplistEntities.size() > 0) iplistEntities.clear();
            if (ipEntity.getData() != null && ipEntity.getData().size() > 0) {
                iplistEntities.addAll(ipEntity.getData());
            }
            write_redrawWorksList();
        } else if (data instanceof Entity_Find_Banners) {
            Entity_Find_Banners bannerList = (Entity_Find_Banners) data;
            List<Entity_Find_Banners.DataEntity> dataEntityList = bannerList.getData();
            if (getFindBannerEntity == null) getFindBannerEntity = new ArrayList<>(); //轮播图
            else if (getFindBannerEntity.size() > 0) getFindBannerEntity.clear();
            if (dataEntityList != null && dataEntityList.size() > 0) {
                getFindBannerEntity.addAll(dataEntityList);
            }
            redrawBanner();
        } else if (data instanceof Entity_Search_Theatre) {
            Entity_Search_Theatre entity_search_theatre = (Entity_Search_Theatre) data;
            // The theatre reply goes to its adapter as is, without a null or empty check here.
            mAdapter_ip_Theatre3040.setData(entity_search_theatre.getData());
        }
    }

    @Override
    public void viewDataFailure(String msg) {
        // Runs for any failed request, so a failed banner or theatre call also stops the spinners
        // and steps the page counter back.
        stopRefreshing(sll_personalCanter_frag);
        // Steps back a failed load-more so the next pull asks for the same page again; page 1 is
        // never reduced below 1.
        if (videoPageNum > 1) videoPageNum--;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iPresenter != null) {
            // Detaches the presenter so late network replies are not delivered to a destroyed
            // fragment.
            iPresenter.onDetach();
        }
    }

    //初始化轮播图view
    private void initBanner() {
        LogManager.i("initBanner");
        // The banner request uses getPresenterData with an empty body, while the list and theatre
        // requests are sent through postPresenterData.
        iPresenter.getPresenterData(getActivity(), "/open/v1.1.0/banner/findBannerList", new JSONObject(), Entity_Find_Banners.class); //轮播图
        /**
         * 设置轮播图
         */
        bannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Center-crops each image, then rounds its corners by 24 pixels, and caches both
                // the source and the transformed images on disk.
                RequestOptions transform = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(24)));
                Glide.with(getActivity()).load(getFindBannerEntity.get(position).getImageUrl()).apply(transform).into((ImageView) view);
                banner.setPageChangeDuration(1000); //设置轮播图滚动切换时间
            }
        });

        /**
         * 轮播点击事件
         */
        bannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                LogManager.i("轮播点击网址:" + getFindBannerEntity.get(position).getLinkUrl());
                // Opens the banner's link in the app's web view, labeled as a homepage banner.
                new Unified_WebView_Util(getActivity()).loadWapUrl("首页轮播", getFindBannerEntity.get(position).getLinkUrl()); //H5打开
            }
        }); //轮播图点击事件
    }

    /**
     * 隐藏加载状态view
     */
    private void stopRefreshing(SlideLoadLayout layout) {
        LogManager.d("close load status");
        // Each spinner is cleared only if it is active, so calling this when nothing is loading
        // does nothing.
        if (layout != null && layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (layout != null && layout.isLoadingMore()) {
            layout.setLoadingMore(false);
        }
    }

    /**
     * 写作品刷新
     */
    @Override
    public void onRefresh() {
        // The banners are reloaded only when no search filter is active, which matches onResume
        // hiding them while a keyword is shown.
        if (findName == null || findName.length() == 0) initBanner();//页面初始化调用
        videoPageNum = 1;
        LogManager.i("刷新");
        initWritingList(videoPageNum, findName);
    }

    /**
     * 写作品加载
     */
    @Override
    public void onLoadMore() {
        LogManager.i("加载更多");
        // Advances the page before requesting it; viewDataFailure undoes this step if the request
        // fails.
        videoPageNum++;
        initWritingList(videoPageNum, findName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the keyword only for request 10 with result code 1; any other result leaves
        // searchIpValue unchanged.
        if (requestCode == 10 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            searchIpValue = bundle.getString("Search_IP_Value");
        }
    }
}
