/*
 * Shows a subject's vlog posts in a two-column staggered grid, loaded page by page from a
 * posts-list request, with pull-to-refresh and load-more driving the page number. A first-page
 * load from initData or pull-to-refresh also requests the banner configuration, and the list is
 * redrawn only when that second request ends. Ads loaded after authorization are stored in adsList
 * and handed to each new adapter whenever the layout manager and adapter are rebuilt, and each
 * rebuild is followed by initListener so the click handlers are attached again. Scrolling posts
 * Home_Refresh_Click_Event values over EventBus, a Refresh_Tab_Posts_Event resets the list, and
 * item clicks open detail, subject, profile or login screens.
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
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.Dialog_Release_Posts;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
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

public class Fragment_Home_Newest extends Base_Fragment {
  private RecyclerView rv_subjectPostsFrag_posts;
  private RelativeLayout rl_post_loading;
  private SmartRefreshLayout smart_SubjectPosts;
  private AppCompatImageView img_subjectPostsFrag_empty;
  private Adapter_Home_HotTest adapterSubjectPostsItem;
  private StaggeredGridLayoutManager staggeredGridLayoutManager;
  /**
   * Null until the first ad load; its contents are replaced on each load, and the same list object
   * is passed to every rebuilt adapter.
   */
  private List<TTNativeExpressAd> adsList = null;
  /**
   * All posts loaded so far across pages. It is null until the first successful response, and
   * setUserVisibleHint reads an empty list as "not loaded yet".
   */
  private List<Entity_Vlog> totalSubjectPosts;
  private List<Entity_Random_Banner> randomBanners = null;
  /**
   * Sent as esSubjectId only when greater than 0. The no-argument constructor leaves this,
   * ipListId and userId at 0, so requests omit those filters.
   */
  private long focusSubjectId = 0;
  private long ipListId;
  private long userId;
  /**
   * The page the next request asks for: set to 1 by each reload, increased by load-more, and moved
   * back by one when a later-page request fails or times out.
   */
  private int pageNum = 1;
  /**
   * Root view saved by initListener so that the methods rebuilding the adapter can call
   * initListener again with it.
   */
  private View ListenerView;
  private OnItemSelectedListener selectedListener;
  private HomepageRefreshAnimationCallback refreshAnimation;
  /**
   * Forwarded unchanged to the adapter's setVlogData on every redraw.
   */
  private boolean isUpdate;
  private int subjectType;

  public Fragment_Home_Newest() {
  }

  /**
   * Copies the arguments into fields; the view and data are set up later by the Base_Fragment
   * callbacks.
   */
  public Fragment_Home_Newest(final int postsStatus, final long focusSubjectId, long ipListId, final long userId
      , int subjectType, final OnItemSelectedListener selectedListener, HomepageRefreshAnimationCallback refreshAnimation, boolean isUpdate) {

    this.userId = userId;
    this.ipListId = ipListId;
    this.focusSubjectId = focusSubjectId;
    this.subjectType = subjectType;
    this.selectedListener = selectedListener;
    this.refreshAnimation = refreshAnimation;
    this.isUpdate = isUpdate;
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Loads only when the list is still null or empty, so switching back to a filled tab does not
    // reload it. It uses the current pageNum and no banner request, so redrawList runs straight
    // from the posts callback.
    if (isVisibleToUser) {
      if (totalSubjectPosts == null || totalSubjectPosts.size() <= 0) {
        // The third argument, 20, is the postsType parameter and is sent as the order type, not as
        // a page size.
        requestSubjectPostsList(focusSubjectId, 0, 20,
               false);
      }
    }
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
    // Inflated with a null parent, so layout params on the root element are not tied to the
    // container.
    return inflater.inflate(R.layout.frag_subject_posts_posts, null);
  }

  @Override
  protected void initView(View view) {
    // EventBus throws when the same subscriber registers twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
    img_subjectPostsFrag_empty = (AppCompatImageView) view.findViewById(R.id.img_subjectPostsFrag_empty);
    rv_subjectPostsFrag_posts = (RecyclerView) view.findViewById(R.id.rv_subjectPostsFrag_posts);
    rl_post_loading = view.findViewById(R.id.rl_post_loading);
    // Two vertical columns; items keep their own heights, giving the staggered layout.
    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
    adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
    rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
    smart_SubjectPosts.setPrimaryColorsId(R.color.white, R.color.theme_color);

    // Each callback posts a new Home_Refresh_Click_Event. onScrolled fires for every scroll step,
    // so a single fling can post many events.
    rv_subjectPostsFrag_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView rv, int state) {
        super.onScrollStateChanged(rv, state);
        // Idle posts "2", settling after release posts "1", and dragging posts nothing.
        switch (state) {
          case RecyclerView.SCROLL_STATE_IDLE:// 空闲状态
            Home_Refresh_Click_Event refreshEvent = new Home_Refresh_Click_Event();
            refreshEvent.setRefresh("2");
            EventBus.getDefault().post(refreshEvent);

            break;
          case RecyclerView.SCROLL_STATE_DRAGGING:// 拖动状态
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:// 松手后惯性滚动状态
            Home_Refresh_Click_Event refreshEvent1 = new Home_Refresh_Click_Event();
            refreshEvent1.setRefresh("1");
            EventBus.getDefault().post(refreshEvent1);
            break;
        }

      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        Home_Refresh_Click_Event refreshEvent = new Home_Refresh_Click_Event();

        // Any downward content movement of at least one pixel posts "1"; upward movement or dy of
        // 0 posts "2".
        if (dy >= 1) {
          refreshEvent.setRefresh("1");
        }else {
          refreshEvent.setRefresh("2");
        }
        EventBus.getDefault().post(refreshEvent);


      }

    });
  }

  /**
   * The null check covers calls made before initView has found the RecyclerView.
   */
  public void onStopScroll(){
    if (rv_subjectPostsFrag_posts!=null){
      StringUtil.forceStopRecyclerViewScroll(rv_subjectPostsFrag_posts);
    }
  }

  @Override
  protected void initData(View view) {
    // The first-page load here passes isFreshBanner true, so the banner request runs before the
    // list is drawn.
    requestSubjectPostsList(focusSubjectId, 0, 20, true);
    // Ads load only after authorization for the "ads_2000" key succeeds; on refusal adsList stays
    // null and the adapter gets no ad data.
    PangolinAdsContentProvider.getInstance().confirmAdsAuthorization(getContext(), "ads_2000", new AdsAuthListener() {
      @Override
      public void onAuth() {
        PangolinAdsContentProvider.getInstance().loadBannerAds(getActivity(), 3, list -> {
          if (adsList == null) {
            adsList = new ArrayList<>();
          } else {
            adsList.clear();
          }
          adsList.addAll(list);

          // Reads the field at callback time, so the ads reach whichever adapter is current,
          // including one rebuilt while the ads were loading.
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
  protected void initListener(View rootView) {
    ListenerView = rootView;
    // Each rebuilt adapter starts without a listener, which is why every rebuild calls
    // initListener again.
    adapterSubjectPostsItem.setListener(new Adapter_Home_HotTest.SubjectClickListener() {
      @Override
      public void setListener(Entity_Vlog posts, int position) {
        // Opens the vlog detail screen for result with request code 4001, carrying the clicked
        // position, the post and the subject id.
        LogManager.i("刷新了vlog点了第几个  " + position);
        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
        carryData.setPosition(position);//点在第几条
        carryData.setEntity_vlog(posts);
        carryData.setPostsType(20);
        carryData.setWakeupInputBox(true);
        carryData.setVlogListType(true);
        carryData.setSubjectId(focusSubjectId);
        IntentData.startNewActivityForResult(getContext(),
            Act_VerticalVlog_Details.class, carryData, 4001);

        // Posted as sticky so a subscriber that registers after this call still receives it; the
        // event holds a reference to the same list this fragment keeps adding to.
        VlogEventBean eventBean = new VlogEventBean();
        eventBean.setTotalSubjectPosts(totalSubjectPosts);
        EventBus.getDefault().postSticky(eventBean);

      }

      /**
       * 点击话题
       * @param posts
       * @param subject
       */
      @Override
      public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {

        LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(subject) + "\nposts is : " + JSON.toJSONString(posts));
        // The post's visible animation is turned off before the login check, so it happens even
        // when the user is sent to login.
        posts.setVisibleAnim(false);

        //判断是否登录
        if (VCApplication.getInstance().isHasLogin()) {
          LogManager.i("点击了话题");
          if (subject != null) {
            LogManager.i("话题id " + subject.getSubjectId());
            BaseIntent_CarryData data = new BaseIntent_CarryData();
            data.setEntity_vlog(posts);
            data.setEntity_subject(subject);
            IntentData.startNewActivity(getContext(),
                Act_Subject_Details.class, data);
            LogManager.i("subjectType== " + subjectType);
            // When subjectType is 1 the host activity is finished after the subject screen starts;
            // nothing opens when subject is null.
            if (subjectType == 1) {

              getActivity().finish();
            }
          }
        } else {//没有登陆的时候
          // Users who are not logged in go to the login screen with login type 11 and request code
          // 1010, the same as in onItemHideListener.
          BaseIntent_CarryData carryData = new BaseIntent_CarryData();
          carryData.setLoginType(11);
          IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,
              1010);
        }

      }


      // The userId parameter shadows the field, so the profile opened is the one the adapter
      // reports, not the fragment's filter user.
      @Override
      public void onItemHideListener(long userId) {

        if (VCApplication.getInstance().isHasLogin()) {
          BaseIntent_CarryData data = new BaseIntent_CarryData();
          data.setUserID(userId);
          IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, data);
        } else {
          //没有登陆的时候
          BaseIntent_CarryData carryData = new BaseIntent_CarryData();
          carryData.setLoginType(11);
          IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,
              1010);
        }

      }
    });

    smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh always restarts at page 1 with next index 0 and the banner request.
        pageNum = 1;
        requestSubjectPostsList(focusSubjectId, 0,
            20, true);

      }
    });

    smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request and stepped back if the request fails.
        // The next index is the last loaded item's questionId, or 0 when the list is empty.
        pageNum++;
        requestSubjectPostsList(focusSubjectId,
            totalSubjectPosts != null && totalSubjectPosts.size() > 0 ?
                (totalSubjectPosts.get(totalSubjectPosts.size() - 1).getQuestionId()) : 0,
            20, false);
      }
    });
  }

  /**
   * Runs on the main thread, as the view changes below require.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Refresh_Tab_Posts_Event event) {
    LogManager.i("最热fragment内收到刷新参数 " + event.getRefresh());
    //刷新最热点击事件
    if (event != null) {
      // Replacing the layout manager and adapter drops cached spans and item positions before the
      // list reloads from page 1. adsList is handed to the new adapter here.
      staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
              StaggeredGridLayoutManager.VERTICAL);
      rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
      adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
      rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
      adapterSubjectPostsItem.setAdsData(adsList);
      // Also reattaches the refresh and load-more listeners, replacing the earlier ones on the
      // same layout.
      this.initListener(this.ListenerView);
      this.pageNum = 1;
      // autoRefresh triggers the OnRefreshListener, which makes the page-1 request, so no request
      // is made here directly.
      smart_SubjectPosts.autoRefresh();
      staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
      if (refreshAnimation != null) {
        refreshAnimation.refreshAnimation();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistered in onDestroy, matching the registration made in initView.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Switches the filters to a new subject and IP id (voId is stored as ipListId), rebuilds the
   * grid and reloads page 1 with the banner request.
   */
  public void upDataList(long focusSubjectId, long voId) {

    this.ipListId = voId;
    this.focusSubjectId = focusSubjectId;
    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
            StaggeredGridLayoutManager.VERTICAL);
    rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
    adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
    rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
    adapterSubjectPostsItem.setAdsData(adsList);
    this.initListener(this.ListenerView);
    this.pageNum = 1;
    requestSubjectPostsList(focusSubjectId,
            0, 20, true);

  }


  /**
   * Same rebuild and page-1 reload as upDataList, but with the current filters unchanged.
   */
  public void onRefreshPostsLog() {
    LogManager.i("刷新最热帖子成功");
    staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    rv_subjectPostsFrag_posts.setLayoutManager(staggeredGridLayoutManager);
    adapterSubjectPostsItem = new Adapter_Home_HotTest(getActivity());
    rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
    adapterSubjectPostsItem.setAdsData(adsList);
    this.initListener(this.ListenerView);
    this.pageNum = 1;
    requestSubjectPostsList(focusSubjectId,
        0, 20, true);
  }
  /**
   * 发布后刷新
   */
  public void onRefreshPosts(final Entity_Vlog posts) {
    LogManager.i("发布角色说刷新帖子列表\n" + JSON.toJSONString(posts));
    this.pageNum = 1;
    if (smart_SubjectPosts != null) {
      smart_SubjectPosts.autoRefresh();
    }
    if (staggeredGridLayoutManager != null) {
      staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
    }
    if (refreshAnimation != null) {
      refreshAnimation.refreshAnimation();
    }
    requestSubjectPostsList(focusSubjectId, 0, 20, true);
    if (posts != null) {
      RoleLevelMonitor.getInstance().check(getContext(),
          posts.getUserOfPersonProficiencyResponse(), posts.getReApValue(), new LevelChanged_Listener() {
            @Override
            public void noChanged() {
            }

            @Override
            public void expUp() {
              // Only the expUp case shows a dialog; noChanged and levelUp do nothing here.
              new Dialog_Release_Posts(getActivity(), posts).show();
            }

            @Override
            public void levelUp() {
            }
          });
    }
  }

  /**
   * 重绘vlog列表
   */
  private void redrawList() {
    // The adapter always gets the whole accumulated list, not just the latest page; the loading
    // overlay is hidden and both indicators are stopped even when the list is null.
    if (totalSubjectPosts != null) {
      adapterSubjectPostsItem.setVlogData(totalSubjectPosts, isUpdate);
    }
    rl_post_loading.setVisibility(View.GONE);
    clearLoadingStatus();
  }

  /**
   * 根据话题id查询帖子列表
   *
   * @param subjectId
   */
  private void requestSubjectPostsList(long subjectId, long nextIndexId, int postsType,
                                       boolean isFreshBanner) {
    // Builds the request from current state; optional filters are set only when greater than 0,
    // and nextIndexId is not put on the request.
    Network_SubjectPostsList_Request request = new Network_SubjectPostsList_Request();
    request.setPageNum(pageNum);
    // Captures the page this request is for, so the callbacks compare against it even if pageNum
    // changes while the request runs.
    final int requestPage = pageNum;
    if (userId > 0) {
      LogManager.i("userId" + userId);
      request.setUserId(userId);
    }
    LogManager.i("根据ip查询1 " + subjectId);
    if (subjectId > 0) {
      request.setEsSubjectId(subjectId);
    }
    LogManager.i("根据ip查询 " + ipListId);
    if (ipListId > 0) {
      request.setIpId(ipListId);
    }
    request.setOrderType(postsType);

    RequestManager.getInstance().requestListDataByPost(getContext(),
            request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
              @Override
              public void onSuccess(Response_JsonModel responseModel, Object responseSupportModel,
                                    String plusParams) {
                // When the response has no data, nothing is redrawn; the loading overlay and the
                // indicators are cleared.
                if (responseModel != null && responseModel.getData() != null) {
                  // The data is serialized back to JSON and parsed again to get typed Entity_Vlog
                  // objects.
                  List<Entity_Vlog> webList = JSON.parseArray(JSON.toJSONString(responseModel.getData()),
                      Entity_Vlog.class);
                  if (totalSubjectPosts == null) {
                    totalSubjectPosts = new ArrayList<>();
                  } else {
                    // Only a first-page response replaces the list. Later pages are appended, so
                    // the request must be for page 1 to reload.
                    if (requestPage <= 1 && totalSubjectPosts.size() > 0) {
                      totalSubjectPosts.clear();
                    }
                  }


                  if (webList != null && webList.size() > 0) {
                    totalSubjectPosts.addAll(webList);
                  } else {
                    // On a page-1 reload the old list was already cleared, so an empty first page
                    // shows this toast and then draws an empty grid.
                    ToastUtil.toastLongMessage("没有新的话题了~");
                  }
                  // With isFreshBanner, redrawList runs only from the banner request's callbacks,
                  // whether that request succeeds, fails or times out.
                  if (isFreshBanner){
                    getRandomBannerConfig(isFreshBanner);
                  }else {
                    redrawList();
                  }
                } else {
                  rl_post_loading.setVisibility(View.GONE);
                  clearLoadingStatus();
                }
              }

              @Override
              public void onFailure(Response_JsonModel responseModel, Object responseSupportModel,
                                    String plusParams) {
                rl_post_loading.setVisibility(View.GONE);
                // Example: load-more moves pageNum from 2 to 3; if that request fails, pageNum
                // returns to 2. A failed page 1 is left as is, and so is a page already advanced
                // by another request.
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                clearLoadingStatus();
              }

              @Override
              public void onTimeOut() {
                rl_post_loading.setVisibility(View.GONE);
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                clearLoadingStatus();
              }
            }, false,
            true, true);
  }

  /**
   * 清除加载状态
   */
  private void clearLoadingStatus() {
    // Both indicators are stopped because this is shared by refresh and load-more paths, and the
    // caller does not track which one is running.
    if (smart_SubjectPosts != null) {
      smart_SubjectPosts.finishRefresh();
      smart_SubjectPosts.finishLoadMore();
    }
  }


  /**
   * 请求banner位配置
   */
  private void getRandomBannerConfig(boolean isFreshBanner) {

    // Requests banner configuration with type 30.
    Network_GetPia_BizBanner_Request request = new Network_GetPia_BizBanner_Request();
    request.setType(30);
    RequestManager.getInstance().requestListDataByGet(getActivity(), request, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
      @Override
      public void onSuccess(Response_JsonModel bizResult, Object response, String requestTag) {
        List<Entity_Random_Banner> models;

        if (bizResult != null && bizResult.getData() != null) {
          models = JSON.parseArray(JSON.toJSONString(bizResult.getData()), Entity_Random_Banner.class);
          // randomBanners is replaced only by a non-empty result; an empty or missing result keeps
          // the previous banners.
          if (models != null && models.size() > 0) {
            if (randomBanners != null) {
              randomBanners.clear();
            } else {
              randomBanners = new ArrayList<>();
            }
            randomBanners.addAll(models);
          }
        }
        // Every outcome of the banner request ends in redrawList, so the posts from the first
        // request are always drawn.
        redrawList();

      }

      @Override
      public void onFailure(Response_JsonModel bizResult, Object response, String requestTag) {
        redrawList();
      }

      @Override
      public void onTimeOut() {
        redrawList();
      }
    }, false, true, true);
  }

}
