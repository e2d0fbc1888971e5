/*
 * Shows a bottom-anchored, full-screen recharge sheet that loads the buyable diamond packages into
 * a three-column grid, loads the user's account, and reports the chosen package and payment route
 * to the OnFunctionListener given at construction. initData starts two network requests when a
 * user is logged in. The package callback fills mData and preselects its first entry. The account
 * callback shows the balance and, for a user who has not paid before, reveals the first-pay
 * section and fetches its prize list. quickWordList holds the current selection, is shared by the
 * grid callbacks and the click handler, and is passed on with code 0, 1 or 3 before the dialog
 * closes.
 */
package com.calnonor.app.ui.piascript.activity.gamestart.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.calnonor.app.networkutils.networkmodel.Network_SelectProductDiamondList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.networkutils.networkmodel.PiaDramaRoleListBean;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.callback.OnFunctionListener;
import com.calnonor.app.ui.payment.Adapter_Payment_First_Flush_Item;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗 充值
 */
public class Dialog_Game_Gift_Recharge extends Base_Dialog implements View.OnClickListener {
    private final Context mCtx;
    private OnFunctionListener Listener=null;
    private Adapter_Payment_First_Flush_Item adapter_payment_first_flush_item;
    private ConstraintLayout ll_dialog_quick,cl_first_flush;
    private RelativeLayout rl_dialog_pay_ali_recharge;
    private RelativeLayout rl_dialog_pay_wx_recharge;
    private AppCompatTextView dialog_tv_recharge_goldDiamondNum,tv_dialog_bg;
    private RecyclerView rec_first_flushList,rv_dialog_Recharge_List;
    private Adapter_Dialog_Recharge adapterDialogRecharge;
    /**
     * Backing list for the package grid, rebuilt on every successful package response; the
     * selection handler indexes it by adapter position, so its order must match what the adapter
     * shows.
     */
    private List<Entity_SelectProductDiamondList> mData=new ArrayList<>();
    private List<PiaDramaRoleListBean> numberList = new ArrayList<>();
    /**
     * Current package choice, sent with every payment action; it stays null until the package list
     * arrives or an item is tapped, so the listener can receive null.
     */
    private Entity_SelectProductDiamondList quickWordList;

    /**
     * Prize items for the first-pay section, refilled only when the account shows no previous
     * payment.
     */
    private List<Entity_FirstPayPrize>firstPayPrizeList=new ArrayList<>();

    /**
     * Replaces the listener passed to the constructor; with a null listener the payment actions
     * only close the dialog.
     */
    public void setVideoListener(OnFunctionListener videoListener) {
        this.Listener = videoListener;
    }

    public Dialog_Game_Gift_Recharge(@NonNull Context context, OnFunctionListener onItemSelectedListener) {
        super(context, R.style.dialog_Translucent);
        quickWordList = null;
        if (numberList == null) {
            numberList = new ArrayList<>();
        } else {
            numberList.clear();
        }
        this.mCtx = context;
        Listener=onItemSelectedListener;
    }

