/*
 * Shows a bottom sheet listing the comments on one selfie video, fetched in pages of 10. From the
 * list the user can reply, like, delete their own comment, report someone else's, or open a
 * commenter's profile. Comments accumulate in commentListBean, and redrawFragment hands the whole
 * list to the adapter. page_Num tracks the next page to fetch, and comment_parentId tracks the
 * comment being replied to. A reply first passes a sensitive-word check, is then posted, and on
 * success the list reloads from page 1 and the optional listener is told. initListener relies on
 * the views and adapter created in initView.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.calnonor.app.datamodel.AvatarCaptureVideoCommentResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.Entity_AllCurrency;
import com.calnonor.app.datamodel.Entity_SubjectPosts_Like;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_AddComment;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_ModifyComment;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectCommentList;
import com.calnonor.app.networkutils.networkmodel.Network_SensitiveWord_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.conversation.dialog.Dialog_Comment_Posts;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.ui.modelling.adapter.Adapter_Capture_commentList;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.utils.EncryptDecryptUtils;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评论列表弹窗
 */
public class Dialog_Capture_PlayVideoComment extends Base_Dialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Used to inflate the layout, reach the input method service, build requests, show toasts and
     * start activities.
     */
    private final Context mCtx;
    private AppCompatTextView tv_vlogTogether_scriptNum;
    private RecyclerView dialog_vlogTogether_content;
    private RelativeLayout dialog_vlogTogether_cancel;

    private LinearLayout ll_comment_textMessage;
    private SmartRefreshLayout smart_conversation;

    //评论编辑框
    private AppCompatButton btn_comment_textMessageSend;
    private AppCompatEditText edit_comment_textMessage;

    /**
     * One-based number of the next page to request. It advances only when a page returns at least
     * one comment, and refresh or a successful post resets it to 1. For example, after pages 1 and
     * 2 both return comments it holds 3.
     */
    private int page_Num = 1;

    /*** 视频的主评论ID */
    private long comment_parentId;

    private Adapter_Capture_commentList adapter_commentList;
    /**
     * The action sheet opened by the most recent long-press style selection; each selection
     * replaces it with a new one.
     */
    private Dialog_Comment_Posts callingPicturess;
    /**
     * Optional; when it is null, a successful post notifies nobody.
     */
    private OnItemSelectedListener itemSelectedListeners;
    /**
     * The adapter receives this list through setNewData. Delete removes entries by comment ID.
     */
    private List<AvatarCaptureVideoCommentResponse> commentListBean = new ArrayList<>();
    /**
     * The video whose comments are shown; its selfie ID is the serviceId used both to list and to
     * post comments.
     */
    private final AvatarSelfieDetailResponse avatarAiChatVideoDetailResponse;

    public Dialog_Capture_PlayVideoComment(@NonNull Context context,AvatarSelfieDetailResponse avatarAiChatVideoDetailResponse) {
        super(context, R.style.dialog_Translucent);
        mCtx = context;
        this.avatarAiChatVideoDetailResponse = avatarAiChatVideoDetailResponse;
    }

    public void setVideoListener(OnItemSelectedListener videoListener) {
        this.itemSelectedListeners = videoListener;
    }

    @Override
    protected void setContentLayout() {
        // Inflated with a null root, so the sheet's size comes from the window attributes set
        // below rather than the layout's root params.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtextcontent, null);

        Animation inAnim = AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in);
        view.setAnimation(inAnim);
        setContentView(view);
        Window window = getWindow();
        // Bottom gravity together with the push-in animation makes the sheet rise from the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        double dialogHeight = 0.7;
        // Worked example: on a 1080x2400 screen the sheet is 1080 wide and (int)(2400 * 0.7) =
        // 1680 tall.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * dialogHeight);
        window.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);

        ll_comment_textMessage = findViewById(R.id.ll_comment_textMessage);
        // Alpha 15 out of 255 leaves the reply bar's background almost transparent.
        ll_comment_textMessage.getBackground().setAlpha(15);

        smart_conversation = findViewById(R.id.smart_conversation);
        smart_conversation.setPrimaryColorsId(R.color.color_470783, R.color.white);
        // The adapter must exist before initListener, which attaches all of the item callbacks to
        // it.
        adapter_commentList = new Adapter_Capture_commentList(mCtx);
        dialog_vlogTogether_content.setAdapter(adapter_commentList);

        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);

        btn_comment_textMessageSend = findViewById(R.id.btn_comment_textMessageSend);
        edit_comment_textMessage = findViewById(R.id.edit_comment_textMessage);
    }

    @Override
    protected void initData() {
        // The first load uses page_Num 1, so it replaces whatever the list holds.
        network_selectCommentList();
    }

    @Override
    protected void initListener() {
        smart_conversation.setOnRefreshListener(this);
        smart_conversation.setOnLoadMoreListener(this);

        dialog_vlogTogether_cancel.setOnClickListener(this);
        btn_comment_textMessageSend.setOnClickListener(this);

        adapter_commentList.setSelectedListener(new Adapter_Capture_commentList.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object o) {
                final AvatarCaptureVideoCommentResponse commentList = (AvatarCaptureVideoCommentResponse) o;
                // Only type 1 opens the action sheet. The label is "删除" when the signed-in user
                // wrote the comment and "举报" otherwise, and the clicked label string then picks
                // the action.
                if (commentList != null && type == 1) {
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if (commentList.getAvatarCommentId() != null) {
                        LogManager.i("parentId== " + commentList.getAvatarCommentId());
                    }
                    String actionLabel = "举报";
                    if (user != null && user.getUserId() == commentList.getUserId()) {
                        actionLabel = "删除";
                    }
                    callingPicturess = new Dialog_Comment_Posts(mCtx, actionLabel, "", "", "");
                    // The lambda captures this comment, so the action acts on the comment that was
                    // selected even if the list reloads while the sheet is open.
                    callingPicturess.setAllSoClick(clicked -> {
                        if (clicked.equals("删除")) {
                            LogManager.i("删除");

                            deleteCommentById(commentList.getAvatarCommentId(), commentList.getComment());
                        } else if (clicked.equals("举报")) {
                            // Reports are filed under the relation type "question_comment" with
                            // the comment ID as the relation ID.
                            reportNotify(commentList.getAvatarCommentId(), "question_comment");
                        }
                    });
                    callingPicturess.show();
                }
                return false;
            }
        });

        adapter_commentList.setHideListener(new Adapter_Capture_commentList.OnItemHideListener() {
            @Override
            public void onItemHidelistener(long position) {
                // The value received is treated as a user ID. A positive value opens that user's
                // home page; zero or a negative value opens login with type 11 and request code
                // 1010.
                LogManager.i("点击了头像接收事件" + position);

                if (position > 0) {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setUserID(position);
                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, intentData);
                } else {
                    BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                    intentData.setLoginType(11);
                    IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, intentData, 1010);
                }
            }
        });

        // Type 2 makes requestSubjectLikeList put the comment ID into the request as a question
        // comment ID.
        adapter_commentList.setFabulousListener((mTheatreReplyList, position) ->
                requestSubjectLikeList(mTheatreReplyList.getAvatarCommentId(), position, 2));
        adapter_commentList.setReplyListener((position1, type, item) -> {
            AvatarCaptureVideoCommentResponse replyList = (AvatarCaptureVideoCommentResponse) item;
            if (replyList != null) {
                // Only comments with a positive ID open the reply bar, and that ID becomes the
                // parent for the next post.
                if (replyList.getAvatarCommentId() > 0) {
                    showTextCommentModular(replyList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_vlogTogether_cancel:

                //关闭弹窗
                dismiss();
                break;
            case R.id.btn_comment_textMessageSend:
                //回复内容对象

                String strContent = edit_comment_textMessage.getText().toString();

                // Blank input does nothing. Any other text goes through the sensitive-word check
                // before it can be posted.
                if (StringUtil.isNotBlank(strContent)) {
                    //网络发送文本评论内容
                    filterTextReplyContent(strContent);
                }
                break;
        }
    }

    /**
     * Both finish calls are made because either a pull-to-refresh or a load-more may have started
     * the request. The null check covers calls made before initView has run.
     */
    private void stopLoading() {
        if (smart_conversation != null) {
            smart_conversation.finishRefresh();
            smart_conversation.finishLoadMore();
        }
    }

    /**
     * Loading indicators stop before the list is pushed. The adapter receives the full accumulated
     * list, not just the newest page.
     */
    private void redrawFragment() {
        stopLoading();

        LogManager.i("文本回复内容" + commentListBean.size());
        adapter_commentList.setNewData(commentListBean, 0);
    }

    /*** 展示回复评论模块*/
    private void showTextCommentModular(AvatarCaptureVideoCommentResponse replyList) {
        if (replyList != null) {
            LogManager.d("回复评论：" + replyList.getUserName());
            comment_parentId = replyList.getAvatarCommentId();
            edit_comment_textMessage.setHint("回复: " + replyList.getUserName());
        } else {
            LogManager.d("回复主贴");
            edit_comment_textMessage.setHint("回复: ");
        }


        ll_comment_textMessage.setVisibility(View.VISIBLE);
        //顯示光標
        edit_comment_textMessage.setFocusable(true);
        edit_comment_textMessage.setFocusableInTouchMode(true);
        edit_comment_textMessage.requestFocus();
        edit_comment_textMessage.findFocus();

        //顯示軟件盤
        InputMethodManager manager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(edit_comment_textMessage, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Hides the keyboard and resets the text and hint, but leaves the reply bar visible and
     * comment_parentId untouched. Only a successful post clears the parent, so after a failed post
     * the next send still replies to the same comment.
     */
    private void hideTextCommentModular() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_comment_textMessage.getWindowToken(), 0);
        edit_comment_textMessage.setText("");
        edit_comment_textMessage.setHint("说点什么吧...");
        edit_comment_textMessage.clearFocus();
    }

    /*************************************************************************************************/
    //描述：网络请求
    /*************************************************************************************************/
    private void network_selectCommentList() {
        LogManager.i("刷新的是全部列表");

        // Lists comments with serviceType 2 and page size 10 for the current page_Num. A null or
        // empty page leaves page_Num as it was, and an empty first page clears the list. Loading is
        // still stopped.
        Network_SelectCommentList request = new Network_SelectCommentList();
        request.setServiceId(avatarAiChatVideoDetailResponse.getAvatarSelfieId());
        request.setServiceType(2);
        request.setPageSize(10);
        request.setPageNum(page_Num);

        RequestManager.getInstance().requestListDataByGet(mCtx, request, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                if (response != null) {
                    if (response.getData() != null) {
                        // getData() returns an untyped object, so it is serialized back to JSON
                        // and parsed into a typed list of comments.
                        String dataString = JSON.toJSONString(response.getData());
                        List<AvatarCaptureVideoCommentResponse> comments = JSON.parseArray(dataString, AvatarCaptureVideoCommentResponse.class);
                        if (comments != null) {
                            if (commentListBean == null) {
                                commentListBean = new ArrayList<>();
                            }


                            // Example: a refresh sets page_Num to 1, so old comments are cleared
                            // before page 1 is added; a load-more with page_Num 3 appends to the
                            // existing list.
                            if (page_Num <= 1) {
                                commentListBean.clear();
                            }
                            if (comments != null && comments.size() > 0) {
                                page_Num = page_Num + 1;
                                commentListBean.addAll(comments);
                            } else {
                                ToastUtils.toastLongMsg(mCtx, "没有新的评论了~");
                            }

                        }
                        // The count is the number of comments loaded so far, not a total from the
                        // server; two full pages show 全部评论(20).
                        tv_vlogTogether_scriptNum.setText("全部评论(" + commentListBean.size() + ")");
                    }
                }

                // Runs even when the response or its data is null, so the spinner always stops and
                // the adapter is refreshed.
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {
                // A failure or timeout leaves both the list and page_Num unchanged, so a retry
                // requests the same page again.
                stopLoading();
            }

            @Override
            public void onTimeOut() {
                stopLoading();
            }
        }, true, true, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success handler clear the list before it adds the fresh
        // page.
        page_Num = 1;
        network_selectCommentList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page stored in page_Num, which already points past the last page that
        // returned comments.
        network_selectCommentList();
    }

    private void filterTextReplyContent(String textContent) {

        Network_SensitiveWord_Request request = new Network_SensitiveWord_Request();
        // The text is encoded with EncryptDecryptUtils before it is sent as the wd parameter.
        request.setWd(EncryptDecryptUtils.encode(textContent));

        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                LogManager.i("敏感词汇过滤 " + response.getData());

                // This assumes the data is an Integer. A value of 10 shows a message and nothing
                // is posted; otherwise the comment goes to the current reply target.
                int flag = (int) response.getData();
                //10 表示包含敏感词
                if (flag == 10) {
                    LogManager.e("输入内容包含敏感词汇!");
                    ToastUtils.toastLongMsg(mCtx, "输入内容包含敏感词汇!");
                    return;
                }
                // The posted text is read from the edit box again, not taken from the string that
                // was checked. A comment_parentId of 0 posts a top-level comment.
                network_addComment(avatarAiChatVideoDetailResponse.getAvatarSelfieId(), comment_parentId);
            }

            // On failure or timeout nothing is posted, and the typed text stays in the box.
            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);
    }

    private void network_addComment(long id, long commentId) {

        Network_AddComment request = new Network_AddComment();
        request.setServiceId(id);
        request.setServiceType(2);
        // The refer ID is set only when positive, so a parent of 0 leaves it unset and the comment
        // attaches to the video itself.
        if (commentId > 0) {
            request.setReferCommentId(commentId);
        }
        // Trimmed here, so leading and trailing spaces are dropped from the posted comment.
        request.setComment(edit_comment_textMessage.getText().toString().trim());
        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The input is cleared on success, failure and timeout alike.
                hideTextCommentModular();
                AvatarCaptureVideoCommentResponse info = (AvatarCaptureVideoCommentResponse) responseSupport;
                // The reply target and paging are reset, and the list reloaded, only when the
                // response parses into a comment.
                if (info != null) {

                    LogManager.i("评论成功 " + info.getComment());

                    if (itemSelectedListeners != null) {
                        itemSelectedListeners.disMiss();
                    }

                    comment_parentId = 0L;
                    page_Num = 1;
                    network_selectCommentList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {
                hideTextCommentModular();
            }

            @Override
            public void onTimeOut() {
                hideTextCommentModular();
            }
        }, true, true, true);
    }

    /**
     * Flag 1 on the modify request marks the comment for deletion. The entry is removed from the
     * list by its comment ID, so the list may have changed since the sheet was opened.
     */
    private void deleteCommentById(long id, String comment) {
        Network_ModifyComment request = new Network_ModifyComment();
        request.setAvatarCommentId(id);
        request.setComment(comment);
        request.setFlag(1);
        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                LogManager.i("删除评论成功");

                // Removes only the first entry whose ID matches. A null ID is skipped, and the
                // Long is unboxed to compare with id. If no entry matches, the list is left
                // unchanged but is still pushed to the adapter.
                for (int i = 0; i < commentListBean.size(); i++) {
                    Long cid = commentListBean.get(i).getAvatarCommentId();
                    if (cid != null && cid == id) {
                        commentListBean.remove(i);
                        break;
                    }
                }
                adapter_commentList.setNewData(commentListBean, 0);
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 举报事件
     */

    private void reportNotify(long id, String relation) {

        // A missing signed-in user gives a report with userId 0.
        Entity_User user = VCApplication.getInstance().getUserEntity();

        Network_SubmitAccusation_Request request = new Network_SubmitAccusation_Request();
        request.setRelationType(relation);
        request.setRelationId(id);
        request.setContent(relation);
        request.setUserId(user != null ? user.getUserId() : 0L);
        // This second setContent replaces the relation string set just above, so the content sent
        // is the current time formatted with DF_SIMPLE_HMS.
        request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        RequestManager.getInstance().requestComDataByGet(mCtx, request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // Only success gives feedback; failure and timeout are silent.
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }


    /*************************************************************************************************/
    //描述：点赞
    /*************************************************************************************************/
    private void requestSubjectLikeList(long questionId, int position, int type) {
        // A zero or negative comment ID sends no like request at all.
        if (questionId <= 0) {
            return;
        }
        Network_QuestionLike_Request likeRequest = new Network_QuestionLike_Request();

        // For types other than 2 or 4 the request goes out with no comment ID set; the only caller
        // shown passes 2.
        if (type == 2 || type == 4) {

            LogManager.i("回复点赞id  " + questionId);
            likeRequest.setQuestionCommentId(questionId);
        }


        RequestManager.getInstance().requestComDataByPost(mCtx, likeRequest, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The like count shown in the list is not updated here; it changes only when the
                // list is loaded again.
                Entity_SubjectPosts_Like like = (Entity_SubjectPosts_Like) responseSupport;
            }

            @Override
            public void onFailure(Response_JsonModel response, Object responseSupport, String showMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }
    /*****************************************************************************************************/
    //描述：主体 - 回调
    /*****************************************************************************************************/

    public interface OnItemSelectedListener {
        /**
         * 评论发送成功后回调
         */
        void disMiss();
    }
}
