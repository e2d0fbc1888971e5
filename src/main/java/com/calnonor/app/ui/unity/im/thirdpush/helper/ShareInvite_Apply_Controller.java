/*
 * Draws a card for a user applying to join a legion and lets the viewer approve or refuse it.
 * onDraw fills the avatar from data.headImg and builds the message from nickName and legionName.
 * It then calls requestSelectJoinLegionStatus with userLegionId to learn whether the request is
 * already settled. The agree and refuse buttons call requestYesJoinLegion or requestNoJoinLegion.
 * All three requests write to the same pending row, finished row and status label, so the last
 * callback to run sets the card's final look. The layout is the same one the advanced-world card
 * inflates.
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
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_NoJoinLegion;
import com.calnonor.app.networkutils.networkmodel.Network_SelectJoinLegionStatus;
import com.calnonor.app.networkutils.networkmodel.Network_YesJoinLegion;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.personalcentre.activity.Act_Personal_HomePage;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * 操作-- 》分享邀请
 */
public class ShareInvite_Apply_Controller {
    /**
     * nickName and legionName are escaped with htmlEncode before Html.fromHtml, so characters such
     * as < or & in a name appear as typed. Only the nickname is coloured by the font tag. A null
     * value shows as "null".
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
        // This status label is only written by the three request callbacks. Before any of them
        // answers, it keeps its layout text.
        AppCompatTextView ipply_States =   ((AppCompatTextView) view.findViewById(R.id.tv_apply_State));


        //拒绝
        AppCompatTextView tv_refuse =   (AppCompatTextView) view.findViewById(R.id.tv_refuse);
        //同意
        AppCompatTextView tv_agree =   (AppCompatTextView) view.findViewById(R.id.tv_agree);
        //申请中View
        LinearLayout rl_apply =   (LinearLayout) view.findViewById(R.id.ll_apply);
        //已拒绝和已同意View
        LinearLayout rl_apply_state =   (LinearLayout) view.findViewById(R.id.ll_apply_s);


        // A blank or null headImg skips Glide and sets blank_im_cover_h as the background instead.
        if (StringUtil.isNotBlank(data.headImg)) {
            Glide.with(VCApplication.getInstance())
                    .load(data.headImg)
                    .placeholder(R.drawable.icon_default_headicon)
                    .error(R.drawable.icon_default_headicon)
                    .into(headview);

        } else {
            headview.setBackgroundResource(R.drawable.blank_im_cover_h);
        }

        //消息文本
        otherMessage.setText(Html.fromHtml("<font color = #457AE6>"+TextUtils.htmlEncode(String.valueOf(data.nickName)) +"</font>" +"申请加入"+TextUtils.htmlEncode(String.valueOf(data.legionName))));


       //判断是否已同意，拒绝 操作
        requestSelectJoinLegionStatus(data.userLegionId,rl_apply,rl_apply_state,ipply_States,context);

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


        // A listener makes the outer item clickable, so taps on it stop here and do nothing.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                //邀请群中人员不可点击任何操作

            }
        });


        // Refuse only acts when a user is logged in and is not the applicant; otherwise the tap
        // does nothing. Integer.parseInt(data.type) throws NumberFormatException for a non-numeric
        // type.
        tv_refuse.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                //当前用户信息
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                //本人不能操作自己申请
                if(userEntity!=null&&userEntity.getUserId()!=data.userId){

                    //拒绝申请
                    requestNoJoinLegion(data.legionId,data.userId,data.userLegionId, Integer.parseInt(data.type),rl_apply,rl_apply_state,ipply_States,context);
                }

            }
        });

        // Agree has the same logged-in, not-the-applicant guard as refuse, and the same parseInt
        // rule for data.type.
        tv_agree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {

                //当前用户信息
                Entity_User userEntity = VCApplication.getInstance().getUserEntity();

                //本人不能操作自己申请
                if(userEntity!=null&&userEntity.getUserId()!=data.userId){

                    // Agree also passes nickName, while refuse passes only ids and type.
                    requestYesJoinLegion(data.legionId,data.userId,data.userLegionId,data.nickName, Integer.parseInt(data.type),rl_apply,rl_apply_state,ipply_States,context);
                }
            }
        });
    }

    //同意请求
    private static void requestYesJoinLegion(Long legionId, Long userId,Long UserLegionId, String nickName,int type,
                                             LinearLayout _rl_apply, LinearLayout _rl_apply_state, AppCompatTextView _ipply_States, Context context) {
        // Sends userId, userLegionId and type as the approval.
        Network_YesJoinLegion yes_network_legion = new Network_YesJoinLegion();
        yes_network_legion.setUserId(userId);
        yes_network_legion.setUserLegionId(UserLegionId);
        yes_network_legion.setType(type);
        // On success the card switches to 已同意 without reading the response body.
        RequestManager.getInstance().requestComDataByPost(context, yes_network_legion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

                _rl_apply.setVisibility(View.GONE);
                _rl_apply_state.setVisibility(View.VISIBLE);

                _ipply_States.setText("已同意");

            }

            // Failure and timeout leave the buttons showing, so the user can tap again.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);

    }

    //拒绝请求
    private static void requestNoJoinLegion(Long legionId, Long userId,Long UserLegionId,int type,
                                            LinearLayout _rl_apply, LinearLayout _rl_apply_state, AppCompatTextView _ipply_States, Context context) {
        // The refusal carries legionId as well as userId, userLegionId and type.
        Network_NoJoinLegion no_network_legion = new Network_NoJoinLegion();
        no_network_legion.setLegionId(legionId);
        no_network_legion.setUserId(userId);
        no_network_legion.setUserLegionId(UserLegionId);
        no_network_legion.setType(type);
        // On success the card shows 已拒绝 whatever the response holds. Failure and timeout change
        // nothing.
        RequestManager.getInstance().requestComDataByPost(context, no_network_legion, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

                _rl_apply.setVisibility(View.GONE);
                _rl_apply_state.setVisibility(View.VISIBLE);

                _ipply_States.setText("已拒绝");

            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true,true);
    }


    //加入公会申请状态接口
    private static  void requestSelectJoinLegionStatus(Long userLegionId, LinearLayout _rl_apply, LinearLayout _rl_apply_state, AppCompatTextView _ipply_States, Context context){
        // Looks up the request by userLegionId alone. The callback only sets visibility and the
        // label.
        Network_SelectJoinLegionStatus networkSelectJoinLegionStatus = new Network_SelectJoinLegionStatus();
        networkSelectJoinLegionStatus.setUserLegionId(userLegionId);

        RequestManager.getInstance().requestComDataByGet(context, networkSelectJoinLegionStatus, Entity_Legion.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

                // The response data is cast straight to int, so the status must arrive as a
                // number. 1 or 3 show 已同意, 2 shows 已拒绝, and anything else shows the pending
                // buttons. Example: status 3 reads 已同意 here, while the world-apply card treats 3
                // as pending.
                int ipply_State =  (int) responseJsonModel.getData();

                //当拒绝或者同意时显示已拒绝和已同意界面，否则显示申请中页面，

                //已同意-群成员，管理员
                if(ipply_State==1||ipply_State==3){
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已同意");
                //拒绝
                }else if(ipply_State==2){
                    _rl_apply.setVisibility(View.GONE);
                    _rl_apply_state.setVisibility(View.VISIBLE);
                    _ipply_States.setText("已拒绝");

                }else{
                    _rl_apply.setVisibility(View.VISIBLE);
                    _rl_apply_state.setVisibility(View.GONE);
                }

            }

            // On failure or timeout both rows keep their layout visibility and the label is
            // untouched.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object request, String requestUrl) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true,true);
    }


}
