package com.calnonor.app.ui.gameplay.activity;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.datamodel.AiWorldMapSubGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldDialogResponse;
import com.calnonor.app.datamodel.AvatarAiWorldGResponse;
import com.calnonor.app.datamodel.AvatarAiWorldOnHookInfoResponse;
import com.calnonor.app.datamodel.AvatarAiWorldRoleInfoGResponse;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_Unlockd;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.FendChatBots;
import com.calnonor.app.datamodel.Network_UseBattery;
import com.calnonor.app.datamodel.UserPlayInfo;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_FindOnHookInfoG;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Activity;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.gameplay.dialog.Dialog_AiWorld_Map_Low_Power;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_EndHook;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_Motor;
import com.calnonor.app.ui.gameplay.dialog.Dialog_RoleMap_MotorResults;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Ai_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.Unified_WebView_Util;
import java.util.ArrayList;
import java.util.List;

/**
 * Scene detail screen. It turns hook lookup results into end-of-hook, results or claim dialogs,
 * and routes low power to battery use or a paid recharge.
 */
public class Act_SceneDetails extends Base_Activity implements View.OnClickListener {

    /**一个长整型变量*/
    private long avatarAiWorldGameId;
    /**一个长整型变量*/
    private long avatarAiWorldOnHookExecId;
    /**AiWorld地图的子图响应*/
    private AiWorldMapSubGResponse aiWorldMapSubGResponse;
    /**AvatarAiWorld头像响应*/
    private AvatarAiWorldGResponse avatarAiWorldGResponse;
    /**一个整数变量*/
    private int isMemory;

    /**底部布局*/
    private ConstraintLayout rl_bg;

    /**Entity_AddRole 实体类的变量*/
    private Entity_AddRole addRole;

    /**AvatarAiWorldRoleInfoG响应信息*/
    private AvatarAiWorldRoleInfoGResponse response;

    /**用于存储AvatarAiWorldDialog响应信息的列表*/
    private List<AvatarAiWorldDialogResponse> avatarAiWorldDialogResponseList = new ArrayList<>();

    /**Dialog_RoleMap_EndHook 对象*/
    private Dialog_RoleMap_EndHook dialogRoleMapEndHook = null;

    /**Dialog_RoleMap_MotorResults 对象*/
    private Dialog_RoleMap_MotorResults dialogRoleMapMotorResults = null;

    /**
     * 声明一个整型变量
     */
    private int isType;

