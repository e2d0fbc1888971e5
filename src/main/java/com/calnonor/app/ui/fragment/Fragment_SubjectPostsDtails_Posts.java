/*
 * Shows a paged, pull-to-refresh list of video posts for one topic, sorted by a chosen order type
 * and optionally filtered by an ipId. requestSubjectPostsList builds the list request. Its
 * callback replaces or extends totalSubjectPosts, then redrawList hands the list to the adapter
 * and stops the refresh and load-more indicators. Adapter callbacks either open detail, profile or
 * login screens, or send follow, like, report and delete requests. Follow results come back
 * through the IView methods. The shared pageNum field is reset to 1 by resume, pull-to-refresh,
 * delete and upDataList, and is incremented by load-more.
 */
package com.calnonor.app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PostsDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubjectPostsList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.adapter.Adapter_Vlog_vlogItem;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;

/**
 * describe 话题详情——帖子列表Fragment
 */
public class Fragment_SubjectPostsDtails_Posts extends Base_Fragment implements IView {

    /**
     * Both constructors set this to -1, so it stays -1 for every instance.
     */
    private final int followPosition;

    /**
     * Sent as the request's order type. It defaults to 10 unless the three-argument constructor
     * supplies one, and it is also passed to the immersive player screen when an item is chosen.
     */
    private int postsType = 10;//排序类型，默认10
    /**
     * Added to the request as the subject filter only when it is greater than 0. The default 0
     * requests posts without a subject id.
     */
    private long focusSubjectId = 0;//根据话题ID获取的作品列表

    /**
     * Holds every page loaded so far, in server order. It stays null until the first non-empty
     * response, is cleared whenever page 1 comes back, and has later pages appended to it.
     */
    private List<Entity_Vlog> totalSubjectPosts;//作品列表
    private RecyclerView rv_subjectPostsFrag_posts;
    private AppCompatImageView img_subjectPostsFrag_empty;
    private Adapter_Vlog_vlogItem adapterSubjectPostsItem;
    //----记录分页数据----
    private int pageNum = 1;
    //--刷新控件--
    private SmartRefreshLayout smart_SubjectPosts;
    //--ipId，大于0时按ipId请求列表--
    private long subjectipId;
    /**
     * Vertical linear manager. The scroll listener reads it back from the RecyclerView rather than
     * using this field.
     */
    private LinearLayoutManager layoutManager;
    private OnItemSelectedListener selectedListener;
    /**
     * Sends the follow request. Its result is delivered to viewDataSuccess or viewDataFailure on
     * this fragment.
     */
    private IPresenterImpl iPresenter;
    /**
     * Author id and adapter position captured when follow is tapped, so viewDataSuccess knows
     * whose posts to mark as followed once the reply arrives.
     */
    private long postsUserId;
    private int position;

    /**
     * Keeps the field defaults: sort type 10, subject id 0 and no selection listener.
     */
    public Fragment_SubjectPostsDtails_Posts() {
        followPosition = -1;
    }

