/*
 * Shows a bottom-sheet list of the comments on one AI chat video and lets the user post comments
 * or replies, delete their own comments, report other users' comments and like comments. The list
 * is loaded ten at a time: page 1 comes from initData or a pull-to-refresh, and later pages come
 * from load-more. Every page lands in commentListBean, which redrawFragment hands to the adapter.
 * Sending runs through onClick, then the sensitive-word check, then the add request. A reply sets
 * comment_parentId before sending, and a successful post resets it and reloads from page 1.
 * page_Num, commentListBean and comment_parentId are shared by all these request callbacks.
 */
package com.calnonor.app.ui.modelling.dialog;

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
import com.calnonor.app.datamodel.AvatarAiChatVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddAiChatVideoComment;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyAiChatVideoComment;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAiChatVideoCommentList;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Ai_commentList;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click, refresh and load-more listeners itself, so initListener registers this
 * instance with the close button, the send button and the refresh layout.
 */
public class Dialog_PlayVideoComment extends Base_Dialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * The context used to inflate the layout, read display metrics, build every request, show
     * toasts and start activities.
     */
    private final Context mCtx;
    private SmartRefreshLayout smart_conversation;
    private Adapter_Ai_commentList adapter_commentList;
    private AppCompatEditText edit_comment_textMessage;
    private AppCompatTextView tv_vlogTogether_scriptNum;
    private RelativeLayout dialog_vlogTogether_cancel;
    private RecyclerView dialog_vlogTogether_content;
    private AppCompatButton btn_comment_textMessageSend;
    private LinearLayout ll_comment_textMessage;
    /**
     * Optional callback. It is told only after a comment is posted successfully, and stays null
     * unless setVideoListener is called.
     */
    private OnItemSelectedListener itemSelectedListeners;

    /**
     * One-based number of the next page to request. Refresh and a successful post set it to 1, and
     * it rises only when a non-empty page arrives.
     */
    private int page_Num = 1;
    private final AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse;
    /**
     * The comments loaded so far, in server order across pages. The adapter gets this same list
     * each time it is redrawn.
     */
    private List<AvatarAiChatVideoCommentResponse> commentListBean = new ArrayList<>();
    /**
     * Holds the most recent delete/report menu. Each long-press of type 1 replaces it with a new
     * dialog.
     */
    private Dialog_Comment_Posts callingPicturess;
    /**
     * Id of the comment being replied to. Zero means a top-level comment. It is set when a reply
     * is started and cleared only after a post succeeds.
     */
    private long comment_parentId;

    public interface OnItemSelectedListener {
        void disMiss();
    }

    /**
     * The video details are kept for the lifetime of the dialog. Their video id goes into every
     * list request and every add request.
     */
    public Dialog_PlayVideoComment(Context mCtx, AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse) {
        super(mCtx, R.style.dialog_Translucent);
        this.mCtx = mCtx;
        this.avatarAiChatVideoDetailResponse = avatarAiChatVideoDetailResponse;
    }

    public void setVideoListener(OnItemSelectedListener itemSelectedListeners) {
        this.itemSelectedListeners = itemSelectedListeners;
    }

    @Override
    protected void setContentLayout() {
        // Must run before initView, because findViewById there looks up views in the layout set
        // here.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtextcontent, null);
        view.setAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in));
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置靠下
        WindowManager.LayoutParams layoutParamsA = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the height. On a 1080×2340 screen the window becomes
        // 1080×1638.
        layoutParamsA.width = (int) (dm.widthPixels * 1.0);
        layoutParamsA.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(layoutParamsA);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);

        ll_comment_textMessage = findViewById(R.id.ll_comment_textMessage);
        // Sets the input bar's background to 15 of 255 alpha, about 6% opaque. The layout must
        // give that bar a background, or getBackground returns null.
        ll_comment_textMessage.getBackground().setAlpha(15);

        smart_conversation = findViewById(R.id.smart_conversation);
        smart_conversation.setPrimaryColorsId(R.color.color_470783, R.color.white);

        adapter_commentList = new Adapter_Ai_commentList(mCtx);
        // The adapter is attached while it is still empty. Rows appear only after the first list
        // response reaches redrawFragment.
        dialog_vlogTogether_content.setAdapter(adapter_commentList);

        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);
        btn_comment_textMessageSend = findViewById(R.id.btn_comment_textMessageSend);
        edit_comment_textMessage = findViewById(R.id.edit_comment_textMessage);
    }

    @Override
    protected void initData() {
        // Starts with whatever page_Num holds, which is 1 on a fresh dialog.
        network_selectAiChatVideoCommentList();
    }

    @Override
    protected void initListener() {
        smart_conversation.setOnRefreshListener(this);
        smart_conversation.setOnLoadMoreListener(this);
        dialog_vlogTogether_cancel.setOnClickListener(this);
        btn_comment_textMessageSend.setOnClickListener(this);

        adapter_commentList.setSelectedListener(new Adapter_Ai_commentList.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int viewType, Object returnModel) {
                if (returnModel != null) {
                    AvatarAiChatVideoCommentResponse commentReplyBean = (AvatarAiChatVideoCommentResponse) returnModel;
                    switch (viewType) {
                        // Only view type 1 opens the action dialog.
                        case 1:
                            Entity_User user = VCApplication.getInstance().getUserEntity();
                            LogManager.i("parentId== " + commentReplyBean.getAvatarAiChatVideoCommentId());
                            String deleteStr;
                            // The menu offers delete only when the logged-in user wrote the
                            // comment. With no user, or another author, it offers report instead.
                            if (user != null && user.getUserId() == commentReplyBean.getUserId().longValue()) {
                                deleteStr = "删除";
                            } else {
                                deleteStr = "举报";
                            }
                            callingPicturess = new Dialog_Comment_Posts(
                                    mCtx, deleteStr, "", "", "");
                            callingPicturess.setAllSoClick(conversationAction -> {
                                // The chosen action arrives as the same label string that was
                                // passed in, so these comparisons must match the labels above
                                // exactly.
                                if (conversationAction.equals("删除")) {
                                    LogManager.i("删除");
                                    deleteCommentById(commentReplyBean.getAvatarAiChatVideoCommentId(), commentReplyBean.getComment());
                                } else if (conversationAction.equals("举报")) {
                                    // Every report from this list is filed under the relation type
                                    // "question_comment" with the comment's id.
                                    reportNotify(commentReplyBean.getAvatarAiChatVideoCommentId(), "question_comment");
                                }
                            });
                            callingPicturess.show();
                            break;
                    }
                }
                return false;
            }
        });
        adapter_commentList.setHideListener(new Adapter_Ai_commentList.OnItemHideListener() {
            @Override
            public void onItemHidelistener(long matchDetailID) {
                LogManager.i("点击了头像接收事件" + matchDetailID);
                // A positive id opens that user's profile. Zero or a negative id is treated as not
                // logged in and opens login with type 11 and request code 1010.
                if (matchDetailID > 0) {
                    BaseIntent_CarryData passData = new BaseIntent_CarryData();
                    passData.setUserID(matchDetailID);
                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, passData);
                } else {
                    BaseIntent_CarryData passData = new BaseIntent_CarryData();
                    passData.setLoginType(11);
                    IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, passData, 1010);
                }
            }
        });
