/*
 * Sets up the chat screen's two notice banners, its message list and its input bar, and chains
 * server requests that end by opening another screen. piaGameRoom and piaLegionGameRoom fill the
 * banners of a ChatLayout from room data, and customizeChatLayout applies fixed styling. The
 * private request methods run one after another through callbacks: the role-list request refills
 * addRoleList and saves its first role, the user role-id lookup then reads addRoleList.get(0), and
 * the follow-channel match that follows opens a dialog screen. addRoleList is the state these
 * steps share, so the role-list request has to finish before the later steps.
 */
package com.calnonor.app.ui.unity.im.thirdpush.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.component.NoticelegionLayout;
import com.tencent.qcloud.tim.uikit.component.Pia_Game_NoticeLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_Invitation_FollowChannel;
import com.calnonor.app.datamodel.Entity_JoinRoomBean;
import com.calnonor.app.datamodel.Entity_PiaFriendRoomList;
import com.calnonor.app.datamodel.Entity_QuerUser;
import com.calnonor.app.datamodel.Network_PiaDramaDetail;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_CheckFriend;
import com.calnonor.app.networkutils.networkmodel.Network_FindAnyRoleIdByUserId;
import com.calnonor.app.networkutils.networkmodel.Network_MatchFollowChannel;
import com.calnonor.app.networkutils.networkmodel.Network_SelectAvatarRoleListByUserId;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.modelling.activity.Act_Channel_User_DialogActivity;
import com.calnonor.app.ui.piascript.activity.Act_EnterRoom;
import com.calnonor.app.ui.piascript.adapter.Adapter_Dialog_Script_Random_Friend;
import com.calnonor.app.ui.unity.chat.ChatLayout;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.SharedPreferenceUtil;
import com.calnonor.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayoutHelper {
    /**
     * Used for Glide loads, the request calls and starting activities, so it must stay valid while
     * a request is in flight.
     */
    private final Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }
