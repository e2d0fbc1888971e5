/*
 * Shows a paged, pull-to-refresh feed of vlog posts of one type, fetched through RequestManager
 * and drawn by Adapter_Vlog_Selected_vlogItem together with a list of banners. initView builds the
 * list and initData loads page 1. After that, pull-to-refresh, load-more, the
 * Refresh_Tab_Posts_Event bus event and the public refresh methods either reset or advance the
 * shared pageNum and request again. Taps on items open detail, subject, login, profile, share and
 * performance screens, or send follow, like, report and delete requests; a follow result comes
 * back through viewDataSuccess. Scroll changes are posted on EventBus as Home_Refresh_Click_Event,
 * and playback is paused on pause and released on destroy.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.apptwo.entitys.Entity_Personal_addLook;
import com.calnonor.app.datamodel.Entity_Random_Banner;
import com.calnonor.app.datamodel.Entity_Script_videoList;
import com.calnonor.app.datamodel.Entity_Subject;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.presenter.IPresenterImpl;
import com.calnonor.app.networkutils.RetrofitNetworkUtils.mvp.view.IView;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindQuesetionBind_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostsDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.adapter.Adapter_Vlog_Selected_vlogItem;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.HomepageRefreshAnimationCallback;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.Dialog_Release_Posts;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.levelmonitor.RoleLevelMonitor;
import com.calnonor.app.ui.levelmonitor.listener.LevelChanged_Listener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.event.Home_Refresh_Click_Event;
import com.calnonor.app.ui.unity.im.thirdpush.event.Refresh_Tab_Posts_Event;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;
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
import org.salient.artplayer.MediaPlayerManager;

public class Fragment_Selected_SubjectPosts_Posts extends Base_Fragment implements IView{


    private long userId;
    private RecyclerView rv_subjectPostsFrag_posts;
    private RelativeLayout rl_post_loading;
    private SmartRefreshLayout smart_SubjectPosts;
    private AppCompatImageView img_subjectPostsFrag_empty;
    /**
     * All posts loaded so far, across pages. It stays null until the first successful response;
     * after that, page 1 clears it and later pages append to it. setUserVisibleHint treats null or
     * empty as "nothing loaded yet".
     */
    private List<Entity_Vlog> totalSubjectPosts;
    private Adapter_Vlog_Selected_vlogItem adapterSubjectPostsItem;
    /**
     * Banners handed to the adapter next to the posts. It is null until the first banner request
     * succeeds, and redrawList passes it even while null. Each later success clears and refills
     * the same list, while a failure keeps the old contents.
     */
    private List<Entity_Random_Banner> randomBanners=null;
    private OnItemSelectedListener selectedListener;
    /**
     * Sent as the request type on every page request and passed to the detail screen from
     * onChoose; 10 is what the no-argument constructor leaves.
     */
    private int postsType=10;
    private long iplistId;
    private long focusSubjectId=0;
    /**
     * Page number for the next request. It starts at 1, every refresh path sets it back to 1, and
     * only a page that returns rows moves it forward, to one past the page asked for.
     */
    private int pageNum=1;
    /**
     * Author of the post whose follow button was pressed last. viewDataSuccess matches posts
     * against it, so a second follow tap before the first reply comes back overwrites it.
     */
    private long postsUserId;
    private LinearLayoutManager layoutManager;
    /**
     * True only when the signed-in user wrote the post being shared; it is recomputed on each
     * share and passed to ShareModule.
     */
    private boolean isVisibles;
    private IPresenterImpl iPresenter;
    /**
     * When it is 1, tapping a subject or a banner finishes the host activity right after opening
     * Act_Subject_Details.
     */
    private int subjectType;
    /**
     * Created on the first download and reused for later ones.
     */
    private Dialog_Loading baseLoadingDialog = null;
    /**
     * Replaced with a new instance on every redrawList, so downloadVideo works only after the list
     * has been drawn at least once.
     */
    private VideoDownloadManager videoDownloadManager = null;
    /**
     * May be null (always null with the no-argument constructor), so it is checked before each
     * use.
     */
    private HomepageRefreshAnimationCallback refreshAnimation;

    /**
     * postsStatus becomes the request type and subjectId/ipId seed the focus fields. listener and
     * refreshAnimation are kept as given and may be null.
     */
    public Fragment_Selected_SubjectPosts_Posts(int postsStatus, long subjectId, long ipId, long userId, int subjectType, OnItemSelectedListener listener, HomepageRefreshAnimationCallback refreshAnimation){
        this.userId = userId;
        postsType = postsStatus;
        iplistId = ipId;
        focusSubjectId = subjectId;
        this.subjectType = subjectType;
        selectedListener = listener;
        this.refreshAnimation = refreshAnimation;
    }

    /**
     * Android recreates fragments through the public no-argument constructor. In that case every
     * field keeps its default, so postsType is 10 and both callbacks are null.
     */
    public Fragment_Selected_SubjectPosts_Posts(){

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (totalSubjectPosts == null || totalSubjectPosts.size() <= 0){
                requestSubjectPostsList(false);
            }
        }
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_subject_posts_posts,null);
    }

    @Override
    protected void initView(View view) {
        MediaPlayerManager.instance().releaseMediaPlayer();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter=new IPresenterImpl(this);
        smart_SubjectPosts=view.findViewById(R.id.smart_SubjectPosts);
        img_subjectPostsFrag_empty=view.findViewById(R.id.img_subjectPostsFrag_empty);
        rv_subjectPostsFrag_posts=view.findViewById(R.id.rv_subjectPostsFrag_posts);
        rl_post_loading=view.findViewById(R.id.rl_post_loading);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_subjectPostsFrag_posts.setLayoutManager(layoutManager);
        adapterSubjectPostsItem = new Adapter_Vlog_Selected_vlogItem(getActivity());
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        // Keeps up to 100 off-screen item views bound instead of rebinding them when they scroll
        // back into view.
        rv_subjectPostsFrag_posts.setItemViewCacheSize(100);
        smart_SubjectPosts.setPrimaryColorsId(R.color.white,R.color.theme_color);
        rv_subjectPostsFrag_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle posts "2" and inertial settling posts "1"; dragging posts nothing, because
                // onScrolled already reports every movement.
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        Home_Refresh_Click_Event moveEvent = new Home_Refresh_Click_Event();
                        moveEvent.setRefresh("2");
                        EventBus.getDefault().post(moveEvent);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动中

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性中
                        Home_Refresh_Click_Event moveEvent1 = new Home_Refresh_Click_Event();
                        moveEvent1.setRefresh("1");
                        EventBus.getDefault().post(moveEvent1);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Home_Refresh_Click_Event moveEvent = new Home_Refresh_Click_Event();
                // Scrolling toward later items (dy of 1 or more) posts "1", while scrolling back
                // up or a zero delta posts "2". This runs for each scroll delta, so subscribers
                // get a steady stream of events.
                if(dy >= 1){
                    moveEvent.setRefresh("1");
                }else {
                    moveEvent.setRefresh("2");
                }
                EventBus.getDefault().post(moveEvent);
            }
        });
    }

    @Override
    protected void initData(View view) {
        requestSubjectPostsList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Refresh_Tab_Posts_Event event) {
        if (event != null) {
            pageNum = 1;
            smart_SubjectPosts.autoRefresh();
            layoutManager.scrollToPositionWithOffset(0,0);
            if (refreshAnimation != null){
                refreshAnimation.refreshAnimation();
            }
        }
    }


    @Override
    protected void initListener(View view) {
        adapterSubjectPostsItem.setBannerListener(new Adapter_Vlog_Selected_vlogItem.SubjectBannerClickListener() {
            @Override
            public void onBannerClick(Entity_Vlog posts,Entity_Random_Banner random_banner) {
                // Turns the banner into an Entity_Subject, using its name as the content and its
                // relation id as the subject id, so that Act_Subject_Details opens the subject the
                // banner points at.
                if (VCApplication.getInstance().isHasLogin()){
                    LogManager.i("banner");
                    if (random_banner!=null&&posts!=null){
                        LogManager.i("bannerId "+random_banner.getRelationId());
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        Entity_Subject entity_subject = new Entity_Subject();
                        entity_subject.setSubjectContent(random_banner.getBannerName());
                        entity_subject.setSubjectId(random_banner.getRelationId());
                        baseIntent_carryData.setEntity_vlog(posts);
                        baseIntent_carryData.setEntity_subject(entity_subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);
                        LogManager.i("subjectType== "+subjectType);
                        // With subjectType 1 the host activity closes, so the subject screen takes
                        // its place instead of stacking on top of it.
                        if (subjectType==1){
                            getActivity().finish();
                        }
                    }

                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }

            }

        });

        adapterSubjectPostsItem.setListener(new Adapter_Vlog_Selected_vlogItem.SubjectClickListener() {
            @Override
            public void onChoose(Entity_Vlog entity_vlog) {
                entity_vlog.setVisibleAnim(false);
                BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                baseIntentCarryData.setEntity_vlog(entity_vlog);
                LogManager.i("帖子id "+entity_vlog.getQuestionId());
                baseIntentCarryData.setPostsType(postsType);
                baseIntentCarryData.setWakeupInputBox(true);
                IntentData.startNewActivityForResult(
                        getContext(),
                        Act_VerticalVlog_Details.class,
                        baseIntentCarryData,
                        4001);
            }

            @Override
            public void onReply(Entity_Vlog entity_vlog) {
                LogManager.i("点击了回复");
                if (entity_vlog != null){
                    Map<String, Object> map = new HashMap<>();
                    map.put("relationType","vlog");
                    map.put("relationId",entity_vlog.getQuestionId()+"");
                    map.put("replyType","vlog");
                    new UmengStatisticsTools(getContext()).sendEvents("Start_Comments",map);

                    entity_vlog.setVisibleAnim(false);
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setEntity_vlog(entity_vlog);
                    baseIntentCarryData.setWakeupInputBox(true);
                    IntentData.startNewActivityForResult(
                            getContext(),
                            Act_VerticalVlog_Details.class,
                            baseIntentCarryData,
                            4001);
                }
            }

            @Override
            public void onFollow(Entity_Vlog entityVlog, int position) {
                if (VCApplication.getInstance().isHasLogin()){
                    postsUserId = entityVlog.getUserId();
                    LogManager.i("点击关注");
                    if (entityVlog.getFollowed() !=1){
                        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                        Map<String,Object> params = new HashMap<>();
                        params.put("followUserId", entity_user.getUserId());
                        params.put("userId", entityVlog.getUserId());
                        JSONObject jsonObject = new JSONObject(params);
                        iPresenter.postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/addOrModify", jsonObject, Entity_Personal_addLook.class);
                    }
                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }

            }

            @Override
            public void onChooseSubject(Entity_Vlog posts,Entity_Subject subject) {
                LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(subject) + "\nposts is : " + JSON.toJSONString(posts));
                posts.setVisibleAnim(false);
                if (VCApplication.getInstance().isHasLogin()){
                    LogManager.i("点击了话题");
                    if (subject!=null){
                        LogManager.i("话题id "+subject.getSubjectId());
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setEntity_vlog(posts);
                        baseIntent_carryData.setEntity_subject(subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, baseIntent_carryData);
                        LogManager.i("subjectType== "+subjectType);
                        if (subjectType==1){
                            getActivity().finish();
                        }
                    }
                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }
            }

            @Override
            public void onDelete(Entity_Vlog entityVlog) {
                if (entityVlog != null){
                    deletePosts(entityVlog.getQuestionId());
                }
            }

            @Override
            public void onReport(Entity_Vlog entityVlog) {
                if (entityVlog != null) {
                    reportNotify(entityVlog.getQuestionId());
                }
            }

            @Override
            public void onActing(Entity_Vlog posts) {
                if (posts != null){
                    posts.setVisibleAnim(false);
                    if (VCApplication.getInstance().isHasLogin()){
                        Map<String, Object> map = new HashMap<>();
                        map.put("relationType","vlog");
                        map.put("relationId",posts.getQuestionId()+"");
                        map.put("replyType","vlog");
                        new UmengStatisticsTools(getContext()).sendEvents("Start_Comments",map);
                        BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                        baseIntentCarryData.setEntity_vlog(posts);
                        baseIntentCarryData.setQuestionFileUrl(posts.getQuestionFileUrl());
                        baseIntentCarryData.setRelease(false);
                        baseIntentCarryData.setQuicklyPerformInPosts(true);
                        baseIntentCarryData.setVlog_Detils(true);
                        if (posts.getScriptVideoList()!=null&&posts.getScriptVideoList().size()>0){
                            LogManager.i("最后使用的场景id0  "+posts.getScriptVideoList().get(posts.getScriptVideoList().size()-1).getEnvModelId());
                            baseIntentCarryData.setEnvModelId(posts.getScriptVideoList().get(posts.getScriptVideoList().size()-1).getEnvModelId());
                        }else {
                            LogManager.i("最后使用的场景id1  "+posts.getEnvModelId());
                            baseIntentCarryData.setEnvModelId(posts.getEnvModelId());
                        }
                        IntentData.startNewActivityForResult(getActivity(), Act_Posts_ChoicePersonModel.class, baseIntentCarryData, 3333);
                    }else {
                        BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                        baseIntent_carryData.setLoginType(11);
                        IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class,baseIntent_carryData,1010);
                    }
                }
            }

            @Override
            public void onFabulous(int relationType,long id,int position) {
                requestSubjectLikeList(relationType<=0, id,position);
            }


            @Override
            public void onShare(Entity_Vlog posts) {
                posts.setVisibleAnim(false);
                if (VCApplication.getInstance().isHasLogin()){
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    isVisibles = entity_user != null && posts.getUserId() == entity_user.getUserId();
                    LogManager.i("QuestionId "+posts.getQuestionId());
                    if (posts != null && posts.getCover() != null && !TextUtils.isEmpty(posts.getCover())){
                        new ShareModule(getActivity(), new ShareModule.SharingListener() {
                            @Override
                            public void onShareInApplication() {
                                //邀请好友
                                Intent intent = new Intent(getActivity(), Act_Invitation_Friends.class);
                                intent.putExtra("theatreId",posts.getQuestionId());
                                intent.putExtra("theatreName",posts.getNickName());
                                intent.putExtra("userName",posts.getRoleName());
                                intent.putExtra("videoCover",posts.getCover());
                                intent.putExtra("shareType","questionComment");
                                startActivity(intent);
                            }
                            @Override
                            public void onShareInGif() {
                                LogManager.i("生成gif");
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setEntity_vlog(posts);
                                IntentData.startNewActivity(getContext(), Act_Generate_Gif.class, baseIntent_carryData);
                            }

                            @Override
                            public void onShareDowlod() {
                                BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                                baseIntent_carryData.setEntity_vlog(posts);
                                IntentData.startNewActivity(getContext(), Act_Download_Video_Share.class,baseIntent_carryData);
                            }
                        }).setShareContent(3,isVisibles,"","我用" + posts.getRoleName() + "发了一条vlog,来接我的梗吧", posts.getCover(), "http://www.share.example/htm/questionShare.htm?questionId=" + posts.getQuestionId(), 30, "").initiateSharing();
                    }else {
                        ToastUtil.toastShortMessage("视频生成完毕才可以分享哦~");
                    }
                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }
            }

            @Override
            public void onItemHidelistener(long userId) {
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }
            }

            @Override
            public void onItemplayHidelistener(long userId) {
                if (VCApplication.getInstance().isHasLogin()){
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, baseIntent_carryData);
                }else {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class,baseIntent_carryData,1010);
                }
            }
        });

        smart_SubjectPosts.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh starts again at page 1 and refetches the banners. Load-more keeps
            // pageNum, which the last non-empty success already moved to the next page.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestSubjectPostsList(true);
            }
        });
        smart_SubjectPosts.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestSubjectPostsList(false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    /**
     * Stores the new focus ids and reloads from page 1 with banners.
     */
    public void upDataList(long subjectId,long ipId) {
        iplistId = ipId;
        focusSubjectId = subjectId;
        pageNum = 1;
        requestSubjectPostsList(true);
    }

    public void onRefreshPostsLog() {
        LogManager.i("刷新v选帖子成功");
        pageNum = 1;
        requestSubjectPostsList(true);
    }

    /**
     * Reloads page 1 with banners. When a post is given, RoleLevelMonitor compares its proficiency
     * data and value; only an experience gain shows Dialog_Release_Posts, while a level-up or no
     * change shows nothing. The request keeps using the field postsType.
     */
    public void onRefreshPosts(int postsType,Entity_Vlog posts) {
        LogManager.i("发布角色说刷新帖子列表\n"+JSON.toJSONString(posts));
        pageNum=1;
        requestSubjectPostsList(true);
        if (posts!=null){
            RoleLevelMonitor.getInstance().check(getContext(),
                    posts.getUserOfPersonProficiencyResponse(),
                    posts.getReApValue(),
                    new LevelChanged_Listener() {
                        // 提示角色经验值增加
                        @Override
                        public void expUp() {
                            new Dialog_Release_Posts(getActivity(),posts).show();
                        }

                        @Override
                        public void levelUp() {
                        }

                        @Override
                        public void noChanged() {

                        }
                    });
        }
    }

    /**
     * Removes the item by index alone, so position must be valid for the current list, and the
     * list must already exist. The whole adapter is then redrawn.
     */
    public void onRefreshPost(Entity_Vlog posts, int position) {
        totalSubjectPosts.remove(position);
        adapterSubjectPostsItem.notifyDataSetChanged();
    }

    /**
     * This is the end point of every successful load. It passes posts and banners to the adapter,
     * hides the first-load overlay and stops whichever refresh or load-more animation is running.
     * A null post list leaves the adapter as it was.
     */
    private void redrawList() {
        videoDownloadManager = new VideoDownloadManager(getContext());
        if (totalSubjectPosts!=null){
            adapterSubjectPostsItem.setData(totalSubjectPosts,randomBanners);

        }
        rl_post_loading.setVisibility(View.GONE);
        clearLoadingStatus();
    }

    /**
     * 请求数据
     */
    private void requestSubjectPostsList(boolean isRefresh) {
        Network_FindQuesetionBind_Request findQuesetionBind_request = new Network_FindQuesetionBind_Request();
        findQuesetionBind_request.setPageNum(pageNum);
        final int requestPage = pageNum;
        findQuesetionBind_request.setType(postsType);
        RequestManager.getInstance().requestListDataByPost(getContext(), findQuesetionBind_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // A null response or null data leaves the list and pageNum untouched, but still
                // goes on to draw or fetch banners below.
                if (responseJsonModel!=null&&responseJsonModel.getData()!=null){
                    // The untyped data is turned into Entity_Vlog objects by serialising it back
                    // to JSON and parsing it as a typed array.
                    List<Entity_Vlog> resultList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);

                    if (totalSubjectPosts == null){
                        totalSubjectPosts = new ArrayList<>();
                    }
                    // The page asked for decides: page 1 replaces the list and any later page
                    // appends to it. pageNum moves past it only when it actually returned rows, so
                    // an empty page leaves the next load-more asking for the same page again. For
                    // example, if page 1 returns 10 posts, pageNum becomes 2 and the list holds 10
                    // items; if page 2 then comes back empty, pageNum stays 2.
                    if (requestPage <=1){
                        totalSubjectPosts.clear();
                    }

                    if (resultList != null && resultList.size() > 0){
                        pageNum = requestPage + 1;
                        totalSubjectPosts.addAll(resultList);
                    }else {
                        // An empty first page also lands here: the list has already been cleared,
                        // so the feed shows empty with this toast.
                        ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                    }
                }
                // On a refresh the list is drawn only after the banner request ends, so the
                // posts and banners reach the adapter together. A load-more draws straight away
                // and reuses the banners already held.
                if (isRefresh){
                    getRandomBannerConfig();
                }else {
                    redrawList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Failure and timeout stop the animations and hide the overlay; the loaded list
                // and pageNum stay as they were.
                clearLoadingStatus();
                rl_post_loading.setVisibility(View.GONE);
            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
                rl_post_loading.setVisibility(View.GONE);
            }
        },false,true,true);

    }

    /**
     * 获取Posts.Random_Banner设置信息
     */
    private void getRandomBannerConfig(){

        Network_GetPia_BizBanner_Request find_random_banner = new Network_GetPia_BizBanner_Request();
        find_random_banner.setType(30);

        RequestManager.getInstance().requestListDataByGet(getActivity(), find_random_banner, Entity_Random_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The same list instance is cleared and refilled instead of being replaced, and it
                // is created only on the first success.
                if (randomBanners!=null){
                    randomBanners.clear();
                }else {
                    randomBanners = new ArrayList<>();
                }
                if (responseJsonModel!=null&&responseJsonModel.getData()!=null){
                    List<Entity_Random_Banner> resultList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Random_Banner.class);

                    if (resultList != null && resultList.size() > 0){
                        randomBanners.addAll(resultList);
                    }
                }
                redrawList();
            }

            // Failure and timeout redraw the list with the banners already held.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                redrawList();
            }

            @Override
            public void onTimeOut() {
                redrawList();
            }
        },false,true,true);
    }


    /**
     * Reports the post with relation type and content "question". When nobody is signed in the
     * user id sent is 0, which can happen because onReport does not check login. Only success
     * gives feedback, as a thank-you dialog; failure and timeout stay silent.
     */
    private void reportNotify(long postsId){
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request accusation_request = new Network_SubmitAccusation_Request();
        accusation_request.setRelationType("question");
        accusation_request.setRelationId(postsId);
        accusation_request.setUserId(entity_user != null ? entity_user.getUserId() : 0);
        accusation_request.setContent("question");
        RequestManager.getInstance().requestComDataByGet(getContext(), accusation_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "感谢您的反馈，我们会尽快核实处理！", "", "确定", null);
                confirmDialog.show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        },true,true,true);
    }


    /**
     * 删除帖子
     */
    private void deletePosts(long postsId) {
        Network_PostsDelete_Request postsDeleteRequest = new Network_PostsDelete_Request();
        postsDeleteRequest.setQuestionId(postsId);
        RequestManager.getInstance().requestComDataByGet(getContext(), postsDeleteRequest, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                pageNum = 1;
                requestSubjectPostsList(false);
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        },true,true,true);
    }


    /**
     * Both finish calls are made because callers do not know whether a refresh or a load-more
     * started the request. The null check covers calls made before the view exists.
     */
    private void clearLoadingStatus(){
        if (smart_SubjectPosts != null){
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

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
    }

    @Override
    public void viewDataFailure(String message) {

    }

    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Personal_addLook){
            Entity_Personal_addLook addLook = (Entity_Personal_addLook) data;
            LogManager.i("添加关注"+addLook.getMessage());
            if (addLook.getData().getFollowStatus()==1){
                ToastUtils.toastShortMsg(getActivity(), "捕获大大一枚~");
                for (int i=0;i<totalSubjectPosts.size();i++){
                    if (totalSubjectPosts.get(i).getUserId()==postsUserId){
                        totalSubjectPosts.get(i).setFollowed(1);
                    }
                }
                adapterSubjectPostsItem.notifyDataSetChanged();
            }
        }
    }

    /**
     * An id of 0 or less sends nothing. The callbacks are empty, so the reply never changes the
     * list; any like state shown comes from the adapter side.
     */
    private void requestSubjectLikeList(boolean isMainVlog, long id, int position){
        if (id <= 0){
            return;
        }
        Network_QuestionLike_Request request = new Network_QuestionLike_Request();
        if (isMainVlog){
            request.setQuestionId(id);
        }else {
            request.setQuestionCommentId(id);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        },false,false,true);
    }

    /**
     * Resets every visible row: clears the animations only while img_animator is animating, then
     * shows the static acting image and hides the alternate image and the animator. Each child
     * must be a LinearLayout that contains all three ids.
     */
    private void ainmationDismiss() {
        LinearLayout parsent;
        AppCompatImageView img_acting;
        AppCompatImageView img_acting1;
        AppCompatImageView img_pull_white;
        for (int i = 0; i < rv_subjectPostsFrag_posts.getChildCount(); i++) {
            parsent = (LinearLayout) rv_subjectPostsFrag_posts.getChildAt(i);
            img_acting = parsent.findViewById(R.id.img_subject_acting);
            img_acting1 = parsent.findViewById(R.id.img_subject_acting1);
            img_pull_white = parsent.findViewById(R.id.img_animator);
            if (img_pull_white.getAnimation() != null) {
                img_pull_white.clearAnimation();
                img_acting1.clearAnimation();
            }

            img_acting.setVisibility(View.VISIBLE);
            img_acting1.setVisibility(View.GONE);
            img_pull_white.setVisibility(View.GONE);
        }
    }

    /**
     * 下载视频
     *
     * @param videoFileUrl 视频地址
     * @param videoName    视频名称
     */
    private void downloadVideo(String videoFileUrl, String videoName) {
        // The loading dialog is shown before the URL is checked and is closed again at once if the
        // URL is empty. The download callbacks only post a message with what 1 for success and -1
        // for failure, so that dialogs and toasts run through the handler.
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(getActivity(), "视频文件同步处理中...");
        }
        baseLoadingDialog.show();
        if (videoFileUrl != null && !TextUtils.isEmpty(videoFileUrl)) {
            videoDownloadManager.downloadSingleFile(videoName, videoFileUrl, new VideoDownloadManager.DownloadCallback() {
                @Override
                public void onCompleted(File targetFile, String goalFolder) {
                    LogManager.i("下载 以保存到本地");
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(String errorMsg) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);
                    LogManager.i("下载 失败，请重试");
                }
            });
        } else {
            ToastUtils.toastShortMsg(getActivity(), "文件不存在");
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    }

    private final int followPosition = -1;
    /**
     * Handler() with no looper binds to the thread that builds this fragment, normally the main
     * thread, so messages from the download callbacks are handled there. A what of -1 shows a
     * failure toast; any other value shows a completion dialog whose right button closes the
     * loading dialog. In both cases the loading dialog is then closed if it is still showing.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                        "温馨提示", "视频已下载完成", "", "确定", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doLeftJob() {

                    }

                    @Override
                    public void doRightJob() {
                        baseLoadingDialog.dismiss();
                    }
                }).show();
            }
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };

}
