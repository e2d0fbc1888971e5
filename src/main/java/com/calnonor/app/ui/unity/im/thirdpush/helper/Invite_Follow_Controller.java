/*
 * Renders a friend-request message and keeps its agree and refuse buttons in step with the
 * request's state on the server. onDraw builds the card from the requester's avatar and a coloured
 * nickname, then at once asks network_getFollowStatus for the stored answer. That answer either
 * leaves the buttons up or swaps them for a status line. A tap on agree or refuse posts the answer
 * through network_addOrModify, whose success callback makes the same swap. Both requests are keyed
 * by the message's userFollowInviteId, and both use result code 1 for agreed and 2 for refused.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calnonor.app.networkutils.networkmodel.Network_GetFollowStatus;
import com.calnonor.app.networkutils.networkmodel.Network_ReplyInvite;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * @fileName: Invite_Follow_Controller
 * @fileDescription:好友邀请消息处理类
 */
public class Invite_Follow_Controller {


    /**
     * 绘制好友邀请消息
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View shareinvite_follow_controller = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_follow_controller, null, false);
        parent.addMessageContentView(shareinvite_follow_controller);
        RelativeLayout rl_item = shareinvite_follow_controller.findViewById(R.id.rl_item);
        View_CustomRoundHeadView architecture_img = shareinvite_follow_controller.findViewById(R.id.img_hide);
        TextView tvContent = shareinvite_follow_controller.findViewById(R.id.chat_time_tv);

        AppCompatTextView tv_apply_State = shareinvite_follow_controller.findViewById(R.id.tv_apply_State);
        AppCompatTextView tv_refuse = shareinvite_follow_controller.findViewById(R.id.tv_refuse);
        AppCompatTextView tv_agree = shareinvite_follow_controller.findViewById(R.id.tv_agree);

        // ll_apply holds the agree and refuse buttons and ll_apply_s holds the status text; each
        // handled reply leaves exactly one of the two visible.
        LinearLayout ll_apply = shareinvite_follow_controller.findViewById(R.id.ll_apply);
        LinearLayout ll_apply_s = shareinvite_follow_controller.findViewById(R.id.ll_apply_s);

        // If the avatar URL is not blank, Glide loads it and shows the default head icon while
        // loading and on error. If there is no URL, a blank cover is set as the background rather
        // than as the image.
        if (StringUtil.isNotBlank(data.headImg)) {
            Glide.with(VCApplication.getInstance())
                    .load(data.headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(architecture_img);
        } else {
            architecture_img.setBackgroundResource(R.drawable.blank_im_cover_h);
        }
            //昵称
            String nickName = "<font color = #457AE6>"
                + data.nickName +
                "</font>" + "请求加为好友";
        // The nickname is wrapped in a font tag so Html.fromHtml colours it blue; the request text
        // after it stays in the default colour.
        tvContent.setText(Html.fromHtml(nickName));
        // The status lookup starts while the card is still being drawn, so the layout's default
        // state shows first and is replaced when the reply arrives.
        network_getFollowStatus(data.userFollowInviteId, ll_apply, ll_apply_s, tv_apply_State, context);

        // Tapping the text opens the requester's personal home page for data.userId.
        tvContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                carryData.setUserID(data.userId);
                IntentData.startNewActivityForResult(context, Act_Personal_HomePage.class, carryData);
            }
        });
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {


            }
        });
        // Refuse posts result 2. The guard skips the request when no user is logged in or when the
        // logged-in user's id equals the requester's.
        tv_refuse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    network_addOrModify(data.userFollowInviteId, 2,ll_apply,ll_apply_s,tv_apply_State, context);
                }
            }
        });
        // Agree posts result 1, under the same guard as refuse.
        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();
                if (userEntity != null && userEntity.getUserId() != data.userId) {
                    network_addOrModify(data.userFollowInviteId, 1,ll_apply,ll_apply_s,tv_apply_State, context);
                }
            }
        });
    }
    /**
     * @param followStatus 用来确定他是同意 还是 拒绝 1 同意  2拒绝
     */
    private static void network_addOrModify(Long followUserId,int followStatus,LinearLayout linearLayout , LinearLayout linearLayout1,AppCompatTextView textView, Context context) {
        Network_ReplyInvite replyInviteRequest = new Network_ReplyInvite();
        // The invite id is set only when a user entity exists; otherwise the post carries only the
        // result.
        if (VCApplication.getInstance().getUserEntity() != null) {
            replyInviteRequest.setUserFollowInviteId(followUserId);
        }
        // followUserId receives the userFollowInviteId that onDraw passes in, not a user id.
        replyInviteRequest.setResult(followStatus);
        RequestManager.getInstance().requestComDataByPost(context, replyInviteRequest, Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // Any status other than 1 shows 未同意 (not agreed), so 2 gives that text and
                        // 1 gives 已同意 (agreed). The button row is hidden in both cases, so the
                        // buttons go away after one successful answer.
                        if(followStatus == 1){
                            linearLayout.setVisibility(View.GONE);
                            linearLayout1.setVisibility(View.VISIBLE);
                            textView.setText("已同意");
                        }else {
                            linearLayout.setVisibility(View.GONE);
                            linearLayout1.setVisibility(View.VISIBLE);
                            textView.setText("未同意");
                        }
                    }

                    // On failure or timeout the buttons stay visible, so the user can tap again.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }


    /**
     *
     * @param ll_apply  同意 W拒绝layout
     * @param ll_apply_s 展示状态的layout
     */
    private static void network_getFollowStatus( Long userFollowInviteId,LinearLayout ll_apply,LinearLayout ll_apply_s,AppCompatTextView tv_apply_State, Context context){
        Network_GetFollowStatus network_request = new Network_GetFollowStatus();
        // Asks the server for the stored answer to this invite; the reply's data is read as an
        // Integer status code.
        network_request.setUserFollowInviteId(userFollowInviteId);
        RequestManager.getInstance().requestComDataByGet(context, network_request, Entity_Legion.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                        // getData is cast straight to Integer, so this code expects the reply to
                        // carry a whole number or nothing.
                        Integer data = (Integer)responseJsonModel.getData();
                        if(data!=null){
                            // Codes 1 and 2 show the agreed and not-agreed texts. Any other
                            // number, for example 0, keeps the buttons visible and hides the
                            // status line, meaning the invite is still open.
                            if(data ==1){
                                ll_apply.setVisibility(View.GONE);
                                ll_apply_s.setVisibility(View.VISIBLE);
                                tv_apply_State.setText("已同意");
                            }else if(data==2){
                                ll_apply.setVisibility(View.GONE);
                                ll_apply_s.setVisibility(View.VISIBLE);
                                tv_apply_State.setText("未同意");
                            }else {
                                ll_apply.setVisibility(View.VISIBLE);
                                ll_apply_s.setVisibility(View.GONE);
                            }
                        }else {
                            // A reply with no status is shown the same way as a refusal, with the
                            // buttons hidden.
                            ll_apply.setVisibility(View.GONE);
                            ll_apply_s.setVisibility(View.VISIBLE);
                            tv_apply_State.setText("未同意");
                        }
                    }

                    // On failure or timeout both layouts keep the visibility the inflated layout
                    // gave them.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }













}
