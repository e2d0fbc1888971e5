/*
 * Shows a bottom-anchored dialog that lists the comments on one avatar script (service type 8),
 * loaded ten at a time. It lets the user post a comment or a reply, delete or report a comment,
 * like a comment and open a commenter's home page. The base dialog's hooks set the layout, find
 * the views, load the first page and then attach listeners. The refresh layout's pull-down and
 * pull-up callbacks reuse the same list request. The callbacks share three pieces of state:
 * page_Num (the next page to fetch), commentListBean (the rows shown) and comment_parentId (the
 * comment a new post answers). A post first goes through the sensitive-word check and reaches the
 * add request only if that check succeeds; on success the page counter is reset and the list
 * reloads.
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
 * @Description: 台词留言
 */
public class Dialog_Script_Comment extends Base_Dialog implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Shows "全部评论(n)", where n is the number of rows loaded so far rather than a server total; it
     * is set after each successful list response.
     */
    private AppCompatTextView tv_vlogTogether_scriptNum;
    private RecyclerView dialog_vlogTogether_content;
    private RelativeLayout dialog_vlogTogether_cancel;
    private AppCompatEditText edit_comment_textMessage;
    private LinearLayout ll_comment_textMessage; //评论输入栏
    private AppCompatButton btn_comment_textMessageSend; //提交留言按钮
    private SmartRefreshLayout smart_conversation;
    private Adapter_Capture_commentList adapter_commentList;//评论适配器
    /**
     * Holds the rows across pages; the list success handler clears or appends to it, and the
     * adapter is handed this same list on each redraw.
     */
    private List<AvatarCaptureVideoCommentResponse> commentListBean = new ArrayList<>();
    /**
     * Next page to request, counting from 1. Each non-empty page increments it, while refresh and
     * a successful post set it back to 1. For example, after pages 1 and 2 load it holds 3, so the
     * next pull-up requests page 3.
     */
    private int page_Num = 1;
    /**
     * Zero means a new comment on the script itself. A reply tap sets it to a comment id, and it
     * is reset to 0 only after a successful post.
     */
    private long comment_parentId;//接收评论的父id
    /**
     * Delete-or-report menu built on each type-1 item event; each such event replaces it with a
     * new instance.
     */
    private Dialog_Comment_Posts callingPicturess;
    private final Context mCtx;
    /**
     * Id of the script whose comments are listed; it is sent as serviceId both when listing and
     * when posting.
     */
    private long  avatarScriptId;//虚拟资源id
    /**
     * Author of the script; when the signed-in user is this author, the item menu offers delete
     * for any comment.
     */
    private long  userId;//虚拟资源作者用户id


    /**
     * Only stores the arguments; no views are looked up here, and the view fields are filled in
     * initView.
     */
    public Dialog_Script_Comment(Context ctx, long  avatarScriptId, long  userId_r) {
        super(ctx, R.style.dialog_Translucent);
        mCtx = ctx;
        this.avatarScriptId =avatarScriptId;
        this.userId =userId_r;
    }


    /**
     * Notified after a comment is posted successfully, before the list reloads; when it is null
     * the notification is skipped.
     */
    private OnItemSelectedListener itemSelectedListeners;

    public interface OnItemSelectedListener {
        void disMiss();
    }

    /**
     * Registers the callback invoked after a successful post; passing null turns it off.
     */
    public void setVideoListener(OnItemSelectedListener videoListener) {
        this.itemSelectedListeners = videoListener;
    }

    //设置布局内容
    @Override
    protected void setContentLayout() {
        // Inflated with a null parent, so layout params from the XML root are not applied; the
        // window size set below decides the dialog's size.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_comment_vlogtextcontent, null);
        view.setAnimation(AnimationUtils.loadAnimation(mCtx, R.anim.anim_bottom_push_in));
        setContentView(view);

        //设置窗口位置和大小
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlBackground = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Full screen width and 70% of the screen height; on a 1080x2340 display, for example, the
        // window becomes 1080x1638 pixels.
        wlBackground.width = (int) (dm.widthPixels * 1.0);
        wlBackground.height = (int) (dm.heightPixels * 0.7);
        window.setAttributes(wlBackground);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }


    //2、初始化视图
    @Override
    protected void initView() {
        //全部评论条数
        tv_vlogTogether_scriptNum = findViewById(R.id.tv_vlogTogether_scriptNum);

        //评论内容列表
        dialog_vlogTogether_content = findViewById(R.id.dialog_vlogTogether_content);
        ll_comment_textMessage = findViewById(R.id.ll_comment_textMessage);
        // Alpha is on a 0 to 255 scale, so 15 leaves the input bar's background nearly
        // transparent.
        ll_comment_textMessage.getBackground().setAlpha(15);

        smart_conversation= findViewById(R.id.smart_conversation);
        smart_conversation.setPrimaryColorsId(R.color.color_470783, R.color.white);//设置刷新时标题背景色及标题颜色

        //评论适配器
        adapter_commentList = new Adapter_Capture_commentList(mCtx);
        dialog_vlogTogether_content.setAdapter(adapter_commentList);

        // 取消按钮
        dialog_vlogTogether_cancel = findViewById(R.id.dialog_vlogTogether_cancel);

        btn_comment_textMessageSend = findViewById(R.id.btn_comment_textMessageSend);
        edit_comment_textMessage = findViewById(R.id.edit_comment_textMessage);
    }

    //3、初始化数据
    @Override
    protected void initData() {
        // page_Num is still 1 here, so the first page fills the empty list.
        network_selectCommentList();
    }

    //4、初始化监听
    @Override
    protected void initListener() {
        // This dialog handles both gestures: pull-down resets to page 1 and pull-up fetches the
        // next page.
        smart_conversation.setOnRefreshListener(this);
        smart_conversation.setOnLoadMoreListener(this);

        dialog_vlogTogether_cancel.setOnClickListener(this);
        btn_comment_textMessageSend.setOnClickListener(this);
        // Only type 1 is handled, and the return value is false on every path.
        adapter_commentList.setSelectedListener(new Adapter_Capture_commentList.OnItemSelectedListener() {
            @Override
            public boolean onItemSelected(int pos, int type, Object object) {
                AvatarCaptureVideoCommentResponse entity_comment = (AvatarCaptureVideoCommentResponse) object;
                if (entity_comment == null) return false;

                if (type == 1) {
                    //如果是自己的评论 显示删除按钮 否则就是举报按钮
                    Entity_User user = VCApplication.getInstance().getUserEntity();
                    if (entity_comment.getAvatarCommentId() != null) {
                        LogManager.i( "parentId== " + entity_comment.getAvatarCommentId());
                    }
                    //弹出举报删除框
                    String criticism = "";
                    // Both conditions need a signed-in user, so with no user the menu offers
                    // report. For example, user 42 looking at a comment by user 7 on a script
                    // written by 42 is offered delete.
                    if ((user != null && user.getUserId() == entity_comment.getUserId().longValue()) || (user != null && userId == user.getUserId())) {
                        criticism = "删除";
                    } else {
                        criticism = "举报";
                    }
                    // The label passed first is the same string compared in the click callback
                    // below, so the two must match exactly.
                    callingPicturess = new Dialog_Comment_Posts(mCtx, criticism, "", "", "");
                    callingPicturess.setAllSoClick(openClickStatus -> {
                        if (openClickStatus.equals("删除")) {
                            LogManager.i("删除");
                            deleteCommentById(entity_comment.getAvatarCommentId(), entity_comment.getComment());
                        } else if (openClickStatus.equals("举报")) {
                            // Reports the comment id with relation type "question_comment".
                            reportNotify(entity_comment.getAvatarCommentId(), "question_comment");
                        }
                    });
                    callingPicturess.show();
                }
                return false;
            }
        });

        //跳转主页
        adapter_commentList.setHideListener(new Adapter_Capture_commentList.OnItemHideListener() {
            @Override
            public void onItemHidelistener(long tohostId) {
                LogManager.i("点击了头像接收事件" + tohostId);
                if (tohostId > 0) {
                    BaseIntent_CarryData data_intent = new BaseIntent_CarryData();
                    data_intent.setUserID(tohostId);
                    IntentData.startNewActivity(mCtx, Act_Personal_HomePage.class, data_intent);
                } else { //去登陆
                    BaseIntent_CarryData data_intent = new BaseIntent_CarryData();
                    data_intent.setLoginType(11);
                    IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, data_intent, 1010);
                }
            }
        });
        //点赞(回复)
        adapter_commentList.setFabulousListener(((object, pos) -> {
            AvatarCaptureVideoCommentResponse entity_comment = object;
            requestSubjectLikeList(entity_comment.getAvatarCommentId(), pos, 2);
        }));

        //回复评论
        adapter_commentList.setReplyListener(((pos, type, object) -> {
            AvatarCaptureVideoCommentResponse entity_comment = (AvatarCaptureVideoCommentResponse) object;
            if (entity_comment == null) return;
            if (entity_comment.getAvatarCommentId() > 0) {
                showTextCommentModular(entity_comment);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_vlogTogether_cancel://取消
                dismiss();
                break;
            case R.id.btn_comment_textMessageSend: //提交留言
                // Blank text, as judged by StringUtil.isNotBlank, sends nothing; any other text
                // goes to the sensitive-word check, which posts it only if it passes.
                String message = edit_comment_textMessage.getText().toString();
                if (!StringUtil.isNotBlank(message)) {
                    return;
                } else { //---------敏感词汇验证---------
                    filterTextReplyContent(message);
                }
                break;
        }
    }

    //停止刷新
    private void stopLoading() {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        if (smart_conversation != null) {
            smart_conversation.finishRefresh();
            smart_conversation.finishLoadMore();
        }
    }

    //加载数据
    private void redrawFragment() {
        stopLoading();
        LogManager.i("文本回复内容" + commentListBean.size());
        // Hands the whole accumulated list to the adapter, so rows from every loaded page are
        // redrawn together.
        adapter_commentList.setNewData(commentListBean, 0);
    }

    /**
     * A non-null response sets comment_parentId to its id and puts the author's name in the hint.
     * A null response leaves comment_parentId unchanged and shows "回复: " as the hint.
     */
    private void showTextCommentModular(AvatarCaptureVideoCommentResponse response) {
        if (response != null) {
            LogManager.d( "回复评论：" + response.getUserName());
            comment_parentId = response.getAvatarCommentId();
            edit_comment_textMessage.setHint("回复: " + response.getUserName());
        } else {
            LogManager.d( "回复主贴");
            edit_comment_textMessage.setHint("回复: ");
        }
        ll_comment_textMessage.setVisibility(View.VISIBLE);
        edit_comment_textMessage.setFocusable(true);
        edit_comment_textMessage.setFocusableInTouchMode(true);
        edit_comment_textMessage.requestFocus();
        edit_comment_textMessage.findFocus();
        //显示软件盘
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which
        // hideTextCommentModular does after each post attempt.
        imm.showSoftInput(edit_comment_textMessage, InputMethodManager.SHOW_FORCED);
    }

    //隐藏评论模块
    private void hideTextCommentModular() {
        InputMethodManager imm = (InputMethodManager) mCtx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ll_comment_textMessage.getWindowToken(), 0);
        edit_comment_textMessage.setText("");
        edit_comment_textMessage.setHint("说点什么吧...");
        edit_comment_textMessage.clearFocus();
    }


    //*********************************-查询评论列表网络请求-**********************************


    private void network_selectCommentList() {
        /***创建请求参数对象*/
        LogManager.i("刷新的是全部列表");
        // Asks for up to 10 comments of service type 8 on this script, at page page_Num.
        Network_SelectCommentList networkModel = new Network_SelectCommentList();
        networkModel.setServiceId(avatarScriptId);
        networkModel.setServiceType(8);
        networkModel.setPageSize(10);
        networkModel.setPageNum(page_Num);

        //发送请求
        RequestManager.getInstance().requestListDataByGet(mCtx, networkModel, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                if (json_gsonModel != null && json_gsonModel.getData() != null) {
                    // A fastjson round trip turns whatever shape getData returns into typed
                    // comment rows.
                    List<AvatarCaptureVideoCommentResponse> listPosts = JSON.parseArray(JSON.toJSONString(json_gsonModel.getData()), AvatarCaptureVideoCommentResponse.class);
                    if (listPosts != null) {
                        if (commentListBean == null) {
                            commentListBean = new ArrayList<>();
                        }
                        // Old rows are dropped only when page_Num is back at 1 (after a
                        // pull-to-refresh or a successful post); later pages are appended. An
                        // empty first page clears the list too.
                        if (page_Num <= 1) {
                            commentListBean.clear();
                        }
                        if (listPosts != null && listPosts.size() > 0) {
                            // Increments only when a page had rows, so after an empty page the
                            // next pull-up asks for the same page number again.
                            page_Num++;
                            commentListBean.addAll(listPosts);
                        } else { //---提示---
                            ToastUtils.toastLongMsg(mCtx, "没有新的评论了~");
                        }
                    }
                    // Counts the rows loaded so far; for example, two full pages give 全部评论(20).
                    tv_vlogTogether_scriptNum.setText("全部评论(" + commentListBean.size() + ")");
                }
                // Runs even when the data is null, so the refresh animations still end; failure
                // and timeout only stop them and keep the current rows.
                redrawFragment();
            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                stopLoading();
            }

            @Override
            public void onTimeOut() {
                stopLoading();
            }
        }, true, true, true);

    }

    //-------------------------------主贴或回复上拉下拉-----------------------------------------------

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so that the success handler clears the old rows.
        page_Num = 1;
        network_selectCommentList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses page_Num as left by the last non-empty page.
        network_selectCommentList();
    }

