/*
 * A two-column staggered feed of posts that loads pages from the server and, on full refreshes,
 * also loads banners before drawing both lists. requestSubjectPostsList asks for the page held in
 * pageNum and adds the result to totalSubjectPosts. It then either calls getRandomBannerConfig,
 * which ends in redrawList, or calls redrawList directly, which hands posts and banners to the
 * adapter. Pull-to-refresh sets pageNum to 1 and load-more raises it. Refresh_Tab_Posts_Event and
 * onRefreshPostsLog rebuild the layout manager and adapter, then rewire the adapter through the
 * view saved by an earlier initListener call. Scrolling posts Home_Refresh_Click_Event values "1"
 * and "2" on EventBus; the subscription is registered in initView and removed in onDestroy.
 */
package com.calnonor.app.ui.verticalscreen;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindQuesetionBind_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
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
import com.calnonor.app.ui.verticalscreen.adapter.Adapter_Home_Selected;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @Package com.calnonor.app.ui.verticalscreen
 * @描述： 首页-选中精选
 **/
public class Fragment_Home_selected extends Base_Fragment {

    /**
     * 列表适配器
     */
    private Adapter_Home_Selected adapterSubjectPostsItem;

    /**
     * 帖子数据
     */
    private List<Entity_Vlog> totalSubjectPosts = new ArrayList<>();
    /**
     * Banners drawn with the posts. A successful banner response replaces the contents, and
     * load-more redraws reuse whatever is already here.
     */
    private List<Entity_Random_Banner> randomBanners = new ArrayList<>();

    /**
     * Replaced on every rebuild, so scrollToPositionWithOffset in the event handler acts on the
     * manager that is attached at that moment.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Only read when opening the details screen, where it is sent as the subject id.
     */
    private long focusSubjectId = 0L;

    /**
     * 1-based page to request next. A request for page 1 or lower clears the list on success;
     * load-more raises it before requesting, and failure or timeout lowers it again.
     */
    private int pageNum = 1;

    /**
     * The view passed to initListener, kept so the rebuild paths can attach listeners to a new
     * adapter, which starts with none.
     */
    private View listenerView;

    private long postsUserId;

    /**
     * 控件定义
     */
    private RecyclerView rv_subjectPostsFrag_posts;

    private SmartRefreshLayout smart_SubjectPosts;

    private RelativeLayout rl_post_loading;

    /**
     * When 1, opening subject details from a banner or a subject chip also finishes the host
     * activity.
     */
    private int subjectType;

    private OnItemSelectedListener selectedListener;

    private final int followPosition = -1;

    private AppCompatImageView img_subjectPostsFrag_empty;

    private boolean isVisibles;

    private long userId;
    private long iplistId;

    public Fragment_Home_selected() {
    }

    /**
     * Called after a tab refresh event; may be null, so each call is guarded.
     */
    private HomepageRefreshAnimationCallback refreshAnimation;

    /**
     * The arguments live only in fields. When Android recreates the fragment through the
     * no-argument constructor, they stay at their defaults: subjectType 0, focusSubjectId 0 and a
     * null refreshAnimation.
     */
    @SuppressLint("ValidFragment")
    public Fragment_Home_selected(final int postsStatus, final long subjectId, final long ipid, final long uid, final int subjectType, final OnItemSelectedListener selectedListener, final HomepageRefreshAnimationCallback refreshAnimation) {
        this.userId = uid;
        this.iplistId = ipid;
        focusSubjectId = subjectId;
        this.subjectType = subjectType;
        this.selectedListener = selectedListener;
        this.refreshAnimation = refreshAnimation;
    }

