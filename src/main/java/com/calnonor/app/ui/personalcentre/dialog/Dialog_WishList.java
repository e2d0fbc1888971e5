/*
 * A full-screen dialog that loads a user's wish list and the logged-in user's gold-diamond
 * balance, lets one wish be picked, and buys it or sends the user to recharge. initData starts two
 * independent GET requests whose callbacks fill the header, the list and the balance. The
 * adapter's selection listener stores the chosen entry in wish. The confirm button hands wish and
 * response to a settlement dialog, whose callback either posts the purchase or opens the recharge
 * flow. Recharge ends in requestCreateOrder, which turns a created payment order into a payment
 * through Unified_WebView_Util. The caller learns of purchases and closing through
 * OnSelectCompletedCallback.
 */
package com.calnonor.app.ui.personalcentre.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_BuyRoleWish;
import com.calnonor.app.datamodel.Entity_PaymentOrder;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.Entity_WishBean;
import com.calnonor.app.datamodel.WishBeanTitle;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_BuyRoleWish;
import com.calnonor.app.networkutils.networkmodel.Network_PaymentCreateTempOrder_Request;
import com.calnonor.app.networkutils.networkmodel.Network_SelectRoleWishList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.modelling.dialog.Dialog_Modelling_Input_Recharge;
import com.calnonor.app.ui.modelling.dialog.Dialog_Settlement_Wish;
import com.calnonor.app.ui.modelling.dialog.Dialog_Wish_Purchase_Successful;
import com.calnonor.app.ui.personalcentre.adapter.Adapter_Wish_List;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Gift_Recharge;
import com.calnonor.app.ui.piascript.activity.gamestart.dialog.Dialog_Game_Payment;
import com.calnonor.app.ui.view.View_CustomRoundHeadView;
import com.calnonor.app.utils.Unified_WebView_Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿列表选择弹框
 */
public class Dialog_WishList extends Base_Dialog implements View.OnClickListener {
    /**
     * Supplied by the caller rather than found in this layout; it is only passed on as an argument
     * to the custom-amount recharge dialog.
     */
    private ConstraintLayout rl_bg;
    private AppCompatImageView img_dialog_white_close;
    private View_CustomRoundHeadView item_wish_User_headImg;
    private AppCompatTextView tv_wish_UserName;
    private AppCompatTextView tv_wish_Number;
    private AppCompatImageView dialog_item_confirm;
    private ConstraintLayout dialog_item_cl_wishListBg;
    private AppCompatTextView dialog_item_not_wish;
    private RecyclerView dialog_rec_wishLiSt;
    private LinearLayout personalCanter_clientAssets;
    private AppCompatTextView tv_GoldDiamondNum;

    private Adapter_Wish_List adapterWishList;
    private final Context mCtx;
    /**
     * Latest wish-list response, replaced on every successful load and passed whole to the
     * settlement dialog on confirm.
     */
    private Entity_WishBean response;
    /**
     * Currently selected wish, null until the user picks an entry; reloading the list does not
     * clear it, so it can outlive a purchase.
     */
    private WishBeanTitle wish;
    /**
     * Backing list given to the adapter; it is cleared and refilled in place on each load, and
     * adapter positions index into it.
     */
    private List<WishBeanTitle> entity_wishBeanList = new ArrayList<>();
    private OnSelectCompletedCallback callback;

    /**
     * Owner of the wish list being shown; the balance is fetched for the logged-in user instead,
     * so the two can differ.
     */
    private long userId;

    /**
     * Sent as a filter only when greater than zero; zero or negative requests the list without a
     * role filter.
     */
    private long avatarRoleId;

    /**
     * Added to the purchase request only when greater than zero.
     */
    private int source;

    /**
     * 构造
     */
    public Dialog_WishList(Context context, long userId,int source,long avatarRoleId, ConstraintLayout rl_bg) {
        super(context, R.style.dialogNormalDark);
        this.userId = userId;
        this.avatarRoleId = avatarRoleId;
        this.source = source;
        this.rl_bg = rl_bg;
        mCtx = context;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_wish_list, null);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mCtx.getResources().getDisplayMetrics();

