/*
 * Shows the backgrounds available to a role in a two-column grid and handles buying and recharging
 * for them. initData reads the logged-in user, requests that user's balance into account, and
 * requests the background list, which fills houseBackgroundLists, the adapter and the host
 * activity through MyListener. Selecting an item always notifies the host; if the item is neither
 * free nor owned and a balance is large enough, a purchase dialog leads to requestBuyProduct,
 * which marks that row owned and reloads the balance. From that dialog, a low-balance code opens a
 * recharge chain that ends in requestCreateOrder and a payment web view.
 */
package com.calnonor.app.ui.modelling.fragment.rolehome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_AddRole;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_Vlog;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_MallBuyProduct_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectHouseBackgroundList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Modelling_RoomSetting_Scene;
import com.calnonor.app.ui.modelling.dialog.Dialog_Purchase_Scene;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Input_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型房间-场景背景页面
 */

public class Fragment_RoleHomeBackground extends Base_Fragment {
    /**
     * 背景列表
     */
    private RecyclerView rec_room_setting_sceneList;
    /**
     * Root layout found in initView; handed to the custom-amount recharge dialog in
     * isShowRechargeDialog.
     */
    private ConstraintLayout cl_room_setting_bg;
    /**
     * 场景Appdater
     */
    private Adapter_Modelling_RoomSetting_Scene adapterModellingRoomSettingScene;
    /**
     * 场景数据
     */
    private java.util.List<Entity_HouseBackgroundList> houseBackgroundLists = new ArrayList<>();
    /**
     * 场景回调
     */
    private MyListener listener;
    /**
     * 本地用户
     */
    private Entity_User loginUser;
    /**
     * 用户余额
     */
    private Entity_Account account;

