/*
 * Renders a shared-media chat card and, when a logged-in user taps it, fetches details before
 * opening a player screen. The image comes from data.url or a default drawable, and the title from
 * data.text when it is not blank. data.roomType chooses the request: one value loads an AI chat
 * video detail and opens Act_PlayVideo, while the others load a selfie detail and open
 * Act_PlayImge with a post type of 1 or 0. In every branch data.avatarRoleId is the id sent, and
 * navigation happens only in a success callback with a non-null response. Both helpers copy the
 * role id and user id from the response into an AvatarFindDataResponse carried alongside the full
 * detail.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.AvatarAiChatVideoDetailResponse;
import com.calnonor.app.datamodel.AvatarFindDataResponse;
import com.calnonor.app.datamodel.AvatarSelfieDetailResponse;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindAiChatVideoDetail;
import com.calnonor.app.networkutils.networkmodel.Network_FindSelfieDetail;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.modelling.activity.Act_PlayImge;
import com.calnonor.app.ui.modelling.activity.Act_PlayVideo;
import com.calnonor.app.ui.unity.im.thirdpush.utils.NoDoubleClickListener;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 *  视频短视频详情
 */
public class ShareVideo_Controller  {

    public static void onDraw(ICustomMessageViewGroup parent, final CustomHelloMessage data, final int position, final MessageLayout.OnItemLongClickListener onItemLongClickListener, final MessageInfo info, Activity context) {

        // The view is inflated without a parent and attached by addMessageContentView below. The
        // application context is used for both inflation and image loading.
        View contentLayout = LayoutInflater.from(VCApplication.getInstance()).inflate(R.layout.share_event_layout, null, false);

        //在业务布局中只需开发者这么一行代码，剩下的UI处理无需开发者关心
        parent.addMessageContentView(contentLayout);
        RelativeLayout rl_item = contentLayout.findViewById(R.id.rl_item);
        TextView tv_title = contentLayout.findViewById(R.id.tv_title);
        AppCompatImageView img_url = contentLayout.findViewById(R.id.img_url);

        // A blank url bypasses Glide and shows the default drawable, the same one used as the
        // placeholder and the load-error image.
        if (StringUtil.isNotBlank(data.url)) {
            Glide.with(VCApplication.getInstance()).load(data.url).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(img_url);
        } else {
            img_url.setImageResource(R.drawable.room_jvben_default);
        }
        // When the text is blank, the layout's own title text remains.
        if (StringUtil.isNotBlank(data.text)) {
            tv_title.setText(data.text);
        }
        rl_item.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Taps from a logged-out user are consumed without any request.
                if (VCApplication.getInstance().isHasLogin()){
                    // The match is exact: roomType 2 goes to the video detail and 5 to selfie type
                    // 1. Any other value, for example 0 or 3, goes to selfie type 0.
                    if (data.roomType == 2){
                        //跳转聊天形象视频详情
                        network_findAiChatVideoDetail(data.avatarRoleId,context);
                    }else if (data.roomType == 5){
                        //形象自拍详情，类型 1
                        network_findSelfieDetail(data.avatarRoleId,1,context);
                    }else {
                        //形象自拍详情，类型 0
                        network_findSelfieDetail(data.avatarRoleId,0,context);
                    }
                }
            }
        });
    }
    /**
     * 查询短视频详情
     */
    private static void network_findAiChatVideoDetail(long avatarAiChatVideoId, Activity context) {
        // The id is set only when it is positive, so 0 or a negative value sends the request with
        // the id left unset.
        Network_FindAiChatVideoDetail network_findAiChatVideoDetail = new Network_FindAiChatVideoDetail();
        if (avatarAiChatVideoId > 0) {
            network_findAiChatVideoDetail.setAvatarAiChatVideoId(avatarAiChatVideoId);
        }
        RequestManager.getInstance().requestComDataByGet(context, network_findAiChatVideoDetail, AvatarAiChatVideoDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // responseSupport is cast to the class passed to requestComDataByGet. A null
                // result skips navigation.
                AvatarAiChatVideoDetailResponse avatarAiChatVideoDetailResponse = (AvatarAiChatVideoDetailResponse) responseSupport;
                if (avatarAiChatVideoDetailResponse != null) {
                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    // The carry data holds both a minimal AvatarFindDataResponse, with the role id
                    // and user id copied from the detail, and the full detail object.
                    AvatarFindDataResponse avatarFindDataResponse = new AvatarFindDataResponse();
                    avatarFindDataResponse.setAvatarRoleId(avatarAiChatVideoDetailResponse.getAvatarRoleId());
                    avatarFindDataResponse.setUserId(avatarAiChatVideoDetailResponse.getUserId());
                    baseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntent_carryData.setAvatarAiChatVideoDetailResponse(avatarAiChatVideoDetailResponse);
                    IntentData.startNewActivity(context, Act_PlayVideo.class, baseIntent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * Loads a selfie detail for avatarSelfieId and opens Act_PlayImge. videoType is passed through
     * as the post type, which the click handler sets to 1 or 0.
     */
    private static void network_findSelfieDetail(long avatarSelfieId, int videoType, Activity context) {
        Network_FindSelfieDetail network_findSelfieDetail = new Network_FindSelfieDetail();
        // As in the video request, a non-positive id leaves the request's id unset.
        if (avatarSelfieId > 0) {
            network_findSelfieDetail.setAvatarSelfieId(avatarSelfieId);
        }
        RequestManager.getInstance().requestComDataByGet(context, network_findSelfieDetail, AvatarSelfieDetailResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // The result is cast to the class passed to the request, and a null result opens
                // nothing.
                AvatarSelfieDetailResponse avatarSelfieDetailResponse = (AvatarSelfieDetailResponse) responseSupport;
                if (avatarSelfieDetailResponse != null) {
                    AvatarFindDataResponse avatarFindDataResponse = new AvatarFindDataResponse();
                    avatarFindDataResponse.setAvatarRoleId(avatarSelfieDetailResponse.getAvatarRoleId());
                    avatarFindDataResponse.setUserId(avatarSelfieDetailResponse.getUserId());

                    BaseIntent_CarryData baseIntent_carryData = new BaseIntent_CarryData();
                    baseIntent_carryData.setAvatarFindDataResponse(avatarFindDataResponse);
                    baseIntent_carryData.setAvatarSelfieDetailResponse(avatarSelfieDetailResponse);
                    // The post type is the only value that differs between the two selfie
                    // branches, so Act_PlayImge gets the same detail object whichever roomType led
                    // here.
                    baseIntent_carryData.setPostsType(videoType);
                    IntentData.startNewActivity(context, Act_PlayImge.class, baseIntent_carryData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
