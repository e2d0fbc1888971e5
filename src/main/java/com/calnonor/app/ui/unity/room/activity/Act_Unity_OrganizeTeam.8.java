package com.calnonor.app.ui.unity.room.activity;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerLock;
import com.calnonor.app.datamodel.AvatarLiveRoomPlayerResponse;
import com.calnonor.app.datamodel.Entity_CreateModellingLiveRoom;
import com.calnonor.app.datamodel.Entity_DialogEntityList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Modelling_LiveRoomUserInfoBean;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingFindRoomUserInfo;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingGiveGift;
import com.calnonor.app.networkutils.networkmodel.Network_ModellingLockOrderNum;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.ui.base.Base_VCUnityActivity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.dialog.Dialog_BottomSelection;
import com.calnonor.app.ui.live.dialog.Dialog_Live_Assignment_Room;
import com.calnonor.app.ui.modelling.dialog.Dialog_ModellingLive_Pull_People;
import com.calnonor.app.ui.piascript.TMGDispatcherBase;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.unity.room.adapter.Adapter_Unity_OrganizeTeam;
import com.calnonor.app.ui.unity.room.fragment.ChatUnityRoomFragment;
import com.calnonor.app.utils.StringUtil;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.ArrayList;
import java.util.List;

/**
 * Room screen for a team line-up: owner-side seat menus (lock, kick, mute, transfer), member-side
 * seat menus, gift sending with a recharge fallback, and payment order creation. Failure callbacks
 * close the screen on server codes 10004 and 10005.
 */
