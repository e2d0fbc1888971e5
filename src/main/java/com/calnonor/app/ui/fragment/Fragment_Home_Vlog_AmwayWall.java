/*
 * Shows a vertical list of vlog posts fetched from the server and sends each item action from the
 * adapter to a detail, login, profile, topic, acting or share screen, or to a network request.
 * requestSubjectPostsList fills totalSubjectPosts on initData and onRefreshAmwayWall, and
 * redrawList hands that list to the adapter. Follow requests go through an IPresenterImpl wrapper
 * that stores the followed author in postsUserId before calling this fragment's viewDataSuccess,
 * which marks that author's posts as followed. Actions that need an account check the login state
 * in VCApplication first and otherwise open Act_Union_Login with request code 1010. Media playback
 * is released when the view is built and when the fragment is destroyed, and paused on pause.
 */
package com.calnonor.app.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.calnonor.app.networkutils.networkmodel.Network_FindQuesetionBind_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PostsDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.activity.Act_Download_Video_Share;
import com.calnonor.app.ui.activity.Act_Generate_Gif;
import com.calnonor.app.ui.activity.Act_Invitation_Friends;
import com.calnonor.app.ui.activity.Act_Posts_ChoicePersonModel;
import com.calnonor.app.ui.activity.Act_Subject_Details;
import com.calnonor.app.ui.activity.unity.im.thirdpush.event.IntentJumpEvent;
import com.calnonor.app.ui.adapter.Adapter_Vlog_vlogItem;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_Loading;
import com.calnonor.app.ui.dialog.ShareModule;
import com.calnonor.app.ui.fragment.tabhomefragment.Fragment_Tab_Home_ScriptMain;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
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
import org.salient.artplayer.MediaPlayerManager;

/**
 * Implements IView so that follow responses forwarded by the presenter wrapper arrive in
 * viewDataSuccess and viewDataFailure. Implements View.OnClickListener for the see-all text.
 */
public class Fragment_Home_Vlog_AmwayWall extends Base_Fragment implements IView, View.OnClickListener {

    private TextView tv_see_all_vlog;
    private RecyclerView rv_subjectPostsFrag_posts;                       //主贴
    private Adapter_Vlog_vlogItem adapterSubjectPostsItem;                  //主贴所有Adapter
    private LinearLayoutManager layoutManager;                              //线性布局管理
    private List<Entity_Vlog> totalSubjectPosts;                            //总的主贴列表
    /**
     * Passed to the detail screen only by onChoose. onReply opens the same screen without it.
     */
    private final int postsType = 10;
    private Dialog_Loading baseLoadingDialog = null;
    private VideoDownloadManager videoDownloadManager = null;               //下载视频管理类
    /**
     * Recomputed on every share tap before setShareContent reads it, so a stale value from an
     * earlier post is never used.
     */
    private boolean isVisibles;                                             //分享的vlog是否为当前用户所发
    /**
     * Holds the author of the follow response being handled. viewDataSuccess marks every post by
     * this user as followed.
     */
    private long postsUserId;
    private OnItemSelectedListener selectedListener;

    /**
     * Does not trigger any loading. It only logs when the fragment becomes visible while the list
     * is still null or empty. The fetch itself is started from initData.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (totalSubjectPosts == null || totalSubjectPosts.size() <= 0) {
                LogManager.i("执行了UserVisibleHint");
            }
        }
    }

    /**
     * Left empty because the list is requested eagerly in initData rather than on first
     * visibility.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frag_home_vlog_amwaywall, null);
    }

    @Override
    protected void initView(View view) {
        // Releases any player left over from another screen before this list builds its items.
        MediaPlayerManager.instance().releaseMediaPlayer();
        tv_see_all_vlog = view.findViewById(R.id.tv_see_all_vlog);
        rv_subjectPostsFrag_posts = (RecyclerView) view.findViewById(R.id.rv_subjectPostsFrag_posts);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_subjectPostsFrag_posts.setLayoutManager(layoutManager);

        adapterSubjectPostsItem = new Adapter_Vlog_vlogItem(getActivity());
        rv_subjectPostsFrag_posts.setAdapter(adapterSubjectPostsItem);
        // Keeps up to 100 off-screen item views bound, so scrolling back to them does not rebind
        // their data.
        rv_subjectPostsFrag_posts.setItemViewCacheSize(100);

    }

    @Override
    protected void initData(View view) {
        // First load. Later reloads go through onRefreshAmwayWall, which runs the same request.
        requestSubjectPostsList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Public entry point for a host to reload the wall. The response replaces the list contents
     * rather than appending to them.
     */
    public void onRefreshAmwayWall() {
        requestSubjectPostsList();
    }

