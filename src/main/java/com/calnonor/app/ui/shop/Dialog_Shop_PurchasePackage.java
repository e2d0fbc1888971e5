/*
 * Shows a bottom dialog for buying one shop product with coins (MiaoBi) and/or diamonds. It
 * displays the user's balances, the product's prices and its list of props, or an already-owned
 * tip in place of the prices when isHave is true. The constructor only stores the inputs.
 * setContentLayout sizes the window, initView binds the views and initData fills them, so initData
 * depends on initView having run first. The balance and pay-price TextViews act as shared state:
 * setTotalAmount and refreshPageData write numbers into them, and onClick parses them back to
 * decide between a shortfall prompt and handing the product to the listener. Every pay tap ends by
 * dismissing the dialog.
 */
package com.calnonor.app.ui.shop;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_ShopProduct;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.LogManager;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.payment.Act_Account_Payment;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.ui.view.Decoration_SpaceItem;
import com.calnonor.app.utils.DisplayUtil;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

/**
 * description：购买商品
 */
public class Dialog_Shop_PurchasePackage extends Base_Dialog implements View.OnClickListener {
    /**
     * Receives the purchase request from onClick. When it is null, a pay tap with enough balance
     * only closes the dialog.
     */
    private OnFunctionListener listener;
    private RecyclerView dialog_shopPurchase_productList;
    private LinearLayout dialog_shopPurchase_commodityMiaoBiLayout, dialog_shopPurchase_clientAssets, dialog_shopPurchase_accountCoinLayout, dialog_shopPurchase_payMiaoBiLayout,dialog_shopPurchase_accountDiamondsLayout, dialog_shopPurchase_commodityDiamondsLayout, dialog_shopPurchase_commodityLayout, dialog_shopPurchase_payDiamondsLayout, dialog_shopPurchase_transactionLayout;
    /**
     * onClick parses the client balance texts and the pay texts as integers, so whatever initData,
     * setTotalAmount or refreshPageData writes here decides which branch a pay tap takes.
     */
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi, dialog_shopPurchase_clientDiamonds,dialog_shopPurchase_haveTips, tv_dialog_popNumber, dialog_shopPurchase_commodityMiaoBi, dialog_shopPurchase_commodityDiamonds, dialog_shopPurchase_commodityMiaoBiOrigin, dialog_shopPurchase_commodityDiamondsOrigin, dialog_shopPurchase_commodityDetail, dialog_shopPurchase_payMiaoBi, dialog_shopPurchase_payDiamonds;
    private AppCompatImageView dialog_shopPurchase_close;
    private Adapter_Dialog_PurchasePackage adapter_dialog_purchasePackage;
    /**
     * The product being bought. initData reads it, onClick sets its buy count before passing it
     * on, and refreshPageData can replace it.
     */
    private Entity_ShopProduct shopProduct = null;
    private Entity_Account account = null;
    /**
     * Read from the application singleton in the constructor and again in refreshPageData.
     * initData treats null, or a user id of zero or below, as no logged-in user and dismisses.
     */
    private Entity_User loginUser = null;
    /**
     * When true, the pay area and price block are hidden and the owned tip is shown instead.
     */
    private  boolean isHave = false;
    private final Context mCtx;

    /**
     * No views exist yet, so all view work waits for initView and initData. The product is
     * serialized with fastjson only for the log line.
     */
    public Dialog_Shop_PurchasePackage(@NonNull Context context, Entity_Account account, Entity_ShopProduct shopProduct,boolean isHave) {
        super(context, R.style.dialogNormalDark);
        this.mCtx = context;
        this.shopProduct = shopProduct;
        this.account = account;
        this.loginUser = VCApplication.getInstance().getUserEntity();
        this.isHave = isHave;
        LogManager.i("Dialog_Shop_PurchasePackage\n"+JSON.toJSONString(shopProduct));
    }