//    *********************************-敏感词汇的过滤-**********************************

    //提交回复敏感词汇过滤
    private void filterTextReplyContent(String message) {

        //创建请求参数对象
        Network_SensitiveWord_Request networkModel = new Network_SensitiveWord_Request();
        // The message is passed through EncryptDecryptUtils.encode before being sent as the wd
        // parameter.
        networkModel.setWd(EncryptDecryptUtils.encode(message));

        RequestManager.getInstance().requestComDataByGet(mCtx, networkModel, Entity_AllCurrency.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                LogManager.i("敏感词汇过滤 " + json_gsonModel.getData());
                // The cast expects numeric data. A result of 10 shows the toast and stops, leaving
                // the text in the field for editing.
                int count = (int) json_gsonModel.getData();
                if (count == 10) {
                    LogManager.e("输入内容包含敏感词汇!");
                    ToastUtils.toastLongMsg(mCtx, "输入内容包含敏感词汇!");
                    return;
                }
                // The comment is posted unless the filter returns 10. If the filter call
                // fails or times out, nothing is posted and the input keeps its text.
                network_addComment(avatarScriptId, comment_parentId);//提交留言
            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);

    }


    //回复主帖/评论/回复
    private void network_addComment(long dataId_r, long commentId_r) {
        /***创建请求参数对象*/
        Network_AddComment networkModel = new Network_AddComment();
        networkModel.setServiceId(dataId_r);
        networkModel.setServiceType(8);
        // Only a positive parent id sets referCommentId; with 0 the comment goes to the script
        // itself.
        if (commentId_r > 0) {
            networkModel.setReferCommentId(commentId_r);
        }
        // Reads the field again at post time and trims surrounding whitespace, whereas the
        // sensitive-word check was given the untrimmed text.
        networkModel.setComment(edit_comment_textMessage.getText().toString().trim());

        //发送请求
        RequestManager.getInstance().requestComDataByPost(mCtx, networkModel, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                // The input is cleared before the result is checked, so even a null result
                // discards the typed text.
                hideTextCommentModular();
                AvatarCaptureVideoCommentResponse replyPostsModel = (AvatarCaptureVideoCommentResponse) result;
                if (replyPostsModel != null) {
                    LogManager.i("评论成功 " + replyPostsModel.getComment());
                    if (itemSelectedListeners != null) {
                        itemSelectedListeners.disMiss();
                    }
                    // Resetting here makes the next post top-level unless another reply is chosen.
                    // The list then reloads from page 1 so the new comment appears.
                    comment_parentId = 0;
                    //---刷新主贴列表---
                    page_Num = 1;
                    network_selectCommentList();
                }

            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                hideTextCommentModular();
            }

            @Override
            public void onTimeOut() {
                hideTextCommentModular();
            }
        }, true, true, true);
    }


    //*********************************-删除评论-**********************************

    //删除评论
    private void deleteCommentById(long commentId, String comment_content) {
        /***创建请求参数对象*/
        Network_ModifyComment networkModel = new Network_ModifyComment();
        // Deletion goes through the modify-comment model, with flag set to 1 and the comment's
        // current text.
        networkModel.setAvatarCommentId(commentId);
        networkModel.setComment(comment_content);
        networkModel.setFlag(1);
        //发送请求
        RequestManager.getInstance().requestComDataByPost(mCtx, networkModel, AvatarCaptureVideoCommentResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                LogManager.i("删除评论成功");
                // Removes the entry with this comment id, so the list may have been reloaded
                // between the long-press and this reply.
                for (int i = 0; i < commentListBean.size(); i++) {
                    // The id is boxed and may be null; such entries are skipped, and the first
                    // match is removed.
                    Long cid = commentListBean.get(i).getAvatarCommentId();
                    if (cid != null && cid == commentId) {
                        commentListBean.remove(i);
                        break;
                    }
                }
                adapter_commentList.setNewData(commentListBean, 0);
            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);

    }


    //****************************************举报请求********************************************
    private void reportNotify(long dataId_r, String commentType) {
        // With no signed-in user, the report carries user id 0.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        /***创建请求对象***/
        Network_SubmitAccusation_Request networkModel = new Network_SubmitAccusation_Request();
        networkModel.setRelationType(commentType);
        networkModel.setRelationId(dataId_r);
        networkModel.setContent(commentType);
        networkModel.setUserId(userEntity != null ? userEntity.getUserId() : 0);
        long currrntTime = System.currentTimeMillis();
        networkModel.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, currrntTime, TimeProcessingUtils.DF_SIMPLE_HMS));

        //发送请求
        RequestManager.getInstance().requestComDataByGet(mCtx, networkModel, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                // The toast appears only on success; failure and timeout stay silent.
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);

    }


    //**************************************点赞和评论点赞*****************************************

    //点赞和评论点赞
    private void requestSubjectLikeList(long dataId_r, int pos, int typeCurrency) {
        // Ids of zero or below are ignored before any request is built.
        if (dataId_r <= 0) return;
        /***创建请求参数对象*/
        Network_QuestionLike_Request networkModel = new Network_QuestionLike_Request();
        // Only types 2 and 8 set the comment id on the request.
        if (typeCurrency == 2 || typeCurrency == 8) {
            LogManager.i("回复点赞id  " + dataId_r);
            networkModel.setQuestionCommentId(dataId_r);
        }

        //发送请求
        RequestManager.getInstance().requestComDataByPost(mCtx, networkModel, Entity_SubjectPosts_Like.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel json_gsonModel, Object result, String rawJson) {
                Entity_SubjectPosts_Like entity = (Entity_SubjectPosts_Like) result;
            }

            @Override
            public void onFailure(Response_JsonModel json_gsonModel, Object result, String rawJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, false, true);

    }


}
