/*
 * Shows a full-screen dialog, which the back key cannot cancel, reporting a favorability gain for
 * an avatar role on an event, and lets the user like the event, follow a role or report the event.
 * The constructor stores the role, event entity, avatar URL and gain. setContentLayout builds the
 * window, initView binds views and fills the avatar and gain text, initData asks the server which
 * actions are already done, and initListener routes clicks to onClick. Each action's success
 * callback disables its button and swaps in its done label, the same state the initial query
 * restores. Tapping the gain panel hands isOption to the registered callback and closes the
 * dialog.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.EntityList;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_FindRoleEventRecord;
import com.calnonor.app.datamodel.Entity_SelectFriendList;
import com.calnonor.app.datamodel.Entity_Unity_EventActionList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Network_FindRoleEventRecord;
import com.calnonor.app.datamodel.Network_ModifyFollow;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_GetTheatreDetail_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SubmitAccusation_Request;
import com.calnonor.app.networkutils.networkmodel.Network_UpdateEventLike;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.TimeProcessingUtils;

/**
 * One OnClickListener serves all five clickable views; onClick tells them apart by view id.
 */
public class Dialog_Modelling_SquareFavorPromote extends Base_Dialog implements View.OnClickListener
{
    /**
     * Told when the user taps either gain view, just before the dialog dismisses itself.
     */
    public interface OnSelectCompletedCallback
    {
        void onCompleted(boolean isOption);
    }

    /**
     * Optional; while null, tapping a gain view only dismisses the dialog.
     */
    private OnSelectCompletedCallback callback;
    private final Context mCtx;

    private ConstraintLayout dialog_item_guide;
    private LinearLayout dialog_ll_feelvalue_increase;
    /**
     * Passed unchanged to the callback when the dialog closes through a gain view.
     */
    private boolean isOption;
    //好感提升值
    private final int ncreaseFeelValue;

    private ConstraintLayout dialog_cl_Substantial_increase;
    private AppCompatTextView dialog_tv_feelValue_increase;
    private AppCompatTextView dialog_tv_feelvalue_increase_number;
    private AppCompatImageView dialog_img_feel_value_increase_role;
    /**
     * Loaded into item_img_add_userCover only when StringUtil.isNotBlank accepts it; otherwise the
     * layout's own image stays.
     */
    private final String url;

    private AppCompatTextView tv_follow;
    private AppCompatTextView tv_fabulous;
    private AppCompatTextView tv_event_report;
    private AppCompatImageView item_img_add_userCover;

    /**
     * Acting role for the like, follow and record-query requests; network_updateEventLike and
     * network_findRoleEventRecord call getAvatarRoleId on it with no null check, so it must be
     * non-null by the time initData or a like tap runs.
     */
    private final Entity_AddRole addRoleBean;
    /**
     * Target event, supplying the event entity id and the role id to follow; may be null, and the
     * requests are then sent without those ids.
     */
    private final EntityList entityList;

    /**
     * Only stores arguments; no view is touched until initView binds them.
     */
    public Dialog_Modelling_SquareFavorPromote(Context context, int ncreaseFeelValue, String url, Entity_AddRole addRoleBean, EntityList entityList)
    {
        super(context);
        this.ncreaseFeelValue = ncreaseFeelValue;
        this.isOption = isOption;
        this.url = url;

        this.addRoleBean = addRoleBean;
        this.entityList = entityList;

        mCtx = context;
    }

