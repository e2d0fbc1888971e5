/*
 * Draws a chat message card about a reported vlog and opens that vlog's detail screen when the
 * card is tapped. onDraw inflates the card into the holder supplied by the message list. It fills
 * a highlighted name line, a title taken from the first entry of a JSON script list, and a cover
 * image loaded with Glide. The tap handler passes the message's serviceId and postsposition to
 * getPostsDetailById. That method posts a request and, once the response parses into an
 * Entity_Vlog, starts the detail activity with that entity and the position.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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
import com.calnonor.app.datamodel.unityscript.GroupScriptItemEntity;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QuestionId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.verticalvlog.Act_VerticalVlog_Detail;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

import java.util.List;

public class ReportNotify_Controller {
    public static void onDraw( ICustomMessageViewGroup parent,  final CustomHelloMessage data  , final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener
            , final MessageInfo info, Activity context) {
        // The view is inflated with a null root and attachToRoot false, so it gets no parent
        // layout params at this point; addMessageContentView on the next line is what puts it into
        // the message bubble.
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.reportnotify_controller, null,false);
        parent.addMessageContentView(view);
        TextView chatTimeTv = view.findViewById(R.id.chat_time_tv);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        View_SimpleRoundImageView img_url = view.findViewById(R.id.img_url);

        // Html.fromHtml turns the font tag into colored text, so only data.text is drawn in
        // #457AE6 between the fixed text before and after it.
        chatTimeTv.setText(Html.fromHtml("举报<font color = #457AE6>" +  data.text + "</font>发布的vlog"));

        if (!"".equals(data.scriptContent) || !TextUtils.isEmpty(data.scriptContent) || !"null".equalsIgnoreCase(data.scriptContent)) {
            // fastjson parses scriptContent as a JSON array of GroupScriptItemEntity, and only the
            // entry at index 0 is used below.
            List<GroupScriptItemEntity> groupScriptItemEntities = JSON.parseArray(data.scriptContent, GroupScriptItemEntity.class);
            if (groupScriptItemEntities != null && groupScriptItemEntities.size() > 0) {
                // The title comes from the first entry: non-blank lines are shown as they are,
                // otherwise the action in brackets, or the aside in brackets when the action is
                // empty. For example, with blank lines, an empty action and aside "sigh", the
                // title is "[sigh]". An empty or null list leaves tvTitle with whatever the layout
                // sets.
                if (StringUtil.isBlank(groupScriptItemEntities.get(0).getLines())) {
                    if (TextUtils.isEmpty(groupScriptItemEntities.get(0).getAction())) {
                        tvTitle.setText("[" +groupScriptItemEntities.get(0).getAside()+ "]");
                    } else {
                        tvTitle.setText("["+groupScriptItemEntities.get(0).getAction()+"]");
                    }
                } else {
                    tvTitle.setText(groupScriptItemEntities.get(0).getLines());
                }
            }
        }
        // The load is bound to the application context, not the activity, and the default head
        // icon is shown both while data.url loads and when it fails.
        Glide.with(VCApplication.getInstance())
                .load(data.url)
                .placeholder(R.drawable.icon_default_headicon)
                .error(R.drawable.icon_default_headicon)
                .into(img_url);

        // Nothing opens straight away; a tap first fetches the vlog by id and only navigates from
        // the success callback.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getPostsDetailById(data.serviceId,data.postsposition,context);
            }
        });
    }
    /**
     * The id is sent as the request's question id, and position is not used in the request; it is
     * only passed unchanged into the intent data for the detail screen.
     */
    private static void getPostsDetailById(long id,int position,Context context) {
        Network_QuestionId_Request request = new Network_QuestionId_Request();
        request.setQuestionId(id);
        RequestManager.getInstance().requestComDataByPost(context, request, Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object t, String msg) {
                        // getData() is serialized back to JSON and parsed as Entity_Vlog, so the
                        // untyped payload becomes a typed object; a null result skips navigation.
                        Entity_Vlog entity_vlog = JSON.parseObject(JSON.toJSONString(responseJsonModel.getData()), Entity_Vlog.class);
                        if (entity_vlog != null) {
                            // The carry data holds the fetched vlog, the list position and the
                            // wake-up-input-box flag set to true, and IntentData hands it to
                            // Act_VerticalVlog_Detail.
                            BaseIntent_CarryData carryData = new BaseIntent_CarryData();
                            carryData.setEntity_vlog(entity_vlog);
                            LogManager.i("帖子id " + entity_vlog.getQuestionId());
                            carryData.setPosition(position);
                            carryData.setWakeupInputBox(true);
                            IntentData.startNewActivity(context, Act_VerticalVlog_Detail.class, carryData);
                        }
                    }

                    // The failure and timeout callbacks do nothing, so in those cases the chat
                    // stays on screen and no activity starts.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object t, String msg) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, false);
    }
}
