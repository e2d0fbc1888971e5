/*
 * Shows a bottom-anchored recharge dialog that lists power packages in a three-column grid, shows
 * the given power balance, and hands the chosen package to an OnFunctionListener when a payment
 * option is tapped. Two GET requests fill it: the package list, whose first entry becomes the
 * default selection, and the user's account, which decides whether the first-recharge section is
 * shown and its prize list fetched. The selection callback, the network callback and the payment
 * buttons share mData and quickWordList. Every payment path reports a numeric code plus the
 * selected package, then dismisses the dialog.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_FirstPayPrize;
import com.calnonor.app.datamodel.Entity_SelectProductDiamondList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectFirstPayPrizeList;
import com.calnonor.app.networkutils.networkmodel.Network_SelectProductPowerList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.payment.Adapter_Payment_First_Flush_Item;
import com.calnonor.app.ui.piascript.activity.gamestart.adapter.Adapter_Dialog_Ai_Recharge;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分充值弹窗
 */
public class Dialog_Ai_Recharge extends Base_Dialog implements View.OnClickListener {
    /**
     * Root area whose click only dismisses the dialog, with no listener callback.
     */
    private ConstraintLayout ll_dialog_quick;
    private RelativeLayout rl_dialog_pay_ali_recharge; //支付宝
    private RelativeLayout rl_dialog_pay_wx_recharge; //微信支付
    private AppCompatTextView dialog_tv_recharge_goldDiamondNum; //积分数量
    private AppCompatImageView dialog_img_Gold_coins;
    private ConstraintLayout cl_first_flush;
    //首冲基础
    private RecyclerView rec_first_flushList;
    private Adapter_Payment_First_Flush_Item adapter_payment_first_flush_item;
    private AppCompatTextView tv_dialog_bg;
    /**
     * Receives onTrigger with 0 for Alipay, 1 for WeChat Pay and 3 for the adapter's number event;
     * it may be null, so each call site checks it first.
     */
    private OnFunctionListener Listener; //支付的回调

    private RecyclerView rv_dialog_Recharge_List;//充值列表
    private Adapter_Dialog_Ai_Recharge adapterDialogRecharge;
    /**
     * The same list instance is passed to the grid adapter and updated in place by the selection
     * callback, so focus flags set here are what the adapter renders after notifyDataSetChanged.
     */
    private List<Entity_SelectProductDiamondList> mData = new ArrayList<>();
    private List<PiaDramaRoleListBean> numberList = new ArrayList<>();
    /**
     * Null until the package list loads or the user picks an item, so a payment tapped before then
     * passes null to the listener.
     */
    private Entity_SelectProductDiamondList quickWordList = null; //选择的充值套餐
    /**
     * Balance shown in dialog_tv_recharge_goldDiamondNum; it is fixed at construction and never
     * refreshed from the account request.
     */
    private final int power;
    private final Context mCtx;