    /**
     * 【AiWorld】使用电量
     */
    private void network_useBattery() {
        // Requests use of one unit of battery. Only a successful reply shows the confirmation
        // dialog.
        Network_UseBattery networkUseBattery = new Network_UseBattery();
        networkUseBattery.setNum(1);
        RequestManager.getInstance().requestComDataByPost(
                getContext(), networkUseBattery, FendChatBots.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        //添加提示弹窗
                        ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), 274,
                                "提示", "充电成功，电量增加500点", "去提升",
                                "知道了", new ConfirmDialog.ClickListenerInterface() {
                            // The right button reloads role info so the shown values reflect the
                            // battery just used.
                            @Override
                            public void doRightJob() {
                                //查询角色信息
                                network_findRoleInfoG();
                            }

                            // The left button triggers nothing in this activity.
                            @Override
                            public void doLeftJob() {

                            }
                        });
                        confirmDialog.show();
                    }

                    // A failed battery request shows no dialog, and the role info is not reloaded.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    // A timeout is handled the same way as a failure: nothing is shown.
                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 对话窗口:充值
     */
    private void dialogRecharge() {
        //对话
        Dialog_Ai_Recharge dialogAiRecharge = new Dialog_Ai_Recharge(this,
                response.getPower(), new OnFunctionListener() {
            @Override
            public void onTrigger(int state, Object object) {
                // The cast runs before the switch for every state. If object is null, the cast
                // passes and selectProductDiamondList is null. That is only harmless for state 3,
                // where requestCreateOrder ignores the list because diaType is non-null.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                // States 0 and 1 buy the selected package with diaType null, so numberMoney and
                // goldNumber are passed as 0 and not used. State 3 opens the custom amount input.
                // State 2 and any other value do nothing.
                switch (state) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                        break;
                    case 3:
                        //输入充值
                        new Dialog_Modelling_Input_Recharge(Act_SceneDetails.this, rl_bg,
                                new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String numberMoney, int goldNumber) {
                                new Dialog_Game_Payment(Act_SceneDetails.this, numberMoney, goldNumber
                                        , new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int state, Object object) {
                                        // Only states 1 and 2 create an order, using alipay and
                                        // wxpay. Any other positive state does nothing. Zero or a
                                        // negative state means no payment method was chosen and
                                        // only shows a toast.
                                        if (state > 0) {
                                            // The entered amount is multiplied by 100, so "12"
                                            // becomes 1200; this value is what requestCreateOrder
                                            // sends as the order amount. numberMoney must be a
                                            // whole-number string, because Integer.parseInt throws
                                            // NumberFormatException on input like "12.5" or "".
                                            // Amounts above 21474836 overflow int once multiplied.
                                            int numberMoney1 = Integer.parseInt(numberMoney) * 100;
                                            switch (state) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 3, numberMoney1, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 3, numberMoney1, goldNumber);
                                                    break;
                                            }
                                        } else {
                                            ToastUtil.toastLongMessage("请选择支付方式");
                                        }
                                    }
                                }).show();
                            }
                        }).show();
                        break;
                }
            }
        });
        // response.getPower() was already read when the dialog was built, so response must be
        // loaded before dialogRecharge is called.
        dialogAiRecharge.show();
    }

    /**
     * 请求创建支付订单
     *
     * @param tradeType    交易类型
     * @param numberMoney  自定义充值金额
     * @param goldNumber   自定义充值电量
     */
    private void requestCreateOrder(String tradeType
            , Entity_SelectProductDiamondList selectProductDiamondList, Integer diaType
            , int numberMoney, int goldNumber) {

        // The user id is read from the application's stored user entity, so an order can only be
        // built when that entity is present.
        Entity_User loginData = VCApplication.getInstance().getUserEntity();

        // Builds a temporary payment order for either a listed package or a custom amount, then
        // hands the returned order id to the web payment flow.
        Network_PaymentCreateTempOrder_Request mRequest = new Network_PaymentCreateTempOrder_Request();
        mRequest.setTradeType(tradeType);
        mRequest.setUserId(loginData.getUserId());
        mRequest.setPlatformType(0);

        // A non-null diaType marks a custom-amount order. Product id 0 is sent and the amount
        // comes from numberMoney. With diaType null, the product id and description come from
        // selectProductDiamondList instead, so the list must be non-null on that path and no
        // amount is set here.
        if (diaType != null) {
            // The description carries the custom gold number. In the other branch it carries the
            // package's diamond number.
            mRequest.setGoodsDesc("电量充值：" + goldNumber);
            mRequest.setProductDiamondId(0l);
            mRequest.setDiamondType(diaType);
            // numberMoney here is already the amount multiplied by 100 when it comes from the
            // custom input dialog.
            mRequest.setAmount(numberMoney);
        } else {
            mRequest.setGoodsDesc("电量充值：" + selectProductDiamondList.getDiamondNum());
            mRequest.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }

        RequestManager.getInstance().requestComDataByPost(getContext(), mRequest, Entity_PaymentOrder.class
                , new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        Entity_PaymentOrder result = (Entity_PaymentOrder) responseSupport;
                        // A payment page is opened only for a non-null order with a positive
                        // payOrderId. A null result or an id of 0 ends the flow without any
                        // message.
                        if (result != null && result.getPayOrderId() > 0) {
                            //注意:需要跳转并执行支付
                            new Unified_WebView_Util(getContext()).initiatePayment(result.getPayOrderId());
                        }
                    }

                    // Order creation failures are ignored here, and no order is shown to the user.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    // On timeout nothing is retried.
                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 【AiWorld】根据挂机主键ID，获取挂机信息
     */
    private void network_findOnHookInfoG(UserPlayInfo userPlayInfo) {
        // Looks up hook info by hook id and game id. What is shown then depends on userPlayInfo's
        // location and whether the hook belongs to this game.
        Network_FindOnHookInfoG networkFindOnHookInfoG = new Network_FindOnHookInfoG();
        // The hook id is sent only when userPlayInfo is given.
        if (userPlayInfo != null) {
            networkFindOnHookInfoG.setAvatarAiWorldOnHookId(userPlayInfo.getAvatarAiWorldOnHookId());
        }
        // The game id is sent only when it is positive, so 0 means no game filter.
        if (avatarAiWorldGameId > 0) {
            networkFindOnHookInfoG.setAvatarAiWorldGameId(avatarAiWorldGameId);
        }
        // The hook lookup is a GET, while the battery and order requests in this class are POSTs.
        RequestManager.getInstance().requestComDataByGet(Act_SceneDetails.this,
                networkFindOnHookInfoG, AvatarAiWorldOnHookInfoResponse.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        AvatarAiWorldOnHookInfoResponse avatarAiWorldOnHookInfoResponse = (AvatarAiWorldOnHookInfoResponse)
                                responseSupport;
                        // A null response shows nothing.
                        if (avatarAiWorldOnHookInfoResponse != null) {
                            // Location 3 drives the hook dialogs. Location 4 only queries state,
                            // and only for this game's own hook. Other locations do nothing.
                            if (userPlayInfo.getLocation() == 3) {
                                // avatarAiWorldGameId is boxed into a Long for this equals call,
                                // so the game ids are compared by value, not by reference. A match
                                // means the hook belongs to this activity's own game, and the
                                // end-of-hook dialog is shown.
                                if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                    //挂机结束弹窗 正常结束
                                    dialogRoleMapEndHook = new Dialog_RoleMap_EndHook(Act_SceneDetails.this,
                                            Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse
                                            , avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                                        @Override
                                        public boolean onItemSelected() {
                                            // The argument 3 matches the location branch this
                                            // listener is created in, just as 4 is passed for
                                            // location 4.
                                            network_findOnHookStateG(3);
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlay(int state) {
                                            //弹窗充电
                                            new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                    new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                        @Override
                                                        public boolean onItemSelected(int state,
                                                                                      Entity_Unlockd unlockd) {
                                                            // State 1 spends battery through network_useBattery.
                                                            // State 2 opens the recharge dialog. Other states
                                                            // are ignored.
                                                            switch (state) {
                                                                case 1:
                                                                    network_useBattery();
                                                                    break;
                                                                case 2:
                                                                    dialogRecharge();
                                                                    break;
                                                            }
                                                            return false;
                                                        }
                                                    }).show();
                                            return false;
                                        }

                                        @Override
                                        public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse>
                                                                                      avatarAiWorldDialogResponses
                                                , long onHookExecId) {
                                            // The exec id is stored even when the dialogue list
                                            // turns out to be empty and the toast path is taken.
                                            avatarAiWorldOnHookExecId = onHookExecId;
                                            // The existing list is cleared and refilled rather
                                            // than replaced, so any holder of the same list
                                            // reference sees the new dialogue. It is only rebuilt
                                            // when it was reassigned to null.
                                            if (avatarAiWorldDialogResponseList == null) {
                                                avatarAiWorldDialogResponseList = new ArrayList<>();
                                            } else {
                                                avatarAiWorldDialogResponseList.clear();
                                            }
                                            if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                            }
                                            // isMemory and isType are set before getPermissions is
                                            // called, so both values are in place when it runs. An
                                            // empty or null dialogue list leaves them unchanged
                                            // and only shows the still-generating toast.
                                            if (avatarAiWorldDialogResponseList != null
                                                    && avatarAiWorldDialogResponseList.size() > 0) {
                                                isMemory = 0;
                                                isType = 3;
                                                getPermissions();
                                            } else {
                                                ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                            }
                                            return false;
                                        }
                                    });
                                    dialogRoleMapEndHook.show();
                                } else {
                                    // When the hook is not this game's own, helped == 1 goes
                                    // straight to the results dialog, built from this response.
                                    // Otherwise ownership is checked again: the own game gets the
                                    // end-of-hook dialog, and any other game gets the claim
                                    // dialog.
                                    if (avatarAiWorldOnHookInfoResponse.getHelped() == 1) {
                                        //查询放回的电 已经助力
                                        dialogRoleMapMotorResults = new Dialog_RoleMap_MotorResults(Act_SceneDetails.this,
                                                response.getPower(),
                                                userPlayInfo.getAvatarAiWorldTaskCompleteGameId(), avatarAiWorldOnHookInfoResponse, new
                                                Dialog_RoleMap_MotorResults.OnItemSelectedListener() {
                                                    @Override
                                                    public boolean onItemSelected(List<AvatarAiWorldDialogResponse>
                                                                                          avatarAiWorldDialogResponses
                                                            , long onHookExecId) {
                                                        // This is the same list handling as in the
                                                        // end-of-hook listener: store the exec id, replace
                                                        // the contents, and start getPermissions only when
                                                        // the list is non-empty.
                                                        avatarAiWorldOnHookExecId = onHookExecId;
                                                        if (avatarAiWorldDialogResponseList == null) {
                                                            avatarAiWorldDialogResponseList = new ArrayList<>();
                                                        } else {
                                                            avatarAiWorldDialogResponseList.clear();
                                                        }
                                                        if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                            avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                        }
                                                        if (avatarAiWorldDialogResponseList != null
                                                                && avatarAiWorldDialogResponseList.size() > 0) {
                                                            isMemory = 0;
                                                            isType = 3;
                                                            getPermissions();
                                                        } else {
                                                            ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onItemSelectedPlay(int state) {
                                                        //弹窗充电
                                                        new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                                new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                    @Override
                                                                    public boolean onItemSelected(int state,
                                                                                                  Entity_Unlockd unlockd) {
                                                                        // Same charging choices as the other low-power
                                                                        // dialogs: 1 uses battery, 2 recharges.
                                                                        switch (state) {
                                                                            case 1:
                                                                                network_useBattery();
                                                                                break;
                                                                            case 2:
                                                                                dialogRecharge();
                                                                                break;
                                                                        }
                                                                        return false;
                                                                    }
                                                                }).show();
                                                        return false;
                                                    }
                                                });
                                        dialogRoleMapMotorResults.show();
                                    } else {
                                        //判断是否是自己的挂机
                                        if (userPlayInfo.getAvatarAiWorldGameId() != null
                                                && userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                            //挂机结束弹窗 正常结束
                                            dialogRoleMapEndHook = new Dialog_RoleMap_EndHook(Act_SceneDetails.this,
                                                    Act_SceneDetails.this, aiWorldMapSubGResponse, avatarAiWorldGResponse
                                                    , avatarAiWorldGameId, addRole, response, new Dialog_RoleMap_EndHook.OnItemSelectedListener() {
                                                @Override
                                                public boolean onItemSelected() {
                                                    // Same state query as the first end-of-hook
                                                    // listener, using the location 3 value.
                                                    network_findOnHookStateG(3);
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int state) {
                                                    //弹窗充电
                                                    new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                            new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                @Override
                                                                public boolean onItemSelected(int state,
                                                                                              Entity_Unlockd unlockd) {
                                                                    // Same charging choices: 1 uses battery, 2
                                                                    // recharges.
                                                                    switch (state) {
                                                                        case 1:
                                                                            network_useBattery();
                                                                            break;
                                                                        case 2:
                                                                            dialogRecharge();
                                                                            break;
                                                                    }
                                                                    return false;
                                                                }
                                                            }).show();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlayList(List<AvatarAiWorldDialogResponse>
                                                                                              avatarAiWorldDialogResponses
                                                        , long onHookExecId) {
                                                    // This is the same list handling as the first
                                                    // end-of-hook listener.
                                                    avatarAiWorldOnHookExecId = onHookExecId;
                                                    if (avatarAiWorldDialogResponseList == null) {
                                                        avatarAiWorldDialogResponseList = new ArrayList<>();
                                                    } else {
                                                        avatarAiWorldDialogResponseList.clear();
                                                    }
                                                    if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                        avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                    }
                                                    if (avatarAiWorldDialogResponseList != null
                                                            && avatarAiWorldDialogResponseList.size() > 0) {
                                                        isMemory = 0;
                                                        isType = 3;
                                                        getPermissions();
                                                    } else {
                                                        ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                    }
                                                    return false;
                                                }
                                            });
                                            dialogRoleMapEndHook.show();
                                        } else {
                                            //否则就是正常挂机领取电力
                                            new Dialog_RoleMap_Motor(Act_SceneDetails.this,
                                                    userPlayInfo, avatarAiWorldGameId, avatarAiWorldOnHookInfoResponse, addRole
                                                    , new Dialog_RoleMap_Motor.OnItemSelectedListener() {
                                                // The claim dialog returns its own infoResponse. The
                                                // results dialog opened next is built from that
                                                // value, not from the outer
                                                // avatarAiWorldOnHookInfoResponse.
                                                @Override
                                                public boolean onItemSelected(AvatarAiWorldOnHookInfoResponse
                                                                                      infoResponse) {
                                                    //挂机返回弹窗 用完时间 领取
                                                    new Dialog_RoleMap_MotorResults(Act_SceneDetails.this,
                                                            response.getPower(), userPlayInfo.getAvatarAiWorldTaskCompleteGameId(), infoResponse, new
                                                            Dialog_RoleMap_MotorResults.OnItemSelectedListener() {
                                                                @Override
                                                                public boolean onItemSelected(List<AvatarAiWorldDialogResponse>
                                                                                                      avatarAiWorldDialogResponses
                                                                        , long onHookExecId) {
                                                                    // This is the same list handling as the other
                                                                    // listeners. Here the exec id comes from the results
                                                                    // dialog reached through the claim dialog.
                                                                    avatarAiWorldOnHookExecId = onHookExecId;
                                                                    if (avatarAiWorldDialogResponseList == null) {
                                                                        avatarAiWorldDialogResponseList = new ArrayList<>();
                                                                    } else {
                                                                        avatarAiWorldDialogResponseList.clear();
                                                                    }
                                                                    if (avatarAiWorldDialogResponses != null && avatarAiWorldDialogResponses.size() > 0) {
                                                                        avatarAiWorldDialogResponseList.addAll(avatarAiWorldDialogResponses);
                                                                    }
                                                                    if (avatarAiWorldDialogResponseList != null
                                                                            && avatarAiWorldDialogResponseList.size() > 0) {
                                                                        isMemory = 0;
                                                                        isType = 3;
                                                                        getPermissions();
                                                                    } else {
                                                                        ToastUtil.toastLongMessage("对话正在生成中，请稍后再试~");
                                                                    }
                                                                    return false;
                                                                }

                                                                @Override
                                                                public boolean onItemSelectedPlay(int state) {
                                                                    //弹窗充电
                                                                    new Dialog_AiWorld_Map_Low_Power(Act_SceneDetails.this, "",
                                                                            new Dialog_AiWorld_Map_Low_Power.OnItemSelectedListener() {
                                                                                @Override
                                                                                public boolean onItemSelected(int state,
                                                                                                              Entity_Unlockd unlockd) {
                                                                                    // Same charging choices: 1 uses battery, 2
                                                                                    // recharges.
                                                                                    switch (state) {
                                                                                        case 1:
                                                                                            network_useBattery();
                                                                                            break;
                                                                                        case 2:
                                                                                            dialogRecharge();
                                                                                            break;
                                                                                    }
                                                                                    return false;
                                                                                }
                                                                            }).show();
                                                                    return false;
                                                                }
                                                            }).show();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onItemSelectedPlay(int state) {
                                                    // The play action of the claim dialog does nothing
                                                    // in this activity.
                                                    return false;
                                                }
                                            }).show();
                                        }
                                    }
                                }
                            } else if (userPlayInfo.getLocation() == 4) {
                                // Location 4 of another game's hook shows nothing.
                                if (userPlayInfo.getAvatarAiWorldGameId().equals(avatarAiWorldGameId)) {
                                    network_findOnHookStateG(4);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

}