        // A factor of 1.0 sizes the window to the whole display, e.g. a 1080x2340 display gives a
        // 1080x2340 dialog.
        lp.width = (int) (d.widthPixels * 1.0);
        lp.height = (int) (d.heightPixels * 1.0);
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        img_dialog_white_close = findViewById(R.id.img_dialog_white_close);
        item_wish_User_headImg = findViewById(R.id.item_wish_User_headImg);
        tv_wish_UserName = findViewById(R.id.tv_wish_UserName);
        tv_wish_Number = findViewById(R.id.tv_wish_Number);
        dialog_item_confirm = findViewById(R.id.dialog_item_confirm);
        dialog_item_cl_wishListBg = findViewById(R.id.dialog_item_cl_wishListBg);
        dialog_item_not_wish = findViewById(R.id.dialog_item_not_wish);
        dialog_rec_wishLiSt = findViewById(R.id.dialog_rec_wishLiSt);
        personalCanter_clientAssets = findViewById(R.id.personalCanter_clientAssets);
        tv_GoldDiamondNum = findViewById(R.id.tv_GoldDiamondNum);
        adapterWishList = new Adapter_Wish_List(mCtx);
        dialog_rec_wishLiSt.setAdapter(adapterWishList);
    }

    @Override
    protected void initData() {
        // The balance is always that of the logged-in user, while the list belongs to userId; both
        // requests run at once and either may finish first.
        requestUserAccount(VCApplication.getInstance().getUserEntity().getUserId());
        network_selectRoleWishList();
    }

    @Override
    protected void initListener() {
        img_dialog_white_close.setOnClickListener(this);
        dialog_item_confirm.setOnClickListener(this);
        personalCanter_clientAssets.setOnClickListener(this);
        adapterWishList.setSelectedListener(new Adapter_Wish_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, Object object, boolean isKeyDown) {
                // Any entry that is not a WishBeanTitle makes this cast throw, and a null object
                // skips the whole update.
                WishBeanTitle wishTitle = (WishBeanTitle) object;
                if (wishTitle != null){
                    // Clears the focus flag on every entry before setting it at position, so at
                    // most one entry is marked; with an empty list wish stays unchanged but the
                    // adapter is still refreshed.
                    if (entity_wishBeanList != null && entity_wishBeanList.size() > 0) {
                        for (int i = 0; i < entity_wishBeanList.size(); i++) {
                            entity_wishBeanList.get(i).setOnFocus(false);
                        }
                        wish = wishTitle;
                        entity_wishBeanList.get(position).setOnFocus(true);
                    }
                    adapterWishList.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_white_close:
                dismiss();
                break;
            case R.id.personalCanter_clientAssets:
                dialogRecharge();
                break;
            case R.id.dialog_item_confirm:
                // A wish counts as buyable only with a positive id and a product; anything else,
                // including no selection yet, just shows a toast.
                if (wish != null && wish.getAvatarRoleWishId() > 0 && wish.getProduct() != null) {
                    Dialog_Settlement_Wish settlementWish = new Dialog_Settlement_Wish(mCtx, response, wish, userId, new Dialog_Settlement_Wish.OnItemSelectedListener() {
                        @Override
                        public boolean onItemSelected(Entity_Account acc) {
                            // The balance reported by the settlement dialog is compared with the
                            // sale price: balance 500 against price 500 buys, balance 499 opens
                            // recharge instead.
                            if (acc.getGoldDiamondNum() >= wish.getProduct().getGoldDiamondSalePrice()) {
                                network_buyRoleWish();
                            } else dialogRecharge();
                            return false;
                        }
                    });
                    settlementWish.show();
                } else {
                    ToastUtil.toastLongMessage("请选择要购买的商品");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of Back closes the dialog; key repeats from a held key fall through
        // to the default handling, while Search closes it on any press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void dismiss() {
        // The listener is told before the window goes away, and this also runs when a successful
        // purchase closes the dialog.
        if (callback != null) callback.onDismiss();
        super.dismiss();
    }

    /**
     * 心愿购买完成及弹框关闭的回调
     */
    public interface OnSelectCompletedCallback {
        void onCompleted(Entity_BuyRoleWish entityBuyRoleWish);

        void onDismiss();
    }

    /**
     * 设置购买完成回调
     */
    public Dialog_WishList setSelectedCallback(final OnSelectCompletedCallback onSelectCompletedCallback) {
        this.callback = onSelectCompletedCallback;
        return this;
    }

    /**
     * 心愿列表
     */
    private void network_selectRoleWishList() {
        Network_SelectRoleWishList request = new Network_SelectRoleWishList();
        request.setUserId(userId);
        if (avatarRoleId > 0) {
            request.setAvatarRoleId(avatarRoleId);
        }
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_WishBean.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel _jsonModel, final Object _dataModel, final String _dataJson) {
                        response = (Entity_WishBean) _dataModel;
                        if (response != null) {
                            // The list is reused rather than replaced so the reference handed to
                            // the adapter stays the same.
                            if (entity_wishBeanList == null) {
                                entity_wishBeanList = new ArrayList<>();
                            } else entity_wishBeanList.clear();
                            Glide.with(mCtx).load(response.getHeadUrl()).
                                    placeholder(R.drawable.icon_default_headicon).error(R.drawable.icon_default_headicon).into(item_wish_User_headImg);
                            tv_wish_UserName.setText(response.getName());
                            // A null wish list leaves the list empty, which selects the
                            // empty-state view below.
                            if (response.getWishList() != null) entity_wishBeanList.addAll(response.getWishList());
                            if (entity_wishBeanList != null && entity_wishBeanList.size() > 0) {
                                // With three wishes the counter reads "总计 3个".
                                tv_wish_Number.setText("总计 " + entity_wishBeanList.size() + "个");
                                dialog_item_cl_wishListBg.setVisibility(View.VISIBLE);
                                dialog_item_not_wish.setVisibility(View.GONE);
                                adapterWishList.setData(entity_wishBeanList, userId);
                            } else {
                                dialog_item_not_wish.setVisibility(View.VISIBLE);
                                dialog_item_cl_wishListBg.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Failures and timeouts leave all views as they were, so a failed first load
                    // shows the layout's default state.
                    @Override
                    public void onFailure(Response_JsonModel _jsonModel, Object object, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 购买心愿
     */
    private void network_buyRoleWish() {
        Network_BuyRoleWish request = new Network_BuyRoleWish();
        // Uses the wish selected when confirm was pressed; the settlement callback runs later, so
        // a selection changed meanwhile would be bought instead.
        request.setAvatarRoleWishId(wish.getAvatarRoleWishId());
        if (source > 0) {
            request.setSource(source);
        }
        RequestManager.getInstance().requestComDataByPost(mCtx, request, Entity_BuyRoleWish.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel _jsonModel, final Object _dataModel, final String _dataJson) {
                        Entity_BuyRoleWish entityBuyRoleWish = (Entity_BuyRoleWish) _dataModel;
                        if (entityBuyRoleWish != null) {
                            // Closing first fires onDismiss; onCompleted is fired only later, when
                            // the user acts in the success dialog.
                            dismiss();
                            Dialog_Wish_Purchase_Successful purchaseSuccessful = new Dialog_Wish_Purchase_Successful(mCtx,
                                    wish,userId,new Dialog_Wish_Purchase_Successful.OnItemSelectedListener(){
                                        @Override
                                        public boolean onItemSelected() {
                                            if (callback != null) callback.onCompleted(entityBuyRoleWish);
                                            return false;
                                        }
                                    });
                            purchaseSuccessful.show();
                            // Reloads the list into this dialog's views even though it has just
                            // been closed, so the data is current if the same instance is shown
                            // again.
                            network_selectRoleWishList();
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel _jsonModel, Object object, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /*** 金钻充值*/
    private void dialogRecharge() {
        Dialog_Game_Gift_Recharge giftRecharge = new Dialog_Game_Gift_Recharge(mCtx, new OnFunctionListener() {
            @Override
            public void onTrigger(int _eventCode, Object _controlInfo) {
                // Event code 0 pays a package by Alipay, 1 by WeChat Pay, 3 opens custom-amount
                // entry; any other code does nothing.
                Entity_SelectProductDiamondList selectProductDiamondList = (Entity_SelectProductDiamondList) _controlInfo;
                switch (_eventCode) {
                    case 0:
                        requestCreateOrder("alipay", selectProductDiamondList, null,0, 0);
                        break;
                    case 1:
                        requestCreateOrder("wxpay", selectProductDiamondList, null,0, 0);
                        break;
                    case 3:
                        new Dialog_Modelling_Input_Recharge(mCtx,rl_bg,new Dialog_Modelling_Input_Recharge.OnFunctionListener() {
                            @Override
                            public void onTrigger(String number, int goldNumber) {
                                LogManager.i("输入的金额" + number);
                                LogManager.i("输入的金钻" + goldNumber);
                                Dialog_Game_Payment gamePayment = new Dialog_Game_Payment(mCtx, number, goldNumber, new OnFunctionListener() {
                                    @Override
                                    public void onTrigger(int _eventCode, Object _controlInfo) {
                                        // A code of zero or below asks the user to choose a
                                        // payment method; 1 selects Alipay and 2 WeChat Pay, and
                                        // other positive codes do nothing.
                                        if (_eventCode > 0) {
                                            // The entered amount must be a whole-number string and
                                            // is scaled by 100, e.g. "50" becomes 5000; a diamond
                                            // type of 2 marks the order as custom-amount.
                                            int i = Integer.parseInt(number) * 100;
                                            switch (_eventCode) {
                                                case 1:
                                                    requestCreateOrder("alipay", selectProductDiamondList, 2, i, goldNumber);
                                                    break;
                                                case 2:
                                                    requestCreateOrder("wxpay", selectProductDiamondList, 2, i, goldNumber);
                                                    break;
                                            }
                                        } else ToastUtil.toastLongMessage("请选择支付方式");
                                    }
                                });
                                gamePayment.show();
                            }
                        }).show();
                        break;
                }
            }
        });
        giftRecharge.show();
    }

    /**
     * 支付订单创建
     */
    private void requestCreateOrder(String channel, Entity_SelectProductDiamondList selectProductDiamondList, Integer diamondType, int numberMoney, int goldNumber) {
        Entity_User loginUser = VCApplication.getInstance().getUserEntity();
        Network_PaymentCreateTempOrder_Request request = new Network_PaymentCreateTempOrder_Request();
        request.setTradeType(channel);
        // The order is always made for the logged-in user, not for userId, and with platform type
        // 0.
        request.setUserId(loginUser.getUserId());
        request.setPlatformType(0);
        if (diamondType != null) {
            request.setGoodsDesc("金钻充值：" + goldNumber);
            request.setProductDiamondId(0L);
            request.setDiamondType(diamondType);
            request.setAmount(numberMoney);
        } else {
            request.setGoodsDesc("金钻充值：" + selectProductDiamondList.getDiamondNum());
            request.setProductDiamondId(selectProductDiamondList.getProductDiamondId());
        }
        //请求
        RequestManager.getInstance().requestComDataByPost(mCtx, request, Entity_PaymentOrder.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(final Response_JsonModel _jsonModel, final Object _dataModel, final String _dataJson) {
                Entity_PaymentOrder entityPaymentOrder = (Entity_PaymentOrder) _dataModel;
                // Payment starts only for a returned order with a positive id; any other result,
                // failure or timeout is dropped without feedback.
                if (entityPaymentOrder != null && entityPaymentOrder.getPayOrderId() > 0) {
                    new Unified_WebView_Util(mCtx).initiatePayment(entityPaymentOrder.getPayOrderId());
                }
            }

            @Override
            public void onFailure(Response_JsonModel _jsonModel, Object object, String json) {

            }

            @Override
            public void onTimeOut() {

            }
        }, false, true, true);
    }

    /**
     * 我的钱包
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel _jsonModel, final Object _dataModel, final String _dataJson) {
                        // The raw data is checked before the cast so an empty body leaves the
                        // balance text unchanged; the count is shown as its plain decimal form.
                        if (_jsonModel != null && _jsonModel.getData() != null) {
                            Entity_Account account = (Entity_Account) _dataModel;
                            if (account != null) {
                                tv_GoldDiamondNum.setText(account.getGoldDiamondNum()+"");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel _jsonModel, Object _dataModel, String json) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }
}
