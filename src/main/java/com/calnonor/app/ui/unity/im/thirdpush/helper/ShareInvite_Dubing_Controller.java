/*
 * Renders a shared dubbing invitation in chat as a cover image with a caption, and turns a tap on
 * the card into a lookup of the shared interaction video. onDraw builds the view from the message
 * payload and wires the card click to getQuestionIdRequest. That method queries the video by its
 * id and, on success, opens one of three screens depending on whether the current user created the
 * video and whether it has branch videos. Failures and timeouts leave the chat unchanged.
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
import com.calnonor.app.datamodel.Entity_InteractionVideo;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_QueryVideoDubVoiceByExId_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.interaction.Act_Interaction_VideoPlayer;
import com.calnonor.app.ui.interaction.creator.activity.Act_Interaction_Preview_VideoList;
import com.calnonor.app.ui.interaction.dubbing.activity.Act_Dubbing_InvitationDetails;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.ui.view.View_SimpleRoundImageView;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class ShareInvite_Dubing_Controller {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {
        View view = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.shareinvite_dubbing_controller, null, false);
        parent.addMessageContentView(view);

        View_SimpleRoundImageView img_cover = view.findViewById(R.id.img_cover);
        TextView message = view.findViewById(R.id.chat_time_tv);

        // The cover loads asynchronously from data.url; the same placeholder drawable is shown
        // while loading and also if loading fails.
        Glide.with(VCApplication.getInstance()).load(data.url)
                .placeholder(R.drawable.item_empty_afb7c5)
                .error(R.drawable.item_empty_afb7c5)
                .into(img_cover);

        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        message.setText(data.text);

        // The whole card, not just the caption, is the tap target; it passes the message's
        // serviceId as the video id.
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                getQuestionIdRequest(data.serviceId,data.postsposition, context);
            }
        });
    }

    private static void getQuestionIdRequest(long questionId,int position, Context context) {
        // The logged-in user is read once, when the request is built, and the callback compares
        // against this snapshot; when no one is logged in it is null, which routes to the
        // invitation screen.
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        Network_QueryVideoDubVoiceByExId_Request request = new Network_QueryVideoDubVoiceByExId_Request();
        request.setInteractionVideoExId(questionId);
        RequestManager.getInstance().requestComDataByGet(
                context,
                request,
                Entity_Vlog.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJson, Object serializable, String message) {
                        // The response data is serialised back to JSON and parsed as
                        // Entity_InteractionVideo, so the result is built from responseJson's data
                        // field rather than from the serializable argument.
                        Entity_InteractionVideo queryDubbingEntitys = JSON.parseObject(JSON.toJSONString(responseJson.getData()), Entity_InteractionVideo.class);
                        // Nothing opens unless the parsed video exists and its file URL passes
                        // StringUtil.isLegalLink.
                        if (queryDubbingEntitys != null && StringUtil.isLegalLink(queryDubbingEntitys.getFileUrl())) {

                            BaseIntent_CarryData data = new BaseIntent_CarryData();
                            data.setInteractionVideo(queryDubbingEntitys);
                            // The creator goes to playback: the preview list when the video has at
                            // least one branch video, otherwise the plain player. Anyone else gets
                            // the dubbing invitation details. Each screen receives the same
                            // carry-data holding the video.
                            if (loginUser != null && loginUser.getUserId() == queryDubbingEntitys.getCreatorUserId()) {
                                //去播放
                                if (queryDubbingEntitys.getBranchVideoList().size() > 0) {
                                    data.setInteraction_branchBeans(queryDubbingEntitys.getBranchVideoList());
                                    IntentData.startNewActivity(context, Act_Interaction_Preview_VideoList.class, data);
                                } else {
                                    IntentData.startNewActivity(context, Act_Interaction_VideoPlayer.class, data);
                                }

                            } else {
                                //邀请配音
                                IntentData.startNewActivity(context, Act_Dubbing_InvitationDetails.class, data);
                            }
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJson, Object serializable, String message) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                },
                true, true
        );
    }


}