    /**
     * Used to choose the sort type and topic before the fragment is shown. The listener is only
     * stored.
     */
    public Fragment_SubjectPostsDtails_Posts(int postsType, long focusSubjectId, OnItemSelectedListener selectedListener) {
        this.followPosition = -1;
        this.postsType = postsType;
        this.focusSubjectId = focusSubjectId;
        this.selectedListener = selectedListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible and nothing has been loaded yet, it fetches using the
        // current pageNum. That is normally 1, so the response fills the list from the start.
        if (isVisibleToUser){
            if (totalSubjectPosts == null || totalSubjectPosts.size()<=0){
                requestSubjectPostsList(focusSubjectId, pageNum, 0, postsType);
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_subject_posts_posts, null);
    }

    @Override
    protected void initView(View view) {
        // Releases any player still held by the shared MediaPlayerManager before this list builds
        // its own video items.
        MediaPlayerManager.instance().releaseMediaPlayer(); //释放播放器
        // The presenter is created here, so the follow action only works after initView has run.
        iPresenter=new IPresenterImpl(this);
        smart_SubjectPosts = (SmartRefreshLayout) view.findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty = (AppCompatImageView) view.findViewById(R.id.img_subjectPostsFrag_empty);
        rv_subjectPostsFrag_posts = (RecyclerView) view.findViewById(R.id.rv_subjectPostsFrag_posts);
        layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);//线性布局
        rv_subjectPostsFrag_posts.setLayoutManager(layoutManager);
        adapterSubjectPostsItem = new Adapter_Vlog_vlogItem(getActivity());
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        // Keeps up to 50 off-screen item views bound, so scrolling back over recent items reuses
        // them instead of rebinding them.
        rv_subjectPostsFrag_posts.setItemViewCacheSize(50);//定为50
        smart_SubjectPosts.setPrimaryColorsId(R.color.theme_color, R.color.alivc_common_white);//设置主题颜色
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, as a pull does, so the response replaces the list.
        pageNum = 1;
        requestSubjectPostsList(focusSubjectId, pageNum, 0, postsType);
    }

