/*
 * Shows a two-column staggered grid of vlog posts, filtered by subject, IP and user ids, with
 * pull-to-refresh and load-more paging backed by a POST list request. initView builds the grid,
 * the adapter and the scroll listener and registers with EventBus. initData fetches the first page
 * and, once ad authorization passes, loads banner ads. initListener wires item clicks and the
 * refresh handlers. Every fetched page is merged into totalSubjectPosts, which feeds the adapter
 * and is posted as a sticky event when a post is opened. Refresh events, upDataList and
 * onRefreshPostsLog rebuild the layout manager and adapter, then call initListener again with the
 * view saved in listenerView.
 */
package com.calnonor.app.ui.verticalscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.ads.PangolinAdsContentProvider;
import com.calnonor.app.ads.listener.AdsAuthListener;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.Home_Refresh_Click_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_Posts_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.VlogEventBean;
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_HotTest;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Home_Hottest extends Base_Fragment {
    private AppCompatImageView img_subjectPostsFrag_empty;
    private SmartRefreshLayout smart_SubjectPosts;
    private RecyclerView rv_subjectPostsFrag_posts;
    private RelativeLayout rl_post_loading;
    private Adapter_Home_HotTest adapterSubjectPostsItem;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * User filter for the list request; it is sent only when above 0, so the no-arg constructor's
     * default of 0 sends no user filter.
     */
    private long userId;
    /**
     * Stays null until banner ads first arrive; later loads clear and refill this same list, and
     * each rebuilt adapter is handed it again.
     */
    private List<TTNativeExpressAd> adsList = null;
    private final List<Entity_Random_Banner> randomBanners = null;
    private long postsUserId;
    /**
     * Subject filter, sent only when above 0; it is also passed to the vlog detail screen.
     */
    private long focusSubjectId = 0;
    /**
     * 1-based page number sent with each request; refreshes reset it to 1 and load-more raises it
     * by one.
     */
    private int pageNum = 1;
    private final int followPosition = -1;
    /**
     * IP filter, sent only when above 0.
     */
    private long iplistId;
    /**
     * All posts loaded so far across pages, in server order; null until the first response that
     * carries data.
     */
    private List<Entity_Vlog> totalSubjectPosts;
    private boolean isVisibles;
    private OnItemSelectedListener selectedListener;
    private int subjectType;
    /**
     * Kept so that rebuilds done outside initListener can call initListener again on the new
     * adapter.
     */
    private View listenerView;
    private HomepageRefreshAnimationCallback refreshAnimation;
    /**
     * Passed through to the adapter with every setVlogData call.
     */
    private boolean isUpdate;

    public Fragment_Home_Hottest() {
    }

    /**
     * Stores the filters and callbacks used by later requests and clicks; with the no-arg
     * constructor all ids stay 0 and both callbacks stay null, which the code checks before using
     * refreshAnimation.
     */
    public Fragment_Home_Hottest(int postsStatus, long subjectId, long ipId, long userId, int subjectType, OnItemSelectedListener listener, HomepageRefreshAnimationCallback refreshAnimation, boolean isUpdate) {
        this.userId = userId;
        this.iplistId = ipId;
        this.focusSubjectId = subjectId;
        this.subjectType = subjectType;
        this.selectedListener = listener;
        this.refreshAnimation = refreshAnimation;
        this.isUpdate = isUpdate;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (totalSubjectPosts != null){
                totalSubjectPosts.size();
            }
        }

    }
    @Override
    protected void lazyLoad() {

    }
    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // With a null root the view comes back unattached, and layout attributes on the XML root
        // element are not applied to it.
        return inflater.inflate(R.layout.frag_subject_posts_posts, null);
    }
    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call from failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        smart_SubjectPosts = view.findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);
        rv_subjectPostsFrag_posts = view.findViewById(R.id.rv_subjectPostsFrag_posts);
        rl_post_loading = view.findViewById(R.id.rl_post_loading);
        // 创建 瀑布流布局管理器
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 为 RecyclerView 设置布局管理器
        rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
        adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
        // 为 RecyclerView 设置Adapter
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        // The first colour is the refresh header's background and the second its accent.
        smart_SubjectPosts.setPrimaryColorsId(R.color.white, R.color.theme_color);
        rv_subjectPostsFrag_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list stops (idle) the event carries "2", and during a fling (settling)
                // it carries "1"; dragging sends nothing here because onScrolled reports it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        // 停止滚动
                        Home_Refresh_Click_Event hom =  new Home_Refresh_Click_Event();
                        hom.setRefresh("2");
                        EventBus.getDefault().post(hom);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        // 惯性
                        Home_Refresh_Click_Event hom =  new Home_Refresh_Click_Event();
                        hom.setRefresh("1");
                        EventBus.getDefault().post(hom);
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Home_Refresh_Click_Event hom =  new Home_Refresh_Click_Event();
                // Every scroll frame posts a new event: a downward move toward later items, e.g.
                // dy = 5, sends "1", while dy = 0 or dy = -3 sends "2".
                if (dy >= 1){
                    hom.setRefresh("1");
                }else {
                    hom.setRefresh("2");
                }
                EventBus.getDefault().post(hom);
            }
        });
    }

    /**
     * Can be called from outside before the view exists, hence the null check.
     */
    public void onStopScroll() {
        if (rv_subjectPostsFrag_posts != null) {
            StringUtil.forceStopRecyclerViewScroll(rv_subjectPostsFrag_posts);
        }
    }

    @Override
    protected void initData(View view) {
        // First page (pageNum is 1), order type 10, as a replacing load.
        requestSubjectPostsList(focusSubjectId, 0, 10, true);
        // Ads load only after authorization for this key succeeds; on refusal nothing happens, so
        // adsList stays null and later rebuilds pass null to the adapter.
        PangolinAdsContentProvider.getInstance().confirmAdsAuthorization(getContext(), "ads_2000", new AdsAuthListener() {
            @Override
            public void onAuth() {
                // Requests 3 banner ads; each delivery replaces the previous ads instead of adding
                // to them.
                PangolinAdsContentProvider.getInstance().loadBannerAds(getActivity(), 3, ttNativeExpressAds -> {
                    if (adsList == null) {
                        adsList = new ArrayList<>();
                    } else {
                        adsList.clear();
                    }
                    adsList.addAll(ttNativeExpressAds);
                    adapterSubjectPostsItem.setAdsData(adsList);
                });
            }

            @Override
            public void onRefuse() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener(View view) {
        listenerView = view;
        // A new adapter starts with no listener, so this must run again after every rebuild; it
        // also replaces the refresh and load-more listeners set below.
        adapterSubjectPostsItem.setListener(new Adapter_Home_HotTest.SubjectClickListener() {



            @Override
            public void setListener(Entity_Vlog posts, int position) {
                LogManager.i("刷新了vlog点了第几个  "+position);
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setPosition(position);
                carryData.setEntity_vlog(posts);
                carryData.setPostsType(10);
                carryData.setWakeupInputBox(true);
                carryData.setVlogListType(true);
                carryData.setSubjectId(focusSubjectId);
                IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Details.class, carryData, 4001);
                VlogEventBean vlogEventBean = new VlogEventBean();
                vlogEventBean.setTotalSubjectPosts(totalSubjectPosts);
                EventBus.getDefault().postSticky(vlogEventBean);
            }

            @Override
            public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {
                LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(subject) +
                        "\nposts is : " + JSON.toJSONString(posts));
                // The item's animation flag is turned off before the user navigates away.
                posts.setVisibleAnim(false);
                // Logged-in users with a non-null subject go to subject details, and a null
                // subject does nothing; users who are not logged in are sent to login with type 11
                // and request code 1010.
                if ( VCApplication.getInstance().isHasLogin()){
                    LogManager.i("点击了话题");
                    if ( subject !=null){
                        LogManager.i("话题id "+subject.getSubjectId());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntity_vlog(posts);
                        carryData.setEntity_subject(subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                        LogManager.i("subjectType== " + subjectType);
                        // With subjectType 1 the host activity closes after it opens subject
                        // details.
                        if (subjectType == 1){
                            getActivity().finish();
                        }
                    }
                }else {
                    //未登录
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,1010);
                }
            }

            /**
             * 点击用户头像入口
             * @param userId 用户id
             */
            @Override
            public void onItemHideListener(long userId) {
                // Same login gate as the subject click: the profile for this userId opens only
                // when the user is logged in, and otherwise the login screen opens with request
                // code 1010.
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                }else {
                    //未登录
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,1010);
                }
            }

        });

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting first makes the request see page 1, so its success replaces the list
                // instead of appending.
                pageNum = 1;
                requestSubjectPostsList(focusSubjectId, 0, 10, true);
            }
        });

        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page rises before the request, and the last loaded post's questionId goes
                // along as the cursor, or 0 when nothing is loaded. Example: with 20 posts on page
                // 2, pageNum becomes 3 and the cursor is item 19's questionId; a failed request
                // steps pageNum back to 2.
                pageNum++;
                requestSubjectPostsList(focusSubjectId, (totalSubjectPosts != null && totalSubjectPosts.size() > 0)
                        ? totalSubjectPosts.get(totalSubjectPosts.size() - 1).getQuestionId() : 0, 10, false);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEvent(Refresh_Tab_Posts_Event event) {
        LogManager.i("最热fragment内收到刷新参数 "+event.getRefresh());
        // A new layout manager and adapter drop the old scroll positions and item views. Ads are
        // reapplied because the new adapter starts empty, and autoRefresh fires onRefresh, which
        // requests page 1. The scroll to position 0 with offset 0 puts the first item at the top.
        if ( event !=null){
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // 为 RecyclerView 设置布局管理器
            rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
            adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
            adapterSubjectPostsItem.setAdsData(adsList);
            // 为 RecyclerView 设置Adapter
            rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
            initListener(listenerView);
            pageNum = 1;
            smart_SubjectPosts.autoRefresh();
            // 第一个参数 position ：表示 RecyclerView 滚动的位置 也就是第几个数据
            // 第二个参数 offset ：表示 RecyclerView 顶高的偏移位置，也就是距离recyclerview顶部多少距离
            staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
            // Only called when a callback was supplied through the constructor.
            if (refreshAnimation !=null){
                refreshAnimation.refreshAnimation();
            }

        }
    }
    //移除eventbus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView so that events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches to new subject and IP filters and reloads page 1 directly, without the refresh
     * header animation; the RecyclerView must already exist.
     */
    public void upDataList(long subjectId, long ipId) {
        this.iplistId = ipId;
        this.focusSubjectId = subjectId;
        pageNum = 1;
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 为 RecyclerView 设置布局管理器
        rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
        adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
        adapterSubjectPostsItem.setAdsData(adsList);
        // 为 RecyclerView 设置Adapter
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        initListener(listenerView);
        requestSubjectPostsList(focusSubjectId, 0, 10, true);
    }

    /**
     * Same rebuild and page-1 reload as upDataList, but it keeps the current filters.
     */
    public void onRefreshPostsLog() {
        LogManager.i( "刷新最热帖子成功");

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 为 RecyclerView 设置布局管理器
        rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
        adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
        adapterSubjectPostsItem.setAdsData(adsList);
        // 为 RecyclerView 设置Adapter
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        initListener(listenerView);
        pageNum = 1;
        requestSubjectPostsList(focusSubjectId, 0, 10, true);
    }
    /**
     * Hands the adapter the whole accumulated list, not only the newest page, then hides the
     * loading overlay and ends both refresh states.
     */
    private void redrawList(boolean refreshBanner) {
        if (totalSubjectPosts != null) {
            adapterSubjectPostsItem.setVlogData(totalSubjectPosts,isUpdate);
        }
        rl_post_loading.setVisibility(View.GONE);
        clearLoadingStatus();
    }


    /**
     * Builds the list request: user, subject and IP ids are sent only when above 0, and postsType
     * is sent as the order type (callers pass 10).
     */
    private void requestSubjectPostsList(long subjectId, long lastPostsId, int postsType, boolean refreshBanner) {
        LogManager.i("刷新了vlog列表");
        Network_SubjectPostsList_Request subjectPostsListRequest = new Network_SubjectPostsList_Request();
        subjectPostsListRequest.setPageNum(pageNum);
        // Captures the page this request is for, so the callbacks still know it if pageNum changes
        // before the response arrives.
        final int requestPage = pageNum;

        if (userId > 0) {
            LogManager.i("userId"+userId);
            subjectPostsListRequest.setUserId(userId);
        }
        LogManager.i( "根据id查询10 "+subjectId);
        if (subjectId > 0) {
            subjectPostsListRequest.setEsSubjectId(subjectId);
        }
        LogManager.i( "根据ip查询 "+iplistId);
        if (iplistId > 0){
            subjectPostsListRequest.setIpId(iplistId);
        }

        subjectPostsListRequest.setOrderType(postsType);

        RequestManager.getInstance().requestListDataByPost(getContext(), subjectPostsListRequest,
                Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {


                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object tag, String response) {
                        // A null response or null data leaves the list as it is; the loading
                        // overlay and the indicators are cleared.
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            final List<Entity_Vlog> newDatas = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData())
                                    , Entity_Vlog.class);
                            if (totalSubjectPosts == null) {
                                totalSubjectPosts = new ArrayList<>();
                            }
                            // Page 1 replaces the list and later pages append. An empty page keeps
                            // the current posts, shows a "no more topics" toast and still redraws.
                            if (requestPage <= 1) {
                                totalSubjectPosts.clear();
                            }
                            if (newDatas != null && newDatas.size() > 0) {
                                totalSubjectPosts.addAll(newDatas);
                            } else {
                                ToastUtil.toastLongMessage("没有新的话题了~");
                            }
                            redrawList(refreshBanner);
                        } else {
                            rl_post_loading.setVisibility(View.GONE);
                            clearLoadingStatus();
                        }
                    }


                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object tag, String response) {
                        // On failure the loaded posts are left as they are; the loading overlay
                        // is hidden, the refresh and load-more states end, and pageNum steps back.
                        rl_post_loading.setVisibility(View.GONE);
                        // Steps back only for a load-more page, and only if no later action has
                        // moved pageNum. Example: page 3 fails while pageNum is 3, so pageNum
                        // becomes 2 and the next load-more asks for page 3 again; if a refresh has
                        // reset pageNum to 1, nothing changes.
                        if (requestPage > 1 && pageNum == requestPage) pageNum--;
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        // Like onFailure, a timeout also hides the loading overlay.
                        rl_post_loading.setVisibility(View.GONE);
                        // Same rollback rule as onFailure.
                        if (requestPage > 1 && pageNum == requestPage) pageNum--;
                        clearLoadingStatus();
                    }
                }, false, true, true);


}

    /**
     * Ends both the refresh and the load-more state, whichever was active; it does nothing if the
     * view has not been bound yet.
     */
    private void clearLoadingStatus() {
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }
}
