/*
 * Renders a custom chat message as a post card: the message text is followed by a blue "点击查看"
 * (click to view) link, and a click fetches the post's details and opens the vertical vlog detail
 * page. onDraw inflates the layout, attaches it to the message view group and wires a click
 * listener that passes the message's serviceId to QuestionId. QuestionId posts a
 * Network_QuestionId_Request through RequestManager. On success it converts the response data into
 * Entity_Vlog before launching the detail activity. Failure and timeout do nothing.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.utils.IntentData;

/**
 *  自定义帖子控制器
 * */
public class CustomPostsController {

    /** 根据自定义消息重绘布局是展示帖子情况 */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root and no attach leaves attaching to
        // parent.addMessageContentView.
        View contentView = inflater.inflate(R.layout.custom_signa_message_layout, null,false);
        parent.addMessageContentView(contentView);
        TextView tv_im_content = contentView.findViewById(R.id.chat_time_tv);
        RelativeLayout messsage_content_layout = contentView.findViewById(R.id.messsage_content_layout);
        // Html.fromHtml turns the font tag into a coloured span after the text; data.text is
        // joined in as-is, so any tag-like characters in it are parsed as markup too.
        tv_im_content.setText(Html.fromHtml(data.text+"<font color = #457AE6>点击查看</font>"));

        // The whole content layout is the click target, not only the text view.
        messsage_content_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                QuestionId(data.serviceId, context);
            }
        });
    }

    /** 先通过id请求短视频详情，再打开详情页 */
    private static void QuestionId(long follow_shortVideoId, Context mContext) {
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(follow_shortVideoId);
        // Entity_Vlog.class is given as the response type, yet onSuccess still converts
        // model.getData() itself.
        RequestManager.getInstance().requestComDataByPost(mContext, request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object response, String result) {
                        // Serialising model.getData() to a JSON string and parsing it back turns
                        // whatever object the response parser produced into an Entity_Vlog; if
                        // this yields null, no page opens.
                        Entity_Vlog oldEntity_shortVideo = JSON.parseObject(JSON.toJSONString(model.getData()), Entity_Vlog.class);
                        if (oldEntity_shortVideo != null) {
                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setEntity_vlog(oldEntity_shortVideo);
                            // The carry-data object hands the detail activity both the entity and
                            // a wake-up-input-box flag set to true.
                            data.setWakeupInputBox(true);
                            IntentData.startNewActivity(mContext, Act_VerticalVlog_Detail.class, data);
                        }
                    }

                    // Failure and timeout are ignored here, so a failed lookup simply opens
                    // nothing.
                    @Override
                    public void onFailure(Response_JsonModel model, Object response, String result) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true, true);
    }
}
