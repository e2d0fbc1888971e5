/*
 * Shows a bottom sheet listing gifts in a four-column grid, together with the user's gold diamond
 * balance, and hands the chosen gift to an OnItemCloseListener. initData fetches the balance, but
 * only when the app holds a user entity, and it also fetches the gift list. The list response
 * refills mData and marks the first entry focused as the default. The adapter reports item taps
 * (type 0), which move the single focus within mData, and confirms (type 1), which pass the item
 * to the listener and close the dialog. Tapping the gold-coin area calls the listener's disMiss
 * and closes without a selection.
 */
package com.calnonor.app.ui.modelling.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.calnonor.app.R;
import com.calnonor.app.datamodel.Entity_Account;
import com.calnonor.app.datamodel.Entity_SelectModellingGiftList;
import com.calnonor.app.datamodel.Entity_User;
import com.calnonor.app.datamodel.base.Response_JsonModel;
import com.calnonor.app.networkutils.httputil.RequestManager;
import com.calnonor.app.networkutils.networkmodel.Network_SelectModellingGiftList;
import com.calnonor.app.networkutils.networkmodel.Network_selectCapitalByUserId_Request;
import com.calnonor.app.system.VCApplication;
import com.calnonor.app.ui.base.Base_Dialog;
import com.calnonor.app.ui.modelling.adapter.Adapter_Dialog_Modelling_Gift_List;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物列表
 */
public class Dialog_Modelling_Friends_GiftList extends Base_Dialog implements View.OnClickListener {

    private LinearLayout dialog_ll_Gold_coins;
    private AppCompatTextView dialog_tv_goldDiamondNum;
    private RecyclerView rv_dialog_Gift_List;

    /**
     * Gift list shared by the response callback, redrawContribution and the tap handler. Focus
     * flags live on its entries, and after each tap at most one of them is set.
     */
    private List<Entity_SelectModellingGiftList> mData = new ArrayList<>();
    private Adapter_Dialog_Modelling_Gift_List adapterDialogGiftList;
    private final Context mCtx;
    /**
     * Receives the result and can be replaced later with setVideoListener. While it is null,
     * confirm and the gold-coin tap still close the dialog.
     */
    private OnItemCloseListener Listener;

    public Dialog_Modelling_Friends_GiftList(Context context, OnItemCloseListener mListener) {
        super(context, R.style.dialog_Translucent);
        this.mCtx = context;
        Listener = mListener;
    }


