/*
 * Lists the current user's legions so a share can be sent to one of their group chats. The host
 * calls Invitation_Legion first to store what is being shared. Loading the view fetches the legion
 * list, and pull-to-refresh fetches it again. Tapping a legion opens a confirm dialog chosen by
 * shareType. Confirming builds an IM message and sends it to the legion's group conversation, then
 * finishes the activity. If the IM SDK is not logged in, getSig fetches a signature, logs in and
 * re-runs the stored confirm action through pendingSend.
 */
package com.calnonor.app.ui.fragment.invitation;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Legion;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.imrevision.adapter.Adapter_Friends_LegionItem;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_IM_getSig_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ScriptTotalRecordForMe_Response;
import com.calnonor.app.networkutils.networkmodel.Network_SelectMyLegionList;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.dialog.Detail_AndSocial_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Gif_ConfirmDialog;
import com.calnonor.app.ui.dialog.Detail_Subject_ConfirmDialog;
import com.calnonor.app.ui.dialog.Share_Invitation_ConfirmDialog;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.ui.unity.im.thirdpush.helper.CustomHelloMessage;
import com.calnonor.app.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享/邀请时选择军团的列表分页
 */

public class Fragment_Invitation_Legion extends Base_Fragment implements View.OnClickListener {

    /**
     * Shown while the legion list has entries, and hidden in favour of ll_fragFriends_empty when
     * the list is empty.
     */
    private RecyclerView rv_fragFriends_legionList;
    private SmartRefreshLayout smart_fragFriends_legionList;
    /**
     * One list instance is kept across refreshes: it is cleared and refilled rather than replaced,
     * so the adapter is always handed the same list object.
     */
    private List<Entity_Legion> legions;
    private LinearLayout ll_fragFriends_empty;
    private Adapter_Friends_LegionItem adapter_friends_legionItem;
    /**
     * Cached across requests and only overwritten while someone is logged in, so it can hold a
     * user from an earlier call or stay null.
     */
    private Entity_User entityUser;
    /**
     * Sent as serviceId in every custom message, so the receiver can tell which item was shared.
     */
    private long  theatreId;
    /**
     * Selects the dialog and message layout in showDialog; it must be set through
     * Invitation_Legion before any item is tapped, because showDialog calls equals on it directly.
     */
    private String shareType;
    private int postsposition;
    private String theatreName;
    private Context mContext;
    private String videoCover;
    private String ipName;
    private String userName;
    private String videoPath;
    private String imgPath;
    /**
     * Copied into videoVerticalType, but only by the "subject" branch.
     */
    private int screenType;
    /**
     * Holds the confirm action of the most recent dialog, so getSig can repeat exactly that send
     * once the IM login succeeds.
     */
    private Runnable pendingSend;

    public Fragment_Invitation_Legion() {
    }

    /**
     * Stores the share payload before the fragment is used. videoPath and imgPath are read only by
     * the "downloadVideo" branch, and postsposition only by the "questionComment"/"posts" branch.
     * mContext is stored but the dialogs are built from getActivity() instead.
     */
    public void Invitation_Legion(Context mContext, long theatreId, String theatreName, String shareType, String videoCover, String userName, int postsposition, String ipName ,String videoPath,String imgPath, int screenType) {
        this.mContext = mContext;
        this.theatreId = theatreId;
        this.theatreName = theatreName;
        this.shareType = shareType;
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.videoCover = videoCover;
        this.userName = userName;
        this.ipName = ipName;
        this.postsposition = postsposition;
        this.screenType = screenType;
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the layout_* attributes on the layout's root are not
        // resolved against the container.
        View V = inflater.inflate(R.layout.fragment_friends_my_legion, null);
        return V;
    }

