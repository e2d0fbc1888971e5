/*
 * Renders a custom chat message as a tappable card and sends the tap to a post detail screen.
 * onDraw inflates the card, fills the title and second text line from the message text, loads the
 * image from its URL and wires the click. getPostsDetailById then fetches the post for the
 * message's serviceId and, if the reply parses, starts Act_VerticalVlog_Detail with that post and
 * the message's postsposition.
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

public class InteractionTIMUIController{




    public static void onDraw(ICustomMessageViewGroup viewGroup, final CustomHelloMessage data, final int position,
                              final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo msg, Activity context){
        // 自定义内容区域的 UI 展示样式
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.interaction_dubing_layout,null,false);
        // Inflation used a null parent, so the card's root layout_ attributes were dropped;
        // attaching it here is what places it inside the message bubble.
        viewGroup.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView chat_time_tv = view.findViewById(R.id.chat_time_tv);
        View_SimpleRoundImageView img_url = view.findViewById(R.id.img_url);
        // Appending "" makes a null text show as "null". The setText further down, which receives
        // the raw value, shows null as blank instead.
        tvTitle.setText(data.text+"");

        // The load is tied to the application context rather than the activity. The default head
        // icon is the placeholder, the error image and what a null URL ends up showing.
        Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(img_url);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);

        chat_time_tv.setText(data.text);

        // Only the no-double-click callback starts the request; serviceId doubles as the question
        // id.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });




    }



    /**
     * Sends a POST for the question id. A parsed post opens the vertical vlog detail screen
     * together with the message's position and a wake-up-input-box flag set to true.
     */
    private static void getPostsDetailById(long questionId, int postsposition,Context context) {
        Network_QuestionId_Request network_PostsDetailById_Request = new Network_QuestionId_Request();
        network_PostsDetailById_Request.setQuestionId(questionId);
        RequestManager.getInstance().
                requestComDataByPost(context,
                        network_PostsDetailById_Request,
                        Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response, Object responseSupport, String json) {
                        // Serialising getData() and parsing it again as Entity_Vlog yields a typed
                        // object from whatever generic form the payload has.
                        Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(response.getData()), Entity_Vlog.class);
                        // A null parse ends the tap without opening anything.
                        if(null!=entity_vlog){
                            BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                            baseIntent_carryData.setEntity_vlog(entity_vlog);
                            LogManager.i("帖子id "+entity_vlog.getQuestionId());
                            baseIntent_carryData.setPosition(postsposition);
                            baseIntent_carryData.setWakeupInputBox(true);
                            IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, baseIntent_carryData);
                        }
                    }

                    // Failure and timeout do nothing visible.
                    @Override
                    public void onFailure(Response_JsonModel response, Object responseSupport, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },true,false);
    }



}