    /**
     * Loads data when the fragment becomes visible with an empty list. It passes false, so no
     * banner request is made and the current pageNum is used.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // fragment可见且没有数据时-加载数据
            if (totalSubjectPosts == null || totalSubjectPosts.size() <= 0) {
                requestSubjectPostsList(false);
            }
        }
    }

    @Override
    protected View initCreateView(final LayoutInflater inflater, final ViewGroup container) {
        // Inflated with a null parent, so layout parameters from the root element are not resolved
        // against the container.
        return inflater.inflate(R.layout.frag_subject_posts_posts, null);
    }

    /**
     * Left empty; loading is started by initData and by setUserVisibleHint.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(final View view) {
        // EventBus throws if the same subscriber registers twice, so registration is checked first
        // in case initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_SubjectPosts = view.findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty = view.findViewById(R.id.img_subjectPostsFrag_empty);
        rv_subjectPostsFrag_posts = view.findViewById(R.id.rv_subjectPostsFrag_posts);
        rl_post_loading = view.findViewById(R.id.rl_post_loading);
        // Two vertical columns; each item keeps its own height, which gives the staggered layout.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
        adapterSubjectPostsItem = new Adapter_Home_Selected(getActivity());
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        smart_SubjectPosts.setPrimaryColorsId(R.color.white, R.color.theme_color);

        // Reports scroll state to other EventBus subscribers. "1" is posted while settling or on
        // any downward step (dy of 1 or more), and "2" when scrolling stops or dy is zero or
        // negative. For example, a fling down posts "1" from onScrolled on each step, then "2"
        // once the list is idle.
        rv_subjectPostsFrag_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动
                        Home_Refresh_Click_Event event = new Home_Refresh_Click_Event();
                        event.setRefresh("2");
                        EventBus.getDefault().post(event);

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滚动中
                        Home_Refresh_Click_Event event1 = new Home_Refresh_Click_Event();
                        event1.setRefresh("1");
                        EventBus.getDefault().post(event1);

                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向上滑动发"1"，否则发"2"
                Home_Refresh_Click_Event event = new Home_Refresh_Click_Event();
                if (dy >= 1) {
                    event.setRefresh("1");
                } else {
                    event.setRefresh("2");
                }
                EventBus.getDefault().post(event);
            }
        });

    }

    /**
     * The view may not have been created yet when another component calls this, hence the null
     * check.
     */
    public void onStopScroll() {
        if (rv_subjectPostsFrag_posts != null) {
            StringUtil.forceStopRecyclerViewScroll(rv_subjectPostsFrag_posts);
        }
    }

    @Override
    protected void initData(final View view) {
        // The first load passes true, so the banners are fetched before the list is drawn.
        requestSubjectPostsList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Delivered on the main thread because it replaces the layout manager and adapter of the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final Refresh_Tab_Posts_Event event) {
        if (event != null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
            adapterSubjectPostsItem = new Adapter_Home_Selected(getActivity());
            rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
            // The new adapter has no click listeners until initListener runs again with the stored
            // view.
            initListener(listenerView);
            pageNum = 1;
            // autoRefresh shows the header and fires the refresh listener, which requests page 1
            // with banners.
            smart_SubjectPosts.autoRefresh();
            // Acts on the new layout manager, so the list starts at its top.
            staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
            if (refreshAnimation != null) {
                refreshAnimation.refreshAnimation();
            }
        }
    }


