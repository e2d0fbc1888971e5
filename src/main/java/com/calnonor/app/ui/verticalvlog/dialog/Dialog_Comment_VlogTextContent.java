/*
 * Bottom-sheet dialog that lists the comments of one vlog post, pages them in with pull-to-refresh
 * and load-more, and lets the user post, reply to, like, delete or report comments. initView finds
 * the views and creates the adapter, initData loads the first page, and initListener wires the
 * refresh layout, the buttons and the adapter callbacks. Every list load goes through
 * questionCommentRequest, which reads and advances page_Num and fills commentListBean; delete and
 * like then edit that list in place. Sending runs the text through the sensitive-word request
 * first and posts only from its callback, with comment_parentId choosing a top-level comment or a
 * reply; a successful post resets to page 1 and reloads.
 */
package com.calnonor.app.ui.verticalvlog.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_Comment;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CommentDelete_Request;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionCommentAdd_New_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionComment_Request;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnItemSelectedListener;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.verticalvlog.adapter.Adapter_VlogContent_commentList;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论框
 */
public class Dialog_Comment_VlogTextContent extends Base_Dialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private final Context mCtx;
    private final Entity_Vlog mainPosts;
    private RelativeLayout dialog_vlogTogether_cancel;
    private AppCompatTextView tv_vlogTogether_scriptNum;
    private RecyclerView dialog_vlogTogether_content;
    /**
     * Created in initView; initListener registers callbacks on it, so initView must run before
     * initListener.
     */
    private Adapter_VlogContent_commentList adapter_commentList;
    private AppCompatEditText edit_comment_textMessage;
    private SmartRefreshLayout smart_conversation;

    /**
     * Next page to ask the server for. A value of 1 also makes a successful load replace the list
     * instead of appending to it.
     */
    private int page_Num = 1;
    /**
     * Null until the first successful load or redraw. Like looks up rows here by adapter position,
     * and delete finds them by comment id.
     */
    private List<Entity_Comment> commentListBean;
    private LinearLayout ll_comment_textMessage;
    private AppCompatButton btn_comment_textMessageSend;
    /**
     * 0 means a top-level comment. It is set when a reply starts, so the next send replies to that
     * comment. It goes back to 0 only after a post succeeds.
     */
    private long comment_parentId = 0;
    /**
     * Holds the most recent delete/report menu; each selection of type 1 creates a new dialog and
     * replaces this reference.
     */
    private Dialog_Comment_Posts callingPicturess;
    private Entity_Comment comment = null;

    /**
     * The listener argument is not stored; only the context and the post whose comments are shown
     * are kept.
     */
    public Dialog_Comment_VlogTextContent(Context context,
                                          Entity_Vlog postsBean,
                                          OnItemSelectedListener mListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        mainPosts = postsBean;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void setContentLayout() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtextcontent, null);
        view.setAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in));
        setContentView(view);

        Window mWindow = getWindow();
        // 返回一个Wind对象的LayoutParams对象
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        mWindow.setGravity(Gravity.BOTTOM);
        final DisplayMetrics metrics = mCtx.getResources().getDisplayMetrics();
        mParams.width = metrics.widthPixels * 1;
        // The window spans the full screen width and 70% of the height, anchored to the bottom; a
        // screen 2400 px tall gives a dialog 1680 px tall.
        mParams.height = (int) (metrics.heightPixels * 0.7);
        mWindow.setAttributes(mParams);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        /*文本评论数*/
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);
        /*内容列表*/
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);
        /*文字评论*/
        ll_comment_textMessage = findViewById(R.id.ll_comment_textMessage);
        // Drawable alpha runs from 0 to 255, so 15 leaves the input bar's background almost
        // transparent.
        ll_comment_textMessage.getBackground().setAlpha(15);

        smart_conversation = findViewById(R.id.smart_conversation);
        smart_conversation.setPrimaryColorsId(R.color.color_470783, R.color.white);
        /*数据适配器*/
        adapter_commentList = new Adapter_VlogContent_commentList(mCtx);
        dialog_vlogTogether_content.setAdapter(adapter_commentList);

        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);
        btn_comment_textMessageSend = findViewById(R.id.btn_comment_textMessageSend);
        edit_comment_textMessage = findViewById(R.id.edit_comment_textMessage);
    }

    /**
     * The first load runs while page_Num is still 1, so its reply clears and fills the list.
     */
    @Override
    protected void initData() {
        // 开始请求话题评论列表
        questionCommentRequest(20);
    }

    @Override
    protected void initListener() {
        smart_conversation.setOnRefreshListener(this);
        smart_conversation.setOnLoadMoreListener(this);
        dialog_vlogTogether_cancel.setOnClickListener(this);
        btn_comment_textMessageSend.setOnClickListener(this);

        /*评论区域点击操作事件*/
        adapter_commentList.setSelectedListener(new Adapter_VlogContent_commentList.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int selectType, Object bean) {
                final Entity_Comment commentBean = (Entity_Comment) bean;
                // Only selection type 1 opens the action menu; other types and null beans are
                // ignored, and false is returned in every case.
                if (commentBean != null && selectType == 1) {
                    Entity_User userInfo = VCApplication.getInstance().getUserEntity();
                    LogManager.i("parentId== " + commentBean.getQuestionCommentId());
                    String itemName = "举报";
                    if (userInfo != null) {
                        // Delete is offered only when the logged-in user wrote the comment;
                        // otherwise, including when nobody is logged in, the menu offers report.
                        if (userInfo.getUserId() == commentBean.getUserId()) {
                            itemName = "删除";
                        }
                    }
                    // 创建删除/举报操作弹窗
                    callingPicturess = new Dialog_Comment_Posts(mCtx, itemName, "", "", "");
                    // The chosen action is matched against the same two labels set above, so
                    // changing a label means changing its branch here too.
                    callingPicturess.setAllSoClick(action -> {
                        if (action.equals("删除")) {
                            LogManager.i("删除");
                            deleteCommentById(commentBean.getQuestionCommentId());
                        } else if (action.equals("举报")) {
                            reportNotify(commentBean.getQuestionCommentId(), "question_comment");
                        }
                    });
                    callingPicturess.show();
                }
                return false;
            }
        });
        /* 聊天用户头像点击事件监听*/
        adapter_commentList.setHideListener(new Adapter_VlogContent_commentList.OnItemHideListener() {
            @Override
            public void onItemHidelistener(long UserID) {
                LogManager.i("点击了头像接收事件" + UserID);
                // A positive user id opens that user's home page; zero or a negative id opens the
                // login screen for a result with request code 1010 and login type 11.
                if (UserID > 0) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setUserID(UserID);
                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, carryData);
                } else {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setLoginType(11);
                    IntentData.startNewActivityForResult(mCtx,
                            Act_Union_Login.class, carryData, 1010);
                }
            }
        });
        /*点赞监听*/
        adapter_commentList.setFabulousListener((CommentBean, position) ->
                requestSubjectLikeList(CommentBean.getQuestionCommentId(), position,
                        2));
        /*回复评论监听*/
        adapter_commentList.setReplyListener((position, operationType, bean) -> {
            final Entity_Comment commentBean = (Entity_Comment) bean;
            // Only comments with a positive id can be replied to; this sets comment_parentId, so
            // the next send goes out as a reply to that comment.
            if (commentBean != null && commentBean.getQuestionCommentId() > 0) {
                showTextCommentModular(commentBean);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_vlogTogether_cancel:
                dismiss();
                break;
            case R.id.btn_comment_textMessageSend:
                // 回复文字信息
                final String textComment = edit_comment_textMessage.getText().toString();
                // Blank input does nothing. Otherwise the text only goes to the sensitive-word
                // check here, and the post is made from that check's callback.
                if (StringUtil.isNotBlank(textComment)) {
                    filterTextReplyContent(textComment);
                }
                break;
        }
    }

    /*结束刷新和加载动画*/
    private void stopLoading() {
        if (smart_conversation != null) {
            // Ends both the refresh and the load-more animation, whichever one started the
            // request.
            smart_conversation.finishRefresh();
            smart_conversation.finishLoadMore();
        }
    }

    /*重绘主界面*/
    private void redrawFragment() {
        stopLoading();
        // The list can still be null when the first response had no data; an empty list is passed
        // instead so the adapter shows no rows.
        if (commentListBean == null) {
            commentListBean = new ArrayList<>();
        }
        LogManager.i("文本回复内容" + commentListBean.size());
        // The full list is passed every time, and the second argument is 0 in every call in this
        // class.
        adapter_commentList.setNewData(commentListBean, 0);
    }

    /**
     * 设置文本信息评论
     */
    private void showTextCommentModular(Entity_Comment commentBean) {
        if (commentBean != null) {
            LogManager.d("回复评论：" + commentBean.getNickName());
            // Only a non-null comment changes comment_parentId; the null branch keeps whatever
            // reply target was set before.
            comment_parentId = commentBean.getQuestionCommentId();
            edit_comment_textMessage.setHint("回复: " + commentBean.getNickName());
        } else {
            LogManager.d("回复主贴");
            edit_comment_textMessage.setHint("回复: ");
        }
        ll_comment_textMessage.setVisibility(View.VISIBLE);

        edit_comment_textMessage.setFocusable(true);
        edit_comment_textMessage.setFocusableInTouchMode(true);
        // 请求获得焦点
        edit_comment_textMessage.requestFocus();
        edit_comment_textMessage.findFocus();

        // 显示弹出焦点
        InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which
        // hideTextCommentModular does after each post attempt.
        inputManager.showSoftInput(edit_comment_textMessage, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏文本信息评论
     */
    private void hideTextCommentModular() {
        // Runs on every outcome of a post, whether success, failure or timeout, so the box is
        // emptied each time. comment_parentId is left as it is, so a retry after a failure still
        // replies to the same comment.
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_comment_textMessage.getWindowToken(), 0);
        edit_comment_textMessage.setText("");
        edit_comment_textMessage.setHint("说点什么吧...");
        edit_comment_textMessage.clearFocus();
    }

    /**
     * 请求获取话题评论列表信息
     */
    private void questionCommentRequest(final int postsType) {
        LogManager.i("刷新的是全部列表");
        final Network_QuestionComment_Request httpRequestData = new Network_QuestionComment_Request();
        httpRequestData.setQuestionId(mainPosts.getQuestionId());
        httpRequestData.setOrderType(postsType);
        httpRequestData.setPageNum(page_Num);
        httpRequestData.setIpId(Long.parseLong("0"));
        RequestManager.getInstance().requestListDataByPost(mCtx, httpRequestData, Entity_Comment.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String jsonData) {
                // A null response or null data skips the list and counter update but still
                // redraws, which stops the loading animation.
                if (response != null && response.getData() != null) {
                    List<Entity_Comment> oldData = JSON.parseArray(JSON.toJSONString(response.getData()),
                            Entity_Comment.class);
                    // An empty page leaves page_Num unchanged, so the next load-more asks for the
                    // same page again, and tells that there is nothing more.
                    if (oldData != null) {
                        if (commentListBean == null) {
                            commentListBean = new ArrayList<>();
                        }
                        // Page 1 means a fresh load, so the list is cleared first and a refresh or
                        // reload does not duplicate rows. For example, after two pages page_Num is
                        // 3; a pull-down sets it to 1, this reply clears and refills the list, and
                        // page_Num becomes 2.
                        if (page_Num <= 1) {
                            commentListBean.clear();
                        }
                        if (oldData != null && oldData.size() > 0) {
                            page_Num++;
                            commentListBean.addAll(oldData);
                        } else {
                            ToastUtils.toastLongMsg(mCtx, "没有新的话题了~");
                        }
                    }
                    // The header count comes from the response's total count, not from the number
                    // of rows loaded so far.
                    tv_vlogTogether_scriptNum.setText("全部评论(" + response.getCount() + ")");
                }
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String jsonData) {
                // Failure and timeout leave page_Num and the list unchanged, so the next load asks
                // for the same page again.
                stopLoading();
            }

            @Override
            public void onTimeOut() {
                stopLoading();
            }
        }, true, true, true);
    }

    /*下拉刷新监听*/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 before the request makes its reply clear the list instead of appending to
        // it.
        page_Num = 1;
        questionCommentRequest(20);
    }

    /*上拉加载监听*/
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page_Num was already advanced by the last non-empty page, so this asks for the page
        // after it.
        questionCommentRequest(20);
    }

    /**
     * The text is encoded before the check. If the check fails or times out, nothing is posted, no
     * message is shown and the text stays in the box.
     */
    private void filterTextReplyContent(String content) {
        Network_SensitiveWord_Request networkSensitiveWordRequest =
                new Network_SensitiveWord_Request();
        networkSensitiveWordRequest.setWd(EncryptDecryptUtils.encode(content));
        RequestManager.getInstance().requestComDataByGet(mCtx, networkSensitiveWordRequest, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String jsonData) {
                LogManager.i("敏感词汇过滤 " + response.getData());
                // A data value of 10 blocks the send and keeps the text in the box; any other
                // value goes on to the post.
                if (((int) response.getData()) == 10) {
                    LogManager.e("输入内容包含敏感词汇!");
                    ToastUtils.toastLongMsg(mCtx, "输入内容包含敏感词汇!");
                    return;
                }
                // 提交文本评论
                questionCommentAddNewRequest(mainPosts.getQuestionId(), comment_parentId);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String jsonData) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }

    /**
     * 新的话题评论接口（点击评论）
     */
    private void questionCommentAddNewRequest(long questionId, long parentId) {
        LogManager.i("帖子id " + mainPosts.getQuestionId());
        final Network_QuestionCommentAdd_New_Request httpRequestData = new Network_QuestionCommentAdd_New_Request();
        httpRequestData.setQuestionId(questionId);
        // The parent id is set only when it is positive, so 0 sends a top-level comment.
        if (parentId > 0) {
            httpRequestData.setParentId(parentId);
        }
        // The box is read again here, trimmed, rather than reusing the string that passed the
        // check, so this is the text that gets posted.
        httpRequestData.setContent(edit_comment_textMessage.getText().toString().trim());
        RequestManager.getInstance().requestComDataByPost(mCtx, httpRequestData, Entity_Comment.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String jsonData) {
                // On every outcome the keyboard is hidden and the box is cleared before anything
                // else.
                hideTextCommentModular();
                /*重新更新评论*/
                final Entity_Comment commentAddNewBean = (Entity_Comment) tClass;
                // With a null result the reply target and page are not reset and the list is not
                // reloaded, even though the box has already been cleared.
                if (commentAddNewBean != null) {
                    LogManager.i("评论成功 " + commentAddNewBean.getContent());
                    // The success toast appears only for status 200; the reset and reload below
                    // run for any non-null result.
                    if (commentAddNewBean.getCommentStatus() == 200) {
                        ToastUtil.toastShortMessage("回复成功");
                    }
                    comment_parentId = 0;
                    comment = null;
                    // Back to page 1, so the reload replaces the list and the new comment shows
                    // wherever the server places it.
                    page_Num = 1;
                    // 刷新当前评论列表
                    questionCommentRequest(20);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String jsonData) {
                hideTextCommentModular();
            }

            @Override
            public void onTimeOut() {
                hideTextCommentModular();
            }
        }, true, true, true);
    }

    /**
     * 根据评论id删除评论信息
     */
    private void deleteCommentById(final long questionCommentId) {
        final Network_CommentDelete_Request httpRequestData = new Network_CommentDelete_Request();
        httpRequestData.setQuestionCommentId(questionCommentId);
        RequestManager.getInstance().requestComDataByGet(mCtx, httpRequestData,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object bean, String jsonData) {
                        LogManager.i("删除评论成功");
                        // Removes the entry with this comment id. The adapter is then given the
                        // whole list again.
                        for (int i = 0; i < commentListBean.size(); i++) {
                            // Only the first row with this id is removed. If no row matches, the
                            // list stays as it was but is still handed to the adapter.
                            if (commentListBean.get(i).getQuestionCommentId() == questionCommentId) {
                                commentListBean.remove(i);
                                break;
                            }
                        }
                        adapter_commentList.setNewData(commentListBean, 0);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object bean, String apiException) {
                    }

                    @Override
                    public void onTimeOut() {
                        // 网络请求超时的情况下
                    }
                }, true, true, true);
    }

    /**
     * 对于帖子/评论的举报入口
     *
     * @param questionCommentId - the Comment id
     */
    private void reportNotify(final long questionCommentId, final String topicTypeBean) {
        Entity_User user_info = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request httpRequestData = new Network_SubmitAccusation_Request();
        // The relation type and id say what is reported; from the menu the type is always the
        // comment type passed in.
        httpRequestData.setRelationType(topicTypeBean);
        httpRequestData.setRelationId(questionCommentId);
        httpRequestData.setContent(topicTypeBean);
        // A user id of 0 is sent when nobody is logged in.
        httpRequestData.setUserId(user_info != null ? user_info.getUserId() : 0L);
        httpRequestData.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null,
                System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(mCtx, httpRequestData,
                Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object systemMessageBean,
                                          String jsonData) {
                        // Only success shows the thank-you toast; failure and timeout show
                        // nothing.
                        ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object bean, String apiException) {
                    }

                    @Override
                    public void onTimeOut() {
                        // 网络请求超时的情况下
                    }
                }, true, true);
    }

    /**
     * 评论点赞/取消点赞
     */
    private void requestSubjectLikeList(long questionId, final int position, final int status) {
        // An id of 0 or less is ignored, and no request is sent.
        if (questionId <= 0) {
            return;
        }
        final Network_QuestionLike_Request httpRequestData = new Network_QuestionLike_Request();
        // Only status 2 or 4 puts the comment id on the request; any other status sends the
        // request without it.
        if (status == 2 || status == 4) {
            LogManager.i("回复点赞id  " + questionId);
            httpRequestData.setQuestionCommentId(questionId);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, httpRequestData, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object tClass, String jsonData) {
                final Entity_SubjectPosts_Like subjectPostsLike = (Entity_SubjectPosts_Like) tClass;
                // Only status 2 updates the local row: a liked value of 0 becomes 1, any other
                // value becomes 0, and the adapter is then refreshed. position is the adapter
                // position at tap time and indexes commentListBean directly.
                if (status == 2) {
                    // 判断是已经点过赞
                    int commentLike = commentListBean.get(position).getLiked() == 0 ? 1 : 0;
                    commentListBean.get(position).setLiked(commentLike);
                    adapter_commentList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object tClass, String jsonData) {
            }

            @Override
            public void onTimeOut() {
                // 网络请求超时的情况下
            }
        }, false, false, true);
    }
}