    @Override
    protected void setContentLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        View view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_game_gift_recharge, null);
        setContentView(view);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM); //dialog显示在底部
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm=mCtx.getResources().getDisplayMetrics();
        // Width and height are both the full display size in pixels, so a 1080 x 2340 display
        // gives a 1080 x 2340 window anchored to the bottom.
        lp.width =(int)(dm.widthPixels*1.0);
        lp.height=(int)(dm.heightPixels*1.0);
        win.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView() {
        ll_dialog_quick = findViewById(R.id.ll_dialog_quick);
        rl_dialog_pay_ali_recharge = findViewById(R.id.rl_dialog_pay_ali_recharge);
        rl_dialog_pay_wx_recharge = findViewById(R.id.rl_dialog_pay_wx_recharge);
        dialog_tv_recharge_goldDiamondNum = findViewById(R.id.dialog_tv_recharge_goldDiamondNum);

        rec_first_flushList = findViewById(R.id.rec_first_flushList);
        cl_first_flush = findViewById(R.id.cl_first_flush);

        adapter_payment_first_flush_item = new Adapter_Payment_First_Flush_Item(mCtx);
        rec_first_flushList.setAdapter(adapter_payment_first_flush_item);


        tv_dialog_bg = findViewById(R.id.tv_dialog_bg);
        rv_dialog_Recharge_List = findViewById(R.id.rv_dialog_Recharge_List);

        //设置Recyclerview管理器
        GridLayoutManager manager = new GridLayoutManager(mCtx, 3);
        // Three columns laid out vertically: items fill each row left to right, so six packages
        // take two rows.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_dialog_Recharge_List.setLayoutManager(manager);
        //创建适配器
        adapterDialogRecharge = new Adapter_Dialog_Recharge(mCtx);
        rv_dialog_Recharge_List.setAdapter(adapterDialogRecharge);
    }

    @Override
    protected void initData() {
        // With no logged-in user neither request runs, so the grid and balance stay empty and
        // quickWordList stays null.
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity!=null){
            network_selectProductDiamondList(userEntity.getUserId());//获取钻石数量集合
        }

        initAccount();

    }

    /**
     * 查询当前用户的账户信息
     */
    public void initAccount(){
        Entity_User userEntity = VCApplication.getInstance().getUserEntity();
        if (userEntity!=null){
            requestUserAccount(userEntity.getUserId());
        }
    }

    @Override
    protected void initListener() {
        ll_dialog_quick.setOnClickListener(this);
        rl_dialog_pay_ali_recharge.setOnClickListener(this);
        rl_dialog_pay_wx_recharge.setOnClickListener(this);

        tv_dialog_bg.setOnClickListener(this);
        // This needs adapterDialogRecharge, which initView creates, so initView must run before
        // initListener.
        adapterDialogRecharge.setSelectedListener(new Adapter_Dialog_Recharge.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int dataType, Object object, boolean clear) {
                // The tapped object becomes the selection even when clear is true, so an
                // un-highlighted item is still what the payment rows send.
                quickWordList= (Entity_SelectProductDiamondList) object;

                if (mData != null) {
                    // Focus is single-choice: every item is unfocused before the tapped one is
                    // focused; with clear true the tapped item is unfocused again and no item
                    // stays highlighted.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setOnFocus(false);
                    }
                    mData.get(position).setOnFocus(true);

                    if (clear){
                        mData.get(position).setOnFocus(false);
                    }
                }
                // A full refresh is used because any number of items may have changed focus.
                adapterDialogRecharge.notifyDataSetChanged();

                return false;
            }

            @Override
            public boolean onItemSelectedNumber() {
                // Code 3 reports the grid's own confirm action with the current selection, then
                // the dialog closes.
                if (Listener!=null){
                    Listener.onTrigger(3,quickWordList);
                }
                dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both payment rows send the same selection with a route code, 0 for the ali row and 1 for
        // the wx row, and then close; ll_dialog_quick and tv_dialog_bg only close.
        switch (v.getId()) {
            case R.id.ll_dialog_quick:
                dismiss();
                break;
            case R.id.rl_dialog_pay_ali_recharge:
                if (Listener!=null){
                    Listener.onTrigger(0,quickWordList);
                }
                this.dismiss();
                break;
            case R.id.rl_dialog_pay_wx_recharge:
                if (Listener!=null){
                    Listener.onTrigger(1,quickWordList);
                }
                this.dismiss();
                break;

            case R.id.tv_dialog_bg:
                this.dismiss();
                break;

        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 获取充值金額集合
     * @param userId 用户id
     */
    private void network_selectProductDiamondList(long userId){
        Network_SelectProductDiamondList selectProductDiamondList = new Network_SelectProductDiamondList();
        // The request is fixed to platform type 0 plus the logged-in user's id.
        selectProductDiamondList.setPlatformType(0);
        selectProductDiamondList.setUserId(userId);
        RequestManager.getInstance().requestListDataByPost(mCtx, selectProductDiamondList, Entity_SelectProductDiamondList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // The response data is serialised back to JSON and parsed as a package list, so
                // this works whatever runtime type getData() returns.
                List<Entity_SelectProductDiamondList> list = JSON.parseArray(JSON.toJSONString(response.getData()),Entity_SelectProductDiamondList.class);
                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }
                // A null or empty list leaves mData empty; redrawContribution then skips setData,
                // so the adapter keeps whatever it showed before.
                if (list != null && list.size() > 0) {
                    mData.addAll(list);
                }
                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel rm, Object responseSupport, String responseJson) {}

            @Override
            public void onTimeOut() {}
        },true,true,true);
    }

    /**
     * 绘制数据
     */
    private void redrawContribution() {
        // Only index 0 is acted on: with four packages the first is highlighted and becomes
        // quickWordList, so a payment row works without a tap, while the other items keep their
        // parsed focus flags.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    mData.get(i).setOnFocus(true);
                    quickWordList = mData.get(i);
                }
            }
            adapterDialogRecharge.setData(mData);
        }
    }

    /**
     * 查询用户币表的账号信息
     * @param userId 用户ID
     */
    private void requestUserAccount(long userId) {
        Network_selectCapitalByUserId_Request  capitalByUserId_Request =new  Network_selectCapitalByUserId_Request();
        capitalByUserId_Request.setUserId(userId);
        RequestManager.getInstance().requestComDataByGet(mCtx, capitalByUserId_Request, Entity_Account.class, new RequestManager.IResponseResultCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response_JsonModel rm, Object result, String responseJson) {
                // This needs both a data payload and a parsed Entity_Account; otherwise the
                // balance and first-pay section stay as the layout defines them.
                if (rm!=null&&rm.getData()!=null){
                    Entity_Account entityAccount=(Entity_Account)result;
                    if (entityAccount!=null){
                        // The section is hidden first so it appears only when the account has not
                        // paid before; INVISIBLE keeps its space in the layout.
                        cl_first_flush.setVisibility(View.INVISIBLE);

                        //钻石数量
                        dialog_tv_recharge_goldDiamondNum.setText(""+entityAccount.getGoldDiamondNum());    //用户钻石

                        // isFirstPay 0是未充值
                        if (entityAccount.getIsFirstPay()==0){
                            cl_first_flush.setVisibility(View.VISIBLE);
                            network_selectFirstPayPrizeList();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Response_JsonModel rm, Object result, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        },false,true,true);
    }

    /**
     * 查询首冲奖励列表
     */
    private void network_selectFirstPayPrizeList(){
        Network_SelectFirstPayPrizeList selectFirstPayPrizeList=new Network_SelectFirstPayPrizeList();
        selectFirstPayPrizeList.setFlag(1);
        RequestManager.getInstance().requestListDataByGet(mCtx, selectFirstPayPrizeList, Entity_FirstPayPrize.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel response, Object responseSupport, String responseJson) {
                // This uses the same serialise-and-parse step as the package list, but setData
                // runs here even for an empty list, which empties the prize row.
                List<Entity_FirstPayPrize> list = JSON.parseArray(JSON.toJSONString(response.getData()),Entity_FirstPayPrize.class);
                if (firstPayPrizeList == null) {
                    firstPayPrizeList = new ArrayList<>();
                } else {
                    firstPayPrizeList.clear();
                }
                if (list != null && list.size() > 0) {
                    firstPayPrizeList.addAll(list);
                }
                adapter_payment_first_flush_item.setData(firstPayPrizeList);
            }

            @Override
            public void onFailure(Response_JsonModel rm, Object responseSupport, String responseJson) { }

            @Override
            public void onTimeOut() {}
        },false,true,true);
    }

}