    @Override
    protected void initListener(View view) {
        tv_see_all_vlog.setOnClickListener(this);
        // Every item interaction in the adapter is routed through this one listener. Positions it
        // reports are indexes into totalSubjectPosts.
        adapterSubjectPostsItem.setListener(new Adapter_Vlog_vlogItem.SubjectClickListener() {

            @Override
            public void onChoose(Entity_Vlog posts) {
                //跳转至vlog详情页面
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                intentData.setEntity_vlog(posts);
                LogManager.i("帖子id " + posts.getQuestionId());
                intentData.setPostsType(postsType);
                intentData.setWakeupInputBox(true);//弹窗
                IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Details.class, intentData, 4001);
            }

            @Override
            public void onReply(Entity_Vlog posts) {
                LogManager.i("点击了回复");
                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                intentData.setEntity_vlog(posts);
                intentData.setWakeupInputBox(true);//弹窗
                IntentData.startNewActivityForResult(getContext(), Act_VerticalVlog_Details.class, intentData, 4001);
            }

            @Override
            public void onFollow(Entity_Vlog posts, int position) {
                if (VCApplication.getInstance().isHasLogin()) {
                    LogManager.i("点击关注");
                    if (posts.getFollowed() != 1) {
                        Entity_User entity_user = VCApplication.getInstance().getUserEntity();

                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("followUserId", entity_user.getUserId());
                        paramsMap.put("userId", posts.getUserId());
                        // Captured as a final local so the wrapper writes postsUserId only when
                        // this request's response arrives, just before viewDataSuccess reads it to
                        // choose which rows to update.
                        final long followUserId = posts.getUserId();
                        new IPresenterImpl(new IView() {
                            @Override
                            public void viewDataSuccess(Object data) {
                                postsUserId = followUserId;
                                Fragment_Home_Vlog_AmwayWall.this.viewDataSuccess(data);
                            }

                            @Override
                            public void viewDataFailure(String s) {
                                Fragment_Home_Vlog_AmwayWall.this.viewDataFailure(s);
                            }
                        }).postPresenterData(getActivity(), "/auth/v1.1.5/userFollow/addOrModify", new JSONObject(paramsMap), Entity_Personal_addLook.class);
                    }
                } else {
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
            }

            @Override
            public void onChooseSubject(Entity_Vlog posts, Entity_Subject subject) {
                LogManager.i("onChooseSubject\nsubject is : " + JSON.toJSONString(subject) + "\n" + "posts is : " + JSON.toJSONString(posts));
                posts.setVisibleAnim(false);
                if (VCApplication.getInstance().isHasLogin()) {
                    LogManager.i("点击了话题");

                    //跳转至话题详情页面
                    if (subject != null) {
                        LogManager.i("话题id " + subject.getSubjectId());
                        BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                        intentData.setEntity_vlog(posts);
                        intentData.setEntity_subject(subject);
                        IntentData.startNewActivity(getContext(), Act_Subject_Details.class, intentData);
                    }
                } else {
                    //进入登录页面
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
            }

            @Override
            public void onDelete(Entity_Vlog posts) {
                if (posts != null) {
                    deletePosts(posts.getQuestionId());
                }
            }

            @Override
            public void onReport(Entity_Vlog posts) {
                if (posts != null) {
                    reportNotify(posts.getQuestionId());
                }
            }

            @Override
            public void onActing(Entity_Vlog posts) {
                posts.setVisibleAnim(false);
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setEntity_vlog(posts);
                    intentData.setQuestionFileUrl(posts.getQuestionFileUrl());
                    intentData.setRelease(false);
                    intentData.setQuicklyPerformInPosts(true);//激活在posts里面
                    IntentData.startNewActivityForResult(getActivity(), Act_Posts_ChoicePersonModel.class, intentData, 3333);
                } else {
                    //进入登录页面
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getContext(), Act_Union_Login.class, intentData, 1010);
                }
            }

            @Override
            public void onFabulous(int scriptType, long id, int position) {
                requestSubjectLikeList(scriptType <= 0, id, position);
            }

            @Override
            public void onShare(Entity_Vlog posts) {
                posts.setVisibleAnim(false);
                if (VCApplication.getInstance().isHasLogin()) {
                    Entity_User entity_user = VCApplication.getInstance().getUserEntity();
                    isVisibles = entity_user != null && posts.getUserId() == entity_user.getUserId();
                    if (posts != null && posts.getCover() != null && !TextUtils.isEmpty(posts.getCover())) {
                        LogManager.i("QuestionId " + posts.getQuestionId());
                        // The share sheet offers three in-app routes: inviting friends, generating
                        // a GIF and downloading the video. Each route gets the same post captured
                        // from this tap.
                        ShareModule shareModule = new ShareModule(getActivity(), new ShareModule.SharingListener() {
                            @Override
                            public void onShareInApplication() {
                                // 社区分享到app内
                                //页面跳转带点参数
                                Intent mIntent = new Intent(getActivity(), Act_Invitation_Friends.class);
                                // Extras read by Act_Invitation_Friends. The post's question id
                                // travels as theatreId, and the shareType string marks it as a
                                // question share.
                                mIntent.putExtra("theatreId", posts.getQuestionId());
                                mIntent.putExtra("theatreName", posts.getNickName());
                                mIntent.putExtra("userName", posts.getRoleName());
                                mIntent.putExtra("videoCover", posts.getCover());
                                mIntent.putExtra("shareType", "questionComment");
                                startActivity(mIntent);
                            }

                            @Override
                            public void onShareInGif() {
                                //进入GIF生成页面
                                LogManager.i("生成gif");
                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                intentData.setEntity_vlog(posts);
                                IntentData.startNewActivity(getContext(), Act_Generate_Gif.class, intentData);
                            }

                            @Override
                            public void onShareDowlod() {
                                //下载功能
                                BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                                intentData.setEntity_vlog(posts);
                                IntentData.startNewActivity(getContext(), Act_Download_Video_Share.class, intentData);

                            }
                        });
                        // The share page address is built by appending the post's question id.
                        // isVisibles tells the module whether the post belongs to the viewer.
                        shareModule.setShareContent(3, isVisibles, "", "我用" + posts.getRoleName() + "发了一条vlog,来接我的梗吧", posts.getCover(), "http://www.share.example/htm/questionShare.htm?questionId=" + posts.getQuestionId(), 30, "");
                        shareModule.initiateSharing();
                    } else {
                        ToastUtil.toastShortMessage("视频生成完毕才可以分享哦~");
                    }
                } else {
                    //进入登录页面
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
            }

            @Override
            public void onItemHidelistener(long postsUserId) {
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setUserID(postsUserId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentData);
                } else {
                    //进入登录页面
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }

            }

            @Override
            public void onItemplayHidelistener(long userId) {
                if (VCApplication.getInstance().isHasLogin()) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setUserID(userId);
                    IntentData.startNewActivity(getContext(), Act_Personal_HomePage.class, intentData);
                } else {
                    //进入登录页面
                    final BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(getActivity(), Act_Union_Login.class, intentData, 1010);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player together with its view, in addition to the pause done in
        // onPause.
        MediaPlayerManager.instance().releasePlayerAndView(getContext());
    }

    /**
     * 刷新删除，更新数据
     *
     * @param entity_vlog
     * @param position
     */
    public void onRefreshPost(Entity_Vlog entity_vlog, int position) {
        totalSubjectPosts.remove(position);
        adapterSubjectPostsItem.notifyDataSetChanged();
    }

    private void redrawList() {
        // A new download manager is created on every redraw, so downloadVideo can use it only
        // after the list has been drawn once.
        videoDownloadManager = new VideoDownloadManager(getContext());
        if (totalSubjectPosts != null) {
            // Skipped while no response has filled the list, so the adapter keeps whatever it
            // showed before.
            adapterSubjectPostsItem.setData(totalSubjectPosts, null);
        }
    }

    /**
     * 获取vlog数据列表
     */
    private void requestSubjectPostsList() {

        Network_FindQuesetionBind_Request request = new Network_FindQuesetionBind_Request();
        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                if (responseJsonModel != null) {
                    if (responseJsonModel.getData() != null) {
                        // getData() is an untyped object, so it is serialized back to JSON and
                        // parsed again as a typed list of Entity_Vlog.
                        List<Entity_Vlog> children = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        // The same list instance is reused and cleared before adding, so a refresh
                        // replaces the rows instead of appending them. A null parse result leaves
                        // the list empty and shows a toast.
                        if (totalSubjectPosts == null) {
                            totalSubjectPosts = new ArrayList<>();
                        } else {
                            totalSubjectPosts.clear();
                        }
                        if (children != null) {
                            totalSubjectPosts.addAll(children);
                        } else {
                            ToastUtils.toastLongMsg(getContext(), "没有新的话题了~");
                        }
                    }
                }
                // Runs even when the response or its data is null. In that case the list keeps its
                // old contents, or stays null on the first load and is skipped.
                redrawList();

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 举报功能
     *
     * @param relationId
     */
    private void reportNotify(long relationId) {
        Entity_User entity_user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType("question");
        request.setRelationId(relationId);
        request.setUserId(entity_user != null ? entity_user.getUserId() : 0L);
        request.setContent("question");
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE, "提示", "感谢您的反馈，我们会尽快核实处理！", "", "确定", null).show();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    /**
     * 删除帖子
     *
     * @param postsId
     */
    private void deletePosts(long postsId) {
        Network_PostsDelete_Request request = new Network_PostsDelete_Request();
        request.setQuestionId(postsId);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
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
        // Pausing the shared player here stops playback while the fragment is not in the
        // foreground. The player is not released until onDestroy.
        MediaPlayerManager.instance().pause();
    }


    @Override
    public void viewDataSuccess(Object data) {
        if (data instanceof Entity_Personal_addLook) {
            Entity_Personal_addLook entity = (Entity_Personal_addLook) data;
            LogManager.i("添加关注" + entity.getMessage());
            if (entity.getData().getFollowStatus() == 1) {
                ToastUtils.toastShortMsg(getActivity(), "捕获大大一枚~");
                //请求成功过后列表状态要刷新掉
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
    public void viewDataFailure(String s) {

    }

    /**
     * 话题点赞
     */
    private void requestSubjectLikeList(boolean isMainPosts, long id, int position) {
        if (id <= 0) {
            return;
        }
        Network_QuestionLike_Request request = new Network_QuestionLike_Request();
        if (isMainPosts) {
            request.setQuestionId(id);
        } else {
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

        }, false, false, true);
    }

    /**
     * The loading dialog is created once and reused. It is shown before the URL check, so the
     * empty-URL branch must dismiss it itself. videoDownloadManager must already exist, which
     * redrawList ensures.
     */
    private void downloadVideo(String fileUrl, String fileName) {
        if (baseLoadingDialog == null) {
            baseLoadingDialog = new Dialog_Loading(getActivity(), "视频下载中...");
        }
        baseLoadingDialog.show();
        if (fileUrl != null && !TextUtils.isEmpty(fileUrl)) {
            videoDownloadManager.downloadSingleFile(fileName, fileUrl, new VideoDownloadManager.DownloadCallback() {
                        @Override
                        public void onCompleted(File completedFile, String completedPath) {
                            LogManager.i("下载 以保存到本地");
                            //收到下载完成的信号
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onError(String filePath) {
                            //下载失败
                            Message message = new Message();
                            message.what = -1;
                            handler.sendMessage(message);
                            LogManager.i("下载 失败，请重试");
                        }
                    }
            );
        } else {
            ToastUtils.toastShortMsg(getActivity(), "文件不存在");
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Any what
     * other than -1 is treated as a completed download.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                //下载失败
                ToastUtil.toastShortMessage("下载失败，请重试");
            } else {
                //下载完成
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_SIMPLE,
                        "温馨提示", "视频已下载完成",
                        "", "确定",
                        new ConfirmDialog.ClickListenerInterface() {
                            @Override
                            public void doRightJob() {
                                baseLoadingDialog.dismiss();
                            }

                            @Override
                            public void doLeftJob() {
                            }
                        }).show();
            }

            // The loading dialog is dismissed for both outcomes. On success the confirm dialog's
            // right button also calls dismiss, and that second call happens after the dialog is
            // already closed.
            if (baseLoadingDialog != null && baseLoadingDialog.isShowing()) {
                baseLoadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_all_vlog:         //点击了查看全部vlog
                IntentJumpEvent intentJumpEvent = new IntentJumpEvent();
                intentJumpEvent.setNumberJump(Fragment_Tab_Home_ScriptMain.class.getSimpleName());
                EventBus.getDefault().post(intentJumpEvent);
                break;
            default:
                break;
        }
    }

}
