/*
 * Shows vlogs as a full-screen vertical pager, one vlog per page, and runs the actions a viewer or
 * moderator can take on the vlog in view. The list starts from a sticky VlogEventBean delivered
 * when initView registers with EventBus, so initData relies on that registration having run first;
 * it is then refreshed item by item through getPostsDetailById. When a swipe settles, the snapped
 * page becomes onFocusVlogEntity, its detail is fetched, a browse event is sent, and more pages
 * load when five or fewer items remain. totalVlog_entities and pageNum are shared by the adapter,
 * the paging requests and the detail callback. Like, report, delete, hide, highlight, V-selection,
 * download and edit-upload requests report back through dialogs or the main-thread handler.
 */
package com.calnonor.app.ui.verticalvlog.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.aliyun.svideo.editor.SingleMediaEditorActivity;
import com.aliyun.svideo.editor.bean.AliVideoClipEditInputParam;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.datamodel.Entity_Contribution;
import com.calnonor.app.datamodel.Entity_PersonModelProficiency;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddQuestionBind;
import com.calnonor.app.networkutils.networkmodel.Network_CommentDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_DeleteQuestionBind;
import com.calnonor.app.networkutils.networkmodel.Network_FindQuesetionBind_Request;
import com.calnonor.app.networkutils.networkmodel.Network_FindUserByUserIdByAuth_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyCommenHide;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyHighlight;
import com.calnonor.app.networkutils.networkmodel.Network_PostsDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentModify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionDelete;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionModify_Request;
import com.calnonor.app.networkutils.networkmodel.Network_RecommendList;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.AliParamWarehouse;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Dialog_NoviceGuidance;
import com.calnonor.app.ui.dialog.ShareInvitation;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.moderator.dialog.Dialog_Add_Vselection;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.event.Delete_Vlog_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.VlogEventBean;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.ui.verticalvlog.Dialog_Comment_VlogTogether;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VerticalVlog_Details;
import com.calnonor.app.ui.verticalvlog.dialog.Dialog_Vlog_Details_More;
import com.calnonor.app.upload.oss.OSSManager;
import com.calnonor.app.upload.oss.OSS_Local_FileBeUpload;
import com.calnonor.app.utils.CommonUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.utils.VideoDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Act_VerticalVlog_Details extends Base_Activity implements IView, View.OnClickListener {

    /**
     * Sent as the order type by requestSubjectPostsList and as the type by requestVlogList;
     * getCurrentIntent replaces this default with the launch intent's posts type.
     */
    int postsType = 10;
    private SmartRefreshLayout smart_SubjectPosts;
    private AppCompatImageView img_subjectPostsFrag_empty;
    private RecyclerView rv_vlogListView;
    private RelativeLayout rl_post_loading;
    private AppCompatImageView img_go_back;
    private AppCompatImageView vlog_img_refresh;
    /**
     * Receives the whole totalVlog_entities list through setData after each change; isTrigger
     * switches page handling off while dragging and back on once a page has settled.
     */
    Adapter_VerticalVlog_Details adapter_verticalVlog_details;

    /***
     * 当前VLOG的位置
     */
    int currentPosition;


    /**
     * Does two jobs: it makes each fling stop on exactly one page, and at scroll idle it finds the
     * view that was snapped to, whose adapter position becomes the new focus.
     */
    private PagerSnapHelper snapHelper;

    /**
     * Holds the proficiency parsed from a 3333 activity result until RoleLevelMonitor reports
     * back; each of its three listener outcomes sets it to null again.
     */
    private Entity_PersonModelProficiency tempProficiency;

    /**
     * Refreshed from the application on every onResumeData. The subject list request does not read
     * it; it reads loginUsers, which comes from the launch intent.
     */
    Entity_User loginUser = null;
    private Entity_User loginUsers = null;

    /**
     * The script video picked for re-editing. After an edited upload finishes, its position picks
     * the handler message (0 means the main video, otherwise a comment), and the handler nulls it
     * once the modify request is sent. While it is null, a finished upload sends no modify
     * request.
     */
    Entity_Script_videoList onChecked_videoScript = null;

    /**
     * Page number for the next list request. onStickyEvent derives it from the size of the passed
     * list, each non-empty page adds one, and the refresh methods reset it to 1 so the next
     * subject list result replaces the list.
     */
    private int pageNum = 1;


    private final List<Entity_Random_Banner> randomBanners = null;

    /**
     * Subject filter for requestSubjectPostsList; it is only sent when positive, so the default 0
     * requests posts from every subject.
     */
    private long focusSubjectId = 0L;
    ShareInvitation shareInvitation;
    private final int followPosition = -1;

    Dialog_Comment_VlogTogether dialog_vlogTogether;

    /**
     * Picks the paging source: true loads through requestSubjectPostsList, false through
     * requestVlogList. It also shifts the page count computed in onStickyEvent by one.
     */
    private boolean vlogListType;

    Dialog_Vlog_Details_More moreDialog;

    private Dialog_Loading baseLoadingDialog = null;
    private VideoDownloadManager videoDownloadManager = null;
    private boolean isFirstStep = false;
    /**
     * Passed as the item index to the comment dialog's changeLikeType after a like request
     * succeeds.
     */
    int videoListposition = -1;
    private final Dialog_NoviceGuidance noviceGuidance = null;
    List<Entity_Script_videoList> subjectList;
    Entity_Vlog onFocusVlogEntity;
    /**
     * The pager's backing list, shared by the adapter, the paging callbacks and
     * getPostsDetailById. Indexes in it match adapter positions, so currentPosition and
     * snapPosition index straight into it.
     */
    List<Entity_Vlog> totalVlog_entities;
    Entity_Script_videoList vlogComment;
    /**
     * Contribution ranking shown in the share dialog; requestRecommendList clears it and refills
     * it on each successful response.
     */
    List<Entity_Contribution> mData = new ArrayList<>();
    boolean isRequest = true;
    int position;
    private boolean vlog_Detils;
    boolean isVisibles;
    private boolean isMatching = false;
    int onCheckedPosition;
    private long postsUserId;
    private long iplistId;
    Dialog_Add_Vselection add_vselection;
    int subjectType;

    private HomepageRefreshAnimationCallback refreshAnimation;
    private OnItemSelectedListener selectedListener;

    /**
     * Written on every onScrolled call and read at scroll idle to check that only the snapped page
     * is on screen.
     */
    private int lastVisibleItem, firstVisibleItem;


    /**
     * IView success callback. Only follow results are handled: when the follow status is 1, every
     * loaded vlog whose author matches postsUserId is marked followed, so other pages by the same
     * author also show the followed state.
     */
    @Override
    public void viewDataSuccess(Object object) {
        if (object instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook personal_addLook = (Entity_Personal_addLook) object;
            LogManager.i("添加关注" + personal_addLook.getMessage());
            if (personal_addLook.getData().getFollowStatus() == 1) {
                ToastUtils.toastShortMsg(Act_VerticalVlog_Details.this, "捕获大大一枚~");
                for (int i = 0; i < totalVlog_entities.size(); i++) {
                    if (totalVlog_entities.get(i).getUserId() == postsUserId) {
                        totalVlog_entities.get(i).setFollowed(1);
                    }
                }
            }
        }
    }

    @Override
    public void viewDataFailure(String prompt) {
    }

    /**
     * Unregistering pairs with the registration in initView. releaseAll stops every player that
     * VideoViewManager keeps, including the shared list player that onPause and onResumeData
     * control.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        VideoViewManager.instance().releaseAll();
    }

    /**
     * Reads the BaseIntent_CarryData parcel stored under "INTENT_MODEL". The same incoming
     * position goes into both currentPosition and position. When there is no parcel, every field
     * keeps its default.
     */
    @Override
    protected void getCurrentIntent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent getIntent = getIntent();
        BaseIntent_CarryData mBaseCarryData = getIntent.getParcelableExtra("INTENT_MODEL");
        if (mBaseCarryData != null) {
            vlog_Detils = mBaseCarryData.isVlog_Detils();
            /*** 获取当前VLOG有标*/
            currentPosition = mBaseCarryData.getPosition();
            LogManager.i("传递过来的有标" + currentPosition);
            onFocusVlogEntity = mBaseCarryData.getEntity_vlog();
            position = mBaseCarryData.getPosition();
            vlogListType = mBaseCarryData.isVlogListType();
            loginUsers = mBaseCarryData.getEntityUser();
            focusSubjectId = mBaseCarryData.getSubjectId();
            isMatching = mBaseCarryData.isMatching();
            postsType = mBaseCarryData.getPostsType();
            isFirstStep = mBaseCarryData.isFirstStep();
            // A missing entity or a question id of zero or less closes the screen. finish only
            // schedules the close, so the later setup steps still run; the null check in initData
            // stops the detail request when the entity is missing.
            if (onFocusVlogEntity == null || !(onFocusVlogEntity.getQuestionId() > 0)) {
                finish();
            }
            // An activity-type launch also closes at once, even when the vlog is valid.
            if (mBaseCarryData.isActivityType()) {
                finish();
            }

        }
    }

    /**
     * Registers only when not already registered, because registering the same subscriber twice
     * makes EventBus throw. Registering on the main thread delivers the sticky VlogEventBean
     * straight away, which fills totalVlog_entities before initData reads it.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        smart_SubjectPosts = findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty = findViewById(R.id.img_subjectPostsFrag_empty);
        rv_vlogListView = findViewById(R.id.rv_subjectPostsFrag_posts);
        rl_post_loading = findViewById(R.id.rl_post_loading);
        vlog_img_refresh = findViewById(R.id.vlog_img_refresh);
        adapter_verticalVlog_details = new Adapter_VerticalVlog_Details(this);
        rv_vlogListView.setAdapter(adapter_verticalVlog_details);
        smart_SubjectPosts.setPrimaryColorsId(R.color.color_470783, R.color.white);

        img_go_back = findViewById(R.id.img_go_back);

        // PagerSnapHelper gives one-page-per-fling paging. The same instance is queried at scroll
        // idle, so it is kept in a field rather than only attached.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_vlogListView);
    }

    /**
     * Takes the list already loaded by the caller and works out which page to ask for next,
     * assuming pages of 10. For 23 items the remainder is 3, so pageN = 2 + 1 = 3; for 20 items
     * pageN = 2. With vlogListType the subject request sends pageNum as is, so pageNum becomes
     * pageN + 1 (4 for 23 items). Otherwise pageNum stays pageN and requestVlogList sends pageNum
     * + 1. For an empty or null list pageNum stays 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(VlogEventBean vlogEventBean) {
        if (vlogEventBean != null) {
            // A null list from the event becomes an empty list, so the later size checks and the
            // add in getPostsDetailById have a list to work on.
            totalVlog_entities = vlogEventBean.getTotalSubjectPosts() != null ? vlogEventBean.getTotalSubjectPosts() : new ArrayList<Entity_Vlog>();
            int pageN = 1;
            /** 当前列表页数*/
            if (vlogEventBean.getTotalSubjectPosts() != null && vlogEventBean.getTotalSubjectPosts().size() > 0) {
                int remainder = vlogEventBean.getTotalSubjectPosts().size() % 10;
                if (remainder > 0) {
                    pageN = (vlogEventBean.getTotalSubjectPosts().size() / 10) + 1;
                } else {
                    pageN = vlogEventBean.getTotalSubjectPosts().size() / 10;
                }
            }
            pageNum = vlogListType && !totalVlog_entities.isEmpty() ? pageN + 1 : pageN;
        }
    }

    /**
     * Shows the passed list at once, scrolled to the launch position, and then asks for a fresh
     * copy of the focused vlog. That request is the only one that passes isSend true, so the
     * browse event for the first vlog is sent once here; after a swipe the scroll listener sends
     * it instead.
     */
    @Override
    protected void initData() {
        // The download manager must exist before any download action runs; redrawList replaces it
        // with a new one after each page load.
        videoDownloadManager = new VideoDownloadManager(getContext());
        /*** 有已传入的列表数据时先展示*/
        if (totalVlog_entities != null && totalVlog_entities.size() > 0) {
            adapter_verticalVlog_details.setData(totalVlog_entities);
            // Without this the pager would open on the first item instead of the vlog that was
            // tapped.
            rv_vlogListView.scrollToPosition(currentPosition);
        }
        if (onFocusVlogEntity != null) {
            /*** 一进来重新给个数据*/
            getPostsDetailById(onFocusVlogEntity.getQuestionId(), true, currentPosition);
        }
    }


    @Override
    protected void initListener() {
        img_go_back.setOnClickListener(this);
        vlog_img_refresh.setOnClickListener(this);
        // Pages are handled only when a scroll ends. onScrolled just records which items are
        // visible, and onScrollStateChanged acts on dragging and idle.
        rv_vlogListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv_vlogListView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                LogManager.i("firstVisibleItem " + firstVisibleItem);
                LogManager.i("lastVisibleItem " + lastVisibleItem);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    switch (newState) {
                        // Page handling in the adapter is switched off as soon as the finger
                        // moves, and switched back on only once the idle check below finds a
                        // settled page.
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            adapter_verticalVlog_details.isTrigger(false);
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                        case RecyclerView.SCROLL_STATE_IDLE:
                            try {
                                LogManager.i("RecyclerView onScrollStateChanged : SCROLL_STATE_IDLE\nscroll completed!\n" + JSONArray.toJSONString(totalVlog_entities));
                                // findSnapView returns null when the layout has no child views,
                                // for example when the list is empty, and then nothing more
                                // happens.
                                View snapView = snapHelper.findSnapView(rv_vlogListView.getLayoutManager());
                                if (null != snapView) {
                                    int snapPosition = rv_vlogListView.getLayoutManager().getPosition(snapView);
                                    int childCount = rv_vlogListView.getLayoutManager().getChildCount();
                                    // Idle is handled only when the snapped page is both the first
                                    // and the last visible item, that is when the pages have settled
                                    // on it. A release that leaves another page in sight (the snap
                                    // still to move) is ignored, so no detail request or stats event
                                    // fires for it, and the adapter's trigger stays off until the
                                    // settle ends: a page bound or prefetched meanwhile is not taken
                                    // for the one shown.
                                    if (firstVisibleItem == snapPosition && lastVisibleItem == snapPosition) {
                                        adapter_verticalVlog_details.isTrigger(true);
                                        // Marks that the contribution ranking must be fetched
                                        // again; requestRecommendList sets it back to true when
                                        // its response arrives.
                                        isRequest = false;
                                        LogManager.i("RecyclerView 滑动后的位置" + snapPosition + "当前位置" + currentPosition);
                                        LogManager.i("RecyclerView 滑动后的游标值为：" + snapPosition + "\n子项目数量：" + childCount);
                                        Entity_Vlog questionEntity = totalVlog_entities != null && totalVlog_entities.size() > 0 ? totalVlog_entities.get(snapPosition) : null;
                                        if (questionEntity != null) {
                                            // Settling back on the vlog that is already in focus
                                            // does nothing more. This stops a small drag that
                                            // returns to the same page from sending a second
                                            // detail request or browse event.
                                            if (questionEntity.getQuestionId() != onFocusVlogEntity.getQuestionId()) {
                                                currentPosition = snapPosition;

                                                onFocusVlogEntity = questionEntity;

                                                // Same keys as the isSend branch of
                                                // getPostsDetailById, so browse events sent on entry
                                                // and after a swipe have the same shape.
                                                Map<String, String> map = new HashMap<String, String>();
                                                map.put("vlogId", onFocusVlogEntity.getQuestionId() + "");
                                                map.put("ipId", onFocusVlogEntity.getIpId() + "");
                                                map.put("ownerId", onFocusVlogEntity.getUserId() + "");
                                                map.put("personModelId", onFocusVlogEntity.getPersonModelId() + "");
                                                map.put("subjects", JSON.toJSONString(onFocusVlogEntity.getSubjects()));

                                                RecyclerView.ViewHolder childViewHolder = rv_vlogListView.getChildViewHolder(snapView);

                                                LogManager.i("onFocusVlogEntity.getQuestionId " + onFocusVlogEntity.getQuestionId());

                                                // isSend is false here because the browse event for
                                                // this page is sent directly below.
                                                getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);

                                                // A page whose file URL is not a legal link, or
                                                // whose holder is not a VlogViewHolder, cannot play
                                                // as a vlog, so the pager moves on to the next
                                                // position.
                                                if (!StringUtil.isLegalLink(onFocusVlogEntity.getQuestionFileUrl()) || !(childViewHolder instanceof Adapter_VerticalVlog_Details.VlogViewHolder)) {
                                                    rv_vlogListView.scrollToPosition(currentPosition + 1);
                                                }

                                                UmengStatisticsTools mStatisticsTools = new UmengStatisticsTools(getContext());
                                                mStatisticsTools.sendEvents("Browse_Vlog", map);

                                                // Loads the next page when five or fewer items
                                                // remain after the focused one. With 20 items,
                                                // position 15 gives 20 − 15 = 5 and loads more;
                                                // position 14 gives 6 and does not.
                                                if (totalVlog_entities != null && totalVlog_entities.size() > 0) {
                                                    if (totalVlog_entities.size() - currentPosition <= 5) {
                                                        // The subject list is asked with a last question id
                                                        // of 0 and pages only by pageNum; the featured list
                                                        // also pages by pageNum, sending pageNum + 1.
                                                        if (vlogListType) {
                                                            requestSubjectPostsList(focusSubjectId, 0, postsType, false);
                                                        } else {
                                                            requestVlogList();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clicks inside each page go to VerticalVlogItemClickListener, which is given this
        // activity so it can call the package-private request methods below.
        adapter_verticalVlog_details.setListener(new VerticalVlogItemClickListener(this));

        // Pull-to-refresh is off; only pull-up load-more is active. It always goes through
        // requestSubjectPostsList, whatever vlogListType holds.
        smart_SubjectPosts.setEnableRefresh(false); //关闭头部刷新
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogManager.i("加载更多");
                // Passes the id of the last loaded vlog, or 0 when the list is null or empty.
                requestSubjectPostsList(focusSubjectId, totalVlog_entities != null && totalVlog_entities.size() > 0 ? totalVlog_entities.get(totalVlog_entities.size() - 1).getQuestionId() : 0, postsType, false);
            }
        });
    }

    /**
     * Restarts the shared list player that onPause paused, and reloads the logged-in user in case
     * it changed while the screen was hidden.
     */
    @Override
    protected void onResumeData() {
        loginUser = VCApplication.getInstance().getUserEntity();
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").start();
        }
    }


    /**
     * Switches the list to another subject and IP. Resetting pageNum to 1 makes the success
     * callback clear the old list before adding the new page.
     */
    public void upDataList(long subjectId, long iplistId) {
        this.iplistId = iplistId;
        this.focusSubjectId = subjectId;
        pageNum = 1;
        requestSubjectPostsList(subjectId, 0L, postsType, true);
    }

    /***
     * 刷新最热帖子
     */
    public void onRefreshPostsLog() {
        LogManager.i("刷新最热帖子成功");
        pageNum = 1;
        requestSubjectPostsList(focusSubjectId, 0L, postsType, true);
    }

    /**
     * Removes the same index from the backing list and from the adapter so both stay in step. The
     * entity argument is not read.
     */
    public void onRefreshPost(Entity_Vlog questionEntity, int position) {
        totalVlog_entities.remove(position);
        adapter_verticalVlog_details.removePosition(position);
    }

    /**
     * Common end of a successful page load: hands the whole list to the adapter, hides the loading
     * overlay and stops both refresh spinners.
     */
    private void redrawList() {
        videoDownloadManager = new VideoDownloadManager(getContext());
        if (totalVlog_entities != null) {
            adapter_verticalVlog_details.setData(totalVlog_entities);
        }
        rl_post_loading.setVisibility(View.GONE);
        clearLoadingStatus();
    }

    /**
     * Loads the next page of the featured list. It asks for pageNum + 1; for example, with pageNum
     * 3 set by onStickyEvent for 23 items it asks for page 4. A non-empty page adds one to
     * pageNum, is appended and is redrawn. An empty page only shows a toast and leaves pageNum as
     * it is, so the next call asks for the same page again.
     */
    private void requestVlogList() {
        LogManager.i("加载的是精选");

        Network_FindQuesetionBind_Request findQuesetionBindRequest = new Network_FindQuesetionBind_Request();
        findQuesetionBindRequest.setPageNum(pageNum + 1);
        findQuesetionBindRequest.setType(postsType);
        RequestManager.getInstance().requestListDataByPost(getContext(),
                findQuesetionBindRequest,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (responseJsonModel != null) {
                            if (responseJsonModel.getData() != null) {
                                List<Entity_Vlog> tempData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                                if (totalVlog_entities == null) {
                                    totalVlog_entities = new ArrayList<>();
                                }
                                if (tempData != null && tempData.size() > 0) {
                                    pageNum++;
                                    totalVlog_entities.addAll(tempData);
                                    redrawList();
                                } else {
                                    ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        clearLoadingStatus();
                        rl_post_loading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                        rl_post_loading.setVisibility(View.GONE);
                    }
                },
                false, true, true
        );
    }

    /***
     * @param subjectId 话题ID
     * @param type      精选 最热 最晚类型
     */
    private void requestSubjectPostsList(long subjectId, long lastQuestionId, int type, boolean banners) {
        LogManager.i("positions 加载的是vlog " + type);
        Network_SubjectPostsList_Request sviewResumeRequest = new Network_SubjectPostsList_Request();
        sviewResumeRequest.setPageNum(pageNum);
        // The user filter is set only when the user passed in the intent has a positive id.
        if (loginUsers != null) {
            if (loginUsers.getUserId() > 0) {
                LogManager.i("positions userId" + loginUsers.getUserId());
                sviewResumeRequest.setUserId(loginUsers.getUserId());
            }
        }
        // Subject and IP filters are sent only when positive, so 0 leaves them out of the request.
        if (subjectId > 0) sviewResumeRequest.setEsSubjectId(subjectId);
        if (iplistId > 0) sviewResumeRequest.setIpId(iplistId);
        sviewResumeRequest.setOrderType(type);
        RequestManager.getInstance().requestListDataByPost(getContext(),
                sviewResumeRequest,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (responseJsonModel != null) {
                            if (responseJsonModel.getData() != null) {
                                List<Entity_Vlog> tempData = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                                if (totalVlog_entities == null) {
                                    totalVlog_entities = new ArrayList<>();
                                }
                                if (pageNum <= 1) {
                                    totalVlog_entities.clear();
                                }
                                if (tempData != null && tempData.size() > 0) {
                                    pageNum++;
                                    totalVlog_entities.addAll(tempData);
                                } else {
                                    clearLoadingStatus();
                                }
                            }
                        }
                        redrawList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (rl_post_loading != null) {
                            rl_post_loading.setVisibility(View.GONE);
                        }
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        if (rl_post_loading != null) {
                            rl_post_loading.setVisibility(View.GONE);
                        }
                        clearLoadingStatus();
                    }
                },
                false, true, true
        );
    }

    /***
     * 举报通知
     */
    final void reportNotify(long reportId, Entity_Vlog likeQuestion, Entity_User user) {
        Entity_User mUserEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request mAccusation_request = new Network_SubmitAccusation_Request();
        mAccusation_request.setRelationType("question");
        mAccusation_request.setRelationId(reportId);
        mAccusation_request.setUserId(mUserEntity != null ? mUserEntity.getUserId() : 0);
        mAccusation_request.setContent("question");

        RequestManager.getInstance().requestComDataByGet(getContext(),
                mAccusation_request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                            getUserInfo(Long.parseLong("574287232047226880"), likeQuestion, user);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true, true, true
        );
    }

    /***
     * 删除帖子
     */
    final void deletePosts(long questionId) {
        Network_PostsDelete_Request mInvitation_delete_request = new Network_PostsDelete_Request();
        mInvitation_delete_request.setQuestionId(questionId);

        RequestManager.getInstance().requestComDataByGet(getContext(),
                mInvitation_delete_request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Delete_Vlog_Event eventMessage = new Delete_Vlog_Event();
                        EventBus.getDefault().post(eventMessage);
                        finish();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }
                },
                true, true, true);
    }

    /**
     * Stops both the refresh and the load-more state. The list callbacks call it on success,
     * failure and timeout so neither spinner is left running.
     */
    private void clearLoadingStatus() {
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();
            smart_SubjectPosts.finishLoadMore();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pauses the shared player stored under "VCOSER_VIDEO_LIST" before the activity pauses;
     * onResumeData starts the same key again.
     */
    @Override
    public void onPause() {
        if (VideoViewManager.instance().get("VCOSER_VIDEO_LIST") != null) {
            VideoViewManager.instance().get("VCOSER_VIDEO_LIST").pause();
        }
        super.onPause();
    }

    /***
     * 是否点赞点击事件
     */
    final void requestSubjectLikeList(boolean isMainQuestion, long questionIdCommentId, int questionPosition) {
        if (questionIdCommentId <= 0) return;
        Network_QuestionLike_Request mLikeRequest = new Network_QuestionLike_Request();
        if (isMainQuestion) {
            mLikeRequest.setQuestionId(questionIdCommentId);
        } else {
            mLikeRequest.setQuestionCommentId(questionIdCommentId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(),
                mLikeRequest,
                Entity_SubjectPosts_Like.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_SubjectPosts_Like mLike = (Entity_SubjectPosts_Like) responseSupport;
                        if (mLike != null) {
                            for (int i = 0; i < rv_vlogListView.getChildCount(); i++) {
                                // Casts each attached page's root view to RelativeLayout to find
                                // its like icon by id, so the page layout's root must stay a
                                // RelativeLayout.
                                RelativeLayout titlesBarLayout = (RelativeLayout) rv_vlogListView.getChildAt(i);
                                AppCompatImageView img_fabulous = titlesBarLayout.findViewById(R.id.img_verticalVlog_Detail_fabulous);
                                if (mLike.getLikeStatus() == 20) {
                                    img_fabulous.setImageResource(R.drawable.vlog_tiezi_like);
                                } else {
                                    img_fabulous.setImageResource(R.drawable.vlog_tiezi_like_ed);
                                }
                            }
                            if (dialog_vlogTogether != null) {
                                dialog_vlogTogether.changeLikeType(videoListposition, totalVlog_entities.get(questionPosition).getLiked() > 0 ? true : false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },false, false, true
        );
    }

    /***
     * 下载视频文件
     */
    final void downloadVideo(String videoUrl, String videoName) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(Act_VerticalVlog_Details.this, "视频文件同步处理中...");
        }
        baseLoadingDialog.show();
        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            videoDownloadManager.downloadSingleFile(
                    videoName,
                    videoUrl,
                    new VideoDownloadManager.DownloadCallback() {

                        @Override
                        public void onCompleted(File file, String url) {
                            LogManager.i("下载 以保存到本地");
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onError(String error) {
                            Message message = new Message();
                            message.what = -1;
                            handler.sendMessage(message);
                            LogManager.i("下载 失败，请重试");
                        }

                    });
        } else {
            ToastUtils.toastShortMsg(Act_VerticalVlog_Details.this, "文件不存在");
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Runs on the main thread because it is built with the activity. Message codes: -1 shows the
     * failure toast; 1111 saves the edited main video URL; 2222 saves the edited comment video
     * URL; any other code, including 1 from downloadVideo, shows the "download finished" dialog.
     * Each message then closes the loading dialog if it is still showing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else if (msg.what == 1111) {
                /*** 1111 主视频  2222 评论视频*/
                OSS_Local_FileBeUpload upload = (OSS_Local_FileBeUpload) msg.obj;
                updateVideoFileUrlForQuestion(upload.getFileOSSUrl(), upload.getOssRequestId());
                onChecked_videoScript = null;
            } else if (msg.what == 2222) {
                OSS_Local_FileBeUpload upload = (OSS_Local_FileBeUpload) msg.obj;
                // The comment id must be read from onChecked_videoScript before the next line
                // clears it.
                updateVideoFileUrlForQuestionComment(onChecked_videoScript.getQuestionCommentId(), upload.getFileOSSUrl(), upload.getOssRequestId());
                onChecked_videoScript = null;
            } else {
                ConfirmDialog mConfirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "温馨提示", "视频已下载完成", "", "确定", new ConfirmDialog.ClickListenerInterface() {

                    @Override
                    public void doRightJob() {
                        baseLoadingDialog.dismiss();
                    }

                    @Override
                    public void doLeftJob() {
                    }
                });
                mConfirmDialog.show();
            }
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The back icon closes the screen. The refresh icon clears the focus flag on each script
        // video of the focused vlog, switches page handling back on, and fetches the vlog again
        // without a browse event.
        switch (view.getId()) {
            case R.id.img_go_back:
                finish();
                break;
            case R.id.vlog_img_refresh:
                if (onFocusVlogEntity != null) {
                    LogManager.i("刷新的position " + currentPosition);
                    adapter_verticalVlog_details.isTrigger(true);
                    if (onFocusVlogEntity != null) {
                        for (int i = 0; i < onFocusVlogEntity.getScriptVideoList().size(); i++) {
                            onFocusVlogEntity.getScriptVideoList().get(i).setOnFocus(false);
                        }
                        getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);
                    }
                }
                break;
        }
    }


    /***
     * 下载单个文件
     */
    final void downloadSingleFile(String relationName, String fileOssUrl) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(getContext(), "视频文件同步处理中...");
        } else {
            baseLoadingDialog.dismiss();
        }
        baseLoadingDialog.show();
        videoDownloadManager.downloadSingleFile(relationName, fileOssUrl, new VideoDownloadManager.DownloadCallback() {
            @Override
            public void onCompleted(File file, String url) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                LogManager.i("videoDownloadManager.onCompleted():\n" + url + "\nfile : " + file.getAbsolutePath());
                AliVideoClipEditInputParam outputParam = new AliVideoClipEditInputParam.Builder()
                        .setEditingMode(1)
                        .setRatio(3)
                        .setScaleMode(AliParamWarehouse.CROP_MODE)
                        .setVideoQuality(AliParamWarehouse.VIDEO_QUALITY)
                        .setResolutionMode(3)
                        .setFrameRate(30)
                        .setGop(250)
                        .setVideoCodec(AliParamWarehouse.VIDEO_CODEC)
                        .setHasTailAnimation(false)
                        .build();
                SingleMediaEditorActivity.startImport(getContext(), outputParam, file.getAbsolutePath());
            }

            @Override
            public void onError(String url) {
                if (baseLoadingDialog != null) {
                    baseLoadingDialog.dismiss();
                }
                ToastUtils.toastShortMsg(getContext(), "文件下载失败，请再次尝试~");
            }
        });
    }

    /***
     * 删除评论
     */
    final void deleteCommentById(long commentId, int position) {
        Network_CommentDelete_Request mCommentDelete_Request = new Network_CommentDelete_Request();
        mCommentDelete_Request.setQuestionCommentId(commentId);
        RequestManager.getInstance().requestComDataByGet(getContext(),
                mCommentDelete_Request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true, true, true
        );
    }


    /**
     * 获取动态详情  根据动态id
     *
     * @param questionId 问题id
     * @param isSend     是否上报浏览统计
     */
    private void getPostsDetailById(long questionId, boolean isSend, int positions) {
        Network_QuestionId_Request mWheelPostsDetailRequest = new Network_QuestionId_Request();
        mWheelPostsDetailRequest.setQuestionId(questionId);

        RequestManager.getInstance().requestComDataByPost(this,
                mWheelPostsDetailRequest,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // onFocusVlogEntity is replaced by the freshly parsed object, so later
                        // requests use the server's current fields for the focused vlog.
                        onFocusVlogEntity = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        LogManager.i("licked " + onFocusVlogEntity.getLiked());
                        LogManager.i("positions " + positions);
                        subjectList = onFocusVlogEntity.getScriptVideoList();
                        if (totalVlog_entities == null) {
                            totalVlog_entities = new ArrayList<>();
                        }
                        if (totalVlog_entities.size() > 0 && positions < totalVlog_entities.size()) {
                            totalVlog_entities.get(positions).setScriptVideoList(subjectList);
                            totalVlog_entities.set(positions, onFocusVlogEntity);
                        } else {
                            totalVlog_entities.add(onFocusVlogEntity);
                        }
                        adapter_verticalVlog_details.setData(totalVlog_entities);
                        if (isSend) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("vlogId", onFocusVlogEntity.getQuestionId() + "");
                            map.put("ipId", onFocusVlogEntity.getIpId() + "");
                            map.put("ownerId", onFocusVlogEntity.getUserId() + "");
                            map.put("personModelId", onFocusVlogEntity.getPersonModelId() + "");
                            map.put("subjects", JSON.toJSONString(onFocusVlogEntity.getSubjects()));

                            UmengStatisticsTools mStatisticsTools = new UmengStatisticsTools(getContext());
                            mStatisticsTools.sendEvents("Browse_Vlog", map);


                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true);
    }

    /**
     * Result 3333 for request 3333 switches page handling back on, reloads the focused vlog, and,
     * when a "proficiency" JSON extra is present, runs the level check with reApValue (default 0).
     * Result 8888 for request 4444 carries a "video_path" extra; the file is uploaded only when it
     * exists and a user is logged in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3333 && resultCode == 3333) {
            adapter_verticalVlog_details.isTrigger(true);
            getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);
            try {
                if (data != null) {
                    String proficiency = data.getStringExtra("proficiency");
                    int reApValue = data.getIntExtra("reApValue", 0);
                    if (StringUtil.isNotBlank(proficiency)) {
                        tempProficiency = JSON.parseObject(proficiency, Entity_PersonModelProficiency.class);
                        if (tempProficiency != null) {
                            LogManager.i("tempProficiency== " + tempProficiency);
                            RoleLevelMonitor.getInstance().check(getContext(), tempProficiency, reApValue, new LevelChanged_Listener() {

                                @Override
                                public void levelUp() {
                                    tempProficiency = null;
                                }

                                @Override
                                public void expUp() {
                                    tempProficiency = null;
                                }

                                @Override
                                public void noChanged() {
                                    tempProficiency = null;
                                }

                            });
                        }
                    }
                }

            } catch (NullPointerException mNullPointerException) {
                mNullPointerException.printStackTrace();
            }
        } else if (requestCode == 4444 && resultCode == 8888) {
            LogManager.i(getClass().getSimpleName() + " Intent request=" + requestCode + "|resultCode=" + resultCode + "|video_path=" + data.getStringExtra("video_path"));
            File file = new File(data.getStringExtra("video_path"));
            Entity_User loginUser = VCApplication.getInstance().getUserEntity();
            if (file.exists() && loginUser != null) {
                uploadVideoWithEdited(file, loginUser.getUserId());
            }
        }
    }

    /***
     * 剪辑完上传视频
     */
    private void uploadVideoWithEdited(File file, long userId) {
        baseLoadingDialog = new Dialog_Loading(getContext(), "正在同步剪辑后的视频文件~");
        baseLoadingDialog.show();
        try {
            OSSManager mOSSManager = new OSSManager(Act_VerticalVlog_Details.this);
            OSS_Local_FileBeUpload mOSS_Local_File = new OSS_Local_FileBeUpload();
            mOSS_Local_File.setFile(file);
            mOSS_Local_File.setCreateTime(System.currentTimeMillis());
            mOSS_Local_File.setFileName(userId + "_" + CommonUtil.getFourRandomCode());
            mOSS_Local_File.setLocalFileUri(file.getAbsolutePath());
            mOSS_Local_File.setFileType(401);
            mOSSManager.uploadLocalFile(mOSS_Local_File, 200, new OSSManager.OssUploadCallback() {

                        @Override
                        public void onCompleted(OSS_Local_FileBeUpload fileBeUpload, String oss_request_id) {
                            baseLoadingDialog.dismiss();
                            if (fileBeUpload == null) {
                                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "很遗憾，视频上传失败，请再次尝试~", "", "确定", null)
                                        .show();
                                return;
                            }
                            if (onChecked_videoScript != null) {
                                /*** 上传完进行视频的修改操作了*/
                                LogManager.i("准备进行modify\n" + fileBeUpload.getFileOSSUrl());
                                /*** 位置0为主视频，其余为评论视频*/
                                Message message = new Message();
                                if (onChecked_videoScript.getPosition() == 0) {
                                    message.what = 1111;
                                } else {
                                    message.what = 2222;
                                }
                                message.obj = fileBeUpload;
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onFailed(List<OSS_Local_FileBeUpload> fileBeUploadList) {
                            baseLoadingDialog.dismiss();
                            ToastUtil.toastLongMessage("很遗憾，视频上传失败，请再次尝试~");
                        }
                    }
            );
        } catch (Exception mError) {
            mError.printStackTrace();
            baseLoadingDialog.dismiss();
        }
    }

    /**
     * Points the focused vlog at the uploaded file by sending the new file URL and the storage
     * request id. On success a toast is shown and the vlog is fetched again so the page plays the
     * new file.
     */
    private void updateVideoFileUrlForQuestion(String fileOSSUrl, String oss_requestId) {
        Network_QuestionModify_Request mQuestionModify_Request = new Network_QuestionModify_Request();
        mQuestionModify_Request.setQuestionId(onFocusVlogEntity.getQuestionId());
        mQuestionModify_Request.setQuestionFileUrl(fileOSSUrl);
        mQuestionModify_Request.setOssRequestId(oss_requestId);

        RequestManager.getInstance().requestComDataByPost(getContext(),
                mQuestionModify_Request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        ToastUtils.toastShortMsg(getContext(), "视频上传成功！");
                        getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    /**
     * Same as updateVideoFileUrlForQuestion but for one comment video, found by its comment id;
     * the reload on success still fetches the whole focused vlog.
     */
    private void updateVideoFileUrlForQuestionComment(long questionCommentId, String fileOSSUrl, String oss_requestId) {
        Network_QuestionCommentModify_Request commentModify_request = new Network_QuestionCommentModify_Request();
        commentModify_request.setQuestionCommentId(questionCommentId);
        commentModify_request.setQuestionCommentFileUrl(fileOSSUrl);
        commentModify_request.setOssRequestId(oss_requestId);

        RequestManager.getInstance().requestComDataByPost(getContext(),
                commentModify_request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        ToastUtils.toastShortMsg(getContext(), "视频上传成功！");
                        getPostsDetailById(onFocusVlogEntity.getQuestionId(), false, currentPosition);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }


    /***
     * 评论的隐藏
     */
    final void modifyCommenHide(Entity_Vlog likeQuestion, Entity_Script_videoList questionComment, List<Entity_Script_videoList> subjectPostsCommentEntities, int position, int type) {
        Network_ModifyCommenHide mModifyCommenHide = new Network_ModifyCommenHide();
        mModifyCommenHide.setQuestionCommentId(questionComment.getQuestionCommentId());
        mModifyCommenHide.setUserId(questionComment.getUserId());

        RequestManager.getInstance().requestComDataByPost(getContext(),
                mModifyCommenHide,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (responseJsonModel.getData() != null) {
                            if (type == 2) {
                                int hide = (int) responseJsonModel.getData();
                                questionComment.setHide(hide);
                                if (moreDialog != null) {
                                    moreDialog.setClickData(likeQuestion, questionComment);
                                }
                            } else {
                                int tempData = (int) responseJsonModel.getData();
                                LogManager.i("隐藏状态== " + tempData);
                                subjectPostsCommentEntities.get(position).setHide(tempData);
                                dialog_vlogTogether.isRefresh(subjectPostsCommentEntities);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    /***
     * 设置vlog高亮
     */
    final void modifyHighlight(Entity_Vlog likeQuestion, Entity_Script_videoList questionComment, int type) {
        Network_ModifyHighlight mModifyHighlight = new Network_ModifyHighlight();
        mModifyHighlight.setQuestionId(likeQuestion.getQuestionId());
        mModifyHighlight.setUserId(likeQuestion.getUserId());

        RequestManager.getInstance().requestComDataByPost(getContext(),
                mModifyHighlight,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        if (responseJsonModel.getData() != null) {
                            int tempData = (int) responseJsonModel.getData();
                            likeQuestion.setHighlight(tempData);
                            if (moreDialog != null) {
                                moreDialog.setClickData(likeQuestion, questionComment);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    /**
     * 动态删除申请
     */
    final void questionDelete(Entity_Vlog likeQuestion, String review) {
        Network_QuestionDelete network_questionDelete = new Network_QuestionDelete();
        network_questionDelete.setQuestionId(likeQuestion.getQuestionId());
        network_questionDelete.setUserId(likeQuestion.getUserId());
        network_questionDelete.setReview(review);

        RequestManager.getInstance().requestComDataByPost(getContext(),
                network_questionDelete,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Delete_Vlog_Event eventMessage = new Delete_Vlog_Event();
                        EventBus.getDefault().post(eventMessage);
                        finish();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    /**
     * 添加V选
     */
    final void addQuestionBind(Entity_Vlog questionEntity, int Sort, String operDetail, Entity_Script_videoList videoList, int type) {
        Network_AddQuestionBind addQuestionBind = new Network_AddQuestionBind();
        addQuestionBind.setQuestionId(questionEntity.getQuestionId());
        addQuestionBind.setSort(Sort);
        addQuestionBind.setType(10);
        addQuestionBind.setOperDetail(operDetail);

        RequestManager.getInstance().requestComDataByPost(getContext(),
                addQuestionBind,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        {
                            questionEntity.setvSelection(1);
                            moreDialog.setClickDataVselection(questionEntity, videoList);
                            add_vselection.dismiss();
                            ToastUtil.toastLongMessage("添加V选成功");
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true,true
        );
    }

    /**
     * 移除V选
     */
    final void deleteQuestionBind(Entity_Vlog questionEntity, Entity_Script_videoList videoList, int type) {
        Network_DeleteQuestionBind addQuestionBind = new Network_DeleteQuestionBind();
        addQuestionBind.setQuestionId(questionEntity.getQuestionId());

        RequestManager.getInstance().requestComDataByPost(getContext(),
                addQuestionBind,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        {
                            questionEntity.setvSelection(0);
                            moreDialog.setClickDataVselection(questionEntity, videoList);
                            ToastUtil.toastLongMessage("移除V选成功");
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    /***
     * 获取用户信息
     * userId
     */
    private void getUserInfo(long userId, Entity_Vlog likeQuestion, Entity_User user) {
        Network_FindUserByUserIdByAuth_Request mUserDetailRequest = new Network_FindUserByUserIdByAuth_Request();
        mUserDetailRequest.setUserId(userId);

        RequestManager.getInstance().requestComDataByGet(this,
                mUserDetailRequest,
                Entity_User.class,
                new RequestManager.IResponseResultCallBack() {

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_User tempUser = (Entity_User) responseSupport;
                        if (tempUser != null && tempUser.getUserId() > 0) {
                            /*** 开始发送消息*/
                            CustomHelloMessage customHelloMessage = new CustomHelloMessage();
                            customHelloMessage.manager = (user.getNickName());
                            customHelloMessage.text = likeQuestion.getNickName() + "";
                            customHelloMessage.type = "6";
                            customHelloMessage.managerHeadImg = user.getHeadImg();
                            customHelloMessage.serviceId = likeQuestion.getQuestionId();
                            customHelloMessage.url = likeQuestion.getCover();
                            customHelloMessage.manager = (user.getNickName());
                            customHelloMessage.textContent = "举报" + likeQuestion.getNickName() + "发布的vlog";
                            customHelloMessage.scriptContent = likeQuestion.getDetail();

                            MessageInfo mListMessage = MessageInfoUtil.buildCustomMessage(JSON.toJSONString(customHelloMessage));
                            ChatLayout mChat = new ChatLayout(Act_VerticalVlog_Details.this);
                            mChat.initDefault();
                            ChatInfo mChatInfo = new ChatInfo();
                            mChatInfo.setType(V2TIMConversation.V2TIM_C2C);
                            mChatInfo.setId(String.valueOf(tempUser.getUserId()));
                            mChatInfo.setChatName(tempUser.getNickName());
                            mChat.setChatInfo(mChatInfo);
                            mChat.sendMessage(mListMessage, false);
                            new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "您的举报信息已发送至客服，请前往消息与客服详细说明", "", "确定", null).show();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false, false, false
        );
    }

    /***
     *  获取贡献推荐榜
     */
    final void requestRecommendList( long ipId, long questionId, Entity_User user, Entity_Vlog questionEntity) {
        Network_RecommendList recommendList_request = new Network_RecommendList();
        recommendList_request.setIpId(questionEntity.getIpId());
        recommendList_request.setQuestionId(questionId);

        RequestManager.getInstance().requestListDataByGet(this,
                recommendList_request,
                Entity_Contribution.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        List<Entity_Contribution> mRecommendList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Contribution.class);
                        if (mData == null) {
                            mData = new ArrayList<>();
                        } else {
                            mData.clear();
                        }
                        if (mRecommendList != null) {
                            mData.addAll(mRecommendList);
                        }
                        isRequest = true;
                        shareInvitation.redrawContribution(mData);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_vertical_vlog_details;
    }
}