    @Override
    protected void setContentLayout()
    {
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        // Inflated with no parent, so the root's layout params are dropped; the window size set
        // below governs instead.
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview_favorpromte, null));

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FILL gravity together with MATCH_PARENT layout and a transparent background makes the
        // window cover the screen, with only the inflated layout drawn.
        getWindow().setGravity(Gravity.FILL);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // With cancel off, back presses and outside taps do nothing; the gain views are the only
        // way this class dismisses the dialog.
        this.setCancelable(false);
    }

    @Override
    protected void initView()
    {

        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_ll_feelvalue_increase = findViewById(R.id.dialog_ll_feelvalue_increase);

        tv_fabulous = findViewById(R.id.tv_fabulous);
        tv_follow = findViewById(R.id.tv_follow);
        tv_event_report = findViewById(R.id.tv_event_report);

        dialog_cl_Substantial_increase = findViewById(R.id.dialog_cl_Substantial_increase);
        dialog_tv_feelValue_increase = findViewById(R.id.dialog_tv_feelValue_increase);
        dialog_tv_feelvalue_increase_number = findViewById(R.id.dialog_tv_feelvalue_increase_number);

        item_img_add_userCover = findViewById(R.id.item_img_add_userCover);

        // Glide shows the default head icon while loading and again if the load fails.
        if (StringUtil.isNotBlank(url))
        {
            Glide.with(mCtx)
                    .load(url)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(item_img_add_userCover);
        }
        // The gain panel is shown only for positive values; zero or negative keeps the layout's
        // visibility. For example, a gain of 5 sets the text "好感度+5".
        if (ncreaseFeelValue > 0)
        {
            dialog_cl_Substantial_increase.setVisibility(View.VISIBLE);
            dialog_tv_feelvalue_increase_number.setText("好感度+" + ncreaseFeelValue);
        }
    }

    @Override
    protected void initData()
    {
        // The query answers asynchronously, so the buttons are live until it returns; a tap and
        // the reply both lead to the same disabled state.
        network_findRoleEventRecord();
    }

    @Override
    protected void initListener()
    {
        // Relies on initView having assigned these fields; both gain views lead to the same close
        // path in onClick.
        dialog_cl_Substantial_increase.setOnClickListener(this);
        dialog_ll_feelvalue_increase.setOnClickListener(this);

        tv_fabulous.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        tv_event_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Callback runs before dismiss, so it fires while the dialog is still showing.
            case R.id.dialog_cl_Substantial_increase:
            case R.id.dialog_ll_feelvalue_increase:
                if (callback != null)
                {
                    callback.onCompleted(isOption);
                }
                dismiss();
                break;
            case R.id.tv_fabulous:
                //点赞
                network_updateEventLike();
                break;
            case R.id.tv_follow:
                //关注
                network_ModifyFollow();
                break;
            case R.id.tv_event_report:
                //举报
                reportNotify("");
                break;
        }
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public Dialog_Modelling_SquareFavorPromote setSelectedCallback(OnSelectCompletedCallback callback)
    {
        this.callback = callback;
        return this;
    }

    /**
     * 点赞
     **/
    private void network_updateEventLike()
    {
        final Network_UpdateEventLike networkUpdateEventLike = new Network_UpdateEventLike();
        networkUpdateEventLike.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        if (entityList != null)
        {
            networkUpdateEventLike.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        // The parsed response is not read; only reaching onSuccess matters. Failure and timeout
        // leave the button enabled, so the user can tap again.
        RequestManager.getInstance().requestComDataByPost(mCtx, networkUpdateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg)
            {
                // Same disabled look that network_findRoleEventRecord applies when the record
                // reports isLike as 1.
                tv_fabulous.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_follow), null, null, null);
                tv_fabulous.setEnabled(false);
                tv_fabulous.setText("已点赞");
            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg)
            {
            }

            @Override
            public void onTimeOut()
            {
            }
        }, false, true, true);
    }

    /**
     * 关注
     */
    private void network_ModifyFollow()
    {
        // Target role comes from entityList and acting role from addRoleBean; each is set only
        // when its source is non-null.
        Network_ModifyFollow modifyFollow = new Network_ModifyFollow();
        if (entityList != null)
        {
            modifyFollow.setAvatarRoleId(entityList.getAvatarRoleId());
        }
        if (addRoleBean != null)
        {
            modifyFollow.setMyAvatarRoleId(addRoleBean.getAvatarRoleId());
        }
        modifyFollow.setFollowStatus(1);
        RequestManager.getInstance().requestComDataByPost(mCtx, modifyFollow, Entity_SelectFriendList.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg)
            {
                // Matches the state network_findRoleEventRecord sets when isFollow is 1.
                tv_follow.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_fabulous), null, null, null);
                tv_follow.setEnabled(false);
                tv_follow.setText("已关注");
            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg)
            {
            }

            @Override
            public void onTimeOut()
            {
            }
        }, true, true, true);
    }

    /**
     * 举报当前事件
     */
    private void reportNotify(String reasonStr)
    {
        // May be null, in which case the request carries user id 0L.
        Entity_User user = VCApplication.getInstance().getUserEntity();

        Network_SubmitAccusation_Request submitComplaint = new Network_SubmitAccusation_Request();
        // The relation type names the kind of id placed in relationId, here the event entity id.
        submitComplaint.setRelationType("avatarEventEntityId");
        if (entityList != null)
        {
            submitComplaint.setRelationId(entityList.getAvatarEventEntityId());
        }
        submitComplaint.setContent(reasonStr);
        submitComplaint.setUserId(user != null ? user.getUserId() : 0L);
        // This second setContent replaces the reason set two lines above, so the request's content
        // is the current time formatted with DF_SIMPLE_HMS.
        submitComplaint.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        // Sent with GET; the response body is not read, only success changes the UI.
        RequestManager.getInstance().requestComDataByGet(mCtx, submitComplaint, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg)
            {
                // The report button gets no new drawable, unlike the like and follow buttons.
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                tv_event_report.setText("已举报");
                tv_event_report.setEnabled(false);
            }

            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg)
            {
            }

            @Override
            public void onTimeOut()
            {
            }
        }, true, true);
    }

    /**
     * 查询事件和我的提交控制点赞和关注
     **/
    private void network_findRoleEventRecord()
    {
        Network_FindRoleEventRecord findRoleEventRecord = new Network_FindRoleEventRecord();
        findRoleEventRecord.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        if (entityList != null)
        {
            findRoleEventRecord.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        // Restores button state from the server so actions done in an earlier session show as
        // done.
        RequestManager.getInstance().requestComDataByGet(mCtx, findRoleEventRecord, Entity_FindRoleEventRecord.class, new RequestManager.IResponseResultCallBack()
        {
            @Override
            public void onSuccess(Response_JsonModel model, Object response, String msg)
            {
                // The null check covers a success reply with no record; all three buttons then
                // stay enabled.
                Entity_FindRoleEventRecord record = (Entity_FindRoleEventRecord) response;
                if (record != null)
                {
                    // Each flag is checked on its own; only the value 1 disables a button, any
                    // other value leaves it as laid out.
                    if (record.getIsFollow() == 1)
                    {
                        tv_follow.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_fabulous), null, null, null);
                        tv_follow.setEnabled(false);
                        tv_follow.setText("已关注");
                    }
                    if (record.getIsLike() == 1)
                    {
                        tv_fabulous.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_follow), null, null, null);
                        tv_fabulous.setEnabled(false);
                        tv_fabulous.setText("已点赞");
                    }
                    if (record.getIsComplaint() == 1)
                    {
                        tv_event_report.setEnabled(false);
                        tv_event_report.setText("已举报");
                    }
                }
            }

            // On failure or timeout every button stays enabled, so the user may repeat an action
            // the server already recorded.
            @Override
            public void onFailure(Response_JsonModel model, Object response, String msg)
            {

            }

            @Override
            public void onTimeOut()
            {

            }
        }, true, true);
    }

}
