/*
 * Shows one video's detail screen: it plays the video, shows its description, cast and like state,
 * and shows a paged comment list with reply previews. The intent extras fill cur_videoId, directId
 * and the keyboard flag, which every request here reads, so they must be set before initView sends
 * the play record and before initData asks for the detail. A successful detail response redraws
 * the page and starts playback. Unless the video status is 30, it then chains to the cast request
 * and the first comment page. Each comment page fans out into reply-preview and reply-count
 * requests. All of them merge into videoCommentInfoList and are pushed to the adapter through
 * redrawCommentPart.
 */
package com.calnonor.app.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_File;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_VideoCommentInfo;
import com.calnonor.app.datamodel.Entity_VideoUser;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VideoActorsById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentCount_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentList_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoInfoById_addNew_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLikeFindVideoUserLike_Request;
import com.calnonor.app.statistics.UmengStatisticsTools;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.adapter.Adapter_Video_MainComment;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.view.View_Video_ActingStaffInfo;
import com.calnonor.app.ui.view.View_Video_CommentModule;
import com.calnonor.app.ui.view.View_Video_DescInfo;
import com.calnonor.app.ui.view.slideloadlayout.OnLoadMoreListener;
import com.calnonor.app.ui.view.slideloadlayout.SlideLoadLayout;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.ToastUtils;
import com.calnonor.app.videoplayer.controls.FullVideoPlayerControl;
import com.calnonor.app.videoplayer.player.BasicVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.salient.artplayer.MediaPlayerManager;

/**
 * Purpose: 观影-影片详情
 */
public class Act_Video_DetailAndSocial extends Base_Activity implements OnLoadMoreListener, ShareModule.SharingListener {

    /**
     * Held per instance of this screen. refreshVideoInfo and the refresh listener reset it to 1.
     */
    private int cur_VideoComment_pageNum = 1;          // VideoComments第x页

    /**
     * Held per instance like the other video state here, so a second copy of this screen keeps its
     * own id for its requests.
     */
    private long cur_videoId;  // videoId
    /**
     * Taken from the intent; 0 when the extra is absent. A positive value combined with a
     * non-empty cast list hides the cast view in redrawVideoDetailPage; otherwise the value is
     * handed to that view.
     */
    private long directId;

    private Entity_User mainUser = null;                      // 缓存的当前登录用户信息

    //region 1. View & layout

    private String videoPlayerStatus;

    /**
     * Wired to fullVideoPlayerControl in initView and sized to three quarters of the screen width;
     * redrawVideoDetailPage gives it the stream address and starts it.
     */
    private BasicVideoView artPlayer_videoDetail = null;        // 视频播放组件
    private FullVideoPlayerControl fullVideoPlayerControl = null;   // 全屏播放组件
    private View_Video_DescInfo vdi_videoDetail_descInfo = null;    // 视频详情-影片信息组件
    private View_Video_ActingStaffInfo asi_videoDetail_staffInfo = null;    // 视频详情-影片演职人员组件
    private AppCompatTextView tv_videoDetail_commentCount = null;   // 视频详情评论数组件

    /**
     * Hosts the comment list; its refresh and load-more animations are ended through
     * stopRefreshing after each comment response, failure or timeout.
     */
    private SlideLoadLayout sll_videoDetail_slideLoadLayout = null;       // 评论Layout
    private RecyclerView rv_videoDetail_commentList = null;               // 评论列表
    private Adapter_Video_MainComment video_mainComment = null;           // Adapter评论列表
    /**
     * The bottom bar for commenting, liking and sharing; other steps set its click state from the
     * video status and its like state from getCurVideoLikeStatus.
     */
    private View_Video_CommentModule cm_videoDetail_comment = null;  // 影片详情底部评论点赞组件

    private RelativeLayout rl_title ;
    private ImageView      img_back;//返回按钮


    // endregion 1. View & layout

    //region 3. Network Callback

    // 展示的影片详情数据
    private Entity_Video videoInfoDetail = null;

    /**
     * Stays null until the cast request succeeds, and redrawVideoDetailPage passes it to the cast
     * view even while it is null.
     */
    private List<Entity_VideoUser> userList= null;

    // 当前展示的主评论列表
    private List<Entity_VideoCommentInfo> videoCommentInfoList;
    // endregion 3. Network Callback

