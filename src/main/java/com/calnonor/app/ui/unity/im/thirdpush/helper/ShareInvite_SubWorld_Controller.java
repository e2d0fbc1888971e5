/*
 * Draws an invitation card for joining a world inside a chat message and lets the receiver answer
 * it. onDraw fills the world name, contribution value, member count and inviter line from the
 * message. It then asks the server for the application's current status; the callback switches the
 * card between the agree/refuse row (ll_apply) and a status label (ll_apply_s with
 * tv_apply_State). Agree and refuse post a reply with result 1 or 2 and, on success, switch to the
 * same status label directly. Tapping the inviter opens their home page, and tapping the card
 * fetches the world and opens its detail screen.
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
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldAll;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldUserStatus;
import com.calnonor.app.networkutils.networkmodel.Network_ReplyJoinWorld;
import com.calnonor.app.networkutils.networkmodel.Network_SelectJoinLegionStatus;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_Sub_WorldDetails;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * 描述：次世界邀请对话
 */
public class ShareInvite_SubWorld_Controller {

    /**
     * The inflated views are captured by the network callbacks and click listeners, so the card
     * can change after onDraw returns; context is the Activity that those callbacks use to start
     * screens.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int postion,
                              final MessageLayout.OnItemLongClickListener itemLongClickListener, final MessageInfo messageInfo, final Activity context) {

        // Every call inflates and appends a new card, so each call adds exactly one view to
        // parent.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_joingroup_controller, null, false);
        parent.addMessageContentView(view);
        LinearLayout rl_item = view.findViewById(R.id.rl_item);
        View_CustomRoundHeadView img_hide =  view.findViewById(R.id.img_hide);
        TextView nickname_tv =  view.findViewById(R.id.chat_time_tv);
        AppCompatTextView tv_legion_name =  view.findViewById(R.id.tv_legion_name);
        AppCompatTextView tv_visitnum =  view.findViewById(R.id.tv_communityDetail_activityNum);
        AppCompatTextView tv_publish_time =  view.findViewById(R.id.tv_legion_number);
        AppCompatTextView tv_refuse =  view.findViewById(R.id.tv_refuse);
        AppCompatTextView tv_agree =  view.findViewById(R.id.tv_agree);
        LinearLayout ll_apply =  view.findViewById(R.id.ll_apply);
        LinearLayout ll_apply_s =  view.findViewById(R.id.ll_apply_s);
        AppCompatTextView tv_apply_State =  view.findViewById(R.id.tv_apply_State);

        // An empty or null worldName leaves the name view with whatever text the layout gives it.
        if (!TextUtils.isEmpty(data.worldName)) {
            tv_legion_name.setText(data.worldName);
        }
        // Only a positive contribution is shown: 15 makes the view visible with text "15", while 0
        // or a negative value hides it with GONE, so it takes no space.
        if (data.contributionValue > 0) {
            tv_visitnum.setVisibility(View.VISIBLE);
            tv_visitnum.setText("" + data.contributionValue);
        }else{
            tv_visitnum.setVisibility(View.GONE);
        }
        // The member count gets a fixed suffix, so userNum 12 shows as "12人".
        tv_publish_time.setText(data.userNum + "人");
        // The inviter's name is wrapped in a font tag so that Html.fromHtml colors it, followed by
        // fixed invitation text.
        String msg_text = "<font color = #457AE6>" + data.userName + "</font>邀你加入";
        nickname_tv.setText(Html.fromHtml(msg_text));

        // The status query is sent on every draw; until it answers, the card shows the layout's
        // default visibility for the two rows.
        network_findWorldUserStatus(data.avatarWorldApplyId, ll_apply, ll_apply_s, tv_apply_State,context);

        //封面
        if (StringUtil.isNotBlank(data.worldCover)) {
            // The cover is loaded into the round head view, with the default head icon as both
            // placeholder and error image.
            Glide.with(VCApplication.getInstance())
                    .load(data.worldCover)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(img_hide);
        } else {
            // With no cover, no request is made and a fixed drawable is set as the background.
            img_hide.setBackgroundResource(R.drawable.blank_im_cover_h);
        }

        // The inviter's user id is passed to the home page, which is started for a result.
        nickname_tv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setUserID(data.userId);
                IntentData.startNewActivityForResult(context, Act_Personal_HomePage.class, carryData);
            }
        });

        // Tapping anywhere else on the card fetches the world by avatarWorldId before opening its
        // detail screen.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                requestLegionDetail(data.avatarWorldId,context);
            }
        });

        tv_refuse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The signed-in user is read at tap time, not at draw time.
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                //拒绝申请
                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    // Result 2 means refuse; Integer.parseInt throws NumberFormatException if
                    // data.type is not a decimal integer.
                    network_replyJoinWorld(data.replyRoleId, data.avatarWorldApplyId, 2, Integer.parseInt(data.type), ll_apply, ll_apply_s, tv_apply_State,context);
                }
            }
        });

        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                //同意申请
                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    // Result 1 means agree; the other arguments match the refuse branch.
                    network_replyJoinWorld(data.replyRoleId, data.avatarWorldApplyId, 1, Integer.parseInt(data.type), ll_apply, ll_apply_s, tv_apply_State,context);
                }
            }
        });
    }

    //回复加入军团/次世界的请求(接受和拒绝同步)
    private static void network_replyJoinWorld(Long replyRoleId, Long avatarWorldApplyId, int result, int type, LinearLayout ll_apply, LinearLayout ll_apply_s, AppCompatTextView tv_apply_State, Context context) {
        // The reply carries the application id, the chosen result and the type; replyRoleId is
        // passed in but not placed on the request.
        Network_ReplyJoinWorld network_replyJoinWorld = new Network_ReplyJoinWorld();
        network_replyJoinWorld.setAvatarWorldApplyId(avatarWorldApplyId);
        network_replyJoinWorld.setResult(result);
        network_replyJoinWorld.setType(type);
        RequestManager.getInstance().requestComDataByPost(context, network_replyJoinWorld, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {
                // Result 1 shows "已同意", and any other result shows "已拒绝"; both hide the
                // agree/refuse row and show the status row.
                if (result == 1) {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已同意");
                } else {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已拒绝");
                }
            }
            // On failure or timeout the buttons stay visible, so the user can tap again.
            @Override public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {}
            @Override public void onTimeOut() {}
        }, true, true, true);
    }


    //查询军团申请状态
    private static void requestSelectJoinLegionStatus(Long id, LinearLayout ll_apply, LinearLayout ll_apply_s, AppCompatTextView tv_apply_State,Context context) {
        Network_SelectJoinLegionStatus network_selectJoinLegionStatus = new Network_SelectJoinLegionStatus();
        network_selectJoinLegionStatus.setUserLegionId(id);

        RequestManager.getInstance().requestComDataByGet(context, network_selectJoinLegionStatus, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {
                int state = (Integer) responseJsonModel.getData();
                if (state == 1 || state == 3) {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已同意");
                } else if (state == 2) {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已拒绝");
                } else {
                    ll_apply.setVisibility(View.VISIBLE);
                    ll_apply_s.setVisibility(View.GONE);
                }
            }

            @Override public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {}
            @Override public void onTimeOut() {}
        }, false, true, true);
    }

    //查询次世界加入状态
    private static void network_findWorldUserStatus(Long avatarWorldApplyId, LinearLayout ll_apply, LinearLayout ll_apply_s, AppCompatTextView tv_apply_State, Context context) {
        // The application id alone selects which status is returned.
        Network_FindWorldUserStatus network_findWorldUserStatus = new Network_FindWorldUserStatus();
        network_findWorldUserStatus.setAvatarWorldApplyId(avatarWorldApplyId);

        RequestManager.getInstance().requestComDataByGet(context, network_findWorldUserStatus, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {
                // The response data must be an Integer; another type throws ClassCastException,
                // and a null value throws NullPointerException on unboxing.
                int legionCount = (Integer) responseJsonModel.getData();
                LogManager.i("次世界加入状态legionCount== " + legionCount);
                // Status 1 shows "已同意" and 2 shows "已拒绝", and both hide the buttons; any other
                // value, such as 0, shows the buttons and hides the status row.
                if (legionCount == 1) {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已同意");
                } else if (legionCount == 2) {
                    ll_apply.setVisibility(View.GONE);
                    ll_apply_s.setVisibility(View.VISIBLE);
                    tv_apply_State.setText("已拒绝");
                } else {
                    ll_apply.setVisibility(View.VISIBLE);
                    ll_apply_s.setVisibility(View.GONE);
                }
            }

            // On failure or timeout, neither row is changed from the layout's default.
            @Override public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String response_json) {}
            @Override public void onTimeOut() {}
        }, false, true, true);
    }

    /**
     * Looks up the world by id and, when one comes back, opens its detail screen.
     */
    private static void requestLegionDetail(Long worldId, Context context) {
        Network_FindWorldAll network_findWorldAll = new Network_FindWorldAll();
        // A null worldId leaves the id unset on the request rather than setting null.
        if (worldId != null) {
            network_findWorldAll.setAvatarWorldId(worldId);
        }
        RequestManager.getInstance().requestComDataByGet(context, network_findWorldAll, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String Response_json) {
                // The parsed result is taken from responseSupport and cast to Entity_Sub_World; a
                // null value opens nothing.
                Entity_Sub_World sub_legion = (Entity_Sub_World) responseSupport;
                if (sub_legion != null) {
                    // Only the id, name and join flag are copied into a fresh entity, so the
                    // detail screen receives just those three fields.
                    Entity_Sub_World content_sub_legion = new Entity_Sub_World();
                    content_sub_legion.setAvatarWorldId(sub_legion.getAvatarWorldId());
                    content_sub_legion.setWorldName(sub_legion.getWorldName());
                    content_sub_legion.setJoinFlag(sub_legion.getJoinFlag());
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setTemp_SubWorld(content_sub_legion);
                    IntentData.startNewActivity(context, Act_Sub_WorldDetails.class, carryData);
                }
            }

            @Override public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String Response_json) {}
            @Override public void onTimeOut() {}
        }, true, true, true);
    }
}