    @Override
    protected void initListener(View view) {
        adapterSubjectPostsItem.setListener(new Adapter_Vlog_vlogItem.SubjectClickListener() {
            @Override
            public void onChoose(Entity_Vlog posts) {
                //直接跳转沉浸式播放界面
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                // Opens the immersive player for the tapped post. It carries the current sort type
                // and asks that screen to open its input box.
                carryData.setEntity_vlog(posts);
                LogManager.i("帖子id " + posts.getQuestionId());
                carryData.setPostsType(postsType);
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, carryData);
            }

            @Override
            public void onReply(Entity_Vlog posts) {
                LogManager.i("点击了回复");
                // Same target screen as onChoose, but without the sort type.
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntity_vlog(posts);
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, carryData);
            }

            @Override
            public void onFollow(Entity_Vlog posts, int po) {
                // Logged-out users are sent to the login screen with login type 10 and request
                // code 1010 instead. The same pattern is used by the other guarded actions below.
                if (VCApplication.getInstance().isHasLogin()) {
                    postsUserId = posts.getUserId();
                    position = po;
                    LogManager.i("点击关注");
                    // A request is sent only when the post is not already marked followed
                    // (followed != 1). The map pairs the current user as followUserId with the
                    // post's author as userId.
                    if (posts.getFollowed()!=1){
                        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                        HashMap<String, Object> map=new HashMap<>();
                        map.put("followUserId",userEntity.getUserId());
                        map.put("userId",posts.getUserId());
                        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/addOrModify",
                                new JSONObject(map), Entity_Personal_addLook.class);
                    }
                }else{
                    BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                    // Login type 10 matches the other logged-out branches. onActing's logged-out
                    // branch leaves it unset.
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,
                            1010);
                }
            }

            @Override
            public void onDelete(Entity_Vlog posts) {
                // Posts that are null are ignored. On success, deletePosts reloads from page 1.
                if (posts != null)
                    deletePosts(posts.getQuestionId());
            }

            @Override
            public void onReport(Entity_Vlog posts) {
                if (posts != null)
                    reportNotify(posts.getQuestionId());
            }

            @Override
            public void onShare(Entity_Vlog posts) {

            }

            @Override
            public void onActing(Entity_Vlog posts) {
                // Opens the immersive player in the mode that starts acting on this post straight
                // away. Logged-out users get the login screen with no login type set.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_vlog(posts);
                    carryData.setQuicklyPerformInPosts(true);
                    IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class,
                            carryData, 1010);
                }
            }

            @Override
            public void onFabulous(int scriptType, long id, int position) {
                // A scriptType of 0 or less is treated as a like on the post itself, anything
                // above as a like on a comment. For example, scriptType 0 with id 42 sends
                // questionId 42, while scriptType 1 sends questionCommentId 42.
                requestSubjectLikeList(scriptType <= 0, id, position);
            }

            @Override
            public void onChooseSubject(Entity_Vlog posts,Entity_Subject subject) {
                LogManager.i("onChooseSubject\n" +
                        "subject is : " + JSON.toJSONString(subject) + "\n" +
                        "posts is : " + JSON.toJSONString(posts));
                if (VCApplication.getInstance().isHasLogin()) {
                    LogManager.i("点击了话题");

                    // A null subject does nothing even for a logged-in user.
                    if (subject != null) {
                        LogManager.i("话题id " + subject.getSubjectId());

                        BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                        carryData.setEntity_vlog(posts);
                        carryData.setEntity_subject(subject);
                        IntentData.startNewActivity(getActivity(), Act_Subject_Details.class, carryData);
                        // Finishes the hosting activity after starting the new topic screen, so
                        // the new topic replaces the current one instead of stacking on top of it.
                        getActivity().finish();
                    }
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);

                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData, 1010);
                }
            }

            @Override
            public void onItemHidelistener(long id) {/*喜欢头像*/
                // Tapping an avatar opens that user's home page, keyed by the id passed in.
                // onItemplayHidelistener below behaves the same way.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                    carryData.setUserID(id);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,
                            1010);
                }
            }

            @Override
            public void onItemplayHidelistener(long id) {/*点赞头像*/
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData=new BaseIntent_CarryData();
                    carryData.setUserID(id);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, carryData,
                            1010);
                }
            }

        });

        // 刷新时事件
        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts at page 1, so the page-1 branch of the response
                // clears the old list before adding.
                pageNum = 1;
                requestSubjectPostsList(focusSubjectId, pageNum, 0, postsType);
            }
        });
        // 加载更多事件
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is advanced before the request, so the request asks for the next page.
                // The extra argument is the question id of the last loaded post, or 0 when nothing
                // is loaded.
                pageNum++;
                requestSubjectPostsList(focusSubjectId, pageNum,
                        totalSubjectPosts != null && !totalSubjectPosts.isEmpty() ?
                        totalSubjectPosts.get(totalSubjectPosts.size() - 1).getQuestionId() : 0, postsType);
            }
        });

        //监听滑动
        rv_subjectPostsFrag_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Remembers the last completely visible position that was handled. It starts at -1 so
            // the first idle state is always processed, and repeated idle events with the same
            // position do nothing.
            private int thisPosition = -1;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work is done only once scrolling has fully stopped, not while dragging or
                // flinging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        //获取最后一个完全显示的ItemPosition
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastCompletelyVisibleItemPosition == thisPosition)//防止重复触发调用
                            return;
                        thisPosition = lastCompletelyVisibleItemPosition;
                        // Converts the last fully visible adapter position into a child index,
                        // treating the first visible item as child 0. For example, first visible 3
                        // and last fully visible 5 give child index 2. If that child contains the
                        // player view, its video is started.
                        int visibleItemCount = lastCompletelyVisibleItemPosition - firstVisibleItemPosition;
                        //该条目含有播放器时开始播放
                        if (layoutManager != null && layoutManager.getChildAt(visibleItemCount) != null
                                && layoutManager.getChildAt(visibleItemCount).
                                findViewById(R.id.adaItem_fragHomepageWorks_artPlayer) != null) {
                            ((BasicVideoView) layoutManager.getChildAt(visibleItemCount).
                                    findViewById(R.id.adaItem_fragHomepageWorks_artPlayer)).start();
                            LogManager.d("开始播放新视频");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player and its views together with the fragment.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    /**
     * 根据ipId更新帖子列表
     */
    public void upDataList(long ipId,int postsType) {
        // The ipId stays stored, so every later refresh, load-more, resume or delete reload also
        // filters by it. The postsType argument applies only to this one request; the field is
        // left unchanged.
        this.subjectipId = ipId;
        pageNum = 1;
        requestSubjectPostsList(focusSubjectId, 1, 0,postsType);
    }

    public void onRefreshPost(Entity_Vlog vlog, int position) {
        // Removes by index only, then redraws the whole list. The list must already be loaded and
        // the position must be inside it.
        totalSubjectPosts.remove(position);
        adapterSubjectPostsItem.notifyDataSetChanged();
    }

    /**
     * 重绘话题列表页面
     */
    private void redrawList() {
        // An empty or null list is not pushed to the adapter, so the adapter keeps its previous
        // data; the request callback handles the empty image instead. The loading indicators are
        // stopped in every case.
        if (totalSubjectPosts != null && totalSubjectPosts.size() > 0) {   //有话题数据时
            //显示列表适配器UI数据
            adapterSubjectPostsItem.setData(totalSubjectPosts,null);
        }
        clearLoadingStatus();
    }

    /**
     * 获取话题下帖子列表数据
     */
    private void requestSubjectPostsList(long subjectId, int pageNum, long lastPostsId,int postsType) {
        Network_SubjectPostsList_Request netRequest = new Network_SubjectPostsList_Request();
        netRequest.setPageNum(pageNum);
        // Each filter is added only when its id is positive, so a request can carry a subject id,
        // an ipId, both or neither.
        if (subjectId>0)
        netRequest.setEsSubjectId(subjectId);
        if (subjectipId > 0) {
            LogManager.i("根据ipId请求列表 " + subjectipId);
            netRequest.setIpId(subjectipId);
        }
        netRequest.setOrderType(postsType);
        LogManager.i("类型 " + postsType);
        RequestManager.getInstance().requestListDataByPost(getContext(), netRequest, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String order) {
                        // Inside this callback, pageNum is the page this request asked for (the
                        // method parameter), not the field. A reply that arrives after another
                        // request has changed the field is still judged by its own page.
                        if (responseModel != null && responseModel.getData() != null) {

                            rv_subjectPostsFrag_posts.setVisibility(View.VISIBLE);
                            img_subjectPostsFrag_empty.setVisibility(View.GONE);

                            // The data is re-serialized to JSON text and parsed again as a list of
                            // Entity_Vlog, whatever type the response object held.
                            String jsonData = JSON.toJSONString(responseModel.getData());
                            List<Entity_Vlog> list = JSON.parseArray(jsonData, Entity_Vlog.class);
                            LogManager.i("列表长度 " + list.size());
                            // An empty page 1 means the topic has no posts, so the list is cleared
                            // and the empty image is shown. An empty later page just means there
                            // is nothing more to add, and the loaded posts stay visible.
                            if (list.size() == 0) {
                                if (pageNum <= 1) {//第一页没有数据时显示空页面
                                    if (totalSubjectPosts != null)
                                        totalSubjectPosts.clear();
                                    rv_subjectPostsFrag_posts.setVisibility(View.GONE);
                                    img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
                                } else {
                                    rv_subjectPostsFrag_posts.setVisibility(View.VISIBLE);
                                    img_subjectPostsFrag_empty.setVisibility(View.GONE);
                                }
                            } else {
                                //填充数据
                                if (totalSubjectPosts == null)
                                    totalSubjectPosts = new ArrayList<>();
                                // Page 1 replaces the list, while later pages append. For example,
                                // 10 posts loaded plus a page-2 reply of 10 gives 20.
                                if (pageNum <= 1) {//是刷新列表时
                                    totalSubjectPosts.clear();
                                }
                                if (list!=null)
                                    totalSubjectPosts.addAll(list);
                                else
                                    ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                            }
                        } else {
                            // A missing response or missing data is handled like an empty page:
                            // page 1 shows the empty image, and later pages keep the current list.
                            if (pageNum <= 1) {//第一页没有数据时显示空页面
                                if (totalSubjectPosts != null)
                                    totalSubjectPosts.clear();
                                rv_subjectPostsFrag_posts.setVisibility(View.GONE);
                                img_subjectPostsFrag_empty.setVisibility(View.VISIBLE);
                            } else {
                                rv_subjectPostsFrag_posts.setVisibility(View.VISIBLE);
                                img_subjectPostsFrag_empty.setVisibility(View.GONE);
                            }
                        }

                        // Runs after every branch, so the adapter is updated and both indicators
                        // are stopped for each successful reply.
                        redrawList();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String order) {
                        // Failures and timeouts only stop the indicators; the list and page field
                        // are left as they were.
                        clearLoadingStatus();
                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * 举报
     */
    private void reportNotify(long questionId) {
        // Reads the logged-in user's id for the report, so this expects a user entity to be
        // present. The report is sent as type "question" for the given post id.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("question");
        request.setRelationId(questionId);
        request.setUserId(userEntity.getUserId());
        request.setContent("question");
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String order) {
                        // Success shows a one-button thank-you dialog. Failure and timeout show
                        // nothing.
                        new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "感谢您的反馈，我们会尽快核实处理！", "", "确定", null).show();
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String order) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 删除帖子
     */
    private void deletePosts(long questionId) {
        Network_PostsDelete_Request request = new Network_PostsDelete_Request();
        request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String order) {
                        // After a successful delete, the list is reloaded from page 1 so the
                        // removed post disappears and the page counter starts over.
                        pageNum = 1;
                        requestSubjectPostsList(focusSubjectId, pageNum, 0, postsType);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String order) {

                    }

                    @Override
                    public void onTimeOut() {
                        clearLoadingStatus();
                    }
                }, true, true, true);
    }

    /**
     * 关闭下拉刷新和加载更多，并恢复正常状态
     */
    private void clearLoadingStatus() {
        // Checks for a null refresh layout because this can be called from callbacks before
        // initView has assigned it. Stopping both indicators is harmless when only one of them was
        // active.
        if (smart_SubjectPosts != null) {
            smart_SubjectPosts.finishRefresh();//刷新完成
            smart_SubjectPosts.finishLoadMore();//加载完成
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

    @Override
    public void onPause() {
        super.onPause();
        //暂停视频播放
        MediaPlayerManager.instance().pause();
    }

    @Override
    public void viewDataSuccess(Object loginAnswer) {
        // Only follow replies are handled. A followStatus of 1 shows a toast and marks the author
        // as followed.
        if (loginAnswer instanceof Entity_Personal_addLook){
            Entity_Personal_addLook look= (Entity_Personal_addLook) loginAnswer;
            LogManager.i("添加关注"+look.getMessage());
            if (look.getData().getFollowStatus()==1){
                ToastUtils.toastShortMsg(getActivity(),"捕获大大一枚~");
                // Every post by the same author is updated, since that author can have several
                // posts in the list, and then the whole adapter is redrawn.
                for (int i = 0; i < totalSubjectPosts.size(); i++) {
                    if (totalSubjectPosts.get(i).getUserId()==postsUserId){
                        totalSubjectPosts.get(i).setFollowed(1);
                    }
                }
                adapterSubjectPostsItem.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void viewDataFailure(String problem) {

    }

    /**
     * 请求点赞
     */
    private void requestSubjectLikeList(boolean zan, long id, int pos) {
        // Ids of 0 or less are ignored without sending anything.
        if (id<=0)
            return;
        Network_QuestionLike_Request netRequest = new Network_QuestionLike_Request();
        if (zan) {
            netRequest.setQuestionId(id);
        } else {
            netRequest.setQuestionCommentId(id);
        }
        // The like reply is not applied to the list here; all three callbacks are empty.
        RequestManager.getInstance().requestComDataByPost(getContext(), netRequest, Entity_SubjectPosts_Like.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseModel, Object responseSupport, String order) {

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseModel, Object responseSupport, String order) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);
    }
}
