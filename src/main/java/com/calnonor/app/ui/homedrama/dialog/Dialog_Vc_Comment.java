/*
 * Shows a bottom-anchored dialog with a paged list of comments for one item id (avatarScriptId,
 * service type 7), and lets the user post top-level comments or replies, delete or report a
 * comment, like a comment, or open a commenter's profile. initData loads page 1, pull-to-refresh
 * resets paging and reloads, and load-more requests the next page. Every fetch goes through
 * network_selectCommentList, which merges rows into commentListBean and re-binds the adapter.
 * Sending first runs the text through a sensitive-word request, then posts it with
 * comment_parentId as the reply target, and on success reloads page 1. page_Num, commentListBean
 * and comment_parentId are shared across these callbacks, so each step relies on the values the
 * previous step left behind.
 */
package com.calnonor.app.ui.homedrama.dialog;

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
import com.calnonor.app.datamodel.AvatarCaptureVideoCommentResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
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
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;
import com.calnonor.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, refresh and load-more listener, so onClick, onRefresh and onLoadMore
 * are the entry points for the buttons and the SmartRefreshLayout gestures.
 */
public class Dialog_Vc_Comment extends Base_Dialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private final Context mCtx;
    private OnItemSelectedListener itemSelectedListeners;
    private AppCompatTextView tv_vlogTogether_scriptNum;//评论总数字
    private RecyclerView dialog_vlogTogether_content;//评论内容
    private LinearLayout ll_comment_textMessage;//消息编辑栏
    private SmartRefreshLayout smart_conversation;
    private Adapter_Capture_commentList adapter_commentList;
    private RelativeLayout dialog_vlogTogether_cancel;
    private AppCompatEditText edit_comment_textMessage;
    private AppCompatButton btn_comment_textMessageSend;
    /**
     * Next page number to request. It starts at 1, goes up only when a page returns rows, and is
     * set back to 1 by refresh and after a successful post.
     */
    private int page_Num = 1;
    /**
     * Holds every loaded page in order, and this same list is handed to the adapter on each
     * redraw. Deleting a comment removes its row from this list directly.
     */
    private List<AvatarCaptureVideoCommentResponse> commentListBean = new ArrayList<>();
    private Dialog_Comment_Posts callingPicturess;
    /**
     * Target of the next post. 0 means a top-level comment. A reply tap sets it to that comment's
     * id, and only a successful post resets it to 0, so a failed reply keeps the same target.
     */
    private long comment_parentId;
    /**
     * Service id sent with both the list query and new comments, so the list and any posts belong
     * to the same item.
     */
    private long avatarScriptId;

    public Dialog_Vc_Comment(Context content, long avatarScriptId) {
        super(content, R.style.dialog_Translucent);
        this.mCtx = content;
        this.avatarScriptId = avatarScriptId;
    }

    public void setVideoListener(OnItemSelectedListener videoListener) {
        this.itemSelectedListeners = videoListener;
    }


    @Override
    protected void setContentLayout() {
        View inflate = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtextcontent, null);
        inflate.setAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in));
        setContentView(inflate);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the height, anchored to the bottom. For example, a
        // 1080x2000 display gives a 1080x1400 dialog.
        params.width = dm.widthPixels * 1;
        params.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(params);
        setCancelable(true);//可以取消
    }

    @Override
    protected void initView() {
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);
        ll_comment_textMessage = findViewById(R.id.ll_comment_textMessage);
        // Alpha 15 out of 255 makes the input bar's background almost fully transparent.
        ll_comment_textMessage.getBackground().setAlpha(15);
        smart_conversation = findViewById(R.id.smart_conversation);
        smart_conversation.setPrimaryColorsId(R.color.color_470783, R.color.white);

        adapter_commentList = new Adapter_Capture_commentList(mCtx);
        dialog_vlogTogether_content.setAdapter(adapter_commentList);


        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);
        btn_comment_textMessageSend = findViewById(R.id.btn_comment_textMessageSend);
        edit_comment_textMessage = findViewById(R.id.edit_comment_textMessage);

    }

    @Override
    protected void initData() {
        network_selectCommentList();
    }

    @Override
    protected void initListener() {
        smart_conversation.setOnRefreshListener(this);
        smart_conversation.setOnLoadMoreListener(this);

        dialog_vlogTogether_cancel.setOnClickListener(this);
        btn_comment_textMessageSend.setOnClickListener(this);

        // adapterType 1 is the only case handled here. It opens a one-option sheet offering either
        // delete or report for the tapped comment.
        adapter_commentList.setSelectedListener(new Adapter_Capture_commentList.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int position, int adapterType, Object data) {
                Entity_AddRole entity_addRole = SharedPreferenceUtil.getSelectedAddRole();
                AvatarCaptureVideoCommentResponse bean = (AvatarCaptureVideoCommentResponse) data;
                if (bean != null) {
                    switch (adapterType) {
                        //根据登录账号和评论用户id比较  判断删除丶举报
                        case 1:
                            Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                            if (bean.getAvatarCommentId() != null) {
                                LogManager.i("parentId== " + bean.getAvatarCommentId());
                            }
                            String strDelete;
                            // Delete is offered when the logged-in user wrote the comment, or when
                            // the stored selected role's user id matches the logged-in user.
                            // Otherwise, and whenever nobody is logged in, report is offered.
                            if (userEntity != null && (userEntity.getUserId() == bean.getUserId()
                                    || entity_addRole.getUserId() == userEntity.getUserId())) {
                                //是当前的登录账号 可删除
                                strDelete = "删除";
                            } else {
                                strDelete = "举报";
                            }
                            // The chosen label is the sheet's only option. The click callback gets
                            // that same string back, which picks between deleting and reporting.
                            callingPicturess = new Dialog_Comment_Posts(mCtx, strDelete, "", "", "");
                            callingPicturess.setAllSoClick(str -> {
                                if (str.equals("删除")) {
                                    LogManager.i("删除");
                                    deleteCommentById(bean.getAvatarCommentId(), bean.getComment());
                                } else if (str.equals("举报")) {
                                    reportNotify(bean.getAvatarCommentId(), "question_comment");
                                }
                            });
                            callingPicturess.show();
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });


        adapter_commentList.setHideListener(new Adapter_Capture_commentList.OnItemHideListener() {
            @Override
            public void onItemHidelistener(long userId) {
                LogManager.i("点击了头像接收事件" + userId);
                // A positive user id opens that user's profile page. Anything else opens the login
                // screen with login type 11 and request code 1010.
                if (userId > 0) {
                    //跳转个人主页
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setUserID(userId);
                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, baseIntentCarryData);
                } else {
                    //跳转 登录界面
                    BaseIntent_CarryData baseIntentCarryData = new BaseIntent_CarryData();
                    baseIntentCarryData.setLoginType(11);
                    IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, baseIntentCarryData, 1010);
                }
            }
        });

        // Always passes flag 2, which is one of the flags that makes requestSubjectLikeList put
        // the comment id on the request.
        adapter_commentList.setFabulousListener((bean, pos) -> requestSubjectLikeList(bean.getAvatarCommentId(), pos, 2));

        adapter_commentList.setReplyListener((position, adapterType, data) -> {
            AvatarCaptureVideoCommentResponse bean = (AvatarCaptureVideoCommentResponse) data;
            // Replies are only set up for comments with a positive id. Calling
            // showTextCommentModular sets comment_parentId, so the next send goes to this comment.
            if (bean != null && bean.getAvatarCommentId() > 0) {
                //回复评论
                showTextCommentModular(bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_vlogTogether_cancel:
                dismiss();
                break;
            case R.id.btn_comment_textMessageSend:
                //发送
                String comment_content = edit_comment_textMessage.getText().toString();
                // Blank input sends nothing. Non-blank text goes to the sensitive-word check
                // before any post.
                if (StringUtil.isNotBlank(comment_content)) {
                    //发送内容（敏感词过滤）
                    filterTextReplyContent(comment_content);
                }
                break;
        }
    }

    //结束刷新加载
    private void stopLoading() {
        // Ends both indicators because this one method serves refresh, load-more, failure and
        // timeout alike, and whichever gesture started the request is not tracked.
        if (null != smart_conversation) {
            smart_conversation.finishRefresh();
            smart_conversation.finishLoadMore();
        }
    }

    /**
     * 绘制页面
     */
    private void redrawFragment() {
        stopLoading();
        LogManager.i("文本回复内容" + commentListBean.size());
        // Hands over the whole accumulated list, so every page load re-binds all rows, not just
        // the new ones.
        adapter_commentList.setNewData(commentListBean, 0);
    }


    /**
     * 显示回复界面
     */
    private void showTextCommentModular(AvatarCaptureVideoCommentResponse bean) {
        // A null bean would mean a top-level comment. In that case comment_parentId keeps whatever
        // value it already had.
        if (bean != null) {
            LogManager.d("回复评论：" + bean.getUserName());
            comment_parentId = bean.getAvatarCommentId();
            edit_comment_textMessage.setHint("回复: " + bean.getUserName());
        } else {
            LogManager.d("回复主贴");
            edit_comment_textMessage.setHint("回复: ");
        }
        // Makes the bar visible and pulls focus into the field, so the keyboard call below has a
        // focused view to attach to.
        ll_comment_textMessage.setVisibility(View.VISIBLE);
        edit_comment_textMessage.setFocusable(true);
        edit_comment_textMessage.setFocusableInTouchMode(true);
        edit_comment_textMessage.requestFocus();
        edit_comment_textMessage.findFocus();
        InputMethodManager inputManager = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though no tap on the field triggered it.
        inputManager.showSoftInput(edit_comment_textMessage, InputMethodManager.SHOW_FORCED);
    }

    private void hideTextCommentModular() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input bar's window token to hide the keyboard. The text is then cleared and the
        // default hint restored, ready for a top-level comment.
        imm.hideSoftInputFromWindow(ll_comment_textMessage.getWindowToken(), 0);
        edit_comment_textMessage.setText("");//清除输入框信息
        edit_comment_textMessage.setHint("说点什么吧...");
        edit_comment_textMessage.clearFocus();
    }

    /**
     * 查询全部评论列表
     */
    private void network_selectCommentList() {
        LogManager.i("刷新的是全部列表");
        Network_SelectCommentList selectCommentList = new Network_SelectCommentList();
        selectCommentList.setServiceId(avatarScriptId);
        // Requests 10 rows of service type 7 per page, starting from page_Num.
        selectCommentList.setServiceType(7);
        selectCommentList.setPageSize(10);
        selectCommentList.setPageNum(page_Num);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectCommentList, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                if (successJson != null && successJson.getData() != null) {
                    // Converts the untyped data payload back to JSON text and parses it again to
                    // get a typed list of comment rows.
                    List<AvatarCaptureVideoCommentResponse> comment_List = JSON.parseArray(JSON.toJSONString(successJson.getData()), AvatarCaptureVideoCommentResponse.class);
                    if (comment_List != null) {
                        if (commentListBean == null) {
                            commentListBean = new ArrayList<>();
                        }
                        // Example: refresh sets page 1, which returns 10 rows, so the list is
                        // cleared and filled with 10 and page_Num becomes 2. Load-more asks for
                        // page 2 and gets 4 rows, giving 14 and page_Num 3. Another load-more that
                        // returns nothing shows a toast and leaves page_Num at 3.
                        if (page_Num <= 1) {
                            commentListBean.clear();//请求的第一页  所以需要清空以前数据
                        }
                        if (comment_List != null && comment_List.size() > 0) {
                            page_Num++;  //请求到数据 页数才自增
                            commentListBean.addAll(comment_List);
                        } else {
                            ToastUtils.toastLongMsg(mCtx, "没有新的评论了~");
                        }
                    }
                    //页面更新
                    tv_vlogTogether_scriptNum.setText("全部评论(" + commentListBean.size() + ")");
                }
                // Runs even when the response has no data, so the refresh and load-more indicators
                // still stop.
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {
                stopLoading();
            }

            @Override
            public void onTimeOut() {
                stopLoading();
            }
        }, true, true, true);
    }

    /**
     * 刷新监听
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page_Num = 1;
        network_selectCommentList();
    }

    /**
     * 加载更多监听
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        network_selectCommentList();
    }


    /**
     * 回复敏感词汇过滤
     *
     * @param wd
     */
    private void filterTextReplyContent(String wd) {
        Network_SensitiveWord_Request sensitiveWord_request = new Network_SensitiveWord_Request();
        // The text is passed through EncryptDecryptUtils.encode before being sent as the query
        // value.
        sensitiveWord_request.setWd(EncryptDecryptUtils.encode(wd));
        RequestManager.getInstance().requestComDataByGet(mCtx, sensitiveWord_request, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                LogManager.i("敏感词汇过滤 " + successJson.getData());
                // The data is cast straight to Integer. Any value other than 10 lets the post go
                // ahead.
                int wordId = (Integer) successJson.getData();
                if (wordId == 10) {
                    LogManager.e("输入内容包含敏感词汇!");
                    ToastUtils.toastLongMsg(mCtx, "输入内容包含敏感词汇!");
                    return;
                }
                // A result of 10 shows a message and nothing is posted. If the filter request
                // fails or times out, nothing is posted and the typed text stays in the box.
                network_addComment(avatarScriptId, comment_parentId);
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }

    /**
     * 调接口添加 新评论
     *
     * @param parentId
     */
    private void network_addComment(long mainId, long parentId) {
        Network_AddComment addComment = new Network_AddComment();
        addComment.setServiceId(mainId);
        addComment.setServiceType(7);
        // A parent id of 0 or less leaves the refer id unset, which makes the post a top-level
        // comment.
        if (parentId > 0) {
            addComment.setReferCommentId(parentId);
        }
        // Reads the box again at send time and trims it, so the text posted is the current
        // content, not the string that was checked.
        addComment.setComment(edit_comment_textMessage.getText().toString().trim());
        RequestManager.getInstance().requestComDataByPost(mCtx, addComment, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                // The input is cleared and the keyboard hidden whatever the outcome: success,
                // failure or timeout.
                hideTextCommentModular();
                AvatarCaptureVideoCommentResponse add_response = (AvatarCaptureVideoCommentResponse) entity;
                if (add_response != null) {
                    LogManager.i("评论成功 " + add_response.getComment());
                    if (itemSelectedListeners != null) {
                        // The outer listener is told only when the response has an entity. A null
                        // entity skips the listener, the reset and the reload.
                        itemSelectedListeners.disMiss();
                    }
                    comment_parentId = 0;    //评论成功 重新置为主贴评论状态
                    // Resetting to page 1 makes the reload clear the old rows, so the new comment
                    // appears in a fresh first page.
                    page_Num = 1;
                    network_selectCommentList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {
                hideTextCommentModular();
            }

            @Override
            public void onTimeOut() {
                hideTextCommentModular();
            }
        }, true, true, true);
    }

    /**
     * 删除 评论
     *
     * @param avatarCommentId
     */
    private void deleteCommentById(long avatarCommentId, String comment) {
        Network_ModifyComment request = new Network_ModifyComment();
        request.setAvatarCommentId(avatarCommentId);
        request.setComment(comment);
        request.setFlag(1);
        RequestManager.getInstance().requestComDataByPost(mCtx, request, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                LogManager.i("删除评论成功");
                // The row with this comment id is removed from the local list without a reload,
                // so the header count keeps its last loaded value.
                for (int i = 0; i < commentListBean.size(); i++) {
                    // The id is a boxed Long. The null check keeps the comparison with the
                    // primitive id from unboxing null.
                    Long cid = commentListBean.get(i).getAvatarCommentId();
                    if (cid != null && cid == avatarCommentId) {
                        commentListBean.remove(i);
                        // Stops at the first match, so only one row with that id is removed.
                        break;
                    }
                }
                // Re-binds the shortened list. Paging state is left as it was.
                adapter_commentList.setNewData(commentListBean, 0);
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * 举报
     *
     * @param relationId
     */
    private void reportNotify(long relationId, String relationType) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_SubmitAccusation_Request submitAccusation_request = new Network_SubmitAccusation_Request();
        //举报类型和举报ID
        submitAccusation_request.setRelationType(relationType);
        submitAccusation_request.setRelationId(relationId);
        submitAccusation_request.setContent(relationType);
        // Stays 0 when no user is logged in, and that 0 is sent as the reporter id.
        long userId = 0;
        if (userEntity != null) {
            userId = userEntity.getUserId();
        }
        submitAccusation_request.setUserId(userId);
        //必填举报时间
        submitAccusation_request.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));
        RequestManager.getInstance().requestComDataByGet(mCtx, submitAccusation_request, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true);
    }


    /**
     * 评论点赞
     */
    private void requestSubjectLikeList(long id, int pos, int flag) {
        // Ids of 0 or less send no request.
        if (id <= 0) {
            return;
        }
        Network_QuestionLike_Request subjectDetails_like = new Network_QuestionLike_Request();
        // Only flags 2 and 4 put the id on the request. The single caller here always passes 2.
        if (flag == 2 || flag == 4) {
            LogManager.i("回复点赞id  " + id);
            subjectDetails_like.setQuestionCommentId(id);
        }

        RequestManager.getInstance().requestComDataByPost(mCtx, subjectDetails_like, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel successJson, Object entity, String successMsg) {
                Entity_SubjectPosts_Like like_data = (Entity_SubjectPosts_Like) entity;
            }

            @Override
            public void onFailure(Response_JsonModel failure, Object entity, String errMsg) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, false, true);
    }


    /**
     * Implemented by the host and called after a comment or reply posts with a non-null response
     * entity.
     */
    public interface OnItemSelectedListener {
        void disMiss();
    }
}
