/*
 * Draws a shared short-video card inside a chat message and opens the video's detail screen when
 * tapped. onDraw sizes the cover frame by orientation, loads the cover from the message url, and
 * sets the caption. A tap calls getPostsDetailById, which posts the serviceId, builds an
 * Entity_Vlog from the response data and starts Act_VerticalVlog_Detail with it and the message's
 * postsposition.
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
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;

/**
 * 描述：分享短视频
 */
public class ShareSubjectGifController {

    /**
     * Each call inflates and appends one new card to parent, and the listener keeps context for
     * starting the detail screen later.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data,
                              final int postion, final MessageLayout.OnItemLongClickListener itemLongClickListener,
                              final MessageInfo messageInfo, final Activity context) {

        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_gif_layout, null, false);
        parent.addMessageContentView(view);
        View_SimpleRoundImageView img_cover =  view.findViewById(R.id.img_cover);
        TextView chat_time_tv =  view.findViewById(R.id.chat_time_tv);
        //竖向
        if (data.videoVerticalType == 4) {
            // The cast requires the cover's parent in share_subject_gif_layout to be a
            // RelativeLayout; otherwise getLayoutParams throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_cover.getLayoutParams();
            // Type 4 gives a 90 by 160 dp frame, a 9:16 portrait shape.
            layoutParams.width = DisplayUtil.dip2px(VCApplication.getInstance(), 90);
            layoutParams.height = DisplayUtil.dip2px(VCApplication.getInstance(), 160);
            img_cover.setLayoutParams(layoutParams);
        } else {
            // Any type other than 4 gives a 120 by 90 dp frame, a 4:3 landscape shape.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_cover.getLayoutParams();
            layoutParams.width = DisplayUtil.dip2px(VCApplication.getInstance(), 120);
            layoutParams.height = DisplayUtil.dip2px(VCApplication.getInstance(), 90);
            img_cover.setLayoutParams(layoutParams);
        }

        //封面
        Glide.with(VCApplication.getInstance())
                .load(data.url)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(img_cover);
        // The whole card row, not just the cover, is the tap target.
        RelativeLayout rl_item =  view.findViewById(R.id.rl_item);
        // The message text goes into the view whose id is chat_time_tv.
        chat_time_tv.setText(data.text);
        // Taps reach onNoDoubleClick through NoDoubleClickListener and pass serviceId and
        // postsposition on to the lookup.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //获取帖子详情
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });
    }

    /**
     * postsposition is only forwarded to the detail screen as its position and is not sent to the
     * server.
     */
    private static void getPostsDetailById(long questionId,int postsposition,Context context) {
        Network_QuestionId_Request network_question_request = new Network_QuestionId_Request();
        network_question_request.setQuestionId(questionId);
        // The call is asynchronous, and the card stays as drawn until the callback runs.
        RequestManager.getInstance().requestComDataByPost(context, network_question_request, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String Data) {
                // The data is serialized to JSON and parsed again so that fastjson builds a typed
                // Entity_Vlog from the generic response data.
                String Data_String = JSON.toJSONString(responseJsonModel.getData());
                Entity_Vlog network_PostsDetail = JSON.parseObject(Data_String, Entity_Vlog.class);
                // A null parse result opens nothing; otherwise the screen opens with its input box
                // raised.
                if (network_PostsDetail != null) {
                    BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                    carryData.setEntity_vlog(network_PostsDetail);
                    LogManager.i("帖子id " + network_PostsDetail.getQuestionId());
                    carryData.setPosition(postsposition);
                    carryData.setWakeupInputBox(true);
                    IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, carryData);
                }
            }

            // A failure opens no screen.
            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String Data) {
            }

            // A timeout opens no screen either.
            @Override
            public void onTimeOut() {
            }
        }, false, true);

    }
}