    @Override
    protected int getLayoutId() { return R.layout.act_video_detailandsocial; }

    //region 7. onResume/onDestroy


    @Override
    protected void onResumeData() {
    }

    /**
     * Reloads the cached user from the application object each time the screen returns, so a login
     * or logout made on another screen is picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mainUser = VCApplication.getInstance().getUserEntity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and the view the shared player manager holds for this activity, so
        // playback does not outlive the screen.
        MediaPlayerManager.instance().releasePlayerAndView(this); // 释放播放器
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever the screen leaves the foreground; nothing here resumes
        // it automatically in onResume.
        MediaPlayerManager.instance().pause();  // 暂停播放
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            event.getKeyCode();
        }
        // Every event goes on to the default dispatch unchanged.
        return super.dispatchKeyEvent(event);
    }

    //endregion 7. onResume/onDestroy

    //region 8. Setup Page base Method-PageRelative Methods

    private boolean isNeedCallKeyboard = false;

    @Override
    protected void getCurrentIntent() {
        Intent curIntent = getIntent();
        if (curIntent != null) {
            // A missing videoId extra leaves 0, which makes refreshVideoInfo skip every request.
            cur_videoId = curIntent.getLongExtra("videoId", 0);
            directId = curIntent.getLongExtra("directId", 0);
            videoPlayerStatus = curIntent.getStringExtra("videoPlayerStatus");
            // When true, initView opens the comment input once the comment bar has been posted to.
            isNeedCallKeyboard = curIntent.getBooleanExtra("callKeyboard", false);
            LogManager.i("cur_videoId " + cur_videoId);
            LogManager.i("videoIdstauts " + videoPlayerStatus);
        }
    }
    //初始化本页面的视图
    @Override
    protected void initView() {
        // Releases whatever media player the shared manager still holds before this screen builds
        // its own player.
        MediaPlayerManager.instance().releaseMediaPlayer();
        LinearLayoutManager curLinearLayoutManager = new LinearLayoutManager(getContext());
        curLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        img_back = (ImageView)findViewById(R.id.img_back);


        artPlayer_videoDetail = (BasicVideoView) findViewById(R.id.artPlayer_videoDetail);
        fullVideoPlayerControl = new FullVideoPlayerControl(getContext()); // 设置播放器中间部分控制
        artPlayer_videoDetail.setControlPanel(fullVideoPlayerControl);
        vdi_videoDetail_descInfo = (View_Video_DescInfo) findViewById(R.id.vdi_videoDetail_descInfo);
        asi_videoDetail_staffInfo = (View_Video_ActingStaffInfo) findViewById(R.id.asi_videoDetail_staffInfo);
        tv_videoDetail_commentCount = (AppCompatTextView) findViewById(R.id.tv_videoDetail_commentCount);

        // Comment Part-start
        sll_videoDetail_slideLoadLayout = (SlideLoadLayout) findViewById(R.id.sll_videoDetail_slideLoadLayout);
        rv_videoDetail_commentList = (RecyclerView) findViewById(R.id.rv_videoDetail_commentList);
        rv_videoDetail_commentList.setLayoutManager(curLinearLayoutManager);
        video_mainComment = new Adapter_Video_MainComment(getContext());
        rv_videoDetail_commentList.setAdapter(video_mainComment);
        cm_videoDetail_comment = (View_Video_CommentModule) findViewById(R.id.cm_videoDetail_comment);
        // Comment Part-end

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                artPlayer_videoDetail.getLayoutParams();
        // The player height is 3/4 of the screen width, truncated to int; a 1080 px wide screen
        // gives a height of 810 px.
        params.height = (int) (DisplayUtil.getWidthPixels(this) * 3f / 4f);
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Sends the play record as soon as the views exist, using cur_videoId, which
        // getCurrentIntent must already have filled.
        getVideoInfoByIdaddNew();

        // Posting to the comment bar's queue defers the keyboard call until after initView
        // returns, rather than opening input during view setup.
        cm_videoDetail_comment.post(new Runnable() {
            @Override
            public void run() {
                if (isNeedCallKeyboard) {
                    cm_videoDetail_comment.wakeupInput();
                }
            }
        });
    }

    @Override
    protected void initData() {
        refreshVideoInfo();
    }

    /**
     * Does nothing when the id is not positive. The like state is only requested for a logged-in
     * user.
     */
    private void refreshVideoInfo() {
        LogManager.i("参演人员id12312 "+cur_videoId);

        if(cur_videoId>0){
            getVideoInfoById();
            // Resets the counter here because the detail success handler reads it to ask for the
            // first comment page.
            cur_VideoComment_pageNum = 1;
            if(VCApplication.getInstance().isHasLogin()){
                getCurVideoLikeStatus();
            }
        }
    }

