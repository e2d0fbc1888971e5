/*
 * Drives a bottom-anchored purchase dialog for one shop product, showing the user's V-coin and
 * diamond balances, the product's image, name and detail, a quantity counter and a total price per
 * currency. The view fields are bound in initView and must be bound before initData, onClick,
 * setTotalAmount or refreshPageData write to them. The quantity lives in itemCount, and each
 * change that keeps the dialog open is followed by setTotalAmount, which writes the totals into
 * the price and pay labels. A pay tap compares the balance label with the pay label as integers.
 * It then either offers a way to get more currency or hands the product, with its buy count set,
 * to the listener under code 10 for V-coins or 20 for diamonds.
 */
package com.calnonor.app.ui.shop;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * Implements View.OnClickListener itself, so a single onClick serves every clickable view and
 * tells them apart by reference.
 */
public class Dialog_Shop_Purchase extends Base_Dialog implements View.OnClickListener{
    /**
     * Used for inflating the layout, reading the screen width, loading images with Glide and
     * starting activities; the confirmation dialogs use getContext() instead.
     */
    private final Context mCtx;

    private AppCompatImageView dialog_shopPurchase_close;

    private LinearLayout dialog_shopPurchase_clientAssets,//个人资产
            dialog_shopPurchase_accountCoinLayout,//V币钱包
            dialog_shopPurchase_accountDiamondsLayout;//钻石钱包
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi,//V币余额
            dialog_shopPurchase_clientDiamonds;//钻石余额

    private AppCompatImageView dialog_shopPurchase_commodityImg;//商品图片
    private AppCompatTextView dialog_shopPurchase_commodityName,//商品名称
            dialog_shopPurchase_commodityDetail;//商品详情
    private LinearLayout dialog_shopPurchase_Counter;//计价器
    private AppCompatImageView dialog_shopPurchase_minus,//减少一件
            dialog_shopPurchase_add;//增加一件
    /**
     * Shows itemCount and is rewritten by initData, refreshPageData and the plus and minus clicks.
     */
    private AppCompatTextView dialog_shopPurchase_count;

    private LinearLayout dialog_shopPurchase_commodityPaymentLayout,//商品付款布局
            dialog_shopPurchase_commodityMiaoBiLayout,//V币价格布局
            dialog_shopPurchase_commodityDiamondsLayout;//钻石价格布局
    /**
     * The pay labels are parsed back with Integer.parseInt in onClick, so they must hold plain
     * integer text, which setTotalAmount writes.
     */
    private AppCompatTextView dialog_shopPurchase_commodityMiaoBi,//V币售价
            dialog_shopPurchase_commodityDiamonds,//钻石售价
            dialog_shopPurchase_commodityMiaoBiOrigin,//V币原价
            dialog_shopPurchase_commodityDiamondsOrigin,//钻石原价
            dialog_shopPurchase_payMiaoBi,//V币支付金额
            dialog_shopPurchase_payDiamonds;//钻石支付金额
    private LinearLayout dialog_shopPurchase_payMiaoBiLayout,//V币支付布局
            dialog_shopPurchase_payDiamondsLayout;//钻石支付布局

    private LinearLayout dialog_shopPurchase_transactionLayout;//交易商品布局
    private AppCompatTextView dialog_shopPurchase_haveTips;//已经拥有商品提示


    /**
     * Receives the purchase through onTrigger; when it is null, a pay tap with enough balance only
     * closes the dialog.
     */
    private OnFunctionListener listener;
    private Entity_ShopProduct shopProduct = null;
    private Entity_Account account = null;
    private Entity_User loginUser = null;
    /**
     * When true, initData hides the transaction and payment layouts and shows the already-owned
     * tip, and no totals are computed.
     */
    private boolean isHave = false;//判断目标商品是否拥有
    /**
     * Reset to 1 whenever product data is applied; the plus branch puts no upper bound on it.
     */
    private int itemCount = 1;//商品购买数量