    /**
     * 设置布局
     */
    protected void setContentLayout() {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutInflater.from(mCtx).inflate(R.layout.dialog_modelling_friends_gift_list, null));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mCtx.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 1.0);
        // Full width and half the screen height, for example 1080x1200 pixels on a 1080x2400
        // screen.
        lp.height = (int) (dm.heightPixels * 0.5);
        window.setAttributes(lp);
        setCancelable(true);
    }

    /**
     * 初始化控件
     */
    protected void initView() {

        dialog_ll_Gold_coins = findViewById(R.id.dialog_ll_Gold_coins);
        dialog_tv_goldDiamondNum = findViewById(R.id.dialog_tv_goldDiamondNum);
        rv_dialog_Gift_List = findViewById(R.id.rv_dialog_Gift_List);

        // Four columns that scroll vertically.
        GridLayoutManager mlayoutmanager = new GridLayoutManager(mCtx, 4);
        mlayoutmanager.setOrientation(RecyclerView.VERTICAL);
        rv_dialog_Gift_List.setLayoutManager(mlayoutmanager);
        adapterDialogGiftList = new Adapter_Dialog_Modelling_Gift_List(mCtx);
        rv_dialog_Gift_List.setAdapter(adapterDialogGiftList);
    }

    /**
     * 执行业务逻辑
     */
    protected void initData() {

        //请求用户账户
        Entity_User mEntity_user = VCApplication.getInstance().getUserEntity();
        // Without a user entity, the balance text keeps its layout default.
        if (mEntity_user != null) {
            requestUserAccount(mEntity_user.getUserId());
        }

        network_selectModellingGiftList();
    }

    /**
     * 初始化监听
     */
    protected void initListener() {

        dialog_ll_Gold_coins.setOnClickListener(this);

        adapterDialogGiftList.setSelectedListener(new Adapter_Dialog_Modelling_Gift_List.OnItemFocusListener() {
            @Override
            public boolean onItemSelected(int position, int type, Object itemData, boolean isOnFocus) {

                // This local mData is the tapped item and shadows the field. The field is reached
                // through Dialog_Modelling_Friends_GiftList.this.mData.
                Entity_SelectModellingGiftList mData = (Entity_SelectModellingGiftList) itemData;

                switch (type) {
                    case 0://item点击
                        if (Dialog_Modelling_Friends_GiftList.this.mData != null) {
                            for (int i = 0; i < Dialog_Modelling_Friends_GiftList.this.mData.size(); i++) {
                                Dialog_Modelling_Friends_GiftList.this.mData.get(i).setOnFocus(false);
                            }

                            // Clears every focus, focuses the tapped item, then clears that item
                            // again if it was already focused, so a second tap on a selected gift
                            // leaves nothing selected. For example, with item 2 focused, tapping 2
                            // leaves no focus, while tapping 3 focuses only 3.
                            Dialog_Modelling_Friends_GiftList.this.mData.get(position).setOnFocus(true);
                            if (isOnFocus) {
                                Dialog_Modelling_Friends_GiftList.this.mData.get(position).setOnFocus(false);
                            }
                        }

                        // Redraws every cell, because any of them may have lost focus.
                        adapterDialogGiftList.notifyDataSetChanged();

                        break;
                    case 1://确认
                        // Confirm passes the item the adapter reported, and the dialog closes only
                        // when that item is non-null.
                        if (mData != null) {
                            if (Listener != null){
                                Listener.selectAction(mData);
                            }
                            dismiss();
                        }
                        break;
                }

                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Closing through the gold-coin area reports disMiss to the listener rather than a
        // selection.
        if (id == R.id.dialog_ll_Gold_coins) {
            if  (Listener != null){
                Listener.disMiss();
            }
            dismiss();
        }
    }


    public interface OnItemCloseListener {
        void selectAction(Entity_SelectModellingGiftList mData);
        void disMiss();
    }

    // 提供set方法
    public void setVideoListener(OnItemCloseListener videoListener) {
        this.Listener = videoListener;
    }


    public void dismiss() {
        super.dismiss();
    }


    /**
     * Marks index 0 focused as the default choice and only then hands the list to the adapter; the
     * loop acts only when i is 0. An empty list skips setData, so the adapter keeps its previous
     * contents.
     */
    private void redrawContribution() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {//首先为默认
                    mData.get(i).setOnFocus(true);
                }
            }
            adapterDialogGiftList.setData(mData);
        }
    }


    /**
     * 请求礼物列表
     */
    private void network_selectModellingGiftList() {

        Network_SelectModellingGiftList mNetWork = new Network_SelectModellingGiftList();

        RequestManager.getInstance().requestListDataByGet(mCtx, mNetWork, Entity_SelectModellingGiftList.class, new RequestManager.IResponseResultCallBack() {
            @Override
            public void onSuccess(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
                // Converts the untyped payload to a typed list by a JSON round trip. mData is then
                // cleared and refilled in place, so the tap handler's reference to the field stays
                // valid.
                List<Entity_SelectModellingGiftList> data = JSON.parseArray(JSON.toJSONString(responseJsonModel.getData()), Entity_SelectModellingGiftList.class);

                if (mData == null) {
                    mData = new ArrayList<>();
                } else {
                    mData.clear();
                }

                if (data != null && data.size() > 0) {
                    mData.addAll(data);
                }

                redrawContribution();
            }

            @Override
            public void onFailure(Response_JsonModel responseJsonModel, Object responseSupport, String responseJson) {
            }

            @Override
            public void onTimeOut() {
            }
        }, true, true, true);
    }


    /**
     * 请求用户账户
     */
    private void requestUserAccount(long mUserId){

        Network_selectCapitalByUserId_Request mCapital = new Network_selectCapitalByUserId_Request();
        mCapital.setUserId(mUserId);

        RequestManager.getInstance().requestComDataByGet(mCtx,  mCapital, Entity_Account.class, new RequestManager.IResponseResultCallBack() {

            @Override
            public void onSuccess(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
                // Returns early when the response or its data is null, leaving the previous
                // balance shown.
                if (responseJsonModel == null || responseJsonModel.getData() == null){
                    return;
                }

                Entity_Account mModel = ((Entity_Account)responseSpport);
                if (mModel != null){
                    // The balance is shown as a plain number string.
                    dialog_tv_goldDiamondNum.setText(mModel.getGoldDiamondNum() + "");
                }
            }
            @Override
            public void onFailure(Response_JsonModel responseJsonModel,Object responseSpport, String message) {
            }
            @Override
            public void onTimeOut() {
            }
        }, false, true, true);
    }

}
