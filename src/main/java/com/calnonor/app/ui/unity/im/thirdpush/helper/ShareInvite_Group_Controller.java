/*
 * Renders an invitation to join a legion as a chat card and drives the accept or refuse flow for
 * it. onDraw fills the card from the message payload, then immediately asks the server for the
 * current join status, so an invitation that was already answered shows its result instead of the
 * buttons. A tap on the inviter text opens the inviter's profile, and a tap on the card fetches
 * the legion and opens its detail screen. The refuse and agree buttons post a decision. The status
 * query and both decisions share one pair of layouts, the button row and the result row, and
 * switch between them only on success; failures and timeouts change nothing.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindLegionById_Request;
import com.calnonor.app.networkutils.networkmodel.Network_NoJoinLegion;
import com.calnonor.app.networkutils.networkmodel.Network_SelectJoinLegionStatus;
import com.calnonor.app.networkutils.networkmodel.Network_YesJoinLegion;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.legion.detail.Act_Legion_Detail;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class ShareInvite_Group_Controller {

    /**
     * The views found below are captured by the click callbacks and the network callbacks, so
     * results update this particular card even after onDraw has returned.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_joingroup_controller, null, false);
        parent.addMessageContentView(view);

        LinearLayout rl_item = view.findViewById(R.id.rl_item);
        View_CustomRoundHeadView img_hide = view.findViewById(R.id.img_hide);
        TextView message = view.findViewById(R.id.chat_time_tv);

        AppCompatTextView tv_legion_name = view.findViewById(R.id.tv_legion_name);
        AppCompatTextView tv_communityDetail_activityNum = view.findViewById(R.id.tv_communityDetail_activityNum);
        AppCompatTextView tv_legion_number = view.findViewById(R.id.tv_legion_number);
        AppCompatTextView tv_refuse = view.findViewById(R.id.tv_refuse);
        AppCompatTextView tv_agree = view.findViewById(R.id.tv_agree);
        LinearLayout ll_apply = view.findViewById(R.id.ll_apply);
        LinearLayout ll_apply_s = view.findViewById(R.id.ll_apply_s);
        AppCompatTextView tv_apply_state = view.findViewById(R.id.tv_apply_State);

        // An empty legion name leaves whatever text the layout provides.
        if (!TextUtils.isEmpty(data.legionName))
            tv_legion_name.setText(data.legionName);

        // The contribution count is shown only when it is positive; zero or a negative value hides
        // the view entirely (GONE, so it takes no space).
        if (data.contributionValue > 0) {
            tv_communityDetail_activityNum.setVisibility(View.VISIBLE);
            tv_communityDetail_activityNum.setText(data.contributionValue + "");
        } else {
            tv_communityDetail_activityNum.setVisibility(View.GONE);
        }

        // Member count with a fixed suffix; for example, 12 becomes "12人".
        tv_legion_number.setText(data.userNumber + "人");

        // The inviter's nickname is wrapped in a font tag so Html.fromHtml colours it, followed by
        // the fixed invitation text; a nickname containing markup would be parsed as markup too.
        message.setText( Html.fromHtml("<font color = #457AE6>" + data.nickName + "</font>" + "邀你加入"));

        // With a blank head image URL, Glide is skipped and a fixed drawable is set as the view's
        // background rather than its image.
        if (StringUtil.isNotBlank(data.legionHeadImg)) {
            Glide.with(VCApplication.getInstance()).load(data.legionHeadImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_hide);
        } else {
            int resId = R.drawable.blank_im_cover_h;
            img_hide.setBackgroundResource(resId);
        }

        // This runs on every draw, before any tap. Until the server answers, the button row keeps
        // its layout default; a status of 1, 2 or 3 then replaces it with the result row.
        requestSelectJoinLegionStatus(data.userLegionId,ll_apply,ll_apply_s,tv_apply_state,context);

        // Opens the inviter's profile, identified by data.userId, as an activity for result.
        message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BaseIntent_CarryData data1 = new BaseIntent_CarryData();
                data1.setUserID(data.userId);
                IntentData.startNewActivityForResult(context, Act_Personal_HomePage.class, data1);
            }
        });

        // Looks up the legion by data.legionId; the detail screen opens only if that request
        // returns a legion.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
               requestLegionDetail(data.legionId, data.userId, data.nickName, context);
            }
        });

        // Refusing is ignored when no user is logged in or when the logged-in user is the inviter,
        // so an inviter cannot answer their own invitation.
        tv_refuse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    // data.type must hold a decimal integer string, since Integer.parseInt throws
                    // NumberFormatException on anything else, including null.
                    requestNoJoinLegion(data.legionId, data.userId, data.userLegionId, Integer.parseInt(data.type), ll_apply, ll_apply_s, tv_apply_state,context);
                }
            }
        });

        // Agreeing applies the same login and not-the-inviter check as refusing before posting the
        // decision.
        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    requestYesJoinLegion(data.legionId, data.userId, data.userLegionId, data.nickName, Integer.parseInt(data.type), ll_apply, ll_apply_s, tv_apply_state,context);
                }
            }
        });
    }



    /**
     * Sends the current user's id when someone is logged in and null otherwise. It opens
     * Act_Legion_Detail with the returned legion only when that legion's id is positive.
     */
    private static void requestLegionDetail(Long legionId,Long userId,String nickName,Context context) {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        Network_FindLegionById_Request request = new Network_FindLegionById_Request();
        request.setLegionId(legionId);
        request.setUserId(userEntity != null ? userEntity.getUserId() : null);
        RequestManager.getInstance().requestComDataByGet(
                context,
                request,
                Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // responseSupport is cast to Entity_Legion, the class passed to the
                        // request; a missing legion or a non-positive id opens nothing.
                        Entity_Legion legion = (Entity_Legion) responseSupport;
                        if (legion != null && legion.getLegionId() > 0) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setTemp_Legion(legion);
                            IntentData.startNewActivity(context, Act_Legion_Detail.class, data);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true, true, true
        );
    }



    /**
     * Posts acceptance with the inviter's user id, the userLegionId taken from the message and the
     * numeric type. On success the button row is hidden and the result row shows the agreed label,
     * the same state the status query shows for status 1 or 3.
     */
    private static void requestYesJoinLegion(Long legionId,Long userId,Long userLegionId,String nickName,int type,LinearLayout ll_action,LinearLayout ll_actionn,AppCompatTextView tv_actionState,Context context) {
        Network_YesJoinLegion network_yesJoinLegion = new Network_YesJoinLegion();
        network_yesJoinLegion.setUserId(userId);
        network_yesJoinLegion.setUserLegionId(userLegionId);
        network_yesJoinLegion.setType(type);
        RequestManager.getInstance().requestComDataByPost(
                context,
                network_yesJoinLegion,
                Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The buttons are hidden only after the server answers, so a failed
                        // request leaves them in place and the user can try again.
                        ll_action.setVisibility(View.GONE);
                        ll_actionn.setVisibility(View.VISIBLE);
                        tv_actionState.setText("已同意");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true, true, true
        );
    }

    /**
     * Posts a refusal carrying legionId, the inviter's id, userLegionId and type. On success it
     * switches to the result row with the refused label, the same state the status query shows for
     * status 2.
     */
    private static void requestNoJoinLegion(Long legionId,Long userId,Long userLegionId,int type,LinearLayout ll_action,LinearLayout ll_actionn,AppCompatTextView tv_actionState,Context context) {
        Network_NoJoinLegion network_noJoinLegion = new Network_NoJoinLegion();
        network_noJoinLegion.setLegionId(legionId);
        network_noJoinLegion.setUserId(userId);
        network_noJoinLegion.setUserLegionId(userLegionId);
        network_noJoinLegion.setType(type);
        RequestManager.getInstance().requestComDataByPost(
                context,
                network_noJoinLegion,
                Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        ll_action.setVisibility(View.GONE);
                        ll_actionn.setVisibility(View.VISIBLE);
                        tv_actionState.setText("已拒绝");
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                true, true, true
        );
    }

    /**
     * Queries the join status for userLegionId and sets the card's button and result rows from the
     * integer in the response data.
     */
    private static void requestSelectJoinLegionStatus(Long userLegionId ,LinearLayout ll_action,LinearLayout ll_actionn,AppCompatTextView tv_actionState,Context context) {
        Network_SelectJoinLegionStatus network_selectJoinLegionStatus = new Network_SelectJoinLegionStatus();
        network_selectJoinLegionStatus.setUserLegionId(userLegionId);
        RequestManager.getInstance().requestComDataByGet(
                context,
                network_selectJoinLegionStatus,
                Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The data field is cast straight to int, so it must unbox from an
                        // Integer. For example, 3 shows the agreed label and 0 shows the buttons
                        // again.
                        int status = (int)responseJsonModel.getData();
                        // 1 and 3 show as agreed, 2 as refused, anything else keeps the buttons
                        if(status == 1 || status == 3){
                            ll_action.setVisibility(View.GONE);
                            ll_actionn.setVisibility(View.VISIBLE);
                            tv_actionState.setText("已同意");
                        }else if(status == 2){
                            ll_action.setVisibility(View.GONE);
                            ll_actionn.setVisibility(View.VISIBLE);
                            tv_actionState.setText("已拒绝");
                        }else {
                            ll_action.setVisibility(View.VISIBLE);
                            ll_actionn.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                },
                false, true, true
        );
    }

}