    /**
     * Only stores its inputs and reads the current user from the application; no views are bound
     * yet, so nothing is drawn here, and a null account or product is checked later in initData.
     */
    public Dialog_Shop_Purchase(Context mCtx, Entity_Account entity_account, Entity_ShopProduct entity_shopProduct, boolean isHaveItem) {
        super(mCtx, R.style.dialogNormalDark);
        this.mCtx = mCtx;
        shopProduct = entity_shopProduct;
        account = entity_account;
        loginUser = VCApplication.getInstance().getUserEntity();
        isHave = isHaveItem;
    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public Dialog_Shop_Purchase setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Inflates the layout with a null parent, pins the window to the bottom and sets its width to
     * the full screen width in pixels, so the sheet spans the screen edge to edge.
     */
    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_shop_purchase, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);//底部显示
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = (int) (1.0 * mCtx.getResources().getDisplayMetrics().widthPixels);//设置宽度
        win.setAttributes(lp);

        // Both a back press and a touch outside the sheet close it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        dialog_shopPurchase_close = findViewById(R.id.dialog_shopPurchase_close);

        dialog_shopPurchase_clientAssets = findViewById(R.id.dialog_shopPurchase_clientAssets);
        dialog_shopPurchase_accountCoinLayout = findViewById(R.id.dialog_shopPurchase_accountCoinLayout);
        dialog_shopPurchase_accountDiamondsLayout = findViewById(R.id.dialog_shopPurchase_accountDiamondsLayout);

        dialog_shopPurchase_clientMiaoBi = findViewById(R.id.dialog_shopPurchase_clientMiaoBi);
        dialog_shopPurchase_clientDiamonds = findViewById(R.id.dialog_shopPurchase_clientDiamonds);

        dialog_shopPurchase_commodityImg = findViewById(R.id.dialog_shopPurchase_commodityImg);
        dialog_shopPurchase_commodityName = findViewById(R.id.dialog_shopPurchase_commodityName);
        dialog_shopPurchase_commodityDetail = findViewById(R.id.dialog_shopPurchase_commodityDetail);
        dialog_shopPurchase_Counter = findViewById(R.id.dialog_shopPurchase_Counter);

        dialog_shopPurchase_minus = findViewById(R.id.dialog_shopPurchase_minus);
        dialog_shopPurchase_add = findViewById(R.id.dialog_shopPurchase_add);
        dialog_shopPurchase_count = findViewById(R.id.dialog_shopPurchase_count);

        dialog_shopPurchase_commodityPaymentLayout = findViewById(R.id.dialog_shopPurchase_commodityPaymentLayout);
        dialog_shopPurchase_commodityMiaoBiLayout = findViewById(R.id.dialog_shopPurchase_commodityMiaoBiLayout);
        dialog_shopPurchase_commodityDiamondsLayout = findViewById(R.id.dialog_shopPurchase_commodityDiamondsLayout);

        dialog_shopPurchase_commodityMiaoBi = findViewById(R.id.dialog_shopPurchase_commodityMiaoBi);
        dialog_shopPurchase_commodityDiamonds = findViewById(R.id.dialog_shopPurchase_commodityDiamonds);

        dialog_shopPurchase_commodityMiaoBiOrigin = findViewById(R.id.dialog_shopPurchase_commodityMiaoBiOrigin);
        dialog_shopPurchase_commodityDiamondsOrigin = findViewById(R.id.dialog_shopPurchase_commodityDiamondsOrigin);

        dialog_shopPurchase_payMiaoBi = findViewById(R.id.dialog_shopPurchase_payMiaoBi);
        dialog_shopPurchase_payDiamonds = findViewById(R.id.dialog_shopPurchase_payDiamonds);

        dialog_shopPurchase_payMiaoBiLayout = findViewById(R.id.dialog_shopPurchase_payMiaoBiLayout);
        dialog_shopPurchase_payDiamondsLayout = findViewById(R.id.dialog_shopPurchase_payDiamondsLayout);