    @Override
    protected void initListener(final View view) {
        listenerView = view;
        adapterSubjectPostsItem.setBannerListener(new Adapter_Home_Selected.SubjectBannerClickListener() {
            @Override
            public void onBannerClick(final Entity_Vlog postsItem, final Entity_Random_Banner bannerEntity) {
                // Each click handler here checks login first; a guest is sent to the login screen
                // with login type 11 and request code 1010.
                if (VCApplication.getInstance().isHasLogin()) {
                    LogManager.i("banner");
                    if (bannerEntity != null) {
                        // Both objects are needed: the subject screen gets a subject built from
                        // the banner's name and relation id, plus the clicked post.
                        if (postsItem != null) {
                            LogManager.i("bannerId " + bannerEntity.getRelationId());
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            Entity_Subject subject = new Entity_Subject();
                            subject.setSubjectContent(bannerEntity.getBannerName());
                            subject.setSubjectId(bannerEntity.getRelationId());
                            carryData.setEntity_vlog(postsItem);
                            carryData.setEntity_subject(subject);
                            IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                            if (subjectType == 1) {
                                getActivity().finish();
                            }
                        }
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
            }
        });

        adapterSubjectPostsItem.setListener(new Adapter_Home_Selected.SubjectClickListener() {
                                                @Override
                                                public void setListener(final int position, final Entity_Vlog vlog) {
                                                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                    carryData.setPosition(position);
                                                    carryData.setEntity_vlog(vlog);
                                                    carryData.setPostsType(10);
                                                    carryData.setVlogListType(false);
                                                    carryData.setWakeupInputBox(true);
                                                    carryData.setSubjectId(focusSubjectId);
                                                    IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Details.class, carryData, 4001);
                                                    // 粘性事件把列表传给详情页
                                                    VlogEventBean vlogEventBean = new VlogEventBean();
                                                    vlogEventBean.setTotalSubjectPosts(totalSubjectPosts);
                                                    EventBus.getDefault().postSticky(vlogEventBean);
                                                }

                                                @Override
                                                public void onChooseSubject(final Entity_Vlog postsItem, final Entity_Subject
                                                        chooseSubject) {
                                                    if (VCApplication.getInstance().isHasLogin()) {
                                                        if (chooseSubject != null) {
                                                            LogManager.i("话题id " + chooseSubject.getSubjectId());
                                                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                            carryData.setEntity_vlog(postsItem);
                                                            carryData.setEntity_subject(chooseSubject);
                                                            IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                                                            LogManager.i("subjectType== " + subjectType);
                                                            if (subjectType == 1) {
                                                                getActivity().finish();
                                                            }
                                                        }
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        carryData.setLoginType(11);
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                    }
                                                }

                                                @Override
                                                public void onItemHidelistener(long uid) {
                                                    if (VCApplication.getInstance().isHasLogin()) {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        carryData.setUserID(uid);
                                                        IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, carryData);
                                                    } else {
                                                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                                                        carryData.setLoginType(11);
                                                        IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                                                    }
                                                }
                                            }
        );
        // Pull-to-refresh restarts from page 1 with banners, so a successful response replaces the
        // whole list.
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                pageNum = 1;
                requestSubjectPostsList(true);
            }
        });

        // Raises the page before requesting; if that request fails or times out, the callback
        // lowers it back.
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                pageNum++;
                requestSubjectPostsList(false);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新推荐列表
     */
    public void onRefreshPostsLog() {
        // Same rebuild as the tab refresh event, but requests directly instead of through
        // autoRefresh, so no header animation runs and refreshAnimation is not called.
        LogManager.i("刷新v选帖子成功");
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
        adapterSubjectPostsItem = new Adapter_Home_Selected(getActivity());
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        initListener(listenerView);
        pageNum = 1;
        requestSubjectPostsList(true);
    }

    /**
     * 刷新列表
     */
    private void redrawList(final boolean showRandomConfig) {
        // Posts, banners and the flag go to the adapter together; the flag is true only on paths
        // that fetched banners first.
        if (totalSubjectPosts != null) {

            adapterSubjectPostsItem.setData(totalSubjectPosts, randomBanners, showRandomConfig);
        }

        // Every redraw ends by hiding the loading overlay and finishing both refresh indicators.
        rl_post_loading.setVisibility(View.GONE);
        clearLoadingStatus();
    }

    /**
     * 去请求网络
     */
    private void requestSubjectPostsList(final boolean showRandomConfig) {
        Network_FindQuesetionBind_Request request = new Network_FindQuesetionBind_Request();
        request.setPageNum(pageNum);
        // Captured so the callbacks can tell whether pageNum still belongs to this request. For
        // example, if load-more moves 2 to 3 and a pull-to-refresh then sets 1 before page 3
        // fails, pageNum is 1, not 3, so it is not lowered.
        final int requestPage = pageNum;
        // Type 10 selects this feed's posts; pageNum selects the page.
        request.setType(10);
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel model, final Object responseSupport, final String json) {
                if (model != null) {
                    if (model.getData() != null) {
                        // The data is serialized and parsed again to turn it into typed
                        // Entity_Vlog objects.
                        List<Entity_Vlog> subjectPostsList = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Vlog.class);
                        if (totalSubjectPosts == null) {
                            totalSubjectPosts = new ArrayList<>();
                        }
                        // Page 1 replaces the list. An empty first page therefore leaves the list
                        // empty, and the toast below is shown.
                        if (requestPage <= 1) {
                            totalSubjectPosts.clear();

                        }
                        if (subjectPostsList != null && subjectPostsList.size() > 0) {
                            totalSubjectPosts.addAll(subjectPostsList);
                        } else {
                            // pageNum is not lowered on an empty page, so the next load-more asks
                            // for the page after it.
                            ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                        }
                        // A true flag means a full refresh: banners are fetched first, and the
                        // list is redrawn once that request ends. Load-more and the visibility load
                        // pass false, so they redraw straight away with the banners they already
                        // have.
                        if (showRandomConfig) {
                            getRandomBannerConfig(showRandomConfig);
                        } else {
                            redrawList(showRandomConfig);
                        }
                    }
                }
                // With no data nothing is redrawn and pageNum stays as it is; only the indicators
                // and the overlay are cleared.
                if (model == null || model.getData() == null) {
                    clearLoadingStatus();
                    rl_post_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(final Response_JsonModel model, final Object responseSupport, final String json) {
                // On failure or timeout the list keeps its current contents. Only the indicators
                // and the loading overlay are cleared, and pageNum steps back from a later page.
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                clearLoadingStatus();
                rl_post_loading.setVisibility(View.GONE);
            }

            @Override
            public void onTimeOut() {
                // For example, a load-more from page 2 that times out on page 3 sets pageNum back
                // to 2, so the next load-more asks for page 3 again.
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                clearLoadingStatus();
                rl_post_loading.setVisibility(View.GONE);
            }
        }, false, true, true);

    }

    /**
     * 去请求banner网络
     */
    private void getRandomBannerConfig(final boolean showRandomConfig) {
        // Type 30 selects the banner set; unlike the posts request this one is a GET and uses the
        // activity as context.
        Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
        request.setType(30);
        RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel model, final Object responseSupport, final String json) {
                // Cleared on any success, so an empty response removes the banners shown before.
                if (randomBanners != null) {
                    randomBanners.clear();
                } else {
                    randomBanners = new ArrayList<>();
                }
                if (model != null) {
                    if (model.getData() != null) {
                        List<Entity_Random_Banner> randomBannerList = JSON.parseArray(JSON.toJSONString(model.getData()), Entity_Random_Banner.class);
                        if (randomBannerList != null && randomBannerList.size() > 0) {
                            randomBanners.addAll(randomBannerList);
                        }
                    }
                }
                // Redrawing only here, after banners arrive, keeps the new posts from being drawn
                // first without banners.
                redrawList(showRandomConfig);
            }

            @Override
            public void onFailure(final Response_JsonModel model, final Object responseSupport, final String json) {
                // Failure still redraws with the previous banners; without it the fetched posts
                // would not appear and the indicators would keep spinning.
                redrawList(showRandomConfig);
            }

            @Override
            public void onTimeOut() {
                redrawList(showRandomConfig);
            }
        }, false, true, true);

    }

    /**
     * Finishes both indicators because callers do not track which gesture started the request.
     * Null check since a response can arrive before the view exists.
     */
    private void clearLoadingStatus() {
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }
}
