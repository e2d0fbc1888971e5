/*
 * Shows a pull-to-refresh, paged vertical list of vlogs filtered by an IP id taken from the
 * launching intent, and starts the video in the last fully visible row whenever scrolling stops.
 * getCurrentIntent reads the id, initView builds the views, adapter and presenter, initData loads
 * page 1, and initListener wires row callbacks, refresh, load-more and scroll handling;
 * initListener relies on the adapter and views that initView creates. The list requests, deletes,
 * reports and likes go through RequestManager callbacks. Follow requests go through IPresenterImpl
 * and come back in viewDataSuccess. pageNum, totalSubjectPosts and postsUserId are the state these
 * paths share.
 */
package com.calnonor.app.ui.specialip.activity;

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
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.activity.Act_VerticalVlog_Details;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.salient.artplayer.MediaPlayerManager;

//更多IP Vlogs
public class Act_Special_IP_MoreVlogs extends Base_Activity implements IView {

    private AppCompatImageView img_SpecialIp_moreVlogs_goBack;
    private SmartRefreshLayout smart_SpecialIp_moreVlogs;
    private RecyclerView rv_SpecialIp_moreVlogs_posts;

    /**
     * Stays -1 when the intent carries no INTENT_MODEL parcel, and that -1 is then sent as the IP
     * filter.
     */
    private long IP_Id = -1;
    /**
     * Author id from the last follow tap, read back in viewDataSuccess to mark rows; a second tap
     * before the first reply overwrites it.
     */
    private long postsUserId;