public class Act_Unity_OrganizeTeam extends Base_VCUnityActivity
        implements  TMGDispatcherBase, View.OnClickListener , ConversationManagerKit.MessageUnreadWatcher {

    private  Adapter_Unity_OrganizeTeam adapterUnityOrganizeTeam;
    private ChatUnityRoomFragment mChatFragment;//聊天的fragment
    private  Entity_CreateModellingLiveRoom createModellingLiveRoom;
    private  ConstraintLayout cl_unity_room_bg;

    /**
     * With a non-null diamondType this builds a custom-amount order: productDiamondId is fixed to
     * 0, amount and diamondNum come from the caller, and productDiamondList is not read. With a
     * null diamondType the order comes from the chosen product, so productDiamondList must then be
     * non-null, and amount and diamondNum are ignored.
     */
    private void requestCreateOrder(String tradeType,Entity_SelectProductDiamondList productDiamondList,Integer diamondType,int amount,int diamondNum) {
        Network_PaymentCreateTempOrder_Request networkModel = new Network_PaymentCreateTempOrder_Request();
        networkModel.setTradeType(tradeType);
        networkModel.setUserId(loginUser.getUserId());
        networkModel.setPlatformType(0);
        if(diamondType!=null){
            networkModel.setGoodsDesc("金钻充值：" + diamondNum);
            networkModel.setProductDiamondId(0l);
            networkModel.setDiamondType(diamondType);
            networkModel.setAmount(amount);
        }else{
            networkModel.setGoodsDesc("金钻充值：" +productDiamondList.getDiamondNum());
            networkModel.setProductDiamondId(productDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(),
                networkModel,
                Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        Entity_PaymentOrder paymentConsumer=(Entity_PaymentOrder)object;
                        // Payment starts only when the server returns an order whose id is above
                        // zero. A null order or an id of 0 or less ends the flow without any
                        // message.
                        if(paymentConsumer!=null && paymentConsumer.getPayOrderId()>0L){
                            Unified_WebView_Util unifiedWebViewUtil=new Unified_WebView_Util(getContext());
                            unifiedWebViewUtil.initiatePayment(paymentConsumer.getPayOrderId());
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        // Both 10004 and 10005 close this activity. Any other failure code leaves
                        // the screen open with no feedback here.
                        if(model.getCode().equals("10004")){
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }

    /*********************************** 礼物 网络请求-------------------------- ***********************************/
    private void network_modellingFriendsGiveGift(long receiveAvatarRoleId,
                                                  Entity_SelectModellingGiftList selectModellingGiftList,
                                          String roleName,
                                          boolean modellingType) {
        Network_ModellingGiveGift networkModel = new Network_ModellingGiveGift();
        if (selectModellingGiftList != null) {
            networkModel.setAvatarGiftId(selectModellingGiftList.getAvatarGiftId());
        }
        // The receiver is only set for a positive role id. For 0 or a negative id the request goes
        // out without one.
        if (receiveAvatarRoleId > 0) {
            networkModel.setReceiveAvatarRoleId(receiveAvatarRoleId);
        }
        networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());

        RequestManager.getInstance().requestListDataByPost(getContext(),
                networkModel,
                Entity_DialogEntityList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        // The gift message is sent to chat only after the server accepts the gift,
                        // with a count of 1.
                        textAtGfitMessage(createModellingLiveRoom,
                                1,
                                selectModellingGiftList.getIconUrl(),
                                selectModellingGiftList.getGiftName(),
                                receiveAvatarRoleId,
                                roleName,
                                modellingType);
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        // Code 10010 opens the recharge dialog. The 10004/10005 checks below still
                        // run afterwards, so those codes close the screen whether or not 10010
                        // matched.
                        if (model.getCode().equals("10010")) {
                            new Dialog_Game_Gift_Recharge(Act_Unity_OrganizeTeam.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int function, Object object) {
                                    Entity_SelectProductDiamondList selectProductDiamondList=(Entity_SelectProductDiamondList)object;
                                    // Function 0 pays by alipay and 1 by wxpay for the picked
                                    // product. 3 opens custom amount input. Any other value does
                                    // nothing.
                                    switch (function) {
                                        case 0:
                                        {
                                            //请求支付
                                            requestCreateOrder("alipay",selectProductDiamondList,null,0,0);
                                        }
                                            break;
                                        case 1:
                                            //请求支付
                                            requestCreateOrder("wxpay",selectProductDiamondList,null,0,0);
                                            break;
                                        case 3: {
                                            //输入自定义充值
                                            new Dialog_Game_Input_Recharge(Act_Unity_OrganizeTeam.this, cl_unity_room_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                                                @Override
                                                public void onTrigger(String number, int diamondNum) {
                                                    LogManager.i("输入的金额" + number);
                                                    LogManager.i("输入的金钻" + diamondNum);
                                                    new Dialog_Game_Payment(Act_Unity_OrganizeTeam.this, number,diamondNum, new OnFunctionListener() {
                                                        @Override
                                                        public void onTrigger(int function, Object objects) {
                                                            // A function of 0 or less means no payment method
                                                            // was chosen, so the user is asked to pick one and
                                                            // no order is created.
                                                            if (function > 0) {
                                                                // number must be a whole-number string. The amount
                                                                // sent is 100 times the typed value, for example
                                                                // "12" becomes 1200.
                                                                int shouldPayAmount=Integer.parseInt(number)*100;
                                                                switch (function) {
                                                                    case 1:
                                                                        //请求支付
                                                                        requestCreateOrder("alipay",selectProductDiamondList,2,



                                                                                shouldPayAmount,diamondNum);
                                                                        break;
                                                                    case 2:
                                                                        //请求支付
                                                                        requestCreateOrder("wxpay",selectProductDiamondList,2,shouldPayAmount,diamondNum);
                                                                        break;
                                                                }

                                                            } else {
                                                                ToastUtil.toastLongMessage("请选择支付方式");
                                                            }
                                                        }
                                                    }).show();
                                                }
                                            }).show();
                                        }
                                            break;
                                    }
                                }
                            }).show();

                        }
                        if(model.getCode().equals("10004")){
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);


    }

    /**
     * 发送礼物消息到聊天
     *
     * @param giftIconUrl      礼物图标
     * @param giftName         礼物名字
     */
    private void textAtGfitMessage(Entity_CreateModellingLiveRoom createModellingLiveRoom,
                                   int integers,
                                   String giftIconUrl,
                                   String giftName,
                                   long receiveAvatarRoleId,
                                   String receiveAvatarName,
                                   boolean modellingType) {
        // The message is silently dropped if the chat fragment is not attached yet or the room has
        // no current user record.
        if (mChatFragment == null) {
            return;
        }
        if (createModellingLiveRoom.getLiveRoomUser() == null) {
            return;
        }
        // The flag is true only when the current user's status is exactly 10. It is passed on so
        // the chat message can be built for that case.
        boolean modellingLiveGiftManItems = createModellingLiveRoom.getLiveRoomUser().getUserStatus().intValue() == 10?true:false;
        mChatFragment.sendModellingLiveGiftMessage(createModellingLiveRoom, receiveAvatarRoleId, integers, giftIconUrl, giftName, modellingLiveGiftManItems, receiveAvatarName, modellingType);
    }


    /********************** 点击位置--判断是否可以操作 三种权限---非自己创建的房间---点击个人操作**********************/

    /**
     * 对于不能锁定和抱人的情况
     */
    private void isUserLockRole(AvatarLiveRoomPlayerResponse playerPeopleBean, int position) {
        // Menu for a seat the user can neither lock nor pull people into. "我的资料" is always
        // offered. "退出麦位" is added only when the logged-in user is not the room's creator.
        List<String> strings = new ArrayList<>();
        strings.add("我的资料");
        if (createModellingLiveRoom.getLiveRoom().getUserId().longValue() != loginUser.getUserId()) {
            strings.add("退出麦位");
        }
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), strings, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        // Items are matched by their visible text, so the labels added above and the case labels
        // must stay identical.
        dialogBottomSelection.setSelectedItemClick(objects -> {
            if (objects != null) {
                String s = (String) objects;
                if (StringUtil.isNotBlank(s)) {
                    switch (s) {
                        case "我的资料":
                            LogManager.i("我的资料");
                            network_liveFindUserRecord(playerPeopleBean, 0);
                            break;
                        case "切换角色":
                            LogManager.i("切换角色");
                            break;
                        case "退出麦位":
                            LogManager.i("退出麦位");
                            network_quitPlayer(playerPeopleBean.getAvatarLiveRoomPlayerId(), position);
                            break;
                    }
                }
            }

        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }

    /**
     * Owner-side seat menu. An empty seat gets pull-in plus lock or unlock. An occupied seat gets
     * profile, mute controls, two kick options and owner transfer.
     */
    private void isLockRole(AvatarLiveRoomPlayerResponse playerPeopleBean, int position) {
        List<String> strings = new ArrayList<>();
        if (playerPeopleBean.getLiveRoomUser() == null) {
            //没有坐上玩家
            strings.add("拉人");
            // An isLock of 10 offers "解锁". Any other value offers "锁定".
            if (playerPeopleBean.getIsLock() == 10) {
                strings.add("解锁");
            } else {
                strings.add("锁定");
            }
        } else {
            strings.add("查看演员资料");
            boolean microphoneUSer = true;
            boolean ForbiddenSB = false;
            // The mute state is read from the room's own player list, matched by seat id with
            // equals. If no entry matches, the defaults stay in place and "禁麦" is shown.
            for (int i = 0; i < createModellingLiveRoom.getPlayerList().size(); i++) {
                if (createModellingLiveRoom.getPlayerList().get(i).getAvatarLiveRoomPlayerId().equals(playerPeopleBean.getAvatarLiveRoomPlayerId())) {
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getMicrophone() == 0) {
                        microphoneUSer = false;
                    }
                    if (createModellingLiveRoom.getPlayerList().get(i).getLiveRoomUser().getBanMicrophone() == 1) {
                        ForbiddenSB = true;
                    }
                }
            }
            // If the mic is off (microphone 0) and the seat is not banned, neither mute entry is
            // shown.
            if (microphoneUSer && !ForbiddenSB) {
                strings.add("禁麦");
            } else if (ForbiddenSB) {
                strings.add("解除禁麦");
            }
            strings.add("踢出演员");
            strings.add("踢出并锁定");
            strings.add("房主转给Ta");
        }
        Dialog_BottomSelection dialogBottomSelection = new Dialog_BottomSelection(getContext(), strings, null);
        if (dialogBottomSelection.isShowing()) {
            dialogBottomSelection.dismiss();
        }
        dialogBottomSelection.show();
        dialogBottomSelection.setSelectedItemClick(objects -> {
            if (objects != null) {
                String s = (String) objects;
                if (StringUtil.isNotBlank(s)) {
                    switch (s) {
                        case "拉人":
                            new Dialog_ModellingLive_Pull_People(Act_Unity_OrganizeTeam.this, createModellingLiveRoom, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int function, Object object) {
                                }
                            }).show();
                            break;
                        case "锁定":
                        case "解锁":
                            // Both labels share one branch that decides from the seat's current
                            // isLock rather than the label. 10 sends 20, and anything else sends
                            // 10.
                            if (playerPeopleBean.getIsLock() == 10) {
                                network_modellingLockOrderNum(playerPeopleBean, 20, position);
                            } else {
                                network_modellingLockOrderNum(playerPeopleBean, 10, position);
                            }
                            break;
                        case "禁麦":
                            // The first argument is 1 to ban and 0 to lift the ban. The target is
                            // the seat's room user id, not the player id.
                            network_modifyMicrophoneUser(1, playerPeopleBean.getAvatarLiveRoomUserId());
                            break;
                        case "解除禁麦":
                            network_modifyMicrophoneUser(0, playerPeopleBean.getAvatarLiveRoomUserId());
                            break;
                        case "房主转给Ta":
                            new Dialog_Live_Assignment_Room(Act_Unity_OrganizeTeam.this, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int function, Object object) {
                                }
                            }).show();
                            break;
                        case "踢出并锁定":
                            LogManager.i("踢出并锁定");
                            network_kickPlayerAndLock(playerPeopleBean.getAvatarLiveRoomPlayerId());
                            break;
                        case "踢出演员":
                            LogManager.i("踢出演员");
                            network_kickPlayer(playerPeopleBean, position);
                            break;
                        case "查看演员资料":
                            LogManager.i("查看演员资料");
                            network_liveFindUserRecord(playerPeopleBean, 0);
                            break;
                    }
                }

            }
        });
        dialogBottomSelection.setCancelClick(() -> dialogBottomSelection.dismiss());
    }


    /********************************* 锁定位置、/踢人、拉人 网络请求**********************************/
    /****** 查找用户***/
    private void network_liveFindUserRecord(AvatarLiveRoomPlayerResponse playerPeopleBean, int viewType) {
        Network_ModellingFindRoomUserInfo networkModel = new Network_ModellingFindRoomUserInfo();
        // The target user id is set only for an occupied seat that has a user id. Otherwise the
        // lookup is sent with just the room id.
        if (playerPeopleBean.getLiveRoomUser() != null && playerPeopleBean.getLiveRoomUser().getUserId() != null) {
            networkModel.setFindUserId(playerPeopleBean.getLiveRoomUser().getUserId());
        }
        networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        RequestManager.getInstance().requestComDataByGet(getContext(),
                networkModel,
                Modelling_LiveRoomUserInfoBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        Modelling_LiveRoomUserInfoBean userInfoBean = (Modelling_LiveRoomUserInfoBean) object;
                        // The details dialog opens only for a non-null result, and viewType is
                        // passed through unchanged.
                        if (userInfoBean != null) {
                            showUserDetailsDialog(userInfoBean, playerPeopleBean, viewType);
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }

    private void showTips(String des) {
        // Informational dialog only: both button handlers are empty, so either button just closes
        // it.
        new ConfirmDialog(getContext(), 274, "提示", des, "", "知道了", new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doLeftJob() {
            }

            @Override
            public void doRightJob() {
            }
        }).show();
    }

    /**************************************
     * 麦位锁定-解锁-
     **********************************************/

    private void network_modellingLockOrderNum(AvatarLiveRoomPlayerResponse playerPeopleBean, int isLock, int position) {
        Network_ModellingLockOrderNum networkModel = new Network_ModellingLockOrderNum();
        networkModel.setIsLock(isLock);
        // The room id is set only when the room and its live-room record exist. The seat id is
        // always sent.
        if (createModellingLiveRoom != null && createModellingLiveRoom.getLiveRoom() != null) {
            networkModel.setAvatarLiveRoomId(createModellingLiveRoom.getLiveRoom().getAvatarLiveRoomId());
        }
        networkModel.setAvatarLiveRoomPlayerId(playerPeopleBean.getAvatarLiveRoomPlayerId());
        RequestManager.getInstance().requestComDataByPost(this,
                networkModel,
                AvatarLiveRoomPlayerLock.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel model, Object object, String msg) {
                        AvatarLiveRoomPlayerLock roomPlayerLock = (AvatarLiveRoomPlayerLock) object;
                        if (createModellingLiveRoom != null) {
                            // position must be a valid index into the room's player list. The
                            // server's updated seat replaces that entry, and the whole list is
                            // then pushed to the adapter and redrawn.
                            createModellingLiveRoom.getPlayerList().set(position, roomPlayerLock.getPlayer());
                            adapterUnityOrganizeTeam.setData(createModellingLiveRoom.getPlayerList());
                            adapterUnityOrganizeTeam.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onFailure(Response_JsonModel model, Object object, String msg) {
                        if (model.getCode().equals("10004")) {
                            finish();
                        }
                        if(model.getCode().equals("10005")) {
                            finish();
                        }
                    }
                    @Override
                    public void onTimeOut() {
                    }
                }, true, true, true);
    }


}
