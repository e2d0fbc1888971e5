/*
 * Shows a bottom-sheet purchase dialog for one shop product, with the user's coin, diamond and
 * gold-diamond balances and the product's price in each currency whose sale price is above zero.
 * The constructor captures the account, product, ownership flag and current user. initData fills
 * the views that initView bound, and setTotalAmount turns sale and original prices into totals,
 * struck-through originals and the visibility of each pay button. A pay click compares the balance
 * text with the total text, then either hands the product to the OnFunctionListener with a numeric
 * code or opens a ConfirmDialog that leads to tasks or top-up. refreshPageData swaps in a new
 * product and recomputes prices for a quantity of one.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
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
import com.calnonor.app.datamodel.Entity_ShopProductPropModel;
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

public class Dialog_Modelling_Shop_Purchase extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    /**
     * Product being shown; its buy count is written just before it is passed to the listener, and
     * refreshPageData can replace it.
     */
    private Entity_ShopProduct shopProduct = null;
    /**
     * Only read in initData; a null account leaves the balance labels with the text the layout
     * inflated them with.
     */
    private Entity_Account account = null;
    /**
     * Current user read from the application singleton; a null user or an id of zero or less makes
     * initData dismiss the dialog.
     */
    private Entity_User loginUser = null;
    /**
     * When true, initData hides the transaction and price areas, shows the owned tip and skips
     * setTotalAmount entirely.
     */
    private boolean isHave = false;
    /**
     * Receives purchase and top-up requests; when null, a pay click with enough balance only
     * closes the dialog.
     */
    private OnFunctionListener listener;
    /**
     * Quantity multiplied into every total; the shown code only ever sets it to 1, so totals equal
     * unit prices.
     */
    private int itemCount = 1;

    private AppCompatImageView dialog_shopPurchase_close;
    private LinearLayout dialog_shopPurchase_clientAssets;
    private LinearLayout dialog_shopPurchase_accountCoinLayout;
    private LinearLayout dialog_shopPurchase_accountDiamondsLayout;
    /**
     * Balance labels are parsed back with Integer.parseInt on every pay click, so they must hold
     * plain integer text.
     */
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi;
    private AppCompatTextView dialog_shopPurchase_clientDiamonds;
    private AppCompatTextView dialog_tv_goldDiamondNum;

    private AppCompatImageView dialog_shopPurchase_commodityImg;
    private AppCompatTextView dialog_shopPurchase_commodityName;
    private AppCompatTextView dialog_shopPurchase_commodityDetail;

    /**
     * Pay totals written by setTotalAmount and compared against the balance labels in onClick.
     */
    private AppCompatTextView dialog_shopPurchase_payMiaoBi;
    private AppCompatTextView dialog_shopPurchase_payDiamonds;
    private AppCompatTextView dialog_shopPurchase_payGoldDiamonds;

    private LinearLayout dialog_shopPurchase_payMiaoBiLayout;
    private LinearLayout dialog_shopPurchase_payDiamondsLayout;
    private LinearLayout dialog_shopPurchase_payGoldDiamondsLayout;
    private LinearLayout dialog_shopPurchase_transactionLayout;
    private AppCompatTextView dialog_shopPurchase_haveTips;
    private AppCompatTextView tv_dialog_popNumber;//已拥有数量

    private LinearLayout dialog_shopPurchase_commodityLayout;
    private LinearLayout dialog_shopPurchase_commodityMiaoBiLayout;
    private LinearLayout dialog_shopPurchase_commodityDiamondsLayout;
    private LinearLayout dialog_shopPurchase_commodityGold_coinsLayout;

    private AppCompatTextView dialog_shopPurchase_commodityMiaoBi;
    private AppCompatTextView dialog_shopPurchase_commodityDiamonds;
    private AppCompatTextView dialog_shopPurchase_commodityGold_coinsOrigin;
    private AppCompatTextView dialog_shopPurchase_commodityMiaoBiOrigin;
    private AppCompatTextView dialog_shopPurchase_commodityGoldOrigin;
    private AppCompatTextView dialog_shopPurchase_commodityDiamondsOrigin;

    /**
     * Reads the user at construction time but touches no views, so the view fields are only usable
     * once initView has run.
     */
    public Dialog_Modelling_Shop_Purchase(Context context, Entity_Account entity_account, Entity_ShopProduct entity_shopProduct, boolean isHave) {
        // 引入自定义尺寸和样式的dialog
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.shopProduct = entity_shopProduct;
        this.account = entity_account;
        this.loginUser = VCApplication.getInstance().getUserEntity();
        this.isHave = isHave;
    }

    /**
     * Returns this so the listener can be chained onto the constructor call.
     */
    public Dialog_Modelling_Shop_Purchase setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Anchors the window to the bottom of the screen, full screen width and 70% of screen height;
     * on a 1080x2400 display that is 1080 by 1680 pixels. Outside touches and the back key both
     * cancel it.
     */
    @Override
    protected void setContentLayout() {
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_shop_purchase, null));
        Window window = Dialog_Modelling_Shop_Purchase.this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();

        layoutParams.width = (int) (dm.widthPixels * 1.0);
        layoutParams.height = (int) (dm.heightPixels * 0.7);

        Dialog_Modelling_Shop_Purchase.this.getWindow().setAttributes(layoutParams);
        Dialog_Modelling_Shop_Purchase.this.setCanceledOnTouchOutside(true);// 点击dialog其他的部分，dialog就会消失
        Dialog_Modelling_Shop_Purchase.this.setCancelable(true);// 点击back键，dialog就会消失
    }

    /**
     * Binds every view field; initData, initListener, onClick and refreshPageData dereference them
     * without null checks, so each id must exist in dialog_modelling_shop_purchase.
     */
    @Override
    protected void initView() {
        dialog_shopPurchase_close = findViewById(R.id.dialog_shopPurchase_close);
        dialog_shopPurchase_clientAssets = findViewById(R.id.dialog_shopPurchase_clientAssets);
        dialog_shopPurchase_accountCoinLayout = findViewById(R.id.dialog_shopPurchase_accountCoinLayout);
        dialog_shopPurchase_accountDiamondsLayout = findViewById(R.id.dialog_shopPurchase_accountDiamondsLayout);
        dialog_shopPurchase_clientMiaoBi = findViewById(R.id.dialog_shopPurchase_clientMiaoBi);
        dialog_shopPurchase_clientDiamonds = findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        dialog_tv_goldDiamondNum = findViewById(R.id.dialog_tv_goldDiamondNum);

        dialog_shopPurchase_commodityImg = findViewById(R.id.dialog_shopPurchase_commodityImg);
        dialog_shopPurchase_commodityName = findViewById(R.id.dialog_shopPurchase_commodityName);
        dialog_shopPurchase_commodityDetail = findViewById(R.id.dialog_shopPurchase_commodityDetail);
        dialog_shopPurchase_payMiaoBi = findViewById(R.id.dialog_shopPurchase_payMiaoBi);
        dialog_shopPurchase_payDiamonds = findViewById(R.id.dialog_shopPurchase_payDiamonds);
        dialog_shopPurchase_payGoldDiamonds = (AppCompatTextView) findViewById(R.id.dialog_shopPurchase_payGoldDiamonds);
        dialog_shopPurchase_payMiaoBiLayout = findViewById(R.id.dialog_shopPurchase_payMiaoBiLayout);
        dialog_shopPurchase_payDiamondsLayout = findViewById(R.id.dialog_shopPurchase_payDiamondsLayout);
        dialog_shopPurchase_payGoldDiamondsLayout = (LinearLayout) findViewById(R.id.dialog_shopPurchase_payGoldDiamondsLayout);
        dialog_shopPurchase_transactionLayout = (LinearLayout) findViewById(R.id.dialog_shopPurchase_transactionLayout);
        dialog_shopPurchase_haveTips = findViewById(R.id.dialog_shopPurchase_haveTips);
        tv_dialog_popNumber = findViewById(R.id.tv_dialog_popNumber);
        dialog_shopPurchase_commodityLayout = findViewById(R.id.dialog_shopPurchase_commodityLayout);
        dialog_shopPurchase_commodityMiaoBiLayout = findViewById(R.id.dialog_shopPurchase_commodityMiaoBiLayout);
        dialog_shopPurchase_commodityDiamondsLayout = findViewById(R.id.dialog_shopPurchase_commodityDiamondsLayout);
        dialog_shopPurchase_commodityGold_coinsLayout = findViewById(R.id.dialog_shopPurchase_commodityGold_coinsLayout);

        dialog_shopPurchase_commodityMiaoBi = findViewById(R.id.dialog_shopPurchase_commodityMiaoBi);
        dialog_shopPurchase_commodityDiamonds = findViewById(R.id.dialog_shopPurchase_commodityDiamonds);
        dialog_shopPurchase_commodityGold_coinsOrigin = findViewById(R.id.dialog_shopPurchase_commodityGold_coinsOrigin);
        dialog_shopPurchase_commodityMiaoBiOrigin = findViewById(R.id.dialog_shopPurchase_commodityMiaoBiOrigin);
        dialog_shopPurchase_commodityGoldOrigin = findViewById(R.id.dialog_shopPurchase_commodityGoldOrigin);
        dialog_shopPurchase_commodityDiamondsOrigin = findViewById(R.id.dialog_shopPurchase_commodityDiamondsOrigin);
    }

    @Override
    protected void initData() {
        // The dismiss call does not return from the method, so the views below are still filled
        // for that case.
        if (this.loginUser == null || loginUser.getUserId() <= 0) {
            Dialog_Modelling_Shop_Purchase.this.dismiss();
        }

        if (account != null) {
            // Balances are written as bare numbers so onClick can parse them back; for example 250
            // coins becomes "250".
            dialog_shopPurchase_clientMiaoBi.setText("" + account.getCoinNum());
            dialog_shopPurchase_clientDiamonds.setText("" + account.getDiamondNum());
            dialog_tv_goldDiamondNum.setText(""+account.getGoldDiamondNum());
        }

        // With a null product only the balances are filled. Category 11 shows the owned count
        // unless the product has a gold-diamond sale price; any other category shows it only for
        // exactly one prop model whose prop type is 38.
        if (this.shopProduct != null) {
            // 已拥有数量：按商品分类决定是否显示
            if (shopProduct.getProductCategoryId() == 11L) {
                if (this.shopProduct.getGoldDiamondSalePrice()>0) {
                    tv_dialog_popNumber.setVisibility(View.GONE);
                }else {
                    tv_dialog_popNumber.setVisibility(View.VISIBLE);
                    tv_dialog_popNumber.setText("已拥有：数量" + shopProduct.getOwnNum());
                }
            } else {
                // A null list or a size other than one is rejected first, so get(0) below is only
                // reached with exactly one element.
                if (this.shopProduct.getProductPropModelList() == null || this.shopProduct.getProductPropModelList().size() != 1) {
                    tv_dialog_popNumber.setVisibility(View.GONE);
                } else if (shopProduct.getProductPropModelList().get(0).getPropType() == 38) {

                    tv_dialog_popNumber.setVisibility(View.VISIBLE);
                    tv_dialog_popNumber.setText("已拥有：数量" + shopProduct.getOwnNum());
                } else {
                    tv_dialog_popNumber.setVisibility(View.GONE);
                }
            }

            if (StringUtil.isLegalLink(shopProduct.getCustomProductUrl())) {
                Glide.with(mCtx).load(shopProduct.getCustomProductUrl()).into(dialog_shopPurchase_commodityImg);
            }
            dialog_shopPurchase_commodityImg.setImageResource(R.mipmap.female_stand);
            dialog_shopPurchase_commodityName.setText(shopProduct.getCustomProductName());

            // A blank detail is set to GONE, which also removes the space the view would take.
            if (StringUtil.isNotBlank(shopProduct.getCustomProductDetail())) {
                dialog_shopPurchase_commodityDetail.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDetail.setText(shopProduct.getCustomProductDetail());
            } else {
                dialog_shopPurchase_commodityDetail.setVisibility(View.GONE);
            }

            // The quantity restarts at one each time the data is filled.
            itemCount = 1;
            if (isHave) {
                dialog_shopPurchase_transactionLayout.setVisibility(View.GONE);
                dialog_shopPurchase_haveTips.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityLayout.setVisibility(View.GONE);
            } else {
                dialog_shopPurchase_transactionLayout.setVisibility(View.VISIBLE);
                dialog_shopPurchase_haveTips.setVisibility(View.GONE);
                dialog_shopPurchase_commodityLayout.setVisibility(View.VISIBLE);

                // Argument order: coin sale, diamond sale, coin original, diamond original, gold
                // original, gold sale; the two gold prices come in reverse order to the others.
                setTotalAmount(itemCount, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                        shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice(), shopProduct.getGoldDiamondOriginalPrice(), shopProduct.getGoldDiamondSalePrice());

                // Each currency's account balance row and product price row follow the same rule
                // as its pay button: shown only for a sale price above zero.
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



                // For gold diamonds only the product price row is toggled; the gold balance label
                // is filled regardless of the price.
                if (shopProduct.getGoldDiamondSalePrice()>0){
                    dialog_shopPurchase_commodityGold_coinsLayout.setVisibility(View.VISIBLE);
                }else {
                    dialog_shopPurchase_commodityGold_coinsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Five views get this listener; the balance area is registered but its click does nothing.
        dialog_shopPurchase_close.setOnClickListener(this);
        dialog_shopPurchase_clientAssets.setOnClickListener(this);
        dialog_shopPurchase_payMiaoBiLayout.setOnClickListener(this);
        dialog_shopPurchase_payDiamondsLayout.setOnClickListener(this);
        dialog_shopPurchase_payGoldDiamondsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each pay branch dismisses this dialog right after notifying the listener or showing the
        // prompt, so the ConfirmDialog outlives it and its callbacks act through the captured
        // context and listener.
        if (v == dialog_shopPurchase_close) {
            // 关闭弹窗
            Dialog_Modelling_Shop_Purchase.this.dismiss();

        } else if (v == dialog_shopPurchase_clientAssets) {
            // 资产区域点击暂不处理

        } else if (v == dialog_shopPurchase_payMiaoBiLayout) {
            // Example: balance "50" and total "80" gives 50 < 80, so the shortage prompt opens
            // instead of a purchase; equal values count as enough.
            if (Integer.parseInt(dialog_shopPurchase_clientMiaoBi.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payMiaoBi.getText().toString().trim())) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的V币不足，快来做任务获取吧~", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // The listener is not told about a coin shortage; the user is only routed
                        // to the task screen.
                        IntentData.startNewActivity(mCtx, Act_User_Task.class, new BaseIntent_CarryData());
                        Dialog_Modelling_Shop_Purchase.this.dismiss();
                    }

                    @Override
                    public void doLeftJob() {
                    }
                }).show();

            } else if (listener != null) {
                // The buy count is set on the product object itself, so the receiver reads the
                // quantity from the product it is given.
                shopProduct.setBuyNum(itemCount);
                listener.onTrigger(10, shopProduct);//V 币
            }
            Dialog_Modelling_Shop_Purchase.this.dismiss();
        } else if (v == dialog_shopPurchase_payDiamondsLayout) {
            if (Integer.parseInt(dialog_shopPurchase_clientDiamonds.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payDiamonds.getText().toString().trim())) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的钻石余额不足，是否前往充值？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // Starts the payment screen for a result with request code 7788; this
                        // dialog has already been dismissed by the outer branch when this runs.
                        IntentData.startNewActivityForResult(mCtx, Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                    }

                    @Override
                    public void doLeftJob() {
                    }
                }).show();

            } else if (listener != null) {
                shopProduct.setBuyNum(itemCount);
                listener.onTrigger(20, shopProduct);//钻石
            }
            Dialog_Modelling_Shop_Purchase.this.dismiss();
        }else if (v==dialog_shopPurchase_payGoldDiamondsLayout){
            // The gold balance comes from dialog_tv_goldDiamondNum and the total from the gold pay
            // label written by setTotalAmount.
            if (Integer.parseInt(dialog_tv_goldDiamondNum.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payGoldDiamonds.getText().toString().trim())) {
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的金钻余额不足，是否前往充值？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        if (listener != null) {
                            // Here the shortage is reported to the listener with code 60 and the
                            // product, without setting its buy count first.
                            listener.onTrigger(60,shopProduct);//跳转到金钻充值功能
                        }
                    }

                    @Override
                    public void doLeftJob() {
                    }
                }).show();

            } else if (listener != null) {
                shopProduct.setBuyNum(itemCount);
                listener.onTrigger(30, shopProduct);//金钻
            }
            Dialog_Modelling_Shop_Purchase.this.dismiss();
        }
    }

    //更新商品总金额
    private void setTotalAmount(int itemCount, int currentObject, int currentDiamond, int originalMiaoPrice, int originalDiamondPrice,int originDiamondPrice,int currentPrice) {
        // Parameters map as currentObject coin sale, currentDiamond diamond sale,
        // originalMiaoPrice coin original, originalDiamondPrice diamond original,
        // originDiamondPrice gold original, currentPrice gold sale. Each currency with a sale
        // price above zero gets itemCount times the sale price in its labels and a visible pay
        // button; zero or below hides the button and leaves the old label text.
        if (currentObject > 0) {
            String total = "" + itemCount * currentObject;
            dialog_shopPurchase_commodityMiaoBi.setText(total);
            dialog_shopPurchase_payMiaoBi.setText(total);
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.VISIBLE);

            // The original shows struck through only when it exceeds the sale price: count 1, sale
            // 80, original 100 shows "80" and a struck "100"; an original equal to or below 80 is
            // hidden. setFlags replaces the paint's whole flag set with strike-through.
            if (originalMiaoPrice > currentObject) {
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityMiaoBiOrigin.setText(itemCount * originalMiaoPrice + "");
                dialog_shopPurchase_commodityMiaoBiOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//有横线穿过Text字
            } else {
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
            }
        } else {
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.GONE);
        }

        if (currentDiamond > 0) {
            String total = "" + itemCount * currentDiamond;
            dialog_shopPurchase_commodityDiamonds.setText(total);
            dialog_shopPurchase_payDiamonds.setText(total);
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.VISIBLE);

            if (originalDiamondPrice > currentDiamond) {
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDiamondsOrigin.setText(itemCount * originalDiamondPrice + "");
                dialog_shopPurchase_commodityDiamondsOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//有横线穿过Text字
            } else {
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
            }
        } else {
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.GONE);
        }


        // A gold sale price hides the transaction area and shows only the gold pay button,
        // overriding the visibility initData set just before this call; without one the
        // transaction area is shown and the gold button hidden.
        if (currentPrice>0){
            String total=""+itemCount*currentPrice;
            dialog_shopPurchase_transactionLayout.setVisibility(View.GONE);
            dialog_shopPurchase_payGoldDiamondsLayout.setVisibility(View.VISIBLE);
            dialog_shopPurchase_payGoldDiamonds.setText(total);
            // The gold sale total, not the original, is written into commodityGold_coinsOrigin as
            // well as the pay label.
            dialog_shopPurchase_commodityGold_coinsOrigin.setText(total);

            // Same strike-through rule as coins, comparing the gold original with the gold sale
            // price.
            if (originDiamondPrice>currentPrice){
                dialog_shopPurchase_commodityGoldOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityGoldOrigin.setText(itemCount*originDiamondPrice+"");
                dialog_shopPurchase_commodityGoldOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                dialog_shopPurchase_commodityGoldOrigin.setVisibility(View.GONE);
            }
        }else {
            dialog_shopPurchase_transactionLayout.setVisibility(View.VISIBLE);
            dialog_shopPurchase_payGoldDiamondsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on the fields bound in initView. With a user present it resets the coin and diamond
     * balance labels to "0", so a later pay click with a total of 80 compares 0 < 80 and opens the
     * shortage prompt. The gold balance, owned count, isHave handling and per-currency rows from
     * initData are left unchanged.
     */
    public void refreshPageData(Entity_ShopProduct product) {
        this.shopProduct = product;
        this.loginUser = VCApplication.getInstance().getUserEntity();
        if (this.loginUser != null) {
            //显示余额
            dialog_shopPurchase_clientMiaoBi.setText("0");
            dialog_shopPurchase_clientDiamonds.setText("0");
        } else {
            Dialog_Modelling_Shop_Purchase.this.dismiss();
        }

        if (this.shopProduct != null) {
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
            // Totals are recomputed for a quantity of one with the new product's prices.
            itemCount = 1;
            setTotalAmount(1, shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),
                    shopProduct.getCoinOriginalPrice(), shopProduct.getDiamondOriginalPrice(),shopProduct.getGoldDiamondOriginalPrice(), shopProduct.getGoldDiamondSalePrice());
        }
    }
}
