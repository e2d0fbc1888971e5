/*
 * Draws a card for someone applying to join an advanced world and lets the viewer approve or
 * refuse it. onDraw fills the avatar and the message, then asks the server for the application's
 * current status through network_findWorldUserStatus. That query and network_replyJoinWorld both
 * write to the same three views: the pending row with its two buttons, the finished row, and its
 * status label. Agree and refuse taps call network_replyJoinWorld with result 1 or 2. Whichever
 * async callback finishes last decides what the card shows.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.calnonor.app.datamodel.Entity_Sub_World;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindWorldUserStatus;
import com.calnonor.app.networkutils.networkmodel.Network_ReplyJoinWorld;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * 操作-- 》分享邀请进阶世界
 */
public class ShareInviteSubWorld_Apply_Controller {
    /**
     * The message escapes userName and worldName with htmlEncode before Html.fromHtml. A name such
     * as A<B therefore shows literally instead of being read as markup. A null name shows as
     * "null" through String.valueOf.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomHelloMessage data, int position, MessageLayout.OnItemLongClickListener onItemLongClickListener, MessageInfo info, Activity context) {
        LayoutInflater inflate = LayoutInflater.from(VCApplication.getInstance());
        View view = inflate.inflate(R.layout.shareinvite_apply_controller, null, false);
        parent.addMessageContentView(view);

        //最外部
        RelativeLayout rl_item =   (RelativeLayout) view.findViewById(R.id.rl_item);
        //头像
        View_CustomRoundHeadView headview =   (View_CustomRoundHeadView) view.findViewById(R.id.img_hide);
        //描述
        TextView otherMessage =  (TextView) view.findViewById(R.id.chat_time_tv);
        // This label sits inside the finished row. It is only written once a status or reply comes
        // back, so until then it keeps its layout text.
        AppCompatTextView ipply_States =   ((AppCompatTextView) view.findViewById(R.id.tv_apply_State));

        //拒绝
        AppCompatTextView tv_refuse =   (AppCompatTextView) view.findViewById(R.id.tv_refuse);
        //同意
        AppCompatTextView tv_agree =   (AppCompatTextView) view.findViewById(R.id.tv_agree);


        //申请中View
        LinearLayout rl_apply =   (LinearLayout) view.findViewById(R.id.ll_apply);
        //已拒绝和已同意View
        LinearLayout rl_apply_state =   (LinearLayout) view.findViewById(R.id.ll_apply_s);


        // A blank or null userHeadImg skips Glide and sets blank_im_cover_h as the view's
        // background instead.
        if (StringUtil.isNotBlank(data.userHeadImg)) {
            Glide.with(VCApplication.getInstance())
                    .load(data.userHeadImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(headview);

        } else {
            headview.setBackgroundResource(R.drawable.blank_im_cover_h);
        }

        //消息文本
        otherMessage.setText(Html.fromHtml("<font color = #457AE6>"+TextUtils.htmlEncode(String.valueOf(data.userName)) +"</font>" +"申请加入"+TextUtils.htmlEncode(String.valueOf(data.worldName))));


        //判断是用户进阶分身世界的申请状态
        network_findWorldUserStatus(data.avatarWorldApplyId,rl_apply,rl_apply_state,ipply_States,context);


        //点击描述 --跳转对方个人界面
        otherMessage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Opens the applicant's profile page from the hosting activity, carrying
                // data.userId.
                BaseIntent_CarryData intent_carryData =  new BaseIntent_CarryData();
                intent_carryData.setUserID(data.userId);
                IntentData.startNewActivityForResult((context), Act_Personal_HomePage.class,intent_carryData);
            }
        });


        // Setting a listener makes the outer item clickable, so taps on it land here and do
        // nothing.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                //邀请群中人员不可点击任何操作

            }
        });


        // Refuse and agree only act when a user is logged in and is not the applicant; otherwise
        // the tap is ignored without feedback. Integer.parseInt(data.type) throws
        // NumberFormatException when type is not a decimal number.
        tv_refuse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                //当前用户信息
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                //本人不能操作自己申请
                if(userEntity!=null&&userEntity.getUserId()!=data.userId){

                    //拒绝申请
                    network_replyJoinWorld(data.replyRoleId,data.avatarWorldApplyId,2, Integer.parseInt(data.type),rl_apply,rl_apply_state,ipply_States,context);
                }

            }
        });

        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                //当前用户信息
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                //本人不能操作自己申请
                if(userEntity!=null&&userEntity.getUserId()!=data.userId){
                    // Agree sends result 1. Refuse above sends result 2 with the same apply id and
                    // type.
                    network_replyJoinWorld(data.replyRoleId,data.avatarWorldApplyId,1,Integer.parseInt(data.type),rl_apply,rl_apply_state,ipply_States,context);
                }

            }
        });


    }

    //分身世界申请状态
    private static  void network_findWorldUserStatus(Long avatarWorldApplyId, LinearLayout _rl_apply, LinearLayout _rl_apply_state, AppCompatTextView _ipply_States, Context context){
        // Queries the status of one application by its id. The reply only toggles row visibility
        // and the label text.
        Network_FindWorldUserStatus networkFindWorldUserStatus = new Network_FindWorldUserStatus();
        networkFindWorldUserStatus.setAvatarWorldApplyId(avatarWorldApplyId);


        RequestManager.getInstance().requestComDataByGet(context, networkFindWorldUserStatus, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

                // The response data is cast straight to int, so the status must come back as a
                // number. 1 shows 已同意, 2 shows 已拒绝, and any other value shows the pending buttons
                // again. Example: a status of 3 keeps agree and refuse visible here.
                int ipply_State =  (int) responseJsonModel.getData();

                //当拒绝或者同意时显示已拒绝和已同意界面，否则显示申请中页面，

                //1-同意
                if(ipply_State==1){
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已同意");
                    //2-拒绝
                }else if(ipply_State==2){
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已拒绝");

                }else{
                    _rl_apply.setVisibility(View.VISIBLE);
                    _rl_apply_state.setVisibility(View.GONE);
                }

            }

            // Failure and timeout leave the card as inflated, so both rows keep their layout
            // visibility.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }

    //分身世界审核接口
    private static  void network_replyJoinWorld(Long avatarRoleId, Long avatarWorldApplyId, int result, int Type, LinearLayout _rl_apply, LinearLayout _rl_apply_state, AppCompatTextView _ipply_States, Context context){
        // Sends the decision for avatarWorldApplyId with the result and type chosen by the tapped
        // button.
        Network_ReplyJoinWorld networkReplyJoinWorld = new Network_ReplyJoinWorld();
        networkReplyJoinWorld.setAvatarWorldApplyId(avatarWorldApplyId);
        networkReplyJoinWorld.setResult(result);
        networkReplyJoinWorld.setType(Type);

        RequestManager.getInstance().requestComDataByPost(context, networkReplyJoinWorld, Entity_Sub_World.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object request, String requestUrl) {
                // The label follows the result that was sent, not the response body. 1 shows 已同意,
                // and any other value shows 已拒绝.
                if(result==1){
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已同意");
                }else{
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已拒绝");
                }

            }

            // On failure or timeout the pending buttons stay, so the same decision can be tapped
            // again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }

}