    public Dialog_Ai_Recharge(@NonNull Context context, int power, @Nullable OnFunctionListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        if (numberList == null) {
            numberList = new ArrayList<>();
        } else {
            numberList.clear();
        }
        this.power = power;
        mCtx = context;
        this.Listener = onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        // The no-title feature is requested before setContentView, the order Android needs for
        // window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_recharge, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        // Multiplying by 1.0 sizes the window to the full screen in pixels, e.g. a 1080x2340
        // display gives a 1080x2340 window, with content gravity at the bottom.
        lp.width = (int) (dm.widthPixels * 1.0);
        lp.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(lp);
        // Both back press and a touch outside the content close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        ll_dialog_quick = findViewById(R.id.ll_dialog_quick);
        rl_dialog_pay_ali_recharge = findViewById(R.id.rl_dialog_pay_ali_recharge);
        rl_dialog_pay_wx_recharge = findViewById(R.id.rl_dialog_pay_wx_recharge);
        dialog_tv_recharge_goldDiamondNum = findViewById(R.id.dialog_tv_recharge_goldDiamondNum);

        //首冲
        rec_first_flushList = findViewById(R.id.rec_first_flushList);
        dialog_img_Gold_coins = findViewById(R.id.dialog_img_Gold_coins);
        dialog_img_Gold_coins.setImageResource(R.drawable.quantity_icon);
        cl_first_flush  =  findViewById(R.id.cl_first_flush);
        adapter_payment_first_flush_item = new Adapter_Payment_First_Flush_Item(mCtx);
        rec_first_flushList.setAdapter(adapter_payment_first_flush_item);

        tv_dialog_bg = findViewById(R.id.tv_dialog_bg);

        // 显示网格
        rv_dialog_Recharge_List = findViewById(R.id.rv_dialog_Recharge_List);
        // Three columns, so packages fill rows left to right, e.g. six packages make two rows.
        GridLayoutManager manager = new GridLayoutManager(mCtx, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_Recharge_List.setLayoutManager(manager);
        adapterDialogRecharge = new Adapter_Dialog_Ai_Recharge(mCtx);
        rv_dialog_Recharge_List.setAdapter(adapterDialogRecharge);
    }

    @Override
    protected void initData() {
        // Appending an empty string turns the int into text, because setText(int) would treat the
        // number as a string resource id.
        dialog_tv_recharge_goldDiamondNum.setText(power + "");
        // With no logged-in user neither request runs, so the grid and first-recharge section keep
        // their layout defaults.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            network_selectProductDiamondList(userEntity.getUserId()); //积分套餐列表
        }
        initAccount();
    }