    @Override
    protected void initListener() {
        img_back.setOnClickListener(view -> { finish();});

        //评论分享点击事件
        cm_videoDetail_comment.setShareListener(() -> {
            // Sharing is ignored until the detail response has filled videoInfoDetail, because the
            // title, author, cover and link all come from it.
            if (videoInfoDetail != null) {
                new ShareModule(Act_Video_DetailAndSocial.this,this)
                        .setShareContent(1,false,videoInfoDetail.getVideoName(),videoInfoDetail.getUserName()+"在VideoApp上制作了一个视频，一起来看看吧！",videoInfoDetail.getCover(),"http://share.example/htm/vshare.htm?videoId="+videoInfoDetail.getVideoId(),10,"relationId="+videoInfoDetail.getVideoId()+"&relationType=1")
                        .initiateSharing();
            }
        });

        // region ---评论区域相关监听， 刷新、获取评论信息等- start
        // 底部评论组件刷新回调：重新获取评论数量、评论列表及点赞状态
        cm_videoDetail_comment.setOnRefreshDataListener((pageType, o) -> {
            // A refresh from the comment bar reloads the total count and top-level page 1. Page 1
            // makes assembleCommentData replace the list rather than append to it.
            getVideoCommentCount(1, cur_videoId); // 获取评论数量
            cur_VideoComment_pageNum = 1;
            getVideoCommentById(
                    cur_VideoComment_pageNum, -1, false);
            if(VCApplication.getInstance().isHasLogin()){
                getCurVideoLikeStatus();
            }
            return null;
        });

        // 评论选中监听，用于获取评论状态、回复评论等
        video_mainComment.setSelectedListener((pos, dataType, obj) -> {
            Entity_VideoCommentInfo videoCommentInfo = (Entity_VideoCommentInfo) obj;
            LogManager.i("comment adapter onItemSelected : dataType[" + dataType + "]\n" +
                    "videoCommentInfo ::: " + JSON.toJSONString(videoCommentInfo));
            if (videoCommentInfo != null) {
                // dataType 0 marks a top-level comment, so the bar replies to it directly. Any
                // other value refetches that comment's replies with the 100-item page size, and
                // the result replaces the stored preview.
                if (dataType == 0) {
                    // 选中主评论--触发底部主评论激活，回复给主评论
                    cm_videoDetail_comment.setVideoInfo(videoInfoDetail, videoCommentInfo);
                } else {
                    // 回复副评论--触发底部内容选中，回复给副评论
                    getVideoCommentById(1, videoCommentInfo.getVideoCommentId(),true); // 获取主评论对应的副评论列表，用于选取回复的对象
                }
            }
            return false;
        });

        // Opens the personal home page of the user id the adapter reports, carried in a
        // BaseIntent_CarryData.
        video_mainComment.OnItemSelectedhideListener((userId) -> {
            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
            carryData.setUserID(userId);
            IntentData.startNewActivity(getContext(),Act_Personal_HomePage.class,carryData);
        });

        // endregion ---评论区域相关监听， 刷新、获取评论信息等- end
        sll_videoDetail_slideLoadLayout.setOnLoadMoreListener(this);
    }

    //endregion 8. Setup Page base Method-PageRelative Methods

    // region 9. SetupPageCompleteData - AfterNetworkResponse, Refresh Or LoadMore
    @Override
    public void onLoadMore() {
        // Asks for the page the counter holds. Each successful top-level fetch has already
        // advanced it, so after page 1 loads this asks for page 2.
        getVideoCommentById(cur_VideoComment_pageNum, -1,false);
    }

