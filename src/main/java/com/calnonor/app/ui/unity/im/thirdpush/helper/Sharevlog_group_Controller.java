/*
 * Renders a group-chat vlog share card with a rounded cover and data.text. A tap fetches the post
 * by data.serviceId and opens Act_VerticalVlog_Detail. The request is a POST that carries the id
 * as a question id. On success the response data is re-parsed into Entity_Vlog and sent along with
 * the original post position and the input-box flag set. onDraw only wires the view, and the
 * network call starts on the tap.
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
import com.calnonor.app.utils.StringUtil;

/**
 *  羣聊短视频详情
 */
public class Sharevlog_group_Controller {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info , Activity context) {

        // The view is inflated without a parent, and addMessageContentView below attaches it to
        // the message bubble.
        View contentLayout = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_dubbing_controller, null, false);
        //在业务布局中只需开发者这么一行代码，剩下的UI处理无需开发者关心
        parent.addMessageContentView(contentLayout);
        RelativeLayout rl_item =contentLayout.findViewById(R.id.rl_item);
        View_SimpleRoundImageView img_url =contentLayout.findViewById(R.id.img_cover);
        TextView chat_time_tv =contentLayout.findViewById(R.id.chat_time_tv);
        // With a url, Glide shows blank_im_cover_s while loading and on error. A blank url instead
        // sets blank_im_cover_h as the view's background rather than its image content.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.blank_im_cover_s).error(R.drawable.blank_im_cover_s).into(img_url);
        } else {
            img_url.setBackgroundResource(R.drawable.blank_im_cover_h);
        }
        // data.text is set without a blank check, so a null text leaves the view empty.
        chat_time_tv.setText(data.text);
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The Activity from onDraw is reused as the context for the request and for the
                // navigation.
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });

    }
    private static void getPostsDetailById(long questionId,int postsposition, Context context){
        Network_QuestionId_Request network_questionId_request=new Network_QuestionId_Request();
        network_questionId_request.setQuestionId(questionId);
        RequestManager.getInstance().requestComDataByPost(context, network_questionId_request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // getData() is serialized to JSON and parsed back so that whatever shape
                        // the payload has is mapped onto Entity_Vlog. A payload that parses to
                        // null opens nothing.
                        Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        if (entity_vlog != null) {
                            BaseIntent_CarryData baseIntent_carryData=new BaseIntent_CarryData();
                            baseIntent_carryData.setEntity_vlog(entity_vlog);
                            LogManager.i("帖子id "+entity_vlog.getQuestionId());
                            baseIntent_carryData.setPosition(postsposition);
                            // The input-box flag is set on every successful open, together with
                            // the forwarded position.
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