    /**
     * Set only by the one-argument constructor; when null, the background query is sent without an
     * avatar role id.
     */
    private Entity_AddRole addRole;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the layout root is not attached to container here.
        View  backroom = inflater.inflate(R.layout.fragment_back_commeon, null);
        return backroom;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view) {
        cl_room_setting_bg = view.findViewById(R.id.cl_room_setting_bg);
        rec_room_setting_sceneList = view.findViewById(R.id.rec_room_setting_sceneList);
        // 场景设置适配器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // Two columns, scrolling vertically.
        manager.setOrientation(RecyclerView.VERTICAL);
        rec_room_setting_sceneList.setLayoutManager(manager);
        // initListener calls setSelectedListener on this adapter, so initView must run before
        // initListener or that call throws a NullPointerException.
        adapterModellingRoomSettingScene = new Adapter_Modelling_RoomSetting_Scene(getActivity());
        rec_room_setting_sceneList.setAdapter(adapterModellingRoomSettingScene);
    }
    /**
     * Leaves addRole null, so network_selectHouseBackgroundList queries without a role filter.
     */
    public Fragment_RoleHomeBackground(){}
    public  Fragment_RoleHomeBackground(Entity_AddRole addRole){
        this.addRole = addRole;
    }
    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host activity does not implement MyListener;
        // the listener is thus never a wrong type, though the null checks below still guard it.
        listener = (MyListener) context;
        super.onAttach(context);
    }

    @Override
    protected void initData(View view) {
        // If no user is stored, the balance is never requested, account stays null and the
        // purchase dialog in initListener can never open.
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null){
            requestUserAccount(loginUser.getUserId());
        }
        // 调取场景数据
        network_selectHouseBackgroundList();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initListener(View view) {
        // 选中背景回调
        adapterModellingRoomSettingScene.setSelectedListener(new Adapter_Modelling_RoomSetting_Scene.OnItemFocusListener() {
            @Override
            public boolean onAddItemSelected(int index, Object itemObject) {
                // The adapter's item objects are taken to be Entity_HouseBackgroundList; any other
                // type would throw here.
                Entity_HouseBackgroundList house = (Entity_HouseBackgroundList) itemObject;
                if (listener != null) {
                    // The host hears about every selection, including unowned paid items, before
                    // any purchase decision is made.
                    listener.thanksIsOwner(house);
                }
                // Only paid, unowned items are offered for sale, and only once the balance request
                // has filled account.
                if (house.getIsFree() != 1 && house.getIsOwner() != 1 && account != null) {
                    // Either currency is enough: with 50 coins against a price of 100 but 10
                    // diamonds against a price of 5, the diamond test passes and the dialog opens.
                    // If neither balance covers the price, nothing is shown.
                    if (account.getCoinNum() >= house.getCoinNum() || account.getDiamondNum() >= house.getDiamondNum()) {
                        // 非免费且未拥有的场景，弹出购买框
                        Dialog_Purchase_Scene purchaseScene = new Dialog_Purchase_Scene(getContext(), account, house, false);
                        purchaseScene.setListener(new OnFunctionListener() {
                            @Override
                            public void onTrigger(int functionCode, Object object) {
                                // Code 100 means the balance is short and leads to the recharge
                                // prompt; every other code is passed on unchanged as the buy type
                                // of the purchase request.
                                if (functionCode == 100) {
                                    // 余额不足去弹出充值
                                    new ConfirmDialog(getActivity(), ConfirmDialog.DIALOG_CONFIRM, "提示", "余额不足，是否充值", "返回", "去充值", new ConfirmDialog.ClickListenerInterface() {
                                        @Override
                                        public void doRightJob() {
                                            isShowRechargeDialog();
                                        }

                                        @Override
                                        public void doLeftJob() {

                                        }
                                    }).show();
                                } else {
                                    // Uses the item handed back by the dialog, which shadows the
                                    // one selected above.
                                    Entity_HouseBackgroundList house = (Entity_HouseBackgroundList) object;
                                    // 判断是否有productID购买并且用户id是否有效
                                    if (house != null && house.getProductId() > 0 && loginUser != null && loginUser.getUserId() > 0) {
                                        // The adapter index is passed along so a successful
                                        // purchase can mark the same list row as owned.
                                        requestBuyProduct(functionCode, house, index);

                                    }

                                }
                            }
                        });
                        purchaseScene.show();
                    }
                }
                return false;
            }

            @Override
            public boolean onItemSelected(int index, Object itemObject) {
                return false;
            }
        });

    }

    /**
     * 查询场景
     */
    private void network_selectHouseBackgroundList() {
        Network_SelectHouseBackgroundList request = new Network_SelectHouseBackgroundList();
        // The avatar role id is added to the query only when a role was supplied at construction.
        if (addRole != null){
            request.setAvatarRoleId(addRole.getAvatarRoleId());
        }

        RequestManager.getInstance().requestListDataByGet(getContext(), request, Entity_HouseBackgroundList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {
                // The payload is serialised back to JSON and parsed as a typed list, rather than
                // cast from responseResult.
                java.util.List<Entity_HouseBackgroundList> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_HouseBackgroundList.class);
                // 判断场景是否nul
                if (houseBackgroundLists == null) {
                    houseBackgroundLists = new ArrayList<>();
                } else {
                    // The list is cleared and refilled in place, so the adapter and host keep
                    // holding the same instance across reloads.
                    houseBackgroundLists.clear();
                }
                if (data != null && data.size() > 0) {
                    houseBackgroundLists.addAll(data);
                }
                // 判断背景是否有数据
                if (houseBackgroundLists != null && houseBackgroundLists.size() > 0) {
                    // 调取回调
                    if (listener != null) {
                        // The host gets this list instance itself, so the later setIsOwner change
                        // in requestBuyProduct shows through it too.
                        listener.thanksCommon(houseBackgroundLists);
                    }
                    // When the response is empty the list has already been cleared, but neither
                    // the adapter nor the host is told, so the grid keeps showing the earlier
                    // items.
                    adapterModellingRoomSettingScene.setData(houseBackgroundLists);
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, true, true, true);

    }

    /**
     * 点击场景回调接口
     */
    public interface MyListener {
        /**
         * 回调所有场景
         *
         * @param houseBackgroundLists
         */
        void thanksCommon(java.util.List<Entity_HouseBackgroundList> houseBackgroundLists);

        /**
         * 回调选中场景
         *
         * @param houseBackgroundList
         */
        void thanksIsOwner(Entity_HouseBackgroundList houseBackgroundList);
    }

    /**
     * 查询用户资产
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request requestData = new Network_selectCapitalByUserId_Request();
        // 用户id有效时才设置
        if (userId > 0) {
            requestData.setUserId(userId);
        }
        RequestManager.getInstance().requestComDataByGet(getContext(), requestData, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {
                if (responseJsonModel != null && responseJsonModel.getData() != null) {
                    // account is replaced only when the response carries data; otherwise it keeps
                    // its earlier value, which is null before the first success.
                    account = (Entity_Account) responseResult;
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 购买商品
     *
     * @param buyType
     * @param product
     * @param index
     */
    private void requestBuyProduct(int buyType, Entity_HouseBackgroundList product, int index) {
        Network_MallBuyProduct_Request requestData = new Network_MallBuyProduct_Request();
        requestData.setProductId(product.getProductId());
        // Each purchase buys exactly one unit of the background's product.
        requestData.setBuyNum(1);
        requestData.setUserId(loginUser.getUserId());
        // buyType is the function code the purchase dialog returned, any value other than 100.
        requestData.setBuyType(buyType);
        RequestManager.getInstance().requestListDataByPost(getContext(), requestData, Entity_Vlog.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {
                // 判断用户是否为nul
                if (loginUser != null) {
                    // The balance is requested again so the next purchase check uses fresh
                    // figures; until that reply arrives, account still holds the old balance.
                    requestUserAccount(loginUser.getUserId());
                    // index is the position at selection time, so this assumes the list was not
                    // reloaded in a different order while the purchase was pending.
                    houseBackgroundLists.get(index).setIsOwner(1);
                    if (listener != null) {
                        listener.thanksIsOwner(houseBackgroundLists.get(index));
                    }
                    // The adapter gets the same list again so the owned state is redrawn.
                    adapterModellingRoomSettingScene.setData(houseBackgroundLists);

                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {
                // Only an explicit failure shows a message; a timeout ends silently.
                ToastUtil.toastShortMessage("购买失败");
            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 弹出充值对话框
     */
    private void isShowRechargeDialog() {
        // Code 0 pays for a package with alipay, 1 with wxpay, 3 opens a custom-amount dialog; any
        // other code does nothing.
        Dialog_Game_Gift_Recharge dialogGameGiftRecharge = new Dialog_Game_Gift_Recharge(getActivity(), new OnFunctionListener() {
            @Override
            public void onTrigger(int index, Object object) {
                // The cast runs before the code is checked, so the object must be an
                // Entity_SelectProductDiamondList or null for every code.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) object;
                if (index == 0) {// 通过支付宝支付
                    // A null diamond type makes requestCreateOrder use the chosen package's id and
                    // diamond count.
                    requestCreateOrder("alipay", selectProductDiamondList, null, 0, 0);
                } else if (index == 1) {// 通过微信支付
                    requestCreateOrder("wxpay", selectProductDiamondList, null, 0, 0);
                } else if (index == 3) {
                    // 自定义充值弹框
                    Dialog_Game_Input_Recharge inputRecharge = new Dialog_Game_Input_Recharge(getActivity(), cl_room_setting_bg, new Dialog_Game_Input_Recharge.OnFunctionListener() {
                        @Override
                        public void onTrigger(String number, int goldNumber) {
                            LogManager.i("输入的金额" + number);
                            LogManager.i("输入的金钻" + goldNumber);
                            // 弹出充值弹框
                            Dialog_Game_Payment payment = new Dialog_Game_Payment(getActivity(), number, goldNumber, new OnFunctionListener() {
                                @Override
                                public void onTrigger(int index, Object object) {
                                    // A code of zero or less means no payment channel was picked,
                                    // so only a reminder is shown.
                                    if (index > 0) {
                                        // 输入的充值金额
                                        int numberMoney = Integer.parseInt(number) * 100;
                                        if (index == 1) {
                                            // Diamond type 2 selects the custom-amount branch of
                                            // requestCreateOrder, which ignores the package object
                                            // passed alongside.
                                            requestCreateOrder("alipay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                        } else if (index == 2) {
                                            requestCreateOrder("wxpay", selectProductDiamondList, 2, numberMoney, goldNumber);
                                        }
                                    } else {
                                        ToastUtil.toastLongMessage("请选择支付方式");
                                    }
                                }
                            });
                            payment.show();
                        }
                    });
                    inputRecharge.show();
                }
            }
        });
        dialogGameGiftRecharge.show();
    }

    /**
     * 创建订单
     *
     * @param paymentChannel
     * @param productDiamond
     * @param diamondType
     * @param numberMoney
     * @param goldNumber
     */
    private void requestCreateOrder(String paymentChannel, Entity_SelectProductDiamondList productDiamond, Integer diamondType, int numberMoney, int goldNumber) {
        Network_PaymentCreateTempOrder_Request requestData = new Network_PaymentCreateTempOrder_Request();
        requestData.setTradeType(paymentChannel);
        // loginUser is dereferenced directly, so a null user here throws NullPointerException.
        requestData.setUserId(loginUser.getUserId());
        requestData.setPlatformType(0);
        //判断是否自定义充值参数
        if (diamondType != null) {
            requestData.setGoodsDesc("金钻充值：" + goldNumber);
            requestData.setProductDiamondId(0L);
            requestData.setDiamondType(diamondType);
            requestData.setAmount(numberMoney);
        } else {
            // In the package branch no amount is set; the package id and its diamond count
            // describe the order, and a null package throws here.
            requestData.setGoodsDesc("金钻充值：" + productDiamond.getDiamondNum());
            requestData.setProductDiamondId(productDiamond.getProductDiamondId());
        }

        // 请求网络
        RequestManager.getInstance().requestComDataByPost(getContext(), requestData, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {
                Entity_PaymentOrder order = (Entity_PaymentOrder) responseResult;
                // The payment page opens only for a positive order id; failures and timeouts end
                // without feedback.
                if (order != null && order.getPayOrderId() > 0) {
                    Unified_WebView_Util webViewUtil = new Unified_WebView_Util(getContext());
                    // 跳转支付
                    webViewUtil.initiatePayment(order.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseResult, String responseEncodingResult) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

}