//        评论列表中点击点赞事件
        adapter_commentList.setFabulousListener((commentReplyBean, position) -> {
            // Type 2 makes requestSubjectLikeList put the id into the request's question-comment
            // field.
            requestSubjectLikeList(commentReplyBean.getAvatarAiChatVideoCommentId(), position, 2);
        });
        adapter_commentList.setReplyListener((i, viewType, returnModel) -> {
            AvatarAiChatVideoCommentResponse commentReplyBean = (AvatarAiChatVideoCommentResponse) returnModel;
            // Only a real comment, with id above zero, opens the reply box, so comment_parentId is
            // never set to zero or below here.
            if (commentReplyBean != null && commentReplyBean.getAvatarAiChatVideoCommentId() > 0) {
                showTextCommentModular(commentReplyBean);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_vlogTogether_cancel: // 关闭此对话框
                dismiss();
                break;
            case R.id.btn_comment_textMessageSend:
                // Blank input sends nothing. The text is read again after the sensitive-word
                // check, so the field must not be cleared in between.
                String textMsg = edit_comment_textMessage.getText().toString();
                if (StringUtil.isNotBlank(textMsg)) {
                    filterTextReplyContent(textMsg);
                }
                break;
        }
    }

    /**
     * 停止刷新加载
     */
    private void stopLoading() {
        // Ends both the refresh and the load-more animations, because the caller does not know
        // which gesture started the request. The null check covers callbacks that arrive before
        // initView has run.
        if (smart_conversation != null) {
            smart_conversation.finishRefresh();
            smart_conversation.finishLoadMore();
        }
    }

    /**
     * 重绘数据
     */
    private void redrawFragment() {
        stopLoading();
        LogManager.i("文本回复内容" + commentListBean.size());
        // The whole accumulated list is passed each time, whether it came from a refresh, a
        // load-more or a replacement after a reply.
        adapter_commentList.setNewData(commentListBean, 0);
    }

    /**
     * 弹出文本回复模块
     */
    private void showTextCommentModular(AvatarAiChatVideoCommentResponse commentReplyBean) {
        if (commentReplyBean != null) {
            LogManager.d("回复评论：" + commentReplyBean.getUserName());
            // Storing the parent id here is what turns the next send into a reply. When null is
            // passed, the earlier parent id is kept.
            comment_parentId = commentReplyBean.getAvatarAiChatVideoCommentId();
            edit_comment_textMessage.setHint("回复: " + commentReplyBean.getUserName());
        } else {
            LogManager.d("回复主贴");
            edit_comment_textMessage.setHint("回复: ");
        }
        // Makes the input bar visible, moves focus to the edit text and forces the soft keyboard
        // open, so the user can type straight away.
        ll_comment_textMessage.setVisibility(View.VISIBLE);
        edit_comment_textMessage.setFocusable(true);
        edit_comment_textMessage.setFocusableInTouchMode(true);
        edit_comment_textMessage.requestFocus();
        edit_comment_textMessage.findFocus();
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit_comment_textMessage, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏文本回复模块
     */
    private void hideTextCommentModular() {
        //获取InputMethodManager并隐藏
        InputMethodManager inputMethodManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the input bar's window token, then clears the text and
        // restores the default hint. It does not reset comment_parentId.
        inputMethodManager.hideSoftInputFromWindow(ll_comment_textMessage.getWindowToken(), 0);

        edit_comment_textMessage.setText("");
        edit_comment_textMessage.setHint("说点什么吧...");
        edit_comment_textMessage.clearFocus();
    }

    /**
     * 获取Ai达人评论
     */
    private void network_selectAiChatVideoCommentList() {
        LogManager.i("刷新的是全部列表");

        Network_SelectAiChatVideoCommentList commentList = new Network_SelectAiChatVideoCommentList();
        commentList.setAvatarAiChatVideoId(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId());
        // Ten comments per page. page_Num 3 asks for comments 21 to 30.
        commentList.setPageSize(10);
        commentList.setPageNum(page_Num);
        RequestManager.getInstance().requestListDataByGet(mCtx, commentList, AvatarAiChatVideoCommentResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        // When the response or its data is null, the list and the count stay as
                        // they were. redrawFragment still runs, so the spinners stop.
                        if (response != null && response.getData() != null) {
                            List<AvatarAiChatVideoCommentResponse> pageData = JSON.parseArray(JSON.toJSONString(response.getData()),
                                    AvatarAiChatVideoCommentResponse.class);
                            // Page 1 replaces the list and later pages append to it. An empty page
                            // leaves page_Num unchanged and tells that there are no more comments.
                            if (pageData != null) {
                                if (commentListBean == null)
                                    commentListBean = new ArrayList<>();
                                // Clearing happens only when page 1 has actually arrived, so the
                                // old rows stay visible until the new page replaces them.
                                if (page_Num <= 1)
                                    commentListBean.clear();

                                if (pageData != null && pageData.size() > 0) {
                                    // For example, page 1 with 10 items makes page_Num 2 and the
                                    // list 10 long. Page 2 with 3 items makes page_Num 3 and the
                                    // list 13 long. An empty page 3 then shows the toast and
                                    // leaves page_Num at 3.
                                    page_Num++;
                                    commentListBean.addAll(pageData);
                                } else {
                                    ToastUtils.toastLongMsg(mCtx, "没有新的评论了~");
                                }
                            }
                            // The title counts the comments loaded so far, not the server's total.
                            tv_vlogTogether_scriptNum.setText("全部评论(" + commentListBean.size() + ")");
                        }
                        redrawFragment();
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        // On failure or timeout only the spinners stop. The list and page_Num stay
                        // as they were, so the same page can be requested again.
                        stopLoading();
                    }

                    @Override
                    public void onTimeOut() {
                        stopLoading();
                    }
                }, true, true, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the success handler clears the list before adding the fresh page.
        page_Num = 1;
        network_selectAiChatVideoCommentList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the current page_Num, which already points past the last page that arrived.
        network_selectAiChatVideoCommentList();
    }

    /**
     * 评论敏感词汇过滤
     */
    private void filterTextReplyContent(String mainCommentTxt) {
        Network_SensitiveWord_Request sensitiveWordMode = new Network_SensitiveWord_Request();
        // The raw text is encoded before it goes into the query.
        sensitiveWordMode.setWd(EncryptDecryptUtils.encode(mainCommentTxt));
        RequestManager.getInstance().requestComDataByGet(mCtx, sensitiveWordMode, Entity_AllCurrency.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        LogManager.i("敏感词汇过滤 " + response.getData());
                        // The result must be an Integer. A value of 10 shows a message and nothing
                        // is posted.
                        int wordState = (Integer) response.getData();
                        if (wordState == 10) {
                            LogManager.e("输入内容包含敏感词汇!");
                            ToastUtils.toastLongMsg(mCtx, "输入内容包含敏感词汇!");
                            return;
                        }
                        // When the check passes, the comment is posted under this video with
                        // comment_parentId, which is zero for a top-level comment.
                        network_addAiChatVideoComment(avatarAiChatVideoDetailResponse.getAvatarAiChatVideoId(), comment_parentId);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);
    }

    /**
     * 添加评论
     */
    private void network_addAiChatVideoComment(long avatarAiChatVideoId, long referCommentId) {
        Network_AddAiChatVideoComment request = new Network_AddAiChatVideoComment();
        request.setAvatarAiChatVideoId(avatarAiChatVideoId);
        // A parent id of zero or below is left out of the request, so the server receives a
        // top-level comment.
        if (referCommentId > 0) {
            request.setReferCommentId(referCommentId);
        }
        // The text is read from the field at this moment and trimmed, so what gets posted is the
        // field's current content, not the text that was checked.
        request.setComment(edit_comment_textMessage.getText().toString().trim());
        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarAiChatVideoCommentResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        // The input is cleared before the result is examined, so a success without
                        // a returned comment also empties the box.
                        hideTextCommentModular();
                        AvatarAiChatVideoCommentResponse commentModel = (AvatarAiChatVideoCommentResponse) extendResult;
                        if (commentModel != null) {
                            LogManager.i("评论成功 " + commentModel.getComment());
                            if (itemSelectedListeners != null) {
                                // The callback fires before the reload, once the server has
                                // returned the new comment.
                                itemSelectedListeners.disMiss();
                            }
                            // Clearing the parent id means the next send is top-level unless
                            // another reply is started. Reloading from page 1 shows the new
                            // comment in server order.
                            comment_parentId = 0;
                            page_Num = 1;
                            network_selectAiChatVideoCommentList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        // On failure or timeout the typed text is also cleared, and
                        // comment_parentId keeps the comment that was being replied to.
                        hideTextCommentModular();
                    }

                    @Override
                    public void onTimeOut() {
                        hideTextCommentModular();
                    }
                }, true, true, true);
    }

    /**
     * 删除评论
     */
    private void deleteCommentById(long avatarAiChatVideoCommentId, String comment) {
        Network_ModifyAiChatVideoComment modifyCommentModel = new Network_ModifyAiChatVideoComment();
        modifyCommentModel.setAvatarAiChatVideoCommentId(avatarAiChatVideoCommentId);
        modifyCommentModel.setComment(comment);
        // Deletion is a modify request with flag 1, and it carries the comment's current text.
        modifyCommentModel.setFlag(1);

        RequestManager.getInstance().requestComDataByPost(mCtx, modifyCommentModel, AvatarAiChatVideoCommentResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        LogManager.i("删除评论成功");
                        // The entry is found by its comment id, so the list may have changed
                        // since the menu was opened.
                        for (int i = 0; i < commentListBean.size(); i++) {
                            if (commentListBean.get(i).getAvatarAiChatVideoCommentId() == avatarAiChatVideoCommentId) {
                                commentListBean.remove(i);
                                break;
                            }
                        }
                        // The adapter is refreshed even when no entry matched, for example after a
                        // refresh had already removed it. The title count is not updated here.
                        adapter_commentList.setNewData(commentListBean, 0);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 举报
     */
    private void reportNotify(long accusationId, String accusationType) {
        Entity_User user = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType(accusationType);
        request.setRelationId(accusationId);
        request.setContent(accusationType);
        // With no logged-in user, 0 is sent as the user id.
        request.setUserId(user != null ? user.getUserId() : 0L);
        // This second setContent replaces the type string set above. The request carries the
        // current time, formatted with DF_SIMPLE_HMS, as its content.
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(),
                TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Network_GetTheatreDetail_Response.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        // Only success gives feedback. A failure or timeout shows nothing.
                        ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true);
    }

    /**
     * 用户点赞
     */
    private void requestSubjectLikeList(long questionConmentId, int position, int typeName) {
        // An id of zero or below sends no request.
        if (questionConmentId <= 0) {
            return;
        }
        Network_QuestionLike_Request provideLike = new Network_QuestionLike_Request();
        // Only types 2 and 4 set the comment id. Any other type would send the request without
        // one.
        if (typeName == 2 || typeName == 4) {
            LogManager.i("回复点赞id  " + questionConmentId);
            provideLike.setQuestionCommentId(questionConmentId);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, provideLike, Entity_SubjectPosts_Like.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {
                        Entity_SubjectPosts_Like newOrderEntity = (Entity_SubjectPosts_Like) extendResult;
                    }

                    @Override
                    public void onFailure(Response_JsonModel response, Object extendResult, String responseHeaderMsg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, false, true);
    }
}