    @Override
    protected void initView(View view) {
        //列表
        smart_fragFriends_legionList = (SmartRefreshLayout) view.findViewById(R.id.smart_fragFriends_legionList);
        smart_fragFriends_legionList.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the whole legion list comes back in a single response,
        // so there is no next page to load.
        smart_fragFriends_legionList.setEnableLoadMore(false);
        smart_fragFriends_legionList.setPrimaryColorsId(R.color.color_470783, R.color.white);
        rv_fragFriends_legionList = (RecyclerView) view.findViewById(R.id.rv_fragFriends_legionList);
        // initListener registers its item listener on this adapter, so initView must run before
        // initListener.
        adapter_friends_legionItem = new Adapter_Friends_LegionItem(getContext());
        rv_fragFriends_legionList.setAdapter(adapter_friends_legionItem);
        //空数据
        ll_fragFriends_empty = (LinearLayout) view.findViewById(R.id.ll_fragFriends_empty);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData(View v) {
        // The first fetch happens when data is initialised; lazyLoad is left empty, so visibility
        // changes do not trigger another request.
        requestSelectLegion();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListener(View v) {
        //Item监听
        adapter_friends_legionItem.setListener((view, type, Entity) -> {
            Entity_Legion legions = (Entity_Legion) Entity;
            if (legions != null && legions.getLegionId() > 0){
               // The legion id goes into showDialog's userId parameter, which later becomes the
               // group conversation id.
               showDialog(legions.getLegionId(),legions.getHeadImg(),legions.getLegionName());
            }
            return false;
        });

        //刷新监听
        smart_fragFriends_legionList.setOnRefreshListener(refreshLayout -> {
            requestSelectLegion();
        });
    }
    //-----------------------------------------------------网络请求--------------------------------------
    // 我的军团列表
    private void requestSelectLegion() {
        // Refreshes the cached user only while logged in. Otherwise the previous value is kept.
        if (VCApplication.getInstance().isHasLogin()){
            entityUser = VCApplication.getInstance().getUserEntity();
        }
        Network_SelectMyLegionList mRequest = new Network_SelectMyLegionList();
        // Without a user with a positive id, the request is sent with no user id set.
        if (entityUser != null && entityUser.getUserId() > 0){
            mRequest.setUserId(entityUser.getUserId());
        }

        RequestManager.getInstance().requestListDataByGet(getContext(),mRequest , Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel data, Object support, String resData) {
                // The refresh indicator is stopped first on every outcome, so pull-to-refresh
                // never keeps spinning after a response.
                clearLoading();
                if (data != null && data.getData() != null) {
                    //兼容objectArray与Array<Entity_Legion>数组转换
                    List<Entity_Legion> entity_legions = JSON.parseArray(JSON.toJSONString(data.getData()), Entity_Legion.class);
                    // The list is created lazily on the first success and cleared on later ones. A
                    // refresh therefore replaces the old entries instead of appending to them.
                    if (legions == null) {
                        legions = new ArrayList<>();
                    }else {
                        legions.clear();
                    }
                    if (entity_legions != null && entity_legions.size() > 0){
                        legions.addAll(entity_legions);
                    }
                    // An empty or null parse result shows the empty view. Note that setData is
                    // skipped in that case, so the adapter is not told about the now-empty list.
                    if (legions != null && legions.size() > 0){
                        adapter_friends_legionItem.setData(legions);
                        rv_fragFriends_legionList.setVisibility(View.VISIBLE);
                        ll_fragFriends_empty.setVisibility(View.GONE);
                    }else {
                        rv_fragFriends_legionList.setVisibility(View.GONE);
                        ll_fragFriends_empty.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Response_JsonModel data, Object support, String resData) {
                // On failure or timeout the list keeps whatever an earlier success loaded; only
                // the refresh indicator is stopped.
                clearLoading();
            }

            @Override
            public void onTimeOut() {
                clearLoading();
            }
        },true,true,true);
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever is active. It does nothing if
     * initView has not yet assigned the refresh layout.
     */
    private void clearLoading(){
        if (smart_fragFriends_legionList != null) {
            smart_fragFriends_legionList.finishRefresh();
            smart_fragFriends_legionList.finishLoadMore();
        }
    }


    /**
     * Each branch shows one dialog and returns, so the checks run in order: "invitation", then
     * "questionComment" or "posts", then "subject", then "downloadVideo", and anything else falls
     * through to the last dialog. The message type strings follow the same order: 15, 17, 18, a
     * video message, and 16.
     */
    private void showDialog(long userId,String headImg,String LegionName) {
        if (shareType.equals("invitation")) {
            Share_Invitation_ConfirmDialog dialog = new Share_Invitation_ConfirmDialog(getActivity(), Share_Invitation_ConfirmDialog.DIALOG_CONFIRM , "发送给", headImg,LegionName, "[链接]我正在“"+this.theatreName+"”房间对戏，一起来玩吧！", "取消", "确定", new Share_Invitation_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }
                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定");
                    // Stored before the login check so that, if getSig has to log in first, its
                    // success callback can call this same doRightJob again. On that second run the
                    // status check passes and the message is sent.
                    pendingSend = this::doRightJob;
                    // A status of 1 sends at once. Any other status first fetches a signature and
                    // logs in through getSig, which then sends this same message.
                    if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED) {
                        Gson gson = new Gson();
                        CustomHelloMessage message = new CustomHelloMessage();
                        message.manager = ipName;
                        message.text = ""+theatreName;
                        message.type = "15";
                        message.managerHeadImg = headImg;
                        message.serviceId = theatreId;
                        message.textContent = "我正在"+ipName+"的《"+theatreName+"》剧本对戏，一起来玩吧~";
                        // The CustomHelloMessage is serialised to JSON with Gson and wrapped as a
                        // custom message. The receiving side reads fields such as type and
                        // serviceId from that JSON.
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                        // A ChatLayout is built off-screen only to send the message. The chat
                        // info, a group conversation keyed by the legion id, is set before
                        // sendMessage so the layout has its target when it sends.
                        ChatLayout mChatLayout = new ChatLayout(getActivity());
                        mChatLayout.initDefault();
                        ChatInfo mChatChatInfo = new ChatInfo();
                        mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatChatInfo.setId(String.valueOf(userId));
                        mChatChatInfo.setChatName(LegionName);
                        mChatLayout.setChatInfo(mChatChatInfo);
                        mChatLayout.sendMessage(info, false);
                        // The activity closes right after sendMessage is called, without waiting
                        // for the send result.
                        getActivity().finish();
                    }else {
                        // Passes the legion id, name and head image, which getSig uses only if
                        // pendingSend is null.
                        getSig(userId,LegionName,headImg);
                    }
                }
            });
            dialog.show();
            return;
        }
        if (shareType.equals("questionComment") || shareType.equals("posts")) {
            // The same dialog type serves both "questionComment" and "posts"; shareType is passed
            // in so the dialog can tell them apart.
            Detail_Subject_ConfirmDialog dialog = new Detail_Subject_ConfirmDialog(getActivity(), shareType, Detail_Subject_ConfirmDialog.DIALOG_CONFIRM, "发送给", this.videoCover, headImg,LegionName, theatreName, userName, "取消", "确定", new Detail_Subject_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }
                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定");
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED) {
                        Gson gson = new Gson();
                        CustomHelloMessage message = new CustomHelloMessage();
                        message.manager = LegionName;
                        message.text = ""+userName;
                        // Besides type "17", this branch also sets url and postsposition, and both
                        // url and managerHeadImg use videoCover.
                        message.type = "17";
                        message.managerHeadImg = videoCover;
                        message.serviceId = theatreId;
                        message.url = videoCover;
                        message.postsposition = postsposition;
                        message.textContent = "我用"+userName+"发了一条vlog,来接我的梗吧~";
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                        ChatLayout mChatLayout = new ChatLayout(getActivity());
                        mChatLayout.initDefault();
                        ChatInfo mChatChatInfo = new ChatInfo();
                        mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatChatInfo.setId(String.valueOf(userId));
                        mChatChatInfo.setChatName(LegionName);
                        mChatLayout.setChatInfo(mChatChatInfo);
                        mChatLayout.sendMessage(info, false);
                        getActivity().finish();
                    }else {
                        getSig(userId,LegionName,headImg);
                    }
                }
            });
            dialog.show();
            return;
        }
        if (shareType.equals("subject")) {
            // This branch and "downloadVideo" use the same dialog class, but the confirm actions
            // differ: this one sends a custom JSON message of type "18", and the other sends a
            // real video message.
            Detail_Gif_ConfirmDialog dialog = new Detail_Gif_ConfirmDialog(getActivity(), Detail_Gif_ConfirmDialog.DIALOG_CONFIRM, "发送给", this.videoCover,headImg, LegionName, theatreName, userName, "取消", "确定", new Detail_Gif_ConfirmDialog.ClickListener() {
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }

                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定创建一条图片消息");
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED) {
                        Gson gson = new Gson();
                        CustomHelloMessage message = new CustomHelloMessage();
                        message.manager = LegionName;
                        message.text = ""+theatreName;
                        message.type = "18";
                        message.managerHeadImg = headImg;
                        message.serviceId = theatreId;
                        message.url = videoCover;
                        message.manager = userName;
                        message.textContent = "gif图片";
                        // screenType is carried to the receiver as videoVerticalType; no other
                        // branch sets this field.
                        message.videoVerticalType = screenType;
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                        ChatLayout mChatLayout = new ChatLayout(getActivity());
                        mChatLayout.initDefault();
                        ChatInfo mChatChatInfo = new ChatInfo();
                        mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatChatInfo.setId(String.valueOf(userId));
                        mChatChatInfo.setChatName(LegionName);
                        mChatLayout.setChatInfo(mChatChatInfo);
                        mChatLayout.sendMessage(info, false);
                        getActivity().finish();
                    }else {
                        getSig(userId,LegionName,headImg);
                    }
                }
            });
            dialog.show();
            return;
        }
        if (shareType.equals("downloadVideo")) {

            Detail_Gif_ConfirmDialog dialog = new Detail_Gif_ConfirmDialog(getActivity(), Detail_Gif_ConfirmDialog.DIALOG_CONFIRM, "发送给", this.videoCover,headImg, LegionName, theatreName, userName, "取消", "确定", new Detail_Gif_ConfirmDialog.ClickListener() {
                // These are fields of the listener rather than locals, so they keep their values
                // across calls of doRightJob, including the repeat run after login. If probing the
                // file throws, the values from the last successful probe are kept, or 0 before
                // any.
                private int duration;
                private int width;
                private int height;
                @Override
                public void doLeftJob() {
                    LogManager.i("点击了取消");
                }
                @Override
                public void doRightJob() {
                    LogManager.i("点击了确定创建一条视频消息");
                    pendingSend = this::doRightJob;
                    if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED) {
                        V2TIMMessage v2TIMMessage = null;
                        MessageInfo messageInfo = new MessageInfo();
                        // MediaPlayer is used only to read the video's size and length from the
                        // local file. It is released in finally, so it is freed even when
                        // setDataSource or prepare throws.
                        MediaPlayer player = new MediaPlayer();
                        try {
                            player.setDataSource(videoPath);
                            player.prepare();
                            width  = player.getVideoWidth();
                            height = player.getVideoHeight();
                            duration = player.getDuration();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            player.release();
                        }
                        LogManager.i("videoPath= " + videoPath + " duration= " + duration + " imgPath= " +imgPath);
                        // getDuration reports milliseconds and the SDK is given whole seconds.
                        // Integer division drops the remainder, so 12500 ms becomes 12, and any
                        // clip shorter than 1000 ms becomes 0.
                        v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath,"mp4", duration / 1000 ,imgPath);
                        // The local file is attached as a Uri and imgPath as the data path. The
                        // width and height read above go on the MessageInfo as the image size for
                        // display.
                        Uri uri = Uri.fromFile(new File(videoPath));
                        messageInfo.setSelf(true);
                        messageInfo.setImgWidth(width);
                        messageInfo.setImgHeight(height);
                        messageInfo.setDataPath(imgPath);
                        messageInfo.setDataUri(uri);
                        messageInfo.setTimMessage(v2TIMMessage);
                        messageInfo.setExtra("[视频]");
                        // Converts milliseconds to whole seconds by integer division, because the
                        // message time is kept in seconds.
                        messageInfo.setMsgTime(System.currentTimeMillis()/1000);
                        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
                        // Marks the MessageInfo with type code 64, alongside the SDK video message
                        // set on it above.
                        messageInfo.setMsgType(64);

                        ChatLayout mChatLayout = new ChatLayout(getActivity());
                        mChatLayout.initDefault();
                        ChatInfo mChatChatInfo = new ChatInfo();
                        mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatChatInfo.setId(String.valueOf(userId));
                        mChatChatInfo.setChatName(LegionName);
                        mChatLayout.setChatInfo(mChatChatInfo);
                        mChatLayout.sendMessage(messageInfo, false);
                        getActivity().finish();
                    }else {
                        getSig(userId,LegionName,headImg);
                    }
                }
            });
            dialog.show();
            return;
        }
        // The fallback for every shareType not matched above. It sends a custom message of type
        // "16" that carries videoCover as url.
        Detail_AndSocial_ConfirmDialog dialog = new Detail_AndSocial_ConfirmDialog(getActivity(), Detail_AndSocial_ConfirmDialog.DIALOG_CONFIRM, "发送给", this.videoCover, headImg,LegionName, theatreName, userName, "取消", "确定", new Detail_AndSocial_ConfirmDialog.ClickListener() {
            @Override
            public void doLeftJob() {
                LogManager.i("点击了取消");
            }

            @Override
            public void doRightJob() {
                LogManager.i("点击了确定");
                pendingSend = this::doRightJob;
                if (V2TIMManager.getInstance().getLoginStatus()==V2TIMManager.V2TIM_STATUS_LOGINED) {
                    Gson gson = new Gson();
                    CustomHelloMessage message = new CustomHelloMessage();
                    message.manager = LegionName;
                    message.text = ""+theatreName;
                    message.type = "16";
                    message.managerHeadImg = headImg;
                    message.serviceId = theatreId;
                    message.url = videoCover;
                    message.manager = userName;
                    message.textContent = "分享给你"+userName+"的作品，一起来看看吧！";
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                    ChatLayout mChatLayout = new ChatLayout(getActivity());
                    mChatLayout.initDefault();
                    ChatInfo mChatChatInfo = new ChatInfo();
                    mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                    mChatChatInfo.setId(String.valueOf(userId));
                    mChatChatInfo.setChatName(LegionName);
                    mChatLayout.setChatInfo(mChatChatInfo);
                    mChatLayout.sendMessage(info, false);
                    getActivity().finish();
                }else {
                    getSig(userId,LegionName,headImg);
                }
            }
        });
        dialog.show();
    }
    /**
     * The current user's id is sent both as the signature request user and as the login identity,
     * and userId is used as the group id of the conversation. After login a pending share from a
     * dialog is sent again; otherwise the message built uses type 15 and carries no textContent.
     */
    private void getSig(long userId,  String LegionName,String headImg) {
        // The request carries the logged-in user's id, and the response data is turned into a
        // string and used as the login signature.
        Network_IM_getSig_Request mRequest = new Network_IM_getSig_Request();
        // Reads the user entity without checking isHasLogin, so a user entity must already exist
        // when this runs.
        long loginId = VCApplication.getInstance().getUserEntity().getUserId();
        mRequest.setUserId(loginId);
        RequestManager.getInstance().requestComDataByGet(getActivity(), mRequest , Network_ScriptTotalRecordForMe_Response.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel data, Object support, String resData) {
                // The login identity is the same user id, turned into a string. If the response
                // has no data, String.valueOf yields the text "null" as the signature.
                V2TIMManager.getInstance().login(String.valueOf(loginId), String.valueOf(data.getData()), new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        LogManager.i("登录失败" + code);
                        // Every login error is logged, but only this one error code also shows a
                        // toast.
                        if (code == 6206) {
                            ToastUtils.toastLongMsg(getActivity(),"登录期，请重新登录");
                        }
                    }
                    @Override
                    public void onSuccess() {
                        LogManager.i("登录成功");
                        // Every dialog sets pendingSend before calling getSig, so on this path the
                        // stored confirm action runs and the code below is skipped.
                        if (pendingSend != null) {
                            pendingSend.run();
                            return;
                        }
                        // Reached only while pendingSend is null. It sends a bare type "15" custom
                        // message to the group given by userId and then finishes the activity.
                        Gson gson = new Gson();
                        CustomHelloMessage message = new CustomHelloMessage();
                        message.manager = LegionName;
                        message.text = ""+theatreName;
                        message.type = "15";
                        message.managerHeadImg = headImg;
                        message.serviceId = theatreId;
                        MessageInfo info = MessageInfoUtil.buildCustomMessage(gson.toJson(message));
                        ChatLayout mChatLayout = new ChatLayout(getActivity());
                        mChatLayout.initDefault();
                        ChatInfo mChatChatInfo = new ChatInfo();
                        mChatChatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                        mChatChatInfo.setId(String.valueOf(userId));
                        mChatChatInfo.setChatName(LegionName);
                        mChatLayout.setChatInfo(mChatChatInfo);
                        mChatLayout.sendMessage(info, false);
                        getActivity().finish();
                    }
                });
            }
            // A failed or timed-out signature request is ignored: no login happens, nothing is
            // sent and the dialog's confirm produces no visible result.
            @Override
            public void onFailure(Response_JsonModel data, Object support, String resData) {
            }

            @Override
            public void onTimeOut() {
            }
        },false,true,true);
    }
}