    @Override
    public void onBackPressed() {
        // If the shared player manager reports it handled the back press, the activity stays open.
        if(MediaPlayerManager.instance().backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 重置视频详情信息内容
     */
    private void redrawVideoDetailPage() {
        // Returns early until the detail response has arrived, since every view below is filled
        // from videoInfoDetail.
        if (videoInfoDetail == null) return;

        vdi_videoDetail_descInfo.setVideoDescInfo(videoInfoDetail);
        // The cast view is hidden only when both a positive directId and at least one actor are
        // present. In every other case it is shown, with whatever list is held, even null.
        if(directId > 0 && userList != null && userList.size()>0){
            asi_videoDetail_staffInfo.setVisibility(View.GONE);
        }else {
            asi_videoDetail_staffInfo.setVisibility(View.VISIBLE);
            asi_videoDetail_staffInfo.setVideoData(userList);
            asi_videoDetail_staffInfo.setDirectID(directId);
        }
        cm_videoDetail_comment.setVideoInfo(videoInfoDetail,null);
        // 顶部信息重置完毕，开始修改底部评论部分信息
        // region 开始播放视频
        Entity_File curVideoFile = null;
        // Scans every file without stopping, so the last file of type 30 wins. For types 30, 10,
        // 30 the third file is played.
        List<Entity_File> videoFileList = videoInfoDetail.getFilesResponseList();
        if (videoFileList != null && videoFileList.size() > 0) {
            for (Entity_File tmpFile : videoFileList) {
                // 取最后一个类型为30的文件作为播放源
                if (tmpFile.getFileType() == 30) {
                    curVideoFile = tmpFile;
                }
            }
        }
        // With no type 30 file, or with an address StringUtil rejects, playback is not started and
        // a toast is shown instead.
        if (curVideoFile != null && StringUtil.isLegalLink(curVideoFile.getFileUrl())) {
            List<String> urllist = new ArrayList<>();
            urllist.add(curVideoFile.getFileUrl());
            // The player gets a one-element address list, a tag of "pia" when the file's
            // relationType is 1 and "vlog" otherwise, and the relation id as a string.
            artPlayer_videoDetail.customSetUp(urllist, curVideoFile.getRelationType() == 1 ? "pia" : "vlog", curVideoFile.getRelationId() + "");
            artPlayer_videoDetail.start();
        } else {
            ToastUtils.toastShortMsg(getContext(), "视频链接异常，无法正常播放，如有问题请联系客服~");
        }
        // endregion 开始播放视频
    }

    /**
     * 评论区域重置
     */
    private void redrawCommentPart() {
        // Ends any refresh or load-more animation before showing data, so every non-empty comment
        // response also clears the spinner.
        stopRefreshing(sll_videoDetail_slideLoadLayout);
        LogManager.i("评论列表数据"+JSON.toJSONString(videoCommentInfoList));
        // Hands the whole accumulated list to the adapter on each call, not only the newest page
        // or reply.
        if(videoCommentInfoList!=null){
            video_mainComment.setData(videoCommentInfoList);
        }
    }

    /**
     * 组装评论数据
     *
     * @param isMainComment         是否主评论，如果是主评论，则需要进行梳理，获取评论对应的副评论数量
     * @param networkResponseData   当前评论数据
     * @param pageNum               当前评论页码
     */
    private void assembleCommentData(final boolean isMainComment, final List<Entity_VideoCommentInfo> networkResponseData,int pageNum) {
        // A null or empty page is logged and ends the refresh animation. The list and the view
        // stay as they were, and an empty top-level page puts the page counter back on it.
        if (networkResponseData == null || networkResponseData.size() <= 0) {
            LogManager.e("response data onError! Please check it, right now!");
            stopRefreshing(sll_videoDetail_slideLoadLayout);
            if (isMainComment) {
                // Example: page 2 is requested, the success handler moves the counter to 3, and
                // the page comes back empty. This line sets the counter back to 2, so the next
                // load-more asks for page 2 again.
                cur_VideoComment_pageNum = pageNum;
            }
        } else {
            if (isMainComment) {
                if(videoCommentInfoList==null){
                    videoCommentInfoList = new ArrayList<>();
                }
                // Page 1 drops earlier data, and the field then refers to the parsed response list
                // itself. Later pages are appended to that list.
                if(pageNum<=1){
                    videoCommentInfoList.clear();
                    videoCommentInfoList = networkResponseData;
                }else {
                    videoCommentInfoList.addAll(networkResponseData);
                }
                // Requests a two-item reply preview for every comment now in the list, not only
                // the new page. After page 2 holds 20 comments in total, 20 reply requests go out.
                if(videoCommentInfoList!=null&&videoCommentInfoList.size()>0){
                    for (Entity_VideoCommentInfo videoCommentInfo : videoCommentInfoList ) {
                        getVideoCommentById(1, videoCommentInfo.getVideoCommentId(),false);
                    }
                }
            } else {
                // Replies are matched to their parent through the parentId of the first returned
                // item. A non-positive parentId leaves the list unchanged, though the view is
                // still redrawn.
                Entity_VideoCommentInfo subComment = networkResponseData.get(0);
                if (subComment != null&& subComment.getParentId() > 0) {
                    for (int i = 0; i< videoCommentInfoList.size(); i++) {
                        Entity_VideoCommentInfo videoCommentInfo = videoCommentInfoList.get(i);
                        if (subComment.getParentId() == videoCommentInfo.getVideoCommentId()) {
                            videoCommentInfo.setResponseComment(networkResponseData);
                            // Sets the reply count from the preview size, at most 2 for a preview
                            // fetch. The count request below later overwrites it with the server's
                            // total.
                            videoCommentInfo.setResponseCommentCount(networkResponseData.size());
                            videoCommentInfoList.set(i, videoCommentInfo);
                            // Business type 2 sends the parent id, and its success handler writes
                            // the returned total into this same comment and redraws.
                            getVideoCommentCount(2, videoCommentInfo.getVideoCommentId()); // 获取对应评论的回复数量
                        }
                    }
                }
            }
            // Runs after every non-empty response, top-level or reply, so the adapter is refreshed
            // once per reply request as well.
            redrawCommentPart(); // 当拿到评论--刷新当前评论
        }
    }

    //endregion 9. SetupPageCompleteData - AfterNetworkResponse, Refresh Or LoadMore

    //region 10. NetworkRequest

    /**
     * 获取影片详情信息
     */
    private void getVideoInfoById() {
        // Loads the video detail for cur_videoId. Its success handler drives playback, analytics
        // and the follow-up cast and comment requests.
        Network_VideoInfoById_Request getVideoInfoByIdRequest = new Network_VideoInfoById_Request();
        getVideoInfoByIdRequest.setVideoId(cur_videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(), getVideoInfoByIdRequest,
                Entity_Video.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                        // The result is stored before the null check, so a null response clears
                        // any detail shown before, and the share and redraw paths then skip their
                        // work.
                        videoInfoDetail = (Entity_Video) responseSupport;
                        LogManager.i("视频播放 根据视频Id查询视频作品接口");
                        LogManager.e("videoInfoDetail ::: " + "\n" +
                                JSON.toJSONString(videoInfoDetail));
                        if (videoInfoDetail != null) {
                            //友盟统计浏览影片
                            Map<String, Object> data = new HashMap<>();
                            data.put("videoId", videoInfoDetail.getVideoId()+"");
                            data.put("ipId", videoInfoDetail.getIpId()+"");
                            data.put("ownerId", videoInfoDetail.getUserId()+"");
                            data.put("labels", JSON.toJSONString(videoInfoDetail.getLabels()));
                            // Sends an analytics event with the video id, IP id, owner id as
                            // strings, and the labels serialized to JSON.
                            new UmengStatisticsTools(getContext()).sendEvents( "Browse_Videos",data);
                            redrawVideoDetailPage();
                            // Status 30 disables the comment bar and also skips the cast and
                            // comment requests. Any other status enables it and requests both.
                            if (videoInfoDetail.getVideoStatus() == 30) {
                                // 该状态下禁止发送评论
                                cm_videoDetail_comment.setClick(false);
                            } else {
                                cm_videoDetail_comment.setClick(true);
                                getVideoUsersById();
                                // 获取评论列表
                                getVideoCommentById(cur_VideoComment_pageNum,-1,false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true);
    }

    /**
     * 记录视频的播放状态
     */
    private void getVideoInfoByIdaddNew() {
        // Posts the video id together with the device UUID held by the application object; the
        // response is only logged.
        Network_VideoInfoById_addNew_Request  orInfoByIdaddNew = new Network_VideoInfoById_addNew_Request();
        orInfoByIdaddNew.setVideoId(cur_videoId);
        orInfoByIdaddNew.setPhoneUuid(VCApplication.Uuid);
        LogManager.i("uuid==  "+VCApplication.Uuid);

        RequestManager.getInstance().requestComDataByPost(getContext(), orInfoByIdaddNew,
                Entity_Video.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {

                        LogManager.e("记录播放状态" + JSON.toJSONString(successString));

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true);
    }

    /**
     * 获取视频参演人员列表
     */
    private void getVideoUsersById() {
        // Fetches the cast list for cur_videoId. Success replaces userList's contents and pushes
        // it to the cast view, without the directId check redrawVideoDetailPage applies.
        Network_VideoActorsById_Request getvideoActorsByIdRequest = new Network_VideoActorsById_Request();
        getvideoActorsByIdRequest.setVideoId(cur_videoId);
        LogManager.i("参演人员列表\n"+cur_videoId);
        RequestManager.getInstance().requestListDataByGet(getContext(), getvideoActorsByIdRequest,
                Entity_Video.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                        // The response data is serialized back to JSON and parsed as
                        // Entity_VideoUser items, because the request's declared type is
                        // Entity_Video.
                        List<Entity_VideoUser> actorList = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_VideoUser.class);
                        LogManager.i("参演人员列表111   "+actorList.size());
                        // Creates the list on first use, or otherwise empties it, so a repeated
                        // request replaces the cast rather than adding duplicates.
                        if(userList == null){
                            userList = new ArrayList<>();
                        }else {
                            userList.clear();
                        }
                        if(videoInfoDetail != null){
                            videoInfoDetail.setVideoUserList(userList);
                        }
                        userList.addAll(actorList);
                        asi_videoDetail_staffInfo.setVideoData(userList);
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorString) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                false, true, true);
    }

    /**
     * 获取影评数量
     *
     * '视频ID（主评论是必传）
     * videoId: number,
     * '评论ID（子评论必传）
     * parentId: number,
     *
     * @param businessType 业务类型
     * @param relativeId   关联ID
     */
    private void getVideoCommentCount(final int businessType, final long relativeId) {
        // Type 1 sends relativeId as the video id, for the total count under the header. Any other
        // type sends the current video id plus relativeId as parent id, for one comment's reply
        // count.
        Network_VideoCommentCount_Request getVideoCommentCountRequest = new Network_VideoCommentCount_Request();
        if (businessType == 1) {
            // 主评论内容
            getVideoCommentCountRequest.setVideoId(relativeId);
        } else {
            getVideoCommentCountRequest.setVideoId(cur_videoId);
            getVideoCommentCountRequest.setParentId(relativeId);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), getVideoCommentCountRequest, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {
                LogManager.i("视频播放 获取评论数量");
                if (businessType == 1) {
                    // Data 25 gives "全部评论(25)", 8 characters long. Characters 0–3 are drawn at 16
                    // sp, and characters 4–7, the brackets and digits, at 12 sp.
                    String commentCount = "全部评论(" + responseJsonModel.getData() + ")";
                    Spannable span = new SpannableStringBuilder(commentCount);
                    span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getContext(), 16f)), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getContext(), 12f)), 4, commentCount.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_videoDetail_commentCount.setText(span);
                } else {
                    // Writes the server's reply total into the first comment whose id equals
                    // relativeId, then redraws. With no matching comment nothing changes.
                    if (videoCommentInfoList != null && videoCommentInfoList.size() > 0) {
                        for (int i = 0; i < videoCommentInfoList.size(); i++) {
                            Entity_VideoCommentInfo videoCommentInfo = videoCommentInfoList.get(i);
                            if (relativeId == videoCommentInfo.getVideoCommentId()) {
                                videoCommentInfo.setResponseCommentCount((Integer) responseJsonModel.getData());
                                videoCommentInfoList.set(i, videoCommentInfo);
                                redrawCommentPart();
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseString) {

            }
            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }

    /**
     * 获取影片评论
     *
     *
     * 评论ID
     * videoCommentId: number,
     * '视频ID
     * videoId: number,
     * '父类ID
     * parentId: number,
     */
    private void getVideoCommentById(final int comment_pageNum, final long mainCommentId, boolean isTotalComments) {
        // Serves three cases. A top-level page uses parentId 0 and no page size set here. A reply
        // preview uses page size 2. A full reply list, when isTotalComments is true, uses page
        // size 100.
        Network_VideoCommentList_Request getVideoCommentListRequest = new Network_VideoCommentList_Request();
        getVideoCommentListRequest.setPageNum(comment_pageNum);
        if(isTotalComments){
            getVideoCommentListRequest.setPageSize(100);
        }else {
            if (mainCommentId > 0) {
                getVideoCommentListRequest.setPageSize(2);
            }
        }
        getVideoCommentListRequest.setVideoId(cur_videoId);
        if (mainCommentId > 0) {
            getVideoCommentListRequest.setParentId(mainCommentId);
        } else {
            getVideoCommentListRequest.setParentId(0);
        }
        RequestManager.getInstance().requestListDataByPost(getContext(),
                getVideoCommentListRequest, Entity_Video.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                        LogManager.i("视频播放 根据视频ID和主评论ID获取评论列表内容");
                        // Only top-level fetches advance the page counter; assembleCommentData
                        // puts it back when the returned page is empty.
                        if(mainCommentId <= 0){
                            // A positive mainCommentId means a reply fetch, which leaves the
                            // top-level page counter alone.
                            cur_VideoComment_pageNum ++;
                        }
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            List<Entity_VideoCommentInfo> viceComments = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_VideoCommentInfo.class);
                            // The first argument is true only for top-level fetches, which selects
                            // the list-building branch in assembleCommentData.
                            assembleCommentData( mainCommentId <= 0, viceComments,comment_pageNum);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorString) {
                        // Failure and timeout only stop the animation; the page counter stays
                        // where it was, so the next load-more asks for the same page.
                        stopRefreshing(sll_videoDetail_slideLoadLayout);
                    }
                    @Override
                    public void onTimeOut() {
                        stopRefreshing(sll_videoDetail_slideLoadLayout);
                    }
                },
                false, true, true);
    }

    /**
     * 根据影片ID查询当前用户是否进行过点赞
     */
    private void getCurVideoLikeStatus() {
        // Asks whether the current user liked this video. refreshVideoInfo and the refresh
        // listener call it only for a logged-in user.
        Network_VideoLikeFindVideoUserLike_Request videoLikeFindVideoUserLikeRequest = new Network_VideoLikeFindVideoUserLike_Request();
        videoLikeFindVideoUserLikeRequest.setVideoId(cur_videoId);
        RequestManager.getInstance().requestComDataByGet(getContext(), videoLikeFindVideoUserLikeRequest, Entity_Video.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String successString) {
                // Any positive number in the data, parsed from its string form, counts as liked.
                // Null or a value of 0 or less counts as not liked.
                if (responseJsonModel != null && responseJsonModel.getData() != null
                        && Integer.valueOf(responseJsonModel.getData().toString()) > 0) {
                    LogManager.i("视频播放 获取视频点赞状态");
                    // The like count comes from the loaded detail, or 0 when the detail has not
                    // arrived yet.
                    cm_videoDetail_comment.setPickupState(true,
                            videoInfoDetail != null ? videoInfoDetail.getLikes() : 0);
                } else {
                    cm_videoDetail_comment.setPickupState(false,
                            videoInfoDetail != null ? videoInfoDetail.getLikes() : 0);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String errorString) {

            }
            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
    //endregion 10. NetworkRequest

    //region 11. AssistantMethod

    /**
     * stop animation
     *
     * @param layout SlideLoadLayout
     */
    private void stopRefreshing(SlideLoadLayout layout) {
        // Clears both animation states independently, since the layout may be refreshing or
        // loading more. A null layout is ignored.
        if (layout != null && layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (layout != null && layout.isLoadingMore()) {
            layout.setLoadingMore(false);
        }
    }

    @Override
    public void onShareInGif() {

    }

    @Override
    public void onShareInApplication() {
        LogManager.i("点击了游戏内视频分享");
        // Opens the friend invitation screen with the video id, name, author and cover, and the
        // share type "share". It reads these from videoInfoDetail.
        Intent invitationIntent = new Intent(this, Act_Invitation_Friends.class);
        invitationIntent.putExtra("theatreId", cur_videoId);
        invitationIntent.putExtra("theatreName", videoInfoDetail.getVideoName());
        invitationIntent.putExtra("userName", videoInfoDetail.getUserName());
        invitationIntent.putExtra("videoCover", videoInfoDetail.getCover());
        invitationIntent.putExtra("shareType", "share");
        startActivity(invitationIntent);
    }

    @Override
    public void onShareDowlod() {

    }
//endregion 11. AssistantMethod

}
