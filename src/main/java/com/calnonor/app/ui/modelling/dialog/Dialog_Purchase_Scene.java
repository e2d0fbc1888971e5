/*
 * Bottom-sheet purchase dialog for one house-background item. It shows the user's coin and diamond
 * balances from Entity_Account, the item's cover, name and prices, and offers payment in either
 * currency. Each pay click is reported through OnFunctionListener.onTrigger with a code: 10 for an
 * affordable coin purchase, 20 for an affordable diamond purchase, and 100 for too few diamonds.
 * Too few coins instead opens a ConfirmDialog that can send the user to Act_User_Task. The
 * balances and prices are compared by parsing the text that initData wrote into the TextViews, so
 * those views must hold integer text before a pay button is clicked.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_HouseBackgroundList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.BaseIntent_CarryData;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.dialog.ConfirmDialog;
import com.calnonor.app.ui.task.Act_User_Task;
import com.calnonor.app.utils.IntentData;
import com.calnonor.app.utils.StringUtil;

public class Dialog_Purchase_Scene extends Base_Dialog implements View.OnClickListener {

    private final Context mCtx;
    private AppCompatImageView dialog_shopPurchase_close;
    private LinearLayout dialog_shopPurchase_clientAssets;
    private LinearLayout dialog_shopPurchase_accountCoinLayout;
    private AppCompatTextView dialog_shopPurchase_clientMiaoBi;
    private LinearLayout dialog_shopPurchase_accountDiamondsLayout;
    private AppCompatTextView dialog_shopPurchase_clientDiamonds;
    private AppCompatImageView dialog_shopPurchase_commodityImg;
    private AppCompatTextView dialog_shopPurchase_commodityName;
    private AppCompatTextView dialog_shopPurchase_commodityDetail;
    private LinearLayout dialog_shopPurchase_Counter;
    private AppCompatImageView dialog_shopPurchase_minus;
    private AppCompatTextView dialog_shopPurchase_count;
    private AppCompatImageView dialog_shopPurchase_add;
    private LinearLayout dialog_shopPurchase_commodityPaymentLayout;
    private AppCompatTextView dialog_shopPurchase_haveTips;
    private LinearLayout dialog_shopPurchase_commodityMiaoBiLayout;
    private AppCompatTextView dialog_shopPurchase_commodityMiaoBi;
    private AppCompatTextView dialog_shopPurchase_commodityDiamonds;
    private LinearLayout dialog_shopPurchase_commodityDiamondsLayout;
    private AppCompatTextView dialog_shopPurchase_commodityMiaoBiOrigin;
    private AppCompatTextView dialog_shopPurchase_commodityDiamondsOrigin;
    private LinearLayout dialog_shopPurchase_payMiaoBiLayout;
    private AppCompatTextView dialog_shopPurchase_payMiaoBi;
    private LinearLayout dialog_shopPurchase_payDiamondsLayout;
    private AppCompatTextView dialog_shopPurchase_payDiamonds;
    private LinearLayout dialog_shopPurchase_transactionLayout;


    /**
     * The item being offered; when it is null, initData leaves the item views and the payment area
     * as the layout defines them.
     */
    private Entity_HouseBackgroundList houseBackgroundList = null;
    private Entity_Account account = null;
    /**
     * Read once from VCApplication at construction; initData checks it to decide whether to
     * dismiss.
     */
    private Entity_User loginUser = null;
    private OnFunctionListener listener;
    /**
     * When true the item is treated as already owned, so the payment and transaction areas are
     * hidden and the tips view is shown.
     */
    private boolean isHave = false;
    /**
     * Purchase quantity; initData resets it to 1 each time it fills the item views.
     */
    private int itemCount = 1;

    public Dialog_Purchase_Scene(@NonNull final Context context, Entity_Account _account, final Entity_HouseBackgroundList _houseBackgroundList, boolean _isHave) {
        super(context, R.style.dialogNormalDark);
        mCtx = context;
        houseBackgroundList = _houseBackgroundList;
        account = _account;
        loginUser = VCApplication.getInstance().getUserEntity();
        isHave = _isHave;
    }

    /**
     * Returns this so it can be chained, for example new Dialog_Purchase_Scene(ctx, acc, item,
     * false).setListener(l).show().
     */
    public Dialog_Purchase_Scene setListener(OnFunctionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void setContentLayout() {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_purchase_scene, null);
        setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //宽度等于屏幕宽度
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Only the width is forced to the screen width; the height is left as the window's
        // attributes already give it.
        attributes.width = dm.widthPixels * 1;
        window.setAttributes(attributes);

        // Both a touch outside the dialog and the back key cancel it.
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

    @Override
    protected void initData() {
        // A null user or a user id of 0 or less triggers dismiss(), but the method does not return
        // here, so the remaining steps of initData still run.
        if (loginUser == null || loginUser.getUserId() <= 0) {
            dismiss();
        }
        // With a null account the balance views keep whatever text the layout gives them, and the
        // pay clicks later parse that text as integers.
        if (account != null) {
            // Concatenating with "" turns the number into display text, for example a coin count
            // of 350 becomes "350".
            dialog_shopPurchase_clientMiaoBi.setText("" + account.getCoinNum());
            dialog_shopPurchase_clientDiamonds.setText("" + account.getDiamondNum());
        }
        if (houseBackgroundList != null) {
            // The cover is loaded with Glide only when StringUtil.isLegalLink accepts it;
            // otherwise the image view keeps its layout content.
            if (StringUtil.isLegalLink(houseBackgroundList.getCover())) {
                Glide.with(mCtx).load(houseBackgroundList.getCover()).into(dialog_shopPurchase_commodityImg);
            }
            dialog_shopPurchase_commodityName.setText(houseBackgroundList.getBackgroundName());
            itemCount = 1;
            dialog_shopPurchase_count.setText("" + itemCount);
            // Owned items show only the tips view; unowned items show the payment area with the
            // unit prices copied into both the price and pay views.
            if (isHave) {
                dialog_shopPurchase_transactionLayout.setVisibility(View.GONE);
                dialog_shopPurchase_haveTips.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityPaymentLayout.setVisibility(View.GONE);
            } else {
                dialog_shopPurchase_transactionLayout.setVisibility(View.VISIBLE);
                dialog_shopPurchase_haveTips.setVisibility(View.GONE);
                dialog_shopPurchase_commodityPaymentLayout.setVisibility(View.VISIBLE);
                // The price view and the pay view receive the same unit price, for example a
                // coinNum of 200 makes both read "200", and the pay clicks later compare against
                // the pay view.
                dialog_shopPurchase_commodityMiaoBi.setText("" + houseBackgroundList.getCoinNum());
                dialog_shopPurchase_commodityDiamonds.setText("" + houseBackgroundList.getDiamondNum());
                dialog_shopPurchase_payMiaoBi.setText("" + houseBackgroundList.getCoinNum());
                dialog_shopPurchase_payDiamonds.setText("" + houseBackgroundList.getDiamondNum());
            }
        }
    }

    @Override
    protected void initListener() {
        dialog_shopPurchase_close.setOnClickListener(this);
        dialog_shopPurchase_clientAssets.setOnClickListener(this);
        dialog_shopPurchase_minus.setOnClickListener(this);
        dialog_shopPurchase_add.setOnClickListener(this);
        dialog_shopPurchase_payMiaoBiLayout.setOnClickListener(this);
        dialog_shopPurchase_payDiamondsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the fields bound in initView, not by id.
        if (v == dialog_shopPurchase_close) {
            dismiss();
        } else if (v == dialog_shopPurchase_clientAssets) {
            // 无操作
        } else if (v == dialog_shopPurchase_minus || v == dialog_shopPurchase_add) {
            // 无操作
        } else if (v == dialog_shopPurchase_payMiaoBiLayout) {
            // Both values are parsed from view text; for example a balance of "150" against a
            // price of "200" takes the not-enough-coins branch, and text that is not an integer
            // makes parseInt throw NumberFormatException.
            if (Integer.parseInt(dialog_shopPurchase_clientMiaoBi.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payMiaoBi.getText().toString().trim())) {
                // The right button opens Act_User_Task with an empty BaseIntent_CarryData and
                // dismisses this dialog; the left button does nothing.
                new ConfirmDialog(getContext(), ConfirmDialog.DIALOG_CONFIRM, "提示", "您的V币不足，快来做任务获取吧~", "取消", "确认", new ConfirmDialog
                        .ClickListenerInterface() {
                    @Override
                    public void doRightJob() {
                        IntentData.startNewActivity(mCtx, Act_User_Task.class, new BaseIntent_CarryData());
                        dismiss();
                    }

                    @Override
                    public void doLeftJob() {
                    }
                }).show();

            } else {
                if (listener != null) {
                    // Code 10 together with the item means the coin balance covers the coin price.
                    listener.onTrigger(10, houseBackgroundList);
                }
            }
            // This dialog is dismissed on both branches; the ConfirmDialog shown above is a
            // separate dialog and stays up on its own.
            dismiss();
        } else if (v == dialog_shopPurchase_payDiamondsLayout) {
            // For example diamonds "5" against a price of "10" sends code 100; unlike the coin
            // case, a shortage here goes to the listener instead of opening a dialog.
            if (Integer.parseInt(dialog_shopPurchase_clientDiamonds.getText().toString().trim()) < Integer.parseInt(dialog_shopPurchase_payDiamonds.getText().toString().trim())) {
                if (listener != null) {
                    listener.onTrigger(100, houseBackgroundList);
                }
            } else {
                if (listener != null) {
                    // Code 20 together with the item means the diamond balance covers the diamond
                    // price.
                    listener.onTrigger(20, houseBackgroundList);
                }
            }
            dismiss();
        }

    }

    /**
     * Computes totals as itemCount times the unit price for each currency, for example itemCount
     * 2, coin 100 and coinOriginal 150 show "200" as the price and pay amount and "300" as the
     * struck-through original price. The original price appears only when it is higher than the
     * current price.
     */
    private void setTotalAmount(int itemCount, int coin, int diamonds, int coinOriginal, int diamondsOriginal) {
        if (coin > 0) {
            int shopMiaoBi = itemCount * coin;
            dialog_shopPurchase_commodityMiaoBi.setText("" + shopMiaoBi);
            dialog_shopPurchase_payMiaoBi.setText("" + shopMiaoBi);
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.VISIBLE);
            if (coinOriginal > coin) {
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityMiaoBiOrigin.setText("" + (coinOriginal * itemCount));
                dialog_shopPurchase_commodityMiaoBiOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                dialog_shopPurchase_commodityMiaoBiOrigin.setVisibility(View.GONE);
            }
        } else {
            // A coin price of 0 or less hides the coin pay option and leaves the coin price text
            // unchanged.
            dialog_shopPurchase_payMiaoBiLayout.setVisibility(View.GONE);
        }
        if (diamonds > 0) {
            int shopDiamonds = itemCount * diamonds;
            dialog_shopPurchase_commodityDiamonds.setText("" + shopDiamonds);
            dialog_shopPurchase_payDiamonds.setText("" + shopDiamonds);
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.VISIBLE);
            // Same rule as for coins: the struck-through original diamond total is shown only when
            // the original price is higher than the current price.
            if (diamondsOriginal > diamonds) {
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.VISIBLE);
                dialog_shopPurchase_commodityDiamondsOrigin.setText("" + (itemCount * diamondsOriginal));
                dialog_shopPurchase_commodityDiamondsOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                dialog_shopPurchase_commodityDiamondsOrigin.setVisibility(View.GONE);
            }
        } else {
            // A diamond price of 0 or less hides the diamond pay option, so only the coin option
            // can be tapped.
            dialog_shopPurchase_payDiamondsLayout.setVisibility(View.GONE);
        }
    }
}