    /**
     * 首冲的状态
     */
    public void initAccount() {
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity != null) {
            requestUserAccount(userEntity.getUserId()); //账户信息
        }
    }

    @Override
    protected void initListener() {
        ll_dialog_quick.setOnClickListener(this);
        rl_dialog_pay_ali_recharge.setOnClickListener(this);
        rl_dialog_pay_wx_recharge.setOnClickListener(this);
        tv_dialog_bg.setOnClickListener(this);
        adapterDialogRecharge.setSelectedListener(new Adapter_Dialog_Ai_Recharge.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object selectedModel, boolean isOnFocus) {
                // The tapped model becomes the payment selection even when the branch below leaves
                // it unfocused.
                quickWordList = (Entity_SelectProductDiamondList) selectedModel;
                if (mData != null) {
                    // Clearing every item first keeps at most one package focused in the grid.
                    for (int j = 0; j < mData.size(); j++) {
                        Entity_SelectProductDiamondList entity = mData.get(j);
                        entity.setOnFocus(false);
                    }
                    mData.get(position).setOnFocus(true);
                    // When the adapter reports the item as already focused, it ends up unfocused,
                    // e.g. tapping the focused second package leaves no package highlighted while
                    // quickWordList still refers to it.
                    if (isOnFocus) {
                        mData.get(position).setOnFocus(false);
                    }
                }
                // A full refresh is needed because up to two items changed their focus flag.
                adapterDialogRecharge.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onItemSelectedNumber() {
                // Code 3 tells the listener the adapter's number event fired, passing the current
                // selection, which may be null.
                if (Listener != null) {
                    Listener.onTrigger(3, quickWordList);
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both payment buttons notify the listener before dismissing; the two background views
        // only dismiss.
        switch (v.getId()) {
            case R.id.ll_dialog_quick:
                dismiss();
                break;
            case R.id.rl_dialog_pay_ali_recharge: //支付宝
                if (Listener != null) {
                    Listener.onTrigger(0, quickWordList);
                }
                dismiss();
                break;
            case R.id.rl_dialog_pay_wx_recharge: //微信支付
                if (Listener != null) {
                    Listener.onTrigger(1, quickWordList);
                }
                dismiss();
                break;
            case R.id.tv_dialog_bg:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the listener passed to the constructor, so later payment events go to this one
     * instead.
     */
    public void setVideoListener(OnFunctionListener videoListener) {
        this.Listener = videoListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 充值列表
     */
    private void network_selectProductDiamondList(long userId) {
        Network_SelectProductPowerList request = new Network_SelectProductPowerList();
        // Platform type 0 is sent as given; packages come back as a list filtered by the server.
        request.setPlatformType(0);
        RequestManager.getInstance().requestListDataByGet(mCtx, request,
                Entity_SelectProductDiamondList.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // The data payload is serialized back to JSON and reparsed so it becomes a
                        // typed list of packages regardless of how the response model stored it.
                        String content = JSON.toJSONString(responseJsonModel.getData());
                        List<Entity_SelectProductDiamondList> packages = JSON.parseArray(content, Entity_SelectProductDiamondList.class);
                        // The list is cleared in place rather than replaced, keeping the same
                        // instance the adapter and selection callback use.
                        if (mData == null) {
                            mData = new ArrayList<>();
                        } else {
                            mData.clear();
                        }
                        // A null or empty parse leaves mData empty, and redrawContribution then
                        // skips the adapter update.
                        if (packages != null && packages.size() > 0) {
                            mData.addAll(packages);
                        }
                        redrawContribution();
                    }

                    // Failure and timeout are ignored, so the grid simply stays as it was.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, true, true, true);
    }

    /**
     * 充值列表
     */
    private void redrawContribution() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // Only index 0 is acted on: the first package is focused and made the default
                // selection, so a payment tapped without choosing pays for it.
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                    quickWordList = mData.get(i);
                }
            }
            // Runs only for a non-empty list.
            adapterDialogRecharge.setData(mData);
        }
    }
    /**
     * Reused across responses and cleared in place before each refill.
     */
    private List<Entity_FirstPayPrize> firstPayPrizeList = new ArrayList<>();
    /**
     * 请求用户账户信息
     */
    private void requestUserAccount(final long userId) {
        Network_selectCapitalByUserId_Request request = new Network_selectCapitalByUserId_Request();
        // The account lookup is keyed by the logged-in user's id.
        request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, request, Entity_Account.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        if (responseJsonModel != null && responseJsonModel.getData() != null) {
                            // The parsed account arrives as responseSupport, because
                            // requestComDataByGet was given Entity_Account.class.
                            Entity_Account entity = (Entity_Account) responseSupport;
                            if (entity != null) {
                                // Hidden first with INVISIBLE, which keeps its layout space, and
                                // shown only when getIsFirstPay() is 0; only then is the prize
                                // list requested.
                                cl_first_flush.setVisibility(View.INVISIBLE);
                               if( entity.getIsFirstPay() == 0) {
                                   cl_first_flush.setVisibility(View.VISIBLE);
                                   network_selectFirstPayPrizeList();
                               }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                    }

                    @Override
                    public void onTimeOut() {
                    }
                }, false, true, true);
    }



    /**
     * 首冲 信息
     */
    private void network_selectFirstPayPrizeList() {
        Network_SelectFirstPayPrizeList request = new Network_SelectFirstPayPrizeList();
        // Flag 1 is sent as given for the first-recharge prize query.
        request.setFlag(1);
        RequestManager.getInstance().requestListDataByGet(mCtx, request,
                Entity_FirstPayPrize.class,
                new RequestManager.IResponseResultCallBack() {
                    @Override
                    public void onSuccess(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {
                        // Same reserialize-and-parse step as the package list, yielding typed
                        // prize entries.
                        String content = JSON.toJSONString(responseJsonModel.getData());
                        List<Entity_FirstPayPrize> prizes = JSON.parseArray(content, Entity_FirstPayPrize.class);
                        if (firstPayPrizeList == null) {
                            firstPayPrizeList = new ArrayList<>();
                        } else {
                            firstPayPrizeList.clear();
                        }
                        if (prizes != null && prizes.size() > 0) {
                            firstPayPrizeList.addAll(prizes);
                        }
                        // Called even when the parse yields nothing, so an empty response clears
                        // the prize row.
                        adapter_payment_first_flush_item.setData(firstPayPrizeList);
                    }

                    // Errors leave the first-recharge section visible with whatever prizes it last
                    // showed.
                    @Override
                    public void onFailure(Response_JsonModel responseJsonModel,
                                          Object responseSupport, String responseJson) {

                    }

                    @Override
                    public void onTimeOut() {

                    }
                }, false, true, true);
    }

}
