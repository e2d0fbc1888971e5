/*
 * Renders a custom chat message that shares a vlog post, showing a caption built around data.text
 * and a rounded cover image loaded from data.url. onDraw only builds the view and wires the click,
 * and getPostsDetailById runs only when the card is tapped. That method posts a request for the
 * post identified by data.serviceId. If the request succeeds, it opens Act_VerticalVlog_Detail
 * with the parsed post, the sender-supplied position and the input-box flag set.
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
import com.calnonor.app.utils.IntentData;

/**
 *  问答️短视频详情
 */
public class ShareSubjectTIMUIController  {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {

        // The view is inflated without a parent, so no layout params are applied here, and
        // addMessageContentView below attaches it. The application context is used, so the
        // activity's theme does not style these views.
        View contentLayout = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_subject_layout, null, false);

        //在业务布局中只需开发者这么一行代码，剩下的UI处理无需开发者关心
        parent.addMessageContentView(contentLayout);
        RelativeLayout rl_item = contentLayout.findViewById(R.id.rl_item);

        TextView tv_title = contentLayout.findViewById(R.id.tv_title);
        View_SimpleRoundImageView img_url = contentLayout.findViewById(R.id.img_url);
        // The caption is a fixed sentence with data.text inserted in the middle. Java string
        // concatenation prints a null text as the word null.
        tv_title.setText("我用" + data.text +"发了一条vlog,来接我的梗吧~");
        // The same default head icon is shown while loading and when the load fails. Because Glide
        // is given the application context, the load follows the application lifecycle rather than
        // the activity's.
        Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_url);
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The Activity passed to onDraw is the context for both the request and the
                // started activity. data.postsposition is forwarded unchanged to the detail
                // screen.
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });

    }
    private static void getPostsDetailById(long questionId,int postsposition,  Context context){
        Network_QuestionId_Request network_questionId_request=new Network_QuestionId_Request();
        network_questionId_request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(context, network_questionId_request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The payload from getData() is serialized back to JSON and parsed as
                        // Entity_Vlog rather than read from responseSupport. If it parses to null,
                        // nothing is opened.
                        Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        if (entity_vlog != null) {
                            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                            baseIntent_carryData.setEntity_vlog(entity_vlog);
                            LogManager.i("帖子id "+entity_vlog.getQuestionId());
                            baseIntent_carryData.setPosition(postsposition);
                            // The flag and the position travel together in the carry data handed
                            // to IntentData.startNewActivity.
                            baseIntent_carryData.setWakeupInputBox(true);
                            IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class,baseIntent_carryData);
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, false);
    }

}
