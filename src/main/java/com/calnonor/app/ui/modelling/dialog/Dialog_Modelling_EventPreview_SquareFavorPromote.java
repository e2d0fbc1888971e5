/*
 * Shows a full-screen, non-cancelable dialog with how much a role's feel value rose for an event
 * entry, and lets the user like the entry, follow its role and report it. The constructor copies
 * the passed list and ids. initView shows one of two feel-value panels based on the first list
 * item, and initData asks the server which actions are already done so their buttons start in the
 * done state. Tapping the visible panel hands the stored guide scene and isOption flag to the
 * callback set through setSelectedCallback, then closes the dialog. Each action request disables
 * its button and changes its text on success, while failures and timeouts leave the UI unchanged.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.DialogListBean;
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
import com.calnonor.app.utils.TimeProcessingUtils;

import java.util.ArrayList;
import java.util.List;

public class Dialog_Modelling_EventPreview_SquareFavorPromote extends Base_Dialog implements View.OnClickListener {

    private ConstraintLayout dialog_item_guide;

    private LinearLayout dialog_ll_feelvalue_increase;

    private ConstraintLayout dialog_cl_Substantial_increase;

    private AppCompatTextView dialog_tv_feelValue_increase;

    private AppCompatTextView dialog_tv_feelvalue_increase_number;

    private AppCompatImageView dialog_img_feel_value_increase_role;

    private AppCompatTextView tv_fabulous;

    private AppCompatTextView tv_follow;

    private AppCompatTextView tv_event_report;


    /**
     * Passed back unchanged through onCompleted, together with GUIDE_SCENE.
     */
    private final boolean isOption;
    /**
     * Holds the constructor's guideScene and is the index argument given to onCompleted.
     */
    private int GUIDE_SCENE = 0;


    private final Context mCtx;
    /**
     * Stays null until setSelectedCallback is called; onClick checks for null, so the panels still
     * dismiss the dialog without one.
     */
    private OnSelectCompletedCallback callback;
    /**
     * Filled with the caller's items through addAll, so later adds or removals on the caller's
     * list do not change what initView reads.
     */
    private List<DialogListBean> dialogEntityListBeanList;
    /**
     * Supplies the user's role id; the like and status requests read it without a null check, so
     * it must be non-null when those run.
     */
    private final Entity_AddRole addRoleBean;
    /**
     * The previewed event entry; its ids go into the requests, and each use leaves that id unset
     * when this is null.
     */
    private final EntityList entityList;

    /**
     * guideScene is handed back to the callback; the feel value is read from the first item of
     * dialogEntityListBeans, the entry's own lines.
     */
    public Dialog_Modelling_EventPreview_SquareFavorPromote(Context context, int guideScene, List<DialogListBean> dialogEntityListBeans, boolean isOption,
                                                            Entity_AddRole entityAddRole, EntityList entityList) {
        super(context);
        this.mCtx = context;
        if (dialogEntityListBeanList == null) {
            this.dialogEntityListBeanList = new ArrayList<>();
        } else {
            dialogEntityListBeanList.clear();
        }
        // A null argument leaves the copy empty.
        if (dialogEntityListBeans != null) {
            dialogEntityListBeanList.addAll(dialogEntityListBeans);
        }
        this.isOption = isOption;
        this.addRoleBean = entityAddRole;
        this.entityList = entityList;
        this.GUIDE_SCENE = guideScene;
    }

    @Override
    protected void setContentLayout() {
        // Runs before setContentView because Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_event_preview_favorpromte, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Filling on all four sides, together with the MATCH_PARENT size below, makes the dialog
        // cover the whole screen over a transparent window background.
        getWindow().setGravity(Gravity.LEFT | Gravity.TOP | Gravity.RIGHT | Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Back press cannot close it, so in this class the only dismiss path is a tap on a
        // feel-value panel, which also fires the callback.
        setCancelable(false);
    }

    @Override
    protected void initView() {
        dialog_item_guide = findViewById(R.id.dialog_item_guide);
        dialog_ll_feelvalue_increase = findViewById(R.id.dialog_ll_feelvalue_increase);
        dialog_cl_Substantial_increase = findViewById(R.id.dialog_cl_Substantial_increase);
        dialog_tv_feelValue_increase = findViewById(R.id.dialog_tv_feelValue_increase);
        dialog_tv_feelvalue_increase_number = findViewById(R.id.dialog_tv_feelvalue_increase_number);

        tv_fabulous = findViewById(R.id.tv_fabulous);
        tv_follow = findViewById(R.id.tv_follow);
        tv_event_report = findViewById(R.id.tv_event_report);


        // The list is never null at this point. It must hold an item, or get throws.
        if (this.dialogEntityListBeanList != null) {
            // Example: a feel value of 3 shows the substantial-increase panel, labelled with the
            // prefix followed by 3; a value of 5 or more shows the plain increase layout instead.
            // Only one panel is made visible here.
            if (dialogEntityListBeanList.get(0).getFeelValue() < 5) {
                dialog_cl_Substantial_increase.setVisibility(View.VISIBLE);
                dialog_tv_feelvalue_increase_number.setText("好感度提升" + dialogEntityListBeanList.get(0).getFeelValue());
            } else {
                dialog_ll_feelvalue_increase.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        network_findRoleEventRecord();
    }

    @Override
    protected void initListener() {
        // Both panels share one handler, so whichever is shown closes the dialog the same way.
        // These calls need initView to have found the views first.
        dialog_cl_Substantial_increase.setOnClickListener(this);
        dialog_ll_feelvalue_increase.setOnClickListener(this);

        tv_fabulous.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        tv_event_report.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ll_feelvalue_increase:
            case R.id.dialog_cl_Substantial_increase:
                if (callback != null) {
                    callback.onCompleted(GUIDE_SCENE, isOption);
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

    public interface OnSelectCompletedCallback {
        void onCompleted(int index, boolean isOption);
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public Dialog_Modelling_EventPreview_SquareFavorPromote setSelectedCallback(OnSelectCompletedCallback callback) {
        this.callback = callback;
        return this;
    }


    //点赞
    private void network_updateEventLike() {
        // Sends the user's role id and, when the entry exists, its event entity id. A success
        // disables the button, so the like cannot be sent again from this dialog.
        Network_UpdateEventLike updateEventLike = new Network_UpdateEventLike();
        updateEventLike.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        if (entityList != null) {
            updateEventLike.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, updateEventLike, Entity_Unity_EventActionList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel respJsModel, Object responseSupport, String extras) {
                tv_fabulous.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_follow), null, null, null);
                tv_fabulous.setEnabled(false);
                tv_fabulous.setText("已点赞");
            }

            @Override
            public void onFailure(Response_JsonModel respJsModel, Object responseSupport, String extras) {
            }

            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

    //关注
    private void network_ModifyFollow() {
        // The followed role comes from the entry and the follower from the user's role bean.
        // Either id is left unset when its source is null.
        Network_ModifyFollow updateEventLike = new Network_ModifyFollow();
        if (entityList != null) {
            updateEventLike.setAvatarRoleId(entityList.getAvatarRoleId());
        }
        if (addRoleBean != null) {
            updateEventLike.setMyAvatarRoleId(addRoleBean.getAvatarRoleId());
        }
        // Always sent as 1; this dialog has no path that sends another status.
        updateEventLike.setFollowStatus(1);


        RequestManager.getInstance().requestComDataByPost(mCtx, updateEventLike, Entity_SelectFriendList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel respJsModel, Object responseSupport, String extras) {
                tv_follow.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_fabulous), null, null, null);
                tv_follow.setEnabled(false);
                tv_follow.setText("已关注");
            }

            @Override
            public void onFailure(Response_JsonModel respJsModel, Object responseSupport, String extras) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }

    private void reportNotify(String content) {
        // The user id falls back to 0 when no user entity is loaded.
        Entity_User entityUser = VCApplication.getInstance().getUserEntity();
        //请求参数
        Network_SubmitAccusation_Request reqInfo = new Network_SubmitAccusation_Request();
        // Names the kind of id that relationId carries, here the entry's event entity id.
        reqInfo.setRelationType("avatarEventEntityId");
        if (entityList != null) {
            reqInfo.setRelationId(entityList.getAvatarEventEntityId());
        }

        reqInfo.setContent(content);
        reqInfo.setUserId(entityUser != null ? entityUser.getUserId() : 0L);
        reqInfo.setContent(TimeProcessingUtils.getStrTimeByAppointedDateFormat(null, System.currentTimeMillis(), TimeProcessingUtils.DF_SIMPLE_HMS));

        // Sent as a GET, unlike the POSTs for like and follow. A success shows a long toast and
        // locks the report button.
        RequestManager.getInstance().requestComDataByGet(mCtx, reqInfo, Network_GetTheatreDetail_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel respJsModel, Object responseSupport, String extras) {
                ToastUtil.toastLongMessage("已举报，感谢您的反馈");
                tv_event_report.setEnabled(false);
                tv_event_report.setText("已举报");
            }

            @Override

            public void onFailure(Response_JsonModel respJsModel, Object responseSupport, String extras) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }


    //查询点赞、关注、举报状态
    private void network_findRoleEventRecord() {
        // Queries three flags for this role and entry. Each flag equal to 1 switches its button to
        // the done state, and any other value leaves the button as laid out.
        Network_FindRoleEventRecord comReqInfo = new Network_FindRoleEventRecord();
        comReqInfo.setAvatarRoleId(addRoleBean.getAvatarRoleId());
        if (entityList != null) {
            comReqInfo.setAvatarEventEntityId(entityList.getAvatarEventEntityId());
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, comReqInfo, Entity_FindRoleEventRecord.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel respJsModel, Object responseSupport, String extras) {
                // responseSupport is cast to the response class passed to the request; a null
                // result changes no button.
                Entity_FindRoleEventRecord entityFindRoleEventRecord = (Entity_FindRoleEventRecord) responseSupport;
                if (entityFindRoleEventRecord != null) {
                    if (entityFindRoleEventRecord.getIsFollow() == 1) {
                        tv_follow.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_fabulous), null, null, null);
                        tv_follow.setEnabled(false);
                        tv_follow.setText("已关注");
                    }
                    if (entityFindRoleEventRecord.getIsLike() == 1) {
                        tv_fabulous.setCompoundDrawablesWithIntrinsicBounds(mCtx.getResources().getDrawable(R.drawable.modelling_event_follow), null, null, null);
                        tv_fabulous.setEnabled(false);
                        tv_fabulous.setText("已点赞");
                    }
                    if (entityFindRoleEventRecord.getIsComplaint() == 1) {
                        tv_event_report.setEnabled(false);
                        tv_event_report.setText("已举报");
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel respJsModel, Object responseSupport, String extras) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true);
    }
}