        dialog_shopPurchase_transactionLayout = findViewById(R.id.dialog_shopPurchase_transactionLayout);
        dialog_shopPurchase_haveTips = findViewById(R.id.dialog_shopPurchase_haveTips);
    }

    /**
     * Fills the views from the account and product given to the constructor; calling dismiss() for
     * a missing user or a user id of 0 or less does not leave the method, so the view setup below
     * still runs.
     */
    @Override
    protected void initData() {
        if (loginUser == null) {
            dismiss();//用户未登录，取消操作
        } else {
            if (loginUser.getUserId() <= 0) {
                dismiss();//用户未登录，取消操作
            }
        }

        //初始化当前用户资产
        if (account != null) {
            // Balances are written as plain integer text because the pay branches in onClick parse
            // these labels back with Integer.parseInt.
            dialog_shopPurchase_clientMiaoBi.setText(account.getCoinNum() + "");
            dialog_shopPurchase_clientDiamonds.setText(account.getDiamondNum() + "");
        }
        if (shopProduct != null) {
            // The image loads only when StringUtil accepts the URL as a link; otherwise the image
            // view keeps what it already shows.
            if (StringUtil.isLegalLink(shopProduct.getCustomProductUrl())) {
                Glide.with(mCtx).load(shopProduct.getCustomProductUrl()).into(dialog_shopPurchase_commodityImg);
            }
            dialog_shopPurchase_commodityName.setText(shopProduct.getCustomProductName());
            if (StringUtil.isNotBlank(shopProduct.getCustomProductDetail())) {
                dialog_shopPurchase_commodityDetail.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDetail.setText(shopProduct.getCustomProductDetail());
            } else {
                dialog_shopPurchase_commodityDetail.setVisibility(View.GONE);
            }
            // Starting at 1 makes the first totals equal the unit prices.
            itemCount = 1;
            dialog_shopPurchase_count.setText(itemCount + "");
            // An owned product gets no counter, prices or pay buttons, only the tip.
            if (isHave) {
                dialog_shopPurchase_transactionLayout.setVisibility(View.GONE);
                dialog_shopPurchase_haveTips.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityPaymentLayout.setVisibility(View.GONE);
            } else {
                dialog_shopPurchase_transactionLayout.setVisibility(View.VISIBLE);
                dialog_shopPurchase_haveTips.setVisibility(View.GONE);
                dialog_shopPurchase_commodityPaymentLayout.setVisibility(View.VISIBLE);
                //待支付金额计算
                setTotalAmount(itemCount, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                        shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice());
                // A currency whose sale price is 0 or less has its balance row and price row
                // hidden; a product priced in both currencies shows both, and the user picks one
                // by tapping its pay layout.
                if (shopProduct.getCoinSalePrice() > 0) {
                    dialog_shopPurchase_accountCoinLayout.setVisibility(View.VISIBLE);
                    dialog_shopPurchase_commodityMiaoBiLayout.setVisibility(View.VISIBLE);
                } else {
                    dialog_shopPurchase_accountCoinLayout.setVisibility(View.GONE);
                    dialog_shopPurchase_commodityMiaoBiLayout.setVisibility(View.GONE);
                }
                if (shopProduct.getDiamondSalePrice() > 0) {
                    dialog_shopPurchase_accountDiamondsLayout.setVisibility(View.VISIBLE);
                    dialog_shopPurchase_commodityDiamondsLayout.setVisibility(View.VISIBLE);
                } else {
                    dialog_shopPurchase_accountDiamondsLayout.setVisibility(View.GONE);
                    dialog_shopPurchase_commodityDiamondsLayout.setVisibility(View.GONE);
                }
                // Only products in category 5 show the quantity counter; for any other category
                // itemCount stays at 1.
                if (shopProduct.getProductCategoryId() == 5) {
                    dialog_shopPurchase_Counter.setVisibility(View.VISIBLE);
                } else {
                    dialog_shopPurchase_Counter.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only close, the assets area, minus, plus and the two pay layouts react to taps; the price
     * and count labels have no listeners.
     */
    @Override
    protected void initListener() {
        dialog_shopPurchase_close.setOnClickListener(this);
        dialog_shopPurchase_clientAssets.setOnClickListener(this);
        dialog_shopPurchase_minus.setOnClickListener(this);
        dialog_shopPurchase_add.setOnClickListener(this);
        dialog_shopPurchase_payMiaoBiLayout.setOnClickListener(this);
        dialog_shopPurchase_payDiamondsLayout.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view; the assets branch deliberately does nothing so that tapping
     * the balances has no effect.
     */
    @Override
    public void onClick(View v) {
        if (v == dialog_shopPurchase_close) {
            dismiss();
        } else if (v == dialog_shopPurchase_clientAssets) {
            //点击个人资产不做处理
        } else if (v == dialog_shopPurchase_minus) {
            // Example: at itemCount 2, minus gives 1 and the totals drop to one unit price; at 1,
            // minus gives 0 and the dialog closes instead of showing 0.
            itemCount--;
            if (itemCount < 1) {
                dismiss();
            } else {
                dialog_shopPurchase_count.setText(itemCount + "");
                if (shopProduct != null) {
                    //待支付金额计算
                    setTotalAmount(itemCount, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                            shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice());
                }
            }
        } else if (v == dialog_shopPurchase_add) {
            // Example: with a sale price of 8 V-coins, three taps on plus from 1 give itemCount 4
            // and a total of 32.
            itemCount++;
            dialog_shopPurchase_count.setText(itemCount + "");
            if (shopProduct != null) {
                //待支付金额计算
                setTotalAmount(itemCount, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                        shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice());
            }
        }  else if (v == dialog_shopPurchase_payMiaoBiLayout) {
            //V币支付
            if (Integer.parseInt(dialog_shopPurchase_clientMiaoBi.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payMiaoBi.getText().toString().trim())) {
                // Reached when the V-coin balance label, parsed as an int, is below the pay total
                // label; a balance of 30 against a total of 40 opens this prompt, while 40 against
                // 40 goes to the listener.
                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的V币不足，快来做任务获取吧~", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // The right button opens the task screen and also closes this purchase
                        // dialog.
                        IntentData.startNewActivity(mCtx, Act_User_Task.class, new BaseIntent_CarryData());
                        Dialog_Shop_Purchase.this.dismiss();
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });
                dialog.show();
            } else {
                if (listener != null) {
                    // The chosen quantity is written onto the product object itself before it is
                    // handed over, so the receiver reads it from the product.
                    shopProduct.setBuyNum(itemCount);
                    listener.onTrigger(10, shopProduct);
                }
            }
            // Runs in both branches, so the purchase dialog closes right after the prompt is shown
            // or the listener has been called.
            dismiss();
        } else if (v == dialog_shopPurchase_payDiamondsLayout) {
            //钻石支付
            if (Integer.parseInt(dialog_shopPurchase_clientDiamonds.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payDiamonds.getText().toString().trim())) {
                //提示充值
                ConfirmDialog dialog = new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的钻石余额不足，是否前往充值？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // The top-up screen is started for a result with request code 7788; unlike
                        // the V-coin prompt, this button does not call dismiss itself.
                        IntentData.startNewActivityForResult(mCtx, Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                    }

                    @Override
                    public void doLeftJob() {

                    }
                });
                dialog.show();
            } else {
                if (listener != null) {
                    shopProduct.setBuyNum(itemCount);
                    // Same hand-off as the V-coin path, told apart only by trigger code 20.
                    listener.onTrigger(20, shopProduct);
                }
            }
            // As in the V-coin branch, closes the purchase dialog whether the prompt was shown or
            // the listener was called.
            dismiss();
        }
    }

    /**
     * Writes multiple times each sale price into both the price label and the pay label of that
     * currency and shows its pay layout; a currency priced 0 or less has its pay layout hidden.
     * The original price is shown, multiplied and struck through, only when it is above the sale
     * price. Example: sale 8, original 10, multiple 3 give 24 and a struck-through 30, while an
     * original of 8 or less hides the original label. The totals are int products, so very large
     * quantities wrap around.
     */
    private void setTotalAmount(int multiple, int coinSalePrice, int diamondsSalePrice, int coinOriginalPrice, int diamondOriginalPrice) {
        if (coinSalePrice > 0) {
            String coinTotal = coinSalePrice * multiple + "";
            dialog_shopPurchase_commodityMiaoBi.setText(coinTotal);
            dialog_shopPurchase_payMiaoBi.setText(coinTotal);
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.VISIBLE);
            if (coinOriginalPrice > coinSalePrice) {
                //显示和划线
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityMiaoBiOrigin.setText(coinOriginalPrice * multiple + "");
                // setFlags replaces the paint's whole flag set with just the strike-through flag.
                dialog_shopPurchase_commodityMiaoBiOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                //不显示和划线
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
            }
        } else {
            // A view that is gone cannot be tapped, so the V-coin pay branch in onClick can't be
            // reached for a product without a V-coin price.
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.GONE);
        }
        if (diamondsSalePrice > 0) {
            //显示钻石价格
            String diamondTotal = diamondsSalePrice * multiple + "";
            dialog_shopPurchase_commodityDiamonds.setText(diamondTotal);
            dialog_shopPurchase_payDiamonds.setText(diamondTotal);
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.VISIBLE);
            if (diamondOriginalPrice > diamondsSalePrice) {
                //显示和划线
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                // Same calculation as the V-coin original price, with the operands in the other
                // order.
                dialog_shopPurchase_commodityDiamondsOrigin.setText(multiple * diamondOriginalPrice + "");
                dialog_shopPurchase_commodityDiamondsOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                //不显示和划线
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
            }
        } else {
            // Hides the diamond pay button for products without a positive diamond price, which
            // keeps the diamond branch of onClick unreachable for them.
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps in a new product, re-reads the user, then redraws image, name, detail and totals with
     * itemCount back at 1. With a user present, both balance labels are set to 0; with no user,
     * the dialog is dismissed and the product is still applied below. Unlike initData, it neither
     * checks isHave nor changes which currency rows or counter are visible.
     */
    public void refreshPageData(Entity_ShopProduct entity_shopProduct){
        shopProduct = entity_shopProduct;
        loginUser = VCApplication.getInstance().getUserEntity();
        if (loginUser != null) {
            // A pay tap now compares 0 against the total, so any total above 0 opens the prompt
            // until the balance labels are written again.
            dialog_shopPurchase_clientMiaoBi.setText("0");
            dialog_shopPurchase_clientDiamonds.setText("0");
        } else {
            dismiss();
        }
        if (shopProduct != null) {
            if (StringUtil.isLegalLink(shopProduct.getCustomProductUrl())) {
                Glide.with(mCtx).load(shopProduct.getCustomProductUrl()).into(dialog_shopPurchase_commodityImg);
            }
            dialog_shopPurchase_commodityName.setText(shopProduct.getCustomProductName());
            if (StringUtil.isNotBlank(shopProduct.getCustomProductDetail())) {
                dialog_shopPurchase_commodityDetail.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDetail.setText(shopProduct.getCustomProductDetail());
            } else {
                dialog_shopPurchase_commodityDetail.setVisibility(View.GONE);
            }
            itemCount = 1;
            dialog_shopPurchase_count.setText(itemCount + "");
            //待支付金额计算
            setTotalAmount(itemCount, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                    shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice());
        }
    }
}
