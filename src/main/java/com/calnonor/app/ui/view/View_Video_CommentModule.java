/*
 * Shows the comment bar under a video: a text field for a new comment or a reply, with like and
 * share buttons that swap places with a send button depending on focus and text. The host passes
 * in the video and an optional parent comment through setVideoInfo. The like and send actions both
 * need a video with a positive id and a logged-in user; otherwise they show a toast or open the
 * login screen. They then post through RequestManager and, on success, update the icon or clear
 * the input and call onRefreshDataListener with (0, null). mainCommentInfo holds the reply target:
 * setVideoInfo sets it, blank text or resetCommentView clears it, and submitComment reads it.
 */
package com.calnonor.app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Video;
import com.calnonor.app.datamodel.Entity_VideoCommentInfo;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentPost_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoCommentPost_Response;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLikeModifyVideoLike_Request;
import com.calnonor.app.networkutils.networkmodel.Network_VideoLikeModifyVideoLike_Response;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.callback.OnRefreshDataListener;
import com.calnonor.app.ui.login.Act_Union_Login;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.SystemUtils;
import com.calnonor.app.utils.ToastUtils;

public class View_Video_CommentModule extends LinearLayout implements View.OnClickListener {

    private Context mCtx = null;

    private AppCompatEditText edit_vcm_content = null;
    private LinearLayout ll_vcm_socialBtn = null;
    private LinearLayout ll_vcm_pickup = null;
    private LinearLayout ll_vcm_share = null;
    private RelativeLayout rl_vcm_send = null;
    private AppCompatImageView img_vcm_pickup = null;
    private AppCompatTextView tv_vcm_sendBtn = null;
    /**
     * Called with (0, null) after a like or a comment succeeds; it may be left null, and each call
     * site checks for that.
     */
    private OnRefreshDataListener onRefreshDataListener = null;
    /**
     * Share taps go only to this listener; the view itself does nothing on share when none is set.
     */
    private ShareListener mShareListener;
    public interface ShareListener {

        void onShareClick();
    }

    public View_Video_CommentModule(Context context) {
        super(context);
        initCustomView(context, null);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public View_Video_CommentModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCustomView(context, attrs);
    }

