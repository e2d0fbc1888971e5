/*
 * Shows the VIP monthly card offer and runs its purchase in two steps. A tap on the purchase view
 * opens a payment dialog, and the chosen channel goes to requestCreateOrder. That method posts an
 * order request and hands a returned positive order id to Unified_WebView_Util to start payment.
 * The returned order is kept in tempOrder, and each onStart while it is set asks the server to
 * confirm it. A confirmation whose data is 200 shows a success dialog and clears tempOrder.
 */
package com.calnonor.app.ui.vipfragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentSelectedTempOrder_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Fragment;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Vip_Payment;
import com.calnonor.app.ui.shop.Dialog_Vip_Shop_Success;
import com.calnonor.app.utils.Unified_WebView_Util;

/**
 * vip月卡介绍
 */
public class Fragment_MonthlyCard extends Base_Fragment implements View.OnClickListener {

    /**
     * Stays 0 with the no-argument constructor; only a positive value makes the success dialog
     * broadcast and finish the host activity.
     */
    private int position;// 从哪个界面引用的

    /**
     * Price text handed to the payment dialog and passed on to requestCreateOrder as its number
     * argument.
     */
    private final String number = "19.8";
    private AppCompatTextView tv_vip_purchase;

    public Fragment_MonthlyCard() {
    }

    public Fragment_MonthlyCard(int page) {
        this.position = page;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected View initCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_monthly_card, null);
    }

    @Override
    protected void initView(View view) {
        // initListener dereferences this view, so it is null until initView has run.
        tv_vip_purchase = (AppCompatTextView) view.findViewById(R.id.tv_vip_purchase);
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        LogManager.i("onStart");
        // A non-null tempOrder is an order created earlier but not yet confirmed, so each start of
        // the fragment asks the server about it again until a confirmation returns 200.
        if (tempOrder != null) {
            network_paymentSelectedTempOrder_request(tempOrder.getPayOrderId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 控件添加事件
     */
    @Override
    protected void initListener(View key) {
        tv_vip_purchase.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_vip_purchase) {
            Dialog_Vip_Payment vipPayment = new Dialog_Vip_Payment(getActivity(), number, "VIP月卡", new OnFunctionListener() {
                @Override
                public void onTrigger(int functionCode, Object obj) {
                    // Code 1 picks alipay and code 2 picks wxpay; other positive codes match no
                    // case and do nothing, while zero or below asks the user to choose a channel.
                    if (functionCode > 0) {
                        switch (functionCode) {
                            case 1://支付宝
                                // Both channels pass diamondType 3 with zero money and zero gold,
                                // so requestCreateOrder takes its non-null branch.
                                requestCreateOrder("alipay", number, 3, 0, 0);
                                break;
                            case 2://微信
                                requestCreateOrder("wxpay", number, 3, 0, 0);
                                break;
                        }
                    } else {
                        ToastUtil.toastLongMessage("请选择支付方式");
                    }
                }
            });
            vipPayment.show();
        }
    }

    /**
     * Order from the last successful create request, shared by the create callback, onStart and
     * the confirmation callback, which resets it to null.
     */
    private Entity_PaymentOrder tempOrder = null;

    /**
     * 创建交易订单
     */
    private void requestCreateOrder(String paymentChannel, String number, Integer diamondType, int numberMoney, int goldNumber) {
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        // The user entity is dereferenced without a check, so a current user must be set before a
        // purchase.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        request.setTradeType(paymentChannel);
        request.setUserId(userEntity.getUserId());
        request.setPlatformType(0);
        // With the arguments from onClick (3, 0, 0) this branch runs, giving the description
        // suffix 0, amount 0 and diamond type 3; both branches use product id 41.
        if (diamondType != null) {
            request.setGoodsDesc("购买VIP年月卡：" + goldNumber);
            request.setProductDiamondId(41L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            // Here number is the parameter, which shadows the field of the same name.
            request.setGoodsDesc("购买VIP月卡：" + number);
            request.setProductDiamondId(41L);
        }
        RequestManager.getInstance().requestComDataByPost(getContext(), request, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The order is stored before the id check, so an order with an id of 0 or
                        // less is still queried on the next onStart.
                        tempOrder = (Entity_PaymentOrder) responseSupport;
                        if (tempOrder != null && tempOrder.getPayOrderId() > 0) {
                            new Unified_WebView_Util(getContext()).initiatePayment(tempOrder.getPayOrderId());
                        }
                    }

                    // Failure and timeout leave tempOrder unchanged, so no payment starts and any
                    // earlier pending order is still queried.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

    /**
     * 确认订单并发放余额、金币、VIP权益
     */
    private void network_paymentSelectedTempOrder_request(long oid) {
        Network_PaymentSelectedTempOrder_Request request = new Network_PaymentSelectedTempOrder_Request();
        request.setOid(oid);
        RequestManager.getInstance().requestComDataByGet(getContext(), request, Entity_PaymentOrder.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                        // The response data is read as an int; any value other than 200 leaves
                        // tempOrder set, so the next onStart asks again.
                        int data = (int) responseJsonModel.getData();
                        if (data == 200) {
                            Dialog_Vip_Shop_Success vip_shop_success = new Dialog_Vip_Shop_Success(getContext());
                            vip_shop_success.setListener(new OnFunctionListener() {
                                @Override
                                public void onTrigger(int functionCode, Object obj) {
                                    // The broadcast and finish run for any callback code, but only
                                    // when the fragment was built with a positive position.
                                    if (position > 0) {
                                        Intent intent = new Intent("ui.modelling.shop.Act_Modelling_Shop_Main");
                                        intent.putExtra("type", 1);
                                        getActivity().sendBroadcast(intent);
                                        LogManager.i("发送广播成功");
                                        getActivity().finish();
                                    }
                                }
                            });
                            vip_shop_success.show();
                            // Clearing the order stops onStart from confirming it a second time.
                            tempOrder = null;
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
