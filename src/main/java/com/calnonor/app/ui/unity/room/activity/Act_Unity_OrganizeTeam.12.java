package com.calnonor.app.ui.unity.room.activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomResponse;
import com.calnonor.app.datamodel.Entity_ActionList;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.OrganizeTeamRoleData;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.datamodel.special.Entity_Mall_Banner;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindLiveRoomRoleData;
import com.calnonor.app.networkutils.networkmodel.Network_GetPia_BizBanner_Request;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingModifyLiveRoom;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingQuitRoom;
import com.calnonor.app.networkutils.networkmodel.Network_TouristQuitRoomByVisitor;
import com.calnonor.app.networkutils.networkmodel.Network_UnlockAction;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.modelling.dialog.Dialog_InterAction_Not_Unlocked;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.unity.room.dialog.Dialog_Unity_Live_InteractionList;
import com.calnonor.app.ui.unity.room.view.View_TitleBar_Unity_OrganizeTeam;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity implements TMGDispatcherBase, View.OnClickListener, ConversationManagerKit.MessageUnreadWatcher {
    private ConstraintLayout cl_unity_room_bg;
    private Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private View_TitleBar_Unity_OrganizeTeam titleBar_fullScreenUnity;
    private XBanner xBanner_fragHomepage;
    private Dialog_Unity_Live_InteractionList unityLiveInteractionList;
    private List<Entity_Mall_Banner> bannerList;
    /**
     * Fetches one seat's role data. The role id, sex and index parameters are not sent; only the
     * room and player ids go into the request.
     */
    private void network_findRoleAvatarData(long avatarLiveRoomId, long avatarRoleId, int roleSex, long avatarLiveRoomPlayerId, int index) {
        LogManager.i("获取了角色数据");
        Network_FindLiveRoomRoleData requestData = new Network_FindLiveRoomRoleData();
        requestData.setAvatarLiveRoomPlayerId(avatarLiveRoomPlayerId);
        requestData.setAvatarLiveRoomId(avatarLiveRoomId);
        RequestManager.getInstance().requestComDataByGet(this, requestData, OrganizeTeamRoleData.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                OrganizeTeamRoleData bean = (OrganizeTeamRoleData) object;
                if (bean != null) {
                    unity_roleData.add(bean);
                }
                // count advances on every successful response, including one with a null bean, so
                // the synced list can hold fewer entries than listRoleId. A failure or timeout
                // does not advance it.
                count++;
                //所有角色数据返回后再同步
                if (count == listRoleId.size()) {
                    LogManager.i("unity_roleData== " + unity_roleData.size());
                    LogManager.i("unity_roleDatajson== " + JSONObject.toJSONString(unity_roleData));
                    SynchronizationRoles(unity_roleData);
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                // Either of these two codes closes the activity. Any other failure code leaves it
                // open with nothing changed.
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }


    private void interactionDialogList() {
        int heightR;
        int windowR;
        // The dialog is sized from the root layout's current size. Before the first layout pass
        // both values are 0.
        heightR = cl_unity_room_bg.getHeight();
        windowR = cl_unity_room_bg.getWidth();
        unityLiveInteractionList = new Dialog_Unity_Live_InteractionList(getContext(), createModellingLiveRoom, heightR, windowR, new Dialog_Unity_Live_InteractionList.OnItemCloseListener() {
            @Override
            public void selectAction(Entity_ActionList actionList, int actionClass, int position) {
                if (actionList != null) {
                    // Flag 1 plays the action directly. Any other flag opens the unlock dialog
                    // first.
                    if (actionList.getFlag() == 1) {
                        // Playing an action needs a seat. An avatarLiveRoomPlayerId of 0 or below
                        // shows a toast and sends nothing.
                        if (avatarLiveRoomPlayerId > 0) {
                            //播放动作
                            network_robScene(avatarLiveRoomPlayerId, actionList.getActionId(), actionClass);
                        } else {
                            ToastUtil.toastLongMessage("您还没有位置哦~");

                        }
                    } else {
                        Dialog_InterAction_Not_Unlocked interActionNotUnlocked = new Dialog_InterAction_Not_Unlocked(getContext(),
                                new Dialog_InterAction_Not_Unlocked.OnItemSelectedListener() {
                                    @Override
                                    public boolean onItemSelected(int type, Entity_Unlockd account) {
                                        switch (type) {
                                            case 1://使用姿势卡 解锁
                                                if (account != null) {
                                                    // The prop-card unlock is sent only when at least
                                                    // one card is left.
                                                    if (account.getUnlockPropNum() > 0) {
                                                        //使用姿势卡直接解锁
                                                        network_unlockAction(1, actionList, actionClass, 0, position);
                                                    } else {
                                                        ToastUtil.toastLongMessage("当前没有姿势卡");
                                                    }
                                                }

                                                break;
                                            case 2://钻石解锁，钻石不足时去充值
                                                // A null account skips the top-up branch and goes
                                                // straight to the diamond unlock. Fewer than 80
                                                // diamonds opens the payment screen with request
                                                // code 7788 instead.
                                                if (account != null && account.getDiamondNum() < 80) {
                                                    IntentData.startNewActivityForResult(getContext(), Act_Account_Payment.class,
                                                            new BaseIntent_CarryData(), 7788);
                                                } else {
                                                    network_unlockAction(2, actionList, actionClass, 0, position);
                                                }

                                                break;
                                            default:
                                                break;
                                        }
                                        // The listener always returns false, whichever branch ran.
                                        return false;
                                    }


                                });
                        interActionNotUnlocked.show();

                    }
                }

            }

            @Override
            public void disMiss() {

            }

        });
        // The dialog is shown only after both listeners are attached.
        if (unityLiveInteractionList != null) {
            unityLiveInteractionList.show();
        }
    }


    /**
     * 按东八区时间的小时返回时段编号
     */
    private String getTime(long values) {
        LocalDateTime localDateTime = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            localDateTime = Instant.ofEpochMilli(values).atZone(ZoneOffset.ofHours(8)).toLocalDateTime();
        }
        // Below API 26 the hour stays 0, so those devices always get "4".
        int hour = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hour = localDateTime.getHour();
        }
        // Hour buckets in UTC+8: 5–15 gives "1", 16–17 gives "2", 18–22 gives "3", and 23–4 gives
        // "4". For example, values = 0 is 08:00, so "1"; values = 36_000_000 is 18:00, so "3".
        if (hour >= 5 && hour < 16) {

            return "1";

        } else if (hour >= 16 && hour < 18) {
            return "2";

        } else if (hour >= 18 && hour < 23) {
            return "3";

        } else {
            return "4";
        }
    }


    //解锁动作UnlockAction
    private void network_unlockAction(int flag, Entity_ActionList actionList, int
            actionType, int index, int position) {
        Network_UnlockAction requestData = new Network_UnlockAction();
        requestData.setActionId(actionList.getActionId());
        requestData.setActionType(actionType);
        // The role id always comes from the current user's own entry, not from the action.
        // getLiveRoomUser() is dereferenced here without a null check.
        if (createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId() != null) {
            requestData.setAvatarRoleId(createModellingLiveRoom.getLiveRoomUser().getAvatarRoleId());
        }
        requestData.setFlag(flag);

        RequestManager.getInstance().requestComDataByPost(this, requestData,
                Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                        // Marks only the row at position as unlocked. The dialog list must still
                        // be open at that index.
                        unityLiveInteractionList.isUnlock(position);
                    }

                    @Override
                    public void onFailure(Response_JsonModel response_model, Object object, String str) {
                        if (response_model.getCode().equals("10004")) {
                            finish();
                        }
                        if (response_model.getCode().equals("10005")) {
                            finish();
                        }
                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }



    /**
     * Filled by the role-data callbacks. Reset at the start of every getRoleData round.
     */
    private List<OrganizeTeamRoleData> unity_roleData;
    /**
     * The number of successful role-data responses in the current round, compared against
     * listRoleId.size().
     */
    private int count;

    /**
     * Starts one request per seated player who has a role and a player id. The role sync then
     * waits until every one of them has answered.
     */
    private void getRoleData() {
        // Reset the counter and both lists before a new round. Otherwise, leftovers from an
        // earlier round would be counted toward the new total.
        count = 0;
        if (unity_roleData == null) {
            unity_roleData = new ArrayList<>();
        } else {
            unity_roleData.clear();
        }
        if (listRoleId == null) {
            listRoleId = new ArrayList<>();
        } else {
            listRoleId.clear();
        }
        // listRoleId is filled in a loop of its own, before any request is sent. This keeps its
        // size final before a callback can compare count against it.
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null) {
                listRoleId.add(createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId());
            }
        }
        LogManager.i("位置列表长度== " + listRoleId.size());
        for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
            if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId() != null &&
                    createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId() != null) {
                network_findRoleAvatarData(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId(), createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getAvatarRoleId(),
                        createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getRoleSex(), createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId(), createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getCount());
            }
        }
    }

    /**
     * Values of 0 or below block playing actions from the interaction list.
     */
    private long avatarLiveRoomPlayerId;

    //直播间退出
    private void network_quitLiveRoom() {
        Network_ModellingQuitRoom modellingQuitRoom = new Network_ModellingQuitRoom();
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoom() != null) {
                modellingQuitRoom.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            }
        }
        if (createModellingLiveRoom.getLiveRoomUser() != null) {
            modellingQuitRoom.setAvatarLiveRoomUserId(createModellingLiveRoom.getLiveRoomUser().getAvatarLiveRoomUserId());
        }
        RequestManager.getInstance().requestComDataByPost(this, modellingQuitRoom, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {

                // The screen closes only after the server accepts the quit. On a failure with
                // other codes the user stays in the room.
                closeUnityActivity();

            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    /**
     * Quits the room as a visitor. On success it broadcasts the exit and closes the screen.
     */
    private void network_touristQuitRoomByVisitor() {
        Network_TouristQuitRoomByVisitor modellingQuitRoom = new Network_TouristQuitRoomByVisitor();
        if (createModellingLiveRoom != null) {
            if (createModellingLiveRoom.getLiveRoom() != null) {
                modellingQuitRoom.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
            }
        }
        // A visitor has no live room user id, so the application uuid identifies who is leaving.
        modellingQuitRoom.setUuid(VCApplication.uuid);
        RequestManager.getInstance().requestComDataByPost(this, modellingQuitRoom, AvatarLiveRoomPlayerLock.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {

                // Other listeners are told that the visitor has left (type 2) before this screen
                // closes.
                Intent intent = new Intent("unity_Live_TCP");
                intent.putExtra("type", 2);
                sendBroadcast(intent);
                LogManager.i("发送广播成功");
                closeUnityActivity();
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    //直播间修改
    final void network_modifyLiveRoom(long avatarPlaceId, String notice, String roomName, String cover, long avatarLiveRoomPlayId, int roomType, int placeType) {

        Network_ModellingModifyLiveRoom modifyRoomData = new Network_ModellingModifyLiveRoom();
        // Zero, negative or blank arguments are left out of the request. Only the room id and the
        // role id from the current live room are always considered.
        if (placeType > 0) {
            modifyRoomData.setPlaceType(placeType);
        }
        if (createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId() != null) {
            modifyRoomData.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        if (avatarLiveRoomPlayId > 0) {
            modifyRoomData.setAvatarLiveRoomPlayId(avatarLiveRoomPlayId);
        }
        if (avatarPlaceId > 0) {
            modifyRoomData.setAvatarPlaceId(avatarPlaceId);
        }
        modifyRoomData.setAvatarRoleId(createModellingLiveRoom.getLiveRoom().getAvatarRoleId());
        if (StringUtil.isNotBlank(cover)) {

            modifyRoomData.setCover(cover);
        }
        if (StringUtil.isNotBlank(notice)) {

            modifyRoomData.setNotice(notice);
        }
        if (StringUtil.isNotBlank(roomName)) {

            modifyRoomData.setRoomName(roomName);
        }
        if (roomType > 0) {

            modifyRoomData.setRoomType(roomType);
        }

        RequestManager.getInstance().requestComDataByPost(this, modifyRoomData, AvatarLiveRoomResponse.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                AvatarLiveRoomResponse avatarLiveRoomResponse = (AvatarLiveRoomResponse) object;
                if (avatarLiveRoomResponse != null) {
                    // The response replaces the cached live room, so the title bar is redrawn from
                    // the new data. The scene changes only when the new cover is not blank.
                    createModellingLiveRoom.setLiveRoom(avatarLiveRoomResponse);
                    titleBar_fullScreenUnity.setTitle(createModellingLiveRoom);
                    if (StringUtil.isNotBlank(avatarLiveRoomResponse.getCover())) {
                        setSceneDChangeScene(avatarLiveRoomResponse.getCover());
                    }
                }

            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);
    }

    private void getShopBannerConfig() {
        Network_GetPia_BizBanner_Request bizBannerRequestModel = new Network_GetPia_BizBanner_Request();
        // Requests banners of type 90.
        bizBannerRequestModel.setType(90);
        RequestManager.getInstance().requestComDataByGet(this, bizBannerRequestModel, Entity_Mall_Banner.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response_model, Object object, String str) {
                // A null response or null data leaves the banner list and its visibility
                // unchanged.
                if (null != response_model && null != response_model.getData()) {
                    // Data arrives untyped, so it goes through a JSON round trip to become a typed
                    // list.
                    List<Entity_Mall_Banner> dataList = JSON.parseArray(JSON.toJSONString(response_model.getData()), Entity_Mall_Banner.class);
                    // The same list instance is cleared and refilled rather than replaced, so the
                    // adapter keeps reading from one list.
                    if (null != bannerList) {
                        bannerList.clear();
                    } else {
                        bannerList = new ArrayList<>();
                    }
                    if (null != dataList && dataList.size() > 0) {
                        bannerList.addAll(dataList);
                    }

                    // An empty result hides the banner but still redraws it.
                    if (null != bannerList && bannerList.size() > 0) {
                        xBanner_fragHomepage.setVisibility(View.VISIBLE);
                    } else {
                        xBanner_fragHomepage.setVisibility(View.GONE);
                    }
                    redrawBannerList();
                }
            }

            @Override
            public void onFailure(Response_JsonModel response_model, Object object, String str) {
                if (response_model.getCode().equals("10004")) {
                    finish();
                }
                if (response_model.getCode().equals("10005")) {
                    finish();
                }
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    //设置Banner
    private void redrawBannerList() {
        // Nothing is drawn until the first banner response has created the list.
        if (null != bannerList) {
            if (null != xBanner_fragHomepage) {
                xBanner_fragHomepage.removeAllViews();
            }
            xBanner_fragHomepage.setData(bannerList, null);
            xBanner_fragHomepage.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, View view, int position) {
                    // Each page is center-cropped, then given 1 px rounded corners, and cached on
                    // disk in every form.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(1)));
                    if (null != bannerList && bannerList.size() > 0) {
                        Entity_Mall_Banner data = bannerList.get(position);
                        if (data != null) {
                            if (StringUtil.isNotBlank(data.getBannerImg())) {
                                // The image URL is preferred. Without one, bizBannerId is handed
                                // to Glide as the model, but only when it is positive.
                                Glide.with(Objects.requireNonNull(getContext())).load(data.getBannerImg()).apply(options).into((ImageView) view);
                            } else {
                                if (data.getBizBannerId() > 0) {
                                    Glide.with(Objects.requireNonNull(getContext())).load(data.getBizBannerId()).apply(options).into((ImageView) view);
                                }
                            }
                        }
                    }
                    // This runs on every page load, each time resetting the page-change duration
                    // to 1000 ms.
                    banner.setPageChangeDuration(1000);
                }
            });

        }
    }

    /**
     * The role ids of seated players with a role. Its size is the number of responses the sync
     * waits for.
     */
    private List<Long> listRoleId;
}