private String groupId;


    /**
     * Roles of the current user, replaced on each successful role-list response. Index 0 is the
     * role that the follow-channel steps use. It starts as an empty list, so a read before the
     * first response finds no roles rather than null.
     */
    private List<Entity_AddRole> addRoleList = new ArrayList<>();

    private static final String TAG ="ChatLayoutHelper" ;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Forces the game notice banner visible before any null check, then fills its cover and two
     * labels from querUser. When querUser is null, only the animated icon and the click listener
     * are set, so the cover and labels keep whatever the layout already showed.
     */
    public void piaGameRoom(ChatLayout chatLayout,Entity_QuerUser querUser) {
        final Pia_Game_NoticeLayout pia_Game_noticeLayout = chatLayout.getPia_Game_NoticeLayout();
            pia_Game_noticeLayout.alwaysShow(true);
        if (querUser!= null){
            // A drama id of 0 shows the default cover without loading anything. For any other id
            // the cover URL is loaded, and the default drawable is used while loading, on a load
            // error, or when the URL is blank.
            if (querUser.getPiaDramaId() == 0){
                pia_Game_noticeLayout.getImageViewCover().setImageResource(R.drawable.room_jvben_default);
            }else{
                if (StringUtil.isNotBlank(querUser.getCover())){
                    Glide.with(mContext).load(querUser.getCover()).placeholder(R.drawable.room_jvben_default).error(R.drawable.room_jvben_default).into(pia_Game_noticeLayout.getImageViewCover());
                }else{
                    pia_Game_noticeLayout.getImageViewCover().setImageResource(R.drawable.room_jvben_default);
                }


            }

            // Room status 30 picks the first label pair. Every other status, including 0, picks
            // the second pair.
            if (querUser.getRoomStatus() == 30){
                pia_Game_noticeLayout.getContent().setText("围观");
                pia_Game_noticeLayout.getContentExtra().setText("我正在房间Pia戏中...");

            }else{
                pia_Game_noticeLayout.getContent().setText("跟车");
                pia_Game_noticeLayout.getContentExtra().setText("我正在房间组队中...");

            }

        }


        // Runs whether or not querUser was null, so the animated GIF icon is loaded on every call.
        Glide.with(mContext).asGif().load(R.drawable.pia_game_play).into(pia_Game_noticeLayout.getImageView());
        pia_Game_noticeLayout.setOnNoticeClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
    }

    /**
     * pia剧本社团信息展示
     */
    public void piaLegionGameRoom(ChatLayout chatLayout,List<Entity_PiaFriendRoomList> list) {
        // The banner is shown even when the list is null or empty. In that case no adapter is
        // attached, so the RecyclerView keeps any adapter it already had.
        final NoticelegionLayout noticelegionLayout = chatLayout.getNoticeLegionLayout();
        noticelegionLayout.alwaysShow(true);
        if (list != null && list.size() > 0){

            // A new adapter is built and attached on each call, so a second call replaces the
            // shown rooms instead of appending to them.
            final Adapter_Dialog_Script_Random_Friend mAdapterDialog = new Adapter_Dialog_Script_Random_Friend(mContext);

            noticelegionLayout.getRecyclerView().setAdapter(mAdapterDialog);



            mAdapterDialog.setData(list);

            // The listener casts the item data to a room entry and only logs when it is non-null.
            // It returns false in every case.
            mAdapterDialog.setSelectedListener(new Adapter_Dialog_Script_Random_Friend.OnItemFocusListener() {
                @Override
                public boolean onItemSelected(int position, int dataType, Object data, boolean focus) {

                    Entity_PiaFriendRoomList piaSelectedFriendListReportBO =
                            (Entity_PiaFriendRoomList) data;
                    if (piaSelectedFriendListReportBO!=null){
                        LogManager.i("社团列表点击事件");

                    }

                    return false;

                }

            });
        }
    }

    /**
     * Applies fixed styling: a white message background, avatar radius 30 and 48x48 avatars. In
     * the input bar only the send-file action is disabled, because passing false keeps capture,
     * photo and video recording enabled.
     */
    public void customizeChatLayout(ChatLayout chatLayout) {
        /*
         * Get the MessageLayout in the ChatLayout and customize the style and others operations
         */
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
        messageLayout.setAvatarRadius(30);

        messageLayout.setAvatarSize(new int[]{48,48});

        /*
         * Get the InputLayout in the ChatLayout and customize the style and others operations
         */
        InputLayout inputLayout = chatLayout.getInputLayout();

        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(false);
    }

    public void customizeMessageLayout(final MessageLayout messageLayout) {
    }

    /**
     * Opens the room entry screen for a pia room. The ChatInfo id is the room id prefixed with
     * "pia_", so room 123 gives "pia_123". That id travels with the join bean, the drama detail
     * and startType 1 as intent extras.
     */
    private void InstanceGME(Entity_JoinRoomBean joinRoomBean, Network_PiaDramaDetail piaDramaDetail) {

        ChatInfo chatInfo = new ChatInfo();
        // 2 = group conversation
        chatInfo.setType(2);
        chatInfo.setId("pia_" +joinRoomBean.getPiaRoomId());


        Intent intent = new Intent(mContext, Act_EnterRoom.class);
        intent.putExtra("chatInfo", chatInfo);

        intent.putExtra("startType",1);
        intent.putExtra("joinRoomBean",joinRoomBean);
        intent.putExtra("piaDramaDetail", piaDramaDetail);

        // Android requires this flag when mContext is not an Activity; without it startActivity
        // throws from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);

    }

    /**
     * First step of the follow-channel chain. It fetches the current user's role list, replaces
     * addRoleList with it, saves the first role as the selected one, and then starts the role
     * lookup for the other user. channelType and userId are not sent here; they are only carried
     * unchanged to the next step.
     */
    private void network_selectAvatarRoleListByUserId(final int channelType,final String userId) {
        Network_SelectAvatarRoleListByUserId selectAvatarRoleListByUserId = new Network_SelectAvatarRoleListByUserId();
        RequestManager.getInstance().requestListDataByGet(mContext, selectAvatarRoleListByUserId,
                Entity_AddRole.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {
                        // Turns the untyped response data into typed roles by writing it to JSON
                        // text and parsing that text back as a list.
                        List<Entity_AddRole> dataTemp = JSON.parseArray(JSON.toJSONString(jsonModel.getData()), Entity_AddRole.class);
                        if (addRoleList == null) {
                            addRoleList =  new ArrayList<>();
                        } else {
                            // Clears the list in place so the object stays the same, and a
                            // response with no roles leaves it empty.
                            addRoleList.clear();
                        }

                        if (dataTemp != null && dataTemp.size() > 0) {
                            addRoleList.addAll(dataTemp);
                        }

                        /**
                         * 将第一个角色保存为当前选中的角色
                         */
                        SharedPreferenceUtil.clearAddRole();
                        // With no roles, the saved selection stays cleared and the chain stops
                        // with a toast. Otherwise role 0 is saved and passed along the chain
                        // through addRoleList.
                        if (addRoleList != null && addRoleList.size() > 0) {
                            SharedPreferenceUtil.saveSelectedAddRole(addRoleList.get(0));

                            network_findAnyRoleIdByUserIdUser(channelType,userId);
                        }else{
                            ToastUtil.toastLongMessage("还没有创建角色");
                        }


                    }

                    // Failure and timeout leave addRoleList and the saved role as they were, and
                    // the chain goes no further.
                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }



    /**
     * Builds the match request. The avatar role id is set only for a non-null role, and the friend
     * user id and friend role id only when they are above 0, so a value of 0 leaves that field
     * unset. A non-null result opens the channel user dialog for a result with request code 7788.
     */
    private void network_matchFollowChannel(final int channelType,Entity_AddRole addRole,final long userId,long friendRoleId) {
        Network_MatchFollowChannel followChannel = new Network_MatchFollowChannel();
        if (addRole != null){
            followChannel.setAvatarRoleId(addRole.getAvatarRoleId());
        }if (userId> 0){
            followChannel.setFriendUserId(userId);

        }

        followChannel.setChannelType(channelType);
        if (friendRoleId>0){
            followChannel.setFriendRoleId(friendRoleId);
        }



        RequestManager.getInstance().requestComDataByPost(mContext,  followChannel, Entity_Invitation_FollowChannel.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {
                        Entity_Invitation_FollowChannel f = (Entity_Invitation_FollowChannel) data;

                        if (f != null){

                            BaseIntent_CarryData intentData = new BaseIntent_CarryData();
                            intentData.setInvitation_followChannel(f);
                            // Reads addRole with no null check, so this step needs a non-null
                            // role. The chain passes addRoleList.get(0).
                            intentData.setRoleId(addRole.getAvatarRoleId());
                            IntentData.startNewActivityForResult(mContext, Act_Channel_User_DialogActivity.class, intentData,7788);

                        }

                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }



    /**
     * Looks up a role id for the chat partner, using the chat's id string as the user id; that
     * string must parse as a long. A blank id sends the request with no user id. The parsed result
     * is only logged.
     */
    private void network_findAnyRoleIdByUserId(final InputLayout inputLayout) {
        Network_FindAnyRoleIdByUserId findAnyRoleIdByUserId = new Network_FindAnyRoleIdByUserId();
        if (StringUtil.isNotBlank(inputLayout.getChatInfo().getId())){
            findAnyRoleIdByUserId.setUserId(Long.valueOf(inputLayout.getChatInfo().getId()));
        }

        RequestManager.getInstance().requestComDataByGet(mContext, findAnyRoleIdByUserId, Object.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {

                        Long f = Long.parseLong(jsonModel.getData().toString());



                        LogManager.i("data== "+f.longValue());


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }


    /**
     * Second step of the chain. It looks up the role id of the user given by userId and passes it,
     * together with stored role 0, to the match request. userId must be a numeric string, because
     * it is parsed again before the match.
     */
    private void network_findAnyRoleIdByUserIdUser(final int channelType,final String userId) {
        Network_FindAnyRoleIdByUserId findAnyRoleIdByUserId = new Network_FindAnyRoleIdByUserId();
        if (StringUtil.isNotBlank(userId)){
            findAnyRoleIdByUserId.setUserId(Long.valueOf(userId));
        }

        RequestManager.getInstance().requestComDataByGet(mContext, findAnyRoleIdByUserId, Object.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {

                        Long f;
                        // Data that is not numeric becomes null here and leads to the toast
                        // instead of the match. This includes null data, which String.valueOf
                        // turns into the text "null".
                        try {
                            f = Long.parseLong(String.valueOf(jsonModel.getData()));
                        } catch (NumberFormatException e) {
                            f = null;
                        }



                        LogManager.i("data== "+f);

                        if (f != null ){

                            // Relies on addRoleList being non-empty. In the shown chain that
                            // holds, because this step starts only after role 0 was saved.
                            network_matchFollowChannel(channelType, addRoleList.get(0),Long.valueOf(userId),f.longValue());
                        }else{
                            ToastUtil.toastLongMessage("他还没创建角色哦~");
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);

    }



    /**
     * Asks the server whether the chat partner is a friend, taking the user id from the chat's id
     * string. When the answer reads as true, it starts the partner role-id lookup. Boolean.valueOf
     * yields true only for the text "true", in any case, so every other value stops the chain
     * here.
     */
    private void network_checkFriend(final InputLayout inputLayout) {
        Network_CheckFriend checkFriend = new Network_CheckFriend();

        if (StringUtil.isNotBlank(inputLayout.getChatInfo().getId())){
            checkFriend.setUserId(Long.valueOf(inputLayout.getChatInfo().getId()));
        }

        RequestManager.getInstance().requestComDataByGet(mContext, checkFriend, Object.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel jsonModel, Object data, String toastMessage) {

                        Boolean f = Boolean.valueOf(jsonModel.getData().toString());
                        LogManager.i("是否是好友ata== "+f);

                        if (f){

                            network_findAnyRoleIdByUserId(inputLayout);
                        }


                    }

                    @Override
                    public void onFailure(Response_JsonModel jsonModel, Object data, String toastMessage) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);


    }

}