    public View_Video_CommentModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCustomView(context, attrs);
    }

    /**
     * Every constructor ends here. The layout is inflated with attachToRoot set to true, so the
     * findViewById calls below search this view's own children.
     */
    private void initCustomView(Context context, AttributeSet attrs) {
        mCtx = context;
        LayoutInflater.from(context).inflate(R.layout.view_videocommentmodule, this, true);
        edit_vcm_content = findViewById(R.id.edit_vcm_content);
        ll_vcm_socialBtn = findViewById(R.id.ll_vcm_socialBtn);
        ll_vcm_pickup = findViewById(R.id.ll_vcm_pickup);
        ll_vcm_share = findViewById(R.id.ll_vcm_share);
        rl_vcm_send = findViewById(R.id.rl_vcm_send);
        img_vcm_pickup = findViewById(R.id.img_vcm_pickup);
        tv_vcm_sendBtn = findViewById(R.id.tv_vcm_sendBtn);

        // Focus and text both set the same two visibilities, so whichever event comes last wins:
        // losing focus with text still typed shows the social buttons again and hides send.
        edit_vcm_content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    ll_vcm_socialBtn.setVisibility(GONE);
                    rl_vcm_send.setVisibility(VISIBLE);
                }else {
                    ll_vcm_socialBtn.setVisibility(VISIBLE);
                    rl_vcm_send.setVisibility(GONE);
                }
            }
        });

        edit_vcm_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field also drops the reply target, so deleting all text turns a
                // reply back into a top-level comment with the default hint. setText("") in
                // resetCommentView and in the send branch triggers this as well.
                if(StringUtil.isBlank(edit_vcm_content.getText().toString())){
                    mainCommentInfo = null;
                    edit_vcm_content.setHint(mCtx.getResources().getString(R.string.EDIT_HINT));
                    ll_vcm_socialBtn.setVisibility(VISIBLE);
                    rl_vcm_send.setVisibility(GONE);
                }else {
                    ll_vcm_socialBtn.setVisibility(GONE);
                    rl_vcm_send.setVisibility(VISIBLE);
                }
            }
        });

        ll_vcm_pickup.setOnClickListener(this);
        ll_vcm_share.setOnClickListener(this);
        rl_vcm_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_vcm_pickup:{
                // A null video or an id of 0 or less counts as missing, so no request is sent.
                if(videoInfo != null && videoInfo.getVideoId()>0){
                    if(VCApplication.getInstance().isHasLogin()){
                        //进行取消点赞操作或者点赞操作---先做点赞
                        likeIt();
                    }else {
                        BaseIntent_CarryData intentCode = new BaseIntent_CarryData();
                        // Not logged in: the login activity is started with request code 1010, and
                        // the like is not retried here afterwards.
                        IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, intentCode,
                                1010);
                    }
                }else {
                    ToastUtils.toastShortMsg(mCtx, "视频不知飞到哪里去了，刷新页面试试~");
                }
                break;
            }

            case R.id.ll_vcm_share:{
                if(mShareListener != null){
                    mShareListener.onShareClick();
                }
                break;
            }
            case R.id.rl_vcm_send:{
                if(videoInfo != null && videoInfo.getVideoId()>0){
                    if(VCApplication.getInstance().isHasLogin()){
                        // Whitespace-only input is rejected because the text is trimmed before the
                        // check; the setText("") that follows also clears any reply target through
                        // the text watcher.
                        if(StringUtil.isNotBlank(edit_vcm_content.getText().toString().trim())){
                            submitComment();
                        }else {
                            ToastUtils.toastShortMsg(mCtx, "请输入有效的评论内容!");
                            edit_vcm_content.setText("");
                        }
                    }else {
                        ToastUtils.toastShortMsg(mCtx, "登录后才可进行评论哦~");
                        BaseIntent_CarryData intentCode = new BaseIntent_CarryData();
                        IntentData.startNewActivityForResult(mCtx, Act_Union_Login.class, intentCode,
                                1010);
                    }
                }else {
                    ToastUtils.toastShortMsg(mCtx, "视频不知飞到哪里去了，刷新页面试试~");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Set by setPickupState; likeIt then replaces isMine with the server's answer. pickupNum is
     * only stored and is not shown by this view.
     */
    private boolean isMine = false;
    private int pickupNum = 0;

    private Entity_Video videoInfo = null;
    private Entity_VideoCommentInfo mainCommentInfo = null;
    /**
     * Pass null as mainCommentInfo for a top-level comment. A non-null value makes the next send a
     * reply, puts the nickname in the hint and opens the keyboard. That step casts mCtx to
     * Activity, so the view must be built with an Activity context.
     */
    public void setVideoInfo(Entity_Video videoInfo, Entity_VideoCommentInfo mainCommentInfo){
        this.videoInfo = videoInfo;
        this.mainCommentInfo = mainCommentInfo;
        if(this.mainCommentInfo == null){
            edit_vcm_content.setHint(mCtx.getResources().getString(R.string.EDIT_HINT));
        }else {
            edit_vcm_content.setHint("回复："+this.mainCommentInfo.getNickName());
            SystemUtils.showSoftInputFromWindow((Activity)mCtx, edit_vcm_content);
        }
    }

    /**
     * Clearing the text and focus already fires the watcher and focus listener; the explicit
     * visibility lines afterwards fix the final state, whatever order those callbacks ran in.
     */
    public void resetCommentView(){
        mainCommentInfo = null;
        edit_vcm_content.setHint(mCtx.getResources().getString(R.string.EDIT_HINT));
        edit_vcm_content.setText("");
        edit_vcm_content.clearFocus();
        ll_vcm_socialBtn.setVisibility(VISIBLE);
        rl_vcm_send.setVisibility(GONE);
    }

    /**
     * Casts mCtx to Activity, like setVideoInfo, so the same Activity-context precondition
     * applies.
     */
    public void wakeupInput(){
        SystemUtils.showSoftInputFromWindow((Activity)mCtx, edit_vcm_content);
    }

    /**
     * Only the icon reflects the state here; the count is kept in pickupNum but not displayed.
     */
    public void setPickupState(boolean isMine, int pickupNum){
        this.isMine = isMine;
        this.pickupNum = pickupNum;
        if(isMine){
            img_vcm_pickup.setImageResource(R.drawable.icon_button_like_checked);
        }else {
            img_vcm_pickup.setImageResource(R.drawable.icon_button_like_default);
        }
    }

    /**
     * Passing false disables like and share and makes the text field non-editable and unfocusable.
     * Passing true re-enables only the two buttons; the field's settings are not restored.
     */
    public void setClick(boolean flag){
        ll_vcm_pickup.setEnabled(flag);
        ll_vcm_share.setEnabled(flag);
        if(!flag){
            edit_vcm_content.setFocusableInTouchMode(false);
            edit_vcm_content.setKeyListener(null);
            edit_vcm_content.setClickable(false);
            edit_vcm_content.setFocusable(false);
        }
    }

    //整花点赞
    private void likeIt(){
        // Only the video id is sent; the server decides whether this turns into a like or an
        // unlike and returns the new status.
        Network_VideoLikeModifyVideoLike_Request request = new Network_VideoLikeModifyVideoLike_Request();
        request.setVideoId(this.videoInfo.getVideoId());
        RequestManager.getInstance().requestComDataByPost(mCtx, request,
                Network_VideoLikeModifyVideoLike_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String json) {
                        Network_VideoLikeModifyVideoLike_Response response = (Network_VideoLikeModifyVideoLike_Response)object;
                        if(response != null){
                            //刷新当前视频的点赞状态和点赞数
                            // isMine follows the status returned by the server rather than being
                            // flipped locally. Only status 10 shows the checked icon.
                            isMine = response.getLikeStatus() == 10;
                            if(isMine){
                                img_vcm_pickup.setImageResource(R.drawable.icon_button_like_checked);
                            }else {
                                img_vcm_pickup.setImageResource(R.drawable.icon_button_like_default);
                            }
                            // The listener is notified only when the parsed response is non-null.
                            if(onRefreshDataListener != null){
                                onRefreshDataListener.onRefresh(0, null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String json) {

                    }
                }, true, true);
    }

    //取消点赞
    private void unlikeIt(){
    }

    //提交评论
    private void submitComment(){
        Network_VideoCommentPost_Request request = new Network_VideoCommentPost_Request();
        request.setVideoId(this.videoInfo.getVideoId());
        // The parent id is set only for replies, so a top-level comment leaves it unset in the
        // request.
        if(this.mainCommentInfo != null){
            request.setParentId(this.mainCommentInfo.getVideoCommentId());
        }
        request.setContent(edit_vcm_content.getText().toString().trim());
        RequestManager.getInstance().requestComDataByPost(mCtx, request,
                Network_VideoCommentPost_Response.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onTimeOut() {

                    }

                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object object, String json) {
                        // Resetting first clears the text, hint and reply target, so the next send
                        // is a fresh top-level comment before the host refreshes the list.
                        resetCommentView();
                        if(onRefreshDataListener != null){
                            onRefreshDataListener.onRefresh(0, null);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object object, String json) {

                    }
                }, true, true);
    }
    public void setShareListener(ShareListener listener) {
        mShareListener = listener;
    }
}