    /**
     * Page last requested. Refresh and delete reset it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private int pageNum = 1;//页码，用于上拉加载更多
    /**
     * Null until the first response that carries data, then holds every loaded page in order; page
     * 1 replaces its contents.
     */
    private List<Entity_Vlog> totalSubjectPosts;//所有的VLOG数据
    private Adapter_Vlog_vlogItem adapterSubjectPostsItem;//列表适配器
    /**
     * Sends the follow request; its result arrives in viewDataSuccess rather than through a
     * callback.
     */
    private IPresenterImpl iPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_special_ip_morevlogs;
    }

    @Override
    protected void getCurrentIntent() {
        //获取上一个页面传来的参数
        BaseIntent_CarryData carryData = getIntent().getParcelableExtra("INTENT_MODEL");
        if (carryData != null) {
            IP_Id = carryData.getIpId();//获取 IPID
        }
    }

    @Override
    protected void initView() {
        //停止正在播放的视频
        MediaPlayerManager.instance().releaseMediaPlayer();

        iPresenter = new IPresenterImpl(this);
        img_SpecialIp_moreVlogs_goBack = (AppCompatImageView) findViewById(R.id.img_SpecialIp_moreVlogs_goBack);
        smart_SpecialIp_moreVlogs = (SmartRefreshLayout) findViewById(R.id.smart_SpecialIp_moreVlogs);
        smart_SpecialIp_moreVlogs.setPrimaryColorsId(R.color.white, R.color.theme_color);

        rv_SpecialIp_moreVlogs_posts = (RecyclerView) findViewById(R.id.rv_SpecialIp_moreVlogs_posts);
        //创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置垂直列表显示
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置布局管理器
        rv_SpecialIp_moreVlogs_posts.setLayoutManager(layoutManager);
        adapterSubjectPostsItem = new Adapter_Vlog_vlogItem(getContext());//创建列表适配器
        rv_SpecialIp_moreVlogs_posts.setAdapter(adapterSubjectPostsItem);//设置RecyclerView适配器
        // Keeps up to 50 off-screen rows attached to their data before recycling, so scrolling
        // back need not rebind those rows.
        rv_SpecialIp_moreVlogs_posts.setItemViewCacheSize(50);
    }

    @Override
    protected void initData() {
        // Loads the first page using the IP id read in getCurrentIntent.
        requestSubjectPostsList(pageNum, IP_Id);//请求所有话题Vlog--根据IP_id
    }

    @Override
    protected void initListener() {

        //关闭页面
        img_SpecialIp_moreVlogs_goBack.setOnClickListener(view -> finish());//关闭页面

        //VLOG点击事件
        adapterSubjectPostsItem.setListener(new Adapter_Vlog_vlogItem.SubjectClickListener() {
            @Override
            public void onChoose(Entity_Vlog posts) {
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();//创建参数集合
                intentData.setEntity_vlog(posts);
                LogManager.i("帖子id " + posts.getQuestionId());
                // Opens the details screen with entry type 10 and the input box requested open.
                intentData.setPostsType(10);/*入口类型*/
                intentData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, intentData);
            }

            @Override
            public void onShare(Entity_Vlog posts) {
            }

            @Override
            public void onFollow(Entity_Vlog posts, int po) {

                // Logged-out users go to login with request code 1010. Logged-in users only send a
                // request when the author is not yet followed (followed != 1). The map sends the
                // current user's id as followUserId and the author's id as userId.
                if (VCApplication.getInstance().isHasLogin()) {
                    postsUserId = posts.getUserId();
                    LogManager.i("点击关注");
                    if (posts.getFollowed() != 1) {
                        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("followUserId", entity_user.getUserId());
                        map.put("userId", posts.getUserId());

                        iPresenter.postPresenterData(getContext(), "/auth/v1.1.5/userFollow/addOrModify", new JSONObject(map), Entity_Personal_addLook.class);//单独请求关注人---这里用iPresenter方式
                    }
                } else {
                    /*登录逻辑*/
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

            @Override
            public void onReply(Entity_Vlog posts) {
                LogManager.i("点击了回复");

                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setEntity_vlog(posts);
                carryData.setWakeupInputBox(true);
                IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, carryData);
            }

            @Override
            public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {
                LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(subject) + "\nposts is : " + JSON.toJSONString(posts));
                if(VCApplication.getInstance().isHasLogin()){
                    LogManager.i("点击了话题");
                    // When logged in with a null subject, the tap does nothing.
                    if(subject != null){
                        LogManager.i("话题id "+ subject.getSubjectId());
                        BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                        carryData.setEntity_vlog(posts);
                        carryData.setEntity_subject(subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, carryData);
                    }
                }else {
                    /*登录逻辑*/
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

            /*删除*/
            @Override
            public void onDelete(Entity_Vlog posts) {
                if(posts != null){
                    // Deletes the post, and on success the list reloads from page 1.
                    deletePosts(posts.getQuestionId());
                }
            }

            /*举报*/
            @Override
            public void onReport(Entity_Vlog posts) {
                if(posts != null){
                    reportNotify(posts.getQuestionId());
                }
            }

            /*快速表演*/
            @Override
            public void onActing(Entity_Vlog posts) {
                // Unlike the other login branches, this login intent carries no login type.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_vlog(posts);
                    carryData.setQuicklyPerformInPosts(true);
                    IntentData.startNewActivity(getContext(), Act_VerticalVlog_Details.class, carryData);
                } else {
                    /*登录逻辑*/
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

            /*点赞*/
            @Override
            public void onFabulous(int scriptType, long id, int position) {//scriptType 点赞类型 0是说说 1是评论
                // scriptType 0 or below likes the vlog itself, for example 0 sends questionId.
                // Anything higher likes a comment, for example 1 sends questionCommentId. The
                // reply is ignored and no row is updated here.
                requestSubjectLikeList(scriptType<=0,id, position);
            }

            /*正在播放头像跳转*/
            @Override
            public void onItemplayHidelistener(long userId) {
                // This and onItemHidelistener behave the same: open the user's home page when
                // logged in, otherwise go to login.
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                } else {
                    /*登录逻辑*/
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

            /*正在播放主页跳转*/
            @Override
            public void onItemHidelistener(long userId) {
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class,carryData);
                } else {
                    /*登录逻辑*/
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setLoginType(10);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, baseIntent_carryData, 1010);
                }
            }

        });
        // 刷新监听
        smart_SpecialIp_moreVlogs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the list before adding the fresh
                // page.
                pageNum = 1;
                requestSubjectPostsList(pageNum, IP_Id);//请求所有话题Vlog--根据IP_id
            }
        });
        // 加载更多监听
        smart_SpecialIp_moreVlogs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; onFailure and onTimeOut lower it again so a retry
                // asks for the same page.
                pageNum++;
                requestSubjectPostsList(pageNum, IP_Id);//请求所有话题Vlog--根据IP_id
            }
        });

        //列表滑动监听
        rv_SpecialIp_moreVlogs_posts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 记录当前位置
             */
            private int thisPosition = -1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //说明停止滚动了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //播放视频
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (linearLayoutManager != null) {
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //这个可以在滑动结束时 获取到
                        int lastCompletelVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        //防止滑动后再回到原位置还会执行
                        if (lastCompletelVisibleItemPosition == thisPosition) {
                            return;
                        }
                        thisPosition = lastCompletelVisibleItemPosition;

                        // Turns the adapter position into an index among the attached child views,
                        // assuming those children start at the first visible row. For example,
                        // first visible 4 and last fully visible 6 give child index 2.
                        int currentPosition = lastCompletelVisibleItemPosition - firstVisibleItemPosition;
                        if (linearLayoutManager != null && linearLayoutManager.getChildAt(currentPosition) != null) {

                            // Rows without the player view are skipped, so only video rows start
                            // playing.
                            if (linearLayoutManager.getChildAt(currentPosition).findViewById(R.id.adaItem_fragHomepageWorks_artPlayer) != null) {
                                BasicVideoView videoView = linearLayoutManager.getChildAt(currentPosition).findViewById(R.id.adaItem_fragHomepageWorks_artPlayer);
                                videoView.start();
                                LogManager.d("开始播放新视频");
                            }

                        }
                    }
                }
            }
        });
    }


    /*刷新列表*/
    private void redrawList() {


        // Passes the whole accumulated list with null as the second argument, meaning no extra
        // keyed data. The loading indicator is cleared even when no data has ever arrived.
        if (totalSubjectPosts != null) {
            //更新适配器数据、并重新绘制（参数1.总数据，参数2.增加KEY的数据，为null代表不增加）
            adapterSubjectPostsItem.setData(totalSubjectPosts, null);

        }

        clearLoadingStatus();
    }

    /*请求说说列表*/
    private void requestSubjectPostsList(int pageNum, long ipId) {
        Network_SubjectPostsList_Request request = new Network_SubjectPostsList_Request();
        // The pageNum parameter shadows the field. The callbacks below compare this requested page
        // with the field's current value.
        request.setPageNum(pageNum);
        request.setIpId(ipId); /*IpID*/
        // Order type is always 10 for this list.
        request.setOrderType(10); /*固定传 10*/
        RequestManager.getInstance().requestListDataByPost(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object object, String message) {

                // A null response or null data leaves the list unchanged but still redraws and
                // clears loading.
                if (responseJsonModel != null) {

                    if (responseJsonModel.getData() != null) {
                        // Serializes the raw data and parses it back, turning generic JSON content
                        // into Entity_Vlog objects.
                        List<Entity_Vlog> entity_vlogs = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        if (totalSubjectPosts == null) {
                            totalSubjectPosts = new ArrayList<>();
                        }

                        // Page 1, or any lower number, replaces the list; later pages append.
                        if (pageNum <= 1) {
                            totalSubjectPosts.clear();
                        }

                        // A null parse shows the "no more topics" toast. An empty list appends
                        // nothing and shows no toast.
                        if (entity_vlogs != null) {
                            totalSubjectPosts.addAll(entity_vlogs);
                        } else {
                            ToastUtil.toastLongMessage("没有新的话题了~");
                        }
                    }
                }
                redrawList();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {
                // Rolls back only a load-more that is still the latest page request. For example,
                // load-more sets the field to 3 and page 3 fails, so the field returns to 2. If a
                // refresh had reset the field to 1 in the meantime, 1 != 3 and the field is left
                // alone.
                if (pageNum > 1 && Act_Special_IP_MoreVlogs.this.pageNum == pageNum) {
                    Act_Special_IP_MoreVlogs.this.pageNum--;
                }
                clearLoadingStatus();
            }

            @Override
            public void onTimeOut() {
                if (pageNum > 1 && Act_Special_IP_MoreVlogs.this.pageNum == pageNum) {
                    Act_Special_IP_MoreVlogs.this.pageNum--;
                }
                clearLoadingStatus();
            }
        }, true, true, true);

    }


    /*举报*/
    private void reportNotify(long questionId) {
        // Reports the post with relation type "question". The reporter id falls back to 0 when no
        // user entity exists. Only success gives feedback, a confirmation dialog.
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();

        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("question");
        request.setRelationId(questionId);
        // 0L is sent when getUserEntity returns null.
        request.setUserId(entity_user != null ? entity_user.getUserId() : 0L);
        request.setContent("question"); /*举报内容*/

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "感谢您的反馈，我们会尽快核实处理！", "", "确定", null).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /*删除帖子*/
    private void deletePosts(long questionId) {
        // Deletes by question id. Success reloads page 1, which replaces the whole list, so the
        // deleted row disappears without local removal.
        Network_PostsDelete_Request request = new Network_PostsDelete_Request();
        request.setQuestionId(questionId); /*问题id*/

        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {

                pageNum = 1;
                requestSubjectPostsList(pageNum, IP_Id);//请求所有话题Vlog--根据IP_id
            }

            // Failure does nothing; only a timeout clears the loading indicator.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {
                clearLoadingStatus();
            }
        }, true, true, true);
    }

    /*点赞请求*/
    private void requestSubjectLikeList(boolean isMainVlog, long questionCommentId, int dataPosition) {
        // Ids of 0 or below are dropped before any request is built.
        if(questionCommentId <= 0){
            return;
        }

        Network_QuestionLike_Request request = new Network_QuestionLike_Request();
        // Exactly one of the two ids is set, chosen by isMainVlog.
        if(isMainVlog){
            request.setQuestionId(questionCommentId);
        }else {
            request.setQuestionCommentId(questionCommentId);
        }

        // All three outcomes are ignored, so the like state shown is whatever the row set itself.
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object data, String message) {

            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }

    /**
     * 清除加载状态
     */
    private void clearLoadingStatus() {
        // Finishes both refresh and load-more because callers do not track which one started. The
        // null check covers calls made before initView has found the layout.
        if (smart_SpecialIp_moreVlogs != null) {
            smart_SpecialIp_moreVlogs.finishRefresh();
            smart_SpecialIp_moreVlogs.finishLoadMore();
        }
    }


    @Override
    protected void onResumeData() {

    }

    /*点击关注人*/
    @Override
    public void viewDataSuccess(Object model) {
        // Only follow results are handled. A followStatus of 1 marks every row by postsUserId as
        // followed, since one author can appear in several rows; then the whole list is redrawn.
        if (model instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook look = (Entity_Personal_addLook) model;
            LogManager.i("添加关注" + look.getMessage());
            if (look.getData().getFollowStatus() == 1) {
                ToastUtil.toastLongMessage("捕获大大一枚~");
                for (int i = 0; i < totalSubjectPosts.size(); i++) {
                    if (totalSubjectPosts.get(i).getUserId() == postsUserId) {
                        totalSubjectPosts.get(i).setFollowed(1);
                    }
                }
                adapterSubjectPostsItem.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void viewDataFailure(String msg) {
    }
}
