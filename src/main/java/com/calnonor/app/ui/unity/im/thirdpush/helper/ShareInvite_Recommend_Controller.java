/*
 * Draws a shared-post card inside a chat message and opens that post's detail screen when the card
 * is tapped. onDraw inflates the card, appends it to the message group, shows the cover from the
 * message's url or a fixed drawable, and sets the caption from the message text. A tap calls
 * getPostsDetailById, which posts the message's serviceId and, once the server answers, builds an
 * Entity_Vlog from the response data. It then starts Act_VerticalVlog_Detail with the post, the
 * message's postsposition and the input-box flag.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * 描述：邀请对话
 */
public class ShareInvite_Recommend_Controller {

    /**
     * Each call inflates a new view and appends it with addMessageContentView, so every call adds
     * one more card to parent; context is kept by the click listener and used later to start the
     * detail screen.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int postion, final MessageLayout.OnItemLongClickListener itemLongClickListener, final MessageInfo messageInfo, final Activity context) {

        // With a null root and attachToRoot false, the inflated root's XML layout params are not
        // applied against any parent here; parent sizes the view when it is added.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_dubbing_controller, null, false);
        parent.addMessageContentView(view);
        final Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        View_SimpleRoundImageView img_cover =  view.findViewById(R.id.img_cover);
        TextView chat_time_tv =  view.findViewById(R.id.chat_time_tv);
        if(userEntity!=null){
            long userId = userEntity.getUserId();
            long specifyuserId = data.userId;
        }
        //封面
        if (StringUtil.isNotBlank(data.url)) {
            // Glide is bound to the application instance, so the load follows the application
            // lifecycle rather than the chat screen's; the placeholder shows while loading and the
            // same drawable replaces a failed load.
            Glide.with(VCApplication.getInstance())
                    .load(data.url)
                    .placeholder(R.drawable.blank_im_cover_s)
                    .error(R.drawable.blank_im_cover_s)
                    .into(img_cover);
        } else {
            // When url is blank no image request is made, and a different fixed drawable is set as
            // the view's background instead of its image.
            img_cover.setBackgroundResource(R.drawable.blank_im_cover_h);
        }
        // The message text is shown in the view whose id is chat_time_tv.
        chat_time_tv.setText(data.text);
        // Taps reach onNoDoubleClick through NoDoubleClickListener rather than a plain
        // OnClickListener.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //获取帖子详情
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });
    }

    //根据指定的id请求帖子详情
    private static void getPostsDetailById(long questionId, int postsInviteType,Context context) {
        Network_QuestionId_Request network_question_request = new Network_QuestionId_Request();
        network_question_request.setQuestionId(questionId);
        // The request runs asynchronously; nothing happens until onSuccess, and the card stays as
        // drawn meanwhile.
        RequestManager.getInstance().requestComDataByPost(context, network_question_request, Entity_Vlog.class,new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport,String response_json) {
                // The response data is serialized back to JSON and parsed again so that fastjson
                // can build a typed Entity_Vlog from the generic data object.
                String Data_String = JSON.toJSONString(responseJsonModel.getData());
                Entity_Vlog network_PostsDetail = JSON.parseObject(Data_String, Entity_Vlog.class);
                // A null parse result, for example when the data is empty, starts no screen.
                if(network_PostsDetail!=null){
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_vlog(network_PostsDetail);
                    LogManager.i("帖子id "+network_PostsDetail.getQuestionId());
                    carryData.setPosition(postsInviteType);
                    // Passing true asks the detail screen to open with its input box raised.
                    carryData.setWakeupInputBox(true);
                    IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, carryData);
                }
            }
            // Neither a failure nor a timeout opens the detail screen.
            @Override public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport,String response_json) {}
            @Override public void onTimeOut() {}
        }, true, false);

    }



}