    public Dialog_Shop_PurchasePackage setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View contentView = inflater.inflate(R.layout.dialog_shop_purchasepackage, null);
        setContentView(contentView);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); //显示位置
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // The window width is set to the full screen width in pixels.
        layoutParams.width = screenWidth * 1;  //比例
        // shopProduct is used here without a null check, so this step needs a non-null product.
        // Only more than 8 props fixes the height at 60% of the screen: 9 props on a 2000px-tall
        // screen gives 1200px. With 8 or fewer, the height in the window attributes is left
        // unchanged.
        if (shopProduct.getProductPropModelList()!=null&&shopProduct.getProductPropModelList().size() > 8){
            layoutParams.height = (int)(dm.heightPixels * 0.6);  //比例
        }
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void initView() {
        //头部
        dialog_shopPurchase_close = findViewById(R.id.dialog_shopPurchase_close);
        dialog_shopPurchase_clientAssets = findViewById(R.id.dialog_shopPurchase_clientAssets);
        //资产
        dialog_shopPurchase_accountCoinLayout = findViewById(R.id.dialog_shopPurchase_accountCoinLayout);
        dialog_shopPurchase_accountDiamondsLayout = findViewById(R.id.dialog_shopPurchase_accountDiamondsLayout);
        dialog_shopPurchase_clientMiaoBi = findViewById(R.id.dialog_shopPurchase_clientMiaoBi);
        dialog_shopPurchase_clientDiamonds = findViewById(R.id.dialog_shopPurchase_clientDiamonds);
        //商品列表
        dialog_shopPurchase_productList = findViewById(R.id.dialog_shopPurchase_productList);
        // Adds 12dp of spacing between prop rows, converted to pixels for the screen density.
        dialog_shopPurchase_productList.addItemDecoration(new Decoration_SpaceItem(0, DisplayUtil.dip2px(getContext(), 12)));
        // The adapter starts empty and gets data in initData only when the product has at least
        // one prop.
        adapter_dialog_purchasePackage = new Adapter_Dialog_PurchasePackage(getContext());
        dialog_shopPurchase_productList.setAdapter(adapter_dialog_purchasePackage);
        //交易金额
        dialog_shopPurchase_commodityDetail = findViewById(R.id.dialog_shopPurchase_commodityDetail);
        dialog_shopPurchase_commodityLayout = findViewById(R.id.dialog_shopPurchase_commodityLayout);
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
        //交易
        dialog_shopPurchase_transactionLayout = findViewById(R.id.dialog_shopPurchase_transactionLayout);
        dialog_shopPurchase_haveTips = findViewById(R.id.dialog_shopPurchase_haveTips);
        tv_dialog_popNumber = findViewById(R.id.tv_dialog_popNumber);
    }

    /**
     * Fills the views from the account, user and product. None of the view fields are
     * null-checked, so every one must have been bound by initView.
     */
    @Override
    protected void initData() {
        if (loginUser==null||loginUser.getUserId()<=0){
            dismiss();
        }

        // Balances are written as bare integers so that onClick can parse them back. With a null
        // account, these views keep the text the layout gave them.
        if (account!=null){
            dialog_shopPurchase_clientMiaoBi.setText(""+account.getCoinNum());
            dialog_shopPurchase_clientDiamonds.setText(""+account.getDiamondNum());
        }

        if(shopProduct!=null){
            // The owned-count line appears for category 11, or for a product with exactly one prop
            // whose type is 38. Any other product hides it; for example, a two-prop product
            // outside category 11 hides it even if one prop has type 38.
            if(shopProduct.getProductCategoryId()==11){
                tv_dialog_popNumber.setVisibility(View.VISIBLE);
                tv_dialog_popNumber.setText("已拥有：数量"+shopProduct.getOwnNum());
            }else if (shopProduct.getProductPropModelList()!=null&&shopProduct.getProductPropModelList().size()==1){
                if (shopProduct.getProductPropModelList().get(0).getPropType()== 38){
                    tv_dialog_popNumber.setVisibility(View.VISIBLE);
                    tv_dialog_popNumber.setText("已拥有：数量"+shopProduct.getOwnNum());
                }else{
                    tv_dialog_popNumber.setVisibility(View.GONE);
                }
            }else{
                tv_dialog_popNumber.setVisibility(View.GONE);
            }

            // The detail line is shown only for non-blank custom detail text, as judged by
            // StringUtil.
            if (StringUtil.isNotBlank(shopProduct.getCustomProductDetail())){
                dialog_shopPurchase_commodityDetail.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDetail.setText(shopProduct.getCustomProductDetail());
            }else{
                dialog_shopPurchase_commodityDetail.setVisibility(View.GONE);
            }

            // An owned product hides the pay area and price block. The balance rows are not
            // touched in this branch.
            if (isHave){
               dialog_shopPurchase_transactionLayout.setVisibility(View.GONE);
               dialog_shopPurchase_haveTips.setVisibility(View.VISIBLE);
               dialog_shopPurchase_commodityLayout.setVisibility(View.GONE);
            }else{
                dialog_shopPurchase_transactionLayout.setVisibility(View.VISIBLE);
                dialog_shopPurchase_haveTips.setVisibility(View.GONE);

                dialog_shopPurchase_commodityLayout.setVisibility(View.VISIBLE);
                // Prices are shown for a quantity of 1. This call also writes the pay-button texts
                // that onClick later compares with the balances.
                setTotalAmount(1,shopProduct.getCoinSalePrice(), shopProduct.getDiamondSalePrice(),shopProduct.getCoinOriginalPrice(),shopProduct.getDiamondOriginalPrice());

                // Each currency's balance row and price row appear only when that currency's sale
                // price is above zero, so a coin-only product hides every diamond row.
                // setTotalAmount hides the matching pay button by the same test.
                if (shopProduct.getCoinSalePrice()>0){
                    dialog_shopPurchase_accountCoinLayout.setVisibility(View.VISIBLE);
                    dialog_shopPurchase_commodityMiaoBiLayout.setVisibility(View.VISIBLE);
                }else{
                    dialog_shopPurchase_accountCoinLayout.setVisibility(View.GONE);
                    dialog_shopPurchase_commodityMiaoBiLayout.setVisibility(View.GONE);
                }

                if (shopProduct.getDiamondSalePrice()>0){
                    dialog_shopPurchase_accountDiamondsLayout.setVisibility(View.VISIBLE);
                    dialog_shopPurchase_commodityDiamondsLayout.setVisibility(View.VISIBLE);
                }else{
                    dialog_shopPurchase_accountDiamondsLayout.setVisibility(View.GONE);
                    dialog_shopPurchase_commodityDiamondsLayout.setVisibility(View.GONE);
                }
            }

            // A null or empty prop list hides the RecyclerView and leaves the adapter without
            // data.
            if (shopProduct.getProductPropModelList() != null&& shopProduct.getProductPropModelList().size() > 0) {
                dialog_shopPurchase_productList.setVisibility(View.VISIBLE);
                adapter_dialog_purchasePackage.setData(shopProduct.getProductPropModelList());
            }else{
                dialog_shopPurchase_productList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is the single click handler for the close icon, the assets row and both pay
     * buttons. onClick tells them apart by comparing view references.
     */
    @Override
    protected void initListener() {
        dialog_shopPurchase_close.setOnClickListener(this);
        dialog_shopPurchase_clientAssets.setOnClickListener(this);
        dialog_shopPurchase_payMiaoBiLayout.setOnClickListener(this);
        dialog_shopPurchase_payDiamondsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == dialog_shopPurchase_close){
            dismiss();
        }else if (v==dialog_shopPurchase_clientAssets){
        }else if (v==dialog_shopPurchase_payMiaoBiLayout){
            // Balance and price are read back from the TextViews as integers. A balance below the
            // price opens a ConfirmDialog instead of buying: balance 20 against price 30 prompts,
            // while 30 against 30 goes to the listener.
            if(Integer.parseInt(dialog_shopPurchase_clientMiaoBi.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payMiaoBi.getText().toString().trim())){
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示" , "您的V币不足，快来做任务获取吧~", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        // The confirm button opens the task activity with an empty carry-data
                        // object and also closes this dialog.
                        IntentData.startNewActivity(mCtx, Act_User_Task.class, new BaseIntent_CarryData());
                        dismiss();
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).show();
            }else{
                // The buy count is set to 1 on the same product object that is passed on. Code 10
                // tells the listener the coin button was pressed.
                if (listener!=null){
                    shopProduct.setBuyNum(1);
                    listener.onTrigger(10,shopProduct);
                }
            }
            // Runs in both branches, right after the ConfirmDialog is shown or the listener
            // returns.
            dismiss();
        }else if (v==dialog_shopPurchase_payDiamondsLayout){
            // Same comparison for diamonds. On a shortfall, the confirm button starts the payment
            // activity for a result with request code 7788, while this dialog is closed by the
            // call after show().
            if(Integer.parseInt(dialog_shopPurchase_clientDiamonds.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payDiamonds.getText().toString().trim())){
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示" , "您的钻石余额不足，是否前往充值？", "取消", "确认", new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                         IntentData.startNewActivityForResult(mCtx, Act_Account_Payment.class, new BaseIntent_CarryData(), 7788);
                    }

                    @Override
                    public void doLeftJob() {

                    }
                }).show();
            }else{
                if (listener!=null){
                    shopProduct.setBuyNum(1);
                    // Code 20 tells the listener the diamond button was pressed.
                    listener.onTrigger(20,shopProduct);
                }
            }
            dismiss();
        }
    }

    /**
     * Multiplies each unit price by count and writes the total to both the price row and the pay
     * button. A currency priced at zero or below only has its pay button hidden, and its price
     * texts are left as they were. The original price shows struck through only when it exceeds
     * the sale price: count 1, coin 30 and original 50 shows 30 with a struck 50, while original
     * 30 hides it. Totals are int products, so values past the int range wrap around.
     */
    private void setTotalAmount(int count, int coin, int diamonds,int coinOrigin,int diamondsOrigin) {
        if (coin>0){
            String totalCoin = count * coin + "";
            dialog_shopPurchase_commodityMiaoBi.setText(totalCoin);
            dialog_shopPurchase_payMiaoBi.setText(totalCoin);
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.VISIBLE);
            if (coinOrigin>coin){
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityMiaoBiOrigin.setText(coinOrigin*count+"");
                dialog_shopPurchase_commodityMiaoBiOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
            }
        }else{
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.GONE);
        }

        if (diamonds>0){
            String totalDiamonds = count * diamonds + "";
            dialog_shopPurchase_commodityDiamonds.setText(totalDiamonds);
            dialog_shopPurchase_payDiamonds.setText(totalDiamonds);
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.VISIBLE);
            if (diamondsOrigin>diamonds){
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDiamondsOrigin.setText(count * diamondsOrigin+"");
                dialog_shopPurchase_commodityDiamondsOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
            }
        }else{
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the product and rereads the user, then redraws only the detail text and the prices
     * for quantity 1. The owned line, the prop list and the per-currency rows keep what initData
     * set. It uses the bound views, so it needs initView to have run.
     */
    public void refreshPageData(Entity_ShopProduct shopProduct) {
        this.shopProduct = shopProduct;
        this.loginUser = VCApplication.getInstance().getUserEntity();
        // With a user present, both balance texts become 0, and the next pay tap compares the
        // price against that 0. A null user closes the dialog instead.
        if (loginUser!=null){
            dialog_shopPurchase_clientMiaoBi.setText("0");
            dialog_shopPurchase_clientDiamonds.setText("0");
        }else{
            dismiss();
        }

        if(this.shopProduct!=null){
            if (StringUtil.isNotBlank(this.shopProduct.getCustomProductDetail())){
                dialog_shopPurchase_commodityDetail.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDetail.setText(this.shopProduct.getCustomProductDetail());
            }else{
                dialog_shopPurchase_commodityDetail.setVisibility(View.GONE);
            }
            setTotalAmount(1,this.shopProduct.getCoinSalePrice(), this.shopProduct.getDiamondSalePrice(),this.shopProduct.getCoinOriginalPrice(),this.shopProduct.getDiamondOriginalPrice());
        }
    }
}
